package com.obnonor.server.servlet;

import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.session.NxSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.WriteListener;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class monitors all HTTP requests in the servlet engine and records
 * important request information in terms of performance studies. Request
 * information grouped according to their HttpSession ids. When an HttpSession
 * becomes invalid, its list of request information is handed over to a
 * worker thread for writing request information for that HttpSession into a
 * file.
 */
public class ClientRequestProfilingFilter implements Filter, HttpSessionListener, EncodingConstants {

	/**
	 * Declares UTF-8 to match the writer's encoding.
	 */
	private static final String XML_PREAMBLE_WITH_ENCODING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";

	// session and request xml tags
	private static final String HTTP_SESSION_COLLECTIONS_TAG_NAME = "allHttpSessionRequestInfo";

	private static final String SINGLE_HTTP_SESSION_ELEMENT_TAG_NAME = "singleHttpSessionRequestInfo";

	private static final String PER_HTTP_SESSION_INFO_TAG_NAME = "sessionInfo";

	private static final String HTTP_SESSION_ID_TAG_NAME = "httpSessionId";

	private static final String REQUEST_COLLECTION_TAG_NAME = "requestItems";

	private static final String SINGLE_REQUEST_ITEM_TAG_NAME = "requestItem";

	private static final String DEAULT_HTML_CONTENT_TYPE = "text/html";

	private static final String DEFAULT_XML_CONTENT_TYPE = "text/xml";

	/**
	 * Upper bound on random file-name attempts per session file.
	 */
	private static final int MAX_TRIAL_COUNT = 1000;

	// filter parameter constants
	private static final String FILTER_PARAM_OUTPUT_FOLDER = "outputFolder";

	private static final String FILTER_PARAM_IS_RELATIVE = "relativeToAppContext";

	private static final String FILTER_PARAM_KEEP_ALL_DATA = "keepAllDataInMemory"; // i.e "true"

	private static final String FILTER_PARAM_ENABLE_SAVE_TO_FILE = "saveToFiles";

	// resource bundle message keys and constants

	private static final String ALREADY_CLOSED = "alreadyClosed";

	private static final String MSG_INFO_UNSPECIFIED_OUTPUT_FOLDER = "outputFolderUnspecified";

	private static final String MSG_ERROR_INVALID_OUTPUT_FOLDER = "invalidOutputFolder";

	private static final String MSG_INFO_NO_INFO = "noRequestInfo";

	private static final String MSG_INFO_USAGE = "usageInformation";

	public static final String MSG_WARNING_ENCODING_UNSUPPORTED = "encodingUnsupported";

	public static final String MSG_ERROR_FAILED_TO_CREATE_A_FILE = "fileCreationFailed";

	public static final String MSG_ERROR_INVALID_FILE_SAVE_PARAMS = "invalideSaveFileParameters";

	/**
	 * Message to show when the output folder is specified but it is empty.
	 */
	public static final String MSG_ERROR_EMPTY_OUTPUT_FOLDER = "emptyOutputFolder";

	private static Log s_log = LogFactory.getLog( "ClientRequestProfilingFilter" );

	// data: for an HttpSession request info collections are maintained.
	private static HashMap s_httpSessionToRequestListWrapper = new HashMap();

	/** HttpSession ids of expired sessions whose data is kept in memory */
	private static Set s_expiredSessionIdSet = new HashSet();

	private static String s_outputFolderName = null;

	/**
	 * Whether the data of expired sessions is kept in memory. Production systems may not have enough heap space
	 * for this.
	 */
	private static boolean s_keepAllSessionData = false;

	/**
	 * See {@link "FILTER_PARAM_ENABLE_SAVE_TO_FILE"}. This is set in init. Doesn't prevent collecting data, only
	 * prevents writing data to disk.
	 */
	private static boolean s_saveToFiles = true;

	private static boolean s_filterIsLoaded = false;

	public void destroy() {
        // nothing to do here
    }

