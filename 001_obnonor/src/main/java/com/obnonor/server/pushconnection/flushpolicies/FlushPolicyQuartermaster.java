/*
 * Chooses a flush policy for each push connection as it opens. It asks the session configuration
 * service for the policy that matches the session's client info and the HTTP request, then sets
 * that policy on the connection. When nothing matches, it only logs the remote address.
 */
package com.obnonor.server.pushconnection.flushpolicies;

import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.pushconnection.PushConnection;
import com.obnonor.server.pushconnection.PushConnectionListener;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.config.SessionConfigurationService;
import com.obnonor.session.ClientInfo;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.http.HttpServletRequest;

public class FlushPolicyQuartermaster implements PushConnectionListener 
{

    /**
     * Filled on first use by getSessionConfigurationService. There is no synchronization, so
     * concurrent first calls may each perform the lookup.
     */
    private static SessionConfigurationService s_sessionConfigService = null;

    private static SessionConfigurationService getSessionConfigurationService() 
    {
        if (s_sessionConfigService == null) 
        {
            s_sessionConfigService = (SessionConfigurationService)ServiceManager.getServiceByInterface(SessionConfigurationService.class);
        }
        return s_sessionConfigService;
    }


    private Log _log = LogFactory.getLog("FlushPolicy");


    public void onConnect(PushConnection connection, HttpServletRequest request) 
    {
        ServerSession session = connection.getServerSession();
        ClientInfo clientInfo = session.getClientInfo();
        // A null result means no policy matched, and the connection's flush policy is left
        // untouched.
        FlushPolicy policy = getSessionConfigurationService().getMatchingFlushPolicy(clientInfo, request);
        if (policy != null) 
        {
            // The debug check skips building the localized message when debug logging is off.
            if (_log.isDebug()) 
            {
                _log.debug(ResourceDictionary.getMessage("policyChosen", FlushPolicyQuartermaster.class, policy.toString()));
            }
            
            connection.setFlushPolicy(policy);
        }
        else if (_log.isDebug()) 
        {
            _log.debug(ResourceDictionary.getMessage("noPolicyChosen", FlushPolicyQuartermaster.class, request.getRemoteAddr()));
        }
    }


    /**
     * A policy is only assigned on connect, so disconnect has nothing to release here.
     */
    public void onDisconnect(ServerSession session) 
    {
        // Does nothing
    }
}
