package com.obnonor.server.protocol;

import com.obnonor.common.util.Configuration;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.forwarder.RequestForwardingService;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Handles an HTTP event from the client
 */
public class HandleEventExecutor extends ServerProtocolExecutor {

    private static final String EXCEPTION_WHEN_INVOKING_PAGE = "exceptionWhileInvokingPage";

    private static final String DOC_PREFIX_HEADER_NAME = "X-Document-Prefix";

    private static final String HANDLE_EVENT_TAG_NAME = "handle-event";

    private static final String HANDLE_XINCLUDE_TAG_NAME = "handle-xinclude";

    private static final String REQUEST_PROCESSING_TIMEOUT = "/server/request-timeout";

    private long _requestProcessingTimeout = -1;

    private RequestForwardingService _forwardingService = (RequestForwardingService)
            ServiceManager.getServiceByInterface(RequestForwardingService.class);

    /**
     * Reads the request processing timeout from the configuration
     */
    public HandleEventExecutor() {

        _requestProcessingTimeout = Configuration.getInterval(XPathFactory.createXPath(REQUEST_PROCESSING_TIMEOUT), -1L);

        getLog().debug("Request processing timeout: " + _requestProcessingTimeout);
    }

    /**
     * Forwards the handle event request to the given url
     *
     * @param el the element representing the entire satellite request
     * @param docRegistry the document registry for the satellite request
     * @param req the servlet request passed in
     * @param res the servlet response for the forwarded request
     * @param session the server session for this request
     *
     * @throws ObnonorException if the forward fails
     */
    public void executeCommand(Element el,
    		                   DocumentRegistry docRegistry,
                               ObnonorServletRequestWrapper req,
                               ObnonorServletResponseWrapper res,
                               ServerSession session) throws ObnonorException {

        String tagName  = el.getLocalName();
    	String url = el.getAttribute("url");
    	String xincludeId = el.getAttribute("includeId");

        try {
            String docPrefix = UidProvider.createId();

            res.setHeader(DOC_PREFIX_HEADER_NAME, docPrefix);

            if (HANDLE_EVENT_TAG_NAME.equals(tagName)) {
                res.setUpDomAbsorption(session.getDocumentRegistry(), docPrefix, _requestProcessingTimeout);
            } else if (HANDLE_XINCLUDE_TAG_NAME.equals(tagName)) {
            	res.setUpXincludeDomAbsorption(session.getDocumentRegistry(), docPrefix, xincludeId, _requestProcessingTimeout);
            }

            _forwardingService.forward(url, req, res);

        } catch (ServletException e) {
            //LET RECEIVING THREAD KNOW THAT SOMETHING BAD HAPPENED TO WRITING THREAD
            res.propogateExceptionToDomAbsorber(new IOException(ResourceDictionary.getMessage(EXCEPTION_WHEN_INVOKING_PAGE,
                                                                                 HandleEventExecutor.class,
                                                                                 new String[] {e.getClass().getName(), url,
                                                                                               e.getMessage()})));

            throw new ServerProtocolException("servletExceptionOccuredDuringForward",
                                              new String[] {url, req.getContextPath()}, e);
        } catch (IOException e) {
            //LET RECEIVING THREAD KNOW THAT SOMETHING BAD HAPPENED TO WRITING THREAD
            res.propogateExceptionToDomAbsorber(e);

            throw new ServerProtocolException("ioExceptionOccuredDuringForward",
                                              new String[] {url, req.getContextPath()}, e);
        } catch (RuntimeException e) {
            //LET RECEIVING THREAD KNOW THAT SOMETHING BAD HAPPENED TO WRITING THREAD
            res.propogateExceptionToDomAbsorber(new IOException(ResourceDictionary.getMessage(EXCEPTION_WHEN_INVOKING_PAGE,
                                                                                 HandleEventExecutor.class,
                                                                                 new String [] {e.getClass().getName(),
                                                                                                url,
                                                                                                e.getMessage()})));

            throw e;
        }
    }
}
