package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * What the messaging tests share: the server settings they run under, factories made from a
 * factory-implementation element, and a subscriber that keeps what it receives.
 */
final class MessagingTestSupport
{
    /**
     * Added in front of any other obnonor.xml: this server's address, the in-memory factory as the
     * default one, and the JMS settings of the embedded broker the JMS test starts.
     */
    private static final String SETTINGS =
        "<server>"
        + "<clustering><domain>testdomain</domain><cluster>testcluster</cluster><application>testapp</application></clustering>"
        + "<messaging>"
        + "<default-factory-implementation class='com.obnonor.server.messaging.inmemory.InMemoryMessagingFactory'/>"
        + "<factory-implementation class='com.obnonor.server.messaging.inmemory.InMemoryMessagingFactory'>"
        + "<factory-instance default='true'><delivery-thread-priority>6</delivery-thread-priority></factory-instance>"
        + "</factory-implementation>"
        + "</messaging>"
        + "<jms name='testBroker'>"
        + "<jndi>"
        + "<connection-factory-jndi-name>ConnectionFactory</connection-factory-jndi-name>"
        + "<destination-jndi-name>obnonorTopic</destination-jndi-name>"
        + "<initial-context-environment>"
        + "<property name='java.naming.factory.initial' value='org.apache.activemq.jndi.ActiveMQInitialContextFactory'/>"
        + "<property name='java.naming.provider.url' value='vm://obnonorTestBroker?create=false'/>"
        + "<property name='topic.obnonorTopic' value='obnonor.messaging.test'/>"
        + "</initial-context-environment>"
        + "</jndi>"
        + "</jms>"
        + "</server>";

    private static boolean s_configured = false;

    private MessagingTestSupport()
    {
    }

    static synchronized void configure() throws Exception
    {
        if (!s_configured)
        {
            Configuration.addConfiguration("obnonor.xml", ParserFactory.getParser().parseXml(SETTINGS));
            s_configured = true;
        }
        if (LicenseManager.getLicense() == null)
        {
            LicenseManager.initWithDefaultLicense();
        }
        try
        {
            ObnonorClassLoader.getInstance();
        }
        catch (IllegalStateException notStarted)
        {
            // as the server's start makes it, before the services start
            ObnonorClassLoader.createInstance(MessagingTestSupport.class.getClassLoader());
        }
    }

    static Element parse(String xml) throws Exception
    {
        return ParserFactory.getParser().parseXml(xml).getRootElement();
    }

    /**
     * Makes the factory of a factory-implementation element the way MessagingFactory does once the
     * licence and the clustering setting let it through, so that a factory either of them may
     * refuse is tested behind the check.
     */
    static MessagingFactory createFactory(String implementationXml) throws Exception
    {
        // the class reads its default factory class name from the settings first
        MessagingFactory.getFactory();

        Class implementation = Class.forName(MessagingFactory.class.getName() + "$FactoryImplementation");
        Constructor constructor = implementation.getDeclaredConstructor(new Class[] {Element.class});
        constructor.setAccessible(true);
        Object impl = constructor.newInstance(new Object[] {parse(implementationXml)});
        Method getDefaultFactory = implementation.getDeclaredMethod("getDefaultFactory", new Class[0]);
        getDefaultFactory.setAccessible(true);
        return (MessagingFactory)getDefaultFactory.invoke(impl, new Object[0]);
    }

    static int freeUdpPort() throws Exception
    {
        DatagramSocket socket = new DatagramSocket(0);
        try
        {
            return socket.getLocalPort();
        }
        finally
        {
            socket.close();
        }
    }

    static Message message(String topic, String content)
    {
        return new Message(Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER, new Topic(topic), content);
    }

    /**
     * Keeps the messages of its topics.
     */
    static final class KeepingSubscriber implements Subscriber
    {
        private Topic[] _topics = null;
        private LinkedBlockingQueue _received = new LinkedBlockingQueue();

        KeepingSubscriber(String[] topics)
        {
            _topics = new Topic[topics.length];
            for (int i = 0; i < topics.length; i++)
            {
                _topics[i] = new Topic(topics[i]);
            }
        }

        public Topic[] getTopics()
        {
            return _topics;
        }

        public void onMessage(Message msg)
        {
            _received.add(msg);
        }

        /**
         * @return the next message, or null when none comes within the time
         */
        Message next(long millis) throws InterruptedException
        {
            return (Message)_received.poll(millis, TimeUnit.MILLISECONDS);
        }
    }
}
