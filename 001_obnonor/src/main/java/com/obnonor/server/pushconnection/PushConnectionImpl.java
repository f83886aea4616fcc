package com.obnonor.server.pushconnection;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ProtocolContent;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.servlet.wrapper.MultipartServletOutputStreamWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.servlet.wrapper.WrapperException;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObnonorServerLifecycleListener;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.ServletContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Represents a logical Obnonor push connection.
 * This allows previously registered Observers to gain access to the HttpServletResponse
 * instance that represents an open connection with a client.  This allows the Observer
 * a chance to 'push' messages to the client (which corresponds to a Obnonor browser instance).
 * Messages sent over this connection in general mean "deferred responses" from server-side Observer
 * code (ie. the deferred delivery of the result of an event).
 * The implementation of this interface manages the lifecycle of a 'push
 * connection' and thus all writing of "new messages" to the client must be done
 * through an instance of this class.
 */
public class PushConnectionImpl implements PushConnection, Flushable, EncodingConstants {
    
    /**
     * Concatenates in order; for example arrays of lengths 3, 0 and 2 give a 5-byte result. A null
     * element throws NullPointerException.
     */
    private static byte[] combineByteArrays(byte[][] arrays) {
        int length = 0;
        for (int i=0;i<arrays.length;i++) {
            length = length + arrays[i].length;
        }
        
        byte[] bytes = new byte[length];
        
        int startPosInDestinationArray = 0;
        for (int i=0;i<arrays.length;i++) {
            System.arraycopy(arrays[i], 0, bytes, startPosInDestinationArray, arrays[i].length);
            startPosInDestinationArray = startPosInDestinationArray + arrays[i].length;
        }
        return bytes;
    }
    
    /**
     * Zero gives an empty array; a negative count throws NegativeArraySizeException.
     */
    private static byte[] getWhitespaceBytes(int numBytes) {
        byte[] bytes = new byte[numBytes];
        for (int i=0;i<bytes.length;i++) {
            bytes[i] = (byte) 0x20; // Whitespace
        }
        return bytes;
    }
    /**
     * Padded flush messages keyed by Integer size, so each size is built once and later calls get
     * the same array.
     */
    private static final HashMap s_flushSizeToByteArray = new HashMap();
    
    private static final Log _flushLog = LogFactory.getLog("FlushPolicy");

    /**
     * One Timer used for the entire JVM.  Used to generate PingInitiator instances.
     */
    private static final Timer TIMER = new Timer(true);

    /**
     * After cancel(), every TIMER.schedule call throws IllegalStateException, so no ping can be
     * scheduled and writeNewMessage fails for every connection in this class loader.
     */
    public final static class ShutdownListener implements ObnonorServerLifecycleListener {
        public void onInitialize(ServletContext context) {}
        public void onDestroy(ServletContext context) {
            TIMER.cancel();
        }
    };

    // the time in milliseconds between ping requests
    private final static long PING_INTERVAL =        
        Configuration.getInterval(
            "/server/push-connection-manager/ping-interval",
            15 * 1000L);   // 15 s

    // all writes of new messages should be done through this HttpServletResponse reference obtained
    // from a MultipartServletResponseWrapper instance so that they can be placed in the proper boundary
    private MultipartServletOutputStreamWrapper _outputStreamWrapper = null;

    // The PushConnectionManagerImpl instance that generated this instance, and is managing the timeout
    // checks associated with the entire server.
    private PushConnectionManagerImpl _pushConnectionManager = null;
    
    // Reference to the wrapper of the client communicator, which represents all communication
    // channelled to a particular Obnonor browser instance on the client.
    private ClientCommunicator _clientComm = null;
    
    private ServerSession _session = null;
    
    // Used to send ping requests (to avoid some TCP/IP connections timing out)
    private TimerTask _pingInitiator = null;
    
    // used for logging
    private Log _log = null;
    
    // if set to true, this thread should terminate its thread
    private boolean _done = false;

    // Controls how data sent over this connection is flushed; null when no policy is set.
    private FlushPolicy _policy = null;
    
