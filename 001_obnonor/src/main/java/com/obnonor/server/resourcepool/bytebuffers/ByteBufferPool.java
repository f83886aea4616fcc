package com.obnonor.server.resourcepool.bytebuffers;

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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A <code>ResourcePool</code> of <code>byte[]</code>.
 * 
 * Since the <code>byte[]</code> must be of a known size, multiple pools must
 * be configured for different allocation sizes in order to effectively pool.
 * 
 * Use this class to permit implementors to checkin and checkout <code>byte[]</code>
 * that are effectively pooled, when possible. When no pooled size is large
 * enough for the requested capacity, checkout returns a non-pooled
 * <code>byte[]</code> of the requested size.
 * 
 * All <code>byte[]</code> <i>must be</i> checked into the pool after implementor
 * resource usage is completed.
 */
public class ByteBufferPool extends ResourcePool {
	private static final int NO_STANDARD_SIZE_LARGE_ENOUGH = -1;
	private static final MessageFormat ALL_POOLS_XML = new MessageFormat(
			"{0}<ByteBufferPools>\n{1}\n{0}</ByteBufferPools>");
	private static final String MSG_NULL_RESOURCE = ResourceDictionary.getMessage(
			"nullResource",
			ByteBufferPool.class);
	private static int[] STANDARD_CAPACITIES = null;
	private static HashMap s_sizeToByteBufferResourcePool = new HashMap();
	/**
	 * Static initializers run in text order, so the log and the map must stay declared above the
	 * static block that uses them.
	 */
	private static Log s_log = LogFactory.getLog("ByteBufferPool");

	static {
		// Catching Throwable keeps class loading from failing. An error leaves the remaining pools
		// unregistered. If it is raised before the capacities are stored, every checkout is
		// non-pooled.
		try {
			List names = Configuration.getStrings(
					"/server/resource-pools/resource-pool[starts-with(@name, 'ByteBufferPool')]/@name");
			//
			// Create the pool for each configured size
			//
			Set sizes = new HashSet(names.size());
			for (Iterator i = names.iterator(); i.hasNext();) {
				ResourcePoolConfig config = new ResourcePoolConfig((String)i.next());
				ByteBufferPool pool = new ByteBufferPool(config);
				Integer size = new Integer(pool.getBufferSize());
				sizes.add(size);
				s_sizeToByteBufferResourcePool.put(size, pool);
			}

			//
			// Sort the sizes so we can lookup ByteBufferPool objects of the
			// least size to fulfill a request.
			//
			STANDARD_CAPACITIES = new int[sizes.size()];
			List sizesList = new ArrayList(sizes.size());
			sizesList.addAll(sizes);
			// Ascending order lets getActualBufferSizeRequired return the first size that fits,
			// which is the smallest.
			Collections.sort(sizesList);
			int index = 0;
			for (Iterator i = sizesList.iterator(); i.hasNext();) {
				STANDARD_CAPACITIES[index] = ((Integer)i.next()).intValue();
				index++;
			}
		} catch (Throwable t) {
			s_log.exception(ResourceDictionary.getMessage("couldNotCreatePools",
					ByteBufferPool.class), t);
		}
	}

	/**
	 * @return xml representation of all ByteBuffer pools
	 */
	public static synchronized String getReportForAllPoolsAsXml(int indent) {
		StringBuffer buff = new StringBuffer();
		for (Iterator i = s_sizeToByteBufferResourcePool.values().iterator(); i.hasNext();) {
			buff.append(((ResourcePool)i.next()).getPoolStateAsXml(indent + 1));
			if (i.hasNext()) buff.append("\n");
		}
		return ALL_POOLS_XML.format(new String[] {XmlUtils.getIndentation(indent),
				buff.toString()});
	}
	
	public static synchronized java.util.List getAllPools(){
		List list = new ArrayList(s_sizeToByteBufferResourcePool.size());
		list.addAll(s_sizeToByteBufferResourcePool.values());
		return list;
	}

	/*
	 * For performance reporting
	 */
	private static PerformanceMeter s_perfMeter =
			PerformanceMeterFactory.getPerformanceMeter("ByteBufferPool");
	/**
	 * Counts pooled and non-pooled buffers alike, and checkin decrements it for every buffer.
	 */
	private static volatile int s_out = 0;
	private static final Object s_outLock = new Object();

	public static final int getCheckedOutCount() {
		return s_out;
	}

