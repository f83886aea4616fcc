/*
 * Binds form components to a data object. initialize finds the components tagged with this form's
 * id and gives each a value provider for its query. renderComponents draws each component from the
 * provider's first data item, and edits reported through componentChanged mark components dirty
 * until storeData writes their UI values back through the same value providers. A renderer or
 * validator found through the retriever is cached per component, and componentRemoved clears it.
 * Callers must set the data provider and value provider factory before handle (or initialize then
 * renderComponents) and storeData.
 */
package com.obnonor.xfc.mvc.controllers;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.session.NxSession;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;
import com.obnonor.xfc.mvc.listeners.FormControlListener;
import com.obnonor.xfc.mvc.listeners.UiComponentChangeListener;
import com.obnonor.xfc.mvc.model.ValueProviderFactory;
import com.obnonor.xfc.mvc.renderers.ComponentTracker;
import com.obnonor.xfc.mvc.renderers.TwoWayRenderer;
import com.obnonor.xfc.validation.ValidatingController;
import com.obnonor.xfc.validation.ValidationControlHelper;
import com.obnonor.xfc.validation.ValidationMessageListener;
import com.obnonor.xfc.validation.Validator;
import com.obnonor.xml.Element;

import java.util.Hashtable;
import java.util.Vector;

/**
   A Form Controller automatically synchronizes components on a form with bound data.
   Components are queried for a binding data element and their data paired with that query
   in order to properly  draw the component (pass the component to a renderer). At the time
   the component's data should be persisted, the FormController takes all components that
   have been altered (marked dirty) and stores them with a ValueProvider, which is paired
   with the query associated with the component when it was registered.
   */
public class FormController implements UiComponentChangeListener, ValidatingController, IDataListener{
   private IDataProvider _dataProvider = null; 
   private ValueProviderFactory _valueProviderFactory = null;
   
   private FormComponentRetriever _retriever = null;
   
   /**
    * Components in registration order; renderComponents visits them in this order.
    */
   protected Vector _controlledComponents = new Vector();
   /**
    * Per-component tables: the value provider is set at registration, and the renderer and
    * validator are set when the component is first rendered successfully.
    */
   Hashtable _componentValueProviderMap = new Hashtable();
   Hashtable _componentRendererMap = new Hashtable();
   Hashtable _componentValidatorMap = new Hashtable();
   
   /**
    * Components with unsaved UI edits, each listed once, in the order they were first marked;
    * storeData clears the list, and re-rendering a two-way component removes it from the list.
    */
   private Vector _dirtyComponents = new Vector();
   
   private FormControlListener _formControlListener = null;
   
   private String _id = null;
   
   private ValidationControlHelper _validationListenerHelper = new ValidationControlHelper();

   private static Log s_log = LogFactory.getLog(FormController.class.getName());

   public void setId(String id){
	   _id = id;
   }
   
   public String getId(){
	   return _id;
   }
   
   public void setFormControlListener(FormControlListener listener){
	   _formControlListener = listener;
   }
   
   public FormControlListener getFormControlListener(){
	   return _formControlListener;
   }
   
   public void setComponentRetriever(FormComponentRetriever retriever){
	   _retriever = retriever;
   }
   
   public FormComponentRetriever getComponentRetriever(){
	   return _retriever;
   }
   
   
   /**
    * Moves this controller's data listener from the previous provider to the new one; the argument
    * must be non-null because addDataListener is called on it.
    */
   public void setDataProvider(IDataProvider dataProvider){
      if (_dataProvider != null)
         _dataProvider.removeDataListener(this);
      _dataProvider = dataProvider;
      _dataProvider.addDataListener(this);
   }
   
   public IDataProvider getDataProvider(){
      return _dataProvider;
   }
   
   public void setValueProviderFactory(ValueProviderFactory valueFactory){
      _valueProviderFactory = valueFactory;
   }
   
   public ValueProviderFactory getValueProviderFactory(ValueProviderFactory valueFactory){
      return _valueProviderFactory;
   }
   
   
   /**
    * Requires the value provider factory to be set first; the query becomes a value provider once,
    * here, and is reused for every render and store.
    */
   public void registerComponent(Component component, String query){
      _controlledComponents.addElement(component);
      _componentValueProviderMap.put(component, _valueProviderFactory.createValueProvider(query));
      
      if (_formControlListener != null){
    	  _formControlListener.componentRegistered(component, this);
      }
   }

