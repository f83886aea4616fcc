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

import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A pool of java.nio.ByteBuffers.  
 * Buffers are created on demand.
 */
public class NioByteBufferPool extends ResourcePool
{
	/**
	 * Returned when the request is larger than every configured size, which sends checkout to a
	 * plain allocation.
	 */
	private static final int NO_STANDARD_SIZE_LARGE_ENOUGH = -1;

    private static final MessageFormat ALL_POOLS_XML = new MessageFormat("{0}<NioByteBufferPools>\n{1}\n{0}</NioByteBufferPools>");
	private static final String MSG_NULL_RESOURCE = ResourceDictionary.getMessage("nullResource", NioByteBufferPool.class);

	/**
	 * Configured pool capacities in ascending order, filled once by the static block.
	 */
	private static int[] STANDARD_CAPACITIES = null;
	/**
	 * Maps a buffer capacity to its pool. Pools with the same byte-buffer-size share one key, and
	 * the later pool replaces the earlier.
	 */
	private static HashMap s_sizeToByteBufferResourcePool = new HashMap();
	private static Log s_log = LogFactory.getLog("NioByteBufferPool");
	/**
	 * Created on first use by getPerformanceMeter, not when the class loads.
	 */
	private static PerformanceMeter s_perfMeter = null;

	
    /**
     * Retrieves an XML report describing the current state of all NioByteBufferPools.
     * The XML node for the pools is indented to the left by 'indentation'.
     * 
     * @param indentation the indentation level for the pools node in the XML
     * @return an XML report describing the current state of all NioByteBufferPools
     */
	public static synchronized String getReportForAllPoolsAsXml(int indentation)
    {
		StringBuffer buff = new StringBuffer();
		for (Iterator i = s_sizeToByteBufferResourcePool.values().iterator(); i.hasNext();) 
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
     * @return a <CODE>List</CODE> of all NioByteBufferPools
     */
    public static synchronized List getAllPools()
    {
        List list = new ArrayList(s_sizeToByteBufferResourcePool.size());
        list.addAll(s_sizeToByteBufferResourcePool.values());
        return list;
    }

	
	/**
	 * Check out a ByteBuffer from a NioByteBufferPool.
	 * The retrieved buffer will have a capacity of either "capacity", or
	 * a standard capacity larger than "capacity".
	 * The returned buffer's limit will equal capacity - any additional capacity
	 * in the ByteBuffer after "capacity" should be ignored.
	 * If no suitable NioByteBufferPool can be found (either because no pool
	 * has a buffer size large enough, or because a suitable pool
	 * had resource creation problems), a buffer will be locally allocated 
	 * and returned. 
	 * 
	 * @param capacity the capacity the buffer should have
	 * 
	 * @return a ByteBuffer with a capacity of either "capacity", or a standard capacity larger than "capacity"
	 */
	public static final ByteBuffer checkout(int capacity) 
    {
		ByteBuffer buffer = null;

		// Rounds the request up to a pool size. Example: with pools of 1024 and 4096, a request
		// for 3000 maps to 4096, and a request for 5000 gets the sentinel.
		int actualBufferSizeRequired = getActualBufferSizeRequired(capacity);
		if (actualBufferSizeRequired != NO_STANDARD_SIZE_LARGE_ENOUGH)
        {
			NioByteBufferPool pool = (NioByteBufferPool)s_sizeToByteBufferResourcePool.get(new Integer(actualBufferSizeRequired));
			
			try 
            {
				buffer = (ByteBuffer)pool.checkout();
			}
			catch (ResourceCreationException e) 
            {
				// A creation failure is logged under the pool's name, and the allocation below
				// still gives the caller a buffer.
				s_log.exception(pool.getConfig().getName(), e);
			}
		}
		
		// Fallback buffers are heap buffers of exactly the requested capacity, whatever
		// allocate-direct is set to.
		if (buffer == null) 
        {
			PerformanceMeter meter = getPerformanceMeter();
			meter.stop(meter.start("Non-pooled resource checked out"));
			buffer = ByteBuffer.allocate(capacity);
		}
	
		// A pooled buffer may be larger than requested, so the limit hides the extra room.
		// Example: a request for 3000 from the 4096 pool gives capacity 4096 and limit 3000.
		buffer.limit(capacity);
		return buffer;
	}
	
	
	/**
	 * Check in a ByteBuffer to its NioByteBufferPool
	 * 
	 * @param buffer the ByteBuffer to be checked back into its NioByteBufferPool
	 */
	public static final void checkin(ByteBuffer buffer) 
    {
		// The pool is chosen by capacity, not limit, so a buffer limited to 3000 still returns to
		// the 4096 pool. Buffers of unconfigured capacities are only counted and then dropped.
		NioByteBufferPool pool = (NioByteBufferPool)s_sizeToByteBufferResourcePool.get(new Integer(buffer.capacity()));

		if (pool == null) 
        {
			PerformanceMeter meter = getPerformanceMeter();
			meter.stop(meter.start("Non-pooled resource checked in"));
			return;
		}
	
        pool.checkinBuffer(buffer);
	}
	
	
	/**
	 * Gets the performance meter for the NioByteBufferPools,
	 * creating it on first use.
	 * 
	 * @return the performance meter for the NioByteBufferPools
	 */
	private static final PerformanceMeter getPerformanceMeter() 
    {
		// The null check and the assignment run under the class lock, so the factory is asked only
		// once.
		synchronized (NioByteBufferPool.class) 
        {
			if (s_perfMeter == null) 
            {
				s_perfMeter = PerformanceMeterFactory.getPerformanceMeter("NioByteBufferPool");
			}
		}
		return s_perfMeter;
	}


	/**
	 * Finds the smallest standard ByteBuffer capacity large
	 * enough to satisfy the requested capacity.
	 * 
	 * @return the actual byte buffer size required to satisfy the request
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
    private boolean _allocateDirect = false;

    
	/**
	 * Builds one pool for each configured resource-pool whose name starts with
	 * "NioByteBufferPool". Errors are logged rather than thrown, so class loading goes on.
	 */
	static 
    {
		try 
        {
			List names = Configuration.getStrings("/server/resource-pools/resource-pool[starts-with(@name, 'NioByteBufferPool')]/@name");
			
			// The set drops duplicate sizes before they are sorted into STANDARD_CAPACITIES.
			Set sizes = new HashSet(names.size());

			for (Iterator nameIterator = names.iterator(); nameIterator.hasNext();) 
            {
				ResourcePoolConfig config = new ResourcePoolConfig((String)nameIterator.next());
				NioByteBufferPool pool = new NioByteBufferPool(config);
				
				Integer size = new Integer(pool.getBufferSize());
			
				sizes.add(size);
				s_sizeToByteBufferResourcePool.put(size, pool);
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
			s_log.exception(ResourceDictionary.getMessage("couldNotCreatePools", NioByteBufferPool.class), t);
			STANDARD_CAPACITIES = new int[0];
		}
	}
		
	
    /**
     * Create a new NioByteBufferPool according to the specified configuration.
     * 
     * @param config the configuration for the new pool
     * 
     * @throws IllegalArgumentException if the configuration is missing a "byte-buffer-size" parameter
     */
	public NioByteBufferPool(ResourcePoolConfig config) throws ResourceCreationException
    {
		super(config);
        // byte-buffer-size is required, and it is read as a long that is narrowed to int below.
        Long size = config.getSize("byte-buffer-size");
        if (size == null) 
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage("sizeMissing", NioByteBufferPool.class));
        }
        // allocate-direct decides whether createResource makes direct or heap buffers.
        Boolean direct = config.getBoolean("allocate-direct");
        _allocateDirect = direct.booleanValue();
		_bufferCapacity = (int)size.longValue();
	}
		
	
    /**
     * @return the number of bytes in the buffers in this pool
     */
	public int getBufferSize()
    {
		return _bufferCapacity;
	}
	

