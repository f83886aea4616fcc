package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.clustering.appnode.AppNode;

import java.util.Collection;

/**
 * Chooses the node that backs up a session, among the nodes eligible for it. The class is named
 * in /server/clustering/backup-assignment-manager/backup-selector/@class and made with its
 * no-argument constructor.
 */
public interface BackupSelector
{
    /**
     * @param backupNodes the eligible AppNodes
     * @return the chosen AppNode, or null when there is none
     */
    public AppNode selectBackupNode(Collection backupNodes);
}
