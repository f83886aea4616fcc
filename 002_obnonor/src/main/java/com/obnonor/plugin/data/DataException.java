package com.obnonor.plugin.data;

import com.obnonor.exceptions.ObnonorException;

import java.util.Locale;

/**
 * Base of the data plug-in's exceptions: data access, queries, formatting, initialization and the
 * controllers. The message of the id is looked up in the bundle of the exception's class, then in
 * those of its super classes.
 */
public class DataException extends ObnonorException {
  public DataException(String msgId) {
    super(msgId);
  }

  public DataException(String msgId, String msgArgument) {
    super(msgId, msgArgument);
  }

  public DataException(String msgId, String[] args) {
    super(msgId, args);
  }

  public DataException(String msgId, String[] args, Locale locale) {
    super(msgId, args, locale);
  }

  public DataException(String msgId, Throwable cause) {
    super(msgId, cause);
  }

  public DataException(String msgId, String msgArgument, Throwable cause) {
    super(msgId, msgArgument, cause);
  }

  public DataException(String msgId, String[] args, Throwable cause) {
    super(msgId, args, cause);
  }

  public DataException(String msgId, String[] args, Throwable cause, Locale locale) {
    super(msgId, args, cause, locale);
  }
}
