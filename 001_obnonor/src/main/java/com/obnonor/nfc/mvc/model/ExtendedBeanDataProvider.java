package com.obnonor.nfc.mvc.model;

import com.obnonor.util.BeanUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Wrapper class for an ExtendedBeanProvider. This class listens to changes on
 * the sub beans. Whenever a property change is detected on a sub bean, this
 * class will relay the property belonging to the extended bean (the object
 * actually held by the provider and any mapped components).
 * 
 * The sub bean property will not be relayed
 * 
 */
public class ExtendedBeanDataProvider extends ListDataProvider implements PropertyChangeListener {
   
   /**
    * Hash table of all the sub beans with root bean. This is a reverse hash
    * of _rootToSubBeanHash.
    * IE: _beanToRootHash.get(subbean) == rootbean
    */
   private Hashtable _beanToRootHash = new Hashtable();

   
   /**
    * Hash table of all root beans (root bean being, top of the extended bean
    * objects). The hash keys represent the root beans and their values are
    * a vector containing all the sub beans.
    */
   private Hashtable _rootToSubBeanHash = new Hashtable();
   

   /**
    * Used only by setData to find nested beans. Set it before setData, since changing it later
    * registers nothing.
    */
   private String[] _propertyNames;


   public void setPropertyNames(Vector v) {
      _propertyNames = new String[v.size()];
      for (int i=0; i<v.size(); i++)
         _propertyNames[i] = (String) v.elementAt(i);
   }

   
   public void setData(Vector data) {
      // getData() still returns the previous vector here, so old roots are deregistered before
      // super.setData replaces it.
      Vector oldData = getData();
      if (oldData != null && oldData.size() > 0)
         deregisterRoots(oldData);
      
      addBeanListeners(_propertyNames, data);
      super.setData(data);
   }
   
   
   protected void addBeanListeners(String[] property_names, Vector beans) {
      try {
         if (beans == null)
            return;
         
         for (int i=0; i<beans.size(); i++) {
            Object lb = beans.elementAt(i);

            addPropertyListener(lb);
            
            if (property_names == null || property_names.length<=0)
               continue;
            
            for (int j=0; j<property_names.length; j++) {
               String prop = property_names[j];

               StringTokenizer st = new StringTokenizer(prop, ".");
               // Single-segment names are properties of the root bean itself, already covered by
               // the root listener.
               if (st.countTokens() <= 1)
                  continue;

               // For "address.city", the root's address and then that bean's city are each
               // listened to and mapped back to the root bean.
               Object sb = lb;
               while (st.hasMoreTokens()) {
                  String p = st.nextToken();
   
                  sb = getPropertyValue(sb, p);
                  // Later segments are then looked up on null, which getPropertyValue also turns
                  // into null.
                  if (sb == null)
                     // sub bean doesn't exist yet, or incorrect property name
                     continue; 
      
                  // A bean reached from two roots stays mapped to the first, so its changes are
                  // relayed for that root only.
                  if (_beanToRootHash.containsKey(sb))
                     continue;

                  addPropertyListener(sb);
                  registerSubBean(lb, sb);
               }
            }
         }
      }
      catch (Exception e) {
         // Any other failure stops registration for the remaining beans, but setData still stores
         // the new data.
         e.printStackTrace();
      }
   }
   
   
   protected void addPropertyListener(Object bean) throws InvocationTargetException, IllegalAccessException { 
      Method m = BeanUtils.getGeneralPropertyChangeEvents(bean.getClass());
      // Beans without a general property-change listener method are simply not tracked.
      if (m != null) {
         m.invoke(bean, new Object[]{this});
      }
   }

   protected void removePropertyListener(Object bean) throws InvocationTargetException, IllegalAccessException { 
      Method m = BeanUtils.getRemoveGeneralPropertyChangeEvents(bean.getClass());
      if (m != null) {
         m.invoke(bean, new Object[]{this});
      }
   }

   
   public void propertyChange(PropertyChangeEvent pce) {
      Object bean = pce.getSource();
      // Sub-bean changes are reported as a change of their root, the object the provider holds.
      // Unmapped sources are reported as themselves.
      Object rootBean = _beanToRootHash.get(bean);
      if (rootBean == null)
         rootBean = bean;
      
      fireDataChangedEvent(rootBean);
   }

   /**
    * Helper to get the value of a single property of the given bean.
    * Returns null if the property can't be read.
    */
   private Object getPropertyValue(Object root, String component) {
      Object value = null;
      
      try {
         Object bean = root;

         Method m = BeanUtils.findGetter(component, bean.getClass(), null);
         value = m.invoke(bean, (Object[])null);
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      
      return value;
   }

   private void registerSubBean(Object root, Object sub) {
      _beanToRootHash.put(sub, root);
      Vector v = (Vector) _rootToSubBeanHash.get(root);
      if (v == null) {
         v = new Vector();
         _rootToSubBeanHash.put(root, v);
      }
      v.addElement(sub);
   }

   
   private void deregisterRoot(Object root) {
      Vector sub_beans = getSubBeans(root);
      if (sub_beans != null) {
         for (int i=0; i<sub_beans.size(); i++) {
            Object sub = sub_beans.elementAt(i);
            _beanToRootHash.remove(sub);
            try {
               removePropertyListener(sub);
            }
            catch (InvocationTargetException ex) {
            }
            catch (IllegalAccessException ex) {
            }
         }
         sub_beans.removeAllElements();
      }

      try {
         removePropertyListener(root);
      }
      catch (InvocationTargetException ex) {
      }
      catch (IllegalAccessException ex) {
      }

      _rootToSubBeanHash.remove(root);
   }

   
   private void deregisterRoots(Vector v) {
      if (v != null) {
         for (int i=0; i<v.size(); i++) {
            deregisterRoot(v.elementAt(i));
         }
      }
   }
   
   
   private Vector getSubBeans(Object root) {
      return (Vector) _rootToSubBeanHash.get(root);
   }
}
