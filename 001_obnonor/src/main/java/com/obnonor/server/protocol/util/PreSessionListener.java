/*
 * Creates the protocol service's components for a session on creation and again on failover, and
 * does nothing on invalidation. On failover it then fetches the session's client communicator and
 * tells it the session failed over.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.events.ServerSessionListener;

public class PreSessionListener implements ServerSessionListener {
    /**
     * Looked up lazily on first use and shared by all instances.
     */
    private static ClientServerProtocolServiceImpl s_cspService = null;
    
    private static ClientServerProtocolServiceImpl getClientServerProtocolService() {
        if (s_cspService ==null ) {
            s_cspService = (ClientServerProtocolServiceImpl) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
        }
        return s_cspService;
    }

    public void onSessionCreation(ServerSession session, InitialSessionConfig config) {
        getClientServerProtocolService().createNecessaryComponents(session);
    }

    public void onSessionInvalidation(ServerSession session) {
        
    }
    
    public void onSessionFailover(ServerSession session) {
        // Components are created before the communicator is fetched and notified.
        getClientServerProtocolService().createNecessaryComponents(session);
        
        ClientCommunicator cc = getClientServerProtocolService().getClientCommunicator(session);
        
        cc.sessionFailedover();
    }
}
