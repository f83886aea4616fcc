package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.clustering.backup.assignment.SessionMessage;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.ServerSessionImpl;
import com.obnonor.server.util.MapXmlWrapper;
import com.obnonor.server.xml.BasicDocumentRegistry;
import com.obnonor.server.xml.events.DocumentEventMessage;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The backup of one session of another node: the session (with a BasicDocumentRegistry holding
 * its server and shared documents), the node it comes from, and the id of the last event applied
 * to each of its attributes and documents.
 */
public class BackupSessionRecord implements XmlSerializable
{
    public static final String BACKUP_SESSION_RECORD_TAG = "backup-sn";
    private static final String ORIGIN_APP_TAG = "origin-app";
    private static final String ATTRIBUTE_EVENT_IDS_TAG = "attr-evt-ids";
    private static final String SERVER_DOCUMENTS_TAG = "server-docs";
    private static final String SHARED_DOCUMENTS_TAG = "shared-docs";

    /**
     * MessageFormat is not thread-safe, so every use is under its lock.
     */
    private static final MessageFormat ELEMENT_FORMAT = new MessageFormat("<{0}>{1}</{0}>");

    private ServerSessionImpl _session = null;
    private Application _originApp = null;

    /**
     * Attribute name to the id (Long) of the last event applied to it.
     */
    private Map _attributeEventIds = Collections.synchronizedMap(new HashMap());

    /**
     * Document name to BackupDocumentRecord.
     */
    private Map _serverDocumentRecords = Collections.synchronizedMap(new HashMap());
    private Map _sharedDocumentRecords = Collections.synchronizedMap(new HashMap());

    private Date _lastModified = new Date();

    private Subscriber _sessionAttributeEventSubscriber = null;
    private Subscriber _documentEventSubscriber = null;

    /**
     * Builds the backup of the session a node sent for backup.
     */
    public BackupSessionRecord(SessionMessage sessionMessage) throws ParserException
    {
        setSession(new ServerSessionImpl(sessionMessage.getSessionXml()));
        _originApp = sessionMessage.getOriginApplication();

        Iterator iter = sessionMessage.getServerDocumentMessages().iterator();
        while (iter.hasNext())
        {
            addServerDocumentRecord(createDocumentRecord((DocumentEventMessage)iter.next()));
        }
        iter = sessionMessage.getSharedDocumentMessages().iterator();
        while (iter.hasNext())
        {
            addSharedDocumentRecord(createDocumentRecord((DocumentEventMessage)iter.next()));
        }
    }

    /**
     * Builds a record from the output of toXml.
     */
    public BackupSessionRecord(String xml) throws ParserException
    {
        fromXml(xml);
    }

    public ServerSession getSession()
    {
        return _session;
    }

    public Application getOriginApplication()
    {
        return _originApp;
    }

    public void setOriginApplication(Application originApp)
    {
        _originApp = originApp;
        touch();
    }

    /**
     * @return when the record last changed
     */
    public Date getLastModified()
    {
        return _lastModified;
    }

    /**
     * @return the id of the last event applied to the attribute, -1 when none was
     */
    public long getAttributeEventId(String attributeName)
    {
        Long id = (Long)_attributeEventIds.get(attributeName);
        return (id == null) ? -1 : id.longValue();
    }

    public void setAttributeEventId(String attributeName, long eventId)
    {
        _attributeEventIds.put(attributeName, new Long(eventId));
        touch();
    }

    public void removeAttributeEventId(String attributeName)
    {
        _attributeEventIds.remove(attributeName);
        touch();
    }

    /**
     * The session moved to another node, which counts its events again from 0: so do the
     * attributes and documents of the backup.
     */
    public void resetAllEventIds()
    {
        synchronized (_attributeEventIds)
        {
            Iterator iter = _attributeEventIds.keySet().iterator();
            while (iter.hasNext())
            {
                _attributeEventIds.put(iter.next(), new Long(0));
            }
        }
        Iterator iter = getServerDocumentRecords().iterator();
        while (iter.hasNext())
        {
            ((BackupDocumentRecord)iter.next()).setEventId(0);
        }
        iter = getSharedDocumentRecords().iterator();
        while (iter.hasNext())
        {
            ((BackupDocumentRecord)iter.next()).setEventId(0);
        }
        touch();
    }

    /**
     * Keeps the server document, also in the session's registry.
     */
    public void addServerDocumentRecord(BackupDocumentRecord record)
    {
        _serverDocumentRecords.put(record.getDocumentName(), record);
        getDocumentRegistry().setDocument(DocumentLocation.SERVER, record.getDocumentName(), record.getDocument());
        touch();
    }

    /**
     * Keeps the document shared with the client, also in the session's registry.
     */
    public void addSharedDocumentRecord(BackupDocumentRecord record)
    {
        _sharedDocumentRecords.put(record.getDocumentName(), record);
        getDocumentRegistry().setDocument(DocumentLocation.CLIENT_AND_SERVER_SHARED, record.getDocumentName(),
            record.getDocument());
        touch();
    }

    /**
     * @return the record of the document, the server document first on a name clash, or null
     */
    public BackupDocumentRecord getDocumentRecord(String documentName)
    {
        BackupDocumentRecord record = (BackupDocumentRecord)_serverDocumentRecords.get(documentName);
        if (record != null)
        {
            return record;
        }
        return (BackupDocumentRecord)_sharedDocumentRecords.get(documentName);
    }

