package com.obnonor.server.messaging.continuum;

import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.xml.Element;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ContinuumMessagingFactory extends MessagingFactory implements MessagingConstants
{
    /**
     * Figure out a broadcast address for the machine given a netmask.
     */
    public static InetAddress getBroadcastAddress(InetAddress add, byte[] netMask)
            throws UnknownHostException
    {
        // get the address in bytes
        byte[] addBytes = add.getAddress();

        // generate new address
        byte[] bcast = new byte[addBytes.length];
        String bcastAddress = "";
        for (int i = 0; i < bcast.length; i++)
        {
            // get one byte worth of the broadcast address
            bcast[i] = (byte) (addBytes[i] | ~netMask[i]);

            // start the String
            if (i == 0) bcastAddress += (bcast[i] & 0xFF);
            else bcastAddress += "." + (bcast[i] & 0xFF);
        }//end for

        // resolve the broadcast address
        return InetAddress.getByName(bcastAddress);
    }//end getBroadcastAddress()
    
    
    /**
     * Looked up once and cached for the life of the class, so later host changes are not seen.
     */
    public static final synchronized InetAddress getPrimaryNicAddress()
            throws UnknownHostException
    {
        if (s_primaryNic == null)
        {
            s_primaryNic = InetAddress.getLocalHost();
        }//end if

        return s_primaryNic;
    }//end getPrimaryNicAddress()
    
    
    // static members
    private static InetAddress s_primaryNic = null;
    
    // instance members
    private ContinuumDispatcher _dispatcher = null;
    private ContinuumReceiver _receiver = null;
    
    
    /**
     * MessagingComponentCreationException is rethrown unchanged, and anything else is wrapped. The
     * receiver is built first, so it stays assigned if the dispatcher then fails.
     */
    protected void initialize(Element instanceElement)
    {
        try
        {
            // build the configuration
            ContinuumFactoryConfig config = new ContinuumFactoryConfig(
                    instanceElement, getPerformanceMeter());
            
            // get the compenents
            _receiver = ContinuumComponentFactory.getContinuumReceiver(config);
            _dispatcher = ContinuumComponentFactory.getContinuumDispatcher(config);
        }//end try
        catch (MessagingComponentCreationException e)
        {
            throw e;
        }//end catch
        catch (Exception e)
        {
            throw new MessagingComponentCreationException(
                    "couldntInitFacotry", e);
        }//end catch
        
    }//end initialize()
    
    
    protected void shutdown()
    {
         // Requires initialize() to have set both components. The receiver is shut down before the
         // dispatcher.
         _receiver.shutdown();
         _dispatcher.shutdown();
    }//end shutdown()
    
    
    protected Dispatcher getDispatcherInternal() { return _dispatcher; }
    protected Receiver getReceiverInternal() { return _receiver; }
    
    
}//end ContinuumMessagingFactory
