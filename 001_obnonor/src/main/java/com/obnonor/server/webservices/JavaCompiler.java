package com.obnonor.server.webservices;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.webservices.WebServiceException;

import java.io.File;

/**
 * Compiles the Java sources generated for a web service and writes their class files into a
 * directory. The broker's configuration names the implementation
 * (/server/web-service-broker/compiler/@class); it needs a no-argument constructor.
 */
public interface JavaCompiler
{
    /**
     * Compiles the sources; the types they refer to are looked up through the server's class loader.
     * @param name the name of the web service, for the messages.
     */
    public CompiledClass[] compile( String name, SourceFile[] sourceFiles, File classesDir, PerformanceMeter meter )
        throws WebServiceException;

    /**
     * Compiles the sources; the types they refer to are looked up through the loaders, in order.
     */
    public CompiledClass[] compile( String name, SourceFile[] sourceFiles, File classesDir, ClassLoader[] loaders,
                                    PerformanceMeter meter )
        throws WebServiceException;
}
