package com.obnonor.common.printing;

import com.obnonor.printing.DocumentFormat;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;

/**
 * Renders XML into printed documents and keeps them by id. An XSLT stylesheet turns the XML into
 * XSL-FO (the JDK's XSLT processor), and Apache FOP renders the XSL-FO as PDF, PostScript or
 * plain text.
 */
public class DocumentManager
{
    private static final String MSG_ERROR_INITIALIZATION_ID = "initializationFailure";
    private static final String MSG_ERROR_NOT_INITIALIZED_ID = "notInitialized";
    private static final String MSG_ERROR_TRANSFORMATION_ID = "transformationFailure";
    private static final String MSG_ERROR_RENDERING_ID = "renderingFailure";
    private static final String MSG_ERROR_DOCUMENT_NOT_FOUND_ID = "documentNotFound";

    /**
     * The output format of FOP for each document format.
     */
    private static final Map s_formatToMimeType = new HashMap();

    static
    {
        s_formatToMimeType.put( DocumentFormat.PDF, MimeConstants.MIME_PDF );
        s_formatToMimeType.put( DocumentFormat.POSTSCRIPT, MimeConstants.MIME_POSTSCRIPT );
        s_formatToMimeType.put( DocumentFormat.TEXT, MimeConstants.MIME_PLAIN_TEXT );
    }

    /**
     * The printed documents by id.
     */
    private static final Map s_documents = new HashMap();

    private static TransformerFactory s_transformerFactory = null;
    private static FopFactory s_fopFactory = null;

    private DocumentManager()
    {
    }

    /**
     * Sets up the XSLT and XSL-FO processors.
     */
    public static synchronized void init() throws DocumentManagerInitializationException
    {
        try
        {
            s_transformerFactory = TransformerFactory.newInstance();
            s_fopFactory = FopFactory.newInstance( new File( "." ).toURI() );
        }
        catch ( RuntimeException e )
        {
            throw new DocumentManagerInitializationException( MSG_ERROR_INITIALIZATION_ID, e );
        }
        catch ( LinkageError e )
        {
            throw new DocumentManagerInitializationException( MSG_ERROR_INITIALIZATION_ID, e );
        }
    }

    /**
     * Drops every document and the processors.
     */
    public static synchronized void deinit()
    {
        synchronized ( s_documents )
        {
            s_documents.clear();
        }
        s_transformerFactory = null;
        s_fopFactory = null;
    }

    /**
     * A copy of the ids of the documents kept now.
     */
    public static List getDocumentIds()
    {
        synchronized ( s_documents )
        {
            return new ArrayList( s_documents.keySet() );
        }
    }

    public static PrintedDocument getDocument( String docId ) throws DocumentNotFoundException
    {
        synchronized ( s_documents )
        {
            PrintedDocument doc = ( PrintedDocument )s_documents.get( docId );
            if ( doc == null )
            {
                throw new DocumentNotFoundException( MSG_ERROR_DOCUMENT_NOT_FOUND_ID, docId );
            }
            return doc;
        }
    }

    /**
     * @return the document removed, or null when none was kept under that id.
     */
    public static PrintedDocument removeDocument( String docId )
    {
        synchronized ( s_documents )
        {
            return ( PrintedDocument )s_documents.remove( docId );
        }
    }

    /**
     * Transforms the XML element with the stylesheet into XSL-FO, renders that in the format,
     * writes the result to the output stream and keeps it under the id (replacing a document of
     * the same id).
     * @param nxml the XML to print.
     * @param xsl the XSLT stylesheet that makes XSL-FO of the XML.
     * @param resolver resolves the stylesheet's imports, includes and document() calls; may be null.
     */
    public static PrintedDocument createDocument( Element nxml, InputStream xsl, URIResolver resolver, String docId,
                                                  DocumentFormat format, OutputStream out )
        throws FoRenderingException
    {
        TransformerFactory transformerFactory = s_transformerFactory;
        FopFactory fopFactory = s_fopFactory;
        if ( transformerFactory == null || fopFactory == null )
        {
            throw new FoRenderingException( MSG_ERROR_NOT_INITIALIZED_ID, null );
        }

        // XML to XSL-FO
        String fo = null;
        Document foDocument = null;
        try
        {
            Transformer transformer;
            synchronized ( transformerFactory )
            {
                transformerFactory.setURIResolver( resolver );
                transformer = transformerFactory.newTransformer( new StreamSource( xsl ) );
            }
            if ( resolver != null )
            {
                transformer.setURIResolver( resolver );
            }
            StringWriter foWriter = new StringWriter();
            transformer.transform( new StreamSource( new StringReader( nxml.toXmlWithoutAutoAssignedIds( false ) ) ),
                                   new StreamResult( foWriter ) );
            fo = foWriter.toString();
            foDocument = ParserFactory.getParser().parseXml( fo );
        }
        catch ( TransformerException e )
        {
            throw new FoRenderingException( MSG_ERROR_TRANSFORMATION_ID, e );
        }
        catch ( ParserException e )
        {
            throw new FoRenderingException( MSG_ERROR_TRANSFORMATION_ID, e );
        }

        // XSL-FO to the document format
        byte[] content = null;
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            Fop fop = fopFactory.newFop( ( String )s_formatToMimeType.get( format ), buffer );
            Transformer identity;
            synchronized ( transformerFactory )
            {
                identity = transformerFactory.newTransformer();
            }
            identity.transform( new StreamSource( new StringReader( fo ) ), new SAXResult( fop.getDefaultHandler() ) );
            content = buffer.toByteArray();
            out.write( content );
            out.flush();
        }
        catch ( FOPException e )
        {
            throw new FoRenderingException( MSG_ERROR_RENDERING_ID, e );
        }
        catch ( TransformerException e )
        {
            throw new FoRenderingException( MSG_ERROR_RENDERING_ID, e );
        }
        catch ( IOException e )
        {
            throw new FoRenderingException( MSG_ERROR_RENDERING_ID, e );
        }

        PrintedDocument doc = new PrintedDocument( format, content, foDocument );
        synchronized ( s_documents )
        {
            s_documents.put( docId, doc );
        }
        return doc;
    }
}
