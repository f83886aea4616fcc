package com.obnonor.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the classes. Each class has its own bundle, ClassName.properties beside the
 * class on the class path (com/obnonor/x/Y.properties for com.obnonor.x.Y). With arguments, a
 * message is a MessageFormat pattern ({0}, {1} ...); without, its text is returned as written.
 * A key with no message gives the key itself.
 */
public class ResourceDictionary
{
    /**
     * Properties files only: a class-format lookup would load the class that has the bundle's
     * name.
     */
    private static final ResourceBundle.Control PROPERTIES_ONLY =
        ResourceBundle.Control.getControl( ResourceBundle.Control.FORMAT_PROPERTIES );

    private static boolean s_ignoreRunningOnClient = false;

    private ResourceDictionary()
    {
    }

    /**
     * Tools that run outside both the client and the server call this before any lookup: the
     * bundles are then read the server's way, without probing for the client runtime.
     */
    public static void ignoreRunningOnClient()
    {
        s_ignoreRunningOnClient = true;
    }

    public static String getMessage( String key, Class cls )
    {
        return getMessage( key, cls, (Object[])null );
    }

    public static String getMessage( String key, Class cls, Object arg )
    {
        return getMessage( key, cls, new Object[] { arg } );
    }

    public static String getMessage( String key, Class cls, Object[] args )
    {
        String message = getMessage( key, cls, args, Locale.getDefault() );
        return message == null ? key : message;
    }

    /**
     * The message in the given locale, or null when the bundle of the class has none for the
     * key (the exceptions then ask the bundles of their super classes).
     */
    public static String getMessage( String key, Class cls, Object[] args, Locale locale )
    {
        String message = findMessage( key, cls, locale );
        if ( message == null ) return null;
        if ( args == null ) return message;

        try
        {
            return new MessageFormat( message, locale ).format( args );
        }
        catch( IllegalArgumentException e )
        {
            // a pattern that MessageFormat cannot read is shown as written
            return message;
        }
    }

    private static String findMessage( String key, Class cls, Locale locale )
    {
        if ( key == null || cls == null ) return null;

        ResourceBundle bundle = getBundle( cls, locale );
        if ( bundle == null ) return null;

        try
        {
            return bundle.getString( key );
        }
        catch( MissingResourceException e )
        {
            return null;
        }
    }

    /**
     * On the client the bundle comes through the loader of the class, which fetched the class
     * itself. Elsewhere the thread's context loader (the web application's) is asked first.
     */
    private static ResourceBundle getBundle( Class cls, Locale locale )
    {
        ClassLoader own = cls.getClassLoader();
        if ( own == null ) own = ClassLoader.getSystemClassLoader();

        boolean onClient = ! s_ignoreRunningOnClient && Utils.isRunningOnClient();
        ClassLoader context = Thread.currentThread().getContextClassLoader();

        if ( ! onClient && context != null && context != own )
        {
            ResourceBundle bundle = loadBundle( cls.getName(), context, locale );
            if ( bundle != null ) return bundle;
        }
        return loadBundle( cls.getName(), own, locale );
    }

    private static ResourceBundle loadBundle( String name, ClassLoader loader, Locale locale )
    {
        try
        {
            return ResourceBundle.getBundle( name, locale, loader, PROPERTIES_ONLY );
        }
        catch( MissingResourceException e )
        {
            return null;
        }
    }
}
