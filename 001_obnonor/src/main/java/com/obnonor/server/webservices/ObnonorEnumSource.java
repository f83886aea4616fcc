/*
 * Generates Java source for an enumerated type by reflecting over a compiled class. Public static
 * final fields whose names start with an underscore become value constants, each rendered as a
 * Java literal by getConstant. Fields whose type is the class itself become typed constants built
 * from the matching underscore constant. Both lists, plus the type of the first value constant
 * found, are substituted into a configured class template. The source is built once in the
 * constructor, getBytes hands it to writeFile, and getSourceFile wraps the file that writeFile
 * produced.
 */
package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.webservices.WebServiceException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Calendar;

import javax.xml.namespace.QName;

public class ObnonorEnumSource extends NamespacedFile
{
    /**
     * The constructor fills arguments 0 to 4 with the package, type name, value type, value
     * constants and typed constants, in that order.
     */
    private static final MessageFormat CLASS_TEMPLATE =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-enumerated-type" ));
            
    /**
     * Used for both kinds of constant, with the arguments declared type, field name and
     * initializer expression.
     */
    private static final MessageFormat FIELD =
        new MessageFormat( Configuration.getString( "/server/web-service-broker/obnonor-enumerated-type-field" ));
            
    private static final Log s_log = LogFactory.getLog( "WebServiceBroker" );
            
    private String _source = null;
    
