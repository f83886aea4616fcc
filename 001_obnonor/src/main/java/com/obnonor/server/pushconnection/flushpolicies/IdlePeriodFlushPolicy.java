/*
 * Flushes a push connection after a chosen idle period. Each onMessageSend, under the flushable's
 * own lock, may cancel the pending flush task and then schedules one if none is pending. With the
 * default criteria, a flush fires only once the idle period passes with no further send. Timer
 * tasks run on the inherited TIMER, share the pending-task map with sender threads, and remove
 * their own entry after flushing. configure reads flush size, close-on-flush and period from an
 * XML element.
 */
package com.obnonor.server.pushconnection.flushpolicies;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.pushconnection.Flushable;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

public class
	IdlePeriodFlushPolicy
	extends TimerBasedFlushPolicy
{
	private static final XPath FLUSH_SIZE_XPATH =
		XPathFactory.createXPath("configuration/flush-size/text()");
		
	private static final XPath IS_STREAM_CLOSE_XPATH =
		XPathFactory.createXPath("configuration/is-stream-closed-on-flush/text()");
		
	private static final XPath PERIOD_XPATH =
		XPathFactory.createXPath("configuration/period/text()");

	/**
	 * Holds at most one pending task per flushable. Entries are changed only while holding that
	 * flushable's lock; the map itself is synchronized.
	 */
	private Map _flushableToFlushTask = Collections.synchronizedMap(new HashMap());

	private Log _log = LogFactory.getLog("FlushPolicy");

	private int _flushSize = -1;

	private long _idlePeriod = -1;

	private boolean _isFlushByClose = false;

	/**
	 * Leaves every setting at its default until configure is called.
	 */
	public
		IdlePeriodFlushPolicy()
	{
	}

	public
		IdlePeriodFlushPolicy(
			long
				idlePeriod,
			int
				flushSize)
	{
		_idlePeriod = idlePeriod;
		_flushSize = flushSize;
		_isFlushByClose = false;
	}

	public
		IdlePeriodFlushPolicy(
			long
				idlePeriod)
	{
		_idlePeriod = idlePeriod;
		// Flush size stays -1 here, since closing the stream replaces the size setting.
		_isFlushByClose = true;
	}

	public
		void
	configure
	(
		Element
			policy
	)
	throws
		ConfigurationException
	{
		// Read first because it decides whether flush-size is required.
		_isFlushByClose =
			Configuration.parseBoolean(
					IS_STREAM_CLOSE_XPATH.evaluateAsString(policy));// Sniff and see if we want to flush by close

		String flushSizeString = FLUSH_SIZE_XPATH.evaluateAsString(policy);		
		// Example: an empty flush-size with the flag false throws; with the flag true, flush-size
		// is not read at all.
		if ((flushSizeString == null || flushSizeString.trim().length() == 0) &&
			!_isFlushByClose)
		{
			throw
				new ConfigurationException(
					"missingElementValue",
					new String[] { "IdlePeriodFlushPolicy", "<flush-size>X</flush-size> or <is-stream-closed-on-flush>true</is-stream-closed-on-flush>"});
		}

		if (!_isFlushByClose)
		{
			Long size = Configuration.parseSize(flushSizeString);
			if (size == null)
			{
				throw
					new ConfigurationException(
						"invalidValue",
						new String[] { flushSizeString, "size (e.g. - 8K | 1024 bytes)" });
			}
			// Narrowed from long to int; a negative result is rejected just below.
			_flushSize = (int)size.longValue();
	
			if (_flushSize < 0)
			{
				throw
					new ConfigurationException(
						"invalidValue",
						new String[] { flushSizeString, "size (e.g. - 8K | 1024 bytes)" });
			}
		}

		String periodString = PERIOD_XPATH.evaluateAsString(policy);
		if (periodString == null || periodString.trim().length() == 0)
		{
			throw
				new ConfigurationException(
					"missingElementValue",
					new String[] { "IdlePeriodFlushPolicy", "<period>"});
		}

		Long period = Configuration.parseInterval(periodString);

		if (period == null)
		{
			throw
				new ConfigurationException(
					"invalidValue",
					new String[] { periodString, "time period (e.g. - 3 sec | 1000 millis)" });
		}

		_idlePeriod = period.longValue();
		if (_idlePeriod < 0)
		{
			throw
				new ConfigurationException(
					"invalidValue",
					new String[] { periodString, "time period (e.g. - 3 sec | 1000 millis)" });
		}		

		if (_log.isDebug())
		{
			// Only the exact class logs here, so the subclass can log its own message that
			// includes the threshold.
			if (getClass().getName().equals("com.obnonor.server.pushconnection.flushpolicies.IdlePeriodFlushPolicy"))
			{
				_log.debug(
					ResourceDictionary.getMessage(
						"configuredPolicy",
						IdlePeriodFlushPolicy.class,
						new String[] { String.valueOf(_idlePeriod), String.valueOf(_isFlushByClose), String.valueOf(_flushSize)}));
			}
		}
	}

	public
		int
	getFlushSizeInBytes()
	{
		return _flushSize;
	}

	public
		boolean
	isStreamClosedOnFlush()
	{
		return _isFlushByClose;
	}

	public
		void
	onMessageSend
	(
		Flushable
			flushable,
		byte[]
			content
	)
	throws
		IOException
	{
		// Locking the flushable keeps the cancel-then-reschedule pair from interleaving with a
		// firing TimedFlushTask, which takes the same lock.
		synchronized (flushable)
		{
			cancelTaskIfRequired(flushable, content);

			rescheduleTaskIfRequired(flushable, content);
		}
	}

	protected
		boolean
	messageMeetsFlushTaskResetCriteria
	(
		Flushable flushable,
		byte[] content
	)
	{
		// Base rule: every message restarts the idle countdown.
		return true;
	}

	protected
		long
	getIdlePeriod()
	{
		return _idlePeriod;
	}

	private
		void
	cancelTaskIfRequired
	(
		Flushable
			flushable,
		byte[]
			content
	)
	{
		if (messageMeetsFlushTaskResetCriteria(flushable, content))
		{
			TimerTask task = (TimerTask)_flushableToFlushTask.remove(flushable);

			if (task != null)
			{
				task.cancel();
			}
		}
	}

	private
		void
	rescheduleTaskIfRequired
	(
		Flushable
			flushable,
		byte[]
			content
	)
	{
		// A task left uncancelled by the reset criteria keeps its original deadline.
		if (_flushableToFlushTask.containsKey(flushable))
		{
			// Old task already out there
			return;
		}

		// Schedule a new job
		scheduleTask(flushable);
	}

	private
		final
		void
	scheduleTask
	(
		Flushable
			flushable
	)
	{
		TimedFlushTask task = new TimedFlushTask(flushable, this);
		_flushableToFlushTask.put(flushable, task);
		// One-shot: the task runs once after the idle period and does not repeat.
		TIMER.schedule(task, _idlePeriod);
	}

	private static final class
		TimedFlushTask
		extends TimerTask
	{
		private Flushable _flushable = null;

		/**
		 * TimerTask.cancel cannot stop a run already waiting for the flushable lock. This flag,
		 * read under that lock, makes a replaced task skip both the flush and the map removal, so
		 * it does not evict its successor.
		 */
		private boolean _cancelled = false;
		
		private IdlePeriodFlushPolicy _policy = null;
		
		public
			TimedFlushTask
			(
				Flushable flushable,
				IdlePeriodFlushPolicy
					policy
			)
		{
			_flushable = flushable;
			_policy = policy;
		}
		
		public
			boolean
		cancel()
		{
			_cancelled = true;
			return super.cancel();
		}

		public
			void
		run()
		{
			try
			{
				synchronized (_flushable)
				{
					if (!_cancelled)
					{
						try
						{
							if (_flushable.isOpen())
							{
								_flushable.flush();
							}
						}
						finally
						{
							// Removal sits in finally so a failed flush still clears the entry and
							// the next send can schedule a fresh task.
							_policy._flushableToFlushTask.remove(_flushable);
						}
					}
				}
			}
			catch (Throwable throwable)
			{
				_policy._log.exception(ResourceDictionary.getMessage("unknownFlushFailure", IdlePeriodFlushPolicy.class),
										throwable);
			}
		}
	}
}
