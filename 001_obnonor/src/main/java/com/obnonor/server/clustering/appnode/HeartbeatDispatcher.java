/*
 * Sends this node's heartbeat to the cluster on a timer. scheduleHeartbeatTask schedules a
 * HeartbeatTask on the shared timer to start after CLUSTER_SYNCHRONIZATION_DELAY and then repeat
 * every HEARTBEAT_PERIOD. Each tick hands a HeartbeatSender to the thread pool, which calls
 * sendHeartbeatMessage. That method refreshes the local AppNodeImpl, turns it into XML and
 * dispatches it on HEARTBEAT_TOPIC to this application on all servers in the cluster. The app node
 * manager is looked up on first use and cached in a static field shared by all instances.
 */
package com.obnonor.server.clustering.appnode;

import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;

import java.util.Date;
import java.util.TimerTask;

public class HeartbeatDispatcher implements AppNodeConstants {
    
    private static AppNodeManagerImpl s_appNodeManager = null;
    
    /**
     * Returns the cached manager, fetching it from ServiceManager on the first call; the cast
     * requires the registered AppNodeManager service to be an AppNodeManagerImpl.
     */
    private static AppNodeManagerImpl getAppNodeManagerImpl()
    {
        if (s_appNodeManager == null)
        {
            s_appNodeManager = (AppNodeManagerImpl)ServiceManager.getServiceByInterface(AppNodeManager.class);
        }
        
        return s_appNodeManager;
    }
    
    private Dispatcher _dispatcher = null;
    private TimerTask _heartbeatTask = null;
    private PerformanceMeter _perfMeter = null;

    HeartbeatDispatcher(Dispatcher dispatcher, PerformanceMeter perfMeter)
    {
        _dispatcher = dispatcher;
        _perfMeter = perfMeter;
    }
    
    void scheduleHeartbeatTask()
    {
        _heartbeatTask = new HeartbeatTask();
        Date startDate = new Date(System.currentTimeMillis() + CLUSTER_SYNCHRONIZATION_DELAY);
        
        SharedTimer.TIMER.schedule(
            _heartbeatTask, 
            startDate,
            HEARTBEAT_PERIOD);
    }
    
    void cancelHeartbeatTask()
    {
        // Does nothing if scheduleHeartbeatTask was never called.
        if (_heartbeatTask != null)
            _heartbeatTask.cancel();
    }
    
    private void sendHeartbeatMessage()
    {
        Token tok = _perfMeter.start("HeartbeatDispatcher.sendHeartbeatMessage()");
        
        // The manager's started flag is set on the first send, before the first message goes out.
        if (!getAppNodeManagerImpl().isHeartbeatStarted())
        {
            getAppNodeManagerImpl().setHeartbeatStarted(true);
        }
    	
        try
        {
            AppNodeImpl localNode = (AppNodeImpl)getAppNodeManagerImpl().getLocalAppNode();
            
            // Update local app node info
            localNode.updateInfo();
            
            Message msg = new Message(Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER, HEARTBEAT_TOPIC, localNode.toXml());
            try
            {
                _dispatcher.dispatch(msg);
            }
            catch(MessageDispatchException e)
            {
                // A failed dispatch is logged and dropped; the next timer tick sends a fresh
                // heartbeat.
                s_log.exception(e);
            }
        }
        finally
        {
            _perfMeter.stop(tok);
        }
    }
    
    /**
     * Periodically sends out heartbeat messages to other app nodes
     * in the cluster.
     */
    private final class HeartbeatTask extends TimerTask
    {
        @Override
        public void run()
        {
            // Hands the work to the thread pool so the shared timer thread does not wait on the
            // node update and dispatch.
            ThreadPool.submit(new HeartbeatSender());
        }
        
        /**
         * Temporary ThreadPool runnable used to send the heartbeat
         * message.
         */
        private final class HeartbeatSender implements Runnable
        {
            public void run()
            {
                sendHeartbeatMessage();
            }
        }
    }
    
}