   public Vector getControlledComponents(){
	   return _controlledComponents;
   }
   
   public Vector getDirtyComponents(){
	   return _dirtyComponents;
   }
   
   public boolean isDirty(){
	   return _dirtyComponents.size() > 0;
   }
   
   /**
    * Null and already-dirty components are ignored, so a component appears once however many edits
    * arrive.
    */
   public void markDirty(Component component){
      if (component != null){
         if (!_dirtyComponents.contains(component)){
			_dirtyComponents.addElement(component);
         }
      }
   }
   /**
    * Prefers the renderer cached by an earlier render (renderComponents does the caching); a null
    * result is never cached, so the retriever is asked again next time.
    */
   private IComponentRenderer getRenderForComponent(Component component){
	   IComponentRenderer renderer = (IComponentRenderer)_componentRendererMap.get(component);
       if (renderer == null){

    	  renderer = _retriever.getRenderer(component);
       }
	  return renderer;
   }
   
   private Validator getValidatorForComponent(Component component){
	   Validator validator = (Validator)_componentValidatorMap.get(component);
       if (validator == null){
    	  validator = _retriever.getValidator(component);
       }
	  return validator;
   }
   
   public void renderComponents(){
	  // Every component renders against the same data object, item 0 of the provider; each
	  // component's value provider extracts its own value from it.
	  Object formData = _dataProvider.getData(0);
      for (int counter = 0; counter < _controlledComponents.size(); counter++){
         Component component = (Component)_controlledComponents.elementAt(counter);
         IValueProvider valueProvider = (IValueProvider)_componentValueProviderMap.get(component);
         IComponentRenderer renderer = this.getRenderForComponent(component);
         
         if (renderer == null){
            if (s_log.shouldLog(Log.ERROR))
               s_log.log(Log.ERROR, "Renderer not found for component"+ component.getClass().getName());
         }
         else{ 
            BindingType bindingType = _retriever.getBindingType(component);
            Validator validator = this.getValidatorForComponent(component);
            // For two-way components, tracking is paused while formatComponent writes the data
            // value into the UI and is resumed only afterwards.
            if ((bindingType == BindingType.TWO_WAY) && (renderer instanceof ComponentTracker)){
               ((ComponentTracker)renderer).stopTracking(component);
            }
             
            renderer.formatComponent(component, new FormControllerContext(component.getParent(), formData, valueProvider.getValue(formData)));
            if ((bindingType == BindingType.TWO_WAY) && (renderer instanceof ComponentTracker)){
				// Render-time validation runs only when a render listener is registered, and it
				// checks the value the UI now shows.
				if (validator != null && _validationListenerHelper.hasRenderListener()){
					Object value = ((ComponentTracker)renderer).getUiValue(component);
					String[] messages = validator.checkValidation(component, value);
					_validationListenerHelper.notifyListeners(ValidationMessageListener.VALIDATION_TYPE_RENDERED, messages, component);
				}

				// A re-render replaces the UI value with the data value, so any pending dirty mark
				// is dropped.
				if (_dirtyComponents.contains(component)){
					_dirtyComponents.removeElement(component);
				}
				
				// Renderers can be shared between components, so the controller subscribes to a
				// renderer only if no component already maps to it. The check runs before this
				// component is put in the map, so re-rendering the same component does not
				// subscribe twice.
				if (!_componentRendererMap.containsValue(renderer)){
					((ComponentTracker)renderer).addChangeListener(this);
				}
				
				((ComponentTracker)renderer).startTracking(component, _validationListenerHelper.hasInlineListener());
				
			}
            _componentRendererMap.put(component, renderer);
            
            //add validator
            if (validator != null){
            	_componentValidatorMap.put(component, validator);
            }
            
         }
      }
   }
   
   /**
    * Creates a DefaultFormComponentRetriever when none was set, then registers each component
    * matching this controller's id, using the query read from its element. With the default
    * retriever, a null id registers nothing.
    */
   public void initialize(NxSession session, Element root){
	   if (_retriever == null){
		  _retriever = new DefaultFormComponentRetriever(Application.getApplication(session));
	   }
	   Application app = Application.getApplication(session);
	   Vector formComponents = _retriever.getComponents(_id, app, root);

	   if (formComponents != null){
	      for (int counter = 0; counter < formComponents.size(); counter++){
	         Component component = (Component)formComponents.elementAt(counter);
	         registerComponent(component, _retriever.getQuery(component) );
	      }
	  
	   }
   }
   
