package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.pushconnection.PushConnectionManagerImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

/**
 * Executor which ends the PushConnection associated with the given session
 * through the PushConnectionManager.
 */
public class ClosePushConnectionExecutor extends ServerProtocolExecutor {

  private PushConnectionManagerImpl _manager = 
      (PushConnectionManagerImpl)ServiceManager.getPushConnectionManager();
  
  /**
   * Default constructor.
   */
  public ClosePushConnectionExecutor() {
  
  }
  
  /* (non-Javadoc)
   * @see com.obnonor.server.protocol.ServerProtocolExecutor#executeCommand(com.obnonor.xml.Element, com.obnonor.xml.DocumentRegistry, com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper, com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper, com.obnonor.server.session.ServerSession)
   */
  public void executeCommand(Element command, DocumentRegistry docRegistry,
      ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp,
      ServerSession session) throws ObnonorException {

    // Simply end the push connection in this session...
    _manager.endPushConnection(session);
  }
}
