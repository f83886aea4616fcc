package com.obnonor.server.session.events;

import com.obnonor.server.clustering.appnode.AppNodeImpl;
import com.obnonor.server.clustering.backup.assignment.BackupAssignmentManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.Token;
import com.obnonor.util.Base64;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

/**
 * This class listens for attribute set/removed events in a server session.
 * When it receives these events, it dispatches them (via the MessagingFactory)
 * to the backup node of the local session.
 */
public class SessionAttributeEventDispatcher
    implements SessionAttributeListener, SessionConstants, EncodingConstants
{
    /**
     * Separates the session ID from the attribute key in event names. The session ID always comes
     * first, which lets session invalidation clear every attribute counter by prefix.
     */
    private static final String EVENT_ID_PREFIX = ",";
    private static final String NON_SERIALIZABLE_ATTR = "nonserializableAttr";
    /**
     * Fields are session ID, Base64 attribute name, event type and event ID. This is the same
     * pattern as _topicFormat, but shared by the static resend path.
     */
    private static final MessageFormat RESEND_TOPIC_FORMAT =
        new MessageFormat("sn.attr.evt.{0}.{1}.{2}.{3}");
    
    /**
     * Shared by all instances and taken from the first constructor call. Later instances reuse it.
     */
    private static Dispatcher s_dispatcher = null;
    private ServerSession _session = null;
    private final MessageFormat _topicFormat = 
        new MessageFormat("sn.attr.evt.{0}.{1}.{2}.{3}");
    private static BackupSynchronizationManager s_backupSyncManager = null;
    private static BackupAssignmentManager s_backupAssignmentManager = null;

    /*
     * Creates a unique name for an attribute for a session. This name
     * is not encoded.
     */
    public static String createSessionAttributeEventName(String sessionId,
                                                         String attrKey)
    {
        // Example: session "s1" and key "cart" give "s1,cart".
        StringBuffer b = new StringBuffer(sessionId);
        b.append(EVENT_ID_PREFIX).append(attrKey);
        return b.toString();
    }
    
    /**
     * Resends a server session attribute for the specified session to the
     * backup node without generating a new event ID.
     *
     * If the dispatch fails then the attribute is registered for resend with
     * the synchronization manager.
     *
     * @param sessionId   The session ID that the event corresponds to.
     * @param event       The server session attribute event.
     * @param eventId     The event ID to use
     */
    public static void resendEvent(String sessionId,
                                   SessionAttributeEvent event,
                                   long eventId)
    {
        Token tok = s_perfMeter.start("SessionAttributeEventDispatcher.resendEvent()");
        String attributeName = event.getKey();
        try
        {
            // When there is no backup node nothing is sent, and the attribute is not queued for
            // resend.
            AppNodeImpl backupNode = (AppNodeImpl)getBackupAssignmentManager().getLocalSessionBackupNode(sessionId);
            
            String encodedAttributeName = encodeAttributeName(attributeName);
            // The type "attr-resend" lets the backup tell a resend from a fresh set or removal.
            // The original event ID is carried unchanged.
            Topic topic = new Topic(RESEND_TOPIC_FORMAT.format(
                                    new String[] {sessionId,
                                                  encodedAttributeName,
                                                  "attr-resend",
                                                  String.valueOf(eventId)}));

            if (backupNode != null)
            {
                // The payload is the attribute value itself, addressed to the backup node's
                // application.
                Message msg = new Message((Destination)backupNode.getApplication(),
                                topic,
                                event.getValue());
                Token tok2 = s_perfMeter.start("SessionAttributeEventDispatcher.dispatch()");

                s_dispatcher.dispatch(msg);
                s_perfMeter.stop(tok2);
            }
        }
        catch (MessageDispatchException e)
        {
            // Only the session and attribute name are queued, not the value. A failed resend is
            // queued again.
            s_log.exception(e);

            getBackupSynchronizationManager().addSessionAttributeToResendList(sessionId,
                                                                              attributeName);
        }
        catch (IOException e)
        {
            // An UnsupportedEncodingException from name encoding lands here too, so it is also
            // queued for resend.
            s_log.exception(e);

            getBackupSynchronizationManager().addSessionAttributeToResendList(sessionId,
                                                                              attributeName);
        }
        finally
        {
            s_perfMeter.stop(tok);
        }
    }

    /**
     * The service is looked up lazily under the class lock. A null result is not cached, so the
     * lookup repeats on the next call.
     */
    private static synchronized BackupSynchronizationManager getBackupSynchronizationManager()
    {
        if (s_backupSyncManager == null)
        {
            s_backupSyncManager =
                (BackupSynchronizationManager)ServiceManager.getServiceByInterface(
                        BackupSynchronizationManager.class);
        }
        
        return s_backupSyncManager;
    }

    private static synchronized BackupAssignmentManager getBackupAssignmentManager()
    {
        if (s_backupAssignmentManager == null)
        {
            s_backupAssignmentManager =
                (BackupAssignmentManager)ServiceManager.getServiceByInterface(
                        BackupAssignmentManager.class);
        }
        
        return s_backupAssignmentManager;
    }

    /**
     * Encode an attribute name such that it can be used in a topic
     */
    private static String encodeAttributeName(String attributeName)
        throws UnsupportedEncodingException
    {
        // The topic joins its fields with dots. Encoding keeps characters such as '.' in a name
        // from mixing with those separators.
        Token tok = s_perfMeter.start("encodeAttributeName()");
        String encodedAttributeName = null;

        try
        {
            // Base 64 encode the UTF-8 bytes of the name and convert the
            // result back to a string for use in the topic name.
            encodedAttributeName =
                new String(Base64.encode(attributeName.getBytes("UTF-8")),
                           "UTF-8");

            return encodedAttributeName;
        }
        finally
        {
            s_perfMeter.stop(tok);
        }
    }

    public SessionAttributeEventDispatcher(ServerSession session)
    {
        _session = session;
        // The factory is looked up on every construction, but its dispatcher is only taken while
        // s_dispatcher is still null.
        MessagingFactory factory = MessagingFactory.getFactory("SessionAttributeEvents");
        
        if (s_dispatcher == null)
        {            
            s_dispatcher = factory.getDispatcher();
        }
    }
    
    @Override
    public void attributeSet(SessionAttributeEvent event)
    {
        Token tok = s_perfMeter.start("SessionAttributeEventDispatcher.attributeSet()");
        
        try
        {
            String sessionId = _session.getSessionId();
            
            // Construct the unique event name of this attribute for this
            // session, and get a new, sequential event ID using that name.
            String eventName =
                createSessionAttributeEventName(sessionId,
                                                event.getKey());
            // The ID advances on every set, even when nothing is dispatched (no backup, or a
            // non-serializable value). The IDs the backup sees may therefore skip values.
            long eventId = NamedEventIdProvider.getNextId(eventName);
    
            // Only dispatch the event to the backup if the underlying session
            // in this AppNode is backed up.
            if (getBackupAssignmentManager().isLocalSessionBackedUp(sessionId))
            {
                // we never dispatch a set event for an attribute that is not serializable
                if (event.getValue() instanceof Serializable)
                {
                    dispatchEvent(event, "attr-set", eventId);
                }
                else
                {
                    // A non-serializable value is only logged. It is never queued for resend.
                    s_log.info(ResourceDictionary.getMessage(NON_SERIALIZABLE_ATTR,
                                                             SessionAttributeEventDispatcher.class,
                                                             new String[]{"attr-set",
                                                                event.getKey()}));
                }
            }
            else
            {
                // This empty timer only counts the calls that found no backup.
                s_perfMeter.stop(s_perfMeter.start("SessionAttributeEventDispatcher.attributeSet(nobackup)"));
            }
        }
        finally
        {
            s_perfMeter.stop(tok);
        }
            
    }

    @Override
    public void attributeRemoved(SessionAttributeEvent event)
    {
        Token tok = s_perfMeter.start("SessionAttributeEventDispatcher.attributeRemoved()");
        
        try
        {
            String sessionId = _session.getSessionId();
    
            // Construct the unique event name of this attribute for this
            // session, and get a new, sequential event ID using that name.
            String eventName =
                createSessionAttributeEventName(sessionId,
                                                event.getKey());
            // The ID must be drawn before the name is removed, so the removal follows the existing
            // sequence. A later set of the same key starts a fresh sequence.
            long eventId = NamedEventIdProvider.getNextId(eventName);

            // The attribute is gone, so its event name is no longer tracked.
            NamedEventIdProvider.remove(eventName);
            
            // Only dispatch the event to the backup if the underlying session
            // in this AppNode is backed up.
            if (getBackupAssignmentManager().isLocalSessionBackedUp(sessionId))
            {
                // A removal is sent whether or not the value is serializable.
                dispatchEvent(event, "attr-removed", eventId);
            }
            else
            {
                s_perfMeter.stop(s_perfMeter.start("SessionAttributeEventDispatcher.attributeRemoved(nobackup)"));
            }
        }
        finally
        {
            s_perfMeter.stop(tok);
        }
    }

    /**
     * Dispatch session attribute events to the backup of this server
     * session's AppNode
     */
    private void dispatchEvent(SessionAttributeEvent event, String eventType, long eventId) {
        // Unlike resendEvent, the backup node is checked before the name is encoded. With no
        // backup, encoding errors cannot occur here.
        Token tok = s_perfMeter.start("SessionAttributeEventDispatcher.dispatchEvent()");

        String attributeName = event.getKey();
        String sessionId = _session.getSessionId();

        try
        {
            // Get the AppNode for this server's backup. If there isn't one
            // we don't do anything and don't register the event as failed
            AppNodeImpl backupNode =
                (AppNodeImpl)getBackupAssignmentManager().getLocalSessionBackupNode(sessionId);

            if (backupNode != null)
            {
                String encodedAttributeName = encodeAttributeName(attributeName);
                Topic topic = new Topic(_topicFormat.format(
                                        new String[] {sessionId,
                                                      encodedAttributeName,
                                                      eventType,
                                                      String.valueOf(eventId)}));
                
                Message msg = new Message((Destination)backupNode.getApplication(),
                                topic, event.getValue());
                Token tok2 = s_perfMeter.start("SessionAttributeEventDispatcher.dispatch()");
                s_dispatcher.dispatch(msg);
                s_perfMeter.stop(tok2);
            }
        }
        catch (MessageDispatchException e)
        {
            // Failures are queued by session and attribute name. The sync manager can later resend
            // them through resendEvent.
            s_log.exception(e);

            getBackupSynchronizationManager().addSessionAttributeToResendList(sessionId,
                                                                              attributeName);
        }
        catch (IOException e)
        {
            s_log.exception(e);

            getBackupSynchronizationManager().addSessionAttributeToResendList(sessionId,
                                                                              attributeName);
        }
        finally
        {
            s_perfMeter.stop(tok);
        }
    }
}
