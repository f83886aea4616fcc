package com.obnonor.server.messaging.jgroups;

import com.obnonor.server.messaging.MessageVersionException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.util.PerformanceMeter;

import org.jgroups.Channel;
import org.jgroups.Message;

/**
 * The JGReceiver represents the receiving side of the Application Layer of a Obnonor Messaging
 * deployment. <br/><br/> It will receive all messages delivered to the backplane channel and
 * inform all interested message listeners of these messages. The receiver is instantiated as a
 * Obnonor Messaging is started, it is implicitly initialized by the {@link MessagingService}. A
 * JgReceiver will start a separate listener thread to continuously monitor for incoming messages.
 * Upon the arrival of a message a Obnonor Message component will process the incoming message and
 * preserve message identity and data.  The Obnonor Message is delivered to one of the
 * MessageListener instances that were created within the Obnonor Messaging SessionContext.  In
 * providing an Application Layer for communication between server nodes, N-1 applications will
 * receive this message via their JGReceiver N is the Node initiating the messaging
 * communication.<br/>  Obnonor developers should never instantiate this class directly.
 */
public class JGReceiver extends Receiver
        implements MessagingConstants {
    private Channel _channel = null;
    private ReceiveProcessor _processor = null;

    /**
     * Construct a Gossume receiver
     *
     * @param c                    the channel used to receive all messages for this JVM
     * @param receiveThreadPriority the thread priority to use for the receiver thread
     */
    JGReceiver(PerformanceMeter meter, Channel c, int receiveThreadPriority) {
        super(meter);
        _channel = c;
        _processor = new ReceiveProcessor();

        // The receive loop runs on its own daemon thread, so it never keeps the JVM alive. It
        // starts as soon as the receiver is constructed.
        Thread t = new Thread(_processor);
        t.setName("JGReceiverThread");
        t.setPriority(receiveThreadPriority);
        t.setDaemon(true);
        t.start();
    }

    void shutdown() {
        // The loop is flagged done before the shared channel is closed. After this, sends through
        // the dispatcher on that channel fail.
        _processor.done();
        _channel.disconnect();
        _channel.close();
    }


    private final class ReceiveProcessor
            implements Runnable {
        private volatile boolean _done = false;
        private volatile Thread _thread = null;

        public void run() {
            _thread = Thread.currentThread();

            while (!_done) {
                try {
                    // A timeout of 0 waits until something arrives. Objects other than Message,
                    // such as view or event notices, are dropped.
                    Object obj = _channel.receive(0);

                    if (obj instanceof Message) {
                        Message jgMessage = (Message) obj;
                        com.obnonor.server.messaging.Message nxMessage = new com.obnonor.server.messaging.Message();
                        Object payload = jgMessage.getObject();


                        // Only byte-array payloads are decoded, and anything else is logged and
                        // skipped. A version mismatch drops just that message and the loop goes
                        // on.
                        if (payload != null && payload instanceof byte[]) {
                            byte[] bytes = (byte[]) payload;


                            try {
                                nxMessage.fromByteArray(bytes);
                                handleMessage(nxMessage);
                            } catch (MessageVersionException e) {
                                s_log.error(e.getMessage() + " Continuing gracefully.");
                            }
                        } else {
                            s_log.info("Obnonor JGReceiver received non-Obnonor content. " + "Please separate your messaging traffic. Continuing gracefully");
                        }
                    }
                } catch (Throwable t) {
                    // Any failure, including one thrown by a listener in handleMessage, triggers
                    // channel recovery unless the loop is already done. The loop ends when it is
                    // done or recovery reports false.
                    s_log.exception(t);

                    if (_done || !JGMessagingFactory.recoverChannel(_channel)) {
                        _done = true;
                    }
                }
            }
        }

        /**
         * A second call does nothing. The interrupt targets a thread waiting in receive; if run
         * has not started, _thread is null and only the flag is set.
         */
        public void done() {
            if (!_done) {
                _done = true;

                if (_thread != null) {
                    _thread.interrupt();
                }
            }
        }
    }
}
