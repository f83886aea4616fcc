package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Component;

/**
 * Current context of a method currently being evaluated by a controller.
 * This object provides information about the currently executing
 * method and provides return information back to the controller where applicable.
 * <br/>
 * A <CODE>ControllerContext</CODE> holds the following:
 * <table>
 * <tr style="vertical-align: top">
 * <td><B><CODE>_parent</CODE></B></td>
 * <td>The current component being managed by the controller</td>
 * </tr>
 * <tr style="vertical-align: top">
 * <td><B><CODE>_data</CODE></B></td>
 * <td>The object managed by the current component. For instance, the data
 * represented by a table, or the value of a text box as a String.</td>
 * </tr>
 * <tr style="vertical-align: top">
 * <td><B><CODE>_value</CODE></B></td>
 * <td>The value associated with the method.</td>
 * </tr>
 * </table>
 * 
 */
public class ControllerContext {
   /**
    * Current parent being processed by the controller. For instance, an argument
    * of the controller can be a single component or a container component
    * (depending on the type of controller).
    */
   protected Component _parent = null;
   /**
    * Current data represented by the controller. For instance, the data
    * represented by a table, or the value of a textbox as a String
    */
   protected Object _data = null;
   /**
    * Value associated with the method.
    */   
   protected Object _value = null;

   /**
    * Constructs an empty <CODE>ControllerContext</CODE> object
    */
   protected ControllerContext() {
   }

   /**
    * Constructs a <CODE>ControllerContext</CODE> object
    */
   protected ControllerContext(Component parent, Object data, Object value) {
      // Values are stored as given. Any of them may be null, matching the empty constructor's
      // defaults.
      _parent = parent;
      _data = data;
      _value = value;
   }
   
   /**
    * Returns current parent being processed
    */
   public Component getParent() {
      // May be null when the context was built with the empty constructor and no parent was set.
      return _parent;
   }

   /**
    * Sets current parent being processed
    */
   public void setParent(Component parent) {
      // Contexts are mutable, so anyone holding the same instance sees parent and data changes
      // made through these setters.
      _parent = parent;
   }

   /**
    * Returns current data represented
    */
   public Object getData() {
      return _data;
   }

   /**
    * Sets current data represented
    */
   public void setData(Object data) {
      _data = data;
   }

   /**
    * Returns the value associated with the current method
    */
   public Object getValue() {
      return _value;
   }

   /**
    * Sets the value associated with the current method
    */
   protected void setValue(Object value) {
      // Protected while getValue is public: only this package and subclasses can set the method's
      // value, but anyone can read it.
      _value = value;
   }
}
