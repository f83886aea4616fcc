/*
 * Binds one property of a single component to element 0 of a data provider. As a data listener it
 * re-renders on each dataChanged: checkConfiguration validates the setup, then renderComponent
 * reads the data, derives a value through the value provider and writes it either through a
 * component renderer or straight into the named component property. For TWO_WAY binding the first
 * render also registers, by reflection, an event listener on the component whose events call
 * storeData, which copies the property value back into the data. The binding type only takes
 * effect on data-listener registration when setDataProvider runs after it is set.
 */
package com.obnonor.nfc.mvc.controllers;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.listeners.MasterEventListener;
import com.obnonor.nfc.mvc.model.BeanValueProvider;
import com.obnonor.nfc.mvc.model.DataEvent;
import com.obnonor.nfc.mvc.model.IDataListener;
import com.obnonor.nfc.mvc.model.IDataProvider;
import com.obnonor.nfc.mvc.model.IValueProvider;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ComponentController implements IDataListener
{
	protected Application _application = null;
	protected Component _component = null;
	protected String _componentProperty;
	protected IDataProvider _dataProvider = null;
	protected IValueProvider _valueProvider = null;
	/**
	 * Default used by the constructors that take no binding type.
	 */
	protected BindingType _bindingType = BindingType.ONE_WAY;

	protected String _componentSetEventListenerMethodName;
	/**
	 * Reads and writes _componentProperty on the component at index 0; created lazily on the first
	 * render, and storeData depends on it existing.
	 */
	private BeanValueProvider _componentValueProvider = null;
	/**
	 * One instance per controller, forwarding every component event it receives to eventFired.
	 */
	private MasterEventListener _masterEventListener = new ComponentControllerEventListener(this);

	private IComponentRenderer _componentRenderer = null;

	/**
	 * Component, providers and property stay unset here and must be supplied through the setters
	 * before the first refresh, or checkConfiguration throws.
	 */
	public ComponentController(
		BindingType bindingType,
		Application application)
	{
		_application = application;

		setBindingType(bindingType);
	}

	public ComponentController(
		BindingType bindingType,
		Application application,
		IDataProvider dataProvider,
		IValueProvider valueProvider,
		Component component,
		String componentProperty,
		String componentSetEventListenerMethodName)
	{
		_application = application;
		// Assigned before setDataProvider, because that setter reads the binding type to decide
		// whether to listen; with ONE_TIME no data listener is added.
		_bindingType = bindingType;

		setDataProvider(dataProvider);
		setValueProvider(valueProvider);
		setComponent(component);
		setComponentSetEventListenerMethodName(componentSetEventListenerMethodName);
		setComponentProperty(componentProperty);
	}

	public ComponentController(
		Application application,
		IDataProvider dataProvider,
		IValueProvider valueProvider,
		Component component,
		String componentProperty,
		String componentSetEventListenerMethodName)
	{
		// The binding type stays at its ONE_WAY default, so setDataProvider below registers this
		// controller as a data listener.
		_application = application;

		setDataProvider(dataProvider);
		setValueProvider(valueProvider);
		setComponent(component);
		setComponentSetEventListenerMethodName(componentSetEventListenerMethodName);
		setComponentProperty(componentProperty);
	}

	public Component getComponent()
	{
		return _component;
	}

	public IDataProvider getDataProvider()
	{
		return _dataProvider;
	}
	
	public String getComponentSetEventListenerMethodName() {
		return _componentSetEventListenerMethodName;
	}
	
	public String getComponentProperty() {
		return _componentProperty;
	}
	
	public IValueProvider getValueProvider() {
		return _valueProvider;
	}

	public void setComponent(Component component)
	{
		_component = component;
	}
	
	public void setDataProvider(IDataProvider dataProvider)
	{
		// Detaches from the previous provider so its changes no longer re-render this component.
		if (_dataProvider != null)
			_dataProvider.removeDataListener(this);
		_dataProvider = dataProvider;
		
		// If the binding type isn't ONE_TIME, listen to the DataProvider for data
		// changes.
		if (!getBindingType().equals(BindingType.ONE_TIME)) {
			// Only ONE_WAY and TWO_WAY controllers receive dataChanged; a ONE_TIME controller
			// renders only when refresh is called directly.
			_dataProvider.addDataListener(this);
		}
	}
	
	public void setComponentSetEventListenerMethodName(String componentSetEventListenerMethodName) {
		_componentSetEventListenerMethodName = componentSetEventListenerMethodName;
	}
	
	public void setComponentProperty(String componentProperty) {
		_componentProperty = componentProperty;
	}
	
	public void setValueProvider(IValueProvider valueProvider) {
		_valueProvider = valueProvider;
	}

	public BindingType getBindingType() {
		return _bindingType;
	}
	
	/**
	 * Only updates the field: an already registered data listener is neither added nor removed,
	 * and the TWO_WAY component listener is only registered during the first render.
	 */
	public void setBindingType(BindingType bindingType) {
		_bindingType = bindingType;
	}
	
	/**
	 * Additions and removals are ignored because only element 0 of the provider is shown.
	 */
	public void dataAdded(DataEvent event)
	{
		// nothing
	}
	
	public void dataRemoved(DataEvent event)
	{
		// nothing
	}
	
	public void dataChanged(DataEvent event)
	{
		refresh(event);
	}
	
	/**
	 * The event itself is not used; the component is re-rendered from the provider's current
	 * element 0.
	 */
	public void refresh(DataEvent event)
	{
		checkConfiguration();
		renderComponent();
	}
	
	protected void renderComponent()
	{
		// Runs once per controller, so the component listener for TWO_WAY binding is registered
		// only once.
		if (_componentValueProvider == null) {
			// Not the prettiest solution, but since this is only called for the first
			// render, not a big deal.
			_componentValueProvider = new BeanValueProvider(new String[] { _componentProperty });
			
			// Additionally, if this is a TWO_WAY binding type, we register on the
			// component an event listener that will allow the controller to know
			// when the component information has changed
			if (getBindingType().equals(BindingType.TWO_WAY)) {
				registerListener(_component, _componentSetEventListenerMethodName);
			}
		}
		
		// Get the "current" data. This will be element 0 of the data provider.
		Object data = _dataProvider.getData(0);
		
		// Get the value from the value provider.
		IValueProvider valueProvider = getValueProvider();
		Object value = null;
		// With no data at element 0 the component is rendered with a null value. A failure while
		// reading the value of existing data is rethrown.
		try
		{
			value = valueProvider.getValue(data);
		}
		catch(Exception e)
		{
			if (data != null)
				throw new RuntimeException("Exception thrown trying to read the value from the data provider.", e);
		}
		
		// The renderer receives the component's parent together with the raw data and the derived
		// value.
		ControllerContext context = new ControllerContext(getComponent().getParent(), data, value);		
		if (_componentRenderer != null)
		{
			_componentRenderer.formatComponent(_component, context);
		}
		else
		{
			// Without a renderer the value is written directly into the configured property at
			// index 0.
			_componentValueProvider.setValue(_component, 0, value);	
		}
	}
	
	protected void checkConfiguration()
	{
		if (getComponent() == null) {
			throw new RuntimeException("No Component configured on the component controller");
		}
		if (getDataProvider() == null) {
			throw new RuntimeException("No data provider configured on the component controller");
		}
		if (getValueProvider() == null) {
			throw new RuntimeException("No value provider configured on the component controller");
		}
		if ((getComponentProperty() == null) || (getComponentProperty().equals(""))) {
			throw new RuntimeException("No property configured on the component controller");
		}
		// Identity comparison works because the constants are the only instances;
		// BindingType.readResolve keeps that true after deserialization.
		if (getBindingType() == BindingType.TWO_WAY) {
			if ((getComponentSetEventListenerMethodName() == null) || (getComponentSetEventListenerMethodName().equals("")))
				throw new RuntimeException("No event configured on the component controller but TWO_WAY binding was specified");
		}
	}
	
	public void registerListener(Component component, String methodName)
	{
		Method methods[];
		boolean listenerFound;
		Object methodArguments[];

		methods = component.getClass().getMethods();
		listenerFound = false;
		// Invokes the first public method, inherited ones included, whose name matches, passing
		// the controller's listener as the sole argument; getMethods has no fixed order, so among
		// overloads the one chosen is not determined.
		for (int i=0; i < methods.length; i++)
		{
			if (methodName.equals(methods[i].getName()))
			{
				listenerFound = true;
				methodArguments = new Object[] { _masterEventListener };

				try
				{
					methods[i].invoke(component, methodArguments);
				}
				catch(IllegalArgumentException e)
				{
					throw new RuntimeException("IllegalArgumentException thrown trying to invoke event listener \"" + methodName + "\".");
				}
				catch(IllegalAccessException e)
				{
					throw new RuntimeException("IllegalAccessException thrown trying to invoke event listener \"" + methodName + "\".");
				}
				catch(InvocationTargetException e)
				{
					throw new RuntimeException("InvocationTargetException thrown trying to invoke event listener \"" + methodName + "\".");
				}
				break;
			}	
		}
		
		if (listenerFound == false)
		{
			throw new RuntimeException("The specified event method \"" + methodName + "\" was not found on the component \"" + component + "\".");
		}
	}

	void eventFired(Event event)
	{
		storeData();
	}

	/**
	 * Reverse of renderComponent: reads the property from the component and writes it into element
	 * 0 through the value provider. It needs _componentValueProvider from the first render, which
	 * is also the step that registers the listener calling this method.
	 */
	public void storeData()
	{
		Object value;
		Object data;
		
		// Get the value from the component.
		value = _componentValueProvider.getValue(_component, 0);
		data = _dataProvider.getData(0);
		_valueProvider.setValue(data, value);
	}

	public IComponentRenderer getComponentRenderer()
	{
		return _componentRenderer;
	}

	public void setComponentRenderer(IComponentRenderer renderer)
	{
		_componentRenderer = renderer;
	}

	/**
	 * Static so it holds the controller only through the explicit field.
	 */
	private static class ComponentControllerEventListener extends MasterEventListener
	{
		ComponentController _controller;

		ComponentControllerEventListener(ComponentController controller)
		{
			_controller = controller;
		}

		public void processGenericEvent(Event e)
		{
			_controller.eventFired(e);
		}
	}

}
