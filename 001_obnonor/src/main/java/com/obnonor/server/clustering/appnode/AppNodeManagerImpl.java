/*
 * Tracks cluster membership from heartbeats: each heartbeat passed to onHeartbeatReceived creates
 * or updates a record keyed by application address and, for a remote node, replaces its removal
 * timer. If no later heartbeat arrives within HEARTBEAT_PERIOD × (MAX_MISSED_HEARTBEATS + 1) ms,
 * the NodeRemovalTask drops the record and listeners hear that the node left. Join and leave
 * notifications run on the thread pool, with the listener set locked while listeners are called.
 * init must run before the other methods, since it creates the maps, the local node, the
 * configured listeners, the memory update task and the heartbeat dispatcher; deinit cancels the
 * timers and clears that state.
 */
package com.obnonor.server.clustering.appnode;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

public class AppNodeManagerImpl extends ServiceImpl implements AppNodeManager, AppNodeConstants {
	// resource Bundle strings
	private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription", AppNodeManagerImpl.class);
    /**
     * Keys passed to ResourceDictionary.getMessage to look up the texts for log entries and
     * exceptions.
     */
    private static final String NULL_APPNODE_RECORD = "nullRecord";
    private static final String NULL_APPNODE = "nullAppNode";
    private static final String NULL_APPNODE_LISTENER = "nullAppNodeListener";
	private static final String APPNODE_LISTENER_ADD = "addAppNodeListener";
	private static final String WAITING_FOR_HEARTBEAT = "waitingForHeartbeat";
	private static final String NO_HEARTBEAT = "heartbeatMissed";
	private static final String SERVICE_DETAILS = "serviceDetails";
	private static final String CONFIGURATION_VALUES = "configValues";
	
	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static AppNodeManagerImpl s_instance = new AppNodeManagerImpl();
	
	/**
	 * Set in init; the delay after a remote node's latest heartbeat at which its removal task
	 * fires.
	 */
	private long _maxTimeWithoutHeartbeats = 0;
	/**
	 * volatile so a value written through setHeartbeatStarted is seen by a thread polling in
	 * waitForHeartbeatToStart.
	 */
	private volatile boolean _isHeartbeatStarted = false;
	private TimerTask _usedMemoryUpdateTask = null;
	private HeartbeatDispatcher _heartbeatDispatcher = null;
	private Receiver _receiver = null;
	/**
	 * Maps an application address string to its AppNodeRecord; the synchronized wrapper does not
	 * lock iterators, so every loop over it locks the map explicitly.
	 */
	private Map _appNodeRecordMap = null;
	private Set _appNodeListeners = null;
	private AppNodeImpl _localApplicationNode = null;
	/**
	 * Keyed by AppNode, so lookups rely on AppNodeImpl equality by Application; holds at most one
	 * pending removal task per node.
	 */
	private Map _nodeRemovalTasks = null;
	
	public static AppNodeManagerImpl getInstance()
	{
		return s_instance;
	}
	
	//-----------------------------------------------------------------------
	// Service-related methods
	//-----------------------------------------------------------------------
	 
	protected void init() throws ServiceException
	{
		_appNodeRecordMap =  Collections.synchronizedMap(new HashMap());
		_localApplicationNode = new AppNodeImpl(Application.LOCAL_APPLICATION, getPerformanceMeter());
		_appNodeListeners = Collections.synchronizedSet(new HashSet());
		_nodeRemovalTasks = Collections.synchronizedMap( new HashMap() );
		
		// initialize messaging receiver and dispatcher
		MessagingFactory factory = MessagingFactory.getFactory("AppNode");
		_receiver = factory.getReceiver();
		
		// load the node listeners
		try
		{
			loadAppNodeListeners();
		}
		catch (ConfigurationException e)
		{
			 throw new ServiceException("initializationFailure", e);		
		}

        // Check configuration values
		if ( HEARTBEAT_PERIOD < 1000 ) 
            throw new AppNodeServiceException("invalidHeartbeatPeriod", Long.toString(1000));
		if ( MAX_MISSED_HEARTBEATS < 1 ) 
            throw new AppNodeServiceException("invalidMaxMissedHeartbeats", Integer.toString(1));
		
		// calculate after the heartbeat period is set!
		_maxTimeWithoutHeartbeats =  
            HEARTBEAT_PERIOD * (MAX_MISSED_HEARTBEATS + 1);	
		
		if (getLog().isDebug())
		{
			getLog().debug(
			   ResourceDictionary.getMessage(
	            CONFIGURATION_VALUES,
	            AppNodeManagerImpl.class,
	            new String[] { 
	            	Long.toString(HEARTBEAT_PERIOD),
	            	Integer.toString(MAX_MISSED_HEARTBEATS),
    				Long.toString(CLUSTER_SYNCHRONIZATION_DELAY)
	            }
	        ));
		}
		
		// setup heartbeat listener		
		HeartbeatSubscriber subscriber = new HeartbeatSubscriber(getPerformanceMeter());
		// The subscriber is registered before the dispatcher schedules its task, so the receiver
		// is already listening when heartbeats begin.
		_receiver.addSubscriber(subscriber);	
		
		// start used memory update task
		startUsedMemoryUpdateTask();
		
		// initialize the heartbeat sender
		_heartbeatDispatcher = new HeartbeatDispatcher(factory.getDispatcher(), getPerformanceMeter());
		_heartbeatDispatcher.scheduleHeartbeatTask();		
	}
	
