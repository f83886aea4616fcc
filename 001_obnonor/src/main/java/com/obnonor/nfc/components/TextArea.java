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
import com.obnonor.nfc.events.TextEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.ITextListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OvertypeTextCursorType;
import com.obnonor.nfc.types.TextEntryModeType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * TextArea is a view over one XML Element. Every property is an attribute on that element, and the
 * text content is the element's first text child. This class declares no fields, so all state
 * lives on the element. Each accessor locks the DOM lock object, so a read or write of one
 * attribute does not interleave with other holders of that lock.
 */
public class TextArea extends Component 
{
/**
 * <p>
 * Constructs a new, empty TextArea object from an existing XML Element.
 * DO NOT CALL THIS CONSTRUCTOR!! -- it is used by the framework.
 * </p><p>
 * If you want to create a TextArea object, use TextArea() constructor instead.
 * </p>
 * @param      elem     The Element which defines the properties of the TextArea object
 * @see TextArea
 */
	TextArea(Element elem)
	{
		// The element goes to the base class unchanged. Nothing here checks its tag or attributes,
		// so whatever the element already carries is what the getters below report.
		super.setElement(elem);
	}

/**
 * <p>
 * Constructs a new TextArea object.
 * </p>
 */
	public TextArea()
	{
		// Builds a new element tagged "textArea" and passes it to the package constructor. Both
		// construction paths therefore end in the same setElement call.
		this(Component.createElement("textArea"));
	}


/**
 * <p>
 * Gets the value of the "accessibleName" attribute.
 * </p><p>
 * The accessibilty name for the TextArea object. 
 * By default, the name is the text on the label of the
 * text area. 
 * </p>
 * @return     String  The value of the "accessibleName" attribute
 */
	public String getAccessibleName() 
	{
		// Every accessor in this class locks the same object. A read or write added without this
		// lock could see or leave a half-applied change while another thread holds it.
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("accessibleName"));
		}
	}

