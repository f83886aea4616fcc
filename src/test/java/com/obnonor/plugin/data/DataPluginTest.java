/*
 * Runs the data plug-in end to end inside a fresh RecordingSession whose base URL is a local
 * HttpServer, with the plug-in description from the class path registered before any XAL is
 * processed. Each test feeds XAL fragments through process and reads attributes of the resulting
 * UI elements back. Both steps run on the session's UI update queue through onUi, so the test
 * thread waits for each one to finish. Asynchronous loads are awaited by polling an attribute or
 * the recorded error list every 20 ms, for up to 250 rounds. The RecordingSession's errors vector
 * lets tests assert which exceptions the session received and in what order.
 */
package com.obnonor.plugin.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainerManager;
import com.obnonor.client.mco.McoException;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.xml.InvalidXmlException;
import com.obnonor.plugin.data.controller.DataControllerException;
import com.obnonor.plugin.data.datasource.AsynchronousDataSourceListener;
import com.obnonor.plugin.data.datasource.DataAccessException;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.plugin.data.datasource.DocumentDataSource;
import com.obnonor.plugin.data.datasource.MalformedQueryException;
import com.obnonor.plugin.data.datasource.ObjectDataSource;
import com.obnonor.plugin.data.formatter.FormatException;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import com.sun.net.httpserver.HttpServer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data plug-in loaded into a session of the client runtime stand-in: data sources, bindings
 * resolved from {bind ...} expressions of the UI document, formatters and iterators, with
 * documents served from 127.0.0.1.
 */
public class DataPluginTest
{
    /**
     * process puts this opening tag before each fragment and adds the closing tag after it. The
     * tag sets the default UI namespace and binds the data: prefix, so one fragment can mix UI
     * elements with data:* elements.
     */
    private static final String XAL_START = "<xal xmlns='http://openxal.org/ui/java' xmlns:data='http://openxal.org/core/data'>";

    private static final String ITEMS = "<items title='Catalog' total='1234.5'>"
                                        + "<item name='Widget'/><item name='Gizmo'/></items>";

    /** A bean whose name changes are announced to its property change listeners. */
    public static class Customer
    {
        /**
         * Events fired through this support carry the Customer as their source. The one-way
         * binding test depends on setName firing through it to refresh its label.
         */
        private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
        private String _name;

        public Customer(String name)
        {
            _name = name;
        }

        public String getName()
        {
            return _name;
        }

        public void setName(String name)
        {
            String old = _name;
            _name = name;
            // PropertyChangeSupport fires nothing when the old and new values are equal and
            // non-null, so setting the same name again notifies no listener.
            _changes.firePropertyChange("name", old, name);
        }

        public void addPropertyChangeListener(PropertyChangeListener listener)
        {
            _changes.addPropertyChangeListener(listener);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener)
        {
            _changes.removePropertyChangeListener(listener);
        }
    }

    /** A session that keeps the errors reported to it. */
    static class RecordingSession extends ClientSession
    {
        /**
         * A Vector has synchronized methods, so the test thread can poll size() and read elements
         * while errors are being added.
         */
        final Vector<Throwable> errors = new Vector<>();

        RecordingSession(String url)
        {
            super(url);
        }

        public void handleException(int code, Throwable t)
        {
            // The error is recorded before delegating, so it is kept even if the base handler
            // throws.
            errors.add(t);
            super.handleException(code, t);
        }
    }

    private static HttpServer s_server;
    private RecordingSession _session;

