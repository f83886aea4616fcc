/*
 * Exposes a popup menu whose whole state lives in one XML element: each property getter reads an
 * attribute from that element and converts the text, and each setter converts a value back to text
 * and writes or removes the attribute. Child components kept by the superclass are filtered by
 * class to give typed lists of menu items, horizontal separators and check-box menu items.
 * Listener registrations are stored by the superclass under an EventType key, and handleEvent
 * later reads them back by that same key to deliver events. Every access to the element or the
 * child list is made while holding the monitor returned by getDomLockObject(), which this class
 * shares with its superclass.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.AutoWrapType;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Holds no fields of its own: all state is either an attribute on the element set in the
 * constructor or a child or listener list kept by Component, so anything that reads the same
 * element sees the same values.
 */
public class PopupMenu extends com.obnonor.nfc.components.Component
{
     /**
      * Wraps an element that already exists, so attributes and children already on it become this
      * menu's state at once; setElement must run before any accessor, because every accessor
      * starts from getElement().
      */
     PopupMenu(Element element)
	{
		super.setElement(element);
	}

     /**
      * Passes the tag name popupMenu and a namespace string to Component.createElement and wraps
      * the new element through the other constructor, so a menu built this way starts with no
      * attributes and every getter reports its empty or default reading.
      */
     public PopupMenu()
	{
		this(com.obnonor.nfc.components.Component.createElement("popupMenu", "http://openxal.org/ui/java"));

	}

