/*
 * Generates Java source text for a client proxy of a compiled port class: a header from a
 * configured template, one method for each method the loaded class declares, then a closing brace.
 * The proxy takes the port type name plus a ClientProxy suffix and lives in the port's package.
 * Each method is rendered through one of two configured MessageFormat templates. Helpers build its
 * argument names, parameter count, serialization statements and return handling, and they share
 * the argN naming. The finished text is kept in memory and handed out as bytes or wrapped as a
 * SourceFile.
 */
package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.webservices.WebServiceException;

import java.lang.reflect.Method;
import java.text.MessageFormat;

public class ClientPortProxyBuilder extends NamespacedFile
{
	/**
	 * Template arguments are {0} package, {1} import lines and {2} port type name.
	 */
	private static final MessageFormat HEADER = 
		new MessageFormat(
			Configuration.getString("/server/web-service-broker/obnonor-client-port-proxy-header"));
	
	/**
	 * Non-void arguments: {0} return type, {1} name, {2} parameter list, {3} parameter count, {4}
	 * serialization statements, {5} return expression prefix, {6} fallback statement (a throw for
	 * primitive returns, return null otherwise).
	 */
	private static final MessageFormat METHOD = 
		new MessageFormat(
			Configuration.getString("/server/web-service-broker/obnonor-client-port-proxy-method"));

	/**
	 * Void methods take only {0} name, {1} parameter list, {2} parameter count and {3}
	 * serialization statements.
	 */
	private static final MessageFormat VOID_METHOD = 
		new MessageFormat(
			Configuration.getString("/server/web-service-broker/obnonor-client-port-proxy-void-method"));

	/**
	 * Null until the constructor finishes; getBytes depends on it being set.
	 */
	private String _source = null;
	
	public ClientPortProxyBuilder(CompiledClass cls, CompiledClass [] nxBeans) throws WebServiceException
	{
		super(cls.getPackageName(),cls.getTypeName() + "ClientProxy");
		
		StringBuffer buff = new StringBuffer();
		
		// Header formatting sits outside the try, so a failure here is not wrapped in
		// WebServiceException.
		buff.append(HEADER.format(new String[] 
		   		{
		   		   	cls.getPackageName(),
					getImports(nxBeans),
					cls.getTypeName()
		   		}));
		
		try
		{
			// Needs cls to carry a loaded Class object; methods are emitted in getDeclaredMethods
			// order.
			discoverAndWriteMethods(buff, cls.getClassObject());
			
			buff.append("}");
			
			_source = buff.toString();
		}
		catch(Throwable t) { throw new WebServiceException("Failed to build client proxy.",t); }
	}

	/**
	 * Encodes with the platform default charset.
	 */
	public byte[] getBytes() { return _source.getBytes(); }
	public String getTypeSuffix() { return ".java"; }

	public SourceFile getSourceFile()
	{
		return new SourceFile(getPackageName(),getFile());
	}
	
	private void discoverAndWriteMethods(StringBuffer buff, Class cls) throws SecurityException
	{
		Method[] methods = cls.getDeclaredMethods();
		for(int i=0; i < methods.length; i++)
		{
			appendMethod(buff, methods[i]);
		}
	}
	
	private void appendMethod(StringBuffer buff, Method method) throws SecurityException
	{
		MessageFormat format = METHOD;
		String[] args = new String[7];
		int i = 0;

		String returnType = getDeclarativeType(method.getReturnType());
		// Class.getName returns "void" for void.class, which is how void methods are detected.
		boolean isVoid = "void".equals(returnType);
		if(isVoid)
		{
			// A fresh four-slot array replaces the seven-slot one, so the void template gets
			// exactly its arguments starting at slot 0.
			args = new String[4];
			i = 0;
			format = VOID_METHOD;			 
		}
		else
		{
			args[i++] = returnType;
		}
		
		args[i++] = method.getName();
		args[i++] = getMethodArgumentList(method.getParameterTypes());
		args[i++] = String.valueOf(method.getParameterTypes().length);
		// The statements name parameters arg0 to argN-1, matching getMethodArgumentList, so both
		// must keep the same naming scheme.
		args[i++] = getSerializeParametersCode(method.getParameterTypes().length);
		
		if(!isVoid)
		{
			args[i++] = getReturnExpression(method.getReturnType());
			
			// A primitive result cannot be null, so the fallback throws instead of returning null.
			if(isPrimitive(method.getReturnType()))
			{
				args[i++] = "throw new WebServiceException(\"Null can't be  returned when return type is primitive\");";
			}
			else 
			{
				args[i++] = "return null;";
			}
		}
		
		buff.append(format.format(args));
	}
	
