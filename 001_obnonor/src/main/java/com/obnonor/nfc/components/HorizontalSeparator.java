/*
 * Exposes a horizontal separator as a typed view over one XML element, where every property is
 * kept only as an attribute on that element and is read or written inside a block synchronized on
 * the object from getDomLockObject(). String, enum and popup setters remove the attribute when
 * given null, and boolean and int setters have a separate clear method that removes it. Listeners
 * are stored through the inherited per-EventType listener methods. When handleEvent receives event
 * parameters, it turns the "event" parameter into an EventType, builds the matching event object
 * and passes it to each listener registered for that type, and it hands any other type to the
 * superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The class declares no fields of its own, so all state that a getter can see is what the bound
 * element holds; two instances bound to the same element see each other's changes.
 */
public class HorizontalSeparator extends Component
{

	
	/**
	 * Package-private, so only code in this package can bind a wrapper to an element it already
	 * has; the element is handed to setElement unchanged, and its existing attributes become the
	 * initial property values.
	 */
	HorizontalSeparator (Element element)
	{
		super.setElement(element);
	}

	/**
	 * Creates a new element with the tag name "horizontalSeparator" through
	 * Component.createElement and binds to it through the element constructor, so both
	 * constructors end in the same setElement call.
	 */
	public HorizontalSeparator ()
	{
		this(Component.createElement("horizontalSeparator"));
	}

	public String getBgColor ()
	{
		// Every accessor takes this lock, so an attribute read or write cannot interleave with
		// another thread's access that holds the same lock object.
		synchronized(getDomLockObject())
		{
			// Returns the attribute text exactly as stored; nothing here checks that it is a valid
			// colour.
			return this.getElement().getAttribute("bgColor");
		}
	}
	
