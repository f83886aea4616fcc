package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.AutoWrapType;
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
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Wraps one XML element and stores every property as an attribute on it. Every read and write is
 * done while holding the DOM lock object, so a single property access does not interleave with
 * other code that holds the same lock.
 */
public class Header extends Component
{
	/**
	 * Adopts an existing element as this component's backing element and does not create a new
	 * one. Attributes already on that element become this header's current property values.
	 */
	Header (Element element) {
		super.setElement(element);
    }
	
/** 
 * Creates a new Header object
 */
	public Header () {
		// Creates a fresh "header" element in the given namespace and wraps it through the package
		// constructor. A new header starts with no attributes, so every property reads as unset.
		this(createElement("header", "http://openxal.org/ui/java"));
	}
	
/** 
 * Returns the accessKey property.
 * @return String the accessKey property value
 */
    public String getAccessKey () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("accessKey");
		}
	}
	
/** 
 * Sets the accessKey property.
 * @param String the new accessKey property value
 */
    public void setAccessKey (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			// Only a null argument removes the attribute. An empty string is stored as an empty
			// attribute and is not treated as "clear".
			if (asString != null) {
				getElement().setAttribute("accessKey", asString);
			} else {
				getElement().removeAttribute("accessKey");
			}
		}
	}
	
/** 
 * Returns the autoWrap property.
 * @return boolean the autoWrap property value
 */
    public boolean getAutoWrap () {
		synchronized (getDomLockObject()) {
			// Only a stored value equal to "true", ignoring case, reads as true. Any other text,
			// and a null result, reads as false, so an unset flag and an explicit "false" cannot
			// be told apart here.
			return Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
		}
	}
	
/** 
 * Sets the autoWrap property.
 * @param boolean the new autoWrap property value
 */
    public void setAutoWrap (boolean value) {
		synchronized (getDomLockObject()) {
			// A primitive cannot express "unset", so this always writes "true" or "false". Use
			// clearAutoWrap to remove the attribute instead.
			String asString = String.valueOf(value);
			getElement().setAttribute("autoWrap", asString);
		}
	}
/** 
 * Clears the autoWrap property.
 */
    public void clearAutoWrap () {
		synchronized (getDomLockObject()) {
			// Removing the attribute makes getAutoWrap report false, the same as an explicit
			// false.
			getElement().removeAttribute("autoWrap");
		}
	}
	
/** 
 * Returns the autoWrapType property.
 * @return AutoWrapType the autoWrapType property value
 */
    public AutoWrapType getAutoWrapType () {
		synchronized (getDomLockObject()) {
			// The raw attribute text is converted by the type's own lookup, so what a missing or
			// unrecognised value maps to is decided there.
			return AutoWrapType.findType(getElement().getAttribute("autoWrapType"));
		}
	}
	
/** 
 * Sets the autoWrapType property.
 * @param AutoWrapType the new autoWrapType property value
 */
    public void setAutoWrapType (AutoWrapType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			// A null type removes the attribute. Any other type is stored as its string form.
			if (asString != null) {
				getElement().setAttribute("autoWrapType", asString);
			} else {
				getElement().removeAttribute("autoWrapType");
			}
		}
	}
	
/** 
 * Returns the borderColor property.
 * @return ColorType[] the borderColor property value
 */
    public ColorType[] getBorderColor () {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderColor");
			// The attribute holds up to four space-separated items. StringTokenizer skips runs of
			// spaces, so "a  b c" yields three items, not four, and no empty entries appear.
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			int tokenCount = tokenizer.countTokens();
			// The array is sized from the token count and is not capped at four. A longer value
			// placed on the element by other means comes back in full.
			ColorType[] results = new ColorType[tokenCount];
			for (int i = 0; i < tokenCount; i++) {
				String token = tokenizer.nextToken();
				// Each item is looked up on its own, in stored order. Position i in the result
				// matches position i in the attribute.
				results[i] = ColorType.findType(token);
			}
			return results;
		}
	}
	
/** 
 * Sets the borderColor property.
 * @param ColorType the new borderColor property value
 */
    public void setBorderColor (ColorType value) {
		// The single-value form stores one item, so getBorderColor then returns an array of length
		// one.
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("borderColor", asString);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}
	
/** 
 * Sets the borderColor property.
 * @param ColorType[] the new borderColor property value
 */
    public void setBorderColor (ColorType[] value) {
		// A null array removes the attribute entirely. This is different from an empty array,
		// which stores an empty string.
		if (value == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderColor");
				// Returning inside the synchronized block still releases the lock when the method
				// exits.
				return;
			}
		}
		// The length is checked before taking the lock and before any write. A rejected call
		// therefore leaves the existing attribute untouched.
		if (value.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		// An empty array skips the loop and stores "", which getBorderColor reads back as a
		// zero-length array.
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < value.length; i++) {
				// The separator goes only between items, so three values with string forms "a",
				// "b", "c" give "a b c" with no trailing space. This keeps the getter's token
				// count equal to the array length.
				if (i > 0) {
					buffer.append(" ");
				}
				String itemAsString = String.valueOf(value [i]);
				buffer.append(itemAsString);
			}
			// The whole list replaces any previous value in one write. Items are never merged with
			// the old list.
			getElement().setAttribute("borderColor", buffer.toString());
		}
	}
	
/** 
 * Returns the borderCorner property.
 * @return MeasureType[] the borderCorner property value
 */
    public MeasureType[] getBorderCorner () {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderCorner");
			// Same space-split rule as borderColor: "a b" reads back as two measures, in that
			// order.
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			int tokenCount = tokenizer.countTokens();
			MeasureType[] results = new MeasureType[tokenCount];
			for (int i = 0; i < tokenCount; i++) {
				String token = tokenizer.nextToken();
				results[i] = MeasureType.findType(token);
			}
			return results;
		}
	}
	
