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
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.events.TreeTableAfterSortEvent;
import com.obnonor.nfc.events.TreeTableCollapseEvent;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.events.TreeTableEditorCloseEvent;
import com.obnonor.nfc.events.TreeTableEditorOpenEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.nfc.listeners.ITreeTableCollapseListener;
import com.obnonor.nfc.listeners.ITreeTableEditListener;
import com.obnonor.nfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.nfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.nfc.listeners.ITreeTableExpandListener;
import com.obnonor.nfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.nfc.listeners.ITreeTableSelectListener;
import com.obnonor.nfc.listeners.ITreeTableSortListener;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.RowImageAlignVerticalType;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.nfc.types.TableNavWrapPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Table extends Component {

   /**
    * This is here to support callbacks such as createComponent etc.  If
    * you create a class that does not extend Component, you must provide this
    * package default constructor.
    *
    * @param element Actual DOM Element for this "object" on the server
    */
   Table(Element element) {
      // The element is attached before any accessor runs. Every property below lives only as an
      // attribute of this element; this class keeps no fields of its own.
      super.setElement(element);
   }

   /**
    * Creates a table backed by a new "table" element.
    */
   public Table() {
      // Builds a fresh "table" element and passes it through the package constructor, so both
      // paths attach the element the same way.
      this(Component.createElement("table"));
   }

   /**
    * The accessible name of the component.
    *
    * @return <code>String</code> containing the value
    * @see #setAccessibleName
    */
   public String getAccessibleName() {
      // Every accessor holds the lock from getDomLockObject for the whole attribute access,
      // serialising it with other code that locks the same object.
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("accessibleName");
      }
   }

   /**
    * The accessible name of the component.
    *
    * @param value <code>String</code> for the property
    * @see #getAccessibleName
    */
   public void setAccessibleName(String value) {
      synchronized (getDomLockObject()) {
         // Passing null removes the attribute instead of storing text. An empty string is stored
         // as an empty value. String.valueOf on a String returns that same String.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("accessibleName", str);
         } else {
            getElement().removeAttribute("accessibleName");
         }
      }
   }

   /**
    * The background color of rows 2, 4, 6, etc. (odd numbered rows).
    *
    * @return <code>String</code> containing the value
    * @see #setAltBgColor
    */
   public String getAltBgColor() {
      synchronized (getDomLockObject()) {
         // Returns the stored text unchanged; no colour format is checked on read or write.
         return getElement().getAttribute("altBgColor");
      }
   }

   /**
    * The background color of rows 2, 4, 6, etc. (odd numbered rows).
    *
    * @param value <code>String</code> for the property
    * @see #getAltBgColor
    */
   public void setAltBgColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes altBgColor; any other text, including an empty one, is stored as given.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("altBgColor", str);
         } else {
            getElement().removeAttribute("altBgColor");
         }
      }
   }

   /**
    * The font color of rows 2, 4, 6, etc. (odd numbered rows).
    *
    * @return <code>String</code> containing the value
    * @see #setAltFontColor
    */
   public String getAltFontColor() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("altFontColor");
      }
   }

   /**
    * The font color of rows 2, 4, 6, etc. (odd numbered rows).
    *
    * @param value <code>String</code> for the property
    * @see #getAltFontColor
    */
   public void setAltFontColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes altFontColor rather than writing the text "null".
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("altFontColor", str);
         } else {
            getElement().removeAttribute("altFontColor");
         }
      }
   }

   /**
    * The background color of rows 1, 3, 5, etc. (even numbered rows).
    *
    * @return <code>String</code> containing the value
    * @see #setBgColor
    */
   public String getBgColor() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("bgColor");
      }
   }

   /**
    * The background color of rows 1, 3, 5, etc. (even numbered rows).
    *
    * @param value <code>String</code> for the property
    * @see #getBgColor
    */
   public void setBgColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes bgColor; the value is not checked as a colour.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("bgColor", str);
         } else {
            getElement().removeAttribute("bgColor");
         }
      }
   }

   /**
    * The border color of the border of the table.
    *
    * @return <code>String</code> containing the value
    * @see #setBorderColor
    */
   public String getBorderColor() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("borderColor");
      }
   }

   /**
    * The border color of the border of the table.
    *
    * @param value <code>String</code> for the property
    * @see #getBorderColor
    */
   public void setBorderColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes borderColor; any non-null text is written as is.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("borderColor", str);
         } else {
            getElement().removeAttribute("borderColor");
         }
      }
   }

   /**
    * Defines the border corner.
    *
    * @return <code>String</code> containing the value
    * @see #setBorderCorner
    */
   public String getBorderCorner() {
      synchronized (getDomLockObject()) {
         // The corner text is returned exactly as stored, with no parsing.
         return getElement().getAttribute("borderCorner");
      }
   }

   /**
    * Defines the border corner.
    *
    * @param value <code>String</code> for the property
    * @see #getBorderCorner
    */
   public void setBorderCorner(String value) {
      synchronized (getDomLockObject()) {
         // Null removes borderCorner; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("borderCorner", str);
         } else {
            getElement().removeAttribute("borderCorner");
         }
      }
   }

   /**
    * Enum which signifies the position of the border.
    *
    * @return <code>BorderPositionType</code> containing the value
    * @see #setBorderPosition
    */
   public BorderPositionType getBorderPosition() {
      synchronized (getDomLockObject()) {
         // The attribute text is mapped back through findType; what comes back for missing or
         // unknown text depends on findType.
         return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
      }
   }

   /**
    * Enum which signifies the position of the border.
    *
    * @param value <code>BorderPositionType</code> for the property
    * @see #getBorderPosition
    */
   public void setBorderPosition(BorderPositionType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Stored as the type's String.valueOf text, the form findType reads back. Null skips this
         // and removes the attribute.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("borderPosition", str);
         } else {
            getElement().removeAttribute("borderPosition");
         }
      }
   }

   /**
    * Enum which signifies the style of the border.
    *
    * @return <code>BorderStyleType</code> containing the value
    * @see #setBorderStyle
    */
   public BorderStyleType getBorderStyle() {
      synchronized (getDomLockObject()) {
         // Read back through BorderStyleType.findType from the text the setter wrote.
         return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
      }
   }

   /**
    * Enum which signifies the style of the border.
    *
    * @param value <code>BorderStyleType</code> for the property
    * @see #getBorderStyle
    */
   public void setBorderStyle(BorderStyleType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // The enum is written as its String.valueOf text; null removes borderStyle.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("borderStyle", str);
         } else {
            getElement().removeAttribute("borderStyle");
         }
      }
   }

   /**
    * The width of the table border.
    *
    * @return <code>String</code> containing the value
    * @see #setBorderWidth
    */
   public String getBorderWidth() {
      synchronized (getDomLockObject()) {
         // Border width is kept as text, so units or several values pass through unparsed.
         return getElement().getAttribute("borderWidth");
      }
   }

   /**
    * The width of the table border.
    *
    * @param value <code>String</code> for the property
    * @see #getBorderWidth
    */
   public void setBorderWidth(String value) {
      synchronized (getDomLockObject()) {
         // Null removes borderWidth; an empty string is stored.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("borderWidth", str);
         } else {
            getElement().removeAttribute("borderWidth");
         }
      }
   }

   /**
    * A space-separated list of CSS class names used to specify a style to the table.
    *
    * @return <code>String</code> containing the value
    * @see #setStyleClass
    */
   public String getStyleClass() {
      synchronized (getDomLockObject()) {
         // The property is stored under the attribute name "class", not "styleClass".
         return getElement().getAttribute("class");
      }
   }

   /**
    * A space-separated list of CSS class names used to specify a style to the table.
    *
    * @param value <code>String</code> for the property
    * @see #getStyleClass
    */
   public void setStyleClass(String value) {
      synchronized (getDomLockObject()) {
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         // Writes the "class" attribute; null removes it.
         if (str != null) {
            getElement().setAttribute("class", str);
         } else {
            getElement().removeAttribute("class");
         }
      }
   }

   /**
    * The number of columns the table should span.
    *
    * @return <code>int</code> containing the value
    * @see #setColumnSpan
    */
   public int getColumnSpan() {
      synchronized (getDomLockObject()) {
         // Integer.parseInt throws NumberFormatException when the text is null, empty or not a
         // decimal int. An absent attribute read as null or empty therefore throws here.
         return Integer.parseInt(getElement().getAttribute("columnSpan"));
      }
   }

   /**
    * The number of columns the table should span.
    *
    * @param value <code>int</code> for the property
    * @see #getColumnSpan
    */
   public void setColumnSpan(int value) {
      synchronized (getDomLockObject()) {
         // Stored as decimal text: 3 becomes "3" and -1 becomes "-1". The primitive parameter
         // cannot be null, so removing the attribute needs clearColumnSpan.
         String str = String.valueOf(value);

         getElement().setAttribute("columnSpan", str);
      }
   }

   /**
    * The number of columns the table should span.
    *
    * @see #getColumnSpan
    * @see #setColumnSpan
    */
   public void clearColumnSpan() {
      synchronized (getDomLockObject()) {
         // The only way to drop columnSpan, since the int setter always writes a value.
         getElement().removeAttribute("columnSpan");
      }
   }

   /**
    * Enum which signifies the type of the cursor.
    *
    * @return <code>CursorType</code> containing the value
    * @see #setCursor
    */
   public CursorType getCursor() {
      synchronized (getDomLockObject()) {
         // Mapped through CursorType.findType from the stored text.
         return CursorType.findType(getElement().getAttribute("cursor"));
      }
   }

   /**
    * Enum which signifies the type of the cursor.
    *
    * @param value <code>CursorType</code> for the property
    * @see #getCursor
    */
   public void setCursor(CursorType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes cursor.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("cursor", str);
         } else {
            getElement().removeAttribute("cursor");
         }
      }
   }

   /**
    * If true, this component may drag itself.
    *
    * @return <code>boolean</code> containing the value
    * @see #setDraggable
    */
   public boolean getDraggable() {
      synchronized (getDomLockObject()) {
         // Boolean.valueOf yields true only for "true" in any letter case. Null, empty or any
         // other text reads as false, so an unset attribute and false look the same here.
         return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
      }
   }

   /**
    * If true, this component may drag itself.
    *
    * @param value <code>boolean</code> for the property
    * @see #getDraggable
    */
   public void setDraggable(boolean value) {
      synchronized (getDomLockObject()) {
         // Always writes "true" or "false"; clearDraggable is the way to remove the attribute.
         String str = String.valueOf(value);

         getElement().setAttribute("draggable", str);
      }
   }

   /**
    * If true, this component may drag itself.
    *
    * @see #getDraggable
    * @see #setDraggable
    */
   public void clearDraggable() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("draggable");
      }
   }

   /**
    * Flag used to enable or disable drag selection capability.
    *
    * @return <code>boolean</code> containing the value
    * @see #setDragSelectionEnabled
    */
   public boolean getDragSelectionEnabled() {
      synchronized (getDomLockObject()) {
         // Any text other than "true", ignoring case, reads as false.
         return Boolean.valueOf(getElement().getAttribute("dragSelectionEnabled")).booleanValue();
      }
   }

   /**
    * Flag used to enable or disable drag selection capability.
    *
    * @param value <code>boolean</code> for the property
    * @see #getDragSelectionEnabled
    */
   public void setDragSelectionEnabled(boolean value) {
      synchronized (getDomLockObject()) {
         // Writes "true" or "false"; the attribute is never removed here.
         String str = String.valueOf(value);

         getElement().setAttribute("dragSelectionEnabled", str);
      }
   }

   /**
    * Flag used to enable or disable drag selection capability.
    *
    * @see #getDragSelectionEnabled
    * @see #setDragSelectionEnabled
    */
   public void clearDragSelectionEnabled() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("dragSelectionEnabled");
      }
   }

   /**
    * If true, components may be drag/dropped into this component.
    *
    * @return <code>boolean</code> containing the value
    * @see #setDroppable
    */
   public boolean getDroppable() {
      synchronized (getDomLockObject()) {
         // An unset droppable attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
      }
   }

   /**
    * If true, components may be drag/dropped into this component.
    *
    * @param value <code>boolean</code> for the property
    * @see #getDroppable
    */
   public void setDroppable(boolean value) {
      synchronized (getDomLockObject()) {
         // Writes "true" or "false"; use clearDroppable to remove it.
         String str = String.valueOf(value);

         getElement().setAttribute("droppable", str);
      }
   }

   /**
    * If true, components may be drag/dropped into this component.
    *
    * @see #getDroppable
    * @see #setDroppable
    */
   public void clearDroppable() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("droppable");
      }
   }

   /**
    * Shadow color string.
    *
    * @return <code>String</code> containing the value
    * @see #setDropShadowColor
    */
   public String getDropShadowColor() {
      synchronized (getDomLockObject()) {
         // Returned as stored, with no colour parsing.
         return getElement().getAttribute("dropShadowColor");
      }
   }

   /**
    * Shadow color string.
    *
    * @param value <code>String</code> for the property
    * @see #getDropShadowColor
    */
   public void setDropShadowColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes dropShadowColor; other text is stored as is.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("dropShadowColor", str);
         } else {
            getElement().removeAttribute("dropShadowColor");
         }
      }
   }

   /**
    * Inset size in pixels.
    *
    * @return <code>int</code> containing the value
    * @see #setDropShadowOffset
    */
   public int getDropShadowOffset() {
      synchronized (getDomLockObject()) {
         // Throws NumberFormatException for text that is not a decimal int, including "2px" or
         // "1.5".
         return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
      }
   }

   /**
    * Inset size in pixels.
    *
    * @param value <code>int</code> for the property
    * @see #getDropShadowOffset
    */
   public void setDropShadowOffset(int value) {
      synchronized (getDomLockObject()) {
         // Example: 4 is stored as "4". A negative offset is written as-is, with its minus sign.
         String str = String.valueOf(value);

         getElement().setAttribute("dropShadowOffset", str);
      }
   }

   /**
    * Inset size in pixels.
    *
    * @see #getDropShadowOffset
    * @see #setDropShadowOffset
    */
   public void clearDropShadowOffset() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("dropShadowOffset");
      }
   }

   /**
    * Defines whether this component is enabled or not.
    *
    * @return <code>boolean</code> containing the value
    * @see #setEnabled
    */
   public boolean getEnabled() {
      synchronized (getDomLockObject()) {
         // An unset enabled attribute reads as false here, the same as setEnabled(false).
         return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
      }
   }

   /**
    * Defines whether this component is enabled or not.
    *
    * @param value <code>boolean</code> for the property
    * @see #getEnabled
    */
   public void setEnabled(boolean value) {
      synchronized (getDomLockObject()) {
         // Writes "true" or "false"; clearEnabled removes the attribute instead.
         String str = String.valueOf(value);

         getElement().setAttribute("enabled", str);
      }
   }

   /**
    * Defines whether this component is enabled or not.
    *
    * @see #getEnabled
    * @see #setEnabled
    */
   public void clearEnabled() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("enabled");
      }
   }

   /**
    * Defines whether this table's vertical lines extend through empty space, or just stop at the last cell.
    *
    * @return <code>boolean</code> containing the value
    * @see #setExtendVerticalLines
    */
   public boolean getExtendVerticalLines() {
      synchronized (getDomLockObject()) {
         // Anything other than "true", ignoring case, reads as false.
         return Boolean.valueOf(getElement().getAttribute("extendVerticalLines")).booleanValue();
      }
   }

   /**
    * Defines whether this table's vertical lines extend through empty space, or just stop at the last cell.
    *
    * @param value <code>boolean</code> for the property
    * @see #getExtendVerticalLines
    */
   public void setExtendVerticalLines(boolean value) {
      synchronized (getDomLockObject()) {
         // Always writes one of the two texts "true" or "false".
         String str = String.valueOf(value);

         getElement().setAttribute("extendVerticalLines", str);
      }
   }

   /**
    * Defines whether this table's vertical lines extend through empty space, or just stop at the last cell.
    *
    * @see #getExtendVerticalLines
    * @see #setExtendVerticalLines
    */
   public void clearExtendVerticalLines() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("extendVerticalLines");
      }
   }

   /**
    * The value used to calculate how to distribute excess space.
    *
    * @return <code>int</code> containing the value
    * @see #setFlex
    */
   public int getFlex() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("flex"));
      }
   }

   /**
    * The value used to calculate how to distribute excess space.
    *
    * @param value <code>int</code> for the property
    * @see #getFlex
    */
   public void setFlex(int value) {
      synchronized (getDomLockObject()) {
         // Example: a flex of 2 is stored as "2". Zero and negative values are written without any
         // check.
         String str = String.valueOf(value);

         getElement().setAttribute("flex", str);
      }
   }

   /**
    * The value used to calculate how to distribute excess space.
    *
    * @see #getFlex
    * @see #setFlex
    */
   public void clearFlex() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("flex");
      }
   }

   /**
    * Defines whether this component may receive focus.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFocusable
    */
   public boolean getFocusable() {
      synchronized (getDomLockObject()) {
         // An unset focusable attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
      }
   }

   /**
    * Defines whether this component may receive focus.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFocusable
    */
   public void setFocusable(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         // Writes "true" or "false"; clearFocusable removes the attribute.
         getElement().setAttribute("focusable", str);
      }
   }

   /**
    * Defines whether this component may receive focus.
    *
    * @see #getFocusable
    * @see #setFocusable
    */
   public void clearFocusable() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("focusable");
      }
   }

   /**
    * True if this component has focus.  You can use this property to set the focus as well.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFocused
    */
   public boolean getFocused() {
      synchronized (getDomLockObject()) {
         // Reads the stored text only; an unset focused attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
      }
   }

   /**
    * True if this component has focus.  You can use this property to set the focus as well.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFocused
    */
   public void setFocused(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         // Writing "true" is the documented way to request focus; the value is stored as text like
         // every other flag.
         getElement().setAttribute("focused", str);
      }
   }

   /**
    * True if this component has focus.  You can use this property to set the focus as well.
    *
    * @see #getFocused
    * @see #setFocused
    */
   public void clearFocused() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("focused");
      }
   }

   /**
    * Set to true to enable anti-aliasing on this component's font.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFontAntiAlias
    */
   public boolean getFontAntiAlias() {
      synchronized (getDomLockObject()) {
         // Any text other than "true", ignoring case, reads as false.
         return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
      }
   }

   /**
    * Set to true to enable anti-aliasing on this component's font.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFontAntiAlias
    */
   public void setFontAntiAlias(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("fontAntiAlias", str);
      }
   }

   /**
    * Set to true to enable anti-aliasing on this component's font.
    *
    * @see #getFontAntiAlias
    * @see #setFontAntiAlias
    */
   public void clearFontAntiAlias() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("fontAntiAlias");
      }
   }

   /**
    * Bold style of font.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFontBold
    */
   public boolean getFontBold() {
      synchronized (getDomLockObject()) {
         // An unset fontBold attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
      }
   }

   /**
    * Bold style of font.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFontBold
    */
   public void setFontBold(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("fontBold", str);
      }
   }

   /**
    * Bold style of font.
    *
    * @see #getFontBold
    * @see #setFontBold
    */
   public void clearFontBold() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("fontBold");
      }
   }

   /**
    * The font color of the text.
    *
    * @return <code>String</code> containing the value
    * @see #setFontColor
    */
   public String getFontColor() {
      synchronized (getDomLockObject()) {
         // Font colour text is returned unparsed.
         return getElement().getAttribute("fontColor");
      }
   }

   /**
    * The font color of the text.
    *
    * @param value <code>String</code> for the property
    * @see #getFontColor
    */
   public void setFontColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes fontColor; other text is stored as given.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("fontColor", str);
         } else {
            getElement().removeAttribute("fontColor");
         }
      }
   }

   /**
    * Italic style of font.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFontItalic
    */
   public boolean getFontItalic() {
      synchronized (getDomLockObject()) {
         // An unset fontItalic attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
      }
   }

   /**
    * Italic style of font.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFontItalic
    */
   public void setFontItalic(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("fontItalic", str);
      }
   }

   /**
    * Italic style of font.
    *
    * @see #getFontItalic
    * @see #setFontItalic
    */
   public void clearFontItalic() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("fontItalic");
      }
   }

   /**
    * The name of the font of the text.
    *
    * @return <code>String</code> containing the value
    * @see #setFontName
    */
   public String getFontName() {
      synchronized (getDomLockObject()) {
         // The font name is returned exactly as stored.
         return getElement().getAttribute("fontName");
      }
   }

   /**
    * The name of the font of the text.
    *
    * @param value <code>String</code> for the property
    * @see #getFontName
    */
   public void setFontName(String value) {
      synchronized (getDomLockObject()) {
         // Null removes fontName; an empty string is stored as empty.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("fontName", str);
         } else {
            getElement().removeAttribute("fontName");
         }
      }
   }

   /**
    * The size of the font of the text.
    *
    * @return <code>int</code> containing the value
    * @see #setFontSize
    */
   public int getFontSize() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; a fractional or suffixed size throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("fontSize"));
      }
   }

   /**
    * The size of the font of the text.
    *
    * @param value <code>int</code> for the property
    * @see #getFontSize
    */
   public void setFontSize(int value) {
      synchronized (getDomLockObject()) {
         // Example: 12 is stored as "12".
         String str = String.valueOf(value);

         getElement().setAttribute("fontSize", str);
      }
   }

   /**
    * The size of the font of the text.
    *
    * @see #getFontSize
    * @see #setFontSize
    */
   public void clearFontSize() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("fontSize");
      }
   }

   /**
    * Underlined style of font.
    *
    * @return <code>boolean</code> containing the value
    * @see #setFontUnderline
    */
   public boolean getFontUnderline() {
      synchronized (getDomLockObject()) {
         // An unset fontUnderline attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
      }
   }

   /**
    * Underlined style of font.
    *
    * @param value <code>boolean</code> for the property
    * @see #getFontUnderline
    */
   public void setFontUnderline(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("fontUnderline", str);
      }
   }

   /**
    * Underlined style of font.
    *
    * @see #getFontUnderline
    * @see #setFontUnderline
    */
   public void clearFontUnderline() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("fontUnderline");
      }
   }

   /**
    * Enum used to align horizontally within a Grid.
    *
    * @return <code>GridAlignmentType</code> containing the value
    * @see #setHAlign
    */
   public GridAlignmentType getHAlign() {
      synchronized (getDomLockObject()) {
         // Mapped through GridAlignmentType.findType, the same type getVAlign uses.
         return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
      }
   }

   /**
    * Enum used to align horizontally within a Grid.
    *
    * @param value <code>GridAlignmentType</code> for the property
    * @see #getHAlign
    */
   public void setHAlign(GridAlignmentType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes hAlign.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("hAlign", str);
         } else {
            getElement().removeAttribute("hAlign");
         }
      }
   }

   /**
    * The height of the component in pixels.
    *
    * @return <code>int</code> containing the value
    * @see #setHeight
    */
   public int getHeight() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("height"));
      }
   }

   /**
    * The height of the component in pixels.
    *
    * @param value <code>int</code> for the property
    * @see #getHeight
    */
   public void setHeight(int value) {
      synchronized (getDomLockObject()) {
         // Example: 300 is stored as "300". No range check is made.
         String str = String.valueOf(value);

         getElement().setAttribute("height", str);
      }
   }

   /**
    * The height of the component in pixels.
    *
    * @see #getHeight
    * @see #setHeight
    */
   public void clearHeight() {
      synchronized (getDomLockObject()) {
         // Removes height so that getHeight no longer has stored text to parse.
         getElement().removeAttribute("height");
      }
   }

   /**
    * If set to true, the component will expand horizontally to fill any leftover space.
    *
    * @return <code>boolean</code> containing the value
    * @see #setHGrabSpace
    */
   public boolean getHGrabSpace() {
      synchronized (getDomLockObject()) {
         // An unset hGrabSpace attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
      }
   }

   /**
    * If set to true, the component will expand horizontally to fill any leftover space.
    *
    * @param value <code>boolean</code> for the property
    * @see #getHGrabSpace
    */
   public void setHGrabSpace(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("hGrabSpace", str);
      }
   }

   /**
    * If set to true, the component will expand horizontally to fill any leftover space.
    *
    * @see #getHGrabSpace
    * @see #setHGrabSpace
    */
   public void clearHGrabSpace() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("hGrabSpace");
      }
   }

   /**
    * The background highlight color used for selected item.
    *
    * @return <code>String</code> containing the value
    * @see #setHighlightBgColor
    */
   public String getHighlightBgColor() {
      synchronized (getDomLockObject()) {
         // Returned as stored, with no colour parsing.
         return getElement().getAttribute("highlightBgColor");
      }
   }

   /**
    * The background highlight color used for selected item.
    *
    * @param value <code>String</code> for the property
    * @see #getHighlightBgColor
    */
   public void setHighlightBgColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes highlightBgColor; other text is written unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("highlightBgColor", str);
         } else {
            getElement().removeAttribute("highlightBgColor");
         }
      }
   }

   /**
    * The font highlight color used for selected item.
    *
    * @return <code>String</code> containing the value
    * @see #setHighlightFontColor
    */
   public String getHighlightFontColor() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("highlightFontColor");
      }
   }

   /**
    * The font highlight color used for selected item.
    *
    * @param value <code>String</code> for the property
    * @see #getHighlightFontColor
    */
   public void setHighlightFontColor(String value) {
      synchronized (getDomLockObject()) {
         // Null removes highlightFontColor rather than storing the text "null".
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("highlightFontColor", str);
         } else {
            getElement().removeAttribute("highlightFontColor");
         }
      }
   }

   /**
    * Specifies which horizontal lines are present.
    *
    * @return <code>String</code> containing the value
    * @see #setHorizontalLines
    */
   public String getHorizontalLines() {
      synchronized (getDomLockObject()) {
         // The line specification is kept as free text and returned unparsed.
         return getElement().getAttribute("horizontalLines");
      }
   }

   /**
    * Specifies which horizontal lines are present.
    *
    * @param value <code>String</code> for the property
    * @see #getHorizontalLines
    */
   public void setHorizontalLines(String value) {
      synchronized (getDomLockObject()) {
         // Null removes horizontalLines; any other text is stored as given.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("horizontalLines", str);
         } else {
            getElement().removeAttribute("horizontalLines");
         }
      }
   }

   /**
    * The horizontal scrollbar's policy.
    *
    * @return <code>BehaviorPolicyType</code> containing the value
    * @see #setHorizontalScrollBar
    */
   public BehaviorPolicyType getHorizontalScrollBar() {
      synchronized (getDomLockObject()) {
         // Shares BehaviorPolicyType with getScrollBar but reads its own attribute.
         return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
      }
   }

   /**
    * The horizontal scrollbar's policy.
    *
    * @param value <code>BehaviorPolicyType</code> for the property
    * @see #getHorizontalScrollBar
    */
   public void setHorizontalScrollBar(BehaviorPolicyType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes horizontalScrollBar.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("horizontalScrollBar", str);
         } else {
            getElement().removeAttribute("horizontalScrollBar");
         }
      }
   }

   /**
    * Unique id of this component.
    *
    * @return <code>String</code> containing the value
    * @see #setId
    */
   public String getId() {
      synchronized (getDomLockObject()) {
         // Returns the id attribute as stored. setPopup on another table copies this text at call
         // time.
         return getElement().getAttribute("id");
      }
   }

   /**
    * Unique id of this component.
    *
    * @param value <code>String</code> for the property
    * @see #getId
    */
   public void setId(String value) {
      synchronized (getDomLockObject()) {
         // Null removes id. A component referenced through setPopup keeps the old "#id" text in
         // that table's attribute after a change here.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("id", str);
         } else {
            getElement().removeAttribute("id");
         }
      }
   }

   /**
    * Url or filepath to background image.
    *
    * @return <code>String</code> containing the value
    * @see #setImgBackground
    */
   public String getImgBackground() {
      synchronized (getDomLockObject()) {
         // The path or URL is returned exactly as stored.
         return getElement().getAttribute("imgBackground");
      }
   }

   /**
    * Url or filepath to background image.
    *
    * @param value <code>String</code> for the property
    * @see #getImgBackground
    */
   public void setImgBackground(String value) {
      synchronized (getDomLockObject()) {
         // Null removes imgBackground; the text is not resolved or checked.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("imgBackground", str);
         } else {
            getElement().removeAttribute("imgBackground");
         }
      }
   }

   /**
    * Url or filepath to image for closed nodes.
    *
    * @return <code>String</code> containing the value
    * @see #setImgClosed
    */
   public String getImgClosed() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("imgClosed");
      }
   }

   /**
    * Url or filepath to image for closed nodes.
    *
    * @param value <code>String</code> for the property
    * @see #getImgClosed
    */
   public void setImgClosed(String value) {
      synchronized (getDomLockObject()) {
         // Null removes imgClosed; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("imgClosed", str);
         } else {
            getElement().removeAttribute("imgClosed");
         }
      }
   }

   /**
    * Url or filepath to image for leaf nodes.
    *
    * @return <code>String</code> containing the value
    * @see #setImgLeaf
    */
   public String getImgLeaf() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("imgLeaf");
      }
   }

   /**
    * Url or filepath to image for leaf nodes.
    *
    * @param value <code>String</code> for the property
    * @see #getImgLeaf
    */
   public void setImgLeaf(String value) {
      synchronized (getDomLockObject()) {
         // Null removes imgLeaf; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("imgLeaf", str);
         } else {
            getElement().removeAttribute("imgLeaf");
         }
      }
   }

   /**
    * Url or filepath to image for open nodes.
    *
    * @return <code>String</code> containing the value
    * @see #setImgOpen
    */
   public String getImgOpen() {
      synchronized (getDomLockObject()) {
         return getElement().getAttribute("imgOpen");
      }
   }

   /**
    * Url or filepath to image for open nodes.
    *
    * @param value <code>String</code> for the property
    * @see #getImgOpen
    */
   public void setImgOpen(String value) {
      synchronized (getDomLockObject()) {
         // Null removes imgOpen; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("imgOpen", str);
         } else {
            getElement().removeAttribute("imgOpen");
         }
      }
   }

   /**
    * Milliseconds to reset the keyboard sequence that matches a letter.
    *
    * @return <code>int</code> containing the value
    * @see #setKeyMatchReset
    */
   public int getKeyMatchReset() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int of milliseconds; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
      }
   }

   /**
    * Milliseconds to reset the keyboard sequence that matches a letter.
    *
    * @param value <code>int</code> for the property
    * @see #getKeyMatchReset
    */
   public void setKeyMatchReset(int value) {
      synchronized (getDomLockObject()) {
         // Example: 500 milliseconds is stored as "500".
         String str = String.valueOf(value);

         getElement().setAttribute("keyMatchReset", str);
      }
   }

   /**
    * Milliseconds to reset the keyboard sequence that matches a letter.
    *
    * @see #getKeyMatchReset
    * @see #setKeyMatchReset
    */
   public void clearKeyMatchReset() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("keyMatchReset");
      }
   }

   /**
    * Defines the margin offset.
    *
    * @return <code>String</code> containing the value
    * @see #setMargin
    */
   public String getMargin() {
      synchronized (getDomLockObject()) {
         // The margin is kept as text, so several values or units pass through unparsed.
         return getElement().getAttribute("margin");
      }
   }

   /**
    * Defines the margin offset.
    *
    * @param value <code>String</code> for the property
    * @see #getMargin
    */
   public void setMargin(String value) {
      synchronized (getDomLockObject()) {
         // Null removes margin; an empty string is stored as empty.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("margin", str);
         } else {
            getElement().removeAttribute("margin");
         }
      }
   }

   /**
    * The name of the component.
    *
    * @return <code>String</code> containing the value
    * @see #setName
    */
   public String getName() {
      synchronized (getDomLockObject()) {
         // The name attribute is separate from id and is returned as stored.
         return getElement().getAttribute("name");
      }
   }

   /**
    * The name of the component.
    *
    * @param value <code>String</code> for the property
    * @see #getName
    */
   public void setName(String value) {
      synchronized (getDomLockObject()) {
         // Null removes name; other text is stored as given.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("name", str);
         } else {
            getElement().removeAttribute("name");
         }
      }
   }

   /**
    * The navigation wrap policy.
    *
    * @return <code>TableNavWrapPolicyType</code> containing the value
    * @see #setNavigationWrapPolicy
    */
   public TableNavWrapPolicyType getNavigationWrapPolicy() {
      synchronized (getDomLockObject()) {
         // Mapped through TableNavWrapPolicyType.findType from the stored text.
         return TableNavWrapPolicyType.findType(getElement().getAttribute("navigationWrapPolicy"));
      }
   }

   /**
    * The navigation wrap policy.
    *
    * @param value <code>TableNavWrapPolicyType</code> for the property
    * @see #getNavigationWrapPolicy
    */
   public void setNavigationWrapPolicy(TableNavWrapPolicyType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes navigationWrapPolicy.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("navigationWrapPolicy", str);
         } else {
            getElement().removeAttribute("navigationWrapPolicy");
         }
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IActiveListener IActiveListener} objects
    */
   public Vector getActiveGainedListeners() {
      synchronized (getDomLockObject()) {
         // handleEvent treats a null result as no registered listeners for ONACTIVEGAINED.
         return getEventListeners(EventType.ONACTIVEGAINED);
      }
   }

   /**
    * Add an onactivegained event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IActiveListener IActiveListener}
    */
   public void addActiveGainedListener(IActiveListener l) {
      synchronized (getDomLockObject()) {
         // Registration is keyed by event type. To hear both events, one IActiveListener object
         // must be added here and also through addActiveLostListener.
         addEventListener(l, EventType.ONACTIVEGAINED);
      }
   }

   /**
    * Remove an onactivegained event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IActiveListener IActiveListener} to remove
    */
   public void removeActiveGainedListener(IActiveListener l) {
      synchronized (getDomLockObject()) {
         // Removes the listener only from the ONACTIVEGAINED registration; an ONACTIVELOST
         // registration of the same object stays.
         removeEventListener(l, EventType.ONACTIVEGAINED);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IActiveListener IActiveListener} objects
    */
   public Vector getActiveLostListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONACTIVELOST);
      }
   }

   /**
    * Add an onactivelost event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IActiveListener IActiveListener}
    */
   public void addActiveLostListener(IActiveListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONACTIVELOST);
      }
   }

   /**
    * Remove an onactivelost event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IActiveListener IActiveListener} to remove
    */
   public void removeActiveLostListener(IActiveListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONACTIVELOST);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableAfterSortListener ITreeTableAfterSortListener} objects
    */
   public Vector getAfterSortListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONAFTERSORT);
      }
   }

   /**
    * Add an onaftersort event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableAfterSortListener ITreeTableAfterSortListener}
    */
   public void addAfterSortListener(ITreeTableAfterSortListener l) {
      synchronized (getDomLockObject()) {
         // Called after sorting, through its own vector; an ONSORT registration does not cover
         // this event.
         addEventListener(l, EventType.ONAFTERSORT);
      }
   }

   /**
    * Remove an onaftersort event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableAfterSortListener ITreeTableAfterSortListener} to remove
    */
   public void removeAfterSortListener(ITreeTableAfterSortListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONAFTERSORT);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IBeforeActiveLostListener IBeforeActiveLostListener} objects
    */
   public Vector getBeforeActiveLostListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
    * Add an onbeforeactivelost event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IBeforeActiveLostListener IBeforeActiveLostListener}
    */
   public void addBeforeActiveLostListener(IBeforeActiveLostListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
    * Remove an onbeforeactivelost event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IBeforeActiveLostListener IBeforeActiveLostListener} to remove
    */
   public void removeBeforeActiveLostListener(IBeforeActiveLostListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableCollapseListener ITreeTableCollapseListener} objects
    */
   public Vector getCollapseListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONCOLLAPSE);
      }
   }

   /**
    * Add an oncollapse event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableCollapseListener ITreeTableCollapseListener}
    */
   public void addCollapseListener(ITreeTableCollapseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONCOLLAPSE);
      }
   }

   /**
    * Remove an oncollapse event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableCollapseListener ITreeTableCollapseListener} to remove
    */
   public void removeCollapseListener(ITreeTableCollapseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONCOLLAPSE);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IContextMenuListener IContextMenuListener} objects
    */
   public Vector getContextMenuListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONCONTEXTMENU);
      }
   }

   /**
    * Add an oncontextmenu event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IContextMenuListener IContextMenuListener}
    */
   public void addContextMenuListener(IContextMenuListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONCONTEXTMENU);
      }
   }

   /**
    * Remove an oncontextmenu event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IContextMenuListener IContextMenuListener} to remove
    */
   public void removeContextMenuListener(IContextMenuListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONCONTEXTMENU);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link ICreateListener ICreateListener} objects
    */
   public Vector getCreateListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONCREATE);
      }
   }

   /**
    * Add an oncreate event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ICreateListener ICreateListener}
    */
   public void addCreateListener(ICreateListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONCREATE);
      }
   }

   /**
    * Remove an oncreate event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ICreateListener ICreateListener} to remove
    */
   public void removeCreateListener(ICreateListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONCREATE);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getDoubleClickListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONDOUBLECLICK);
      }
   }

   /**
    * Add an ondoubleclick event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addDoubleClickListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONDOUBLECLICK);
      }
   }

   /**
    * Remove an ondoubleclick event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeDoubleClickListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONDOUBLECLICK);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IDragDropListener IDragDropListener} objects
    */
   public Vector getDragDropListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONDRAGDROP);
      }
   }

   /**
    * Add an ondragdrop event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragDropListener IDragDropListener}
    */
   public void addDragDropListener(IDragDropListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONDRAGDROP);
      }
   }

   /**
    * Remove an ondragdrop event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragDropListener IDragDropListener} to remove
    */
   public void removeDragDropListener(IDragDropListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONDRAGDROP);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IDragEndListener IDragEndListener} objects
    */
   public Vector getDragEndListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONDRAGEND);
      }
   }

   /**
    * Add an ondragend event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragEndListener IDragEndListener}
    */
   public void addDragEndListener(IDragEndListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONDRAGEND);
      }
   }

   /**
    * Remove an ondragend event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragEndListener IDragEndListener} to remove
    */
   public void removeDragEndListener(IDragEndListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONDRAGEND);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IDragStartListener IDragStartListener} objects
    */
   public Vector getDragStartListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONDRAGSTART);
      }
   }

   /**
    * Add an ondragstart event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragStartListener IDragStartListener}
    */
   public void addDragStartListener(IDragStartListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONDRAGSTART);
      }
   }

   /**
    * Remove an ondragstart event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IDragStartListener IDragStartListener} to remove
    */
   public void removeDragStartListener(IDragStartListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONDRAGSTART);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableEditListener ITreeTableEditListener} objects
    */
   public Vector getEditListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONEDIT);
      }
   }

   /**
    * Add an onedit event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditListener ITreeTableEditListener}
    */
   public void addEditListener(ITreeTableEditListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONEDIT);
      }
   }

   /**
    * Remove an onedit event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditListener ITreeTableEditListener} to remove
    */
   public void removeEditListener(ITreeTableEditListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONEDIT);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableEditorCloseListener ITreeTableEditorCloseListener} objects
    */
   public Vector getEditorCloseListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONEDITORCLOSE);
      }
   }

   /**
    * Add an oneditorclose event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditorCloseListener ITreeTableEditorCloseListener}
    */
   public void addEditorCloseListener(ITreeTableEditorCloseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONEDITORCLOSE);
      }
   }

   /**
    * Remove an oneditorclose event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditorCloseListener ITreeTableEditorCloseListener} to remove
    */
   public void removeEditorCloseListener(ITreeTableEditorCloseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONEDITORCLOSE);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableEditorOpenListener ITreeTableEditorOpenListener} objects
    */
   public Vector getEditorOpenListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONEDITOROPEN);
      }
   }

   /**
    * Add an oneditoropen event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditorOpenListener ITreeTableEditorOpenListener}
    */
   public void addEditorOpenListener(ITreeTableEditorOpenListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONEDITOROPEN);
      }
   }

   /**
    * Remove an oneditoropen event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableEditorOpenListener ITreeTableEditorOpenListener} to remove
    */
   public void removeEditorOpenListener(ITreeTableEditorOpenListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONEDITOROPEN);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableExpandListener ITreeTableExpandListener} objects
    */
   public Vector getExpandListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONEXPAND);
      }
   }

   /**
    * Add an onexpand event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableExpandListener ITreeTableExpandListener}
    */
   public void addExpandListener(ITreeTableExpandListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONEXPAND);
      }
   }

   /**
    * Remove an onexpand event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableExpandListener ITreeTableExpandListener} to remove
    */
   public void removeExpandListener(ITreeTableExpandListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONEXPAND);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableFirstExpandListener ITreeTableFirstExpandListener} objects
    */
   public Vector getFirstExpandListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONFIRSTEXPAND);
      }
   }

   /**
    * Add an onfirstexpand event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableFirstExpandListener ITreeTableFirstExpandListener}
    */
   public void addFirstExpandListener(ITreeTableFirstExpandListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONFIRSTEXPAND);
      }
   }

   /**
    * Remove an onfirstexpand event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableFirstExpandListener ITreeTableFirstExpandListener} to remove
    */
   public void removeFirstExpandListener(ITreeTableFirstExpandListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONFIRSTEXPAND);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link IKeyListener IKeyListener} objects
    */
   public Vector getKeyCharListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYCHAR);
      }
   }

   /**
    * Add an onkeychar event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener}
    */
   public void addKeyCharListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         // The same IKeyListener may also be added for ONKEYDOWN and ONKEYUP; each registration is
         // separate.
         addEventListener(l, EventType.ONKEYCHAR);
      }
   }

   /**
    * Remove an onkeychar event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener} to remove
    */
   public void removeKeyCharListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONKEYCHAR);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link IKeyListener IKeyListener} objects
    */
   public Vector getKeyDownListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYDOWN);
      }
   }

   /**
    * Add an onkeydown event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener}
    */
   public void addKeyDownListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONKEYDOWN);
      }
   }

   /**
    * Remove an onkeydown event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener} to remove
    */
   public void removeKeyDownListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONKEYDOWN);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link IKeyListener IKeyListener} objects
    */
   public Vector getKeyUpListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYUP);
      }
   }

   /**
    * Add an onkeyup event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener}
    */
   public void addKeyUpListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONKEYUP);
      }
   }

   /**
    * Remove an onkeyup event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IKeyListener IKeyListener} to remove
    */
   public void removeKeyUpListener(IKeyListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONKEYUP);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseDownListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEDOWN);
      }
   }

   /**
    * Add an onmousedown event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseDownListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         // Only ONMOUSEDOWN dispatch reaches this registration, even though all six mouse events
         // take IMouseListener.
         addEventListener(l, EventType.ONMOUSEDOWN);
      }
   }

   /**
    * Remove an onmousedown event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseDownListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEDOWN);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseDragListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEDRAG);
      }
   }

   /**
    * Add an onmousedrag event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseDragListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONMOUSEDRAG);
      }
   }

   /**
    * Remove an onmousedrag event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseDragListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEDRAG);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseMoveListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEMOVE);
      }
   }

   /**
    * Add an onmousemove event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseMoveListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONMOUSEMOVE);
      }
   }

   /**
    * Remove an onmousemove event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseMoveListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEMOVE);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseOutListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEOUT);
      }
   }

   /**
    * Add an onmouseout event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseOutListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONMOUSEOUT);
      }
   }

   /**
    * Remove an onmouseout event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseOutListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEOUT);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseOverListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEOVER);
      }
   }

   /**
    * Add an onmouseover event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseOverListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONMOUSEOVER);
      }
   }

   /**
    * Remove an onmouseover event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseOverListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEOVER);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IMouseListener IMouseListener} objects
    */
   public Vector getMouseUpListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMOUSEUP);
      }
   }

   /**
    * Add an onmouseup event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener}
    */
   public void addMouseUpListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONMOUSEUP);
      }
   }

   /**
    * Remove an onmouseup event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IMouseListener IMouseListener} to remove
    */
   public void removeMouseUpListener(IMouseListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONMOUSEUP);
      }
   }

   /**
    * Get all listeners objects set for event.
    *
    * @return Vector of {@link IScrollPanePositionChangeListener IScrollPanePositionChangeListener} objects
    */
   public Vector getPositionChangeListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONPOSITIONCHANGE);
      }
   }

   /**
    * Add an onpositionchange event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link IScrollPanePositionChangeListener IScrollPanePositionChangeListener}
    */
   public void addPositionChangeListener(IScrollPanePositionChangeListener l) {
      synchronized (getDomLockObject()) {
         // Listeners added here receive ScrollPanePositionChangeEvent, built in handleEvent.
         addEventListener(l, EventType.ONPOSITIONCHANGE);
      }
   }

   /**
    * Remove an onpositionchange event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link IScrollPanePositionChangeListener IScrollPanePositionChangeListener} to remove
    */
   public void removePositionChangeListener(IScrollPanePositionChangeListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONPOSITIONCHANGE);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableSelectListener ITreeTableSelectListener} objects
    */
   public Vector getSelectListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONSELECT);
      }
   }

   /**
    * Add an onselect event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableSelectListener ITreeTableSelectListener}
    */
   public void addSelectListener(ITreeTableSelectListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONSELECT);
      }
   }

   /**
    * Remove an onselect event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableSelectListener ITreeTableSelectListener} to remove
    */
   public void removeSelectListener(ITreeTableSelectListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONSELECT);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableSortListener ITreeTableSortListener} objects
    */
   public Vector getSortListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONSORT);
      }
   }

   /**
    * Add an onsort event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableSortListener ITreeTableSortListener}
    */
   public void addSortListener(ITreeTableSortListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONSORT);
      }
   }

   /**
    * Remove an onsort event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableSortListener ITreeTableSortListener} to remove
    */
   public void removeSortListener(ITreeTableSortListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONSORT);
      }
   }

   /**
    * Get all listeners objects set for the event.
    *
    * @return Vector of {@link ITreeTableStateChangeListener ITreeTableStateChangeListener} objects
    */
   public Vector getStateChangeListeners() {
      synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONSTATECHANGE);
      }
   }

   /**
    * Add an onstatechange event listener object to the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableStateChangeListener ITreeTableStateChangeListener}
    */
   public void addStateChangeListener(ITreeTableStateChangeListener l) {
      synchronized (getDomLockObject()) {
         addEventListener(l, EventType.ONSTATECHANGE);
      }
   }

   /**
    * Remove an onstatechange event listener from the listener queue of this component.
    *
    * @param l Callback object implementing {@link ITreeTableStateChangeListener ITreeTableStateChangeListener} to remove
    */
   public void removeStateChangeListener(ITreeTableStateChangeListener l) {
      synchronized (getDomLockObject()) {
         removeEventListener(l, EventType.ONSTATECHANGE);
      }
   }

   /**
    * A popup menu component is used for this table.
    *
    * @return {@link Component Component}
    * @see #setPopup
    */
   public Component getPopup() {
      synchronized (getDomLockObject()) {
         // A null attribute, or one holding only the "#" prefix, yields null without calling
         // findComponent. Anything longer is looked up by the text after its first character.
         String ref = getElement().getAttribute("popup");

         // The attribute holds "#" followed by the popup's id
         if (ref != null && ref.length() > 1) {
            return findComponent(ref.substring(1));
         } else {
            return null;
         }
      }
   }

   /**
    * A popup menu component is used for this table.
    *
    * @param c {@link Component Component}
    * @see #getPopup
    */
   public void setPopup(Component c) {
      synchronized (getDomLockObject()) {
         // Stored with a "#" prefix, the form getPopup strips before its lookup. The reference is
         // the id at this moment, so the popup needs its id set before this call, and later id
         // changes are not followed.
         String id = "#" + c.getId();

         getElement().setAttribute("popup", id);
      }
   }

   /**
    * A popup menu component is used for this table.
    *
    * @see #getPopup
    * @see #setPopup
    */
   public void clearPopup() {
      synchronized (getDomLockObject()) {
         // Removing the attribute makes getPopup return null.
         getElement().removeAttribute("popup");
      }
   }

   /**
    * Whether the popup is visible.
    *
    * @return <code>boolean</code> containing the value
    * @see #setPopupVisible
    */
   public boolean getPopupVisible() {
      synchronized (getDomLockObject()) {
         // An unset popupVisible attribute reads as false, the same as an explicit false.
         return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
      }
   }

   /**
    * Whether the popup is visible.
    *
    * @param value <code>boolean</code> for the property
    * @see #getPopupVisible
    */
   public void setPopupVisible(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("popupVisible", str);
      }
   }

   /**
    * Whether the popup is visible.
    *
    * @see #getPopupVisible
    * @see #setPopupVisible
    */
   public void clearPopupVisible() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("popupVisible");
      }
   }

   /**
    * Quick edit flag for editable cells.
    *
    * @return <code>boolean</code> containing the value
    * @see #setQuickEdit
    */
   public boolean getQuickEdit() {
      synchronized (getDomLockObject()) {
         // An unset quickEdit attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("quickEdit")).booleanValue();
      }
   }

   /**
    * Quick edit flag for editable cells.
    *
    * @param value <code>boolean</code> for the property
    * @see #getQuickEdit
    */
   public void setQuickEdit(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("quickEdit", str);
      }
   }

   /**
    * Quick edit flag for editable cells.
    *
    * @see #getQuickEdit
    * @see #setQuickEdit
    */
   public void clearQuickEdit() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("quickEdit");
      }
   }

   /**
    * Set to true to allow users to resize columns.
    *
    * @return <code>boolean</code> containing the value
    * @see #setResizeColumns
    */
   public boolean getResizeColumns() {
      synchronized (getDomLockObject()) {
         // An unset resizeColumns attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("resizeColumns")).booleanValue();
      }
   }

   /**
    * Set to true to allow users to resize columns.
    *
    * @param value <code>boolean</code> for the property
    * @see #getResizeColumns
    */
   public void setResizeColumns(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("resizeColumns", str);
      }
   }

   /**
    * Set to true to allow users to resize columns.
    *
    * @see #getResizeColumns
    * @see #setResizeColumns
    */
   public void clearResizeColumns() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("resizeColumns");
      }
   }

   /**
    * The height in pixels of all the rows.
    *
    * @return <code>int</code> containing the value
    * @see #setRowHeight
    */
   public int getRowHeight() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("rowHeight"));
      }
   }

   /**
    * The height in pixels of all the rows.
    *
    * @param value <code>int</code> for the property
    * @see #getRowHeight
    */
   public void setRowHeight(int value) {
      synchronized (getDomLockObject()) {
         // Example: a row height of 24 is stored as "24". The same value applies to all rows.
         String str = String.valueOf(value);

         getElement().setAttribute("rowHeight", str);
      }
   }

   /**
    * The height in pixels of all the rows.
    *
    * @see #getRowHeight
    * @see #setRowHeight
    */
   public void clearRowHeight() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("rowHeight");
      }
   }

   /**
    * Vertical alignment of row images within the row.
    *
    * @return <code>RowImageAlignVerticalType</code> containing the value
    * @see #setRowImageAlignVertical
    */
   public RowImageAlignVerticalType getRowImageAlignVertical() {
      synchronized (getDomLockObject()) {
         // Mapped through RowImageAlignVerticalType.findType from the stored text.
         return RowImageAlignVerticalType.findType(getElement().getAttribute("rowImageAlignVertical"));
      }
   }

   /**
    * Vertical alignment of row images within the row.
    *
    * @param value <code>RowImageAlignVerticalType</code> for the property
    * @see #getRowImageAlignVertical
    */
   public void setRowImageAlignVertical(RowImageAlignVerticalType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes rowImageAlignVertical.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("rowImageAlignVertical", str);
         } else {
            getElement().removeAttribute("rowImageAlignVertical");
         }
      }
   }

   /**
    * The number of rows the table should span.
    *
    * @return <code>int</code> containing the value
    * @see #setRowSpan
    */
   public int getRowSpan() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("rowSpan"));
      }
   }

   /**
    * The number of rows the table should span.
    *
    * @param value <code>int</code> for the property
    * @see #getRowSpan
    */
   public void setRowSpan(int value) {
      synchronized (getDomLockObject()) {
         // Example: a span of 2 is stored as "2". No range check is made.
         String str = String.valueOf(value);

         getElement().setAttribute("rowSpan", str);
      }
   }

   /**
    * The number of rows the table should span.
    *
    * @see #getRowSpan
    * @see #setRowSpan
    */
   public void clearRowSpan() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("rowSpan");
      }
   }

   /**
    * The scrollbar's policy.
    *
    * @return <code>BehaviorPolicyType</code> containing the value
    * @see #setScrollBar
    */
   public BehaviorPolicyType getScrollBar() {
      synchronized (getDomLockObject()) {
         // Shares BehaviorPolicyType with getHorizontalScrollBar but reads the scrollBar
         // attribute.
         return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
      }
   }

   /**
    * The scrollbar's policy.
    *
    * @param value <code>BehaviorPolicyType</code> for the property
    * @see #getScrollBar
    */
   public void setScrollBar(BehaviorPolicyType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes scrollBar.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("scrollBar", str);
         } else {
            getElement().removeAttribute("scrollBar");
         }
      }
   }

   /**
    * The horizontal scroll position.
    *
    * @return <code>int</code> containing the value
    * @see #setScrollPosHorizontal
    */
   public int getScrollPosHorizontal() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
      }
   }

   /**
    * The horizontal scroll position.
    *
    * @param value <code>int</code> for the property
    * @see #getScrollPosHorizontal
    */
   public void setScrollPosHorizontal(int value) {
      synchronized (getDomLockObject()) {
         // Example: 120 is stored as "120". The position is written without a bounds check.
         String str = String.valueOf(value);

         getElement().setAttribute("scrollPosHorizontal", str);
      }
   }

   /**
    * The horizontal scroll position.
    *
    * @see #getScrollPosHorizontal
    * @see #setScrollPosHorizontal
    */
   public void clearScrollPosHorizontal() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("scrollPosHorizontal");
      }
   }

   /**
    * The vertical scroll position.
    *
    * @return <code>int</code> containing the value
    * @see #setScrollPosVertical
    */
   public int getScrollPosVertical() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
      }
   }

   /**
    * The vertical scroll position.
    *
    * @param value <code>int</code> for the property
    * @see #getScrollPosVertical
    */
   public void setScrollPosVertical(int value) {
      synchronized (getDomLockObject()) {
         // Example: 0 is stored as "0", which is different from clearing the attribute.
         String str = String.valueOf(value);

         getElement().setAttribute("scrollPosVertical", str);
      }
   }

   /**
    * The vertical scroll position.
    *
    * @see #getScrollPosVertical
    * @see #setScrollPosVertical
    */
   public void clearScrollPosVertical() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("scrollPosVertical");
      }
   }

   /**
    * Determines the allowed selection mode.
    *
    * @return <code>SelectionModeType</code> containing the value
    * @see #setSelectionMode
    */
   public SelectionModeType getSelectionMode() {
      synchronized (getDomLockObject()) {
         // Mapped through SelectionModeType.findType from the stored text.
         return SelectionModeType.findType(getElement().getAttribute("selectionMode"));
      }
   }

   /**
    * Determines the allowed selection mode.
    *
    * @param value <code>SelectionModeType</code> for the property
    * @see #getSelectionMode
    */
   public void setSelectionMode(SelectionModeType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes selectionMode.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("selectionMode", str);
         } else {
            getElement().removeAttribute("selectionMode");
         }
      }
   }

   /**
    * Enum used to define the order used when sorting.
    *
    * @return <code>SortType</code> containing the value
    * @see #setSortType
    */
   public SortType getSortType() {
      synchronized (getDomLockObject()) {
         // Mapped through SortType.findType from the stored text.
         return SortType.findType(getElement().getAttribute("sortType"));
      }
   }

   /**
    * Enum used to define the order used when sorting.
    *
    * @param value <code>SortType</code> for the property
    * @see #getSortType
    */
   public void setSortType(SortType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes sortType.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("sortType", str);
         } else {
            getElement().removeAttribute("sortType");
         }
      }
   }

   /**
    * Set to true to let the user change the order of the columns.
    *
    * @return <code>boolean</code> containing the value
    * @see #setSwapColumns
    */
   public boolean getSwapColumns() {
      synchronized (getDomLockObject()) {
         // An unset swapColumns attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("swapColumns")).booleanValue();
      }
   }

   /**
    * Set to true to let the user change the order of the columns.
    *
    * @param value <code>boolean</code> for the property
    * @see #getSwapColumns
    */
   public void setSwapColumns(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("swapColumns", str);
      }
   }

   /**
    * Set to true to let the user change the order of the columns.
    *
    * @see #getSwapColumns
    * @see #setSwapColumns
    */
   public void clearSwapColumns() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("swapColumns");
      }
   }

   /**
    * Specifies the tabbing order of the component.
    *
    * @return <code>String</code> containing the value
    * @see #setTabOrder
    */
   public String getTabOrder() {
      synchronized (getDomLockObject()) {
         // The tab order is kept as text, not as an int, and is returned unparsed.
         return getElement().getAttribute("tabOrder");
      }
   }

   /**
    * Specifies the tabbing order of the component.
    *
    * @param value <code>String</code> for the property
    * @see #getTabOrder
    */
   public void setTabOrder(String value) {
      synchronized (getDomLockObject()) {
         // Null removes tabOrder; any other text is stored as given.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("tabOrder", str);
         } else {
            getElement().removeAttribute("tabOrder");
         }
      }
   }

   /**
    * Sets a Tooltip for this component.
    *
    * @return <code>String</code> containing the value
    * @see #setTooltip
    */
   public String getTooltip() {
      synchronized (getDomLockObject()) {
         // The tooltip text is returned exactly as stored; its format is a separate attribute.
         return getElement().getAttribute("tooltip");
      }
   }

   /**
    * Sets a Tooltip for this component.
    *
    * @param value <code>String</code> for the property
    * @see #getTooltip
    */
   public void setTooltip(String value) {
      synchronized (getDomLockObject()) {
         // Null removes tooltip; an empty string is stored as empty.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("tooltip", str);
         } else {
            getElement().removeAttribute("tooltip");
         }
      }
   }

   /**
    * Specifies the format used for tooltips on this component.
    *
    * @return <code>TooltipFormatType</code> containing the value
    * @see #setTooltipFormat
    */
   public TooltipFormatType getTooltipFormat() {
      synchronized (getDomLockObject()) {
         // Mapped through TooltipFormatType.findType from the stored text.
         return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
      }
   }

   /**
    * Specifies the format used for tooltips on this component.
    *
    * @param value <code>TooltipFormatType</code> for the property
    * @see #getTooltipFormat
    */
   public void setTooltipFormat(TooltipFormatType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes tooltipFormat.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("tooltipFormat", str);
         } else {
            getElement().removeAttribute("tooltipFormat");
         }
      }
   }

   /**
    * Specifies which lines are present for a tree.
    *
    * @return <code>String</code> containing the value
    * @see #setTreeLines
    */
   public String getTreeLines() {
      synchronized (getDomLockObject()) {
         // The tree line specification is returned as stored text.
         return getElement().getAttribute("treeLines");
      }
   }

   /**
    * Specifies which lines are present for a tree.
    *
    * @param value <code>String</code> for the property
    * @see #getTreeLines
    */
   public void setTreeLines(String value) {
      synchronized (getDomLockObject()) {
         // Null removes treeLines; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("treeLines", str);
         } else {
            getElement().removeAttribute("treeLines");
         }
      }
   }

   /**
    * Enum used to align vertically within a Grid.
    *
    * @return <code>GridAlignmentType</code> containing the value
    * @see #setVAlign
    */
   public GridAlignmentType getVAlign() {
      synchronized (getDomLockObject()) {
         // Mapped through GridAlignmentType.findType, the same type getHAlign uses.
         return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
      }
   }

   /**
    * Enum used to align vertically within a Grid.
    *
    * @param value <code>GridAlignmentType</code> for the property
    * @see #getVAlign
    */
   public void setVAlign(GridAlignmentType value) {
      synchronized (getDomLockObject()) {
         String str = null;

         // Written as the enum's String.valueOf text; null removes vAlign.
         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("vAlign", str);
         } else {
            getElement().removeAttribute("vAlign");
         }
      }
   }

   /**
    * Specifies which vertical lines are present.
    *
    * @return <code>String</code> containing the value
    * @see #setVerticalLines
    */
   public String getVerticalLines() {
      synchronized (getDomLockObject()) {
         // The vertical line specification is returned as stored text.
         return getElement().getAttribute("verticalLines");
      }
   }

   /**
    * Specifies which vertical lines are present.
    *
    * @param value <code>String</code> for the property
    * @see #getVerticalLines
    */
   public void setVerticalLines(String value) {
      synchronized (getDomLockObject()) {
         // Null removes verticalLines; other text is stored unchanged.
         String str = null;

         if (value != null)
            str = String.valueOf(value);
         if (str != null) {
            getElement().setAttribute("verticalLines", str);
         } else {
            getElement().removeAttribute("verticalLines");
         }
      }
   }

   /**
    * If set to true, the component will expand vertically to fill any leftover space.
    *
    * @return <code>boolean</code> containing the value
    * @see #setVGrabSpace
    */
   public boolean getVGrabSpace() {
      synchronized (getDomLockObject()) {
         // An unset vGrabSpace attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
      }
   }

   /**
    * If set to true, the component will expand vertically to fill any leftover space.
    *
    * @param value <code>boolean</code> for the property
    * @see #getVGrabSpace
    */
   public void setVGrabSpace(boolean value) {
      synchronized (getDomLockObject()) {
         String str = String.valueOf(value);

         getElement().setAttribute("vGrabSpace", str);
      }
   }

   /**
    * If set to true, the component will expand vertically to fill any leftover space.
    *
    * @see #getVGrabSpace
    * @see #setVGrabSpace
    */
   public void clearVGrabSpace() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("vGrabSpace");
      }
   }

   /**
    * Set to true to show this component, or false to hide it.
    *
    * @return <code>boolean</code> containing the value
    * @see #setVisible
    */
   public boolean getVisible() {
      synchronized (getDomLockObject()) {
         // An unset visible attribute reads as false here, the same as setVisible(false).
         return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
      }
   }

   /**
    * Set to true to show this component, or false to hide it.
    *
    * @param value <code>boolean</code> for the property
    * @see #getVisible
    */
   public void setVisible(boolean value) {
      synchronized (getDomLockObject()) {
         // Always writes "true" or "false"; clearVisible removes the attribute instead.
         String str = String.valueOf(value);

         getElement().setAttribute("visible", str);
      }
   }

   /**
    * Set to true to show this component, or false to hide it.
    *
    * @see #getVisible
    * @see #setVisible
    */
   public void clearVisible() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("visible");
      }
   }

   /**
    * The width of the component in pixels.
    *
    * @return <code>int</code> containing the value
    * @see #setWidth
    */
   public int getWidth() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("width"));
      }
   }

   /**
    * The width of the component in pixels.
    *
    * @param value <code>int</code> for the property
    * @see #getWidth
    */
   public void setWidth(int value) {
      synchronized (getDomLockObject()) {
         // Example: 640 is stored as "640". No range check is made.
         String str = String.valueOf(value);

         getElement().setAttribute("width", str);
      }
   }

   /**
    * The width of the component in pixels.
    *
    * @see #getWidth
    * @see #setWidth
    */
   public void clearWidth() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("width");
      }
   }

   /**
    * The left-most X position of the component in pixels.
    *
    * @return <code>int</code> containing the value
    * @see #setX
    */
   public int getX() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("x"));
      }
   }

   /**
    * The left-most X position of the component in pixels.
    *
    * @param value <code>int</code> for the property
    * @see #getX
    */
   public void setX(int value) {
      synchronized (getDomLockObject()) {
         // Example: -10 is stored as "-10". A negative position is written as given.
         String str = String.valueOf(value);

         getElement().setAttribute("x", str);
      }
   }

   /**
    * The left-most X position of the component in pixels.
    *
    * @see #getX
    * @see #setX
    */
   public void clearX() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("x");
      }
   }

   /**
    * The top-most Y position of the component in pixels.
    *
    * @return <code>int</code> containing the value
    * @see #setY
    */
   public int getY() {
      synchronized (getDomLockObject()) {
         // Parsed as a decimal int; other text throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("y"));
      }
   }

   /**
    * The top-most Y position of the component in pixels.
    *
    * @param value <code>int</code> for the property
    * @see #getY
    */
   public void setY(int value) {
      synchronized (getDomLockObject()) {
         // Example: 48 is stored as "48".
         String str = String.valueOf(value);

         getElement().setAttribute("y", str);
      }
   }

   /**
    * The top-most Y position of the component in pixels.
    *
    * @see #getY
    * @see #setY
    */
   public void clearY() {
      synchronized (getDomLockObject()) {
         getElement().removeAttribute("y");
      }
   }

   /**
    * Get the lockedColumns.
    */
   public LockedColumn[] getLockedColumns() {
      synchronized (getDomLockObject()) {
         // Returns null both when there are no children and when none is a LockedColumn. An empty
         // array is never returned, so callers must check for null.
         Component[] clist = getChildren();
         if (clist != null) {
            Vector vec = new Vector();
            for (int i = 0; i < clist.length; i++) {
               // Only LockedColumn children are kept, in child order. That order defines the index
               // used by getLockedColumn and removeLockedColumn(int).
               if (clist[i] instanceof LockedColumn) {
                  vec.addElement(clist[i]);
               }
            }
            LockedColumn[] tmp = null;
            // No zero-length array is built; when nothing matched, tmp stays null.
            if (vec.size() > 0) {
               tmp = new LockedColumn[vec.size()];
               for (int i = 0; i < tmp.length; i++) {
                  tmp[i] = (LockedColumn) vec.elementAt(i);
               }
            }
            return tmp;
         }
         return null;
      }
   }

   /**
    * Get the lockedColumn given its index.
    */
   public LockedColumn getLockedColumn(int row) {
      synchronized (getDomLockObject()) {
         // The index counts only LockedColumn children. Example: children [LockedColumn A, Column,
         // LockedColumn B] give getLockedColumn(1) == B. getLockedColumns takes the same lock
         // again, which Java monitors allow.
         return getLockedColumns()[row];
      }
   }

   /**
    * Remove all lockedColumns.
    */
   public void removeAllLockedColumns() {
      synchronized (getDomLockObject()) {
         // Works from a snapshot array, so removing children inside the loop does not shift the
         // entries still to be visited. A null snapshot means there is nothing to remove.
         LockedColumn[] tmp = getLockedColumns();
         if (tmp != null) {
            for (int i = 0; i < tmp.length; i++) {
               super.remove(tmp[i]);
            }
         }
      }
   }

   /**
    * Remove a lockedColumn given its index.
    */
   public void removeLockedColumn(int col) {
      synchronized (getDomLockObject()) {
         // The index is resolved against a freshly built list, so after each removal the remaining
         // locked columns move down by one. Example: calling removeLockedColumn(0) twice removes
         // the first two.
         super.remove(getLockedColumns()[col]);
      }
   }

   /**
    * Add a lockedColumn.
    */
   public void addLockedColumn(LockedColumn lockedColumn) {
      synchronized (getDomLockObject()) {
         // Declared outside the loop because its value after the scan is the insertion index.
         int i = 0;
         // The loop index is handed straight to insertChildAt, so this relies on getChildren
         // listing components in the same order as the element's child nodes.
         Component[] clist = getChildren();

         if (clist != null) {
            for (i = 0; i < clist.length; i++) {
               Component comp = clist[i];

               // Stopping at the first Column, FooterRow or Row keeps locked columns as the
               // leading group of children, ahead of every other kind this class manages.
               if (comp instanceof Column) {
                  break;
               } else if (comp instanceof FooterRow) {
                  break;
               } else if (comp instanceof Row) {
                  break;
               }
            }
         }

         // The new locked column lands after any existing locked columns and before everything
         // else. Example: children [LockedColumn, Column, Column, Row] give i = 1. With none of
         // the three types present, i ends at clist.length and the column is appended. With clist
         // null, i stays 0.
         getElement().insertChildAt(i, lockedColumn.getElement());
      }
   }

   /**
    * Remove a lockedColumn given its lockedColumn object.
    */
   public void removeLockedColumn(LockedColumn lockedColumn) {
      synchronized (getDomLockObject()) {
         super.remove(lockedColumn);
      }
   }

   /**
    * Get the columns.
    */
   public Column[] getColumns() {
      synchronized (getDomLockObject()) {
         // Same rule as getLockedColumns: null for no children or no Column child, never an empty
         // array.
         Component[] clist = getChildren();
         if (clist != null) {
            Vector vec = new Vector();
            for (int i = 0; i < clist.length; i++) {
               // Only Column children count, in child order. LockedColumn children are not
               // included here.
               if (clist[i] instanceof Column) {
                  vec.addElement(clist[i]);
               }
            }
            Column[] tmp = null;
            if (vec.size() > 0) {
               tmp = new Column[vec.size()];
               for (int i = 0; i < tmp.length; i++) {
                  tmp[i] = (Column) vec.elementAt(i);
               }
            }
            return tmp;
         }
         return null;
      }
   }

   /**
    * Get the column given its index.
    */
   public Column getColumn(int row) {
      synchronized (getDomLockObject()) {
         // The index counts Column children only. Example: children [LockedColumn, Column C0,
         // Column C1, Row] give getColumn(1) == C1.
         return getColumns()[row];
      }
   }

   /**
    * Remove all columns.
    */
   public void removeAllColumns() {
      synchronized (getDomLockObject()) {
         // A snapshot taken before removal keeps the loop independent of the shrinking child list.
         Column[] tmp = getColumns();
         if (tmp != null) {
            for (int i = 0; i < tmp.length; i++) {
               super.remove(tmp[i]);
            }
         }
      }
   }

   /**
    * Remove a column given its index.
    */
   public void removeColumn(int col) {
      synchronized (getDomLockObject()) {
         // Each call re-reads the columns, so indexes shift down after a removal.
         super.remove(getColumns()[col]);
      }
   }

   /**
    * Add a column.
    */
   public void addColumn(Column column) {
      synchronized (getDomLockObject()) {
         // Its value after the scan is the insertion index passed to insertChildAt.
         int i = 0;
         Component[] clist = getChildren();

         if (clist != null) {
            for (i = 0; i < clist.length; i++) {
               Component comp = clist[i];

               // Columns must come before the footer row and the rows, so the scan stops at
               // whichever of those it meets first.
               if (comp instanceof FooterRow) {
                  break;
               }
               if (comp instanceof Row) {
                  break;
               }
            }
         }

         // The new column goes after the locked columns and the existing columns. Example:
         // children [LockedColumn, Column, Column, FooterRow, Row] give i = 3, making it the third
         // column. Without a FooterRow or Row it is appended; with no children at all it is
         // inserted at 0.
         getElement().insertChildAt(i, column.getElement());
      }
   }

   /**
    * Remove a column given its column object.
    */
   public void removeColumn(Column column) {
      synchronized (getDomLockObject()) {
         super.remove(column);
      }
   }

   /**
    * Get the footerRow.
    */
   public FooterRow getFooterRow() {
      synchronized (getDomLockObject()) {
         Component[] clist = getChildren();
         if (clist != null) {
            for (int i = 0; i < clist.length; i++) {
               // Returns the first FooterRow in child order. setFooterRow replaces an existing
               // footer rather than adding a second one.
               if (clist[i] instanceof FooterRow) {
                  return (FooterRow) clist[i];
               }
            }
         }
         // Also reached when there are no children at all.
         return null;
      }
   }

   /**
    * Set the footerRow.
    */
   public void setFooterRow(FooterRow footerRow) {
      synchronized (getDomLockObject()) {
         // An existing footer row is looked for first, so the table never gains a second one
         // through this method.
         Component[] clist = getChildren();
         if (clist != null) {
            for (int i = 0; i < clist.length; i++) {
               if (clist[i] instanceof FooterRow) {
                  // The new footer takes the old one's place among the children, keeping its
                  // position. Only the first FooterRow found is replaced, and the method returns
                  // without inserting.
                  replaceComponent(clist[i], footerRow);
                  return;
               }
            }
         }

         int i = 0;
         // As in addColumn, the index from getChildren is used directly as the element's child
         // index.
         Component[] children = getChildren();

         if (children != null) {
            for (i = 0; i < children.length; i++) {
               if (children[i] instanceof Row) {
                  break;
               }
            }
         }

         // With no footer row yet, the new one goes before the first Row, after any locked columns
         // and columns. Example: children [Column, Column, Row, Row] give i = 2. With no rows it
         // is appended; with no children i is 0.
         getElement().insertChildAt(i, footerRow.getElement());
      }
   }

   /**
    * Remove the footerRow.
    */
   public void removeFooterRow(FooterRow footerRow) {
      synchronized (getDomLockObject()) {
         super.remove(footerRow);
      }
   }

   /**
    * Get the rows.
    */
   public Row[] getRows() {
      synchronized (getDomLockObject()) {
         // Null for no children or no Row child, never an empty array, as with the other list
         // getters.
         Component[] clist = getChildren();
         if (clist != null) {
            Vector vec = new Vector();
            for (int i = 0; i < clist.length; i++) {
               if (clist[i] instanceof Row) {
                  vec.addElement(clist[i]);
               }
            }
            Row[] tmp = null;
            if (vec.size() > 0) {
               tmp = new Row[vec.size()];
               for (int i = 0; i < tmp.length; i++) {
                  tmp[i] = (Row) vec.elementAt(i);
               }
            }
            return tmp;
         }
         return null;
      }
   }

   /**
    * Get the row given its index.
    */
   public Row getRow(int row) {
      synchronized (getDomLockObject()) {
         // The index counts Row children only, so locked columns, columns and the footer row do
         // not shift it.
         return getRows()[row];
      }
   }

   /**
    * Remove all rows.
    */
   public void removeAllRows() {
      synchronized (getDomLockObject()) {
         // A snapshot taken before removal keeps the loop independent of the shrinking child list.
         // Null means no rows.
         Row[] tmp = getRows();
         if (tmp != null) {
            for (int i = 0; i < tmp.length; i++) {
               super.remove(tmp[i]);
            }
         }
      }
   }

   /**
    * Remove a row given its index.
    */
   public void removeRow(int row) {
      synchronized (getDomLockObject()) {
         // The rows are re-read on every call, so removing index 0 repeatedly removes rows from
         // the front.
         super.remove(getRows()[row]);
      }
   }

   /**
    * Add a row.
    */
   public void addRow(Row row) {
      synchronized (getDomLockObject()) {
         // Rows go through the inherited add instead of a positioned insert. The positioned
         // inserts for locked columns, columns and the footer row all stop at the first Row, which
         // keeps rows after them.
         super.add(row);
      }
   }

   /**
    * Remove a row given its row object.
    */
   public void removeRow(Row row) {
      synchronized (getDomLockObject()) {
         super.remove(row);
      }
   }

   /**
    * Callback for events.
    *
    * @param application Application object reference
    * @param params {@link IEventParameters Event property collection object} for convenience
    */
   public void handleEvent(Application application, IEventParameters params) {
      // This method holds no lock itself. Each get...Listeners call below takes the DOM lock only
      // while it fetches the vector, so every listener callback runs after that lock has been
      // released.
      Vector listeners = null;
      // The "event" parameter names the event that fired. At most one branch below handles it;
      // otherwise the superclass does.
      String eventStr = params.getParameter("event");
      // The branches compare with ==, so a branch runs only when findType returns the identical
      // EventType constant. A null result matches no branch and goes to the superclass.
      EventType type = EventType.findType(eventStr);

      if (type == EventType.ONACTIVEGAINED) {
         listeners = getActiveGainedListeners();
         // A null vector means no listener is registered for this type. In that case the event
         // object is never built.
         if (listeners != null) {
            IActiveListener l = null;

            // One event object is built per dispatch, and the same instance is passed to every
            // listener in the loop.
            ActiveEvent event = new ActiveEvent(params, application);

            // Listeners run in the order the vector holds them. An exception thrown by one leaves
            // this loop, so the listeners after it are not called for this event.
            for (int i = 0; i < listeners.size(); i++) {
               // The cast holds because addActiveGainedListener accepts only IActiveListener. Any
               // other object in this vector would raise ClassCastException here.
               l = (IActiveListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONACTIVELOST) {
         // ONACTIVELOST reuses IActiveListener and ActiveEvent. Which of the two events a listener
         // hears depends only on the vector it was added to.
         listeners = getActiveLostListeners();
         if (listeners != null) {
            IActiveListener l = null;

            ActiveEvent event = new ActiveEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IActiveListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONAFTERSORT) {
         // After-sort listeners are kept apart from the ONSORT listeners handled further down;
         // each event type dispatches only its own vector.
         listeners = getAfterSortListeners();
         if (listeners != null) {
            ITreeTableAfterSortListener l = null;

            TreeTableAfterSortEvent event = new TreeTableAfterSortEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableAfterSortListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONBEFOREACTIVELOST) {
         // Before-active-lost has its own listener and event types, unlike the gained and lost
         // pair above, which share theirs.
         listeners = getBeforeActiveLostListeners();
         if (listeners != null) {
            IBeforeActiveLostListener l = null;

            BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IBeforeActiveLostListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONCOLLAPSE) {
         listeners = getCollapseListeners();
         if (listeners != null) {
            ITreeTableCollapseListener l = null;

            TreeTableCollapseEvent event = new TreeTableCollapseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableCollapseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONCONTEXTMENU) {
         listeners = getContextMenuListeners();
         if (listeners != null) {
            IContextMenuListener l = null;

            ContextMenuEvent event = new ContextMenuEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IContextMenuListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONCREATE) {
         listeners = getCreateListeners();
         if (listeners != null) {
            ICreateListener l = null;

            CreateEvent event = new CreateEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ICreateListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONDOUBLECLICK) {
         // A double click reuses IMouseListener and MouseEvent. The mouse branches further down
         // differ only in the vector they read.
         listeners = getDoubleClickListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONDRAGDROP) {
         listeners = getDragDropListeners();
         if (listeners != null) {
            IDragDropListener l = null;

            DragDropEvent event = new DragDropEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IDragDropListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONDRAGEND) {
         listeners = getDragEndListeners();
         if (listeners != null) {
            IDragEndListener l = null;

            DragEndEvent event = new DragEndEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IDragEndListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONDRAGSTART) {
         listeners = getDragStartListeners();
         if (listeners != null) {
            IDragStartListener l = null;

            DragStartEvent event = new DragStartEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IDragStartListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONEDIT) {
         listeners = getEditListeners();
         if (listeners != null) {
            ITreeTableEditListener l = null;

            TreeTableEditEvent event = new TreeTableEditEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableEditListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONEDITORCLOSE) {
         listeners = getEditorCloseListeners();
         if (listeners != null) {
            ITreeTableEditorCloseListener l = null;

            TreeTableEditorCloseEvent event = new TreeTableEditorCloseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableEditorCloseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONEDITOROPEN) {
         listeners = getEditorOpenListeners();
         if (listeners != null) {
            ITreeTableEditorOpenListener l = null;

            TreeTableEditorOpenEvent event = new TreeTableEditorOpenEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableEditorOpenListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONEXPAND) {
         listeners = getExpandListeners();
         if (listeners != null) {
            ITreeTableExpandListener l = null;

            TreeTableExpandEvent event = new TreeTableExpandEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableExpandListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONFIRSTEXPAND) {
         listeners = getFirstExpandListeners();
         if (listeners != null) {
            ITreeTableFirstExpandListener l = null;

            TreeTableFirstExpandEvent event = new TreeTableFirstExpandEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableFirstExpandListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONKEYCHAR) {
         // The three key events share IKeyListener and KeyEvent. A listener added with
         // addKeyCharListener is called only for ONKEYCHAR, not for key down or key up.
         listeners = getKeyCharListeners();
         if (listeners != null) {
            IKeyListener l = null;

            KeyEvent event = new KeyEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IKeyListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONKEYDOWN) {
         listeners = getKeyDownListeners();
         if (listeners != null) {
            IKeyListener l = null;

            KeyEvent event = new KeyEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IKeyListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONKEYUP) {
         listeners = getKeyUpListeners();
         if (listeners != null) {
            IKeyListener l = null;

            KeyEvent event = new KeyEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IKeyListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEDOWN) {
         // The six mouse events share IMouseListener and MouseEvent. Registering for one of them
         // does not subscribe to the others.
         listeners = getMouseDownListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEDRAG) {
         listeners = getMouseDragListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEMOVE) {
         listeners = getMouseMoveListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEOUT) {
         listeners = getMouseOutListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEOVER) {
         listeners = getMouseOverListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONMOUSEUP) {
         listeners = getMouseUpListeners();
         if (listeners != null) {
            IMouseListener l = null;

            MouseEvent event = new MouseEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IMouseListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONPOSITIONCHANGE) {
         // Position changes use the scroll pane listener and event types, the same ones
         // addPositionChangeListener accepts.
         listeners = getPositionChangeListeners();
         if (listeners != null) {
            IScrollPanePositionChangeListener l = null;

            ScrollPanePositionChangeEvent event = new ScrollPanePositionChangeEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (IScrollPanePositionChangeListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONSELECT) {
         listeners = getSelectListeners();
         if (listeners != null) {
            ITreeTableSelectListener l = null;

            TreeTableSelectEvent event = new TreeTableSelectEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableSelectListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONSORT) {
         listeners = getSortListeners();
         if (listeners != null) {
            ITreeTableSortListener l = null;

            TreeTableSortEvent event = new TreeTableSortEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableSortListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else if (type == EventType.ONSTATECHANGE) {
         listeners = getStateChangeListeners();
         if (listeners != null) {
            ITreeTableStateChangeListener l = null;

            // Like every branch above, this builds its event from the raw params and the
            // application, so each listener reads the same parameter set.
            TreeTableStateChangeEvent event = new TreeTableStateChangeEvent(params, application);

            for (int i = 0; i < listeners.size(); i++) {
               l = (ITreeTableStateChangeListener) listeners.elementAt(i);
               l.processEvent(event);
            }
         }
      } else {
         // Event types with no branch here, and a null findType result, are passed on unchanged to
         // the superclass handler.
         super.handleEvent(application, params);
      }
   }
}
