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
import com.obnonor.nfc.types.TabAlignmentType;
import com.obnonor.nfc.types.TabPlacementType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The TabPane component is the container component for the individual tabs it holds.
 */
public class TabPane extends Component
{
	
/**
 * Wraps an existing element. Every accessor in this class reads or writes attributes on the
 * element stored here.
 */
TabPane(Element element)
	{
	super.setElement(element);
	}

/**
 * Construct a new TabPane object.
 */
public TabPane()
	{
	// Builds a fresh "tabPane" element and wraps it through the package constructor.
	this(Component.createElement("tabPane"));
	}
	
	
/**
 * Get the TabPlacementType of where the tabs are located within the tabPane.
 * @return TabPlacementType
 */
public TabPlacementType getTabPlacement()
	{
	synchronized(this.getDomLockObject())
		{
		// The raw attribute text is handed to findType unchanged.
		return(TabPlacementType.findType(this.getElement().getAttribute("tabPlacement")));
		}
	}
	
/**
 * Set the TabPlacementType of where the tabs are located within the tabPane.
 */
public void setTabPlacement(TabPlacementType tabPlacement)
	{
	synchronized(this.getDomLockObject())
		{
		// A null argument removes "tabPlacement", so this setter also serves as the clear. The
		// null test comes first because String.valueOf on a null object returns the text "null",
		// which would otherwise be stored.
		String value=null;
		// The stored text is the type's string form. getTabPlacement passes that text back to
		// TabPlacementType.findType, so the two must agree for a value to round-trip.
		if (tabPlacement != null) value=String.valueOf(tabPlacement);
		
		if (value != null)
			this.getElement().setAttribute("tabPlacement", value);
		else
			this.getElement().removeAttribute("tabPlacement");
		}
	}
	
	
	
/**
 * Get the TabAlignmentType of where the tabs are located within the tabPane.
 * @return TabAlignmentType
 */
public TabAlignmentType getTabAlignment()
	{
	synchronized(this.getDomLockObject())
		{
		return(TabAlignmentType.findType(this.getElement().getAttribute("tabAlignment")));
		}
	}
	
/**
 * Set the TabAlignmentType of where the tabs are located within the tabPane.
 */
public void setTabAlignment(TabAlignmentType tabAlignment)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The same null-removes rule as tabPlacement applies. The stored text must be something
		// TabAlignmentType.findType accepts for getTabAlignment to return it.
		if (tabAlignment != null) value=String.valueOf(tabAlignment);
		
		if (value != null)
			this.getElement().setAttribute("tabAlignment", value);
		else
			this.getElement().removeAttribute("tabAlignment");
		}
	}
	
	
	
/**
 * Get the number of pixels by which the tabs can be overlapped.
 * @return int
 */
public int getTabOverlap()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The stored text must be a decimal int. A non-numeric value, or null, makes
		// Integer.parseInt throw NumberFormatException.
		result=Integer.parseInt(this.getElement().getAttribute("tabOverlap"));
		}
	return(result);
	}
	
/**
 * Set the number of pixels by which the tabs can be overlapped.
 */
public void setTabOverlap(int tabOverlap)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Primitive setters always write a value, and only clearTabOverlap removes it. There is no
		// range check: setTabOverlap(-3) stores "-3".
		value=String.valueOf(tabOverlap);
		
		this.getElement().setAttribute("tabOverlap", value);
		}
	}
	
	
/**
 * Clear the number of pixels by which the tabs can be overlapped.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearTabOverlap()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("tabOverlap");
		}
	}
	
	
/**
 * Get the number of pixels by which the individual tabs can grow.
 * @return int
 */
public int getTabGrowth()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The same parse rule as tabOverlap applies: non-integer text throws
		// NumberFormatException.
		result=Integer.parseInt(this.getElement().getAttribute("tabGrowth"));
		}
	return(result);
	}
	
/**
 * Set the number of pixels by which the individual tabs can grow.
 */
public void setTabGrowth(int tabGrowth)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Any int is accepted. setTabGrowth(0) stores "0", which is different from clearing the
		// attribute.
		value=String.valueOf(tabGrowth);
		
		this.getElement().setAttribute("tabGrowth", value);
		}
	}
	
	
/**
 * Clear the number of pixels by which the individual tabs can grow.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearTabGrowth()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("tabGrowth");
		}
	}
	
	
	
/**
 * Get the text used by the screen reader to describe a component.
 * @return String
 */
public String getAccessibleName()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		// The attribute value is cast to String. After setAccessibleName(null), this returns
		// whatever the element reports for a missing attribute.
		result=this.getElement().getAttribute("accessibleName");
		}
	return(result);
	}
	
/**
 * Set the text used by the screen reader to describe a component.
 */
public void setAccessibleName(String accessibleName)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The null test keeps String.valueOf from turning null into the text "null". Passing null
		// removes the attribute instead.
		if (accessibleName != null) value=String.valueOf(accessibleName);
		
		if (value != null)
			this.getElement().setAttribute("accessibleName", value);
		else
			this.getElement().removeAttribute("accessibleName");
		}
	}
	
	
	
/**
 * Get the background color.
 * @return String
 */
public String getBgColor()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("bgColor");
		}
	return(result);
	}
	
/**
 * Set the background color.
 */