/** 
 * Sets the borderCorner property.
 * @param MeasureType the new borderCorner property value
 */
    public void setBorderCorner (MeasureType value) {
		// The single-measure form writes one item, which the array getter returns as a one-element
		// array.
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("borderCorner", asString);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	
/** 
 * Sets the borderCorner property.
 * @param MeasureType[] the new borderCorner property value
 */
    public void setBorderCorner (MeasureType[] value) {
		// A null array clears the attribute. An empty array instead stores an empty string.
		if (value == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
				return;
			}
		}
		// More than four measures are rejected before anything is written.
		if (value.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < value.length; i++) {
				// Items are joined with single spaces, so four measures produce exactly three
				// separators.
				if (i > 0) {
					buffer.append(" ");
				}
				String itemAsString = String.valueOf(value [i]);
				buffer.append(itemAsString);
			}
			getElement().setAttribute("borderCorner", buffer.toString());
		}
	}
	
/** 
 * Returns the borderStyle property.
 * @return BorderStyleType[] the borderStyle property value
 */
    public BorderStyleType[] getBorderStyle () {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderStyle");
			// Same space-split rule as the other list properties. The order of styles is kept as
			// stored.
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			int tokenCount = tokenizer.countTokens();
			BorderStyleType[] results = new BorderStyleType[tokenCount];
			for (int i = 0; i < tokenCount; i++) {
				String token = tokenizer.nextToken();
				results[i] = BorderStyleType.findType(token);
			}
			return results;
		}
	}
	
/** 
 * Sets the borderStyle property.
 * @param BorderStyleType the new borderStyle property value
 */
    public void setBorderStyle (BorderStyleType value) {
		// Writing one style stores a one-item list.
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("borderStyle", asString);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	
/** 
 * Sets the borderStyle property.
 * @param BorderStyleType[] the new borderStyle property value
 */
    public void setBorderStyle (BorderStyleType[] value) {
		// A null array clears the attribute. An empty array stores an empty string.
		if (value == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
				return;
			}
		}
		// A list longer than four is refused up front, leaving the old value in place.
		if (value.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < value.length; i++) {
				// A single space between items matches what getBorderStyle splits on.
				if (i > 0) {
					buffer.append(" ");
				}
				String itemAsString = String.valueOf(value [i]);
				buffer.append(itemAsString);
			}
			getElement().setAttribute("borderStyle", buffer.toString());
		}
	}
	
/** 
 * Returns the borderWidth property.
 * @return MeasureType[] the borderWidth property value
 */
    public MeasureType[] getBorderWidth () {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("borderWidth");
			// Space-separated measures are read back in stored order, with no upper limit on the
			// count.
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			int tokenCount = tokenizer.countTokens();
			MeasureType[] results = new MeasureType[tokenCount];
			for (int i = 0; i < tokenCount; i++) {
				String token = tokenizer.nextToken();
				results[i] = MeasureType.findType(token);
			}
			return results;
		}
	}
	
/** 
 * Sets the borderWidth property.
 * @param MeasureType the new borderWidth property value
 */
    public void setBorderWidth (MeasureType value) {
		// Writing one width stores a one-item list.
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("borderWidth", asString);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	
/** 
 * Sets the borderWidth property.
 * @param MeasureType[] the new borderWidth property value
 */
    public void setBorderWidth (MeasureType[] value) {
		// A null array clears the attribute. An empty array stores an empty string.
		if (value == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
				return;
			}
		}
		// A list longer than four is refused before the lock is taken and before any write.
		if (value.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < value.length; i++) {
				// Joining with one space keeps the round trip exact: two widths "a" and "b" store
				// "a b" and read back as two items.
				if (i > 0) {
					buffer.append(" ");
				}
				String itemAsString = String.valueOf(value [i]);
				buffer.append(itemAsString);
			}
			getElement().setAttribute("borderWidth", buffer.toString());
		}
	}
	
/** 
 * Returns the styleClass property.
 * @return String the styleClass property value
 */
    public String getStyleClass () {
		// This property is stored under the attribute name "class", not "styleClass". Code reading
		// the element directly must use "class".
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	
/** 
 * Sets the styleClass property.
 * @param String the new styleClass property value
 */
    public void setStyleClass (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			// A null argument removes the "class" attribute. An empty string is kept as an empty
			// class value.
			if (asString != null) {
				getElement().setAttribute("class", asString);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}
	
/** 
 * Returns the color property.
 * @return ColorType the color property value
 */
    public ColorType getColor () {
		synchronized (getDomLockObject()) {
			// The colour is converted from the attribute text by the type's own lookup.
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}
	
/** 
 * Sets the color property.
 * @param ColorType the new color property value
 */
    public void setColor (ColorType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("color", asString);
			} else {
				getElement().removeAttribute("color");
			}
		}
	}
	
/** 
 * Returns the cursor property.
 * @return CursorType the cursor property value
 */
    public CursorType getCursor () {
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	
/** 
 * Sets the cursor property.
 * @param CursorType the new cursor property value
 */
    public void setCursor (CursorType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("cursor", asString);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}
	
/** 
 * Returns the disabled property.
 * @return boolean the disabled property value
 */
    public boolean getDisabled () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. A missing or any other value reads as
			// false.
			return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
	}
	
/** 
 * Sets the disabled property.
 * @param boolean the new disabled property value
 */
    public void setDisabled (boolean value) {
		synchronized (getDomLockObject()) {
			// This always writes an explicit "true" or "false". Use clearDisabled to return to
			// unset.
			String asString = String.valueOf(value);
			getElement().setAttribute("disabled", asString);
		}
	}
/** 
 * Clears the disabled property.
 */
    public void clearDisabled () {
		synchronized (getDomLockObject()) {
			// After clearing, getDisabled reports false, the same as an explicit false.
			getElement().removeAttribute("disabled");
		}
	}
	
/** 
 * Returns the disabledColor property.
 * @return ColorType the disabledColor property value
 */
    public ColorType getDisabledColor () {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("disabledColor"));
		}
	}
	
