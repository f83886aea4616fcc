package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CancelableEvent;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.listeners.ICancelableEventListener;
import com.obnonor.nfc.listeners.IEventListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Creates a movable window which can contain objects inside it.
 * <br/>Maps to the window entity (&lt;window&gt;&lt;/window&gt;) in the ObnoNor XHTML.
 */
public class Window extends Pane {
	
	/**
	 * Constructor that takes an element this component wraps.
	 * @param e DOM element to wrap for this component.
	 */
	Window(Element e) {
		// This wraps an existing element rather than creating one, so the attributes already on
		// that element become this window's settings.
		super.setElement(e);
	}

	/**
	 * Constructor.
	 */
	public Window() {
		// This creates a fresh "window" element, so every attribute starts out absent.
		this(createElement("window"));
	}
	
	/**
	 * @return Whether the window is centered when initialized.
	 */
	public boolean getCentered() {
		synchronized (getDomLockObject()) {
			// Boolean.valueOf gives true only for "true" in any letter case. An absent attribute
			// or any other text therefore reads as false.
			return Boolean.valueOf(getElement().getAttribute("centered")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether the window is centered when initialized.
	 */
	public void setCentered(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("centered", attributeValue);
		}
	}
	
	/** Removes the centered setting. */
	public void clearCentered() {
		synchronized (getDomLockObject()) {
			// After this, getCentered returns false, the same as after setCentered(false), but the
			// element no longer carries the attribute at all.
			getElement().removeAttribute("centered");
		}
	}
	
	/**
	 * @return Whether this window would appear with a close button.
	 */
	public boolean getClosable() {
		synchronized (getDomLockObject()) {
			// An absent "closable" attribute reads as false here, so a window that was never set
			// closable reports false.
			return Boolean.valueOf(getElement().getAttribute("closable")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would appear with a close button.
	 */
	public void setClosable(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("closable", attributeValue);
		}
	}
	
	/** Removes the closable setting. */
	public void clearClosable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("closable");
		}
	}
	
	/**
	 * @return Image to use for the Close box.
	 */
	public String getImgClose() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgClose");
		}
	}
	
