/*
 * Tests Spring bean calls at /springRequest/bean/method by posting a serialized Java parameter
 * with a form-post content type and decoding the answer according to its Content-Encoding header.
 * The parameter is sent plain, gzip-compressed, XMLEncoder-written, or streamed with unknown
 * length. call() is the shared helper. The embedded web app starts once, and one static client
 * keeps one session across calls. Cases cover direct bean calls, queued data requests answered on
 * later polls of the same session, failures returned as SpringServiceException values,
 * transactions begun and ended on different threads through beans loaded from
 * applicationContext.xml, and the refusal of parameters of other classes.
 */
package com.obnonor.server.data.services.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.common.exceptions.SpringServiceException;
import com.obnonor.referenceframework.core.security.BasicUserDetails;
import com.obnonor.referenceframework.data.dtos.DataRequest;
import com.obnonor.referenceframework.data.dtos.DataResponse;
import com.obnonor.referenceframework.data.dtos.DataValue;
import com.obnonor.server.data.services.spring.transaction.TransactionControl;
import com.obnonor.server.servlet.EmbeddedWebApp;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * Spring bean requests of the client (/springRequest/bean/method, sent as ClientDataService sends
 * them) to the beans of the web application's WEB-INF/applicationContext.xml, through SpringService.
 */
public class SpringServiceTest
{
    private static EmbeddedWebApp s_app;
    /** One client, one HttpSession: its cookies go with each call. */
    private static HttpClient s_client = EmbeddedWebApp.newClient();

