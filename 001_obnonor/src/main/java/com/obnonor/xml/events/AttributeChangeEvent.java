package com.obnonor.xml.events;

import com.obnonor.xml.Element;

/**
 * An attribute of the source element set or removed. The new value is null on removal, the old
 * value is null when the attribute was absent.
 */
public class AttributeChangeEvent extends DomChangeEvent
{
    private String _name;
    private String _oldValue;
    private String _newValue;

    public AttributeChangeEvent(Element sourceElement, String name, String oldValue, String newValue)
    {
        super(sourceElement);
        _name = name;
        _oldValue = oldValue;
        _newValue = newValue;
    }

    public String getName()
    {
        return _name;
    }

    public String getOldValue()
    {
        return _oldValue;
    }

    public String getNewValue()
    {
        return _newValue;
    }

    /**
     * The attribute name, as the structure event's getChange() gives the child.
     */
    public Object getChange()
    {
        return _name;
    }
}
