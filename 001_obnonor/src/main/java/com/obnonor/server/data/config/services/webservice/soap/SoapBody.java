/*
 * Builds the body of an outgoing SOAP request from one configuration element and turns it into an
 * Axis SOAPBodyElement on each call. The constructor accepts exactly one child, which is either a
 * bodyElement definition or a literal XML element to copy. processMessageInfo can then fill in
 * missing namespaces and types from a MessageInfo, which getMessageInfo looks up. Finally
 * getSoapBody formats the stored templates with the call arguments.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPBodyElement;

public class SoapBody extends DataServiceComponent
{
	private static final String BODY_ELEMENT = "bodyElement".intern();
	
  private SoapBodyElement _bodyElement;
	
  public SoapBody(Element definitionElement) throws DataServiceException
  {
  	Object bodyElementDef = null;		
    
		// Zero children or several children are rejected with reasonGeneralInvalidChildren.
		if (definitionElement.getChildCount() == 1)
    {   
      bodyElementDef = definitionElement.getChildAt(0);
      if (bodyElementDef == null || (bodyElementDef instanceof Element) == false)
      {
      	throw new DataServiceException("initializationEncounteredUnknownElement", new String[] { String.valueOf( bodyElementDef ), definitionElement.toXmlWithoutAutoAssignedIds(true) } );
      }
      
      String elementName = ((Element)bodyElementDef).getLocalName();
      // Both sides are interned, so == compares content. A bodyElement child is a definition that
      // is read through its name, nameSpace and type attributes.
      if ( elementName.intern() == BODY_ELEMENT )
      {
        _bodyElement = new SoapBodyElement((Element)bodyElementDef); 
      }
      else
      {
        // Otherwise the child is literal XML: its own namespace, local name and type attribute
        // describe the body, and its children and attributes are copied as they stand.
        String nameSpace = ((Element)bodyElementDef).getNamespaceUri();
        String strType = ((Element)bodyElementDef).getAttribute(SoapBodyElement.TYPE_ATTRIBUTE);
        _bodyElement = new SoapBodyElement(nameSpace, elementName, strType);
        _bodyElement.setupChildElements((Element)bodyElementDef);
        _bodyElement.setupAttributes((Element)bodyElementDef);
      }
    }   
    else
  	{
    	throw new DataServiceException("reasonGeneralInvalidChildren", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true) } );
  	}
  }

	protected void logInvalidFormat( Element definitionElement ) throws DataServiceException 
	{
		String reason = null;		
		
		reason = ( ResourceDictionary.getMessage( "initializationEncounteredUnknownElement", DataServiceException.class, new String[] { "( element*, attribute*, value? )" } ) );
		throw new DataServiceException( "initializationError", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), reason } );
	}
  
  /**
   * Looks up the message under the body element's name, and returns null when that name is null.
   */
  public MessageInfo getMessageInfo(SoapServiceDefinition serviceDefinition)
  {
    MessageInfo messageInfo = null;
    String strElement = _bodyElement.getName();
    
    if (strElement != null)
    {
      messageInfo = serviceDefinition.getMessageInfo(strElement);
    }
    return messageInfo;
  }

  public void processMessageInfo(MessageInfo messageInfo, boolean getTypes, boolean getNameSpaces)
      throws DataServiceException
  {
    if (_bodyElement != null)
    {
      _bodyElement.processMessageInfo(messageInfo, getTypes, getNameSpaces);
    }
  }

  public SOAPBodyElement getSoapBody(Object[] args)
  {
    SOAPBodyElement retBody = null;

    if (_bodyElement != null)
    {
      MessageElement messageElement = _bodyElement.createElement(args);
      // Returns null when there is no body element or when the built element is not a
      // SOAPBodyElement.
      if ( messageElement != null && messageElement instanceof SOAPBodyElement) 
      {
      	retBody = (SOAPBodyElement)messageElement;
      } 
    }

    return retBody;
  }
}
