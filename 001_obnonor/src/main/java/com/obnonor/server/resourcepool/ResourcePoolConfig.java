package com.obnonor.server.resourcepool;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.XmlUtils;

import java.text.MessageFormat;
import java.util.List;

/**
 * 
 * Standard configuration options for any type of pooled resource.
 */
public class ResourcePoolConfig {
	private static final String DEFAULT_CONFIG = "/server/resource-pools/default-pool-configuration/";
	private static final String POOL_CONFIG = "/server/resource-pools/resource-pool[@name=''{0}'']/pool-configuration/";
	private static final MessageFormat MAX_SIZE_PROP = new MessageFormat(
			POOL_CONFIG + "maximum-size");
	private static final MessageFormat MIN_SIZE_PROP = new MessageFormat(
			POOL_CONFIG + "minimum-size");
	private static final MessageFormat INTERVAL_PROP = new MessageFormat(
			POOL_CONFIG + "adjustment-interval");
	private static final MessageFormat SHRINK_PROP = new MessageFormat(
			POOL_CONFIG + "shrink-percentage");
	private static final MessageFormat HISTORY_PROP = new MessageFormat(
			POOL_CONFIG + "history-size");
	private static final MessageFormat OUTPUT_STATE_PROP = new MessageFormat(
			POOL_CONFIG + "log-statistics-at-intevals");
	/**
	 * Arguments are the indentation, maximum size, minimum size and interval in milliseconds. XML2
	 * continues the same element and must be appended after it.
	 */
	private static final MessageFormat XML1 = new MessageFormat(
			"{0}<pool-configuration>\n" + "{0}    <maximum-size>{1}</maximum-size>\n"
					+ "{0}    <minimum-size>{2}</minimum-size>\n"
					+ "{0}    <adjustment-interval>{3} ms</adjustment-interval>\n");
	private static final MessageFormat XML2 = new MessageFormat("{0}    <shrink-percentage>{1}%</shrink-percentage>\n"
			+ "{0}    <history-size>{2}</history-size>\n" + "{0}    <log-statistics-at-intevals>{3}</log-statistics-at-intevals>\n" + "{0}</pool-configuration>");
	/**
	 * The largest int stands for an unbounded pool. toXml writes it as NO_MAX instead of the
	 * number.
	 */
	public static final int NO_MAX = Integer.MAX_VALUE;
	public static final int NO_MIN = 0;
	/**
	 * These are read once, when the class loads, from the shared default-pool-configuration
	 * element. Each is the fallback for a pool that does not set that value.
	 */
	public static final int MAX_SIZE_DEFAULT = Configuration.getInteger(
			DEFAULT_CONFIG + "maximum-size", NO_MAX);
	public static final int MIN_SIZE_DEFAULT = Configuration.getInteger(
			DEFAULT_CONFIG + "minimum-size", NO_MIN);
	public static final long INTERVAL_DEFAULT = Configuration.getInterval(
			DEFAULT_CONFIG + "adjustment-interval", 60000L);
	public static final double SHRINK_DEFAULT = Configuration.getPercentage(
			DEFAULT_CONFIG + "shrink-percentage", 0.15D);
	public static final int HISTORY_DEFAULT = Configuration.getInteger(DEFAULT_CONFIG
			+ "history-size", 3);
	public static final boolean OUTPUT_STATE_DEFAULT = Configuration.getBoolean(
			DEFAULT_CONFIG + "log-statistics-at-intevals", false);
	private double _shrinkPercentage = SHRINK_DEFAULT;
	private int _maximumSize = MAX_SIZE_DEFAULT;
	private int _minimumSize = MIN_SIZE_DEFAULT;
	private long _interval = INTERVAL_DEFAULT;
	private int _historySize = HISTORY_DEFAULT;
	private boolean _logState = OUTPUT_STATE_DEFAULT;
	private String _name = null;

	/**
	 * 
	 * @param name the name of this pool configuration
	 */
	public ResourcePoolConfig(String name) {
		// Each value comes from this pool's own element and falls back to the shared default
		// above. The fields are assigned directly rather than through the setters, so a configured
		// minimum above the maximum is kept as read.
		String[] arg = new String[] {name};
		_maximumSize = Configuration.getInteger(MAX_SIZE_PROP.format(arg), MAX_SIZE_DEFAULT);
		_minimumSize = Configuration.getInteger(MIN_SIZE_PROP.format(arg), MIN_SIZE_DEFAULT);
		_interval = Configuration.getInterval(INTERVAL_PROP.format(arg), INTERVAL_DEFAULT);
		_shrinkPercentage = Configuration.getPercentage(SHRINK_PROP.format(arg),
				SHRINK_DEFAULT);
		_historySize = Configuration.getInteger(HISTORY_PROP.format(arg), HISTORY_DEFAULT);
		_logState = Configuration.getBoolean(OUTPUT_STATE_PROP.format(arg),
				OUTPUT_STATE_DEFAULT);
		_name = name;
	}

	/**
	 * 
	 * @return the percent (between 0 and 1) to shrink the pool
	 */
	public double getShrinkPercentage() {
		return _shrinkPercentage;
	}

	/**
	 * 
	 * @return the maximum size allowed for this pool
	 */
	public int getMaximumSize() {
		return _maximumSize;
	}

