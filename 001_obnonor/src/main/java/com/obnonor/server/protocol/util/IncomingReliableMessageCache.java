/*
 * Stores received reliable messages by sequence number along with their arrival time, and expires
 * them with a recurring timer task. All instances share one daemon Timer, and each cache owns one
 * CleanupTimerTask that scheduleCleanupTask replaces. Reads and writes lock the map itself, and
 * the cleanup task takes the same lock while removing messages older than the TTL.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.xml.Element;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This data structure is responsible for storing messages
 * that were received out of order by the ReliableMessageReceiver
 */
public class IncomingReliableMessageCache
{
  /**
   * Daemon thread, so it does not keep the JVM alive; every cache's cleanup runs on this one
   * thread.
   */
  private static Timer s_timer = new Timer( true );

  private Map _seqnoToMessageMap = null;
  private long _messageTimeToLive = -1;
  private PerformanceMeter _perfMeter = null;
  private CleanupTimerTask _timerTask = null;

  /**
   * Starts at -1 and only ever rises; removals and expiry do not lower it.
   */
  private int _largestCachedMessageId = -1;
  /**
   * Placeholder that the constructor always overwrites.
   */
  private long _cacheCleanupPeriod = 300000;

  public IncomingReliableMessageCache( long messageTTL, long cacheCleanupPeriod, PerformanceMeter perfMeter )
  {
    _seqnoToMessageMap = new HashMap();
    _messageTimeToLive = messageTTL;
    _cacheCleanupPeriod = cacheCleanupPeriod;
    _perfMeter = perfMeter;

    scheduleCleanupTask();
  }

  public long getMessageTimeToLive()
  {
    return _messageTimeToLive;
  }

  /**
   * The running task reads this field on each run, so a new TTL changes expiry at once, but the
   * schedule's delay changes only when scheduleCleanupTask is called again.
   */
  public void setMessageTimeToLive( long newTTL )
  {
    _messageTimeToLive = newTTL;
  }

  /**
   * Takes effect only on the next scheduleCleanupTask call.
   */
  public void setCacheCleanupPeriod( long period )
  {
    _cacheCleanupPeriod = period;
  }

  /**
   * First run comes TTL milliseconds after scheduling, then repeats every period; Timer.schedule
   * rejects a negative delay or a non-positive period, and the removal count restarts with the new
   * task.
   */
  public void scheduleCleanupTask()
  {
    if( _timerTask != null )
    {
      _timerTask.cancel();
    }

    _timerTask = new CleanupTimerTask( _perfMeter );
    s_timer.schedule( _timerTask, _messageTimeToLive, _cacheCleanupPeriod );
  }

  /**
   * Storing an existing sequence number replaces the earlier message and resets its timestamp.
   */
  public void addMessage( Element message, Integer seqno )
  {
    long timestamp = System.currentTimeMillis();

    ReliableMessage rm = new ReliableMessage( timestamp, message );

    synchronized( _seqnoToMessageMap )
    {
      _seqnoToMessageMap.put( seqno, rm );

      // keep track of the largest id in the cache
      if( seqno.intValue() > _largestCachedMessageId )
      {
        _largestCachedMessageId = seqno.intValue();
      }
    }
  }

  public Element getMessage( Integer seqno )
  {
    ReliableMessage rm = null;

    synchronized( _seqnoToMessageMap )
    {
      rm = (ReliableMessage) _seqnoToMessageMap.get( seqno );
    }

    if( rm == null )
    {
      return null;
    }

    return rm.getMessage();
  }

  public Element removeMessage( Integer seqno )
  {
    ReliableMessage rm = null;

    synchronized( _seqnoToMessageMap )
    {
      rm = (ReliableMessage) _seqnoToMessageMap.remove( seqno );
    }

    if( rm == null )
    {
      return null;
    }

    return rm.getMessage();
  }

  public boolean contains( Integer seqno )
  {
    synchronized( _seqnoToMessageMap )
    {
      return _seqnoToMessageMap.containsKey( seqno );
    }
  }

  public int getSize()
  {
    synchronized( _seqnoToMessageMap )
    {
      return _seqnoToMessageMap.keySet().size();
    }
  }

  /**
   * Counts only removals made by the current task.
   */
  public int getNumMessagesRemovedBecauseOfTimeout()
  {
    return _timerTask.getNumMessagesRemoved();
  }

  public int getLargestCachedMessageId()
  {
    return _largestCachedMessageId;
  }

  public void stopCleanupTask()
  {
    _timerTask.cancel();
  }


  private final class CleanupTimerTask extends TimerTask
  {
    private PerformanceMeter _perfMeter = null;
    private int _numMessagesRemoved = 0;

    CleanupTimerTask( PerformanceMeter perfMeter )
    {
      _perfMeter = perfMeter;
    }

    /**
     * With a TTL of 60000 ms, a message stored at t=1000 is removed by a run at t=61000, since
     * 60000 ≥ 60000; removal goes through the iterator while the map lock is held.
     */
    public void run()
    {
      Token token = _perfMeter.start( "IncomingReliableMessageCacheCleanupTask.run()" );

      try
      {
        synchronized( _seqnoToMessageMap )
        {
          Set keyset = _seqnoToMessageMap.keySet();
          long currentTime = System.currentTimeMillis();
          ReliableMessage rm = null;
          Iterator i = keyset.iterator();

          while( i.hasNext() )
          {
            rm = (ReliableMessage) _seqnoToMessageMap.get( i.next() );

            if( (currentTime - rm.getTimestamp()) >= _messageTimeToLive )
            {
              i.remove();
              // Updated under the map lock but read without it by getNumMessagesRemoved.
              _numMessagesRemoved++;
            }
          }
        }
      }
      finally
      {
        _perfMeter.stop( token );
      }
    }

    public int getNumMessagesRemoved()
    {
      return _numMessagesRemoved;
    }
  }


  private final class ReliableMessage
  {
    private long _timestamp = -1;
    private Element _message = null;

    public ReliableMessage( long timestamp, Element message )
    {
      _timestamp = timestamp;
      _message = message;
    }

    public long getTimestamp()
    {
      return _timestamp;
    }

    public Element getMessage()
    {
      return _message;
    }
  }
}
