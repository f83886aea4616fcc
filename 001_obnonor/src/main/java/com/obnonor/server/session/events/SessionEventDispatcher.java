package com.obnonor.server.session.events;

import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.util.ResourceDictionary;

/**
 * Dispatches session creation, invalidation, and
 * failover events.
 *
 */
public class SessionEventDispatcher implements ServerSessionListener,
                                               SessionConstants
{
    private static final String DISPATCH_FAILURE = "dispatchFailure";
    /**
     * Each instance takes its own dispatcher from the "SessionEvents" factory.
     */
    private Dispatcher _dispatcher = null;
    
    public SessionEventDispatcher()
    {
        MessagingFactory factory = MessagingFactory.getFactory("SessionEvents");
        _dispatcher = factory.getDispatcher();
    }
    
    @Override
    public void onSessionCreation(ServerSession session, InitialSessionConfig config)
    {
        s_perfMeter.stop(s_perfMeter.start("SessionEventDispatcher.onSessionCreation()"));
        dispatchEvent(session, SESSION_CREATED_TOPIC);
    }

    @Override
    public void onSessionInvalidation(ServerSession session)
    {
        s_perfMeter.stop(s_perfMeter.start("SessionEventDispatcher.onSessionInvalidation()"));
        // The event is dispatched first and the counters are cleared afterwards. The prefix also
        // matches the bare session ID, so the session's own counter is removed too.
        dispatchEvent(session, SESSION_INVALIDATED_TOPIC);

        // Remove all session attribute event IDs associated with this session.
        // The session ID is the prefix of the session attribute event names,
        // so use it here, too.
        NamedEventIdProvider.removeNamesWithPrefix(session.getSessionId());
    }

    @Override
    public void onSessionFailover(ServerSession session)
    {
        s_perfMeter.stop(s_perfMeter.start("SessionEventDispatcher.onSessionFailover()"));
        dispatchEvent(session, SESSION_FAILOVER_TOPIC);
    }

    /**
     * Dispatches session events of the specified type. The event ID is
     * fetched from the NamedEventIdProvider using the session ID as
     * the event name; this ID is set into the outgoing message.
     */
    private void dispatchEvent(ServerSession session, Topic topic)
    {
        String sessionId = session.getSessionId();
        
        try
        {
            // Session events use one counter named by the bare session ID. It is separate from the
            // "sessionId,key" attribute counters.
            long eventId = NamedEventIdProvider.getNextId(sessionId); 
            SessionEventMessage eventMsg = new SessionEventMessage(sessionId, eventId);
            
            // Send this message to all application servers in the cluster.
            Message msg = new Message(Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER,
                                      topic,
                                      eventMsg.toXml());
            
            _dispatcher.dispatch(msg);
            s_perfMeter.stop(s_perfMeter.start("SessionEventDispatcher.dispatchEvent()"));
        }
        catch (MessageDispatchException e)
        {
            // A dispatch failure is only logged. Unlike attribute events, nothing is queued for
            // resend.
            s_log.exception(ResourceDictionary.getMessage(DISPATCH_FAILURE, SessionEventDispatcher.class,
                            new String[]{sessionId, topic.getTopicName()}), e);
        }
        catch (RuntimeException e)
        {
            s_log.exception(ResourceDictionary.getMessage(DISPATCH_FAILURE, SessionEventDispatcher.class,
                            new String[]{sessionId, topic.getTopicName()}), e);
           
           // Runtime exceptions are logged with the session and topic, then rethrown to the
           // listener's caller.
           throw e;
        }
    }
}
