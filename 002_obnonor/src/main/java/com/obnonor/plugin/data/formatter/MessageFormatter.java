package com.obnonor.plugin.data.formatter;

import com.obnonor.util.FormatUtils;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.text.MessageFormat;

/**
 * A simple formatter implementation that utilize's a MessageFormat to interpolate arguments.
 * 
 * <p>
 * <b>Note:</b> the Format attribute of this class should be set to a MessageFormat.
 * If the underlying MessageFormat can't handle the data object then we will attempt to transform the data object into an object that
 * the formatter can handle using FormatUtils#convertToFormatAgressively.
 * 
 * <p>
 * <b>Formatters and memory leaks</b><br/>
 * In order to avoid memory leaks, clients should clear the session object the formatter is keeping a reference to when they're finished
 * using the formatter. 
 */
public class MessageFormatter extends AbstractJavaFormatter {
   private static final String ATTEMPT_AGRESSIVE_CONVERSION_MSGID = "attemptAggressiveConversion";
  
   public MessageFormat getMessageFormat() {
      return (MessageFormat)getFormat();
   }

   /**
    * There are two passes. Plain conversion is tried first, and aggressive conversion only after
    * an IllegalArgumentException. If the second pass also throws IllegalArgumentException,
    * AbstractJavaFormatter.format wraps it in a FormatException.
    */
   protected Object formatObject(Object object) throws FormatException {
      try {
         // try to format the argument with the stock message format
         return getMessageFormat().format(FormatUtils.convertToFormat(getMessageFormat(), object));
      }
      catch(IllegalArgumentException iae) {
         // now try converting types aggresively
        if(getLog().isDebug()) {
            getLog().log(Log.DEBUG, iae);
            getLog().debug(ResourceDictionary.getMessage(ATTEMPT_AGRESSIVE_CONVERSION_MSGID, messageFormatterClass == null ? (messageFormatterClass = classForName("com.obnonor.plugin.data.formatter.MessageFormatter")) : messageFormatterClass));
         }
        // if this still can't be converted then allow the IAE to pass up through to the parent class method 
        return getMessageFormat().format(FormatUtils.convertToFormatAgressively(getMessageFormat(), object));
      }
   }


    /**
     * This is resolved on first use and reused as the class argument for message lookups. A
     * missing class surfaces as NoClassDefFoundError.
     */
    static Class messageFormatterClass; 

    static Class classForName(String className) {
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());         
       }
    }


}
