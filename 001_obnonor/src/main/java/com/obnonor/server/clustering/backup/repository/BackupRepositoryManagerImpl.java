package com.obnonor.server.clustering.backup.repository;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.MultipleResponseHandler;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.messaging.Responder;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.events.DocumentConstants;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backup Repository Manager implementation.
 */
public class BackupRepositoryManagerImpl extends ServiceImpl
	implements	BackupRepositoryManager, SessionConstants,
	            DocumentConstants {
	
	/**
	 * Service description.
	 */
	private static final String DESCRIPTION  =
		ResourceDictionary.getMessage ("description", BackupRepositoryManagerImpl.class);

	private static final String STATUS_DETAILS = "statusDetails";
	private static final String FIND_BACKUP_SESSION_TIMEOUT = "findBackupSessionTimeout";
	private static final String CONFIGURATION_VALUES = "configValues";
	
	// Xpath's into nexa config.
	private static final String BACKUP_REPOSITORY_MANAGER_XPATH =
		"/server/clustering/backup-repository-manager";
	private static final String BACKUP_CLEANUP_PERIOD_XPATH =
		BACKUP_REPOSITORY_MANAGER_XPATH + "/backup-cleanup-period";
	private static final String BACKUP_STORE_CLASS_XPATH =
		BACKUP_REPOSITORY_MANAGER_XPATH + "/backup-store/@class";

	// Defaults if values are not specified in config.
	private static final String DEFAULT_BACKUP_STORE_CLASS =
		"com.obnonor.server.clustering.backup.repository.InMemoryBackupStore";
	private static final long DEFAULT_BACKUP_CLEANUP_TASK_PERIOD = 5*60*1000L; // 5 min.
 
	/**
	 * Read once when the class loads, so configuration changes take effect only after a restart.
	 * The default of 5*60*1000 is 300000 ms, and the same value is used as both the initial delay
	 * and the repeat period.
	 */
	private static final long BACKUP_CLEANUP_TASK_PERIOD = Configuration.getInterval(
        BACKUP_CLEANUP_PERIOD_XPATH, "obnonor.xml", DEFAULT_BACKUP_CLEANUP_TASK_PERIOD);

	/**
	 * Singleton instance of BackupRepositoryManagerImpl
	 */
	private static BackupRepositoryManagerImpl s_instance = null;
	private static BackupSynchronizationManager s_syncManager = null;
	private static AppNodeManager s_appNodeManager = null;
	/**
	 * Resolved on first call and then cached, so the service manager is not consulted until a sync
	 * operation actually needs it.
	 */
	private static BackupSynchronizationManager getBackupSynchronizationManager() {
		if (s_syncManager == null) {
			s_syncManager = (BackupSynchronizationManager)
			    ServiceManager.getServiceByInterface(
					BackupSynchronizationManager.class);
		}
		return s_syncManager;
	}

	/**
	 * Resolved on first call and then cached, in the same way as the synchronization manager.
	 */
	private static AppNodeManager getAppNodeManager() {
		if (s_appNodeManager == null) {
			s_appNodeManager = (AppNodeManager)
			    ServiceManager.getServiceByInterface(
					AppNodeManager.class);
		}
		return s_appNodeManager;
	}

	/**
	 * Store for all backup session records.
	 */
	private BackupStore _backupStore = null;
	
	/**
	 * Periodic task which cleans up lingering sessions from the backup
	 * repository.
	 */
	private BackupRepositoryCleanupTask _backupCleanupTask = null;
	
	private Receiver _sessionEventsReceiver = null;
	private Receiver _sessionAttributeEventsReceiver = null;
	private Receiver _documentEventsReceiver = null;
	
	private Responder _backupSessionResponder = null;
	
	/**
	 * Default constructor.
	 */
	private BackupRepositoryManagerImpl() { }
	
	public static BackupRepositoryManagerImpl getInstance() {
		if (s_instance == null) {
			s_instance = new BackupRepositoryManagerImpl();
		}
		return s_instance;
	}
	
	/**
	 * Initializes this component.
	 * @throws ServiceException
	 */
	protected void init() throws ServiceException {
		
		// Initialize backup store.
		_backupStore = getBackupStoreFromConfig();
		
		// All three factories are fetched here because the attribute and document receivers must
		// exist before any backup record is added. createSubscribersForSession registers on them.
		MessagingFactory sessionEventsFactory =
			MessagingFactory.getFactory("SessionEvents");
		MessagingFactory sessionAttributeEventsFactory = 
			MessagingFactory.getFactory("SessionAttributeEvents");
		MessagingFactory documentEventsFactory =
			MessagingFactory.getFactory("DocumentEvents");
		
		_sessionEventsReceiver =
			sessionEventsFactory.getReceiver();
		_sessionAttributeEventsReceiver =
			sessionAttributeEventsFactory.getReceiver();
		_documentEventsReceiver =
			documentEventsFactory.getReceiver();
		
		_sessionEventsReceiver.addSubscriber(
			new SessionEventSubscriber());
		
		// The responder is kept in a field so that request handling stays attached for the life of
		// the service. deinit drops it.
		_backupSessionResponder = sessionEventsFactory.getResponder(
			new BackupSessionRequestHandler(getPerformanceMeter(), getLog()));
		
		// Start timer task to cleanup the backup store.
		scheduleBackupCleanupTask();
		
		if (getLog().isDebug()) {
			getLog().debug(ResourceDictionary.getMessage(CONFIGURATION_VALUES,
				BackupRepositoryManagerImpl.class, new String[] {
					_backupStore.getClass().getName(),
					Long.toString(BACKUP_CLEANUP_TASK_PERIOD)}));
		}
	}
	
	/**
	 * Clears every record before cancelling the periodic task, so a cleanup run that is already
	 * scheduled finds an empty store.
	 */
	protected void deinit() {
		_backupStore.clear();
		_backupCleanupTask.cancel();
		
		_sessionEventsReceiver = null;
		_sessionAttributeEventsReceiver = null;
		_documentEventsReceiver = null;
		_backupSessionResponder = null;
	}
	
	/**
	 * Returns the descriptive name for the Service.
	 * @return String for name.
	 */
	public String getDescription() {
		return DESCRIPTION;
	}
	
	/**
	 * Returns any details about the status of the service.
	 * @return String Details about the status of the service.
	 */
	public String getStatusDetails() {
		StringBuffer buff = new StringBuffer();
		
		Set sessions = getBackupSessions();
		// The set comes from getBackupSessions, which builds a new HashSet on each call.
		synchronized (sessions) {
            // The leading newline is added only when there are entries, so an empty repository
            // produces no blank line. Each entry reads like "abc123: #attr=4".
            if (sessions.size() > 0) {
                buff.append("\n");
            }
			
            Iterator i = sessions.iterator();
            while (i.hasNext()) {
                ServerSession session = (ServerSession) i.next();
				buff.append(session.getSessionId())
					.append(": #attr=")
				    .append(session.getAttributeNames().size())
					.append("\n");
            }
		}
		return ResourceDictionary.getMessage(STATUS_DETAILS,
			BackupRepositoryManagerImpl.class, buff.toString());
	}
	
	/**
	 * Returns a Set of ServerSession instances representing
	 * all backup sessions currently hosted by the application
	 * node.
	 * @return Set of ServerSession instances.
	 */
	public Set getBackupSessions() {
        Token tok = getPerformanceMeter().start("getBackupSessions()");
        try {
            // A new set is returned, so callers can change it without touching the backup store.
            // The ServerSession objects in it are the ones the records return.
            Set backupSessions = new HashSet();
            
            // Create a set of ServerSession instances representing
            // all backup sessions for current instance and return.
            Set records = _backupStore.getAllRecords();
            if (records != null) {
                // Synchronize on returned set since it can be
                // modified by multiple requests concurrently.
                synchronized(records) {
                    Iterator iter = records.iterator();
                    while (iter.hasNext()) {
                        BackupSessionRecord rec = (BackupSessionRecord)iter.next();
                        backupSessions.add(rec.getSession());
                    }
                }
            }
            
            return backupSessions;
        }
        finally {
            getPerformanceMeter().stop(tok);
        }
	}

	/**
	 * Returns the number of backup session instances.
	 * @return int Number of backup session instances.
	 */
	public int getBackupSessionCount() {
		return _backupStore.size();
	}
	
	/**
	 * Returns a flag indicating whether backup session with given
	 * ID exists in this backup repository.
	 * @param sessionId Session ID.
	 * @return boolean True if session exists.
	 */
	public boolean containsBackupSession(String sessionId) {
		return getBackupStore().containsRecord(sessionId);
	}
	
	/**
	 * Returns a reference to ServerSession instance corresponding to given
	 * session ID.
	 * @param sessionId Session ID.
	 * @return ServerSession ServerSession instance corresponding to 
	 * given session Id.
	 */
	public ServerSession findBackupSession(String sessionId) {
        Token tok = getPerformanceMeter().start("findBackupSession()");
        ServerSession session = null;
        try {
        	// Wait for the heartbeat to start before looking up backups.
        	getAppNodeManager().waitForHeartbeatToStart();

        	// See if this is a local backup.
            BackupSessionRecord rec = getBackupSessionRecord(sessionId);
            if (rec != null) {
                return rec.getSession();
            }
            
            // Check to see if there are any other peer servers in
            // the cluster.  If there are no peer servers, we can
            // return the result of null immediately.
            int serverCount = getAppNodeManager().getClusterCardinality();
            // A cardinality of 1 means this node is alone, so there is nobody to ask and no remote
            // round trip is made.
            if (serverCount == 1) {
            	return null;
            }
            
            // Create a MethodCallChain to invoke getBackupSessionRecordXml()
            // with session ID.
            MultipleResponseHandler responseHandler =
            	new FindBackupSessionResponseHandler(
            		serverCount, getLog());
            
            List argSequence = new ArrayList();
            // One Object[] per call in the chain. Here there is a single call with a single
            // argument, the session ID.
            argSequence.add(new Object[] { sessionId });
            MethodCallChain chain = new MethodCallChain(
            	"BackupRepositoryManager.getBackupSessionRecordXml",
            	argSequence);
            
            // Send the method call chain to remote instances.
            String sessionRecordXml = (String)RpcExecutor.execute(
            	chain, responseHandler, MessagingConstants.REQUEST_TIMEOUT);

            // Convert XML result to ServerSession instance and return.
            if (sessionRecordXml != null) {
                // A ParserException raised here leaves session null, so the caller sees the record
                // as not found.
                BackupSessionRecord sessionRec =
                new BackupSessionRecord(sessionRecordXml);
                session = sessionRec.getSession();
            }
        }
        catch (MethodCallException e) {
            // Every failure path below returns null instead of propagating. A timeout is logged at
            // info level only, because no peer may hold the backup.
            getLog().exception(e);
	    return session;
        }
        catch (MessageDispatchException e) {
            getLog().exception(e);
	    return session;
        }
        catch (RequestTimedOutException e) {
			getLog().info(
				ResourceDictionary.getMessage(FIND_BACKUP_SESSION_TIMEOUT,
					BackupRepositoryManagerImpl.class, sessionId));
	    return session;
        }
		catch (ParserException e) {
			getLog().exception(e);
	    return session;
		}
		finally {
			getPerformanceMeter().stop(tok);
		}
		return session;
	}
	
	/**
	 * Returns a Set of ServerSession instances corresponding
	 * to backup sessions for the local sessions being hosted
	 * by this application node.
	 * @return Set of ServerSession instances.
	 */
	public Set findBackupsForLocalSessions() {
        Token tok = getPerformanceMeter().start("findBackupsForLocalSessions()");
        try {
            Set backupSessions = new HashSet();
            
            Set localSessions = ServiceManager.getSessionManager().getAllSessions();
            Iterator iter = localSessions.iterator(); {
                while (iter.hasNext()) {
                    ServerSession session = (ServerSession)iter.next();
                    String sessionId = session.getSessionId();
                    // Each lookup may be a separate remote request bounded by REQUEST_TIMEOUT, so
                    // the total time grows with the number of local sessions.
                    ServerSession backup = findBackupSession(sessionId);
                    if (backup != null) {
                        backupSessions.add(backup);
                    }
                }
            }
            return backupSessions;
        }
        finally {
            getPerformanceMeter().stop(tok);
        }
	}
	
	/**
	 * Removes a backup session from this repository.
	 * @param sessionId Session ID.
	 */
	public void removeBackupSessionRecord(String sessionId) {
		// Synchronized on the backup store so that removing a record
		// is atomic with respect to the backup store.
		synchronized(_backupStore) {
			// The removal, the sync record cleanup and the unsubscribe all happen under the store
			// lock, so a concurrent remove of the same ID cannot interleave. rec is null when the
			// ID was unknown, and removeSubscribersForSession tolerates that.
			Token tok =
				getPerformanceMeter().start("removeBackupSessionRecord()");
			try {
				// Remove the record from the backup store.
				BackupSessionRecord rec = _backupStore.removeRecord(sessionId);
				
				// Remove the backup sync record, if any.
				getBackupSynchronizationManager().removeBackupSynchronizationRecord(sessionId);
				
				// remove any attribute and document updates.
				removeSubscribersForSession(rec);
			}
			finally {
				getPerformanceMeter().stop(tok);
			}
		}
	}
	
	/**
	 * Returns a BackupSessionRecord instance corresponding to the given
	 * session Id.
	 * @param sessionId Session Id.
	 * @return BackupSessionRecord.
	 */
	public BackupSessionRecord getBackupSessionRecord(String sessionId) {
		return _backupStore.getRecord(sessionId);
	}
	
	/**
	 * Adds a backup session record to the backup repository.
	 * @param sessionRec BackupSessionRecord.
	 */
	public void addBackupSessionRecord (BackupSessionRecord sessionRec) {
		Token tok =
			getPerformanceMeter().start("addBackupSessionRecord()");
		try {
			// sessionRec and its session must be non-null. The sync entry is created before the
			// record becomes visible in the store, so any stored record already has one.
			String sessionId = sessionRec.getSession().getSessionId();
			
			// Create a synchronization entry for this backup session.
			getBackupSynchronizationManager().
				  createBackupSynchronizationRecord(sessionId);
			
			synchronized(_backupStore) {
				getBackupStore().storeRecord(sessionRec);

				// Subscribe to attribute and document events for this session.
				createSubscribersForSession(sessionRec);
			}
		}
		finally {
			getPerformanceMeter().stop(tok);
		}
	}
	
	/**
	 * Method for getting the store responsible for maintaining
	 * all the backup session records.
	 *
	 * @return BackupStore
	 */
	public BackupStore getBackupStore() {
		return _backupStore;
	}
	
	/**
	 * Returns the XML representation of BackupSessionRecord instance
	 * corresponding to given session ID.  This method is invoked
	 * via method call chain execution.
	 * @param sessionId Session ID for which backup session record
	 * is to be returned.
	 * @return String XML representation of the BackupSessionRecord
	 * instance corresponding to given session ID.
	 */
	public String getBackupSessionRecordXml(String sessionId) {
		// Called by peers through a method call chain. A null result counts as "not held here":
		// FindBackupSessionResponseHandler treats non-String content as a reply with no result.
		BackupSessionRecord rec = _backupStore.getRecord(sessionId);
		if (rec != null) {
			return rec.toXml();
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns the XML representation of the BackupSessionMetaData
	 * instance that contains attribute and document event IDs for
	 * all attributes and documents involved in the session.
	 * @param sessionId Session ID.
	 * @return String XML representation of BackupSessionMetaData
	 * instance.
	 */
	public String getBackupSessionMetaData(String sessionId) {
		Token tok = getPerformanceMeter().start(
		    "getBackupSessionMetaData()");
		try {
			// Stays null when no record exists for the ID, and callers receive that null
			// unchanged.
			String metadata = null;
			BackupSessionRecord sessionRec =
				getBackupSessionRecord(sessionId);
			if (sessionRec != null) {
				ServerSession backupSession = sessionRec.getSession();
				
				// Create a map of attribute name to event ID.
				Iterator iter = backupSession.getAttributeNames().iterator();
				Map attributeEventIdMap = new HashMap();
				Map documentEventIdMap = new HashMap();
				String attrKey = null;
				long backedEventId = -1;
				while (iter.hasNext()) {
					attrKey = (String)iter.next();
					backedEventId = sessionRec.getAttributeEventId(attrKey);
					// For example, attribute "cart" with event ID 7 gives the entry "cart" -> 7.
					attributeEventIdMap.put(attrKey, new Long(backedEventId));
				}
				
				// Create a map of document name to event ID for session shared docs.
				BackupDocumentRecord documentRec = null;
				String documentName = null;
				iter = sessionRec.getSharedDocumentRecords().iterator();
				while (iter.hasNext()) {
					documentRec = (BackupDocumentRecord)iter.next();
					documentName = documentRec.getDocumentName();
					backedEventId = documentRec.getEventId();
					documentEventIdMap.put(documentName, new Long(backedEventId));
				}
				
				// Create a map of document name to event ID for session server docs.
				iter = sessionRec.getServerDocumentRecords().iterator();
				while (iter.hasNext()) {
					documentRec = (BackupDocumentRecord)iter.next();
					documentName = documentRec.getDocumentName();
					backedEventId = documentRec.getEventId();
					documentEventIdMap.put(documentName, new Long(backedEventId));
				}
				
				// Create backupSessionMetaData instance.
				BackupSessionMetaData meta = new BackupSessionMetaData(
					attributeEventIdMap, documentEventIdMap);
				
				// Convert BackupSessionMetaData instance to xml.
				metadata = meta.toXml();
			}
			return metadata;
		}
		finally {
			getPerformanceMeter().stop(tok);
		}
	}
	
	/**
	 * Returns an instance of the configured class used for backup
	 * storage.  This is the class configured for the xpath
	 * /server/clustering/backup-repository-manager/backup-store/@class
	 * entry in the Nexa config file.
	 * @return BackupStore
	 */
	private BackupStore getBackupStoreFromConfig() throws ServiceException {
		// The configured class must implement BackupStore and be instantiable with a no-argument
		// constructor. Each of the reflective failures caught below becomes a ServiceException,
		// which makes init fail.
		String backupStoreClassName =
			Configuration.getStringFromConfig(
				BACKUP_STORE_CLASS_XPATH, "obnonor.xml",
					DEFAULT_BACKUP_STORE_CLASS);
		BackupStore store = null;
		try {
			Class factoryClass = Class.forName(backupStoreClassName);
			store = (BackupStore)factoryClass.newInstance();
		}
		catch (ClassNotFoundException e) {
			throw new ServiceException("initializationFailure",
				"BackupRepositoryManager", e);
		}
		catch (IllegalAccessException e) {
			throw new ServiceException("initializationFailure",
				"BackupRepositoryManager", e);
		}
		catch (InstantiationException e) {
			throw new ServiceException("initializationFailure",
				"BackupRepositoryManager", e);
		}
		return store;
	}
	
	/**
	 * Schedules the periodic task which cleans up lingering sessions from
	 * the backup repository.
	 */
	private void scheduleBackupCleanupTask() {
		// The task is stored so that deinit can cancel it. It runs on the shared timer thread, not
		// on a thread of its own.
		_backupCleanupTask = new BackupRepositoryCleanupTask(
			getPerformanceMeter(), getLog());
        SharedTimer.TIMER.schedule(_backupCleanupTask,
    		BACKUP_CLEANUP_TASK_PERIOD, BACKUP_CLEANUP_TASK_PERIOD);
	}
	
	/**
	 * Registers a SessionAttributeEvents subscriber and a DocumentEvents
	 * subscriber for the given backup session.
	 * @param rec BackupSessionRecord.
	 */
	private void createSubscribersForSession(BackupSessionRecord rec) {
		Token tok =
			getPerformanceMeter().start("createSubscriberForSession()");
		try {
			String sessionId = rec.getSession().getSessionId();

			Subscriber documentEventSubscriber =
				new DocumentEventSubscriber(sessionId);
			Subscriber sessionAttributeEventSubscriber =
				new SessionAttributeEventSubscriber(sessionId); 

			// Hold references to subscribers so that they can be removed when the
			// session record is removed.
			rec.setSessionAttributeEventSubscriber(sessionAttributeEventSubscriber);
			rec.setDocumentEventSubscriber(documentEventSubscriber);
			
			// Register subscribers.
			_sessionAttributeEventsReceiver.addSubscriber(
				sessionAttributeEventSubscriber);
			_documentEventsReceiver.addSubscriber(
				documentEventSubscriber);
		}
		finally {
			getPerformanceMeter().stop(tok);
		}
	}
	
	/**
	 * Removes SessionAttributeEvents and DocumentEvents subscribers
	 * for the given session.
	 * @param rec BackupSessionRecord.
	 */
	private void removeSubscribersForSession(
		BackupSessionRecord rec) {
		Token tok =
			getPerformanceMeter().start("removeSubscribersForSession()");
		try {
			// rec is null when removeBackupSessionRecord was given an ID the store did not hold.
			// Each subscriber is checked separately because a record may never have been given
			// one.
			if (rec != null) {
				Subscriber sessionAttributeEventSubscriber =
					rec.getSessionAttributeEventSubscriber();
				Subscriber documentEventSubscriber =
					rec.getDocumentEventSubscriber();
				
				// Unregister subscribers.
				if (sessionAttributeEventSubscriber != null) {
					_sessionAttributeEventsReceiver.removeSubscriber(
						sessionAttributeEventSubscriber);
				}
				if (documentEventSubscriber != null) {
					_documentEventsReceiver.removeSubscriber(
						documentEventSubscriber);
				}
			}
		}
		finally {
			getPerformanceMeter().stop(tok);
		}
	}

	/**
	 * Response handler for 'find backup session' requests.  Completes
	 * when a backup session record is received or all expected
	 * responses have arrived.
	 */
	private static class FindBackupSessionResponseHandler
	    implements MultipleResponseHandler {
		
		private int _responsesReceived = 0;
		private int _responsesExpected = 0;
		private Log _log = null;
		
		FindBackupSessionResponseHandler(int expectedResponses,
			Log log) {
			_responsesExpected = expectedResponses;
			_log = log;
		}
		
		/**
		 * @see MultipleResponseHandler#onMessage(Message)
		 */
		public boolean onMessage(Message msg) {
			
			// Content that cannot be read is logged and still counts as a reply, so a bad message
			// does not stall the count.
			boolean returnValue = false;
			try {
				Object value = msg.getContent();
				if (value instanceof String) {
					returnValue = true;
				}
			}
			catch (ClassNotFoundException e) {
				_log.exception(e);
			}
			catch (IOException e) {
				_log.exception(e);
			}
			
			// Returns true, meaning the request is complete, when a String arrives or when the
			// reply count reaches the expected number. Otherwise it keeps waiting. With 3 expected
			// and all null replies, the third reply completes the request.
			_responsesReceived++;
			return !returnValue &&
				(_responsesReceived != _responsesExpected) ? false : true;
		}
	}
}
