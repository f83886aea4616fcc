// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.util.TypeConversionException;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.Attribute;
import com.obnonor.xml.xpath.Text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): conversions between the values of data
 * and the strings of the UI.
 */
public class TypeConversionService
{
    /**
     * A Date as it is; a String (or retrieved XML, by its text) parsed with the format; a Number
     * as milliseconds.
     */
    public Date convertToDate(Object value, SimpleDateFormat format) throws TypeConversionException
    {
        if (isXml(value))
            value = textOf(value);
        if (value instanceof Date)
            return (Date) value;
        if (value instanceof Number)
            return new Date(((Number) value).longValue());
        if (value instanceof String && format != null)
        {
            try
            {
                return format.parse((String) value);
            }
            catch (ParseException e)
            {
                throw new TypeConversionException("Cannot convert \"" + value + "\" to a date with " + format.toPattern());
            }
        }
        throw new TypeConversionException("Cannot convert " + value + " to a date");
    }

    /**
     * The value's text; null gives null. Retrieved XML gives its text as XPath reads it: the
     * result of a query (a Vector) the text of its first node, an attribute its value, a text
     * node its text, an element the text it holds.
     */
    public String convertToString(Object value) throws TypeConversionException
    {
        return value == null ? null : textOf(value);
    }

    private static boolean isXml(Object value)
    {
        return value instanceof Vector || value instanceof Attribute || value instanceof Text || value instanceof Element;
    }

    private static String textOf(Object value)
    {
        if (value instanceof Vector)
            return ((Vector) value).isEmpty() ? "" : textOf(((Vector) value).elementAt(0));
        if (value instanceof Attribute)
            return ((Attribute) value).getValue();
        if (value instanceof Text)
            return ((Text) value).getText();
        if (value instanceof Element)
        {
            StringBuffer text = new StringBuffer();
            Element element = (Element) value;
            for (int i = 0; i < element.getChildCount(); i++)
                text.append(textOf(element.getChildAt(i)));
            return text.toString();
        }
        return value.toString();
    }
}
