/*
 * Checks QueueProcessor and BlockingQueue: objects are processed in order, a failure in process
 * skips only that object, stopAllProcessors stops further processing, and interrupting a thread
 * waiting in dequeue makes it return null.
 */
package com.obnonor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class QueueProcessorTest
{
    @Test
    void objectsAreProcessedInOrderUntilStopped() throws Exception
    {
        final List seen = new ArrayList();
        QueueProcessor processor = new QueueProcessor( 5 )
        {
            protected void process( Object obj )
            {
                // The exception thrown for bad must not stop the processor, since b is still
                // expected afterwards.
                if ( "bad".equals( obj ) ) throw new IllegalStateException( "one failure" );
                // seen is shared with the test thread, which waits on the same monitor for
                // notifyAll.
                synchronized( seen )
                {
                    seen.add( obj );
                    seen.notifyAll();
                }
            }
        };
        processor.start();
        processor.enqueue( "a" );
        processor.enqueue( "bad" );
        processor.enqueue( "b" );
        synchronized( seen )
        {
            // The wait is bounded at 5 s and rechecked every 100 ms, so a missed notify or a stuck
            // processor fails the assertion instead of hanging the test.
            long end = System.currentTimeMillis() + 5000;
            while ( seen.size() < 2 && System.currentTimeMillis() < end ) seen.wait( 100 );
        }
        assertEquals( Arrays.asList( "a", "b" ), seen );

        QueueProcessor.stopAllProcessors();
        processor.enqueue( "late" );
        // Gives a processor that was still running time to handle late; the count staying at 2
        // shows it did not.
        Thread.sleep( 100 );
        assertEquals( 2, seen.size() );
    }

    @Test
    void anInterruptEndsTheWaitOfDequeue() throws Exception
    {
        final BlockingQueue queue = new BlockingQueue();
        // Starts non-null, so a null after join shows that dequeue itself returned null.
        final Object[] result = { "unset" };
        Thread t = new Thread( () -> result[ 0 ] = queue.dequeue() );
        t.start();
        Thread.sleep( 50 );
        t.interrupt();
        t.join( 5000 );
        assertNull( result[ 0 ] );
    }
}
