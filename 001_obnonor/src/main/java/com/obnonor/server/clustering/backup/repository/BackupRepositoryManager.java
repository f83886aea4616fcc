package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.services.Service;
import com.obnonor.server.session.ServerSession;

/**
 * The failover service that keeps, on this node, the backups of other nodes' sessions and finds
 * the backup of a session in the cluster.
 */
public interface BackupRepositoryManager extends Service
{
    /**
     * @return the session restored from its backup on this node or on another one, or null when
     *         there is none.
     */
    public ServerSession findBackupSession(String sessionId);

    /**
     * @return the number of session backups kept for other nodes.
     */
    public int getBackupSessionCount();

    /**
     * @return true when this node holds a backup of the session.
     */
    public boolean containsBackupSession(String sessionId);

    /**
     * Drops the backup of the session from this node.
     */
    public void removeBackupSessionRecord(String sessionId);

    /**
     * @return the XML of this node's backup record of the session, or null when it has none.
     */
    public String getBackupSessionRecordXml(String sessionId);

    /**
     * @return the XML of the event ids of the attributes and documents of this node's backup of
     *         the session, or null when it has none.
     */
    public String getBackupSessionMetaData(String sessionId);
}
