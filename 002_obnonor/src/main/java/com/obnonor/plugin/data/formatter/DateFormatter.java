package com.obnonor.plugin.data.formatter;

import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.TypeConversionException;

import java.text.DateFormat;
import java.util.Date;

/**
 * A formatter that parses arbitrary given strings (using an underlying StringToDateFormatter to parse the String into
 * a Date object) and then using a given DateFormat to format the inner Date object.
 * 
 * <p>
 * <b>Note:</b> the Format attribute of this class should be set to a DateFormat.
 * 
 * <p>
 * <b>Formatters and memory leaks</b><br/>
 * In order to avoid memory leaks, clients should clear the session object the formatter is keeping a reference to when they're finished
 * using the formatter. 
 */
public class DateFormatter extends AbstractJavaFormatter {

  private static final String IS_LENIENT_MSGID = "isLenient";

  private StringToDateFormatter _stringToDateFormatter = null;

  /**
   * Sets the DateFormat and logs its leniency when debugging.
   */
  public void setFormat(DateFormat dateFormat) {
    // This overloads the base setFormat(Format) rather than overriding it. A call through a
    // Format-typed reference stores the value but skips this debug logging.
    super.setFormat(dateFormat);

    if (getLog().isDebug()) {
      getLog().debug(
          ResourceDictionary.getMessage(IS_LENIENT_MSGID, dateFormatterClass == null ? (dateFormatterClass = classForName("com.obnonor.plugin.data.formatter.DateFormatter")) : dateFormatterClass,  String.valueOf(getDateFormat().isLenient())));
    }
  }

  public DateFormat getDateFormat() {
    return (DateFormat)getFormat();
  }

  public StringToDateFormatter getStringToDateFormatter() {
    return _stringToDateFormatter;
  }

  public void setStringToDateFormatter(StringToDateFormatter formatter) {
    _stringToDateFormatter = formatter;
  }

  /**
   * Strings are parsed by the StringToDateFormatter first. Any other object goes to the session's
   * type conversion, which uses that formatter's SimpleDateFormat.
   */
  protected Object formatObject(Object object) throws FormatException {
    Object toFormat = null;

    if(object instanceof String) {
      Date d = (Date)getStringToDateFormatter().format(object);

      return getDateFormat().format(d);
    }
    else {
      // If conversion fails, the original object is still passed to the DateFormat. When that
      // rejects it, the base format() turns the IllegalArgumentException into a FormatException.
      toFormat = object;

      try {
          // make a last ditch attempt at conversion
         toFormat = getSession().getTypeConversionService().convertToDate(object, getStringToDateFormatter().getSimpleDateFormat());
      }
      catch(TypeConversionException tce) {
        // At this point squash this conversion exception as we attempt the conversion silently
         // allow caller to see what the data was that wasn't parseable
         if(getLog().isDebug()) {
           getLog().log(Log.DEBUG, tce);
         }
      }
   }
   return getDateFormat().format(toFormat);
  }

    /**
     * This is resolved once, on first use, and then reused as the class argument for message
     * lookups. If the class cannot be found, a NoClassDefFoundError is raised instead.
     */
    static Class dateFormatterClass; 

    static Class classForName(String className) {
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());         
       }
    }

}
