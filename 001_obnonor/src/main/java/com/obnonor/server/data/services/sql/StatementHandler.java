package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.exceptions.DataServiceException;

import java.sql.Statement;

/**
 * Turns an executed SQL statement into the response of the data request.
 * Handlers are named in the statementHandlerDefinitions of the SQL service
 * configuration.
 */
public interface StatementHandler
{
    /**
     * @param stmt the statement that was executed
     * @param isResultSet true if the statement gave a result set, false if it
     *        gave an update count
     * @return the response to write to the client
     * @throws DataServiceException if the result cannot be read
     */
    public DataResponse handleStatement(Statement stmt, boolean isResultSet) throws DataServiceException;
}
