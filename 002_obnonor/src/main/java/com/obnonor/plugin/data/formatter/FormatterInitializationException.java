package com.obnonor.plugin.data.formatter;

import com.obnonor.plugin.data.InitializationException;

/**
 * A formatter tag does not describe a formatter that can be set up (a formatter chain with a bad
 * child or a reference to an unknown formatter, ...).
 */
public class FormatterInitializationException extends InitializationException {
   public FormatterInitializationException(String msgId, String msgArgument) {
      super(msgId, msgArgument);
   }

   public FormatterInitializationException(String msgId, String[] args) {
      super(msgId, args);
   }
}
