/*
 * Receives heartbeat messages from other nodes and reports each one to the app node manager. The
 * messaging layer calls onMessage for HEARTBEAT_TOPIC, which only queues a HeartbeatProcessor on
 * the thread pool. The processor rebuilds an AppNodeImpl from the message's XML string content and
 * passes it to onHeartbeatReceived. Null or non-string content and parse or read failures are
 * logged, and that heartbeat is dropped. Each run is timed with the shared PerformanceMeter.
 */
package com.obnonor.server.clustering.appnode;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.io.IOException;

public class HeartbeatSubscriber implements Subscriber, AppNodeConstants {
    
    /**
     * Resource keys for the logged error text, looked up with this class in ResourceDictionary.
     */
    private static final String NULL_HEARTBEAT_CONTENT = "nullHeartbeatContent";
    private static final String UNEXPECTED_HEARTBEAT_CONTENT = "unexpectedHeartbeatContent";
    
    private static AppNodeManagerImpl s_appNodeManager = null;
    
    private static AppNodeManagerImpl getAppNodeManagerImpl()
    {
        if (s_appNodeManager == null)
        {
            s_appNodeManager = (AppNodeManagerImpl)ServiceManager.getServiceByInterface(AppNodeManager.class);
        }
        
        return s_appNodeManager;
    }
    
    private PerformanceMeter _perfMeter = null;
    
    HeartbeatSubscriber(PerformanceMeter perfMeter)
    {
        _perfMeter = perfMeter;
    }

    /**
     * Returns the topic that this subscriber subscribes to.
     */
    public Topic[] getTopics()
    {
        return new Topic[] { HEARTBEAT_TOPIC };
    }

    /**
     * Called when message on the subscribed topic is sent.
     */
    public void onMessage(Message msg)
    {
        // Returns at once; parsing and the manager update run later on a pool thread, with one
        // processor per message.
        ThreadPool.submit(new HeartbeatProcessor(msg));
    }
    
    /**
     * Private runnable for processing heartbeat messages. 
     */
    private final class HeartbeatProcessor implements Runnable
    {
        Message _msg = null;
        
        HeartbeatProcessor(Message msg)
        {
            _msg = msg;
        }
        
        /**
         * Process heartbeat message. 
         */
        public void run()
        {
            Token tok = _perfMeter.start("HeartbeatProcessor.run()");
            
            try {
            	
            	AppNode node = null;
                Object content = _msg.getContent();
                
                // Null content yields only an error log; node stays null and the manager is not
                // told.
                if (content == null)
                {
                    s_log.error(ResourceDictionary.getMessage(NULL_HEARTBEAT_CONTENT, HeartbeatSubscriber.class));
                }
                else if (content instanceof String)
                {
                	// create a new AppNodeImpl object for 
                	// heartbeat message received
                	node = new AppNodeImpl((String)content);
                	
                	// notify AppNodeManager of new heartbeat message
                    getAppNodeManagerImpl().onHeartbeatReceived(node);
                }
                else
                {
                    // The error names the unexpected content class, for example java.lang.Integer,
                    // as the message argument.
                    s_log.error(ResourceDictionary.getMessage(UNEXPECTED_HEARTBEAT_CONTENT, HeartbeatSubscriber.class, content.getClass().getName()));
                }
            }
            catch(IOException e)
            {
                // Checked failures while building or reporting the node are logged; the heartbeat
                // is skipped and the next one is handled on its own.
                s_log.exception(e);
            }
            catch(ClassNotFoundException e)
            {
                s_log.exception(e);
            }
            catch(ParserException e)
            {
                s_log.exception(e);
            }
            finally {
                // Stops the timer in every case, so each start has a matching stop.
                _perfMeter.stop(tok);
            }
        }
    }

}
