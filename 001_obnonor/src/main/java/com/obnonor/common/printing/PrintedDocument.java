package com.obnonor.common.printing;

import com.obnonor.printing.DocumentFormat;
import com.obnonor.xml.Document;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A rendered document kept by the {@link DocumentManager}: its format, its bytes and the XSL-FO
 * it was rendered from.
 */
public class PrintedDocument
{
    private DocumentFormat _format = null;
    private byte[] _content = null;
    private Document _foDocument = null;

    PrintedDocument( DocumentFormat format, byte[] content, Document foDocument )
    {
        _format = format;
        _content = content;
        _foDocument = foDocument;
    }

    public DocumentFormat getFormat()
    {
        return _format;
    }

    /**
     * A new stream over the whole document on each call.
     */
    public InputStream getDocumentInputStream()
    {
        return new ByteArrayInputStream( _content );
    }

    /**
     * The XSL-FO document that the stylesheet made of the client's XML.
     */
    public Document getFoDocument()
    {
        return _foDocument;
    }
}
