package com.obnonor.plugin.data.formatter;

/**
 * The formatters of a session or of a context, by id.
 */
public interface FormatterContainer {
   public void addFormatter(String id, Formatter formatter);

   public Formatter getFormatter(String id);
}
