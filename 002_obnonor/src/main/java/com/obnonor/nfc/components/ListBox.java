package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.ListBoxSelectEvent;
import com.obnonor.nfc.events.ListBoxStateChangeEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IListBoxSelectListener;
import com.obnonor.nfc.listeners.IListBoxStateChangeListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.ListBoxSelectionModeType;
import com.obnonor.nfc.types.ListBoxSelectionPolicyType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A ListBox keeps no state in fields. Every accessor reads or writes an attribute of the backing
 * XML element while holding getDomLockObject(), so changes made to the element elsewhere show up
 * on the next read.
 */
public class ListBox extends com.obnonor.nfc.components.Component
{

/**
 * Constructor - Disallow public construction of Components.
 */
ListBox(Element elem)
{
	super.setElement(elem);
}

// CONSTRUCTORS
/**
 * Constructor for ListBox.
 */
public ListBox()
{
	// Starts from a new "listBox" element, with none of the attributes read by the getters set
	// yet.
	this(Component.createElement("listBox"));
}

// ATTRIBUTES
/**
 * Get Component/alignHorizontal.
 *
 * @return AlignHorizontalType
 */
public AlignHorizontalType getAlignHorizontal()
{
	// Every getter and setter takes this same lock, so reads and writes of the element never
	// overlap with other DOM work that holds it.
	synchronized (getDomLockObject())
	{
		return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
	}
}

/**
 * Set Component/alignHorizontal.
 *
 * @param val AlignHorizontalType
 * The alignHorizontal attribute specifies the horizontal alignment of a Component within the amount of screen space allocated to it.
 */
public void setAlignHorizontal(AlignHorizontalType val)
{
	synchronized (getDomLockObject())
	{
		// String.valueOf uses toString on the type object, and a null argument is stored as the
		// text "null" rather than removing the attribute. The getter's findType must accept
		// whatever toString produces for the value to read back.
		String alignHorizontalValue = String.valueOf(val);
		getElement().setAttribute("alignHorizontal", alignHorizontalValue);
	}
}

/**
 * Get Component/bgColor.
 *
 * @return String
 */
public String getBgColor()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("bgColor");
	}
}

/**
 * Set Component/bgColor.
 *
 * @param val String
 * The bgColor attribute specifies the background color of a Component.If the bgColor is transparent and a container has an imgBackground defined, the image will be tiled underneath all components within the container. If a container has a bgColor and no imgBackground, the whole container will be colored as per the bgColor.
 */
public void setBgColor(String val)
{
	synchronized (getDomLockObject())
	{
		// A null String is stored as the four-letter text "null", and getBgColor then returns
		// "null", not null.
		String bgColorValue = String.valueOf(val);
		getElement().setAttribute("bgColor", bgColorValue);
	}
}

/**
 * Get Component/borderColor.
 *
 * @return String
 */
public String getBorderColor()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("borderColor");
	}
}

/**
 * Set Component/borderColor.
 *
 * @param val String
 * The borderColor attribute sets the border color.
 */
public void setBorderColor(String val)
{
	synchronized (getDomLockObject())
	{
		String borderColorValue = String.valueOf(val);
		getElement().setAttribute("borderColor", borderColorValue);
	}
}

/**
 * Get Component/borderCorner.
 *
 * @return String
 */
public String getBorderCorner()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("borderCorner");
	}
}

/**
 * Set Component/borderCorner.
 *
 * @param val String
 * The rounding of the corners of a border in pixels. Percentages are not supported.
 */
public void setBorderCorner(String val)
{
	synchronized (getDomLockObject())
	{
		String borderCornerValue = String.valueOf(val);
		getElement().setAttribute("borderCorner", borderCornerValue);
	}
}

/**
 * Get Component/borderPosition.
 *
 * @return BorderPositionType
 */
public BorderPositionType getBorderPosition()
{
	synchronized (getDomLockObject())
	{
		return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
	}
}

/**
 * Set Component/borderPosition.
 *
 * @param val BorderPositionType
 * The border position. Since the framework is different regarding where the border is painted, the developer may desire which way the border flows as to not overlap adjacent components. For example, the user may have 2 components side by side, one with a height of 100 px and one with a height of 75px. The sizes include the border.   The larger components border may be set to flow outwards, which will overlap the adjacent smaller component. The smaller component can flow inside, to ensure that these 2 components have a height of 100px on the screen.
 */
public void setBorderPosition(BorderPositionType val)
{
	synchronized (getDomLockObject())
	{
		String borderPositionValue = String.valueOf(val);
		getElement().setAttribute("borderPosition", borderPositionValue);
	}
}

/**
 * Get Component/borderStyle.
 *
 * @return BorderStyleType
 */
public BorderStyleType getBorderStyle()
{
	synchronized (getDomLockObject())
	{
		return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
	}
}

/**
 * Set Component/borderStyle.
 *
 * @param val BorderStyleType
 * The borderStyle attribute specifies the border style of a Component.
 */
public void setBorderStyle(BorderStyleType val)
{
	synchronized (getDomLockObject())
	{
		String borderStyleValue = String.valueOf(val);
		getElement().setAttribute("borderStyle", borderStyleValue);
	}
}

/**
 * Get Component/borderWidth.
 *
 * @return String
 */
public String getBorderWidth()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("borderWidth");
	}
}

/**
 * Set Component/borderWidth.
 *
 * @param val String
 * The borderWidth attribute specifies the width of a Component border.
 */
public void setBorderWidth(String val)
{
	synchronized (getDomLockObject())
	{
		String borderWidthValue = String.valueOf(val);
		getElement().setAttribute("borderWidth", borderWidthValue);
	}
}

/**
 * Get Component/class.
 *
 * @return String
 */
public String getStyleClass()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("class");
	}
}

/**
 * Set Component/class.
 *
 * @param val String
 * The class attribute specifies the css class for this Component.If a class is specified the bgColor, height, margin, width, fontColor, fontBold, fontItalic, fontUnderline, fontSize, fontName, fontAntiAlias, highlightBgColor, and highlightFontColor are all derived from the style class.  The association between a class and a Component is declared in the Document Header Section using the <newClass> tag. Defining a class is identical to defining a Component, the only exception is that the Components attributes now become the defaults when a class is referenced. A "newClass" may be defined as "transient" meaning that the newClass and any of its properties specified will not be placed in the DOM. A "transient" Class is still usable in the code (see nClass below) however it is merely used as a template to create new Classes from.
 */
public void setStyleClass(String val)
{
	synchronized (getDomLockObject())
	{
		String classValue = String.valueOf(val);
		getElement().setAttribute("class", classValue);
	}
}

/**
 * Get Component/columnSpan.
 *
 * @return int
 */
public int getColumnSpan()
{
	synchronized (getDomLockObject())
	{
		// There is no default value here. If the attribute is absent, empty or not a decimal int
		// (for example "1.5"), parseInt throws NumberFormatException instead of returning 1.
		return Integer.parseInt(getElement().getAttribute("columnSpan"));
	}
}

/**
 * Set Component/columnSpan.
 *
 * @param val int
 * The columnSpan attribute specifies the number of columns the cell within a Grid Manager Pane will itself span.  The default column span is 1.
 */
public void setColumnSpan(int val)
{
	synchronized (getDomLockObject())
	{
		// Written as decimal text, for example 3 becomes "3", which getColumnSpan parses back. No
		// range check is made, so 0 or negative spans are stored as given.
		String columnSpanValue = String.valueOf(val);
		getElement().setAttribute("columnSpan", columnSpanValue);
	}
}

/**
 * Get Component/cursor.
 *
 * @return CursorType
 */
public CursorType getCursor()
{
	synchronized (getDomLockObject())
	{
		return CursorType.findType(getElement().getAttribute("cursor"));
	}
}

/**
 * Set Component/cursor.
 *
 * @param val CursorType
 * The cursor attribute specifies the desired mouse cursor type to be displayed when a mouse is over a Component.
 */