    /**
     * Returns the raw attribute text with no conversion; what is returned for an absent attribute
     * is decided by Element.getAttribute.
     */
    public String getAccessibleName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("accessibleName");
		}
	}

     /**
      * String setters share this shape: a null argument removes the attribute, while any other
      * value, the empty string included, is written as given, so set(null) and a later get tell an
      * unset property apart from an empty one.
      */
     public void setAccessibleName(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				// String.valueOf on a non-null String gives the same text, so for string
				// properties this step leaves the value unchanged; the same step in the typed
				// setters turns the value into text through its toString.
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("accessibleName", value);
			}
			else
			{
				getElement().removeAttribute("accessibleName");
			}
		}
	}

    public String getAccessKey()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("accessKey");
		}
	}

     public void setAccessKey(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("accessKey", value);
			}
			else
			{
				getElement().removeAttribute("accessKey");
			}
		}
	}

    /**
     * Boolean getters go through Boolean.valueOf, which yields true only for the text "true" in
     * any letter case; an absent attribute, an empty one or any other text reads as false, so
     * after clearAutoWrap() this returns false just as after setAutoWrap(false).
     */
    public boolean getAutoWrap()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
		}
	}

     /**
      * Always writes either "true" or "false"; use clearAutoWrap() instead when the attribute
      * should vanish so that whatever reads the element can tell "not set" from "set to false".
      */
     public void setAutoWrap(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("autoWrap", value);
		}
	}

     /**
      * Removes the attribute outright; through getAutoWrap() the result looks the same as false,
      * but the element itself no longer carries the attribute.
      */
     public void clearAutoWrap()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("autoWrap");
		}
	}

    /**
     * Typed getters hand the raw attribute text to the type's findType, so the result for an
     * absent or unrecognised value is whatever that lookup returns; this class adds no default of
     * its own.
     */
    public AutoWrapType getAutoWrapType()
	{
		synchronized(getDomLockObject())
		{
		   return AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
		}
	}

     /**
      * Writes the type's toString form, which should be text that AutoWrapType.findType maps back
      * to an equal value so that a set followed by a get round-trips; a null argument removes the
      * attribute.
      */
     public void setAutoWrapType(AutoWrapType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("autoWrapType", value);
			}
			else
			{
				getElement().removeAttribute("autoWrapType");
			}
		}
	}

    /**
     * Reads a single colour value through BackgroundColorType.findType, unlike the border colour,
     * which is stored as a list.
     */
    public BackgroundColorType getBackgroundColor()
	{
		synchronized(getDomLockObject())
		{
		   return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

     public void setBackgroundColor(BackgroundColorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("backgroundColor", value);
			}
			else
			{
				getElement().removeAttribute("backgroundColor");
			}
		}
	}

    /**
     * Keeps the image reference as plain text; this class does not check or resolve it.
     */
    public String getBackgroundImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("backgroundImage");
		}
	}

     public void setBackgroundImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("backgroundImage", value);
			}
			else
			{
				getElement().removeAttribute("backgroundImage");
			}
		}
	}

    /**
     * Rebuilds a list that setBorderColor stored as space-separated values, with one array entry
     * per token in the order they were written.
     */
    public ColorType[] getBorderColor()
	{
		synchronized(getDomLockObject())
		{
		   String attr = getElement().getAttribute("borderColor");

		   // StringTokenizer skips runs of the delimiter and does not return empty tokens, so "red
		   // blue" gives two entries, not three, and an empty attribute gives a zero-length array
		   // rather than null.
		   java.util.StringTokenizer tk = new java.util.StringTokenizer(attr, " ");
		   // The count is taken before the loop so the array can be sized up front; each nextToken
		   // call below then consumes exactly one of the counted tokens, keeping index and token
		   // in step.
		   int count = tk.countTokens();
		   ColorType[] value = new ColorType[count];

		   for(int i = 0; i < count; i++)
		   {
			   // Each token is looked up on its own, so one unrecognised token affects only its
			   // own slot and does not stop the others from being read.
			   value[i] = ColorType.findType(tk.nextToken());
		   }

		   return value;
		}
	}

     /**
      * Stores one colour as the whole list; getBorderColor() then returns an array of length one,
      * and any earlier multi-value list is replaced rather than merged.
      */
     public void setBorderColor(ColorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("borderColor", value);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}

    /**
     * Array setters share this shape: null removes the attribute, more than four entries is
     * rejected, and otherwise the entries are joined with single spaces; for example {red, blue}
     * is written as "red blue" and reads back as two entries.
     */
    public void setBorderColor(ColorType[] _value)
	{
		// The null check is made before the length check because reading _value.length on a null
		// array would throw; the return inside the synchronized block releases the lock as the
		// method exits.
		if(_value == null)
		{
			synchronized(getDomLockObject())
			{
			getElement().removeAttribute("borderColor");
			return;
			}
		}
		// The limit is checked before the lock is taken and before anything is written, so a
		// five-entry array throws IllegalArgumentException and leaves the existing attribute
		// unchanged.
		if(_value.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}

		synchronized(getDomLockObject())
		{
		   StringBuffer sb = new StringBuffer();

		   for(int i = 0; i < _value.length; i++)
		   {
		      // A space goes before every entry except the first, so no leading or trailing space
		      // is written; an empty array writes an empty attribute rather than removing it, and
		      // it reads back as a zero-length array.
		      if(i > 0)
			  {
				sb.append(" ");
			  }

			  sb.append(String.valueOf(_value[i]));
		   }

		   // The joined text replaces the whole attribute in one call, so a reader holding the
		   // same lock never sees a half-written list.
		   getElement().setAttribute("borderColor", sb.toString());
		}
	}

    /**
     * Reads the corner list with the same tokenising as getBorderColor, giving MeasureType entries
     * in the order they were stored.
     */
    public MeasureType[] getBorderCorner()
	{
		synchronized(getDomLockObject())
		{
		   String attr = getElement().getAttribute("borderCorner");

		   java.util.StringTokenizer tk = new java.util.StringTokenizer(attr, " ");
		   int count = tk.countTokens();
		   MeasureType[] value = new MeasureType[count];

		   for(int i = 0; i < count; i++)
		   {
			   value[i] = MeasureType.findType(tk.nextToken());
		   }

		   return value;
		}
	}

     /**
      * Writes a single measure as the whole corner list, replacing any list stored earlier.
      */
     public void setBorderCorner(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("borderCorner", value);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}

    /**
     * Same rules as setBorderColor(ColorType[]): null removes, over four entries throws before any
     * change, and the entries are joined with single spaces.
     */
    public void setBorderCorner(MeasureType[] _value)
	{
		if(_value == null)
		{
			synchronized(getDomLockObject())
			{
			getElement().removeAttribute("borderCorner");
			return;
			}
		}
		if(_value.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}

		synchronized(getDomLockObject())
		{
		   StringBuffer sb = new StringBuffer();

		   for(int i = 0; i < _value.length; i++)
		   {
		      if(i > 0)
			  {
				sb.append(" ");
			  }

			  sb.append(String.valueOf(_value[i]));
		   }

		   getElement().setAttribute("borderCorner", sb.toString());
		}
	}

    /**
     * Splits the stored style list on spaces and maps each token through BorderStyleType.findType,
     * keeping the stored order.
     */
    public BorderStyleType[] getBorderStyle()
	{
		synchronized(getDomLockObject())
		{
		   String attr = getElement().getAttribute("borderStyle");

		   java.util.StringTokenizer tk = new java.util.StringTokenizer(attr, " ");
		   int count = tk.countTokens();
		   BorderStyleType[] value = new BorderStyleType[count];

		   for(int i = 0; i < count; i++)
		   {
			   value[i] = BorderStyleType.findType(tk.nextToken());
		   }

		   return value;
		}
	}

     /**
      * A single style is stored as a one-entry list, so getBorderStyle() returns an array of
      * length one afterwards.
      */
     public void setBorderStyle(BorderStyleType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("borderStyle", value);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}

    /**
     * Accepts zero to four styles; zero writes an empty attribute, while null removes the
     * attribute altogether.
     */
    public void setBorderStyle(BorderStyleType[] _value)
	{
		if(_value == null)
		{
			synchronized(getDomLockObject())
			{
			getElement().removeAttribute("borderStyle");
			return;
			}
		}
		if(_value.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}

		synchronized(getDomLockObject())
		{
		   StringBuffer sb = new StringBuffer();

		   for(int i = 0; i < _value.length; i++)
		   {
		      if(i > 0)
			  {
				sb.append(" ");
			  }

			  sb.append(String.valueOf(_value[i]));
		   }

		   getElement().setAttribute("borderStyle", sb.toString());
		}
	}

    /**
     * Border widths come back in stored order, one MeasureType per space-separated token; an empty
     * attribute gives an empty array.
     */
    public MeasureType[] getBorderWidth()
	{
		synchronized(getDomLockObject())
		{
		   String attr = getElement().getAttribute("borderWidth");

		   java.util.StringTokenizer tk = new java.util.StringTokenizer(attr, " ");
		   int count = tk.countTokens();
		   MeasureType[] value = new MeasureType[count];

		   for(int i = 0; i < count; i++)
		   {
			   value[i] = MeasureType.findType(tk.nextToken());
		   }

		   return value;
		}
	}

     /**
      * Overwrites the width list with one value.
      */
     public void setBorderWidth(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("borderWidth", value);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}

    /**
     * Accepts zero to four widths; a longer array throws before the element is touched.
     */
    public void setBorderWidth(MeasureType[] _value)
	{
		if(_value == null)
		{
			synchronized(getDomLockObject())
			{
			getElement().removeAttribute("borderWidth");
			return;
			}
		}
		if(_value.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}

		synchronized(getDomLockObject())
		{
		   StringBuffer sb = new StringBuffer();

		   for(int i = 0; i < _value.length; i++)
		   {
		      if(i > 0)
			  {
				sb.append(" ");
			  }

			  sb.append(String.valueOf(_value[i]));
		   }

		   getElement().setAttribute("borderWidth", sb.toString());
		}
	}

    /**
     * Reads the XML attribute named "class"; the method name differs from the attribute name
     * because getClass is already final on java.lang.Object.
     */
    public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("class");
		}
	}

     /**
      * Writes the "class" attribute; null removes it.
      */
     public void setStyleClass(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("class", value);
			}
			else
			{
				getElement().removeAttribute("class");
			}
		}
	}

    /**
     * Color, disabled colour and drop-shadow colour all resolve through ColorType.findType, so
     * they accept the same set of textual values.
     */
    public ColorType getColor()
	{
		synchronized(getDomLockObject())
		{
		   return ColorType.findType(getElement().getAttribute("color"));
		}
	}

     /**
      * Writes the foreground colour's toString form; null removes the attribute.
      */
     public void setColor(ColorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("color", value);
			}
			else
			{
				getElement().removeAttribute("color");
			}
		}
	}

    /**
     * Reads the flag with Boolean.valueOf, so only "true" in any case reads as true.
     */
    public boolean getContextPopup()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("contextPopup")).booleanValue();
		}
	}

     /**
      * Writes "true" or "false"; the attribute stays present either way until clearContextPopup()
      * removes it.
      */
     public void setContextPopup(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("contextPopup", value);
		}
	}

     /**
      * After this call getContextPopup() returns false, because Boolean.valueOf treats a missing
      * value as false.
      */
     public void clearContextPopup()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("contextPopup");
		}
	}

    /**
     * Looks the cursor text up through CursorType.findType.
     */
    public CursorType getCursor()
	{
		synchronized(getDomLockObject())
		{
		   return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

     public void setCursor(CursorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("cursor", value);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}

    /**
     * True only when the attribute text is "true" in some letter case; an absent attribute reads
     * as false, the same as an explicit "false".
     */
    public boolean getDisabled()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}

     /**
      * Writes the disabled flag; it is stored as text and read back through Boolean.valueOf.
      */
     public void setDisabled(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("disabled", value);
		}
	}

     /**
      * Removing the attribute differs from setDisabled(false) only in what the element carries;
      * getDisabled() returns false in both cases.
      */
     public void clearDisabled()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("disabled");
		}
	}

    /**
     * Reads the colour stored for the disabled state through ColorType.findType.
     */
    public ColorType getDisabledColor()
	{
		synchronized(getDomLockObject())
		{
		   return ColorType.findType(getElement().getAttribute("disabledColor"));
		}
	}

     public void setDisabledColor(ColorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("disabledColor", value);
			}
			else
			{
				getElement().removeAttribute("disabledColor");
			}
		}
	}

    /**
     * Returns the disabled-state image reference unchanged.
     */
    public String getDisabledImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("disabledImage");
		}
	}

     public void setDisabledImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("disabledImage", value);
			}
			else
			{
				getElement().removeAttribute("disabledImage");
			}
		}
	}

    /**
     * Reads the shadow colour; it is independent of dropShadowOffset, and each is stored in its
     * own attribute.
     */
    public ColorType getDropShadowColor()
	{
		synchronized(getDomLockObject())
		{
		   return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}

     public void setDropShadowColor(ColorType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("dropShadowColor", value);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

    /**
     * Unlike padding or border width, the shadow offset is a single MeasureType, not a list.
     */
    public MeasureType getDropShadowOffset()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}

     public void setDropShadowOffset(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("dropShadowOffset", value);
			}
			else
			{
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}

   /**
    * Focusable, focused and focusOnActivation are three separate attributes, and setting one does
    * not change the others.
    */
   public boolean getFocusable()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

     public void setFocusable(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("focusable", value);
		}
	}

     public void clearFocusable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

    /**
     * Reads the focused flag as stored on the element; this class does not track focus itself.
     */
    public boolean getFocused()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

     public void setFocused(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("focused", value);
		}
	}

     public void clearFocused()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

    /**
     * Reads the focusOnActivation flag; absent reads as false.
     */
    public boolean getFocusOnActivation()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focusOnActivation")).booleanValue();
		}
	}

     public void setFocusOnActivation(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("focusOnActivation", value);
		}
	}

     public void clearFocusOnActivation()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focusOnActivation");
		}
	}

    /**
     * Reads the anti-alias flag; absent reads as false.
     */
    public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

     public void setFontAntiAlias(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("fontAntiAlias", value);
		}
	}

     public void clearFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

    /**
     * Resolves the stored family text through FontFamilyType.findType.
     */
    public FontFamilyType getFontFamily()
	{
		synchronized(getDomLockObject())
		{
		   return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

     public void setFontFamily(FontFamilyType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("fontFamily", value);
			}
			else
			{
				getElement().removeAttribute("fontFamily");
			}
		}
	}

    /**
     * Font size uses FontMeasureType, not the MeasureType used by the layout sizes.
     */
    public FontMeasureType getFontSize()
	{
		synchronized(getDomLockObject())
		{
		   return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

     public void setFontSize(FontMeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("fontSize", value);
			}
			else
			{
				getElement().removeAttribute("fontSize");
			}
		}
	}

    /**
     * Resolves the stored text through FontStyleType.findType.
     */
    public FontStyleType getFontStyle()
	{
		synchronized(getDomLockObject())
		{
		   return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

     public void setFontStyle(FontStyleType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("fontStyle", value);
			}
			else
			{
				getElement().removeAttribute("fontStyle");
			}
		}
	}

    /**
     * Resolves the stored text through FontWeightType.findType.
     */
    public FontWeightType getFontWeight()
	{
		synchronized(getDomLockObject())
		{
		   return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

     public void setFontWeight(FontWeightType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("fontWeight", value);
			}
			else
			{
				getElement().removeAttribute("fontWeight");
			}
		}
	}

    /**
     * Height, width, x and y each hold a single MeasureType in their own attribute.
     */
    public MeasureType getHeight()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("height"));
		}
	}

     public void setHeight(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("height", value);
			}
			else
			{
				getElement().removeAttribute("height");
			}
		}
	}

    /**
     * Returns the hint image reference as stored.
     */
    public String getHintImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("hintImage");
		}
	}

     public void setHintImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("hintImage", value);
			}
			else
			{
				getElement().removeAttribute("hintImage");
			}
		}
	}

    /**
     * Alignment of the menu's content, kept apart from horizontalTextToImagePlacement even though
     * both use HorizontalAlignmentType.
     */
    public HorizontalAlignmentType getHorizontalAlignment()
	{
		synchronized(getDomLockObject())
		{
		   return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}

     public void setHorizontalAlignment(HorizontalAlignmentType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("horizontalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("horizontalAlignment");
			}
		}
	}

    /**
     * Shares HorizontalAlignmentType with getHorizontalAlignment but reads a different attribute.
     */
    public HorizontalAlignmentType getHorizontalTextToImagePlacement()
	{
		synchronized(getDomLockObject())
		{
		   return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalTextToImagePlacement"));
		}
	}

     public void setHorizontalTextToImagePlacement(HorizontalAlignmentType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("horizontalTextToImagePlacement", value);
			}
			else
			{
				getElement().removeAttribute("horizontalTextToImagePlacement");
			}
		}
	}

    /**
     * The id is also what setPopup writes after "#" when another component points to this one as
     * its popup, so changing it affects lookups made through getPopup on those components.
     */
    public String getId()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

     /**
      * A null id removes the attribute; a component without an id can no longer be stored through
      * setPopup the way it was, since setPopup builds its reference from getId().
      */
     public void setId(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("id", value);
			}
			else
			{
				getElement().removeAttribute("id");
			}
		}
	}

   /**
    * Reads the ignoreEvents flag from the element; handleEvent below does not consult it before
    * dispatching.
    */
   public boolean getIgnoreEvents()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}

     public void setIgnoreEvents(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("ignoreEvents", value);
		}
	}

     public void clearIgnoreEvents()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}

    /**
     * Returns the main image reference unchanged.
     */
    public String getImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("image");
		}
	}

     public void setImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("image", value);
			}
			else
			{
				getElement().removeAttribute("image");
			}
		}
	}

    /**
     * Reads the image height through MeasureType.findType; separate from the component's own
     * height.
     */
    public MeasureType getImageHeight()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("imageHeight"));
		}
	}

     public void setImageHeight(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("imageHeight", value);
			}
			else
			{
				getElement().removeAttribute("imageHeight");
			}
		}
	}

    /**
     * Reads the image width through MeasureType.findType; separate from the component's own width.
     */
    public MeasureType getImageWidth()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("imageWidth"));
		}
	}

     public void setImageWidth(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("imageWidth", value);
			}
			else
			{
				getElement().removeAttribute("imageWidth");
			}
		}
	}

    /**
     * Returns the mouse-over image reference unchanged.
     */
    public String getMouseOverImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("mouseOverImage");
		}
	}

     public void setMouseOverImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("mouseOverImage", value);
			}
			else
			{
				getElement().removeAttribute("mouseOverImage");
			}
		}
	}

    /**
     * Returns the name attribute; it is separate from id, and getPopup looks components up by id,
     * not by name.
     */
    public String getName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

     public void setName(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("name", value);
			}
			else
			{
				getElement().removeAttribute("name");
			}
		}
	}

        /**
         * Returns whatever the superclass keeps under ONACTIVEGAINED; handleEvent calls this
         * getter and skips delivery when it returns null.
         */
        public Vector getActiveGainedListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONACTIVEGAINED);
			}
		}

        /**
         * Registers the listener under ONACTIVEGAINED; handleEvent casts each entry kept under
         * that key to IActiveListener, which is why only that interface is accepted here.
         */
        public void addActiveGainedListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONACTIVEGAINED);
			}
		}

        /**
         * Removes the listener from the ONACTIVEGAINED list held by the superclass.
         */
        public void removeActiveGainedListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONACTIVEGAINED);
			}
		}

        /**
         * Active lost uses its own key, ONACTIVELOST, so a listener added for gained is not called
         * for lost.
         */
        public Vector getActiveLostListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONACTIVELOST);
			}
		}

        public void addActiveLostListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONACTIVELOST);
			}
		}

        public void removeActiveLostListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONACTIVELOST);
			}
		}

        /**
         * Returns the listeners kept under ONBEFOREACTIVELOST; handleEvent hands them a
         * BeforeActiveLostEvent rather than an ActiveEvent.
         */
        public Vector getBeforeActiveLostListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONBEFOREACTIVELOST);
			}
		}

        /**
         * Accepts only IBeforeActiveLostListener, matching the cast in the ONBEFOREACTIVELOST
         * branch of handleEvent.
         */
        public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
			}
		}

        public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
			}
		}

        /**
         * Returns the listeners kept under ONCREATE, read by handleEvent for create events.
         */
        public Vector getCreateListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONCREATE);
			}
		}

        /**
         * Registers a create listener; handleEvent builds a CreateEvent for this key.
         */
        public void addCreateListener(ICreateListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONCREATE);
			}
		}

        public void removeCreateListener(ICreateListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONCREATE);
			}
		}

        /**
         * Double click takes IMouseListener and is delivered a MouseEvent, just like the other
         * mouse keys, but it is kept in its own list.
         */
        public Vector getDoubleClickListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONDOUBLECLICK);
			}
		}

        public void addDoubleClickListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONDOUBLECLICK);
			}
		}

        public void removeDoubleClickListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONDOUBLECLICK);
			}
		}

        /**
         * Key char, key down and key up each have their own list, but handleEvent delivers a
         * KeyEvent to all three.
         */
        public Vector getKeyCharListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONKEYCHAR);
			}
		}

        /**
         * Registers under ONKEYCHAR only; a listener that should also see key down or key up must
         * be added to those lists as well.
         */
        public void addKeyCharListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONKEYCHAR);
			}
		}

        public void removeKeyCharListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONKEYCHAR);
			}
		}

        /**
         * Returns the listeners kept under ONKEYDOWN.
         */
        public Vector getKeyDownListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONKEYDOWN);
			}
		}

        public void addKeyDownListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONKEYDOWN);
			}
		}

        public void removeKeyDownListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONKEYDOWN);
			}
		}

        /**
         * Returns the listeners kept under ONKEYUP.
         */
        public Vector getKeyUpListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONKEYUP);
			}
		}

        public void addKeyUpListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONKEYUP);
			}
		}

        public void removeKeyUpListener(IKeyListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONKEYUP);
			}
		}

        /**
         * The mouse getters from here through mouse up each read their own EventType key, and
         * handleEvent gives every one of them a MouseEvent.
         */
        public Vector getMouseDownListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEDOWN);
			}
		}

        /**
         * Registers under ONMOUSEDOWN; adding the same listener for mouse up is a separate call.
         */
        public void addMouseDownListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEDOWN);
			}
		}

        public void removeMouseDownListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEDOWN);
			}
		}

        /**
         * Returns the listeners kept under ONMOUSEDRAG.
         */
        public Vector getMouseDragListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEDRAG);
			}
		}

        public void addMouseDragListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEDRAG);
			}
		}

        public void removeMouseDragListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEDRAG);
			}
		}

        /**
         * Returns the listeners kept under ONMOUSEMOVE.
         */
        public Vector getMouseMoveListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEMOVE);
			}
		}

        public void addMouseMoveListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEMOVE);
			}
		}

        public void removeMouseMoveListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEMOVE);
			}
		}

        /**
         * Returns the listeners kept under ONMOUSEOUT.
         */
        public Vector getMouseOutListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEOUT);
			}
		}

        public void addMouseOutListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEOUT);
			}
		}

        public void removeMouseOutListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEOUT);
			}
		}

        /**
         * Returns the listeners kept under ONMOUSEOVER.
         */
        public Vector getMouseOverListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEOVER);
			}
		}

        public void addMouseOverListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEOVER);
			}
		}

        public void removeMouseOverListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEOVER);
			}
		}

        /**
         * Returns the listeners kept under ONMOUSEUP.
         */
        public Vector getMouseUpListeners()
		{
			synchronized(getDomLockObject())
			{
				return super.getEventListeners(EventType.ONMOUSEUP);
			}
		}

        public void addMouseUpListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.addEventListener(listener, EventType.ONMOUSEUP);
			}
		}

        public void removeMouseUpListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{

				super.removeEventListener(listener, EventType.ONMOUSEUP);
			}
		}

    /**
     * Padding is read like the border lists: space-separated tokens, each turned into a
     * MeasureType, in stored order; for example "2px 4px" gives two entries.
     */
    public MeasureType[] getPadding()
	{
		synchronized(getDomLockObject())
		{
		   String attr = getElement().getAttribute("padding");

		   java.util.StringTokenizer tk = new java.util.StringTokenizer(attr, " ");
		   int count = tk.countTokens();
		   MeasureType[] value = new MeasureType[count];

		   for(int i = 0; i < count; i++)
		   {
			   value[i] = MeasureType.findType(tk.nextToken());
		   }

		   return value;
		}
	}

     /**
      * Stores a single padding measure as the whole list, replacing any earlier one-to-four value
      * list.
      */
     public void setPadding(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("padding", value);
			}
			else
			{
				getElement().removeAttribute("padding");
			}
		}
	}

    /**
     * Accepts up to four padding values; null removes the attribute and a longer array throws
     * IllegalArgumentException with nothing written.
     */
    public void setPadding(MeasureType[] _value)
	{
		if(_value == null)
		{
			synchronized(getDomLockObject())
			{
			getElement().removeAttribute("padding");
			return;
			}
		}
		if(_value.length > 4)
		{
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}

		synchronized(getDomLockObject())
		{
		   StringBuffer sb = new StringBuffer();

		   for(int i = 0; i < _value.length; i++)
		   {
		      if(i > 0)
			  {
				sb.append(" ");
			  }

			  sb.append(String.valueOf(_value[i]));
		   }

		   getElement().setAttribute("padding", sb.toString());
		}
	}

    /**
     * Resolves the popup reference stored by setPopup back to a component by looking up the id
     * held in the attribute.
     */
    public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			String ref = getElement().getAttribute("popup");

			// Anything of length one or less is treated as no reference, which covers an absent
			// attribute, an empty one and a bare "#"; without this guard substring(1) on an empty
			// string would throw.
			if(ref == null || ref.length() <= 1)
			{
			   return null;
			}

			// Drops the first character, the "#" that setPopup prepends, and looks up the rest as
			// an id; for example "#menu1" becomes a lookup of "menu1".
			return super.findComponent(ref.substring(1));
		}
	}

     /**
      * Stores a reference rather than the component itself, so the target must carry an id; _value
      * must not be null, because getId() is called on it directly.
      */
     public void setPopup(Component _value)
	{
		synchronized(getDomLockObject())
		{
			// If the component has no id, the text written is built from whatever getId() returns,
			// so getPopup will find the component only when that text matches an id.
			String value = "#" + _value.getId();

		getElement().setAttribute("popup", value);
		}
	}

     /**
      * Removes the reference; afterwards getPopup() returns null through the length check.
      */
     public void clearPopup()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

   /**
    * Reads the popupVisible flag; absent reads as false.
    */
   public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

     public void setPopupVisible(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("popupVisible", value);
		}
	}

     public void clearPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

    /**
     * Returns the pressed-state image reference unchanged.
     */
    public String getPressedImage()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("pressedImage");
		}
	}

     public void setPressedImage(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("pressedImage", value);
			}
			else
			{
				getElement().removeAttribute("pressedImage");
			}
		}
	}

    /**
     * Reads the richText flag; only "true" in any case reads as true.
     */
    public boolean getRichText()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}

     public void setRichText(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("richText", value);
		}
	}

     public void clearRichText()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("richText");
		}
	}

   /**
    * Reads the selectable flag; absent reads as false.
    */
   public boolean getSelectable()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
		}
	}

     public void setSelectable(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("selectable", value);
		}
	}

     public void clearSelectable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("selectable");
		}
	}

    /**
     * Holds the shortcut as plain text; this class neither parses it nor registers it anywhere.
     */
    public String getShortcut()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("shortcut");
		}
	}

     public void setShortcut(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("shortcut", value);
			}
			else
			{
				getElement().removeAttribute("shortcut");
			}
		}
	}

    /**
     * Display text for the shortcut, kept apart from shortcut itself, so changing one does not
     * update the other.
     */
    public String getShortcutText()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("shortcutText");
		}
	}

     public void setShortcutText(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("shortcutText", value);
			}
			else
			{
				getElement().removeAttribute("shortcutText");
			}
		}
	}

    /**
     * Tab order is stored and returned as text, not as a number, so no range check is made here.
     */
    public String getTabOrder()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tabOrder");
		}
	}

     public void setTabOrder(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("tabOrder", value);
			}
			else
			{
				getElement().removeAttribute("tabOrder");
			}
		}
	}

    /**
     * Returns the menu's text attribute unchanged.
     */
    public String getText()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("text");
		}
	}

     public void setText(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("text", value);
			}
			else
			{
				getElement().removeAttribute("text");
			}
		}
	}

    /**
     * Resolves the stored decoration through TextDecorationType.findType.
     */
    public TextDecorationType getTextDecoration()
	{
		synchronized(getDomLockObject())
		{
		   return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

     public void setTextDecoration(TextDecorationType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("textDecoration", value);
			}
			else
			{
				getElement().removeAttribute("textDecoration");
			}
		}
	}

    /**
     * Returns the tooltip text unchanged; how it is shown depends on tooltipFormat.
     */
    public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

     public void setTooltip(String _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
				getElement().setAttribute("tooltip", value);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}

    /**
     * Resolves the stored format through TooltipFormatType.findType.
     */
    public TooltipFormatType getTooltipFormat()
	{
		synchronized(getDomLockObject())
		{
		   return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

     public void setTooltipFormat(TooltipFormatType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("tooltipFormat", value);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

    /**
     * Reads vertical content alignment; separate from verticalTextToImagePlacement, which uses the
     * same type.
     */
    public VerticalAlignmentType getVerticalAlignment()
	{
		synchronized(getDomLockObject())
		{
		   return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}

     public void setVerticalAlignment(VerticalAlignmentType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("verticalAlignment", value);
			}
			else
			{
				getElement().removeAttribute("verticalAlignment");
			}
		}
	}

    /**
     * Reads its own attribute through VerticalAlignmentType.findType.
     */
    public VerticalAlignmentType getVerticalTextToImagePlacement()
	{
		synchronized(getDomLockObject())
		{
		   return VerticalAlignmentType.findType(getElement().getAttribute("verticalTextToImagePlacement"));
		}
	}

     public void setVerticalTextToImagePlacement(VerticalAlignmentType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("verticalTextToImagePlacement", value);
			}
			else
			{
				getElement().removeAttribute("verticalTextToImagePlacement");
			}
		}
	}

    /**
     * Reads the visible flag through Boolean.valueOf, so a menu whose attribute was never set or
     * was cleared reads as not visible.
     */
    public boolean getVisible()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

     /**
      * Writes "true" or "false"; clearVisible() is the only way to drop the attribute.
      */
     public void setVisible(boolean _value)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(_value);

		   getElement().setAttribute("visible", value);
		}
	}

     public void clearVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}

    /**
     * Returns the component width as one MeasureType.
     */
    public MeasureType getWidth()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("width"));
		}
	}

     public void setWidth(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("width", value);
			}
			else
			{
				getElement().removeAttribute("width");
			}
		}
	}

    /**
     * Returns the x position as one MeasureType read from the element.
     */
    public MeasureType getX()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("x"));
		}
	}

     public void setX(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("x", value);
			}
			else
			{
				getElement().removeAttribute("x");
			}
		}
	}

    /**
     * Returns the y position as one MeasureType read from the element.
     */
    public MeasureType getY()
	{
		synchronized(getDomLockObject())
		{
		   return MeasureType.findType(getElement().getAttribute("y"));
		}
	}

     public void setY(MeasureType _value)
	{
		synchronized(getDomLockObject())
		{
			String value = null;
			if(_value != null)
			{
				value = String.valueOf(_value);
			}

			if(value != null)
			{
		getElement().setAttribute("y", value);
			}
			else
			{
				getElement().removeAttribute("y");
			}
		}
	}

