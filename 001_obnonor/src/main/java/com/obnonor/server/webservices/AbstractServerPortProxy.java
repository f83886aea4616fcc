/*
 * Converts values between two parallel families of bean classes that share class names but are
 * loaded by two different class loaders, for server-side port proxies that call an underlying
 * Remote port. convertObject dispatches on the runtime class: ObnonorBean instances are rebuilt
 * from the web-service loader, classes accepted by isAxisBean are rebuilt from the proxy loader,
 * arrays are rebuilt element by element, and other values pass through. Ordinary beans are copied
 * by pairing each declared zero-argument get or is method with a matching set method on a fresh
 * target, converting each property recursively, while enumeration-like classes go through getValue
 * and a static fromValue. convertType applies the same dispatch to classes so setter parameter
 * types and array component types line up with the converted values, and each conversion step is
 * timed on the shared PerformanceMeter.
 */
package com.obnonor.server.webservices;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ObnonorBean;
import com.obnonor.webservices.WebServiceException;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.Remote;

public class AbstractServerPortProxy {
    /**
     * Resolves the target class when an ObnonorBean instance or type is converted;
     * getAxisClassLoader returns it.
     */
    private ClassLoader _webServiceClassLoader = null;
    /**
     * Resolves the target class when a class accepted by isAxisBean is converted.
     */
    private ClassLoader _nxProxyClassLoader = null;
    private Remote _actualPort = null;
    private PerformanceMeter _meter = null;
    /**
     * Used as the third parameter type when isAxisBean looks up getSerializer and getDeserializer.
     */
    private Class _qnameClass = null;

    public AbstractServerPortProxy( Remote actualPort, ClassLoader wsLoader, ClassLoader nxLoader, PerformanceMeter meter, Class qnameClass ) {
        _qnameClass = qnameClass;
        _actualPort = actualPort;
        _webServiceClassLoader = wsLoader;
        _nxProxyClassLoader = nxLoader;
        _meter = meter;
    }

    protected Remote getActualPort() {
        return _actualPort;
    }

    protected PerformanceMeter getPerformanceMeter() {
        return _meter;
    }

    /*
     * Takes an instance of a obnonor bean OR axis bean, and returns the
     * equivalent axis bean or obnonor bean (depending on the original object).
     */
    protected Object convertObject( Object arg ) throws WebServiceException {
        // Null is returned before a meter token is started, so null values are not timed.
        if ( arg == null ) {
            return null;
        }

        // Classes from java.* packages are returned untouched, so a java.util collection holding
        // beans is passed on with its elements unconverted.
        if ( arg.getClass().getName().startsWith( "java." ) ) {
            return arg;
        }

        Token token = _meter.start("convertObject(" + arg.getClass().getName() + ")");
        try {
            // isNxBean is tested first, so a class that is both an ObnonorBean and passes
            // isAxisBean is converted toward the web-service side.
            if ( isNxBean( arg.getClass() ) ) {
                arg = toAxisBean( arg );
            } else if ( isAxisBean( arg.getClass() ) ) {
                arg = toObnonorBean( arg );
            } else if ( arg.getClass().isArray() ) {
                // The component type is converted first, e.g. an array of an ObnonorBean class
                // becomes an array of the same-named class from the web-service loader, while
                // int[] stays int[].
                Class convertedComponentType = convertType( arg.getClass().getComponentType() );
                int length = Array.getLength( arg );
                Object array = Array.newInstance( convertedComponentType, length );
                for ( int i = 0; i < length; i++ ) {
                    // Primitive components are copied with the typed accessors, so each element is
                    // moved without boxing.
                    if ( convertedComponentType == short.class  ) {
                        Array.setShort( array, i, Array.getShort( arg, i ) );
                    } else if ( convertedComponentType == int.class  ) {
                        Array.setInt( array, i, Array.getInt( arg, i ) );
                    } else if ( convertedComponentType == long.class  ) {
                        Array.setLong( array, i, Array.getLong( arg, i ) );
                    } else if ( convertedComponentType == float.class  ) {
                        Array.setFloat( array, i, Array.getFloat( arg, i ) );
                    } else if ( convertedComponentType == double.class  ) {
                        Array.setDouble( array, i, Array.getDouble( arg, i ) );
                    } else if ( convertedComponentType == byte.class  ) {
                        Array.setByte( array, i, Array.getByte( arg, i ) );
                    } else if ( convertedComponentType == boolean.class  ) {
                        Array.setBoolean( array, i, Array.getBoolean( arg, i ) );
                    } else if ( convertedComponentType == char.class  ) {
                        Array.setChar( array, i, Array.getChar( arg, i ) );
                    } else {
                        // Object elements recurse through convertObject; null elements stay null
                        // because convertObject returns null for them.
                        Object obj = Array.get( arg, i );
                        Array.set( array, i, convertObject( obj ) );
                    }
                }
                arg = array;
            }
        } catch ( Exception e ) {
            // Any failure, including a nested WebServiceException, is wrapped with the class name
            // of the argument as it was passed in, since arg is reassigned only after a successful
            // conversion.
            throw new WebServiceException("beanConversionFailure", arg.getClass().getName(), e);
        }
        finally {
            // Stopping in finally makes the meter record failed conversions as well as successful
            // ones.
            _meter.stop( token );
        }
        return arg;
    }

