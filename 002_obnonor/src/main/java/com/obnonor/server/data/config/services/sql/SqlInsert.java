/*
 * Builds an SQL INSERT text from a definition with exactly two children in fixed order: a table
 * element and then a columns element. The columns element is handed to Columns, which supplies a
 * comma-delimited list of names and one of values. initialize fills these into the INSERT pattern
 * and passes the result to setupStatement in the parent class. Any deviation in count, node type
 * or order throws DataServiceException.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * Maintain the configuration for SQL insert statements as loaded from the
 * data service configuration xml
 *
 * <SqlInsert id="id">
 *     <table>table name</table>
 *     <columns>
 *          ...
 *     </columns>
 * </SqlInsert>
 */

public class SqlInsert extends AbstractSqlStatement
{
  /**
   * With table users, names a,b and values ?,? the result is INSERT INTO users (a,b) VALUES (?,?);
   * the value list is inserted exactly as Columns returns it.
   */
  private static MessageFormat INSERT_FORMAT =
      new MessageFormat("INSERT INTO {0} ({1}) VALUES ({2})");

  SqlInsert(Element definitionElement)
      throws DataServiceException
  {
    super(definitionElement);
  }

  private static final String REASON_EXPECTED_INSERT_FORMAT =
      ResourceDictionary.getMessage(
          "reasonInvalidChildren",
          DataServiceException.class,
          new String[] {
          "(" + TABLE_DEF + ", " + COLUMNS_DEF + ")"});

  protected void initialize(Element definitionElement)
      throws DataServiceException
  {
    Object kidTable, kidColumns;
    Element elementTable, elementColumns;
    String table = null;
    Columns columns = null;

    // Exactly two children, so a single text node between the two elements already breaks the
    // count.
    if (definitionElement.getChildCount() != 2)
    {
      throw new DataServiceException("initializationError",
                                     new String[] {definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                     REASON_EXPECTED_INSERT_FORMAT});
    }

    kidTable = definitionElement.getChildAt(0);
    kidColumns = definitionElement.getChildAt(1);

    if(! (kidTable instanceof Element))
      throw new DataServiceException("initializationError",
                                     new String[] {definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                     REASON_EXPECTED_INSERT_FORMAT});

    if(! (kidColumns instanceof Element))
      throw new DataServiceException("initializationError",
                                     new String[] {definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                     REASON_EXPECTED_INSERT_FORMAT});


    elementTable = (Element) kidTable;
    elementColumns = (Element) kidColumns;

    if (elementTable.getLocalName().intern() == TABLE_DEF)
    {
      table = loadRequiredTextChild(elementTable);
    }
    else
    {
      // Order matters: with the columns element first, its name is reported here as unknown, even
      // though it is valid in the second position.
      throw new DataServiceException("initializationEncounteredUnknownElement",
                                     new String[] {elementTable.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds( true )});

    }

    if (elementColumns.getLocalName().intern() == COLUMNS_DEF)
    {
      // Parsing of the individual column entries is left to Columns.
      columns = new Columns(elementColumns);
    }
    else
    {
      throw new DataServiceException("initializationEncounteredUnknownElement",
                                     new String[] {elementColumns.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds( true )});
    }

    Object[] args = {table, columns.getCommaDelimitedNameList(),
                columns.getCommaDelimitedValueList()};

    setupStatement(INSERT_FORMAT.format(args));

  }
}