/**
 * Picks the MenuItem children out of the full child list, keeping their relative order; returns
 * null, not an empty array, both when there are no children and when none of them is a MenuItem.
 */
public MenuItem[] getMenuItems()
	{
		synchronized(getDomLockObject())
		{
			// The child array is read while the lock is held, so no add or remove made through
			// these methods can change it mid-scan.
			Component[] children = super.getChildren();

			if(children != null)
			{
				Vector filtered = new Vector();

				for(int i = 0; i < children.length; i++)
				{
					// instanceof also accepts subclasses of MenuItem, so the result is every child
					// whose class is MenuItem or extends it.
					if(children[i] instanceof MenuItem)
					{
						filtered.addElement(children[i]);
					}
				}

				// Left null when no child matched, so callers must check for null before reading
				// the length.
				MenuItem[] result = null;

				if(filtered.size() > 0)
				{
					result = new MenuItem[filtered.size()];

					for(int i = 0; i < result.length; i++)
					{
						result[i] = (MenuItem)filtered.elementAt(i);
					}
				}

				return result;
			}

			return null;
		}
	}

/**
 * The index counts only MenuItem children; with children [item A, separator, item B], index 1
 * returns B. With no items, getMenuItems() is null and this throws NullPointerException; an index
 * outside the list throws ArrayIndexOutOfBoundsException.
 */