public void setCursor(CursorType val)
{
	synchronized (getDomLockObject())
	{
		String cursorValue = String.valueOf(val);
		getElement().setAttribute("cursor", cursorValue);
	}
}

/**
 * Get Component/draggable.
 *
 * @return boolean
 */
public boolean getDraggable()
{
	synchronized (getDomLockObject())
	{
		// Boolean.valueOf is true only for "true" in any letter case. An absent attribute, null or
		// any other text reads as false.
		return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
	}
}

/**
 * Set Component/draggable.
 *
 * @param val boolean
 * The draggable attribute specifies if the Component is draggable.  For a component to be draggable, the mouseDown event must be defined as a handler.  When true, the ondragStart and ondragEnd EventListeners both can be defined (but optional).  A draggable Component has the ability to be pushed to the jocean via dragging and dropping items from it onto other components.
 */
public void setDraggable(boolean val)
{
	synchronized (getDomLockObject())
	{
		String draggableValue = String.valueOf(val);
		getElement().setAttribute("draggable", draggableValue);
	}
}

/**
 * Get Component/droppable.
 *
 * @return boolean
 */
public boolean getDroppable()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
	}
}

/**
 * Set Component/droppable.
 *
 * @param val boolean
 * The droppable attribute specifies if the Component is droppable, when true, the ondragDrop EventListener is specified (but optional).  A droppable Component is one which can have things dragged from a draggable component dropped onto it.
 */
public void setDroppable(boolean val)
{
	synchronized (getDomLockObject())
	{
		String droppableValue = String.valueOf(val);
		getElement().setAttribute("droppable", droppableValue);
	}
}

/**
 * Get Component/enabled.
 *
 * @return boolean
 */
public boolean getEnabled()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
	}
}

/**
 * Set Component/enabled.
 *
 * @param val boolean
 * The enabled attribute specifies whether the Component is enabled. True means that the Component will respond to user interaction and will be displayed normally. False means it will not respond to user interaction and it will be displayed differently (e.g., "grayed out").
 */
public void setEnabled(boolean val)
{
	synchronized (getDomLockObject())
	{
		String enabledValue = String.valueOf(val);
		getElement().setAttribute("enabled", enabledValue);
	}
}

/**
 * Get Component/flex.
 *
 * @return int
 */
public int getFlex()
{
	synchronized (getDomLockObject())
	{
		// Negative flex values are stored and parsed back unchanged. Absent or non-numeric text
		// throws NumberFormatException.
		return Integer.parseInt(getElement().getAttribute("flex"));
	}
}

/**
 * Set Component/flex.
 *
 * @param val int
 * The flex attribute specifies the resize ratio for a Line Manager container.  The line manager's recommended size (the size specified by the height/width attributes or the natural size of the contents of the line manager as determined by the managers internal size computation) is only used in determinging the initial size of a line manager. As no details regarding how to grow or shrink sub-components exists, extra space is allocated according to the flex property. If a pane has 100 pixels of extra space, and half the components are set to a flex of 1 and the other set have flex of 2, then after the extra space is allocated, the flex 1 components will be 75 pixels bigger and the flex 2 components will be 125 pixels bigger. If a pane has -100 pixels of extra space, and half the components are set to a flex of 1 and the other set have flex of 2, then after the extra space is allocated, the flex 1 components will be 75 pixels smaller and the flex 2 components will be 125 pixels smaller.
 */
public void setFlex(int val)
{
	synchronized (getDomLockObject())
	{
		String flexValue = String.valueOf(val);
		getElement().setAttribute("flex", flexValue);
	}
}

/**
 * Get Component/focused.
 *
 * @return boolean
 */
public boolean getFocused()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
	}
}

/**
 * Set Component/focused.
 *
 * @param val boolean
 * The focused attribute specifies if the component should be focused. This attribute allows you to set the focus on a component from the server side.
 */
public void setFocused(boolean val)
{
	synchronized (getDomLockObject())
	{
		String focusedValue = String.valueOf(val);
		getElement().setAttribute("focused", focusedValue);
	}
}

/**
 * Get Component/fontAntiAlias.
 *
 * @return boolean
 */
public boolean getFontAntiAlias()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
	}
}

/**
 * Set Component/fontAntiAlias.
 *
 * @param val boolean
 * The fontAntiAlias attribute specifies whether anti-aliasing (antialias) will be used.Antialiasing makes the text look better by adding a little blur to the edges of the text. Without antialiasing, the text edges will be jagged.
 */
public void setFontAntiAlias(boolean val)
{
	synchronized (getDomLockObject())
	{
		String fontAntiAliasValue = String.valueOf(val);
		getElement().setAttribute("fontAntiAlias", fontAntiAliasValue);
	}
}

/**
 * Get Component/fontBold.
 *
 * @return boolean
 */
public boolean getFontBold()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
	}
}

/**
 * Set Component/fontBold.
 *
 * @param val boolean
 * The fontBold attribute specifies if a font is to be bold.
 */
public void setFontBold(boolean val)
{
	synchronized (getDomLockObject())
	{
		String fontBoldValue = String.valueOf(val);
		getElement().setAttribute("fontBold", fontBoldValue);
	}
}

/**
 * Get Component/fontColor.
 *
 * @return String
 */
public String getFontColor()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("fontColor");
	}
}

/**
 * Set Component/fontColor.
 *
 * @param val String
 * The fontColor attribute specifies the font color.
 */
public void setFontColor(String val)
{
	synchronized (getDomLockObject())
	{
		String fontColorValue = String.valueOf(val);
		getElement().setAttribute("fontColor", fontColorValue);
	}
}

/**
 * Get Component/fontItalic.
 *
 * @return boolean
 */
public boolean getFontItalic()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
	}
}

/**
 * Set Component/fontItalic.
 *
 * @param val boolean
 * The fontItalic attribute specifies a font is to be italicized.
 */
public void setFontItalic(boolean val)
{
	synchronized (getDomLockObject())
	{
		String fontItalicValue = String.valueOf(val);
		getElement().setAttribute("fontItalic", fontItalicValue);
	}
}

/**
 * Get Component/fontName.
 *
 * @return String
 */
public String getFontName()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("fontName");
	}
}

/**
 * Set Component/fontName.
 *
 * @param val String
 * The fontName attribute specifies the name of a font. Font contexts are separated by the pipe symbol (|). For example: "arial|helvetica|sans-serif" will first try to use arial, then helvetica, then default to the sans-serif font face for the font name. "arial|helvetica" will try to use arial, then helvetica, then try to use the system default font (sans-serif). If no font is available that matches any of the font names in the font string, a suitable default font will be used.
 */
public void setFontName(String val)
{
	synchronized (getDomLockObject())
	{
		String fontNameValue = String.valueOf(val);
		getElement().setAttribute("fontName", fontNameValue);
	}
}

/**
 * Get Component/fontSize.
 *
 * @return int
 */
public int getFontSize()
{
	synchronized (getDomLockObject())
	{
		return Integer.parseInt(getElement().getAttribute("fontSize"));
	}
}

/**
 * Set Component/fontSize.
 *
 * @param val int
 * The fontSize attribute specifies the fonts size, in points.
 */
public void setFontSize(int val)
{
	synchronized (getDomLockObject())
	{
		String fontSizeValue = String.valueOf(val);
		getElement().setAttribute("fontSize", fontSizeValue);
	}
}

/**
 * Get Component/fontUnderline.
 *
 * @return boolean
 */
public boolean getFontUnderline()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
	}
}

/**
 * Set Component/fontUnderline.
 *
 * @param val boolean
 * The fontUnderline attribute specifies the font is to be underlined.
 */
public void setFontUnderline(boolean val)
{
	synchronized (getDomLockObject())
	{
		String fontUnderlineValue = String.valueOf(val);
		getElement().setAttribute("fontUnderline", fontUnderlineValue);
	}
}

