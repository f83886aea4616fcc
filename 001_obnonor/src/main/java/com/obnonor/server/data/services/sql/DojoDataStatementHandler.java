/*
 * Turns an executed JDBC Statement into JSON text wrapped in a JSONResponse. For a result set it
 * builds a "metaData" array describing each column and an "items" array holding one object per
 * row, keyed by column name. Otherwise it builds an object holding the update count. SQLException
 * is rethrown as DataServiceException.
 */
package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.exceptions.DataServiceException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DojoDataStatementHandler implements StatementHandler
{
    public DojoDataStatementHandler()
    {
        super();
    }

    /**
     * isResultSet must match what Statement.execute returned: when false, the result set is never
     * read and getUpdateCount supplies the count instead.
     */
    public DataResponse handleStatement(Statement stmt, boolean isResultSet) throws DataServiceException
    {
        try
        {
            // The opening brace is thrown away in the update-count branch, which overwrites data
            // with a complete object.
            String data = "{";

            if(isResultSet)
            {
                // Add in the meta data section ...
                data += "\"metaData\": [";

                ResultSet rs = stmt.getResultSet();
                ResultSetMetaData rsmd = rs.getMetaData();

                // JDBC columns are numbered from 1, so the loop runs 1..count inclusive; a comma
                // goes only between entries, so 3 columns give 2 commas.
                for(int i = 1; i <= rsmd.getColumnCount(); i++)
                {
                    data += "{";
                    data += "\"name\": \"" + rsmd.getColumnName(i) + "\",";
                    data += "\"label\": \"" + rsmd.getColumnLabel(i) + "\",";
                    data += "\"catalogName\": \"" + rsmd.getCatalogName(i) + "\",";
                    data += "\"schemaName\": \"" + rsmd.getSchemaName(i) + "\",";
                    data += "\"tableName\": \"" + rsmd.getTableName(i) + "\"";
                    data += "}";

                    if(i < rsmd.getColumnCount())
                    {
                        data += ",";
                    }
                }

                data += "], \"items\": [";

                while(rs.next())
                {
                    data += " { ";

                    for(int i = 1; i <= rsmd.getColumnCount(); i++)
                    {
                        data += "\"" + rsmd.getColumnName(i) + "\":";

                        // Every value is read as a string, so numbers and dates appear as JSON
                        // strings, and SQL NULL is written as "", the same as an empty string.
                        String value = rs.getString(i);

                        if(value != null)
                        {
                            // Only double quotes are escaped: a value a"b is written as "a\"b".
                            data += "\"" + value.replace("\"", "\\\"") + "\"";
                        }
                        else
                        {
                            data += "\"\"";
                        }

                        if(i < rsmd.getColumnCount())
                        {
                            data += ",";
                        }
                    }

                    data += " }";

                    // Checking for the last row after each row keeps a comma between rows and none
                    // after the final one.
                    if(!rs.isLast())
                    {
                        data += ",";
                    }
                }

                data += "]}";
            }
            else
            {
                // For example, an update touching 3 rows yields { "rowsAffected": 3}.
                data = "{ \"rowsAffected\": " + Integer.toString(stmt.getUpdateCount()) + "}";
            }

            return new JSONResponse(data);
        }
        catch (SQLException sqlE)
        {
            throw new DataServiceException("exceptionProcessingDataRequestByService", SqlService.class.getName(), sqlE);
        }
    }
}