public MenuItem getMenuItem(int index)
	{
		synchronized(getDomLockObject())
		{
			// The nested call locks the same monitor again, which Java allows because monitors are
			// re-entrant.
			return this.getMenuItems()[index];
		}
	}

/**
 * Removes every MenuItem and leaves other children, such as separators, in place.
 */
public void removeAllMenuItems()
	{
		synchronized(getDomLockObject())
		{
			// Takes a snapshot first so that each removal changes only the superclass's child list
			// and not the array being walked.
			MenuItem[] children = getMenuItems();

			if(children != null)
			{
				for(int i = 0; i < children.length; i++)
				{
					super.remove((com.obnonor.nfc.components.Component)children[i]);
				}
			}
		}
	}

/**
 * Uses the same MenuItem-only numbering as getMenuItem; for [item A, separator, item B],
 * removeMenuItem(1) removes B, and the same null and range rules apply.
 */
public void removeMenuItem(int index)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getMenuItems()[index]);
		}
	}

/**
 * Passes the item to the superclass's child list; where it lands among existing children is
 * decided by Component.add.
 */
public void addMenuItem(MenuItem component)
	{
		synchronized(getDomLockObject())
		{
			super.add((com.obnonor.nfc.components.Component)component);
		}
	}

/**
 * Removes this exact item from the child list; the cast only selects the Component overload of
 * remove.
 */