    /**
     * -1 means no usable size. It keeps its previous value when a policy that closes the stream on
     * flush is set.
     */
    private int _policyFlushSize = -1;

    // Stats for this Observer instance.
    private ConnectionStatistics _stats = null;
    
    /**
     * Set by a close-on-flush or by closeStreamOnlyGracefully(); the watch loop then closes the
     * stream without sending the client a close command.
     */
    private boolean _closeWithoutCloseProtocolCommandToClient = false;

    // The PerformanceMeter instance passed in from PushConnectionManagerImpl
    private PerformanceMeter _perfMeter = null;
    
    // The WHOLE_FLUSH_IN_BYTES ready to use
    private static byte[] SHORT_WHOLE_FLUSH_IN_BYTES = null;
    private static byte[] FLUSH_HEADER_IN_BYTES = null;
    private static byte[] FLUSH_FOOTER_IN_BYTES = null;
    private static byte[] WHOLE_FLUSH_IN_BYTES = null;
    /**
     * Returns the smallest ready-made message at least numBytes long, so the result may be longer
     * than asked. The short form is used first, then the empty header-plus-footer form. Only
     * larger sizes are padded with spaces between header and footer to exactly numBytes.
     */
    private static byte[] getFlushMessage(int numBytes) {
        if (SHORT_WHOLE_FLUSH_IN_BYTES.length >= numBytes) {
            return SHORT_WHOLE_FLUSH_IN_BYTES;
        } else if (WHOLE_FLUSH_IN_BYTES.length >= numBytes) {
            return WHOLE_FLUSH_IN_BYTES;
        }
        Integer size = new Integer(numBytes);
        // Locks on the shared map, so builds and map updates run one at a time for all sizes.
        synchronized(s_flushSizeToByteArray) {
            byte[] bytes = (byte[]) s_flushSizeToByteArray.get(size);
            if (bytes == null) {
                bytes =
                combineByteArrays(new byte[][] {
                        FLUSH_HEADER_IN_BYTES,
                        getWhitespaceBytes(numBytes - FLUSH_HEADER_IN_BYTES.length - FLUSH_FOOTER_IN_BYTES.length),
                        FLUSH_FOOTER_IN_BYTES}
                );
                s_flushSizeToByteArray.put(size,bytes);
            }
            return bytes;
        }
    }
    static {
        // The zero-delay task runs on the timer's own thread and only gives it a readable name.
        try {
            TIMER.schedule(
                new TimerTask() {
                    public void run() {
                        Thread.currentThread().setName("PushConnectionPingTimer");
                    }
                }, 0);
        
            SHORT_WHOLE_FLUSH_IN_BYTES =
                "<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\"><csp:flush/></csp:command-list></protocol>".getBytes("UTF-8");

            FLUSH_HEADER_IN_BYTES =
                "<protocol><csp:command-list xmlns:csp=\"http://obnonor.com/protocol\"><csp:flush>".getBytes("UTF-8");
            
            FLUSH_FOOTER_IN_BYTES =
                "</csp:flush></csp:command-list></protocol>".getBytes("UTF-8");
            
            // Must follow the header and footer assignments, since it is their concatenation;
            // getFlushMessage relies on all four arrays being set.
            WHOLE_FLUSH_IN_BYTES =
                combineByteArrays(new byte[][] {
                        FLUSH_HEADER_IN_BYTES,
                        FLUSH_FOOTER_IN_BYTES}
                );    
            
            
        } catch (Throwable t) {
            LogFactory.getLog("PushConnectionManager").exception(t);
        }
    }

    public PushConnectionImpl(
        ServerSession             session, 
        ClientCommunicator        comm, 
        PushConnectionManagerImpl pcmgr,
        ObnonorServletResponseWrapper         responseWrapper,
        Log                       log,
        PerformanceMeter          perfMeter) {
        
        _session = session;
        _clientComm = comm;
        _pushConnectionManager = pcmgr;
        _log = log;
        _perfMeter = perfMeter;

        _stats = new ConnectionStatistics(session.getSessionId());

        // The response's output stream must be the multipart wrapper; any other type fails this
        // cast with ClassCastException during construction.
        _outputStreamWrapper = (MultipartServletOutputStreamWrapper)(Object)responseWrapper.getOutputStream();
    }