    @BeforeAll
    static void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port; startSession reads the chosen port back through
        // getAddress().getPort().
        s_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers /items.xml with ITEMS and status 200, and /missing.xml with 404 and no body.
        // Every other path gets the unparseable text "<broken" with 200, which the failed-load
        // test uses to cause a parser error.
        s_server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("/items.xml".equals(path) ? ITEMS : "<broken").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, so nothing is written for the
            // 404. For a 200 the exact byte count is declared before the body is written.
            exchange.sendResponseHeaders(path.equals("/missing.xml") ? 404 : 200, path.equals("/missing.xml") ? -1 : body.length);
            if (!path.equals("/missing.xml"))
                exchange.getResponseBody().write(body);
            // Closing the exchange completes the response, so the client does not wait for more
            // data.
            exchange.close();
        });
        s_server.start();
    }

    @AfterAll
    static void stopServer()
    {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        s_server.stop(0);
    }

    @BeforeEach
    void startSession() throws Exception
    {
        // The trailing slash makes relative sources such as items.xml resolve to paths on this
        // server's root.
        _session = new RecordingSession("http://127.0.0.1:" + s_server.getAddress().getPort() + "/");
        byte[] description = _session.getRequestService().retrieve("classpath://com/obnonor/plugin/data/plugin.txt").getContent();
        _session.getPluginRegistry().addPluginDescription(new String(description, StandardCharsets.UTF_8), null);
    }

    @AfterEach
    void closeSession()
    {
        // Each test gets a new session in startSession, so closing it here keeps one test's data
        // sources and UI from carrying into the next.
        _session.close();
    }

    private <T> T onUi(Callable<T> task) throws Exception
    {
        // A lambda can capture only effectively final locals, so this one-element array carries
        // the task's result out of the queued Runnable.
        Object[] result = new Object[1];
        _session.getUiUpdateQueue().invokeAndWait(() -> {
            try
            {
                result[0] = task.call();
            }
            catch (Exception e)
            {
                // The Runnable cannot throw checked exceptions, so any exception from the task is
                // wrapped in an unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        });
        return (T) result[0];
    }

    private void process(String xal) throws Exception
    {
        onUi(() -> {
            // Putting the fragment between XAL_START and the closing tag makes each call parse as
            // one complete document.
            _session.processXml(ParserFactory.getParser().parseXml(XAL_START + xal + "</xal>"));
            return null;
        });
    }

    private String attribute(String id, String name) throws Exception
    {
        return onUi(() -> _session.getDocumentRegistry().getUiDocument().getElementById(id).getAttribute(name));
    }

    /** The attribute once it has the value, or its last value after 5 seconds. */
    private String awaitAttribute(String id, String name, String expected) throws Exception
    {
        String value = null;
        // Reads the attribute up to 250 times with 20 ms pauses, about 5 seconds in all. The
        // assignment inside the condition re-reads the value before each comparison, so on timeout
        // the last value read is returned and the caller's assertEquals shows what was actually
        // there.
        for (int i = 0; i < 250 && !expected.equals(value = attribute(id, name)); i++)
            Thread.sleep(20);
        return value;
    }

    private String texts(String id) throws Exception
    {
        // Joins the text attribute of each direct child with spaces and trims the end. For
        // example, children Items, Widget, Gizmo and End give "Items Widget Gizmo End". The cast
        // expects every child to be an Element.
        return onUi(() -> {
            Element parent = _session.getDocumentRegistry().getUiDocument().getElementById(id);
            StringBuilder texts = new StringBuilder();
            for (int i = 0; i < parent.getChildCount(); i++)
                texts.append(((Element) parent.getChildAt(i)).getAttribute("text")).append(' ');
            return texts.toString().trim();
        });
    }

    private DataSource dataSource(String id) throws Exception
    {
        return onUi(() -> DataServiceFactory.getDataService(_session).getDataSource(id));
    }

    @Test
    void aDocumentLoadedFromTheServerIsBoundAndFormattedIntoTheUi() throws Exception
    {
        // The formatter uses the en_US locale, so the total 1234.5 is expected to show as
        // "$1,234.50".
        process("<data:documentDataSource id='items' source='items.xml'/>"
                + "<data:currencyFormatter id='money' locale='en_US'/>"
                + "<panel id='head'>"
                + "<label id='title' text=\"{bind('select=/items/@title;dataSource=items')}\"/>"
                + "<label id='total' text=\"{bind('select=/items/@total;dataSource=items;formatter=money')}\"/>"
                + "</panel>");

        // The title is awaited because the document loads asynchronously. Once it has appeared,
        // the total is read without waiting.
        assertEquals("Catalog", awaitAttribute("title", "text", "Catalog"));
        assertEquals("$1,234.50", attribute("total", "text"));
        // Passing the error list as the message shows any reported errors if the list is not
        // empty.
        assertTrue(_session.errors.isEmpty(), _session.errors.toString());
    }

    @Test
    void aOneWayIteratorRepeatsItsUiForEachRowAndFollowsTheDocument() throws Exception
    {
        // The iterator sits between two static labels. Its relative binding {*('@name')} is
        // resolved against each selected item row.
        process("<data:documentDataSource id='items' source='items.xml'/>"
                + "<panel id='list'><label text='Items'/>"
                + "<data:iterator dataSource='items' select='/items/item' type='oneWay'>"
                + "<label text=\"{*('@name')}\"/></data:iterator>"
                + "<label text='End'/></panel>");
        for (int i = 0; i < 250 && !texts("list").contains("Widget"); i++)
            Thread.sleep(20);
        // The generated rows take the iterator's place between the static labels, in document
        // order.
        assertEquals("Items Widget Gizmo End", texts("list"));

        DocumentDataSource items = (DocumentDataSource) dataSource("items");
        // Appends a third item to the data source's document on the UI thread. The list is then
        // checked without polling, so the one-way iterator must have added the Gadget row by the
        // time the next queued UI task runs.
        onUi(() -> {
            Element item = items.getDocument().createElement("item");
            item.setAttribute("name", "Gadget");
            items.getDocument().getRootElement().appendChild(item);
            return null;
        });
        assertEquals("Items Widget Gizmo Gadget End", texts("list"));
    }

    @Test
    void anObjectDataSourceUpdatesOneWayBindingsOnAPropertyChangeButNotOneTimeOnes() throws Exception
    {
        Customer customer = new Customer("Ada");
        // The data source is built by hand: it is initialized, added to the container under
        // "people" and given its source. This happens before process, so the bindings below can
        // find it.
        onUi(() -> {
            ObjectDataSource people = new ObjectDataSource();
            people.initialize("people", _session, null);
            DataServiceFactory.getDataService(_session).getDataSourceContainer().addDataSource("people", people);
            people.setSource(customer);
            return null;
        });
        // Only the first binding is declared oneWay. The second has no type, and the assertions
        // below expect it to keep its first value.
        process("<panel><label id='live' text=\"{bind('select=name;dataSource=people;type=oneWay')}\"/>"
                + "<label id='once' text=\"{bind('select=name;dataSource=people')}\"/></panel>");
        assertEquals("Ada", attribute("live", "text"));

        // The name is changed on the UI thread, so the change event and the label refresh happen
        // there before the next read.
        onUi(() -> {
            customer.setName("Grace");
            return null;
        });
        assertEquals("Grace", attribute("live", "text"));
        assertEquals("Ada", attribute("once", "text"));
    }

    @Test
    void aFailedLoadIsReportedToTheSessionAndTheAsynchronousListenersAndLeavesTheDefault() throws Exception
    {
        Vector<Exception> failures = new Vector<>();
        onUi(() -> {
            DocumentDataSource broken = new DocumentDataSource();
            broken.initialize("broken", _session, null);
            // The listener is attached before loadDocumentFromUrl so the failure cannot be missed.
            // broken.xml receives the "<broken" body, which leads to the ParserException asserted
            // below.
            broken.addAsynchronousDataSourceListener(new AsynchronousDataSourceListener()
            {
                public void onDataRequestCompleted(DataSource dataSource)
                {
                }

                public void onDataRequestFailed(DataSource dataSource, Exception cause)
                {
                    failures.add(cause);
                }
            });
            broken.loadDocumentFromUrl("broken.xml");
            return null;
        });
        // missing.xml gets a 404. The binding's defaultValue gives the text that the label is
        // expected to keep.
        process("<data:documentDataSource id='missing' source='missing.xml'/>"
                + "<panel><label id='gone' text=\"{bind('select=/a;dataSource=missing;defaultValue=n/a')}\"/></panel>");
        // Waits until the session holds at least two errors and the listener has seen a failure,
        // or about 5 seconds have passed.
        for (int i = 0; i < 250 && (_session.errors.size() < 2 || failures.isEmpty()); i++)
            Thread.sleep(20);

        assertEquals("n/a", attribute("gone", "text"));
        assertInstanceOf(ParserException.class, failures.elementAt(0));
        assertTrue(_session.errors.stream().anyMatch(e -> e instanceof NetServiceException
                                                          && ((NetServiceException) e).getResponseCode() == 404));
        assertTrue(_session.errors.stream().anyMatch(e -> e instanceof DataAccessException
                                                          && ((DataAccessException) e).getMessageId().equals("failureLoadingSource")));
    }

    @Test
    void badFormatsQueriesAndBindingsAreReportedAndLeaveTheUiAlone() throws Exception
    {
        onUi(() -> {
            ObjectDataSource people = new ObjectDataSource();
            people.initialize("people", _session, null);
            DataServiceFactory.getDataService(_session).getDataSourceContainer().addDataSource("people", people);
            people.setSource(new Customer("Ada"));
            return null;
        });
        // Each label has one fault: a currency formatter given a string name, the malformed query
        // "name..", the type twoWay, and a relative binding outside any iterator.
        process("<data:currencyFormatter id='money' locale='en_US'/><panel>"
                + "<label id='format' text=\"{bind('select=name;dataSource=people;formatter=money;defaultValue=-')}\"/>"
                + "<label id='query' text=\"{bind('select=name..;dataSource=people')}\"/>"
                + "<label id='type' text=\"{bind('select=name;dataSource=people;type=twoWay')}\"/>"
                + "<label id='relative' text=\"{*('@name')}\"/></panel>");

        // A value the formatter cannot handle falls back to the binding's defaultValue "-".
        assertEquals("-", attribute("format", "text"));
        // The errors are read by position in the order the labels appear: format, query, type,
        // relative. These checks rely on the labels being processed in that order.
        FormatException format = (FormatException) _session.errors.elementAt(0);
        assertEquals("The formatter cannot format \"Ada\".", format.getMessage());

        // A query that cannot be parsed leaves the raw binding expression as the label text.
        assertEquals("{bind('select=name..;dataSource=people')}", attribute("query", "text"));
        Throwable query = _session.errors.elementAt(1);
        assertInstanceOf(McoException.class, query);
        // The MalformedQueryException is two causes below the McoException that reaches the
        // session.
        assertInstanceOf(MalformedQueryException.class, query.getCause().getCause());

        Throwable type = _session.errors.elementAt(2).getCause();
        assertEquals("The binding parameter type cannot be \"twoWay\": it takes oneTime or oneWay.", type.getMessage());
        DataControllerException relative = (DataControllerException) _session.errors.elementAt(3).getCause();
        assertEquals("relativeBindingWithoutParent", relative.getMessageId());
        // Exactly four errors, so none of the bad labels reported twice and nothing else failed.
        assertEquals(4, _session.errors.size());
    }

    @Test
    void aFormatterWhoseClassFailsIsReportedAndTheRestOfItsPanelStillResolves() throws Exception
    {
        // Both formatter elements name a class that does not exist, and each is expected to be
        // reported as an InvalidXmlException. The label after them in the same panel must still
        // bind.
        process("<data:documentDataSource id='items' source='items.xml'/>"
                + "<panel><data:formatterChain id='chain' class='no.such.Formatter'/>"
                + "<data:currencyFormatter id='money' class='no.such.Formatter'/>"
                + "<label id='title' text=\"{bind('select=/items/@title;dataSource=items')}\"/></panel>");

        assertEquals("Catalog", awaitAttribute("title", "text", "Catalog"));
        assertEquals(2, _session.errors.size());
        assertTrue(_session.errors.stream().allMatch(e -> e instanceof InvalidXmlException), _session.errors.toString());
    }

    @Test
    void aRefreshThatFailsGivesBackTheCurrentContextAndTheNextRefreshWorks() throws Exception
    {
        // The data source is registered while the current context is "page". The context is then
        // switched to "home" before the binding is processed.
        ContextContainerManager contexts = new ContextContainerManager(_session);
        _session.setContextContainerManager(contexts);
        ObjectDataSource people = onUi(() -> {
            contexts.setCurrentContext("page");
            ObjectDataSource source = new ObjectDataSource();
            source.initialize("people", _session, null);
            DataServiceFactory.getDataService(_session).getDataSourceContainer().addDataSource("people", source);
            source.setSource(new Customer("Ada"));
            contexts.setCurrentContext("home");
            return source;
        });
        process("<panel><label id='live' text=\"{bind('select=name;dataSource=people;type=oneWay')}\"/></panel>");

        // A String has no name property, so this refresh of the one-way binding is expected to
        // fail. The test then checks that the current context is back to "home".
        onUi(() -> {
            people.setSource("no name");
            return null;
        });
        assertEquals("home", contexts.getCurrentContext());
        // A valid source set afterwards must still reach the label, and the context must stay
        // "home".
        onUi(() -> {
            people.setSource(new Customer("Grace"));
            return null;
        });
        assertEquals("Grace", attribute("live", "text"));
        assertEquals("home", contexts.getCurrentContext());
    }
}
