package com.obnonor.server.protocol.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterImpl;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * The protocol a session's client communicator builds: with reliable messaging its command lists
 * are numbered and kept until the client acknowledges them, and a kept one can be sent again.
 */
public class ClientCommunicatorTest
{
    private static final String CHANGE = "<xm:remove-element xmlns:xm=\"http://openxal.org/core/xmodify\" select=\"id('a')\"/>";

    @Test
    void reliableCommandListsAreNumberedKeptAndResent()
    {
        // the server makes its class loader first; the protocol queues look their classes up in it
        try
        {
            ObnonorClassLoader.getInstance();
        }
        catch (IllegalStateException notMadeYet)
        {
            ObnonorClassLoader.createInstance(getClass().getClassLoader());
        }
        PerformanceMeter meter = new PerformanceMeterImpl("test");
        ReliableMessageBucket bucket = new ReliableMessageBucket(60000, 60000, meter);
        ClientCommunicator cc = new ClientCommunicator(session("s1"), meter, new PingRegistry(meter), bucket);
        try
        {
            assertFalse(cc.isThereNewContent());
            cc.updateDocumentDom("ui", CHANGE);
            assertTrue(cc.isThereNewContent());

            String first = cc.constructProtocol();
            assertTrue(first.startsWith("<protocol><rmsg:reliable-message-wrapper seqno=\"1\""), first);
            assertTrue(first.contains("<csp:command-list sessionId=\"s1\"")
                       && first.contains("<csp:updates><xm:modifications document=\"ui\""), first);
            String kept = bucket.getMessage(Integer.valueOf(1));
            assertTrue(first.contains(kept), kept);

            // nothing new: an empty command list, not numbered
            assertEquals("<protocol><csp:command-list sessionId=\"s1\" xmlns:csp=\"http://obnonor.com/protocol\">"
                         + "</csp:command-list></protocol>", cc.constructProtocol());

            // the client asks for message 1 again and acknowledges one of its own
            cc.resendReliableMessage(kept);
            cc.ackMessage(7);
            String second = cc.constructProtocol();
            assertTrue(second.startsWith("<protocol>" + kept + "<rmsg:message-ack seqno=\"7\""), second);

            // the client acknowledged message 1: it is no longer kept
            bucket.onMessageAck(Integer.valueOf(1));
            assertEquals(null, bucket.getMessage(Integer.valueOf(1)));

            // without reliable messaging the command list goes as it is
            cc.setReliableMessageBucket(null);
            cc.pingReply("p");
            assertEquals("<protocol><csp:command-list sessionId=\"s1\" xmlns:csp=\"http://obnonor.com/protocol\">"
                         + "<csp:ping-reply id=\"p\" /></csp:command-list></protocol>", cc.constructProtocol());
        }
        finally
        {
            bucket.stopBucketCleanup();
        }
    }

    /**
     * A session that only knows its id.
     */
    private static ServerSession session(final String id)
    {
        return (ServerSession)Proxy.newProxyInstance(ServerSession.class.getClassLoader(), new Class[] {ServerSession.class},
            (proxy, method, args) -> {
                if (method.getName().equals("getSessionId")) return id;
                throw new UnsupportedOperationException(method.getName());
            });
    }
}