public void removeMenuItem(MenuItem component)
	{
		synchronized(getDomLockObject())
		{
			super.remove((com.obnonor.nfc.components.Component)component);
		}
	}

/**
 * Filters the children for HorizontalSeparator in the same way as getMenuItems, returning null
 * when none are present.
 */
public HorizontalSeparator[] getHorizontalSeparators()
	{
		synchronized(getDomLockObject())
		{
			Component[] children = super.getChildren();

			if(children != null)
			{
				Vector filtered = new Vector();

				for(int i = 0; i < children.length; i++)
				{
					if(children[i] instanceof HorizontalSeparator)
					{
						filtered.addElement(children[i]);
					}
				}

				HorizontalSeparator[] result = null;

				if(filtered.size() > 0)
				{
					result = new HorizontalSeparator[filtered.size()];

					for(int i = 0; i < result.length; i++)
					{
						result[i] = (HorizontalSeparator)filtered.elementAt(i);
					}
				}

				return result;
			}

			return null;
		}
	}

/**
 * The index counts separators only; with [item, separator X, item, separator Y], index 1 returns
 * Y. A null list or an index out of range throws.
 */
public HorizontalSeparator getHorizontalSeparator(int index)
	{
		synchronized(getDomLockObject())
		{
			return this.getHorizontalSeparators()[index];
		}
	}

