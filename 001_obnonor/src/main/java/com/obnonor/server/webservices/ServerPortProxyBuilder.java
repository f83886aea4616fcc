/*
 * Generates Java source for a server-side proxy class named after the compiled type, with
 * ServerProxy appended. For each declared method it fills a configured template with the Java
 * signature and three generated code fragments. The first fragment lists Class expressions that
 * look up the target method by parameter types through getAxisClassLoader. The second converts the
 * result, and the third passes each argument through getAxisObject. Void methods use a separate
 * template without the return type and conversion slots.
 */
package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.webservices.WebServiceException;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

public class ServerPortProxyBuilder extends NamespacedFile
{
    private static final MessageFormat HEADER =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-server-port-proxy-header" ));
        
    private static final MessageFormat METHOD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-server-port-proxy-method" ));
    
    private static final MessageFormat VOID_METHOD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-server-port-proxy-void-method" ));
            
    private String _source = null;
    private Set _beanNames = new HashSet();
    
    public ServerPortProxyBuilder( CompiledClass cls, CompiledClass[] nxBeans ) throws WebServiceException
    {
        // Only the output type name gets the ServerProxy suffix, so writeFile produces
        // FooServerProxy.java, while the header still receives the plain type name Foo.
        super( cls.getPackageName(), cls.getTypeName() + "ServerProxy" );
        
        for ( int i = 0; i < nxBeans.length; i++ )
        {
            _beanNames.add( nxBeans[i].getFullyQualifiedName() );
        }
        
        StringBuffer buff = new StringBuffer();
        buff.append( HEADER.format( new String[] { 
            cls.getPackageName(), getImports( nxBeans ), cls.getTypeName() } ) );
            
        //  we should never get an exception during generation, but 
        //  if we do something very odd happened, so rethrow it
        try
        {
            discoverAndWriteMethods( buff, cls.getClassObject() );
            
            buff.append( "}" ); //  end of the class
            
            _source = buff.toString();
        }
        catch ( Throwable t )
        {
            throw new WebServiceException( "Failed to generate server port proxy.", t );
        }
    }
    
    @Override
    public byte[] getBytes()
    {
        return _source.getBytes();
    }
    
    @Override
    public String getTypeSuffix()
    {
        return ".java";
    }
    
    public SourceFile getSourceFile()
    {
        return new SourceFile( getPackageName(), getFile() );
    }
    
    private void discoverAndWriteMethods( StringBuffer buff, Class cls ) throws SecurityException
    {
        //  test all of the methods for the class and write them out
        Method[] methods = cls.getDeclaredMethods();
        for ( int i = 0; i < methods.length; i++ )
        {
            appendMethod( buff, methods[i] );
        }
    }
    
    private void appendMethod( StringBuffer buff, Method m ) throws SecurityException
    {
        MessageFormat format = METHOD;
        // Non-void slots: 0 return type, 1 name, 2 parameter declarations, 3 lookup Class list, 4
        // return conversion, 5 call arguments.
        String args[] = new String[6];
        
        int i = 0;
        //  append the return type
        boolean isVoid = "void".equals( getDeclarativeType( m.getReturnType() ) );
        
        // Void methods use four slots: name, parameter declarations, lookup list and call
        // arguments. Each shifts down by one because there is no return type, and the conversion
        // slot is skipped.
        if ( isVoid )
        {
            args = new String[4];
            i = 0;
            format = VOID_METHOD;
        }
        else
            args[i++] = getDeclarativeType( m.getReturnType() );
        
        //  add on the method name
        String methodName = m.getName();
        args[i++] = methodName;
        
        //  process the argument list
        args[i++] = getMethodArgumentList( m.getParameterTypes() );
        
        
        args[i++] = getParameterListForLookingUpAxisMethod( m.getParameterTypes() );
            
        if ( ! isVoid )
            args[i++] = getReturnExpression( m.getReturnType() );
            
        args[i++] = getParameterListForReflectedCall( m.getParameterTypes() );
        
        buff.append( format.format( args ) );
    }
    
