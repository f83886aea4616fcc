package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.services.Service;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;

/**
 * The failover service that chooses, for each session of this node, the node that backs it up.
 */
public interface BackupAssignmentManager extends Service
{
    /**
     * @return true when the local session has a backup node.
     */
    public boolean isLocalSessionBackedUp(String sessionId);

    /**
     * @return the node that backs up the local session, or null.
     */
    public AppNode getLocalSessionBackupNode(String sessionId);

    /**
     * Gives the sessions backed up on a node that left the cluster other backup nodes.
     */
    public void handleServerFailure(AppNode deadNode);

    /**
     * A session was created on this node: it gets a backup node.
     */
    public void handleSessionCreation(ServerSession session, InitialSessionConfig config);

    /**
     * A session of this node ended: its backup bookkeeping goes.
     */
    public void handleSessionInvalidation(ServerSession session);

    /**
     * A session failed over to this node: its backup is found or made again.
     */
    public void handleSessionFailover(ServerSession session);
}
