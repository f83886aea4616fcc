package com.obnonor.server.resourcepool.nio;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.resourcepool.ResourceCreationException;
import com.obnonor.server.resourcepool.ResourcePool;
import com.obnonor.server.resourcepool.ResourcePoolConfig;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import java.nio.CharBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A pool of <CODE>java.nio.CharBuffer</CODE>s.
 * Buffers are created on demand.
 */
public class CharBufferPool extends ResourcePool
{
	/**
	 * Returned by getActualBufferSizeRequired when the request is larger than every configured
	 * size, which sends checkout to a plain allocation.
	 */
	private static final int NO_STANDARD_SIZE_LARGE_ENOUGH = -1;

    private static final MessageFormat ALL_POOLS_XML = new MessageFormat("{0}<CharBufferPools>\n{1}\n{0}</CharBufferPools>");
	private static final String MSG_NULL_RESOURCE = ResourceDictionary.getMessage("nullResource", CharBufferPool.class);

	/**
	 * Configured pool capacities in ascending order, filled once by the static block.
	 */
	private static int[] STANDARD_CAPACITIES = new int[0];
	/**
	 * Maps a buffer capacity to its pool. Two configs with the same char-buffer-size share one
	 * key, and the later pool replaces the earlier.
	 */
	private static HashMap s_sizeToCharBufferResourcePool = new HashMap();
	private static Log s_log = LogFactory.getLog("CharBufferPool");
	private static PerformanceMeter s_perfMeter = PerformanceMeterFactory.getPerformanceMeter("CharBufferPool");


    /**
     * Retrieves an XML report describing the current state of all CharBufferPools.
     * The XML node for the pools is indented to the left by 'indentation'.
     * 
     * @param indentation the indentation level for the pools node in the XML
     * @return an XML report describing the current state of all CharBufferPools
     */
	public static synchronized String getReportForAllPoolsAsXml(int indentation)
    {
		StringBuffer buff = new StringBuffer();
		for (Iterator i = s_sizeToCharBufferResourcePool.values().iterator(); i.hasNext();) 
        {
			buff.append(((ResourcePool)i.next()).getPoolStateAsXml(indentation + 1));
			if (i.hasNext()) 
            {
				buff.append("\n");
			}
		}
		return ALL_POOLS_XML.format(new String[] {XmlUtils.getIndentation(indentation), buff.toString()});
	}

    
    /**
     * @return a <CODE>List</CODE> of all CharBufferPools
     */
    public static synchronized List getAllPools()
    {
        List list = new ArrayList(s_sizeToCharBufferResourcePool.size());
        list.addAll(s_sizeToCharBufferResourcePool.values());
        return list;
    }
	
    
	/**
	 * Check out a CharBuffer from a CharBufferPool.
	 * The retrieved buffer will have a capacity of either "capacity", or
	 * a standard capacity larger than "capacity".
	 * If no suitable CharBufferPool can be found (either because no pool
	 * has a buffer size large enough, or because a suitable pool
	 * had resource creation problems), a buffer will be locally allocated 
	 * and returned. 
	 * 
	 * @param capacity the capacity the checked out buffer should have
	 * 
	 * @return a CharBuffer with a capacity of either "capacity", or a standard capacity larger than "capacity"
	 */
	public static final CharBuffer checkout(int capacity) 
    {
		CharBuffer buffer = null;

		// Rounds the request up to a pool size. Example: with pools of 1024 and 4096, a request
		// for 2000 gets a buffer of capacity 4096, and a request for 5000 gets the sentinel.
		int actualBufferSizeRequired = getActualBufferSizeRequired(capacity);
		if (actualBufferSizeRequired != NO_STANDARD_SIZE_LARGE_ENOUGH)
        {
			CharBufferPool pool = (CharBufferPool)s_sizeToCharBufferResourcePool.get(new Integer(actualBufferSizeRequired));
			try 
            {
				buffer = (CharBuffer)pool.checkout();
			}
            catch (ResourceCreationException e) 
            {
				// A creation failure is logged under the pool's name, and the allocation below
				// still gives the caller a buffer.
				s_log.exception(pool.getConfig().getName(), e);
			}
		}
		
		// Fallback buffers have exactly the requested capacity.
		if (buffer == null) 
        {
			// An immediate stop records a zero-length timing, which serves as a count of
			// non-pooled checkouts.
			s_perfMeter.stop(s_perfMeter.start("Non-pooled resource checked out"));
			buffer = CharBuffer.allocate(capacity);
		}
		
		return buffer;
	}
	
	
	/**
	 * Check in a CharBuffer to its CharBufferPool
	 * 
	 * @param buffer the CharBuffer to be checked back into its CharBufferPool
	 */
	public static final void checkin(CharBuffer buffer) 
    {
		// The pool is chosen by capacity alone, so any buffer whose capacity equals a configured
		// size goes into that pool, even one allocated by the fallback. Buffers of other
		// capacities are only counted and then dropped.
		CharBufferPool pool = (CharBufferPool)s_sizeToCharBufferResourcePool.get(new Integer(buffer.capacity()));
		if (pool == null) 
        {
			s_perfMeter.stop(s_perfMeter.start("Non-pooled resource checked in"));
			return;
		}

        pool.checkinBuffer(buffer);
	}
	

