/*
 * Looks up a DataSource by JNDI name once, at construction, and opens connections from it on
 * request, optionally with a user name and password.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceConnectionDefinition extends DataServiceComponent implements ConnectionSource {

  private static final String NAME_ATTRIBUTE = "name";
  private static final String USER_NAME_ATTRIBUTE = "userName";
  private static final String PASSWORD_ATTRIBUTE = "password";

  private String _id;
  private String _name;
  private DataSource _dataSource;
  private String _userName;
  private String _password;

  public DataSourceConnectionDefinition(Element definitionElement) throws DataServiceException {
    _id = loadRequiredAttribute(definitionElement, "id");
    _name = loadRequiredAttribute(definitionElement,NAME_ATTRIBUTE);
    _userName = definitionElement.getAttribute(USER_NAME_ATTRIBUTE);
    _password = definitionElement.getAttribute(PASSWORD_ATTRIBUTE);

    // A failed lookup is wrapped in DataServiceException, so a misnamed or unavailable resource
    // fails configuration at once instead of on first use.
    try {
      InitialContext ctx = new InitialContext();
      _dataSource = (DataSource)ctx.lookup(_name);
    }
    catch(NamingException e) {
      throw new DataServiceException("initializationException", new String[]{definitionElement.toXmlWithoutAutoAssignedIds(true)},e);
    }
  }

  public String getId() {
    return _id;
  }

  @Override
  public Connection getConnection() throws SQLException {
    // The credential-free overload is used only when both attributes are null. If either was read,
    // both are passed, even when one of them is null.
    if (_userName == null && _password == null) {
      return _dataSource.getConnection();
    }
    return _dataSource.getConnection(_userName,_password);
  }

}
