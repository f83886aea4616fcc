package com.obnonor.xml.events;

/**
 * Told of children added to and removed from the elements of a document. A before... callback
 * may veto the change with a ChangeRejectedException.
 */
public interface StructureChangeListener
{
    void beforeChildAdded(StructureChangeEvent event) throws ChangeRejectedException;

    void onChildAdded(StructureChangeEvent event);

    void beforeChildRemoved(StructureChangeEvent event) throws ChangeRejectedException;

    void onChildRemoved(StructureChangeEvent event);
}
