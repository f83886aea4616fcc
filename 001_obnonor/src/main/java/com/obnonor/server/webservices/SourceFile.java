/*
 * Wraps a source file that already exists on disk so its text can be read back. The type name is
 * the file name with its last extension removed, and getSource reads the whole file once and
 * caches it. getBytes and getTypeSuffix return empty values.
 */
package com.obnonor.server.webservices;

import com.obnonor.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
*   Represents an existing source file.
*/
public class SourceFile extends NamespacedFile
{
    private static Log s_log = null;
    /**
     * The logger is taken from the broker singleton on the first construction. The method is
     * synchronized so that concurrent constructors fetch it only once.
     */
    private static synchronized void initLog()
    {
        if ( s_log == null )
            s_log = WebServiceBrokerImpl.getInstance().getLog();
    }

    /**
     * Example: Foo.java gives Foo, a.b.java gives a.b, and a name without a dot is kept whole.
     */
    private static String getTypeName( File file )
    {
        String name = file.getName();
        int index = name.lastIndexOf( "." );
        if ( index >= 0 )
            name = name.substring( 0, index );
        return name;
    }
    
    /**
     * This field is separate from the base class field. Because the base getFile stays null unless
     * writeFile runs, getSource and toString use this one.
     */
    private File _file = null;
    private String _source = null;
    
    public SourceFile( String packageName, File file )
    {
        super( packageName, getTypeName( file ) );
        
        initLog();
        
        _file = file;
    }

    @Override
    public byte[] getBytes()
    {
        return new byte[0];
    }
    
    @Override
    public String getTypeSuffix()
    {
        return "";
    }
    
    public synchronized String getSource()
    {
        // The file is read once, and lines are rejoined with a newline whatever line ending the
        // file used, in the platform default charset. On an IOException the error is logged,
        // _source stays null, and the next call tries again.
        if ( _source == null )
        {
            StringBuffer buff = new StringBuffer();
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader( new InputStreamReader( new FileInputStream( _file ) ) );
                String line = null;
                while ( ( line = reader.readLine() ) != null )
                {
                    buff.append( line ).append( "\n" );
                }
                _source = buff.toString();
            }
            catch ( IOException e )
            {
                s_log.exception( e );
            }
            finally
            {
                if ( reader != null )
                {
                    try
                    {
                        reader.close();
                    }
                    catch ( IOException e )
                    {
                        s_log.exception( e );
                    }
                }
            }
        }
        
        return _source;
    }
    
    @Override
    public String toString()
    {
        return "SourceFile[ class=" + getFullyQualifiedName() +
            ", file=" + _file.getAbsolutePath() + " ]";
    }
}