/** 
 * Sets the disabledColor property.
 * @param ColorType the new disabledColor property value
 */
    public void setDisabledColor (ColorType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("disabledColor", asString);
			} else {
				getElement().removeAttribute("disabledColor");
			}
		}
	}
	
/** 
 * Returns the disabledImage property.
 * @return String the disabledImage property value
 */
    public String getDisabledImage () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("disabledImage");
		}
	}
	
/** 
 * Sets the disabledImage property.
 * @param String the new disabledImage property value
 */
    public void setDisabledImage (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("disabledImage", asString);
			} else {
				getElement().removeAttribute("disabledImage");
			}
		}
	}
	
/** 
 * Returns the draggable property.
 * @return boolean the draggable property value
 */
    public boolean getDraggable () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset draggable reads as false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}
	
/** 
 * Sets the draggable property.
 * @param boolean the new draggable property value
 */
    public void setDraggable (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. The attribute can only be dropped again with
			// clearDraggable.
			String asString = String.valueOf(value);
			getElement().setAttribute("draggable", asString);
		}
	}
/** 
 * Clears the draggable property.
 */
    public void clearDraggable () {
		synchronized (getDomLockObject()) {
			// Clearing makes getDraggable return false.
			getElement().removeAttribute("draggable");
		}
	}
	
/** 
 * Returns the droppable property.
 * @return boolean the droppable property value
 */
    public boolean getDroppable () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset droppable reads as false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}
	
/** 
 * Sets the droppable property.
 * @param boolean the new droppable property value
 */
    public void setDroppable (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearDroppable removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("droppable", asString);
		}
	}
/** 
 * Clears the droppable property.
 */
    public void clearDroppable () {
		synchronized (getDomLockObject()) {
			// Clearing makes getDroppable return false.
			getElement().removeAttribute("droppable");
		}
	}
	
/** 
 * Returns the dropShadowColor property.
 * @return ColorType the dropShadowColor property value
 */
    public ColorType getDropShadowColor () {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("dropShadowColor"));
		}
	}
	
/** 
 * Sets the dropShadowColor property.
 * @param ColorType the new dropShadowColor property value
 */
    public void setDropShadowColor (ColorType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("dropShadowColor", asString);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	
/** 
 * Returns the dropShadowOffset property.
 * @return MeasureType the dropShadowOffset property value
 */
    public MeasureType getDropShadowOffset () {
		synchronized (getDomLockObject()) {
			// The offset is a single measure, unlike the four-item list properties.
			return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
		}
	}
	
/** 
 * Sets the dropShadowOffset property.
 * @param MeasureType the new dropShadowOffset property value
 */
    public void setDropShadowOffset (MeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("dropShadowOffset", asString);
			} else {
				getElement().removeAttribute("dropShadowOffset");
			}
		}
	}
	
/** 
 * Returns the focusable property.
 * @return boolean the focusable property value
 */
    public boolean getFocusable () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset focusable reads as false.
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}
	
/** 
 * Sets the focusable property.
 * @param boolean the new focusable property value
 */
    public void setFocusable (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearFocusable removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("focusable", asString);
		}
	}
/** 
 * Clears the focusable property.
 */
    public void clearFocusable () {
		synchronized (getDomLockObject()) {
			// Clearing makes getFocusable return false.
			getElement().removeAttribute("focusable");
		}
	}
	
/** 
 * Returns the focused property.
 * @return boolean the focused property value
 */
    public boolean getFocused () {
		synchronized (getDomLockObject()) {
			// This reads the stored attribute only. It reports what was written to the element.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}
	
/** 
 * Sets the focused property.
 * @param boolean the new focused property value
 */
    public void setFocused (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearFocused removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("focused", asString);
		}
	}
/** 
 * Clears the focused property.
 */
    public void clearFocused () {
		synchronized (getDomLockObject()) {
			// Clearing makes getFocused return false.
			getElement().removeAttribute("focused");
		}
	}
	
/** 
 * Returns the focusOnActivation property.
 * @return boolean the focusOnActivation property value
 */
    public boolean getFocusOnActivation () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset value reads as false.
			return Boolean.valueOf(getElement().getAttribute("focusOnActivation")).booleanValue();
		}
	}
	
/** 
 * Sets the focusOnActivation property.
 * @param boolean the new focusOnActivation property value
 */
    public void setFocusOnActivation (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearFocusOnActivation removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("focusOnActivation", asString);
		}
	}
/** 
 * Clears the focusOnActivation property.
 */
    public void clearFocusOnActivation () {
		synchronized (getDomLockObject()) {
			// Clearing makes getFocusOnActivation return false.
			getElement().removeAttribute("focusOnActivation");
		}
	}
	
/** 
 * Returns the fontAntiAlias property.
 * @return boolean the fontAntiAlias property value
 */
    public boolean getFontAntiAlias () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset value reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	
/** 
 * Sets the fontAntiAlias property.
 * @param boolean the new fontAntiAlias property value
 */
    public void setFontAntiAlias (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearFontAntiAlias removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", asString);
		}
	}
