/*
 * Builds web-service request objects from configuration XML and is the common base for SOAP and
 * REST requests. The factory looks up the optional webServiceId in the given definitions, then
 * picks SoapRequest or RestRequest from the element's local name. The constructor runs
 * processAttributes, then processChildElement for each child element, and then
 * processServiceDefinition with the looked-up definition. Subclasses answer processRequest at run
 * time.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.config.services.webservice.rest.RestRequest;
import com.obnonor.server.data.config.services.webservice.soap.SoapRequest;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.Vector;

public abstract class AbstractWebServiceRequest extends DataServiceComponent {
    public static final int WS_REQUEST_TYPE_UNDEFINED = -1;
    public static final int WS_REQUEST_TYPE_SOAP = 1;
    public static final int WS_REQUEST_TYPE_REST = 2;

    protected static final String SOAP_REQUEST = "soapRequest".intern();
    protected static final String REST_REQUEST = "restRequest".intern();

    protected static final String WEB_SERVICE_ID_ATTRIBUTE = "webServiceId".intern();

    protected int _type = WS_REQUEST_TYPE_UNDEFINED;
    protected String _id;
    protected String _webServiceId;


    public static  AbstractWebServiceRequest getWebServiceRequest(Element requestDefinition, WebServiceDefinitions webserviceDefinitions) throws DataServiceException {
        AbstractWebServiceRequest webServiceRequest = null;
        AbstractWebServiceDefinition serviceDefinition = null;

        Element parentDefinition = requestDefinition.getParent();
        // With no webServiceId attribute, or with null definitions, serviceDefinition stays null
        // and the request is built without one. An id that is not registered also yields null from
        // the map lookup.
        String webServiceId = requestDefinition.getAttribute(WEB_SERVICE_ID_ATTRIBUTE);
        if (webServiceId != null && webserviceDefinitions != null) {
            serviceDefinition = webserviceDefinitions.getWebServiceDefinition(webServiceId);
        }

        // Interned comparison: soapRequest and restRequest are the only accepted names, and any
        // other name throws.
        if (requestDefinition.getLocalName().intern() == SOAP_REQUEST) {
            webServiceRequest = new SoapRequest(requestDefinition, serviceDefinition);
        }
        else if (requestDefinition.getLocalName().intern() == REST_REQUEST) {
            webServiceRequest = new RestRequest(requestDefinition, serviceDefinition);
        }
        else {
            throw new DataServiceException("initializationEncounteredUnknownElement", new String[] {requestDefinition.getLocalName(), parentDefinition.toXmlWithoutAutoAssignedIds(true)});
        }

        return webServiceRequest;
    }


    /**
     * Order matters here. Attributes are read first, then each child Element is processed, and
     * text nodes are skipped. The service definition is applied last, so a subclass hook can rely
     * on its own parsed state. These hooks run before subclass field initializers.
     */
    public AbstractWebServiceRequest(Element definitionElement, AbstractWebServiceDefinition serviceDefinition) throws DataServiceException {

        processAttributes(definitionElement);
        for (int i=0; i < definitionElement.getChildCount(); i++) {
            Object child = definitionElement.getChildAt(i);
            if (child instanceof Element) {
                processChildElement((Element)child);
            }
        }

        processServiceDefinition(serviceDefinition);
    }


    protected void processAttributes(Element definitionElement) throws DataServiceException {
        _id = loadRequiredAttribute(definitionElement, "id");
        _webServiceId = definitionElement.getAttribute(WEB_SERVICE_ID_ATTRIBUTE);
    }


    /**
     * No-op hook. serviceDefinition may be null, as the factory explains.
     */
    protected void processServiceDefinition(AbstractWebServiceDefinition serviceDefinition) throws DataServiceException {
    }


    /**
     * The default rejects any child element; subclasses accepting children override it.
     */
    protected void processChildElement(Element definitionElement) throws DataServiceException {
        throw new DataServiceException("initializationEncounteredUnknownElement", new String[] {definitionElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true)});
    }


    public String getId() {
        return _id;
    }

    public String getWebServiceId() {
        return _webServiceId;
    }

    public int getType() {
        return _type;
    }

    public boolean isRequestType(int type) {
        return _type == type;
    }


    /**
     * Copies args in order into a new Vector. A null or empty array gives an empty Vector, never
     * null.
     */
    protected Vector setupArgumentVector(Object[] args) {
        Vector vArgs = new Vector();
        if (null != args && args.length > 0) {
            for(int i = 0; i < args.length; i++) {
                vArgs.addElement(args[i]);
            }
        }

        return vArgs;
    }


    public abstract DataResponse processRequest(DataRequestContext requestContext) throws DataServiceException;

}
