package com.obnonor.platforminstaller;

/**
 * An archive entry that is not copied but handed to an EntryProcessor, named by its class (for
 * example com.obnonor.platforminstaller.WebXmlInjector for WEB-INF/web.xml). Also the nested
 * processedEntry element of the Ant task.
 */
public class ProcessedEntry
{
    /** the path of the entry in the archive */
    private String _path = null;

    /** the class name of the processor */
    private String _processorName = null;

    public ProcessedEntry() {}

    public String getPath()
    {
        return _path;
    }

    public void setPath(String path)
    {
        _path = path;
    }

    public String getProcessorName()
    {
        return _processorName;
    }

    public void setProcessor(String processorName)
    {
        _processorName = processorName;
    }

    /**
     * Makes a new processor of the named class, through its public no-argument constructor.
     */
    public EntryProcessor getEntryProcessor() throws Exception
    {
        return (EntryProcessor)Class.forName(_processorName).getDeclaredConstructor().newInstance();
    }
}