/** 
 * Clears the fontAntiAlias property.
 */
    public void clearFontAntiAlias () {
		synchronized (getDomLockObject()) {
			// Clearing makes getFontAntiAlias return false.
			getElement().removeAttribute("fontAntiAlias");
		}
	}
	
/** 
 * Returns the fontFamily property.
 * @return FontFamilyType the fontFamily property value
 */
    public FontFamilyType getFontFamily () {
		synchronized (getDomLockObject()) {
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}
	
/** 
 * Sets the fontFamily property.
 * @param FontFamilyType the new fontFamily property value
 */
    public void setFontFamily (FontFamilyType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("fontFamily", asString);
			} else {
				getElement().removeAttribute("fontFamily");
			}
		}
	}
	
/** 
 * Returns the fontSize property.
 * @return FontMeasureType the fontSize property value
 */
    public FontMeasureType getFontSize () {
		synchronized (getDomLockObject()) {
			// Font size uses its own measure type, separate from MeasureType used for layout
			// sizes.
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}
	
/** 
 * Sets the fontSize property.
 * @param FontMeasureType the new fontSize property value
 */
    public void setFontSize (FontMeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("fontSize", asString);
			} else {
				getElement().removeAttribute("fontSize");
			}
		}
	}
	
/** 
 * Returns the fontStyle property.
 * @return FontStyleType the fontStyle property value
 */
    public FontStyleType getFontStyle () {
		synchronized (getDomLockObject()) {
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}
	
/** 
 * Sets the fontStyle property.
 * @param FontStyleType the new fontStyle property value
 */
    public void setFontStyle (FontStyleType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("fontStyle", asString);
			} else {
				getElement().removeAttribute("fontStyle");
			}
		}
	}
	
/** 
 * Returns the fontWeight property.
 * @return FontWeightType the fontWeight property value
 */
    public FontWeightType getFontWeight () {
		synchronized (getDomLockObject()) {
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}
	
/** 
 * Sets the fontWeight property.
 * @param FontWeightType the new fontWeight property value
 */
    public void setFontWeight (FontWeightType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("fontWeight", asString);
			} else {
				getElement().removeAttribute("fontWeight");
			}
		}
	}
	
/** 
 * Returns the height property.
 * @return MeasureType the height property value
 */
    public MeasureType getHeight () {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}
	
/** 
 * Sets the height property.
 * @param MeasureType the new height property value
 */
    public void setHeight (MeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("height", asString);
			} else {
				getElement().removeAttribute("height");
			}
		}
	}
	
/** 
 * Returns the hintImage property.
 * @return String the hintImage property value
 */
    public String getHintImage () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("hintImage");
		}
	}
	
/** 
 * Sets the hintImage property.
 * @param String the new hintImage property value
 */
    public void setHintImage (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("hintImage", asString);
			} else {
				getElement().removeAttribute("hintImage");
			}
		}
	}
	
/** 
 * Returns the horizontalAlignment property.
 * @return HorizontalAlignmentType the horizontalAlignment property value
 */
    public HorizontalAlignmentType getHorizontalAlignment () {
		synchronized (getDomLockObject()) {
			return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}
	
/** 
 * Sets the horizontalAlignment property.
 * @param HorizontalAlignmentType the new horizontalAlignment property value
 */
    public void setHorizontalAlignment (HorizontalAlignmentType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("horizontalAlignment", asString);
			} else {
				getElement().removeAttribute("horizontalAlignment");
			}
		}
	}
	
/** 
 * Returns the horizontalTextToImagePlacement property.
 * @return HorizontalAlignmentType the horizontalTextToImagePlacement property value
 */
    public HorizontalAlignmentType getHorizontalTextToImagePlacement () {
		synchronized (getDomLockObject()) {
			// This reuses the horizontal alignment type, so it accepts the same values as
			// horizontalAlignment.
			return HorizontalAlignmentType.findType(getElement().getAttribute("horizontalTextToImagePlacement"));
		}
	}
	
/** 
 * Sets the horizontalTextToImagePlacement property.
 * @param HorizontalAlignmentType the new horizontalTextToImagePlacement property value
 */
    public void setHorizontalTextToImagePlacement (HorizontalAlignmentType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("horizontalTextToImagePlacement", asString);
			} else {
				getElement().removeAttribute("horizontalTextToImagePlacement");
			}
		}
	}
	
/** 
 * Returns the id property.
 * @return String the id property value
 */
    public String getId () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	
/** 
 * Sets the id property.
 * @param String the new id property value
 */
    public void setId (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("id", asString);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}
	
/** 
 * Returns the ignoreEvents property.
 * @return boolean the ignoreEvents property value
 */
    public boolean getIgnoreEvents () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset value reads as false.
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}
	
/** 
 * Sets the ignoreEvents property.
 * @param boolean the new ignoreEvents property value
 */
    public void setIgnoreEvents (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearIgnoreEvents removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("ignoreEvents", asString);
		}
	}
/** 
 * Clears the ignoreEvents property.
 */
    public void clearIgnoreEvents () {
		synchronized (getDomLockObject()) {
			// Clearing makes getIgnoreEvents return false.
			getElement().removeAttribute("ignoreEvents");
		}
	}
	
/** 
 * Returns the image property.
 * @return String the image property value
 */
    public String getImage () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("image");
		}
	}
	
/** 
 * Sets the image property.
 * @param String the new image property value
 */
    public void setImage (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("image", asString);
			} else {
				getElement().removeAttribute("image");
			}
		}
	}
	
