/*
 * Wraps one XML element tagged comboBox and exposes its attributes as typed properties, its event
 * listeners grouped by event type, and one list-like content child, using the element and listener
 * bookkeeping inherited from Component. Each getter, setter, listener method and child method
 * takes the lock returned by getDomLockObject before it touches the element, and the class keeps
 * no fields, so the element's attribute text is the only property state. Setters turn values into
 * text with String.valueOf, and getters parse that text back with Integer.parseInt,
 * Boolean.valueOf or a type's findType. The setTree, setListBox, setTable and setTreeTable methods
 * share a single slot: the first child that is any of those four kinds is replaced, and otherwise
 * the new child is appended. handleEvent reads the event type from the incoming parameters and
 * passes a newly built event object to each listener registered for that type, handing unknown
 * types to Component.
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
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.TextEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.ITextListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so everything it reports comes from the element bound in the
 * constructor and from Component's listener and child bookkeeping; there is no cached copy that
 * could drift from the element's attributes.
 */
public class ComboBox extends Component {
  
  /**
   * Binds an element that already exists, such as one taken from a parsed document. It is
   * package-private, so only code in this package can attach a ComboBox to an arbitrary element.
   * The element is stored through setElement before any accessor can run, and every getter and
   * setter depends on that through getElement.
   */
  ComboBox(Element element) {
    super.setElement(element);
  }
  
  /**
   * Builds a new element with the tag name comboBox through Component.createElement and then
   * delegates to the element constructor, so both construction routes end in the same setElement
   * call.
   */
  public ComboBox() {
    this(Component.createElement("comboBox"));
  }
  
