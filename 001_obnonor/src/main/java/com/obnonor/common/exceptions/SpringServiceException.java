package com.obnonor.common.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * Adds no state of its own; both constructors pass their arguments straight to ObnonorException.
 */
public class SpringServiceException extends ObnonorException {

    public SpringServiceException(String message) {
        super(message);
    }

    public SpringServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