public void setBgColor(String bgColor)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "bgColor" rather than storing an empty value. Any non-null text is
		// stored without validation.
		if (bgColor != null) value=String.valueOf(bgColor);
		
		if (value != null)
			this.getElement().setAttribute("bgColor", value);
		else
			this.getElement().removeAttribute("bgColor");
		}
	}
	
	
	
/**
 * Get the border color.
 * @return String
 */
public String getBorderColor()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("borderColor");
		}
	return(result);
	}
	
/**
 * Set the border color.
 */
public void setBorderColor(String borderColor)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (borderColor != null) value=String.valueOf(borderColor);
		
		if (value != null)
			this.getElement().setAttribute("borderColor", value);
		else
			this.getElement().removeAttribute("borderColor");
		}
	}
	
	
	
/**
 * Get the corner radius for rounded rectangle corners.
 * @return String
 */
public String getBorderCorner()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("borderCorner");
		}
	return(result);
	}
	
/**
 * Set the corner radius for rounded rectangle corners.
 */
public void setBorderCorner(String borderCorner)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The radius is kept as free text, not parsed. No check is made on its form.
		if (borderCorner != null) value=String.valueOf(borderCorner);
		
		if (value != null)
			this.getElement().setAttribute("borderCorner", value);
		else
			this.getElement().removeAttribute("borderCorner");
		}
	}
	
	
	
/**
 * Get the BorderPositionType of the border.
 * @return BorderPositionType
 */
public BorderPositionType getBorderPosition()
	{
	synchronized(this.getDomLockObject())
		{
		return(BorderPositionType.findType(this.getElement().getAttribute("borderPosition")));
		}
	}
	
/**
 * Set the BorderPositionType of the border.
 */
public void setBorderPosition(BorderPositionType borderPosition)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "borderPosition". Otherwise the type's string form is what
		// BorderPositionType.findType must recognize on read.
		if (borderPosition != null) value=String.valueOf(borderPosition);
		
		if (value != null)
			this.getElement().setAttribute("borderPosition", value);
		else
			this.getElement().removeAttribute("borderPosition");
		}
	}
	
	
	
/**
 * Get the BorderStyleType of the tabPane border.
 * @return BorderStyleType
 */
public BorderStyleType getBorderStyle()
	{
	synchronized(this.getDomLockObject())
		{
		return(BorderStyleType.findType(this.getElement().getAttribute("borderStyle")));
		}
	}
	
/**
 * Set the BorderStyleType of the tabPane border.
 */
public void setBorderStyle(BorderStyleType borderStyle)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "borderStyle". The getter depends on BorderStyleType.findType
		// accepting this stored form.
		if (borderStyle != null) value=String.valueOf(borderStyle);
		
		if (value != null)
			this.getElement().setAttribute("borderStyle", value);
		else
			this.getElement().removeAttribute("borderStyle");
		}
	}
	
	
	
/**
 * Get the border width.
 * @return String
 */
public String getBorderWidth()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("borderWidth");
		}
	return(result);
	}
	
/**
 * Set the border width.
 */
public void setBorderWidth(String borderWidth)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The width is stored as text, unlike height and width, which are ints.
		if (borderWidth != null) value=String.valueOf(borderWidth);
		
		if (value != null)
			this.getElement().setAttribute("borderWidth", value);
		else
			this.getElement().removeAttribute("borderWidth");
		}
	}
	
	
	
/**
 * Get the style class.
 * @return String
 */
public String getStyleClass()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		// The style class lives under the attribute "class", not "styleClass", so that is the key
		// to use when editing the XML directly.
		result=this.getElement().getAttribute("class");
		}
	return(result);
	}
	
/**
 * Set the style class.
 */
public void setStyleClass(String styleClass)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes the "class" attribute.
		if (styleClass != null) value=String.valueOf(styleClass);
		
		if (value != null)
			this.getElement().setAttribute("class", value);
		else
			this.getElement().removeAttribute("class");
		}
	}
	
	
	
/**
 * Get the column span.
 * @return int
 */
public int getColumnSpan()
	{
	int result=1;
	synchronized(this.getDomLockObject())
		{
		// The stored text must be a decimal int, or Integer.parseInt throws NumberFormatException.
		result=Integer.parseInt(this.getElement().getAttribute("columnSpan"));
		}
	return(result);
	}
	
/**
 * Set the column span.
 */
public void setColumnSpan(int columnSpan)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Any int is written, including 0 and negatives. Use clearColumnSpan to remove the
		// attribute.
		value=String.valueOf(columnSpan);
		
		this.getElement().setAttribute("columnSpan", value);
		}
	}
	
	
/**
 * Clear the column span.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearColumnSpan()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("columnSpan");
		}
	}
	
	
	
/**
 * Get the CursorType of the cursor when over this component.
 * @return CursorType
 */
public CursorType getCursor()
	{
	synchronized(this.getDomLockObject())
		{
		return(CursorType.findType(this.getElement().getAttribute("cursor")));
		}
	}
	
/**
 * Set the CursorType of the cursor when over this component.
 */
public void setCursor(CursorType cursor)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "cursor". The stored form must be one CursorType.findType can map
		// back.
		if (cursor != null) value=String.valueOf(cursor);
		
		if (value != null)
			this.getElement().setAttribute("cursor", value);
		else
			this.getElement().removeAttribute("cursor");
		}
	}
	
	
	
/**
 * Get whether the component can be dragged.
 * @return boolean
 */
