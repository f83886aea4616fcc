package com.obnonor.server.printing;

import com.obnonor.common.printing.DocumentManager;
import com.obnonor.common.printing.DocumentManagerInitializationException;
import com.obnonor.common.printing.DocumentNotFoundException;
import com.obnonor.common.printing.FoRenderingException;
import com.obnonor.common.printing.PrintedDocument;
import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.common.util.SharedTimer;
import com.obnonor.printing.DocumentFormat;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.ServletContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Singleton service that renders NXML into printed documents through an XSL-FO stylesheet and
 * removes each document after a time to live.
 */
public class PrintServiceImpl
    extends ServiceImpl
    implements PrintService
{
    // server-wide property - system wide default xsl file
    private static final String SERVER_WIDE_XSL_FILE_PROPERTY_NAME = "printing.xslfo.stylesheet";

    // This is the system property that is used to set the time to live for all printed
    // documents on the server.
    private static final String SERVER_WIDE_DOCUMENT_TTL = "printing.xslfo.ttl";
    
    // xpath to webapp xsl file
    private static XPath WEBAPP_XSL_FILE_XPATH = XPathFactory.createXPath("/server/printing-configuration/nxml-to-fo-stylesheet");

    // web-app default xsl file
    private static final String DEFAULT_XSL_FILE_LOCATION = "/Obnonor/stylesheets/printing/main.xsl";

    // Xpath to the time to live for a printed document
    private static XPath PRINTED_DOCUMENT_TTL =
        XPathFactory.createXPath("/server/printing-configuration/printed-document-time-to-live");

    // separators for statistics
    private static final String INDENT = "    ";
    private static final String NEWLINE = "\n";

    // error message constants
    public static final String MSG_ERROR_DEFAULT_XSL_NOT_FOUND_ID = "defaultXslFileNotFound";
    private static final String MSG_ERROR_WEBAPP_XSL_NOT_LOADED_ID = "webappXslNotLoaded";
    private static final String MSG_ERROR_SYSTEM_XSL_NOT_LOADED_ID = "systemXslNotLoaded";
    public static final String MSG_ERROR_FAILED_CREATE_DOCUMENT = ResourceDictionary.getMessage("failedToCreateDocument",
												 PrintServiceImpl.class);
    public static final String MSG_ERROR_NULL_PARAMETER = ResourceDictionary.getMessage("nullInputParameter",
											PrintServiceImpl.class);

    // description message from resource dictionary
    private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription",
									    PrintServiceImpl.class);

    // document id header
    private static final String MSG_DOCUMENT_ID_HEADER = ResourceDictionary.getMessage("documentIds",
										       PrintServiceImpl.class);
    // debug message logged when a document has been removed
    private static final String MSG_DEBUG_DOCUMENT_REMOVED_ID = "documentRemoved";

    // singleton instance
    private static final PrintServiceImpl s_instance = new PrintServiceImpl();

    // The time to live time for all documents in the SharedTimer. This is set to 30 seconds.
    // but can be overridden using a system property on the server and/or it can be specified
    // on a configuration element in obnonor.xml.  The priority of the settings for the value
    // are obnonor config, System property, and default.
    private static long s_documentTTL = 30000;

    /**
     * Static singleton accessor
     */
    public static PrintServiceImpl getInstance()
    {
	return s_instance;
    }

    /**
     * Private constructor
     */
    private PrintServiceImpl()
    {
    }

    /**
     * Initialization.
     */
    protected void init()
        throws ServiceException
    {
        try
        {
	    DocumentManager.init();

            // Opened and closed straight away so that a missing stylesheet fails service init.
            // When every source fails, getDefaultXslReader throws FileNotFoundException, which
            // becomes a ServiceException.
            InputStream xslStream = getXslReader();
            xslStream.close();

            // Read only after the stylesheet check succeeds; a failed init leaves the TTL
            // unchanged.
            s_documentTTL = initTTLFromConfigThenSystem(30000);
        }
        catch (DocumentManagerInitializationException e)
        {
            throw new ServiceException("initializationFailure", "PrintService", e);
        }
        catch (IOException e)
        {
            throw new ServiceException("initializationFailure", "PrintService", e);
        }
    }

    /**
     * Deinit.
     */
    protected void deinit()
    {
	DocumentManager.deinit();
    }

    /**
     * Return the service description.
     */
    public String getDescription()
    {
	return DESCRIPTION;
    }

    /**
     * Return status information about the service,
     * shows number and status of active documents.
     *
     * @return human readable status information detail
     */
    public String getStatusDetails()
    {
	StringBuffer buff = new StringBuffer();

	// document id header
	buff.append(MSG_DOCUMENT_ID_HEADER).append("\n");

	List keys = DocumentManager.getDocumentIds();
	// Sorts the returned list in place; the ids are cast to String below and must be mutually
	// comparable.
	Collections.sort(keys);

	// go through each document
	Iterator i = keys.iterator();
	while (i.hasNext())
	{
	    String key = (String)i.next();

	    // create small buffer for this document's data
	    StringBuffer itemBuffer = new StringBuffer();

	    // A document may expire between listing and lookup; such entries are left out of the
	    // report.
	    try
	    {
		PrintedDocument doc = DocumentManager.getDocument(key);

		// available() is the byte count readable without blocking, used here as the document size.
		itemBuffer.append(INDENT).append(key).append(INDENT).append(doc.getDocumentInputStream().available())
		    .append(INDENT).append(doc.getFormat().getFormatString()).append(NEWLINE);

		buff.append(itemBuffer.toString());
	    }
	    catch (DocumentNotFoundException e)
	    {
		// don't log; assume in mid-process
	    }
	    catch (IOException e)
	    {
		// don't log; assume in mid-process
	    }
	}

	return buff.toString();
    }

    /**
     * Wrapper for the document manager createDocument method.  Also schedules removal
     * of the document after its time to live.
     */
    public PrintedDocument createDocument(Element nxmlElement,
					  String docId,
					  DocumentFormat docFormat)
	throws FoRenderingException
    {
	Token token = getPerformanceMeter().start("createDocument()");

	try
	{
	    // All three arguments are required; a null is reported as a rendering failure that wraps
	    // IllegalArgumentException.
	    if (nxmlElement == null || docId == null || docFormat == null)
	    {
		throw new FoRenderingException(MSG_ERROR_NULL_PARAMETER, 
					       new IllegalArgumentException(MSG_ERROR_NULL_PARAMETER));
	    }

	    InputStream xslStream = null;

	    try
	    {
		xslStream = getXslReader();

		// Lets the stylesheet's imports and includes load as resources of this web-app.
		URIResolver xslResolver = new ServletContextResolver(ContextHome.getServletContext());

		ByteArrayOutputStream dout = new ByteArrayOutputStream();

		PrintedDocument doc = DocumentManager.createDocument(nxmlElement,
								     xslStream,
								     xslResolver,
								     docId,
								     docFormat,
								     dout);

		// The removal task below is scheduled only after the document has been created, using the
		// TTL in force at that moment.
		Document foDoc = doc.getFoDocument();
		if (foDoc != null)
		{
		    getLog().debug(foDoc.getRootElement().toXmlWithoutAutoAssignedIds(true));
		}

		// put a "remove" on the shared timer
		SharedTimer.TIMER.schedule(new PrintedDocumentCleanupTask(docId),
					   s_documentTTL);

		return doc;

	    }
	    catch (IOException e)
	    {
		throw new FoRenderingException(MSG_ERROR_FAILED_CREATE_DOCUMENT, e);
	    }
	    finally
	    {
		// A close failure is logged only, so it never hides the document or the original
		// exception.
		try
		{
		    if (xslStream != null)
			xslStream.close();
		}
		catch (IOException e)
		{
		    getLog().error(e.getMessage());
		}
	    }
	}
	finally
	{
	    getPerformanceMeter().stop(token);
	}
    }

    /**
     * Wraps getDocument on the DocumentManager 
     */
    public PrintedDocument getDocument(String docId)
	throws DocumentNotFoundException
    {
	Token token = getPerformanceMeter().start("getDocument()");

	try
	{
	    return DocumentManager.getDocument(docId);
	}
	finally
	{
	    getPerformanceMeter().stop(token);
	}
    }

    /**
     * Attempt to load the time to live for a cached document from obnonor.xml first and the system property
     * second and if there is no value return the default passed in.
     */
    private long initTTLFromConfigThenSystem(long defaultValure)
    {
        long returnTTL = 0;

        // look for config element in obnonor.xml
        Long ttl = Configuration.getLong(PRINTED_DOCUMENT_TTL, "obnonor.xml");

        // if it doesn't exist in config, look for it in system property
        if (ttl == null)
        {
            // The system property is consulted only when obnonor.xml gives no value; the passed
            // default is the last resort.
            String ttlString =
                System.getProperty(SERVER_WIDE_DOCUMENT_TTL);

            if (ttlString != null)
                returnTTL = Configuration.getLong(ttlString, defaultValure);
            else
                returnTTL = defaultValure;
        }
        else
            returnTTL = ttl.longValue();

        return returnTTL;
    }

    /**
     * Attempt to create a reader for the XSL file specified inside of the web-app,
     * then outside of the web-app as a server-wide property and then the default location.
     */
    private InputStream getXslReader()
	throws IOException
    {
	// attempt to get file name from config element in obnonor.xml
	String webappXslFile = Configuration.getStringFromConfig(WEBAPP_XSL_FILE_XPATH, "obnonor.xml");

	// look for server-wide property
	String serverWideXslFile =
	    PropertiesLoader.getProperty(SERVER_WIDE_XSL_FILE_PROPERTY_NAME);

	// first, try to create the reader for the webapp based xsl file
	InputStream xslReader = getWebappXslReader(webappXslFile);

	// if file configured, use it; if it can't be loaded, log and fall through
	if (webappXslFile != null)
	{
	    // A configured web-app stylesheet that cannot be loaded is logged, and the search falls
	    // through to the server-wide file.
	    if (xslReader != null)
	    {
		return xslReader;
	    }
	    else
	    {
		getLog().error(ResourceDictionary.getMessage(MSG_ERROR_WEBAPP_XSL_NOT_LOADED_ID,
							     PrintServiceImpl.class,
							     webappXslFile));
	    }
	}

	// next, otherwise try server-wide xsl file
	xslReader = getServerWideXslReader(serverWideXslFile);
	// Null when no server-wide property is set or its file is missing; the default resource is
	// then tried.
	if (xslReader != null)
	{
	    return xslReader;
	}

	// finally, try default one
	return getDefaultXslReader(DEFAULT_XSL_FILE_LOCATION);
    }

    /**
     * Attempt to load xsl file as resource from web-app.
     */
    private InputStream getWebappXslReader(String xslFile)
    {
	ServletContext context = ContextHome.getServletContext();
	// Without a servlet context or a configured name, the web-app source is skipped.
	if (context != null && xslFile != null)
	{
	    return context.getResourceAsStream(xslFile);
	}

	return null;
    }

    /**
     * Attempt to load the file named by the server-wide property.
     */
    private InputStream getServerWideXslReader(String xslFilePath)
    {
	try
	{
	    if (xslFilePath == null)
		return null;
	    
	    // A relative path resolves against the JVM working directory, not the web-app.
	    return new FileInputStream(new File(xslFilePath));
	}
	catch (FileNotFoundException e)
	{
	    getLog().exception(ResourceDictionary.getMessage(MSG_ERROR_SYSTEM_XSL_NOT_LOADED_ID,
							     PrintServiceImpl.class,
							     new String[] { xslFilePath, DEFAULT_XSL_FILE_LOCATION }),
			       e);
	    // A missing server-wide file is logged with the default location that will be tried next.
	    return null;
	}
    }

    /**
     * Attempt to load default file as resource from web-app.
     */
    private InputStream getDefaultXslReader(String xslFile)
	throws IOException
    {
	ServletContext context = ContextHome.getServletContext();
	if (context != null)
	{
	    URL xslUrl = context.getResource(xslFile);
	    if (xslUrl != null)
	    {
		InputStream is = xslUrl.openStream();
		if (is != null)
		{
		    return is;
		}
	    }
	}

	// The default stylesheet is the last source; no reader is ever returned as null.
	throw new FileNotFoundException(ResourceDictionary.getMessage(MSG_ERROR_DEFAULT_XSL_NOT_FOUND_ID,
								      PrintServiceImpl.class,
								      xslFile));
    }

    private static final class ServletContextResolver
	implements URIResolver
    {
	private transient ServletContext _context = null;

	public ServletContextResolver(ServletContext context)
	{
	    _context = context;
	}


	/**
	 * @see javax.xml.transform.URIResolver#resolve(java.lang.String, java.lang.String)
	 */
	public Source resolve (String href, String base)
	    throws TransformerException
	{
	    // base is ignored and href is resolved against the web-app root. A missing resource gives
	    // a source with a null stream.
	    return new StreamSource(_context.getResourceAsStream(href));
	}
    }

    /**
     * Task that performs cleanup of prints stored in the timer. It will run once after a
     * set amount of time set in configuration, system property, and defaulted to 30 seconds.
     */
    private class PrintedDocumentCleanupTask extends TimerTask
    {
        String _docId;

        /**
         * Create the task and save the document id of the document to cleanup.
         */
        public PrintedDocumentCleanupTask(String docId)
        {
            _docId = docId;
        }

        /**
         * Remove the document and log at debug level if there was a document there.
         */
        public void run()
        {
            // Runs once after the TTL whether or not the document was fetched. A null result means
            // it was already gone, and nothing is logged.
            PrintedDocument document = DocumentManager.removeDocument(_docId);

            if (document != null && getLog().isDebug())
                getLog().debug(ResourceDictionary.getMessage(MSG_DEBUG_DOCUMENT_REMOVED_ID,
                                                             PrintServiceImpl.class,
							     _docId));
        }
    }
}
