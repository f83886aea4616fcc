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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * This data service issues web service requests to
 * resolve data.
 *
 * Web service requests are declared in configuration and
 * reference by id.  A data request resolves the configured definition
 * against the incoming context.
 *
 * @see DataService
 * @see WebService
 */
public class WebServiceDataService extends ServiceImpl implements DataService, WebService
{
	/**
	 * The config is optional. If this resource is absent, _config stays null and every
	 * processRequest call fails.
	 */
	private static final String CONFIG_FILE = "/WEB-INF/dataservice/obnonor-webservices.xml";

	public static final String WEB_SERVICE_NAMESPACE = "http://obnonor.com/service/data/webservice";

	private int _numRequests = 0;
	private int _numErrors = 0;

	/**
	 * Returns the current status of this service.
	 *
	 * @return the status value
	 */
	protected String getStatusDetails()
	{
		// Groups thousands, so 12345 is shown as "12,345" and 0 as "0".
		DecimalFormat numberFormat = new DecimalFormat("#,##0");
		String numPages = numberFormat.format(_numRequests);
		String numErrors = numberFormat.format(_numErrors);
		
		MessageFormat statusFormat = 
			new MessageFormat(ResourceDictionary.getMessage("statusDetails", WebServiceDataService.class));
		
		// The message gets the request count as {0} and the error count as {1}.
		return statusFormat.format(new String[] { numPages, numErrors });
	}
	
	// server configuration document
	WebServiceConfiguration _config;

	/**
	 * Initializes this <code>DataService</code>.
	 * <p>
	 * This reads the web service configuration file, if present, and
	 * configures this <code>DataService</code> from it.
	 *
	 * @param config the <code>ServletConfig</code> passed by the servlet context
	 */
	public void init(ServletConfig config) 
		throws DataServiceException
	{
		try {
			ServletContext servletContext = config.getServletContext();
			// load up the config file...
			InputStream stream = servletContext.getResourceAsStream(CONFIG_FILE);

			// A missing file is not an error here, but no requests can be served until a config is
			// loaded.
			if (stream != null) {
				try {
					Document docConfig = ParserFactory.getParser().parseXml(new InputStreamReader(stream));
					_config = new WebServiceConfiguration(servletContext, docConfig);
				} finally {
					try { stream.close(); } catch (IOException ioE) { }
				}
			}
		} catch (ParserException pE) {
			// Only XML parse failures are wrapped. Other exceptions from reading or configuring
			// propagate unchanged.
			throw new DataServiceException("errorParsingConfig", CONFIG_FILE, pE);
		}
	}

	/** 
	 * Processes the passed data request.  The web service request is either
	 * looked up by reference id in the configuration or parsed from the
	 * inline definition, and is then executed.
 	 * 
	 * @param ctx the <code>DataRequestContext</code>.
	 * @return the <code>DataResponse</code> result
	 */
	public DataResponse processRequest(DataRequestContext ctx)
		throws DataServiceException
	{
		DataResponse result = null;
		Token requestToken = null;
    Token requestSetupToken = null;
    Token requestExecuteToken = null;
		
		boolean success = false;
    
    requestToken = getPerformanceMeter().start("Request");
		
		AbstractWebServiceRequest request = null;
		DataServiceException requestException = null;
		// Both the lookup by id and the inline parse need _config, because inline definitions are
		// resolved against the configured definitions.
		if (_config != null) {
			if (ctx.hasEmbeddedServiceResourceDefinition() == false) {
			  requestSetupToken = getPerformanceMeter().start("Request Setup - Lookup");
				// locate the appropriate web service request to execute
				// by its configured id.
				String id = ctx.getServiceResourceReferenceId();

				request = _config.getWebServiceRequest(id);

				// didn't find a request...
				if (request == null) {
					// An unknown id is reported through requestException rather than thrown here,
					// so the setup timer is still stopped.
					requestException = 
						new DataServiceException("resourceNotFound", new String[] { "WebService", id, "client data request"});
				}
			} else {
        requestSetupToken = getPerformanceMeter().start("Request Setup - Parse");
				try {
					Element requestDef = ctx.getEmbeddedResourceDefinition();
					// Any DataServiceException from parsing is rethrown as a new exception
					// carrying only its message text.
					request = AbstractWebServiceRequest.getWebServiceRequest(requestDef,  _config.getWebServiceDefintions());
				} catch (DataServiceException ex) {
					requestException = 
						new DataServiceException("Failed to parse inline Web Service Data Reqeust.  " + ex.getLocalizedMessage());
				} 
			}
		} else {
			requestException = 
				new DataServiceException("Web Service configuration did not exist.  Check server error logs for more detail.");
		}
    
    getPerformanceMeter().stop(requestSetupToken);
		
		// Setup failures count toward the request total and the error total.
		if (requestException != null) {
			synchronized (this) {
				_numRequests++;
				_numErrors++;
			}
			getPerformanceMeter().stop(requestToken);
			throw requestException;
		}
		
		try {
      requestExecuteToken = getPerformanceMeter().start("Request Execute");
			// process request...
			result = request.processRequest(ctx);
			// This is reached only when processRequest returns normally, so runtime exceptions are
			// also counted as errors in the finally block.
			success = true;
		} catch (DataServiceException dataE) {
			// re-throw...
			throw dataE;
		} finally {
			// update statistics...
			// inc num requests served
			synchronized (this) {
				_numRequests++;
				if (!success) {
					_numErrors++;
				}
			}
      
      // The execute timer is stopped before the enclosing request timer.
      getPerformanceMeter().stop(requestExecuteToken);
      getPerformanceMeter().stop(requestToken);
		}
		return result;
	}

	/**
	 * Returns the namespace for this service.  
	 *
	 * @return the namespace for this service.
	 */
	public String getResourceNamespace()
	{
		return WEB_SERVICE_NAMESPACE;
	}
	
	/**
	 * Releases the configuration and shuts down this data service.
	 */
	public void destroy()
	{
		// After this, processRequest fails with the "configuration did not exist" exception until
		// init runs again.
		_config = null;
	}

	/**
	 * Gets the description of this service.
	 *
	 * @return the description of this service
	 */
	public String getDescription()
	{
		return ResourceDictionary.getMessage("serviceDescription", WebServiceDataService.class);
	}

}
