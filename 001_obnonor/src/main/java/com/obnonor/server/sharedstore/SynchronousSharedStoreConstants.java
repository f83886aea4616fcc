package com.obnonor.server.sharedstore;

import com.obnonor.server.messaging.Topic;

/**
 * The topic on which a SynchronousSharedStore passes each of its changes to the other nodes.
 */
public interface SynchronousSharedStoreConstants
{
    public static final Topic SYNC_SHARED_STORE_TOPIC = new Topic("Obnonor.SharedStore.Sync");
}
