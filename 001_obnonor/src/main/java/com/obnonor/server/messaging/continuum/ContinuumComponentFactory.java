package com.obnonor.server.messaging.continuum;

import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.continuum.oio.ContinuumDispatcherImpl;
import com.obnonor.server.messaging.continuum.oio.ContinuumReceiverImpl;
import com.obnonor.util.ResourceDictionary;

import java.lang.reflect.Constructor;

/**
 * Accepts a preference as to which type of Continuum implementation it wants and facilitates
 * the creation of the right one.
 *
 */
public class ContinuumComponentFactory implements MessagingConstants
{
    // constants
    private static final String BYTE_BUFFER_CLASS = "java.nio.ByteBuffer";
    
    private static final String NIO_DISPATCHER_CLASS
            = "com.obnonor.server.messaging.continuum.nio.ContinuumDispatcherImpl";
    
    private static final String NIO_RECEIVER_CLASS
            = "com.obnonor.server.messaging.continuum.nio.ContinuumReceiverImpl";
    
    private static final String CREATING_NIO_RECEIVER = "creatingNioReceiver";
    private static final String CREATING_NIO_DISPATCHER = "creatingNioDispatcher";
    private static final String CREATING_OIO_RECEIVER = "creatingOioReceiver";
    private static final String CREATING_OIO_DISPATCHER = "creatingOioDispatcher";
    
    
    // static members
    private static boolean s_firstRun = true;
    private static boolean s_canUseNio = false;
    
        
    /**
     * Order of precedence: explicit old IO setting, then a multicast address forces old IO, then
     * NIO if the runtime has it, then old IO. A failure while building the NIO receiver throws and
     * never falls back to old IO.
     */
    public static ContinuumReceiver getContinuumReceiver(ContinuumFactoryConfig cfg)
    {
        ContinuumReceiver ret = null;

        // check for specific property configuration to run old IO
        if (cfg.shouldUseOldIO() == true)
        {
            if (s_log.isDebug())
            {
                s_log.debug(
                        ResourceDictionary.getMessage(CREATING_OIO_RECEIVER,
                                ContinuumComponentFactory.class, new String[] {
                                "Configured to use OIO."}));
            }//end if

            ret = new ContinuumReceiverImpl(cfg);
        }//end if

        // use Old IO if configured to use multicasting, NIO multicast support issue
        if (ret == null && cfg.getMulticastAddress() != null)
        {
            if (s_log.isDebug())
            {
                s_log.debug(
                        ResourceDictionary.getMessage(CREATING_OIO_RECEIVER,
                                ContinuumComponentFactory.class, new String[] {
                                "Use OIO due to NIO multicast support issue."}));
            }//end if

            // Multicast wins over NIO even when NIO is available.
            ret = new ContinuumReceiverImpl(cfg);
        }//end if

        // check to see if the runtime supports New IO
        if (ret == null && canUseNio())
        {
            ret = createNioReceiver(cfg);
        }//end if

        // last ditch check
        if (ret == null)
        {
            ret = new ContinuumReceiverImpl(cfg);

            if (s_log.isDebug())
            {
                s_log.debug(
                        ResourceDictionary.getMessage(CREATING_OIO_RECEIVER,
                                ContinuumComponentFactory.class, new String[] { 
                                "Can't use NIO, use OIO."}));
            }//end if
        }//end if

        return ret;
    }//end getContinuumReceiver()
        
    
    /**
     * Unlike the receiver, the multicast address is not checked here. With multicast set and NIO
     * present, the receiver is old IO but the dispatcher is NIO.
     */
    public static ContinuumDispatcher getContinuumDispatcher(ContinuumFactoryConfig cfg)
    {
        if (cfg.shouldUseOldIO() == true)
        {
            if (s_log.isDebug())
            {
                s_log.debug(ResourceDictionary.getMessage(CREATING_OIO_DISPATCHER,
                        ContinuumComponentFactory.class));
            }//end if

            return new ContinuumDispatcherImpl(cfg);
        }//end if
        
        // The NIO classes are named only by string, so a runtime without java.nio never loads
        // them.
        if (canUseNio())
        {
            // call as an independent method to defer class loading
            return createNioDispatcher(cfg);
        }//end if
        else
        {
            if (s_log.isDebug())
            {
                s_log.debug(ResourceDictionary.getMessage(CREATING_OIO_DISPATCHER,
                        ContinuumComponentFactory.class));
            }//end if

            return new ContinuumDispatcherImpl(cfg);
        }//end else
    }//end getContinuumDispatcher()
    
    
    /**
     * Probes once and caches the result. Synchronized so the two statics are set together. Catches
     * Throwable because a missing class can surface as an Error, not only as
     * ClassNotFoundException.
     */
    private synchronized static boolean canUseNio()
    {
        if (s_firstRun == true)
        {
            try
            {
                Class.forName(BYTE_BUFFER_CLASS);
                s_canUseNio = true;
            }//end try
            catch (Throwable t) { s_canUseNio = false; }

            s_firstRun = false;
        }//end if

        return s_canUseNio;
    }//end canUseNio()
    
    
    /**
     * Built by reflection through a constructor taking ContinuumFactoryConfig. Any failure,
     * including a bad cast or an exception thrown by the constructor, is wrapped in
     * ContinuumComponentCreationException.
     */
    private static ContinuumReceiver createNioReceiver(ContinuumFactoryConfig cfg)
    {
        if (s_log.isDebug())
        {
            s_log.debug(ResourceDictionary.getMessage(CREATING_NIO_RECEIVER,
                    ContinuumComponentFactory.class));
        }//end if

        Object ret = null;
        try
        {
            // load using our class loader, we already know the class will load
            // deferred class loading helps for situtations where class cannot
            // be loaded
            Class receiverClass = Class.forName(NIO_RECEIVER_CLASS); 

            // construct using the same class loader
            Constructor ctor = receiverClass.getConstructor(new Class[]
                    { ContinuumFactoryConfig.class });

            // assign and return
            ret = ctor.newInstance(new Object[] { cfg });
            return (ContinuumReceiver) ret;
        }//end try
        // if any of the above fail, throw exception
        catch (Exception e)
        {
            // Carries the message key and the class name that failed.
            throw new ContinuumComponentCreationException("classInstantiationFailure",
                    NIO_RECEIVER_CLASS, e);
        }//end catch
    }//end createNioReceiver()
    
    
    private static ContinuumDispatcher createNioDispatcher(ContinuumFactoryConfig cfg)
    {
        if (s_log.isDebug())
        {
            s_log.debug(ResourceDictionary.getMessage(CREATING_NIO_DISPATCHER,
                    ContinuumComponentFactory.class));
        }//end if

        try
        {
            // load using our class loader, we already know the class will load
            // deferred class loading helps for situtations where class cannot
            // be loaded
            Class dispatchClass = Class.forName(NIO_DISPATCHER_CLASS);

            // construct using the same class loader
            Constructor ctor = dispatchClass.getConstructor(new Class[]
                    { ContinuumFactoryConfig.class });

            // assign and return
            Object ret = ctor.newInstance(new Object[] { cfg });
            return (ContinuumDispatcher) ret;
        }//end try
        // if any of the above fail, throw exception
        catch (Exception e)
        {
            throw new ContinuumComponentCreationException("classInstantiationFailure",
                    NIO_DISPATCHER_CLASS, e);
        }//end catch
    }//end createNioDispatcher()
    
}//end ContinuumComponentFactory
