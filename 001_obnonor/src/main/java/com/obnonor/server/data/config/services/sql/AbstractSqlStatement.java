/*
 * Base for configured SQL statements. A static factory picks the concrete statement class from the
 * element's local name. The shared constructor reads the id, the required connection id and the
 * optional statement-handler id, then hands the element to the subclass's initialize. Subclasses
 * supply the statement text through setupStatement, which compiles it into a MessageFormat, and
 * getStatement later fills its placeholders with call arguments.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

public abstract class AbstractSqlStatement extends DataServiceComponent {
  private static final String SQL_STATEMENT_DEF = "sqlStatement".intern();
  private static final String SQL_UPDATE_DEF = "sqlUpdate".intern();
  private static final String SQL_INSERT_DEF = "sqlInsert".intern();
  private static final String SQL_DELETE_DEF = "sqlDelete".intern();
  private static final String SQL_SELECT_DEF = "sqlSelect".intern();

  protected static final String WHERE_CLAUSE_DEF = "where".intern();
  protected static final String COLUMNS_DEF = "columns".intern();
  protected static final String TABLE_DEF = "table".intern();

  private static final String CONNECTION_REF = "connectionId";
  private static final String STATEMENT_HANDLER_REF = "statementHandlerId";


  public static AbstractSqlStatement getStatement(Element statementDef) throws DataServiceException {
    // Used only to give the error message context when the element name is unknown.
    Element parentDefinition = statementDef.getParent();
    AbstractSqlStatement statement;
    if (statementDef.getLocalName().intern() == SQL_STATEMENT_DEF) {
      statement = new SqlStatement(statementDef);
    }
    else if (statementDef.getLocalName().intern() == SQL_UPDATE_DEF) {
      statement = new SqlUpdate(statementDef);
    }
    else if (statementDef.getLocalName().intern() == SQL_INSERT_DEF) {
      statement = new SqlInsert(statementDef);
    }
    else if (statementDef.getLocalName().intern() == SQL_DELETE_DEF) {
      statement = new SqlDelete(statementDef);
    }
    else if (statementDef.getLocalName().intern() == SQL_SELECT_DEF) {
      statement = new SqlSelect(statementDef);
    }
    else {
      throw new DataServiceException("initializationEncounteredUnknownElement",
                                     new String[]{statementDef.getLocalName(), parentDefinition.toXmlWithoutAutoAssignedIds(true)});
    }
    return statement;
  }

  /**
   * Requires a non-empty first text child and throws when it is null or empty.
   */
  protected static String loadRequiredTextChild(Element definitionElement) throws DataServiceException {
    String text = definitionElement.getFirstTextChild();
    if (text == null || text.length() == 0) {
      throw new DataServiceException("");
    }
    return text;
  }

  private MessageFormat _statement;
  private String _id;
  private String _connectionId;
  private String _statementHandlerId;

  protected AbstractSqlStatement(Element definitionElement) throws DataServiceException {
    _id = loadRequiredAttribute(definitionElement, "id");
    _connectionId = loadRequiredAttribute(definitionElement, CONNECTION_REF);
    String statementHandlerId = definitionElement.getAttribute(STATEMENT_HANDLER_REF);
    // An empty attribute is treated like a missing one, leaving the handler id null.
    if (statementHandlerId != null && statementHandlerId.length() > 0) {
      _statementHandlerId = statementHandlerId;
    }
    // initialize runs inside this constructor, before the subclass's own field initializers. A
    // subclass field with an explicit initializer is therefore reassigned after initialize
    // returns.
    initialize(definitionElement);
  }

  protected abstract void initialize(Element definitionElement) throws DataServiceException;
  
  /**
   * Until this is called _statement is null, so getStatement depends on initialize having called
   * it.
   */
  protected void setupStatement(String stmtString)  {
    _statement = new MessageFormat(stmtString);
  }

  /**
   * MessageFormat substitutes by index: the pattern DELETE FROM {0} with args {"emp"} gives DELETE
   * FROM emp. Single quotes in the pattern act as escapes.
   */
  public String getStatement(Object[] args) {
    return _statement.format(args);
  }

  public String getId() {
    return _id;
  }

  public String getStatementHandlerId() {
    return _statementHandlerId;
  }

  public String getConnectionId() {
    return _connectionId;
  }
}
