package com.obnonor.server.util;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.UidProvider;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.ServletContext;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Provides simple performance metrics in a threadsafe manner.
 */
public class PerformanceMeterImpl implements com.obnonor.server.util.PerformanceMeter
{
	/** DecimalFormat for Long values. */
	private static final DecimalFormat NUM_FORMAT              = new DecimalFormat("#");
	/** DecimalFormat for Double values. */
	private static final DecimalFormat DEC_FORMAT              = new DecimalFormat("0.###");
	/** 8 spaces for default field width. */
	private static final String FIELD_PADDING                  = "        ";
	/** 12 spaces for default field width. */
	private static final String BIG_FIELD_PADDING              = "            ";
	/** 8 dashes to be used as a column divider. */
	private static final String FIELD_DIV                      = "--------";
	/** 12 dashes to be used as a column divider. */
	private static final String BIG_FIELD_DIV                  = "------------";
	/** 1 space for default field width. */
	private static final String SPACE                          = " ";
	/** used to add line delimeters to the report. */
	private static final String NEWLINE                        = "\n";
	
	/** A "null" token that will be returned when metering is disabled. 
	 * @see #start(String) start(String).  */
	private static final DisabledToken s_token =
		DisabledToken.getInstance();
	
	private static final XPath ENABLED_XPATH =
		XPathFactory.createXPath("/server/performance-meters-enabled");
	
	/**
	 * Dumps the reports for all of the meters in a set of xml tags.
	 */
    private static final MessageFormat ALL_METERS_XML =
       new MessageFormat("{0}<PerformanceMeters>\n{1}\n{0}</PerformanceMeters>");
    
    /**
     * Dumps the reports for a single meter.
     */
    private static final MessageFormat METER_XML =
    	new MessageFormat("{0}<PerformanceMeter name=\"{1}\">\n{2}{0}</PerformanceMeter>");
    
    /**
     * First part of the report for a single entry in xml format.
     */
    private static final MessageFormat ENTRY_XML1 =
    	new MessageFormat( 
				"{0}<entry name=\"{1}\"\n" +
				"{0}       hits=\"{2}\"\n" +
				"{0}       average=\"{3}\"\n" +
				"{0}       min=\"{4}\"\n");

    /**
     * Second part of the report for a single entry in xml format.
     */
    private static final MessageFormat ENTRY_XML2 =
    	new MessageFormat( 
				"{0}       max=\"{1}\"\n" +
				"{0}       total=\"{2}\" />");

    
    /** All the active meters.  Key is PerformanceMeter and value is null.
     *  This map is used so that all PerformanceMeters can be easily reset. */
    private static final WeakHashMap s_instances = new WeakHashMap();
    
    /**
     * 
     * @return List A List containing all of the PerformanceMeter instances
     * known to this JVM.
     */
    public static List getAllInstances()
    {
    	synchronized ( s_instances )
    	{
    		ArrayList list = new ArrayList( s_instances.size() );
    		list.addAll( s_instances.keySet() );
    		return list;
    	}
    }
    
    /**
     * Locate a registered meter by its unique identifier.
     * @param id The identifier returned by getId().
     * @return The matching meter, or null if the id is blank or unknown.
     */
    public static PerformanceMeterImpl findById( String id )
    {
    	PerformanceMeterImpl meter = null;
    	
    	if ( null == id || 0 == id.trim().length() )
    	{
    		return null;
    	}

    	Iterator i = getAllInstances().iterator();
    	while ( i.hasNext() && null == meter )
    	{
    		PerformanceMeterImpl current = (PerformanceMeterImpl) i.next();
    		if ( id.equals( current.getId() ) )
    		{
    			meter = current;
    		}
    	}
    	
    	return meter;
    }
    
