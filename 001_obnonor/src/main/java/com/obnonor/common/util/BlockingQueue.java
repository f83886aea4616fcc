package com.obnonor.common.util;

import java.util.LinkedList;

/**
 * A queue whose dequeue waits for an object. An interrupt of the waiting thread ends the wait
 * and dequeue returns null.
 */
public class BlockingQueue implements Queue
{
    private LinkedList _items = new LinkedList();

    public synchronized int size()
    {
        return _items.size();
    }

    public synchronized void clear()
    {
        _items.clear();
    }

    public synchronized boolean enqueue( Object obj )
    {
        _items.addLast( obj );
        notifyAll();
        return true;
    }

    public synchronized Object dequeue()
    {
        try
        {
            while ( _items.isEmpty() )
            {
                wait();
            }
        }
        catch( InterruptedException e )
        {
            return null;
        }
        return _items.removeFirst();
    }
}
