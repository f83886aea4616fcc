/*
 * Backs a label widget with an XML element: each property lives as an attribute on the element
 * from getElement, so getters parse attribute text and setters format values back into it. Every
 * accessor runs inside a synchronized block on the inherited getDomLockObject monitor, so callers
 * that share that monitor cannot interleave changes to the element. Events work in two halves: add
 * and remove methods file typed listeners in the inherited registry under an EventType key, and
 * handleEvent later turns incoming parameters into the matching event object and passes it to
 * those listeners. Events it does not recognise go to the superclass. Properties come in a few
 * shapes: nullable strings and types that are removed on null, booleans and ints with a separate
 * clear method, space-separated lists of up to four values, and a popup stored as a '#'-prefixed
 * id.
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
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/***
*
* Provides user readable text or an icon to display on the screen.
*/
public class Label extends Component
{
	// CONSTRUCTION
	
	Label (Element element)
	{
		// Adopts the given element as the backing store. Every accessor below reads and writes
		// attributes on whatever getElement returns after this call, so the element must be set
		// before any of them runs.
		super.setElement (element);
	}
	
	public Label ()
	{
		// Builds a new element named "label" in the given namespace through the inherited factory,
		// then delegates to the element constructor. Every property therefore starts from whatever
		// createElement leaves on that element.
		this (Component.createElement ("label", "http://openxal.org/ui/java"));
	}
	
	
	// PUBLIC ACCESSOR METHODS
	
