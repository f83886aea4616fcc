package com.obnonor.server.clustering.backup.sync;

import com.obnonor.server.services.Service;

/**
 * The failover service that keeps session backups in step with their sessions: the origin node
 * keeps a local record of what must be resent to the backup, the backup node a record of what it
 * must ask for again.
 */
public interface BackupSynchronizationManager extends Service
{
    public void createLocalSynchronizationRecord(String sessionId);

    public void createBackupSynchronizationRecord(String sessionId);

    /**
     * @return the local record of the session, or null.
     */
    public SessionSynchronizationRecord getLocalSynchronizationRecord(String sessionId);

    public void removeLocalSynchronizationRecord(String sessionId);

    public void removeBackupSynchronizationRecord(String sessionId);

    /**
     * Marks the session attribute to be sent to the backup node again.
     */
    public void addSessionAttributeToResendList(String sessionId, String attrKey);

    /**
     * Marks the session document to be sent to the backup node again.
     */
    public void addDocumentToResendList(String sessionId, String documentName);

    /**
     * On the backup node: asks the origin node of the session for the attribute again.
     */
    public void requestSessionAttributeResend(String sessionId, String attributeKey);

    /**
     * On the backup node: the resent attribute came in.
     */
    public void removeAttributeFromWaitingList(String sessionId, String attrKey);
}
