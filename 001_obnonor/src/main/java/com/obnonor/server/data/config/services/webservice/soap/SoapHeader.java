/*
 * Builds SOAP header entries from a configuration element and adds them to an Axis envelope on
 * each call. Each element child becomes a SoapHeaderElement, either read as a headerElement
 * definition or copied from literal XML. processMessageInfo can fill in namespaces and types from
 * a MessageInfo. setupSoapHeader then formats the templates with the call arguments.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.Vector;

import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeaderElement;

public class SoapHeader extends DataServiceComponent
{
  private static final String HEADER_ELEMENT = "headerElement".intern();

  private SoapHeaderElements _headerElements;

  // For parsing XML
  public SoapHeader(Element definitionElement) throws DataServiceException
  {
	  // The first child must be an element; the whole definition, not that child, is then passed
	  // to setupHeaderElements.
	  Object elementsDef = definitionElement.getChildAt(0);
	  if ( elementsDef != null && ( elementsDef instanceof Element ) == true ) 
	  {
  	  setupHeaderElements(definitionElement);
	  }
	  else 
	  {
  		throw new DataServiceException("reasonGeneralInvalidChildren", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true) } );
	  }
  }

  public void processMessageInfo(MessageInfo messageInfo, boolean getTypes, boolean getNameSpaces) throws DataServiceException
  {
    if (_headerElements != null)
    {
      // The message's namespace is passed along with the message info.
      String nameSpace = messageInfo.getNameSpace();
      _headerElements.processMessageInfo(nameSpace, messageInfo, getTypes, getNameSpaces);
    }
  }

  public void setupSoapHeader(SOAPEnvelope env, Object[]args)
  {
    if (_headerElements != null)
    {
      Object objHeader = null;
      Vector vElements = _headerElements.getChildElements(args);
      
      if (vElements != null)
      {
        int size = vElements.size();
        for (int i = 0; i < size; i++)
        {
          objHeader = vElements.elementAt(i);
          // Created elements that are not SOAPHeaderElement instances are not added to the
          // envelope.
          if (objHeader != null && objHeader instanceof SOAPHeaderElement)
          {
            env.addHeader((SOAPHeaderElement)objHeader);
          }
        }
      }
    }
  }
  
  protected void setupHeaderElements(Element elementsDef) throws DataServiceException
  {
    String strLocalName = null;
    String strNameSpace = null;
    Object objElement = null;
    Element elementDef = null;
    SoapHeaderElement newElement = null;
    int childCount = elementsDef.getChildCount();
    
    if (childCount > 0)
    {
      _headerElements = new SoapHeaderElements();

      for (int i = 0; i < childCount; i++)
      {
        objElement = elementsDef.getChildAt(i);
        // Skips text and other non-element children.
        if ( objElement == null || ( objElement instanceof Element ) == false ) 
        {
        	continue;
        }        	
        elementDef = (Element)objElement;
        strLocalName = elementDef.getLocalName();
        
        // A headerElement child is a definition read by the SoapHeaderElement constructor. Any
        // other child is literal XML whose namespace and local name name the header.
        if (strLocalName.equals(HEADER_ELEMENT))
        {
          newElement = new SoapHeaderElement( elementDef );
          if ( newElement != null ) 
          {
            _headerElements.addElement(newElement);
          }
        }
        else
        {
          strNameSpace = elementDef.getNamespaceUri();
          newElement = new SoapHeaderElement(strNameSpace, strLocalName);
          if ( newElement != null ) 
          {
	          // Header attributes are read first, then children and attributes are copied as for
	          // literal body elements.
	          newElement.processHeaderAttributes(elementDef);
	          newElement.setupChildElements(elementDef);
	          newElement.setupAttributes(elementDef);

	          _headerElements.addElement(newElement);
          }
        }
      }
    }
  }
}