/**
 * <p>
 * Sets the value of the "accessibleName" attribute.
 * </p><p>
 * The accessibilty name for the TextArea object. 
 * By default, the name is the text on the label of the
 * text area. 
 * </p>
 * @param String target_accessibleName The new value of the "accessibleName" attribute
 */	
	public void setAccessibleName(String target_accessibleName) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Passing null removes the attribute instead of storing a placeholder. A later
			// getAccessibleName then sees the attribute as absent, exactly as if it had never been
			// set.
			if (target_accessibleName != null) 
			{
				// For a String argument, String.valueOf returns the same text. The call only
				// changes anything in the typed setters, where it turns the value into its
				// toString form.
				strTemp = String.valueOf(target_accessibleName);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("accessibleName", strTemp);
			}
			else 
			{
				getElement().removeAttribute("accessibleName");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "alignHorizontal" attribute.
 * </p><p>
 * The horizontal alignment of the label and content
 * of text area in the text area. The default is  HLEFT.
 * </p>
 * @return     AlignHorizontalType The value of the "alignHorizontal" attribute
 */
	public AlignHorizontalType getAlignHorizontal() 
	{
		synchronized (getDomLockObject()) 
		{
			// findType maps the stored text back to an AlignHorizontalType. The setter stores
			// String.valueOf of the value, so the type's text form and findType must agree, or a
			// value written here will not read back as the same constant.
			return (AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal")));
		}
	}

/**
 * <p>
 * Sets the value of the "alignHorizontal" attribute.
 * </p><p>
 * The horizontal alignment of the label and content
 * of text area in the text area. The default is  HLEFT.
 * </p>
 * @param AlignHorizontalType target_alignHorizontal The new value of the "alignHorizontal" attribute
 */	
	public void setAlignHorizontal(AlignHorizontalType target_alignHorizontal) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Passing null removes the attribute. That is the only way to clear an enum-typed
			// property, since these setters have no separate clear method.
			if (target_alignHorizontal != null) 
			{
				strTemp = String.valueOf(target_alignHorizontal);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("alignHorizontal", strTemp);
			}
			else 
			{
				getElement().removeAttribute("alignHorizontal");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "alignVertical" attribute.
 * </p><p>
 * The vertical alignment of the label and content
 * of text area in the text area. The default is  VTOP.
 * </p>
 * @return     AlignVerticalType The value of the "alignVertical" attribute
 */
	public AlignVerticalType getAlignVertical() 
	{
		synchronized (getDomLockObject()) 
		{
			// Stored text is read back through AlignVerticalType.findType, so it round-trips only
			// when toString and findType agree.
			return (AlignVerticalType.findType(getElement().getAttribute("alignVertical")));
		}
	}

/**
 * <p>
 * Sets the value of the "alignVertical" attribute.
 * </p><p>
 * The vertical alignment of the label and content
 * of text area in the text area. The default is  VTOP.
 * </p>
 * @param AlignVerticalType target_alignVertical The new value of the "alignVertical" attribute
 */	
	public void setAlignVertical(AlignVerticalType target_alignVertical) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_alignVertical != null) 
			{
				strTemp = String.valueOf(target_alignVertical);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("alignVertical", strTemp);
			}
			else 
			{
				getElement().removeAttribute("alignVertical");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "autoWrap" attribute.
 * </p><p>
 * Determines whether the text wraps automatically at word boundaries.
 * </p>
 * @return      boolean True if auto wrap is enabled,. False otherwise.
 */
	public boolean getAutoWrap() 
	{
		synchronized (getDomLockObject()) 
		{
			// Boolean.valueOf yields true only for "true" in any letter case. An absent attribute,
			// an empty value or any other text reads as false.
			return (Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "autoWrap" attribute.
 * </p><p>
 * Determines whether the text wraps automatically at word boundaries.
 * </p>
 * @param boolean target_autoWrap The new value of the "autoWrap" attribute
 */	
	public void setAutoWrap(boolean target_autoWrap) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// A boolean cannot be null, so this setter always writes "true" or "false".
			// clearAutoWrap is the only way to remove the attribute.
			strTemp = String.valueOf(target_autoWrap);

			getElement().setAttribute("autoWrap", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "autoWrap" attribute from the Element.
 * </p>
 */	
	public void clearAutoWrap() 
	{
		synchronized (getDomLockObject()) 
		{
			// After clearing, getAutoWrap reads false, the same as an explicit false.
			getElement().removeAttribute("autoWrap");
		}
	}

/**
 * <p>
 * Gets the value of the "bgColor" attribute.
 * </p><p>
 * The background color of the text area. The background color 
 * of text area in combination with text area's transparent 
 * property determines the text area appearance.
 * </p>
 * @return     String  The value of the "bgColor" attribute
 */
	public String getBgColor() 
	{
		synchronized (getDomLockObject()) 
		{
			// Colour strings are stored and returned verbatim. No format is checked here.
			return (getElement().getAttribute("bgColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "bgColor" attribute.
 * </p><p>
 * The background color of the text area. The background color 
 * of text area in combination with text area's transparent 
 * property determines the text area appearance.
 * </p>
 * @param String target_bgColor The new value of the "bgColor" attribute
 */	
	public void setBgColor(String target_bgColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_bgColor != null) 
			{
				strTemp = String.valueOf(target_bgColor);
			}

			if (strTemp != null) 
			{
				// Any non-null string is written as given, including an empty one. Only null
				// removes the attribute.
				getElement().setAttribute("bgColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("bgColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "borderColor" attribute.
 * </p><p>
 * The border color of the text area. The border color 
 * of text area is in combination with text area's border 
 * style, corner, position and width determines the text area 
 * appearance.
 * </p>
 * @return     String  The value of the "borderColor" attribute
 */
	public String getBorderColor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("borderColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "borderColor" attribute.
 * </p><p>
 * The border color of the text area. The border color 
 * of text area is in combination with text area's border 
 * style, corner, position and width determines the text area 
 * appearance.
 * </p>
 * @param String target_borderColor The new value of the "borderColor" attribute
 */	
	public void setBorderColor(String target_borderColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_borderColor != null) 
			{
				strTemp = String.valueOf(target_borderColor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("borderColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "borderCorner" attribute.
 * </p><p>
 * The border corner of the text area. The border corner of text area
 * is in combination with text area's border color, style, position
 * and width determines the text area appearance.
 * </p>
 * @return     String  The value of the "borderCorner" attribute
 */
	public String getBorderCorner() 
	{
		synchronized (getDomLockObject()) 
		{
			// borderCorner is a free string, unlike borderPosition and borderStyle, which go
			// through their type classes.
			return (getElement().getAttribute("borderCorner"));
		}
	}

/**
 * <p>
 * Sets the value of the "borderCorner" attribute.
 * </p><p>
 * The border corner of the text area. The border corner of text area
 * is in combination with text area's border color, style, position
 * and width determines the text area appearance.
 * </p>
 * @param String target_borderCorner The new value of the "borderCorner" attribute
 */	
	public void setBorderCorner(String target_borderCorner) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_borderCorner != null) 
			{
				strTemp = String.valueOf(target_borderCorner);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("borderCorner", strTemp);
			}
			else 
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "borderPosition" attribute.
 * </p><p>
 * The border position of the text area. 
 * The border position of text area is in combination with text 
 * area's border color, style and width determines the appearance
 * </p>
 * @return     BorderPositionType The value of the "borderPosition" attribute
 */
	public BorderPositionType getBorderPosition() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through BorderPositionType.findType. The stored text is the type's
			// toString result from the setter below.
			return (BorderPositionType.findType(getElement().getAttribute("borderPosition")));
		}
	}

/**
 * <p>
 * Sets the value of the "borderPosition" attribute.
 * </p><p>
 * The border position of the text area. 
 * The border position of text area is in combination with text 
 * area's border color, style and width determines the appearance
 * </p>
 * @param BorderPositionType target_borderPosition The new value of the "borderPosition" attribute
 */	
	public void setBorderPosition(BorderPositionType target_borderPosition) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_borderPosition != null) 
			{
				strTemp = String.valueOf(target_borderPosition);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("borderPosition", strTemp);
			}
			else 
			{
				getElement().removeAttribute("borderPosition");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "borderStyle" attribute.
 * </p><p>
 * The border style of the text area. The border style 
 * of text area is in combination with text area's border position, 
 * corner are and width determines the text area border appearance.
 * </p>
 * @return     BorderStyleType The value of the "borderStyle" attribute
 */
	public BorderStyleType getBorderStyle() 
	{
		synchronized (getDomLockObject()) 
		{
			return (BorderStyleType.findType(getElement().getAttribute("borderStyle")));
		}
	}

/**
 * <p>
 * Sets the value of the "borderStyle" attribute.
 * </p><p>
 * The border style of the text area. The border style 
 * of text area is in combination with text area's border position, 
 * corner are and width determines the text area border appearance.
 * </p>
 * @param BorderStyleType target_borderStyle The new value of the "borderStyle" attribute
 */	
	public void setBorderStyle(BorderStyleType target_borderStyle) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_borderStyle != null) 
			{
				strTemp = String.valueOf(target_borderStyle);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("borderStyle", strTemp);
			}
			else 
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "borderWidth" attribute.
 * </p><p>
 * The border width of the text area. The default is 1 pixel. The border
 * width of text area in combination with text area's border position, 
 * style and corner are determine the text area border appearance.
 * </p>
 * @return     String  The value of the "borderWidth" attribute
 */
	public String getBorderWidth() 
	{
		synchronized (getDomLockObject()) 
		{
			// borderWidth is kept as a string, so a unit suffix or any other text is stored
			// without parsing.
			return (getElement().getAttribute("borderWidth"));
		}
	}

/**
 * <p>
 * Sets the value of the "borderWidth" attribute.
 * </p><p>
 * The border width of the text area. The default is 1 pixel. The border
 * width of text area in combination with text area's border position, 
 * style and corner are determine the text area border appearance.
 * </p>
 * @param String target_borderWidth The new value of the "borderWidth" attribute
 */	
	public void setBorderWidth(String target_borderWidth) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_borderWidth != null) 
			{
				strTemp = String.valueOf(target_borderWidth);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("borderWidth", strTemp);
			}
			else 
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "class" attribute.
 * </p><p>
 * Style class
 * </p>
 * @return     String  The value of the "class" attribute
 */
	public String getStyleClass() 
	{
		synchronized (getDomLockObject()) 
		{
			// The Java name is getStyleClass, but the attribute is "class".
			return (getElement().getAttribute("class"));
		}
	}

/**
 * <p>
 * Sets the value of the "class" attribute.
 * </p><p>
 * Style class
 * </p>
 * @param String target_styleClass The new value of the "class" attribute
 */	
	public void setStyleClass(String target_styleClass) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_styleClass != null) 
			{
				strTemp = String.valueOf(target_styleClass);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("class", strTemp);
			}
			else 
			{
				getElement().removeAttribute("class");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "columnSpan" attribute.
 * </p><p>
 * Specifies the number of columns this item occupies in GridLayout.
 * </p><p>
 * The default is 1.
 * </p>
 * @return      int The value of the "columnSpan" attribute
 */	
	public int getColumnSpan() 
	{
		synchronized (getDomLockObject()) 
		{
			// An absent attribute reads as the default of 1. Integer.parseInt throws
			// NumberFormatException when the text holds anything but an optional sign and digits.
			// For example "3" reads 3, but "3px", " 3" or "2.5" throw.
			String strTemp = getElement().getAttribute("columnSpan");
			return (strTemp == null ? 1 : Integer.parseInt(strTemp));
		}
	}

/**
 * <p>
 * Sets the value of the "columnSpan" attribute.
 * </p><p>
 * Specifies the number of columns this item occupies in GridLayout.
 * </p><p>
 * The default is 1.
 * </p>
 * @param int target_columnSpan The new value of the "columnSpan" attribute
 */	
	public void setColumnSpan(int target_columnSpan) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Any int is written as its decimal text, including zero and negatives.
			// setColumnSpan(-2) stores "-2"; nothing here holds the span at 1 or more.
			strTemp = String.valueOf(target_columnSpan);

			getElement().setAttribute("columnSpan", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "columnSpan" attribute from the Element.
 * </p>
 */	
	public void clearColumnSpan() 
	{
		synchronized (getDomLockObject()) 
		{
			// Once cleared, getColumnSpan reads the default of 1 until the attribute is set again.
			getElement().removeAttribute("columnSpan");
		}
	}

/**
 * <p>
 * Gets the value of the "cursor" attribute.
 * </p><p>
 * The cursor shape of text area. This property can be used 
 * to show shapes of the cursor in text area.
 * </p>
 * @return     CursorType The value of the "cursor" attribute
 */
	public CursorType getCursor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (CursorType.findType(getElement().getAttribute("cursor")));
		}
	}

/**
 * <p>
 * Sets the value of the "cursor" attribute.
 * </p><p>
 * The cursor shape of text area. This property can be used 
 * to show shapes of the cursor in text area.
 * </p>
 * @param CursorType target_cursor The new value of the "cursor" attribute
 */	
	public void setCursor(CursorType target_cursor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_cursor != null) 
			{
				strTemp = String.valueOf(target_cursor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("cursor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("cursor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "cursorIndex" attribute.
 * </p><p>
 * The position of  cursor in the Text Area.
 * </p>
 * @return      int The value of the "cursorIndex" attribute
 */	
	public int getCursorIndex() 
	{
		synchronized (getDomLockObject()) 
		{
			// cursorIndex is not checked against the text length. Any stored int is returned, and
			// an absent attribute throws.
			return (Integer.parseInt(getElement().getAttribute("cursorIndex")));
		}
	}

/**
 * <p>
 * Sets the value of the "cursorIndex" attribute.
 * </p><p>
 * The position of  cursor in the Text Area.
 * </p>
 * @param int target_cursorIndex The new value of the "cursorIndex" attribute
 */	
	public void setCursorIndex(int target_cursorIndex) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// No bounds check: an index past the end of the text or below zero is written as
			// given.
			strTemp = String.valueOf(target_cursorIndex);

			getElement().setAttribute("cursorIndex", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "cursorIndex" attribute from the Element.
 * </p>
 */	
	public void clearCursorIndex() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("cursorIndex");
		}
	}

/**
 * <p>
 * Gets the value of the "draggable" attribute.
 * </p><p>
 * If true the object can be dragged
 * </p><p>
 * The default value is false.
 * </p>
 * @return      boolean True if draggable, false otherwise.
 */	
	public boolean getDraggable() 
	{
		synchronized (getDomLockObject()) 
		{
			// An absent attribute reads as false, which matches the documented default.
			return (Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "draggable" attribute.
 * </p><p>
 * If true the object can be dragged
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_draggable The new value of the "draggable" attribute
 */	
	public void setDraggable(boolean target_draggable) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_draggable);

			getElement().setAttribute("draggable", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "draggable" attribute from the Element.
 * </p>
 */	
	public void clearDraggable() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("draggable");
		}
	}

/**
 * <p>
 * Gets the value of the "droppable" attribute.
 * </p><p>
 * If true the object can recive objects being dragged.
 * </p><p>
 * The default value is false.
 * </p>
 * @return      boolean True if droppable, False otherwise.
 */	
	public boolean getDroppable() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent or any text other than "true" reads as not droppable.
			return (Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "droppable" attribute.
 * </p><p>
 * If true the object can recive objects being dragged.
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_droppable The new value of the "droppable" attribute
 */	
	public void setDroppable(boolean target_droppable) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_droppable);

			getElement().setAttribute("droppable", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "droppable" attribute from the Element.
 * </p>
 */	
	public void clearDroppable() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("droppable");
		}
	}

/**
 * <p>
 * Gets the value of the "dropShadowColor" attribute.
 * </p><p>
 * The drop shadow color of the text area. The drop shadow color
 * of text area is in combination with text area's drop shadow offset 
 * determines the drop shadow of component appearance.
 * </p>
 * @return     String  The value of the "dropShadowColor" attribute
 */
	public String getDropShadowColor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("dropShadowColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "dropShadowColor" attribute.
 * </p><p>
 * The drop shadow color of the text area. The drop shadow color
 * of text area is in combination with text area's drop shadow offset 
 * determines the drop shadow of component appearance.
 * </p>
 * @param String target_dropShadowColor The new value of the "dropShadowColor" attribute
 */	
	public void setDropShadowColor(String target_dropShadowColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_dropShadowColor != null) 
			{
				strTemp = String.valueOf(target_dropShadowColor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("dropShadowColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "dropShadowOffset" attribute.
 * </p><p>
 * The drop shadow offset of the text area. The drop shadow offset
 * of text area is in combination with text area's drop shadow color 
 * determines the drop shadow of component appearance.
 * </p>
 * @return      int The value of the "dropShadowOffset" attribute
 */	
	public int getDropShadowOffset() 
	{
		synchronized (getDomLockObject()) 
		{
			// Same parse rule as every int getter here: absent or non-numeric text throws
			// NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("dropShadowOffset")));
		}
	}

/**
 * <p>
 * Sets the value of the "dropShadowOffset" attribute.
 * </p><p>
 * The drop shadow offset of the text area. The drop shadow offset
 * of text area is in combination with text area's drop shadow color 
 * determines the drop shadow of component appearance.
 * </p>
 * @param int target_dropShadowOffset The new value of the "dropShadowOffset" attribute
 */	
	public void setDropShadowOffset(int target_dropShadowOffset) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Negative offsets are written unchanged. setDropShadowOffset(-4) stores "-4".
			strTemp = String.valueOf(target_dropShadowOffset);

			getElement().setAttribute("dropShadowOffset", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "dropShadowOffset" attribute from the Element.
 * </p>
 */	
	public void clearDropShadowOffset() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("dropShadowOffset");
		}
	}

/**
 * <p>
 * Gets the value of the "editable" attribute.
 * </p><p>
 * When this property is set to false the text area input from 
 * user is disabled.
 * </p>
 * @return      boolean True if text is editable, false otherwise.
 */	
	public boolean getEditable() 
	{
		synchronized (getDomLockObject()) 
		{
			// An element with no editable attribute reports false here. The getter reflects only
			// what is stored.
			return (Boolean.valueOf(getElement().getAttribute("editable")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "editable" attribute.
 * </p><p>
 * When this property is set to false the text area input from 
 * user is disabled.
 * </p>
 * @param boolean target_editable The new value of the "editable" attribute
 */	
	public void setEditable(boolean target_editable) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Writes the attribute only. Other code reads it to decide whether input is accepted.
			strTemp = String.valueOf(target_editable);

			getElement().setAttribute("editable", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "editable" attribute from the Element.
 * </p>
 */	
	public void clearEditable() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("editable");
		}
	}

/**
 * <p>
 * Gets the value of the "enabled" attribute.
 * </p><p>
 * If the object is enabled or disabled.
 * </p>
 * @return      boolean True if this object is enabled, false otherwise.
 */	
	public boolean getEnabled() 
	{
		synchronized (getDomLockObject()) 
		{
			// As with the other boolean getters, an absent attribute reads as false.
			return (Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "enabled" attribute.
 * </p><p>
 * If the object is enabled or disabled.
 * </p>
 * @param boolean target_enabled The new value of the "enabled" attribute
 */	
	public void setEnabled(boolean target_enabled) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_enabled);

			getElement().setAttribute("enabled", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "enabled" attribute from the Element.
 * </p>
 */	
	public void clearEnabled() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("enabled");
		}
	}

/**
 * <p>
 * Gets the value of the "endSelectIndex" attribute.
 * </p><p>
 * The end select position of selection  in the Text Area.
 * </p>
 * @return      int The value of the "endSelectIndex" attribute
 */	
	public int getEndSelectIndex() 
	{
		synchronized (getDomLockObject()) 
		{
			// endSelectIndex is a separate attribute. Nothing here ties it to a start position or
			// to the text length, and no ordering between start and end is enforced.
			return (Integer.parseInt(getElement().getAttribute("endSelectIndex")));
		}
	}

/**
 * <p>
 * Sets the value of the "endSelectIndex" attribute.
 * </p><p>
 * The end select position of selection  in the Text Area.
 * </p>
 * @param int target_endSelectIndex The new value of the "endSelectIndex" attribute
 */	
	public void setEndSelectIndex(int target_endSelectIndex) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_endSelectIndex);

			getElement().setAttribute("endSelectIndex", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "endSelectIndex" attribute from the Element.
 * </p>
 */	
	public void clearEndSelectIndex() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("endSelectIndex");
		}
	}

/**
 * <p>
 * Gets the value of the "endSelectTextPosition" attribute.
 * </p><p>
 * The end point for selecting/highlighting text in the TextArea.
 * </p>
 * @return      int The value of the "endSelectTextPosition" attribute
 */	
	public int getEndSelectTextPosition() 
	{
		synchronized (getDomLockObject()) 
		{
			// Pairs with startTextPosition, which is another independent attribute. Each must be
			// set on its own before it can be read, and nothing checks that start does not exceed
			// end.
			return (Integer.parseInt(getElement().getAttribute("endSelectTextPosition")));
		}
	}

/**
 * <p>
 * Sets the value of the "endSelectTextPosition" attribute.
 * </p><p>
 * The end point for selecting/highlighting text in the TextArea.
 * </p>
 * @param int target_endSelectTextPosition The new value of the "endSelectTextPosition" attribute
 */	
	public void setEndSelectTextPosition(int target_endSelectTextPosition) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_endSelectTextPosition);

			getElement().setAttribute("endSelectTextPosition", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "endSelectTextPosition" attribute from the Element.
 * </p>
 */	
	public void clearEndSelectTextPosition() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("endSelectTextPosition");
		}
	}

/**
 * <p>
 * Gets the value of the "flex" attribute.
 * </p><p>
 * Defines the ratio between the availability to expand and 
 * shrink this item's width should be in GridLayout, ranging 
 * from 0 to 100
 * </p><p>
 * The default is 1.
 * </p>
 * @return      int The value of the "flex" attribute
 */	
	public int getFlex() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent or non-numeric text throws. A stored value outside the documented 0 to 100 is
			// returned as is.
			return (Integer.parseInt(getElement().getAttribute("flex")));
		}
	}

/**
 * <p>
 * Sets the value of the "flex" attribute.
 * </p><p>
 * Defines the ratio between the availability to expand and 
 * shrink this item's width should be in GridLayout, ranging 
 * from 0 to 100
 * </p><p>
 * The default is 1.
 * </p>
 * @param int target_flex The new value of the "flex" attribute
 */	
	public void setFlex(int target_flex) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// The range is not enforced here. setFlex(150) stores "150" and setFlex(-1) stores
			// "-1".
			strTemp = String.valueOf(target_flex);

			getElement().setAttribute("flex", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "flex" attribute from the Element.
 * </p>
 */	
	public void clearFlex() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("flex");
		}
	}

/**
 * <p>
 * Gets the value of the "focusable" attribute.
 * </p><p>
 * If the object can gain focus.
 * </p>
 * @return      boolean True if the object supports gaining focus, false otherwise.
 */	
	public boolean getFocusable() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false.
			return (Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "focusable" attribute.
 * </p><p>
 * If the object can gain focus.
 * </p>
 * @param boolean target_focusable The new value of the "focusable" attribute
 */	
	public void setFocusable(boolean target_focusable) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_focusable);

			getElement().setAttribute("focusable", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "focusable" attribute from the Element.
 * </p>
 */	
	public void clearFocusable() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("focusable");
		}
	}

/**
 * <p>
 * Gets the value of the "focused" attribute.
 * </p><p>
 * Specifies whether the object has the input focus.
 * </p><p>
 * The default value is false.
 * </p>
 * @return      boolean True if the object has the input focus, false otherwise.
 */	
	public boolean getFocused() 
	{
		synchronized (getDomLockObject()) 
		{
			// This reports only the stored attribute. An absent attribute reads false, matching
			// the documented default.
			return (Boolean.valueOf(getElement().getAttribute("focused")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "focused" attribute.
 * </p><p>
 * Specifies whether the object has the input focus.
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_focused The new value of the "focused" attribute
 */	
	public void setFocused(boolean target_focused) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_focused);

			// This setter only writes the attribute value.
			getElement().setAttribute("focused", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "focused" attribute from the Element.
 * </p>
 */	
	public void clearFocused() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("focused");
		}
	}

/**
 * <p>
 * Gets the value of the "focusSelectionPolicy" attribute.
 * </p><p>
 * Defines the highlight policy when the object gains a focus.
 * </p>
 * @return     FocusSelectionPolicyType The value of the "focusSelectionPolicy" attribute
 */
	public FocusSelectionPolicyType getFocusSelectionPolicy() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through FocusSelectionPolicyType.findType. Passing null to the setter is
			// how the attribute is removed.
			return (FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy")));
		}
	}

/**
 * <p>
 * Sets the value of the "focusSelectionPolicy" attribute.
 * </p><p>
 * Defines the highlight policy when the object gains a focus.
 * </p>
 * @param FocusSelectionPolicyType target_focusSelectionPolicy The new value of the "focusSelectionPolicy" attribute
 */	
	public void setFocusSelectionPolicy(FocusSelectionPolicyType target_focusSelectionPolicy) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_focusSelectionPolicy != null) 
			{
				strTemp = String.valueOf(target_focusSelectionPolicy);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("focusSelectionPolicy", strTemp);
			}
			else 
			{
				getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "fontAntiAlias" attribute.
 * </p><p>
 * Specifies whether font anti aliasing should be used. See 
 * Application.setAntiAliasTextThreshold(). 
 * Anti-aliasing text improves the appearance of the 
 * text but may more expensive. 
 * </p><p>
 * The default value is true.
 * </p>
 * @return     boolean The value of the "fontAntiAlias" attribute
 */	
	public boolean getFontAntiAlias() 
	{
		synchronized (getDomLockObject()) 
		{
			// An absent attribute reads as false here. This getter reports what the element holds,
			// not any rendering default.
			return (Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "fontAntiAlias" attribute.
 * </p><p>
 * Specifies whether font anti aliasing should be used. See 
 * Application.setAntiAliasTextThreshold(). 
 * Anti-aliasing text improves the appearance of the 
 * text but may more expensive. 
 * </p><p>
 * The default value is true.
 * </p>
 * @param boolean target_fontAntiAlias The new value of the "fontAntiAlias" attribute
 */	
	public void setFontAntiAlias(boolean target_fontAntiAlias) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_fontAntiAlias);

			getElement().setAttribute("fontAntiAlias", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "fontAntiAlias" attribute from the Element.
 * </p>
 */	
	public void clearFontAntiAlias() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

/**
 * <p>
 * Gets the value of the "fontBold" attribute.
 * </p><p>
 * When set to true, the font changes to Bold style for the text on the 
 * object. When set to false, the style changes to Plain for the text 
 * of the object
 * </p><p>
 * The default value is false.
 * </p>
 * @return     boolean The value of the "fontBold" attribute
 */	
	public boolean getFontBold() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent or non-"true" text reads as plain weight.
			return (Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "fontBold" attribute.
 * </p><p>
 * When set to true, the font changes to Bold style for the text on the 
 * object. When set to false, the style changes to Plain for the text 
 * of the object
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_fontBold The new value of the "fontBold" attribute
 */	
	public void setFontBold(boolean target_fontBold) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_fontBold);

			getElement().setAttribute("fontBold", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "fontBold" attribute from the Element.
 * </p>
 */	
	public void clearFontBold() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("fontBold");
		}
	}

/**
 * <p>
 * Gets the value of the "fontColor" attribute.
 * </p><p>
 * Specifies the font color for the text on the object.
 * </p>
 * @return     String  The value of the "fontColor" attribute
 */
	public String getFontColor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("fontColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "fontColor" attribute.
 * </p><p>
 * Specifies the font color for the text on the object.
 * </p>
 * @param String target_fontColor The new value of the "fontColor" attribute
 */	
	public void setFontColor(String target_fontColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_fontColor != null) 
			{
				strTemp = String.valueOf(target_fontColor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("fontColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("fontColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "fontItalic" attribute.
 * </p><p>
 * When set to true, the font changes to Italic style for the text on 
 * the object. When set to false, the style changes to Plain for the 
 * text on the object
 * </p><p>
 * The default value is false.
 * </p>
 * @return     boolean The value of the "fontItalic" attribute
 */	
	public boolean getFontItalic() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false, the same as an explicit false.
			return (Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "fontItalic" attribute.
 * </p><p>
 * When set to true, the font changes to Italic style for the text on 
 * the object. When set to false, the style changes to Plain for the 
 * text on the object
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_fontItalic The new value of the "fontItalic" attribute
 */	
	public void setFontItalic(boolean target_fontItalic) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_fontItalic);

			getElement().setAttribute("fontItalic", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "fontItalic" attribute from the Element.
 * </p>
 */	
	public void clearFontItalic() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("fontItalic");
		}
	}

/**
 * <p>
 * Gets the value of the "fontName" attribute.
 * </p><p>
 * Specifies the font name for the text on the object (and label). The default is
 * a platform selected font. See Application.getFontNames() for a list 
 * of the Chinese, Japanese and Korean fonts on the platform.
 * </p>
 * @return     String  The value of the "fontName" attribute
 */
	public String getFontName() 
	{
		synchronized (getDomLockObject()) 
		{
			// Font names are stored verbatim. This accessor does not check whether the platform
			// has the font.
			return (getElement().getAttribute("fontName"));
		}
	}

/**
 * <p>
 * Sets the value of the "fontName" attribute.
 * </p><p>
 * Specifies the font name for the text on the object (and label). The default is
 * a platform selected font. See Application.getFontNames() for a list 
 * of the Chinese, Japanese and Korean fonts on the platform.
 * </p>
 * @param String target_fontName The new value of the "fontName" attribute
 */	
	public void setFontName(String target_fontName) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_fontName != null) 
			{
				strTemp = String.valueOf(target_fontName);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("fontName", strTemp);
			}
			else 
			{
				getElement().removeAttribute("fontName");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "fontSize" attribute.
 * </p><p>
 * Specifies the font size for the text on the object. 
 * </p><p>
 * The default is  12.
 * </p>
 * @return      int The value of the "fontSize" attribute
 */	
	public int getFontSize() 
	{
		synchronized (getDomLockObject()) 
		{
			// An absent attribute throws here rather than returning the documented 12. Set or
			// check the attribute before reading.
			return (Integer.parseInt(getElement().getAttribute("fontSize")));
		}
	}

/**
 * <p>
 * Sets the value of the "fontSize" attribute.
 * </p><p>
 * Specifies the font size for the text on the object. 
 * </p><p>
 * The default is  12.
 * </p>
 * @param int target_fontSize The new value of the "fontSize" attribute
 */	
	public void setFontSize(int target_fontSize) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Zero and negative sizes are written unchanged.
			strTemp = String.valueOf(target_fontSize);

			getElement().setAttribute("fontSize", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "fontSize" attribute from the Element.
 * </p>
 */	
	public void clearFontSize() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("fontSize");
		}
	}

/**
 * <p>
 * Gets the value of the "fontUnderline" attribute.
 * </p><p>
 * When set to true, the font displays underlined text for the 
 * object.
 * </p><p>
 * The default value is false.
 * </p>
 * @return     boolean The value of the "fontUnderline" attribute
 */	
	public boolean getFontUnderline() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false.
			return (Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "fontUnderline" attribute.
 * </p><p>
 * When set to true, the font displays underlined text for the 
 * object.
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_fontUnderline The new value of the "fontUnderline" attribute
 */	
	public void setFontUnderline(boolean target_fontUnderline) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_fontUnderline);

			getElement().setAttribute("fontUnderline", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "fontUnderline" attribute from the Element.
 * </p>
 */	
	public void clearFontUnderline() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("fontUnderline");
		}
	}

/**
 * <p>
 * Gets the value of the "hAlign" attribute.
 * </p><p>
 * The horizontal alignment of the item's field in GridLayout. 
 * Use to set the alignment of the item in the grid. The default
 * is left alignment.
 * </p>
 * @return     GridAlignmentType The value of the "hAlign" attribute
 */
	public GridAlignmentType getHAlign() 
	{
		synchronized (getDomLockObject()) 
		{
			// hAlign and vAlign both go through GridAlignmentType.findType. They are separate
			// attributes, so setting one leaves the other as it was.
			return (GridAlignmentType.findType(getElement().getAttribute("hAlign")));
		}
	}

/**
 * <p>
 * Sets the value of the "hAlign" attribute.
 * </p><p>
 * The horizontal alignment of the item's field in GridLayout. 
 * Use to set the alignment of the item in the grid. The default
 * is left alignment.
 * </p>
 * @param GridAlignmentType target_hAlign The new value of the "hAlign" attribute
 */	
	public void setHAlign(GridAlignmentType target_hAlign) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_hAlign != null) 
			{
				strTemp = String.valueOf(target_hAlign);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("hAlign", strTemp);
			}
			else 
			{
				getElement().removeAttribute("hAlign");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "height" attribute.
 * </p><p>
 * Specifies the height of the text area, in pixels.
 * </p>
 * @return      int The value of the "height" attribute
 */	
	public int getHeight() 
	{
		synchronized (getDomLockObject()) 
		{
			// height is parsed with Integer.parseInt. Absent or text such as "100px" throws, so
			// only plain integers can be read back.
			return (Integer.parseInt(getElement().getAttribute("height")));
		}
	}

/**
 * <p>
 * Sets the value of the "height" attribute.
 * </p><p>
 * Specifies the height of the text area, in pixels.
 * </p>
 * @param int target_height The new value of the "height" attribute
 */	
	public void setHeight(int target_height) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Any int is stored, including zero and negatives.
			strTemp = String.valueOf(target_height);

			getElement().setAttribute("height", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "height" attribute from the Element.
 * </p>
 */	
	public void clearHeight() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("height");
		}
	}

/**
 * <p>
 * Gets the value of the "hGrabSpace" attribute.
 * </p><p>
 * true or false indicating if the item should grab space 
 * horizontally when extra available space is available
 * </p><p>
 * The default value is false.
 * </p>
 * @return      boolean True if the item should grab space horizontally, false otherwise.
 */	
	public boolean getHGrabSpace() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false, matching the documented default.
			return (Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "hGrabSpace" attribute.
 * </p><p>
 * true or false indicating if the item should grab space 
 * horizontally when extra available space is available
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_hGrabSpace The new value of the "hGrabSpace" attribute
 */	
	public void setHGrabSpace(boolean target_hGrabSpace) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_hGrabSpace);

			getElement().setAttribute("hGrabSpace", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "hGrabSpace" attribute from the Element.
 * </p>
 */	
	public void clearHGrabSpace() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("hGrabSpace");
		}
	}

/**
 * <p>
 * Gets the value of the "id" attribute.
 * </p><p>
 * Identifies a component in the xml document.
 * You can then use the Application.findComponentById(id) method 
 * to get the object using the string that was passed in.
 * </p>
 * @return     String  The value of the "id" attribute
 */
	public String getId() 
	{
		synchronized (getDomLockObject()) 
		{
			// setPopup copies this id into the other component's attribute at call time as "#"
			// plus the id. If the id changes later, the stored reference still names the old id.
			return (getElement().getAttribute("id"));
		}
	}

/**
 * <p>
 * Sets the value of the "id" attribute.
 * </p><p>
 * Identifies a component in the xml document.
 * You can then use the Application.findComponentById(id) method 
 * to get the object using the string that was passed in.
 * </p>
 * @param String target_id The new value of the "id" attribute
 */	
	public void setId(String target_id) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_id != null) 
			{
				strTemp = String.valueOf(target_id);
			}

			if (strTemp != null) 
			{
				// Null removes the id. Any reference already stored as "#" plus this id keeps the
				// old text.
				getElement().setAttribute("id", strTemp);
			}
			else 
			{
				getElement().removeAttribute("id");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "imgBackground" attribute.
 * </p><p>
 * The image located on the background of this component.
 * </p>
 * @return     String  The value of the "imgBackground" attribute
 */
	public String getImgBackground() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("imgBackground"));
		}
	}

/**
 * <p>
 * Sets the value of the "imgBackground" attribute.
 * </p><p>
 * The image located on the background of this component.
 * </p>
 * @param String target_imgBackground The new value of the "imgBackground" attribute
 */	
	public void setImgBackground(String target_imgBackground) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_imgBackground != null) 
			{
				strTemp = String.valueOf(target_imgBackground);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("imgBackground", strTemp);
			}
			else 
			{
				getElement().removeAttribute("imgBackground");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "inputCharsets" attribute.
 * </p><p>
 * A space separated list of the character sets which can be input 
 * in this component. For example, "Windows-31J EUC-JP EUC-KR 
 * IBM-943C GB18030ANSIX Big5 Big5Plus". Specifying '-all-' 
 * will allow all character sets (only for input from keyboard 
 * or clipboard). Quotes should be avoided around the value.
 * </p>
 * @return     String  The value of the "inputCharsets" attribute
 */
	public String getInputCharsets() 
	{
		synchronized (getDomLockObject()) 
		{
			// The list is stored as one string. Separators and the "-all-" keyword are not parsed
			// or checked here.
			return (getElement().getAttribute("inputCharsets"));
		}
	}

/**
 * <p>
 * Sets the value of the "inputCharsets" attribute.
 * </p><p>
 * A space separated list of the character sets which can be input 
 * in this component. For example, "Windows-31J EUC-JP EUC-KR 
 * IBM-943C GB18030ANSIX Big5 Big5Plus". Specifying '-all-' 
 * will allow all character sets (only for input from keyboard 
 * or clipboard). Quotes should be avoided around the value.
 * </p>
 * @param String target_inputCharsets The new value of the "inputCharsets" attribute
 */	
	public void setInputCharsets(String target_inputCharsets) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_inputCharsets != null) 
			{
				strTemp = String.valueOf(target_inputCharsets);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("inputCharsets", strTemp);
			}
			else 
			{
				getElement().removeAttribute("inputCharsets");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "inputLocale" attribute.
 * </p><p>
 * The locale for which input can be entered in this component. Input
 * with the keyboard uses the associated locale. This property is 
 * a space or semicolon separated list of locales. The first locale
 * in the list is the current active locale. If specified, the 
 * other locales are used through the Tab key to toggle between 
 * the locales. For example "en-US ja-JP es-ES". Use 
 * Application.queryLocaleAttribute() with keyword "allLocales" 
 * as returned value to get all the available locales. Specifying 
 * '-all-' is also possible (only affects input from clipboard 
 * since for the keyboard the property should contain explicit
 * values).
 * </p>
 * @return     String  The value of the "inputLocale" attribute
 */
	public String getInputLocale() 
	{
		synchronized (getDomLockObject()) 
		{
			// Stored verbatim as one string. Neither space nor semicolon separators are split
			// here.
			return (getElement().getAttribute("inputLocale"));
		}
	}

/**
 * <p>
 * Sets the value of the "inputLocale" attribute.
 * </p><p>
 * The locale for which input can be entered in this component. Input
 * with the keyboard uses the associated locale. This property is 
 * a space or semicolon separated list of locales. The first locale
 * in the list is the current active locale. If specified, the 
 * other locales are used through the Tab key to toggle between 
 * the locales. For example "en-US ja-JP es-ES". Use 
 * Application.queryLocaleAttribute() with keyword "allLocales" 
 * as returned value to get all the available locales. Specifying 
 * '-all-' is also possible (only affects input from clipboard 
 * since for the keyboard the property should contain explicit
 * values).
 * </p>
 * @param String target_inputLocale The new value of the "inputLocale" attribute
 */	
	public void setInputLocale(String target_inputLocale) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_inputLocale != null) 
			{
				strTemp = String.valueOf(target_inputLocale);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("inputLocale", strTemp);
			}
			else 
			{
				getElement().removeAttribute("inputLocale");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "margin" attribute.
 * </p><p>
 * Margin inside the text area, between the border and text.
 * </p><p>
 * The default value is 0px.
 * </p>
 * @return     String  The value of the "margin" attribute
 */
	public String getMargin() 
	{
		synchronized (getDomLockObject()) 
		{
			// margin is a string, so a value such as "4px" is kept with its unit.
			return (getElement().getAttribute("margin"));
		}
	}

/**
 * <p>
 * Sets the value of the "margin" attribute.
 * </p><p>
 * Margin inside the text area, between the border and text.
 * </p><p>
 * The default value is 0px.
 * </p>
 * @param String target_margin The new value of the "margin" attribute
 */	
	public void setMargin(String target_margin) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_margin != null) 
			{
				strTemp = String.valueOf(target_margin);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("margin", strTemp);
			}
			else 
			{
				getElement().removeAttribute("margin");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "maxLength" attribute.
 * </p><p>
 * The maximum number of characters for text entered into the text
 * area.
 * </p>
 * @return      int The value of the "maxLength" attribute
 */	
	public int getMaxLength() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent throws. Zero and negative limits are returned as stored.
			return (Integer.parseInt(getElement().getAttribute("maxLength")));
		}
	}

/**
 * <p>
 * Sets the value of the "maxLength" attribute.
 * </p><p>
 * The maximum number of characters for text entered into the text
 * area.
 * </p>
 * @param int target_maxLength The new value of the "maxLength" attribute
 */	
	public void setMaxLength(int target_maxLength) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// No lower bound is applied. setMaxLength(0) stores "0".
			strTemp = String.valueOf(target_maxLength);

			getElement().setAttribute("maxLength", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "maxLength" attribute from the Element.
 * </p>
 */	
	public void clearMaxLength() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("maxLength");
		}
	}

/**
 * <p>
 * Gets the value of the "name" attribute.
 * </p><p>
 * The optional name of a component. If this property is set, the
 * XMLEncode method in the Application class will include it as the
 * name attribute.
 * </p>
 * @return     String  The value of the "name" attribute
 */
	public String getName() 
	{
		synchronized (getDomLockObject()) 
		{
			// Stored and returned verbatim. Null in the setter removes it.
			return (getElement().getAttribute("name"));
		}
	}

/**
 * <p>
 * Sets the value of the "name" attribute.
 * </p><p>
 * The optional name of a component. If this property is set, the
 * XMLEncode method in the Application class will include it as the
 * name attribute.
 * </p>
 * @param String target_name The new value of the "name" attribute
 */	
	public void setName(String target_name) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_name != null) 
			{
				strTemp = String.valueOf(target_name);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("name", strTemp);
			}
			else 
			{
				getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Returns what getEventListeners holds for ONACTIVEGAINED. handleEvent treats a null result as
	 * having no listeners.
	 */
	public Vector getActiveGainedListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONACTIVEGAINED));
		}
	}

	/**
	 * ONACTIVEGAINED and ONACTIVELOST share IActiveListener and ActiveEvent. A listener added to
	 * both receives both kinds and must tell them apart from the event itself.
	 */
	public void addActiveGainedListener(IActiveListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removal is keyed by event type, so removing a listener from gained leaves it registered for
	 * lost.
	 */
	public void removeActiveGainedListener(IActiveListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONACTIVEGAINED);
		}
	}

	public Vector getActiveLostListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONACTIVELOST));
		}
	}

	public void addActiveLostListener(IActiveListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONACTIVELOST);
		}
	}

	public Vector getBeforeActiveLostListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONBEFOREACTIVELOST));
		}
	}

	/**
	 * Before-active-lost has its own listener interface and event class, unlike the gained and
	 * lost pair.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	public Vector getContextMenuListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONCONTEXTMENU));
		}
	}

	public void addContextMenuListener(IContextMenuListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONCONTEXTMENU);
		}
	}

	public Vector getCreateListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONCREATE));
		}
	}

	public void addCreateListener(ICreateListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONCREATE);
		}
	}

	public Vector getDoubleClickListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONDOUBLECLICK));
		}
	}

	/**
	 * Double click shares IMouseListener and MouseEvent with the mouse down, drag, move, out, over
	 * and up events. The add method chosen decides which type the listener hears.
	 */
	public void addDoubleClickListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Removes only the double-click registration. The same listener stays attached to any other
	 * mouse event it was added for.
	 */
	public void removeDoubleClickListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONDOUBLECLICK);
		}
	}

	public Vector getDragDropListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONDRAGDROP));
		}
	}

	public void addDragDropListener(IDragDropListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONDRAGDROP);
		}
	}

	public Vector getDragEndListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONDRAGEND));
		}
	}

	public void addDragEndListener(IDragEndListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONDRAGEND);
		}
	}

	public Vector getDragStartListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONDRAGSTART));
		}
	}

	public void addDragStartListener(IDragStartListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONDRAGSTART);
		}
	}

	public Vector getEditListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONEDIT));
		}
	}

	/**
	 * Edit and text change both deliver a TextEvent to ITextListener. Only the registration
	 * separates them.
	 */
	public void addEditListener(ITextListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONEDIT);
		}
	}

	public void removeEditListener(ITextListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONEDIT);
		}
	}

	public Vector getKeyCharListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONKEYCHAR));
		}
	}

	/**
	 * Key char, key down and key up share IKeyListener and KeyEvent. Adding a listener here
	 * attaches it to key char only.
	 */
	public void addKeyCharListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONKEYCHAR);
		}
	}

	public void removeKeyCharListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONKEYCHAR);
		}
	}

	public Vector getKeyDownListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONKEYDOWN));
		}
	}

	public void addKeyDownListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONKEYDOWN);
		}
	}

	public void removeKeyDownListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONKEYDOWN);
		}
	}

	public Vector getKeyUpListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONKEYUP));
		}
	}

	public void addKeyUpListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONKEYUP);
		}
	}

	public void removeKeyUpListener(IKeyListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONKEYUP);
		}
	}

	public Vector getMouseDownListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEDOWN));
		}
	}

	public void addMouseDownListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEDOWN);
		}
	}

	public Vector getMouseDragListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEDRAG));
		}
	}

	public void addMouseDragListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEDRAG);
		}
	}

	public Vector getMouseMoveListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEMOVE));
		}
	}

	public void addMouseMoveListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEMOVE);
		}
	}

	public Vector getMouseOutListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEOUT));
		}
	}

	public void addMouseOutListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEOUT);
		}
	}

	public Vector getMouseOverListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEOVER));
		}
	}

	public void addMouseOverListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEOVER);
		}
	}

	public Vector getMouseUpListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONMOUSEUP));
		}
	}

	public void addMouseUpListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONMOUSEUP);
		}
	}

	public Vector getTextChangeListeners() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getEventListeners(EventType.ONTEXTCHANGE));
		}
	}

	/**
	 * Shares ITextListener with the edit events. Register for both only if both kinds are wanted.
	 */
	public void addTextChangeListener(ITextListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			addEventListener(target_listener, EventType.ONTEXTCHANGE);
		}
	}

	public void removeTextChangeListener(ITextListener target_listener)
	{
		synchronized (getDomLockObject()) 
		{
			removeEventListener(target_listener, EventType.ONTEXTCHANGE);
		}
	}

