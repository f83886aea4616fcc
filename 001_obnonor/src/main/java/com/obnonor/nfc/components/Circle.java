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
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A Circle UI Component.
 * 
 * <p>This component displays a shape using the style, focus, mouse, and drag properties as other components.</p>
 * 
 * <p>The XML representation of a Circle is:</p>
 * <pre>
 * &lt;circle
 *     [antiAlias='true|false']
 *     [bgColor='color']
 *     [borderColor='color']
 *     [borderCorner='10|0,20|3,10']
 *     [borderStyle='none|solid|dotted|dashed|double|groove|ridge|inset|outset']
 *     [borderWidth='width']
 *     [class='class']
 *     [cursor='text|pointer|crosshair|move|wait|e-resize|ne-resize|nw-resize|n-resize|se-resize|sw-resize|s-resize|w-resize|default']
 *     [cx='integer']
 *     [cy='integer']
 *     [draggable='true|false']
 *     [droppable='true|false']
 *     [dropShadowColor='color']
 *     [dropShadowOffset='integer']
 *     [enabled='true|false']
 *     [fill='color']
 *     [focusable='true|false']
 *     [focused='true|false']
 *     [fontAntiAlias='true|false']
 *     [fontBold='true|false']
 *     [fontColor='color']
 *     [fontItalic='true|false']
 *     [fontName='fontName']
 *     [fontSize='fontSize']
 *     [fontUnderline='true|false']
 *     [id='identifier']
 *     [ignoreEvents='true|false']
 *     [imgBackground='URL']
 *     [margin='margin']
 *     [name='name']
 *     [onactivegained='deferred|eventHandler()']
 *     [onactivelost='deferred|eventHandler()']
 *     [onbeforeactivelost='deferred|eventHandler()']
 *     [oncontextmenu='deferred|eventHandler()']
 *     [oncreate='deferred|eventHandler()']
 *     [ondoubleclick='deferred|eventHandler()']
 *     [ondragdrop='deferred|eventHandler()']
 *     [ondragend='deferred|eventHandler()']
 *     [ondragstart='deferred|eventHandler()']
 *     [onmousedown='deferred|eventHandler()']
 *     [onmousedrag='deferred|eventHandler()']
 *     [onmousemove='deferred|eventHandler()']
 *     [onmouseout='deferred|eventHandler()']
 *     [onmouseover='deferred|eventHandler()']
 *     [onmouseup='deferred|eventHandler()']
 *     [popup='#identifier']
 *     [popupVisible='true|false']
 *     [r='integer']
 *     [stroke='color']
 *     [stroke-width='integer']
 *     [tooltip='tooltip']
 *     [tooltipFormat='default|html']
 *     [transform='translate(#{foo},#{bar}|scale(2)|rotate(180)']
 *     [visible='true|false']
 * &gt;
 * &lt;/circle&gt;
 * </pre>
 */
public class Circle extends Component {
  
  /**
   * This wraps an existing element instead of creating one, so whatever attributes the node
   * already carries (for example from parsed XML) are what the getters report. Being
   * package-private, only code in this package can bind a Circle to a given node.
   */
  Circle(Element node) {
    super.setElement(node);
  }

  /**
   * Constructs a Circle UI Component.
   */
  public Circle() {
    // A new Circle is bound to an element made by Component.createElement with the tag name
    // "circle", matching the XML form above.
    this(Component.createElement("circle"));
  }

  /**
   * This attribute determines whether or not anti-aliasing graphics is used to render
   * font edges in the component.
   *
   */
  public boolean getAntiAlias() {
    // Every accessor locks on the shared DOM lock object, so a single get or set does not
    // interleave with other code using that lock. A get followed by a set is two separate locked
    // steps, not one atomic update.
    synchronized (getDomLockObject()) {
      // Boolean.valueOf yields true only for "true" in any letter case. An absent attribute, an
      // empty string or any other text such as "yes" or "1" reads as false, so after
      // clearAntiAlias this reports false.
      return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
    }
  }