/**
 * Get Component/hAlign.
 *
 * @return GridAlignmentType
 */
public GridAlignmentType getHAlign()
{
	synchronized (getDomLockObject())
	{
		return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
	}
}

/**
 * Set Component/hAlign.
 *
 * @param val GridAlignmentType
 * The hAlign attribute specifies the horizontal alignment of a Component within the Grid Manager.   If the Component is inside of a vertical grid, the hAlign describes the Component's internal alignment. If the Component is inside a horizontal grid, the hAlign describes the alignment of the Component within its "row".  Please note that:  Default:(Expand,Contract)
 */
public void setHAlign(GridAlignmentType val)
{
	synchronized (getDomLockObject())
	{
		String hAlignValue = String.valueOf(val);
		getElement().setAttribute("hAlign", hAlignValue);
	}
}

/**
 * Get Component/height.
 *
 * @return int
 */
public int getHeight()
{
	synchronized (getDomLockObject())
	{
		// Absent or non-numeric height text throws NumberFormatException, so a caller cannot read
		// a height that was never set.
		return Integer.parseInt(getElement().getAttribute("height"));
	}
}

/**
 * Set Component/height.
 *
 * @param val int
 * The height attribute specifies the height of the Component.
 */
public void setHeight(int val)
{
	synchronized (getDomLockObject())
	{
		String heightValue = String.valueOf(val);
		getElement().setAttribute("height", heightValue);
	}
}

/**
 * Get Component/hGrabSpace.
 *
 * @return boolean
 */
public boolean getHGrabSpace()
{
	synchronized (getDomLockObject())
	{
		// Although the documented default is true, an unset attribute reads as false here, because
		// Boolean.valueOf returns false for null.
		return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
	}
}

/**
 * Set Component/hGrabSpace.
 *
 * @param val boolean
 * Indicates if an Component will take up extra space.  If ANY component in a Manager is hGrabSpace and ANY component is in a Manager is vGrabSpace, all components that are grab space are allowed to grow. (This gives the Manager Pane the ability to be able to expand components when the User's application window is resized, etc.)  Default:TrueNOTE: Only applicable for GridPanes.
 */
public void setHGrabSpace(boolean val)
{
	synchronized (getDomLockObject())
	{
		String hGrabSpaceValue = String.valueOf(val);
		getElement().setAttribute("hGrabSpace", hGrabSpaceValue);
	}
}

/**
 * Get Component/highlightBgColor.
 *
 * @return String
 */
public String getHighlightBgColor()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("highlightBgColor");
	}
}

/**
 * Set Component/highlightBgColor.
 *
 * @param val String
 * The background hilite color for selected items in a list.
 */
public void setHighlightBgColor(String val)
{
	synchronized (getDomLockObject())
	{
		String highlightBgColorValue = String.valueOf(val);
		getElement().setAttribute("highlightBgColor", highlightBgColorValue);
	}
}

/**
 * Get Component/highlightFontColor.
 *
 * @return String
 */
public String getHighlightFontColor()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("highlightFontColor");
	}
}

/**
 * Set Component/highlightFontColor.
 *
 * @param val String
 * The font color hilite color for selected items in a list.
 */
public void setHighlightFontColor(String val)
{
	synchronized (getDomLockObject())
	{
		String highlightFontColorValue = String.valueOf(val);
		getElement().setAttribute("highlightFontColor", highlightFontColorValue);
	}
}

/**
 * Get Component/horizontalScrollBar.
 *
 * @return BehaviorPolicyType
 */
public BehaviorPolicyType getHorizontalScrollBar()
{
	synchronized (getDomLockObject())
	{
		return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
	}
}

/**
 * Set Component/horizontalScrollBar.
 *
 * @param val BehaviorPolicyType
 * The scrollbar policy.
 */
public void setHorizontalScrollBar(BehaviorPolicyType val)
{
	synchronized (getDomLockObject())
	{
		String horizontalScrollBarValue = String.valueOf(val);
		getElement().setAttribute("horizontalScrollBar", horizontalScrollBarValue);
	}
}

/**
 * Get Component/id.
 *
 * @return String
 */
public String getId()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("id");
	}
}

/**
 * Set Component/id.
 *
 * @param val String
 * The id attribute specifies a globally unique ID for this Component.Must start with alphabetical character.NOTE: All components have unique identifiers at runtime (whether the user specifies them or not).  User-specified ID's can be useful when deciding what parts of the UI will change on the client device.  If a component already exists in the DOM (maybe it was defined previously) that has an id that matches one that is sent in this definition, this new definition will replace the old definition; hence, reusing id's can be done as a way to replace an existing component with a new definition (if the previous definition isn't really what was intended).Use the nClass attribute to reuse definitions without causing replacements.
 */
public void setId(String val)
{
	synchronized (getDomLockObject())
	{
		// A null id is stored as the text "null", and setPopup on another component would then
		// write "#null".
		String idValue = String.valueOf(val);
		getElement().setAttribute("id", idValue);
	}
}

/**
 * Get Component/imgBackground.
 *
 * @return String
 */
public String getImgBackground()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("imgBackground");
	}
}

/**
 * Set Component/imgBackground.
 *
 * @param val String
 * The imgBackground attribute specifies the name of the image used as the background for the Component.  The image is tiled over the internal region of the Component (the area not containing borders).  Default is an empty (none) background.
 */
public void setImgBackground(String val)
{
	synchronized (getDomLockObject())
	{
		String imgBackgroundValue = String.valueOf(val);
		getElement().setAttribute("imgBackground", imgBackgroundValue);
	}
}

/**
 * Get Component/keyMatchReset.
 *
 * @return int
 */
public int getKeyMatchReset()
{
	synchronized (getDomLockObject())
	{
		// The value is a timeout in milliseconds between key presses. Absent or non-numeric text
		// throws NumberFormatException.
		return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
	}
}

/**
 * Set Component/keyMatchReset.
 *
 * @param val int
 * The keyMatchReset attribute specifies the timeout in milliseconds between keys for keyboard searching of a list box.
 */
public void setKeyMatchReset(int val)
{
	synchronized (getDomLockObject())
	{
		// No range check is made, so zero or negative timeouts are stored as given.
		String keyMatchResetValue = String.valueOf(val);
		getElement().setAttribute("keyMatchReset", keyMatchResetValue);
	}
}

/**
 * Get Component/margin.
 *
 * @return String
 */
public String getMargin()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("margin");
	}
}

/**
 * Set Component/margin.
 *
 * @param val String
 * The margin attribute specifies white-space margin in pixels between one side of a component and another.forms:    <[int],[int]>    <l[int],r[int],t[int],b[int]>[int] = int which represents pixels[int] =  who's value is a wildcard can represent all (wildcard*), even (wildcard& where wildcard in (2,4,6,8)), odd (wildcard% where wildcard in (1,3,5,7,9)), not even (wildcard^ where wildcard in (1,3,5,7,9)), not odd (wildcard_ where wildcard in (2,4,6,8,0)), or nothing (wildcardO)Examples:<5,5>= 5px on all sides<5&,7%>= 5px on the left & right sides, 7px on the top & bottom sides<6,15>= 6px on the left & right sides, 15px on the top & bottom sides<l5,r10,t15,b16> = 5px on left side, 10px right side, 15 top side, 16 bottom sideNOTE: No spaces before the numbers are allowed
 */
public void setMargin(String val)
{
	synchronized (getDomLockObject())
	{
		// The margin text is stored without checking its format. A malformed value is only found
		// by whatever reads the attribute later.
		String marginValue = String.valueOf(val);
		getElement().setAttribute("margin", marginValue);
	}
}

/**
 * Get Component/name.
 *
 * @return String
 */
public String getName()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("name");
	}
}

