/*
 * Wraps the bytes of one compiled class with its package and type name and, once set, its loaded
 * Class object. The predicates sort that Class into the artifact kinds found in JAX-RPC and Axis
 * generated code: data beans, service locators, port interfaces, stub bindings, service interfaces
 * and two flavours of enumerated type. Each predicate reads _class, so the Class must come through
 * the four-argument constructor or setClassObject before any of them is called. The checks are
 * structural, based on implemented interfaces, supertypes and declared method signatures.
 */
package com.obnonor.server.webservices;

import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.util.ObnonorBean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.Stub;

public class CompiledClass extends NamespacedFile
{
	/**
	 * Raw class-file bytes, returned as they are by getBytes.
	 */
	private byte[] _bytes = null;
	/**
	 * Null when built with the three-argument constructor, until setClassObject is called.
	 */
	private Class _class = null;
	
	public CompiledClass(String pkg, String type, byte[] bytes)
	{
		super(pkg,type);
		_bytes = bytes;
	}

	public CompiledClass(String pkg, String type, byte[] bytes, Class cls)
	{
		super(pkg,type);
		_bytes = bytes;
		_class = cls;
	}
	
	public byte[] getBytes()
	{
		return _bytes;
	}

	public String getTypeSuffix()
	{
		return ".class";
	}

	public Class getClassObject()
	{
		return _class;
	}
	
	public void setClassObject(Class cls)
	{
		_class = cls;
	}
	
	/**
	 * A bean is a concrete Serializable class with one directly declared interface, or two when it
	 * is also an AnyContentType, that itself declares getTypeDesc() and
	 * getSerializer/getDeserializer(String, Class, QName); inherited methods do not count.
	 */
	public boolean isBean()
	{
		boolean isBean =
			!_class.isInterface() &&
			Serializable.class.isAssignableFrom(_class);
		
		if(isBean)
		{
			Class [] interfaces = _class.getInterfaces();
			
			// getInterfaces lists only the interfaces named on this class itself, not those of its
			// superclasses.
			isBean = interfaces.length == 1 ||
					 (interfaces.length == 2 && (isAnyType()));
		}
		
		if(isBean)
		{
			try 
			{
				// A null parameter array is treated as no parameters.
				_class.getDeclaredMethod("getTypeDesc",null);
				_class.getDeclaredMethod("getSerializer",
										new Class[]
										{
											String.class, 
											Class.class, 
											QName.class 
										});
				_class.getDeclaredMethod("getDeserializer", 
											new Class[]
											{
												String.class, 
												Class.class, 
												QName.class 
											});
			}
			catch(SecurityException s) { isBean = false; }
			catch(NoSuchMethodException n) { isBean = false; }
		}

		return isBean;
	}
	/**
	 * Both javax.xml.rpc.Service and the Axis client Service are required, so a class with only
	 * the standard type is not a locator.
	 */
	public boolean isLocator()
	{
		return 
			!_class.isInterface() &&
			Service.class.isAssignableFrom(_class) &&
			org.apache.axis.client.Service.class.isAssignableFrom(_class);
	}

	/**
	 * A port interface extends Remote and has exactly one direct superinterface.
	 */
	public boolean isPort()
	{
		return 
			_class.isInterface() &&
			Remote.class.isAssignableFrom(_class) &&
			_class.getInterfaces().length == 1;
	}
	
	public boolean isBinding()
	{
		return 
			!_class.isInterface() &&
			Stub.class.isAssignableFrom(_class) &&
			org.apache.axis.client.Stub.class.isAssignableFrom(_class);
	}

	public boolean isService()
	{
		return 
			_class.isInterface() &&
			Service.class.isAssignableFrom(_class) &&
			_class.getInterfaces().length == 1;
	}

	public boolean isObnonorServerProxy()
	{
		return AbstractServerPortProxy.class.isAssignableFrom(_class);
	}

	public boolean isObnonorClientProxy()
	{
		// Always false for compiled classes.
		return false;
	}
	
