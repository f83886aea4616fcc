/*
 * Flushes a connection once its outgoing traffic slows: when fewer bytes than a configured minimum
 * are sent within one measurement period, the connection is flushed. The first send to a flushable
 * creates a repeating task on the shared timer, and every later send adds its byte count to that
 * task. On each tick the task either resets the count or, if the count is below the minimum, drops
 * itself from the map, cancels itself and flushes. Senders and the task both lock on the
 * flushable. Settings come from the constructors or from configure.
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

public class ThroughputFlushPolicy extends TimerBasedFlushPolicy {
	private final static XPath FLUSH_SIZE_XPATH = XPathFactory.createXPath("configuration/flush-size/text()");
	private final static XPath MINIMUM_THROUGHPUT_XPATH = XPathFactory.createXPath("configuration/minimum-throughput/text()");
	private final static XPath IS_STREAM_CLOSE_XPATH = XPathFactory.createXPath("configuration/is-stream-closed-on-flush/text()");
	private final static XPath MEASUREMENT_PERIOD_XPATH = XPathFactory.createXPath("configuration/measurement-period/text()");

	private long _minimumThroughput;
	private long _samplePeriod;
	/**
	 * Holds at most one live task per flushable. It is a synchronized map because sender threads
	 * add entries while the timer thread removes them.
	 */
	private Map _flushableToFlushTask = Collections.synchronizedMap(new HashMap());
	private Log _log = LogFactory.getLog("FlushPolicy");

	/**
	 * Stays -1 when the stream is closed on flush, because configure and the two-argument
	 * constructor never set it.
	 */
	private int _flushSize = -1;
	private boolean _isFlushByClose = false;
	
	
	public ThroughputFlushPolicy() {	
	}
	
	public ThroughputFlushPolicy(int minimumThroughput, int flushSize, long samplePeriod) {
		_minimumThroughput = minimumThroughput;
		_flushSize = flushSize;
		_samplePeriod = samplePeriod;
	}
	
	public ThroughputFlushPolicy(int minimumThroughput, long samplePeriod) {
		_minimumThroughput = minimumThroughput;
		_samplePeriod = samplePeriod;
		_isFlushByClose = true;
	}
	
	public void configure(Element policy) throws ConfigurationException {
		// Read first because it decides whether flush-size is required or ignored.
		_isFlushByClose = Configuration.parseBoolean(IS_STREAM_CLOSE_XPATH.evaluateAsString(policy));

		//the flush size is only parsed when the stream is not closed on flush
		String flushSizeString = FLUSH_SIZE_XPATH.evaluateAsString(policy);
		// With stream close off, a blank flush-size fails on the else branch. With it on, any
		// flush-size value is skipped.
		if (!_isFlushByClose && !(flushSizeString == null || flushSizeString.trim().length() == 0))  {
			Long size = Configuration.parseSize(flushSizeString);
			if (size == null)   throw new ConfigurationException("invalidValue", new String[]{ flushSizeString, "size (e.g. - 8K | 1024 bytes)" });
			// Narrowed to int; a negative result is rejected on the next line.
			_flushSize = (int)size.longValue();
			if (_flushSize < 0)  throw new ConfigurationException("invalidValue", new String[]{ flushSizeString, "size (e.g. - 8K | 1024 bytes)" });
		}
		else if (!_isFlushByClose) {
			throw new ConfigurationException("missingElementValue", new String[]{ "ThroughputFlushPolicy", "<flush-size>X</flush-size> or <is-stream-closed-on-flush>true</is-stream-closed-on-flush>" });
		}
		
		String periodString = MEASUREMENT_PERIOD_XPATH.evaluateAsString(policy);
		if (periodString == null || periodString.trim().length() == 0) {
			throw new ConfigurationException("missingElementValue", new String[]{ "ThroughputFlushPolicy", "<measurement-period>" });
		}
		
		Long period = Configuration.parseInterval(periodString);
		if (period == null)  throw new ConfigurationException("invalidValue", new String[]{ periodString, "time period (e.g. - 3 sec | 1000 millis)" });
		_samplePeriod = period.longValue();
		// Must be positive, because Timer.schedule rejects a non-positive repeat period with an
		// IllegalArgumentException.
		if ( _samplePeriod <= 0) throw new ConfigurationException("invalidValue", new String[]{ periodString, "time period (e.g. - 3 sec | 1000 millis)" });

		String minimumThroughputString = MINIMUM_THROUGHPUT_XPATH.evaluateAsString(policy);
		if (minimumThroughputString == null || minimumThroughputString.trim().length() == 0) {
			throw new ConfigurationException("missingElementValue", new String[]{ "ThroughputFlushPolicy", "<minimum-throughput>" });
		}

		Long minThroughputSize = Configuration.parseSize(minimumThroughputString);
		if (minThroughputSize == null)   throw new ConfigurationException("invalidValue", new String[]{ minimumThroughputString, "minimum-throughput (e.g. - 8K | 1024 bytes)" });
		_minimumThroughput = minThroughputSize.longValue();
		// Zero passes this check, but then the count can never fall below it, so the task never
		// flushes and only resets each period.
		if (_minimumThroughput < 0)  throw new ConfigurationException("invalidValue", new String[]{ minimumThroughputString, "minimum-throughput (e.g. - 8K | 1024 bytes)" });
		
		
		if (_log.isDebug()) {
			_log.debug(ResourceDictionary.getMessage("configuredPolicy", ThroughputFlushPolicy.class,
					new String[] {
							String.valueOf(_minimumThroughput),
							String.valueOf(_samplePeriod),
							String.valueOf(_isFlushByClose),
							String.valueOf(_flushSize) }));

		}
	}
	
	public int getFlushSizeInBytes() {
		return _flushSize;
	}

	public boolean isStreamClosedOnFlush() {
		return _isFlushByClose;
	}
	
	public void onMessageSend(Flushable flushable, byte[] content) throws IOException {
		// Locks the same object as the task's run, so lookup, creation and counting cannot
		// interleave with a tick that removes the task. A send that waits on that tick finds no
		// entry and starts a new task.
		synchronized (flushable) {
			ThroughputPeriodFlushTask task = (ThroughputPeriodFlushTask)_flushableToFlushTask.get(flushable);
			if (task == null) {
				task = new ThroughputPeriodFlushTask(flushable, this);	
				_flushableToFlushTask.put(flushable, task);
				// The first check comes one full period after the first send, and later checks
				// follow every period.
				TIMER.schedule(task, _samplePeriod, _samplePeriod);
			}
			task.bytesSent(content.length);
		}
	}


	/**
	 * Counts bytes sent to one flushable during the current period and decides at each tick
	 * whether traffic has dropped below the minimum.
	 */
	private static final class ThroughputPeriodFlushTask extends TimerTask {
		private Flushable _flushable = null;
		private ThroughputFlushPolicy _policy = null;
		/**
		 * Changed only under the flushable's lock, by bytesSent and run.
		 */
		private long _bytesSent;

		public ThroughputPeriodFlushTask(Flushable flushable, ThroughputFlushPolicy policy) {
			_flushable = flushable;
			_policy = policy;
		}
		
		  
		public void bytesSent(long bytes) {
			_bytesSent += bytes;
		}

		
		@Override
		public void run() {
			try {
				synchronized (_flushable) {
					// Example: with a minimum of 1024, 600 bytes in a period trigger a flush,
					// while 2000 bytes reset the count to 0 for the next period.
					if (_bytesSent < _policy._minimumThroughput) {
						// Removed before flushing so that the next send creates a fresh task
						// rather than feeding this canceled one.
						_policy._flushableToFlushTask.remove(_flushable);
						this.cancel();
						if (_flushable.isOpen()) {
							_flushable.flush();
						}
					}
					else {
						_bytesSent = 0;						}
				}
			} catch (Throwable t) {
				_policy._log.exception("ThroughputPeriodFlushTask Failed", t);
			}
		}
		
		
	}
	
	
}
