/*
 * Starts MessagingServiceImpl once, registers it with ServiceManager and uses whatever
 * ServiceManager then returns, running over the in-memory factory set as default in the shared
 * settings. Tests cover publish and subscribe through the service, the filter on objects a client
 * publishes, refusal of wildcard topics, wildcard matching at the Receiver, byte round trips of
 * messages and request and response. The service is static and shared, so each test unsubscribes
 * its listeners or removes its subscribers when done.
 */
package com.obnonor.server.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obnonor.messaging.MessageListener;
import com.obnonor.server.protocol.PublishMessageException;
import com.obnonor.server.protocol.PublishMessageExecutor;
import com.obnonor.server.messaging.MessagingTestSupport.KeepingSubscriber;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.SingleObjectIterator;
import com.obnonor.util.Base64;
import com.obnonor.xml.Element;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Publish and subscribe through the MessagingService started as the server starts its services,
 * on the in-memory factory, and the topic and request rules of the messaging classes.
 */
public class MessagingServiceTest
{
    private static MessagingService s_service = null;

    /**
     * configure must run first: the service needs the settings, the licence and the class loader
     * it sets up, and start comes before registerService.
     */
    @BeforeAll
    public static void startService() throws Exception
    {
        MessagingTestSupport.configure();
        MessagingServiceImpl service = MessagingServiceImpl.getInstance();
        service.start();
        ServiceManager.registerService(service);
        s_service = ServiceManager.getMessagingService();
    }

    /** Keeps "topic: content" of each message. */
    private static final class KeepingListener extends MessageListener
    {
        /**
         * Holds "topic: content" strings; next casts them back.
         */
        private LinkedBlockingQueue _received = new LinkedBlockingQueue();

        public void onMessage(String topic, String content)
        {
            _received.add(topic + ": " + content);
        }

        public void onMessage(String topic, Element content)
        {
            // An element is recorded as its local name and its attribute a, so <score a='1'/>
            // becomes "score 1".
            _received.add(topic + ": " + content.getLocalName() + " " + content.getAttribute("a"));
        }

        public void onMessage(String topic, Serializable content)
        {
            _received.add(topic + ": " + content);
        }