/**
 * Removes only separators, working from a snapshot taken before the first removal.
 */
public void removeAllHorizontalSeparators()
	{
		synchronized(getDomLockObject())
		{
			HorizontalSeparator[] children = getHorizontalSeparators();

			if(children != null)
			{
				for(int i = 0; i < children.length; i++)
				{
					super.remove((com.obnonor.nfc.components.Component)children[i]);
				}
			}
		}
	}

/**
 * Removes the separator at a separator-only index, with the same null and range rules as
 * getHorizontalSeparator.
 */
public void removeHorizontalSeparator(int index)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getHorizontalSeparators()[index]);
		}
	}

/**
 * Adds the separator as a child of the menu through the superclass.
 */
public void addHorizontalSeparator(HorizontalSeparator component)
	{
		synchronized(getDomLockObject())
		{
			super.add((com.obnonor.nfc.components.Component)component);
		}
	}

/**
 * Removes this separator from the child list through the superclass.
 */
public void removeHorizontalSeparator(HorizontalSeparator component)
	{
		synchronized(getDomLockObject())
		{
			super.remove((com.obnonor.nfc.components.Component)component);
		}
	}

/**
 * Returns the CheckBoxMenuItem children in order, or null when the menu has none of them.
 */
public CheckBoxMenuItem[] getCheckBoxMenuItems()
	{
		synchronized(getDomLockObject())
		{
			Component[] children = super.getChildren();

			if(children != null)
			{
				Vector filtered = new Vector();

				for(int i = 0; i < children.length; i++)
				{
					if(children[i] instanceof CheckBoxMenuItem)
					{
						filtered.addElement(children[i]);
					}
				}

				CheckBoxMenuItem[] result = null;

				if(filtered.size() > 0)
				{
					result = new CheckBoxMenuItem[filtered.size()];

					for(int i = 0; i < result.length; i++)
					{
						result[i] = (CheckBoxMenuItem)filtered.elementAt(i);
					}
				}

				return result;
			}

			return null;
		}
	}

