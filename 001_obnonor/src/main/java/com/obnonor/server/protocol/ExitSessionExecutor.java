/*
 * Ends a session at the client's request. The session is marked as invalidated on the client side,
 * the response is told that this is a client-side invalidation, and only then is the session
 * invalidated.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.protocol.util.PostSessionListener;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

public class ExitSessionExecutor extends ServerProtocolExecutor {
	private static final String SESSION_INVALIDATION = "sessionInvalidation";
	
  public ExitSessionExecutor() {}

  public void executeCommand(com.obnonor.xml.Element command, DocumentRegistry docRegistry, ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp, ServerSession sess) throws ObnonorException {
  	// The session id is read only when debug is on, and before invalidate() runs.
  	if (getLog().isDebug()) {
  		String id = sess.getSessionId();
  		getLog().debug(ResourceDictionary.getMessage(SESSION_INVALIDATION,
  				ExitSessionExecutor.class, id));
  	}
  	// Both flags are set before sess.invalidate(), so the session is marked while it is still
  	// valid.
  	PostSessionListener.setInvalidatedOnClientSide(sess);
    servResp.setIsClientSideInvalidation(true);
  	
    sess.invalidate();
  }
}