        String next(long millis) throws InterruptedException
        {
            // Null when nothing arrives within the time.
            return (String)_received.poll(millis, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aSubscribedListenerGetsWhatIsPublishedUntilItUnsubscribes() throws Exception
    {
        KeepingListener listener = new KeepingListener();
        s_service.subscribe("news.sport", listener);
        // A second subscribe of the same listener; the null check below shows it is delivered only
        // once.
        s_service.subscribe("news.sport", listener);

        s_service.publish("news.sport", "goal");
        assertEquals("news.sport: goal", listener.next(5000));
        // An Element publish reaches the Element overload of onMessage.
        s_service.publish("news.sport", MessagingTestSupport.parse("<score a='1'/>"));
        assertEquals("news.sport: score 1", listener.next(5000));
        // subscribed twice, delivered once
        assertNull(listener.next(200));

        s_service.unsubscribe("news.sport", listener);
        s_service.publish("news.sport", "after");
        // Nothing may arrive after unsubscribe; 300 ms is the wait allowed.
        assertNull(listener.next(300));
    }

    @Test
    public void aClientPublishesSerializedObjectsOfTheBaseAndPlatformClassesOnly() throws Exception
    {
        KeepingListener listener = new KeepingListener();
        s_service.subscribe("client.objects", listener);
        PublishMessageExecutor executor = new PublishMessageExecutor();
        // Every argument but the command element is null; the list's toString gives "[a]".
        executor.executeCommand(serialized(new ArrayList(java.util.List.of("a"))), null, null, null, null);
        assertEquals("client.objects: [a]", listener.next(5000));
        // The test expects a serialized java.awt.Point to be refused with PublishMessageException,
        // and the null check below shows nothing was delivered.
        assertThrows(PublishMessageException.class,
                     () -> executor.executeCommand(serialized(new java.awt.Point(1, 2)), null, null, null, null));
        assertNull(listener.next(300));
        s_service.unsubscribe("client.objects", listener);
    }

    /** A client's publish command with the object serialized, as the client sends it. */
    private static Element serialized(Serializable object) throws Exception
    {
        // Serializes the object with Java serialization and puts its Base64 text in the element
        // with encoding SERIALIZABLE, on topic client.objects.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return MessagingTestSupport.parse("<publish-message topic='client.objects' encoding='SERIALIZABLE'>"
                                          + new String(Base64.encode(bytes.toByteArray()), "UTF-8") + "</publish-message>");
    }

    @Test
    public void theServiceRefusesWildcardTopics()
    {
        // Wildcards may only be used on the Receiver side; subscribe on the service throws
        // InvalidTopicException.
        assertThrows(InvalidTopicException.class, () -> s_service.subscribe("news.*", new KeepingListener()));
    }

    @Test
    public void topicsMatchTheirWildcardsAndAnUnknownTopicReachesNoSubscriber() throws Exception
    {
        // Works on the factory directly, below the service, because the service refuses wildcards.
        MessagingFactory factory = MessagingFactory.getFactory();
        Receiver receiver = factory.getReceiver();
        KeepingSubscriber field = new KeepingSubscriber(new String[] {"stock.*"});
        // stock.quote.ibm reaches only ** (field's first message is later "flat", not "deep");
        // stock.quote reaches both, so * spans one level and ** any depth.
        KeepingSubscriber tree = new KeepingSubscriber(new String[] {"stock.**"});
        receiver.addSubscriber(field);
        receiver.addSubscriber(tree);
        try
        {
            factory.getDispatcher().dispatch(MessagingTestSupport.message("stock.quote.ibm", "deep"));
            assertEquals("deep", tree.next(5000).getContent());
            factory.getDispatcher().dispatch(MessagingTestSupport.message("stock.quote", "flat"));
            assertEquals("flat", tree.next(5000).getContent());
            assertEquals("flat", field.next(5000).getContent());

            factory.getDispatcher().dispatch(MessagingTestSupport.message("unknown.topic", "lost"));
            assertNull(field.next(300));
            // Only 10 ms here, since the 300 ms wait above already gave the message time to
            // arrive.
            assertNull(tree.next(10));
        }
        finally
        {
            receiver.removeSubscriber(field);
            receiver.removeSubscriber(tree);
        }
    }

    @Test
    public void aMessageReadFromBytesIsWrittenAgainWithItsContent() throws Exception
    {
        Message text = MessagingTestSupport.message("relay", "forwarded");
        Message object = MessagingTestSupport.message("relay", "");
        // The second message carries an Integer, so a non-string content is round-tripped too.
        object.setContent(Integer.valueOf(7));
        for (Message sent : new Message[] {text, object})
        {
            Message read = new Message();
            read.fromByteArray(sent.toByteArray());
            // forwarded without reading its content first
            Message forwarded = new Message();
            // Serializes read again before anything calls getContent on it, then compares contents
            // with the original.
            forwarded.fromByteArray(read.toByteArray());
            assertEquals(sent.getContent(), forwarded.getContent());
        }
    }

    @Test
    public void aRequestGetsItsResponseOrTimesOut() throws Exception
    {
        MessagingFactory factory = MessagingFactory.getFactory();
        // Answers each message on topic echo with a single message "echo " plus the request's
        // content.
        Responder responder = factory.getResponder(new RequestHandler()
        {
            public Topic[] getTopics()
            {
                return new Topic[] {new Topic("echo")};
            }

            public Iterator onRequest(Message request)
            {
                try
                {
                    return new SingleObjectIterator(new Message("echo " + request.getContent()));
                }
                catch (Exception e)
                {
                    // Wraps the checked exception, since onRequest declares none.
                    throw new RuntimeException(e);
                }
            }
        });
        try
        {
            // Waits up to 5 seconds for the response.
            Message response = factory.getRequester().request(MessagingTestSupport.message("echo", "ping"), 5000);
            assertNotNull(response);
            assertEquals("echo ping", response.getContent());

            Message unanswered = MessagingTestSupport.message("nobody.listens", "ping");
            // No responder serves this topic, so the request gives up after 300 ms with
            // RequestTimedOutException.
            assertThrows(RequestTimedOutException.class, () -> factory.getRequester().request(unanswered, 300));
        }
        finally
        {
            // Stops the responder even on failure so it does not answer in other tests.
            responder.shutdown();
        }
    }
}
