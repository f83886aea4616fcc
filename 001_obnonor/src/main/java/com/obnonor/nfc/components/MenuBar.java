/*
 * Exposes a menu bar node of an XML-backed component tree as typed Java properties, per-event
 * listener registries and a list of child menus. Each property accessor reads or writes one
 * attribute of the element obtained from getElement, converting between attribute text and int,
 * boolean, String or the enum-like types through parseInt, Boolean.valueOf, String.valueOf and
 * findType. All accessors, listener registries and menu operations run inside a synchronized block
 * on the object returned by getDomLockObject, so they share one monitor with anything else that
 * locks it. handleEvent maps the incoming "event" parameter to one of fifteen event types, wraps
 * the parameters in the matching event object and calls each registered listener in order, passing
 * every other type to Component. Menus are not stored separately: they are the children that are
 * Menu instances, found again by filtering getChildren on each call.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
*******************************************************************************
* Menu Bar class<br>
******************************************************************************* 
*/
public class MenuBar extends Component {

	/**
	***************************************************************************
	* Constructor function<br>
	*@param element elemento xml de referencia
	***************************************************************************
	*/
	MenuBar(Element element){
		// Every accessor below reads and writes attributes on whatever element is handed over
		// here, so the caller gives up an element that later setter and clear calls will change in
		// place; this constructor is package-private, so outside code builds a menu bar only
		// through the no-argument constructor.
		super.setElement(element);
	}

	/**
	***************************************************************************
	* Constructor function<br>
	***************************************************************************
	*/
	public MenuBar(){
		// Builds a new element tagged "menuBar" through Component.createElement and chains to the
		// element constructor, so a freshly built menu bar and one wrapped around an existing
		// element share the same setup path.
		this(Component.createElement("menuBar"));
	}

