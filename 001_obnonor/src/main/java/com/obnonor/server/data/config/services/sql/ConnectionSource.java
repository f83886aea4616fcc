/*
 * A common way to open a JDBC connection, whatever the configured source.
 */
package com.obnonor.server.data.config.services.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionSource {
  public Connection getConnection() throws SQLException;
}
