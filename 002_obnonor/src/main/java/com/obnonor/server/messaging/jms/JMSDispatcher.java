/*
 * Sends messages to one JMS topic or queue and rebuilds the connection, session and producer when
 * the connection fails. The constructor reads producer settings from the configuration element,
 * then builds the connection, session and producer, which createProducer configures from those
 * settings. Calls to send, onException, shutdown's cleanup and the constructor's own cleanup run
 * under the object's monitor, so a reconnect and a send never overlap. The volatile shutdown flag
 * is set outside the monitor, so the send retry loop and the reconnect loop can see it and exit.
 */
package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.util.ConfigurationException;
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
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

public class JMSDispatcher extends Dispatcher implements MessagingConstants, ExceptionListener {

    JMSDispatcher(PerformanceMeter meter, JMSMessagingFactory messagingFactory, Destination dest,
        Element jmsConfigElement) throws JMSException, ConfigurationException {
        super(meter);
        _dest = dest;
        _messagingFactory = messagingFactory;
        // Must run before setupConnection, because createProducer copies these fields onto the new
        // producer.
        initProducerSettings(jmsConfigElement);

        // If any setup step throws, the objects already created are released before the exception
        // reaches the caller.
        try {
            setupConnection();
        } catch (JMSException e) {
            cleanupConnection();
            throw e;
        } catch (RuntimeException e) {
            cleanupConnection();
            throw e;
        }
    }