	public boolean isObnonorBean()
	{
		return ObnonorBean.class.isAssignableFrom(_class);
	}
	
	/**
	 * The basic enumerated shape plus a declared fromString(String).
	 */
	public boolean isEnumeratedType()
	{
		boolean isEnumeratedType = isBasicEnumeratedType();

		if(isEnumeratedType)	 
		{
			try 
			{
				_class.getDeclaredMethod("fromString",
											new Class[]
											{ String.class });
			}
			catch(SecurityException s) 
			{
				isEnumeratedType = false; 
			}
			catch(NoSuchMethodException n) 
			{
				isEnumeratedType = false; 
			}
		}

		return isEnumeratedType;
	}

	/**
	 * The Obnonor flavour is the opposite case: it passes the basic check, lacks
	 * fromString(String), and has a public static IS_OBNONOR_ENUM_TYPE field. getFields also sees
	 * inherited public fields.
	 */
	public boolean isObnonorEnumeratedType()
	{
		boolean isEnumeratedType = isBasicEnumeratedType();
		
		if(isEnumeratedType)
		{
			// Reset so that only a failed fromString lookup can set the flag again.
			isEnumeratedType = false;
			
			try 
			{
				_class.getDeclaredMethod("fromString",
											new Class[]
											{ String.class });
			}
			catch(SecurityException s) 
			{
				isEnumeratedType = true; 
			}
			catch(NoSuchMethodException n) 
			{
				isEnumeratedType = true; 
			}
		}
		
		if(isEnumeratedType)
		{
			isEnumeratedType = false;
			// A field matches by name plus public static modifiers; any match sets the flag.
			Field [] fields = _class.getFields();
			
	    	for(int i=0; i < fields.length; i++)
	    	{
                if("IS_OBNONOR_ENUM_TYPE".equals(fields[i].getName()) && 
                        Modifier.isPublic(fields[i].getModifiers()) &&
                        Modifier.isStatic(fields[i].getModifiers()))
                {
                    isEnumeratedType = true;
                }
	    	}
		}
		
		return isEnumeratedType;
	}

	/**
	 * Requires a concrete Serializable class with one direct interface whose declared fromValue is
	 * static, takes one parameter and returns this very class.
	 */
	private boolean isBasicEnumeratedType()
	{
		boolean isEnumeratedType = 
			!_class.isInterface() &&
			java.io.Serializable.class.isAssignableFrom(_class);
		
	    if(isEnumeratedType)
	    {
	        Class[] interfaces = _class.getInterfaces();
	        
	        isEnumeratedType = interfaces.length == 1;
	    }
		
		if(isEnumeratedType)
	    {
			isEnumeratedType = false;
			
	    	Method[] methods = _class.getDeclaredMethods();
	    	boolean done = false;
	    	// The scan stops at the first method named fromValue, and only that method's signature
	    	// is judged.
	    	for(int i=0; i < methods.length && !done; i++)
	    	{
	    		if("fromValue".equals(methods[i].getName()))
	    		{
	    			done = true;
	    			isEnumeratedType = true;
	    			
	    			if(_class != methods[i].getReturnType() ||
	    				methods[i].getParameterTypes().length != 1 ||
	    				!Modifier.isStatic(methods[i].getModifiers()))
	    			{
	    				isEnumeratedType = false;
	    			}
	    		}
	    	}
	    }

		return isEnumeratedType;
	}
	
	private boolean isAnyType()
	{
		Class cls = null;
		try
		{
			// The class is loaded through the Obnonor loader, so when Axis is absent the answer is
			// false rather than an error. Runtime exceptions still propagate.
			cls = Class.forName("org.apache.axis.encoding.AnyContentType",true,ObnonorClassLoader.getInstance());
		}
		catch(RuntimeException t) { throw t; }
		catch(Exception e) { return false; }
		
		// True when _class is AnyContentType itself or implements it.
		return cls.isAssignableFrom(_class);
	}
}