/** 
 * Returns the imageHeight property.
 * @return MeasureType the imageHeight property value
 */
    public MeasureType getImageHeight () {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("imageHeight"));
		}
	}
	
/** 
 * Sets the imageHeight property.
 * @param MeasureType the new imageHeight property value
 */
    public void setImageHeight (MeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("imageHeight", asString);
			} else {
				getElement().removeAttribute("imageHeight");
			}
		}
	}
	
/** 
 * Returns the imageWidth property.
 * @return MeasureType the imageWidth property value
 */
    public MeasureType getImageWidth () {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("imageWidth"));
		}
	}
	
/** 
 * Sets the imageWidth property.
 * @param MeasureType the new imageWidth property value
 */
    public void setImageWidth (MeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("imageWidth", asString);
			} else {
				getElement().removeAttribute("imageWidth");
			}
		}
	}
	
/** 
 * Returns the mouseOverImage property.
 * @return String the mouseOverImage property value
 */
    public String getMouseOverImage () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("mouseOverImage");
		}
	}
	
/** 
 * Sets the mouseOverImage property.
 * @param String the new mouseOverImage property value
 */
    public void setMouseOverImage (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("mouseOverImage", asString);
			} else {
				getElement().removeAttribute("mouseOverImage");
			}
		}
	}
	
/** 
 * Returns the name property.
 * @return String the name property value
 */
    public String getName () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	
/** 
 * Sets the name property.
 * @param String the new name property value
 */
    public void setName (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("name", asString);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}
	
/** 
 * Returns the ActiveGained event listeners.
 * @return Vector the event listeners
 */
    public Vector getActiveGainedListeners () {
		synchronized (getDomLockObject()) {
			// Listener access takes the same DOM lock as the attribute methods.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
/** 
 * Adds a new ActiveGained event listener.
 * @param IActiveListener the new ActiveGained event listener
 */
    public void addActiveGainedListener (IActiveListener value) {
		synchronized (getDomLockObject()) {
			// The parameter type limits what can be registered here to IActiveListener.
			// handleEvent relies on this when it casts entries for this event type.
			addEventListener(value, EventType.ONACTIVEGAINED);
		}
	}
	
/** 
 * Removes an existing ActiveGained event listener.
 * @param IActiveListener the ActiveGained event listener to remove
 */
    public void removeActiveGainedListener (IActiveListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONACTIVEGAINED);
		}
	}
	
/** 
 * Returns the ActiveLost event listeners.
 * @return Vector the event listeners
 */
    public Vector getActiveLostListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
/** 
 * Adds a new ActiveLost event listener.
 * @param IActiveListener the new ActiveLost event listener
 */
    public void addActiveLostListener (IActiveListener value) {
		synchronized (getDomLockObject()) {
			// This shares IActiveListener with ActiveGained but is stored under its own event
			// type, so each list fires separately.
			addEventListener(value, EventType.ONACTIVELOST);
		}
	}
	
/** 
 * Removes an existing ActiveLost event listener.
 * @param IActiveListener the ActiveLost event listener to remove
 */
    public void removeActiveLostListener (IActiveListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONACTIVELOST);
		}
	}
	
/** 
 * Returns the BeforeActiveLost event listeners.
 * @return Vector the event listeners
 */
    public Vector getBeforeActiveLostListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
/** 
 * Adds a new BeforeActiveLost event listener.
 * @param IBeforeActiveLostListener the new BeforeActiveLost event listener
 */
    public void addBeforeActiveLostListener (IBeforeActiveLostListener value) {
		synchronized (getDomLockObject()) {
			// handleEvent casts entries for this event type to IBeforeActiveLostListener, which
			// this typed parameter ensures for entries added here.
			addEventListener(value, EventType.ONBEFOREACTIVELOST);
		}
	}
	
/** 
 * Removes an existing BeforeActiveLost event listener.
 * @param IBeforeActiveLostListener the BeforeActiveLost event listener to remove
 */
    public void removeBeforeActiveLostListener (IBeforeActiveLostListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONBEFOREACTIVELOST);
		}
	}
	
/** 
 * Returns the Command event listeners.
 * @return Vector the event listeners
 */
    public Vector getCommandListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCOMMAND);
		}
	}
	
/** 
 * Adds a new Command event listener.
 * @param ICommandListener the new Command event listener
 */
    public void addCommandListener (ICommandListener value) {
		synchronized (getDomLockObject()) {
			// handleEvent casts entries for this event type to ICommandListener.
			addEventListener(value, EventType.ONCOMMAND);
		}
	}
	
/** 
 * Removes an existing Command event listener.
 * @param ICommandListener the Command event listener to remove
 */
    public void removeCommandListener (ICommandListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONCOMMAND);
		}
	}
	
/** 
 * Returns the DoubleClick event listeners.
 * @return Vector the event listeners
 */
    public Vector getDoubleClickListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
/** 
 * Adds a new DoubleClick event listener.
 * @param IMouseListener the new DoubleClick event listener
 */
    public void addDoubleClickListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			// Double click shares IMouseListener with the other mouse events but is kept under its
			// own event type.
			addEventListener(value, EventType.ONDOUBLECLICK);
		}
	}
	
/** 
 * Removes an existing DoubleClick event listener.
 * @param IMouseListener the DoubleClick event listener to remove
 */
    public void removeDoubleClickListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONDOUBLECLICK);
		}
	}
	
/** 
 * Returns the DragDrop event listeners.
 * @return Vector the event listeners
 */
    public Vector getDragDropListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
