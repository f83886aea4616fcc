/*
 * Sends Messages over UDP. The constructor opens a non-blocking DatagramChannel and connects it to
 * one of two targets: the subnet broadcast address computed from the bind address and subnet mask,
 * or the multicast address when one is configured. send serializes a Message into a list of pooled
 * ByteBuffers, writes each one to the connected channel and returns each buffer to
 * NioByteBufferPool, including when a write fails. shutdown closes the channel.
 */
package com.obnonor.server.messaging.continuum.nio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.messaging.continuum.ContinuumDispatcher;
import com.obnonor.server.messaging.continuum.ContinuumFactoryConfig;
import com.obnonor.server.messaging.continuum.ContinuumMessagingFactory;
import com.obnonor.server.resourcepool.nio.NioByteBufferPool;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.Iterator;
import java.util.List;

public class ContinuumDispatcherImpl
	extends ContinuumDispatcher
	implements ContinuumConstants
{
	private DatagramChannel _channel = null;
	private ContinuumSerializer _serializer = null;

	/**
	 * Instance of Dispatcher for Obnonor Continuum.
	 *
	 * @param config ContinuumFactoryConfig
	 */
	public ContinuumDispatcherImpl(ContinuumFactoryConfig config)
		throws IOException
	{
		super(config.getPerformanceMeter());
		_serializer = new ContinuumSerializer(config.getPerformanceMeter());
		_channel = DatagramChannel.open();
		// Set only after connect succeeds, so any exception before that leaves it false and the
		// finally block closes the channel instead of leaking it.
		boolean connected = false;
		try
		{
		_channel.socket().setSendBufferSize(config.getSendBufferSize());
		_channel.socket().setBroadcast(true);
		_channel.socket().setReuseAddress(true);
		_channel.socket().setSoTimeout(0);
		_channel.configureBlocking(false);
		int port = config.getPort();
		byte[] subnetMask = config.getSubnetMask();
		// A configured multicast address takes precedence; without one the dispatcher broadcasts
		// to the subnet.
		if (config.getMulticastAddress() == null)
		{
			InetAddress bindAddress = config.getBindAddress();
			InetAddress broadcastAddress = ContinuumMessagingFactory.getBroadcastAddress(bindAddress, subnetMask);
			s_log.info(ResourceDictionary.getMessage("broadcastDispatcher", ContinuumDispatcher.class, new String[]
				{
					String.valueOf(config.getBindAddress()),
					String.valueOf(subnetMask[0] & 0xFF),
					String.valueOf(subnetMask[1] & 0xFF),
					String.valueOf(subnetMask[2] & 0xFF),
					String.valueOf(subnetMask[3] & 0xFF),
					String.valueOf(broadcastAddress),
					String.valueOf(port)
				}));
			// Connecting fixes the peer, so send can use write without passing an address.
			_channel.connect(new InetSocketAddress(broadcastAddress, port));
		}
		else
		{
			InetAddress multicastAddress = config.getMulticastAddress();
			s_log.info(ResourceDictionary.getMessage("multicastDispatcher", ContinuumDispatcher.class, new String[]
				{
					String.valueOf(multicastAddress),
					String.valueOf(port)
				}));
			_channel.connect(new InetSocketAddress(multicastAddress, port));
		}
		connected = true;
		}
		finally
		{
			if (!connected)
			{
				try
				{
					_channel.close();
				}
				catch(IOException ex)
				{
					s_log.exception("Failure to close DatagramChannel.", ex);
				}
			}
		}
	}

	protected void shutdown()
	{
		try
		{
			_channel.close();
		}
		catch(IOException ex)
		{
			s_log.exception("Failure to close DatagramChannel.", ex);
		}
	}

	/**
	 *
	 * @param msg Message
	 */
	protected void send(Message msg)
		throws MessageDispatchException
	{
		// Each buffer in the list belongs to this method until it is checked in.
		List packets = _serializer.serialize(msg);
		Iterator i = packets.iterator();
		ByteBuffer buffer = null;
		try
		{
			while (i.hasNext())
			{
				buffer = (ByteBuffer)i.next();
				_channel.write(buffer);
				// Each buffer is returned right after its write, so it is checked in once.
				NioByteBufferPool.checkin(buffer);
			}
		}
		catch (IOException e)
		{
			// buffer is the one whose write failed and has not been checked in yet; the loop below
			// returns the unsent rest before the error is wrapped and thrown.
			if (buffer != null)
			{
				NioByteBufferPool.checkin(buffer);
			}
			while (i.hasNext())
			{
				buffer = (ByteBuffer)i.next();
				NioByteBufferPool.checkin(buffer);
			}
			throw new MessageDispatchException("ioFailure", e);
		}
	}
}
