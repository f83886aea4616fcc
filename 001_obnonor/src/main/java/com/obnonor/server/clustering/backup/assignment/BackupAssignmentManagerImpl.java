package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeImpl;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.appnode.AppNodeManagerImpl;
import com.obnonor.server.clustering.backup.BackupConstants;
import com.obnonor.server.clustering.backup.repository.BackupRepositoryManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.MultipleResponseHandler;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.messaging.Requester;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.ServerSessionImpl;
import com.obnonor.server.session.SessionManagerImpl;
import com.obnonor.server.session.events.SessionAttributeEventDispatcher;
import com.obnonor.server.session.events.SessionEventDispatcher;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.server.xml.events.DocumentEventDispatcher;
import com.obnonor.server.xml.events.DomEventDispatcher;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

/**
 * Server bean that tracks assignment of backup servers for user
 * sessions residing on this server.
 */
public class BackupAssignmentManagerImpl extends ServiceImpl
    implements BackupAssignmentManager, BackupConstants
{
    private final static String DESCRIPTION =
        ResourceDictionary.getMessage("description", 
            BackupAssignmentManagerImpl.class);
    private final static String STATUS_DETAILS = "statusDetails";
    private final static String CONFIGURATION_VALUES = "configValues";
    private final static String SESSION_ALREADY_BACKED_UP = 
        "sessionAlreadyBackedUp";
    private final static String BACKUP_REASSIGNMENT = 
        "backupReassignment";
    private final static String FOUND_BACKUP_NODE = "foundBackupNode";
    
    private static final String BACKUP_ASSIGNMENT_MANAGER_XPATH =
        "/server/clustering/backup-assignment-manager";
    
    private static final String BACKUP_TASK_PERIOD_XPATH =
        BACKUP_ASSIGNMENT_MANAGER_XPATH + "/backup-session-task-period";
    
    private static final String BACKUP_VERIFICATION_TASK_PERIOD_XPATH =
        BACKUP_ASSIGNMENT_MANAGER_XPATH + "/backup-verification-task-period";
    
    private static final String BACKUP_SELECTOR_XPATH = 
        BACKUP_ASSIGNMENT_MANAGER_XPATH + "/backup-selector/@class";
    
    private static final String DEFAULT_BACKUP_SELECTOR_CLASS =
       "com.obnonor.server.clustering.backup.assignment." +
       "SessionBasedBackupSelector";
    
    /**
     * Read once when the class loads; a changed value takes effect only after a restart. The
     * default is 5000 ms.
     */
    private static final long BACKUP_TASK_PERIOD = 
        Configuration.getInterval(
            BACKUP_TASK_PERIOD_XPATH,
            "obnonor.xml",
            5000);
    
    /**
     * Read once when the class loads. The default is 300000 ms.
     */
    private static final long BACKUP_VERIFICATION_TASK_PERIOD = 
        Configuration.getInterval(
            BACKUP_VERIFICATION_TASK_PERIOD_XPATH,
            "obnonor.xml",
            300000);
    
    
    private static AppNodeManager s_appNodeManager = null;
    private static BackupSynchronizationManager s_syncManager = null;
    private static BackupRepositoryManager s_repositoryManager = null;
    private static BackupAssignmentManagerImpl s_instance = null;
    
    private static synchronized AppNodeManager getAppNodeManager()
    {
        if (s_appNodeManager == null)
        {
            // The registered AppNodeManager must be an AppNodeManagerImpl, or this cast throws
            // ClassCastException.
            s_appNodeManager = 
                (AppNodeManagerImpl)ServiceManager.getServiceByInterface(
                    AppNodeManager.class);
        }
        return s_appNodeManager;
    }
    
    private static synchronized BackupSynchronizationManager
        getBackupSynchronizationManager()
    {
        if (s_syncManager == null)
        {
            s_syncManager = 
                (BackupSynchronizationManager)ServiceManager.
                    getServiceByInterface(BackupSynchronizationManager.class);
        }
        return s_syncManager;
    }
    
    private static synchronized BackupRepositoryManager
        getBackupRepositoryManager()
    {
        if (s_repositoryManager == null)
        {
            s_repositoryManager =
                (BackupRepositoryManager)ServiceManager.
                    getServiceByInterface(BackupRepositoryManager.class);
        }
        return s_repositoryManager;
    }
    
    // Map of sessionId to the appnode holding the backup of the session
    private Map _sessionIdToBackupNodeMap = null;
    
    // Set of strings representing the session IDs that have failed to be
    // backed up during send from this server.
    private Set _unassignedSessions = null;
    
    // Object chosen to determine from all the eligible backup servers
    // which of them to select as our backup server for a particular session
    private BackupSelector _backupSelector = null;
    
    // Task responsible for periodically dialing out to backup selector and
    // assignign a backup to every unassigned session on this server
    private BackupSessionTask _backupSessionTask = null;
    
    // Map of session ID to the task responsible for periodically verifying
    // that the session is correctly backed up
    private Map _sessionIdToBackupVerificationTask = null;
    
    // Map of session ID string to a lock obj. The lock is used to coordinate
    // attempts to send a session to backup when
    // 1. A new session is created
    // 2. A failover occurs for an existing session
    // 3. Verification determines that a session needs to be backed up
    // 4. An unassigned session is picked up during the unassigned task run
    private Map _sessionIdToBackupLock = null;
    
    private Requester _requester = null;
    
    private BackupAssignmentManagerImpl()
    {
    }
    
    public static synchronized BackupAssignmentManagerImpl getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new BackupAssignmentManagerImpl();
        }
        return s_instance;
    }
    
    protected void init() throws ServiceException
    {
        // Assignment and verification state is shared between listener, timer and pool threads,
        // hence the synchronized wrappers. The lock map is a plain HashMap guarded in
        // getSessionBackupLock.
        _sessionIdToBackupNodeMap = 
            Collections.synchronizedMap(new HashMap());
        _unassignedSessions =
            Collections.synchronizedSet(new HashSet());
        _sessionIdToBackupLock = new HashMap();
        _sessionIdToBackupVerificationTask =
            Collections.synchronizedMap(new HashMap());
        
        SessionManagerImpl sessionManager = 
            (SessionManagerImpl)ServiceManager.getSessionManager();
        
        // Create a requester to use as a comm vehicle to other server to
        // determine backup assignment
        MessagingFactory factory = 
            MessagingFactory.getFactory("SessionEvents");
        _requester = factory.getRequester();
        
        // Add obnonor session listener that catches events from the 
        // session mgr for the local node
        BackupSessionListener backupSessionListener =
            new BackupSessionListener();
        sessionManager.addObnonorPostSessionListener(backupSessionListener);
        
        // Add obnonor session listener that dispatches the same session 
        // events from the local node
        SessionEventDispatcher sessionEventDispatcher = 
            new SessionEventDispatcher();
        sessionManager.addObnonorPostSessionListener(sessionEventDispatcher);
        
        // Add server session attribute listener that dispatches attribute 
        // events on a local session
        sessionManager.addSessionAttributeListenerClass(
            SessionAttributeEventDispatcher.class);
        
        ServerDocumentRegistry.addObnonorDocumentListenerClass(
            DocumentEventDispatcher.class);
        ServerDocumentRegistry.addObnonorAttributeChangeListenerClass(
            DomEventDispatcher.class);
        ServerDocumentRegistry.addObnonorStructureChangeListenerClass(
            DomEventDispatcher.class);
        
        // A bad selector class fails init with a ServiceException before the periodic task is ever
        // scheduled.
        try
        {
            loadBackupSelectorFromConfig();
        }
        catch (ConfigurationException e)
        {
            throw new ServiceException("initializationFailure",
                "BackupAssignmentManager",
                e);
        }
        scheduleSessionBackupTask();
        if (getLog().isDebug())
        {
            getLog().debug(ResourceDictionary.getMessage(
                CONFIGURATION_VALUES, BackupAssignmentManagerImpl.class, 
                new String[] {
                    _backupSelector.getClass().getName(),
                    String.valueOf(MessagingConstants.REQUEST_TIMEOUT),
                    String.valueOf(BACKUP_TASK_PERIOD)}));
        }
    }
    
    protected void deinit()
    {
        _sessionIdToBackupNodeMap.clear();
        _unassignedSessions.clear();
        _sessionIdToBackupLock.clear();
        _backupSessionTask.cancel();
        _backupSelector = null;
        // Iterating a synchronized map's view requires holding the map's own lock.
        synchronized(_sessionIdToBackupVerificationTask)
        {
            Iterator iter = _sessionIdToBackupVerificationTask.values().iterator();
            while(iter.hasNext())
            {
                BackupVerificationTask task = (BackupVerificationTask)iter.next();
                task.cancel();
            }
        }
        _sessionIdToBackupVerificationTask.clear();
    }
    
    public String getDescription()
    {
        return DESCRIPTION;
    }
    
    public String getStatusDetails()
    {
        StringBuffer unassigned = new StringBuffer();
        if (_unassignedSessions.size() > 0)
        {
            unassigned.append("\n");
        }
        // Iterating a synchronized collection requires holding its lock. The leading newline is
        // added only when there is at least one entry.
        synchronized(_unassignedSessions)
        {
            Iterator i = _unassignedSessions.iterator();
            while (i.hasNext())
            {
                String sessionId = (String)i.next();
                unassigned.append(sessionId).append("\n");
            }
        }
        
        StringBuffer assigned = new StringBuffer();
        if (_sessionIdToBackupNodeMap.size() > 0)
        {
            assigned.append("\n");
        }
        
        synchronized(_sessionIdToBackupNodeMap)
        {
            Iterator iter = _sessionIdToBackupNodeMap.keySet().iterator();
            while (iter.hasNext())
            {
                String sessionId = (String)iter.next();
                AppNode backupNode = 
                    (AppNode)_sessionIdToBackupNodeMap.get(sessionId);
                assigned.append(sessionId).append(" => ").append(
                    backupNode).append("\n");
            }
        }
        
        return ResourceDictionary.getMessage(STATUS_DETAILS,
            BackupAssignmentManagerImpl.class,
            new String[] {unassigned.toString(),
                          assigned.toString()});
    }
    
    /**
     * Consults only this server's map; it never queries the cluster.
     */
    public boolean isLocalSessionBackedUp(String sessionId)
    {
        AppNode backup = getLocalSessionBackupNode(sessionId);
        if (backup != null)
        {
            return true;
        }
        
        return false;
    }
    
    public AppNode findSessionBackupNode(String sessionId)
    {
        // If the backup repository on this server holds the session,
        // this server is its backup node.
        if (getBackupRepositoryManager().containsBackupSession(sessionId))
        {
            return getAppNodeManager().getLocalAppNode();
        }
        
        // The cardinality is read only after the heartbeat starts, so the expected reply count
        // matches the nodes the RPC reaches.
        getAppNodeManager().waitForHeartbeatToStart();
        int serverCount = getAppNodeManager().getClusterCardinality();
        FindBackupNodeResponseHandler responseHandler = 
            new FindBackupNodeResponseHandler(serverCount, getLog());
        
        // Prepare arguments to an RPC call to check if any server
        // in cluster contains backup details for the sessionId passed to this 
        // method.
        List argSequence = new ArrayList();
        argSequence.add(new Object[] {sessionId});
        
        MethodCallChain chain = null;
        try
        {
            chain = 
                new MethodCallChain(
                    "BackupRepositoryManager.containsBackupSession",
                    argSequence);
            RpcExecutor.execute(chain, responseHandler, 
                MessagingConstants.REQUEST_TIMEOUT);
            return responseHandler.getBackupNode();
            
        }
        catch (MethodCallException e)
        {
            getLog().exception(e);
        }
        catch (MessageDispatchException e)
        {
            getLog().exception(e);
        }
        catch (RequestTimedOutException e)
        {
            getLog().exception(e);
        }
        
        // Messaging failures return null, the same as finding no backup. handleSessionFailover
        // then resends the session to a new backup.
        return null;
    }
    
    public AppNode getLocalSessionBackupNode(String sessionId)
    {
        return (AppNode)_sessionIdToBackupNodeMap.get(sessionId);
    }
    
    /**
     * With no eligible node, affected sessions wait on the unassigned list for the periodic task.
     * Otherwise they are spread across the eligible nodes right away.
     */
    public void handleServerFailure(AppNode deadNode)
    {
        // Reassign all backup sessions of the dead node to the eligible
        // backup nodes, or put them on the list of unassigned sessions
        // if there are none
        List backupNodes = selectEligibleBackupNodes();
        int backupNodesSize = backupNodes.size();
        if (backupNodesSize == 0)
        {
            moveSessionsToUnassignedList(deadNode);
        }
        else
        {
            distributeBackupSessionsEvenly(deadNode, backupNodes);
        }
    }
    
    public void handleSessionCreation(ServerSession session, 
        InitialSessionConfig config)
    {
        // The verification task is scheduled in finally, so the session is still checked later
        // even if creating the sync record throws.
        try
        {
            // Create a local synchronization record for the session
            getBackupSynchronizationManager().
                createLocalSynchronizationRecord(session.getSessionId());
            
            // Create a task that sends session to backup server
            SendSessionToBackupRunnable r = 
                new SendSessionToBackupRunnable(session);
            
            // Submit task to worker thread so that service that services
            // events from from SessionManager does not get blocked
            // when it assigns backup to session
            ThreadPool.submit(r);
        }
        finally
        {
            // Schedule a task that periodically checks that session
            // is backed up on the correct server
            scheduleBackupVerificationTask(session.getSessionId());
        }
    }
    
    public void handleSessionInvalidation(ServerSession session)
    {
        String sessionId = session.getSessionId();
        // The verification task is cancelled and the event names are removed in finally, even if
        // removing the sync record throws.
        try
        {
            _sessionIdToBackupNodeMap.remove(sessionId);
            _unassignedSessions.remove(sessionId);
            synchronized(_sessionIdToBackupLock)
            {
                _sessionIdToBackupLock.remove(sessionId);
            }
            
            // Remove the local synchronization record of the session
            getBackupSynchronizationManager().
                removeLocalSynchronizationRecord(sessionId);
        }
        finally
        {
            // Remove a verification task associated with session
            // so it does not pointlessly run indefinitely
            cancelBackupVerificationTask(sessionId);
            NamedEventIdProvider.removeNamesWithPrefix(sessionId);
        }
    }
    
    public void handleSessionFailover(ServerSession session)
    {
        String sessionId = session.getSessionId();
        // The verification task is rescheduled in finally whatever happens while looking up the
        // backup.
        try
        {
            // Create a local synchronization record for the session
            getBackupSynchronizationManager().
                createLocalSynchronizationRecord(session.getSessionId());
            
            // Reset local event id bookkeeping for any names associated
            // with this sessionId
            NamedEventIdProvider.
                resetEventIdForNamesWithPrefix(sessionId);
            
            // Try to find the backup node for this session
            // in the cluster
            AppNodeImpl localNode = (AppNodeImpl)
                getAppNodeManager().getLocalAppNode();
            AppNodeImpl currentBackupNode = 
                (AppNodeImpl)findSessionBackupNode(sessionId);
            if (currentBackupNode != null)
            {
                // A backup held by this node itself, or by a node in its backup group, is not
                // kept. The session is queued for a fresh assignment instead.
                if (currentBackupNode.equals(localNode))
                {
                    reassignBackupForSession(sessionId);
                }
                else if (localNode.sameBackupGroupAs(currentBackupNode))
                {
                    reassignBackupForSession(sessionId);
                }
                else
                {
                    getLog().info(ResourceDictionary.getMessage(
                        FOUND_BACKUP_NODE, BackupAssignmentManagerImpl.class,
                        new String[] {
                            sessionId,
                            currentBackupNode.getApplicationAddress()}));
                    _sessionIdToBackupNodeMap.put(sessionId,  
                        currentBackupNode);
                }
            }
            else
            {
                // Found no backup node for the session on the 
                // backup servers, so send it to backup again.
                SendSessionToBackupRunnable r = 
                    new SendSessionToBackupRunnable(session);
                ThreadPool.submit(r);
            }
        }
        finally
        {
            // Make sure that there is a task to validate proper 
            // backup of session
            scheduleBackupVerificationTask(session.getSessionId());
        }
    }
    
    void reassignBackupForSession(String sessionId)
    {
        if (getLog().isDebug())
        {
            getLog().debug(ResourceDictionary.getMessage(
                BACKUP_REASSIGNMENT, BackupAssignmentManagerImpl.class,
                sessionId));
        }
        // Removing the map entry first is required: a send finding the entry still there would
        // return early as already backed up.
        _sessionIdToBackupNodeMap.remove(sessionId);
        // Remove session record from backup repository so it does not
        // get falsely identified as a session residing on this server 
        // based on results of queries to the cluster for a backokup
        // node containing specific session IDs
        getBackupRepositoryManager().removeBackupSessionRecord(sessionId);
        
        // Put session ID on list for backup reassignment
        _unassignedSessions.add(sessionId);
    }
    
    private void moveSessionsToUnassignedList(AppNode deadNode)
    {
        // Removing through the key set iterator deletes the map entry, and the map's lock must be
        // held throughout.
        synchronized(_sessionIdToBackupNodeMap)
        {
            Set sessions = _sessionIdToBackupNodeMap.keySet();
            Iterator iter = sessions.iterator();
            while(iter.hasNext())
            {
                String sessionId = (String)iter.next();
                AppNode backupNode = 
                    (AppNode)_sessionIdToBackupNodeMap.get(sessionId);
                if (backupNode.equals(deadNode))
                {
                    iter.remove();
                    _unassignedSessions.add(sessionId);
                }
            }
        }
    }
    
    private void distributeBackupSessionsEvenly(AppNode deadNode, 
        List backupNodes)
    {
        List sessionsToReassign = new ArrayList();
        // Entries pointing at the dead node are removed from the map before resending. Otherwise
        // sendSessionToBackup would find them still recorded and exit early as already backed up.
        synchronized(_sessionIdToBackupNodeMap)
        {
            Set sessions = _sessionIdToBackupNodeMap.keySet();
            Iterator iter = sessions.iterator();
            while(iter.hasNext())
            {
                String sessionId = (String)iter.next();
                AppNode backupNode = 
                    (AppNode)_sessionIdToBackupNodeMap.get(sessionId);
                if (backupNode.equals(deadNode))
                {
                    iter.remove();
                    sessionsToReassign.add(sessionId);
                }
            }
        }
        
        Map capacityMap = computeNodeCapacities(backupNodes, 
            sessionsToReassign.size());
        
        // HashMap order decides which node comes last. Every node but the last takes up to its
        // capacity, and the last node takes whatever remains, including the remainder lost to
        // integer division. With counts 3 and 3 and 5 to reassign, the share is 5 and both
        // capacities are 2; the first node gets 2 and the last gets 3.
        Iterator nodes = capacityMap.keySet().iterator();
        while (nodes.hasNext())
        {
            AppNode node = (AppNode)nodes.next();
            int capacity =  ((Integer)capacityMap.get(node)).intValue();
            if (nodes.hasNext())
            {
                if (capacity > 0)
                {
                    int assigned = 0;
                    Iterator iter = sessionsToReassign.iterator();
                    while (iter.hasNext() && assigned < capacity)
                    {
                        String sessionId = (String)iter.next();
                        // The id is removed before the lookup, so a session no longer on this
                        // server is dropped without using up any of the node's capacity.
                        iter.remove();
                        ServerSession session = 
                            ServiceManager.getSessionManager().
                                findById(sessionId);
                        if (session != null)
                        {
                            SendSessionToBackupRunnable r = 
                                new SendSessionToBackupRunnable(session, node);
                            ThreadPool.submit(r);
                            assigned++;
                        }
                    }
                }
            }
            else
            {
                for (int i = 0; i < sessionsToReassign.size(); i++)
                {
                    String sessionId = (String)sessionsToReassign.get(i);
                    ServerSession session = 
                        ServiceManager.getSessionManager().
                            findById(sessionId);
                        if (session != null)
                        {
                            SendSessionToBackupRunnable r = 
                                new SendSessionToBackupRunnable(session, node);
                            ThreadPool.submit(r);
                        }
                }
            }
        }
    }
    
    /**
     * Splits the total load evenly by integer division and returns, for each node, how many
     * sessions it can take to reach that share. With current counts 4 and 2 and 6 to reassign, the
     * total is 12, the share is 6 and the capacities are 2 and 4. A node already above the share
     * gets a negative capacity and is skipped by the caller. The caller must pass a non-empty
     * list, because an empty one divides by zero.
     */
    private Map computeNodeCapacities(List backupNodes, 
        int totalToReassign)
    {
        Map map = new HashMap();
        
        int totalCurrentSessions = 0;
        for (int i = 0; i < backupNodes.size(); i++)
        {
            totalCurrentSessions += 
                ((AppNode)backupNodes.get(i)).getSessionCount(); 
        }
        
        int totalAfterReassign = totalToReassign + totalCurrentSessions;
        int finalTotalPerNode = 
           totalAfterReassign / backupNodes.size();
        
        for (int i = 0; i < backupNodes.size(); i++)
        {
            AppNode appNode = (AppNode)backupNodes.get(i);
            int capacity = finalTotalPerNode - appNode.getSessionCount();
            map.put(appNode, new Integer(capacity));
        }
        
        return map;
    }
    
    private void sendSessionToBackup(ServerSession session)
    {
        AppNode backupNode = selectBackupNode();
        
        // Return early if there is no backup node available to this server.
        if (backupNode == null)
        {
            // With no eligible node the session goes on the unassigned list and is retried on the
            // next periodic run.
            onSessionBackupFailure(session.getSessionId());
        }
        else
        {
            sendSessionToBackup(session, backupNode);
        }
    }
    
    private void sendSessionToBackup(ServerSession session, 
        AppNode backupNode)
    {
        // The finally block records the outcome whatever path is taken. A caught messaging
        // exception leaves success false, so the session goes on the unassigned list and the
        // periodic task retries it.
        boolean success = false;
        String sessionId = null;
        try
        {
            sessionId = session.getSessionId();
            
            // Get backup lock for this session
            Object lock = getSessionBackupLock(sessionId);
            
            synchronized(lock)
            {
                // Early exit in case another thread backed up session while we 
                // were blocked attempting to acquire the lock on the session
                // ID object that coordinates attempts to backup a session 
                // at any given time
                if (isLocalSessionBackedUp(sessionId))
                {
                    if (getLog().isDebug())
                    {
                        getLog().debug(ResourceDictionary.getMessage(
                            SESSION_ALREADY_BACKED_UP,
                            BackupAssignmentManagerImpl.class,
                            sessionId));
                    }
                    success = true;
                    return;
                }
                
                // An invalid session counts as success so that it is not queued for another backup
                // attempt.
                if (!session.isValid())
                {
                    success = true;
                    return;
                }
                
                SessionMessage sessionMessage = 
                    createSessionMessageForBackup(sessionId, backupNode);
                String sessionMessageXml = sessionMessage.toXml();
                String backupAppAddress = backupNode.getApplicationAddress();
                
                // Turn session ID and remote server address into a topic string
                Topic topic = null;
                // One shared format object builds topics for every sender thread, so it is used
                // under its own lock.
                synchronized(SESSION_BACKUP_FORMAT)
                {
                    topic = new Topic(SESSION_BACKUP_FORMAT.
                        format(new Object[] {sessionId, backupAppAddress}));
                }
                // The message goes to every server in the cluster. The handler below keeps only
                // the reply of the chosen backup node.
                Message msg = 
                    new Message(
                        Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER,
                        topic,
                        sessionMessageXml);
                BackupSessionResponseHandler handler =
                    new BackupSessionResponseHandler(backupNode, getLog());
                
                // This returns once the handler reports it is done or the timeout expires.
                // handler.isSuccess() is false unless the target node replied with Boolean true.
                _requester.request(msg, handler, MessagingConstants.REQUEST_TIMEOUT);
                if (handler.isSuccess())
                {
                    success = true;
                }
            }
            
        }
        catch(MessageDispatchException e)
        {
            getLog().exception(e);
            return;
        }
        catch(RequestTimedOutException e)
        {
            if (getLog().isDebug())
            {
                getLog().exception(e);
            }
            return;
        }
        finally
        {
            if (success)
            {
                if (session.isValid())
                {
                    onSessionBackupSuccess(sessionId, backupNode);
                }
            }
            else
            {
                onSessionBackupFailure(sessionId);
            }
        }
    }
    
    private void onSessionBackupSuccess(String sessionId, AppNode backupNode)
    {
        _unassignedSessions.remove(sessionId);
        
        // Remember that this session was backed up success on the given node
        _sessionIdToBackupNodeMap.put(sessionId, backupNode);
    }
    
    private void onSessionBackupFailure(String sessionId)
    {
        _unassignedSessions.add(sessionId);
    }
    
    /**
     * Returns one lock object per session id, created on first use under the map's lock. Every
     * caller gets the same object until invalidation removes the entry.
     */
    private Object getSessionBackupLock(String sessionId)
    {
        synchronized(_sessionIdToBackupLock)
        {
            Object lock = _sessionIdToBackupLock.get(sessionId);
            if (lock == null)
            {
                lock = new Object();
                _sessionIdToBackupLock.put(sessionId, lock);
            }
            return lock;
        }
    }
    
    private void scheduleSessionBackupTask()
    {
        _backupSessionTask = new BackupSessionTask();
        // The first run comes one period after scheduling (default 5000 ms).
        SharedTimer.TIMER.schedule(_backupSessionTask, BACKUP_TASK_PERIOD, 
            BACKUP_TASK_PERIOD);
    }
    
    private void scheduleBackupVerificationTask(String sessionId)
    {
        BackupVerificationTask task = (BackupVerificationTask)
            _sessionIdToBackupVerificationTask.get(sessionId);
        // Any earlier task for this id is cancelled, so a failover on a session that already has a
        // task does not leave two running.
        if (task != null)
        {
            task.cancel();
        }
        // The first check runs one full period from now (default 300000 ms) and repeats at that
        // period.
        Date startDate = new Date(System.currentTimeMillis() + BACKUP_VERIFICATION_TASK_PERIOD);
        task = new BackupVerificationTask(sessionId, getLog(), getPerformanceMeter());
        SharedTimer.TIMER.schedule(
            task, 
            startDate, 
            BACKUP_VERIFICATION_TASK_PERIOD);
        _sessionIdToBackupVerificationTask.put(sessionId, task);
    }
    
    private void cancelBackupVerificationTask(String sessionId)
    {
        BackupVerificationTask task = (BackupVerificationTask)
            _sessionIdToBackupVerificationTask.remove(sessionId);
        if (task != null)
        {
            task.cancel();
        }
    }
    
    private AppNode selectBackupNode()
    {
        return _backupSelector.selectBackupNode(selectEligibleBackupNodes());
    }
    
    /** Find all application nodes that are eligible to participate in 
     *  backup. A remote app node is eligible to participate in backup 
     *  if it runs on a different machine than the local node and if it
     *  is configured to provide backup service.
     */ 
    private List selectEligibleBackupNodes()
    {
        List eligibleBackupNodes = new ArrayList();
        AppNodeManager appNodeManager = getAppNodeManager();
        if (appNodeManager != null)
        {
            appNodeManager.waitForHeartbeatToStart();
            AppNodeImpl localNode = 
                (AppNodeImpl)appNodeManager.getLocalAppNode();
            String localMachineId = localNode.getConfig().getMachineId();
            Set remoteNodes = appNodeManager.getRemoteAppNodes();
            Iterator iter = remoteNodes.iterator();
            while (iter.hasNext())
            {
                AppNodeImpl node = (AppNodeImpl)iter.next();
                String machineId = node.getConfig().getMachineId();
                if (!localMachineId.equals(machineId))
                {
                    // Only nodes configured to provide backup service
                    if (node.getConfig().isBackup())
                    {
                        eligibleBackupNodes.add(node);
                    }
                }
            }
        }
        return eligibleBackupNodes;
    }
    
    /** Create a serializable object containing details of a user session
     *  that should be backed up at a remote site.
     *  @param sessionId String representing server session ID
     *  @param backupNode App node the session is backed up on
     */
    private SessionMessage createSessionMessageForBackup(String sessionId,
        AppNode backupNode)
    {
        ServerSessionImpl session = (ServerSessionImpl)
            ServiceManager.getSessionManager().findById(sessionId);
        SessionMessage sessionMessage = 
            new SessionMessage(session, 
                ((AppNodeImpl)backupNode).getApplication());
        return sessionMessage;
    }
    
    private void loadBackupSelectorFromConfig() 
        throws ConfigurationException
    {
        String selectorClassName = Configuration.getStringFromConfig(
            BACKUP_SELECTOR_XPATH,
            "obnonor.xml",
            DEFAULT_BACKUP_SELECTOR_CLASS);
        try
        {
            // The configured class needs a public no-argument constructor and must implement
            // BackupSelector. Otherwise a ConfigurationException names the class.
            Class selectorClass = Class.forName(selectorClassName);
            Object selector = selectorClass.newInstance();
            if (!(selector instanceof BackupSelector))
            {
                throw new ConfigurationException("invalidClass",
                    new String[] {
                        selectorClassName,
                        BackupSelector.class.getName()});
            }
            _backupSelector = (BackupSelector)selector;
        }
        catch(ClassNotFoundException e)
        {
            throw new ConfigurationException("invalidClass",
                new String[] {
                    selectorClassName,
                    BackupSelector.class.getName()},
                e);
        }
        catch(InstantiationException e)
        {
            throw new ConfigurationException("invalidClass",
                new String[] {
                    selectorClassName,
                    BackupSelector.class.getName()},
                e);
        }
        catch(IllegalAccessException e)
        {
            throw new ConfigurationException("invalidClass",
                new String[] {
                    selectorClassName,
                    BackupSelector.class.getName()},
                e);
        }
    }
    
    /** Task responsible for periodically dialing out to backup selector and
      * assignign a backup to every unassigned session on this server
      */
    private final class BackupSessionTask extends TimerTask
    {
        public void run()
        {
            Token tok = getPerformanceMeter().start("BackupSessionTask.run()");
            try
            {
                assignBackupForUnassignedSessions();
            }
            catch(Throwable e)
            {
                getLog().exception(e);
            }
            finally
            {
                getPerformanceMeter().stop(tok);
            }
        }
        
        /**
         * The whole set is drained on every run while its lock is held. A send that fails later on
         * a worker thread adds the id back, and the next run picks it up again.
         */
        private void assignBackupForUnassignedSessions()
        {
            synchronized(_unassignedSessions)
            {
                Iterator iter = _unassignedSessions.iterator();
                while(iter.hasNext())
                {
                    String sessionId = (String)iter.next();
                    ServerSession session = 
                        ServiceManager.getSessionManager().findById(sessionId);
                    if (session != null)
                    {
                        // Create a task that sends session to backup server
                        SendSessionToBackupRunnable r = 
                            new SendSessionToBackupRunnable(session);
                        
                        // Submit task to worker thread
                        ThreadPool.submit(r);
                    }
                    
                    // Remove the session from the set, expecting that either
                    // the session is gone from the local node, or a task was 
                    // created to submit the session to backup
                    iter.remove();
                }
            }
        }
    }
    
    private class SendSessionToBackupRunnable implements Runnable
    {
        private ServerSession _session = null;
        private AppNode _backupNode = null;
        
        SendSessionToBackupRunnable(ServerSession session)
        {
            _session = session;
        }
        
        SendSessionToBackupRunnable(ServerSession session, 
            AppNode backupNode)
        {
            _session = session;
            _backupNode = backupNode;
        }
        
        public void run()
        {
            Token tok = getPerformanceMeter().start(
                "SendSessionToBackupRunnable.run()");
            try
            {
                // A null node means the configured selector chooses one at run time.
                if (_backupNode != null)
                {
                    sendSessionToBackup(_session, _backupNode);
                }
                else
                {
                    sendSessionToBackup(_session);
                }
            }
            catch(Throwable e)
            {
                getLog().exception(e);
            }
            finally
            {
                getPerformanceMeter().stop(tok);
            }
        }
    }
    
    private final static class FindBackupNodeResponseHandler 
        implements MultipleResponseHandler
    {
        private int _responsesReceived = 0;
        private int _expectedResponseCount = 0;
        private AppNode _backupNode = null;
        private Log _log = null;
        
        /** Create a responese handler
         *  @param expectedResponseCount Number of responses to wait for       
         */
        FindBackupNodeResponseHandler(int expectedResponseCount, Log log)
        {
            _expectedResponseCount = expectedResponseCount;
            _log = log;
        }
        
        /** Collect one response based on last finished method call. When
         *  the expected number of responses have been collected, return
         *  bool true
         */
        public boolean onMessage(Message msg)
        {
            boolean containsBackup = false;
            try
            {
                Object value = msg.getContent();
                if (value instanceof Boolean)
                {
                    containsBackup = ((Boolean)value).booleanValue();
                    // The first positive answer ends the wait. If no node holds the session,
                    // waiting goes on until all expectedResponseCount replies arrive, and
                    // getBackupNode then returns null.
                    if (containsBackup)
                    {
                        _backupNode = 
                            BackupAssignmentManagerImpl.getAppNodeManager().
                                getAppNode(msg.getSourceApplication());
                        // _backupNode is the node that answered, looked up from the reply's source
                        // application.
                        return true;
                    }
                }
            }
            catch(ClassNotFoundException e)
            {
                _log.exception(e);
            }
            catch(IOException e)
            {
                _log.exception(e);
            }
            finally
            {
                // The count is kept in finally so that replies that fail to deserialize still
                // bring the handler toward completion.
                _responsesReceived++;
            }
            
            if (_responsesReceived == _expectedResponseCount)
            {
                return true;
            }
            
            return false;
        }
        
        public AppNode getBackupNode()
        {
            return _backupNode;
        }
    }
    
    private final static class BackupSessionResponseHandler
        implements MultipleResponseHandler
    {
        private int _responsesReceived = 0;
        private int _expectedResponseCount = 0;
        private AppNode _backupNode = null;
        private Log _log = null;
        private boolean _success = false;
        
        /** Create a responese handler that waits for the response of
         *  the given backup node
         *  @param backupNode App node expected to back up the session
         *  @param log Log for exceptions
         */
        BackupSessionResponseHandler(AppNode backupNode, Log log)
        {
            // Replies are expected from every cluster member. Waiting stops early only when the
            // target node answers with a Boolean.
            _expectedResponseCount = 
                BackupAssignmentManagerImpl.getAppNodeManager().
                    getClusterCardinality();
            _backupNode = backupNode;
            _log = log;
        }
        
        /** Collect one response based on last finished method call. When
         *  the intended server has responded either yay or nay, then we
         *  avoid waiting for other server responses.
         */
        public boolean onMessage(Message msg)
        {
            try
            {
                Application msgOrigin = msg.getSourceApplication();
                // A reply from any other node, or a non-Boolean reply from the target, only adds
                // to the count.
                if (msgOrigin.equals(((AppNodeImpl)_backupNode).getApplication()))
                {
                    Object value = msg.getContent();
                    if (value instanceof Boolean)
                    {
                        _success = ((Boolean)value).booleanValue();
                        return true;
                    }
                }
            }
            catch(ClassNotFoundException e)
            {
                _log.exception(e);
            }
            catch(IOException e)
            {
                _log.exception(e);
            }
            finally
            {
                _responsesReceived++;
            }
            
            if (_responsesReceived == _expectedResponseCount)
            {
                return true;
            }
            
            return false;
        }
        
        public boolean isSuccess()
        {
            return _success;
        }
    }
}