/**
 * <p>
 * Gets the value of the "overtypeTextCursor" attribute.
 * </p><p>
 * Defines the overtype cursor type if TextArea is used in 
 * overtype text entry mode
 * </p>
 * @return     OvertypeTextCursorType The value of the "overtypeTextCursor" attribute
 */
	public OvertypeTextCursorType getOvertypeTextCursor() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through OvertypeTextCursorType.findType, with the text written by the
			// setter's toString.
			return (OvertypeTextCursorType.findType(getElement().getAttribute("overtypeTextCursor")));
		}
	}

/**
 * <p>
 * Sets the value of the "overtypeTextCursor" attribute.
 * </p><p>
 * Defines the overtype cursor type if TextArea is used in 
 * overtype text entry mode
 * </p>
 * @param OvertypeTextCursorType target_overtypeTextCursor The new value of the "overtypeTextCursor" attribute
 */	
	public void setOvertypeTextCursor(OvertypeTextCursorType target_overtypeTextCursor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_overtypeTextCursor != null) 
			{
				strTemp = String.valueOf(target_overtypeTextCursor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("overtypeTextCursor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("overtypeTextCursor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "popup" attribute.
 * </p><p>
 * The popup associated with this text area.
 * </p>
 * @return      Component The value of the "popup" attribute
 */	
	public Component getPopup() 
	{

		synchronized (getDomLockObject()) 
		{

			String strCompId;
			// The stored form is "#" plus the component id, as setPopup writes it.
			strCompId = getElement().getAttribute("popup");

			// the attribute holds "#" followed by the component id
			if (strCompId != null && strCompId.length() > 1) 
			{
				// substring(1) drops the first character whatever it is, so "#menu1" looks up
				// "menu1". The length check keeps a bare "#" or an empty value from searching for
				// an empty id; those return null.
				return findComponent(strCompId.substring(1));
			}

			return null;
		}
	}

/**
 * <p>
 * Sets the value of the "popup" attribute.
 * </p><p>
 * The popup associated with this text area.
 * </p>
 * @param Component target_popup The new value of the "popup" attribute
 */	
	public void setPopup(Component target_popup) 
	{
		synchronized (getDomLockObject()) 
		{
			// target_popup must not be null, because getId is called on it; use clearPopup to
			// remove the link. The id is copied now, so the popup should carry its final id before
			// this call.
			String strTemp = "#" + target_popup.getId();

			getElement().setAttribute("popup", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "popup" attribute from the Element.
 * </p>
 */	
	public void clearPopup() 
	{
		synchronized (getDomLockObject()) 
		{
			// After clearing, getPopup returns null.
			getElement().removeAttribute("popup");
		}
	}

/**
 * <p>
 * Gets the value of the "popupVisible" attribute.
 * </p><p>
 * Defines the visibility of popup attached to this text area.
 * by default the popup will be visible if the text area has focus.
 * </p>
 * @return      boolean True if the popup should be visible, false otherwise.
 */	
	public boolean getPopupVisible() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false. The getter reports only the stored attribute, not whether the
			// popup is showing.
			return (Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "popupVisible" attribute.
 * </p><p>
 * Defines the visibility of popup attached to this text area.
 * by default the popup will be visible if the text area has focus.
 * </p>
 * @param boolean target_popupVisible The new value of the "popupVisible" attribute
 */	
	public void setPopupVisible(boolean target_popupVisible) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_popupVisible);

			getElement().setAttribute("popupVisible", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "popupVisible" attribute from the Element.
 * </p>
 */	
	public void clearPopupVisible() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("popupVisible");
		}
	}

/**
 * <p>
 * Gets the value of the "richText" attribute.
 * </p><p>
 * If attribute richText is true, then the text is interpreted 
 * as rich text. Some NfcRichText tags are recognized and 
 * interpreted accordingly. All other tags are ignored.
 * </p>
 * @return      boolean True if the value of the text should be a rich text string, false otherwise.
 */	
	public boolean getRichText() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false, so the text is not treated as rich text unless "true" is stored.
			return (Boolean.valueOf(getElement().getAttribute("richText")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "richText" attribute.
 * </p><p>
 * If attribute richText is true, then the text is interpreted 
 * as rich text. Some NfcRichText tags are recognized and 
 * interpreted accordingly. All other tags are ignored.
 * </p>
 * @param boolean target_richText The new value of the "richText" attribute
 */	
	public void setRichText(boolean target_richText) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_richText);

			getElement().setAttribute("richText", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "richText" attribute from the Element.
 * </p>
 */	
	public void clearRichText() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("richText");
		}
	}

/**
 * <p>
 * Gets the value of the "rowSpan" attribute.
 * </p><p>
 * Specifies the number of rows this item occupies in GridLayout
 * </p><p>
 * The default is 1.
 * </p>
 * @return      int The value of the "rowSpan" attribute
 */	
	public int getRowSpan() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent throws. Values below 1 are returned as stored.
			return (Integer.parseInt(getElement().getAttribute("rowSpan")));
		}
	}

/**
 * <p>
 * Sets the value of the "rowSpan" attribute.
 * </p><p>
 * Specifies the number of rows this item occupies in GridLayout
 * </p><p>
 * The default is 1.
 * </p>
 * @param int target_rowSpan The new value of the "rowSpan" attribute
 */	
	public void setRowSpan(int target_rowSpan) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Zero and negative spans are written unchanged.
			strTemp = String.valueOf(target_rowSpan);

			getElement().setAttribute("rowSpan", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "rowSpan" attribute from the Element.
 * </p>
 */	
	public void clearRowSpan() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("rowSpan");
		}
	}

/**
 * <p>
 * Gets the value of the "scrollBar" attribute.
 * </p><p>
 * Defines the scroll bar behavior of the text area. 
 * If off, no scroll bar is used.
 * </p>
 * @return     BehaviorPolicyType The value of the "scrollBar" attribute
 */
	public BehaviorPolicyType getScrollBar() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through BehaviorPolicyType.findType. Null in the setter removes the
			// attribute.
			return (BehaviorPolicyType.findType(getElement().getAttribute("scrollBar")));
		}
	}

