package com.obnonor.plugin.data;

/**
 * A data source, formatter or tag of the data plug-in could not be set up from its element.
 */
public class InitializationException extends DataException {
  public InitializationException(String msgId, String msgArgument) {
    super(msgId, msgArgument);
  }

  public InitializationException(String msgId, String[] args) {
    super(msgId, args);
  }

  public InitializationException(String msgId, String msgArgument, Throwable cause) {
    super(msgId, msgArgument, cause);
  }
}
