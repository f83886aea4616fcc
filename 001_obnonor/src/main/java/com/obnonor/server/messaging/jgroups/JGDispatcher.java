package com.obnonor.server.messaging.jgroups;

import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.util.PerformanceMeter;

import org.jgroups.Channel;

/**
 * The JGDispatcher represents the sending side of the Application Layer of a Obnonor Messaging
 * deployment.
 * A JGDispatcher is instantiated within a JGroups configuration, the details of which are
 * described in the deployment section of the Obnonor SDK javadoc.<br/>  Obnonor developers should
 * never instantiate this class directly.  It is preferable to use the
 * {@link MessagingService#send} to send messages to the application layer.
 */
public class JGDispatcher extends Dispatcher implements MessagingConstants {

    private Channel _channel = null; // the channel for this dispatcher

    /**
     * Construct a dispatcher for the specified channel
     *
     * @param channel the channel to use for all send operations
     */
    JGDispatcher(PerformanceMeter meter, Channel channel) {
        super(meter);
        _channel = channel;
    }

    /**
     * Uses the channel to send a message to other applications and AppServer
     */
    public void send(Message msg) throws JGMessageDispatchException {
        // Any send failure first tries to reopen or reconnect the channel, so a later send can
        // succeed. The caller still gets the original error.
        try {
            // send the message
            _channel.send(null, null, msg.toByteArray());
        } catch (RuntimeException e) {

            // A failure during recovery is only logged, so it never hides the send failure.
            try {
                JGMessagingFactory.recoverChannel(_channel);
            } catch (Throwable ex) {
                s_log.exception(ex);
            }
            // Unchecked exceptions propagate unchanged; checked ones are wrapped below with the
            // message text.
            throw e;
        } catch (Exception e) {
            try {
                JGMessagingFactory.recoverChannel(_channel);
            } catch (Throwable ex) {
                s_log.exception(ex);
            }

            throw new JGMessageDispatchException("sendFailure", msg.toString(),
                    e);
        }
    }
}
