package com.obnonor.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;

/**
 * Turns a value into the arguments of a MessageFormat.
 */
public class FormatUtils
{
    private FormatUtils()
    {
    }

    /**
     * The arguments a value gives: an array as it is, the elements of a collection, else the
     * value alone.
     */
    public static Object[] convertToFormat( MessageFormat format, Object value )
    {
        if ( value instanceof Object[] ) return (Object[])value;
        if ( value instanceof Collection ) return ( (Collection)value ).toArray();
        return new Object[] { value };
    }

    /**
     * The arguments as convertToFormat gives them, each converted to what the format element
     * of its index takes: a number for a number or choice format (a text is read as a number,
     * a date gives its time), a date for a date format (a text is read with that format, a
     * number is a time). An argument that cannot be converted, or whose element has no format,
     * is left as it is.
     */
    public static Object[] convertToFormatAgressively( MessageFormat format, Object value )
    {
        Object[] given = convertToFormat( format, value );
        Object[] args = new Object[ given.length ];
        System.arraycopy( given, 0, args, 0, given.length );
        Format[] formats = format.getFormatsByArgumentIndex();

        for ( int i = 0; i < args.length && i < formats.length; i++ )
        {
            if ( args[ i ] == null || formats[ i ] == null ) continue;

            if ( formats[ i ] instanceof NumberFormat && ! ( args[ i ] instanceof Number ) )
            {
                args[ i ] = toNumber( args[ i ], (NumberFormat)formats[ i ] );
            }
            else if ( formats[ i ] instanceof DateFormat && ! ( args[ i ] instanceof Date ) )
            {
                args[ i ] = toDate( args[ i ], (DateFormat)formats[ i ] );
            }
        }
        return args;
    }

    private static Object toNumber( Object arg, NumberFormat format )
    {
        if ( arg instanceof Date ) return Long.valueOf( ( (Date)arg ).getTime() );

        String text = arg.toString().trim();
        try
        {
            return new BigDecimal( text );
        }
        catch( NumberFormatException e )
        {
            try
            {
                return format.parse( text );
            }
            catch( ParseException pe )
            {
                return arg;
            }
        }
    }

    private static Object toDate( Object arg, DateFormat format )
    {
        if ( arg instanceof Number ) return new Date( ( (Number)arg ).longValue() );

        String text = arg.toString().trim();
        try
        {
            return format.parse( text );
        }
        catch( ParseException e )
        {
            try
            {
                return new Date( Long.parseLong( text ) );
            }
            catch( NumberFormatException nfe )
            {
                return arg;
            }
        }
    }
}
