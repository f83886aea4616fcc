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

import jakarta.servlet.ServletException;

import java.io.IOException;

/**
 * HandleEventExecutor.
 * The handle-event & handle-xinclude protocol handler. Handle-event and handle-xinclude code is the only one server side protocol handler
 * which triggers business logic on the server side wrapping the call into dom events on the client side.
 * 
 */
public class HandleEventExecutor extends ServerProtocolExecutor {

  private static final String EXCEPTION_WHEN_INVOKING_PAGE = "exceptionWhileInvokingPage";

  private static final String DOC_PREFIX_HEADER_NAME = "X-Document-Prefix";

  private static final String HANDLE_EVENT_TAG_NAME = "handle-event";

  private static final String HANDLE_XINCLUDE_TAG_NAME = "handle-xinclude";

  private static final String REQUEST_PROCESSING_TIMEOUT = "/server/request-timeout";
  
  private long _requestProcessingTimeout = -1;
  
  private RequestForwardingService _forwardingService;

  public HandleEventExecutor() {

    _forwardingService = (RequestForwardingService)ServiceManager.
        getServiceByInterface(RequestForwardingService.class);
    
    _requestProcessingTimeout =
      Configuration.getInterval(XPathFactory.createXPath(REQUEST_PROCESSING_TIMEOUT), -1);
    
    getLog().debug("Request processing timeout: " + _requestProcessingTimeout);
    
  }

  public void executeCommand(com.obnonor.xml.Element command, DocumentRegistry docRegistry,
          ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp,
          com.obnonor.server.session.ServerSession sess) throws ObnonorException {

    String tagName = command.getLocalName();
    
    String url = command.getAttribute("url");
    String xincludeId = command.getAttribute("includeId");

    try {
      // Add to response a custom header which specifies the prefix of the documents
      // synchronized in absorption mode. By this prefix absorber allocates the
      // registry of the documents.
      String docPrefix = UidProvider.createId();
      servResp.setHeader(DOC_PREFIX_HEADER_NAME, docPrefix);
      // Enable dom absorption prior to forward to the server side page.
      if (HANDLE_EVENT_TAG_NAME.equals(tagName)) {
        servResp.setUpDomAbsorption(sess.getDocumentRegistry(),
            docPrefix, _requestProcessingTimeout);
      }
      else if (HANDLE_XINCLUDE_TAG_NAME.equals(tagName)) {
        servResp.setUpXincludeDomAbsorption(sess.getDocumentRegistry(),
            docPrefix, xincludeId, _requestProcessingTimeout);
      }
      _forwardingService.forward(url, servReq, servResp);
    }
    catch (ServletException se) {
      String msg = ResourceDictionary.getMessage(EXCEPTION_WHEN_INVOKING_PAGE,
          HandleEventExecutor.class, new String[] {
                  se.getClass().getName(), url, se.getMessage()
          });
      servResp.propogateExceptionToDomAbsorber(new IOException(msg));

      throw new ServerProtocolException(
        "servletExceptionOccuredDuringForward", new String[] {url, servReq.getContextPath()}, se);

    }
    catch (IOException ioe) {
      // Propagate in order not to left absorber thread in waiting state
      servResp.propogateExceptionToDomAbsorber(ioe);

      throw new ServerProtocolException(
          "ioExceptionOccuredDuringForward", new String[] {url, servReq.getContextPath()}, ioe);
    }
    catch (RuntimeException exception) {
      // Propogate in order not to left absorber thread in waiting state
      String msg = ResourceDictionary.getMessage(EXCEPTION_WHEN_INVOKING_PAGE,
              HandleEventExecutor.class, new String[] {
                      exception.getClass().getName(), url, exception.getMessage()
              });
      servResp.propogateExceptionToDomAbsorber(new IOException(msg));
      throw exception;
    }
  }
}
