/*
 * Converts a Map to and from a single XML element. The map is Java-serialized through ObjectUtils,
 * the bytes are Base64-encoded, and the result is placed as CDATA inside a map element. toXml
 * produces that text and fromXml reverses it, replacing the wrapped map. The String constructor
 * runs fromXml, while the Map constructor wraps the given map directly.
 */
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
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class MapXmlWrapper implements XmlSerializable, EncodingConstants
{
    private static Log s_log = LogFactory.getLog("Utils");

    public static final String MAP_TAG = "map";

    /**
     * MessageFormat instances are not thread-safe, so this shared one is used only inside a
     * synchronized block.
     */
    private static final MessageFormat ELEMENT_FORMAT = new MessageFormat("<{0}>{1}</{0}>");

    private Map _map = null;

    public MapXmlWrapper(String xml) throws ParserException
    {
        fromXml(xml);
    }

    public MapXmlWrapper(Map map)
    {
        _map = map;
    }

    public Map getMap()
    {
        return _map;
    }

    @Override
    public String toXml()
    {
        StringBuffer body = new StringBuffer();

        byte[] buf = null;

        try
        {
            // An empty map writes no body, giving <map></map>.
            if(getMap().size() != 0)
            {
                buf = ObjectUtils.objectToByteBuffer(getMap());
                byte[] encodedValue = Base64.encode(buf);
                String encodedStr = new String(encodedValue, "UTF-8");
                body.append("<![CDATA[").append(encodedStr).append("]]>");
            }
            synchronized (ELEMENT_FORMAT)
            {
                return ELEMENT_FORMAT.format(new Object[]
                                             {
                                             MAP_TAG, body});
            }
        }
        catch (IOException e)
        {
            s_log.exception(e);
        }
        catch (ClassNotFoundException e)
        {
            s_log.exception(e);
        }
        // Reached only when serialization fails; the error is logged and null is returned instead
        // of XML text.
        return null;

    }

    @Override
    public void fromXml(String xml) throws ParserException
    {
        try
        {
            Document eventDoc = ParserFactory.getParser().parseXml(xml);
            Element root = eventDoc.getRootElement();
            String encodedSet = root.getFirstTextChild();

            // When the root has no text child, the wrapper gets a fresh, empty HashMap.
            if(encodedSet != null)
            {
                byte[] encoded = encodedSet.getBytes("UTF-8");
                byte[] decoded = Base64.decode(encoded);
                _map = (Map) ObjectUtils.objectFromByteBuffer(decoded);
            }
            else
            {
                _map = new HashMap();
            }
        }
        catch (IOException e)
        {
            s_log.exception(e);
            // Decoding and deserialization failures surface as IllegalArgumentException, while XML
            // syntax errors pass out as the declared ParserException.
            throw new IllegalArgumentException(e);
        }
        catch (ClassNotFoundException e)
        {
            s_log.exception(e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString()
    {
        return _map.toString();
    }
}
