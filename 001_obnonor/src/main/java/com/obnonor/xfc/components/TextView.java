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
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.AutoWrapType;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.CaptionPositionType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FocusSelectionPolicyType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TextSelectionPolicyType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

public class TextView extends Component
{
	// Constructors
	TextView(Element domElement)
	{
		// The view keeps no fields of its own; every property lives in this element's attributes
		// or its first text child.
		super.setElement(domElement);
	}

	public TextView()
	{
		// A no-argument instance gets a fresh "textView" element in that namespace.
		this(Component.createElement("textView", "http://openxal.org/ui/java"));
	}

	// Attributes
	/**Optional alternative text used for accessibility*/
	public String getAccessibleName()
	{
		// Every accessor reads or writes the element while holding the DOM lock, so its access to
		// the element does not interleave with other code that holds the same lock.
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("accessibleName");
		}
	}

	/**Optional alternative text used for accessibility*/
	public void setAccessibleName(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// Null removes the attribute rather than storing the text "null"; an empty string is
			// stored as an empty attribute, not removed.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("accessibleName", value);
			}
			else
			{
				getElement().removeAttribute("accessibleName");
			}
		}
	}

	/**If true, the text of this TextView wraps as specified by the autoWrapType property.*/
	public boolean getAutoWrap()
	{
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf yields true only for "true" in any letter case; a missing attribute
			// or any other text reads as false, so a cleared value and false look the same here.
			return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
		}
	}

	/**If true, the text of this TextView wraps as specified by the autoWrapType property.*/
	public void setAutoWrap(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			// Always writes "true" or "false"; clearAutoWrap is the only way to remove the
			// attribute.
			String value = String.valueOf(newValue);
			getElement().setAttribute("autoWrap", value);
		}
	}

	/**If true, the text of this TextView wraps as specified by the autoWrapType property.*/
	public void clearAutoWrap()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("autoWrap");
		}
	}

	/**Specifies how the width of this TextView should be constrained to cause word wrap at boundaries.*/
	public AutoWrapType getAutoWrapType()
	{
		synchronized(getDomLockObject())
		{
			return AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
		}
	}

	/**Specifies how the width of this TextView should be constrained to cause word wrap at boundaries.*/
	public void setAutoWrapType(AutoWrapType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// The attribute text is the type's string form, and getAutoWrapType maps it back
			// through findType, so the two must agree for a value to round-trip.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("autoWrapType", value);
			}
			else
			{
				getElement().removeAttribute("autoWrapType");
			}
		}
	}

	/**Background color of the component.*/
	public BackgroundColorType getBackgroundColor()
	{
		synchronized(getDomLockObject())
		{
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

	/**Background color of the component.*/
	public void setBackgroundColor(BackgroundColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("backgroundColor", value);
			}
			else
			{
				getElement().removeAttribute("backgroundColor");
			}
		}
	}

	/**Url of an image to use as the background of the component.*/
	public String getBackgroundImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("backgroundImage");
		}
	}

	/**Url of an image to use as the background of the component.*/
	public void setBackgroundImage(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("backgroundImage", value);
			}
			else
			{
				getElement().removeAttribute("backgroundImage");
			}
		}
	}

	/**Color of the border around the component, as a space-separated list.*/
	public ColorType[] getBorderColor()
	{
		synchronized(getDomLockObject())
		{
			String attrValue = getElement().getAttribute("borderColor");
			// Only the space character separates items, and runs of spaces yield no empty items,
			// so "a  b" gives two entries and an empty attribute gives a zero-length array. A null
			// attribute value would make this constructor throw NullPointerException.
			StringTokenizer tokens = new StringTokenizer(attrValue, " ");
			int tokenCount = tokens.countTokens();
			// The array is sized from countTokens before any token is read, so the loop consumes
			// exactly that many tokens.
			ColorType[] itemSet = new ColorType[tokenCount];
			for (int i=0; i<tokenCount; i++)
			{
				String newElement = tokens.nextToken();
				// Each token is mapped on its own; the order in the attribute is the order in the
				// returned array.
				itemSet[i] = com.obnonor.xfc.types.ColorType.findType(newElement);
			}
			return itemSet;
		}
	}

	/**Color of the border around the component.*/
	public void setBorderColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// Writes a single item; getBorderColor then returns a one-element array. Null removes
			// the attribute instead of writing the text "null".
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("borderColor", value);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}

	/**Color of the border around the component; at most four values.*/
	public void setBorderColor(ColorType[] newValue)
	{
		// Null removes the attribute, the same result as passing null to the single-value
		// overload.
		if (newValue == null)
		{
			// The early return inside the synchronized block still releases the lock.
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("borderColor");
				return;
			}
		}
		// More than four entries throw before the lock is taken and before anything is written, so
		// the stored value stays as it was.
		if (newValue.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject())
		{
			StringBuffer newelements = new StringBuffer();
			for (int i=0; i<newValue.length; i++)
			{
				// A separator goes before every item except the first: three items a, b, c become
				// "a b c" with no trailing space, which getBorderColor splits back into three
				// entries.
				if (i > 0) newelements.append(" ");
				newelements.append(String.valueOf(newValue[i]));
			}
			// An empty array writes an empty attribute rather than removing it; the getter then
			// returns a zero-length array.
			getElement().setAttribute("borderColor", newelements.toString());
		}
	}

	/**Sizes of the corners when drawing the border around the component, as a space-separated list.*/
	public MeasureType[] getBorderCorner()
	{
		synchronized(getDomLockObject())
		{
			String attrValue = getElement().getAttribute("borderCorner");
			// Same split rule as getBorderColor: single spaces separate items, repeated spaces add
			// none, and an empty value gives a zero-length array.
			StringTokenizer tokens = new StringTokenizer(attrValue, " ");
			int tokenCount = tokens.countTokens();
			MeasureType[] itemSet = new MeasureType[tokenCount];
			for (int i=0; i<tokenCount; i++)
			{
				String newElement = tokens.nextToken();
				itemSet[i] = com.obnonor.xfc.types.MeasureType.findType(newElement);
			}
			return itemSet;
		}
	}

	/**Size of the corners when drawing the border around the component.*/
	public void setBorderCorner(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// Writes one corner size; getBorderCorner then reads it back as a one-element array.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("borderCorner", value);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**Sizes of the corners when drawing the border around the component; at most four values.*/
	public void setBorderCorner(MeasureType[] newValue)
	{
		if (newValue == null)
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("borderCorner");
				return;
			}
		}
		// The four-entry limit is checked before locking, so an oversized array leaves the
		// attribute unchanged.
		if (newValue.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject())
		{
			StringBuffer newelements = new StringBuffer();
			for (int i=0; i<newValue.length; i++)
			{
				// Items are joined with one space each; two sizes become "x y", read back as two
				// entries.
				if (i > 0) newelements.append(" ");
				newelements.append(String.valueOf(newValue[i]));
			}
			// A zero-length array stores an empty attribute, not a removal.
			getElement().setAttribute("borderCorner", newelements.toString());
		}
	}

	/**Location of the border drawn around the component, inside or outside the component's bounding box.*/
	public BorderPositionType getBorderPosition()
	{
		synchronized(getDomLockObject())
		{
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	/**Location of the border drawn around the component, inside or outside the component's bounding box.*/
	public void setBorderPosition(BorderPositionType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("borderPosition", value);
			}
			else
			{
				getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**Style of the border drawn around the component, as a space-separated list.*/
	public BorderStyleType[] getBorderStyle()
	{
		synchronized(getDomLockObject())
		{
			String attrValue = getElement().getAttribute("borderStyle");
			// Items are split on spaces only; a tab inside the attribute would stay part of a
			// token.
			StringTokenizer tokens = new StringTokenizer(attrValue, " ");
			int tokenCount = tokens.countTokens();
			BorderStyleType[] itemSet = new BorderStyleType[tokenCount];
			for (int i=0; i<tokenCount; i++)
			{
				String newElement = tokens.nextToken();
				itemSet[i] = com.obnonor.xfc.types.BorderStyleType.findType(newElement);
			}
			return itemSet;
		}
	}

	/**Style of the border drawn around the component.*/
	public void setBorderStyle(BorderStyleType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// One style written alone reads back through getBorderStyle as a one-element array.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("borderStyle", value);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**Style of the border drawn around the component; at most four values.*/
	public void setBorderStyle(BorderStyleType[] newValue)
	{
		if (newValue == null)
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("borderStyle");
				return;
			}
		}
		// Length is checked before the lock and before the buffer is built, so nothing partial is
		// ever written.
		if (newValue.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject())
		{
			StringBuffer newelements = new StringBuffer();
			for (int i=0; i<newValue.length; i++)
			{
				// No leading or trailing separator: n items produce exactly n-1 spaces.
				if (i > 0) newelements.append(" ");
				newelements.append(String.valueOf(newValue[i]));
			}
			getElement().setAttribute("borderStyle", newelements.toString());
		}
	}

	/**Width of the border drawn around the component, as a space-separated list.*/
	public MeasureType[] getBorderWidth()
	{
		synchronized(getDomLockObject())
		{
			String attrValue = getElement().getAttribute("borderWidth");
			// Width items follow the same space-separated rule as the other border lists.
			StringTokenizer tokens = new StringTokenizer(attrValue, " ");
			int tokenCount = tokens.countTokens();
			MeasureType[] itemSet = new MeasureType[tokenCount];
			for (int i=0; i<tokenCount; i++)
			{
				String newElement = tokens.nextToken();
				itemSet[i] = com.obnonor.xfc.types.MeasureType.findType(newElement);
			}
			return itemSet;
		}
	}

	/**Width of the border drawn around the component.*/
	public void setBorderWidth(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// A single width reads back as a one-element array from getBorderWidth.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("borderWidth", value);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**Width of the border drawn around the component; at most four values.*/
	public void setBorderWidth(MeasureType[] newValue)
	{
		if (newValue == null)
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("borderWidth");
				return;
			}
		}
		// At most four widths; a fifth throws IllegalArgumentException and leaves the old list in
		// place.
		if (newValue.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject())
		{
			StringBuffer newelements = new StringBuffer();
			for (int i=0; i<newValue.length; i++)
			{
				// Joined with single spaces, in array order, the order getBorderWidth returns them
				// in.
				if (i > 0) newelements.append(" ");
				newelements.append(String.valueOf(newValue[i]));
			}
			getElement().setAttribute("borderWidth", newelements.toString());
		}
	}

	/**Flex value used when dividing the space of a box container amongst its components.*/
	public int getBoxFlex()
	{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the text is not a decimal int,
			// null included, so this must not be read while the attribute is absent.
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}

	/**Flex value used when dividing the space of a box container amongst its components.*/
	public void setBoxFlex(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// No range check: any int, negative included, is written as its decimal text, for
			// example -3 as "-3".
			String value = String.valueOf(newValue);
			getElement().setAttribute("boxFlex", value);
		}
	}

	/**Flex value used when dividing the space of a box container amongst its components.*/
	public void clearBoxFlex()
	{
		synchronized(getDomLockObject())
		{
			// After this, getBoxFlex has nothing to parse.
			getElement().removeAttribute("boxFlex");
		}
	}

	/**Caption text of the component.*/
	public String getCaption()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("caption");
		}
	}

	/**Caption text of the component.*/
	public void setCaption(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("caption", value);
			}
			else
			{
				getElement().removeAttribute("caption");
			}
		}
	}

	/**Horizontal alignment of the caption inside the component's bounding box.*/
	public HorizontalAlignmentType getCaptionAlignment()
	{
		synchronized(getDomLockObject())
		{
			return HorizontalAlignmentType.findType(getElement().getAttribute("captionAlignment"));
		}
	}

	/**Horizontal alignment of the caption inside the component's bounding box.*/
	public void setCaptionAlignment(HorizontalAlignmentType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionAlignment", value);
			}
			else
			{
				getElement().removeAttribute("captionAlignment");
			}
		}
	}

	/**Color of the font used to render the caption text.*/
	public ColorType getCaptionColor()
	{
		synchronized(getDomLockObject())
		{
			return ColorType.findType(getElement().getAttribute("captionColor"));
		}
	}

	/**Color of the font used to render the caption text.*/
	public void setCaptionColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionColor", value);
			}
			else
			{
				getElement().removeAttribute("captionColor");
			}
		}
	}

	/**Font family used to render the caption text.*/
	public FontFamilyType getCaptionFontFamily()
	{
		synchronized(getDomLockObject())
		{
			return FontFamilyType.findType(getElement().getAttribute("captionFontFamily"));
		}
	}

	/**Font family used to render the caption text.*/
	public void setCaptionFontFamily(FontFamilyType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionFontFamily", value);
			}
			else
			{
				getElement().removeAttribute("captionFontFamily");
			}
		}
	}

	/**Size of the font used to render the caption text.*/
	public FontMeasureType getCaptionFontSize()
	{
		synchronized(getDomLockObject())
		{
			return FontMeasureType.findType(getElement().getAttribute("captionFontSize"));
		}
	}

	/**Size of the font used to render the caption text.*/
	public void setCaptionFontSize(FontMeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionFontSize", value);
			}
			else
			{
				getElement().removeAttribute("captionFontSize");
			}
		}
	}

	/**Style of the font used to render the caption text.*/
	public FontStyleType getCaptionFontStyle()
	{
		synchronized(getDomLockObject())
		{
			return FontStyleType.findType(getElement().getAttribute("captionFontStyle"));
		}
	}

	/**Style of the font used to render the caption text.*/
	public void setCaptionFontStyle(FontStyleType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionFontStyle", value);
			}
			else
			{
				getElement().removeAttribute("captionFontStyle");
			}
		}
	}

	/**Weight of the font used to render the caption text.*/
	public FontWeightType getCaptionFontWeight()
	{
		synchronized(getDomLockObject())
		{
			return FontWeightType.findType(getElement().getAttribute("captionFontWeight"));
		}
	}

	/**Weight of the font used to render the caption text.*/
	public void setCaptionFontWeight(FontWeightType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionFontWeight", value);
			}
			else
			{
				getElement().removeAttribute("captionFontWeight");
			}
		}
	}

	/**Position of the caption inside the component's bounding box.*/
	public CaptionPositionType getCaptionPosition()
	{
		synchronized(getDomLockObject())
		{
			return CaptionPositionType.findType(getElement().getAttribute("captionPosition"));
		}
	}

	/**Position of the caption inside the component's bounding box.*/
	public void setCaptionPosition(CaptionPositionType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("captionPosition", value);
			}
			else
			{
				getElement().removeAttribute("captionPosition");
			}
		}
	}

	/**Card name of this component.*/
	public String getCardName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("cardName");
		}
	}

	/**Card name of this component.*/
	public void setCardName(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("cardName", value);
			}
			else
			{
				getElement().removeAttribute("cardName");
			}
		}
	}

	/**A stylesheet class reference which defines the style properties used to render this component.*/
	public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			// Stored under the attribute name "class", although the accessors are named
			// StyleClass.
			return getElement().getAttribute("class");
		}
	}

	/**A stylesheet class reference which defines the style properties used to render this component.*/
	public void setStyleClass(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("class", value);
			}
			else
			{
				getElement().removeAttribute("class");
			}
		}
	}

	/**Text color of any displayed text.*/
	public ColorType getColor()
	{
		synchronized(getDomLockObject())
		{
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}

	/**Text color of any displayed text.*/
	public void setColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("color", value);
			}
			else
			{
				getElement().removeAttribute("color");
			}
		}
	}

	/**Cursor to display when the mouse is over this component.*/
	public CursorType getCursor()
	{
		synchronized(getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**Cursor to display when the mouse is over this component.*/
	public void setCursor(CursorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("cursor", value);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}

	/**Character index of the text cursor.*/
	public int getCursorIndex()
	{
		synchronized(getDomLockObject())
		{
			// Throws NumberFormatException when no int text is stored, for instance after
			// clearCursorIndex.
			return Integer.parseInt(getElement().getAttribute("cursorIndex"));
		}
	}

	/**Character index of the text cursor.*/
	public void setCursorIndex(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Written without checking the index against the length of the text.
			String value = String.valueOf(newValue);
			getElement().setAttribute("cursorIndex", value);
		}
	}

	/**Character index of the text cursor.*/
	public void clearCursorIndex()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("cursorIndex");
		}
	}

	/**When true, this Component is disabled.*/
	public boolean getDisabled()
	{
		synchronized(getDomLockObject())
		{
			// Any text other than "true" in some letter case reads as false, as does a missing
			// attribute.
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}

	/**When true, this Component is disabled.*/
	public void setDisabled(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("disabled", value);
		}
	}

	/**When true, this Component is disabled.*/
	public void clearDisabled()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("disabled");
		}
	}

	/**Specifies if a drag action can be started on this Component.*/
	public boolean getDraggable()
	{
		synchronized(getDomLockObject())
		{
			// A missing attribute reads as false, the same as an explicit "false".
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**Specifies if a drag action can be started on this Component.*/
	public void setDraggable(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("draggable", value);
		}
	}

	/**Specifies if a drag action can be started on this Component.*/
	public void clearDraggable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}

	/**Specifies if drops can be processed on this Component.*/
	public boolean getDroppable()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/**Specifies if drops can be processed on this Component.*/
	public void setDroppable(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("droppable", value);
		}
	}

	/**Specifies if drops can be processed on this Component.*/
	public void clearDroppable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}

	/**Color of the drop shadow.*/
	public ColorType getDropShadowColor()
	{
		synchronized(getDomLockObject())
		{
			return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}

	/**Color of the drop shadow.*/
	public void setDropShadowColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("dropShadowColor", value);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**Distance to draw the drop shadow from the border edges of the component.*/
	public MeasureType getDropShadowOffset()
	{
		synchronized(getDomLockObject())
		{
			return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}

	/**Distance to draw the drop shadow from the border edges of the component.*/
	public void setDropShadowOffset(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("dropShadowOffset", value);
			}
			else
			{
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}

	/**Index of the element in an ordered set which should be highlighted as the end of a range selection.*/
	public int getEndSelectIndex()
	{
		synchronized(getDomLockObject())
		{
			// Parsed on every call; an absent or non-numeric value throws instead of returning a
			// default.
			return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
		}
	}

	/**Index of the element in an ordered set which should be highlighted as the end of a range selection.*/
	public void setEndSelectIndex(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Not checked against any start index or item count.
			String value = String.valueOf(newValue);
			getElement().setAttribute("endSelectIndex", value);
		}
	}

	/**Index of the element in an ordered set which should be highlighted as the end of a range selection.*/
	public void clearEndSelectIndex()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("endSelectIndex");
		}
	}

	/**Ending position of a contiguous selection range.*/
	public int getEndSelectTextPosition()
	{
		synchronized(getDomLockObject())
		{
			// Throws NumberFormatException when the attribute holds no int text.
			return Integer.parseInt(getElement().getAttribute("endSelectTextPosition"));
		}
	}

	/**Ending position of a contiguous selection range.*/
	public void setEndSelectTextPosition(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Start and end positions are stored independently, with no check that start is not
			// past end.
			String value = String.valueOf(newValue);
			getElement().setAttribute("endSelectTextPosition", value);
		}
	}

	/**Ending position of a contiguous selection range.*/
	public void clearEndSelectTextPosition()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("endSelectTextPosition");
		}
	}

	/**Specifies if this Component can receive the focus.*/
	public boolean getFocusable()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

	/**Specifies if this Component can receive the focus.*/
	public void setFocusable(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("focusable", value);
		}
	}

	/**Specifies if this Component can receive the focus.*/
	public void clearFocusable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

	/**Set to true to programmatically gain focus.*/
	public boolean getFocused()
	{
		synchronized(getDomLockObject())
		{
			// Reports only the stored attribute; the getter does not inspect any live focus state.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**Set to true to programmatically gain focus.*/
	public void setFocused(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			// Writes the attribute only; any focus change that follows depends on whatever reads
			// it.
			String value = String.valueOf(newValue);
			getElement().setAttribute("focused", value);
		}
	}

	/**Set to true to programmatically gain focus.*/
	public void clearFocused()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

	/**Specifies how this Component will look when it loses focus.*/
	public FocusSelectionPolicyType getFocusSelectionPolicy()
	{
		synchronized(getDomLockObject())
		{
			return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
		}
	}

	/**Specifies how this Component will look when it loses focus.*/
	public void setFocusSelectionPolicy(FocusSelectionPolicyType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("focusSelectionPolicy", value);
			}
			else
			{
				getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}

	/**When true draws all fonts using antialiasing.*/
	public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**When true draws all fonts using antialiasing.*/
	public void setFontAntiAlias(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontAntiAlias", value);
		}
	}

	/**When true draws all fonts using antialiasing.*/
	public void clearFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**Font family assigned to the component for use in rendering any text.*/
	public FontFamilyType getFontFamily()
	{
		synchronized(getDomLockObject())
		{
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

	/**Font family assigned to the component for use in rendering any text.*/
	public void setFontFamily(FontFamilyType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("fontFamily", value);
			}
			else
			{
				getElement().removeAttribute("fontFamily");
			}
		}
	}

	/**Size of the font used to render any text.*/
	public FontMeasureType getFontSize()
	{
		synchronized(getDomLockObject())
		{
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

	/**Size of the font used to render any text.*/
	public void setFontSize(FontMeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("fontSize", value);
			}
			else
			{
				getElement().removeAttribute("fontSize");
			}
		}
	}

	/**Style of the font used to render any text.*/
	public FontStyleType getFontStyle()
	{
		synchronized(getDomLockObject())
		{
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

	/**Style of the font used to render any text.*/
	public void setFontStyle(FontStyleType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("fontStyle", value);
			}
			else
			{
				getElement().removeAttribute("fontStyle");
			}
		}
	}

	/**Weight of the font used to render any text.*/
	public FontWeightType getFontWeight()
	{
		synchronized(getDomLockObject())
		{
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

	/**Weight of the font used to render any text.*/
	public void setFontWeight(FontWeightType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("fontWeight", value);
			}
			else
			{
				getElement().removeAttribute("fontWeight");
			}
		}
	}

	/**Number of columns to span in a Grid display.*/
	public int getGridColumnSpan()
	{
		synchronized(getDomLockObject())
		{
			// An absent or non-numeric span throws NumberFormatException rather than returning a
			// default.
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}

	/**Number of columns to span in a Grid display.*/
	public void setGridColumnSpan(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Zero and negative spans are written as given; no lower bound is enforced here.
			String value = String.valueOf(newValue);
			getElement().setAttribute("gridColumnSpan", value);
		}
	}

	/**Number of columns to span in a Grid display.*/
	public void clearGridColumnSpan()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("gridColumnSpan");
		}
	}

	/**Horizontal alignment of gridded components within their container.*/
	public GridAlignmentType getGridHorizontalAlignment()
	{
		synchronized(getDomLockObject())
		{
			return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}

	/**Horizontal alignment of gridded components within their container.*/
	public void setGridHorizontalAlignment(GridAlignmentType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("gridHorizontalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}

	/**Whether this component takes extra horizontal space in a Grid display.*/
	public boolean getGridHorizontalGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}

	/**Whether this component takes extra horizontal space in a Grid display.*/
	public void setGridHorizontalGrabSpace(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("gridHorizontalGrabSpace", value);
		}
	}

	/**Whether this component takes extra horizontal space in a Grid display.*/
	public void clearGridHorizontalGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}

	/**Number of rows to span in a Grid display.*/
	public int getGridRowSpan()
	{
		synchronized(getDomLockObject())
		{
			// Same parsing rule as the column span: no default when the attribute is missing.
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	/**Number of rows to span in a Grid display.*/
	public void setGridRowSpan(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Written as decimal text with no range check.
			String value = String.valueOf(newValue);
			getElement().setAttribute("gridRowSpan", value);
		}
	}

	/**Number of rows to span in a Grid display.*/
	public void clearGridRowSpan()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("gridRowSpan");
		}
	}

	/**Vertical alignment of gridded components within their container.*/
	public GridAlignmentType getGridVerticalAlignment()
	{
		synchronized(getDomLockObject())
		{
			return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}

	/**Vertical alignment of gridded components within their container.*/
	public void setGridVerticalAlignment(GridAlignmentType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("gridVerticalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}

	/**Whether this component takes extra vertical space in a Grid display.*/
	public boolean getGridVerticalGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}

	/**Whether this component takes extra vertical space in a Grid display.*/
	public void setGridVerticalGrabSpace(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("gridVerticalGrabSpace", value);
		}
	}

	/**Whether this component takes extra vertical space in a Grid display.*/
	public void clearGridVerticalGrabSpace()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}

	/**Height of the component.*/
	public MeasureType getHeight()
	{
		synchronized(getDomLockObject())
		{
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	/**Height of the component.*/
	public void setHeight(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("height", value);
			}
			else
			{
				getElement().removeAttribute("height");
			}
		}
	}

	/**Horizontal alignment of the component inside a container's bounding box.*/
	public HorizontalAlignmentType getHorizontalAlignment()
	{
		synchronized(getDomLockObject())
		{
			return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}

	/**Horizontal alignment of the component inside a container's bounding box.*/
	public void setHorizontalAlignment(HorizontalAlignmentType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("horizontalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("horizontalAlignment");
			}
		}
	}

	/**Individual Component identification string.*/
	public String getId()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	/**Individual Component identification string.*/
	public void setId(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("id", value);
			}
			else
			{
				getElement().removeAttribute("id");
			}
		}
	}

	/**Name identification string.*/
	public String getName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	/**Name identification string.*/
	public void setName(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("name", value);
			}
			else
			{
				getElement().removeAttribute("name");
			}
		}
	}

	/**Listeners for ONACTIVEGAINED events.*/
	public Vector getActiveGainedListeners()
	{
		synchronized(getDomLockObject())
		{
			// Returns the list straight from getEventListeners; handleEvent treats a null result
			// as no listeners.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**Listeners for ONACTIVEGAINED events.*/
	public void addActiveGainedListener(IActiveListener newListener)
	{
		synchronized(getDomLockObject())
		{
			// Only IActiveListener can be registered here, matching the cast handleEvent applies
			// to entries of this list.
			addEventListener(newListener, EventType.ONACTIVEGAINED);
		}
	}

	/**Listeners for ONACTIVEGAINED events.*/
	public void removeActiveGainedListener(IActiveListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONACTIVEGAINED);
		}
	}

	/**Listeners for ONACTIVELOST events.*/
	public Vector getActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**Listeners for ONACTIVELOST events.*/
	public void addActiveLostListener(IActiveListener newListener)
	{
		synchronized(getDomLockObject())
		{
			// Shares the IActiveListener type with the gained list but is stored under
			// ONACTIVELOST.
			addEventListener(newListener, EventType.ONACTIVELOST);
		}
	}

	/**Listeners for ONACTIVELOST events.*/
	public void removeActiveLostListener(IActiveListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONACTIVELOST);
		}
	}

	/**Listeners for ONBEFOREACTIVELOST events.*/
	public Vector getBeforeActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**Listeners for ONBEFOREACTIVELOST events.*/
	public void addBeforeActiveLostListener(IBeforeActiveLostListener newListener)
	{
		synchronized(getDomLockObject())
		{
			// Entries of this list are cast to IBeforeActiveLostListener when the event fires.
			addEventListener(newListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**Listeners for ONBEFOREACTIVELOST events.*/
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**Listeners for ONCONTEXTMENU events.*/
	public Vector getContextMenuListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**Listeners for ONCONTEXTMENU events.*/
	public void addContextMenuListener(IContextMenuListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONCONTEXTMENU);
		}
	}

	/**Listeners for ONCONTEXTMENU events.*/
	public void removeContextMenuListener(IContextMenuListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONCONTEXTMENU);
		}
	}

	/**Listeners for ONCREATE events.*/
	public Vector getCreateListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**Listeners for ONCREATE events.*/
	public void addCreateListener(ICreateListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONCREATE);
		}
	}

	/**Listeners for ONCREATE events.*/
	public void removeCreateListener(ICreateListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONCREATE);
		}
	}

	/**Listeners for ONDOUBLECLICK events.*/
	public Vector getDoubleClickListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**Listeners for ONDOUBLECLICK events.*/
	public void addDoubleClickListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			// Double-click listeners are IMouseListener, the same interface as the other mouse
			// lists.
			addEventListener(newListener, EventType.ONDOUBLECLICK);
		}
	}

	/**Listeners for ONDOUBLECLICK events.*/
	public void removeDoubleClickListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONDOUBLECLICK);
		}
	}

	/**Listeners for ONDRAGDROP events.*/
	public Vector getDragDropListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**Listeners for ONDRAGDROP events.*/
	public void addDragDropListener(IDragDropListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONDRAGDROP);
		}
	}

	/**Listeners for ONDRAGDROP events.*/
	public void removeDragDropListener(IDragDropListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONDRAGDROP);
		}
	}

	/**Listeners for ONDRAGEND events.*/
	public Vector getDragEndListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**Listeners for ONDRAGEND events.*/
	public void addDragEndListener(IDragEndListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONDRAGEND);
		}
	}

	/**Listeners for ONDRAGEND events.*/
	public void removeDragEndListener(IDragEndListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONDRAGEND);
		}
	}

	/**Listeners for ONDRAGSTART events.*/
	public Vector getDragStartListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**Listeners for ONDRAGSTART events.*/
	public void addDragStartListener(IDragStartListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONDRAGSTART);
		}
	}

	/**Listeners for ONDRAGSTART events.*/
	public void removeDragStartListener(IDragStartListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONDRAGSTART);
		}
	}

	/**Listeners for ONKEYCHAR events.*/
	public Vector getKeyCharListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}

	/**Listeners for ONKEYCHAR events.*/
	public void addKeyCharListener(IKeyListener newListener)
	{
		synchronized(getDomLockObject())
		{
			// Key char, down and up each keep a separate list of IKeyListener.
			addEventListener(newListener, EventType.ONKEYCHAR);
		}
	}

	/**Listeners for ONKEYCHAR events.*/
	public void removeKeyCharListener(IKeyListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONKEYCHAR);
		}
	}

	/**Listeners for ONKEYDOWN events.*/
	public Vector getKeyDownListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}

	/**Listeners for ONKEYDOWN events.*/
	public void addKeyDownListener(IKeyListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONKEYDOWN);
		}
	}

	/**Listeners for ONKEYDOWN events.*/
	public void removeKeyDownListener(IKeyListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONKEYDOWN);
		}
	}

	/**Listeners for ONKEYUP events.*/
	public Vector getKeyUpListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYUP);
		}
	}

	/**Listeners for ONKEYUP events.*/
	public void addKeyUpListener(IKeyListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONKEYUP);
		}
	}

	/**Listeners for ONKEYUP events.*/
	public void removeKeyUpListener(IKeyListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONKEYUP);
		}
	}

	/**Listeners for ONMOUSEDOWN events.*/
	public Vector getMouseDownListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**Listeners for ONMOUSEDOWN events.*/
	public void addMouseDownListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEDOWN);
		}
	}

	/**Listeners for ONMOUSEDOWN events.*/
	public void removeMouseDownListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEDOWN);
		}
	}

	/**Listeners for ONMOUSEDRAG events.*/
	public Vector getMouseDragListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**Listeners for ONMOUSEDRAG events.*/
	public void addMouseDragListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEDRAG);
		}
	}

	/**Listeners for ONMOUSEDRAG events.*/
	public void removeMouseDragListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEDRAG);
		}
	}

	/**Listeners for ONMOUSEMOVE events.*/
	public Vector getMouseMoveListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**Listeners for ONMOUSEMOVE events.*/
	public void addMouseMoveListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEMOVE);
		}
	}

	/**Listeners for ONMOUSEMOVE events.*/
	public void removeMouseMoveListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEMOVE);
		}
	}

	/**Listeners for ONMOUSEOUT events.*/
	public Vector getMouseOutListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**Listeners for ONMOUSEOUT events.*/
	public void addMouseOutListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEOUT);
		}
	}

	/**Listeners for ONMOUSEOUT events.*/
	public void removeMouseOutListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEOUT);
		}
	}

	/**Listeners for ONMOUSEOVER events.*/
	public Vector getMouseOverListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**Listeners for ONMOUSEOVER events.*/
	public void addMouseOverListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEOVER);
		}
	}

	/**Listeners for ONMOUSEOVER events.*/
	public void removeMouseOverListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEOVER);
		}
	}

	/**Listeners for ONMOUSEUP events.*/
	public Vector getMouseUpListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**Listeners for ONMOUSEUP events.*/
	public void addMouseUpListener(IMouseListener newListener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(newListener, EventType.ONMOUSEUP);
		}
	}

	/**Listeners for ONMOUSEUP events.*/
	public void removeMouseUpListener(IMouseListener listenerToRemove)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listenerToRemove, EventType.ONMOUSEUP);
		}
	}

	/**Padding around the text when drawing its bounding box, as a space-separated list.*/
	public MeasureType[] getPadding()
	{
		synchronized(getDomLockObject())
		{
			String attrValue = getElement().getAttribute("padding");
			// Padding uses the same space-separated format as the border lists; an empty attribute
			// yields no entries.
			StringTokenizer tokens = new StringTokenizer(attrValue, " ");
			int tokenCount = tokens.countTokens();
			MeasureType[] itemSet = new MeasureType[tokenCount];
			for (int i=0; i<tokenCount; i++)
			{
				String newElement = tokens.nextToken();
				itemSet[i] = com.obnonor.xfc.types.MeasureType.findType(newElement);
			}
			return itemSet;
		}
	}

	/**Padding around the text when drawing its bounding box.*/
	public void setPadding(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			// One padding value reads back as a one-element array from getPadding.
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("padding", value);
			}
			else
			{
				getElement().removeAttribute("padding");
			}
		}
	}

	/**Padding around the text when drawing its bounding box; at most four values.*/
	public void setPadding(MeasureType[] newValue)
	{
		if (newValue == null)
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("padding");
				return;
			}
		}
		// The four-entry limit is enforced before locking; an oversized array changes nothing.
		if (newValue.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		synchronized(getDomLockObject())
		{
			StringBuffer newelements = new StringBuffer();
			for (int i=0; i<newValue.length; i++)
			{
				// Two values become "x y"; getPadding splits that back into two entries.
				if (i > 0) newelements.append(" ");
				newelements.append(String.valueOf(newValue[i]));
			}
			// An empty array stores an empty attribute, which getPadding reads as zero entries.
			getElement().setAttribute("padding", newelements.toString());
		}
	}

	/**The Component used as popup, stored as a "#id" reference.*/
	public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			String newValue = getElement().getAttribute("popup");
			// A reference needs at least two characters, the marker plus one id character. A null,
			// empty or one-character value returns null without any lookup.
			if ((newValue != null) && (newValue.length() > 1))
			{
				// substring(1) drops the first character without checking that it is '#', so
				// "#menu1" looks up "menu1", and any other leading character would be dropped the
				// same way.
				return findComponent(newValue.substring(1));
			}
			return null;
		}
	}

	/**The Component used as popup, stored as a "#id" reference.*/
	public void setPopup(Component newValue)
	{
		synchronized(getDomLockObject())
		{
			// newValue must not be null, because its id is read here; clearPopup is the way to
			// drop the reference. The id is copied now, so giving the popup a new id later leaves
			// this attribute naming the old one.
			String newElementId = newValue.getId();
			// Stored as "#" followed by the id, the form getPopup strips; an id "menu1" is written
			// as "#menu1".
			String value = "#" + newElementId;
			getElement().setAttribute("popup", value);
		}
	}

	/**The Component used as popup, stored as a "#id" reference.*/
	public void clearPopup()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

	/**Whether the popup is visible.*/
	public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			// Missing or unrecognised text reads as false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**Whether the popup is visible.*/
	public void setPopupVisible(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("popupVisible", value);
		}
	}

	/**Whether the popup is visible.*/
	public void clearPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

	/**If true, the text is rendered as rich text.*/
	public boolean getRichText()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}

	/**If true, the text is rendered as rich text.*/
	public void setRichText(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("richText", value);
		}
	}

	/**If true, the text is rendered as rich text.*/
	public void clearRichText()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("richText");
		}
	}

	/**Specifies if the text of this Component can be selected by the user.*/
	public boolean getSelectable()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
		}
	}

	/**Specifies if the text of this Component can be selected by the user.*/
	public void setSelectable(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("selectable", value);
		}
	}

	/**Specifies if the text of this Component can be selected by the user.*/
	public void clearSelectable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("selectable");
		}
	}

	/**Background color of selected text.*/
	public ColorType getSelectedBackgroundColor()
	{
		synchronized(getDomLockObject())
		{
			return ColorType.findType(getElement().getAttribute("selectedBackgroundColor"));
		}
	}

	/**Background color of selected text.*/
	public void setSelectedBackgroundColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("selectedBackgroundColor", value);
			}
			else
			{
				getElement().removeAttribute("selectedBackgroundColor");
			}
		}
	}

	/**Color of selected text.*/
	public ColorType getSelectedColor()
	{
		synchronized(getDomLockObject())
		{
			return ColorType.findType(getElement().getAttribute("selectedColor"));
		}
	}

	/**Color of selected text.*/
	public void setSelectedColor(ColorType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("selectedColor", value);
			}
			else
			{
				getElement().removeAttribute("selectedColor");
			}
		}
	}

	/**The selection style class name.*/
	public String getSelectedStyle()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("selectedStyle");
		}
	}

	/**The selection style class name.*/
	public void setSelectedStyle(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("selectedStyle", value);
			}
			else
			{
				getElement().removeAttribute("selectedStyle");
			}
		}
	}

	/**The selected text.*/
	public String getSelectedText()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("selectedText");
		}
	}

	/**The selected text.*/
	public void setSelectedText(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("selectedText", value);
			}
			else
			{
				getElement().removeAttribute("selectedText");
			}
		}
	}

	/**Starting position of a contiguous selection range.*/
	public int getStartTextPosition()
	{
		synchronized(getDomLockObject())
		{
			// Throws NumberFormatException when the attribute is absent or not an int.
			return Integer.parseInt(getElement().getAttribute("startTextPosition"));
		}
	}

	/**Starting position of a contiguous selection range.*/
	public void setStartTextPosition(int newValue)
	{
		synchronized(getDomLockObject())
		{
			// Stored separately from endSelectTextPosition; nothing keeps the two ordered.
			String value = String.valueOf(newValue);
			getElement().setAttribute("startTextPosition", value);
		}
	}

	/**Starting position of a contiguous selection range.*/
	public void clearStartTextPosition()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("startTextPosition");
		}
	}

	/**The order of precedence by which focus is set between Components.*/
	public String getTabOrder()
	{
		synchronized(getDomLockObject())
		{
			// Tab order is kept as plain text and is not parsed as a number.
			return getElement().getAttribute("tabOrder");
		}
	}

	/**The order of precedence by which focus is set between Components.*/
	public void setTabOrder(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("tabOrder", value);
			}
			else
			{
				getElement().removeAttribute("tabOrder");
			}
		}
	}

	/**Text decoration type to use.*/
	public TextDecorationType getTextDecoration()
	{
		synchronized(getDomLockObject())
		{
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

	/**Text decoration type to use.*/
	public void setTextDecoration(TextDecorationType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("textDecoration", value);
			}
			else
			{
				getElement().removeAttribute("textDecoration");
			}
		}
	}

	/**Specifies how characters are grouped during text selection.*/
	public TextSelectionPolicyType getTextSelectionPolicy()
	{
		synchronized(getDomLockObject())
		{
			return TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
		}
	}

	/**Specifies how characters are grouped during text selection.*/
	public void setTextSelectionPolicy(TextSelectionPolicyType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("textSelectionPolicy", value);
			}
			else
			{
				getElement().removeAttribute("textSelectionPolicy");
			}
		}
	}

	/**Tooltip pop-up text.*/
	public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	/**Tooltip pop-up text.*/
	public void setTooltip(String newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("tooltip", value);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}

	/**Format of the tooltip text.*/
	public TooltipFormatType getTooltipFormat()
	{
		synchronized(getDomLockObject())
		{
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	/**Format of the tooltip text.*/
	public void setTooltipFormat(TooltipFormatType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("tooltipFormat", value);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**Vertical alignment of the component in a box.*/
	public VerticalAlignmentType getVerticalAlignment()
	{
		synchronized(getDomLockObject())
		{
			return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}

	/**Vertical alignment of the component in a box.*/
	public void setVerticalAlignment(VerticalAlignmentType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("verticalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("verticalAlignment");
			}
		}
	}

	/**Policy for showing the vertical scroll bar.*/
	public BehaviorPolicyType getVerticalScrollBarPolicy()
	{
		synchronized(getDomLockObject())
		{
			return BehaviorPolicyType.findType(getElement().getAttribute("verticalScrollBarPolicy"));
		}
	}

	/**Policy for showing the vertical scroll bar.*/
	public void setVerticalScrollBarPolicy(BehaviorPolicyType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("verticalScrollBarPolicy", value);
			}
			else
			{
				getElement().removeAttribute("verticalScrollBarPolicy");
			}
		}
	}

	/**Specifies if this Component is visible.*/
	public boolean getVisible()
	{
		synchronized(getDomLockObject())
		{
			// A cleared attribute reads as false here, the same as setVisible(false).
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**Specifies if this Component is visible.*/
	public void setVisible(boolean newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("visible", value);
		}
	}

	/**Specifies if this Component is visible.*/
	public void clearVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}

	/**Width of the component.*/
	public MeasureType getWidth()
	{
		synchronized(getDomLockObject())
		{
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}

	/**Width of the component.*/
	public void setWidth(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("width", value);
			}
			else
			{
				getElement().removeAttribute("width");
			}
		}
	}

	/**X coordinate of the component's left edge relative to its container.*/
	public MeasureType getX()
	{
		synchronized(getDomLockObject())
		{
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}

	/**X coordinate of the component's left edge relative to its container.*/
	public void setX(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("x", value);
			}
			else
			{
				getElement().removeAttribute("x");
			}
		}
	}

	/**Y coordinate of the component's top edge relative to its container.*/
	public MeasureType getY()
	{
		synchronized(getDomLockObject())
		{
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}

	/**Y coordinate of the component's top edge relative to its container.*/
	public void setY(MeasureType newValue)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if (newValue != null) value = String.valueOf(newValue);
			if (value != null)
			{
				getElement().setAttribute("y", value);
			}
			else
			{
				getElement().removeAttribute("y");
			}
		}
	}

	public void handleEvent(Application application, IEventParameters eventParameters)
	{
		// The event kind comes from the "event" parameter. Each kind listed below is dispatched to
		// this component's own listener list; any other value goes to the superclass handler.
		EventType event = EventType.findType(eventParameters.getParameter("event"));
		if (event == EventType.ONACTIVEGAINED)
		{
			// Only fetching the list takes the DOM lock; handleEvent itself does not hold it, and
			// the loop below runs outside it and re-reads size() on every pass.
			Vector listeners = getActiveGainedListeners();
			// A null list is treated as having no listeners; no event object is built and nothing
			// is called.
			if (listeners != null)
			{
				// One event object is built per call, and the same instance reaches every
				// listener, in list order.
				ActiveEvent xe = new ActiveEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					// Entries are cast to IActiveListener, the only type addActiveGainedListener
					// accepts. A listener that throws stops the loop, so later listeners in the
					// list are not called for this event.
					Object fe = listeners.elementAt(i);
					((IActiveListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONACTIVELOST)
		{
			// ONACTIVELOST reuses ActiveEvent and IActiveListener, as ONACTIVEGAINED does; only
			// the list walked differs.
			Vector listeners = getActiveLostListeners();
			if (listeners != null)
			{
				ActiveEvent xe = new ActiveEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IActiveListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				// This kind has its own event class and listener interface, separate from the
				// gained and lost pair above.
				BeforeActiveLostEvent xe = new BeforeActiveLostEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IBeforeActiveLostListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONCONTEXTMENU)
		{
			Vector listeners = getContextMenuListeners();
			if (listeners != null)
			{
				// Same dispatch rule as the other kinds: a null list skips building the event, and
				// a throwing listener ends the loop.
				ContextMenuEvent xe = new ContextMenuEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IContextMenuListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				// Listeners registered through addCreateListener receive a CreateEvent built from
				// this call's parameters.
				CreateEvent xe = new CreateEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((ICreateListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONDOUBLECLICK)
		{
			Vector listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				// Double click uses the same MouseEvent and IMouseListener as the other mouse
				// kinds below; only the list walked differs.
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONDRAGDROP)
		{
			Vector listeners = getDragDropListeners();
			if (listeners != null)
			{
				// The cast below relies on addDragDropListener accepting only IDragDropListener.
				DragDropEvent xe = new DragDropEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IDragDropListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONDRAGEND)
		{
			Vector listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent xe = new DragEndEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IDragEndListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONDRAGSTART)
		{
			Vector listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent xe = new DragStartEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IDragStartListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONKEYCHAR)
		{
			Vector listeners = getKeyCharListeners();
			if (listeners != null)
			{
				// Key char, key down and key up each build a KeyEvent from the same parameters and
				// differ only in which list is walked.
				KeyEvent xe = new KeyEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IKeyListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONKEYDOWN)
		{
			Vector listeners = getKeyDownListeners();
			if (listeners != null)
			{
				KeyEvent xe = new KeyEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IKeyListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONKEYUP)
		{
			Vector listeners = getKeyUpListeners();
			if (listeners != null)
			{
				KeyEvent xe = new KeyEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IKeyListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEDOWN)
		{
			Vector listeners = getMouseDownListeners();
			if (listeners != null)
			{
				// The mouse kinds from here on share MouseEvent and IMouseListener; each builds
				// its own event object per call.
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else if (event == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent xe = new MouseEvent(eventParameters, application);
				for (int i=0; i<listeners.size(); i++)
				{
					Object fe = listeners.elementAt(i);
					((IMouseListener) fe).processEvent(xe);
				}
			}
		}
		else
		{
			// Every kind not matched above, such as one this class has no listener list for, is
			// left to the superclass.
			super.handleEvent(application, eventParameters);
		}
	}

	/**The text content of the TextView.*/
	public String getText()
	{
		synchronized(getDomLockObject())
		{
			// The text content is the element's first text child, not an attribute, so the
			// attribute setters and clear methods never touch it.
			return getElement().getFirstTextChild();
		}
	}

	/**The text content of the TextView.*/
	public void setText(String value)
	{
		synchronized(getDomLockObject())
		{
			// Replaces only the first text child; the attributes are left as they are.
			getElement().setFirstTextChild(value);
		}
	}
}
