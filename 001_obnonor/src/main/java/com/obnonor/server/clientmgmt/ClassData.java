package com.obnonor.server.clientmgmt;

import com.obnonor.util.ResourceDictionary;

public class ClassData
{
    /**
     * ClassData bytes, name and timestamp
     */
    private byte[] _bytes = null;
    private String _name = null;
    private long _timestamp = 0;

    public ClassData( String name, byte[] bytes, long timestamp )
    {
        // Null bytes are rejected up front because getLength dereferences the array; a null name
        // is accepted.
        if( bytes == null )
        {
            throw new NullPointerException(
            	ResourceDictionary.getMessage("nullByteArray",ClassData.class) );
        }

        _name = name;
        // The array is kept without copying, and getBytes returns that same array.
        _bytes = bytes;
        _timestamp = timestamp;
    }
    
    /**
     * get the name of the class.
     */
    public String getClassName()
    {
        return _name;
    }

    /**
     * get the bytes of the classdata itself.
     */
    public byte[] getBytes()
    {
        return _bytes;
    }
    
    /**
     * get the last modified time stamp.
     * This time will be in milliseconds after zero devided by 1000 
     * and truncated back to milliseconds via * 1000. This in effect
     * truncates the last 3 digits, which represent fractions of seconds.
     */
    public long getTimestamp()
    {
        // Drops the sub-second milliseconds: 1234567 becomes 1234000, so isClassDataNewer(1234000)
        // is false for a stored 1234999.
        return _timestamp/1000*1000;
    }  

    /**
     * whether the truncated time stamp of this class data is later
     * than the given time stamp.
     */
    public boolean isClassDataNewer( long oldTimestamp )
    {
        return getTimestamp() > oldTimestamp;
    }
    
    /**
     * get the length of the data held
     */
    public int getLength()
    {
        return _bytes.length;
    }
}



/* Local Variables: */
/* mode: java */
/* c-basic-offset:4 */
/* tab-width:4 */
/* End: */
