/*
 * Reads and writes bean properties named by dotted paths through reflection, with one path per
 * index. Reading walks the getters segment by segment and returns the last result, or the default
 * value when that result is null. Writing walks the getters for all but the last segment, converts
 * the value to the final property's type and calls its setter on the object reached. The
 * single-index methods always use path 0, and any failure is rethrown as a RuntimeException that
 * keeps only the message.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.nfc.components.ApplicationImpl;
import com.obnonor.util.BeanUtils;
import com.obnonor.util.TypeConversionException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A simple <CODE>IValueProvider</CODE> that modifies data objects
 * provided by a <CODE>IDataProvider</CODE>. This provider allows for custom beans
 * to be managed by a controller using the bean property name. Property names
 * may be dotted paths into nested beans.
 * 
 */
public class ExtendedBeanValueProvider implements IValueProvider, IIndexedValueProvider {
   /**
    * Paths selected by the index argument; the no-argument constructor leaves this null until
    * setPropertyNames is called.
    */
   private String[] _propertyNames;
   private Object _defaultValue = null;


   public ExtendedBeanValueProvider() {
   }

   public ExtendedBeanValueProvider(String[] property_names) {
      _propertyNames = property_names;
   }

   public ExtendedBeanValueProvider(String property_name) {
      _propertyNames = new String[] {property_name};
   }

   
   /**
    * Default value to be returned if the resolved value is null. By default
    * this value is null.
    */
   public void setDefaultValue(Object val) {
      _defaultValue = val;
   }

   public Object getDefaultValue() {
      return _defaultValue;
   }

   
   public void setPropertyNames(Vector names) {
      _propertyNames = new String[names.size()];
      names.copyInto(_propertyNames);
   }

   /** {@inheritDoc} */
   public Object getValue(Object data, int index) {
      try {
         String prop = "";
         // An index outside the array, or a null array, raises an exception that the catch below
         // rethrows as a RuntimeException.
         prop = _propertyNames[index]; 

         Object val = null;         
         val = getValueOfEndObject(data, prop);
         // The default also applies when an intermediate getter returns null, because the walk
         // stops there.
         if (val == null) 
            val = _defaultValue;
         
         return val;
      }
      catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }
   

   /** {@inheritDoc} */
   public void setValue(Object data, int index, Object value) {
      try {
         String prop = "";
         prop = _propertyNames[index]; 

         setEndObject(data, prop, value);
      }
      catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }

   /** {@inheritDoc} */
   public Object getValue(Object data) {
      // IValueProvider callers always read the first path.
      return getValue(data, 0);
   }
   
   /** {@inheritDoc} */
   public void setValue(Object data, Object value) {
      setValue(data, 0, value);
   }

   
   private static Object getPropertyValue(Object data, String propertyName) {
      Method m;
      try {
         // A null argument-type array and null invoke arguments call a getter that takes no
         // arguments.
         m = BeanUtils.findGetter(propertyName, data.getClass(), null);
         Object[] args = null;
         Object value = null;
         value = m.invoke(data, args);
         return value;
      }
      catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }
   
   private static void setPropertyValue(Object data, String propertyName, Object value) {
      try {
         PropertyDescriptor pd = new PropertyDescriptor(propertyName, data.getClass());

         Object convValue = null;
         try {
            convValue = BeanUtils.convert(value, pd.getPropertyType());
         }
         catch (TypeConversionException ex) {
            // Only a failed null conversion in the compatibility mode becomes null; every other
            // conversion error is rethrown and wrapped below.
            if (ex.getMessage().indexOf("Failed to convert null into") >= 0 
               && ApplicationImpl.isCompatible4_2_23()) { // for backwards compatibility use null
               convValue = null;
            }
            else {
               // let standard exception occur
               throw ex;
            }
         }
         
         Class beanClass = data.getClass();
         Class[] argTypes = null;
         // The setter is looked up by the descriptor's property type, which is the type the value
         // was just converted to.
         argTypes = new Class[] {pd.getPropertyType()};
         
         Method m = BeanUtils.findSetter(propertyName, beanClass, argTypes);
         Object[] args = null;
         args = new Object[] {convValue};
         
         m.invoke(data, args);
      }
      catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }
   
   
   private static Object getValueOfEndObject(Object data, String property_name) {
      StringTokenizer st = new StringTokenizer(property_name, ".");
      Object obj = data;
      
      // idx counts the segments left, so idx == 1 marks the last one. For "address.city" (2
      // tokens), the first pass reads getAddress into obj and the second returns getCity of that
      // object.
      int idx = st.countTokens();
      
      while (st.hasMoreTokens() && obj != null) {
         String p = st.nextToken();
         
         if (idx == 1)
            return getPropertyValue(obj, p);
         else 
            obj = getPropertyValue(obj, p);

         idx--;
      }
      
      // Reached for an empty path, which returns data itself, or after an intermediate null, which
      // returns null.
      return obj;
   }
   
   private static void setEndObject(Object data, String property_name, Object value) {
      StringTokenizer st = new StringTokenizer(property_name, ".");
      Object obj = data;
      
      int idx = st.countTokens();
      
      while (st.hasMoreTokens() && obj != null) {
         String p = st.nextToken();
         
         // The setter runs on the object reached by the earlier segments, not on data. If an
         // intermediate getter returns null, the loop ends and nothing is set.
         if (idx == 1)
            setPropertyValue(obj, p, value);
         else 
            obj = getPropertyValue(obj, p);
         
         idx--;
      }
   }
}
