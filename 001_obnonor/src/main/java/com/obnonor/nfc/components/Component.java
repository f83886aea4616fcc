/*
 * Wraps either an XML element or a text string as a UI component, and links the component and its
 * element both ways. setElement registers a ComponentRegistryListener on the element, so the
 * component can later be found from the element by reflection and is told when the element joins
 * or leaves a document. Tree edits and attribute access lock on the owner document's
 * synchronization object. Event listeners are kept per event type in a table built on first use;
 * the first listener of a type writes the application's event handler into the attribute named by
 * that type, and removing the last listener clears it again.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IComponentListener;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.events.DocumentOwnershipListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is the base class for all UI components created by the application.
 */
public class Component
{
	/**
	 * Cached reflective handle to the element's getListenerInstance(Class) method; it stays null
	 * until a lookup succeeds, so a failed lookup is tried again on the next call.
	 */
	protected static Method GET_ELEMENT_LISTENER_INSTANCE = null;

	/**
	 * Looks up the element's <code>getListenerInstance</code> method
	 * once, using a dummy element to find the element class.
	 * A failure is logged.
	*/
	protected static void initializeGetElementListenerMethod()
	{
		if (GET_ELEMENT_LISTENER_INSTANCE == null)
		{
			try
			{
// Both the element's runtime class and the Class parameter type are found at run time; the
// parameter type is cached in classClass after its first load.
GET_ELEMENT_LISTENER_INSTANCE = s_docForCreation.createElement("fred").getClass().getMethod("getListenerInstance", new Class[] { classClass == null ? (classClass = loadClass("java.lang.Class")) : classClass});
			}
			catch (NoSuchMethodException nsme)
			{
				s_log.exception("Unable to load element getListenerInstance.", nsme);
			}
		}
	}

	/**
	 * The base version does nothing but log the parameters and the application, and only when
	 * debug logging is on.
	 */
	protected void handleEvent(final Application application, final IEventParameters ep) {
		if (s_log.isDebug()) {
			s_log.debug("handleEvent: Call parameters:");
			s_log.debug(ep.toString());
			s_log.debug("handleEvent: App is: " + application);
		}
	}

	/**
	 * Called by the registry listener when the element is added to or removed from a document; it
	 * notifies the listeners stored under COMPONENT_LISTENER_KEY in list order. Any value other
	 * than COMPONENT_ADDED is treated as a removal.
	 */
	protected void handleComponentEvent(int componentEvent)
	{
		if (_eventTypeListenerMap == null)
			return;
		Vector listeners = (Vector) _eventTypeListenerMap.get(COMPONENT_LISTENER_KEY);
		if (listeners != null)
		{
			for (int i = 0; i < listeners.size(); i ++)
			{
				IComponentListener l = (IComponentListener) listeners.elementAt(i);
				if (componentEvent == COMPONENT_ADDED)
					l.componentAdded(this);
				else
					l.componentRemoved(this);
			}
		}
	}

	/**
	 * A text component keeps its String in _element, so getElement would fail its cast and the
	 * tree methods that rely on it cannot be used on it.
	 */
	public Component(String text)
	{
		_element = text;
	}

	protected Component()
	{
	}

	public Element getElement() {
		return (Element) _element;
	}

	protected String getText() {
		return (String) _element;
	}

	/**
	 * Registers a listener on the element that ties it back to this component; getComponent finds
	 * the component through it, and document ownership changes reach handleComponentEvent through
	 * it.
	 */
	protected void setElement(Element element) {
		_element = element;
		synchronized (getDomLockObject()) {
			_registryListener = new ComponentRegistryListener(this);
			element.addDocumentOwnershipListener(_registryListener);
		}
	}

	public Object getDomLockObject() {
		Document document = getElement().getOwnerDocument();
		// A detached element has no document, so a new Object is returned and locking on it
		// excludes no other thread; elements of one document share that document's lock object.
		return document == null ? new Object() : document.getDomSynchronizationObject();
	}

	/**
	 * Text components have no attributes, so getId gives null and setId does nothing for them.
	 */
	public String getId() {
		if (_element instanceof Element) {
			Element element = (Element) _element;
			synchronized (getDomLockObject()) {
				return element.getAttribute(ID);
			}
		} else
			return null;
	}