	protected void deinit()
	{
		// release references
		_localApplicationNode = null;
		_appNodeRecordMap.clear();
		// Cancels each pending removal task under the map's lock so none fires after the records
		// are cleared, then empties the map.
		synchronized (_nodeRemovalTasks)
		{
			Iterator iter = _nodeRemovalTasks.values().iterator();
			while (iter.hasNext())
			{
				((TimerTask)iter.next()).cancel();
			}
			_nodeRemovalTasks.clear();
		}
		_appNodeListeners.clear();
		_heartbeatDispatcher.cancelHeartbeatTask();
		_usedMemoryUpdateTask.cancel();
	}
	
	public String getDescription()
	{
		return DESCRIPTION;
	}
	
    /**
     * Lists each node other than the local one, one per line, and formats that list together with
     * the local node's string through the serviceDetails message.
     */
    public String getStatusDetails()
    {
    	StringBuffer buff = new StringBuffer();
    	if (_appNodeRecordMap != null)
    	{
    		synchronized (_appNodeRecordMap)
        	{ 
        	    //iterate through all application records
        		Iterator i = _appNodeRecordMap.values().iterator();
        		while (i.hasNext())
        		{
        			AppNodeRecord record = (AppNodeRecord)i.next();
        			AppNode node = record.getApplicationNode();
        			if (!node.equals(getLocalAppNode()))
					{
    					buff.append(node.toString()).append("\n");
					}
        		}
        	}
    	}
    	
    	
    	return ResourceDictionary.getMessage(
        	SERVICE_DETAILS, 
        	AppNodeManagerImpl.class, 
            new String[]{getLocalAppNode().toString(), buff.toString()}
            );
    }
	
    //-----------------------------------------------------------------------
    // AppNodeManager methods
    //-----------------------------------------------------------------------
    
	public Set getAllAppNodes()
	{		
		// Returns a new set, so callers can change it without touching the records; the local node
		// is included once a record exists for it.
		Set nodes = new HashSet();
			synchronized (_appNodeRecordMap)
			{
			    //iterate through all application records
				Iterator iter = _appNodeRecordMap.values().iterator();
				AppNodeRecord rec = null;
				while (iter.hasNext())
				{
					rec = (AppNodeRecord)iter.next();
					nodes.add(rec.getApplicationNode());
				}
			}
		return nodes;
	
	}

	/**
	 * Counts records, which can include the local node's record.
	 */
	public int getClusterCardinality() {
		return _appNodeRecordMap.size();
	}
	
	public Set getRemoteAppNodes()
	{
		Set nodes = new HashSet();
			synchronized (_appNodeRecordMap)
			{
				Iterator iter = _appNodeRecordMap.values().iterator();
				AppNodeRecord rec = null;
				while (iter.hasNext())
				{
					rec = (AppNodeRecord)iter.next();
					AppNode node = rec.getApplicationNode(); 
					// Exclusion uses equals, so any node with the same Application as the local
					// node is left out.
					if (!node.equals(getLocalAppNode()))
					{
						nodes.add(rec.getApplicationNode());
					}   
				}
			}			
		return nodes;
	}

	
	public void addAppNodeListener(AppNodeListener listener)
	{
	    // A null listener is rejected with IllegalArgumentException; a listener equal to one
	    // already present is kept only once by the set.
	    if (listener == null)
	    {
	    	 throw new IllegalArgumentException(ResourceDictionary.getMessage(
	            NULL_APPNODE_LISTENER,
	            AppNodeManagerImpl.class));
	    }
	    
	    if (getLog().isDebug())
	    {	    
		    getLog().debug(ResourceDictionary.getMessage(
		        APPNODE_LISTENER_ADD,
		        AppNodeManagerImpl.class,
		        listener.getClass().getName()));
	    }
		
		_appNodeListeners.add(listener);	    
	}
	
