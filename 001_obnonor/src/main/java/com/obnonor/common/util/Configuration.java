package com.obnonor.common.util;

import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.Attribute;
import com.obnonor.xml.xpath.Text;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * The XML configuration documents, by name: "obnonor.xml" (the server's, the default),
 * "client.xml" and "desktop-client-deployment.xml". A name can hold several documents (the
 * default one of the jar, a server-wide one, the application's); the one added last is
 * consulted first, and a lookup takes the first document where the XPath finds something.
 * The xpath arguments are XPath objects or XPath texts.
 */
public class Configuration
{
    private static final String DEFAULT_CONFIGURATION_NAME = "obnonor.xml";

    /** name -> List of Document, the one added last first */
    private static final Map s_configurations = new HashMap();

    /** xpath text -> XPath */
    private static final Map s_xpaths = new HashMap();

    private Configuration()
    {
    }

    public static String getDefaultConfigurationName()
    {
        return DEFAULT_CONFIGURATION_NAME;
    }

    /**
     * Adds a document under the name; it takes precedence over those added before.
     */
    public static void addConfiguration( String name, Document doc )
    {
        synchronized( s_configurations )
        {
            List docs = (List)s_configurations.get( name );
            List copy = ( docs == null ) ? new ArrayList() : new ArrayList( docs );
            copy.add( 0, doc );
            s_configurations.put( name, Collections.unmodifiableList( copy ) );
        }
    }

    public static void clearConfiguration()
    {
        synchronized( s_configurations )
        {
            s_configurations.clear();
        }
    }

    public static boolean isConfigurationPresent( String name )
    {
        return getDocumentsByName( name ).size() > 0;
    }

    /**
     * The documents of the name in the order they are consulted (the one added last first).
     */
    public static List getDocumentsByName( String name )
    {
        synchronized( s_configurations )
        {
            List docs = (List)s_configurations.get( name );
            return docs == null ? Collections.EMPTY_LIST : docs;
        }
    }

    // ---------------------------------------------------------------------------- node lookups

    /**
     * The nodes the xpath finds in the first document of the configuration where it finds any;
     * an empty Vector when none.
     */
    private static Vector evaluate( Object xpath, String configName )
    {
        XPath path = toXPath( xpath );
        List docs = getDocumentsByName( configName );
        for ( int i = 0; i < docs.size(); i++ )
        {
            Vector v = path.evaluate( docs.get( i ) );
            if ( v != null && v.size() > 0 ) return v;
        }
        return new Vector();
    }

    private static XPath toXPath( Object xpath )
    {
        if ( xpath instanceof XPath ) return (XPath)xpath;

        String expression = (String)xpath;
        synchronized( s_xpaths )
        {
            XPath path = (XPath)s_xpaths.get( expression );
            if ( path == null )
            {
                path = XPathFactory.createXPath( expression );
                s_xpaths.put( expression, path );
            }
            return path;
        }
    }

    /**
     * The text of a node: an attribute's value, a text node's text, an element's text.
     */
    private static String toText( Object node )
    {
        if ( node == null ) return null;
        if ( node instanceof String ) return (String)node;
        if ( node instanceof Attribute ) return ( (Attribute)node ).getValue();
        if ( node instanceof Text ) return ( (Text)node ).getText();
        if ( node instanceof Element ) return ( (Element)node ).getFirstTextChild();
        if ( node instanceof Number )
        {
            double d = ( (Number)node ).doubleValue();
            if ( d == Math.rint( d ) && ! Double.isInfinite( d ) ) return String.valueOf( (long)d );
            return String.valueOf( d );
        }
        return String.valueOf( node );
    }

    // ---------------------------------------------------------------------------- strings

    public static String getString( Object xpath )
    {
        return getStringFromConfig( xpath, DEFAULT_CONFIGURATION_NAME, null );
    }

    public static String getString( Object xpath, String defaultValue )
    {
        return getStringFromConfig( xpath, DEFAULT_CONFIGURATION_NAME, defaultValue );
    }

    public static String getStringFromConfig( Object xpath, String configName )
    {
        return getStringFromConfig( xpath, configName, null );
    }

    /**
     * The text of the first node found, or the default when the xpath finds nothing.
     */
    public static String getStringFromConfig( Object xpath, String configName, String defaultValue )
    {
        Vector v = evaluate( xpath, configName );
        String value = v.size() > 0 ? toText( v.firstElement() ) : null;
        return value == null ? defaultValue : value;
    }

    public static List getStrings( Object xpath )
    {
        return getStrings( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    /**
     * The texts of all the nodes found, in document order; an empty list when none.
     */
    public static List getStrings( Object xpath, String configName )
    {
        Vector v = evaluate( xpath, configName );
        List strings = new ArrayList( v.size() );
        for ( int i = 0; i < v.size(); i++ )
        {
            String s = toText( v.elementAt( i ) );
            if ( s != null ) strings.add( s );
        }
        return strings;
    }

    // ---------------------------------------------------------------------------- elements

    /**
     * The first element found, or null.
     */
    public static Element getElement( Object xpath, String configName )
    {
        Vector v = evaluate( xpath, configName );
        for ( int i = 0; i < v.size(); i++ )
        {
            if ( v.elementAt( i ) instanceof Element ) return (Element)v.elementAt( i );
        }
        return null;
    }

    /**
     * All the elements found, in document order; an empty list when none.
     */
    public static List getElements( Object xpath, String configName )
    {
        Vector v = evaluate( xpath, configName );
        List elements = new ArrayList( v.size() );
        for ( int i = 0; i < v.size(); i++ )
        {
            if ( v.elementAt( i ) instanceof Element ) elements.add( v.elementAt( i ) );
        }
        return elements;
    }

    // ---------------------------------------------------------------------------- booleans

    public static Boolean getBoolean( Object xpath )
    {
        return getBoolean( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    /**
     * null when the xpath finds nothing.
     */
    public static Boolean getBoolean( Object xpath, String configName )
    {
        String s = getStringFromConfig( xpath, configName );
        return s == null ? null : Boolean.valueOf( parseBoolean( s ) );
    }

    public static boolean getBoolean( Object xpath, boolean defaultValue )
    {
        return getBoolean( xpath, DEFAULT_CONFIGURATION_NAME, defaultValue );
    }

    public static boolean getBoolean( Object xpath, String configName, boolean defaultValue )
    {
        Boolean b = getBoolean( xpath, configName );
        return b == null ? defaultValue : b.booleanValue();
    }

    /**
     * true for "true", "yes", "on" and "1" in any case (blanks around ignored); false for
     * anything else, null included.
     */
    public static boolean parseBoolean( String value )
    {
        if ( value == null ) return false;
        String s = value.trim().toLowerCase( Locale.ENGLISH );
        return "true".equals( s ) || "yes".equals( s ) || "on".equals( s ) || "1".equals( s );
    }

    // ---------------------------------------------------------------------------- numbers

    public static Integer getInteger( Object xpath )
    {
        return getInteger( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    /**
     * null when the xpath finds nothing or no integer.
     */
    public static Integer getInteger( Object xpath, String configName )
    {
        String s = getStringFromConfig( xpath, configName );
        if ( s == null ) return null;
        try
        {
            return Integer.valueOf( s.trim() );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    public static int getInteger( Object xpath, int defaultValue )
    {
        return getInteger( xpath, DEFAULT_CONFIGURATION_NAME, defaultValue );
    }

    public static int getInteger( Object xpath, String configName, int defaultValue )
    {
        Integer i = getInteger( xpath, configName );
        return i == null ? defaultValue : i.intValue();
    }

    public static Long getLong( Object xpath )
    {
        return getLong( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    public static Long getLong( Object xpath, String configName )
    {
        String s = getStringFromConfig( xpath, configName );
        if ( s == null ) return null;
        try
        {
            return Long.valueOf( s.trim() );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    public static long getLong( Object xpath, long defaultValue )
    {
        Long l = getLong( xpath );
        return l == null ? defaultValue : l.longValue();
    }

    public static Double getDouble( Object xpath )
    {
        String s = getString( xpath );
        if ( s == null ) return null;
        try
        {
            return Double.valueOf( s.trim() );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    public static double getDouble( Object xpath, double defaultValue )
    {
        Double d = getDouble( xpath );
        return d == null ? defaultValue : d.doubleValue();
    }

    /**
     * A percentage as a fraction: "15%" gives 0.15; a number without the sign is already the
     * fraction ("0.15").
     */
    public static Double getPercentage( Object xpath )
    {
        String s = getString( xpath );
        if ( s == null ) return null;
        s = s.trim();
        try
        {
            if ( s.endsWith( "%" ) )
            {
                return Double.valueOf( Double.parseDouble( s.substring( 0, s.length() - 1 ).trim() ) / 100.0 );
            }
            return Double.valueOf( s );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    public static double getPercentage( Object xpath, double defaultValue )
    {
        Double d = getPercentage( xpath );
        return d == null ? defaultValue : d.doubleValue();
    }

    // ---------------------------------------------------------------------------- intervals

    public static Long getInterval( Object xpath )
    {
        return getInterval( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    /**
     * An interval in milliseconds (see parseInterval); null when the xpath finds nothing or no
     * interval.
     */
    public static Long getInterval( Object xpath, String configName )
    {
        return parseInterval( getStringFromConfig( xpath, configName ) );
    }

    public static long getInterval( Object xpath, long defaultValue )
    {
        return getInterval( xpath, DEFAULT_CONFIGURATION_NAME, defaultValue );
    }

    public static long getInterval( Object xpath, String configName, long defaultValue )
    {
        Long l = getInterval( xpath, configName );
        return l == null ? defaultValue : l.longValue();
    }

    /**
     * A time period in milliseconds: a number, then a unit, blanks allowed between them
     * ("3 sec", "1000 millis", "1.5h"). Units: ms, milli(s), millisecond(s); s, sec(s),
     * second(s); m, min(s), minute(s); h, hr(s), hour(s); d, day(s). A bare number is
     * milliseconds. null for null or anything else.
     */
    public static Long parseInterval( String value )
    {
        Object[] parsed = splitNumberAndUnit( value );
        if ( parsed == null ) return null;

        double number = ( (Double)parsed[ 0 ] ).doubleValue();
        String unit = (String)parsed[ 1 ];
        long factor;

        if ( unit.length() == 0 || is( unit, new String[] { "ms", "milli", "millis", "millisecond", "milliseconds" } ) )
            factor = 1L;
        else if ( is( unit, new String[] { "s", "sec", "secs", "second", "seconds" } ) )
            factor = 1000L;
        else if ( is( unit, new String[] { "m", "min", "mins", "minute", "minutes" } ) )
            factor = 60L * 1000L;
        else if ( is( unit, new String[] { "h", "hr", "hrs", "hour", "hours" } ) )
            factor = 60L * 60L * 1000L;
        else if ( is( unit, new String[] { "d", "day", "days" } ) )
            factor = 24L * 60L * 60L * 1000L;
        else
            return null;

        return Long.valueOf( Math.round( number * factor ) );
    }

    // ---------------------------------------------------------------------------- sizes

    public static Long getSize( Object xpath )
    {
        return getSize( xpath, DEFAULT_CONFIGURATION_NAME );
    }

    /**
     * A size in bytes (see parseSize); null when the xpath finds nothing or no size.
     */
    public static Long getSize( Object xpath, String configName )
    {
        return parseSize( getStringFromConfig( xpath, configName ) );
    }

    /**
     * A Long even with a default: the callers take it as a Long (intValue(), a Long result).
     */
    public static Long getSize( Object xpath, long defaultValue )
    {
        return getSize( xpath, DEFAULT_CONFIGURATION_NAME, defaultValue );
    }

    public static Long getSize( Object xpath, String configName, long defaultValue )
    {
        Long l = getSize( xpath, configName );
        return l == null ? Long.valueOf( defaultValue ) : l;
    }

    /**
     * A size in bytes: a number, then a unit, blanks allowed between them ("8K", "1024 bytes",
     * "2 MB"). Units (any case): b, byte(s); k, kb, kilobyte(s) = 1024; m, mb, megabyte(s) =
     * 1024 K; g, gb, gigabyte(s) = 1024 M. A bare number is bytes. null for null or anything
     * else.
     */
    public static Long parseSize( String value )
    {
        Object[] parsed = splitNumberAndUnit( value );
        if ( parsed == null ) return null;

        double number = ( (Double)parsed[ 0 ] ).doubleValue();
        String unit = (String)parsed[ 1 ];
        long factor;

        if ( unit.length() == 0 || is( unit, new String[] { "b", "byte", "bytes" } ) )
            factor = 1L;
        else if ( is( unit, new String[] { "k", "kb", "kilobyte", "kilobytes" } ) )
            factor = 1024L;
        else if ( is( unit, new String[] { "m", "mb", "megabyte", "megabytes" } ) )
            factor = 1024L * 1024L;
        else if ( is( unit, new String[] { "g", "gb", "gigabyte", "gigabytes" } ) )
            factor = 1024L * 1024L * 1024L;
        else
            return null;

        return Long.valueOf( Math.round( number * factor ) );
    }

    /**
     * { Double number, String unit in lower case ("" when none) }, or null when the text does
     * not start with a non-negative number.
     */
    private static Object[] splitNumberAndUnit( String value )
    {
        if ( value == null ) return null;
        String s = value.trim();

        int end = 0;
        while ( end < s.length() && ( Character.isDigit( s.charAt( end ) ) || s.charAt( end ) == '.' ) ) end++;
        if ( end == 0 ) return null;

        try
        {
            Double number = Double.valueOf( s.substring( 0, end ) );
            String unit = s.substring( end ).trim().toLowerCase( Locale.ENGLISH );
            return new Object[] { number, unit };
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    private static boolean is( String unit, String[] names )
    {
        for ( int i = 0; i < names.length; i++ )
        {
            if ( names[ i ].equals( unit ) ) return true;
        }
        return false;
    }
}
