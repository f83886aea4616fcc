/*
 * Describes one schema element for a SOAP message: its name, its type as a QName, whether that
 * type is simple, and its nested elements keyed by name. SoapElement.processElementInfo reads the
 * type and type namespace from it, and SoapElements looks up each child's nested entry through
 * getElementInfo by the child's name.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import java.util.HashMap;

import javax.xml.namespace.QName;

public class ElementInfo
{
  boolean _simpleType;

  String _name;
  QName _typeInfo;

  HashMap _elementInfos;

  public static ElementInfo createSimpleType(String strName, QName type)
  {
    return new ElementInfo(strName, type, true);
  }
  
  public static ElementInfo createComplexType(String strName, QName type)
  {
    return new ElementInfo(strName, type, false);
  }
  
  public ElementInfo(String strName, QName type, boolean isSimple)
  {
    _simpleType = isSimple;
    _name = setupBasicName(strName);

    String strType = setupBasicName(type.getLocalPart());
    _typeInfo = new QName(type.getNamespaceURI(), strType, type.getPrefix());

    _elementInfos = new HashMap();
  }

  /**
   * Keeps only the text after the last '>', so "a>b>c" becomes "c"; a name without '>' is returned
   * unchanged. The constructor applies it to both the element name and the type's local part.
   */
  protected String setupBasicName(String name)
  {
    String strReturn = name;
    
    int index = strReturn.lastIndexOf(">");
    if (index != -1)
    {
      strReturn = strReturn.substring(index + 1);
    }
    
    return strReturn;
  }
  
  public String getName() 
  { 
    return _name; 
  }

  public QName getTypeQName() 
  { 
    return _typeInfo; 
  }

  public String getTypeNameSpace() 
  { 
    return _typeInfo.getNamespaceURI(); 
  }

  public String getType() 
  { 
    return _typeInfo.getLocalPart(); 
  }

  public boolean isSimpleType()
  {
    return _simpleType;
  }
  
  public void addElementInfo(ElementInfo elementInfo)
  {
    _elementInfos.put(elementInfo.getName(), elementInfo);
  }
  
  public ElementInfo getElementInfo(String partName)
  {
    return (ElementInfo)_elementInfos.get(partName);
  }
  
  public HashMap getElements()
  {
    return _elementInfos;
  }
}