/**
 * Set Component/name.
 *
 * @param val String
 * The name attribute specifies the symbolic name of a component of which the component can be referenced within components and classes.
 */
public void setName(String val)
{
	synchronized (getDomLockObject())
	{
		String nameValue = String.valueOf(val);
		getElement().setAttribute("name", nameValue);
	}
}

// EVENT LISTENERS
/**
 * Returns a Vector of IActiveListeners.
 *
 * @return Vector
 */
public Vector getActiveGainedListeners()
{
	synchronized (getDomLockObject())
	{
		// The result can be null when nothing is registered, and handleEvent checks for this
		// before looping.
		return getEventListeners(EventType.ONACTIVEGAINED);
	}
}

/**
 * Add an IActiveListener to the onactiveGained EventListener list.
 *
 * @param listener IActiveListener
 * The activegained event occurs directly after a component has been activated. Components lose their active state when the application loses focus.
 */
public void addActiveGainedListener(IActiveListener listener)
{
	synchronized (getDomLockObject())
	{
		// The parameter type is what keeps the IActiveListener cast in handleEvent valid for this
		// event type.
		addEventListener(listener, EventType.ONACTIVEGAINED);
	}
}

/**
 * Remove an IActiveListener to the onactiveGained EventListener list.
 *
 * @param listener IActiveListener
 * The activegained event occurs directly after a component has been activated. Components lose their active state when the application loses focus.
 */
public void removeActiveGainedListener(IActiveListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONACTIVEGAINED);
	}
}

/**
 * Returns a Vector of IActiveListeners.
 *
 * @return Vector
 */
public Vector getActiveLostListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONACTIVELOST);
	}
}

/**
 * Add an IActiveListener to the onactiveLost EventListener list.
 *
 * @param listener IActiveListener
 * The activelost event occurs directly after a component has been deactivated. If a component is explicitly removed, by returning false when the beforeactivelost event is fired, the activelost event is not fired.  Components lose their active state when the application loses focus.
 */
public void addActiveLostListener(IActiveListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONACTIVELOST);
	}
}

/**
 * Remove an IActiveListener to the onactiveLost EventListener list.
 *
 * @param listener IActiveListener
 * The activelost event occurs directly after a component has been deactivated. If a component is explicitly removed, by returning false when the beforeactivelost event is fired, the activelost event is not fired.  Components lose their active state when the application loses focus.
 */
public void removeActiveLostListener(IActiveListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONACTIVELOST);
	}
}

/**
 * Returns a Vector of IBeforeActiveLostListeners.
 *
 * @return Vector
 */
public Vector getBeforeActiveLostListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Add an IBeforeActiveLostListener to the onbeforeactiveLost EventListener list.
 *
 * @param listener IBeforeActiveLostListener
 * The beforeactivelost event occurs directly before a component is removed from view. If a value of false is returned for this event, the activelost event is not fired and the component will not be removed, or made non visible.  If this event occurs on the root component of a browser page, the pagereset method has no effect in resetting the page.    Browser Pages can be reset by closing and reopening the browser, or possibly by other  non-API methods (which vary based on browser type).
 */
public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Remove an IBeforeActiveLostListener to the onbeforeactiveLost EventListener list.
 *
 * @param listener IBeforeActiveLostListener
 * The beforeactivelost event occurs directly before a component is removed from view. If a value of false is returned for this event, the activelost event is not fired and the component will not be removed, or made non visible.  If this event occurs on the root component of a browser page, the pagereset method has no effect in resetting the page.    Browser Pages can be reset by closing and reopening the browser, or possibly by other  non-API methods (which vary based on browser type).
 */
public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
	}
}

/**
 * Returns a Vector of IContextMenuListeners.
 *
 * @return Vector
 */
public Vector getContextMenuListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONCONTEXTMENU);
	}
}

/**
 * Add an IContextMenuListener to the oncontextMenu EventListener list.
 *
 * @param listener IContextMenuListener
 */
public void addContextMenuListener(IContextMenuListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONCONTEXTMENU);
	}
}

/**
 * Remove an IContextMenuListener to the oncontextMenu EventListener list.
 *
 * @param listener IContextMenuListener
 */
public void removeContextMenuListener(IContextMenuListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONCONTEXTMENU);
	}
}

/**
 * Returns a Vector of ICreateListeners.
 *
 * @return Vector
 */
public Vector getCreateListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONCREATE);
	}
}

/**
 * Add an ICreateListener to the oncreate EventListener list.
 *
 * @param listener ICreateListener
 * The create event occurs directly after a component has been created.
 */
public void addCreateListener(ICreateListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONCREATE);
	}
}

/**
 * Remove an ICreateListener to the oncreate EventListener list.
 *
 * @param listener ICreateListener
 * The create event occurs directly after a component has been created.
 */
public void removeCreateListener(ICreateListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONCREATE);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getDoubleClickListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONDOUBLECLICK);
	}
}

/**
 * Add an IMouseListener to the ondoubleClick EventListener list.
 *
 * @param listener IMouseListener
 * The doubleClick event occurs when a mouse button is double-clicked--a user presses and releases a button two times in quick succession. This event is very similar to the click event and often one of the two listeners is chosen over the other based on application requirements.
 */
public void addDoubleClickListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONDOUBLECLICK);
	}
}

/**
 * Remove an IMouseListener to the ondoubleClick EventListener list.
 *
 * @param listener IMouseListener
 * The doubleClick event occurs when a mouse button is double-clicked--a user presses and releases a button two times in quick succession. This event is very similar to the click event and often one of the two listeners is chosen over the other based on application requirements.
 */
public void removeDoubleClickListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONDOUBLECLICK);
	}
}

/**
 * Returns a Vector of IDragDropListeners.
 *
 * @return Vector
 */
public Vector getDragDropListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONDRAGDROP);
	}
}

/**
 * Add an IDragDropListener to the ondragDrop EventListener list.
 *
 * @param listener IDragDropListener
 * The dragDrop event occurs when the user drops an object (which is being dragged) over a droppable component.
 */
public void addDragDropListener(IDragDropListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONDRAGDROP);
	}
}

/**
 * Remove an IDragDropListener to the ondragDrop EventListener list.
 *
 * @param listener IDragDropListener
 * The dragDrop event occurs when the user drops an object (which is being dragged) over a droppable component.
 */
public void removeDragDropListener(IDragDropListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONDRAGDROP);
	}
}

/**
 * Returns a Vector of IDragEndListeners.
 *
 * @return Vector
 */
public Vector getDragEndListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONDRAGEND);
	}
}

/**
 * Add an IDragEndListener to the ondragEnd EventListener list.
 *
 * @param listener IDragEndListener
 * The dragEnd event occurs when the user stops dragging an object. If a component has an ondragEnd event associated with it, the ondragStart event must also exist for the dragEnd event to fire.
 */
public void addDragEndListener(IDragEndListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONDRAGEND);
	}
}

/**
 * Remove an IDragEndListener to the ondragEnd EventListener list.
 *
 * @param listener IDragEndListener
 * The dragEnd event occurs when the user stops dragging an object. If a component has an ondragEnd event associated with it, the ondragStart event must also exist for the dragEnd event to fire.
 */
public void removeDragEndListener(IDragEndListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONDRAGEND);
	}
}

/**
 * Returns a Vector of IDragStartListeners.
 *
 * @return Vector
 */
public Vector getDragStartListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONDRAGSTART);
	}
}

/**
 * Add an IDragStartListener to the ondragStart EventListener list.
 *
 * @param listener IDragStartListener
 * The dragStart event occurs when the user starts dragging an object.  If a component has an ondragStart event associated with it, the dragStart and dragEnd events will fire every time the user drags the said component over a component that is droppable. If you have an ondragStart event defined for a droppable region, the component that you dragged (i.e. the starting point of the drag operation) must define an onDragging event handler, and an ondragEnd event is also necessary.
 */