/**
 * <p>
 * Sets the value of the "scrollBar" attribute.
 * </p><p>
 * Defines the scroll bar behavior of the text area. 
 * If off, no scroll bar is used.
 * </p>
 * @param BehaviorPolicyType target_scrollBar The new value of the "scrollBar" attribute
 */	
	public void setScrollBar(BehaviorPolicyType target_scrollBar) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_scrollBar != null) 
			{
				strTemp = String.valueOf(target_scrollBar);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("scrollBar", strTemp);
			}
			else 
			{
				getElement().removeAttribute("scrollBar");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "selectable" attribute.
 * </p><p>
 * If true the text in the text area can be selected by
 * mouse or programmatically.
 * </p>
 * @return      boolean True if the text in the area can be selected, false otherwise.
 */	
	public boolean getSelectable() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false.
			return (Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "selectable" attribute.
 * </p><p>
 * If true the text in the text area can be selected by
 * mouse or programmatically.
 * </p>
 * @param boolean target_selectable The new value of the "selectable" attribute
 */	
	public void setSelectable(boolean target_selectable) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_selectable);

			getElement().setAttribute("selectable", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "selectable" attribute from the Element.
 * </p>
 */	
	public void clearSelectable() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("selectable");
		}
	}

/**
 * <p>
 * Gets the value of the "selectedBackgroundColor" attribute.
 * </p><p>
 * If the TextArea can select it the value of the background 
 * color of the selected text is set here.
 * </p>
 * @return     String  The value of the "selectedBackgroundColor" attribute
 */
	public String getSelectedBackgroundColor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("selectedBackgroundColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "selectedBackgroundColor" attribute.
 * </p><p>
 * If the TextArea can select it the value of the background 
 * color of the selected text is set here.
 * </p>
 * @param String target_selectedBackgroundColor The new value of the "selectedBackgroundColor" attribute
 */	
	public void setSelectedBackgroundColor(String target_selectedBackgroundColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_selectedBackgroundColor != null) 
			{
				strTemp = String.valueOf(target_selectedBackgroundColor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("selectedBackgroundColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("selectedBackgroundColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "selectedFontColor" attribute.
 * </p><p>
 * If the TextArea can select it the value of the font color 
 * of the selected text is set here.
 * </p>
 * @return     String  The value of the "selectedFontColor" attribute
 */
	public String getSelectedFontColor() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("selectedFontColor"));
		}
	}

/**
 * <p>
 * Sets the value of the "selectedFontColor" attribute.
 * </p><p>
 * If the TextArea can select it the value of the font color 
 * of the selected text is set here.
 * </p>
 * @param String target_selectedFontColor The new value of the "selectedFontColor" attribute
 */	
	public void setSelectedFontColor(String target_selectedFontColor) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_selectedFontColor != null) 
			{
				strTemp = String.valueOf(target_selectedFontColor);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("selectedFontColor", strTemp);
			}
			else 
			{
				getElement().removeAttribute("selectedFontColor");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "selectedStyle" attribute.
 * </p><p>
 * If the TextArea can select and the style property is active 
 * the value of the style of the selected text is set here.
 * </p>
 * @return     String  The value of the "selectedStyle" attribute
 */
	public String getSelectedStyle() 
	{
		synchronized (getDomLockObject()) 
		{
			return (getElement().getAttribute("selectedStyle"));
		}
	}

/**
 * <p>
 * Sets the value of the "selectedStyle" attribute.
 * </p><p>
 * If the TextArea can select and the style property is active 
 * the value of the style of the selected text is set here.
 * </p>
 * @param String target_selectedStyle The new value of the "selectedStyle" attribute
 */	
	public void setSelectedStyle(String target_selectedStyle) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_selectedStyle != null) 
			{
				strTemp = String.valueOf(target_selectedStyle);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("selectedStyle", strTemp);
			}
			else 
			{
				getElement().removeAttribute("selectedStyle");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "selectedText" attribute.
 * </p><p>
 * The text of TextArea that is selected in user interface.
 * </p>
 * @return     String  The value of the "selectedText" attribute
 */
	public String getSelectedText() 
	{
		synchronized (getDomLockObject()) 
		{
			// selectedText is an attribute of its own. Nothing here ties it to the text child or
			// to the start and end positions.
			return (getElement().getAttribute("selectedText"));
		}
	}

/**
 * <p>
 * Sets the value of the "selectedText" attribute.
 * </p><p>
 * The text of TextArea that is selected in user interface.
 * </p>
 * @param String target_selectedText The new value of the "selectedText" attribute
 */	
	public void setSelectedText(String target_selectedText) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_selectedText != null) 
			{
				strTemp = String.valueOf(target_selectedText);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("selectedText", strTemp);
			}
			else
			{
				getElement().removeAttribute("selectedText");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "startTextPosition" attribute.
 * </p><p>
 * Specifies the starting character position for selecting/highlighting 
 * text in the TextArea.
 * </p>
 * @return      int The value of the "startTextPosition" attribute
 */	
	public int getStartTextPosition() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent throws. Paired with endSelectTextPosition, but each is set and cleared
			// independently.
			return (Integer.parseInt(getElement().getAttribute("startTextPosition")));
		}
	}

