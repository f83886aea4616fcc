/*
 * Sends Obnonor messages over JMS. The constructor reads optional producer settings from the
 * configuration element, then asks the messaging factory for a connection and session and builds a
 * topic publisher or queue sender with those settings. send() wraps each serialized message in a
 * length-prefixed BytesMessage. When a send fails and no exception listener could be registered,
 * send() calls onException() to rebuild the connection and then retries. onException() is also the
 * JMS ExceptionListener callback; it tears down and rebuilds the connection every three seconds
 * until that works or shutdown() sets the volatile _shutdown flag. send, onException and the
 * cleanup in shutdown all lock this dispatcher.
 */
package com.obnonor.server.messaging.jms;

import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.util.ConfigurationException;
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
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * The JMSDispatcher represents the sending side of the Application Layer of a Obnonor
 * Messaging deployment.  A JMSDispatcher is instantiated within a JMS configuration, the details
 * of which are described in the deployment section of the Obnonor SDK javadoc.
 * <br/>  Obnonor developers should never instantiate this class directly.  It is preferable to use
 * the {@link MessagingService#send} to send messages.
 */
public class JMSDispatcher extends Dispatcher
        implements MessagingConstants, ExceptionListener {
    /**
     * Every producer setting lives under this child of the configuration element passed to the
     * constructor.
     */
    private static final String MESSAGE_PRODUCER_XPATH = "message-producer";
    private static final XPath DISABLE_MESSAGE_ID_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/disable-message-id");
    private static final XPath PRIORITY_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/priority");
    private static final XPath TIME_TO_LIVE_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/time-to-live");
    private static final XPath DISABLE_MESSAGE_TIMESTAMP_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/disable-message-timestamp");
    private static final XPath DELIVERY_MODE_XPATH = XPathFactory.createXPath(MESSAGE_PRODUCER_XPATH + "/delivery-mode");
    private static final String DISPATCHER_CONFIG = "dispatcherConfig";
    private MessageProducer _producer = null;
    private Session _session = null;
    private Destination _dest = null;
    private JMSMessagingFactory _messagingFactory = null;
    private boolean _disableMessageId = false;
    private boolean _disableMessageTimestamp = false;
    /**
     * These defaults stay in force for any setting whose element is absent from the configuration.
     */
    private int _priority = javax.jms.Message.DEFAULT_PRIORITY;
    private long _timeToLive = javax.jms.Message.DEFAULT_TIME_TO_LIVE; // 0 (default) means infinite
    private int _deliveryMode = javax.jms.DeliveryMode.NON_PERSISTENT;

    private Connection _connection = null;
    /**
     * Volatile because shutdown() sets it before taking the lock, and the send and re-establish
     * loops, which hold the lock, read it on each pass.
     */
    private volatile boolean _shutdown = false;
    /**
     * Decides how send() handles a JMSException: true means the provider calls onException itself,
     * false means send() must trigger the re-establish.
     */
    private boolean _connectionExceptionHandlerRegistered = false;

    JMSDispatcher(PerformanceMeter meter, JMSMessagingFactory messagingFactory,
                  Destination dest, Element jmsConfigElement)
            throws JMSException, ConfigurationException {
        super(meter);
        _dest = dest;
        _messagingFactory = messagingFactory;
        // Settings are read first because createProducer, called from setupConnection, applies
        // them to the new producer.
        initProducerSettings(jmsConfigElement);
        try {
            setupConnection();
        } catch (JMSException e) {
            // Closes whatever part of the connection, session or producer was built before the
            // failure, then rethrows.
            cleanupConnection();
            throw e;
        } catch (RuntimeException e) {
            cleanupConnection();
            throw e;
        }
    }

    /**
     * Stops the connection, then closes the producer, session and connection in that order. Each
     * failure is only logged at debug level, so a failing step does not keep later resources open.
     * Fields are nulled, so a second call does nothing.
     */
    private void cleanupConnection() {
        if (_connection != null) {
            try {
                // If we are stopping first, clear the exception handler
                // so we don't get involved in a infinite loop.
                clearExceptionHandler();
                _connection.stop();
            } catch (Exception e) {
                if (s_log.shouldLog(Log.DEBUG)) {
                    s_log.log(Log.DEBUG, "JMS Dispatcher: Exception stopping connection.", e);
                }
            }

        }

        if (_producer != null) {
            try {
                _producer.close();
            } catch (Exception e) {
                if (s_log.shouldLog(Log.DEBUG)) {
                    s_log.log(Log.DEBUG, "JMS Dispatcher: Exception closing producer.", e);
                }
            }

            _producer = null;
        }

        if (_session != null) {
            try {
                _session.close();
            } catch (Exception e) {
                if (s_log.shouldLog(Log.DEBUG)) {
                    s_log.log(Log.DEBUG, "JMS Dispatcher: Exception closing session.", e);
                }
            }
            _session = null;
        }

        if (_connection != null) {
            try {
                _connection.close();
            } catch (Exception e) {
                if (s_log.shouldLog(Log.DEBUG)) {
                    s_log.log(Log.DEBUG, "JMS Dispatcher: Exception closing connection.", e);
                }
            }

            _connection = null;
        }
    }

    private void setupConnection()
            throws JMSException {
        // After shutdown no new connection is made. The fields stay null, so send() returns at its
        // null check.
        if (_shutdown) {
            return;
        }

        _connection = _messagingFactory.createConnection();
        _session = _messagingFactory.createSession(_connection);
        _producer = createProducer(_session, _dest);
        // The listener is registered before start() so that failures after the connection starts
        // reach onException.
        setConnectionExceptionHandler();
        _connection.start();
    }

    private void setConnectionExceptionHandler() {
        try {
            _connection.setExceptionListener(this);
            _connectionExceptionHandlerRegistered = true;
        } catch (JMSException e) {
            // Without a registered handler, send() attempts the re-establish itself.
            s_log.log(Log.DEBUG, "JMS Dispatcher: Error adding exception " + "handler for connection, re-establish " + "will be attempted for any JMSException during a " + "message send.", e);
        }
    }

    private void clearExceptionHandler() {
        // The flag is reset even if clearing fails, so a later connection starts unregistered.
        if (_connectionExceptionHandlerRegistered) {
            try {
                _connection.setExceptionListener(null);
            } catch (JMSException e) {
                // A failure here is reported only during re-establish; while shutting down it is
                // ignored.
                if (!_shutdown) {
                    s_log.log(Log.ERROR, "JMS Dispatcher: Failed to clear " + "exception handler from old connection during re-establish", e);
                }
            }
            _connectionExceptionHandlerRegistered = false;
        }
    }

    public void shutdown() {
        // The flag is set before waiting for the lock, so an onException loop holding the lock
        // stops after its current attempt, including up to three seconds of sleep, and then the
        // cleanup runs.
        _shutdown = true;
        synchronized (this) {
            cleanupConnection();
        }
    }

    /**
     * Uses the JMSTopic to send a message to other applications and AppServer
     */
    public synchronized void send(Message msg)
            throws JMSMessageDispatchException {
        // With no producer, as after a shutdown or after a re-establish that ended without
        // reconnecting, the message is silently not sent.
        if (_producer == null || _shutdown) {
            return;
        }

        boolean done = false;

        // A second pass happens only after onException has rebuilt the connection; the loop ends
        // once the message is sent or shutdown is seen.
        while (!done && !_shutdown) {
            try {
                // send the message
                byte[] bytes = msg.toByteArray();
                BytesMessage jmsMessage = _session.createBytesMessage();
                // The body is a 4-byte length followed by the payload, so a 10-byte serialized
                // message gives a 14-byte body.
                jmsMessage.writeInt(bytes.length);
                jmsMessage.writeBytes(bytes);

                // Publish is used for topics and send for queues, matching the producer that
                // createProducer built for the session type.
                if (_producer instanceof javax.jms.TopicPublisher) {
                    ((TopicPublisher) _producer).publish(jmsMessage);
                } else if (_producer instanceof javax.jms.QueueSender) {
                    ((javax.jms.QueueSender) _producer).send(jmsMessage);
                }
                done = true;
            } catch (RuntimeException e) {
                // Runtime failures propagate unwrapped and are never retried.
                throw e;
            } catch (JMSException e) {
                // Without a registered listener, this thread rebuilds the connection itself. The
                // lock is already held, so the synchronized onException is re-entered, and
                // afterwards the loop retries the send. With a listener, the provider drives the
                // re-establish, and the error is reported.
                if (!_connectionExceptionHandlerRegistered) {
                    onException(e);
                } else {
                    //We don't know how many original sends versus
                    //re-established connection sends were attempted,
                    //so we will return the original error by
                    //rethrowing.
                    throw new JMSMessageDispatchException("sendFailure",
                            msg.toString(), e);
                }
            } catch (IOException e) {
                // Serialization failures are wrapped and not retried, since reconnecting would not
                // change them.
                throw new JMSMessageDispatchException("sendFailure",
                        msg.toString(), e);
            }
        }
    }

    /**
     * Each element is optional, and a missing one keeps the field default. A malformed number
     * throws NumberFormatException from valueOf, not ConfigurationException.
     */
    private void initProducerSettings(Element jmsConfigElement)
            throws ConfigurationException {
        Element el = DISABLE_MESSAGE_ID_XPATH.evaluateAsElement(jmsConfigElement);

        if (el != null) {
            // Boolean.valueOf yields true only for "true" in any case; any other text disables
            // nothing.
            _disableMessageId = (Boolean.valueOf(el.getFirstTextChild())).booleanValue();
        }

        el = DISABLE_MESSAGE_TIMESTAMP_XPATH.evaluateAsElement(jmsConfigElement);

        if (el != null) {
            _disableMessageTimestamp = (Boolean.valueOf(el.getFirstTextChild())).booleanValue();
        }

        el = TIME_TO_LIVE_XPATH.evaluateAsElement(jmsConfigElement);

        if (el != null) {
            //this can either be a long, or it can be
            //javax.jms.Message.DEFAULT_TIME_TO_LIVE.
            String textValue = el.getFirstTextChild();

            // Text naming a javax.jms.Message field is resolved by the factory; anything else is
            // parsed as milliseconds, so "60000" gives 60000.
            if (textValue.startsWith("javax.jms.Message")) {
                try {
                    _timeToLive = _messagingFactory.getLongFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                            new String[]{textValue,
                                    "javax.jms.Message.DEFAULT_TIME_TO_LIVE as the fully qualified field name or a long."},
                            e);
                }
            } else {
                _timeToLive = Long.valueOf(textValue).longValue();
            }
        }

        el = DELIVERY_MODE_XPATH.evaluateAsElement(jmsConfigElement);

        if (el != null) {
            //this can either be an int, or it can be
            //a javax.jms.DeliveryMode constant.
            String textValue = el.getFirstTextChild();

            if (textValue.startsWith("javax.jms.DeliveryMode")) {
                try {
                    _deliveryMode = _messagingFactory.getIntegerFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                            new String[]{textValue,
                                    "javax.jms.DeliveryMode.<delivery-mode-constant> as the fully qualified field name or an int."},
                            e);
                }
            } else {
                // A plain number is used as is, so "2" sets delivery mode 2.
                _deliveryMode = Integer.valueOf(textValue).intValue();
            }
        }

        el = PRIORITY_XPATH.evaluateAsElement(jmsConfigElement);

        if (el != null) {
            //this can either be an int, or it can be
            //javax.jms.Message.DEFAULT_PRIORITY.
            String textValue = el.getFirstTextChild();

            if (textValue.startsWith("javax.jms.Message")) {
                try {
                    _priority = _messagingFactory.getIntegerFieldValue(textValue);
                } catch (Exception e) {
                    throw new ConfigurationException("invalidValue",
                            new String[]{textValue,
                                    "javax.jms.Message.DEFAULT_PRIORITY as the fully qualified field name or an int."},
                            e);
                }
            } else {
                _priority = Integer.valueOf(textValue).intValue();
            }
        }

        // Logs the effective settings, defaults included, once per dispatcher.
        if (s_log.isDebug()) {
            s_log.debug(ResourceDictionary.getMessage(DISPATCHER_CONFIG, JMSDispatcher.class,
                            new String[]{String.valueOf(_deliveryMode),
                                    String.valueOf(_disableMessageId),
                                    String.valueOf(_disableMessageTimestamp),
                                    String.valueOf(_priority), String.valueOf(_timeToLive)}));
        }
    }

    /**
     * The session type decides the producer kind, so the destination must be of the matching Topic
     * or Queue type, otherwise the cast throws ClassCastException.
     */
    private MessageProducer createProducer(Session session, Destination dest)
            throws JMSException {
        MessageProducer producer = null;

        if (session instanceof TopicSession) {
            producer = ((TopicSession) session).createPublisher(((Topic) dest));
        } else {
            producer = ((QueueSession) session).createSender(((Queue) dest));
        }

        // The settings are applied to each new producer, so a re-established connection keeps the
        // configured behaviour.
        producer.setDeliveryMode(_deliveryMode);
        producer.setDisableMessageID(_disableMessageId);
        producer.setDisableMessageTimestamp(_disableMessageTimestamp);
        producer.setPriority(_priority);
        producer.setTimeToLive(_timeToLive);

        return producer;
    }

    public synchronized void onException(JMSException jmsException) {
        // Nulled first so that if the loop ends through shutdown without reconnecting, later
        // send() calls return early.
        _producer = null;

        if (_shutdown) {
            return;
        }

        Throwable exception = jmsException;

        int retryCount = 0;
        boolean done = false;

        // The loop retries indefinitely: attempt n reconnects roughly 3n seconds after the
        // failure, plus setup time, until setupConnection succeeds or shutdown is seen.
        while (!done && !_shutdown) {
            retryCount++;

            if (s_log.shouldLog(Log.EXCEPTION)) {
                s_log.log(Log.EXCEPTION, "JMS Dispatcher: Error occurred for dispatch connection, " + "will attempt re-establish in 3 seconds attempt# " + retryCount, exception);
            }

            try {
                // Cleanup clears the listener first, so the old connection cannot call back into
                // onException during teardown.
                cleanupConnection();
                //wait 3 seconds
                Thread.sleep(3000);
                setupConnection();
                done = true;

                if (s_log.shouldLog(Log.EXCEPTION)) {
                    s_log.log(Log.EXCEPTION, "JMS Dispatcher: Connection re-established.");
                }
            } catch (InterruptedException e) {
                // An interrupted sleep counts as a failed attempt, and the loop goes on unless
                // shutdown was set.
                exception = e;
            } catch (JMSException e) {
                exception = e;
            } catch (MessagingComponentCreationException r) {
                // Failures creating the connection or session from the factory are retried like
                // JMS errors; other runtime exceptions leave the loop.
                exception = r;
            }
        }

        // Reached only when shutdown ended the loop, whether or not the last attempt reconnected.
        if (_shutdown && s_log.shouldLog(Log.DEBUG)) {
            s_log.log(Log.DEBUG, "JMS Dispatcher: shutdown detected, stopping " + "connection re-establish loop.");
        }
    }
}
