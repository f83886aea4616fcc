/*
 * Builds an id-keyed map of web service definitions from each element child, using the base class
 * factory. A child that fails to parse is logged and skipped, so one bad definition does not abort
 * the rest.
 */
package com.obnonor.server.data.config.services.webservice;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;

import javax.servlet.ServletContext;

public class WebServiceDefinitions extends DataServiceComponent
{
	private HashMap _webServiceDefinitions;
	
	
	public WebServiceDefinitions(ServletContext servletCtx, Element defintionElement)
	throws DataServiceException
    {
        _webServiceDefinitions = new HashMap();
		
		for (int i=0; i<defintionElement.getChildCount(); i++)
        {
            Object child = defintionElement.getChildAt(i);
            AbstractWebServiceDefinition definition = null;
            if (child instanceof Element)
            {
            	try
            	{
        			definition = AbstractWebServiceDefinition.getWebServiceDefinition(servletCtx, (Element) child);
            	}
            	catch (DataServiceException ex)
            	{
                    // The element is logged at level 4, then the exception at level 3.
                    s_log.log((short) 4, new StringBuffer().append("Unable to parse webService defintion : ").append(child).toString());
                    s_log.log((short) 3, ex);
            	}

            	// If an id repeats, the later definition replaces the earlier one.
            	if (definition != null) _webServiceDefinitions.put(definition.getId(), definition);
            }    	
        }
    }
	
	
	public AbstractWebServiceDefinition getWebServiceDefinition(String id)
	{
		// This returns null for an id that has no definition.
		AbstractWebServiceDefinition value = (AbstractWebServiceDefinition) _webServiceDefinitions.get(id);
		return(value);
	}
}