/**
 * <p>
 * Sets the value of the "startTextPosition" attribute.
 * </p><p>
 * Specifies the starting character position for selecting/highlighting 
 * text in the TextArea.
 * </p>
 * @param int target_startTextPosition The new value of the "startTextPosition" attribute
 */	
	public void setStartTextPosition(int target_startTextPosition) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// No check against the text length or against the end position.
			strTemp = String.valueOf(target_startTextPosition);

			getElement().setAttribute("startTextPosition", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "startTextPosition" attribute from the Element.
 * </p>
 */	
	public void clearStartTextPosition() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("startTextPosition");
		}
	}

/**
 * <p>
 * Gets the value of the "tabOrder" attribute.
 * </p><p>
 * The tab order for focus traversal. The default value is null.
 * </p>
 * @return     String  The value of the "tabOrder" attribute
 */
	public String getTabOrder() 
	{
		synchronized (getDomLockObject()) 
		{
			// tabOrder is kept as a string, so it is not parsed as a number here.
			return (getElement().getAttribute("tabOrder"));
		}
	}

/**
 * <p>
 * Sets the value of the "tabOrder" attribute.
 * </p><p>
 * The tab order for focus traversal. The default value is null.
 * </p>
 * @param String target_tabOrder The new value of the "tabOrder" attribute
 */	
	public void setTabOrder(String target_tabOrder) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_tabOrder != null) 
			{
				strTemp = String.valueOf(target_tabOrder);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("tabOrder", strTemp);
			}
			else 
			{
				getElement().removeAttribute("tabOrder");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "textEntryMode" attribute.
 * </p><p>
 * The text entry mode of the text area. In overtype mode 
 * text is entered over existing text.
 * </p>
 * @return     TextEntryModeType The value of the "textEntryMode" attribute
 */
	public TextEntryModeType getTextEntryMode() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through TextEntryModeType.findType. overtypeTextCursor is stored
			// separately and is unaffected by this attribute.
			return (TextEntryModeType.findType(getElement().getAttribute("textEntryMode")));
		}
	}

