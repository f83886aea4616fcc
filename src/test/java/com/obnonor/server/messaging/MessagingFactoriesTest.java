/*
 * Checks each messaging factory other than the in-memory one (continuum over java.io and over NIO,
 * JMS on an embedded ActiveMQ broker, JGroups), each made through
 * MessagingTestSupport.createFactory. assertRoundTrip subscribes to the factory's own Receiver,
 * sends a short and a 150000-character message through its Dispatcher and shuts the factory down,
 * so each factory serves a single round trip. The JGroups test adds a second factory in the same
 * group to check delivery between members.
 */
package com.obnonor.server.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.obnonor.server.messaging.MessagingTestSupport.KeepingSubscriber;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each messaging factory other than the in-memory one, built from its factory-implementation
 * element: a message given to a factory's Dispatcher reaches the subscribers of its Receivers.
 * The licence may refuse these factories and the server uses them only with clustering on, so
 * they are made behind those checks.
 */
public class MessagingFactoriesTest
{
    /**
     * Settings, licence and class loader must be in place before any factory can be made.
     */
    @BeforeAll
    public static void configure() throws Exception
    {
        MessagingTestSupport.configure();
    }

    /**
     * Sends a small and a multi-packet message through the factory and back to its own receiver.
     */
    private static void assertRoundTrip(MessagingFactory factory) throws Exception
    {
        KeepingSubscriber subscriber = new KeepingSubscriber(new String[] {"obnonor.test"});
        // Subscribed before dispatching, so the message cannot arrive before anyone listens.
        factory.getReceiver().addSubscriber(subscriber);
        try
        {
            factory.getDispatcher().dispatch(MessagingTestSupport.message("obnonor.test", "hello"));
            // Null after 5 seconds means the message never arrived.
            Message received = subscriber.next(5000);
            assertNotNull(received);
            assertEquals("hello", received.getContent());

            StringBuffer big = new StringBuffer();
            // 15000 appends of 10 characters make exactly 150000 characters.
            while (big.length() < 150000)
            {
                big.append("0123456789");
            }
            factory.getDispatcher().dispatch(MessagingTestSupport.message("obnonor.test", big.toString()));
            received = subscriber.next(5000);
            assertNotNull(received);
            assertEquals(big.toString(), received.getContent());
        }
        finally
        {
            // Runs even on failure; after shutdown the factory is not used again.
            factory.getReceiver().removeSubscriber(subscriber);
            factory.shutdown();
        }
    }

    private static String continuum(int port, boolean oldIO)
    {
        return "<factory-implementation class='com.obnonor.server.messaging.continuum.ContinuumMessagingFactory'>"
            + "<factory-instance><port>" + port + "</port><bind-address>127.0.0.1</bind-address>"
            + "<subnet-mask>255.255.255.255</subnet-mask><use-old-io>" + oldIO + "</use-old-io></factory-instance>"
            + "</factory-implementation>";
    }

    @Test
    public void continuumOverJavaIoSockets() throws Exception
    {
        assertRoundTrip(MessagingTestSupport.createFactory(continuum(MessagingTestSupport.freeUdpPort(), true)));
    }

    @Test
    public void continuumOverNioChannels() throws Exception
    {
        assertRoundTrip(MessagingTestSupport.createFactory(continuum(MessagingTestSupport.freeUdpPort(), false)));
    }

    @Test
    public void jmsWithAnEmbeddedBroker() throws Exception
    {
        BrokerService broker = new BrokerService();
        broker.setBrokerName("obnonorTestBroker");
        // Not persistent and without JMX, so nothing is left on disk or registered in the JVM.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        try
        {
            // jmsConfigName points at the jms settings named testBroker, whose JNDI names map to
            // the topic obnonor.messaging.test.
            MessagingFactory factory = MessagingTestSupport.createFactory(
                "<factory-implementation class='com.obnonor.server.messaging.jms.JMSMessagingFactory'>"
                + "<factory-instance jmsConfigName='testBroker'/>"
                + "</factory-implementation>");
            // A plain ActiveMQ connection publishes the malformed messages straight onto the
            // factory's topic.
            Connection connection = new ActiveMQConnectionFactory("vm://obnonorTestBroker?create=false").createConnection();
            try
            {
                Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                MessageProducer producer = session.createProducer(session.createTopic("obnonor.messaging.test"));
                // the receiver goes on after an object that is no byte array, and a message of
                // another wire format version
                producer.send(session.createObjectMessage("not bytes"));
                // A bytes message with a leading int and two bytes, not a message the factory
                // itself produced.
                BytesMessage otherVersion = session.createBytesMessage();
                otherVersion.writeInt(2);
                otherVersion.writeBytes(new byte[] {1, 0});
                producer.send(otherVersion);
            }
            finally
            {
                // Closed before the round trip, so only the factory's own connection stays open.
                connection.close();
            }
            // A working round trip after the two bad messages shows the receiver kept running past
            // them.
            assertRoundTrip(factory);
        }
        finally
        {
            broker.stop();
        }
    }

    @Test
    public void jgroupsChannelsOfOneGroupReachEachOther() throws Exception
    {
        // Both factories join the group obnonorTestGroup over UDP on loopback, with PING and GMS
        // for discovery and membership.
        String implementation =
            "<factory-implementation class='com.obnonor.server.messaging.jgroups.JGMessagingFactory'>"
            + "<factory-instance><channel group='obnonorTestGroup'><protocol>UDP(bind_addr=127.0.0.1):PING:pbcast.GMS</protocol>"
            + "</channel></factory-instance>"
            + "</factory-implementation>";
        // The second member subscribes before the sender exists, so the message must cross from
        // one group member to another.
        MessagingFactory other = MessagingTestSupport.createFactory(implementation);
        KeepingSubscriber subscriber = new KeepingSubscriber(new String[] {"obnonor.group"});
        other.getReceiver().addSubscriber(subscriber);
        try
        {
            MessagingFactory factory = MessagingTestSupport.createFactory(implementation);
            factory.getDispatcher().dispatch(MessagingTestSupport.message("obnonor.group", "to the group"));
            Message received = subscriber.next(5000);
            assertNotNull(received);
            assertEquals("to the group", received.getContent());

            // Shuts factory down itself; the other member is shut down in the finally block.
            assertRoundTrip(factory);
        }
        finally
        {
            other.shutdown();
        }
    }
}
