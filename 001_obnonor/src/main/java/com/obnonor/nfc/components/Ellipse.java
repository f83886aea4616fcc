/*
 * Wraps an XML element tagged "ellipse" and exposes its attributes as typed properties, along with
 * per-event listener lists and event dispatch for the shape. Each getter reads an attribute from
 * the element and converts it to a boolean, an int, an enum lookup or the raw string. Each setter
 * turns its value back into text and writes it, while clear methods and null passed to String or
 * enum setters remove the attribute. Every element and listener-list access runs inside a block
 * synchronized on the object from getDomLockObject(), which is inherited from Component.
 * handleEvent resolves the event type of an incoming parameter set, builds one event object, calls
 * each matching listener with it, and passes any other type to the base class.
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
 * Ellipse geometry lives in the integer attributes cx, cy, rx and ry. The other attributes cover
 * styling, interaction and popup settings, all stored as text on the same element.
 */
public class Ellipse extends Component
{
	/**
	 * Package-private, so only code in this package can wrap an existing element. No attribute is
	 * set or checked here, and the element's tag is not verified.
	 */
	Ellipse(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Builds a fresh element tagged "ellipse" and delegates to the package constructor, so both
	 * construction paths end with setElement as the only setup step.
	 */
	public Ellipse()
	{
		this(Component.createElement("ellipse"));
	}

	/**
	 * Boolean.valueOf yields true only for the text "true" in any letter case. An absent, empty or
	 * other value reads as false, so a false result does not tell whether the attribute is set.
	 */
	public boolean getAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
		}
	}

	/**
	 * Always writes either "true" or "false". Unlike the String setters, there is no way to remove
	 * the attribute through this method; clearAntiAlias does that.
	 */
	public void setAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("antiAlias", data);
		}
	}

	/**
	 * Removing the attribute differs from writing "false". getAntiAlias reads both as false, but
	 * afterwards the element carries no antiAlias attribute at all.
	 */
	public void clearAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("antiAlias");
		}
	}

	/**
	 * Returns the stored text unchanged; no color format is checked on read or on write.
	 */
	public String getBgColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}

	/**
	 * Null is the remove signal: when value is null, data stays null and the bgColor attribute is
	 * dropped instead of set. For a non-null String, String.valueOf returns the same text, so
	 * "#ff0000" is stored as given. String and enum properties have no clear method, and passing
	 * null plays that role.
	 */
	public void setBgColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("bgColor", data);
			}
			else
			{
				getElement().removeAttribute("bgColor");
			}
		}
	}

	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
	}

	/**
	 * Follows the same null-removes rule as setBgColor; any non-null text, even an empty string,
	 * is written as an attribute value.
	 */
	public void setBorderColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("borderColor", data);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}

	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("borderCorner", data);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	 * Maps the stored text back to a BorderStyleType through findType. What comes back for absent
	 * or unknown text depends on findType.
	 */
	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	/**
	 * Writes String.valueOf(value), which is the type's toString. getBorderStyle can recover the
	 * value only if findType accepts that same text, so the two methods must stay in step with
	 * BorderStyleType.
	 */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("borderStyle", data);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}

	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("borderWidth", data);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	 * The Java name styleClass maps to the XML attribute "class", so any search of the element by
	 * attribute name must use "class".
	 */
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("class");
		}
	}

	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("class", data);
			}
			else
			{
				getElement().removeAttribute("class");
			}
		}
	}

	/**
	 * Same enum round trip as the border style: toString on write, CursorType.findType on read.
	 */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("cursor", data);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
	 * "12.5". Read cx only after setCx, or from an element that already carries a whole number.
	 */
	public int getCx()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("cx"));
		}
	}

	/**
	 * Stores the decimal form. For example, setCx(-40) writes "-40", which getCx parses back to
	 * -40.
	 */
	public void setCx(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("cx", data);
		}
	}

	/**
	 * After this call getCx has no number to parse, so code that clears cx must not read it until
	 * it is set again.
	 */
	public void clearCx()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("cx");
		}
	}

	/**
	 * Parsed exactly like cx; a missing or fractional value makes this throw instead of returning
	 * a default.
	 */
	public int getCy()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("cy"));
		}
	}

	public void setCy(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("cy", data);
		}
	}

	public void clearCy()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("cy");
		}
	}

	/**
	 * An absent draggable attribute reads as false, the same as an explicit "false".
	 */
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("draggable", data);
		}
	}

	public void clearDraggable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}

	/**
	 * Stored and read independently of draggable; setting one flag never changes the other.
	 */
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("droppable", data);
		}
	}

	public void clearDroppable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}

	public String getDropShadowColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("dropShadowColor");
		}
	}

	public void setDropShadowColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("dropShadowColor", data);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**
	 * Same whole-number rule as cx: "3" gives 3, while "3px" makes parseInt throw.
	 */
	public int getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
	}

	public void setDropShadowOffset(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("dropShadowOffset", data);
		}
	}

	public void clearDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("dropShadowOffset");
		}
	}

	/**
	 * An ellipse whose element lacks the enabled attribute reports false here, because the absent
	 * text does not equal "true".
	 */
	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}

	public void setEnabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("enabled", data);
		}
	}

	public void clearEnabled()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("enabled");
		}
	}

	public String getFill()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fill");
		}
	}

	public void setFill(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("fill", data);
			}
			else
			{
				getElement().removeAttribute("fill");
			}
		}
	}

	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("focusable", data);
		}
	}

	public void clearFocusable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Stores only the focused flag on the element; nothing in this class moves focus or checks
	 * focusable before it is written.
	 */
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("focused", data);
		}
	}

	public void clearFocused()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", data);
		}
	}

	public void clearFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	public boolean getFontBold()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}

	public void setFontBold(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("fontBold", data);
		}
	}

	public void clearFontBold()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontBold");
		}
	}

	public String getFontColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
	}

	public void setFontColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("fontColor", data);
			}
			else
			{
				getElement().removeAttribute("fontColor");
			}
		}
	}

	public boolean getFontItalic()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}

	public void setFontItalic(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("fontItalic", data);
		}
	}

	public void clearFontItalic()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontItalic");
		}
	}

	public String getFontName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
	}

	public void setFontName(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("fontName", data);
			}
			else
			{
				getElement().removeAttribute("fontName");
			}
		}
	}

	/**
	 * Parsed as a whole number; a size such as "10.5" makes parseInt throw.
	 */
	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("fontSize", data);
		}
	}

	public void clearFontSize()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontSize");
		}
	}

	public boolean getFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}

	public void setFontUnderline(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("fontUnderline", data);
		}
	}

	public void clearFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontUnderline");
		}
	}

	/**
	 * When an Ellipse is passed to setPopup, this value is embedded after "#". The stored
	 * reference is plain text, so changing the id later does not update popup references that
	 * already point here.
	 */
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	/**
	 * Null removes the id attribute. A component without an id cannot be found by getPopup's
	 * lookup by that id.
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("id", data);
			}
			else
			{
				getElement().removeAttribute("id");
			}
		}
	}

	/**
	 * handleEvent in this class does not consult this flag. It is only stored on the element.
	 */
	public boolean getIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}

	public void setIgnoreEvents(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("ignoreEvents", data);
		}
	}

	public void clearIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}

	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}

	public void setImgBackground(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("imgBackground", data);
			}
			else
			{
				getElement().removeAttribute("imgBackground");
			}
		}
	}

	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
	}

	public void setMargin(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("margin", data);
			}
			else
			{
				getElement().removeAttribute("margin");
			}
		}
	}

	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("name", data);
			}
			else
			{
				getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Returns whatever the base class's getEventListeners gives for ONACTIVEGAINED. handleEvent
	 * treats a null result as an empty list.
	 */
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * The parameter type limits this list to IActiveListener instances, which lets handleEvent
	 * cast each entry without a check. Active-gained and active-lost use the same interface but
	 * keep separate lists.
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removal goes through the same EventType key as the add, so a listener added for active-lost
	 * is not affected here.
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}


	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONACTIVELOST);
		}
	}


	/**
	 * Before-active-lost has its own listener interface and list, kept apart from the active-lost
	 * list.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}


	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}


	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONCREATE);
		}
	}


	/**
	 * Double-click shares IMouseListener and MouseEvent with the mouse-down, drag, move, out, over
	 * and up lists. One listener object added to several of these lists is called once for each
	 * matching event and always receives a MouseEvent.
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}


	/**
	 * Each drag phase (drop, end, start) has its own listener interface, event class and list, so
	 * a listener registers for each phase separately.
	 */
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGDROP);
		}
	}


	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGEND);
		}
	}


	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONDRAGSTART);
		}
	}


	/**
	 * Mouse-down and mouse-up are separate lists. A listener that needs both must be added to
	 * each.
	 */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}


	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}


	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}


	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEOUT);
		}
	}


	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEOVER);
		}
	}


	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONMOUSEUP);
		}
	}


	/**
	 * The attribute holds "#" plus an id, as written by setPopup. The length check requires at
	 * least one character after the first: "#menu1" gives findComponent("menu1"), while "#" alone,
	 * an empty value or null returns null. The first character is dropped without checking that it
	 * is "#".
	 */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("popup");

			if (value != null && value.length() > 1)
			{
				return findComponent(value.substring(1));
			}

			return null;
		}
	}

	/**
	 * value must be non-null, since its getId is called directly. For a component whose id is
	 * "menu1", the attribute becomes "#menu1". Use clearPopup to remove the reference.
	 */
	public void setPopup(Component value)
	{
		synchronized (getDomLockObject())
		{
			String data = "#" + value.getId();
			getElement().setAttribute("popup", data);
		}
	}

	public void clearPopup()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Stored as a plain flag, separate from the popup reference; it can be true while no popup is
	 * set.
	 */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("popupVisible", data);
		}
	}

	public void clearPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Parsed like cx and cy. For example, rx "30" with ry "20" gives 30 and 20, and a missing
	 * value makes parseInt throw.
	 */
	public int getRx()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("rx"));
		}
	}

	public void setRx(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("rx", data);
		}
	}

	public void clearRx()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("rx");
		}
	}

	public int getRy()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("ry"));
		}
	}

	public void setRy(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("ry", data);
		}
	}

	public void clearRy()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("ry");
		}
	}

	public String getStroke()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("stroke");
		}
	}

	public void setStroke(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("stroke", data);
			}
			else
			{
				getElement().removeAttribute("stroke");
			}
		}
	}

	/**
	 * The attribute name is hyphenated as "stroke-width", unlike the camel-case names used
	 * elsewhere, so a search for strokeWidth on the element will not find it. The value must still
	 * be a whole number to parse.
	 */
	public int getStrokeWidth()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("stroke-width"));
		}
	}

	public void setStrokeWidth(int value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("stroke-width", data);
		}
	}

	public void clearStrokeWidth()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("stroke-width");
		}
	}

	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("tooltip", data);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}

	/**
	 * Same enum round trip as the other typed properties: the setter writes toString, and this
	 * getter relies on TooltipFormatType.findType to map the text back.
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("tooltipFormat", data);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**
	 * Returned as stored; the transform text is not parsed or validated anywhere in this class.
	 */
	public String getTransform()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("transform");
		}
	}

	public void setTransform(String value)
	{
		synchronized (getDomLockObject())
		{
			String data = null;

			if (value != null)
			{
				data = String.valueOf(value);
			}

			if (data!=null)
			{
				getElement().setAttribute("transform", data);
			}
			else
			{
				getElement().removeAttribute("transform");
			}
		}
	}

	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String data = String.valueOf(value);
			getElement().setAttribute("visible", data);
		}
	}

	public void clearVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}


  /**
   * Resolves the "event" parameter through EventType.findType and compares by reference, so each
   * branch matches only the constant findType returns. The matched branch fetches its list, builds
   * one event object from params and application, and passes that object to each listener in
   * Vector index order. This method takes no lock itself; only the list getters lock while
   * fetching.
   */
  public void handleEvent(Application application, IEventParameters params)
  {
		// Holds the current list entry for the cast in each loop and is shared by all branches.
		Object o = null;
    EventType event = EventType.findType(params.getParameter("event"));

    if (event == EventType.ONACTIVEGAINED)
    {
				// A null list means nothing was registered for this type, and then no event object
				// is built.
				Vector listeners = this.getActiveGainedListeners();
				if (listeners != null)
				{
					// One ActiveEvent serves all active-gained listeners, so every listener sees
					// the same instance.
					ActiveEvent e = new ActiveEvent(params,application);

					// size() is re-read on every pass rather than stored before the loop.
					for(int i=0; i<listeners.size(); i++)
					{
						// The cast relies on addActiveGainedListener accepting only
						// IActiveListener. An entry of another type in this list would raise
						// ClassCastException here and stop the remaining listeners.
						o = listeners.elementAt(i);
						((IActiveListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONACTIVELOST)
    {
				// Active-lost reuses the ActiveEvent class and IActiveListener interface; it
				// differs from active-gained only in which list is read.
				Vector listeners = this.getActiveLostListeners();
				if (listeners != null)
				{
					ActiveEvent e = new ActiveEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IActiveListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONBEFOREACTIVELOST)
    {
				Vector listeners = this.getBeforeActiveLostListeners();
				if (listeners != null)
				{
					// BeforeActiveLostEvent is a separate event class from ActiveEvent and is
					// paired with IBeforeActiveLostListener.
					BeforeActiveLostEvent e = new BeforeActiveLostEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IBeforeActiveLostListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONCONTEXTMENU)
    {
				Vector listeners = this.getContextMenuListeners();
				if (listeners != null)
				{
					// Context-menu dispatch has its own event class; the popup attribute is not
					// read here.
					ContextMenuEvent e = new ContextMenuEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IContextMenuListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONCREATE)
    {
				Vector listeners = this.getCreateListeners();
				if (listeners != null)
				{
					// Create listeners get a CreateEvent built from the same params and
					// application as every other branch.
					CreateEvent e = new CreateEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((ICreateListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONDOUBLECLICK)
    {
				Vector listeners = this.getDoubleClickListeners();
				if (listeners != null)
				{
					// A new MouseEvent is built for each dispatch, so instances are not shared
					// across separate events.
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONDRAGDROP)
    {
				Vector listeners = this.getDragDropListeners();
				if (listeners != null)
				{
					// Drag-drop listeners are cast to IDragDropListener, matching the type
					// accepted by addDragDropListener.
					DragDropEvent e = new DragDropEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IDragDropListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONDRAGEND)
    {
				Vector listeners = this.getDragEndListeners();
				if (listeners != null)
				{
					// Drag-end and drag-start branches mirror drag-drop, each with its own event
					// class and listener cast.
					DragEndEvent e = new DragEndEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IDragEndListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONDRAGSTART)
    {
				Vector listeners = this.getDragStartListeners();
				if (listeners != null)
				{
					DragStartEvent e = new DragStartEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IDragStartListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEDOWN)
    {
				Vector listeners = this.getMouseDownListeners();
				if (listeners != null)
				{
					// Mouse-down, drag, move, out, over and up branches differ only in which list
					// they read. The event class and cast are the same.
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEDRAG)
    {
				Vector listeners = this.getMouseDragListeners();
				if (listeners != null)
				{
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEMOVE)
    {
				Vector listeners = this.getMouseMoveListeners();
				if (listeners != null)
				{
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEOUT)
    {
				Vector listeners = this.getMouseOutListeners();
				if (listeners != null)
				{
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEOVER)
    {
				Vector listeners = this.getMouseOverListeners();
				if (listeners != null)
				{
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    if (event == EventType.ONMOUSEUP)
    {
				Vector listeners = this.getMouseUpListeners();
				if (listeners != null)
				{
					MouseEvent e = new MouseEvent(params,application);

					for(int i=0; i<listeners.size(); i++)
					{
						o = listeners.elementAt(i);
						((IMouseListener)o).processEvent(e);
					}
				}

    }
    else
    {
			// Reached for any type not handled above, including a null or unrecognized event name,
			// so the base class decides how to handle it.
			super.handleEvent(application,params);
		}
	}
}
