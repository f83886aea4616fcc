/*
 * Builds a new SynchronousSharedStore on each call, serving as the manager's default factory when
 * a named store is first requested.
 */
package com.obnonor.server.sharedstore;

public class SynchronousSharedStoreFactory extends SharedStoreFactory {

    /**
     * @see com.obnonor.server.sharedstore.SharedStoreFactory#getSharedStore(String)
     */
    public SharedStore getSharedStore (String name) {
        // No caching here; the manager's map keeps each created store by name.
        return new SynchronousSharedStore (name);
    } // end getSharedStore ()

}
