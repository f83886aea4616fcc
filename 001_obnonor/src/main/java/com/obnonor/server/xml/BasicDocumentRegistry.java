/*
 * Holds the named documents of one session in two maps, one for server-only documents and one for
 * documents shared between client and server, and answers lookups by name, by document and by
 * location. Name lookups check the server map before the shared map, so a server document hides a
 * shared one of the same name. registerDocument and unregisterDocument change a map and then
 * notify dataset listeners followed by document listeners, while setDocument and setUiDocument
 * change a map silently. The dataset methods are thin aliases over the document methods, and the
 * UidProvider is built once from the session id.
 */
package com.obnonor.server.xml;

import com.obnonor.server.session.ServerSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.ApplicationNamespaceHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentProvider;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.UidProviderHome;
import com.obnonor.xml.events.DatasetEvent;
import com.obnonor.xml.events.DatasetListener;
import com.obnonor.xml.events.DocumentEvent;
import com.obnonor.xml.events.DocumentListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Provides a basic, default implementation of a DocumentRegistry and DocumentProvider
 */
public class BasicDocumentRegistry implements DocumentProvider, DocumentRegistry, UidProviderHome
{
    /**
     * Server-only documents keyed by name; checked before the shared map on every lookup by name.
     */
    private Map _nameToServerSideDocument;
    /**
     * Client-and-server shared documents keyed by name; setUiDocument puts the "ui" document here.
     */
    private Map _nameToSynchronizedClientServerDocument;
    private Set _documentListeners;
    private Set _datasetListeners;
    private String _sessionId = null;
    private Log _log = LogFactory.getLog("Session");
    /**
     * Built once from the session id, so every getUidProvider call returns the same provider.
     */
    private UidProvider _uidProvider = null;

    public BasicDocumentRegistry(String sessionId)
    {
        _nameToServerSideDocument = new HashMap();
        _nameToSynchronizedClientServerDocument = new HashMap();
        _documentListeners = new HashSet();
        _datasetListeners = new HashSet();

        _sessionId = sessionId;
        _uidProvider = new UidProvider(_sessionId);
    }

    /**
     * Same as the String constructor, but the id is read from the session.
     */
    public BasicDocumentRegistry(ServerSession session)
    {
        _nameToServerSideDocument = new HashMap();
        _nameToSynchronizedClientServerDocument = new HashMap();
        _documentListeners = new HashSet();
        _datasetListeners = new HashSet();

        _sessionId = session.getSessionId();
        _uidProvider = new UidProvider(_sessionId);
    }

    public UidProvider getUidProvider()
    {
        return _uidProvider;
    }

    public Document getUiDocument()
    {
        // Goes through findDocument, so a server document named "ui" takes precedence over the
        // shared one, and in an nxml application "nxml" reaches the same entry.
        return findDocument("ui");
    }

    /**
     * Matches by identity (==), not equals, scanning the server map before the shared map; a
     * document held under two names in one map returns whichever key the HashMap iteration reaches
     * first, and a document in neither map gives null.
     */
    public String findDocumentName(Document doc)
    {
        Map map = _nameToServerSideDocument;
        Iterator i = map.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry entry = (Map.Entry)i.next();
            if (doc == entry.getValue())
                return (String)entry.getKey();
        }

