/*
 * Declares a session's named documents: looking them up by name, by document and by location,
 * registering and unregistering them, and adding or removing document listeners, on top of the
 * members inherited from UidProviderHome.
 */
package com.obnonor.xml;

import com.obnonor.xml.events.DocumentListener;

/**
 * The named documents of one session (or one client), by location.
 */
public interface DocumentRegistry extends UidProviderHome
{
    Document getUiDocument();

    Document findDocument(String name);

    String findDocumentName(Document document);

    DocumentLocation findDocumentLocation(Document document);

    void registerDocument(DocumentLocation location, String name, Document document);

    Document unregisterDocument(String name);

    String[] getDocumentNames(DocumentLocation location);

    String[] getUserDocumentNames(DocumentLocation location);

    void addDocumentListener(DocumentListener listener);

    boolean removeDocumentListener(DocumentListener listener);
}
