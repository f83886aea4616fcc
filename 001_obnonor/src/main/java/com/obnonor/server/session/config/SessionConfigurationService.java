/*
 * Declares a service that builds the initial configuration for a new server session and chooses a
 * flush policy, both from the client's info and its HTTP request.
 */
package com.obnonor.server.session.config;

import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.services.Service;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.session.ClientInfo;

import jakarta.servlet.http.HttpServletRequest;

public interface SessionConfigurationService extends Service {
   
  public InitialSessionConfig createConfigForSession(ServerSession session, HttpServletRequest request); 
    
  public FlushPolicy getMatchingFlushPolicy(ClientInfo clientInfo, HttpServletRequest request);
  
}
