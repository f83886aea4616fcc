package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.events.TreeTableAfterSortEvent;
import com.obnonor.nfc.events.TreeTableCollapseEvent;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.nfc.listeners.ITreeTableCollapseListener;
import com.obnonor.nfc.listeners.ITreeTableEditListener;
import com.obnonor.nfc.listeners.ITreeTableExpandListener;
import com.obnonor.nfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.nfc.listeners.ITreeTableSelectListener;
import com.obnonor.nfc.listeners.ITreeTableSortListener;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A Tree/Table.
 * 
 */
public class Tree extends Component
{

	/**
	 * Tree declares no fields. Every property is read from and written to attributes of its
	 * element on each call, so the element holds all of the state. This constructor adopts the
	 * given element as is, so attributes already on it become this Tree's property values.
	 */
	Tree(Element newElement)
	{
		super.setElement(newElement);
	}

	/**
	 *Constructor
	 */
	public Tree()
	{
		// Builds a fresh element named "tree" through Component.createElement and wraps it.
		this(Component.createElement("tree"));
	}

	/**
	 * Returns the altBgColor. Returns the default background color for the
	 * alternate rows, if different from bgColor.
	 * @return String the background color for the alternate row.
	 */
	public String getAltBgColor()
	{
		// Every accessor holds getDomLockObject() while it touches the element, so a read or write
		// cannot interleave with another thread's access under the same lock.
		synchronized(getDomLockObject())
		{
			// Returned as getAttribute gives it. No fallback to bgColor is applied here.
			String value = getElement().getAttribute("altBgColor");
			return (value);
		}
	}

