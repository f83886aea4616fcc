/*
 * Turns an XML definition into one HTTP call and converts the reply into a DataResponse.
 * processAttributes and processChildElement run while the definition is loaded: they pick the HTTP
 * method, default GET, and keep the URL template, the query parameter definitions and the optional
 * body. processRequest then builds the URL from the request arguments, opens the connection with
 * setupConnection, writes the body with writeOutput for POST and PUT only, and hands the reply to
 * processResponse. getDataResponse picks a byte, text or parsed XML response from the reply's
 * content type.
 */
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
import com.obnonor.util.UrlUtils;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;

public class RestRequest extends AbstractWebServiceRequest
{
	/**
	 * The names are interned so that == can compare them with the interned local names and
	 * attribute values read from the definition.
	 */
	protected static final String URL = "url".intern();
	private static final String URL_PARAMATERS = "urlParameters".intern();
	private static final String REST_BODY = "body".intern();

	private static final String REQUEST_METHOD_ATTRIBUTE = "method".intern();
	private static final String REQUEST_ATTRIBUTE_DELETE = "DELETE".intern();
	private static final String REQUEST_ATTRIBUTE_GET = "GET".intern();
	private static final String REQUEST_ATTRIBUTE_POST = "POST".intern();
	private static final String REQUEST_ATTRIBUTE_PUT = "PUT".intern();

	
	/**
	 * Internal codes kept in _requestMethod; setupConnection maps each back to its HTTP method
	 * name.
	 */
	private static final int REQUEST_METHOD_DELETE = 1;
	private static final int REQUEST_METHOD_GET = 2;
	private static final int REQUEST_METHOD_POST = 3;
	private static final int REQUEST_METHOD_PUT = 4;
	

	protected int _requestMethod;
	protected String _url;
	protected UrlParameters _urlParameters;
	protected RestBody _restBody;
	
	
	public RestRequest(Element definitionElement, AbstractWebServiceDefinition serviceDefinition) throws DataServiceException
	{
		super( definitionElement, serviceDefinition );	
		_type = 2;
		
	}

	/**
	 * Reads the optional method attribute and turns it into one of the codes above, rejecting any
	 * other value with a DataServiceException.
	 */
	protected void processAttributes( Element definitionElement ) throws DataServiceException
	{
		// The default stands when the attribute is missing or empty.
		_requestMethod = REQUEST_METHOD_GET;
		String request = definitionElement.getAttribute( REQUEST_METHOD_ATTRIBUTE );
		if ( request != null && request.length() > 0 )
		{
			// The match is case-sensitive, so "post" falls through to the error branch.
			if ( request.intern() == REQUEST_ATTRIBUTE_GET )
			{
				_requestMethod = REQUEST_METHOD_GET;
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_POST )
			{
				_requestMethod = REQUEST_METHOD_POST;
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_PUT )
			{
				_requestMethod = REQUEST_METHOD_PUT;
			}
			else if (request.intern() == REQUEST_ATTRIBUTE_DELETE )
			{
				_requestMethod = REQUEST_METHOD_DELETE;
			}
			else
			{
				String expected = REQUEST_ATTRIBUTE_GET + ", " +  REQUEST_ATTRIBUTE_POST + ", " +  REQUEST_ATTRIBUTE_PUT + " or " + REQUEST_ATTRIBUTE_DELETE;
			
				String reason = ResourceDictionary.getMessage( "reasonttributeWrongValue", DataServiceException.class, new String[] {REQUEST_METHOD_ATTRIBUTE, request, expected });
				throw new DataServiceException( "initializationErrorChildElement", new String[] {definitionElement.toXmlWithoutAutoAssignedIds( true ),definitionElement.toXmlWithoutAutoAssignedIds( true ), reason } );
			}	
		}
		
		// The inherited attributes are processed only after the method value has passed the check.
		super.processAttributes( definitionElement );
	}
	
	/**
	 * Child elements are matched by interned local name. A repeated url, urlParameters or body
	 * element replaces the earlier one, and any other name is passed to the superclass.
	 */
	protected void processChildElement( Element definitionElement ) throws DataServiceException
	{
		if ( definitionElement.getLocalName().intern() == URL)
		{
			_url = definitionElement.getFirstTextChild();
		}
		else if ( definitionElement.getLocalName().intern() == URL_PARAMATERS)
		{
			_urlParameters = new UrlParameters( definitionElement );
		}
		else if ( definitionElement.getLocalName().intern() == REST_BODY)
		{
			_restBody = new RestBody( definitionElement );
		}
		else
		{		
			super.processChildElement( definitionElement );
		}
	}
	