public boolean getDraggable()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Boolean.valueOf returns true only for "true", ignoring case. Any other text, including
		// null, reads as false, so "yes" or "1" give false.
		result=Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component can be dragged.
 */
public void setDraggable(boolean draggable)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The value is written as "true" or "false", which Boolean.valueOf reads back exactly.
		value=String.valueOf(draggable);
		
		this.getElement().setAttribute("draggable", value);
		}
	}
	
	
/**
 * Clear whether the component can be dragged.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearDraggable()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("draggable");
		}
	}
	
	
	
/**
 * Get whether the component can have items dropped on it.
 * @return boolean
 */
public boolean getDroppable()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Only "true" in any case reads as true. Anything else stored under "droppable" reads as
		// false.
		result=Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component can have items dropped on it.
 */
public void setDroppable(boolean droppable)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(droppable);
		
		this.getElement().setAttribute("droppable", value);
		}
	}
	
	
/**
 * Clear whether the component can have items dropped on it.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearDroppable()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("droppable");
		}
	}
	
	
	
/**
 * Get the color of the drop shadow.
 * @return String
 */
public String getDropShadowColor()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("dropShadowColor");
		}
	return(result);
	}
	
/**
 * Set the color of the drop shadow.
 */
public void setDropShadowColor(String dropShadowColor)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (dropShadowColor != null) value=String.valueOf(dropShadowColor);
		
		if (value != null)
			this.getElement().setAttribute("dropShadowColor", value);
		else
			this.getElement().removeAttribute("dropShadowColor");
		}
	}
	
	
	
/**
 * Get the drop shadow offset, in pixels.
 * @return int
 */
public int getDropShadowOffset()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The offset must be stored as a decimal int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("dropShadowOffset"));
		}
	return(result);
	}
	
/**
 * Set the drop shadow offset, in pixels.
 */
public void setDropShadowOffset(int dropShadowOffset)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(dropShadowOffset);
		
		this.getElement().setAttribute("dropShadowOffset", value);
		}
	}
	
	
/**
 * Clear the drop shadow offset, in pixels.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearDropShadowOffset()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("dropShadowOffset");
		}
	}
	
	
	
/**
 * Get whether the component is enabled.
 * @return boolean
 */
public boolean getEnabled()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Only "true" in any case reads as enabled. Anything else stored under "enabled", or null,
		// reads as false.
		result=Boolean.valueOf(this.getElement().getAttribute("enabled")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component is enabled.
 */
public void setEnabled(boolean enabled)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(enabled);
		
		this.getElement().setAttribute("enabled", value);
		}
	}
	
	
/**
 * Clear whether the component is enabled.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearEnabled()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("enabled");
		}
	}
	
	
	
/**
 * Get the size of the flex when resizing.
 * @return int
 */
public int getFlex()
	{
	int result=1;
	synchronized(this.getDomLockObject())
		{
		// The flex text must parse as an int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("flex"));
		}
	return(result);
	}
	
/**
 * Set the size of the flex when resizing.
 */
public void setFlex(int flex)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Any int is stored, including 0 and negatives. There is no lower bound.
		value=String.valueOf(flex);
		
		this.getElement().setAttribute("flex", value);
		}
	}
	
	
/**
 * Clear the size of the flex when resizing.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFlex()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("flex");
		}
	}
	
	
	
/**
 * Get whether the component can be tabbed to using the tab key.
 * @return boolean
 */
public boolean getFocusable()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// The getter reads "focusable", which is separate from the "focused" state below.
		result=Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component can be tabbed to using the tab key.
 */
public void setFocusable(boolean focusable)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(focusable);
		
		this.getElement().setAttribute("focusable", value);
		}
	}
	
	
/**
 * Clear whether the component can be tabbed to using the tab key.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFocusable()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("focusable");
		}
	}
	
	
	
/**
 * Get whether the component is focused.
 * @return boolean
 */
public boolean getFocused()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// This only reflects the "focused" attribute text. "true" in any case is true, and
		// anything else is false.
		result=Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component is focused.
 */
public void setFocused(boolean focused)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(focused);
		
		this.getElement().setAttribute("focused", value);
		}
	}
	
	
/**
 * Clear whether the component is focused.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFocused()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("focused");
		}
	}
	
	
	
/**
 * Get whether to anti alias the font.
 * @return boolean
 */
public boolean getFontAntiAlias()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		result=Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether to anti alias the font.
 */
public void setFontAntiAlias(boolean fontAntiAlias)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(fontAntiAlias);
		
		this.getElement().setAttribute("fontAntiAlias", value);
		}
	}
	
	
/**
 * Clear whether to anti alias the font.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFontAntiAlias()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("fontAntiAlias");
		}
	}
	
	
	
/**
 * Get whether the font is bold.
 * @return boolean
 */
public boolean getFontBold()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		result=Boolean.valueOf(this.getElement().getAttribute("fontBold")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the font is bold.
 */
public void setFontBold(boolean fontBold)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(fontBold);
		
		this.getElement().setAttribute("fontBold", value);
		}
	}
	
	
/**
 * Clear whether the font is bold.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFontBold()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("fontBold");
		}
	}
	
	
	
/**
 * Get the font color.
 * @return String
 */
public String getFontColor()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("fontColor");
		}
	return(result);
	}
	
/**
 * Set the font color.
 */