	/**
	 * Resolves filter parameters.
	 */
	public void init( FilterConfig filterConfig ) {

		// get output folder name

		String outputFolderName = filterConfig.getInitParameter( FILTER_PARAM_OUTPUT_FOLDER );
		s_outputFolderName = outputFolderName;
		if ( s_log.isDebug() ) {
			s_log.debug( "outputFolder : " + outputFolderName );
		}

		// Only the exact string "true" enables keeping data. A missing parameter means false.
		s_keepAllSessionData = "true".equals( filterConfig.getInitParameter( FILTER_PARAM_KEEP_ALL_DATA ) );

		// File writing is enabled unless it is explicitly disabled.
		s_saveToFiles = !( "false".equals( filterConfig.getInitParameter( FILTER_PARAM_ENABLE_SAVE_TO_FILE ) ) );

		if ( outputFolderName != null ) {
			String isOutputFolderRelativeToAppContext = filterConfig.getInitParameter( FILTER_PARAM_IS_RELATIVE );

			if ( "true".equals( isOutputFolderRelativeToAppContext ) ) {
				s_outputFolderName = filterConfig.getServletContext().getRealPath( outputFolderName );
			}

			// Validate output folder
			File folder = new File( s_outputFolderName );
			// An invalid folder is only logged. init still completes, and later file writes fail
			// and are logged.
			if ( folder.exists() && folder.isDirectory() ) {
				// valid folder
			} else {
				// Tell user invalid output folder. Don't throw exception here.
				s_log.error( ResourceDictionary.getMessage( MSG_ERROR_INVALID_OUTPUT_FOLDER, ClientRequestProfilingFilter.class,
						new String[] { outputFolderName } ) );
			}
		} else if ( s_saveToFiles ) {
			// without an output folder we can not save XML files
			s_log.info( ResourceDictionary.getMessage( MSG_INFO_UNSPECIFIED_OUTPUT_FOLDER, ClientRequestProfilingFilter.class,
					new String[] { FILTER_PARAM_OUTPUT_FOLDER } ) );
		}
		// Set even when the folder is invalid; it reports deployment, not a usable folder.
		s_filterIsLoaded = true;
	}

	/**
	 * HTTP servlet response output stream source is replaced by profiling stream.
	 */
	public void doFilter( ServletRequest req, ServletResponse res, FilterChain chain ) throws IOException, ServletException {

		// Non-HTTP requests pass through unprofiled, because the wrapper and RequestInfo both need
		// HTTP types.
		if ( !( req instanceof HttpServletRequest ) ) {
			chain.doFilter( req, res );
			return;
		}

		ProfilingServletResponseWrapper response = null;
		RequestInfo info = null;

		try {
            response = new ProfilingServletResponseWrapper( (HttpServletResponse)res );

			info = new RequestInfo( (HttpServletRequest)req );
			String sessionId = info.getHttpSessionId();

			if ( sessionId != null ) {
				synchronized ( s_httpSessionToRequestListWrapper ) {
				RequestListWrapper listWrapper = (RequestListWrapper)s_httpSessionToRequestListWrapper.get( sessionId );

				if ( listWrapper != null ) {
					// Intervals are measured between consecutive request starts in one session.
					// The wrapper is only created after a session's first request finishes, and
					// its last start time begins at 0, so the first two requests keep an interval
					// of 0. With starts at 1000, 1250 and 1600 ms, the intervals are 0, 0 and 350.
					long lastRequestStartTime = listWrapper.getLastRequestStartTime();
					if ( lastRequestStartTime > 0 ) {
						info.setStartTimeInterval( info.getRequestStartTime() - lastRequestStartTime );
					}
					listWrapper.setLastRequestStartTime( info.getRequestStartTime() );
				}
				}
			}

		} finally {
			// Pass the request on even if setting up the profiling failed.
            chain.doFilter( req, response );
		}

		// Reached only when the chain returns normally, so a request whose chain throws is never
		// recorded.
		info.finalizeRequest( response, (HttpServletRequest)req );

		// session info is part of request info. Don't do update if no session exists
		String sessionId = info.getHttpSessionId();

		if ( sessionId != null ) {
			// All access to the session map and its lists is guarded by locking the map itself.
			// The readers below use the same lock.
			synchronized ( s_httpSessionToRequestListWrapper ) {
				RequestListWrapper listWrapper = (RequestListWrapper)s_httpSessionToRequestListWrapper.get( sessionId );

				if ( listWrapper == null ) {
					HttpSession session = ( (HttpServletRequest)req ).getSession( false );
					if ( session == null || !sessionId.equals( session.getId() ) ) {
						return;
					}
					listWrapper = new RequestListWrapper( new ArrayList() );
					s_httpSessionToRequestListWrapper.put( sessionId, listWrapper );
				}

				listWrapper.getRequestList().add( info );

				// Store the related nxclientinfo if it is not set and exists
				NxSession nxSession = info.getNxSession();
				// Client info is captured once per session, from the first recorded request that
				// has an NxSession. Later requests never replace it.
				if ( nxSession != null && listWrapper.getClientInfo() == null ) {
					listWrapper.setClientInfo( info.getNxSession().getClientInfo().toXml() );
				}
			}
		}
	}

	/** Only logs the creation. */
	public void sessionCreated( HttpSessionEvent sessionEvent ) {
		if ( s_log.isDebug() ) {
			s_log.debug( "Session " + sessionEvent.getSession().getId() + " is created." );
		}
	}

