package com.obnonor.nfc.components;

import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.events.DocumentOwnershipListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class of the NFC components. A component wraps either an XML
 * <code>Element</code> or a text value.
 */
public class Component {

	protected static Method GET_ELEMENT_LISTENER_INSTANCE = null;

	static Log s_log = LogFactory.getLog("nfc");

	private static String ID = "id";

	private static Document s_docForCreation = ParserFactory.getParser().createEmptyDocument();

	// Instance variables

	private Object _element;

	private Hashtable _eventTypeListenerMap;
	private ComponentRegistryListener _registryListener;

	/*
	 * Looks up the element's getListenerInstance(Class) method by reflection.
	 */
	protected static void initializeGetElementListenerMethod() {
		// The Method is looked up once and cached. If the lookup fails it stays null, and the next
		// call tries again.
		if ( GET_ELEMENT_LISTENER_INSTANCE == null ) {
			try {
				// Same class as Class.class.
				final Class clazz = Component.classForName("java.lang.Class");
				final Class[] params = { clazz };
				// The element name is irrelevant. A throwaway element only supplies the parser's
				// element class, on which getListenerInstance(Class) is looked up.
				GET_ELEMENT_LISTENER_INSTANCE = ((Object)s_docForCreation.createElement("fred")).getClass().getMethod("getListenerInstance",params);
			}
			catch ( NoSuchMethodException nsme ) { 
				s_log.exception("Unable to load element getListenerInstance.",nsme);
			}
		}
	}

	/**
	* Handle an event. The default only logs the call. Override this method to
	* handle events "manually".
	*/
	protected void handleEvent( Application app, IEventParameters p ) {
		if ( s_log.isDebug() ) {
			s_log.debug("handleEvent: Call parameters:");
			s_log.debug(p.toString());
			s_log.debug("handleEvent: App is: "+app);
		}
	}

    /**
     * Construct a new component representing text content.
     *
     * @param text text this text component represents as defined in the XML.
     */
    protected Component(String text) {
        // Text components keep a String here, so getElement throws ClassCastException for them,
        // and getText does the same for element components.
        _element = text;
    }
	
    /**
     * Construct a component without content; the element is set later.
     */
    protected Component() {}
	
	/**
	 * Return the XML <code>Element</code> for this component.
	 * @return a component Element object.
	 */
    public Element getElement() {
        return (Element)_element;
    }
		
    /**
     * Return this component text.
	 *
     * @return a component text value.
     */
    protected String getText() {
        return (String)_element;
    }

    /**
	 * Set the NFC XML element. This method should only be done within the package / classpath.
	 */
    protected void setElement(Element elm) {
        // The element is assigned before taking the lock because getDomLockObject reads it through
        // getElement.
        _element = elm;

        synchronized(getDomLockObject()) {
            _registryListener = new ComponentRegistryListener(this);
            // The listener ties the element back to this component;
            // ComponentRegistryListener.getComponent reads it to find the wrapper for an element.
            elm.addDocumentOwnershipListener(_registryListener);
        }
    }

	/**
	 * Get the object to synchronize document XML / Objects.
	 */
	public Object getDomLockObject() {
		final Document doc = getElement().getOwnerDocument();
		// An element with no owner document gets a fresh Object on each call, so synchronizing on
		// it excludes no other thread. Only elements in a document share one lock.
		return (doc == null) ? new Object() : doc.getDomSynchronizationObject();
	}

	/**
	 * Return component's id.
	 *
	 * @return id (in <code>String</code> format) or <code>null</code>
	 */
	public String getId() {
		if ( _element instanceof Element ) {
			Element elm = (Element) _element;
			synchronized(getDomLockObject()) {
				return elm.getAttribute(ID);
			}
		}
		return null;
	}

    /**
     * Sets the component's ID.
     */
	public void setId(String id) {
		if ( _element instanceof Element ) {
			Element elm = (Element)_element;
			synchronized(getDomLockObject()) {
				elm.setAttribute(ID, id);
			}
		}
	}
	
