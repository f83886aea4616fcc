/*
 * Hands out per-name event sequence numbers from one static map shared by the whole JVM. In the
 * default mode, getNextId returns 0 for an unseen name and increments the stored value by one on
 * each later call. When the random-ID configuration flag is true, it stores and returns a random
 * non-negative long instead. Each method that changes entries locks the map, so concurrent callers
 * share one sequence per name. The other methods read, reset or prune entries by exact name or by
 * prefix.
 */
package com.obnonor.server.clustering.util;

import com.obnonor.common.util.Configuration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NamedEventIdProvider {
    
    private static Map _nameToId = new HashMap();
    /**
     * Read once, when the class is loaded; the mode defaults to false (sequential IDs).
     */
    private static boolean s_random = 
        Configuration.getBoolean("/server/clustering/generate-random-event-ids", "obnonor.xml", false);
    
    public static long getNextId(String name) {
        Long nextId = null;
        
        synchronized (_nameToId) {

            if (s_random) {
                // A random ID does not follow from the previous one and can repeat. It is stored
                // so that getCurrentId reports it.
                long id = (long) (Math.random() * Long.MAX_VALUE);
                _nameToId.put(name, new Long(id));
                return id;
            }
            
            Long currentId = (Long) _nameToId.get(name);
            if (currentId == null) {
                
                nextId = new Long(0);
                
            } else {
                
                // Example: a stored 7 yields 8. A stored Long.MAX_VALUE would wrap to
                // Long.MIN_VALUE.
                nextId = new Long(currentId.longValue() + 1);
            }
            _nameToId.put(name, nextId);
            
        } // end synchronized (_nameToId)
        
        return nextId.longValue();
    } // end public static long getNextId(String name)
    
    public static long getCurrentId(String name) {
        Long currentId = null;
        synchronized (_nameToId) {

            currentId = (Long) _nameToId.get(name);
            if (currentId == null) {
                // Returns -1 for unknown names, which never collides with an ID issued by
                // getNextId: sequential IDs start at 0 and random ones are non-negative.
                return -1;
            }
        }
        return currentId.longValue();
    }
    
    public static void remove(String name) {
        synchronized (_nameToId) {

            _nameToId.remove(name);
        }
    }
    
    public static int getEventIdMapSize() {
        return _nameToId.size();
    }
    
    /**
     * Returns the live map itself. A caller iterating it must synchronize on the returned map to
     * stay consistent with the locked methods.
     */
    public static Map getEventIdMap() {
        return _nameToId;
    }
    
    /**
     * Resets the ID of every event whose name starts with the given
     * prefix to 0, keeping the names themselves in the map.
     */
    public static void resetEventIdForNamesWithPrefix(String eventNamePrefix) {
        synchronized (_nameToId) {
                
            Iterator iter = _nameToId.keySet().iterator();
            String key;
            while (iter.hasNext()) {
                key = (String) iter.next();
                if (key.startsWith(eventNamePrefix)) {
                    // Replacing the value of an existing key does not change the map's structure,
                    // so the iteration continues normally. The next getNextId for a reset name
                    // returns 1, not 0.
                    _nameToId.put(key, new Long(0));
                }
            } // end while
        } // end synchronized
    } // end public static void resetEventIdForNamesWithPrefix(String eventNamePrefix)
    
    public static void removeNamesWithPrefix(String prefix) {
        synchronized (_nameToId) {
            
            Iterator iter = _nameToId.keySet().iterator();
            String key;
            while (iter.hasNext()) {
                key = (String) iter.next();
                if (key.startsWith(prefix)) {
                    // Removing through the iterator is the only way to delete entries during this
                    // loop without a ConcurrentModificationException.
                    iter.remove();
                }
            } // end while
        } // end synchronized
    } // end public static void removeNamesWithPrefix(String prefix)
    
    public static void clear() {
        synchronized (_nameToId) {
            _nameToId.clear();
        }
    }
} // public class NamedEventIdProvider