	/**
	 * @param value Image to use for the Close box.
	 */
	public void setImgClose(String value) {
		synchronized (getDomLockObject()) {
			// Passing null removes the attribute instead of storing text. For any non-null value,
			// String.valueOf returns that same string.
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("imgClose", valueToSet);
			} else {
				// After removal, getImgClose returns whatever getAttribute gives for a missing
				// attribute; it does not return an empty image name.
				getElement().removeAttribute("imgClose");
			}
		}
	}
	
	/**
	 * @return Image to use for the small icon.
	 */
	public String getImgIcon() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgIcon");
		}
	}
	
	/**
	 * @param value Image to use for the small icon.
	 */
	public void setImgIcon(String value) {
		synchronized (getDomLockObject()) {
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("imgIcon", valueToSet);
			} else {
				getElement().removeAttribute("imgIcon");
			}
		}
	}
	
	/**
	 * @return Image to use for the Maximize button.
	 */
	public String getImgMax() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgMax");
		}
	}
	
	/**
	 * @param value Image to use for the Maximize button.
	 */
	public void setImgMax(String value) {
		synchronized (getDomLockObject()) {
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("imgMax", valueToSet);
			} else {
				getElement().removeAttribute("imgMax");
			}
		}
	}
	
	/**
	 * @return Image to use for the Minimize button.
	 */
	public String getImgMin() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgMin");
		}
	}
	
	/**
	 * @param value Image to use for the Minimize button.
	 */
	public void setImgMin(String value) {
		synchronized (getDomLockObject()) {
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("imgMin", valueToSet);
			} else {
				getElement().removeAttribute("imgMin");
			}
		}
	}
	
	/**
	 * @return Image to use for the Restore button.
	 */
	public String getImgRestore() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgRestore");
		}
	}
	
	/**
	 * @param value Image to use for the Restore button.
	 */
	public void setImgRestore(String value) {
		synchronized (getDomLockObject()) {
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("imgRestore", valueToSet);
			} else {
				getElement().removeAttribute("imgRestore");
			}
		}
	}
	
	/**
	 * @return Whether this window would appear with a Maximize button.
	 */
	public boolean getMaximizable() {
		synchronized (getDomLockObject()) {
			// Like the other boolean getters, this cannot tell an absent attribute from an
			// explicit "false".
			return Boolean.valueOf(getElement().getAttribute("maximizable")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would appear with a Maximize button.
	 */
	public void setMaximizable(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("maximizable", attributeValue);
		}
	}
	
	/** Removes the maximizable setting. */
	public void clearMaximizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("maximizable");
		}
	}
	
	/**
	 * @return Whether this window would start off maximized to the screen.
	 */
	public boolean getMaximized() {
		synchronized (getDomLockObject()) {
			// Reads only the stored attribute, so this reflects the value that was set or parsed,
			// not a state tracked by this class.
			return Boolean.valueOf(getElement().getAttribute("maximized")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would start off maximized to the screen.
	 */
	public void setMaximized(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("maximized", attributeValue);
		}
	}
	
	/** Removes the maximized setting. */
	public void clearMaximized() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("maximized");
		}
	}
	
	/**
	 * @return Whether this window would appear with a Minimize button.
	 */
	public boolean getMinimizable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("minimizable")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would appear with a Minimize button.
	 */
	public void setMinimizable(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("minimizable", attributeValue);
		}
	}
	
	/** Removes the minimizable setting. */
	public void clearMinimizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("minimizable");
		}
	}
	
	/**
	 * @return Whether this window would start off minimized to a box. 
	 */
	public boolean getMinimized() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("minimized")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would start off minimized to a box. 
	 */
	public void setMinimized(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("minimized", attributeValue);
		}
	}
	
	/** Removes the minimized setting. */
	public void clearMinimized() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("minimized");
		}
	}
	
	/**
	 * @return Currently registered event listeners for close event.
	 */
	public Vector getCloseListeners() {
		synchronized (getDomLockObject()) {
			// The Vector comes straight from getEventListeners; handleEvent iterates whatever this
			// returns for ONCLOSE.
			return getEventListeners(EventType.ONCLOSE);
		}
	}
	
	/**
	 * Adds an event listener to the collection of close event handlers.
	 * @param value Event listener to add.
	 */
	public void addCloseListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			// A listener added here is called by handleEvent for ONCLOSE only, after the close has
			// been signalled.
			addEventListener(value, EventType.ONCLOSE);
		}
	}
	
	/**
	 * Removes an event listener from the collection of close event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeCloseListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONCLOSE);
		}
	}
	
	/**
	 * @return Currently registered event listeners for closing event.
	 */
	public Vector getClosingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCLOSING);
		}
	}
	
	/**
	 * Adds an event listener to the collection of closing event handlers.
	 * @param value Event listener to add.
	 */
	public void addClosingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			// Closing listeners must be ICancelableEventListener, because handleEvent casts every
			// entry of the ONCLOSING list to that type.
			addEventListener(value, EventType.ONCLOSING);
		}
	}
	
	/**
	 * Removes an event listener from the collection of closing event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeClosingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONCLOSING);
		}
	}
	
	/**
	 * @return Currently registered event listeners for keychar event.
	 */
	public Vector getKeyCharListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}
	
	/**
	 * Adds an event listener to the collection of keychar event handlers.
	 * @param value Event listener to add.
	 */
	public void addKeyCharListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			// All three key lists take IKeyListener, and handleEvent casts each entry of these
			// lists to that type.
			addEventListener(value, EventType.ONKEYCHAR);
		}
	}
	
	/**
	 * Removes an event listener from the collection of keychar event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeKeyCharListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYCHAR);
		}
	}
	
	/**
	 * @return Currently registered event listeners for keydown event.
	 */
	public Vector getKeyDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * Adds an event listener to the collection of keydown event handlers.
	 * @param value Event listener to add.
	 */
	public void addKeyDownListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * Removes an event listener from the collection of keydown event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeKeyDownListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * @return Currently registered event listeners for keyup event.
	 */
	public Vector getKeyUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}
	
	/**
	 * Adds an event listener to the collection of keyup event handlers.
	 * @param value Event listener to add.
	 */
	public void addKeyUpListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONKEYUP);
		}
	}
	
	/**
	 * Removes an event listener from the collection of keyup event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeKeyUpListener(IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYUP);
		}
	}
	
	/**
	 * @return Currently registered event listeners for maximize event.
	 */
	public Vector getMaximizeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMAXIMIZE);
		}
	}
	
	/**
	 * Adds an event listener to the collection of maximize event handlers.
	 * @param value Event listener to add.
	 */
	public void addMaximizeListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMAXIMIZE);
		}
	}
	
	/**
	 * Removes an event listener from the collection of maximize event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeMaximizeListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMAXIMIZE);
		}
	}
	
	/**
	 * @return Currently registered event listeners for maximizing event.
	 */
	public Vector getMaximizingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMAXIMIZING);
		}
	}
	
	/**
	 * Adds an event listener to the collection of maximizing event handlers.
	 * @param value Event listener to add.
	 */
	public void addMaximizingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMAXIMIZING);
		}
	}
	
	/**
	 * Removes an event listener from the collection of maximizing event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeMaximizingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMAXIMIZING);
		}
	}
	
	/**
	 * @return Currently registered event listeners for minimize event.
	 */
	public Vector getMinimizeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMINIMIZE);
		}
	}
	
	/**
	 * Adds an event listener to the collection of minimize event handlers.
	 * @param value Event listener to add.
	 */
	public void addMinimizeListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMINIMIZE);
		}
	}
	
	/**
	 * Removes an event listener from the collection of minimize event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeMinimizeListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMINIMIZE);
		}
	}
	
	/**
	 * @return Currently registered event listeners for minimizing event.
	 */
	public Vector getMinimizingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMINIMIZING);
		}
	}
	
	/**
	 * Adds an event listener to the collection of minimizing event handlers.
	 * @param value Event listener to add.
	 */
	public void addMinimizingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMINIMIZING);
		}
	}
	
	/**
	 * Removes an event listener from the collection of minimizing event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeMinimizingListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMINIMIZING);
		}
	}
	
	/**
	 * @return Currently registered event listeners for restore event.
	 */
	public Vector getRestoreListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONRESTORE);
		}
	}
	
	/**
	 * Adds an event listener to the collection of restore event handlers.
	 * @param value Event listener to add.
	 */
	public void addRestoreListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONRESTORE);
		}
	}
	
	/**
	 * Removes an event listener from the collection of restore event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeRestoreListener(IEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONRESTORE);
		}
	}
	
	/**
	 * @return Currently registered event listeners for restoring event.
	 */
	public Vector getRestoringListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONRESTORING);
		}
	}
	
	/**
	 * Adds an event listener to the collection of restoring event handlers.
	 * @param value Event listener to add.
	 */
	public void addRestoringListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONRESTORING);
		}
	}
	
	/**
	 * Removes an event listener from the collection of restoring event handlers.
	 * @param value Event listener to remove.
	 */
	public void removeRestoringListener(ICancelableEventListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONRESTORING);
		}
	}
	
	/**
	 * @return Whether this window would appear with a Resizable icon on the
	 * 		lower right corner.
	 */
	public boolean getResizable() {
		synchronized (getDomLockObject()) {
			// Reads as false when the attribute is absent, the same as the other boolean settings.
			return Boolean.valueOf(getElement().getAttribute("resizable")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would appear with a Resizable icon on the
	 * 		lower right corner.
	 */
	public void setResizable(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("resizable", attributeValue);
		}
	}
	
	/** Removes the resizable setting. */
	public void clearResizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("resizable");
		}
	}
	
	/**
	 * @return Whether this window would appear with a Title Bar.
	 */
	public boolean getShowTitleBar() {
		synchronized (getDomLockObject()) {
			// An absent "showTitleBar" attribute reads as false here.
			return Boolean.valueOf(getElement().getAttribute("showTitleBar")).booleanValue();
		}
	}
	
	/**
	 * @param value Whether this window would appear with a Title Bar.
	 */
	public void setShowTitleBar(boolean value) {
		synchronized (getDomLockObject()) {
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("showTitleBar", attributeValue);
		}
	}
	
	/** Removes the showTitleBar setting. */
	public void clearShowTitleBar() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("showTitleBar");
		}
	}
	
	/**
	 * @return Title value for this window.
	 */
	public String getTitle() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("title");
		}
	}
	
	/**
	 * @param value Title value for this window.
	 */
	public void setTitle(String value) {
		synchronized (getDomLockObject()) {
			// Passing null removes the title attribute; any other string, including an empty one,
			// is stored as given.
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("title", valueToSet);
			} else {
				getElement().removeAttribute("title");
			}
		}
	}
	
	/**
	 * @return Title Bar background color.
	 */
	public String getTitleBgColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("titleBgColor");
		}
	}
	
	/**
	 * @param value Title Bar background color.
	 */
	public void setTitleBgColor(String value) {
		synchronized (getDomLockObject()) {
			// The color text is stored unchanged; this method does not check its format.
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("titleBgColor", valueToSet);
			} else {
				getElement().removeAttribute("titleBgColor");
			}
		}
	}
	
	/**
	 * @return Title Bar font color.
	 */
	public String getTitleFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("titleFontColor");
		}
	}
	
	/**
	 * @param value Title Bar font color.
	 */
	public void setTitleFontColor(String value) {
		synchronized (getDomLockObject()) {
			String valueToSet = null;
			if (value != null) {
				String attributeValue = String.valueOf(value);
				valueToSet = attributeValue;
			}
			if (valueToSet != null) {
				getElement().setAttribute("titleFontColor", valueToSet);
			} else{
				getElement().removeAttribute("titleFontColor");
			}
		}
	}
	
	
	/** 
	 * Dispatches window events to the registered listeners; other events
	 * are passed on to the superclass.
	 * @param application Application instance that this Component belongs under.
	 * @param eventParameters Event parameters to be passed to this Component.
	 */
	public void handleEvent(Application application, IEventParameters eventParameters) {
		// The method takes no DOM lock itself; the lock is held only while each getter fetches its
		// listener Vector, so the listeners run outside it.
		Object vector = null;
		// The type comes from the "event" parameter. Every type tested below returns at the end of
		// its branch, so only types not handled here reach the superclass.
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
	
		if (eventType == EventType.ONCLOSE) {
			vector = getCloseListeners();
			if (vector != null) {
				// One Event object is built per dispatch and passed to every close listener in
				// turn, so anything a listener changes on it is seen by the listeners after it.
				Event event = new Event(eventParameters, application);
				// Listeners run in Vector order. The cast holds only while this list contains only
				// what addCloseListener accepts; any other listener registered under ONCLOSE would
				// fail here with a ClassCastException.
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			// This returns even when there are no listeners, so a close event is never passed to
			// the superclass.
			return;
		}
			
	
		if (eventType == EventType.ONCLOSING) {
			vector = getClosingListeners();
			if (vector != null) {
				// All closing listeners share this one CancelableEvent, so a later listener sees
				// whatever an earlier one set on it. This method does not read the event after the
				// loop.
				CancelableEvent event = new CancelableEvent(eventParameters, application);
				// The cast to ICancelableEventListener matches addClosingListener; the same rule
				// holds for the maximizing, minimizing and restoring lists.
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((ICancelableEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONKEYCHAR) {
			vector = getKeyCharListeners();
			if (vector != null) {
				// Key char, key down and key up all build a KeyEvent, and the lists are filled
				// only through the IKeyListener add methods.
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IKeyListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONKEYDOWN) {
			vector = getKeyDownListeners();
			if (vector != null) {
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IKeyListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONKEYUP) {
			vector = getKeyUpListeners();
			if (vector != null) {
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IKeyListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONMAXIMIZE) {
			vector = getMaximizeListeners();
			if (vector != null) {
				// Maximize, minimize, restore and close all use a plain Event. Only the "-ing"
				// types get a CancelableEvent.
				Event event = new Event(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
	
		if (eventType == EventType.ONMAXIMIZING) {
			vector = getMaximizingListeners();
			if (vector != null) {
				CancelableEvent event = new CancelableEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((ICancelableEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONMINIMIZE) {
			vector = getMinimizeListeners();
			if (vector != null) {
				Event event = new Event(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
	
		if (eventType == EventType.ONMINIMIZING) {
			vector = getMinimizingListeners();
			if (vector != null) {
				CancelableEvent event = new CancelableEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((ICancelableEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		if (eventType == EventType.ONRESTORE) {
			vector = getRestoreListeners();
			if (vector != null) {
				Event event = new Event(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((IEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
	
		if (eventType == EventType.ONRESTORING) {
			vector = getRestoringListeners();
			if (vector != null) {
				CancelableEvent event = new CancelableEvent(eventParameters, application);
				for (int loop=0; loop<((Vector)vector).size(); loop++) {
					((ICancelableEventListener)((Vector)vector).elementAt(loop)).processEvent(event);
				}
			}
			return;
		}
			
		// This is reached only for event types not matched above, including any type that findType
		// does not map to one of them.
		super.handleEvent(application, eventParameters);
	}
}
