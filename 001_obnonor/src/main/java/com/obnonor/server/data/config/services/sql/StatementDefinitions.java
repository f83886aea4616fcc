package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;

/**
 * Wrapper class for the SqlStatements specified in this
 * SqlServiceConfiguration
 */
public class StatementDefinitions extends DataServiceComponent
{
  /**
   * Statements keyed by their id.
   */
  private HashMap _statements = new HashMap();

  /**
   * Type Safe constructor
   * @param definitionElement - the Element that contains the statement definitions
   * @exception DataServiceException - thrown if exception occurs initializing this object
   */
  public StatementDefinitions(Element definitionElement) throws DataServiceException
  {
    Object statementObj;

    //add all the statement definitions
    for (int i = 0; i < definitionElement.getChildCount(); i++)
    {
      statementObj = definitionElement.getChildAt(i);

      // Non-element children are skipped. Each element child is passed to
      // AbstractSqlStatement.getStatement.
      if (statementObj instanceof Element)
      {
        AbstractSqlStatement statement =
          AbstractSqlStatement.getStatement((Element)statementObj);

        // A later statement with the same id replaces an earlier one.
        _statements.put(statement.getId(), statement);
      }
    }
  }

  /**
   * Gets the statement for the specified id
   * @return AbstractSqlStatement - the statement representing the statement for this id
   */
  public AbstractSqlStatement getStatement(String id)
  {
    // Returns null for an unknown id.
    return (AbstractSqlStatement)_statements.get(id);
  }
}
