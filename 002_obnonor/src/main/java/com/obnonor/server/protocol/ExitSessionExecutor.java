/*
 * Handles a client's request to end its session: it logs the session id at debug level, marks the
 * session as invalidated on the client side through PostSessionListener, flags the response as a
 * client-side invalidation and then invalidates the session.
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

    public void executeCommand(Element el, DocumentRegistry docRegistry,
                               ObnonorServletRequestWrapper req, ObnonorServletResponseWrapper res, ServerSession session)
        throws ObnonorException {

        if (getLog().isDebug()) {
            String uid = session.getSessionId();
            getLog().debug(ResourceDictionary.getMessage(SESSION_INVALIDATION, ExitSessionExecutor.class, uid));
        }

        // Both markers are set before invalidate() is called, so they are already in place while
        // invalidation runs.
        PostSessionListener.setInvalidatedOnClientSide(session);

        //Tell the response that a client side invalidation was instigated
        res.setIsClientSideInvalidation(true);

        session.invalidate();
    }

}