	/**
	***************************************************************************
	* Returns the "accessibleName" attribute<br>
	*@return accessibleName
	***************************************************************************
	*/
	public String getAccessibleName() {
		// Starts as null and is replaced by whatever getAttribute returns; no conversion is
		// applied, so the caller sees the raw stored text.
		String atributo = null;
		// The read happens under the same monitor the setters take, so it cannot observe the
		// element while another thread is midway through a setter or clear call on this component.
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("accessibleName");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "accessibleName" attribute<br>
	*@param valor accessibleName
	***************************************************************************
	*/
	public void setAccessibleName(String valor) {
		// Passing null removes the attribute rather than storing anything; an empty string is
		// stored as an empty value, which is a different state from a removed attribute.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				// The null check above matters: String.valueOf on a null reference returns the
				// four-character text "null", which would otherwise be written as the value
				// instead of removing the attribute.
				atributo = String.valueOf(valor);
			}
			// The attribute is removed rather than set to an empty string, so after a null
			// argument the getter sees exactly what getAttribute yields for a missing attribute.
			if (atributo != null) {
				super.getElement().setAttribute("accessibleName", atributo);
			} else {
				super.getElement().removeAttribute("accessibleName");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "bgColor" attribute<br>
	*@return bgColor
	***************************************************************************
	*/
	public String getBgColor() {
		// Colours are kept as plain text; nothing here parses or checks the format, so whatever
		// string was last stored comes back unchanged.
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("bgColor");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "bgColor" attribute<br>
	*@param valor bgColor
	***************************************************************************
	*/
	public void setBgColor(String valor) {
		// Any non-null text is accepted and written as is, so a malformed colour string is stored
		// without complaint; only null removes the attribute.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("bgColor", atributo);
			} else {
				super.getElement().removeAttribute("bgColor");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "borderColor" attribute<br>
	*@return borderColor
	***************************************************************************
	*/
	public String getBorderColor() {
		// Returned as raw text with no parsing, in the same form setBorderColor wrote it.
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("borderColor");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "borderColor" attribute<br>
	*@param valor borderColor
	***************************************************************************
	*/
	public void setBorderColor(String valor) {
		// Same null-removes, otherwise-store pattern as the other String setters; no colour
		// validation takes place.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("borderColor", atributo);
			} else {
				super.getElement().removeAttribute("borderColor");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "borderCorner" attribute<br>
	*@return borderCorner
	***************************************************************************
	*/
	public String getBorderCorner() {
		// Corner settings are held as free text rather than an enum type, so no conversion or
		// range check is applied on the way out.
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("borderCorner");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "borderCorner" attribute<br>
	*@param valor borderCorner
	***************************************************************************
	*/
	public void setBorderCorner(String valor) {
		// Any string value is stored verbatim; null removes the attribute so the element no longer
		// carries a corner setting.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("borderCorner", atributo);
			} else {
				super.getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "borderPosition" attribute<br>
	*@return borderPosition
	***************************************************************************
	*/
	public BorderPositionType getBorderPosition() {
		// The stored text is handed to BorderPositionType.findType, including null if getAttribute
		// yields null; what comes back for unknown or missing text is decided by findType.
		BorderPositionType atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = BorderPositionType.findType(super.getElement().getAttribute("borderPosition"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "borderPosition" attribute<br>
	*@param valor borderPosition
	***************************************************************************
	*/
	public void setBorderPosition(BorderPositionType valor) {
		// A null argument removes the attribute; otherwise the value's String.valueOf form is
		// written.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				// For an object argument String.valueOf calls toString, so the stored text is
				// whatever toString produces, and the getter must map that same text back through
				// findType; the two have to stay in step for a round trip.
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("borderPosition", atributo);
			} else {
				super.getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "borderStyle" attribute<br>
	*@return borderStyle
	***************************************************************************
	*/
	public BorderStyleType getBorderStyle() {
		// Converted through BorderStyleType.findType, the same way the border position is read;
		// the lookup result is passed back without further checks.
		BorderStyleType atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = BorderStyleType.findType(super.getElement().getAttribute("borderStyle"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "borderStyle" attribute<br>
	*@param valor borderStyle
	***************************************************************************
	*/
	public void setBorderStyle(BorderStyleType valor) {
		// Stores the toString form of the style value, or removes the attribute on null, so a
		// later getBorderStyle re-reads it through findType.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("borderStyle", atributo);
			} else {
				super.getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "borderWidth" attribute<br>
	*@return borderWidth
	***************************************************************************
	*/
	public String getBorderWidth() {
		// Width is kept as text here, unlike height and width of the component itself, which are
		// parsed as int; values such as "2" or "2px" are returned unchanged.
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("borderWidth");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "borderWidth" attribute<br>
	*@param valor borderWidth
	***************************************************************************
	*/
	public void setBorderWidth(String valor) {
		// No numeric parsing happens on the way in, so any string is accepted; null removes the
		// attribute.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("borderWidth", atributo);
			} else {
				super.getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "class" attribute<br>
	*@return class
	***************************************************************************
	*/
	public String getStyleClass() {
		// The Java name is getStyleClass but the attribute key is "class", so code reading the
		// element directly must use "class".
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			atributo = super.getElement().getAttribute("class");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "class" attribute<br>
	*@param valor class
	***************************************************************************
	*/
	public void setStyleClass(String valor) {
		// Writes the "class" attribute; the setter name and the key differ, so a search for
		// "styleClass" in the element finds nothing.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				// Non-null text, including a list of several class names in one string, is stored
				// as a single attribute value.
				super.getElement().setAttribute("class", atributo);
			} else {
				super.getElement().removeAttribute("class");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "columnSpan" attribute<br>
	*@return columnSpan
	***************************************************************************
	*/
	public int getColumnSpan() {
		// Starts at 0, but that value is never returned on failure: if parsing throws, the
		// exception leaves the method instead.
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Integer.parseInt turns "2" into 2 and "-1" into -1, but throws NumberFormatException
			// for null, "", " 2" or "2.0"; the monitor is released as the exception propagates, so
			// callers reading a possibly missing span must be ready for it.
			atributo = Integer.parseInt(super.getElement().getAttribute("columnSpan"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "columnSpan" attribute<br>
	*@param valor columnSpan
	***************************************************************************
	*/
	public void setColumnSpan(int valor) {
		synchronized (super.getDomLockObject()) {
			// The int is written as its decimal text, so 3 becomes "3" and -1 becomes "-1"; no
			// range check is made, so zero and negative spans are stored as given.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("columnSpan", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "columnSpan" attribute<br>
	***************************************************************************
	*/
	public void clearColumnSpan() {
		// An int setter cannot take null, so this separate method is the only way to drop the
		// attribute; afterwards getColumnSpan parses whatever getAttribute returns for the missing
		// key.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("columnSpan");
		}
	}

	/**
	***************************************************************************
	* Returns the "cursor" attribute<br>
	*@return cursor
	***************************************************************************
	*/
	public CursorType getCursor() {
		CursorType atributo = null;
		synchronized (super.getDomLockObject()) {
			// The raw text goes to CursorType.findType; the mapping for unknown or missing text is
			// left to that lookup.
			atributo = CursorType.findType(super.getElement().getAttribute("cursor"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "cursor" attribute<br>
	*@param valor cursor
	***************************************************************************
	*/
	public void setCursor(CursorType valor) {
		// Null removes the cursor setting; otherwise the cursor value's toString form is stored
		// for findType to read back.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("cursor", atributo);
			} else {
				super.getElement().removeAttribute("cursor");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "draggable" attribute<br>
	*@return draggable
	***************************************************************************
	*/
	public boolean getDraggable() {
		// Boolean.valueOf(String) yields true only for "true" in any letter case, so "TRUE" reads
		// as true while "yes", "1", "" and null all read as false.
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Because a missing attribute and an explicit "false" both give false, this getter
			// cannot tell a cleared flag from one set to false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("draggable")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "draggable" attribute<br>
	*@param valor draggable
	***************************************************************************
	*/
	public void setDraggable(boolean valor) {
		synchronized (super.getDomLockObject()) {
			// String.valueOf on a boolean always gives "true" or "false", so a value written here
			// is always read back exactly by getDraggable.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("draggable", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "draggable" attribute<br>
	***************************************************************************
	*/
	public void clearDraggable() {
		// Removing the attribute makes getDraggable return false, the same as setDraggable(false),
		// yet the element itself no longer carries the key.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("draggable");
		}
	}

	/**
	***************************************************************************
	* Returns the "droppable" attribute<br>
	*@return droppable
	***************************************************************************
	*/
	public boolean getDroppable() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Parsed the same way as draggable: only case-insensitive "true" yields true, anything
			// else including null yields false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("droppable")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "droppable" attribute<br>
	*@param valor droppable
	***************************************************************************
	*/
	public void setDroppable(boolean valor) {
		synchronized (super.getDomLockObject()) {
			// Writes "true" or "false"; the two drag flags are independent attributes and neither
			// setter touches the other.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("droppable", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "droppable" attribute<br>
	***************************************************************************
	*/
	public void clearDroppable() {
		// After removal the getter reports false, indistinguishable from an explicit false.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("droppable");
		}
	}

	/**
	***************************************************************************
	* Returns the "dropShadowColor" attribute<br>
	*@return dropShadowColor
	***************************************************************************
	*/
	public String getDropShadowColor() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Returned as stored text without colour parsing.
			atributo = super.getElement().getAttribute("dropShadowColor");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "dropShadowColor" attribute<br>
	*@param valor dropShadowColor
	***************************************************************************
	*/
	public void setDropShadowColor(String valor) {
		// Null removes the shadow colour; any other string is stored verbatim.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("dropShadowColor", atributo);
			} else {
				super.getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "dropShadowOffset" attribute<br>
	*@return dropShadowOffset
	***************************************************************************
	*/
	public int getDropShadowOffset() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed with Integer.parseInt, so "-3" gives -3 and "4" gives 4, while "4px" or a
			// missing value throws NumberFormatException out of this getter.
			atributo = Integer.parseInt(super.getElement().getAttribute("dropShadowOffset"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "dropShadowOffset" attribute<br>
	*@param valor dropShadowOffset
	***************************************************************************
	*/
	public void setDropShadowOffset(int valor) {
		synchronized (super.getDomLockObject()) {
			// Any int including negatives is written as decimal text with no range check.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("dropShadowOffset", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "dropShadowOffset" attribute<br>
	***************************************************************************
	*/
	public void clearDropShadowOffset() {
		// The only way to remove the offset, since the int setter has no null case.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("dropShadowOffset");
		}
	}

	/**
	***************************************************************************
	* Returns the "enabled" attribute<br>
	*@return enabled
	***************************************************************************
	*/
	public boolean getEnabled() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Only case-insensitive "true" enables; a misspelled value such as "ture" reads as
			// false, the same as a missing attribute.
			atributo = Boolean.valueOf(super.getElement().getAttribute("enabled")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "enabled" attribute<br>
	*@param valor enabled
	***************************************************************************
	*/
	public void setEnabled(boolean valor) {
		synchronized (super.getDomLockObject()) {
			// Writes "true" or "false" only; this setter changes just the attribute and calls
			// nothing else on the component.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("enabled", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "enabled" attribute<br>
	***************************************************************************
	*/
	public void clearEnabled() {
		// Once removed, getEnabled reports false even though no false was ever written.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("enabled");
		}
	}

	/**
	***************************************************************************
	* Returns the "flex" attribute<br>
	*@return flex
	***************************************************************************
	*/
	public int getFlex() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed as a decimal int; a missing or non-integer value throws NumberFormatException
			// rather than returning a default.
			atributo = Integer.parseInt(super.getElement().getAttribute("flex"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "flex" attribute<br>
	*@param valor flex
	***************************************************************************
	*/
	public void setFlex(int valor) {
		synchronized (super.getDomLockObject()) {
			// Stores the weight as decimal text, e.g. 2 becomes "2"; zero and negative values are
			// written unchanged.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("flex", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "flex" attribute<br>
	***************************************************************************
	*/
	public void clearFlex() {
		// Removes the flex weight entirely, which is a different element state from setFlex(0).
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("flex");
		}
	}

	/**
	***************************************************************************
	* Returns the "focusable" attribute<br>
	*@return focusable
	***************************************************************************
	*/
	public boolean getFocusable() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reads as true only for case-insensitive "true"; missing or any other text gives
			// false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("focusable")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "focusable" attribute<br>
	*@param valor focusable
	***************************************************************************
	*/
	public void setFocusable(boolean valor) {
		synchronized (super.getDomLockObject()) {
			// Written as "true" or "false", so the value always round-trips through getFocusable.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("focusable", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "focusable" attribute<br>
	***************************************************************************
	*/
	public void clearFocusable() {
		// Dropping the key makes getFocusable report false, the same as an explicit false.
		synchronized (super.getDomLockObject()) {
			super.getElement().removeAttribute("focusable");
		}
	}

	/**
	***************************************************************************
	* Returns the "focused" attribute<br>
	*@return focused
	***************************************************************************
	*/
	public boolean getFocused() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reflects only the stored attribute text; nothing here consults any other focus
			// state.
			atributo = Boolean.valueOf(super.getElement().getAttribute("focused")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "focused" attribute<br>
	*@param valor focused
	***************************************************************************
	*/
	public void setFocused(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Only the attribute on this element is written; this class does not clear the flag on
			// any other component, so several components can carry "true" at once as far as this
			// code goes.
			super.getElement().setAttribute("focused", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "focused" attribute<br>
	***************************************************************************
	*/
	public void clearFocused() {
		synchronized (super.getDomLockObject()) {
			// Removal is the only way to leave the element with no focused key; getFocused then
			// reads false.
			super.getElement().removeAttribute("focused");
		}
	}

	/**
	***************************************************************************
	* Returns the "fontAntiAlias" attribute<br>
	*@return fontAntiAlias
	***************************************************************************
	*/
	public boolean getFontAntiAlias() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// True only for case-insensitive "true"; a missing attribute reads as false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontAntiAlias" attribute<br>
	*@param valor fontAntiAlias
	***************************************************************************
	*/
	public void setFontAntiAlias(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Always writes "true" or "false".
			super.getElement().setAttribute("fontAntiAlias", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "fontAntiAlias" attribute<br>
	***************************************************************************
	*/
	public void clearFontAntiAlias() {
		synchronized (super.getDomLockObject()) {
			// Removes the anti-alias key; getFontAntiAlias then returns false.
			super.getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	***************************************************************************
	* Returns the "fontBold" attribute<br>
	*@return fontBold
	***************************************************************************
	*/
	public boolean getFontBold() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Same Boolean.valueOf rule as the other flags: only "true" in any case gives true.
			atributo = Boolean.valueOf(super.getElement().getAttribute("fontBold")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontBold" attribute<br>
	*@param valor fontBold
	***************************************************************************
	*/
	public void setFontBold(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Written as "true" or "false", independent of the italic and underline flags.
			super.getElement().setAttribute("fontBold", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "fontBold" attribute<br>
	***************************************************************************
	*/
	public void clearFontBold() {
		synchronized (super.getDomLockObject()) {
			// After removal getFontBold reads false, the same as an explicit false.
			super.getElement().removeAttribute("fontBold");
		}
	}

	/**
	***************************************************************************
	* Returns the "fontColor" attribute<br>
	*@return fontColor
	***************************************************************************
	*/
	public String getFontColor() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Colour text returned as stored, with no parsing.
			atributo = super.getElement().getAttribute("fontColor");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontColor" attribute<br>
	*@param valor fontColor
	***************************************************************************
	*/
	public void setFontColor(String valor) {
		// Null removes; any other string is stored unchanged.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("fontColor", atributo);
			} else {
				super.getElement().removeAttribute("fontColor");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "fontItalic" attribute<br>
	*@return fontItalic
	***************************************************************************
	*/
	public boolean getFontItalic() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reads true only for case-insensitive "true".
			atributo = Boolean.valueOf(super.getElement().getAttribute("fontItalic")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontItalic" attribute<br>
	*@param valor fontItalic
	***************************************************************************
	*/
	public void setFontItalic(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Writes "true" or "false".
			super.getElement().setAttribute("fontItalic", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "fontItalic" attribute<br>
	***************************************************************************
	*/
	public void clearFontItalic() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getFontItalic return false.
			super.getElement().removeAttribute("fontItalic");
		}
	}

	/**
	***************************************************************************
	* Returns the "fontName" attribute<br>
	*@return fontName
	***************************************************************************
	*/
	public String getFontName() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Font names are returned as the stored text; nothing here checks that a font of that
			// name exists.
			atributo = super.getElement().getAttribute("fontName");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontName" attribute<br>
	*@param valor fontName
	***************************************************************************
	*/
	public void setFontName(String valor) {
		// Null removes the font name; any non-null text, even an empty string, is stored.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("fontName", atributo);
			} else {
				super.getElement().removeAttribute("fontName");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "fontSize" attribute<br>
	*@return fontSize
	***************************************************************************
	*/
	public int getFontSize() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Integer.parseInt accepts whole numbers only, so "12" gives 12 while "10.5", "12pt"
			// or a missing value throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("fontSize"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontSize" attribute<br>
	*@param valor fontSize
	***************************************************************************
	*/
	public void setFontSize(int valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Writes the size as decimal text; zero and negative sizes are not rejected here.
			super.getElement().setAttribute("fontSize", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "fontSize" attribute<br>
	***************************************************************************
	*/
	public void clearFontSize() {
		synchronized (super.getDomLockObject()) {
			// The only way to remove the size key, since the int setter cannot express "unset".
			super.getElement().removeAttribute("fontSize");
		}
	}

	/**
	***************************************************************************
	* Returns the "fontUnderline" attribute<br>
	*@return fontUnderline
	***************************************************************************
	*/
	public boolean getFontUnderline() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// True only for case-insensitive "true"; missing reads as false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("fontUnderline")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "fontUnderline" attribute<br>
	*@param valor fontUnderline
	***************************************************************************
	*/
	public void setFontUnderline(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Always writes "true" or "false".
			super.getElement().setAttribute("fontUnderline", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "fontUnderline" attribute<br>
	***************************************************************************
	*/
	public void clearFontUnderline() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getFontUnderline return false.
			super.getElement().removeAttribute("fontUnderline");
		}
	}

	/**
	***************************************************************************
	* Returns the "hAlign" attribute<br>
	*@return hAlign
	***************************************************************************
	*/
	public GridAlignmentType getHAlign() {
		GridAlignmentType atributo = null;
		synchronized (super.getDomLockObject()) {
			// Horizontal and vertical alignment share GridAlignmentType and its findType lookup,
			// so the same texts are valid for both.
			atributo = GridAlignmentType.findType(super.getElement().getAttribute("hAlign"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "hAlign" attribute<br>
	*@param valor hAlign
	***************************************************************************
	*/
	public void setHAlign(GridAlignmentType valor) {
		// Null removes the alignment; otherwise the value's toString text is stored for findType
		// to read back.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("hAlign", atributo);
			} else {
				super.getElement().removeAttribute("hAlign");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "height" attribute<br>
	*@return height
	***************************************************************************
	*/
	public int getHeight() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed as a whole number of units, so "100" gives 100 while "100%" or a missing
			// value throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("height"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "height" attribute<br>
	*@param valor height
	***************************************************************************
	*/
	public void setHeight(int valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Writes the int as decimal text with no range check.
			super.getElement().setAttribute("height", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "height" attribute<br>
	***************************************************************************
	*/
	public void clearHeight() {
		synchronized (super.getDomLockObject()) {
			// Removes the height; getHeight will then parse whatever getAttribute yields for a
			// missing key.
			super.getElement().removeAttribute("height");
		}
	}

	/**
	***************************************************************************
	* Returns the "hGrabSpace" attribute<br>
	*@return hGrabSpace
	***************************************************************************
	*/
	public boolean getHGrabSpace() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reads true only for case-insensitive "true"; a missing attribute gives false.
			atributo = Boolean.valueOf(super.getElement().getAttribute("hGrabSpace")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "hGrabSpace" attribute<br>
	*@param valor hGrabSpace
	***************************************************************************
	*/
	public void setHGrabSpace(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Writes "true" or "false".
			super.getElement().setAttribute("hGrabSpace", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "hGrabSpace" attribute<br>
	***************************************************************************
	*/
	public void clearHGrabSpace() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getHGrabSpace return false.
			super.getElement().removeAttribute("hGrabSpace");
		}
	}

	/**
	***************************************************************************
	* Returns the "id" attribute<br>
	*@return id
	***************************************************************************
	*/
	public String getId() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// The id text is what setPopup embeds into another component's popup reference, as "#"
			// followed by this value.
			atributo = super.getElement().getAttribute("id");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "id" attribute<br>
	*@param valor id
	***************************************************************************
	*/
	public void setId(String valor) {
		// Popup references written by setPopup hold the id text as it was when they were set, so
		// renaming a component afterwards leaves those references naming the old id.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("id", atributo);
			} else {
				super.getElement().removeAttribute("id");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "imgBackground" attribute<br>
	*@return imgBackground
	***************************************************************************
	*/
	public String getImgBackground() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Returned as stored text; nothing here resolves or loads the image.
			atributo = super.getElement().getAttribute("imgBackground");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "imgBackground" attribute<br>
	*@param valor imgBackground
	***************************************************************************
	*/
	public void setImgBackground(String valor) {
		// Null removes the background image; any other text is stored verbatim.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("imgBackground", atributo);
			} else {
				super.getElement().removeAttribute("imgBackground");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "margin" attribute<br>
	*@return margin
	***************************************************************************
	*/
	public String getMargin() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Margins are kept as free text rather than numbers, so compound values come back
			// exactly as written.
			atributo = super.getElement().getAttribute("margin");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "margin" attribute<br>
	*@param valor margin
	***************************************************************************
	*/
	public void setMargin(String valor) {
		// No parsing on the way in; null removes the margin.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("margin", atributo);
			} else {
				super.getElement().removeAttribute("margin");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "name" attribute<br>
	*@return name
	***************************************************************************
	*/
	public String getName() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Returned as stored; the name is a separate attribute from id and is not used by
			// getPopup or setPopup.
			atributo = super.getElement().getAttribute("name");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "name" attribute<br>
	*@param valor name
	***************************************************************************
	*/
	public void setName(String valor) {
		// Null removes the name; any other text, including duplicates of other components' names,
		// is stored without checks.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("name", atributo);
			} else {
				super.getElement().removeAttribute("name");
			}
		}
	}

	/**
	***************************************************************************
	* Return the "ActiveGained" listeners<br>
	*@return oActiveGained
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getActiveGainedListeners(){
		// Returns the listener Vector that Component keeps for this event type; the lock is
		// released when the return completes, and handleEvent iterates the Vector after that
		// point.
		synchronized (super.getDomLockObject()){
			return super.getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	***************************************************************************
	* Add an "ActiveGained" listener<br>
	***************************************************************************
	*/
	public void addActiveGainedListener(IActiveListener activeListener) {
		synchronized (super.getDomLockObject()) {
			// Registration is keyed by EventType, so the same IActiveListener object can be added
			// here and to the ActiveLost list and will be called for each.
			super.addEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	***************************************************************************
	* Removes an "ActiveGained" listener<br>
	***************************************************************************
	*/
	public void removeActiveGainedListener(IActiveListener activeListener) {
		synchronized (super.getDomLockObject()) {
			// Removes the listener only from the ActiveGained registry; its entries under other
			// event types stay in place.
			super.removeEventListener(activeListener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	***************************************************************************
	* Return the "ActiveLost" listeners<br>
	*@return oActiveLost
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getActiveLostListeners(){
		synchronized (super.getDomLockObject()){
			// Shares the IActiveListener type with ActiveGained but is a separate list under
			// ONACTIVELOST.
			return super.getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Add an "ActiveLost" listener<br>
	***************************************************************************
	*/
	public void addActiveLostListener(IActiveListener activeListener) {
		synchronized (super.getDomLockObject()) {
			// Adds under ONACTIVELOST only; handleEvent delivers an ActiveEvent to it when that
			// type arrives.
			super.addEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Removes an "ActiveLost" listener<br>
	***************************************************************************
	*/
	public void removeActiveLostListener(IActiveListener activeListener) {
		synchronized (super.getDomLockObject()) {
			// Leaves any ActiveGained registration of the same object untouched.
			super.removeEventListener(activeListener, EventType.ONACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Return the "BeforeActiveLost" listeners<br>
	*@return oBeforeActiveLost
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getBeforeActiveLostListeners(){
		synchronized (super.getDomLockObject()){
			// Listeners here receive a BeforeActiveLostEvent from handleEvent rather than an
			// ActiveEvent.
			return super.getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Add an "BeforeActiveLost" listener<br>
	***************************************************************************
	*/
	public void addBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONBEFOREACTIVELOST; handleEvent checks this type separately from
			// ONACTIVELOST, so each list is called only for its own type.
			super.addEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Removes an "BeforeActiveLost" listener<br>
	***************************************************************************
	*/
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	***************************************************************************
	* Return the "ContextMenu" listeners<br>
	*@return oContextMenu
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getContextMenuListeners(){
		synchronized (super.getDomLockObject()){
			// Fetched under the lock and handed to handleEvent, which wraps the parameters in a
			// ContextMenuEvent.
			return super.getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	***************************************************************************
	* Add an "ContextMenu" listener<br>
	***************************************************************************
	*/
	public void addContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized (super.getDomLockObject()) {
			// Registered under ONCONTEXTMENU; the listener must implement IContextMenuListener
			// because handleEvent casts each entry to that type.
			super.addEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	***************************************************************************
	* Removes an "ContextMenu" listener<br>
	***************************************************************************
	*/
	public void removeContextMenuListener(IContextMenuListener contextMenuListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	***************************************************************************
	* Return the "Create" listeners<br>
	*@return oCreate
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getCreateListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONCREATE registry used when a create event is dispatched.
			return super.getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	***************************************************************************
	* Add an "Create" listener<br>
	***************************************************************************
	*/
	public void addCreateListener(ICreateListener createListener) {
		synchronized (super.getDomLockObject()) {
			// handleEvent casts each entry in this list to ICreateListener, which the parameter
			// type here guarantees.
			super.addEventListener(createListener, EventType.ONCREATE);
		}
	}

	/**
	***************************************************************************
	* Removes an "Create" listener<br>
	***************************************************************************
	*/
	public void removeCreateListener(ICreateListener createListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(createListener, EventType.ONCREATE);
		}
	}

	/**
	***************************************************************************
	* Return the "DoubleClick" listeners<br>
	*@return oDoubleClick
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getDoubleClickListeners(){
		synchronized (super.getDomLockObject()){
			// IMouseListener is shared by seven registries here: DoubleClick, MouseDown,
			// MouseDrag, MouseMove, MouseOut, MouseOver and MouseUp, each kept under its own
			// EventType.
			return super.getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	***************************************************************************
	* Add an "DoubleClick" listener<br>
	***************************************************************************
	*/
	public void addDoubleClickListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Adding to this list does not register the listener for any other mouse event; each
			// mouse registry needs its own add call.
			super.addEventListener(mouseListener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	***************************************************************************
	* Removes an "DoubleClick" listener<br>
	***************************************************************************
	*/
	public void removeDoubleClickListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Removes only the ONDOUBLECLICK registration of this listener.
			super.removeEventListener(mouseListener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	***************************************************************************
	* Return the "DragDrop" listeners<br>
	*@return oDragDrop
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getDragDropListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONDRAGDROP registry, whose entries handleEvent casts to
			// IDragDropListener.
			return super.getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	***************************************************************************
	* Add an "DragDrop" listener<br>
	***************************************************************************
	*/
	public void addDragDropListener(IDragDropListener dragDropListener) {
		synchronized (super.getDomLockObject()) {
			// Registered under ONDRAGDROP only; the draggable and droppable attributes are
			// separate and are not changed by this call.
			super.addEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	/**
	***************************************************************************
	* Removes an "DragDrop" listener<br>
	***************************************************************************
	*/
	public void removeDragDropListener(IDragDropListener dragDropListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(dragDropListener, EventType.ONDRAGDROP);
		}
	}

	/**
	***************************************************************************
	* Return the "DragEnd" listeners<br>
	*@return oDragEnd
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getDragEndListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONDRAGEND registry.
			return super.getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	***************************************************************************
	* Add an "DragEnd" listener<br>
	***************************************************************************
	*/
	public void addDragEndListener(IDragEndListener dragEndListener) {
		synchronized (super.getDomLockObject()) {
			// Listeners added here receive a DragEndEvent built from the incoming parameters.
			super.addEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	/**
	***************************************************************************
	* Removes an "DragEnd" listener<br>
	***************************************************************************
	*/
	public void removeDragEndListener(IDragEndListener dragEndListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(dragEndListener, EventType.ONDRAGEND);
		}
	}

	/**
	***************************************************************************
	* Return the "DragStart" listeners<br>
	*@return oDragStart
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getDragStartListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONDRAGSTART registry.
			return super.getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	***************************************************************************
	* Add an "DragStart" listener<br>
	***************************************************************************
	*/
	public void addDragStartListener(IDragStartListener dragStartListener) {
		synchronized (super.getDomLockObject()) {
			// Listeners added here receive a DragStartEvent; registration does not alter the
			// draggable attribute.
			super.addEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	/**
	***************************************************************************
	* Removes an "DragStart" listener<br>
	***************************************************************************
	*/
	public void removeDragStartListener(IDragStartListener dragStartListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(dragStartListener, EventType.ONDRAGSTART);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseDown" listeners<br>
	*@return oMouseDown
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseDownListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEDOWN registry, dispatched with a MouseEvent.
			return super.getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseDown" listener<br>
	***************************************************************************
	*/
	public void addMouseDownListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONMOUSEDOWN; the same listener may also be added to the MouseUp list to
			// see both halves of a press.
			super.addEventListener(mouseListener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseDown" listener<br>
	***************************************************************************
	*/
	public void removeMouseDownListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(mouseListener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseDrag" listeners<br>
	*@return oMouseDrag
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseDragListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEDRAG registry.
			return super.getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseDrag" listener<br>
	***************************************************************************
	*/
	public void addMouseDragListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Registered under ONMOUSEDRAG, separate from the DragStart and DragEnd registries,
			// which use their own listener types.
			super.addEventListener(mouseListener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseDrag" listener<br>
	***************************************************************************
	*/
	public void removeMouseDragListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(mouseListener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseMove" listeners<br>
	*@return oMouseMove
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseMoveListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEMOVE registry.
			return super.getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseMove" listener<br>
	***************************************************************************
	*/
	public void addMouseMoveListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONMOUSEMOVE only.
			super.addEventListener(mouseListener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseMove" listener<br>
	***************************************************************************
	*/
	public void removeMouseMoveListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(mouseListener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseOut" listeners<br>
	*@return oMouseOut
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseOutListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEOUT registry.
			return super.getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseOut" listener<br>
	***************************************************************************
	*/
	public void addMouseOutListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONMOUSEOUT; pair with addMouseOverListener to see both entry and exit.
			super.addEventListener(mouseListener, EventType.ONMOUSEOUT);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseOut" listener<br>
	***************************************************************************
	*/
	public void removeMouseOutListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(mouseListener, EventType.ONMOUSEOUT);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseOver" listeners<br>
	*@return oMouseOver
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseOverListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEOVER registry.
			return super.getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseOver" listener<br>
	***************************************************************************
	*/
	public void addMouseOverListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONMOUSEOVER only.
			super.addEventListener(mouseListener, EventType.ONMOUSEOVER);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseOver" listener<br>
	***************************************************************************
	*/
	public void removeMouseOverListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			super.removeEventListener(mouseListener, EventType.ONMOUSEOVER);
		}
	}

	/**
	***************************************************************************
	* Return the "MouseUp" listeners<br>
	*@return oMouseUp
	***************************************************************************
	*/
	@SuppressWarnings("unchecked")
	public Vector getMouseUpListeners(){
		synchronized (super.getDomLockObject()){
			// Returns the ONMOUSEUP registry.
			return super.getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	***************************************************************************
	* Add an "MouseUp" listener<br>
	***************************************************************************
	*/
	public void addMouseUpListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Keyed under ONMOUSEUP; handleEvent passes these listeners a MouseEvent like the
			// other mouse types.
			super.addEventListener(mouseListener, EventType.ONMOUSEUP);
		}
	}

	/**
	***************************************************************************
	* Removes an "MouseUp" listener<br>
	***************************************************************************
	*/
	public void removeMouseUpListener(IMouseListener mouseListener) {
		synchronized (super.getDomLockObject()) {
			// Removes only the ONMOUSEUP registration of this listener.
			super.removeEventListener(mouseListener, EventType.ONMOUSEUP);
		}
	}

	/**
	***************************************************************************
	* Returns the "popup" attribute<br>
	*@return popup
	***************************************************************************
	*/
	public Component getPopup() {
		// The popup is stored as a text reference rather than an object, so each call resolves it
		// again against the component tree.
		Component atributo = null;
		synchronized (super.getDomLockObject()) {
			String valor = super.getElement().getAttribute("popup");
			// A length of one or less covers null, "" and a lone "#", all of which return null
			// without a lookup.
			if (valor == null || valor.length() <= 1) {
				atributo = null;
			} else {
				// substring(1) drops the first character without checking that it is '#', so
				// "#fileMenu" looks up "fileMenu", and any other leading character is dropped the
				// same way; the result is whatever findComponent returns for that id.
				atributo = super.findComponent(valor.substring(1));
			}
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "popup" attribute<br>
	*@param valor popup
	***************************************************************************
	*/
	public void setPopup(Component valor) {
		synchronized (super.getDomLockObject()) {
			// valor must not be null, since getId is called on it and would throw
			// NullPointerException; the id is read at this moment and embedded as "#" followed by
			// it, which is the form getPopup strips again.
			String atributo = "#" + valor.getId();
			super.getElement().setAttribute("popup", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "popup" attribute<br>
	***************************************************************************
	*/
	public void clearPopup() {
		synchronized (super.getDomLockObject()) {
			// Removes the reference; getPopup then returns null through its null check.
			super.getElement().removeAttribute("popup");
		}
	}

	/**
	***************************************************************************
	* Returns the "popupVisible" attribute<br>
	*@return popupVisible
	***************************************************************************
	*/
	public boolean getPopupVisible() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reads true only for case-insensitive "true"; this is independent of whether a popup
			// is set at all.
			atributo = Boolean.valueOf(super.getElement().getAttribute("popupVisible")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "popupVisible" attribute<br>
	*@param valor popupVisible
	***************************************************************************
	*/
	public void setPopupVisible(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Only the flag is written; nothing checks that a popup reference exists.
			super.getElement().setAttribute("popupVisible", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "popupVisible" attribute<br>
	***************************************************************************
	*/
	public void clearPopupVisible() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getPopupVisible return false.
			super.getElement().removeAttribute("popupVisible");
		}
	}

	/**
	***************************************************************************
	* Returns the "rowSpan" attribute<br>
	*@return rowSpan
	***************************************************************************
	*/
	public int getRowSpan() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Same parsing rule as columnSpan: "2" gives 2, while a missing or non-integer value
			// throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("rowSpan"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "rowSpan" attribute<br>
	*@param valor rowSpan
	***************************************************************************
	*/
	public void setRowSpan(int valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Written as decimal text; zero and negative spans are not rejected here.
			super.getElement().setAttribute("rowSpan", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "rowSpan" attribute<br>
	***************************************************************************
	*/
	public void clearRowSpan() {
		synchronized (super.getDomLockObject()) {
			// The only way to drop the row span, since the int setter cannot take null.
			super.getElement().removeAttribute("rowSpan");
		}
	}

	/**
	***************************************************************************
	* Returns the "tabOrder" attribute<br>
	*@return tabOrder
	***************************************************************************
	*/
	public String getTabOrder() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Tab order is kept as text, not parsed as a number, so a value like "3" comes back as
			// the string "3".
			atributo = super.getElement().getAttribute("tabOrder");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "tabOrder" attribute<br>
	*@param valor tabOrder
	***************************************************************************
	*/
	public void setTabOrder(String valor) {
		// Null removes the tab order; any other string is stored without checking it is numeric.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("tabOrder", atributo);
			} else {
				super.getElement().removeAttribute("tabOrder");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "tooltip" attribute<br>
	*@return tooltip
	***************************************************************************
	*/
	public String getTooltip() {
		String atributo = null;
		synchronized (super.getDomLockObject()) {
			// Returned as stored; how it is read is indicated separately by the tooltipFormat
			// attribute.
			atributo = super.getElement().getAttribute("tooltip");
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "tooltip" attribute<br>
	*@param valor tooltip
	***************************************************************************
	*/
	public void setTooltip(String valor) {
		// Null removes the tooltip; an empty string is stored as an empty value.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("tooltip", atributo);
			} else {
				super.getElement().removeAttribute("tooltip");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "tooltipFormat" attribute<br>
	*@return tooltipFormat
	***************************************************************************
	*/
	public TooltipFormatType getTooltipFormat() {
		TooltipFormatType atributo = null;
		synchronized (super.getDomLockObject()) {
			// Converted through TooltipFormatType.findType; the lookup decides the result for
			// unknown or missing text.
			atributo = TooltipFormatType.findType(super.getElement().getAttribute("tooltipFormat"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "tooltipFormat" attribute<br>
	*@param valor tooltipFormat
	***************************************************************************
	*/
	public void setTooltipFormat(TooltipFormatType valor) {
		// Null removes the format; otherwise the value's toString text is stored.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("tooltipFormat", atributo);
			} else {
				super.getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "vAlign" attribute<br>
	*@return vAlign
	***************************************************************************
	*/
	public GridAlignmentType getVAlign() {
		GridAlignmentType atributo = null;
		synchronized (super.getDomLockObject()) {
			// Uses the same GridAlignmentType lookup as hAlign.
			atributo = GridAlignmentType.findType(super.getElement().getAttribute("vAlign"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "vAlign" attribute<br>
	*@param valor vAlign
	***************************************************************************
	*/
	public void setVAlign(GridAlignmentType valor) {
		// Null removes the vertical alignment; otherwise the toString text is stored.
		synchronized (super.getDomLockObject()) {
			String atributo = null;
			if (valor != null) {
				atributo = String.valueOf(valor);
			}
			if (atributo != null) {
				super.getElement().setAttribute("vAlign", atributo);
			} else {
				super.getElement().removeAttribute("vAlign");
			}
		}
	}

	/**
	***************************************************************************
	* Returns the "vGrabSpace" attribute<br>
	*@return vGrabSpace
	***************************************************************************
	*/
	public boolean getVGrabSpace() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// Reads true only for case-insensitive "true".
			atributo = Boolean.valueOf(super.getElement().getAttribute("vGrabSpace")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "vGrabSpace" attribute<br>
	*@param valor vGrabSpace
	***************************************************************************
	*/
	public void setVGrabSpace(boolean valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Writes "true" or "false", independent of hGrabSpace.
			super.getElement().setAttribute("vGrabSpace", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "vGrabSpace" attribute<br>
	***************************************************************************
	*/
	public void clearVGrabSpace() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getVGrabSpace return false.
			super.getElement().removeAttribute("vGrabSpace");
		}
	}

	/**
	***************************************************************************
	* Returns the "visible" attribute<br>
	*@return visible
	***************************************************************************
	*/
	public boolean getVisible() {
		boolean atributo = false;
		synchronized (super.getDomLockObject()) {
			// A missing attribute reads as false here, so a cleared component reports invisible
			// through this getter.
			atributo = Boolean.valueOf(super.getElement().getAttribute("visible")).booleanValue();
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "visible" attribute<br>
	*@param valor visible
	***************************************************************************
	*/
	public void setVisible(boolean valor) {
		synchronized (super.getDomLockObject()) {
			// Writes "true" or "false"; children are not touched by this call.
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("visible", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "visible" attribute<br>
	***************************************************************************
	*/
	public void clearVisible() {
		synchronized (super.getDomLockObject()) {
			// Removal makes getVisible return false, the same as setVisible(false).
			super.getElement().removeAttribute("visible");
		}
	}

	/**
	***************************************************************************
	* Returns the "width" attribute<br>
	*@return width
	***************************************************************************
	*/
	public int getWidth() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed as a whole number: "120" gives 120, while "120px", "50%" or a missing value
			// throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("width"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "width" attribute<br>
	*@param valor width
	***************************************************************************
	*/
	public void setWidth(int valor) {
		// Writes the width as decimal text with no range check.
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			super.getElement().setAttribute("width", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "width" attribute<br>
	***************************************************************************
	*/
	public void clearWidth() {
		synchronized (super.getDomLockObject()) {
			// The only way to remove the width key.
			super.getElement().removeAttribute("width");
		}
	}

	/**
	***************************************************************************
	* Returns the "x" attribute<br>
	*@return x
	***************************************************************************
	*/
	public int getX() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed as a whole number; a negative coordinate such as "-5" is accepted, while a
			// missing value throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("x"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "x" attribute<br>
	*@param valor x
	***************************************************************************
	*/
	public void setX(int valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Any int, including negatives, is written as decimal text.
			super.getElement().setAttribute("x", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "x" attribute<br>
	***************************************************************************
	*/
	public void clearX() {
		synchronized (super.getDomLockObject()) {
			// Removes the horizontal position; getX will then throw if getAttribute yields null
			// for the missing key.
			super.getElement().removeAttribute("x");
		}
	}

	/**
	***************************************************************************
	* Returns the "y" attribute<br>
	*@return y
	***************************************************************************
	*/
	public int getY() {
		int atributo = 0;
		synchronized (super.getDomLockObject()) {
			// Parsed like getX; "-5" gives -5 and a missing value throws NumberFormatException.
			atributo = Integer.parseInt(super.getElement().getAttribute("y"));
		}
		return atributo;
	}

	/**
	***************************************************************************
	* Sets the "y" attribute<br>
	*@param valor y
	***************************************************************************
	*/
	public void setY(int valor) {
		synchronized (super.getDomLockObject()) {
			String atributo = String.valueOf(valor);
			// Written as decimal text with no range check.
			super.getElement().setAttribute("y", atributo);
		}
	}
	/**
	***************************************************************************
	* Clear the "y" attribute<br>
	***************************************************************************
	*/
	public void clearY() {
		synchronized (super.getDomLockObject()) {
			// Removes the vertical position key.
			super.getElement().removeAttribute("y");
		}
	}

	/**
	***************************************************************************
	* Returns a list of all "menu" objects<br>
	*@return arreglo de menus, o null si no hay ninguno
	***************************************************************************
	*/
	public Menu[] getMenus(){
		// Menus are found again from the children on every call; the whole scan runs under the
		// lock so the child list cannot change partway through.
		synchronized (super.getDomLockObject()){
			Component[] comps = super.getChildren();
			// When getChildren returns null the method returns null at once, before any filtering.
			if(comps!=null){
				Vector v = new Vector();
				for(int i=0; i<comps.length; i++){
					// Children that are not Menu instances are skipped while child order is kept;
					// for children [menu A, another component, menu B] the result is [A, B], so
					// index 1 refers to B.
					if(comps[i]instanceof Menu){
						v.addElement(comps[i]);
					}//end if
				}//end for
				Menu[] menus = null;
				// If no child is a Menu the array stays null rather than becoming zero-length, so
				// callers must check for null in both the no-children and no-menus cases.
				if(v.size()> 0){
					menus = new Menu[v.size()];
					for(int i=0; i<menus.length; i++){
						// The cast cannot fail because only Menu instances were added to the
						// Vector above.
						menus[i] = (Menu)v.elementAt(i);
					}
				}//end if
				return menus;
			}else{
				return null;
			}//end if
		}
	}

	/**
	***************************************************************************
	* Remove all "Menu" objects<br>
	***************************************************************************
	*/
	public void removeAllMenus(){
		synchronized (super.getDomLockObject()){
			// Taking a snapshot array first means removing menus does not disturb the loop;
			// calling getMenus while already holding the lock is allowed because Java monitors are
			// reentrant.
			Menu[] menus = getMenus();
			if(menus!=null){
				for(int i=0; i<menus.length; i++){
					// Each removal goes through Component.remove, so non-Menu children remain in
					// place.
					super.remove(menus[i]);
				}//end for
			}//end if
		}
	}

	/**
	***************************************************************************
	* Returns a "Menu" object for an indicated index<br>
	*@param indice Indice
	*@return Menu
	***************************************************************************
	*/
	public Menu getMenu(int indice){
		synchronized (super.getDomLockObject()){
			// The index counts Menu children only; getMenus returns null when there are none, so
			// any index then throws NullPointerException, and an index outside the menu count
			// throws ArrayIndexOutOfBoundsException. The array is rebuilt on each call, so a loop
			// of getMenu(i) rescans the children every time.
			return(getMenus())[indice];
		}
	}

	/**
	***************************************************************************
	* Remove a "Menu" object for an indicated index<br>
	*@param indice Indice
	***************************************************************************
	*/
	public void removeMenu(int indice){
		synchronized (super.getDomLockObject()){
			// Same index rules as getMenu: null menus raise NullPointerException and an
			// out-of-range index raises ArrayIndexOutOfBoundsException before anything is removed.
			super.remove(getMenus()[indice]);
		}
	}

	/**
	***************************************************************************
	* Add a "Menu" object to the "menuBar"<br>
	*@param menu Componente
	***************************************************************************
	*/
	public void addMenu(Menu menu){
		synchronized (super.getDomLockObject()){
			// The Menu parameter type is the only restriction placed on what this method adds; the
			// child is appended through Component.add.
			super.add(menu);
		}
	}

	/**
	***************************************************************************
	* Remove a "Menu" object from the "menuBar"<br>
	*@param menu Componente
	***************************************************************************
	*/
	public void removeMenu(Menu menu){
		synchronized (super.getDomLockObject()){
			// Removes by object through Component.remove; unlike removeMenu(int) it does not
			// rebuild the menu array first.
			super.remove(menu);
		}
	}

	/**
	***************************************************************************
	* Dispatches an event to the listeners registered for its type<br>
	*@param parent Application
	*@param parameters IEventParameters
	***************************************************************************
	*/
	@Override
	@SuppressWarnings({"unchecked", "unused"})
	public void handleEvent(Application parent, IEventParameters parameters){
		// This method takes no lock itself: each listener getter locks only while fetching its
		// Vector, so listeners run without this method holding the DOM monitor.
		EventType event= null;
		// The event kind arrives as the text of the "event" parameter and is mapped to an
		// EventType before any branch is tried.
		String eventType=parameters.getParameter("event");
		
		// Text that findType does not map to one of the fifteen types tested below falls through
		// every branch to the final else.
		event = EventType.findType(eventType);
		// Branches compare with ==, so a branch is taken only when findType returns the very same
		// object as the EventType constant.
		if (event == EventType.ONACTIVEGAINED) {

			// Uses the public getter, so the lock is taken and released around the fetch before
			// the loop starts.
			Vector list = this.getActiveGainedListeners();
			// A null list skips the branch entirely, so no event object is built and nothing is
			// called.
			if (list != null) {
				// One event object is built per dispatch and shared by every listener in the loop:
				// with three listeners all three receive the same instance, and anything one
				// listener sets on it is visible to those called after it.
				ActiveEvent activeEvent = new ActiveEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IActiveListener)list.elementAt(i)).processEvent(activeEvent);
				}
			}

		} else if (event == EventType.ONACTIVELOST) {

			Vector list = this.getActiveLostListeners();
			if (list != null) {
				// ActiveLost listeners receive the same ActiveEvent type as ActiveGained ones,
				// built fresh from the parameters for this dispatch.
				ActiveEvent activeEvent = new ActiveEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IActiveListener)list.elementAt(i)).processEvent(activeEvent);
				}
			}

		} else if (event == EventType.ONBEFOREACTIVELOST) {

			Vector list = this.getBeforeActiveLostListeners();
			if (list != null) {
				// Built only when at least a list exists; each entry is cast to
				// IBeforeActiveLostListener, which the add method's parameter type ensures.
				BeforeActiveLostEvent beforeActiveLostEvent = new BeforeActiveLostEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IBeforeActiveLostListener)list.elementAt(i)).processEvent(beforeActiveLostEvent);
				}
			}

		} else if (event == EventType.ONCONTEXTMENU) {

			Vector list = this.getContextMenuListeners();
			if (list != null) {
				// Context menu listeners share one ContextMenuEvent per dispatch, called in the
				// Vector's order.
				ContextMenuEvent contextMenuEvent = new ContextMenuEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IContextMenuListener)list.elementAt(i)).processEvent(contextMenuEvent);
				}
			}

		} else if (event == EventType.ONCREATE) {

			Vector list = this.getCreateListeners();
			if (list != null) {
				// Create listeners are called in registration order as held in the Vector, each
				// with the same CreateEvent.
				CreateEvent createEvent = new CreateEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((ICreateListener)list.elementAt(i)).processEvent(createEvent);
				}
			}

		} else if (event == EventType.ONDOUBLECLICK) {

			Vector list = this.getDoubleClickListeners();
			if (list != null) {
				// Double clicks are delivered as a plain MouseEvent; the listener cannot tell from
				// the type alone which mouse registry called it.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONDRAGDROP) {

			Vector list = this.getDragDropListeners();
			if (list != null) {
				// Entries are cast to IDragDropListener; a listener added to this list through
				// another path with another type would fail this cast.
				DragDropEvent dragDropEvent = new DragDropEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IDragDropListener)list.elementAt(i)).processEvent(dragDropEvent);
				}
			}

		} else if (event == EventType.ONDRAGEND) {

			Vector list = this.getDragEndListeners();
			if (list != null) {
				// One DragEndEvent is shared by all drag-end listeners for this dispatch.
				DragEndEvent dragEndEvent = new DragEndEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IDragEndListener)list.elementAt(i)).processEvent(dragEndEvent);
				}
			}

		} else if (event == EventType.ONDRAGSTART) {

			Vector list = this.getDragStartListeners();
			if (list != null) {
				// One DragStartEvent is shared by all drag-start listeners for this dispatch.
				DragStartEvent dragStartEvent = new DragStartEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IDragStartListener)list.elementAt(i)).processEvent(dragStartEvent);
				}
			}

		} else if (event == EventType.ONMOUSEDOWN) {

			Vector list = this.getMouseDownListeners();
			if (list != null) {
				// Mouse down, drag, move, out, over and up all build a MouseEvent the same way;
				// only the registry they read differs.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONMOUSEDRAG) {

			Vector list = this.getMouseDragListeners();
			if (list != null) {
				// Uses the MouseDrag registry, separate from the DragStart and DragEnd lists.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONMOUSEMOVE) {

			Vector list = this.getMouseMoveListeners();
			if (list != null) {
				// Every move dispatch builds one new MouseEvent and calls each move listener with
				// it.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONMOUSEOUT) {

			Vector list = this.getMouseOutListeners();
			if (list != null) {
				// Out listeners receive their own MouseEvent, separate from any built for an over
				// event.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONMOUSEOVER) {

			Vector list = this.getMouseOverListeners();
			if (list != null) {
				// Over listeners receive a fresh MouseEvent built from these parameters.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else if (event == EventType.ONMOUSEUP) {

			Vector list = this.getMouseUpListeners();
			if (list != null) {
				// Up listeners are called in Vector order with one shared MouseEvent.
				MouseEvent mouseEvent = new MouseEvent(parameters, parent);
				for (int i = 0; i < list.size(); i++) {
					((IMouseListener)list.elementAt(i)).processEvent(mouseEvent);
				}
			}

		} else {

			// Any type not tested above, including text findType does not recognise, is passed on
			// to Component.handleEvent unchanged.
			super.handleEvent(parent, parameters);

		}
	}

}