	/**
	 * Finds the smallest standard CharBuffer capacity large
	 * enough to satisfy the requested capacity.
	 * 
	 * @return the actual CharBuffer capacity required to satisfy the request
	 */
	private static final int getActualBufferSizeRequired(int capacity) 
    {
		// The array is sorted ascending, so the first capacity that fits is the smallest.
		for (int i = 0; i < STANDARD_CAPACITIES.length; i++) 
        {
			if (capacity <= STANDARD_CAPACITIES[i]) 
            {
				return STANDARD_CAPACITIES[i];
			}
		}
		return NO_STANDARD_SIZE_LARGE_ENOUGH;
	}

	
	private int _bufferCapacity = -1;

    
	/**
	 * Builds one pool for each configured resource-pool whose name starts with "CharBufferPool".
	 * Errors are logged rather than thrown, so class loading goes on.
	 */
	static 
    {
		try 
        {
			List names = Configuration.getStrings("/server/resource-pools/resource-pool[starts-with(@name, 'CharBufferPool')]/@name");
			
			// The set drops duplicate sizes before they are sorted into STANDARD_CAPACITIES.
			Set sizes = new HashSet(names.size());

			for (Iterator nameIterator = names.iterator(); nameIterator.hasNext();) 
            {
				ResourcePoolConfig config = new ResourcePoolConfig((String)nameIterator.next());
				CharBufferPool pool = new CharBufferPool(config);
				
				Integer size = new Integer(pool.getBufferSize());
			
				sizes.add(size);
				s_sizeToCharBufferResourcePool.put(size, pool);
			}
			
			STANDARD_CAPACITIES = new int[sizes.size()];
			
			List sizesList = new ArrayList(sizes.size());
			sizesList.addAll(sizes);
			Collections.sort(sizesList);
			
			int index = 0;
			for (Iterator sizeIterator = sizesList.iterator(); sizeIterator.hasNext();) 
            {
				STANDARD_CAPACITIES[index] = ((Integer)sizeIterator.next()).intValue();
				index++;
			}
		}
        catch (Throwable t) 
        {
			s_log.exception(ResourceDictionary.getMessage("couldNotCreatePools", CharBufferPool.class), t);
		}
	}
		
	
    /**
     * Creates a new CharBufferPool using the specified configuration
     * 
     * @param config the configuration for the new pool
     * 
     * @throws IllegalArgumentException if the config is missing a "char-buffer-size" parameter
     */
	public CharBufferPool(ResourcePoolConfig config) throws ResourceCreationException
    {
		super(config);
        // char-buffer-size is required, and it is read as a long.
        Long size = config.getSize("char-buffer-size");
        if (size == null) 
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage("sizeMissing", CharBufferPool.class));
        }
		// Narrowed to int because it is used as a CharBuffer capacity.
		_bufferCapacity = (int)size.longValue();
	}
		
	
    /**
     * @return the capacity of the buffers in this pool
     */
	public int getBufferSize()
    {
		return _bufferCapacity;
	}
	

    /**
     * @return a CharBuffer with the capacity specified by the configuration
     */
	protected Object createResource() throws ResourceCreationException
    {
		return CharBuffer.allocate(_bufferCapacity);
	}


    /**
     * @return true if the resource is a CharBuffer with the size specified
     * by the pool's configuration
     */
	protected boolean isValid(Object resource)
    {
		// Rejects buffers of any other capacity, so every buffer in a pool has the configured
		// size.
		return resource instanceof CharBuffer && ((CharBuffer)resource).capacity() == _bufferCapacity;
	}
	

    /**
     * @see com.obnonor.server.resourcepool.ResourcePool#getResourceInfo
     */
    protected String getResourceInfo(Object resource)
    {
        if (resource == null)
        {
            return MSG_NULL_RESOURCE;
        }
        if (!(resource instanceof CharBuffer))
        {
            return ResourceDictionary.getMessage("wrongType", CharBufferPool.class, new String[] {resource.getClass().getName()});
        }

        return resource.toString();
    }
    
    
    /**
     * Called when a resource is checked into the pool.
     * The CharBuffer is cleared, so its capacity is preserved.
     */
    protected void onCheckin(Object resource)
    {
        if (resource instanceof CharBuffer)
        {
            CharBuffer buffer = (CharBuffer)resource;
            // clear resets position and limit to the full capacity for the next holder. The old
            // characters stay in the buffer.
            buffer.clear();
        }
    }
    
    
    /**
     * @return XML describing the additional state of this pool
     */
    public String getAdditionalPoolInfoXml() 
    {
        return "<char-buffer-size>" + _bufferCapacity + "</char-buffer-size>";
    }


	/**
	 * Checks the buffer back into this pool.
	 */
	private void checkinBuffer(CharBuffer buffer)
	{
		// Inside this class, pool.checkin(buffer) with a CharBuffer would bind to the static
		// checkin(CharBuffer), so the call goes through super to reach the pool's own checkin.
		super.checkin(buffer);
	}
}
