/*
 * Wraps one XML element tagged "splitPane" as a Component and exposes its display settings as
 * typed getters and setters that read and write attributes on that element. Every accessor
 * synchronizes on the object returned by getDomLockObject for the whole attribute read or write,
 * listener list change or child update. String and enum setters remove their attribute when given
 * null, while int and boolean setters always write and pair with a clear method that removes the
 * attribute. Listener methods file typed listeners under an EventType in Component's lists, and
 * handleEvent later reads the "event" parameter, builds one event object and passes it to each
 * listener in the matching list. The pane slots are child components of type Left, Right, Top and
 * Bottom, found by type and replaced in place when one already exists.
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
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
	A container split into two panes, separated by a splitter.
	<P>
	The panes are either 'left' and 'right' or 'top' and 'bottom'.
	All attributes are stored on the underlying "splitPane" element.
	<P><B>Properties</B>
	<P><UL>
	<LI>orientation - The orientation of the split
	</UL>
	<P><B>Ports</B>
	<P><UL>
	<LI>top - The top component area.
	<LI>bottom - The bottom component area.
	<LI>left - Component in the left pane.
	<LI>right - Component in the right pane.
	</UL>
 
	@see Component
 */
public class SplitPane extends Component 
{
	/**
	 * Wraps an element that already exists instead of creating one; it is package-private, so only
	 * code in com.obnonor.nfc.components can build a SplitPane over a given element.
	 */
	SplitPane(Element element)
	{
		// From here on every accessor reads and writes this element's attributes; the class
		// declares no fields of its own, so the element holds all of its state.
		super.setElement(element);
	}

	public SplitPane()
	{
		// Creates a new element tagged "splitPane" through Component.createElement and hands it to
		// the element constructor, so both constructors end in the same setElement call.
		this(Component.createElement("splitPane"));
	}

	public String getAccessibleName()
	{
		// Accessors hold the object returned by getDomLockObject for the whole read or write, so
		// they do not interleave with other code that synchronizes on that same object.
		synchronized (getDomLockObject())
		{
			// Returns the attribute text exactly as stored; this class applies no conversion or
			// default.
			return getElement().getAttribute("accessibleName");
		}
	}

	public void setAccessibleName(String value)
	{
		synchronized (getDomLockObject())
		{
			// String setters share this shape: a null argument removes the attribute instead of
			// storing anything, so null is how a caller unsets it; for a non-null String,
			// String.valueOf returns that same text.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("accessibleName", str);
            else
            	getElement().removeAttribute("accessibleName");
		}
	}

