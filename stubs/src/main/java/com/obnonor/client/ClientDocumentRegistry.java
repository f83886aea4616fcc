// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.util.UidProvider;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.events.DocumentEvent;
import com.obnonor.xml.events.DocumentListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): the documents of one client session by
 * name, the UI document ("ui") among them.
 */
public class ClientDocumentRegistry implements DocumentRegistry
{
    public static final String UI_DOCUMENT_NAME = "ui";

    private Map _documents = new LinkedHashMap();
    private Map _locations = new LinkedHashMap();
    private Vector _listeners = new Vector();
    private UidProvider _uidProvider;

    public ClientDocumentRegistry(String sessionId)
    {
        _uidProvider = new UidProvider(sessionId);
    }

    public UidProvider getUidProvider()
    {
        return _uidProvider;
    }

    public Document getUiDocument()
    {
        return findDocument(UI_DOCUMENT_NAME);
    }

    public synchronized Document findDocument(String name)
    {
        return (Document) _documents.get(name);
    }

    public synchronized String findDocumentName(Document document)
    {
        for (Iterator i = _documents.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getValue() == document)
                return (String) entry.getKey();
        }
        return null;
    }

    public synchronized DocumentLocation findDocumentLocation(Document document)
    {
        String name = findDocumentName(document);
        return name == null ? null : (DocumentLocation) _locations.get(name);
    }

    public void registerDocument(DocumentLocation location, String name, Document document)
    {
        synchronized (this)
        {
            _documents.put(name, document);
            _locations.put(name, location);
        }
        DocumentEvent event = new DocumentEvent(name, document, location);
        Object[] listeners = _listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((DocumentListener) listeners[i]).onDocumentRegistered(event);
    }

    public Document unregisterDocument(String name)
    {
        Document document;
        DocumentLocation location;
        synchronized (this)
        {
            document = (Document) _documents.remove(name);
            location = (DocumentLocation) _locations.remove(name);
        }
        if (document != null)
        {
            DocumentEvent event = new DocumentEvent(name, document, location);
            Object[] listeners = _listeners.toArray();
            for (int i = 0; i < listeners.length; i++)
                ((DocumentListener) listeners[i]).onDocumentUnregistered(event);
        }
        return document;
    }

    public synchronized String[] getDocumentNames(DocumentLocation location)
    {
        Vector names = new Vector();
        for (Iterator i = _locations.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getValue() == location)
                names.addElement(entry.getKey());
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    /**
     * The names of the location's documents other than the UI document.
     */
    public synchronized String[] getUserDocumentNames(DocumentLocation location)
    {
        Vector names = new Vector();
        String[] all = getDocumentNames(location);
        for (int i = 0; i < all.length; i++)
        {
            if (!UI_DOCUMENT_NAME.equals(all[i]))
                names.addElement(all[i]);
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public void addDocumentListener(DocumentListener listener)
    {
        _listeners.addElement(listener);
    }

    public boolean removeDocumentListener(DocumentListener listener)
    {
        return _listeners.removeElement(listener);
    }
}
