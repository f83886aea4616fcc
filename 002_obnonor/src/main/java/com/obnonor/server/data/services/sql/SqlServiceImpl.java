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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;

/**
 * Implementation of the NEXA SQL Data Service.  This is the default implementation for use by ObnoNor.
 *
 */
public class SqlServiceImpl extends ServiceImpl
					   		  implements DataService, SqlService
{
	

	

    /** The name of the configuration file that configures the SQL Data Service. */
    private static final String CONFIG_FILE = "/WEB-INF/dataservice/obnonor-sql.xml";
    
 
    /** The namespace assigned to the SQL Data Service for configuring URLs. */
    private static final String JDBC_SERVICE_NAMESPACE = "http://obnonor.com/service/data/sql";
    
	private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("#,##0");
	
	private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription", SqlServiceImpl.class);
	
	private static final MessageFormat STATUS = new MessageFormat(ResourceDictionary.getMessage("statusDetails", SqlServiceImpl.class));
	private int _numRequests = 0;
	private int _numErrors = 0;

	private StatementHandler _defaultStatementHandler = new DocumentStatementHandler();
	private SqlServiceConfiguration _config;
	
	private static Log	s_log	= LogFactory.getLog("SqlService");
	private static MessageFormat EXECUTING_STATEMENT_MESSAGE = new MessageFormat(ResourceDictionary.getMessage("executingStatement", SqlServiceImpl.class));
	private static MessageFormat EXECUTED_STATEMENT_WITH_RESULT_SET = new MessageFormat(ResourceDictionary.getMessage("executedStatementResultSet", SqlServiceImpl.class));
	private static MessageFormat EXECUTED_STATEMENT_NO_RESULT_SET = new MessageFormat(ResourceDictionary.getMessage("executedStatementNoResultSet", SqlServiceImpl.class));
	private static String UNEXPECTED_EXCEPTION_CLOSING = ResourceDictionary.getMessage("unexpectedExceptionClosingConnection", SqlServiceImpl.class);
	
	
	/**
	 * Retrieves the status details for the service.  For the JDBC Data Service, this includes the number of SQL
	 * calls made since the application has started and the number of failures that have occurred.
	 * 
	 * @return A string providing some status details about the service.
	 */
    protected String getStatusDetails()
    {
    	synchronized (NUMBER_FORMAT)	// the shared formats are not thread-safe
    	{
    		String numPages = NUMBER_FORMAT.format(_numRequests);
    		String numErrors = NUMBER_FORMAT.format(_numErrors);
    		return STATUS.format(new String[] { numPages, numErrors });
    	}
    }


    
    
	/**
	 * Retrieves the description of the data service for display in the Status screens.
	 * 
	 * @return the description of the data service.
	 */
	public String getDescription()
	{
	    return DESCRIPTION;
	}





	/**
	 * Initializes the servlet.  In this case we will attempt to read the configuration for the
	 * service. 
	 * 
	 * @param cfg The ServletConfig for the web.xml's servlet declaration for the service.
	 * 
	 * @throws DataServiceException thrown if an error occurred trying to initialize the service. 
	 */
	public void init(ServletConfig cfg) throws DataServiceException
	{
		InputStream stream = null;
		try
		{
		    stream = cfg.getServletContext().getResourceAsStream(CONFIG_FILE);
		    if (stream != null)
		    {
				_config = new SqlServiceConfiguration(ParserFactory.getParser().parseXml(new InputStreamReader(stream)));
				StatementHandlerDefinition defaultHandlerDef = _config.getDefaultStatementHandlerDefinition();
				if (defaultHandlerDef != null)
				{
				    _defaultStatementHandler = defaultHandlerDef.getStatementHandler();
				}
		    }
		}
		catch (ParserException e)
		{
		    throw new DataServiceException("errorParsingConfig", CONFIG_FILE, e);
		}
		finally
		{
		    if (stream != null)
		    {
				try
				{
				    stream.close();
				}
				catch (IOException ioE)
				{
				}
		    }
		}
	}
	

	/**
	 * Processes a data request by the client application.  These can result in database transactions and how
	 * the client interprets them depends on the statement handler.
	 * 
	 * @param ctx Data request context for performing serverside work.
	 * 
	 * @return The data response (if any) that will be passed back to the client.
	 * 
	 * @throws DataServiceException thrown if an error occurs while processing the client data request.
	 */
	public DataResponse processRequest(DataRequestContext ctx) throws DataServiceException
	{
		DataResponse result = null;
		
		//	If we have no configuration then we should probably just give up and
		//	return as we are unable to do any work.
		//	*** true error logic should go here ***
		if (_config == null)
		{
			return result;
		}
		
		Token	requestToken	= null;
		Token	resultProcessToken	= null;
		Token	executeToken	= null;
		boolean	success	= false;
		Connection connection = null;
		Statement stmt = null;
		try
		{
			AbstractSqlStatement statement = null;
			//	If we don't have an embedded definition to reference then we have to find the statement definition
			//	that we refer to (otherwise we ask it to be evaluated).
			
			if (!ctx.hasEmbeddedServiceResourceDefinition())
			{
				String id = ctx.getServiceResourceReferenceId();
				statement = _config.getStatementDefinition(id);
				if (statement == null)
				{
					throw new DataServiceException("resourceNotFound", new String[] { "statement", id, "client data request" });
				}
			}
			else
			{
				Element statementDef = ctx.getEmbeddedResourceDefinition();
				statement = AbstractSqlStatement.getStatement(statementDef);
			}
			

			//	Determine which handler will be used for the requested statement.
			StatementHandlerDefinition statementHandlerDef = _config.getDefaultStatementHandlerDefinition();
			StatementHandler handler = _defaultStatementHandler;
			String statementHandlerId = statement.getStatementHandlerId();
			if (statementHandlerId != null)
			{
				statementHandlerDef = _config.getStatementHandlerDefinition(statementHandlerId);
				if (statementHandlerDef == null)
				{
					throw new DataServiceException("resourceNotFound", new String[] { "statementHandler", statementHandlerId, "statement " + statement.getId() });
				}
				handler = statementHandlerDef.getStatementHandler();
			}
			
			//	We read the connection source that the statement indicates will be used.
			ConnectionSource connectionSource = _config.getConnectionSource(statement.getConnectionId());
			if (connectionSource == null)
			{
				throw new DataServiceException("resourceNotFound", new String[] { "connection", statement.getConnectionId(), "statement " + statement.getId() });
			}
			
			try
			{
				requestToken	= getPerformanceMeter().start("Request");
				executeToken	= getPerformanceMeter().start("Connect/Execute");
				connection = connectionSource.getConnection();
				

				stmt = connection.createStatement();
				String resolvedStatement = statement.getStatement(ctx.getParameterValues());
				if (s_log.shouldLog((short) 1))
				{					
					s_log.log((short) 1, EXECUTING_STATEMENT_MESSAGE.format(new Object[] { resolvedStatement }));
				}
				boolean isResultSet = stmt.execute(resolvedStatement);
				if (s_log.shouldLog((short) 1))
				{					
					if (isResultSet)
					{
						s_log.log((short) 1, EXECUTED_STATEMENT_WITH_RESULT_SET.format(new Object[] { resolvedStatement }));
					}
					else
					{
						s_log.log((short) 1, EXECUTED_STATEMENT_NO_RESULT_SET.format(new Object[] { resolvedStatement }));
					}
				}
				getPerformanceMeter().stop(executeToken);
				executeToken	= null;
	
				
				resultProcessToken	= getPerformanceMeter().start("ProcessStatement");
				result = handler.handleStatement(stmt, isResultSet);
				
				success = true;
			}
			catch (SQLException sqlE)
			{
				throw new DataServiceException("exceptionProcessingDataRequestByService", getClass().getName(), sqlE);	
			}	
		}	
		finally
		{
			synchronized (this)
			{
				_numRequests++;
				if (success == false)
				{
				    _numErrors++;
				}
			}
		    getPerformanceMeter().stop(requestToken);
		    getPerformanceMeter().stop(executeToken);
		    getPerformanceMeter().stop(resultProcessToken);
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException sqlE)
				{
					// the connection is still closed below
				}
			}
			if (connection != null)
			{
				try
				{
					connection.close();
				}
				catch (SQLException sqlE)
				{
				    if (s_log.shouldLog((short) 1))
				    {
						s_log.log((short) 1, UNEXPECTED_EXCEPTION_CLOSING, sqlE);					
				    }
				}
			}
		}
		
		return result;
	}
	
	
	
	
    /**
     * Retrieves the namespace assigned to the SQL Data Service.
     * 
     * @return The namespace assigned to the data service.
     */
	public String getResourceNamespace()
	{
	    return JDBC_SERVICE_NAMESPACE;
	}
	

	/**
	 * Perform any cleanup for the servlet.
	 */
	public void destroy()
	{
		_config = null;
	}

	
	/**
	 * Retrieves the StatementHandler that will be used to process any JDBC statements.
	 * 
	 * @return The default statement handler that will be used.
	 */
	public StatementHandler getDefaultStatementHandler()
	{
		return _defaultStatementHandler;
	}


	
	/**
	 * Sets the StatementHandler that will be used to process any JDBC statements.
	 * 
	 * @param handler The default statement handler to use; null restores the document handler.
	 */
	public void setDefaultStatementHandler(StatementHandler handler)
	{
		if (handler != null)
		{
			_defaultStatementHandler = handler;
		}
		else
		{
			_defaultStatementHandler = new DocumentStatementHandler();
		}
	}
    
}
