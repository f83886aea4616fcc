package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * An implementation of a AbstractSqlStatement that represents a
 * Sql Delete Statement
 */
public class SqlDelete extends AbstractSqlStatement
{
  /**
   * Shared by every instance. Argument 0 is the table text and 1 the where text, so "orders" and
   * "id = 5" give "DELETE FROM orders WHERE id = 5".
   */
  private static MessageFormat DELETE_WHERE_FORMAT =
     new MessageFormat("DELETE FROM {0} WHERE {1}");

  /**
   * Used when no where clause is configured, so the statement applies to every row of the table.
   */
  private static MessageFormat DELETE_FORMAT =
     new MessageFormat("DELETE FROM {0}");

  /**
   * Accepted child layout: a table element, then an optional where clause element.
   */
  private static final String REASON_EXPECTED_DELETE_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + TABLE_DEF + "," + WHERE_CLAUSE_DEF + "?)"
                                   });
  /**
   *  Type Safe constructor
   *
   *  @param definitionElement - the Element used to configure this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  SqlDelete(Element definitionElement) throws DataServiceException
  {
    super(definitionElement);
  }

  /**
   *  Initialize the state of this instance based on the specified Element
   *
   *  @param definitionElement - the XML Element specifying this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  protected void initialize(Element definitionElement) throws DataServiceException
  {
    // Only one or two children are accepted. Any other count falls through to the error at the
    // end.
    if ((definitionElement.getChildCount() >= 1) &&
       (definitionElement.getChildCount() <= 2))
    {
      Object select = definitionElement.getChildAt(0);

      if (select instanceof Element)
      {
        Element sqlDocBase = (Element)select;

        // The identity comparison holds only while TABLE_DEF is an interned string, since the
        // local name is interned here.
        if (sqlDocBase.getLocalName().intern() == TABLE_DEF)
        {
          String whereClause = null;
          String table = loadRequiredTextChild(sqlDocBase);

          if (definitionElement.getChildCount() > 1)
          {
            Object whereClauseObj = definitionElement.getChildAt(1);

            if (whereClauseObj instanceof Element)
            {
              Element whereClauseElem = (Element)whereClauseObj;

              if (whereClauseElem.getLocalName().intern() == WHERE_CLAUSE_DEF)
              {
                whereClause = loadRequiredTextChild(whereClauseElem);
              }
              else //unknown child
                invalidElement(definitionElement);
            }
          }

          // A null where clause means none was read, which selects the unfiltered form.
          if (whereClause == null)
            setupStatement(DELETE_FORMAT.format(new Object[]{table}));
          else
            setupStatement(DELETE_WHERE_FORMAT.format(new Object[]{table, whereClause}));

          // Returning here is what skips the error thrown below for every unmatched layout.
          return;
        }
      }
    }

    invalidElement(definitionElement);
  }

  /**
   *  Throws the appropriate exception for having encountered an invalid
   *  SqlDocument element
   *
   *  @param invalidElement - the invalid element that caused
   *                          this exception condition
   *  @exception DataServiceException - this exception is as a result of calling
   *                                    this method
   */
  private static void invalidElement(Element invalidElement)
    throws DataServiceException
  {
    // Always throws. Callers rely on this to stop processing, so code after a call to this method
    // is never reached.
    throw new DataServiceException("initializationError",
                                   new String[]{invalidElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_DELETE_FORMAT});
  }
}