    /**
     * Locate an instance of PerformanceMeter by it's
     * name.
     * 
     * @param name String that should be the name of a PerformanceMeter.
     * @return PerformanceMeter that has the same name as the name
     * passed as a param.  If the specified PerfomanceMeter does not exist
     * then null will be returned.
     */
    public static PerformanceMeter getInstance( String name )
    {
    	Iterator iter = getAllInstances().iterator();
    	while ( iter.hasNext() )
    	{
    		PerformanceMeter meter = (PerformanceMeter)iter.next();
    		if ( name.equals( meter.getName() ) )
    		{
    			return meter;
    		}
    	}
    	
    	return null;
    }
    
    public static void resetAllInstances()
    {
    	Iterator i = getAllInstances().iterator();
    	while ( i.hasNext() )
    	{
    		PerformanceMeter meter = (PerformanceMeter)i.next();
    		meter.reset();
    	}
    }
    
    public static String getReportForAllInstances()
    {
    	StringBuffer buff = new StringBuffer();
    	Iterator i = getAllInstances().iterator();
    	while ( i.hasNext() )
    	{
    		buff.append(((PerformanceMeter)i.next()).getReport()).append(NEWLINE);
    	}
    	return buff.toString();
    }
    
    /**
     * 
     * @param level How many indents should proceed each meters report.
     * @return A String containing the xml report for each of the 
     * PerformanceMeters, as well as a master tag wrapping the other xml 
     * reports.
     */
    public static String getReportForAllInstancesAsXml( int level )
    {
    	StringBuffer buff = new StringBuffer();
    	Iterator i = getAllInstances().iterator();
    	while ( i.hasNext() )
    	{
    		buff.append(((PerformanceMeter)i.next()).getReportAsXml( ( level + 1 )));
    		if ( i.hasNext() )
    		{
    			buff.append(NEWLINE);
    		}
    	}
    	return ((MessageFormat) ALL_METERS_XML.clone()).format( 
    			new String[] { 
    					XmlUtils.getIndentation( level ),
    					buff.toString() } );
    }
    
    /** Name of the PerformanceMeter. */
    private String _name = null;
    /** If false the meter will ignore all input. Default precedence
     * is that this value defaults to true and is overridden by
     * the value of the /server/performance-meters-enabled XPath. */
    private boolean _enabled = true;
    /**
     * This map is used to store a count and total milliseconds in order
     * that the average can be calculated.  The key to the map is the name of
     * a token.  The value is the instance of Entry that measures
     * the performance of a particular token.
     */
    private Map _nameToEntry = new HashMap();
    private int _longestLabel = 5;
    /** Unique identifier. Will be used to lookup this instance. */
    private String _uid = null;
    
    public void register()
    {
        if ( _enabled )
        {
            synchronized ( s_instances )
            {
                s_instances.put( this, null );
            }
        }
    }
    
    /**
     * Constructor.  The meter registers itself if metering is enabled.
     * 
     * @param name String containing the name of the PerformanceMeter.
     */
    public PerformanceMeterImpl( String name )
    {
        _name = name;
        
        // Check the xml configuration file to determine if performance meters
        // are enabled.
        _enabled = Configuration.getBoolean( ENABLED_XPATH, true );
        
        register();
    }

    /**
     * Get a unique identifier for this instance.  This identifier is provided
     * in case a client needs to locate this particular instance on the server.
     * @return A String that uniquely identifiers this PerformanceMeter
     * per JVM.
     */
    public synchronized String getId()
    {
    	if ( null == _uid )
    	{
    		_uid = UidProvider.createId();
    	}
    	
    	return _uid;
    }
    
	/**
	 * Start the performance meter.  Performace begins tracking when start() is called
	 * and ends when stop is called.
	 * 
	 * @param name The name the should be associated with the token.  When two or
	 * more tokens have the same name they are treated like the same type of operation
	 * performed multiple times.
	 * 
	 * @return Token Unique identifier for begginning token.  This token is used so
	 * so that many operations may be tracked simultaneously.
	 */
	@Override
	public Token start( String name )
	{
		if ( isEnabled() )
		{
		    return new Token( name );
		}
		
		return s_token;
	}
	
	/**
	 * Stop tracking performance for the specified Token.  After stop() has
	 * been called this token should be considered null and thus can no
	 * longer be reused.
	 * @param token Token that was returned by calling start(String).
	 */
	@Override
	public void stop( Token token )
	{
		if( token != s_token && token != null )
		{
			token.stop();
			record( token );
		}
	}
	
	
	