    /**
     * @return true if the buffers in this pool are created with
     * <CODE>ByteBuffer.allocateDirect</CODE>
     */
    public boolean isAllocatingDirectBuffers()
    {
        return _allocateDirect;
    }
    
    
    /**
     * @return a ByteBuffer with the capacity specified by the configuration
     */
	protected Object createResource() throws ResourceCreationException
    {
        if (_allocateDirect)
        {
            return ByteBuffer.allocateDirect(_bufferCapacity);
        }
        
		return ByteBuffer.allocate(_bufferCapacity);
	}


    /**
     * @return true if the resource is a ByteBuffer with the size specified
     * by the pool's configuration
     */
	protected boolean isValid(Object resource)
    {
		// Rejects buffers of any other capacity, so every buffer in a pool has the configured
		// size.
		return resource instanceof ByteBuffer && ((ByteBuffer)resource).capacity() == _bufferCapacity;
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
        if (!(resource instanceof ByteBuffer))
        {
            return ResourceDictionary.getMessage("wrongType", NioByteBufferPool.class, new String[] {resource.getClass().getName()});
        }

        return resource.toString();
    }
    
    
    /**
     * Called when a resource is checked into the pool.
     * The ByteBuffer is cleared, so its capacity is preserved.
     */
    protected void onCheckin(Object resource)
    {
        if (resource instanceof ByteBuffer)
        {
            ByteBuffer buffer = (ByteBuffer)resource;
            // clear puts the limit back to the full capacity, undoing the smaller limit set at
            // checkout. The old bytes stay in the buffer.
            buffer.clear();
        }
    }
    
    
    /**
     * @return XML describing the additional state of this pool
     */
    public String getAdditionalPoolInfoXml() 
    {
        return "<byte-buffer-size>" + _bufferCapacity + "</byte-buffer-size>\n<allocate-direct>" + _allocateDirect + "</allocate-direct>";
        
    }
    

	/**
	 * Checks a buffer back into this pool.
	 */
	private void checkinBuffer(ByteBuffer buffer)
	{
		// Inside this class, pool.checkin(buffer) with a ByteBuffer would bind to the static
		// checkin(ByteBuffer), so the call goes through super to reach the pool's own checkin.
		super.checkin(buffer);
	}
}
