/*
 * Carries one registry change to a DocumentListener: the constructor stores the name, document and
 * location as given, without checks, and the getters return those same references, so any of them
 * may be null.
 */
package com.obnonor.xml.events;

import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;

/**
 * A document registered in or unregistered from a DocumentRegistry.
 */
public class DocumentEvent
{
    private String _documentName;
    private Document _document;
    private DocumentLocation _location;

    public DocumentEvent(String documentName, Document document, DocumentLocation location)
    {
        _documentName = documentName;
        _document = document;
        _location = location;
    }

    public String getDocumentName()
    {
        return _documentName;
    }

    public Document getDocument()
    {
        return _document;
    }

    public DocumentLocation getDocumentLocation()
    {
        return _location;
    }
}