public void setFontColor(String fontColor)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (fontColor != null) value=String.valueOf(fontColor);
		
		if (value != null)
			this.getElement().setAttribute("fontColor", value);
		else
			this.getElement().removeAttribute("fontColor");
		}
	}
	
	
	
/**
 * Get whether the font is italic.
 * @return boolean
 */
public boolean getFontItalic()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		result=Boolean.valueOf(this.getElement().getAttribute("fontItalic")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the font is italic.
 */
public void setFontItalic(boolean fontItalic)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(fontItalic);
		
		this.getElement().setAttribute("fontItalic", value);
		}
	}
	
	
/**
 * Clear whether the font is italic.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFontItalic()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("fontItalic");
		}
	}
	
	
	
/**
 * Get the font name.
 * @return String
 */
public String getFontName()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("fontName");
		}
	return(result);
	}
	
/**
 * Set the font name.
 */
public void setFontName(String fontName)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (fontName != null) value=String.valueOf(fontName);
		
		if (value != null)
			this.getElement().setAttribute("fontName", value);
		else
			this.getElement().removeAttribute("fontName");
		}
	}
	
	
	
/**
 * Get the font size.
 * @return int
 */
public int getFontSize()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The font size must parse as an int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("fontSize"));
		}
	return(result);
	}
	
/**
 * Set the font size.
 */
public void setFontSize(int fontSize)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(fontSize);
		
		this.getElement().setAttribute("fontSize", value);
		}
	}
	
	
/**
 * Clear the font size.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFontSize()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("fontSize");
		}
	}
	
	
	
/**
 * Get whether the font is underlined.
 * @return boolean
 */
public boolean getFontUnderline()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		result=Boolean.valueOf(this.getElement().getAttribute("fontUnderline")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the font is underlined.
 */
public void setFontUnderline(boolean fontUnderline)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(fontUnderline);
		
		this.getElement().setAttribute("fontUnderline", value);
		}
	}
	
	
/**
 * Clear whether the font is underlined.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearFontUnderline()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("fontUnderline");
		}
	}
	
	
	
/**
 * Get the horizontal GridAlignmentType in the grid.
 * @return GridAlignmentType
 */
public GridAlignmentType getHAlign()
	{
	synchronized(this.getDomLockObject())
		{
		// The raw "hAlign" text goes to GridAlignmentType.findType, the same lookup getVAlign
		// uses.
		return(GridAlignmentType.findType(this.getElement().getAttribute("hAlign")));
		}
	}
	
/**
 * Set the horizontal GridAlignmentType in the grid.
 */
public void setHAlign(GridAlignmentType hAlign)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "hAlign". Horizontal and vertical alignment are stored separately.
		if (hAlign != null) value=String.valueOf(hAlign);
		
		if (value != null)
			this.getElement().setAttribute("hAlign", value);
		else
			this.getElement().removeAttribute("hAlign");
		}
	}
	
	
	
/**
 * Get the height.
 * @return int
 */
public int getHeight()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The height must be stored as a decimal int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("height"));
		}
	return(result);
	}
	
/**
 * Set the height.
 */
public void setHeight(int height)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(height);
		
		this.getElement().setAttribute("height", value);
		}
	}
	
	
/**
 * Clear the height.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearHeight()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("height");
		}
	}
	
	
	
/**
 * Get whether to extend horizontal grid area beyond its requested space.
 * @return boolean
 */
public boolean getHGrabSpace()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Only "true" in any case reads as true. The horizontal and vertical grab flags are
		// independent attributes.
		result=Boolean.valueOf(this.getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether to extend horizontal grid area beyond its requested space.
 */
public void setHGrabSpace(boolean hGrabSpace)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(hGrabSpace);
		
		this.getElement().setAttribute("hGrabSpace", value);
		}
	}
	
	
/**
 * Clear whether to extend horizontal grid area beyond its requested space.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearHGrabSpace()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("hGrabSpace");
		}
	}
	
	
	
/**
 * Get an application-unique identifier for this component.
 * @return String
 */
public String getId()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		// This is the id that setPopup on another component writes after "#". getPopup later
		// resolves it through findComponent.
		result=this.getElement().getAttribute("id");
		}
	return(result);
	}
	
/**
 * Set an application-unique identifier for this component.
 */
public void setId(String id)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "id". A popup reference stored earlier still holds the old id text.
		if (id != null) value=String.valueOf(id);
		
		if (value != null)
			this.getElement().setAttribute("id", value);
		else
			this.getElement().removeAttribute("id");
		}
	}
	
	
	
/**
 * Get the background image.
 * @return String
 */
public String getImgBackground()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("imgBackground");
		}
	return(result);
	}
	
/**
 * Set the background image.
 */
public void setImgBackground(String imgBackground)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (imgBackground != null) value=String.valueOf(imgBackground);
		
		if (value != null)
			this.getElement().setAttribute("imgBackground", value);
		else
			this.getElement().removeAttribute("imgBackground");
		}
	}
	
	
	
/**
 * Get the margin.
 * @return String
 */
public String getMargin()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("margin");
		}
	return(result);
	}
	
/**
 * Set the margin.
 */
public void setMargin(String margin)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// The margin is free text and is not parsed here.
		if (margin != null) value=String.valueOf(margin);
		
		if (value != null)
			this.getElement().setAttribute("margin", value);
		else
			this.getElement().removeAttribute("margin");
		}
	}
	
	
	