/** 
 * Adds a new DragDrop event listener.
 * @param IDragDropListener the new DragDrop event listener
 */
    public void addDragDropListener (IDragDropListener value) {
		synchronized (getDomLockObject()) {
			// handleEvent casts entries for this event type to IDragDropListener.
			addEventListener(value, EventType.ONDRAGDROP);
		}
	}
	
/** 
 * Removes an existing DragDrop event listener.
 * @param IDragDropListener the DragDrop event listener to remove
 */
    public void removeDragDropListener (IDragDropListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONDRAGDROP);
		}
	}
	
/** 
 * Returns the DragEnd event listeners.
 * @return Vector the event listeners
 */
    public Vector getDragEndListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
/** 
 * Adds a new DragEnd event listener.
 * @param IDragEndListener the new DragEnd event listener
 */
    public void addDragEndListener (IDragEndListener value) {
		synchronized (getDomLockObject()) {
			// handleEvent casts entries for this event type to IDragEndListener.
			addEventListener(value, EventType.ONDRAGEND);
		}
	}
	
/** 
 * Removes an existing DragEnd event listener.
 * @param IDragEndListener the DragEnd event listener to remove
 */
    public void removeDragEndListener (IDragEndListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONDRAGEND);
		}
	}
	
/** 
 * Returns the DragStart event listeners.
 * @return Vector the event listeners
 */
    public Vector getDragStartListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
/** 
 * Adds a new DragStart event listener.
 * @param IDragStartListener the new DragStart event listener
 */
    public void addDragStartListener (IDragStartListener value) {
		synchronized (getDomLockObject()) {
			// handleEvent casts entries for this event type to IDragStartListener.
			addEventListener(value, EventType.ONDRAGSTART);
		}
	}
	
/** 
 * Removes an existing DragStart event listener.
 * @param IDragStartListener the DragStart event listener to remove
 */
    public void removeDragStartListener (IDragStartListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONDRAGSTART);
		}
	}
	
/** 
 * Returns the KeyChar event listeners.
 * @return Vector the event listeners
 */
    public Vector getKeyCharListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}
	
/** 
 * Adds a new KeyChar event listener.
 * @param IKeyListener the new KeyChar event listener
 */
    public void addKeyCharListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			// KeyChar, KeyDown and KeyUp all take IKeyListener but keep separate lists.
			addEventListener(value, EventType.ONKEYCHAR);
		}
	}
	
/** 
 * Removes an existing KeyChar event listener.
 * @param IKeyListener the KeyChar event listener to remove
 */
    public void removeKeyCharListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYCHAR);
		}
	}
	
/** 
 * Returns the KeyDown event listeners.
 * @return Vector the event listeners
 */
    public Vector getKeyDownListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
/** 
 * Adds a new KeyDown event listener.
 * @param IKeyListener the new KeyDown event listener
 */
    public void addKeyDownListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONKEYDOWN);
		}
	}
	
/** 
 * Removes an existing KeyDown event listener.
 * @param IKeyListener the KeyDown event listener to remove
 */
    public void removeKeyDownListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYDOWN);
		}
	}
	
/** 
 * Returns the KeyUp event listeners.
 * @return Vector the event listeners
 */
    public Vector getKeyUpListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}
	
/** 
 * Adds a new KeyUp event listener.
 * @param IKeyListener the new KeyUp event listener
 */
    public void addKeyUpListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONKEYUP);
		}
	}
	
/** 
 * Removes an existing KeyUp event listener.
 * @param IKeyListener the KeyUp event listener to remove
 */
    public void removeKeyUpListener (IKeyListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONKEYUP);
		}
	}
	
/** 
 * Returns the MouseDown event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseDownListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
/** 
 * Adds a new MouseDown event listener.
 * @param IMouseListener the new MouseDown event listener
 */
    public void addMouseDownListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			// All mouse event types take IMouseListener but keep separate lists keyed by event
			// type.
			addEventListener(value, EventType.ONMOUSEDOWN);
		}
	}
	
/** 
 * Removes an existing MouseDown event listener.
 * @param IMouseListener the MouseDown event listener to remove
 */
    public void removeMouseDownListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEDOWN);
		}
	}
	
/** 
 * Returns the MouseDrag event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseDragListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
/** 
 * Adds a new MouseDrag event listener.
 * @param IMouseListener the new MouseDrag event listener
 */
    public void addMouseDragListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMOUSEDRAG);
		}
	}
	
/** 
 * Removes an existing MouseDrag event listener.
 * @param IMouseListener the MouseDrag event listener to remove
 */
    public void removeMouseDragListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEDRAG);
		}
	}
	
/** 
 * Returns the MouseMove event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseMoveListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	
/** 
 * Adds a new MouseMove event listener.
 * @param IMouseListener the new MouseMove event listener
 */
    public void addMouseMoveListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMOUSEMOVE);
		}
	}
	
/** 
 * Removes an existing MouseMove event listener.
 * @param IMouseListener the MouseMove event listener to remove
 */
    public void removeMouseMoveListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEMOVE);
		}
	}
	
/** 
 * Returns the MouseOut event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseOutListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
/** 
 * Adds a new MouseOut event listener.
 * @param IMouseListener the new MouseOut event listener
 */
    public void addMouseOutListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMOUSEOUT);
		}
	}
	
/** 
 * Removes an existing MouseOut event listener.
 * @param IMouseListener the MouseOut event listener to remove
 */
    public void removeMouseOutListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEOUT);
		}
	}
	
/** 
 * Returns the MouseOver event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseOverListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	
/** 
 * Adds a new MouseOver event listener.
 * @param IMouseListener the new MouseOver event listener
 */
    public void addMouseOverListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMOUSEOVER);
		}
	}
	
