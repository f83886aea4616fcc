package com.obnonor.server.session.events;

import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;

/**
 * Told by the SessionManager when a session is created, invalidated or failed over to this
 * node. Listeners are named in obnonor.xml under /server/session-manager/session-listeners or
 * added by the application.
 */
public interface ServerSessionListener
{
    /**
     * Called once the session is registered. The listener may change the initial configuration
     * before it is sent to the client.
     */
    public void onSessionCreation(ServerSession session, InitialSessionConfig config);

    public void onSessionInvalidation(ServerSession session);

    public void onSessionFailover(ServerSession session);
}
