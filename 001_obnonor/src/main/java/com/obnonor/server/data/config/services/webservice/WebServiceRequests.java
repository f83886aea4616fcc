/*
 * Builds an id-keyed table of web-service requests from the child elements of one XML element.
 * Each request is resolved against the given definitions, which may be null.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;

public class WebServiceRequests extends DataServiceComponent {
    private HashMap _webServiceRequests = new HashMap();

    public WebServiceRequests(Element definitionElement, WebServiceDefinitions webserviceDefinitions) throws DataServiceException {
        for (int i=0; i < definitionElement.getChildCount(); i++) {
            Object child = definitionElement.getChildAt(i);
            if (child instanceof Element) {

                // Unlike definitions, a failure here propagates and aborts the whole table.
                AbstractWebServiceRequest request = AbstractWebServiceRequest.getWebServiceRequest((Element) child, webserviceDefinitions);
                // If two requests share an id, the later one replaces the earlier.
                _webServiceRequests.put(request.getId(), request);
            }
        }
    }

    public AbstractWebServiceRequest getWebServiceRequest(String id) {
        return (AbstractWebServiceRequest) _webServiceRequests.get(id);
    }
}
