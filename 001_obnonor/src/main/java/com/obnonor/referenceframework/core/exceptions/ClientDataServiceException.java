package com.obnonor.referenceframework.core.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * Thrown when client data service cannot complete some action.
 *
 */
public class ClientDataServiceException extends ObnonorException {
    /**
     * Constructor
     * @param  msg    The error message.
     */
    public ClientDataServiceException(String msg) {
        super(msg);
    }

    /**
     * Constructor
     * @param  msg    The error message.
     * @param  ex     The exception instance.
     */
    public ClientDataServiceException(String msg, Exception ex) {
        // Use when another exception caused the failure; it is handed to ObnonorException together
        // with the message.
        super(msg, ex);
    }
}
