package com.obnonor.server.messaging.continuum.nio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.resourcepool.nio.CharBufferPool;
import com.obnonor.server.resourcepool.nio.NioByteBufferPool;
import com.obnonor.server.resourcepool.nio.Utf8EncoderPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serializes Messages into one or more packets of at most 65472 bytes each.
 * 
 * <pre>
 * HEADER OF EVERY PACKET
 * BYTES   CONTENT
 * 0       Continuum protocol version number.
 * 1-2     Obnonor messaging version number.
 * 3-6     Packet number.
 * 7-10    Number of packets in this sequence.
 * 11-18   Sequence number.
 * 19-26   Classloader/VM Id
 * 27-34   Serializer Id
 * 35-36   Length of destination address.
 * 37-n    Destination address.
 * 
 * ADDITIONAL HEADER (FIRST PACKET IN A SEQUENCE ONLY)
 * Topic length (2 bytes) and topic.
 * Source destination length (2 bytes) and source destination.
 * Reply flag (1 byte).
 * Response destination length and response destination (only if a reply is possible).
 * Response topic length and response topic (only if a reply is possible).
 * Data type (1 byte).
 * 
 * The content follows the header(s).
 * </pre>
 */
class ContinuumSerializer implements ContinuumConstants, MessagingConstants
{
  private static final String MSG_SERIALIZATION_ERROR = "serializationError";
  private long _sequenceNumber = 0; // Only used when synchronized
  private PerformanceMeter _meter = null;
  private long _serializerId = System.currentTimeMillis(); // Wildly inaccurate but inexpensive.
  
