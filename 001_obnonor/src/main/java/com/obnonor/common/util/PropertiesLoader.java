package com.obnonor.common.util;

import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server's properties: the class-path properties files it loads (the bootstrap and build
 * properties ...), all in one set. A system property of the same name wins over a loaded one,
 * so a -D option can override any of them.
 */
public class PropertiesLoader
{
    private static final Properties s_properties = new Properties();

    private PropertiesLoader()
    {
    }

    /**
     * Adds the properties of a class-path resource ("com/obnonor/server/servlet/Bootstrap.properties").
     * A later file overrides the values of an earlier one.
     */
    public static void load( String resource ) throws IOException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = ( loader == null ) ? null : loader.getResourceAsStream( resource );
        if ( in == null ) in = PropertiesLoader.class.getClassLoader().getResourceAsStream( resource );
        if ( in == null ) throw new IOException( ResourceDictionary.getMessage( "resourceNotFound", PropertiesLoader.class, resource ) );

        Properties props = new Properties();
        try
        {
            props.load( in );
        }
        finally
        {
            in.close();
        }
        synchronized( s_properties )
        {
            s_properties.putAll( props );
        }
    }

    /**
     * The value of the property, or null.
     */
    public static String getProperty( String name )
    {
        return getProperty( name, null );
    }

    public static String getProperty( String name, String defaultValue )
    {
        String value = System.getProperty( name );
        if ( value != null ) return value;

        synchronized( s_properties )
        {
            return s_properties.getProperty( name, defaultValue );
        }
    }

    public static boolean getBoolean( String name, boolean defaultValue )
    {
        String value = getProperty( name );
        return value == null ? defaultValue : Configuration.parseBoolean( value );
    }
}