public void addDragStartListener(IDragStartListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONDRAGSTART);
	}
}

/**
 * Remove an IDragStartListener to the ondragStart EventListener list.
 *
 * @param listener IDragStartListener
 * The dragStart event occurs when the user starts dragging an object.  If a component has an ondragStart event associated with it, the dragStart and dragEnd events will fire every time the user drags the said component over a component that is droppable. If you have an ondragStart event defined for a droppable region, the component that you dragged (i.e. the starting point of the drag operation) must define an onDragging event handler, and an ondragEnd event is also necessary.
 */
public void removeDragStartListener(IDragStartListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONDRAGSTART);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseDownListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEDOWN);
	}
}

/**
 * Add an IMouseListener to the onmouseDown EventListener list.
 *
 * @param listener IMouseListener
 * The mouseDown event occurs when a user depresses a mouse button over a component. When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void addMouseDownListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEDOWN);
	}
}

/**
 * Remove an IMouseListener to the onmouseDown EventListener list.
 *
 * @param listener IMouseListener
 * The mouseDown event occurs when a user depresses a mouse button over a component. When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void removeMouseDownListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEDOWN);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseDragListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEDRAG);
	}
}

/**
 * Add an IMouseListener to the onmouseDrag EventListener list.
 *
 * @param listener IMouseListener
 * The mouseDrag event occurs when the first mouseMove event occurs after a mouseDown event. OnMouseDrag self-cancels on the onMouseUp event. When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void addMouseDragListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEDRAG);
	}
}

/**
 * Remove an IMouseListener to the onmouseDrag EventListener list.
 *
 * @param listener IMouseListener
 * The mouseDrag event occurs when the first mouseMove event occurs after a mouseDown event. OnMouseDrag self-cancels on the onMouseUp event. When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void removeMouseDragListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEDRAG);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseMoveListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEMOVE);
	}
}

/**
 * Add an IMouseListener to the onmouseMove EventListener list.
 *
 * @param listener IMouseListener
 * The mouseMove event occurs when a user moves the mouse pointer over a component. Note that this EventListener will fire for every pixel of movement.  If an ondragDrop event is also defined to the component, the mouseover, mouseout, and mousemove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void addMouseMoveListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEMOVE);
	}
}

/**
 * Remove an IMouseListener to the onmouseMove EventListener list.
 *
 * @param listener IMouseListener
 * The mouseMove event occurs when a user moves the mouse pointer over a component. Note that this EventListener will fire for every pixel of movement.  If an ondragDrop event is also defined to the component, the mouseover, mouseout, and mousemove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void removeMouseMoveListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEMOVE);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseOutListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEOUT);
	}
}

/**
 * Add an IMouseListener to the onmouseOut EventListener list.
 *
 * @param listener IMouseListener
 * The mouseOut occurs when a user moves the mouse pointer outside the border of a component. In complex UI's where events are not containerized, when a mouseMove occurs from one component to another there will be both a mouseout event and a mouseover event.  If an ondragDrop event is also defined to the component, the mouseOver, mouseOut, and mouseMove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void addMouseOutListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEOUT);
	}
}

/**
 * Remove an IMouseListener to the onmouseOut EventListener list.
 *
 * @param listener IMouseListener
 * The mouseOut occurs when a user moves the mouse pointer outside the border of a component. In complex UI's where events are not containerized, when a mouseMove occurs from one component to another there will be both a mouseout event and a mouseover event.  If an ondragDrop event is also defined to the component, the mouseOver, mouseOut, and mouseMove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.
 */
public void removeMouseOutListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEOUT);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseOverListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEOVER);
	}
}

/**
 * Add an IMouseListener to the onmouseOver EventListener list.
 *
 * @param listener IMouseListener
 * The mouseOver event occurs when a user moves the mouse pointer into the area of a component. For most components, you would use the onmouseMove event.  If an ondragDrop event is also defined to the component, the mouseOver, mouseOut, and mouseMove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.Note: This event is very similar to the onmouseMove event, and often one is chosen over the other depending on application requirements.  When dealing with containerized (SWING world) UI's, this event will only fire when the mouse moves from the UI or one of its children to another instance that is not a child.  Example when mouse over is assigned to a pane that contains button1, button2, and mouse moves from button1 to button2, there will be no mouseOver event fired.  However, if the mouse will be moved from a button to the pane itself, the event will fire.
 */
public void addMouseOverListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEOVER);
	}
}

/**
 * Remove an IMouseListener to the onmouseOver EventListener list.
 *
 * @param listener IMouseListener
 * The mouseOver event occurs when a user moves the mouse pointer into the area of a component. For most components, you would use the onmouseMove event.  If an ondragDrop event is also defined to the component, the mouseOver, mouseOut, and mouseMove events are disabled until the operating system can paint the mouse as non-draggable.  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.Note: This event is very similar to the onmouseMove event, and often one is chosen over the other depending on application requirements.  When dealing with containerized (SWING world) UI's, this event will only fire when the mouse moves from the UI or one of its children to another instance that is not a child.  Example when mouse over is assigned to a pane that contains button1, button2, and mouse moves from button1 to button2, there will be no mouseOver event fired.  However, if the mouse will be moved from a button to the pane itself, the event will fire.
 */
public void removeMouseOverListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEOVER);
	}
}

/**
 * Returns a Vector of IMouseListeners.
 *
 * @return Vector
 */
public Vector getMouseUpListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONMOUSEUP);
	}
}

/**
 * Add an IMouseListener to the onmouseUp EventListener list.
 *
 * @param listener IMouseListener
 * The mouseUp event occurs when a user releases a mouse button from the pressed position. Note that this is a different than the click event, which happens when the same component receives an onmousedown and onmouseup event in succession, where the second component... Make sure that the onclick event is NOT handled by firing multiple requests!  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.Note: This event is very similar to the onmouseMove event, and often one is chosen over the other depending on application requirements.
 */
public void addMouseUpListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONMOUSEUP);
	}
}

/**
 * Remove an IMouseListener to the onmouseUp EventListener list.
 *
 * @param listener IMouseListener
 * The mouseUp event occurs when a user releases a mouse button from the pressed position. Note that this is a different than the click event, which happens when the same component receives an onmousedown and onmouseup event in succession, where the second component... Make sure that the onclick event is NOT handled by firing multiple requests!  When assigning handlers for the click, doubleClick, drag, mouseDown, mouseMove, and mouseUp events, these listeners should be assigned to the same Component.Note: This event is very similar to the onmouseMove event, and often one is chosen over the other depending on application requirements.
 */
public void removeMouseUpListener(IMouseListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONMOUSEUP);
	}
}

/**
 * Returns a Vector of IScrollPanePositionChangeListeners.
 *
 * @return Vector
 */
public Vector getPositionChangeListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONPOSITIONCHANGE);
	}
}

/**
 * Add an IScrollPanePositionChangeListener to the onpositionChange EventListener list.
 *
 * @param listener IScrollPanePositionChangeListener
 * The positionChange event occurs when the position of the scroll pane has changed.
 */
public void addPositionChangeListener(IScrollPanePositionChangeListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONPOSITIONCHANGE);
	}
}

/**
 * Remove an IScrollPanePositionChangeListener to the onpositionChange EventListener list.
 *
 * @param listener IScrollPanePositionChangeListener
 * The positionChange event occurs when the position of the scroll pane has changed.
 */
public void removePositionChangeListener(IScrollPanePositionChangeListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONPOSITIONCHANGE);
	}
}

/**
 * Returns a Vector of IListBoxSelectListeners.
 *
 * @return Vector
 */
public Vector getSelectListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONSELECT);
	}
}

