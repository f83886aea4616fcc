package com.obnonor.referenceframework.core.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * PageException.
 *
 */
public class PageException extends ObnonorException {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds; change it only
	 * on purpose.
	 */
	private static final long serialVersionUID = 3022161057247625824L;

	/**
     * Constructor
     * @param  msg    The error message.
     */
    public PageException(String msg) {
        super(msg);
    }

    /**
     * Constructor
     * @param  msg    The error message.
     * @param  ex     The exception instance.
     */
    public PageException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
