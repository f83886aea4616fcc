package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;

/**
 * Wrapper for the possible statement handler definitions for a sql service configuration
 *
 */
public class StatementHandlerDefinitions extends DataServiceComponent
{
  /**
   * Interned so that the identity comparison with the interned local name holds.
   */
  private static final String STATEMENT_HANDLER_DEFINITION =
    "statementHandlerDefinition".intern();

  //statement handler definitions keyed by id
  private HashMap _statementHandlers = new HashMap();

  /**
   * Stays null if no definition marks itself as the default.
   */
  private StatementHandlerDefinition _defaultHandlerDefinition = null;

  /**
   * Type Safe constructor.
   * @param definitionElement Element representing these statement handler definitions
   * @exception DataServiceException
   */
  public StatementHandlerDefinitions(Element definitionElement)
      throws DataServiceException
  {
    for (int i=0; i<definitionElement.getChildCount(); i++)
    {
      Object kid = definitionElement.getChildAt(i);

      // Non-element children are skipped, but any element with another name aborts loading.
      if (kid instanceof Element)
      {
        Element statementHandlerDefinition = (Element)kid;

        if(statementHandlerDefinition.getLocalName().intern() != STATEMENT_HANDLER_DEFINITION)
        {
          throw new DataServiceException("initializationEncounteredUnknownElement",
                                          new String[]{statementHandlerDefinition.getLocalName(),
                                                       definitionElement.
                                                         toXmlWithoutAutoAssignedIds(true)});
        }

        StatementHandlerDefinition handlerDef =
          new StatementHandlerDefinition(statementHandlerDefinition);

        // A later definition with the same id replaces an earlier one.
        _statementHandlers.put(handlerDef.getId(), handlerDef);

        // If several definitions are marked as default, the last one in document order wins.
        if (handlerDef.isDefaultHandler())
          _defaultHandlerDefinition = handlerDef;
      }
    }
  }

  /**
   * Returns the statement handler definition for the specified id
   * @param id the id of the statement handler definition
   * @return StatementHandlerDefinition
   */
  public StatementHandlerDefinition getStatementHandlerDefinition(String id)
  {
    // Returns null for an unknown id.
    return (StatementHandlerDefinition)_statementHandlers.get(id);
  }

  /**
   * Returns the default statement handler definition
   */
  public StatementHandlerDefinition getDefaultStatementHandlerDefinition()
  {
    // Returns null when no definition was marked as the default.
    return _defaultHandlerDefinition;
  }
}
