package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolNamespaceHandler;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.RequestResponseRegistry;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.session.SessionManagerImpl;
import com.obnonor.session.ClientInfo;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentImpl;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.Parser;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.Vector;

/**
 * <code>ServerProtocolNamespaceHandler</code> is the assisted handler for
 * the protocol namespace. It handles the "create-session" command and
 * handles dispatching the message to the other commands
 */
public class ServerProtocolNamespaceHandler extends ProtocolNamespaceHandler {

    private static final String CLIENT_INFO_NOT_FOUND_IN_REQUEST =
            "clientInfoNotFound";

    private static final String REMOTE_ADDR = "remoteAddr";

    private static final XPath CLIENT_INFO_XPATH =
            XPathFactory.createXPath("create-session/client-info");

    private static final XPath CREATE_SESSION_XPATH =
            XPathFactory.createXPath("create-session");

    private static final Log s_log = LogFactory.getLog("Protocol");

    private static final String LOCAL_HOST_ADDR = "127.0.0.1";
    private static final String LOCAL_HOST_IPV6_ADDR = "::1";

    private static SessionManagerImpl s_sessionManager = null;

    private static ClientServerProtocolService s_cspService = null;

    /**
     * Default constructor
     */
    public ServerProtocolNamespaceHandler() {
    }

    /**
     * This method receives a DOM Element and the DocumentRegistry of the originating
     * document and will determine the command being issued. It will first check to
     * see if the command is the "create-session" command and if so, then the session
     * will be created. If the command is a different command, then the session will
     * be resolved, and the command will be passed onto the super class for normal
     * processing.
     *
     * @param e   the element being sent to the server as a protocol command
     * @param reg the document registry of the originating doc that contains the
     *            doc to which the text event or protocol command refers.
     * @throws ObnonorException if the creation of the session or other protocol operations
     *                          fails, then an exception will be thrown
     */
    public void receiveDispatch(Element e, DocumentRegistry reg) throws ObnonorException {

        // first, create or resolve the session of this request
        ServerSession session = handleInitializationOfRequest(e);

        if (session == null) return;

        // will handle all other commands
        super.receiveDispatch(e, session.getDocumentRegistry());
    }

    /**
     * Creates or resolves the session of the current request. This is a static method
     * because other namespace handlers also need this initialization procedure.
     */
    static ServerSession handleInitializationOfRequest(Element e)
        throws ServerProtocolException {

        Parser p = ((DocumentImpl) e.getOwnerDocument()).getParser();
        RequestResponseRegistry rrreg = RequestResponseRegistry.getInstance();
        ObnonorServletRequestWrapper request = rrreg.getRequest(p);
        ObnonorServletResponseWrapper response = rrreg.getResponse(p);
        ServerSession session = null;

        Vector v = CREATE_SESSION_XPATH.evaluate(e);

        if (v.size() == 1) {

            // a create-session command is present
            session = createSession(e, request, response);

        } else {

            // need to resolve the session from the request or the command attribute;
            // first, try the request
            SessionManagerImpl sessMgr = (SessionManagerImpl)
                    ServiceManager.getSessionManager();
            String sessionId = sessMgr.getSessionId(request);

            // next, try the sessionId attribute of the command
            if (sessionId == null) sessionId = e.getAttribute("sessionId");

            request.setObnonorSessionId(sessionId);

            if (sessionId != null) {

                /**
                 * Need to synch on the session id to ensure that the session is
                 * guaranteed to be there, or was properly invalidated.  If the
                 * session was not found, then it could be either an invalid session,
                 * or the session timed out. If the session timed out, then that
                 * needs to be communicated back to the client.
                 */
                synchronized (sessionId.intern()) {
                    session = getSessionManagerImpl().findByRequest( request );
                    if (session == null )
                      response.setIsSessionTimedOut( true );
                }

            } else {
                
                String sessionIdCookieName = ( ( SessionManagerImpl ) ServiceManager
                      .getSessionManager() ).getServerSessionIdCookieName( request );
                s_log.log( Log.INFO, " WARNING: Session not found on incomming request. " +
                  "Command could not be executed: " + sessionIdCookieName + " cookie was not " +
                  "set.  Client protocol command: " + e.toXmlWithoutAutoAssignedIds( true ) );
            }
        }

        return session;
    }

    /**
     * This method will be invoked when a create-session is present
     */
    private static ServerSession createSession(Element e, ObnonorServletRequestWrapper request,
                                               ObnonorServletResponseWrapper response) {

        ServerSession session = null;
        ClientInfo clientInfo = null;

        Vector v = CLIENT_INFO_XPATH.evaluate(e);

        if (v.size() == 1) {

            Element clientInfoElement = (Element) v.firstElement();
            clientInfo = new ClientInfo(clientInfoElement);

            String remoteAddr = request.getRemoteAddr();

            if (s_log.isDebug()) {

                s_log.debug(ResourceDictionary.getMessage(REMOTE_ADDR,
                        ServerProtocolNamespaceHandler.class, remoteAddr));
            }

            if ((!LOCAL_HOST_ADDR.equals(remoteAddr))
                    && (!LOCAL_HOST_IPV6_ADDR.equals(remoteAddr))
                    && LicenseManager.isSessionLimitReached()) {

                s_log.info(LicenseManager.LICENSE_EXCEEDED_MESSAGE);
                response.setIsSessionRejected(true);

            } else {

                session = getSessionManagerImpl().createSession(request, response, clientInfo);

                ClientCommunicator cc = getClientServerProtocolService().
                        getClientCommunicator(session);

                // send back the init config
                SessionConfig initConfig = session.getSessionConfig();

                if (LicenseManager.isLicenseExpired()) {

                    s_log.info(LicenseManager.LICENSE_EXPIRED_MESSAGE);
                    cc.sendSessionConfig(initConfig, true);

                } else {

                    cc.sendSessionConfig(initConfig, false);
                }
            }

        } else {

            throw new IllegalStateException(ResourceDictionary.getMessage(
                    CLIENT_INFO_NOT_FOUND_IN_REQUEST,
                    ServerProtocolNamespaceHandler.class));
        }

        return session;
    }

    private static synchronized ClientServerProtocolService getClientServerProtocolService() {

        if (s_cspService == null) {

            s_cspService = (ClientServerProtocolService) ServiceManager.
                    getServiceByInterface(ClientServerProtocolService.class);
        }

        return s_cspService;
    }

    private static synchronized SessionManagerImpl getSessionManagerImpl() {

        if (s_sessionManager == null) {

            s_sessionManager = (SessionManagerImpl) ServiceManager.
                    getServiceByInterface(SessionManager.class);
        }

        return s_sessionManager;
    }
}