	/**
	 * Return the parent component.  If there is no parent (i.e., this
	 * component is the root), returns <code>null</code>.
	 *
	 * @return parent component or <code>null</code>
	 */
	public Component getParent() {
		if ( _element instanceof Element ) {
			Element parentNode = null;
			Element elm = (Element)_element;
			synchronized(getDomLockObject()) {
				parentNode = elm.getParent();
				if (parentNode != null) {
					// Without an application, the parent is found only through the element's
					// registry listener.
					final Application app = getApplication();
					if ( app == null )
						// This element may not be a part of application, yet
						return ComponentRegistryListener.getComponent(parentNode);
					else
						return app.getComponent(parentNode);
				}
			}
		}
		return null;
	}
	
	/**
     * Returns true if this component is a part of the Application.
	 *
	 * @return is this component part of the application
	 */
	public boolean isPartOfApplication() {
		if ( getApplication() != null)
			return true;
		return false;
	}
	
	/**
	 * Return the hash code of the wrapped element or text.
	 *
	 * @return hash code of the wrapped content.
	 */
	public int hashCode() {
		return _element.hashCode();
	}
	
	/**
	* Finds a visual component by Id.
	*/
	public Component findComponent(String id) {
		// A null id finds nothing, and so does a component that is not part of an application,
		// since the search goes through it.
		if ( id == null ) return null;
				
		final Application app = getApplication();
		return app == null ? null : app.findComponent(id);
	}

	void replaceComponent(Component c, Component nc) {
        synchronized(getDomLockObject()) {
            final Component parent = c.getParent();
            final Element parelm = parent.getElement();
            // The new element takes the old one's index, keeping the sibling order. The old
            // component must have a parent.
            final int index = parelm.indexOfChild(c.getElement());
            parelm.removeChildAt(index);
            parelm.insertChildAt(index,nc.getElement());
        }
	}

	/**
	 * Returns the children of this component. Null if the child count is 0.
	 */
	protected Component[] getChildren() {
        synchronized(getDomLockObject()) {
			if (getElement().getChildCount() == 0)
				return null;

			final Component[] comps = new Component[getElement().getChildCount()];
			for (int i = 0; i < comps.length; i++) {
				// An existing wrapper is reused when the element has one. Otherwise, and for
				// non-element children such as text, ComponentUtils creates a new component.
				if ( getElement().getChildAt(i) instanceof Element )
                    comps[i] = ComponentRegistryListener.getComponent((Element)getElement().getChildAt(i));

                if ( comps[i] == null )
					comps[i] = ComponentUtils.createComponent(getElement().getChildAt(i));
			}
			return comps;
        }
	}

	/**
	 * Remove all the children from this component.
	 */
	protected void removeAll() {
        synchronized(getDomLockObject()) {
			if (getElement().getChildCount() == 0)
				return;
			// Removes from the last child down so the indexes still to be removed do not shift.
			for (int i = getElement().getChildCount()-1; i >= 0; i--)
				getElement().removeChildAt(i);
        }
	}

    /**
	 * Return the child at the specified index or null.
	 *
	 * @param index of component to return.
	 * @return Component child at index.
	 */
	protected Component getChild( int index ) {
        synchronized(getDomLockObject()) {
			final Component[] children = getChildren();
			// An index at or past the end gives null; a negative index throws
			// ArrayIndexOutOfBoundsException.
			if ( (children == null) || (children.length <= index) )
				return null;
			else
				return children[index];
        }
	}

	/**
	 * Add the specified component to this component's children.
	 *
	 * @param comp the component to add as the next child
	 */
	protected void add(Component comp) {
        synchronized(getDomLockObject()) {
			if ( comp instanceof TextComponent )
				getElement().appendChild(comp.getText());
			else
				getElement().appendChild(comp.getElement());
        }
	}

	/**
	 * Remove the specified component from this component's children.
	 */
	protected void remove(Component comp) {
        synchronized(getDomLockObject()) {
			if ( comp instanceof TextComponent )
				getElement().removeChild(comp.getText());
			else
				getElement().removeChild(comp.getElement());
		}
	}

