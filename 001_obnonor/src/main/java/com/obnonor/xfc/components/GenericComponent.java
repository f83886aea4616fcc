package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The base Component class for creating custom Java Components other than
 * the standard components defined by the framework.
 */
public class GenericComponent extends Component {

    /**
     * Constructor with initial Element parameter.
     */
    GenericComponent(Element templateElement) {
	// Wraps an existing element as this component's DOM node. The public constructor creates a
	// fresh "component" element instead.
	super.setElement(templateElement);
    }

    /**
     * Default Constructor
     */
    public GenericComponent() {
	this(createElement("component", "http://openxal.org/ui/java"));
    }

    /**
     * Gets class name
     */
    public String getClassName() {
	String value;

	// Every accessor synchronizes on the same DOM lock object, so an attribute read never
	// interleaves with another thread's write to this element.
	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("className");
	}

	return value;
    }

    /**
     * Sets class name.
     */
    public void setClassName(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    // A null argument removes the attribute rather than storing the text "null".
	    // String.valueOf on a non-null String yields the same text.
	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("className", value0);
	    } else {
		getElement().removeAttribute("className");
	    }
	}
    }

    /**
     * Gets component ID.
     * Note: this value should be unique within the application.
     */
    public String getId() {
	String value;

	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("id");
	}

	return value;
    }

    /**
     * Sets component ID.
     * Note: this value should be unique within the application.
     */
    public void setId(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("id", value0);
	    } else {
		getElement().removeAttribute("id");
	    }
	}
    }

    /**
     * Gets component name.
     */
    public String getName() {
	String value;

	synchronized (getDomLockObject()) {
	    value = getElement().getAttribute("name");
	}

	return value;
    }

    /**
     * Sets component name.
     */
    public void setName(String value) {
	synchronized (getDomLockObject()) {

	    String value0 = null;

	    if (value != null) {
		value0 = String.valueOf(value);
	    }

	    if (value0 != null) {
		getElement().setAttribute("name", value0);
	    } else {
		getElement().removeAttribute("name");
	    }
	}
    }

    /**
     * Gets property components belonging to this component.
     */
    public Property[] getPropertys() {
	synchronized (getDomLockObject()) {
	    Property[] array = null;
	    Component[] components = getChildren();

	    // The result is null, not an empty array, when there are no children or none of them is a
	    // Property.
	    if (components != null) {
		java.util.Vector v = new java.util.Vector();

		for (int i = 0; i < components.length; i++) {
		    if (components[i] instanceof Property) {
			v.addElement(components[i]);
		    }
		}

		if (v.size() > 0) {
		    array = new Property[v.size()];

		    for (int i = 0; i < array.length; i++) {
			array[i] = (Property) v.elementAt(i);
		    }
		}
	    }

	    return array;
	}
    }

    /**
     * Gets a property component.
     * 
     * @param index - 
     *            index of the component to find.
     */
    public Property getProperty(int index) {
	synchronized (getDomLockObject()) {
	    // The index counts Property children only. With no Property children this throws
	    // NullPointerException; an index out of range throws ArrayIndexOutOfBoundsException. The
	    // nested lock is the same object, and Java monitors are reentrant.
	    return getPropertys()[index];
	}
    }

    /**
     * Removes all property components belonging to this component.
     */
    public void removeAllPropertys() {
	synchronized (getDomLockObject()) {
	    // Removal works from a snapshot array, so each removal does not shift what the loop
	    // visits.
	    Property components[] = getPropertys();

	    if (components != null) {
		for (int i = 0; i < components.length; i++) {
		    super.remove(components[i]);
		}
	    }
	}
    }

    /**
     * Removes a property component.
     * 
     * @param index -
     *            index of the component to remove.
     */
    public void removeProperty(int index) {
	synchronized (getDomLockObject()) {
	    super.remove(getPropertys()[index]);
	}
    }

    /**
     * Adds a property component to this container.
     * 
     * @param component - 
     *            component object to add.
     */
    public void addProperty(Property component) {
	synchronized (getDomLockObject()) {
	    super.add(component);
	}
    }

    /**
     * Removes a property component from this component.
     * 
     * @param component - 
     *            component object to remove.
     */
    public void removeProperty(Property component) {
	synchronized (getDomLockObject()) {
	    super.remove(component);
	}
    }
}
