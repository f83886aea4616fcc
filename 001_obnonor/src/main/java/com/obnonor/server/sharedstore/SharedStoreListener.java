package com.obnonor.server.sharedstore;

import java.util.Map;

/**
 * Told of each change of a SharedStore, made on this node or on another one.
 */
public interface SharedStoreListener
{
    public void entrySet(Object key, Object value);

    public void entryRemoved(Object key);

    /**
     * The entries were put in the store together.
     */
    public void contentsSet(Map newEntries);

    public void contentsCleared();
}
