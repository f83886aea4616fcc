/*
 * Runs a non-persistent in-VM ActiveMQ broker and two overlaid web applications whose server
 * settings turn clustering on and route messaging to that broker through JNDI, then starts the
 * failover services on each by reflection and waits until both count two members. Each node's
 * classes are reached through its own loader, so the tests work by reflection: service looks a
 * service up by name in that node's ServiceManager, call invokes a public method found by name and
 * argument count, and waitFor polls a condition every 100 ms for up to 15 seconds. The tests cover
 * session backup and failover, a document name holding an ampersand surviving message and record
 * XML, a session id no node backs up, shared store updates and removals, and a third node joining
 * and leaving. The nodes and the broker are shared by all tests, so each test leaves the cluster
 * at two members.
 */
package com.obnonor.server.clustering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.clustering.backup.repository.BackupDocumentRecord;
import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.server.servlet.OverlaidWebApp;
import com.obnonor.server.xml.events.DocumentEventMessage;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.ParserFactory;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two server nodes, two web applications on 127.0.0.1 with clustering and failover on, their
 * messaging over an embedded JMS broker. The licence keeps the clustering and failover services
 * from starting; the tests start them behind that check, as ServiceManager would, and use them as
 * the server does.
 */
public class ClusterTest
{
    /**
     * Declared on each command list, so that the csp prefix resolves in every request sent.
     */
    private static final String CSP = "xmlns:csp=\"http://obnonor.com/protocol\"";

    /**
     * The handle-event on /index.xal loads the first page in the same request, which puts the
     * greeting label that the failover test looks for in the UI document.
     */
    private static final String CREATE_SESSION =
        "<protocol><csp:command-list " + CSP + ">"
        + "<csp:create-session><client-info><platform>test</platform></client-info></csp:create-session>"
        + "<csp:handle-event url=\"/index.xal\"/>"
        + "</csp:command-list></protocol>";

    /**
     * Started on each node in this order; the entry at index 1, the repository manager, is also
     * the failover service that node C's configuration refuses.
     */
    private static final String[] FAILOVER_SERVICES = {
        "com.obnonor.server.clustering.backup.sync.BackupSynchronizationManagerImpl",
        "com.obnonor.server.clustering.backup.repository.BackupRepositoryManagerImpl",
        "com.obnonor.server.clustering.backup.assignment.BackupAssignmentManagerImpl",
        "com.obnonor.server.clustering.appnode.AppNodeManagerImpl" };

    /**
     * Each node gets its own subdirectory, named after it.
     */
    @TempDir
    static Path s_overlays;

    private static BrokerService s_broker;
    private static OverlaidWebApp s_a;
    private static OverlaidWebApp s_b;

    @BeforeAll
    static void startNodes() throws Exception
    {
        s_broker = new BrokerService();
        s_broker.setBrokerName("obnonorClusterTest");
        s_broker.setPersistent(false);
        s_broker.setUseJmx(false);
        s_broker.start();

        // Each node's failover services are started right after the node itself, and the wait then
        // lasts until both nodes report two members.
        s_a = startNode("a", true);
        startBehindTheLicence(s_a, FAILOVER_SERVICES);
        s_b = startNode("b", true);
        startBehindTheLicence(s_b, FAILOVER_SERVICES);
        waitFor("both nodes see each other", () -> cardinality(s_a) == 2 && cardinality(s_b) == 2);
    }

    @AfterAll
    static void stopNodes() throws Exception
    {
        // Stopped in reverse order, so the nodes shut down while the broker they use is still up.
        s_b.stop();
        s_a.stop();
        s_broker.stop();
    }

