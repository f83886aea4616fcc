/*
 * Exposes a component whose state is kept entirely as attributes on its backing XML element rather
 * than in Java fields. Getters read an attribute and turn its text into a typed value; setters
 * write the value's text, or remove the attribute when given null. Each accessor touches the
 * element only while holding getDomLockObject(). Listener methods store and fetch listeners by
 * EventType through the inherited event-listener store. handleEvent maps an incoming event name to
 * one of those lists, builds the matching event object, and calls the listeners in order, passing
 * any other event on to Component.
 */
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
import com.obnonor.xfc.types.AlignmentType;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.CaptionPositionType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so every value a getter returns comes from the element at the
 * moment of the call. Each read or write holds the lock on its own. A get followed by a set
 * therefore spans two separate lock holds, and another thread can change the attribute between
 * them.
 */
public class VerticalFlowPane extends Component
{
	// Package-private Constructors
	VerticalFlowPane(Element element)
	{
		// Package-private, so only code in this package can wrap an element it already holds.
		// Nothing is checked or defaulted here, and every property starts as whatever the element
		// already carries.
		super.setElement(element);
	}
	
	// Public Constructors
	public VerticalFlowPane()
	{
		// Creates a fresh element with the tag name verticalFlowPane in the namespace given here,
		// then delegates to the element constructor. Both creation paths end in the same
		// setElement call, and no properties are set beyond what createElement provides.
		this(Component.createElement("verticalFlowPane", "http://openxal.org/ui/java"));
	}
	
