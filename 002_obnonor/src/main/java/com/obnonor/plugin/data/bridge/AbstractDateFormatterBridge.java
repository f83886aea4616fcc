/*
 * Reads the date and time options of a formatter element from its attributes: timeZone, lenient,
 * dateStyle, timeStyle and dateFormatInstance. Each getter returns a default when its attribute is
 * absent. A bad time zone or lenient value throws InvalidXmlException. A bad dateFormatInstance is
 * reported to the session and replaced with DATE, and an unknown style falls back to DEFAULT.
 * DateFormatType restricts the instance kind to three fixed values.
 */
package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.AttributeConverter;
import com.obnonor.client.tags.xal.XalAttributeConverter;
import com.obnonor.client.xml.InvalidXmlException;
import com.obnonor.util.ResourceDictionary;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AbstractDateFormatterBridge extends FormatterBridge {
  private static final String TIME_ZONE_ATTRIBUTE            = "timeZone";
  private static final String LENIENT_ATTRIBUTE              = "lenient";
  private static final String DATE_STYLE_ATTRIBUTE           = "dateStyle";
  private static final String TIME_STYLE_ATTRIBUTE           = "timeStyle";
  private static final String DATE_FORMAT_INSTANCE_ATTRIBUTE = "dateFormatInstance";

  private static final String SHORT_STYLE  = "short";
  private static final String MEDIUM_STYLE = "medium";
  private static final String LONG_STYLE   = "long";
  private static final String FULL_STYLE   = "full";

  private static final String INVALID_DATE_FORMAT_TYPE_MSGID = "invalidDateFormatType";

  /**
   * Filled on first use by loadClass; only the error message in getDateFormatType reads it.
   */
  static Class dateFormatterClass;

  /**
   * Without a timeZone attribute the JVM default zone is returned.
   */
  protected TimeZone getTimeZone ()throws InvalidXmlException {
    TimeZone zone = TimeZone.getDefault();
    String zoneAttr = this.getElement().getAttribute(TIME_ZONE_ATTRIBUTE);

    if (zoneAttr != null) {
      try {
        zone = XalAttributeConverter.toTimeZone(zoneAttr);
      }catch (AttributeConversionException e) {
        throw constructInvalidXmlException 
          (     TIME_ZONE_ATTRIBUTE, 
                zoneAttr,
                this.getElement(),
                e);
      }
    }

    return zone;
  }

  protected boolean getLenient() throws InvalidXmlException{
    String lenientAttr = this.getElement().getAttribute(LENIENT_ATTRIBUTE);
    // Leniency defaults to true when the attribute is missing.
    boolean lenient = true;
    try {
      if (lenientAttr != null) {
        lenient = AttributeConverter.toBoolean(lenientAttr);
      }
    }catch (AttributeConversionException e) {
      throw constructInvalidXmlException
            (       LENIENT_ATTRIBUTE,
                    lenientAttr,
                    this.getElement(),
                    e);
    }

    return lenient;
  }

  /**
   * Missing or unrecognised values give SimpleDateFormat.DEFAULT via getStyleAsInt.
   */
  protected int getDateStyle (){
    String styleAttr = 
      this.getElement().getAttribute(DATE_STYLE_ATTRIBUTE);
    return getStyleAsInt(styleAttr);
  }

  protected int getTimeStyle (){
    String styleAttr = this.getElement().getAttribute(TIME_STYLE_ATTRIBUTE);
    return getStyleAsInt(styleAttr);
  }

  /**
   * An invalid value does not propagate: it is passed to the session's exception handler, and DATE
   * is returned.
   */
  protected DateFormatType getDateFormatType() {
    String typeAttr = 
      this.getElement().getAttribute(DATE_FORMAT_INSTANCE_ATTRIBUTE);
    DateFormatType type = DateFormatType.DATE;

    if (typeAttr != null) {
      try {
        type = DateFormatType.getDateFormatType(typeAttr);
      }catch(InvalidXmlException e) {
        e.enableShortStackTrace();
        this.getSession().handleException 
          (             14,
                        e);
      }
    }

    return type;
  }
  /**
   * Utility method to convert a string into a SimpleDateFormat date style
   * as an int 
   */
  protected int getStyleAsInt(String styleStr) {
    int style = SimpleDateFormat.DEFAULT;

    if (styleStr != null) {
      if (styleStr.equalsIgnoreCase(SHORT_STYLE)) {
        style = SimpleDateFormat.SHORT;
      }else if (styleStr.equalsIgnoreCase(LONG_STYLE)) {
        style = SimpleDateFormat.LONG;
      }else if (styleStr.equalsIgnoreCase(MEDIUM_STYLE)) {
        style = SimpleDateFormat.MEDIUM;
      }else if (styleStr.equalsIgnoreCase(FULL_STYLE)) {
        style = SimpleDateFormat.FULL;
      }
    }
    return style;
  }

  /**
   * Type-safe enumeration. The constructor is private, so only the three constants exist, and they
   * can be compared by identity.
   */
  protected static final class DateFormatType {
    private static final String DATE_FORMAT_TYPE = "date";
    private static final String TIME_FORMAT_TYPE = "time";
    /**
     * The combined form is the exact string "date,time"; a space after the comma, as in "date,
     * time", matches none of the three.
     */
    private static final String DATE_AND_TIME_FORMAT_TYPE = 
      DATE_FORMAT_TYPE + "," + TIME_FORMAT_TYPE;

    public static final DateFormatType DATE = 
      new DateFormatType(DATE_FORMAT_TYPE);
    public static final DateFormatType TIME = 
      new DateFormatType(TIME_FORMAT_TYPE);
    public static final DateFormatType DATE_AND_TIME = 
      new DateFormatType(DATE_AND_TIME_FORMAT_TYPE);

    /**
     * Comparison ignores case, and type must not be null. Any other value throws
     * InvalidXmlException, whose localized message is built from INVALID_DATE_FORMAT_TYPE_MSGID,
     * the DateFormatter class and the rejected value.
     */
    public static DateFormatType getDateFormatType(String type) 
      throws InvalidXmlException {
      InvalidXmlException e;
      if (type.equalsIgnoreCase(DATE_FORMAT_TYPE)) {
        return DATE;
      }else if (type.equalsIgnoreCase(TIME_FORMAT_TYPE)) {
        return TIME;
      }else if (type.equalsIgnoreCase(DATE_AND_TIME_FORMAT_TYPE)) {
        return DATE_AND_TIME;
      }else {
        throw e=new InvalidXmlException
            (       "badAttributeWithRootCause",
                    new String []{
                      DATE_FORMAT_INSTANCE_ATTRIBUTE,
                      type,
                      ResourceDictionary.getMessage
                        (INVALID_DATE_FORMAT_TYPE_MSGID,
                         dateFormatterClass == null ? 
                         (dateFormatterClass = 
                          loadClass("com.obnonor.plugin.data.formatter.DateFormatter")) 
                         : dateFormatterClass, type), "", ""});
      }
    }



    private String _formatType = null;
    private DateFormatType(String type) {
      _formatType = type;
    }

    public String getTypeAsString() {
      return _formatType;
    }
  }

  /**
   * Converts a missing class into NoClassDefFoundError, so callers need no checked-exception
   * handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
