package com.obnonor.server.resourcepool.nio;

import com.obnonor.server.resourcepool.ResourceCreationException;
import com.obnonor.server.resourcepool.ResourcePool;
import com.obnonor.server.resourcepool.ResourcePoolConfig;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Pool of Utf-8 <CODE>CharSetEncoder</CODE>s.
 */
public class Utf8EncoderPool extends ResourcePool
{
    public static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final String MSG_NULL_RESOURCE = ResourceDictionary.getMessage("nullResource", Utf8EncoderPool.class);

    private static Log s_log = LogFactory.getLog("Utf8EncoderPool");
    private static Utf8EncoderPool s_instance = null;

    
    /**
     * One shared pool, configured under the name "Utf8EncoderPool". A failure is printed to
     * standard error, logged, and leaves s_instance null.
     */
    static 
    {
        try 
        {
            ResourcePoolConfig config = new ResourcePoolConfig("Utf8EncoderPool");
            s_instance = new Utf8EncoderPool(config);
        }
        catch (Throwable t) 
        {
        	t.printStackTrace();
            s_log.exception(ResourceDictionary.getMessage("couldNotCreatePools", Utf8EncoderPool.class), t);
        }
    }

    
    /**
     * Check out a UTF-8 <CODE>CharSetEncoder</CODE>.
     * 
     * @return a UTF-8 <CODE>CharSetEncoder</CODE>.
     */
    public static final CharsetEncoder checkoutEncoder()
    {
        try
        {
            // A creation failure is logged and null is returned, so callers must handle a null
            // encoder.
            return (CharsetEncoder)s_instance.checkout();
        }
        catch (ResourceCreationException e)
        {
            s_log.exception(e);
            return null;
        }
        catch (NullPointerException e)
        {
        	// Reached when s_instance is null or the pool throws a NullPointerException. The trace
        	// goes to standard error and the caller gets null.
        	e.printStackTrace();
        	return null;
        }
    }
    

    /**
     * Check a <CODE>CharsetEncoder</CODE> back into the pool.  This method
     * should only be called with encoders which have been checked out
     * from this pool.
     * 
     * @param encoder the <CODE>CharsetEncoder</CODE> to return to the pool
     */
    public static final void checkinEncoder(CharsetEncoder encoder)
    {
        // The pool resets the encoder on checkin, so the caller does not need to.
        s_instance.checkin(encoder);
    }

    
    /**
     * Create a new Utf8EncoderPool.
     * 
     * @param config the <CODE>ResourcePoolConfig</CODE> for this pool
     */
    public Utf8EncoderPool(ResourcePoolConfig config) throws ResourceCreationException
    {
        super(config);
    }
    
    
    protected Object createResource()
    {
        return UTF_8.newEncoder();
    }

    
    protected boolean isValid(Object resource)
    {
        // Only encoders whose charset is UTF-8 count as valid.
        return resource instanceof CharsetEncoder && UTF_8.equals(((CharsetEncoder)resource).charset());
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
        if (!(resource instanceof CharsetEncoder))
        {
            return ResourceDictionary.getMessage("wrongType", Utf8EncoderPool.class, new String[] {resource.getClass().getName()});
        }

        return resource.toString();
    }
    
    
    /**
     * Called when a resource is checked into the pool.
     * The <CODE>CharsetEncoder</CODE> is reset, which is necessary for it to function properly.
     */
    protected void onCheckin(Object resource)
    {
        if (resource instanceof CharsetEncoder)
        {
            CharsetEncoder encoder = (CharsetEncoder)resource;
            // reset drops the state left by the previous encode, including a partly finished one,
            // so the next holder starts clean.
            encoder.reset();
        }
    }
}
