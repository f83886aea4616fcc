/*
 * Receives framework messages from a JMS queue or topic on a pooled worker thread and passes each
 * one to the inherited handleMessage, rebuilding the connection after failures. The constructor
 * runs setupConnection, which opens the connection, registers this object as its exception
 * listener, creates the session and consumer, submits a ReceiveProcessor and only then starts
 * delivery. A connection failure, reported by the provider through onException or raised inline by
 * the processor, leads to cleanupConnection followed by a new setupConnection every 3 seconds
 * until one succeeds. shutdown sets the volatile _shutdown flag before cleanup so that any retry
 * loop stops.
 */
package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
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
 * Implements ExceptionListener so the JMS provider can report connection failures asynchronously
 * through onException.
 */
public class JMSReceiver extends Receiver
                         implements MessagingConstants, ExceptionListener {

    /**
     * Both paths are evaluated relative to the receiver's config element; the durable text goes
     * through Boolean.valueOf, so any text other than "true" in any letter case means non-durable.
     */
    private static final XPath DURABLE_XPATH = XPathFactory.createXPath("subscriber/durable");
    private static final XPath SUBSCRIPTION_NAME_XPATH = XPathFactory.createXPath("subscriber/subscription-name");
    private static final String DURABLE_SUBSCRIBER = "durableSubscriber";
    private static final String NON_DURABLE_SUBSCRIBER = "nondurableSubscriber";

    private MessageConsumer _consumer = null;
    private ReceiveProcessor _processor = null;
    private Destination _dest = null;
    private String _subscriptionName = null;
    private boolean _durable = false;
    private JMSMessagingFactory _messagingFactory = null;
    private Connection _connection = null;
    private Session _session = null;
    private Element _jmsConfigElement;
    /**
     * Volatile because it is set by shutdown and read by the retry loop in onException, which may
     * run on a provider or processor thread.
     */
    private volatile boolean _shutdown = false;
    /**
     * True only after setExceptionListener succeeded; each new ReceiveProcessor copies it when
     * constructed to decide how to react to a JMSException.
     */
    private boolean _connectionExceptionHandlerRegistered = false;


    /**
     * If setup fails partway, shutdown closes whatever was already created before the exception is
     * rethrown, which also leaves this instance marked as shut down.
     */
    JMSReceiver(PerformanceMeter pm,
                JMSMessagingFactory messagingFactory,
                Destination dest,
                Element jmsConfigElement)
         throws JMSException {

        super(pm);
        _dest = dest;

        _messagingFactory = messagingFactory;

        _jmsConfigElement = jmsConfigElement;

        try {
            setupConnection();
        } catch (JMSException e) {
            shutdown();
            throw e;
        } catch (RuntimeException e) {
            shutdown();
            throw e;
        }
    }


    /**
     * Each step catches and logs its own exception so later resources are still released; the
     * listener is removed and the connection stopped first, before the consumer, processor,
     * session and connection itself are closed, and fields are set to null so a second call skips
     * them.
     */
    private void cleanupConnection() {
        if (_connection != null) {
            try {
                clearExceptionHandler();

                _connection.stop();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1)) {
                    s_log.log((short) 1,
                              "JMS Receiver: Exception stopping connection.",
                              e);
                }
            }
        }

        if (_consumer != null) {
            try {
                _consumer.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1)) {
                    s_log.log((short) 1,
                              "JMS Receiver: Exception closing consumer.",
                              e);
                }
            }

            _consumer = null;
        }

        if (_processor != null) {
            _processor.done();
            _processor = null;
        }

        if (_session != null) {
            try {
                _session.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1)) {
                    s_log.log((short) 1,
                              "JMS Receiver: Exception cleaning up session.",
                              e);
                }
            }

            _session = null;
        }

        if (_connection != null) {
            try {
                _connection.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1)) {
                    s_log.log((short) 1,
                              "JMS Receiver: Exception closing connection.",
                              e);
                }
            }

            _connection = null;
        }
    }

    /**
     * The order matters: the processor copies the listener-registered flag when it is created, so
     * registration must come first, and the connection is started last so delivery begins only
     * once the consumer and the processor exist.
     */
    private void setupConnection() throws JMSException {
    	_connection = _messagingFactory.createConnection();

    	setConnectionExceptionHandler();

    	_session = _messagingFactory.createSession(_connection);

    	init(_session, _dest, _jmsConfigElement);

    	_processor = new ReceiveProcessor();

        MESSAGING_THREAD_POOL.submitTask(_processor);

      	_connection.start();
    }

    /**
     * If registration fails the flag stays false, so the processor will call onException itself
     * when a receive fails with a JMSException.
     */
    private void setConnectionExceptionHandler() {
        try {
            _connection.setExceptionListener(this);

            _connectionExceptionHandlerRegistered = true;
        } catch (JMSException jmse) {
            s_log.log((short) 1,
                      "JMS Receiver: Error adding exception handler for connection, re-establish will be " +
                          "attempted inline whenever the receiver fails with a JMSException.",
                      jmse);
        }
    }

    /**
     * During shutdown a failure to clear the listener is expected and not logged.
     */
    private void clearExceptionHandler() {
        if (_connectionExceptionHandlerRegistered) {
            try {
                _connection.setExceptionListener(null);
                _connectionExceptionHandlerRegistered = false;
            } catch (JMSException e) {
                if (_shutdown == false) {
                    s_log.log((short) 4,
                              "JMS Receiver: Failed to clear exception handler on old connection during re-establish.",
                              e);
                }
            }
        }
    }

    /**
     * The flag is set before cleanup so a running re-establish loop exits after its current
     * attempt instead of reconnecting.
     */
    public void shutdown() {
        _shutdown = true;
        cleanupConnection();
    }

    /**
     * A topic session gets a durable subscriber when the config says durable and gives a non-blank
     * subscription name, and a non-durable subscriber otherwise; any other session is cast to
     * QueueSession with the destination cast to Queue.
     */
    private void init(Session session, Destination dest, Element jmsConfigElement) throws JMSException {
        if (session instanceof TopicSession) {
            //SEE IF A DURABLE SUBSCRIBER CONFIGURATION IS THERE
            Element el = DURABLE_XPATH.evaluateAsElement(jmsConfigElement);

            if (el != null) {
                _durable = Boolean.valueOf(el.getFirstTextChild()).booleanValue();

                if(_durable) {
                    el = SUBSCRIPTION_NAME_XPATH.evaluateAsElement(jmsConfigElement);

                    if(el != null) {
                        _subscriptionName = el.getFirstTextChild();
                    }

                    // Durable without a usable name fails, for example a subscription-name element
                    // containing only spaces.
                    if(_subscriptionName == null || _subscriptionName.trim().length() == 0) {
                        throw new JMSMessagingComponentCreationException("nullSubscriptionName", jmsConfigElement.toString());
                    }

                    if(s_log.isDebug()) {
                        s_log.debug(ResourceDictionary.getMessage(DURABLE_SUBSCRIBER, com.obnonor.server.messaging.jms.JMSReceiver.class, new String[] {dest.toString(), _subscriptionName}));
                    }

                    _consumer = ((TopicSession)session).createDurableSubscriber((Topic)dest, _subscriptionName);
                }
            }

            // _consumer is null here unless a durable subscriber was just created, because
            // cleanupConnection clears it before each reconnect.
            if (_consumer == null) {
                if (s_log.isDebug()) {
                    s_log.debug(ResourceDictionary.getMessage(NON_DURABLE_SUBSCRIBER, com.obnonor.server.messaging.jms.JMSReceiver.class, dest.toString()));
                }

                _consumer = ((TopicSession)session).createSubscriber((Topic)dest);
            }
        } else {
            _consumer = ((QueueSession)session).createReceiver((Queue)dest);
        }

    }

    /**
     * Exception handler for the JMS connection (see {@link #setupConnection() setupConnection()} for
     * details on where it is installed). Inline reconnect behavior will be triggered only if we did
     * not get notified via this listener that the error occurred. If we are notified, then we follow
     * the callback model and effectively let notification of this initial exception trigger the
     * re-establish process.
     *
     * @param jmsException the exception which occurred
     */
    public void onException(JMSException jmsException) {
        // Retries with no limit: each attempt cleans up, sleeps 3000 ms and sets up again. The
        // exception logged for attempt n is the one from attempt n-1, starting with the reported
        // one; for example two failed setups followed by a success log attempts #1, #2 and #3,
        // then "re-established". An interrupted sleep counts as a failed attempt.
        if (_shutdown) {
            return;
        }

        Throwable exception = jmsException;

        int retryCount = 0;

        boolean done = false;

        while (done == false && _shutdown == false) {

            ++retryCount;

            if (s_log.shouldLog((short) 3)) {
                s_log.log((short) 3,
                          "JMS Receiver: Error occurred for receive connection, will attempt re-establish in 3 seconds attempt # " + retryCount,
                          exception);
            }

            try {
                //CLEANUP THE OLD CONNECTION, WAIT 3 SECONDS AND TRY AGAIN
                cleanupConnection();

                Thread.sleep(3000);

                setupConnection();

                done = true;

                if (s_log.shouldLog((short) 3)) {
                    s_log.log((short) 3, "JMS Receiver: Connection re-established.");
                }

            } catch (InterruptedException ie) {
                exception = ie;
            } catch (JMSException e) {
                exception = e;
            } catch(MessagingComponentCreationException e) {
                exception = e;
            }
        }

        if (_shutdown && s_log.shouldLog((short) 1)) {
            //JUST LOG THAT SHUTDOWN INTERRUPTED ATTEMPT TO RE-ESTABLISH CONNECTION
            s_log.log((short) 1, "JMS Receiver: shutdown detected, stopping connection re-establish loop.");
        }
    }

    /**
     * One processor exists per connection; it blocks on the consumer and turns an ObjectMessage
     * holding a byte array, or a length-prefixed BytesMessage, into a framework Message for
     * handleMessage, ignoring other messages and null.
     */
    private final class ReceiveProcessor implements Runnable {
        private volatile boolean _done = false;
        private volatile Thread _thread = null;
        /**
         * Copied at construction, so it reflects the registration made by the same setupConnection
         * call.
         */
        private final boolean _handlerRegistered = _connectionExceptionHandlerRegistered;

  	    public void run() {
            _thread = Thread.currentThread();

            while (_done == false) {
                try {
                    // A timeout of 0 blocks with no limit; the call returns null if the consumer
                    // is closed.
                    Message msg = _consumer.receive(0);

                    if (msg instanceof ObjectMessage) {
                        ObjectMessage objMsg = (ObjectMessage)msg;

                        com.obnonor.server.messaging.Message obnonorMsg = new com.obnonor.server.messaging.Message();

                        // A payload that is not a byte array throws ClassCastException, which is
                        // logged below as a RuntimeException while the loop continues.
                        byte [] bytes = (byte [])objMsg.getObject();

                        obnonorMsg.fromByteArray(bytes);

                        handleMessage(obnonorMsg);
                    } else if(msg instanceof BytesMessage) {
                        BytesMessage bytesMsg = (BytesMessage)msg;
                        com.obnonor.server.messaging.Message obnonorMsg = new com.obnonor.server.messaging.Message();

                        // The body is a 4-byte int length followed by that many bytes; only the
                        // first length bytes of the pooled buffer are decoded, so extra capacity
                        // is not used.
                        int length = bytesMsg.readInt();
                        byte[] holder = ByteBufferPool.checkout(length);

                        try {
                            bytesMsg.readBytes(holder);
                            obnonorMsg.fromByteArray(holder, 0, length);
                        } finally {
                            // Runs in finally so the pooled buffer goes back even when reading or
                            // decoding throws.
                            ByteBufferPool.checkin(holder);
                        }

                        handleMessage(obnonorMsg);
                    }
                } catch (MessageEOFException e) {
                    s_log.exception(e);
                } catch (MessageFormatException e) {
                    s_log.exception(e);
                } catch (JMSException e) {
                    if (_handlerRegistered) {
                        //SINCE WE ARE REGISTERED AS AN ASYNCHRONOUS EXCEPTION LISTENER, JUST LOG THE EXCEPTION AND CALL IT A DAY
                        s_log.exception(e);
                    } else {
                        //LET TRY TO CALL RE-ESTABLISH CONNECTION AT LEAST ONCE
                        onException(e);
                    }

                    // Any JMSException other than the two subclasses caught above ends this
                    // processor; the reconnect, done by the provider's listener or inline above,
                    // submits a new one.
                    _done = true;
                } catch (IOException e) {
                    s_log.exception(e);
                } catch (RuntimeException e) {
                    s_log.exception(e);
                }
            }
  	    }

        /**
         * Only the first call has an effect; the interrupt reaches the thread only if run has
         * already begun.
         */
        public void done() {
            if (_done == false) {
                _done = true;

                if (_thread != null) {
                    _thread.interrupt();
                }
            }
        }
    }
}
