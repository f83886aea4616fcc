/*
 * Narrows the parent policy so only messages of at least a configured byte size restart the idle
 * countdown. Smaller messages leave any pending flush time unchanged, and they schedule a task
 * only when none is pending. configure runs the parent's parsing first and then requires a
 * message-size-threshold element.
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

public class 
	IdlePeriodWithSizeThresholdFlushPolicy
	extends IdlePeriodFlushPolicy
{
	private static final XPath THRESHOLD_XPATH =
		XPathFactory.createXPath("configuration/message-size-threshold/text()");

	/**
	 * Stays -1 until set by a constructor or configure; at -1, every message length meets the
	 * reset check.
	 */
	private int _messageSizeThreshold = -1;
	
	private Log _log = LogFactory.getLog("FlushPolicy");
	
	public
		IdlePeriodWithSizeThresholdFlushPolicy()
	{

	}
	
	public
		IdlePeriodWithSizeThresholdFlushPolicy(
			long
				idlePeriod,
			int
				flushSize,
			int
				messageSizeThreshold)
	{
		super(idlePeriod, flushSize);

		_messageSizeThreshold = messageSizeThreshold;
	}

	public
		IdlePeriodWithSizeThresholdFlushPolicy(
			long idlePeriod,
			int messageSizeThreshold)
	{
		super(idlePeriod);

		_messageSizeThreshold = messageSizeThreshold;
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
		// Parent settings are parsed first, so a bad period or flush size fails before the
		// threshold is read.
		super.configure(policy);

		String thresholdString = THRESHOLD_XPATH.evaluateAsString(policy);
		if (thresholdString == null || thresholdString.trim().length() == 0)
		{
			throw
				new ConfigurationException(
					"missingElementValue",
					new String[] { "IdlePeriodWithSizeThresholdFlushPolicy", "<message-size-threshold>"});
		}
		
		Long size = Configuration.parseSize(thresholdString);
		if (size == null)
		{
			throw
				new ConfigurationException(
					"invalidValue",
					new String[] { thresholdString, "message-size-threshold (e.g. - 8K | 1024 bytes)" });
		}

		// Narrowed from long to int; a negative result is rejected below.
		_messageSizeThreshold = (int)size.longValue();
		if (_messageSizeThreshold < 0)
		{
			throw
				new ConfigurationException(
					"invalidValue",
					new String[] { thresholdString, "message-size-threshold (e.g. - 8K | 1024 bytes)" });
		}
		
		if (_log.isDebug())
		{
			_log.debug(
				ResourceDictionary.getMessage(
					"configuredPolicy",
					IdlePeriodWithSizeThresholdFlushPolicy.class,
					new String[] { String.valueOf(getIdlePeriod()), String.valueOf(_messageSizeThreshold),
									String.valueOf(isStreamClosedOnFlush()), String.valueOf(getFlushSizeInBytes())}));
		}
	}

	protected
		boolean
	messageMeetsFlushTaskResetCriteria
	(
		Flushable 
			flushable,
		byte[] 
			content
	)
	{
		// Example: with a threshold of 1024, a 200-byte message keeps the pending task, while a
		// 2048-byte message cancels and reschedules it. A threshold of 0 behaves like the parent.
		return content.length >= _messageSizeThreshold;
	}
}