/**
 * Add an IListBoxSelectListener to the onselect EventListener list.
 *
 * @param listener IListBoxSelectListener
 * The select event occurs when an item in a selectable list has been selected (pressing enter causes this event to fired also).  Visual lists (such as tables, trees, and lists) are pre-filled on the server and passed to client.  SELECT EVENTSNOTE: A double select event will occur when a user selects the same list item multiple times consecutively (repeat selects on the same item in a list).A double select event will fire from mouse click under the following conditions:           * back to back selects on then same item           * a delay of less than one second between back to back selects.A double select event will not fire from a mouse click under the following conditions:           * back to back selects on different items           * different clients in a collaboration are viewing different cells within a listSUBMIT (not an event using the passthrough submitter) EVENTSA submit event does not automatically follow a select event.  A submit event will also NOT follow when pressing enter.  This event should be handled like any other event in one of two ways:1) When select occurs, and sets an internal "select change" variable, then when submit occurs, only perform submit logic when the select variable is set.2) put event to prepare for submit after select under a key word like "prepare_submit", and put the actual submit logic in the submit logic of the submit passthrough (submitter attribute of the event must not be set).  Prepare_submit method executes when a select event occurs.
 */
public void addSelectListener(IListBoxSelectListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONSELECT);
	}
}

/**
 * Remove an IListBoxSelectListener to the onselect EventListener list.
 *
 * @param listener IListBoxSelectListener
 * The select event occurs when an item in a selectable list has been selected (pressing enter causes this event to fired also).  Visual lists (such as tables, trees, and lists) are pre-filled on the server and passed to client.  SELECT EVENTSNOTE: A double select event will occur when a user selects the same list item multiple times consecutively (repeat selects on the same item in a list).A double select event will fire from mouse click under the following conditions:           * back to back selects on then same item           * a delay of less than one second between back to back selects.A double select event will not fire from a mouse click under the following conditions:           * back to back selects on different items           * different clients in a collaboration are viewing different cells within a listSUBMIT (not an event using the passthrough submitter) EVENTSA submit event does not automatically follow a select event.  A submit event will also NOT follow when pressing enter.  This event should be handled like any other event in one of two ways:1) When select occurs, and sets an internal "select change" variable, then when submit occurs, only perform submit logic when the select variable is set.2) put event to prepare for submit after select under a key word like "prepare_submit", and put the actual submit logic in the submit logic of the submit passthrough (submitter attribute of the event must not be set).  Prepare_submit method executes when a select event occurs.
 */
public void removeSelectListener(IListBoxSelectListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONSELECT);
	}
}

/**
 * Returns a Vector of IListBoxStateChangeListeners.
 *
 * @return Vector
 */
public Vector getStateChangeListeners()
{
	synchronized (getDomLockObject())
	{
		return getEventListeners(EventType.ONSTATECHANGE);
	}
}

/**
 * Add an IListBoxStateChangeListener to the onstateChange EventListener list.
 *
 * @param listener IListBoxStateChangeListener
 * The stateChange event occurs immediately after an item in a selectable list has been moved to a selected state or has been removed from a selected state.  Visual lists (such as tables, trees, and lists) are pre-filled on the server and passed to client.  STATE CHANGE EVENTSNOTE: A double state change event will occur when a user selects the same list item multiple times consecutively (repeat selects on the same item in a list).A double state change event will fire from mouse click under the following conditions:           * back to back selects on then same item           * a delay of less than one second between back to back selects.A double state change event will not fire from a mouse click under the following conditions:           * back to back selects on different items           * different clients in a collaboration are viewing different cells within a list
 */
public void addStateChangeListener(IListBoxStateChangeListener listener)
{
	synchronized (getDomLockObject())
	{
		addEventListener(listener, EventType.ONSTATECHANGE);
	}
}

/**
 * Remove an IListBoxStateChangeListener to the onstateChange EventListener list.
 *
 * @param listener IListBoxStateChangeListener
 * The stateChange event occurs immediately after an item in a selectable list has been moved to a selected state or has been removed from a selected state.  Visual lists (such as tables, trees, and lists) are pre-filled on the server and passed to client.  STATE CHANGE EVENTSNOTE: A double state change event will occur when a user selects the same list item multiple times consecutively (repeat selects on the same item in a list).A double state change event will fire from mouse click under the following conditions:           * back to back selects on then same item           * a delay of less than one second between back to back selects.A double state change event will not fire from a mouse click under the following conditions:           * back to back selects on different items           * different clients in a collaboration are viewing different cells within a list
 */
public void removeStateChangeListener(IListBoxStateChangeListener listener)
{
	synchronized (getDomLockObject())
	{
		removeEventListener(listener, EventType.ONSTATECHANGE);
	}
}

/**
 * Get an Component Object by id.
 *
 * @return Component
 */
public Component getPopup()
{
	synchronized (getDomLockObject())
	{
		// setPopup writes this attribute as "#" followed by the target's id.
		String componentId = getElement().getAttribute("popup");
		// The length must be above 1, so a lone "#" or empty text gives null instead of a lookup
		// with an empty id. The first character is dropped without checking that it is '#'.
		if (componentId != null && componentId.length() > 1)
		{
			// For example, "#menu1" is looked up as "menu1".
			return findComponent(componentId.substring(1));
		}
		else
		{
			return null;
		}
	}
}

/**
 * Set the associated component to the Popup.
 *
 * @param val Component
 * The popup attribute specifies the id of the component to used as a popup in combo boxes and other similarly-related components.  Only Branch Components are able to be assigned to this (see source: com.obnonor.nfc).
 */
public void setPopup(Component val)
{
	synchronized (getDomLockObject())
	{
		// Only the id at call time is stored, so a later change to the popup's id is not followed.
		// A null val throws NullPointerException here.
		String componentId = "#" + val.getId();
		getElement().setAttribute("popup", componentId);
	}
}

/**
 * Get Component/popupVisible.
 *
 * @return boolean
 */
public boolean getPopupVisible()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
	}
}

/**
 * Set Component/popupVisible.
 *
 * @param val boolean
 * The popupVisible attribute will show or hide the components popup.
 */
public void setPopupVisible(boolean val)
{
	synchronized (getDomLockObject())
	{
		String popupVisibleValue = String.valueOf(val);
		getElement().setAttribute("popupVisible", popupVisibleValue);
	}
}

/**
 * Get Component/rowSpan.
 *
 * @return int
 */
public int getRowSpan()
{
	synchronized (getDomLockObject())
	{
		return Integer.parseInt(getElement().getAttribute("rowSpan"));
	}
}

/**
 * Set Component/rowSpan.
 *
 * @param val int
 * The rowSpan attribute specifies the number of rows the cell within a Grid Manager Pane will itself span.  The default row span is 1.
 */
public void setRowSpan(int val)
{
	synchronized (getDomLockObject())
	{
		String rowSpanValue = String.valueOf(val);
		getElement().setAttribute("rowSpan", rowSpanValue);
	}
}

/**
 * Get Component/scrollBar.
 *
 * @return BehaviorPolicyType
 */
public BehaviorPolicyType getScrollBar()
{
	synchronized (getDomLockObject())
	{
		return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
	}
}

/**
 * Set Component/scrollBar.
 *
 * @param val BehaviorPolicyType
 * The scrollbar policy. Set scrollbar policy for a component to be visible, invisible (scrolled via wheel, slider, or keyboard), hidden (not scrolled at all),dynamic (set automatically determined by the scroll pane as necessary). If the scroll bar is set to invisible or hidden, this is also equivilent to setting the mouseWheelZoom attribute of the component to 0. Default is dynamic.
 */
public void setScrollBar(BehaviorPolicyType val)
{
	synchronized (getDomLockObject())
	{
		String scrollBarValue = String.valueOf(val);
		getElement().setAttribute("scrollBar", scrollBarValue);
	}
}

/**
 * Get Component/scrollPosHorizontal.
 *
 * @return int
 */
public int getScrollPosHorizontal()
{
	synchronized (getDomLockObject())
	{
		return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
	}
}

