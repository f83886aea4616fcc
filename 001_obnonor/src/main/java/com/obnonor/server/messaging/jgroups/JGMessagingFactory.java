package com.obnonor.server.messaging.jgroups;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.util.Token;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.Text;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.Vector;

import org.jgroups.Channel;
import org.jgroups.ChannelClosedException;
import org.jgroups.ChannelException;
import org.jgroups.JChannel;

/**
 * The JGMessagingFactory is responsible for the creation of the Sender and Receiver.
 * The MessagingFactory uses values from the MessagingService element in the D7Config.xml
 * to perform the necessary set up.  The MessagingFactory is given a Property element
 * that is an XML representation of the underlying transport backplane.
 */
public class JGMessagingFactory extends MessagingFactory
        implements MessagingConstants {
    private static final XPath CHANNEL_XPATH = XPathFactory.createXPath("channel");

    /**
     * Recover a bad channel which may be closed or disconnected.
     *
     * @param chan
     * @return boolean true if the channel was reopened or reconnected, false otherwise
     */
    protected static synchronized boolean recoverChannel(Channel chan) {
        // Static synchronization means the dispatcher and the receiver thread, which share one
        // channel, never recover it at the same time. The channel is reconnected under its current
        // channel name, which is the group name it was first connected with.
        String channelName = chan.getChannelName();
        Token t = s_perfMeter.start("recoverChannel(" + channelName + ")");
        //I'm not sure what performance metrics I should gather here

        try {

            // An open but disconnected channel only needs connect, while a closed channel must be
            // opened before it can connect. An open, connected channel is left alone and reports
            // true.
            if (chan.isOpen()) {
                if (!chan.isConnected()) {
                    // Starting and immediately stopping a token records each reconnect or reopen
                    // attempt in the meter, apart from the overall recovery timing.
                    s_perfMeter.stop(s_perfMeter.start("reconnectChannel(" + channelName + ")"));
                    chan.connect(channelName);
                }
            } else {
                s_perfMeter.stop(s_perfMeter.start("reopenChannel(" + channelName + ")"));
                chan.open();
                s_perfMeter.stop(s_perfMeter.start("reconnectChannel(" + channelName + ")"));
                chan.connect(channelName);
            }

            // True only if the channel is both open and connected afterwards. The receiver ends
            // its loop when this returns false.
            return (chan.isConnected() && chan.isOpen());
        } catch (RuntimeException e) {
            // Unchecked exceptions are logged and rethrown, while checked ones become a false
            // result.
            s_log.exception(e);
            throw e;
        } catch (Exception e) {
            s_log.exception(e);
            return false;
        } finally {
            // The overall timing is stopped on every path, including a rethrow.
            s_perfMeter.stop(t);
        }
    }

    private JGDispatcher _dispatcher = null;
    private JGReceiver _receiver = null;


    /**
     * In the case of the Gossume JGMessagingFactory, the Sender and Receiver are
     * all backed by a Gossume channel... so the Sender and Receiver need to have the
     * same channel and thus we must construct them at the same time.
     */
    protected void initialize(com.obnonor.xml.Element instanceElement) throws MessagingComponentCreationException {

        Channel c = null;
        try {
            // The channel settings come from the child element named channel of the instance
            // element.
            Element channelElement = CHANNEL_XPATH.evaluateAsElement(instanceElement);

            // create the configuration elements from the xml
            ChannelConfig config = new ChannelConfig(channelElement);

            // create the channel
            c = createChannel(config);

            // now, build the sender and receiver
            _dispatcher = new JGDispatcher(getPerformanceMeter(), c);
            XPath pathToThreadPriority = XPathFactory.createXPath("receive-thread-priority/text()");
            String priorityString = pathToThreadPriority.evaluateAsString(instanceElement);
            // This default priority is kept when the element is absent or its trimmed text is not
            // an integer. For example, " 7 " parses as 7. A parsed value outside 1 to 10 makes
            // Thread.setPriority in the receiver throw IllegalArgumentException, which is wrapped
            // below as a creation failure.
            int priority = 6;

            if (priorityString != null) {
                priorityString = priorityString.trim();
                try {
                    priority = Integer.parseInt(priorityString);
                } catch (NumberFormatException e) {
                    s_log.error("The specified <receive-thread-priority>"
                            + priorityString + "</receive-thread-priority> is not valid, " + "using the default value: " + priority);
                }
            }

            // The receiver uses the same channel as the dispatcher, so shutting the receiver down
            // also closes the channel the dispatcher sends on.
            _receiver = new JGReceiver(getPerformanceMeter(), c, priority);
        } catch (MessagingComponentCreationException e) {
            // Creation exceptions pass through unwrapped. Anything else, such as a channel or
            // number failure, is wrapped together with the instance XML.
            throw e;
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
            throw new JGMessagingComponentCreationException(
                    "channelCreationFailure",
                    instanceElement.toString(), e);
        }


    }


    /**
     * Currently nothing is needed to clean up the Sender... the Receiver is a Channel handler
     * so when the Receiver is shutdown the channel is closed.
     */
    protected void shutdown() {
        // Only the receiver is shut down. It disconnects and closes the channel that the
        // dispatcher also uses.
        _receiver.shutdown();
    }


    /**
     * Returns the Dispatcher for the messaging factory.
     */
    protected Dispatcher getDispatcherInternal() {
        return _dispatcher;

    }


    protected Receiver getReceiverInternal() {
        return _receiver;

    }


    /**
     * Creates a Channel based on a ChannelConfig
     *
     * @param config the ChannelConfig that is used to configure this channel
     * @return a valid JGroups Channel, courtesy of a valid .xml configuration
     * @throws ChannelException
     * @throws ChannelClosedException
     */
    private Channel createChannel(ChannelConfig config)
            throws ChannelException, ChannelClosedException {
        // All options are set before connect. The returned channel has already joined the
        // configured group before the dispatcher and receiver use it.
        Channel channel = new JChannel(config.getProtocolStack());
        channel.setOpt(Channel.AUTO_GETSTATE, config.getAutoGetState());
        channel.setOpt(Channel.AUTO_RECONNECT, config.getAutoReconnect());
        channel.setOpt(Channel.BLOCK, config.getBlock());
        channel.setOpt(Channel.GET_STATE_EVENTS, config.getGetStateEvents());
        channel.setOpt(Channel.LOCAL, config.getLocal());
        channel.setOpt(Channel.SUSPECT, config.getSuspect());
        channel.setOpt(Channel.VIEW, config.getView());
        channel.connect(config.getGroupName());

        return channel;

    }


    /**
     * Holds the group name, the trimmed protocol stack string and seven channel options. Each
     * option keeps its field default when its element has no text.
     */
    private static final class ChannelConfig {
        private static final String GROUP_ATTRIBUTE = "group";

        private static final XPath PROTOCOL_XPATH = XPathFactory.createXPath("protocol/text()");
        private static final XPath AUTO_GETSTATE_XPATH = XPathFactory.createXPath("auto-getstate/text()");
        private static final XPath AUTO_RECONNECT_XPATH = XPathFactory.createXPath("auto-reconnect/text()");
        private static final XPath BLOCK_XPATH = XPathFactory.createXPath("block/text()");
        private static final XPath GETSTATE_EVENTS_XPATH = XPathFactory.createXPath("getstate-events/text()");
        private static final XPath LOCAL_XPATH = XPathFactory.createXPath("local/text()");
        private static final XPath SUSPECT_XPATH = XPathFactory.createXPath("suspect/text()");
        private static final XPath VIEW_XPATH = XPathFactory.createXPath("view/text()");


        //required fields
        private String _groupName = null;
        private String _protocolStack = null;


        // defaulted fields
        private Boolean _autoGetState = Boolean.FALSE;
        private Boolean _autoReconnect = Boolean.TRUE;
        private Boolean _block = Boolean.FALSE;
        private Boolean _getStateEvents = Boolean.FALSE;
        private Boolean _local = Boolean.TRUE;
        private Boolean _suspect = Boolean.TRUE;
        private Boolean _view = Boolean.TRUE;

        /**
         * Reads the group name, the protocol stack and the JGroups channel options
         * from the channel element.  A missing or empty protocol stack is rejected.
         */

        ChannelConfig(Element channelElement) {
            _groupName = channelElement.getAttribute(GROUP_ATTRIBUTE);

            _protocolStack = PROTOCOL_XPATH.evaluateAsString(channelElement);


            // Whitespace-only text counts as missing. JChannel receives the trimmed value.
            if (_protocolStack == null || _protocolStack.trim().length() == 0) {
                throw new JGMessagingComponentCreationException("invalidProtocolStack",
                        channelElement.toString());
            }

            _protocolStack = _protocolStack.trim();

            // Each call passes the current field value as the default. For example, auto-reconnect
            // stays TRUE when its element is absent.
            _autoGetState = getBoolean(AUTO_GETSTATE_XPATH, channelElement, _autoGetState);
            _autoReconnect = getBoolean(AUTO_RECONNECT_XPATH, channelElement, _autoReconnect);
            _getStateEvents = getBoolean(GETSTATE_EVENTS_XPATH, channelElement, _getStateEvents);
            _block = getBoolean(BLOCK_XPATH, channelElement, _block);
            _local = getBoolean(LOCAL_XPATH, channelElement, _local);
            _suspect = getBoolean(SUSPECT_XPATH, channelElement, _suspect);
            _view = getBoolean(VIEW_XPATH, channelElement, _view);

        }


        public String getGroupName() {
            return _groupName;
        }


        public String getProtocolStack() {
            return _protocolStack;
        }


        public Boolean getAutoGetState() {
            return _autoGetState;
        }


        public Boolean getAutoReconnect() {
            return _autoReconnect;
        }


        public Boolean getBlock() {
            return _block;
        }


        public Boolean getGetStateEvents() {
            return _getStateEvents;
        }


        public Boolean getLocal() {
            return _local;
        }


        public Boolean getSuspect() {
            return _suspect;
        }


        public Boolean getView() {
            return _view;
        }


        /**
         * Only the first matching text node is read, so later duplicate elements are ignored. An
         * empty element has no text node and falls back to the default.
         */
        private Boolean getBoolean(XPath xpath, Element element, Boolean defaultValue) {
            Vector v = xpath.evaluate(element);

            if (v.size() == 0) {
                return defaultValue;
            } else {
                return Configuration.parseBoolean(((Text) v.elementAt(0)).getText());
            }
        }


        public String toString() {
            StringBuffer buff = new StringBuffer();

            buff.append("[ChannelConfig: ");
            buff.append("group=").append(getGroupName());
            buff.append(", protocolStack=").append(getProtocolStack());
            buff.append(", auto_getstate=").append(getAutoGetState());
            buff.append(", auto_reconnect=").append(getAutoReconnect());
            buff.append(", block=").append(getBlock());
            buff.append(", get_state_events=").append(getGetStateEvents());
            buff.append(", local=").append(getLocal());
            buff.append(", suspect=").append(getSuspect());
            buff.append(", view=").append(getView());
            buff.append("]");

            return buff.toString();
        }
    }
}