/**
 * Get the name.
 * @return String
 */
public String getName()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("name");
		}
	return(result);
	}
	
/**
 * Set the name.
 */
public void setName(String name)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (name != null) value=String.valueOf(name);
		
		if (value != null)
			this.getElement().setAttribute("name", value);
		else
			this.getElement().removeAttribute("name");
		}
	}
	
	
	
/**
 * Get all ActiveGained event listeners.
 * @return Vector
 */
public Vector getActiveGainedListeners()
	{
	synchronized(this.getDomLockObject())
		{
		// handleEvent iterates the Vector returned here. A null result means no ActiveGained
		// listener is registered.
		return(this.getEventListeners(EventType.ONACTIVEGAINED));
		}
	}

/**
 * Add an ActiveGained event subscriber.
 */
public void addActiveGainedListener(IActiveListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		// Only IActiveListener is accepted, which is the type handleEvent casts ONACTIVEGAINED
		// entries to.
		this.addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

/**
 * Remove an ActiveGained event subscriber.
 */
public void removeActiveGainedListener(IActiveListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
/**
 * Get all ActiveLost event listeners.
 * @return Vector
 */
public Vector getActiveLostListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONACTIVELOST));
		}
	}

/**
 * Add an ActiveLost event subscriber.
 */
public void addActiveLostListener(IActiveListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		// ActiveLost is registered under ONACTIVELOST with the same interface as ActiveGained. The
		// two lists are separate.
		this.addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

/**
 * Remove an ActiveLost event subscriber.
 */
public void removeActiveLostListener(IActiveListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
/**
 * Get all BeforeActiveLost event listeners.
 * @return Vector
 */
public Vector getBeforeActiveLostListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONBEFOREACTIVELOST));
		}
	}

/**
 * Add a BeforeActiveLost event subscriber.
 */
public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		// IBeforeActiveLostListener is the type handleEvent casts ONBEFOREACTIVELOST entries to.
		this.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

/**
 * Remove a BeforeActiveLost event subscriber.
 */
public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
/**
 * Get all ContextMenu event listeners.
 * @return Vector
 */
public Vector getContextMenuListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONCONTEXTMENU));
		}
	}

/**
 * Add a ContextMenu event subscriber.
 */
public void addContextMenuListener(IContextMenuListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

/**
 * Remove a ContextMenu event subscriber.
 */
public void removeContextMenuListener(IContextMenuListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
/**
 * Get all Create event listeners.
 * @return Vector
 */
public Vector getCreateListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONCREATE));
		}
	}

/**
 * Add a Create event subscriber.
 */
public void addCreateListener(ICreateListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONCREATE);
		}
	}

/**
 * Remove a Create event subscriber.
 */
public void removeCreateListener(ICreateListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
/**
 * Get all DoubleClick event listeners.
 * @return Vector
 */
public Vector getDoubleClickListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONDOUBLECLICK));
		}
	}

/**
 * Add a DoubleClick event subscriber.
 */
public void addDoubleClickListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		// DoubleClick takes an IMouseListener, so the same object can also be added to any of the
		// mouse lists.
		this.addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

/**
 * Remove a DoubleClick event subscriber.
 */
public void removeDoubleClickListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
/**
 * Get all DragDrop event listeners.
 * @return Vector
 */
public Vector getDragDropListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONDRAGDROP));
		}
	}

/**
 * Add a DragDrop event subscriber.
 */
public void addDragDropListener(IDragDropListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

/**
 * Remove a DragDrop event subscriber.
 */
public void removeDragDropListener(IDragDropListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
/**
 * Get all DragEnd event listeners.
 * @return Vector
 */
public Vector getDragEndListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONDRAGEND));
		}
	}

/**
 * Add a DragEnd event subscriber.
 */
public void addDragEndListener(IDragEndListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONDRAGEND);
		}
	}

/**
 * Remove a DragEnd event subscriber.
 */
public void removeDragEndListener(IDragEndListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
/**
 * Get all DragStart event listeners.
 * @return Vector
 */
public Vector getDragStartListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONDRAGSTART));
		}
	}

/**
 * Add a DragStart event subscriber.
 */
public void addDragStartListener(IDragStartListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

/**
 * Remove a DragStart event subscriber.
 */
public void removeDragStartListener(IDragStartListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
/**
 * Get all MouseDown event listeners.
 * @return Vector
 */
public Vector getMouseDownListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEDOWN));
		}
	}

/**
 * Add a MouseDown event subscriber.
 */
public void addMouseDownListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

/**
 * Remove a MouseDown event subscriber.
 */
public void removeMouseDownListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
/**
 * Get all MouseDrag event listeners.
 * @return Vector
 */
public Vector getMouseDragListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEDRAG));
		}
	}

/**
 * Add a MouseDrag event subscriber.
 */
public void addMouseDragListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

/**
 * Remove a MouseDrag event subscriber.
 */
public void removeMouseDragListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
/**
 * Get all MouseMove event listeners.
 * @return Vector
 */
public Vector getMouseMoveListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEMOVE));
		}
	}

/**
 * Add a MouseMove event subscriber.
 */
public void addMouseMoveListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

/**
 * Remove a MouseMove event subscriber.
 */
public void removeMouseMoveListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
/**
 * Get all MouseOut event listeners.
 * @return Vector
 */
