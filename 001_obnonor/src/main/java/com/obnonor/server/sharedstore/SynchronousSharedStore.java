package com.obnonor.server.sharedstore;

import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.messaging.MessagingException;
import com.obnonor.server.services.ServiceManager;

import java.util.Map;

/**
 * A SharedStore implementation that handles each put, remove, clear, and putall 
 * synchronously to all other nodes in the cluster.
 */
public class SynchronousSharedStore extends AbstractSharedStore implements SynchronousSharedStoreConstants {
    
	/**
	 * Looked up from ServiceManager on first use and cached.
	 */
	private static SharedStoreManagerImpl s_manager = null;
    
    
    private static SharedStoreManagerImpl getSharedStoreManager() {
    	if (s_manager == null) s_manager = (SharedStoreManagerImpl)ServiceManager.getSharedStoreManager();
    	return s_manager;
    }
	
    public SynchronousSharedStore(String name) {
        super(name);
    } // end cons

    
    /**
     * @see com.obnonor.server.sharedstore.AbstractSharedStore#put(Object, Object)
     */
    public Object put(Object key, Object value) throws SharedStoreException {
        // The local map changes first, then the change is broadcast. If dispatch fails, the local
        // change stays and SharedStoreException is thrown.
        Object previous = _hash.get(key);
        _hash.put(key, value);
        try {
            // Without clustering, only the local map changes.
            if (ClusteringConfiguration.isClusteringEnabled()) {
                // action type 1: put
                SharedStoreAction request = new SharedStoreAction(getName(), SharedStoreAction.PUT, key, value);
                getSharedStoreManager().sendActionSynchronously(request);
            }
        } catch (MessagingException e) {
            s_log.exception("SynchronousSharedStore.put",e);
            throw new SharedStoreException("dispatchError",new String[] {getName(),"put"},e);
        } finally {
            // Listeners are notified in finally, so they hear of the change even when dispatch
            // fails.
            notifyListenersEntrySet(key, value);
        }
        return previous;
    } // end put ()


    /**
     * @see com.obnonor.server.sharedstore.AbstractSharedStore#remove(Object)
     */
    public Object remove(Object key) throws SharedStoreException {
        Object previous = _hash.remove(key);
        try {
            if (ClusteringConfiguration.isClusteringEnabled()) {
                // action type 2: remove
                SharedStoreAction request = new SharedStoreAction(getName(), SharedStoreAction.REMOVE, key, null);
                getSharedStoreManager().sendActionSynchronously(request);
            }
        } catch (MessagingException e) {
            s_log.exception("SynchronousSharedStore.remove",e);
            throw new SharedStoreException("dispatchError",new String[] {getName(),"remove"},e);
        } finally {
            notifyListenersEntryRemoved(key);
        }
        return previous;
    } // end remove ()
    

    /** 
     * @see com.obnonor.server.sharedstore.AbstractSharedStore#clear()
     */
    public void clear() throws SharedStoreException {
        _hash.clear();
        try {
            if (ClusteringConfiguration.isClusteringEnabled()) {
                // action type 3: clear
                SharedStoreAction request = new SharedStoreAction(getName(), SharedStoreAction.CLEAR, null, null);
                getSharedStoreManager().sendActionSynchronously(request);
            }
        } catch (MessagingException e) {
            s_log.exception("SynchronousSharedStore.clear",e);
            throw new SharedStoreException("dispatchError",new String[] {getName(),"clear"},e);
        } finally {
            notifyListenersContentsCleared();
        }
    } // end clear ()
    
    
	/**
	 * Copies all of the mappings from the specified map to this store. These mappings 
     * will replace mappings in this store for any of the keys currently in the 
     * specified map and replicates the change to all peers.
	 *
	 * @param  newEntries Mappings to be stored in this store.
	 *
	 * @exception  NullPointerException if the specified map is null.
	 */
	public void putAll(Map newEntries) throws SharedStoreException {        
        // A null map throws NullPointerException here, before anything is sent or any listener is
        // notified.
        _hash.putAll(newEntries);
        try {
            if (ClusteringConfiguration.isClusteringEnabled()) {
                // action type 4: putAll
                SharedStoreAction request = new SharedStoreAction(getName(), SharedStoreAction.PUT_ALL, null, newEntries);
                getSharedStoreManager().sendActionSynchronously(request);
            }
        } catch (MessagingException e) {
            s_log.exception("SynchronousSharedStore.putAll",e);
            throw new SharedStoreException("dispatchError",new String[] {getName(),"putAll"},e);
        } finally {
            notifyListenersContentsSet(newEntries);
        }
	} // end putAll ()
	

    /** 
     * Identifies the name of this shared store and prints out its contents for 
     * debugging. 
     * 
     * @return String the name of this shared store and its contents
     */
    public String toString() {
        return "[SynchronousSharedStore: name=" + getName() + ", contents:" 
        		+ _hash.toString() + "]";
    }

} // end SynchronousSharedStore
