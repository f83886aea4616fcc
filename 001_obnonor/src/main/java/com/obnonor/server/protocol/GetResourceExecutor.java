/*
 * Fetches a resource for the client by proxying it. The command's "url" attribute is checked and
 * parsed into a URL, and then the RequestProxyService writes the fetched content straight into the
 * servlet response. Each failure is reported as a ServerProtocolException naming the url.
 */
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
    public GetResourceExecutor() {}

    public void executeCommand(Element command, DocumentRegistry docRegistry,
            ObnonorServletRequestWrapper servReq, ObnonorServletResponseWrapper servResp,
            ServerSession sess) throws ObnonorException {

        String urlString = command.getAttribute("url");
        // A missing attribute gives null here; an empty string passes this check and fails in the
        // URL constructor instead.
        if (urlString == null) {
            throw new ServerProtocolException("missingAttribute", new String[] {
                    "url", "GetResourceExecutor"
            });
        }

        URL url = null;
        try {
            // A string such as "nohost" with no protocol throws MalformedURLException, which is
            // rethrown with the bad value and the original cause.
            url = new URL(urlString);
        }
        catch (MalformedURLException mue) {
            throw new ServerProtocolException("malformedAttribute", new String[] {
                    "url", urlString, "GetResourceExecutor"
            }, mue);
        }

        RequestProxyService rps = (RequestProxyService) ServiceManager
                .getServiceByInterface(RequestProxyService.class);

        try {
            // The proxy reads from servReq and writes to servResp itself; this method returns
            // nothing.
            rps.proxyRequest(url, servReq, servResp);
        }
        catch (IOException ioe) {
            throw new ServerProtocolException("failedToProxyUrl", urlString, ioe);
        }
    }
}
