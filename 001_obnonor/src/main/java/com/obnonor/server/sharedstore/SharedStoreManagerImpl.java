package com.obnonor.server.sharedstore;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.RequestHandler;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.messaging.Requester;
import com.obnonor.server.messaging.Responder;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.SetXmlWrapper;
import com.obnonor.server.util.SingleObjectIterator;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages access to and replication of SharedStores throughout the Obnonor cluster.
 */
public class SharedStoreManagerImpl extends ServiceImpl implements SharedStoreManager, SynchronousSharedStoreConstants {

	private final String SERVICE_DESCRIPTION = ResourceDictionary.getMessage("serviceDescription", SharedStoreManagerImpl.class);
	
    private final String SHARED_STORE_MANAGER_XPATH = "/server/shared-store-manager";
    private final String SHARED_STORE_FACTORY_CLASS_XPATH = 
                        SHARED_STORE_MANAGER_XPATH + "/shared-store-factory/@class";
    private final String DEFAULT_SHARED_STORE_FACTORY_CLASS = 
                        "com.obnonor.server.sharedstore.SynchronousSharedStoreFactory";
    
    /** Message catalog id referring to {@link #init()} */
    private static final String FACTORY_IN_USE_MSGID = "factoryInUse";    
    
    /** Message catalog id referring to {@link #getStatusDetails()} */
    private static final String STATUS_DETAILS_HEADER_MSGID = "statusDetailsHeader";
    
    /** Message catalog id referring to {@link #executeSharedStoreRequest(SharedStore, SharedStoreAction)} */
    private static final String UNKNOWN_REQUEST_TYPE_MSGID = "unknownRequestType";
    
    /** Message catalog id referring to {@link #getStatusDetails()} */
    private static final String DETAILS_MSGID = "serviceDetails";
    
    /**
     * Created when the class loads, but the map, requester, responder and factory stay null until
     * init() runs, so init() must come before any other use.
     */
    private static SharedStoreManagerImpl s_instance = new SharedStoreManagerImpl();
    
    /**
     * Keys are store names and values are SharedStore instances. It is null before init() and
     * again after deinit().
     */
    private Map _storeMap = null;
    private Responder _responder = null;
    private Requester _requester = null;
    private SharedStoreFactory _sharedStoreFactory = null;
    
    
    public static SharedStoreManagerImpl getInstance() {
        return s_instance;
    }
    
    
    /** Creates a new instance of SharedStoreManagerImpl. */
    private SharedStoreManagerImpl() {
    }

    
    // ==================== ServiceImpl methods ====================
    
    public void init() throws ServiceException {
        // Create the SharedStore map.
    	_storeMap = new HashMap();

        // create the requester and responder using the messaging factory
        MessagingFactory factory = MessagingFactory.getFactory("SharedStore");
        _requester = factory.getRequester();
        // The responder handles the sync topic for this server, so peers' changes reach local
        // stores through SharedStoreResponder.
        _responder = factory.getResponder(new SharedStoreResponder());
        
        // determine the shared store factory we're supposed to use.
        _sharedStoreFactory = getSharedStoreFactoryFromConfig();
        if (getLog().isDebug()) {
            getLog().debug(ResourceDictionary.getMessage(FACTORY_IN_USE_MSGID, getClass(), 
                    new String[]{_sharedStoreFactory.getClass().getName()}));
        } // end if ()
    }


    public void deinit() throws ServiceException {
        if (_responder != null) {
            // close down the responder 
            _responder.shutdown();
        } // end if ()
        
        // Until init() runs again, methods that use the map throw NullPointerException.
        _storeMap = null;
    }


