package com.obnonor.xml;

/**
 * Stores documents without telling any listener: the library's own way to set the UI document
 * and the other documents of a registry.
 */
public interface DocumentProvider
{
    Document getUiDocument();

    void setUiDocument(Document uiDocument);

    void setDocument(DocumentLocation location, String name, Document document);
}