	/** HttpSession is removed. Removes RequestInfo objects for removed HttpSession unless all data is kept. */
	public void sessionDestroyed( HttpSessionEvent sessionEvent ) {

		if ( s_log.isDebug() ) {
			s_log.debug( "Session " + sessionEvent.getSession().getId() + " is destroyed." );
		}

		String httpSessionId = sessionEvent.getSession().getId();

		synchronized ( s_httpSessionToRequestListWrapper ) {

			// remove the requests of the session unless all data is kept in memory
			RequestListWrapper listWrapper = null;

			// When all data is kept, the entry stays in the map and the id is marked expired. The
			// session's data can still be read after it ends, and its file is still written.
			if ( s_keepAllSessionData ) {
				listWrapper = (RequestListWrapper)s_httpSessionToRequestListWrapper.get( httpSessionId );
				if ( listWrapper != null ) {
					s_expiredSessionIdSet.add( httpSessionId );
				}
			} else {
				listWrapper = (RequestListWrapper)s_httpSessionToRequestListWrapper.remove( httpSessionId );
			}

			// skip if nothing was recorded for the session
			if ( listWrapper != null ) {
				String nxSessionClientInfo = listWrapper.getClientInfo();
				if ( s_saveToFiles ) {
					// The file is written on a pool thread, so session destruction does not wait
					// on disk I/O. Nothing is written when saving is disabled.
					ThreadPool.submit( new FileGenerator( httpSessionId, nxSessionClientInfo, listWrapper.getRequestList() ) );
				}
			}

		}
	}

	/**
	 * Returns all active Http session ids at the ClientRequestProfilingFilter.
	 * 
	 * @return a Set containing http session ids.
	 */
	public Set getAllHttpSessionIds() {
		// This is a copy of the map's keys taken at the time of the call.
		synchronized ( s_httpSessionToRequestListWrapper ) {
			return new HashSet( s_httpSessionToRequestListWrapper.keySet() );
		}
	}

	/**
	 * Returns the related single http session xml as a string. If http session id does not exist return the value
	 * returned when no http session id exists
	 */
	public String getSingleHttpSessionRequestInfo( String sessionId ) throws IOException {
		return getSingleHttpSessionRequestInfo( sessionId, true );
	}

	/**
	 * Returns the related single http session xml as a string. If http session id does not exist return the value
	 * returned when no http session id exists
	 */
	public String getSingleHttpSessionRequestInfo( String sessionId, boolean withXmlHeader ) throws IOException {
		synchronized ( s_httpSessionToRequestListWrapper ) {
			RequestListWrapper listWrapper = (RequestListWrapper)s_httpSessionToRequestListWrapper.get( sessionId );

			if ( listWrapper != null ) {

				ByteArrayOutputStream output = new ByteArrayOutputStream();
				writeSingleHttpSessionInfoToStream(
					output,
					sessionId,
					listWrapper.getRequestList(),
					listWrapper.getClientInfo(),
					withXmlHeader,
					0 );

				// Decoded as UTF-8 to match the encoding the stream wrapper writes.
				return output.toString( "UTF-8" );
			}
		}

		return ResourceDictionary.getMessage( MSG_INFO_NO_INFO, ClientRequestProfilingFilter.class,
				new String[] { "No data to show." } );
	}

	/** Return String representation of all the requests for all the HTTP Sessions */
	public String getAllHttpSessionRequestInfo() throws IOException {
		return getAllHttpSessionRequestInfo( true );
	}

	/** Return String representation of all the requests for all the HTTP Sessions */
	public String getAllHttpSessionRequestInfo( boolean withXmlHeader ) throws IOException {

		synchronized ( s_httpSessionToRequestListWrapper ) {
			// get session id of all active HttpSessions
			Set keys = s_httpSessionToRequestListWrapper.keySet();

			// check if there is anything to show
			if ( keys.size() > 0 ) {

				ByteArrayOutputStream output = new ByteArrayOutputStream();

				writeAllHttpSessionInfoToStream( output, keys, withXmlHeader, 0 );
				return output.toString( "UTF-8" );
			}
		}

		return ResourceDictionary.getMessage( MSG_INFO_NO_INFO, ClientRequestProfilingFilter.class,
				new String[] { "No data to show." } );
	}

	/** Is the http request profiler deployed */
	public boolean isHttpFilterLoaded() {
		return s_filterIsLoaded;
	}

	/**
	 * Returns the usage information for Client request profiling from the resource bundle.
	 * 
	 * @return Usage information for ClientRequestProfilingFilter.
	 */
	public String getUsageInfo() {
		return ResourceDictionary.getMessage( MSG_INFO_USAGE, ClientRequestProfilingFilter.class );
	}