    /**
     * Returns the session object associated with this PushConnection.
     * Provides access to use of registered Observers, and the contents of this session.
     */
    public ServerSession getServerSession() {
        return _session;
    }

    /**
     * Terminates this logical push connection by use of the corresponding PushConnectionManager.
     * After calling this method, this instance will no longer be usable by Observer code.
     */
    public synchronized void close() {
        _pushConnectionManager.endPushConnection(_session);
    }

    /**
     * Indicates whether the connection is still open
     * @return false if connection has been closed, true otherwise
     */
    public boolean isOpen() {
        return _done ? false : true;
    }

    /**
     * Sets this connection's policy for flushing data sent to the client.
     * Passing null removes the current policy.
     *
     * @param policy the new FlushPolicy to use for deciding how to send data
     */
    public synchronized void setFlushPolicy(FlushPolicy policy) {
        // Setting a close-on-flush policy leaves the previous flush size in place; flush() does
        // not use the size for such a policy.
        if (policy == null) {
            _policyFlushSize = -1;
            _policy = null;
        } else {
            if (!policy.isStreamClosedOnFlush()) {
                _policyFlushSize = policy.getFlushSizeInBytes();
            }
            _policy = policy;
        }
    }

    /**
     * Returns the connection's flush policy.  It can be set
     * by Observers using the setFlushPolicy() of this interface.
     *
     * @return current flush policy, or null if none is set
     */
    public FlushPolicy getFlushPolicy() {
        return _policy;
    }

    /**
     * Returns statistics regarding data flow as associated with this connection.  All data
     * flow is counted (HTTP header info is ignored).
     *
     * @return this connection's statistics instance
     */
    public ConnectionStatistics getConnectionStatistics() {
        return _stats;
    }

    /**
     * Writes bytes specifically to the client, so that the client can flush its
     * input stream.  If the policy closes the stream on flush, the push
     * connection is ended instead.
     */
    public void flush() throws IOException {
        // TODO:  make this synchronize on the lock that is also synchronized by
        // the writeNewMessage method

        // Throw an error back if we don't have a FlushPolicy yet
        // as flush() has no meaning without a FlushPolicy in place.
        if (_policy == null) {
            throw new UnsupportedOperationException(ResourceDictionary.getMessage("flushWithoutPolicy", PushConnectionImpl.class));
        }

        // A size-based policy needs a positive size; for example, a getFlushSizeInBytes() of 0
        // makes every flush() throw.
        if (_policyFlushSize <= 0 && !_policy.isStreamClosedOnFlush()) {
            throw new UnsupportedOperationException(ResourceDictionary.getMessage("positiveFlushSizeRequired", PushConnectionImpl.class));
        }

        if (_policy.isStreamClosedOnFlush()) {
            if (_flushLog.isDebug()) {
                _flushLog.debug(ResourceDictionary.getMessage("flushByClose", PushConnectionImpl.class));
            }
            // Starting and stopping at once only records the event in the performance meter.
            _perfMeter.stop(_perfMeter.start("flush() - stream close"));
            // The flag must be set before the connection is ended so the watch loop's cleanup sees
            // it and skips the close command.
            _closeWithoutCloseProtocolCommandToClient = true;
            _pushConnectionManager.endPushConnection(_session);
        } else {
            byte[] bytes = getFlushMessage(_policyFlushSize);
            if (_flushLog.isDebug()) {
                _flushLog.debug(ResourceDictionary.getMessage("flushBytes", PushConnectionImpl.class, new String[]{String.valueOf(bytes.length)}));
            }
            
            _perfMeter.stop(_perfMeter.start("flush() - whitespace bytes"));

            // Writing under the notification lock keeps the watch loop from sitting between its
            // content check and wait(). Flush bytes are counted as flush traffic and are not
            // reported to the policy.
            synchronized (_clientComm.getNotificationObject()) {
                writeNewMessage(bytes, true);
            }
        }
    }

