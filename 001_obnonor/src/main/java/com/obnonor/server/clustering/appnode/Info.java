package com.obnonor.server.clustering.appnode;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.LogFactory;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.lang.reflect.Method;

/**
 * An Info instance contains dynamic information about an 
 * AppNode's state. Information in an Info object is assumed to change;
 * e.g., the node uptime. 
 */
public class Info implements XmlSerializable
{
    static final String INFO_TAG = "info";
    static final String UPTIME_TAG = "uptime";
    static final String SESSION_COUNT_TAG = "sessions";
    static final String BACKUP_SESSION_COUNT_TAG = "backup-sessions";
    static final String MAX_MEMORY_TAG = "max-memory";
    static final String USED_MEMORY_TAG = "used-memory";
    
    private long _uptime = 0L;
    private long _startupTime = 0L;
    private int _sessionCount = 0;
    private int _backupSessionCount = 0;
    private long _maxMemory = 0L;
    private long _usedMemory = 0L;
    
    private PerformanceMeter _perfMeter = null;
    
    /**
     * Holds Runtime.maxMemory() when reflection finds it. Otherwise it stays null, and the
     * constructor then falls back to totalMemory().
     */
    private static Method s_maxMemoryMethod = null;
    
    static {
        
        try
        {
            // We use reflection to access Runtime.maxMemory() if it is available
            
            Runtime r = Runtime.getRuntime();            
            s_maxMemoryMethod = r.getClass().getDeclaredMethod("maxMemory", null);
        }
        catch(Throwable ignore)
        {
            // Yes, we swallow this intentionally, we'll use the alternative approach instead
            LogFactory.getLog("Clustering").debug("Could not get Runtim.maxMemory() method via reflection.");
        }
    }
    
    /**
     * Builds Info from a XML string in the form of <info>...</info>
     */
    Info(String xml) throws ParserException
    {
        fromXml(xml);
    }
    
    /**
     * Builds Info from a given XML node.
     */
    Info(Element root)
    {
        fromDom(root);
    }
    
    Info(PerformanceMeter perfMeter)
    {
        // Baseline for updateUptime. Only this constructor sets it; an Info built from XML keeps 0
        // and carries the uptime it was sent.
        _startupTime = System.currentTimeMillis();
        _perfMeter = perfMeter;
        
        Runtime r = Runtime.getRuntime();
        
        try 
        {
            if (s_maxMemoryMethod != null)
            {
                _maxMemory = ((Long)s_maxMemoryMethod.invoke(r)).longValue();
            }
            else
            {
                // totalMemory() is the heap size right now, which can be below the limit, so free
                // memory may read low.
                _maxMemory = r.totalMemory();
            }
        }
        catch(Exception e)
        {
            _maxMemory = r.totalMemory();
        }
        
        // Must come after the _perfMeter assignment, since updateUsedMemory starts a timer on it.
        updateUsedMemory();
    }
    
    /**
     * Returns maximum memory available to the VM instance in 
     * bytes.  
     */
    public long getMaxMemory() {
        return _maxMemory;
    }
    
    /**
     * Returns the amount of free memory in bytes.
     * 
     * @return  a <code>long</code> value representing the amount
     *          of free memory in bytes  
     */
    public long getFreeMemory() {
        // Example: max 512 MB and used 200 MB give 312 MB free.
        return getMaxMemory() - getUsedMemory();
    }
    
    /**
     * Returns the amount of used memory in bytes.
     * 
     * @return  a <code>long</code> value representing the amount
     *          of used memory in bytes  
     */
    public long getUsedMemory() {
        return _usedMemory;
    }
    
    /**
     * Returns local session count for node.
     */
    public int getSessionCount()
    {
        return _sessionCount;
    }
    
    /**
     * Returns total session count (local sessions + backup sessions)
     */
    public int getTotalSessionCount()
    {
        return getSessionCount() + getBackupSessionCount();
    }
    
    /**
     * Returns total count of sessions backed up on node.
     */
    public int getBackupSessionCount()
    {
        return _backupSessionCount;
    }
    
    /**
     * Returns total uptime for node in milliseconds.
     */
    public long getNodeUptime()
    {
        return _uptime;
    }
    
    /**
     * Returns the string representation of this Info object. 
     */
    public String toString()
    {
        // Divides by 1000, so an uptime of 90,500 ms shows as 90 sec and 2,048,000 bytes shows as
        // 2048 KB.
        StringBuffer b = new StringBuffer("[uptime:").append(getNodeUptime()/1000).append(" sec.")
            .append(",local:").append(getSessionCount())
            .append(",backup:").append(getBackupSessionCount())
            .append(", free memory:").append(getFreeMemory()/1000).append(" KB.")
            .append("]");
        
        return b.toString();    
    }

