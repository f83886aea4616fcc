package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeImpl;

import java.util.Collection;
import java.util.Iterator;

public class SessionBasedBackupSelector implements BackupSelector
{
    /**
     * Select the backup node with the smallest number of sessions.
     * @param backupNodes a Collection of backup nodes
     * @return an AppNode object selected as the backup node
     */
    public AppNode selectBackupNode(Collection backupNodes)
    {
        // Ties keep the earlier node: with session counts 5, 3, 3 the first node having 3 wins. An
        // empty collection returns null. Elements must be AppNodeImpl.
        AppNodeImpl best = null;
        
        Iterator iter = backupNodes.iterator();
        AppNodeImpl next = null;
        while(iter.hasNext())
        {
            next = (AppNodeImpl)iter.next();
            
            if( best == null )
            {
                best =  next;
            }
            else if( next.getInfo().getTotalSessionCount() < best.getInfo().getTotalSessionCount() )
            {
                best = next;
            }
        }
        
        return best;
    }
}
