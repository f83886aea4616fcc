/*
 * Holds each client session's protocol components in synchronized maps keyed by session id: a ping
 * registry, a client communicator and a message-listener proxy for every session, plus an outgoing
 * message bucket, an incoming message receiver and a parser listener when reliable messaging is
 * on. createNecessaryComponents builds these pieces in dependency order when a session starts, and
 * destroyNecessaryComponents tears them down. Subscriptions are tracked in the session's proxy,
 * which forwards each published message to that session's communicator. The ack and nak methods
 * read the receiver's sequence state and send the result through the communicator. Status output
 * combines session totals with per-session sender and receiver statistics, up to a configured
 * number of sessions.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.common.util.Configuration;
import com.obnonor.messaging.MessageListener;
import com.obnonor.server.messaging.MessagingService;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Single shared service instance, built eagerly in a static field and reached through getInstance;
 * the constructor is private.
 */
public class ClientServerProtocolServiceImpl extends ServiceImpl implements ClientServerProtocolService
{
  private static final String SERVICE_XPATH = "/server/client-server-protocol-service";
  /**
   * Configured value is either the word "all" or a decimal count of sessions whose statistics go
   * into the status text.
   */
  private static final String NUM_SESSION_STATS_TO_DISPLAY_XPATH =
    SERVICE_XPATH + "/display-stats-for-n-sessions";

  private static ClientServerProtocolServiceImpl s_instance = new ClientServerProtocolServiceImpl();

  /**
   * Each map is a synchronizedMap, so single get/put/remove calls are atomic, but iterating one
   * requires holding the map's own lock, as getDetailsForNSessions does.
   */
  private Map _sessionIdToClientCommunicators = Collections.synchronizedMap(new HashMap());
  private Map _sessionIdToClientProxies = Collections.synchronizedMap(new HashMap());
  private Map _sessionIdToPingRegistries = Collections.synchronizedMap(new HashMap());

  /**
   * These three maps get entries only for sessions with reliable messaging set up, so a missing
   * key means the session is not reliable.
   */
  private Map _sessionIdToReliableMessageReceivers = Collections.synchronizedMap(new HashMap());
  private Map _sessionIdToReliableMessageBuckets = Collections.synchronizedMap(new HashMap());
  private Map _sessionIdToReliableParserListeners = Collections.synchronizedMap(new HashMap());

  /**
   * Defaults to 1 until init reads the configured value.
   */
  private int _maxSessionStatsToDisplay = 1;

  private ClientServerProtocolServiceImpl()
  {
  }

  public static ClientServerProtocolServiceImpl getInstance()
  {
    return s_instance;
  }

  /**
   * Reads the display limit, passing "1" as the fallback; "all" in any letter case becomes
   * Integer.MAX_VALUE, and any other non-numeric text makes parseInt throw NumberFormatException.
   */
  protected void init()
  {
    String temp = Configuration.getStringFromConfig(
      NUM_SESSION_STATS_TO_DISPLAY_XPATH,
      "obnonor.xml",
      "1"
    );

    if( temp.equalsIgnoreCase("all") )
      _maxSessionStatsToDisplay = Integer.MAX_VALUE;
    else
      _maxSessionStatsToDisplay = Integer.parseInt( temp );
  }

  public String getDescription()
  {
    return ResourceDictionary.getMessage(
      "ClientServerProtocolServiceDescription",
      ClientServerProtocolServiceImpl.class
    );
  }

  /**
   * Totals are read under each map's lock separately, after the per-session text is built, so the
   * three parts come from slightly different moments.
   */
  protected String getStatusDetails()
  {
    int totalSessions = 0;
    int totalReliableSessions = 0;
    String statusDetails = getDetailsForNSessions( _maxSessionStatsToDisplay );

    synchronized( _sessionIdToClientCommunicators )
    {
      totalSessions = _sessionIdToClientCommunicators.size();
    }

    synchronized( _sessionIdToReliableMessageBuckets )
    {
      totalReliableSessions = _sessionIdToReliableMessageBuckets.size();
    }
    
    return ResourceDictionary.getMessage(
      "ClientServerProtocolServiceStatusDetails",
      ClientServerProtocolServiceImpl.class,
      new String[]
      {
        String.valueOf( totalSessions ),
        String.valueOf( totalReliableSessions ),
        statusDetails
      }
    );
  }