    @BeforeAll
    static void startServer() throws Exception
    {
        // Started once for the class; s_client already exists because it is created when the class
        // is initialized.
        s_app = EmbeddedWebApp.start();
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    /**
     * Posts the parameter in the encoding given (identity, gzip or xml; chunked: serialized, in a body
     * of unknown length) and reads the answer in the same encoding. The content type is the one the
     * client's HTTP connection puts on a POST.
     */
    static Object call(HttpClient client, String path, Object parameter, String encoding) throws Exception
    {
        // The whole body is buffered first, because both publishers below send it from the byte
        // array.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        OutputStream out = "gzip".equals(encoding) ? new GZIPOutputStream(body) : body;
        if ("xml".equals(encoding))
        {
            // For xml the stream is the plain buffer; closing the encoder writes the closing tags
            // of the document.
            XMLEncoder encoder = new XMLEncoder(out);
            encoder.writeObject(parameter);
            encoder.close();
        }
        else
        {
            // Closing the ObjectOutputStream also closes the GZIPOutputStream under it, which
            // writes the gzip trailer; without close the body would be cut short.
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(parameter);
            oos.close();
        }
        // For chunked, ofInputStream gives a body of unknown length, so the client streams it with
        // chunked transfer. The encoding name is still sent as Content-Encoding and
        // Accept-Encoding for every mode.
        HttpResponse<byte[]> response = client.send(
            HttpRequest.newBuilder(URI.create(s_app.url("/springRequest/" + path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Content-Encoding", encoding).header("Accept-Encoding", encoding)
                .POST("chunked".equals(encoding) ? HttpRequest.BodyPublishers.ofInputStream(() -> new ByteArrayInputStream(body.toByteArray()))
                    : HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, response.statusCode());
        // no result (a void method): no body
        if (response.body().length == 0)
            return null;
        // The answer is decoded according to the encoding the server names. With no header it is
        // read as plain serialization, so any value other than xml or gzip is read that way too.
        String answered = response.headers().firstValue("Content-Encoding").orElse("identity");
        InputStream in = new ByteArrayInputStream(response.body());
        if ("xml".equals(answered))
            return new XMLDecoder(in).readObject();
        return new ObjectInputStream("gzip".equals(answered) ? new GZIPInputStream(in) : in).readObject();
    }

    /**
     * Plain serialization through the shared session's client.
     */
    static Object call(String path, Object parameter) throws Exception
    {
        return call(s_client, path, parameter, "identity");
    }

    @Test
    void aBeanRequestIsAnsweredByTheBean() throws Exception
    {
        // Roles are compared as sets, so their order does not matter; Set.of throws on duplicates,
        // so repeated roles would fail the test.
        BasicUserDetails details = (BasicUserDetails) call("securityService/getUserDetails", "admin");
        assertEquals("admin", details.getUserName());
        assertEquals(Set.of("ROLE_USER", "ROLE_ADMIN"), Set.of(details.getRoles()));
    }

    @Test
    void dataRequestsAreAnsweredOnThePollsOfTheirSession() throws Exception
    {
        // Handles 1 and 2 identify the results in later answers; the second request names a bean
        // that does not exist.
        Vector requests = new Vector();
        requests.add(dataRequest(1, "securityService/getUserDetails", "admin"));
        requests.add(dataRequest(2, "noSuchBean/getUserDetails", "admin"));

        Map<Long, Object> values = new HashMap<Long, Object>();
        // The first call submits both requests; its answer may already carry some of the completed
        // ones.
        DataResponse response = (DataResponse) call("dataRequestProcessor/processDataRequests", requests);
        // another HttpSession polls until its processor has nothing outstanding, and gets none of them
        HttpClient other = EmbeddedWebApp.newClient();
        DataResponse others;
        do
        {
            // An empty Vector submits nothing and only polls. A second session must never receive
            // this session's results, so each of its polls has to come back with an empty
            // completed list.
            others = (DataResponse) call(other, "dataRequestProcessor/processDataRequests", new Vector(), "identity");
            assertTrue(others.getCompletedRequests().isEmpty());
        }
        while (others.getRequestsOutstanding());
        // Collects results by handle for at most 100 polls, 50 ms apart. While fewer than two have
        // arrived, the server has to still report requests outstanding, or a result has been lost.
        for (int poll = 0; values.size() < 2 && poll < 100; poll++)
        {
            if (response.getCompletedRequests() != null)
                for (Object value : response.getCompletedRequests())
                    values.put(((DataValue) value).getHandle(), ((DataValue) value).getDataObject());
            if (values.size() < 2)
            {
                assertTrue(response.getRequestsOutstanding());
                Thread.sleep(50);
                response = (DataResponse) call("dataRequestProcessor/processDataRequests", new Vector());
            }
        }
        // The keys are Long: get(1L) finds them, while get(1) would look up an Integer and return
        // null.
        assertEquals("admin", ((BasicUserDetails) values.get(1L)).getUserName());
        assertInstanceOf(SpringServiceException.class, values.get(2L));
        // all delivered: nothing outstanding, nothing completed again
        response = (DataResponse) call("dataRequestProcessor/processDataRequests", new Vector());
        assertEquals(false, response.getRequestsOutstanding());
        assertTrue(response.getCompletedRequests().isEmpty());
    }

    private static DataRequest dataRequest(long handle, String url, Object parameters)
    {
        // The parameters object is set as it is, so one String or any other serializable value can
        // be passed.
        DataRequest request = new DataRequest();
        request.setHandle(handle);
        request.setUrl(url);
        request.setParameters(parameters);
        return request;
    }

    @Test
    void whatCannotBeCalledIsAnsweredWithAnException() throws Exception
    {
        // A missing bean, a missing method, a parameter of the wrong type, and a path with no
        // method all come back as SpringServiceException values rather than as HTTP errors.
        assertInstanceOf(SpringServiceException.class, call("noSuchBean/getUserDetails", "admin"));
        assertInstanceOf(SpringServiceException.class, call("securityService/noSuchMethod", "admin"));
        assertInstanceOf(SpringServiceException.class, call("securityService/getUserDetails", Integer.valueOf(1)));
        assertInstanceOf(SpringServiceException.class, call("securityService", "admin"));
        // the bean's own exception
        SpringServiceException failed = (SpringServiceException) call("securityService/getUserDetails", "nobody");
        assertTrue(failed.getMessage().contains("UsernameNotFoundException"), failed.getMessage());
        // transactions: one name begun once, and only a begun one ends
        assertEquals(null, call("txControl/beginTransaction", "order"));
        failed = (SpringServiceException) call("txControl/beginTransaction", "order");
        assertTrue(failed.getMessage().contains("Transaction [order] already exists"), failed.getMessage());
        failed = (SpringServiceException) call("txControl/commitTransaction", "never");
        assertTrue(failed.getMessage().contains("Transaction [never] cannot be found"), failed.getMessage());
    }

    /**
     * The transactions of applicationContext.xml, on a database whose one connection the test shares:
     * begin and commit (or rollback) as two requests that the container serves on two of its threads.
     */
    @Test
    void aTransactionEndsOnAnotherThreadThanItsBegin() throws Exception
    {
        // Loads applicationContext.xml from a path relative to the working directory, so the test
        // has to run from the directory that holds 001_obnonor.
        DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
        new XmlBeanDefinitionReader(beans).loadBeanDefinitions(
            new FileSystemResource("001_obnonor/src/main/webapp/WEB-INF/applicationContext.xml"));
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so the
        // connection opened at the end sees the same table.
        String url = "jdbc:h2:mem:txThreads;DB_CLOSE_DELAY=-1";
        // suppressClose true keeps one connection that ignores close(), so the test's statements
        // run on the same connection as the transactions.
        SingleConnectionDataSource database = new SingleConnectionDataSource(url, true);
        // The data source has to be set before the first transaction begins.
        beans.getBean(DataSourceTransactionManager.class).setDataSource(database);
        TransactionControl txControl = beans.getBean(TransactionControl.class);
        database.getConnection().createStatement().execute("CREATE TABLE ORDERS(ID INT)");

        // two pooled threads, as the container's: each begins, or ends, one transaction after another
        ExecutorService begin = Executors.newSingleThreadExecutor(), end = Executors.newSingleThreadExecutor();
        // .get() waits for each task, so the four steps run strictly in order, and a failure on
        // either thread shows up here as an ExecutionException.
        begin.submit(() -> { txControl.beginTransaction("order"); return database.getConnection().createStatement().execute("INSERT INTO ORDERS VALUES (1)"); }).get();
        // Committed on a thread other than the one that began it, so row 1 stays.
        end.submit(() -> { txControl.commitTransaction("order"); return null; }).get();
        begin.submit(() -> { txControl.beginTransaction("order"); return database.getConnection().createStatement().execute("INSERT INTO ORDERS VALUES (2)"); }).get();
        // Rolled back the same way, so row 2 is undone and the name order is free again.
        end.submit(() -> { txControl.rollbackTransaction("order"); return null; }).get();
        begin.shutdown();
        end.shutdown();
        // A new connection by URL sees only committed rows, so exactly one row, ID 1, is expected.
        try (Connection connection = DriverManager.getConnection(url))
        {
            ResultSet ids = connection.createStatement().executeQuery("SELECT ID FROM ORDERS");
            assertTrue(ids.next());
            assertEquals(1, ids.getInt(1));
            assertEquals(false, ids.next());
        }
    }

    @Test
    void gzipAndXmlEncodedRequestsAreAnsweredInTheirEncoding() throws Exception
    {
        // Sent gzip-compressed and answered gzip-compressed; the answer's encoding header tells
        // call() how to decode it.
        assertEquals("admin", ((BasicUserDetails) call(s_client, "securityService/getUserDetails", "admin", "gzip")).getUserName());
        // The XMLEncoder round trip has to keep both the user name and the roles.
        BasicUserDetails details = (BasicUserDetails) call(s_client, "securityService/getUserDetails", "admin", "xml");
        assertEquals("admin", details.getUserName());
        assertEquals(Set.of("ROLE_USER", "ROLE_ADMIN"), Set.of(details.getRoles()));
    }

    /** A parameter of a class neither of the JDK's base nor of the platform is not read. */
    @Test
    void aParameterOfAnotherClassIsRefused() throws Exception
    {
        // java.awt.Point is serializable but of neither allowed kind. Each of the three serialized
        // modes has to answer with a refusal whose message contains REJECTED.
        for (String encoding : new String[] { "identity", "gzip", "chunked" })
        {
            Object refused = call(s_client, "securityService/getUserDetails", new java.awt.Point(), encoding);
            assertTrue(((SpringServiceException) refused).getMessage().contains("REJECTED"), encoding);
        }
    }

    /** An Accept-Encoding list, as HTTP clients send it, is answered in Java serialization. */
    @Test
    void aRequestAcceptingAListOfEncodingsIsAnswered() throws Exception
    {
        // Plain serialization with no Content-Encoding header, and an Accept-Encoding list of two
        // names as HTTP clients send it.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(body);
        oos.writeObject("admin");
        oos.close();
        HttpResponse<byte[]> response = s_client.send(
            HttpRequest.newBuilder(URI.create(s_app.url("/springRequest/securityService/getUserDetails")))
                .header("Content-Type", "application/x-www-form-urlencoded").header("Accept-Encoding", "gzip, deflate")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        // The body is read without gzip, so the answer has to be plain serialization even though
        // the list names gzip.
        Object details = new ObjectInputStream(new ByteArrayInputStream(response.body())).readObject();
        assertEquals("admin", ((BasicUserDetails) details).getUserName());
    }
}
