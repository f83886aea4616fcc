package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolExecutor;
import com.obnonor.server.protocol.util.RequestResponseRegistry;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionManager;
import com.obnonor.xml.DocumentImpl;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.Parser;

/**
 * <code>ServerProtocolExecutor</code> is an abstract class that is used to retrieve from the
 * registry a request/response that is used by the executeCommand() method
 */
public abstract class ServerProtocolExecutor extends ProtocolExecutor {

    /**
     * Retrieves the current request / response objects and the session, and passes
     * them on to the abstract executeCommand method.
     *
     * @param command  the protocol command
     * @param registry the document registry, contains the documents and their current state
     * @throws ObnonorException any exception while executing the message is reported
     *                          through this exception wrapper
     */
    public final void executeCommand(Element command, DocumentRegistry registry)
            throws ObnonorException {

        Parser p = ((DocumentImpl) command.getOwnerDocument()).getParser();
        RequestResponseRegistry rrreg = RequestResponseRegistry.getInstance();
        ObnonorServletRequestWrapper request = rrreg.getRequest(p);
        ObnonorServletResponseWrapper response = rrreg.getResponse(p);
        SessionManager sessMgr = ServiceManager.getSessionManager();
        ServerSession session = sessMgr.findByRequest(request);
        executeCommand(command, registry, request, response, session);
    }

    /**
     * The method to be implemented by the assisting handler.
     *
     * @param command  the protocol command
     * @param registry the document registry, contains the documents and their current state
     * @param request  the current request
     * @param response the current response
     * @param session  the session of the current request
     * @throws ObnonorException any exception while executing the message is reported
     *                          through this exception wrapper
     */
    public abstract void executeCommand(Element command, DocumentRegistry registry,
                                        ObnonorServletRequestWrapper request, ObnonorServletResponseWrapper response,
                                        ServerSession session)
            throws ObnonorException;
}
