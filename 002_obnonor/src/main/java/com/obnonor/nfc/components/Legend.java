package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The Legend component represents a caption for a border.
 */
public class Legend extends Component
{

//Constructors

/**
 * Creates a new Legend object.
 */
Legend(Element element)
{
	// Wraps an element that already exists; this object reads and writes its attributes and keeps
	// no copy of their values.
	super.setElement(element);
}

/**
 * Creates a new Legend object.
 */
public Legend()
{
	// Builds a new "legend" element and wraps it through the constructor above.
	this(Component.createElement("legend"));
}

//Public Properties

/**
 * The background color.
 */
public String getBgColor()
{
	// Every accessor reads or writes under the lock from getDomLockObject, so one attribute read
	// or write does not interleave with other code holding the same lock.
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("bgColor");
	}
}

/**
 * The background color.
 */
public void setBgColor(String bgColor)
{
	synchronized(getDomLockObject())
	{
		// String.valueOf turns a null argument into the text "null", and that text is stored; null
		// does not clear the attribute.
		String val = String.valueOf(bgColor);
		getElement().setAttribute("bgColor", val);
	}
}

/**
 * The border color.
 */
public String getBorderColor()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("borderColor");
	}
}

/**
 * The border color.
 */
public void setBorderColor(String borderColor)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(borderColor);
		getElement().setAttribute("borderColor", val);
	}
}

/**
 * The radius of a "corner" for a border. Uses the same syntax as CSS3 border-radius.
 */
public String getBorderCorner()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("borderCorner");
	}
}

/**
 * The radius of a "corner" for a border. Uses the same syntax as CSS3 border-radius.
 */
public void setBorderCorner(String borderCorner)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(borderCorner);
		getElement().setAttribute("borderCorner", val);
	}
}

/**
 * The position for the border.
 */
public BorderPositionType getBorderPosition()
{
	synchronized(getDomLockObject())
	{
		// The stored text is turned back into a type through findType; setBorderPosition stores
		// the type's String.valueOf text.
		return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
	}
}

/**
 * The position for the border.
 */
public void setBorderPosition(BorderPositionType borderPosition)
{
	synchronized(getDomLockObject())
	{
		// A null type is stored as the text "null".
		String val = String.valueOf(borderPosition);
		getElement().setAttribute("borderPosition", val);
	}
}

/**
 * The style for the border.
 */
public BorderStyleType getBorderStyle()
{
	synchronized(getDomLockObject())
	{
		return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
	}
}

/**
 * The style for the border.
 */
public void setBorderStyle(BorderStyleType borderStyle)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(borderStyle);
		getElement().setAttribute("borderStyle", val);
	}
}

/**
 * The width/thickness of the border.
 */
public String getBorderWidth()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("borderWidth");
	}
}

/**
 * The width/thickness of the border.
 */
public void setBorderWidth(String borderWidth)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(borderWidth);
		getElement().setAttribute("borderWidth", val);
	}
}

/**
 * A class name of a CSS class to use as an alternate style for the component.
 */
public String getStyleClass()
{
	synchronized(getDomLockObject())
	{
		// This property is stored under the attribute name "class", not "styleClass".
		return getElement().getAttribute("class");
	}
}

/**
 * A class name of a CSS class to use as an alternate style for the component.
 */
public void setStyleClass(String styleClass)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(styleClass);
		getElement().setAttribute("class", val);
	}
}

/**
 * The type of cursor to display when the mouse is over the component.
 */
public CursorType getCursor()
{
	synchronized(getDomLockObject())
	{
		return CursorType.findType(getElement().getAttribute("cursor"));
	}
}

/**
 * The type of cursor to display when the mouse is over the component.
 */
public void setCursor(CursorType cursor)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(cursor);
		getElement().setAttribute("cursor", val);
	}
}

/**
 * If set to false the component will be disabled.
 */
public boolean getEnabled()
{
	synchronized(getDomLockObject())
	{
		// Only the text "true", in any case, reads as true; an unset value or any other text reads
		// as false.
		return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
	}
}