    public void removeAppNodeListener(AppNodeListener listener)
	{
    	_appNodeListeners.remove(listener);	
    }
    
	/**
	 * Wraps the read in a performance-meter token; after deinit the returned value is null.
	 */
	public AppNode getLocalAppNode()
	{
		//log the method in the perfomance trace
    	Token token = getPerformanceMeter().start("getLocalAppNode()");
    	try
    	{
    		return _localApplicationNode;
    	}
    	finally
    	{
    		getPerformanceMeter().stop(token);
    	}
	}
    
	public AppNode getAppNode(Application app) {
		String addressStr = app.getAddressString();
		// Looks up by address string under the synchronized map's own lock; null when no heartbeat
		// from that application has been recorded or its record was removed.
		AppNodeRecord rec = (AppNodeRecord)_appNodeRecordMap.get(addressStr);
		if (rec != null) {
			return rec.getApplicationNode();
		}
		return null;
	}
	
	public void waitForHeartbeatToStart()
	{
		// Returns at once if heartbeats already started; otherwise polls once a second and gives
		// up silently after 1200000 ms, that is 20 minutes.
		if (isHeartbeatStarted()) return;
		
		long max  = 1200000L;
		
		long totalWait = 0L;
        if ( getLog().isDebug() )
        {
            getLog().debug( ResourceDictionary.getMessage( 
								WAITING_FOR_HEARTBEAT, 
								AppNodeManagerImpl.class,
								new String[]{
									Application.LOCAL_APPLICATION.getAddressString(),
									String.valueOf( max )
								} ) );
        }
		
		while ( !isHeartbeatStarted() )
		{
			try
			{
				Thread.sleep( 1000L );
				totalWait += 1000L;
			}
			catch ( InterruptedException e )
			{
				// Restores the interrupt status so the caller can still see the interruption, then
				// stops waiting.
				Thread.currentThread().interrupt();
				return;
			}
			
			if ( totalWait >= max ) break;
		}
	}
	
	public AppNode getOldestAppNode()
	{
		// Picks the node whose Info reports the largest uptime; on a tie the first node met wins,
		// which depends on HashMap order, and an empty map gives null.
		AppNodeImpl oldest = null;
		synchronized(_appNodeRecordMap)
		{
			Iterator iter = _appNodeRecordMap.values().iterator();
			for (; iter.hasNext();)
			{
				AppNodeRecord rec = (AppNodeRecord)iter.next();
				AppNodeImpl node = (AppNodeImpl)rec.getApplicationNode();
				if (oldest == null)
				{
					oldest = node;
				}
				else 
				{
					long oldestUptime = oldest.getInfo().getNodeUptime();
					if (node.getInfo().getNodeUptime() > oldestUptime)
					{
						oldest = node;
					}
				}
			}
		}
		
		return oldest;
	}
	
	//-----------------------------------------------------------------------
	// Internal methods
	//-----------------------------------------------------------------------
	void onHeartbeatReceived(AppNode node)
	{
		//log the method in the perfomance trace
		Token tok = getPerformanceMeter().start("onHeartbeatReceived( " 
												+ node.getApplicationAddress() 
												+ " )");
		// Interning the address gives one shared lock object per address string, so a heartbeat
		// and the removal task for the same node never run at once, and the record update and
		// timer replacement happen together.
		try {
				AppNode localNode = getLocalAppNode();
				if (node == null) {
					getLog().error(ResourceDictionary.getMessage(
						NULL_APPNODE,
						AppNodeManagerImpl.class));
					return;
				} 
				
				//synchronize the application address
				synchronized (node.getApplicationAddress().intern()) {
					//create or update the application node record
					updateNodeRecord(node);
								
					//reschedule the removal task for this node if it is not the local node
					if (!localNode.equals(node)) {
						// The local node gets a record but never a removal task, so it is never
						// timed out.
						rescheduleRemovalTask(node);
					}
				}
				
		} finally {
			getPerformanceMeter().stop(tok);
		}
	}
	
	boolean isHeartbeatStarted()
	{
		return _isHeartbeatStarted;
	}
	
	void setHeartbeatStarted(boolean isStarted)
	{
		_isHeartbeatStarted = isStarted;
	}
	