/**
 * <p>
 * Sets the value of the "textEntryMode" attribute.
 * </p><p>
 * The text entry mode of the text area. In overtype mode 
 * text is entered over existing text.
 * </p>
 * @param TextEntryModeType target_textEntryMode The new value of the "textEntryMode" attribute
 */	
	public void setTextEntryMode(TextEntryModeType target_textEntryMode) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_textEntryMode != null) 
			{
				strTemp = String.valueOf(target_textEntryMode);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("textEntryMode", strTemp);
			}
			else 
			{
				getElement().removeAttribute("textEntryMode");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "textSelectionPolicy" attribute.
 * </p><p>
 * Defines the text highlight policy when the object 
 * gains and looses focus
 * </p>
 * @return     TextSelectionPolicyType The value of the "textSelectionPolicy" attribute
 */
	public TextSelectionPolicyType getTextSelectionPolicy() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through TextSelectionPolicyType.findType. It is separate from
			// focusSelectionPolicy, and each has its own attribute.
			return (TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy")));
		}
	}

/**
 * <p>
 * Sets the value of the "textSelectionPolicy" attribute.
 * </p><p>
 * Defines the text highlight policy when the object 
 * gains and looses focus
 * </p>
 * @param TextSelectionPolicyType target_textSelectionPolicy The new value of the "textSelectionPolicy" attribute
 */	
	public void setTextSelectionPolicy(TextSelectionPolicyType target_textSelectionPolicy) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_textSelectionPolicy != null) 
			{
				strTemp = String.valueOf(target_textSelectionPolicy);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("textSelectionPolicy", strTemp);
			}
			else 
			{
				getElement().removeAttribute("textSelectionPolicy");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "tooltip" attribute.
 * </p><p>
 * The help text for this component.
 * </p>
 * @return     String  The value of the "tooltip" attribute
 */
	public String getTooltip() 
	{
		synchronized (getDomLockObject()) 
		{
			// Stored verbatim. The format it is read in comes from tooltipFormat, which is a
			// separate attribute.
			return (getElement().getAttribute("tooltip"));
		}
	}

/**
 * <p>
 * Sets the value of the "tooltip" attribute.
 * </p><p>
 * The help text for this component.
 * </p>
 * @param String target_tooltip The new value of the "tooltip" attribute
 */	
	public void setTooltip(String target_tooltip) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_tooltip != null) 
			{
				strTemp = String.valueOf(target_tooltip);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("tooltip", strTemp);
			}
			else 
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "tooltipFormat" attribute.
 * </p><p>
 * The format type for the tooltip string. Default is TEXT.
 * </p>
 * @return     TooltipFormatType The value of the "tooltipFormat" attribute
 */
	public TooltipFormatType getTooltipFormat() 
	{
		synchronized (getDomLockObject()) 
		{
			return (TooltipFormatType.findType(getElement().getAttribute("tooltipFormat")));
		}
	}

