/*
 * Holds sent messages by sequence number so they can be fetched again until they are acknowledged
 * or expire. addMessage stamps each entry with the current time, and getMessage looks it up and
 * counts hits and misses. onMessageAck drops every entry up to the acknowledged number. A cleanup
 * task on a shared timer periodically removes entries older than the TTL. The TreeMap is shared
 * between the bucket and its task, and each map access synchronizes on it. The constructor and
 * update both call scheduleCleanupTask, which replaces any previous task.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.session.SessionConfig;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class
	ReliableMessageBucket
{
	/**
	 * One daemon Timer serves every bucket, so pending cleanups never keep the JVM alive.
	 */
	private static Timer s_timer = new Timer(true);

	/**
	 * Integer keys in a TreeMap iterate in ascending order, which both onMessageAck and the
	 * cleanup task rely on to stop early.
	 */
	private TreeMap _seqnoToMessageMap = new TreeMap();

	private long _messageTimeToLive = -1;

	private PerformanceMeter _perfMeter = null;

	private BucketCleanupTimerTask _timerTask = null;

	private int _numMessagesRetreived = 0;

	private int _numMessagesFailedRetreival = 0;

	private long _cacheCleanupPeriod = 5 * 60 * 1000;

	public
		ReliableMessageBucket
		(
			long messageTTL,
			long cacheCleanupPeriod,
			PerformanceMeter perfMeter
		)
	{
		_messageTimeToLive = messageTTL;
		_cacheCleanupPeriod = cacheCleanupPeriod;
		_perfMeter = perfMeter;

		scheduleCleanupTask();
	}

	public
		void
		update
		(
			ServerSession session
		)
	{
		SessionConfig config = session.getSessionConfig();
        long newTTL = config.getMessageTimeToLive();
        long cacheCleanupPeriod = config.getCacheCleanupTaskPeriod();

        setMessageTimeToLive(newTTL);
        setCacheCleanupPeriod(cacheCleanupPeriod);

        // New TTL and period only reach the cleanup task through a reschedule, because the task
        // copies the TTL when it is built.
        scheduleCleanupTask();
	}

    public
        long
        getMessageTimeToLive()
    {
        return _messageTimeToLive;
    }

    public
        void
        setMessageTimeToLive
        (
            long newTTL
        )
    {
        _messageTimeToLive = newTTL;
    }

    public
        void
        setCacheCleanupPeriod
        (
            long period
        )
    {
        _cacheCleanupPeriod = period;
    }

    public
        void
        scheduleCleanupTask()
    {
        // Cancelling first keeps one active task per bucket; the replacement's removal counter
        // starts at zero, so the timeout count covers only the current task.
        if (_timerTask != null)
        {
            _timerTask.cancel();
        }

        _timerTask = new BucketCleanupTimerTask(_messageTimeToLive, _seqnoToMessageMap, _perfMeter);
        // The first run waits one TTL, then repeats every cleanup period; e.g. TTL 30000 and
        // period 300000 check at 30 s, then every 5 min. Timer.schedule throws
        // IllegalArgumentException for a negative delay or a period of zero or less.
        s_timer.schedule(_timerTask, _messageTimeToLive, _cacheCleanupPeriod);
    }

	public
		void
		addMessage
		(
			String message,
			Integer seqno
		)
	{
		long timestamp = System.currentTimeMillis();

		ReliableMessage rm = new ReliableMessage(timestamp, message);

		synchronized (_seqnoToMessageMap)
		{
			_seqnoToMessageMap.put(seqno, rm);
		}
	}

	public
		String
		getMessage
		(
			Integer seqno
		)
	{
		ReliableMessage rm = null;
		synchronized (_seqnoToMessageMap)
		{
			rm = (ReliableMessage)_seqnoToMessageMap.get(seqno);
		}

		if (rm == null)
		{
			// A missing or already removed seqno counts as a failed retrieval and yields null.
			_numMessagesFailedRetreival++;

			return null;
		}

		_numMessagesRetreived++;
		return rm.getMessage();
	}

	public
		void
		resetMessageTimestamp
		(
			Integer seqno
		)
	{
		ReliableMessage rm = null;
		synchronized (_seqnoToMessageMap)
		{
			rm = (ReliableMessage)_seqnoToMessageMap.get(seqno);
		}

		if (rm != null)
		{
			// Gives the message another full TTL. Cleanup stops at the first unexpired entry in
			// seqno order, so a refreshed low seqno also keeps higher ones in this run.
			rm.setTimestamp(new Date().getTime());
		}
	}

	public
		void
		onMessageAck
		(
			Integer seqno
		)
	{
		Token token = _perfMeter.start("ReliableMessageBucket.onMessageAck()");

		try
		{
			int seqnoAsInt = seqno.intValue();
			synchronized (_seqnoToMessageMap)
			{
				Set keySet = _seqnoToMessageMap.keySet();
				Iterator iterator = keySet.iterator();
				while (iterator.hasNext())
				{
					Integer key = (Integer)iterator.next();
					int keyAsInt = key.intValue();

					// Example: keys 3, 5, 8 and ack 5 remove 3 and 5, then return at 8 without
					// visiting the rest.
					if (keyAsInt <= seqnoAsInt)
					{
						iterator.remove();
					}
					else
					{
						return;
					}
				}
			}
		}
		finally
		{
			_perfMeter.stop(token);
		}
	}

	public
		int
		getNumMessagesInBucket()
	{
		synchronized (_seqnoToMessageMap)
		{
			return _seqnoToMessageMap.keySet().size();
		}
	}

	public
		int
		getNumMessagesRetreivedFromBucket()
	{
		return _numMessagesRetreived;
	}

	public
		int
		getNumMessagesThatFailedRetreival()
	{
		return _numMessagesFailedRetreival;
	}

	public
		int
		getNumMessagesRemovedBecauseOfTimeout()
	{
		return _timerTask.getNumMessagesRemoved();
	}

	public
		void
		stopBucketCleanup()
	{
		_timerTask.cancel();
	}

	private static final class
		BucketCleanupTimerTask
		extends TimerTask
	{
		private long _messageTTL = -1;

		private TreeMap _seqnoToMessageMap = null;

		private PerformanceMeter _perfMeter = null;

		private int _numMessagesRemoved = 0;

		public
			BucketCleanupTimerTask
			(
				long messageTTL,
				TreeMap map,
				PerformanceMeter perfMeter
			)
		{
			_messageTTL = messageTTL;
			_seqnoToMessageMap = map;
			_perfMeter = perfMeter;
		}

		public
			void
			run()
		{
			Token token = _perfMeter.start("ReliableMessageBucketCleanupTimerTask.run()");

			try
			{
				ReliableMessage rm;

				synchronized (_seqnoToMessageMap)
				{
					Set keyset = _seqnoToMessageMap.keySet();
					long currentTime = System.currentTimeMillis();

					Iterator iterator = keyset.iterator();
					while (iterator.hasNext())
					{
						Integer key = (Integer)iterator.next();
						rm = (ReliableMessage)_seqnoToMessageMap.get(key);

						// Example: stored at 1000 with TTL 500, the entry is removed at time 1500
						// or later.
						if ((currentTime - rm.getTimestamp()) >= _messageTTL)
						{
							_numMessagesRemoved++;
							iterator.remove();
						}
						else
						{
							// Stops at the first entry still within its TTL; higher seqnos are not
							// examined until the next run.
							break;
						}
					}
				}
			}
			finally
			{
				_perfMeter.stop(token);
			}
		}

		public
			int
			getNumMessagesRemoved()
		{
			return _numMessagesRemoved;
		}
	}

	private static final class
		ReliableMessage
	{
		private long _timestamp = -1;

		private String _message = null;

		public
			ReliableMessage
			(
				long timestamp,
				String message
			)
		{
			_timestamp = timestamp;
			_message = message;
		}

		public
			long
			getTimestamp()
		{
			return _timestamp;
		}

		public
			String
			getMessage()
		{
			return _message;
		}

		void
			setTimestamp
			(
				long timestamp
			)
		{
			_timestamp = timestamp;
		}
	}

    /**
     * Empties the map only; the counters and the scheduled cleanup task are left as they are.
     */
    public void clean() {
     synchronized (_seqnoToMessageMap) {
      _seqnoToMessageMap.clear();
    }
   };

}
