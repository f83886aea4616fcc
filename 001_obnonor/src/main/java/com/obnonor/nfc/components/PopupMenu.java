/*
 * Wraps one XML element as a popup menu component and keeps every property as a string attribute
 * on that element, converting the value on each read and write. The class declares no fields, so
 * the element is the only state. Each accessor, listener and child method takes the lock returned
 * by getDomLockObject before it touches the element or the listener lists, so threads that use the
 * same lock run these methods one at a time. Child menus, menu items, check box menu items and
 * horizontal separators are ordinary children of the component, picked out by type each time they
 * are asked for. Incoming events arrive through handleEvent, which reads the event name from the
 * parameters, wraps them in a typed event object and passes it to the listeners registered for
 * that event type. Types this class does not handle go to the superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The element, the lock object, child storage, listener storage and lookup by id all come through
 * inherited methods such as getElement, getChildren, addEventListener and findComponent. The
 * methods here only choose attribute names and how each value is converted.
 */
public class PopupMenu extends Component {
	
	/**
	 * Package-private, so code in this package can wrap an element that already exists. Every
	 * accessor reads and writes that element directly, so attributes already present on it show
	 * through at once with no copying step.
	 */
	PopupMenu (Element element) {
		super.setElement(element);
	}
	
	/**
	 * Delegates to the wrapping constructor with the element that createElement returns for the
	 * tag popupMenu. Until a setter runs, each getter returns whatever that element already holds.
	 */
	public PopupMenu() {
		this(createElement("popupMenu"));
	}
	
