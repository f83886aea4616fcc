package com.obnonor.server.data.config.services.webservice.rest;

import com.obnonor.server.data.ByteArrayResponse;
import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DocumentResponse;
import com.obnonor.server.data.TextResponse;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceDefinition;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceRequest;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.MessageFormat;

/**
 * A REST call described in XML: a url with {n} placeholders, optional url parameters, an optional
 * body and an HTTP method.
 */
public class RestRequest extends AbstractWebServiceRequest
{
	// requestMethods : GET, POST, PUT, DELETE
	protected static final String URL = "url".intern();
	private static final String URL_PARAMATERS = "urlParameters".intern();
	private static final String REST_BODY = "body".intern();
	
	private static final String REQUEST_METHOD_ATTRIBUTE = "method".intern();
	private static final String REQUEST_ATTRIBUTE_DELETE = "DELETE".intern();
	private static final String REQUEST_ATTRIBUTE_GET = "GET".intern();
	private static final String REQUEST_ATTRIBUTE_POST = "POST".intern();
	private static final String REQUEST_ATTRIBUTE_PUT = "PUT".intern();

	private static final int REQUEST_METHOD_DELETE = 1;
	private static final int REQUEST_METHOD_GET = 2;
	private static final int REQUEST_METHOD_POST = 3;
	private static final int REQUEST_METHOD_PUT = 4;
	

	
	protected int _requestMethod;
	protected String _url;
	protected UrlParameters _urlParameters;
	protected RestBody _restBody;

