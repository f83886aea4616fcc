/*
 * Loads the web-service configuration from a document whose root must be webService. With two
 * child nodes, the first becomes the definitions table and the second the requests table. The
 * definitions are built first because each request looks its service definition up there during
 * construction. With one child, only requests are built and the definitions stay null. Afterwards,
 * callers fetch requests by id.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletContext;

public class WebServiceConfiguration extends DataServiceComponent {
    private static final String WEBSERVICE_ROOT = "webService".intern();
    private static final String WEBSERVICE_DEFINITIONS = "webServiceDefinitions".intern();
    private static final String WEBSERVICE_REQUESTS = "webServiceRequests".intern();


    private WebServiceRequests _webServiceRequests;
    private WebServiceDefinitions _webServiceDefinitions;


    public WebServiceConfiguration(ServletContext servletContext, Document configDoc) throws DataServiceException {
        Object objElem1;
        Object objElem2;
        Element configRoot = configDoc.getRootElement();
        // The local name is interned before the reference comparison with the interned constant.
        if (configRoot.getLocalName().intern() != WEBSERVICE_ROOT) {
            throw new DataServiceException("Unexpected configuration root");
        }

        int childCount = configRoot.getChildCount();
        // getChildCount counts every child node, not only elements, and a non-Element in either
        // position is rejected.
        if (childCount == 2) {
            objElem1 = configRoot.getChildAt(0);
            objElem2 = configRoot.getChildAt(1);
            if (false == (objElem1 instanceof Element) || false == (objElem2 instanceof Element)) {
                String noConfigurationRootError = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[]{"(" + WEBSERVICE_REQUESTS + ")"});
                throw new DataServiceException("initializationError", new String[] {configRoot.toXmlWithoutAutoAssignedIds(true), noConfigurationRootError});
            }

            // Children are assigned by position, not by name: the first child is always treated as
            // definitions and the second as requests.
            _webServiceDefinitions = new WebServiceDefinitions(servletContext, (Element)objElem1);
            _webServiceRequests = new WebServiceRequests((Element)objElem2, _webServiceDefinitions);
        }
        else if (childCount == 1) {
            objElem1 = configRoot.getChildAt(0);
            if (false == (objElem1 instanceof Element)) {
                String noConfigurationRootError = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[]{"(" + WEBSERVICE_REQUESTS + ")"});
                throw new DataServiceException("initializationError", new String[] {configRoot.toXmlWithoutAutoAssignedIds(true), noConfigurationRootError});
            }

            _webServiceRequests = new WebServiceRequests((Element)objElem1, _webServiceDefinitions);
        }
        else {
            String noConfigurationRootError = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[]{"(" + WEBSERVICE_REQUESTS + ")"});
            throw new DataServiceException("initializationError", new String[] {configRoot.toXmlWithoutAutoAssignedIds(true), noConfigurationRootError});
        }
    }


    /**
     * Returns null when the configuration had only a requests element.
     */
    public WebServiceDefinitions getWebServiceDefintions() {
        return _webServiceDefinitions;
    }


    /**
     * Returns null for an unknown id, since it is a plain HashMap lookup.
     */
    public AbstractWebServiceRequest getWebServiceRequest(String id) {
        return _webServiceRequests.getWebServiceRequest(id);
    }

}
