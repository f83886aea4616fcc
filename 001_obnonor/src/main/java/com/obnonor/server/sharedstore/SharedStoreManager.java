package com.obnonor.server.sharedstore;

import com.obnonor.server.services.Service;
import com.obnonor.server.util.SetXmlWrapper;

import java.util.Set;

/**
 * The service that keeps the named stores shared between the sessions of this node and, with
 * clustering, between the nodes of the cluster.
 */
public interface SharedStoreManager extends Service
{
    /**
     * @return the store of the name, made on first use
     */
    public SharedStore getSharedStore(String name);

    /**
     * Removes the store of the name on every node of the cluster.
     */
    public void removeSharedStore(String storeName);

    /**
     * Removes the store of the name on this node only.
     */
    public void removeSharedStoreLocal(String storeName);

    /**
     * @return a copy of the set of the stores of this node
     */
    public Set getSharedStores();

    /**
     * Replaces the stores of this node with the ones given.
     */
    public void setSharedStores(Set stores);

    /**
     * @return the stores of this node, wrapped for their XML (a node that joins the cluster gets
     *         them this way)
     */
    public SetXmlWrapper getSharedStoresWrapper();
}
