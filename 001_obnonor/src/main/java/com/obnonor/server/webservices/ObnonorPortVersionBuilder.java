/*
 * Generates Java source that mirrors a compiled class's method signatures. A configured header
 * receives the package, a block of import lines and the type name. Then one METHOD entry is added
 * per declared method, holding its return type, its name and a parameter list with generated names
 * arg0, arg1 and so on. Imports are emitted only for beans outside this package. The source is
 * built in the constructor and is written later through writeFile.
 */
package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.webservices.WebServiceException;

import java.lang.reflect.Method;
import java.text.MessageFormat;

public class ObnonorPortVersionBuilder extends NamespacedFile
{
    /**
     * Arguments: package, import block, type name.
     */
    private static final MessageFormat HEADER =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-port-interface-header" ));
        
    /**
     * Arguments: return type, method name, parameter list.
     */
    private static final MessageFormat METHOD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-port-interface-method" ));
    
    private String _source = null;
    
    public ObnonorPortVersionBuilder( CompiledClass cls, CompiledClass[] nxBeans ) throws WebServiceException
    {
        super( cls.getPackageName(), cls.getTypeName() );
        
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
        catch( Throwable t )
        {
            throw new WebServiceException( "Failed to generate obnonor port", t );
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
        // getDeclaredMethods yields the class's own methods at any access level, leaves out
        // inherited ones, and has no fixed order, so the generated method order can vary.
        for ( int i = 0; i < methods.length; i++ )
        {
            appendMethod( buff, methods[i] );
        }
    }
    
    private void appendMethod( StringBuffer buff, Method m ) throws SecurityException
    {
        MessageFormat format = METHOD;
        // Three slots in METHOD argument order, and i advances through them.
        String args[] = new String[3];
        
        int i = 0;
        //  append the return type
        String returnType = getDeclarativeType( m.getReturnType() );
        
        args[i++] = returnType;
        
        //  add on the method name
        args[i++] = m.getName();
            
        //  process the argument list
        args[i++] = getMethodArgumentList( m.getParameterTypes() );
        
        buff.append( format.format( args ) );
    }

    private String getDeclarativeType( Class type ) throws SecurityException
    {
        String typeString = type.getName();
        // Arrays are rewritten at every level, so String[] gives "java.lang.String[]" instead of
        // "[Ljava.lang.String;". Primitives and void already print as "int" or "void".
        if ( type.isArray() )
            typeString = getDeclarativeType( type.getComponentType() ) + "[]";
        
        return typeString;
    }
    
    private String getMethodArgumentList( Class[] cls ) throws SecurityException
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; cls != null && i  < cls.length; i++ )
        {
            // Example: parameters (int, String[]) give "int arg0, java.lang.String[] arg1", and a
            // null or empty array gives an empty string.
            buff.append( getDeclarativeType( cls[i] ) ).append( " " ).append( "arg" ).append( String.valueOf( i ) );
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
            // Beans in the same package as this type need no import. Each other bean yields one
            // tab-indented import line, ending in a newline.
            if ( ! nxBeans[i].getPackageName().equals( this.getPackageName() ) )
            {
                buff.append( "\t    import " ).append( nxBeans[i].getFullyQualifiedName() ).append( ";\n" );
            }
        }
        return buff.toString();
    }    
}
