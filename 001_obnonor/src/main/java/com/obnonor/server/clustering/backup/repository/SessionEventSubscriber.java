package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MultipleResponseHandler;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSessionImpl;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.session.events.SessionEventMessage;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles all messages arriving on the session event topic
 */
public class SessionEventSubscriber
  implements Subscriber, SessionConstants {

  // Event Topic Prefixes
  private static final String SESSION_CREATED_TOPIC_PREFIX = "sn.evt.created";
  private static final String SESSION_INVALIDATED_TOPIC_PREFIX = "sn.evt.invalidated";
  private static final String SESSION_FAILOVER_TOPIC_PREFIX = "sn.evt.failover";

  // Resource keys
  private static final String NULL_BACKUP_SESSION_REC = "nullBackupSessionRec";
  private static final String UNKNOWN_EVENT = "unknownEvent";
  private static final String SESSION_CREATED_EVENT = "sessionCreated";
  private static final String SESSION_INVALIDATED_EVENT = "sessionInvalidated";
  private static final String SESSION_FAILOVER_EVENT = "sessionFailover";
  private static final String FAILOVER_TRIGGERED_INVALIDATION = "failoverTriggeredInvalidation";
  private static final String SESSION_INVALIDATION_ON_WRONG_SERVER = "invalidationOnWrongServer";


  /**
   * Service references are looked up from ServiceManager on first use and cached for all
   * instances. A null lookup result is not cached, so the next call tries again.
   */
  private static BackupRepositoryManagerImpl s_repositoryManager = null;
  private static SessionManager s_sessionManager = null;
  private static AppNodeManager s_appNodeManager = null;


  private static SessionManager getSessionManager() {

    if (s_sessionManager == null) {
      s_sessionManager = ServiceManager.getSessionManager();
    }

    return s_sessionManager;
  }


  private static BackupRepositoryManagerImpl getBackupRepositoryManagerImpl() {

    if (s_repositoryManager == null) {
      s_repositoryManager = (BackupRepositoryManagerImpl)ServiceManager.getServiceByInterface(BackupRepositoryManager.class);
    }

    return s_repositoryManager;
  }


  private static AppNodeManager getAppNodeManager() {

    if (s_appNodeManager == null) {
      s_appNodeManager = (AppNodeManager)ServiceManager.getServiceByInterface(AppNodeManager.class);
    }

    return s_appNodeManager;
  }


  /**
   * This class listens only to messages on the specific topic.
   */
  public Topic[] getTopics() {

    Topic[] tops = new Topic[1];
    tops[0] = ALL_SESSION_EVENTS_TOPIC;
    return tops;

  }// getTopics


  public void onMessage(Message msg) {

    // Events published by this node itself are ignored. Only events from other nodes change the
    // backup repository.
    if (msg.getSourceApplication().equals(Application.LOCAL_APPLICATION)) {
      // don't pick up local messages.
      return;
    }

    // The timing token is stopped in the finally block, so early returns and exceptions still
    // close it.
    Token tok = s_perfMeter.start("SessionEventSubscriber.onMessage()");

    try {

      String topic = msg.getTopic().getTopicName();

      // Topics are matched by prefix, so any topic name beginning with one of these strings takes
      // that branch. Created events are only logged and do not touch the repository.
      if (topic.startsWith(SESSION_CREATED_TOPIC_PREFIX)) {

        if (s_log.isDebug()) {

          s_log.debug(ResourceDictionary.getMessage(SESSION_CREATED_EVENT,
                                                    SessionEventSubscriber.class,
                                                    topic));

        }// if

      } else if (topic.startsWith(SESSION_INVALIDATED_TOPIC_PREFIX)) {

        handleSessionInvalidatedEvent(msg);

      } else if (topic.startsWith(SESSION_FAILOVER_TOPIC_PREFIX)) {

        handleSessionFailoverEvent(msg);

      } else {

        // This indicates an error since we shouldn't be picking up
        // any unknown messages.
        s_log.error(ResourceDictionary.getMessage(UNKNOWN_EVENT,
                                                  SessionEventSubscriber.class,
                                                  topic));

      }// else

    } catch (ClassNotFoundException cnfe) {

      // Content that cannot be read or parsed is logged and the message is dropped. These three
      // exception types never reach the messaging layer.
      s_log.exception(cnfe);
      return; // reject invalid messages

    } catch (IOException ioe) {

      s_log.exception(ioe);
      return; // reject invalid messages

    } catch (ParserException pe) {

      s_log.exception(pe);
      return; // reject invalid messages

    } finally {
      s_perfMeter.stop(tok);
    }

  }// onMessage


  /**
   * Update the backup repository when we receive an invalidation event.
   */
  private void handleSessionInvalidatedEvent(Message msg)
    throws ParserException, ClassNotFoundException, IOException {
    //-------------------------------------------------------------------

    if (s_log.isDebug()) {

      s_log.debug(ResourceDictionary.getMessage(SESSION_INVALIDATED_EVENT,
                                                SessionEventSubscriber.class,
                                                msg.getTopic().getTopicName()));

    }// if

    String xmlContent = (String)msg.getContent();
    SessionEventMessage eventMsg = new SessionEventMessage(xmlContent);
    String sessionId = eventMsg.getSessionId();

    // A null record means this node holds no backup of the session, so there is nothing to remove.
    BackupSessionRecord rec = getBackupRepositoryManagerImpl().getBackupSessionRecord(sessionId);

    // The backup record is removed only when no node reports the session as live. Because
    // isSessionLiveInCluster answers false on RPC failure or timeout, a failed query also removes
    // the record.
    if (rec != null) {

      // Make sure the session doesn't live in some other part of the cluster.

      if (isSessionLiveInCluster(sessionId)) {
        // If we're here, the session is still live on some other node,
        // so the backup record is kept.
        if (s_log.isDebug()) {
          s_log.debug(ResourceDictionary.getMessage(SESSION_INVALIDATION_ON_WRONG_SERVER,
                                                    SessionEventSubscriber.class,
                                                    new String[] {sessionId,
                                                    msg.getSourceApplication().getAddressString(),
                                                    rec.getOriginApplication().getAddressString()}));
        }

      } else {

        // The session no longer exists anywhere in the cluster, so drop
        // its backup record.
        getBackupRepositoryManagerImpl().removeBackupSessionRecord(sessionId);

      }// else

    } else {

      if (s_log.isDebug()) {
        s_log.debug(ResourceDictionary.getMessage(NULL_BACKUP_SESSION_REC,
                                                  SessionEventSubscriber.class,
                                                  new String[] {"sessionInvalidated", sessionId}));

      }// if

    }// else

  }// handleSessionInvalidatedEvent


  /**
   * Update the backup repository if we receive failover event.
   */
  private void handleSessionFailoverEvent(Message msg)
    throws ParserException, ClassNotFoundException, IOException {
    //-------------------------------------------------------------------

    if (s_log.isDebug()) {

      s_log.debug(ResourceDictionary.getMessage(SESSION_FAILOVER_EVENT,
                                                SessionEventSubscriber.class,
                                                msg.getTopic().getTopicName()));

    }// if

    String xmlContent = (String)msg.getContent();
    SessionEventMessage eventMsg = new SessionEventMessage(xmlContent);
    String sessionId = eventMsg.getSessionId();

    // The node that sent the failover event becomes the session's new origin.
    Application messageOriginApp = msg.getSourceApplication();
    BackupSessionRecord sessionRec = getBackupRepositoryManagerImpl().getBackupSessionRecord(sessionId);

    if (sessionRec == null) {

      if (s_log.isDebug()) {
        s_log.debug(ResourceDictionary.getMessage(NULL_BACKUP_SESSION_REC,
                                                  SessionEventSubscriber.class,
                                                  new String[] {"sessionFailover", sessionId}));
      }

    } else {

      // We have a failover event. The sending application now owns the session,
      // so make it the origin application of this backup record.

      sessionRec.setOriginApplication(messageOriginApp);

      // Now purge the backup session record for any events currently awaiting processing.
      // Those should be taken care of by the new owner.

      sessionRec.resetAllEventIds();

    }// else

    // Now check whether the session also exists on *this* machine. If it doesn't,
    // then this code will do nothing.
    ServerSessionImpl session = (ServerSessionImpl)getSessionManager().findById(sessionId);

    // This runs whether or not a backup record was found. A local copy of a session that another
    // node has taken over is always invalidated.
    if (session != null) {
      // The session is still alive on this node although another node has
      // taken it over, so invalidate the local copy.
      if (s_log.isDebug()) {
        s_log.debug(ResourceDictionary.getMessage(FAILOVER_TRIGGERED_INVALIDATION,
                                                  SessionEventSubscriber.class,
                                                  sessionId));
      }

      session.invalidate();
    }

  }// handleSessionFailoverEvent


  /**
   * Asks every node in the cluster whether it holds the session locally.
   */
  private boolean isSessionLiveInCluster(String sessionId) {
    //-------------------------------------------------------------------
    Token tok = s_perfMeter.start("isSessionLiveInCluster");

    // The handler fixes its expected response count when it is constructed.
    IsSessionLiveResponseHandler responseHandler = new IsSessionLiveResponseHandler(s_log);
    List argSequence = new ArrayList();

    // The chain holds one call, whose single argument is the session id.
    argSequence.add(new Object[]{sessionId});

    try {

      MethodCallChain chain = new MethodCallChain("SessionManager.containsLocalSession", argSequence);
      // Blocks until the handler reports completion or REQUEST_TIMEOUT expires.
      RpcExecutor.execute(chain, responseHandler, MessagingConstants.REQUEST_TIMEOUT);
      return responseHandler.isSessionLiveInCluster();

    } catch (MethodCallException mce) {
      // Every failure is answered as "not live", which lets the caller drop the backup record.
      s_log.exception(mce);
      return false;

    } catch (MessageDispatchException mde) {
      s_log.exception(mde);
      return false;

    } catch (RequestTimedOutException rope) {
      s_log.exception(rope);
      return false;

    } finally {
      s_perfMeter.stop(tok);
    }

  }// isSessionLiveInCluster


  /**
   * Collects the responses of the cluster nodes to a containsLocalSession call.
   */
  private class IsSessionLiveResponseHandler
  implements MultipleResponseHandler {
  //====================================================================

    private int _responsesReceived = 0;
    private int _responsesExpected = 0;
    private Log s_log = null;
    private boolean _isSessionLive = false;


    /**
     * The cluster cardinality is read once, here, and is not refreshed while responses arrive.
     */
    IsSessionLiveResponseHandler(Log log) {

      // Gets a reference to the AppNodeManager and determines the number of
      // responses that we should expect.
      _responsesExpected = getAppNodeManager().getClusterCardinality();
      s_log = log;

    }// IsSessionLiveResponseHandler


    /**
     * Returning true ends collection. That happens on the first TRUE reply, or once the expected
     * number of replies has arrived. With 3 nodes replying false, false, true, the result is live
     * after the third reply. With false, false, false, collection also ends after the third reply,
     * but the result is not live.
     */
    public boolean onMessage(Message msg) {

      try {

        Object value = msg.getContent();

        // Non-Boolean or unreadable content still counts as a response, but it is treated as "not
        // live".
        if (value instanceof Boolean) {
          Boolean ret = (Boolean)value;

          // We only care about capturing true values.
          if (ret.equals(Boolean.TRUE)) {
            _isSessionLive = true;

            // Once we've found that one node says the session is actually live, we don't care
            // what the rest of the cluster thinks. End right here.
            return true;
          }
        }

      } catch (ClassNotFoundException cfe) {
        s_log.exception(cfe);
      } catch (IOException ioe) {
        s_log.exception(ioe);
      } finally {

        // Beef up our count of processed responses
        _responsesReceived++;
      }

      // Now test for completion of this task
      if (_responsesReceived == _responsesExpected) {
        // That's enough back-and-forth, we're done
        return true;

      } else {

        // Wait for the remaining nodes to respond.
        return false;
      }

    }// onMessage


    public boolean isSessionLiveInCluster() {

      // Stays false until some node replies TRUE, and remains false if collection times out.
      return _isSessionLive;

    }// isSessionLiveInCluster

  }// IsSessionLiveResponseHandler

}// SessionEventSubscriber