	public String getBgColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}

	/**
		Sets the background color of the component.
	 * 
	 */
	public void setBgColor(String value)
	{
		// Same shape as setAccessibleName; the color text is stored without any format check, so
		// any string is accepted.
		synchronized (getDomLockObject())
		{
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("bgColor", str);
            else
            	getElement().removeAttribute("bgColor");
		}
	}

	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			// Plain text read; nothing here checks that the stored value is a color.
			return getElement().getAttribute("borderColor");
		}
	}

	/**
		Sets the color of the border
	 * 
	 */
	public void setBorderColor(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes the border color attribute; other text is written as given.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("borderColor", str);
            else
            	getElement().removeAttribute("borderColor");
		}
	}

	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			// The corner value is kept as free text; no type class restricts it, unlike border
			// position and border style.
			return getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(String value)
	{
		synchronized (getDomLockObject())
		{
			// A null value removes borderCorner; any other string is stored unchanged.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("borderCorner", str);
            else
            	getElement().removeAttribute("borderCorner");
		}
	}

	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject())
		{
			// Stored text is turned back into a BorderPositionType by findType, so the result
			// depends on that lookup accepting what the setter wrote.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	public void setBorderPosition(BorderPositionType value)
	{
		synchronized (getDomLockObject())
		{
			// Enum-typed setters store String.valueOf(value), which is the constant's toString
			// text; null skips that call and removes the attribute instead.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("borderPosition", str);
            else
            	getElement().removeAttribute("borderPosition");
		}
	}

	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			// Same lookup pattern as getBorderPosition, through BorderStyleType.findType.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			// Writes the style constant's toString text, or removes borderStyle on null.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("borderStyle", str);
            else
            	getElement().removeAttribute("borderStyle");
		}
	}

	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			// Border width is returned as text and not parsed, so unlike getWidth no
			// NumberFormatException can arise here.
			return getElement().getAttribute("borderWidth");
		}
	}

	/**
		Sets the width of the border.
	 * 
	 */
	public void setBorderWidth(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes borderWidth; any other text, numeric or not, is stored.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("borderWidth", str);
            else
            	getElement().removeAttribute("borderWidth");
		}
	}

	/** 
		Returns the style class of the component.
	 */
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// The style class lives in the attribute named "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}

	/**
		Sets the style class of the component.<BR>
		If the Set method is called with null, the attribute will be removed.
	 * @param value The style class
	 */
	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("class", str);
            else
            	getElement().removeAttribute("class");
		}
	}

	public int getColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the stored text is not a plain
			// decimal int: "2" reads as 2, while "2.0", "" or null all throw; every int getter in
			// this class shares that behaviour.
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	public void setColumnSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			// Int setters always write, since an int cannot be null; setColumnSpan(3) stores "3",
			// and a negative value is stored as given, e.g. "-1".
			String str = String.valueOf(value);
			
			getElement().setAttribute("columnSpan", str);
		}
	}
	
	public void clearColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			// Removing the attribute is the only way to unset an int property, because
			// setColumnSpan has no null case.
			getElement().removeAttribute("columnSpan");
		}
	}

	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
		Sets mouse cursor icon for the component.
	 * 
	 */
	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes the cursor attribute; a CursorType is written as its toString text.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("cursor", str);
            else
            	getElement().removeAttribute("cursor");
		}
	}

	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf(String) is true only for "true" in any letter case; null, "yes" or
			// "1" read as false, and the returned Boolean is unboxed to the primitive. Every
			// boolean getter here follows this rule.
			return Boolean.valueOf(getElement().getAttribute("draggable"));
		}
	}

	/**
		If true, the component is draggable; If false, the component is not draggable.
	 * 
	 */
	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Boolean setters always write "true" or "false"; storing "false" keeps the attribute
			// present, unlike clearDraggable.
			String str = String.valueOf(value);
			
			getElement().setAttribute("draggable", str);
		}
	}
	
	public void clearDraggable()
	{
		synchronized (getDomLockObject())
		{
			// Removes draggable entirely, which is distinct from storing "false" in the element.
			getElement().removeAttribute("draggable");
		}
	}

	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			// Same Boolean.valueOf rule: only "true" in any letter case reads as true.
			return Boolean.valueOf(getElement().getAttribute("droppable"));
		}
	}

	/**
		If true, the component is droppable; If false, the component is not droppable.
	 * 
	 */
	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Writes "true" or "false" for droppable; there is no null case, so unsetting needs
			// clearDroppable.
			String str = String.valueOf(value);
			
			getElement().setAttribute("droppable", str);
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
			// Shadow color is plain text, read back unchanged.
			return getElement().getAttribute("dropShadowColor");
		}
	}

	public void setDropShadowColor(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes dropShadowColor; the offset is a separate int attribute with its own
			// setter.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("dropShadowColor", str);
            else
            	getElement().removeAttribute("dropShadowColor");
		}
	}

	public int getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			// Parses the offset with Integer.parseInt, so "4" gives 4 and non-integer text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
	}

	public void setDropShadowOffset(int value)
	{
		synchronized (getDomLockObject())
		{
			// Stores the offset as decimal text, e.g. 4 becomes "4".
			String str = String.valueOf(value);
			
			getElement().setAttribute("dropShadowOffset", str);
		}
	}
	
	public void clearDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			// Removes dropShadowOffset; the shadow color attribute is left as it was.
			getElement().removeAttribute("dropShadowOffset");
		}
	}

	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			// Reads enabled with the Boolean.valueOf rule; "TRUE" and "true" both read as true.
			return Boolean.valueOf(getElement().getAttribute("enabled"));
		}
	}

	/**
		Sets the enabled state of the component.
	 * 
	 */
	public void setEnabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("enabled", str);
		}
	}
	
	public void clearEnabled()
	{
		synchronized (getDomLockObject())
		{
			// Removes enabled rather than writing a value.
			getElement().removeAttribute("enabled");
		}
	}

	public int getFlex()
	{
		synchronized (getDomLockObject())
		{
			// Flex is parsed as an int, so a stored "1" gives 1 and a fractional "0.5" throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	/**
		Sets a value indicating how much extra space is allocated to this
		node in relation to the other child nodes.
	 */
	public void setFlex(int value)
	{
		synchronized (getDomLockObject())
		{
			// Stores the flex weight as decimal text; there is no range check, so 0 or negative
			// values are written as given.
			String str = String.valueOf(value);
			
			getElement().setAttribute("flex", str);
		}
	}
	
	public void clearFlex()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("flex");
		}
	}

	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			// focusable and focused are separate attributes; this reads only focusable.
			return Boolean.valueOf(getElement().getAttribute("focusable"));
		}
	}

	/**
		Determines whether the component can have the keyboard focus.   Use setFocused(boolean) to 
		actually set the focus.
	 * 
	 */
	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Writes only the focusable attribute; the focused attribute is unchanged.
			String str = String.valueOf(value);
			
			getElement().setAttribute("focusable", str);
		}
	}
	
	public void clearFocusable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			// Reads the focused attribute, separate from focusable; only "true" in any letter case
			// reads as true.
			return Boolean.valueOf(getElement().getAttribute("focused"));
		}
	}

	/**
		Sets or clears the keyboard focus.
	 * 
	 */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Writes focused directly; nothing here checks focusable first, so focused can be
			// "true" while focusable is "false" or absent.
			String str = String.valueOf(value);
			
			getElement().setAttribute("focused", str);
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
			// Anti-alias flag, read with the same Boolean.valueOf rule.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
		}
	}

	/**
		If true, the font is anti-aliased; If false, the font is not anti-aliased.
	 * 
	 */
	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("fontAntiAlias", str);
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
			// fontBold is read on its own; each other font flag lives in its own attribute.
			return Boolean.valueOf(getElement().getAttribute("fontBold"));
		}
	}

	/**
		Turns bold style on or off for the font.
	 * 
	 */
	public void setFontBold(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("fontBold", str);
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

	/**
		Sets the font color.
	 * 
	 */
	public void setFontColor(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes fontColor; any other string is written as is.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("fontColor", str);
            else
            	getElement().removeAttribute("fontColor");
		}
	}

	public boolean getFontItalic()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic"));
		}
	}

	/**
		Turns italic style on or off for the font.
	 * 
	 */
	public void setFontItalic(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("fontItalic", str);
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
			// Font name is free text; this class does not look it up against available fonts.
			return getElement().getAttribute("fontName");
		}
	}

	/**
		Changes the font name.
	 * 
	 */
	public void setFontName(String value)
	{
		synchronized (getDomLockObject())
		{
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("fontName", str);
            else
            	getElement().removeAttribute("fontName");
		}
	}

	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// Font size parses as an int, so "12" gives 12 and "12pt" throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	/**
		Changes the font size.
	 * 
	 */
	public void setFontSize(int value)
	{
		synchronized (getDomLockObject())
		{
			// Writes the size as decimal text; any int, including 0, is accepted.
			String str = String.valueOf(value);
			
			getElement().setAttribute("fontSize", str);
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
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"));
		}
	}

	/**
		Sets or clears underlined style for the font.
	 * 
	 */
	public void setFontUnderline(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("fontUnderline", str);
		}
	}
	
	public void clearFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontUnderline");
		}
	}

	public GridAlignmentType getHAlign()
	{
		synchronized (getDomLockObject())
		{
			// Horizontal alignment uses GridAlignmentType, the same type as vAlign, but is stored
			// in the separate hAlign attribute.
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes hAlign; a GridAlignmentType is written as its toString text.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("hAlign", str);
            else
            	getElement().removeAttribute("hAlign");
		}
	}

	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			// Height is parsed as an int; text that is not a decimal int throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int value)
	{
		synchronized (getDomLockObject())
		{
			// Writes height as decimal text with no range check.
			String str = String.valueOf(value);
			
			getElement().setAttribute("height", str);
		}
	}
	
	public void clearHeight()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("height");
		}
	}

	public boolean getHGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			// hGrabSpace reads true only when stored as "true" in any letter case.
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace"));
		}
	}

	public void setHGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("hGrabSpace", str);
		}
	}
	
	public void clearHGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("hGrabSpace");
		}
	}

	public String getId()
	{
		synchronized (getDomLockObject())
		{
			// The id is returned as stored; setPopup on another component reads this value to
			// build its popup reference.
			return getElement().getAttribute("id");
		}
	}

	/**
		Sets the ID of the component.
	 * 
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes id; other text is written with no uniqueness check here. setPopup
			// copies the id at the time it is called, so changing the id later leaves any stored
			// popup reference pointing at the old value.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("id", str);
            else
            	getElement().removeAttribute("id");
		}
	}

	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}

	/**
		Sets the background image of the component.
	 * 
	 */
	public void setImgBackground(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes imgBackground; the value is stored without checking that it names an
			// existing image.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("imgBackground", str);
            else
            	getElement().removeAttribute("imgBackground");
		}
	}

	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
	}

	/**
		Sets the margin attribute for the component
	 * 
	 */
	public void setMargin(String value)
	{
		synchronized (getDomLockObject())
		{
			// Margin is free text; null removes it.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("margin", str);
            else
            	getElement().removeAttribute("margin");
		}
	}

	public String getName()
	{
		synchronized (getDomLockObject())
		{
			// Reads the name attribute, which is separate from the id attribute used for popup
			// references.
			return getElement().getAttribute("name");
		}
	}

	/**
		Sets name of the component.  This is not the same as the ID.
	 * 
	 */
	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes name; other text is stored with no uniqueness check.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("name", str);
            else
            	getElement().removeAttribute("name");
		}
	}

	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// Component keeps listener lists keyed by EventType; this returns the ONACTIVEGAINED
			// list, which handleEvent walks in order.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// The IActiveListener parameter type is what lets handleEvent cast each entry of this
			// list to IActiveListener.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Removes from the ONACTIVEGAINED list only; a listener also added for ONACTIVELOST
			// stays registered there.
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns the ONACTIVELOST list, separate from the gained list even though both hold
			// IActiveListener objects.
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	/**
		Adds a listener notified when the component loses its active status.
	 * 
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Files the listener under ONACTIVELOST; handleEvent builds an ActiveEvent for both
			// gained and lost.
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns the ONBEFOREACTIVELOST list; handleEvent builds a BeforeActiveLostEvent for
			// it rather than an ActiveEvent.
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
		Adds a listener notified before the component loses its active status.
	 * 
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Typed as IBeforeActiveLostListener so handleEvent's cast for this event type
			// succeeds.
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			// Context menu listeners are dispatched with a ContextMenuEvent in handleEvent.
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns the ONCREATE list; handleEvent wraps the parameters in a CreateEvent for it.
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			// Double-click listeners share IMouseListener with the mouse lists but are kept in
			// their own ONDOUBLECLICK list.
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			// The same IMouseListener object may be added here and to the mouse down, move or
			// other lists; each list is dispatched separately.
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			// Drop listeners get a DragDropEvent; drag start and drag end have their own lists and
			// event classes.
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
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
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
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
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			// Mouse down, drag, move, out, over and up each have an IMouseListener list of their
			// own, and handleEvent builds a MouseEvent for every one of them.
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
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
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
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
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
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
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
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
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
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
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	public OrientationType getOrientation()
	{
		synchronized (getDomLockObject())
		{
			// Orientation text is mapped to an OrientationType by findType; this class does not
			// check which pane slots (Left/Right or Top/Bottom) are filled against it.
			return OrientationType.findType(getElement().getAttribute("orientation"));
		}
	}

	/**
		Sets the orientation of the split.
	 * @param value The orientation, or null to remove the attribute
	 */
	public void setOrientation(OrientationType value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes orientation; a constant is stored as its toString text.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("orientation", str);
            else
            	getElement().removeAttribute("orientation");
		}
	}

	/** 
		Returns component that is used as a popup or null if this component is
		not using a popup. 
		@returns The Component or null
	 */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			// The popup attribute holds a "#" before the popup's id, as written by setPopup.
			String tmpID = getElement().getAttribute("popup");
			// Needs at least two characters so that dropping the first one leaves a non-empty id:
			// "#menu" looks up "menu", while a lone "#", an empty string or null returns null.
			if (tmpID != null && tmpID.length() > 1)
				return findComponent(tmpID.substring(1));
			else return null;
		}
	}

	public void setPopup(Component popup)
	{
		synchronized (getDomLockObject())
		{
			// Stores "#" followed by the popup's id as read at this call; a null popup throws
			// NullPointerException at getId, and a null id is appended by StringBuffer as the text
			// "null".
			String popupID = new StringBuffer().append("#").append(popup.getId()).toString();
			getElement().setAttribute("popup", popupID);
		}
	}
	
	public void clearPopup()
	{
		synchronized (getDomLockObject())
		{
			// Removes the popup reference; popupVisible is a separate attribute and is left as it
			// is.
			getElement().removeAttribute("popup");
		}
	}

	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			// popupVisible is independent of the popup reference; it can read true when no popup
			// is set.
			return Boolean.valueOf(getElement().getAttribute("popupVisible"));
		}
	}

	/**
		Determines whether popup is visible or not. 
	 * 
	 */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("popupVisible", str);
		}
	}
	
	public void clearPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

	public int getRowSpan()
	{
		synchronized (getDomLockObject())
		{
			// Row span parses with Integer.parseInt, so non-integer text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			// Writes the span as decimal text; rowSpan and columnSpan are set independently.
			String str = String.valueOf(value);
			
			getElement().setAttribute("rowSpan", str);
		}
	}
	
	public void clearRowSpan()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("rowSpan");
		}
	}

	public String getSplitPosition()
	{
		synchronized (getDomLockObject())
		{
			// The split position is returned as text and never parsed here, so whatever form the
			// setter stored comes back unchanged.
			return getElement().getAttribute("splitPosition");
		}
	}

	/**
		Changes the divider position.
	 * 
	 */
	public void setSplitPosition(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes splitPosition; otherwise the text is written with no range or format
			// check.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("splitPosition", str);
            else
            	getElement().removeAttribute("splitPosition");
		}
	}

	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			// Tab order is kept as text, not an int, so no parsing happens when it is read.
			return getElement().getAttribute("tabOrder");
		}
	}

	/**
		Sets the tab order for the component.
	 * 
	 */
	public void setTabOrder(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes tabOrder; any other string is stored unchanged.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("tabOrder", str);
            else
            	getElement().removeAttribute("tabOrder");
		}
	}

	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	/**
		Sets the tooltip text for the component.
	 * 
	 */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			// Null removes tooltip; the tooltipFormat attribute is set separately and is not
			// touched here.
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("tooltip", str);
            else
            	getElement().removeAttribute("tooltip");
		}
	}

	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			// Format text goes through TooltipFormatType.findType, independent of the tooltip text
			// itself.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	/**
		The tooltip format type used to format a tooltip.
	 * @param value The format, or null to remove the attribute
	 */
	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized (getDomLockObject())
		{
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("tooltipFormat", str);
            else
            	getElement().removeAttribute("tooltipFormat");
		}
	}

	public GridAlignmentType getVAlign()
	{
		synchronized (getDomLockObject())
		{
			// Vertical alignment uses the same GridAlignmentType as hAlign, stored under vAlign.
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType value)
	{
		synchronized (getDomLockObject())
		{
			String str = null;
            if (value != null) 
            	str = String.valueOf(value);
            
            if (str != null)
            	getElement().setAttribute("vAlign", str);
            else
            	getElement().removeAttribute("vAlign");
		}
	}

	public boolean getVGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			// vGrabSpace, like hGrabSpace, reads true only for "true" in any letter case.
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace"));
		}
	}

	public void setVGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("vGrabSpace", str);
		}
	}
	
	public void clearVGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("vGrabSpace");
		}
	}

	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			// Only "true" in any letter case reads as visible; any other stored text reads as
			// false.
			return Boolean.valueOf(getElement().getAttribute("visible"));
		}
	}

	/**
		Determines whether or not the component is displayed.
	 * 
	 */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			// Always writes "true" or "false"; clearVisible is needed to remove the attribute.
			getElement().setAttribute("visible", str);
		}
	}
	
	public void clearVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}

	public int getWidth()
	{
		synchronized (getDomLockObject())
		{
			// Width parses as an int; non-integer text such as "50%" throws NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	public void setWidth(int value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("width", str);
		}
	}
	
	public void clearWidth()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("width");
		}
	}

	public int getX()
	{
		synchronized (getDomLockObject())
		{
			// x and y are parsed with Integer.parseInt like the other int getters, so text that is
			// not a decimal int throws.
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	public void setX(int value)
	{
		synchronized (getDomLockObject())
		{
			// Writes x as decimal text; negative values are stored as given.
			String str = String.valueOf(value);
			
			getElement().setAttribute("x", str);
		}
	}
	
	public void clearX()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("x");
		}
	}

	public int getY()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	public void setY(int value)
	{
		synchronized (getDomLockObject())
		{
			String str = String.valueOf(value);
			
			getElement().setAttribute("y", str);
		}
	}
	
	public void clearY()
	{
		synchronized (getDomLockObject())
		{
			// Removes y only; x is a separate attribute with its own clear method.
			getElement().removeAttribute("y");
		}
	}

	/**
		Returns the Left child of the split pane.
		@returns The Left child or null if there is none
	 */
	public Left getLeft()
	{
		synchronized (getDomLockObject())
		{
			// getChildren may return null, which is treated as having no children.
			Component[] children = getChildren();
			if (children == null) return null;
			// Walks children in order and returns the first Left found; if several exist, later
			// ones are never returned.
			for (int i = 0;i < children.length;i++)
				if (children[i] instanceof Left) return (Left)children[i];

			return null;
		}
	}

	/**
		Sets the Left child. If a Left already exists, it is replaced.
	 * @param left The new Left
	 */
	public void setLeft(Left left)
	{
		synchronized (getDomLockObject())
		{
			// A Left that is already a child is swapped for the new one by replaceComponent, and
			// the method returns so the insertion below never runs.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0;i < children.length;i++)
				{
					if (children[i] instanceof Left)
					{
						replaceComponent(children[i], left);
						return;
					}
				}
			}
			
			// insert before the Right child, or at the end if there is none
			int index = 0;
			// Reads the children again and stops index at the first Right: with children [Other,
			// Right] the new Left goes in at 1, just before Right, and with [Other] and no Right
			// the loop runs out at 1 and the Left is appended. A null children array leaves index
			// at 0.
			Component[] kids = getChildren();
			if (kids != null)
				for (index = 0;index < kids.length;index++)
					if (kids[index] instanceof Right) break;
				
			// Inserts the element straight into the element tree at that index instead of calling
			// Component.add, which is how the Left stays ahead of any Right.
			getElement().insertChildAt(index, left.getElement());
		}
	}
	
	/**
		Removes the left component
	 * @param left The Left to remove
	 */
	public void removeLeft(Left left)
	{
		synchronized (getDomLockObject())
		{
			// Delegates to Component.remove; nothing here checks that left is the current Left
			// child.
			super.remove(left);
		}
	}

	/** 
		Returns the Right child of the split pane.
		@returns The Right child or null if there is none
	 */
	public Right getRight()
	{
		synchronized (getDomLockObject())
		{
			// A null children array means no Right; otherwise the first Right in child order is
			// returned.
			Component[] children = getChildren();
			if (children == null) return null;
			for (int i = 0;i < children.length;i++)
				if (children[i] instanceof Right) return (Right)children[i];

			return null;
		}
	}

	public void setRight(Right right)
	{
		synchronized (getDomLockObject())
		{
			// An existing Right is handed to replaceComponent together with the new one, and the
			// method returns.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0;i < children.length;i++)
				{
					if (children[i] instanceof Right)
					{
						replaceComponent(children[i], right);
						return;
					}
				}
			}
			
			// With no Right present the new one goes through Component.add with no index computed,
			// unlike setLeft, which places Left before Right.
			super.add(right);
		}
	}
	
	public void removeRight(Right right)
	{
		synchronized (getDomLockObject())
		{
			// Delegates to Component.remove with no check against the current Right.
			super.remove(right);
		}
	}

	/** 
		Returns the Top child of the split pane.
		@returns The Top child or null if there is none
	 */
	public Top getTop()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children == null) return null;
			for (int i = 0;i < children.length;i++)
				if (children[i] instanceof Top) return (Top)children[i];

			return null;
		}
	}

	public void setTop(Top top)
	{
		synchronized (getDomLockObject())
		{
			// An existing Top is replaced by replaceComponent and the method returns at once.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0;i < children.length;i++)
				{
					if (children[i] instanceof Top)
					{
						replaceComponent(children[i], top);
						return;
					}
				}
			}

			// insert before the Bottom child, or at the end if there is none
			int index = 0;
			// Finds the first Bottom so the new Top is inserted before it: with [Bottom] the index
			// is 0 and Top becomes the first child; with no Bottom the index equals the child
			// count.
			Component[] kids = getChildren();
			if (kids != null)
				for (index = 0;index < kids.length;index++)
					if (kids[index] instanceof Bottom) break;
			
			// Inserts directly into the element at the computed index, bypassing Component.add.
			getElement().insertChildAt(index, top.getElement());
		}
	}

	public void removeTop(Top top)
	{
		synchronized (getDomLockObject())
		{
			super.remove(top);
		}
	}

	/** 
		Returns the Bottom child of the split pane.
		@returns The Bottom child or null if there is none
	 */
	public Bottom getBottom()
	{
		synchronized (getDomLockObject())
		{
			// Returns the first Bottom in child order, or null when there are no children or none
			// of type Bottom.
			Component[] children = getChildren();
			if (children == null) return null;
			for (int i = 0;i < children.length;i++)
				if (children[i] instanceof Bottom) return (Bottom)children[i];

			return null;
		}
	}
	
	public void setBottom(Bottom bottom)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0;i < children.length;i++)
				{
					if (children[i] instanceof Bottom)
					{
						replaceComponent(children[i], bottom);
						return;
					}
				}
			}
			
			// With no Bottom yet, Component.add places the new one; only setTop computes an index
			// relative to its partner.
			super.add(bottom);
		}
	}

	public void removeBottom(Bottom bottom)
	{
		synchronized (getDomLockObject())
		{
			super.remove(bottom);
		}
	}

    /**
     * Called with the application and the raw event parameters; dispatches the event types listed
     * below and forwards any other type to Component.handleEvent.
     */
    public void handleEvent(Application app, IEventParameters params)
    {
        // listener is reused across branches to hold the current entry before it is cast to the
        // listener type for that event.
        Object listener = null;
        Vector listeners = null;

		// The "event" parameter picks the branch; each comparison uses ==, which matches only when
		// findType returns the same EventType object as the constant.
		EventType eventType = EventType.findType(params.getParameter("event"));
		   
		if (eventType == EventType.ONACTIVEGAINED)
		{
			listeners = getActiveGainedListeners();
			// A null list skips the branch entirely, and no event object is built.
			if (listeners != null)
			{
				// One ActiveEvent is built and the same object is passed to every listener in
				// turn, so any state one listener changes on it is seen by the listeners after it.
				ActiveEvent event = new ActiveEvent(params, app);
				// size() is read on each pass, and listeners run in list order; handleEvent takes
				// no lock itself, and the lock is held only inside getActiveGainedListeners.
				for (int i = 0; i < listeners.size(); i++)
				{
					// The cast relies on the list holding IActiveListener objects, as
					// addActiveGainedListener enforces; any other object in the list would throw
					// ClassCastException.
					listener = listeners.elementAt(i);
					((IActiveListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONACTIVELOST)
		{
			listeners = getActiveLostListeners();
			if (listeners != null)
			{
				// Lost events use the same ActiveEvent class as gained events.
				ActiveEvent event = new ActiveEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IActiveListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				// Before-lost listeners receive a BeforeActiveLostEvent, a different class from
				// the ActiveEvent used for gained and lost.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IBeforeActiveLostListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONCONTEXTMENU)
		{
			listeners = getContextMenuListeners();
			if (listeners != null)
			{
				ContextMenuEvent event = new ContextMenuEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IContextMenuListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONCREATE)
		{
			listeners = getCreateListeners();
			if (listeners != null)
			{
				// Create listeners get a CreateEvent built from the same params and app.
				CreateEvent event = new CreateEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((ICreateListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK)
		{
			listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				// Double-click reuses MouseEvent, the class also built for every plain mouse event
				// type below.
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGDROP)
		{
			listeners = getDragDropListeners();
			if (listeners != null)
			{
				// Drop listeners get a DragDropEvent; an exception thrown by any listener leaves
				// the rest of the list unnotified, since nothing here catches it.
				DragDropEvent event = new DragDropEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IDragDropListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGEND)
		{
			listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent event = new DragEndEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IDragEndListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGSTART)
		{
			listeners = getDragStartListeners();
			if (listeners != null)
			{
				// Drag start builds a DragStartEvent for its own list, apart from drag end and
				// drop.
				DragStartEvent event = new DragStartEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IDragStartListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN)
		{
			listeners = getMouseDownListeners();
			if (listeners != null)
			{
				// One MouseEvent is built per call and shared by all listeners in that list.
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG)
		{
			listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE)
		{
			listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOUT)
		{
			listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOVER)
		{
			listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEUP)
		{
			// The last matched type; anything else, including a type that findType does not map to
			// one of the constants above, falls through to Component.handleEvent.
			listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(params, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);
					((IMouseListener)listener).processEvent(event);
				}
			}
		}

        else super.handleEvent(app, params);
    }
}
