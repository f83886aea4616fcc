/*
 * Wraps one XML element as a message dialog component and stores every dialog property as a string
 * attribute on that element. Setters turn values into text: a single value via String.valueOf, a
 * list of up to four values joined by spaces, or a popup reference written as '#' plus the
 * target's id. Getters parse that text back through Boolean, Integer, StringTokenizer or each
 * type's findType. Attribute and listener accesses hold the monitor from getDomLockObject. Buttons
 * are the children that are Button instances, and handleEvent maps the "event" parameter to an
 * EventType, builds the matching event object, hands it to each listener registered for that type
 * and passes unknown types to the superclass.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;

/**
   The MessageDialog element is used to display a message box to the user.
 **/
public class MessageDialog extends com.obnonor.nfc.components.Component {

  /**
     Instantiate a new instance with an existing delegate element.
   **/
  MessageDialog(com.obnonor.xml.Element element) {
    // Package-private, so code in this package can wrap an element that already carries
    // attributes; every accessor below then reads and writes that same element.
    super.setElement(element);
  }

  /**
     Create a new instance of the MessageDialog component.
   **/
  public MessageDialog () {
    // Creates a new element named messageDialog in the namespace given and passes it to the
    // wrapping constructor, so both constructors end up backed by exactly one element.
    this(com.obnonor.nfc.components.Component.createElement("messageDialog",
                                                             "http://openxal.org/ui/java"));
  }

	/**
	 * Returns the attribute text exactly as stored, with no parsing; string properties like this
	 * one have no clear method, and passing null to the setter removes the attribute instead.
	 */
	public String getAccessibleName() {
		// Accessors synchronize on the shared DOM lock object, so a read never interleaves with
		// another thread's write to this element.
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}

