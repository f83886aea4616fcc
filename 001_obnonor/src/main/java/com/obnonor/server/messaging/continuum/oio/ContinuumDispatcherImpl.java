/*
 * Sends each Message as one or more UDP datagrams to a single address fixed at construction: the
 * subnet broadcast address when no multicast address is configured, otherwise the multicast group.
 * The constructor opens a DatagramSocket with the configured send buffer size. send serializes the
 * message into packet wrappers and sends them in list order, returning each byte array to
 * ByteBufferPool. shutdown closes the socket.
 */
package com.obnonor.server.messaging.continuum.oio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.continuum.ContinuumComponentCreationException;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.messaging.continuum.ContinuumDispatcher;
import com.obnonor.server.messaging.continuum.ContinuumFactoryConfig;
import com.obnonor.server.messaging.continuum.ContinuumMessagingFactory;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

/**
 *  Sends serialized Messages as datagrams to a broadcast or multicast address.
 *  ContinuumDispatcherImpl is not thread-safe.
 */
public class ContinuumDispatcherImpl extends ContinuumDispatcher implements ContinuumConstants
{
  private DatagramSocket _socket = null;
  private ContinuumSerializer _serializer = null;
  private InetAddress _dispatchAddress = null;
  private int _port = -1;
  
  
  
  public ContinuumDispatcherImpl(ContinuumFactoryConfig config)
  {
    super(config.getPerformanceMeter());
    
    _serializer = new ContinuumSerializer(config.getPerformanceMeter());
    
    try {
      _socket = new DatagramSocket();
      _socket.setSendBufferSize(config.getSendBufferSize());
      _socket.setSoTimeout(0); // Blocking operations.
      _port = config.getPort();
      
      // The mask is only used for logging; each byte is masked with 0xFF so it prints as 0 to 255
      // rather than as a signed value, e.g. byte -1 prints as 255.
      byte [] subnetMask = config.getSubnetMask();
      
      // Broadcast:
      if(config.getMulticastAddress() == null) {
        // Derived from the bind address and the subnet mask.
        _dispatchAddress = ContinuumMessagingFactory.getBroadcastAddress(config.getBindAddress(), config.getSubnetMask());
        s_log.info(ResourceDictionary.getMessage("broadcastDispatcher", ContinuumDispatcher.class, new String [] {
            String.valueOf(config.getBindAddress()), String.valueOf(subnetMask[0] & 0xFF), // ABCD IP format
            String.valueOf(subnetMask[1] & 0xFF),
            String.valueOf(subnetMask[2] & 0xFF),
            String.valueOf(subnetMask[3] & 0xFF),
            String.valueOf(_dispatchAddress), String.valueOf(_port)}));
      }
      
      // Multicast:
      else {
        _dispatchAddress = config.getMulticastAddress();
        s_log.info(ResourceDictionary.getMessage("multicastDispatcher", ContinuumDispatcher.class, new String [] { String.valueOf(_dispatchAddress), String.valueOf(_port)}));
      }
      
    } catch(IOException e) {
      // The socket is closed here so that a constructor failing after the socket was opened does
      // not leave it open.
      if(_socket != null) {
        _socket.close();
      }
      throw new ContinuumComponentCreationException("ioException", ContinuumDispatcher.class.getName(), e);
    }
  }
  
  
  
  protected void shutdown()
  {
    _socket.close();
  }
  
  
  
  protected void send(Message msg) throws MessageDispatchException
  {
    // An empty list makes the loop below send nothing.
    List packets = _serializer.serialize(msg);
    Iterator i = packets.iterator();
    
    // Declared outside the loop so the current buffer can be returned on failure.
    ByteArrayWrapper wrapper = null;
    
    try {
      while(i.hasNext()) {
        wrapper = (ByteArrayWrapper)i.next();
        // Only the first getLimit() bytes go out, so any unused tail of the pooled array is not
        // transmitted.
        DatagramPacket dp = new DatagramPacket(wrapper.getByteArray(), wrapper.getLimit(), _dispatchAddress, _port);
        _socket.send(dp);
        ByteBufferPool.checkin(wrapper.getByteArray());
      }
    } catch(IOException e) {
      // Buffers before the current one were already checked in by the loop, so returning the
      // current one plus the iterator's remainder returns each buffer exactly once.
      if(wrapper != null) {
        ByteBufferPool.checkin(wrapper.getByteArray()); // Return the buffer that is associated with this iteration of i.
      }
      
      // Return the remaining packets buffers to the pool.
      while(i.hasNext()) {
        wrapper = (ByteArrayWrapper)i.next();
        ByteBufferPool.checkin(wrapper.getByteArray());
      }
      
      // Datagrams sent before the failure have already gone out and are not recalled.
      throw new MessageDispatchException("ioFailure", e);
    }
  }
  
  
  
}
// EOF
