/*
 * Exposes a line shape as a typed view over one XML element: each property reads or writes one
 * named attribute of that element, and every accessor holds the object returned by
 * getDomLockObject while it touches the element. Booleans, ints and the enum-like types are
 * converted to and from attribute text on every call, so this class keeps no copy of any value.
 * Listener methods file callbacks under an EventType key in the inherited registry. handleEvent
 * later maps an incoming "event" parameter back to one of those keys, wraps the parameters in a
 * matching event object and hands it to each registered listener, passing anything else to the
 * superclass. Label children are not stored separately; they are found each time by filtering the
 * inherited child list by type.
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
import com.obnonor.nfc.types.MarkerType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A Component that declares no fields of its own; every getter re-reads the element, so a value
 * written directly on the element is seen on the next call.
 */
public class Line
	extends Component
{

	/**
	 * Wraps an existing element as is, with no copying or checking of its attributes; being
	 * package-private, only code in this package can bind a Line to an element it already holds.
	 */
	Line(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Builds a new element named "line" through the inherited createElement and routes it through
	 * the wrapping constructor, so both ways of making a Line end in the same setElement call.
	 */
	public Line()
	{
		this(createElement("line"));
	}

	/**
	 * Boolean.valueOf gives true only for the text "true" in any letter case; a null attribute or
	 * any other text reads as false, so a false result cannot tell an explicit "false" from an
	 * unset attribute.
	 */
	public boolean getAntiAlias()
	{
		boolean rvalue = false;

		// The lock spans both the read and the conversion, so a setter or clear holding the same
		// lock object cannot change the attribute between those two steps.
		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("antiAlias");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	/**
	 * Always writes the attribute, as "true" or "false"; there is no way to unset it through this
	 * method, which is what clearAntiAlias is for.
	 */
	public void setAntiAlias(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("antiAlias", s);
		}
	}

	/**
	 * Removing the attribute returns the property to the unset state, which getAntiAlias then
	 * reports as false.
	 */
	public void clearAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("antiAlias");
		}
	}

	/**
	 * Returns the raw attribute text; no color format is parsed or checked here.
	 */
	public String getBgColor()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("bgColor");
		}

		return (rvalue);
	}

	/**
	 * A null value removes the attribute instead of storing text. String.valueOf on a non-null
	 * String returns that same string, so the value is stored exactly as given. Every String and
	 * enum setter in this class follows this null-removes rule.
	 */
	public void setBgColor(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("bgColor", s);
			else
				getElement().removeAttribute("bgColor");
		}
	}

	/**
	 * Raw text, returned unchanged; any width or color meaning is up to whatever reads the
	 * element.
	 */
	public String getBorderColor()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("borderColor");
		}

		return (rvalue);
	}

	public void setBorderColor(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("borderColor", s);
			else
				getElement().removeAttribute("borderColor");
		}
	}

	public String getBorderCorner()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("borderCorner");
		}

		return (rvalue);
	}

	public void setBorderCorner(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("borderCorner", s);
			else
				getElement().removeAttribute("borderCorner");
		}
	}

	/**
	 * Maps the stored text back to a BorderStyleType through findType; what comes back for missing
	 * or unrecognised text is decided by findType.
	 */
	public BorderStyleType getBorderStyle()
	{
		BorderStyleType rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("borderStyle");

			rvalue = BorderStyleType.findType(s);
		}

		return (rvalue);
	}

	/**
	 * Stores the String.valueOf form of the type, which is its toString; getBorderStyle only
	 * returns the same value if findType maps that text back to it.
	 */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("borderStyle", s);
			else
				getElement().removeAttribute("borderStyle");
		}
	}

	public String getBorderWidth()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("borderWidth");
		}

		return (rvalue);
	}

	public void setBorderWidth(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("borderWidth", s);
			else
				getElement().removeAttribute("borderWidth");
		}
	}

	/**
	 * Backed by the attribute named "class", not by one named after the method.
	 */
	public String getStyleClass()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("class");
		}

		return (rvalue);
	}

	public void setStyleClass(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("class", s);
			else
				getElement().removeAttribute("class");
		}
	}

	/**
	 * Same round trip as the border style: the getter uses CursorType.findType, the setter writes
	 * the type's toString form.
	 */
	public CursorType getCursor()
	{
		CursorType rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("cursor");

			rvalue = CursorType.findType(s);
		}

		return (rvalue);
	}

	public void setCursor(CursorType value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("cursor", s);
			else
				getElement().removeAttribute("cursor");
		}
	}

	/**
	 * Unset reads as false, like every boolean property here, so a component is not draggable
	 * until setDraggable(true) is called or the element already carries "true".
	 */
	public boolean getDraggable()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("draggable");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setDraggable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("draggable", s);
		}
	}

	public void clearDraggable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}

	public boolean getDroppable()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("droppable");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	/**
	 * Writes "true" or "false"; the droppable flag is independent of draggable and each has its
	 * own clear method.
	 */
	public void setDroppable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("droppable", s);
		}
	}

	public void clearDroppable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}

	/**
	 * Raw text of the shadow color; the setter below treats null as a request to remove it.
	 */
	public String getDropShadowColor()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("dropShadowColor");
		}

		return (rvalue);
	}

	public void setDropShadowColor(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("dropShadowColor", s);
			else
				getElement().removeAttribute("dropShadowColor");
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException when the attribute text is null or not a plain
	 * decimal int, so this fails after clearDropShadowOffset unless a number is set again; e.g.
	 * "4" gives 4, while "4px" or " 4" throws.
	 */
	public int getDropShadowOffset()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("dropShadowOffset");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	/**
	 * Writes the decimal form, e.g. -3 becomes "-3", which getDropShadowOffset parses back to the
	 * same int.
	 */
	public void setDropShadowOffset(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("dropShadowOffset", s);
		}
	}

	public void clearDropShadowOffset()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("dropShadowOffset");
		}
	}

	/**
	 * An element with no "enabled" attribute reads as not enabled here, since the default of the
	 * conversion is false.
	 */
	public boolean getEnabled()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("enabled");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setEnabled(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("enabled", s);
		}
	}

	public void clearEnabled()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("enabled");
		}
	}

	public boolean getFocusable()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("focusable");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFocusable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("focusable", s);
		}
	}

	public void clearFocusable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Reads the stored flag only; nothing in this class changes it when events arrive.
	 */
	public boolean getFocused()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("focused");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFocused(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("focused", s);
		}
	}

	public void clearFocused()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * Separate from the line's own antiAlias attribute; each is stored and cleared on its own.
	 */
	public boolean getFontAntiAlias()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("fontAntiAlias");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFontAntiAlias(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("fontAntiAlias", s);
		}
	}

	public void clearFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	public boolean getFontBold()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("fontBold");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFontBold(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("fontBold", s);
		}
	}

	public void clearFontBold()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontBold");
		}
	}

	/**
	 * Raw color text for the font, kept in its own attribute apart from bgColor and borderColor.
	 */
	public String getFontColor()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("fontColor");
		}

		return (rvalue);
	}

	public void setFontColor(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("fontColor", s);
			else
				getElement().removeAttribute("fontColor");
		}
	}

	public boolean getFontItalic()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("fontItalic");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFontItalic(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("fontItalic", s);
		}
	}

	public void clearFontItalic()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontItalic");
		}
	}

	public String getFontName()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("fontName");
		}

		return (rvalue);
	}

	public void setFontName(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("fontName", s);
			else
				getElement().removeAttribute("fontName");
		}
	}

	/**
	 * Same parse rule as getDropShadowOffset: "12" gives 12, while an unset size throws
	 * NumberFormatException instead of returning 0.
	 */
	public int getFontSize()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("fontSize");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	/**
	 * Any int is accepted and written as decimal text; no range check is made, so zero or negative
	 * sizes are stored as given.
	 */
	public void setFontSize(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("fontSize", s);
		}
	}

	public void clearFontSize()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontSize");
		}
	}

	public boolean getFontUnderline()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("fontUnderline");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setFontUnderline(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("fontUnderline", s);
		}
	}

	public void clearFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontUnderline");
		}
	}

	/**
	 * setPopup on a component writes a '#' plus the id of its target into its own popup attribute;
	 * that text is fixed when written, so changing the id afterwards leaves it holding the old id.
	 */
	public String getId()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("id");
		}

		return (rvalue);
	}

	/**
	 * Null removes the id, after which a later setPopup pointing at this component would write the
	 * text "#null", since string concatenation turns a null id into "null".
	 */
	public void setId(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("id", s);
			else
				getElement().removeAttribute("id");
		}
	}

	/**
	 * Stored as a plain flag; only the boolean text conversion is done here.
	 */
	public boolean getIgnoreEvents()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("ignoreEvents");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setIgnoreEvents(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("ignoreEvents", s);
		}
	}

	public void clearIgnoreEvents()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}

	/**
	 * Raw text of the background image value, stored and returned without any loading or checks.
	 */
	public String getImgBackground()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("imgBackground");
		}

		return (rvalue);
	}

	public void setImgBackground(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("imgBackground", s);
			else
				getElement().removeAttribute("imgBackground");
		}
	}

	/**
	 * Kept as text, so a margin with several parts, such as one value per side, is stored as one
	 * string.
	 */
	public String getMargin()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("margin");
		}

		return (rvalue);
	}

	public void setMargin(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("margin", s);
			else
				getElement().removeAttribute("margin");
		}
	}

	/**
	 * The attribute name is hyphenated, "marker-end", unlike the camel-case names of most other
	 * properties; the value goes through MarkerType.findType.
	 */
	public MarkerType getmarkerEnd()
	{
		MarkerType rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("marker-end");

			rvalue = MarkerType.findType(s);
		}

		return (rvalue);
	}

	/**
	 * Null removes "marker-end"; otherwise the MarkerType's toString form is written, which
	 * getmarkerEnd must be able to map back.
	 */
	public void setmarkerEnd(MarkerType value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("marker-end", s);
			else
				getElement().removeAttribute("marker-end");
		}
	}

	/**
	 * Reads the "marker-start" attribute through the same MarkerType mapping as the end marker.
	 */
	public MarkerType getmarkerStart()
	{
		MarkerType rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("marker-start");

			rvalue = MarkerType.findType(s);
		}

		return (rvalue);
	}

	public void setmarkerStart(MarkerType value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("marker-start", s);
			else
				getElement().removeAttribute("marker-start");
		}
	}

	/**
	 * Stored in the "name" attribute, separate from the "id" attribute used by popup references.
	 */
	public String getName()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("name");
		}

		return (rvalue);
	}

	public void setName(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("name", s);
			else
				getElement().removeAttribute("name");
		}
	}

	/**
	 * Returns whatever the inherited registry holds under ONACTIVEGAINED; the result may be null,
	 * which handleEvent checks before iterating, so other callers should check too.
	 */
	public Vector getActiveGainedListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONACTIVEGAINED);
		}

		return (rvalue);
	}

	/**
	 * Registers under ONACTIVEGAINED; handleEvent calls it with an ActiveEvent each time that
	 * event type arrives. Whether adding the same listener twice gives two calls is decided by
	 * addEventListener.
	 */
	public void addActiveGainedListener(IActiveListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Shares the IActiveListener type and the ActiveEvent class with the gained case; only the
	 * EventType key differs, so one listener object can sit in both lists.
	 */
	public Vector getActiveLostListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONACTIVELOST);
		}

		return (rvalue);
	}

	public void addActiveLostListener(IActiveListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Its own list and listener type, kept apart from the plain active-lost list; handleEvent
	 * picks between them only by the event type received.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONBEFOREACTIVELOST);
		}

		return (rvalue);
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Context-menu callbacks; their list is unrelated to the popup attribute set through setPopup.
	 */
	public Vector getContextMenuListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONCONTEXTMENU);
		}

		return (rvalue);
	}

	public void addContextMenuListener(IContextMenuListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Listeners under ONCREATE; handleEvent passes them a CreateEvent built from the incoming
	 * parameters.
	 */
	public Vector getCreateListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONCREATE);
		}

		return (rvalue);
	}

	public void addCreateListener(ICreateListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONCREATE);
		}
	}

	/**
	 * Double-click uses the same IMouseListener type as the mouse button and motion events below;
	 * which list a listener lands in depends only on which add method is called.
	 */
	public Vector getDoubleClickListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONDOUBLECLICK);
		}

		return (rvalue);
	}

	public void addDoubleClickListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Drag-drop, drag-end and drag-start each keep a separate list with its own listener interface
	 * and event class.
	 */
	public Vector getDragDropListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONDRAGDROP);
		}

		return (rvalue);
	}

	public void addDragDropListener(IDragDropListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGDROP);
		}
	}

	public Vector getDragEndListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONDRAGEND);
		}

		return (rvalue);
	}

	public void addDragEndListener(IDragEndListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGEND);
		}
	}

	public Vector getDragStartListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONDRAGSTART);
		}

		return (rvalue);
	}

	public void addDragStartListener(IDragStartListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGSTART);
		}
	}

	/**
	 * The six mouse lists below (down, drag, move, out, over, up) all take IMouseListener and all
	 * receive a MouseEvent.
	 */
	public Vector getMouseDownListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEDOWN);
		}

		return (rvalue);
	}

	public void addMouseDownListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEDOWN);
		}
	}

	public Vector getMouseDragListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEDRAG);
		}

		return (rvalue);
	}

	/**
	 * Registers under ONMOUSEDRAG, a separate key from the ONDRAGSTART and ONDRAGEND lists.
	 */
	public void addMouseDragListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEDRAG);
		}
	}

	public Vector getMouseMoveListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEMOVE);
		}

		return (rvalue);
	}

	public void addMouseMoveListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEMOVE);
		}
	}

	public Vector getMouseOutListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEOUT);
		}

		return (rvalue);
	}

	public void addMouseOutListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEOUT);
		}
	}

	public Vector getMouseOverListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEOVER);
		}

		return (rvalue);
	}

	public void addMouseOverListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEOVER);
		}
	}

	public Vector getMouseUpListeners()
	{
		Vector rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getEventListeners(EventType.ONMOUSEUP);
		}

		return (rvalue);
	}

	public void addMouseUpListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(value, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener value)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Reads a reference stored as '#' followed by an id and looks up the component named by
	 * everything after the first character; e.g. "#menu1" leads to findComponent("menu1"). A null
	 * attribute, or text of length 0 or 1, yields null without a lookup. The first character is
	 * dropped without checking that it is '#'.
	 */
	public Component getPopup()
	{
		Component rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("popup");

			if(s != null)
			{
				// Length must exceed 1 so that substring(1) leaves at least one character to look
				// up; "#" alone gives null.
				if(s.length() > 1)
				{
					rvalue = findComponent(s.substring(1));
				}
			}
		}

		return (rvalue);
	}

	/**
	 * Stores a reference by id rather than the object, with a '#' prefix that getPopup strips. A
	 * null value throws NullPointerException at value.getId(). The target needs an id set
	 * beforehand for getPopup to find it. Unlike the String setters there is no null-removes path;
	 * clearPopup does that.
	 */
	public void setPopup(Component value)
	{
		synchronized(getDomLockObject())
		{
			// The concatenation builds the text; String.valueOf of a String already built returns
			// it unchanged.
			String s = String.valueOf("#" + value.getId());

			getElement().setAttribute("popup", s);
		}
	}

	public void clearPopup()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Stored independently of the popup reference, so it can be true while no popup is set.
	 */
	public boolean getPopupVisible()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("popupVisible");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setPopupVisible(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("popupVisible", s);
		}
	}

	public void clearPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Raw stroke text; the stroke color and width live in separate attributes.
	 */
	public String getStroke()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("stroke");
		}

		return (rvalue);
	}

	public void setStroke(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("stroke", s);
			else
				getElement().removeAttribute("stroke");
		}
	}

	/**
	 * Kept as raw text in the "stroke-dasharray" attribute; the dash list is not parsed or checked
	 * here.
	 */
	public String getStrokeDashArray()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("stroke-dasharray");
		}

		return (rvalue);
	}

	public void setStrokeDashArray(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("stroke-dasharray", s);
			else
				getElement().removeAttribute("stroke-dasharray");
		}
	}

	/**
	 * Integer only: a stored value such as "1.5" makes parseInt throw NumberFormatException, as
	 * does an unset width.
	 */
	public int getStrokeWidth()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("stroke-width");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	/**
	 * Writes the decimal text to "stroke-width", e.g. 2 becomes "2", which getStrokeWidth reads
	 * back as 2.
	 */
	public void setStrokeWidth(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("stroke-width", s);
		}
	}

	public void clearStrokeWidth()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("stroke-width");
		}
	}

	/**
	 * Raw tooltip text; how it is shown depends on the separate tooltipFormat attribute.
	 */
	public String getTooltip()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("tooltip");
		}

		return (rvalue);
	}

	public void setTooltip(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("tooltip", s);
			else
				getElement().removeAttribute("tooltip");
		}
	}

	/**
	 * Maps "tooltipFormat" through TooltipFormatType.findType; unrecognised text gives whatever
	 * findType returns for it.
	 */
	public TooltipFormatType getTooltipFormat()
	{
		TooltipFormatType rvalue = null;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("tooltipFormat");

			rvalue = TooltipFormatType.findType(s);
		}

		return (rvalue);
	}

	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("tooltipFormat", s);
			else
				getElement().removeAttribute("tooltipFormat");
		}
	}

	/**
	 * Raw transform text, stored and returned unchanged; no parsing of the transform happens in
	 * this class.
	 */
	public String getTransform()
	{
		String rvalue = null;

		synchronized(getDomLockObject())
		{
			rvalue = getElement().getAttribute("transform");
		}

		return (rvalue);
	}

	public void setTransform(String value)
	{
		synchronized(getDomLockObject())
		{
			String s = null;

			if(value != null)
				s = String.valueOf(value);

			if(s != null)
				getElement().setAttribute("transform", s);
			else
				getElement().removeAttribute("transform");
		}
	}

	/**
	 * Unset reads as false, the same as an explicit "false", so a Line reports itself hidden until
	 * visible is set to true.
	 */
	public boolean getVisible()
	{
		boolean rvalue = false;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("visible");

			rvalue = Boolean.valueOf(s).booleanValue();
		}

		return (rvalue);
	}

	public void setVisible(boolean value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("visible", s);
		}
	}

	public void clearVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}

	/**
	 * The four endpoint getters parse their attribute with Integer.parseInt, so each throws
	 * NumberFormatException until a number is stored; e.g. after setX1(10) the attribute holds
	 * "10" and getX1 returns 10.
	 */
	public int getX1()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("x1");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	/**
	 * Only whole-number coordinates can be written through this API; the value goes out as decimal
	 * text.
	 */
	public void setX1(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("x1", s);
		}
	}

	/**
	 * After this, getX1 throws until setX1 is called again or the element gets a numeric "x1".
	 */
	public void clearX1()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("x1");
		}
	}

	/**
	 * Same parse rule as getX1, applied to the "x2" attribute.
	 */
	public int getX2()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("x2");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	public void setX2(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("x2", s);
		}
	}

	public void clearX2()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("x2");
		}
	}

	/**
	 * Same parse rule as getX1, applied to the "y1" attribute.
	 */
	public int getY1()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("y1");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	public void setY1(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("y1", s);
		}
	}

	public void clearY1()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("y1");
		}
	}

	/**
	 * Same parse rule as getX1, applied to the "y2" attribute.
	 */
	public int getY2()
	{
		int rvalue = 0;

		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("y2");

			rvalue = Integer.parseInt(s);
		}

		return (rvalue);
	}

	public void setY2(int value)
	{
		synchronized(getDomLockObject())
		{
			String s = String.valueOf(value);

			getElement().setAttribute("y2", s);
		}
	}

	public void clearY2()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("y2");
		}
	}

	/**
	 * Scans the inherited child list in order and keeps only Label instances; e.g. children [Label
	 * A, some other component B, Label C] give [A, C]. Returns null, not an empty array, when
	 * there are no children or none is a Label, so callers must check for null.
	 */
	public Label[] getLabels()
	{
		Label[] rvalue = null;

		synchronized(getDomLockObject())
		{
			Component[] components = getChildren();

			if(components != null)
			{
				// Matches are gathered first because the array size is only known once the scan
				// ends.
				Vector vector = new Vector();

				for(int i = 0; i < components.length; i++)
				{
					if(components[i] instanceof Label)
					{
						vector.addElement(components[i]);
					}
				}

				// Skipping the allocation here is what makes the no-label case return null.
				if(vector.size() > 0)
				{
					rvalue = new Label[vector.size()];

					for(int i = 0; i < rvalue.length; i++)
					{
						rvalue[i] = (Label) vector.elementAt(i);
					}
				}
			}
		}

		return rvalue;
	}

	/**
	 * The index counts Labels only, not all children: with the example above getLabel(1) is C.
	 * Throws NullPointerException when there are no Labels and ArrayIndexOutOfBoundsException for
	 * an index outside the Label count.
	 */
	public Label getLabel(int index)
	{
		// Java monitors are reentrant, so when getDomLockObject returns the same object, getLabels
		// locking it again inside this block does not block.
		synchronized(getDomLockObject())
		{
			return getLabels()[index];
		}
	}

	/**
	 * Takes a snapshot array first and removes from it, so removals from the child list cannot
	 * shift the positions being walked. Children that are not Labels stay, and nothing happens
	 * when there are no Labels.
	 */
	public void removeAllLabels()
	{
		synchronized(getDomLockObject())
		{
			Label[] components = getLabels();

			if(components != null)
			{
				for(int i = 0; i < components.length; i++)
				{
					super.remove(components[i]);
				}
			}
		}
	}

	/**
	 * Resolves the index against a fresh getLabels call, so it uses the same Label-only numbering
	 * and throws in the same cases as getLabel.
	 */
	public void removeLabel(int index)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getLabels()[index]);
		}
	}

	/**
	 * Adds through the inherited add, so the Label becomes an ordinary child and later appears in
	 * getLabels at its position among the children.
	 */
	public void addLabel(Label component)
	{
		synchronized(getDomLockObject())
		{
			super.add(component);
		}
	}

	/**
	 * Passes straight to the inherited remove; nothing here checks that the component is a child
	 * of this Line.
	 */
	public void removeLabel(Label component)
	{
		synchronized(getDomLockObject())
		{
			super.remove(component);
		}
	}

	/**
	 * Dispatches one incoming event: the "event" parameter is mapped to an EventType, the matching
	 * list is fetched, and one event object built from parms and application is passed to each
	 * listener in list order. A type that matches no branch here goes to the superclass handler.
	 * No lock is held around the loops; each getter holds the lock only while it fetches its list.
	 */
	public void handleEvent(Application application, IEventParameters parms)
	{
		String event = parms.getParameter("event");
		// Compared with == in the branches below, so each branch matches only when findType
		// returns the very EventType constant named there.
		EventType eventType = EventType.findType(event);

		if(eventType == EventType.ONACTIVEGAINED)
		{
			Vector listeners = getActiveGainedListeners();

			// No event object is built when the list is null, so an event type with no listeners
			// costs only the lookup.
			if(listeners != null)
			{
				// One event object is shared by every listener in the loop, so any change a
				// listener makes to it is visible to the listeners called after it.
				ActiveEvent e = new ActiveEvent(parms, application);

				// size() is read on every pass, so the loop follows the Vector's current length
				// rather than a count taken before it starts.
				for(int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONACTIVELOST)
		{
			Vector listeners = getActiveLostListeners();

			if(listeners != null)
			{
				ActiveEvent e = new ActiveEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();

			if(listeners != null)
			{
				// Uses its own event class, unlike the two active branches above, which both build
				// an ActiveEvent.
				BeforeActiveLostEvent e = new BeforeActiveLostEvent(parms,
					application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IBeforeActiveLostListener) listeners.elementAt(i))
						.processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONCONTEXTMENU)
		{
			Vector listeners = getContextMenuListeners();

			if(listeners != null)
			{
				// Built from the same parms and application as every other branch; only the event
				// class chosen differs.
				ContextMenuEvent e = new ContextMenuEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IContextMenuListener) listeners.elementAt(i))
						.processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();

			if(listeners != null)
			{
				CreateEvent e = new CreateEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((ICreateListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONDOUBLECLICK)
		{
			Vector listeners = getDoubleClickListeners();

			if(listeners != null)
			{
				// Double-click arrives as a plain MouseEvent, the same class the mouse button and
				// motion branches build.
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONDRAGDROP)
		{
			Vector listeners = getDragDropListeners();

			if(listeners != null)
			{
				// Each drag branch builds its own event class to match its listener interface.
				DragDropEvent e = new DragDropEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IDragDropListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONDRAGEND)
		{
			Vector listeners = getDragEndListeners();

			if(listeners != null)
			{
				DragEndEvent e = new DragEndEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IDragEndListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONDRAGSTART)
		{
			Vector listeners = getDragStartListeners();

			if(listeners != null)
			{
				DragStartEvent e = new DragStartEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IDragStartListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEDOWN)
		{
			// The mouse branches differ only in which list they fetch; each builds a fresh
			// MouseEvent for its listeners.
			Vector listeners = getMouseDownListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else if(eventType == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();

			if(listeners != null)
			{
				MouseEvent e = new MouseEvent(parms, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(e);
				}
			}
		}
		else
		{
			// Anything not listed above, including event types this class does not register
			// listeners for, is handed on with the same application and parms.
			super.handleEvent(application, parms);
		}
	}

}
