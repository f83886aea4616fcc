/*
 * Exposes a slider component as typed accessors over one XML element, in which every setting lives
 * as a string attribute (the slider's position, its bounds, its page increment, layout, font,
 * border and state flags), plus listener registration and event dispatch. Each getter reads an
 * attribute and converts it, and each setter converts a value to text and writes it, all while
 * holding the object from getDomLockObject(), so a single read or write does not interleave with
 * others that take the same lock. String and enum properties are cleared by passing null. Integer
 * and boolean properties have separate clear methods. Incoming events reach handleEvent, which
 * looks up the event type, builds the matching event object and passes it to each listener
 * registered for that type, and hands any other type to the base class.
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
import com.obnonor.nfc.events.ScrollStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollStateChangeListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

/**
 * 
 * Slider is a user-controlled component that is used for precise adjustment of data value, magnitude or level. 
 * 
 */
public class Slider extends Component
{
	/**
	 * Wraps an existing element without touching its attributes. Slider declares no fields of its
	 * own, so all of its state is read from and written to this element, and two Slider objects
	 * built over the same element report the same values.
	 */
	Slider(Element element)
	{
		// Every accessor below goes through getElement(), so the element must be attached here
		// before any getter, setter or listener method is called.
		this.setElement(element);
	}
	/**
	 * Slider() Generates default empty DOM
	 */
	public Slider()
	{
		// Builds a fresh element through Component.createElement with the tag "slider" and hands
		// it to the wrapping constructor. No attributes are set here, so every property starts out
		// as whatever that element holds.
		this(Component.createElement("slider"));
	}
	/**
	 * Returns the attribute text exactly as stored, with no conversion. The lock makes the read
	 * wait for any setter that is writing under the same lock object.
	 */
	public java.lang.String getAccessibleName()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("accessibleName");
		}
	}
	/**
	 * Follows the pattern shared by all String and enum setters in this class: a non-null value is
	 * written as text, and null removes the attribute rather than storing the word "null".
	 */
	public void setAccessibleName(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			// Starts as null, so the null check below picks removal unless a value was supplied.
			String internalValue = null;
			// For a String argument, String.valueOf returns the same text. For the enum-typed
			// setters further down, it calls the value's toString(), and that result is what gets
			// stored.
			if ( value != null )
				internalValue = String.valueOf(value);
			// A null here can only come from a null argument, because String.valueOf of a non-null
			// object is the result of its toString().
			if ( internalValue != null )
				this.getElement().setAttribute("accessibleName", internalValue);
			else
				this.getElement().removeAttribute("accessibleName");
		}
	}
	/**
	 * Colour text is returned as stored. Nothing here checks its format, so a value written by
	 * setBgColor("#ff0000") reads back as "#ff0000".
	 */
	public java.lang.String getBgColor()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("bgColor");
		}
	}
	/**
	 * Stores the colour text unchanged. Pass null to remove the attribute entirely.
	 */
	public void setBgColor(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("bgColor", internalValue);
			else
				this.getElement().removeAttribute("bgColor");
		}
	}
	/**
	 * Same handling as bgColor, under the attribute "borderColor".
	 */
	public java.lang.String getBorderColor()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("borderColor");
		}
	}
	public void setBorderColor(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("borderColor", internalValue);
			else
				this.getElement().removeAttribute("borderColor");
		}
	}
	/**
	 * The corner setting is kept and returned as free text. Nothing in this class interprets it.
	 */
	public java.lang.String getBorderCorner()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("borderCorner");
		}
	}
	public void setBorderCorner(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("borderCorner", internalValue);
			else
				this.getElement().removeAttribute("borderCorner");
		}
	}
	/**
	 * Converts the stored text back to a BorderPositionType through findType. A round trip
	 * therefore depends on findType accepting the text that setBorderPosition wrote, which is the
	 * toString() of the enum value.
	 */
	public BorderPositionType getBorderPosition()
	{
		synchronized (this.getDomLockObject()) {
		    return BorderPositionType.findType(this.getElement().getAttribute("borderPosition"));
		}
	}
	public void setBorderPosition(
	    BorderPositionType value)
	{
		// Writes the toString() of the BorderPositionType value. A null value removes the
		// attribute.
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("borderPosition", internalValue);
			else
				this.getElement().removeAttribute("borderPosition");
		}
	}
	/**
	 * Reads the border style through BorderStyleType.findType, the same way getBorderPosition does
	 * for its own attribute.
	 */
	public BorderStyleType getBorderStyle()
	{
		synchronized (this.getDomLockObject()) {
		    return BorderStyleType.findType(this.getElement().getAttribute("borderStyle"));
		}
	}
	public void setBorderStyle(
	    BorderStyleType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("borderStyle", internalValue);
			else
				this.getElement().removeAttribute("borderStyle");
		}
	}
	/**
	 * The border width is held as a string, unlike the numeric width, height and offset
	 * properties, so reading it never parses and never throws.
	 */
	public java.lang.String getBorderWidth()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("borderWidth");
		}
	}
	public void setBorderWidth(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("borderWidth", internalValue);
			else
				this.getElement().removeAttribute("borderWidth");
		}
	}
	/**
	 * The attribute behind this property is named "class", not "styleClass". Code that reads the
	 * element directly must use "class".
	 */
	public java.lang.String getStyleClass()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("class");
		}
	}
	/**
	 * Writes or removes the "class" attribute. The text is stored as given, so several class names
	 * in one string are kept as one value.
	 */
	public void setStyleClass(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("class", internalValue);
			else
				this.getElement().removeAttribute("class");
		}
	}
	/**
	 * Parses the attribute with Integer.parseInt. For example, "3" returns 3, while "3px", " 3" or
	 * text beyond the int range throw NumberFormatException. If the element yields null for an
	 * absent attribute, that case throws as well.
	 */
	public int getColumnSpan()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("columnSpan"));
		}
	}
	/**
	 * An int can never be null, so this always writes, and clearColumnSpan exists to remove the
	 * value. For example, setColumnSpan(2) stores "2".
	 */
	public void setColumnSpan(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("columnSpan", internalValue);
		}
	}
	/**
	 * After this, getColumnSpan succeeds only if whatever the element returns for the removed
	 * attribute still parses as an integer. Read the property only when it is known to be set.
	 */
	public void clearColumnSpan()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("columnSpan");
		}
	}
	/**
	 * Converts the stored cursor text through CursorType.findType. setCursor writes the enum's
	 * toString(), so the two must agree for the value to round-trip.
	 */
	public CursorType getCursor()
	{
		synchronized (this.getDomLockObject()) {
		    return CursorType.findType(this.getElement().getAttribute("cursor"));
		}
	}
	public void setCursor(
	    CursorType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("cursor", internalValue);
			else
				this.getElement().removeAttribute("cursor");
		}
	}
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case, for example "TRUE". Any other
	 * text, and null, give false, so this getter cannot tell an explicit false from an attribute
	 * that reads back as null.
	 */
	public boolean getDraggable()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("draggable"));
		}
	}
	/**
	 * String.valueOf on a boolean yields "true" or "false", which getDraggable reads back
	 * unchanged.
	 */
	public void setDraggable(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("draggable", internalValue);
		}
	}
	/**
	 * Removing the flag is not the same as setting it false in the stored document, even though
	 * getDraggable may return false in both cases.
	 */
	public void clearDraggable()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("draggable");
		}
	}
	/**
	 * Same true/false handling as draggable. Any text other than a case-insensitive "true" reads
	 * as false.
	 */
	public boolean getDroppable()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("droppable"));
		}
	}
	public void setDroppable(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("droppable", internalValue);
		}
	}
	public void clearDroppable()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("droppable");
		}
	}
	/**
	 * The shadow colour is stored as plain text under "dropShadowColor" and is independent of the
	 * numeric offset below.
	 */
	public java.lang.String getDropShadowColor()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("dropShadowColor");
		}
	}
	public void setDropShadowColor(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("dropShadowColor", internalValue);
			else
				this.getElement().removeAttribute("dropShadowColor");
		}
	}
	/**
	 * Parses the offset as a decimal int. A negative value such as -2 is stored as "-2" and parses
	 * back to -2. Non-numeric text throws NumberFormatException.
	 */
	public int getDropShadowOffset()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("dropShadowOffset"));
		}
	}
	public void setDropShadowOffset(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("dropShadowOffset", internalValue);
		}
	}
	public void clearDropShadowOffset()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("dropShadowOffset");
		}
	}
	/**
	 * The enabled flag reads true only for a case-insensitive "true". Any other text, and null,
	 * read as false.
	 */
	public boolean getEnabled()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("enabled"));
		}
	}
	/**
	 * Writes only the attribute. Nothing in this class changes listener dispatch based on it, and
	 * handleEvent does not consult it.
	 */
	public void setEnabled(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("enabled", internalValue);
		}
	}
	/**
	 * Removes "enabled" so the element no longer carries an explicit value for this flag.
	 */
	public void clearEnabled()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("enabled");
		}
	}
	/**
	 * Flex is parsed with Integer.parseInt, so the attribute must hold plain decimal digits with
	 * an optional sign.
	 */
	public int getFlex()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("flex"));
		}
	}
	public void setFlex(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("flex", internalValue);
		}
	}
	public void clearFlex()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("flex");
		}
	}
	/**
	 * Follows the same boolean rules as the other flags: only a case-insensitive "true" reads as
	 * true.
	 */
	public boolean getFocusable()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("focusable"));
		}
	}
	public void setFocusable(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("focusable", internalValue);
		}
	}
	public void clearFocusable()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusable");
		}
	}
	public boolean getFocused()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("focused"));
		}
	}
	/**
	 * Only records the flag on the element. No focus change is performed here and no event is
	 * raised, and the ONACTIVEGAINED and ONACTIVELOST listeners run only when handleEvent receives
	 * those events.
	 */
	public void setFocused(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("focused", internalValue);
		}
	}
	public void clearFocused()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focused");
		}
	}
	/**
	 * The anti-alias flag uses the same true/false parsing as the other boolean properties.
	 */
	public boolean getFontAntiAlias()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias"));
		}
	}
	public void setFontAntiAlias(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("fontAntiAlias", internalValue);
		}
	}
	public void clearFontAntiAlias()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontAntiAlias");
		}
	}
	/**
	 * fontBold, fontItalic and fontUnderline are independent flags, each with its own set and
	 * clear methods, so setting one leaves the others untouched.
	 */
	public boolean getFontBold()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("fontBold"));
		}
	}
	public void setFontBold(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("fontBold", internalValue);
		}
	}
	public void clearFontBold()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontBold");
		}
	}
	/**
	 * The font colour is stored as free text with no validation, the same as bgColor and
	 * borderColor.
	 */
	public java.lang.String getFontColor()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("fontColor");
		}
	}
	public void setFontColor(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("fontColor", internalValue);
			else
				this.getElement().removeAttribute("fontColor");
		}
	}
	public boolean getFontItalic()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("fontItalic"));
		}
	}
	public void setFontItalic(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("fontItalic", internalValue);
		}
	}
	public void clearFontItalic()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontItalic");
		}
	}
	/**
	 * The font name is stored verbatim. A null argument to setFontName removes the attribute
	 * instead of storing "null".
	 */
	public java.lang.String getFontName()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("fontName");
		}
	}
	public void setFontName(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("fontName", internalValue);
			else
				this.getElement().removeAttribute("fontName");
		}
	}
	/**
	 * Parses the font size as an int. setFontSize(12) stores "12", and a value like "12pt" would
	 * throw on read.
	 */
	public int getFontSize()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("fontSize"));
		}
	}
	public void setFontSize(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("fontSize", internalValue);
		}
	}
	public void clearFontSize()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontSize");
		}
	}
	public boolean getFontUnderline()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("fontUnderline"));
		}
	}
	public void setFontUnderline(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("fontUnderline", internalValue);
		}
	}
	public void clearFontUnderline()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontUnderline");
		}
	}
	/**
	 * Horizontal and vertical alignment share the GridAlignmentType enum but are kept in separate
	 * attributes, "hAlign" and "vAlign".
	 */
	public GridAlignmentType getHAlign()
	{
		synchronized (this.getDomLockObject()) {
		    return GridAlignmentType.findType(this.getElement().getAttribute("hAlign"));
		}
	}
	public void setHAlign(
	    GridAlignmentType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("hAlign", internalValue);
			else
				this.getElement().removeAttribute("hAlign");
		}
	}
	/**
	 * Height is stored as an int string and parsed back on read. No range is enforced, so zero or
	 * a negative height is stored as given.
	 */
	public int getHeight()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("height"));
		}
	}
	public void setHeight(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("height", internalValue);
		}
	}
	public void clearHeight()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("height");
		}
	}
	/**
	 * The grab-space flags for the two axes, "hGrabSpace" and "vGrabSpace", are independent
	 * booleans.
	 */
	public boolean getHGrabSpace()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("hGrabSpace"));
		}
	}
	public void setHGrabSpace(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("hGrabSpace", internalValue);
		}
	}
	public void clearHGrabSpace()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("hGrabSpace");
		}
	}
	/**
	 * This id is the text that setPopup on another component embeds after "#", and getPopup later
	 * looks a component up by that text.
	 */
	public java.lang.String getId()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("id");
		}
	}
	/**
	 * A popup attribute elsewhere stores the id text that existed when setPopup was called.
	 * Changing this id afterwards does not update that stored text.
	 */
	public void setId(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("id", internalValue);
			else
				this.getElement().removeAttribute("id");
		}
	}
	/**
	 * The background image reference is kept as an opaque string. Nothing here loads or checks it.
	 */
	public java.lang.String getImgBackground()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("imgBackground");
		}
	}
	public void setImgBackground(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("imgBackground", internalValue);
			else
				this.getElement().removeAttribute("imgBackground");
		}
	}
	/**
	 * The margin is a single string, so any multi-side format is interpreted outside this class.
	 */
	public java.lang.String getMargin()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("margin");
		}
	}
	public void setMargin(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("margin", internalValue);
			else
				this.getElement().removeAttribute("margin");
		}
	}
	/**
	 * The name is held in the "name" attribute, separate from "id". getPopup and setPopup work
	 * only with the id.
	 */
	public java.lang.String getName()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("name");
		}
	}
	public void setName(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("name", internalValue);
			else
				this.getElement().removeAttribute("name");
		}
	}
	/**
	 * Returns whatever getEventListeners yields for ONACTIVEGAINED. handleEvent treats a null
	 * result as having no listeners for that type.
	 */
	public java.util.Vector getActiveGainedListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Registration is keyed by event type, so the same IActiveListener can also be passed to
	 * addActiveLostListener and will then be called for both events.
	 */
	public void addActiveGainedListener(
	    IActiveListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONACTIVEGAINED);
		}
	}
	public void removeActiveGainedListener(
	    IActiveListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Listeners for ONACTIVELOST share the IActiveListener interface with the gained case, and
	 * handleEvent gives them the same ActiveEvent class.
	 */
	public java.util.Vector getActiveLostListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONACTIVELOST);
		}
	}
	public void addActiveLostListener(
	    IActiveListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONACTIVELOST);
		}
	}
	public void removeActiveLostListener(
	    IActiveListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONACTIVELOST);
		}
	}
	/**
	 * This is a separate list from the active-lost listeners. handleEvent passes these listeners a
	 * BeforeActiveLostEvent rather than an ActiveEvent.
	 */
	public java.util.Vector getBeforeActiveLostListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	public void addBeforeActiveLostListener(
	    IBeforeActiveLostListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONBEFOREACTIVELOST);
		}
	}
	public void removeBeforeActiveLostListener(
	    IBeforeActiveLostListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Context-menu listeners are dispatched by handleEvent with a ContextMenuEvent built from the
	 * incoming parameters.
	 */
	public java.util.Vector getContextMenuListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	public void addContextMenuListener(
	    IContextMenuListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONCONTEXTMENU);
		}
	}
	public void removeContextMenuListener(
	    IContextMenuListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Create listeners receive a CreateEvent, and only when handleEvent is called with the
	 * ONCREATE event type.
	 */
	public java.util.Vector getCreateListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCREATE);
		}
	}
	public void addCreateListener(
	    ICreateListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONCREATE);
		}
	}
	public void removeCreateListener(
	    ICreateListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONCREATE);
		}
	}
	/**
	 * Double-click listeners use IMouseListener, the same interface as the mouse down, drag, move,
	 * out, over and up lists. Each list is registered under its own event type.
	 */
	public java.util.Vector getDoubleClickListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	public void addDoubleClickListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONDOUBLECLICK);
		}
	}
	public void removeDoubleClickListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * The three drag phases (drop, end and start) each have their own listener interface and event
	 * class, and each phase is dispatched separately.
	 */
	public java.util.Vector getDragDropListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGDROP);
		}
	}
	public void addDragDropListener(
	    IDragDropListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONDRAGDROP);
		}
	}
	public void removeDragDropListener(
	    IDragDropListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONDRAGDROP);
		}
	}
	public java.util.Vector getDragEndListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGEND);
		}
	}
	public void addDragEndListener(
	    IDragEndListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONDRAGEND);
		}
	}
	public void removeDragEndListener(
	    IDragEndListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONDRAGEND);
		}
	}
	public java.util.Vector getDragStartListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGSTART);
		}
	}
	public void addDragStartListener(
	    IDragStartListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONDRAGSTART);
		}
	}
	public void removeDragStartListener(
	    IDragStartListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONDRAGSTART);
		}
	}
	/**
	 * Mouse-down listeners receive a MouseEvent. Adding a listener here does not add it to the
	 * other mouse lists.
	 */
	public java.util.Vector getMouseDownListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	public void addMouseDownListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEDOWN);
		}
	}
	public void removeMouseDownListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEDOWN);
		}
	}
	public java.util.Vector getMouseDragListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	public void addMouseDragListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEDRAG);
		}
	}
	public void removeMouseDragListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEDRAG);
		}
	}
	public java.util.Vector getMouseMoveListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	public void addMouseMoveListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEMOVE);
		}
	}
	public void removeMouseMoveListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEMOVE);
		}
	}
	public java.util.Vector getMouseOutListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	public void addMouseOutListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEOUT);
		}
	}
	public void removeMouseOutListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEOUT);
		}
	}
	public java.util.Vector getMouseOverListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	public void addMouseOverListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEOVER);
		}
	}
	public void removeMouseOverListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEOVER);
		}
	}
	public java.util.Vector getMouseUpListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEUP);
		}
	}
	public void addMouseUpListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONMOUSEUP);
		}
	}
	public void removeMouseUpListener(
	    IMouseListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONMOUSEUP);
		}
	}
	/**
	 * Position-change listeners use IScrollStateChangeListener, and handleEvent gives them a
	 * ScrollStateChangeEvent.
	 */
	public java.util.Vector getPositionChangeListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONPOSITIONCHANGE);
		}
	}
	public void addPositionChangeListener(
	    IScrollStateChangeListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONPOSITIONCHANGE);
		}
	}
	public void removePositionChangeListener(
	    IScrollStateChangeListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONPOSITIONCHANGE);
		}
	}
	/**
	 * Select listeners share IScrollStateChangeListener and ScrollStateChangeEvent with position
	 * change but are stored under ONSELECT, so the two lists are filled independently.
	 */
	public java.util.Vector getSelectListeners()
	{
		synchronized (this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONSELECT);
		}
	}
	public void addSelectListener(
	    IScrollStateChangeListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.addEventListener(value,EventType.ONSELECT);
		}
	}
	public void removeSelectListener(
	    IScrollStateChangeListener value)
	{
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(value,EventType.ONSELECT);
		}
	}
	/**
	 * Converts the stored orientation text through OrientationType.findType. setOrientation writes
	 * the enum's toString().
	 */
	public OrientationType getOrientation()
	{
		synchronized (this.getDomLockObject()) {
		    return OrientationType.findType(this.getElement().getAttribute("orientation"));
		}
	}
	public void setOrientation(
	    OrientationType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("orientation", internalValue);
			else
				this.getElement().removeAttribute("orientation");
		}
	}
	/**
	 * Parses the page increment as an int. No bound relative to posMin and posMax is checked here.
	 */
	public int getPageIncrement()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("pageIncrement"));
		}
	}
	public void setPageIncrement(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("pageIncrement", internalValue);
		}
	}
	public void clearPageIncrement()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("pageIncrement");
		}
	}
	/**
	 * Returns null when the attribute text is null or has one character or fewer. Otherwise it
	 * drops the first character and asks findComponent for the rest.
	 */
	public Component getPopup()
	{
		synchronized (this.getDomLockObject()) {
			// the attribute holds "#" followed by the popup component's id
			String id = this.getElement().getAttribute("popup");
			// For example, "#menu1" has length 6, so findComponent("menu1") is called, while a
			// lone "#" gives null without any lookup.
			if(id != null && id.length() > 1)
				return this.findComponent(id.substring(1));
		    return null;
		}
	}
	/**
	 * The argument must be non-null, because its getId() is called directly. Its id should already
	 * be set, since string concatenation would turn a null id into the text "null".
	 */
	public void setPopup(Component value)
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().setAttribute("popup", "#"+value.getId());
		}
	}
	/**
	 * Removing the attribute makes getPopup return null whenever the element reads the removed
	 * attribute back as null.
	 */
	public void clearPopup()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popup");
		}
	}
	/**
	 * Only records whether the popup should show. This class neither opens nor closes the popup.
	 */
	public boolean getPopupVisible()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("popupVisible"));
		}
	}
	public void setPopupVisible(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("popupVisible", internalValue);
		}
	}
	public void clearPopupVisible()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popupVisible");
		}
	}
	/**
	 * Parses the current position as an int. setPos(-5) stores "-5", which parses back to -5.
	 */
	public int getPos()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("pos"));
		}
	}
	/**
	 * Writes the position as given. It is not compared with posMin or posMax here, so a value
	 * outside that range is stored unchanged.
	 */
	public void setPos(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("pos", internalValue);
		}
	}
	public void clearPos()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("pos");
		}
	}
	/**
	 * The upper bound is stored independently of pos and posMin. Setting it does not adjust the
	 * current position.
	 */
	public int getPosMax()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("posMax"));
		}
	}
	public void setPosMax(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("posMax", internalValue);
		}
	}
	public void clearPosMax()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("posMax");
		}
	}
	/**
	 * The lower bound follows the same rules as posMax, and nothing here ensures that posMin does
	 * not exceed posMax.
	 */
	public int getPosMin()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("posMin"));
		}
	}
	public void setPosMin(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("posMin", internalValue);
		}
	}
	public void clearPosMin()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("posMin");
		}
	}
	/**
	 * The row span parses like the column span: "2" returns 2, and text that is not a decimal
	 * integer throws NumberFormatException.
	 */
	public int getRowSpan()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("rowSpan"));
		}
	}
	public void setRowSpan(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("rowSpan", internalValue);
		}
	}
	public void clearRowSpan()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("rowSpan");
		}
	}
	/**
	 * The tab order is stored as a string rather than an int, so reading it never throws.
	 */
	public java.lang.String getTabOrder()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("tabOrder");
		}
	}
	public void setTabOrder(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("tabOrder", internalValue);
			else
				this.getElement().removeAttribute("tabOrder");
		}
	}
	/**
	 * The tooltip text is returned as stored. How it is shown is chosen by the separate
	 * tooltipFormat attribute.
	 */
	public java.lang.String getTooltip()
	{
		synchronized (this.getDomLockObject()) {
		    return this.getElement().getAttribute("tooltip");
		}
	}
	public void setTooltip(java.lang.String value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("tooltip", internalValue);
			else
				this.getElement().removeAttribute("tooltip");
		}
	}
	/**
	 * Converts the stored format text through TooltipFormatType.findType. setTooltipFormat writes
	 * the enum's toString().
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (this.getDomLockObject()) {
		    return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
		}
	}
	public void setTooltipFormat(
	    TooltipFormatType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("tooltipFormat", internalValue);
			else
				this.getElement().removeAttribute("tooltipFormat");
		}
	}
	/**
	 * The vertical counterpart of getHAlign, using the same GridAlignmentType conversion.
	 */
	public GridAlignmentType getVAlign()
	{
		synchronized (this.getDomLockObject()) {
		    return GridAlignmentType.findType(this.getElement().getAttribute("vAlign"));
		}
	}
	public void setVAlign(
	    GridAlignmentType value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = null;
			if ( value != null )
				internalValue = String.valueOf(value);
			if ( internalValue != null )
				this.getElement().setAttribute("vAlign", internalValue);
			else
				this.getElement().removeAttribute("vAlign");
		}
	}
	/**
	 * The vertical grab-space flag reads true only for a case-insensitive "true".
	 */
	public boolean getVGrabSpace()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("vGrabSpace"));
		}
	}
	public void setVGrabSpace(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("vGrabSpace", internalValue);
		}
	}
	public void clearVGrabSpace()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("vGrabSpace");
		}
	}
	/**
	 * The visible flag follows the same rules: any other text, and null, read as false.
	 */
	public boolean getVisible()
	{
		synchronized (this.getDomLockObject()) {
		    return Boolean.valueOf(this.getElement().getAttribute("visible"));
		}
	}
	public void setVisible(boolean value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("visible", internalValue);
		}
	}
	public void clearVisible()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("visible");
		}
	}
	/**
	 * Width, x and y are stored as int strings and parsed back with Integer.parseInt. No range is
	 * enforced, so negative coordinates are accepted.
	 */
	public int getWidth()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("width"));
		}
	}
	public void setWidth(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("width", internalValue);
		}
	}
	public void clearWidth()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("width");
		}
	}
	public int getX()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("x"));
		}
	}
	public void setX(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("x", internalValue);
		}
	}
	public void clearX()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("x");
		}
	}
	/**
	 * The y coordinate parses the same way as x. Each coordinate has its own clear method.
	 */
	public int getY()
	{
		synchronized (this.getDomLockObject()) {
		    return Integer.parseInt(this.getElement().getAttribute("y"));
		}
	}
	public void setY(int value)
	{
		synchronized (this.getDomLockObject()) {
			String internalValue = String.valueOf(value);
			this.getElement().setAttribute("y", internalValue);
		}
	}
	public void clearY()
	{
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("y");
		}
	}
	/**
	 * Receives an event for this component, finds its type from the "event" parameter, and calls
	 * the listeners registered under that type. A type with no branch here is passed to
	 * super.handleEvent.
	 */
	public void handleEvent(
    	Application app,
    	IEventParameters parameters
    )
    {
    	IEventParameters params = null;
    	// The lookup result is compared by reference with each EventType constant. A value that
    	// matches none of them, including any null that findType may return, reaches the final
    	// else and goes to the base class.
    	EventType evt = EventType.findType( parameters.getParameter("event") );

    	// Each branch fetches its own listener list through the matching getter, which takes the
    	// lock only for that fetch. The loop then runs without holding it.
    	if( evt == EventType.ONACTIVEGAINED ) {
    		java.util.Vector v = this.getActiveGainedListeners();

    		if( v != null ) {
    			// One event object is built per dispatch and passed to each listener in turn, so
    			// any listener sees changes that earlier listeners made to that shared object.
    			ActiveEvent e = new ActiveEvent( parameters, app );
    			// Listeners are called in the order the Vector holds them. An exception from one
    			// listener stops the loop, so later listeners in the list are not called.
    			for( int i=0; i<v.size(); i++ ) {
    				// The cast succeeds for listeners added through addActiveGainedListener, whose
    				// parameter type is IActiveListener.
    				IActiveListener listener = (IActiveListener) v.elementAt( i );
    				listener.processEvent( e );
    			}
    		}
    	}
        else if( evt == EventType.ONACTIVELOST ) {
            // The active-lost branch builds an ActiveEvent, the same class as the gained branch,
            // but walks only the ONACTIVELOST list.
            java.util.Vector v = this.getActiveLostListeners();
            
            if( v != null ) {
                ActiveEvent e = new ActiveEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IActiveListener listener = (IActiveListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONBEFOREACTIVELOST ) {
            java.util.Vector v = this.getBeforeActiveLostListeners();
            
            if( v != null ) {
                // This branch alone builds a BeforeActiveLostEvent and sends it only to listeners
                // registered through addBeforeActiveLostListener.
                BeforeActiveLostEvent e = new BeforeActiveLostEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IBeforeActiveLostListener listener = (IBeforeActiveLostListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONCONTEXTMENU ) {
            java.util.Vector v = this.getContextMenuListeners();
            
            if( v != null ) {
                // Context-menu listeners get a ContextMenuEvent built from the same parameters and
                // app that were passed in.
                ContextMenuEvent e = new ContextMenuEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IContextMenuListener listener = (IContextMenuListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONCREATE ) {
            java.util.Vector v = this.getCreateListeners();
            
            if( v != null ) {
                // The create branch runs only for the ONCREATE type. Constructing a Slider does
                // not call it.
                CreateEvent e = new CreateEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    ICreateListener listener = (ICreateListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONDOUBLECLICK ) {
            java.util.Vector v = this.getDoubleClickListeners();
            
            if( v != null ) {
                // Double click builds a MouseEvent, as the six mouse branches below also do, but
                // sends it only to the double-click list.
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONDRAGDROP ) {
            java.util.Vector v = this.getDragDropListeners();
            
            if( v != null ) {
                // Drop, end and start each build their own event class, so a listener for one drag
                // phase never receives another phase's event object.
                DragDropEvent e = new DragDropEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IDragDropListener listener = (IDragDropListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONDRAGEND ) {
            java.util.Vector v = this.getDragEndListeners();
            
            if( v != null ) {
                DragEndEvent e = new DragEndEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IDragEndListener listener = (IDragEndListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONDRAGSTART ) {
            java.util.Vector v = this.getDragStartListeners();
            
            if( v != null ) {
                DragStartEvent e = new DragStartEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IDragStartListener listener = (IDragStartListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEDOWN ) {
            java.util.Vector v = this.getMouseDownListeners();
            
            if( v != null ) {
                // The mouse-down, drag, move, out, over and up branches differ only in which list
                // they read. A listener added to several of these lists gets a separate MouseEvent
                // for each event.
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEDRAG ) {
            java.util.Vector v = this.getMouseDragListeners();
            
            if( v != null ) {
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEMOVE ) {
            java.util.Vector v = this.getMouseMoveListeners();
            
            if( v != null ) {
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEOUT ) {
            java.util.Vector v = this.getMouseOutListeners();
            
            if( v != null ) {
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEOVER ) {
            java.util.Vector v = this.getMouseOverListeners();
            
            if( v != null ) {
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONMOUSEUP ) {
            java.util.Vector v = this.getMouseUpListeners();
            
            if( v != null ) {
                MouseEvent e = new MouseEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IMouseListener listener = (IMouseListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONPOSITIONCHANGE ) {
            java.util.Vector v = this.getPositionChangeListeners();
            
            if( v != null ) {
                // Position change builds a ScrollStateChangeEvent from the incoming parameters for
                // the ONPOSITIONCHANGE listeners.
                ScrollStateChangeEvent e = new ScrollStateChangeEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IScrollStateChangeListener listener = (IScrollStateChangeListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else if( evt == EventType.ONSELECT ) {
            java.util.Vector v = this.getSelectListeners();
            
            if( v != null ) {
                // Select reuses the ScrollStateChangeEvent class but sends it only to the ONSELECT
                // list. Any type that neither this nor an earlier branch matches falls through to
                // the base class handler.
                ScrollStateChangeEvent e = new ScrollStateChangeEvent( parameters, app );
                for( int i=0; i<v.size(); i++ ) {
                    IScrollStateChangeListener listener = (IScrollStateChangeListener) v.elementAt( i );
                    listener.processEvent( e );
                }
            }
        }
        else
            super.handleEvent( app, parameters );
    }
}
