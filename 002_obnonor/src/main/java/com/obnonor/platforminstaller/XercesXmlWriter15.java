/*
 * Writes a DOM Document to a file using the serializer classes under
 * com.sun.org.apache.xml.internal.serialize, which are reached only through reflection. The static
 * initializer looks up the OutputFormat and XMLSerializer constructors, the format setters, the
 * serializer methods and a line separator once. It sets s_supported only after every lookup
 * succeeds. writeToTarget then uses those cached handles: it builds and configures an OutputFormat
 * for the document, opens the target file, and serializes through a new XMLSerializer. Callers
 * should check isSupported first, because the handles stay null, or only partly set, when any
 * lookup failed.
 */
package com.obnonor.platforminstaller;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Document;

public class XercesXmlWriter15 implements XmlWriter
    {
    /**
     * Constructors for OutputFormat, Serializer.
     */
    private static Constructor s_opConstructor = null;
    /**
     * Takes a java.io.Writer and an OutputFormat, in that order, matching the argument array built
     * in writeToTarget.
     */
    private static Constructor s_serializerConstructor = null;

    /**
     * Methods for OutputFormat
     */
    private static Method s_setLineSeparatorMethod = null;
    private static Method s_setIndentingMethod = null;
    private static Method setLineWidthMethod = null;
    private static Method s_setPreserveSpaceMethod = null;

    /**
     * Methods for Serializer
     */
    private static Method s_asDOMSerializerMethod = null;
    private static Method s_serializeMethod = null;

    /**
     * Whether Xerces XML writing functionality is supported.
     */
    private static boolean s_supported = false;

    /**
     * Line separator taken from the Xerces LineSeparator.Windows field.
     */
    private static String s_lineSeparator = null;

    /**
     * Tests whether Xerces XML writing functionality is supported.
     */
    public static boolean isSupported()
        {
        // True only when the static initializer reached its last statement, so every reflected
        // handle below is non-null.
        return s_supported;
        }
    
    /**
     * Each catch leaves s_supported false, and fields assigned before the failing lookup keep
     * their values.
     */
    static 
        {
        // We only need to reflect against these classes once, so we do this 
        // in a static block rather than instance-by-instance
        try 
            {
            // A missing class throws ClassNotFoundException here, which ends the block before any
            // handle is stored.
            Class OUTPUT_FORMAT_CLASS = Class.forName(
                    "com.sun.org.apache.xml.internal.serialize.OutputFormat");
            Class SERIALIZER_CLASS = Class.forName(
                "com.sun.org.apache.xml.internal.serialize.XMLSerializer");
            Class LINE_SEPARATOR = Class.forName(
                "com.sun.org.apache.xml.internal.serialize.LineSeparator");
                
            // Make the constructors
            Class[] outputFormatParamTypes = new Class[] { 
                XercesXmlWriter15.documentClass == null ? (documentClass = loadClass("org.w3c.dom.Document")) : XercesXmlWriter15.documentClass };
            // Selects the OutputFormat constructor that takes a Document, so the format is built
            // from the document being written.
            s_opConstructor = OUTPUT_FORMAT_CLASS.getConstructor(outputFormatParamTypes);
            
            Class[] serializerParamTypes = new Class[] { 
                XercesXmlWriter15.writerClass == null ? (writerClass = loadClass("java.io.Writer")) : XercesXmlWriter15.writerClass, OUTPUT_FORMAT_CLASS };
            s_serializerConstructor = SERIALIZER_CLASS.getConstructor(serializerParamTypes);
            
            // Get a line separator.
            Field sepField = LINE_SEPARATOR.getField("Windows");
            // The field is static, so get receives null for the instance; the value is used as-is
            // for every file this class writes.
            s_lineSeparator = (String)sepField.get(null);

            // Make the Method Objects
            s_setLineSeparatorMethod = OUTPUT_FORMAT_CLASS.getMethod("setLineSeparator", 
                new Class[] { XercesXmlWriter15.stringClass == null ? (stringClass = loadClass("java.lang.String")) : XercesXmlWriter15.stringClass });
                
            s_setIndentingMethod = OUTPUT_FORMAT_CLASS.getMethod("setIndenting", 
                new Class[] { boolean.class });
                
            setLineWidthMethod = OUTPUT_FORMAT_CLASS.getMethod("setLineWidth", 
                new Class[] { int.class });
                
            s_setPreserveSpaceMethod = OUTPUT_FORMAT_CLASS.getMethod("setPreserveSpace", 
                new Class[] { boolean.class });
                
            s_asDOMSerializerMethod = SERIALIZER_CLASS.getMethod("asDOMSerializer", 
                new Class[] { });
                
            s_serializeMethod = SERIALIZER_CLASS.getMethod("serialize", 
                new Class[] { XercesXmlWriter15.documentClass == null ? (documentClass = loadClass("org.w3c.dom.Document")) : XercesXmlWriter15.documentClass });
                
            // Set last, so it is true only when every lookup above has succeeded.
            s_supported = true;
            }
        catch (ClassNotFoundException e)
            {
            } 
        catch (java.lang.SecurityException e)
            {
            }
        catch (NoSuchMethodException e)
            {
            }
        catch (IllegalArgumentException e)
            {
            }
        catch (NoSuchFieldException e)
            {
            } 
        catch (IllegalAccessException e)
            {
            }
        }
    
    /**
     * Write out the existing XML document to the target file.
     */
    public void writeToTarget(File target, Document existingWebXml)
        throws java.io.IOException
        {
        // Preconditions: isSupported() is true and existingWebXml is non-null. Reflection and
        // instantiation failures listed below, other than errors raised inside the reflected
        // calls, are swallowed, so the method can return without writing anything.
        FileWriter writer = null;
        try 
            {
            // Creates the format from the same document that is serialized below.
            Object format = s_opConstructor.newInstance(new Object[] { existingWebXml });
            s_setLineSeparatorMethod.invoke(format, new Object[] { s_lineSeparator });
            s_setIndentingMethod.invoke(format, new Object[] { new Boolean(true) });
            // In the Xerces OutputFormat, a width of zero turns off line wrapping, so long lines
            // are not split.
            setLineWidthMethod.invoke(format, new Object[] { new Integer(0) });
            // With preserve-space off, the indenter may rewrite whitespace between elements
            // instead of copying it.
            s_setPreserveSpaceMethod.invoke(format, new Object[] { new Boolean(false) });
           
            // The FileWriter opens only after the format is configured, so a failure above neither
            // creates nor truncates the target file.
            writer = new FileWriter(target);
            Object serializer = s_serializerConstructor.newInstance(new Object[] { writer, format });
            s_asDOMSerializerMethod.invoke(serializer, new Object[] { });
            s_serializeMethod.invoke(serializer, new Object[] { existingWebXml });
            }
        catch (IllegalArgumentException e)
            {
            } 
        catch (InstantiationException e)
            {
            } 
        catch (InvocationTargetException e)
            {
            // The wrapped exception's message is the target exception's toString text; for
            // example, a failing write surfaces to the caller as an IOException that carries it.
            IOException ioe = new IOException(String.valueOf(e.getTargetException()));
            // Keeps the original exception as the cause, so its stack trace is not lost.
            ioe.initCause(e.getTargetException());
            throw ioe;
            } 
        catch (IllegalAccessException e)
            {
            }
        finally
            {
            // writer is still null if the failure happened before the file was opened; close also
            // flushes FileWriter's buffer, and without it the serialized text may never reach the
            // file.
            if (writer != null)
                {
                writer.close();
                }
            }
        }

    /**
     * Cache for loadClass
     */
    static Class documentClass = null;
    /**
     * Like documentClass, this holds a Class found by loadClass and is used to build the
     * parameter-type arrays in the static block.
     */
    static Class writerClass = null;
    static Class stringClass = null;
    
    /**
     * Lookup based on classname.
     */
    static Class loadClass(String className)
        {
        try 
            {
            return Class.forName(className);            
            }
        catch (ClassNotFoundException e) 
            {
            // Turns the checked exception into an Error, so loadClass can be called inside field
            // expressions without a throws clause; none of the static block's catches handle it.
            throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }
