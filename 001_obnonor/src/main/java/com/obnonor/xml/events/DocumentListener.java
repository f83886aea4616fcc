package com.obnonor.xml.events;

/**
 * Told of documents registered in and unregistered from a DocumentRegistry.
 */
public interface DocumentListener
{
    void onDocumentRegistered(DocumentEvent event);

    void onDocumentUnregistered(DocumentEvent event);
}
