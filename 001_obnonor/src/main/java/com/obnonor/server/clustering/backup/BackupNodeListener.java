/*
 * Reacts to cluster membership changes by reassigning backups. Joins are ignored. When a node
 * leaves and failover is enabled, the departed node is passed to the BackupAssignmentManager's
 * handleServerFailure. The manager is fetched from ServiceManager on first use and cached
 * statically.
 */
package com.obnonor.server.clustering.backup;

import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeEvent;
import com.obnonor.server.clustering.appnode.AppNodeListener;
import com.obnonor.server.clustering.backup.assignment.BackupAssignmentManager;
import com.obnonor.server.services.ServiceManager;

/**
 * Responsible for performing handling failover of backup sessions to 
 * new backup nodes in the event of a node shutdown/failure.
 */
public class BackupNodeListener implements AppNodeListener
{
    private static BackupAssignmentManager s_backupAssignmentManager = null;
    
    private static BackupAssignmentManager getBackupAssignmentManager()
    {
        if (s_backupAssignmentManager == null)
        {
            s_backupAssignmentManager = (BackupAssignmentManager)ServiceManager.getServiceByInterface(BackupAssignmentManager.class);
        }
        
        return s_backupAssignmentManager;
    }

    public BackupNodeListener()
    {
    }
    
    public void onNodeJoined(AppNodeEvent event)
    {
        // nothing to do when a node joins
    }
    
    public void onNodeLeft(AppNodeEvent event)
    {
        AppNode appNode = event.getAppNode();
        // The setting is read on each event, so failover runs only if it is enabled at the moment
        // the node leaves.
        if (ClusteringConfiguration.isFailoverEnabled())
        {
            getBackupAssignmentManager().handleServerFailure(appNode);
        }
    }
}