/**
 * If set to false the component will be disabled.
 */
public void setEnabled(boolean enabled)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(enabled);
		getElement().setAttribute("enabled", val);
	}
}

/**
 * Set to true if this component has the focus.
 */
public boolean getFocused()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
	}
}

/**
 * Set to true if this component has the focus.
 */
public void setFocused(boolean focused)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(focused);
		getElement().setAttribute("focused", val);
	}
}

/**
 * True to enable font anti-aliasing.
 */
public boolean getFontAntiAlias()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
	}
}

/**
 * True to enable font anti-aliasing.
 */
public void setFontAntiAlias(boolean fontAntiAlias)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontAntiAlias);
		getElement().setAttribute("fontAntiAlias", val);
	}
}

/**
 * True to display the text in bold.
 */
public boolean getFontBold()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
	}
}

/**
 * True to display the text in bold.
 */
public void setFontBold(boolean fontBold)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontBold);
		getElement().setAttribute("fontBold", val);
	}
}

/**
 * The color of the text.
 */
public String getFontColor()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("fontColor");
	}
}

/**
 * The color of the text.
 */
public void setFontColor(String fontColor)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontColor);
		getElement().setAttribute("fontColor", val);
	}
}

/**
 * True to display the text in italic.
 */
public boolean getFontItalic()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
	}
}

/**
 * True to display the text in italic.
 */
public void setFontItalic(boolean fontItalic)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontItalic);
		getElement().setAttribute("fontItalic", val);
	}
}

/**
 * The name of the font.
 */
public String getFontName()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("fontName");
	}
}

/**
 * The name of the font.
 */
public void setFontName(String fontName)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontName);
		getElement().setAttribute("fontName", val);
	}
}

/**
 * The size of the text.
 */
public int getFontSize()
{
	synchronized(getDomLockObject())
	{
		// Integer.parseInt throws NumberFormatException if the stored text is null or not a
		// decimal integer, for example "12px" or "".
		return Integer.parseInt(getElement().getAttribute("fontSize"));
	}
}

/**
 * The size of the text.
 */
public void setFontSize(int fontSize)
{
	synchronized(getDomLockObject())
	{
		// Written as plain decimal text, for example 12 is stored as "12", so getFontSize reads it
		// back.
		String val = String.valueOf(fontSize);
		getElement().setAttribute("fontSize", val);
	}
}

/**
 * True to display the text with an underline.
 */
public boolean getFontUnderline()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
	}
}

/**
 * True to display the text with an underline.
 */
public void setFontUnderline(boolean fontUnderline)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(fontUnderline);
		getElement().setAttribute("fontUnderline", val);
	}
}

/**
 * The height of the component.
 */
public int getHeight()
{
	synchronized(getDomLockObject())
	{
		// Throws NumberFormatException when the stored text is null or not a decimal integer.
		return Integer.parseInt(getElement().getAttribute("height"));
	}
}

/**
 * The height of the component.
 */
public void setHeight(int height)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(height);
		getElement().setAttribute("height", val);
	}
}

/**
 * An id which can be used to locate the component.
 */
public String getId()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("id");
	}
}

/**
 * An id which can be used to locate the component.
 */
public void setId(String id)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(id);
		getElement().setAttribute("id", val);
	}
}

/**
 * An image to use as the background.
 */
public String getImgBackground()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("imgBackground");
	}
}

/**
 * An image to use as the background.
 */
public void setImgBackground(String imgBackground)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(imgBackground);
		getElement().setAttribute("imgBackground", val);
	}
}

/**
 * The margin around the component. Uses the same syntax as the CSS rule "margin".
 */
public String getMargin()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("margin");
	}
}

/**
 * The margin around the component. Uses the same syntax as the CSS rule "margin".
 */
public void setMargin(String margin)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(margin);
		getElement().setAttribute("margin", val);
	}
}

/**
 * The name of the component.
 */
public String getName()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("name");
	}
}

/**
 * The name of the component.
 */
