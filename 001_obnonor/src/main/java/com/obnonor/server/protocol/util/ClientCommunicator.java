/*
 * Wraps an inherited message collector that gathers protocol messages for one server session.
 * Nearly every operation is delegated to the superclass under this object's monitor and timed with
 * the performance meter. On top of that, the class registers ping ids, stores reliable messages by
 * sequence number, keeps ack and resend statistics, routes one internal topic to the live path,
 * and queues session timeout, failover and configuration commands. Objects registered for
 * notification accumulate until constructProtocolForServer builds a protocol, hands them off with
 * it and empties the list.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.protocol.util.MessageCollector;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * This class provide the convenience functionality of MessageCollector.
 *
 * Since one of the main job of the ClientCommunicator is its ability to
 * collect the Protocol messages that will be delivered to the client, it
 * contains the PerformanceMeter to monitor the time spent.
 *
 * Because the ClientCommunicator is used in the ServerSession, the ServerSession
 * is also provided their upon construction.
 *
 */
public class ClientCommunicator extends MessageCollector
{

	/**
	 * The single argument is the session id, written into the sessionId attribute; the command
	 * list carries only the session-timeout element.
	 */
	private static final MessageFormat SESSION_TIMEOUT_PROTOCOL_FORMAT = new MessageFormat(
		"<protocol><csp:command-list sessionId=\"{0}\" xmlns:csp=\"http://obnonor.com/protocol\">" +
			"<csp:session-timeout />" +
			"</csp:command-list></protocol>"
	);
	/**
	 * A fixed document with no sessionId attribute, returned unchanged by
	 * constructSessionRejectedProtocol.
	 */
	private static final String SESSION_REJECTED_PROTOCOL =
		"<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\">" +
		"<csp:session-rejected />" +
		"</csp:command-list></protocol>";
	/**
	 * Bare command tags, unlike the two full documents above, are queued into the next protocol
	 * the collector builds.
	 */
	private static final String SESSION_TIMEOUT_TAG = "<csp:session-timeout />";
	private static final String SESSION_FAILEDOVER_TAG = "<csp:session-failedover />";
	/**
	 * Argument {0} is the nag flag as the string "true" or "false"; {1} is the configuration XML,
	 * inserted as element content.
	 */
	private static final MessageFormat SESSION_CONFIG_TAG_FORMAT = new MessageFormat(
		"<csp:session-configuration nag=\"{0}\">{1}</csp:session-configuration>" );

	/**
	 * Starts at 1; getNextSequenceNumber returns the current value and then increments it, so the
	 * first message gets 1, and after three calls getCurrentSequenceNumber reports 4.
	 */
	private int _seqno = 1;
	private PerformanceMeter _perfMeter = null;
	private PingRegistry _pingRegistry = null;
	private ReliableMessageBucket _reliableMessageBucket = null;
	/**
	 * Holds objects added between protocol builds; constructProtocolForServer copies and clears
	 * it.
	 */
	private Vector _notificationObjects = new Vector();
	private ClientCommunicatorStats _stats = null;

	/**
	 *
	 * @param session ServerSession
	 * @param perfMeter PerformanceMeter
	 * @param pingRegistry PingRegistry
	 * @param reliableMessageBucket ReliableMessageBucket
	 */
	public ClientCommunicator( ServerSession session, PerformanceMeter perfMeter, PingRegistry pingRegistry,
		ReliableMessageBucket reliableMessageBucket )
	{
		super( session, new Object() );

		_perfMeter = perfMeter;
		_pingRegistry = pingRegistry;
		_reliableMessageBucket = reliableMessageBucket;
		// Statistics are created per communicator rather than passed in, and are exposed through
		// getStats.
		_stats = new ClientCommunicatorStats();
	}

	protected int getNextSequenceNumber()
	{
		return _seqno++;
	}

	protected void addReliableMessageToBucket( int seqno, String message )
	{
		// The bucket receives the message together with its sequence number boxed as an Integer.
		_reliableMessageBucket.addMessage( message, new Integer( seqno ) );
	}

