package com.obnonor.server.sharedstore;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A named map of entries that the sessions share. The changes made on one node reach the store of
 * the same name on the other nodes of the cluster.
 */
public interface SharedStore
{
    public String getName();

    /**
     * @return the value the key had before, or null
     */
    public Object put(Object key, Object value) throws SharedStoreException;

    /**
     * @return the value the key had, or null
     */
    public Object remove(Object key) throws SharedStoreException;

    public void clear() throws SharedStoreException;

    public void putAll(Map entries) throws SharedStoreException;

    public Object get(Object key);

    public boolean containsKey(Object key);

    public boolean contains(Object value);

    public Set keySet();

    public Collection values();

    public int size();

    public boolean isEmpty();

    public void addListener(SharedStoreListener listener);

    public void removeListener(SharedStoreListener listener);
}
