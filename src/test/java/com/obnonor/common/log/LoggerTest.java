/*
 * Checks the server Logger: events of a Logger instance reach consumers registered with
 * addStaticLogConsumer, an AsynchronousLogConsumer's destroy waits for the event in progress, and
 * the level names map to the numbers 1 to 4. Static consumers are shared across the JVM, so the
 * first test removes its collector in finally and skips events written by other logs.
 */
package com.obnonor.common.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.util.Log;
import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogEvent;

import java.text.MessageFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LoggerTest
{
    /**
     * Collects every event it receives in a thread-safe queue, so the test can wait with a timeout
     * for events, whichever thread delivers them.
     */
    private static final class Collector implements LogConsumer
    {
        final LinkedBlockingQueue events = new LinkedBlockingQueue();

        public void init( Object config ) {}

        public void log( LogEvent evt )
        {
            events.add( evt );
        }

        public void destroy() {}
    }

    @Test
    void aServerLogEventReachesTheConsumers() throws Exception
    {
        Collector collector = new Collector();
        Logger.addStaticLogConsumer( collector );
        try
        {
            // the server's LogFactory.getLog gives this Logger (the test leaves the client/server
            // flag of Utils alone: it is one-way)
            Log log = Logger.getInstance( "LoggerTest" );
            // The debug call is expected to produce no event at the default level; otherwise the
            // first LoggerTest event polled would have type 1, not the exception's type 3.
            log.debug( "not at the info level" );
            log.exception( "failed", new IllegalStateException( "boom" ) );

            LogEvent evt = null;
            // skip the events of other logs
            do
            {
                // poll returns null after 5 seconds without an event, and assertNotNull turns that
                // into a failure instead of an endless loop.
                evt = (LogEvent)collector.events.poll( 5, TimeUnit.SECONDS );
                assertNotNull( evt );
            }
            while ( ! "LoggerTest".equals( evt.getLogName() ) );

            assertTrue( evt instanceof ServerLogEvent );
            // Type 3 is the exception level, as evaluateLevel("exception") confirms in
            // levelsAndTheirNames.
            assertEquals( 3, evt.getType() );
            // The pattern places argument 0 (the log name), 4 (the type name) and 3 (the message);
            // the exception's text is expected to follow the message.
            String text = evt.getLogString( new MessageFormat( "[{0} ({4}): {3}]" ) );
            assertTrue( text.startsWith( "[LoggerTest (exception): failed" ), text );
            assertTrue( text.contains( "IllegalStateException: boom" ), text );
            assertTrue( evt.getXmlEncodedLogString( new MessageFormat( "{3}" ) ).startsWith( "failed" ) );
            // getInstance is expected to hand out one Logger per name.
            assertSame( Logger.getInstance( "LoggerTest" ), Logger.getInstance( "LoggerTest" ) );
        }
        finally
        {
            // Without the removal the collector would stay registered and keep receiving events
            // from later tests.
            Logger.removeStaticLogConsumer( collector );
        }
    }

    @Test
    void destroyWaitsForTheEventBeingConsumed() throws Exception
    {
        final CountDownLatch consuming = new CountDownLatch( 1 );
        // An array, because the anonymous class can only capture effectively final locals yet must
        // write the flag.
        final boolean[] consumedAtShutdown = new boolean[1];
        AsynchronousLogConsumer consumer = new AsynchronousLogConsumer()
        {
            // volatile because doConsume and doShutdown may run on different threads.
            private volatile boolean _consumed = false;

            protected void doConsume( LogEvent evt )
            {
                // Tells the test thread that consumption has begun, so destroy is called while the
                // 300 ms busy loop is still running.
                consuming.countDown();
                // a consumer busy for a while, as when sending a mail
                long end = System.currentTimeMillis() + 300;
                while ( System.currentTimeMillis() < end ) {}
                _consumed = true;
            }

            protected void doShutdown()
            {
                consumedAtShutdown[0] = _consumed;
            }
        };
        // (short)4 is the error level, as getTypeName shows in levelsAndTheirNames.
        consumer.log( new ServerLogEvent( "LoggerTest", (short)4, "disk full", null, null ) );
        assertTrue( consuming.await( 5, TimeUnit.SECONDS ) );
        consumer.destroy();
        // True only if doShutdown ran after doConsume had finished, that is, if destroy waited for
        // the busy consumer.
        assertTrue( consumedAtShutdown[0] );
    }

    @Test
    void levelsAndTheirNames()
    {
        assertEquals( 1, Logger.evaluateLevel( "DEBUG" ) );
        assertEquals( 2, Logger.evaluateLevel( "info" ) );
        assertEquals( 3, Logger.evaluateLevel( "exception" ) );
        assertEquals( 4, Logger.evaluateLevel( "error" ) );

        Log log = Logger.getInstance( "LevelTest" );
        // With no configuration for the LevelTest log, debug is expected to be off while level 4
        // (error) is still logged.
        assertFalse( log.isDebug() );
        assertTrue( log.shouldLog( (short)4 ) );
        assertEquals( "error", LogEvent.getTypeName( (short)4 ) );
    }
}
