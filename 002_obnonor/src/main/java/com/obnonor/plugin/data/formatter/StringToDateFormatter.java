package com.obnonor.plugin.data.formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A formatter that parses strings into Date objects with a SimpleDateFormat. A Date is given back
 * as it is.
 * 
 * <p>
 * <b>Note:</b> the Format attribute of this class should be set to a SimpleDateFormat.
 * 
 * <p>
 * <b>Formatters and memory leaks</b><br/>
 * In order to avoid memory leaks, clients should clear the session object the formatter is keeping a reference to when they're finished
 * using the formatter. 
 */
public class StringToDateFormatter extends AbstractJavaFormatter {

   public SimpleDateFormat getSimpleDateFormat() {
      return (SimpleDateFormat)getFormat();
   }

   protected Object formatObject(Object object) throws FormatException {
      if(object instanceof Date) {
         return object;
      }

      try {
         return getSimpleDateFormat().parse(object.toString());
      }
      catch(ParseException pe) {
         throw new FormatException("unparseableDate", new String[] {object.toString(), getSimpleDateFormat().toPattern()}, pe);
      }
   }
}