	private void startUsedMemoryUpdateTask()
	{
		_usedMemoryUpdateTask = new UsedMemoryUpdateTask();
		// Runs every USED_MEMORY_UPDATE_PERIOD, after a first delay of the same length, on the
		// shared timer.
		SharedTimer.TIMER.schedule(_usedMemoryUpdateTask,
								   USED_MEMORY_UPDATE_PERIOD,
								   USED_MEMORY_UPDATE_PERIOD);		
	}
	
	/**
	 * creates or updates the node record with the specified node
	 * @param node
	 */
	private void updateNodeRecord(AppNode node)
	{
		
		//get the application node record
		AppNodeRecord nodeRecord = getApplicationNodeRecord(node.getApplicationAddress());
		// A missing record means the first heartbeat from this address: a record is stored and a
		// join event is fired asynchronously; otherwise the record is updated and no event fires.
		// The caller holds the interned-address lock, so two heartbeats for one node cannot both
		// see null and fire two joins.
		if (nodeRecord == null)
		{					
			//first time we have seen this server.
			//create a record
			AppNodeRecord rec = new AppNodeRecord(node);
			_appNodeRecordMap.put(node.getApplicationAddress(), rec);
			
			//fire app node available event
			AppNodeEvent event = new AppNodeEvent(node);
			notifyListenersNodeJoined(event);	
		}
		else
		{
			//update the record
			nodeRecord.update(node);
		}
	}
	
	/**
	 * Cancels the pending removal task of this node and
	 * schedules a new one.
	 */
	private void rescheduleRemovalTask(AppNode node)
	{
		// A cancelled TimerTask cannot be scheduled again, so a fresh task replaces it; cancel
		// does not stop a run already under way, which is why NodeRemovalTask.run checks that it
		// is still the registered task.
		NodeRemovalTask task = (NodeRemovalTask)_nodeRemovalTasks.get(node);
		if (task != null)
		{
			//canceling the task also removes it from the
			//task queue.  so a new task is necessary
			task.cancel();
		}

		task = new NodeRemovalTask(node);
		_nodeRemovalTasks.put(node, task);
		
		//set the next launch time
		Date executionTime = new Date(System.currentTimeMillis() + _maxTimeWithoutHeartbeats );
        task.setScheduledExecutionTime( executionTime );
        SharedTimer.TIMER.schedule(task,  executionTime ); 
	}
	
	/**
	 * Finds the application node record for the application
	 * with the corresponding application address string
	 * @param appAddressString
	 * @return the corresponding application node record
	 * or null if no appropriate record was found
	 */	
	private AppNodeRecord getApplicationNodeRecord(String appAddressString)
	{			
		return (AppNodeRecord)_appNodeRecordMap.get(appAddressString);
	}
	
	private void notifyListenersNodeJoined(AppNodeEvent event)
	{
		//fire app node available event
		//use the thread pool to get an unused thread
		ThreadPool.submit(new AppNodeListenerNotificationRunnable(event, AppNodeListenerNotificationRunnable.NODE_JOINED));
	}
	
	private void notifyListenersNodeLeft(AppNodeEvent event)
	{
		//fire app node unavailable event
		//use the thread pool to get an unused thread
		ThreadPool.submit(new AppNodeListenerNotificationRunnable(event, AppNodeListenerNotificationRunnable.NODE_LEFT));
	}
	
	private Set getApplicationNodeListeners()
	{
		return _appNodeListeners;
	}
	
	private void loadAppNodeListeners() throws ConfigurationException
	{
		// Listeners under the obnonor section come first, followed by the user-configured ones.
		List listenerClasses = Configuration.getStrings(
			"/server/clustering/app-node-manager/app-node-listeners/obnonor/listener/@class", 
			"obnonor.xml"); 

		// Built-in listener classes come first, then user ones; this fixes only the order of
		// addAppNodeListener calls, since the HashSet that stores listeners keeps no order when
		// notifying.
		listenerClasses.addAll(Configuration.getStrings(
				"/server/clustering/app-node-manager/app-node-listeners/listener/@class", 
				"obnonor.xml")); 

		
	
		Iterator iter = listenerClasses.iterator();
		String className = null;
		try
		{
			while (iter.hasNext())
			{
				className = (String)iter.next();
				// Each class needs an accessible no-argument constructor; the first class that
				// fails to load, instantiate or implement AppNodeListener stops loading with a
				// ConfigurationException naming it, and listeners added before it stay registered.
				Class listenerClass = Class.forName(className);
				Object listener = listenerClass.newInstance();
				if  (!(listener instanceof AppNodeListener))
				{
					throw new ConfigurationException("invalidClass", new String[]{className,AppNodeListener.class.getName()});
				}
				
				addAppNodeListener( (AppNodeListener)listener );
			}
		}
		catch(InstantiationException e)
		{
			throw new ConfigurationException("invalidClass", new String[]{className,AppNodeListener.class.getName()}, e);
		}
		catch(IllegalAccessException e)
		{
			throw new ConfigurationException("invalidClass", new String[]{className,AppNodeListener.class.getName()}, e);
		}
		catch(ClassNotFoundException e)
		{
			throw new ConfigurationException("invalidClass", new String[]{className,AppNodeListener.class.getName()}, e);
		}
	}
	