    public ObnonorEnumSource( CompiledClass cls ) throws WebServiceException
    {
        super( cls.getPackageName(), cls.getTypeName() );
        
        StringBuffer buff = new StringBuffer();
        String valueType = null;
        StringBuffer constants = new StringBuffer();
        StringBuffer typedConstants = new StringBuffer();

        //  we should never get an exception during generation, but 
        //  if we do something very odd happened, so rethrow it
        try
        {
            // Only discovery is wrapped, so any Throwable raised while reading fields, including a
            // runtime error, is rethrown as a WebServiceException with the cause attached.
            valueType = discoverAndWriteFields( constants, typedConstants, cls );
        }
        catch( Throwable t )
        {
            throw new WebServiceException( "Failed to generate Obnonor beans", t );
        }
            
        buff.append( CLASS_TEMPLATE.format( 
            new String[] { 
                cls.getPackageName(), cls.getTypeName(), valueType, 
                constants.toString(), typedConstants.toString() } ) );
                
        _source = buff.toString();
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
    
    private String discoverAndWriteFields( StringBuffer constants, StringBuffer typedConstants, CompiledClass cls  ) throws SecurityException
    {
        // getFields returns only public fields, inherited ones included, in no guaranteed order,
        // so which constant counts as first depends on that order.
        Field[] fields = cls.getClassObject().getFields();
        
        String valueType = null;
        
        for ( int i = 0; i < fields.length; i++ )
        {
            Field field = fields[i];
            
            int modifiers = field.getModifiers();
            // Fields that are not public, static and final are skipped without any log entry.
            if ( Modifier.isPublic( modifiers ) &&  Modifier.isStatic( modifiers ) &&  Modifier.isFinal( modifiers ) )
            {
                try
                {
                    // The underscore prefix marks the value constants. A typed constant named X is
                    // later initialized from _X.
                    if ( field.getName().startsWith( "_" ) )
                    {
                        String[] array = getConstant( field, cls );
                        // Only the first value constant sets the value type. Later constants of
                        // another type are still appended but do not change it.
                        if ( valueType == null )
                            valueType = array[0];
                            
                        constants.append( array[1] );
                    }
                    else if ( field.getType() == cls.getClassObject() )
                    {
                        // A field declared with the enum class's own type becomes a typed
                        // constant.
                        typedConstants.append( getTypedConstant( field, cls ) );
                    }
                    else
                    {
                        // Public static final fields that match neither case are logged and left
                        // out of the generated source.
                        s_log.error( "UNKNOWN FIELD TYPE: " + field );
                    }
                }
                catch( IllegalAccessException e )
                {
                    // An access failure on one field is logged, and the loop goes on with the next
                    // field.
                    s_log.exception( e );
                }
            }
        }
        
        return valueType;
    }
    
    /**
     * Returns a pair of declared type and formatted field line. The static value is read through
     * Field.get with the class object as receiver, which reflection ignores for static fields.
     * Each supported type has its own literal form; for example, a long 5 becomes 5L and a byte -3
     * becomes (byte)-3.
     */
    private String[] getConstant( Field field, CompiledClass cls ) throws IllegalAccessException
    {
        String value = null;
        String assignment = null;
        
        // The byte array is written element by element. For example, {1, 2} gives "new byte[] { "
        // then "1", ", ", "2" and "}", which is new byte[] { 1, 2}.
        if ( field.getType() == new byte[0].getClass() )
        {
            value = "byte[]";
            byte[] bytes = (byte[]) field.get( cls.getClassObject() );
            StringBuffer b = new StringBuffer();
            b.append( "new byte[] { " );
            for ( int i = 0; i < bytes.length; i ++ )
            {
                b.append( String.valueOf( bytes[i] ) );
                
                if ( i + 1 < bytes.length )
                    b.append( ", " );
            }
            b.append( "}" );
            assignment = b.toString();
        }
        else if ( field.getType() == Boolean.TYPE )
        {
            value = "boolean";
            assignment = String.valueOf( field.getBoolean( cls.getClassObject() ) );
        }
        else if ( field.getType() == Byte.TYPE )
        {
            value = "byte";
            assignment = "(byte)" + String.valueOf( field.getByte( cls.getClassObject() ) );
        }
        else if ( field.getType() == Calendar.class )
        {
            s_log.error( "java.util.Calendar Enumerations are not supported. " + field );
        }
        else if ( field.getType() == BigDecimal.class )
        {
            // Big numbers are written as a constructor call on their string form, so 1.50 becomes
            // new java.math.BigDecimal("1.50") and its scale is kept.
            String val = ( (BigDecimal)field.get( cls.getClassObject() ) ).toString(); 
            value = field.getType().getName();
            //  build up the assignment line
            assignment = "new " + field.getType().getName() + "(\"" + String.valueOf( val ) + "\")";
        }
        else if ( field.getType() == Double.TYPE )
        {
            value = "double";
            assignment = String.valueOf( field.getDouble( cls.getClassObject() ) );
        }
        else if ( field.getType() == Float.TYPE )
        {
            value = "float";
            // The f suffix keeps the literal a float. Without it, 1.5 would be a double literal,
            // which cannot be assigned to a float field.
            assignment = String.valueOf( field.getFloat( cls.getClassObject() ) ) + "f";
        }
        else if ( field.getType() == Integer.TYPE )
        {
            value = "int";
            assignment = String.valueOf( field.getInt( cls.getClassObject() ) );
        }
        else if ( field.getType() == BigInteger.class )
        {
            String val = ( (BigInteger)field.get( cls.getClassObject() ) ).toString(); 
            value = field.getType().getName();
            //  build up the assignment line
            assignment = "new " + field.getType().getName() + "(\"" + String.valueOf( val ) + "\")";
        }
        else if ( field.getType() == Long.TYPE )
        {
            value = "long";
            // The L suffix lets values outside the int range compile as long literals.
            assignment = String.valueOf( field.getLong( cls.getClassObject() ) ) + "L";
        }
        else if ( field.getType() == QName.class )
        {
            // The QName is rebuilt with QName.valueOf from its toString form, which is
            // {namespace}local, or just the local part when there is no namespace.
            String val = ( (QName)field.get( cls.getClassObject() ) ).toString(); 
            value = field.getType().getName();
            //  build up the assignment line
            assignment = value + ".valueOf(\"" + val + "\")";
        }
        else if ( field.getType() == Short.TYPE )
        {
            value = "short";
            assignment = String.valueOf( field.getShort( cls.getClassObject() ) );
        }
        else if ( field.getType() == String.class )
        {
            String raw = (String) field.get( cls.getClassObject() );
            // The simple name String is enough in generated source because java.lang is imported
            // implicitly.
            value = ( "String" );
            // The raw text is escaped before quoting, so a value containing a tab or a double
            // quote still forms a valid literal.
            assignment = "\"" + escapeString( raw ) + "\"";
        }
        else
        {
            s_log.error( "Unkonwn type: " + field );
        }
        
        return new String[] { value, FIELD.format( new String[] { value, field.getName(), assignment } ) };
    }
    
    private String getTypedConstant( Field field, CompiledClass cls )
    {
        // For a field named RED this emits new Type( _RED ), pairing the typed constant with the
        // value constant of the same name plus the prefix.
        String assignment = "new " + cls.getTypeName() + "( " + "_" + field.getName() + " )";
        return FIELD.format( new String[] { cls.getTypeName(), field.getName(), assignment } );
    }
    
    /**
     * Builds the body of a Java string literal by replacing tab, newline, carriage return, form
     * feed, double quote and backslash with their backslash escapes. Every other character is
     * copied unchanged.
     */
    private String escapeString( String raw )
    {
        StringBuffer buff = new StringBuffer();
        char[] chars = raw.toCharArray();
        for ( int i = 0; i < chars.length; i++ )
        {
            char c = chars[i];
            if ( c == '\t' )
                buff.append( "\\t" );
            else if ( c == '\n' )
                buff.append( "\\n" );
            else if ( c == '\r' )
                buff.append( "\\r" );
            else if ( c == '\f' )
                buff.append( "\\f" );
            else if ( c == '\"' )
                buff.append( "\\\"" );
            else if ( c == '\\' )
                buff.append( "\\\\" );
            else
                buff.append( c );
        }
        return buff.toString();
    }
}
