package com.obnonor.server.messaging;

import com.obnonor.messaging.MessageListener;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.PushNotificationObject;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * MessagingServiceImpl is the server-side implementation of the Messaging Service.
 * Publishing and subscribing are done through the Dispatcher and Receiver obtained
 * from the MessagingFactory of the com.obnonor.server.messaging package.
 */
public class MessagingServiceImpl extends ServiceImpl implements MessagingService, MessagingConstants {
	//The prefix that all topics used via the MessagingService should have. This prefix
	//isolates the use of the MessagingService from other uses of the messaging mechanisms
	private static final String MESSAGING_SERVICE_TOPIC_PREFIX = "NXMS.";
	
	//The description returned from getDescription
	private static final String DESCRIPTION = ResourceDictionary.getMessage("description", MessagingServiceImpl.class);
	
	//Exception message that detail when any of the arguments to one of the
	//MessagingService or ClientMessagingCommunicator methods is null
	private static final String NULL_SESSION = ResourceDictionary.getMessage("nullSession", MessagingServiceImpl.class);
	private static final String NULL_TOPIC = ResourceDictionary.getMessage("nullTopic", MessagingServiceImpl.class);
	private static final String NULL_PAYLOAD = ResourceDictionary.getMessage("nullPayload", MessagingServiceImpl.class);

    /**
     * A resource key, not message text. onMessage looks it up with the topic as the argument.
     */
    private static final String MSG_NOT_SENT_BY_MESSAGING_SERVICE = "msgReceivedNotSentByMessagingService";
	
	//Singleton implementation
	public static MessagingServiceImpl getInstance() {
		return s_instance;
	}	
	/**
	 * Created during class initialization, after the resource strings above. The constructor does
	 * no work, so nothing here depends on init() having run.
	 */
	private static final MessagingServiceImpl s_instance = new MessagingServiceImpl();
	
	//The Dispatcher used to publish messages
	private Dispatcher _dispatcher = null;
	
	//The Receiver used to register subscribers
	private Receiver _receiver = null;
	
	//The mapped TopicMessageListenerPairs to MessagingServiceSubscribers. This mapping is needed
	//for us to be able to remove the subscribers when they are unsubscribed
	private Map _pairToSubscriber = new HashMap();
	
	//The ClientServerProtocolService used to detect if a client is subscribed to receive a message
	//and to look up the client's ClientCommunicator
	private ClientServerProtocolService _protocolService = null;
	
	
	/***********************************************************************
	 ************************ Public Methods *******************************
	 ***********************************************************************/
	/**
	 * Constructor for MessagingServiceImpl. This private method should only be called by
	 * the class itself via getInstance.
	 */
	private MessagingServiceImpl() {
		//empty
	}
	
	protected String getStatusDetails() {
		//There is currently no detailed status for this implementation
		return "";
	}

	/**
	 * @see com.obnonor.server.services.ServiceImpl#init()
	 */
	protected void init() {
		// _dispatcher and _receiver stay null until this runs, so publish and subscribe depend on
		// init() having run first.
		MessagingFactory factory = MessagingFactory.getFactory("MessagingService");
		_dispatcher = factory.getDispatcher();
		_receiver = factory.getReceiver();
	}
	
	/**
	 * @see com.obnonor.server.services.ServiceImpl#deinit()
	 */
	protected void deinit() {
		// Empty method -- there is no deinit() for this service
	}
	
