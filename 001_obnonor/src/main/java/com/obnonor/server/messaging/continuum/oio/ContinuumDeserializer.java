package com.obnonor.server.messaging.continuum.oio;

import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

class ContinuumDeserializer implements ContinuumConstants, MessagingConstants
{
  private static final String MSG_CLASSLOADER_ID_CONFLICT = "classloaderIdConflict";
  private static final String MSG_RETURNED_RESOURCES_FROM_DROPPED = "returnedResources";
  private static final String MSG_RETURNING_RESOURCES = "returningResources";
  private static final String MSG_DROPPED_ABANDONED_SEQUENCE = "droppedAbandonedSequence";
  
  private Map _buckets = Collections.synchronizedMap(new HashMap());
  private PerformanceMeter _meter = null;
      
  public ContinuumDeserializer(PerformanceMeter meter)
  {
    _meter = meter;
    
    SharedTimer.TIMER.schedule(new BucketReaper(_buckets), 3750L, 3750L);
  }
    
  
  
  /**
   * Reads one packet. Packets with a different protocol version or not bound for the local application are dropped.
   * Packets of a multi-packet sequence are collected until the sequence is complete.
   * 
   * Returns the Message once it is complete, otherwise null.
   */
  public final Message deserialize(ByteArrayWrapper wrapper) throws UnsupportedEncodingException
  {
    Token token = _meter.start("ContinuumDeserializer.deserialize()");
        
    byte continuumVersion = wrapper.readByte();
        
    if(continuumVersion != 0) {
      ByteBufferPool.checkin(wrapper.getByteArray());
      token.setName("Message drop due to Continuum version mismatch.");
      _meter.stop(token);
      return null; // Version mismatch!
    }
    
    // Make sure that the messaging protocol is current.
    short messagingVersion = wrapper.readShort();
    if(messagingVersion != 0) {
      ByteBufferPool.checkin(wrapper.getByteArray());
      token.setName("Message drop due to Obnonor messaging version mismatch.");
      _meter.stop(token);
      return null; // Version mismatch!
    }
    
    int packetNum = wrapper.readInt();    
    int numPacketsInSequence = wrapper.readInt();
    long sequenceNum = wrapper.readLong();
    long classLoaderId = wrapper.readLong();
    long serializerId = wrapper.readLong();
    
    short destinationLength = wrapper.readShort();
    String dest = wrapper.readString(destinationLength);
    Destination destination = Destination.parseAddress(dest);
    
    if(!destination.contains(Application.LOCAL_APPLICATION)) {
      ByteBufferPool.checkin(wrapper.getByteArray());
      token.setName("Message drop not bound for this address.");
      _meter.stop(token);
      return null; // Not bound for this address!
    }
    
    if(!isValidSequencePosition(packetNum, numPacketsInSequence, destinationLength)) {
      ByteBufferPool.checkin(wrapper.getByteArray());
      token.setName("Message drop due to invalid packet sequence position.");
      _meter.stop(token);
      return null; // Packet number or packet count out of range!
    }
    
    // Is a "connectionless" packet (does not participate in greater sequence)!
    if(numPacketsInSequence == 1) {
      
      Message msg = new Message();
      msg.setDestination(destination);
      
      populateFromExtendedHeader(_meter, msg, wrapper);
            
      // Copy the serialized content out of the packet, unless there is none.
      switch(msg.getContentType()) {
        case 0:
          // Don't waste your time reading the empty content.
          break;
          
        default: // Copied here because the packet buffer is checked back in below.
          
          int contentLength = wrapper.getRemaining();
          
          if(contentLength > 0) {
            byte [] serializedContent = new byte[contentLength];
            wrapper.readByteArray(serializedContent, 0, contentLength);
            msg.setSerializedContent(serializedContent);
          }
          
          break;      
      }
      
      ByteBufferPool.checkin(wrapper.getByteArray());
      token.setName("ContinuumDeserializer.deserialize(Single Packet)");
      _meter.stop(token);
      return msg;
    }
    
    BucketId id = new BucketId(classLoaderId, serializerId, sequenceNum);
    Bucket bucket;
    
    synchronized(_buckets) {
      bucket = (Bucket)_buckets.get(id);
      
      if(bucket == null) {
        bucket = new Bucket(destination, _meter);
        _buckets.put(id, bucket);
      }
      
      // Add packet to bucket and see if it is full:
      bucket.add(wrapper, packetNum, numPacketsInSequence);
    }
    if(bucket.isFull()) { // If full, remove from Map and return deserialized Message.
      Message msg = bucket.deserialize();
      _buckets.remove(id);
      token.setName("ContinuumDeserializer.deserialize(Multi-Packet)");
      _meter.stop(token);
      return msg;
    }
    
    return null; // Not ready to dispatch! (some packets are still unclaimed)
  }
  
  
  
