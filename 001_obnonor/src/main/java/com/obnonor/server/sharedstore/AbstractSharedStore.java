/*
 * Holds a named map of entries that can be shared between servers, together with a set of
 * listeners told about each change. Reads go straight to a synchronized HashMap, while the write
 * operations are left abstract for subclasses. The package-level *Local methods update the map
 * first and then call the matching notify method, so listeners see the change already applied. A
 * store can travel by Java serialization, where the listener set is transient and must be rebuilt
 * with initializeTransientFields. It can also travel as XML through toXml and fromXml, which carry
 * the name and the whole map but no listeners.
 */
package com.obnonor.server.sharedstore;

import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObjectUtils;
import com.obnonor.util.Base64;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The definition of a store that we can share between servers on a cluster.
 */
public abstract class AbstractSharedStore implements SharedStore, Serializable, XmlSerializable, EncodingConstants
{
    /**
     * Transient, so it is null after Java deserialization until initializeTransientFields runs.
     */
    private transient Set _listeners = null;

    private String _name = null;
    /**
     * Protected so subclasses can write to it directly; changes made that way notify no listeners
     * unless the subclass calls a notify method itself.
     */
    protected Map _hash = null;
    
    /**
     * One logger, named "SharedStoreManager", shared by every store instance.
     */
    protected static Log s_log = LogFactory.getLog("SharedStoreManager");

    public AbstractSharedStore()
    {
        _listeners = Collections.synchronizedSet(new HashSet());
        _hash = Collections.synchronizedMap(new HashMap());
    }
    
    public AbstractSharedStore(String name)
    {
        _hash = Collections.synchronizedMap(new HashMap());
        _listeners = Collections.synchronizedSet(new HashSet());
    	_name = name;
    }
    
    public abstract Object put(Object key, Object value) 
        throws SharedStoreException;

    public abstract Object remove(Object key)
        throws SharedStoreException;

    public abstract void clear()
        throws SharedStoreException;

    public abstract void putAll(Map keys) 
        throws SharedStoreException;

    public void addListener(SharedStoreListener listener)
    {
    	_listeners.add(listener);
    }
    
    public void removeListener(SharedStoreListener listener)
    {
    	_listeners.remove(listener);
    }
    
    /**
     * keySet and values return live views backed by the synchronized map; iterating them is only
     * consistent with concurrent writes when done while synchronized on the map.
     */
    public Set keySet()
    {
    	return _hash.keySet();
    }
    
    public boolean isEmpty()
    {
    	return _hash.isEmpty();
    }
    
    public int size()
    {
    	return _hash.size();
    }
    
    public Object get(Object key)
    {
    	return _hash.get(key);
    }
    
    public boolean containsKey(Object key)
    {
    	return _hash.containsKey(key);
    }
    
    public boolean contains(Object value)
    {
    	return _hash.containsValue(value);
    }
    
    public Collection values()
    {
    	return _hash.values();
    }
    
    public String getName()
    {
    	return _name;
    }
    
	public String toString()
	{
		// Prints the entire map, so the output grows with the size of the store.
		return "[SharedStore: name=" + getName() + ", contents:" + _hash.toString() + "]";
	}
    
    /*
     *  START XML SERIALIZATION
     **********************************************************/

    public String toXml()
    {
        // Output shape is
        // <shared-store><name>N</name><hash><![CDATA[base64]]></hash></shared-store>; fromXml
        // depends on name being the first child and hash the second.
        StringBuffer b = new StringBuffer("<shared-store>");
        byte[] hashBuffer = null;
        String encodedStr = "";
        try
        {
        	// The whole map is Java-serialized to bytes and then Base64-encoded; Base64 output is
        	// ASCII, so the UTF-8 conversion maps each byte to one character.
        	hashBuffer = ObjectUtils.objectToByteBuffer(_hash);
        	encodedStr = new String(Base64.encode(hashBuffer), "UTF-8");
            b.append("<name>").append(getName()).append("</name>").append(
				"<hash>").append("<![CDATA[").append(encodedStr)
					.append("]]>").append("</hash>")
				.append("</shared-store>");
		}
        catch (IOException e)
        {
			s_log.exception(e);
		}
        catch (ClassNotFoundException e)
        {
			s_log.exception(e);
		}
        return b.toString();
    }

