/*
 * Each test configures a policy from an XML element built by policy() and then calls onMessageSend
 * with a CountingFlushable standing in for a push connection. It counts the flushes the policy
 * asks for while messages arrive and after they stop. Flushes that come after the last message are
 * counted and then read by the test thread, so the counter's methods are synchronized. The timing
 * checks rest on the ratio of the sleeps to the configured periods, here 40 or 50 ms against 150
 * or 200 ms.
 */
package com.obnonor.server.pushconnection.flushpolicies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.pushconnection.Flushable;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import org.junit.jupiter.api.Test;

/**
 * The flush policies as FlushPolicyTemplate builds them: configured from their element, then told
 * of each message a push connection sends.
 */
public class FlushPoliciesTest
{
    /** Counts the flushes a policy asks for. */
    private static final class CountingFlushable implements Flushable
    {
        /**
         * Guarded by the object's lock, since flush can be called from a thread other than the one
         * reading the count.
         */
        private int _flushes = 0;

        public synchronized void flush()
        {
            _flushes++;
        }

        public boolean isOpen()
        {
            return true;
        }

        synchronized int getFlushes()
        {
            return _flushes;
        }
    }

    /**
     * Wraps the given settings in flush-policy/configuration, the element shape that configure
     * reads.
     */
    private static Element policy(String configuration) throws Exception
    {
        return ParserFactory.getParser().parseXml(
            "<flush-policy><configuration>" + configuration + "</configuration></flush-policy>").getRootElement();
    }

    /**
     * Sends a small message every 40 ms for 600 ms.
     */
    private static void sendSmallMessages(ConfigurableFlushPolicy policy, Flushable flushable) throws Exception
    {
        // 15 messages 40 ms apart make 600 ms, and each gap stays well under the 200 ms period
        // used below.
        for (int i = 0; i < 15; i++)
        {
            policy.onMessageSend(flushable, new byte[10]);
            Thread.sleep(40);
        }
    }

    @Test
    public void idlePeriodIsPutOffByEveryMessageButTheThresholdPolicyOnlyByLargeOnes() throws Exception
    {
        IdlePeriodFlushPolicy idle = new IdlePeriodFlushPolicy();
        idle.configure(policy("<period>200 millis</period><flush-size>1K</flush-size>"));
        // "1K" is read as 1024 bytes.
        assertEquals(1024, idle.getFlushSizeInBytes());

        IdlePeriodWithSizeThresholdFlushPolicy threshold = new IdlePeriodWithSizeThresholdFlushPolicy();
        threshold.configure(policy(
            "<period>200 millis</period><flush-size>1K</flush-size><message-size-threshold>100</message-size-threshold>"));

        CountingFlushable idleConnection = new CountingFlushable();
        CountingFlushable thresholdConnection = new CountingFlushable();
        // 500 bytes is above the threshold of 100, so this message starts the threshold policy's
        // idle period; the 10-byte messages that follow are below it.
        threshold.onMessageSend(thresholdConnection, new byte[500]);

        // Both policies get their small messages at the same time on two threads, so both see the
        // same 600 ms.
        Thread t = new Thread(() -> {
            try
            {
                sendSmallMessages(threshold, thresholdConnection);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        t.start();
        sendSmallMessages(idle, idleConnection);
        t.join();

        // The small messages kept the plain policy idle for less than its period...
        assertEquals(0, idleConnection.getFlushes());
        // ...but did not put off the threshold policy's flush after the large message.
        assertTrue(thresholdConnection.getFlushes() >= 1);

        // After 500 ms without messages, more than the 200 ms period, the plain policy has flushed
        // exactly once.
        Thread.sleep(500);
        assertEquals(1, idleConnection.getFlushes());
    }

    @Test
    public void throughputPolicyFlushesOnlyWhenAPeriodFallsBelowTheMinimum() throws Exception
    {
        ThroughputFlushPolicy policy = new ThroughputFlushPolicy();
        policy.configure(policy(
            "<measurement-period>150 millis</measurement-period><minimum-throughput>100</minimum-throughput>"
            + "<is-stream-closed-on-flush>true</is-stream-closed-on-flush>"));
        assertTrue(policy.isStreamClosedOnFlush());

        CountingFlushable connection = new CountingFlushable();
        // 200 bytes every 50 ms stays above 100 bytes a period.
        for (int i = 0; i < 10; i++)
        {
            // A 150 ms measurement period takes about three of these messages, 600 bytes, far
            // above the minimum of 100.
            policy.onMessageSend(connection, new byte[200]);
            Thread.sleep(50);
        }
        assertEquals(0, connection.getFlushes());

        // 400 ms without messages leaves at least two whole 150 ms periods at 0 bytes, and the
        // test expects a single flush for them, not one per period.
        Thread.sleep(400);
        assertEquals(1, connection.getFlushes());
    }

    @Test
    public void aPolicyThatNeitherFlushesBySizeNorByCloseIsRefused() throws Exception
    {
        // A period alone sets neither a flush size nor stream closing on flush.
        assertThrows(ConfigurationException.class,
            () -> new IdlePeriodFlushPolicy().configure(policy("<period>1 sec</period>")));
        // A negative flush size and no stream closing on flush are refused the same way.
        assertThrows(ConfigurationException.class,
            () -> new ThroughputFlushPolicy().configure(policy(
                "<flush-size>-5</flush-size><measurement-period>1 sec</measurement-period><minimum-throughput>1</minimum-throughput>")));
    }
}
