/*
 * Loads the web service configuration from a document whose root element must be named webService.
 * The root's children are taken by position, not by name. With two children, the first becomes the
 * definitions section and the second the requests section. With one child, it becomes the requests
 * section and the definitions stay null. Any other child count, or a non-element child, throws
 * initializationError carrying the root XML. Request lookups are delegated to the requests
 * section, which receives the definitions when it is built.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import javax.servlet.ServletContext;

public class WebServiceConfiguration extends DataServiceComponent
{
	private static final String WEBSERVICE_ROOT = "webService".intern();
	private static final String WEBSERVICE_DEFINITIONS = "webServiceDefinitions".intern();
	private static final String WEBSERVICE_REQUESTS = "webServiceRequests".intern();
	
	
	
	
	private WebServiceRequests _webServiceRequests;
	private WebServiceDefinitions _webServiceDefinitions;
	
	
	public WebServiceConfiguration(ServletContext srvCtx, Document configDoc)
	throws DataServiceException
	{
		Element configRoot = configDoc.getRootElement();
		
		if (configRoot.getLocalName().intern() != WEBSERVICE_ROOT)
		{
			throw new DataServiceException("Unexpected configuration root");
		}
		
		Object objElem1;
		Object objElem2;
		final int childCount = configRoot.getChildCount();
		
		// The count includes every child node, so a text node between the two sections makes it
		// differ from two.
		if(childCount == 2) // webService Definitions and Request section
		{
			objElem1 = configRoot.getChildAt(0);
			objElem2 = configRoot.getChildAt(1);
			
			if (objElem1 instanceof Element && objElem2 instanceof Element)
			{
				_webServiceDefinitions = new WebServiceDefinitions(srvCtx, (Element)objElem1);
				// Definitions are built first because the requests section is handed them while it
				// is constructed.
				_webServiceRequests = new WebServiceRequests((Element)objElem2, _webServiceDefinitions);		
			}
			else
			{
				// The reason names the requests section and is wrapped with the root element's
				// XML.
				String reason = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[] { new StringBuffer().append("(").append(WEBSERVICE_REQUESTS).append(")").toString() });
				throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), reason });				
			}
		}
		else if(childCount == 1) // Only Request section
		{
			objElem1 = configRoot.getChildAt(0);
			
			if (objElem1 instanceof Element)
			{
				// no definitions section, so the definitions are still null here
				_webServiceRequests = new WebServiceRequests((Element)objElem1, _webServiceDefinitions);
			}
			else
			{
				String reason = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[] { new StringBuffer().append("(").append(WEBSERVICE_REQUESTS).append(")").toString() });
				throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), reason });				
			}
		}
		else
		{
			// Zero children, or three or more, end here.
			String reason = ResourceDictionary.getMessage("reasonInvalidChildren", DataServiceException.class, new String[] { new StringBuffer().append("(").append(WEBSERVICE_REQUESTS).append(")").toString() });
			throw new DataServiceException("initializationError", new String[] { configRoot.toXmlWithoutAutoAssignedIds(true), reason });				
		}
	}
	

	/**
	 * This is null when the configuration had only the requests section.
	 */
	public WebServiceDefinitions getWebServiceDefintions()
	{
		return(_webServiceDefinitions);
	}
	
	
	public AbstractWebServiceRequest getWebServiceRequest(String id)
	{
		// An id lookup is passed straight through to the requests section.
		AbstractWebServiceRequest serviceRequest = _webServiceRequests.getWebServiceRequest(id);
		return(serviceRequest);	
	}
}
