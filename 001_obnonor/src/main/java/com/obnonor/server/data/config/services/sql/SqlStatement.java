package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

/**
 * An implementation of a AbstractSqlStatement that wraps a generic Sql Statement
 */
public class SqlStatement extends AbstractSqlStatement
{
  /**
   * Interned so that the identity comparison against the interned local name in initialize holds.
   */
  private static final String STATEMENT_DEF = "statement".intern();

  private static final String REASON_EXPECTED_STATEMENT_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + STATEMENT_DEF + ")"
                                   });

  /**
   *  Type Safe constructor
   *
   *  @param definitionElement - the Element used to configure this statement
   *  @exception DataServiceException - thrown if initialization exception
   */
  SqlStatement(Element definitionElement) throws DataServiceException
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
    // Exactly one child, the statement element, is accepted. Its text is used as the SQL as it
    // stands, with no formatting.
    if (definitionElement.getChildCount() == 1)
    {
      Object stmtDocObj = definitionElement.getChildAt(0);

      if (stmtDocObj instanceof Element)
      {
        Element stmtDocElem = (Element)stmtDocObj;

        if (stmtDocElem.getLocalName().intern() == STATEMENT_DEF)
        {
          setupStatement(loadRequiredTextChild(stmtDocElem));
          // Returning skips the layout error below.
          return;
        }
      }
    }

    // Reached for any other child count, a non-element child, or a child with a different name.
    throw new DataServiceException("initializationError",
                                   new String[]{definitionElement.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_STATEMENT_FORMAT});
  }
}
