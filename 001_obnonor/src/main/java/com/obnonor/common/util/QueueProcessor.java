package com.obnonor.common.util;

import com.obnonor.util.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A thread that takes the objects of its queue in order and hands each to process(Object).
 * The thread is a daemon; stop() or stopAllProcessors() (at server shutdown) ends it, dropping
 * what is still queued.
 */
public abstract class QueueProcessor implements Runnable
{
    private static final List s_processors = new ArrayList();

    private BlockingQueue    _queue    = new BlockingQueue();
    private Thread           _thread   = null;
    private int              _priority;
    private volatile boolean _done     = false;

    /**
     * @param priority the priority of the thread, 1 to 10
     */
    public QueueProcessor( int priority )
    {
        _priority = priority;
    }

    protected abstract void process( Object obj );

    public synchronized void start()
    {
        if ( _thread != null ) return;

        _done = false;
        _thread = new Thread( this );
        _thread.setDaemon( true );
        _thread.setPriority( _priority );
        _thread.setName( "QueueProcessor(" + getClass().getName() + ")" );
        synchronized( s_processors )
        {
            s_processors.add( this );
        }
        _thread.start();
    }

    public synchronized void stop()
    {
        _done = true;
        if ( _thread != null )
        {
            _thread.interrupt();
            _thread = null;
        }
        synchronized( s_processors )
        {
            s_processors.remove( this );
        }
    }

    public boolean enqueue( Object obj )
    {
        return _queue.enqueue( obj );
    }

    public void run()
    {
        while ( ! _done )
        {
            Object obj = _queue.dequeue();
            if ( obj == null || _done ) continue;

            try
            {
                process( obj );
            }
            catch( RuntimeException e )
            {
                // one failing object does not stop the processing of the others
                LogFactory.getLog( "QueueProcessor" ).exception( e );
            }
        }
        _queue.clear();
    }

    public static void stopAllProcessors()
    {
        List processors;
        synchronized( s_processors )
        {
            processors = new ArrayList( s_processors );
        }
        for ( Iterator i = processors.iterator(); i.hasNext(); )
        {
            ( (QueueProcessor)i.next() ).stop();
        }
    }
}