  /**
   * Returns the attribute text exactly as stored, under the DOM lock; the value for an attribute
   * that was never set is whatever Element.getAttribute gives for a missing name.
   */
  public String getAccessibleName() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("accessibleName");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setAccessibleName(String value) {
    // Holds the DOM lock across the null test and the write, so the change happens under the same
    // lock the getter takes.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      // A null argument removes the attribute instead of storing text, so setting null and never
      // setting the name leave the element in the same state. For a non-null String,
      // String.valueOf returns the same characters, and empty text is stored rather than removed.
      if(sValue != null) {
        getElement().setAttribute("accessibleName",sValue);
      } else {
        getElement().removeAttribute("accessibleName");
      }
    }
  }
  
  /**
   * Converts the stored text back to a value with AlignHorizontalType.findType; the result for
   * missing or unrecognised text is whatever findType returns for it.
   */
  public AlignHorizontalType getAlignHorizontal() {
    synchronized (getDomLockObject()) {
      return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
    }
  }
  
  public void setAlignHorizontal(AlignHorizontalType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        // String.valueOf calls the value's toString, so the stored text is that rendering. For a
        // set followed by a get to give back the same value, findType in the getter must accept
        // exactly this text.
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("alignHorizontal",sValue);
      } else {
        // Passing null clears horizontal alignment by removing the attribute rather than writing a
        // placeholder value.
        getElement().removeAttribute("alignHorizontal");
      }
    }
  }
  
  /**
   * Uses the same text round trip as the horizontal pair, on the alignVertical attribute and
   * through AlignVerticalType.findType.
   */
  public AlignVerticalType getAlignVertical() {
    synchronized (getDomLockObject()) {
      return AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
    }
  }
  
  /**
   * A null argument removes alignVertical, and any other value is written as its toString text.
   */
  public void setAlignVertical(AlignVerticalType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("alignVertical",sValue);
      } else {
        getElement().removeAttribute("alignVertical");
      }
    }
  }
  
  /**
   * Colour text is returned exactly as stored; nothing here checks or normalises its format.
   */
  public String getBgColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("bgColor");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setBgColor(String value) {
    // Any non-null text is written unchecked, including empty text; only null removes bgColor.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("bgColor",sValue);
      } else {
        getElement().removeAttribute("bgColor");
      }
    }
  }
  
  /**
   * Returns the border colour as raw text, just as getBgColor does for the background.
   */
  public String getBorderColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderColor");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setBorderColor(String value) {
    // Uses the same rule as setBgColor: null removes borderColor, and any other text is stored as
    // given.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("borderColor",sValue);
      } else {
        getElement().removeAttribute("borderColor");
      }
    }
  }
  
  /**
   * The corner setting is kept as free text and is not parsed, so reading it cannot throw.
   */
  public String getBorderCorner() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderCorner");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setBorderCorner(String value) {
    // Null removes borderCorner; otherwise the text is stored with no validation.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("borderCorner",sValue);
      } else {
        getElement().removeAttribute("borderCorner");
      }
    }
  }
  
  /**
   * Maps the borderPosition text through BorderPositionType.findType, as the alignment getters do
   * with their types.
   */
  public BorderPositionType getBorderPosition() {
    synchronized (getDomLockObject()) {
      return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
    }
  }
  
  /**
   * Writes the position's toString text, or removes the attribute when the value is null.
   */
  public void setBorderPosition(BorderPositionType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("borderPosition",sValue);
      } else {
        getElement().removeAttribute("borderPosition");
      }
    }
  }
  
  /**
   * Reads borderStyle through BorderStyleType.findType; no default is supplied here when the
   * attribute is missing.
   */
  public BorderStyleType getBorderStyle() {
    synchronized (getDomLockObject()) {
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }
  
  /**
   * A null style removes the attribute, and any other style is stored as its toString text.
   */
  public void setBorderStyle(BorderStyleType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("borderStyle",sValue);
      } else {
        getElement().removeAttribute("borderStyle");
      }
    }
  }
  
  /**
   * Border width is a String property here, unlike height and width, which are parsed as ints, so
   * reading it never raises NumberFormatException.
   */
  public String getBorderWidth() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderWidth");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setBorderWidth(String value) {
    // The text is stored as given, with no check that it holds a number; null removes borderWidth.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("borderWidth",sValue);
      } else {
        getElement().removeAttribute("borderWidth");
      }
    }
  }
  
  /**
   * Reads the attribute named class. A getter called getClass could not be declared here because
   * Object.getClass is final, which is why the property goes by a different Java name.
   */
  public String getStyleClass() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("class");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setStyleClass(String value) {
    // Writes to the class attribute; null removes it, as with the other text properties.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("class",sValue);
      } else {
        getElement().removeAttribute("class");
      }
    }
  }
  
  /**
   * Parses the stored text with Integer.parseInt, which throws NumberFormatException for null or
   * for any text that is not a decimal int. Whether reading a span that was never set fails
   * therefore depends on what getAttribute returns for a missing attribute.
   */
  public int getColumnSpan() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("columnSpan"));
    }
  }
  
  /**
   * Writes the decimal form, so 2 becomes "2" and -1 becomes "-1"; no range is checked. A
   * primitive int cannot express "unset", which is why clearColumnSpan exists.
   */
  public void setColumnSpan(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("columnSpan",sValue);
    }
  }
  
  /**
   * The only way to unset this int property; afterwards getColumnSpan parses whatever getAttribute
   * returns for the missing name.
   */
  public void clearColumnSpan() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("columnSpan");
    }
  }
  
  /**
   * Maps the cursor text through CursorType.findType.
   */
  public CursorType getCursor() {
    synchronized (getDomLockObject()) {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }
  
  /**
   * Null removes the cursor attribute; any other value is stored as its toString text.
   */
  public void setCursor(CursorType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("cursor",sValue);
      } else {
        getElement().removeAttribute("cursor");
      }
    }
  }
  
  /**
   * Parsed like the other int properties, with the same NumberFormatException outcome for
   * non-numeric text. Nothing here ties the index to the length of the text.
   */
  public int getCursorIndex() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("cursorIndex"));
    }
  }
  
  /**
   * Stores the index as decimal text with no bounds check, so negative values or values past the
   * end of the text are written unchanged.
   */
  public void setCursorIndex(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("cursorIndex",sValue);
    }
  }
  
  /**
   * Removes cursorIndex so that no index is stored on the element.
   */
  public void clearCursorIndex() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("cursorIndex");
    }
  }
  
  /**
   * Boolean.valueOf gives true only for the text true in any letter case; null, empty or any other
   * text reads as false. Unlike the int getters, this one cannot throw on unexpected text.
   */
  public boolean getDraggable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }
  
  /**
   * String.valueOf on a boolean writes exactly true or false, both of which the getter reads back
   * correctly.
   */
  public void setDraggable(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("draggable",sValue);
    }
  }
  
  /**
   * Removing the attribute is the only way to leave draggable unset, since a boolean parameter
   * always writes one of the two values.
   */
  public void clearDraggable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("draggable");
    }
  }
  
  /**
   * Uses the same Boolean.valueOf reading as getDraggable: anything other than true, ignoring
   * case, reads as false.
   */
  public boolean getDroppable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }
  
  /**
   * Writes true or false for the droppable flag.
   */
  public void setDroppable(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("droppable",sValue);
    }
  }
  
  /**
   * Removes droppable, so no flag text remains on the element.
   */
  public void clearDroppable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("droppable");
    }
  }
  
  /**
   * Returns the shadow colour as raw text.
   */
  public String getDropShadowColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("dropShadowColor");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setDropShadowColor(String value) {
    // Null removes dropShadowColor; any other text is stored unchecked.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("dropShadowColor",sValue);
      } else {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }
  
  /**
   * Parsed with Integer.parseInt; the shadow offset must be stored as a decimal int, or the read
   * throws.
   */
  public int getDropShadowOffset() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    }
  }
  
  /**
   * Stores the offset as decimal text; negative offsets are written as, for example, "-3".
   */
  public void setDropShadowOffset(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("dropShadowOffset",sValue);
    }
  }
  
  /**
   * Clears the offset so that no number is stored.
   */
  public void clearDropShadowOffset() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("dropShadowOffset");
    }
  }
  
  /**
   * Reads editable as a boolean; missing or non-true text gives false.
   */
  public boolean getEditable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
    }
  }
  
  /**
   * Writes the editable flag as true or false.
   */
  public void setEditable(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("editable",sValue);
    }
  }
  
  /**
   * Removes editable instead of writing false.
   */
  public void clearEditable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("editable");
    }
  }
  
  /**
   * Reads enabled with the same Boolean.valueOf rule, so any text other than true, ignoring case,
   * reports the box as not enabled.
   */
  public boolean getEnabled() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }
  
  /**
   * Only records the flag on the element; nothing in this method changes listener registration or
   * event dispatch.
   */
  public void setEnabled(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("enabled",sValue);
    }
  }
  
  /**
   * Removes the enabled attribute so that no flag is stored.
   */
  public void clearEnabled() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("enabled");
    }
  }
  
  /**
   * Read back like the other ints, with the same NumberFormatException risk; no check here relates
   * it to cursorIndex or to the length of the text.
   */
  public int getEndSelectIndex() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
    }
  }
  
  /**
   * Stores the end index as decimal text without validation.
   */
  public void setEndSelectIndex(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("endSelectIndex",sValue);
    }
  }
  
  /**
   * Removes endSelectIndex.
   */
  public void clearEndSelectIndex() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("endSelectIndex");
    }
  }
  
  /**
   * Parses flex as an int; non-numeric text throws.
   */
  public int getFlex() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("flex"));
    }
  }
  
  /**
   * Writes flex in decimal; zero and negative numbers are stored as given.
   */
  public void setFlex(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("flex",sValue);
    }
  }
  
  /**
   * Removes flex so that no weight is stored.
   */
  public void clearFlex() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("flex");
    }
  }
  
  /**
   * Uses the Boolean.valueOf rule, so a missing flag reads as false here.
   */
  public boolean getFocusable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }
  
  /**
   * Writes focusable as true or false.
   */
  public void setFocusable(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("focusable",sValue);
    }
  }
  
  /**
   * Removes focusable.
   */
  public void clearFocusable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focusable");
    }
  }
  
  /**
   * Reports only what the focused attribute says, under the same true-only parsing rule.
   */
  public boolean getFocused() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }
  
  /**
   * Only writes the attribute; nothing in this method moves focus or clears the flag on other
   * components.
   */
  public void setFocused(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("focused",sValue);
    }
  }
  
  /**
   * Removes focused.
   */
  public void clearFocused() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focused");
    }
  }
  
  /**
   * Converts the stored text with FocusSelectionPolicyType.findType.
   */
  public FocusSelectionPolicyType getFocusSelectionPolicy() {
    synchronized (getDomLockObject()) {
      return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
    }
  }
  
  /**
   * Null removes focusSelectionPolicy; any other value is stored as its toString text.
   */
  public void setFocusSelectionPolicy(FocusSelectionPolicyType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("focusSelectionPolicy",sValue);
      } else {
        getElement().removeAttribute("focusSelectionPolicy");
      }
    }
  }
  
  /**
   * Reads fontAntiAlias as a boolean that defaults to false for anything but true text.
   */
  public boolean getFontAntiAlias() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }
  
  /**
   * Writes the anti-alias flag.
   */
  public void setFontAntiAlias(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("fontAntiAlias",sValue);
    }
  }
  
  /**
   * Removes fontAntiAlias.
   */
  public void clearFontAntiAlias() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontAntiAlias");
    }
  }
  
  /**
   * Uses the same true-only boolean reading, on fontBold.
   */
  public boolean getFontBold() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }
  
  /**
   * Writes fontBold as true or false.
   */
  public void setFontBold(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("fontBold",sValue);
    }
  }
  
  /**
   * Removes fontBold.
   */
  public void clearFontBold() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontBold");
    }
  }
  
  /**
   * Returns the font colour text as stored.
   */
  public String getFontColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("fontColor");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setFontColor(String value) {
    // Null removes fontColor; other text is written unchecked.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("fontColor",sValue);
      } else {
        getElement().removeAttribute("fontColor");
      }
    }
  }
  
  /**
   * Reads the italic flag; any text other than true, ignoring case, gives false.
   */
  public boolean getFontItalic() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }
  
  /**
   * Writes fontItalic.
   */
  public void setFontItalic(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("fontItalic",sValue);
    }
  }
  
  /**
   * Removes fontItalic.
   */
  public void clearFontItalic() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontItalic");
    }
  }
  
  /**
   * Returns the font name text unchanged.
   */
  public String getFontName() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("fontName");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setFontName(String value) {
    // Null removes fontName; empty text is stored rather than removed.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("fontName",sValue);
      } else {
        getElement().removeAttribute("fontName");
      }
    }
  }
  
  /**
   * Parses fontSize as an int, so text such as a number followed by a unit throws
   * NumberFormatException.
   */
  public int getFontSize() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }
  
  /**
   * Stores the size as plain decimal digits with no unit, e.g. 12 becomes "12".
   */
  public void setFontSize(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("fontSize",sValue);
    }
  }
  
  /**
   * Removes fontSize.
   */
  public void clearFontSize() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontSize");
    }
  }
  
  /**
   * Reads fontUnderline with the true-only boolean rule.
   */
  public boolean getFontUnderline() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }
  
  /**
   * Writes the underline flag.
   */
  public void setFontUnderline(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("fontUnderline",sValue);
    }
  }
  
  /**
   * Removes fontUnderline.
   */
  public void clearFontUnderline() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontUnderline");
    }
  }
  
  /**
   * Uses GridAlignmentType rather than AlignHorizontalType, so hAlign and alignHorizontal are
   * separate attributes with separate sets of values.
   */
  public GridAlignmentType getHAlign() {
    synchronized (getDomLockObject()) {
      return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
    }
  }
  
  /**
   * Null removes hAlign; any other value is stored as its toString text.
   */
  public void setHAlign(GridAlignmentType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("hAlign",sValue);
      } else {
        getElement().removeAttribute("hAlign");
      }
    }
  }
  
  /**
   * Parses height as an int; non-numeric text throws NumberFormatException.
   */
  public int getHeight() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("height"));
    }
  }
  
  /**
   * Stores the height in decimal with no lower bound.
   */
  public void setHeight(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("height",sValue);
    }
  }
  
  /**
   * Removes height.
   */
  public void clearHeight() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("height");
    }
  }
  
  /**
   * Reads hGrabSpace with the true-only boolean rule.
   */
  public boolean getHGrabSpace() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
    }
  }
  
  /**
   * Writes the horizontal grab flag.
   */
  public void setHGrabSpace(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("hGrabSpace",sValue);
    }
  }
  
  /**
   * Removes hGrabSpace.
   */
  public void clearHGrabSpace() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("hGrabSpace");
    }
  }
  
  /**
   * setPopup builds its reference from a component's getId, so the id read here is the text that a
   * popup reference to this box would hold after the # prefix.
   */
  public String getId() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("id");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setId(String value) {
    // Changing or removing the id updates only this element; a popup attribute elsewhere that
    // already holds the old id prefixed with # is left as it was.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("id",sValue);
      } else {
        getElement().removeAttribute("id");
      }
    }
  }
  
  /**
   * Returns the background image text exactly as stored.
   */
  public String getImgBackground() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("imgBackground");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setImgBackground(String value) {
    // Null removes imgBackground; other text is stored without checks.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("imgBackground",sValue);
      } else {
        getElement().removeAttribute("imgBackground");
      }
    }
  }
  
  /**
   * Margin is a text property, so it is never parsed and reading it cannot throw.
   */
  public String getMargin() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("margin");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setMargin(String value) {
    // Null removes margin; any other text is stored as given.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("margin",sValue);
      } else {
        getElement().removeAttribute("margin");
      }
    }
  }
  
  /**
   * Returns the name attribute, which is separate from the id attribute that getPopup and setPopup
   * use.
   */
  public String getName() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("name");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setName(String value) {
    // Null removes name; empty text is kept as an empty attribute.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("name",sValue);
      } else {
        getElement().removeAttribute("name");
      }
    }
  }
  
  /**
   * Returns the listener Vector that Component keeps under this event type, fetched while holding
   * the DOM lock. handleEvent calls this and skips dispatch when the result is null.
   */
  public Vector getActiveGainedListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }
  
  /**
   * The IActiveListener parameter type is what lets handleEvent cast every entry added through
   * this method to IActiveListener without failing.
   */
  public void addActiveGainedListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONACTIVEGAINED);
    }
  }
  
  /**
   * Delegates removal to Component under the DOM lock, keyed by the same event type used for
   * adding.
   */
  public void removeActiveGainedListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONACTIVEGAINED);
    }
  }
  
  /**
   * Returns the list for the active-lost event, kept apart from the active-gained list even though
   * both hold IActiveListener.
   */
  public Vector getActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }
  
  /**
   * Registers under ONACTIVELOST, so the listener is called only for that event type and not for
   * active-gained.
   */
  public void addActiveLostListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONACTIVELOST);
    }
  }
  
  /**
   * Removes the listener from the active-lost list only.
   */
  public void removeActiveLostListener(IActiveListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONACTIVELOST);
    }
  }
  
  /**
   * This event has its own listener interface and its own event class, BeforeActiveLostEvent,
   * separate from the two active lists.
   */
  public Vector getBeforeActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }
  
  /**
   * Registers an IBeforeActiveLostListener under ONBEFOREACTIVELOST.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONBEFOREACTIVELOST);
    }
  }
  
  /**
   * Removes the listener from the before-active-lost list.
   */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
    }
  }
  
  /**
   * Command, edit and text-change listeners all use ITextListener and each receives a TextEvent;
   * the three differ only in the EventType key.
   */
  public Vector getCommandListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCOMMAND);
    }
  }
  
  /**
   * Adds to the ONCOMMAND list; the same listener object can also be added to the edit or
   * text-change lists independently.
   */
  public void addCommandListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONCOMMAND);
    }
  }
  
  /**
   * Removes the listener from the command list only.
   */
  public void removeCommandListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONCOMMAND);
    }
  }
  
  /**
   * Returns the list for ONCONTEXTMENU, whose listeners receive a ContextMenuEvent.
   */
  public Vector getContextMenuListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }
  
  /**
   * Registers an IContextMenuListener.
   */
  public void addContextMenuListener(IContextMenuListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONCONTEXTMENU);
    }
  }
  
  /**
   * Removes the listener from the context-menu list.
   */
  public void removeContextMenuListener(IContextMenuListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONCONTEXTMENU);
    }
  }
  
  /**
   * Returns the list for ONCREATE; handleEvent gives each of its listeners a CreateEvent.
   */
  public Vector getCreateListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCREATE);
    }
  }
  
  /**
   * Registers an ICreateListener.
   */
  public void addCreateListener(ICreateListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONCREATE);
    }
  }
  
  /**
   * Removes the listener from the create list.
   */
  public void removeCreateListener(ICreateListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONCREATE);
    }
  }
  
  /**
   * Double-click listeners use IMouseListener, the same interface as the mouse-down to mouse-up
   * lists, and receive a MouseEvent.
   */
  public Vector getDoubleClickListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }
  
  /**
   * Adds to the ONDOUBLECLICK list only.
   */
  public void addDoubleClickListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONDOUBLECLICK);
    }
  }
  
  /**
   * Removes the listener from the double-click list.
   */
  public void removeDoubleClickListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONDOUBLECLICK);
    }
  }
  
  /**
   * Returns the drop list; each of the three drag-related events has its own interface and event
   * class.
   */
  public Vector getDragDropListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }
  
  /**
   * Registers an IDragDropListener under ONDRAGDROP.
   */
  public void addDragDropListener(IDragDropListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONDRAGDROP);
    }
  }
  
  /**
   * Removes the listener from the drop list.
   */
  public void removeDragDropListener(IDragDropListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONDRAGDROP);
    }
  }
  
  /**
   * Returns the ONDRAGEND list, whose listeners receive a DragEndEvent.
   */
  public Vector getDragEndListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }
  
  /**
   * Registers an IDragEndListener.
   */
  public void addDragEndListener(IDragEndListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONDRAGEND);
    }
  }
  
  /**
   * Removes the listener from the drag-end list.
   */
  public void removeDragEndListener(IDragEndListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONDRAGEND);
    }
  }
  
  /**
   * Returns the ONDRAGSTART list, whose listeners receive a DragStartEvent.
   */
  public Vector getDragStartListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }
  
  /**
   * Registers an IDragStartListener.
   */
  public void addDragStartListener(IDragStartListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONDRAGSTART);
    }
  }
  
  /**
   * Removes the listener from the drag-start list.
   */
  public void removeDragStartListener(IDragStartListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONDRAGSTART);
    }
  }
  
  /**
   * Returns the ONEDIT list, dispatched with the same TextEvent class as command and text change.
   */
  public Vector getEditListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONEDIT);
    }
  }
  
  /**
   * Adds an ITextListener under ONEDIT.
   */
  public void addEditListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONEDIT);
    }
  }
  
  /**
   * Removes the listener from the edit list.
   */
  public void removeEditListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONEDIT);
    }
  }
  
  /**
   * Key-char, key-down and key-up listeners share IKeyListener, and each receives a KeyEvent built
   * from the same parameters.
   */
  public Vector getKeyCharListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYCHAR);
    }
  }
  
  /**
   * Adds to the ONKEYCHAR list.
   */
  public void addKeyCharListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONKEYCHAR);
    }
  }
  
  /**
   * Removes the listener from the key-char list.
   */
  public void removeKeyCharListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONKEYCHAR);
    }
  }
  
  /**
   * Returns the ONKEYDOWN list.
   */
  public Vector getKeyDownListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYDOWN);
    }
  }
  
  /**
   * Adds an IKeyListener under ONKEYDOWN.
   */
  public void addKeyDownListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONKEYDOWN);
    }
  }
  
  /**
   * Removes the listener from the key-down list.
   */
  public void removeKeyDownListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONKEYDOWN);
    }
  }
  
  /**
   * Returns the ONKEYUP list.
   */
  public Vector getKeyUpListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONKEYUP);
    }
  }
  
  /**
   * Adds an IKeyListener under ONKEYUP.
   */
  public void addKeyUpListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONKEYUP);
    }
  }
  
  /**
   * Removes the listener from the key-up list.
   */
  public void removeKeyUpListener(IKeyListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONKEYUP);
    }
  }
  
  /**
   * Returns the ONMOUSEDOWN list; each of the six mouse lists is a separate Vector keyed by its
   * own EventType.
   */
  public Vector getMouseDownListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEDOWN.
   */
  public void addMouseDownListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEDOWN);
    }
  }
  
  /**
   * Removes the listener from the mouse-down list.
   */
  public void removeMouseDownListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEDOWN);
    }
  }
  
  /**
   * Returns the ONMOUSEDRAG list.
   */
  public Vector getMouseDragListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEDRAG.
   */
  public void addMouseDragListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEDRAG);
    }
  }
  
  /**
   * Removes the listener from the mouse-drag list.
   */
  public void removeMouseDragListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEDRAG);
    }
  }
  
  /**
   * Returns the ONMOUSEMOVE list.
   */
  public Vector getMouseMoveListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEMOVE.
   */
  public void addMouseMoveListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEMOVE);
    }
  }
  
  /**
   * Removes the listener from the mouse-move list.
   */
  public void removeMouseMoveListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEMOVE);
    }
  }
  
  /**
   * Returns the ONMOUSEOUT list.
   */
  public Vector getMouseOutListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEOUT.
   */
  public void addMouseOutListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEOUT);
    }
  }
  
  /**
   * Removes the listener from the mouse-out list.
   */
  public void removeMouseOutListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEOUT);
    }
  }
  
  /**
   * Returns the ONMOUSEOVER list.
   */
  public Vector getMouseOverListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEOVER.
   */
  public void addMouseOverListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEOVER);
    }
  }
  
  /**
   * Removes the listener from the mouse-over list.
   */
  public void removeMouseOverListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEOVER);
    }
  }
  
  /**
   * Returns the ONMOUSEUP list.
   */
  public Vector getMouseUpListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }
  
  /**
   * Adds an IMouseListener under ONMOUSEUP.
   */
  public void addMouseUpListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONMOUSEUP);
    }
  }
  
  /**
   * Removes the listener from the mouse-up list.
   */
  public void removeMouseUpListener(IMouseListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONMOUSEUP);
    }
  }
  
  /**
   * Returns the ONTEXTCHANGE list, the third list that uses ITextListener and TextEvent.
   */
  public Vector getTextChangeListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONTEXTCHANGE);
    }
  }
  
  /**
   * Adds an ITextListener under ONTEXTCHANGE.
   */
  public void addTextChangeListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      addEventListener(listener,EventType.ONTEXTCHANGE);
    }
  }
  
  /**
   * Removes the listener from the text-change list.
   */
  public void removeTextChangeListener(ITextListener listener) {
    synchronized (getDomLockObject()) {
      removeEventListener(listener,EventType.ONTEXTCHANGE);
    }
  }
  
  /**
   * The attribute holds a reference, # followed by a component id, and not the component itself;
   * the referenced component is resolved each time through findComponent.
   */
  public Component getPopup() {
    synchronized (getDomLockObject()) {
      String id = getElement().getAttribute("popup");
      // The first character is dropped without checking that it is #, and the rest is looked up.
      // For "#menu1" the lookup is for "menu1", while text of one character or less, such as just
      // "#", returns null with no lookup.
      if(id != null && id.length() > 1) {
        return findComponent(id.substring(1));
      }
      return null;
    }
  }
  
  /**
   * Stores only a reference built as # plus component.getId(), so id menu1 gives "#menu1". The
   * component is not added as a child here, and a later change to its id is not followed, so
   * getPopup then searches for the old id. A null argument fails with NullPointerException at the
   * getId call.
   */
  public void setPopup(Component component) {
    synchronized (getDomLockObject()) {
      String id = "#" + component.getId();
      getElement().setAttribute("popup",id);
    }
  }
  
  /**
   * Removes the reference; the popup component itself is not touched.
   */
  public void clearPopup() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("popup");
    }
  }
  
  /**
   * Reads popupVisible with the true-only boolean rule.
   */
  public boolean getPopupVisible() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }
  
  /**
   * Writes the flag only; it does not check that a popup reference is set.
   */
  public void setPopupVisible(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("popupVisible",sValue);
    }
  }
  
  /**
   * Removes popupVisible.
   */
  public void clearPopupVisible() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("popupVisible");
    }
  }
  
  /**
   * Parses rowSpan as an int, with the same NumberFormatException risk as columnSpan.
   */
  public int getRowSpan() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("rowSpan"));
    }
  }
  
  /**
   * Stores the span as decimal text with no range check.
   */
  public void setRowSpan(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("rowSpan",sValue);
    }
  }
  
  /**
   * Removes rowSpan.
   */
  public void clearRowSpan() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("rowSpan");
    }
  }
  
  /**
   * Tab order is kept as text and never parsed, so reading it cannot throw.
   */
  public String getTabOrder() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("tabOrder");
    }
  }
  
  /**
   * Null removes tabOrder; other text is stored unchecked.
   */
  public void setTabOrder(String value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("tabOrder",sValue);
      } else {
        getElement().removeAttribute("tabOrder");
      }
    }
  }
  
  /**
   * Returns the text attribute, which is kept separate from the value attribute read by getValue.
   */
  public String getText() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("text");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setText(String value) {
    // Null removes text; empty text is stored as an empty attribute.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("text",sValue);
      } else {
        getElement().removeAttribute("text");
      }
    }
  }
  
  /**
   * Returns the tooltip text as stored; how it is read depends on tooltipFormat.
   */
  public String getTooltip() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("tooltip");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setTooltip(String value) {
    // Null removes tooltip; other text is stored unchecked.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("tooltip",sValue);
      } else {
        getElement().removeAttribute("tooltip");
      }
    }
  }
  
  /**
   * Maps tooltipFormat through TooltipFormatType.findType.
   */
  public TooltipFormatType getTooltipFormat() {
    synchronized (getDomLockObject()) {
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }
  
  /**
   * Null removes tooltipFormat; any other value is stored as its toString text.
   */
  public void setTooltipFormat(TooltipFormatType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("tooltipFormat",sValue);
      } else {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }
  
  /**
   * Like getHAlign, this uses GridAlignmentType and is independent of alignVertical.
   */
  public GridAlignmentType getVAlign() {
    synchronized (getDomLockObject()) {
      return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
    }
  }
  
  /**
   * Null removes vAlign; any other value is stored as its toString text.
   */
  public void setVAlign(GridAlignmentType value) {
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("vAlign",sValue);
      } else {
        getElement().removeAttribute("vAlign");
      }
    }
  }
  
  /**
   * Returns the value attribute; nothing here keeps it in step with the text attribute.
   */
  public String getValue() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("value");
    }
  }
  
  /**
   * This attribute is assigned to a String
   */
  public void setValue(String value) {
    // Null removes value; other text is stored as given.
    synchronized (getDomLockObject()) {
      String sValue = null;
      if(value != null) {
        sValue = String.valueOf(value);
      }
      if(sValue != null) {
        getElement().setAttribute("value",sValue);
      } else {
        getElement().removeAttribute("value");
      }
    }
  }
  
  /**
   * Reads vGrabSpace with the true-only boolean rule.
   */
  public boolean getVGrabSpace() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
    }
  }
  
  /**
   * Writes the vertical grab flag.
   */
  public void setVGrabSpace(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("vGrabSpace",sValue);
    }
  }
  
  /**
   * Removes vGrabSpace.
   */
  public void clearVGrabSpace() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("vGrabSpace");
    }
  }
  
  /**
   * Any text other than true, ignoring case, reports the box as not visible.
   */
  public boolean getVisible() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }
  
  /**
   * Writes the visible flag as true or false.
   */
  public void setVisible(boolean value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("visible",sValue);
    }
  }
  
  /**
   * Removes visible.
   */
  public void clearVisible() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("visible");
    }
  }
  
  /**
   * Parses width as an int; non-numeric text throws NumberFormatException.
   */
  public int getWidth() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("width"));
    }
  }
  
  /**
   * Stores the width in decimal with no bounds check.
   */
  public void setWidth(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("width",sValue);
    }
  }
  
  /**
   * Removes width.
   */
  public void clearWidth() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("width");
    }
  }
  
  /**
   * Parses x as an int, with the same exception for non-numeric text.
   */
  public int getX() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("x"));
    }
  }
  
  /**
   * Stores x in decimal; negative coordinates are written as given.
   */
  public void setX(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("x",sValue);
    }
  }
  
  /**
   * Removes x.
   */
  public void clearX() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("x");
    }
  }
  
  /**
   * Parses y as an int.
   */
  public int getY() {
    synchronized (getDomLockObject()) {
      return Integer.parseInt(getElement().getAttribute("y"));
    }
  }
  
  /**
   * Stores y in decimal.
   */
  public void setY(int value) {
    synchronized (getDomLockObject()) {
      String sValue = String.valueOf(value);
      getElement().setAttribute("y",sValue);
    }
  }
  
  /**
   * Removes y.
   */
  public void clearY() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("y");
    }
  }
  
  /**
   * Scans children in the order getChildren returns them and returns the first that is a Tree, or
   * subclass of Tree, or null if none is found or getChildren returns null.
   */
  public Tree getTree() {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof Tree) {
            return (Tree)components[i];
          }
        }
      }
      return null;
    }
  }
  
  /**
   * Tree, ListBox, Table and TreeTable share one content slot. The loop stops at the first child
   * that is any of the four and replaces it with the argument, so setting a Tree while a ListBox
   * is present swaps the ListBox out. Children of other kinds are skipped.
   */
  public void setTree(Tree component) {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          // Each child is tested against all four kinds before the loop moves on, so the child
          // that gets replaced is the earliest in child order, not the earliest kind in this
          // chain.
          if(components[i] instanceof Tree) {
            replaceComponent(components[i],component);
            // Returning right after the replacement means at most one existing child is replaced
            // per call, even if several content children are present.
            return;
          }if(components[i] instanceof ListBox) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof Table) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof TreeTable) {
            replaceComponent(components[i],component);
            return;
          }
        }
      }
      // Reached only when getChildren returns null or no child is one of the four kinds; the new
      // component is then appended as a child.
      super.add(component);
    }
  }
  
  /**
   * Passes the argument straight to the inherited remove, with no check that it is the current
   * content child.
   */
  public void removeTree(Tree component) {
    synchronized (getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * Returns the first ListBox child. Because the set methods share one slot, this returns null
   * while a Tree, Table or TreeTable fills that slot, unless children were added by some other
   * route.
   */
  public ListBox getListBox() {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof ListBox) {
            return (ListBox)components[i];
          }
        }
      }
      return null;
    }
  }
  
  /**
   * Uses the same single-slot replacement as setTree, with a ListBox as the new child: for a Table
   * child, replaceComponent receives that Table and the new ListBox, and with no content child the
   * ListBox is appended.
   */
  public void setListBox(ListBox component) {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof Tree) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof ListBox) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof Table) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof TreeTable) {
            replaceComponent(components[i],component);
            return;
          }
        }
      }
      super.add(component);
    }
  }
  
  /**
   * Delegates to the inherited remove without checking that the ListBox is a child.
   */
  public void removeListBox(ListBox component) {
    synchronized (getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * Returns the first Table child, scanning in child order, or null.
   */
  public Table getTable() {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof Table) {
            return (Table)components[i];
          }
        }
      }
      return null;
    }
  }
  
  /**
   * Replaces the first Tree, ListBox, Table or TreeTable child with the Table, and appends it when
   * there is none.
   */
  public void setTable(Table component) {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof Tree) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof ListBox) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof Table) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof TreeTable) {
            replaceComponent(components[i],component);
            return;
          }
        }
      }
      super.add(component);
    }
  }
  
  /**
   * Delegates to the inherited remove for the given Table.
   */
  public void removeTable(Table component) {
    synchronized (getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * Returns the first TreeTable child, or null if there is none or getChildren returns null.
   */
  public TreeTable getTreeTable() {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof TreeTable) {
            return (TreeTable)components[i];
          }
        }
      }
      return null;
    }
  }
  
  /**
   * Replaces the first child of any of the four content kinds with the TreeTable, and appends it
   * when no such child exists.
   */
  public void setTreeTable(TreeTable component) {
    synchronized (getDomLockObject()) {
      Component[] components = getChildren();
      if(components != null) {
        for(int i = 0; i < components.length; i++) {
          if(components[i] instanceof Tree) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof ListBox) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof Table) {
            replaceComponent(components[i],component);
            return;
          }if(components[i] instanceof TreeTable) {
            replaceComponent(components[i],component);
            return;
          }
        }
      }
      super.add(component);
    }
  }
  
  /**
   * Delegates to the inherited remove for the given TreeTable.
   */
  public void removeTreeTable(TreeTable component) {
    synchronized (getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * Entry point for an incoming event: it finds the type from the parameter named event and walks
   * an if-else chain over the twenty-one types handled here, each with its own listener list and
   * event class, and only one branch runs. The method takes no lock itself; only the listener
   * lookup inside each branch is synchronized, and the processEvent calls here are not wrapped in
   * the DOM lock.
   */
  public void handleEvent(Application app, IEventParameters params) {
    // Declared once as Object and reused by every branch, each of which casts it to its own
    // interface before the call.
    Object listener = null;
    // The parameter text is mapped with EventType.findType; any result that no branch matches,
    // including null, falls through to the final else.
    EventType type = EventType.findType(params.getParameter("event"));
    if(type == EventType.ONACTIVEGAINED) {
      Vector listeners = getActiveGainedListeners();
      // A null list means no event object is built and nothing is called; an empty list builds the
      // event but the loop calls nobody.
      if(listeners != null) {
        // One event object is built from the raw parameters and the application, and every
        // listener in the loop receives that same instance.
        ActiveEvent event = new ActiveEvent(params, app);
        // size() is re-read on every pass rather than cached, so the loop follows any change to
        // this Vector's size made while the listeners run.
        for(int i = 0; i < listeners.size(); i++) {
          // Entries added through addActiveGainedListener are always IActiveListener, so this cast
          // succeeds for them; any other kind of object in the list would raise ClassCastException
          // here.
          listener = (IActiveListener)listeners.elementAt(i);
          ((IActiveListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONACTIVELOST) {
      // Lost and gained share ActiveEvent and IActiveListener; only the list consulted differs.
      Vector listeners = getActiveLostListeners();
      if(listeners != null) {
        ActiveEvent event = new ActiveEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IActiveListener)listeners.elementAt(i);
          ((IActiveListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONBEFOREACTIVELOST) {
      // Builds a BeforeActiveLostEvent, the only event class used by this branch.
      Vector listeners = getBeforeActiveLostListeners();
      if(listeners != null) {
        // One BeforeActiveLostEvent instance goes to every listener in the list, in list order.
        BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IBeforeActiveLostListener)listeners.elementAt(i);
          ((IBeforeActiveLostListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONCOMMAND) {
      // Command events are dispatched as a TextEvent to ITextListener entries.
      Vector listeners = getCommandListeners();
      if(listeners != null) {
        TextEvent event = new TextEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (ITextListener)listeners.elementAt(i);
          ((ITextListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONCONTEXTMENU) {
      // Context-menu listeners receive a ContextMenuEvent built from the same parameters.
      Vector listeners = getContextMenuListeners();
      if(listeners != null) {
        ContextMenuEvent event = new ContextMenuEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IContextMenuListener)listeners.elementAt(i);
          ((IContextMenuListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONCREATE) {
      // Create listeners receive a CreateEvent.
      Vector listeners = getCreateListeners();
      if(listeners != null) {
        CreateEvent event = new CreateEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (ICreateListener)listeners.elementAt(i);
          ((ICreateListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONDOUBLECLICK) {
      // A double click is delivered as a MouseEvent, the same class used by the six mouse branches
      // further down.
      Vector listeners = getDoubleClickListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONDRAGDROP) {
      // Drop listeners receive a DragDropEvent.
      Vector listeners = getDragDropListeners();
      if(listeners != null) {
        DragDropEvent event = new DragDropEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IDragDropListener)listeners.elementAt(i);
          ((IDragDropListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONDRAGEND) {
      // Drag-end listeners receive a DragEndEvent.
      Vector listeners = getDragEndListeners();
      if(listeners != null) {
        DragEndEvent event = new DragEndEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IDragEndListener)listeners.elementAt(i);
          ((IDragEndListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONDRAGSTART) {
      // Drag-start listeners receive a DragStartEvent.
      Vector listeners = getDragStartListeners();
      if(listeners != null) {
        DragStartEvent event = new DragStartEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IDragStartListener)listeners.elementAt(i);
          ((IDragStartListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONEDIT) {
      // Edit events use the same TextEvent class as command and text change.
      Vector listeners = getEditListeners();
      if(listeners != null) {
        TextEvent event = new TextEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (ITextListener)listeners.elementAt(i);
          ((ITextListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONKEYCHAR) {
      // Key-char, key-down and key-up each build their own KeyEvent from the parameters.
      Vector listeners = getKeyCharListeners();
      if(listeners != null) {
        KeyEvent event = new KeyEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IKeyListener)listeners.elementAt(i);
          ((IKeyListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONKEYDOWN) {
      // Key-down listeners receive a KeyEvent.
      Vector listeners = getKeyDownListeners();
      if(listeners != null) {
        KeyEvent event = new KeyEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IKeyListener)listeners.elementAt(i);
          ((IKeyListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONKEYUP) {
      // Key-up listeners receive a KeyEvent.
      Vector listeners = getKeyUpListeners();
      if(listeners != null) {
        KeyEvent event = new KeyEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IKeyListener)listeners.elementAt(i);
          ((IKeyListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEDOWN) {
      // Each mouse branch builds its own MouseEvent and walks only the list for its type.
      Vector listeners = getMouseDownListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEDRAG) {
      // Mouse-drag listeners receive a MouseEvent.
      Vector listeners = getMouseDragListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEMOVE) {
      // Mouse-move listeners receive a MouseEvent.
      Vector listeners = getMouseMoveListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEOUT) {
      // Mouse-out listeners receive a MouseEvent.
      Vector listeners = getMouseOutListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEOVER) {
      // Mouse-over listeners receive a MouseEvent.
      Vector listeners = getMouseOverListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONMOUSEUP) {
      // Mouse-up listeners receive a MouseEvent.
      Vector listeners = getMouseUpListeners();
      if(listeners != null) {
        MouseEvent event = new MouseEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (IMouseListener)listeners.elementAt(i);
          ((IMouseListener)listener).processEvent(event);
        }
      }
    } else if(type == EventType.ONTEXTCHANGE) {
      // Text-change listeners receive a TextEvent, as command and edit listeners do.
      Vector listeners = getTextChangeListeners();
      if(listeners != null) {
        TextEvent event = new TextEvent(params, app);
        for(int i = 0; i < listeners.size(); i++) {
          listener = (ITextListener)listeners.elementAt(i);
          ((ITextListener)listener).processEvent(event);
        }
      }
    } else {
      // Any other type, including null from findType, is passed to Component's handleEvent with
      // the same application and parameters, so ComboBox dispatches only the twenty-one types
      // above itself.
      super.handleEvent(app, params);
    }
  }
}
