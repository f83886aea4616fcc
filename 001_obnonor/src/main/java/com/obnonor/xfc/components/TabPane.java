package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TabAlignmentType;
import com.obnonor.xfc.types.TabPlacementType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Tab pane component backed by one XML element. Every property is an attribute on that element and
 * is read and written under the lock from getDomLockObject. The tabs are the Tab children of this
 * component.
 */
public class TabPane extends Component
{
	TabPane(Element e)
	{
		super();
		// The element is attached straight after the superclass constructor, so every accessor
		// below, all of which read through getElement, works from the first call.
		super.setElement(e);
	}

	/**
	 * Creates a new tabPane component
	 */
	public TabPane()
	{
		// Creates a fresh "tabPane" element in the given namespace and wraps it through the
		// package-level constructor.
		this(createElement("tabPane", "http://openxal.org/ui/java"));
	}

	/**
	 * Returns the accessibleName attribute type
	 *
	 * <p>Description: the accessibility name of the element</p>
	 */
	public java.lang.String getAccessibleName()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("accessibleName");
		}
	}

	/**
	 * Sets the accessibleName attribute
	 *
	 * <p>Description: the accessibility name of the element</p>
	 */
	public void setAccessibleName(java.lang.String accessibleName)
	{
		synchronized(this.getDomLockObject())
		{
			// A null argument removes the attribute. A non-null String is stored as is, because
			// String.valueOf returns the same text. An empty string is stored, not removed.
			String accessibleNameStr = null;
			if(accessibleName != null)
			{
				accessibleNameStr = String.valueOf(accessibleName);
			}
	
			if(accessibleNameStr != null)
			{
				this.getElement().setAttribute("accessibleName",
					accessibleNameStr);
			}
			else
			{
				this.getElement().removeAttribute("accessibleName");
			}
		}
	}

	/**
	 * Returns the backgroundColor attribute type
	 *
	 * <p>Description: The background color of the element</p>
	 */
	public BackgroundColorType getBackgroundColor()
	{
		synchronized(this.getDomLockObject())
		{
			return BackgroundColorType.findType(this.getElement().
				getAttribute("backgroundColor"));
		}
	}

	/**
	 * Sets the backgroundColor attribute
	 *
	 * <p>Description: The background color of the element</p>
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColor)
	{
		synchronized(this.getDomLockObject())
		{
			// The stored text is the object's toString form. getBackgroundColor maps it back
			// through BackgroundColorType.findType.
			String backgroundColorStr = null;
			if(backgroundColor != null)
			{
				backgroundColorStr = String.valueOf(backgroundColor);
			}
	
			if(backgroundColorStr != null)
			{
				this.getElement().setAttribute("backgroundColor",
					backgroundColorStr);
			}
			else
			{
				// Null removes the attribute rather than writing the text "null".
				this.getElement().removeAttribute("backgroundColor");
			}
		}
	}

	/**
	 * Returns the backgroundImage attribute type
	 *
	 * <p>Description: Specifies a background image. Images may be specified as absolute or relative URI.</p>
	 */
	public java.lang.String getBackgroundImage()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("backgroundImage");
		}
	}

	/**
	 * Sets the backgroundImage attribute
	 *
	 * <p>Description: Specifies a background image. Images may be specified as absolute or relative URI.</p>
	 */
	public void setBackgroundImage(java.lang.String backgroundImage)
	{
		synchronized(this.getDomLockObject())
		{
			String backgroundImageStr = null;
			if(backgroundImage != null)
			{
				backgroundImageStr = String.valueOf(backgroundImage);
			}
	
			if(backgroundImageStr != null)
			{
				this.getElement().setAttribute("backgroundImage",
					backgroundImageStr);
			}
			else
			{
				this.getElement().removeAttribute("backgroundImage");
			}
		}
	}

	/**
	 * Returns the borderColor attribute type list
	 *
	 * <p>Description: Defines the border color of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public ColorType[] getBorderColor()
	{
		synchronized(this.getDomLockObject())
		{
			// Splits the stored text on spaces. Runs of spaces produce no empty entries, and the
			// array length equals the token count. Example: "a b c" gives three entries, each
			// passed through ColorType.findType. StringTokenizer throws NullPointerException on
			// null text, so this needs a non-null attribute value.
			String value = this.getElement().getAttribute("borderColor");
			StringTokenizer st = new StringTokenizer(value, " ");
			int count = st.countTokens();
			ColorType[] list = new ColorType[count];
	
			for(int i = 0; i < count; i++)
			{
				list[i] = ColorType.findType(st.nextToken());
			}

			return list;
		}
	}

	/**
	 * Sets the borderColor attribute type
	 *
	 * <p>Description: Defines the border color of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public void setBorderColor(ColorType borderColor)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes a single value, replacing any space-separated list stored earlier.
			// getBorderColor then sees one token, provided the string form holds no space.
			String borderColorStr = null;
			if(borderColor != null)
			{
				borderColorStr = String.valueOf(borderColor);
			}
	
			if(borderColorStr != null)
			{
				this.getElement().setAttribute("borderColor", borderColorStr);
			}
			else
			{
				this.getElement().removeAttribute("borderColor");
			}
		}
	}

	/**
	 * Sets the borderColor attribute type list
	 *
	 * <p>Description: Defines the border color of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public void setBorderColor(ColorType[] borderColor)
	{
		// Null removes the attribute, and the method returns before the length check.
		if(borderColor == null)
		{
			synchronized(this.getDomLockObject())
			{
				this.getElement().removeAttribute("borderColor");
			}
			return;
		}
		else
		{
			// At most four entries are accepted. A longer array throws IllegalArgumentException
			// before the element is touched, so a rejected call leaves the old value in place.
			if(borderColor.length > 4)
			{
				throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +
					4);
			}
		}

		synchronized(this.getDomLockObject())
		{
			// Entries are joined by single spaces with no trailing separator. Example: entries
			// whose string forms are "a" and "b" store "a b". A null entry is written as the text
			// "null". An empty array stores an empty value, which the getter reads back as a
			// zero-length array.
			StringBuffer sb = new StringBuffer();
	
			for(int i = 0; i < borderColor.length; i++)
			{
				if(i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderColor[i]));
			}
	
			this.getElement().setAttribute("borderColor", sb.toString());
		}
	}

	/**
	 * Returns the borderCorner attribute type list
	 *
	 * <p>Description: Used to specify the size of the corners. Supports 1, 2, or 4 values. When one value is specified, the value is applied to all 4 corners. When two values are specified, the first applies to the top-left and bottom-right; the second value applies to the top-right and bottom-left. When 4 values are specified,they are applied in the common clockwise style, beginning with the top-left corner.</p>
	 */
	public MeasureType[] getBorderCorner()
	{
		synchronized(this.getDomLockObject())
		{
			// Same splitting as getBorderColor. Each token goes through MeasureType.findType, and
			// the count of entries follows whatever was stored, from zero up.
			String value = this.getElement().getAttribute("borderCorner");
			StringTokenizer st = new StringTokenizer(value, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
	
			for(int i = 0; i < count; i++)
			{
				list[i] = MeasureType.findType(st.nextToken());
			}

			return list;
		}
	}

	/**
	 * Sets the borderCorner attribute type
	 *
	 * <p>Description: Used to specify the size of the corners. Supports 1, 2, or 4 values. When one value is specified, the value is applied to all 4 corners. When two values are specified, the first applies to the top-left and bottom-right; the second value applies to the top-right and bottom-left. When 4 values are specified,they are applied in the common clockwise style, beginning with the top-left corner.</p>
	 */
	public void setBorderCorner(MeasureType borderCorner)
	{
		// One value replaces any stored list of up to four.
		synchronized(this.getDomLockObject())
		{
			String borderCornerStr = null;
			if(borderCorner != null)
			{
				borderCornerStr = String.valueOf(borderCorner);
			}
	
			if(borderCornerStr != null)
			{
				this.getElement().setAttribute("borderCorner", borderCornerStr);
			}
			else
			{
				this.getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	 * Sets the borderCorner attribute type list
	 *
	 * <p>Description: Used to specify the size of the corners. Supports 1, 2, or 4 values. When one value is specified, the value is applied to all 4 corners. When two values are specified, the first applies to the top-left and bottom-right; the second value applies to the top-right and bottom-left. When 4 values are specified,they are applied in the common clockwise style, beginning with the top-left corner.</p>
	 */
	public void setBorderCorner(MeasureType[] borderCorner)
	{
		// Null clears the attribute instead of writing anything.
		if(borderCorner == null)
		{
			synchronized(this.getDomLockObject())
			{
				this.getElement().removeAttribute("borderCorner");
			}
			return;
		}
		else
		{
			// More than four corner values throw IllegalArgumentException, and the element keeps
			// its previous value. One to four entries are written as given, with no check that the
			// count is 1, 2 or 4.
			if(borderCorner.length > 4)
			{
				throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +
					4);
			}
		}

		synchronized(this.getDomLockObject())
		{
			// Joined with single spaces. A null element becomes "null", and an empty array writes
			// an empty value.
			StringBuffer sb = new StringBuffer();
	
			for(int i = 0; i < borderCorner.length; i++)
			{
				if(i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderCorner[i]));
			}
	
			this.getElement().setAttribute("borderCorner", sb.toString());
		}
	}

	/**
	 * Returns the borderPosition attribute type
	 *
	 * <p>Description: Specifies where the border is positioned in relation to the components dimensions.</p>
	 */
	public BorderPositionType getBorderPosition()
	{
		synchronized(this.getDomLockObject())
		{
			// The text is mapped back through BorderPositionType.findType.
			return BorderPositionType.findType(this.getElement().
				getAttribute("borderPosition"));
		}
	}

	/**
	 * Sets the borderPosition attribute
	 *
	 * <p>Description: Specifies where the border is positioned in relation to the components dimensions.</p>
	 */
	public void setBorderPosition(BorderPositionType borderPosition)
	{
		synchronized(this.getDomLockObject())
		{
			String borderPositionStr = null;
			if(borderPosition != null)
			{
				borderPositionStr = String.valueOf(borderPosition);
			}
	
			if(borderPositionStr != null)
			{
				this.getElement().setAttribute("borderPosition",
					borderPositionStr);
			}
			else
			{
				this.getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**
	 * Returns the borderStyle attribute type list
	 *
	 * <p>Description: Defines the border style for the element. Broken out into top, left, right, bottom.</p>
	 */
	public BorderStyleType[] getBorderStyle()
	{
		synchronized(this.getDomLockObject())
		{
			// Space-separated style list. The number of entries follows the stored text, and a
			// null value cannot be split.
			String value = this.getElement().getAttribute("borderStyle");
			StringTokenizer st = new StringTokenizer(value, " ");
			int count = st.countTokens();
			BorderStyleType[] list = new BorderStyleType[count];
	
			for(int i = 0; i < count; i++)
			{
				list[i] = BorderStyleType.findType(st.nextToken());
			}

			return list;
		}
	}

	/**
	 * Sets the borderStyle attribute type
	 *
	 * <p>Description: Defines the border style for the element. Broken out into top, left, right, bottom.</p>
	 */
	public void setBorderStyle(BorderStyleType borderStyle)
	{
		// A single style replaces any stored list.
		synchronized(this.getDomLockObject())
		{
			String borderStyleStr = null;
			if(borderStyle != null)
			{
				borderStyleStr = String.valueOf(borderStyle);
			}
	
			if(borderStyleStr != null)
			{
				this.getElement().setAttribute("borderStyle", borderStyleStr);
			}
			else
			{
				this.getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**
	 * Sets the borderStyle attribute type list
	 *
	 * <p>Description: Defines the border style for the element. Broken out into top, left, right, bottom.</p>
	 */
	public void setBorderStyle(BorderStyleType[] borderStyle)
	{
		if(borderStyle == null)
		{
			synchronized(this.getDomLockObject())
			{
				this.getElement().removeAttribute("borderStyle");
			}
			return;
		}
		else
		{
			// Over four entries throws IllegalArgumentException, and the attribute is left
			// unchanged.
			if(borderStyle.length > 4)
			{
				throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +
					4);
			}
		}

		synchronized(this.getDomLockObject())
		{
			// Same joining as the other list setters: single spaces, null entries written as
			// "null".
			StringBuffer sb = new StringBuffer();
	
			for(int i = 0; i < borderStyle.length; i++)
			{
				if(i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderStyle[i]));
			}
	
			this.getElement().setAttribute("borderStyle", sb.toString());
		}
	}

	/**
	 * Returns the borderWidth attribute type list
	 *
	 * <p>Description: Defines the border width of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public MeasureType[] getBorderWidth()
	{
		synchronized(this.getDomLockObject())
		{
			// Same splitting as getBorderColor, with each token mapped through
			// MeasureType.findType.
			String value = this.getElement().getAttribute("borderWidth");
			StringTokenizer st = new StringTokenizer(value, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
	
			for(int i = 0; i < count; i++)
			{
				list[i] = MeasureType.findType(st.nextToken());
			}

			return list;
		}
	}

	/**
	 * Sets the borderWidth attribute type
	 *
	 * <p>Description: Defines the border width of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public void setBorderWidth(MeasureType borderWidth)
	{
		// A single width replaces any stored list.
		synchronized(this.getDomLockObject())
		{
			String borderWidthStr = null;
			if(borderWidth != null)
			{
				borderWidthStr = String.valueOf(borderWidth);
			}
	
			if(borderWidthStr != null)
			{
				this.getElement().setAttribute("borderWidth", borderWidthStr);
			}
			else
			{
				this.getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	 * Sets the borderWidth attribute type list
	 *
	 * <p>Description: Defines the border width of the element. This is broken out for top, left, right, bottom.</p>
	 */
	public void setBorderWidth(MeasureType[] borderWidth)
	{
		if(borderWidth == null)
		{
			synchronized(this.getDomLockObject())
			{
				this.getElement().removeAttribute("borderWidth");
			}
			return;
		}
		else
		{
			// Over four widths throws IllegalArgumentException before the element is touched.
			if(borderWidth.length > 4)
			{
				throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +
					4);
			}
		}

		synchronized(this.getDomLockObject())
		{
			// Joined with single spaces. An empty array writes an empty value, which reads back as
			// zero entries.
			StringBuffer sb = new StringBuffer();
	
			for(int i = 0; i < borderWidth.length; i++)
			{
				if(i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderWidth[i]));
			}
	
			this.getElement().setAttribute("borderWidth", sb.toString());
		}
	}

	/**
	 * Returns the boxFlex attribute type
	 *
	 * <p>Description: defines the flexible boxes</p>
	 */
	public int getBoxFlex()
	{
		synchronized(this.getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text.
			// There is no fallback value here, so callers reading an unset boxFlex must handle
			// that exception.
			return Integer.parseInt(this.getElement().getAttribute("boxFlex"));
		}
	}

	/**
	 * Sets the boxFlex attribute
	 *
	 * <p>Description: defines the flexible boxes</p>
	 */
	public void setBoxFlex(int boxFlex)
	{
		synchronized(this.getDomLockObject())
		{
			// Always writes a number. Only clearBoxFlex removes the attribute.
			this.getElement().setAttribute("boxFlex", String.valueOf(boxFlex));
		}
	}

	/**
	 * Clears the boxFlex attribute
	 *
	 * <p>Description: defines the flexible boxes</p>
	 */
	public void clearBoxFlex()
	{
		synchronized(this.getDomLockObject())
		{
			// Removes the attribute rather than writing 0, which setBoxFlex cannot do.
			this.getElement().removeAttribute("boxFlex");
		}
	}

	/**
	 * Returns the cardName attribute type
	 *
	 * <p>Description: defines the Mobile Card name associated with this component.</p>
	 */
	public java.lang.String getCardName()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("cardName");
		}
	}

	/**
	 * Sets the cardName attribute
	 *
	 * <p>Description: defines the Mobile Card name associated with this component.</p>
	 */
	public void setCardName(java.lang.String cardName)
	{
		synchronized(this.getDomLockObject())
		{
			String cardNameStr = null;
			if(cardName != null)
			{
				cardNameStr = String.valueOf(cardName);
			}
	
			if(cardNameStr != null)
			{
				// Null removes cardName. Any non-null text, including empty, is stored.
				this.getElement().setAttribute("cardName", cardNameStr);
			}
			else
			{
				this.getElement().removeAttribute("cardName");
			}
		}
	}

	/**
	 * Returns the class attribute type
	 *
	 * <p>Description: The Class of the element</p>
	 */
	public java.lang.String getStyleClass()
	{
		synchronized(this.getDomLockObject())
		{
			// The property is named styleClass in Java but is stored in the "class" attribute.
			return this.getElement().getAttribute("class");
		}
	}

	/**
	 * Sets the class attribute
	 *
	 * <p>Description: The Class of the element</p>
	 */
	public void setStyleClass(java.lang.String styleClass)
	{
		synchronized(this.getDomLockObject())
		{
			String classStr = null;
			if(styleClass != null)
			{
				classStr = String.valueOf(styleClass);
			}
	
			if(classStr != null)
			{
				// Writes the "class" attribute. Null removes it.
				this.getElement().setAttribute("class", classStr);
			}
			else
			{
				this.getElement().removeAttribute("class");
			}
		}
	}

	/**
	 * Returns the color attribute type
	 *
	 * <p>Description: The color of the element</p>
	 */
	public ColorType getColor()
	{
		synchronized(this.getDomLockObject())
		{
			// The text is mapped back through ColorType.findType.
			return ColorType.findType(this.getElement().getAttribute("color"));
		}
	}

	/**
	 * Sets the color attribute
	 *
	 * <p>Description: The color of the element</p>
	 */
	public void setColor(ColorType color)
	{
		synchronized(this.getDomLockObject())
		{
			String colorStr = null;
			if(color != null)
			{
				colorStr = String.valueOf(color);
			}
	
			if(colorStr != null)
			{
				// Stores the toString form of the ColorType.
				this.getElement().setAttribute("color", colorStr);
			}
			else
			{
				this.getElement().removeAttribute("color");
			}
		}
	}

	/**
	 * Returns the cursor attribute type
	 *
	 * <p>Description: The cursor of the element when hovered</p>
	 */
	public CursorType getCursor()
	{
		synchronized(this.getDomLockObject())
		{
			return CursorType.findType(this.getElement().getAttribute("cursor"));
		}
	}

	/**
	 * Sets the cursor attribute
	 *
	 * <p>Description: The cursor of the element when hovered</p>
	 */
	public void setCursor(CursorType cursor)
	{
		synchronized(this.getDomLockObject())
		{
			String cursorStr = null;
			if(cursor != null)
			{
				cursorStr = String.valueOf(cursor);
			}
	
			if(cursorStr != null)
			{
				// Stores the toString form. Null removes the attribute.
				this.getElement().setAttribute("cursor", cursorStr);
			}
			else
			{
				this.getElement().removeAttribute("cursor");
			}
		}
	}

	/**
	 * Returns the disabled attribute type
	 *
	 * <p>Description: Is component disabled</p>
	 */
	public boolean getDisabled()
	{
		synchronized(this.getDomLockObject())
		{
			// Boolean.valueOf(String) is true only for "true" in any letter case. Any other text,
			// and null, give false, so a cleared attribute and an explicit false read the same
			// here.
			return Boolean.valueOf(this.getElement().getAttribute("disabled")).booleanValue();
		}
	}

	/**
	 * Sets the disabled attribute
	 *
	 * <p>Description: Is component disabled</p>
	 */
	public void setDisabled(boolean disabled)
	{
		synchronized(this.getDomLockObject())
		{
			// Always writes "true" or "false". clearDisabled is the way to remove the attribute.
			this.getElement().setAttribute("disabled", String.valueOf(disabled));
		}
	}

	/**
	 * Clears the disabled attribute
	 *
	 * <p>Description: Is component disabled</p>
	 */
	public void clearDisabled()
	{
		synchronized(this.getDomLockObject())
		{
			// Removes the attribute rather than writing false.
			this.getElement().removeAttribute("disabled");
		}
	}

	/**
	 * Returns the draggable attribute type
	 *
	 * <p>Description: Specifies whether the element is dragable</p>
	 */
	public boolean getDraggable()
	{
		synchronized(this.getDomLockObject())
		{
			// True only for the text "true" in any letter case; anything else, including no
			// attribute, reads false.
			return Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**
	 * Sets the draggable attribute
	 *
	 * <p>Description: Specifies whether the element is dragable</p>
	 */
	public void setDraggable(boolean draggable)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearDraggable removes the attribute.
			this.getElement().setAttribute("draggable", String.valueOf(draggable));
		}
	}

	/**
	 * Clears the draggable attribute
	 *
	 * <p>Description: Specifies whether the element is dragable</p>
	 */
	public void clearDraggable()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("draggable");
		}
	}

	/**
	 * Returns the droppable attribute type
	 *
	 * <p>Description: Specifies whether the element is droppable</p>
	 */
	public boolean getDroppable()
	{
		synchronized(this.getDomLockObject())
		{
			// Reads false for any text other than "true" in any letter case.
			return Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/**
	 * Sets the droppable attribute
	 *
	 * <p>Description: Specifies whether the element is droppable</p>
	 */
	public void setDroppable(boolean droppable)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". Only clearDroppable removes the attribute.
			this.getElement().setAttribute("droppable", String.valueOf(droppable));
		}
	}

	/**
	 * Clears the droppable attribute
	 *
	 * <p>Description: Specifies whether the element is droppable</p>
	 */
	public void clearDroppable()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("droppable");
		}
	}

	/**
	 * Returns the dropShadowColor attribute type
	 *
	 * <p>Description: The drop shadow color of the element</p>
	 */
	public ColorType getDropShadowColor()
	{
		synchronized(this.getDomLockObject())
		{
			return ColorType.findType(this.getElement().
				getAttribute("dropShadowColor"));
		}
	}

	/**
	 * Sets the dropShadowColor attribute
	 *
	 * <p>Description: The drop shadow color of the element</p>
	 */
	public void setDropShadowColor(ColorType dropShadowColor)
	{
		synchronized(this.getDomLockObject())
		{
			String dropShadowColorStr = null;
			if(dropShadowColor != null)
			{
				dropShadowColorStr = String.valueOf(dropShadowColor);
			}
	
			if(dropShadowColorStr != null)
			{
				this.getElement().setAttribute("dropShadowColor",
					dropShadowColorStr);
			}
			else
			{
				this.getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**
	 * Returns the dropShadowOffset attribute type
	 *
	 * <p>Description: Defines the hoz and vert offset for a drop shadow.</p>
	 */
	public MeasureType getDropShadowOffset()
	{
		synchronized(this.getDomLockObject())
		{
			// A single MeasureType holds the offset, looked up through MeasureType.findType.
			return MeasureType.findType(this.getElement().
				getAttribute("dropShadowOffset"));
		}
	}

	/**
	 * Sets the dropShadowOffset attribute
	 *
	 * <p>Description: Defines the hoz and vert offset for a drop shadow.</p>
	 */
	public void setDropShadowOffset(MeasureType dropShadowOffset)
	{
		synchronized(this.getDomLockObject())
		{
			String dropShadowOffsetStr = null;
			if(dropShadowOffset != null)
			{
				dropShadowOffsetStr = String.valueOf(dropShadowOffset);
			}
	
			if(dropShadowOffsetStr != null)
			{
				// Stores the toString form. Null removes the attribute.
				this.getElement().setAttribute("dropShadowOffset",
					dropShadowOffsetStr);
			}
			else
			{
				this.getElement().removeAttribute("dropShadowOffset");
			}
		}
	}

	/**
	 * Returns the focusable attribute type
	 *
	 * <p>Description: Specifies whether the element is focusable</p>
	 */
	public boolean getFocusable()
	{
		synchronized(this.getDomLockObject())
		{
			// False unless the text is "true" in any letter case.
			return Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
		}
	}

	/**
	 * Sets the focusable attribute
	 *
	 * <p>Description: Specifies whether the element is focusable</p>
	 */
	public void setFocusable(boolean focusable)
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().setAttribute("focusable", String.valueOf(focusable));
		}
	}

	/**
	 * Clears the focusable attribute
	 *
	 * <p>Description: Specifies whether the element is focusable</p>
	 */
	public void clearFocusable()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Returns the focused attribute type
	 *
	 * <p>Description: Specifies whether the element has focus</p>
	 */
	public boolean getFocused()
	{
		synchronized(this.getDomLockObject())
		{
			// Reads the attribute text only. It does not reflect focus state held anywhere else.
			return Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**
	 * Sets the focused attribute
	 *
	 * <p>Description: Specifies whether the element has focus</p>
	 */
	public void setFocused(boolean focused)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes the attribute only; the method itself does nothing else.
			this.getElement().setAttribute("focused", String.valueOf(focused));
		}
	}

	/**
	 * Clears the focused attribute
	 *
	 * <p>Description: Specifies whether the element has focus</p>
	 */
	public void clearFocused()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("focused");
		}
	}

	/**
	 * Returns the fontAntiAlias attribute type
	 *
	 * <p>Description: Specifies whether the font is to be anti-aliased</p>
	 */
	public boolean getFontAntiAlias()
	{
		synchronized(this.getDomLockObject())
		{
			// False unless the text is "true" in any letter case.
			return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**
	 * Sets the fontAntiAlias attribute
	 *
	 * <p>Description: Specifies whether the font is to be anti-aliased</p>
	 */
	public void setFontAntiAlias(boolean fontAntiAlias)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearFontAntiAlias removes the attribute.
			this.getElement().setAttribute("fontAntiAlias",
				String.valueOf(fontAntiAlias));
		}
	}

	/**
	 * Clears the fontAntiAlias attribute
	 *
	 * <p>Description: Specifies whether the font is to be anti-aliased</p>
	 */
	public void clearFontAntiAlias()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	 * Returns the fontFamily attribute type
	 *
	 * <p>Description: Specifies the font family for the font</p>
	 */
	public FontFamilyType getFontFamily()
	{
		synchronized(this.getDomLockObject())
		{
			return FontFamilyType.findType(this.getElement().
				getAttribute("fontFamily"));
		}
	}

	/**
	 * Sets the fontFamily attribute
	 *
	 * <p>Description: Specifies the font family for the font</p>
	 */
	public void setFontFamily(FontFamilyType fontFamily)
	{
		synchronized(this.getDomLockObject())
		{
			String fontFamilyStr = null;
			if(fontFamily != null)
			{
				fontFamilyStr = String.valueOf(fontFamily);
			}
	
			if(fontFamilyStr != null)
			{
				this.getElement().setAttribute("fontFamily", fontFamilyStr);
			}
			else
			{
				this.getElement().removeAttribute("fontFamily");
			}
		}
	}

	/**
	 * Returns the fontSize attribute type
	 *
	 * <p>Description: Specifies the font size</p>
	 */
	public FontMeasureType getFontSize()
	{
		synchronized(this.getDomLockObject())
		{
			// The text is mapped back through FontMeasureType.findType, a different type from
			// MeasureType.
			return FontMeasureType.findType(this.getElement().
				getAttribute("fontSize"));
		}
	}

	/**
	 * Sets the fontSize attribute
	 *
	 * <p>Description: Specifies the font size</p>
	 */
	public void setFontSize(FontMeasureType fontSize)
	{
		synchronized(this.getDomLockObject())
		{
			String fontSizeStr = null;
			if(fontSize != null)
			{
				fontSizeStr = String.valueOf(fontSize);
			}
	
			if(fontSizeStr != null)
			{
				this.getElement().setAttribute("fontSize", fontSizeStr);
			}
			else
			{
				this.getElement().removeAttribute("fontSize");
			}
		}
	}

	/**
	 * Returns the fontStyle attribute type
	 *
	 * <p>Description: Specifies the font style</p>
	 */
	public FontStyleType getFontStyle()
	{
		synchronized(this.getDomLockObject())
		{
			return FontStyleType.findType(this.getElement().
				getAttribute("fontStyle"));
		}
	}

	/**
	 * Sets the fontStyle attribute
	 *
	 * <p>Description: Specifies the font style</p>
	 */
	public void setFontStyle(FontStyleType fontStyle)
	{
		synchronized(this.getDomLockObject())
		{
			String fontStyleStr = null;
			if(fontStyle != null)
			{
				fontStyleStr = String.valueOf(fontStyle);
			}
	
			if(fontStyleStr != null)
			{
				this.getElement().setAttribute("fontStyle", fontStyleStr);
			}
			else
			{
				this.getElement().removeAttribute("fontStyle");
			}
		}
	}

	/**
	 * Returns the fontWeight attribute type
	 *
	 * <p>Description: Specifies the font weight</p>
	 */
	public FontWeightType getFontWeight()
	{
		synchronized(this.getDomLockObject())
		{
			return FontWeightType.findType(this.getElement().
				getAttribute("fontWeight"));
		}
	}

	/**
	 * Sets the fontWeight attribute
	 *
	 * <p>Description: Specifies the font weight</p>
	 */
	public void setFontWeight(FontWeightType fontWeight)
	{
		synchronized(this.getDomLockObject())
		{
			String fontWeightStr = null;
			if(fontWeight != null)
			{
				fontWeightStr = String.valueOf(fontWeight);
			}
	
			if(fontWeightStr != null)
			{
				this.getElement().setAttribute("fontWeight", fontWeightStr);
			}
			else
			{
				this.getElement().removeAttribute("fontWeight");
			}
		}
	}

	/**
	 * Returns the gridColumnSpan attribute type
	 *
	 * <p>Description: Specifies the number of Grid columns that a child controller spans. If not specified, the default is one column.</p>
	 */
	public int getGridColumnSpan()
	{
		synchronized(this.getDomLockObject())
		{
			// NumberFormatException for null, empty or non-numeric text. Nothing here substitutes
			// the one-column default named above.
			return Integer.parseInt(this.getElement().
				getAttribute("gridColumnSpan"));
		}
	}

	/**
	 * Sets the gridColumnSpan attribute
	 *
	 * <p>Description: Specifies the number of Grid columns that a child controller spans. If not specified, the default is one column.</p>
	 */
	public void setGridColumnSpan(int gridColumnSpan)
	{
		synchronized(this.getDomLockObject())
		{
			// Any int is written, including zero and negative values; nothing here checks the
			// range.
			this.getElement().setAttribute("gridColumnSpan",
				String.valueOf(gridColumnSpan));
		}
	}

	/**
	 * Clears the gridColumnSpan attribute
	 *
	 * <p>Description: Specifies the number of Grid columns that a child controller spans. If not specified, the default is one column.</p>
	 */
	public void clearGridColumnSpan()
	{
		synchronized(this.getDomLockObject())
		{
			// Removes the attribute, the only way to leave the span unset.
			this.getElement().removeAttribute("gridColumnSpan");
		}
	}

	/**
	 * Returns the gridHorizontalAlignment attribute type
	 *
	 * <p>Description: Horizontal alignment of the containing element consumes more than the allowed space</p>
	 */
	public GridAlignmentType getGridHorizontalAlignment()
	{
		synchronized(this.getDomLockObject())
		{
			return GridAlignmentType.findType(this.getElement().
				getAttribute("gridHorizontalAlignment"));
		}
	}

	/**
	 * Sets the gridHorizontalAlignment attribute
	 *
	 * <p>Description: Horizontal alignment of the containing element consumes more than the allowed space</p>
	 */
	public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment)
	{
		synchronized(this.getDomLockObject())
		{
			String gridHorizontalAlignmentStr = null;
			if(gridHorizontalAlignment != null)
			{
				gridHorizontalAlignmentStr = String.valueOf(gridHorizontalAlignment);
			}
	
			if(gridHorizontalAlignmentStr != null)
			{
				this.getElement().setAttribute("gridHorizontalAlignment",
					gridHorizontalAlignmentStr);
			}
			else
			{
				this.getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}

	/**
	 * Returns the gridHorizontalGrabSpace attribute type
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available horizontally.</p>
	 */
	public boolean getGridHorizontalGrabSpace()
	{
		synchronized(this.getDomLockObject())
		{
			// The Boolean from valueOf is auto-unboxed. It is false unless the text is "true" in
			// any letter case.
			return Boolean.valueOf(this.getElement().
				getAttribute("gridHorizontalGrabSpace"));
		}
	}

	/**
	 * Sets the gridHorizontalGrabSpace attribute
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available horizontally.</p>
	 */
	public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearGridHorizontalGrabSpace removes it.
			this.getElement().setAttribute("gridHorizontalGrabSpace",
				String.valueOf(gridHorizontalGrabSpace));
		}
	}

	/**
	 * Clears the gridHorizontalGrabSpace attribute
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available horizontally.</p>
	 */
	public void clearGridHorizontalGrabSpace()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}

	/**
	 * Returns the gridRowSpan attribute type
	 *
	 * <p>Description: Specifies the number of Grid rows that a child controller spans. If not specified, the default is one row.</p>
	 */
	public int getGridRowSpan()
	{
		synchronized(this.getDomLockObject())
		{
			// NumberFormatException for null, empty or non-numeric text. Nothing here substitutes
			// the one-row default.
			return Integer.parseInt(this.getElement().
				getAttribute("gridRowSpan"));
		}
	}

	/**
	 * Sets the gridRowSpan attribute
	 *
	 * <p>Description: Specifies the number of Grid rows that a child controller spans. If not specified, the default is one row.</p>
	 */
	public void setGridRowSpan(int gridRowSpan)
	{
		synchronized(this.getDomLockObject())
		{
			// Any int is written without a range check.
			this.getElement().setAttribute("gridRowSpan",
				String.valueOf(gridRowSpan));
		}
	}

	/**
	 * Clears the gridRowSpan attribute
	 *
	 * <p>Description: Specifies the number of Grid rows that a child controller spans. If not specified, the default is one row.</p>
	 */
	public void clearGridRowSpan()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("gridRowSpan");
		}
	}

	/**
	 * Returns the gridVerticalAlignment attribute type
	 *
	 * <p>Description: Vertical alignment of the containing element consumes more than the allowed space</p>
	 */
	public GridAlignmentType getGridVerticalAlignment()
	{
		synchronized(this.getDomLockObject())
		{
			return GridAlignmentType.findType(this.getElement().
				getAttribute("gridVerticalAlignment"));
		}
	}

	/**
	 * Sets the gridVerticalAlignment attribute
	 *
	 * <p>Description: Vertical alignment of the containing element consumes more than the allowed space</p>
	 */
	public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment)
	{
		synchronized(this.getDomLockObject())
		{
			String gridVerticalAlignmentStr = null;
			if(gridVerticalAlignment != null)
			{
				gridVerticalAlignmentStr = String.valueOf(gridVerticalAlignment);
			}
	
			if(gridVerticalAlignmentStr != null)
			{
				this.getElement().setAttribute("gridVerticalAlignment",
					gridVerticalAlignmentStr);
			}
			else
			{
				this.getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}

	/**
	 * Returns the gridVerticalGrabSpace attribute type
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available vertically.</p>
	 */
	public boolean getGridVerticalGrabSpace()
	{
		synchronized(this.getDomLockObject())
		{
			// Auto-unboxed; false unless the text is "true" in any letter case.
			return Boolean.valueOf(this.getElement().
				getAttribute("gridVerticalGrabSpace"));
		}
	}

	/**
	 * Sets the gridVerticalGrabSpace attribute
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available vertically.</p>
	 */
	public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearGridVerticalGrabSpace removes it.
			this.getElement().setAttribute("gridVerticalGrabSpace",
				String.valueOf(gridVerticalGrabSpace));
		}
	}

	/**
	 * Clears the gridVerticalGrabSpace attribute
	 *
	 * <p>Description: Determines whether the child controller inside a Grid controller will fill all remaining space available vertically.</p>
	 */
	public void clearGridVerticalGrabSpace()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}

	/**
	 * Returns the height attribute type
	 *
	 * <p>Description: the height of the element</p>
	 */
	public MeasureType getHeight()
	{
		synchronized(this.getDomLockObject())
		{
			return MeasureType.findType(this.getElement().getAttribute("height"));
		}
	}

	/**
	 * Sets the height attribute
	 *
	 * <p>Description: the height of the element</p>
	 */
	public void setHeight(MeasureType height)
	{
		synchronized(this.getDomLockObject())
		{
			String heightStr = null;
			if(height != null)
			{
				heightStr = String.valueOf(height);
			}
	
			if(heightStr != null)
			{
				this.getElement().setAttribute("height", heightStr);
			}
			else
			{
				this.getElement().removeAttribute("height");
			}
		}
	}

	/**
	 * Returns the id attribute type
	 *
	 * <p>Description: the id of the element</p>
	 */
	public java.lang.String getId()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("id");
		}
	}

	/**
	 * Sets the id attribute
	 *
	 * <p>Description: the id of the element</p>
	 */
	public void setId(java.lang.String id)
	{
		synchronized(this.getDomLockObject())
		{
			String idStr = null;
			if(id != null)
			{
				idStr = String.valueOf(id);
			}
	
			if(idStr != null)
			{
				// Stores the id text. setPopup on another component copies this value, so changing
				// it later leaves such references pointing at the old id.
				this.getElement().setAttribute("id", idStr);
			}
			else
			{
				this.getElement().removeAttribute("id");
			}
		}
	}

	/**
	 * Returns the name attribute type
	 *
	 * <p>Description: the name of the element</p>
	 */
	public java.lang.String getName()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("name");
		}
	}

	/**
	 * Sets the name attribute
	 *
	 * <p>Description: the name of the element</p>
	 */
	public void setName(java.lang.String name)
	{
		synchronized(this.getDomLockObject())
		{
			String nameStr = null;
			if(name != null)
			{
				nameStr = String.valueOf(name);
			}
	
			if(nameStr != null)
			{
				this.getElement().setAttribute("name", nameStr);
			}
			else
			{
				this.getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Gets <code>IActiveListener</code> objects that are registered to execute when the <code>onActiveGained</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getActiveGainedListeners()
	{
		synchronized(this.getDomLockObject())
		{
			// Called under the DOM lock. handleEvent treats a null result as having no listeners.
			return this.getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Add the <code>IActiveListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IActiveListener</code> object that has the logic to execute when the <code>onActiveGained</code> event is
	 * returned.
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			// Registered under the DOM lock for ONACTIVEGAINED. handleEvent reads the same list
			// when that event arrives.
			this.addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removes the <code>IActiveListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IActiveListener</code> object containing the logic to remove from the <code>onActiveGained</code> event list.
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			// Removal is keyed by the same event type used when the listener was added.
			this.removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Gets <code>IActiveListener</code> objects that are registered to execute when the <code>onActiveLost</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getActiveLostListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Add the <code>IActiveListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IActiveListener</code> object that has the logic to execute when the <code>onActiveLost</code> event is
	 * returned.
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			// Uses the same IActiveListener type as active gained, but a separate ONACTIVELOST
			// list.
			this.addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Removes the <code>IActiveListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IActiveListener</code> object containing the logic to remove from the <code>onActiveLost</code> event list.
	 */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Gets <code>IBeforeActiveLostListener</code> objects that are registered to execute when the <code>onBeforeActiveLost</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getBeforeActiveLostListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Add the <code>IBeforeActiveLostListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IBeforeActiveLostListener</code> object that has the logic to execute when the <code>onBeforeActiveLost</code> event is
	 * returned.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			// These listeners receive a BeforeActiveLostEvent, not an ActiveEvent.
			this.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Removes the <code>IBeforeActiveLostListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IBeforeActiveLostListener</code> object containing the logic to remove from the <code>onBeforeActiveLost</code> event list.
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Gets <code>IContextMenuListener</code> objects that are registered to execute when the <code>onContextMenu</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getContextMenuListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Add the <code>IContextMenuListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IContextMenuListener</code> object that has the logic to execute when the <code>onContextMenu</code> event is
	 * returned.
	 */
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Removes the <code>IContextMenuListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IContextMenuListener</code> object containing the logic to remove from the <code>onContextMenu</code> event list.
	 */
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Gets <code>ICreateListener</code> objects that are registered to execute when the <code>onCreate</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getCreateListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Add the <code>ICreateListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>ICreateListener</code> object that has the logic to execute when the <code>onCreate</code> event is
	 * returned.
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Removes the <code>ICreateListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>ICreateListener</code> object containing the logic to remove from the <code>onCreate</code> event list.
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onDoubleClick</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getDoubleClickListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onDoubleClick</code> event is
	 * returned.
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			// Double-click listeners are IMouseListener, like all the mouse-event types below, but
			// each type keeps its own list.
			this.addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onDoubleClick</code> event list.
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Gets <code>IDragDropListener</code> objects that are registered to execute when the <code>onDragDrop</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getDragDropListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Add the <code>IDragDropListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragDropListener</code> object that has the logic to execute when the <code>onDragDrop</code> event is
	 * returned.
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Removes the <code>IDragDropListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragDropListener</code> object containing the logic to remove from the <code>onDragDrop</code> event list.
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Gets <code>IDragEndListener</code> objects that are registered to execute when the <code>onDragEnd</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getDragEndListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Add the <code>IDragEndListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragEndListener</code> object that has the logic to execute when the <code>onDragEnd</code> event is
	 * returned.
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Removes the <code>IDragEndListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragEndListener</code> object containing the logic to remove from the <code>onDragEnd</code> event list.
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Gets <code>IDragStartListener</code> objects that are registered to execute when the <code>onDragStart</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getDragStartListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Add the <code>IDragStartListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragStartListener</code> object that has the logic to execute when the <code>onDragStart</code> event is
	 * returned.
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Removes the <code>IDragStartListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IDragStartListener</code> object containing the logic to remove from the <code>onDragStart</code> event list.
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseDown</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseDownListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseDown</code> event is
	 * returned.
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseDown</code> event list.
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseDrag</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseDragListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseDrag</code> event is
	 * returned.
	 */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseDrag</code> event list.
	 */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseMove</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseMoveListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseMove</code> event is
	 * returned.
	 */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseMove</code> event list.
	 */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseOut</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseOutListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseOut</code> event is
	 * returned.
	 */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseOut</code> event list.
	 */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseOver</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseOverListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseOver</code> event is
	 * returned.
	 */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseOver</code> event list.
	 */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Gets <code>IMouseListener</code> objects that are registered to execute when the <code>onMouseUp</code> event is returned
	 * for this component.
	 *
	 * @return <code>java.util.Vector</code> containing the listeners for this component.
	 */
	public java.util.Vector getMouseUpListeners()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Add the <code>IMouseListener</code> object to the list
	 * of listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object that has the logic to execute when the <code>onMouseUp</code> event is
	 * returned.
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Removes the <code>IMouseListener</code> object from the list of
	 * listeners that are registered with this <code>TabPane</code> component.
	 *
	 * @param listener The <code>IMouseListener</code> object containing the logic to remove from the <code>onMouseUp</code> event list.
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized(this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Returns the padding attribute type list
	 *
	 * <p>Description: Specifies the padding around the contents of this component. Padding specified with other attributes on this component, for example fontEdge for text components, may be overridden by this attribute. Specific parts of this component, such as a Text&apos;s leading, trailing, top, or bottom may be overridden by the public access available directly on that element.</p>
	 */
	public MeasureType[] getPadding()
	{
		synchronized(this.getDomLockObject())
		{
			// Splits on spaces like the border lists. Example: "a b" gives two MeasureType
			// entries. A null value cannot be split.
			String value = this.getElement().getAttribute("padding");
			StringTokenizer st = new StringTokenizer(value, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
	
			for(int i = 0; i < count; i++)
			{
				list[i] = MeasureType.findType(st.nextToken());
			}

			return list;
		}
	}

	/**
	 * Sets the padding attribute type
	 *
	 * <p>Description: Specifies the padding around the contents of this component. Padding specified with other attributes on this component, for example fontEdge for text components, may be overridden by this attribute. Specific parts of this component, such as a Text&apos;s leading, trailing, top, or bottom may be overridden by the public access available directly on that element.</p>
	 */
	public void setPadding(MeasureType padding)
	{
		// A single padding value replaces any stored list.
		synchronized(this.getDomLockObject())
		{
			String paddingStr = null;
			if(padding != null)
			{
				paddingStr = String.valueOf(padding);
			}
	
			if(paddingStr != null)
			{
				this.getElement().setAttribute("padding", paddingStr);
			}
			else
			{
				this.getElement().removeAttribute("padding");
			}
		}
	}

	/**
	 * Sets the padding attribute type list
	 *
	 * <p>Description: Specifies the padding around the contents of this component. Padding specified with other attributes on this component, for example fontEdge for text components, may be overridden by this attribute. Specific parts of this component, such as a Text&apos;s leading, trailing, top, or bottom may be overridden by the public access available directly on that element.</p>
	 */
	public void setPadding(MeasureType[] padding)
	{
		if(padding == null)
		{
			synchronized(this.getDomLockObject())
			{
				this.getElement().removeAttribute("padding");
			}
			return;
		}
		else
		{
			// Over four padding values throws IllegalArgumentException, and the attribute is left
			// as it was.
			if(padding.length > 4)
			{
				throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +
					4);
			}
		}

		synchronized(this.getDomLockObject())
		{
			// Joined with single spaces. Null entries become "null", and an empty array writes an
			// empty value.
			StringBuffer sb = new StringBuffer();
	
			for(int i = 0; i < padding.length; i++)
			{
				if(i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(padding[i]));
			}
	
			this.getElement().setAttribute("padding", sb.toString());
		}
	}

	/**
	 * Returns the popup attribute type
	 *
	 * <p>Description: Component reference to another application component, generally available via name, to open the target component in a popup window in relation to this component.</p>
	 */
	public Component getPopup()
	{
		synchronized(this.getDomLockObject())
		{
			// The attribute holds "#" followed by an id, as written by setPopup, and the first
			// character is dropped before lookup. Example: "#menu1" looks up "menu1". A null,
			// empty or one-character value returns null without any lookup.
			String referString = this.getElement().getAttribute("popup");
			if(referString != null && referString.length() > 1)
			{
				return this.findComponent(referString.substring(1));
			}
			return null;
		}
	}

	/**
	 * Sets the popup attribute
	 *
	 * <p>Description: Component reference to another application component, generally available via name, to open the target component in a popup window in relation to this component.</p>
	 */
	public void setPopup(Component popup)
	{
		synchronized(this.getDomLockObject())
		{
			// The popup is stored by id, not by object reference. getPopup can find it only while
			// a component with that id can be found, so renaming the popup afterwards leaves the
			// attribute pointing at the old id. The argument must be non-null, and its id is read
			// at this moment. A null id is written as the text "#null".
			String referenceString = "#" + popup.getId();
			this.getElement().setAttribute("popup", referenceString);
		}
	}

	/**
	 * Clears the popup attribute
	 *
	 * <p>Description: Component reference to another application component, generally available via name, to open the target component in a popup window in relation to this component.</p>
	 */
	public void clearPopup()
	{
		synchronized(this.getDomLockObject())
		{
			// Removing the attribute makes getPopup return null, since the lookup needs at least
			// two characters of text.
			this.getElement().removeAttribute("popup");
		}
	}

	/**
	 * Returns the popupVisible attribute type
	 *
	 * <p>Description: Specifies the visibility of a popup component.</p>
	 */
	public boolean getPopupVisible()
	{
		synchronized(this.getDomLockObject())
		{
			// False unless the text is "true" in any letter case.
			return Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * Sets the popupVisible attribute
	 *
	 * <p>Description: Specifies the visibility of a popup component.</p>
	 */
	public void setPopupVisible(boolean popupVisible)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearPopupVisible removes the attribute.
			this.getElement().setAttribute("popupVisible", String.valueOf(popupVisible));
		}
	}

	/**
	 * Clears the popupVisible attribute
	 *
	 * <p>Description: Specifies the visibility of a popup component.</p>
	 */
	public void clearPopupVisible()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Returns the tabAlignment attribute type
	 */
	public TabAlignmentType getTabAlignment()
	{
		synchronized(this.getDomLockObject())
		{
			return TabAlignmentType.findType(this.getElement().
				getAttribute("tabAlignment"));
		}
	}

	/**
	 * Sets the tabAlignment attribute
	 */
	public void setTabAlignment(TabAlignmentType tabAlignment)
	{
		synchronized(this.getDomLockObject())
		{
			String tabAlignmentStr = null;
			if(tabAlignment != null)
			{
				tabAlignmentStr = String.valueOf(tabAlignment);
			}
	
			if(tabAlignmentStr != null)
			{
				this.getElement().setAttribute("tabAlignment", tabAlignmentStr);
			}
			else
			{
				this.getElement().removeAttribute("tabAlignment");
			}
		}
	}

	/**
	 * Returns the tabGrowth attribute type
	 *
	 * <p>Description: Specifies the amount of space to submit for a TabPane to grow, if a layout manager is willing to allocate that space. Once specified, the layout manager will attempt to allocate an amount of space to the associated Controller that is equal to or greater than the dimensions that are submitted during the initialization phase, up to that which the layout manager allots for the container.</p>
	 */
	public int getTabGrowth()
	{
		synchronized(this.getDomLockObject())
		{
			// NumberFormatException for null, empty or non-numeric text.
			return Integer.parseInt(this.getElement().getAttribute("tabGrowth"));
		}
	}

	/**
	 * Sets the tabGrowth attribute
	 *
	 * <p>Description: Specifies the amount of space to submit for a TabPane to grow, if a layout manager is willing to allocate that space. Once specified, the layout manager will attempt to allocate an amount of space to the associated Controller that is equal to or greater than the dimensions that are submitted during the initialization phase, up to that which the layout manager allots for the container.</p>
	 */
	public void setTabGrowth(int tabGrowth)
	{
		synchronized(this.getDomLockObject())
		{
			// Any int is written without a range check.
			this.getElement().setAttribute("tabGrowth",
				String.valueOf(tabGrowth));
		}
	}

	/**
	 * Clears the tabGrowth attribute
	 *
	 * <p>Description: Specifies the amount of space to submit for a TabPane to grow, if a layout manager is willing to allocate that space. Once specified, the layout manager will attempt to allocate an amount of space to the associated Controller that is equal to or greater than the dimensions that are submitted during the initialization phase, up to that which the layout manager allots for the container.</p>
	 */
	public void clearTabGrowth()
	{
		synchronized(this.getDomLockObject())
		{
			// Removes the attribute rather than writing 0.
			this.getElement().removeAttribute("tabGrowth");
		}
	}

	/**
	 * Returns the tabOrder attribute type
	 *
	 * <p>Description: Specifies the tab order for a component</p>
	 */
	public java.lang.String getTabOrder()
	{
		synchronized(this.getDomLockObject())
		{
			// Kept as free text; it is not parsed as a number.
			return this.getElement().getAttribute("tabOrder");
		}
	}

	/**
	 * Sets the tabOrder attribute
	 *
	 * <p>Description: Specifies the tab order for a component</p>
	 */
	public void setTabOrder(java.lang.String tabOrder)
	{
		synchronized(this.getDomLockObject())
		{
			String tabOrderStr = null;
			if(tabOrder != null)
			{
				tabOrderStr = String.valueOf(tabOrder);
			}
	
			if(tabOrderStr != null)
			{
				this.getElement().setAttribute("tabOrder", tabOrderStr);
			}
			else
			{
				this.getElement().removeAttribute("tabOrder");
			}
		}
	}

	/**
	 * Returns the tabOverlap attribute type
	 *
	 * <p>Description: Specifies the amount of space a layout manager should allow to allow adjacent Components of the TabPane to appear to overlap by between their tab-related Components.</p>
	 */
	public int getTabOverlap()
	{
		synchronized(this.getDomLockObject())
		{
			// NumberFormatException for null, empty or non-numeric text.
			return Integer.parseInt(this.getElement().
				getAttribute("tabOverlap"));
		}
	}

	/**
	 * Sets the tabOverlap attribute
	 *
	 * <p>Description: Specifies the amount of space a layout manager should allow to allow adjacent Components of the TabPane to appear to overlap by between their tab-related Components.</p>
	 */
	public void setTabOverlap(int tabOverlap)
	{
		synchronized(this.getDomLockObject())
		{
			// Any int, including negative values, is written as is.
			this.getElement().setAttribute("tabOverlap",
				String.valueOf(tabOverlap));
		}
	}

	/**
	 * Clears the tabOverlap attribute
	 *
	 * <p>Description: Specifies the amount of space a layout manager should allow to allow adjacent Components of the TabPane to appear to overlap by between their tab-related Components.</p>
	 */
	public void clearTabOverlap()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("tabOverlap");
		}
	}

	/**
	 * Returns the tabPlacement attribute type
	 *
	 * <p>Description: Specifies the placement of the tabs in relation to the other tabbed components.</p>
	 */
	public TabPlacementType getTabPlacement()
	{
		synchronized(this.getDomLockObject())
		{
			// The text is mapped back through TabPlacementType.findType.
			return TabPlacementType.findType(this.getElement().
				getAttribute("tabPlacement"));
		}
	}

	/**
	 * Sets the tabPlacement attribute
	 *
	 * <p>Description: Specifies the placement of the tabs in relation to the other tabbed components.</p>
	 */
	public void setTabPlacement(TabPlacementType tabPlacement)
	{
		synchronized(this.getDomLockObject())
		{
			String tabPlacementStr = null;
			if(tabPlacement != null)
			{
				tabPlacementStr = String.valueOf(tabPlacement);
			}
	
			if(tabPlacementStr != null)
			{
				// Stores the toString form. Null removes the attribute.
				this.getElement().setAttribute("tabPlacement", tabPlacementStr);
			}
			else
			{
				this.getElement().removeAttribute("tabPlacement");
			}
		}
	}

	/**
	 * Returns the textDecoration attribute type
	 *
	 * <p>Description: Specifies the decoration for the text</p>
	 */
	public TextDecorationType getTextDecoration()
	{
		synchronized(this.getDomLockObject())
		{
			return TextDecorationType.findType(this.getElement().
				getAttribute("textDecoration"));
		}
	}

	/**
	 * Sets the textDecoration attribute
	 *
	 * <p>Description: Specifies the decoration for the text</p>
	 */
	public void setTextDecoration(TextDecorationType textDecoration)
	{
		synchronized(this.getDomLockObject())
		{
			String textDecorationStr = null;
			if(textDecoration != null)
			{
				textDecorationStr = String.valueOf(textDecoration);
			}
	
			if(textDecorationStr != null)
			{
				this.getElement().setAttribute("textDecoration",
					textDecorationStr);
			}
			else
			{
				this.getElement().removeAttribute("textDecoration");
			}
		}
	}

	/**
	 * Returns the tooltip attribute type
	 *
	 * <p>Description: Specifies a tooltip.</p>
	 */
	public java.lang.String getTooltip()
	{
		synchronized(this.getDomLockObject())
		{
			return this.getElement().getAttribute("tooltip");
		}
	}

	/**
	 * Sets the tooltip attribute
	 *
	 * <p>Description: Specifies a tooltip.</p>
	 */
	public void setTooltip(java.lang.String tooltip)
	{
		synchronized(this.getDomLockObject())
		{
			String tooltipStr = null;
			if(tooltip != null)
			{
				tooltipStr = String.valueOf(tooltip);
			}
	
			if(tooltipStr != null)
			{
				// Null removes the tooltip. An empty string is stored as given.
				this.getElement().setAttribute("tooltip", tooltipStr);
			}
			else
			{
				this.getElement().removeAttribute("tooltip");
			}
		}
	}

	/**
	 * Returns the tooltipFormat attribute type
	 *
	 * <p>Description: Specifies whether a tooltip needs to include html</p>
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized(this.getDomLockObject())
		{
			return TooltipFormatType.findType(this.getElement().
				getAttribute("tooltipFormat"));
		}
	}

	/**
	 * Sets the tooltipFormat attribute
	 *
	 * <p>Description: Specifies whether a tooltip needs to include html</p>
	 */
	public void setTooltipFormat(TooltipFormatType tooltipFormat)
	{
		synchronized(this.getDomLockObject())
		{
			String tooltipFormatStr = null;
			if(tooltipFormat != null)
			{
				tooltipFormatStr = String.valueOf(tooltipFormat);
			}
	
			if(tooltipFormatStr != null)
			{
				// Stores the toString form of the format type.
				this.getElement().setAttribute("tooltipFormat", tooltipFormatStr);
			}
			else
			{
				this.getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**
	 * Returns the visible attribute type
	 *
	 * <p>Description: visibility state of the element</p>
	 */
	public boolean getVisible()
	{
		synchronized(this.getDomLockObject())
		{
			// False unless the text is "true" in any letter case.
			return Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**
	 * Sets the visible attribute
	 *
	 * <p>Description: visibility state of the element</p>
	 */
	public void setVisible(boolean visible)
	{
		synchronized(this.getDomLockObject())
		{
			// Writes "true" or "false". clearVisible removes the attribute.
			this.getElement().setAttribute("visible", String.valueOf(visible));
		}
	}

	/**
	 * Clears the visible attribute
	 *
	 * <p>Description: visibility state of the element</p>
	 */
	public void clearVisible()
	{
		synchronized(this.getDomLockObject())
		{
			this.getElement().removeAttribute("visible");
		}
	}

	/**
	 * Returns the width attribute type
	 *
	 * <p>Description: the width of the element</p>
	 */
	public MeasureType getWidth()
	{
		synchronized(this.getDomLockObject())
		{
			// The text is mapped back through MeasureType.findType.
			return MeasureType.findType(this.getElement().getAttribute("width"));
		}
	}

	/**
	 * Sets the width attribute
	 *
	 * <p>Description: the width of the element</p>
	 */
	public void setWidth(MeasureType width)
	{
		synchronized(this.getDomLockObject())
		{
			String widthStr = null;
			if(width != null)
			{
				widthStr = String.valueOf(width);
			}
	
			if(widthStr != null)
			{
				this.getElement().setAttribute("width", widthStr);
			}
			else
			{
				this.getElement().removeAttribute("width");
			}
		}
	}

	/**
	 * Returns the x attribute type
	 *
	 * <p>Description: the x coordinate of the element</p>
	 */
	public MeasureType getX()
	{
		synchronized(this.getDomLockObject())
		{
			// Looked up through MeasureType.findType, like width and height.
			return MeasureType.findType(this.getElement().getAttribute("x"));
		}
	}

	/**
	 * Sets the x attribute
	 *
	 * <p>Description: the x coordinate of the element</p>
	 */
	public void setX(MeasureType x)
	{
		synchronized(this.getDomLockObject())
		{
			String xStr = null;
			if(x != null)
			{
				xStr = String.valueOf(x);
			}
	
			if(xStr != null)
			{
				// Stores the toString form. Null removes x.
				this.getElement().setAttribute("x", xStr);
			}
			else
			{
				this.getElement().removeAttribute("x");
			}
		}
	}

	/**
	 * Returns the y attribute type
	 *
	 * <p>Description: the y coordinate of the element</p>
	 */
	public MeasureType getY()
	{
		synchronized(this.getDomLockObject())
		{
			return MeasureType.findType(this.getElement().getAttribute("y"));
		}
	}

	/**
	 * Sets the y attribute
	 *
	 * <p>Description: the y coordinate of the element</p>
	 */
	public void setY(MeasureType y)
	{
		synchronized(this.getDomLockObject())
		{
			String yStr = null;
			if(y != null)
			{
				yStr = String.valueOf(y);
			}
	
			if(yStr != null)
			{
				// Stores the toString form. Null removes y.
				this.getElement().setAttribute("y", yStr);
			}
			else
			{
				this.getElement().removeAttribute("y");
			}
		}
	}

	/**
	 * Returns the set of tabs associated with this <code>TabPane</code> component.
	 * 
	 * @return <code>Tab</code> array containing the tabs associated with this tabpane,
	 * or <code>null</code> if there are none.
	 */
	public Tab[] getTabs()
	{
		synchronized(this.getDomLockObject())
		{
			// Only direct children that are Tab instances are collected, kept in child order;
			// other children are skipped, so tab positions count Tabs only. Example: children
			// [Label, TabA, Label, TabB] give [TabA, TabB], and position 1 is TabB.
			Component[] children = this.getChildren();
			if(children != null)
			{
				Vector<Tab> tabVector = new Vector<Tab>();
				for(int i=0; i<children.length; i++)
				{
					if(children[i] instanceof Tab)
					{
						tabVector.addElement((Tab)children[i]);
					}
				}
				
				Tab[] tabArray = null;
				// Having no tabs returns null rather than an empty array, whether there are no
				// children at all or just no Tab among them. Callers must check for null before
				// reading length.
				if(tabVector.size() > 0)
				{
					tabArray = new Tab[tabVector.size()];
					// Copies the Vector into an exactly sized array, so the result's length is the
					// tab count.
					for(int i=0; i<tabArray.length; i++)
					{
						tabArray[i] = tabVector.elementAt(i);
					}
				}
				return tabArray;
			}
			return null;
		}
	}
	
	/**
	 * Returns the Tab at a position counted among Tab children only, as numbered by getTabs. The
	 * index must lie in 0..n-1 for n tabs, otherwise ArrayIndexOutOfBoundsException is thrown. A
	 * pane with no tabs gets null from getTabs and throws NullPointerException here.
	 */
	public Tab getTab(int index)
	{
		synchronized(this.getDomLockObject())
		{
			// getTabs takes the same lock again. Java monitors are reentrant, so the holding
			// thread does not block on itself.
			return this.getTabs()[index];
		}
	}
	
	/**
	 * Remove all <code>Tab</code> objects associated with this tabpane
	 */
	public void removeAllTabs()
	{
		synchronized(this.getDomLockObject())
		{
			// Iterates a snapshot array, so removing children inside the loop cannot shift the
			// positions still to be visited. Only Tab children are removed; all other children
			// stay.
			Tab[] tabs = this.getTabs();
			if(tabs != null)
			{
				for(int i=0; i<tabs.length; i++)
				{
					super.remove(tabs[i]);
				}
			}
		}	
	}
	
	/**
	 * Remove the Tab component located at the specified index
	 */
	public void removeTab(int index)
	{
		synchronized(this.getDomLockObject())
		{
			// The index follows getTabs numbering, skipping non-Tab children, with the same range
			// and no-tab rules as getTab.
			super.remove(this.getTabs()[index]);
		}
	}
	
	/**
	 * Add a new <code>Tab</code> object to the tabpane.
	 * 
	 * @param tab <code>Tab</code> object to add to the tabpane.
	 */
	public void addTab(Tab tab)
	{
		synchronized(this.getDomLockObject())
		{
			// Adds through Component.add; the only restriction is the Tab parameter type.
			super.add(tab);
		}
	}
	
	/**
	 * Remove the <code>Tab</code> object from the tabpane.
	 * 
	 * @param tab <code>Tab</code> object to remove from the tabpane.
	 */
	public void removeTab(Tab tab)
	{
		synchronized(this.getDomLockObject())
		{
			// Removes through Component.remove.
			super.remove(tab);
		}
	}
	
	/**
	 * Dispatches a client event to the listeners registered for its type on this tab pane. The
	 * type comes from the "event" parameter and is compared with == against the EventType
	 * constants, so findType has to hand back those same constant instances for any branch to
	 * match. Types with no branch here go to Component.handleEvent.
	 */
	public void handleEvent(Application application, IEventParameters params)
	{
		EventType eventType = EventType.findType(params.getParameter("event"));
		
		// Built at most once per call, and only when a listener list exists. Every listener in
		// that list receives this same object, so any state one listener sets on it is seen by the
		// listeners called after it.
		Object event = null;
    
		if (eventType == EventType.ONACTIVEGAINED)
		{
			// The getter holds the DOM lock only while fetching the list. This method does not
			// hold the lock while the listeners below run.
			Vector listeners = this.getActiveGainedListeners();
			// A null list means nothing is registered for this type. No event object is built, and
			// the call ends without reaching super.handleEvent.
			if(listeners != null)
			{
				event = new ActiveEvent(params, application);
				// Listeners run in the index order of the returned Vector. An exception thrown by
				// one listener skips the rest and propagates out of handleEvent.
				for(int i=0; i<listeners.size(); i++)
				{
					((IActiveListener)(listeners.elementAt(i))).processEvent((ActiveEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONACTIVELOST)
		{
			Vector listeners = this.getActiveLostListeners();
			if(listeners != null)
			{
				event = new ActiveEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IActiveListener)(listeners.elementAt(i))).processEvent((ActiveEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = this.getBeforeActiveLostListeners();
			if(listeners != null)
			{
				// onBeforeActiveLost gets its own BeforeActiveLostEvent. Active gained and active
				// lost both use ActiveEvent.
				event = new BeforeActiveLostEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IBeforeActiveLostListener)(listeners.elementAt(i))).processEvent((BeforeActiveLostEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONCONTEXTMENU)
		{
			Vector listeners = this.getContextMenuListeners();
			if(listeners != null)
			{
				event = new ContextMenuEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IContextMenuListener)(listeners.elementAt(i))).processEvent((ContextMenuEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONCREATE)
		{
			Vector listeners = this.getCreateListeners();
			if(listeners != null)
			{
				event = new CreateEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((ICreateListener)(listeners.elementAt(i))).processEvent((CreateEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK)
		{
			Vector listeners = this.getDoubleClickListeners();
			if(listeners != null)
			{
				// Double-click and every mouse type share MouseEvent and IMouseListener; only the
				// listener list that is read differs.
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGDROP)
		{
			Vector listeners = this.getDragDropListeners();
			if(listeners != null)
			{
				event = new DragDropEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IDragDropListener)(listeners.elementAt(i))).processEvent((DragDropEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGEND)
		{
			Vector listeners = this.getDragEndListeners();
			if(listeners != null)
			{
				event = new DragEndEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IDragEndListener)(listeners.elementAt(i))).processEvent((DragEndEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGSTART)
		{
			Vector listeners = this.getDragStartListeners();
			if(listeners != null)
			{
				event = new DragStartEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IDragStartListener)(listeners.elementAt(i))).processEvent((DragStartEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN)
		{
			Vector listeners = this.getMouseDownListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG)
		{
			Vector listeners = this.getMouseDragListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE)
		{
			Vector listeners = this.getMouseMoveListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOUT)
		{
			Vector listeners = this.getMouseOutListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOVER)
		{
			Vector listeners = this.getMouseOverListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEUP)
		{
			Vector listeners = this.getMouseUpListeners();
			if(listeners != null)
			{
				event = new MouseEvent(params, application);
				for(int i=0; i<listeners.size(); i++)
				{
					((IMouseListener)(listeners.elementAt(i))).processEvent((MouseEvent)event);
				}
			}
		}
		else
		{
			// Every event type not matched above is passed to the superclass handler unchanged.
			super.handleEvent(application, params);
		}
    
	}
}