    /*
     * Takes a class of obnonor type OR axis type, and it should return the
     * class for the opposite format.
     * If a obnonor type is passed in, then the corresponding axis type class
     * should be returned.
     * If an axis type is passed in, then the correponding obnonor type class
     * should be returned.
     */
    protected Class convertType( Class returnType ) throws ClassNotFoundException {
        Class argument = null;
        if ( isAxisBean( returnType ) ) {
            // The same class name is loaded and initialized through the proxy loader.
            argument = Class.forName( returnType.getName(), true, _nxProxyClassLoader );
        } else if ( isNxBean( returnType ) ) {
            argument = Class.forName( returnType.getName(), true, _webServiceClassLoader );
        } else if ( returnType.isArray() ) {
            Class convertedComponentType = convertType( returnType.getComponentType() );
            // A zero-length array is built only to obtain the array class, e.g. Foo[][] recurses
            // to Foo[] and then Foo and is rebuilt from the inside out.
            argument = Array.newInstance( convertedComponentType, 0 ).getClass();
        } else {
            // Primitives and all other classes are returned unchanged.
            argument = returnType;
        }
        return argument;
    }

    protected ClassLoader getAxisClassLoader() {
        return _webServiceClassLoader;
    }

    protected ClassLoader getNxProxyClassLoader() {
        return _nxProxyClassLoader;
    }

    /**
     * Each unwrap helper casts to one exact wrapper class and unboxes, so an Integer passed to
     * unwrapLong throws ClassCastException and null throws NullPointerException.
     */
    protected short unwrapShort( Object s ) {
        return ((Short)s).shortValue();
    }

    protected int unwrapInt( Object s ) {
        return ((Integer)s).intValue();
    }

    protected long unwrapLong( Object s ) {
        return ((Long)s).longValue();
    }

    protected boolean unwrapBoolean( Object s ) {
        return ((Boolean)s).booleanValue();
    }

    protected char unwrapChar( Object s ) {
        return ((Character)s).charValue();
    }

    protected float unwrapFloat( Object s ) {
        return ((Float)s).floatValue();
    }

    protected double unwrapDouble( Object s ) {
        return ((Double)s).doubleValue();
    }

    protected byte unwrapByte( Object s ) {
        return ((Byte)s).byteValue();
    }

    /**
     * The primitive overloads box their value; only the Object overload converts beans.
     */
    protected Byte getAxisObject( byte i ) {
        return new Byte(i);
    }

    protected Character getAxisObject( char i ) {
        return new Character(i);
    }

    protected Double getAxisObject( double i ) {
        return new Double(i);
    }

    protected Float getAxisObject( float i ) {
        return new Float(i);
    }

    protected Integer getAxisObject( int i ) {
        return new Integer(i);
    }

    protected Long getAxisObject( long i ) {
        return new Long(i);
    }

    protected Short getAxisObject( short i ) {
        return new Short(i);
    }

    protected Object getAxisObject( Object obj ) throws WebServiceException {
        if (obj == null) {
            return null;
        }
        return convertObject(obj);
    }