public Vector getMouseOutListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEOUT));
		}
	}

/**
 * Add a MouseOut event subscriber.
 */
public void addMouseOutListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

/**
 * Remove a MouseOut event subscriber.
 */
public void removeMouseOutListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
/**
 * Get all MouseOver event listeners.
 * @return Vector
 */
public Vector getMouseOverListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEOVER));
		}
	}

/**
 * Add a MouseOver event subscriber.
 */
public void addMouseOverListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

/**
 * Remove a MouseOver event subscriber.
 */
public void removeMouseOverListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
/**
 * Get all MouseUp event listeners.
 * @return Vector
 */
public Vector getMouseUpListeners()
	{
	synchronized(this.getDomLockObject())
		{
		return(this.getEventListeners(EventType.ONMOUSEUP));
		}
	}

/**
 * Add a MouseUp event subscriber.
 */
public void addMouseUpListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

/**
 * Remove a MouseUp event subscriber.
 */
public void removeMouseUpListener(IMouseListener listener)
	{
	synchronized(this.getDomLockObject())
		{
		this.removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
/**
 * Get the Component referenced by the "popup" attribute (stored as "#" followed by its id).
 * @return Component, or null if none is set
 */
public Component getPopup()
	{
	Component result=null;
	synchronized(this.getDomLockObject())
		{
		// The attribute holds "#" followed by the target's id. For "#menu1", the first character
		// is dropped and "menu1" is passed to findComponent.
		String id=this.getElement().getAttribute("popup");
		// The length test maps both an absent value and a bare "#" with no id to a null result.
		// substring(1) removes exactly one leading character.
		if (id != null && id.length() > 1)
			result=findComponent(id.substring(1));
		}
	return(result);
	}
	
/**
 * Set the Component used as the popup; it is referenced by "#" followed by its id.
 */
public void setPopup(Component popup)
	{
	// Unlike the object-typed setters, a null argument does not remove the reference here;
	// clearPopup does that.
	synchronized(this.getDomLockObject())
		{
		// popup must not be null, because its id is read here. The id is copied into the attribute
		// at call time, so getPopup finds the popup only under the id it had when set.
		String value="#"+popup.getId();
		
		this.getElement().setAttribute("popup", value);
		}
	}
	
	
/**
 * Clear the popup component.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearPopup()
	{
	// After this, getPopup returns null because the length test fails.
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("popup");
		}
	}
	
	
	
/**
 * Get the visibility state of the popup.
 * @return boolean
 */
public boolean getPopupVisible()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Only "true" in any case reads as visible. The popup's visibility is stored on this
		// component, not on the popup.
		result=Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set the visibility state of the popup.
 */
public void setPopupVisible(boolean popupVisible)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(popupVisible);
		
		this.getElement().setAttribute("popupVisible", value);
		}
	}
	
	
/**
 * Clear the visibility state of the popup.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearPopupVisible()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("popupVisible");
		}
	}
	
	
	
/**
 * Get the row span.
 * @return int
 */
public int getRowSpan()
	{
	int result=1;
	synchronized(this.getDomLockObject())
		{
		// The row span must parse as an int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("rowSpan"));
		}
	return(result);
	}
	
/**
 * Set the row span.
 */
public void setRowSpan(int rowSpan)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(rowSpan);
		
		this.getElement().setAttribute("rowSpan", value);
		}
	}
	
	
/**
 * Clear the row span.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearRowSpan()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("rowSpan");
		}
	}
	
	
	
/**
 * Get the tab order.
 * @return String
 */
public String getTabOrder()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		// The tab order is kept as text, not as a number.
		result=this.getElement().getAttribute("tabOrder");
		}
	return(result);
	}
	
/**
 * Set the tab order.
 */
public void setTabOrder(String tabOrder)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (tabOrder != null) value=String.valueOf(tabOrder);
		
		if (value != null)
			this.getElement().setAttribute("tabOrder", value);
		else
			this.getElement().removeAttribute("tabOrder");
		}
	}
	
	
	
/**
 * Get the tooltip for the component.
 * @return String
 */
public String getTooltip()
	{
	String result=null;
	synchronized(this.getDomLockObject())
		{
		result=this.getElement().getAttribute("tooltip");
		}
	return(result);
	}
	
/**
 * Set the tooltip for the component.
 */
public void setTooltip(String tooltip)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (tooltip != null) value=String.valueOf(tooltip);
		
		if (value != null)
			this.getElement().setAttribute("tooltip", value);
		else
			this.getElement().removeAttribute("tooltip");
		}
	}
	
	
	
/**
 * Get the TooltipFormatType of the tooltip.
 * @return TooltipFormatType
 */
public TooltipFormatType getTooltipFormat()
	{
	synchronized(this.getDomLockObject())
		{
		return(TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat")));
		}
	}
	
/**
 * Set the TooltipFormatType of the tooltip.
 */
public void setTooltipFormat(TooltipFormatType tooltipFormat)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		// Passing null removes "tooltipFormat". The stored form must be accepted by
		// TooltipFormatType.findType.
		if (tooltipFormat != null) value=String.valueOf(tooltipFormat);
		
		if (value != null)
			this.getElement().setAttribute("tooltipFormat", value);
		else
			this.getElement().removeAttribute("tooltipFormat");
		}
	}
	
	
	
