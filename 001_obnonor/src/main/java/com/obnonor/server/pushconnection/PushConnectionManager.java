package com.obnonor.server.pushconnection;

import com.obnonor.server.services.Service;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;

/**
 * Service that keeps the push connections of the sessions, at most one per session.
 */
public interface PushConnectionManager extends Service
{
    /**
     * @return the push connection of the session, or null when it has none
     * @throws InvalidSessionException when the session is null, expired or failed over
     */
    public PushConnection findBySession(ServerSession session) throws InvalidSessionException;

    /**
     * @return the push connection of the session with that id, or null when it has none
     * @throws InvalidSessionException when the id is null or names no valid session
     */
    public PushConnection findById(String sessionId) throws InvalidSessionException;

    /**
     * Asks the client of the session to open a push connection.
     */
    public void establishPushConnection(ServerSession session) throws InvalidSessionException;

    /**
     * Asks the client of the session with that id to open a push connection.
     */
    public void establishPushConnection(String sessionId) throws InvalidSessionException;

    /**
     * @return the number of open push connections
     */
    public int getPushConnectionCount();

    /**
     * Adds a listener told of each push connection that opens or closes.
     */
    public void addPushConnectionListener(PushConnectionListener listener);

    /**
     * @return true when the listener was registered
     */
    public boolean removePushConnectionListener(PushConnectionListener listener);
}