	/**
	 * Remove the component at the specified index from this component's children.
	 *
	 * @param index of the component to remove.
	 */
	protected void remove( int index ) {
        synchronized(getDomLockObject()) {
		    getElement().removeChildAt(index);
		}
    }
	
	/**
	 * Creates a new element in the document used for creating internal components.
	 */
	static Element createElement(String name) {
		return s_docForCreation.createElement(name);
	}

	/**
	* Returns the encapsulating application.
	*/
	public Application getApplication() {
		return ApplicationImpl.getApplication(this);
	}

	void addEventListener(Object lis, Object type) {
		Vector vec = getEventListeners(type);
		if ( vec == null)
			vec = newEventTypeListener(type);
		// A listener is stored at most once per type, so adding it again has no effect.
		if ( vec != null && ! vec.contains(lis) )
			vec.addElement(lis);
	}
	
	private Vector newEventTypeListener(Object type) {
		if ( _element instanceof Element ) {
			Element elm = (Element) _element;
			synchronized(getDomLockObject()) {
				final Vector existing = getEventListeners(type);
				if ( existing != null )
					return existing;
				final Vector vec = new Vector();
				if ( _eventTypeListenerMap == null )
					_eventTypeListenerMap = new Hashtable();
				_eventTypeListenerMap.put( type, vec );
				// The attribute named after the event type holds the application's event handler.
				// It is set when the first listener for that type is added and removed with the
				// last one.
				elm.setAttribute(type.toString(), ApplicationImpl.getEventHandler());
				return vec;
			}
		}
		return null;
	}

	private void deleteEventTypeListener(Object type) {
		if ( _element instanceof Element ) {
			Element elm = (Element)_element;
			synchronized(getDomLockObject()) {
				if ( _eventTypeListenerMap != null ) {
					_eventTypeListenerMap.remove(type);
					elm.removeAttribute(type.toString());
				}
			}
		}
	}

	void removeEventListener(Object lis, Object type) {
		final Vector vec = getEventListeners(type);
		if ( vec != null ) {
			// removeElement drops only the first match, which is the only one since
			// addEventListener skips duplicates.
			vec.removeElement(lis);
			if ( vec.size() == 0 )
				deleteEventTypeListener(type);
		}
	}

	Vector getEventListeners(Object type) {
		if ( _eventTypeListenerMap != null )
			return (Vector)_eventTypeListenerMap.get(type);
		return null;
	}

	void clearEventListeners(Object type) {
		final Vector vec = getEventListeners(type);
		if ( vec != null ) {
			vec.clear();
			deleteEventTypeListener(type);
		}
	}

	static Class classForName(final String className) {
		try { return Class.forName(className); }
		catch ( ClassNotFoundException e ) {
			// Turns the checked exception into an error, so callers do not have to catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Links an element back to the component that wraps it.

	static class ComponentRegistryListener implements DocumentOwnershipListener {
		private Component _component;

		ComponentRegistryListener(Component c ) {
			_component = c;
		}
		
		public void onAddedToDocument(Document document) {
			// already registered when the element is set
		}
		
		public void onRemovedFromDocument(Document document) {
		}
		
		static final Component getComponent( final com.obnonor.xml.Element elm ) {
			if ( elm == null ) return null;
			try {
				initializeGetElementListenerMethod();
				// Asks the element for the listener it holds of this class, which is the one
				// setElement registered.
				final Object[] parameters = { classForName("com.obnonor.nfc.components.Component$ComponentRegistryListener") };
				final ComponentRegistryListener ccl = (ComponentRegistryListener)
					GET_ELEMENT_LISTENER_INSTANCE.invoke(elm, parameters);
				// Null when the element was never wrapped by a component through setElement.
				if ( ccl != null )
					return ccl._component;
			}
			catch ( IllegalAccessException e ) {
				s_log.exception("Unable to access component registry listener.",e);
			}
			catch ( InvocationTargetException e ) {
				s_log.exception("Unable to invoke component registry listener.",e);
			}
			return null;
		}
	}
}