	/** Was the session expired. */
	public boolean isHttpSessionExpired( String sessionId ) {
		// This set is only filled when keepAllDataInMemory is "true".
		return s_expiredSessionIdSet.contains( sessionId );
	}

	/**
	 * Looks up each key in the session map, so callers must hold the map lock. Every key must have
	 * a wrapper.
	 */
	private static void writeAllHttpSessionInfoToStream( OutputStream output, Set keys, boolean withXmlHeader,
			int indentLevel ) throws IOException {
		RequestLogOutputStreamWrapper stream = new RequestLogOutputStreamWrapper( output );

		Iterator iterator = keys.iterator();

		if ( withXmlHeader ) {
			stream.write( XmlUtils.getIndentation( indentLevel ) );
			stream.write( XML_PREAMBLE_WITH_ENCODING );
		}

		// Post-increment: the opening tag uses the current level and the children use one level
		// deeper. The matching decrement precedes the closing tag.
		stream.write( XmlUtils.getIndentation( indentLevel++ ) );
		stream.writeXmlBeginningTagAsLine( HTTP_SESSION_COLLECTIONS_TAG_NAME );

		while ( iterator.hasNext() ) {
			String httpSessionId = (String)iterator.next();

			RequestListWrapper listWrapper = ( (RequestListWrapper)s_httpSessionToRequestListWrapper.get( httpSessionId ) );
			String clientInfo = listWrapper.getClientInfo();

			constructXmlAndWriteToStream(
				httpSessionId,
				listWrapper.getRequestList(),
				clientInfo,
				stream,
				false,
				indentLevel );
		}

		indentLevel--;
		stream.write( XmlUtils.getIndentation( indentLevel ) );
		stream.writeXmlEndingTagAsLine( HTTP_SESSION_COLLECTIONS_TAG_NAME );
		stream.flush();
	}

	private static void writeSingleHttpSessionInfoToStream( OutputStream output, String sessionId, List list,
			String clientInfo, boolean withXmlHeader, int indentLevel ) throws IOException {
		RequestLogOutputStreamWrapper stream = new RequestLogOutputStreamWrapper( output );

		constructXmlAndWriteToStream( sessionId, list, clientInfo, stream, withXmlHeader, indentLevel );
		stream.flush();
	}

	/**
	 * Writes one session as sessionInfo (id plus optional client info) followed by requestItems,
	 * each level indented one step further.
	 */
	private static void constructXmlAndWriteToStream( String httpSessionId, List requestList, String nxSessionClientInfo,
			RequestLogOutputStreamWrapper streamWrapper, boolean outputXmlHeader, int indentLevel ) throws IOException {

		if ( outputXmlHeader ) {
			streamWrapper.write( XmlUtils.getIndentation( indentLevel ) );
			streamWrapper.write( XML_PREAMBLE_WITH_ENCODING );
		}

		streamWrapper.write( XmlUtils.getIndentation( indentLevel++ ) );
		streamWrapper.writeXmlBeginningTagAsLine( SINGLE_HTTP_SESSION_ELEMENT_TAG_NAME );

		// Write related info
		streamWrapper.write( XmlUtils.getIndentation( indentLevel++ ) );
		streamWrapper.writeXmlBeginningTagAsLine( PER_HTTP_SESSION_INFO_TAG_NAME );

		streamWrapper.write( constructXmlElement( HTTP_SESSION_ID_TAG_NAME, httpSessionId, indentLevel ) );

		if ( nxSessionClientInfo != null ) {
			// Client info is already XML and is written verbatim.
			streamWrapper.write( nxSessionClientInfo );
		}

		indentLevel--;
		streamWrapper.write( XmlUtils.getIndentation( indentLevel ) );
		streamWrapper.writeXmlEndingTagAsLine( PER_HTTP_SESSION_INFO_TAG_NAME );

		// Write request info
		streamWrapper.write( XmlUtils.getIndentation( indentLevel++ ) );
		streamWrapper.writeXmlBeginningTagAsLine( REQUEST_COLLECTION_TAG_NAME );

		for ( int i = 0; i < requestList.size(); i++ ) {
			streamWrapper.write( ( (RequestInfo)requestList.get( i ) ).toXml( indentLevel ) );
		}

		indentLevel--;
		streamWrapper.write( XmlUtils.getIndentation( indentLevel ) );
		streamWrapper.writeXmlEndingTagAsLine( REQUEST_COLLECTION_TAG_NAME );

		indentLevel--;
		streamWrapper.write( XmlUtils.getIndentation( indentLevel ) );
		streamWrapper.writeXmlEndingTagAsLine( SINGLE_HTTP_SESSION_ELEMENT_TAG_NAME );
	}

