/*
 * Runs configured or embedded SQL statements for data requests. init reads an XML configuration
 * from the servlet context and may replace the default statement handler. processRequest then
 * finds the statement definition and picks a handler. It gets a connection from the configured
 * source and executes the resolved SQL text, and the handler turns the open Statement into the
 * response; the statement and connection are closed afterwards. Request and error counters are
 * shared across threads, incremented under synchronized(this), and reported by getStatusDetails.
 * With no configuration (file absent, or after destroy) processRequest returns null.
 */
package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DataService;
import com.obnonor.server.data.config.services.sql.AbstractSqlStatement;
import com.obnonor.server.data.config.services.sql.ConnectionSource;
import com.obnonor.server.data.config.services.sql.SqlServiceConfiguration;
import com.obnonor.server.data.config.services.sql.StatementHandlerDefinition;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.MessageFormat;

/**********************************************************************
 * Obnonor SQL Service implementation.
 * Collaboration:
 * Reads the <b>/WEB-INF/dataservice/obnonor-sql.xml</b> configuration file,
 * used for declaring mapping of data resources in the Obnonor
 * deployment to JDBC resources.
 * <br>
 **********************************************************************/
public class SqlServiceImpl
        extends ServiceImpl
        implements DataService, SqlService
{
    /**
     * Read through ServletContext.getResourceAsStream; if the file is absent, init leaves _config
     * null without raising an error.
     */
    private static final String  CONFIG_FILE = "/WEB-INF/dataservice/obnonor-sql.xml";
    private static final String JDBC_SERVICE_NAMESPACE = "http://obnonor.com/service/data/sql";
    /**
     * Groups thousands, so 12345 is rendered as "12,345" with the default locale's separator.
     */
    private static final DecimalFormat NUMBER_FORMAT          = new DecimalFormat("#,##0");
    private static final String        DESCRIPTION            = ResourceDictionary.getMessage("serviceDescription", SqlServiceImpl.class);
    /**
     * Formatted with two arguments: the request count first, then the error count.
     */
    private static final MessageFormat STATUS                 = new MessageFormat(ResourceDictionary.getMessage("statusDetails", SqlServiceImpl.class));
    private static Log s_log;
    static
    {
        s_log = LogFactory.getLog("SqlService");
    }
    /**
     * Each of these three formats takes the resolved statement text as its only argument and is
     * used only when DEBUG logging is enabled.
     */
    private static MessageFormat EXECUTING_STATEMENT_MESSAGE = new MessageFormat(ResourceDictionary.getMessage("executingStatement", SqlServiceImpl.class));
    private static MessageFormat EXECUTED_STATEMENT_WITH_RESULT_SET = new MessageFormat(ResourceDictionary.getMessage("executedStatementResultSet", SqlServiceImpl.class));
    private static MessageFormat EXECUTED_STATEMENT_NO_RESULT_SET = new MessageFormat(ResourceDictionary.getMessage("executedStatementNoResultSet", SqlServiceImpl.class));

    /**
     * Logged at DEBUG level with the SQLException when closing a connection fails.
     */
    private static String UNEXPECTED_EXCEPTION_CLOSING = ResourceDictionary.getMessage("unexpectedExceptionClosingConnection", SqlServiceImpl.class);
    /**
     * Incremented only in the finally block of processRequest, so every request that reaches that
     * block counts once, and every one that does not complete counts as an error.
     */
    private int                        _numRequests           = 0;
    private int                        _numErrors             = 0;
    /**
     * Used when neither the configuration nor the statement names a handler;
     * setDefaultStatementHandler keeps it non-null.
     */
    private StatementHandler _defaultStatementHandler = new DocumentStatementHandler();

    /**
     * Null until init finds the configuration file, and null again after destroy; processRequest
     * does nothing while it is null.
     */
    private SqlServiceConfiguration _config;

    /**
     * For example, 1500 requests and 2 errors are passed to STATUS as "1,500" and "2".
     */
    protected String getStatusDetails()
    {
        // The shared formats are not thread-safe.
        synchronized(NUMBER_FORMAT)
        {
            String numPages = NUMBER_FORMAT.format(_numRequests);
            String numErrors = NUMBER_FORMAT.format(_numErrors);

            return STATUS.format( new String[] { numPages , numErrors } );
        }
    }

    public String getDescription()
    {
        return DESCRIPTION;
    }

    /**
     * Initializes the server service.
     * <br>
     * @param config <code>ServletConfig</code> object for initializing this
     * service.
     * @throws DataServiceException Thrown if there was a problem
     * parsing the configuration file for the service.
     **********************************************************************/
    public void init(ServletConfig config) throws DataServiceException
    {
        // Declared outside the try so the finally block can close it whether parsing succeeded or
        // threw.
        InputStream stream = null;
        try
        {
            stream = config.getServletContext().getResourceAsStream(CONFIG_FILE);
            if(stream != null)
            {
                // The configuration for this service has been located
                // in the server resources

                _config = new SqlServiceConfiguration(ParserFactory.getParser().parseXml(new InputStreamReader(stream)));

                // A default handler named in the configuration replaces the built-in
                // DocumentStatementHandler; otherwise the field keeps its initial value.
                StatementHandlerDefinition defaultHandlerDef = _config.getDefaultStatementHandlerDefinition();
                if(defaultHandlerDef != null)
                {
                    _defaultStatementHandler = defaultHandlerDef.getStatementHandler();
                }
            }
        }
        catch(ParserException parserE)
        {
            // ParserException is wrapped with the configuration path as the message argument.
            throw new DataServiceException("errorParsingConfig", CONFIG_FILE, parserE);
        }
        finally
        {
            if(stream != null)
            {
                try
                {
                    stream.close();
                }
                catch(IOException ioE)
                {
                    // Ignore errors while closing the configuration stream.
                }
            }
        }
    }

    /**
     * Processes a request for data.
     * <br>
     * @param ctx The description of the request.
     * @return The response produced by the statement handler, or <code>null</code>
     * if the service has no configuration.
     * @throws DataServiceException if there is an error processing the datarequest.
     **********************************************************************/
    public DataResponse processRequest(DataRequestContext ctx) throws  DataServiceException
    {
        // Stays null when _config is null, which is the documented no-configuration result.
        DataResponse result = null;

        if (_config != null)
        {

            // Each token stays null until its timer starts, so the finally block stops only the
            // timers that were reached.
            Token requestToken = null;
            Token resultProcessToken = null;
            Token executeToken = null;

            // Set only after the handler returns, so a failed lookup, an SQL error or a handler
            // exception all count as errors in the finally block.
            boolean success = false;
            Connection connection = null;
            Statement stmt = null;

            try
            {
                AbstractSqlStatement statement = null;

                // A request either references a statement by id in the configuration or carries
                // its own statement element, which is parsed here.
                if(!ctx.hasEmbeddedServiceResourceDefinition())
                {
                    String id = ctx.getServiceResourceReferenceId();

                    statement = _config.getStatementDefinition( id );

                    if(statement == null)
                    {
                        // Arguments name the kind of resource, the missing id, and where it was
                        // referenced.
                        throw new DataServiceException("resourceNotFound", new String[] { "statement" , id, "client data request" } );
                    }
                }
                else
                {
                    Element statementDef = ctx.getEmbeddedResourceDefinition();

                    statement = AbstractSqlStatement.getStatement(statementDef);
                }

                // Find the statement handler.
                StatementHandlerDefinition statementHandlerDef = _config.getDefaultStatementHandlerDefinition();
                StatementHandler handler = _defaultStatementHandler;

                // A handler id on the statement overrides the default; an id with no matching
                // definition fails the request instead of falling back.
                String statementHandlerId = statement.getStatementHandlerId();

                if(statementHandlerId != null)
                {
                    // Use the statement handler defined for this statement.
                    statementHandlerDef = _config.getStatementHandlerDefinition(statementHandlerId);

                    if(statementHandlerDef == null)
                    {
                        throw new DataServiceException("resourceNotFound", new String[] { "statementHandler" , statementHandlerId, "statement " + statement.getId() } );
                    }

                    handler = statementHandlerDef.getStatementHandler();
                }

                // The statement's connection id must name a connection source in the
                // configuration, or the request fails below.
                ConnectionSource connectionSource = _config.getConnectionSource(statement.getConnectionId());
                
                if(connectionSource == null)
                {
                    throw new DataServiceException("resourceNotFound", new String[] { "connection" , statement.getConnectionId(), "statement " + statement.getId() } );
                }

                try
                {

                    // Get a connection from the connection source
                    requestToken = getPerformanceMeter().start( "Request" );

                    executeToken = getPerformanceMeter().start("Connect/Execute");
                    // This method opens the connection and closes it in the finally block, on
                    // success and on failure alike.
                    connection = connectionSource.getConnection();

                    stmt = connection.createStatement();

                    boolean isResultSet;

                    // The request's parameter values are applied by the statement definition to
                    // produce the SQL text that is logged and executed.
                    String resolvedStatement = statement.getStatement(ctx.getParameterValues());

                    if(s_log.shouldLog(Log.DEBUG))
                    {
                        s_log.log(Log.DEBUG, EXECUTING_STATEMENT_MESSAGE.format(new Object[] { resolvedStatement }));
                    }
                    // Execute the statement, which might return a ResultSet of rows or an update count (number of rows affected).
                    isResultSet = stmt.execute(resolvedStatement);

                    if(s_log.shouldLog(Log.DEBUG))
                    {
                        if(isResultSet)
                        {
                            s_log.log(Log.DEBUG, EXECUTED_STATEMENT_WITH_RESULT_SET.format(new Object[] { resolvedStatement }));
                        }
                        else
                        {
                            s_log.log(Log.DEBUG, EXECUTED_STATEMENT_NO_RESULT_SET.format(new Object[] { resolvedStatement }));
                        }
                    }
                    getPerformanceMeter().stop(executeToken);
                    // Clearing the token after stopping it keeps the finally block from stopping
                    // the same timer a second time.
                    executeToken = null;

                    resultProcessToken = getPerformanceMeter().start("ProcessStatement");
                    // The handler receives the still-open statement and must finish reading any
                    // result set before returning, because the statement is closed in the finally
                    // block.
                    result = handler.handleStatement(stmt, isResultSet);

                    // The data request was processed without error.
                    success = true;
                }
                catch(SQLException sqlE)
                {
                    // Only SQLException is wrapped here; DataServiceException thrown by lookups or
                    // the handler passes through unchanged.
                    throw new DataServiceException( "exceptionProcessingDataRequestByService", this.getClass().getName(), sqlE );
                }
            }
            finally
            {
                // Count requests and errors for the service status.

                synchronized(this)
                {
                    _numRequests++;

                    if(!success)
                    {
                        _numErrors++;
                    }
                }

                // Stopping every token here also ends timers left running when an exception
                // interrupted execution or handling.
                getPerformanceMeter().stop(requestToken);
                getPerformanceMeter().stop(executeToken);
                getPerformanceMeter().stop(resultProcessToken);

                // Close the statement (and its result set), then the connection, and finish the request.
                if(stmt != null)
                {
                    // The statement is closed before the connection; closing a JDBC Statement also
                    // closes its current ResultSet.
                    try
                    {
                        stmt.close();
                    }
                    catch(SQLException sqlE)
                    {
                        // The connection is still closed below.
                    }
                }
                if(connection != null)
                {
                    try
                    {
                        // Close the connection we opened
                        connection.close();
                    }
                    catch(SQLException sqlE)
                    {
                        // Close failures are logged only at DEBUG level and not rethrown, so they
                        // neither replace the result nor hide an earlier exception.
                        if(s_log.shouldLog(Log.DEBUG))
                        {
                            s_log.log(Log.DEBUG, UNEXPECTED_EXCEPTION_CLOSING, sqlE);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the target namesapce URI to which this service will
     * respond.
     * <br>
     * @return Target namesapce URI to which this service will respond.
     **********************************************************************/
    public String getResourceNamespace()
    {
        // Data requests whose resource namespace matches this URI are the ones this service
        // answers.
        return JDBC_SERVICE_NAMESPACE;
    }

    /**
     * Destroys this service, called when service is being discarded.
     */
    public void destroy()
    {
        // Dropping the configuration makes later processRequest calls return null instead of
        // executing statements.
        _config = null;
    }
    public StatementHandler getDefaultStatementHandler(){ return _defaultStatementHandler; }
    /**
     * Passing null restores a new DocumentStatementHandler, so the default handler is never null.
     */
    public void setDefaultStatementHandler(StatementHandler handler)
    {
        if(handler != null)
        {
            _defaultStatementHandler = handler;
        }
        else {
            _defaultStatementHandler = new DocumentStatementHandler();
        }

    }
}
