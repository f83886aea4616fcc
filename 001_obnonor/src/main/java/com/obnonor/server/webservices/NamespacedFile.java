/*
 * Base for generated content that is written under a directory tree mirroring a dotted package
 * name. Subclasses supply the bytes and a file suffix, and writeFile creates one directory per
 * package segment and then writes the bytes to type name plus suffix. The written file is
 * remembered, so getFile returns null until writeFile has run.
 */
package com.obnonor.server.webservices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public abstract class NamespacedFile
{
    private String _packageName = null;
    private String _typeName = null;
    private File _file = null;
    
    public NamespacedFile( String packageName, String type )
    {
        _packageName = packageName;
        _typeName = type;
    }

    public abstract byte[] getBytes() throws IOException;
    public abstract String getTypeSuffix();
    
    public void writeFile( File outputDir ) throws IOException
    {
        StringTokenizer toker = new StringTokenizer( _packageName, "." );
        while( toker.hasMoreTokens() )
        {
            // Example: package a.b under out gives out/a/b, and mkdirs is only called for a
            // directory that does not exist yet.
            outputDir = new File( outputDir, toker.nextToken());
            
            if ( ! outputDir.exists() )
                outputDir.mkdirs();
        }
        
        _file = new File( outputDir, _typeName + getTypeSuffix() );
        
        FileOutputStream fos = new FileOutputStream( _file );
        
        byte[] bytes = getBytes();
        
        fos.write( bytes, 0, bytes.length );
        fos.flush();
        fos.close();
    }
    
    public String getPackageName() { return _packageName; }
    public String getTypeName() { return _typeName; }
    public String getFullyQualifiedName() { return _packageName + "." + _typeName; }
    public File getFile() { return _file; }
}
