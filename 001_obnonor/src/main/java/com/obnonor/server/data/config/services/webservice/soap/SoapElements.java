/*
 * Keeps SoapElement templates keyed by name, together with a list of names in insertion order. It
 * renders them in that order, either into a parent element or as a standalone list. It is filled
 * by parsing element children of a definition, or through addElement. The processMessageInfo and
 * processElementInfo passes iterate the map instead, because each element is updated independently
 * and order does not matter there.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.apache.axis.message.MessageElement;

public class SoapElements extends DataServiceComponent
{
  protected Vector _elementOrder;
  protected HashMap _soapElements;
  
  public SoapElements()
  {
    _elementOrder = new Vector();
    _soapElements = new HashMap();
  }
  
  public SoapElements(Element definitionElement) throws DataServiceException
  {
    _elementOrder = new Vector();
    _soapElements = new HashMap();
    
    processChildren(definitionElement);
  }

  /**
   * A repeated name is listed twice in the order, but the map keeps only the last element, so that
   * element is rendered at both positions.
   */
  public void addElement(SoapElement soapElement)
  {
    _elementOrder.add(soapElement.getName());
    _soapElements.put(soapElement.getName(), soapElement);
  }
  
  protected void processChildren(Element definitionElement) throws DataServiceException
  {
    Object child = null;
    SoapElement soapElement = null;
    Element elementDefintion = null;
    
    // Skips non-element children; any element other than element throws, so complexElement is not
    // accepted here.
    for (int i = 0; i < definitionElement.getChildCount(); i++)
    {
      child = definitionElement.getChildAt(i);
      if ( child instanceof Element ) 
      {
        elementDefintion = (Element)child;
        if (elementDefintion.getLocalName().intern() == SoapElement.ELEMENT) 
        {
          soapElement = createChildElement(elementDefintion);
          _elementOrder.add(soapElement.getName());
          _soapElements.put(soapElement.getName(), soapElement);        	
        } 
        else
        {
          throw new DataServiceException( "initializationEncounteredUnknownElement", new String[] { elementDefintion.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds(true) } );
        }
      }
    }
  }
  
  /**
   * Overridable factory for each parsed child.
   */
  protected SoapElement createChildElement(Element elementDefintion) throws DataServiceException
  {
  	return new SoapElement(elementDefintion);
  }
  
  /**
   * Creates each child with the same args in the recorded order and returns the non-null results;
   * the Vector is empty when nothing was added.
   */
  public Vector getChildElements(Object[]args) 
  {
    Vector vReturn = new Vector();
    int size = _elementOrder.size();

    if (size > 0)
    {
      Object element = null;
      Object elementName = null;
      SOAPElement childElement = null;

      for (int i = 0; i < size; i++)
      {
        elementName = _elementOrder.elementAt(i);
        if (elementName != null)
        {
          element = _soapElements.get(elementName);
          if (element != null && element instanceof SoapElement)
          {
            childElement = ((SoapElement)element).createElement(args);
            if (childElement != null)
            {
              vReturn.add(childElement);
            }
          }
        }
      }
    }

    return vReturn;
  }
  
  /**
   * Walks the children as getChildElements does, but attaches each created child to parentElement.
   * A SOAPException from addChildElement is rethrown unchecked with the element's name.
   */
  public void addChildElements(MessageElement parentElement, Object[]args)
  {
    int size = _elementOrder.size();

    if (size > 0)
    {
      Object element = null;
      Object elementName = null;
      SOAPElement childElement = null;

      for (int i = 0; i < size; i++)
      {
        elementName = _elementOrder.elementAt(i);
        if (elementName != null)
        {
          element = _soapElements.get(elementName);
          if (element != null && element instanceof SoapElement)
          {
            childElement = ((SoapElement)element).createElement(args);
            if (childElement != null)
            {
              try
              {
                parentElement.addChildElement(childElement);
              }
              catch ( SOAPException e ) 
              {
                throw new RuntimeException("Unable to add child element " + elementName, e);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Gives each child the ElementInfo registered under its name in the message, plus the parent's
   * namespace, so the message's top-level entries must match this list's names.
   */
  protected void processMessageInfo(String strNameSpace, MessageInfo messageInfo, boolean getTypes, boolean getNameSpaces)
  {
    String strName = null;
    SoapElement element = null;
    ElementInfo elementInfo = null;
    Map.Entry entry = null;

    for (Iterator iterator = _soapElements.entrySet().iterator(); iterator.hasNext();)
    {
      entry = (Map.Entry) iterator.next();
      element = (SoapElement)entry.getValue();
      strName = element.getName();
      elementInfo = messageInfo.getElementInfo(strName);
      element.processElementInfo(strNameSpace, elementInfo, getTypes, getNameSpaces);
    }
  }
  
  /**
   * Descends one level: each child's ElementInfo is taken from elementInfo's nested entries by
   * name, and the namespace passed in is handed on unchanged.
   */
  protected void processElementInfo(String strNameSpace, ElementInfo elementInfo, boolean getTypes, boolean getNameSpaces)
  {
    String strName = null;
    SoapElement element = null;
    ElementInfo childElementInfo = null;
    Map.Entry entry = null;
    
    for (Iterator iterator = _soapElements.entrySet().iterator(); iterator.hasNext();)
    {
      entry = (Map.Entry) iterator.next();
      element = (SoapElement)entry.getValue();
      strName = element.getName();
      childElementInfo = elementInfo.getElementInfo(strName);
      element.processElementInfo(strNameSpace, childElementInfo, getTypes, getNameSpaces);
    }
  }
}
