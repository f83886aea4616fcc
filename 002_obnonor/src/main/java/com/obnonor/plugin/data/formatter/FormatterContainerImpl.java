package com.obnonor.plugin.data.formatter;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;

/**
 * Keeps formatters in the session's Container and casts stored values back to Formatter on the way
 * out.
 */
public class FormatterContainerImpl extends Container implements FormatterContainer {

   public FormatterContainerImpl(ClientSession session) {
      super(session);
   }

   public void addFormatter(String id, Formatter formatter) {
      super.put(id, formatter);
   }

   public Formatter getFormatter(String id) {
      return (Formatter)super.get(id);
   }
}
