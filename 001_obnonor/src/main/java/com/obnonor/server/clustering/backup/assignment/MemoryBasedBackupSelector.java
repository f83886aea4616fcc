package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeImpl;

import java.util.Collection;
import java.util.Iterator;

public class MemoryBasedBackupSelector implements BackupSelector
{
    /**
     * Select the backup node with the most free memory available
     * @param backupNodes a Collection of backup nodes
     * @return an AppNode object selected as the backup node
     */
    public AppNode selectBackupNode(Collection backupNodes)
    {
        // Ties keep the earlier node, because only strictly more free memory replaces the current
        // best. An empty collection returns null. Elements must be AppNodeImpl.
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
            else if( next.getInfo().getFreeMemory() > best.getInfo().getFreeMemory() )
            {
                best = next;
            }
        }
        
        return best;
    }
}