/**
 * Get the vertical GridAlignmentType in the grid.
 * @return GridAlignmentType
 */
public GridAlignmentType getVAlign()
	{
	synchronized(this.getDomLockObject())
		{
		// This uses the same GridAlignmentType lookup as getHAlign, but on the "vAlign" attribute.
		return(GridAlignmentType.findType(this.getElement().getAttribute("vAlign")));
		}
	}
	
/**
 * Set the vertical GridAlignmentType in the grid.
 */
public void setVAlign(GridAlignmentType vAlign)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		if (vAlign != null) value=String.valueOf(vAlign);
		
		if (value != null)
			this.getElement().setAttribute("vAlign", value);
		else
			this.getElement().removeAttribute("vAlign");
		}
	}
	
	
	
/**
 * Get whether to extend vertical grid area beyond its requested space.
 * @return boolean
 */
public boolean getVGrabSpace()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		result=Boolean.valueOf(this.getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether to extend vertical grid area beyond its requested space.
 */
public void setVGrabSpace(boolean vGrabSpace)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(vGrabSpace);
		
		this.getElement().setAttribute("vGrabSpace", value);
		}
	}
	
	
/**
 * Clear whether to extend vertical grid area beyond its requested space.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearVGrabSpace()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("vGrabSpace");
		}
	}
	
	
	
/**
 * Get whether the component is visible.
 * @return boolean
 */
public boolean getVisible()
	{
	boolean result=false;
	synchronized(this.getDomLockObject())
		{
		// Only "true" in any case reads as visible. Any other stored text, or null, reads as
		// false.
		result=Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
		}
	return(result);
	}
	
/**
 * Set whether the component is visible.
 */
public void setVisible(boolean visible)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(visible);
		
		this.getElement().setAttribute("visible", value);
		}
	}
	
	
/**
 * Clear whether the component is visible.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearVisible()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("visible");
		}
	}
	
	
	
/**
 * Get the width.
 * @return int
 */
public int getWidth()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The width must be stored as a decimal int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("width"));
		}
	return(result);
	}
	
/**
 * Set the width.
 */
public void setWidth(int width)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(width);
		
		this.getElement().setAttribute("width", value);
		}
	}
	
	
/**
 * Clear the width.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearWidth()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("width");
		}
	}
	
	
	
/**
 * Get the x location.
 * @return int
 */
public int getX()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The x location must parse as an int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("x"));
		}
	return(result);
	}
	
/**
 * Set the x location.
 */
public void setX(int x)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(x);
		
		this.getElement().setAttribute("x", value);
		}
	}
	
	
/**
 * Clear the x location.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearX()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("x");
		}
	}
	
	
	
/**
 * Get the y location.
 * @return int
 */
public int getY()
	{
	int result=0;
	synchronized(this.getDomLockObject())
		{
		// The y location must parse as an int, or NumberFormatException is thrown.
		result=Integer.parseInt(this.getElement().getAttribute("y"));
		}
	return(result);
	}
	
/**
 * Set the y location.
 */
public void setY(int y)
	{
	synchronized(this.getDomLockObject())
		{
		String value=null;
		value=String.valueOf(y);
		
		this.getElement().setAttribute("y", value);
		}
	}
	
	
/**
 * Clear the y location.
 * This removes the value from the document so it appears undefined in the XML.
 */
public void clearY()
	{
	synchronized(this.getDomLockObject())
		{
		this.getElement().removeAttribute("y");
		}
	}
	
	
	


/**
 * Get the child components of this pane that are tabs.
 * @return  Array of Tabs, or null if there are none
 */
public Tab[] getTabs()
	{
	// Tabs come back in the order getChildren gives them, and any child that is not a Tab is
	// skipped. A tab's index here can therefore differ from its child index. With children [X,
	// tabA, tabB], where X is not a Tab, index 0 is tabA and index 1 is tabB.
	synchronized(this.getDomLockObject())
		{
		Component[] children=this.getChildren();
		// The result is null, never an empty array, both when there are no children and when none
		// of them is a Tab. Callers must check for null before using length.
		if (children != null)
			{
			Vector tabList=new Vector();
			for (int i=0; i < children.length; i++)
				{
				if (children[i] instanceof Tab) tabList.addElement(children[i]);
				}
		
			Tab[] result=null;
			// The array is allocated only when at least one Tab was found. A child list with no
			// Tab in it returns null from here.
			if (tabList.size() > 0)
				{
				result=new Tab[tabList.size()];
				// The cast is certain, because only children that passed the instanceof Tab test
				// were added to tabList.
				for (int i=0; i < result.length; i++) result[i]=(Tab)tabList.elementAt(i);
				}
			return(result);
			}
		return(null);
		}
	}


/**
 * Get the tab at the given index.
 */
public Tab getTab(int index)
	{
	synchronized(this.getDomLockObject())
		{
		// The index counts Tab children only (see getTabs). With no tabs, getTabs returns null and
		// indexing throws NullPointerException. An index outside 0 to length-1 throws
		// ArrayIndexOutOfBoundsException. Calling getTabs while already holding the DOM lock
		// re-enters that monitor, which Java allows.
		return(this.getTabs()[index]);
		}
	}


/**
 * Remove all child tabs from this pane.
 */
