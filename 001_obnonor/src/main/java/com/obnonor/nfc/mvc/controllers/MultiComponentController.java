package com.obnonor.nfc.mvc.controllers;

import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.CheckBox;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.RadioButton;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IIndexedValueProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This "virtual" controller manages a set of ComponentController's, one
 * per managed component.
 * 
 */
public class MultiComponentController implements IDataListener {
   private IDataProvider _dataProvider = null;
   private IIndexedValueProvider _valueProvider = null;
   private Vector _componentIds = null;
   /**
    * Static and set only here, so every instance shares ONE_WAY: setDataProvider registers this
    * controller as a data listener, and it passes each data event on to its ONE_TIME children.
    */
   private static BindingType _bindingType = BindingType.ONE_WAY;
   private IComponentRenderer _defaultRenderer = null;
   private Application _application = null;
   /**
    * Maps a component id to a renderer that overrides _defaultRenderer for that one component.
    */
   private Hashtable _specificIdRendererMap = new Hashtable();
   private Vector _componentControllers = new Vector();


   public MultiComponentController() {
   }
   
   
   public MultiComponentController(Application app) {
      _application = app;
   }
   
   /**
    * Attach the application - if not set, the application is looked up from
    * the MCO object.
    */
   public void setApplication(Application app) {
      _application = app;
   }
   
   public Application getApplication() {
      return _application;
   }

   /**
    * Sets the default renderer used by this controller
    * 
    */
   public void setDefaultRenderer(IComponentRenderer renderer) {
      _defaultRenderer = renderer;
      // Renderer changes reach existing child controllers right away. Before initialize() has
      // created them this does nothing, and initialize() applies the current settings afterwards.
      configureRenderers();
   }

   /**
    * Associates a specific renderer based on the given component ID
    * associated with this controller. In the event that a controller
    * encounters a component with a specific renderer, it will use
    * the specific renderer instead of its default renderer.
    * 
    */
   public void setComponentRenderer(IComponentRenderer renderer,
         String componentId) {
      _specificIdRendererMap.put(componentId, renderer);
      configureRenderers();
   }

   /**
    * Removes a previously defined component renderer from the list of
    * component id overrides.<br/>
    * <br/>
    * If any components look up this renderer during this time, the default
    * renderer will be used (if defined).
    */
   public void removeComponentRenderer(String id) {
      _specificIdRendererMap.remove(id);
      configureRenderers();
   }

   /**
    * Looks up the specific renderer for the given component id. If no such
    * renderer exists, then the controller's default renderer is used. If
    * the default renderer is also missing, this method will return
    * <b>null</b>.
    * 
    */
   public IComponentRenderer getComponentRenderer(String componentId) {
      IComponentRenderer rend = (IComponentRenderer) _specificIdRendererMap.get(componentId);
      if (rend == null)
         rend = _defaultRenderer;
      return rend;
   }

   /**
    * Returns the default renderer for this controller. This method returns
    * null if no default renderer was defined for this controller.
    */
   public IComponentRenderer getDefaultRenderer() {
      return _defaultRenderer;
   }

   
   /**
    * Sets the ids of the components to be managed by this controller.
    */
   public void setComponents(Vector ids) {
      _componentIds = ids;
   }
   

   /**
    * Defines the value provider for this controller. A value provider is used to get and set
    * value objects that this controller must manage.
    */
   public void setValueProvider(IIndexedValueProvider provider) {
      _valueProvider = provider;
   }

   /**
    * Returns the value provider for this controller, if any. A value provider is used for getting
    * and setting values provide by this controller.
    */
   public IIndexedValueProvider getValueProvider() {
      return _valueProvider;
   }

   /**
    * Defines the data provider for this controller. A data provider is used to provide
    * data sources to this controller. The controller only registers itself as a listener
    * when the binding type is not one-time.
    */
   public void setDataProvider(IDataProvider provider) {
      // Removal uses the same test as registration, so the old provider is released only if it was
      // registered.
      if (_dataProvider != null && _bindingType != BindingType.ONE_TIME)
         _dataProvider.removeDataListener(this);
      
      _dataProvider = provider;
      
      if (_dataProvider != null && _bindingType != BindingType.ONE_TIME)
         _dataProvider.addDataListener(this);
   }

   /**
    * Returns the data provider for this controller.
    */
   public IDataProvider getDataProvider() {
      return _dataProvider;
   }

