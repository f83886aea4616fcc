package com.obnonor.server.messaging.continuum.nio;

import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.resourcepool.nio.CharBufferPool;
import com.obnonor.server.resourcepool.nio.NioByteBufferPool;
import com.obnonor.server.resourcepool.nio.Utf8DecoderPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

class ContinuumDeserializer
	implements ContinuumConstants, MessagingConstants
{
	private static final String MSG_CLASSLOADER_ID_CONFLICT = "classloaderIdConflict"; 
	private static final String MSG_DROPPED_ABANDONED_SEQUENCE = "droppedAbandonedSequence"; 

	/**
	 * Decodes 'length' bytes of the packet as a UTF-8 String.
	 */
	private static String readString(CharsetDecoder decoder, PerformanceMeter meter, ByteBuffer packet, short length)
	{
		CharBuffer buff = CharBufferPool.checkout(length);
		try
		{
			int originalLimit = packet.limit();
			packet.limit(packet.position() + length);
			decoder.decode(packet, buff, true);
			packet.limit(originalLimit);
			buff.flip();
			return buff.toString();
		}
		finally
		{
			CharBufferPool.checkin(buff);
		}
	}

	/**
	 *
	 * @param decoder CharsetDecoder to use to parse strings
	 * @param meter PerformanceMeter to use
	 * @param msg Message to populate
	 * @param packet ByteBuffer containing the serialized Message
	 */
	static void populateFromExtendedHeader(CharsetDecoder decoder, PerformanceMeter meter, Message msg, ByteBuffer packet)
	{
		short stringLength = packet.getShort();
		msg.setTopic(new Topic(readString(decoder, meter, packet, stringLength)));
		stringLength = packet.getShort();
		msg.setSourceApplication((Application)Destination.parseAddress(readString(decoder, meter, packet, stringLength)));
		boolean isReplyPossible = packet.get() == 1;
		if (isReplyPossible)
		{
			stringLength = packet.getShort();
			msg.setResponseDestination(Destination.parseAddress(readString(decoder, meter, packet, stringLength)));
			stringLength = packet.getShort();
			msg.setResponseTopic(new Topic(readString(decoder, meter, packet, stringLength)));
		}
		msg.setContentType(packet.get());
	}

	private Map _buckets = Collections.synchronizedMap(new HashMap());
	private PerformanceMeter _meter = null;

	/**
	 *
	 * @param meter PerformanceMeter to use.
	 */
	public ContinuumDeserializer(PerformanceMeter meter)
	{
		_meter = meter;
		SharedTimer.TIMER.schedule(
			new BucketReaper(_buckets),
			3750L,
			3750L
		);
	}

	/**
	 * Convoluted method that will:
	 * 1. Read the Continuum standard packet header.
	 * 2. If single-packet Message, read the extended header and the body.  Return the Message
	 * 3. If multi-packet Message:
	 *    3A. Drop the packet into the appropriate 'bucket' until the sequence is completed.
	 *    3B. If the sequence is not complete, return null.
	 *    3C. If the sequence is now complete, deserialize the entire serialized Message and return.
	 *    Incomplete sequences are dropped by the BucketReaper once they expire.
	 *
	 * @param packet ByteBuffer read from the network
	 * @return Message if the packet completes a Message, null otherwise.
	 */
	public final Message deserialize(ByteBuffer packet)
	{
		Token token = _meter.start("ContinuumDeserializer.deserialize()");

		// First byte = Continuum version
		byte continuumVersion = packet.get();
		if (continuumVersion != 0)
		{
			NioByteBufferPool.checkin(packet);
			token.setName("Message drop due to Continuum version mismatch.");
			_meter.stop(token);
			return null;
		}
		// Next 2 bytes = Messaging version
		short messagingVersion = packet.getShort();
		if (messagingVersion != 0)
		{
			NioByteBufferPool.checkin(packet);
			token.setName("Message drop due to Obnonor messaging version mismatch.");
			_meter.stop(token);
			return null;
		}
		// Next 4 bytes = Packet number
		int packetNum = packet.getInt();
		// Next 4 bytes = Number of packets in sequence
		int numPacketsInSequence = packet.getInt();
		if (numPacketsInSequence < 1 || packetNum < 0 || packetNum >= numPacketsInSequence)
		{
			NioByteBufferPool.checkin(packet);
			token.setName("Message drop due to invalid packet sequence numbering.");
			_meter.stop(token);
			return null;
		}
		// Next 8 bytes = Sequence ID
		long sequenceNum = packet.getLong();
		// Next 8 bytes = ClassLoader ID
		long classLoaderId = packet.getLong();
		// Next 8 bytes = Serializer ID
		long serializerId = packet.getLong();
		// Next 2 bytes = UTF-8 destination String length
		short destinationLength = packet.getShort();
		// Next 'destinationLength' bytes = Destination String
		CharsetDecoder decoder = Utf8DecoderPool.checkoutDecoder();
		try
		{
			Destination destination = Destination.parseAddress(readString(decoder, _meter, packet, destinationLength));
			if (!destination.contains(Application.LOCAL_APPLICATION))
			{
				NioByteBufferPool.checkin(packet);
				token.setName("Message drop not bound for this address.");
				_meter.stop(token);
				return null;
			}
	
			if (numPacketsInSequence == 1)
			{
				Message msg = new Message();
				msg.setDestination(destination);
				populateFromExtendedHeader(decoder, _meter, msg, packet);
				switch (msg.getContentType())
				{
					case 0:
						// Content type 0 carries no serialized content.
						break;
					default:
						byte[] serializedContent = new byte[packet.remaining()];
						packet.get(serializedContent);
						msg.setSerializedContent(serializedContent);
						break;
				}
				
				NioByteBufferPool.checkin(packet);
				token.setName("ContinuumDeserializer.deserialize(Single Packet)");
				_meter.stop(token);
				return msg;
			}
			else
			{
				BucketId id = new BucketId(classLoaderId, serializerId, sequenceNum);
				synchronized (_buckets)
				{
					Bucket bucket = (Bucket)_buckets.get(id);
					if (bucket == null)
					{
						bucket = new Bucket(destination, _meter);
						_buckets.put(id, bucket);
					}
					bucket.add(packet, packetNum, numPacketsInSequence);
					if (bucket.isFull())
					{
						// Removed first, so a failing deserialize leaves the reaper no packet that
						// the receiver checks in.
						_buckets.remove(id);
						Message msg = bucket.deserialize();
						token.setName("ContinuumDeserializer.deserialize(Multi-Packet)");
						_meter.stop(token);
						return msg;
					}
					return null;
				}
			}
		}
		finally
		{
			if (decoder != null)
			{
				Utf8DecoderPool.checkinDecoder(decoder);
			}
		}
	}
	
	/**
	 * Collects the packets of a multi-packet sequence.
	 */
	private static final class Bucket
	{
		private ByteBuffer[] _packets = null;
		private Destination _destination = null;
		private int _numAdded = 0;
		private int _totalBytes = 0;
		private long _lastAccessed = -1;
		private PerformanceMeter _meter = null;
	
		/**
		 *
		 * @param destination Destination
		 * @param meter PerformanceMeter to use.
		 */
		public Bucket(Destination destination, PerformanceMeter meter)
		{
			_destination = destination;
			_meter = meter;
		}
	
		/**
		 * Stores packet in a container for later deserialization.
		 *
		 * @param packet ByteBuffer
		 * @param num packet being added
		 * @param total packets in sequence
		 */
		public void add(ByteBuffer packet, int num, int total)
		{
			if (_packets == null)
			{
				_packets = new ByteBuffer[total];
			}
			else if (total != _packets.length)
			{
				s_log.error(ResourceDictionary.getMessage(MSG_CLASSLOADER_ID_CONFLICT, ContinuumDeserializer.class));
				NioByteBufferPool.checkin(packet);
				return;
			}
			if (num < 0 || num >= _packets.length || _packets[num] != null)
			{
				NioByteBufferPool.checkin(packet);
				return;
			}
			_totalBytes += packet.remaining();
			_lastAccessed = System.currentTimeMillis();
			_packets[num] = packet;
			_numAdded ++;
		}
	
		/**
		 *
		 * @return boolean indicating if all packets in the sequence have been received.
		 */
		public boolean isFull()
		{
			return _numAdded == _packets.length;
		}
	
		/**
		 *
		 * @return long time-stamp of last access of this instance
		 */
		public long getLastAccessedTime()
		{
			return _lastAccessed;
		}
	
		/**
		 * Deserialize the serialized Message body into a Message.
		 * 
		 * @return Obnonor Message.
		 */
		public Message deserialize()
		{
			CharsetDecoder decoder = Utf8DecoderPool.checkoutDecoder();
			try
			{
				Message msg = new Message();
				msg.setDestination(_destination);
				int bytesInFirstPacketAfterStandardHeader = _packets[0].remaining();
				populateFromExtendedHeader(decoder, _meter, msg, _packets[0]);
				int contentLength = _totalBytes - (bytesInFirstPacketAfterStandardHeader - _packets[0].remaining());
				byte[] serializedContent = new byte[contentLength];
				int offset = 0;
				int length = 0;
				for (int i = 0; i < _packets.length; i++)
				{
					length = _packets[i].remaining();
					_packets[i].get(serializedContent, offset, length);
					offset += length;
					NioByteBufferPool.checkin(_packets[i]);
				}
				switch (msg.getContentType())
				{
					case 0:
						// Content type 0 carries no serialized content.
						break;
					default:
						msg.setSerializedContent(serializedContent);
						break;
				}
				return msg;
			}
			finally
			{
				Utf8DecoderPool.checkinDecoder(decoder);
			}
		}
	
		/**
		 * Return the ByteBuffer to the ByteBufferPool.  This can be invoked for expired
		 * Bucket instances that will not eventually be deserialized.
		 */
		public void returnResources()
		{
			for (int i = 0; i < _packets.length; i++)
			{
				if (_packets[i] != null)
				{
					NioByteBufferPool.checkin(_packets[i]);
				}
			}
		}
	
		/**
		 * Returns the total packet count expected by this Bucket instance.
		 *
		 * @return int
		 */
		public int getPacketsExpected()
		{
			return _packets.length;
		}
	
		/**
		 * Returns the total packet count received by this Bucket instance.
		 *
		 * @return int
		 */
		public int getPacketsReceived()
		{
			return _numAdded;
		}
	
		public String toString()
		{
			StringBuffer buff = new StringBuffer();
			buff.append("Bucket[ packetsInBucket=").append(_numAdded).
				append(" totalExpected=").append(_packets.length).
				append(" lastAccessed=").append(System.currentTimeMillis() - _lastAccessed).append(" ms ago]");
			return buff.toString();
		}
	}

	/**
	 * Key identifying the Bucket of a packet sequence.
	 */
	private static final class BucketId
	{
		private long _classLoaderID = -1;
		private long _serializerId = -1;
		private long _sequenceID = -1;
	
		/**
		 * Create the ID for storing packets in Buckets.
		 * 
		 * @param classLoaderId Long
		 * @param serializerId Long
		 * @param sequenceId Long
		 */
		public BucketId(long classLoaderId, long serializerId, long sequenceId) 
		{
			_classLoaderID = classLoaderId;
			_serializerId = serializerId;
			_sequenceID = sequenceId;
		}
		
		public String toString()
		{
			StringBuffer buff = new StringBuffer();
			buff.append("BucketId[ classLoaderId=").append(_classLoaderID).
				append(" serializerId=").append(_serializerId).
				append(" sequenceId=").append(_sequenceID).append("]");
			return buff.toString();
		}
		public boolean equals(Object obj)
		{
			if (!(obj instanceof BucketId))
			{
				return false;
			}
			
			BucketId other = (BucketId)obj;
			return
				_classLoaderID == other._classLoaderID &&
				_serializerId == other._serializerId &&
				_sequenceID == other._sequenceID;
		}
		public int hashCode()
		{
			return (int)(_classLoaderID + _serializerId + _sequenceID);
		}
	}

	/**
	 * This code is invoked on a regular basis to eliminate Bucket instances
	 */
	private static final class BucketReaper 
		extends TimerTask
	{
		private Map _buckets = null;

		/**
		 * Create BucketReaper with a Map.  This passed Map is modified periodically to
		 * free the resources of Buckets created earlier, but won't ever be filled (no
		 * timeout of Messages sent via Continuum, therefore expect some packets to be lost).
		 * 
		 * @param buckets Map (of Bucket)
		 */
		public BucketReaper(Map buckets)
		{
			_buckets = buckets;
		}
		
		public void run() 
		{
			synchronized (_buckets)
			{
				for (Iterator i = _buckets.entrySet().iterator(); i.hasNext();)
				{
					Map.Entry entry = (Map.Entry)i.next();
					Bucket bucket = (Bucket)entry.getValue();
					if (System.currentTimeMillis() - bucket.getLastAccessedTime() > 3750L)
					{
						i.remove();
						String msg = ResourceDictionary.getMessage(MSG_DROPPED_ABANDONED_SEQUENCE, ContinuumDeserializer.class, 
								new String[] {
										String.valueOf(bucket.getPacketsExpected()), 
										String.valueOf(bucket.getPacketsReceived()),
										String.valueOf(3750L)
								});
						s_log.info(msg);
						bucket.returnResources();
					}
				}
			}
		}
	}
}