	/**
	 * @see com.obnonor.server.services.Service#getDescription()
	 */
	public String getDescription() {
		return DESCRIPTION;
	}
	
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String, Element)
	 */
	public void publish(String topic, Element message) throws MessageDispatchException {
		// The meter token is stopped in finally on every path, including when checkArgs throws
		// IllegalArgumentException.
		Token token = getPerformanceMeter().start("publish( String, Element )");
		
		try{
			// Publish checks only topic and payload. No session is involved, and the message goes
			// through getTopic and getDestination.
			checkArgs(topic, message);
		
			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String,Document)
	 */
	public void publish(String topic, Document message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("publish( String, Document )");
		
		try{
			checkArgs(topic, message);

			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}	
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String,Serializable)
	 */
	public void publish(String topic, Serializable message)  throws MessageDispatchException {
		Token token = getPerformanceMeter().start("publish( String, Serializable )");
		
		try{
			checkArgs(topic, message);

			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}		
	}

	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String,XmlSerializable)
	 */
	public void publish(String topic, XmlSerializable message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("publish( String, XmlSerializable )");
		
		try{
			checkArgs(topic, message);

			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}	
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String,byte[])
	 */
	public void publish(String topic, byte[] message)  throws MessageDispatchException {
		Token token = getPerformanceMeter().start("publish( String, byte[] )");
		
		try{
			checkArgs(topic, message);

			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}		
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#publish(String,String)
	 */
	public void publish(String topic, String message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("publish( String, String )");
		
		try{
			checkArgs(topic, message);
		
			//Prefix the topic parameter and then dispatch the message
			_dispatcher.dispatch(getMessage(topic, message));
		}
		finally {
			getPerformanceMeter().stop(token);
		}	
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,Element)
	 */
	public void send(ServerSession client, String topic, Element message)  throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, Element )");
		
		try{
			// checkArgs also throws InvalidSessionException for an expired session, so that case
			// fails before any service lookup.
			checkArgs(client, topic, message);

			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				// Reached only for a subscribed session. Otherwise send returns normally without
				// sending or reporting anything.
				PushNotificationObject pushObj = new PushNotificationObject();
	            // The monitor is taken before the object is registered and held until wait()
	            // releases it. notify() can only be called by a thread holding this monitor, so a
	            // completion signalled right after publishMessage cannot slip in before this
	            // thread is waiting.
	            synchronized(pushObj) {
	                // Registered before publishMessage so the object is already on the
	                // communicator by the time the push completes.
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    // The session can expire between checkArgs and this point. The object is
	                    // unregistered before throwing, so the communicator is not left holding a
	                    // notification object that no thread waits on.
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// An interrupt while waiting is reported as a send failure, so the caller
	                	// cannot tell whether the push reached the client. The arguments are
	                	// session id, topic and payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Element"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Checked after wait() returns and the monitor is released. A failure flagged
	                // on the object surfaces as the same sendFailure used for interrupts.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Element"});
	            }
			}	
		}
		finally {
			// Runs on every path, including argument, session and dispatch exceptions, so each
			// start has a matching stop.
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#sendAsynchronously(ServerSession,String,Element)
	 */
	public void sendAsynchronously(ServerSession client, String topic, Element message) {
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, Element )");
		
		try{
			// Argument and session checks still throw to the caller. Only failures after
			// publishMessage go unreported.
			checkArgs(client, topic, message);
									
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				// No notification object is registered, so nothing waits on or learns the result
				// of this push.
				comm.publishMessage(topic, message);
			}
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,Document)
	 */
	public void send(ServerSession client, String topic, Document message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, Document )");
		
		try{
			checkArgs(client, topic, message);
		
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				PushNotificationObject pushObj = new PushNotificationObject();
	            // Same handshake as send(ServerSession, String, Element): the monitor is held from
	            // registration until wait(), so no completion signal is lost.
	            synchronized(pushObj) {
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// Interrupt while waiting becomes a send failure with "Document" as the
	                	// payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Document"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Failure flagged by the communicator after wait() returns.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Document"});
	            }
			}		
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#sendAsynchronously(ServerSession,String,Document)
	 */
	public void sendAsynchronously(ServerSession client, String topic, Document message) {
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, Document )");
		
		try{
			// Argument and session checks still throw. Only failures after publishing go
			// unreported.
			checkArgs(client, topic, message);
									
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				comm.publishMessage(topic, message);
			}
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,Serializable)
	 */
	public void send(ServerSession client, String topic, Serializable message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, Serializable )");
		
		try{
			checkArgs(client, topic, message);
		
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				PushNotificationObject pushObj = new PushNotificationObject();
	            // Monitor held from registration until wait(), as in the Element overload.
	            synchronized(pushObj) {
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// Interrupt while waiting becomes a send failure with "Serializable" as
	                	// the payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Serializable"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Failure flagged by the communicator after wait() returns.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "Serializable"});
	            }	
			}		
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#sendAsynchronously(ServerSession,String,Serializable)
	 */
	public void sendAsynchronously(ServerSession client, String topic, Serializable message) {
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, Serializable )");
		
		try{
			// Argument and session checks still throw. Only failures after publishing go
			// unreported.
			checkArgs(client, topic, message);
			
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				comm.publishMessage(topic, message);
			}
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,XmlSerializable)
	 */
	public void send(ServerSession client, String topic, XmlSerializable message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, XmlSerializable )");
		
		try{
			checkArgs(client, topic, message);
		
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				PushNotificationObject pushObj = new PushNotificationObject();
	            // Monitor held from registration until wait(), as in the Element overload.
	            synchronized(pushObj) {
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// Interrupt while waiting becomes a send failure with "XmlSerializable" as
	                	// the payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "XmlSerializable"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Failure flagged by the communicator after wait() returns.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "XmlSerializable"});
	            }		
			}	
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#sendAsynchronously(ServerSession,String,XmlSerializable)
	 */
	public void sendAsynchronously(ServerSession client, String topic, XmlSerializable message) {
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, XmlSerializable )");
		
		try{
			
			// Argument and session checks still throw. Only failures after publishing go
			// unreported.
			checkArgs(client, topic, message);
						
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				comm.publishMessage(topic, message);
			}
		}
			
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,byte[])
	 */
	public void send(ServerSession client, String topic, byte[] message)  throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, byte[] )");
		
		try{
			
			checkArgs(client, topic, message);
		
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				PushNotificationObject pushObj = new PushNotificationObject();
	            // Monitor held from registration until wait(), as in the Element overload.
	            synchronized(pushObj) {
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// Interrupt while waiting becomes a send failure with "byte[]" as the
	                	// payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "byte[]"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Failure flagged by the communicator after wait() returns.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "byte[]"});
	            }
			}		
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#sendAsynchronously(ServerSession,String,byte[])
	 */
	public void sendAsynchronously(ServerSession client, String topic, byte[] message) {
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, byte[] )");
		
		try{
			
			// Argument and session checks still throw. Only failures after publishing go
			// unreported.
			checkArgs(client, topic, message);
								
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				comm.publishMessage(topic, message);
			}
		}
			
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#send(ServerSession,String,String)
	 */
	public void send(ServerSession client, String topic, String message) throws MessageDispatchException {
		Token token = getPerformanceMeter().start("send( ServerSession, String, String )");
		
		try{
			
			checkArgs(client, topic, message);
		
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed  
			//over recently
			ClientCommunicator comm = getCommunicator(client);
			
			//Send the message only if the client is subscribed to the topic
			if (svc.isSessionSubscribed(client, topic)) {
				PushNotificationObject pushObj = new PushNotificationObject();
	            // Monitor held from registration until wait(), as in the Element overload.
	            synchronized(pushObj) {
	                comm.addNotificationObject(pushObj);
	    
	                //check again that the session is still valid before the message is attempted
	    			if (!client.isValid()){
	                    comm.removeNotificationObject(pushObj);
	                    throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
	                }
	    
	                //actually decide to send the message
	    			comm.publishMessage(topic, message);
	    
	                try {
	                	//Wait until success or failure is signalled
	                    pushObj.wait();
	                }
	                catch (InterruptedException e) {
	                	// Interrupt while waiting becomes a send failure with "String" as the
	                	// payload type name.
	                	throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "String"});
	                }
	            }
	    
	            //if an error did occur, then throw an exception to the calling thread
	            if (pushObj.didErrorOccur()) {
	                // Failure flagged by the communicator after wait() returns.
	                throw new MessageDispatchException("sendFailure", new String[]{client.getSessionId(), topic, "String"});
	            }
			}	
		}
		
		finally {
			getPerformanceMeter().stop(token);
		}
	}

	/**
	 * Non-blocking counterpart of send(ServerSession, String, String). It runs the same checks,
	 * but there is no wait and no failure report after publishing.
	 */
	public void sendAsynchronously(ServerSession client, String topic, String message){
		Token token = getPerformanceMeter().start("sendAsynchronously( ServerSession, String, String )");
		
		try{
			checkArgs(client, topic, message);
								
			//Optimistic, non-blocking implementation of MessagingService.send
			// * No check for subscription is performed other than the one in this method
			// * No errors noting a possible failure will be perceived by the caller
			
			//Get the ProtocolService. If we have a valid subscription for the client at this
			//topic, then publish the message to it 
			ClientServerProtocolService svc = getProtocolService();
			
			//Get the ClientComminator, which ensures that the Session hasn't expired or failed over
			ClientCommunicator comm = getCommunicator(client);
			
			//no sync block needed since the caller does not wait for success or failure
			if (svc.isSessionSubscribed(client, topic)) {
				comm.publishMessage(topic, message);
			}
		}
		
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#subscribe(String, MessageListener)
	 */
	public synchronized void subscribe(String topic, MessageListener listener){
		// subscribe and unsubscribe synchronize on this instance because _pairToSubscriber is a
		// plain HashMap and the containsKey/put sequence must not interleave with a remove.
		Token token = getPerformanceMeter().start("subscribe()");
		
		try{
			
			//Throw an exception for "*" since it is not an allowed character in topics for this
			//implementation
			if (topic.indexOf("*") >= 0){
				// A "*" anywhere in the topic is rejected before any state changes. A null topic
				// throws NullPointerException from indexOf instead.
				throw new InvalidTopicException("invalidChar", "*");
			}
		
			//TopicMessageListenerPair used for mapping in the _pairToSubscriber map
			TopicMessageListenerPair pair = new TopicMessageListenerPair(topic, listener);
			// Subscribing the same topic with an equal listener again is a no-op, so a single
			// unsubscribe undoes it. The Receiver is updated before the map, so if addSubscriber
			// throws, the pair is not recorded and a later subscribe tries again.
			if (!_pairToSubscriber.containsKey(pair)){
			
				//Topic to pass into Subscriber
				Topic jvmmsgTopic = getTopic(topic);
			
				//MessageListener to add to this MessagingService implementation
				Subscriber subscriber = new MessagingServiceSubscriber(jvmmsgTopic, listener);
			
				//subscribe to receive messages at this topic using the Receiver
				_receiver.addSubscriber(subscriber);
			
				//The subscriber added to the Receiver. This is mapped so that we may also
				//remove it from the Receiver when unsubscribing
				_pairToSubscriber.put(pair, subscriber);
			}
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
	
	/**
	 * @see com.obnonor.server.messaging.MessagingService#unsubscribe(String, MessageListener)
	 */
	public synchronized void unsubscribe(String topic, MessageListener listener) {
		Token token = getPerformanceMeter().start("unsubscribe()");
		
		try{
			
			//TopicMessageListenerPair used for mapping in the _pairToSubscriber map
			TopicMessageListenerPair pair = new TopicMessageListenerPair(topic, listener);
		
			//Lookup to remove an exists subscription if it exists in the map
			MessagingServiceSubscriber subscriber = (MessagingServiceSubscriber)_pairToSubscriber.remove(pair);
		
			//Remove from the Receiver if found in the above map
			if (subscriber != null){
				// Only pairs recorded by subscribe reach the Receiver here, so an unknown pair
				// changes nothing. A null topic throws NullPointerException from the pair's
				// hashCode during the map lookup.
				_receiver.removeSubscriber(subscriber);
			}
		}
		finally {
			getPerformanceMeter().stop(token);
		}
	}
		
	
	/**
	 * @see com.obnonor.server.messaging.ClientMessagingCommunicator#isClientSubscribed(ServerSession, String)
	 */
	public boolean isClientSubscribed(ServerSession client, String topic) {
		//Get the ClientServerProtocolService implementation
		ClientServerProtocolService svc = getProtocolService();
			
		//checked if the client is subscribed to the topic on the server side
		return svc.isSessionSubscribed(client, topic);
	}
	

	/***********************************************************************
	 ****************************** Private Methods ***********************
	 **********************************************************************/
	/**
	 * Helper method to check the arguments in the following methods:
	 * - send(ServerSession, String, Object)
	 * - sendAsynchronously(ServerSession, String, Object)
	 * 
	 * Throws an IllegalArgumentException if any of the parameters is null
	 * 
	 * @param client - ServerSession to check - can't be null
	 * @param topic - String topic to check - can't be null
	 * @param message - message object - can't be null 
	 * @throws IllegalArgumentException if any of the parameters is null
	 * @throws InvalidSessionException if the session is no longer valid
	 */
	private void checkArgs(ServerSession client, String topic, Object message){
		// Checks run in this order and stop at the first failure: null session, invalid session,
		// then null topic, then null payload.
		if (client == null){
			throw new IllegalArgumentException(NULL_SESSION);
		}
		else if (!client.isValid()){
			throw new InvalidSessionException("sessionExpiredOrFailedOver", client.getSessionId());
		}
		
		checkArgs(topic, message);
	}
	
	/**
	 * Helper method to check null for the arguments in the following methods:
	 * - publish(String, Object)
	 * 
	 * Throws an IllegalArgumentException if any of the parameters is null
	 * 
	 * @param topic - String topic to check - can't be null
	 * @param message - message object - can't be null 
	 * @throws IllegalArgumentException if any of the parameters is null
	 */
	private void checkArgs(String topic, Object message){
		// Only null is rejected. An empty topic or empty payload passes.
		if (topic == null) {
			throw new IllegalArgumentException(NULL_TOPIC);
		}
		else if (message == null) {
			throw new IllegalArgumentException(NULL_PAYLOAD);
		}
	}
	
	/**
	 * Helper method to return the ClientCommunicator for a ServerSession
	 * from the ClientServerProtocolService. This method ensures that the Session
	 * hasn't failed over or expired since it checked last.
	 * 
	 * Access to the ClientCommunicator is needed to send a message, as this is
	 * the method of pushing a sent message to the client for us.
	 * 
	 * @param session - the Session object whose ClientCommunicator you wish to return
	 * @return the requested ClientCommunicator
	 */
	private ClientCommunicator getCommunicator(ServerSession session){
		ClientCommunicator comm = getProtocolService().getClientCommunicator(session);
        // A missing communicator is treated as an expired or failed-over session, the same
        // exception checkArgs throws.
        if (comm == null) {
            throw new InvalidSessionException("sessionExpiredOrFailedOver", session.getSessionId());
        }
        
        return comm;
	}
	
	/**
	 * Helper Method that returns the protocol service after it is retrieved once from the ServiceManager.
	 * @return ClientServerProtocolService instance service
	 */
	private synchronized ClientServerProtocolService getProtocolService() { 
		// Looked up on first use and cached. The lock is this instance, the same one subscribe and
		// unsubscribe hold. A null result is not cached, so the lookup repeats on the next call.
		if (_protocolService == null) {
			_protocolService = (ClientServerProtocolService) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
		}
		return _protocolService;
	}
	
	
	/**
	 * Helper method to return a MessagingService topic carrying the messaging service prefix
	 * @param subTopic - the true topic you wish to reference in this call
	 * @return Topic prefixed for the MessagingService
	 */
	private Topic getTopic(String subTopic){		
		// For example, subTopic "news" gives the topic name "NXMS.news". Publish and subscribe
		// both build topics here, and onMessage strips exactly this prefix length.
		StringBuffer buff = new StringBuffer(MESSAGING_SERVICE_TOPIC_PREFIX);
		buff.append(subTopic);
		return new Topic(buff.toString());
	}
	
	
	/**
	 * Helper method to return the Destination for the a server to broadcast
	 * @return Destination to broadcast to. This method always returns
	 * Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER.
	 */
	private Destination getDestination(){
		// Every publish goes to this application on all servers in the cluster. This class has no
		// local-only publish.
		return Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER;
	}
	
	
	/**
	 * Helper method to return a fully formed Message that can be sent using the Dispatcher.
	 */
	private Message getMessage(String topic, Element element){
		// Each overload wraps the payload in a MessageContent, which onMessage requires. Content
		// of any other type is dropped on receipt.
		return new Message(getDestination(), getTopic(topic), new MessageContent(element));
	}
	
	private Message getMessage(String topic, Document document){
		return new Message(getDestination(), getTopic(topic), new MessageContent(document));
	}
	
	private Message getMessage(String topic, Serializable serializable){
		return new Message(getDestination(), getTopic(topic), new MessageContent(serializable));
	}
	
	private Message getMessage(String topic, XmlSerializable xmlSer){
		return new Message(getDestination(), getTopic(topic), new MessageContent(xmlSer));
	}
	
	private Message getMessage(String topic, byte[] bytes){
		return new Message(getDestination(), getTopic(topic), new MessageContent(bytes));
	}
	
	private Message getMessage(String topic, String string){
		return new Message(getDestination(), getTopic(topic), new MessageContent(string));
	}
	
	
	
	/**********************************************************************
	 ************************** Inner Classes *****************************
	 *********************************************************************/
	/* (non-Javadoc)
	 * MessagingServiceSubscriber is an implementation of the Subscriber class to
	 * satisfy Receiver.addSubscriber. It simply proxies all messages 
	 * it receives to the MessageListener it was constructed with.
	 */
	private static final class MessagingServiceSubscriber implements Subscriber {
		//The singular Topic we are subscribed too
		private Topic _topic = null;
		
		//The MessageListener that will be notified of a successful message receipt
		private MessageListener _listener = null;
		
		public MessagingServiceSubscriber(Topic topic, MessageListener listener){
			_topic = topic;
			_listener = listener;
		}
		
		/**
		 * @see com.obnonor.server.messaging.Subscriber#getTopics()
		 */
		public Topic[] getTopics() {
			// A new array on each call, so callers cannot replace the stored topic through it.
			return new Topic[]{_topic};
		}

		/**
		 * @see com.obnonor.server.messaging.Subscriber#onMessage(Message)
		 * This method simply routes the messages received to the MessageListener. If the content is not
		 * a MessageContent object (meaning the Message was not sent via MessagingService), an error is logged.
		 * An IOException or ClassNotFoundException while extracting the payload is logged as well.
		 */
		public void onMessage(Message msg) {
			try{
				//Object contained in the Message
				Object obj = msg.getContent();
				// Content not wrapped in a MessageContent is logged with its topic and dropped. It
				// is never passed to the listener.
				if (!(obj instanceof MessageContent)) {
					s_log.error(ResourceDictionary.getMessage(MSG_NOT_SENT_BY_MESSAGING_SERVICE, MessagingServiceImpl.class, String.valueOf(msg.getTopic())));
					return; 
				}
				
				MessageContent content = (MessageContent)obj;
			
				//the topic that we received the message at,
				//minus the prefix that was added on publish
				String topic = msg.getTopic().getTopicName();
				// Removes the first five characters, the length of "NXMS.", so "NXMS.news" becomes
				// "news". This relies on every topic delivered here having been built by getTopic.
				topic = topic.substring(MESSAGING_SERVICE_TOPIC_PREFIX.length());
				
				//route using the correct message method based on the MessageContent type
				switch(content.getType()){
					// Type codes 0 to 5 select the payload kind. Any other code matches no case,
					// and the message is dropped without a log entry.
					case 0: //Document
						_listener.onMessage(topic, content.getDocument());
						break;
					case 1: //Element
						_listener.onMessage(topic, content.getElement());
						break;
					case 2: //Serializable
						_listener.onMessage(topic, content.getSerializable());
						break;
					case 3: //XmlSerializable
						_listener.onMessage(topic, content.getXmlSerializable());
						break;
					case 4: //String
						_listener.onMessage(topic, content.getString());
						break;
					case 5: //byte[]
						_listener.onMessage(topic, content.getByteArray());
						break;
				}
			
			} catch (IOException e) {
				// Only IOException and ClassNotFoundException from extracting the payload are
				// logged and swallowed. Runtime exceptions thrown by the listener still leave
				// onMessage.
				s_log.exception(e);
			} catch (ClassNotFoundException e) {
				s_log.exception(e);
			}
		}
	}
	
	
	/************************************************************************
	 ****************************** Helper Class ****************************
	 ************************************************************************/
	/* (non-Javadoc)
	 * A helper class for mapping topic/MessageListener pairs to 
	 * their MessagingServiceSubscriber counterparts. This is needed
	 * so that the subscriber can be removed from the Receiver on unsubscribe.
	 */
	private static final class TopicMessageListenerPair {
		//The topic of the pairing
		private String _topic = null;
		//The MessageListener of the pairing
		private MessageListener _listener = null;
		
		public TopicMessageListenerPair(String topic, MessageListener listener){
			_topic = topic;
			_listener = listener;
		}
		
		public MessageListener getMessageListener(){
			return _listener; 
		}
		
		/**
		 * @see Object#equals(Object)
		 */
		public boolean equals(Object obj){
			if (obj instanceof TopicMessageListenerPair){
				TopicMessageListenerPair pair = (TopicMessageListenerPair)obj;
				// Both fields are dereferenced, so a pair with a null topic or listener throws
				// NullPointerException here and in hashCode.
				return _topic.equals(pair._topic) && _listener.equals(pair._listener);
			}
			return false;
		}
		
		/**
		 * @see Object#hashCode()
		 */
		public int hashCode(){
			// Sum of both hashes. Equal pairs always give equal sums, which HashMap lookup in
			// subscribe and unsubscribe depends on.
			return _topic.hashCode() + _listener.hashCode();
		}
	}
}
