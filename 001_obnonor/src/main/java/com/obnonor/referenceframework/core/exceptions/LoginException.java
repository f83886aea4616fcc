package com.obnonor.referenceframework.core.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * LoginException.
 * Thrown if the login request cannot be made.
 *
 */
public class LoginException extends ObnonorException {
	private static final long serialVersionUID = 1L;

	/**
     * Constructor
     * @param  msg    The error message.
     * @param  ex     The exception instance.
     */
    public LoginException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