	public void setBgColor (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// String.valueOf on a non-null String gives the same text, so this step only keeps the
			// setter in the same shape as the enum setters; a null argument skips it.
			if (value != null)
				stringValue = String.valueOf(value);
			// Null means "unset": setBgColor(null) removes bgColor instead of storing the text
			// "null", so the attribute is absent afterwards.
			if (stringValue != null)
				this.getElement().setAttribute("bgColor", stringValue);
			else
				this.getElement().removeAttribute("bgColor");
		}
	}

	public String getBorderColor ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("borderColor");
		}
	}
	
	public void setBorderColor (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("borderColor", stringValue);
			else
				this.getElement().removeAttribute("borderColor");
		}
	}

	public String getBorderCorner ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("borderCorner");
		}
	}
	
	public void setBorderCorner (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("borderCorner", stringValue);
			else
				this.getElement().removeAttribute("borderCorner");
		}
	}

	public BorderStyleType getBorderStyle ()
	{
		synchronized(getDomLockObject())
		{
			// The stored text is mapped back to a constant by BorderStyleType.findType; what comes
			// back for text that matches no constant is decided there, not here.
			return BorderStyleType.findType(this.getElement().getAttribute("borderStyle"));
		}
	}
	
	public void setBorderStyle (BorderStyleType objBorderStyleTypeValue)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Writes the constant's String.valueOf form, which is its toString text, so
			// getBorderStyle returns the same constant only if findType accepts that text.
			if (objBorderStyleTypeValue != null)
				stringValue = String.valueOf(objBorderStyleTypeValue);
			// As with the string setters, a null style removes borderStyle rather than writing any
			// text.
			if (stringValue != null)
				this.getElement().setAttribute("borderStyle", stringValue);
			else
				this.getElement().removeAttribute("borderStyle");
		}
	}

	public String getBorderWidth ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("borderWidth");
		}
	}
	
	public void setBorderWidth (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("borderWidth", stringValue);
			else
				this.getElement().removeAttribute("borderWidth");
		}
	}

	public CursorType getCursor ()
	{
		synchronized(getDomLockObject())
		{
			// Same lookup scheme as getBorderStyle, through CursorType.findType.
			return CursorType.findType(this.getElement().getAttribute("cursor"));
		}
	}
	
	public void setCursor (CursorType objCursorTypeValue)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// The cursor is stored as the constant's toString text; null removes the attribute.
			if (objCursorTypeValue != null)
				stringValue = String.valueOf(objCursorTypeValue);
			if (stringValue != null)
				this.getElement().setAttribute("cursor", stringValue);
			else
				this.getElement().removeAttribute("cursor");
		}
	}

	public boolean getDraggable ()
	{
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf(String) gives true only for the text "true" in any letter case, so
			// "TRUE" reads as true while "yes", "1" or a missing value all read as false.
			return Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
		}
	}
	
	public void setDraggable (boolean value)
	{
		synchronized(getDomLockObject())
		{
			// A primitive boolean can't be null, so this setter always writes "true" or "false"
			// and never removes the attribute; clearDraggable is the way to unset it.
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("draggable", stringValue);
		}
	}
	
	public void clearDraggable ()
	{
		synchronized(getDomLockObject())
		{
			// After removal the attribute is absent rather than "false", although getDraggable
			// reports false in both cases because only the text "true" reads as true.
			this.getElement().removeAttribute("draggable");
		}
	}

	public boolean getDroppable ()
	{
		synchronized(getDomLockObject())
		{
			// Same parsing as getDraggable: any text other than a case-insensitive "true" yields
			// false.
			return Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
		}
	}
	
	public void setDroppable (boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Always writes "true" or "false"; use clearDroppable to remove the attribute.
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("droppable", stringValue);
		}
	}
	
	public void clearDroppable ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("droppable");
		}
	}

	public String getDropShadowColor ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("dropShadowColor");
		}
	}
	
	public void setDropShadowColor (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Null removes dropShadowColor; any other string is stored unchanged.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("dropShadowColor", stringValue);
			else
				this.getElement().removeAttribute("dropShadowColor");
		}
	}

	public int getDropShadowOffset ()
	{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the text is not a plain decimal
			// int, so "12" gives 12 but "12px", an empty value or an attribute removed by
			// clearDropShadowOffset makes this getter throw.
			return Integer.parseInt(this.getElement().getAttribute("dropShadowOffset"));
		}
	}
	
	public void setDropShadowOffset (int value)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf(int) writes plain decimal text, for example -3 becomes "-3", which
			// getDropShadowOffset parses back to the same number.
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("dropShadowOffset", stringValue);
		}
	}
	
	public void clearDropShadowOffset ()
	{
		synchronized(getDomLockObject())
		{
			// Once this runs, getDropShadowOffset can no longer parse a value until
			// setDropShadowOffset writes one again.
			this.getElement().removeAttribute("dropShadowOffset");
		}
	}

	public boolean getEnabled ()
	{
		synchronized(getDomLockObject())
		{
			// Reads as true only for the text "true" in any case; a cleared attribute reads as
			// false.
			return Boolean.valueOf(this.getElement().getAttribute("enabled")).booleanValue();
		}
	}
	
	public void setEnabled (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			// Always writes "true" or "false"; clearEnabled removes the attribute.
			this.getElement().setAttribute("enabled", stringValue);
		}
	}
	
	public void clearEnabled ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("enabled");
		}
	}

	public boolean getFocusable ()
	{
		synchronized(getDomLockObject())
		{
			// Same true-only parsing as the other boolean getters.
			return Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
		}
	}
	
	public void setFocusable (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("focusable", stringValue);
		}
	}
	
	public void clearFocusable ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("focusable");
		}
	}

	public boolean getFocused ()
	{
		synchronized(getDomLockObject())
		{
			// Reports only what the focused attribute says; this class does not change it in
			// response to any event it dispatches.
			return Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
		}
	}
	
	public void setFocused (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("focused", stringValue);
		}
	}
	
	public void clearFocused ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("focused");
		}
	}

	public int getHeight ()
	{
		synchronized(getDomLockObject())
		{
			// Same parsing as getDropShadowOffset: a missing or non-numeric height makes this
			// throw NumberFormatException.
			return Integer.parseInt(this.getElement().getAttribute("height"));
		}
	}
	
	public void setHeight (int value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			// Stores the int as decimal text; a negative value is written as given, for example
			// "-1".
			this.getElement().setAttribute("height", stringValue);
		}
	}
	
	public void clearHeight ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("height");
		}
	}

	public String getId ()
	{
		synchronized(getDomLockObject())
		{
			// This id is the text that setPopup, on another separator, puts after "#", and
			// findComponent later receives it back through getPopup.
			return this.getElement().getAttribute("id");
		}
	}
	
	public void setId (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			if (value != null)
				stringValue = String.valueOf(value);
			// Null removes the id, after which a popup reference built from this component would
			// no longer match it.
			if (stringValue != null)
				this.getElement().setAttribute("id", stringValue);
			else
				this.getElement().removeAttribute("id");
		}
	}

	public boolean getIgnoreEvents ()
	{
		synchronized(getDomLockObject())
		{
			// Reads the ignoreEvents attribute with the same true-only parsing; handleEvent below
			// does not read this attribute before dispatching.
			return Boolean.valueOf(this.getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}
	
	public void setIgnoreEvents (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("ignoreEvents", stringValue);
		}
	}
	
	public void clearIgnoreEvents ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("ignoreEvents");
		}
	}

	public String getImgBackground ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("imgBackground");
		}
	}
	
	public void setImgBackground (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Null removes imgBackground; the text is stored without any check.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("imgBackground", stringValue);
			else
				this.getElement().removeAttribute("imgBackground");
		}
	}

	public String getLineColor ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("lineColor");
		}
	}
	
	public void setLineColor (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Null removes lineColor; any other text is stored as given.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("lineColor", stringValue);
			else
				this.getElement().removeAttribute("lineColor");
		}
	}

	public String getMargin ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("margin");
		}
	}
	
	public void setMargin (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// The margin is kept as free text, not parsed into numbers.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("margin", stringValue);
			else
				this.getElement().removeAttribute("margin");
		}
	}

	public String getName ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("name");
		}
	}
	
	public void setName (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Null removes the name attribute.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("name", stringValue);
			else
				this.getElement().removeAttribute("name");
		}
	}

	public Vector getActiveGainedListeners ()
	{
		// Returns whatever the inherited getEventListeners gives for ONACTIVEGAINED; handleEvent
		// checks this result for null before looping over it.
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	public void addActiveGainedListener (IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			// IActiveListener is accepted for both active-gained and active-lost, so the same
			// listener object can be added to both lists and is called for each event type.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener (IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Removes the listener only from the ONACTIVEGAINED list, so a copy added to
			// ONACTIVELOST stays registered.
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public Vector getActiveLostListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONACTIVELOST events.
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener (IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener (IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public Vector getBeforeActiveLostListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONBEFOREACTIVELOST events.
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	public void addBeforeActiveLostListener (IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Takes the separate IBeforeActiveLostListener type, which handleEvent calls with a
			// BeforeActiveLostEvent rather than an ActiveEvent.
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener (IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public Vector getContextMenuListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONCONTEXTMENU events.
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	public void addContextMenuListener (IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener (IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	public Vector getCreateListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONCREATE events.
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener (ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	public void removeCreateListener (ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	public Vector getDoubleClickListeners ()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	public void addDoubleClickListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Double-click shares IMouseListener with the mouse-down, drag, move, out, over and up
			// lists, so a listener learns which of these fired only from the list it was added to.
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	public Vector getDragDropListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONDRAGDROP events.
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener (IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener (IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	public Vector getDragEndListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONDRAGEND events.
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener (IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener (IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	public Vector getDragStartListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONDRAGSTART events.
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener (IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener (IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	public Vector getMouseDownListeners ()
	{
		synchronized(getDomLockObject())
		{
			// Each mouse event type has its own list under its own EventType, although all of them
			// hold IMouseListener objects.
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	public void addMouseDownListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	public Vector getMouseDragListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONMOUSEDRAG events.
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	public void addMouseDragListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	public Vector getMouseMoveListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONMOUSEMOVE events.
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	public void addMouseMoveListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	public Vector getMouseOutListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONMOUSEOUT events.
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	public void addMouseOutListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	public Vector getMouseOverListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONMOUSEOVER events.
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	public void addMouseOverListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	public Vector getMouseUpListeners ()
	{
		synchronized(getDomLockObject())
		{
			// List used by handleEvent for ONMOUSEUP events.
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	public void addMouseUpListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener (IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	public Component getPopup ()
	{
		synchronized(getDomLockObject())
		{
			// The popup is stored as a reference, not as a component: setPopup writes "#" followed
			// by the target's id.
			String objectRef = this.getElement().getAttribute("popup");
			// The length check turns null, empty text and a bare one-character value into null;
			// substring(1) drops the first character, so "#menu1" is resolved through
			// findComponent("menu1").
			if ((objectRef != null) && (objectRef.length() > 1))
				return findComponent(objectRef.substring(1));
			else
				return null;
		}
	}
	
	public void setPopup (Component component)
	{
		synchronized(getDomLockObject())
		{
			// Precondition: the component must be non-null and must already have the id that
			// getPopup will later look up, because the attribute stores only that id.
			String attributeValue = "#" + component.getId();
			this.getElement().setAttribute("popup", attributeValue);
		}
	}
	
	public void clearPopup ()
	{
		synchronized(getDomLockObject())
		{
			// Drops the reference; the popup component itself is not touched.
			this.getElement().removeAttribute("popup");
		}
	}

	public boolean getPopupVisible ()
	{
		synchronized(getDomLockObject())
		{
			// Reads the popupVisible attribute only; it does not check that getPopup resolves to a
			// component.
			return Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	
	public void setPopupVisible (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			// Always writes "true" or "false"; clearPopupVisible removes it.
			this.getElement().setAttribute("popupVisible", stringValue);
		}
	}
	
	public void clearPopupVisible ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("popupVisible");
		}
	}

	public String getTooltip ()
	{
		synchronized(getDomLockObject())
		{
			return this.getElement().getAttribute("tooltip");
		}
	}
	
	public void setTooltip (String value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// Null removes the tooltip; other text is stored as given.
			if (value != null)
				stringValue = String.valueOf(value);
			if (stringValue != null)
				this.getElement().setAttribute("tooltip", stringValue);
			else
				this.getElement().removeAttribute("tooltip");
		}
	}

	public TooltipFormatType getTooltipFormat ()
	{
		synchronized(getDomLockObject())
		{
			// Maps the stored text back through TooltipFormatType.findType, the same scheme as the
			// border style and cursor.
			return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
		}
	}
	
	public void setTooltipFormat (TooltipFormatType objTooltipFormatTypeValue)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = null;
			// A null format removes tooltipFormat; otherwise the constant's toString text is
			// written.
			if (objTooltipFormatTypeValue != null)
				stringValue = String.valueOf(objTooltipFormatTypeValue);
			if (stringValue != null)
				this.getElement().setAttribute("tooltipFormat", stringValue);
			else
				this.getElement().removeAttribute("tooltipFormat");
		}
	}

	public boolean getVisible ()
	{
		synchronized(getDomLockObject())
		{
			// True only for the text "true" in any case; any other value reads as false.
			return Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
		}
	}
	
	public void setVisible (boolean value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("visible", stringValue);
		}
	}
	
	public void clearVisible ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("visible");
		}
	}

	public int getWidth ()
	{
		synchronized(getDomLockObject())
		{
			// Throws NumberFormatException when width is missing or not a decimal int.
			return Integer.parseInt(this.getElement().getAttribute("width"));
		}
	}
	
	public void setWidth (int value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("width", stringValue);
		}
	}
	
	public void clearWidth ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("width");
		}
	}

	public int getX ()
	{
		synchronized(getDomLockObject())
		{
			// The coordinate is parsed from the x attribute and throws on missing or non-numeric
			// text, the same as width and height.
			return Integer.parseInt(this.getElement().getAttribute("x"));
		}
	}
	
	public void setX (int value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("x", stringValue);
		}
	}
	
	public void clearX ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("x");
		}
	}

	public int getY ()
	{
		synchronized(getDomLockObject())
		{
			// Same parsing and failure case as getX, for the y attribute.
			return Integer.parseInt(this.getElement().getAttribute("y"));
		}
	}
	
	public void setY (int value)
	{
		synchronized(getDomLockObject())
		{
			String stringValue = String.valueOf(value);
			this.getElement().setAttribute("y", stringValue);
		}
	}
	
	public void clearY ()
	{
		synchronized(getDomLockObject())
		{
			this.getElement().removeAttribute("y");
		}
	}

	/**
	 * Dispatches one incoming event: every branch below compares eventType by identity with one
	 * constant, creates one event object from eventParams and application, and passes that same
	 * object to each registered listener in Vector index order. The lock is held only while each
	 * listener list is fetched, so listeners run without the DOM lock held by this method.
	 */
	public void handleEvent (Application application, IEventParameters eventParams)
	{
		EventType eventType = null;
		// Text in the "event" parameter that maps to none of the constants tested below reaches
		// super.handleEvent at the end.
		eventType = EventType.findType(eventParams.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED)
		{
			Vector actionListeners = getActiveGainedListeners();
			// With no list returned, no event object is created and no listener runs, but the
			// branch still returns.
			if (actionListeners != null)
			{
				ActiveEvent eventObject = new ActiveEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IActiveListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			// Returning here means a handled type never reaches super.handleEvent, even when no
			// listener is registered for it.
			return;
		}
		if (eventType == EventType.ONACTIVELOST)
		{
			Vector actionListeners = getActiveLostListeners();
			if (actionListeners != null)
			{
				// Active-lost uses the same ActiveEvent class and the same IActiveListener
				// interface as active-gained.
				ActiveEvent eventObject = new ActiveEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IActiveListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector actionListeners = getBeforeActiveLostListeners();
			if (actionListeners != null)
			{
				// The one branch that builds a BeforeActiveLostEvent and calls
				// IBeforeActiveLostListener.
				BeforeActiveLostEvent eventObject = new BeforeActiveLostEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IBeforeActiveLostListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONCONTEXTMENU)
		{
			Vector actionListeners = getContextMenuListeners();
			if (actionListeners != null)
			{
				// A context-menu event goes only to this list; it does not also reach the mouse
				// listeners.
				ContextMenuEvent eventObject = new ContextMenuEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IContextMenuListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONCREATE)
		{
			Vector actionListeners = getCreateListeners();
			if (actionListeners != null)
			{
				// Create events follow the same pattern: one CreateEvent shared by all listeners
				// in the ONCREATE list.
				CreateEvent eventObject = new CreateEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((ICreateListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONDOUBLECLICK)
		{
			Vector actionListeners = getDoubleClickListeners();
			if (actionListeners != null)
			{
				// Each of the seven mouse-related branches builds its own MouseEvent from the same
				// parameters; only the listener list that is fetched differs.
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGDROP)
		{
			Vector actionListeners = getDragDropListeners();
			if (actionListeners != null)
			{
				// Drag-drop, drag-end and drag-start each have their own event class and listener
				// interface, unlike the mouse events.
				DragDropEvent eventObject = new DragDropEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IDragDropListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGEND)
		{
			Vector actionListeners = getDragEndListeners();
			if (actionListeners != null)
			{
				DragEndEvent eventObject = new DragEndEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IDragEndListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGSTART)
		{
			Vector actionListeners = getDragStartListeners();
			if (actionListeners != null)
			{
				DragStartEvent eventObject = new DragStartEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IDragStartListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDOWN)
		{
			Vector actionListeners = getMouseDownListeners();
			if (actionListeners != null)
			{
				// From here to the mouse-up branch, each branch differs only in the EventType
				// compared and the list fetched; all of them cast to IMouseListener.
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDRAG)
		{
			Vector actionListeners = getMouseDragListeners();
			if (actionListeners != null)
			{
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEMOVE)
		{
			Vector actionListeners = getMouseMoveListeners();
			if (actionListeners != null)
			{
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOUT)
		{
			Vector actionListeners = getMouseOutListeners();
			if (actionListeners != null)
			{
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOVER)
		{
			Vector actionListeners = getMouseOverListeners();
			if (actionListeners != null)
			{
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEUP)
		{
			Vector actionListeners = getMouseUpListeners();
			if (actionListeners != null)
			{
				MouseEvent eventObject = new MouseEvent(eventParams, application);
				for (int i = 0; i < actionListeners.size(); i++)
				{
					((IMouseListener) actionListeners.elementAt(i)).processEvent(eventObject);
				}
			}
			return;
		}
		// Only event types not tested above reach the superclass, so a new type added to this
		// chain stops reaching super.handleEvent unless the new branch calls it.
		super.handleEvent(application, eventParams);
	}
}
