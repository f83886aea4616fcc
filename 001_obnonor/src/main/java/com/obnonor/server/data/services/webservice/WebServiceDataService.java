package com.obnonor.server.data.services.webservice;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DataService;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceRequest;
import com.obnonor.server.data.config.services.webservice.WebServiceConfiguration;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.MessageFormat;

public class WebServiceDataService
	extends ServiceImpl implements DataService, WebService
{
	private static final String CONFIG_FILE = "/WEB-INF/dataservice/obnonor-webservices.xml";
	public static final String WEB_SERVICE_NAMESPACE = "http://obnonor.com/service/data/webservice";

	private int               _numRequests    = 0;
	private int               _numErrors      = 0;

	WebServiceConfiguration _config;

	protected String getStatusDetails()
	{
		DecimalFormat numberFormat  = new DecimalFormat( "#,##0" );
		String        numPages      = numberFormat.format( _numRequests );
		String        numErrors      = numberFormat.format( _numErrors );
		MessageFormat statusFormat = new MessageFormat(ResourceDictionary.getMessage("statusDetails", WebServiceDataService.class));
		return statusFormat.format( new String[] { numPages, numErrors } );
	}
	/**
	 * Initializes the server service.
	 * <br>
	 * @param config <code>ServletConfig</code> object for initializing this
	 * service.
	 * @throws DataServiceException Thrown if there was a problem
	 * parsing the configuration file for the service.
	 **********************************************************************/
	public void init( ServletConfig config )
		throws DataServiceException
	{

		try
		{

			ServletContext servletContext = config.getServletContext();
			InputStream stream = servletContext.getResourceAsStream(CONFIG_FILE);
			if(stream != null)
			{
				// The configuration for this service has been located
				// in the server resources
				try
				{
					Document docConfig = ParserFactory.getParser().parseXml(new InputStreamReader(stream));
					_config = new WebServiceConfiguration(servletContext, docConfig );
				}
				finally
				{
					try { stream.close(); } catch (IOException ioE) { }
				}
			}

		}
		catch(ParserException parserE)
		{
			throw new DataServiceException("errorParsingConfig", CONFIG_FILE, parserE);
		}
	}

       /**
        * Processes a request for data.
        * <br>
        * @param ctx The description of the request.
        * @return The response produced by the web service request.
        * @throws DataServiceException if there is an error processing the datarequest.
        **********************************************************************/
	public DataResponse processRequest( DataRequestContext ctx )
		throws DataServiceException
	{
		DataResponse result = null;

		Token requestToken = null;
		Token requestSetupToken = null;
		Token requestExecuteToken = null;


		boolean success = false;
		requestToken = getPerformanceMeter().start( "Request" );

		AbstractWebServiceRequest request = null;
		DataServiceException requestException = null;

		if ( _config != null)
		{
			if(!ctx.hasEmbeddedServiceResourceDefinition())
			{
				requestSetupToken = getPerformanceMeter().start( "Request Setup - Lookup" );

				String id = ctx.getServiceResourceReferenceId();
				request = _config.getWebServiceRequest( id );
				if ( request == null )
			  		requestException = new DataServiceException("resourceNotFound", new String [] { "WebService" , id, "client data request" } );
			}
			else
			{
				requestSetupToken = getPerformanceMeter().start( "Request Setup - Parse" );
				try
				{
					Element requestDef = ctx.getEmbeddedResourceDefinition();

					request = AbstractWebServiceRequest.getWebServiceRequest( requestDef , _config.getWebServiceDefintions() );
				}
				catch (DataServiceException ex)
				{
					requestException = new DataServiceException("Failed to parse inline Web Service Data Reqeust.  " + ex.getLocalizedMessage() );
				}
			}
		}
		else
		{
	  		requestException = new DataServiceException("Web Service configuration did not exist.  Check server error logs for more detail.");
		}

		getPerformanceMeter().stop( requestSetupToken );

		// Fail if the request could not be set up.
		if (requestException !=null)
		{
			synchronized ( this )
			{
				_numRequests++;
				_numErrors++;
			}
			getPerformanceMeter().stop( requestToken );
			throw requestException;
		}

		try
		{
			requestExecuteToken = getPerformanceMeter().start( "Request Execute" );

			result = request.processRequest( ctx );

			// The data request was processed without error.
			success = true;

		}
		// Catch any errors just for tracking of errors by the service.
		catch ( DataServiceException dataE )
		{
			throw dataE;
		}
		finally
		{
			synchronized ( this )
			{
				_numRequests++;
				if ( ! success )
					_numErrors++;
			}

			getPerformanceMeter().stop( requestExecuteToken );
			getPerformanceMeter().stop( requestToken );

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
		return WEB_SERVICE_NAMESPACE;
	}


	/**
	* Destroys this service, called when service is being discarded.
	*/
	public void destroy()
	{
		_config = null;
	}
	public String getDescription()
	  { return ResourceDictionary.getMessage("serviceDescription", WebServiceDataService.class); }
}
