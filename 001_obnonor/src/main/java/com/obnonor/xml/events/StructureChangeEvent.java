package com.obnonor.xml.events;

import com.obnonor.xml.Element;

/**
 * A child added to or removed from the source element. The change is the child itself, an
 * Element or a String (text).
 */
public class StructureChangeEvent extends DomChangeEvent
{
    /** getType() of an element child */
    public static final int ELEMENT = 0;
    /** getType() of a text child */
    public static final int TEXT = 1;

    private Object _change;
    private int _index;

    public StructureChangeEvent(Element sourceElement, Object change, int index)
    {
        super(sourceElement);
        _change = change;
        _index = index;
    }

    public Object getChange()
    {
        return _change;
    }

    public int getType()
    {
        return _change instanceof Element ? ELEMENT : TEXT;
    }

    /**
     * The index of the child in the source element: where it goes (added) or where it was
     * (removed).
     */
    public int getIndex()
    {
        return _index;
    }
}