	protected Vector getQueue( String name, short type )
	{
		// Queues of type 5 are plain Vectors; all others are ProtocolQueues.
		Vector vector = null;
		if ( type != LIVE_MESSAGE_QUEUE )
		{
			vector = (Vector) new ProtocolQueue( name, type );
		}
		else
		{
			vector = new Vector();
		}
		return vector;
	}

	public synchronized void ackMessage( int seqno )
	{
		// Each wrapper follows this pattern: start a token, delegate inside try, stop the token in
		// finally, so the timing is recorded even when the superclass throws.
		Token token = _perfMeter.start( "ClientCommunicator.ackMessage()" );
		try
		{
			super.ackMessage( seqno );
			// Statistics are updated only after super.ackMessage returns normally; if it throws,
			// the largest ack id is left as it was.
			_stats.updateLargestAckIdSentToClient( seqno );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void nakMessage( int seqno )
	{
		Token token = _perfMeter.start( "ClientCommunicator.nakMessage( int )" );
		try
		{
			super.nakMessage( seqno );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void nakMessages( int from, int to )
	{
		Token token = _perfMeter.start( "ClientCommunicator.nakMessages( int, int )" );
		try
		{
			super.nakMessages( from, to );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void closePushConnection()
	{
		Token token = _perfMeter.start( "ClientCommunicator.closePushConnection()" );
		try
		{
			super.closePushConnection();
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void openPushConnection()
	{
		Token token = _perfMeter.start( "ClientCommunicator.openPushConnection()" );
		try
		{
			super.openPushConnection();
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized String constructProtocol()
	{
		Token token = _perfMeter.start( "ClientCommunicator.constructProtocol()" );
		try
		{
			return super.constructProtocol();
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void ping( String pingId )
	{
		Token token = _perfMeter.start( "ClientCommunicator.ping()" );
		try
		{
			// The id is recorded in the registry before the ping is queued through the superclass.
			_pingRegistry.addPingId( pingId );
			super.ping( pingId );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void pingWithNoReply()
	{
		Token token = _perfMeter.start( "ClientCommunicator.pingWithNoReply()" );
		try
		{
			// Uses the fixed id "noReply" and, unlike ping(String), does not record it in the ping
			// registry.
			super.ping( "noReply" );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void pingReply( String pingId )
	{
		Token token = _perfMeter.start( "ClientCommunicator.pingReply()" );
		try
		{
			super.pingReply( pingId );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, byte[] content )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( byte[] )" );
		try
		{
			super.publishMessage( topic, content );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, Document document )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( Document )" );
		try
		{
			super.publishMessage( topic, document );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, Element element )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( Element )" );
		try
		{
			super.publishMessage( topic, element );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, Serializable object )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( Serializable )" );
		try
		{
			super.publishMessage( topic, object );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, String content )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( String )" );
		try
		{
			// Only this exact topic name takes the live path; every other topic goes through the
			// regular publish. A null topic throws a NullPointerException here.
			if ( topic.equals( "OBNONOR_PLATFORM_INTERNAL_LIVE_TOPIC" ) )
				super.publishLiveMessage( topic, content );
			else
				super.publishMessage( topic, content );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void publishMessage( String topic, XmlSerializable object )
	{
		Token token = _perfMeter.start( "ClientCommunicator.publishMessage( XmlSerializable )" );
		try
		{
			super.publishMessage( topic, object );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void addNotificationObject( Object obj )
	{
		// Vector accepts duplicates, so adding the same object twice hands it over twice;
		// removeElement drops only the first matching occurrence.
		_notificationObjects.addElement( obj );
	}

	public synchronized void removeNotificationObject( Object obj )
	{
		_notificationObjects.removeElement( obj );
	}

	public synchronized void registerDocumentForClientAndServer( String docId, Document contentDocument )
	{
		Token token = _perfMeter.start( "ClientCommunicator.registerDocumentForClientAndServer()" );
		try
		{
			super.registerDocumentForClientAndServer( docId, contentDocument );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void unregisterDocument( String docId )
	{
		Token token = _perfMeter.start( "ClientCommunicator.unregisterDocument()" );
		try
		{
			super.unregisterDocument( docId );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void updateDocumentDom( String docId, String xupdate )
	{
		Token token = _perfMeter.start( "ClientCommunicator.updateDocumentDom()" );
		try
		{
			super.updateDocumentDom( docId, xupdate );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void updateUiDom( String xupdate )
	{
		Token token = _perfMeter.start( "ClientCommunicator.updateUiDom()" );
		try
		{
			super.updateUiDom( xupdate );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void nakFailure( int seqno )
	{
		Token token = _perfMeter.start( "ClientCommunicator.nakFailure()" );
		try
		{
			super.nakFailure( seqno );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public synchronized void resendReliableMessage( String message )
	{
		Token token = _perfMeter.start( "ClientCommunicator.resendReliableMessage()" );
		try
		{
			super.resendReliableMessage( message );
			// The resend is counted only when the superclass call returns without throwing.
			_stats.incReliableMessagesResent();
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public void addMessage( String message )
	{
		Token token = _perfMeter.start( "ClientCommunicator.addMessage()" );
		try
		{
			super.addMessage( message );
		}
		finally
		{
			_perfMeter.stop( token );
		}
	}

	public int getCurrentSequenceNumber()
	{
		// Reads the next number to be handed out without consuming it.
		return _seqno;
	}

	public static String constructSessionTimeoutProtocol( String sessionId )
	{
		// Produces a complete protocol document; for example, a session id of abc gives
		// sessionId="abc".
		return SESSION_TIMEOUT_PROTOCOL_FORMAT.format( new Object[] { sessionId } );
	}

	public static String constructSessionRejectedProtocol()
	{
		return SESSION_REJECTED_PROTOCOL;
	}

	public void setReliableMessageBucket( ReliableMessageBucket reliableMessageBucket )
	{
		// Replacing the bucket affects later addReliableMessageToBucket calls; sessionTimeout also
		// tolerates a null bucket.
		_reliableMessageBucket = reliableMessageBucket;
	}

	public ReliableMessageBucket getOutgoingMessageCache()
	{
		return _reliableMessageBucket;
	}

	public ClientCommunicatorStats getStats()
	{
		return _stats;
	}

	public synchronized void sessionTimeout()
	{
		//Timeout is a 'post' dom change command; pending live and reliable
		//messages are discarded.
		this.addPostDomChangeMessage( SESSION_TIMEOUT_TAG );
		cleanLiveMessage();
		// With no bucket set, only the live messages are cleared.
		if ( _reliableMessageBucket != null )
		{
			_reliableMessageBucket.clean();
		}
	}

	public synchronized void sessionFailedover()
	{
		// Failover is queued as a pre-DOM-change command, whereas timeout is queued as a
		// post-DOM-change command.
		this.addPreDomChangeMessage( SESSION_FAILEDOVER_TAG );
	}

	public synchronized void registerDocumentForClient( String docId, Document contentDocument )
	{
		// Registers under the "client" argument only, in contrast to
		// registerDocumentForClientAndServer.
		this.registerDocument( docId, "client", contentDocument );
	}

	public synchronized void sendSessionConfig( SessionConfig cfg, boolean nagMachine )
	{
		// For example, nagMachine true yields nag="true" around the XML returned by cfg.toXml().
		this.addPreDomChangeMessage(
			SESSION_CONFIG_TAG_FORMAT.format( new Object[] { String.valueOf( nagMachine ), cfg.toXml() } )
		);
	}

	public synchronized ProtocolContent constructProtocolForServer()
	{
		ProtocolContent protocol = null;
		// Calls the superclass directly, so unlike this class's constructProtocol, no performance
		// token is recorded for this build.
		String protocolText = super.constructProtocol();
		// The copy and clear happen under the same lock as addNotificationObject, so the protocol
		// carries exactly the objects gathered so far, and later additions wait for the next
		// build.
		Vector objectsToNotify = (Vector)_notificationObjects.clone();
		_notificationObjects.clear();

		protocol = new ProtocolContent( protocolText, objectsToNotify );

		return protocol;
	}

}
