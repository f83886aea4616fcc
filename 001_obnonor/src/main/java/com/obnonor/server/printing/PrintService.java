package com.obnonor.server.printing;

import com.obnonor.common.printing.DocumentNotFoundException;
import com.obnonor.common.printing.FoRenderingException;
import com.obnonor.common.printing.PrintedDocument;
import com.obnonor.printing.DocumentFormat;
import com.obnonor.server.services.Service;
import com.obnonor.xml.Element;

/**
 * The service that renders the XML sent by clients into printable documents and keeps them until
 * the clients fetch them.
 */
public interface PrintService extends Service
{
    /**
     * Renders the XML into a document of the format, kept under the id.
     */
    public PrintedDocument createDocument( Element nxmlElement, String docId, DocumentFormat docFormat )
        throws FoRenderingException;

    /**
     * The document kept under the id.
     */
    public PrintedDocument getDocument( String docId ) throws DocumentNotFoundException;
}