    public String getStatusDetails() {
        // The header comes first, then one tab-indented line per store, with newlines only between
        // entries. Two stores give header, "\t" entry one, "\n", "\t" entry two.
        StringBuffer buff = new StringBuffer(
                ResourceDictionary.getMessage(STATUS_DETAILS_HEADER_MSGID, getClass()));
        
        // Holds the map lock so the entries cannot change while they are listed.
        synchronized (_storeMap) {
            for (Iterator i = _storeMap.keySet().iterator(); i.hasNext(); ) {
                String name = (String)i.next();
                SharedStore store = (SharedStore)_storeMap.get(name);
                buff.append("\t").append(ResourceDictionary.getMessage(DETAILS_MSGID, getClass(), 
                        new String[]{name, Integer.toString(store.size()), store.keySet().toString()}));
                if (i.hasNext()) buff.append("\n");
            }
        }
        
        return buff.toString();
    }
    
    
    public String getDescription() {
    	return SERVICE_DESCRIPTION;
    }


    // ==================== SharedStoreManager methods ====================
    
	public SharedStore getSharedStore(String  name) {
		// The timer is stopped in finally, so every start is paired even if the factory throws.
		Token token = getPerformanceMeter().start("getSharedStore()");
		try {
			// A store is created through the configured factory the first time its name is asked
			// for. Later calls with that name get the same instance until it is removed or
			// replaced.
			synchronized (_storeMap) {
				SharedStore store = (SharedStore)_storeMap.get(name);
		        if (store == null) {
		            store = _sharedStoreFactory.getSharedStore(name);
		            _storeMap.put (name, store);
		        }
		        return store;
			}
		} finally {
			getPerformanceMeter().stop(token);
		}
    }

    
    public void removeSharedStore(String storeName) {
        List argSequence = new ArrayList();
        // Each list element is the argument array for one call in the chain. Here there is a
        // single call taking the store name.
        argSequence.add(new Object[]{storeName});
        
        try {
            // create the broadcast
            MethodCallChain seq = new MethodCallChain("SharedStoreManager.removeSharedStoreLocal", argSequence);
                        
            // Every server in the cluster runs removeSharedStoreLocal. Failures are only logged,
            // so the caller gets no indication of them.
            RpcExecutor.execute(seq, MessagingConstants.REQUEST_TIMEOUT);
        } catch (MethodCallException e) {
            getLog().exception(e);
        } catch (MessageDispatchException e) {
            getLog().exception(e);
        } catch (RequestTimedOutException e) {
            getLog().exception(e);
        }
    } // end removeSharedStore ()


    /**
     * @see com.obnonor.server.sharedstore.SharedStoreManager#setSharedStores(java.util.Set)
     */
    public void setSharedStores(Set stores) {
		Token token = getPerformanceMeter().start("setSharedStores()");
		try {
	        // This replaces the whole map, and stores missing from the set are dropped. Every
	        // element must be an AbstractSharedStore. A ClassCastException partway through leaves
	        // only the stores put before it.
	        _storeMap.clear();
	
	        Iterator iter = stores.iterator();
	        while (iter.hasNext()) {
	            AbstractSharedStore store = (AbstractSharedStore)iter.next();
	            // The store's transient fields are restored before it can be reached through the
	            // map.
	            store.initializeTransientFields();
	            // Keyed by the store's own name, so with duplicate names the last store in
	            // iteration order wins.
	            _storeMap.put(store.getName(), store);
	        }
		} finally {
			getPerformanceMeter().stop(token);
		}
    }
    
    
    /**
     * @see com.obnonor.server.sharedstore.SharedStoreManager#getSharedStores()
     */
    public Set getSharedStores() {
		Token token = getPerformanceMeter().start("getSharedStores()");
		try {
			// Returns a copy of the set. Changing it does not touch the map, but the stores in it
			// are the live instances.
			return new HashSet(_storeMap.values());
		} finally {
			getPerformanceMeter().stop(token);
		}
    }
    