    public void fromXml(String xml) throws ParserException
    {
        Document eventDoc = ParserFactory.getParser().parseXml(xml);
        Element root = eventDoc.getRootElement();

		// Children are read by position, not by tag name, so the element order written by toXml
		// must be kept.
		Element nameElement = (Element) root.getChildAt(0);
		Element hashElement = (Element) root.getChildAt(1);

		_name = nameElement.getFirstTextChild();

		try
		{
			String encodedTxt = hashElement.getFirstTextChild();
			// When the hash element has no text, the current map is kept as it is.
			if (encodedTxt != null)
			{
				byte[] encoded = encodedTxt.getBytes("UTF-8");
				byte[] decoded = Base64.decode(encoded);
				// Replaces the map object itself with whatever toXml serialized, rather than
				// copying entries into the existing map.
				_hash = (Map) ObjectUtils.objectFromByteBuffer(decoded);
			}
		}
    	catch (IOException e)
        {
			s_log.exception(e);
			// Read failures are logged and rethrown unchecked, so callers see them even though
			// only ParserException is declared.
			throw new RuntimeException("Unable to read shared store contents", e);
		}
        catch (ClassNotFoundException e)
        {
			s_log.exception(e);
			throw new RuntimeException("Unable to read shared store contents", e);
		}
    }
    /*
     *  END XML SERIALIZATION
     **********************************************************/

	protected void notifyListenersEntrySet(Object key, Object value)
	{
		// Iterating a Collections.synchronizedSet needs a manual lock on the set, or a concurrent
		// add or remove can break the iteration. An exception from a listener ends the loop and
		// propagates to the caller of the *Local method, after the map has already changed.
		synchronized (_listeners)
		{
			Iterator iter = _listeners.iterator();
			while (iter.hasNext())
			{
				SharedStoreListener listener = (SharedStoreListener) iter
						.next();
				listener.entrySet(key, value);
			}
		}
	}

	protected void notifyListenersEntryRemoved(Object key)
	{
		synchronized (_listeners)
		{
			Iterator iter = _listeners.iterator();
			while (iter.hasNext())
			{
				SharedStoreListener listener = (SharedStoreListener) iter
						.next();
				listener.entryRemoved(key);
			}
		}
	}

	protected void notifyListenersContentsSet(Map newEntries)
	{
		synchronized (_listeners)
		{
			Iterator iter = _listeners.iterator();
			while (iter.hasNext())
			{
				SharedStoreListener listener = (SharedStoreListener) iter
						.next();
				listener.contentsSet(newEntries);
			}
		}
	}

	protected void notifyListenersContentsCleared()
	{
		synchronized (_listeners)
		{
			Iterator iter = _listeners.iterator();
			while (iter.hasNext())
			{
				SharedStoreListener listener = (SharedStoreListener) iter
						.next();
				listener.contentsCleared();
			}
		}
	}
    
    void putAllLocal(Map newEntries)
    {
        // Listeners get the map of new entries that was passed in, not the full store contents.
        _hash.putAll(newEntries);
        notifyListenersContentsSet(newEntries);
    }
    
    void putLocal(Object key, Object value)
    {
        _hash.put(key, value);
        notifyListenersEntrySet(key, value);
    }
    
    void removeLocal(Object key)
    {
        _hash.remove(key);
        notifyListenersEntryRemoved(key);
    }
    
    void clearLocal()
    {
        _hash.clear();
        notifyListenersContentsCleared();
    }
    
    void initializeTransientFields()
    {
        // Starts an empty listener set; listeners registered before serialization are not
        // restored.
        _listeners = Collections.synchronizedSet(new HashSet());
    }
}