    /**
     * Returns Info object as XML.
     */
    public String toXml() {
        
        StringBuffer buff = new StringBuffer();
        
        // Values are plain numbers, so nothing is escaped. No whitespace is written between tags,
        // and fromDom depends on that.
        buff.append("<").append(INFO_TAG).append(">")
        
            .append("<").append(UPTIME_TAG).append(">")
            .append(Long.toString(getNodeUptime()))
            .append("</").append(UPTIME_TAG).append(">")
            
            .append("<").append(SESSION_COUNT_TAG).append(">")
            .append(Integer.toString(getSessionCount()))
            .append("</").append(SESSION_COUNT_TAG).append(">")
            
            .append("<").append(BACKUP_SESSION_COUNT_TAG).append(">")
            .append(Integer.toString(getBackupSessionCount()))
            .append("</").append(BACKUP_SESSION_COUNT_TAG).append(">")
            
            .append("<").append(MAX_MEMORY_TAG).append(">")
            .append(Long.toString(getMaxMemory()))
            .append("</").append(MAX_MEMORY_TAG).append(">")
            
            .append("<").append(USED_MEMORY_TAG).append(">")
            .append(Long.toString(getUsedMemory()))
            .append("</").append(USED_MEMORY_TAG).append(">")
        
        .append("</").append(INFO_TAG).append(">");
        
        return buff.toString();
    }
    
    /**
     * Pulls in Info data from a XML stream.
     */
    public void fromXml(String xml) throws ParserException
    {
        // The root's name is not checked; only its child elements are read.
        Document eventDoc = ParserFactory.getParser().parseXml(xml);
        fromDom(eventDoc.getRootElement());
    }
    
    /**
     * Pulls in Info data from a given XML node.
     */
    void fromDom(Element root)
    {
        // Every child is cast to Element, so the input must have no text between tags. Unknown
        // tags are skipped, missing ones keep the current value, and a repeated tag overwrites the
        // earlier one.
        int childCount = root.getChildCount();
        for(int i = 0; i < childCount; i++)
        {
            Element e = (Element)root.getChildAt(i);
            String localName = e.getLocalName();
            
            // Uptime
            
            if (localName.equals(UPTIME_TAG))
            {
                // Non-numeric or padded text throws NumberFormatException. Only used-memory is
                // trimmed before parsing.
                _uptime = Long.valueOf(e.getFirstTextChild()).longValue();
            }
            
            // Local Session Count
            
            else if (localName.equals(SESSION_COUNT_TAG))
            {
                _sessionCount = Integer.valueOf(e.getFirstTextChild()).intValue();
            }
            
            // Backup Session Count
            
            else if (localName.equals(BACKUP_SESSION_COUNT_TAG))
            {
                _backupSessionCount = Integer.valueOf(e.getFirstTextChild()).intValue();
            }
            
            // Max Memory
            
            else if (localName.equals(MAX_MEMORY_TAG))
            {
                _maxMemory = Long.valueOf(e.getFirstTextChild()).longValue();
            }
            
            // Used Memory
            
            else if (localName.equals(USED_MEMORY_TAG))
            {
                _usedMemory = Long.valueOf(e.getFirstTextChild().trim()).longValue();
            }
        }
    }
    
	/**
	 * Updates node uptime. Uptime is defined as the time
	 * since this Info (and its corresponding AppNodeImpl)
	 * was constructed.
	 */
    void updateUptime()
    {
        // Example: started at 1,000 ms and now 61,000 ms gives an uptime of 60,000 ms.
        _uptime = System.currentTimeMillis() - _startupTime;
    }
    
    /**
     * Sets count of backup sessions on server.
     */
    void setBackupSessionCount(int count)
    {
        _backupSessionCount = count;
    }
    
    /**
     * Sets count of sessions on server.
     */
    void setLocalSessionCount(int count)
    {
        _sessionCount = count;
    }

    /**
     * Recomputes the used memory from the current runtime figures.
     */
    void updateUsedMemory()
    {
        // Needs _perfMeter. An Info built from XML has none, so call this only on instances built
        // with a PerformanceMeter.
        Token token = _perfMeter.start("Info.updateUsedMemory()");
        try {
            Runtime r = Runtime.getRuntime();
            // Heap in use now: a total of 256 MB minus 56 MB free gives 200 MB.
            _usedMemory = r.totalMemory() - r.freeMemory();
        }
        finally {
            _perfMeter.stop(token);
        }
    }
}
