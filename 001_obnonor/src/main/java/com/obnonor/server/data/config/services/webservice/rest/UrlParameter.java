/*
 * Holds one query parameter read from its definition element: the name from a required attribute,
 * an optional type attribute, and a value template taken from the first text child, which
 * UrlParameters later fills with request arguments.
 */
package com.obnonor.server.data.config.services.webservice.rest;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class UrlParameter extends DataServiceComponent
{
	private static final String NAME_ATTRIBUTE = "name".intern();
	private static final String TYPE_ATTRIBUTE = "type".intern();
	private String _name;
	private String _type;
	private String _value;

	public UrlParameter(Element definitionElement) throws DataServiceException
	{
		_name = loadRequiredAttribute( definitionElement, NAME_ATTRIBUTE );
		_type = definitionElement.getAttribute( TYPE_ATTRIBUTE );
		_value = definitionElement.getFirstTextChild();
	}
	
	public String getName()
	{
		return _name;
	}
	
	public String getType()
	{
		return _type;
	}

	public String getValue()
	{
		return _value;
	}
}
