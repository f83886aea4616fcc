/*
 * Reads the optional actor and mustUnderstand attributes of a header definition element and
 * applies them when building an Axis SOAP header element. processAttributes runs the base
 * attribute handling first and then the header-specific part. createMessageElement then builds a
 * SOAPHeaderElement from the inherited namespace and name and copies the stored flag and actor
 * onto it.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPHeaderElement;

public class SoapHeaderElement extends SoapElement
{
    protected static final String ACTOR_ATTRIBUTE = "actor".intern();
    protected static final String MUST_UNDERSTAND_ATTRIBUTE = "mustUnderstand".intern();
    
    /**
     * Contructor
     */
    public SoapHeaderElement(Element definitionElement) throws DataServiceException
    {
        super(definitionElement);
    }

    /**
     * Constructor
     */
    public SoapHeaderElement(String nameSpace, String name)
    {
        super(nameSpace, name);
    }

    /**
     * Extend to process attributes for <header .../>
     * 
     */
    protected void processAttributes(Element definitionElement) throws DataServiceException
    {
        super.processAttributes(definitionElement);
        processHeaderAttributes(definitionElement);
    }
    
    /**
     * Process attributes for <header .../>
     * 
     */
    protected void processHeaderAttributes(Element definitionElement) throws DataServiceException
    {
        // optional actor attribute
        _actor = definitionElement.getAttribute(ACTOR_ATTRIBUTE);
        
        // optional mustUnderstand attribute
        _mustUnderstand = false;
        String mustUnderstand = definitionElement.getAttribute(MUST_UNDERSTAND_ATTRIBUTE);
        if (mustUnderstand != null)
        {
            // Only the exact lowercase string "true" sets the flag, so values such as "TRUE",
            // "yes" or "1" leave mustUnderstand false.
            if (mustUnderstand.equals("true"))
            {
                _mustUnderstand = true;
            }
        }
    }
    
    /**
     * Create a message element for this element.
     * 
     */
    protected MessageElement createMessageElement()
    {
        SOAPHeaderElement headerElement = new SOAPHeaderElement(_nameSpace, _name);
        if (headerElement != null)
        {
            headerElement.setMustUnderstand(_mustUnderstand);

            // With no actor attribute, setActor is never called and the header keeps the Axis
            // default actor.
            if (_actor != null)
                headerElement.setActor(_actor);
        }
        
        return headerElement;
    }

    /**
     * Null when the definition has no actor attribute.
     */
    private String _actor;
    private boolean _mustUnderstand;
}
