package com.obnonor.plugin.data.formatter;

import com.obnonor.util.TypeConversionException;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * A formatter that shows amounts in a currency through a NumberFormat (as
 * NumberFormat.getCurrencyInstance gives it).
 * 
 * <p>
 * <b>Note:</b> the Format attribute of this class should be set to a NumberFormat. A value that
 * is not a Number is read as a decimal number from its text (the session's type conversion gives
 * the text of retrieved data).
 * 
 * <p>
 * <b>Formatters and memory leaks</b><br/>
 * In order to avoid memory leaks, clients should clear the session object the formatter is keeping a reference to when they're finished
 * using the formatter. 
 */
public class CurrencyFormatter extends AbstractJavaFormatter {

   public NumberFormat getNumberFormat() {
      return (NumberFormat)getFormat();
   }

   /**
    * A text that is no decimal number throws NumberFormatException, an IllegalArgumentException,
    * which AbstractJavaFormatter.format turns into a FormatException.
    */
   protected Object formatObject(Object object) throws FormatException {
      Object amount = object;

      if(!(object instanceof Number)) {
         String text = null;
         try {
            text = getSession().getTypeConversionService().convertToString(object);
         }
         catch(TypeConversionException tce) {
            throw new FormatException("illegalFormatArg", object.toString(), tce);
         }
         amount = new BigDecimal(text.trim());
      }

      return getNumberFormat().format(amount);
   }
}
