package com.obnonor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.zip.GZIPInputStream;

/**
 * Where the code runs, class loading, and a few codings.
 */
public class Utils
{
    /**
     * A class of the client runtime: it is on the class path of the client only.
     */
    private static final String CLIENT_RUNTIME_CLASS = "com.obnonor.client.ClientSession";

    private static boolean s_serverConfigLoaded = false;
    private static Boolean s_clientRuntimePresent = null;

    private Utils()
    {
    }

    /**
     * Called by the server once it has read its configuration: from then on the code knows it
     * runs on the server.
     */
    public static void onServerConfigLoaded()
    {
        s_serverConfigLoaded = true;
    }

    /**
     * true when the code runs in the client: the client runtime is there and the server has not
     * loaded its configuration.
     */
    public static boolean isRunningOnClient()
    {
        if ( s_serverConfigLoaded ) return false;

        if ( s_clientRuntimePresent == null )
        {
            boolean present;
            try
            {
                Class.forName( CLIENT_RUNTIME_CLASS, false, Utils.class.getClassLoader() );
                present = true;
            }
            catch( Throwable t )
            {
                present = false;
            }
            s_clientRuntimePresent = Boolean.valueOf( present );
        }
        return s_clientRuntimePresent.booleanValue();
    }

    /**
     * Loads a class by name through the thread's context class loader, then through the loader
     * of this class. null when neither has it.
     */
    public static Class getClass( String className )
    {
        if ( className == null ) return null;

        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if ( context != null )
        {
            try
            {
                return Class.forName( className, true, context );
            }
            catch( ClassNotFoundException e )
            {
                // try the loader of this class
            }
            catch( LinkageError e )
            {
                // try the loader of this class
            }
        }

        try
        {
            return Class.forName( className, true, Utils.class.getClassLoader() );
        }
        catch( ClassNotFoundException e )
        {
            return null;
        }
        catch( LinkageError e )
        {
            return null;
        }
    }

    /**
     * Reverses the compression of a text sent by the client: gzip, then Base64 with the URL
     * alphabet ('-' and '_'). The text is UTF-8. null when the text cannot be read that way.
     */
    public static String decompress( String compressed )
    {
        if ( compressed == null ) return null;

        try
        {
            byte[] gzipped = java.util.Base64.getUrlDecoder().decode( compressed.trim() );
            InputStream in = new GZIPInputStream( new ByteArrayInputStream( gzipped ) );
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[ 1024 ];
            int count;
            try
            {
                while ( ( count = in.read( buffer ) ) != -1 )
                {
                    out.write( buffer, 0, count );
                }
            }
            finally
            {
                in.close();
            }
            return new String( out.toByteArray(), "UTF-8" );
        }
        catch( IllegalArgumentException e )
        {
            return null;
        }
        catch( IOException e )
        {
            return null;
        }
    }

    /**
     * Signs data with SHA-256 and the algorithm of the key (DSA, RSA, EC ...).
     */
    public static byte[] sign( PrivateKey key, byte[] data ) throws GeneralSecurityException
    {
        String algorithm = key.getAlgorithm();
        if ( "EC".equals( algorithm ) ) algorithm = "ECDSA";

        Signature signature = Signature.getInstance( "SHA256with" + algorithm );
        signature.initSign( key );
        signature.update( data );
        return signature.sign();
    }
}