	public String getAccessibleName ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the raw attribute text with no conversion, so a missing attribute comes back
			// in whatever form the element reports for absence.
			return (getElement ().getAttribute ("accessibleName"));
		}
	}
	
	/**
	 * Null removes the attribute instead of storing text. This lets callers drop the property
	 * entirely rather than keep an empty value.
	 */
	public void setAccessibleName (String accessibleName)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (accessibleName != null) {
				// String.valueOf on a non-null String returns that same text; only the null test
				// above decides between writing and removing.
				value = String.valueOf (accessibleName);
			}
			if (value != null) {
				getElement ().setAttribute ("accessibleName", value);
			}
			else {
				getElement ().removeAttribute ("accessibleName");
			}
		}
	}
	
	
	public boolean getAutoWrap ()
	{
		synchronized (getDomLockObject ()) {
			// Boolean.valueOf is true only for "true" in any letter case, so "TRUE" reads true
			// while "yes", empty text or an absent attribute all read false.
			return (Boolean.valueOf (getElement ().getAttribute ("autoWrap")).booleanValue ());
		}
	}
	
	public void setAutoWrap (boolean autoWrap)
	{
		synchronized (getDomLockObject ()) {
			// The attribute always ends up as exactly "true" or "false", and getAutoWrap reads
			// both back unchanged.
			String value = String.valueOf (autoWrap);
			getElement ().setAttribute ("autoWrap", value);
		}
	}
	
	/**
	 * After removal getAutoWrap reports false, the same as after setAutoWrap(false), but the
	 * element no longer carries the attribute at all.
	 */
	public void clearAutoWrap ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("autoWrap");
		}
	}
	
	public AutoWrapType getAutoWrapType ()
	{
		synchronized (getDomLockObject ()) {
			// findType maps the stored text back to a type constant. What an absent or unknown
			// value yields is decided by findType, not here.
			return (AutoWrapType.findType (getElement ().getAttribute ("autoWrapType")));
		}
	}
	
	public void setAutoWrapType (AutoWrapType autoWrapType)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (autoWrapType != null) {
				// Stores the type's toString form. A round trip through getAutoWrapType works only
				// if findType accepts that same text.
				value = String.valueOf (autoWrapType);
			}
			if (value != null) {
				getElement ().setAttribute ("autoWrapType", value);
			}
			else {
				getElement ().removeAttribute ("autoWrapType");
			}
		}
	}
	
	
	public BackgroundColorType getBackgroundColor ()
	{
		synchronized (getDomLockObject ()) {
			// The colour is looked up by its stored text through BackgroundColorType.findType, a
			// separate type from the ColorType used for foreground and border colours.
			return (BackgroundColorType.findType (getElement ().getAttribute ("backgroundColor")));
		}
	}
	
	public void setBackgroundColor (BackgroundColorType backgroundColor)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (backgroundColor != null) {
				value = String.valueOf (backgroundColor);
			}
			if (value != null) {
				// A null argument falls through to the removal branch, so passing null is how the
				// background colour is cleared.
				getElement ().setAttribute ("backgroundColor", value);
			}
			else {
				getElement ().removeAttribute ("backgroundColor");
			}
		}
	}
	
	
	public String getBackgroundImage ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the stored image reference as plain text; nothing here checks that it names
			// a real resource.
			return (getElement ().getAttribute ("backgroundImage"));
		}
	}
	
	public void setBackgroundImage (String backgroundImage)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (backgroundImage != null) {
				value = String.valueOf (backgroundImage);
			}
			if (value != null) {
				getElement ().setAttribute ("backgroundImage", value);
			}
			else {
				getElement ().removeAttribute ("backgroundImage");
			}
		}
	}
	
	
	/**
	 * Parses a space-separated list into an array whose size is exactly the number of tokens. For
	 * example, stored text "a b" gives two entries, and empty text gives a zero-length array.
	 */
	public ColorType [] getBorderColor ()
	{
		synchronized (getDomLockObject ()) {
			ColorType [] values = null;
			String unformatted = getElement ().getAttribute ("borderColor");
			// StringTokenizer treats runs of spaces as one separator and skips leading and
			// trailing spaces, so "a  b " still yields two tokens.
			StringTokenizer tokenizer = new StringTokenizer (unformatted, " ");
			int length = tokenizer.countTokens ();
			values = new ColorType [length];
			for (int i = 0; i < length; i++) {
				String token = tokenizer.nextToken ();
				// Each token is resolved on its own, and the array order follows the order of the
				// stored text.
				values [i] = ColorType.findType (token);
			}
			return (values);
		}
	}
	
	/**
	 * Writes a single value, which getBorderColor reads back as a one-element array.
	 */
	public void setBorderColor (ColorType borderColor)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (borderColor != null) {
				value = String.valueOf (borderColor);
			}
			if (value != null) {
				getElement ().setAttribute ("borderColor", value);
			}
			else {
				getElement ().removeAttribute ("borderColor");
			}
		}
	}
	
	/**
	 * Accepts up to four colours and stores them as one space-joined attribute. Each value's text
	 * must contain no space, or getBorderColor would read back more entries than were written.
	 */
	public void setBorderColor (ColorType [] borderColor)
	{
		// A null array removes the attribute. The return inside the synchronized block still
		// releases the monitor before the method exits.
		if (borderColor == null) {
			synchronized (getDomLockObject ()) {
				getElement ().removeAttribute ("borderColor");
				return;
			}
		}
		int length = borderColor.length;
		// The length check runs before the lock is taken, so a rejected array, such as one with
		// five entries, throws IllegalArgumentException and leaves the attribute untouched.
		if (length > 4) {
			throw (new IllegalArgumentException ("Supplied list exceeded maximimum length of " + 4));
		}
		synchronized (getDomLockObject ()) {
			// Joins the entries with single spaces and no trailing separator, so {a, b, c} becomes
			// "a b c". An empty array writes empty text, which the getter reads as zero entries.
			StringBuffer buffer = new StringBuffer ();
			for (int i = 0; i < length; i++) {
				if (i > 0) {
					buffer.append (" ");
				}
				// String.valueOf turns a null entry into the literal text "null", which is then
				// stored like any other token.
				String token = String.valueOf (borderColor [i]);
				buffer.append (token);
			}
			getElement ().setAttribute ("borderColor", buffer.toString ());
		}
	}
	
	
	/**
	 * Parses the same space-separated layout as getBorderColor, but resolves each token with
	 * MeasureType.findType.
	 */
	public MeasureType [] getBorderCorner ()
	{
		synchronized (getDomLockObject ()) {
			MeasureType [] values = null;
			String unformatted = getElement ().getAttribute ("borderCorner");
			StringTokenizer tokenizer = new StringTokenizer (unformatted, " ");
			int length = tokenizer.countTokens ();
			values = new MeasureType [length];
			for (int i = 0; i < length; i++) {
				String token = tokenizer.nextToken ();
				values [i] = MeasureType.findType (token);
			}
			return (values);
		}
	}
	
	/**
	 * Writes one measure, which getBorderCorner reads back as a one-element array.
	 */
	public void setBorderCorner (MeasureType borderCorner)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (borderCorner != null) {
				value = String.valueOf (borderCorner);
			}
			if (value != null) {
				getElement ().setAttribute ("borderCorner", value);
			}
			else {
				getElement ().removeAttribute ("borderCorner");
			}
		}
	}
	
	/**
	 * Same rules as setBorderColor(ColorType[]): null removes, more than four entries throws
	 * before locking, and the entries are joined with single spaces.
	 */
	public void setBorderCorner (MeasureType [] borderCorner)
	{
		if (borderCorner == null) {
			synchronized (getDomLockObject ()) {
				getElement ().removeAttribute ("borderCorner");
				return;
			}
		}
		int length = borderCorner.length;
		if (length > 4) {
			// Throwing here, before the synchronized block, means an oversized list never changes
			// the stored corners.
			throw (new IllegalArgumentException ("Supplied list exceeded maximimum length of " + 4));
		}
		synchronized (getDomLockObject ()) {
			StringBuffer buffer = new StringBuffer ();
			for (int i = 0; i < length; i++) {
				if (i > 0) {
					buffer.append (" ");
				}
				String token = String.valueOf (borderCorner [i]);
				buffer.append (token);
			}
			getElement ().setAttribute ("borderCorner", buffer.toString ());
		}
	}
	
	
	public BorderPositionType getBorderPosition ()
	{
		synchronized (getDomLockObject ()) {
			// Unlike the list-valued border attributes, the position is a single value resolved
			// through BorderPositionType.findType.
			return (BorderPositionType.findType (getElement ().getAttribute ("borderPosition")));
		}
	}
	
	public void setBorderPosition (BorderPositionType borderPosition)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (borderPosition != null) {
				value = String.valueOf (borderPosition);
			}
			if (value != null) {
				getElement ().setAttribute ("borderPosition", value);
			}
			else {
				getElement ().removeAttribute ("borderPosition");
			}
		}
	}
	
	
	/**
	 * Splits the stored text on spaces and resolves each token through BorderStyleType.findType;
	 * for example, two stored tokens give a two-entry array.
	 */
	public BorderStyleType [] getBorderStyle ()
	{
		synchronized (getDomLockObject ()) {
			BorderStyleType [] values = null;
			String unformatted = getElement ().getAttribute ("borderStyle");
			StringTokenizer tokenizer = new StringTokenizer (unformatted, " ");
			int length = tokenizer.countTokens ();
			values = new BorderStyleType [length];
			for (int i = 0; i < length; i++) {
				String token = tokenizer.nextToken ();
				values [i] = BorderStyleType.findType (token);
			}
			return (values);
		}
	}
	
	/**
	 * Stores a single style, which getBorderStyle reads back as a one-element array.
	 */
	public void setBorderStyle (BorderStyleType borderStyle)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (borderStyle != null) {
				value = String.valueOf (borderStyle);
			}
			if (value != null) {
				getElement ().setAttribute ("borderStyle", value);
			}
			else {
				getElement ().removeAttribute ("borderStyle");
			}
		}
	}
	
	/**
	 * Null removes the attribute; otherwise at most four styles are joined with single spaces, and
	 * five or more throw IllegalArgumentException.
	 */
	public void setBorderStyle (BorderStyleType [] borderStyle)
	{
		if (borderStyle == null) {
			synchronized (getDomLockObject ()) {
				getElement ().removeAttribute ("borderStyle");
				return;
			}
		}
		int length = borderStyle.length;
		if (length > 4) {
			throw (new IllegalArgumentException ("Supplied list exceeded maximimum length of " + 4));
		}
		synchronized (getDomLockObject ()) {
			StringBuffer buffer = new StringBuffer ();
			for (int i = 0; i < length; i++) {
				if (i > 0) {
					buffer.append (" ");
				}
				String token = String.valueOf (borderStyle [i]);
				buffer.append (token);
			}
			getElement ().setAttribute ("borderStyle", buffer.toString ());
		}
	}
	
	
	/**
	 * Reads the stored widths as a space-separated list of measures. Empty text yields a
	 * zero-length array rather than null.
	 */
	public MeasureType [] getBorderWidth ()
	{
		synchronized (getDomLockObject ()) {
			MeasureType [] values = null;
			String unformatted = getElement ().getAttribute ("borderWidth");
			StringTokenizer tokenizer = new StringTokenizer (unformatted, " ");
			int length = tokenizer.countTokens ();
			values = new MeasureType [length];
			for (int i = 0; i < length; i++) {
				String token = tokenizer.nextToken ();
				values [i] = MeasureType.findType (token);
			}
			return (values);
		}
	}
	
	/**
	 * A single width is stored as one token and reads back through getBorderWidth as a one-element
	 * array.
	 */
	public void setBorderWidth (MeasureType borderWidth)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (borderWidth != null) {
				value = String.valueOf (borderWidth);
			}
			if (value != null) {
				getElement ().setAttribute ("borderWidth", value);
			}
			else {
				getElement ().removeAttribute ("borderWidth");
			}
		}
	}
	
	/**
	 * Same list rules as the other border setters: null removes, the four-entry limit is checked
	 * outside the lock, and entries are joined with single spaces.
	 */
	public void setBorderWidth (MeasureType [] borderWidth)
	{
		if (borderWidth == null) {
			synchronized (getDomLockObject ()) {
				getElement ().removeAttribute ("borderWidth");
				return;
			}
		}
		int length = borderWidth.length;
		if (length > 4) {
			throw (new IllegalArgumentException ("Supplied list exceeded maximimum length of " + 4));
		}
		synchronized (getDomLockObject ()) {
			StringBuffer buffer = new StringBuffer ();
			for (int i = 0; i < length; i++) {
				if (i > 0) {
					buffer.append (" ");
				}
				String token = String.valueOf (borderWidth [i]);
				buffer.append (token);
			}
			getElement ().setAttribute ("borderWidth", buffer.toString ());
		}
	}
	
	
	public int getBoxFlex ()
	{
		synchronized (getDomLockObject ()) {
			// Integer.parseInt throws NumberFormatException for any text that is not a signed
			// decimal int, which includes null or empty text for a missing attribute.
			return (Integer.parseInt (getElement ().getAttribute ("boxFlex")));
		}
	}
	
	public void setBoxFlex (int boxFlex)
	{
		synchronized (getDomLockObject ()) {
			// No range check is made; for example, -3 is stored as "-3" and reads back as -3.
			String value = String.valueOf (boxFlex);
			getElement ().setAttribute ("boxFlex", value);
		}
	}
	
	public void clearBoxFlex ()
	{
		synchronized (getDomLockObject ()) {
			// After clearing, getBoxFlex parses whatever the element reports for a missing
			// attribute, which parseInt rejects if it is null or empty.
			getElement ().removeAttribute ("boxFlex");
		}
	}
	
	
	public String getCardName ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the card name as stored text.
			return (getElement ().getAttribute ("cardName"));
		}
	}
	
	/**
	 * Null removes the card name instead of storing an empty value.
	 */
	public void setCardName (String cardName)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (cardName != null) {
				value = String.valueOf (cardName);
			}
			if (value != null) {
				getElement ().setAttribute ("cardName", value);
			}
			else {
				getElement ().removeAttribute ("cardName");
			}
		}
	}
	
	
	public String getStyleClass ()
	{
		synchronized (getDomLockObject ()) {
			// The property is stored under the attribute name "class", not "styleClass", so the
			// XML and the method name differ.
			return (getElement ().getAttribute ("class"));
		}
	}
	
	/**
	 * Null removes the "class" attribute; any other text replaces it whole, with no splitting into
	 * separate class names.
	 */
	public void setStyleClass (String styleClass)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (styleClass != null) {
				value = String.valueOf (styleClass);
			}
			if (value != null) {
				getElement ().setAttribute ("class", value);
			}
			else {
				getElement ().removeAttribute ("class");
			}
		}
	}
	
	
	public ColorType getColor ()
	{
		synchronized (getDomLockObject ()) {
			// A single ColorType, unlike getBorderColor, which returns a list built from the same
			// type.
			return (ColorType.findType (getElement ().getAttribute ("color")));
		}
	}
	
	public void setColor (ColorType color)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (color != null) {
				value = String.valueOf (color);
			}
			if (value != null) {
				getElement ().setAttribute ("color", value);
			}
			else {
				getElement ().removeAttribute ("color");
			}
		}
	}
	
	
	public CursorType getCursor ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored text through CursorType.findType; what an absent value gives is
			// up to that lookup.
			return (CursorType.findType (getElement ().getAttribute ("cursor")));
		}
	}
	
	public void setCursor (CursorType cursor)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (cursor != null) {
				value = String.valueOf (cursor);
			}
			if (value != null) {
				getElement ().setAttribute ("cursor", value);
			}
			else {
				getElement ().removeAttribute ("cursor");
			}
		}
	}
	
	
	public boolean getDisabled ()
	{
		synchronized (getDomLockObject ()) {
			// Reads true only when the stored text is "true" in any letter case; a cleared
			// attribute reads false.
			return (Boolean.valueOf (getElement ().getAttribute ("disabled")).booleanValue ());
		}
	}
	
	public void setDisabled (boolean disabled)
	{
		synchronized (getDomLockObject ()) {
			// Always stores "true" or "false"; use clearDisabled to remove the attribute instead.
			String value = String.valueOf (disabled);
			getElement ().setAttribute ("disabled", value);
		}
	}
	
	/**
	 * Removing the attribute makes getDisabled return false, although the element no longer
	 * records an explicit value.
	 */
	public void clearDisabled ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("disabled");
		}
	}
	
	
	public ColorType getDisabledColor ()
	{
		synchronized (getDomLockObject ()) {
			// Uses the same ColorType lookup as getColor, but on a separate attribute.
			return (ColorType.findType (getElement ().getAttribute ("disabledColor")));
		}
	}
	
	public void setDisabledColor (ColorType disabledColor)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (disabledColor != null) {
				value = String.valueOf (disabledColor);
			}
			if (value != null) {
				getElement ().setAttribute ("disabledColor", value);
			}
			else {
				getElement ().removeAttribute ("disabledColor");
			}
		}
	}
	
	
	public String getDisabledImage ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the image reference exactly as stored.
			return (getElement ().getAttribute ("disabledImage"));
		}
	}
	
	public void setDisabledImage (String disabledImage)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (disabledImage != null) {
				value = String.valueOf (disabledImage);
			}
			if (value != null) {
				getElement ().setAttribute ("disabledImage", value);
			}
			else {
				getElement ().removeAttribute ("disabledImage");
			}
		}
	}
	
	
	public boolean getDraggable ()
	{
		synchronized (getDomLockObject ()) {
			// Absent, empty or unrecognised text all read as false through Boolean.valueOf.
			return (Boolean.valueOf (getElement ().getAttribute ("draggable")).booleanValue ());
		}
	}
	
	public void setDraggable (boolean draggable)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (draggable);
			getElement ().setAttribute ("draggable", value);
		}
	}
	
	public void clearDraggable ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("draggable");
		}
	}
	
	
	public boolean getDroppable ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the drop flag with the same Boolean.valueOf rule as the other flags: only
			// "true", in any case, is true.
			return (Boolean.valueOf (getElement ().getAttribute ("droppable")).booleanValue ());
		}
	}
	
	public void setDroppable (boolean droppable)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (droppable);
			getElement ().setAttribute ("droppable", value);
		}
	}
	
	public void clearDroppable ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("droppable");
		}
	}
	
	
	public ColorType getDropShadowColor ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the shadow colour through ColorType.findType on its own attribute.
			return (ColorType.findType (getElement ().getAttribute ("dropShadowColor")));
		}
	}
	
	public void setDropShadowColor (ColorType dropShadowColor)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (dropShadowColor != null) {
				value = String.valueOf (dropShadowColor);
			}
			if (value != null) {
				getElement ().setAttribute ("dropShadowColor", value);
			}
			else {
				getElement ().removeAttribute ("dropShadowColor");
			}
		}
	}
	
	
	public MeasureType getDropShadowOffset ()
	{
		synchronized (getDomLockObject ()) {
			// The shadow offset is one measure, not a list, so there is no array form as there is
			// for padding or border width.
			return (MeasureType.findType (getElement ().getAttribute ("dropShadowOffset")));
		}
	}
	
	public void setDropShadowOffset (MeasureType dropShadowOffset)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (dropShadowOffset != null) {
				value = String.valueOf (dropShadowOffset);
			}
			if (value != null) {
				getElement ().setAttribute ("dropShadowOffset", value);
			}
			else {
				getElement ().removeAttribute ("dropShadowOffset");
			}
		}
	}
	
	
	public boolean getFocusable ()
	{
		synchronized (getDomLockObject ()) {
			// Only the text "true", ignoring case, makes this return true.
			return (Boolean.valueOf (getElement ().getAttribute ("focusable")).booleanValue ());
		}
	}
	
	public void setFocusable (boolean focusable)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (focusable);
			getElement ().setAttribute ("focusable", value);
		}
	}
	
	public void clearFocusable ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("focusable");
		}
	}
	
	
	public boolean getFocused ()
	{
		synchronized (getDomLockObject ()) {
			// The focused flag is stored and read exactly like the other booleans; writing it
			// changes only the attribute text.
			return (Boolean.valueOf (getElement ().getAttribute ("focused")).booleanValue ());
		}
	}
	
	public void setFocused (boolean focused)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (focused);
			getElement ().setAttribute ("focused", value);
		}
	}
	
	public void clearFocused ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("focused");
		}
	}
	
	
	public boolean getFontAntiAlias ()
	{
		synchronized (getDomLockObject ()) {
			// The anti-alias flag defaults to false whenever the attribute is missing or holds
			// anything but "true".
			return (Boolean.valueOf (getElement ().getAttribute ("fontAntiAlias")).booleanValue ());
		}
	}
	
	public void setFontAntiAlias (boolean fontAntiAlias)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (fontAntiAlias);
			getElement ().setAttribute ("fontAntiAlias", value);
		}
	}
	
	public void clearFontAntiAlias ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("fontAntiAlias");
		}
	}
	
	
	public FontFamilyType getFontFamily ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored text through FontFamilyType.findType.
			return (FontFamilyType.findType (getElement ().getAttribute ("fontFamily")));
		}
	}
	
	public void setFontFamily (FontFamilyType fontFamily)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (fontFamily != null) {
				value = String.valueOf (fontFamily);
			}
			if (value != null) {
				getElement ().setAttribute ("fontFamily", value);
			}
			else {
				getElement ().removeAttribute ("fontFamily");
			}
		}
	}
	
	
	public FontMeasureType getFontSize ()
	{
		synchronized (getDomLockObject ()) {
			// The size uses FontMeasureType, a separate type from the MeasureType used for widths
			// and offsets.
			return (FontMeasureType.findType (getElement ().getAttribute ("fontSize")));
		}
	}
	
	public void setFontSize (FontMeasureType fontSize)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (fontSize != null) {
				value = String.valueOf (fontSize);
			}
			if (value != null) {
				getElement ().setAttribute ("fontSize", value);
			}
			else {
				getElement ().removeAttribute ("fontSize");
			}
		}
	}
	
	
	public FontStyleType getFontStyle ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored style text through FontStyleType.findType.
			return (FontStyleType.findType (getElement ().getAttribute ("fontStyle")));
		}
	}
	
	public void setFontStyle (FontStyleType fontStyle)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (fontStyle != null) {
				value = String.valueOf (fontStyle);
			}
			if (value != null) {
				getElement ().setAttribute ("fontStyle", value);
			}
			else {
				getElement ().removeAttribute ("fontStyle");
			}
		}
	}
	
	
	public FontWeightType getFontWeight ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored weight text through FontWeightType.findType.
			return (FontWeightType.findType (getElement ().getAttribute ("fontWeight")));
		}
	}
	
	public void setFontWeight (FontWeightType fontWeight)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (fontWeight != null) {
				value = String.valueOf (fontWeight);
			}
			if (value != null) {
				getElement ().setAttribute ("fontWeight", value);
			}
			else {
				getElement ().removeAttribute ("fontWeight");
			}
		}
	}
	
	
	public int getGridColumnSpan ()
	{
		synchronized (getDomLockObject ()) {
			// Like getBoxFlex, this throws NumberFormatException unless the attribute holds a
			// signed decimal int, so read it only after setGridColumnSpan.
			return (Integer.parseInt (getElement ().getAttribute ("gridColumnSpan")));
		}
	}
	
	public void setGridColumnSpan (int gridColumnSpan)
	{
		synchronized (getDomLockObject ()) {
			// Stores any int as decimal text; zero and negative spans are not rejected here.
			String value = String.valueOf (gridColumnSpan);
			getElement ().setAttribute ("gridColumnSpan", value);
		}
	}
	
	public void clearGridColumnSpan ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("gridColumnSpan");
		}
	}
	
	
	public GridAlignmentType getGridHorizontalAlignment ()
	{
		synchronized (getDomLockObject ()) {
			// Horizontal and vertical grid alignment share GridAlignmentType but live in separate
			// attributes.
			return (GridAlignmentType.findType (getElement ().getAttribute ("gridHorizontalAlignment")));
		}
	}
	
	public void setGridHorizontalAlignment (GridAlignmentType gridHorizontalAlignment)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (gridHorizontalAlignment != null) {
				value = String.valueOf (gridHorizontalAlignment);
			}
			if (value != null) {
				getElement ().setAttribute ("gridHorizontalAlignment", value);
			}
			else {
				getElement ().removeAttribute ("gridHorizontalAlignment");
			}
		}
	}
	
	
	public boolean getGridHorizontalGrabSpace ()
	{
		synchronized (getDomLockObject ()) {
			// Reads false unless the attribute is "true" in some letter case.
			return (Boolean.valueOf (getElement ().getAttribute ("gridHorizontalGrabSpace")).booleanValue ());
		}
	}
	
	public void setGridHorizontalGrabSpace (boolean gridHorizontalGrabSpace)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (gridHorizontalGrabSpace);
			getElement ().setAttribute ("gridHorizontalGrabSpace", value);
		}
	}
	
	public void clearGridHorizontalGrabSpace ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("gridHorizontalGrabSpace");
		}
	}
	
	
	public int getGridRowSpan ()
	{
		synchronized (getDomLockObject ()) {
			// Throws NumberFormatException when the row-span attribute is missing or not a decimal
			// int.
			return (Integer.parseInt (getElement ().getAttribute ("gridRowSpan")));
		}
	}
	
	public void setGridRowSpan (int gridRowSpan)
	{
		synchronized (getDomLockObject ()) {
			// Writes the span as decimal text with no range check; for example, 2 is stored as
			// "2".
			String value = String.valueOf (gridRowSpan);
			getElement ().setAttribute ("gridRowSpan", value);
		}
	}
	
	public void clearGridRowSpan ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("gridRowSpan");
		}
	}
	
	
	public GridAlignmentType getGridVerticalAlignment ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the vertical grid alignment with the same GridAlignmentType lookup as the
			// horizontal one.
			return (GridAlignmentType.findType (getElement ().getAttribute ("gridVerticalAlignment")));
		}
	}
	
	public void setGridVerticalAlignment (GridAlignmentType gridVerticalAlignment)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (gridVerticalAlignment != null) {
				value = String.valueOf (gridVerticalAlignment);
			}
			if (value != null) {
				getElement ().setAttribute ("gridVerticalAlignment", value);
			}
			else {
				getElement ().removeAttribute ("gridVerticalAlignment");
			}
		}
	}
	
	
	public boolean getGridVerticalGrabSpace ()
	{
		synchronized (getDomLockObject ()) {
			// Same boolean rule as getGridHorizontalGrabSpace, applied to the vertical attribute.
			return (Boolean.valueOf (getElement ().getAttribute ("gridVerticalGrabSpace")).booleanValue ());
		}
	}
	
	public void setGridVerticalGrabSpace (boolean gridVerticalGrabSpace)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (gridVerticalGrabSpace);
			getElement ().setAttribute ("gridVerticalGrabSpace", value);
		}
	}
	
	public void clearGridVerticalGrabSpace ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("gridVerticalGrabSpace");
		}
	}
	
	
	public MeasureType getHeight ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the height through MeasureType.findType.
			return (MeasureType.findType (getElement ().getAttribute ("height")));
		}
	}
	
	public void setHeight (MeasureType height)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (height != null) {
				value = String.valueOf (height);
			}
			if (value != null) {
				getElement ().setAttribute ("height", value);
			}
			else {
				getElement ().removeAttribute ("height");
			}
		}
	}
	
	
	public String getHintImage ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the hint image reference as stored text.
			return (getElement ().getAttribute ("hintImage"));
		}
	}
	
	public void setHintImage (String hintImage)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (hintImage != null) {
				value = String.valueOf (hintImage);
			}
			if (value != null) {
				getElement ().setAttribute ("hintImage", value);
			}
			else {
				getElement ().removeAttribute ("hintImage");
			}
		}
	}
	
	
	public HorizontalAlignmentType getHorizontalAlignment ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored text through HorizontalAlignmentType.findType.
			return (HorizontalAlignmentType.findType (getElement ().getAttribute ("horizontalAlignment")));
		}
	}
	
	public void setHorizontalAlignment (HorizontalAlignmentType horizontalAlignment)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (horizontalAlignment != null) {
				value = String.valueOf (horizontalAlignment);
			}
			if (value != null) {
				getElement ().setAttribute ("horizontalAlignment", value);
			}
			else {
				getElement ().removeAttribute ("horizontalAlignment");
			}
		}
	}
	
	
	public HorizontalAlignmentType getHorizontalTextToImagePlacement ()
	{
		synchronized (getDomLockObject ()) {
			// Reuses HorizontalAlignmentType for where text sits beside the image, kept in its own
			// attribute.
			return (HorizontalAlignmentType.findType (getElement ().getAttribute ("horizontalTextToImagePlacement")));
		}
	}
	
	public void setHorizontalTextToImagePlacement (HorizontalAlignmentType horizontalTextToImagePlacement)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (horizontalTextToImagePlacement != null) {
				value = String.valueOf (horizontalTextToImagePlacement);
			}
			if (value != null) {
				getElement ().setAttribute ("horizontalTextToImagePlacement", value);
			}
			else {
				getElement ().removeAttribute ("horizontalTextToImagePlacement");
			}
		}
	}
	
	
	public String getId ()
	{
		synchronized (getDomLockObject ()) {
			// The id stored here is the one other components' popup references point at through
			// "#" plus this text.
			return (getElement ().getAttribute ("id"));
		}
	}
	
	/**
	 * Null removes the id. A popup that refers to this label by id would then no longer find it
	 * through findComponent.
	 */
	public void setId (String id)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (id != null) {
				value = String.valueOf (id);
			}
			if (value != null) {
				getElement ().setAttribute ("id", value);
			}
			else {
				getElement ().removeAttribute ("id");
			}
		}
	}
	
	
	public boolean getIgnoreEvents ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the ignore flag with the shared Boolean.valueOf rule. The flag only changes
			// attribute text; handleEvent here does not consult it.
			return (Boolean.valueOf (getElement ().getAttribute ("ignoreEvents")).booleanValue ());
		}
	}
	
	public void setIgnoreEvents (boolean ignoreEvents)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (ignoreEvents);
			getElement ().setAttribute ("ignoreEvents", value);
		}
	}
	
	public void clearIgnoreEvents ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("ignoreEvents");
		}
	}
	
	
	public String getImage ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the main image reference as stored text.
			return (getElement ().getAttribute ("image"));
		}
	}
	
	public void setImage (String image)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (image != null) {
				value = String.valueOf (image);
			}
			if (value != null) {
				getElement ().setAttribute ("image", value);
			}
			else {
				getElement ().removeAttribute ("image");
			}
		}
	}
	
	
	public MeasureType getImageHeight ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the image height through MeasureType.findType.
			return (MeasureType.findType (getElement ().getAttribute ("imageHeight")));
		}
	}
	
	public void setImageHeight (MeasureType imageHeight)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (imageHeight != null) {
				value = String.valueOf (imageHeight);
			}
			if (value != null) {
				getElement ().setAttribute ("imageHeight", value);
			}
			else {
				getElement ().removeAttribute ("imageHeight");
			}
		}
	}
	
	
	public MeasureType getImageWidth ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the image width through MeasureType.findType.
			return (MeasureType.findType (getElement ().getAttribute ("imageWidth")));
		}
	}
	
	public void setImageWidth (MeasureType imageWidth)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (imageWidth != null) {
				value = String.valueOf (imageWidth);
			}
			if (value != null) {
				getElement ().setAttribute ("imageWidth", value);
			}
			else {
				getElement ().removeAttribute ("imageWidth");
			}
		}
	}
	
	
	public String getName ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the name attribute as stored text, which is separate from the id used for
			// popup lookup.
			return (getElement ().getAttribute ("name"));
		}
	}
	
	public void setName (String name)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (name != null) {
				value = String.valueOf (name);
			}
			if (value != null) {
				getElement ().setAttribute ("name", value);
			}
			else {
				getElement ().removeAttribute ("name");
			}
		}
	}
	
	
	/**
	 * Returns the inherited registry's Vector for this event type; handleEvent treats a null
	 * result as no listeners.
	 */
	public Vector getActiveGainedListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONACTIVEGAINED));
		}
	}
	
	/**
	 * Active-gained and active-lost listeners share the IActiveListener interface and are told
	 * apart only by the EventType key used here.
	 */
	public void addActiveGainedListener (IActiveListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Removes the listener from the active-gained key only; the same object registered for
	 * active-lost stays registered there.
	 */
	public void removeActiveGainedListener (IActiveListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONACTIVEGAINED);
		}
	}
	
	
	public Vector getActiveLostListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONACTIVELOST));
		}
	}
	
	/**
	 * Registers under ONACTIVELOST, and handleEvent sends these listeners an ActiveEvent, the same
	 * event class used for active-gained.
	 */
	public void addActiveLostListener (IActiveListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONACTIVELOST);
		}
	}
	
	public void removeActiveLostListener (IActiveListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONACTIVELOST);
		}
	}
	
	
	public Vector getBeforeActiveLostListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONBEFOREACTIVELOST));
		}
	}
	
	/**
	 * Before-active-lost listeners take their own interface and receive a BeforeActiveLostEvent
	 * from handleEvent.
	 */
	public void addBeforeActiveLostListener (IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	public void removeBeforeActiveLostListener (IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	
	public Vector getContextMenuListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONCONTEXTMENU));
		}
	}
	
	/**
	 * Registers under ONCONTEXTMENU; handleEvent builds a ContextMenuEvent for these listeners.
	 */
	public void addContextMenuListener (IContextMenuListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONCONTEXTMENU);
		}
	}
	
	public void removeContextMenuListener (IContextMenuListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONCONTEXTMENU);
		}
	}
	
	
	public Vector getCreateListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONCREATE));
		}
	}
	
	/**
	 * Registers under ONCREATE; handleEvent builds a CreateEvent for these listeners.
	 */
	public void addCreateListener (ICreateListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener (ICreateListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONCREATE);
		}
	}
	
	
	public Vector getDoubleClickListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONDOUBLECLICK));
		}
	}
	
	/**
	 * Double-click listeners use IMouseListener and receive a MouseEvent, like the mouse button
	 * and movement listeners.
	 */
	public void addDoubleClickListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONDOUBLECLICK);
		}
	}
	
	public void removeDoubleClickListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONDOUBLECLICK);
		}
	}
	
	
	public Vector getDragDropListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONDRAGDROP));
		}
	}
	
	/**
	 * Registers under ONDRAGDROP; handleEvent casts each stored listener back to
	 * IDragDropListener, which holds because this method accepts only that type.
	 */
	public void addDragDropListener (IDragDropListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONDRAGDROP);
		}
	}
	
	public void removeDragDropListener (IDragDropListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONDRAGDROP);
		}
	}
	
	
	public Vector getDragEndListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONDRAGEND));
		}
	}
	
	/**
	 * Registers under ONDRAGEND; handleEvent builds a DragEndEvent for these listeners.
	 */
	public void addDragEndListener (IDragEndListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONDRAGEND);
		}
	}
	
	public void removeDragEndListener (IDragEndListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONDRAGEND);
		}
	}
	
	
	public Vector getDragStartListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONDRAGSTART));
		}
	}
	
	/**
	 * Registers under ONDRAGSTART; handleEvent builds a DragStartEvent for these listeners.
	 */
	public void addDragStartListener (IDragStartListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONDRAGSTART);
		}
	}
	
	public void removeDragStartListener (IDragStartListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONDRAGSTART);
		}
	}
	
	
	public Vector getKeyCharListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONKEYCHAR));
		}
	}
	
	/**
	 * Key-char, key-down and key-up all use IKeyListener and KeyEvent and are told apart only by
	 * their EventType key.
	 */
	public void addKeyCharListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONKEYCHAR);
		}
	}
	
	public void removeKeyCharListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONKEYCHAR);
		}
	}
	
	
	public Vector getKeyDownListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONKEYDOWN));
		}
	}
	
	/**
	 * Registers under ONKEYDOWN, so one IKeyListener can be added under several key events and
	 * receive each separately.
	 */
	public void addKeyDownListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONKEYDOWN);
		}
	}
	
	public void removeKeyDownListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONKEYDOWN);
		}
	}
	
	
	public Vector getKeyUpListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONKEYUP));
		}
	}
	
	/**
	 * Registers under ONKEYUP.
	 */
	public void addKeyUpListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONKEYUP);
		}
	}
	
	public void removeKeyUpListener (IKeyListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONKEYUP);
		}
	}
	
	
	public Vector getMouseDownListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEDOWN));
		}
	}
	
	/**
	 * Registers under ONMOUSEDOWN; the listener receives a MouseEvent built from the incoming
	 * parameters.
	 */
	public void addMouseDownListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEDOWN);
		}
	}
	
	public void removeMouseDownListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEDOWN);
		}
	}
	
	
	public Vector getMouseDragListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEDRAG));
		}
	}
	
	/**
	 * Registers under ONMOUSEDRAG, a separate key from ONMOUSEMOVE even though both deliver a
	 * MouseEvent.
	 */
	public void addMouseDragListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEDRAG);
		}
	}
	
	public void removeMouseDragListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEDRAG);
		}
	}
	
	
	public Vector getMouseMoveListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEMOVE));
		}
	}
	
	/**
	 * Registers under ONMOUSEMOVE.
	 */
	public void addMouseMoveListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEMOVE);
		}
	}
	
	public void removeMouseMoveListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEMOVE);
		}
	}
	
	
	public Vector getMouseOutListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEOUT));
		}
	}
	
	/**
	 * Registers under ONMOUSEOUT.
	 */
	public void addMouseOutListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEOUT);
		}
	}
	
	public void removeMouseOutListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEOUT);
		}
	}
	
	
	public Vector getMouseOverListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEOVER));
		}
	}
	
	/**
	 * Registers under ONMOUSEOVER.
	 */
	public void addMouseOverListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEOVER);
		}
	}
	
	public void removeMouseOverListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEOVER);
		}
	}
	
	
	public Vector getMouseUpListeners ()
	{
		synchronized (getDomLockObject ()) {
			return (getEventListeners (EventType.ONMOUSEUP));
		}
	}
	
	/**
	 * Registers under ONMOUSEUP.
	 */
	public void addMouseUpListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			addEventListener (listener, EventType.ONMOUSEUP);
		}
	}
	
	public void removeMouseUpListener (IMouseListener listener)
	{
		synchronized (getDomLockObject ()) {
			removeEventListener (listener, EventType.ONMOUSEUP);
		}
	}
	
	
	/**
	 * Parses padding as a space-separated measure list; for example, stored text with four tokens
	 * gives a four-entry array, and empty text gives none.
	 */
	public MeasureType [] getPadding ()
	{
		synchronized (getDomLockObject ()) {
			MeasureType [] values = null;
			String unformatted = getElement ().getAttribute ("padding");
			StringTokenizer tokenizer = new StringTokenizer (unformatted, " ");
			int length = tokenizer.countTokens ();
			values = new MeasureType [length];
			for (int i = 0; i < length; i++) {
				String token = tokenizer.nextToken ();
				values [i] = MeasureType.findType (token);
			}
			return (values);
		}
	}
	
	/**
	 * A single padding value is stored as one token and reads back as a one-element array.
	 */
	public void setPadding (MeasureType padding)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (padding != null) {
				value = String.valueOf (padding);
			}
			if (value != null) {
				getElement ().setAttribute ("padding", value);
			}
			else {
				getElement ().removeAttribute ("padding");
			}
		}
	}
	
	/**
	 * Null removes the padding. Up to four measures are joined with single spaces, and a longer
	 * array throws IllegalArgumentException before the lock is taken.
	 */
	public void setPadding (MeasureType [] padding)
	{
		if (padding == null) {
			synchronized (getDomLockObject ()) {
				getElement ().removeAttribute ("padding");
				return;
			}
		}
		int length = padding.length;
		if (length > 4) {
			throw (new IllegalArgumentException ("Supplied list exceeded maximimum length of " + 4));
		}
		synchronized (getDomLockObject ()) {
			StringBuffer buffer = new StringBuffer ();
			for (int i = 0; i < length; i++) {
				if (i > 0) {
					buffer.append (" ");
				}
				String token = String.valueOf (padding [i]);
				buffer.append (token);
			}
			getElement ().setAttribute ("padding", buffer.toString ());
		}
	}
	
	
	/**
	 * Resolves the stored "#id" reference back to a component. Returns null when there is no
	 * reference or it is only one character long.
	 */
	public Component getPopup ()
	{
		synchronized (getDomLockObject ()) {
			String value = getElement ().getAttribute ("popup");
			// Requiring more than one character means a bare "#" gives null instead of looking up
			// an empty id.
			if ((value != null) && (value.length () > 1)) {
				// substring(1) drops the first character whatever it is; for example, "#menu1"
				// becomes the id "menu1".
				String id = value.substring (1);
				// findComponent is the inherited lookup by id, so the popup must carry the same id
				// that was stored when setPopup ran.
				return (findComponent (id));
			}
			return (null);
		}
	}
	
	public void setPopup (Component popup)
	{
		synchronized (getDomLockObject ()) {
			// Stores "#" plus the popup's current id; for example, id "menu1" becomes "#menu1". A
			// null popup throws NullPointerException at getId, so use clearPopup to remove the
			// reference.
			String value = new StringBuffer ().append ("#").append (popup.getId ()).toString ();
			getElement ().setAttribute ("popup", value);
		}
	}
	
	public void clearPopup ()
	{
		synchronized (getDomLockObject ()) {
			// Removes the reference, after which getPopup returns null because the attribute is no
			// longer there to parse.
			getElement ().removeAttribute ("popup");
		}
	}
	
	
	public boolean getPopupVisible ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the popup-visible flag; only "true", in any letter case, reads as true.
			return (Boolean.valueOf (getElement ().getAttribute ("popupVisible")).booleanValue ());
		}
	}
	
	public void setPopupVisible (boolean popupVisible)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (popupVisible);
			getElement ().setAttribute ("popupVisible", value);
		}
	}
	
	public void clearPopupVisible ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("popupVisible");
		}
	}
	
	
	public boolean getRichText ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the rich-text flag with the same Boolean.valueOf rule as the other flags.
			return (Boolean.valueOf (getElement ().getAttribute ("richText")).booleanValue ());
		}
	}
	
	public void setRichText (boolean richText)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (richText);
			getElement ().setAttribute ("richText", value);
		}
	}
	
	public void clearRichText ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("richText");
		}
	}
	
	
	public boolean getSelectable ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the selectable flag; a cleared attribute reads false.
			return (Boolean.valueOf (getElement ().getAttribute ("selectable")).booleanValue ());
		}
	}
	
	public void setSelectable (boolean selectable)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (selectable);
			getElement ().setAttribute ("selectable", value);
		}
	}
	
	public void clearSelectable ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("selectable");
		}
	}
	
	
	public String getTabOrder ()
	{
		synchronized (getDomLockObject ()) {
			// The tab order is kept as text, not parsed as a number, so whatever string was stored
			// comes back unchanged.
			return (getElement ().getAttribute ("tabOrder"));
		}
	}
	
	public void setTabOrder (String tabOrder)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (tabOrder != null) {
				value = String.valueOf (tabOrder);
			}
			if (value != null) {
				getElement ().setAttribute ("tabOrder", value);
			}
			else {
				getElement ().removeAttribute ("tabOrder");
			}
		}
	}
	
	
	public String getText ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the label's display text straight from the attribute.
			return (getElement ().getAttribute ("text"));
		}
	}
	
	/**
	 * Null removes the text attribute; an empty string is stored as an empty value instead.
	 */
	public void setText (String text)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (text != null) {
				value = String.valueOf (text);
			}
			if (value != null) {
				getElement ().setAttribute ("text", value);
			}
			else {
				getElement ().removeAttribute ("text");
			}
		}
	}
	
	
	public TextDecorationType getTextDecoration ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored text through TextDecorationType.findType.
			return (TextDecorationType.findType (getElement ().getAttribute ("textDecoration")));
		}
	}
	
	public void setTextDecoration (TextDecorationType textDecoration)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (textDecoration != null) {
				value = String.valueOf (textDecoration);
			}
			if (value != null) {
				getElement ().setAttribute ("textDecoration", value);
			}
			else {
				getElement ().removeAttribute ("textDecoration");
			}
		}
	}
	
	
	public String getTooltip ()
	{
		synchronized (getDomLockObject ()) {
			// Returns the tooltip text as stored; how it is shown depends on the separate
			// tooltipFormat attribute.
			return (getElement ().getAttribute ("tooltip"));
		}
	}
	
	public void setTooltip (String tooltip)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (tooltip != null) {
				value = String.valueOf (tooltip);
			}
			if (value != null) {
				getElement ().setAttribute ("tooltip", value);
			}
			else {
				getElement ().removeAttribute ("tooltip");
			}
		}
	}
	
	
	public TooltipFormatType getTooltipFormat ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored format through TooltipFormatType.findType.
			return (TooltipFormatType.findType (getElement ().getAttribute ("tooltipFormat")));
		}
	}
	
	public void setTooltipFormat (TooltipFormatType tooltipFormat)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (tooltipFormat != null) {
				value = String.valueOf (tooltipFormat);
			}
			if (value != null) {
				getElement ().setAttribute ("tooltipFormat", value);
			}
			else {
				getElement ().removeAttribute ("tooltipFormat");
			}
		}
	}
	
	
	public VerticalAlignmentType getVerticalAlignment ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the stored text through VerticalAlignmentType.findType.
			return (VerticalAlignmentType.findType (getElement ().getAttribute ("verticalAlignment")));
		}
	}
	
	public void setVerticalAlignment (VerticalAlignmentType verticalAlignment)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (verticalAlignment != null) {
				value = String.valueOf (verticalAlignment);
			}
			if (value != null) {
				getElement ().setAttribute ("verticalAlignment", value);
			}
			else {
				getElement ().removeAttribute ("verticalAlignment");
			}
		}
	}
	
	
	public VerticalAlignmentType getVerticalTextToImagePlacement ()
	{
		synchronized (getDomLockObject ()) {
			// Reuses VerticalAlignmentType for the text-to-image placement, kept in its own
			// attribute.
			return (VerticalAlignmentType.findType (getElement ().getAttribute ("verticalTextToImagePlacement")));
		}
	}
	
	public void setVerticalTextToImagePlacement (VerticalAlignmentType verticalTextToImagePlacement)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (verticalTextToImagePlacement != null) {
				value = String.valueOf (verticalTextToImagePlacement);
			}
			if (value != null) {
				getElement ().setAttribute ("verticalTextToImagePlacement", value);
			}
			else {
				getElement ().removeAttribute ("verticalTextToImagePlacement");
			}
		}
	}
	
	
	public boolean getVisible ()
	{
		synchronized (getDomLockObject ()) {
			// Reads the visible flag; a missing attribute reads false through Boolean.valueOf.
			return (Boolean.valueOf (getElement ().getAttribute ("visible")).booleanValue ());
		}
	}
	
	public void setVisible (boolean visible)
	{
		synchronized (getDomLockObject ()) {
			String value = String.valueOf (visible);
			getElement ().setAttribute ("visible", value);
		}
	}
	
	public void clearVisible ()
	{
		synchronized (getDomLockObject ()) {
			getElement ().removeAttribute ("visible");
		}
	}
	
	
	public MeasureType getWidth ()
	{
		synchronized (getDomLockObject ()) {
			// Resolves the width through MeasureType.findType.
			return (MeasureType.findType (getElement ().getAttribute ("width")));
		}
	}
	
	public void setWidth (MeasureType width)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (width != null) {
				value = String.valueOf (width);
			}
			if (value != null) {
				getElement ().setAttribute ("width", value);
			}
			else {
				getElement ().removeAttribute ("width");
			}
		}
	}
	
	
	public MeasureType getX ()
	{
		synchronized (getDomLockObject ()) {
			// The x position is one MeasureType resolved from its stored text.
			return (MeasureType.findType (getElement ().getAttribute ("x")));
		}
	}
	
	public void setX (MeasureType x)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (x != null) {
				value = String.valueOf (x);
			}
			if (value != null) {
				getElement ().setAttribute ("x", value);
			}
			else {
				getElement ().removeAttribute ("x");
			}
		}
	}
	
	
	public MeasureType getY ()
	{
		synchronized (getDomLockObject ()) {
			// The y position is one MeasureType resolved from its stored text.
			return (MeasureType.findType (getElement ().getAttribute ("y")));
		}
	}
	
	public void setY (MeasureType y)
	{
		synchronized (getDomLockObject ()) {
			String value = null;
			if (y != null) {
				value = String.valueOf (y);
			}
			if (value != null) {
				getElement ().setAttribute ("y", value);
			}
			else {
				getElement ().removeAttribute ("y");
			}
		}
	}
	
	
	/**
	 * Dispatches an incoming event to the listeners registered for its type. The DOM lock is held
	 * only inside each listener-list getter, not while listeners run.
	 */
	public void handleEvent (Application application, IEventParameters parameters)
	{
		EventType eventType = null;
		Vector listeners = null;
		// The event kind comes from the "event" parameter; text that findType does not map matches
		// no branch below.
		eventType = EventType.findType (parameters.getParameter ("event"));
		// The == comparisons rely on findType returning the same shared constants that the add
		// methods use as keys.
		if (eventType == EventType.ONACTIVEGAINED) {
			listeners = getActiveGainedListeners ();
			if (listeners != null) {
				// One event object is built per dispatch and handed to every listener in the list,
				// so a change one listener makes to it is seen by the ones after.
				ActiveEvent event = new ActiveEvent (parameters, application);
				// size() is re-read on each pass, so the loop follows the list as it stands at
				// each step instead of a fixed count.
				for (int i = 0; i < listeners.size (); i++) {
					((IActiveListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			// Returning here means a recognised event never reaches the superclass, even when no
			// listeners are registered for it.
			return;
		}
		else if (eventType == EventType.ONACTIVELOST) {
			listeners = getActiveLostListeners ();
			if (listeners != null) {
				ActiveEvent event = new ActiveEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IActiveListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST) {
			listeners = getBeforeActiveLostListeners ();
			if (listeners != null) {
				BeforeActiveLostEvent event = new BeforeActiveLostEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IBeforeActiveLostListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONCONTEXTMENU) {
			listeners = getContextMenuListeners ();
			if (listeners != null) {
				ContextMenuEvent event = new ContextMenuEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IContextMenuListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONCREATE) {
			listeners = getCreateListeners ();
			if (listeners != null) {
				CreateEvent event = new CreateEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((ICreateListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONDOUBLECLICK) {
			listeners = getDoubleClickListeners ();
			if (listeners != null) {
				// Double-click is dispatched as a MouseEvent to IMouseListener listeners, the same
				// pairing the mouse button events use.
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONDRAGDROP) {
			listeners = getDragDropListeners ();
			if (listeners != null) {
				DragDropEvent event = new DragDropEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IDragDropListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONDRAGEND) {
			listeners = getDragEndListeners ();
			if (listeners != null) {
				DragEndEvent event = new DragEndEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IDragEndListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONDRAGSTART) {
			listeners = getDragStartListeners ();
			if (listeners != null) {
				DragStartEvent event = new DragStartEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IDragStartListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONKEYCHAR) {
			listeners = getKeyCharListeners ();
			if (listeners != null) {
				// Key-char, key-down and key-up each build their own KeyEvent but otherwise follow
				// the same dispatch steps.
				KeyEvent event = new KeyEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IKeyListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONKEYDOWN) {
			listeners = getKeyDownListeners ();
			if (listeners != null) {
				KeyEvent event = new KeyEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IKeyListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONKEYUP) {
			listeners = getKeyUpListeners ();
			if (listeners != null) {
				KeyEvent event = new KeyEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IKeyListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEDOWN) {
			listeners = getMouseDownListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEDRAG) {
			listeners = getMouseDragListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEMOVE) {
			listeners = getMouseMoveListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEOUT) {
			listeners = getMouseOutListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEOVER) {
			listeners = getMouseOverListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		else if (eventType == EventType.ONMOUSEUP) {
			listeners = getMouseUpListeners ();
			if (listeners != null) {
				MouseEvent event = new MouseEvent (parameters, application);
				for (int i = 0; i < listeners.size (); i++) {
					((IMouseListener) listeners.elementAt (i)).processEvent (event);
				}
			}
			return;
		}
		// Reached only when no branch above matched, including when findType did not map the event
		// text; the superclass then handles the parameters.
		super.handleEvent (application, parameters);
	}
}
