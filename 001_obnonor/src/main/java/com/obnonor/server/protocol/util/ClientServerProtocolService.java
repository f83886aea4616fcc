package com.obnonor.server.protocol.util;

import com.obnonor.messaging.MessageListener;
import com.obnonor.server.services.Service;
import com.obnonor.server.session.ServerSession;

/**
 * Keeps, per session, the objects that carry the client/server protocol: the client
 * communicator that collects what goes back to the client, the listener that forwards
 * published messages to it, the ping registry and the reliable messaging components.
 */
public interface ClientServerProtocolService extends Service
{
    public ClientCommunicator getClientCommunicator(ServerSession session);

    public ClientCommunicator getClientCommunicator(String sessionId);

    public MessageListener getClientMessageListenerProxy(ServerSession session);

    public MessageListener getClientMessageListenerProxy(String sessionId);

    public PingRegistry getPingRegistry(ServerSession session);

    public PingRegistry getPingRegistry(String sessionId);

    public ReliableMessageBucket getReliableMessageBucket(ServerSession session);

    public ReliableMessageBucket getReliableMessageBucket(String sessionId);

    public ReliableMessageReceiver getReliableMessageReceiver(ServerSession session);

    public ReliableMessageReceiver getReliableMessageReceiver(String sessionId);

    public void addClientSubscription(ServerSession session, String topic);

    public void removeClientSubscription(ServerSession session, String topic);

    public boolean isSessionSubscribed(ServerSession session, String topic);

    /**
     * Acknowledges to the client the last reliable message received in order.
     */
    public void sendLargestAkToClient(String sessionId);

    /**
     * Asks the client to resend the reliable messages that are missing.
     */
    public void sendNaksToClient(String sessionId);
}
