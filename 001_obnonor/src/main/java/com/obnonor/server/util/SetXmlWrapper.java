package com.obnonor.server.util;

import com.obnonor.util.Base64;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.IOException;
import java.util.Set;

/**
 * A wrapper class that allows a Set to be transported via Xml.  This
 * class performs base64 encoding of the Set so that any objects within the
 * Set that must be transported between the client and the server will be preserved.
 * 
 * (ie:  objects various objects are needed to represent a remove operation or
 * a row of data from a relational database so they may be merged in with the components
 * of the graph)
 * 
 */
public class SetXmlWrapper implements XmlSerializable, EncodingConstants
{
	private static Log s_log = LogFactory.getLog( "Utils" );
	private Set _set = null;
	
	public SetXmlWrapper( String xml ) throws ParserException
	{
		fromXml( xml );
	}
	
	public SetXmlWrapper( Set set )
	{
		_set = set;
	}
	
	public Set getSet()
	{
		return _set;
	}
	
	@Override
	public String toXml()
	{
		StringBuffer b = new StringBuffer( "<set>" );
		byte[] buf = null;
		
		try
		{
			if ( getSet().size() != 0 )
			{
				buf = ObjectUtils.objectToByteBuffer(getSet());
				byte[] encodedValue = Base64.encode( buf );
				String encodedStr = new String(encodedValue,"UTF-8");
				b.append( "<![CDATA[" ).append( encodedStr ).append( "]]>" );
			}
			b.append( "</set>" );
		}
		catch( IOException e )
		{
			s_log.exception(e);
			throw new IllegalStateException( e );
		}
		catch( ClassNotFoundException e )
		{
			s_log.exception(e);
			throw new IllegalStateException( e );
		}
		
		return b.toString();
	}
	
	@Override
	public void fromXml( String xml ) throws ParserException
	{
		try
		{
			Document eventDoc = ParserFactory.getParser().parseXml( xml );
			Element root = eventDoc.getRootElement();
			String encodedSet = root.getFirstTextChild();
			if ( encodedSet != null )
			{
				byte[] encoded = encodedSet.getBytes( "UTF-8" );
				byte[] decoded = Base64.decode(encoded);
				_set = (Set)ObjectUtils.objectFromByteBuffer(decoded);
			}
		}
		catch( IOException ioe )
		{
			s_log.exception(ioe);
			throw new IllegalArgumentException( ioe );
		}
		catch ( ClassNotFoundException e )
		{
			s_log.exception(e);
			throw new IllegalArgumentException( e );
		}
		
	}
	
	@Override
	public String toString()
	{
		return _set.toString();
	}
}
