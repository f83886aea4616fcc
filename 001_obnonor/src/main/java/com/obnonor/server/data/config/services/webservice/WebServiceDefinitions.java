/*
 * Builds an id-keyed table of web-service definitions from the child elements of one XML element.
 * Each definition comes from the AbstractWebServiceDefinition factory, and the request table later
 * looks definitions up by id.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletContext;

import java.util.HashMap;

public class WebServiceDefinitions extends DataServiceComponent {
    private HashMap _webServiceDefinitions = new HashMap();

    public WebServiceDefinitions(ServletContext servletContext, Element definitionElement) throws DataServiceException {
        for (int i=0; i < definitionElement.getChildCount(); i++) {
            Object child = definitionElement.getChildAt(i);
            if (child instanceof Element) {

                AbstractWebServiceDefinition request = null;
                try {
                    request = AbstractWebServiceDefinition.getWebServiceDefinition(servletContext,
                            (Element) child);
                } catch (DataServiceException ex) {
                    s_log.log(Log.ERROR, "Unable to parse webService defintion : " + child);
                    s_log.log(Log.EXCEPTION, ex);
                }

                if (request != null) {
                    // If two definitions share an id, the later one replaces the earlier.
                    _webServiceDefinitions.put(request.getId(), request);
                }
            }
        }
    }


    public AbstractWebServiceDefinition getWebServiceDefinition(String id) {
        return (AbstractWebServiceDefinition) _webServiceDefinitions.get(id);
    }
}
