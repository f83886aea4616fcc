/*
 * Builds a CurrencyFormatter for a formatter element. When the "class" attribute names a class,
 * that class is instantiated and must be assignable to CurrencyFormatter. During initialization,
 * after the base class's own setup, the formatter gets a currency NumberFormat for the bridge's
 * locale.
 */
package com.obnonor.plugin.data.bridge;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.xal.XalAttributeConverter;
import com.obnonor.client.xml.InvalidXmlException;
import com.obnonor.plugin.data.InitializationException;
import com.obnonor.plugin.data.formatter.CurrencyFormatter;
import com.obnonor.plugin.data.formatter.Formatter;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatterBridge extends FormatterBridge{

  protected Formatter createFormatter () {
    String className = this.getElement().getAttribute("class");
    CurrencyFormatter formatter = null;

    try {
      // A missing or blank class attribute, such as "  ", selects the plain CurrencyFormatter.
      if (className == null || className.trim().length()==0) {
        formatter = new CurrencyFormatter();
      }else {
        formatter = (CurrencyFormatter) 
                    (XalAttributeConverter.toClassInstance
                     (      className,
                            currencyFormatterClass == null ?
                            (currencyFormatterClass = 
                             loadClass("com.obnonor.plugin.data.formatter.CurrencyFormatter"))
                            : currencyFormatterClass));
      }
    }catch (AttributeConversionException e) {
      // After the error is reported, formatter is still null and is returned as such.
      reportInvalidXmlException
        (       "class",
                className,
                this.getElement(),
                e);
    }

    return formatter;
  }

  protected void initializeFormatter () throws InitializationException  {
    // The base initialization runs first. An InvalidXmlException from getLocale is rethrown as
    // InitializationException, carrying this bridge's class name.
    super.initializeFormatter();
    try {
      Locale locale = this.getLocale();
      ((CurrencyFormatter)(this.getFormatter())).setFormat 
        (NumberFormat.getCurrencyInstance(locale));
    }catch (InvalidXmlException e) {
      throw new InitializationException
        (       "invalidXml",
                (currencyFormatterBridgeClass == null ?
                (currencyFormatterBridgeClass = 
                 loadClass("com.obnonor.plugin.data.bridge.CurrencyFormatterBridge"))
                : currencyFormatterBridgeClass).getName(),
                e);
    }
  }

  /**
   * Both Class fields are loaded lazily on first need and then reused.
   */
  static Class currencyFormatterClass;
  static Class currencyFormatterBridgeClass;
  
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
