package com.obnonor.server.messaging;

import com.obnonor.messaging.MessageListener;
import com.obnonor.server.services.Service;
import com.obnonor.server.session.ServerSession;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.Serializable;

/**
 * Publish and subscribe between the sessions of the application, on every server of the cluster.
 * A message published to a topic reaches each MessageListener subscribed to it; a message sent
 * to a session reaches that session's client if the client subscribed to the topic.
 */
public interface MessagingService extends Service
{
    /**
     * Publishes the message to the listeners subscribed to the topic.
     */
    public void publish(String topic, Element message) throws MessageDispatchException;

    public void publish(String topic, Document message) throws MessageDispatchException;

    public void publish(String topic, Serializable message) throws MessageDispatchException;

    public void publish(String topic, XmlSerializable message) throws MessageDispatchException;

    public void publish(String topic, byte[] message) throws MessageDispatchException;

    public void publish(String topic, String message) throws MessageDispatchException;

    /**
     * Sends the message to the client of the session if it subscribed to the topic, and waits
     * until it went out.
     */
    public void send(ServerSession client, String topic, Element message) throws MessageDispatchException;

    public void send(ServerSession client, String topic, Document message) throws MessageDispatchException;

    public void send(ServerSession client, String topic, Serializable message) throws MessageDispatchException;

    public void send(ServerSession client, String topic, XmlSerializable message) throws MessageDispatchException;

    public void send(ServerSession client, String topic, byte[] message) throws MessageDispatchException;

    public void send(ServerSession client, String topic, String message) throws MessageDispatchException;

    /**
     * Sends the message to the client of the session if it subscribed to the topic, without
     * waiting.
     */
    public void sendAsynchronously(ServerSession client, String topic, Element message);

    public void sendAsynchronously(ServerSession client, String topic, Document message);

    public void sendAsynchronously(ServerSession client, String topic, Serializable message);

    public void sendAsynchronously(ServerSession client, String topic, XmlSerializable message);

    public void sendAsynchronously(ServerSession client, String topic, byte[] message);

    public void sendAsynchronously(ServerSession client, String topic, String message);

    /**
     * Subscribes the listener to the topic; subscribing it twice keeps one subscription.
     *
     * @throws InvalidTopicException when the topic holds a wildcard
     */
    public void subscribe(String topic, MessageListener listener);

    /**
     * Ends the subscription of the listener to the topic, if any.
     */
    public void unsubscribe(String topic, MessageListener listener);
}