public void removeAllTabs()
	{
	synchronized(this.getDomLockObject())
		{
		// The tab array is captured once before anything is removed, so removals during the loop
		// do not change which tabs are visited. Children that are not Tabs stay in place.
		Tab[] tabList=this.getTabs();
		if (tabList != null)
			{
			for (int i=0; i < tabList.length; i++)
				{
				super.remove(tabList[i]);
				}
			}
		}
	}


/**
 * Remove a child tab from this pane.
 */
public void removeTab(int index)
	{
	synchronized(this.getDomLockObject())
		{
		// The index follows the same rules as getTab: Tab children only, with null or out-of-range
		// failures when the index does not exist.
		super.remove(this.getTabs()[index]);
		}
	}


/**
 * Add a child tab to this pane.
 */
public void addTab(Tab tab)
	{
	synchronized(this.getDomLockObject())
		{
		// Only a Tab can be passed here, so every child added through this method is counted by
		// getTabs.
		super.add(tab);
		}
	}

/**
 * Remove a child tab from this pane.
 */
public void removeTab(Tab tab)
	{
	synchronized(this.getDomLockObject())
		{
		// This removes by object, not by position. The tab's current index does not matter.
		super.remove(tab);
		}
	}



/**
 * Dispatches an event to the listeners registered for its type; other events go to the superclass.
 */
public void handleEvent(Application application, IEventParameters eventParams)
	{
	Vector listeners=null;
	
	// The "event" parameter is mapped to an EventType and compared by identity. A name that
	// matches none of the branches below, including one findType does not recognize, falls through
	// to the superclass handler.
	EventType event=EventType.findType(eventParams.getParameter("event"));
	// A matched branch never calls super.handleEvent, even when no listener is registered, so the
	// event types listed here never reach Component's own handling from this class.
	if (event == EventType.ONACTIVEGAINED)
		{
		// The listener getter holds the DOM lock only while it fetches the Vector. This method
		// takes no lock itself, so the lock is not held across the listener calls below.
		listeners=this.getActiveGainedListeners();
		// A null Vector means nothing is registered for this type. In that case no event object is
		// built and the event is consumed silently.
		if (listeners != null)
			{
			// One event object is built per dispatch, and the same instance goes to every listener
			// in the order the Vector holds them.
			ActiveEvent eventData=new ActiveEvent(eventParams, application);
			// The cast requires every entry stored under ONACTIVEGAINED to implement
			// IActiveListener. addActiveGainedListener only accepts that type, so the cast holds
			// for listeners added through it.
			for (int i=0; i < listeners.size(); i++)
				{
				((IActiveListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONACTIVELOST)
		{
		listeners=this.getActiveLostListeners();
		if (listeners != null)
			{
			// ActiveLost uses the same listener interface and event class as ActiveGained. Only
			// the list read from ONACTIVELOST differs, so one listener object can be registered
			// for both.
			ActiveEvent eventData=new ActiveEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IActiveListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONBEFOREACTIVELOST)
		{
		listeners=this.getBeforeActiveLostListeners();
		if (listeners != null)
			{
			// BeforeActiveLost has its own event class and listener interface. It is dispatched
			// separately from, and independently of, ActiveLost.
			BeforeActiveLostEvent eventData=new BeforeActiveLostEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONCONTEXTMENU)
		{
		listeners=this.getContextMenuListeners();
		if (listeners != null)
			{
			ContextMenuEvent eventData=new ContextMenuEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IContextMenuListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONCREATE)
		{
		listeners=this.getCreateListeners();
		if (listeners != null)
			{
			CreateEvent eventData=new CreateEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((ICreateListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONDOUBLECLICK)
		{
		listeners=this.getDoubleClickListeners();
		if (listeners != null)
			{
			// DoubleClick shares IMouseListener and MouseEvent with the other mouse events. A
			// listener registered under several mouse types gets each of them through the same
			// processEvent method.
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONDRAGDROP)
		{
		listeners=this.getDragDropListeners();
		if (listeners != null)
			{
			DragDropEvent eventData=new DragDropEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IDragDropListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONDRAGEND)
		{
		listeners=this.getDragEndListeners();
		if (listeners != null)
			{
			DragEndEvent eventData=new DragEndEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IDragEndListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONDRAGSTART)
		{
		listeners=this.getDragStartListeners();
		if (listeners != null)
			{
			DragStartEvent eventData=new DragStartEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IDragStartListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEDOWN)
		{
		listeners=this.getMouseDownListeners();
		if (listeners != null)
			{
			// Each mouse branch builds its own MouseEvent from the same parameters. Nothing is
			// shared between branches because only one branch runs per call.
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEDRAG)
		{
		listeners=this.getMouseDragListeners();
		if (listeners != null)
			{
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEMOVE)
		{
		listeners=this.getMouseMoveListeners();
		if (listeners != null)
			{
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEOUT)
		{
		listeners=this.getMouseOutListeners();
		if (listeners != null)
			{
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEOVER)
		{
		listeners=this.getMouseOverListeners();
		if (listeners != null)
			{
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else if (event == EventType.ONMOUSEUP)
		{
		listeners=this.getMouseUpListeners();
		if (listeners != null)
			{
			MouseEvent eventData=new MouseEvent(eventParams, application);
			for (int i=0; i < listeners.size(); i++)
				{
				((IMouseListener)listeners.elementAt(i)).processEvent(eventData);
				}
			}
		}
	else
		super.handleEvent(application, eventParams);
	}
	}
