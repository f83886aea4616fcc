package com.obnonor.util;

import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * JavaBeans helpers: accessors by property name, property change listener registration and
 * value conversion to a property's type.
 */
public class BeanUtils
{
    private static final String MSG_NULL_CONVERSION  = "nullConversion";
    private static final String MSG_CONVERSION_FAILED = "conversionFailed";

    private BeanUtils()
    {
    }

    /**
     * The public getter of the property: getX, or isX, taking the given argument types (null
     * for none).
     */
    public static Method findGetter( String property, Class cls, Class[] args ) throws NoSuchMethodException
    {
        String suffix = capitalize( property );
        try
        {
            return cls.getMethod( "get" + suffix, args == null ? new Class[ 0 ] : args );
        }
        catch( NoSuchMethodException e )
        {
            return cls.getMethod( "is" + suffix, args == null ? new Class[ 0 ] : args );
        }
    }

    /**
     * The public setter of the property, setX, taking the given argument types; when there is
     * none with exactly these, one whose parameters accept them.
     */
    public static Method findSetter( String property, Class cls, Class[] args ) throws NoSuchMethodException
    {
        String name = "set" + capitalize( property );
        Class[] types = args == null ? new Class[ 0 ] : args;
        try
        {
            return cls.getMethod( name, types );
        }
        catch( NoSuchMethodException e )
        {
            Method[] methods = cls.getMethods();
            for ( int i = 0; i < methods.length; i++ )
            {
                if ( methods[ i ].getName().equals( name ) && accepts( methods[ i ].getParameterTypes(), types ) )
                {
                    return methods[ i ];
                }
            }
            throw e;
        }
    }

    /** addPropertyChangeListener(PropertyChangeListener), or null. */
    public static Method getGeneralPropertyChangeEvents( Class cls )
    {
        return findMethod( cls, "addPropertyChangeListener", new Class[] { PropertyChangeListener.class } );
    }

    /** removePropertyChangeListener(PropertyChangeListener), or null. */
    public static Method getRemoveGeneralPropertyChangeEvents( Class cls )
    {
        return findMethod( cls, "removePropertyChangeListener", new Class[] { PropertyChangeListener.class } );
    }

    /** addPropertyChangeListener(String, PropertyChangeListener), or null. */
    public static Method getSpecificPropertyChangeEvents( Class cls )
    {
        return findMethod( cls, "addPropertyChangeListener", new Class[] { String.class, PropertyChangeListener.class } );
    }

    /** removePropertyChangeListener(String, PropertyChangeListener), or null. */
    public static Method getRemoveSpecificPropertyChangeEvents( Class cls )
    {
        return findMethod( cls, "removePropertyChangeListener", new Class[] { String.class, PropertyChangeListener.class } );
    }

    /**
     * The value as an instance of the type: itself when it already is one, else its text read
     * as a number, boolean or character, a number of another kind, or its text for a String.
     * null stays null except for a primitive type.
     */
    public static Object convert( Object value, Class type ) throws TypeConversionException
    {
        if ( value == null )
        {
            if ( type.isPrimitive() )
            {
                throw new TypeConversionException( MSG_NULL_CONVERSION, new String[] { type.getName() } );
            }
            return null;
        }

        Class target = wrapperOf( type );
        if ( target.isInstance( value ) ) return value;
        if ( target == String.class ) return value.toString();

        String text = value.toString().trim();
        try
        {
            if ( target == Boolean.class ) return Boolean.valueOf( text );
            if ( target == Character.class )
            {
                if ( text.length() == 1 ) return Character.valueOf( text.charAt( 0 ) );
            }
            else if ( Number.class.isAssignableFrom( target ) )
            {
                BigDecimal number = ( value instanceof Number ) ? new BigDecimal( value.toString() ) : new BigDecimal( text );
                if ( target == Integer.class ) return Integer.valueOf( number.intValueExact() );
                if ( target == Long.class ) return Long.valueOf( number.longValueExact() );
                if ( target == Short.class ) return Short.valueOf( number.shortValueExact() );
                if ( target == Byte.class ) return Byte.valueOf( number.byteValueExact() );
                if ( target == Double.class ) return Double.valueOf( number.doubleValue() );
                if ( target == Float.class ) return Float.valueOf( number.floatValue() );
                if ( target == BigDecimal.class ) return number;
                if ( target == BigInteger.class ) return number.toBigIntegerExact();
            }
        }
        catch( ArithmeticException e )
        {
            throw new TypeConversionException( MSG_CONVERSION_FAILED, new String[] { text, type.getName() }, e );
        }
        catch( NumberFormatException e )
        {
            throw new TypeConversionException( MSG_CONVERSION_FAILED, new String[] { text, type.getName() }, e );
        }
        throw new TypeConversionException( MSG_CONVERSION_FAILED, new String[] { text, type.getName() } );
    }

    /**
     * The wrapper class of a primitive type; any other type is returned as it is.
     */
    public static Class wrapperOf( Class type )
    {
        if ( ! type.isPrimitive() ) return type;
        if ( type == int.class ) return Integer.class;
        if ( type == long.class ) return Long.class;
        if ( type == boolean.class ) return Boolean.class;
        if ( type == double.class ) return Double.class;
        if ( type == float.class ) return Float.class;
        if ( type == short.class ) return Short.class;
        if ( type == byte.class ) return Byte.class;
        if ( type == char.class ) return Character.class;
        return Void.class;
    }

    private static boolean accepts( Class[] parameters, Class[] args )
    {
        if ( parameters.length != args.length ) return false;
        for ( int i = 0; i < parameters.length; i++ )
        {
            Class p = wrapperOf( parameters[ i ] );
            Class a = wrapperOf( args[ i ] );
            if ( ! p.isAssignableFrom( a ) ) return false;
        }
        return true;
    }

    private static Method findMethod( Class cls, String name, Class[] types )
    {
        try
        {
            return cls.getMethod( name, types );
        }
        catch( NoSuchMethodException e )
        {
            return null;
        }
    }

    private static String capitalize( String property )
    {
        if ( property == null || property.length() == 0 ) return property;
        return Character.toUpperCase( property.charAt( 0 ) ) + property.substring( 1 );
    }
}
