/*
 * Handles both directions of the ping exchange for one session. For "ping", the client's id is
 * sent straight back through the session's ClientCommunicator. For "ping-reply", the id is removed
 * from the session's PingRegistry, which marks that ping as answered. Any other tag name does
 * nothing. The protocol service is looked up once and cached in a static field.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.PingRegistry;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

/**
 * Handles the "ping" command by replying to the client with the same id, and the
 * "ping-reply" command by removing the answered id from the session's ping registry.
 */
public class PingExecutor extends ServerProtocolExecutor {

  /**
   * Interned, so the checks in executeCommand can compare by reference.
   */
  private static final String PING_TAG_NAME = "ping".intern();
  private static final String PING_REPLY_TAG_NAME = "ping-reply".intern();
  
  /**
   * Null until the first command is handled.
   */
  private static ClientServerProtocolService s_cspService = null;
  
  public PingExecutor() {
    super();
  }

  /* (non-Javadoc)
   * @see com.obnonor.server.protocol.ServerProtocolExecutor#executeCommand(com.obnonor.xml.Element, com.obnonor.xml.DocumentRegistry, com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper, com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper, com.obnonor.server.session.ServerSession)
   */
  public void executeCommand(Element command, DocumentRegistry docRegistry,
      ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp,
      ServerSession session) throws ObnonorException {
    
    // Reference comparison, so it matches only when getLocalName returns this same interned String
    // instance.
    if (PING_TAG_NAME == command.getLocalName()) {

      ClientCommunicator cc = getClientServerProtcolService().getClientCommunicator(session);
      // The id attribute is echoed back unchanged, null included.
      cc.pingReply(command.getAttribute("id"));
    }
    else if (PING_REPLY_TAG_NAME == command.getLocalName()) {
      
      PingRegistry pingRegistry = getClientServerProtcolService().getPingRegistry(session);
      // Removing the id records that the client answered this ping.
      pingRegistry.removePingId(command.getAttribute("id"));
    }
  }

  /**
   * Synchronized so concurrent first calls perform one lookup; later calls return the cached
   * service.
   */
  private static synchronized ClientServerProtocolService getClientServerProtcolService() {
    
    if (s_cspService == null) {
      s_cspService = (ClientServerProtocolService)
          ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
    }
    return s_cspService;
  }
}
