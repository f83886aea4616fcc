/*
 * Holds a template for one XML element of a SOAP message and renders it into an Axis
 * MessageElement. The template has a name, a namespace, an xsi:type, literal attributes, and
 * either a text value or ordered child elements. The Element constructor reads it from the
 * definition syntax (element, complexElement, attribute, value). Literal XML is read instead
 * through the namespace/name constructor followed by setupChildElements and setupAttributes.
 * processMessageInfo and processElementInfo fill in a missing namespace and, on request, the type.
 * createElement substitutes call arguments into values with MessageFormat and recurses through
 * SoapElements.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;

import org.apache.axis.message.MessageElement;

public class SoapElement extends DataServiceComponent
{
  /**
   * These names are interned so that they can be compared with == against interned local names.
   */
  protected static final String ELEMENT = "element".intern();
  protected static final String COMPLEX_ELEMENT = "complexElement".intern();
  protected static final String ATTRIBUTE = "attribute".intern();
  protected static final String VALUE = "value".intern();
  
  protected static final String NAME_ATTRIBUTE = "name".intern();
  protected static final String NAMESPACE_ATTRIBUTE = "nameSpace".intern();
  protected static final String TYPE_ATTRIBUTE = "type".intern();
  protected static final String TYPE_NAMESPACE_ATTRIBUTE = "typeNameSpace".intern();

  protected String _name;
  protected String _nameSpace;
  protected String _type;
  protected String _typeNameSpace;
  protected String _value;
  /**
   * Stays null until a child is added; createElement emits children only when _value is null.
   */
  protected SoapElements _childElements;
  protected HashMap _attributes;
  
  //For parsing XML
  public SoapElement(Element definitionElement) throws DataServiceException
  {
    processAttributes(definitionElement); // read name, namespace, type and type namespace
    processChildren(definitionElement); // read the value, attributes and child elements
  }
  
  /**
   * The obnonor webservice namespace is dropped, which leaves _nameSpace null. processMessageInfo
   * or processElementInfo can then fill it from the message info.
   */
  public SoapElement(String nameSpace, String name)
  {
    _name = name;
    if ( nameSpace != null && nameSpace.equals( "http://obnonor.com/service/data/webservice" ) == false )
    {
      _nameSpace = nameSpace;
    }
    _type = null;
    _typeNameSpace = null;
  }

  public SoapElement(String nameSpace, String name, String type)
  {
    this(nameSpace, name);

    _type = type;
  }
  
  /**
   * Replaces _attributes with every attribute of the literal XML except type, which callers read
   * separately into _type, and id. The values are kept as MessageFormat templates.
   */
  protected void setupAttributes(Element definitionElement)
  {
    String attribName = null;
    String attribValue = null;

    _attributes = new HashMap();
    
    Enumeration attribEnum = definitionElement.getAttributeNames();
    while (attribEnum.hasMoreElements())
    {
      attribName = (String)attribEnum.nextElement();
      if (attribName.intern() != TYPE_ATTRIBUTE
      	&& attribName.equals("id") == false)
      {
        attribValue = definitionElement.getAttribute(attribName);
        _attributes.put(attribName, attribValue);
      }
    }
  }
  
  /**
   * Only name is loaded through loadRequiredAttribute; the other three attributes are read
   * directly.
   */
  protected void processAttributes(Element definitionElement) throws DataServiceException
  {
    _name = loadRequiredAttribute(definitionElement, NAME_ATTRIBUTE);
    _nameSpace = definitionElement.getAttribute(NAMESPACE_ATTRIBUTE);
    _type = definitionElement.getAttribute(TYPE_ATTRIBUTE);
    _typeNameSpace = definitionElement.getAttribute(TYPE_NAMESPACE_ATTRIBUTE);
  }
  
  protected void processChildren(Element definitionElement) throws DataServiceException
  {
    String definitonName = definitionElement.getLocalName();

    // An element node holds only text; any other node name, such as complexElement or bodyElement,
    // is parsed as a complex element.
    if ( definitonName.intern() == ELEMENT )
    {
      processSimpleElement( definitionElement );
    }
    else
    {
      processComplexElement( definitionElement );
    }
  }
  
  protected void processComplexElement( Element definitionElement ) throws DataServiceException
  {
    // Checks children in order. Attribute children may appear anywhere. An element child after a
    // value fails, and a value after an element throws, so a complex element ends up with text or
    // children but not both. Each element or complexElement child is parsed recursively.
    int childCount = definitionElement.getChildCount();
    if ( childCount > 0 )
    {
      SoapElement soapElement = null;
      String strName = null;
      String strValue = null;
      String localName = null;
      Object objElement = null;
      boolean hasElement = false;
      boolean hasValue = false;

      for (int i = 0; i < childCount; i++)
      {
        objElement = definitionElement.getChildAt(i);      
        // logInvalidFormat as defined here throws, so a non-element child stops parsing.
        if ( objElement == null || (objElement instanceof Element) == false ) {
        	logInvalidFormat(definitionElement);
        	continue;
        }
        localName = ((Element)objElement).getLocalName().intern();
        if ( localName == COMPLEX_ELEMENT || localName == ELEMENT ) 
        {
          if ( hasValue ) {
          	logInvalidFormat(definitionElement);
          	continue;
          }
        	hasElement = true;
          if (_childElements == null)
          {
            _childElements = new SoapElements();
          }
          
          soapElement = new SoapElement((Element)objElement);
          if (soapElement != null)
          {
            _childElements.addElement(soapElement);
          }
        } 
        else if (localName == ATTRIBUTE) 
        {
          if (_attributes == null)
          {
            _attributes = new HashMap();
          }
          strName = ((Element)objElement).getAttribute(NAME_ATTRIBUTE);
          // An attribute child needs a name attribute; one whose getFirstTextChild is null is not
          // stored.
          if ( strName == null ) 
          {
          	String reason = ( ResourceDictionary.getMessage( "reasonAttributeUndefined", DataServiceException.class, NAME_ATTRIBUTE ) );
      			throw new DataServiceException( "initializationErrorChildElement", new String[] { ( ( Element )objElement ).toXmlWithoutAutoAssignedIds(true), definitionElement.toXmlWithoutAutoAssignedIds(true), reason } );
          }
          strValue = ((Element)objElement).getFirstTextChild();
          if (strValue != null)
          {
            _attributes.put(strName, strValue);
          }
        } 
        else if (localName == VALUE)
        {
          if ( hasElement ) {
          	throw new DataServiceException( "initializationEncounteredUnknownElement", new String[] { localName, definitionElement.toXmlWithoutAutoAssignedIds(true) } );
          }
          hasValue = true;
          _value = ((Element)objElement).getFirstTextChild();
        }
        else
        {
          logInvalidFormat(definitionElement);
        }
      }	
    }
  }
  
  protected void processSimpleElement( Element definitionElement ) throws DataServiceException
  {
    int childCount = definitionElement.getChildCount();

    // More than one child is rejected; with zero or one child, the first text child becomes the
    // value.
    if ( childCount > 1 ) 
    {
    	logInvalidFormat(definitionElement);
    }
    else
    {
      _value = definitionElement.getFirstTextChild();
    }
  }
  
  protected void logInvalidFormat( Element definitionElement ) throws DataServiceException 
	{
		String reason = null;		
		
		reason = ( ResourceDictionary.getMessage( "reasonInvalidChildren", DataServiceException.class, new String[] { "attribute*( element*, value? )" } ) );
		throw new DataServiceException( "initializationError", new String[] { definitionElement.toXmlWithoutAutoAssignedIds(true), reason } );
	}
  
  /**
   * Reads literal XML in which each child element stands for a SOAP element of the same name. If
   * the first child is an element or null, child elements are copied recursively and non-element
   * children are skipped; otherwise the first text child becomes the value. For example, <a><b
   * type="xsd:int">{0}</b></a> yields child b with type xsd:int and value {0}.
   */
  public void setupChildElements(Element definitionElement)
  {
    String strLocalName = null;
    String strNameSpace = null;
    String strType = null;
    SoapElement newElement = null;
    int childCount = definitionElement.getChildCount();
    
    if (childCount > 0)
    {
      Object elementDef = definitionElement.getChildAt(0);

      if (elementDef == null || (elementDef instanceof Element) == true)
      {
        _childElements = new SoapElements();
        for (int i = 0; i < childCount; i++)
        {
          elementDef = definitionElement.getChildAt(i);
          if ( elementDef != null && (elementDef instanceof Element) == true ) {
            strLocalName = ((Element)elementDef).getLocalName();
            
            strNameSpace = ((Element)elementDef).getNamespaceUri();
            strType = ((Element)elementDef).getAttribute(TYPE_ATTRIBUTE);
            newElement = new SoapElement(strNameSpace, strLocalName, strType);
            if (newElement != null)
            {
              newElement.setupChildElements((Element)elementDef);
              newElement.setupAttributes((Element)elementDef);

              _childElements.addElement(newElement);
            }
          }
        }
      }
      else
      {
        _value = definitionElement.getFirstTextChild();
      }
    }
  }
  
  public String getName()
  {
    return _name;
  }
	
  public String getNamespace()
  {
    return _nameSpace;
  }
	
  public String getValue()
  {
    return _value;
  }

  /**
   * Builds the node through createMessageElement so that subclasses choose its class. It then adds
   * the xsi:type, the formatted attributes, and either the formatted text or the children, in that
   * order.
   */
  public MessageElement createElement(Object[]args)
  {
    MessageElement messageElement = createMessageElement();

    if (messageElement != null)
    {      
      if (_type != null)
      {
      	// Without an explicit type namespace, a type prefixed xsd: gets the XML Schema namespace
      	// and any other type gets the element's own namespace. For _type "xsd:string" the
      	// attribute is QName(XML Schema namespace, "xsd:string"), and the prefix stays in the
      	// local part.
      	String ns = _typeNameSpace;
      	if ( ns == null ) {
      		int prefixIndex = _type.indexOf(":");
	  	    if ( prefixIndex != -1 ) {
	  	    	String prefix = _type.substring(0, prefixIndex);
		  	    if ( prefix.equals("xsd") ) {
		  	    	ns = "http://www.w3.org/2001/XMLSchema";
		  	    }
	  	    }
	  	    if ( ns == null ) {
	  	    	ns = _nameSpace;
	  	    }
      	}
      	messageElement.addAttribute("http://www.w3.org/2001/XMLSchema-instance", "type", new QName(ns, _type));
      }
      
      if (_attributes != null && _attributes.size() > 0)
      {
        String key = null;
        String value = null;
        for (Iterator iterator = _attributes.entrySet().iterator(); iterator.hasNext();)
        {
          Map.Entry entry = (Map.Entry) iterator.next();
          key = (String) entry.getKey();
          value = (String) entry.getValue();
          // MessageFormat replaces {0}, {1} and so on with entries of args, so "id-{0}" with args
          // {"7"} gives "id-7". A single quote in a template is an escape and must be doubled to
          // appear literally.
          value = MessageFormat.format(value, args);
          messageElement.addAttribute("", key, value);
        }
      }
      
      // A value wins over children: when _value is set, _childElements are not rendered.
      if (_value != null)
      {
        try
        {
          String value = MessageFormat.format(_value, args);
          messageElement.addTextNode(value);
        }
        catch ( SOAPException e ) 
        {
          throw new RuntimeException(e);
        }
      }
      else if (_childElements != null)
      {
        _childElements.addChildElements(messageElement, args);
      }
    }
    
    return messageElement;
  }
  
  protected MessageElement createMessageElement()
  {
    return new MessageElement(_nameSpace, _name);
  }
  
  /**
   * Fills the namespace only when it is still null and getNameSpaces is set. It then hands the
   * resulting namespace and the message info to the children, which look up their ElementInfo by
   * name.
   */
  protected void processMessageInfo(MessageInfo messageInfo, boolean getTypes, boolean getNameSpaces)
  {
    if (_nameSpace == null && getNameSpaces)
    {
      _nameSpace = messageInfo.getNameSpace();
    }
    
    if (_childElements != null)
    {
      _childElements.processMessageInfo(_nameSpace, messageInfo, getTypes, getNameSpaces);
    }
  }
  
  /**
   * Keeps a namespace that is already set. When getTypes is true, the type and type namespace are
   * overwritten from elementInfo. Children receive strNameSpace rather than this element's
   * namespace, and they resolve their ElementInfo inside elementInfo.
   */
  protected void processElementInfo(String strNameSpace, ElementInfo elementInfo, boolean getTypes, boolean getNameSpaces)
  {
    if (_nameSpace == null && getNameSpaces)
    {
      _nameSpace = strNameSpace;
    }
    
    if (getTypes)
    {
      _type = elementInfo.getType();
      _typeNameSpace = elementInfo.getTypeNameSpace();
    }
    
    if (_childElements != null)
    {
      _childElements.processElementInfo(strNameSpace, elementInfo, getTypes, getNameSpaces);
    }
  }
}
