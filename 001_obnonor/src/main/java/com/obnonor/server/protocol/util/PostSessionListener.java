/*
 * Reacts to server session lifecycle events for the client-server protocol service. On creation
 * and failover it matches the session's reliable messaging components to its configuration by
 * destroying, updating or creating them. On invalidation it builds and notifies any pending
 * protocol content for the session. It then tells the client of a timeout unless the session id
 * was first marked through setInvalidatedOnClientSide, and destroys the session's components last.
 * The set of marked ids is static, so every listener instance shares it.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.session.events.ServerSessionListener;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.ResourceDictionary;

import java.util.HashSet;
import java.util.Set;

public class PostSessionListener implements ServerSessionListener, SessionConstants {
    /**
     * Fetched from ServiceManager on first use, then reused by all instances of this listener.
     */
    private static ClientServerProtocolServiceImpl s_cspService = null;
    /**
     * Holds session ids marked before invalidation; onSessionInvalidation removes an id as it
     * handles it, so each mark suppresses at most one timeout notice.
     */
    private static Set s_sessionsInvalidatedOnClient = new HashSet();
    
    public static void setInvalidatedOnClientSide(ServerSession session) {
        s_sessionsInvalidatedOnClient.add(session.getSessionId());
    }

    private static ClientServerProtocolServiceImpl getClientServerProtocolService() {
        if (s_cspService == null) {
            s_cspService = (ClientServerProtocolServiceImpl) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
        }
        return s_cspService;
    }

    public void onSessionCreation(ServerSession session, InitialSessionConfig config) {
        adjustSessionResources(session, config);
    }

    public void onSessionInvalidation(ServerSession session) {
        ClientCommunicator cc = getClientServerProtocolService().getClientCommunicator(session);
        // Both branches first build and notify protocol content; only the unmarked branch also
        // calls sessionTimeout on the communicator.
        if (s_sessionsInvalidatedOnClient.contains(session.getSessionId())) {
            // The session was invalidated in the client, so the client is not
            // notified of a session timeout.
            s_sessionsInvalidatedOnClient.remove(session.getSessionId());
            ProtocolContent protocolContent = cc.constructProtocolForServer();
            if (protocolContent != null) {
                protocolContent.notifyObjects();
            }
        }
        else {
            ProtocolContent protocolContent = cc.constructProtocolForServer();
            if (protocolContent != null) {
                protocolContent.notifyObjects();
            }
            cc.sessionTimeout();  // Ensures client is notified of session timeout
        }
        // Runs after either branch, so components go away whether or not the client was told of a
        // timeout.
        getClientServerProtocolService().destroyNecessaryComponents(session);  // Delete associated objects
    }
    
    public void onSessionFailover(ServerSession session) {
        // Failover passes no config, so the session's current config is used.
        adjustSessionResources(session, session.getSessionConfig());
    }

    /**
     * Initialized and disabled means destroy, initialized and enabled means update, uninitialized
     * and enabled means create; with neither, nothing changes beyond a debug message.
     */
    private void adjustSessionResources(ServerSession session, SessionConfig config) {
        String sessionId = session.getSessionId();
        ClientServerProtocolServiceImpl service = getClientServerProtocolService();
        if (service.isReliableMessagingInitializedForSession(sessionId)) {
            if (!config.isReliableMessagingEnabled()) {
                service.destroyReliableMessagingComponents(session);
            }
            else {
                service.updateReliableMessagingComponents(session);
            }
        }
        else if (config.isReliableMessagingEnabled()) {
            service.createReliableMessagingComponents(session);
        }
        else {
            if (s_log.isDebug()) {
                s_log.debug(ResourceDictionary.getMessage("reliableMessagingDisabled", PostSessionListener.class));
            }
        }
    }
}