    /**
     * A node's web application whose obnonor-server.xml turns clustering on and passes the messages
     * through the broker.
     */
    private static OverlaidWebApp startNode(String name, boolean failover) throws Exception
    {
        Path overlay = s_overlays.resolve(name);
        // Short periods (a 1 sec heartbeat with one missed heartbeat allowed, 500 ms backup tasks)
        // set how soon the waits below can succeed within their 15 seconds. The topic.clusterTopic
        // property binds the JNDI name clusterTopic to the broker topic. The failover attribute
        // takes the parameter, which is false only for node C.
        String settings = "<server>"
            + "<clustering enabled='true' failover='" + failover + "'>"
            + "<domain>testdomain</domain><cluster>testcluster</cluster><server>node-" + name + "</server>"
            + "<application>testapp</application>"
            + "<app-node-manager><heartbeat-period>1 sec</heartbeat-period><max-missed-heartbeats>1</max-missed-heartbeats>"
            + "<cluster-synchronization-delay>1500 ms</cluster-synchronization-delay></app-node-manager>"
            + "<backup-assignment-manager><backup-session-task-period>500 ms</backup-session-task-period>"
            + "<backup-verification-task-period>1 sec</backup-verification-task-period></backup-assignment-manager>"
            + "<backup-synchronization-manager><resend-task-period>500 ms</resend-task-period>"
            + "<request-task-period>500 ms</request-task-period></backup-synchronization-manager>"
            + "</clustering>"
            + "<messaging>"
            + "<default-factory-implementation class='com.obnonor.server.messaging.jms.JMSMessagingFactory'/>"
            + "<factory-implementation class='com.obnonor.server.messaging.jms.JMSMessagingFactory'>"
            + "<factory-instance jmsConfigName='cluster'/></factory-implementation>"
            + "<request-timeout>5 sec</request-timeout>"
            + "</messaging>"
            + "<jms name='cluster'><jndi>"
            + "<connection-factory-jndi-name>ConnectionFactory</connection-factory-jndi-name>"
            + "<destination-jndi-name>clusterTopic</destination-jndi-name>"
            + "<initial-context-environment>"
            + "<property name='java.naming.factory.initial' value='org.apache.activemq.jndi.ActiveMQInitialContextFactory'/>"
            + "<property name='java.naming.provider.url' value='vm://obnonorClusterTest?create=false'/>"
            + "<property name='topic.clusterTopic' value='obnonor.cluster.test'/>"
            + "</initial-context-environment>"
            + "</jndi></jms>"
            + "</server>";
        // Written before start, so the node reads these settings when it starts.
        OverlaidWebApp.write(overlay, "WEB-INF/obnonor-server.xml", settings.getBytes(StandardCharsets.UTF_8));
        return OverlaidWebApp.start(overlay);
    }

    /**
     * Starts and registers the services as ServiceManager.initialize does for the services the
     * licence allows.
     */
    private static void startBehindTheLicence(OverlaidWebApp app, String... classes) throws Exception
    {
        // The interface is loaded through the node's own loader, so its start and registerService
        // methods match the type of the instances that node creates.
        Class<?> service = app.loadClass("com.obnonor.server.services.Service");
        for (String name : classes)
        {
            // getInstance is static, so it is invoked with a null target; each service is started
            // before it is registered.
            Object instance = app.loadClass(name).getMethod("getInstance").invoke(null);
            service.getMethod("start").invoke(instance);
            app.loadClass("com.obnonor.server.services.ServiceManager")
                .getMethod("registerService", service).invoke(null, instance);
        }
    }

    private static Object service(OverlaidWebApp app, String name) throws Exception
    {
        return app.loadClass("com.obnonor.server.services.ServiceManager")
            .getMethod("getServiceByName", String.class).invoke(null, name);
    }

    /**
     * Calls the public method of the name and argument count on the object.
     */
    private static Object call(Object target, String method, Object... args) throws Exception
    {
        // getMethods includes inherited public methods, and the first one whose name and parameter
        // count match is used, without checking argument types; if several overloads have the same
        // count, any of them may be called.
        for (Method m : target.getClass().getMethods())
        {
            if (m.getName().equals(method) && m.getParameterCount() == args.length)
                return m.invoke(target, args);
        }
        // Reached when no public method matches both the name and the number of arguments.
        throw new NoSuchMethodException(method);
    }

    private static int cardinality(OverlaidWebApp app) throws Exception
    {
        // If the node has no AppNodeManager, service returns null and call fails with a
        // NullPointerException.
        return (Integer)call(service(app, "AppNodeManager"), "getClusterCardinality");
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception
    {
        // The condition is checked before the deadline, so one that is already true returns at
        // once; an exception thrown by the condition ends the wait without a retry.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out: " + what);
            Thread.sleep(100);
        }
    }

