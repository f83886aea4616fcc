/*
 * Checks that the log consumers named in an obnonor.xml configuration, once
 * LogLifecycleMonitor.onInitialize has loaded them, carry Logger messages to the console, to the
 * servlet context's log and to a GreenMail SMTP server on 127.0.0.1. Setup starts the SMTP server
 * and installs a proxy ServletContext whose log calls fill the shared s_contextLog queue. Tests
 * that build consumers from configuration call configure first and onInitialize second, because
 * onInitialize reads what configure stored. Teardown removes the consumers of the three tested
 * classes from the Logger's static set, then stops the mail server and puts the earlier servlet
 * context back.
 */
package com.obnonor.server.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.obnonor.common.log.Logger;
import com.obnonor.common.log.ServerLogEvent;
import com.obnonor.common.util.Configuration;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.util.FileLog;
import com.obnonor.util.Log;
import com.obnonor.xml.ParserFactory;

import jakarta.mail.internet.MimeMessage;
import jakarta.servlet.ServletContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The log consumers of obnonor.xml, loaded by LogLifecycleMonitor as the server starts: a message
 * of a server log reaches the console, the web application's log and, through an SMTP server on
 * 127.0.0.1, the mailbox of the e-mail consumer.
 */
public class LogLifecycleMonitorTest
{
    /** what the web application's log received */
    private static final LinkedBlockingQueue<String> s_contextLog = new LinkedBlockingQueue<>();

    /**
     * One SMTP server for the whole class; tests read its port back with getSmtp().getPort()
     * because it is not fixed.
     */
    private static GreenMail s_smtp;

    /**
     * The context ContextHome held before this class replaced it, restored in stopSmtpServer.
     */
    private static ServletContext s_formerContext;

    @BeforeAll
    static void startSmtpServerAndServletContext()
    {
        s_formerContext = ContextHome.getServletContext();
        // Port 0 lets GreenMail bind a free port, so runs do not clash on a fixed SMTP port.
        s_smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        s_smtp.start();
        // Every call on this proxy returns null; only log calls have any effect, and the tests
        // rely on nothing else.
        ContextHome.setServletContext((ServletContext)Proxy.newProxyInstance(
            LogLifecycleMonitorTest.class.getClassLoader(), new Class<?>[] { ServletContext.class },
            (proxy, method, args) -> {
                // Only the first argument, the message, is queued; any throwable passed with it is
                // dropped.
                if ("log".equals(method.getName())) s_contextLog.add((String)args[0]);
                return null;
            }));
    }

    @AfterAll
    static void stopSmtpServer() throws Exception
    {
        // the consumers configured here stay with the Logger of this JVM: take them away again
        Field field = Logger.class.getDeclaredField("s_consumers");
        // Lets the field be read whatever its declared access.
        field.setAccessible(true);
        Set<?> consumers = (Set<?>)field.get(null);
        // Holds the set's own monitor while iterating and removing, so code that synchronizes on
        // the same set never sees it half changed.
        synchronized (consumers)
        {
            // Removal goes through the Iterator, the only way to delete entries while this loop
            // walks the set.
            for (Iterator<?> i = consumers.iterator(); i.hasNext(); )
            {
                Object consumer = i.next();
                // Only consumers of these three classes are removed; any other consumer registered
                // with the Logger stays.
                if (consumer instanceof EmailLogConsumer || consumer instanceof WebApplicationLogConsumer
                    || consumer instanceof ConsoleLogConsumer) i.remove();
            }
        }
        s_smtp.stop();
        ContextHome.setServletContext(s_formerContext);
    }

    @Test
    void aMessageReachesEveryConsumerOfObnonorXml() throws Exception
    {
        // mail.smtp.port carries GreenMail's chosen port, since the SMTP server is not on the
        // standard port.
        configure("<consumer class='com.obnonor.server.log.ConsoleLogConsumer'/>"
            + "<consumer class='com.obnonor.server.log.WebApplicationLogConsumer'/>"
            + "<consumer class='com.obnonor.server.log.EmailLogConsumer'>"
            + "<mail-host>127.0.0.1</mail-host>"
            + "<recipient>admin@example.com</recipient>"
            + "<from-address>server@example.com</from-address>"
            + "<properties><property name='mail.smtp.port' value='" + s_smtp.getSmtp().getPort() + "'/></properties>"
            + "</consumer>");

        // System.out is swapped so the console consumer's output lands in a buffer; it is put back
        // in the finally block even if an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // Autoflush is on, so printed lines are already in the buffer when console.toString()
        // reads it.
        System.setOut(new PrintStream(console, true));
        try
        {
            // Registers the consumers just described in obnonor.xml with the Logger.
            new LogLifecycleMonitor().onInitialize(ContextHome.getServletContext());

            Log log = Logger.getInstance("LogMonitorTest");
            // below the mail level (error): the console and the web application log only
            log.info("server started");
            log.error("disk full");

            // Waits up to 10 seconds for at least one mail; the next assertion then requires
            // exactly one, proving the info message was not mailed.
            assertTrue(s_smtp.waitForIncomingEmail(10000, 1));
            assertEquals(1, s_smtp.getReceivedMessages().length);
            MimeMessage mail = s_smtp.getReceivedMessages()[0];
            // The subject is the logger name followed by a fixed suffix.
            assertEquals("LogMonitorTest - Obnonor Log Message", mail.getSubject());
            assertEquals("[LogMonitorTest (error): disk full]", String.valueOf(mail.getContent()).trim());
            assertEquals("admin@example.com", mail.getAllRecipients()[0].toString());

            // Both levels reach the web application log, unlike the mail.
            assertTrue(awaitContextLog("server started"));
            assertTrue(awaitContextLog("disk full"));
            assertTrue(console.toString().contains("[LogMonitorTest] server started"), console.toString());
        }
        finally
        {
            System.setOut(out);
        }
    }