/**
 * <p>
 * Sets the value of the "tooltipFormat" attribute.
 * </p><p>
 * The format type for the tooltip string. Default is TEXT.
 * </p>
 * @param TooltipFormatType target_tooltipFormat The new value of the "tooltipFormat" attribute
 */	
	public void setTooltipFormat(TooltipFormatType target_tooltipFormat) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_tooltipFormat != null) 
			{
				strTemp = String.valueOf(target_tooltipFormat);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("tooltipFormat", strTemp);
			}
			else 
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "vAlign" attribute.
 * </p><p>
 * The vertical alignment of the item's field in GridLayout. 
 * Use to set the alignment of the item in the grid.
 * </p>
 * @return     GridAlignmentType The value of the "vAlign" attribute
 */
	public GridAlignmentType getVAlign() 
	{
		synchronized (getDomLockObject()) 
		{
			// Reads back through GridAlignmentType.findType, the same type as hAlign.
			return (GridAlignmentType.findType(getElement().getAttribute("vAlign")));
		}
	}

/**
 * <p>
 * Sets the value of the "vAlign" attribute.
 * </p><p>
 * The vertical alignment of the item's field in GridLayout. 
 * Use to set the alignment of the item in the grid.
 * </p>
 * @param GridAlignmentType target_vAlign The new value of the "vAlign" attribute
 */	
	public void setVAlign(GridAlignmentType target_vAlign) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			if (target_vAlign != null) 
			{
				strTemp = String.valueOf(target_vAlign);
			}

			if (strTemp != null) 
			{
				getElement().setAttribute("vAlign", strTemp);
			}
			else 
			{
				getElement().removeAttribute("vAlign");
			}
		}
	}

/**
 * <p>
 * Gets the value of the "vGrabSpace" attribute.
 * </p><p>
 * true or false indicating if the item should grab space 
 * vertically when extra available space is available
 * </p><p>
 * The default value is false.
 * </p>
 * @return      boolean True if the item should grab space vertically, false otherwise.
 */	
	public boolean getVGrabSpace() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent reads false.
			return (Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "vGrabSpace" attribute.
 * </p><p>
 * true or false indicating if the item should grab space 
 * vertically when extra available space is available
 * </p><p>
 * The default value is false.
 * </p>
 * @param boolean target_vGrabSpace The new value of the "vGrabSpace" attribute
 */	
	public void setVGrabSpace(boolean target_vGrabSpace) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_vGrabSpace);

			getElement().setAttribute("vGrabSpace", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "vGrabSpace" attribute from the Element.
 * </p>
 */	
	public void clearVGrabSpace() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("vGrabSpace");
		}
	}

