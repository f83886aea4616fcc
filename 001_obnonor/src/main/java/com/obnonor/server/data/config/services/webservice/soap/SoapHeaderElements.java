/*
 * A SoapElements collection that builds each child definition as a SoapHeaderElement, so every
 * child goes through the header-specific actor and mustUnderstand processing rather than the plain
 * element handling.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class SoapHeaderElements extends SoapElements
{
    /**
     * Contructor
     */
    public SoapHeaderElements()
    {
    }
    
    /**
     * Contructor
     */
    public SoapHeaderElements(Element definitionElement) throws DataServiceException
    {
        super(definitionElement);
    }

    /**
     * Return the appropriate soap element
     */
    protected 
    SoapElement createChildElement(Element elementDefintion) 
            throws DataServiceException 
    {
        return new SoapHeaderElement(elementDefintion);
    }
}