    /**
     * Teardown goes listener, connection stop, producer, session, connection. Each step logs and
     * swallows its own failure, so one bad close does not skip the rest. The listener is removed
     * first so that stopping the connection cannot call back into onException. Producer, session
     * and connection fields are set to null, which makes repeated calls harmless.
     */
    private void cleanupConnection() {
        if (_connection != null) {
            try {
                // Remove ourselves as the connection's exception listener so that we don't
                // get a call to our onException during this blocking cleanup.
                clearExceptionHandler();
                _connection.stop();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1))
                    s_log.log((short) 1, "JMS Dispatcher: Exception stopping connection.", e);
            }
        }

        if (_producer != null) {
            try {
                _producer.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1))
                    s_log.log((short) 1, "JMS Dispatcher: Exception closing producer.", e);
            }
            _producer = null;
        }

        if (_session != null) {
            try {
                _session.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1))
                    s_log.log((short) 1, "JMS Dispatcher: Exception closing session.", e);
            }
            _session = null;
        }

        if (_connection != null) {
            try {
                _connection.close();
            } catch (Exception e) {
                if (s_log.shouldLog((short) 1))
                    s_log.log((short) 1, "JMS Dispatcher: Exception closing connection.", e);
            }
            _connection = null;
        }
    }

    private void setupConnection() throws JMSException {
        // A reconnect attempt that begins after shutdown creates nothing.
        if (_shutdown)
            return;

        // Fields are assigned as each step succeeds. If a later step throws, the earlier objects
        // remain for cleanupConnection to close.
        _connection = _messagingFactory.createConnection();
        _session = _messagingFactory.createSession(_connection);
        _producer = createProducer(_session, _dest);
        setConnectionExceptionHandler();
        // Starting is the last step, so the listener is already in place when the connection goes
        // live.
        _connection.start();
    }

    private void setConnectionExceptionHandler() {
        // Set ourselves to handle any runtime errors on this connection so that
        // we can re-establish the send connection.
        try {
            _connection.setExceptionListener(this);
            // This flag stays false if registration fails, and send then calls onException itself
            // on a send error.
            _connectionExceptionHandlerRegistered = true;
        } catch (JMSException e) {
            s_log.log((short) 1, "JMS Dispatcher: Error adding exception handler for connection, re-establish will "
                + "be attempted for any JMSException during a message send.", e);
        }
    }

    private void clearExceptionHandler() {
        if (_connectionExceptionHandlerRegistered) {
            try {
                // Don't want to get any asynch exceptions during cleanup of this old
                // connection.
                _connection.setExceptionListener(null);
            } catch (JMSException e) {
                // Errors are expected while shutting down, so the log is suppressed then.
                if (!_shutdown)
                    s_log.log((short) 4, "JMS Dispatcher: Failed to clear exception handler from "
                        + "old connection during re-establish", e);
            }
            // The flag is reset even if clearing failed, so a later cleanup does not try again on
            // the old connection.
            _connectionExceptionHandlerRegistered = false;
        }
    }

    public void shutdown() {
        // Set before taking the lock so that the loops in send and onException stop; cleanup then
        // waits for the lock, so it cannot race with a setup in progress.
        _shutdown = true;
        // Waits for any send or reconnect in progress to finish before closing, since both hold
        // this monitor.
        synchronized (this) {
            cleanupConnection();
        }
    }

    /**
     * send.
     *
     * @param msg The message to send.     
     */
    public synchronized void send(Message msg) throws JMSMessageDispatchException {
        // Returns without sending if there is no producer, which is the case after shutdown or
        // after onException set it to null and did not rebuild it.
        if (_producer == null || _shutdown) {
            return;
        }

        byte[] bytes;
        BytesMessage jmsMessage;
        boolean messageSent = false;

        // The loop repeats only after a JMSException was handled by an in-line reconnect. Any
        // other outcome either exits or throws.
        while (!messageSent && !_shutdown) {
            try {
                bytes = msg.toByteArray();
                jmsMessage = _session.createBytesMessage();
                // Length-prefixed body: a 10-byte message becomes a 4-byte int holding 10 followed
                // by the 10 bytes, 14 bytes in all.
                jmsMessage.writeInt(bytes.length);
                jmsMessage.writeBytes(bytes);

                // The publish call depends on the producer type chosen in createProducer: a
                // publisher for topic sessions, a sender for queue sessions.
                if (_producer instanceof TopicPublisher) {
                    ((TopicPublisher) _producer).publish(jmsMessage);
                } else if (_producer instanceof QueueSender) {
                    ((QueueSender) _producer).send(jmsMessage);
                }

                messageSent = true;
            } catch (RuntimeException t) {
                // Rethrown as is so that the IOException and JMSException handlers below do not
                // wrap it.
                throw t;
            } catch (JMSException ex) {
                // If our exception handler is not registered, onException will not be called
                // by the connection.  Therefore, we call it directly.
                if (!_connectionExceptionHandlerRegistered) {
                    // Reentrant on this monitor, so the reconnect runs in-line and the loop then
                    // resends the same message on the new producer.
                    onException(ex);
                } else {
                    // With a listener registered, the connection reports the error itself, so this
                    // send fails to the caller instead of retrying.
                    throw new JMSMessageDispatchException("sendFailure", msg.toString(), ex);
                }
            } catch (IOException ioe) {
                throw new JMSMessageDispatchException("sendFailure", msg.toString(), ioe);
            }
        }
    }

    /**
     * Each setting lives under message-producer in the configuration element and is optional. A
     * missing element keeps the field's default.
     */
    private void initProducerSettings(Element jmsConfigElement) throws ConfigurationException {
        String textValue;

        Element el = DISABLE_MESSAGE_ID_XPATH.evaluateAsElement(jmsConfigElement);
        if (el != null) {
            // Boolean.valueOf yields true only for "true" in any case, so "yes" or "1" disable
            // nothing.
            _disableMessageId = Boolean.valueOf(el.getFirstTextChild()).booleanValue();
        }

        el = DISABLE_MESSAGE_TIMESTAMP_XPATH.evaluateAsElement(jmsConfigElement);
        if (el != null) {
            _disableMessageTimestamp = Boolean.valueOf(el.getFirstTextChild()).booleanValue();
        }

        el = TIME_TO_LIVE_XPATH.evaluateAsElement(jmsConfigElement);
        if (el != null) {
            textValue = el.getFirstTextChild();
            // Text naming a field, for example "javax.jms.Message.DEFAULT_TIME_TO_LIVE", is looked
            // up through the factory. Plain text such as "60000" is parsed as a number.
            if (textValue.startsWith("javax.jms.Message")) {
                try {
                    _timeToLive =
                        _messagingFactory.getLongFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                        new String[] { textValue, "javax.jms.Message.DEFAULT_TIME_TO_LIVE as the fully qualified field" +
                            " name or a long." }, e);
                }
            } else {
                // Non-numeric text throws NumberFormatException here, not a
                // ConfigurationException.
                _timeToLive = Long.valueOf(textValue).longValue();
            }
        }

        el = DELIVERY_MODE_XPATH.evaluateAsElement(jmsConfigElement);
        if (el != null) {
            textValue = el.getFirstTextChild();
            // Delivery mode accepts a javax.jms.DeliveryMode field name or a plain int, such as
            // "2".
            if (textValue.startsWith("javax.jms.DeliveryMode")) {
                try {
                    _deliveryMode =
                        _messagingFactory.getIntegerFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                        new String[] { textValue, "javax.jms.DeliveryMode.<delivery-mode-constant> as the fully qualified field" +
                            " name or an int." }, e);
                }
            } else {
                _deliveryMode = Integer.valueOf(textValue).intValue();
            }
        }

        el = PRIORITY_XPATH.evaluateAsElement(jmsConfigElement);
        if (el != null) {
            textValue = el.getFirstTextChild();
            // Priority accepts a javax.jms.Message field name or a plain int, such as "7".
            if (textValue.startsWith("javax.jms.Message")) {
                try {
                    _priority =
                        _messagingFactory.getIntegerFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                        new String[] { textValue, "javax.jms.Message.DEFAULT_PRIORITY as the fully qualified field" +
                            " name or an int." }, e);
                }
            } else {
                _priority = Integer.valueOf(textValue).intValue();
            }
        }

        if (s_log.isDebug())
            s_log.debug(ResourceDictionary.getMessage(DISPATCHER_CONFIG, JMSDispatcher.class, new String[] {
                String.valueOf(_deliveryMode), String.valueOf(_disableMessageId), String.valueOf(_disableMessageTimestamp),
                String.valueOf(_priority), String.valueOf(_timeToLive)
            }));
    }

    private MessageProducer createProducer(Session session, Destination dest) throws JMSException {
        MessageProducer producer = null;

        // The destination is cast to match the session kind. A queue destination given to a topic
        // session fails with ClassCastException.
        if (session instanceof TopicSession) {
            producer = ((TopicSession) session).createPublisher((Topic) dest);
        } else {
            producer = ((QueueSession) session).createSender((Queue) dest);
        }

        // Settings are set on the producer, so every message it sends uses them without further
        // setup.
        producer.setDeliveryMode(_deliveryMode);
        producer.setDisableMessageID(_disableMessageId);
        producer.setDisableMessageTimestamp(_disableMessageTimestamp);
        producer.setPriority(_priority);
        producer.setTimeToLive(_timeToLive);

        return producer;
    }

    /**
     * Re-establishes the connection, session and producer after a connection error,
     * retrying every 3 seconds until it succeeds or the dispatcher is shut down.
     * @see javax.jms.ExceptionListener#onException(javax.jms.JMSException)
     */
    public synchronized void onException(JMSException jmsException) {
        // Null out the producer during this time.
        _producer = null;

        if (_shutdown) {
            return;
        }

        Throwable exception = jmsException;
        boolean connectionEstablished = false;
        int numberOfAttempts = 0;

        // The monitor is held throughout, including during each 3-second sleep. Only the volatile
        // flag, set by shutdown outside the lock, can end the loop early.
        while (!connectionEstablished && !_shutdown) {
            numberOfAttempts++;

            if (s_log.shouldLog((short) 3)) {
                s_log.log((short) 3, new StringBuffer()
                        .append("JMS Dispatcher: Error occurred for dispatch connection, will attempt re-establish in 3 seconds attempt# ")
                        .append(numberOfAttempts).toString(), exception);
            }

            try {
                // The failed connection is fully closed before each attempt, so objects from the
                // previous attempt are released too.
                cleanupConnection();

                // Wait before attempting to reconnect.
                Thread.sleep(3000);

                // On failure this leaves partial objects, which the next pass's cleanupConnection
                // closes.
                setupConnection();
                connectionEstablished = true;

                if (s_log.shouldLog((short) 3)) {
                    s_log.log((short) 3, "JMS Dispatcher: Connection re-established."); //$NON-NLS-1$
                }
            } catch (InterruptedException e) {
                // Each caught failure becomes the exception logged with the next attempt number.
                // For example, attempt 2's log shows the JMSException that ended attempt 1.
                // Exceptions of other types leave the loop and propagate.
                exception = e;
            } catch (JMSException e) {
                exception = e;
            } catch (MessagingComponentCreationException e) {
                exception = e;
            }
        }

        if (_shutdown) {
            if (s_log.shouldLog((short) 1)) {
                s_log.log((short) 1, "JMS Dispatcher: shutdown detected, stopping connection re-establish loop."); //$NON-NLS-1$
            }
        }
    }

    private MessageProducer _producer = null;
    private Session _session = null;
    private Destination _dest = null;
    private JMSMessagingFactory _messagingFactory = null;
    private boolean _disableMessageId = false;
    private boolean _disableMessageTimestamp = false;
    /**
     * These defaults apply to any setting that initProducerSettings does not find in the
     * configuration.
     */
    private int _priority = javax.jms.Message.DEFAULT_PRIORITY;
    private long _timeToLive = javax.jms.Message.DEFAULT_TIME_TO_LIVE;
    private int _deliveryMode = javax.jms.DeliveryMode.NON_PERSISTENT;
    private Connection _connection = null;
    /**
     * Read outside the monitor by the loops in send and onException, so it must be volatile for
     * them to see shutdown.
     */
    private volatile boolean _shutdown = false;
    /**
     * Tells whether this object is the connection's exception listener. It decides whether send
     * reconnects in-line or throws.
     */
    private boolean _connectionExceptionHandlerRegistered = false;

    /**
     * Each setting path is relative to the JMS configuration element passed to the constructor.
     */
    private static final String MESSAGE_PRODUCER_XPATH = "message-producer";
    private static final XPath DISABLE_MESSAGE_ID_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/disable-message-id");
    private static final XPath PRIORITY_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/priority");
    private static final XPath TIME_TO_LIVE_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/time-to-live");
    private static final XPath DISABLE_MESSAGE_TIMESTAMP_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH
        + "/disable-message-timestamp");
    private static final XPath DELIVERY_MODE_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/delivery-mode");
    private static final String DISPATCHER_CONFIG = "dispatcherConfig"; //$NON-NLS-1$
}
