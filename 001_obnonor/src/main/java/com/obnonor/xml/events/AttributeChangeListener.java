package com.obnonor.xml.events;

/**
 * Told of attributes set on and removed from the elements of a document. A before... callback
 * may veto the change with a ChangeRejectedException.
 */
public interface AttributeChangeListener
{
    void beforeAttributeSet(AttributeChangeEvent event) throws ChangeRejectedException;

    void onAttributeSet(AttributeChangeEvent event);

    void beforeAttributeRemoved(AttributeChangeEvent event) throws ChangeRejectedException;

    void onAttributeRemoved(AttributeChangeEvent event);
}
