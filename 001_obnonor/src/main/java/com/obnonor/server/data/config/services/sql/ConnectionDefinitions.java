/*
 * Collects connection sources from a container element into a map keyed by id. Each child's local
 * name selects either a driver-based ConnectionDefinition or a DataSourceConnectionDefinition.
 * Lookups by id then return the same source object every time.
 */
package com.obnonor.server.data.config.services.sql;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;

public class ConnectionDefinitions extends DataServiceComponent {
  private static final String CONNECTION_DEFINITION = "connectionDefinition".intern();
  private static final String DATASOURCE_CONNECTION_DEFINITION = "dataSourceConnectionDefinition".intern();

  private HashMap _connections;
  
  public ConnectionDefinitions(Element definitionElement) throws DataServiceException {
    _connections = new HashMap();
    // Non-element children are skipped, while an element with any other name stops construction.
    // Two definitions with the same id leave only the later one.
    for (int i=0; i < definitionElement.getChildCount(); i++) {
      Object kid = definitionElement.getChildAt(i);
      if (kid instanceof Element) {
        Element connectionDefinition = (Element)kid;
        if (connectionDefinition.getLocalName().intern() == CONNECTION_DEFINITION) {
          ConnectionDefinition connection = new ConnectionDefinition(connectionDefinition);
          _connections.put(connection.getId(),connection);
        }
        else if (connectionDefinition.getLocalName().intern() == DATASOURCE_CONNECTION_DEFINITION) {
          DataSourceConnectionDefinition dataSourceDef = new DataSourceConnectionDefinition(connectionDefinition);
          _connections.put(dataSourceDef.getId(),dataSourceDef);
        }
        else {
          throw new DataServiceException("initializationEncounteredUnknownElement", new String[]{connectionDefinition.getLocalName(),definitionElement.toXmlWithoutAutoAssignedIds(true)});
        }
      }
    }
  }

  /**
   * Returns null when no source has this id.
   */
  public ConnectionSource getConnectionSource(String id) {
    return (ConnectionSource)_connections.get(id);
  }
}