	/**
	 * The same argument array fills both the URL template and the query and body templates, so
	 * placeholder indexes must agree across all of them.
	 */
	public DataResponse processRequest( DataRequestContext ctx ) throws DataServiceException
	{
		DataResponse result = null;

		Object[] args = ctx.getParameterValues();
		
	    String urlString = buildUrlString( args );
		
		HttpURLConnection httpConnection = null; 
	    try
	    {
	    	 httpConnection = setupConnection( urlString );
	    	 // setupConnection returns null when the URL opens a connection that is not an
	    	 // HttpURLConnection, such as a file: URL.
	    	 if ( httpConnection == null )
	    	 {
	    		 throw new DataServiceException( "RestRequest Failed: Invalid target Url " + urlString );
	    	 }
	    
			 // GET and DELETE never send a body, even when a body element is defined.
			 if (( _requestMethod == REQUEST_METHOD_POST ) || ( _requestMethod == REQUEST_METHOD_PUT ))
			 {
			    writeOutput( httpConnection, args );
			 }
	    
			 result = processResponse( httpConnection, ctx );	    
		}
		catch (DataServiceException ex )
		{
			throw ex;
		}
		finally
		{
			// Runs on success and on failure alike, releasing the connection once the response has
			// been read or the request has failed.
			if( httpConnection != null )
			{
				httpConnection.disconnect();
			}
					
		}
		
		return ( result );
	}
	
	
	/**
	 * openConnection does not contact the server yet. setRequestMethod can throw a
	 * ProtocolException, which the IOException branch below wraps.
	 */
	protected HttpURLConnection setupConnection(String urlString) throws DataServiceException
	{
		HttpURLConnection httpConnection = null;

		try
		{
			URL url = new URL( urlString );
			URLConnection connection = url.openConnection();

			//Only create tradtional http connections for tradidtional urls
			if ( connection != null && connection instanceof HttpURLConnection)
			{
				httpConnection = (HttpURLConnection) connection;
				// Turns off cached replies so every call reaches the server.
				httpConnection.setUseCaches( false );

				switch(_requestMethod)
				{
					case REQUEST_METHOD_DELETE:
						httpConnection.setRequestMethod("DELETE");
						break;
					case REQUEST_METHOD_GET:
						httpConnection.setRequestMethod("GET");
						break;
					case REQUEST_METHOD_POST:
						httpConnection.setRequestMethod("POST");
						break;
					case REQUEST_METHOD_PUT:
						httpConnection.setRequestMethod("PUT");
						break;
					default:
						//do nothing
						break;
				}
			}

		}
		catch ( MalformedURLException e )
		{
			throw new DataServiceException( "RestRequest Failed: Invalid target Url " + urlString);
		}
		catch ( IOException ioe )
		{
			throw new DataServiceException( "RestRequest Failed: Failed to process Response from " + urlString + ". Error was " + ioe);
		}
		
		return ( httpConnection );
	}

	
	/**
	 * When there is no body element, or it yields null, nothing is written and the request goes
	 * out without a body.
	 */
	protected void writeOutput( HttpURLConnection httpConnection, Object[] args ) throws DataServiceException
	{
		/*  Set up the body of the request    */
		String outputBody = null;
		
		if (_restBody != null)
		{
			outputBody = _restBody.getRestBody( args );
		}
		
		if( outputBody != null )
		{
			// Write output
			httpConnection.setDoOutput( true );
			// Using proper headers
			httpConnection.setRequestProperty( "Content-Type", "text/xml; charset=\"utf-8\"" );
	
			try
			{
				OutputStream out = httpConnection.getOutputStream();
				OutputStreamWriter wout = new OutputStreamWriter( out, "UTF-8" );
				wout.write( outputBody );
				// The writer buffers characters, so it is flushed before the underlying stream is
				// closed, or the end of the body would be lost.
				wout.flush();
				out.close();
			}
			catch ( IOException ioe )
			{
				throw new DataServiceException( "RestRequest Failed: Failed to process Response from " + httpConnection.getURL().toString() + ". Error was "  + ioe );
			}
		}
		
	}	
	
	/**
	 * Any status other than 2xx always throws. If the error body can be read, it is first stored
	 * in the context so callers can still reach it.
	 */
	protected DataResponse processResponse( HttpURLConnection httpConnection, DataRequestContext ctx ) throws DataServiceException
	{
		DataResponse result = null;

		//Get the content type of the response
		String type = httpConnection.getContentType();
	
		try
		{
			int responseCode = httpConnection.getResponseCode();
			// Accepts 200 to 299 only, since HTTP_MULT_CHOICE is 300. A 204 reply gives whatever
			// getDataResponse makes of an empty stream.
			if( responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE )
			{
				InputStream inputStream = httpConnection.getInputStream();
				if( inputStream != null )
				{
					try
					{
						result = getDataResponse( type, inputStream);
					}
					catch ( ParserException pe )
					{
						throw new DataServiceException( "Processing response from " + httpConnection.getURL().toString() + " failed.   Error was " + pe);
					}
				}
			}
			else
			{
				// getErrorStream can be null when the server sent no error body. Then nothing is
				// stored in the context, but the exception below is still thrown.
				InputStream inputStream = httpConnection.getErrorStream();
				if( inputStream != null )
				{
					try
					{
						result = getDataResponse( type, inputStream);
					}
					catch ( ParserException pe )
					{
						throw new DataServiceException( "Processing error response from " + httpConnection.getURL().toString() + " failed.   Error was " + pe);
					}
				}
				
				//Push the error DataResponse into the request context
				if (result != null)
				{
					ctx.setDataResponse( result );
				}
				
				throw new DataServiceException( "Processing response from " + httpConnection.getURL().toString() + " failed.   Http response code was : " + responseCode );
			}
		}
		catch ( IOException ioe )
		{
			throw new DataServiceException( "Processing request to " + httpConnection.getURL().toString() + " failed. Error was " + ioe );
		}
			
		return( result );
	}

