/*
 * Reads the urlParameter children of a definition element and builds the query string that
 * RestRequest appends to its URL. Each parameter's text is a MessageFormat template filled from
 * the request arguments, URL-encoded, and joined with '&' in the order the parameters were
 * declared.
 */
package com.obnonor.server.data.config.services.webservice.rest;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.UrlUtils;
import com.obnonor.xml.Element;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Vector;

public class UrlParameters extends DataServiceComponent
{


	protected static final String URL_PARAMETER = "urlParameter".intern();
	/**
	 * _paramOrder keeps the declaration order for the query string, and _urlParameters maps each
	 * name to its definition.
	 */
	private Vector _paramOrder = new Vector();
	private HashMap _urlParameters = new HashMap();
	
	public UrlParameters( Element definitionElement ) throws DataServiceException
	{
		for (int i=0; i < definitionElement.getChildCount(); i++ )
		{
			Object child = definitionElement.getChildAt(i);
			// Text and other non-element children, such as whitespace between tags, are skipped.
			if ( child instanceof Element )
			{	
				Element parameterDefintion = (Element)child;
				if ( parameterDefintion.getLocalName().intern() == URL_PARAMETER )
				{
					UrlParameter parameter = new UrlParameter( parameterDefintion );
					_paramOrder.add( parameter.getName() );
					// A repeated name is added to the order list twice while the map keeps the
					// later definition, so the query carries that name twice, both times with the
					// later value.
					_urlParameters.put( parameter.getName(), parameter );
				}
				else
				{
					// Any child element other than urlParameter stops loading with a
					// DataServiceException.
					throw new DataServiceException( "initializationEncounteredUnknownElement" , new String[] { parameterDefintion.getLocalName(), definitionElement.toXmlWithoutAutoAssignedIds( true ) } );
				}

			}
		}
	}
	
	public UrlParameter getParameter( String id )
	{
		return ( UrlParameter ) _urlParameters.get( id );
	}
	
	/**
	 * With no parameters the result is an empty string and no '?' is added.
	 */
	public String buildQueryString( Object[] args )
	{
		StringBuffer strBuffer = new StringBuffer();
		int size = _paramOrder.size();
		
		if (size > 0 )
		{
			strBuffer.append( "?" );
		
			Object objParam = null;
			Object paramName = null;
			String strValue = null;
			
			for (int i=0; i<size; i++)
			{
				paramName = _paramOrder.elementAt( i );
				if ( paramName != null )
				{
					objParam = _urlParameters.get( paramName );
					if ( objParam != null && objParam instanceof UrlParameter )
					{
						// The '&' goes before every entry but the first, so "a" and "b" give
						// "?a=1&b=2".
						if ( i > 0 )
						{
							strBuffer.append( "&" );
						}
						
						strBuffer.append( ( ( UrlParameter )objParam ).getName() );
						strBuffer.append( "=" );
						strValue = ( ( UrlParameter )objParam ).getValue();
						if ( strValue != null )
						{
							// Here the raw arguments go to MessageFormat, not the pre-encoded ones
							// RestRequest uses for the URL, so a number is formatted with locale
							// grouping (1234 becomes "1,234" in an English locale) and the whole
							// result is then encoded. A parameter with no text gives "name=" with
							// an empty value.
							strValue = MessageFormat.format( strValue, args );
						}
						if ( strValue != null )
						{
							strValue = UrlUtils.encode( strValue );
						}
						if ( strValue != null )
						{
							strBuffer.append( strValue );
						}
					}
				}
			}
		}
		return( strBuffer.toString() );
	}
}
