/*
 * Takes a definition element whose single child is a statement element, and passes that child's
 * required text unchanged to setupStatement as the SQL. Any other shape throws a
 * DataServiceException carrying the element's XML and the expected format.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

public class SqlStatement
  extends AbstractSqlStatement
{
  /**
   * Interned so that the identity comparison against the interned local name in initialize can
   * match.
   */
  private static final String STATEMENT_DEF = "statement".intern();
  private static final String REASON_EXPECTED_STATEMENT_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren", loadClass("com.obnonor.server.data.exceptions.DataServiceException"), new String[] { "(" + STATEMENT_DEF + ")" });
  
  SqlStatement(Element definitionElement)
    throws DataServiceException
  {
    super(definitionElement);
  }
  
  protected void initialize(Element definitionElement)
    throws DataServiceException
  {
    // Exactly one child is accepted; zero or several children go straight to the exception below.
    if (definitionElement.getChildCount() == 1)
    {
      Object kid = definitionElement.getChildAt(0);
      if ((kid instanceof Element))
      {
        Element statement = (Element)kid;
        if (statement.getLocalName().intern() == STATEMENT_DEF)
        {
          setupStatement(loadRequiredTextChild(statement));
          return;
        }
      }
    }
    throw new DataServiceException("initializationError", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_STATEMENT_FORMAT });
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