	/**
	 * Returns a String representation of the metrics for each particular
	 * token.
	 * 
	 * @return String that contains performance metrics in
	 * a human-readable format.
	 */
	@Override
	public synchronized String getReport()
	{
		StringBuffer buff = new StringBuffer( 3072 );
		
		// writes the header row that gives the names of the columns.
		String labelBuffer = writeReportHeader( buff );
		
		// The map will give us everything in random order.
		// Lets sort it so we don't need to hassle figuring out where things
		// are.
		ArrayList l = new ArrayList();
		l.addAll( _nameToEntry.values() );
		Collections.sort( l );
		
		Iterator i = l.iterator();
		while ( i.hasNext() )
		{
			Entry entry = (Entry) i.next();
			writeReportEntry( labelBuffer, buff, entry );
		}
		
		return buff.toString();
	}
	
	/**
	 * Get a report for a single token.
	 * @param name The name of the operation.
	 * @return The report header, followed by the operation's row if it exists.
	 */
	public synchronized String getReport( String name )
	{
		StringBuffer buff = new StringBuffer( 1024 );
		String labelBuffer = writeReportHeader( buff );
		
		Entry entry = (Entry) _nameToEntry.get( name );
		if ( null != entry )
		{
			writeReportEntry( labelBuffer, buff, entry );
		}

		return buff.toString();		
	}
	
	/**
	 * 
	 * @return A String representation of the meters metrics in an xml format,
	 * starting at indentation level 0.
	 */
	public synchronized String getReportAsXml()
	{
		return getReportAsXml( 0 );
	}
	
	@Override
	public synchronized String getReportAsXml( int level )
	{
		StringBuffer buff = new StringBuffer( 3072 );
		
		Iterator i = _nameToEntry.values().iterator();
		while ( i.hasNext() )
		{
			Entry entry = (Entry) i.next();
			buff.append( toXml( entry, ( level + 1 ) ) ).append( NEWLINE );
		}
		
		return ((MessageFormat) METER_XML.clone()).format( 
						new String[] { 
							XmlUtils.getIndentation( level ),
							getName(),
							buff.toString() } ); 
	}
	
	/**
	 * 
	 * @return A String representation of the meter and the specified 
	 * operation's metrics in an xml format.
	 */
	public synchronized String getReportAsXml( String name )
	{
		return getReportAsXml( name, 0 );
	}
	
	public synchronized String getReportAsXml( String name, int level )
	{
		StringBuffer buff = new StringBuffer( 1024 );
		
		Entry entry = (Entry) _nameToEntry.get( name );
		if ( null != entry )
		{
			buff.append( toXml( entry, ( level + 1 ) ) );
		}
		
		return ((MessageFormat) METER_XML.clone()).format( 
						new String[] {
							XmlUtils.getIndentation( level ),
							getName(),
							buff.toString() } );
	}
	
	/**
	 * Remove the metrics for a particular operation.
	 * @param name The name of the operation should match
	 * the same name of a Token.  Equality is defined by
	 * the equals() method of String.
	 */
	@Override
	public synchronized void remove( String name )
	{
		_nameToEntry.remove( name );
	}

	/**
	 * Enable or disable the PerformanceMeter.
	 * @param enabled If false the meter will ignore all input. Default precedence
     * is that this value defaults to true and is overridden by
     * the value of the /server/performance-meters-enabled XPath.
	 */
	@Override
	public void setEnabled( boolean enabled )
	{
		_enabled = enabled;
	}
	
	/**
	 * Clear metered values.
	 */
	@Override
	public synchronized void reset()
	{
		clear();
	}
	
	/**
	 * Removes all stored metrics.
	 */
	public synchronized void clear()
	{
		_nameToEntry = new HashMap();
		_longestLabel = 5;
	}
	
	/**
	 * 
	 * @return boolean If false the meter will ignore all input. 
	 */
	@Override
	public boolean isEnabled()
	{
		return _enabled;
	}
	