public void setName(String name)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(name);
		getElement().setAttribute("name", val);
	}
}

/**
 * Event listeners for the onactiveGained event.
 */
public Vector getActiveGainedListeners()
{
	synchronized(getDomLockObject())
	{
		// Returns the listener vector that handleEvent walks for this event type; it may be null
		// when no listener has been added.
		return getEventListeners(EventType.ONACTIVEGAINED);
	}
}

/**
 * Event listeners for the onactiveGained event.
 */
public void addActiveGainedListener(IActiveListener listener)
{
	synchronized(getDomLockObject())
	{
		// Listeners added here are called by handleEvent with an ActiveEvent when an
		// onactiveGained event arrives.
		addEventListener(listener, EventType.ONACTIVEGAINED);
	}
}

/**
 * Event listeners for the onactiveGained event.
 */
public void removeActiveGainedListener(IActiveListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONACTIVEGAINED);
	}
}

/**
 * Event listeners for the onactiveLost event.
 */
public Vector getActiveLostListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONACTIVELOST);
	}
}

/**
 * Event listeners for the onactiveLost event.
 */
public void addActiveLostListener(IActiveListener listener)
{
	synchronized(getDomLockObject())
	{
		// Shares the IActiveListener type with onactiveGained; the event type is what keeps the
		// two lists apart.
		addEventListener(listener, EventType.ONACTIVELOST);
	}
}

/**
 * Event listeners for the onactiveLost event.
 */
public void removeActiveLostListener(IActiveListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONACTIVELOST);
	}
}

/**
 * Event listeners for the onbeforeActiveLost event.
 */
public Vector getBeforeActiveLostListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Event listeners for the onbeforeActiveLost event.
 */
public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Event listeners for the onbeforeActiveLost event.
 */
public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Event listeners for the oncontextMenu event.
 */
public Vector getContextMenuListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONCONTEXTMENU);
	}
}

/**
 * Event listeners for the oncontextMenu event.
 */
public void addContextMenuListener(IContextMenuListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONCONTEXTMENU);
	}
}

/**
 * Event listeners for the oncontextMenu event.
 */
public void removeContextMenuListener(IContextMenuListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONCONTEXTMENU);
	}
}

/**
 * Event listeners for the oncreate event.
 */
public Vector getCreateListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONCREATE);
	}
}

/**
 * Event listeners for the oncreate event.
 */
public void addCreateListener(ICreateListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONCREATE);
	}
}

/**
 * Event listeners for the oncreate event.
 */
public void removeCreateListener(ICreateListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONCREATE);
	}
}

/**
 * Event listeners for the ondoubleClick event.
 */
public Vector getDoubleClickListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONDOUBLECLICK);
	}
}

/**
 * Event listeners for the ondoubleClick event.
 */
public void addDoubleClickListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONDOUBLECLICK);
	}
}

/**
 * Event listeners for the ondoubleClick event.
 */
public void removeDoubleClickListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONDOUBLECLICK);
	}
}

/**
 * Event listeners for the onmouseDown event.
 */
public Vector getMouseDownListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEDOWN);
	}
}

/**
 * Event listeners for the onmouseDown event.
 */
public void addMouseDownListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEDOWN);
	}
}

/**
 * Event listeners for the onmouseDown event.
 */
public void removeMouseDownListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEDOWN);
	}
}

/**
 * Event listeners for the onmouseDrag event.
 */
public Vector getMouseDragListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEDRAG);
	}
}

/**
 * Event listeners for the onmouseDrag event.
 */
public void addMouseDragListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEDRAG);
	}
}

/**
 * Event listeners for the onmouseDrag event.
 */
public void removeMouseDragListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEDRAG);
	}
}

/**
 * Event listeners for the onmouseMove event.
 */
public Vector getMouseMoveListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEMOVE);
	}
}

/**
 * Event listeners for the onmouseMove event.
 */
public void addMouseMoveListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEMOVE);
	}
}

/**
 * Event listeners for the onmouseMove event.
 */
