/*
 * Handles the subscribe and unsubscribe protocol commands for a client session. It reads the topic
 * attribute and fetches the session's client message listener proxy. It then records or removes
 * the subscription in the ClientServerProtocolService, and subscribes or unsubscribes that proxy
 * for the topic in the MessagingService. A missing topic throws before any state changes. Commands
 * with any other local name do nothing.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.messaging.MessageListener;
import com.obnonor.server.messaging.MessagingService;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

/**
 * Protocol commands supported:
 * subscribe - Subscribes the client session to a topic, so that it is notified
 * of messages published to that topic.
 * unsubscribe - Unsubscribes the client session from a topic.
 */
public class SubscriptionExecutor extends ServerProtocolExecutor {

    private static final String SUBSCRIBE_TAG_NAME = "subscribe";
    
    private static final String UNSUBSCRIBE_TAG_NAME = "unsubscribe";
    
    private static final String TOPIC_ATTRIBUTE_NAME = "topic";

    private static ClientServerProtocolService s_cspService = null;

    private static MessagingService s_messagingService = null;
    
    public SubscriptionExecutor() {
    }

    public void executeCommand( Element command, DocumentRegistry docRegistry,
      ObnonorServletRequestWrapper request, ObnonorServletResponseWrapper response,
      ServerSession session ) throws ObnonorException {

      String topic = command.getAttribute( TOPIC_ATTRIBUTE_NAME );

      // Null topics are rejected with an unchecked RuntimeException, not an ObnonorException, so
      // nothing is subscribed or recorded.
      if ( topic == null ) {
        throw new RuntimeException( ResourceDictionary.getMessage(
          "nullTopicsNotAllowed", SubscriptionExecutor.class ) );
      }

      ClientServerProtocolService svc = getClientServerProtocolService();

      // The proxy is fetched from the service on each call, for subscribes and unsubscribes alike.
      MessageListener ml = svc.getClientMessageListenerProxy( session );

      // The session's own record is updated before the messaging service, in both branches.
      if ( SUBSCRIBE_TAG_NAME.equals( command.getLocalName() ) ) {
        svc.addClientSubscription( session, topic );
        getMessagingService().subscribe( topic, ml );
      } else if ( UNSUBSCRIBE_TAG_NAME.equals( command.getLocalName() ) ) {
        svc.removeClientSubscription( session, topic );
        getMessagingService().unsubscribe( topic, ml );
      }
    }

  /**
   * Lazy lookup: the first call asks ServiceManager by interface, and later calls reuse the static
   * reference.
   */
  private static ClientServerProtocolService getClientServerProtocolService() {

    if ( s_cspService == null ) {

      s_cspService = ( ClientServerProtocolService ) ServiceManager
        .getServiceByInterface( ClientServerProtocolService.class );
    }

    return s_cspService;
  }

  /**
   * Fetched on first use from ServiceManager and cached in the static field.
   */
  private static MessagingService getMessagingService() {

    if ( s_messagingService == null ) {
      s_messagingService = ServiceManager.getMessagingService();
    }

    return s_messagingService;
  }

}
