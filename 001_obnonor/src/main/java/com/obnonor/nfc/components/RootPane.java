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

/**
 * The rootPane contains application-wide attributes. 
 * Its children may be a layoutManager, windows, dialogs and messageDialogs.
 */
public class RootPane extends Component {	
  /**
   * Create a RootPane from the specified element.
   * @param element The Element to construct the RootPane from.
   */
   RootPane(Element element) {
    // RootPane declares no fields. All of its state lives in the element's attributes and child
    // elements, and it is read and written under getDomLockObject().
    super.setElement(element);
  }

  /**
   * Create an empty RootPane.
   */
   public RootPane() {
    // The new element is created with the tag name "rootPane".
    this(Component.createElement("rootPane"));
  }


  
  // Attributes
  
  /**
   * Hexadecimal value for the background color.
   * @return The String value for the bgColor attribute, may be null.
   */
  public String getBgColor() {
    // Every accessor here locks on getDomLockObject(). Java monitors are reentrant, so methods
    // such as getLayoutManager, getWindow or removeAllChildren can call other locking methods on
    // the same object without blocking themselves.
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("bgColor");
    }
  }

  /**
   * Hexadecimal value for the background color.
   * @param value The String value for the bgColor attribute, may be set to null.
   */
  public void setBgColor(String value) {
    synchronized(getDomLockObject()) {
      // A null value removes the attribute instead of storing text. For a non-null String,
      // String.valueOf yields the same characters. The same null-means-remove rule holds for every
      // String and enum setter in this class.
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("bgColor", v);
      } else {
        getElement().removeAttribute("bgColor");
      }
    }
  }

  /**
   * Border color in 6-digit hexadecimal format.
   * @return The String value for the borderColor attribute, may be null.
   */
  public String getBorderColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderColor");
    }
  }

  /**
   * Border color in 6-digit hexadecimal format.
   * @param value The String value for the borderColor attribute, may be set to null.
   */
  public void setBorderColor(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("borderColor", v);
      } else {
        getElement().removeAttribute("borderColor");
      }
    }
  }

  /**
   * Corner method for border corners.
   * @return The String value for the borderCorner attribute, may be null.
   */
  public String getBorderCorner() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderCorner");
    }
  }

  /**
   * Corner method for border corners.
   * @param value The String value for the borderCorner attribute, may be set to null.
   */
  public void setBorderCorner(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("borderCorner", v);
      } else {
        getElement().removeAttribute("borderCorner");
      }
    }
  }

  /**
   * Style of the border in a rootPane.
   * @return The BorderStyleType enum value for the borderStyle attribute, may be null.
   */
  public BorderStyleType getBorderStyle() {
    synchronized(getDomLockObject()) {
      // When the attribute is absent, findType is passed null.
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }

  /**
   * Style of the border in a rootPane.
   * @param value The BorderStyleType enum value for the borderStyle attribute, may be set to null.
   */
  public void setBorderStyle(BorderStyleType value) {
    synchronized(getDomLockObject()) {
      String v = null;
      // The enum's string form is stored, and getBorderStyle maps it back through
      // BorderStyleType.findType. A null value removes the attribute.
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("borderStyle", v);
      } else {
        getElement().removeAttribute("borderStyle");
      }
    }
  }

  /**
   * Thickness of the border.
   * @return The String value for the borderWidth attribute, may be null.
   */
  public String getBorderWidth() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("borderWidth");
    }
  }

  /**
   * Thickness of the border.
   * @param value The String value for the borderWidth attribute, may be set to null.
   */
  public void setBorderWidth(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("borderWidth", v);
      } else {
        getElement().removeAttribute("borderWidth");
      }
    }
  }

  /**
   * Specifies a collection of CSS styles for a component.
   * @return The String value for the class attribute, may be null.
   */
  public String getStyleClass() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("class");
    }
  }

  /**
   * Specifies a collection of CSS styles for a component.
   * @param value The String value for the class attribute, may be set to null.
   */
  public void setStyleClass(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("class", v);
      } else {
        getElement().removeAttribute("class");
      }
    }
  }

  /**
   * Component's cursor while the mouse is over the component.
   * @return The CursorType enum value for the cursor attribute, may be null.
   */
  public CursorType getCursor() {
    synchronized(getDomLockObject()) {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }

  /**
   * Component's cursor while the mouse is over the component.
   * @param value The CursorType enum value for the cursor attribute, may be set to null.
   */
  public void setCursor(CursorType value) {
    synchronized(getDomLockObject()) {
      String v = null;
      // The enum's string form is stored, and getCursor maps it back through CursorType.findType.
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("cursor", v);
      } else {
        getElement().removeAttribute("cursor");
      }
    }
  }

  /**
   * Hexadecimal color value of the drop shadow.
   * @return The String value for the dropShadowColor attribute, may be null.
   */
  public String getDropShadowColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("dropShadowColor");
    }
  }

  /**
   * Hexadecimal color value of the drop shadow.
   * @param value The String value for the dropShadowColor attribute, may be set to null.
   */
  public void setDropShadowColor(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("dropShadowColor", v);
      } else {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }

  /**
   * Point offset of the drop shadow.
   * @return The int value for the dropShadowOffset attribute.
   */
  public int getDropShadowOffset() {
    synchronized(getDomLockObject()) {
      // Integer.parseInt throws NumberFormatException when the attribute is absent or is not
      // decimal integer text, so the attribute must be set before this is read. Example: a stored
      // "3" returns 3.
      return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    }
  }

  /**
   * Point offset of the drop shadow.
   * @param value The int value for the dropShadowOffset attribute.
   */
  public void setDropShadowOffset(int value) {
    synchronized(getDomLockObject()) {
      // The int is written as decimal text, which getDropShadowOffset parses back. Example: -2 is
      // stored as "-2".
      String v = String.valueOf(value);
      getElement().setAttribute("dropShadowOffset", v);
    }
  }

  /**
   * After clearing, getDropShadowOffset throws NumberFormatException until a value is set again.
   */
  public void clearDropShadowOffset() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("dropShadowOffset");
    }
  }

  /**
   * Enables a component to accept user input.
   * @return The boolean value for the enabled attribute.
   */
  public boolean getEnabled() {
    synchronized(getDomLockObject()) {
      // Boolean.valueOf returns true only for "true" in any letter case. An absent attribute or
      // any other text reads as false, so this getter cannot tell a cleared attribute from false.
      // The same holds for every boolean getter in this class.
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }

  /**
   * Enables a component to accept user input.
   * @param value The boolean value for the enabled attribute.
   */
  public void setEnabled(boolean value) {
    synchronized(getDomLockObject()) {
      // String.valueOf stores "true" or "false", which the getter reads back unchanged.
      String v = String.valueOf(value);
      getElement().setAttribute("enabled", v);
    }
  }

  /**
   * After clearing, getEnabled returns false, the same as setEnabled(false), but the element no
   * longer carries the attribute at all.
   */
  public void clearEnabled() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("enabled");
    }
  }

  /**
   * Specifies whether or not a component can take the focus.
   * @return The boolean value for the focusable attribute.
   */
  public boolean getFocusable() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }

  /**
   * Specifies whether or not a component can take the focus.
   * @param value The boolean value for the focusable attribute.
   */
  public void setFocusable(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("focusable", v);
    }
  }

  public void clearFocusable() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("focusable");
    }
  }

  /**
   * Specifies whether a component has the focus or not.
   * @return The boolean value for the focused attribute.
   */
  public boolean getFocused() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }

  /**
   * Specifies whether a component has the focus or not.
   * @param value The boolean value for the focused attribute.
   */
  public void setFocused(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("focused", v);
    }
  }

  public void clearFocused() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("focused");
    }
  }

  /**
   * Specifies if anti-aliasing should be used when displaying fonts.
   * @return The boolean value for the fontAntiAlias attribute.
   */
  public boolean getFontAntiAlias() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }

  /**
   * Specifies if anti-aliasing should be used when displaying fonts.
   * @param value The boolean value for the fontAntiAlias attribute.
   */
  public void setFontAntiAlias(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("fontAntiAlias", v);
    }
  }

  public void clearFontAntiAlias() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

  /**
   * Specifies if the displayed text should be bolded.
   * @return The boolean value for the fontBold attribute.
   */
  public boolean getFontBold() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }

  /**
   * Specifies if the displayed text should be bolded.
   * @param value The boolean value for the fontBold attribute.
   */
  public void setFontBold(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("fontBold", v);
    }
  }

  public void clearFontBold() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontBold");
    }
  }

  /**
   * Hexadecimal value for the text color.
   * @return The String value for the fontColor attribute, may be null.
   */
  public String getFontColor() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("fontColor");
    }
  }

  /**
   * Hexadecimal value for the text color.
   * @param value The String value for the fontColor attribute, may be set to null.
   */
  public void setFontColor(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("fontColor", v);
      } else {
        getElement().removeAttribute("fontColor");
      }
    }
  }

  /**
   * Specifies if the displayed text should be italicized.
   * @return The boolean value for the fontItalic attribute.
   */
  public boolean getFontItalic() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }

  /**
   * Specifies if the displayed text should be italicized.
   * @param value The boolean value for the fontItalic attribute.
   */
  public void setFontItalic(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("fontItalic", v);
    }
  }

  public void clearFontItalic() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontItalic");
    }
  }

  /**
   * Identifies the name (family) of the font used to display text.
   * @return The String value for the fontName attribute, may be null.
   */
  public String getFontName() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("fontName");
    }
  }

  /**
   * Identifies the name (family) of the font used to display text.
   * @param value The String value for the fontName attribute, may be set to null.
   */
  public void setFontName(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("fontName", v);
      } else {
        getElement().removeAttribute("fontName");
      }
    }
  }

  /**
   * Specifies the point size of the displayed text.
   * @return The int value for the fontSize attribute.
   */
  public int getFontSize() {
    synchronized(getDomLockObject()) {
      // Same rule as getDropShadowOffset: an absent or non-numeric fontSize makes Integer.parseInt
      // throw NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }

  /**
   * Specifies the point size of the displayed text.
   * @param value The int value for the fontSize attribute.
   */
  public void setFontSize(int value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("fontSize", v);
    }
  }

  /**
   * After clearing, getFontSize throws NumberFormatException until setFontSize is called.
   */
  public void clearFontSize() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontSize");
    }
  }

  /**
   * Specifies if the displayed text should be underlined.
   * @return The boolean value for the fontUnderline attribute.
   */
  public boolean getFontUnderline() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }

  /**
   * Specifies if the displayed text should be underlined.
   * @param value The boolean value for the fontUnderline attribute.
   */
  public void setFontUnderline(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("fontUnderline", v);
    }
  }

  public void clearFontUnderline() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontUnderline");
    }
  }

  /**
   * Identifies a component.
   * @return The String value for the id attribute, may be null.
   */
  public String getId() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("id");
    }
  }

  /**
   * Identifies a component.
   * @param value The String value for the id attribute, may be set to null.
   */
  public void setId(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("id", v);
      } else {
        getElement().removeAttribute("id");
      }
    }
  }

  /**
   * Specifies if a component should process user input events.
   * @return The boolean value for the ignoreEvents attribute.
   */
  public boolean getIgnoreEvents() {
    synchronized(getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    }
  }

  /**
   * Specifies if a component should process user input events.
   * @param value The boolean value for the ignoreEvents attribute.
   */
  public void setIgnoreEvents(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("ignoreEvents", v);
    }
  }

  public void clearIgnoreEvents() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("ignoreEvents");
    }
  }

  /**
   * Background image URL.
   * @return The String value for the imgBackground attribute, may be null.
   */
  public String getImgBackground() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("imgBackground");
    }
  }

  /**
   * Background image URL.
   * @param value The String value for the imgBackground attribute, may be set to null.
   */
  public void setImgBackground(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("imgBackground", v);
      } else {
        getElement().removeAttribute("imgBackground");
      }
    }
  }

  /**
   * Specifies the space between the border and the children.
   * @return The String value for the margin attribute, may be null.
   */
  public String getMargin() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("margin");
    }
  }

  /**
   * Specifies the space between the border and the children.
   * @param value The String value for the margin attribute, may be set to null.
   */
  public void setMargin(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("margin", v);
      } else {
        getElement().removeAttribute("margin");
      }
    }
  }

  /**
   * User defined name for a component.
   * @return The String value for the name attribute, may be null.
   */
  public String getName() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("name");
    }
  }

  /**
   * User defined name for a component.
   * @param value The String value for the name attribute, may be set to null.
   */
  public void setName(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("name", v);
      } else {
        getElement().removeAttribute("name");
      }
    }
  }



  // Events
  
  /**
   * This event fires when the active attribute is set to true.
   * 
   * @return The Vector value for the onactivegained event   */
  public Vector getActiveGainedListeners() {
    synchronized(getDomLockObject()) {
      // handleEvent treats a null result from this getter as "no listeners registered".
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }

  /**
   * This event fires when the active attribute is set to true.
   * 
   * Add a IActiveListener for the onactivegained event.
   * 
   * @param listener The IActiveListener to add.
   */
  public void addActiveGainedListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      // Registration is stored against ONACTIVEGAINED. handleEvent reads this same list, so a
      // listener added here is called only for that event type.
      addEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * This event fires when the active attribute is set to true.
   * 
   * Remove an IActiveListener for the onactivegained event.
   * 
   * @param listener The IActiveListener to remove.
   */
  public void removeActiveGainedListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * This event fires when the active attribute is set to false.
   * 
   * @return The Vector value for the onactivelost event   */
  public Vector getActiveLostListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }

  /**
   * This event fires when the active attribute is set to false.
   * 
   * Add a IActiveListener for the onactivelost event.
   * 
   * @param listener The IActiveListener to add.
   */
  public void addActiveLostListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONACTIVELOST);
    }
  }

  /**
   * This event fires when the active attribute is set to false.
   * 
   * Remove an IActiveListener for the onactivelost event.
   * 
   * @param listener The IActiveListener to remove.
   */
  public void removeActiveLostListener(IActiveListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONACTIVELOST);
    }
  }

  /**
   * This event fires when the active attribute is about to be set to false.
   * 
   * @return The Vector value for the onbeforeactivelost event   */
  public Vector getBeforeActiveLostListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * This event fires when the active attribute is about to be set to false.
   * 
   * Add a IBeforeActiveLostListener for the onbeforeactivelost event.
   * 
   * @param listener The IBeforeActiveLostListener to add.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * This event fires when the active attribute is about to be set to false.
   * 
   * Remove an IBeforeActiveLostListener for the onbeforeactivelost event.
   * 
   * @param listener The IBeforeActiveLostListener to remove.
   */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Listeners for the context menu event.
   * 
   * @return The Vector value for the oncontextmenu event   */
  public Vector getContextMenuListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Add a IContextMenuListener for the oncontextmenu event.
   * 
   * @param listener The IContextMenuListener to add.
   */
  public void addContextMenuListener(IContextMenuListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Remove an IContextMenuListener for the oncontextmenu event.
   * 
   * @param listener The IContextMenuListener to remove.
   */
  public void removeContextMenuListener(IContextMenuListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * This event is called after the creation and instantiation of the component within the DOM.
   * 
   * @return The Vector value for the oncreate event   */
  public Vector getCreateListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONCREATE);
    }
  }

  /**
   * This event is called after the creation and instantiation of the component within the DOM.
   * 
   * Add a ICreateListener for the oncreate event.
   * 
   * @param listener The ICreateListener to add.
   */
  public void addCreateListener(ICreateListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * This event is called after the creation and instantiation of the component within the DOM.
   * 
   * Remove an ICreateListener for the oncreate event.
   * 
   * @param listener The ICreateListener to remove.
   */
  public void removeCreateListener(ICreateListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * This event fires when the primary mouse button is double clicked over a component.
   * 
   * @return The Vector value for the ondoubleclick event   */
  public Vector getDoubleClickListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }

  /**
   * This event fires when the primary mouse button is double clicked over a component.
   * 
   * Add a IMouseListener for the ondoubleclick event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addDoubleClickListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * This event fires when the primary mouse button is double clicked over a component.
   * 
   * Remove an IMouseListener for the ondoubleclick event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeDoubleClickListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * This event fires when any mouse button is pressed over a component.
   * 
   * @return The Vector value for the onmousedown event   */
  public Vector getMouseDownListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }

  /**
   * This event fires when any mouse button is pressed over a component.
   * 
   * Add a IMouseListener for the onmousedown event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseDownListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * This event fires when any mouse button is pressed over a component.
   * 
   * Remove an IMouseListener for the onmousedown event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseDownListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * onmousedrag occurs if a component is being displaced by a drag operation.
   * 
   * @return The Vector value for the onmousedrag event   */
  public Vector getMouseDragListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }

  /**
   * onmousedrag occurs if a component is being displaced by a drag operation.
   * 
   * Add a IMouseListener for the onmousedrag event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseDragListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * onmousedrag occurs if a component is being displaced by a drag operation.
   * 
   * Remove an IMouseListener for the onmousedrag event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseDragListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * This event fires when the mouse is moved over a component.
   * 
   * @return The Vector value for the onmousemove event   */
  public Vector getMouseMoveListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }

  /**
   * This event fires when the mouse is moved over a component.
   * 
   * Add a IMouseListener for the onmousemove event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseMoveListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * This event fires when the mouse is moved over a component.
   * 
   * Remove an IMouseListener for the onmousemove event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseMoveListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * This event fires when the mouse moves off the edge of a component.
   * 
   * @return The Vector value for the onmouseout event   */
  public Vector getMouseOutListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }

  /**
   * This event fires when the mouse moves off the edge of a component.
   * 
   * Add a IMouseListener for the onmouseout event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseOutListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

  /**
   * This event fires when the mouse moves off the edge of a component.
   * 
   * Remove an IMouseListener for the onmouseout event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseOutListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

  /**
   * This event fires when the mouse moves over a component.
   * 
   * @return The Vector value for the onmouseover event   */
  public Vector getMouseOverListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }

  /**
   * This event fires when the mouse moves over a component.
   * 
   * Add a IMouseListener for the onmouseover event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseOverListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

  /**
   * This event fires when the mouse moves over a component.
   * 
   * Remove an IMouseListener for the onmouseover event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseOverListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

  /**
   * This event fires when any mouse button is released.
   * 
   * @return The Vector value for the onmouseup event   */
  public Vector getMouseUpListeners() {
    synchronized(getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }

  /**
   * This event fires when any mouse button is released.
   * 
   * Add a IMouseListener for the onmouseup event.
   * 
   * @param listener The IMouseListener to add.
   */
  public void addMouseUpListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEUP);
    }
  }

  /**
   * This event fires when any mouse button is released.
   * 
   * Remove an IMouseListener for the onmouseup event.
   * 
   * @param listener The IMouseListener to remove.
   */
  public void removeMouseUpListener(IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEUP);
    }
  }


  
  // Child Elements
  
  /**
   * Attach a popup menu to the component.
   * @return The Component value for the popup element, may be null.
   */
  public Component getPopup() {
    synchronized(getDomLockObject()) {
      // The attribute is read under the lock, but the component lookup in findComponent uses the
      // id text only.
      String s = getElement().getAttribute("popup");
      // The stored value is "#" followed by the popup's id, as written by setPopup. The first
      // character is dropped without checking it. A value that is absent, empty or only one
      // character long, such as "#" alone, returns null rather than being looked up.
      if (s != null && s.length() > 1) {
        return findComponent(s.substring(1));
      }
      return null;
    }
  }

  /**
   * Attach a popup menu to the component.
   * @param popup The Component value for the popup element, must be non-null.
   */
  public void setPopup(Component popup) {
    synchronized(getDomLockObject()) {
      // popup must be non-null, or popup.getId() throws NullPointerException. The id is copied
      // into the attribute text at call time. If the popup's id changes later, this reference
      // still names the old id.
      StringBuffer sb = new StringBuffer("#");
      // popup.getId() is read without a check, so a popup whose id was never set is referenced by
      // whatever getId() returns at this moment.
      sb.append(popup.getId());
      getElement().setAttribute("popup", sb.toString());
    }
  }


  public void clearPopup() {
    synchronized(getDomLockObject()) {
      // Removing the attribute makes getPopup return null.
      getElement().removeAttribute("popup");
    }
  }

  public boolean getPopupVisible() {
    synchronized(getDomLockObject()) {
      // As with the other boolean getters, an absent popupVisible attribute reads as false.
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }

  public void setPopupVisible(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("popupVisible", v);
    }
  }

  public void clearPopupVisible() {
    synchronized(getDomLockObject()) {
      // After clearing, getPopupVisible returns false.
      getElement().removeAttribute("popupVisible");
    }
  }

  public String getTooltip() {
    synchronized(getDomLockObject()) {
      return getElement().getAttribute("tooltip");
    }
  }

  public void setTooltip(String value) {
    synchronized(getDomLockObject()) {
      String v = null;
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        // A null tooltip removes the attribute, and getTooltip then returns null.
        getElement().setAttribute("tooltip", v);
      } else {
        getElement().removeAttribute("tooltip");
      }
    }
  }

  /**
   * String formatting supported by tooltips.
   * @return The TooltipFormatType enum value for the tooltipFormat attribute, may be null.
   */
  public TooltipFormatType getTooltipFormat() {
    synchronized(getDomLockObject()) {
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }

  /**
   * String formatting supported by tooltips.
   * @param value The TooltipFormatType enum value for the tooltipFormat attribute, may be set to null.
   */
  public void setTooltipFormat(TooltipFormatType value) {
    synchronized(getDomLockObject()) {
      String v = null;
      // The enum's string form is stored, and getTooltipFormat maps it back through
      // TooltipFormatType.findType.
      if (value != null) v = String.valueOf(value);
      if (v != null) {
        getElement().setAttribute("tooltipFormat", v);
      } else {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }

  /**
   * Specifies if a component can be seen, i.e., if it is being rendered or not.
   * @return The boolean value for the visible attribute.
   */
  public boolean getVisible() {
    synchronized(getDomLockObject()) {
      // An absent visible attribute reads as false, so after clearVisible this returns false.
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }

  /**
   * Specifies if a component can be seen, i.e., if it is being rendered or not.
   * @param value The boolean value for the visible attribute.
   */
  public void setVisible(boolean value) {
    synchronized(getDomLockObject()) {
      String v = String.valueOf(value);
      getElement().setAttribute("visible", v);
    }
  }

  public void clearVisible() {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("visible");
    }
  }

  /**
   * The first LayoutManager among the children.
   * @return The LayoutManager value for the layoutManager element, may be null.
   */
  public LayoutManager getLayoutManager() {
    synchronized(getDomLockObject()) {
      // This returns the first LayoutManager in child order. It returns null when there are no
      // children or when none of them is a LayoutManager.
      Component[] children = getChildren();
      if (children != null) {
        for (int idx=0; idx < children.length; idx++) {
          if (children[idx] instanceof LayoutManager) {
            return (LayoutManager)children[idx];
          }
        }
      }
      return null;
    }
  }

  /**
   * Replaces the existing LayoutManager, or inserts the new one before the first
   * window, dialog or messageDialog child.
   * @param layoutManager The LayoutManager value for the layoutManager element, must be non-null.
   */
  public void setLayoutManager(LayoutManager layoutManager) {
  	synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int idx=0; idx < children.length; idx++) {
          if (children[idx] instanceof LayoutManager) {
            // Only the first LayoutManager child is replaced. Any later ones stay in place, which
            // matches getLayoutManager, since it also returns the first one. The return skips the
            // insertion below, so one call never both replaces and inserts.
            replaceComponent(children[idx], (Component)layoutManager);
            return;  // found the LayoutManager
          }
        }
      }
      // The search restarts at 0 on a fresh getChildren() result. idx is declared outside the loop
      // because its final value, including the end-of-list value after a full pass, is the
      // insertion point.
      int idx = 0;
      Component[] compChildren = getChildren();
      if (compChildren != null) {
        for (idx=0; idx < compChildren.length; idx++) {
          if ((compChildren[idx] instanceof Window) ||
              (compChildren[idx] instanceof Dialog) ||
              (compChildren[idx] instanceof MessageDialog)) {
                break;
          }
        }
      }
      // When no LayoutManager child exists, idx is the position of the first Window, Dialog or
      // MessageDialog, so the new manager goes in before all of them. If none is found, the loop
      // runs to the end and idx equals the child count, so the manager is appended. With no
      // children at all, idx stays 0. Example: children [other, Window, Dialog] give idx 1, and
      // [other, other] give idx 2.
      getElement().insertChildAt(idx, ((Component)layoutManager).getElement());
    }
  }

  public void removeLayoutManager(LayoutManager layoutManager) {
  	synchronized(getDomLockObject()) {
  	  // Only the given instance is removed. A different LayoutManager child, if present, stays.
  	  super.remove((Component)layoutManager);
  	}
  }

  /**
   * Gets an array of the children elements.
   * @return A Component array containing the children elements, may return a null or zero-length value.
   */
  public Component[] getChildren() {
    synchronized(getDomLockObject()) {
      return super.getChildren();
    }
  }

  /**
   * Gets a specified Component from the array of the children elements (by index).
   * @param index The index of the child, starting at 0 for the first child.
   * @return The Component at the specified index of the Component array returned by calling getChildren.
   */
  public Component getChild(int index) {
    synchronized(getDomLockObject()) {
      // The index runs over all children regardless of type. An out-of-range index throws
      // ArrayIndexOutOfBoundsException. When super.getChildren() gives null, this throws
      // NullPointerException.
      return super.getChildren()[index];
    }
  }

  /**
   * Removes all children elements.
   */
  public void removeAllChildren() {
    synchronized(getDomLockObject()) {
      // The child array is read once before the loop, and each entry is removed through
      // Component.remove. The layout manager, windows, dialogs and message dialogs all go.
      Component[] children = getChildren();
      if (children != null) {
        for (int i=0; i < children.length; i++) {
          super.remove(children[i]);
        }
      }
    }
  }


  /**
   * Removes one child element by index.
   */
  public void removeChild(int index) {
    synchronized(getDomLockObject()) {
      // The index counts all children, as in getChild, with the same null and range rules.
      super.remove(getChildren()[index]);
    }
  }

  /**
   * Adds a single child element.
   * @param component The Component value to add to the Component's list of children elements.
   */
  public void addChild(Component component) {
    synchronized(getDomLockObject()) {
      // There is no type check here, so any component can be added this way. Unlike
      // setLayoutManager, this does not pick an insertion position.
      super.add(component);
    }
  }


  /**
   * Removes a specified child element.
   * @param component The child Component value to remove, must be non-null.
   */
  public void removeChild(Component component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }

  public Window[] getWindows() {
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        Vector windows = new Vector();
        for (int idx=0; idx < children.length; idx++) {
          if (children[idx] instanceof Window) {
            windows.addElement(children[idx]);
          }
        }
        Window[] retVal = null;
        // Both "no children" and "children but none of this type" return null, never a zero-length
        // array, so callers must check for null before reading the length.
        if (windows.size() > 0) {
          retVal = new Window[windows.size()];
          for (int idx=0; idx < retVal.length; idx++) {
            retVal[idx] = (Window)windows.elementAt(idx);
          }
        }
        return retVal;
      }
      return null;
    }
  }

  public Window getWindow(int index) {
  	synchronized(getDomLockObject()) {
      // The index counts windows only, not all children. Example: children [layout manager, window
      // A, dialog, window B] make getWindow(1) return window B. With no windows, getWindows()
      // returns null and this throws NullPointerException. An index at or past the window count
      // throws ArrayIndexOutOfBoundsException.
      return getWindows()[index];
    }
  }

  /**
   * Removes all window children of the RootPane.
   */
  public void removeAllWindows() {
    synchronized(getDomLockObject()) {
      // Only Window children are removed. The layout manager, dialogs and message dialogs stay.
      Window[] children = getWindows();
      if (children != null) {
        for (int i=0; i < children.length; i++) {
          super.remove(children[i]);
        }
      }
    }
  }


  /**
   * Removes one window child of the RootPane by index.
   */
  public void removeWindow(int index) {
    synchronized(getDomLockObject()) {
      // The index counts Window children only, as in getWindow, and the same null and range rules
      // apply.
      super.remove(getWindows()[index]);
    }
  }

  /**
   * Adds a single window child to the RootPane.
   * @param window The Window value for the windows element, must be non-null.
   */
  public void addWindow(Window window) {
    synchronized(getDomLockObject()) {
      // This goes through the same Component.add as addChild. The parameter type alone limits it
      // to windows.
      super.add(window);
    }
  }


  /**
   * Removes a window child of the RootPane.
   * @param window The Window value for the windows element, must be non-null.
   */
  public void removeWindow(Window window) {
    synchronized(getDomLockObject()) {
      super.remove(window);
    }
  }

  public Dialog[] getDialogs() {
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        Vector dialogs = new Vector();
        for (int idx=0; idx < children.length; idx++) {
          if (children[idx] instanceof Dialog) {
            dialogs.addElement(children[idx]);
          }
        }
        Dialog[] retVal = null;
        if (dialogs.size() > 0) {
          retVal = new Dialog[dialogs.size()];
          for (int idx=0; idx < retVal.length; idx++) {
            retVal[idx] = (Dialog)dialogs.elementAt(idx);
          }
        }
        return retVal;
      }
      return null;
    }
  }

  public Dialog getDialog(int index) {
  	synchronized(getDomLockObject()) {
      // The index counts Dialog children only. Example: children [window, dialog A, message
      // dialog, dialog B] make getDialog(1) return dialog B. With no dialogs, getDialogs() returns
      // null and this throws NullPointerException.
      return getDialogs()[index];
    }
  }

  /**
   * Removes all dialog children of the RootPane.
   */
  public void removeAllDialogs() {
    synchronized(getDomLockObject()) {
      // Only Dialog children are removed. Windows, message dialogs and the layout manager stay.
      Dialog[] children = getDialogs();
      if (children != null) {
        for (int i=0; i < children.length; i++) {
          super.remove(children[i]);
        }
      }
    }
  }


  /**
   * Removes one dialog child of the RootPane by index.
   */
  public void removeDialog(int index) {
    synchronized(getDomLockObject()) {
      // The index counts Dialog children only, as in getDialog, and the same null and range rules
      // apply.
      super.remove(getDialogs()[index]);
    }
  }

  /**
   * Adds a single dialog child to the RootPane.
   * @param dialog The Dialog value for the dialogs element, must be non-null.
   */
  public void addDialog(Dialog dialog) {
    synchronized(getDomLockObject()) {
      // This goes through Component.add, and the parameter type limits it to dialogs.
      super.add(dialog);
    }
  }


  /**
   * Removes a dialog child of the RootPane.
   * @param dialog The Dialog value for the dialogs element, must be non-null.
   */
  public void removeDialog(Dialog dialog) {
    synchronized(getDomLockObject()) {
      super.remove(dialog);
    }
  }

  public MessageDialog[] getMessageDialogs() {
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        Vector messageDialogs = new Vector();
        for (int idx=0; idx < children.length; idx++) {
          if (children[idx] instanceof MessageDialog) {
            messageDialogs.addElement(children[idx]);
          }
        }
        MessageDialog[] retVal = null;
        if (messageDialogs.size() > 0) {
          retVal = new MessageDialog[messageDialogs.size()];
          for (int idx=0; idx < retVal.length; idx++) {
            retVal[idx] = (MessageDialog)messageDialogs.elementAt(idx);
          }
        }
        return retVal;
      }
      return null;
    }
  }

  public MessageDialog getMessageDialog(int index) {
  	synchronized(getDomLockObject()) {
      // The index counts MessageDialog children only. With none present, getMessageDialogs()
      // returns null and this throws NullPointerException.
      return getMessageDialogs()[index];
    }
  }

  /**
   * Removes all messageDialog children of the RootPane.
   */
  public void removeAllMessageDialogs() {
    synchronized(getDomLockObject()) {
      // Only MessageDialog children are removed. Other children stay.
      MessageDialog[] children = getMessageDialogs();
      if (children != null) {
        for (int i=0; i < children.length; i++) {
          super.remove(children[i]);
        }
      }
    }
  }


  /**
   * Removes one messageDialog child of the RootPane by index.
   */
  public void removeMessageDialog(int index) {
    synchronized(getDomLockObject()) {
      // The index counts MessageDialog children only, as in getMessageDialog, and the same null
      // and range rules apply.
      super.remove(getMessageDialogs()[index]);
    }
  }

  /**
   * Adds a single messageDialog child to the RootPane.
   * @param messageDialog The MessageDialog value for the messageDialogs element, must be non-null.
   */
  public void addMessageDialog(MessageDialog messageDialog) {
    synchronized(getDomLockObject()) {
      // This goes through Component.add, and the parameter type limits it to message dialogs.
      super.add(messageDialog);
    }
  }


  /**
   * Removes a messageDialog child of the RootPane.
   * @param messageDialog The MessageDialog value for the messageDialogs element, must be non-null.
   */
  public void removeMessageDialog(MessageDialog messageDialog) {
    synchronized(getDomLockObject()) {
      super.remove(messageDialog);
    }
  }


  
  /**
   * Handle a received event by calling the listeners registered for it;
   * events not handled here are passed on to the parent class.
   * @param app The Application the event belongs to.
   * @param params The IEventParameters class contains the raw event data.
   */
  public void handleEvent(Application app, IEventParameters params) {
    // At most one of these locals is set per call, and each branch builds the event class its
    // listener interface takes. Any event type other than the eleven tested below falls through to
    // Component.handleEvent.
    ActiveEvent activeEvent = null;
    BeforeActiveLostEvent beforeActiveLostEvent = null;
    ContextMenuEvent contextMenuEvent = null;
    CreateEvent createEvent = null;
    MouseEvent mouseEvent = null;

    // Identify the received event
    EventType event = EventType.findType(params.getParameter("event"));

    // Call listeners for the received event
    if (event == EventType.ONACTIVEGAINED) {

      // The listeners are fetched through the locking getter, but the loop that calls them runs
      // without this method holding the DOM lock.
      Vector activeGainedListeners = getActiveGainedListeners();
      if (activeGainedListeners != null) {
        // The event object is built only when a listener Vector exists. One instance is shared by
        // every listener for this event, and listeners are called in Vector order.
        activeEvent = new ActiveEvent(params, app);
        for (int idx=0; idx < activeGainedListeners.size(); idx++) {
          ((IActiveListener)activeGainedListeners.elementAt(idx)).processEvent(activeEvent);
        }
      }
      // The return happens whether or not any listener was registered. A recognised event
      // therefore never reaches Component.handleEvent, even when nothing here handled it.
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONACTIVELOST) {

      Vector activeLostListeners = getActiveLostListeners();
      if (activeLostListeners != null) {
        activeEvent = new ActiveEvent(params, app);
        for (int idx=0; idx < activeLostListeners.size(); idx++) {
          ((IActiveListener)activeLostListeners.elementAt(idx)).processEvent(activeEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONBEFOREACTIVELOST) {

      Vector beforeActiveLostListeners = getBeforeActiveLostListeners();
      if (beforeActiveLostListeners != null) {
        beforeActiveLostEvent = new BeforeActiveLostEvent(params, app);
        for (int idx=0; idx < beforeActiveLostListeners.size(); idx++) {
          ((IBeforeActiveLostListener)beforeActiveLostListeners.elementAt(idx)).processEvent(beforeActiveLostEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONCONTEXTMENU) {

      Vector contextMenuListeners = getContextMenuListeners();
      if (contextMenuListeners != null) {
        contextMenuEvent = new ContextMenuEvent(params, app);
        for (int idx=0; idx < contextMenuListeners.size(); idx++) {
          ((IContextMenuListener)contextMenuListeners.elementAt(idx)).processEvent(contextMenuEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONCREATE) {

      Vector createListeners = getCreateListeners();
      if (createListeners != null) {
        createEvent = new CreateEvent(params, app);
        for (int idx=0; idx < createListeners.size(); idx++) {
          ((ICreateListener)createListeners.elementAt(idx)).processEvent(createEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONDOUBLECLICK) {

      Vector doubleClickListeners = getDoubleClickListeners();
      if (doubleClickListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < doubleClickListeners.size(); idx++) {
          ((IMouseListener)doubleClickListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEDOWN) {

      Vector mouseDownListeners = getMouseDownListeners();
      if (mouseDownListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseDownListeners.size(); idx++) {
          ((IMouseListener)mouseDownListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEDRAG) {

      Vector mouseDragListeners = getMouseDragListeners();
      if (mouseDragListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseDragListeners.size(); idx++) {
          ((IMouseListener)mouseDragListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEMOVE) {

      Vector mouseMoveListeners = getMouseMoveListeners();
      if (mouseMoveListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseMoveListeners.size(); idx++) {
          ((IMouseListener)mouseMoveListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEOUT) {

      Vector mouseOutListeners = getMouseOutListeners();
      if (mouseOutListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseOutListeners.size(); idx++) {
          ((IMouseListener)mouseOutListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEOVER) {

      Vector mouseOverListeners = getMouseOverListeners();
      if (mouseOverListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseOverListeners.size(); idx++) {
          ((IMouseListener)mouseOverListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }
    if (event == EventType.ONMOUSEUP) {

      Vector mouseUpListeners = getMouseUpListeners();
      if (mouseUpListeners != null) {
        mouseEvent = new MouseEvent(params, app);
        for (int idx=0; idx < mouseUpListeners.size(); idx++) {
          ((IMouseListener)mouseUpListeners.elementAt(idx)).processEvent(mouseEvent);
        }
      }
      return;   // event was processed, don't pass to parent.
    }

    // If no local events were called in response to this event, pass it on to the parent
    super.handleEvent(app, params);
  }

}