/**
 * Set Component/scrollPosHorizontal.
 *
 * @param val int
 * The scrollPosHorizontal attribute specifies the number of pixels the user had scrolled the screen or component horizontally before all updates have occurred.
 */
public void setScrollPosHorizontal(int val)
{
	synchronized (getDomLockObject())
	{
		String scrollPosHorizontalValue = String.valueOf(val);
		getElement().setAttribute("scrollPosHorizontal", scrollPosHorizontalValue);
	}
}

/**
 * Get Component/scrollPosVertical.
 *
 * @return int
 */
public int getScrollPosVertical()
{
	synchronized (getDomLockObject())
	{
		// Absent or non-numeric text throws NumberFormatException. The value is the stored
		// attribute, which is read and written as a pixel count.
		return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
	}
}

/**
 * Set Component/scrollPosVertical.
 *
 * @param val int
 * The scrollPosVertical attribute specifies the number of pixels the user had scrolled the screen or component vertically before all updates have occurred.
 */
public void setScrollPosVertical(int val)
{
	synchronized (getDomLockObject())
	{
		String scrollPosVerticalValue = String.valueOf(val);
		getElement().setAttribute("scrollPosVertical", scrollPosVerticalValue);
	}
}

/**
 * Get Component/selectionMode.
 *
 * @return ListBoxSelectionModeType
 */
public ListBoxSelectionModeType getSelectionMode()
{
	synchronized (getDomLockObject())
	{
		return ListBoxSelectionModeType.findType(getElement().getAttribute("selectionMode"));
	}
}

/**
 * Set Component/selectionMode.
 *
 * @param val ListBoxSelectionModeType
 * A description of the selection possibilities of a list.
 */
public void setSelectionMode(ListBoxSelectionModeType val)
{
	synchronized (getDomLockObject())
	{
		String selectionModeValue = String.valueOf(val);
		getElement().setAttribute("selectionMode", selectionModeValue);
	}
}

/**
 * Get Component/selectionPolicy.
 *
 * @return ListBoxSelectionPolicyType
 */
public ListBoxSelectionPolicyType getSelectionPolicy()
{
	synchronized (getDomLockObject())
	{
		return ListBoxSelectionPolicyType.findType(getElement().getAttribute("selectionPolicy"));
	}
}

/**
 * Set Component/selectionPolicy.
 *
 * @param val ListBoxSelectionPolicyType
 * When the selected item changed.
 */
public void setSelectionPolicy(ListBoxSelectionPolicyType val)
{
	synchronized (getDomLockObject())
	{
		String selectionPolicyValue = String.valueOf(val);
		getElement().setAttribute("selectionPolicy", selectionPolicyValue);
	}
}

/**
 * Get Component/tabOrder.
 *
 * @return String
 */
public String getTabOrder()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("tabOrder");
	}
}

/**
 * Set Component/tabOrder.
 *
 * @param val String
 * The tabOrder attribute specifies the order that the component will be focused during tab key traversal.
 */
public void setTabOrder(String val)
{
	synchronized (getDomLockObject())
	{
		String tabOrderValue = String.valueOf(val);
		getElement().setAttribute("tabOrder", tabOrderValue);
	}
}

/**
 * Get Component/tooltip.
 *
 * @return String
 */
public String getTooltip()
{
	synchronized (getDomLockObject())
	{
		return getElement().getAttribute("tooltip");
	}
}

/**
 * Set Component/tooltip.
 *
 * @param val String
 * The tooltip attribute specifies the tooltip text to be displayed when a user hovers over the Component.
 */
public void setTooltip(String val)
{
	synchronized (getDomLockObject())
	{
		String tooltipValue = String.valueOf(val);
		getElement().setAttribute("tooltip", tooltipValue);
	}
}

/**
 * Get Component/vAlign.
 *
 * @return GridAlignmentType
 */
public GridAlignmentType getVAlign()
{
	synchronized (getDomLockObject())
	{
		return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
	}
}

/**
 * Set Component/vAlign.
 *
 * @param val GridAlignmentType
 * The vAlign attribute specifies the align of a Component within the manager NOTE: Only applicable for GridPanes
 */
public void setVAlign(GridAlignmentType val)
{
	synchronized (getDomLockObject())
	{
		String vAlignValue = String.valueOf(val);
		getElement().setAttribute("vAlign", vAlignValue);
	}
}

/**
 * Get Component/vGrabSpace.
 *
 * @return boolean
 */
public boolean getVGrabSpace()
{
	synchronized (getDomLockObject())
	{
		return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
	}
}

/**
 * Set Component/vGrabSpace.
 *
 * @param val boolean
 * Indicates if an Component will take up extra space.  If ANY component in a Manager is hGrabSpace and ANY component is in a Manager is vGrabSpace, all components that are grab space are allowed to grow. (This gives the Manager Pane the ability to be able to expand components when the User's application window is resized, etc.)  Default:TrueNOTE: Only applicable for GridPanes.
 */
public void setVGrabSpace(boolean val)
{
	synchronized (getDomLockObject())
	{
		String vGrabSpaceValue = String.valueOf(val);
		getElement().setAttribute("vGrabSpace", vGrabSpaceValue);
	}
}

/**
 * Get Component/visible.
 *
 * @return boolean
 */
public boolean getVisible()
{
	synchronized (getDomLockObject())
	{
		// Although the documentation says visible by default, an unset attribute reads as false
		// here, because Boolean.valueOf returns false for null.
		return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
	}
}

/**
 * Set Component/visible.
 *
 * @param val boolean
 * The visible attribute specifies whether this component is visible.This property impacts the visual state of the component - it does not have any impact on whether the component is in the DOM. A component has visible = true by default. Setting visible = false will cause the component to be visually hidden until visible = true.
 */
public void setVisible(boolean val)
{
	synchronized (getDomLockObject())
	{
		String visibleValue = String.valueOf(val);
		getElement().setAttribute("visible", visibleValue);
	}
}

/**
 * Get Component/width.
 *
 * @return int
 */
public int getWidth()
{
	synchronized (getDomLockObject())
	{
		return Integer.parseInt(getElement().getAttribute("width"));
	}
}

/**
 * Set Component/width.
 *
 * @param val int
 * The width attribute specifies the width of the Component.
 */
public void setWidth(int val)
{
	synchronized (getDomLockObject())
	{
		String widthValue = String.valueOf(val);
		getElement().setAttribute("width", widthValue);
	}
}

/**
 * Get Component/x.
 *
 * @return int
 */
public int getX()
{
	synchronized (getDomLockObject())
	{
		// Absent or non-numeric text throws NumberFormatException. The value is read as a pixel
		// offset from the parent's left edge.
		return Integer.parseInt(getElement().getAttribute("x"));
	}
}

/**
 * Set Component/x.
 *
 * @param val int
 * An integer representing the number of pixels between the left edge of the Component within its parent Component, and the left edge of its parent Component.
 */
public void setX(int val)
{
	synchronized (getDomLockObject())
	{
		String xValue = String.valueOf(val);
		getElement().setAttribute("x", xValue);
	}
}

/**
 * Get Component/y.
 *
 * @return int
 */
public int getY()
{
	synchronized (getDomLockObject())
	{
		return Integer.parseInt(getElement().getAttribute("y"));
	}
}

/**
 * Set Component/y.
 *
 * @param val int
 * An integer representing the number of pixels between the top edge of the Component within its parent Component, and the top edge of its parent Component.
 */
public void setY(int val)
{
	synchronized (getDomLockObject())
	{
		String yValue = String.valueOf(val);
		getElement().setAttribute("y", yValue);
	}
}

// CHILDREN METHODS
/**
 * Returns an array of ListItems that are children of this Component.
 *
 * @return ListItem[]
 */
