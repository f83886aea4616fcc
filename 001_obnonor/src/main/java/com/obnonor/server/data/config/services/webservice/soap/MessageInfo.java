/*
 * Holds a named message with its operation's namespace and prefix, plus its top-level ElementInfo
 * entries keyed by name. SoapElement.processMessageInfo takes the namespace from it, and
 * SoapElements looks up each child's ElementInfo here by name.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import java.util.HashMap;

public class MessageInfo 
{
  String _name;
  String _nameSpace;
  String _prefix;
  HashMap _elementInfos;

  public MessageInfo(String strName, String operationNameSpace, String operationPrefix) 
  {
    _name = strName;
    _nameSpace = operationNameSpace;
    _prefix = operationPrefix;
    _elementInfos = new HashMap();
  }
    
  public String getName() 
  { 
    return _name; 
  }

  public String getNameSpace() 
  { 
    return _nameSpace; 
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
