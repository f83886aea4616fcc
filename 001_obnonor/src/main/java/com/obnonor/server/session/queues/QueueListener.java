package com.obnonor.server.session.queues;

import com.obnonor.server.session.ServerSession;

/**
 * Told when a protocol queue of a session drops an entry because it is full.
 */
public interface QueueListener
{
    public void onEntryDropped(ServerSession session, DropEvent event);
}
