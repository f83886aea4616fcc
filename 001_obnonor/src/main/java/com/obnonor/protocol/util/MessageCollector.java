package com.obnonor.protocol.util;

import com.obnonor.session.NxSession;
import com.obnonor.util.Base64;
import com.obnonor.util.XmlSerializable;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * Collects, for one session, the protocol messages that go to the client, and builds from them
 * the protocol of the next response (or of the next write on a push connection):
 * <pre>
 * &lt;protocol&gt;
 *   [reliable messaging acknowledgements and resent messages]
 *   &lt;csp:command-list sessionId="..." xmlns:csp="http://obnonor.com/protocol"&gt;
 *     [pre-DOM-change commands: session configuration, documents registered, ...]
 *     [&lt;csp:updates&gt; the DOM changes, one &lt;xm:modifications&gt; each &lt;/csp:updates&gt;]
 *     [published messages: &lt;csp:message topic="..." encoding="..."&gt;]
 *     [post-DOM-change commands: pings, push connection commands, session timeout, ...]
 *   &lt;/csp:command-list&gt;
 * &lt;/protocol&gt;
 * </pre>
 * With reliable messaging (a sequence number source, see {@link #getNextSequenceNumber()}),
 * the command list is wrapped in a numbered &lt;rmsg:reliable-message-wrapper&gt; and kept until
 * the client acknowledges it.
 * <p>
 * Each kind of message has its queue, made by the subclass through getQueue. The queues are
 * guarded by the notification object given to the constructor; it is notified whenever a message
 * is added, so that a push connection waiting on it writes the new content.
 */
public abstract class MessageCollector
{
    /** Queue types, as getQueue receives them. */
    protected static final short MESSAGING_QUEUE = 0;
    protected static final short RELIABLE_SUPPORT_QUEUE = 1;
    protected static final short PRE_DOM_CHANGE_QUEUE = 2;
    protected static final short DOM_CHANGE_QUEUE = 3;
    protected static final short POST_DOM_CHANGE_QUEUE = 4;
    protected static final short LIVE_MESSAGE_QUEUE = 5;

    private static final String PROTOCOL_NAMESPACE = "http://obnonor.com/protocol";
    private static final String RELIABLE_MESSAGING_NAMESPACE = "http://obnonor.com/reliableMessaging";
    private static final String XMODIFY_NAMESPACE = "http://openxal.org/core/xmodify";

    /**
     * {0} is the session id, {1} the commands.
     */
    private static final MessageFormat COMMAND_LIST_FORMAT = new MessageFormat(
        "<csp:command-list sessionId=\"{0}\" xmlns:csp=\"" + PROTOCOL_NAMESPACE + "\">{1}</csp:command-list>");

    /**
     * {0} is the session id.
     */
    private static final MessageFormat EMPTY_PROTOCOL_FORMAT = new MessageFormat(
        "<protocol><csp:command-list sessionId=\"{0}\" xmlns:csp=\"" + PROTOCOL_NAMESPACE + "\" /></protocol>");

    /**
     * {0} is the sequence number, {1} the command list.
     */
    private static final MessageFormat RELIABLE_WRAPPER_FORMAT = new MessageFormat(
        "<rmsg:reliable-message-wrapper seqno=\"{0}\" xmlns:rmsg=\"" + RELIABLE_MESSAGING_NAMESPACE + "\">{1}"
        + "</rmsg:reliable-message-wrapper>");

    /**
     * {0} is the document attribute (empty for the UI document), {1} the directives.
     */
    private static final MessageFormat MODIFICATIONS_FORMAT = new MessageFormat(
        "<xm:modifications{0} xmlns:xm=\"" + XMODIFY_NAMESPACE + "\">{1}</xm:modifications>");

    private static final String RMSG_NAMESPACE_DECLARATION = " xmlns:rmsg=\"" + RELIABLE_MESSAGING_NAMESPACE + "\"";

    private static final String UTF8_ENCODING = "UTF8";
    private static final String BASE64_ENCODING = "BASE64";
    private static final String SERIALIZABLE_ENCODING = "SERIALIZABLE";
    private static final String XML_SERIALIZABLE_ENCODING = "XMLSERIALIZABLE";
    private static final String XML_DOCUMENT_ENCODING = "XMLDOCUMENT";
    private static final String XML_ELEMENT_ENCODING = "XMLELEMENT";

    private NxSession _session = null;
    private Object _notificationObject = null;

    private Vector _messagingQueue = null;
    private Vector _reliableSupportQueue = null;
    private Vector _preDomChangeQueue = null;
    private Vector _domChangeQueue = null;
    private Vector _postDomChangeQueue = null;
    private Vector _liveMessageQueue = null;

    /**
     * @param session the session whose client the messages go to
     * @param notificationObject guards the queues and is notified when a message is added
     */
    public MessageCollector(NxSession session, Object notificationObject)
    {
        _session = session;
        _notificationObject = notificationObject;

        String sessionId = session.getSessionId();
        _messagingQueue = getQueue(sessionId, MESSAGING_QUEUE);
        _reliableSupportQueue = getQueue(sessionId, RELIABLE_SUPPORT_QUEUE);
        _preDomChangeQueue = getQueue(sessionId, PRE_DOM_CHANGE_QUEUE);
        _domChangeQueue = getQueue(sessionId, DOM_CHANGE_QUEUE);
        _postDomChangeQueue = getQueue(sessionId, POST_DOM_CHANGE_QUEUE);
        _liveMessageQueue = getQueue(sessionId, LIVE_MESSAGE_QUEUE);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // To be given by the subclass.
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * @return the sequence number of the next reliable message.
     */
    protected abstract int getNextSequenceNumber();

    /**
     * Keeps a reliable message until the client acknowledges it.
     */
    protected abstract void addReliableMessageToBucket(int seqno, String message);

    /**
     * @return the queue of the given type for the named session.
     */
    protected abstract Vector getQueue(String name, short type);

    /**
     * @return the store of reliable messages sent and not yet acknowledged; null when reliable
     *         messaging is off for the session.
     */
    public abstract Object getOutgoingMessageCache();

    //-----------------------------------------------------------------------------------------------------------------
    // Building the protocol.
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * @return a protocol with an empty command list for the session.
     */
    public static String constructEmptyProtocol(String sessionId)
    {
        return EMPTY_PROTOCOL_FORMAT.format(new Object[] {sessionId});
    }

    public String constructEmptyProtocol()
    {
        return constructEmptyProtocol(_session.getSessionId());
    }

    /**
     * @return the object that guards the queues and is notified when a message is added.
     */
    public Object getNotificationObject()
    {
        return _notificationObject;
    }

    /**
     * @return true when a message is waiting to go to the client.
     */
    public boolean isThereNewContent()
    {
        synchronized (_notificationObject)
        {
            return !_reliableSupportQueue.isEmpty() || !_preDomChangeQueue.isEmpty() || !_domChangeQueue.isEmpty()
                || !_messagingQueue.isEmpty() || !_liveMessageQueue.isEmpty() || !_postDomChangeQueue.isEmpty();
        }
    }

    /**
     * Builds the protocol from the queued messages and empties the queues.
     */
    public String constructProtocol()
    {
        synchronized (_notificationObject)
        {
            StringBuffer commands = new StringBuffer();
            drain(_preDomChangeQueue, commands);
            if (!_domChangeQueue.isEmpty())
            {
                commands.append("<csp:updates>");
                drain(_domChangeQueue, commands);
                commands.append("</csp:updates>");
            }
            drain(_messagingQueue, commands);
            drain(_liveMessageQueue, commands);
            drain(_postDomChangeQueue, commands);

            StringBuffer protocol = new StringBuffer("<protocol>");
            drain(_reliableSupportQueue, protocol);

            String commandList = COMMAND_LIST_FORMAT.format(new Object[] {_session.getSessionId(), commands.toString()});
            if (commands.length() > 0 && getOutgoingMessageCache() != null)
            {
                int seqno = getNextSequenceNumber();
                String reliableMessage = RELIABLE_WRAPPER_FORMAT.format(new Object[] {String.valueOf(seqno), commandList});
                addReliableMessageToBucket(seqno, reliableMessage);
                protocol.append(reliableMessage);
            }
            else
            {
                protocol.append(commandList);
            }
            protocol.append("</protocol>");
            return protocol.toString();
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Commands.
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Queues a command that follows the DOM changes.
     */
    public void addMessage(String message)
    {
        addPostDomChangeMessage(message);
    }

    protected void addPreDomChangeMessage(String message)
    {
        add(_preDomChangeQueue, message);
    }

    protected void addPostDomChangeMessage(String message)
    {
        add(_postDomChangeQueue, message);
    }

    public void openPushConnection()
    {
        addPostDomChangeMessage("<csp:open-push-connection />");
    }

    public void closePushConnection()
    {
        addPostDomChangeMessage("<csp:close-push-connection />");
    }

    /**
     * Asks the client to answer with a ping-reply of the same id.
     */
    public void ping(String pingId)
    {
        addPostDomChangeMessage("<csp:ping id=\"" + XmlUtils.encode(pingId) + "\" />");
    }

    /**
     * Answers a ping of the client.
     */
    public void pingReply(String pingId)
    {
        addPostDomChangeMessage("<csp:ping-reply id=\"" + XmlUtils.encode(pingId) + "\" />");
    }

    /**
     * Sends the document to the client, to be kept on both sides.
     */
    public void registerDocumentForClientAndServer(String docId, Document contentDocument)
    {
        registerDocument(docId, "both", contentDocument);
    }

    /**
     * Sends the document to the client.
     *
     * @param location "client" or "both"
     */
    protected void registerDocument(String docId, String location, Document contentDocument)
    {
        addPreDomChangeMessage("<csp:register-document name=\"" + XmlUtils.encode(docId) + "\" location=\"" + location
            + "\">" + cdata(contentDocument.toXml(false)) + "</csp:register-document>");
    }

    public void unregisterDocument(String docId)
    {
        addPostDomChangeMessage("<csp:unregister-document name=\"" + XmlUtils.encode(docId) + "\" />");
    }

    //-----------------------------------------------------------------------------------------------------------------
    // DOM changes.
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Queues a change of the UI document.
     *
     * @param xupdate an XUpdate directive of the xmodify namespace
     */
    public void updateUiDom(String xupdate)
    {
        add(_domChangeQueue, MODIFICATIONS_FORMAT.format(new Object[] {"", xupdate}));
    }

    /**
     * Queues a change of the named document.
     *
     * @param xupdate an XUpdate directive of the xmodify namespace
     */
    public void updateDocumentDom(String docId, String xupdate)
    {
        add(_domChangeQueue,
            MODIFICATIONS_FORMAT.format(new Object[] {" document=\"" + XmlUtils.encode(docId) + "\"", xupdate}));
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Published messages.
    //-----------------------------------------------------------------------------------------------------------------

    public void publishMessage(String topic, String content)
    {
        add(_messagingQueue, message(topic, UTF8_ENCODING, cdata(content)));
    }

    public void publishMessage(String topic, byte[] content)
    {
        add(_messagingQueue, message(topic, BASE64_ENCODING, base64(content)));
    }

    public void publishMessage(String topic, Serializable object)
    {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.close();
            add(_messagingQueue, message(topic, SERIALIZABLE_ENCODING, base64(baos.toByteArray())));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(e.toString());
        }
    }

    public void publishMessage(String topic, XmlSerializable object)
    {
        add(_messagingQueue, message(topic, XML_SERIALIZABLE_ENCODING, "<csp:xml-serializable class=\""
            + object.getClass().getName() + "\">" + cdata(object.toXml()) + "</csp:xml-serializable>"));
    }

    public void publishMessage(String topic, Document document)
    {
        add(_messagingQueue, message(topic, XML_DOCUMENT_ENCODING, cdata(document.toXmlWithoutAutoAssignedIds(false))));
    }

    public void publishMessage(String topic, Element element)
    {
        add(_messagingQueue, message(topic, XML_ELEMENT_ENCODING, cdata(element.toXmlWithoutAutoAssignedIds(false))));
    }

    /**
     * Queues a message of the platform's live topic. Live messages matter only while they are
     * fresh: they are dropped by {@link #cleanLiveMessage()}.
     */
    public void publishLiveMessage(String topic, String content)
    {
        add(_liveMessageQueue, message(topic, UTF8_ENCODING, cdata(content)));
    }

    /**
     * Drops the live messages not yet sent.
     */
    public void cleanLiveMessage()
    {
        synchronized (_notificationObject)
        {
            _liveMessageQueue.removeAllElements();
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Reliable messaging.
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Acknowledges the client's reliable messages up to seqno.
     */
    public void ackMessage(int seqno)
    {
        add(_reliableSupportQueue, "<rmsg:message-ack seqno=\"" + seqno + "\"" + RMSG_NAMESPACE_DECLARATION + " />");
    }

    /**
     * Asks the client to resend its reliable message seqno.
     */
    public void nakMessage(int seqno)
    {
        add(_reliableSupportQueue, "<rmsg:message-nak seqno=\"" + seqno + "\"" + RMSG_NAMESPACE_DECLARATION + " />");
    }

    /**
     * Asks the client to resend its reliable messages from..to.
     */
    public void nakMessages(int from, int to)
    {
        add(_reliableSupportQueue, "<rmsg:message-nak" + RMSG_NAMESPACE_DECLARATION + "><rmsg:seqno-interval start=\""
            + from + "\" end=\"" + to + "\" /></rmsg:message-nak>");
    }

    /**
     * Tells the client that the message seqno it asked for is no longer kept.
     */
    public void nakFailure(int seqno)
    {
        add(_reliableSupportQueue, "<rmsg:nak-failure seqno=\"" + seqno + "\"" + RMSG_NAMESPACE_DECLARATION + " />");
    }

    /**
     * Sends a kept reliable message again, as it was first sent.
     */
    public void resendReliableMessage(String message)
    {
        add(_reliableSupportQueue, message);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Helpers.
    //-----------------------------------------------------------------------------------------------------------------

    private void add(Vector queue, String message)
    {
        synchronized (_notificationObject)
        {
            queue.addElement(message);
            _notificationObject.notifyAll();
        }
    }

    private static void drain(Vector queue, StringBuffer buff)
    {
        synchronized (queue)
        {
            for (int i = 0; i < queue.size(); i++)
            {
                buff.append((String)queue.elementAt(i));
            }
            queue.removeAllElements();
        }
    }

    private static String message(String topic, String encoding, String content)
    {
        return "<csp:message topic=\"" + XmlUtils.encode(topic) + "\" encoding=\"" + encoding + "\">" + content
            + "</csp:message>";
    }

    private static String base64(byte[] bytes)
    {
        try
        {
            return new String(Base64.encode(bytes), "UTF-8");
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * Text as a CDATA section; a "]]&gt;" in it is split over two sections.
     */
    private static String cdata(String text)
    {
        int index = text.indexOf("]]>");
        StringBuffer buff = new StringBuffer("<![CDATA[");
        int start = 0;
        while (index >= 0)
        {
            buff.append(text.substring(start, index + 2)).append("]]><![CDATA[");
            start = index + 2;
            index = text.indexOf("]]>", start);
        }
        buff.append(text.substring(start)).append("]]>");
        return buff.toString();
    }
}