	/**
	 * Removes one remote node when its heartbeat window expires; a new instance replaces it on
	 * every heartbeat from that node.
	 */
	private final class NodeRemovalTask extends TimerTask
	{
		private AppNode _node = null;
		Date _scheduledExecutionTime = null;
		
		public NodeRemovalTask(AppNode node)
		{
			_node = node;
		}
		
		void setScheduledExecutionTime( Date scheduledExecutionTime )
		{
		    _scheduledExecutionTime = scheduledExecutionTime;
		}
		
		public void run()
		{   
				synchronized(_node.getApplicationAddress().intern())
				{
				    // A task replaced by rescheduleRemovalTask is no longer the map's value for
				    // this node, so it returns without removing anything, even if it had started
				    // before being cancelled.
				    if (_nodeRemovalTasks.get(_node) != this)
				    {
				    	return;
				    }
				    try
				    {
		                // A missing record is logged as an error, but the leave event still fires
		                // and the task entry is still removed.
		                AppNodeRecord rec = (AppNodeRecord)_appNodeRecordMap.remove(_node.getApplicationAddress());
		                AppNodeEvent event = new AppNodeEvent(_node);
		                if (rec != null) 
		                {
		                	s_log.info( ResourceDictionary.getMessage(
		                	    NO_HEARTBEAT, 
								AppNodeManagerImpl.class,
								new String[]{
								        _node.toString(),
										String.valueOf( MAX_MISSED_HEARTBEATS ),
										String.valueOf( HEARTBEAT_PERIOD ),
										Long.toString(rec.getTimeSinceLastModified())}));		                	
		                }
		                else 
		                {
		                	s_log.error(ResourceDictionary.getMessage(
		                		NULL_APPNODE_RECORD,
		                		AppNodeManagerImpl.class,
		                		_node.toString()));
		                }
		                notifyListenersNodeLeft(event);                
		                _nodeRemovalTasks.remove(_node);
		                
				    }
				    catch (RuntimeException e)
				    {
				    	s_log.exception(e);
				    	throw e;
				    }
				}					
		}
	}

	/**
	 * A runnable class for notifying app node listeners
	 * of the reception of an app node event.
	 */
	private final class AppNodeListenerNotificationRunnable implements Runnable
	{
		/**
		 * Event kinds; any other value makes run call no listener method.
		 */
		static final int NODE_JOINED = 1;
		static final int NODE_LEFT = 2;
		
		private AppNodeEvent _event = null;
		private int _eventType = -1;

		AppNodeListenerNotificationRunnable(AppNodeEvent event, int type)
		{
			_event = event;
			_eventType = type;
		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run()
		{
			AppNodeListener l;
			Set listeners = getApplicationNodeListeners();
			
			// Holding the set's lock blocks listener add and remove until every call ends; a
			// RuntimeException from one listener is logged and rethrown, so the remaining
			// listeners are not called for this event.
			synchronized( listeners )
			{
				Iterator iter = listeners.iterator();
				while (iter.hasNext())
				{						
					l = (AppNodeListener)iter.next();
					try
					{
						if( _eventType == NODE_JOINED )
						{
							l.onNodeJoined(_event);
						}
						else if( _eventType == NODE_LEFT )
						{
							l.onNodeLeft(_event);				
						}
					}
					catch (RuntimeException e)
					{
						s_log.exception(e);
						throw e;
					}
				}
			}
		}
	}
	
	/**
	 * Refreshes the used-memory figure in the local node's Info on each timer tick.
	 */
	private final class UsedMemoryUpdateTask extends TimerTask
	{
        UsedMemoryUpdateTask()
        {
        }
		
		public void run()
		{	
			try
			{					    
        		// The cast holds because init creates the local node as an AppNodeImpl.
        		AppNodeImpl localNode = (AppNodeImpl)getLocalAppNode();
        		localNode.getInfo().updateUsedMemory();
			}
			catch (RuntimeException e)
			{
				s_log.exception(e);
				throw e;
			}
		}
	}
}
