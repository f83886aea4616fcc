package com.obnonor.server.clustering.backup.sync;

import com.obnonor.server.messaging.Topic;

/**
 * The topic on which a backup node asks the origin node of a session to resend what it missed.
 */
public interface SynchronizationConstants
{
    public static final Topic SYNC_TOPIC = new Topic("Obnonor.BackupSync.Resend");
}