  /**
   * This attribute determines whether or not anti-aliasing graphics is used to render
   * font edges in the component.
   *
   */
  public void setAntiAlias(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      // String.valueOf(boolean) writes exactly "true" or "false", which getAntiAlias reads back
      // unchanged.
      getElement().setAttribute("antiAlias", so);
    }
  }

  /**
   * This attribute determines whether or not anti-aliasing graphics is used to render
   * font edges in the component.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearAntiAlias() {
    // After removal, getAntiAlias cannot tell this state from an explicit "false"; both read as
    // false.
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("antiAlias");
    }
  }

  /**
   * This attribute determines the background color.
   *
   */
  public String getBgColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("bgColor");
    }
  }

  /**
   * This attribute determines the background color.
   *
   */
  public void setBgColor(String v) {
    synchronized (getDomLockObject()) {
      // A null argument removes the attribute rather than storing text, so setBgColor(null) has
      // the same effect as clearing it. For a non-null String, String.valueOf returns that same
      // string, so the value is stored verbatim with no color check.
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("bgColor", so);
      }
      else {
        getElement().removeAttribute("bgColor");
      }
    }
  }

  /**
   * This attribute determines the border color of the component.
   *
   */
  public String getBorderColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderColor");
    }
  }

  /**
   * This attribute determines the border color of the component.
   *
   */
  public void setBorderColor(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("borderColor", so);
      }
      else {
        getElement().removeAttribute("borderColor");
      }
    }
  }

  /**
   * This attribute determines the border corner radius of the component. An integer value 
   * or 4 integer values, separated by a comma (left, top, right, bottom).
   *
   */
  public String getBorderCorner() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderCorner");
    }
  }

  /**
   * This attribute determines the border corner radius of the component. An integer value 
   * or 4 integer values, separated by a comma (left, top, right, bottom).
   *
   */
  public void setBorderCorner(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // The corner text is stored as given. The one-or-four integer form described above is not
        // checked here, so "10,20" is stored unchanged.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("borderCorner", so);
      }
      else {
        getElement().removeAttribute("borderCorner");
      }
    }
  }

  /**
   * This attribute determines the border style of the component.
   *
   */
  public BorderStyleType getBorderStyle() {
    synchronized (getDomLockObject()) {
      // findType maps the stored text back to a BorderStyleType. The round trip depends on it
      // accepting the text that setBorderStyle wrote from the type's toString.
      return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
    }
  }

  /**
   * This attribute determines the border style of the component.
   *
   */
  public void setBorderStyle(BorderStyleType v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // String.valueOf calls toString on the type, so the attribute holds whatever text
        // BorderStyleType.toString gives. A null argument removes the attribute instead.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("borderStyle", so);
      }
      else {
        getElement().removeAttribute("borderStyle");
      }
    }
  }

  /**
   * This attribute determines the border width of the component.
   *
   */
  public String getBorderWidth() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("borderWidth");
    }
  }

  /**
   * This attribute determines the border width of the component.
   *
   */
  public void setBorderWidth(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("borderWidth", so);
      }
      else {
        getElement().removeAttribute("borderWidth");
      }
    }
  }

  /**
   * This attribute determines the style class for the component and is used as a CSS selector.
   *
   */
  public String getStyleClass() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("class");
    }
  }

  /**
   * This attribute determines the style class for the component and is used as a CSS selector.
   *
   */
  public void setStyleClass(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("class", so);
      }
      else {
        getElement().removeAttribute("class");
      }
    }
  }

  /**
   * This attribute determines the cursor to use when the mouse cursor is
   * over the component.
   *
   */
  public CursorType getCursor() {
    synchronized (getDomLockObject()) {
      // This is the same text-to-type mapping as getBorderStyle, here for CursorType.
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }

  /**
   * This attribute determines the cursor to use when the mouse cursor is
   * over the component.
   *
   */
  public void setCursor(CursorType v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // CursorType's toString text is what gets stored, and it is what findType in getCursor has
        // to recognise.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("cursor", so);
      }
      else {
        getElement().removeAttribute("cursor");
      }
    }
  }

  /**
   * This attribute determines the center X.
   *
   */
  public int getCx() {
    synchronized (getDomLockObject()) {
      // Integer.parseInt throws NumberFormatException for null or for text that is not a plain
      // decimal int, e.g. "10px", "1.5" or " 10". Reading cx after clearCx, or when the XML holds
      // such a value, throws instead of returning a default.
      return Integer.parseInt(getElement().getAttribute("cx"));
    }
  }

  /**
   * This attribute determines the center X.
   *
   */
  public void setCx(int v) {
    synchronized (getDomLockObject()) {
      // String.valueOf(int) gives the decimal form, e.g. -12 becomes "-12", and parseInt reads it
      // back to the same value for every int. No range check is made, so negative and zero centers
      // are stored as given.
      String so = String.valueOf(v);
      getElement().setAttribute("cx", so);
    }
  }

  /**
   * This attribute determines the center X.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearCx() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("cx");
    }
  }

  /**
   * This attribute determines the center Y.
   *
   */
  public int getCy() {
    synchronized (getDomLockObject()) {
      // Same parse rule as getCx: a cleared or non-integer cy makes this throw
      // NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("cy"));
    }
  }

  /**
   * This attribute determines the center Y.
   *
   */
  public void setCy(int v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("cy", so);
    }
  }

  /**
   * This attribute determines the center Y.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearCy() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("cy");
    }
  }

  /**
   * This attribute determines whether the component is draggable.
   *
   */
  public boolean getDraggable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }

  /**
   * This attribute determines whether the component is draggable.
   *
   */
  public void setDraggable(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("draggable", so);
    }
  }

  /**
   * This attribute determines whether the component is draggable.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearDraggable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("draggable");
    }
  }

  /**
   * This attribute determines whether the component is droppable.
   *
   */
  public boolean getDroppable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }

  /**
   * This attribute determines whether the component is droppable.
   *
   */
  public void setDroppable(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("droppable", so);
    }
  }

  /**
   * This attribute determines whether the component is droppable.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearDroppable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("droppable");
    }
  }

  /**
   * This attribute determines the drop shadow color of the component.
   *
   */
  public String getDropShadowColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("dropShadowColor");
    }
  }

  /**
   * This attribute determines the drop shadow color of the component.
   *
   */
  public void setDropShadowColor(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("dropShadowColor", so);
      }
      else {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }

  /**
   * This attribute determines the drop shadow offset of the component.
   *
   */
  public int getDropShadowOffset() {
    synchronized (getDomLockObject()) {
      // A missing or non-integer offset makes parseInt throw NumberFormatException rather than
      // return zero.
      return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
    }
  }

  /**
   * This attribute determines the drop shadow offset of the component.
   *
   */
  public void setDropShadowOffset(int v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("dropShadowOffset", so);
    }
  }

  /**
   * This attribute determines the drop shadow offset of the component.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearDropShadowOffset() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("dropShadowOffset");
    }
  }

  /**
   * This attribute determines whether or not the component is enabled.
   *
   */
  public boolean getEnabled() {
    synchronized (getDomLockObject()) {
      // An absent enabled attribute reads as false here, so after clearEnabled this reports false.
      return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
    }
  }

  /**
   * This attribute determines whether or not the component is enabled.
   *
   */
  public void setEnabled(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("enabled", so);
    }
  }

  /**
   * This attribute determines whether or not the component is enabled.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearEnabled() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("enabled");
    }
  }

  /**
   * This attribute determines the fill color.
   *
   */
  public String getFill() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("fill");
    }
  }

  /**
   * This attribute determines the fill color.
   *
   */
  public void setFill(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("fill", so);
      }
      else {
        getElement().removeAttribute("fill");
      }
    }
  }

  /**
   * This attribute determines whether or not the component can get focus.
   *
   */
  public boolean getFocusable() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }

  /**
   * This attribute determines whether or not the component can get focus.
   *
   */
  public void setFocusable(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("focusable", so);
    }
  }

  /**
   * This attribute determines whether or not the component can get focus.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFocusable() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focusable");
    }
  }

  /**
   * This attribute determines whether the component has the focus.
   *
   */
  public boolean getFocused() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }

  /**
   * This attribute determines whether the component has the focus.
   *
   */
  public void setFocused(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("focused", so);
    }
  }

  /**
   * This attribute determines whether the component has the focus.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFocused() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("focused");
    }
  }

  /**
   * This attribute determines whether or not the any text is anti-aliased. 
   *
   */
  public boolean getFontAntiAlias() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }

  /**
   * This attribute determines whether or not the any text is anti-aliased. 
   *
   */
  public void setFontAntiAlias(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("fontAntiAlias", so);
    }
  }

  /**
   * This attribute determines whether or not the any text is anti-aliased. 
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFontAntiAlias() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

  /**
   * This attribute determines whether or not any text set with <code>text</code> is bolded. 
   *
   */
  public boolean getFontBold() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
    }
  }

  /**
   * This attribute determines whether or not any text set with <code>text</code> is bolded. 
   *
   */
  public void setFontBold(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("fontBold", so);
    }
  }

  /**
   * This attribute determines whether or not any text set with <code>text</code> is bolded. 
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFontBold() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontBold");
    }
  }

  /**
   * This attribute determines the color displayed for any <code>text</code> string.
   *
   */
  public String getFontColor() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("fontColor");
    }
  }

  /**
   * This attribute determines the color displayed for any <code>text</code> string.
   *
   */
  public void setFontColor(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("fontColor", so);
      }
      else {
        getElement().removeAttribute("fontColor");
      }
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is italicized.
   *
   */
  public boolean getFontItalic() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is italicized.
   *
   */
  public void setFontItalic(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("fontItalic", so);
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is italicized.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFontItalic() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontItalic");
    }
  }

  /**
   * This attribute determines the name of the font used to display the <code>text</code>
   * string.
   *
   */
  public String getFontName() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("fontName");
    }
  }

  /**
   * This attribute determines the name of the font used to display the <code>text</code>
   * string.
   *
   */
  public void setFontName(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("fontName", so);
      }
      else {
        getElement().removeAttribute("fontName");
      }
    }
  }

  /**
   * This attribute determines the size that any text set with <code>text</code> is rendered. 
   *
   */
  public int getFontSize() {
    synchronized (getDomLockObject()) {
      // A size written with a unit, such as "12pt", or a cleared size makes parseInt throw
      // NumberFormatException.
      return Integer.parseInt(getElement().getAttribute("fontSize"));
    }
  }

  /**
   * This attribute determines the size that any text set with <code>text</code> is rendered. 
   *
   */
  public void setFontSize(int v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("fontSize", so);
    }
  }

  /**
   * This attribute determines the size that any text set with <code>text</code> is rendered. 
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFontSize() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontSize");
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is displayed underlined.
   *
   */
  public boolean getFontUnderline() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is displayed underlined.
   *
   */
  public void setFontUnderline(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("fontUnderline", so);
    }
  }

  /**
   * This attribute determines whether any text set with <code>text</code> is displayed underlined.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearFontUnderline() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("fontUnderline");
    }
  }

  /**
   * This attribute determines the component id, which can be used to retrieve this component.
   * <p> If you do not specify an id, then you will not be able to reference this component in 
   * the client side code.
   * <p> An id should be unique within the layout and must contain only alphanumeric
   * (both upper and lower case), dash '-', underscore '_' and period '.' characters.
   *
   */
  public String getId() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("id");
    }
  }

  /**
   * This attribute determines the component id, which can be used to retrieve this component.
   * <p> If you do not specify an id, then you will not be able to reference this component in 
   * the client side code.
   * <p> An id should be unique within the layout and must contain only alphanumeric
   * (both upper and lower case), dash '-', underscore '_' and period '.' characters.
   *
   */
  public void setId(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // Any non-null text is stored, and the character rules above are not enforced here. Popup
        // references held by other components store "#" plus the id text, so they keep the old id
        // after it changes here.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("id", so);
      }
      else {
        getElement().removeAttribute("id");
      }
    }
  }

  /**
   * The ignoreEvents attribute determines whether this component should ignore events.
   */
  public boolean getIgnoreEvents() {
    synchronized (getDomLockObject()) {
      return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    }
  }

  /**
   * The ignoreEvents attribute determines whether this component should ignore events.
   */
  public void setIgnoreEvents(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("ignoreEvents", so);
    }
  }

  /**
   * The ignoreEvents attribute determines whether this component should ignore events.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearIgnoreEvents() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("ignoreEvents");
    }
  }

  /**
   * This attribute determines the image URL.
   *
   */
  public String getImgBackground() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("imgBackground");
    }
  }

  /**
   * This attribute determines the image URL.
   *
   */
  public void setImgBackground(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("imgBackground", so);
      }
      else {
        getElement().removeAttribute("imgBackground");
      }
    }
  }

  /**
   * This attribute determines the margin around the component. An integer value or 4 integer
   * values, separated by a comma (left, top, right, bottom).
   *
   */
  public String getMargin() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("margin");
    }
  }

  /**
   * This attribute determines the margin around the component. An integer value or 4 integer
   * values, separated by a comma (left, top, right, bottom).
   *
   */
  public void setMargin(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // The margin text is stored as given; the one-or-four integer form is not checked.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("margin", so);
      }
      else {
        getElement().removeAttribute("margin");
      }
    }
  }

  /**
   * This attribute determines the name, which can be used to reference the component from
   * the client side code. The name should not contain spaces or special characters, such
   * as: '.', '/', '#', ',', etc.
   *
   */
  public String getName() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("name");
    }
  }

  /**
   * This attribute determines the name, which can be used to reference the component from
   * the client side code. The name should not contain spaces or special characters, such
   * as: '.', '/', '#', ',', etc.
   *
   */
  public void setName(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // The name is stored verbatim; spaces and the listed special characters are not rejected
        // here.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("name", so);
      }
      else {
        getElement().removeAttribute("name");
      }
    }
  }

  /**
   * Returns all the current listeners for the <code>ActiveGained</code> event associated with this component.
   */
  public Vector getActiveGainedListeners() {
    synchronized (getDomLockObject()) {
      // handleEvent treats a null result from this call as no registered listeners.
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Adds a <code>IActiveListener</code> listener for the <code>ActiveGained</code> event for this component.
   * @param l The listener to add.
   */
  public void addActiveGainedListener(IActiveListener l) {
    synchronized (getDomLockObject()) {
      // Registration goes through this typed method so that the cast to IActiveListener in
      // handleEvent holds for every entry in this list.
      addEventListener(l, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Removes a <code>IActiveListener</code> listener for the <code>ActiveGained</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeActiveGainedListener(IActiveListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Returns all the current listeners for the <code>ActiveLost</code> event associated with this component.
   */
  public Vector getActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }

  /**
   * Adds a <code>IActiveListener</code> listener for the <code>ActiveLost</code> event for this component.
   * @param l The listener to add.
   */
  public void addActiveLostListener(IActiveListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONACTIVELOST);
    }
  }

  /**
   * Removes a <code>IActiveListener</code> listener for the <code>ActiveLost</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeActiveLostListener(IActiveListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONACTIVELOST);
    }
  }

  /**
   * Returns all the current listeners for the <code>BeforeActiveLost</code> event associated with this component.
   */
  public Vector getBeforeActiveLostListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Adds a <code>IBeforeActiveLostListener</code> listener for the <code>BeforeActiveLost</code> event for this component.
   * @param l The listener to add.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Removes a <code>IBeforeActiveLostListener</code> listener for the <code>BeforeActiveLost</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Returns all the current listeners for the <code>ContextMenu</code> event associated with this component.
   */
  public Vector getContextMenuListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Adds a <code>IContextMenuListener</code> listener for the <code>ContextMenu</code> event for this component.
   * @param l The listener to add.
   */
  public void addContextMenuListener(IContextMenuListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Removes a <code>IContextMenuListener</code> listener for the <code>ContextMenu</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeContextMenuListener(IContextMenuListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Returns all the current listeners for the <code>Create</code> event associated with this component.
   */
  public Vector getCreateListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONCREATE);
    }
  }

  /**
   * Adds a <code>ICreateListener</code> listener for the <code>Create</code> event for this component.
   * @param l The listener to add.
   */
  public void addCreateListener(ICreateListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONCREATE);
    }
  }

  /**
   * Removes a <code>ICreateListener</code> listener for the <code>Create</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeCreateListener(ICreateListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONCREATE);
    }
  }

  /**
   * Returns all the current listeners for the <code>DoubleClick</code> event associated with this component.
   */
  public Vector getDoubleClickListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>DoubleClick</code> event for this component.
   * @param l The listener to add.
   */
  public void addDoubleClickListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>DoubleClick</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeDoubleClickListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Returns all the current listeners for the <code>DragDrop</code> event associated with this component.
   */
  public Vector getDragDropListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }

  /**
   * Adds a <code>IDragDropListener</code> listener for the <code>DragDrop</code> event for this component.
   * @param l The listener to add.
   */
  public void addDragDropListener(IDragDropListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONDRAGDROP);
    }
  }

  /**
   * Removes a <code>IDragDropListener</code> listener for the <code>DragDrop</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeDragDropListener(IDragDropListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONDRAGDROP);
    }
  }

  /**
   * Returns all the current listeners for the <code>DragEnd</code> event associated with this component.
   */
  public Vector getDragEndListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }

  /**
   * Adds a <code>IDragEndListener</code> listener for the <code>DragEnd</code> event for this component.
   * @param l The listener to add.
   */
  public void addDragEndListener(IDragEndListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONDRAGEND);
    }
  }

  /**
   * Removes a <code>IDragEndListener</code> listener for the <code>DragEnd</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeDragEndListener(IDragEndListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONDRAGEND);
    }
  }

  /**
   * Returns all the current listeners for the <code>DragStart</code> event associated with this component.
   */
  public Vector getDragStartListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }

  /**
   * Adds a <code>IDragStartListener</code> listener for the <code>DragStart</code> event for this component.
   * @param l The listener to add.
   */
  public void addDragStartListener(IDragStartListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONDRAGSTART);
    }
  }

  /**
   * Removes a <code>IDragStartListener</code> listener for the <code>DragStart</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeDragStartListener(IDragStartListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONDRAGSTART);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseDown</code> event associated with this component.
   */
  public Vector getMouseDownListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseDown</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseDownListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseDown</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseDownListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseDrag</code> event associated with this component.
   */
  public Vector getMouseDragListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseDrag</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseDragListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseDrag</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseDragListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseMove</code> event associated with this component.
   */
  public Vector getMouseMoveListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseMove</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseMoveListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseMove</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseMoveListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseOut</code> event associated with this component.
   */
  public Vector getMouseOutListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseOut</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseOutListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEOUT);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseOut</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseOutListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEOUT);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseOver</code> event associated with this component.
   */
  public Vector getMouseOverListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseOver</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseOverListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEOVER);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseOver</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseOverListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEOVER);
    }
  }

  /**
   * Returns all the current listeners for the <code>MouseUp</code> event associated with this component.
   */
  public Vector getMouseUpListeners() {
    synchronized (getDomLockObject()) {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }

  /**
   * Adds a <code>IMouseListener</code> listener for the <code>MouseUp</code> event for this component.
   * @param l The listener to add.
   */
  public void addMouseUpListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      addEventListener(l, EventType.ONMOUSEUP);
    }
  }

  /**
   * Removes a <code>IMouseListener</code> listener for the <code>MouseUp</code> event from this component.
   * @param l The listener to remove.
   */
  public void removeMouseUpListener(IMouseListener l) {
    synchronized (getDomLockObject()) {
      removeEventListener(l, EventType.ONMOUSEUP);
    }
  }

  /**
   * This attribute determines the Popup to use for context menus.
   *
   */
  public Component getPopup() {
    synchronized (getDomLockObject()) {
      String popup = getElement().getAttribute("popup");
      // The attribute holds a "#" reference, so the length test needs at least one character after
      // the first. An absent value, an empty string or a bare "#" gives null here instead of a
      // lookup with an empty id. The first character is dropped without checking that it is "#",
      // so "xfoo" looks up "foo".
      if (popup != null && popup.length() > 1)
        return findComponent(popup.substring(1));
      return null;
    }
  }

  /**
   * This attribute determines the Popup to use for context menus.
   *
   */
  public void setPopup(Component v) {
    // The reference is built from the popup's id at call time, so the popup needs its id set
    // before this call. Later changes to that id are not followed, because only the text is
    // stored. A null argument throws NullPointerException when its id is read.
    synchronized (getDomLockObject()) {
      // convert the id to a reference
      String idStr = "#"+v.getId();
      // getPopup strips exactly one leading character from this value, so the stored form has to
      // stay "#" followed by the bare id, e.g. "#menu1" is looked up as "menu1".
      getElement().setAttribute("popup", idStr);
    }
  }

  /**
   * This attribute determines the Popup to use for context menus.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearPopup() {
    synchronized (getDomLockObject()) {
      // Only the "#id" text is removed, and getPopup then returns null. The popup component itself
      // is left untouched.
      getElement().removeAttribute("popup");
    }
  }

  /**
   * This attribute determines whether the popup is visible.
   *
   */
  public boolean getPopupVisible() {
    synchronized (getDomLockObject()) {
      // An absent popupVisible attribute reads as false, the same as an explicit "false".
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }

  /**
   * This attribute determines whether the popup is visible.
   *
   */
  public void setPopupVisible(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("popupVisible", so);
    }
  }

  /**
   * This attribute determines whether the popup is visible.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearPopupVisible() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("popupVisible");
    }
  }

  /**
   * This attribute determines the radius.
   *
   */
  public int getR() {
    synchronized (getDomLockObject()) {
      // A missing or non-integer radius throws NumberFormatException. A negative value stored
      // through setR is read back as that negative number.
      return Integer.parseInt(getElement().getAttribute("r"));
    }
  }

  /**
   * This attribute determines the radius.
   *
   */
  public void setR(int v) {
    synchronized (getDomLockObject()) {
      // Any int, including 0 and negative values, is stored without a range check.
      String so = String.valueOf(v);
      getElement().setAttribute("r", so);
    }
  }

  /**
   * This attribute determines the radius.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearR() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("r");
    }
  }

  /**
   * This attribute determines the stroke color.
   *
   */
  public String getStroke() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("stroke");
    }
  }

  /**
   * This attribute determines the stroke color.
   *
   */
  public void setStroke(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("stroke", so);
      }
      else {
        getElement().removeAttribute("stroke");
      }
    }
  }

  /**
   * This attribute determines the stroke width.
   *
   */
  public int getStrokeWidth() {
    synchronized (getDomLockObject()) {
      // The XML name is hyphenated "stroke-width", unlike the camelCase names elsewhere. The get,
      // set and clear methods must all use this exact spelling or they will address different
      // attributes.
      return Integer.parseInt(getElement().getAttribute("stroke-width"));
    }
  }

  /**
   * This attribute determines the stroke width.
   *
   */
  public void setStrokeWidth(int v) {
    synchronized (getDomLockObject()) {
      // The value is written under the hyphenated name, matching getStrokeWidth and
      // clearStrokeWidth.
      String so = String.valueOf(v);
      getElement().setAttribute("stroke-width", so);
    }
  }

  /**
   * This attribute determines the stroke width.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearStrokeWidth() {
    synchronized (getDomLockObject()) {
      getElement().removeAttribute("stroke-width");
    }
  }

  /**
   * This attribute determines the tooltip. 
   *
   */
  public String getTooltip() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("tooltip");
    }
  }

  /**
   * This attribute determines the tooltip. 
   *
   */
  public void setTooltip(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // The tooltip text is stored as given. How it is read is set separately by tooltipFormat,
        // which this method does not touch.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("tooltip", so);
      }
      else {
        getElement().removeAttribute("tooltip");
      }
    }
  }

  /**
   * This attribute determines the tooltip format. 
   *
   */
  public TooltipFormatType getTooltipFormat() {
    synchronized (getDomLockObject()) {
      // The stored text is mapped back through TooltipFormatType.findType, which must accept what
      // setTooltipFormat wrote.
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }

  /**
   * This attribute determines the tooltip format. 
   *
   */
  public void setTooltipFormat(TooltipFormatType v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        // TooltipFormatType's toString text is stored; null removes the attribute.
        so = String.valueOf(v);
      }
      if (so != null) {
        getElement().setAttribute("tooltipFormat", so);
      }
      else {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }

  /**
   * This attribute determines a transform expression. 
   *
   */
  public String getTransform() {
    synchronized (getDomLockObject()) {
      return getElement().getAttribute("transform");
    }
  }

  /**
   * This attribute determines a transform expression. 
   *
   */
  public void setTransform(String v) {
    synchronized (getDomLockObject()) {
      String so = null;
      if (v != null) {
        so = String.valueOf(v);
      }
      if (so != null) {
        // The transform expression is stored as given and is not parsed or checked here.
        getElement().setAttribute("transform", so);
      }
      else {
        getElement().removeAttribute("transform");
      }
    }
  }

  /**
   * This attribute determines whether this component is displayed.
   *
   */
  public boolean getVisible() {
    synchronized (getDomLockObject()) {
      // An absent visible attribute reads as false, so after clearVisible this reports false.
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }

  /**
   * This attribute determines whether this component is displayed.
   *
   */
  public void setVisible(boolean v) {
    synchronized (getDomLockObject()) {
      String so = String.valueOf(v);
      getElement().setAttribute("visible", so);
    }
  }

  /**
   * This attribute determines whether this component is displayed.
   * <p> This method sets the associated DOM attribute to the default value.
   */
  public void clearVisible() {
    synchronized (getDomLockObject()) {
      // Removing the attribute differs from setVisible(false), which writes "false". getVisible
      // reads both as false, so the difference shows only in the element itself.
      getElement().removeAttribute("visible");
    }
  }

  /**
   * Handles events for this component.
   * @param app The application instance that received the event.
   * @param params The parameters describing the event.
   */
  public void handleEvent(Application app, IEventParameters params) {
    Object dom = null;
    // The event kind comes from the "event" parameter. Any kind not matched by the branches below
    // goes to the superclass in the final else.
    EventType et = EventType.findType(params.getParameter("event"));
    // No lock is taken at this level. Each listener getter holds the DOM lock only while it
    // fetches its list, so the listener calls below are not made while this method holds that
    // lock.
    if (et == EventType.ONACTIVEGAINED) {
      Vector v = getActiveGainedListeners();
      // A null list is treated as no registered listeners, and the event object is then never
      // built. When the list is non-null, one event instance is built and the same instance is
      // passed to every listener in it.
      if (v != null) {
        ActiveEvent e = new ActiveEvent(params, app);
        // Listeners run in list order, index 0 first. An exception thrown by one ends the loop,
        // skips the rest of the list and propagates out of handleEvent.
        for (int i=0; i<v.size(); i++) {
          // The cast holds for entries added through addActiveGainedListener, which accepts only
          // IActiveListener. An entry of another type in this list would throw ClassCastException
          // here and stop dispatch.
          IActiveListener l = (IActiveListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONACTIVELOST) {
      // Gained and lost share IActiveListener and ActiveEvent. A listener added to both lists gets
      // the same event class for each and is told apart only by which list it was reached through.
      Vector v = getActiveLostListeners();
      if (v != null) {
        ActiveEvent e = new ActiveEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IActiveListener l = (IActiveListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONBEFOREACTIVELOST) {
      Vector v = getBeforeActiveLostListeners();
      if (v != null) {
        // BeforeActiveLost has its own event and listener types, separate from the ActiveLost
        // pair, so the two lists cannot hold the same listener type.
        BeforeActiveLostEvent e = new BeforeActiveLostEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IBeforeActiveLostListener l = (IBeforeActiveLostListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONCONTEXTMENU) {
      Vector v = getContextMenuListeners();
      if (v != null) {
        ContextMenuEvent e = new ContextMenuEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IContextMenuListener l = (IContextMenuListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONCREATE) {
      Vector v = getCreateListeners();
      if (v != null) {
        CreateEvent e = new CreateEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          ICreateListener l = (ICreateListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONDOUBLECLICK) {
      // Double-click shares IMouseListener and MouseEvent with the down, drag, move, out, over and
      // up kinds. Only the list chosen by the event kind differs.
      Vector v = getDoubleClickListeners();
      if (v != null) {
        // A fresh MouseEvent is built for each dispatch, so listeners from two different mouse
        // events never share one object.
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONDRAGDROP) {
      Vector v = getDragDropListeners();
      if (v != null) {
        DragDropEvent e = new DragDropEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IDragDropListener l = (IDragDropListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONDRAGEND) {
      Vector v = getDragEndListeners();
      if (v != null) {
        DragEndEvent e = new DragEndEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IDragEndListener l = (IDragEndListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONDRAGSTART) {
      Vector v = getDragStartListeners();
      if (v != null) {
        DragStartEvent e = new DragStartEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IDragStartListener l = (IDragStartListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEDOWN) {
      Vector v = getMouseDownListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEDRAG) {
      Vector v = getMouseDragListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEMOVE) {
      Vector v = getMouseMoveListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEOUT) {
      Vector v = getMouseOutListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEOVER) {
      Vector v = getMouseOverListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else if (et == EventType.ONMOUSEUP) {
      Vector v = getMouseUpListeners();
      if (v != null) {
        MouseEvent e = new MouseEvent(params, app);
        for (int i=0; i<v.size(); i++) {
          IMouseListener l = (IMouseListener)v.elementAt(i);
          l.processEvent(e); 
        }
      }
    }
    else {
      // Kinds not handled here are passed up with the same app and params unchanged. This means a
      // kind matched above never reaches the superclass's handling.
      super.handleEvent(app, params);
    }
  }

}
