package com.obnonor.server.messaging.continuum.oio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Assists in serializing messages onto the Continuum.  Good to know: This class is
 * typically used concurrently by one or more threads.
 */
class ContinuumSerializer implements ContinuumConstants, MessagingConstants
{
    //
    //  Message keys
    //
    private static final String MSG_SERIALIZATION_ERROR = "serializationError";
    
    //
    //  The _sequenceNumber starts out at zero, and gets incremented for
    //  each Message we serialize through this Serializer.  This is provided
    //  as a partially unique identifier for a Message so that packets representing
    //  that Message on the network can be identified properly, as per
    //  the requirement of identifying Messages with their associated packets
    //  from other Messages.
    //
    private long _sequenceNumber = 0;
    
    //
    //  PerformanceMeter to use for timing serialization
    //
    private PerformanceMeter _meter = null;
    
    //
    //  Some source for information that identifies this Serializer as
    //  different from all other Serializers.
    //
    private long _serializerId = System.currentTimeMillis();
    
    /**
     * Construct the serializer using a PerformanceMeter to time serializations.
     * 
     * @param meter the PerformanceMeter to use
     */
    ContinuumSerializer( PerformanceMeter meter )
    {
        _meter = meter;
    }
    
    /**
     * Serialize a Message object.
     * 
     * @param msg the Message to serialize
     * @return a java.util.List containing one or more ByteArrayWrapper objects holding the packets,
     * or an empty list if serialization fails
     * @throws MessageDispatchException declared for dispatch failures
     */
    public final List serialize( Message msg ) throws MessageDispatchException
    {
        Token token = _meter.start( "ContinuumSerializer.serialize()" );
        List packets = null;

        byte[] destination = null;
        byte[] topic = null;
        byte[] sourceDestination = null;
        byte[] replyDestination = null;
        byte[] replyTopic = null;
        byte[] content = null;
        
        int replyDestinationLength = 0;
        int replyTopicLength = 0;
        
        try
        {
            //
            //  Obtain number of bytes for the topic.
            //
            topic = getSerializedString( msg.getTopic().getTopicName() );
            
            //
            //  Obtain number of bytes for the destination.
            //
            destination = getSerializedString( msg.getDestination().getAddressString() );

            //
            //  Obtain the source application address, bytewise.
            //
            sourceDestination = getSerializedString( msg.getSourceApplication().getAddressString() );

            //
            //  If the Message expects a reply, we'll have more to handle.
            //
            if ( msg.isReplyPossible() )
            {
                replyDestination = getSerializedString( msg.getResponseDestination().getAddressString() );
                replyTopic = getSerializedString( msg.getResponseTopic().getTopicName() );
                replyDestinationLength = replyDestination.length + 2;
                replyTopicLength = replyTopic.length + 2;
            }

            //
            //  This is the fixed number of bytes in the packet header of every
            //  packet that will be created.
            //
            int sizeOfHeaderForEveryPacket = 37 + destination.length;

            //
            //  Calculate the number of bytes we have to send in the first packet that
            //  aren't the content- they are fields (size + data) as well as 6 bytes for
            //  the topic and source lengths, the reply flag and the content type.
            //
            int sizeOfAdditionalFieldsInFirstPacketHeader = 6 + topic.length + sourceDestination.length + replyTopicLength + replyDestinationLength;            
            
            //
            //  Obtain the content, as a byte[], based on the content type
            //  (1 = serialized object, 2 = string).
            //
            switch ( msg.getContentType() )
            {
              case 1:
                  content = getSerializedObject( msg.getContent() );
                  break;

              case 2:
                  content = getSerializedString( (String)msg.getContent() );
                  break;
            }
          
            //
            //  If we got a content, determine the length.  If we didn't get a content, we will assume
            //  that the length is 0.
            //
            int remainingContentLength = 0;
            if ( content != null )
            {
                remainingContentLength = content.length;
            }
            
            //
            //  Determine the number of packets we need.  Obtain the ceiling
            //  of the number of packets we need, given the bytes we have to
            //  send (remainingContentLength) and the space available in a single
            //  packet, which is the maximum total packet size (65472), minus
            //  the fixed header size (sizeOfHeaderForEveryPacket).
            //
            int numPackets = (int) Math.ceil( (double) ( remainingContentLength + sizeOfAdditionalFieldsInFirstPacketHeader ) / ( 65472 - sizeOfHeaderForEveryPacket ) );
            
            //
            //  Allocate an ArrayList to hold all the packets we'll create.
            //
            packets = new ArrayList( numPackets );
            
            //
            //  Get the next sequence number for this serializer.  This is
            //  synchronized on ourself so that concurrent callers never
            //  receive the same sequence id.
            //
            long sequenceId = 0;
            synchronized( this )
            {
                sequenceId = _sequenceNumber++;
            }

            //
            //  Package up the packets based on
            //  the number of packets we're
            //  expecting to generate for all the
            //  serialized data.
            //
            for ( int i = 0; i < numPackets; ++i )
            {
                //
                //  Get the ByteArrayWrapper for this packet
                //
                byte[] packet = ByteBufferPool.checkout( 65472 );
                ByteArrayWrapper wrapper = new ByteArrayWrapper( packet , 65472 );
                packets.add( wrapper );

                //
                //  Place the packet type, always 0x00.
                //
                wrapper.putByte( (byte) 0 );
                
                //
                //  Reserved short, always 0.
                //
                wrapper.putShort( (short) 0 );
                //
                //  Place the current packet index.
                //
                wrapper.putInt( i );

                //
                //  Place the total number of packets for the message
                //
                wrapper.putInt( numPackets );

                //
                //  Place the message sequence id.
                //
                wrapper.putLong( sequenceId );

                //
                //  Place the identifier for the classloader
                //
                wrapper.putLong( CLASSLOADER_ID );

                //
                //  Place the id for this serializer
                //
                wrapper.putLong( _serializerId );

                //
                //  Place the destination, length + bytes. 
                //
                wrapper.putShort( (short) destination.length );
                wrapper.putByteArray( destination );

                //
                //  If we're in the first packet...
                //
                if ( i == 0 )
                {
                    //
                    //  Place the topic bytes, length + bytes.
                    //
                    wrapper.putShort( (short) topic.length );
                    wrapper.putByteArray( topic );

                    //
                    //  Place the source application string, length + bytes
                    //
                    wrapper.putShort( (short) sourceDestination.length );
                    wrapper.putByteArray( sourceDestination );

                    //
                    //  Place a reply possible boolean
                    //
                    wrapper.putByte( msg.isReplyPossible() ? (byte) 1 : (byte) 0 );

                    if ( msg.isReplyPossible() )
                    {
                        //
                        //  Place the reply destination length + bytes
                        //
                        wrapper.putShort( (short) replyDestination.length );
                        wrapper.putByteArray( replyDestination );

                        //
                        //  Place the reply topic length + bytes
                        //
                        wrapper.putShort( (short) replyTopic.length );
                        wrapper.putByteArray( replyTopic );
                    }

                    //
                    //  Place the content type
                    //
                    wrapper.putByte( msg.getContentType() );
                }

                //
                //  If we have content to put in here, do it.
                //
                if ( content != null )
                {
                    //
                    //  Get the number of available bytes in the packet.
                    //
                    int freePacketBytes = wrapper.getRemaining();

                    //
                    //  Get the current offset into the 'content' array
                    //
                    int readIndex = content.length - remainingContentLength;

                    //
                    //  If the packet doesn't have enough bytes left for all
                    //  the remaining content bytes, it means we can place
                    //  freePacketBytes of the content bytes in this
                    //  packet.  Otherwise, we can place all of the remaining
                    //  content bytes in this packet.
                    //
                    if ( remainingContentLength > freePacketBytes )
                    {
                        wrapper.putByteArray( content , readIndex , freePacketBytes );
                        remainingContentLength -= freePacketBytes;
                    }
                    else
                    {
                        wrapper.putByteArray( content , readIndex , remainingContentLength );
                        remainingContentLength = 0;
                    }
                }

                //
                //  Get this packet ready to be read from.
                //
                wrapper.flip();
            }
        }

        catch ( Exception e )
        {
            //
            //  If something happened that we didn't expect, then
            //  just return an empty list.
            //
            s_log.exception( ResourceDictionary.getMessage( MSG_SERIALIZATION_ERROR , ContinuumSerializer.class ) , e );
            return( new ArrayList( 0 ) );
        }
        finally {
            _meter.stop( token );
        }

        return packets;
    }
    
    /**
     * Obtain the specified string's bytes, using a charset
     * of UTF-8.
     * 
     * @return the String as a byte[]
     * @throws UnsupportedEncodingException if the UTF-8 encoding is not available
     */
    private byte[] getSerializedString( String s ) throws UnsupportedEncodingException
    {
        return( s.getBytes( "UTF-8" ) );
    }
    
    /**
     * Obtain the specified object's bytes, using Java object serialization.
     * 
     * @return the serialized object as a byte[]
     * @throws IOException if the object cannot be serialized
     */
    private byte[] getSerializedObject( Object o ) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream( baos );
        oos.writeObject( o );
        return( baos.toByteArray() );
    }
}