	/**
	 * With valueIsElement, the value starts on its own line and the closing tag is indented at the
	 * same level. The value is expected to end with a line break. Without it, ("a", "x", 1) gives
	 * one indent, then "<a>x</a>" and CRLF.
	 */
	private static String constructXmlElement( String tagName, String value, int level, boolean valueIsElement ) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append( XmlUtils.getIndentation( level ) );
		stringBuffer.append( "<" );
		stringBuffer.append( tagName );
		stringBuffer.append( ">" );

		if ( valueIsElement ) {
			stringBuffer.append( "\r\n" );
		}
		stringBuffer.append( value );

		if ( valueIsElement ) {
			stringBuffer.append( XmlUtils.getIndentation( level ) );
		}
		stringBuffer.append( "</" );
		stringBuffer.append( tagName );
		stringBuffer.append( ">" ).append( "\r\n" );
		return stringBuffer.toString();
	}

	private static String constructXmlElement( String tagName, String value, int level ) {
		return constructXmlElement( tagName, value, level, false );
	}

	/**
	 * When an http session expires, generates an xml file of its request info. Request records are passed to this
	 * instance to construct the xml file.
	 */
	private static final class FileGenerator implements Runnable {
		private String _httpSessionId;

		private String _nxClientInfo;

		private List _requestList;

		public FileGenerator( String httpSessionId, String nxClientInfo, List requestList ) {
			_httpSessionId = httpSessionId;
			_nxClientInfo = nxClientInfo;
			_requestList = requestList;
		}

		public void run() {
			saveToFile();
		}

		/**
		 * Writes the request records of the session to an xml file in the output folder.
		 */
		public void saveToFile() {

			RequestLogOutputStreamWrapper fileStreamWrapper = null;
			try {
				// Uses the folder resolved in init. Every failure is logged and swallowed, so the
				// pool thread and the application keep running.
				fileStreamWrapper = new RequestLogOutputFile( s_outputFolderName, _httpSessionId );
				constructXmlAndWriteToStream( _httpSessionId, _requestList, _nxClientInfo, fileStreamWrapper, true, 0 );
			} catch ( FileNotFoundException e ) {
				s_log.exception( "Invalid File Path to save session requests. Application keeps running.", e );
			} catch ( IOException e ) {
				// Allow the application to run.
				s_log.exception( "IO Error when saving session requests. Application keeps running.", e );
			} finally {
				// Close flushes the writer and releases the file even when writing failed part
				// way.
				if ( fileStreamWrapper != null ) {
					try {
						fileStreamWrapper.close();
					} catch ( IOException e ) {
						// no recovery possible.
                        s_log.exception( "Unexpected IO Exception happened when closing the file stream. Application keeps running.", e );
					}
				}
			}
		}
	}

	/**
	 * Wrapper class for text stream outputting.
	 */
	private static class RequestLogOutputStreamWrapper {
		private OutputStreamWriter _outputStreamWriter;

		/** Used by subclasses that set the writer themselves. */
		private RequestLogOutputStreamWrapper() {

		}

		public RequestLogOutputStreamWrapper( OutputStream stream ) {
			setOutputStreamWriter( stream );
		}

		public void write( String output ) throws IOException {
			_outputStreamWriter.write( output );
		}

		/**
		 * Lines end with CRLF, like every tag this class writes.
		 */
		public void writeLine( String output ) throws IOException {
			_outputStreamWriter.write( output + "\r\n" );
		}

		public void writeXmlBeginningTagAsLine( String tagname ) throws IOException {
			_outputStreamWriter.write( "<" + tagname + ">\r\n" );
		}

		public void writeXmlEndingTagAsLine( String output ) throws IOException {
			_outputStreamWriter.write( "</" + output + ">\r\n" );
		}

		public void close() throws IOException {
			_outputStreamWriter.flush();
			_outputStreamWriter.close();
		}

		public void flush() throws IOException {
			_outputStreamWriter.flush();
		}

		public void setOutputStreamWriter( OutputStream stream ) {
			try {
				_outputStreamWriter = new OutputStreamWriter( stream, "UTF-8" );
			} catch ( UnsupportedEncodingException e ) {
				s_log.error( ResourceDictionary.getMessage( MSG_WARNING_ENCODING_UNSUPPORTED, ClientRequestProfilingFilter.class,
						"UTF-8" ) );
				// Falls back to the platform default charset, even though the XML declaration
				// still says UTF-8.
				_outputStreamWriter = new OutputStreamWriter( stream );
			}
		}
	}

	private static final class RequestLogOutputFile extends RequestLogOutputStreamWrapper {

		private File _file;

		public RequestLogOutputFile( String directory, String httpSessionId ) throws FileNotFoundException {
			String filename = null;

			if ( directory == null || httpSessionId == null ) {
				throw new IllegalArgumentException( ResourceDictionary.getMessage( MSG_ERROR_INVALID_FILE_SAVE_PARAMS,
						ClientRequestProfilingFilter.class ) );
			}

			if ( directory.length() == 0 ) {
				throw new FileNotFoundException( ResourceDictionary.getMessage( MSG_ERROR_EMPTY_OUTPUT_FOLDER,
						ClientRequestProfilingFilter.class ) );
			}

			filename = httpSessionId + getSuffix();
			_file = new File( directory, filename );

			int i = 1;

			// Retries with a random suffix while the name is taken, giving names like
			// "<id>-1234.xml". The suffix ranges from 0 to 9998, and it gives up after about
			// MAX_TRIAL_COUNT attempts.
			while ( _file.exists() ) {
				_file = new File( directory, httpSessionId + "-" + String.valueOf( (int)( 9999 * Math.random() ) ) + getSuffix() );
				if ( i > MAX_TRIAL_COUNT ) {
					throw new FileNotFoundException( ResourceDictionary.getMessage( MSG_ERROR_FAILED_TO_CREATE_A_FILE,
							ClientRequestProfilingFilter.class, String.valueOf( MAX_TRIAL_COUNT ) ) );
				}
				i++;
			}

			// Initialize writing
			setOutputStreamWriter( new FileOutputStream( _file ) );
		}

		private String getSuffix() {
			return ".xml";
		}
	}

	/**
	 * This class stores HTTP request information such as URL, time taken, HTTP session id and Nx session id. However
	 * it does not hold request attributes, parameters or headers.
	 */
	private static final class RequestInfo {

		private static SessionManager _sessionManager = null;

		private String _url = null;

		private long _sizeInBytes = 0;

		private String _contentType = null;

		private int _responseCode = -1;

		private String _nxSessionId = null;

		private String _httpSessionId = null;

		private boolean _nxSessionExistedAtRequestStart = false;

		private boolean _nxSessionExistedAtRequestEnd = false;

		private boolean _httpSessionExistedAtRequestStart = false;

		private boolean _httpSessionExistedAtRequestEnd = false;

		private long _startTimeInMilliSeconds = 0;

		private long _completionTimeInMilliSeconds = 0;

		private long _startTimeIntervalInMilliSeconds = 0;

		private NxSession _nxSession = null;

		public RequestInfo( HttpServletRequest req ) {

			// Fetched once and shared by all RequestInfo instances.
			if ( _sessionManager == null ) {
				_sessionManager = ServiceManager.getSessionManager();
			}

			_url = req.getRequestURL().toString();

			// getSession(false) ensures profiling never creates a session itself.
			HttpSession session = req.getSession( false );
			_httpSessionId = session == null ? null : session.getId();

			// The Nx session is only looked up when an HTTP session exists.
			_nxSession = session == null ? null : _sessionManager.findByRequest( req );

			_httpSessionExistedAtRequestStart = session != null;
			_nxSessionExistedAtRequestStart = _nxSession != null;

			if ( _nxSessionExistedAtRequestStart ) {
				_nxSessionId = _nxSession.getSessionId();
			}
			_startTimeInMilliSeconds = System.currentTimeMillis();
		}

		public long getRequestStartTime() {
			return _startTimeInMilliSeconds;
		}

		public void setStartTimeInterval( long interval ) {
			_startTimeIntervalInMilliSeconds = interval;
		}

		/** Completes setting request info at finalization. */
		public void finalizeRequest( ProfilingServletResponseWrapper response, HttpServletRequest request ) throws IOException {
			// Flushes first so that characters still buffered in the writer are encoded and
			// counted before the size is read.
			response.finish();

			HttpSession session = request.getSession( false );
			_httpSessionExistedAtRequestEnd = session != null;

			// The id seen at the start is kept. It is only filled in when the session was created
			// during the request.
			if ( _httpSessionId == null && _httpSessionExistedAtRequestEnd ) {
				_httpSessionId = session.getId();
			}

			// Looked up again because the Nx session may have been created or removed while the
			// request ran.
			_nxSession = session == null ? null : _sessionManager.findByRequest( request );

			_nxSessionExistedAtRequestEnd = _nxSession != null;

			if ( _nxSessionId == null && _nxSessionExistedAtRequestEnd )
				_nxSessionId = _nxSession.getSessionId();

			_responseCode = response.getStatusCode();
			_sizeInBytes = response.getSizeInBytes();

			_contentType = response.getContentType();

			_completionTimeInMilliSeconds = System.currentTimeMillis();
		}

		/** Returns all data in xml format */
		public String toXml( int indentLevel ) {
			StringBuffer childBuffer = new StringBuffer();

			indentLevel++;
			childBuffer.append( constructXmlElement( "url", XmlUtils.encode( _url ), indentLevel ) );
			childBuffer.append( constructXmlElement( "nxSession", _nxSessionId, indentLevel ) );
			childBuffer.append( constructXmlElement( "responseCode", "" + _responseCode, indentLevel ) );
			childBuffer.append( constructXmlElement( "contentType", _contentType, indentLevel ) );
			childBuffer.append( constructXmlElement( "contentLength", "" + _sizeInBytes, indentLevel ) );

			childBuffer.append( constructXmlElement( "hasHttpSessionAtStart", "" + _httpSessionExistedAtRequestStart,
					indentLevel ) );
			childBuffer.append( constructXmlElement( "hasNxSessionAtStart", "" + _nxSessionExistedAtRequestStart, indentLevel ) );

			childBuffer.append( constructXmlElement( "hasHttpSessionAtEnd", "" + _httpSessionExistedAtRequestEnd, indentLevel ) );
			childBuffer.append( constructXmlElement( "hasNxSessionAtEnd", "" + _nxSessionExistedAtRequestEnd, indentLevel ) );

			childBuffer.append( constructXmlElement( "startTimeInMilliSeconds", "" + _startTimeInMilliSeconds, indentLevel ) );
			childBuffer.append( constructXmlElement( "endTimeInMilliSeconds", "" + _completionTimeInMilliSeconds, indentLevel ) );
			childBuffer.append( constructXmlElement( "startTimeIntervalInMilliSeconds", "" + _startTimeIntervalInMilliSeconds,
					indentLevel ) );
			indentLevel--;

			// valueIsElement is true because the children are already full indented lines.
			return constructXmlElement( SINGLE_REQUEST_ITEM_TAG_NAME, childBuffer.toString(), indentLevel, true );
		}

		public String getHttpSessionId() {
			return _httpSessionId;
		}

		public String getNxSessionId() {
			return _nxSessionId;
		}

		public NxSession getNxSession() {
			return _nxSession;
		}
	}

	/**
	 * Data holder class for request info and the related clientInfo.
	 */
	private static class RequestListWrapper {
		/**
		 * A last start time of 0 means no start has been recorded for this wrapper yet.
		 */
		List _list = null;
		String _clientInfo = null;
		long _lastRequestStartTime = 0;

		public RequestListWrapper( List list ) {
			_list = list;
		}

		public void setClientInfo( String clientInfo ) {
			_clientInfo = clientInfo;
		}

		public String getClientInfo() {
			return _clientInfo;
		}

		public List getRequestList() {
			return _list;
		}

		public long getLastRequestStartTime() {
			return _lastRequestStartTime;
		}

		public void setLastRequestStartTime( long lastRequestStartTime ) {
			_lastRequestStartTime = lastRequestStartTime;
		}
	}

	/**
	 * Response wrapper that records status code, content type and the number of bytes written.
	 */
	private class ProfilingServletResponseWrapper extends HttpServletResponseWrapper {

		private static final String STREAM_ALREADY_EXISTS = "streamAlreadyExists";

		private HttpServletResponse _realResponse = null;

		private ProfilingOutputStream _stream = null;

		private PrintWriter _writer = null;

		/**
		 * Stays SC_OK unless setStatus, sendError or sendRedirect is called. The content type stays text/html
		 * unless set.
		 */
		private int _statusCode = HttpServletResponse.SC_OK;

		private String _contentType = DEAULT_HTML_CONTENT_TYPE;

		public ProfilingServletResponseWrapper( HttpServletResponse response ) {
			super( response );

			_realResponse = response;
		}

		public ServletOutputStream getOutputStream() throws IOException {

			// Every call returns the same counting stream, so all bytes pass through one counter.
			if ( _stream == null ) {
				_stream = new ProfilingOutputStream( _realResponse );
			}
			return _stream;
		}

		public void flushBuffer() throws IOException {
			if ( _writer != null ) {
				_writer.flush();
			} else if ( _stream != null ) {
				_stream.flush();
			}
		}

		public synchronized PrintWriter getWriter() throws IOException {

			if ( _writer != null ) {
				return _writer;
			}

			// The byte stream was already handed out, so a writer cannot also be given.
			if ( _stream != null ) {
				throw new IllegalStateException( STREAM_ALREADY_EXISTS );
			}

			if ( _writer == null ) {
				_stream = new ProfilingOutputStream( _realResponse );
				// characters are written in the response's character encoding
				_writer = new PrintWriter( new OutputStreamWriter( _stream, _realResponse.getCharacterEncoding() ) );
			}

			return _writer;
		}

		public void setContentType( String contentType ) {

			// The real response receives the value first. The copy is kept because getContentType
			// below returns it.
			super.setContentType( contentType );
			_contentType = contentType;
		}

		public void setStatus( int statusCode, String statusString ) {

			// The servlet API no longer takes a status message.
			super.setStatus( statusCode );
			_statusCode = statusCode;
		}

		public void setStatus( int statusCode ) {

			super.setStatus( statusCode );
			_statusCode = statusCode;
		}

		public void sendError( int errorCode, String errorDescription ) throws IOException {

			super.sendError( errorCode, errorDescription );
			_statusCode = errorCode;
		}

		public void sendError( int errorCode ) throws IOException {

			super.sendError( errorCode );
			_statusCode = errorCode;
		}

		public void sendRedirect( String location ) throws IOException {

			super.sendRedirect( location );
			_statusCode = HttpServletResponse.SC_FOUND;
		}

		public int getStatusCode() {
			return _statusCode;
		}

		public String getContentType() {
			return _contentType;
		}

		public long getSizeInBytes() {
			// A writer is always built on _stream, so _stream is set whenever either one is.
			if ( _stream == null && _writer == null ) {
				return 0;
			}

			// Counts encoded bytes that reached the stream, not characters.
			return _stream.getBytesWritten();
		}

		/** Responsible for flushing all data before closing */
		public void finish() throws IOException {
			// Nothing is flushed once the stream is closed, since flushing a closed stream throws.
			if ( _stream != null && _stream.isClosed() ) {
				return;
			}

			// Flushing the writer also flushes the stream beneath it.
			if ( _writer != null ) {
				_writer.flush();
			} else if ( _stream != null ) {
				_stream.flush();
			}
		}
	}

	/**
	 * Output stream that passes the bytes on to the real response stream and counts them. It does not do any format
	 * conversions or keep a copy of the sent bytes.
	 */
	private static final class ProfilingOutputStream extends ServletOutputStream {

		private OutputStream _stream = null;

		private boolean _closed = false;

		private long _bytesWritten = 0;

        private WriteListener writeListener;

		public ProfilingOutputStream( HttpServletResponse response ) throws IOException {
			_stream = response.getOutputStream();
		}

		public boolean isClosed() {
			return _closed;
		}

        /**
         * Writes go straight to the response's own stream, so this always reports ready.
         */
        public boolean isReady() {
            return true;
        }

        private void notifyOnWritePossible() {
            if (writeListener != null && isReady()) {
                try {
                    writeListener.onWritePossible();
                } catch (IOException e) {
                    writeListener.onError(e);
                }
            }
        }

        @Override
        public void setWriteListener(WriteListener writeListener) {
            this.writeListener = writeListener;
            // Because the stream is always ready, the listener is called at once. An IOException
            // from it is passed to the listener's onError.
            if (isReady()) {
                notifyOnWritePossible();
            }
        }

        /**
         * A second close is ignored.
         */
        public void close() throws IOException {
			if ( _closed ) {
				return;
			}
			_closed = true;
			_stream.close();
		}

		public void flush() throws IOException {
			if ( _closed ) {
				throw new IOException( ResourceDictionary.getMessage( ALREADY_CLOSED, ClientRequestProfilingFilter.class, "flush" ) );
			}

			_stream.flush();
		}

		public void write( int b ) throws IOException {
			if ( _closed ) {
				throw new IOException( ResourceDictionary.getMessage( ALREADY_CLOSED, ClientRequestProfilingFilter.class,
						"write to" ) );
			}

			// Only the low 8 bits are written, and each call counts as one byte.
			_stream.write( (byte)b );
			_bytesWritten += 1;
		}

		public void write( byte[] bytes ) throws IOException {
			if ( _closed ) {
				throw new IOException( ResourceDictionary.getMessage( ALREADY_CLOSED, ClientRequestProfilingFilter.class,
						"write to" ) );
			}

			_stream.write( bytes, 0, bytes.length );
			_bytesWritten += bytes.length;
		}

		public void write( byte[] bytes, int offset, int length ) throws IOException {

			if ( _closed ) {
				throw new IOException( ResourceDictionary.getMessage( ALREADY_CLOSED, ClientRequestProfilingFilter.class,
						"write to" ) );
			}

			_stream.write( bytes, offset, length );
			// Counts the requested length. With offset 4 and length 10, ten bytes are added.
			_bytesWritten += length;
		}

		public long getBytesWritten() {
			return _bytesWritten;
		}
	}
}
