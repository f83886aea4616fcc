package com.obnonor.xml;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.DocumentOwnershipListener;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The document of the object model. Every change to its tree passes here: the before... listeners
 * may veto it, then it is made, the id index and the ownership of the elements are brought up to
 * date, and the on... listeners are told. The library's own listeners (the Obnonor listeners) are
 * told before the user's; the notifications of the user's are bracketed by the notification
 * listener, if one is set.
 */
public class DocumentImpl implements Document
{
    private static final Log s_log = LogFactory.getLog("Xml");

    private ElementImpl _root;
    private Parser _parser;
    private final Object _lock = new Object();
    private Map _idToElement = new HashMap();
    private boolean _enforceUniqueIds = false;
    private String _idSeed;
    private long _idCounter = 0;
    private UidProvider _uidProvider;

    private Vector _obnonorStructureListeners = new Vector();
    private Vector _structureListeners = new Vector();
    private Vector _obnonorAttributeListeners = new Vector();
    private Vector _attributeListeners = new Vector();
    private NotificationListener _notificationListener;

    /**
     * @param parser the parser that builds (or built) this document
     */
    public DocumentImpl(Parser parser)
    {
        _parser = parser;
    }

    /**
     * The parser that built this document: during a processing parse it is the key under which the
     * request that carries the XML is found.
     */
    public Parser getParser()
    {
        return _parser;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Document
    //-----------------------------------------------------------------------------------------------------------------

    public Element getRootElement()
    {
        return _root;
    }

    public void setRootElement(Element root)
    {
        ElementImpl newRoot = (ElementImpl)root;
        if (newRoot == _root)
            return;
        if (newRoot != null && newRoot.detach(null, 0) < 0)
            return; // the removal was refused
        ElementImpl oldRoot = _root;
        _root = null;
        if (oldRoot != null)
            leave(oldRoot);
        _root = newRoot;
        if (newRoot != null)
            join(newRoot);
    }

    public Element createElement(String localName)
    {
        return createElement(localName, null, null);
    }

    public Element createElement(String localName, String namespaceUri)
    {
        return createElement(localName, null, namespaceUri);
    }

    public Element createElement(String localName, String prefix, String namespaceUri)
    {
        // a qualified name given as the local name brings its prefix along
        int colon = localName.indexOf(':');
        if (colon > 0 && prefix == null)
        {
            prefix = localName.substring(0, colon);
            localName = localName.substring(colon + 1);
        }
        return new ElementImpl(localName, prefix, namespaceUri, this);
    }

    public Element getElementById(String id)
    {
        return (Element)_idToElement.get(id);
    }

    public void setEnforceUniqueIds(boolean enforce)
    {
        _enforceUniqueIds = enforce;
    }

    public boolean getEnforceUniqueIds()
    {
        return _enforceUniqueIds;
    }

    public Object getDomSynchronizationObject()
    {
        return _lock;
    }

    /**
     * The start of the auto-assigned ids of this document; a new unique one when none is set.
     */
    String getIdSeed()
    {
        if (_idSeed == null)
            _idSeed = UidProvider.createId();
        return _idSeed;
    }

    /**
     * Sets the start of the ids this document assigns. Two documents built alike from the same seed
     * get the same ids: this is how the client's and the server's copies agree.
     */
    void setIdSeed(String idSeed)
    {
        _idSeed = idSeed;
        _idCounter = 0;
    }

    /**
     * Without an id seed of its own, the document takes its auto-assigned ids from that provider
     * (a session's, so that they are unique in the session).
     */
    void setUidProvider(UidProvider uidProvider)
    {
        _uidProvider = uidProvider;
    }

    public String toXml(boolean indent)
    {
        return _root == null ? "" : _root.toXml(indent);
    }

    public String toXmlWithoutAutoAssignedIds(boolean indent)
    {
        return _root == null ? "" : _root.toXmlWithoutAutoAssignedIds(indent);
    }

    public String toString()
    {
        return toXml(false);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Listeners
    //-----------------------------------------------------------------------------------------------------------------

    public void addStructureChangeListener(StructureChangeListener listener)
    {
        addListener(_structureListeners, listener);
    }

    public void removeStructureChangeListener(StructureChangeListener listener)
    {
        _structureListeners.removeElement(listener);
        _obnonorStructureListeners.removeElement(listener);
    }

    public void addAttributeChangeListener(AttributeChangeListener listener)
    {
        addListener(_attributeListeners, listener);
    }

    public void removeAttributeChangeListener(AttributeChangeListener listener)
    {
        _attributeListeners.removeElement(listener);
        _obnonorAttributeListeners.removeElement(listener);
    }

    /**
     * Adds a library listener: these are told before the user's listeners.
     */
    public void addObnonorStructureChangeListener(StructureChangeListener listener)
    {
        addListener(_obnonorStructureListeners, listener);
    }

    public void addObnonorAttributeChangeListener(AttributeChangeListener listener)
    {
        addListener(_obnonorAttributeListeners, listener);
    }

    public void clearObnonorListeners()
    {
        _obnonorStructureListeners.removeAllElements();
        _obnonorAttributeListeners.removeAllElements();
    }

    public void setNotificationListener(NotificationListener listener)
    {
        _notificationListener = listener;
    }

    private static void addListener(Vector listeners, Object listener)
    {
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Changes (called by ElementImpl for the elements of this document's tree)
    //-----------------------------------------------------------------------------------------------------------------

    void insertChild(ElementImpl parent, int index, Object child)
    {
        if (index < 0 || index > parent.getChildCount())
            throw new ArrayIndexOutOfBoundsException(index);
        StructureChangeEvent event = new StructureChangeEvent(parent, child, index);
        if (!fireBefore(event, true))
            return;
        if (child instanceof ElementImpl)
        {
            ElementImpl element = (ElementImpl)child;
            if (_enforceUniqueIds)
                checkUniqueIds(element);
            index = element.detach(parent, index);
            if (index < 0)
                return; // the removal was refused
            event = new StructureChangeEvent(parent, child, index);
            element.setParent(parent);
            parent.getChildren().insertElementAt(element, index);
            join(element);
        }
        else
        {
            parent.getChildren().insertElementAt(child, index);
        }
        fireOn(event, true);
    }

    void removeChild(ElementImpl parent, int index)
    {
        Object child = parent.getChildAt(index);
        StructureChangeEvent event = new StructureChangeEvent(parent, child, index);
        if (!fireBefore(event, false))
            return;
        parent.getChildren().removeElementAt(index);
        if (child instanceof ElementImpl)
        {
            ElementImpl element = (ElementImpl)child;
            element.setParent(null);
            leave(element);
        }
        fireOn(event, false);
    }

    void setAttribute(ElementImpl element, String name, String value)
    {
        // an auto-assigned id counts as the old value of "id"
        String oldValue = element.getAttribute(name);
        AttributeChangeEvent event = new AttributeChangeEvent(element, name, oldValue, value);
        if (!fireBefore(event, true))
            return;
        if (ElementImpl.ID.equals(name))
        {
            Object holder = _idToElement.get(value);
            if (_enforceUniqueIds && holder != null && holder != element)
                throw new IllegalArgumentException(ResourceDictionary.getMessage("duplicateId", DocumentImpl.class, value));
            unindex(element);
            element.putAttribute(name, value);
            _idToElement.put(value, element);
        }
        else
        {
            element.putAttribute(name, value);
        }
        fireOn(event, true);
    }

    void removeAttribute(ElementImpl element, String name)
    {
        String oldValue = (String)element.getAttributeMap().get(name);
        AttributeChangeEvent event = new AttributeChangeEvent(element, name, oldValue, null);
        if (!fireBefore(event, false))
            return;
        if (ElementImpl.ID.equals(name))
            unindex(element);
        element.getAttributeMap().remove(name);
        fireOn(event, false);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Ownership and ids
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * The element and its subtree have joined this document's tree: each gets this document as
     * owner and an id (an assigned one when it has none), and its ownership listeners are told.
     */
    private void join(ElementImpl element)
    {
        Document oldOwner = element.getOwnerDocument();
        element.setOwnerDocumentOnly(this);
        String id = element.getId();
        if (id == null)
        {
            id = nextAutoAssignedId();
            element.setAutoAssignedId(id);
        }
        if (!_idToElement.containsKey(id))
            _idToElement.put(id, element);
        Vector children = element.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            Object child = children.elementAt(i);
            if (child instanceof ElementImpl)
                join((ElementImpl)child);
        }
        notifyOwnership(element, true);
    }

    /**
     * The element and its subtree have left this document's tree.
     */
    private void leave(ElementImpl element)
    {
        unindex(element);
        Vector children = element.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            Object child = children.elementAt(i);
            if (child instanceof ElementImpl)
                leave((ElementImpl)child);
        }
        notifyOwnership(element, false);
    }

    private void unindex(ElementImpl element)
    {
        String id = element.getId();
        if (id != null && _idToElement.get(id) == element)
            _idToElement.remove(id);
    }

    private void checkUniqueIds(ElementImpl element)
    {
        String id = element.getId();
        Object holder = id == null ? null : _idToElement.get(id);
        if (holder != null && holder != element)
            throw new IllegalArgumentException(ResourceDictionary.getMessage("duplicateId", DocumentImpl.class, id));
        Vector children = element.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            Object child = children.elementAt(i);
            if (child instanceof ElementImpl)
                checkUniqueIds((ElementImpl)child);
        }
    }

    private String nextAutoAssignedId()
    {
        if (_idSeed == null && _uidProvider != null)
            return _uidProvider.createUid();
        return getIdSeed() + "-" + Long.toString(_idCounter++, 36);
    }

    private void notifyOwnership(ElementImpl element, boolean added)
    {
        Vector listeners = element.getOwnershipListeners();
        if (listeners == null || listeners.isEmpty())
            return;
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++)
        {
            try
            {
                if (added)
                    ((DocumentOwnershipListener)copy[i]).onAddedToDocument(this);
                else
                    ((DocumentOwnershipListener)copy[i]).onRemovedFromDocument(this);
            }
            catch (RuntimeException e)
            {
                s_log.exception(e);
            }
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Notification
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Asks the before... listeners; false when one of them rejects the change.
     */
    private boolean fireBefore(Object event, boolean addOrSet)
    {
        try
        {
            tell(event, true, addOrSet);
            return true;
        }
        catch (ChangeRejectedException e)
        {
            if (s_log.isDebug())
                s_log.debug(ResourceDictionary.getMessage("changeRejected", DocumentImpl.class, String.valueOf(e.getMessage())));
            return false;
        }
    }

    private void fireOn(Object event, boolean addOrSet)
    {
        try
        {
            tell(event, false, addOrSet);
        }
        catch (ChangeRejectedException e)
        {
            // the on... callbacks reject nothing
        }
    }

    /**
     * Tells the Obnonor listeners, then the user's, the latter between beforeNotification and
     * afterNotification of the notification listener: what the user's listeners change in turn is
     * then seen as a change of its own. The lists are copied, so that a listener may add or remove
     * listeners. A failing on... listener is logged and keeps the change from no other.
     */
    private void tell(Object event, boolean before, boolean addOrSet) throws ChangeRejectedException
    {
        boolean structure = event instanceof StructureChangeEvent;
        Object[] obnonor = (structure ? _obnonorStructureListeners : _obnonorAttributeListeners).toArray();
        Object[] user = (structure ? _structureListeners : _attributeListeners).toArray();
        for (int i = 0; i < obnonor.length; i++)
            tell(obnonor[i], event, before, addOrSet);
        if (user.length == 0)
            return;
        NotificationListener notificationListener = _notificationListener;
        if (notificationListener != null)
            notificationListener.beforeNotification();
        try
        {
            for (int i = 0; i < user.length; i++)
                tell(user[i], event, before, addOrSet);
        }
        finally
        {
            if (notificationListener != null)
                notificationListener.afterNotification();
        }
    }

    private static void tell(Object listener, Object event, boolean before, boolean addOrSet) throws ChangeRejectedException
    {
        try
        {
            if (event instanceof StructureChangeEvent)
            {
                StructureChangeListener l = (StructureChangeListener)listener;
                StructureChangeEvent e = (StructureChangeEvent)event;
                if (before && addOrSet)
                    l.beforeChildAdded(e);
                else if (before)
                    l.beforeChildRemoved(e);
                else if (addOrSet)
                    l.onChildAdded(e);
                else
                    l.onChildRemoved(e);
            }
            else
            {
                AttributeChangeListener l = (AttributeChangeListener)listener;
                AttributeChangeEvent e = (AttributeChangeEvent)event;
                if (before && addOrSet)
                    l.beforeAttributeSet(e);
                else if (before)
                    l.beforeAttributeRemoved(e);
                else if (addOrSet)
                    l.onAttributeSet(e);
                else
                    l.onAttributeRemoved(e);
            }
        }
        catch (RuntimeException e)
        {
            if (before)
                throw e;
            s_log.exception(e);
        }
    }
}
