package com.obnonor.util;

import java.security.SecureRandom;

/**
 * Unique ids. createId() gives an id unique across processes and hard to guess (it names
 * sessions): random:time:counter in base 36. An instance gives the auto-assigned ids of the
 * elements of one session's documents: its seed (from the session id) and a counter.
 */
public class UidProvider
{
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long s_counter = 0;

    private String _seed  = null;
    private long   _count = 0;

    /**
     * A provider with a seed of its own.
     */
    public UidProvider()
    {
        this( null );
    }

    /**
     * @param sessionId the session whose documents get the ids; null for a fresh seed
     */
    public UidProvider( String sessionId )
    {
        _seed = ( sessionId == null ) ? createId() : sessionId;
    }

    public static String createId()
    {
        long count;
        synchronized( UidProvider.class )
        {
            count = s_counter++;
        }
        return Long.toString( RANDOM.nextLong() & Long.MAX_VALUE, 36 )
            + ":" + Long.toString( System.currentTimeMillis(), 36 )
            + ":" + Long.toString( count, 36 );
    }

    /**
     * The next id of this provider: seed-n, n counting from 0.
     */
    public synchronized String createUid()
    {
        return _seed + "-" + Long.toString( _count++, 36 );
    }
}
