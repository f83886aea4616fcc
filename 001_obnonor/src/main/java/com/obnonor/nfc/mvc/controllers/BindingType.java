package com.obnonor.nfc.mvc.controllers;

import java.io.Serializable;

/**
 * Define the type of property binding between the target bean and the component's property
 * represented by this controller. This determines the type of control flow if the property on
 * the underlying component is modified and vice versa. 
 * <UL>
 * <li><B><CODE>ONE_TIME</CODE></B> - The target bean is initialized from the component's property
 * value, and the target bean's property value is always synchronized to the component. However,
 * the reverse is NOT done. <i>This is the default type.</i>
 * <li><B><CODE>ONE_WAY</CODE></B> - The controller monitors source component's property value
 * for changes, and in response, updates the target bean. However, it does NOT propagate any
 * changes in the target bean back to the component.
 * <li><B><CODE>TWO_WAY</CODE></B> - The controller synchronizes both the target bean and
 * the source component.
 * </UL>
 * 
 */
public class BindingType implements Serializable {
   private static final long serialVersionUID = 1L;
   protected String _value;
   
   /**
    * The private constructor limits instances to these three, so callers compare binding types
    * with ==.
    */
   public static final BindingType ONE_TIME = new BindingType("one_time");
   public static final BindingType ONE_WAY  = new BindingType("one_way");
   public static final BindingType TWO_WAY  = new BindingType("two_way");
   private BindingType(String value) { _value = value; }
   
   /**
    * Replaces a deserialized copy with the matching constant so that == keeps working.
    */
   private Object readResolve() {
      BindingType type = getBindingType(_value);
      return (type != null) ? type : this;
   }
   
   /**
    * toString returns the same lower-case name that getBindingType accepts.
    */
   public String toString() { return _value; }
   
   /**
    * Returns the matching <code>BindingType</code> for the given string. This method
    * is case insensitive. Returns <code>null</code> if the string doesn't match.
    */
   public static BindingType getBindingType(String s) {
      // Matching is case insensitive against the lower-case names, so "TWO_WAY" and "two_way" both
      // return TWO_WAY. A null or unknown string matches nothing and yields null.
      if (ONE_TIME._value.equalsIgnoreCase(s))
         return ONE_TIME;
      else if (ONE_WAY._value.equalsIgnoreCase(s))
         return ONE_WAY;
      else if (TWO_WAY._value.equalsIgnoreCase(s))
         return TWO_WAY;
      else 
         return null;
   }
}
