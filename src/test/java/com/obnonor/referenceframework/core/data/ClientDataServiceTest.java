/*
 * Checks data requests and polling from the client's ClientDataService against a server whose
 * beans are a QuoteService and a data request processor that can be made to fail once. The server
 * is started once for the class, and each test starts its own session from a configuration file.
 * Because the Spring beans are singletons built lazily, QuoteService's counters carry over between
 * tests. Asynchronous results are handed to the test thread through blocking queues or awaited by
 * polling for up to about 5 seconds.
 */
package com.obnonor.referenceframework.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obnonor.client.ClientSession;
import com.obnonor.client.example.ReferenceFrameworkExample;
import com.obnonor.common.exceptions.SpringServiceException;
import com.obnonor.plugin.data.datasource.ObjectDataSource;
import com.obnonor.referenceframework.RfTestServer;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.data.listener.DataChangeListener;
import com.obnonor.referenceframework.core.data.listener.ObjectDataSourceDataChangeListener;
import com.obnonor.referenceframework.core.exceptions.ClientDataServiceException;
import com.obnonor.referenceframework.data.DataRequestProcessor;
import com.obnonor.referenceframework.data.SpringMethodInvoker;
import com.obnonor.referenceframework.data.dtos.DataResponse;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Data requests and data polling from the client (ClientDataService on the client runtime
 * stand-in) to the server's DataRequestProcessor on 127.0.0.1.
 */
public class ClientDataServiceTest
{
    /** A server bean: the price of a stock. */
    public static class QuoteService
    {
        /**
         * Call counters of the single bean instance, kept across tests. Only
         * pollsIntoAnObjectDataSourceThatALabelFollows calls tick, and only
         * pollingGoesOnAfterAFailedPollAndAMissingPrice calls halting.
         */
        private int _ticks;
        private int _halts;

        public String quote(String symbol)
        {
            return symbol + ":42";
        }

        public BigDecimal triple(BigDecimal price)
        {
            return price.multiply(new BigDecimal(3));
        }

        /** A price that moves at each call. */
        public String tick(String symbol)
        {
            // The counter is incremented before it is used, so the first call gives "ACME:1" and
            // the second "ACME:2".
            return symbol + ":" + ++_ticks;
        }

        /** A price at every other call: none while trading is halted. */
        public String halting(String symbol)
        {
            // Odd calls return a price and even calls return null: 1 gives ACME:1, 2 gives null, 3
            // gives ACME:3.
            return ++_halts % 2 == 0 ? null : symbol + ":" + _halts;
        }

        /** No price: the stock is not listed. */
        public String unlisted(String symbol)
        {
            return null;
        }
    }

    /** Set to make the next poll that carries requests fail, as the server does when it is down. */
    private static final AtomicBoolean s_nextPollFails = new AtomicBoolean();

    /** The data request processor of the server, failing a poll when asked to. */
    public static class FailingDataRequestProcessor extends DataRequestProcessor
    {
        public FailingDataRequestProcessor()
        {
            // invoker() reads s_server, which is assigned only when the RfTestServer constructor
            // returns. This works because the bean is created lazily, on the first request.
            super(invoker());
        }

        public DataResponse processDataRequests(Vector dataRequests)
        {
            // getAndSet clears the flag in the same step that reads it, so only one poll fails per
            // set. Polls with no requests leave the flag untouched.
            if (!dataRequests.isEmpty() && s_nextPollFails.getAndSet(false))
                throw new IllegalStateException("the server is down");
            return super.processDataRequests(dataRequests);
        }
    }

    private static RfTestServer s_server;
    private ClientSession _session;

    @BeforeAll
    static void startServer() throws Exception
    {
        s_server = new RfTestServer(Map.<String, Supplier<Object>>of(
                "quoteService", QuoteService::new,
                "dataRequestProcessor", FailingDataRequestProcessor::new));
    }

    /** The invoker the data request processor calls the beans through: the server's own. */
    private static SpringMethodInvoker invoker()
    {
        SpringMethodInvoker invoker = new SpringMethodInvoker();
        invoker.setApplicationContext(s_server.context());
        return invoker;
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_server.stop();
    }

    @AfterEach
    void closeSession()
    {
        _session.close();
    }