	/**
     * Name of the PerformanceMeter.
     * @return The name of the PerformanceMeter.
     */
    @Override
    public String getName()
    {
        return _name;
    }

    /**
     * Set the name of a meter non-programmatically.
     * @param name The name of the meter instance.
     */
    public void setName( String name )
    {
        _name = name;
    }
	
	/**
	 * Get the slowest operation in a group of metered operations.
	 * @param name The name of the operation to meter.
	 * @return long Milliseconds that operation took.
	 */
	public synchronized long getMax( String name )
	{
		Entry e = (Entry) _nameToEntry.get( name );
		long max = 0;
		if ( null != e )
		{
			max = e.getMax();
		}
		return max;
	}
	
	/**
	 * Get the time of the fastest operation from a set of
	 * operation names.
	 * @param name The name of the operation to meter.
	 * @return long Milliseconds that the operation took.
	 */
	public synchronized long getMin( String name )
	{
		Entry e = (Entry) _nameToEntry.get( name );
		long min = 0;
		if ( null != e )
		{
			min = e.getMin();
		}
		return min;
	}
	
	/**
	 * Get the average time spent on thos operations.
	 * @param name The name of the operation to meter.
	 * @return double Number of milliseconds per operation.
	 */
	public synchronized double getAverage( String name )
	{
		Entry e = (Entry) _nameToEntry.get( name );
		double avg = 0.0;
		if ( null != e )
		{
			avg = e.getAverage();
		}
		return avg;
	}
	
	/**
	 * Get the count of operations for this group of operations.
	 * @param name The name of the operation to meter.
	 * @return long Number of hits from this group of operations.
	 */
	public synchronized long getCount( String name )
	{
		Entry e = (Entry) _nameToEntry.get( name );
		long count = 0;
		if ( null != e )
		{
			count = e.getCount();
		}
		return count;
	}
	
	public synchronized long getTotalTime( String name )
	{
		Entry e = (Entry) _nameToEntry.get( name );
		long total = 0;
		if ( null != e )
		{
			total = e.getTotal();
		}
		return total;
	}

	private synchronized void record( Token token )
	{
		Entry entry = (Entry) _nameToEntry.get( token.getName() );
		if ( null == entry )
		{
			entry = new Entry( token );
			_nameToEntry.put( token.getName(), entry );
			_longestLabel = Math.max( _longestLabel, token.getName().length() );
		}
		else
		{
			entry.record( token );
		}
	}
	
	private void appendPaddedField( StringBuffer buff, long number )
	{
		appendPaddedField( buff, ((DecimalFormat) NUM_FORMAT.clone()).format( number ) );
	}
	
	private void appendPaddedField( StringBuffer buff, double number, String width )
	{
		appendPaddedField( buff, ((DecimalFormat) DEC_FORMAT.clone()).format( number ), width );
	}	
	
	private void appendPaddedField( StringBuffer buff, String data )
	{
		appendPaddedField( buff, data, FIELD_PADDING );
	}
	
	private void appendPaddedField( StringBuffer buff, String data, String width )
	{
		int index = width.length() - data.length();
		buff.append( width.substring(0,index) ).append( data ).append( SPACE );
	}	
	
	private String writeReportHeader( StringBuffer buff )
	{
		StringBuffer divider = new StringBuffer();
		StringBuffer b = new StringBuffer();
    	
    	for ( int i = 0; i < _longestLabel; i++ )
    	{
    		b.append( SPACE );
    		divider.append( "-" );
    	}
    	divider.append( SPACE );
    	
    	buff.append( getName() ).append( NEWLINE );
    	appendPaddedField( buff, "name", b.toString() );
    	appendPaddedField( buff, "hits", BIG_FIELD_PADDING );
    	divider.append( BIG_FIELD_DIV ).append( SPACE );
    	appendPaddedField( buff, "avg ms", BIG_FIELD_PADDING );
    	divider.append( BIG_FIELD_DIV ).append( SPACE );    	
    	appendPaddedField( buff, "min" );
    	divider.append( FIELD_DIV ).append( SPACE );
    	appendPaddedField( buff, "max" );
    	divider.append( FIELD_DIV ).append( SPACE );
    	appendPaddedField( buff, "total", BIG_FIELD_PADDING );
    	divider.append( BIG_FIELD_DIV ).append( SPACE );
    	buff.append( NEWLINE ).append( divider.toString() ).append( NEWLINE );
    	
    	return b.toString();
	}
	