    /**
     * The greeting label the application's first page puts in the session's UI document.
     */
    private static Object greeting(Object session) throws Exception
    {
        Object ui = call(call(session, "getDocumentRegistry"), "getUiDocument");
        return call(ui, "getElementById", "greeting");
    }

    private static HttpResponse<String> ping(OverlaidWebApp app, HttpClient client) throws Exception
    {
        // Sent with the given client, so that client's cookies, if any, go with the ping.
        return app.post(client, "<protocol><csp:command-list " + CSP + "><csp:ping id=\"1\"/></csp:command-list></protocol>");
    }

    @Test
    void sessionIsBackedUpOnTheOtherNodeAndFailsOverToIt() throws Exception
    {
        HttpClient client = EmbeddedWebApp.newClient();
        HttpResponse<String> opened = s_a.post(client, CREATE_SESSION);
        assertEquals(200, opened.statusCode(), opened.body());
        // The id of the session A opened, used below to find the session and its backups on both
        // nodes.
        String sessionId = EmbeddedWebApp.sessionId(opened);

        // the session of A is backed up on B, and its UI document catches up with the page
        Object repositoryB = service(s_b, "BackupRepositoryManager");
        // Three waits in turn: the backup record on B, then the greeting in its UI document, then
        // A knowing that the session is backed up. The ping to B comes only after all three.
        waitFor("the backup on B", () -> (Boolean)call(repositoryB, "containsBackupSession", sessionId));
        waitFor("the UI document on B", () -> greeting(call(call(repositoryB, "getBackupSessionRecord", sessionId),
            "getSession")) != null);
        Object assignmentA = service(s_a, "BackupAssignmentManager");
        waitFor("A knows its backup node", () -> (Boolean)call(assignmentA, "isLocalSessionBackedUp", sessionId));

        // the client comes to B with its session cookie: B takes the session over from its backup,
        // with its UI document
        HttpResponse<String> response = ping(s_b, client);
        assertEquals(200, response.statusCode(), response.body());
        assertFalse(response.body().contains("session-timeout"), response.body());
        Object session = call(service(s_b, "SessionManager"), "findById", sessionId);
        assertNotNull(session);
        assertNotNull(greeting(session));

        // its copy on A ends, and A now holds its backup
        Object sessionOnA = call(service(s_a, "SessionManager"), "findById", sessionId);
        // The session object is read from A once, before the wait; the wait passes if A had no
        // session under this id or once that session is no longer valid.
        waitFor("the copy on A ends", () -> sessionOnA == null || !(Boolean)call(sessionOnA, "isValid"));
        Object repositoryA = service(s_a, "BackupRepositoryManager");
        waitFor("the backup on A", () -> (Boolean)call(repositoryA, "containsBackupSession", sessionId));
        // Once A holds the backup, B no longer has one, since B now holds the live session.
        assertFalse((Boolean)call(repositoryB, "containsBackupSession", sessionId));
    }

    @Test
    void documentWhoseNameHoldsAnAmpersandReachesTheBackupWhole() throws Exception
    {
        // the document event message sent to the backup node, then the record it is kept in
        Document document = ParserFactory.getParser().parseXml("<orders><order id=\"7\"/></orders>");
        // The ampersand has to be escaped in XML, so the name passes through toXml and back
        // through the constructor that parses it; the other arguments are passed as they are.
        DocumentEventMessage sent = new DocumentEventMessage("orders&invoices", document.toXml(false),
            DocumentLocation.SERVER.getLocation(), "S1", "registered", 4);
        DocumentEventMessage received = new DocumentEventMessage(sent.toXml());
        assertEquals("orders&invoices", received.getDocumentName());

        BackupDocumentRecord record = new BackupDocumentRecord(received.getDocument(),
            received.getDocumentName(), "S1", 4);
        // A placeholder whose fields are all filled by fromXml.
        BackupDocumentRecord restored = new BackupDocumentRecord(null, null, null, -1);
        restored.fromXml(record.toXml());
        assertEquals("orders&invoices", restored.getDocumentName());
        // Both documents are compared in their text form.
        assertEquals(document.toXml(false), restored.getDocument().toXml(false));
    }