        map = _nameToSynchronizedClientServerDocument;
        Iterator syncIterator = map.entrySet().iterator();
        while (syncIterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)syncIterator.next();
            if (doc == entry.getValue())
                return (String)entry.getKey();
        }

        return null;
    }

    /**
     * Unlike findDocumentName, containsValue compares with equals; the server map wins when both
     * hold the document, and null means neither holds it.
     */
    public DocumentLocation findDocumentLocation(Document doc)
    {
        DocumentLocation location = null;

        if (_nameToServerSideDocument.containsValue(doc))
            location = DocumentLocation.SERVER;
        else if (_nameToSynchronizedClientServerDocument.containsValue(doc))
            location = DocumentLocation.CLIENT_AND_SERVER_SHARED;

        return location;
    }

    public Document findDocument(String name)
    {
        // In an nxml application the name "nxml" is an alias for the "ui" document, so both names
        // resolve to one entry.
        if (ApplicationNamespaceHelper.isNxmlApp() && name.equals("nxml"))
            name = "ui";

        // Server document get used in preference to client ones on a document name clash
        Document doc = (Document)_nameToServerSideDocument.get(name);

        if (doc != null)
            return doc;

        return (Document) _nameToSynchronizedClientServerDocument.get(name);
    }

    /**
     * A put replaces any earlier document of the same name in that map, and listeners hear of it
     * only after the put; a location other than SERVER or CLIENT_AND_SERVER_SHARED is neither
     * stored nor announced.
     */
    public void registerDocument(DocumentLocation location, String name, Document document)
    {
        if (location == DocumentLocation.SERVER)
        {
            _nameToServerSideDocument.put(name, document);
            notifyListenersOfRegistration(DocumentLocation.SERVER, name, document);
        }
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
        {
            _nameToSynchronizedClientServerDocument.put(name, document);
            notifyListenersOfRegistration(location, name, document);
        }
    }

    /**
     * Falls back to the shared map only when no server document had the name, so a name present in
     * both maps needs two calls to clear, the first removing the server copy.
     */
    public Document unregisterDocument(String name)
    {
        Document document = (Document)_nameToServerSideDocument.remove(name);
        if (document != null)
        {
            notifyListenersOfUnregistration(DocumentLocation.SERVER, name, document);
        }
        else
        {
            document = (Document)_nameToSynchronizedClientServerDocument.remove(name);
            notifyListenersOfUnregistration(DocumentLocation.CLIENT_AND_SERVER_SHARED, name, document);
        }
        return document;
    }

    /**
     * Returns a fresh array of the keys, so later changes to the registry don't show in it; any
     * other location throws IllegalArgumentException.
     */
    public String[] getDocumentNames(DocumentLocation location)
    {
        if (location == DocumentLocation.SERVER)
        {
            Set names = _nameToServerSideDocument.keySet();
            return (String[])names.toArray(new String[names.size()]);
        }
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
        {
            Set names = _nameToSynchronizedClientServerDocument.keySet();
            return (String[])names.toArray(new String[names.size()]);
        }
        else
            throw new IllegalArgumentException(ResourceDictionary.getMessage("cantGetClientNamesOnServer",
                BasicDocumentRegistry.class));
    }

    /**
     * Copies the key set before removing "ui", because removing from the live keySet would drop
     * the ui document from the registry itself.
     */
    public String[] getUserDocumentNames(DocumentLocation location)
    {
        if (location == DocumentLocation.SERVER)
        {
            Set names = new HashSet(_nameToServerSideDocument.keySet());
            names.remove("ui");
            return (String[])names.toArray(new String[names.size()]);
        }
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
        {
            Set names = new HashSet(_nameToSynchronizedClientServerDocument.keySet());
            names.remove("ui");
            return (String[])names.toArray(new String[names.size()]);
        }
        else
            throw new IllegalArgumentException(ResourceDictionary.getMessage("cantGetClientNamesOnServer",
                BasicDocumentRegistry.class));
    }

    public void addDocumentListener(DocumentListener listener)
    {
        _documentListeners.add(listener);
    }

    public boolean removeDocumentListener(DocumentListener listener)
    {
        return _documentListeners.remove(listener);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Dataset methods.
    //-----------------------------------------------------------------------------------------------------------------


    public Document findDataset(String name)
    {
        // Datasets and documents share one set of names here; lookups, registrations and removals
        // delegate to the document methods, while dataset listeners are kept in their own set.
        return findDocument(name);
    }

    public void registerDatasetForServer(String name, Document dataset)
    {
        registerDocument(DocumentLocation.SERVER, name, dataset);
    }

    public void registerDatasetForClient(String name, Document dataset)
    {
        registerDocument(DocumentLocation.CLIENT, name, dataset);
    }

    public void registerDatasetForClientAndServer(String name, Document dataset)
    {
        registerDocument(DocumentLocation.CLIENT_AND_SERVER_SHARED, name, dataset);
    }

    public Document unregisterDataset(String name)
    {
        return unregisterDocument(name);
    }

    public void addDatasetListener(DatasetListener listener)
    {
        _datasetListeners.add(listener);
    }

    public boolean removeDatasetListener(DatasetListener listener)
    {
        return _datasetListeners.remove(listener);
    }

    public String[] getLocalDatasetNames()
    {
        return getUserDocumentNames(DocumentLocation.LOCAL);
    }

    public String[] getSynchronizedClientAndServerDatasetNames()
    {
        return getUserDocumentNames(DocumentLocation.CLIENT_AND_SERVER_SHARED);
    }

    public String getSessionId()
    {
        return _sessionId;
    }


    //-----------------------------------------------------------------------------------------------------------------
    // Library helpers.
    //-----------------------------------------------------------------------------------------------------------------

    public void setUiDocument(Document uiDoc)
    {
        // Stores the ui document in the shared map, where getUiDocument finds it unless a server
        // document is also named "ui".
        setDocument(DocumentLocation.CLIENT_AND_SERVER_SHARED, "ui", uiDoc);
    }

    /**
     * Writes straight into a map without notifying any listener, unlike registerDocument; any
     * other location throws UnsupportedOperationException.
     */
    public void setDocument(DocumentLocation location, String name, Document doc)
    {
        if (location == DocumentLocation.SERVER)
            _nameToServerSideDocument.put(name, doc);
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
            _nameToSynchronizedClientServerDocument.put(name, doc);
        else
            throw new UnsupportedOperationException(
                ResourceDictionary.getMessage("clientLocationNotSupportedForSetDoc", BasicDocumentRegistry.class));
    }

    public boolean isRegisteredForServerOnly(String name)
    {
        return _nameToServerSideDocument.containsKey(name);
    }

    public boolean isRegisteredForClientAndServer(String name)
    {
        return _nameToSynchronizedClientServerDocument.containsKey(name);
    }

    /**
     * True when either map holds at least one document, the ui document included.
     */
    public boolean areServerDocumentsPresent()
    {
        return _nameToSynchronizedClientServerDocument.size() > 0 || _nameToServerSideDocument.size() > 0;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Subclass helpers.
    //-----------------------------------------------------------------------------------------------------------------
    protected Set getDatasetListeners()
    {
        // Returns the live sets and maps, not copies, so a subclass change affects this registry
        // directly; the notify methods iterate the listener sets while holding their monitors.
        return _datasetListeners;
    }

    protected Set getDocumentListeners()
    {
        return _documentListeners;
    }

    protected Map getNameToServerSideDocumentMap()
    {
        return _nameToServerSideDocument;
    }

    protected Map getNameToSynchronizedClientServerDocumentMap()
    {
        return _nameToSynchronizedClientServerDocument;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Implementation helpers.
    //-----------------------------------------------------------------------------------------------------------------
    private void notifyListenersOfRegistration(DocumentLocation location, String name, Document doc)
    {
        // Dataset listeners always hear of a registration before document listeners; only the
        // document event carries the location.
        notifyListenersDatasetRegistered(new DatasetEvent(name, doc));
        notifyListenersDocumentRegistered(new DocumentEvent(name, doc, location));
    }

    private void notifyListenersOfUnregistration(DocumentLocation location, String name, Document doc)
    {
        notifyListenersDatasetUnregistered(new DatasetEvent(name, doc));
        notifyListenersDocumentUnregistered(new DocumentEvent(name, doc, location));
    }

    /**
     * Holds the set's monitor while iterating, and catches and logs each listener's Throwable, so
     * one failing listener neither stops the rest nor reaches the caller of registerDocument.
     */
    private void notifyListenersDocumentRegistered(DocumentEvent event)
    {
        synchronized (_documentListeners)
        {
            Iterator i = _documentListeners.iterator();
            while (i.hasNext())
            {
                DocumentListener listener = (DocumentListener)i.next();

                try
                {
                    listener.onDocumentRegistered(event);
                }
                catch (Throwable t)
                {
                    _log.exception(t);
                }
            }
        }
    }

    /**
     * Same pattern as the document notifier, over the dataset listener set.
     */
    private void notifyListenersDatasetRegistered(DatasetEvent event)
    {
        synchronized (_datasetListeners)
        {
            Iterator i = _datasetListeners.iterator();
            while (i.hasNext())
            {
                DatasetListener listener = (DatasetListener)i.next();

                try
                {
                    listener.onDatasetRegistered(event);
                }
                catch (Throwable t)
                {
                    _log.exception(t);
                }
            }
        }
    }

    /**
     * Mirror of the registration notifier, calling onDocumentUnregistered with the same
     * per-listener error logging.
     */
    private void notifyListenersDocumentUnregistered(DocumentEvent event)
    {
        synchronized (_documentListeners)
        {
            Iterator i = _documentListeners.iterator();
            while (i.hasNext())
            {
                DocumentListener listener = (DocumentListener)i.next();

                try
                {
                    listener.onDocumentUnregistered(event);
                }
                catch (Throwable t)
                {
                    _log.exception(t);
                }
            }
        }
    }

    /**
     * Mirror of the dataset registration notifier, calling onDatasetUnregistered.
     */
    private void notifyListenersDatasetUnregistered(DatasetEvent event)
    {
        synchronized (_datasetListeners)
        {
            Iterator i = _datasetListeners.iterator();
            while (i.hasNext())
            {
                DatasetListener listener = (DatasetListener)i.next();

                try
                {
                    listener.onDatasetUnregistered(event);
                }
                catch (Throwable t)
                {
                    _log.exception(t);
                }
            }
        }
    }
}
