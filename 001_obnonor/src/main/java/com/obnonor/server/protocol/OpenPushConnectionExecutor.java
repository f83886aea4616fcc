/*
 * Opens a push connection for the client that sent the command. Nothing from the command element
 * is read: the servlet request and response are handed to the push connection manager, which
 * builds the connection. The manager is looked up once for each executor instance, when it is
 * created.
 */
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
 * This Executor get called when a PushConnection is created for two-way communication
 * between the client and server.
 */
public class OpenPushConnectionExecutor extends ServerProtocolExecutor {

  /**
   * Cast to the implementation class because createPushConnection is called on it; if the
   * registered manager is another class, construction fails with ClassCastException.
   */
  private PushConnectionManagerImpl _manager =
      (PushConnectionManagerImpl)ServiceManager.getPushConnectionManager();
  
  /**
   * Default constructor.
   */
  public OpenPushConnectionExecutor() {
  
  }
  
  /* (non-Javadoc)
   * @see com.obnonor.server.protocol.ServerProtocolExecutor#executeCommand(com.obnonor.xml.Element, com.obnonor.xml.DocumentRegistry, com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper, com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper, com.obnonor.server.session.ServerSession)
   */
  public void executeCommand(Element command, DocumentRegistry docRegistry,
      ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp,
      ServerSession session) throws ObnonorException {

    // The connection is built from the servlet request and response pair alone.
    _manager.createPushConnection(servReq, servResp);
  }
}
