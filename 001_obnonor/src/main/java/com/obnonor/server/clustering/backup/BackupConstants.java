package com.obnonor.server.clustering.backup;

import java.text.MessageFormat;

/**
 * The topics on which a session is sent to the node that backs it up.
 */
public interface BackupConstants
{
    /**
     * The topic of a session sent for backup: {0} the session id, {1} the address of the backup
     * node's application.
     */
    public static final MessageFormat SESSION_BACKUP_FORMAT = new MessageFormat("sn.backup.{0}.{1}");

    /**
     * Matches every topic of SESSION_BACKUP_FORMAT.
     */
    public static final String SESSION_BACKUP_TOPICS = "sn.backup.**";
}
