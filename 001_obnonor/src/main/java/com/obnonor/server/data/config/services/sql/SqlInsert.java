/*
 * Builds the text of an SQL INSERT statement from a definition element whose two element children
 * are a table element followed by a columns element, and passes it to setupStatement. initialize
 * checks the child count and types, then reads the table name as required text. It then parses the
 * second child into Columns and fills the INSERT template with the table, the comma-delimited
 * column names and the comma-delimited values. Any other shape ends in a DataServiceException that
 * carries the definition's XML.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * An implementation of a AbstractSqlStatement that represents a
 * Sql Insert Statement
 */
public class SqlInsert extends AbstractSqlStatement
{
  /**
   * {0} is the table, {1} the column names and {2} the values, so table "orders", names "id,qty"
   * and values "1,2" give "INSERT INTO orders (id,qty) VALUES (1,2)".
   */
  private static MessageFormat INSERT_FORMAT =
    new MessageFormat("INSERT INTO {0} ({1}) VALUES ({2})");

  /**
   * Reason text used only by the generic error at the end of initialize; it names the expected
   * child order.
   */
  private static final String REASON_EXPECTED_INSERT_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + TABLE_DEF + ", " + COLUMNS_DEF + ")"
                                   });

  /**
   *  Type Safe constructor
   *
   *  @param definitionElement - the Element used to configure this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  SqlInsert(Element definitionElement) throws DataServiceException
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
    // Exactly two children are accepted; any other count skips straight to the generic
    // initializationError below.
    if (definitionElement.getChildCount() == 2)
    {
      Object tableObj = definitionElement.getChildAt(0);
      Object columnsElementObj = definitionElement.getChildAt(1);

      // If either child is not an Element, control also falls through to the generic error.
      if ((tableObj instanceof Element) && (columnsElementObj instanceof Element))
      {
          Element tableDefElem = (Element)tableObj;
          Element columnsDefElem = (Element)columnsElementObj;

          String table = null;
          Columns columns = null;

          // The local name is interned before the == comparison with TABLE_DEF.
          if (tableDefElem.getLocalName().intern() == TABLE_DEF)
          {
            table = loadRequiredTextChild(tableDefElem);
          }
          else
          {
            // A wrongly named first child reports that name and the whole definition, instead of
            // the generic reason.
            throw new DataServiceException("initializationEncounteredUnknownElement",
                                           new String[]{tableDefElem.getLocalName(),
                                                        definitionElement.
                                                          toXmlWithoutAutoAssignedIds(true)});
          }

          //parse columns
          if (columnsDefElem.getLocalName().intern() == COLUMNS_DEF)
          {
            // Names and values both come from this one Columns instance, so the two lists are
            // built from the same column set.
            columns = new Columns(columnsDefElem);

            Object[] params = new Object[]{table,
                                           columns.getCommaDelimitedNameList(),
                                           columns.getCommaDelimitedValueList()};
            setupStatement(INSERT_FORMAT.format(params));
            // Returning here is the only way to skip the generic error thrown below.
            return;
          }
          else //unknown child
          {
            throw new DataServiceException("initializationEncounteredUnknownElement",
                                           new String[]{columnsDefElem.getLocalName(),
                                                        definitionElement.
                                                          toXmlWithoutAutoAssignedIds(true)});
         }
      }
    }

    // Reached only when the child count is not two or a child is not an Element.
    throw new DataServiceException("initializationError",
                                   new String[]{definitionElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_INSERT_FORMAT});
  }
}
