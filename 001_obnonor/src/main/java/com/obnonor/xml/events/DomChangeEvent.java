package com.obnonor.xml.events;

import com.obnonor.xml.Element;

/**
 * Base of the events fired when a document's tree changes. The source element is the element
 * whose children or attributes change.
 */
public class DomChangeEvent
{
    private Element _sourceElement;

    public DomChangeEvent(Element sourceElement)
    {
        _sourceElement = sourceElement;
    }

    public Element getSourceElement()
    {
        return _sourceElement;
    }
}
