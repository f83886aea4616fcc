/*
 * Presents a rootPane XML element as a typed Java object. Each property is an attribute on the
 * wrapped element, read and written while holding the DOM lock object. Enumerated values go
 * through each type's findType on read and String.valueOf on write. List-valued attributes hold up
 * to four space-separated tokens. Child accessors manage a single layout-pane slot plus any number
 * of windows, dialogs and message dialogs. handleEvent reads an incoming event name, maps it to an
 * EventType and runs the listeners registered for that type; any other type goes to the
 * superclass.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * RootPane declares no fields of its own. All attribute state lives in the element passed to
 * setElement by the constructors, and listener lists are reached only through the inherited add,
 * remove and get calls.
 */
public class RootPane extends Component
{
	/**
	 * Hands the given element straight to setElement without checking its tag name. Being
	 * package-private, only classes in this package can wrap an element they already hold.
	 */
	RootPane(Element elem)
	{
		super.setElement(elem);
	}
	
	/**
	 * Builds a fresh rootPane element through Component.createElement and delegates to the element
	 * constructor, so both ways of constructing end in the same setElement call.
	 */
	public RootPane()
	{
		this(Component.createElement("rootPane", "http://openxal.org/ui/java"));
	}

	/**
	 * Reads the raw attribute text and lets BackgroundColorType.findType map it to a type. What
	 * comes back for a missing or unrecognised value is decided by findType, not here.
	 */
	public BackgroundColorType getBackgroundColor()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("backgroundColor");
			return BackgroundColorType.findType(attr);
		}
	}

	/**
	 * A null argument removes the attribute instead of writing an empty value. Non-null values are
	 * stored as their String.valueOf text, which findType must map back for getBackgroundColor to
	 * return an equal value.
	 */
	public void setBackgroundColor(BackgroundColorType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			// attrValue is null only when value was null, or when its toString returned null. That
			// choice decides between writing the attribute and removing it.
			if (attrValue != null) getElement().setAttribute("backgroundColor", attrValue);
			else getElement().removeAttribute("backgroundColor");
		}
	}

	/**
	 * Returns the stored text as it is, with no parsing or defaulting.
	 */
	public String getBackgroundImage()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("backgroundImage");
		}
	}

	/**
	 * String.valueOf on a non-null String returns that same string, so the only effect of this
	 * pattern is the rule that null means remove.
	 */
	public void setBackgroundImage(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("backgroundImage", attrValue);
			else getElement().removeAttribute("backgroundImage");
		}
	}

	/**
	 * Splits the attribute on spaces and maps each token through ColorType.findType, so a stored
	 * "x y" gives a two-element array in that order. StringTokenizer skips runs of delimiters, so
	 * "x  y" also gives two. An empty string gives an empty array, not null.
	 */
	public ColorType[] getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("borderColor");
			// Only the space character is a delimiter here. Tabs or commas stay inside a token and
			// reach findType as part of it.
			StringTokenizer st = new StringTokenizer(attr, " ");
			// The token count is taken once, before any nextToken call, so the array can be sized
			// exactly before the loop uses up the tokens.
			int count = st.countTokens();
			ColorType[] values = new ColorType[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = ColorType.findType( st.nextToken());
			}
			return values;
		}
	}

	/**
	 * Single-value form: it writes one token, so getBorderColor then returns a one-element array.
	 * Null removes the attribute, as the array form does.
	 */
	public void setBorderColor(ColorType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("borderColor", attrValue);
			else getElement().removeAttribute("borderColor");
		}
	}

	/**
	 * Array form: joins at most four entries with single spaces, so {c1, c2} is stored as "c1 c2"
	 * and getBorderColor splits it back into two. A zero-length array writes an empty string. That
	 * keeps the attribute present, but it reads back as an empty array.
	 */
	public void setBorderColor(ColorType[] value)
	{
		if (value == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		// The length check runs before the lock is taken and before anything is written. A
		// five-element array therefore throws IllegalArgumentException and leaves the existing
		// attribute unchanged.
		if (value.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject())
		{
			StringBuffer attrValueBfr = new StringBuffer();
			for (int i = 0; i < value.length; i++)
			{
				// A separator goes before every entry except the first, so no leading or trailing
				// space is written. A null entry is written as the text null by String.valueOf.
				if (i > 0) attrValueBfr.append(" ");
				attrValueBfr.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderColor", attrValueBfr.toString());
		}
	}

	/**
	 * Same parsing as getBorderColor, but each token goes to MeasureType.findType. A four-token
	 * value yields four measures in stored order.
	 */
	public MeasureType[] getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("borderCorner");
			StringTokenizer st = new StringTokenizer(attr, " ");
			int count = st.countTokens();
			MeasureType[] values = new MeasureType[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = MeasureType.findType( st.nextToken());
			}
			return values;
		}
	}

	/**
	 * Writes a single measure token; getBorderCorner then reads it back as a one-element array.
	 */
	public void setBorderCorner(MeasureType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("borderCorner", attrValue);
			else getElement().removeAttribute("borderCorner");
		}
	}

	/**
	 * Same join and four-entry limit as setBorderColor(ColorType[]). A null array removes the
	 * attribute, while an empty array stores an empty string.
	 */
	public void setBorderCorner(MeasureType[] value)
	{
		if (value == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		// Checked before the lock, so an over-long list throws before any change is made.
		if (value.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject())
		{
			StringBuffer attrValueBfr = new StringBuffer();
			for (int i = 0; i < value.length; i++)
			{
				if (i > 0) attrValueBfr.append(" ");
				attrValueBfr.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderCorner", attrValueBfr.toString());
		}
	}

	/**
	 * Tokenises borderStyle exactly as getBorderColor does, but through BorderStyleType.findType.
	 * The result has one entry per space-separated token.
	 */
	public BorderStyleType[] getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("borderStyle");
			StringTokenizer st = new StringTokenizer(attr, " ");
			int count = st.countTokens();
			BorderStyleType[] values = new BorderStyleType[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = BorderStyleType.findType( st.nextToken());
			}
			return values;
		}
	}

	/**
	 * Single style token; null removes the attribute.
	 */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("borderStyle", attrValue);
			else getElement().removeAttribute("borderStyle");
		}
	}

	/**
	 * Joins up to four styles with single spaces; for example, three styles become "s1 s2 s3", and
	 * getBorderStyle returns three entries.
	 */
	public void setBorderStyle(BorderStyleType[] value)
	{
		if (value == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		// Five or more styles throw IllegalArgumentException here, before the element is touched.
		if (value.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject())
		{
			StringBuffer attrValueBfr = new StringBuffer();
			for (int i = 0; i < value.length; i++)
			{
				if (i > 0) attrValueBfr.append(" ");
				attrValueBfr.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderStyle", attrValueBfr.toString());
		}
	}

	/**
	 * Reads borderWidth as a space-separated list of MeasureType values, in stored order; an empty
	 * attribute string gives an empty array.
	 */
	public MeasureType[] getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("borderWidth");
			StringTokenizer st = new StringTokenizer(attr, " ");
			int count = st.countTokens();
			MeasureType[] values = new MeasureType[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = MeasureType.findType( st.nextToken());
			}
			return values;
		}
	}

	/**
	 * Single width token; null clears the attribute rather than storing an empty list.
	 */
	public void setBorderWidth(MeasureType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("borderWidth", attrValue);
			else getElement().removeAttribute("borderWidth");
		}
	}

	/**
	 * List form of setBorderWidth, with the same four-entry cap and the same null-versus-empty
	 * difference as the other list setters.
	 */
	public void setBorderWidth(MeasureType[] value)
	{
		if (value == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		// The limit is checked against the array length, so null entries still count towards the
		// four.
		if (value.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject())
		{
			StringBuffer attrValueBfr = new StringBuffer();
			for (int i = 0; i < value.length; i++)
			{
				if (i > 0) attrValueBfr.append(" ");
				attrValueBfr.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderWidth", attrValueBfr.toString());
		}
	}

	/**
	 * The Java name differs from the stored key: this reads the element attribute named class,
	 * which setStyleClass also writes.
	 */
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("class");
		}
	}

	/**
	 * Null removes the class attribute; any other string is stored unchanged.
	 */
	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("class", attrValue);
			else getElement().removeAttribute("class");
		}
	}

	/**
	 * Single ColorType via findType; unlike borderColor, this attribute is not split into tokens.
	 */
	public ColorType getColor()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("color");
			return ColorType.findType(attr);
		}
	}

	/**
	 * Stores the String.valueOf text of the colour; null removes it.
	 */
	public void setColor(ColorType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("color", attrValue);
			else getElement().removeAttribute("color");
		}
	}

	/**
	 * Maps the cursor attribute text through CursorType.findType.
	 */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("cursor");
			return CursorType.findType(attr);
		}
	}

	/**
	 * Null clears the cursor attribute; otherwise its text form is written.
	 */
	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("cursor", attrValue);
			else getElement().removeAttribute("cursor");
		}
	}

	/**
	 * Boolean.valueOf is true only for the text true in any letter case. A missing attribute, an
	 * empty string or any other text reads as false, so this getter cannot tell an unset flag from
	 * an explicit false.
	 */
	public boolean getDisabled()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("disabled");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Always writes the text true or false and never removes the attribute; clearDisabled is the
	 * only way to drop it.
	 */
	public void setDisabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("disabled", attrValue);
		}
	}

	/**
	 * After this call, getDisabled reports false, exactly as it does for an explicit false.
	 */
	public void clearDisabled()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("disabled");
		}
	}

	/**
	 * Single ColorType for the drop shadow, parsed by findType.
	 */
	public ColorType getDropShadowColor()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("dropShadowColor");
			return ColorType.findType(attr);
		}
	}

	/**
	 * Null removes dropShadowColor; other values are written as text.
	 */
	public void setDropShadowColor(ColorType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("dropShadowColor", attrValue);
			else getElement().removeAttribute("dropShadowColor");
		}
	}

	/**
	 * A single measure, unlike padding and borderWidth, which hold lists of up to four.
	 */
	public MeasureType getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("dropShadowOffset");
			return MeasureType.findType(attr);
		}
	}

	/**
	 * Writes one measure token, or removes the attribute for null.
	 */
	public void setDropShadowOffset(MeasureType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("dropShadowOffset", attrValue);
			else getElement().removeAttribute("dropShadowOffset");
		}
	}

	/**
	 * Same Boolean.valueOf rule as getDisabled: only a true text gives true, so an unset focusable
	 * reads as false.
	 */
	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("focusable");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Writes true or false; it never removes the attribute.
	 */
	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("focusable", attrValue);
		}
	}

	/**
	 * Removes focusable; the getter then reports false.
	 */
	public void clearFocusable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Reports the stored focused flag only; nothing here moves focus or checks other components.
	 */
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("focused");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Writes the text true or false into focused.
	 */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("focused", attrValue);
		}
	}

	/**
	 * Clearing makes getFocused return false, the same as an explicit false.
	 */
	public void clearFocused()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * Missing or non-true text reads as false.
	 */
	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("fontAntiAlias");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Stores the anti-alias flag as true or false text.
	 */
	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", attrValue);
		}
	}

	/**
	 * Drops fontAntiAlias so that getFontAntiAlias falls back to false.
	 */
	public void clearFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	 * Maps fontFamily text through FontFamilyType.findType.
	 */
	public FontFamilyType getFontFamily()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("fontFamily");
			return FontFamilyType.findType(attr);
		}
	}

	/**
	 * Null removes the family; otherwise its text form is stored.
	 */
	public void setFontFamily(FontFamilyType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("fontFamily", attrValue);
			else getElement().removeAttribute("fontFamily");
		}
	}

	/**
	 * fontSize uses FontMeasureType, not the MeasureType used by the border and padding
	 * attributes.
	 */
	public FontMeasureType getFontSize()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("fontSize");
			return FontMeasureType.findType(attr);
		}
	}

	/**
	 * Stores the font measure text, or removes fontSize for null.
	 */
	public void setFontSize(FontMeasureType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("fontSize", attrValue);
			else getElement().removeAttribute("fontSize");
		}
	}

	/**
	 * Maps fontStyle text through FontStyleType.findType.
	 */
	public FontStyleType getFontStyle()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("fontStyle");
			return FontStyleType.findType(attr);
		}
	}

	/**
	 * Null removes fontStyle.
	 */
	public void setFontStyle(FontStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("fontStyle", attrValue);
			else getElement().removeAttribute("fontStyle");
		}
	}

	/**
	 * Maps fontWeight text through FontWeightType.findType.
	 */
	public FontWeightType getFontWeight()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("fontWeight");
			return FontWeightType.findType(attr);
		}
	}

	/**
	 * Null removes fontWeight; other values are written as their text.
	 */
	public void setFontWeight(FontWeightType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("fontWeight", attrValue);
			else getElement().removeAttribute("fontWeight");
		}
	}

	/**
	 * Returns the raw id attribute. setPopup on another component builds its reference from that
	 * component's getId value.
	 */
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	/**
	 * setId(null) removes the id attribute instead of storing an empty id.
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("id", attrValue);
			else getElement().removeAttribute("id");
		}
	}

	/**
	 * Returns only the stored flag; handleEvent in this class does not read it before dispatching.
	 */
	public boolean getIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("ignoreEvents");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Writes true or false into ignoreEvents.
	 */
	public void setIgnoreEvents(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("ignoreEvents", attrValue);
		}
	}

	/**
	 * Clears ignoreEvents; the getter then reports false.
	 */
	public void clearIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}

	/**
	 * Plain text attribute, returned unparsed.
	 */
	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	/**
	 * Null removes the name attribute.
	 */
	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("name", attrValue);
			else getElement().removeAttribute("name");
		}
	}

	/**
	 * Returns whatever getEventListeners keeps under ONACTIVEGAINED. handleEvent treats a null
	 * result as having no listeners.
	 */
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Registers under ONACTIVEGAINED only. The same IActiveListener type also serves ONACTIVELOST,
	 * so a listener meant for both must be added through both methods.
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removes the listener from the ONACTIVEGAINED list only; any registration under ONACTIVELOST
	 * stays.
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * List for ONACTIVELOST, kept apart from the active-gained list even though both hold
	 * IActiveListener objects.
	 */
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Adds to the ONACTIVELOST list.
	 */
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

	/**
	 * List for ONBEFOREACTIVELOST, whose listeners handleEvent casts to IBeforeActiveLostListener.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Registers under ONBEFOREACTIVELOST; the parameter type keeps this list limited to
	 * IBeforeActiveLostListener objects.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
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

	/**
	 * List for ONCREATE, dispatched by handleEvent with a CreateEvent.
	 */
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Adds an ICreateListener under ONCREATE.
	 */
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

	/**
	 * Double-click, mouse down, drag, move, out, over and up all take IMouseListener. They are
	 * told apart only by the EventType key used with each list.
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Registers under ONDOUBLECLICK only. A listener added here is not called for single
	 * mouse-down or mouse-up events.
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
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

	/**
	 * List for ONMOUSEDOWN.
	 */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Adds an IMouseListener under ONMOUSEDOWN.
	 */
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

	/**
	 * List for ONMOUSEDRAG.
	 */
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Adds under ONMOUSEDRAG; a drag listener needs no matching down or up registration here.
	 */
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

	/**
	 * List for ONMOUSEMOVE.
	 */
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

	/**
	 * List for ONMOUSEOUT.
	 */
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

	/**
	 * List for ONMOUSEOVER.
	 */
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

	/**
	 * List for ONMOUSEUP.
	 */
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

	/**
	 * Parses padding like the border lists: a stored "p1 p2 p3" gives three MeasureType entries in
	 * that order, and an empty string gives an empty array.
	 */
	public MeasureType[] getPadding()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("padding");
			StringTokenizer st = new StringTokenizer(attr, " ");
			int count = st.countTokens();
			MeasureType[] values = new MeasureType[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = MeasureType.findType( st.nextToken());
			}
			return values;
		}
	}

	/**
	 * Single padding value, stored as one token.
	 */
	public void setPadding(MeasureType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("padding", attrValue);
			else getElement().removeAttribute("padding");
		}
	}

	/**
	 * Joins up to four padding measures with single spaces; null removes the attribute.
	 */
	public void setPadding(MeasureType[] value)
	{
		if (value == null)
		{
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("padding");
			}
			return;
		}
		// More than four measures throws before the lock is taken, leaving the old padding in
		// place.
		if (value.length > 4) throw new IllegalArgumentException("Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject())
		{
			StringBuffer attrValueBfr = new StringBuffer();
			for (int i = 0; i < value.length; i++)
			{
				if (i > 0) attrValueBfr.append(" ");
				attrValueBfr.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("padding", attrValueBfr.toString());
		}
	}

	/**
	 * The attribute holds a reference of the form # followed by an id, as written by setPopup. The
	 * first character is dropped and the rest passed to findComponent, so "#menu1" looks up menu1.
	 * A value of length 0 or 1, such as a bare #, returns null without any lookup.
	 */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("popup");
			Component comp = null;
			// The null test comes first, so length() is never called on a missing value.
			if ((attr != null) && (attr.length() > 1))
			{
				comp = findComponent(attr.substring(1));
			}
			return comp;
		}
	}

	/**
	 * Stores a reference, not the component itself: # followed by the target's id at the time of
	 * the call. If the target's id changes later, getPopup still looks up the old one. clearPopup,
	 * not a null argument, removes the reference.
	 */
	public void setPopup(Component value)
	{
		synchronized (getDomLockObject())
		{
			String ref = "#" + value.getId();
			getElement().setAttribute("popup", ref);
		}
	}

	/**
	 * Removes the popup reference; getPopup then returns null.
	 */
	public void clearPopup()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Only a stored true text gives true; a missing attribute reads as false.
	 */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("popupVisible");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Writes true or false into popupVisible.
	 */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("popupVisible", attrValue);
		}
	}

	/**
	 * Removes popupVisible so the getter falls back to false.
	 */
	public void clearPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Stored and returned as plain text; no ordering is parsed or applied here.
	 */
	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tabOrder");
		}
	}

	/**
	 * Null removes tabOrder.
	 */
	public void setTabOrder(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("tabOrder", attrValue);
			else getElement().removeAttribute("tabOrder");
		}
	}

	/**
	 * Maps textDecoration through TextDecorationType.findType.
	 */
	public TextDecorationType getTextDecoration()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("textDecoration");
			return TextDecorationType.findType(attr);
		}
	}

	/**
	 * Null removes textDecoration.
	 */
	public void setTextDecoration(TextDecorationType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("textDecoration", attrValue);
			else getElement().removeAttribute("textDecoration");
		}
	}

	/**
	 * Returns the tooltip text unchanged; how it is rendered depends on tooltipFormat, which is
	 * stored separately.
	 */
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	 * Null removes the tooltip attribute.
	 */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("tooltip", attrValue);
			else getElement().removeAttribute("tooltip");
		}
	}

	/**
	 * Maps tooltipFormat through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("tooltipFormat");
			return TooltipFormatType.findType(attr);
		}
	}

	/**
	 * Null removes tooltipFormat.
	 */
	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = null;
			if (value != null) attrValue = String.valueOf(value);
			if (attrValue != null) getElement().setAttribute("tooltipFormat", attrValue);
			else getElement().removeAttribute("tooltipFormat");
		}
	}

	/**
	 * A missing visible attribute reads as false here, so this getter cannot show whether
	 * visibility was ever set.
	 */
	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			String attr = getElement().getAttribute("visible");
			return Boolean.valueOf(attr).booleanValue();
		}
	}

	/**
	 * Always writes true or false; clearVisible is the only way to remove the attribute.
	 */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attrValue = String.valueOf(value);
			getElement().setAttribute("visible", attrValue);
		}
	}

	/**
	 * After clearing, getVisible returns false.
	 */
	public void clearVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}

	/**
	 * Returns the first child that is a VerticalBoxPane (instanceof also accepts subclasses), or
	 * null when there are no children or none matches. It does not report other pane types in the
	 * slot: with a GridPane child this returns null, while getGridPane returns that child.
	 */
	public VerticalBoxPane getVerticalBoxPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) return (VerticalBoxPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * The root holds one layout-pane slot. The loop finds the first child of any of the thirteen
	 * pane types, swaps value in for it through replaceComponent and returns. Only when no such
	 * child exists is value appended with super.add. For children [Window w, GridPane g], this
	 * replaces g and leaves w in place.
	 */
	public void setVerticalBoxPane(VerticalBoxPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					// All thirteen branches do the same replacement. The chain only decides
					// whether a child counts as a pane, and the order of the children decides
					// which pane is replaced.
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			// Reached when children is null or no child matched, so value is added as a new child
			// rather than as a replacement.
			super.add(value);
		}
	}

	/**
	 * Removes the given object through the inherited remove. It does not check that value is the
	 * pane currently in the slot.
	 */
	public void removeVerticalBoxPane(VerticalBoxPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First HorizontalBoxPane child, or null; another pane type in the slot also gives null.
	 */
	public HorizontalBoxPane getHorizontalBoxPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof HorizontalBoxPane) return (HorizontalBoxPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Same single-slot rule as setVerticalBoxPane. If a VerticalBoxPane currently fills the slot,
	 * it is replaced, and getVerticalBoxPane then returns null.
	 */
	public void setHorizontalBoxPane(HorizontalBoxPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Removes through the inherited remove. Afterwards, the next pane setter falls through to
	 * super.add if no other pane child remains.
	 */
	public void removeHorizontalBoxPane(HorizontalBoxPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First FreePane child, or null.
	 */
	public FreePane getFreePane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof FreePane) return (FreePane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces whichever pane child comes first, whatever its type, or appends value when there is
	 * none.
	 */
	public void setFreePane(FreePane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given FreePane object.
	 */
	public void removeFreePane(FreePane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First GridPane child, or null when the slot holds another pane type or is empty.
	 */
	public GridPane getGridPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof GridPane) return (GridPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Same slot rule: with children [HorizontalBoxPane h], this call replaces h with the grid, so
	 * getHorizontalBoxPane then returns null.
	 */
	public void setGridPane(GridPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given GridPane object.
	 */
	public void removeGridPane(GridPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First BorderPane child, or null.
	 */
	public BorderPane getBorderPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof BorderPane) return (BorderPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces the first pane child of any of the thirteen types, or appends when the slot is
	 * empty.
	 */
	public void setBorderPane(BorderPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given BorderPane object.
	 */
	public void removeBorderPane(BorderPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First HorizontalSplitPane child, or null.
	 */
	public HorizontalSplitPane getHorizontalSplitPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof HorizontalSplitPane) return (HorizontalSplitPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Same replace-or-append rule. Non-pane children such as windows and dialogs are skipped by
	 * the scan and kept.
	 */
	public void setHorizontalSplitPane(HorizontalSplitPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given HorizontalSplitPane object.
	 */
	public void removeHorizontalSplitPane(HorizontalSplitPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First VerticalSplitPane child, or null.
	 */
	public VerticalSplitPane getVerticalSplitPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalSplitPane) return (VerticalSplitPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces the first pane child, or appends when there is none; it returns right after the
	 * first replacement, so any later pane children are left alone.
	 */
	public void setVerticalSplitPane(VerticalSplitPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given VerticalSplitPane object.
	 */
	public void removeVerticalSplitPane(VerticalSplitPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First TabPane child, or null.
	 */
	public TabPane getTabPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof TabPane) return (TabPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replace-or-append into the single pane slot, as in setVerticalBoxPane.
	 */
	public void setTabPane(TabPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given TabPane object.
	 */
	public void removeTabPane(TabPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First ScrollPane child, or null.
	 */
	public ScrollPane getScrollPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof ScrollPane) return (ScrollPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * ScrollPane takes the same slot as every other layout pane; setting it replaces a grid, box
	 * or split pane already there.
	 */
	public void setScrollPane(ScrollPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given ScrollPane object.
	 */
	public void removeScrollPane(ScrollPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First DesktopPane child, or null.
	 */
	public DesktopPane getDesktopPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof DesktopPane) return (DesktopPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces the first pane child, or appends when none exists.
	 */
	public void setDesktopPane(DesktopPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given DesktopPane object.
	 */
	public void removeDesktopPane(DesktopPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First CardPane child, or null.
	 */
	public CardPane getCardPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof CardPane) return (CardPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Same slot rule: with children [Dialog d, TabPane t], t is replaced and d stays.
	 */
	public void setCardPane(CardPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given CardPane object.
	 */
	public void removeCardPane(CardPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First VerticalFlowPane child, or null.
	 */
	public VerticalFlowPane getVerticalFlowPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalFlowPane) return (VerticalFlowPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * Replaces the first pane child, or appends when there is none.
	 */
	public void setVerticalFlowPane(VerticalFlowPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given VerticalFlowPane object.
	 */
	public void removeVerticalFlowPane(VerticalFlowPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * First HorizontalFlowPane child, or null.
	 */
	public HorizontalFlowPane getHorizontalFlowPane()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof HorizontalFlowPane) return (HorizontalFlowPane)children[i];
				}
			}
			return null;
		}
	}

	/**
	 * The last of the thirteen pane setters; it shares the identical scan, so any pane type
	 * already present is swapped out.
	 */
	public void setHorizontalFlowPane(HorizontalFlowPane value)
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof VerticalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalBoxPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof FreePane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof GridPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof BorderPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalSplitPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof TabPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof ScrollPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof DesktopPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof CardPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof VerticalFlowPane) { replaceComponent(children[i], value); return; }
					else if (children[i] instanceof HorizontalFlowPane) { replaceComponent(children[i], value); return; }
				}
			}
			super.add(value);
		}
	}

	/**
	 * Inherited remove of the given HorizontalFlowPane object.
	 */
	public void removeHorizontalFlowPane(HorizontalFlowPane value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * Collects Window children in child order into a Vector, then copies them into a typed array.
	 * It returns null, not an empty array, both when getChildren gives null and when no child is a
	 * Window, so callers must check for null before reading length.
	 */
	public Window[] getWindows()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				Vector v = new Vector();
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Window) v.addElement(children[i]);
				}
				Window[] windows = null;
				// The array is created only when at least one Window was found; otherwise windows
				// stays null.
				if (v.size() > 0)
				{
					windows = new Window[v.size()];
					for (int i = 0; i < windows.length; i++)
					{
						windows[i] = (Window)v.elementAt(i);
					}
				}
				return windows;
			}
			return null;
		}
	}

	/**
	 * Builds a fresh array on each call, so the index counts Window children only: with children
	 * [Pane, Window a, Dialog, Window b], getWindow(1) is b. With no Window child, getWindows
	 * returns null and this throws NullPointerException; an index at or past the count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Window getWindow(int index)
	{
		synchronized (getDomLockObject())
		{
			return getWindows()[index];
		}
	}

	/**
	 * Takes a snapshot array before removing anything, so removals do not disturb the loop. A null
	 * snapshot means there is nothing to remove.
	 */
	public void removeAllWindows()
	{
		synchronized (getDomLockObject())
		{
			Window[] windows = getWindows();
			if (windows != null)
			{
				for (int i = 0; i < windows.length; i++)
				{
					super.remove(windows[i]);
				}
			}
		}
	}

	/**
	 * Finds the window by its position among Window children only, then removes that object. It
	 * throws the same exceptions as getWindow when there are no windows or the index is out of
	 * range.
	 */
	public void removeWindow(int index)
	{
		synchronized (getDomLockObject())
		{
			super.remove(getWindows()[index]);
		}
	}

	/**
	 * Appends through super.add, unlike the pane setters, which replace; any number of windows can
	 * sit beside the pane slot.
	 */
	public void addWindow(Window value)
	{
		synchronized (getDomLockObject())
		{
			super.add(value);
		}
	}

	/**
	 * Removes the given window object directly; no index lookup is made.
	 */
	public void removeWindow(Window value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * Same collect-then-copy scheme as getWindows, filtered by Dialog. It returns null when there
	 * are no children or no dialogs.
	 */
	public Dialog[] getDialogs()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				Vector v = new Vector();
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Dialog) v.addElement(children[i]);
				}
				Dialog[] dialogs = null;
				if (v.size() > 0)
				{
					dialogs = new Dialog[v.size()];
					for (int i = 0; i < dialogs.length; i++)
					{
						dialogs[i] = (Dialog)v.elementAt(i);
					}
				}
				return dialogs;
			}
			return null;
		}
	}

	/**
	 * Index counts Dialog children only. A missing dialog list or an out-of-range index throws
	 * rather than returning null.
	 */
	public Dialog getDialog(int index)
	{
		synchronized (getDomLockObject())
		{
			return getDialogs()[index];
		}
	}

	/**
	 * Snapshot first, then remove each dialog; a null snapshot skips the loop.
	 */
	public void removeAllDialogs()
	{
		synchronized (getDomLockObject())
		{
			Dialog[] dialogs = getDialogs();
			if (dialogs != null)
			{
				for (int i = 0; i < dialogs.length; i++)
				{
					super.remove(dialogs[i]);
				}
			}
		}
	}

	/**
	 * Positional removal among Dialog children, with the same exceptions as getDialog.
	 */
	public void removeDialog(int index)
	{
		synchronized (getDomLockObject())
		{
			super.remove(getDialogs()[index]);
		}
	}

	/**
	 * Appends the dialog as an extra child; existing dialogs are kept.
	 */
	public void addDialog(Dialog value)
	{
		synchronized (getDomLockObject())
		{
			super.add(value);
		}
	}

	public void removeDialog(Dialog value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * Same collect-then-copy scheme, filtered by MessageDialog; null when there are no children or
	 * none match.
	 */
	public MessageDialog[] getMessageDialogs()
	{
		synchronized (getDomLockObject())
		{
			Component[] children = getChildren();
			if (children != null)
			{
				Vector v = new Vector();
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof MessageDialog) v.addElement(children[i]);
				}
				MessageDialog[] dialogs = null;
				if (v.size() > 0)
				{
					dialogs = new MessageDialog[v.size()];
					for (int i = 0; i < dialogs.length; i++)
					{
						dialogs[i] = (MessageDialog)v.elementAt(i);
					}
				}
				return dialogs;
			}
			return null;
		}
	}

	/**
	 * Index counts MessageDialog children only; with none present this throws instead of returning
	 * null.
	 */
	public MessageDialog getMessageDialog(int index)
	{
		synchronized (getDomLockObject())
		{
			return getMessageDialogs()[index];
		}
	}

	/**
	 * Removes every MessageDialog found in a snapshot taken before the first removal.
	 */
	public void removeAllMessageDialogs()
	{
		synchronized (getDomLockObject())
		{
			MessageDialog[] dialogs = getMessageDialogs();
			if (dialogs != null)
			{
				for (int i = 0; i < dialogs.length; i++)
				{
					super.remove(dialogs[i]);
				}
			}
		}
	}

	/**
	 * Positional removal among MessageDialog children; a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void removeMessageDialog(int index)
	{
		synchronized (getDomLockObject())
		{
			super.remove(getMessageDialogs()[index]);
		}
	}

	/**
	 * Appends the message dialog as an extra child through super.add.
	 */
	public void addMessageDialog(MessageDialog value)
	{
		synchronized (getDomLockObject())
		{
			super.add(value);
		}
	}

	public void removeMessageDialog(MessageDialog value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	/**
	 * Dispatch reads the event parameter, maps it with EventType.findType and runs every listener
	 * registered for that type, in list order. Eleven types are handled here, and those are never
	 * passed to super.handleEvent. Every other type goes to the superclass. If a listener throws,
	 * the exception leaves handleEvent and later listeners in the list are not called.
	 */
	public void handleEvent(Application app, IEventParameters eparms)
	{
		// Holders for the two listener kinds that recur across branches; the before-active-lost
		// and create branches use a local variable of their own.
		IActiveListener listener       = null;
		IMouseListener mlistener       = null;
		// == compares identity, so a branch matches only when findType returns that very constant.
		// A null or unmatched result falls through to the superclass.
		EventType type                 = EventType.findType(eparms.getParameter("event"));
		if (type == EventType.ONACTIVEGAINED)
		{
			// The list is fetched under the DOM lock but iterated after the lock is released, and
			// size() is re-read on every pass of the loop.
			Vector listeners = getActiveGainedListeners();

			if (listeners != null)
			{
				// The event object is built only when a list exists, and one instance is shared by
				// every listener in this dispatch.
				ActiveEvent evt = new ActiveEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					// The cast relies on addActiveGainedListener having stored only
					// IActiveListener objects under this type; anything else in the list would
					// throw ClassCastException here.
					listener = (IActiveListener)listeners.elementAt(i);
					listener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONACTIVELOST)
		{
			// Active-lost uses the same event class and listener interface as active-gained; only
			// the list it reads differs.
			Vector listeners = getActiveLostListeners();

			if (listeners != null)
			{
				ActiveEvent evt = new ActiveEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					listener = (IActiveListener)listeners.elementAt(i);
					listener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();

			if (listeners != null)
			{
				// BeforeActiveLost gets its own event class and interface, built from the same
				// parameters and application.
				BeforeActiveLostEvent evt = new BeforeActiveLostEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					IBeforeActiveLostListener tmp = (IBeforeActiveLostListener)listeners.elementAt(i);
					tmp.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();

			if (listeners != null)
			{
				// A CreateEvent wraps the same parameters and is shared by every create listener.
				CreateEvent evt = new CreateEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					ICreateListener tmp = (ICreateListener)listeners.elementAt(i);
					tmp.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONDOUBLECLICK)
		{
			Vector listeners = getDoubleClickListeners();

			if (listeners != null)
			{
				// All seven mouse branches build a MouseEvent from the same parameters; only the
				// EventType tells which gesture occurred.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEDOWN)
		{
			Vector listeners = getMouseDownListeners();

			if (listeners != null)
			{
				// Mouse-down listeners run in the order they were added.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();

			if (listeners != null)
			{
				// Drag listeners get their own MouseEvent, built only when the drag list exists.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();

			if (listeners != null)
			{
				// Move listeners receive one shared MouseEvent per dispatch.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();

			if (listeners != null)
			{
				// Mouse-out dispatch, built the same way as the other mouse branches.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();

			if (listeners != null)
			{
				// Mouse-over dispatch; the IMouseListener cast depends on addMouseOverListener
				// having stored only such listeners.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else if (type == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();

			if (listeners != null)
			{
				// Mouse-up dispatch, the last branch before the superclass fallback.
				MouseEvent evt = new MouseEvent(eparms, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					mlistener = (IMouseListener)listeners.elementAt(i);
					mlistener.processEvent(evt);
				}
			}
		}
		else super.handleEvent(app, eparms);
	}
}
