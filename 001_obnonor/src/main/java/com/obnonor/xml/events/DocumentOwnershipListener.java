package com.obnonor.xml.events;

import com.obnonor.xml.Document;

/**
 * Registered on an element; told when the element joins a document's tree or leaves it.
 */
public interface DocumentOwnershipListener
{
    void onAddedToDocument(Document owner);

    void onRemovedFromDocument(Document owner);
}