   /*
    * This one method finds form controls and renders them.
    */
   public void handle(Element root){
	   // Runs only on the client: the session comes from the client bean container, and an unset
	   // id defaults to the name under which this bean is held there.
	   if (Utils.isRunningOnClient()){
		   ClientSession session = McoContainer.getClientSessionFromMco(this);
		   if (_id == null){
			   _id = session.getMcoContainer().getName(this);
		   }
		   initialize(session, root);
		   renderComponents();
	   } else{
		   throw new RuntimeException("handle method must be called from client bean.");
	   }
   }

   
   public void storeData(){
      // Nothing is written, and no listener is told, when no component is dirty. The listener can
      // veto the whole store by reporting the form invalid, which leaves the dirty list intact.
      if (_dirtyComponents.size() == 0) return;
      
      if (_formControlListener != null){
    	  if (!_formControlListener.isFormValid(this, _dirtyComponents)){
    		  return;
    	  }
      }
    	  
      for (int counter = 0; counter < _dirtyComponents.size(); counter++){
         Component component = (Component)_dirtyComponents.elementAt(counter);
         ComponentTracker renderer = (ComponentTracker)_componentRendererMap.get(component);
		 IValueProvider valueProvider = (IValueProvider)_componentValueProviderMap.get(component);
		 
		 //if it is dirty it must be 2 way
		
		Object value = renderer.getUiValue(component);
		// A NO_PERSIST result skips the write for that component, though it is still cleared from
		// the dirty list below.
		if (value != ComponentTracker.NO_PERSIST){

			// Writes into data item 0, the same object the components were rendered from.
			valueProvider.setValue(_dataProvider.getData(0), value);
		}
      }
      _dirtyComponents.clear();
      
      if (_formControlListener != null){
    	  _formControlListener.formDataStored(this);
    	  
      }
   }

   public void componentChanged(Component component){
      markDirty(component);
	  
	  
	  // Edit-time validation runs only if an edit listener exists and a validator was cached for
	  // this component at render time.
	  if (_validationListenerHelper.hasEditListener()){
		  Validator validator = (Validator)_componentValidatorMap.get(component);
		  if (validator != null){
			  String[] messages = validator.checkValidation(component, ((TwoWayRenderer)_componentRendererMap.get(component)).getUiValue(component));
			  _validationListenerHelper.notifyListeners(ValidationMessageListener.VALIDATION_TYPE_EDITED, messages, component);
		  }
	  }
	  
      if (_formControlListener != null){
    	  _formControlListener.componentChanged(component, this);
      }
   }
   
   /**
    * Runs inline validation on the current UI value and returns false whenever the validator
    * returns a message array, even an empty one; without a validator it returns true.
    */
   public boolean componentBeforeActiveLost(Component component){
	   Validator validator = (Validator)_componentValidatorMap.get(component);
	   if (validator != null){
		  String[] messages = validator.checkValidation(component, ((TwoWayRenderer)_componentRendererMap.get(component)).getUiValue(component));
		  _validationListenerHelper.notifyListeners(ValidationMessageListener.VALIDATION_TYPE_INLINE, messages, component);
		  if (messages != null){
			  return false;
		  }
	   }
	  
	   return true;
   }
   
   public void componentRemoved(Component component){
	   // Undoes what renderComponents set up: it drops the cached renderer and validator, stops
	   // tracking, and unsubscribes from the renderer once no other component uses it.
	   ComponentTracker renderer = (ComponentTracker)_componentRendererMap.remove(component);
	   
	   renderer.stopTracking(component);
	   Validator validator = (Validator)_componentValidatorMap.remove(component);
	   
	   if (validator != null){
		   // Validation listeners hear of the removal only for components that had a validator.
		   _validationListenerHelper.notifyRemove(component);
	   }
	   if (!_componentRendererMap.containsValue(renderer)){
		   renderer.removeChangeListener(this);
	   }
	   _controlledComponents.remove(component);
	   _dirtyComponents.removeElement(component);
   }

   public void dataAdded(DataEvent e){}
   public void dataChanged(DataEvent e){}
   public void dataRemoved(DataEvent e){}
   /**
    * Only refresh reacts, redrawing all controlled components from the current data; added,
    * changed and removed events are ignored.
    */
   public void refresh(DataEvent e){
      renderComponents();
   }
   
   public void addValidationMessageListener(ValidationMessageListener listener, int type){
	   _validationListenerHelper.addValidationMessageListener(listener, type);
   }

}