    private ClientDataService start(String config) throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), config);
        return AppContext.getAppContext().getClientDataService();
    }

    @Test
    void retrievesFromTheServerAndThrowsWhatTheServerRefuses() throws Exception
    {
        ClientDataService data = start("obnonor-reference-framework.xml");
        // The bean's result comes back as the value of retrieve.
        assertEquals("ACME:42", data.retrieve("quoteService/quote", "ACME"));

        // An unknown bean and a parameter of the wrong type both throw a
        // ClientDataServiceException whose causal throwable is the server's
        // SpringServiceException.
        ClientDataServiceException noBean = assertThrows(ClientDataServiceException.class,
                () -> data.retrieve("noSuchService/quote", "ACME"));
        assertInstanceOf(SpringServiceException.class, noBean.getCausalThrowable());
        ClientDataServiceException noMethod = assertThrows(ClientDataServiceException.class,
                () -> data.retrieve("quoteService/quote", Integer.valueOf(1)));
        assertInstanceOf(SpringServiceException.class, noMethod.getCausalThrowable());

        // send returns nothing on success but throws the same way retrieve does when the server
        // refuses.
        data.send("quoteService/quote", "ACME");
        ClientDataServiceException notSent = assertThrows(ClientDataServiceException.class,
                () -> data.send("noSuchService/quote", "ACME"));
        assertInstanceOf(SpringServiceException.class, notSent.getCausalThrowable());
    }

    @Test
    void xmlEncodedRequestsKeepBigDecimals() throws Exception
    {
        ClientDataService data = start("com/obnonor/referenceframework/xml-data.xml");
        // BigDecimal.equals compares scale as well, so 1.00 times 3 must come back as "3.00" and
        // not "3" through the XML encoding.
        assertEquals(new BigDecimal("3.00"), data.retrieve("quoteService/triple", new BigDecimal("1.00")));
    }

    @Test
    void pollsUntilTheRequestIsUnregistered() throws Exception
    {
        BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        ClientDataRequest request = new ClientDataRequest();
        request.setUrl("quoteService/quote");
        request.setParameter("ACME");
        request.setRequestId("acme");
        request.setDataChangeListener(new DataChangeListener()
        {
            public boolean processData(String requestId, Object data)
            {
                received.add(requestId + "=" + data);
                // Collects every result as "id=data". processError answers false and records
                // nothing.
                return true;
            }

            public boolean processError(String requestId, Throwable throwable)
            {
                return false;
            }
        });
        ClientDataService data = start("obnonor-reference-framework.xml");
        data.registerPollingDataRequest(100, request);
        // Receiving the same result twice shows the request is repeated and not sent once.
        assertEquals("acme=ACME:42", received.poll(10, TimeUnit.SECONDS));
        assertEquals("acme=ACME:42", received.poll(10, TimeUnit.SECONDS));

        data.unregisterPollingDataRequest(request);
        // The first pause lets any poll already in flight arrive before the count is taken. An
        // unchanged count after the second pause means no /springRequest call came in after
        // unregistering.
        Thread.sleep(1500);
        int polls = s_server.requests.size();
        Thread.sleep(1500);
        assertEquals(polls, s_server.requests.size(), "the client still polls after unregistering");
    }

    @Test
    void pollsIntoAnObjectDataSourceThatALabelFollows() throws Exception
    {
        ClientDataService data = start("obnonor-reference-framework.xml");
        ObjectDataSource quote = new ObjectDataSource();
        _session.getUiUpdateQueue().invokeAndWait(() -> {
            try
            {
                quote.initialize("quote", _session, null);
                AppContext.getAppContext().getDataSourceContainer().addDataSource("quote", quote);
                // The label is bound one-way to toString() of the data source's object, so each
                // new source string shows up as its text.
                AppContext.getAppContext().appendXal("homePanel", ParserFactory.getParser().parseXml(
                        "<xal xmlns='http://openxal.org/ui/java'><rootPane><label id='price' "
                        + "text=\"{bind('select=toString();dataSource=quote;type=oneWay')}\"/></rootPane></xal>"));
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        ClientDataRequest request = new ClientDataRequest();
        request.setUrl("quoteService/tick");
        request.setParameter("ACME");
        // The listener makes each polled result the new source of the quote data source, which
        // refreshes the label.
        request.setDataChangeListener(new ObjectDataSourceDataChangeListener(
                ObjectDataSourceDataChangeListener.OBJECT_DATASOURCE, quote));
        data.registerPollingDataRequest(100, request);

        Element price = _session.getDocumentRegistry().getUiDocument().getElementById("price");
        // Waits up to 500 times 10 ms for the second tick, "ACME:2", then stops polling before
        // asserting.
        for (int i = 0; i < 500 && !"ACME:2".equals(price.getAttribute("text")); i++)
            Thread.sleep(10);
        data.unregisterPollingDataRequest(request);
        assertEquals("ACME:2", price.getAttribute("text"));
        assertEquals("ACME:2", quote.getSource());
    }

    @Test
    void anAsynchronousRetrieveWithoutAResultCompletes() throws Exception
    {
        BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
        ClientDataService data = start("obnonor-reference-framework.xml");
        data.retrieveAsynchronously("quoteService/unlisted", "ACME", new ClientDataServiceListener()
        {
            public void requestCompleted(Object respObj)
            {
                // unlisted returns null; the test expects requestCompleted with null, not
                // requestFailed.
                answers.add("completed with " + respObj);
            }

            public void requestFailed(ClientDataServiceException clientDataException)
            {
                answers.add("failed");
            }
        });
        assertEquals("completed with null", answers.poll(10, TimeUnit.SECONDS));
    }

    @Test
    void pollingGoesOnAfterAFailedPollAndAMissingPrice() throws Exception
    {
        ClientDataService data = start("obnonor-reference-framework.xml");
        ObjectDataSource quote = new ObjectDataSource();
        _session.getUiUpdateQueue().invokeAndWait(() -> {
            try
            {
                quote.initialize("halting", _session, null);
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        ClientDataRequest request = new ClientDataRequest();
        request.setUrl("quoteService/halting");
        request.setParameter("ACME");
        request.setDataChangeListener(new ObjectDataSourceDataChangeListener(
                ObjectDataSourceDataChangeListener.OBJECT_DATASOURCE, quote));
        // the first poll fails; the second gets ACME:1, the third no price, the fourth ACME:3
        s_nextPollFails.set(true);
        data.registerPollingDataRequest(100, request);
        // Waits for ACME:3, which can only arrive after the failed poll and the poll that got no
        // price.
        for (int i = 0; i < 500 && !"ACME:3".equals(quote.getSource()); i++)
            Thread.sleep(10);
        data.unregisterPollingDataRequest(request);
        assertEquals("ACME:3", quote.getSource());
    }
}
