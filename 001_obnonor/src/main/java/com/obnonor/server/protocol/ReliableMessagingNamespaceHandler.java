/*
 * Routes the four reliable-messaging elements of a client session to that session's helpers from
 * the ClientServerProtocolService. Wrapped messages and nak failures go to the receiver. Acks go
 * to the outgoing bucket's onMessageAck. Naks resend cached outgoing messages, or report a nak
 * failure when a message is no longer cached. Each element first resolves its session through
 * ServerProtocolNamespaceHandler.handleInitializationOfRequest. Without a session nothing is
 * dispatched and no exception is raised.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolException;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.ReliableMessageBucket;
import com.obnonor.server.protocol.util.ReliableMessageReceiver;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;

public class ReliableMessagingNamespaceHandler extends NamespaceHandler {

  private static final String RELIABLE_MESSAGE_WRAPPER_TAG_NAME = "reliable-message-wrapper";
  private static final String MESSAGE_ACK_TAG_NAME = "message-ack";
  private static final String MESSAGE_NAK_TAG_NAME = "message-nak";
  private static final String NAK_FAILURE_TAG_NAME = "nak-failure";

  /**
   * Sequence number attribute of ack and single nak elements; a nak without it carries a child
   * interval element instead.
   */
  private static final String SEQ_NO = "seqno";

  private static final String MESSAGE_PROCESSING_FAILED_DUE_SESSION_TIMEOUT =
    "msgProcessFailedDueSessionTimeout";

  /**
   * Resolved on first use by getClientServerProtocolService and shared by every instance of the
   * handler.
   */
  private static ClientServerProtocolService s_cspService = null;

  private static Log s_log = LogFactory.getLog("ReliableMessaging");

  public boolean isTagHandled( String tagName ) {
    return RELIABLE_MESSAGE_WRAPPER_TAG_NAME.equals( tagName ) ||
      MESSAGE_ACK_TAG_NAME.equals( tagName ) ||
      MESSAGE_NAK_TAG_NAME.equals( tagName ) ||
      NAK_FAILURE_TAG_NAME.equals( tagName );
  }

  /**
   * Session resolution must come first, since every helper (receiver, bucket, communicator) is
   * looked up per session.
   */
  public void receiveDispatch( Element element, DocumentRegistry registry )
    throws ObnonorException {

    ServerSession session = ServerProtocolNamespaceHandler.
      handleInitializationOfRequest( element );

    if ( session != null ) {

      // use the session document registry
      registry = session.getDocumentRegistry();

      if ( RELIABLE_MESSAGE_WRAPPER_TAG_NAME.equals( element.getLocalName() ) ) {

        handleReliableMessage( element, session );

      } else if ( MESSAGE_ACK_TAG_NAME.equals( element.getLocalName() ) ) {

        handleAck( element, session );

      } else if ( MESSAGE_NAK_TAG_NAME.equals( element.getLocalName() ) ) {

        handleNak( element, session );

      } else if ( NAK_FAILURE_TAG_NAME.equals( element.getLocalName() ) ) {

        handleNakFailure( element, session );

      } else {

        // Any local name outside the four tags fails here, with the element name and this
        // handler's name as message arguments.
        throw new ProtocolException( "unknownElementInHandler",
         new String[]{element.getLocalName(), "ReliableMessagingNamespaceHandler"} );

      }

    } else {

      // No session (timed out or never set): the element is dropped, leaving only this debug entry
      // with its XML.
      if ( s_log.isDebug() ) {
        s_log.debug( ResourceDictionary.getMessage(
          MESSAGE_PROCESSING_FAILED_DUE_SESSION_TIMEOUT,
          ReliableMessagingNamespaceHandler.class, element.toXml( true )
        ) );
      }
    }
  }

  private void handleReliableMessage( Element element, ServerSession session )
    throws ObnonorException {

    getReceiver( session ).onReliableMessageReceived( element );
  }

  private void handleAck( Element element, ServerSession session )
    throws ObnonorException {

    // A missing or non-numeric seqno makes the Integer constructor throw NumberFormatException
    // before the bucket is touched.
    Integer seqno = new Integer( element.getAttribute( SEQ_NO ) );

    // The bucket is told first; the receiver's stats only count the ack afterwards.
    getBucket( session ).onMessageAck( seqno );

    // for stats purposes
    getReceiver( session ).getStats().ackReceived( seqno );
  }

  /**
   * Turns a nak into an inclusive range of sequence numbers and answers each one separately.
   */
  private void handleNak( Element element, ServerSession session )
    throws ObnonorException {

    // handle one single nak or a bunch of naks
    int start = -1;
    int end = -1;

    if ( element.getAttribute( SEQ_NO ) == null ) {

      // handle a bunch
      Element seqnoInterval = ( Element ) element.getChildAt( 0 );
      start = Integer.parseInt( seqnoInterval.getAttribute( "start" ) );
      end = Integer.parseInt( seqnoInterval.getAttribute( "end" ) );

    } else {

      start = Integer.parseInt( element.getAttribute( SEQ_NO ) );
      end = start;
    }

    // The communicator and bucket are fetched once for the whole range; the receiver is looked up
    // again on every pass.
    ClientCommunicator clientCommunicator = getClientCommunicator( session );
    ReliableMessageBucket outgoingCache = getBucket( session );

    // Inclusive loop: start 5, end 7 handles 5, 6 and 7; a single seqno 9 gives start = end = 9
    // and one pass; end below start gives no pass at all.
    for ( int i = start; i <= end; i++ ) {

      // for stats purposes
      getReceiver( session ).getStats().nakReceived( i );

      // A null message means the bucket holds nothing for i, so the client gets nakFailure(i)
      // instead of a resend.
      String message = outgoingCache.getMessage( new Integer( i ) );

      if ( message == null ) {

        // send back a nak failure message
        clientCommunicator.nakFailure( i );

      } else {

        // resend the message
        clientCommunicator.resendReliableMessage( message );

        // reset the timer to now
        outgoingCache.resetMessageTimestamp( new Integer( i ) );
      }
    }
  }

  /**
   * The receiver gets both the element and the session and does all the work.
   */
  private void handleNakFailure( Element element, ServerSession session )
    throws ObnonorException {

    getReceiver( session ).handleNakFailure( element, session );
  }

  private static ReliableMessageReceiver getReceiver( ServerSession session ) {

    return getClientServerProtocolService().getReliableMessageReceiver( session );
  }

  private static ReliableMessageBucket getBucket( ServerSession session ) {

    return getClientServerProtocolService().getReliableMessageBucket( session );
  }

  private static ClientCommunicator getClientCommunicator( ServerSession session ) {

    return getClientServerProtocolService().getClientCommunicator( session );
  }

  /**
   * Synchronized lazy lookup: the first call queries ServiceManager, and later calls return the
   * cached reference.
   */
  private static synchronized ClientServerProtocolService getClientServerProtocolService() {

    if ( s_cspService == null ) {

      s_cspService = ( ClientServerProtocolService ) ServiceManager
        .getServiceByInterface( ClientServerProtocolService.class );
    }

    return s_cspService;
  }
}
