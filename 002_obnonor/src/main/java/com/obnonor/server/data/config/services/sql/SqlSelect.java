/*
 * Builds a SELECT statement from a definition element whose children are a table, an optional
 * columns list and an optional where clause, in that order. initialize walks the children by
 * position, collects the table name, select list and where text, and passes the formatted SQL to
 * setupStatement from the base class. Any other shape ends in invalidElement, which always throws.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

public class SqlSelect
  extends AbstractSqlStatement
{
  /**
   * Each argument is a plain string inserted as written, so select "a,b", table "T" and where
   * "x=1" give "SELECT a,b FROM T WHERE x=1".
   */
  private static MessageFormat SELECT_FORMAT = new MessageFormat("SELECT {0} FROM {1} WHERE {2}");
  private static MessageFormat SELECT_FORMAT_NO_WHERE = new MessageFormat("SELECT {0} FROM {1}");
  /**
   * Message text for the invalid-shape error, listing the accepted child sequence: a table, then
   * an optional columns element, then an optional where clause.
   */
  private static final String REASON_EXPECTED_SELECT_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren", loadClass("com.obnonor.server.data.exceptions.DataServiceException"), new String[] { "(" + TABLE_DEF + "," + COLUMNS_DEF + "?," + WHERE_CLAUSE_DEF + "?)" });
  
  SqlSelect(Element definitionElement)
    throws DataServiceException
  {
    super(definitionElement);
  }
  
  /**
   * Never returns normally, so each call marks the end of initialize for that shape.
   */
  private static void invalidElement(Element invalidElement)
    throws DataServiceException
  {
    throw new DataServiceException("initializationError", new String[] { invalidElement.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_SELECT_FORMAT });
  }
  
  protected void initialize(Element definitionElement)
    throws DataServiceException
  {
    String select = null;
    String whereClause = null;
    // One to three children are allowed; zero or more than three fall through to the error at the
    // end.
    if ((definitionElement.getChildCount() >= 1) && (definitionElement.getChildCount() <= 3))
    {
      Object kid = definitionElement.getChildAt(0);
      if ((kid instanceof Element))
      {
        Element tableElement = (Element)kid;
        if (tableElement.getLocalName().intern() == TABLE_DEF)
        {
          String table = loadRequiredTextChild(tableElement);
          if (definitionElement.getChildCount() > 1)
          {
            kid = definitionElement.getChildAt(1);
            if ((kid instanceof Element))
            {
              Element kidElement = (Element)kid;
              if (kidElement.getLocalName().intern() == WHERE_CLAUSE_DEF)
              {
                // A where clause in second position must be the last child, so a third child after
                // it is rejected.
                if (definitionElement.getChildCount() > 2) {
                  invalidElement(definitionElement);
                }
                whereClause = loadRequiredTextChild(kidElement);
              }
              else if (kidElement.getLocalName().intern() == COLUMNS_DEF)
              {
                Columns columns = new Columns(kidElement);
                select = columns.getCommaDelimitedNameList();
                if (definitionElement.getChildCount() > 2)
                {
                  kid = definitionElement.getChildAt(2);
                  if ((kid instanceof Element))
                  {
                    kidElement = (Element)kid;
                    if (kidElement.getLocalName().intern() == WHERE_CLAUSE_DEF) {
                      whereClause = loadRequiredTextChild(kidElement);
                    } else {
                      invalidElement(definitionElement);
                    }
                  }
                }
              }
              else
              {
                invalidElement(definitionElement);
              }
            }
          }
          // Without a columns element every column is selected, so table T alone gives "SELECT *
          // FROM T".
          if (select == null) {
            select = "*";
          }
          if (whereClause == null) {
            setupStatement(SELECT_FORMAT_NO_WHERE.format(new Object[] { select, table }));
          } else {
            setupStatement(SELECT_FORMAT.format(new Object[] { select, table, whereClause }));
          }
          return;
        }
      }
    }
    invalidElement(definitionElement);
  }
  
  /**
   * Used by the static message field; it turns the checked ClassNotFoundException into an error so
   * that it can run during class initialization.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException classNotFound)
    {
      throw new NoClassDefFoundError(classNotFound.getMessage());
    }
  }
}