	public void setId(String id) {
		if (_element instanceof Element) {
			Element element = (Element) _element;
			synchronized (getDomLockObject()) {
				element.setAttribute(ID, id);
			}
		}
	}


	/**
	 * Maps the parent element back to a component, through the application when attached,
	 * otherwise through the listener registered on the parent element. Returns null for a text
	 * component, for an element with no parent, or when no component is found.
	 */
	public Component getParent() {
		if (_element instanceof Element) {
			Element element = (Element) _element;
			synchronized (getDomLockObject()) {
				Element parentElement = element.getParent();
				if (parentElement != null) {
					Application application = getApplication();
					if (application == null) {
						return ComponentRegistryListener.getComponent(parentElement);
					} else {
						return application.getComponent(parentElement);
					}
				}
			}
		}

		return null;
	}

	public boolean isPartOfApplication() {
		return getApplication() != null;
	}

	/**
	 * Hashes the backing Element or String, so two components over the same node hash alike.
	 */
	public int hashCode() {
		return _element.hashCode();
	}

	public Component findComponent(String id) {
		if (id == null)
			return null;
		Application application = getApplication();
		return application == null ? null : application.findComponent(id);
	}

	/**
	 * Swaps curr for newComp at the same child index of curr's parent, so the siblings keep their
	 * order; curr must have a parent component.
	 */
	protected void replaceComponent(Component curr, Component newComp)
	{
		synchronized (getDomLockObject()) {
			Element parent = curr.getParent().getElement();
			int index = parent.indexOfChild(curr.getElement());
			parent.removeChildAt(index);
			parent.insertChildAt(index, newComp.getElement());
		}
	}

	/**
	 * Returns null, not an empty array, when there are no children. Any child not matched to a
	 * registered component, a text node included, gets a component from ComponentFactory.
	 */
	protected Component[] getChildren()
	{
		synchronized (getDomLockObject()) {
			if (getElement().getChildCount() == 0) {
				return null;
			}
	
			Component[] children = new Component[getElement().getChildCount()];
			for (int i = 0; i < children.length; i++) {
				// Reuse the component already registered on the child element, if any.
				if (getElement().getChildAt(i) instanceof Element) {
					children[i] = ComponentRegistryListener.getComponent((Element)getElement().getChildAt(i));
				}
				
				if (children[i] == null) {
					children[i] = ComponentFactory.createComponent(getElement().getChildAt(i));
				}
			}

			return children;
		}
	}

	protected void removeAll() {
		synchronized (getDomLockObject()) {
			if (getElement().getChildCount() == 0) {
				return;
			}

			// Removes from the last index down, so removing a child never shifts the indices still
			// to be visited.
			for (int i = getElement().getChildCount() - 1; i >= 0; i--) {
				getElement().removeChildAt(i);
			}
		}
	}
	