    protected Boolean getAxisObject( boolean i ) {
        // Returns the shared Boolean constants rather than a new instance.
        return i ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * An enumeration is mapped through convertEnumerationType; any other bean is created with the
     * target class's no-argument constructor and filled by convertBean.
     */
    private Object toAxisBean( Object nxBean ) throws WebServiceException {
        Token token = _meter.start("toAxisBean(" + nxBean.getClass().getName() + ")");
        try {
            if ( nxBean == null ) {
                return null;
            }
            // Anything that is not an ObnonorBean is returned as it is.
            if ( !isNxBean( nxBean.getClass() ) ) {
                return nxBean;
            }

            Class axisBeanClass = Class.forName( nxBean.getClass().getName(), true, _webServiceClassLoader );
            // The enumeration test is made on the source class, which must have no fromString and
            // must carry the IS_OBNONOR_ENUM_TYPE field.
            if ( isObnonorEnumeratedType( nxBean.getClass() ) ) {
                return convertEnumerationType( nxBean, axisBeanClass );
            } else {
                // The target class needs an accessible no-argument constructor; failure here is
                // wrapped as beanConversionFailure.
                Object axisBean = axisBeanClass.newInstance();
                return convertBean( nxBean, axisBean );
            }
        } catch ( Exception e ) {
            throw new WebServiceException("beanConversionFailure", nxBean.getClass().getName(), e);
        } finally {
            _meter.stop( token );
        }
    }

    private Object toObnonorBean( Object axisBean ) throws WebServiceException {
        Token token = _meter.start("toObnonorBean(" + axisBean.getClass().getName() + ")");
        try {
            if ( axisBean == null ) {
                return null;
            }
            if ( !isAxisBean( axisBean.getClass() ) ) {
                return axisBean;
            }

            Class nxBeanClass = Class.forName( axisBean.getClass().getName(), true, _nxProxyClassLoader );
            // On this side an enumeration is recognized by its declared static fromString(String).
            if ( isEnumeratedType( axisBean.getClass() ) ) {
                return convertEnumerationType( axisBean, nxBeanClass );
            } else {
                Object nxBean = nxBeanClass.newInstance();
                return convertBean( axisBean, nxBean );
            }
        } catch ( Exception e ) {
            throw new WebServiceException("beanConversionFailure", axisBean.getClass().getName(), e);
        } finally {
            _meter.stop( token );
        }
    }

    /**
     * Reads the source value with its declared no-argument getValue and passes it to the target's
     * declared fromValue taking exactly that return type, e.g. a constant whose getValue returns
     * the String "A" becomes clsTwo.fromValue("A").
     */
    private Object convertEnumerationType( Object one, Class clsTwo ) throws NoSuchMethodException, SecurityException, IllegalAccessException, InvocationTargetException {
        Class clsOne = one.getClass();
        Method getValueMethod = clsOne.getDeclaredMethod( "getValue", null );
        Class type = getValueMethod.getReturnType();
        Method fromValueMethod = clsTwo.getDeclaredMethod( "fromValue", type );
        Object value = getValueMethod.invoke( one, null );
        // clsTwo is passed as the receiver, which reflection ignores when fromValue is static.
        return fromValueMethod.invoke( clsTwo, value );
    }

    /**
     * A concrete Serializable class implementing exactly one interface directly must declare all
     * three serializer-related methods itself; a class lacking any of them still qualifies if
     * isEnumeratedType accepts it.
     */
    private boolean isAxisBean( Class cls ) {
        boolean isBean = !cls.isInterface() && Serializable.class.isAssignableFrom( cls );
        if ( isBean ) {
            Class[] interfaces = cls.getInterfaces();
            isBean = interfaces.length == 1;
        }

        if ( isBean ) {
            try {
                cls.getDeclaredMethod( "getTypeDesc", null );
                cls.getDeclaredMethod("getSerializer", new Class[]{String.class, Class.class, _qnameClass});
                cls.getDeclaredMethod("getDeserializer", new Class[]{String.class, Class.class, _qnameClass});
            } catch ( SecurityException e ) {
                isBean = false;
            } catch ( NoSuchMethodException e ) {
                isBean = false;
            }
            if ( !isBean ) {
                isBean = isEnumeratedType( cls );
            }
        }
        return isBean;
    }

    private boolean isNxBean( Class cls ) {
        return ObnonorBean.class.isAssignableFrom( cls );
    }

    /**
     * Only methods declared on the source class itself are scanned, so inherited getters are not
     * copied; getTypeDesc is skipped because it is not a property, e.g. getName() feeds
     * setName(converted value).
     */
    private Object convertBean( Object from, Object to ) throws Exception {
        Method[] methods = from.getClass().getDeclaredMethods();
        for ( int i = 0; i < methods.length; i++ ) {
            Method getMethod = methods[i];
            if ( ( getMethod.getName().startsWith( "get" ) ||
                   getMethod.getName().startsWith( "is" ) ) &&
                   getMethod.getParameterTypes().length == 0 &&
                   !"getTypeDesc".equals( getMethod.getName() ) ) {
                moveField( from, to, getMethod );
            }
        }
        return to;
    }

    /**
     * The setter is looked up before the getter runs, so a missing setter throws
     * NoSuchMethodException and aborts the whole bean conversion.
     */
    private void moveField( Object from, Object to, Method getter ) throws Exception {
        Method setter = getSetMethod( to, getter );
        Object arg = convertObject( getter.invoke( from, null ) );
        setter.invoke( to, new Object[]{ arg } );
    }

    /**
     * Adds to the basic enumeration test the requirement that the class declares
     * fromString(String).
     */
    public boolean isEnumeratedType( Class cls )  {
        boolean isEnumeratedType = isBasicEnumeratedType(cls);
        if (isEnumeratedType) {
            //axis enum classes have this static method
            try {
                cls.getDeclaredMethod("fromString", new Class[]{String.class});
            } catch ( SecurityException e ) {
                isEnumeratedType = false;
            } catch ( NoSuchMethodException e ) {
                isEnumeratedType = false;
            }
        }
        return isEnumeratedType;
    }

    /**
     * The reverse test: the basic enumeration shape, no declared fromString(String), and a public
     * static field named IS_OBNONOR_ENUM_TYPE, whose value is never read.
     */
    public boolean isObnonorEnumeratedType( Class cls )  {
        boolean isEnumeratedType = isBasicEnumeratedType(cls);
        if (isEnumeratedType) {
            //in a nxproxy enum, this static method should not exist !!!
            isEnumeratedType = false;
            try {
                cls.getDeclaredMethod( "fromString", new Class[]{String.class});
            } catch ( SecurityException e ) {
                isEnumeratedType = true;
            } catch ( NoSuchMethodException e ) {
                isEnumeratedType = true;
            }
        }
        if (isEnumeratedType) {
            //in a nxproxy enum, this static flag should be set to true
            isEnumeratedType = false;
            // getFields returns public fields including inherited ones, so the marker field may be
            // declared on a superclass.
            Field[] fields = cls.getFields();
            for ( int i = 0; i < fields.length; i++ ) {
                if ( "IS_OBNONOR_ENUM_TYPE".equals(fields[i].getName()) && Modifier.isPublic(fields[i].getModifiers()) && Modifier.isStatic(fields[i].getModifiers())) {
                    isEnumeratedType = true;
                }
            }
        }
        return isEnumeratedType;
    }

    /**
     * The prefix is stripped by length, e.g. isActive gives setActive and getName gives setName.
     */
    private Method getSetMethod( Object to, Method getter ) throws Exception {
        int index = getter.getName().startsWith( "is" ) ? 2 : 3;
        String setMethodName = "set" + getter.getName().substring( index );
        // The setter parameter is the converted getter type, so a getter returning an ObnonorBean
        // class pairs with a setter taking the same-named class from the other loader.
        Class argType = convertType( getter.getReturnType() );


        return to.getClass().getDeclaredMethod( setMethodName, new Class[]{ argType } );
    }

    /**
     * A concrete Serializable class implementing exactly one interface directly, whose first
     * declared fromValue returns cls itself; a static fromValue must also take exactly one
     * parameter.
     */
    private boolean isBasicEnumeratedType( Class cls )
    {
        boolean isEnumeratedType = !cls.isInterface() && Serializable.class.isAssignableFrom(cls);
        if ( isEnumeratedType )
        {
            Class[] interfaces = cls.getInterfaces();
            isEnumeratedType = interfaces.length == 1;
        }

        if (isEnumeratedType) {
            isEnumeratedType = false;
            Method[] methods = cls.getDeclaredMethods();
            boolean done = false;
            // The loop stops at the first fromValue found, so only one overload is examined, and
            // getDeclaredMethods returns methods in no particular order.
            for (int i = 0; i < methods.length && !done; i++) {
                  if ("fromValue".equals(methods[i].getName())) {
                      done = true;
                      isEnumeratedType = true;
                      if ( cls != methods[i].getReturnType() || ( methods[i].getParameterTypes().length != 1 && Modifier.isStatic(methods[i].getModifiers())) ) {
                          isEnumeratedType =  false;
                      }
                  }
            }
        }

        return isEnumeratedType;
    }
}
