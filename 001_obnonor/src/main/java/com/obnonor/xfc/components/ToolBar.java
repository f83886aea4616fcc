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
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each property is an attribute on the wrapped XML element, and each event type has its own
 * listener collection. Every read and write is taken under getDomLockObject, so access is ordered
 * against other code that uses the same lock.
 */
public abstract class ToolBar extends Component
{
	//protected constructors

	/**
	 * Protected constructor for the base class.
	 */
	protected ToolBar()
	{
		// This creates a fresh "toolBar" element in the namespace given and wraps it. It passes
		// through the package-level constructor so both paths set the element in one place.
		this(Component.createElement("toolBar", "http://openxal.org/ui/java"));
	}

	/**
	 * This wraps an existing element. Every accessor below reads and writes this element under
	 * getDomLockObject.
	 */
	ToolBar(Element element)
	{
		// The element must be set before any accessor runs, since each one calls getElement.
		super.setElement(element);
	}

	//public methods

	/**
	 * getAccessibleName
	 *
	 * Gets the value of the accessibleName attribute
	 *
	 * @return  Value of the accessibleName attribute
	 */
	public String getAccessibleName()
    {
        // Attribute access is serialised on the DOM lock, like every accessor here.
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("accessibleName");
			
        }
    }

	/**
	 * setAccessibleName
	 *
	 * Sets the accessibleName attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setAccessibleName(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			// For a non-null String, String.valueOf gives the same text. So null is the only input
			// that removes the attribute. An empty string is still written as an attribute.
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("accessibleName", strVal);
			}
			else
			{
				this.getElement().removeAttribute("accessibleName");
			}
        }
    }


	/**
	 * getBackgroundColor
	 *
	 * Gets the value of the backgroundColor attribute
	 *
	 * @return  Value of the backgroundColor attribute
	 */
	public BackgroundColorType getBackgroundColor()
    {
        synchronized (getDomLockObject())
        {
			// The stored text is turned back into a BackgroundColorType by findType. A round trip
			// works only while findType accepts what String.valueOf wrote in the setter.
			return BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor"));
			
        }
    }

	/**
	 * setBackgroundColor
	 *
	 * Sets the backgroundColor attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBackgroundColor(BackgroundColorType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				// The value is stored as its toString text. The matching getter parses that text
				// with findType.
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("backgroundColor", strVal);
			}
			else
			{
				this.getElement().removeAttribute("backgroundColor");
			}
        }
    }


	/**
	 * getBackgroundImage
	 *
	 * Gets the value of the backgroundImage attribute
	 *
	 * @return  Value of the backgroundImage attribute
	 */
	public String getBackgroundImage()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("backgroundImage");
			
        }
    }

	/**
	 * setBackgroundImage
	 *
	 * Sets the backgroundImage attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBackgroundImage(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("backgroundImage", strVal);
			}
			else
			{
				this.getElement().removeAttribute("backgroundImage");
			}
        }
    }


	/**
	 * getBorderColor
	 *
	 * Gets the value of the borderColor attribute
	 *
	 * @return  Value of the borderColor attribute
	 */
	public ColorType[] getBorderColor()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("borderColor");
			// The attribute is split on spaces, so each space-separated token becomes one entry in
			// index order. For example, "red blue" gives a 2-element array. Runs of spaces produce
			// no empty entries.
			StringTokenizer tokens = new StringTokenizer(strAttr, " ");
			int count = tokens.countTokens();
			ColorType[] result = new ColorType[count];
			for (int idx = 0; idx < count; idx++)
			{
				String strToken = tokens.nextToken();
				// Each token is mapped separately, so one token findType does not recognise does
				// not stop the others from being read.
				result[idx] = ColorType.findType(strToken);
			}

			return result;
        }
    }

	/**
	 * setBorderColor
	 *
	 * Sets the borderColor attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderColor(ColorType enumProp)
    {
        // This writes a single value. The array getter then returns a 1-element array for it.
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("borderColor", strVal);
			}
			else
			{
				this.getElement().removeAttribute("borderColor");
			}
        }
    }

	/**
	 * setBorderColor
	 *
	 * Sets the borderColor attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderColor(ColorType[] enumProps)
    {
		if (enumProps == null)
		{
			// The return inside the synchronized block releases the lock on the way out. A null
			// array removes the attribute, as the single-value setter does for null.
			synchronized (getDomLockObject())
			{
				this.getElement().removeAttribute("borderColor");
				return;
			}
		}
		else if (enumProps.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +  4);
		}

		synchronized (getDomLockObject())
		{
			// Entries are joined with single spaces in array order. For example, {a, b, c} is
			// written as "a b c", which is the same separator the getter splits on. A null entry
			// is written as the text "null".
			StringBuffer buffer = new StringBuffer();
			for (int idx = 0; idx < enumProps.length; idx++)
			{
				if (idx > 0)
				{
					buffer.append(" ");
				}

				buffer.append(String.valueOf(enumProps[idx]));
			}

			this.getElement().setAttribute("borderColor", buffer.toString());
		}
    }


	/**
	 * getBorderCorner
	 *
	 * Gets the value of the borderCorner attribute
	 *
	 * @return  Value of the borderCorner attribute
	 */
	public MeasureType[] getBorderCorner()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("borderCorner");
			// This splits the same way as getBorderColor: one MeasureType per space-separated
			// token, in order.
			StringTokenizer tokens = new StringTokenizer(strAttr, " ");
			int count = tokens.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int idx = 0; idx < count; idx++)
			{
				String strToken = tokens.nextToken();
				result[idx] = MeasureType.findType(strToken);
			}

			return result;
        }
    }

	/**
	 * setBorderCorner
	 *
	 * Sets the borderCorner attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderCorner(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("borderCorner", strVal);
			}
			else
			{
				this.getElement().removeAttribute("borderCorner");
			}
        }
    }

	/**
	 * setBorderCorner
	 *
	 * Sets the borderCorner attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderCorner(MeasureType[] enumProps)
    {
		if (enumProps == null)
		{
			synchronized (getDomLockObject())
			{
				this.getElement().removeAttribute("borderCorner");
				return;
			}
		}
		else if (enumProps.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +  4);
		}

		synchronized (getDomLockObject())
		{
			// Values are joined with single spaces so the getter can split them again. For
			// example, two measures give "m1 m2" in their toString form.
			StringBuffer buffer = new StringBuffer();
			for (int idx = 0; idx < enumProps.length; idx++)
			{
				if (idx > 0)
				{
					buffer.append(" ");
				}

				buffer.append(String.valueOf(enumProps[idx]));
			}

			this.getElement().setAttribute("borderCorner", buffer.toString());
		}
    }


	/**
	 * getBorderPosition
	 *
	 * Gets the value of the borderPosition attribute
	 *
	 * @return  Value of the borderPosition attribute
	 */
	public BorderPositionType getBorderPosition()
    {
        synchronized (getDomLockObject())
        {
			return BorderPositionType.findType(this.getElement().getAttribute("borderPosition"));
			
        }
    }

	/**
	 * setBorderPosition
	 *
	 * Sets the borderPosition attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderPosition(BorderPositionType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("borderPosition", strVal);
			}
			else
			{
				this.getElement().removeAttribute("borderPosition");
			}
        }
    }


	/**
	 * getBorderStyle
	 *
	 * Gets the value of the borderStyle attribute
	 *
	 * @return  Value of the borderStyle attribute
	 */
	public BorderStyleType[] getBorderStyle()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("borderStyle");
			StringTokenizer tokens = new StringTokenizer(strAttr, " ");
			int count = tokens.countTokens();
			BorderStyleType[] result = new BorderStyleType[count];
			for (int idx = 0; idx < count; idx++)
			{
				String strToken = tokens.nextToken();
				result[idx] = BorderStyleType.findType(strToken);
			}

			return result;
        }
    }

	/**
	 * setBorderStyle
	 *
	 * Sets the borderStyle attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderStyle(BorderStyleType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("borderStyle", strVal);
			}
			else
			{
				this.getElement().removeAttribute("borderStyle");
			}
        }
    }

	/**
	 * setBorderStyle
	 *
	 * Sets the borderStyle attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderStyle(BorderStyleType[] enumProps)
    {
		if (enumProps == null)
		{
			synchronized (getDomLockObject())
			{
				this.getElement().removeAttribute("borderStyle");
				return;
			}
		}
		else if (enumProps.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +  4);
		}

		synchronized (getDomLockObject())
		{
			StringBuffer buffer = new StringBuffer();
			for (int idx = 0; idx < enumProps.length; idx++)
			{
				if (idx > 0)
				{
					buffer.append(" ");
				}

				buffer.append(String.valueOf(enumProps[idx]));
			}

			this.getElement().setAttribute("borderStyle", buffer.toString());
		}
    }


	/**
	 * getBorderWidth
	 *
	 * Gets the value of the borderWidth attribute
	 *
	 * @return  Value of the borderWidth attribute
	 */
	public MeasureType[] getBorderWidth()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("borderWidth");
			StringTokenizer tokens = new StringTokenizer(strAttr, " ");
			int count = tokens.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int idx = 0; idx < count; idx++)
			{
				String strToken = tokens.nextToken();
				result[idx] = MeasureType.findType(strToken);
			}

			return result;
        }
    }

	/**
	 * setBorderWidth
	 *
	 * Sets the borderWidth attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderWidth(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("borderWidth", strVal);
			}
			else
			{
				this.getElement().removeAttribute("borderWidth");
			}
        }
    }

	/**
	 * setBorderWidth
	 *
	 * Sets the borderWidth attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setBorderWidth(MeasureType[] enumProps)
    {
		if (enumProps == null)
		{
			synchronized (getDomLockObject())
			{
				this.getElement().removeAttribute("borderWidth");
				return;
			}
		}
		else if (enumProps.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +  4);
		}

		synchronized (getDomLockObject())
		{
			StringBuffer buffer = new StringBuffer();
			for (int idx = 0; idx < enumProps.length; idx++)
			{
				if (idx > 0)
				{
					buffer.append(" ");
				}

				buffer.append(String.valueOf(enumProps[idx]));
			}

			this.getElement().setAttribute("borderWidth", buffer.toString());
		}
    }


	/**
	 * getBoxFlex
	 *
	 * Gets the value of the boxFlex attribute
	 *
	 * @return  Value of the boxFlex attribute
	 */
	public int getBoxFlex()
    {
        synchronized (getDomLockObject())
        {
			// parseInt accepts only a decimal int. An attribute holding anything else, or nothing
			// parseable, makes it throw NumberFormatException instead of returning a default. Use
			// clearBoxFlex, not a sentinel number, to unset it.
			return Integer.parseInt(this.getElement().getAttribute("boxFlex"));
			
        }
    }

	/**
	 * setBoxFlex
	 *
	 * Sets the boxFlex attribute.
	 */
	public void setBoxFlex(int intProp)
    {
        synchronized (getDomLockObject())
        {
			// An int cannot be null, so this setter always writes. Removal goes through
			// clearBoxFlex instead.
			String strVal = String.valueOf(intProp);

			this.getElement().setAttribute("boxFlex", strVal);
        }
    }

	/**
	 * clearBoxFlex
	 *
	 * Clears the boxFlex attribute.
	 */
	public void clearBoxFlex()
    {
        synchronized (getDomLockObject())
        {
			// After clearing, getBoxFlex throws NumberFormatException until a value is set again.
			this.getElement().removeAttribute("boxFlex");
        }
    }


	/**
	 * getCardName
	 *
	 * Gets the value of the cardName attribute
	 *
	 * @return  Value of the cardName attribute
	 */
	public String getCardName()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("cardName");
			
        }
    }

	/**
	 * setCardName
	 *
	 * Sets the cardName attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setCardName(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("cardName", strVal);
			}
			else
			{
				this.getElement().removeAttribute("cardName");
			}
        }
    }


	/**
	 * getStyleClass
	 *
	 * Gets the value of the styleClass attribute
	 *
	 * @return  Value of the styleClass attribute
	 */
	public String getStyleClass()
    {
        synchronized (getDomLockObject())
        {
			// The styleClass property is stored under the XML attribute "class", not "styleClass".
			// Keep the getter and setter on the same name.
			return this.getElement().getAttribute("class");
			
        }
    }

	/**
	 * setStyleClass
	 *
	 * Sets the styleClass attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setStyleClass(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				// The same "class" attribute name as in getStyleClass must be used here.
				this.getElement().setAttribute("class", strVal);
			}
			else
			{
				this.getElement().removeAttribute("class");
			}
        }
    }


	/**
	 * getColor
	 *
	 * Gets the value of the color attribute
	 *
	 * @return  Value of the color attribute
	 */
	public ColorType getColor()
    {
        synchronized (getDomLockObject())
        {
			return ColorType.findType(this.getElement().getAttribute("color"));
			
        }
    }

	/**
	 * setColor
	 *
	 * Sets the color attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setColor(ColorType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("color", strVal);
			}
			else
			{
				this.getElement().removeAttribute("color");
			}
        }
    }


	/**
	 * getCursor
	 *
	 * Gets the value of the cursor attribute
	 *
	 * @return  Value of the cursor attribute
	 */
	public CursorType getCursor()
    {
        synchronized (getDomLockObject())
        {
			return CursorType.findType(this.getElement().getAttribute("cursor"));
			
        }
    }

	/**
	 * setCursor
	 *
	 * Sets the cursor attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setCursor(CursorType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("cursor", strVal);
			}
			else
			{
				this.getElement().removeAttribute("cursor");
			}
        }
    }


	/**
	 * getDisabled
	 *
	 * Gets the value of the disabled attribute
	 *
	 * @return  Value of the disabled attribute
	 */
	public boolean getDisabled()
    {
        synchronized (getDomLockObject())
        {
			// Boolean.valueOf(String) is true only for "true" in any letter case. A missing
			// attribute or any other text reads as false, and the result is auto-unboxed.
			return Boolean.valueOf(this.getElement().getAttribute("disabled"));
			
        }
    }

	/**
	 * setDisabled
	 *
	 * Sets the disabled attribute.
	 */
	public void setDisabled(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			// This writes "true" or "false", which the getter reads back unchanged. To go back to
			// the unset state, call clearDisabled.
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("disabled", strVal);
        }
    }

	/**
	 * clearDisabled
	 *
	 * Clears the disabled attribute.
	 */
	public void clearDisabled()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("disabled");
        }
    }


	/**
	 * getDraggable
	 *
	 * Gets the value of the draggable attribute
	 *
	 * @return  Value of the draggable attribute
	 */
	public boolean getDraggable()
    {
        synchronized (getDomLockObject())
        {
			// Any value other than a case-insensitive "true", including an absent attribute, gives
			// false.
			return Boolean.valueOf(this.getElement().getAttribute("draggable"));
			
        }
    }

	/**
	 * setDraggable
	 *
	 * Sets the draggable attribute.
	 */
	public void setDraggable(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("draggable", strVal);
        }
    }

	/**
	 * clearDraggable
	 *
	 * Clears the draggable attribute.
	 */
	public void clearDraggable()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("draggable");
        }
    }


	/**
	 * getDroppable
	 *
	 * Gets the value of the droppable attribute
	 *
	 * @return  Value of the droppable attribute
	 */
	public boolean getDroppable()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("droppable"));
			
        }
    }

	/**
	 * setDroppable
	 *
	 * Sets the droppable attribute.
	 */
	public void setDroppable(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("droppable", strVal);
        }
    }

	/**
	 * clearDroppable
	 *
	 * Clears the droppable attribute.
	 */
	public void clearDroppable()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("droppable");
        }
    }


	/**
	 * getDropShadowColor
	 *
	 * Gets the value of the dropShadowColor attribute
	 *
	 * @return  Value of the dropShadowColor attribute
	 */
	public ColorType getDropShadowColor()
    {
        synchronized (getDomLockObject())
        {
			return ColorType.findType(this.getElement().getAttribute("dropShadowColor"));
			
        }
    }

	/**
	 * setDropShadowColor
	 *
	 * Sets the dropShadowColor attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setDropShadowColor(ColorType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("dropShadowColor", strVal);
			}
			else
			{
				this.getElement().removeAttribute("dropShadowColor");
			}
        }
    }


	/**
	 * getDropShadowOffset
	 *
	 * Gets the value of the dropShadowOffset attribute
	 *
	 * @return  Value of the dropShadowOffset attribute
	 */
	public MeasureType getDropShadowOffset()
    {
        synchronized (getDomLockObject())
        {
			return MeasureType.findType(this.getElement().getAttribute("dropShadowOffset"));
			
        }
    }

	/**
	 * setDropShadowOffset
	 *
	 * Sets the dropShadowOffset attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setDropShadowOffset(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("dropShadowOffset", strVal);
			}
			else
			{
				this.getElement().removeAttribute("dropShadowOffset");
			}
        }
    }


	/**
	 * getFocusable
	 *
	 * Gets the value of the focusable attribute
	 *
	 * @return  Value of the focusable attribute
	 */
	public boolean getFocusable()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("focusable"));
			
        }
    }

	/**
	 * setFocusable
	 *
	 * Sets the focusable attribute.
	 */
	public void setFocusable(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("focusable", strVal);
        }
    }

	/**
	 * clearFocusable
	 *
	 * Clears the focusable attribute.
	 */
	public void clearFocusable()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("focusable");
        }
    }


	/**
	 * getFocused
	 *
	 * Gets the value of the focused attribute
	 *
	 * @return  Value of the focused attribute
	 */
	public boolean getFocused()
    {
        synchronized (getDomLockObject())
        {
			// This reads the stored attribute text only, with the same "true"-only rule as the
			// other boolean getters.
			return Boolean.valueOf(this.getElement().getAttribute("focused"));
			
        }
    }

	/**
	 * setFocused
	 *
	 * Sets the focused attribute.
	 */
	public void setFocused(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("focused", strVal);
        }
    }

	/**
	 * clearFocused
	 *
	 * Clears the focused attribute.
	 */
	public void clearFocused()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("focused");
        }
    }


	/**
	 * getFontAntiAlias
	 *
	 * Gets the value of the fontAntiAlias attribute
	 *
	 * @return  Value of the fontAntiAlias attribute
	 */
	public boolean getFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias"));
			
        }
    }

	/**
	 * setFontAntiAlias
	 *
	 * Sets the fontAntiAlias attribute.
	 */
	public void setFontAntiAlias(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("fontAntiAlias", strVal);
        }
    }

	/**
	 * clearFontAntiAlias
	 *
	 * Clears the fontAntiAlias attribute.
	 */
	public void clearFontAntiAlias()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("fontAntiAlias");
        }
    }


	/**
	 * getFontFamily
	 *
	 * Gets the value of the fontFamily attribute
	 *
	 * @return  Value of the fontFamily attribute
	 */
	public FontFamilyType getFontFamily()
    {
        synchronized (getDomLockObject())
        {
			return FontFamilyType.findType(this.getElement().getAttribute("fontFamily"));
			
        }
    }

	/**
	 * setFontFamily
	 *
	 * Sets the fontFamily attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setFontFamily(FontFamilyType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("fontFamily", strVal);
			}
			else
			{
				this.getElement().removeAttribute("fontFamily");
			}
        }
    }


	/**
	 * getFontSize
	 *
	 * Gets the value of the fontSize attribute
	 *
	 * @return  Value of the fontSize attribute
	 */
	public FontMeasureType getFontSize()
    {
        synchronized (getDomLockObject())
        {
			return FontMeasureType.findType(this.getElement().getAttribute("fontSize"));
			
        }
    }

	/**
	 * setFontSize
	 *
	 * Sets the fontSize attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setFontSize(FontMeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("fontSize", strVal);
			}
			else
			{
				this.getElement().removeAttribute("fontSize");
			}
        }
    }


	/**
	 * getFontStyle
	 *
	 * Gets the value of the fontStyle attribute
	 *
	 * @return  Value of the fontStyle attribute
	 */
	public FontStyleType getFontStyle()
    {
        synchronized (getDomLockObject())
        {
			return FontStyleType.findType(this.getElement().getAttribute("fontStyle"));
			
        }
    }

	/**
	 * setFontStyle
	 *
	 * Sets the fontStyle attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setFontStyle(FontStyleType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("fontStyle", strVal);
			}
			else
			{
				this.getElement().removeAttribute("fontStyle");
			}
        }
    }


	/**
	 * getFontWeight
	 *
	 * Gets the value of the fontWeight attribute
	 *
	 * @return  Value of the fontWeight attribute
	 */
	public FontWeightType getFontWeight()
    {
        synchronized (getDomLockObject())
        {
			return FontWeightType.findType(this.getElement().getAttribute("fontWeight"));
			
        }
    }

	/**
	 * setFontWeight
	 *
	 * Sets the fontWeight attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setFontWeight(FontWeightType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("fontWeight", strVal);
			}
			else
			{
				this.getElement().removeAttribute("fontWeight");
			}
        }
    }


	/**
	 * getGridColumnSpan
	 *
	 * Gets the value of the gridColumnSpan attribute
	 *
	 * @return  Value of the gridColumnSpan attribute
	 */
	public int getGridColumnSpan()
    {
        synchronized (getDomLockObject())
        {
			// Like getBoxFlex, this throws NumberFormatException when the attribute is not a
			// decimal int. It does not fall back to a default span.
			return Integer.parseInt(this.getElement().getAttribute("gridColumnSpan"));
			
        }
    }

	/**
	 * setGridColumnSpan
	 *
	 * Sets the gridColumnSpan attribute.
	 */
	public void setGridColumnSpan(int intProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(intProp);

			this.getElement().setAttribute("gridColumnSpan", strVal);
        }
    }

	/**
	 * clearGridColumnSpan
	 *
	 * Clears the gridColumnSpan attribute.
	 */
	public void clearGridColumnSpan()
    {
        synchronized (getDomLockObject())
        {
			// After clearing, getGridColumnSpan throws rather than returning a number.
			this.getElement().removeAttribute("gridColumnSpan");
        }
    }


	/**
	 * getGridHorizontalAlignment
	 *
	 * Gets the value of the gridHorizontalAlignment attribute
	 *
	 * @return  Value of the gridHorizontalAlignment attribute
	 */
	public GridAlignmentType getGridHorizontalAlignment()
    {
        synchronized (getDomLockObject())
        {
			return GridAlignmentType.findType(this.getElement().getAttribute("gridHorizontalAlignment"));
			
        }
    }

	/**
	 * setGridHorizontalAlignment
	 *
	 * Sets the gridHorizontalAlignment attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setGridHorizontalAlignment(GridAlignmentType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("gridHorizontalAlignment", strVal);
			}
			else
			{
				this.getElement().removeAttribute("gridHorizontalAlignment");
			}
        }
    }


	/**
	 * getGridHorizontalGrabSpace
	 *
	 * Gets the value of the gridHorizontalGrabSpace attribute
	 *
	 * @return  Value of the gridHorizontalGrabSpace attribute
	 */
	public boolean getGridHorizontalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("gridHorizontalGrabSpace"));
			
        }
    }

	/**
	 * setGridHorizontalGrabSpace
	 *
	 * Sets the gridHorizontalGrabSpace attribute.
	 */
	public void setGridHorizontalGrabSpace(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("gridHorizontalGrabSpace", strVal);
        }
    }

	/**
	 * clearGridHorizontalGrabSpace
	 *
	 * Clears the gridHorizontalGrabSpace attribute.
	 */
	public void clearGridHorizontalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }


	/**
	 * getGridRowSpan
	 *
	 * Gets the value of the gridRowSpan attribute
	 *
	 * @return  Value of the gridRowSpan attribute
	 */
	public int getGridRowSpan()
    {
        synchronized (getDomLockObject())
        {
			// This throws NumberFormatException when the attribute text is not a decimal int.
			return Integer.parseInt(this.getElement().getAttribute("gridRowSpan"));
			
        }
    }

	/**
	 * setGridRowSpan
	 *
	 * Sets the gridRowSpan attribute.
	 */
	public void setGridRowSpan(int intProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(intProp);

			this.getElement().setAttribute("gridRowSpan", strVal);
        }
    }

	/**
	 * clearGridRowSpan
	 *
	 * Clears the gridRowSpan attribute.
	 */
	public void clearGridRowSpan()
    {
        synchronized (getDomLockObject())
        {
			// After clearing, getGridRowSpan throws until a new value is written.
			this.getElement().removeAttribute("gridRowSpan");
        }
    }


	/**
	 * getGridVerticalAlignment
	 *
	 * Gets the value of the gridVerticalAlignment attribute
	 *
	 * @return  Value of the gridVerticalAlignment attribute
	 */
	public GridAlignmentType getGridVerticalAlignment()
    {
        synchronized (getDomLockObject())
        {
			return GridAlignmentType.findType(this.getElement().getAttribute("gridVerticalAlignment"));
			
        }
    }

	/**
	 * setGridVerticalAlignment
	 *
	 * Sets the gridVerticalAlignment attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setGridVerticalAlignment(GridAlignmentType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("gridVerticalAlignment", strVal);
			}
			else
			{
				this.getElement().removeAttribute("gridVerticalAlignment");
			}
        }
    }


	/**
	 * getGridVerticalGrabSpace
	 *
	 * Gets the value of the gridVerticalGrabSpace attribute
	 *
	 * @return  Value of the gridVerticalGrabSpace attribute
	 */
	public boolean getGridVerticalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("gridVerticalGrabSpace"));
			
        }
    }

	/**
	 * setGridVerticalGrabSpace
	 *
	 * Sets the gridVerticalGrabSpace attribute.
	 */
	public void setGridVerticalGrabSpace(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("gridVerticalGrabSpace", strVal);
        }
    }

	/**
	 * clearGridVerticalGrabSpace
	 *
	 * Clears the gridVerticalGrabSpace attribute.
	 */
	public void clearGridVerticalGrabSpace()
    {
        synchronized (getDomLockObject())
        {
			this.getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }


	/**
	 * getHeight
	 *
	 * Gets the value of the height attribute
	 *
	 * @return  Value of the height attribute
	 */
	public MeasureType getHeight()
    {
        synchronized (getDomLockObject())
        {
			// This uses the same single-value MeasureType parse as width, x and y.
			return MeasureType.findType(this.getElement().getAttribute("height"));
			
        }
    }

	/**
	 * setHeight
	 *
	 * Sets the height attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setHeight(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("height", strVal);
			}
			else
			{
				this.getElement().removeAttribute("height");
			}
        }
    }


	/**
	 * getId
	 *
	 * Gets the value of the id attribute
	 *
	 * @return  Value of the id attribute
	 */
	public String getId()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("id");
			
        }
    }

	/**
	 * setId
	 *
	 * Sets the id attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setId(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("id", strVal);
			}
			else
			{
				this.getElement().removeAttribute("id");
			}
        }
    }


	/**
	 * getName
	 *
	 * Gets the value of the name attribute
	 *
	 * @return  Value of the name attribute
	 */
	public String getName()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("name");
			
        }
    }

	/**
	 * setName
	 *
	 * Sets the name attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setName(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("name", strVal);
			}
			else
			{
				this.getElement().removeAttribute("name");
			}
        }
    }


	/**
	 * getActiveGainedListeners
	 *
	 * Gets the collection of IActiveListener objects listening for the ONACTIVEGAINED event
	 *
	 * @return  Collection of IActiveListener objects registered for the ONACTIVEGAINED event
	 */
	public Vector getActiveGainedListeners()
	{
		// The listener Vector comes back while the lock is held. After return, the caller holds it
		// without the lock.
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * addActiveGainedListener
	 *
	 * Adds an IActiveListener object to listen for the ONACTIVEGAINED event
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// The parameter type IActiveListener is what lets handleEvent cast each entry for
			// ONACTIVEGAINED. Adding a different type under this event would fail that cast.
			this.addEventListener(listener,  EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * removeActiveGainedListener
	 *
	 * Removes an IActiveListener object from listening for the ONACTIVEGAINED event
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONACTIVEGAINED);
		}
	}


	/**
	 * getActiveLostListeners
	 *
	 * Gets the collection of IActiveListener objects listening for the ONACTIVELOST event
	 *
	 * @return  Collection of IActiveListener objects registered for the ONACTIVELOST event
	 */
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * addActiveLostListener
	 *
	 * Adds an IActiveListener object to listen for the ONACTIVELOST event
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// ONACTIVELOST shares IActiveListener and ActiveEvent with ONACTIVEGAINED. They are
			// kept apart only by EventType.
			this.addEventListener(listener,  EventType.ONACTIVELOST);
		}
	}

	/**
	 * removeActiveLostListener
	 *
	 * Removes an IActiveListener object from listening for the ONACTIVELOST event
	 */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONACTIVELOST);
		}
	}


	/**
	 * getBeforeActiveLostListeners
	 *
	 * Gets the collection of IBeforeActiveLostListener objects listening for the ONBEFOREACTIVELOST event
	 *
	 * @return  Collection of IBeforeActiveLostListener objects registered for the ONBEFOREACTIVELOST event
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * addBeforeActiveLostListener
	 *
	 * Adds an IBeforeActiveLostListener object to listen for the ONBEFOREACTIVELOST event
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts each entry of this event's listener Vector to
			// IBeforeActiveLostListener.
			this.addEventListener(listener,  EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * removeBeforeActiveLostListener
	 *
	 * Removes an IBeforeActiveLostListener object from listening for the ONBEFOREACTIVELOST event
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONBEFOREACTIVELOST);
		}
	}


	/**
	 * getContextMenuListeners
	 *
	 * Gets the collection of IContextMenuListener objects listening for the ONCONTEXTMENU event
	 *
	 * @return  Collection of IContextMenuListener objects registered for the ONCONTEXTMENU event
	 */
	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * addContextMenuListener
	 *
	 * Adds an IContextMenuListener object to listen for the ONCONTEXTMENU event
	 */
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * removeContextMenuListener
	 *
	 * Removes an IContextMenuListener object from listening for the ONCONTEXTMENU event
	 */
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONCONTEXTMENU);
		}
	}


	/**
	 * getCreateListeners
	 *
	 * Gets the collection of ICreateListener objects listening for the ONCREATE event
	 *
	 * @return  Collection of ICreateListener objects registered for the ONCREATE event
	 */
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * addCreateListener
	 *
	 * Adds an ICreateListener object to listen for the ONCREATE event
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONCREATE);
		}
	}

	/**
	 * removeCreateListener
	 *
	 * Removes an ICreateListener object from listening for the ONCREATE event
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONCREATE);
		}
	}


	/**
	 * getDoubleClickListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONDOUBLECLICK event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONDOUBLECLICK event
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * addDoubleClickListener
	 *
	 * Adds an IMouseListener object to listen for the ONDOUBLECLICK event
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Mouse listeners are registered per event type. The same IMouseListener must be added
			// separately to each event it should receive.
			this.addEventListener(listener,  EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * removeDoubleClickListener
	 *
	 * Removes an IMouseListener object from listening for the ONDOUBLECLICK event
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONDOUBLECLICK);
		}
	}


	/**
	 * getDragDropListeners
	 *
	 * Gets the collection of IDragDropListener objects listening for the ONDRAGDROP event
	 *
	 * @return  Collection of IDragDropListener objects registered for the ONDRAGDROP event
	 */
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * addDragDropListener
	 *
	 * Adds an IDragDropListener object to listen for the ONDRAGDROP event
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONDRAGDROP);
		}
	}

	/**
	 * removeDragDropListener
	 *
	 * Removes an IDragDropListener object from listening for the ONDRAGDROP event
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONDRAGDROP);
		}
	}


	/**
	 * getDragEndListeners
	 *
	 * Gets the collection of IDragEndListener objects listening for the ONDRAGEND event
	 *
	 * @return  Collection of IDragEndListener objects registered for the ONDRAGEND event
	 */
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * addDragEndListener
	 *
	 * Adds an IDragEndListener object to listen for the ONDRAGEND event
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONDRAGEND);
		}
	}

	/**
	 * removeDragEndListener
	 *
	 * Removes an IDragEndListener object from listening for the ONDRAGEND event
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONDRAGEND);
		}
	}


	/**
	 * getDragStartListeners
	 *
	 * Gets the collection of IDragStartListener objects listening for the ONDRAGSTART event
	 *
	 * @return  Collection of IDragStartListener objects registered for the ONDRAGSTART event
	 */
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * addDragStartListener
	 *
	 * Adds an IDragStartListener object to listen for the ONDRAGSTART event
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONDRAGSTART);
		}
	}

	/**
	 * removeDragStartListener
	 *
	 * Removes an IDragStartListener object from listening for the ONDRAGSTART event
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONDRAGSTART);
		}
	}


	/**
	 * getMouseDownListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEDOWN event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEDOWN event
	 */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * addMouseDownListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEDOWN event
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * removeMouseDownListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEDOWN event
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEDOWN);
		}
	}


	/**
	 * getMouseDragListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEDRAG event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEDRAG event
	 */
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * addMouseDragListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEDRAG event
	 */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * removeMouseDragListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEDRAG event
	 */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEDRAG);
		}
	}


	/**
	 * getMouseMoveListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEMOVE event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEMOVE event
	 */
	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * addMouseMoveListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEMOVE event
	 */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * removeMouseMoveListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEMOVE event
	 */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEMOVE);
		}
	}


	/**
	 * getMouseOutListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEOUT event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEOUT event
	 */
	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * addMouseOutListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEOUT event
	 */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEOUT);
		}
	}

	/**
	 * removeMouseOutListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEOUT event
	 */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEOUT);
		}
	}


	/**
	 * getMouseOverListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEOVER event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEOVER event
	 */
	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * addMouseOverListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEOVER event
	 */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEOVER);
		}
	}

	/**
	 * removeMouseOverListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEOVER event
	 */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEOVER);
		}
	}


	/**
	 * getMouseUpListeners
	 *
	 * Gets the collection of IMouseListener objects listening for the ONMOUSEUP event
	 *
	 * @return  Collection of IMouseListener objects registered for the ONMOUSEUP event
	 */
	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return this.getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * addMouseUpListener
	 *
	 * Adds an IMouseListener object to listen for the ONMOUSEUP event
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.addEventListener(listener,  EventType.ONMOUSEUP);
		}
	}

	/**
	 * removeMouseUpListener
	 *
	 * Removes an IMouseListener object from listening for the ONMOUSEUP event
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			this.removeEventListener(listener,  EventType.ONMOUSEUP);
		}
	}


	/**
	 * getPadding
	 *
	 * Gets the value of the padding attribute
	 *
	 * @return  Value of the padding attribute
	 */
	public MeasureType[] getPadding()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("padding");
			// Tokens are split on single spaces. The array length equals the number of tokens, so
			// the value "a b c d" gives 4 entries.
			StringTokenizer tokens = new StringTokenizer(strAttr, " ");
			int count = tokens.countTokens();
			MeasureType[] result = new MeasureType[count];
			for (int idx = 0; idx < count; idx++)
			{
				String strToken = tokens.nextToken();
				result[idx] = MeasureType.findType(strToken);
			}

			return result;
        }
    }

	/**
	 * setPadding
	 *
	 * Sets the padding attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setPadding(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("padding", strVal);
			}
			else
			{
				this.getElement().removeAttribute("padding");
			}
        }
    }

	/**
	 * setPadding
	 *
	 * Sets the padding attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setPadding(MeasureType[] enumProps)
    {
		if (enumProps == null)
		{
			synchronized (getDomLockObject())
			{
				this.getElement().removeAttribute("padding");
				return;
			}
		}
		else if (enumProps.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of " +  4);
		}

		synchronized (getDomLockObject())
		{
			StringBuffer buffer = new StringBuffer();
			for (int idx = 0; idx < enumProps.length; idx++)
			{
				if (idx > 0)
				{
					buffer.append(" ");
				}

				buffer.append(String.valueOf(enumProps[idx]));
			}

			this.getElement().setAttribute("padding", buffer.toString());
		}
    }


	/**
	 * getPopup
	 *
	 * Gets the value of the popup attribute
	 *
	 * @return  Value of the popup attribute
	 */
	public Component getPopup()
    {
        synchronized (getDomLockObject())
        {
			String strAttr = this.getElement().getAttribute("popup");
			// The stored form is "#" followed by the id. For example, "#menu1" looks up "menu1". A
			// value of just "#" or an empty string has no id after the mark, so the method returns
			// null instead of looking up an empty id.
			if (strAttr != null && strAttr.length() > 1)
			{
				// substring(1) drops only the leading character. The lookup happens while the DOM
				// lock is held.
				return this.findComponent(strAttr.substring(1));
			}

			return null;
        }
    }

	/**
	 * setPopup
	 *
	 * Sets the popup attribute.
	 */
	public void setPopup(Component idrefProp)
    {
        synchronized (getDomLockObject())
        {
			// The reference is stored as "#" plus the component's id. For example, id "menu1"
			// gives "#menu1", and getPopup strips the "#" again. Unlike most setters here, a null
			// argument does not remove the attribute. Calling getId on null throws
			// NullPointerException, so clearPopup is the way to remove it. If the component has no
			// id, the text written is whatever the append gives for that id.
			String strVal = new StringBuffer().append("#").append(idrefProp.getId()).toString();

			this.getElement().setAttribute("popup", strVal);
        }
    }

	/**
	 * clearPopup
	 *
	 * Clears the popup attribute.
	 */
	public void clearPopup()
    {
        synchronized (getDomLockObject())
        {
			// After this, getPopup returns null.
			this.getElement().removeAttribute("popup");
        }
    }


	/**
	 * getPopupVisible
	 *
	 * Gets the value of the popupVisible attribute
	 *
	 * @return  Value of the popupVisible attribute
	 */
	public boolean getPopupVisible()
    {
        synchronized (getDomLockObject())
        {
			return Boolean.valueOf(this.getElement().getAttribute("popupVisible"));
			
        }
    }

	/**
	 * setPopupVisible
	 *
	 * Sets the popupVisible attribute.
	 */
	public void setPopupVisible(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("popupVisible", strVal);
        }
    }

	/**
	 * clearPopupVisible
	 *
	 * Clears the popupVisible attribute.
	 */
	public void clearPopupVisible()
    {
        synchronized (getDomLockObject())
        {
			// After clearing, getPopupVisible reads false.
			this.getElement().removeAttribute("popupVisible");
        }
    }


	/**
	 * getTabOrder
	 *
	 * Gets the value of the tabOrder attribute
	 *
	 * @return  Value of the tabOrder attribute
	 */
	public String getTabOrder()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("tabOrder");
			
        }
    }

	/**
	 * setTabOrder
	 *
	 * Sets the tabOrder attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setTabOrder(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("tabOrder", strVal);
			}
			else
			{
				this.getElement().removeAttribute("tabOrder");
			}
        }
    }


	/**
	 * getTextDecoration
	 *
	 * Gets the value of the textDecoration attribute
	 *
	 * @return  Value of the textDecoration attribute
	 */
	public TextDecorationType getTextDecoration()
    {
        synchronized (getDomLockObject())
        {
			return TextDecorationType.findType(this.getElement().getAttribute("textDecoration"));
			
        }
    }

	/**
	 * setTextDecoration
	 *
	 * Sets the textDecoration attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setTextDecoration(TextDecorationType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("textDecoration", strVal);
			}
			else
			{
				this.getElement().removeAttribute("textDecoration");
			}
        }
    }


	/**
	 * getTooltip
	 *
	 * Gets the value of the tooltip attribute
	 *
	 * @return  Value of the tooltip attribute
	 */
	public String getTooltip()
    {
        synchronized (getDomLockObject())
        {
			return this.getElement().getAttribute("tooltip");
			
        }
    }

	/**
	 * setTooltip
	 *
	 * Sets the tooltip attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setTooltip(String strProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (strProp != null)
			{
				strVal = String.valueOf(strProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("tooltip", strVal);
			}
			else
			{
				this.getElement().removeAttribute("tooltip");
			}
        }
    }


	/**
	 * getTooltipFormat
	 *
	 * Gets the value of the tooltipFormat attribute
	 *
	 * @return  Value of the tooltipFormat attribute
	 */
	public TooltipFormatType getTooltipFormat()
    {
        synchronized (getDomLockObject())
        {
			return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
			
        }
    }

	/**
	 * setTooltipFormat
	 *
	 * Sets the tooltipFormat attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setTooltipFormat(TooltipFormatType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("tooltipFormat", strVal);
			}
			else
			{
				this.getElement().removeAttribute("tooltipFormat");
			}
        }
    }


	/**
	 * getVisible
	 *
	 * Gets the value of the visible attribute
	 *
	 * @return  Value of the visible attribute
	 */
	public boolean getVisible()
    {
        synchronized (getDomLockObject())
        {
			// An absent "visible" attribute reads as false here, not true. clearVisible therefore
			// makes this getter return false.
			return Boolean.valueOf(this.getElement().getAttribute("visible"));
			
        }
    }

	/**
	 * setVisible
	 *
	 * Sets the visible attribute.
	 */
	public void setVisible(boolean boolProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = String.valueOf(boolProp);

			this.getElement().setAttribute("visible", strVal);
        }
    }

	/**
	 * clearVisible
	 *
	 * Clears the visible attribute.
	 */
	public void clearVisible()
    {
        synchronized (getDomLockObject())
        {
			// Removing the attribute makes getVisible read false.
			this.getElement().removeAttribute("visible");
        }
    }


	/**
	 * getWidth
	 *
	 * Gets the value of the width attribute
	 *
	 * @return  Value of the width attribute
	 */
	public MeasureType getWidth()
    {
        synchronized (getDomLockObject())
        {
			return MeasureType.findType(this.getElement().getAttribute("width"));
			
        }
    }

	/**
	 * setWidth
	 *
	 * Sets the width attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setWidth(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("width", strVal);
			}
			else
			{
				this.getElement().removeAttribute("width");
			}
        }
    }


	/**
	 * getX
	 *
	 * Gets the value of the x attribute
	 *
	 * @return  Value of the x attribute
	 */
	public MeasureType getX()
    {
        synchronized (getDomLockObject())
        {
			return MeasureType.findType(this.getElement().getAttribute("x"));
			
        }
    }

	/**
	 * setX
	 *
	 * Sets the x attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setX(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("x", strVal);
			}
			else
			{
				this.getElement().removeAttribute("x");
			}
        }
    }


	/**
	 * getY
	 *
	 * Gets the value of the y attribute
	 *
	 * @return  Value of the y attribute
	 */
	public MeasureType getY()
    {
        synchronized (getDomLockObject())
        {
			return MeasureType.findType(this.getElement().getAttribute("y"));
			
        }
    }

	/**
	 * setY
	 *
	 * Sets the y attribute.  If a null value is specified, the
	 * attribute is removed.
	 */
	public void setY(MeasureType enumProp)
    {
        synchronized (getDomLockObject())
        {
			String strVal = null;
			if (enumProp != null)
			{
				strVal = String.valueOf(enumProp);
			}

			if (strVal != null)
			{
				this.getElement().setAttribute("y", strVal);
			}
			else
			{
				this.getElement().removeAttribute("y");
			}
        }
    }



	
	/**
     * Gets the list of child components
     *
     * @return  An array of components representing the children of this component
	 */
	public Component[] getChildren()
	{
		// The lock is re-entrant, so callers that already hold it, such as removeAllChildren, can
		// call this without blocking.
		synchronized(this.getDomLockObject())
		{
			return super.getChildren();
		}
	}


	/**
     * Gets the child component at the specified index
     *
	 * @param intIndex  The zero-based index of the child to return
	 * 
     * @return  The child at the specified index
	 */
	public Component getChild(int intIndex)
	{
		synchronized(this.getDomLockObject())
		{
			// super.getChildren is called on each call and indexed directly. An index outside
			// 0..length-1 throws ArrayIndexOutOfBoundsException.
			return super.getChildren()[intIndex];
		}
	}


	/**
     * Removes all children from this component
	 */
	public void removeAllChildren()
	{
		synchronized (this.getDomLockObject())
		{
			// The child array is taken once, before any removal, so the loop walks a fixed list.
			// Indexing the live children while removing would skip every other entry.
			Component[] coll = this.getChildren();
			// A null array means there is nothing to remove.
			if (coll != null)
			{
				for (int idx = 0; idx < coll.length; idx++)
				{
					super.remove(coll[idx]);
				}
			}
		}
	}


	/**
     * Removes the child at the specified index
     *
	 * @param index the zero-based index of the component to remove
	 */
	public void removeChild(int index)
	{
		synchronized (this.getDomLockObject())
		{
			// The index refers to the array taken at this moment, so it is read and removed under
			// one hold of the lock. An index out of range throws before anything is removed.
			Component[] coll = this.getChildren();
			super.remove(coll[index]);
		}
	}


	/**
     * Adds a child to the component
     *
	 * @param child a component to add as a child
	 */
	public void addChild(Component child)
	{
		synchronized (this.getDomLockObject())
		{
			super.add(child);
		}
	}


	/**
     * Removes the specified child of this component
     *
	 * @param child a component to remove from the list of children
	 */
	public void removeChild(Component child)
	{
		synchronized (this.getDomLockObject())
		{
			super.remove(child);
		}
	}


	//overridden public methods
	/**
	 * handleEvent
	 *
	 * Processes an incoming event
	 */
	public void handleEvent(Application app, IEventParameters params)
	{
		// Every type handled below returns once its listeners have run, even when there are none,
		// so super.handleEvent only sees event types this class does not list. Adding a new branch
		// here takes that type away from the base class.
		Object event = null;
		// The "event" parameter is mapped to an EventType by findType. A name that matches none of
		// the branches reaches super.handleEvent at the end.
		EventType eventType = EventType.findType(params.getParameter("event"));

		if (eventType == EventType.ONACTIVEGAINED)
		{
			Vector listeners = this.getActiveGainedListeners();
			// The null check lets a type with no registered listeners return without building an
			// event object.
			if (listeners != null)
			{
				// A single event object is built and handed to every listener in turn, in Vector
				// order. Any change one listener makes to it is seen by the ones after it. The
				// object is only built when a listener collection exists.
				event = new ActiveEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IActiveListener)(listeners.elementAt(idx))).processEvent((ActiveEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONACTIVELOST)
		{
			Vector listeners = this.getActiveLostListeners();
			if (listeners != null)
			{
				event = new ActiveEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IActiveListener)(listeners.elementAt(idx))).processEvent((ActiveEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = this.getBeforeActiveLostListeners();
			if (listeners != null)
			{
				event = new BeforeActiveLostEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IBeforeActiveLostListener)(listeners.elementAt(idx))).processEvent((BeforeActiveLostEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONCONTEXTMENU)
		{
			Vector listeners = this.getContextMenuListeners();
			if (listeners != null)
			{
				event = new ContextMenuEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IContextMenuListener)(listeners.elementAt(idx))).processEvent((ContextMenuEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONCREATE)
		{
			Vector listeners = this.getCreateListeners();
			if (listeners != null)
			{
				event = new CreateEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((ICreateListener)(listeners.elementAt(idx))).processEvent((CreateEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONDOUBLECLICK)
		{
			Vector listeners = this.getDoubleClickListeners();
			if (listeners != null)
			{
				// Double click, mouse down, drag, move, out, over and up all build a MouseEvent
				// and call IMouseListener. Only the EventType picked by the branch tells them
				// apart.
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONDRAGDROP)
		{
			Vector listeners = this.getDragDropListeners();
			if (listeners != null)
			{
				event = new DragDropEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IDragDropListener)(listeners.elementAt(idx))).processEvent((DragDropEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONDRAGEND)
		{
			Vector listeners = this.getDragEndListeners();
			if (listeners != null)
			{
				event = new DragEndEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IDragEndListener)(listeners.elementAt(idx))).processEvent((DragEndEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONDRAGSTART)
		{
			Vector listeners = this.getDragStartListeners();
			if (listeners != null)
			{
				event = new DragStartEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IDragStartListener)(listeners.elementAt(idx))).processEvent((DragStartEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEDOWN)
		{
			Vector listeners = this.getMouseDownListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEDRAG)
		{
			Vector listeners = this.getMouseDragListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEMOVE)
		{
			Vector listeners = this.getMouseMoveListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEOUT)
		{
			Vector listeners = this.getMouseOutListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEOVER)
		{
			Vector listeners = this.getMouseOverListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		if (eventType == EventType.ONMOUSEUP)
		{
			Vector listeners = this.getMouseUpListeners();
			if (listeners != null)
			{
				event = new MouseEvent(params, app);
				for (int idx = 0; idx < listeners.size(); idx++)
				{
					((IMouseListener)(listeners.elementAt(idx))).processEvent((MouseEvent)(event));
				}
			}

			return;
		}

		// This is reached only for event types with no branch above. Types that do have a branch
		// never reach the base class.
		super.handleEvent(app, params);
	}


}
