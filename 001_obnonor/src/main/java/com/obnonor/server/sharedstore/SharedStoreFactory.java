package com.obnonor.server.sharedstore;

/**
 * Makes the SharedStores of the SharedStoreManager. The class is named in
 * /server/shared-store-manager/shared-store-factory/@class and made with its no-argument
 * constructor.
 */
public abstract class SharedStoreFactory
{
    /**
     * @return a new store of the name
     */
    public abstract SharedStore getSharedStore(String name);
}
