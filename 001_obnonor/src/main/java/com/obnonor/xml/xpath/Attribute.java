/*
 * Names an attribute as its element plus its name and reads the value from the element on each
 * call, so a later change to the element shows through.
 */
package com.obnonor.xml.xpath;

import com.obnonor.xml.Element;

/**
 * An attribute node in an XPath result.
 */
public class Attribute
{
    private Element _element;
    private String _name;

    Attribute(Element element, String name)
    {
        _element = element;
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public String getValue()
    {
        return _element.getAttribute(_name);
    }

    public Element getElement()
    {
        return _element;
    }

    public boolean equals(Object o)
    {
        // Attributes are equal when they have the same element instance and the same name.
        return o instanceof Attribute && ((Attribute)o)._element == _element && ((Attribute)o)._name.equals(_name);
    }

    public int hashCode()
    {
        return System.identityHashCode(_element) * 31 + _name.hashCode();
    }

    public String toString()
    {
        return getValue();
    }
}
