/*
 * Reads and writes JavaBean properties through reflection for data-bound controls. In plain mode
 * the index selects one of several property names, so one bean can supply several columns; in
 * indexed mode the first name is an indexed property and the index is passed to its getter or
 * setter. Values written are first converted to the declared property type through BeanUtils, and
 * reflection failures surface as RuntimeExceptions. The one-argument getValue and setValue use
 * index 0.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.util.BeanUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.TypeConversionException;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class BeanValueProvider implements IIndexedValueProvider, IValueProvider 
{
    private static Log s_log = LogFactory.getLog("BeanValueProvider");
	/**
	 * Plain mode picks an entry by index; indexed mode uses only the first entry.
	 */
	String[] _propertyNames;
	String[] getPropertyNames() { return _propertyNames; }
	String getPropertyName() { return _propertyNames[0]; }
	
	/**
	 * Defaults to false and switches both getValue and setValue between the two modes.
	 */
	boolean _isIndexedProperty = false;
	public boolean isIndexedProperty() { return _isIndexedProperty; }
	public void setIndexedProperty(boolean b) { _isIndexedProperty = b; }
	
	public BeanValueProvider()
	{
		super();
	}
	
	public BeanValueProvider(String[] propertyNames)
	{
		super();
		_propertyNames = propertyNames;
	}
	
	public BeanValueProvider(String propertyName)
	{
		super();
		setPropertyName(propertyName);
	}
	
	public void setPropertyName(String propertyName)
	{
		_propertyNames = new String[] { propertyName };
	}
	
	/**
	 * Copies the names into a new array; a non-String element throws ClassCastException.
	 */
	public void setPropertyNames(Vector propertyNames)
	{
		_propertyNames = new String[propertyNames.size()];
		for(int i = 0; i < propertyNames.size(); ++i) {
			_propertyNames[i] = (String)propertyNames.elementAt(i);
		}
	}
	
	/**
	 * Get value. propertyIndex only applies to indexed properties
	 * 
	 * @param bean
	 * @param propertyIndex the index of the property.  Can only be non-zero if _isIndexedProperty is true
	 * @return
	 * @see com.obnonor.nfc.mvc.model.IIndexedValueProvider#getValue(Object, int)
	 */
	public Object getValue(Object bean, int propertyIndex) 
	{
		try {
			String propertyName = "";
			Class[] argClasses = null;
			Object value = null;
			// Indexed mode looks up a getter taking one int; plain mode leaves argClasses null and
			// looks up a no-argument getter.
			if(isIndexedProperty()) {
				propertyName = getPropertyNames()[0];
				argClasses = new Class[] { int.class } ;
			}
			else {
				// An index past the last name throws ArrayIndexOutOfBoundsException, which the
				// catch below rewraps.
				propertyName = getPropertyNames()[propertyIndex];
			}
			Method m = BeanUtils.findGetter(propertyName, bean.getClass(), argClasses);
			Object[] args = { new Integer(propertyIndex) };  // only used if we have indexed prop
			Object newVal = null;
			if(isIndexedProperty()) {
				newVal = m.invoke(bean, args);
			}
			else {
				newVal = m.invoke(bean, null);
			}
			return newVal;
		}
		catch(Exception e) {
			// Every failure, including a null bean or a missing getter, becomes a RuntimeException
			// with only the original message.
			throw new RuntimeException(e.getMessage());
		}
	
	}

	/**
	 * @param bean
	 * @param propertyIndex
	 * @param value
	 * @see com.obnonor.nfc.mvc.model.IIndexedValueProvider#setValue(Object, int, Object)
	 */
	public void setValue(Object bean, int propertyIndex, Object value) 
	{
		try {
	    	String propertyNameStr = "";
			Object convertedValue = null;
			if(isIndexedProperty()) {
				propertyNameStr = getPropertyNames()[0];
			}
			else {
				propertyNameStr = getPropertyNames()[propertyIndex];
			}
	        // The descriptor supplies the declared type to convert to. Its constructor needs the
	        // bean's plain getter and setter for this name, or it throws IntrospectionException;
	        // in indexed mode the declared type's component type is the element type.
	        PropertyDescriptor propertyDescriptor = new PropertyDescriptor(propertyNameStr, bean.getClass());  
			Class[] argClasses = null;
			if(isIndexedProperty()) {
				// A null value skips conversion, so null is passed to the setter.
				if (value != null) {
                    try {
                        convertedValue = BeanUtils.convert(value, propertyDescriptor.getPropertyType().getComponentType());
                    } catch(TypeConversionException tce) {
                        if(s_log.isDebug()) {
                            s_log.exception(tce);
                        }
                        // If conversion fails, the string form is passed instead when the declared
                        // type accepts a string; the setter is still looked up by the declared type.
                        if(!propertyDescriptor.getPropertyType().getComponentType().isAssignableFrom(String.class)) {
                            throw new RuntimeException(tce.getMessage());
                        }
                        convertedValue = String.valueOf(value);
                    }
                }
				// Indexed setter signature: the int index first, then the element type.
				argClasses = new Class[] { int.class, propertyDescriptor.getPropertyType().getComponentType() } ;
			}
			else {
				if (value != null) {
                    try {
                        convertedValue = BeanUtils.convert(value, propertyDescriptor.getPropertyType());
                    } catch(TypeConversionException tce) {
                        if(s_log.isDebug()) {
                            s_log.exception(tce);
                        }
                        // Same fallback as the indexed branch: a property declared as Object
                        // receives String.valueOf(value), while an int property rethrows the
                        // conversion failure.
                        if(!propertyDescriptor.getPropertyType().isAssignableFrom(String.class)) {
                            throw new RuntimeException(tce.getMessage());
                        }
                        convertedValue = String.valueOf(value);
                    }
                }
				// findSetter is asked for exactly one parameter of the declared type.
				argClasses = new Class[] { propertyDescriptor.getPropertyType() };
			}
			Method m = BeanUtils.findSetter(propertyNameStr, bean.getClass(), argClasses);
			Object[] args = null;  // only used if we have indexed prop
			Object newVal = null;
			if(isIndexedProperty()) {
				// The index goes first, matching the (int, element) signature looked up above.
				args = new Object[] { new Integer(propertyIndex), convertedValue };
			}
			else {
				args = new Object[] { convertedValue };
			}
			// For a primitive parameter, reflection unboxes the converted wrapper; a null there
			// makes invoke throw IllegalArgumentException, which none of the catches below handle,
			// so it propagates unchanged.
			m.invoke(bean, args);
		}
		catch(IntrospectionException ie) {
			// Each checked failure is replaced by a fixed message, and neither the cause nor its
			// message is kept.
			throw new RuntimeException("Introspection Exception trying to set value.");
		}
		catch(InvocationTargetException ite) {
			throw new RuntimeException("Invocation Exception trying to set value.");
		}
		catch(IllegalAccessException iae) {
			throw new RuntimeException("Illegal Access Exception trying to set value.");
		}
		catch(NoSuchMethodException nsme) {
			throw new RuntimeException("No Such Method Exception trying to set value.");
		}
	
	}

	/**
	 * @param data
	 * @return
	 * @see com.obnonor.nfc.mvc.model.IValueProvider#getValue(Object)
	 */
	public Object getValue(Object data) 
	{
		// Index 0 means the first property name in plain mode and element 0 in indexed mode.
		return getValue(data, 0);
	}

	/**
	 * @param data
	 * @param value
	 * @see com.obnonor.nfc.mvc.model.IValueProvider#setValue(Object, Object)
	 */
	public void setValue(Object data, Object value) 
	{
		// Index 0, with the same meaning as in the one-argument getValue.
		setValue(data, 0, value);
	}

}