    /**
     * Used by Observer or server code to gracefully close the underlying stream
     * without sending a close command to the client.
     */
    public synchronized void closeStreamOnlyGracefully() throws IOException {
        _closeWithoutCloseProtocolCommandToClient = true;
        close();
    }
    
    /**
     * Entry method for the thread associated with the ObserverConnection.
     * This method is the heart of the Observer model in Obnonor: it sits
     * in a loop sending all messages pushed to a client, notifying their
     * corresponding objects about their successful transmission, and
     * waiting on the client communicator's notification object in between
     * writing out messages.
     */
    public void watchClientCommunicatorAndSendNewMessages() {
        
        boolean exceptionThrown = false;
        Token messageToken = null;
        ProtocolContent protocolContentForServer = null;

        try {
            // schedule a ping so the connection does not sit idle for longer than PING_INTERVAL
            _pingInitiator = new PingInitiator(_clientComm);
            // Pings are one-shot. Each write cancels the pending one and schedules a new one, so a
            // ping follows PING_INTERVAL, 15 s by default, after the last write.
            TIMER.schedule(_pingInitiator, PING_INTERVAL);

            // Loops until the done flag is set.
            // Primary job is to send messages if there are any, otherwise it
            // passively waits for a notify() call from another thread, which
            // will indicate that there is new content in the ClientCommunicator.
            while (!_done) {
                messageToken = _perfMeter.start("intervalBetweenMessages");
                try {
                    // Begin listening for notification
                    synchronized(_clientComm.getNotificationObject()) {
                        try {
                            // Wait if there is no new content
                            if (!_clientComm.isThereNewContent()) {
                                // Checking for content and waiting under the same lock keeps a
                                // notify from being lost between the check and wait(). An
                                // interrupt or a spurious wake-up only repeats the loop.
                                _clientComm.getNotificationObject().wait();
                            }
                        } catch (InterruptedException e) {
                         // Do nothing.
                        }
                    }
                    // When done flag is set, termination must commence; so do not send
                    // anything to the client from within the loop.
                    if (_done) {
                        // continue re-tests the loop condition, which is now false, so the loop
                        // ends without writing.
                        continue;
                    }
        
                    // After this point, there must be new content to send to the client.
        
                    // Form a protocol message to send to the client.
                    protocolContentForServer = _clientComm.constructProtocolForServer();
                    
                    // The content stays referenced until notifyObjects() returns, so if the write
                    // throws, the finally block reports the failure to its objects.
                    writeNewMessage(protocolContentForServer.getContent());
                    protocolContentForServer.notifyObjects();
                    protocolContentForServer = null;
                } finally {
                    _perfMeter.stop(messageToken);
                }
            }
        } catch (InvalidSessionException e) {
            exceptionThrown = true;
            if (_log.isDebug()) {
                _log.exception(e);
            }
        } catch (IOException e) {
            // output stream probably closed, so just exit on this exception (no stack traces)
            exceptionThrown = true;
            if (_log.isDebug()) {
                _log.exception(e);
            }
        } finally {
            // Terminate this thread gracefully, terminating the underlying HttpServletResponse sent to
            // the Obnonor browser instance on the client, so that it creates a new Observer Connection to
            // replace this one.
            _done = true;

            // The close command is sent only after a normal exit with no stream-only close
            // requested. After an InvalidSessionException or IOException the stream is just
            // closed.
            try {
                if (protocolContentForServer != null) {
                    protocolContentForServer.notifyObjectsOnError();
                    protocolContentForServer = null;
                }

                if (!exceptionThrown && !_closeWithoutCloseProtocolCommandToClient) {
                    // force the client communicator to send a 'close' message, so it will gracefully
                    // terminate its end of this Obnonor Observer Connection as well
                    _clientComm.closePushConnection();
                    // send all remaining logged messages to the client, including a closePushConnection
                    // message
                    ProtocolContent contentNotYetSent = _clientComm.constructProtocolForServer();
                    try {
                        writeNewMessage(contentNotYetSent.getContent());
                        contentNotYetSent.notifyObjects();
                        contentNotYetSent = null;
                    } finally {
                        if (contentNotYetSent != null) {
                            contentNotYetSent.notifyObjectsOnError();
                            contentNotYetSent = null;
                        }
                    }
                }

                // Runs on every exit path. An IOException from it is logged only when no earlier
                // exception ended the loop.
                _outputStreamWrapper.reallyClose();
            } catch (IOException e1) {
                if (!exceptionThrown) {
                    _log.exception(e1);
                }
            }
            if (_pingInitiator != null) {
                _pingInitiator.cancel();
            }
        }
    }
        
