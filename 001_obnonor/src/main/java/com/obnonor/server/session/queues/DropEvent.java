package com.obnonor.server.session.queues;

/**
 * An entry dropped from a full protocol queue. The event type tells the queue: 0 pre-DOM-change
 * commands, 1 DOM changes ({@link DomChangeDropEvent}), 2 post-DOM-change commands, 3 user
 * messages ({@link UserMessageDropEvent}), 4 reliable messaging support.
 */
public interface DropEvent
{
    public short getEventType();

    /**
     * @return how many entries the queue has dropped so far.
     */
    public int getNumberDropped();

    /**
     * @return true if the newest entry (the one being added) was dropped.
     */
    public boolean isNewest();

    /**
     * @return true if the oldest entry of the queue was dropped.
     */
    public boolean isOldest();
}
