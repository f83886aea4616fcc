package com.obnonor.server.session.events;

import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;

import jakarta.servlet.http.HttpServletRequest;

/**
 * An extension to the ServerSessionListener for session listeners which
 * need the HttpServletRequest that triggered the session to be created.
 * 
 * 
 */
public interface ServerSessionListener2 extends ServerSessionListener {

    /**
     * Called when a session has been created, with the initial session
     * configuration and the request that caused the creation.
     */
    public void onSessionCreation(ServerSession session, InitialSessionConfig config, HttpServletRequest request);
}
