package com.obnonor.client;

import com.obnonor.util.TypeConversionException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the client runtime host (not rebuilt here): conversions between the values of data
 * and the strings of the UI.
 */
public class TypeConversionService
{
    /**
     * A Date as it is; a String parsed with the format; a Number as milliseconds.
     */
    public Date convertToDate(Object value, SimpleDateFormat format) throws TypeConversionException
    {
        if (value instanceof Date)
            return (Date) value;
        if (value instanceof Number)
            return new Date(((Number) value).longValue());
        if (value instanceof String && format != null)
        {
            try
            {
                return format.parse((String) value);
            }
            catch (ParseException e)
            {
                throw new TypeConversionException("Cannot convert \"" + value + "\" to a date with " + format.toPattern());
            }
        }
        throw new TypeConversionException("Cannot convert " + value + " to a date");
    }

    /**
     * The value's text; null gives null.
     */
    public String convertToString(Object value) throws TypeConversionException
    {
        return value == null ? null : value.toString();
    }
}