/** 
 * Removes an existing MouseOver event listener.
 * @param IMouseListener the MouseOver event listener to remove
 */
    public void removeMouseOverListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEOVER);
		}
	}
	
/** 
 * Returns the MouseUp event listeners.
 * @return Vector the event listeners
 */
    public Vector getMouseUpListeners () {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
/** 
 * Adds a new MouseUp event listener.
 * @param IMouseListener the new MouseUp event listener
 */
    public void addMouseUpListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			addEventListener(value, EventType.ONMOUSEUP);
		}
	}
	
/** 
 * Removes an existing MouseUp event listener.
 * @param IMouseListener the MouseUp event listener to remove
 */
    public void removeMouseUpListener (IMouseListener value) {
		synchronized (getDomLockObject()) {
			removeEventListener(value, EventType.ONMOUSEUP);
		}
	}
	
/** 
 * Returns the padding property.
 * @return MeasureType[] the padding property value
 */
    public MeasureType[] getPadding () {
		synchronized (getDomLockObject()) {
			String value = getElement().getAttribute("padding");
			// Padding is read as up to four space-separated measures. Runs of spaces do not
			// produce empty items.
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			int tokenCount = tokenizer.countTokens();
			MeasureType[] results = new MeasureType[tokenCount];
			for (int i = 0; i < tokenCount; i++) {
				String token = tokenizer.nextToken();
				results[i] = MeasureType.findType(token);
			}
			return results;
		}
	}
	
/** 
 * Sets the padding property.
 * @param MeasureType the new padding property value
 */
    public void setPadding (MeasureType value) {
		// Writing one measure stores a one-item padding list.
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("padding", asString);
			} else {
				getElement().removeAttribute("padding");
			}
		}
	}
	
/** 
 * Sets the padding property.
 * @param MeasureType[] the new padding property value
 */
    public void setPadding (MeasureType[] value) {
		// A null array clears padding. An empty array stores an empty string, which reads back as
		// zero measures.
		if (value == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("padding");
				return;
			}
		}
		// More than four measures are refused before the lock is taken, so the previous padding
		// stays as it was.
		if (value.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < value.length; i++) {
				// Single-space joining matches the getter's split: three measures store "a b c"
				// and read back as three.
				if (i > 0) {
					buffer.append(" ");
				}
				String itemAsString = String.valueOf(value [i]);
				buffer.append(itemAsString);
			}
			getElement().setAttribute("padding", buffer.toString());
		}
	}
	
/** 
 * Returns the pressedImage property.
 * @return String the pressedImage property value
 */
    public String getPressedImage () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("pressedImage");
		}
	}
	
/** 
 * Sets the pressedImage property.
 * @param String the new pressedImage property value
 */
    public void setPressedImage (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("pressedImage", asString);
			} else {
				getElement().removeAttribute("pressedImage");
			}
		}
	}
	
/** 
 * Returns the richText property.
 * @return boolean the richText property value
 */
    public boolean getRichText () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset value reads as false.
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}
	
/** 
 * Sets the richText property.
 * @param boolean the new richText property value
 */
    public void setRichText (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearRichText removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("richText", asString);
		}
	}
/** 
 * Clears the richText property.
 */
    public void clearRichText () {
		synchronized (getDomLockObject()) {
			// Clearing makes getRichText return false.
			getElement().removeAttribute("richText");
		}
	}
	
/** 
 * Returns the selectable property.
 * @return boolean the selectable property value
 */
    public boolean getSelectable () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset value reads as false.
			return Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
		}
	}
	
/** 
 * Sets the selectable property.
 * @param boolean the new selectable property value
 */
    public void setSelectable (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearSelectable removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("selectable", asString);
		}
	}
/** 
 * Clears the selectable property.
 */
    public void clearSelectable () {
		synchronized (getDomLockObject()) {
			// Clearing makes getSelectable return false.
			getElement().removeAttribute("selectable");
		}
	}
	
/** 
 * Returns the shortcut property.
 * @return String the shortcut property value
 */
    public String getShortcut () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("shortcut");
		}
	}
	
/** 
 * Sets the shortcut property.
 * @param String the new shortcut property value
 */
    public void setShortcut (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("shortcut", asString);
			} else {
				getElement().removeAttribute("shortcut");
			}
		}
	}
	
/** 
 * Returns the shortcutText property.
 * @return String the shortcutText property value
 */
    public String getShortcutText () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("shortcutText");
		}
	}
	
/** 
 * Sets the shortcutText property.
 * @param String the new shortcutText property value
 */
    public void setShortcutText (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("shortcutText", asString);
			} else {
				getElement().removeAttribute("shortcutText");
			}
		}
	}
	
/** 
 * Returns the tabOrder property.
 * @return String the tabOrder property value
 */
    public String getTabOrder () {
		synchronized (getDomLockObject()) {
			// Tab order is kept as raw text and is not parsed as a number here.
			return getElement().getAttribute("tabOrder");
		}
	}
	
/** 
 * Sets the tabOrder property.
 * @param String the new tabOrder property value
 */
    public void setTabOrder (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("tabOrder", asString);
			} else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}
	
/** 
 * Returns the text property.
 * @return String the text property value
 */
    public String getText () {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("text");
		}
	}
	
/** 
 * Sets the text property.
 * @param String the new text property value
 */
    public void setText (String value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("text", asString);
			} else {
				getElement().removeAttribute("text");
			}
		}
	}
	
