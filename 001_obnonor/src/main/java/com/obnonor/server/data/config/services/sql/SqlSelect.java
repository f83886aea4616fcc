package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * An implementation of a AbstractSqlStatement that represents a
 * Sql Select Statement
 */
public class SqlSelect extends AbstractSqlStatement
{
  /**
   * Arguments are the selected columns, table and where text, so "*", "t" and "x > 1" give "SELECT
   * * FROM t WHERE x > 1".
   */
  private static MessageFormat SELECT_FORMAT =
     new MessageFormat("SELECT {0} FROM {1} WHERE {2}");

  private static MessageFormat SELECT_FORMAT_NO_WHERE =
     new MessageFormat("SELECT {0} FROM {1}");

  /**
   * Accepted layout: table, then optional columns, then optional where clause, in that order.
   */
  private static final String REASON_EXPECTED_SELECT_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + TABLE_DEF + "," + COLUMNS_DEF + "?," + WHERE_CLAUSE_DEF + "?)"
                                   });
  /**
   *  Type Safe constructor
   *
   *  @param definitionElement - the Element used to configure this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  SqlSelect(Element definitionElement) throws DataServiceException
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
    // Stays null when no columns element is present, and is then replaced by "*".
    String select = null;
    String whereClause = null;

    // One to three children are allowed. invalidElement always throws, so the else branch is only
    // reached with a valid count.
    if ((definitionElement.getChildCount() < 1) ||
        (definitionElement.getChildCount() > 3))
    {
      invalidElement(definitionElement);
    }
    else
    {
      Object selectDocObject = definitionElement.getChildAt(0);

      if (selectDocObject instanceof Element)
      {
        Element sqlDocBase = (Element)selectDocObject;

        // invalidElement throws, so the table text is only loaded when the first child is the
        // table element.
        if (sqlDocBase.getLocalName().intern() != TABLE_DEF)
          invalidElement(definitionElement);

        String table = loadRequiredTextChild(sqlDocBase);

        if (definitionElement.getChildCount() > 1)
        {
          Object columnsOrWhereClauseObj = definitionElement.getChildAt(1);

          if (columnsOrWhereClauseObj instanceof Element)
          {
            Element columnsOrWhereClauseElem = (Element)columnsOrWhereClauseObj;

            // The second child may be either the where clause or the columns element.
            if (columnsOrWhereClauseElem.getLocalName().intern() == WHERE_CLAUSE_DEF)
            {
              // A where clause in second position must be last, so any third child after it is
              // rejected.
              if (definitionElement.getChildCount() > 2)
                invalidElement(definitionElement);

              whereClause = loadRequiredTextChild(columnsOrWhereClauseElem);
            }
            else if (columnsOrWhereClauseElem.getLocalName().intern() == COLUMNS_DEF)
            {
              Columns columns = new Columns(columnsOrWhereClauseElem);
              select = columns.getCommaDelimitedNameList();

              // A third child is only allowed after the columns element, and it must be the where
              // clause.
              if (definitionElement.getChildCount() > 2)
              {
                Object whereClauseObj = definitionElement.getChildAt(2);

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
            }
            else //unknown child
              invalidElement(definitionElement);
          }
        }

        // Without a columns element every column is selected.
        if (select == null)
          select = "*";

        if (whereClause == null)
          setupStatement(SELECT_FORMAT_NO_WHERE.format(new Object[]{select, table}));
        else
          setupStatement(SELECT_FORMAT.format(new Object[]{select, table, whereClause}));

        // Returning skips the error below, which is reached when the first child is not an
        // Element.
        return;
      }
    }

    //throws exception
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
    throw new DataServiceException("initializationError",
                                   new String[]{invalidElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_SELECT_FORMAT});
  }
}
