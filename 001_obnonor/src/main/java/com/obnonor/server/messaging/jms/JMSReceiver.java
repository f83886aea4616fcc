package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.IOException;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicSession;

/**
 * A class used to receive JMS messages from a particular named JMS destination.
 */
public class JMSReceiver
    extends Receiver
    implements MessagingConstants, ExceptionListener
{
    /*****************************
      CONSTANTS
     *****************************/
    private static final XPath DURABLE_XPATH = XPathFactory.createXPath("subscriber/durable");

    private static final XPath SUBSCRIPTION_NAME_XPATH = XPathFactory.createXPath("subscriber/subscription-name");

    private static final String DURABLE_SUBSCRIBER = "durableSubscriber";
    private static final String NON_DURABLE_SUBSCRIBER = "nondurableSubscriber";

    /*****************************
      VARIABLES
     *****************************/

    // message consumer for the receiving session
    private MessageConsumer     _consumer = null;

    // processor to receive messages and dispatch them
    private ReceiveProcessor    _processor = null;

    // destination reference
    private Destination _dest = null;

    // subscription name - only applicable for durable subscribers
    private String              _subscriptionName = null;

    // whether this is a durable subscriber - only applicable for Topics
    private boolean _durable = false;

    // reference to the JMS messaging factory
    private JMSMessagingFactory _messagingFactory = null;

    // keep references to JMS connection and session
    private Connection _connection = null;
    private Session _session = null;

    // jms config contains configuration for connection and session
    private Element _jmsConfigElement;

    // whether server is shut down, used for re-establish logic
    private volatile boolean _shutdown = false;

    // whether a client exception handler has been registered - if true,
    // means we will not attempt to re-establish the connection inline.
    // this field is here rather than determined dynamically in the exception
    // handler because each ReceiveProcessor takes its value when created, for
    // its catch block if an exception occurred in the receive method.
    private boolean _connectionExceptionHandlerRegistered = false;

    /**
     * Constructor.
     *
     * @param meter the performance meter
     * @param dest the destination to receive from
     */
    JMSReceiver(PerformanceMeter meter,
		JMSMessagingFactory messagingFactory,
		Destination dest,
		Element jmsConfigElement)
	throws JMSException
    {
	super(meter);

	_dest = dest;
	_messagingFactory = messagingFactory;
	_jmsConfigElement = jmsConfigElement;

	// The connection, session, consumer and receive thread all exist once construction returns. A
	// JMSException from any of them propagates, after whatever was created is closed, and no
	// receiver is built.
	try
	{
	    setupConnection();
	}
	catch (JMSException e)
	{
	    shutdown();
	    throw e;
	}
	catch (RuntimeException e)
	{
	    shutdown();
	    throw e;
	}
    }

    /**
     * Clean up connection and session objects for the JMS connection.
     */
    private void cleanupConnection()
    {
	// stop connection
	if (_connection != null)
	{
	    try
	    {
		// remove reference to exception handler so connection.close()
		// will not call onException
		clearExceptionHandler();

		// Stopping first halts delivery before the consumer, session and connection are closed in
		// that order.
		_connection.stop();
	    }
	    catch (Exception e)
	    {
		if (s_log.shouldLog(Log.DEBUG))
		{
		    s_log.log(Log.DEBUG, "JMS Receiver: Exception stopping connection.", e);
		}
	    }
	}

	if (_consumer != null)
	{
	    try
	    {
		_consumer.close();
	    }
	    catch (Exception e)
	    {
		if (s_log.shouldLog(Log.DEBUG))
		{
		    s_log.log(Log.DEBUG, "JMS Receiver: Exception closing consumer.", e);
		}
	    }

	    // Nulled so a repeated cleanup skips it, and so init sees no consumer and builds a new one
	    // on re-establish.
	    _consumer = null;
	}

	if (_processor != null)
	{
	    // Sets the loop flag and interrupts the receive thread so the processor ends rather than
	    // waiting for another message.
	    _processor.done();

	    _processor = null;
	}

	if (_session != null)
	{
	    try
	    {
		_session.close();
	    }
	    catch (Exception e)
	    {
		if (s_log.shouldLog(Log.DEBUG))
		{
		    s_log.log(Log.DEBUG, "JMS Receiver: Exception cleaning up session.", e);
		}
	    }

	    _session = null;
	}

	if (_connection != null)
	{
	    try
	    {
		_connection.close();
	    }
	    catch (Exception e)
	    {
		if (s_log.shouldLog(Log.DEBUG))
		{
		    s_log.log(Log.DEBUG, "JMS Receiver: Exception closing connection.", e);
		}
	    }

	    _connection = null;
	}
    }

    /**
     * Set up the connection, session, etc.  When this method is called, it is assumed
     * that cleanupConnection has been called already and that any inline re-establishing 
     * has already been done.
     */
    private void setupConnection()
	throws JMSException
    {
	_connection = _messagingFactory.createConnection();

	// Registered before the session and consumer exist, so provider failures during the rest of
	// setup reach onException.
	setConnectionExceptionHandler();

	_session = _messagingFactory.createSession(_connection);

	init(_session, _dest, _jmsConfigElement);

	_processor = new ReceiveProcessor();

	// The processor may block in receive before start; no messages arrive until the connection is
	// started below.
	MESSAGING_THREAD_POOL.submitTask(_processor);

	_connection.start();
    }

    /**
     * Register the JMS connection's exception listener to this object.  Failures are
     * handled by attempting to re-establish the connection.
     */
    private void setConnectionExceptionHandler()
    {
	try
	{
	    _connection.setExceptionListener(this);

	    // ReceiveProcessor reads this flag after a receive failure to choose between only logging
	    // and re-establishing inline.
	    _connectionExceptionHandlerRegistered = true;
	}
	catch (JMSException e)
	{
	    s_log.log(Log.DEBUG, "JMS Receiver: Error adding exception handler for connection, " +
		      "re-establish will be attempted inline whenever the receiver fails " +
		      "with a JMSException.", e);
	}
    }

    /**
     * Clears the exception listener from the JMS connection.
     */
    private void clearExceptionHandler()
    {
	if (_connectionExceptionHandlerRegistered)
	{
	    try
	    {
		_connection.setExceptionListener(null);

		// Kept in step with the listener, so a later receive failure takes the inline re-establish
		// path.
		_connectionExceptionHandlerRegistered = false;
	    }
	    catch (JMSException e)
	    {
		// only log the exception if this is not a shutdown
		if (!_shutdown)
		{
		    s_log.log(Log.ERROR, "JMS Receiver: Failed to clear exception handler on old connection during re-establish.", e);
		}
	    }
	}
    }

    /**
     * Shuts down the receiver and any underlying resources.  This object is pretty much
     * unusable after it has been called.  Cleans up the connections and sets _shutdown=true.
     * Any errors thrown by the onException method after this will be swallowed and not logged
     * since presumably they are due to the container environment shutting down.
     */
    public void shutdown()
    {
	// Set before cleanup so that onException ignores errors raised while closing, and so
	// clearExceptionHandler does not log its failures.
	_shutdown = true;

	cleanupConnection();
    }

    /**
     * Initializes the consumer for the given session and destination.
     */
    private void init(Session session, Destination dest, Element jmsConfigElement)
	throws JMSException
    {
	if (session instanceof TopicSession)
	{
	    // Durable Subscriber is only applicable to topics
	    //
	    // check for nxml configuration
	    Element el = DURABLE_XPATH.evaluateAsElement(jmsConfigElement);
	    if (el != null)
	    {
		// Boolean.valueOf is true only for "true" in any case; any other text, or no text, gives a
		// non-durable subscriber.
		_durable = Boolean.valueOf(el.getFirstTextChild()).booleanValue();

		if (_durable)
		{
		    // get subscription name
		    Element subNameEl = SUBSCRIPTION_NAME_XPATH.evaluateAsElement(jmsConfigElement);
		    if (subNameEl != null)
		    {
			_subscriptionName = subNameEl.getFirstTextChild();
		    }

		    // A durable subscription needs a non-blank name; a missing or blank one is a
		    // configuration error rather than a fallback.
		    if (_subscriptionName == null || _subscriptionName.trim().length() == 0)
		    {
			throw new JMSMessagingComponentCreationException("nullSubscriptionName",
									 jmsConfigElement.toString());
		    }

		    if (s_log.isDebug())
		    {
			s_log.debug(ResourceDictionary.getMessage(DURABLE_SUBSCRIBER,
								  JMSReceiver.class,
								  new String[] { dest.toString(), _subscriptionName }));
		    }

		    _consumer = ((TopicSession)session).createDurableSubscriber((Topic)dest, _subscriptionName);
		}
	    }

	    // if not durable, use normal subscriber
	    if (_consumer == null)
	    {
		if (s_log.isDebug())
		{
		    s_log.debug(ResourceDictionary.getMessage(NON_DURABLE_SUBSCRIBER,
							      JMSReceiver.class,
							      dest.toString()));
		}

		_consumer = ((TopicSession)session).createSubscriber((Topic)dest);
	    }
	}
	else
	{
	    // Any session that is not a TopicSession is treated as a queue session, so dest must then
	    // be a Queue.
	    _consumer = ((QueueSession)session).createReceiver((Queue)dest);
	}
    }

    /**
     * A class to process incoming messages and pass on to listeners
     */
    private final class ReceiveProcessor
	implements Runnable
    {
	/** whether done */
	private volatile boolean _done = false;

	/** instance thread */
	private volatile Thread _thread = null;

	/** whether the exception handler was registered when this processor was created */
	private final boolean _handlerRegistered = _connectionExceptionHandlerRegistered;

	/**
	 * Main execution loop.
	 */
	public void run()
	{
	    _thread = Thread.currentThread();

	    while (!_done)
	    {
		try
		{
		    // A timeout of 0 blocks until a message arrives. A null result, such as when the
		    // consumer is closed, matches neither branch and the loop rechecks _done.
		    Message jmsMessage = _consumer.receive(0);

		    if (jmsMessage instanceof ObjectMessage)
		    {
			ObjectMessage objMessage = (ObjectMessage)jmsMessage;

			com.obnonor.server.messaging.Message nxMessage =
			    new com.obnonor.server.messaging.Message();

			// The object payload must be a byte array or the cast fails; other message types are
			// dropped unread.
			byte[] bytes = (byte[])objMessage.getObject();
			nxMessage.fromByteArray(bytes);

			handleMessage(nxMessage);

		    }
		    else if (jmsMessage instanceof BytesMessage)
		    {
			BytesMessage bytesMessage = (BytesMessage)jmsMessage;

			com.obnonor.server.messaging.Message nxMessage =
			    new com.obnonor.server.messaging.Message();

			// The byte body is a 4-byte length followed by that many bytes of encoded message.
			int length = bytesMessage.readInt();

			// The pooled buffer may be longer than length; only its first length bytes are
			// decoded.
			byte[] buffer = ByteBufferPool.checkout(length);

			try
			{	
			    bytesMessage.readBytes(buffer);

			    nxMessage.fromByteArray(buffer, 0, length);
			}
			finally
			{
			    // Returned in finally so a read or decode failure does not leak the pooled buffer.
			    ByteBufferPool.checkin(buffer);
			}

			handleMessage(nxMessage);
		    }
		}
		catch (MessageEOFException e)
		{
		    s_log.exception(e);
		}
		catch (MessageFormatException e)
		{
		    s_log.exception(e);
		}
		catch (JMSException e)
		{
		    // With a listener registered, the provider reports connection failures to onException
		    // itself, so here the error is only logged.
		    if (_handlerRegistered)
		    {
			s_log.exception(e);
		    }
		    else
		    {
			// attempt to re-establish connection inline since we
			// do not have an asynchronous exception handler

			onException(e);
		    }

		    // This processor always ends after a failure; a successful re-establish starts a fresh
		    // one.
		    _done = true;
		}
		catch (IOException e)
		{
		    s_log.exception(e);
		}
		catch (RuntimeException e)
		{
		    s_log.exception(e);
		}
	    }
	}

	/**
	 * Shutdown method.
	 */
	public void done()
	{
	    if (!_done)
	    {
		_done = true;
		
		if (_thread != null)
		{
		    _thread.interrupt();
		}
	    }
	}
    }

    /**
     * Implementation of the {@link ExceptionListener} method.
     * Attempts re-establish of the connection.
     */
    public void onException(JMSException jmsException)
    {
	// if this is a shutdown, ignore it
	if (_shutdown) { return; }

	// attempt to re-establish every 3 seconds until either
	// done or a shutdown is requested
	Throwable exception = jmsException;
	// Used only to number the log messages; attempts are unlimited.
	int retryCount = 0;
	boolean done = false;

	// Retries until setup succeeds or shutdown is requested. Every failed attempt tears down
	// whatever was partly built, then waits 3000 ms.
	while (!done && !_shutdown)
	{
	    retryCount++;
	    if (s_log.shouldLog(Log.EXCEPTION))
	    {
		s_log.log(Log.EXCEPTION, "JMS Receiver: Error occurred for receive connection, " +
			  "will attempt re-establish in 3 seconds attempt " +
			  "# " + retryCount, exception);
	    }

	    // attempt to re-establish connection
	    try
	    {
		// cleanup old one
		cleanupConnection();

		// here is where we'd wait for set amount of time before
		// reconnecting
		Thread.sleep(3000L);

		// reconnect
		setupConnection();

		done = true;

		if (s_log.shouldLog(Log.EXCEPTION))
		{
		    s_log.log(Log.EXCEPTION, "JMS Receiver: Connection re-established.");
		}
	    }
	    catch (InterruptedException e)
	    {
		// An interrupted wait counts as a failed attempt and the loop goes round again.
		exception = e;
	    }
	    catch (JMSException e)
	    {
		exception = e;
	    }
	    catch (MessagingComponentCreationException e)
	    {
		// Thrown by init when a durable subscription has no name; it is retried like a connection
		// failure.
		exception = e;
	    }
	}

	// if we were shut down, log that
	if (_shutdown)
	{
	    if (s_log.shouldLog(Log.DEBUG))
	    {
		s_log.log(Log.DEBUG, "JMS Receiver: shutdown detected, stopping connection " +
			  "re-establish loop.");
	    }
	}
    }
}
