package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.proxy.RequestProxyService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class GetResourceExecutor extends ServerProtocolExecutor {

    /**
     * Proxys a fetch request from the server on behalf of the client
     *
     * @param el the element representing the entire satellite request
     * @param docRegistry the document registry for the satellite request
     * @param req the servlet request passed in
     * @param res the servlet response that the client will get the proxied response in
     * @param session the server session for this request
     *
     * @throws ObnonorException if the url is missing or malformed or proxying fails
     */
    public void executeCommand(Element el, DocumentRegistry docRegistry,
                               ObnonorServletRequestWrapper req, ObnonorServletResponseWrapper res, ServerSession session)
        throws ObnonorException {

        //The url we must proxy
        String urlStr = el.getAttribute("url");

        if (urlStr == null) {
            throw new ServerProtocolException("missingAttribute", new String[] {"url", "GetResourceExecutor"});
        }

        URL url = null;

        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            throw new ServerProtocolException("malformedAttribute", new String[] {"url", urlStr, "GetResourceExecutor"}, e);
        }

        RequestProxyService rps = (RequestProxyService) ServiceManager.getServiceByInterface(RequestProxyService.class);

        try {
            rps.proxyRequest(url, req, res);
        } catch (IOException e) {
            throw new ServerProtocolException("failedToProxyUrl", urlStr, e);
        }
    }
}
