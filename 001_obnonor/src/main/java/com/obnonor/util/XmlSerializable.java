package com.obnonor.util;

import com.obnonor.xml.ParserException;

/**
 * An object that writes itself as XML and reads itself back from it.
 */
public interface XmlSerializable
{
    public String toXml();

    public void fromXml( String xml ) throws ParserException;
}
