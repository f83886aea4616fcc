/*
 * Buffers log events on a queue and hands them to a subclass on one daemon thread that each
 * instance starts, so log() returns as soon as the event is queued. The processor keeps dequeuing
 * and calling doConsume until done() clears its loop. destroy() stops the processor, waits for its
 * thread to end, then calls doShutdown.
 */
package com.obnonor.common.log;

import com.obnonor.common.util.BlockingQueue;
import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogEvent;

public abstract class AsynchronousLogConsumer
    implements LogConsumer
{
    BlockingQueue _queue        = new BlockingQueue();
    private LogConsumerQueueProcessor _processor = new LogConsumerQueueProcessor();
    private final Thread _drainThread;

    public AsynchronousLogConsumer()
    {
        Thread t = new Thread( _processor );
        _drainThread = t;
        t.setDaemon( true );
        t.setName( "LogConsumerQueueProcessor(" + getClass().getName() + ")" );
        t.start();
    }

    protected abstract void doConsume( LogEvent evt );
    protected abstract void doShutdown();

    public void init( Object configObj ) {}

    public final void log( LogEvent evt )
    {
        _queue.enqueue( evt );
    }

    public final void destroy()
    {
        _processor.done();
        // Joining the drain thread from itself would never return, so a doConsume that calls
        // destroy skips the wait.
        if ( Thread.currentThread() != _drainThread )
        {
            boolean interrupted = false;
            // join is retried after an interrupt so that doShutdown never starts while the drain
            // thread is still alive; the caller's interrupt flag is restored afterwards.
            while ( _drainThread.isAlive() )
            {
                try
                {
                    _drainThread.join();
                }
                catch ( InterruptedException e )
                {
                    interrupted = true;
                }
            }
            if ( interrupted ) Thread.currentThread().interrupt();
        }
        doShutdown();
    }

    public int size()
    {
        return _queue.size();
    }

    private final class LogConsumerQueueProcessor implements Runnable
    {
        private volatile boolean _done = false;
        private volatile Thread _thread = null;

        public void run()
        {
            _thread = Thread.currentThread();
            while( ! _done )
            {
                LogEvent evt = (LogEvent)_queue.dequeue();
                // A null from dequeue is skipped rather than passed to doConsume.
                if ( evt != null ) doConsume( evt );
            }
        }

        public void done()
        {
            _done = true;

            if ( _thread != null )
            {
                _thread.interrupt();
            }
        }
    }
}