public void removeMouseMoveListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEMOVE);
	}
}

/**
 * Event listeners for the onmouseOut event.
 */
public Vector getMouseOutListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEOUT);
	}
}

/**
 * Event listeners for the onmouseOut event.
 */
public void addMouseOutListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEOUT);
	}
}

/**
 * Event listeners for the onmouseOut event.
 */
public void removeMouseOutListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEOUT);
	}
}

/**
 * Event listeners for the onmouseOver event.
 */
public Vector getMouseOverListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEOVER);
	}
}

/**
 * Event listeners for the onmouseOver event.
 */
public void addMouseOverListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEOVER);
	}
}

/**
 * Event listeners for the onmouseOver event.
 */
public void removeMouseOverListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEOVER);
	}
}

/**
 * Event listeners for the onmouseUp event.
 */
public Vector getMouseUpListeners()
{
	synchronized(getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEUP);
	}
}

/**
 * Event listeners for the onmouseUp event.
 */
public void addMouseUpListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEUP);
	}
}

/**
 * Event listeners for the onmouseUp event.
 */
public void removeMouseUpListener(IMouseListener listener)
{
	synchronized(getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEUP);
	}
}

//a context menu
/**
 * A context menu, stored as a "#id" reference to another component.
 */
public Component getPopup()
{
	synchronized(getDomLockObject())
	{
		// The attribute holds "#" plus the target's id, as written by setPopup.
		String refId = getElement().getAttribute("popup");
		// A null value or one of length 1 or less, such as "#" alone, has no id to look up and
		// gives null.
		if (refId != null && refId.length() > 1)
		{
			// Drops the first character, taken as the "#", and looks the rest up, for example
			// "#menu1" finds "menu1".
			return findComponent(refId.substring(1));
		}
		else
		{
			return null;
		}
	}
}

/**
 * A context menu, stored as a "#id" reference to another component.
 */
public void setPopup(Component popup)
{
	synchronized(getDomLockObject())
	{
		// A null popup throws NullPointerException here; a popup whose id is null is stored as
		// "#null".
		String refId = "#" + popup.getId();
		getElement().setAttribute("popup", refId);
	}
}

/**
 * If true will show the component as a popup.
 */
public boolean getPopupVisible()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
	}
}

/**
 * If true will show the component as a popup.
 */
public void setPopupVisible(boolean popupVisible)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(popupVisible);
		getElement().setAttribute("popupVisible", val);
	}
}

/**
 * The text that is displayed in a popup window when the mouse pointer hovers over the component.
 */
public String getTooltip()
{
	synchronized(getDomLockObject())
	{
		return getElement().getAttribute("tooltip");
	}
}

/**
 * The text that is displayed in a popup window when the mouse pointer hovers over the component.
 */
public void setTooltip(String tooltip)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(tooltip);
		getElement().setAttribute("tooltip", val);
	}
}

/**
 * If set to false the component will not be visible.
 */
public boolean getVisible()
{
	synchronized(getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
	}
}

/**
 * If set to false the component will not be visible.
 */
public void setVisible(boolean visible)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(visible);
		getElement().setAttribute("visible", val);
	}
}

/**
 * The width of the component.
 */
public int getWidth()
{
	synchronized(getDomLockObject())
	{
		// Throws NumberFormatException when the stored text is null or not a decimal integer.
		return Integer.parseInt(getElement().getAttribute("width"));
	}
}

/**
 * The width of the component.
 */
public void setWidth(int width)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(width);
		getElement().setAttribute("width", val);
	}
}

/**
 * The x pos of the component relative to it's parent.
 */
public int getX()
{
	synchronized(getDomLockObject())
	{
		// Throws NumberFormatException when the stored text is null or not a decimal integer.
		return Integer.parseInt(getElement().getAttribute("x"));
	}
}

/**
 * The x pos of the component relative to it's parent.
 */
public void setX(int x)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(x);
		getElement().setAttribute("x", val);
	}
}

/**
 * The y pos of the component relative to it's parent.
 */