	protected Component getChild(int index) {
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
	
			// Builds the whole child array first; an index at or past its end gives null.
			return children == null || children.length <= index ? null : children[index];
		}
	}

	protected void add(Component component) {
		synchronized (getDomLockObject()) {
			// Text components sit in the tree as their String, all others as their Element.
			if (component instanceof TextComponent) {
				getElement().appendChild(component.getText());
			} else {
				getElement().appendChild(component.getElement());
			}
		}
	}

	protected void remove(Component component) {
		synchronized (getDomLockObject()) {
			if (component instanceof TextComponent) {
				getElement().removeChild(component.getText());
			} else {
				getElement().removeChild(component.getElement());
			}
		}
	}

	protected void remove(int index) {
		synchronized (getDomLockObject()) {
			getElement().removeChildAt(index);
		}
	}
	
	/**
	 * All new elements come from one shared empty document, s_docForCreation.
	 */
	static Element createElement(String localName) {
		return s_docForCreation.createElement(localName);
	}

	protected static Element createElement(String localName,
			String namespaceUri) {
		// A null namespace creates a plain element without a namespace.
		return namespaceUri == null ? createElement(localName)
				: s_docForCreation.createElement(localName, namespaceUri);
	}

	public Application getApplication() {
		return ApplicationImpl.getApplication(this);
	}

	protected void addEventListener(Object listener, Object type)
	{
		Vector eventListeners = getEventListeners(type);
		if (eventListeners == null)
			eventListeners = newEventTypeListener(type);
		// Adding the same listener twice keeps one entry. For a text component no list is made, so
		// the listener is dropped.
		if (eventListeners != null && !eventListeners.contains(listener))
			eventListeners.addElement(listener);
	}

	private Vector newEventTypeListener(Object eventType) {
		if (_element instanceof Element) {
			Element element = (Element) _element;
			synchronized (getDomLockObject()) {
				// Checked again under the DOM lock, so two threads adding the first listener of a
				// type cannot both build a list and lose one of them.
				Vector existing = getEventListeners(eventType);
				if (existing != null)
					return existing;
				Vector eventTypeListeners = new Vector();
				if (_eventTypeListenerMap == null)
					_eventTypeListenerMap = new Hashtable();
				_eventTypeListenerMap.put(eventType, eventTypeListeners);
				// The event type's toString() is used as the attribute name. Component listeners
				// are fired by document ownership changes, not by client events, so they write no
				// handler attribute.
				if (eventType != COMPONENT_LISTENER_KEY)
					injectNfcHandler(element, eventType.toString());
				return eventTypeListeners;
			}
		} else
			return null;
	}

	private void clearNfcHandler(Element element, String eventTypeAttribute) {
		if (Utils.isRunningOnClient())
		/*
		 * On the client, remove only the NFC handler and keep any other
		 * handlers in the attribute.
		 */{
			String handlerString = element.getAttribute(eventTypeAttribute);
			if (handlerString == null)
			{
				return;
			}
			// With H as the application's event handler, a value equal to H removes the attribute
			// and "H;other()" becomes "other()"; a value not starting with H is left unchanged.
			if (handlerString.equals(ApplicationImpl.getEventHandler())) {
				element.removeAttribute(eventTypeAttribute);
			} else if (handlerString.startsWith(ApplicationImpl
					.getEventHandler())) {
				String newValue = handlerString
						.substring(ApplicationImpl.getEventHandler().length());
				if (newValue.length() > 0
						&& newValue.charAt(0) == ';') {
					newValue = newValue.substring(1);
				}
				element.setAttribute(eventTypeAttribute, newValue);
			}
		} else
		/* On the server the attribute is removed entirely */
		{
			element.removeAttribute(eventTypeAttribute);
		}
	}

	private void injectNfcHandler(Element element, String eventTypeAttribute) {
		if (Utils.isRunningOnClient())
		/*
		 * On the client, prepend the NFC handler to any existing handlers.
		 */{
			String returnAttr = ApplicationImpl.getEventHandler();
			String curValue = element.getAttribute(eventTypeAttribute);
			String toSet;
			// On the client an existing value "other()" becomes "H;other()", with H the event
			// handler, while a blank or missing value becomes just H. The server overwrites any
			// value with H.
			if (curValue != null && curValue.trim().length() > 0) {
				toSet = returnAttr + ";" + curValue;
			} else {
				toSet = returnAttr;
			}
			element.setAttribute(eventTypeAttribute, toSet);
		} else
		{
			element.setAttribute(eventTypeAttribute, ApplicationImpl
					.getEventHandler());
		}
	}

	private void deleteEventTypeListener(Object eventType) {
		if (_element instanceof Element) {
			Element element = (Element) _element;
			synchronized (getDomLockObject()) {
				// The handler attribute is cleared only for types other than component listeners,
				// which never wrote one.
				if (_eventTypeListenerMap != null) {
					_eventTypeListenerMap.remove(eventType);
					if (eventType != COMPONENT_LISTENER_KEY)
						clearNfcHandler(element, eventType.toString());
				}
			}
		}
	}

	protected void removeEventListener(Object listener, 
										Object type)
	{
		Vector eventListeners = getEventListeners(type);
		if (eventListeners != null) {
			eventListeners.removeElement(listener);
			// Removing the last listener of a type drops the type from the map and clears its
			// handler attribute, so a later add writes the attribute again.
			if (eventListeners.size() == 0) {
				deleteEventTypeListener(type);
			}
		}
	}

	protected Vector getEventListeners(Object eventType) {
		return _eventTypeListenerMap != null ? (Vector) _eventTypeListenerMap.get(eventType) : null;
	}

	/**
	 * Empties the type's listener list before dropping it, so a caller still holding that Vector
	 * sees it empty.
	 */
	void clearEventListeners(Object eventType) {
		Vector eventListeners = getEventListeners(eventType);
		if (eventListeners != null) {
			eventListeners.clear();
			deleteEventTypeListener(eventType);
		}
	}

	public void clearAllEventListeners() {
		if (_eventTypeListenerMap != null) {
			// Each key's list is emptied and removed, which also clears the handler attribute of
			// every type except component listeners.
			Enumeration keys = _eventTypeListenerMap.keys();
			while (keys.hasMoreElements()) {
				clearEventListeners(keys.nextElement());
			}
		}
	}
	
	public void addComponentListener(IComponentListener listener)
	{
		addEventListener(listener, COMPONENT_LISTENER_KEY);	
	}
	
	public void removeComponentListener(IComponentListener listener)
	{
		removeEventListener(listener, COMPONENT_LISTENER_KEY);
	}

	private static final int COMPONENT_REMOVED = 0;
	
	private static final int COMPONENT_ADDED   = 1;
	
	/**
	 * Either an Element or, for text components, a String.
	 */
	private Object _element;

	/**
	 * Attribute that holds the component id.
	 */
	private static String ID = "id";
	
	private static Document s_docForCreation = ParserFactory.getParser().createEmptyDocument();

	/**
	 * Maps each event type object to a Vector of its listeners; created when the first listener is
	 * added, and the key's toString names the handler attribute.
	 */
	private Hashtable _eventTypeListenerMap;

	static Log s_log = LogFactory.getLog("nfc");

	private ComponentRegistryListener _registryListener;
	
	/**
	 * Document ownership listener that links an element to its component; getComponent reads it
	 * back from an element.
	 */
	static class ComponentRegistryListener implements DocumentOwnershipListener
	{
		static final Component getComponent(Element e)
		{
			if (e == null)
				return null;
			try
			{
				initializeGetElementListenerMethod();
				// Calls element.getListenerInstance(ComponentRegistryListener.class) by
				// reflection, loading the Class object once into registryListenerClass. A null
				// listener means the element has no component.
				ComponentRegistryListener listener = (ComponentRegistryListener)
				GET_ELEMENT_LISTENER_INSTANCE.invoke(e, new Object[] {registryListenerClass == null ? (registryListenerClass = loadClass("com.obnonor.nfc.components.Component$ComponentRegistryListener")) : registryListenerClass});
				if (listener != null)
					return listener._component;
				else
					return null;
			}
			catch (IllegalAccessException iae)
			{
				s_log.exception("Unable to access component registry listener.", iae);
				return null;
			}
			catch (InvocationTargetException ite)
			{
				s_log.exception("Unable to invoke component registry listener.", ite);
				return null;
			}
		}
		
		ComponentRegistryListener(Component c)
		{
			_component = c;
		}
		
		public void onAddedToDocument(Document owner)
		{
			_component.handleComponentEvent(COMPONENT_ADDED);
		}
		
		public void onRemovedFromDocument(Document owner)
		{
			_component.handleComponentEvent(COMPONENT_REMOVED);
		}

		private Component _component;

		static Class registryListenerClass;
		
                /**
                 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers
                 * need no checked exception handling.
                 */
                static Class loadClass(String name) {
                    try {
                        return Class.forName(name);
                    } catch (ClassNotFoundException cnfe) {
                        throw new NoClassDefFoundError(cnfe.getMessage());
                    }
                }
	}
	
	/**
	 * Identity sentinel for component listeners; it is compared with != and equals no other key
	 * object.
	 */
	private static final Object COMPONENT_LISTENER_KEY = new Object();

        static Class classClass;

        static Class loadClass(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
}
