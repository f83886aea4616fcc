package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

/**
 * Simple wrapper class for the SQL configuration Document
 * This class specifies the necessary configuration for connecting
 * to a SQL data source
 */
public class SqlServiceConfiguration extends DataServiceComponent
{
  /**
   * Interned so that the identity comparisons against the interned local names below hold.
   */
  private static final String CONNECTIONS_DEFINITION =
    "connectionDefinitions".intern();

  private static final String STATEMENTS_DEFINITION =
    "statementDefinitions".intern();

  private static final String STATEMENT_HANDLERS_DEFINITION =
    "statementHandlerDefinitions".intern();

  /**
   * Accepted root layout: the three definition elements in exactly this order.
   */
  private static final String REASON_EXPECTED_CONFIG_ROOT_FORMAT =
    ResourceDictionary.getMessage("reasonInvalidChildren",
                                   DataServiceException.class,
                                   new String[]{
                                     "(" + CONNECTIONS_DEFINITION + ", " +
                                     STATEMENT_HANDLERS_DEFINITION + ", " +
                                     STATEMENTS_DEFINITION + ")"
                                   });

  private ConnectionDefinitions _connectionDefs;

  private StatementDefinitions _statementDefs;

  private StatementHandlerDefinitions _statementHandlerDefs;


  /**
   *  Single Constructor for this DataServiceComponent
   *
   *  @param configDoc - the Document that is this configuration source
   *  @exception DataServiceException - exception that occurs during
   *                                    processing the specified document
   */
  public SqlServiceConfiguration(Document configDoc) throws DataServiceException
  {
    // The root must have exactly three children: connections, statement handlers and statements,
    // in that order.
    final Element configRoot = configDoc.getRootElement();

    //make sure the root element contains the required number of children and are of the right type
    if ((configRoot.getChildCount() != 3) ||
      !(configRoot.getChildAt(0) instanceof Element) ||
      !(configRoot.getChildAt(1) instanceof Element) ||
      !(configRoot.getChildAt(2) instanceof Element))
    {
      throw new DataServiceException("initializationError",
                                   new String[]{configRoot.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_CONFIG_ROOT_FORMAT});
    }

    final Element connectionDefinitions = (Element)configRoot.getChildAt(0);
    final Element statementHandlerDefinitions = (Element)configRoot.getChildAt(1);
    final Element statementDefinitions = (Element)configRoot.getChildAt(2);

    // The identity comparison is valid because both sides are interned strings.
    if ((connectionDefinitions.getLocalName().intern() != CONNECTIONS_DEFINITION) ||
        (statementHandlerDefinitions.getLocalName().intern() != STATEMENT_HANDLERS_DEFINITION) ||
        (statementDefinitions.getLocalName().intern() != STATEMENTS_DEFINITION))
    {
      throw new DataServiceException("initializationError",
                                   new String[]{configRoot.
                                     toXmlWithoutAutoAssignedIds(true),
                                     REASON_EXPECTED_CONFIG_ROOT_FORMAT});
    }

    // Any DataServiceException from these constructors propagates out of this constructor, so no
    // partly built configuration is returned.
    _connectionDefs = new ConnectionDefinitions(connectionDefinitions);
    _statementHandlerDefs = new StatementHandlerDefinitions(statementHandlerDefinitions);
    _statementDefs = new StatementDefinitions(statementDefinitions);
  }

  /**
   * Gets the statement definition for the specified ID
   * @return AbstractSqlStatement - the statement
   */
  public AbstractSqlStatement getStatementDefinition(String id)
  {
    // Returns null when no statement has this id.
    return _statementDefs.getStatement(id);
  }

  /**
   * Gets the connection source for the specified ID
   * @return ConnectionSource - the connection source
   */
  public ConnectionSource getConnectionSource(String id)
  {
    return _connectionDefs.getConnectionSource(id);
  }

  /**
   * Gets the statement Handler Definition for the specified ID
   * @return StatementHandlerDefinition - the statement Handler Definition
   */
  public StatementHandlerDefinition getStatementHandlerDefinition(String id)
  {
    // Returns null when no handler definition has this id.
    return _statementHandlerDefs.getStatementHandlerDefinition(id);
  }

  /**
   * Gets the default statement handler definition
   * @return StatementHandlerDefinition - the statement definition
   */
  public StatementHandlerDefinition getDefaultStatementHandlerDefinition()
  {
    // Returns null when no handler definition was marked as the default.
    return _statementHandlerDefs.getDefaultStatementHandlerDefinition();
  }
}