	public void setAccessibleName(String accessibleName) {
		synchronized (getDomLockObject()) {
			// The value starts as null so that a null argument falls through to removeAttribute
			// below; this is the way to clear any string or typed property.
			String value = null;
			if (accessibleName != null) {
				// For a non-null String, String.valueOf gives back the same text; the step keeps
				// the same shape as the typed setters, where it calls toString.
				value = String.valueOf(accessibleName);
			}
			// A non-null value replaces any earlier one; the else branch deletes the attribute
			// rather than storing empty text.
			if (value != null) {
				getElement().setAttribute("accessibleName",value);
			} else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}

	public boolean getAutoWrap() {
		synchronized (getDomLockObject()) {
			// Boolean.valueOf gives true only for the text "true" in any letter case; anything
			// else, including a null or absent value, gives false, so the result cannot tell a
			// cleared attribute from an explicit false.
			return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
		}
	}

	public void setAutoWrap(boolean autoWrap) {
		synchronized (getDomLockObject()) {
			// The flag is stored as the text "true" or "false", which the getter parses back
			// unchanged.
			String value = String.valueOf(autoWrap);
			getElement().setAttribute("autoWrap",value);
		}
	}

	/**
	 * Removing the attribute is not the same as storing "false", although getAutoWrap reports
	 * false in both cases.
	 */
	public void clearAutoWrap() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("autoWrap");
		}
	}

	public com.obnonor.xfc.types.AutoWrapType getAutoWrapType() {
		synchronized (getDomLockObject()) {
			// findType maps the stored text back to a type constant; what it returns for missing
			// or unknown text is decided by AutoWrapType.
			return com.obnonor.xfc.types.AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
		}
	}

	public void setAutoWrapType(com.obnonor.xfc.types.AutoWrapType autoWrapType) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (autoWrapType != null) {
				// The stored text is the constant's string form, so a round trip through
				// getAutoWrapType needs findType to accept exactly what toString produced.
				value = String.valueOf(autoWrapType);
			}
			if (value != null) {
				getElement().setAttribute("autoWrapType",value);
			} else {
				getElement().removeAttribute("autoWrapType");
			}
		}
	}

	public com.obnonor.xfc.types.BackgroundColorType getBackgroundColor() {
		synchronized (getDomLockObject()) {
			// Same lookup as the other typed getters, through BackgroundColorType.findType.
			return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

	/**
	 * Passing null clears the background colour attribute; any other value is written in its
	 * string form.
	 */
	public void setBackgroundColor(com.obnonor.xfc.types.BackgroundColorType backgroundColor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (backgroundColor != null) {
				value = String.valueOf(backgroundColor);
			}
			if (value != null) {
				getElement().setAttribute("backgroundColor",value);
			} else {
				getElement().removeAttribute("backgroundColor");
			}
		}
	}

	public String getBackgroundImage() {
		synchronized (getDomLockObject()) {
			// The image reference is returned as raw text; nothing here checks that it names an
			// existing resource.
			return getElement().getAttribute("backgroundImage");
		}
	}

	public void setBackgroundImage(String backgroundImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (backgroundImage != null) {
				value = String.valueOf(backgroundImage);
			}
			if (value != null) {
				getElement().setAttribute("backgroundImage",value);
			} else {
				getElement().removeAttribute("backgroundImage");
			}
		}
	}

	/**
	 * Reads a space-separated list of up to four colours from one attribute and returns one
	 * ColorType per token, in stored order.
	 */
	public com.obnonor.xfc.types.ColorType[] getBorderColor() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderColor");
			// StringTokenizer skips runs of spaces, so "a  b" gives two tokens, and a value that
			// is empty or only spaces gives a zero-length array.
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(value," ");
			// The array is sized with countTokens before any token is consumed, so the loop below
			// takes exactly that many tokens.
			com.obnonor.xfc.types.ColorType[] values = new com.obnonor.xfc.types.ColorType[tokens.countTokens()];
			for( int i=0; i<values.length; i++ ) {
				// Each token is looked up on its own; for the stored text "a b c" the array holds
				// findType("a"), findType("b"), findType("c").
				values[i] = com.obnonor.xfc.types.ColorType.findType(tokens.nextToken());
			}
			return values;
		}
	}

	/**
	 * Writes one colour into the same attribute the array overload uses, so getBorderColor
	 * afterwards returns a one-element array when that colour's text has no spaces.
	 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType borderColor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (borderColor != null) {
				value = String.valueOf(borderColor);
			}
			if (value != null) {
				getElement().setAttribute("borderColor",value);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}

	/**
	 * Array overload: writes up to four colours into one attribute as space-joined text, the
	 * format getBorderColor splits again.
	 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType[] borderColor) {
		// A null array removes the attribute, the same result as passing null to the single-value
		// overload.
		if (borderColor == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		// The length is checked before the lock is taken; more than four entries throw
		// IllegalArgumentException and leave the attribute unchanged, while a zero-length array is
		// accepted and stores empty text.
		if (borderColor.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for( int i=0; i<borderColor.length; i++ ) {
				// The separator goes only between items, so three colours a, b, c become "a b c"
				// with no leading or trailing space.
				if (i>0) {
					buffer.append(" ");
				}
				// A null entry inside the array is written as the text "null" by String.valueOf,
				// not skipped.
				buffer.append(String.valueOf(borderColor[i]));
			}
			// The whole list is written in one setAttribute call, replacing any earlier value in
			// full.
			getElement().setAttribute("borderColor",buffer.toString());
		}
	}

	/**
	 * Corner measures use the same split-on-spaces parsing as getBorderColor, with each token
	 * turned into a MeasureType.
	 */
	public com.obnonor.xfc.types.MeasureType[] getBorderCorner() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderCorner");
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(value," ");
			com.obnonor.xfc.types.MeasureType[] values = new com.obnonor.xfc.types.MeasureType[tokens.countTokens()];
			for( int i=0; i<values.length; i++ ) {
				values[i] = com.obnonor.xfc.types.MeasureType.findType(tokens.nextToken());
			}
			return values;
		}
	}

	/**
	 * The single-measure form stores one value; getBorderCorner then returns it as a one-element
	 * array.
	 */
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType borderCorner) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (borderCorner != null) {
				value = String.valueOf(borderCorner);
			}
			if (value != null) {
				getElement().setAttribute("borderCorner",value);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	 * Same rules as the border colour array: null clears, more than four throws before anything
	 * changes, items are joined by single spaces.
	 */
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType[] borderCorner) {
		if (borderCorner == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		// Four is the upper bound for each of the list-valued attributes (borderColor,
		// borderCorner, borderStyle, borderWidth, padding).
		if (borderCorner.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for( int i=0; i<borderCorner.length; i++ ) {
				if (i>0) {
					buffer.append(" ");
				}
				buffer.append(String.valueOf(borderCorner[i]));
			}
			getElement().setAttribute("borderCorner",buffer.toString());
		}
	}

	public com.obnonor.xfc.types.BorderPositionType getBorderPosition() {
		synchronized (getDomLockObject()) {
			// The position is a single value, unlike the four-part border lists next to it.
			return com.obnonor.xfc.types.BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	public void setBorderPosition(com.obnonor.xfc.types.BorderPositionType borderPosition) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (borderPosition != null) {
				value = String.valueOf(borderPosition);
			}
			if (value != null) {
				getElement().setAttribute("borderPosition",value);
			} else {
				getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**
	 * Style entries are split on spaces exactly like the colour and measure lists, each token
	 * going through BorderStyleType.findType.
	 */
	public com.obnonor.xfc.types.BorderStyleType[] getBorderStyle() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderStyle");
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(value," ");
			com.obnonor.xfc.types.BorderStyleType[] values = new com.obnonor.xfc.types.BorderStyleType[tokens.countTokens()];
			for( int i=0; i<values.length; i++ ) {
				values[i] = com.obnonor.xfc.types.BorderStyleType.findType(tokens.nextToken());
			}
			return values;
		}
	}

	/**
	 * Storing a single style overwrites the whole list held in the same attribute.
	 */
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType borderStyle) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (borderStyle != null) {
				value = String.valueOf(borderStyle);
			}
			if (value != null) {
				getElement().setAttribute("borderStyle",value);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**
	 * Array form of the style setter; for two styles x and y the stored text is "x y".
	 */
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType[] borderStyle) {
		if (borderStyle == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		// A five-entry array is rejected here with IllegalArgumentException before the lock is
		// taken.
		if (borderStyle.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for( int i=0; i<borderStyle.length; i++ ) {
				if (i>0) {
					buffer.append(" ");
				}
				buffer.append(String.valueOf(borderStyle[i]));
			}
			getElement().setAttribute("borderStyle",buffer.toString());
		}
	}

	/**
	 * Widths parse like getBorderCorner, one MeasureType per space-separated token.
	 */
	public com.obnonor.xfc.types.MeasureType[] getBorderWidth() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderWidth");
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(value," ");
			com.obnonor.xfc.types.MeasureType[] values = new com.obnonor.xfc.types.MeasureType[tokens.countTokens()];
			for( int i=0; i<values.length; i++ ) {
				values[i] = com.obnonor.xfc.types.MeasureType.findType(tokens.nextToken());
			}
			return values;
		}
	}

	/**
	 * One width written alone is read back by getBorderWidth as a single-element array.
	 */
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType borderWidth) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (borderWidth != null) {
				value = String.valueOf(borderWidth);
			}
			if (value != null) {
				getElement().setAttribute("borderWidth",value);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	 * The widths are joined by spaces into one attribute value; null removes it.
	 */
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType[] borderWidth) {
		if (borderWidth == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		// As with the other lists, only zero to four entries get past this check.
		if (borderWidth.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for( int i=0; i<borderWidth.length; i++ ) {
				if (i>0) {
					buffer.append(" ");
				}
				buffer.append(String.valueOf(borderWidth[i]));
			}
			getElement().setAttribute("borderWidth",buffer.toString());
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-decimal text, so
	 * calling this after clearBoxFlex, or before any setBoxFlex, throws; the text "2" gives 2 and
	 * "-1" gives -1.
	 */
	public int getBoxFlex() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}

	public void setBoxFlex(int boxFlex) {
		synchronized (getDomLockObject()) {
			// The int is written in decimal with a leading minus sign when negative; no range
			// check is made, so zero and negative values are stored as given.
			String value = String.valueOf(boxFlex);
			getElement().setAttribute("boxFlex",value);
		}
	}

	/**
	 * After this call getBoxFlex throws instead of returning a default value.
	 */
	public void clearBoxFlex() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("boxFlex");
		}
	}

	public String getCardName() {
		synchronized (getDomLockObject()) {
			// Returns the stored card name text unchanged.
			return getElement().getAttribute("cardName");
		}
	}

	public void setCardName(String cardName) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (cardName != null) {
				value = String.valueOf(cardName);
			}
			if (value != null) {
				getElement().setAttribute("cardName",value);
			} else {
				getElement().removeAttribute("cardName");
			}
		}
	}

	public boolean getCentered() {
		synchronized (getDomLockObject()) {
			// Parsed like the other flags: only "true" in any letter case counts as true.
			return Boolean.valueOf(getElement().getAttribute("centered")).booleanValue();
		}
	}

	public void setCentered(boolean centered) {
		synchronized (getDomLockObject()) {
			// Writes "true" or "false"; clearCentered is the only way to remove the attribute.
			String value = String.valueOf(centered);
			getElement().setAttribute("centered",value);
		}
	}

	public void clearCentered() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("centered");
		}
	}

	/**
	 * Reads the attribute named class; the method name differs because getClass is a final method
	 * of Object and cannot be redefined.
	 */
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}

	/**
	 * A null style class removes the class attribute rather than storing empty text.
	 */
	public void setStyleClass(String styleClass) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (styleClass != null) {
				value = String.valueOf(styleClass);
			}
			if (value != null) {
				getElement().setAttribute("class",value);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}

	public boolean getClosable() {
		synchronized (getDomLockObject()) {
			// Reports false when the attribute is absent, as with every boolean getter here.
			return Boolean.valueOf(getElement().getAttribute("closable")).booleanValue();
		}
	}

	/**
	 * Only writes the attribute; nothing in this class closes the dialog or checks this flag.
	 */
	public void setClosable(boolean closable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(closable);
			getElement().setAttribute("closable",value);
		}
	}

	public void clearClosable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("closable");
		}
	}

	public String getCloseImage() {
		synchronized (getDomLockObject()) {
			// Returns the close image reference exactly as stored.
			return getElement().getAttribute("closeImage");
		}
	}

	public void setCloseImage(String closeImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (closeImage != null) {
				value = String.valueOf(closeImage);
			}
			if (value != null) {
				getElement().setAttribute("closeImage",value);
			} else {
				getElement().removeAttribute("closeImage");
			}
		}
	}

	public com.obnonor.xfc.types.ColorType getColor() {
		synchronized (getDomLockObject()) {
			// Foreground colour lookup through ColorType.findType, separate from the title colour
			// attribute.
			return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("color"));
		}
	}

	/**
	 * Null clears the colour attribute; otherwise the constant's string form is stored.
	 */
	public void setColor(com.obnonor.xfc.types.ColorType color) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (color != null) {
				value = String.valueOf(color);
			}
			if (value != null) {
				getElement().setAttribute("color",value);
			} else {
				getElement().removeAttribute("color");
			}
		}
	}

	public com.obnonor.xfc.types.CursorType getCursor() {
		synchronized (getDomLockObject()) {
			// The cursor text is converted back through CursorType.findType.
			return com.obnonor.xfc.types.CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(com.obnonor.xfc.types.CursorType cursor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (cursor != null) {
				value = String.valueOf(cursor);
			}
			if (value != null) {
				getElement().setAttribute("cursor",value);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}

	public boolean getDisabled() {
		synchronized (getDomLockObject()) {
			// False when absent, so a dialog with no disabled attribute reads as enabled.
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}

	/**
	 * Stores the flag as text only; nothing here blocks input when it is true.
	 */
	public void setDisabled(boolean disabled) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(disabled);
			getElement().setAttribute("disabled",value);
		}
	}

	/**
	 * Removes the attribute; getDisabled still reports false afterwards.
	 */
	public void clearDisabled() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("disabled");
		}
	}

	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			// Parsed with Boolean.valueOf like the other flags.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**
	 * Only records the flag; drag events are delivered through the drag listeners below whatever
	 * this holds.
	 */
	public void setDraggable(boolean draggable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(draggable);
			getElement().setAttribute("draggable",value);
		}
	}

	public void clearDraggable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}

	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			// Read like the other boolean attributes, defaulting to false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	public void setDroppable(boolean droppable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(droppable);
			getElement().setAttribute("droppable",value);
		}
	}

	public void clearDroppable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}

	public com.obnonor.xfc.types.ColorType getDropShadowColor() {
		synchronized (getDomLockObject()) {
			// Shadow colour lookup, independent of the border and foreground colours.
			return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}

	public void setDropShadowColor(com.obnonor.xfc.types.ColorType dropShadowColor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (dropShadowColor != null) {
				value = String.valueOf(dropShadowColor);
			}
			if (value != null) {
				getElement().setAttribute("dropShadowColor",value);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	public com.obnonor.xfc.types.MeasureType getDropShadowOffset() {
		synchronized (getDomLockObject()) {
			// Unlike the border measures, the shadow offset is a single MeasureType, not a list.
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}

	/**
	 * A null offset removes the attribute.
	 */
	public void setDropShadowOffset(com.obnonor.xfc.types.MeasureType dropShadowOffset) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (dropShadowOffset != null) {
				value = String.valueOf(dropShadowOffset);
			}
			if (value != null) {
				getElement().setAttribute("dropShadowOffset",value);
			} else {
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}

	public boolean getFocusable() {
		synchronized (getDomLockObject()) {
			// Absent attribute reads as false.
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

	public void setFocusable(boolean focusable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(focusable);
			getElement().setAttribute("focusable",value);
		}
	}

	public void clearFocusable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Returns whatever was last stored in the focused attribute.
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**
	 * Only writes the attribute; no focus change is requested by this class.
	 */
	public void setFocused(boolean focused) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(focused);
			getElement().setAttribute("focused",value);
		}
	}

	public void clearFocused() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}

	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			// Default false when the attribute is missing.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias",value);
		}
	}

	public void clearFontAntiAlias() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	public com.obnonor.xfc.types.FontFamilyType getFontFamily() {
		synchronized (getDomLockObject()) {
			// Font family text is mapped back through FontFamilyType.findType.
			return com.obnonor.xfc.types.FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

	public void setFontFamily(com.obnonor.xfc.types.FontFamilyType fontFamily) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (fontFamily != null) {
				value = String.valueOf(fontFamily);
			}
			if (value != null) {
				getElement().setAttribute("fontFamily",value);
			} else {
				getElement().removeAttribute("fontFamily");
			}
		}
	}

	/**
	 * Font size uses FontMeasureType, not the MeasureType used for widths and offsets, so the two
	 * lookups may accept different text.
	 */
	public com.obnonor.xfc.types.FontMeasureType getFontSize() {
		synchronized (getDomLockObject()) {
			return com.obnonor.xfc.types.FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

	/**
	 * Null clears the size attribute.
	 */
	public void setFontSize(com.obnonor.xfc.types.FontMeasureType fontSize) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (fontSize != null) {
				value = String.valueOf(fontSize);
			}
			if (value != null) {
				getElement().setAttribute("fontSize",value);
			} else {
				getElement().removeAttribute("fontSize");
			}
		}
	}

	public com.obnonor.xfc.types.FontStyleType getFontStyle() {
		synchronized (getDomLockObject()) {
			// Font style lookup through FontStyleType.findType.
			return com.obnonor.xfc.types.FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

	public void setFontStyle(com.obnonor.xfc.types.FontStyleType fontStyle) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (fontStyle != null) {
				value = String.valueOf(fontStyle);
			}
			if (value != null) {
				getElement().setAttribute("fontStyle",value);
			} else {
				getElement().removeAttribute("fontStyle");
			}
		}
	}

	public com.obnonor.xfc.types.FontWeightType getFontWeight() {
		synchronized (getDomLockObject()) {
			// Font weight lookup through FontWeightType.findType.
			return com.obnonor.xfc.types.FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

	public void setFontWeight(com.obnonor.xfc.types.FontWeightType fontWeight) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (fontWeight != null) {
				value = String.valueOf(fontWeight);
			}
			if (value != null) {
				getElement().setAttribute("fontWeight",value);
			} else {
				getElement().removeAttribute("fontWeight");
			}
		}
	}

	public int getGridColumnSpan() {
		synchronized (getDomLockObject()) {
			// Same parsing as getBoxFlex: NumberFormatException when the attribute is absent or
			// not a decimal integer.
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}

	public void setGridColumnSpan(int gridColumnSpan) {
		synchronized (getDomLockObject()) {
			// Any int is written, including zero and negative spans.
			String value = String.valueOf(gridColumnSpan);
			getElement().setAttribute("gridColumnSpan",value);
		}
	}

	/**
	 * Afterwards getGridColumnSpan throws until a new span is set.
	 */
	public void clearGridColumnSpan() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridColumnSpan");
		}
	}

	public com.obnonor.xfc.types.GridAlignmentType getGridHorizontalAlignment() {
		synchronized (getDomLockObject()) {
			// Horizontal and vertical grid alignment share the GridAlignmentType lookup but live
			// in separate attributes.
			return com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}

	public void setGridHorizontalAlignment(com.obnonor.xfc.types.GridAlignmentType gridHorizontalAlignment) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (gridHorizontalAlignment != null) {
				value = String.valueOf(gridHorizontalAlignment);
			}
			if (value != null) {
				getElement().setAttribute("gridHorizontalAlignment",value);
			} else {
				getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}

	public boolean getGridHorizontalGrabSpace() {
		synchronized (getDomLockObject()) {
			// False unless the attribute holds "true" in some letter case.
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}

	public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(gridHorizontalGrabSpace);
			getElement().setAttribute("gridHorizontalGrabSpace",value);
		}
	}

	public void clearGridHorizontalGrabSpace() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}

	public int getGridRowSpan() {
		synchronized (getDomLockObject()) {
			// Row span parsing; the text "3" gives 3, while an absent attribute throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	/**
	 * Stored in decimal with no bounds check.
	 */
	public void setGridRowSpan(int gridRowSpan) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(gridRowSpan);
			getElement().setAttribute("gridRowSpan",value);
		}
	}

	public void clearGridRowSpan() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridRowSpan");
		}
	}

	public com.obnonor.xfc.types.GridAlignmentType getGridVerticalAlignment() {
		synchronized (getDomLockObject()) {
			// Vertical counterpart of getGridHorizontalAlignment, read from its own attribute.
			return com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}

	public void setGridVerticalAlignment(com.obnonor.xfc.types.GridAlignmentType gridVerticalAlignment) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (gridVerticalAlignment != null) {
				value = String.valueOf(gridVerticalAlignment);
			}
			if (value != null) {
				getElement().setAttribute("gridVerticalAlignment",value);
			} else {
				getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}

	public boolean getGridVerticalGrabSpace() {
		synchronized (getDomLockObject()) {
			// Parsed like the horizontal grab-space flag.
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}

	public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(gridVerticalGrabSpace);
			getElement().setAttribute("gridVerticalGrabSpace",value);
		}
	}

	public void clearGridVerticalGrabSpace() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}

	public com.obnonor.xfc.types.MeasureType getHeight() {
		synchronized (getDomLockObject()) {
			// Height is a single MeasureType value.
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	/**
	 * Null height removes the attribute.
	 */
	public void setHeight(com.obnonor.xfc.types.MeasureType height) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (height != null) {
				value = String.valueOf(height);
			}
			if (value != null) {
				getElement().setAttribute("height",value);
			} else {
				getElement().removeAttribute("height");
			}
		}
	}

	public String getIconImage() {
		synchronized (getDomLockObject()) {
			// Icon image reference returned as raw text.
			return getElement().getAttribute("iconImage");
		}
	}

	public void setIconImage(String iconImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (iconImage != null) {
				value = String.valueOf(iconImage);
			}
			if (value != null) {
				getElement().setAttribute("iconImage",value);
			} else {
				getElement().removeAttribute("iconImage");
			}
		}
	}

	public String getId() {
		synchronized (getDomLockObject()) {
			// The id is also what setPopup on another component stores after a '#', and what
			// getPopup later searches for.
			return getElement().getAttribute("id");
		}
	}

	/**
	 * Passing null removes the id attribute; a popup reference to this component stored elsewhere
	 * keeps the old id text.
	 */
	public void setId(String id) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (id != null) {
				value = String.valueOf(id);
			}
			if (value != null) {
				getElement().setAttribute("id",value);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}

	public boolean getMaximizable() {
		synchronized (getDomLockObject()) {
			// Whether the dialog may be maximized; stored apart from the maximized state.
			return Boolean.valueOf(getElement().getAttribute("maximizable")).booleanValue();
		}
	}

	public void setMaximizable(boolean maximizable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(maximizable);
			getElement().setAttribute("maximizable",value);
		}
	}

	public void clearMaximizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("maximizable");
		}
	}

	public boolean getMaximized() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("maximized")).booleanValue();
		}
	}

	/**
	 * Writes only this attribute; it does not touch minimized, so both flags can read true at
	 * once.
	 */
	public void setMaximized(boolean maximized) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(maximized);
			getElement().setAttribute("maximized",value);
		}
	}

	public void clearMaximized() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("maximized");
		}
	}

	/**
	 * Image reference for the maximize control, raw text.
	 */
	public String getMaximizeImage() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("maximizeImage");
		}
	}

	public void setMaximizeImage(String maximizeImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (maximizeImage != null) {
				value = String.valueOf(maximizeImage);
			}
			if (value != null) {
				getElement().setAttribute("maximizeImage",value);
			} else {
				getElement().removeAttribute("maximizeImage");
			}
		}
	}

	public String getMessage() {
		synchronized (getDomLockObject()) {
			// The dialog's message text as stored; getRichText is read from a separate attribute.
			return getElement().getAttribute("message");
		}
	}

	/**
	 * Null removes the message attribute altogether.
	 */
	public void setMessage(String message) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (message != null) {
				value = String.valueOf(message);
			}
			if (value != null) {
				getElement().setAttribute("message",value);
			} else {
				getElement().removeAttribute("message");
			}
		}
	}

	public boolean getMinimizable() {
		synchronized (getDomLockObject()) {
			// Whether the dialog may be minimized, kept apart from the minimized state.
			return Boolean.valueOf(getElement().getAttribute("minimizable")).booleanValue();
		}
	}

	public void setMinimizable(boolean minimizable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(minimizable);
			getElement().setAttribute("minimizable",value);
		}
	}

	public void clearMinimizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("minimizable");
		}
	}

	public boolean getMinimized() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("minimized")).booleanValue();
		}
	}

	/**
	 * Writes only the minimized attribute; maximized is left as it was.
	 */
	public void setMinimized(boolean minimized) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(minimized);
			getElement().setAttribute("minimized",value);
		}
	}

	public void clearMinimized() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("minimized");
		}
	}

	public String getMinimizeImage() {
		synchronized (getDomLockObject()) {
			// Image reference for the minimize control.
			return getElement().getAttribute("minimizeImage");
		}
	}

	public void setMinimizeImage(String minimizeImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (minimizeImage != null) {
				value = String.valueOf(minimizeImage);
			}
			if (value != null) {
				getElement().setAttribute("minimizeImage",value);
			} else {
				getElement().removeAttribute("minimizeImage");
			}
		}
	}

	public boolean getModal() {
		synchronized (getDomLockObject()) {
			// Absent attribute reads as non-modal (false).
			return Boolean.valueOf(getElement().getAttribute("modal")).booleanValue();
		}
	}

	/**
	 * Only records the modal flag on the element.
	 */
	public void setModal(boolean modal) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(modal);
			getElement().setAttribute("modal",value);
		}
	}

	public void clearModal() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("modal");
		}
	}

	public String getName() {
		synchronized (getDomLockObject()) {
			// The name attribute, independent of id; getPopup never looks at it.
			return getElement().getAttribute("name");
		}
	}

	public void setName(String name) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (name != null) {
				value = String.valueOf(name);
			}
			if (value != null) {
				getElement().setAttribute("name",value);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Listener getters return the Vector held for one EventType; handleEvent treats a null result
	 * as no listeners.
	 */
	public java.util.Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * The typed parameter ensures only IActiveListener objects are filed under ONACTIVEGAINED,
	 * which is what lets handleEvent cast them without a check.
	 */
	public void addActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removes the listener only from the ONACTIVEGAINED list; a registration for another event
	 * type stays.
	 */
	public void removeActiveGainedListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Gained and lost share the IActiveListener interface, so one object can be registered for
	 * both and gets an ActiveEvent either way.
	 */
	public java.util.Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(com.obnonor.xfc.listeners.IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONACTIVELOST);
		}
	}

	public java.util.Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Registered objects are cast to IBeforeActiveLostListener when ONBEFOREACTIVELOST is
	 * dispatched.
	 */
	public void addBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
		}
	}

	public java.util.Vector getCloseListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONCLOSE);
		}
	}

	/**
	 * Close listeners take the plain IEventListener and receive a plain Event.
	 */
	public void addCloseListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONCLOSE);
		}
	}

	public void removeCloseListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONCLOSE);
		}
	}

	public java.util.Vector getClosingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONCLOSING);
		}
	}

	/**
	 * Closing listeners are cancelable listeners; handleEvent gives them a CancelableEvent.
	 */
	public void addClosingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONCLOSING);
		}
	}

	public void removeClosingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONCLOSING);
		}
	}

	public java.util.Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Context menu listeners get a ContextMenuEvent built from the same parameters.
	 */
	public void addContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(com.obnonor.xfc.listeners.IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONCONTEXTMENU);
		}
	}

	public java.util.Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONCREATE);
		}
	}

	/**
	 * Create listeners get a CreateEvent on ONCREATE.
	 */
	public void addCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONCREATE);
		}
	}

	public void removeCreateListener(com.obnonor.xfc.listeners.ICreateListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONCREATE);
		}
	}

	public java.util.Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Double click shares IMouseListener with the mouse down, drag, move, out, over and up lists;
	 * each list gets its own MouseEvent.
	 */
	public void addDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	public java.util.Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGDROP);
		}
	}

	/**
	 * Drag drop, drag end and drag start each have their own listener interface and event class.
	 */
	public void addDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(com.obnonor.xfc.listeners.IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGDROP);
		}
	}

	public java.util.Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(com.obnonor.xfc.listeners.IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGEND);
		}
	}

	public java.util.Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(com.obnonor.xfc.listeners.IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONDRAGSTART);
		}
	}

	public java.util.Vector getMaximizeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMAXIMIZE);
		}
	}

	/**
	 * Maximize pairs with the cancelable maximizing list; the same split applies to minimize and
	 * restore.
	 */
	public void addMaximizeListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMAXIMIZE);
		}
	}

	public void removeMaximizeListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMAXIMIZE);
		}
	}

	public java.util.Vector getMaximizingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMAXIMIZING);
		}
	}

	/**
	 * Maximizing listeners receive a CancelableEvent shared by the whole list.
	 */
	public void addMaximizingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMAXIMIZING);
		}
	}

	public void removeMaximizingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMAXIMIZING);
		}
	}

	public java.util.Vector getMinimizeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMINIMIZE);
		}
	}

	/**
	 * Minimize listeners take the plain IEventListener.
	 */
	public void addMinimizeListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMINIMIZE);
		}
	}

	public void removeMinimizeListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMINIMIZE);
		}
	}

	public java.util.Vector getMinimizingListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMINIMIZING);
		}
	}

	/**
	 * Minimizing listeners get a CancelableEvent, like closing and maximizing.
	 */
	public void addMinimizingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMINIMIZING);
		}
	}

	public void removeMinimizingListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMINIMIZING);
		}
	}

	public java.util.Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Mouse down listeners get a MouseEvent built from the incoming parameters.
	 */
	public void addMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	public java.util.Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Drag of the mouse is a separate list from the dragStart/dragEnd component drag lists.
	 */
	public void addMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	public java.util.Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Mouse move listeners are cast to IMouseListener on dispatch.
	 */
	public void addMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
		}
	}

	public java.util.Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Mouse out and mouse over are separate lists for the same interface.
	 */
	public void addMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEOUT);
		}
	}

	public java.util.Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOVER);
		}
	}

	public void addMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEOVER);
		}
	}

	public java.util.Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	/**
	 * Mouse up listeners receive their own MouseEvent, not the one built for mouse down.
	 */
	public void addMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(com.obnonor.xfc.listeners.IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	public java.util.Vector getRestoreListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONRESTORE);
		}
	}

	/**
	 * Restore listeners take the plain IEventListener.
	 */
	public void addRestoreListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONRESTORE);
		}
	}

	public void removeRestoreListener(com.obnonor.xfc.listeners.IEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONRESTORE);
		}
	}

	public java.util.Vector getRestoringListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONRESTORING);
		}
	}

	/**
	 * Restoring listeners get a CancelableEvent, matching the other before-change events.
	 */
	public void addRestoringListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener,com.obnonor.xfc.types.EventType.ONRESTORING);
		}
	}

	public void removeRestoringListener(com.obnonor.xfc.listeners.ICancelableEventListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener,com.obnonor.xfc.types.EventType.ONRESTORING);
		}
	}

	/**
	 * Padding parses like the border lists: up to four space-separated measures, in stored order.
	 */
	public com.obnonor.xfc.types.MeasureType[] getPadding() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("padding");
			java.util.StringTokenizer tokens = new java.util.StringTokenizer(value," ");
			com.obnonor.xfc.types.MeasureType[] values = new com.obnonor.xfc.types.MeasureType[tokens.countTokens()];
			for( int i=0; i<values.length; i++ ) {
				values[i] = com.obnonor.xfc.types.MeasureType.findType(tokens.nextToken());
			}
			return values;
		}
	}

	/**
	 * A single padding value is read back as a one-element array.
	 */
	public void setPadding(com.obnonor.xfc.types.MeasureType padding) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (padding != null) {
				value = String.valueOf(padding);
			}
			if (value != null) {
				getElement().setAttribute("padding",value);
			} else {
				getElement().removeAttribute("padding");
			}
		}
	}

	/**
	 * Array form; null clears, more than four throws, and the items are joined by single spaces.
	 */
	public void setPadding(com.obnonor.xfc.types.MeasureType[] padding) {
		if (padding == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		}
		// The check runs before any change, so an oversized array leaves the old padding in place.
		if (padding.length>4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for( int i=0; i<padding.length; i++ ) {
				if (i>0) {
					buffer.append(" ");
				}
				buffer.append(String.valueOf(padding[i]));
			}
			getElement().setAttribute("padding",buffer.toString());
		}
	}

	/**
	 * Resolves the popup reference stored as '#' plus a component id back to a component.
	 */
	public com.obnonor.nfc.components.Component getPopup() {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("popup");
			// A length above one guards both a missing value and a lone "#", returning null
			// instead of searching for an empty id.
			if ((value!=null)&&(value.length()>1)) {
				// substring(1) drops the first character, the '#' written by setPopup; the text
				// "#menu1" leads to findComponent("menu1").
				return findComponent(value.substring(1));
			} else {
				return null;
			}
		}
	}

	/**
	 * The popup argument must be non-null, since its id is read straight away; use clearPopup to
	 * remove the reference.
	 */
	public void setPopup(com.obnonor.nfc.components.Component popup) {
		synchronized (getDomLockObject()) {
			// Only the id is stored, so changing the popup's id later leaves this attribute naming
			// the old id and getPopup searching for it.
			String value = new StringBuffer().append("#").append(popup.getId()).toString();
			getElement().setAttribute("popup",value);
		}
	}

	/**
	 * Removes the reference; getPopup then returns null.
	 */
	public void clearPopup() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			// Popup visibility is stored apart from the popup reference itself.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * Writes the flag only; it does not check that a popup is set.
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible",value);
		}
	}

	public void clearPopupVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}

	public boolean getResizable() {
		synchronized (getDomLockObject()) {
			// Absent attribute reads as not resizable.
			return Boolean.valueOf(getElement().getAttribute("resizable")).booleanValue();
		}
	}

	public void setResizable(boolean resizable) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(resizable);
			getElement().setAttribute("resizable",value);
		}
	}

	public void clearResizable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("resizable");
		}
	}

	public String getRestoreImage() {
		synchronized (getDomLockObject()) {
			// Image reference for the restore control.
			return getElement().getAttribute("restoreImage");
		}
	}

	public void setRestoreImage(String restoreImage) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (restoreImage != null) {
				value = String.valueOf(restoreImage);
			}
			if (value != null) {
				getElement().setAttribute("restoreImage",value);
			} else {
				getElement().removeAttribute("restoreImage");
			}
		}
	}

	public boolean getRichText() {
		synchronized (getDomLockObject()) {
			// Read as false unless set to "true".
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}

	/**
	 * Only records how the message should be treated; getMessage returns the same text either way.
	 */
	public void setRichText(boolean richText) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(richText);
			getElement().setAttribute("richText",value);
		}
	}

	public void clearRichText() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("richText");
		}
	}

	public boolean getShowTitleBar() {
		synchronized (getDomLockObject()) {
			// Absent attribute reads as false, so the title bar flag defaults to off from this
			// getter's point of view.
			return Boolean.valueOf(getElement().getAttribute("showTitleBar")).booleanValue();
		}
	}

	public void setShowTitleBar(boolean showTitleBar) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(showTitleBar);
			getElement().setAttribute("showTitleBar",value);
		}
	}

	public void clearShowTitleBar() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("showTitleBar");
		}
	}

	public String getTabOrder() {
		synchronized (getDomLockObject()) {
			// Tab order is kept as free text, not parsed as a number, so any string is accepted.
			return getElement().getAttribute("tabOrder");
		}
	}

	public void setTabOrder(String tabOrder) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (tabOrder != null) {
				value = String.valueOf(tabOrder);
			}
			if (value != null) {
				getElement().setAttribute("tabOrder",value);
			} else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}

	public com.obnonor.xfc.types.TextDecorationType getTextDecoration() {
		synchronized (getDomLockObject()) {
			// Text decoration lookup through TextDecorationType.findType.
			return com.obnonor.xfc.types.TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

	public void setTextDecoration(com.obnonor.xfc.types.TextDecorationType textDecoration) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (textDecoration != null) {
				value = String.valueOf(textDecoration);
			}
			if (value != null) {
				getElement().setAttribute("textDecoration",value);
			} else {
				getElement().removeAttribute("textDecoration");
			}
		}
	}

	public String getTitle() {
		synchronized (getDomLockObject()) {
			// Title text returned unchanged.
			return getElement().getAttribute("title");
		}
	}

	public void setTitle(String title) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (title != null) {
				value = String.valueOf(title);
			}
			if (value != null) {
				getElement().setAttribute("title",value);
			} else {
				getElement().removeAttribute("title");
			}
		}
	}

	public com.obnonor.xfc.types.BackgroundColorType getTitleBackgroundColor() {
		synchronized (getDomLockObject()) {
			// Title background colour uses BackgroundColorType, like the dialog background.
			return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("titleBackgroundColor"));
		}
	}

	public void setTitleBackgroundColor(com.obnonor.xfc.types.BackgroundColorType titleBackgroundColor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (titleBackgroundColor != null) {
				value = String.valueOf(titleBackgroundColor);
			}
			if (value != null) {
				getElement().setAttribute("titleBackgroundColor",value);
			} else {
				getElement().removeAttribute("titleBackgroundColor");
			}
		}
	}

	public com.obnonor.xfc.types.ColorType getTitleColor() {
		synchronized (getDomLockObject()) {
			// Title colour uses ColorType, like the foreground colour.
			return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("titleColor"));
		}
	}

	public void setTitleColor(com.obnonor.xfc.types.ColorType titleColor) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (titleColor != null) {
				value = String.valueOf(titleColor);
			}
			if (value != null) {
				getElement().setAttribute("titleColor",value);
			} else {
				getElement().removeAttribute("titleColor");
			}
		}
	}

	public String getTooltip() {
		synchronized (getDomLockObject()) {
			// Tooltip text returned as stored.
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(String tooltip) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (tooltip != null) {
				value = String.valueOf(tooltip);
			}
			if (value != null) {
				getElement().setAttribute("tooltip",value);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}

	public com.obnonor.xfc.types.TooltipFormatType getTooltipFormat() {
		synchronized (getDomLockObject()) {
			// Tooltip format is a separate typed attribute from the tooltip text.
			return com.obnonor.xfc.types.TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	public void setTooltipFormat(com.obnonor.xfc.types.TooltipFormatType tooltipFormat) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (tooltipFormat != null) {
				value = String.valueOf(tooltipFormat);
			}
			if (value != null) {
				getElement().setAttribute("tooltipFormat",value);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	public com.obnonor.xfc.types.MessageDialogType getType() {
		synchronized (getDomLockObject()) {
			// The dialog type comes from MessageDialogType.findType on the type attribute.
			return com.obnonor.xfc.types.MessageDialogType.findType(getElement().getAttribute("type"));
		}
	}

	/**
	 * Null removes the type attribute.
	 */
	public void setType(com.obnonor.xfc.types.MessageDialogType type) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (type != null) {
				value = String.valueOf(type);
			}
			if (value != null) {
				getElement().setAttribute("type",value);
			} else {
				getElement().removeAttribute("type");
			}
		}
	}

	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			// Absent attribute reads as not visible.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**
	 * Writes the attribute only; nothing here shows or hides the dialog.
	 */
	public void setVisible(boolean visible) {
		synchronized (getDomLockObject()) {
			String value = String.valueOf(visible);
			getElement().setAttribute("visible",value);
		}
	}

	public void clearVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}

	public com.obnonor.xfc.types.MeasureType getWidth() {
		synchronized (getDomLockObject()) {
			// Width is a single MeasureType value.
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("width"));
		}
	}

	public void setWidth(com.obnonor.xfc.types.MeasureType width) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (width != null) {
				value = String.valueOf(width);
			}
			if (value != null) {
				getElement().setAttribute("width",value);
			} else {
				getElement().removeAttribute("width");
			}
		}
	}

	public com.obnonor.xfc.types.MeasureType getX() {
		synchronized (getDomLockObject()) {
			// Horizontal position, stored as one MeasureType.
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("x"));
		}
	}

	public void setX(com.obnonor.xfc.types.MeasureType x) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (x != null) {
				value = String.valueOf(x);
			}
			if (value != null) {
				getElement().setAttribute("x",value);
			} else {
				getElement().removeAttribute("x");
			}
		}
	}

	public com.obnonor.xfc.types.MeasureType getY() {
		synchronized (getDomLockObject()) {
			// Vertical position, stored as one MeasureType.
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("y"));
		}
	}

	public void setY(com.obnonor.xfc.types.MeasureType y) {
		synchronized (getDomLockObject()) {
			String value = null;
			if (y != null) {
				value = String.valueOf(y);
			}
			if (value != null) {
				getElement().setAttribute("y",value);
			} else {
				getElement().removeAttribute("y");
			}
		}
	}

	/**
	 * Collects the Button children of this component in child order; other children are skipped.
	 */
	public Button[] getButtons() {
		synchronized (getDomLockObject()) {
			// getChildren is called while holding the DOM lock, so the snapshot matches the
			// element state at this moment.
			Component[] components = getChildren();
			// A null children array makes this method return null as well.
			if (components!=null) {
				java.util.Vector vector = new java.util.Vector();
				for( int i=0; i<components.length; i++ ) {
					// Only Button instances pass; with children [a non-button, button A, button B]
					// the result is [A, B].
					if (components[i] instanceof Button) {
						vector.addElement(components[i]);
					}
				}
				// Stays null when no child is a Button, so callers get null, never a zero-length
				// array.
				Button[] values = null;
				if (vector.size()>0) {
					values = new Button[vector.size()];
					for( int i=0; i<values.length; i++ ) {
						// The cast cannot fail, since only Button instances were added to the
						// vector.
						values[i] = (Button)vector.elementAt(i);
					}
				}
				return values;
			} else {
				return (Button[])null;
			}
		}
	}

	/**
	 * The index counts buttons only, not all children; with no buttons getButtons returns null and
	 * indexing it throws NullPointerException, and an index past the last button throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Button getButton(int index) {
		synchronized (getDomLockObject()) {
			// Java monitors are reentrant, so calling getButtons while already holding the same
			// lock does not block.
			return getButtons()[index];
		}
	}

	public void removeAllButtons() {
		synchronized (getDomLockObject()) {
			// Works on the snapshot array, so removing children does not disturb the loop.
			Button[] components = getButtons();
			// With no buttons (a null array) nothing is removed.
			if (components!=null) {
				for( int i=0; i<components.length; i++ ) {
					// Only buttons are removed; other children stay in place.
					super.remove(components[i]);
				}
			}
		}
	}

	public void removeButton(int index) {
		synchronized (getDomLockObject()) {
			// The index is resolved against the current button list, so index 1 in [A, B] removes
			// B; the same null and out-of-range rules as getButton apply.
			super.remove(getButtons()[index]);
		}
	}

	public void addButton(Button button) {
		synchronized (getDomLockObject()) {
			// Typed wrapper over super.add that accepts only Button, the type getButtons filters
			// for.
			super.add(button);
		}
	}

	public void removeButton(Button button) {
		synchronized (getDomLockObject()) {
			// Removes the given button through the superclass.
			super.remove(button);
		}
	}

	/**
	 * Dispatches one incoming event to the listeners registered for its type; each branch fetches
	 * its list, builds one event object and calls processEvent on each entry.
	 */
	public void handleEvent(com.obnonor.nfc.components.Application app,
		com.obnonor.nfc.events.IEventParameters parameters) {

		// The event kind arrives as the text parameter "event" and is turned into an EventType
		// before any branch is chosen.
		com.obnonor.xfc.types.EventType type = com.obnonor.xfc.types.EventType.findType(parameters.getParameter("event"));

		// Types are compared with ==, so a branch is taken only when findType returns the same
		// constant object registered by the add methods.
		if( type == com.obnonor.xfc.types.EventType.ONACTIVEGAINED ) {
			java.util.Vector vector = getActiveGainedListeners();
			// A null vector means nothing is registered, and then no event object is built.
			if (vector != null) {
				// One ActiveEvent is built and shared by every listener in the loop.
				com.obnonor.xfc.events.ActiveEvent event = new com.obnonor.xfc.events.ActiveEvent(parameters,app);
			  // Listeners run in vector order; handleEvent takes no lock itself, and the lock is
			  // held only inside getActiveGainedListeners while the vector is fetched.
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IActiveListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			// Each matched type returns here, so the superclass handler never sees it.
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONACTIVELOST ) {
			java.util.Vector vector = getActiveLostListeners();
			if (vector != null) {
				// Active lost also gets an ActiveEvent, the same class as active gained.
				com.obnonor.xfc.events.ActiveEvent event = new com.obnonor.xfc.events.ActiveEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IActiveListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST ) {
			java.util.Vector vector = getBeforeActiveLostListeners();
			if (vector != null) {
				// A BeforeActiveLostEvent is shared across all registered
				// IBeforeActiveLostListener objects.
				com.obnonor.xfc.events.BeforeActiveLostEvent event = new com.obnonor.xfc.events.BeforeActiveLostEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IBeforeActiveLostListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONCLOSE ) {
			java.util.Vector vector = getCloseListeners();
			if (vector != null) {
			  // Close listeners get a plain Event.
			  com.obnonor.xfc.events.Event event = new com.obnonor.xfc.events.Event(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONCLOSING ) {
			java.util.Vector vector = getClosingListeners();
			if (vector != null) {
			  // A single CancelableEvent goes to every closing listener, so a change one listener
			  // makes to it is visible to the listeners after it; this method does not read the
			  // event after the loop.
			  com.obnonor.xfc.events.CancelableEvent event = new com.obnonor.xfc.events.CancelableEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.ICancelableEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONCONTEXTMENU ) {
			java.util.Vector vector = getContextMenuListeners();
			if (vector != null) {
				// Context menu listeners share one ContextMenuEvent.
				com.obnonor.xfc.events.ContextMenuEvent event = new com.obnonor.xfc.events.ContextMenuEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IContextMenuListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONCREATE ) {
			java.util.Vector vector = getCreateListeners();
			if (vector != null) {
				// Create listeners share one CreateEvent.
				com.obnonor.xfc.events.CreateEvent event = new com.obnonor.xfc.events.CreateEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.ICreateListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONDOUBLECLICK ) {
			java.util.Vector vector = getDoubleClickListeners();
			if (vector != null) {
			  // A MouseEvent is built fresh for each mouse-type dispatch and shared within that
			  // dispatch only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONDRAGDROP ) {
			java.util.Vector vector = getDragDropListeners();
			if (vector != null) {
				// Drag drop listeners share one DragDropEvent.
				com.obnonor.xfc.events.DragDropEvent event = new com.obnonor.xfc.events.DragDropEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IDragDropListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONDRAGEND ) {
			java.util.Vector vector = getDragEndListeners();
			if (vector != null) {
				// Drag end listeners share one DragEndEvent.
				com.obnonor.xfc.events.DragEndEvent event = new com.obnonor.xfc.events.DragEndEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IDragEndListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONDRAGSTART ) {
			java.util.Vector vector = getDragStartListeners();
			if (vector != null) {
				// Drag start listeners share one DragStartEvent.
				com.obnonor.xfc.events.DragStartEvent event = new com.obnonor.xfc.events.DragStartEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IDragStartListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMAXIMIZE ) {
			java.util.Vector vector = getMaximizeListeners();
			if (vector != null) {
			  // Maximize listeners get a plain Event after the fact, unlike the cancelable
			  // maximizing list.
			  com.obnonor.xfc.events.Event event = new com.obnonor.xfc.events.Event(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMAXIMIZING ) {
			java.util.Vector vector = getMaximizingListeners();
			if (vector != null) {
			  // Maximizing listeners share one CancelableEvent, as closing listeners do.
			  com.obnonor.xfc.events.CancelableEvent event = new com.obnonor.xfc.events.CancelableEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.ICancelableEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMINIMIZE ) {
			java.util.Vector vector = getMinimizeListeners();
			if (vector != null) {
			  // Minimize listeners get a plain Event.
			  com.obnonor.xfc.events.Event event = new com.obnonor.xfc.events.Event(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMINIMIZING ) {
			java.util.Vector vector = getMinimizingListeners();
			if (vector != null) {
			  // Minimizing listeners share one CancelableEvent.
			  com.obnonor.xfc.events.CancelableEvent event = new com.obnonor.xfc.events.CancelableEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.ICancelableEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEDOWN ) {
			java.util.Vector vector = getMouseDownListeners();
			if (vector != null) {
			  // Mouse down dispatch, built the same way as the other mouse branches.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEDRAG ) {
			java.util.Vector vector = getMouseDragListeners();
			if (vector != null) {
			  // Mouse drag dispatch to the ONMOUSEDRAG list only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEMOVE ) {
			java.util.Vector vector = getMouseMoveListeners();
			if (vector != null) {
			  // Mouse move dispatch to the ONMOUSEMOVE list only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEOUT ) {
			java.util.Vector vector = getMouseOutListeners();
			if (vector != null) {
			  // Mouse out dispatch to the ONMOUSEOUT list only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEOVER ) {
			java.util.Vector vector = getMouseOverListeners();
			if (vector != null) {
			  // Mouse over dispatch to the ONMOUSEOVER list only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONMOUSEUP ) {
			java.util.Vector vector = getMouseUpListeners();
			if (vector != null) {
			  // Mouse up dispatch to the ONMOUSEUP list only.
			  com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IMouseListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONRESTORE ) {
			java.util.Vector vector = getRestoreListeners();
			if (vector != null) {
			  // Restore listeners get a plain Event.
			  com.obnonor.xfc.events.Event event = new com.obnonor.xfc.events.Event(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.IEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else if( type == com.obnonor.xfc.types.EventType.ONRESTORING ) {
			java.util.Vector vector = getRestoringListeners();
			if (vector != null) {
			  // Restoring listeners share one CancelableEvent.
			  com.obnonor.xfc.events.CancelableEvent event = new com.obnonor.xfc.events.CancelableEvent(parameters,app);
			  for( int i=0; i<vector.size(); i++ ) {
				((com.obnonor.xfc.listeners.ICancelableEventListener)vector.elementAt(i)).processEvent(event);
			  }
			}
			return;
		} else {
			// Types not handled above, including an "event" value that findType does not match to
			// any listed constant, go to the superclass handler unchanged.
			super.handleEvent(app,parameters);
		  return;
		}

	}
 }