    /**
     * Drops the document, from the session's registry too.
     */
    public void removeDocumentRecord(String documentName)
    {
        Object removed = _serverDocumentRecords.remove(documentName);
        if (removed == null)
        {
            removed = _sharedDocumentRecords.remove(documentName);
        }
        if (removed != null)
        {
            getDocumentRegistry().unregisterDocument(documentName);
        }
        touch();
    }

    /**
     * @return a copy of the records (BackupDocumentRecord) of the server documents
     */
    public Collection getServerDocumentRecords()
    {
        synchronized (_serverDocumentRecords)
        {
            return new ArrayList(_serverDocumentRecords.values());
        }
    }

    /**
     * @return a copy of the records (BackupDocumentRecord) of the shared documents
     */
    public Collection getSharedDocumentRecords()
    {
        synchronized (_sharedDocumentRecords)
        {
            return new ArrayList(_sharedDocumentRecords.values());
        }
    }

    public Subscriber getSessionAttributeEventSubscriber()
    {
        return _sessionAttributeEventSubscriber;
    }

    public void setSessionAttributeEventSubscriber(Subscriber subscriber)
    {
        _sessionAttributeEventSubscriber = subscriber;
    }

    public Subscriber getDocumentEventSubscriber()
    {
        return _documentEventSubscriber;
    }

    public void setDocumentEventSubscriber(Subscriber subscriber)
    {
        _documentEventSubscriber = subscriber;
    }

    /**
     * The session element first, then the origin application, the attribute event ids and the
     * document records, inside backup-sn. The subscribers stay out.
     */
    public String toXml()
    {
        StringBuffer serverDocs = new StringBuffer();
        Iterator iter = getServerDocumentRecords().iterator();
        while (iter.hasNext())
        {
            serverDocs.append(((BackupDocumentRecord)iter.next()).toXml());
        }
        StringBuffer sharedDocs = new StringBuffer();
        iter = getSharedDocumentRecords().iterator();
        while (iter.hasNext())
        {
            sharedDocs.append(((BackupDocumentRecord)iter.next()).toXml());
        }
        String attributeIds;
        synchronized (_attributeEventIds)
        {
            attributeIds = new MapXmlWrapper(new HashMap(_attributeEventIds)).toXml();
        }

        StringBuffer body = new StringBuffer(_session.toXml());
        synchronized (ELEMENT_FORMAT)
        {
            body.append(ELEMENT_FORMAT.format(new Object[] { ORIGIN_APP_TAG, _originApp.getAddressString() }));
            body.append(ELEMENT_FORMAT.format(new Object[] { ATTRIBUTE_EVENT_IDS_TAG, attributeIds }));
            body.append(ELEMENT_FORMAT.format(new Object[] { SERVER_DOCUMENTS_TAG, serverDocs }));
            body.append(ELEMENT_FORMAT.format(new Object[] { SHARED_DOCUMENTS_TAG, sharedDocs }));
            return ELEMENT_FORMAT.format(new Object[] { BACKUP_SESSION_RECORD_TAG, body });
        }
    }

    public void fromXml(String xml) throws ParserException
    {
        Document doc = ParserFactory.getParser().parseXml(xml);
        Element root = doc.getRootElement();

        // the session first: the document records go into its registry
        for (int i = 0; i < root.getChildCount(); i++)
        {
            Element child = (Element)root.getChildAt(i);
            if (ServerSessionImpl.SERVER_SESSION_TAG.equals(child.getLocalName()))
            {
                setSession(new ServerSessionImpl(child.toXml(false)));
            }
        }

        for (int i = 0; i < root.getChildCount(); i++)
        {
            Element child = (Element)root.getChildAt(i);
            String localName = child.getLocalName();
            if (ORIGIN_APP_TAG.equals(localName))
            {
                _originApp = (Application)Destination.parseAddress(child.getFirstTextChild());
            }
            else if (ATTRIBUTE_EVENT_IDS_TAG.equals(localName))
            {
                Map ids = new MapXmlWrapper(((Element)child.getChildAt(0)).toXml(false)).getMap();
                if (ids != null)
                {
                    _attributeEventIds.putAll(ids);
                }
            }
            else if (SERVER_DOCUMENTS_TAG.equals(localName))
            {
                for (int j = 0; j < child.getChildCount(); j++)
                {
                    addServerDocumentRecord(new BackupDocumentRecord(((Element)child.getChildAt(j)).toXml(false)));
                }
            }
            else if (SHARED_DOCUMENTS_TAG.equals(localName))
            {
                for (int j = 0; j < child.getChildCount(); j++)
                {
                    addSharedDocumentRecord(new BackupDocumentRecord(((Element)child.getChildAt(j)).toXml(false)));
                }
            }
        }
    }

    public String toString()
    {
        return "[BackupSessionRecord: " + _session.getSessionId() + " from " + _originApp + "]";
    }

    /**
     * A backup session keeps its documents in a BasicDocumentRegistry: it sends no document events
     * of its own, and SessionManagerImpl.failoverSession turns it into a ServerDocumentRegistry.
     */
    private void setSession(ServerSessionImpl session)
    {
        _session = session;
        _session.setDocumentRegistry(new BasicDocumentRegistry(session));
    }

    private BasicDocumentRegistry getDocumentRegistry()
    {
        return (BasicDocumentRegistry)_session.getDocumentRegistry();
    }

    private static BackupDocumentRecord createDocumentRecord(DocumentEventMessage message)
    {
        return new BackupDocumentRecord(message.getDocument(), message.getDocumentName(), message.getSessionId(),
            message.getEventId());
    }

    private void touch()
    {
        _lastModified = new Date();
    }
}