  /**
   * Starts and immediately stops a meter token to record an entry named after the topic, which
   * removeClientSubscription drops by the same name; requires createNecessaryComponents to have
   * run, since the proxy is used without a null check.
   */
  public void addClientSubscription(ServerSession session, String topic)
  {
    getPerformanceMeter().stop(
      getPerformanceMeter().start("CLIENT-SUBSCRIPTION[" + topic + "]")
    );
    
    ClientMessageListenerProxy proxy = (ClientMessageListenerProxy) _sessionIdToClientProxies.get( session.getSessionId() );
    proxy.addSubscribedTopic(topic);
  }

  public void removeClientSubscription(ServerSession session, String topic)
  {
    getPerformanceMeter().remove("CLIENT-SUBSCRIPTION[" + topic + "]");
    
    ClientMessageListenerProxy proxy = (ClientMessageListenerProxy) _sessionIdToClientProxies.get( session.getSessionId() );
    proxy.removeSubscribedTopic(topic);
  }

  /**
   * Always true for the live topic, because the proxy adds it in its constructor.
   */
  public boolean isSessionSubscribed(ServerSession session, String topic)
  {
    ClientMessageListenerProxy proxy = (ClientMessageListenerProxy) _sessionIdToClientProxies.get( session.getSessionId() );
    return proxy.getSubscribedTopics().contains( topic );
  }

  public ClientCommunicator getClientCommunicator( ServerSession session )
  {
    String sessionId = session.getSessionId();
    return getClientCommunicator( sessionId );
  }

  /**
   * Returns null when no communicator is registered for the id, for example after
   * destroyNecessaryComponents; the other id-based getters behave the same way for their own maps.
   */
  public ClientCommunicator getClientCommunicator( String sessionId )
  {
    return (ClientCommunicator) _sessionIdToClientCommunicators.get( sessionId );
  }

  public MessageListener getClientMessageListenerProxy( ServerSession session )
  {
    String sessionId = session.getSessionId();
    return getClientMessageListenerProxy( sessionId );
  }

  public MessageListener getClientMessageListenerProxy( String sessionId )
  {
    return (MessageListener) _sessionIdToClientProxies.get( sessionId );
  }

  public PingRegistry getPingRegistry( ServerSession session )
  {
    String sessionId = session.getSessionId();
    return getPingRegistry( sessionId );
  }

  public PingRegistry getPingRegistry( String sessionId )
  {
    return (PingRegistry) _sessionIdToPingRegistries.get( sessionId );
  }

  public ReliableMessageBucket getReliableMessageBucket( ServerSession session )
  {
    String sessionId = session.getSessionId();
    return getReliableMessageBucket( sessionId );
  }

  /**
   * Null for sessions without reliable messaging, because only createReliableMessagingComponents
   * fills this map.
   */
  public ReliableMessageBucket getReliableMessageBucket( String sessionId )
  {
    return (ReliableMessageBucket) _sessionIdToReliableMessageBuckets.get( sessionId );
  }

  public ReliableMessageReceiver getReliableMessageReceiver( ServerSession session )
  {
    String sessionId = session.getSessionId();
    return getReliableMessageReceiver( sessionId );
  }