	/**
	 * Sets the altBgColor. Sets the default background color for the alternate
	 * rows, if different from bgColor.
	 * @param altBgColor the background color for the alternate row.
	 */
	public void setAltBgColor(String altBgColor)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf turns a null altBgColor into the four-letter text "null", and that
			// text is what gets stored.
			String value = String.valueOf(altBgColor);
			getElement().setAttribute("altBgColor", value);
		}
	}

	/**
	 * Returns the altFontColor. Returns the default font color for alternate
	 * cell text, if different from fontColor.
	 * @return String the color for the alternate cell text color.
	 */
	public String getAltFontColor()
	{
		synchronized(getDomLockObject())
		{
			// Returned unchanged. No fallback to fontColor is applied here.
			String value = getElement().getAttribute("altFontColor");
			return (value);
		}
	}

	/**
	 * Sets the altFontColor. Sets the default font color for alternate cell
	 * text, if different from fontColor.
	 * @param altFontColor the color for the alternate cell text color.
	 */
	public void setAltFontColor(String altFontColor)
	{
		synchronized(getDomLockObject())
		{
			// A null altFontColor is written as "null".
			String value = String.valueOf(altFontColor);
			getElement().setAttribute("altFontColor", value);
		}
	}

	/**
	 * Returns the background color of the element.
	 * @return String the background color for the element.
	 */
	public String getBgColor()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("bgColor");
			return (value);
		}
	}

	/**
	 * Sets the background color of the element.
	 * @param bgColor the background color for the element.
	 */
	public void setBgColor(String bgColor)
	{
		synchronized(getDomLockObject())
		{
			// Passing null stores the text "null".
			String value = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", value);
		}
	}

	/**
	 * Returns the border color.
	 * @return String the color of the border.
	 */
	public String getBorderColor()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("borderColor");
			return (value);
		}
	}

	/**
	 * Sets the border color.
	 * @param borderColor the color of the border.
	 */
	public void setBorderColor(String borderColor)
	{
		synchronized(getDomLockObject())
		{
			// A null borderColor becomes the text "null".
			String value = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", value);
		}
	}

	/**
	 * Returns the border corner dim.
	 * @return String the dimension of the corners.
	 */
	public String getBorderCorner()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("borderCorner");
			return (value);
		}
	}

	/**
	 * Sets the border corner dim.
	 * @param borderCorner the dimension of the corners.
	 */
	public void setBorderCorner(String borderCorner)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", value);
		}
	}

	/**
	 * Returns the border position.
	 * @return BorderPositionType the position of the border.
	 */
	public BorderPositionType getBorderPosition()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("borderPosition");
			// findType maps the stored text back to a BorderPositionType. setBorderPosition stores
			// String.valueOf of the value, so a round trip needs findType to accept that same
			// text.
			return (BorderPositionType.findType(value));
		}
	}

	/**
	 * Sets the border position.
	 * @param borderPosition the position of the border.
	 */
	public void setBorderPosition(BorderPositionType borderPosition)
	{
		synchronized(getDomLockObject())
		{
			// A null borderPosition is written as the text "null". Otherwise its toString() is
			// stored.
			String value = String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition", value);
		}
	}

	/**
	 * Returns the border style.
	 * @return BorderStyleType the border style.
	 */
	public BorderStyleType getBorderStyle()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("borderStyle");
			// The text read here must be in the form setBorderStyle writes, the BorderStyleType's
			// toString().
			return (BorderStyleType.findType(value));
		}
	}

	/**
	 * Sets the border style.
	 * @param borderStyle the border style.
	 */
	public void setBorderStyle(BorderStyleType borderStyle)
	{
		synchronized(getDomLockObject())
		{
			// A null borderStyle is stored as the text "null".
			String value = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", value);
		}
	}

	/**
	 * Returns the border width.
	 * @return String the width of the border.
	 */
	public String getBorderWidth()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("borderWidth");
			return (value);
		}
	}

	/**
	 * Sets the border width.
	 * @param borderWidth the width of the border.
	 */
	public void setBorderWidth(String borderWidth)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", value);
		}
	}

	/**
	 * Returns the style name(s) used to display the widget. (defined in a
	 * stylesheet)
	 * @return String the name of the style class that should be used.
	 */
	public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			// The property lives under the attribute name "class", not "styleClass".
			String value = getElement().getAttribute("class");
			return (value);
		}
	}

	/**
	 * Sets the style name(s) used to display the widget. (defined in a
	 * stylesheet)
	 * @param styleClass the name of the style class that should be used.
	 */
	public void setStyleClass(String styleClass)
	{
		synchronized(getDomLockObject())
		{
			// Written to "class". A null styleClass is stored as "null".
			String value = String.valueOf(styleClass);
			getElement().setAttribute("class", value);
		}
	}

	/**
	 * Returns the columnSpan. The number of columns the GridData will take in
	 * the Grid.
	 * @return int the number of columns the GridData will take in the Grid.
	 */
	public int getColumnSpan()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("columnSpan");
			// Integer.parseInt takes only an optional minus sign and decimal digits. A null, empty
			// or non-numeric attribute, such as "2.5" or "auto", throws NumberFormatException, and
			// no default is substituted.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the columnSpan. The number of columns the GridData will take in the
	 * Grid.
	 * @param columnSpan the number of columns the GridData will take in the
	 *            Grid.
	 */
	public void setColumnSpan(int columnSpan)
	{
		synchronized(getDomLockObject())
		{
			// Written in decimal, so 3 is stored as "3" and getColumnSpan reads it back as 3.
			String value = String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan", value);
		}
	}

	/**
	 * Returns the cursor. The mouse pointer cursor to use when over the
	 * container.
	 * @return CursorType the mouse pointer cursor
	 */
	public CursorType getCursor()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("cursor");
			// The cursor is kept as text and converted back through CursorType.findType on every
			// read.
			return (CursorType.findType(value));
		}
	}

	/**
	 * Sets the cursor. The mouse pointer cursor to use when over the container.
	 * @param cursor the mouse pointer cursor
	 */
	public void setCursor(CursorType cursor)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf stores cursor.toString(), or "null" for a null cursor.
			String value = String.valueOf(cursor);
			getElement().setAttribute("cursor", value);
		}
	}

	/**
	 * Returns whether the element can be dragged or not.
	 * @return boolean whether the element can be dragged or not.
	 */
	public boolean getDraggable()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("draggable");
			// Boolean.valueOf gives true only for "true" in any letter case. Null, empty, "yes" or
			// "1" all read as false, so an absent value means not draggable. The Boolean is
			// unboxed to the primitive return.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets whether the element can be dragged or not.
	 * @param draggable whether the element can be dragged or not.
	 */
	public void setDraggable(boolean draggable)
	{
		synchronized(getDomLockObject())
		{
			// Written as "true" or "false", the two texts getDraggable tells apart.
			String value = String.valueOf(draggable);
			getElement().setAttribute("draggable", value);
		}
	}

	/**
	 * Returns whether the element can be dropped or not.
	 * @return boolean whether the element can be dropped or not.
	 */
	public boolean getDroppable()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("droppable");
			// Anything other than "true", ignoring case, reads as false, including null.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets whether the element can be dropped or not.
	 * @param droppable whether the element can be dropped or not.
	 */
	public void setDroppable(boolean droppable)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(droppable);
			getElement().setAttribute("droppable", value);
		}
	}

	/**
	 * Returns the enabled attribute.
	 * @return boolean whether the widget is enabled or not.
	 */
	public boolean getEnabled()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("enabled");
			// A null attribute, or any text other than "true", reads as disabled, because
			// Boolean.valueOf falls back to false.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the enabled attribute.
	 * @param enabled whether the widget is enabled or not.
	 */
	public void setEnabled(boolean enabled)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(enabled);
			getElement().setAttribute("enabled", value);
		}
	}

	/**
	 * Returns the extendVerticalLines. Whether vertical lines are extended or
	 * not, for scrollable widgets.
	 * @return boolean whether vertical lines are extended or not.
	 */
	public boolean getExtendVerticalLines()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("extendVerticalLines");
			// "TRUE" and "True" read as true. Every other value, null included, reads as false.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the extendVerticalLines. Whether vertical lines are extended or not,
	 * for scrollable widgets.
	 * @param extendVerticalLines whether vertical lines are extended or not.
	 */
	public void setExtendVerticalLines(boolean extendVerticalLines)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(extendVerticalLines);
			getElement().setAttribute("extendVerticalLines", value);
		}
	}

	/**
	 * Returns the relative expansion of the widget.
	 * @return int the relative expansion of the widget.
	 */
	public int getFlex()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("flex");
			// Same parsing rule as getColumnSpan. A flex of "1.5" or a null attribute throws
			// NumberFormatException instead of giving 0.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the relative expansion of the widget.
	 * @param flex the relative expansion of the widget.
	 */
	public void setFlex(int flex)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(flex);
			getElement().setAttribute("flex", value);
		}
	}

	/**
	 * Returns the focused. Indicates whether this widget should get focus on
	 * startup
	 * @return boolean whether this widget should get focus on startup
	 */
	public boolean getFocused()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("focused");
			// Reads false unless the stored text is "true" in some letter case.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the focused. Indicates whether this widget should get focus on
	 * startup
	 * @param focused whether this widget should get focus on startup
	 */
	public void setFocused(boolean focused)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(focused);
			getElement().setAttribute("focused", value);
		}
	}

	/**
	 * Returns the fontAntiAlias.
	 * @return boolean whether the font is anti-aliased or not.
	 */
	public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontAntiAlias");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the fontAntiAlias.
	 * @param fontAntiAlias whether the font is anti-aliased or not.
	 */
	public void setFontAntiAlias(boolean fontAntiAlias)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", value);
		}
	}

	/**
	 * Returns the fontBold.
	 * @return boolean whether the font is bold or not.
	 */
	public boolean getFontBold()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontBold");
			// A null or unrecognised fontBold attribute reads as false, not as an error.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the fontBold.
	 * @param fontBold whether the font is bold or not.
	 */
	public void setFontBold(boolean fontBold)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", value);
		}
	}

	/**
	 * Returns the color of the font.
	 * @return String the color of the font.
	 */
	public String getFontColor()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontColor");
			return (value);
		}
	}

	/**
	 * Sets the color of the font.
	 * @param fontColor the color of the font.
	 */
	public void setFontColor(String fontColor)
	{
		synchronized(getDomLockObject())
		{
			// A null fontColor is stored as the four characters "null".
			String value = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", value);
		}
	}

	/**
	 * Returns the fontItalic.
	 * @return boolean whether the font is italicized or not.
	 */
	public boolean getFontItalic()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontItalic");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the fontItalic.
	 * @param fontItalic whether the font is italicized or not.
	 */
	public void setFontItalic(boolean fontItalic)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", value);
		}
	}

	/**
	 * Returns the fontname.
	 * @return String the fontname.
	 */
	public String getFontName()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontName");
			return (value);
		}
	}

	/**
	 * Sets the fontname.
	 * @param fontName the fontname.
	 */
	public void setFontName(String fontName)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf turns a null fontName into "null".
			String value = String.valueOf(fontName);
			getElement().setAttribute("fontName", value);
		}
	}

	/**
	 * Returns the fontsize.
	 * @return int the fontsize.
	 */
	public int getFontSize()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontSize");
			// A size written with a unit, such as "12pt", does not parse. Only plain digits like
			// "12" read back.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the fontsize.
	 * @param fontSize the fontsize.
	 */
	public void setFontSize(int fontSize)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", value);
		}
	}

	/**
	 * Returns the fontUnderline.
	 * @return boolean whether the font is underlined or not.
	 */
	public boolean getFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("fontUnderline");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the fontUnderline.
	 * @param fontUnderline whether the font is underlined or not.
	 */
	public void setFontUnderline(boolean fontUnderline)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", value);
		}
	}

	/**
	 * Returns the horizontalAlignment of the GridData.
	 * @return GridAlignmentType the horizontalAlignment of the GridData.
	 */
	public GridAlignmentType getHAlign()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("hAlign");
			// hAlign and vAlign are both read with GridAlignmentType.findType.
			return (GridAlignmentType.findType(value));
		}
	}

	/**
	 * Sets the horizontalAlignment of the GridData.
	 * @param horizontalAlignment the horizontalAlignment of the GridData.
	 */
	public void setHAlign(GridAlignmentType horizontalAlignment)
	{
		synchronized(getDomLockObject())
		{
			// The parameter is horizontalAlignment, but the attribute name is "hAlign".
			String value = String.valueOf(horizontalAlignment);
			getElement().setAttribute("hAlign", value);
		}
	}

	/**
	 * Returns the height.
	 * @return int the height.
	 */
	public int getHeight()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("height");
			// A value like "100%" or "50px" throws NumberFormatException here. Only whole numbers
			// written as plain digits, as setHeight writes them, can be read.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the height.
	 * @param height the height.
	 */
	public void setHeight(int height)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(height);
			getElement().setAttribute("height", value);
		}
	}

	/**
	 * Returns the horizontalGrabSpace of the GridData. If true, the GridData in
	 * the COLUMN where this GridData is specified will get extra horizontal
	 * space as the Grid is resized.
	 * @return boolean the horizontalGrabSpace of the GridData.
	 */
	public boolean getHGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("hGrabSpace");
			// False unless the text is "true" ignoring case, so an absent value means the column
			// grabs no extra space.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the horizontalGrabSpace of the GridData. If true, the GridData in the
	 * COLUMN where this GridData is specified will get extra horizontal space as
	 * the Grid is resized.
	 * @param horizontalGrabSpace the horizontalGrabSpace of the GridData.
	 */
	public void setHGrabSpace(boolean horizontalGrabSpace)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(horizontalGrabSpace);
			getElement().setAttribute("hGrabSpace", value);
		}
	}

	/**
	 * Returns the highlightBgColor. Returns the default background color when
	 * the row is highlighted, if different from bgColor.
	 * @return String the background color when the row is highlighted.
	 */
	public String getHighlightBgColor()
	{
		synchronized(getDomLockObject())
		{
			// Returned unchanged. No fallback to bgColor is applied here.
			String value = getElement().getAttribute("highlightBgColor");
			return (value);
		}
	}

	/**
	 * Sets the highlightBgColor. Sets the default background color when the row
	 * is highlighted, if different from bgColor.
	 * @param highlightBgColor the background color when the row is highlighted.
	 */
	public void setHighlightBgColor(String highlightBgColor)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(highlightBgColor);
			getElement().setAttribute("highlightBgColor", value);
		}
	}

	/**
	 * Returns the highlightFontColor. Returns the default cell text color when
	 * the row is highlighted, if different from fontColor.
	 * @return String the cell text color the row is highlighted.
	 */
	public String getHighlightFontColor()
	{
		synchronized(getDomLockObject())
		{
			// Returned unchanged. No fallback to fontColor is applied here.
			String value = getElement().getAttribute("highlightFontColor");
			return (value);
		}
	}

	/**
	 * Sets the highlightFontColor. Sets the default cell text color when the row
	 * is highlighted, if different from fontColor.
	 * @param highlightFontColor the cell text color the row is highlighted.
	 */
	public void setHighlightFontColor(String highlightFontColor)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(highlightFontColor);
			getElement().setAttribute("highlightFontColor", value);
		}
	}

	/**
	 * Returns the horizontalLines. The width of rows dividing lines showed by a
	 * component.
	 * @return String the width of rows dividing lines showed by a component.
	 */
	public String getHorizontalLines()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("horizontalLines");
			return (value);
		}
	}

	/**
	 * Sets the horizontalLines. The width of rows dividing lines showed by a
	 * component.
	 * @param horizontalLines the width of rows dividing lines showed by a
	 *            component.
	 */
	public void setHorizontalLines(String horizontalLines)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(horizontalLines);
			getElement().setAttribute("horizontalLines", value);
		}
	}

	/**
	 * Returns the horizontalScrollBar. How the scrollbar is displayed on the
	 * container.
	 * @return BehaviorPolicyType how the scrollbar is displayed on the
	 *         container.
	 */
	public BehaviorPolicyType getHorizontalScrollBar()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("horizontalScrollBar");
			// horizontalScrollBar and scrollBar are separate attributes that take the same
			// BehaviorPolicyType.
			return (BehaviorPolicyType.findType(value));
		}
	}

	/**
	 * Sets the horizontalScrollBar. How the scrollbar is displayed on the
	 * container.
	 * @param horizontalScrollBar how the scrollbar is displayed on the
	 *            container.
	 */
	public void setHorizontalScrollBar(BehaviorPolicyType horizontalScrollBar)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(horizontalScrollBar);
			getElement().setAttribute("horizontalScrollBar", value);
		}
	}

	/**
	 * Returns the id. A unique id for the container.
	 * @return String the unique id for the container
	 */
	public String getId()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("id");
			return (value);
		}
	}

	/**
	 * Sets the id. A unique id for the container.
	 * @param id the unique id for the container
	 */
	public void setId(String id)
	{
		synchronized(getDomLockObject())
		{
			// A null id is stored as the text "null".
			String value = String.valueOf(id);
			getElement().setAttribute("id", value);
		}
	}

	/**
	 * Returns the imgBackground. The path to a background image.
	 * @return String the path to a background image.
	 */
	public String getImgBackground()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("imgBackground");
			return (value);
		}
	}

	/**
	 * Sets the imgBackground. The path to a background image.
	 * @param imgBackground the path to a background image.
	 */
	public void setImgBackground(String imgBackground)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", value);
		}
	}

	/**
	 * Returns the imgClosed. The path to an image for closed elements.
	 * @return String the path to an image for closed elements.
	 */
	public String getImgClosed()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("imgClosed");
			return (value);
		}
	}

	/**
	 * Sets the imgClosed. The path to an image for closed elements.
	 * @param imgClosed the path to an image for closed elements.
	 */
	public void setImgClosed(String imgClosed)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(imgClosed);
			getElement().setAttribute("imgClosed", value);
		}
	}

	/**
	 * Returns the imgLeaf. The path to an image for leaf elements.
	 * @return String the path to an image for leaf elements.
	 */
	public String getImgLeaf()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("imgLeaf");
			return (value);
		}
	}

	/**
	 * Sets the imgLeaf. The path to an image for leaf elements.
	 * @param imgLeaf the path to an image for leaf elements.
	 */
	public void setImgLeaf(String imgLeaf)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(imgLeaf);
			getElement().setAttribute("imgLeaf", value);
		}
	}

	/**
	 * Returns the imgOpen. The path to an image for opened elements.
	 * @return String the path to an image for opened elements.
	 */
	public String getImgOpen()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("imgOpen");
			return (value);
		}
	}

	/**
	 * Sets the imgOpen. The path to an image for opened elements.
	 * @param imgOpen the path to an image for opened elements.
	 */
	public void setImgOpen(String imgOpen)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(imgOpen);
			getElement().setAttribute("imgOpen", value);
		}
	}

	/**
	 * Returns the keyMatchReset. The time after which the key search of the
	 * tree is reset.
	 * @return int the time after which the key search of the tree is reset.
	 */
	public int getKeyMatchReset()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("keyMatchReset");
			// Parsed as a plain int with no unit. A null or non-numeric attribute throws
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the keyMatchReset. The time after which the key search of the tree
	 * is reset.
	 * @param keyMatchReset the time after which the key search of the tree is
	 *            reset.
	 */
	public void setKeyMatchReset(int keyMatchReset)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(keyMatchReset);
			getElement().setAttribute("keyMatchReset", value);
		}
	}

	/**
	 * Returns the margin. The padding that will be set between the elements and
	 * the border of the container.
	 * @return String the padding that will be set between the elements and the
	 *         border of the container.
	 */
	public String getMargin()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("margin");
			return (value);
		}
	}

	/**
	 * Sets the margin. The padding that will be set between the elements and the
	 * border of the container.
	 * @param margin the padding that will be set between the elements and the
	 *            border of the container.
	 */
	public void setMargin(String margin)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(margin);
			getElement().setAttribute("margin", value);
		}
	}

	/**
	 * Returns the name. A name for the container.
	 * @return String the name for the container
	 */
	public String getName()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("name");
			return (value);
		}
	}

	/**
	 * Sets the name. A name for the container.
	 * @param name the name for the container
	 */
	public void setName(String name)
	{
		synchronized(getDomLockObject())
		{
			// A null name is written as "null".
			String value = String.valueOf(name);
			getElement().setAttribute("name", value);
		}
	}

	/**
	 * Return all listeners of type IActiveListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IActiveListener who have been
	 *         added to this Object.
	 */
	public Vector getActiveGainedListeners()
	{
		synchronized(getDomLockObject())
		{
			// Returned as getEventListeners gives it. handleEvent treats a null result as having
			// no listeners.
			return (getEventListeners(EventType.ONACTIVEGAINED));
		}
	}

	/**
	 * Add a listener of type IActiveListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Stored under ONACTIVEGAINED. handleEvent casts every entry under that type to
			// IActiveListener.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Return all listeners of type IActiveListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IActiveListener who have been
	 *         added to this Object.
	 */
	public Vector getActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONACTIVELOST));
		}
	}

	/**
	 * Add a listener of type IActiveListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Gained and lost share IActiveListener. Which add method is called decides which
			// event a listener receives, and one listener added through both gets both.
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Return all listeners of type ITreeTableAfterSortListener who have been
	 * added to this Object.
	 * @return Vector of all listeners of type ITreeTableAfterSortListener who
	 *         have been added to this Object.
	 */
	public Vector getAfterSortListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONAFTERSORT));
		}
	}

	/**
	 * Add a listener of type ITreeTableAfterSortListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addAfterSortListener(ITreeTableAfterSortListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONAFTERSORT);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeAfterSortListener(ITreeTableAfterSortListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONAFTERSORT);
		}
	}

	/**
	 * Return all listeners of type IBeforeActiveLostListener who have been added
	 * to this Object.
	 * @return Vector of all listeners of type IBeforeActiveLostListener who have
	 *         been added to this Object.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONBEFOREACTIVELOST));
		}
	}

	/**
	 * Add a listener of type IBeforeActiveLostListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Return all listeners of type ITreeTableCollapseListener who have been
	 * added to this Object.
	 * @return Vector of all listeners of type ITreeTableCollapseListener who
	 *         have been added to this Object.
	 */
	public Vector getCollapseListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONCOLLAPSE));
		}
	}

	/**
	 * Add a listener of type ITreeTableCollapseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addCollapseListener(ITreeTableCollapseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCOLLAPSE);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeCollapseListener(ITreeTableCollapseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCOLLAPSE);
		}
	}

	/**
	 * Return all listeners of type IContextMenuListener who have been added to
	 * this Object.
	 * @return Vector of all listeners of type IContextMenuListener who have been
	 *         added to this Object.
	 */
	public Vector getContextMenuListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONCONTEXTMENU));
		}
	}

	/**
	 * Add a listener of type IContextMenuListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Return all listeners of type ICreateListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type ICreateListener who have been
	 *         added to this Object.
	 */
	public Vector getCreateListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONCREATE));
		}
	}

	/**
	 * Add a listener of type ICreateListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONDOUBLECLICK));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Double-click listeners are IMouseListener too, but adding one here registers it for
			// double-click only.
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Return all listeners of type IDragDropListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IDragDropListener who have been
	 *         added to this Object.
	 */
	public Vector getDragDropListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONDRAGDROP));
		}
	}

	/**
	 * Add a listener of type IDragDropListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Return all listeners of type IDragEndListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IDragEndListener who have been
	 *         added to this Object.
	 */
	public Vector getDragEndListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONDRAGEND));
		}
	}

	/**
	 * Add a listener of type IDragEndListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Return all listeners of type IDragStartListener who have been added to
	 * this Object.
	 * @return Vector of all listeners of type IDragStartListener who have been
	 *         added to this Object.
	 */
	public Vector getDragStartListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONDRAGSTART));
		}
	}

	/**
	 * Add a listener of type IDragStartListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Return all listeners of type ITreeTableEditListener who have been added to
	 * this Object.
	 * @return Vector of all listeners of type ITreeTableEditListener who have
	 *         been added to this Object.
	 */
	public Vector getEditListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONEDIT));
		}
	}

	/**
	 * Add a listener of type ITreeTableEditListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addEditListener(ITreeTableEditListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONEDIT);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeEditListener(ITreeTableEditListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONEDIT);
		}
	}

	/**
	 * Return all listeners of type ITreeTableExpandListener who have been added
	 * to this Object.
	 * @return Vector of all listeners of type ITreeTableExpandListener who have
	 *         been added to this Object.
	 */
	public Vector getExpandListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONEXPAND));
		}
	}

	/**
	 * Add a listener of type ITreeTableExpandListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addExpandListener(ITreeTableExpandListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONEXPAND);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeExpandListener(ITreeTableExpandListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONEXPAND);
		}
	}

	/**
	 * Return all listeners of type ITreeTableFirstExpandListener who have been
	 * added to this Object.
	 * @return Vector of all listeners of type ITreeTableFirstExpandListener who
	 *         have been added to this Object.
	 */
	public Vector getFirstExpandListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONFIRSTEXPAND));
		}
	}

	/**
	 * Add a listener of type ITreeTableFirstExpandListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addFirstExpandListener(ITreeTableFirstExpandListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONFIRSTEXPAND);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeFirstExpandListener(ITreeTableFirstExpandListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONFIRSTEXPAND);
		}
	}

	/**
	 * Return all listeners of type IKeyListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IKeyListener who have been added
	 *         to this Object.
	 */
	public Vector getKeyCharListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONKEYCHAR));
		}
	}

	/**
	 * Add a listener of type IKeyListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addKeyCharListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Key char, down and up keep separate Vectors. An IKeyListener added here hears only
			// ONKEYCHAR.
			addEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeKeyCharListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**
	 * Return all listeners of type IKeyListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IKeyListener who have been added
	 *         to this Object.
	 */
	public Vector getKeyDownListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONKEYDOWN));
		}
	}

	/**
	 * Add a listener of type IKeyListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addKeyDownListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeKeyDownListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**
	 * Return all listeners of type IKeyListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IKeyListener who have been added
	 *         to this Object.
	 */
	public Vector getKeyUpListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONKEYUP));
		}
	}

	/**
	 * Add a listener of type IKeyListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addKeyUpListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeKeyUpListener(IKeyListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseDownListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEDOWN));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseDragListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEDRAG));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseMoveListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEMOVE));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseOutListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEOUT));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseOverListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEOVER));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Return all listeners of type IMouseListener who have been added to this
	 * Object.
	 * @return Vector of all listeners of type IMouseListener who have been added
	 *         to this Object.
	 */
	public Vector getMouseUpListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONMOUSEUP));
		}
	}

	/**
	 * Add a listener of type IMouseListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Return all listeners of type IScrollPanePositionChangeListener who have
	 * been added to this Object.
	 * @return Vector of all listeners of type IScrollPanePositionChangeListener
	 *         who have been added to this Object.
	 */
	public Vector getPositionChangeListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONPOSITIONCHANGE));
		}
	}

	/**
	 * Add a listener of type IScrollPanePositionChangeListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addPositionChangeListener(IScrollPanePositionChangeListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Registered under ONPOSITIONCHANGE, which handleEvent delivers as a
			// ScrollPanePositionChangeEvent.
			addEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removePositionChangeListener(IScrollPanePositionChangeListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Return all listeners of type ITreeTableSelectListener who have been added
	 * to this Object.
	 * @return Vector of all listeners of type ITreeTableSelectListener who have
	 *         been added to this Object.
	 */
	public Vector getSelectListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONSELECT));
		}
	}

	/**
	 * Add a listener of type ITreeTableSelectListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addSelectListener(ITreeTableSelectListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeSelectListener(ITreeTableSelectListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Return all listeners of type ITreeTableSortListener who have been added to
	 * this Object.
	 * @return Vector of all listeners of type ITreeTableSortListener who have
	 *         been added to this Object.
	 */
	public Vector getSortListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONSORT));
		}
	}

	/**
	 * Add a listener of type ITreeTableSortListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addSortListener(ITreeTableSortListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONSORT);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeSortListener(ITreeTableSortListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONSORT);
		}
	}

	/**
	 * Return all listeners of type ITreeTableStateChangeListener who have been
	 * added to this Object.
	 * @return Vector of all listeners of type ITreeTableStateChangeListener who
	 *         have been added to this Object.
	 */
	public Vector getStateChangeListeners()
	{
		synchronized(getDomLockObject())
		{
			return (getEventListeners(EventType.ONSTATECHANGE));
		}
	}

	/**
	 * Add a listener of type ITreeTableStateChangeListener to this Object.
	 * @param listener the listener that is added.
	 */
	public void addStateChangeListener(ITreeTableStateChangeListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/**
	 * Remove a listener from this Object.
	 * @param listener the listener that is removed.
	 */
	public void removeStateChangeListener(ITreeTableStateChangeListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/**
	 * Returns the popup component referenced by the "popup" attribute (in the
	 * form "#id").
	 * @return Component the popup component, or null if none is set.
	 */
	public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			// The attribute holds "#" followed by the popup's id, the form setPopup writes.
			String componentRef = getElement().getAttribute("popup");
			// A length above 1 means at least one character follows the first. Null, empty or a
			// single character give null without any lookup.
			if (componentRef != null && componentRef.length() > 1)
			{
				// substring(1) drops the first character, the "#", and findComponent resolves the
				// id that remains.
				return (findComponent(componentRef.substring(1)));
			}
			return (null);
		}
	}

	/**
	 * Sets the popup component; it is stored as a "#id" reference.
	 * @param popup the popup component
	 */
	public void setPopup(Component popup)
	{
		synchronized(getDomLockObject())
		{
			// popup must not be null, or getId() throws NullPointerException. The id is copied at
			// call time, so a popup with id "menu1" is stored as "#menu1", and a later change to
			// its id is not followed. A null id would be concatenated as the text "null".
			String value = "#" + popup.getId();
			getElement().setAttribute("popup", value);
		}
	}

	/**
	 * Returns the popupVisible property.
	 * @return boolean whether the popup component is visible or not.
	 */
	public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("popupVisible");
			// popupVisible reads false for null or any text other than "true".
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the popupVisible property.
	 * @param newPopupVisible whether the popup component is visible or not.
	 */
	public void setPopupVisible(boolean newPopupVisible)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newPopupVisible);
			getElement().setAttribute("popupVisible", value);
		}
	}

	/**
	 * Returns the quickEdit. Specifies whether the quick edit is enabled for
	 * this widget.
	 * @return boolean whether the quick edit is enabled for this widget.
	 */
	public boolean getQuickEdit()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("quickEdit");
			// Quick edit reads as off unless the attribute is "true" in some letter case.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the quickEdit. Specifies whether the quick edit is enabled for this
	 * widget.
	 * @param quickEdit whether the quick edit is enabled for this widget.
	 */
	public void setQuickEdit(boolean quickEdit)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(quickEdit);
			getElement().setAttribute("quickEdit", value);
		}
	}

	/**
	 * Returns the resizeColumns. Specifies whether table columns can be resized
	 * or not for this widget.
	 * @return boolean whether table columns can be resized or not for this
	 *         widget.
	 */
	public boolean getResizeColumns()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("resizeColumns");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the resizeColumns. Specifies whether table columns can be resized or
	 * not for this widget.
	 * @param resizeColumns whether table columns can be resized or not for this
	 *            widget.
	 */
	public void setResizeColumns(boolean resizeColumns)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(resizeColumns);
			getElement().setAttribute("resizeColumns", value);
		}
	}

	/**
	 * Returns the rowHeight. The height of rows in a component.
	 * @return int the height of rows in a component.
	 */
	public int getRowHeight()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("rowHeight");
			// Throws NumberFormatException for a null, empty or non-integer attribute. A value
			// past int range, such as "3000000000", throws too.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the rowHeight. The height of rows in a component.
	 * @param rowHeight the height of rows in a component.
	 */
	public void setRowHeight(int rowHeight)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(rowHeight);
			getElement().setAttribute("rowHeight", value);
		}
	}

	/**
	 * Returns the rowSpan. The number of rows the GridData will take in the
	 * Grid.
	 * @return int the number of rows the GridData will take in the Grid.
	 */
	public int getRowSpan()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("rowSpan");
			// Only text that parses as an int reads back. Null or other text throws
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the rowSpan. The number of rows the GridData will take in the Grid.
	 * @param rowSpan the number of rows the GridData will take in the Grid.
	 */
	public void setRowSpan(int rowSpan)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan", value);
		}
	}

	/**
	 * Returns the way the scrollbar is displayed on the container.
	 * @return BehaviorPolicyType the way the scrollbar is displayed on the
	 *         container.
	 */
	public BehaviorPolicyType getScrollBar()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("scrollBar");
			return (BehaviorPolicyType.findType(value));
		}
	}

	/**
	 * Sets the way the scrollbar is displayed on the container.
	 * @param scrollBar the way the scrollbar is displayed on the container.
	 */
	public void setScrollBar(BehaviorPolicyType scrollBar)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(scrollBar);
			getElement().setAttribute("scrollBar", value);
		}
	}

	/**
	 * Returns the horizontal scroll position for tree table component.
	 * @return int the horizontal scroll position for tree table component.
	 */
	public int getScrollPosHorizontal()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("scrollPosHorizontal");
			// Negative positions parse, so "-20" gives -20. Null or non-numeric text throws
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the horizontal scroll position for tree table component.
	 * @param scrollPosHorizontal the horizontal scroll position for tree table
	 *            component.
	 */
	public void setScrollPosHorizontal(int scrollPosHorizontal)
	{
		synchronized(getDomLockObject())
		{
			// -20 is written as "-20", which getScrollPosHorizontal parses back to -20.
			String value = String.valueOf(scrollPosHorizontal);
			getElement().setAttribute("scrollPosHorizontal", value);
		}
	}

	/**
	 * Returns the vertical scroll position for tree table component.
	 * @return int the vertical scroll position for tree table component.
	 */
	public int getScrollPosVertical()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("scrollPosVertical");
			// Same rule as getScrollPosHorizontal: digits with an optional minus sign, otherwise
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the vertical scroll position for tree table component.
	 * @param scrollPosVertical the vertical scroll position for tree table
	 *            component.
	 */
	public void setScrollPosVertical(int scrollPosVertical)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(scrollPosVertical);
			getElement().setAttribute("scrollPosVertical", value);
		}
	}

	/**
	 * Returns the selectionMode.
	 * @return SelectionModeType the selection mode.
	 */
	public SelectionModeType getSelectionMode()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("selectionMode");
			// The selection mode is read back through SelectionModeType.findType from the text
			// setSelectionMode wrote.
			return (SelectionModeType.findType(value));
		}
	}

	/**
	 * Sets the selectionMode.
	 * @param selectionMode the selection mode.
	 */
	public void setSelectionMode(SelectionModeType selectionMode)
	{
		synchronized(getDomLockObject())
		{
			// A null selectionMode is written as the text "null".
			String value = String.valueOf(selectionMode);
			getElement().setAttribute("selectionMode", value);
		}
	}

	/**
	 * Returns the sequence in which items/elements are sorted.
	 * @return SortType the sequence in which items/elements are sorted.
	 */
	public SortType getSortType()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("sortType");
			return (SortType.findType(value));
		}
	}

	/**
	 * Sets the sequence in which items/elements are sorted.
	 * @param sortType the sequence in which items/elements are sorted.
	 */
	public void setSortType(SortType sortType)
	{
		synchronized(getDomLockObject())
		{
			// sortType.toString() is stored, or "null" for a null sortType.
			String value = String.valueOf(sortType);
			getElement().setAttribute("sortType", value);
		}
	}

	/**
	 * Returns the swapColumns. Specifies whether table columns can be swapped or
	 * not for this widget.
	 * @return boolean whether table columns can be swapped or not for this
	 *         widget.
	 */
	public boolean getSwapColumns()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("swapColumns");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the swapColumns. Specifies whether table columns can be swapped or
	 * not for this widget.
	 * @param swapColumns whether table columns can be swapped or not for this
	 *            widget.
	 */
	public void setSwapColumns(boolean swapColumns)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(swapColumns);
			getElement().setAttribute("swapColumns", value);
		}
	}

	/**
	 * Returns the tabOrder. Order in which the focus moves after interaction
	 * with the component.
	 * @return String the order in which the focus moves after interaction with
	 *         the component.
	 */
	public String getTabOrder()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("tabOrder");
			return (value);
		}
	}

	/**
	 * Sets the tabOrder. Order in which the focus moves after interaction with
	 * the component.
	 * @param tabOrder the order in which the focus moves after interaction with
	 *            the component.
	 */
	public void setTabOrder(String tabOrder)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder", value);
		}
	}

	/**
	 * Returns the tooltip. The tooltip is a text/content which will appear on
	 * detecting the mouseover event on the component.
	 * @return String the tooltip that appears on detecting the mouseover event
	 *         on the component.
	 */
	public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("tooltip");
			return (value);
		}
	}

	/**
	 * Sets the tooltip. The tooltip is a text/content which will appear on
	 * detecting the mouseover event on the component.
	 * @param tooltip the tooltip that appears on detecting the mouseover event
	 *            on the component.
	 */
	public void setTooltip(String tooltip)
	{
		synchronized(getDomLockObject())
		{
			// A null tooltip becomes the text "null".
			String value = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", value);
		}
	}

	/**
	 * Returns the way lines are drawn between tree rows and columns.
	 * @return String the way lines are drawn between tree rows and columns.
	 */
	public String getTreeLines()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("treeLines");
			return (value);
		}
	}

	/**
	 * Sets the way lines are drawn between tree rows and columns.
	 * @param treeLines the way lines are drawn between tree rows and columns.
	 */
	public void setTreeLines(String treeLines)
	{
		synchronized(getDomLockObject())
		{
			// treeLines is free text and is stored as given, with null becoming "null".
			String value = String.valueOf(treeLines);
			getElement().setAttribute("treeLines", value);
		}
	}

	/**
	 * Returns the verticalAlignment of the GridData.
	 * @return GridAlignmentType the verticalAlignment of the GridData.
	 */
	public GridAlignmentType getVAlign()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("vAlign");
			// The text read back must be what setVAlign stored via String.valueOf.
			return (GridAlignmentType.findType(value));
		}
	}

	/**
	 * Sets the verticalAlignment of the GridData.
	 * @param verticalAlignment the verticalAlignment of the GridData.
	 */
	public void setVAlign(GridAlignmentType verticalAlignment)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(verticalAlignment);
			getElement().setAttribute("vAlign", value);
		}
	}

	/**
	 * Returns the verticalLines. The width of column vertical dividing lines
	 * showed by a component.
	 * @return String the width of column vertical dividing lines showed by a
	 *         component.
	 */
	public String getVerticalLines()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("verticalLines");
			return (value);
		}
	}

	/**
	 * Sets the verticalLines. The width of column vertical dividing lines showed
	 * by a component.
	 * @param verticalLines the width of column vertical dividing lines showed by
	 *            a component.
	 */
	public void setVerticalLines(String verticalLines)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(verticalLines);
			getElement().setAttribute("verticalLines", value);
		}
	}

	/**
	 * Returns the verticalGrabSpace of the GridData. If true, the GridData in
	 * the ROW where this GridData is specified will get extra vertical space as
	 * the Grid is resized.
	 * @return boolean the verticalGrabSpace of the GridData.
	 */
	public boolean getVGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("vGrabSpace");
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the verticalGrabSpace of the GridData. If true, the GridData in the
	 * ROW where this GridData is specified will get extra vertical space as the
	 * Grid is resized.
	 * @param verticalGrabSpace the verticalGrabSpace of the GridData.
	 */
	public void setVGrabSpace(boolean verticalGrabSpace)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(verticalGrabSpace);
			getElement().setAttribute("vGrabSpace", value);
		}
	}

	/**
	 * Returns the visible. The visibility of a Component.
	 * @return boolean the visibility of this component.
	 */
	public boolean getVisible()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("visible");
			// A null or unrecognised value reads as not visible, since Boolean.valueOf returns
			// false for it.
			return (Boolean.valueOf(value));
		}
	}

	/**
	 * Sets the visible. The visibility of a Component.
	 * @param visible the visibility of this component.
	 */
	public void setVisible(boolean visible)
	{
		synchronized(getDomLockObject())
		{
			// Stored as "true" or "false", the only texts that round-trip through getVisible.
			String value = String.valueOf(visible);
			getElement().setAttribute("visible", value);
		}
	}

	/**
	 * Returns the width.
	 * @return int the width.
	 */
	public int getWidth()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("width");
			// As with getHeight, a percentage or unit suffix makes parseInt throw
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the width.
	 * @param width the width.
	 */
	public void setWidth(int width)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(width);
			getElement().setAttribute("width", value);
		}
	}

	/**
	 * Returns the x. X coordinate where this component will be painted.
	 * @return int the x coordinate where this component will be painted.
	 */
	public int getX()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("x");
			// A fractional coordinate such as "10.5" does not parse, and parseInt throws
			// NumberFormatException.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the x. X coordinate where this component will be painted.
	 * @param x the x coordinate where this component will be painted.
	 */
	public void setX(int x)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(x);
			getElement().setAttribute("x", value);
		}
	}

	/**
	 * Returns the y. Y coordinate where this component will be painted.
	 * @return int the y coordinate where this component will be painted.
	 */
	public int getY()
	{
		synchronized(getDomLockObject())
		{
			String value = getElement().getAttribute("y");
			// Same parsing rule as getX. A null or empty attribute throws rather than reading as
			// 0.
			return (Integer.parseInt(value));
		}
	}

	/**
	 * Sets the y. Y coordinate where this component will be painted.
	 * @param y the y coordinate where this component will be painted.
	 */
	public void setY(int y)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(y);
			getElement().setAttribute("y", value);
		}
	}

	/**
	 * Returns an array of all the "column" sub-elements.
	 * @return Column[] an array of all the "column" sub-elements.
	 */
	public Column[] getColumns()
	{
		synchronized(getDomLockObject())
		{
			// getChildren() may return null. Both that and a tree with no Column children make
			// this method return null, never an empty array, so callers must check for null.
			Component[] e = getChildren();
			if (e != null)
			{
				// Children are filtered by type in their own order. Rows, the footer row and any
				// other children are skipped.
				Vector list = new Vector();
				for (int i = 0; i < e.length; i++)
				{
					if (e[i] instanceof Column)
					{
						list.addElement(e[i]);
					}
				}

				Column[] returnList = null;

				// An array is built only when something matched, so a tree whose children are all
				// rows returns null here.
				if (list.size() > 0)
				{
					returnList = new Column[list.size()];
					for (int i = 0; i < returnList.length; i++)
					{
						returnList[i] = (Column) list.elementAt(i);
					}
				}
				return (returnList);
			}
			return (null);
		}
	}

	/**
	 * Returns the specified "column" sub-element.
	 * @param index the index of the sub-element requested.
	 * @return Column the specified "column" sub-element.
	 */
	public Column getColumn(int index)
	{
		synchronized(getDomLockObject())
		{
			// index counts Column children only, not all children. With no columns e is null and
			// e[index] throws NullPointerException. An index outside 0 to length-1 throws
			// ArrayIndexOutOfBoundsException.
			Column[] e = getColumns();
			return (e[index]);
		}
	}

	/**
	 * Removes ALL "column" sub-elements.
	 */
	public void removeAllColumns()
	{
		synchronized(getDomLockObject())
		{
			// The array is taken before any removal, so removing children cannot shift the indexes
			// this loop walks. getColumns locks the same object again, and Java monitors are
			// reentrant, so the nested lock does not block.
			Column[] current = getColumns();
			if (current != null)
			{
				for (int count = 0; count < current.length; count++)
				{
					super.remove(current[count]);
				}
			}
		}
	}

	/**
	 * Removes the specified "column" sub-element.
	 * @param index the index of the sub-element requested that should be
	 *            removed.
	 */
	public void removeColumn(int index)
	{
		synchronized(getDomLockObject())
		{
			// Same index rule as getColumn: columns only, and it throws when there are none or the
			// index is out of range.
			Column[] current = getColumns();
			super.remove(current[index]);
		}
	}

	/**
	 * Adds a "column" sub-element before the first "footerRow" or "row"
	 * sub-element.
	 * @param newColumn the "column" sub-element to add.
	 */
	public void addColumn(Column newColumn)
	{
		synchronized(getDomLockObject())
		{
			// Columns are inserted before the first FooterRow or Row, which keeps children ordered
			// as columns, footer row, rows. Example: children [Column, FooterRow, Row, Row] give
			// insertLocation 1, so the new column lands after the existing one. With no FooterRow
			// or Row the loop runs to children.length and the column is appended. With no children
			// it becomes child 0.
			int insertLocation = 0;

			Component[] children = getChildren();
			if (children != null)
			{
				for (insertLocation = 0; insertLocation < children.length; insertLocation++)
				{
					Component c = children[insertLocation];
					if (c instanceof FooterRow || c instanceof Row)
					{
						break;
					}
				}
			}
			// The position was counted over getChildren() and is used here as an element child
			// position, so the two must list children in the same order and number.
			getElement().insertChildAt(insertLocation, newColumn.getElement());
		}
	}

	/**
	 * Removes the "column" sub-element that matches the parameter.
	 * @param column the "column" sub-element to remove.
	 */
	public void removeColumn(Column column)
	{
		synchronized(getDomLockObject())
		{
			super.remove(column);
		}
	}

	/**
	 * Returns the "footerRow" sub-element.
	 * @return FooterRow the "footerRow" sub-element.
	 */
	public FooterRow getFooterRow()
	{
		synchronized(getDomLockObject())
		{
			// Returns the first FooterRow among the children, or null when there is none or
			// getChildren() returns null.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int count = 0; count < children.length; count++)
				{
					if (children[count] instanceof FooterRow)
					{
						return ((FooterRow) children[count]);
					}
				}
			}
			return (null);
		}
	}

	/**
	 * Sets the "footerRow" sub-element.
	 * @param newFooterRow the desired new "footerRow" sub-element.
	 */
	public void setFooterRow(FooterRow newFooterRow)
	{
		synchronized(getDomLockObject())
		{
			// At most one FooterRow is kept. If one exists, the first found is replaced and the
			// method returns without inserting.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int count = 0; count < children.length; count++)
				{
					if (children[count] instanceof FooterRow)
					{
						// replaceComponent puts newFooterRow where the old footer row was, so
						// replacing does not move the footer.
						replaceComponent(children[count], newFooterRow);
						return;
					}
				}
			}

			// No footerRow sub-element exists yet, so insert the new one
			// before the first row sub-element.
			int insertLocation = 0;
			// Example: children [Column, Column, Row] give insertLocation 2, after the columns.
			// With no Row the footer row is appended. With no children it becomes child 0.
			children = getChildren();
			if (children != null)
			{
				for (insertLocation = 0; insertLocation < children.length; insertLocation++)
				{
					if (children[insertLocation] instanceof Row)
					{
						break;
					}
				}
			}
			// As in addColumn, the index from getChildren() is used as an element child position.
			getElement().insertChildAt(insertLocation, newFooterRow.getElement());
		}
	}

	/**
	 * Removes the "footerRow" sub-element that matches the parameter.
	 * @param footerRow the "footerRow" sub-element to remove.
	 */
	public void removeFooterRow(FooterRow footerRow)
	{
		synchronized(getDomLockObject())
		{
			super.remove(footerRow);
		}
	}

	/**
	 * Returns an array of all the "row" sub-elements.
	 * @return Row[] an array of all the "row" sub-elements.
	 */
	public Row[] getRows()
	{
		synchronized(getDomLockObject())
		{
			// Like getColumns: the result is null, not an empty array, when there are no children
			// or no Row among them. Order follows the children.
			Component[] e = getChildren();
			if (e != null)
			{
				Vector list = new Vector();
				for (int i = 0; i < e.length; i++)
				{
					if (e[i] instanceof Row)
					{
						list.addElement(e[i]);
					}
				}

				Row[] returnList = null;

				if (list.size() > 0)
				{
					returnList = new Row[list.size()];
					for (int i = 0; i < returnList.length; i++)
					{
						returnList[i] = (Row) list.elementAt(i);
					}
				}
				return (returnList);
			}
			return (null);
		}
	}

	/**
	 * Returns the specified "row" sub-element.
	 * @param index the index of the sub-element requested.
	 * @return Row the specified "row" sub-element.
	 */
	public Row getRow(int index)
	{
		synchronized(getDomLockObject())
		{
			// index counts Row children only. With no rows e is null and e[index] throws
			// NullPointerException.
			Row[] e = getRows();
			return (e[index]);
		}
	}

	/**
	 * Removes ALL "row" sub-elements.
	 */
	public void removeAllRows()
	{
		synchronized(getDomLockObject())
		{
			// The snapshot is taken first, so removing rows does not shift the indexes being
			// walked.
			Row[] current = getRows();
			if (current != null)
			{
				for (int count = 0; count < current.length; count++)
				{
					super.remove(current[count]);
				}
			}
		}
	}

	/**
	 * Removes the specified "row" sub-element.
	 * @param index the index of the sub-element requested that should be
	 *            removed.
	 */
	public void removeRow(int index)
	{
		synchronized(getDomLockObject())
		{
			// Same index rule as getRow: rows only, throwing when there are none or the index is
			// out of range.
			Row[] current = getRows();
			super.remove(current[index]);
		}
	}

	/**
	 * Adds a "row" sub-element to the end of the list.
	 * @param newRow the "row" sub-element to add.
	 */
	public void addRow(Row newRow)
	{
		synchronized(getDomLockObject())
		{
			// Nothing here checks order. Columns or a footer row added later still land ahead of
			// the rows, because addColumn and setFooterRow insert before the first Row.
			super.add(newRow);
		}
	}

	/**
	 * Removes the "row" sub-element that matches the parameter.
	 * @param row the "row" sub-element to remove.
	 */
	public void removeRow(Row row)
	{
		synchronized(getDomLockObject())
		{
			super.remove(row);
		}
	}

	/**
	 * Handles the given event, invoking any appropriate methods.
	 * @param application The running Application instance.
	 * @param parameters The parameters associated with the event being fired.
	 */
	public void handleEvent(Application application, IEventParameters parameters)
	{
		// Dispatches one client event to the listeners registered for its type. Every recognised
		// type ends in a return, even when it has no listeners, so only types matching none of the
		// branches below reach Component.handleEvent at the end.
		Component target = null;
		// The checks below compare with ==, so a type matches only if findType returns the very
		// same object as the EventType constant it is tested against.
		EventType eventType = EventType.findType(parameters.getParameter("event"));

		// Events not handled here are passed on to super
		Vector listeners = null;
		// handleEvent takes no lock itself. The DOM lock is held only inside each get...Listeners
		// call, so listeners run without this method holding it.
		if (eventType == EventType.ONACTIVEGAINED)
		{
			listeners = getActiveGainedListeners();
			if (listeners != null)
			{
				// One event object is built only when a listener Vector exists, and the same
				// instance goes to every listener in Vector order.
				ActiveEvent eventInstance = new ActiveEvent(parameters, application);
				// There is no try/catch, so an exception thrown by one listener skips the
				// listeners after it and propagates out of handleEvent.
				for (int count = 0; count < listeners.size(); count++)
				{
					((IActiveListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// ONACTIVELOST reuses ActiveEvent and IActiveListener. Only the Vector consulted differs
		// from the gained branch.
		if (eventType == EventType.ONACTIVELOST)
		{
			listeners = getActiveLostListeners();
			if (listeners != null)
			{
				ActiveEvent eventInstance = new ActiveEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IActiveListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// The cast holds because addAfterSortListener accepts only ITreeTableAfterSortListener.
		// Any entry stored under ONAFTERSORT by another route must implement it too, or a
		// ClassCastException is thrown here.
		if (eventType == EventType.ONAFTERSORT)
		{
			listeners = getAfterSortListeners();
			if (listeners != null)
			{
				TreeTableAfterSortEvent eventInstance = new TreeTableAfterSortEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableAfterSortListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				BeforeActiveLostEvent eventInstance = new BeforeActiveLostEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IBeforeActiveLostListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONCOLLAPSE)
		{
			listeners = getCollapseListeners();
			if (listeners != null)
			{
				TreeTableCollapseEvent eventInstance = new TreeTableCollapseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableCollapseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONCONTEXTMENU)
		{
			listeners = getContextMenuListeners();
			if (listeners != null)
			{
				ContextMenuEvent eventInstance = new ContextMenuEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IContextMenuListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONCREATE)
		{
			listeners = getCreateListeners();
			if (listeners != null)
			{
				CreateEvent eventInstance = new CreateEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ICreateListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// Double-click shares MouseEvent and IMouseListener with the mouse branches below. The
		// event type alone decides which Vector is notified.
		if (eventType == EventType.ONDOUBLECLICK)
		{
			listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGDROP)
		{
			listeners = getDragDropListeners();
			if (listeners != null)
			{
				DragDropEvent eventInstance = new DragDropEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IDragDropListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGEND)
		{
			listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent eventInstance = new DragEndEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IDragEndListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGSTART)
		{
			listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent eventInstance = new DragStartEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IDragStartListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONEDIT)
		{
			listeners = getEditListeners();
			if (listeners != null)
			{
				TreeTableEditEvent eventInstance = new TreeTableEditEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableEditListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONEXPAND)
		{
			listeners = getExpandListeners();
			if (listeners != null)
			{
				TreeTableExpandEvent eventInstance = new TreeTableExpandEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableExpandListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONFIRSTEXPAND)
		{
			listeners = getFirstExpandListeners();
			if (listeners != null)
			{
				TreeTableFirstExpandEvent eventInstance = new TreeTableFirstExpandEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableFirstExpandListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// Key char, key down and key up all build a KeyEvent and differ only in the listener
		// Vector.
		if (eventType == EventType.ONKEYCHAR)
		{
			listeners = getKeyCharListeners();
			if (listeners != null)
			{
				KeyEvent eventInstance = new KeyEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IKeyListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONKEYDOWN)
		{
			listeners = getKeyDownListeners();
			if (listeners != null)
			{
				KeyEvent eventInstance = new KeyEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IKeyListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONKEYUP)
		{
			listeners = getKeyUpListeners();
			if (listeners != null)
			{
				KeyEvent eventInstance = new KeyEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IKeyListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// Mouse down, drag, move, out, over and up follow the same pattern: one MouseEvent per
		// dispatch, given to each IMouseListener in its own Vector.
		if (eventType == EventType.ONMOUSEDOWN)
		{
			listeners = getMouseDownListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDRAG)
		{
			listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEMOVE)
		{
			listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOUT)
		{
			listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOVER)
		{
			listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEUP)
		{
			listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent eventInstance = new MouseEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IMouseListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// Position changes are delivered as ScrollPanePositionChangeEvent to
		// IScrollPanePositionChangeListener.
		if (eventType == EventType.ONPOSITIONCHANGE)
		{
			listeners = getPositionChangeListeners();
			if (listeners != null)
			{
				ScrollPanePositionChangeEvent eventInstance = new ScrollPanePositionChangeEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((IScrollPanePositionChangeListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONSELECT)
		{
			listeners = getSelectListeners();
			if (listeners != null)
			{
				TreeTableSelectEvent eventInstance = new TreeTableSelectEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableSelectListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONSORT)
		{
			listeners = getSortListeners();
			if (listeners != null)
			{
				TreeTableSortEvent eventInstance = new TreeTableSortEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableSortListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		if (eventType == EventType.ONSTATECHANGE)
		{
			listeners = getStateChangeListeners();
			if (listeners != null)
			{
				TreeTableStateChangeEvent eventInstance = new TreeTableStateChangeEvent(parameters, application);
				for (int count = 0; count < listeners.size(); count++)
				{
					((ITreeTableStateChangeListener) listeners.elementAt(count)).processEvent(eventInstance);
				}
			}
			return;
		}
		// Reached only for an event type equal to none of the constants tested above.
		super.handleEvent(application, parameters);
	}

}
