package com.obnonor.common.exceptions;

import com.obnonor.exceptions.ObnonorException;

/**
 * A transaction of the Spring data service could not be begun, committed or rolled back. The
 * first argument names the failure (its message is in the bundle), the second tells of it.
 */
public class TransactionControlException extends ObnonorException {

    public TransactionControlException(String msgId, String detail) {
        super(msgId, detail);
    }
}