	/**
	 * Get a byte[] at a minimum the size specified. The byte[] has the
	 * smallest pooled size that is large enough, or exactly the requested
	 * size when no pooled size is large enough.
	 * 
	 * @param capacity
	 *        the desired minimum buffer size
	 * @return
	 *         a byte[] of length at least capacity that can be used to
	 *         read / write bytes.
	 */
	public static final byte[] checkout(int capacity) {
		// Starting and immediately stopping the meter records the event rather than timing any
		// work.
		s_perfMeter.stop(s_perfMeter.start("checkout"));
		byte[] bytes = null;
		int actualBufferSizeRequired = getActualBufferSizeRequired(capacity);
		// With sizes 1024 and 4096, a capacity of 3000 is served from the 4096 pool and a capacity
		// of 5000 gets a new byte[5000].
		if (actualBufferSizeRequired != NO_STANDARD_SIZE_LARGE_ENOUGH) {
			ByteBufferPool pool = (ByteBufferPool)s_sizeToByteBufferResourcePool
					.get(new Integer(actualBufferSizeRequired));
			try {
				bytes = (byte[])pool.checkout();
			} catch (ResourceCreationException e) {
				s_log.exception(pool.getConfig().getName(), e);
			}
		}
		// Reached when no standard size fits or the pool failed to create a buffer. The caller
		// still receives at least capacity bytes.
		if (bytes == null) {
			s_perfMeter.stop(s_perfMeter.start("Non-pooled resource checked out"));
			bytes = new byte[capacity];
		}
		synchronized (s_outLock) {
			s_out++;
		}
		return bytes;
	}

	/**
	 * Checkin a byte buffer previously checked out. Doing so enables the byte
	 * buffer to be reused.
	 * 
	 * @param buffer
	 *        a byte[] obtained via checkout
	 */
	public static final void checkin(byte[] buffer) {
		s_perfMeter.stop(s_perfMeter.start("checkin"));
		synchronized (s_outLock) {
			s_out--;
		}
		// The pool is chosen only by length, so a directly allocated buffer whose length equals a
		// standard size is still accepted into that pool. buffer must not be null.
		ByteBufferPool pool = (ByteBufferPool)s_sizeToByteBufferResourcePool.get(new Integer(
				buffer.length));
		if (pool == null) {
			s_perfMeter.stop(s_perfMeter.start("Non-pooled resource checked in"));
			return;
		}
		//
		// Use the pool's own checkin rather than this static method
		//
		pool.checkinBuffer(buffer);
	}

	//
	// Determine what standard buffer size is large enough to
	// satisfy the requested buffer capacity
	//
	private static final int getActualBufferSizeRequired(int capacity) {
		if (STANDARD_CAPACITIES == null) return NO_STANDARD_SIZE_LARGE_ENOUGH;
		for (int i = 0; i < STANDARD_CAPACITIES.length; i++) {
			// A zero or negative capacity matches the smallest standard size.
			if (capacity <= STANDARD_CAPACITIES[i]) return STANDARD_CAPACITIES[i];
		}
		return NO_STANDARD_SIZE_LARGE_ENOUGH;
	}
	private int _bufferCapacity = -1;

	/**
	 * 
	 * @param config
	 * @throws ResourceCreationException
	 *         if creating the pool from the _config parameters fails
	 */
	public ByteBufferPool(ResourcePoolConfig config) throws ResourceCreationException {
		super(config);
		// This is a required child of this pool's pool-configuration. A missing value throws,
		// which stops the static block from registering the remaining pools.
		Long size = config.getSize("byte-buffer-size");
		if (size == null) throw new IllegalArgumentException(ResourceDictionary.getMessage(
				"sizeRequired", ByteBufferPool.class));
		// The configured size must fit in an int, because larger values wrap on this cast.
		_bufferCapacity = (int)size.longValue();
	}

	/**
	 * 
	 * @return the size of each byte buffer resource within this pool
	 */
	public int getBufferSize() {
		return _bufferCapacity;
	}

	/**
	 * Create a byte buffer to store in this pool.
	 * 
	 * @return the created resource.
	 */
	@Override
	protected Object createResource() throws ResourceCreationException {
		return new byte[_bufferCapacity];
	}

	/**
	 * Determine whether the resource is a valid byte buffer within this pool.
	 * 
	 * @param resource
	 * @return true when the resource is reusable within this pool
	 */
	@Override
	protected boolean isValid(Object resource) {
		return resource instanceof byte[] && ((byte[])resource).length == _bufferCapacity;
	}

	@Override
	protected String getResourceInfo(Object resource) {
		if (resource == null) return MSG_NULL_RESOURCE;
		if (!(resource instanceof byte[])) return ResourceDictionary.getMessage("wrongType",
				ByteBufferPool.class, new String[] {resource.getClass().getName()});
		byte[] bytes = (byte[])resource;
		return "byte[" + bytes.length + "]";
	}

	public String getAdditionalPoolInfoXml() {
		return "<byte-buffer-size>" + _bufferCapacity + "</byte-buffer-size>";
	}

	/**
	 * Calling pool.checkin(buffer) from the static method would bind to the static byte[] overload
	 * and recurse. The inherited checkin is therefore reached through this method.
	 */
	private void checkinBuffer(byte[] bytes) {
		super.checkin(bytes);
	}
}
