package com.obnonor.server.messaging.continuum.oio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.continuum.ContinuumComponentCreationException;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.messaging.continuum.ContinuumFactoryConfig;
import com.obnonor.server.messaging.continuum.ContinuumReceiver;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * Implements a multicast-based receiver to be used with ContinuumDispatcher.
 */
public class ContinuumReceiverImpl extends ContinuumReceiver implements ContinuumConstants, MessagingConstants 
{
    private ReceiveProcessor _receiveProcessor = null;
    
    /**
     * Construct the ContinuumReceiver.  Handles the creation of a multi/broadcast receiver.
     * 
     * @param config the configuration providing the port, the multicast address (null when
     * broadcasting), the bind address and the receive thread settings
     */
    public ContinuumReceiverImpl(final ContinuumFactoryConfig config)
    {
        super(config.getPerformanceMeter());
        try
        {
            //
            //  Create and initialize a ReceiveProcessor, and create the thread that
            //  the ReceiveProcessor will run within.
            //
            _receiveProcessor = new ReceiveProcessor( config , this );
            Thread t = new Thread( _receiveProcessor );

            //
            //  Let the user know that we're running in either broadcast or multicast mode.
            //
            InetAddress receiveAddress = config.getMulticastAddress();
            if ( receiveAddress == null ) {
                //
                //  No multicast address provided, so we run as a broadcaster.  Get the broadcast 
                //  address, either the address provided in the configuration, or the hosts' address.
                //
                receiveAddress = config.getBindAddress();
                if ( receiveAddress == null ) {
                    receiveAddress = InetAddress.getLocalHost();
                }
            }
            
            if ( receiveAddress.isMulticastAddress() ) {
                //
                //  Multicast receiver.
                //
                s_log.info( ResourceDictionary.getMessage( "multicastReceiver" , ContinuumReceiver.class , new String[] { receiveAddress.toString() , String.valueOf( config.getPort() ) , String.valueOf( config.getReceiveThreadPriority() ) } ) );
            }
            else {
                //
                //  Broadcast receiver.
                //
                s_log.info( ResourceDictionary.getMessage( "broadcastReceiver" , ContinuumReceiver.class , new String[] { receiveAddress.toString() , String.valueOf( config.getPort() ) , String.valueOf( config.getReceiveThreadPriority() ) } ) );
            }

            //
            //  Set the name, priority, and set thread as a daemon thread, then
            //  start the thread.
            //
            t.setName( "ContinuumReceiverThread(" + receiveAddress.toString() + ":" + config.getPort() + ")" );
            t.setPriority( config.getReceiveThreadPriority() );
            t.setDaemon( true );
            t.start();
        }
        catch ( IOException e )
        {
          if ( _receiveProcessor != null ) {
              _receiveProcessor._socket.close();
          }
          throw( new ContinuumComponentCreationException( "ioException" , ContinuumReceiver.class.getName() , e ) );

        }
    }

    protected void shutdown()
    {
        _receiveProcessor.done();
    }
    
    /**
     * Receive packets and deserialize them into Messages, handing complete
     * Messages to the receiver.
     */
    private static final class ReceiveProcessor implements Runnable
    {
        private ContinuumReceiverImpl _receiver = null;
        private MulticastSocket _socket = null;
        private int _port = -1;
        private volatile boolean _done = false;
        private ContinuumDeserializer _deserializer = null;
        private PerformanceMeter _meter = null;
        private Thread _processingThread = null;
        
        /**
         * Construct the ReceiveProcessor
         * 
         * @param config the configuration providing the port and socket settings
         * @param receiver the receiver that handles deserialized Messages
         */
        public ReceiveProcessor( final ContinuumFactoryConfig config , final ContinuumReceiverImpl receiver ) throws IOException
        {
            _receiver = receiver;
            _port = config.getPort();
            _socket = new MulticastSocket( _port );
            try {
                _socket.setReceiveBufferSize( config.getReceiveBufferSize() );
                _socket.setSoTimeout( 0 );
                
                //
                //  If we're running in multicast mode, group-join.
                //
                InetAddress multicastAddress = config.getMulticastAddress();
                if ( multicastAddress != null ) {
                    _socket.joinGroup( multicastAddress );
                }
            }
            catch ( IOException e ) {
                _socket.close();
                throw e;
            }

            _meter = config.getPerformanceMeter();
            _deserializer = new ContinuumDeserializer(config.getPerformanceMeter());
        }
        
        /**
         * Mark this thread as done and close the socket to stop it from waiting on a datagram.
         */
        public void done()
        {
            _done = true;
            //
            //  Close the socket so we escape when we block waiting on a packet, and
            //  interrupt our thread as well.
            //
            _socket.close();
            if ( _processingThread != null ) {
                _processingThread.interrupt();
            }
        }
        
        /**
         * Collects datagrams on the broadcast or multicast port indefinitely,
         * stopping only when we're notified that we should stop.
         */
        public void run()
        {
            _processingThread = Thread.currentThread();
            byte[] buffer = null;
            Token tok = null;
            while ( !_done )
            {
                try {
                    buffer = ByteBufferPool.checkout( 65472 );
                    DatagramPacket dp = new DatagramPacket( buffer , 65472 );
  
                    tok = _meter.start( "Time between inbound packets" );
                    _socket.receive( dp );
                    _meter.stop( tok );
                    handlePacket( dp );
                }
                catch (Throwable t) {
                    s_log.exception(t);
                    ByteBufferPool.checkin( buffer );
                }
            }
            _socket.close();
        }
        
        /**
         * Handle a newly received packet.
         * 
         * @param packet the packet to handle
         */
        private void handlePacket( DatagramPacket packet ) throws UnsupportedEncodingException
        {
            ByteArrayWrapper cp = new ByteArrayWrapper( packet.getData() , packet.getLength() );
            Message msg = _deserializer.deserialize( cp );
            if ( msg != null )
            {
                //
                //  Make a call out to the handleMessage method
                //  in the parent class.
                //
                _receiver.handleMessage( msg );
            }
        }
    }
}
