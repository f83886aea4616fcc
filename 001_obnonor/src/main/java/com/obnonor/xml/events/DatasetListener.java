package com.obnonor.xml.events;

/**
 * Told of datasets registered in and unregistered from a DocumentRegistry.
 */
public interface DatasetListener
{
    void onDatasetRegistered(DatasetEvent event);

    void onDatasetUnregistered(DatasetEvent event);
}