    /**
     * Forces the thread associated with this connection to terminate at
     * the next convenient time.
     */
    public void endConnection() {
        // Set before notify() so the woken loop sees it and exits; the pending ping is cancelled
        // so it does not fire after the connection ends.
        _done = true;
        synchronized(_clientComm.getNotificationObject()) {
            _clientComm.getNotificationObject().notify();
        }

        if (_pingInitiator != null) {
            _pingInitiator.cancel();
        }
    }
    
    /**
     * Sends the given String out over the wire as UTF-8 encoded bytes.
     * All writes of new messages should be done through this method.
     */
    private void writeNewMessage(String content) throws IOException {
        // String content goes out as UTF-8; the flush path passes its bytes straight to the byte
        // overload.
        byte[] utf8EncodedContent = content.getBytes("UTF-8");
        writeNewMessage(utf8EncodedContent, false);
    }

    /**
     * All writes of new messages should be done through
     * this method.
     * If the corresponding output stream has been closed, an IOException is
     * thrown so that the caller can terminate the connection.
     */
    private synchronized void writeNewMessage(byte[] utf8EncodedContent, boolean isFlush) throws IOException {

        try {
            // cancel the ping task so that we can force an occurrence sometime between right now and
            // the moment when the the PING_INTERVAL elapses
            if (_pingInitiator != null) {
                // Cancelling here and scheduling again after the write pushes the next ping to
                // PING_INTERVAL after this message.
                _pingInitiator.cancel();
            }

            // write the message followed by a multipart boundary
            _outputStreamWrapper.write(utf8EncodedContent);
            _outputStreamWrapper.flush();
            // Every message is followed by a boundary so the client can split the multipart
            // stream; the statistics count only the content bytes, not the boundary.
            _outputStreamWrapper.writeBoundary();

            _stats.onDataFlow(utf8EncodedContent.length, isFlush);

            // reset the timer for the next ping request
            _pingInitiator = new PingInitiator(_clientComm);
            // A cancelled TimerTask cannot be scheduled again, so a new PingInitiator is created
            // for every write.
            TIMER.schedule(_pingInitiator, PING_INTERVAL);

        } catch (WrapperException e) {
            // output stream probably closed, so just exit on this exception (no stack traces)
            // send it back up to the caller so that it can clean up after itself
            throw new IOException(e.getMessage());
        }

        // Only real content reaches the policy; flush padding is never reported to onMessageSend.
        if (!isFlush) {
            // Notify the associated policy (if it exists) of the message send.
            if (_policy != null) {
                _policy.onMessageSend(this, utf8EncodedContent);
            }
        }
    }
    
    /**
     * Periodically ping clients whose underlying connections might have been
     * dropped by network devices/cables, with the knowledge that multiple
     * browser instances on a client use the same underlying HTTP/TCP connection
     * (thus affecting them all).
     */
    private static final class PingInitiator extends TimerTask {

        private ClientCommunicator _communicator = null;
        
        public PingInitiator(ClientCommunicator comm) {
            _communicator = comm;
        }

        /**
         * The shared timer thread only hands the ping to the pool, so a slow ping does not delay
         * other connections' timer tasks.
         */
        public void run() {
            // call the actual ping command on a thread in the ThreadPool
            ThreadPool.submit(new PingRequestor(_communicator));
        }
    }

    // Asks the ClientCommunicator associated with this instance to send a ping
    // that expects no reply.
    private static final class PingRequestor implements Runnable {

        private ClientCommunicator _communicator = null;
        
        public PingRequestor(ClientCommunicator comm) {
            _communicator = comm;
        }

        public void run() {
            _communicator.pingWithNoReply();
        }
    }
}