	// Public Property accessibleName (of type String)
	public String getAccessibleName()
	{
		// Returns the raw attribute text unchanged. What comes back for an attribute that was
		// never set, or was removed, is decided by Element.getAttribute.
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("accessibleName");
		}
	}
	
	/**
	 * The accessibleName property is a String value.
	 * This property specifies the string to associate with the
	 * component to aid in accessibility.
	 * @param value the new value of accessibleName
	 */
	public void setAccessibleName(String value)
	{
		synchronized (getDomLockObject())
		{
			// sValue stays null only when value is null. String.valueOf(Object) would turn a null
			// argument into the four-letter text null, so checking first lets null remove the
			// attribute instead of storing that word.
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// Setting and clearing share one method: a non-null value overwrites any previous
			// text, and null removes the attribute entirely.
			if (sValue != null)
			{
				getElement().setAttribute("accessibleName", sValue);
			}
			else
			{
				getElement().removeAttribute("accessibleName");
			}
		}
	}
	
	// Public Property alignment (of type AlignmentType)
	public AlignmentType getAlignment()
	{
		synchronized (getDomLockObject())
		{
			// findType maps the stored text back to an AlignmentType. The result for unrecognized
			// text, or for an unset attribute, is decided by AlignmentType.findType, not here.
			return AlignmentType.findType(getElement().getAttribute("alignment"));
		}
	}
	
	public void setAlignment(AlignmentType alignment)
	{
		synchronized (getDomLockObject())
		{
			String sAlignment = null;
			
			if (alignment != null)
			{
				// The text written is the value's toString(). getAlignment can recover the value
				// only if findType accepts that same text, so the type's printed form and its
				// lookup must stay in step.
				sAlignment = String.valueOf(alignment);
			}
			if (sAlignment != null)
			{
				getElement().setAttribute("alignment", sAlignment);
			}
			else
			{
				getElement().removeAttribute("alignment");
			}
		}
	}
	
	// Public Property backgroundColor (of type BackgroundColorType)
	public BackgroundColorType getBackgroundColor()
	{
		synchronized (getDomLockObject())
		{
			// Same lookup pattern as getAlignment, but it goes through BackgroundColorType's own
			// findType.
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}
	
	public void setBackgroundColor(BackgroundColorType backgroundColor)
	{
		synchronized (getDomLockObject())
		{
			String sBackgroundColor = null;
			
			if (backgroundColor != null)
			{
				// Null skips this conversion and reaches the remove branch below. This method
				// therefore cannot store an explicit textual placeholder for "no background
				// color".
				sBackgroundColor = String.valueOf(backgroundColor);
			}
			if (sBackgroundColor != null)
			{
				getElement().setAttribute("backgroundColor", sBackgroundColor);
			}
			else
			{
				getElement().removeAttribute("backgroundColor");
			}
		}
	}
	
	// Public Property backgroundImage (of type String)
	public String getBackgroundImage()
	{
		synchronized (getDomLockObject())
		{
			// Returns the image reference exactly as stored; no path resolution or image loading
			// happens in this method.
			return getElement().getAttribute("backgroundImage");
		}
	}
	
	/**
	 * The backgroundImage property is a String value. 
	 * This property sets an image to be drawn over the 
	 * background of the component.
	 * @param value the new value of backgroundImage
	 */
	public void setBackgroundImage(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// Only null removes the attribute; any other string, including an empty one, is
			// written unchanged.
			if (sValue != null)
			{
				getElement().setAttribute("backgroundImage", sValue);
			}
			else
			{
				getElement().removeAttribute("backgroundImage");
			}
		}
	}
	
	// Public Property borderColor (of type ColorType)
	public ColorType[] getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			// The attribute can hold up to four space-separated tokens written by the array
			// overload of setBorderColor, or a single token written by the single-value overload.
			// Both forms come back from this getter as an array.
			String attrValue = getElement().getAttribute("borderColor");
			
			// StringTokenizer treats each space as a separator and skips runs of them. A text such
			// as "a b" has two tokens, while text with no tokens at all yields an empty array.
			java.util.StringTokenizer st = new java.util.StringTokenizer(attrValue, " ");
			// countTokens() is read before any nextToken() call, so the array is sized to the full
			// token count and the loop consumes exactly that many tokens.
			ColorType[] values = new ColorType[st.countTokens()];
			
			for (int i = 0; i < values.length; i++) 
			{
				// Each token is converted on its own, so an unrecognized token affects only its
				// own slot. What that slot then holds is decided by ColorType.findType.
				values[i] = ColorType.findType(st.nextToken());
			}
			
			return values;
		}
	}
	
	/**
	 * Writes a single token, so a later getBorderColor returns an array of length one. Null
	 * removes the attribute, just as the array overload does with a null array.
	 */
	public void setBorderColor(ColorType borderColor)
	{
		synchronized (getDomLockObject())
		{
			String sBorderColor = null;
			
			if (borderColor != null)
			{
				sBorderColor = String.valueOf(borderColor);
			}
			if (sBorderColor != null)
			{
				getElement().setAttribute("borderColor", sBorderColor);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}
	
	/**
	 * Accepts between zero and four values. The borderCorner, borderStyle, borderWidth and padding
	 * array setters below follow the same rules and the same space-separated layout.
	 */
	public void setBorderColor(ColorType borderColor[])
	{
		// A null array removes the attribute and returns at once. This happens before the length
		// check, so null is never rejected.
		if (borderColor == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		
		// Validation runs before the lock is taken and before the element is touched. An array of
		// five or more values throws IllegalArgumentException and leaves the existing attribute as
		// it was.
		if (borderColor.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized (getDomLockObject())
		{
			
			// Joins the values with one space between neighbours and none at the ends; for three
			// values a, b and c the attribute becomes "a b c", which getBorderColor splits back
			// into three entries. An empty array writes empty text rather than removing the
			// attribute.
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < borderColor.length; i++) 
			{
				if (i > 0)
				{
					sb.append(" ");
				}
				// Each element is written through String.valueOf, the same conversion the
				// single-value setter uses. A one-element array therefore stores the same text as
				// a call to that setter with the same value.
				sb.append(String.valueOf(borderColor[i]));
			}
			
			getElement().setAttribute("borderColor", sb.toString());
		}
	}
	
	// Public Property borderCorner (of type MeasureType)
	public MeasureType[] getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			// Parsed the same way as getBorderColor, except that each token goes through
			// MeasureType.findType. A stored value with four tokens yields four MeasureType
			// entries in the order they were written.
			String attrValue = getElement().getAttribute("borderCorner");
			
			java.util.StringTokenizer st = new java.util.StringTokenizer(attrValue, " ");
			MeasureType[] values = new MeasureType[st.countTokens()];
			
			for (int i = 0; i < values.length; i++) 
			{
				values[i] = MeasureType.findType(st.nextToken());
			}
			
			return values;
		}
	}
	
	/**
	 * Stores one corner measure as the whole attribute, so getBorderCorner then returns a
	 * one-element array.
	 */
	public void setBorderCorner(MeasureType borderCorner)
	{
		synchronized (getDomLockObject())
		{
			String sBorderCorner = null;
			
			if (borderCorner != null)
			{
				sBorderCorner = String.valueOf(borderCorner);
			}
			if (sBorderCorner != null)
			{
				getElement().setAttribute("borderCorner", sBorderCorner);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	
	public void setBorderCorner(MeasureType borderCorner[])
	{
		// Null clears the corners before the length rule is applied, matching setBorderColor.
		if (borderCorner == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		
		// Five or more corner values are refused with IllegalArgumentException, and nothing is
		// written.
		if (borderCorner.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized (getDomLockObject())
		{
			
			// The corner measures are joined with single spaces, so two values m1 and m2 become
			// "m1 m2".
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < borderCorner.length; i++) 
			{
				if (i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderCorner[i]));
			}
			
			getElement().setAttribute("borderCorner", sb.toString());
		}
	}
	
	// Public Property borderPosition (of type BorderPositionType)
	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject())
		{
			// Unlike borderColor or borderWidth there is no array form, so the whole attribute
			// text is handed to findType as one value.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}
	
	public void setBorderPosition(BorderPositionType borderPosition)
	{
		synchronized (getDomLockObject())
		{
			String sBorderPosition = null;
			
			if (borderPosition != null)
			{
				sBorderPosition = String.valueOf(borderPosition);
			}
			if (sBorderPosition != null)
			{
				getElement().setAttribute("borderPosition", sBorderPosition);
			}
			else
			{
				getElement().removeAttribute("borderPosition");
			}
		}
	}
	
	// Public Property borderStyle (of type BorderStyleType)
	public BorderStyleType[] getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			// Splits the style text on spaces and maps each token through
			// BorderStyleType.findType; three stored tokens give a three-element array.
			String attrValue = getElement().getAttribute("borderStyle");
			
			java.util.StringTokenizer st = new java.util.StringTokenizer(attrValue, " ");
			BorderStyleType[] values = new BorderStyleType[st.countTokens()];
			
			for (int i = 0; i < values.length; i++) 
			{
				values[i] = BorderStyleType.findType(st.nextToken());
			}
			
			return values;
		}
	}
	
	/**
	 * Writes one style token, which getBorderStyle returns as a one-element array.
	 */
	public void setBorderStyle(BorderStyleType borderStyle)
	{
		synchronized (getDomLockObject())
		{
			String sBorderStyle = null;
			
			if (borderStyle != null)
			{
				sBorderStyle = String.valueOf(borderStyle);
			}
			if (sBorderStyle != null)
			{
				getElement().setAttribute("borderStyle", sBorderStyle);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	
	public void setBorderStyle(BorderStyleType borderStyle[])
	{
		// A null array removes the borderStyle attribute and skips the length check.
		if (borderStyle == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		
		// More than four styles throws IllegalArgumentException before the lock is taken.
		if (borderStyle.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized (getDomLockObject())
		{
			
			// Builds the space-separated style list that getBorderStyle tokenizes again on read.
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < borderStyle.length; i++) 
			{
				if (i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderStyle[i]));
			}
			
			getElement().setAttribute("borderStyle", sb.toString());
		}
	}
	
	// Public Property borderWidth (of type MeasureType)
	public MeasureType[] getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			// Reads the width list the same way as the other border getters, one MeasureType per
			// space-separated token.
			String attrValue = getElement().getAttribute("borderWidth");
			
			java.util.StringTokenizer st = new java.util.StringTokenizer(attrValue, " ");
			MeasureType[] values = new MeasureType[st.countTokens()];
			
			for (int i = 0; i < values.length; i++) 
			{
				values[i] = MeasureType.findType(st.nextToken());
			}
			
			return values;
		}
	}
	
	/**
	 * Stores one width token; the getter then yields a single-element array.
	 */
	public void setBorderWidth(MeasureType borderWidth)
	{
		synchronized (getDomLockObject())
		{
			String sBorderWidth = null;
			
			if (borderWidth != null)
			{
				sBorderWidth = String.valueOf(borderWidth);
			}
			if (sBorderWidth != null)
			{
				getElement().setAttribute("borderWidth", sBorderWidth);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	
	public void setBorderWidth(MeasureType borderWidth[])
	{
		// A null array removes the borderWidth attribute instead of failing.
		if (borderWidth == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		
		// The four-value limit is checked before anything is written, so a rejected call leaves
		// the old widths in place.
		if (borderWidth.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized (getDomLockObject())
		{
			
			// Widths are written in array order with single spaces between them, and that order is
			// preserved by getBorderWidth.
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < borderWidth.length; i++) 
			{
				if (i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(borderWidth[i]));
			}
			
			getElement().setAttribute("borderWidth", sb.toString());
		}
	}
	
	// Public Property boxFlex (of type Integer)
	public int getBoxFlex()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("boxFlex");
			// Integer.parseInt accepts only an optional sign followed by decimal digits. Text
			// written by setBoxFlex, such as -2 or 3, parses back exactly, while null or any other
			// text throws NumberFormatException instead of returning a default.
			return Integer.parseInt(value);
		}
	}
	
	/**
	 * The boxFlex property is an Integer value.
	 * Specifies how much this component will grow or
	 * shrink in relation to other components' flex
	 * values.
	 * @param value the new value of boxFlex
	 */
	public void setBoxFlex(int value)
	{
		synchronized (getDomLockObject())
		{
			// An int is always written in decimal form and there is no null case, so clearing goes
			// through clearBoxFlex instead.
			String sValue = String.valueOf(value);
			getElement().setAttribute("boxFlex", sValue);
		}
	}
	
	public void clearBoxFlex() 
	{
		synchronized (getDomLockObject())
		{
			// This is the only way back to the unset state, since setBoxFlex always writes a
			// number.
			getElement().removeAttribute("boxFlex");
		}
	}
	
	// Public Property caption (of type String)
	public String getCaption()
	{
		synchronized (getDomLockObject())
		{
			// Returns the caption text exactly as stored, with no formatting applied.
			return getElement().getAttribute("caption");
		}
	}
	
	/**
	 * The caption property is a String value. 
	 * Specifies the string to be displayed as a
	 * caption to the user of the component.
	 * @param value the new value of caption
	 */
	public void setCaption(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// Null removes the caption attribute; any other string replaces the previous caption
			// text in full.
			if (sValue != null)
			{
				getElement().setAttribute("caption", sValue);
			}
			else
			{
				getElement().removeAttribute("caption");
			}
		}
	}
	
	// Public Property captionAlignment (of type HorizontalAlignmentType)
	public HorizontalAlignmentType getCaptionAlignment()
	{
		synchronized (getDomLockObject())
		{
			// Maps the stored text through HorizontalAlignmentType.findType. Although it is an
			// alignment, it is a different type from the one used by getAlignment.
			return HorizontalAlignmentType.findType(getElement().getAttribute("captionAlignment"));
		}
	}
	
	public void setCaptionAlignment(HorizontalAlignmentType captionAlignment)
	{
		synchronized (getDomLockObject())
		{
			// Writes the horizontal alignment's text form, or removes the attribute when given
			// null.
			String sCaptionAlignment = null;
			
			if (captionAlignment != null)
			{
				sCaptionAlignment = String.valueOf(captionAlignment);
			}
			if (sCaptionAlignment != null)
			{
				getElement().setAttribute("captionAlignment", sCaptionAlignment);
			}
			else
			{
				getElement().removeAttribute("captionAlignment");
			}
		}
	}
	
	// Public Property captionColor (of type ColorType)
	public ColorType getCaptionColor()
	{
		synchronized (getDomLockObject())
		{
			// Uses the same ColorType lookup as getColor and getDropShadowColor, but reads the
			// captionColor attribute.
			return ColorType.findType(getElement().getAttribute("captionColor"));
		}
	}
	
	public void setCaptionColor(ColorType captionColor)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionColor = null;
			
			if (captionColor != null)
			{
				sCaptionColor = String.valueOf(captionColor);
			}
			if (sCaptionColor != null)
			{
				getElement().setAttribute("captionColor", sCaptionColor);
			}
			else
			{
				getElement().removeAttribute("captionColor");
			}
		}
	}
	
	// Public Property captionFontFamily (of type FontFamilyType)
	public FontFamilyType getCaptionFontFamily()
	{
		synchronized (getDomLockObject())
		{
			// The caption keeps its own font attributes, so setFontFamily does not change the
			// value returned here.
			return FontFamilyType.findType(getElement().getAttribute("captionFontFamily"));
		}
	}
	
	public void setCaptionFontFamily(FontFamilyType captionFontFamily)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionFontFamily = null;
			
			if (captionFontFamily != null)
			{
				sCaptionFontFamily = String.valueOf(captionFontFamily);
			}
			if (sCaptionFontFamily != null)
			{
				getElement().setAttribute("captionFontFamily", sCaptionFontFamily);
			}
			else
			{
				getElement().removeAttribute("captionFontFamily");
			}
		}
	}
	
	// Public Property captionFontSize (of type FontMeasureType)
	public FontMeasureType getCaptionFontSize()
	{
		synchronized (getDomLockObject())
		{
			// Reads a FontMeasureType, the same type as fontSize, but from the captionFontSize
			// attribute.
			return FontMeasureType.findType(getElement().getAttribute("captionFontSize"));
		}
	}
	
	public void setCaptionFontSize(FontMeasureType captionFontSize)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionFontSize = null;
			
			if (captionFontSize != null)
			{
				sCaptionFontSize = String.valueOf(captionFontSize);
			}
			if (sCaptionFontSize != null)
			{
				getElement().setAttribute("captionFontSize", sCaptionFontSize);
			}
			else
			{
				getElement().removeAttribute("captionFontSize");
			}
		}
	}
	
	// Public Property captionFontStyle (of type FontStyleType)
	public FontStyleType getCaptionFontStyle()
	{
		synchronized (getDomLockObject())
		{
			// Maps the captionFontStyle text through FontStyleType.findType.
			return FontStyleType.findType(getElement().getAttribute("captionFontStyle"));
		}
	}
	
	public void setCaptionFontStyle(FontStyleType captionFontStyle)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionFontStyle = null;
			
			if (captionFontStyle != null)
			{
				sCaptionFontStyle = String.valueOf(captionFontStyle);
			}
			if (sCaptionFontStyle != null)
			{
				getElement().setAttribute("captionFontStyle", sCaptionFontStyle);
			}
			else
			{
				getElement().removeAttribute("captionFontStyle");
			}
		}
	}
	
	// Public Property captionFontWeight (of type FontWeightType)
	public FontWeightType getCaptionFontWeight()
	{
		synchronized (getDomLockObject())
		{
			// Maps the captionFontWeight text through FontWeightType.findType.
			return FontWeightType.findType(getElement().getAttribute("captionFontWeight"));
		}
	}
	
	public void setCaptionFontWeight(FontWeightType captionFontWeight)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionFontWeight = null;
			
			if (captionFontWeight != null)
			{
				sCaptionFontWeight = String.valueOf(captionFontWeight);
			}
			if (sCaptionFontWeight != null)
			{
				getElement().setAttribute("captionFontWeight", sCaptionFontWeight);
			}
			else
			{
				getElement().removeAttribute("captionFontWeight");
			}
		}
	}
	
	// Public Property captionPosition (of type CaptionPositionType)
	public CaptionPositionType getCaptionPosition()
	{
		synchronized (getDomLockObject())
		{
			// Maps the captionPosition text through CaptionPositionType.findType.
			return CaptionPositionType.findType(getElement().getAttribute("captionPosition"));
		}
	}
	
	public void setCaptionPosition(CaptionPositionType captionPosition)
	{
		synchronized (getDomLockObject())
		{
			String sCaptionPosition = null;
			
			if (captionPosition != null)
			{
				sCaptionPosition = String.valueOf(captionPosition);
			}
			if (sCaptionPosition != null)
			{
				getElement().setAttribute("captionPosition", sCaptionPosition);
			}
			else
			{
				getElement().removeAttribute("captionPosition");
			}
		}
	}
	
	// Public Property cardName (of type String)
	public String getCardName()
	{
		synchronized (getDomLockObject())
		{
			// Returns the card name exactly as stored.
			return getElement().getAttribute("cardName");
		}
	}
	
	/**
	 * The cardName property is a String value.
	 * Specifies the name of the object to show in a card.
	 * @param value the new value of cardName
	 */
	public void setCardName(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			if (sValue != null)
			{
				getElement().setAttribute("cardName", sValue);
			}
			else
			{
				getElement().removeAttribute("cardName");
			}
		}
	}
	
	// Public Property class (of type String)
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// A no-argument method named getClass could not be declared here because
			// Object.getClass is final. This accessor for the class attribute therefore carries a
			// different name.
			return getElement().getAttribute("class");
		}
	}
	
	/**
	 * The class property is a String value.
	 * Specifies the class names to be used for this component.
	 * @param value the new value of class
	 */
	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// The whole string is stored as one attribute value; there is no list form, so several
			// class names must be passed together in this one string.
			if (sValue != null)
			{
				getElement().setAttribute("class", sValue);
			}
			else
			{
				getElement().removeAttribute("class");
			}
		}
	}
	
	// Public Property color (of type ColorType)
	public ColorType getColor()
	{
		synchronized (getDomLockObject())
		{
			// Maps the color attribute through ColorType.findType.
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}
	
	public void setColor(ColorType color)
	{
		synchronized (getDomLockObject())
		{
			String sColor = null;
			
			if (color != null)
			{
				sColor = String.valueOf(color);
			}
			if (sColor != null)
			{
				getElement().setAttribute("color", sColor);
			}
			else
			{
				getElement().removeAttribute("color");
			}
		}
	}
	
	// Public Property cursor (of type CursorType)
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			// Maps the cursor attribute through CursorType.findType.
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	
	public void setCursor(CursorType cursor)
	{
		synchronized (getDomLockObject())
		{
			String sCursor = null;
			
			if (cursor != null)
			{
				sCursor = String.valueOf(cursor);
			}
			if (sCursor != null)
			{
				getElement().setAttribute("cursor", sCursor);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}
	
	// Public Property disabled (of type Boolean)
	public boolean getDisabled()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("disabled");
			// Boolean.valueOf returns true only for the text true in any letter case, so null,
			// empty text or a value such as yes all read as false. A missing attribute and an
			// explicit false give the same result here.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The disabled property is a Boolean value.
	 * If 'true', then this component is not usable to the user.
	 * @param value the new value of disabled
	 */
	public void setDisabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf(boolean) writes exactly true or false, which getDisabled reads back
			// unchanged.
			String sValue = String.valueOf(value);
			getElement().setAttribute("disabled", sValue);
		}
	}
	
	public void clearDisabled() 
	{
		synchronized (getDomLockObject())
		{
			// Unlike setDisabled(false), this leaves no disabled attribute on the element at all.
			getElement().removeAttribute("disabled");
		}
	}
	
	// Public Property draggable (of type Boolean)
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("draggable");
			// Reads true only when the attribute text is true, ignoring case; anything else gives
			// false.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The draggable property is a Boolean value.
	 * If 'true', then the component can be dragged by the
	 * user.
	 * @param value the new value of draggable
	 */
	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Always writes true or false; removing the attribute goes through clearDraggable.
			String sValue = String.valueOf(value);
			getElement().setAttribute("draggable", sValue);
		}
	}
	
	public void clearDraggable() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}
	
	// Public Property droppable (of type Boolean)
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("droppable");
			// Same Boolean.valueOf rule as getDraggable, applied to the droppable attribute.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The droppable property is a Boolean value.
	 * If 'true', then the component can receive 
	 * user initiated drags.
	 * @param value the new value of droppable
	 */
	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Stores the flag as the text true or false.
			getElement().setAttribute("droppable", sValue);
		}
	}
	
	public void clearDroppable() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}
	
	// Public Property dropShadowColor (of type ColorType)
	public ColorType getDropShadowColor()
	{
		synchronized (getDomLockObject())
		{
			// Maps dropShadowColor through ColorType.findType.
			return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}
	
	public void setDropShadowColor(ColorType dropShadowColor)
	{
		synchronized (getDomLockObject())
		{
			String sDropShadowColor = null;
			
			if (dropShadowColor != null)
			{
				sDropShadowColor = String.valueOf(dropShadowColor);
			}
			if (sDropShadowColor != null)
			{
				getElement().setAttribute("dropShadowColor", sDropShadowColor);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	
	// Public Property dropShadowOffset (of type MeasureType)
	public MeasureType getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType rather than an array, so the whole attribute text is one
			// lookup.
			return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}
	
	public void setDropShadowOffset(MeasureType dropShadowOffset)
	{
		synchronized (getDomLockObject())
		{
			String sDropShadowOffset = null;
			
			if (dropShadowOffset != null)
			{
				sDropShadowOffset = String.valueOf(dropShadowOffset);
			}
			if (sDropShadowOffset != null)
			{
				getElement().setAttribute("dropShadowOffset", sDropShadowOffset);
			}
			else
			{
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}
	
	// Public Property focusable (of type Boolean)
	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("focusable");
			// The attribute text TRUE also yields true, because the comparison ignores case.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The focusable property is a Boolean value.
	 * If 'true', then this component is allowed to receive
	 * the focus.
	 * @param value the new value of focusable
	 */
	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes true or false; clearFocusable removes the attribute instead.
			getElement().setAttribute("focusable", sValue);
		}
	}
	
	public void clearFocusable() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}
	
	// Public Property focused (of type Boolean)
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("focused");
			// Reads the focused flag as stored on the element. Nothing in this class changes it
			// except setFocused and clearFocused.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The focused property is a Boolean value. 
	 * If 'true', the component has the input focus.
	 * @param value the new value of focused
	 */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes the flag text only; this method itself does not move input focus.
			getElement().setAttribute("focused", sValue);
		}
	}
	
	public void clearFocused() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}
	
	// Public Property fontAntiAlias (of type Boolean)
	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("fontAntiAlias");
			// Follows the same Boolean.valueOf rule as the other flags, so any text other than
			// true reads as false.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The fontAntiAlias property is a Boolean value. 
	 * Set to 'true', the component draws it's contents
	 * using anti aliased fonts.
	 * @param value the new value of fontAntiAlias
	 */
	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Stores the anti-alias flag as true or false.
			getElement().setAttribute("fontAntiAlias", sValue);
		}
	}
	
	public void clearFontAntiAlias() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}
	
	// Public Property fontFamily (of type FontFamilyType)
	public FontFamilyType getFontFamily()
	{
		synchronized (getDomLockObject())
		{
			// Maps the component's own fontFamily attribute, which is separate from
			// captionFontFamily.
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}
	
	public void setFontFamily(FontFamilyType fontFamily)
	{
		synchronized (getDomLockObject())
		{
			String sFontFamily = null;
			
			if (fontFamily != null)
			{
				sFontFamily = String.valueOf(fontFamily);
			}
			if (sFontFamily != null)
			{
				getElement().setAttribute("fontFamily", sFontFamily);
			}
			else
			{
				getElement().removeAttribute("fontFamily");
			}
		}
	}
	
	// Public Property fontSize (of type FontMeasureType)
	public FontMeasureType getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// Maps fontSize through FontMeasureType.findType.
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}
	
	public void setFontSize(FontMeasureType fontSize)
	{
		synchronized (getDomLockObject())
		{
			String sFontSize = null;
			
			if (fontSize != null)
			{
				sFontSize = String.valueOf(fontSize);
			}
			if (sFontSize != null)
			{
				getElement().setAttribute("fontSize", sFontSize);
			}
			else
			{
				getElement().removeAttribute("fontSize");
			}
		}
	}
	
	// Public Property fontStyle (of type FontStyleType)
	public FontStyleType getFontStyle()
	{
		synchronized (getDomLockObject())
		{
			// Maps fontStyle through FontStyleType.findType.
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}
	
	public void setFontStyle(FontStyleType fontStyle)
	{
		synchronized (getDomLockObject())
		{
			String sFontStyle = null;
			
			if (fontStyle != null)
			{
				sFontStyle = String.valueOf(fontStyle);
			}
			if (sFontStyle != null)
			{
				getElement().setAttribute("fontStyle", sFontStyle);
			}
			else
			{
				getElement().removeAttribute("fontStyle");
			}
		}
	}
	
	// Public Property fontWeight (of type FontWeightType)
	public FontWeightType getFontWeight()
	{
		synchronized (getDomLockObject())
		{
			// Maps fontWeight through FontWeightType.findType.
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}
	
	public void setFontWeight(FontWeightType fontWeight)
	{
		synchronized (getDomLockObject())
		{
			String sFontWeight = null;
			
			if (fontWeight != null)
			{
				sFontWeight = String.valueOf(fontWeight);
			}
			if (sFontWeight != null)
			{
				getElement().setAttribute("fontWeight", sFontWeight);
			}
			else
			{
				getElement().removeAttribute("fontWeight");
			}
		}
	}
	
	// Public Property gridColumnSpan (of type Integer)
	public int getGridColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("gridColumnSpan");
			// Like getBoxFlex, this throws NumberFormatException when the stored text is not a
			// decimal integer, including null.
			return Integer.parseInt(value);
		}
	}
	
	/**
	 * The gridColumnSpan property is an Integer value.
	 * Specifies the number of grid columns that this
	 * component will span.
	 * @param value the new value of gridColumnSpan
	 */
	public void setGridColumnSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			// Writes the span in decimal; zero and negative values are stored as given, with no
			// range check.
			String sValue = String.valueOf(value);
			getElement().setAttribute("gridColumnSpan", sValue);
		}
	}
	
	public void clearGridColumnSpan() 
	{
		synchronized (getDomLockObject())
		{
			// Removes the span attribute, the only way back to the unset state.
			getElement().removeAttribute("gridColumnSpan");
		}
	}
	
	// Public Property gridHorizontalAlignment (of type GridAlignmentType)
	public GridAlignmentType getGridHorizontalAlignment()
	{
		synchronized (getDomLockObject())
		{
			// Maps the text through GridAlignmentType.findType, the same type used for the
			// vertical alignment.
			return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}
	
	public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment)
	{
		synchronized (getDomLockObject())
		{
			String sGridHorizontalAlignment = null;
			
			if (gridHorizontalAlignment != null)
			{
				sGridHorizontalAlignment = String.valueOf(gridHorizontalAlignment);
			}
			if (sGridHorizontalAlignment != null)
			{
				getElement().setAttribute("gridHorizontalAlignment", sGridHorizontalAlignment);
			}
			else
			{
				getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}
	
	// Public Property gridHorizontalGrabSpace (of type Boolean)
	public boolean getGridHorizontalGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("gridHorizontalGrabSpace");
			// Reads true only for the text true, ignoring case.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The gridHorizontalGrabSpace property is a Boolean value.
	 * Specifies that the component should be expanded if it
	 * is in a grid and the grid is larger than needed to fill
	 * the area for its components.
	 * @param value the new value of gridHorizontalGrabSpace
	 */
	public void setGridHorizontalGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes the grab-space flag as true or false.
			getElement().setAttribute("gridHorizontalGrabSpace", sValue);
		}
	}
	
	public void clearGridHorizontalGrabSpace() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}
	
	// Public Property gridRowSpan (of type Integer)
	public int getGridRowSpan()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("gridRowSpan");
			// Parsed with Integer.parseInt, so a stored value of 2 returns 2 and a non-numeric
			// value throws NumberFormatException.
			return Integer.parseInt(value);
		}
	}
	
	/**
	 * The gridRowSpan property is an Integer value.
	 * Specifies the number of grid rows that this 
	 * component will span.
	 * @param value the new value of gridRowSpan
	 */
	public void setGridRowSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Stores the row span in decimal without checking its range.
			getElement().setAttribute("gridRowSpan", sValue);
		}
	}
	
	public void clearGridRowSpan() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("gridRowSpan");
		}
	}
	
	// Public Property gridVerticalAlignment (of type GridAlignmentType)
	public GridAlignmentType getGridVerticalAlignment()
	{
		synchronized (getDomLockObject())
		{
			// Uses the same GridAlignmentType lookup as getGridHorizontalAlignment, but on the
			// vertical attribute.
			return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}
	
	public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment)
	{
		synchronized (getDomLockObject())
		{
			String sGridVerticalAlignment = null;
			
			if (gridVerticalAlignment != null)
			{
				sGridVerticalAlignment = String.valueOf(gridVerticalAlignment);
			}
			if (sGridVerticalAlignment != null)
			{
				getElement().setAttribute("gridVerticalAlignment", sGridVerticalAlignment);
			}
			else
			{
				getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}
	
	// Public Property gridVerticalGrabSpace (of type Boolean)
	public boolean getGridVerticalGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("gridVerticalGrabSpace");
			// Same rule as the horizontal flag: only the text true reads as true.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The gridVerticalGrabSpace property is a Boolean value.
	 * Specifies that the component should be expanded if it 
	 * is in a grid and the grid is larger than needed to fill
	 * the area for its components.
	 * @param value the new value of gridVerticalGrabSpace
	 */
	public void setGridVerticalGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes the vertical grab-space flag as true or false.
			getElement().setAttribute("gridVerticalGrabSpace", sValue);
		}
	}
	
	public void clearGridVerticalGrabSpace() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}
	
	// Public Property height (of type MeasureType)
	public MeasureType getHeight()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType parsed from the height attribute.
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}
	
	public void setHeight(MeasureType height)
	{
		synchronized (getDomLockObject())
		{
			String sHeight = null;
			
			if (height != null)
			{
				sHeight = String.valueOf(height);
			}
			if (sHeight != null)
			{
				getElement().setAttribute("height", sHeight);
			}
			else
			{
				getElement().removeAttribute("height");
			}
		}
	}
	
	// Public Property horizontalGap (of type MeasureType)
	public MeasureType getHorizontalGap()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType; unlike padding, it has no four-value form.
			return MeasureType.findType(getElement().getAttribute("horizontalGap"));
		}
	}
	
	public void setHorizontalGap(MeasureType horizontalGap)
	{
		synchronized (getDomLockObject())
		{
			String sHorizontalGap = null;
			
			if (horizontalGap != null)
			{
				sHorizontalGap = String.valueOf(horizontalGap);
			}
			if (sHorizontalGap != null)
			{
				getElement().setAttribute("horizontalGap", sHorizontalGap);
			}
			else
			{
				getElement().removeAttribute("horizontalGap");
			}
		}
	}
	
	// Public Property id (of type String)
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			// Returns the id as stored. When this component is passed to setPopup, that call
			// stores # plus the id as it is at that moment, so a later id change is not reflected
			// in the stored popup reference.
			return getElement().getAttribute("id");
		}
	}
	
	/**
	 * The id property is a String value.
	 * Gives the component an unique identifier that can be
	 * referenced by other components.
	 * @param value the new value of id
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// Null removes the id; any other string replaces it.
			if (sValue != null)
			{
				getElement().setAttribute("id", sValue);
			}
			else
			{
				getElement().removeAttribute("id");
			}
		}
	}
	
	// Public Property ignoreEvents (of type Boolean)
	public boolean getIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("ignoreEvents");
			// Reads true only when the attribute text is true, ignoring case.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The ignoreEvents property is a Boolean value.
	 * Specifies if the component may receive any events
	 * from the system.
	 * @param value the new value of ignoreEvents
	 */
	public void setIgnoreEvents(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Stores the flag as text; this method does not itself filter events, and handleEvent
			// does not consult it.
			getElement().setAttribute("ignoreEvents", sValue);
		}
	}
	
	public void clearIgnoreEvents() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}
	
	// Public Property name (of type String)
	public String getName()
	{
		synchronized (getDomLockObject())
		{
			// Returns the name attribute as stored.
			return getElement().getAttribute("name");
		}
	}
	
	/**
	 * The name property is a String value.
	 * Provides the name for this component object.
	 * @param value the new value of name
	 */
	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			// Null removes the name; any other string replaces it.
			if (sValue != null)
			{
				getElement().setAttribute("name", sValue);
			}
			else
			{
				getElement().removeAttribute("name");
			}
		}
	}
	
	// Event methods for Event onactivegained
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// This is the same lookup handleEvent uses when an ONACTIVEGAINED event arrives, and
			// handleEvent treats a null result as having no listeners.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Registration is keyed only by event type. IActiveListener objects added here are
			// kept apart from those added through addActiveLostListener, even though both events
			// use the same interface.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Removes the listener from the ONACTIVEGAINED list only; any registration for
			// ONACTIVELOST is left in place.
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	// Event methods for Event onactivelost
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONACTIVELOST list that handleEvent walks.
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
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
	
	// Event methods for Event onbeforeactivelost
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONBEFOREACTIVELOST list; those listeners receive a BeforeActiveLostEvent
			// rather than an ActiveEvent.
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Adds the listener under ONBEFOREACTIVELOST only.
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
	
	// Event methods for Event oncontextmenu
	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONCONTEXTMENU list for dispatch.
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
	
	// Event methods for Event oncreate
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONCREATE list; handleEvent gives each listener in it a CreateEvent.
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
	
	// Event methods for Event ondoubleclick
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			// Double-click listeners share the IMouseListener type with the mouse down, drag,
			// move, out, over and up events. One listener object can be registered under several
			// of these types, but each type keeps its own list.
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Adds the listener under ONDOUBLECLICK only, even though the same interface is
			// accepted for every mouse event.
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
	
	// Event methods for Event ondragdrop
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONDRAGDROP list; these listeners receive a DragDropEvent.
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
	
	// Event methods for Event ondragend
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONDRAGEND list; these listeners receive a DragEndEvent.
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
	
	// Event methods for Event ondragstart
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONDRAGSTART list; these listeners receive a DragStartEvent.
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
	
	// Event methods for Event onmousedown
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEDOWN list, dispatched with a MouseEvent.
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
	
	// Event methods for Event onmousedrag
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEDRAG list, dispatched with a MouseEvent.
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
	
	// Event methods for Event onmousemove
	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEMOVE list, dispatched with a MouseEvent.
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
	
	// Event methods for Event onmouseout
	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEOUT list, dispatched with a MouseEvent.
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
	
	// Event methods for Event onmouseover
	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEOVER list, dispatched with a MouseEvent.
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
	
	// Event methods for Event onmouseup
	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			// Fetches the ONMOUSEUP list, dispatched with a MouseEvent.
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
	
	// Public Property padding (of type MeasureType)
	public MeasureType[] getPadding()
	{
		synchronized (getDomLockObject())
		{
			// Padding can hold up to four space-separated measures. Text with four tokens becomes
			// a four-element array in written order, while a value from the single-value setter
			// becomes one element.
			String attrValue = getElement().getAttribute("padding");
			
			java.util.StringTokenizer st = new java.util.StringTokenizer(attrValue, " ");
			MeasureType[] values = new MeasureType[st.countTokens()];
			
			for (int i = 0; i < values.length; i++) 
			{
				values[i] = MeasureType.findType(st.nextToken());
			}
			
			return values;
		}
	}
	
	/**
	 * The padding property is a MeasureType value. 
	 * Specifies the padding between the border and
	 * the children of this component.
	 * @param value the new value of padding
	 */
	public void setPadding(MeasureType padding)
	{
		// Stores one padding measure as the whole attribute, so getPadding returns it as a
		// single-element array.
		synchronized (getDomLockObject())
		{
			String sPadding = null;
			
			if (padding != null)
			{
				sPadding = String.valueOf(padding);
			}
			if (sPadding != null)
			{
				getElement().setAttribute("padding", sPadding);
			}
			else
			{
				getElement().removeAttribute("padding");
			}
		}
	}
	
	public void setPadding(MeasureType padding[])
	{
		// A null array removes the padding attribute before the length rule is applied.
		if (padding == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("padding");
			}
			return;
		}
		
		// More than four padding values throws IllegalArgumentException, and the old padding is
		// kept.
		if (padding.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		
		synchronized (getDomLockObject())
		{
			
			// Joins the padding measures with single spaces, in array order.
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < padding.length; i++) 
			{
				if (i > 0)
				{
					sb.append(" ");
				}
				sb.append(String.valueOf(padding[i]));
			}
			
			getElement().setAttribute("padding", sb.toString());
		}
	}
	
	// Public Property popup (of type Component)
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			// The attribute holds # followed by an id, as written by setPopup. The length test
			// requires at least one character after the first one, so null or a lone # returns
			// null without a lookup.
			String idstr = getElement().getAttribute("popup");
			if (idstr != null && idstr.length() > 1)
			{
				// substring(1) drops the leading #, so a stored "#menu1" searches for "menu1"
				// through findComponent. The result for an id that matches nothing is up to
				// findComponent.
				return findComponent(idstr.substring(1));
			}
			else
			{
				return null;
			}
		}
	}
	
	public void setPopup(Component popup)
	{
		synchronized (getDomLockObject())
		{
			// Calls popup.getId() directly, so a null popup throws NullPointerException; use
			// clearPopup to remove the reference. The # prefix is what getPopup strips off again.
			String cStr = "#" + popup.getId();
			getElement().setAttribute("popup", cStr);
		}
	}
	
	public void clearPopup() 
	{
		synchronized (getDomLockObject())
		{
			// Removes the reference, after which getPopup returns null if the element then reports
			// no text longer than one character.
			getElement().removeAttribute("popup");
		}
	}
	
	// Public Property popupVisible (of type Boolean)
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("popupVisible");
			// Reads true only when the attribute text is true, ignoring case.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The popupVisible property is a Boolean value.
	 * @param value the new value of popupVisible
	 */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes the popup-visible flag as true or false.
			getElement().setAttribute("popupVisible", sValue);
		}
	}
	
	public void clearPopupVisible() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}
	
	// Public Property tabOrder (of type String)
	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			// Returns the tab order text exactly as stored; it is not parsed here.
			return getElement().getAttribute("tabOrder");
		}
	}
	
	/**
	 * The tabOrder property is a String value.
	 * @param value the new value of tabOrder
	 */
	public void setTabOrder(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			if (sValue != null)
			{
				// Null removes tabOrder; any other string is written verbatim.
				getElement().setAttribute("tabOrder", sValue);
			}
			else
			{
				getElement().removeAttribute("tabOrder");
			}
		}
	}
	
	// Public Property textDecoration (of type TextDecorationType)
	public TextDecorationType getTextDecoration()
	{
		synchronized (getDomLockObject())
		{
			// Maps textDecoration through TextDecorationType.findType.
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}
	
	public void setTextDecoration(TextDecorationType textDecoration)
	{
		synchronized (getDomLockObject())
		{
			String sTextDecoration = null;
			
			if (textDecoration != null)
			{
				sTextDecoration = String.valueOf(textDecoration);
			}
			if (sTextDecoration != null)
			{
				getElement().setAttribute("textDecoration", sTextDecoration);
			}
			else
			{
				getElement().removeAttribute("textDecoration");
			}
		}
	}
	
	// Public Property tooltip (of type String)
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			// Returns the tooltip text as stored. How it is displayed depends on tooltipFormat,
			// which is read separately.
			return getElement().getAttribute("tooltip");
		}
	}
	
	/**
	 * The tooltip property is a String value. 
	 * The text to be shown when the mouse hovers over
	 * the component.
	 * @param value the new value of tooltip
	 */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = null;
			
			if (value != null)
			{
				sValue = String.valueOf(value);
			}
			if (sValue != null)
			{
				// Null removes the tooltip; any other string replaces it.
				getElement().setAttribute("tooltip", sValue);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}
	
	// Public Property tooltipFormat (of type TooltipFormatType)
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			// Maps tooltipFormat through TooltipFormatType.findType.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}
	
	public void setTooltipFormat(TooltipFormatType tooltipFormat)
	{
		synchronized (getDomLockObject())
		{
			String sTooltipFormat = null;
			
			if (tooltipFormat != null)
			{
				sTooltipFormat = String.valueOf(tooltipFormat);
			}
			if (sTooltipFormat != null)
			{
				getElement().setAttribute("tooltipFormat", sTooltipFormat);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	// Public Property verticalGap (of type MeasureType)
	public MeasureType getVerticalGap()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType parsed from verticalGap, the counterpart of horizontalGap.
			return MeasureType.findType(getElement().getAttribute("verticalGap"));
		}
	}
	
	public void setVerticalGap(MeasureType verticalGap)
	{
		synchronized (getDomLockObject())
		{
			String sVerticalGap = null;
			
			if (verticalGap != null)
			{
				sVerticalGap = String.valueOf(verticalGap);
			}
			if (sVerticalGap != null)
			{
				getElement().setAttribute("verticalGap", sVerticalGap);
			}
			else
			{
				getElement().removeAttribute("verticalGap");
			}
		}
	}
	
	// Public Property visible (of type Boolean)
	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			String value = getElement().getAttribute("visible");
			// Reads true only when the attribute text is true, ignoring case.
			return Boolean.valueOf(value).booleanValue();
		}
	}
	
	/**
	 * The visible property is a Boolean value. 
	 * If 'true', then the component is visible to the user.
	 * @param value the new value of visible
	 */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String sValue = String.valueOf(value);
			// Writes the visible flag as true or false; clearVisible removes it instead.
			getElement().setAttribute("visible", sValue);
		}
	}
	
	public void clearVisible() 
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}
	
	// Public Property width (of type MeasureType)
	public MeasureType getWidth()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType parsed from the width attribute.
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}
	
	public void setWidth(MeasureType width)
	{
		synchronized (getDomLockObject())
		{
			String sWidth = null;
			
			if (width != null)
			{
				sWidth = String.valueOf(width);
			}
			if (sWidth != null)
			{
				getElement().setAttribute("width", sWidth);
			}
			else
			{
				getElement().removeAttribute("width");
			}
		}
	}
	
	// Public Property x (of type MeasureType)
	public MeasureType getX()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType parsed from the x attribute.
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}
	
	public void setX(MeasureType x)
	{
		synchronized (getDomLockObject())
		{
			String sX = null;
			
			if (x != null)
			{
				sX = String.valueOf(x);
			}
			if (sX != null)
			{
				getElement().setAttribute("x", sX);
			}
			else
			{
				getElement().removeAttribute("x");
			}
		}
	}
	
	// Public Property y (of type MeasureType)
	public MeasureType getY()
	{
		synchronized (getDomLockObject())
		{
			// A single MeasureType parsed from the y attribute.
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}
	
	public void setY(MeasureType y)
	{
		synchronized (getDomLockObject())
		{
			String sY = null;
			
			if (y != null)
			{
				sY = String.valueOf(y);
			}
			if (sY != null)
			{
				getElement().setAttribute("y", sY);
			}
			else
			{
				getElement().removeAttribute("y");
			}
		}
	}
	
	// Expose a number of methods from Component that we want
	// externally available
	public Component[] getChildren()
	{
		// Wraps the inherited call in the lock, so the returned array is taken while no other lock
		// holder can change the element.
		synchronized (getDomLockObject())
		{
			return super.getChildren();
		}
	}
	
	public Component getChild(int index)
	{
		synchronized (getDomLockObject())
		{
			// Fetches the whole child array and indexes into it; an index outside 0 to length
			// minus 1 throws ArrayIndexOutOfBoundsException.
			return super.getChildren()[index];
		}
	}
	
	public void removeAllChildren()
	{
		synchronized (getDomLockObject())
		{
			// Takes the child array once before removing anything, so each remove works through a
			// fixed list rather than one that shrinks under the loop. Calling getChildren here
			// re-enters the lock this thread already holds, which Java monitors allow.
			Component[] children = getChildren();
			// A null array is treated as having no children, so nothing is removed.
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					super.remove(children[i]);
				}
			}
		}
	}
	
	public void removeChild(int index)
	{
		synchronized (getDomLockObject())
		{
			// The index is looked up in a fresh child array. An out-of-range value throws
			// ArrayIndexOutOfBoundsException before anything is removed.
			super.remove(getChildren()[index]);
		}
	}
	
	public void addChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			// Forwards to the inherited add while holding the lock; any checks on the child are
			// left to Component.add.
			super.add(component);
		}
	}
	
	public void removeChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			// Forwards to the inherited remove while holding the lock; what happens for a
			// component that is not a child is up to Component.remove.
			super.remove(component);
		}
	}
	
	/**
	 * No lock is held for the whole method. Only each listener lookup takes the lock briefly, so
	 * the listeners themselves run without this method holding it.
	 */
	public void handleEvent(Application app, IEventParameters params)
	{
		Object listeners = null;
		// The event name comes from the parameter named event and is mapped to an EventType. The
		// branches below compare by reference, and any type that matches none of them goes to
		// Component.handleEvent.
		EventType eventType = EventType.findType(params.getParameter("event"));
		
		if (eventType == EventType.ONACTIVEGAINED)
		{
			listeners = getActiveGainedListeners();
			
			if (listeners != null)
			{
				// One ActiveEvent is built from the parameters and application and passed to every
				// listener in turn, so a change one listener makes to it is seen by the next.
				ActiveEvent ev = new ActiveEvent(params, app);
				// size() is read again on each pass. Listeners are called in vector order, so
				// three registered listeners run at indices 0, 1 and 2.
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IActiveListener listener = (IActiveListener)((Vector)listeners).elementAt(i);
					// There is no try block around the call. An exception from one listener stops
					// the remaining listeners and propagates to the caller.
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONACTIVELOST)
		{
			// Lost uses the same ActiveEvent and IActiveListener types as gained; only the
			// listener list differs.
			listeners = getActiveLostListeners();
			
			if (listeners != null)
			{
				ActiveEvent ev = new ActiveEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IActiveListener listener = (IActiveListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			listeners = getBeforeActiveLostListeners();
			
			if (listeners != null)
			{
				// This branch alone builds a BeforeActiveLostEvent and casts its listeners to
				// IBeforeActiveLostListener.
				BeforeActiveLostEvent ev = new BeforeActiveLostEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IBeforeActiveLostListener listener = (IBeforeActiveLostListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONCONTEXTMENU)
		{
			listeners = getContextMenuListeners();
			
			if (listeners != null)
			{
				// Context-menu listeners each receive the same ContextMenuEvent instance.
				ContextMenuEvent ev = new ContextMenuEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IContextMenuListener listener = (IContextMenuListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONCREATE)
		{
			listeners = getCreateListeners();
			
			if (listeners != null)
			{
				// Create listeners each receive the same CreateEvent instance.
				CreateEvent ev = new CreateEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					ICreateListener listener = (ICreateListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK)
		{
			listeners = getDoubleClickListeners();
			
			if (listeners != null)
			{
				// Double-click is dispatched as a MouseEvent, like the other mouse branches that
				// follow.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONDRAGDROP)
		{
			listeners = getDragDropListeners();
			
			if (listeners != null)
			{
				// Drag-drop listeners each receive the same DragDropEvent instance.
				DragDropEvent ev = new DragDropEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IDragDropListener listener = (IDragDropListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONDRAGEND)
		{
			listeners = getDragEndListeners();
			
			if (listeners != null)
			{
				// Drag-end listeners each receive the same DragEndEvent instance.
				DragEndEvent ev = new DragEndEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IDragEndListener listener = (IDragEndListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONDRAGSTART)
		{
			listeners = getDragStartListeners();
			
			if (listeners != null)
			{
				// Drag-start listeners each receive the same DragStartEvent instance.
				DragStartEvent ev = new DragStartEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IDragStartListener listener = (IDragStartListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN)
		{
			listeners = getMouseDownListeners();
			
			if (listeners != null)
			{
				// Mouse-down listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG)
		{
			listeners = getMouseDragListeners();
			
			if (listeners != null)
			{
				// Mouse-drag listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE)
		{
			listeners = getMouseMoveListeners();
			
			if (listeners != null)
			{
				// Mouse-move listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOUT)
		{
			listeners = getMouseOutListeners();
			
			if (listeners != null)
			{
				// Mouse-out listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOVER)
		{
			listeners = getMouseOverListeners();
			
			if (listeners != null)
			{
				// Mouse-over listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEUP)
		{
			listeners = getMouseUpListeners();
			
			if (listeners != null)
			{
				// Mouse-up listeners each receive a MouseEvent built from the same parameters.
				MouseEvent ev = new MouseEvent(params, app);
				for (int i = 0; i < ((Vector)listeners).size(); i++)
				{
					IMouseListener listener = (IMouseListener)((Vector)listeners).elementAt(i);
					listener.processEvent(ev);
				}
			}
		}
		else
		{
			// Any event type not handled above goes to Component's handler, so no event is
			// silently dropped by this method.
			super.handleEvent(app, params);
		}
	}
}
