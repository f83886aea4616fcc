package com.obnonor.plugin.data.formatter;

import com.obnonor.client.ClientSession;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Element;

import java.text.Format;

/**
 * <p>
 * A base Java format-based formatter.
 * 
 * <p>
 * <b>Formatters and memory leaks</b><br/>
 * In order to avoid memory leaks, clients should clear the session object the formatter is keeping a reference to when they're finished
 * using the formatter. 
 */
public abstract class AbstractJavaFormatter implements Formatter {

   private Format _format = null;
   private ClientSession _session;
   private Element _formatterElement = null;

   /**
    * The id is not kept. The session and element stay referenced until setSession replaces the
    * session.
    */
   public void initialize(String id, ClientSession session, Element formatterElement) throws InitializationException {
      _session = session;
      _formatterElement = formatterElement;
   }

   /**
    * Null input never reaches formatObject. An IllegalArgumentException from a subclass is
    * rethrown as a FormatException that carries the input's string form.
    */
   public Object format(Object object) throws FormatException {
      try {
         // check for null
         if(object == null) {
            throw new FormatException("nullFormatArgument");
         }

         return formatObject(object);
      }
      catch(IllegalArgumentException iae) {
         throw new FormatException("illegalFormatArg", object.toString(), iae);
      }
   }

   public void setFormat(Format format) {
      _format = format;
   }

   public Format getFormat() {
      return _format;
   }

   /**
    * The Log is looked up again on every call and never cached.
    */
   protected Log getLog() {
      return LogFactory.getLog("Formatter");
   }

   protected ClientSession getSession() {
      return _session;
   }

   protected Element getFormatterElement() {
      return _formatterElement;
   }

   protected void setSession(ClientSession session) {
      _session = session;
   }

   abstract protected Object formatObject(Object object) throws FormatException;
}