  public ContinuumSerializer(PerformanceMeter meter)
  {
    _meter = meter;
  }
  
  
  /**
   * Serializes the given Message into one or more packets. The topic, source destination, reply fields and
   * content type are only added to the header of the first packet; the destination is added to every packet.
   * On failure the error is logged, all checked out packets are returned to the pool and an empty list is returned.
   * The caller is responsible for checking the returned packets back in.
   */
  public final List serialize(Message msg) throws MessageDispatchException
  {
    Token token = _meter.start("ContinuumSerializer.serialize()");
    
    List packets = null;
    
    CharsetEncoder encoder = Utf8EncoderPool.checkoutEncoder();
    
    ByteBuffer destination = null;
    ByteBuffer topic = null;
    ByteBuffer sourceDestination = null;
    ByteBuffer replyDestination = null;
    ByteBuffer replyTopic = null;
    ByteBuffer content = null; // Stays null when the message has no content.
    
    try {
    
      topic = getSerializedString(encoder, msg.getTopic().getTopicName());
      destination = getSerializedString(encoder, msg.getDestination().getAddressString());
      sourceDestination = getSerializedString(encoder, msg.getSourceApplication().getAddressString());
      
      int replyDestinationLength = 0;
      int replyTopicLength = 0;
      if(msg.isReplyPossible()) {
        replyDestination = getSerializedString(encoder, msg.getResponseDestination().getAddressString());
        replyTopic = getSerializedString(encoder, msg.getResponseTopic().getTopicName());
        replyDestinationLength = replyDestination.remaining() + 2; // Add two for a short length attribute.
        replyTopicLength = replyTopic.remaining() + 2;
      }
      
      int sizeOfHeaderForEveryPacket = 37 + destination.remaining();
      
      int sizeOfAdditionalFieldsInFirstPacketHeader = 6 + topic.remaining() + sourceDestination.remaining() + 
                                                      replyTopicLength + replyDestinationLength;
      
      switch(msg.getContentType()) {
        case 1: // Object content
          content = getSerializedObject(msg.getContent());
          break;
          
        case 2: // String content
          content = getSerializedString(encoder, (String)msg.getContent());
          break;
      }
      
      int contentLength = 0;
      if(content != null) {
        contentLength = content.remaining();
      }
            
      // The size of the net content appended to the first packet is the actual contentLength plus the additional fields lengths.
      int numPackets = (int)Math.ceil(((double)(contentLength + sizeOfAdditionalFieldsInFirstPacketHeader)) / 
                                       (65472 - sizeOfHeaderForEveryPacket));
            
      packets = new ArrayList(numPackets);
      
      long seqenceId = 0;
      synchronized(this) {
        seqenceId = _sequenceNumber++;
      }
    
      for(int i = 0; i < numPackets; i++) {
        
        ByteBuffer packet = NioByteBufferPool.checkout(65472);
        packets.add(packet);
                
        // Fixed header is 37 bytes, followed by the destination.
        packet.put((byte)0); // Continuum version.
        packet.putShort((short)0); // Messaging version.
        packet.putInt(i); // Packet Number.
        packet.putInt(numPackets); // Number of packets in this sequence.
        packet.putLong(seqenceId); // Sequence Number.
        packet.putLong(CLASSLOADER_ID); // Vm/Classloader Id.
        packet.putLong(_serializerId);
        
        // Add application address to every packet:
        packet.putShort((short)destination.remaining());
        int originalPosition = destination.position();
        packet.put(destination); // Bulk put advances the source position.
        destination.position(originalPosition); // Rewind so the destination can be written again.
        
        // Add additional fields to first packet header:
        if(i == 0) { // First packet, add additional fields.
          
          // The additional fields are added after the packet count fields but before the content.
          packet.putShort((short)topic.remaining());
          packet.put(topic);
          
          // Source Destination
          packet.putShort((short)sourceDestination.remaining());
          packet.put(sourceDestination);
                              
          // Response requested
          packet.put(msg.isReplyPossible() ? (byte)1 : (byte)0);
          
          if(msg.isReplyPossible()) {
            packet.putShort((short)replyDestination.remaining());
            packet.put(replyDestination);
            packet.putShort((short)replyTopic.remaining());
            packet.put(replyTopic);
          }
          
          packet.put(msg.getContentType());
          
        } // End if first packet.
        
        if(content != null) { // Content is null when the message has none.
                    
          if(content.remaining() > packet.remaining()) { // Breakout this batch.
            int originalLimit = content.limit();
            content.limit(content.position() + packet.remaining());
            packet.put(content);
            content.limit(originalLimit);
          }
          else { // Very last batch of content to be added, write everything.
            packet.put(content);
          }
          
        } // End if has some content to be put in packet.
                    
        packet.flip(); // Prepare for reading out of this ByteBuffer for dispatch.
                
      } // End for each packet.
      
    } catch(Exception e) {
      s_log.exception(ResourceDictionary.getMessage(MSG_SERIALIZATION_ERROR,  ContinuumSerializer.class), e);
      
      // Packets created before the failure must be returned to the pool.
      if(packets != null) {
        for(Iterator i = packets.iterator(); i.hasNext();) {
          ByteBuffer buff = (ByteBuffer)i.next();
          NioByteBufferPool.checkin(buff);
        }
      }
     
      return new ArrayList(0); // Return a clean (empty) ArrayList back to the sender.
    }
    finally { // Return buffers that are only used to quick-serialize components (sub-packets) of the data to be set.
      if(topic != null)
        NioByteBufferPool.checkin(topic);
      
      if(destination != null)
        NioByteBufferPool.checkin(destination);
      
      if(sourceDestination != null)
        NioByteBufferPool.checkin(sourceDestination);
      
      if(replyDestination != null)
        NioByteBufferPool.checkin(replyDestination);
      
      if(replyTopic != null)
        NioByteBufferPool.checkin(replyTopic);
      
      if(content != null && msg.getContentType() == 2) // String case
        NioByteBufferPool.checkin(content);
      
      if(encoder != null)
        Utf8EncoderPool.checkinEncoder(encoder);
      
      _meter.stop(token);
    }
    
    return packets;
  }
  
  
  // Checks out a char buffer (returned here) and a byte buffer (must be returned by the caller).
  private ByteBuffer getSerializedString(CharsetEncoder encoder, String text) throws CharacterCodingException
  {
    CharBuffer chars = CharBufferPool.checkout(text.length());
    
    // Size the ByteBuffer by the encoder's maximum bytes per char.
    int charSize = 1;
    float maxBytesPerChar = encoder.maxBytesPerChar();
    if(maxBytesPerChar > 1) {
      charSize = (int)maxBytesPerChar;
    }
    
    ByteBuffer buff = NioByteBufferPool.checkout(text.length() * charSize);
    
    try {
      
      chars.put(text);
      chars.flip(); // Get ready to encode data.
      
      CoderResult result = encoder.encode(chars, buff, true);
      
      if(result == CoderResult.OVERFLOW){
        System.err.println("ContinuumSerializer String Encoding Overflow");
      }
      
      buff.flip(); // Get ready to have buffer read from.
      return buff;
    
    }
    finally {
      if(chars != null) {
        CharBufferPool.checkin(chars);
      }
    }
    
  }
  
  
  // Heavy weight CPU usage operation. Try to avoid if at all possible.
  private ByteBuffer getSerializedObject(Object obj) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    oos.writeObject(obj);
    return ByteBuffer.wrap(baos.toByteArray());
  }
}
// EOF
