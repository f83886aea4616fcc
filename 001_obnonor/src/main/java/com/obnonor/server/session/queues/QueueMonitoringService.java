package com.obnonor.server.session.queues;

import com.obnonor.server.services.Service;

/**
 * Tells registered listeners when a session's protocol queue, being full, drops an entry.
 */
public interface QueueMonitoringService extends Service
{
    public void addQueueListener(QueueListener listener);

    public boolean removeQueueListener(QueueListener listener);

    /**
     * Called by a protocol queue of the session when it dropped an entry.
     */
    public void onDrop(String sessionId, DropEvent event);
}
