package com.obnonor.common.util;

/**
 * A first-in first-out queue.
 */
public interface Queue
{
    public int size();

    public void clear();

    /**
     * @return whether the object was taken in
     */
    public boolean enqueue( Object obj );

    /**
     * The oldest object, taken out of the queue.
     */
    public Object dequeue();
}
