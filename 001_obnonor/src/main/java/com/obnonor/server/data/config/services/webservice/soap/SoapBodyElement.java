/*
 * A SoapElement whose top node is built as an Axis SOAPBodyElement, so the inherited createElement
 * fills in a body entry. It is built either from a definition element or from a namespace, name
 * and type.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.utils.XMLUtils;

public class SoapBodyElement extends SoapElement
{
  public SoapBodyElement(Element definitionElement) throws DataServiceException
  {
    super(definitionElement);
  }

  public SoapBodyElement(String nameSpace, String name, String type)
  {
    super(nameSpace, name, type);
  }

  protected MessageElement createMessageElement()
  {
    return new SOAPBodyElement( XMLUtils.StringToElement(_nameSpace, _name, "") );
  }
}