    @Test
    void sessionThatNoNodeBacksUpTimesOut() throws Exception
    {
        // asked for by id, B finds no backup in the cluster
        assertNull(call(service(s_b, "BackupRepositoryManager"), "findBackupSession", "no-such-session"));
        // An id no node knows, sent as the cookie NX-ServerSessionId for every path of B; the
        // B-wide lookup just above already returned null for it.
        CookieManager cookies = new CookieManager();
        HttpCookie cookie = new HttpCookie("NX-ServerSessionId", "no-such-session");
        cookie.setPath("/");
        cookie.setVersion(0);
        cookies.getCookieStore().add(URI.create(s_b.url("/")), cookie);
        HttpResponse<String> response = ping(s_b, HttpClient.newBuilder().cookieHandler(cookies).build());
        // B answers the ping with a session timeout in the body.
        assertTrue(response.body().contains("<csp:session-timeout />"), response.body());
    }

    @Test
    void sharedValueIsSeenOnTheOtherNode() throws Exception
    {
        // The value is put on A, while B's store is looked up afresh on each poll below.
        Object storeA = call(service(s_a, "SharedStoreManager"), "getSharedStore", "colours");
        call(storeA, "put", "sky", "blue");

        waitFor("the value on B", () -> "blue".equals(
            call(call(service(s_b, "SharedStoreManager"), "getSharedStore", "colours"), "get", "sky")));

        call(storeA, "remove", "sky");
        // Removing the value on A also reaches B: the wait lasts until B's lookup returns null.
        waitFor("the removal on B", () -> null == 
            call(call(service(s_b, "SharedStoreManager"), "getSharedStore", "colours"), "get", "sky"));
    }

    @Test
    void nodeJoinsWithTheSharedStoresAndLeaves() throws Exception
    {
        // Put before C starts, so the value can reach C only through the state it takes when it
        // joins.
        call(call(service(s_a, "SharedStoreManager"), "getSharedStore", "fruit"), "put", "apple", "red");

        // a node with clustering on but failover off: the licence refuses its AppNodeManager,
        // the configuration its failover services
        OverlaidWebApp c = startNode("c", false);
        try
        {
            Class<?> clustering = c.loadClass("com.obnonor.server.clustering.ClusteringConfiguration");
            Class<?> licence = c.loadClass("com.obnonor.server.licensing.LicenseManager");
            String appNodeManager = "com.obnonor.server.clustering.appnode.AppNodeManagerImpl";
            // The licence refuses AppNodeManagerImpl, so C registers no AppNodeManager, although
            // the clustering configuration would start it. With failover off, the configuration
            // refuses the repository manager, and the licensing service is still allowed.
            assertFalse((Boolean)licence.getMethod("isServiceAllowed", String.class).invoke(null, appNodeManager));
            assertNull(service(c, "AppNodeManager"));
            assertTrue((Boolean)clustering.getMethod("shouldInitializeService", String.class).invoke(null, appNodeManager));
            assertFalse((Boolean)clustering.getMethod("shouldInitializeService", String.class)
                .invoke(null, FAILOVER_SERVICES[1]));
            assertTrue((Boolean)clustering.getMethod("shouldInitializeService", String.class)
                .invoke(null, "com.obnonor.server.licensing.LicensingServiceImpl"));

            // started behind the check, it joins and takes the shared stores of the oldest node
            startBehindTheLicence(c, appNodeManager);
            // C is counted on A as well as on C itself, so the join is seen from both sides.
            waitFor("C joins", () -> cardinality(s_a) == 3 && cardinality(c) == 3);
            waitFor("the shared stores on C", () -> "red".equals(
                call(call(service(c, "SharedStoreManager"), "getSharedStore", "fruit"), "get", "apple")));
        }
        finally
        {
            // C is stopped even if an assertion fails; the wait after it then runs only if the
            // test got this far, so the cluster is back to two members for the other tests.
            c.stop();
        }
        waitFor("C leaves", () -> cardinality(s_a) == 2 && cardinality(s_b) == 2);
    }
}
