package com.obnonor.server.printing;

import com.obnonor.common.printing.DocumentNotFoundException;
import com.obnonor.common.printing.FoRenderingException;
import com.obnonor.common.printing.PrintedDocument;
import com.obnonor.printing.DocumentFormat;
import com.obnonor.printing.UnsupportedDocumentFormatException;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title: ObnonorPrintServlet</p>
 * <p>Description:
 *	Creates printable documents from the XML sent by a client and streams
 *	generated documents back to the client. Supports PDF, PostScript and plain text.
 * </p>
 */
public class ObnonorPrintServlet extends HttpServlet implements EncodingConstants
{
	/**
	 * error message for when a request is made to the servlet with missing parameters.
	 */
	private static final String MSG_ERROR_MISSING_PARAMETER = ResourceDictionary.getMessage( "missingPrameters", ObnonorPrintServlet.class );
	/**
	 * error message for when a failure occurred in process of streaming a generated
	 * printable document to the client.
	 */
	private static final String MSG_ERROR_FAILED_TO_PRINT_ID = "failedToOutputPrintedDocument";
	/**
	 * error message for when a printable document could not be created.
	 */
	private static final String MSG_ERROR_CREATE_DOCUMENT = ResourceDictionary.getMessage( "errorCreateDocument", ObnonorPrintServlet.class );
	/**
	 * debug message for when a obnonor client's transmitted XML representation is
	 * successfully received by the print servlet.
	 */
	private static final String MSG_DEBUG_RECEIVED_CLIENT_DATA_ID = "debugReceivedClientNxml";
	/**
	 * Any <tt>DocumentFormat</tt> that is supported by this servlet should be added to this
	 * map along with the content type for it mime type.
	 */
	private static Map s_documentFormatToContentType = new HashMap();
	/**
	 * Filled once at class load. A format gets a content type only if it is put here, and lookup
	 * is by the DocumentFormat value.
	 */
	static
	{
		s_documentFormatToContentType.put( DocumentFormat.PDF, "application/pdf" );
		s_documentFormatToContentType.put( DocumentFormat.POSTSCRIPT, "application/postscript" );
		s_documentFormatToContentType.put( DocumentFormat.TEXT, "text/plain" );
	}
	/**
	 * The service object that provides access to print related functionality.
	 */
	private PrintService _printingService = null;
	private Log _log = null;

	public void init() throws ServletException
	{
		_printingService = ( PrintService )ServiceManager.getServiceByInterface( PrintService.class );
		_log = _printingService.getLog();
	}