/**
 * The index counts check-box items only; a null list or an index out of range throws.
 */
public CheckBoxMenuItem getCheckBoxMenuItem(int index)
	{
		synchronized(getDomLockObject())
		{
			return this.getCheckBoxMenuItems()[index];
		}
	}

/**
 * Removes every check-box item from a snapshot and leaves other kinds of children in place.
 */
public void removeAllCheckBoxMenuItems()
	{
		synchronized(getDomLockObject())
		{
			CheckBoxMenuItem[] children = getCheckBoxMenuItems();

			if(children != null)
			{
				for(int i = 0; i < children.length; i++)
				{
					super.remove((com.obnonor.nfc.components.Component)children[i]);
				}
			}
		}
	}

/**
 * Removes the check-box item at a check-box-only index; for [check A, item, check B], index 1
 * removes B.
 */
public void removeCheckBoxMenuItem(int index)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getCheckBoxMenuItems()[index]);
		}
	}

/**
 * Adds the check-box item as a child of the menu through the superclass.
 */
public void addCheckBoxMenuItem(CheckBoxMenuItem component)
	{
		synchronized(getDomLockObject())
		{
			super.add((com.obnonor.nfc.components.Component)component);
		}
	}

/**
 * Removes this check-box item from the child list through the superclass.
 */