	private String getSerializeParametersCode(int length)
	{
		StringBuffer buff = new StringBuffer();
		for(int i=0; i < length; i++)
		{
			buff.append("                    os.writeObject").append("( getWrapperIfNeeded( arg")
					.append(String.valueOf(i)).append(" ) );\n");
		}
		
		return buff.toString();
	}
	
	/**
	 * Primitive types yield the name of an unwrap helper for the generated code to apply; any
	 * other type yields a cast, e.g. int gives "unwrapInt" and String gives "(java.lang.String)".
	 */
	private String getReturnExpression(Class type) throws SecurityException
	{
		StringBuffer buff = new StringBuffer();
		if(type == short.class)
		{
			buff.append("unwrapShort");			
		}
		else if(type == int.class)
		{
			buff.append("unwrapInt");			
		}
		else if(type == long.class)
		{
			buff.append("unwrapLong");			
		}
		else if(type == boolean.class)
		{
			buff.append("unwrapBoolean");			
		}
		else if(type == char.class)
		{
			buff.append("unwrapChar");			
		}
		else if(type == byte.class)
		{
			buff.append("unwrapByte");			
		}
		else if(type == float.class)
		{
			buff.append("unwrapFloat");			
		}
		else if(type== double.class)
		{
			buff.append("unwrapDouble");			
		}
		else
		{
			buff.append("(").append(getDeclarativeType(type)).append(")");
		}
		
		return buff.toString();
	}
	
	/**
	 * Class.getName gives descriptor-style names for arrays, so arrays recurse on the component
	 * type: int[][] becomes int[] plus "[]", then int plus "[][]", giving "int[][]".
	 */
	private String getDeclarativeType(Class type) throws SecurityException
	{
		String typeString = type.getName();
		
		if(type.isArray())
		{
			typeString = getDeclarativeType(type.getComponentType()) + "[]";
		}
		
		return typeString;		
	}

	/**
	 * Example: (int, String) gives "int arg0, java.lang.String arg1"; a null or empty array gives
	 * "".
	 */
	private String getMethodArgumentList(Class[] paramTypes) throws SecurityException
	{
		StringBuffer buff = new StringBuffer();

		for(int i=0; paramTypes != null && i < paramTypes.length; i++)
		{
			buff.append(getDeclarativeType(paramTypes[i])).append(" ").append("arg").append(String.valueOf(i));
			if(i+1 < paramTypes.length)
			{
				buff.append(", ");
			}
		}
		
		return buff.toString();
	}
	
	/**
	 * Only beans outside the proxy package need an import; the proxy package equals the port's
	 * package because of the super call.
	 */
	private String getImports(CompiledClass[] nxBeans)
	{
		StringBuffer buff = new StringBuffer();
		
		for(int i=0; i < nxBeans.length; i++)
		{
			if(!(nxBeans[i].getPackageName().equals(this.getPackageName())))
			{
				buff.append("\t    import ").append(nxBeans[i].getFullyQualifiedName()).append(";\n");
			}
		}
		
		return buff.toString();
	}
	
    /**
     * void is not counted; this is only consulted for non-void return types.
     */
    private boolean isPrimitive(Class cls)
    {
        return cls == short.class || cls == int.class || cls == long.class || cls == boolean.class ||
        cls == float.class || cls == double.class || cls == byte.class || cls == char.class;
    }
}
