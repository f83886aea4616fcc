/*
 * Starts one RfTestServer for the class, whose only bean is securityService, and launches a fresh
 * client session per test from either the plain or the secured configuration. The tests inspect
 * the UI document by element id and drive AppContext's UI manager, security manager and page
 * manager. Every call that changes the UI runs on the session's UI update queue through onUiThread
 * and waits there. Checked exceptions are wrapped so they can leave the queued Runnable, except in
 * PageManagerCalls, which carries them back.
 */
package com.obnonor.referenceframework.core.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obnonor.client.ClientSession;
import com.obnonor.client.example.ReferenceFrameworkExample;
import com.obnonor.referenceframework.RfTestServer;
import com.obnonor.referenceframework.core.exceptions.PageException;
import com.obnonor.referenceframework.core.security.SecurityManager;
import com.obnonor.referenceframework.core.security.impl.BasicUserDetailsImpl;
import com.obnonor.xml.Element;

import java.util.Map;
import java.util.Vector;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * AppContext started by the host example on the client runtime stand-in, against a server on
 * 127.0.0.1.
 */
public class AppContextTest
{
    /** The security service bean: every user holds the role "user". */
    public static class UserDetailsService
    {
        /**
         * Accepts any user name and returns details holding the single role "user".
         */
        public Object getUserDetails(String userName)
        {
            Vector roles = new Vector();
            roles.addElement("user");
            return new BasicUserDetailsImpl(userName, roles);
        }
    }

    private static RfTestServer s_server;
    private ClientSession _session;

    @BeforeAll
    static void startServer() throws Exception
    {
        // The login servlet checks only the password, so this bean only has to supply user
        // details.
        s_server = new RfTestServer(Map.<String, Supplier<Object>>of("securityService", UserDetailsService::new));
    }

    @AfterAll
    static void stopServer() throws Exception
    {
        s_server.stop();
    }

    @AfterEach
    void closeSession()
    {
        if (_session != null)
            _session.close();
    }

    private Element byId(String id)
    {
        return _session.getDocumentRegistry().getUiDocument().getElementById(id);
    }

    private void onUiThread(Runnable task) throws Exception
    {
        // Blocks until the task has run on the UI update queue, so the UI document can be read
        // right after.
        _session.getUiUpdateQueue().invokeAndWait(task);
    }

    @Test
    void showsTheHomePageWithMenusCommandBarAndStatusBar() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), "obnonor-reference-framework.xml");
        assertNotNull(_session);

        // The first tab of tabPane must be the home page and directly hold homePanel.
        Element tab = (Element) byId("tabPane").getChildAt(0);
        assertEquals("home", tab.getAttribute("pageId"));
        assertEquals(tab, byId("homePanel").getParent());
        assertEquals("home", AppContext.getAppContext().getActivePage().getId());
        assertEquals("fileMenu", ((Element) byId("normalMenuBar").getChildAt(0)).getAttribute("name"));
        assertEquals("home", ((Element) byId("commandBar").getChildAt(0)).getAttribute("name"));
        assertEquals("Ready", _session.getElementByName("statusText").getAttribute("text"));
    }

    @Test
    void aMenuItemHiddenByNameStaysHiddenWhenTheMenusAreRebuilt() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), "obnonor-reference-framework.xml");
        onUiThread(() -> {
            try
            {
                // Hides the item by name and then rebuilds the menu bar. The rebuilt item must
                // still be invisible, and its disabled attribute must stay unset.
                AppContext.getAppContext().getUIManager().setMenuItemVisibleByName("homeMenuItem", false);
                AppContext.getAppContext().getUIManager().refreshMenuBar();
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("false", byId("homeMenuItem").getAttribute("visible"));
        assertNull(byId("homeMenuItem").getAttribute("disabled"));
    }

    @Test
    void securityShowsTheLoginPageUntilTheUserLogsInAndAfterLogout() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), "com/obnonor/referenceframework/secured.xml");
        // The secured configuration starts on the login panel and builds no tab pane until login.
        assertNotNull(byId("loginPanel"));
        assertNull(byId("tabPane"));

        SecurityManager security = AppContext.getAppContext().getSecurityManager();
        onUiThread(() -> {
            try
            {
                // The server accepts the password "secret", so the home panel replaces the login
                // panel.
                security.login("alice", "secret");
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("alice", security.getUserDetails().getUserName());
        assertNotNull(byId("homePanel"));
        assertNull(byId("loginPanel"));

        // After logout the user details are cleared and the login panel comes back in place of the
        // home panel.
        onUiThread(security::logout);
        assertNull(security.getUserDetails());
        assertNotNull(byId("loginPanel"));
        assertNull(byId("homePanel"));
    }

    @Test
    void aFailedLoginShowsTheServersAnswerAndLogsNobodyIn() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), "com/obnonor/referenceframework/secured.xml");
        SecurityManager security = AppContext.getAppContext().getSecurityManager();
        onUiThread(() -> {
            try
            {
                // A wrong password makes the server return failure XAL. Its loginFailed label is
                // shown, and neither panel remains.
                security.login("alice", "wrong");
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        assertNull(security.getUserDetails());
        assertEquals("Wrong password", byId("loginFailed").getAttribute("text"));
        assertNull(byId("loginPanel"));
        assertNull(byId("homePanel"));
    }

    @Test
    void aMissingPageFailsToLoadAndLeavesTheActivePage() throws Exception
    {
        _session = ReferenceFrameworkExample.start(s_server.url(), "com/obnonor/referenceframework/secured.xml");
        // processLogin and completeLogin run as two separate UI tasks, in this order, to bring up
        // the home page.
        onUiThread(() -> AppContext.getAppContext().getSecurityManager().processLogin("bob", "secret"));
        onUiThread(() -> AppContext.getAppContext().getSecurityManager().completeLogin());
        PageManagerCalls pages = new PageManagerCalls();

        // An unknown page id loads to null, while "broken" throws a PageException. In both cases
        // the active page stays "home".
        assertNull(pages.load("nowhere"));
        PageException failure = assertThrows(PageException.class, () -> pages.load("broken"));
        assertEquals("Failed to load page broken", failure.getMessage());
        assertEquals("home", AppContext.getAppContext().getActivePage().getId());
    }

    /** Loads pages on the UI update thread and hands back what loadPage returned or threw. */
    private class PageManagerCalls
    {
        Object load(String pageId) throws Exception
        {
            Object[] result = new Object[1];
            onUiThread(() -> {
                try
                {
                    // A PageException cannot leave the Runnable, so it is stored as the result and
                    // rethrown on the test thread. Any other return value is passed through
                    // unchanged.
                    result[0] = AppContext.getAppContext().getPageManager().loadPage(pageId);
                }
                catch (PageException e)
                {
                    result[0] = e;
                }
            });
            if (result[0] instanceof PageException)
                throw (PageException) result[0];
            return result[0];
        }
    }
}
