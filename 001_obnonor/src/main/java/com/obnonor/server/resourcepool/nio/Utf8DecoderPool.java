package com.obnonor.server.resourcepool.nio;

import com.obnonor.server.resourcepool.ResourceCreationException;
import com.obnonor.server.resourcepool.ResourcePool;
import com.obnonor.server.resourcepool.ResourcePoolConfig;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Pool of Utf-8 <CODE>CharSetDecoder</CODE>s.
 */
public class Utf8DecoderPool extends ResourcePool
{
    public static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final String MSG_NULL_RESOURCE = ResourceDictionary.getMessage("nullResource", Utf8DecoderPool.class);

    private static Log s_log = LogFactory.getLog("Utf8DecoderPool");
    private static Utf8DecoderPool s_instance = null;
    

    /**
     * One shared pool, configured under the name "Utf8DecoderPool". A failure is logged and leaves
     * s_instance null.
     */
    static 
    {
        try 
        {
            ResourcePoolConfig config = new ResourcePoolConfig("Utf8DecoderPool");
            s_instance = new Utf8DecoderPool(config);
        }
        catch (Throwable t) 
        {
            s_log.exception(ResourceDictionary.getMessage("couldNotCreatePools", Utf8DecoderPool.class), t);
        }
    }

    
    /**
     * check out a UTF-8 <CODE>CharSetDecoder</CODE>.
     * 
     * @return a UTF-8 <CODE>CharSetDecoder</CODE>.
     */
    public static final CharsetDecoder checkoutDecoder()
    {
        try
        {
            // A creation failure is logged and null is returned, so callers must handle a null
            // decoder.
            return (CharsetDecoder)s_instance.checkout();
        }
        catch (ResourceCreationException e)
        {
            s_log.exception(e);
            return null;
        }
    }
    

    /**
     * Check a <CODE>CharsetDecoder</CODE> back into the pool.  This method
     * should only be called with decoders which have been checked out
     * from this pool.
     * 
     * @param decoder the <CODE>CharsetDecoder</CODE> to return to the pool
     */
    public static final void checkinDecoder(CharsetDecoder decoder)
    {
        // The pool resets the decoder on checkin, so the caller does not need to.
        s_instance.checkin(decoder);
    }

    
    /**
     * Create a new Utf8DecoderPool.
     * 
     * @param config The ResourcePoolConfig for this pool
     */
    public Utf8DecoderPool(ResourcePoolConfig config) throws ResourceCreationException
    {
        super(config);
    }
    
    
    protected Object createResource()
    {
        return UTF_8.newDecoder();
    }

    
    protected boolean isValid(Object resource)
    {
        // Only decoders whose charset is UTF-8 count as valid.
        return resource instanceof CharsetDecoder && UTF_8.equals(((CharsetDecoder)resource).charset());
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
        if (!(resource instanceof CharsetDecoder))
        {
            return ResourceDictionary.getMessage("wrongType", Utf8DecoderPool.class, new String[] {resource.getClass().getName()});
        }

        return resource.toString();
    }
    
    
    /**
     * Called when a resource is checked into the pool.
     * The CharsetDecoder is reset, which is necessary for it to function properly.
     */
    protected void onCheckin(Object resource)
    {
        if (resource instanceof CharsetDecoder)
        {
            CharsetDecoder decoder = (CharsetDecoder)resource;
            // reset drops the state left by the previous decode, including a partly finished one,
            // so the next holder starts clean.
            decoder.reset();
        }
    }
}
