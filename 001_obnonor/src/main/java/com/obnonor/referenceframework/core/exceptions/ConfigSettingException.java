package com.obnonor.referenceframework.core.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * ConfigSettingException.
 * Thrown if a problem arises with a config setting.
 *
 */
public class ConfigSettingException extends ObnonorException {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable; change it only when the
	 * serialized form must break.
	 */
	private static final long serialVersionUID = 3022161056847625824L;

	/**
     * Constructor
     * @param  msg    The error message.
     */
    public ConfigSettingException(String msg) {
        super(msg);
    }

    /**
     * Constructor
     * @param  msg    The error message.
     * @param  ex     The exception instance.
     */
    public ConfigSettingException(String msg, Throwable ex) {
        // Accepts any Throwable as the cause, not only an Exception.
        super(msg, ex);
    }
}