	/**
	 * Chooses the response type from substrings of the content type. "application/json" has no
	 * "text", so it becomes a ByteArrayResponse; "text/plain" becomes a TextResponse; "text/xml"
	 * is parsed into a DocumentResponse. "application/xml" lacks "text" and stays as raw bytes.
	 */
	protected DataResponse getDataResponse( String type, InputStream stream ) throws ParserException, IOException, DataServiceException
	{
		
		DataResponse result = null;
				
		//Look for content identified as text
		int index = ( type == null ) ? -1 : type.indexOf("text");
		// A missing content type also takes this byte path, so type is known to be non-null below.
		if (index == -1)
		{
			// this content is not defined as text so get a byte response
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[ 1024 ];
			int bytesRead;
			while ( (bytesRead = stream.read( buffer ) )!= -1)
			{
				baos.write( buffer, 0, bytesRead );
			}
	
			result = new ByteArrayResponse( type, baos.toByteArray() );
			return( result );
		}

		// Text is decoded with the charset the content type names, else the platform default.
		int charsetIndex = type.toLowerCase().indexOf( "charset=" );
		InputStreamReader reader = ( charsetIndex == -1 ) ? new InputStreamReader( stream )
			: new InputStreamReader( stream, type.substring( charsetIndex + 8 ).split( ";" )[ 0 ].replace( "\"", "" ).trim() );

		//Look for xml
		index = type.indexOf("/xml");
		if (index == -1)
		{			
	
			StringBuffer strBuffer = new StringBuffer();
			int bytesRead = 0;  
			int pos = 0;  
			char buffer[] = new char[1024];  
	
			// Reads 1024 characters at a time until the reader reports the end of the stream.
			while (( bytesRead = reader.read( buffer, 0, 1024 ) ) != -1 )
			{  
				pos += bytesRead;  
				strBuffer.append( buffer, 0, bytesRead );
			}  
			result = new TextResponse( type, strBuffer.toString() );
			
			return( result );
		}
		
		// The reader already carries the decoded charset, so the parser works on characters rather
		// than bytes.
		Document dox = ParserFactory.getParser().parseXml( reader );	
		
		result = new DocumentResponse( dox );

		return ( result );
	}
	
	/**
	 * Returns an empty string when no url element was given. setupConnection then sees an empty or
	 * query-only URL and throws, because it has no protocol.
	 */
	public String getUrl()
	{
		String strReturn = "";
		if ( _url != null )
		{
			strReturn = _url;
		}
		return strReturn;
	}
	
	public String getUrlParameters( Object[] args )
	{
		String strReturn = "";
		if ( _urlParameters != null )
		{
			strReturn = _urlParameters.buildQueryString( args );
		}
		return strReturn;
	}
	
	protected String buildUrlString( Object args[] )
	{
		StringBuffer strBuffer = new StringBuffer();
		String strUrl = getUrl();
		strUrl = MessageFormat.format( strUrl, encodeUrlArguments( args ) );
		
		strBuffer.append( strUrl );
		strBuffer.append( getUrlParameters( args ) );
		
		return ( strBuffer.toString() );
	 }

	/**
	 * Only String arguments are encoded. Numbers are written plainly, so 1234 stays "1234".
	 */
	private static Object[] encodeUrlArguments( Object args[] )
	{
		if ( args == null )
		{
			return null;
		}
		Object[] encoded = new Object[ args.length ];
		for ( int i = 0; i < args.length; i++ )
		{
			// Numbers are turned into plain strings here because MessageFormat would otherwise
			// apply locale grouping, writing 1234 as "1,234" in an English locale. Other objects
			// pass through unchanged for MessageFormat to format.
			encoded[ i ] = ( args[ i ] instanceof String ) ? UrlUtils.encode( ( String ) args[ i ] )
				: ( args[ i ] instanceof Number ) ? args[ i ].toString() : args[ i ];
		}
		return encoded;
	}

	
}