	private void writeReportEntry( String labelBuffer, StringBuffer buff, Entry entry )
	{
		appendPaddedField( buff, entry.getName(), labelBuffer );
		appendPaddedField( buff, entry.getCount(), BIG_FIELD_PADDING );
		appendPaddedField( buff, entry.getAverage(), BIG_FIELD_PADDING );
		appendPaddedField( buff, entry.getMin() );
		appendPaddedField( buff, entry.getMax() );
		appendPaddedField( buff, entry.getTotal(), BIG_FIELD_PADDING );
		buff.append( NEWLINE );
	}
	
	private String toXml( Entry entry, int level )
	{
		StringBuffer buff = new StringBuffer();
		String indent = XmlUtils.getIndentation( level );
		
		buff.append(
			((MessageFormat) ENTRY_XML1.clone()).format( 
				new String[] {
					indent,
					entry.getName(),
					((DecimalFormat) NUM_FORMAT.clone()).format( entry.getCount() ),
					((DecimalFormat) DEC_FORMAT.clone()).format( entry.getAverage() ),
					((DecimalFormat) NUM_FORMAT.clone()).format( entry.getMin() ) } ) );
		buff.append( 
			((MessageFormat) ENTRY_XML2.clone()).format( 
				new String[] {
				    indent,
				    ((DecimalFormat) NUM_FORMAT.clone()).format( entry.getMax() ),
				    ((DecimalFormat) NUM_FORMAT.clone()).format( entry.getTotal() ) } ) );
		
		return buff.toString();
	}
	
    public static final class LifecycleListener implements ObnonorServerLifecycleListener
    {

        /* (non-Javadoc)
         * @see com.obnonor.server.util.ObnonorServerLifecycleListener#onInitialize(jakarta.servlet.ServletContext)
         */
        public void onInitialize( ServletContext context )
        {
            boolean enabled = Configuration.getBoolean( ENABLED_XPATH, true );

            Iterator i = getAllInstances().iterator();
            while ( i.hasNext() )
            {
                PerformanceMeter meter = (PerformanceMeter)i.next();
                meter.setEnabled( enabled );
                if ( enabled == false )
                {
                	meter.reset();
                }
            }
        }

        /* (non-Javadoc)
         * @see com.obnonor.server.util.ObnonorServerLifecycleListener#onDestroy(jakarta.servlet.ServletContext)
         */
        public void onDestroy( ServletContext context )
        {
        	resetAllInstances();
        }
        
    }
	/**
	 * Simple class that monitors the number of invocations and total
	 * time for a single operation.
	 */
	private static final class Entry implements Comparable
	{
		
		private String _name = null;
		
		private long _total = 0;
		
		private long _count = 0;
		
		private long _min = Long.MAX_VALUE;
		
		private long _max = 0;
		
		public Entry( Token token )
		{
			_name = token.getName();
			record( token );
		}
		
		public void record( Token token )
		{
			_count++;
			long time = token.getElapsedTime();
			_total += time;
			_min = Math.min( _min, time );
			_max = Math.max( _max, time );
		}
		
		public String getName()
		{
			return _name;
		}
		
		public long getTotal()
		{
			return _total;
		}
		
		public long getCount()
		{
			return _count;
		}
		
		public long getMin()
		{
			return ( Long.MAX_VALUE == _min ) ? 0 : _min;
		}
		
		public long getMax()
		{
			return _max;	
		}
		
		public double getAverage()
		{
			return ((double)_total) / _count;
		}

		@Override
		public int compareTo( Object o )
		{
			return _name.compareTo( ((Entry)o)._name );
		}
	}

}