  public ReliableMessageReceiver getReliableMessageReceiver( String sessionId )
  {
    return (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.get( sessionId );
  }

  /**
   * Sends nothing unless both the receiver and the communicator exist; with an expected id of 8 it
   * acks 7.
   */
  public void sendLargestAkToClient(String sessionId)
  {
    ReliableMessageReceiver receiver =
      (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.get( sessionId );

    ClientCommunicator communicator =
      (ClientCommunicator) _sessionIdToClientCommunicators.get( sessionId );

    if( communicator != null && receiver != null )
    {
      // ack the id just below the next expected message id,
      // i.e. the highest id received in order so far.
      int expectedMsgId = receiver.getExpectedMessageId();
      communicator.ackMessage( expectedMsgId - 1 );
    }
  }

  /**
   * Each nak map entry maps a range start to its inclusive end; for {3→5} the stats record 3, 4
   * and 5 and one nakMessages(3, 5) call is sent.
   */
  public void sendNaksToClient(String sessionId)
  {
    ReliableMessageReceiver receiver =
      (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.get( sessionId );

    ClientCommunicator communicator =
      (ClientCommunicator) _sessionIdToClientCommunicators.get( sessionId );

    if( receiver != null && communicator != null )
    {
      Map nakRanges = receiver.getNakRanges();
      if( nakRanges != null )
      {
        Iterator iter = nakRanges.keySet().iterator();
        while( iter.hasNext() )
        {
          Integer start = (Integer) iter.next();
          Integer end = (Integer) nakRanges.get( start );

          // if the two integers are pointing to the same location in memory then
          // it means that the range is only one number long so we should nak a single
          // message and not a range of messages.
          if( start == end )
          {
            communicator.nakMessage( start );
            receiver.getStats().addNakIdSentToClient( start );
          }
          else
          {
            // make an entry in the stats for each id in the range
            for( int i = start.intValue(); i <= end.intValue(); i++ )
            {
              receiver.getStats().addNakIdSentToClient( new Integer( i ) );
            }
            communicator.nakMessages( start, end );
          }
        }
      }
    }
  }

  /**
   * Order matters: the ping registry is passed into the communicator, the communicator must be in
   * the map before the proxy fetches it through getClientCommunicator, and reliable setup runs
   * last because it reads the communicator back from the map.
   */
  public void createNecessaryComponents( ServerSession session )
  {
    String sessionId = session.getSessionId();
    SessionConfig config = session.getSessionConfig();

    PingRegistry pingRegistry = new PingRegistry( getPerformanceMeter() );
    _sessionIdToPingRegistries.put( sessionId, pingRegistry );

    ClientCommunicator cc = new ClientCommunicator( session, getPerformanceMeter(), pingRegistry, null );
    _sessionIdToClientCommunicators.put( sessionId, cc );

    ClientMessageListenerProxy cmlp = new ClientMessageListenerProxy(
      getClientCommunicator( session ),
      getPerformanceMeter()
    );

    _sessionIdToClientProxies.put( sessionId, cmlp );

    if( config.isReliableMessagingEnabled() )
    {
      createReliableMessagingComponents( session );
    }
  }

  /**
   * The receiver is the last component stored by createReliableMessagingComponents, so this
   * returns true only after that method has run to completion.
   */
  public boolean isReliableMessagingInitializedForSession( String sessionId )
  {
    return _sessionIdToReliableMessageReceivers.containsKey( sessionId );
  }

  /**
   * Builds the outgoing bucket from the session's TTL and cleanup period, attaches it to the
   * communicator, registers a parser listener, and stores the receiver last; the listener instance
   * is kept so destroyReliableMessagingComponents can unregister that same object.
   */
  public void createReliableMessagingComponents( ServerSession session )
  {
    ReliableMessageBucket rmb = null;
    SessionConfig config = session.getSessionConfig();
    String sessionId = session.getSessionId();

    long ttl = config.getMessageTimeToLive();
    long cacheCleanupPeriod = config.getCacheCleanupTaskPeriod();
    rmb = new ReliableMessageBucket(
      ttl,
      cacheCleanupPeriod,
      getPerformanceMeter()
    );

    // attach the reliable message bucket to the client communicator
    ClientCommunicator cc = (ClientCommunicator) _sessionIdToClientCommunicators.get( sessionId );
    // Requires the session's communicator to exist already, so this must run after
    // createNecessaryComponents has stored it.
    cc.setReliableMessageBucket( rmb );
    _sessionIdToReliableMessageBuckets.put( sessionId, rmb );

    // add a parser listener to the ParserListenerRegistry that
    // will filter out reliable messages and forward them on
    // to the ReliableMessageReceiver
    ParserListener listener = new ReliableMessagingParserListener( sessionId );
    ParserListenerRegistry.addParserListenerForSession( sessionId, listener );
    _sessionIdToReliableParserListeners.put( sessionId, listener );

    // create the incoming reliable message receiver
    ReliableMessageReceiver rmr =
      new ReliableMessageReceiver( session, getPerformanceMeter() );
    _sessionIdToReliableMessageReceivers.put( sessionId, rmr );
  }

  /**
   * Both the bucket and the receiver must exist for the session, since neither lookup is
   * null-checked.
   */
  public void updateReliableMessagingComponents( ServerSession session )
  {
    String sessionId = session.getSessionId();
    ReliableMessageBucket rmb = (ReliableMessageBucket) _sessionIdToReliableMessageBuckets.get( sessionId );
    rmb.update( session );

    ReliableMessageReceiver receiver =
      (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.get( sessionId );
    receiver.update( session );
  }

  /**
   * The communicator is removed before destroyReliableMessagingComponents runs, so its lookup
   * there finds nothing and the setReliableMessageBucket(null) step is skipped on this path.
   */
  public void destroyNecessaryComponents( ServerSession session )
  {
    // remove the client communicator for the session
    _sessionIdToClientCommunicators.remove( session.getSessionId() );

    ClientMessageListenerProxy proxy = (ClientMessageListenerProxy) _sessionIdToClientProxies.remove( session.getSessionId() );
    // Unsubscribes the proxy from the messaging service for every topic except the live topic.
    proxy.destroy();
    
    _sessionIdToPingRegistries.remove( session.getSessionId() );

    destroyReliableMessagingComponents( session );
  }

  /**
   * Each step checks for null, so this also works for sessions that never had reliable components
   * or already lost them; it stops bucket cleanup, detaches the bucket, deinitializes the receiver
   * and unregisters the parser listener.
   */
  public void destroyReliableMessagingComponents( ServerSession session )
  {
    String sessionId = session.getSessionId();

    ReliableMessageBucket bucket =
      (ReliableMessageBucket) _sessionIdToReliableMessageBuckets.remove( sessionId );

    if( bucket != null )
    {
      bucket.stopBucketCleanup();
    }

    ClientCommunicator cc = (ClientCommunicator) _sessionIdToClientCommunicators.get( sessionId );
    if( cc != null )
    {
      cc.setReliableMessageBucket( null );
    }

    ReliableMessageReceiver receiver =
      (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.remove( sessionId );

    if( receiver != null )
    {
      receiver.deinit();
    }

    Object listener = _sessionIdToReliableParserListeners.remove( sessionId );
    if( listener != null )
    {
      ParserListenerRegistry.removeParserListenerForSession( sessionId, listener );
    }
  }

  /**
   * Lists only sessions that have a reliable receiver, in the map's unspecified iteration order,
   * and stops after maxSessions entries; the lock is required because iterating a synchronizedMap
   * is not atomic.
   */
  private String getDetailsForNSessions( int maxSessions )
  {
    StringBuffer details = new StringBuffer();
    int count = 0;

    synchronized( _sessionIdToReliableMessageReceivers )
    {
      Set keySet = _sessionIdToReliableMessageReceivers.keySet();
      Iterator i = keySet.iterator();

      while( i.hasNext() && count < maxSessions )
      {
        String sessionId = (String) i.next();

        details.append( "\nSession:" ).append( sessionId ).append( "\n" );
        details.append( "\t" ).append( getSenderDetails( sessionId ) );
        details.append( "\t" ).append( getReceiverDetails( sessionId ) );

        count++;
      }
    }

    return details.toString();
  }

  /**
   * Called only with keys taken from the receivers map under its lock, so the receiver is present;
   * the two id sets are rendered with their toString form.
   */
  private String getReceiverDetails( String sessionId )
  {
    ReliableMessageReceiver receiver =
      (ReliableMessageReceiver) _sessionIdToReliableMessageReceivers.get( sessionId );

    int incomingCacheSize = receiver.getIncomingMessageCache().getSize();
    ReliableMessageReceiverStats stats = receiver.getStats();
    int totalReceived = stats.getTotalReceived();
    int totalReceivedOutOfOrder = stats.getReceivedOutOfOrder();
    int totalDupsReceived = stats.getDupsReceived();
    int highestAckReceived = stats.getLargestAckReceived();
    Set nakIdsReceived = stats.getNakIdsReceivedFromClient();
    int totalNakFailuresReceived = stats.getNakFailuresReceived();
    Set nakIdsSent = stats.getNakIdsSentToClient();

    return ResourceDictionary.getMessage(
      "ReceiverDetails",
      ClientServerProtocolServiceImpl.class,
      new String[]
      {
        String.valueOf( totalReceived ),
        String.valueOf( totalReceivedOutOfOrder ),
        String.valueOf( totalDupsReceived ),
        String.valueOf( highestAckReceived ),
        String.valueOf( nakIdsReceived ),
        String.valueOf( totalNakFailuresReceived ),
        String.valueOf( incomingCacheSize ),
        String.valueOf( nakIdsSent )
      }
    );
  }

  /**
   * Returns an empty string when the session has no communicator or no bucket; a current sequence
   * number of 11 reports 10 messages sent.
   */
  private String getSenderDetails( String sessionId )
  {
    ReliableMessageBucket bucket =
       (ReliableMessageBucket) _sessionIdToReliableMessageBuckets.get( sessionId );

    ClientCommunicator communicator = getClientCommunicator( sessionId );
    if( communicator == null || bucket == null )
      return "";
    ClientCommunicatorStats stats = communicator.getStats();
    int totalSent = communicator.getCurrentSequenceNumber() - 1;
    int totalResent = stats.getTotalReliableMessagesResent();
    int largestAckSent = stats.getLargestAckIdSentToClient();
    int outgoingCacheSize = bucket.getNumMessagesInBucket();
    int totalCacheMisses = bucket.getNumMessagesThatFailedRetreival();
    int totalMessagesRemovedForTimeout = bucket.getNumMessagesRemovedBecauseOfTimeout();

    return ResourceDictionary.getMessage(
      "SenderDetails",
      ClientServerProtocolServiceImpl.class,
      new String[]
      {
        String.valueOf( totalSent ),
        String.valueOf( totalResent ),
        String.valueOf( totalCacheMisses ),
        String.valueOf( outgoingCacheSize ),
        String.valueOf( largestAckSent ),
        String.valueOf( totalMessagesRemovedForTimeout )
      }
    );
  }

  /**
   * Listener registered with the messaging service for one session; each onMessage overload
   * forwards to the client communicator inside a meter token that is stopped in finally, so timing
   * ends even when publishing throws.
   */
  private static class ClientMessageListenerProxy extends MessageListener
  {
    private ClientCommunicator _clientComm = null;
    private PerformanceMeter _perfMeter = null;
    /**
     * Synchronized because subscriptions change from service calls while messages may be arriving.
     */
    private Set _subscribedTopics = Collections.synchronizedSet( new HashSet() );

    public ClientMessageListenerProxy( ClientCommunicator clientCommunicator, PerformanceMeter perfMeter )
    {
      _clientComm = clientCommunicator;
      _perfMeter = perfMeter;
      
      // always add the "live" topic to the subscribed topics
      // since all clients should be subscribed to this topic.
      _subscribedTopics.add( "OBNONOR_PLATFORM_INTERNAL_LIVE_TOPIC" );
    }

    public void addSubscribedTopic(String topic)
    {
      _subscribedTopics.add( topic );
    }

    public void removeSubscribedTopic(String topic)
    {
      _subscribedTopics.remove( topic );
    }

    public Set getSubscribedTopics()
    {
      return _subscribedTopics;
    }

    /**
     * Iterates a snapshot array from toArray rather than the synchronized set itself, avoiding
     * unsynchronized iteration while topics change; the set is left unchanged.
     */
    public void destroy()
    {
      MessagingService svc = ServiceManager.getMessagingService();
      
      Iterator i = Arrays.asList( _subscribedTopics.toArray() ).iterator();
      
      while( i.hasNext() )
      {
        String topicName = (String) i.next();
        
        if( !topicName.equals( "OBNONOR_PLATFORM_INTERNAL_LIVE_TOPIC" ) )
        {
          svc.unsubscribe( topicName, this );
        }
      }
    }

    /**
     * Raw byte payloads take the same timed forwarding path as the overloads below.
     */
    public void onMessage(String topic, byte[] bytes)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( byte[] )" );
      try
      {
        _clientComm.publishMessage( topic, bytes );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    public void onMessage(String topic, Document document)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( Document )" );
      try
      {
        _clientComm.publishMessage( topic, document );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    public void onMessage(String topic, Element element)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( Element )" );
      try
      {
        _clientComm.publishMessage( topic, element );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    public void onMessage(String topic, Serializable serializable)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( Serializable )" );
      try
      {
        _clientComm.publishMessage( topic, serializable );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    public void onMessage(String topic, String content)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( String )" );
      try
      {
        _clientComm.publishMessage( topic, content );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    /**
     * Last overload; like the others, it adds no filtering, so whatever the messaging service
     * delivers is forwarded.
     */
    public void onMessage(String topic, XmlSerializable xmlSerializable)
    {
      Token token = _perfMeter.start( "ClientProxy.onMessage( XmlSerializable )" );
      try
      {
        _clientComm.publishMessage( topic, xmlSerializable );
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }
  }
}