	/**
	 * 
	 * @param definitionElement the xml element containing the definition for this rest Request
	 * @param serviceDefinition
	 * @throws DataServiceException
	 */
	public RestRequest(Element definitionElement, AbstractWebServiceDefinition serviceDefinition)
    throws DataServiceException
	{
		super(definitionElement, serviceDefinition);
		_type = AbstractWebServiceDefinition.WS_DEFINITION_TYPE_REST;
	}
	
	
	protected void processAttributes(Element definitionElement)
	throws DataServiceException
	{
		// set the default method to GET
		_requestMethod = REQUEST_METHOD_GET;

		// method defaults to GET if it is not set.
		String request = definitionElement.getAttribute(REQUEST_METHOD_ATTRIBUTE);
		// A missing or empty method keeps GET. Matching is case-sensitive, so "get" is rejected.
		if ((request!=null) && (request.length() > 0))
		{
			if (request.intern() == REQUEST_ATTRIBUTE_GET)
			{
				_requestMethod = REQUEST_METHOD_GET;
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_POST)
			{
				_requestMethod = REQUEST_METHOD_POST;
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_PUT)
			{
				_requestMethod = REQUEST_METHOD_PUT;			
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_DELETE)
			{
				_requestMethod = REQUEST_METHOD_DELETE;
			}
			else
			{
				String expected = new StringBuffer().append(REQUEST_ATTRIBUTE_GET).append(", ").append(REQUEST_ATTRIBUTE_POST).append(", ").append(REQUEST_ATTRIBUTE_PUT).append(" or ").append(REQUEST_ATTRIBUTE_DELETE).toString();
				String reason = ResourceDictionary.getMessage("reasonttributeWrongValue", DataServiceException.class, new String[] {REQUEST_METHOD_ATTRIBUTE, request, expected});
	            throw new DataServiceException("initializationErrorChildElement", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), definitionElement.toXmlWithoutAutoAssignedIds(true), reason});
			}
		}

		// The method is validated before the base attributes, so a bad method throws before id is
		// read.
		super.processAttributes(definitionElement);
	}


	protected void processChildElement(Element definitionElement)
	throws DataServiceException
	{
		// Takes the first text child. If url appears more than once, the last one wins.
		if (definitionElement.getLocalName().intern() == URL)
		{
			// store value.
			_url = definitionElement.getFirstTextChild();
		}
		// do processing for urlParameters and restBody
		else if (definitionElement.getLocalName().intern() == URL_PARAMATERS)
		{
			_urlParameters = new UrlParameters(definitionElement);
		}
		else if (definitionElement.getLocalName().intern() == REST_BODY)
		{
			_restBody = new RestBody(definitionElement);
		}
		else
		{
			super.processChildElement(definitionElement);
		}
	}
	
	
	/**
	 * Processes a REST DataService Request. 
	 * 
	 * @param ctx the request context holding the Parameters defined for this restRequest
	 */
	public DataResponse processRequest(DataRequestContext ctx)
    throws DataServiceException
	{
		DataResponse result = null;
		HttpURLConnection httpConnection = null; 

		// The same positional arguments feed the url placeholders, the url parameters and the
		// body.
		Object[] args = ctx.getParameterValues();
		
		// construct URL String 
		String urlString = buildUrlString(args);
		
		// The catch only rethrows; the finally block disconnects on both success and failure.
		try
		{
			// construct HttpConnection 
			httpConnection = setupConnection(urlString);
			if (httpConnection == null)
			{
				throw new DataServiceException("RestRequest Failed: Invalid target Url " + urlString);
			}
			
			// write any output from the parameters. 
			if ((_requestMethod == REQUEST_METHOD_POST) || (_requestMethod == REQUEST_METHOD_PUT))
			{ 
				writeOutput(httpConnection, args);
			}
			
			// this publishes and processes any input.  
			result = processResponse(httpConnection, ctx);
		}
		catch(DataServiceException ex)
		{
			// for any DSE exception just pass up.
			throw ex;
		}
		finally
		{
			// always disconnect httpConnection!
			if (httpConnection != null) httpConnection.disconnect();
		}

		return(result);
	}


    /**
	 * Sets up the connection based on the parameters.
	 * @param urlString
	 * @return HttpURLConnection
	 */
	protected HttpURLConnection setupConnection(String urlString) throws DataServiceException {
		HttpURLConnection httpConnection = null;
        try
        {
			URL url = new URL(urlString);
	        URLConnection connection = url.openConnection();

	        // ensure we are working with an HTTPURLConnection
	        if ((connection != null) && (connection instanceof HttpURLConnection))
	        {
	        	httpConnection = (HttpURLConnection) connection;
	        	
	        	// turn off use of caches to ensure always up-to-date data.
	        	httpConnection.setUseCaches(false);
	        	
	        	switch(_requestMethod)
	        	{
	        	case REQUEST_METHOD_DELETE:
	        		httpConnection.setRequestMethod(REQUEST_ATTRIBUTE_DELETE);
	        		break;
	        	case REQUEST_METHOD_GET:
	        		httpConnection.setRequestMethod(REQUEST_ATTRIBUTE_GET);
	        		break;
	        	case REQUEST_METHOD_POST:
	        		httpConnection.setRequestMethod(REQUEST_ATTRIBUTE_POST);
	        		break;
	        	case REQUEST_METHOD_PUT:
	        		httpConnection.setRequestMethod(REQUEST_ATTRIBUTE_PUT);
	        		break;
	        	// Any other value leaves the connection's default method, GET.
	        	default:
	        		break;
	        	}
	        }
        }
		catch(MalformedURLException e)
		{
			throw new DataServiceException(new StringBuffer().append("RestRequest Failed: Invalid target Url ").append(urlString).toString());
		}
		catch(IOException ioe)
		{
			throw new DataServiceException(new StringBuffer().append("RestRequest Failed: Failed to process Response from ").append(urlString).append(". Error was ").append(ioe).toString());
		}
		
        return (httpConnection);
	}
	

    /**
     * Writes output to server.  This should only be called on a POST or PUT request.
	 * @param httpConnection
	 * @param args
	 */
	protected void writeOutput(HttpURLConnection httpConnection, Object[] args) throws DataServiceException {
		String outputBody = null;
		if (_restBody != null)
		{
			outputBody = _restBody.getRestBody(args);
		}
				
		// No body element, or a body that yields null, means nothing is written, even for POST or
		// PUT.
		if (outputBody != null)
		{
			// set that this connection is going to write output.
			httpConnection.setDoOutput(true);
			// The declared charset matches the UTF-8 writer below.
			httpConnection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
			
			// write the outputBody 
			try{
				OutputStream out = httpConnection.getOutputStream();
				OutputStreamWriter wout = new OutputStreamWriter(out, "UTF-8");
				wout.write(outputBody);
				wout.flush();
				// The writer is flushed before the stream closes so that its buffered characters
				// reach the connection.
				out.close();
			}
			catch(IOException ioe)
			{
				throw new DataServiceException(new StringBuffer().append("RestRequest Failed: Failed to process Response from ").append(httpConnection.getURL().toString()).append(". Error was ").append(ioe).toString());
			}
		}
	}
	
	
	/**
	 * Processes the HTTPURLConnection's response. 
	 * 
	 * @param httpConnection the connection to process.
	 * @param ctx the request context that receives the error response, if any.
	 * @return
	 */
	protected DataResponse processResponse(HttpURLConnection httpConnection, DataRequestContext ctx)
	throws DataServiceException
	{		
		DataResponse result = null;
		// The content type drives how the body is decoded, for both success and error responses.
		String type = httpConnection.getContentType();
	    InputStream inputStream = null;
	    
		try
		{
			// Check that we get an OK response!
	        int responseCode = httpConnection.getResponseCode();
	        // Any 2xx code counts as success; other codes take the error path and throw.
	        if ((responseCode < HttpURLConnection.HTTP_OK) || (responseCode >= HttpURLConnection.HTTP_MULT_CHOICE))
	        {
	        	inputStream = httpConnection.getErrorStream();
	        	if (inputStream != null)
	        	{
	        		try
	        		{
	        			result = getDataResponse(type, inputStream);
	        		}
	        		catch(ParserException pe)
	        		{
	        			throw new DataServiceException(new StringBuffer().append("Processing error response from ").append(httpConnection.getURL().toString()).append(" failed.   Error was ").append(pe).toString());
	        		}
	        	}
	        	// The parsed error body is stored on the context before throwing, so the caller
	        	// can still read the server's error payload.
	        	if (result != null) ctx.setDataResponse(result);
	        	throw new DataServiceException(new StringBuffer().append("Processing response from ").append(httpConnection.getURL().toString()).append(" failed.   Http response code was : ").append(responseCode).toString());
	        }

	        // if we have not hit an exception we can process the response.
	        // Publish and process any input.
	        inputStream = httpConnection.getInputStream();
	        if(inputStream != null)
	        {
	        	try
	        	{
	        		result = getDataResponse(type, inputStream);
	        	}
	        	catch(ParserException pe)
	        	{
	        		throw new DataServiceException(new StringBuffer().append("Processing response from ").append(httpConnection.getURL().toString()).append(" failed.   Error was ").append(pe).toString());
	        	}
	        }	        
		}
		catch (IOException ioe)
		{
			throw new DataServiceException(new StringBuffer().append("Processing request to ").append(httpConnection.getURL().toString()).append(" failed. Error was ").append(ioe).toString());
		}
		
		return(result);
	}


	/**
	 * 
	 * @param type
	 * @param stream
	 * @return
	 */
	protected DataResponse getDataResponse(String type, InputStream stream)
	throws ParserException, IOException, DataServiceException
	{
		DataResponse result = null;
		// The type is classified by substring. "text/html" becomes text, "text/xml" a document,
		// and "application/json" or "application/xml" (no "text") raw bytes.
		int index = (type == null) ? -1 : type.indexOf("text"); // all text content types contain "text"
		if (index == -1)
		{
			// we have a non-text response.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    byte[] buffer = new byte[1024];
		    for (;;)
		    {
		        int bytesRead = stream.read(buffer);
		        if (bytesRead == -1) break;
		        baos.write(buffer, 0, bytesRead);
		    }
			result = new ByteArrayResponse(type, baos.toByteArray());
		}
		else
		{
			// we have a text response, can handle a DocumentResponse (xml) or a TextResponse. 
			// It is decoded with the charset the content type names, else the platform default.
			int charsetIndex = type.toLowerCase().indexOf("charset=");
			InputStreamReader reader = (charsetIndex == -1) ? new InputStreamReader(stream)
				: new InputStreamReader(stream, type.substring(charsetIndex + 8).split(";")[0].replace("\"", "").trim());
			index = type.indexOf("/xml");	// can handle xml or other formats (json, etc...)	
			if (index == -1)
			{
				// handle as a TextResponse.
				StringBuffer strBuffer = new StringBuffer();
				int pos = 0;
				char[] buffer = new char[1024];
				for(;;) 
				{
					int bytesRead = reader.read(buffer, 0, 1024);
					if (bytesRead == -1) break;
					pos += bytesRead;
					strBuffer.append(buffer, 0, bytesRead);
				}
				result = new TextResponse(type, strBuffer.toString());
			}
			else
			{
				// handle as a DocumentResponse - parse and publish a Document
				Document resultDoc = null;
		    	// A malformed XML body surfaces as ParserException, which processResponse wraps.
		    	resultDoc = ParserFactory.getParser().parseXml(reader);
				result = new DocumentResponse(resultDoc);
			}
		}
		return(result);
	}
	
	
	public String getUrl()
    {
		// Returns an empty string when there is no url element, so MessageFormat then formats "".
		String strReturn = "";
		
		if (_url != null)
		{
			strReturn = _url;
		}
		return(strReturn);
	}
	
	/**
	 * Returns an empty string without urlParameters. The result is appended directly after the
	 * formatted url, with no separator added here.
	 */
	public String getUrlParameters(Object[] args)
	{
		String strReturn = "";
		
		if (_urlParameters != null)
		{
			strReturn = _urlParameters.buildQueryString(args);
		}
		return(strReturn);
	}
	

	protected String buildUrlString(Object[] args)
	{
		StringBuffer strBuffer = new StringBuffer();
		
		// fill the {n} placeholders of the url with the url-encoded arguments, then add the query string
		String strUrl = getUrl();
		strUrl = MessageFormat.format(strUrl, encodeUrlArguments(args));
		strBuffer.append(strUrl);	
		strBuffer.append(getUrlParameters(args));
		
		return(strBuffer.toString());
	}

	private static Object[] encodeUrlArguments(Object[] args)
	{
		if (args == null) return(null);
		Object[] encoded = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			if (args[i] instanceof String)
			{
				try
				{
					// URLEncoder turns spaces into "+", which is rewritten to %20 for use in a
					// path. "a b/c" becomes "a%20b%2Fc". Non-String arguments pass through
					// unencoded.
					encoded[i] = URLEncoder.encode((String) args[i], "UTF-8").replaceAll("\\+", "%20");
				}
				catch (UnsupportedEncodingException e)
				{
					// Every Java platform supports UTF-8, so this is not reached in practice.
					throw new IllegalStateException(e.toString());
				}
			}
			else if (args[i] instanceof Number)
			{
				// written plainly: MessageFormat would group 1234 as "1,234"
				encoded[i] = args[i].toString();
			}
			else
			{
				encoded[i] = args[i];
			}
		}
		return(encoded);
	}
}
