package com.obnonor.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Archives (jar, zip) for class loaders. A class loader reads an archive safely only from a
 * file of its own: one given by a container-specific URL, or one the web application can
 * replace while it runs, is copied to a temporary file first.
 */
public class ArchiveUtils
{
    private ArchiveUtils()
    {
    }

    /**
     * A file URL with the content of the archive: a copy in tempDir (the system's temporary
     * folder when null). null for a null url. When the copy fails the url is returned as it is.
     *
     * @param deleteOnExit whether the copy is deleted when the virtual machine ends
     */
    public static URL makeArchiveSafeUrl( URL url, File tempDir, boolean deleteOnExit )
    {
        if ( url == null ) return null;

        String name = url.getPath();
        int slash = name.lastIndexOf( '/' );
        if ( slash >= 0 ) name = name.substring( slash + 1 );
        // the copy is named <archive name><n>.tmp: PluginManagerImpl reads the plug-in key back from it
        String prefix = name.length() < 3 ? name + "___" : name;

        InputStream in = null;
        OutputStream out = null;
        try
        {
            if ( tempDir != null && ! tempDir.exists() ) tempDir.mkdirs();
            File copy = File.createTempFile( prefix, null, tempDir );
            if ( deleteOnExit ) copy.deleteOnExit();

            in = url.openStream();
            out = new FileOutputStream( copy );
            byte[] buffer = new byte[ 8192 ];
            int count;
            while ( ( count = in.read( buffer ) ) != -1 )
            {
                out.write( buffer, 0, count );
            }
            return copy.toURI().toURL();
        }
        catch( IOException e )
        {
            return url;
        }
        finally
        {
            close( in );
            close( out );
        }
    }

    public static void close( java.io.Closeable c )
    {
        if ( c == null ) return;
        try
        {
            c.close();
        }
        catch( IOException e )
        {
            // nothing more to do
        }
    }
}
