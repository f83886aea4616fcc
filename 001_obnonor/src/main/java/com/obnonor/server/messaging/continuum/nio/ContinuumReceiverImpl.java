/*
 * Receives Continuum UDP datagrams on a background daemon thread and hands completed Messages to
 * the receiver. The constructor picks the listen address and builds a ReceiveSelector, which binds
 * a non-blocking channel. It then registers that channel for reads and starts the thread that runs
 * the select loop. Each readable key gets one pooled buffer, which is filled, flipped and passed
 * to a ContinuumDeserializer; that returns a Message only when a packet completes one. shutdown
 * sets the done flag and wakes the selector, so the loop ends and closes its channel and selector.
 */
package com.obnonor.server.messaging.continuum.nio;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.continuum.ContinuumConstants;
import com.obnonor.server.messaging.continuum.ContinuumFactoryConfig;
import com.obnonor.server.messaging.continuum.ContinuumReceiver;
import com.obnonor.server.resourcepool.nio.NioByteBufferPool;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

/**
 * Continuous UDP receiver.  It is designed for fault-tolerance:
 * any Throwable thrown in the receive loop is caught and logged.
 */
public class ContinuumReceiverImpl
	extends ContinuumReceiver
	implements ContinuumConstants, MessagingConstants
{
	private ReceiveSelector _selector = null;

	public ContinuumReceiverImpl(ContinuumFactoryConfig config)
		throws IOException
	{
		super(config.getPerformanceMeter());
		InetAddress receiveAddress = config.getMulticastAddress();
		// Address fallback order: the multicast address first, then the configured bind address,
		// then the local host.
		if (receiveAddress == null)
		{
			receiveAddress = config.getBindAddress();
			if (receiveAddress == null)
			{
				receiveAddress = InetAddress.getLocalHost();
			}
		}
		_selector = new ReceiveSelector(config.getPerformanceMeter(), this,
			receiveAddress, config.getPort(), config.getReceiveBufferSize());
		s_log.info(ResourceDictionary.getMessage("broadcastReceiver", ContinuumReceiver.class, new String[]
			{
				receiveAddress.toString(),
				String.valueOf(config.getPort()),
				String.valueOf(config.getReceiveThreadPriority())
			}));
		Thread t = new Thread(_selector);
		t.setName("ContinuumReceiverThread(" + receiveAddress.toString() +
			":" + config.getPort() + ")");
		t.setPriority(config.getReceiveThreadPriority());
		t.setDaemon(true);
		// Registration happens before the thread starts, so the first select already watches the
		// channel.
		_selector.start();
		t.start();
	}

	protected void shutdown()
	{
		_selector.done();
	}

	/**
	 * Class for receiving inbound Messages.
	 */
	private static final class ReceiveSelector
		implements Runnable
	{
		private ContinuumReceiverImpl _receiver = null;
		private DatagramChannel _channel = null;
		private Object _selectLock = new Object();
		private Selector _selector;
		private int _port = -1;
		private volatile boolean _done = false;
		private ContinuumDeserializer _deserializer = null;
		private PerformanceMeter _meter = null;

		public ReceiveSelector(PerformanceMeter meter, ContinuumReceiverImpl receiver,
				InetAddress address, int port, int receiveBufferSize)
			throws IOException
		{
			_receiver = receiver;
			_port = port;
			_channel = DatagramChannel.open();
			try
			{
				_channel.configureBlocking(false);
				_channel.socket().setReceiveBufferSize(receiveBufferSize);
				DatagramSocket socket = _channel.socket();
				socket.setBroadcast(true);
				socket.setReuseAddress(true);
				socket.setSoTimeout(0);
				socket.bind(new InetSocketAddress(address, _port));
				_selector = Selector.open();
			}
			catch (IOException ex)
			{
				// Closes the channel opened above if configuring it, binding it or opening the
				// selector fails, then rethrows.
				_channel.close();
				throw ex;
			}
			_meter = meter;
			_deserializer = new ContinuumDeserializer(meter);
		}

		public void start()
			throws ClosedChannelException
		{
			synchronized (_selectLock)
			{
				// Waking the selector first keeps register from waiting on a select in progress,
				// and the lock makes callers run this wakeup-then-register pair one at a time.
				_selector.wakeup();
				_channel.register(_selector, SelectionKey.OP_READ, null);
			}
		}

		public void done()
		{
			// The flag is volatile so the loop thread sees the change. wakeup makes a blocked
			// select return, so the loop checks the flag again.
			_done =true;
			_selector.wakeup();
		}

		public void run()
		{
			while (!_done)
			{
				try
				{
					Token token = _meter.start("Time between inbound packets");
					int readyCount = _selector.select();
					_meter.stop(token);
					if (readyCount > 0)
					{
						Iterator it = _selector.selectedKeys().iterator();
						while (it.hasNext())
						{
							SelectionKey key = (SelectionKey)it.next();
							if (key.isReadable())
							{
								try
								{
									handleSelectionKey(key);
								}
								catch (IOException e)
								{
									s_log.exception(e);
								}
								finally
								{
									// The key is removed from the selected set even when handling
									// fails, so it is not processed again until a later select
									// reports it.
									it.remove();
								}
							}
						}
					}
				}
				catch(Throwable t)
				{
					// Highest-level catch for any Throwable.
					s_log.exception(t);
				}
			}
			try
			{
				_channel.close();
			}
			catch (IOException ex)
			{
				s_log.exception("Failure to cleanup DatagramChannel", ex);
			}
			try
			{
				_selector.close();
			}
			catch (IOException ex)
			{
				s_log.exception("Failure to cleanup Selector", ex);
			}
		}

		/**
		 * This code is the primary reactor of the NIO-based messaging implementation.
		 *
		 * @param key SelectionKey
		 * @exception IOException If NIO blows up.
		 */
		private void handleSelectionKey(SelectionKey key)
			throws IOException
		{
			DatagramChannel channel = (DatagramChannel)key.channel();
			// Each datagram gets a buffer of 65472 bytes; receive truncates a larger datagram and
			// discards the excess.
			ByteBuffer buffer = NioByteBufferPool.checkout(65472);
			Message msg = null;
			try
			{
				SocketAddress address = channel.receive(buffer);
				// In non-blocking mode, receive returns null when no datagram is waiting.
				if (address != null)
				{
					// Flip sets the limit to the received length and the position to zero, where
					// the deserializer starts reading the headers.
					buffer.flip();
					msg = _deserializer.deserialize(buffer);
				}
			}
			catch(IOException ex)
			{
				NioByteBufferPool.checkin(buffer);
				throw ex;
			}
			catch(RuntimeException ex)
			{
				NioByteBufferPool.checkin(buffer);
				throw ex;
			}
			// The deserializer has already returned or kept the buffer, so a failing handler
			// must not check it in again.
			if (msg != null)
			{
				// Only a completed Message reaches the receiver; partial sequences and dropped
				// packets yield null.
				_receiver.handleMessage(msg);
			}
		}
	}
}
