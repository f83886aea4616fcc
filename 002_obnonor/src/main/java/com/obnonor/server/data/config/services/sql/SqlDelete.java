/*
 * Builds the SQL DELETE text for a statement definition. It expects a table child and an optional
 * whereClause child, and passes the result to setupStatement in the parent class. initialize
 * checks the child layout, reads the text of each child and picks the form with or without WHERE.
 * For example, table orders with whereClause id = ? gives DELETE FROM orders WHERE id = ?.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * Maintain the configuration for SQL Deletes as loaded from the data
 * service configuration xml
 *
 * <SqlDelete id="id">
 *     <table>table name</table>
 *     <whereClause>where predicate</whereClause>
 * </SqlDelete>
 */
public class SqlDelete extends AbstractSqlStatement
{
  /**
   * Table and predicate text are spliced in verbatim; they come only from the configuration
   * element.
   */
  private static MessageFormat DELETE_WHERE_FORMAT = new MessageFormat("DELETE FROM {0} WHERE {1}");
  private static MessageFormat DELETE_FORMAT = new MessageFormat("DELETE FROM {0}");

  SqlDelete(Element definitionElement)
      throws DataServiceException
  {
    super(definitionElement);
  }

  private static final String REASON_EXPECTED_DELETE_FORMAT =
      ResourceDictionary.getMessage(
          "reasonInvalidChildren",
          DataServiceException.class,
          new String[] {
          "(" + TABLE_DEF + "," + WHERE_CLAUSE_DEF + "?)"});

  private static void invalidElement(Element invalidElement)
      throws DataServiceException
  {
    throw new DataServiceException("initializationError",
                                   new String[] {invalidElement.toXmlWithoutAutoAssignedIds(true),
                                                 REASON_EXPECTED_DELETE_FORMAT});
  }

  protected void initialize(Element definitionElement)
      throws DataServiceException
  {

    String table, whereClause;
    Object kid;
    Element tableElement, kidElement;

    // One or two children: table alone, or table then whereClause.
    if (definitionElement.getChildCount() < 1 ||
        definitionElement.getChildCount() > 2)
    {
      // invalidElement always throws, so the cast and name checks below run only when the
      // preceding checks passed.
      invalidElement(definitionElement);
    }

    kid = definitionElement.getChildAt(0);
    if (! (kid instanceof Element))
    {
      invalidElement(definitionElement);
    }

    tableElement = (Element) kid;

    if (tableElement.getLocalName().intern() != TABLE_DEF)
    {
      invalidElement(definitionElement);
    }

    whereClause = null;
    table = loadRequiredTextChild(tableElement);
    if (definitionElement.getChildCount() > 1)
    {
      kid = definitionElement.getChildAt(1);

      // A second child that is not an element, such as text, is ignored, and the statement is
      // built without WHERE.
      if (kid instanceof Element)
      {
        kidElement = (Element) kid;
        if (kidElement.getLocalName().intern() == WHERE_CLAUSE_DEF)
        {
          whereClause = loadRequiredTextChild(kidElement);
        }
        else
        {
          invalidElement(definitionElement);
        }
      }
    }

    if (whereClause == null)
    {
      setupStatement(DELETE_FORMAT.format(new Object[] { table}));
    }
    else
    {
      setupStatement(DELETE_WHERE_FORMAT.format(new Object[] { table, whereClause}));
    }
  }
}
