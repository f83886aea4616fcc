package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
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
 * The Header component allows you to display a heading.
 */
public class Header extends Component {
 
  /**
   * Creates a Header and associates it with the specified DOM element.
   */
  Header(Element element) {
    // This constructor is package-private, so only this package can wrap an existing element.
    // Other code uses Header().
    super.setElement(element);
  }
  
  /**
   * Creates a new Header.
   */
  public Header() {
    // This creates a new element named "header" and passes it to the other constructor, so both
    // paths set the element the same way.
    this(Component.createElement("header"));
  }

  /**
   * Gets the alternative name used to activate the element using the keyboard.
   */
  public String getAccessKey() {
    String value;
    // Every element read and write in this class runs inside synchronized (getDomLockObject()).
    // The value is copied to a local under the lock and returned after the lock is released.
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("accessKey");
    } 
    return value;
  }

  /**
   * Sets the alternative name used to activate the element using the keyboard.
   */
  public void setAccessKey(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      // Null removes the attribute instead of storing anything. String attributes have no clearX
      // method, so this is how they are cleared. An empty string is not null and is stored as an
      // empty attribute.
      if (value != null) {
        // For a non-null String, String.valueOf returns the same text. The null test above is what
        // decides between setting and removing.
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("accessKey", attrValue);
      } else {
        getElement().removeAttribute("accessKey");
      }
    } 
  }

  /**
   * Gets the horizontal placement of the text within the component's area.
   */
  public AlignHorizontalType getAlignHorizontal() {
    AlignHorizontalType type;
    synchronized (getDomLockObject()) {
      // findType maps the stored text back to a type. What comes back for an absent or
      // unrecognized value is whatever findType returns for it.
      type = AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
    } 
    return type;
  }

  /**
   * Sets the horizontal placement of the text within the component's area.
   */
  public void setAlignHorizontal(AlignHorizontalType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      // String.valueOf(type) stores type.toString(). The getter reads it back through findType, so
      // the two must agree for a value to round-trip. Null removes the attribute.
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("alignHorizontal", value);
      } else {
        getElement().removeAttribute("alignHorizontal");
      }
    } 
  }

  /**
   * Gets the vertical placement of the text within the component's area.
   */
  public AlignVerticalType getAlignVertical() {
    AlignVerticalType type;
    synchronized (getDomLockObject()) {
      type = AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
    } 
    return type;
  }

  /**
   * Sets the vertical placement of the text within the component's area.
   */
  public void setAlignVertical(AlignVerticalType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("alignVertical", value);
      } else {
        getElement().removeAttribute("alignVertical");
      }
    } 
  }

  /**
   * Gets whether the text will wrap automatically if it exceeds the component width.
   */
  public boolean getAutoWrap() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Boolean.valueOf returns true only for "true" in any letter case. Null and every other
      // text, such as "yes" or "1", read as false. This getter therefore cannot tell an explicit
      // false from any other text that is not "true".
      value = Boolean.valueOf(getElement().getAttribute("autoWrap")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the text will wrap automatically if it exceeds the component width.
   */
  public void setAutoWrap(boolean value) {
    synchronized (getDomLockObject()) {
      // Only "true" or "false" is ever written. A primitive cannot carry null, so clearAutoWrap is
      // the only way to drop the attribute.
      String attrValue = String.valueOf(value);
      getElement().setAttribute("autoWrap", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "autoWrap" attribute and
   * causes the default value to be used instead.
   */
  public void clearAutoWrap() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("autoWrap");
    } 
  }

  /**
   * Gets the color of the component's background as a hex value.  Specify
   * an empty value to view through to the background of the parent component.
   */
  public String getBgColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("bgColor");
    } 
    return value;
  }

  /**
   * Sets the color of the component's background as a hex value.  Specify
   * an empty value to view through to the background of the parent component.
   */
  public void setBgColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      // Null removes "bgColor". An empty string is stored as an empty attribute, which is the
      // value the doc comment gives for seeing through to the parent.
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("bgColor", attrValue);
      } else {
        getElement().removeAttribute("bgColor");
      }
    } 
  }

  /**
   * Gets the color of the border around the component as a hex value.
   * If empty, the border is the same color as the interior of the
   * component.
   */
  public String getBorderColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("borderColor");
    } 
    return value;
  }

  /**
   * Sets the color of the border around the component as a hex value.
   * If empty, the border is the same color as the interior of the
   * component.
   */
  public void setBorderColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("borderColor", attrValue);
      } else {
        getElement().removeAttribute("borderColor");
      }
    } 
  }

  /**
   * Gets whether or not the corners of the component's border are rounded instead of rigid
   */
  public String getBorderCorner() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("borderCorner");
    } 
    return value;
  }

  /**
   * Sets whether or not the corners of the component's border are rounded instead of rigid
   */
  public void setBorderCorner(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("borderCorner", attrValue);
      } else {
        getElement().removeAttribute("borderCorner");
      }
    } 
  }

  /**
   * Gets the style that should be used for the border around the component.
   */
  public BorderStyleType getBorderStyle() {
    BorderStyleType type;
    synchronized (getDomLockObject()) {
      type = BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    } 
    return type;
  }

  /**
   * Sets the style that should be used for the border around the
   * component.  For most of the border styles, specifying a border
   * color and border weight will make the desired effect more
   * obvious.
   */
  public void setBorderStyle(BorderStyleType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("borderStyle", value);
      } else {
        getElement().removeAttribute("borderStyle");
      }
    } 
  }

  /**
   * Gets the thickness of the border around the component using CSS.
   */
  public String getBorderWidth() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("borderWidth");
    } 
    return value;
  }

  /**
   * Sets the thickness of the border around the component using CSS.
   */
  public void setBorderWidth(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("borderWidth", attrValue);
      } else {
        getElement().removeAttribute("borderWidth");
      }
    } 
  }

  /**
   * Gets the style class that is used to provide style for
   * this component.
   */
  public String getStyleClass() {
    String value;
    synchronized (getDomLockObject()) {
      // The attribute is named "class", not "styleClass". Anything reading the element directly
      // must use "class".
      value = getElement().getAttribute("class");
    } 
    return value;
  }

  /**
   * Sets the style class that is used to provide style for
   * this component.
   */
  public void setStyleClass(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("class", attrValue);
      } else {
        getElement().removeAttribute("class");
      }
    } 
  }

  /**
   * Gets the cursor to be displayed when the mouse is over the component.
   */
  public CursorType getCursor() {
    CursorType type;
    synchronized (getDomLockObject()) {
      // "cursor" is a separate attribute from "cursorIndex". Setting either one leaves the other
      // unchanged.
      type = CursorType.findType(getElement().getAttribute("cursor"));
    } 
    return type;
  }

  /**
   * Sets the cursor to be displayed when the mouse is over the component.
   */
  public void setCursor(CursorType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("cursor", value);
      } else {
        getElement().removeAttribute("cursor");
      }
    } 
  }

  /**
   * Gets the icon to use when identifying the mouse cursor.  The
   * icon ranges from 0 to 28 with 0 being the default arrow and 28
   * being the hourglass.<p>
   * 		0 = default<p>
   * 		1 = cell<p>
   * 		2 = resize_n<p>
   * 		3 = resize_s<p>
   * 		4 = resize_e<p>
   * 		5 = resize_w<p>
   * 		6 = resize_ne<p>
   * 		7 = resize_nw<p>
   * 		8 = resize_se<p>
   * 		9 = resize_sw<p>
   * 		10 = move<p>
   * 		11 = veresize<p>
   * 		12 = colresize<p>
   * 		13 = rowopen<p>
   * 		14 = rowclose<p>
   * 		15 = unavailable<p>
   * 		16 = crosshair<p>
   * 		17 = hand<p>
   * 		18 = grabbing<p>
   * 		19 = text<p>
   * 		20 = vertical text<p>
   * 		21 = wait<p>
   * 		22 = help<p>
   * 		23 = virtual<p>
   * 		24 = magnifier<p>
   * 		25 = deskops<p>
   * 		26 = spinme<p>
   * 		27 = rotateme<p>
   * 		28 = hourglass<p>
   */
  public int getCursorIndex() {
    int value;
    synchronized (getDomLockObject()) {
      // Integer.parseInt accepts only an optional sign and decimal digits within int range. Null,
      // empty text or anything else throws NumberFormatException. Read this only when a parseable
      // value is present.
      value = Integer.parseInt(getElement().getAttribute("cursorIndex"));
    } 
    return value;
  }

  /**
   * Sets the icon to use when identifying the mouse cursor.  The
   * icon ranges from 0 to 28 with 0 being the default arrow and 28
   * being the hourglass.<p>
   * 		0 = default<p>
   * 		1 = cell<p>
   * 		2 = resize_n<p>
   * 		3 = resize_s<p>
   * 		4 = resize_e<p>
   * 		5 = resize_w<p>
   * 		6 = resize_ne<p>
   * 		7 = resize_nw<p>
   * 		8 = resize_se<p>
   * 		9 = resize_sw<p>
   * 		10 = move<p>
   * 		11 = veresize<p>
   * 		12 = colresize<p>
   * 		13 = rowopen<p>
   * 		14 = rowclose<p>
   * 		15 = unavailable<p>
   * 		16 = crosshair<p>
   * 		17 = hand<p>
   * 		18 = grabbing<p>
   * 		19 = text<p>
   * 		20 = vertical text<p>
   * 		21 = wait<p>
   * 		22 = help<p>
   * 		23 = virtual<p>
   * 		24 = magnifier<p>
   * 		25 = deskops<p>
   * 		26 = spinme<p>
   * 		27 = rotateme<p>
   * 		28 = hourglass<p>
   */
  public void setCursorIndex(int value) {
    synchronized (getDomLockObject()) {
      // String.valueOf(int) writes plain decimal, e.g. 28 becomes "28". No range check is done, so
      // values outside 0 to 28 are stored as given.
      String attrValue = String.valueOf(value);
      getElement().setAttribute("cursorIndex", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "cursorIndex" attribute and
   * causes the default value to be used instead.
   */
  public void clearCursorIndex() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("cursorIndex");
    } 
  }

  /**
   * Gets whether the component is draggable, causing drag and drop
   * events such as onDragStart, onDrag, onDragEnd and onDoubleClick to be sent
   * to the page.
   */
  public boolean getDraggable() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any stored text other than "true" (case ignored) reads as not draggable.
      value = Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component is draggable, causing drag and drop
   * events such as onDragStart, onDrag, onDragEnd and onDoubleClick to be sent
   * to the page.
   */
  public void setDraggable(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("draggable", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "draggable" attribute and
   * causes the default value to be used instead.
   */
  public void clearDraggable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("draggable");
    } 
  }

  /**
   * Gets whether the component can receive dropped components.  This
   * allows the component to receive onDragDrop events.
   */
  public boolean getDroppable() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any stored text other than "true" (case ignored) reads as not droppable.
      value = Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component can receive dropped components.  This
   * allows the component to receive onDragDrop events.
   */
  public void setDroppable(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("droppable", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "droppable" attribute and
   * causes the default value to be used instead.
   */
  public void clearDroppable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("droppable");
    } 
  }

  /**
   * Gets the color used to display a drop shadow behind the
   * component to give it a raised appearance.
   */
  public String getDropShadowColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("dropShadowColor");
    } 
    return value;
  }

  /**
   * Sets the color used to display a drop shadow behind the
   * component to give it a raised appearance.
   */
  public void setDropShadowColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("dropShadowColor", attrValue);
      } else {
        getElement().removeAttribute("dropShadowColor");
      }
    } 
  }

  /**
   * Gets the offset of the drop shadow.  A positive value results
   * in a right and down shadow. A negative value results in a left and 
   * up shadow.  A value of 0 turns off the drop shadow.
   */
  public int getDropShadowOffset() {
    int value;
    synchronized (getDomLockObject()) {
      // A negative offset round-trips: setDropShadowOffset(-3) stores "-3", which parses back to
      // -3. Null, empty or non-decimal text throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    } 
    return value;
  }

  /**
   * Sets the offset of the drop shadow.  A positive value results
   * in a right and down shadow. A negative value results in a left and 
   * up shadow.  A value of 0 turns off the drop shadow.
   */
  public void setDropShadowOffset(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      // A signed value is written as is, e.g. -3 becomes "-3", so the sign that selects the shadow
      // direction is kept.
      getElement().setAttribute("dropShadowOffset", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "dropShadowOffset" attribute and
   * causes the default value to be used instead.
   */
  public void clearDropShadowOffset() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("dropShadowOffset");
    } 
  }

  /**
   * Gets whether the component responds to user input, generating
   * onMouse,onKey, etc. events.
   */
  public boolean getEnabled() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any stored text other than "true" (case ignored) reads as disabled.
      value = Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component responds to user input, generating
   * onMouse,onKey, etc. events.
   */
  public void setEnabled(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("enabled", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "enabled" attribute and
   * causes the default value to be used instead.
   */
  public void clearEnabled() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("enabled");
    } 
  }

  /**
   * Gets the ending character of the selected text.  If this
   * value is greater than the startTextPosition then the text
   * after the endTextPosition will also be selected.  For example,
   * if the startSelectTextPosition is 0 and the endSelectTextPosition
   * is 5, then the first five characters in the text will be selected.
   * However, if the startSelectTextPosition is 5 and the
   * endSelectTextPosition is 0, then the  fifth character through the 
   * last character of the text will be selected.
   */
  public int getEndSelectIndex() {
    int value;
    synchronized (getDomLockObject()) {
      // This reads "endSelectIndex", an attribute separate from "endSelectTextPosition"; this
      // class never copies one into the other. Text that is not a decimal int throws
      // NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("endSelectIndex"));
    } 
    return value;
  }

  /**
   * Sets the ending character of the selected text.  If this
   * value is greater than the startTextPosition then the text
   * after the endTextPosition will also be selected.  For example,
   * if the startSelectTextPosition is 0 and the endSelectTextPosition
   * is 5, then the first five characters in the text will be selected.
   * However, if the startSelectTextPosition is 5 and the
   * endSelectTextPosition is 0, then the  fifth character through the 
   * last character of the text will be selected.
   */
  public void setEndSelectIndex(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      // This writes only "endSelectIndex". "endSelectTextPosition" keeps whatever value it had.
      getElement().setAttribute("endSelectIndex", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "endSelectIndex" attribute and
   * causes the default value to be used instead.
   */
  public void clearEndSelectIndex() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("endSelectIndex");
    } 
  }

  /**
   * Gets the ending character of the selected text.  If this
   * value is greater than the startTextPosition then the text
   * after the endTextPosition will also be selected.  For example,
   * if the startSelectTextPosition is 0 and the endSelectTextPosition
   * is 5, then the first five characters in the text will be selected.
   * However, if the startSelectTextPosition is 5 and the
   * endSelectTextPosition is 0, then the  fifth character through the 
   * last character of the text will be selected.
   */
  public int getEndSelectTextPosition() {
    int value;
    synchronized (getDomLockObject()) {
      // This reads "endSelectTextPosition", not "endSelectIndex". Null, empty or non-decimal text
      // throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("endSelectTextPosition"));
    } 
    return value;
  }

  /**
   * Sets the ending character of the selected text.  If this
   * value is greater than the startTextPosition then the text
   * after the endTextPosition will also be selected.  For example,
   * if the startSelectTextPosition is 0 and the endSelectTextPosition
   * is 5, then the first five characters in the text will be selected.
   * However, if the startSelectTextPosition is 5 and the
   * endSelectTextPosition is 0, then the  fifth character through the 
   * last character of the text will be selected.
   */
  public void setEndSelectTextPosition(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("endSelectTextPosition", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "endSelectTextPosition" attribute and
   * causes the default value to be used instead.
   */
  public void clearEndSelectTextPosition() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("endSelectTextPosition");
    } 
  }

  /**
   * Gets whether or not the component can receive focus.
   */
  public boolean getFocusable() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether or not the component can receive focus.
   */
  public void setFocusable(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("focusable", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "focusable" attribute and
   * causes the default value to be used instead.
   */
  public void clearFocusable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focusable");
    } 
  }

  /**
   * Gets whether the component is displayed as having focus.
   */
  public boolean getFocused() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component is displayed as having focus.
   */
  public void setFocused(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("focused", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "focused" attribute and
   * causes the default value to be used instead.
   */
  public void clearFocused() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focused");
    } 
  }

  /**
   * Gets whether the component should receive focus when the server
   * is requesting an active change.
   */
  public boolean getFocusOnActivation() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("focusOnActivation")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component should receive focus when the server
   * is requesting an active change.
   */
  public void setFocusOnActivation(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("focusOnActivation", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "focusOnActivation" attribute and
   * causes the default value to be used instead.
   */
  public void clearFocusOnActivation() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focusOnActivation");
    } 
  }

  /**
   * Gets when the component should select itself when it receives focus.
   */
  public FocusSelectionPolicyType getFocusSelectionPolicy() {
    FocusSelectionPolicyType type;
    synchronized (getDomLockObject()) {
      type = FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
    } 
    return type;
  }

  /**
   * Sets when the component should select itself when it receives focus.
   */
  public void setFocusSelectionPolicy(FocusSelectionPolicyType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("focusSelectionPolicy", value);
      } else {
        getElement().removeAttribute("focusSelectionPolicy");
      }
    } 
  }

  /**
   * Gets whether or not the font will be antialiased when drawn.
   */
  public boolean getFontAntiAlias() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether or not the font will be antialiased when drawn.
   */
  public void setFontAntiAlias(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("fontAntiAlias", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "fontAntiAlias" attribute and
   * causes the default value to be used instead.
   */
  public void clearFontAntiAlias() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontAntiAlias");
    } 
  }

  /**
   * Gets whether text drawn by this component should be bold or not.
   */
  public boolean getFontBold() {
    boolean value;
    synchronized (getDomLockObject()) {
      value = Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether text drawn by this component should be bold or not.
   */
  public void setFontBold(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("fontBold", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "fontBold" attribute and
   * causes the default value to be used instead.
   */
  public void clearFontBold() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontBold");
    } 
  }

  /**
   * Gets the color of the text on the component as a hex value.
   */
  public String getFontColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("fontColor");
    } 
    return value;
  }

  /**
   * Sets the color of the text on the component as a hex value.
   */
  public void setFontColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("fontColor", attrValue);
      } else {
        getElement().removeAttribute("fontColor");
      }
    } 
  }

  /**
   * Gets the color used to draw the text of the component when the
   * component is disabled.
   */
  public String getFontColorDisabled() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("fontColorDisabled");
    } 
    return value;
  }

  /**
   * Sets the color used to draw the text of the component when the
   * component is disabled.
   */
  public void setFontColorDisabled(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("fontColorDisabled", attrValue);
      } else {
        getElement().removeAttribute("fontColorDisabled");
      }
    } 
  }

  /**
   * Gets whether text drawn by this component should be in italics or not.
   */
  public boolean getFontItalic() {
    boolean value;
    synchronized (getDomLockObject()) {
      value = Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether text drawn by this component should be in italics or not.
   */
  public void setFontItalic(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("fontItalic", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "fontItalic" attribute and
   * causes the default value to be used instead.
   */
  public void clearFontItalic() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontItalic");
    } 
  }

  /**
   * Gets the name of the font to use in drawing the text on the component.
   */
  public String getFontName() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("fontName");
    } 
    return value;
  }

  /**
   * Sets the name of the font to use in drawing the text on the component.
   */
  public void setFontName(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("fontName", attrValue);
      } else {
        getElement().removeAttribute("fontName");
      }
    } 
  }

  /**
   * Gets the size of the font to use in drawing the text on the component.
   */
  public int getFontSize() {
    int value;
    synchronized (getDomLockObject()) {
      // Only a bare integer parses. Text with a unit, such as "12pt", throws
      // NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("fontSize"));
    } 
    return value;
  }

  /**
   * Sets the size of the font to use in drawing the text on the component.
   */
  public void setFontSize(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("fontSize", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "fontSize" attribute and
   * causes the default value to be used instead.
   */
  public void clearFontSize() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontSize");
    } 
  }

  /**
   * Gets whether text drawn by this component should be underlined or not.
   */
  public boolean getFontUnderline() {
    boolean value;
    synchronized (getDomLockObject()) {
      value = Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether text drawn by this component should be underlined or not.
   */
  public void setFontUnderline(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("fontUnderline", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "fontUnderline" attribute and
   * causes the default value to be used instead.
   */
  public void clearFontUnderline() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontUnderline");
    } 
  }

  /**
   * Gets the height of the component in pixels.
   */
  public int getHeight() {
    int value;
    synchronized (getDomLockObject()) {
      // Only a bare integer parses. Text such as "100%" or "20px" throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("height"));
    } 
    return value;
  }

  /**
   * Sets the height of the component in pixels.
   */
  public void setHeight(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("height", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "height" attribute and
   * causes the default value to be used instead.
   */
  public void clearHeight() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("height");
    } 
  }

  /**
   * Gets the unique ID of the component within the page.
   * This permits the developer to access the component from
   * another component.
   */
  public String getId() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("id");
    } 
    return value;
  }

  /**
   * Sets the unique ID of the component within the page.
   * This permits the developer to access the component from
   * another component.
   */
  public void setId(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      // Null removes "id". setPopup builds its "#" reference from this value at the time it is
      // called.
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("id", attrValue);
      } else {
        getElement().removeAttribute("id");
      }
    } 
  }

  /**
   * Gets whether the component's event should be ignored for client-side processing.
   */
  public boolean getIgnoreEvents() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component's event should be ignored for client-side processing.
   */
  public void setIgnoreEvents(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("ignoreEvents", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "ignoreEvents" attribute and
   * causes the default value to be used instead.
   */
  public void clearIgnoreEvents() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("ignoreEvents");
    } 
  }

  /**
   * Gets the image to be displayed on the component.
   */
  public String getImg() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("img");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed on the component.
   */
  public void setImg(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("img", attrValue);
      } else {
        getElement().removeAttribute("img");
      }
    } 
  }

  /**
   * Gets the image to be displayed as the background of the component.
   */
  public String getImgBackground() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("imgBackground");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed as the background of the component.
   */
  public void setImgBackground(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("imgBackground", attrValue);
      } else {
        getElement().removeAttribute("imgBackground");
      }
    } 
  }

  /**
   * Gets the image to be displayed when the component is disabled.
   */
  public String getImgDisabled() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("imgDisabled");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed when the component is disabled.
   */
  public void setImgDisabled(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("imgDisabled", attrValue);
      } else {
        getElement().removeAttribute("imgDisabled");
      }
    } 
  }

  /**
   * Gets the height of the image in pixels.
   */
  public int getImgHeight() {
    int value;
    synchronized (getDomLockObject()) {
      // Null, empty or non-decimal text throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("imgHeight"));
    } 
    return value;
  }

  /**
   * Sets the height of the image in pixels.
   */
  public void setImgHeight(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("imgHeight", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "imgHeight" attribute and
   * causes the default value to be used instead.
   */
  public void clearImgHeight() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("imgHeight");
    } 
  }

  /**
   * Gets the image to be displayed as the hint image of the component.
   */
  public String getImgHint() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("imgHint");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed as the hint image of the component.
   */
  public void setImgHint(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("imgHint", attrValue);
      } else {
        getElement().removeAttribute("imgHint");
      }
    } 
  }

  /**
   * Gets the image to be displayed when the mouse is over the component.
   */
  public String getImgOver() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("imgOver");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed when the mouse is over the component.
   */
  public void setImgOver(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("imgOver", attrValue);
      } else {
        getElement().removeAttribute("imgOver");
      }
    } 
  }

  /**
   * Gets the image to be displayed when the component is being pressed.
   */
  public String getImgPressed() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("imgPressed");
    } 
    return value;
  }

  /**
   * Sets the image to be displayed when the component is being pressed.
   */
  public void setImgPressed(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("imgPressed", attrValue);
      } else {
        getElement().removeAttribute("imgPressed");
      }
    } 
  }

  /**
   * Gets the width of the image in pixels.
   */
  public int getImgWidth() {
    int value;
    synchronized (getDomLockObject()) {
      // Null, empty or non-decimal text throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("imgWidth"));
    } 
    return value;
  }

  /**
   * Sets the width of the image in pixels.
   */
  public void setImgWidth(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("imgWidth", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "imgWidth" attribute and
   * causes the default value to be used instead.
   */
  public void clearImgWidth() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("imgWidth");
    } 
  }

  /**
   * Gets the margins that should be placed around the component
   * in the format "top bottom", "top right bottom left", etc.
   */
  public String getMargin() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("margin");
    } 
    return value;
  }

  /**
   * Sets the margins that should be placed around the component
   * in the format "top bottom", "top right bottom left", etc.
   */
  public void setMargin(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("margin", attrValue);
      } else {
        getElement().removeAttribute("margin");
      }
    } 
  }

  /**
   * Gets the name to associate with the component to identify
   * it from the client side.
   */
  public String getName() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("name");
    } 
    return value;
  }

  /**
   * Sets the name to associate with the component to identify
   * it from the client side.
   */
  public void setName(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("name", attrValue);
      } else {
        getElement().removeAttribute("name");
      }
    } 
  }

  /**
   * Gets the listeners that receive ActiveGained events.
   * @return A vector that contains the ActiveGained listeners.
   */
  public Vector getActiveGainedListeners() {
    synchronized (getDomLockObject()) {
      // The lock covers only the lookup. The caller uses the returned vector after the lock is
      // released.
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Adds an ActiveGained listener.
   * @param listener The listener to add.
   */
  public void addActiveGainedListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      // The parameter type is the interface handleEvent casts to for ONACTIVEGAINED. Registering a
      // different type under this EventType elsewhere would make that cast throw.
      addEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Removes an ActiveGained listener.
   * @param listener The listener to remove.
   */
  public void removeActiveGainedListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      // Removal is keyed by both listener and EventType. A listener added for both ActiveGained
      // and ActiveLost must be removed from each separately.
      removeEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Gets the listeners that receive ActiveLost events.
   * @return A vector that contains the ActiveLost listeners.
   */
  public Vector getActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }

  /**
   * Adds an ActiveLost listener.
   * @param listener The listener to add.
   */
  public void addActiveLostListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONACTIVELOST);
    }
  }

  /**
   * Removes an ActiveLost listener.
   * @param listener The listener to remove.
   */
  public void removeActiveLostListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONACTIVELOST);
    }
  }

  /**
   * Gets the listeners that receive BeforeActiveLost events.
   * @return A vector that contains the BeforeActiveLost listeners.
   */
  public Vector getBeforeActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Adds a BeforeActiveLost listener.
   * @param listener The listener to add.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Removes a BeforeActiveLost listener.
   * @param listener The listener to remove.
   */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Gets the listeners that receive Command events.
   * @return A vector that contains the Command listeners.
   */
  public Vector getCommandListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCOMMAND);
    }
  }

  /**
   * Adds a Command listener.
   * @param listener The listener to add.
   */
  public void addCommandListener(ICommandListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONCOMMAND);
    }
  }

  /**
   * Removes a Command listener.
   * @param listener The listener to remove.
   */
  public void removeCommandListener(ICommandListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONCOMMAND);
    }
  }

  /**
   * Gets the listeners that receive Context Menu events.
   * @return A vector that contains all of the Context Menu listeners.
   */
  public Vector getContextMenuListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Adds a Context Menu listener.
   * @param listener The listener to add.
   */
  public void addContextMenuListener(IContextMenuListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Removes a Context Menu listener.
   * @param listener The listener to remove.
   */
  public void removeContextMenuListener(IContextMenuListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Gets the listeners that receive Create events.
   * @return A vector that contains the Create listeners.
   */
  public Vector getCreateListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCREATE);
    }
  }

  /**
   * Adds a Create listener.
   * @param listener The listener to add.
   */
  public void addCreateListener(ICreateListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * Removes a Create listener.
   * @param listener The listener to remove.
   */
  public void removeCreateListener(ICreateListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * Gets the listeners that receive DoubleClick events.
   * @return A vector that contains the DoubleClick listeners.
   */
  public Vector getDoubleClickListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Adds a DoubleClick listener.
   * @param listener The listener to add.
   */
  public void addDoubleClickListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      // DoubleClick listeners are IMouseListener like the other mouse listeners, but they are
      // stored under ONDOUBLECLICK. Adding one here does not register it for the other mouse
      // events.
      addEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Removes a DoubleClick listener.
   * @param listener The listener to remove.
   */
  public void removeDoubleClickListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Gets the listeners that receive DragDrop events.
   * @return A vector that contains the DragDrop listeners.
   */
  public Vector getDragDropListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }

  /**
   * Adds a DragDrop listener.
   * @param listener The listener to add.
   */
  public void addDragDropListener(IDragDropListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGDROP);
    }
  }

  /**
   * Removes a DragDrop listener.
   * @param listener The listener to remove.
   */
  public void removeDragDropListener(IDragDropListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGDROP);
    }
  }

  /**
   * Gets the listeners that receive DragEnd events.
   * @return A vector that contains the DragEnd listeners.
   */
  public Vector getDragEndListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }

  /**
   * Adds a DragEnd listener.
   * @param listener The listener to add.
   */
  public void addDragEndListener(IDragEndListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGEND);
    }
  }

  /**
   * Removes a DragEnd listener.
   * @param listener The listener to remove.
   */
  public void removeDragEndListener(IDragEndListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGEND);
    }
  }

  /**
   * Gets the listeners that receive DragStart events.
   * @return A vector that contains the DragStart listeners.
   */
  public Vector getDragStartListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }

  /**
   * Adds a DragStart listener.
   * @param listener The listener to add.
   */
  public void addDragStartListener(IDragStartListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONDRAGSTART);
    }
  }

  /**
   * Removes a DragStart listener.
   * @param listener The listener to remove.
   */
  public void removeDragStartListener(IDragStartListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONDRAGSTART);
    }
  }

  /**
   * Gets the listeners that receive KeyChar events.
   * @return A vector that contains the KeyChar listeners.
   */
  public Vector getKeyCharListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYCHAR);
    }
  }

  /**
   * Adds a KeyChar listener.
   * @param listener The listener to add.
   */
  public void addKeyCharListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONKEYCHAR);
    }
  }

  /**
   * Removes a KeyChar listener.
   * @param listener The listener to remove.
   */
  public void removeKeyCharListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONKEYCHAR);
    }
  }

  /**
   * Gets the listeners that receive KeyDown events.
   * @return A vector that contains the KeyDown listeners.
   */
  public Vector getKeyDownListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYDOWN);
    }
  }

  /**
   * Adds a KeyDown listener.
   * @param listener The listener to add.
   */
  public void addKeyDownListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONKEYDOWN);
    }
  }

  /**
   * Removes a KeyDown listener.
   * @param listener The listener to remove.
   */
  public void removeKeyDownListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONKEYDOWN);
    }
  }

  /**
   * Gets the listeners that receive KeyUp events.
   * @return A vector that contains the KeyUp listeners.
   */
  public Vector getKeyUpListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYUP);
    }
  }

  /**
   * Adds a KeyUp listener.
   * @param listener The listener to add.
   */
  public void addKeyUpListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONKEYUP);
    }
  }

  /**
   * Removes a KeyUp listener.
   * @param listener The listener to remove.
   */
  public void removeKeyUpListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONKEYUP);
    }
  }

  /**
   * Gets the listeners that receive MouseDown events.
   * @return A vector that contains all of the MouseDown listeners.
   */
  public Vector getMouseDownListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Adds a MouseDown listener.
   * @param listener The listener to add.
   */
  public void addMouseDownListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Removes a MouseDown listener.
   * @param listener The listener to remove.
   */
  public void removeMouseDownListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Gets the listeners that receive MouseDrag events.
   * @return A vector that contains all of the MouseDrag listeners.
   */
  public Vector getMouseDragListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Adds a MouseDrag listener.
   * @param listener The listener to add.
   */
  public void addMouseDragListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Removes a MouseDrag listener.
   * @param listener The listener to remove.
   */
  public void removeMouseDragListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Gets the listeners that receive MouseMove events.
   * @return A vector that contains all of the MouseMove listeners.
   */
  public Vector getMouseMoveListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Adds a MouseMove listener.
   * @param listener The listener to add.
   */
  public void addMouseMoveListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Removes a MouseMove listener.
   * @param listener The listener to remove.
   */
  public void removeMouseMoveListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Gets the listeners that receive MouseOut events.
   * @return A vector that contains all of the MouseOut listeners.
   */
  public Vector getMouseOutListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }

  /**
   * Adds a MouseOut listener.
   * @param listener The listener to add.
   */
  public void addMouseOutListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

  /**
   * Removes a MouseOut listener.
   * @param listener The listener to remove.
   */
  public void removeMouseOutListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOUT);
    }
  }

  /**
   * Gets the listeners that receive MouseOver events.
   * @return A vector that contains all of the MouseOver listeners.
   */
  public Vector getMouseOverListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }

  /**
   * Adds a MouseOver listener.
   * @param listener The listener to add.
   */
  public void addMouseOverListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

  /**
   * Removes a MouseOver listener.
   * @param listener The listener to remove.
   */
  public void removeMouseOverListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEOVER);
    }
  }

  /**
   * Gets the listeners that receive MouseUp events.
   * @return A vector that contains all of the MouseUp listeners.
   */
  public Vector getMouseUpListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }

  /**
   * Adds a MouseUp listener.
   * @param listener The listener to add.
   */
  public void addMouseUpListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener, EventType.ONMOUSEUP);
    }
  }

  /**
   * Removes a MouseUp listener.
   * @param listener The listener to remove.
   */
  public void removeMouseUpListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener, EventType.ONMOUSEUP);
    }
  }

  /**
   * Gets the component to display as a popup.  The attribute holds
   * the component's id prefixed with "#".
   */
  public Component getPopup() {
    synchronized (getDomLockObject()) {
      // The attribute stores the popup's id behind a "#" prefix. For example, "#menu1" is stripped
      // by substring(1) to "menu1", which is then looked up with findComponent.
      String id = getElement().getAttribute("popup");
      // A null value, empty text or a bare "#" fails this test. In those cases the method returns
      // null without calling findComponent.
      if (id != null && id.length() > 1) {
        // findComponent runs while the DOM lock is held. Returning from inside the synchronized
        // block releases the lock on the way out.
        return findComponent(id.substring(1));
      }
    } 
    return null;
  }

  /**
   * Sets the component to display as a popup.
   */
  public void setPopup(Component component) {
    // component must not be null, or getId() throws NullPointerException before the attribute is
    // written. Unlike the string setters there is no null path here; clearPopup is the way to
    // remove the attribute.
    synchronized (getDomLockObject()) {
      // The id is read once, at this moment. If the component's id changes later, this attribute
      // still holds the old id, and getPopup will look that old id up.
      String id = "#" + component.getId();
      getElement().setAttribute("popup", id);
    } 
  }

  /**
   * Removes the value specified for the "popup" attribute and
   * causes the default value to be used instead.
   */
  public void clearPopup() {
    synchronized (getDomLockObject()) {
      // This is the only way to remove "popup", because setPopup has no null path.
      getElement().removeAttribute("popup");
    } 
  }

  /**
   * Gets whether the popup window should be displayed.
   */
  public boolean getPopupVisible() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any text other than "true" (case ignored), including null, reads as false.
      value = Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the popup window should be displayed.
   */
  public void setPopupVisible(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("popupVisible", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "popupVisible" attribute and
   * causes the default value to be used instead.
   */
  public void clearPopupVisible() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("popupVisible");
    } 
  }

  /**
   * Gets whether the component should interpret HTML tags to format the text.
   */
  public boolean getRichText() {
    boolean value;
    synchronized (getDomLockObject()) {
      value = Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component should interpret HTML tags to format the text.
   */
  public void setRichText(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("richText", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "richText" attribute and
   * causes the default value to be used instead.
   */
  public void clearRichText() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("richText");
    } 
  }

  /**
   * Gets whether or not the text can be selected.
   */
  public boolean getSelectable() {
    boolean value;
    synchronized (getDomLockObject()) {
      value = Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether or not the text can be selected.
   */
  public void setSelectable(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("selectable", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "selectable" attribute and
   * causes the default value to be used instead.
   */
  public void clearSelectable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("selectable");
    } 
  }

  /**
   * Gets the background color to use when text is highlighted.
   */
  public String getSelectedBackgroundColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("selectedBackgroundColor");
    } 
    return value;
  }

  /**
   * Sets the background color to use when text is highlighted.
   */
  public void setSelectedBackgroundColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("selectedBackgroundColor", attrValue);
      } else {
        getElement().removeAttribute("selectedBackgroundColor");
      }
    } 
  }

  /**
   * Gets the color to use when highlighted text is drawn.
   */
  public String getSelectedFontColor() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("selectedFontColor");
    } 
    return value;
  }

  /**
   * Sets the color to use when highlighted text is drawn.
   */
  public void setSelectedFontColor(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("selectedFontColor", attrValue);
      } else {
        getElement().removeAttribute("selectedFontColor");
      }
    } 
  }

  /**
   * Gets the style class that is used to provide style for
   * this object when it has been selected.
   */
  public String getSelectedStyle() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("selectedStyle");
    } 
    return value;
  }

  /**
   * Sets the style class that is used to provide style for
   * this object when it has been selected.
   */
  public void setSelectedStyle(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("selectedStyle", attrValue);
      } else {
        getElement().removeAttribute("selectedStyle");
      }
    } 
  }

  /**
   * Gets the text that is currently selected in the component.
   */
  public String getSelectedText() {
    String value;
    synchronized (getDomLockObject()) {
      // This is only the stored "selectedText" attribute. It is not derived from "text" or from
      // the start and end positions.
      value = getElement().getAttribute("selectedText");
    } 
    return value;
  }

  /**
   * Sets the text that is currently selected in the component.
   */
  public void setSelectedText(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("selectedText", attrValue);
      } else {
        getElement().removeAttribute("selectedText");
      }
    } 
  }

  /**
   * Gets the key stroke used for activation.
   */
  public String getShortcut() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("shortcut");
    } 
    return value;
  }

  /**
   * Sets the key stroke used for activation.
   */
  public void setShortcut(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("shortcut", attrValue);
      } else {
        getElement().removeAttribute("shortcut");
      }
    } 
  }

  /**
   * Gets the text to display for the shortcut.
   */
  public String getShortcutText() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("shortcutText");
    } 
    return value;
  }

  /**
   * Sets the text to display for the shortcut.
   */
  public void setShortcutText(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("shortcutText", attrValue);
      } else {
        getElement().removeAttribute("shortcutText");
      }
    } 
  }

  /**
   * Gets the starting character of the selected text.  For example, if 
   * the startSelectTextPosition is 0 and the endSelectTextPosition is 
   * 5, then the first five characters in the text will be selected.
   */
  public int getStartTextPosition() {
    int value;
    synchronized (getDomLockObject()) {
      // This reads the attribute "startTextPosition". Null, empty or non-decimal text throws
      // NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("startTextPosition"));
    } 
    return value;
  }

  /**
   * Sets the starting character of the selected text.  For example, if 
   * the startSelectTextPosition is 0 and the endSelectTextPosition is 
   * 5, then the first five characters in the text will be selected.
   */
  public void setStartTextPosition(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("startTextPosition", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "startTextPosition" attribute and
   * causes the default value to be used instead.
   */
  public void clearStartTextPosition() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("startTextPosition");
    } 
  }

  /**
   * Gets the text to display on the component.  Line breaks can be
   * specified by using '\n' in the text. 
   */
  public String getText() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("text");
    } 
    return value;
  }

  /**
   * Sets the text to display on the component.  Line breaks can be
   * specified by using '\n' in the text. 
   */
  public void setText(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      // Null removes "text". An empty string is stored as given, and any '\n' in it is kept
      // unchanged.
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("text", attrValue);
      } else {
        getElement().removeAttribute("text");
      }
    } 
  }

  /**
   * Gets the placement of the text to be horizontally left, center or right
   * of the image on the component.
   */
  public AlignHorizontalType getTextPlacementHorizontal() {
    AlignHorizontalType type;
    synchronized (getDomLockObject()) {
      type = AlignHorizontalType.findType(getElement().getAttribute("textPlacementHorizontal"));
    } 
    return type;
  }

  /**
   * Sets the placement of the text to be horizontally left, center or right
   * of the image on the component.
   */
  public void setTextPlacementHorizontal(AlignHorizontalType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("textPlacementHorizontal", value);
      } else {
        getElement().removeAttribute("textPlacementHorizontal");
      }
    } 
  }

  /**
   * Gets the placement of the text to be vertically top, center or bottom
   * of the image on the component.
   */
  public AlignVerticalType getTextPlacementVertical() {
    AlignVerticalType type;
    synchronized (getDomLockObject()) {
      type = AlignVerticalType.findType(getElement().getAttribute("textPlacementVertical"));
    } 
    return type;
  }

  /**
   * Sets the placement of the text to be vertically top, center or bottom
   * of the image on the component.
   */
  public void setTextPlacementVertical(AlignVerticalType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("textPlacementVertical", value);
      } else {
        getElement().removeAttribute("textPlacementVertical");
      }
    } 
  }

  /**
   * Gets the way text is selected under different circumstances.
   */
  public TextSelectionPolicyType getTextSelectionPolicy() {
    TextSelectionPolicyType type;
    synchronized (getDomLockObject()) {
      type = TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
    } 
    return type;
  }

  /**
   * Sets the way text is selected under different circumstances.
   */
  public void setTextSelectionPolicy(TextSelectionPolicyType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("textSelectionPolicy", value);
      } else {
        getElement().removeAttribute("textSelectionPolicy");
      }
    } 
  }

  /**
   * Gets the tooltip that appears when the mouse is hovering over the component.
   */
  public String getTooltip() {
    String value;
    synchronized (getDomLockObject()) {
      value = getElement().getAttribute("tooltip");
    } 
    return value;
  }

  /**
   * Sets the tooltip that appears when the mouse is hovering over the component.
   */
  public void setTooltip(String value) {
    synchronized (getDomLockObject()) {
      String attrValue = null;
      if (value != null) {
        attrValue = String.valueOf(value);
      }
      if (attrValue != null) {
        getElement().setAttribute("tooltip", attrValue);
      } else {
        getElement().removeAttribute("tooltip");
      }
    } 
  }

  /**
   * Gets the format that the tooltip will use as it is displayed on the client.
   */
  public TooltipFormatType getTooltipFormat() {
    TooltipFormatType type;
    synchronized (getDomLockObject()) {
      type = TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    } 
    return type;
  }

  /**
   * Sets the format that the tooltip will use as it is displayed on the client.
   */
  public void setTooltipFormat(TooltipFormatType type) {
    synchronized (getDomLockObject()) {
      String value = null;
      if (type != null) {
        value = String.valueOf(type);
      }
      if (value != null) {
        getElement().setAttribute("tooltipFormat", value);
      } else {
        getElement().removeAttribute("tooltipFormat");
      }
    } 
  }

  /**
   * Gets whether the component is visible.
   */
  public boolean getVisible() {
    boolean value;
    synchronized (getDomLockObject()) {
      // Any stored text other than "true" (case ignored) reads as not visible.
      value = Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    } 
    return value;
  }

  /**
   * Sets whether the component is visible.
   */
  public void setVisible(boolean value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("visible", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "visible" attribute and
   * causes the default value to be used instead.
   */
  public void clearVisible() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("visible");
    } 
  }

  /**
   * Gets the width of the component in pixels.
   */
  public int getWidth() {
    int value;
    synchronized (getDomLockObject()) {
      // Only a bare integer parses. Text such as "100%" throws NumberFormatException.
      value = Integer.parseInt(getElement().getAttribute("width"));
    } 
    return value;
  }

  /**
   * Sets the width of the component in pixels.
   */
  public void setWidth(int value) {
    synchronized (getDomLockObject()) {
      String attrValue = String.valueOf(value);
      getElement().setAttribute("width", attrValue);
    } 
  }

  /**
   * Removes the value specified for the "width" attribute and
   * causes the default value to be used instead.
   */
  public void clearWidth() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("width");
    } 
  }

  /**
   * Dispatches the event named by the "event" parameter to the matching
   * listeners; unknown events are passed to the superclass.
   */
  public void handleEvent(Application app, IEventParameters params) {
    // handleEvent takes no lock of its own. Each getXListeners call holds getDomLockObject() only
    // while it fetches the vector. The loops that call listeners run after that lock has been
    // released by the getter.
    Vector v = null;
    // Dispatch depends only on the "event" parameter. Each branch that matches ends the method, so
    // an event handled here never reaches the superclass. Anything that matches no branch goes to
    // super.handleEvent at the end, including a value findType cannot map.
    EventType event = EventType.findType(params.getParameter("event"));
    // Event types are compared with ==. findType must therefore return the same constants held in
    // EventType; an equal but distinct object would match no branch and fall through to the
    // superclass.
    if (event == EventType.ONACTIVEGAINED) {
      v = getActiveGainedListeners();
      // A null vector means there is nothing to dispatch for this type. The branch then does
      // nothing, and the superclass is not called either.
      if (v != null) {
        // One event object is built per dispatch and passed to every listener in index order.
        // Later listeners receive the same instance that earlier ones saw.
        ActiveEvent e = new ActiveEvent(params, app);
        // v.size() is read on every pass. Each element is cast to the interface for this event
        // type. addActiveGainedListener only accepts IActiveListener, which keeps this cast valid
        // for listeners added through it.
        for (int i = 0; i < v.size(); i++) {
          ((IActiveListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONACTIVELOST) {
      // ActiveLost uses ActiveEvent and IActiveListener, the same types as ActiveGained. A
      // listener registered for both receives the same event class either way.
      v = getActiveLostListeners();
      if (v != null) {
        ActiveEvent e = new ActiveEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IActiveListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONBEFOREACTIVELOST) {
      v = getBeforeActiveLostListeners();
      if (v != null) {
        // BeforeActiveLost has its own event class and listener interface, so its listeners are
        // not interchangeable with the ActiveGained/ActiveLost ones.
        BeforeActiveLostEvent e = new BeforeActiveLostEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IBeforeActiveLostListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONCOMMAND) {
      v = getCommandListeners();
      if (v != null) {
        CommandEvent e = new CommandEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((ICommandListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONCONTEXTMENU) {
      v = getContextMenuListeners();
      if (v != null) {
        ContextMenuEvent e = new ContextMenuEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IContextMenuListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONCREATE) {
      v = getCreateListeners();
      if (v != null) {
        CreateEvent e = new CreateEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((ICreateListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONDOUBLECLICK) {
      // DoubleClick is delivered as a MouseEvent to IMouseListener, matching the type
      // addDoubleClickListener accepts. It is kept in a separate vector from the other mouse
      // events.
      v = getDoubleClickListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONDRAGDROP) {
      v = getDragDropListeners();
      if (v != null) {
        DragDropEvent e = new DragDropEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IDragDropListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONDRAGEND) {
      v = getDragEndListeners();
      if (v != null) {
        DragEndEvent e = new DragEndEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IDragEndListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONDRAGSTART) {
      v = getDragStartListeners();
      if (v != null) {
        DragStartEvent e = new DragStartEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IDragStartListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONKEYCHAR) {
      v = getKeyCharListeners();
      if (v != null) {
        // KeyChar, KeyDown and KeyUp all build a KeyEvent from the same params. Only the listener
        // vector that is read differs.
        KeyEvent e = new KeyEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IKeyListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONKEYDOWN) {
      v = getKeyDownListeners();
      if (v != null) {
        KeyEvent e = new KeyEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IKeyListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONKEYUP) {
      v = getKeyUpListeners();
      if (v != null) {
        KeyEvent e = new KeyEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IKeyListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEDOWN) {
      v = getMouseDownListeners();
      if (v != null) {
        // The mouse branches (down, drag, move, out, over, up) all build a MouseEvent. Only the
        // vector that is read differs.
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEDRAG) {
      v = getMouseDragListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEMOVE) {
      v = getMouseMoveListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEOUT) {
      v = getMouseOutListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEOVER) {
      v = getMouseOverListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else if (event == EventType.ONMOUSEUP) {
      v = getMouseUpListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i = 0; i < v.size(); i++) {
          ((IMouseListener)v.elementAt(i)).processEvent(e);
        }
      }
    } else {
      // This branch is reached for every event type without a branch above, including a missing or
      // unrecognized "event" parameter.
      super.handleEvent(app, params);
    }
  }
}