public int getY()
{
	synchronized(getDomLockObject())
	{
		// Throws NumberFormatException when the stored text is null or not a decimal integer.
		return Integer.parseInt(getElement().getAttribute("y"));
	}
}

/**
 * The y pos of the component relative to it's parent.
 */
public void setY(int y)
{
	synchronized(getDomLockObject())
	{
		String val = String.valueOf(y);
		getElement().setAttribute("y", val);
	}
}

/**
 * Dispatches one incoming event to the listeners registered for its type on this legend; types not
 * listed below go to Component.
 */
public void handleEvent(Application app, IEventParameters params)
{
	ActiveEvent appActiveEvent = null;
	BeforeActiveLostEvent appBeforeActiveLostEvent = null;
	ContextMenuEvent appContextMenuEvent = null;
	CreateEvent appCreateEvent = null;
	MouseEvent appMouseEvent = null;
	// The "event" parameter names the event type; each branch below handles one type and always
	// returns, so super.handleEvent never sees these types.
	EventType eventType = EventType.findType(params.getParameter("event"));
	if (eventType == EventType.ONACTIVEGAINED)
	{
		// The getter holds the DOM lock only while fetching the vector; the loop and the listener
		// calls run without that lock.
		Vector listeners = getActiveGainedListeners();
		// A null vector means no listener list exists for this type; the branch still returns, so
		// the event is not passed on to Component.
		if (listeners != null)
		{
			// One event object is built per dispatch and the same instance goes to every listener
			// in vector order.
			appActiveEvent = new ActiveEvent(params, app);
			// A listener that throws stops the loop, and the listeners after it are not called.
			for (int i = 0; i < listeners.size(); i++)
			{
				IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				listener.processEvent(appActiveEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONACTIVELOST)
	{
		Vector listeners = getActiveLostListeners();
		if (listeners != null)
		{
			// Lost and gained both use ActiveEvent; the type check above is what tells them apart.
			appActiveEvent = new ActiveEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				listener.processEvent(appActiveEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONBEFOREACTIVELOST)
	{
		Vector listeners = getBeforeActiveLostListeners();
		if (listeners != null)
		{
			// Before-lost listeners get their own event class, distinct from the ActiveEvent used
			// for lost.
			appBeforeActiveLostEvent = new BeforeActiveLostEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IBeforeActiveLostListener listener = (IBeforeActiveLostListener)listeners.elementAt(i);
				listener.processEvent(appBeforeActiveLostEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONCONTEXTMENU)
	{
		Vector listeners = getContextMenuListeners();
		if (listeners != null)
		{
			appContextMenuEvent = new ContextMenuEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IContextMenuListener listener = (IContextMenuListener)listeners.elementAt(i);
				listener.processEvent(appContextMenuEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONCREATE)
	{
		Vector listeners = getCreateListeners();
		if (listeners != null)
		{
			appCreateEvent = new CreateEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				ICreateListener listener = (ICreateListener)listeners.elementAt(i);
				listener.processEvent(appCreateEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONDOUBLECLICK)
	{
		Vector listeners = getDoubleClickListeners();
		if (listeners != null)
		{
			// All mouse types, from double click to mouse up, build a MouseEvent from the same
			// parameters; only the listener list differs.
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEDOWN)
	{
		Vector listeners = getMouseDownListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEDRAG)
	{
		Vector listeners = getMouseDragListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEMOVE)
	{
		Vector listeners = getMouseMoveListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEOUT)
	{
		Vector listeners = getMouseOutListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEOVER)
	{
		Vector listeners = getMouseOverListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	if (eventType == EventType.ONMOUSEUP)
	{
		Vector listeners = getMouseUpListeners();
		if (listeners != null)
		{
			appMouseEvent = new MouseEvent(params, app);
			for (int i = 0; i < listeners.size(); i++)
			{
				IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				listener.processEvent(appMouseEvent);
			}
		}
		return;
	}
	// Any event type not matched above is left to Component.
	super.handleEvent(app, params);
}



}