  private static final class Bucket
  {    
    private ByteArrayWrapper [] _packets = null;
    private Destination _destination = null;
    private int _numAdded = 0;
    private long _lastAccessed = -1;
    private PerformanceMeter _meter = null;
    
    
    public Bucket(Destination destination, PerformanceMeter meter)
    {
      _destination = destination;
      _meter = meter;
    }
    
    
    
    public void add(ByteArrayWrapper packet, int num, int total)
    {
      if(_packets == null) {
        _packets = new ByteArrayWrapper[total];
      }
      else {
        if(total != _packets.length) {
          s_log.error(ResourceDictionary.getMessage(MSG_CLASSLOADER_ID_CONFLICT, ContinuumDeserializer.class));
        }
      }
      
      if(num < 0 || num >= _packets.length || _packets[num] != null) {
        ByteBufferPool.checkin(packet.getByteArray()); // Out of range or already received.
        return;
      }
      
      // Refresh lifespan every time a packet comes in.
      _lastAccessed = System.currentTimeMillis();
      
      // Store packet.
      _packets[num] = packet;
      _numAdded++;
    }
    
    
    public boolean isFull()
    {
      return _numAdded == _packets.length;
    }
    
    
    public long getLastAccessedTime()
    {
      return _lastAccessed;
    }
    
    
    public Message deserialize() throws UnsupportedEncodingException
    {
      Message msg = new Message();
      msg.setDestination(_destination);
      
      // Populate Message object with data from the extended headers which is always in the first packet
      // in a packet sequence.
      ContinuumDeserializer.populateFromExtendedHeader(_meter, msg, _packets[0]);
      
      // Create byte buffer of NET content size and read all content into it.
      int contentLength = computeContentLength();
            
      byte [] contentBuffer = null;
      
      if(contentLength > 0) {
        contentBuffer = new byte[contentLength];
      }
      
      int writePos = 0;
      int writeCount;
      ByteArrayWrapper wrapper;
      
      // Read content of all packets into our net contentBuffer.
      for(int i = 0; i < _packets.length; i++) {
        wrapper = _packets[i];
        writeCount = wrapper.getRemaining();
        wrapper.readByteArray(contentBuffer, writePos, writeCount);
        writePos += writeCount;
        ByteBufferPool.checkin(wrapper.getByteArray()); // Return packets to pool.
      }
      
      switch(msg.getContentType()) {
        case 0:
          // Do nothing! There was no content.
          break;
          
        default: // Since there was something in the message, set it on the Message.
          msg.setSerializedContent(contentBuffer);
          break;      
      }
      
      return msg;
    }
    
    
    
    public void returnResources()
    {
      for(int i = 0; i < _packets.length; i++) {
        ByteArrayWrapper wrapper = _packets[i];
        if(wrapper != null) {
          s_log.debug(ResourceDictionary.getMessage(MSG_RETURNING_RESOURCES, ContinuumDeserializer.class,
                                                      new String [] { String.valueOf(wrapper.getByteArray().length) }));
          ByteBufferPool.checkin(wrapper.getByteArray());
        }
      }
    }
    
    
    
    public int getPacketsExpected()
    {
      return _packets.length;
    }
    
    
    
    public int getPacketsReceived()
    {
      return _numAdded;
    }
    
    
    public String toString()
    {
      StringBuffer buff = new StringBuffer();
      buff.append("Bucket[ ");
      
      // Output interesting information:
      buff.append("packetsInBucket=").append(_numAdded).append(" ");
      buff.append("totalExpected=").append(_packets.length).append(" ");
      buff.append("lastAccessed=").append(System.currentTimeMillis()-_lastAccessed).append(" ms ago");
      
      buff.append("]");
      return buff.toString();
    }
    
    
    
    
    private int computeContentLength()
    {
      int contentLength = 0;
      
      // Compute current net content length:
      ByteArrayWrapper wrapper;
      for(int i = 0; i < _packets.length; i++) {
        wrapper = _packets[i];
        contentLength += wrapper.getRemaining();
      }
      
      return contentLength;
    }
  }
  
  
  
