/*
 * Base for web service definitions built from a configuration XML element, with a static factory
 * that picks the concrete subclass from the element's local name. The constructor first calls
 * processAttributes, then processChildElement once for each Element child, skipping non-element
 * children. Subclasses override these two hooks. As written here, the base requires an "id"
 * attribute and rejects every child element.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.config.services.webservice.soap.SoapServiceDefinition;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import javax.servlet.ServletContext;

public abstract class AbstractWebServiceDefinition extends DataServiceComponent
{
	public static final int WS_DEFINITION_TYPE_UNDEFINED = -1;
	public static final int WS_DEFINITION_TYPE_SOAP = 1;
	public static final int WS_DEFINITION_TYPE_REST = 2;
	
	
	protected static final String SOAP_SERVICE_DEFINITON = "soapServiceDefinition".intern();
	protected static final String REST_SERVICE_DEFINITION = "restServiceDefinition".intern();

	
	/**
	 * Only an element named soapServiceDefinition yields a definition; any other local name
	 * throws.
	 */
	public static AbstractWebServiceDefinition getWebServiceDefinition(ServletContext srvCtx, Element requestDefinition)
	throws DataServiceException
	{
		// The parent is read only so that the error below can show the surrounding XML.
		Element parentDefinition = requestDefinition.getParent();
		
		// Identity comparison is valid because both sides are interned strings.
		if (requestDefinition.getLocalName().intern() == SOAP_SERVICE_DEFINITON)
		{
			AbstractWebServiceDefinition webServiceDefinition = new SoapServiceDefinition(srvCtx, requestDefinition);
			return(webServiceDefinition);
		}		
		else
		{
			throw new DataServiceException("initializationEncounteredUnknownElement",
                    new String[]{requestDefinition.getLocalName(), parentDefinition.toXmlWithoutAutoAssignedIds(true)});
		}
	}
	
	
	
	
	protected String _id;
	/**
	 * The type stays undefined unless a subclass assigns one of the constants above.
	 */
	protected int _type = WS_DEFINITION_TYPE_UNDEFINED;
	
	
	/**
	 * 
	 * @param definitionElement
	 * @throws DataServiceException
	 */
	public AbstractWebServiceDefinition(Element definitionElement)
    throws DataServiceException
	{
		// process all of the attributes for this definition element. 
		processAttributes(definitionElement);

		// process each child element.
		for (int i=0; i<definitionElement.getChildCount(); i++)
		{
			Object child = definitionElement.getChildAt(i);
			if (child instanceof Element)
			{
				// Each child goes through the overridable hook, so a subclass accepts an element
				// by handling its name and passing the rest to super.
				processChildElement((Element)child);
			}
		}	
	}


	protected void processAttributes(Element definitionElement)
	throws DataServiceException
	{
		// A missing id fails here, before any child element is processed.
		_id = loadRequiredAttribute(definitionElement, "id");
	}
	
	protected void processChildElement(Element definitionElement)
	throws DataServiceException
	{
		throw new DataServiceException("initializationEncounteredUnknownElement",
                new String[]{definitionElement.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true)});
	}
	
	
	// returns the id for this webService request.
	public String getId()
	{
		return(_id);
	}

	public int getType()
	{
		return(_type);
	}
	
	public boolean isRequestType(int type)
	{
		// Compared against the WS_DEFINITION_TYPE constants, so an undefined definition matches
		// only -1.
		boolean isRequestType = (_type == type);
		return(isRequestType);
	}
}
