/*
 * Parses the root of a SQL service configuration document into three collections: connection
 * definitions, statement handler definitions and statement definitions. These must be the root's
 * only children, in exactly that order. The constructor checks the child count, node types and
 * names before it builds any collection. The getters then pass each lookup by id to the matching
 * collection.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

public class SqlServiceConfiguration
  extends DataServiceComponent
{
  /**
   * Interned so that the name checks in the constructor can compare with == and != instead of
   * equals.
   */
  private static final String CONNECTIONS_DEFINITION = "connectionDefinitions".intern();
  private static final String STATEMENTS_DEFINITION = "statementDefinitions".intern();
  private static final String STATEMENT_HANDLERS_DEFINITION = "statementHandlerDefinitions".intern();
  /**
   * Message text for the invalid-root error, naming the three required children in their required
   * order.
   */
  private static final String REASON_EXPECTED_CONFIG_ROOT_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren", loadClass("com.obnonor.server.data.exceptions.DataServiceException"), new String[] { "(" + CONNECTIONS_DEFINITION + ", " + STATEMENT_HANDLERS_DEFINITION + ", " + STATEMENTS_DEFINITION + ")" });
  private ConnectionDefinitions _connectionDefs;
  private StatementDefinitions _statementDefs;
  private StatementHandlerDefinitions _statementHandlerDefs;
  
  public SqlServiceConfiguration(Document configDoc)
    throws DataServiceException
  {
    Element configRoot = configDoc.getRootElement();
    // Any non-element child, such as a text node, counts toward this total, so the root must hold
    // exactly the three elements and nothing else.
    if (configRoot.getChildCount() != 3) {
      throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_CONFIG_ROOT_FORMAT });
    }
    if ((!(configRoot.getChildAt(0) instanceof Element)) || (!(configRoot.getChildAt(1) instanceof Element)) || (!(configRoot.getChildAt(2) instanceof Element))) {
      throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_CONFIG_ROOT_FORMAT });
    }
    Element connectionDefinitions = (Element)configRoot.getChildAt(0);
    Element statementHandlerDefinitions = (Element)configRoot.getChildAt(1);
    Element statementDefinitions = (Element)configRoot.getChildAt(2);
    // Names are checked by position, so a document with the right three elements in another order
    // is rejected here.
    if ((connectionDefinitions.getLocalName().intern() != CONNECTIONS_DEFINITION) || (statementHandlerDefinitions.getLocalName().intern() != STATEMENT_HANDLERS_DEFINITION) || (statementDefinitions.getLocalName().intern() != STATEMENTS_DEFINITION)) {
      throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), REASON_EXPECTED_CONFIG_ROOT_FORMAT });
    }
    // Built in document order, and only after all three structural checks have passed.
    this._connectionDefs = new ConnectionDefinitions(connectionDefinitions);
    this._statementHandlerDefs = new StatementHandlerDefinitions(statementHandlerDefinitions);
    this._statementDefs = new StatementDefinitions(statementDefinitions);
  }
  
  public AbstractSqlStatement getStatementDefinition(String id)
  {
    return this._statementDefs.getStatement(id);
  }
  
  public ConnectionSource getConnectionSource(String id)
  {
    return this._connectionDefs.getConnectionSource(id);
  }
  
  public StatementHandlerDefinition getStatementHandlerDefinition(String id)
  {
    return this._statementHandlerDefs.getStatementHandlerDefinition(id);
  }
  
  /**
   * Passes the request to the handler collection, which decides which handler counts as the
   * default.
   */
  public StatementHandlerDefinition getDefaultStatementHandlerDefinition()
  {
    return this._statementHandlerDefs.getDefaultStatementHandlerDefinition();
  }
  
  /**
   * As in the sibling classes, this converts ClassNotFoundException to NoClassDefFoundError so
   * that it can be called from a static initializer.
   */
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
