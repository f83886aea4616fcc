/*
 * Describes one JDBC connection from a configuration element. It has a required id and URL, an
 * optional driver class to load, and an optional properties block whose entries are passed to
 * DriverManager. The constructor accepts at most a single properties child made only of named
 * property elements. getConnection opens a new connection on each call, using either the URL alone
 * or the URL with the collected properties.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class ConnectionDefinition extends DataServiceComponent implements ConnectionSource {
  private static final String URL_ATTRIBUTE = "url";
  private static final String DRIVER_ATTRIBUTE = "driver";

  private static final String PROPERTIES_ELEMENT = "properties".intern();
  private static final String PROPERTY_ELEMENT = "property".intern();
  private static final String PROPERTY_NAME_ATTRIBUTE = "name";

  private static final String REASON_EXPECTED_CONNECTION_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren",DataServiceException.class,
                                                                                          new String[]{"("+PROPERTIES_ELEMENT+"?)"});

  private static final String REASON_EXPECTED_PROPERTIES_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren",DataServiceException.class,
                                                                                          new String[]{"("+PROPERTY_ELEMENT+"*)"});

  /**
   * Always throws; each call site relies on that to stop further parsing.
   */
  private static void invalidElement(Element invalidElement) throws DataServiceException {
    throw new DataServiceException("initializationError", new String[]{invalidElement.toXmlWithoutAutoAssignedIds(true),REASON_EXPECTED_CONNECTION_FORMAT});
  }

  private String _id;
  private String _url;
  private Properties _properties = null;

  public ConnectionDefinition(Element definitionElement) throws DataServiceException {

    _id = loadRequiredAttribute(definitionElement, "id");
    _url = loadRequiredAttribute(definitionElement, URL_ATTRIBUTE);
    
    // Loading the class lets a JDBC driver register itself with DriverManager. A missing driver
    // class is only logged at info level, so construction still succeeds without it.
    String driver = definitionElement.getAttribute(DRIVER_ATTRIBUTE);
    if (driver != null && driver.length() > 0) {
      try {
        Class.forName(driver);
      }
      catch(ClassNotFoundException e) {
        s_log.log(Log.INFO,e.getMessage());
      }
    }

    // Allowed bodies are none, or exactly one properties element. Two or more children, or a
    // single non-element child, are rejected.
    if (definitionElement.getChildCount() > 0) {
      if (definitionElement.getChildCount() == 1) {
        Object kid = definitionElement.getChildAt(0);
        if (!(kid instanceof Element)) {
          invalidElement(definitionElement);
        }
        else {
          Element properties = (Element)kid;
          if (properties.getLocalName().intern() == PROPERTIES_ELEMENT) {
            // An empty properties element leaves _properties null, so getConnection uses the
            // URL-only overload.
            if (properties.getChildCount() > 0) {
              _properties = new Properties();
              for (int i=0; i < properties.getChildCount(); i++) {
                kid = properties.getChildAt(i);
                if (!(kid instanceof Element)) {
                  throw new DataServiceException("initializationError", new String[]{properties.toXmlWithoutAutoAssignedIds(true),REASON_EXPECTED_PROPERTIES_FORMAT});
                }
                Element property = (Element)kid;
                if (property.getLocalName().intern() != PROPERTY_ELEMENT) {
                  throw new DataServiceException("initializationError", new String[]{properties.toXmlWithoutAutoAssignedIds(true),REASON_EXPECTED_PROPERTIES_FORMAT});
                }
                String propertyName = property.getAttribute(PROPERTY_NAME_ATTRIBUTE);
                // The name attribute is required, while a property without text is stored with an
                // empty string value.
                if (propertyName == null) {
                  throw new DataServiceException("initializationError", new String[]{properties.toXmlWithoutAutoAssignedIds(true),REASON_EXPECTED_PROPERTIES_FORMAT});
                }
                String propertyValue = property.getFirstTextChild();
                _properties.setProperty(propertyName,propertyValue != null ? propertyValue : "");
              }
            }
          }
          else {
            invalidElement(definitionElement);
          }
        }
      }
      else {
        invalidElement(definitionElement);
      }

    }
  }

  @Override
  public Connection getConnection() throws SQLException {
    // Each call opens a new connection, and closing it is up to the caller.
    if (_properties != null) {
      return DriverManager.getConnection(_url,_properties);
    }
    return DriverManager.getConnection(_url);
  }

  public String getId() {
    return _id;
  }

  public String getUrl() {
    return _url;
  }
}