	public void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException
	{
		try
		{
			processPrintRequest( request, response );
		} catch ( ServletException e )
		{
			// sendError is only legal on an uncommitted response. Once streaming has begun, the
			// exception is only rethrown.
			if ( !response.isCommitted() )
			{
				try
				{
					response.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage() );
				} catch ( IOException e1 )
				{
					// A failure to send the error is logged and dropped so the original exception
					// is still the one rethrown.
					_log.error( "sendError():" + e1.getMessage() );
				}
			}
			//Re-throw it.
			throw e;
		}
	}

	public void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException
	{
		try
		{
			processPrintRequest( request, response );
		} catch ( ServletException e )
		{
			if ( !response.isCommitted() )
			{
				try
				{
					response.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage() );
				} catch ( IOException e1 )
				{
					_log.error( "sendError():" + e1.getMessage() );
				}
			}
			//Re-throw it.
			throw e;
		}
	}

	private PrintService getPrintingService()
	{
		return _printingService;
	}

	/**
	 * createDoc=true takes precedence over getDoc=true when both are sent. Both values must be
	 * exactly "true". With neither, only an error is logged and nothing is written to the
	 * response.
	 */
	private void processPrintRequest( HttpServletRequest request, HttpServletResponse response ) throws ServletException
	{
		try
		{
			String docId = request.getParameter( "docId" );
			boolean createDocument = ( request.getParameter( "createDoc" ) != null ) && request.getParameter( "createDoc" ).equals( "true" );
			String docFormatParam = request.getParameter( "docFormat" );
			boolean getDocument = ( request.getParameter( "getDoc" ) != null ) && request.getParameter( "getDoc" ).equals( "true" );
			if ( createDocument )
			{
				createDocument( docId, docFormatParam, request );
			} else if ( getDocument )
			{
				streamDocumentToClient( docId, response );
			} else
			{
				_log.error( MSG_ERROR_MISSING_PARAMETER );
			}
		} catch ( IOException e )
		{
			// Each checked failure is logged and wrapped in a ServletException, which doGet/doPost
			// turn into a 500 while the response is uncommitted.
			_log.exception( MSG_ERROR_CREATE_DOCUMENT, e );
			throw new ServletException( e.getMessage(), e );
		} catch ( FoRenderingException e )
		{
			_log.exception( MSG_ERROR_CREATE_DOCUMENT, e );
			throw new ServletException( e.getMessage(), e );
		} catch ( DocumentNotFoundException e )
		{
			_log.exception( MSG_ERROR_CREATE_DOCUMENT, e );
			throw new ServletException( e.getMessage(), e );
		} catch ( UnsupportedDocumentFormatException e )
		{
			_log.exception( MSG_ERROR_CREATE_DOCUMENT, e );
			throw new ServletException( e.getMessage(), e );
		} catch ( ParserException e )
		{
			_log.exception( MSG_ERROR_CREATE_DOCUMENT, e );
			throw new ServletException( e.getMessage(), e );
		}
	}

	/**
	 * The whole request body is buffered in memory and decoded as UTF-8, whatever charset the
	 * request declares, before parsing.
	 */
	private Element getNxmlElement( InputStream is ) throws IOException, ParserException
	{
		ByteArrayOutputStream elementStream = new ByteArrayOutputStream();
		byte[] buffer = ByteBufferPool.checkout( 16000 );
		try
		{
			int read = -1;
			while ( ( read = is.read( buffer ) ) != -1 )
			{
				elementStream.write( buffer, 0, read );
			}
			Document document = ParserFactory.getParser().parseXml( new String( elementStream.toByteArray(), "UTF-8" ) );
			return document.getRootElement();
		} finally
		{
			// Returns the pooled buffer even when reading or parsing throws.
			ByteBufferPool.checkin( buffer );
		}
	}

	private void createDocument( String docId, String docFormatParam, HttpServletRequest request )
		throws IOException, FoRenderingException, UnsupportedDocumentFormatException, ParserException
	{
		Element nxmlElement = getNxmlElement( request.getInputStream() );
		// The isDebug guard skips serializing the element when debug output is off.
		if ( _log.isDebug() )
		{
			_log.debug( ResourceDictionary.getMessage( MSG_DEBUG_RECEIVED_CLIENT_DATA_ID, ObnonorPrintServlet.class, nxmlElement.toXmlWithoutAutoAssignedIds( true ) ) );
		}
		DocumentFormat docFormat = DocumentFormat.getFormat( docFormatParam );
		getPrintingService().createDocument( nxmlElement, docId, docFormat );
	}

	/**
	 * After the content of the document stored into the <tt>OutputStream</tt>
	 * associated with the supplied <tt>HttpServletResponse</tt> is flushed.
	 * @param docId the identifier for the document that will be streamed to the
	 * client.
	 * @param response the response used for returning the content of the printable
	 * document generated into the output stream associated with this response.
	 * @throws DocumentNotFoundException Thrown if no document exists with the supplied ID.
	 * @throws IOException Thrown if an I/O exception occurred while communicating the
	 * content of the printable document to the client.
	 */
	private void streamDocumentToClient( String docId, HttpServletResponse response )
		throws DocumentNotFoundException, IOException
	{
		PrintedDocument doc = getPrintingService().getDocument( docId );
		if ( doc != null )
		{
			DocumentFormat format = doc.getFormat();
			InputStream inputStream = doc.getDocumentInputStream();
			String contentType = ( String )s_documentFormatToContentType.get( format );
			// Set before the first write, because headers cannot change once the body starts going
			// out.
			response.setContentType( contentType );
			byte[] buffer = ByteBufferPool.checkout( 16000 );
			try
			{
				int read = -1;
				while ( ( read = inputStream.read( buffer ) ) != -1 )
				{
					response.getOutputStream().write( buffer, 0, read );
				}
			} finally
			{
				// The buffer goes back to the pool before the final flush, even if a read or write
				// fails.
				ByteBufferPool.checkin( buffer );
				inputStream.close();
			}
			response.getOutputStream().flush();
		} else
		{
			// A missing document still answers with the default status. The message goes only into
			// the body and the log.
			String errorMessage = ResourceDictionary.getMessage( MSG_ERROR_FAILED_TO_PRINT_ID, ObnonorPrintServlet.class, docId );
			// The message echoes the request's docId, so it must not be rendered as markup.
			response.setContentType( "text/plain" );
			response.getOutputStream().println( errorMessage );
			_log.error( errorMessage );
			response.getOutputStream().flush();
		}
	}

}