	/**
	 * Returns the attribute text with no conversion. Reading under the lock keeps a setter that
	 * holds the same lock from interleaving with the read.
	 */
	public String getAccessibleName () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("accessibleName");
			return result;
		}
	}
	
	/**
	 * A null argument removes the attribute instead of storing it, so setAccessibleName(null)
	 * resets the property to its unset state.
	 */
	public void setAccessibleName (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				// String.valueOf on a non-null String yields the same characters, so the only
				// effect of this step is on the null test that follows.
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("accessibleName", localValue);
			} else {
				this.getElement().removeAttribute("accessibleName");
			}
		}
	}
	
	/**
	 * Plain pass-through of the accessKey attribute. The text is not checked to be a single
	 * character.
	 */
	public String getAccessKey () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("accessKey");
			return result;
		}
	}
	
	/**
	 * Stores any non-empty or empty text as given. Only null takes the removal branch.
	 */
	public void setAccessKey (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("accessKey", localValue);
			} else {
				this.getElement().removeAttribute("accessKey");
			}
		}
	}
	
	/**
	 * Converts the stored text back to a type through findType. The result for an absent or
	 * unknown value is decided by findType, not by this method.
	 */
	public AlignHorizontalType getAlignHorizontal () {
		synchronized (this.getDomLockObject()) {
			AlignHorizontalType result = null;
			result = AlignHorizontalType.findType(this.getElement().getAttribute("alignHorizontal"));
			return result;
		}
	}
	
	/**
	 * Stores the toString form of the type through String.valueOf, so a set-then-get round trip
	 * returns the same type only if findType accepts that text. Null removes the attribute.
	 */
	public void setAlignHorizontal (AlignHorizontalType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("alignHorizontal", localValue);
			} else {
				this.getElement().removeAttribute("alignHorizontal");
			}
		}
	}
	
	/**
	 * Same conversion path as getAlignHorizontal, but through AlignVerticalType and the
	 * alignVertical attribute.
	 */
	public AlignVerticalType getAlignVertical () {
		synchronized (this.getDomLockObject()) {
			AlignVerticalType result = null;
			result = AlignVerticalType.findType(this.getElement().getAttribute("alignVertical"));
			return result;
		}
	}
	
	/**
	 * Null clears alignVertical. Any other value is stored by its toString text.
	 */
	public void setAlignVertical (AlignVerticalType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("alignVertical", localValue);
			} else {
				this.getElement().removeAttribute("alignVertical");
			}
		}
	}
	
	/**
	 * Boolean.valueOf returns true only for the text true in any letter case. A null from
	 * getAttribute, and any other text such as yes or 1, gives false. A false result therefore
	 * cannot tell an explicit false from an unset property.
	 */
	public boolean getAutoWrap () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("autoWrap")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Always writes true or false, so unlike the String setters there is no null path.
	 * clearAutoWrap is the only way to drop the attribute.
	 */
	public void setAutoWrap (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("autoWrap", localValue);
		}
	}
	
	/**
	 * After removal getAutoWrap reads false, just as for an explicit false, but the element no
	 * longer carries the attribute at all.
	 */
	public void clearAutoWrap () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("autoWrap");
		}
	}
	
	/**
	 * Colour text is returned exactly as stored. No format is parsed or checked here.
	 */
	public String getBgColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("bgColor");
			return result;
		}
	}
	
	/**
	 * Stores colour text unchecked. Null removes bgColor.
	 */
	public void setBgColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("bgColor", localValue);
			} else {
				this.getElement().removeAttribute("bgColor");
			}
		}
	}
	
	/**
	 * Returns borderColor unparsed, like the other colour getters.
	 */
	public String getBorderColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("borderColor");
			return result;
		}
	}
	
	/**
	 * Null removes borderColor. Any other text is written as given.
	 */
	public void setBorderColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("borderColor", localValue);
			} else {
				this.getElement().removeAttribute("borderColor");
			}
		}
	}
	
	/**
	 * Kept as free text, so any corner description can be stored and returned without validation.
	 */
	public String getBorderCorner () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("borderCorner");
			return result;
		}
	}
	
	/**
	 * Null clears borderCorner. Everything else is stored verbatim.
	 */
	public void setBorderCorner (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("borderCorner", localValue);
			} else {
				this.getElement().removeAttribute("borderCorner");
			}
		}
	}
	
	/**
	 * Goes through BorderStyleType.findType, so what an unrecognised stored value yields depends
	 * on that method.
	 */
	public BorderStyleType getBorderStyle () {
		synchronized (this.getDomLockObject()) {
			BorderStyleType result = null;
			result = BorderStyleType.findType(this.getElement().getAttribute("borderStyle"));
			return result;
		}
	}
	
	/**
	 * Writes the toString text of the style. Null removes the attribute.
	 */
	public void setBorderStyle (BorderStyleType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("borderStyle", localValue);
			} else {
				this.getElement().removeAttribute("borderStyle");
			}
		}
	}
	
	/**
	 * Kept as a string, unlike the int-typed sizes such as height, so text that is not a number
	 * can be stored and read back without any parse failing.
	 */
	public String getBorderWidth () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("borderWidth");
			return result;
		}
	}
	
	/**
	 * No numeric check is made. Null removes borderWidth.
	 */
	public void setBorderWidth (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("borderWidth", localValue);
			} else {
				this.getElement().removeAttribute("borderWidth");
			}
		}
	}
	
	/**
	 * Reads the attribute named class, not styleClass. Code that reads the element directly must
	 * use that name.
	 */
	public String getStyleClass () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("class");
			return result;
		}
	}
	
	/**
	 * Writes to the class attribute. Null removes it.
	 */
	public void setStyleClass (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("class", localValue);
			} else {
				this.getElement().removeAttribute("class");
			}
		}
	}
	
	/**
	 * As with every boolean getter here, an absent attribute and the text false both give false.
	 */
	public boolean getContextPopup () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("contextPopup")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes the literal text true or false.
	 */
	public void setContextPopup (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("contextPopup", localValue);
		}
	}
	
	/**
	 * Leaves contextPopup absent, so getContextPopup returns false.
	 */
	public void clearContextPopup () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("contextPopup");
		}
	}
	
	/**
	 * Maps the cursor attribute through CursorType.findType.
	 */
	public CursorType getCursor () {
		synchronized (this.getDomLockObject()) {
			CursorType result = null;
			result = CursorType.findType(this.getElement().getAttribute("cursor"));
			return result;
		}
	}
	
	/**
	 * Null removes cursor. Otherwise the type's toString text is stored.
	 */
	public void setCursor (CursorType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("cursor", localValue);
			} else {
				this.getElement().removeAttribute("cursor");
			}
		}
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. An unset
	 * cursorIndex therefore has no default of zero: set it first, or be ready for the exception.
	 */
	public int getCursorIndex () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("cursorIndex"));
			return result;
		}
	}
	
	/**
	 * Writes the decimal form, so setCursorIndex(-3) stores -3 and getCursorIndex reads back -3.
	 * Every int value round-trips exactly.
	 */
	public void setCursorIndex (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("cursorIndex", localValue);
		}
	}
	
	/**
	 * After this, getCursorIndex passes whatever getAttribute returns for the missing attribute to
	 * parseInt, which rejects null or empty text.
	 */
	public void clearCursorIndex () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("cursorIndex");
		}
	}
	
	/**
	 * Returns the shadow colour as raw text.
	 */
	public String getDropShadowColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("dropShadowColor");
			return result;
		}
	}
	
	/**
	 * Null removes dropShadowColor.
	 */
	public void setDropShadowColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("dropShadowColor", localValue);
			} else {
				this.getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	
	/**
	 * Parsed with Integer.parseInt, so a missing or non-numeric value throws rather than returning
	 * zero.
	 */
	public int getDropShadowOffset () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("dropShadowOffset"));
			return result;
		}
	}
	
	/**
	 * Any int, negative included, is written in decimal and parses back unchanged.
	 */
	public void setDropShadowOffset (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("dropShadowOffset", localValue);
		}
	}
	
	/**
	 * Removes dropShadowOffset, after which getDropShadowOffset is subject to parseInt's failure
	 * on missing text.
	 */
	public void clearDropShadowOffset () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("dropShadowOffset");
		}
	}
	
	/**
	 * The getter cannot report absence. An unset attribute and false both return false.
	 */
	public boolean getEnabled () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("enabled")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes true or false. There is no tri-state here.
	 */
	public void setEnabled (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("enabled", localValue);
		}
	}
	
	/**
	 * Returns enabled to the unset state, which this getter reads as false.
	 */
	public void clearEnabled () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("enabled");
		}
	}
	
	/**
	 * Same parse rule as the other int getters: an absent or malformed attribute throws
	 * NumberFormatException.
	 */
	public int getEndSelectIndex () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("endSelectIndex"));
			return result;
		}
	}
	
	/**
	 * Stored as decimal text. No range check against any other index is made.
	 */
	public void setEndSelectIndex (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("endSelectIndex", localValue);
		}
	}
	
	/**
	 * Removes endSelectIndex.
	 */
	public void clearEndSelectIndex () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("endSelectIndex");
		}
	}
	
	/**
	 * Integer.parseInt on the raw attribute, so values such as 12 parse and values such as 12px
	 * throw.
	 */
	public int getEndSelectTextPosition () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("endSelectTextPosition"));
			return result;
		}
	}
	
	/**
	 * Writes the decimal text for the position.
	 */
	public void setEndSelectTextPosition (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("endSelectTextPosition", localValue);
		}
	}
	
	/**
	 * Clears endSelectTextPosition.
	 */
	public void clearEndSelectTextPosition () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("endSelectTextPosition");
		}
	}
	
	/**
	 * True only when the attribute reads true, ignoring letter case.
	 */
	public boolean getFocusable () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Stores the boolean as text.
	 */
	public void setFocusable (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("focusable", localValue);
		}
	}
	
	/**
	 * Afterwards getFocusable returns false.
	 */
	public void clearFocusable () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusable");
		}
	}
	
	/**
	 * Reflects only the attribute on the element. setFocused writes that attribute and nothing in
	 * this class moves focus itself.
	 */
	public boolean getFocused () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes focused as true or false text.
	 */
	public void setFocused (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("focused", localValue);
		}
	}
	
	/**
	 * Removes focused, which the getter then reads as false.
	 */
	public void clearFocused () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focused");
		}
	}
	
	/**
	 * Boolean parse of focusOnActivation. Unset reads as false.
	 */
	public boolean getFocusOnActivation () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("focusOnActivation")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Stored as true or false text.
	 */
	public void setFocusOnActivation (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("focusOnActivation", localValue);
		}
	}
	
	/**
	 * Clears focusOnActivation.
	 */
	public void clearFocusOnActivation () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusOnActivation");
		}
	}
	
	/**
	 * Looks up the type through FocusSelectionPolicyType.findType.
	 */
	public FocusSelectionPolicyType getFocusSelectionPolicy () {
		synchronized (this.getDomLockObject()) {
			FocusSelectionPolicyType result = null;
			result = FocusSelectionPolicyType.findType(this.getElement().getAttribute("focusSelectionPolicy"));
			return result;
		}
	}
	
	/**
	 * Null removes focusSelectionPolicy. Otherwise the toString text is stored.
	 */
	public void setFocusSelectionPolicy (FocusSelectionPolicyType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("focusSelectionPolicy", localValue);
			} else {
				this.getElement().removeAttribute("focusSelectionPolicy");
			}
		}
	}
	
	/**
	 * Same Boolean.valueOf rule: only true in any case counts.
	 */
	public boolean getFontAntiAlias () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes the flag as text.
	 */
	public void setFontAntiAlias (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("fontAntiAlias", localValue);
		}
	}
	
	/**
	 * Clears fontAntiAlias.
	 */
	public void clearFontAntiAlias () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontAntiAlias");
		}
	}
	
	/**
	 * Unset fontBold reads as false.
	 */
	public boolean getFontBold () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("fontBold")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Stores true or false.
	 */
	public void setFontBold (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("fontBold", localValue);
		}
	}
	
	/**
	 * Removes fontBold.
	 */
	public void clearFontBold () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontBold");
		}
	}
	
	/**
	 * Returns the font colour text unchanged.
	 */
	public String getFontColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("fontColor");
			return result;
		}
	}
	
	/**
	 * Null removes fontColor.
	 */
	public void setFontColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("fontColor", localValue);
			} else {
				this.getElement().removeAttribute("fontColor");
			}
		}
	}
	
	/**
	 * Separate from fontColor. Each attribute is read on its own, with no fallback from one to the
	 * other.
	 */
	public String getFontColorDisabled () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("fontColorDisabled");
			return result;
		}
	}
	
	/**
	 * Null removes fontColorDisabled and leaves fontColor untouched.
	 */
	public void setFontColorDisabled (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("fontColorDisabled", localValue);
			} else {
				this.getElement().removeAttribute("fontColorDisabled");
			}
		}
	}
	
	/**
	 * Unset fontItalic reads as false.
	 */
	public boolean getFontItalic () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("fontItalic")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes true or false.
	 */
	public void setFontItalic (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("fontItalic", localValue);
		}
	}
	
	/**
	 * Clears fontItalic.
	 */
	public void clearFontItalic () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontItalic");
		}
	}
	
	/**
	 * Font name text passes through unchecked.
	 */
	public String getFontName () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("fontName");
			return result;
		}
	}
	
	/**
	 * Null removes fontName.
	 */
	public void setFontName (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("fontName", localValue);
			} else {
				this.getElement().removeAttribute("fontName");
			}
		}
	}
	
	/**
	 * parseInt on fontSize: a value such as 11 gives 11, while an absent or fractional value such
	 * as 10.5 throws NumberFormatException.
	 */
	public int getFontSize () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("fontSize"));
			return result;
		}
	}
	
	/**
	 * Stores the size in decimal. No lower bound is applied, so zero or negative sizes are written
	 * as given.
	 */
	public void setFontSize (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("fontSize", localValue);
		}
	}
	
	/**
	 * Removes fontSize.
	 */
	public void clearFontSize () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontSize");
		}
	}
	
	/**
	 * Unset fontUnderline reads as false.
	 */
	public boolean getFontUnderline () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("fontUnderline")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Stores the flag as text.
	 */
	public void setFontUnderline (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("fontUnderline", localValue);
		}
	}
	
	/**
	 * Clears fontUnderline.
	 */
	public void clearFontUnderline () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontUnderline");
		}
	}
	
	/**
	 * parseInt on height: reading before any height is set throws unless the element already
	 * carries a numeric value.
	 */
	public int getHeight () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("height"));
			return result;
		}
	}
	
	/**
	 * Writes the height in decimal.
	 */
	public void setHeight (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("height", localValue);
		}
	}
	
	/**
	 * Removes height, after which getHeight can throw.
	 */
	public void clearHeight () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("height");
		}
	}
	
	/**
	 * When this popup is passed to another component's setPopup, the reference stored there is #
	 * plus this value. Changing the id afterwards leaves that stored reference holding the old
	 * text.
	 */
	public String getId () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("id");
			return result;
		}
	}
	
	/**
	 * Null removes id, and then getPopup elsewhere can no longer find this popup by its old
	 * reference.
	 */
	public void setId (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("id", localValue);
			} else {
				this.getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 * Boolean parse of ignoreEvents. handleEvent in this class dispatches without reading it.
	 */
	public boolean getIgnoreEvents () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("ignoreEvents")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes true or false.
	 */
	public void setIgnoreEvents (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("ignoreEvents", localValue);
		}
	}
	
	/**
	 * Clears ignoreEvents.
	 */
	public void clearIgnoreEvents () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("ignoreEvents");
		}
	}
	
	/**
	 * Image reference returned as raw text.
	 */
	public String getImg () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("img");
			return result;
		}
	}
	
	/**
	 * Null removes img.
	 */
	public void setImg (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("img", localValue);
			} else {
				this.getElement().removeAttribute("img");
			}
		}
	}
	
	/**
	 * Returns imgBackground as stored.
	 */
	public String getImgBackground () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("imgBackground");
			return result;
		}
	}
	
	/**
	 * Null removes imgBackground.
	 */
	public void setImgBackground (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("imgBackground", localValue);
			} else {
				this.getElement().removeAttribute("imgBackground");
			}
		}
	}
	
	/**
	 * Disabled-state image text, separate from img.
	 */
	public String getImgDisabled () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("imgDisabled");
			return result;
		}
	}
	
	/**
	 * Null removes imgDisabled.
	 */
	public void setImgDisabled (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("imgDisabled", localValue);
			} else {
				this.getElement().removeAttribute("imgDisabled");
			}
		}
	}
	
	/**
	 * parseInt on imgHeight. The read throws if the attribute is absent or not an integer.
	 */
	public int getImgHeight () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("imgHeight"));
			return result;
		}
	}
	
	/**
	 * Decimal text for the image height.
	 */
	public void setImgHeight (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("imgHeight", localValue);
		}
	}
	
	/**
	 * Removes imgHeight.
	 */
	public void clearImgHeight () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("imgHeight");
		}
	}
	
	/**
	 * Returns imgHint unchanged.
	 */
	public String getImgHint () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("imgHint");
			return result;
		}
	}
	
	/**
	 * Null removes imgHint.
	 */
	public void setImgHint (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("imgHint", localValue);
			} else {
				this.getElement().removeAttribute("imgHint");
			}
		}
	}
	
	/**
	 * Returns imgOver as stored.
	 */
	public String getImgOver () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("imgOver");
			return result;
		}
	}
	
	/**
	 * Null removes imgOver.
	 */
	public void setImgOver (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("imgOver", localValue);
			} else {
				this.getElement().removeAttribute("imgOver");
			}
		}
	}
	
	/**
	 * Returns imgPressed as stored.
	 */
	public String getImgPressed () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("imgPressed");
			return result;
		}
	}
	
	/**
	 * Null removes imgPressed.
	 */
	public void setImgPressed (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("imgPressed", localValue);
			} else {
				this.getElement().removeAttribute("imgPressed");
			}
		}
	}
	
	/**
	 * parseInt on imgWidth, with the same failure on missing text as imgHeight.
	 */
	public int getImgWidth () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("imgWidth"));
			return result;
		}
	}
	
	/**
	 * Stores the width in decimal.
	 */
	public void setImgWidth (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("imgWidth", localValue);
		}
	}
	
	/**
	 * Removes imgWidth.
	 */
	public void clearImgWidth () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("imgWidth");
		}
	}
	
	/**
	 * Margin is free text, so any number of values or units is kept as given.
	 */
	public String getMargin () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("margin");
			return result;
		}
	}
	
	/**
	 * Null removes margin.
	 */
	public void setMargin (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("margin", localValue);
			} else {
				this.getElement().removeAttribute("margin");
			}
		}
	}
	
	/**
	 * Returns the name attribute, which is separate from id.
	 */
	public String getName () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("name");
			return result;
		}
	}
	
	/**
	 * Null removes name.
	 */
	public void setName (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("name", localValue);
			} else {
				this.getElement().removeAttribute("name");
			}
		}
	}
	
	/**
	 * Returns the list kept by the superclass for ONACTIVEGAINED. handleEvent checks this result
	 * for null before using it.
	 */
	public Vector getActiveGainedListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONACTIVEGAINED);
			return result;
		}
	}
	/**
	 * Typed to IActiveListener so that handleEvent can cast entries of this list to that
	 * interface. Gained and lost share the interface but are stored under different event types.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Removes the listener from the ONACTIVEGAINED list only. A listener also registered for lost
	 * stays there.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * Listener list stored under ONACTIVELOST.
	 */
	public Vector getActiveLostListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONACTIVELOST);
			return result;
		}
	}
	/**
	 * Registers under ONACTIVELOST. The same IActiveListener instance can be registered here and
	 * for gained.
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	/**
	 * Affects only the ONACTIVELOST list.
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * List for ONBEFOREACTIVELOST, whose entries handleEvent casts to IBeforeActiveLostListener.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONBEFOREACTIVELOST);
			return result;
		}
	}
	/**
	 * Registers a listener that receives BeforeActiveLostEvent objects.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Removes from the ONBEFOREACTIVELOST list.
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * List for ONCONTEXTMENU. Entries are cast to IContextMenuListener on dispatch.
	 */
	public Vector getContextMenuListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONCONTEXTMENU);
			return result;
		}
	}
	/**
	 * Registers under ONCONTEXTMENU.
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Removes from ONCONTEXTMENU.
	 */
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * List for ONCREATE, dispatched with a CreateEvent.
	 */
	public Vector getCreateListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONCREATE);
			return result;
		}
	}
	/**
	 * Registers under ONCREATE.
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONCREATE);
		}
	}
	/**
	 * Removes from ONCREATE.
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * Double-click listeners use IMouseListener but have their own list under ONDOUBLECLICK, apart
	 * from the other mouse lists.
	 */
	public Vector getDoubleClickListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONDOUBLECLICK);
			return result;
		}
	}
	/**
	 * Registers under ONDOUBLECLICK.
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Removes from ONDOUBLECLICK.
	 */
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	/**
	 * List for ONKEYCHAR. Key char, down and up each keep a separate list of IKeyListener.
	 */
	public Vector getKeyCharListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONKEYCHAR);
			return result;
		}
	}
	/**
	 * Registers under ONKEYCHAR.
	 */
	public void addKeyCharListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	/**
	 * Removes from ONKEYCHAR.
	 */
	public void removeKeyCharListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	
	/**
	 * List for ONKEYDOWN.
	 */
	public Vector getKeyDownListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONKEYDOWN);
			return result;
		}
	}
	/**
	 * Registers under ONKEYDOWN.
	 */
	public void addKeyDownListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	/**
	 * Removes from ONKEYDOWN.
	 */
	public void removeKeyDownListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
	/**
	 * List for ONKEYUP.
	 */
	public Vector getKeyUpListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONKEYUP);
			return result;
		}
	}
	/**
	 * Registers under ONKEYUP.
	 */
	public void addKeyUpListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONKEYUP);
		}
	}
	/**
	 * Removes from ONKEYUP.
	 */
	public void removeKeyUpListener(IKeyListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONKEYUP);
		}
	}
	
	/**
	 * List for ONMOUSEDOWN. Each mouse event type keeps its own list of IMouseListener.
	 */
	public Vector getMouseDownListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEDOWN);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEDOWN.
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	/**
	 * Removes from ONMOUSEDOWN.
	 */
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	/**
	 * List for ONMOUSEDRAG.
	 */
	public Vector getMouseDragListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEDRAG);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEDRAG.
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	/**
	 * Removes from ONMOUSEDRAG.
	 */
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * List for ONMOUSEMOVE.
	 */
	public Vector getMouseMoveListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEMOVE);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEMOVE.
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	/**
	 * Removes from ONMOUSEMOVE.
	 */
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	/**
	 * List for ONMOUSEOUT.
	 */
	public Vector getMouseOutListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEOUT);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEOUT.
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	/**
	 * Removes from ONMOUSEOUT.
	 */
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * List for ONMOUSEOVER.
	 */
	public Vector getMouseOverListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEOVER);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEOVER.
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	/**
	 * Removes from ONMOUSEOVER.
	 */
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	/**
	 * List for ONMOUSEUP.
	 */
	public Vector getMouseUpListeners() {
		synchronized (this.getDomLockObject()) {
			Vector result = null;
			result = this.getEventListeners(EventType.ONMOUSEUP);
			return result;
		}
	}
	/**
	 * Registers under ONMOUSEUP.
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.addEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	/**
	 * Removes from ONMOUSEUP.
	 */
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (this.getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * Resolves the popup attribute into a component on every call, since only the reference text
	 * is stored. For example, #menu2 leads to findComponent("menu2").
	 */
	public Component getPopup () {
		synchronized (this.getDomLockObject()) {
			String attr = null;
			attr = this.getElement().getAttribute("popup");
			Component result = null;
			// The length must exceed one so at least one character remains after the prefix. Null,
			// empty text and a lone # all return null without a lookup. The first character is
			// dropped whatever it is.
			if (attr != null && attr.length() > 1) {
				// Strip off leading # sign and search by id attribute.
				result = this.findComponent(attr.substring(1));
			}
			return result;
		}
	}
	
	/**
	 * The argument must not be null, because its getId is called straight away. The stored text is
	 * # plus that id, which is the form getPopup strips.
	 */
	public void setPopup (Component value) {
		synchronized (this.getDomLockObject()) {
			String localValue = "#" + value.getId();
			this.getElement().setAttribute("popup", localValue);
		}
	}
	
	/**
	 * Removes popup, after which getPopup returns null without a lookup.
	 */
	public void clearPopup () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popup");
		}
	}
	
	/**
	 * Boolean parse of popupVisible. Unset reads as false.
	 */
	public boolean getPopupVisible () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes popupVisible as true or false text.
	 */
	public void setPopupVisible (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("popupVisible", localValue);
		}
	}
	
	/**
	 * Clears popupVisible.
	 */
	public void clearPopupVisible () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popupVisible");
		}
	}
	
	/**
	 * Unset richText reads as false.
	 */
	public boolean getRichText () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("richText")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Stores the flag as text.
	 */
	public void setRichText (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("richText", localValue);
		}
	}
	
	/**
	 * Clears richText.
	 */
	public void clearRichText () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("richText");
		}
	}
	
	/**
	 * Unset selectable reads as false.
	 */
	public boolean getSelectable () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("selectable")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes true or false.
	 */
	public void setSelectable (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("selectable", localValue);
		}
	}
	
	/**
	 * Clears selectable.
	 */
	public void clearSelectable () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("selectable");
		}
	}
	
	/**
	 * Colour text for the selected background, returned as stored.
	 */
	public String getSelectedBackgroundColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("selectedBackgroundColor");
			return result;
		}
	}
	
	/**
	 * Null removes selectedBackgroundColor.
	 */
	public void setSelectedBackgroundColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("selectedBackgroundColor", localValue);
			} else {
				this.getElement().removeAttribute("selectedBackgroundColor");
			}
		}
	}
	
	/**
	 * Returns selectedFontColor unchanged.
	 */
	public String getSelectedFontColor () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("selectedFontColor");
			return result;
		}
	}
	
	/**
	 * Null removes selectedFontColor.
	 */
	public void setSelectedFontColor (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("selectedFontColor", localValue);
			} else {
				this.getElement().removeAttribute("selectedFontColor");
			}
		}
	}
	
	/**
	 * Returns selectedStyle as free text.
	 */
	public String getSelectedStyle () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("selectedStyle");
			return result;
		}
	}
	
	/**
	 * Null removes selectedStyle.
	 */
	public void setSelectedStyle (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("selectedStyle", localValue);
			} else {
				this.getElement().removeAttribute("selectedStyle");
			}
		}
	}
	
	/**
	 * Reports only what was last written to the selectedText attribute.
	 */
	public String getSelectedText () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("selectedText");
			return result;
		}
	}
	
	/**
	 * Null removes selectedText.
	 */
	public void setSelectedText (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("selectedText", localValue);
			} else {
				this.getElement().removeAttribute("selectedText");
			}
		}
	}
	
	/**
	 * Shortcut text passes through without parsing.
	 */
	public String getShortcut () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("shortcut");
			return result;
		}
	}
	
	/**
	 * Null removes shortcut and leaves shortcutText as it is.
	 */
	public void setShortcut (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("shortcut", localValue);
			} else {
				this.getElement().removeAttribute("shortcut");
			}
		}
	}
	
	/**
	 * Separate attribute from shortcut. Neither is derived from the other here.
	 */
	public String getShortcutText () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("shortcutText");
			return result;
		}
	}
	
	/**
	 * Null removes shortcutText.
	 */
	public void setShortcutText (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("shortcutText", localValue);
			} else {
				this.getElement().removeAttribute("shortcutText");
			}
		}
	}
	
	/**
	 * parseInt on startTextPosition, so it throws if the attribute is missing or not an integer.
	 */
	public int getStartTextPosition () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("startTextPosition"));
			return result;
		}
	}
	
	/**
	 * Stores the position in decimal.
	 */
	public void setStartTextPosition (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("startTextPosition", localValue);
		}
	}
	
	/**
	 * Clears startTextPosition.
	 */
	public void clearStartTextPosition () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("startTextPosition");
		}
	}
	
	/**
	 * Returns the text attribute verbatim.
	 */
	public String getText () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("text");
			return result;
		}
	}
	
	/**
	 * Null removes text. The empty string is stored as an attribute with empty value, which
	 * differs from null.
	 */
	public void setText (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("text", localValue);
			} else {
				this.getElement().removeAttribute("text");
			}
		}
	}
	
	/**
	 * Uses the same AlignHorizontalType as getAlignHorizontal but reads its own attribute, so the
	 * two settings do not affect each other.
	 */
	public AlignHorizontalType getTextPlacementHorizontal () {
		synchronized (this.getDomLockObject()) {
			AlignHorizontalType result = null;
			result = AlignHorizontalType.findType(this.getElement().getAttribute("textPlacementHorizontal"));
			return result;
		}
	}
	
	/**
	 * Null removes textPlacementHorizontal.
	 */
	public void setTextPlacementHorizontal (AlignHorizontalType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("textPlacementHorizontal", localValue);
			} else {
				this.getElement().removeAttribute("textPlacementHorizontal");
			}
		}
	}
	
	/**
	 * Same type as getAlignVertical, read from textPlacementVertical.
	 */
	public AlignVerticalType getTextPlacementVertical () {
		synchronized (this.getDomLockObject()) {
			AlignVerticalType result = null;
			result = AlignVerticalType.findType(this.getElement().getAttribute("textPlacementVertical"));
			return result;
		}
	}
	
	/**
	 * Null removes textPlacementVertical.
	 */
	public void setTextPlacementVertical (AlignVerticalType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("textPlacementVertical", localValue);
			} else {
				this.getElement().removeAttribute("textPlacementVertical");
			}
		}
	}
	
	/**
	 * Mapped through TextSelectionPolicyType.findType.
	 */
	public TextSelectionPolicyType getTextSelectionPolicy () {
		synchronized (this.getDomLockObject()) {
			TextSelectionPolicyType result = null;
			result = TextSelectionPolicyType.findType(this.getElement().getAttribute("textSelectionPolicy"));
			return result;
		}
	}
	
	/**
	 * Null removes textSelectionPolicy.
	 */
	public void setTextSelectionPolicy (TextSelectionPolicyType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("textSelectionPolicy", localValue);
			} else {
				this.getElement().removeAttribute("textSelectionPolicy");
			}
		}
	}
	
	/**
	 * Tooltip text returned raw. Its interpretation is left to tooltipFormat.
	 */
	public String getTooltip () {
		synchronized (this.getDomLockObject()) {
			String result = null;
			result = this.getElement().getAttribute("tooltip");
			return result;
		}
	}
	
	/**
	 * Null removes tooltip.
	 */
	public void setTooltip (String value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("tooltip", localValue);
			} else {
				this.getElement().removeAttribute("tooltip");
			}
		}
	}
	
	/**
	 * Mapped through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat () {
		synchronized (this.getDomLockObject()) {
			TooltipFormatType result = null;
			result = TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
			return result;
		}
	}
	
	/**
	 * Null removes tooltipFormat.
	 */
	public void setTooltipFormat (TooltipFormatType value) {
		synchronized (this.getDomLockObject()) {
			String localValue = null;
			if (value != null) {
				localValue = String.valueOf(value);
			}
			if (localValue != null) {
				this.getElement().setAttribute("tooltipFormat", localValue);
			} else {
				this.getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	/**
	 * An unset visible attribute reads as false, the same as setVisible(false).
	 */
	public boolean getVisible () {
		synchronized (this.getDomLockObject()) {
			boolean result = false;
			result = Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
			return result;
		}
	}
	
	/**
	 * Writes visible as true or false.
	 */
	public void setVisible (boolean value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("visible", localValue);
		}
	}
	
	/**
	 * Clears visible, which getVisible then reports as false.
	 */
	public void clearVisible () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("visible");
		}
	}
	
	/**
	 * parseInt on width. Reading before it is set throws unless the element already holds a
	 * number.
	 */
	public int getWidth () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("width"));
			return result;
		}
	}
	
	/**
	 * Stores the width in decimal.
	 */
	public void setWidth (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("width", localValue);
		}
	}
	
	/**
	 * Clears width.
	 */
	public void clearWidth () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("width");
		}
	}
	
	/**
	 * parseInt on x, so negative positions such as -20 parse, but an absent value throws.
	 */
	public int getX () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("x"));
			return result;
		}
	}
	
	/**
	 * Writes x in decimal.
	 */
	public void setX (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("x", localValue);
		}
	}
	
	/**
	 * Clears x.
	 */
	public void clearX () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("x");
		}
	}
	
	/**
	 * parseInt on y, with the same rules as getX.
	 */
	public int getY () {
		synchronized (this.getDomLockObject()) {
			int result = 0;
			result = Integer.parseInt(this.getElement().getAttribute("y"));
			return result;
		}
	}
	
	/**
	 * Writes y in decimal.
	 */
	public void setY (int value) {
		synchronized (this.getDomLockObject()) {
			String localValue = String.valueOf(value);
			this.getElement().setAttribute("y", localValue);
		}
	}
	
	/**
	 * Clears y.
	 */
	public void clearY () {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("y");
		}
	}
	
	/**
	 * Scans the current children in order and keeps those that are MenuItem instances, so matches
	 * keep their relative order. It returns null both when getChildren yields null and when
	 * nothing matches, and never an empty array. Example: children [MenuItem a, Menu b, MenuItem
	 * c] give [a, c].
	 */
	public MenuItem[] getMenuItems() {
		synchronized (this.getDomLockObject()) {
			Component[] children = null;
			children = this.getChildren();
			if (children != null) {
				// Matches are collected in a Vector first because their count is unknown until the
				// scan ends. The array is then sized exactly.
				Vector vector = new Vector();
				for (int i = 0; i < children.length; i ++) {
					if (children[i] instanceof MenuItem) {
						vector.addElement(children[i]);
					}
				}
				MenuItem[] result = null;
				// With no matches, result stays null instead of becoming a zero-length array,
				// which is why the removal methods below test for null.
				if (vector.size() > 0) {
					result = new MenuItem[vector.size()];
					for (int i = 0; i < result.length; i ++) {
						result[i] = (MenuItem)vector.elementAt(i);
					}
				}
				return result;
			}
			return null;
		}
	}
	
	/**
	 * The index counts MenuItem children only, not all children: with [MenuItem a, Menu b,
	 * MenuItem c], index 1 is c. An index outside the array throws ArrayIndexOutOfBoundsException,
	 * and with no menu items the null array throws NullPointerException.
	 */
	public MenuItem getMenuItem (int index) {
		synchronized (this.getDomLockObject()) {
			MenuItem result = null;
			MenuItem[] array = this.getMenuItems();
			result = array[index];
			return result;
		}
	}
	
	/**
	 * Removes from one array built before the loop, so the removals do not shift which items are
	 * visited. With no menu items the null test makes this do nothing.
	 */
	public void removeAllMenuItems() {
		synchronized (this.getDomLockObject()) {
			MenuItem[] array = this.getMenuItems();
			if (array != null) {
				for (int i = 0; i < array.length; i ++) {
					// super.remove is called directly, so an override of remove in a subclass is
					// bypassed here.
					super.remove(array[i]);
				}
			}
		}
	}
	
	/**
	 * The index means the same as in getMenuItem. The array is rebuilt on every call, so calling
	 * this twice with index 0 removes the first and then the second menu item.
	 */
	public void removeMenuItem(int index) {
		synchronized (this.getDomLockObject()) {
			super.remove(this.getMenuItems()[index]);
		}
	}
	
	/**
	 * Goes through super.add, so where the item appears in getMenuItems depends on where the
	 * superclass places it among the children.
	 */
	public void addMenuItem(MenuItem item) {
		synchronized (this.getDomLockObject()) {
			super.add(item);
		}
	}
	
	/**
	 * Removes the given item through the superclass child list.
	 */
	public void removeMenuItem(MenuItem item) {
		synchronized (this.getDomLockObject()) {
			super.remove(item);
		}
	}
	
	/**
	 * Same scan as getMenuItems but keeps Menu instances. The result is null when there are no
	 * children or no menus.
	 */
	public Menu[] getMenus() {
		synchronized (this.getDomLockObject()) {
			Component[] children = null;
			children = this.getChildren();
			if (children != null) {
				// Holds matches until their count is known.
				Vector vector = new Vector();
				for (int i = 0; i < children.length; i ++) {
					if (children[i] instanceof Menu) {
						vector.addElement(children[i]);
					}
				}
				Menu[] result = null;
				// No match leaves result null.
				if (vector.size() > 0) {
					result = new Menu[vector.size()];
					for (int i = 0; i < result.length; i ++) {
						result[i] = (Menu)vector.elementAt(i);
					}
				}
				return result;
			}
			return null;
		}
	}
	
	/**
	 * The index counts Menu children only. A null or short array throws as described for
	 * getMenuItem.
	 */
	public Menu getMenu (int index) {
		synchronized (this.getDomLockObject()) {
			Menu result = null;
			Menu[] array = this.getMenus();
			result = array[index];
			return result;
		}
	}
	
	/**
	 * Works from one prebuilt array of menus. Nothing happens when getMenus returns null.
	 */
	public void removeAllMenus() {
		synchronized (this.getDomLockObject()) {
			Menu[] array = this.getMenus();
			if (array != null) {
				for (int i = 0; i < array.length; i ++) {
					// Calls the superclass remove directly for each menu.
					super.remove(array[i]);
				}
			}
		}
	}
	
	/**
	 * The menu list is rebuilt per call, so indices after a removed menu shift down by one on the
	 * next call.
	 */
	public void removeMenu(int index) {
		synchronized (this.getDomLockObject()) {
			super.remove(this.getMenus()[index]);
		}
	}
	
	/**
	 * Adds through the superclass child list.
	 */
	public void addMenu(Menu item) {
		synchronized (this.getDomLockObject()) {
			super.add(item);
		}
	}
	
	/**
	 * Removes the given menu through the superclass.
	 */
	public void removeMenu(Menu item) {
		synchronized (this.getDomLockObject()) {
			super.remove(item);
		}
	}
	
	/**
	 * Keeps HorizontalSeparator children in order. With none present it returns null, not an empty
	 * array.
	 */
	public HorizontalSeparator[] getHorizontalSeparators() {
		synchronized (this.getDomLockObject()) {
			Component[] children = null;
			children = this.getChildren();
			if (children != null) {
				// Collects matches before sizing the result array.
				Vector vector = new Vector();
				for (int i = 0; i < children.length; i ++) {
					if (children[i] instanceof HorizontalSeparator) {
						vector.addElement(children[i]);
					}
				}
				HorizontalSeparator[] result = null;
				// A zero count leaves result null.
				if (vector.size() > 0) {
					result = new HorizontalSeparator[vector.size()];
					for (int i = 0; i < result.length; i ++) {
						result[i] = (HorizontalSeparator)vector.elementAt(i);
					}
				}
				return result;
			}
			return null;
		}
	}
	
	/**
	 * The index counts separators only: with [MenuItem a, HorizontalSeparator s, Menu b], index 0
	 * is s.
	 */
	public HorizontalSeparator getHorizontalSeparator (int index) {
		synchronized (this.getDomLockObject()) {
			HorizontalSeparator result = null;
			HorizontalSeparator[] array = this.getHorizontalSeparators();
			result = array[index];
			return result;
		}
	}
	
	/**
	 * Removes each separator from a prebuilt array. A null array skips the loop.
	 */
	public void removeAllHorizontalSeparators() {
		synchronized (this.getDomLockObject()) {
			HorizontalSeparator[] array = this.getHorizontalSeparators();
			if (array != null) {
				for (int i = 0; i < array.length; i ++) {
					// Direct superclass remove for each separator.
					super.remove(array[i]);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the separator list, then removes the entry at index, throwing on a bad index or an
	 * empty list.
	 */
	public void removeHorizontalSeparator(int index) {
		synchronized (this.getDomLockObject()) {
			super.remove(this.getHorizontalSeparators()[index]);
		}
	}
	
	/**
	 * Adds the separator as a child through the superclass.
	 */
	public void addHorizontalSeparator(HorizontalSeparator item) {
		synchronized (this.getDomLockObject()) {
			super.add(item);
		}
	}
	
	/**
	 * Removes the given separator through the superclass.
	 */
	public void removeHorizontalSeparator(HorizontalSeparator item) {
		synchronized (this.getDomLockObject()) {
			super.remove(item);
		}
	}
	
	/**
	 * Keeps CheckBoxMenuItem children in order, returning null when there are none.
	 */
	public CheckBoxMenuItem[] getCheckBoxMenuItems() {
		synchronized (this.getDomLockObject()) {
			Component[] children = null;
			children = this.getChildren();
			if (children != null) {
				// Matches gathered first so the array can be sized exactly.
				Vector vector = new Vector();
				for (int i = 0; i < children.length; i ++) {
					if (children[i] instanceof CheckBoxMenuItem) {
						vector.addElement(children[i]);
					}
				}
				CheckBoxMenuItem[] result = null;
				// No match leaves result null.
				if (vector.size() > 0) {
					result = new CheckBoxMenuItem[vector.size()];
					for (int i = 0; i < result.length; i ++) {
						result[i] = (CheckBoxMenuItem)vector.elementAt(i);
					}
				}
				return result;
			}
			return null;
		}
	}
	
	/**
	 * The index counts check box menu items only and throws on a null array or an out-of-range
	 * index.
	 */
	public CheckBoxMenuItem getCheckBoxMenuItem (int index) {
		synchronized (this.getDomLockObject()) {
			CheckBoxMenuItem result = null;
			CheckBoxMenuItem[] array = this.getCheckBoxMenuItems();
			result = array[index];
			return result;
		}
	}
	
	/**
	 * Removes each check box menu item from one prebuilt array. A null array leaves the children
	 * unchanged.
	 */
	public void removeAllCheckBoxMenuItems() {
		synchronized (this.getDomLockObject()) {
			CheckBoxMenuItem[] array = this.getCheckBoxMenuItems();
			if (array != null) {
				for (int i = 0; i < array.length; i ++) {
					// Direct superclass remove for each item.
					super.remove(array[i]);
				}
			}
		}
	}
	
	/**
	 * The list is rebuilt per call, so after removing index 0 the next item becomes index 0.
	 */
	public void removeCheckBoxMenuItem(int index) {
		synchronized (this.getDomLockObject()) {
			super.remove(this.getCheckBoxMenuItems()[index]);
		}
	}
	
	/**
	 * Adds the item as a child through the superclass.
	 */
	public void addCheckBoxMenuItem(CheckBoxMenuItem item) {
		synchronized (this.getDomLockObject()) {
			super.add(item);
		}
	}
	
	/**
	 * Removes the given item through the superclass.
	 */
	public void removeCheckBoxMenuItem(CheckBoxMenuItem item) {
		synchronized (this.getDomLockObject()) {
			super.remove(item);
		}
	}
	
	/**
	 * Matches the event name from the parameter named event against each type handled here, and
	 * runs only the first matching branch. That branch builds one event object from the parameters
	 * and the application and passes the same instance to each listener in list order. If the list
	 * is null, no listener runs and the event does not reach the superclass.
	 */
	public void handleEvent(Application application, IEventParameters parameters) {
		Vector listeners = null;
		// Determine type of event
		EventType eventType = null;
		// The findType result is compared by identity with each constant, so a name with no branch
		// here, or a null from findType, reaches the final else.
		eventType = EventType.findType(parameters.getParameter("event"));

		// Handle onActiveGained events.
		if (eventType == EventType.ONACTIVEGAINED) {
			// The getter holds the DOM lock only while it fetches the list. handleEvent itself
			// takes no lock, so the listener calls run outside it unless the caller already holds
			// it.
			listeners = this.getActiveGainedListeners();
			if (listeners != null) {
				// One event object per dispatch, shared by every gained listener.
				ActiveEvent event = new ActiveEvent(parameters, application);
				// Each entry is cast to IActiveListener, which entries added through
				// addActiveGainedListener satisfy.
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onActiveLost events.
		else if (eventType == EventType.ONACTIVELOST) {
			// Lost builds the same ActiveEvent class as gained. Only the list chosen differs.
			listeners = this.getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent event = new ActiveEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onBeforeActiveLost events.
		else if (eventType == EventType.ONBEFOREACTIVELOST) {
			// Entries here are cast to IBeforeActiveLostListener.
			listeners = this.getBeforeActiveLostListeners();
			if (listeners != null) {
				// This branch alone builds a BeforeActiveLostEvent, which each before-lost
				// listener receives in turn.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onContextMenu events.
		else if (eventType == EventType.ONCONTEXTMENU) {
			// Context menu listeners are cast to IContextMenuListener.
			listeners = this.getContextMenuListeners();
			if (listeners != null) {
				// Built once and handed to each context menu listener.
				ContextMenuEvent event = new ContextMenuEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onCreate events.
		else if (eventType == EventType.ONCREATE) {
			// Create listeners are cast to ICreateListener.
			listeners = this.getCreateListeners();
			if (listeners != null) {
				// One CreateEvent per dispatch.
				CreateEvent event = new CreateEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((ICreateListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onDoubleClick events.
		else if (eventType == EventType.ONDOUBLECLICK) {
			// Double-click reuses MouseEvent but reads the ONDOUBLECLICK list.
			listeners = this.getDoubleClickListeners();
			if (listeners != null) {
				// Same MouseEvent construction as the other mouse branches.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onKeyChar events.
		else if (eventType == EventType.ONKEYCHAR) {
			// Key char, key down and key up build the same KeyEvent from the parameters. Only the
			// list that receives it differs.
			listeners = this.getKeyCharListeners();
			if (listeners != null) {
				// One KeyEvent is shared by every key char listener.
				KeyEvent event = new KeyEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onKeyDown events.
		else if (eventType == EventType.ONKEYDOWN) {
			// Reads the ONKEYDOWN list.
			listeners = this.getKeyDownListeners();
			if (listeners != null) {
				// Built once for all key down listeners.
				KeyEvent event = new KeyEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onKeyUp events.
		else if (eventType == EventType.ONKEYUP) {
			// Reads the ONKEYUP list.
			listeners = this.getKeyUpListeners();
			if (listeners != null) {
				// Built once for all key up listeners.
				KeyEvent event = new KeyEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IKeyListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseDown events.
		else if (eventType == EventType.ONMOUSEDOWN) {
			// Reads the ONMOUSEDOWN list.
			listeners = this.getMouseDownListeners();
			if (listeners != null) {
				// Built once for all mouse down listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseDrag events.
		else if (eventType == EventType.ONMOUSEDRAG) {
			// Reads the ONMOUSEDRAG list.
			listeners = this.getMouseDragListeners();
			if (listeners != null) {
				// Built once for all mouse drag listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseMove events.
		else if (eventType == EventType.ONMOUSEMOVE) {
			// Reads the ONMOUSEMOVE list.
			listeners = this.getMouseMoveListeners();
			if (listeners != null) {
				// Built once for all mouse move listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseOut events.
		else if (eventType == EventType.ONMOUSEOUT) {
			// Reads the ONMOUSEOUT list.
			listeners = this.getMouseOutListeners();
			if (listeners != null) {
				// Built once for all mouse out listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseOver events.
		else if (eventType == EventType.ONMOUSEOVER) {
			// Reads the ONMOUSEOVER list.
			listeners = this.getMouseOverListeners();
			if (listeners != null) {
				// Built once for all mouse over listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Handle onMouseUp events.
		else if (eventType == EventType.ONMOUSEUP) {
			// Reads the ONMOUSEUP list, the last type handled here.
			listeners = this.getMouseUpListeners();
			if (listeners != null) {
				// Built once for all mouse up listeners.
				MouseEvent event = new MouseEvent(parameters, application);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}

		// Fallback handling for other events.
		else {
			// Reached only for types with no branch above. An event that has a branch never
			// reaches the superclass, even when its listener list is null.
			super.handleEvent(application, parameters);
		}
	}
}