   /**
    * Asks each child controller to store its data, in component order. Does nothing before
    * initialize() has run.
    */
   public void storeData() {
      Vector v = _componentControllers;
      if (v == null)
         return;

      for (int i=0; i<v.size(); i++) {
         ComponentController cc = (ComponentController) v.elementAt(i);
         cc.storeData();
      }
   }


   private synchronized void configureRenderers() {
      if (_componentControllers.size() == 0)
         return;
      
      for (int i=0; i<_componentControllers.size(); i++) {
         ComponentController cc = (ComponentController) _componentControllers.elementAt(i);
         Component c = cc.getComponent();
         // Renderer lookup falls back to the default. With any renderer the property name is set
         // to "unneeded"; otherwise radio buttons and check boxes bind "selected" and every other
         // component binds "text".
         IComponentRenderer rend = getComponentRenderer(c.getId());
         if (rend != null) {
            cc.setComponentRenderer(rend);
            cc.setComponentProperty("unneeded");
         }
         else {
            if ((c instanceof RadioButton) || (c instanceof CheckBox))
               cc.setComponentProperty("selected");
            else
               cc.setComponentProperty("text");
         }
      }
   }
   

   /**
    * Built lazily on the first data event. It needs ids, a data provider and a value provider, and
    * it runs only once, as soon as any controllers exist.
    */
   private synchronized void initialize() {
      Vector v = _componentIds;
      if ((v == null) || (_dataProvider == null) || (_valueProvider == null))
         return;
      
      if (_componentControllers.size() > 0) // already initialized
         return;
      
      if (_application == null)
         _application = Application.getApplication(McoContainer.getClientSessionFromMco(this));
      
      Component[] comps = new Component[_componentIds.size()];
      for (int i=0; i<_componentIds.size(); i++) {
         String id = (String) _componentIds.elementAt(i);
         Component c = _application.findComponent(id);
         // Returns before creating any controller if an id is not found yet, so a later event
         // retries the whole set.
         if (c == null)
            return;
         comps[i] = c;
      }

      for (int i=0; i<comps.length; i++) {
         Component c = comps[i];
         // Each child is ONE_TIME and reads slot i of the shared indexed provider. For ids
         // ["name", "age"], component "name" uses index 0 and "age" uses index 1.
         ComponentController cc = new ComponentController(BindingType.ONE_TIME, _application);
         cc.setComponent(c);
         cc.setDataProvider(_dataProvider);
         cc.setValueProvider(new IndexValueProvider(_valueProvider, i));
         _componentControllers.addElement(cc);
      }
      configureRenderers();
   }

   
   public void dataAdded(DataEvent event) {
      // Controllers are created on demand here, so the first event both initializes them and is
      // forwarded to the new children.
      initialize();
      for (int i=0; i<_componentControllers.size(); i++) {
         ComponentController cc = (ComponentController) _componentControllers.elementAt(i);
         cc.dataAdded(event);
      }
   }

   public void dataRemoved(DataEvent event) {
      initialize();
      for (int i=0; i<_componentControllers.size(); i++) {
         ComponentController cc = (ComponentController) _componentControllers.elementAt(i);
         cc.dataRemoved(event);
      }
   }

   public void dataChanged(DataEvent event) {
      initialize();
      for (int i=0; i<_componentControllers.size(); i++) {
         ComponentController cc = (ComponentController) _componentControllers.elementAt(i);
         cc.dataChanged(event);
      }
   }

   public void refresh(DataEvent event) {
      initialize();
      for (int i=0; i<_componentControllers.size(); i++) {
         ComponentController cc = (ComponentController) _componentControllers.elementAt(i);
         cc.refresh(event);
      }
   }

   
   /**
    * A value provider proxy for the MultiComponentController - it uses its
    * own indexed value provider and the index.
    */
   static class IndexValueProvider implements IValueProvider {
      private IIndexedValueProvider _parent;
      int _index;
      
      /**
       * Fixes one index so a single-value caller reads and writes only its own slot of the indexed
       * provider.
       */
      public IndexValueProvider(IIndexedValueProvider parent, int index) {
         _parent = parent;
         _index = index;
      }
      
      public Object getValue(Object obj) {
         return _parent.getValue(obj, _index);
      }

      public void setValue(Object obj, Object value) {
         _parent.setValue(obj, _index, value);
      }
   }
}