/**
 * <p>
 * Gets the value of the "visible" attribute.
 * </p><p>
 * When true, indicates that this object and any text is visible. 
 * If true, then visibility settings on Panels or Groups 
 * which contain the object are also noticed.
 * </p><p>
 * The default is true.
 * </p>
 * @return      boolean True if this object is visible, false otherwise.
 */	
	public boolean getVisible() 
	{
		synchronized (getDomLockObject()) 
		{
			// A never-set or cleared visible attribute reads as false here. Only stored "true"
			// text reports visible.
			return (Boolean.valueOf(getElement().getAttribute("visible")).booleanValue());
		}
	}

/**
 * <p>
 * Sets the value of the "visible" attribute.
 * </p><p>
 * When true, indicates that this object and any text is visible. 
 * If true, then visibility settings on Panels or Groups 
 * which contain the object are also noticed.
 * </p><p>
 * The default is true.
 * </p>
 * @param boolean target_visible The new value of the "visible" attribute
 */	
	public void setVisible(boolean target_visible) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_visible);

			getElement().setAttribute("visible", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "visible" attribute from the Element.
 * </p>
 */	
	public void clearVisible() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("visible");
		}
	}

/**
 * <p>
 * Gets the value of the "width" attribute.
 * </p><p>
 * Specifies the width of the text area, in pixels.
 * </p>
 * @return      int The value of the "width" attribute
 */	
	public int getWidth() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent or non-integer text throws NumberFormatException.
			return (Integer.parseInt(getElement().getAttribute("width")));
		}
	}

/**
 * <p>
 * Sets the value of the "width" attribute.
 * </p><p>
 * Specifies the width of the text area, in pixels.
 * </p>
 * @param int target_width The new value of the "width" attribute
 */	
	public void setWidth(int target_width) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			// Any int is stored, including zero and negatives.
			strTemp = String.valueOf(target_width);

			getElement().setAttribute("width", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "width" attribute from the Element.
 * </p>
 */	
	public void clearWidth() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("width");
		}
	}

/**
 * <p>
 * Gets the value of the "x" attribute.
 * </p><p>
 * The horizontal position of the text area, measured in pixels.
 * </p>
 * @return      int The value of the "x" attribute
 */	
	public int getX() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent throws. Negative positions are returned as stored.
			return (Integer.parseInt(getElement().getAttribute("x")));
		}
	}

/**
 * <p>
 * Sets the value of the "x" attribute.
 * </p><p>
 * The horizontal position of the text area, measured in pixels.
 * </p>
 * @param int target_x The new value of the "x" attribute
 */	
	public void setX(int target_x) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_x);

			getElement().setAttribute("x", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "x" attribute from the Element.
 * </p>
 */	
	public void clearX() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("x");
		}
	}

/**
 * <p>
 * Gets the value of the "y" attribute.
 * </p><p>
 * The vertical position of the text area, measured in pixels.
 * </p>
 * @return      int The value of the "y" attribute
 */	
	public int getY() 
	{
		synchronized (getDomLockObject()) 
		{
			// Absent throws, the same as getX.
			return (Integer.parseInt(getElement().getAttribute("y")));
		}
	}

/**
 * <p>
 * Sets the value of the "y" attribute.
 * </p><p>
 * The vertical position of the text area, measured in pixels.
 * </p>
 * @param int target_y The new value of the "y" attribute
 */	
	public void setY(int target_y) 
	{
		synchronized (getDomLockObject()) 
		{
			String strTemp = null;

			strTemp = String.valueOf(target_y);

			getElement().setAttribute("y", strTemp);
		}
	}

/**
 * <p>
 * Clears the value of the "y" attribute from the Element.
 * </p>
 */	
	public void clearY() 
	{
		synchronized (getDomLockObject()) 
		{
			getElement().removeAttribute("y");
		}
	}
	
	/**
	 * Routes one framework event to the listeners registered for its type. Each branch below
	 * returns after dispatch even when no listener is attached. Only types not listed here reach
	 * the base class.
	 */
	public void handleEvent(Application application, IEventParameters parameters)
	{
		EventType eType = null;
		// The type comes from the "event" parameter. Any result not equal to one of the branch
		// constants, including null, falls through to super.handleEvent.
		eType = EventType.findType(parameters.getParameter("event"));
		if (eType == EventType.ONACTIVEGAINED)
		{
			// The vector is fetched under the DOM lock, but the loop below runs after that lock is
			// released. size() is re-read on every pass.
			Vector vListeners = getActiveGainedListeners();
			if (vListeners != null)
			{
				// A single event object is built and handed to every listener in turn, so all of
				// them see the same instance.
				ActiveEvent evt = new ActiveEvent(parameters, application);
				// Listeners run in vector order. An exception from one skips the rest and
				// propagates out of handleEvent.
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IActiveListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			// Returning here keeps the base class from handling a type this class has already
			// dispatched.
			return;
		}
		else if (eType == EventType.ONACTIVELOST)
		{
			Vector vListeners = getActiveLostListeners();
			if (vListeners != null)
			{
				// Active lost builds the same ActiveEvent class as active gained.
				ActiveEvent evt = new ActiveEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IActiveListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONBEFOREACTIVELOST)
		{
			Vector vListeners = getBeforeActiveLostListeners();
			if (vListeners != null)
			{
				// Before-active-lost builds its own event class, distinct from ActiveEvent.
				BeforeActiveLostEvent evt = new BeforeActiveLostEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IBeforeActiveLostListener)vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONCONTEXTMENU)
		{
			Vector vListeners = getContextMenuListeners();
			if (vListeners != null)
			{
				// The loop reads the listener count afresh each pass, as the other branches do.
				ContextMenuEvent evt = new ContextMenuEvent(parameters, application);
				for (int i=0; i<vListeners.size(); i++)
				{
					((IContextMenuListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONCREATE)
		{
			Vector vListeners = getCreateListeners();
			if (vListeners != null)
			{
				CreateEvent evt = new CreateEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((ICreateListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONDOUBLECLICK)
		{
			Vector vListeners = getDoubleClickListeners();
			if (vListeners != null)
			{
				// Double click builds a MouseEvent, the same class as the other mouse branches.
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONDRAGDROP)
		{
			Vector vListeners = getDragDropListeners();
			if (vListeners != null)
			{
				DragDropEvent evt = new DragDropEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IDragDropListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONDRAGEND)
		{
			Vector vListeners = getDragEndListeners();
			if (vListeners != null)
			{
				DragEndEvent evt = new DragEndEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IDragEndListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONDRAGSTART)
		{
			Vector vListeners = getDragStartListeners();
			if (vListeners != null)
			{
				DragStartEvent evt = new DragStartEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IDragStartListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONEDIT)
		{
			Vector vListeners = getEditListeners();
			if (vListeners != null)
			{
				// Edit and text change both build a TextEvent from the same parameters.
				TextEvent evt = new TextEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((ITextListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONKEYCHAR)
		{
			Vector vListeners = getKeyCharListeners();
			if (vListeners != null)
			{
				// Key char, down and up all build a KeyEvent. The event type alone decides which
				// listener list is used.
				KeyEvent evt = new KeyEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IKeyListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONKEYDOWN)
		{
			Vector vListeners = getKeyDownListeners();
			if (vListeners != null)
			{
				KeyEvent evt = new KeyEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IKeyListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONKEYUP)
		{
			Vector vListeners = getKeyUpListeners();
			if (vListeners != null)
			{
				KeyEvent evt = new KeyEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IKeyListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEDOWN)
		{
			Vector vListeners = getMouseDownListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEDRAG)
		{
			Vector vListeners = getMouseDragListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEMOVE)
		{
			Vector vListeners = getMouseMoveListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEOUT)
		{
			Vector vListeners = getMouseOutListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEOVER)
		{
			Vector vListeners = getMouseOverListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONMOUSEUP)
		{
			Vector vListeners = getMouseUpListeners();
			if (vListeners != null)
			{
				MouseEvent evt = new MouseEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((IMouseListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else if (eType == EventType.ONTEXTCHANGE)
		{
			Vector vListeners = getTextChangeListeners();
			if (vListeners != null)
			{
				// Same event class as the edit branch. Listeners see no difference except through
				// the parameters.
				TextEvent evt = new TextEvent(parameters, application);
				for (int i = 0; i < vListeners.size(); i++)
				{
					((ITextListener) vListeners.elementAt(i)).processEvent(evt);
				}
			}

			return;
		}
		else
		{
			// Reached for any type not matched above, so base-class handling applies only to
			// events this class does not dispatch.
			super.handleEvent(application, parameters);
		}
	} // handleEvent

/**
 * <p>
 * Gets the first text child.
 * </p><p>
 * The text content of the text area.
 * </p>
 * @return     String 
 */
	public String getText()
	{
		synchronized (getDomLockObject())
		{
			// The text is the element's first text child, not an attribute, so none of the clear
			// methods above affect it.
			return getElement().getFirstTextChild();
		}
	}

/**
 * <p>
 * Sets the first text child.
 * </p><p>
 * The text content of the text area.
 * </p>
 * @param str The new text
 */
	public void setText(String str)
	{
		synchronized (getDomLockObject())
		{
			// Replaces the first text child only. How null or an empty string is handled is up to
			// setFirstTextChild.
			getElement().setFirstTextChild(str);
		}
	}

}
