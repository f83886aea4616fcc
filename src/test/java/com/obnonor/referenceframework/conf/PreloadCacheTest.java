/*
 * Starts the embedded web app once for the class and launches a client session from the preload
 * configuration. The test waits until the document cache holds index.xal and checks its content.
 * It then checks that a transaction call without a result does not throw. _session stays null if
 * start fails, and closeSession checks for that.
 */
package com.obnonor.referenceframework.conf;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.obnonor.client.ClientSession;
import com.obnonor.client.cache.DocumentCache;
import com.obnonor.client.example.ReferenceFrameworkExample;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.data.transaction.TransactionControlService;
import com.obnonor.server.servlet.EmbeddedWebApp;
import com.obnonor.xml.Document;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client (reference framework on the client runtime stand-in) against the web application's
 * RfCacheService and SpringService on 127.0.0.1.
 */
public class PreloadCacheTest
{
    private static EmbeddedWebApp s_app;
    private ClientSession _session;

    @BeforeAll
    static void startServer() throws Exception
    {
        s_app = EmbeddedWebApp.start();
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_app.stop();
    }

    @AfterEach
    void closeSession()
    {
        if (_session != null)
            _session.close();
    }

    @Test
    void theServerFillsTheCacheSlotsAndAVoidBeanCallSucceeds() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_app.url("/"), "com/obnonor/referenceframework/preload.xml");
        DocumentCache cache = AppContext.getAppContext().getDocumentCache();
        Document index = null;
        // Checks the cache every 50 ms for up to 10 seconds and stops as soon as the document is
        // there.
        for (long end = System.currentTimeMillis() + 10000; index == null && System.currentTimeMillis() < end; Thread.sleep(50))
            index = cache.getDocument("index.xal");
        assertNotNull(index, "index.xal was not preloaded");
        // The content of the preloaded document confirms that the server filled this cache slot.
        assertEquals("Who is there?", index.getElementById("greeting").getAttribute("text"));

        // the server answers a method without a result with an empty body
        assertDoesNotThrow(() -> TransactionControlService.getService().beginTransaction("preloadTest"));
    }
}