    @Test
    void aRecipientAddedLaterGetsTheMailToo() throws Exception
    {
        // Built directly from an element with no from-address, so it is not registered with the
        // Logger.
        EmailLogConsumer consumer = new EmailLogConsumer(ParserFactory.getParser().parseXml(
            "<consumer><mail-host>127.0.0.1</mail-host><recipient>admin@example.com</recipient>"
            + "<properties><property name='mail.smtp.port' value='" + s_smtp.getSmtp().getPort() + "'/></properties>"
            + "</consumer>").getRootElement());
        // Clears mail left by the previous test, so message [0] below is the one this test sends.
        s_smtp.purgeEmailFromAllMailboxes();
        try
        {
            consumer.addRecipient("oncall@example.com");
            consumer.log(new ServerLogEvent("AddedRecipient", (short)4, "disk full", null, null));

            assertTrue(s_smtp.waitForIncomingEmail(10000, 1));
            // The configured recipient plus the one added at run time.
            assertEquals(2, s_smtp.getReceivedMessages()[0].getAllRecipients().length);
        }
        finally
        {
            // Runs even on failure, so the consumer is released and no mail leaks into later
            // tests.
            consumer.destroy();
            s_smtp.purgeEmailFromAllMailboxes();
        }
    }

    @Test
    void anEmailConsumerWithoutMailHostIsLeftOutAndReported() throws Exception
    {
        configure("<consumer class='com.obnonor.server.log.WebApplicationLogConsumer'/>"
            + "<consumer class='com.obnonor.server.log.EmailLogConsumer'><recipient>admin@example.com</recipient></consumer>");
        // Constructed directly, an EmailLogConsumer without mail-host throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new EmailLogConsumer(
            ParserFactory.getParser().parseXml("<consumer><recipient>a@example.com</recipient></consumer>").getRootElement()));

        // Through the monitor the same setting does not fail the start; the test expects a line
        // mentioning mail-host in the web application log instead.
        new LogLifecycleMonitor().onInitialize(ContextHome.getServletContext());

        assertTrue(awaitContextLog("mail-host"));
    }

    @Test
    void aFileLogWritesTheMessagesOfItsLevel(@TempDir Path dir) throws Exception
    {
        File file = dir.resolve("build.log").toFile();
        // The test expects a new FileLog to write info but not debug messages.
        FileLog log = new FileLog(file);
        log.debug("not at the info level");
        log.info("copied 3 files");

        String text = Files.readString(file.toPath());
        assertTrue(text.contains("copied 3 files"), text);
        assertFalse(text.contains("not at the info level"), text);
    }

    private static void configure(String consumers) throws Exception
    {
        // Wraps the consumer elements in server/log-configuration/consumers with default-log-level
        // info.
        Configuration.addConfiguration("obnonor.xml", ParserFactory.getParser().parseXml(
            "<server><log-configuration default-log-level='info'><consumers>" + consumers
            + "</consumers></log-configuration></server>"));
    }

    /**
     * Whether the web application's log gets a line holding the text within 10 seconds.
     */
    private static boolean awaitContextLog(String text) throws InterruptedException
    {
        // Fixed deadline, so the total wait stays at 10 seconds however many lines arrive.
        long end = System.currentTimeMillis() + 10000;
        // Each poll waits only the time left: after 4000 ms of non-matching lines the next wait is
        // 6000 ms; lines read are removed from the queue even when they do not match.
        for (String line; (line = s_contextLog.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; )
        {
            if (line.contains(text)) return true;
        }
        // Reached when the deadline passes with no matching line.
        return false;
    }
}