    /**
     * @see com.obnonor.server.sharedstore.SharedStoreManager#getSharedStoresWrapper()
     */
    public SetXmlWrapper getSharedStoresWrapper() {
    	Token token = getPerformanceMeter().start("getShareStoreSetWrapper()");
    	try {
    		synchronized (_storeMap) {
    			// The copy is taken under the map lock.
    			return new SetXmlWrapper(new HashSet (_storeMap.values()));
    		}
    	} finally {
    		getPerformanceMeter().stop(token);
    	}
    }
    
    
    /**
     * Removes the local instance of the named SharedStore.
     * 
     * @param  storeName the name of the SharedStore to remove from this server.
     */
    public void removeSharedStoreLocal(String storeName) {
        // Affects only this server. removeSharedStore broadcasts this method by name to every
        // server.
        getStoreMap().remove(storeName);
    } // end removeSharedStoreLocal ()
    
	
    // ==================== synchronization methods ====================
    

    /**
     * Executes a shared store action (map operaiton) on a shared store.
     * 
     * @param  store the SharedStore to perform the operaiton on
     * @param  request the SharedStoreAction to perform on the shared store
     */
    public void executeSharedStoreRequest(SharedStore store, SharedStoreAction request) {
        // The Local methods are used because put, remove, clear and putAll in
        // SynchronousSharedStore would broadcast the change again.
        AbstractSharedStore abstractStore = (AbstractSharedStore)store;
        
        try {
            // These codes must match the ones SynchronousSharedStore sends: 1 put, 2 remove, 3
            // clear, 4 putAll.
            switch (request.getType()) {
                case SharedStoreAction.PUT: { // put
                    abstractStore.putLocal(request.getKey(), request.getValue());
                    break;
                }
                case SharedStoreAction.REMOVE: { // remove
                    abstractStore.removeLocal(request.getKey());
                    break;
                }
                case SharedStoreAction.CLEAR: { // clear
                    abstractStore.clearLocal();
                    break;
                }
                case SharedStoreAction.PUT_ALL: { // putAll
                    // For putAll the value holds the whole entry map and the key is null.
                    abstractStore.putAllLocal((Map)request.getValue());
                    break;
                }
                default: {
                    // Unknown types are logged and otherwise ignored.
                    getLog().error (ResourceDictionary.getMessage(UNKNOWN_REQUEST_TYPE_MSGID, getClass(), new String[]{request.type2String(request.getType())}));
                } 
            }            
        } catch (Exception e) {
            // Failures are logged, not thrown, so the responder still answers TRUE.
            getLog().exception(e);
        }
    } // end executeSharedStoreRequest ()
    
        
    /**
     * Broadcasts a request for the store specified in the shard store action to
     * be performed "synchronously" by all servers in the cluster.
     *
     * @param  action a SharedStoreAction indicating the type of request to send 
     *         and any data associated with the request
     * @see com.obnonor.server.sharedstore.SynchronousSharedStoreConstants
     * @throws  MessagingException if a problem occurs dispatching the request
     */ 
    protected void sendActionSynchronously(SharedStoreAction action) throws MessagingException {
    	Token token = getPerformanceMeter().start("sendActionSynchronously()");
    	try {
    		String storeName = action.getSharedStoreName();
    		// An action is broadcast only when this server's map holds a store of that name.
    		// Otherwise the change stays local.
    		if (getStoreMap().containsKey(storeName)) {
    			Message msg = createSharedStoreRequestMessage (action, SYNC_SHARED_STORE_TOPIC);
    			// A MessagingException propagates to the caller. SynchronousSharedStore turns it
    			// into a SharedStoreException after the local change is already made.
    			_requester.request(msg, MessagingConstants.REQUEST_TIMEOUT);
    		}
    	} finally {
    		getPerformanceMeter().stop(token);
    	}
    } // end sendActionSynchronously ()

    
    // ==================== misc. methods ====================
    
