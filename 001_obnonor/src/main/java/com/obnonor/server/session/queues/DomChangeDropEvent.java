package com.obnonor.server.session.queues;

/**
 * A DOM change (an XUpdate modifications document) dropped from the DOM change queue.
 */
public interface DomChangeDropEvent extends DropEvent
{
    public String getUpdateXml();

    /**
     * @return the name of the document the change was for ("ui" when none is named).
     */
    public String getDocumentName();
}
