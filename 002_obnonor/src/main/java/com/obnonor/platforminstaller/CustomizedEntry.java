package com.obnonor.platforminstaller;

/**
 * An archive entry that the web application has made its own: it may be installed under another
 * path (pathMapping) and may be kept from being overwritten (overwrite="false"). Also the nested
 * customizedEntry element of the Ant task.
 */
public class CustomizedEntry
{
    /** the path of the entry in the archive */
    private String _path = null;

    /** the path it is installed to in the web application, null for the same path */
    private String _pathMapping = null;

    /** whether a changed copy in the web application may be overwritten */
    private boolean _overwrite = true;

    public CustomizedEntry() {}

    public String getPath()
    {
        return _path;
    }

    public void setPath(String path)
    {
        _path = path;
    }

    public String getPathMapping()
    {
        return _pathMapping;
    }

    public void setPathMapping(String pathMapping)
    {
        _pathMapping = pathMapping;
    }

    public boolean shouldOverwrite()
    {
        return _overwrite;
    }

    public void setOverwrite(boolean overwrite)
    {
        _overwrite = overwrite;
    }
}