public ListItem[] getListItems()
{
	synchronized (getDomLockObject())
	{
		// A null result means there are no children at all, and in that case null is returned as
		// well.
		Component[] children = getChildren();
		if (children != null)
		{
			Vector vect = new Vector();
			for (int i = 0; i < children.length; i++)
			{
				// Only ListItem children are kept, so positions count ListItems alone. With
				// children [Label, ListItem A, ListItem B], index 0 is A and index 1 is B.
				if (children[i] instanceof ListItem)
				{
					vect.addElement(children[i]);
				}
			}

			ListItem[] retArray = null;
			// When children exist but none is a ListItem, retArray stays null and null is
			// returned, never an empty array, so callers must check for null before using length
			// or an index.
			if (vect.size() > 0)
			{
				retArray = new ListItem[vect.size()];
				for (int i = 0; i < retArray.length; i++)
				{
					retArray[i] = (ListItem)vect.elementAt(i);
				}
			}
			return retArray;
		}
		else
		{
			return null;
		}
	}
}

/**
 * Returns a ListItem that is a child of this Component.
 *
 * @param _index The ListItems index within the array of children.  The Children are sorted in the order they were added to the Component.
 * @return ListItem
 */
public ListItem getListItem(int _index)
{
	synchronized (getDomLockObject())
	{
		// This throws NullPointerException when there are no ListItems and
		// ArrayIndexOutOfBoundsException when _index is below 0 or not less than the ListItem
		// count. The whole array is rebuilt on every call. Taking the same lock again inside
		// getListItems works because Java monitors are reentrant.
		return getListItems()[_index];
	}
}

/**
 * Removes all ListItems from the Component.
 */
public void removeAllListItems()
{
	synchronized (getDomLockObject())
	{
		// The array is taken before anything is removed, so removals cannot shift entries still
		// waiting in the loop. Children that are not ListItems stay attached.
		ListItem[] children = getListItems();
		if (children != null)
		{
			for (int i = 0; i < children.length; i++)
			{
				super.remove(children[i]);
			}
		}
	}
}

/**
 * Removes a ListItem from the Component via its index.
 *
 * @param _index The ListItems index within the array of children.  The Children are sorted in the order they were added to the Component.
 */
public void removeListItem(int _index)
{
	synchronized (getDomLockObject())
	{
		// Uses the same ListItem-only index as getListItem, with the same NullPointerException and
		// out-of-range behavior.
		super.remove(getListItems()[_index]);
	}
}

/**
 * Adds a ListItem to the Component.
 *
 * @param _child The ListItem to add to the component
 */
public void addListItem(ListItem _child)
{
	synchronized (getDomLockObject())
	{
		// The superclass add decides where the item goes among all children. Its position in
		// getListItems follows from that order.
		super.add(_child);
	}
}

/**
 * Removes a ListItem from the Component.
 *
 * @param _child The ListItem to remove from the Component.
 */
public void removeListItem(ListItem _child)
{
	synchronized (getDomLockObject())
	{
		// Passing an int literal selects the index overload, not this one.
		super.remove(_child);
	}
}

// EVENT HANDLING
/**
 * Handles events specific to this class.
 *
 * @param app The Application object associated with this Event.
 * @param params The event parmeters passed to this Component.
 */
public void handleEvent(Application app, IEventParameters params)
{
	Object l;
	EventType eventype = null;
	String eventype_Str = params.getParameter("event");
	eventype = EventType.findType(eventype_Str);

	// These checks compare by reference (==), so they rely on findType returning the shared
	// EventType constants. A missing or unknown "event" parameter matches none of them and reaches
	// super.handleEvent at the end.
	if ( eventype == EventType.ONACTIVEGAINED )
	{
		// The DOM lock is held only inside the getter while the Vector is fetched. This method
		// takes no lock of its own around the loop or the listener calls.
		Vector v = getActiveGainedListeners();

		// A null Vector means nothing is registered, so no event object is built for it.
		if (v != null)
		{
			// All listeners in this list receive the same event instance and run in Vector order.
			// If one throws, the rest are not called.
			ActiveEvent _event = new ActiveEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				// The cast holds because addActiveGainedListener accepts only IActiveListener.
				// Anything else stored under ONACTIVEGAINED would throw ClassCastException here.
				l = (IActiveListener) v.elementAt(i);
				((IActiveListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONACTIVELOST )
	{
		// Active-lost uses the same listener interface and event class as active-gained. Which
		// Vector is read is the only difference.
		Vector v = getActiveLostListeners();

		if (v != null)
		{
			ActiveEvent _event = new ActiveEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IActiveListener) v.elementAt(i);
				((IActiveListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONBEFOREACTIVELOST )
	{
		Vector v = getBeforeActiveLostListeners();

		if (v != null)
		{
			BeforeActiveLostEvent _event = new BeforeActiveLostEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IBeforeActiveLostListener) v.elementAt(i);
				((IBeforeActiveLostListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONCONTEXTMENU )
	{
		Vector v = getContextMenuListeners();

		if (v != null)
		{
			ContextMenuEvent _event = new ContextMenuEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IContextMenuListener) v.elementAt(i);
				((IContextMenuListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONCREATE )
	{
		Vector v = getCreateListeners();

		if (v != null)
		{
			CreateEvent _event = new CreateEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (ICreateListener) v.elementAt(i);
				((ICreateListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONDOUBLECLICK )
	{
		// Double-click and every mouse event share IMouseListener and MouseEvent. Only the Vector
		// chosen by the event type tells them apart for a listener.
		Vector v = getDoubleClickListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONDRAGDROP )
	{
		Vector v = getDragDropListeners();

		if (v != null)
		{
			DragDropEvent _event = new DragDropEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IDragDropListener) v.elementAt(i);
				((IDragDropListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONDRAGEND )
	{
		Vector v = getDragEndListeners();

		if (v != null)
		{
			DragEndEvent _event = new DragEndEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IDragEndListener) v.elementAt(i);
				((IDragEndListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONDRAGSTART )
	{
		Vector v = getDragStartListeners();

		if (v != null)
		{
			DragStartEvent _event = new DragStartEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IDragStartListener) v.elementAt(i);
				((IDragStartListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEDOWN )
	{
		Vector v = getMouseDownListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEDRAG )
	{
		Vector v = getMouseDragListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEMOVE )
	{
		Vector v = getMouseMoveListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEOUT )
	{
		Vector v = getMouseOutListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEOVER )
	{
		Vector v = getMouseOverListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONMOUSEUP )
	{
		Vector v = getMouseUpListeners();

		if (v != null)
		{
			MouseEvent _event = new MouseEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IMouseListener) v.elementAt(i);
				((IMouseListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONPOSITIONCHANGE )
	{
		// The position-change event builds a ScrollPanePositionChangeEvent, so listeners
		// registered through addPositionChangeListener receive scroll-pane parameters from this
		// list box.
		Vector v = getPositionChangeListeners();

		if (v != null)
		{
			ScrollPanePositionChangeEvent _event = new ScrollPanePositionChangeEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IScrollPanePositionChangeListener) v.elementAt(i);
				((IScrollPanePositionChangeListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONSELECT )
	{
		Vector v = getSelectListeners();

		if (v != null)
		{
			ListBoxSelectEvent _event = new ListBoxSelectEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IListBoxSelectListener) v.elementAt(i);
				((IListBoxSelectListener) l).processEvent(_event);
			}
		}
	}
	else if ( eventype == EventType.ONSTATECHANGE )
	{
		Vector v = getStateChangeListeners();

		if (v != null)
		{
			ListBoxStateChangeEvent _event = new ListBoxStateChangeEvent(params, app);
			for (int i = 0; i < v.size(); i++)
			{
				l = (IListBoxStateChangeListener) v.elementAt(i);
				((IListBoxStateChangeListener) l).processEvent(_event);
			}
		}
	}
	else
	{
		// Event types handled above are never passed on to the superclass; every other type is.
		super.handleEvent(app, params);
	}
}

}