    /**
     * Names the helper that the template applies to the reflected result. Each primitive return
     * maps to its own unwrap helper, for example int to unwrapInt. Any other type becomes a cast
     * plus convertObject, so String[] gives (java.lang.String[])convertObject.
     */
    private String getReturnExpression( Class type ) throws SecurityException
    {
        StringBuffer buff = new StringBuffer();
        if ( type == Short.TYPE )
            buff.append( "unwrapShort" );
        else if ( type == Integer.TYPE )
            buff.append( "unwrapInt" );
        else if ( type == Long.TYPE )
            buff.append( "unwrapLong" );
        else if ( type == Boolean.TYPE )
            buff.append( "unwrapBoolean" );
        else if ( type == Character.TYPE )
            buff.append( "unwrapChar" );
        else if ( type == Byte.TYPE )
            buff.append( "unwrapByte" );
        else if ( type == Float.TYPE )
            buff.append( "unwrapFloat" );
        else if ( type == Double.TYPE )
            buff.append( "unwrapDouble" );
        else
            buff.append( "(" ).append( getDeclarativeType( type ) ).
                append( ")convertObject" );
        return buff.toString();
    }

    /**
     * Arrays are rewritten at every level as component type plus [], so int[][] gives int[][]
     * rather than the binary name.
     */
    private String getDeclarativeType( Class type ) throws SecurityException
    {
        String typeString = type.getName();
        if ( type.isArray() )
            typeString = getDeclarativeType( type.getComponentType() ) + "[]";
        
        return typeString;
    }
    
    private String getMethodArgumentList( Class[] cls ) throws SecurityException
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; cls != null && i  < cls.length; i++ )
        {
            buff.append( getDeclarativeType( cls[i] ) ).append( " " ).append( "arg" ).append( String.valueOf( i ) );
            if ( i + 1 < cls.length )
                buff.append( ", " );
        }
        return buff.toString();
    }
    
    /**
     * Example: parameters (int, String) give int.class, Class.forName("java.lang.String", true,
     * getAxisClassLoader() ).
     */
    private String getParameterListForLookingUpAxisMethod( Class[] cls )throws SecurityException
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; cls != null && i  < cls.length; i++ )
        {
            buff.append( getClassDeclarativeStatement( cls[i] ) );
            if ( i + 1 < cls.length )
                buff.append( ", " );
        }
        return buff.toString();
    }

    private String getClassDeclarativeStatement( Class cls )
    {
        StringBuffer buff = new StringBuffer();
        // Primitives use their class literal because Class.forName cannot load them by name. Every
        // other type, arrays included, is loaded by its getName form, which forName accepts for
        // arrays.
        if ( isPrimitive( cls ) )
            buff.append( cls.getName() ).append( ".class" );
        else
            buff.append( "Class.forName(\"" ).append( 
                cls.getName() ).append( "\", true, getAxisClassLoader() )" );
        return buff.toString();
    }
    
    private String getParameterListForReflectedCall( Class[] cls ) throws SecurityException
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; cls != null && i  < cls.length; i++ )
        {
            // Two parameters give getAxisObject( arg0 ), getAxisObject( arg1 ), matching the names
            // produced by getMethodArgumentList.
            buff.append( "getAxisObject( arg" + i + " )" );
            if ( i + 1 < cls.length )
                buff.append( ", " );
        }
        return buff.toString();
    }
    
    private String getImports( CompiledClass[] nxBeans )
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; i < nxBeans.length; i++ )
        {
            // Same-package beans are not imported. Every other bean gets one import line.
            if ( ! nxBeans[i].getPackageName().equals( this.getPackageName() ) )
            {
                buff.append( "\t    import " ).append( nxBeans[i].getFullyQualifiedName() ).append( ";\n" );
            }
        }
        return buff.toString();
    }
    
    /**
     * Covers the eight primitive types. Void is absent, and it cannot occur as a parameter type.
     */
    private boolean isPrimitive( Class cls )
    {
        return cls == Short.TYPE ||
            cls == Integer.TYPE || 
            cls == Long.TYPE || 
            cls == Boolean.TYPE || 
            cls == Float.TYPE || 
            cls == Double.TYPE || 
            cls == Byte.TYPE || 
            cls == Character.TYPE;
    }
}
