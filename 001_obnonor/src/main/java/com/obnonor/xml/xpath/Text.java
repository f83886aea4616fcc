package com.obnonor.xml.xpath;

import com.obnonor.xml.Element;

/**
 * A text node in an XPath result: the text child at an index of an element.
 */
public class Text
{
    private Element _parent;
    private int _index;

    Text(Element parent, int index)
    {
        _parent = parent;
        _index = index;
    }

    public String getText()
    {
        return (String)_parent.getChildAt(_index);
    }

    public Element getParent()
    {
        return _parent;
    }

    public int getIndex()
    {
        return _index;
    }

    public boolean equals(Object o)
    {
        return o instanceof Text && ((Text)o)._parent == _parent && ((Text)o)._index == _index;
    }

    public int hashCode()
    {
        return System.identityHashCode(_parent) * 31 + _index;
    }

    public String toString()
    {
        return getText();
    }
}
