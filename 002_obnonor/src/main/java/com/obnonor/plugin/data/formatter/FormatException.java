/*
 * Signals that a formatter could not format its value; each constructor hands a message id, with
 * an optional argument or arguments and cause, to DataException.
 */
package com.obnonor.plugin.data.formatter;

import com.obnonor.plugin.data.DataException;

/**
 * A formatter cannot format the value it was given.
 */
public class FormatException extends DataException {
   public FormatException(String msgId) {
      super(msgId);
   }

   public FormatException(String msgId, String msgArgument, Throwable cause) {
      super(msgId, msgArgument, cause);
   }

   public FormatException(String msgId, String[] args, Throwable cause) {
      super(msgId, args, cause);
   }
}
