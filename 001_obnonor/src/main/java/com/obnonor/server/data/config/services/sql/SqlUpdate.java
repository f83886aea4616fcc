/*
 * Builds the text of an SQL UPDATE statement from a definition element holding a table element, a
 * columns element and an optional where-clause element, in that order. initialize sizes a
 * parameter array to the child count, and that length later picks the template with or without
 * WHERE. The columns are joined into "name=value" pairs for the SET part. A boolean flag records
 * whether setupStatement was reached. Any path that leaves the flag false ends in a generic
 * initializationError. Misnamed children throw initializationEncounteredUnknownElement earlier.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * An implementation of a AbstractSqlStatement that represents a
 * Sql Update Statement
 */
public class SqlUpdate extends AbstractSqlStatement
{
  /**
   * {0} is the table and {1} the SET assignments.
   */
  private static MessageFormat UPDATE_FORMAT =
     new MessageFormat("UPDATE {0} SET {1}");

  /**
   * Same as UPDATE_FORMAT, plus {2} for the where clause text.
   */
  private static MessageFormat UPDATE_WHERE_FORMAT =
     new MessageFormat("UPDATE {0} SET {1} WHERE {2}");

  /**
   * Reason text for the generic error, naming table and columns as required and the where clause
   * as optional.
   */
  private static final String REASON_EXPECTED_UPDATE_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + TABLE_DEF + ", " + COLUMNS_DEF + "," + WHERE_CLAUSE_DEF + "?)"
                                   });

  /**
   *  Type Safe constructor
   *
   *  @param definitionElement - the Element used to configure this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  public SqlUpdate(Element definitionElement) throws DataServiceException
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
    // Only the two setupStatement branches set this flag. Every other path, such as a non-Element
    // or misnamed second child, leaves it false and reaches the throw at the end.
    boolean setupSucceeded = false;

    // Two children give an UPDATE without WHERE; three give one with WHERE; any other count goes
    // straight to the generic error.
    if ((definitionElement.getChildCount() == 2) || (definitionElement.getChildCount() == 3))
    {
      // The array length equals the child count, so the later checks on params.length choose the
      // template.
      Object[] params = new Object[definitionElement.getChildCount()];

      if (definitionElement.getChildCount() == 3)
      {
        // With three children, the third child's name is checked before the table. A misnamed
        // third element therefore throws before the first child is examined.
        Object whereObj = definitionElement.getChildAt(2);

        if (whereObj instanceof Element)
        {
          Element whereElem = (Element)whereObj;

          if (whereElem.getLocalName().intern() == WHERE_CLAUSE_DEF)
            params[0] = loadRequiredTextChild(whereElem);
          else
          {
            throw new DataServiceException("initializationEncounteredUnknownElement",
                                           new String[]{whereElem.getLocalName(),
                                                        definitionElement.
                                                          toXmlWithoutAutoAssignedIds(true)});
          }
        }
      }

      // The first child must be an Element named as the table; a non-Element first child leaves
      // the flag false.
      Object tableIndexObj = definitionElement.getChildAt(0);
      if (tableIndexObj instanceof Element)
      {
        Element tableIndexElem = (Element)tableIndexObj;

        if (tableIndexElem.getLocalName().intern() == TABLE_DEF)
          params[0] = loadRequiredTextChild(tableIndexElem);
        else
        {
          throw new DataServiceException("initializationEncounteredUnknownElement",
                                         new String[]{tableIndexElem.getLocalName(),
                                                      definitionElement.
                                                        toXmlWithoutAutoAssignedIds(true)});
        }

        // The second child must be the columns element; otherwise nothing is set up and the
        // generic error follows.
        Object columnsIndexObj = definitionElement.getChildAt(1);

        if (columnsIndexObj instanceof Element)
        {
          Element columnsElem = (Element)columnsIndexObj;

          if (columnsElem.getLocalName().intern() == COLUMNS_DEF)
          {
            Columns columns = new Columns(columnsElem);

            // Builds the SET list. For columns qty=5 and price=9 the buffer becomes
            // "qty=5,price=9".
            final StringBuffer colBuff = new StringBuffer();
            // Empty on the first pass and "," afterwards, so the list gets no leading comma.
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

            params[1] = colBuff.toString();

            // Two children: no where clause, so the shorter template is used.
            if (params.length == 2)
            {
              setupStatement(UPDATE_FORMAT.format(params));
              setupSucceeded = true;
            }
            else if ((params.length == 3) &&
              ((definitionElement.getChildAt(2) instanceof Element)))
            {
              // The third child is read again here to fill {2}. If it is not an Element, neither
              // branch runs and the generic error follows.
              Element whereElem = (Element)definitionElement.getChildAt(2);

              if (whereElem.getLocalName().intern() == WHERE_CLAUSE_DEF)
                params[2] = loadRequiredTextChild(whereElem);
              else {
                throw new DataServiceException("initializationEncounteredUnknownElement",
                                               new String[]{whereElem.getLocalName(),
                                                            definitionElement.
                                                              toXmlWithoutAutoAssignedIds(true)});
              }

              // For example, table "orders", SET "qty=5" and where "id=1" give "UPDATE orders SET
              // qty=5 WHERE id=1".
              setupStatement(UPDATE_WHERE_FORMAT.format(params));
              setupSucceeded = true;
            }
          }
        }
      }
    }

    // Reached with the flag false whenever no template was filled, including a third child that is
    // not an Element.
    if (!setupSucceeded)
    {
      throw new DataServiceException("initializationError",
                                     new String[]{definitionElement.
                                       toXmlWithoutAutoAssignedIds(true),
                                       REASON_EXPECTED_UPDATE_FORMAT});
    }
  }
}