public void removeCheckBoxMenuItem(CheckBoxMenuItem component)
	{
		synchronized(getDomLockObject())
		{
			super.remove((com.obnonor.nfc.components.Component)component);
		}
	}


	// Dispatches an incoming event to the listeners registered for its type;
	// unknown types go to the superclass.
	public void handleEvent(Application application, IEventParameters parameters)
	{
		// Unlike the accessors, this method takes no lock of its own; each listener getter it
		// calls locks only while it fetches its list.
		Vector listeners = null;
		EventType event = null;
		Object serverEvent = null;

		// The event name comes from the "event" parameter; the branches below compare the result
		// by reference with each constant, so a type that findType does not map to one of them
		// falls through to the superclass.
		event = EventType.findType(parameters.getParameter("event"));

		// Only one branch runs per call; when a known type has no listeners the branch does
		// nothing and the superclass is not asked to handle it.
		if(event == EventType.ONACTIVEGAINED)
		{
			listeners = getActiveGainedListeners();

			// A null list means nothing was registered for this type, so no event object is built
			// and no listener is called.
			if(listeners != null)
			{
				// One event object is built per dispatch and the same instance goes to every
				// listener, in list order, so a change one listener makes to it is seen by those
				// called after it.
				serverEvent = new ActiveEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent((ActiveEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONACTIVELOST)
		{
			listeners = getActiveLostListeners();

			if(listeners != null)
			{
				serverEvent = new ActiveEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent((ActiveEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONBEFOREACTIVELOST)
		{
			// Before-active-lost gets its own event class, separate from the two active events
			// handled above.
			listeners = getBeforeActiveLostListeners();

			if(listeners != null)
			{
				// The listeners under this key receive a BeforeActiveLostEvent, matching the
				// interface required by addBeforeActiveLostListener.
				serverEvent = new BeforeActiveLostEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent((BeforeActiveLostEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONCREATE)
		{
			listeners = getCreateListeners();

			if(listeners != null)
			{
				serverEvent = new CreateEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((ICreateListener)listeners.elementAt(i)).processEvent((CreateEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONDOUBLECLICK)
		{
			// Double click is delivered as an ordinary MouseEvent through IMouseListener, just
			// like the other mouse branches.
			listeners = getDoubleClickListeners();

			if(listeners != null)
			{
				// Built only when at least one double-click listener is present, so an unwatched
				// event creates nothing.
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONKEYCHAR)
		{
			// Key char, key down and key up all build a KeyEvent from the same parameters; only
			// the listener list differs.
			listeners = getKeyCharListeners();

			if(listeners != null)
			{
				serverEvent = new KeyEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONKEYDOWN)
		{
			listeners = getKeyDownListeners();

			if(listeners != null)
			{
				serverEvent = new KeyEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONKEYUP)
		{
			listeners = getKeyUpListeners();

			if(listeners != null)
			{
				serverEvent = new KeyEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IKeyListener)listeners.elementAt(i)).processEvent((KeyEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEDOWN)
		{
			// The mouse branches from here down differ only in which listener list they read.
			listeners = getMouseDownListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEDRAG)
		{
			listeners = getMouseDragListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEMOVE)
		{
			listeners = getMouseMoveListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEOUT)
		{
			listeners = getMouseOutListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEOVER)
		{
			listeners = getMouseOverListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else if(event == EventType.ONMOUSEUP)
		{
			listeners = getMouseUpListeners();

			if(listeners != null)
			{
				serverEvent = new MouseEvent(parameters, application);

				for(int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent((MouseEvent)serverEvent);
				}
			}
		}
		else
		{
			// Reached only for types not matched above; handling for those types is left entirely
			// to the superclass.
			super.handleEvent(application, parameters);
		}
	}
}
