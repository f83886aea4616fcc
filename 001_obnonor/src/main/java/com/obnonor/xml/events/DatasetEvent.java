package com.obnonor.xml.events;

import com.obnonor.xml.Document;

/**
 * A dataset (a data document) registered in or unregistered from a DocumentRegistry.
 */
public class DatasetEvent
{
    private String _datasetName;
    private Document _dataset;

    public DatasetEvent(String datasetName, Document dataset)
    {
        _datasetName = datasetName;
        _dataset = dataset;
    }

    public String getDatasetName()
    {
        return _datasetName;
    }

    public Document getDataset()
    {
        return _dataset;
    }
}
