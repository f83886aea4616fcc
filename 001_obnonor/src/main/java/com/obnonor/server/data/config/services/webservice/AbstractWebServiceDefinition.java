/*
 * Builds web-service definitions from configuration XML elements. The static factory picks a
 * concrete subclass from the element's local name, and only soapServiceDefinition is accepted.
 * Each constructor then reads the attributes and hands every child element to processChildElement.
 * The base class stores the required id and a type code that it never changes itself.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.config.services.webservice.soap.SoapServiceDefinition;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletContext;

public abstract class AbstractWebServiceDefinition extends DataServiceComponent {
    /**
     * Type codes compared by isRequestType. _type keeps UNDEFINED (-1) unless a subclass assigns
     * one of the others.
     */
    public static final int WS_DEFINITION_TYPE_UNDEFINED = -1;
    public static final int WS_DEFINITION_TYPE_SOAP = 1;
    public static final int WS_DEFINITION_TYPE_REST = 2;

    /**
     * Interned so that the == test in the factory matches an interned local name.
     */
    protected static final String SOAP_SERVICE_DEFINITON = "soapServiceDefinition".intern();
    protected static final String REST_SERVICE_DEFINITION = "restServiceDefinition".intern();

    protected int _type = WS_DEFINITION_TYPE_UNDEFINED;
    protected String _id;


    public static  AbstractWebServiceDefinition getWebServiceDefinition(ServletContext servletContext, Element requestDefinition) throws DataServiceException {
        AbstractWebServiceDefinition webServiceDefinition = null;
        Element parentDefinition = requestDefinition.getParent();

        // Both sides are interned, so reference equality holds exactly when the strings are equal.
        if (requestDefinition.getLocalName().intern() == SOAP_SERVICE_DEFINITON) {
            webServiceDefinition = new SoapServiceDefinition(servletContext, requestDefinition);
        }
        else {
            // The error shows the parent's XML, so requestDefinition needs a parent element here.
            throw new DataServiceException("initializationEncounteredUnknownElement", new String[] {requestDefinition.getLocalName(), parentDefinition.toXmlWithoutAutoAssignedIds(true)});
        }

        return webServiceDefinition;
    }


    /**
     * The overridable hooks run from this constructor, so subclass overrides execute before the
     * subclass constructor body and its field initializers.
     */
    public AbstractWebServiceDefinition(Element definitionElement) throws DataServiceException {
        processAttributes(definitionElement);
        for (int i=0; i < definitionElement.getChildCount(); i++) {
            Object child = definitionElement.getChildAt(i);
            if (child instanceof Element) {
                processChildElement((Element)child);
            }
        }
    }


    protected void processAttributes(Element definitionElement) throws DataServiceException {
        _id = loadRequiredAttribute(definitionElement, "id");
    }


    /**
     * Default rejects every child element; a subclass that allows children must override this.
     */
    protected void processChildElement(Element definitionElement) throws DataServiceException {
        throw new DataServiceException("initializationEncounteredUnknownElement", new String[] {definitionElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true)});
    }


    public String getId() {
        return _id;
    }

    public int getType() {
        return _type;
    }

    public boolean isRequestType(int type) {
        return _type == type;
    }

}