    /**
     * Creates a shared store Message with the specified SharedStoreAction as the
     * content and the specified Topic as the message topic.
     * 
     * @param request the SharedStoreRequest to place in the message
     * @param topic the Topic of the message
     * @return message the created message
     */
    private Message createSharedStoreRequestMessage(SharedStoreAction request, Topic topic) {
        // Addressed to this application on every server, including the sender. The responder
        // acknowledges the sender's own copy without applying it.
        return new Message(Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER, topic, request);
    } // end createSharedStoreRequestMessage () 
    
    
    /**
     * Returns the SharedStore map.
     * 
     * @return Map the SharedStore hash map
     */
    private Map getStoreMap() {
        return _storeMap;        
    }
    
    
    /**
     * Returns the SharedStore factory to use when new stores are needed.  The 
     * factory class is read from the configuration (obnonor.xml).
     * 
     * @return SharedStoreFactory the factory we're supposed to use
     * @throws ServiceException if we're not able to create the factory from
     *         the configuration.
     */
    private SharedStoreFactory getSharedStoreFactoryFromConfig() throws ServiceException {
        // Falls back to SynchronousSharedStoreFactory when obnonor.xml has no class attribute at
        // this path.
        String factoryClassName = Configuration.getStringFromConfig(SHARED_STORE_FACTORY_CLASS_XPATH, 
                    "obnonor.xml", DEFAULT_SHARED_STORE_FACTORY_CLASS);

        try {
            Class factoryClass = Class.forName(factoryClassName);
            // The class needs a no-arg constructor and must implement SharedStoreFactory. Any
            // failure is logged and wrapped in a ServiceException, which aborts init().
            return (SharedStoreFactory)factoryClass.newInstance();
        } catch (Exception e) {
            getLog().exception(e);
            throw new ServiceException("initializationFailure", "SharedStoreManager", e);
        }
    } // end getSharedStoreFactoryFromConfig ()
    


    // ==================== private classes ====================

    /**
     * A simple message handler that updates the state of its local shared stores 
     * from actions received from other servers in the cluster.
     */
    private final class SharedStoreResponder implements RequestHandler {

        public Topic[] getTopics() {
            return new Topic[]{SYNC_SHARED_STORE_TOPIC};
        }

        public Iterator onRequest(Message msg) {
        	// This method is called locally by this server when a shared store
        	// is being modified by the application.  Ignore it to prevent duplicate
        	// execution of the action.
        	if (msg.getSourceApplication().equals(Application.LOCAL_APPLICATION)) {
        		// The sender changed its own store before broadcasting, so applying the action
        		// again here would repeat it.
        		return new SingleObjectIterator (new Message(Boolean.TRUE));
        	}
        	
        	// Deal with a remote notification
    		Token token = getPerformanceMeter().start("onRequest()");
        	try {
        		// Only the sync topic is handled. Any other topic gets an iterator over null.
        		if (msg.getTopic().equals(SYNC_SHARED_STORE_TOPIC)) {
        			SharedStoreAction req = (SharedStoreAction)msg.getContent();
        			String storeName = req.getSharedStoreName();
        			SharedStore store = (SharedStore)getStoreMap().get(storeName);
        			// The store is created on demand, so a peer's change still lands on a server
        			// that has not used this store yet.
        			if (store == null) {
         		        // Get a local instance of the store if one isn't currently
        		        // active.
        				store = getSharedStore(storeName);
        			}
        			executeSharedStoreRequest(store, req);
        			return new SingleObjectIterator(new Message (Boolean.TRUE));
        		}
        		
        		// It is an error if we got here
        		return new SingleObjectIterator(null);
        	} catch (IOException e) {
        		getLog().exception(e);
        		// The exception is sent back as the reply in place of TRUE.
        		return new SingleObjectIterator (new Message(e));
        	} catch (ClassNotFoundException e) {
        		getLog().exception(e);
        		return new SingleObjectIterator (new Message(e));
        	} finally {
        		getPerformanceMeter().stop(token);
        	}
        }
    } // end SharedStoreResponder {} 


}