/** 
 * Returns the textDecoration property.
 * @return TextDecorationType the textDecoration property value
 */
    public TextDecorationType getTextDecoration () {
		synchronized (getDomLockObject()) {
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}
	
/** 
 * Sets the textDecoration property.
 * @param TextDecorationType the new textDecoration property value
 */
    public void setTextDecoration (TextDecorationType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("textDecoration", asString);
			} else {
				getElement().removeAttribute("textDecoration");
			}
		}
	}
	
/** 
 * Returns the verticalAlignment property.
 * @return VerticalAlignmentType the verticalAlignment property value
 */
    public VerticalAlignmentType getVerticalAlignment () {
		synchronized (getDomLockObject()) {
			return VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}
	
/** 
 * Sets the verticalAlignment property.
 * @param VerticalAlignmentType the new verticalAlignment property value
 */
    public void setVerticalAlignment (VerticalAlignmentType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("verticalAlignment", asString);
			} else {
				getElement().removeAttribute("verticalAlignment");
			}
		}
	}
	
/** 
 * Returns the verticalTextToImagePlacement property.
 * @return VerticalAlignmentType the verticalTextToImagePlacement property value
 */
    public VerticalAlignmentType getVerticalTextToImagePlacement () {
		synchronized (getDomLockObject()) {
			// This reuses the vertical alignment type, so it accepts the same values as
			// verticalAlignment.
			return VerticalAlignmentType.findType(getElement().getAttribute("verticalTextToImagePlacement"));
		}
	}
	
/** 
 * Sets the verticalTextToImagePlacement property.
 * @param VerticalAlignmentType the new verticalTextToImagePlacement property value
 */
    public void setVerticalTextToImagePlacement (VerticalAlignmentType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("verticalTextToImagePlacement", asString);
			} else {
				getElement().removeAttribute("verticalTextToImagePlacement");
			}
		}
	}
	
/** 
 * Returns the visible property.
 * @return boolean the visible property value
 */
    public boolean getVisible () {
		synchronized (getDomLockObject()) {
			// Only "true", ignoring case, reads as true. An unset visible therefore reads as
			// false, not true.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}
	
/** 
 * Sets the visible property.
 * @param boolean the new visible property value
 */
    public void setVisible (boolean value) {
		synchronized (getDomLockObject()) {
			// This writes an explicit value. Only clearVisible removes it.
			String asString = String.valueOf(value);
			getElement().setAttribute("visible", asString);
		}
	}
/** 
 * Clears the visible property.
 */
    public void clearVisible () {
		synchronized (getDomLockObject()) {
			// Clearing makes getVisible return false.
			getElement().removeAttribute("visible");
		}
	}
	
/** 
 * Returns the width property.
 * @return MeasureType the width property value
 */
    public MeasureType getWidth () {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}
	
/** 
 * Sets the width property.
 * @param MeasureType the new width property value
 */
    public void setWidth (MeasureType value) {
		synchronized (getDomLockObject()) {
			String asString = null;
			if (value != null) {
				asString = String.valueOf(value);
			}
			if (asString != null) {
				getElement().setAttribute("width", asString);
			} else {
				getElement().removeAttribute("width");
			}
		}
	}
	
/** 
 * Handle an event by appropriate trigger listeners
 */
    public void handleEvent (Application application, IEventParameters eventParameters) {
		// Dispatches one incoming event to the listeners registered for its type on this header.
		// Types not listed below are passed on to Component.
		Object listener = null;
		// The event kind comes from the "event" parameter and is compared by identity against each
		// EventType constant.
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED) {
			Vector listeners = getActiveGainedListeners();
			// With no listener list, no event object is built, but the method still returns
			// without calling the superclass.
			if (listeners != null) {
				// One event object is built per dispatch and handed to every listener in
				// registration order.
				ActiveEvent event = new ActiveEvent(eventParameters, application);
				// The size is read on every pass rather than cached before the loop.
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IActiveListener) listener).processEvent(event);
				}
			}
			// Returning here means a handled type never reaches super.handleEvent, even when no
			// listener was registered.
			return;
		}
		if (eventType == EventType.ONACTIVELOST) {
			Vector listeners = getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent event = new ActiveEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IActiveListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONBEFOREACTIVELOST) {
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IBeforeActiveLostListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONCOMMAND) {
			Vector listeners = getCommandListeners();
			if (listeners != null) {
				CommandEvent event = new CommandEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((ICommandListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONDOUBLECLICK) {
			Vector listeners = getDoubleClickListeners();
			if (listeners != null) {
				// Double click is delivered as a MouseEvent, the same class used for the other
				// mouse types.
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if (listeners != null) {
				DragDropEvent event = new DragDropEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IDragDropListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if (listeners != null) {
				DragEndEvent event = new DragEndEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IDragEndListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if (listeners != null) {
				DragStartEvent event = new DragStartEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IDragStartListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONKEYCHAR) {
			Vector listeners = getKeyCharListeners();
			if (listeners != null) {
				// KeyChar, KeyDown and KeyUp all build the same KeyEvent class. Only the listener
				// list chosen differs.
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IKeyListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONKEYDOWN) {
			Vector listeners = getKeyDownListeners();
			if (listeners != null) {
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IKeyListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONKEYUP) {
			Vector listeners = getKeyUpListeners();
			if (listeners != null) {
				KeyEvent event = new KeyEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IKeyListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDOWN) {
			Vector listeners = getMouseDownListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		if (eventType == EventType.ONMOUSEUP) {
			Vector listeners = getMouseUpListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(eventParameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					listener = listeners.elementAt(i);
					((IMouseListener) listener).processEvent(event);
				}
			}
			return;
		}
		// Only event types that matched none of the branches above reach the superclass handler.
		super.handleEvent(application, eventParameters);
	}
	
}
