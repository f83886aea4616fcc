/*
 * A list data provider that registers itself as a PropertyChangeListener on each bean in its list,
 * so a property change on any bean reaches data listeners as a data-changed event naming that
 * bean. Registration goes through reflection: for each bean it prefers a method found by BeanUtils
 * that takes a property name and a listener, called once per configured name, and falls back to a
 * method that takes only the listener. setData detaches from the old beans, attaches to the new
 * ones and then hands the Vector to the list base, unless the provider was built to ignore
 * property change events.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.util.BeanUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class BeanDataProvider extends ListDataProvider implements PropertyChangeListener
{
	/**
	 * Fixed at construction; when true, setData neither attaches nor detaches bean listeners, so
	 * bean changes are not forwarded.
	 */
	boolean _ignorePropertyChangeEvents = false;
	public boolean isIgnorePropertyChangeEvents() { return _ignorePropertyChangeEvents; }
		
	/**
	 * Every name is used for per-property registration and removal; getPropertyName returns only
	 * the first.
	 */
	String[] _propertyNames;
	String[] getPropertyNames() { return _propertyNames; }
	String getPropertyName() { return _propertyNames[0]; }
	
	/**
	 * Leaves the property names null; setPropertyNames must supply them before setData receives
	 * beans that offer the per-property method.
	 */
	public BeanDataProvider()
	{
		super();
	}
	
	public BeanDataProvider(String[] propertyNames, Vector data)
	{
		this(propertyNames, data, false);
	}
	
	public BeanDataProvider(String propertyName, Vector data)
	{
		this(new String[] { propertyName }, data);
	}
	
	/**
	 * Names and the flag are stored before setData, because setData reads both.
	 */
	public BeanDataProvider(String[] propertyNames, Vector data, boolean ignorePropertyChangeEvents)
	{
		_propertyNames = propertyNames;
		_ignorePropertyChangeEvents = ignorePropertyChangeEvents;
		setData(data);
	}
	
	/**
	 * Copies the names into a new array; a non-String element throws ClassCastException. Beans
	 * already attached are not re-registered under the new names.
	 */
	public void setPropertyNames(Vector propertyNames)
	{
		_propertyNames = new String[propertyNames.size()];
		for(int i = 0; i < propertyNames.size(); ++i) {
			_propertyNames[i] = (String)propertyNames.elementAt(i);
		}
	}
	
	/**
	 * Listeners must come off the old beans before super.setData replaces the old Vector. After
	 * that, the old beans can no longer be reached.
	 */
	public void setData(Vector data)
	{
		if(!isIgnorePropertyChangeEvents()) {
			// During construction this is still the empty Vector created by the list base, so
			// nothing is detached.
			Vector oldData = getData();
			String[] propertyNames = getPropertyNames();
			if((oldData != null) && (oldData.size() > 0)) {
				// old data exists, need to remove listeners
				removeBeanListener(propertyNames, oldData);
			}
			// A null Vector attaches nothing. Attaching happens before super.setData, so listeners
			// exist by the time the refresh event fires.
			addBeanListener(getPropertyNames(), data);
		}
		// The list base swaps a null argument for a new empty Vector and then fires the refresh
		// event.
		super.setData(data);
	}
	
	protected void removeBeanListener(String[] propertyNames, Vector oldData) 
	{
		try {
			if((oldData != null) && (oldData.size() > 0)) {
				int len = oldData.size();
				for(int i = 0; i < len; ++i) {
					Object o = oldData.elementAt(i);
					// Uses the same lookup order as addBeanListener, so each bean is detached
					// through the style that attached it.
					Method m = BeanUtils.getRemoveSpecificPropertyChangeEvents(o.getClass());
					if(m != null) {
						// remove using the property-specific event style
						removePropertySpecificListener(m, o, propertyNames);
					}
					else {
						// property-specific not supported for this object, try
						// using the general listener style
						m = BeanUtils.getRemoveGeneralPropertyChangeEvents(o.getClass());
						// A bean whose class has neither removal method is left as is.
						if(m != null) {
							removePropertyListener(m, o);
						}
					}
				}
			}
		}
		catch(Exception e) {
			// Any reflection failure, or a null element failing on getClass, is rethrown unchecked
			// with only its message, and later beans are not processed.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Array form of the Vector overload below, with the same per-bean lookup order.
	 */
	protected void addBeanListener(String[] propertyNames, Object[] data) 
	{
		try {
			if(data != null) {
				for(int i = 0; i < data.length; ++i) {
					Object o = data[i];
					Method m = BeanUtils.getSpecificPropertyChangeEvents(o.getClass());
					if(m != null) {
						// add using the property-specific event style
						addPropertySpecificListener(m, o, propertyNames);
					}
					else {
						// property-specific not supported for this object, try
						// using the general listener style
						m = BeanUtils.getGeneralPropertyChangeEvents(o.getClass());
						if(m != null) {
							addPropertyListener(m, o);
						}
					}
				}
			}
		}
		catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	protected void addBeanListener(String[] propertyNames, Vector data) 
	{
		try {
			if(data != null) {
				for(int i = 0; i < data.size(); ++i) {
					Object o = data.elementAt(i);
					Method m = BeanUtils.getSpecificPropertyChangeEvents(o.getClass());
					if(m != null) {
						// add using the property-specific event style
						addPropertySpecificListener(m, o, propertyNames);
					}
					else {
						// property-specific not supported for this object, try
						// using the general listener style
						m = BeanUtils.getGeneralPropertyChangeEvents(o.getClass());
						if(m != null) {
							addPropertyListener(m, o);
						}
					}
				}
			}
		}
		catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	
	/**
	 * The event source is the changed bean and becomes the payload of the data-changed event; the
	 * property name is not passed on.
	 */
	public void propertyChange(PropertyChangeEvent pce)
	{
		fireDataChangedEvent(pce.getSource());
	}
	
	void addPropertySpecificListener(Method m, Object o, String[] propertyNames) 
	throws InvocationTargetException, IllegalAccessException 
	{
		// One registration per name: with names {"a", "b"} the bean is called twice, each time
		// with a name and this provider.
		for(int i = 0; i < propertyNames.length; ++i) {
			m.invoke(o, new Object[] { propertyNames[i], this });
		}
	}
	
	void addPropertyListener(Method m, Object o) 
	throws InvocationTargetException, IllegalAccessException
	{
		// The general style is invoked with the listener as its only argument.
		m.invoke(o, new Object[] { this });
	}

	void removePropertyListener(Method m, Object o) 
	throws InvocationTargetException, IllegalAccessException
	{
		m.invoke(o, new Object[] { this });
	}

	void removePropertySpecificListener(Method m, Object o, String[] propertyNames)
	throws InvocationTargetException, IllegalAccessException 
	{
		// Mirrors addPropertySpecificListener, one call per name, so the same name list must be in
		// place as when the bean was attached.
		for(int i = 0; i < propertyNames.length; ++i) {
			m.invoke(o, new Object[] { propertyNames[i], this });
		}
	}

}
