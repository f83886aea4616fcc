/*
 * Pane is an abstract component that keeps its visual settings as attributes on a backing XML
 * element and handles listener registration and event dispatch for that element. Every accessor
 * takes the lock from getDomLockObject() before touching the element, so reads and writes from
 * different threads are serialized on one monitor. String and enum setters remove their attribute
 * when given null, while int and boolean setters always write and have separate clear methods.
 * Listeners are stored per EventType through the inherited registry, and handleEvent routes an
 * incoming parameter set to the vector for its event type. Types it does not list go to the
 * superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

public abstract class Pane extends Component {
	/**
	 * Binds this pane to an element that already exists. No lock is taken because no other thread
	 * can reach the object yet.
	 */
	Pane(Element element) {
		super.setElement(element);
	}

	/**
	 * Builds a fresh element through Component.createElement with the name "pane" and hands it to
	 * the element constructor. A subclass that calls this starts with an empty attribute set.
	 */
	protected Pane() {
		this(Component.createElement("pane"));
	}

	/**
	 * Returns the attribute text as stored. What comes back for an absent attribute depends on
	 * Element.getAttribute, not on this class.
	 */
	public String getAccessibleName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}
	/**
	 * For a non-null String, String.valueOf returns its toString, which is the same text. So the
	 * copy below only sets up the null test: null removes the attribute instead of writing the
	 * text "null".
	 */
	public void setAccessibleName(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("accessibleName", stringValue);
			} else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}
	public String getBgColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}
	/**
	 * Same null-means-remove rule as the accessible name. For example, setBgColor(null) deletes
	 * bgColor rather than storing an empty value.
	 */
	public void setBgColor(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("bgColor", stringValue);
			} else {
				getElement().removeAttribute("bgColor");
			}
		}
	}
	public String getBorderColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}
	public void setBorderColor(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("borderColor", stringValue);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}
	public String getBorderCorner() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}
	public void setBorderCorner(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("borderCorner", stringValue);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	/**
	 * Converts the stored text back to an enum through BorderStyleType.findType. What an unknown
	 * or missing name maps to is decided there.
	 */
	public BorderStyleType getBorderStyle() {
		synchronized (getDomLockObject()) {
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}
	/**
	 * The enum goes to the element as String.valueOf(value), which is its toString. A round trip
	 * through getBorderStyle therefore needs findType to accept that same text.
	 */
	public void setBorderStyle(BorderStyleType value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("borderStyle", stringValue);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	public String getBorderWidth() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}
	public void setBorderWidth(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("borderWidth", stringValue);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	/**
	 * Exposed as styleClass but stored under the attribute "class". A Java method named getClass
	 * could not be declared here, because Object.getClass is final.
	 */
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	public void setStyleClass(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("class", stringValue);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}
	/**
	 * Reads the cursor through CursorType.findType, in the same way as the border style.
	 */
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	public void setCursor(CursorType value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("cursor", stringValue);
			} else {
				getElement().removeAttribute("cursor");
			}
		}
	}
	public String getDropShadowColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("dropShadowColor");
		}
	}
	public void setDropShadowColor(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("dropShadowColor", stringValue);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}
	/**
	 * Integer.parseInt throws NumberFormatException when the attribute is missing, whether that
	 * shows up as null or as empty text, and also when it is not a decimal integer. After
	 * clearDropShadowOffset, this getter throws instead of returning a default.
	 */
	public int getDropShadowOffset() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
	}
	/**
	 * A primitive int cannot be null, so there is no removal branch; clearDropShadowOffset is the
	 * only way to drop the attribute. For example, setDropShadowOffset(-3) stores the text "-3".
	 */
	public void setDropShadowOffset(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("dropShadowOffset",stringValue);
		}
	}
	public void clearDropShadowOffset() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("dropShadowOffset");
		}
	}
	/**
	 * Boolean.valueOf(String) yields true only for "true" in any letter case, and the result is
	 * unboxed to boolean. A missing attribute or any other text reads as false, so a cleared flag
	 * cannot be told apart from false.
	 */
	public boolean getEnabled() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled"));
		}
	}
	/**
	 * Stores the literal text "true" or "false", which the getter parses back exactly.
	 */
	public void setEnabled(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("enabled",stringValue);
		}
	}
	public void clearEnabled() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("enabled");
		}
	}
	/**
	 * Same boolean rules as enabled: only the text "true" reads as true.
	 */
	public boolean getFocusable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focusable"));
		}
	}
	public void setFocusable(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("focusable",stringValue);
		}
	}
	public void clearFocusable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}
	/**
	 * The attribute is written only by the calls in this class or by whatever else edits the
	 * element. Reading it does not query any focus state beyond the stored text.
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"));
		}
	}
	public void setFocused(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("focused",stringValue);
		}
	}
	public void clearFocused() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
		}
	}
	public void setFontAntiAlias(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias",stringValue);
		}
	}
	public void clearFontAntiAlias() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold"));
		}
	}
	public void setFontBold(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("fontBold",stringValue);
		}
	}
	public void clearFontBold() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontBold");
		}
	}
	public String getFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}
	public void setFontColor(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("fontColor", stringValue);
			} else {
				getElement().removeAttribute("fontColor");
			}
		}
	}
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic"));
		}
	}
	public void setFontItalic(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("fontItalic",stringValue);
		}
	}
	public void clearFontItalic() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontItalic");
		}
	}
	public String getFontName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}
	public void setFontName(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("fontName", stringValue);
			} else {
				getElement().removeAttribute("fontName");
			}
		}
	}
	/**
	 * Same parse rules as the drop shadow offset: reading after clearFontSize throws
	 * NumberFormatException.
	 */
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}
	public void setFontSize(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("fontSize",stringValue);
		}
	}
	public void clearFontSize() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontSize");
		}
	}
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"));
		}
	}
	public void setFontUnderline(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("fontUnderline",stringValue);
		}
	}
	public void clearFontUnderline() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontUnderline");
		}
	}
	/**
	 * Parsed with Integer.parseInt, so a cleared or non-numeric height throws rather than
	 * returning zero.
	 */
	public int getHeight() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}
	public void setHeight(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("height",stringValue);
		}
	}
	public void clearHeight() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("height");
		}
	}
	/**
	 * setPopup reads the id a component has at that moment to build its popup reference.
	 */
	public String getId() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	/**
	 * Passing null removes the id. A pane with no id that is later handed to setPopup is
	 * referenced through whatever getId then returns.
	 */
	public void setId(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("id", stringValue);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}
	public String getImgBackground() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}
	public void setImgBackground(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("imgBackground", stringValue);
			} else {
				getElement().removeAttribute("imgBackground");
			}
		}
	}
	public String getMargin() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}
	public void setMargin(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("margin", stringValue);
			} else {
				getElement().removeAttribute("margin");
			}
		}
	}
	public String getName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	public void setName(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("name", stringValue);
			} else {
				getElement().removeAttribute("name");
			}
		}
	}
	/**
	 * Returns the vector the base registry holds for ONACTIVEGAINED. handleEvent treats null as
	 * "no listeners".
	 */
	public Vector getActiveGainedListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * IActiveListener serves both the gained and the lost events. The same object can be
	 * registered under both, and it then receives one call for each.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}
	public void removeActiveGainedListener(IActiveListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONACTIVEGAINED);
		}
	}
	public Vector getActiveLostListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	public void addActiveLostListener(IActiveListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONACTIVELOST);
		}
	}
	public void removeActiveLostListener(IActiveListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONACTIVELOST);
		}
	}
	public Vector getBeforeActiveLostListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Listeners for the before-lost event use their own interface, IBeforeActiveLostListener, and
	 * receive a BeforeActiveLostEvent in handleEvent.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
		}
	}
	public Vector getContextMenuListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Context menu listeners are kept under ONCONTEXTMENU and are handed a ContextMenuEvent when
	 * dispatched.
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}
	public void removeContextMenuListener(IContextMenuListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONCONTEXTMENU);
		}
	}
	public Vector getCreateListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONCREATE);
		}
	}
	/**
	 * Creation listeners are stored under ONCREATE; handleEvent builds a CreateEvent for them.
	 */
	public void addCreateListener(ICreateListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONCREATE);
		}
	}
	public void removeCreateListener(ICreateListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONCREATE);
		}
	}
	public Vector getDoubleClickListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Double-click listeners share the IMouseListener interface with the other mouse events. A
	 * listener registered here and under ONMOUSEUP gets separate calls for each type.
	 */
	public void addDoubleClickListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}
	public void removeDoubleClickListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONDOUBLECLICK);
		}
	}
	public Vector getMouseDownListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	/**
	 * The mouse down, drag, move, out, over and up registrations differ only in the EventType key
	 * passed to the inherited registry.
	 */
	public void addMouseDownListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}
	public void removeMouseDownListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEDOWN);
		}
	}
	public Vector getMouseDragListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	public void addMouseDragListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}
	public void removeMouseDragListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEDRAG);
		}
	}
	public Vector getMouseMoveListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	public void addMouseMoveListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}
	public void removeMouseMoveListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEMOVE);
		}
	}
	public Vector getMouseOutListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	public void addMouseOutListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEOUT);
		}
	}
	public void removeMouseOutListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEOUT);
		}
	}
	public Vector getMouseOverListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	public void addMouseOverListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEOVER);
		}
	}
	public void removeMouseOverListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEOVER);
		}
	}
	public Vector getMouseUpListeners() {
   	   synchronized (getDomLockObject()) {
   		  return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	public void addMouseUpListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		addEventListener(listener,EventType.ONMOUSEUP);
		}
	}
	public void removeMouseUpListener(IMouseListener listener) {
	   synchronized (getDomLockObject()) {
		removeEventListener(listener,EventType.ONMOUSEUP);
		}
	}
	/**
	 * The attribute holds a reference of the form "#" plus an id. The length check needs at least
	 * one character after the first. For example, "#menu1" looks up "menu1", while "#" alone or a
	 * missing value returns null. substring(1) drops the first character without checking what it
	 * is.
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			String componentId = getElement().getAttribute("popup");
			if ((componentId != null) && (componentId.length()>1)) {
				return findComponent(componentId.substring(1));
			} else {
				return null;
			}
		}
	}
	/**
	 * Stores a reference, not the component, so the popup is found again by id through
	 * findComponent. The value must be non-null because getId is called on it. If that id is null,
	 * string concatenation stores "#null". A later change to the popup's id does not update this
	 * attribute.
	 */
	public void setPopup(Component value) {
		synchronized (getDomLockObject()) {
			String componentId = "#"+value.getId();
			getElement().setAttribute("popup", componentId);
		}
	}
	/**
	 * After this, getPopup returns null, because the attribute is no longer present.
	 */
	public void clearPopup() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}
	/**
	 * Same boolean parsing as the other flags: only the text "true" reads as true.
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible"));
		}
	}
	public void setPopupVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("popupVisible",stringValue);
		}
	}
	public void clearPopupVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	/**
	 * Null removes the tooltip attribute. Any other text, including empty text, is written as
	 * given.
	 */
	public void setTooltip(String value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("tooltip", stringValue);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}
	/**
	 * Converted through TooltipFormatType.findType. Its setter writes the enum's toString, so both
	 * sides must agree on that text.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized (getDomLockObject()) {
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}
	public void setTooltipFormat(TooltipFormatType value) {
		synchronized (getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue != null) {
				getElement().setAttribute("tooltipFormat", stringValue);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	/**
	 * A pane whose visible attribute was never written or was cleared reads as false here.
	 */
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"));
		}
	}
	public void setVisible(boolean value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("visible",stringValue);
		}
	}
	public void clearVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}
	/**
	 * Width, x and y follow the height pattern. The getter throws NumberFormatException when the
	 * attribute is absent, and each has a clear method to remove it.
	 */
	public int getWidth() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}
	public void setWidth(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("width",stringValue);
		}
	}
	public void clearWidth() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("width");
		}
	}
	public int getX() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}
	public void setX(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("x",stringValue);
		}
	}
	public void clearX() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("x");
		}
	}
	public int getY() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}
	public void setY(int value) {
		synchronized (getDomLockObject()) {
			String stringValue = String.valueOf(value);
			getElement().setAttribute("y",stringValue);
		}
	}
	public void clearY() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("y");
		}
	}
	/**
	 * Scans the children in order and returns the first one that implements LayoutManager. If
	 * there are no children, the children array is null, or no child matches, the loop ends and
	 * null is returned after the lock is released.
	 */
	public LayoutManager getLayoutManager() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof LayoutManager) {
						return (LayoutManager) components[i];
					}
				}
			}
		}
		return null;
	}

	/**
	 * The value must be a Component, or the cast throws ClassCastException. If a layout manager
	 * child already exists, replaceComponent swaps it out and the method returns, so there is at
	 * most one manager from this path.
	 */
	public void setLayoutManager(LayoutManager value) {
		Component[] components;
		synchronized (getDomLockObject()) {
			components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof LayoutManager) {
						replaceComponent(components[i], (Component)value);
						return;
					}
				}
			}
			// With no existing manager, childIndex stays 0 when there are no children. Otherwise
			// it is the index of the first entry that is a Component instance, which for a
			// non-null entry is 0.
			int childIndex = 0;
			components = getChildren();
			if (components != null) {
				for (childIndex = 0; (childIndex < components.length) && !(components[childIndex] instanceof Component); childIndex++)
					;
			}
			// Inserts the manager's element directly into this element's child list at childIndex,
			// rather than going through super.add.
			getElement().insertChildAt(childIndex,((Component)value).getElement());
		}
	}

	/**
	 * The argument is cast to Component before removal, so an object that is not a Component
	 * throws ClassCastException.
	 */
	public void removeLayoutManager(LayoutManager component) {
		synchronized (getDomLockObject()) {
			super.remove((Component)component);
		}
	}
	/**
	 * Java monitors are reentrant, so the methods above that call getChildren while already
	 * holding the lock take it again without blocking.
	 */
	public Component[] getChildren() {
		synchronized (getDomLockObject()) {
			return super.getChildren();
		}
	}
	/**
	 * There is no null check here, unlike removeAllChildren. A null children array throws
	 * NullPointerException, and an index outside 0 to length - 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Component getChild(int index) {
		synchronized (getDomLockObject()) {
			return super.getChildren()[index];
		}
	}
	/**
	 * The loop works over the array fetched once before any removal, so removing entries does not
	 * shift the indexes it still has to visit. A layout manager child is removed along with the
	 * rest.
	 */
	public void removeAllChildren() {
		synchronized (getDomLockObject()) {
			Component[] components = getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					super.remove(components[i]);
				}
			}
		}
	}

	/**
	 * The index refers to the child order at the moment of the call, for example removeChild(0)
	 * removes whatever getChildren()[0] returns now.
	 */
	public void removeChild(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getChildren()[index]);
		}
	}

	/**
	 * Adds through the inherited add under the lock. A LayoutManager passed here goes in as a
	 * plain child, not through setLayoutManager.
	 */
	public void addChild(Component component) {
		synchronized (getDomLockObject()) {
			super.add(component);
		}
	}
	
	/**
	 * Removes through the inherited remove under the lock, for any child including a layout
	 * manager.
	 */
	public void removeChild(Component component) {
		synchronized (getDomLockObject()) {
			super.remove(component);
		}
	}

	/**
	 * Maps the request's "event" parameter to an EventType through findType and compares it by
	 * identity with each handled constant. Each branch builds one event object and passes that
	 * same instance to every listener, in vector order. It then returns, even if the vector is
	 * null or empty. The listener vector is fetched under the lock, but the listeners run after
	 * the getter has released it.
	 */
	public void handleEvent(Application application,IEventParameters params) {
		Object listener = null;
		EventType eventType = EventType.findType(params.getParameter("event"));
		// Gained and lost both build an ActiveEvent and cast each entry to IActiveListener. An
		// entry of another type would throw ClassCastException partway through the loop.
		if (eventType == EventType.ONACTIVEGAINED ) {
			Vector listeners = getActiveGainedListeners();
			if (listeners != null) {
				ActiveEvent event = new ActiveEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONACTIVELOST ) {
			Vector listeners = getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent event = new ActiveEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONBEFOREACTIVELOST ) {
			// The before-lost branch builds a BeforeActiveLostEvent, so listeners of this type
			// never see an ActiveEvent.
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null) {
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONCONTEXTMENU ) {
			Vector listeners = getContextMenuListeners();
			if (listeners != null) {
				ContextMenuEvent event = new ContextMenuEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONCREATE ) {
			// A create event is built only when the ONCREATE vector is non-null. With no
			// registered listeners, no event object is constructed.
			Vector listeners = getCreateListeners();
			if (listeners != null) {
				CreateEvent event = new CreateEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((ICreateListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONDOUBLECLICK ) {
			Vector listeners = getDoubleClickListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEDOWN ) {
			Vector listeners = getMouseDownListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEDRAG ) {
			Vector listeners = getMouseDragListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEMOVE ) {
			Vector listeners = getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEOUT ) {
			Vector listeners = getMouseOutListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEOVER ) {
			Vector listeners = getMouseOverListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else if (eventType == EventType.ONMOUSEUP ) {
			Vector listeners = getMouseUpListeners();
			if (listeners != null) {
				MouseEvent event = new MouseEvent(params,application);
				for (int i = 0; i < listeners.size(); i++) { 
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
			return;
		} else {
			// Any type not matched above, including one that findType does not recognize, is
			// handed to the superclass with the same application and params.
			super.handleEvent(application,params);
		}
	}	
}