  private static final class BucketId
  {
    private long _classLoaderID = -1;
    private long _serializerId = -1;
    private long _sequenceID = -1;
    
    
    public BucketId(long classLoaderId, long serializerId, long sequenceId)
    {
      _classLoaderID = classLoaderId;
      _serializerId = serializerId;
      _sequenceID = sequenceId;
    }
    
    
    
    public String toString()
    {
      StringBuffer buff = new StringBuffer();
      buff.append("BucketId[ ");
      buff.append("classLoaderId=").append(_classLoaderID).append(" ");
      buff.append("serializerId=").append(_serializerId).append(" ");
      buff.append("sequenceId=").append(_sequenceID);
      buff.append("]");
      return buff.toString();
    }
    
    
    
    public boolean equals(Object obj)
    {
      if(!(obj instanceof BucketId)) {
        return false;
      }
      
      BucketId other = (BucketId)obj;
      return _classLoaderID == other._classLoaderID && _serializerId == other._serializerId && _sequenceID == other._sequenceID;
    }
    
    
    
    public int hashCode()
    {
      return (int)(_classLoaderID + _serializerId + _sequenceID);
    }
  }
  
  
  
  private static final class BucketReaper extends TimerTask
  {
    private Map _buckets = null;
    
    public BucketReaper(Map buckets)
    {
      _buckets = buckets;
    }
    
    
    public void run()
    {
      synchronized(_buckets) {
        for(Iterator i = _buckets.entrySet().iterator(); i.hasNext();) {
          Map.Entry entry = (Map.Entry)i.next();
          Bucket bucket = (Bucket)entry.getValue();
          if(System.currentTimeMillis() - bucket.getLastAccessedTime() > 3750L) { // Hasn't moved in too long!
            i.remove();
            String msg = ResourceDictionary.getMessage(MSG_DROPPED_ABANDONED_SEQUENCE, ContinuumDeserializer.class,
                                                         new String [] { String.valueOf(bucket.getPacketsExpected()), // Number of expected packets in this bucket.
                                                                         String.valueOf(bucket.getPacketsReceived()), // Number of packets received.
                                                                         String.valueOf(3750L)   // Maximum allowable time between packets.
                                                       } );
            s_log.info(msg);
            
            bucket.returnResources(); // Returns any packets that made it from this stale bucket to the ByteBuffer pool.
            s_log.debug(ResourceDictionary.getMessage(MSG_RETURNED_RESOURCES_FROM_DROPPED, ContinuumDeserializer.class));
          }
        }
      }
    }
  }
  
  
  
  private static boolean isValidSequencePosition(int packetNum, int numPackets, int destinationLength)
  {
    if(numPackets < 1 || packetNum < 0 || packetNum >= numPackets) {
      return false;
    }
    
    // A sequence holds content of int length plus the extended header strings (short lengths each),
    // spread over packets of at most 65472 bytes that each repeat the header and the destination.
    long maxSequenceBytes = (long)Integer.MAX_VALUE + 6 + 4L * Short.MAX_VALUE;
    long bytesPerPacket = 65472L - 37L - Math.max(0, destinationLength);
    if(bytesPerPacket <= 0) {
      return false;
    }
    return numPackets <= (maxSequenceBytes + bytesPerPacket - 1) / bytesPerPacket;
  }
  
  
  
  private static void populateFromExtendedHeader(PerformanceMeter meter, Message msg, ByteArrayWrapper wrapper) throws UnsupportedEncodingException
  {
    short stringLength = wrapper.readShort();
    String topic = wrapper.readString(stringLength);
    msg.setTopic(new Topic(topic));
    
    stringLength = wrapper.readShort();
    String srcApp = wrapper.readString(stringLength);
    msg.setSourceApplication((Application)Destination.parseAddress(srcApp));
    
    // Is response allowed:
    boolean isReplyPossible = wrapper.readByte() == 1;
    
    if(isReplyPossible) {
      // Response destination:
      stringLength = wrapper.readShort();
      String dest = wrapper.readString(stringLength);
      msg.setResponseDestination(Destination.parseAddress(dest));
      
      // Response topic:
      stringLength = wrapper.readShort();
      String responseTopic = wrapper.readString(stringLength);
      msg.setResponseTopic(new Topic(responseTopic));
    }
    
    msg.setContentType(wrapper.readByte());
  }
}
// EOF