	/**
	 * Set the maximum size allowed for this pool.
	 * If size is less than the minimum pool size then
	 * a side effect of this operation is that the minimum size
	 * will be set to this new value.
	 * 
	 * @param size
	 *        the new maximum size
	 */
	public void setMaximumSize(int size) {
		// setMaximumSize and setMinimumSize call each other only once, because after that call
		// both sizes are equal and neither test holds again. A minimum of 10 with
		// setMaximumSize(5) leaves both at 5.
		_maximumSize = size;
		if (_minimumSize > _maximumSize) {
			setMinimumSize(_maximumSize);
		}
	}

	/**
	 * 
	 * @return the minimum size allowed for this pool
	 */
	public int getMinimumSize() {
		return _minimumSize;
	}

	/**
	 * Set the minimum size allowed for this pool.
	 * If size is greater than the maximum pool size then
	 * a side effect of this operation is that the maximum size
	 * will be set to this new value.
	 * 
	 * @param size
	 *        the new minimum size
	 */
	public void setMinimumSize(int size) {
		// This mirrors setMaximumSize: a maximum of 5 with setMinimumSize(8) leaves both at 8.
		_minimumSize = size;
		if (_maximumSize < _minimumSize) {
			setMaximumSize(_minimumSize);
		}
	}

	/**
	 * 
	 * @return the name of this pool
	 */
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	/**
	 * 
	 * @return whether to output logging messages with statistics about this pool
	 */
	public boolean isLoggingState() {
		return _logState;
	}

	/**
	 * 
	 * @param value
	 *        whether to output logging messages with statistics about this pool
	 */
	public void setLoggingState(boolean value) {
		_logState = value;
	}

	/**
	 * 
	 * @return the interval in milliseconds, for the pool to adjust its size at
	 */
	public long getInterval() {
		return _interval;
	}

	/**
	 * 
	 * @return the minimum amount of history on the resource usage to keep when deciding to
	 *         shrink the pool
	 */
	public int getHistorySize() {
		return _historySize;
	}

	/**
	 * Get an XML representation of this configuration.
	 * 
	 * @param indent
	 *        the indent level of the XML
	 * @return an XML representation of this configuration
	 */
	public String toXml(int indent) {
		StringBuffer buff = new StringBuffer();
		String indentation = XmlUtils.getIndentation(indent);
		// The shrink percentage is stored as a fraction and printed times 100, so 0.25 appears as
		// 25.0%. An interval of 60000 appears as 60000 ms.
		buff.append(XML1.format(new String[] {indentation,
				_maximumSize == NO_MAX ? "NO_MAX" : String.valueOf(_maximumSize),
				String.valueOf(_minimumSize), String.valueOf(_interval)}));
		buff.append(XML2.format(new String[] {indentation,
				String.valueOf(_shrinkPercentage * 100.0), String.valueOf(_historySize),
				String.valueOf(_logState)}));
		return buff.toString();
	}

	/**
	 * Unlike the other lookups, this one names the default configuration explicitly.
	 */
	public List getElements(String xpath) {
		return Configuration.getElements(getXpath(xpath),
				Configuration.getDefaultConfigurationName());
	}

	public List getStrings(String xpath) {
		return Configuration.getStrings(getXpath(xpath));
	}

	public String getString(String xpath) {
		return Configuration.getString(getXpath(xpath));
	}

	public String getString(String xpath, String defaultValue) {
		return Configuration.getString(getXpath(xpath), defaultValue);
	}

	public Long getInterval(String xpath) {
		return Configuration.getInterval(getXpath(xpath));
	}

	public Long getInterval(String xpath, long defaultValue) {
		return Configuration.getInterval(getXpath(xpath), defaultValue);
	}

	public Double getDouble(String xpath) {
		return Configuration.getDouble(getXpath(xpath));
	}

	public Double getDouble(String xpath, double defaultValue) {
		return Configuration.getDouble(getXpath(xpath), defaultValue);
	}

	public Integer getInteger(String xpath) {
		return Configuration.getInteger(getXpath(xpath));
	}

	public Integer getInteger(String xpath, int defaultValue) {
		return Configuration.getInteger(getXpath(xpath), defaultValue);
	}

	public Long getLong(String xpath) {
		return Configuration.getLong(getXpath(xpath));
	}

	public Long getLong(String xpath, long defaultValue) {
		return Configuration.getLong(getXpath(xpath), defaultValue);
	}

	public Double getPercentage(String xpath) {
		return Configuration.getPercentage(getXpath(xpath));
	}

	public Double getPercentage(String xpath, double defaultValue) {
		return Configuration.getPercentage(getXpath(xpath), defaultValue);
	}

	public Boolean getBoolean(String xpath) {
		return Configuration.getBoolean(getXpath(xpath));
	}

	public Boolean getBoolean(String xpath, boolean defaultValue) {
		return Configuration.getBoolean(getXpath(xpath), defaultValue);
	}

	public Long getSize(String xpath) {
		return Configuration.getSize(getXpath(xpath));
	}

	public Long getSize(String xpath, long defaultValue) {
		return Configuration.getSize(getXpath(xpath), defaultValue);
	}
	
	/**
	 * Resolves a relative path under this pool's pool-configuration element using the current
	 * name, so setName changes later lookups. The path becomes part of the pattern, so any quotes
	 * or braces in it are read as MessageFormat syntax.
	 */
	private String getXpath(String xpath){
		return MessageFormat.format(POOL_CONFIG + xpath,new String[]{_name});
	}
}
