/*
 * Builds an UPDATE statement from a definition element with a table child, a columns child and an
 * optional where clause child, in that order. initialize sizes its argument array to the child
 * count, fills the table, SET list and where text by position, and passes the formatted SQL to
 * setupStatement. A child element with an unexpected name raises an unknown-element exception at
 * once. Other failed checks leave setupSucceeded false and end in the generic format error.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

public class SqlUpdate
  extends AbstractSqlStatement
{
  /**
   * With table "T" and SET list "a=1,b=2", the first pattern yields "UPDATE T SET a=1,b=2", and
   * the second adds " WHERE " followed by the where text.
   */
  private static MessageFormat UPDATE_FORMAT = new MessageFormat("UPDATE {0} SET {1}");
  private static MessageFormat UPDATE_WHERE_FORMAT = new MessageFormat("UPDATE {0} SET {1} WHERE {2}");
  private static final String REASON_EXPECTED_UPDATE_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren", loadClass("com.obnonor.server.data.exceptions.DataServiceException"), new String[] { "(" + TABLE_DEF + ", " + COLUMNS_DEF + "," + WHERE_CLAUSE_DEF + "?)" });
  
  public SqlUpdate(Element definitionElement)
    throws DataServiceException
  {
    super(definitionElement);
  }
  
  protected void initialize(Element definitionElement)
    throws DataServiceException
  {
    boolean setupSucceeded = false;
    // Only two or three children are valid; any other count skips straight to the final error.
    if ((definitionElement.getChildCount() == 2) || (definitionElement.getChildCount() == 3))
    {
      // The array length later chooses the pattern: two entries mean no where clause, three mean
      // one.
      Object[] args = new Object[definitionElement.getChildCount()];
      Object kid;
      Element whereElement;
      if (definitionElement.getChildCount() == 3)
      {
        // validate the where clause early; the value placed here is overwritten by the table below
        kid = definitionElement.getChildAt(2);
        if ((kid instanceof Element))
        {
          whereElement = (Element)kid;
          if (whereElement.getLocalName().intern() != WHERE_CLAUSE_DEF) {
            throw new DataServiceException("initializationEncounteredUnknownElement", new String[] { whereElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true) });
          }
          args[0] = loadRequiredTextChild(whereElement);
        }
      }
      // If the first or second child is not an element, setup is skipped and setupSucceeded stays
      // false.
      kid = definitionElement.getChildAt(0);
      if ((kid instanceof Element))
      {
        Element table = (Element)kid;
        if (table.getLocalName().intern() != TABLE_DEF) {
          throw new DataServiceException("initializationEncounteredUnknownElement", new String[] { table.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true) });
        }
        args[0] = loadRequiredTextChild(table);
        kid = definitionElement.getChildAt(1);
        if ((kid instanceof Element))
        {
          Element columnsElement = (Element)kid;
          if (columnsElement.getLocalName().intern() != COLUMNS_DEF) {
            throw new DataServiceException("initializationEncounteredUnknownElement", new String[] { columnsElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true) });
          }
          Columns columns = new Columns(columnsElement);
          StringBuffer colBuff = new StringBuffer();
          // The separator starts empty so the first pair gets no leading comma; columns a with
          // value 1 and b with value 'x' give "a=1,b='x'". Names and values are appended exactly
          // as the Column objects return them.
          String comma = "";
          for (int i = 0; i < columns.getColumnCount(); i++)
          {
            Column column = columns.getColumn(i);
            colBuff.append(comma);
            comma = ",";
            colBuff.append(column.getName());
            colBuff.append("=");
            colBuff.append(column.getValue());
          }
          args[1] = colBuff.toString();
          if (args.length == 2)
          {
            setupStatement(UPDATE_FORMAT.format(args));
            setupSucceeded = true;
          }
          else
          {
            // The where text is loaded into its own slot here; a third child that is not an
            // element leaves setupSucceeded false.
            kid = definitionElement.getChildAt(2);
            if ((kid instanceof Element))
            {
              whereElement = (Element)kid;
              if (whereElement.getLocalName().intern() != WHERE_CLAUSE_DEF) {
                throw new DataServiceException("initializationEncounteredUnknownElement", new String[] { whereElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true) });
              }
              args[2] = loadRequiredTextChild(whereElement);
              setupStatement(UPDATE_WHERE_FORMAT.format(args));
              setupSucceeded = true;
            }
          }
        }
      }
    }
    // Reached without setup when the child count is wrong or when a required child is not an
    // element.
    if (!setupSucceeded) {
      throw new DataServiceException("initializationError", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_UPDATE_FORMAT });
    }
  }
  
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
