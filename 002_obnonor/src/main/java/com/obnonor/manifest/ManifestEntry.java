/*
 * One manifest row: an archive path, an optional target path for customized entries, a file or
 * directory type, a content hash and an overwrite flag. The five-argument constructor marks the
 * entry customized. getPath gives the target path when there is one, and getRealPath always gives
 * the archive path.
 */
package com.obnonor.manifest;

public class ManifestEntry implements Comparable
{
    public static final short FILE_TYPE = 0;
    public static final short DIR_TYPE = 1;

    private String _path = null;    // the path the entry retains
    private String _mappedPath = null; // the path the entry should be mapped to
    private short _type = FILE_TYPE;
    private boolean _overwrite = true;
    private boolean _isCustomized = false;
    private String _hashString = ""; // a hash of the file contents

    public ManifestEntry(
        String path,
        short type,
        String hashString)
    {
        _path = path;
        _type = type;
        _hashString = hashString;
        _isCustomized = false;
    }
    
    public ManifestEntry(
            String path,
            short type,
            String hashString, 
            String mappedPath,
            boolean overwrite)
        {
            _path = path;
            _type = type;
            _hashString = hashString;
            _mappedPath = mappedPath;
            _overwrite = overwrite;
            _isCustomized = true;  
           
        }

    public String getPath()
    {
        return (_mappedPath == null)? _path : _mappedPath;
    }
    
    public String getRealPath()
    {
    	return _path;
    }

    public short getType()
    {
        return _type;
    }

    public String getHashString()
    {
        return _hashString;
    }

    public boolean isDirectory()
    {
        return _type == DIR_TYPE;
    }

    public boolean isFile()
    {
        return !isDirectory();
    }
    
    public boolean isCustomized()
    {
        return _isCustomized;
    }
    
    public boolean shouldOverwrite()
    {
        return _overwrite;
    }

    /**
     * Ordered by archive path only: "web" compared with "web/a" is negative, so negated it is
     * positive and "web/a" sorts before its parent.
     */
    public int compareTo(Object obj)
    {
        ManifestEntry other = (ManifestEntry)obj;
        //compare strings backwards to get longer strings first in collections
        return -1 * _path.compareTo(other._path); 
    }

    public int hashCode()
    {
        // Built from the same three fields that equals uses, so equal entries get equal hash
        // codes.
        return toString().hashCode();
    }
    
    /**
     * The mapped path and the overwrite flag are ignored, so a customized entry can equal a plain
     * one with the same archive path, type and hash.
     */
    public boolean equals(Object object)
    {
        if (object instanceof ManifestEntry)
        {
            ManifestEntry manifestEntry = (ManifestEntry)object;
            return _path.equals(manifestEntry._path)
                && (_type == manifestEntry._type)
                && _hashString.equals(manifestEntry._hashString);
        }
        else
            return false;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer("[");
        buff
            .append(_path)
            .append(",")
            .append((_type == FILE_TYPE) ? "file, " : "dir,")
            .append(_hashString)
            .append("]");
        return buff.toString();
    }
}
