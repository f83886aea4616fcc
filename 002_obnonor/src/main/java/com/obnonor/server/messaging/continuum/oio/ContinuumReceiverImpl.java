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

/// Continuum oio (old I/O) receiver implementation.
public class ContinuumReceiverImpl extends ContinuumReceiver
                                   implements ContinuumConstants, MessagingConstants {
    /**
     * Builds the receive processor first, which opens the socket and joins the group, so any
     * IOException surfaces here as a ContinuumComponentCreationException before a thread exists.
     */
    public ContinuumReceiverImpl(ContinuumFactoryConfig config) {
        super(config.getPerformanceMeter());

        try {
            // Create the receive processor and processing thread.
            _receiveProcessor = new ReceiveProcessor(config, this);
            Thread processingThread = new Thread(_receiveProcessor);

            // Log a message indicating whether we are listening on a multicast group or doing
            // broadcast receive.
            InetAddress receiveAddress = config.getMulticastAddress();
            // Address fallback order is multicast group, then bind address, then local host. It
            // only feeds the log message and thread name; the socket binds to the port alone.
            if (receiveAddress == null) {
                receiveAddress = config.getBindAddress();
                if (receiveAddress == null) {
                    receiveAddress = InetAddress.getLocalHost();
                }
            }

            // Which message is logged depends on the resolved address. With no multicast group
            // configured, this is the broadcast message unless the bind address is itself
            // multicast.
            if (receiveAddress.isMulticastAddress()) {
                s_log.info(ResourceDictionary.getMessage("multicastReceiver", ContinuumReceiver.class, new String[] {
                    receiveAddress.toString(), String.valueOf(config.getPort()), String.valueOf(config.getReceiveThreadPriority())
                }));
            } else {
                s_log.info(ResourceDictionary.getMessage("broadcastReceiver", ContinuumReceiver.class, new String[] {
                    receiveAddress.toString(), String.valueOf(config.getPort()), String.valueOf(config.getReceiveThreadPriority())
                }));
            }

            // Name our processing thread, set its priority and mark it as a daemon thread so we
            // do not keep the VM from shutting down.
            processingThread.setName("ContinuumReceiverThread(" + receiveAddress.toString() + ":" + config.getPort() + ")");
            processingThread.setPriority(config.getReceiveThreadPriority());
            // Must be set before start(); setDaemon throws IllegalThreadStateException on a
            // running thread.
            processingThread.setDaemon(true);

            // Start the receive processing thread.
            processingThread.start();
        } catch (IOException exception) {
            if (_receiveProcessor != null) {
                _receiveProcessor._socket.close();
            }
            throw new ContinuumComponentCreationException("ioException", ContinuumReceiver.class.getName(), exception);
        }
    }

    /**
     * Requests a stop and closes the socket, so a receive blocked in the processing thread ends.
     */
    protected void shutdown() {
        _receiveProcessor.done();
    }

    private ReceiveProcessor _receiveProcessor = null;

    /**
     * The ReceiveProcessor is what actually receives messages from the multicast socket.
     */
    private static final class ReceiveProcessor implements Runnable {
        /**
         * MulticastSocket(port) binds to the wildcard address on that port. The group is joined
         * only when a multicast address is configured; otherwise plain datagrams sent to the port
         * are received.
         */
        public ReceiveProcessor(ContinuumFactoryConfig config, ContinuumReceiverImpl receiver) throws IOException {
            _receiver = receiver;
            _port = config.getPort();

            // Create the socket.
            _socket = new MulticastSocket(_port);
            try {
                // Set the receive buffer size.
                _socket.setReceiveBufferSize(config.getReceiveBufferSize());

                // No timeout: receive blocks until a packet arrives.
                _socket.setSoTimeout(0);

                // Join the group.
                InetAddress multicastAddress = config.getMulticastAddress();
                if (multicastAddress != null) {
                    _socket.joinGroup(multicastAddress);
                }
            } catch (IOException e) {
                _socket.close();
                throw e;
            }

            // Grab the performance meter for use in run.
            _meter = config.getPerformanceMeter();

            // Create the deserializer.
            _deserializer = new ContinuumDeserializer(config.getPerformanceMeter());
        }

        /// done.  Indicates that this receive processor should be shutdown at some point.
        public void done() {
            // Checked at the top of each loop pass.
            _done = true;

            // Close the socket so a receive blocked on it ends, and interrupt the processing
            // thread if it has already started; otherwise the next time thru the run loop we
            // will just fall out.
            _socket.close();
            if (_processingThread != null) {
                _processingThread.interrupt();
            }
        }

        /**
         * Runs until done() is called. Any Throwable in one pass is logged and its buffer returned
         * to the pool, and the loop carries on; errors never end the thread.
         */
        public void run() {
            // Store the thread we are running in so we may interupt it later.
            _processingThread = Thread.currentThread();

            // Declared outside the loop so the catch block can check the buffer back in.
            Token t = null;
            byte[] buf = null;
            while (!_done) {
                try {
                    // We check out the buffer immediately before using because there is no guarantee
                    // that we will get it back immediately afterwards.
                    buf = ByteBufferPool.checkout(65472);

                    // Get the next MulticastNotification from the network.
                    DatagramPacket packet = new DatagramPacket(buf, 65472);

                    // Measure the time between inbound packets.
                    t = _meter.start("Time between inbound packets");

                    // THIS IS THE BLOCKING CALL.
                    _socket.receive(packet);

                    // Stop the time between inbound packets timer.
                    _meter.stop(t);

                    // Handle the notification.
                    handlePacket(packet);
                } catch (Throwable e) {
                    // Log the exception.
                    s_log.exception(e);

                    // Guarantee the byte buffer is checked back in.
                    ByteBufferPool.checkin(buf);
                }
            }

            // Close up shop.
            _socket.close();
        }

        /**
         * Uses the packet length, not the buffer size, so only the received bytes are
         * deserialized. A null message is dropped without error.
         */
        private void handlePacket(DatagramPacket packet) throws UnsupportedEncodingException {
            // Deserialize the message.
            ByteArrayWrapper packetData = new ByteArrayWrapper(packet.getData(), packet.getLength());
            Message msg = _deserializer.deserialize(packetData);

            // Give them to our containing ContinuumReceiver
            if (msg != null) {
                _receiver.handleMessage(msg);
            }
        }

        private ContinuumReceiverImpl _receiver = null;

        private MulticastSocket _socket = null;

        private int _port = -1;

        private volatile boolean _done = false;

        private ContinuumDeserializer _deserializer = null;

        private PerformanceMeter _meter = null;

        private Thread _processingThread = null;
    }
}
