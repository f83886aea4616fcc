package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.webservices.WebServiceException;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashSet;

/**
 * Builds Java bean source from the setters that a compiled class declares, using MessageFormat
 * templates read from configuration.
 */
public class ObnonorBeanSource extends NamespacedFile
{
    /**
     * HEADER is given {0} package and {1} type name. The field templates below are given {0} type
     * string and {1} property name.
     */
    private static final MessageFormat HEADER =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-bean-header" ));
        
    private static final MessageFormat FIELD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-bean-field-format" ));
            
    private static final MessageFormat IS_FIELD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-bean-is-field-format" ));
    
    private static final MessageFormat ARRAY_FIELD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-bean-array-field-format" ));
            
    private String _source = null;
    
    public ObnonorBeanSource( CompiledClass cls ) throws WebServiceException
    {
        super( cls.getPackageName(), cls.getTypeName() );
        
        StringBuffer buff = new StringBuffer();
        buff.append( HEADER.format( new String[] { 
            cls.getPackageName(), cls.getTypeName() } ) );
            
        //  we should never get an exception during generation, but 
        //  if we do something very odd happened, so rethrow it
        try
        {
            discoverAndWriteFields( buff, cls.getClassObject() );
            // The closing brace is added here, after all fields, so the header template must leave
            // the class open.
            buff.append( "}" ); //  end of the class
            
            _source = buff.toString();
        }
        catch( Throwable t )
        {
            // Any failure surfaces as WebServiceException, including the RuntimeException for a
            // setter with no parameters.
            throw new WebServiceException( "Failed to generate Obnonor beans", t );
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
    
    private void discoverAndWriteFields( StringBuffer buff, Class cls ) throws SecurityException
    {
        // An array property has two setters with the same name, set(type[]) and set(int, type).
        // This set lets only the first one seen emit a field.
        HashSet handledArraySetters = new HashSet();
        
        //  test all of the setters for the class and write them out
        Method[] methods = cls.getDeclaredMethods();
        for ( int i = 0; i < methods.length; i++ )
        {
            Method method = methods[i];
            if ( method.getName().startsWith( "set" ) )
            {            
                MessageFormat format = FIELD;
                // The property name is the setter name without "set", so setFoo gives "Foo". Its
                // case is left unchanged.
                String field = method.getName().substring( 3 );
                
                Class type = null;
                String typeString = null;

                Class[] types = method.getParameterTypes();
                // Any declared method starting with "set" that takes no parameters stops
                // generation.
                if ( types.length == 0 )
                    throw new RuntimeException( "Could not create the source code for a bean." );
                
                //  get the type from the method
                type = types[0];
                typeString = type.getName();
                
                if ( isArrayType( methods, i ) )
                {
                    if ( handledArraySetters.contains( method.getName() ) )
                        continue;
                    else
                        handledArraySetters.add( method.getName() );
                    
                    //  append the getter / setters for the array, and skip
                    //  this setter method.
                    if ( types.length == 2 )
                        type = types[1];
                    else
                        type = types[0].getComponentType();
                    
                    typeString = type.getTypeName();
                    format = ARRAY_FIELD;
                }
                else
                {
                    //  if it's a boolean, test for a 'is' method and use that
                    if ( type == Boolean.TYPE || type == Boolean.class )
                    {
                        try
                        {
                            // getMethod finds public methods, inherited ones included, while the
                            // setters come only from getDeclaredMethods.
                            cls.getMethod( "is" + field, new Class[0] );
                            format = IS_FIELD;
                        }
                        catch (NoSuchMethodException e)
                        {
                            //  no is method, keep the default field format
                        }
                    }
                    
                    // Class.getName gives "[Lpkg.T;" for arrays, so it is rewritten as "pkg.T[]",
                    // at every array level.
                    if ( type.isArray() )
                        typeString = type.getTypeName();
                }
                
                buff.append( format.format( new String[] { typeString, field } ) );
            }
        }
    }
    
    /**
     * A setter counts as an array property only if it is a type[] or (int, type) setter and the
     * matching getters and the complementary setter also exist. Otherwise it falls through to the
     * plain field format.
     */
    private boolean isArrayType( Method[] methods, int index ) throws SecurityException
    {
        boolean isArraySetter = false;
        boolean isIndexedSetter = false;
        
        Method method = methods[index];
        Class[] types = method.getParameterTypes();
        if ( types.length == 1 && types[0].isArray() )
            isArraySetter = true;
            
        if ( types.length == 2 && types[0] == Integer.TYPE )
        {
            isIndexedSetter = true;
        }

        
        if ( isIndexedSetter )
            return doOtherMethodsExistForArrayType( methods, index, false );
        else if ( isArraySetter )
            return doOtherMethodsExistForArrayType( methods, index, true );
        return false;
    }

    /**
     * The getter name is the setter name with "set" replaced by "get", so setFoo gives getFoo.
     * Both get() returning type[] and get(int) returning type are required.
     */
    private boolean doGettersExist( Method[] methods, Class type, int index ) throws SecurityException
    {
        Method method = methods[index];
        String getterName = "get" + method.getName().substring(3);

        boolean foundNoArgsGetterReturnsArrayOfType = false;
        boolean foundIntArgGetterReturnsType = false;

        for ( int i = 0; i < methods.length; i++ )
        {
            // The setter's own slot is skipped, so it never counts as its own getter.
            if ( i == index )
                continue;
                
            Method currentMethod = methods[i];
            if ( getterName.equals( currentMethod.getName() ) )
            {
                Class returnType = currentMethod.getReturnType();
                
                //  no args getter that returns the array type
                if ( currentMethod.getParameterTypes().length == 0 &&
                    returnType.isArray() &&
                    returnType.getComponentType() == type )
                    foundNoArgsGetterReturnsArrayOfType = true;
                    
                //  get(int) method that returns the type
                if ( currentMethod.getParameterTypes().length == 1 &&
                    currentMethod.getParameterTypes()[0] == Integer.TYPE &&
                    returnType == type )
                    foundIntArgGetterReturnsType = true;
            }
        }
        
        //  if both of those getters exist( get(int) and get() ) and return the
        //  correct type, then the array methods 'exist'.
        return ( foundIntArgGetterReturnsType && foundNoArgsGetterReturnsArrayOfType );
    }

    /**
     * When haveArraySetter is true, methods[index] is set(type[]) and set(int, type) is searched
     * for. When it is false, the reverse is searched for.
     */
    private boolean doOtherMethodsExistForArrayType( Method[] methods, int index, boolean haveArraySetter )
    {
        Method method = methods[index];
        Class type = null; 
              
        if ( haveArraySetter )
            type = method.getParameterTypes()[0].getComponentType();
        else
            type = method.getParameterTypes()[1]; //  index at second
            
        //  check the method for existence
        if ( ! doGettersExist( methods, type, index ) )
            return false;
            
        //  this method is the first setter method of its kind for 
        //  an array type, so test for another setter that has either an
        //  int as it's first arg or it's first arg as an array depending
        //  upon the haveArraySetter param - the type of the first method
        //  determines the existence of the second.
        for ( int i = 0; i < methods.length; i++ )
        {
            if ( i == index )
                continue;
            
            if ( methods[i].getName() != methods[index].getName() )
                continue;
            
            //  when haveArraySetter is true the other setter
            //  should be of the form (int, type)
            Class[] types = methods[i].getParameterTypes();
            if ( haveArraySetter && types.length == 2 && types[0] == Integer.TYPE && types[1] == type )
                return true;
                
            //  otherwise we're checking for the type[] setter and we have the indexed setter, this
            //  setter should take an array of the type we checked for.
            if ( ( ! haveArraySetter ) && types.length == 1 && types[0].isArray() && types[0].getComponentType() == type )
                return true;
        }        
        
        return false;
    }
}
