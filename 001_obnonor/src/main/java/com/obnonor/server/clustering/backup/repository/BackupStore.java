package com.obnonor.server.clustering.backup.repository;

import java.util.Set;

/**
 * Where the backup repository keeps its BackupSessionRecords, by session id. The class is named
 * in /server/clustering/backup-repository-manager/backup-store/@class and made with its
 * no-argument constructor.
 */
public interface BackupStore
{
    /**
     * @return the record of the session, or null.
     */
    public BackupSessionRecord getRecord(String sessionId);

    public boolean containsRecord(String sessionId);

    /**
     * Keeps the record under the id of its session, in place of an earlier one.
     */
    public void storeRecord(BackupSessionRecord record);

    /**
     * @return the record removed, or null.
     */
    public BackupSessionRecord removeRecord(String sessionId);

    public void clear();

    public int size();

    /**
     * @return a copy of the set of records.
     */
    public Set getAllRecords();
}
