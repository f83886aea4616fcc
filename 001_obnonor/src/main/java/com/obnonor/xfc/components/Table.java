/*
 * Exposes a table component as a typed view over one XML element: attributes hold its look and
 * behavior, and child elements hold locked columns, columns, a footer row and rows. Every accessor
 * runs inside a block synchronized on getDomLockObject, so calls from different threads do not
 * interleave within one read or write of the element. Typed attributes are decoded with their
 * type's findType when read and encoded with String.valueOf when written; list attributes are
 * stored as space-separated text of at most four items. Listener methods keep callbacks per
 * EventType in the inherited Component store, and handleEvent turns incoming event parameters into
 * typed events and passes them to the listeners registered for that type.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.events.TreeTableAfterSortEvent;
import com.obnonor.xfc.events.TreeTableCollapseEvent;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.events.TreeTableEditorCloseEvent;
import com.obnonor.xfc.events.TreeTableEditorOpenEvent;
import com.obnonor.xfc.events.TreeTableExpandEvent;
import com.obnonor.xfc.events.TreeTableFirstExpandEvent;
import com.obnonor.xfc.events.TreeTableSelectEvent;
import com.obnonor.xfc.events.TreeTableSortEvent;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.xfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.xfc.listeners.ITreeTableCollapseListener;
import com.obnonor.xfc.listeners.ITreeTableEditListener;
import com.obnonor.xfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.xfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.xfc.listeners.ITreeTableExpandListener;
import com.obnonor.xfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.xfc.listeners.ITreeTableSelectListener;
import com.obnonor.xfc.listeners.ITreeTableSortListener;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.DynamicTooltipType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.QuickEditHorizontalNavPolicyType;
import com.obnonor.xfc.types.RowImageVerticalAlignmentType;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xfc.types.SortType;
import com.obnonor.xfc.types.TableNavWrapPolicyType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Table component whose whole state lives in its XML element and the inherited Component
 * machinery. It declares no fields of its own, so every getter reads fresh from the element and
 * every setter writes straight back to it.
 */
public class Table
	extends Component
{
  /**
   * Wraps an element that already exists and stores it through Component.setElement. The element
   * is not inspected here, so its tag, attributes and children are taken as they are;
   * package-private access limits this path to code in the same package.
   */
  Table(Element element)
  {
    super.setElement(element);
  }

  /**
   * Builds a new table by creating an element named table in the given namespace and passing it to
   * the wrapping constructor, so both construction paths end at setElement.
   */
  public Table()
  {
    this(createElement("table", "http://openxal.org/ui/java"));
  }

  /**
   * Returns the raw attribute text with no conversion; the lock covers only the read, and the
   * value is returned after the block ends.
   */
  public String getAccessibleName()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("accessibleName");
    }
    return val;
  }

  /**
   * Null removes the attribute rather than storing empty text, so later reads see it as absent;
   * any other string is stored unchanged.
   */
  public void setAccessibleName(String val)
  {
    synchronized (getDomLockObject())
    {
      // attrVal stays null unless val is non-null, and this one variable then chooses between
      // setAttribute and removeAttribute below; every single-value setter in this class follows
      // the same pattern.
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("accessibleName", attrVal);
      }
      else
      {
        getElement().removeAttribute("accessibleName");
      }
    }
  }

  /**
   * Decodes the stored text with BackgroundColorType.findType; what an absent or unknown value
   * turns into is decided by findType, not here.
   */
  public BackgroundColorType getAltBackgroundColor()
  {
    BackgroundColorType val;
    synchronized (getDomLockObject())
    {
      val = BackgroundColorType.findType(getElement().getAttribute("altBackgroundColor"));
    }
    return val;
  }

  /**
   * Writes the color's String.valueOf text, which findType must map back for getAltBackgroundColor
   * to return an equal value; null deletes altBackgroundColor.
   */
  public void setAltBackgroundColor(BackgroundColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("altBackgroundColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("altBackgroundColor");
      }
    }
  }

  /**
   * Foreground counterpart of the alternate background, kept in its own altColor attribute and
   * decoded with ColorType.findType.
   */
  public ColorType getAltColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("altColor"));
    }
    return val;
  }

  /**
   * A ColorType is written as its text and null deletes altColor; no other attribute is touched.
   */
  public void setAltColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("altColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("altColor");
      }
    }
  }

  /**
   * Main background color, separate from altBackgroundColor and highlightBackgroundColor, each of
   * which has its own attribute and accessor pair.
   */
  public BackgroundColorType getBackgroundColor()
  {
    BackgroundColorType val;
    synchronized (getDomLockObject())
    {
      val = BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
    }
    return val;
  }

  /**
   * Replaces backgroundColor with the value's text, or removes it for null; the two alternate and
   * highlight colors are left as they are.
   */
  public void setBackgroundColor(BackgroundColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("backgroundColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("backgroundColor");
      }
    }
  }

  /**
   * Background image reference kept as plain text; it is neither resolved nor checked here.
   */
  public String getBackgroundImage()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("backgroundImage");
    }
    return val;
  }

  /**
   * Null removes backgroundImage; an empty string is non-null and is therefore stored rather than
   * removed.
   */
  public void setBackgroundImage(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("backgroundImage", attrVal);
      }
      else
      {
        getElement().removeAttribute("backgroundImage");
      }
    }
  }

  /**
   * Splits borderColor on spaces and maps each token through ColorType.findType, keeping the
   * stored order, so text written by the array setter as two colors comes back as a two-element
   * array.
   */
  public ColorType[] getBorderColor()
  {
    ColorType[] val;
    synchronized (getDomLockObject())
    {
      String values = getElement().getAttribute("borderColor");
      // Only the space character separates tokens; runs of spaces count as one separator, while
      // tabs or commas stay inside a token and reach findType unchanged.
      StringTokenizer st = new StringTokenizer(values, " ");
      // countTokens is read before any token is consumed, so it sizes the array for the whole
      // list; text with no tokens, such as empty text, gives a zero-length array.
      int arrayLen = st.countTokens();
      val = new ColorType[arrayLen];
      for (int i = 0; i < arrayLen; i++)
      {
        val[i] = ColorType.findType(st.nextToken());
      }
    }
    return val;
  }

  /**
   * Single-color form: writes one value, which getBorderColor then returns as a one-element array,
   * replacing any list stored before; null removes the attribute.
   */
  public void setBorderColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("borderColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("borderColor");
      }
    }
  }

  /**
   * Writes up to four colors joined by single spaces; for example, an array of two colors becomes
   * the first color's text, a space, then the second's. A null array removes the attribute, and a
   * null entry inside the array is written as the text null by String.valueOf.
   */
  public void setBorderColor(ColorType[] val)
  {
    if (val == null)
    {
      synchronized (getDomLockObject())
      {
        getElement().removeAttribute("borderColor");
      }
      return;
    }
    // Checked outside the lock and before any write, so a list of five or more throws
    // IllegalArgumentException and leaves the previous borderColor in place.
    if (val.length > 4)
    {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized (getDomLockObject())
    {
      // The whole string is built first and set with one setAttribute call, so a reader holding
      // the same lock never sees a partly written list.
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < val.length; i++)
      {
        // The separator goes before every item but the first, so three items give two spaces and
        // an empty array gives empty text.
        if (i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(val[i]));
      }
      getElement().setAttribute("borderColor", buf.toString());
    }
  }

  /**
   * Corner measures use the same space-separated list format as borderColor, with each token
   * decoded by MeasureType.findType.
   */
  public MeasureType[] getBorderCorner()
  {
    MeasureType[] val;
    synchronized (getDomLockObject())
    {
      String values = getElement().getAttribute("borderCorner");
      StringTokenizer st = new StringTokenizer(values, " ");
      int arrayLen = st.countTokens();
      val = new MeasureType[arrayLen];
      for (int i = 0; i < arrayLen; i++)
      {
        val[i] = MeasureType.findType(st.nextToken());
      }
    }
    return val;
  }

  /**
   * One measure written alone; getBorderCorner reads it back as a single-element array.
   */
  public void setBorderCorner(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("borderCorner", attrVal);
      }
      else
      {
        getElement().removeAttribute("borderCorner");
      }
    }
  }

  /**
   * Same four-item limit, null handling and space joining as the borderColor array setter, applied
   * to borderCorner; four measures become four tokens.
   */
  public void setBorderCorner(MeasureType[] val)
  {
    if (val == null)
    {
      synchronized (getDomLockObject())
      {
        getElement().removeAttribute("borderCorner");
      }
      return;
    }
    if (val.length > 4)
    {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized (getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < val.length; i++)
      {
        if (i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(val[i]));
      }
      getElement().setAttribute("borderCorner", buf.toString());
    }
  }

  /**
   * Single value rather than a list: read with BorderPositionType.findType and not subject to the
   * four-item rule of the other border attributes.
   */
  public BorderPositionType getBorderPosition()
  {
    BorderPositionType val;
    synchronized (getDomLockObject())
    {
      val = BorderPositionType.findType(getElement().getAttribute("borderPosition"));
    }
    return val;
  }

  /**
   * Writes one position or removes borderPosition for null; there is no array overload for this
   * attribute.
   */
  public void setBorderPosition(BorderPositionType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("borderPosition", attrVal);
      }
      else
      {
        getElement().removeAttribute("borderPosition");
      }
    }
  }

  /**
   * Returns one BorderStyleType per space-separated token in stored order, as written by either
   * borderStyle setter.
   */
  public BorderStyleType[] getBorderStyle()
  {
    BorderStyleType[] val;
    synchronized (getDomLockObject())
    {
      String values = getElement().getAttribute("borderStyle");
      StringTokenizer st = new StringTokenizer(values, " ");
      int arrayLen = st.countTokens();
      val = new BorderStyleType[arrayLen];
      for (int i = 0; i < arrayLen; i++)
      {
        val[i] = BorderStyleType.findType(st.nextToken());
      }
    }
    return val;
  }

  /**
   * A lone style is stored as one token and replaces any list written earlier.
   */
  public void setBorderStyle(BorderStyleType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("borderStyle", attrVal);
      }
      else
      {
        getElement().removeAttribute("borderStyle");
      }
    }
  }

  /**
   * Rejects more than four styles with IllegalArgumentException before taking the lock; null
   * clears borderStyle.
   */
  public void setBorderStyle(BorderStyleType[] val)
  {
    if (val == null)
    {
      synchronized (getDomLockObject())
      {
        getElement().removeAttribute("borderStyle");
      }
      return;
    }
    if (val.length > 4)
    {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized (getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < val.length; i++)
      {
        if (i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(val[i]));
      }
      getElement().setAttribute("borderStyle", buf.toString());
    }
  }

  /**
   * Border widths come back as one MeasureType per token; for example, text holding two measures
   * separated by a space yields a two-element array.
   */
  public MeasureType[] getBorderWidth()
  {
    MeasureType[] val;
    synchronized (getDomLockObject())
    {
      String values = getElement().getAttribute("borderWidth");
      StringTokenizer st = new StringTokenizer(values, " ");
      int arrayLen = st.countTokens();
      val = new MeasureType[arrayLen];
      for (int i = 0; i < arrayLen; i++)
      {
        val[i] = MeasureType.findType(st.nextToken());
      }
    }
    return val;
  }

  /**
   * One width for the whole border, read back as a one-element array; null removes borderWidth.
   */
  public void setBorderWidth(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("borderWidth", attrVal);
      }
      else
      {
        getElement().removeAttribute("borderWidth");
      }
    }
  }

  /**
   * Writes up to four widths joined by spaces, with the same rejection and null rules as the other
   * border lists.
   */
  public void setBorderWidth(MeasureType[] val)
  {
    if (val == null)
    {
      synchronized (getDomLockObject())
      {
        getElement().removeAttribute("borderWidth");
      }
      return;
    }
    if (val.length > 4)
    {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized (getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < val.length; i++)
      {
        if (i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(val[i]));
      }
      getElement().setAttribute("borderWidth", buf.toString());
    }
  }

  /**
   * Integer.parseInt accepts only an optional sign and decimal digits, so stored text 2 gives 2,
   * while 2.0, empty text or null throws NumberFormatException.
   */
  public int getBoxFlex()
  {
    int val;
    synchronized (getDomLockObject())
    {
      val = Integer.parseInt(getElement().getAttribute("boxFlex"));
    }
    return val;
  }

  /**
   * The parameter is a primitive int, so there is no null case; the value is always written as
   * decimal text, and clearBoxFlex is the way to delete it.
   */
  public void setBoxFlex(int val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("boxFlex", attrVal);
    }
  }

  /**
   * Removes boxFlex; since the setter cannot take null, this is the only way to unset it.
   */
  public void clearBoxFlex()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("boxFlex");
    }
  }

  /**
   * Card name kept as plain text with no lookup or validation.
   */
  public String getCardName()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("cardName");
    }
    return val;
  }

  public void setCardName(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("cardName", attrVal);
      }
      else
      {
        getElement().removeAttribute("cardName");
      }
    }
  }

  /**
   * Reads the attribute named class. A method named getClass could not be declared here because
   * Object.getClass is final, hence the StyleClass accessor names.
   */
  public String getStyleClass()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("class");
    }
    return val;
  }

  /**
   * Writes the class attribute, or removes it for null; the text is stored as given, so several
   * names separated by spaces stay one string.
   */
  public void setStyleClass(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("class", attrVal);
      }
      else
      {
        getElement().removeAttribute("class");
      }
    }
  }

  /**
   * Collapsed-node image reference, stored independently of expandedImage and leafImage; nothing
   * checks that the three are set together.
   */
  public String getCollapsedImage()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("collapsedImage");
    }
    return val;
  }

  public void setCollapsedImage(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("collapsedImage", attrVal);
      }
      else
      {
        getElement().removeAttribute("collapsedImage");
      }
    }
  }

  /**
   * Foreground color, decoded with ColorType.findType; unrelated to altColor and highlightColor,
   * which have their own attributes.
   */
  public ColorType getColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("color"));
    }
    return val;
  }

  public void setColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("color", attrVal);
      }
      else
      {
        getElement().removeAttribute("color");
      }
    }
  }

  /**
   * Cursor shape decoded with CursorType.findType.
   */
  public CursorType getCursor()
  {
    CursorType val;
    synchronized (getDomLockObject())
    {
      val = CursorType.findType(getElement().getAttribute("cursor"));
    }
    return val;
  }

  /**
   * Null removes cursor; otherwise the value's text replaces whatever was there.
   */
  public void setCursor(CursorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("cursor", attrVal);
      }
      else
      {
        getElement().removeAttribute("cursor");
      }
    }
  }

  /**
   * Boolean.valueOf yields true only for the text true in any letter case; null or any other text,
   * such as yes or 1, reads as false, so an unrecognized value and an explicit false look the
   * same.
   */
  public boolean getDisabled()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
    }
    return val;
  }

  /**
   * Always writes true or false as text; clearDisabled is the only way to remove the attribute.
   */
  public void setDisabled(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("disabled", attrVal);
    }
  }

  /**
   * Deletes disabled so the element no longer states it either way.
   */
  public void clearDisabled()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("disabled");
    }
  }

  /**
   * Read with the same Boolean.valueOf rule, so anything other than true in some letter case reads
   * as false.
   */
  public boolean getDraggable()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
    return val;
  }

  /**
   * Writes the boolean's text; pairs with clearDraggable for removal.
   */
  public void setDraggable(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("draggable", attrVal);
    }
  }

  public void clearDraggable()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("draggable");
    }
  }

  /**
   * Drag selection flag, decoded the same way as the other booleans and written as true or false
   * text.
   */
  public boolean getDragSelectionEnabled()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("dragSelectionEnabled")).booleanValue();
    }
    return val;
  }

  public void setDragSelectionEnabled(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("dragSelectionEnabled", attrVal);
    }
  }

  /**
   * Removes dragSelectionEnabled; getDragSelectionEnabled then reads whatever the element reports
   * for the absent attribute through Boolean.valueOf.
   */
  public void clearDragSelectionEnabled()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("dragSelectionEnabled");
    }
  }

  /**
   * Drop-target flag; only the text true, in any case, reads as true.
   */
  public boolean getDroppable()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
    return val;
  }

  public void setDroppable(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("droppable", attrVal);
    }
  }

  public void clearDroppable()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("droppable");
    }
  }

  /**
   * Drop shadow color, independent of the other colors and decoded with ColorType.findType.
   */
  public ColorType getDropShadowColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("dropShadowColor"));
    }
    return val;
  }

  public void setDropShadowColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("dropShadowColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }

  /**
   * A single MeasureType rather than a list, although it uses the same decoder as the border and
   * padding lists.
   */
  public MeasureType getDropShadowOffset()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
    }
    return val;
  }

  public void setDropShadowOffset(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("dropShadowOffset", attrVal);
      }
      else
      {
        getElement().removeAttribute("dropShadowOffset");
      }
    }
  }

  /**
   * Decoded with DynamicTooltipType.findType and stored separately from the static tooltip text
   * and tooltipFormat.
   */
  public DynamicTooltipType getDynamicTooltip()
  {
    DynamicTooltipType val;
    synchronized (getDomLockObject())
    {
      val = DynamicTooltipType.findType(getElement().getAttribute("dynamicTooltip"));
    }
    return val;
  }

  public void setDynamicTooltip(DynamicTooltipType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("dynamicTooltip", attrVal);
      }
      else
      {
        getElement().removeAttribute("dynamicTooltip");
      }
    }
  }

  /**
   * Expanded-node image reference; like collapsedImage and leafImage it is stored independently of
   * the other two.
   */
  public String getExpandedImage()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("expandedImage");
    }
    return val;
  }

  public void setExpandedImage(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("expandedImage", attrVal);
      }
      else
      {
        getElement().removeAttribute("expandedImage");
      }
    }
  }

  /**
   * Flag for extending vertical lines, read with Boolean.valueOf.
   */
  public boolean getExtendVerticalLines()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("extendVerticalLines")).booleanValue();
    }
    return val;
  }

  public void setExtendVerticalLines(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("extendVerticalLines", attrVal);
    }
  }

  public void clearExtendVerticalLines()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("extendVerticalLines");
    }
  }

  /**
   * Focusable flag; any text but true reads as false.
   */
  public boolean getFocusable()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
    return val;
  }

  public void setFocusable(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("focusable", attrVal);
    }
  }

  public void clearFocusable()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("focusable");
    }
  }

  /**
   * Reports what the focused attribute says. setFocused only writes the attribute, and this getter
   * reads it back without consulting any other state.
   */
  public boolean getFocused()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
    return val;
  }

  /**
   * Writes true or false text into focused; clearFocused removes it.
   */
  public void setFocused(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("focused", attrVal);
    }
  }

  public void clearFocused()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("focused");
    }
  }

  /**
   * Font anti-alias flag with the usual true/false text encoding.
   */
  public boolean getFontAntiAlias()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
    return val;
  }

  public void setFontAntiAlias(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("fontAntiAlias", attrVal);
    }
  }

  public void clearFontAntiAlias()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

  /**
   * Font family decoded with FontFamilyType.findType.
   */
  public FontFamilyType getFontFamily()
  {
    FontFamilyType val;
    synchronized (getDomLockObject())
    {
      val = FontFamilyType.findType(getElement().getAttribute("fontFamily"));
    }
    return val;
  }

  public void setFontFamily(FontFamilyType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("fontFamily", attrVal);
      }
      else
      {
        getElement().removeAttribute("fontFamily");
      }
    }
  }

  /**
   * Uses FontMeasureType rather than MeasureType, so font sizes go through their own decoder.
   */
  public FontMeasureType getFontSize()
  {
    FontMeasureType val;
    synchronized (getDomLockObject())
    {
      val = FontMeasureType.findType(getElement().getAttribute("fontSize"));
    }
    return val;
  }

  public void setFontSize(FontMeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("fontSize", attrVal);
      }
      else
      {
        getElement().removeAttribute("fontSize");
      }
    }
  }

  /**
   * Font style decoded with FontStyleType.findType.
   */
  public FontStyleType getFontStyle()
  {
    FontStyleType val;
    synchronized (getDomLockObject())
    {
      val = FontStyleType.findType(getElement().getAttribute("fontStyle"));
    }
    return val;
  }

  public void setFontStyle(FontStyleType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("fontStyle", attrVal);
      }
      else
      {
        getElement().removeAttribute("fontStyle");
      }
    }
  }

  /**
   * Font weight decoded with FontWeightType.findType.
   */
  public FontWeightType getFontWeight()
  {
    FontWeightType val;
    synchronized (getDomLockObject())
    {
      val = FontWeightType.findType(getElement().getAttribute("fontWeight"));
    }
    return val;
  }

  public void setFontWeight(FontWeightType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("fontWeight", attrVal);
      }
      else
      {
        getElement().removeAttribute("fontWeight");
      }
    }
  }

  /**
   * Parsed with Integer.parseInt, so non-numeric text throws NumberFormatException, as with
   * boxFlex.
   */
  public int getGridColumnSpan()
  {
    int val;
    synchronized (getDomLockObject())
    {
      val = Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
    }
    return val;
  }

  /**
   * Any int, including zero or negatives, is written as is; there is no range check here.
   */
  public void setGridColumnSpan(int val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("gridColumnSpan", attrVal);
    }
  }

  public void clearGridColumnSpan()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("gridColumnSpan");
    }
  }

  /**
   * Horizontal grid alignment; shares GridAlignmentType with the vertical alignment but is kept in
   * its own attribute.
   */
  public GridAlignmentType getGridHorizontalAlignment()
  {
    GridAlignmentType val;
    synchronized (getDomLockObject())
    {
      val = GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
    }
    return val;
  }

  public void setGridHorizontalAlignment(GridAlignmentType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("gridHorizontalAlignment", attrVal);
      }
      else
      {
        getElement().removeAttribute("gridHorizontalAlignment");
      }
    }
  }

  /**
   * Flag for grabbing extra horizontal grid space; text other than true reads as false.
   */
  public boolean getGridHorizontalGrabSpace()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
    }
    return val;
  }

  public void setGridHorizontalGrabSpace(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("gridHorizontalGrabSpace", attrVal);
    }
  }

  public void clearGridHorizontalGrabSpace()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("gridHorizontalGrabSpace");
    }
  }

  /**
   * Row span parsed as a decimal int; for example, 3 parses, 3px throws NumberFormatException.
   */
  public int getGridRowSpan()
  {
    int val;
    synchronized (getDomLockObject())
    {
      val = Integer.parseInt(getElement().getAttribute("gridRowSpan"));
    }
    return val;
  }

  /**
   * Written as decimal text with no lower bound, like setGridColumnSpan.
   */
  public void setGridRowSpan(int val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("gridRowSpan", attrVal);
    }
  }

  public void clearGridRowSpan()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("gridRowSpan");
    }
  }

  /**
   * Vertical grid alignment, decoded with the same GridAlignmentType as the horizontal one.
   */
  public GridAlignmentType getGridVerticalAlignment()
  {
    GridAlignmentType val;
    synchronized (getDomLockObject())
    {
      val = GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
    }
    return val;
  }

  public void setGridVerticalAlignment(GridAlignmentType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("gridVerticalAlignment", attrVal);
      }
      else
      {
        getElement().removeAttribute("gridVerticalAlignment");
      }
    }
  }

  /**
   * Flag for grabbing extra vertical grid space, read with Boolean.valueOf.
   */
  public boolean getGridVerticalGrabSpace()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
    }
    return val;
  }

  public void setGridVerticalGrabSpace(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("gridVerticalGrabSpace", attrVal);
    }
  }

  public void clearGridVerticalGrabSpace()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("gridVerticalGrabSpace");
    }
  }

  /**
   * Height decoded with MeasureType.findType.
   */
  public MeasureType getHeight()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("height"));
    }
    return val;
  }

  public void setHeight(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("height", attrVal);
      }
      else
      {
        getElement().removeAttribute("height");
      }
    }
  }

  /**
   * Background color for highlighted content, separate from the main and alternate backgrounds.
   */
  public BackgroundColorType getHighlightBackgroundColor()
  {
    BackgroundColorType val;
    synchronized (getDomLockObject())
    {
      val = BackgroundColorType.findType(getElement().getAttribute("highlightBackgroundColor"));
    }
    return val;
  }

  public void setHighlightBackgroundColor(BackgroundColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("highlightBackgroundColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("highlightBackgroundColor");
      }
    }
  }

  /**
   * Highlight foreground color decoded with ColorType.findType.
   */
  public ColorType getHighlightColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("highlightColor"));
    }
    return val;
  }

  public void setHighlightColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("highlightColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("highlightColor");
      }
    }
  }

  /**
   * Color of horizontal lines, kept apart from verticalLineColor and treeLineColor.
   */
  public ColorType getHorizontalLineColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("horizontalLineColor"));
    }
    return val;
  }

  public void setHorizontalLineColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("horizontalLineColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("horizontalLineColor");
      }
    }
  }

  /**
   * Uses BehaviorPolicyType, the same type as the vertical scroll bar policy, but in its own
   * attribute.
   */
  public BehaviorPolicyType getHorizontalScrollBarPolicy()
  {
    BehaviorPolicyType val;
    synchronized (getDomLockObject())
    {
      val = BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBarPolicy"));
    }
    return val;
  }

  public void setHorizontalScrollBarPolicy(BehaviorPolicyType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("horizontalScrollBarPolicy", attrVal);
      }
      else
      {
        getElement().removeAttribute("horizontalScrollBarPolicy");
      }
    }
  }

  /**
   * Horizontal scroll position as a MeasureType; writing it only changes the attribute text.
   */
  public MeasureType getHorizontalScrollPosition()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("horizontalScrollPosition"));
    }
    return val;
  }

  public void setHorizontalScrollPosition(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("horizontalScrollPosition", attrVal);
      }
      else
      {
        getElement().removeAttribute("horizontalScrollPosition");
      }
    }
  }

  /**
   * Id text. setPopup builds its reference from a component's getId at the moment it is called, so
   * changing that component's id later leaves the stored popup reference pointing at the old id.
   */
  public String getId()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("id");
    }
    return val;
  }

  /**
   * Null removes id; getPopup on another table that refers to this one then resolves through
   * findComponent with the old text.
   */
  public void setId(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("id", attrVal);
      }
      else
      {
        getElement().removeAttribute("id");
      }
    }
  }

  /**
   * Parsed as a decimal int; text that is not a plain integer throws NumberFormatException.
   */
  public int getKeyMatchReset()
  {
    int val;
    synchronized (getDomLockObject())
    {
      val = Integer.parseInt(getElement().getAttribute("keyMatchReset"));
    }
    return val;
  }

  /**
   * Written as decimal text; clearKeyMatchReset removes the attribute.
   */
  public void setKeyMatchReset(int val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("keyMatchReset", attrVal);
    }
  }

  public void clearKeyMatchReset()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("keyMatchReset");
    }
  }

  /**
   * Leaf-node image reference stored as plain text.
   */
  public String getLeafImage()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("leafImage");
    }
    return val;
  }

  public void setLeafImage(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("leafImage", attrVal);
      }
      else
      {
        getElement().removeAttribute("leafImage");
      }
    }
  }

  /**
   * Name text, stored in its own attribute and separate from id, which getPopup uses for lookups.
   */
  public String getName()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("name");
    }
    return val;
  }

  public void setName(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("name", attrVal);
      }
      else
      {
        getElement().removeAttribute("name");
      }
    }
  }

  /**
   * Navigation wrap policy decoded with TableNavWrapPolicyType.findType.
   */
  public TableNavWrapPolicyType getNavigationWrapPolicy()
  {
    TableNavWrapPolicyType val;
    synchronized (getDomLockObject())
    {
      val = TableNavWrapPolicyType.findType(getElement().getAttribute("navigationWrapPolicy"));
    }
    return val;
  }

  public void setNavigationWrapPolicy(TableNavWrapPolicyType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("navigationWrapPolicy", attrVal);
      }
      else
      {
        getElement().removeAttribute("navigationWrapPolicy");
      }
    }
  }

  /**
   * Returns the listener Vector that Component keeps for ONACTIVEGAINED. handleEvent fetches it
   * through this method and does nothing for the event when the result is null.
   */
  public Vector getActiveGainedListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONACTIVEGAINED);
    }
    return val;
  }

  /**
   * Registers under ONACTIVEGAINED only; the same IActiveListener must also be added with
   * addActiveLostListener to receive the lost event.
   */
  public void addActiveGainedListener(IActiveListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Removes the listener from the ONACTIVEGAINED list only, leaving any ONACTIVELOST registration
   * in place.
   */
  public void removeActiveGainedListener(IActiveListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Listeners here receive an ActiveEvent, the same event class used for the gained event; only
   * the list they are in tells the two apart.
   */
  public Vector getActiveLostListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONACTIVELOST);
    }
    return val;
  }

  public void addActiveLostListener(IActiveListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONACTIVELOST);
    }
  }

  public void removeActiveLostListener(IActiveListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONACTIVELOST);
    }
  }

  /**
   * handleEvent sends these listeners a TreeTableAfterSortEvent; listeners added with
   * addSortListener are in a separate ONSORT list and receive a TreeTableSortEvent instead.
   */
  public Vector getAfterSortListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONAFTERSORT);
    }
    return val;
  }

  /**
   * Registers under ONAFTERSORT; it does not add the listener to the ONSORT list.
   */
  public void addAfterSortListener(ITreeTableAfterSortListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONAFTERSORT);
    }
  }

  public void removeAfterSortListener(ITreeTableAfterSortListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONAFTERSORT);
    }
  }

  /**
   * Keyed by ONBEFOREACTIVELOST, whose listeners receive a BeforeActiveLostEvent rather than the
   * ActiveEvent used for ONACTIVELOST.
   */
  public Vector getBeforeActiveLostListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
    return val;
  }

  /**
   * Adds to the ONBEFOREACTIVELOST list only.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONBEFOREACTIVELOST);
    }
  }

  public void removeBeforeActiveLostListener(IBeforeActiveLostListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Collapse listeners receive a TreeTableCollapseEvent built from the raw event parameters.
   */
  public Vector getCollapseListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONCOLLAPSE);
    }
    return val;
  }

  /**
   * Registers under ONCOLLAPSE; expand events go to a different list.
   */
  public void addCollapseListener(ITreeTableCollapseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONCOLLAPSE);
    }
  }

  public void removeCollapseListener(ITreeTableCollapseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONCOLLAPSE);
    }
  }

  /**
   * Context menu listeners receive a ContextMenuEvent.
   */
  public Vector getContextMenuListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONCONTEXTMENU);
    }
    return val;
  }

  public void addContextMenuListener(IContextMenuListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONCONTEXTMENU);
    }
  }

  public void removeContextMenuListener(IContextMenuListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Create listeners receive a CreateEvent when an ONCREATE event arrives through handleEvent.
   */
  public Vector getCreateListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONCREATE);
    }
    return val;
  }

  public void addCreateListener(ICreateListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONCREATE);
    }
  }

  public void removeCreateListener(ICreateListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONCREATE);
    }
  }

  /**
   * Double click reuses IMouseListener and MouseEvent, but its list is keyed by ONDOUBLECLICK, so
   * a listener added for mouse down does not receive double clicks.
   */
  public Vector getDoubleClickListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONDOUBLECLICK);
    }
    return val;
  }

  /**
   * Adds to the ONDOUBLECLICK list only, even though the listener type matches the mouse down,
   * move, drag, over, out and up lists.
   */
  public void addDoubleClickListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONDOUBLECLICK);
    }
  }

  public void removeDoubleClickListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Drop listeners receive a DragDropEvent.
   */
  public Vector getDragDropListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONDRAGDROP);
    }
    return val;
  }

  public void addDragDropListener(IDragDropListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONDRAGDROP);
    }
  }

  public void removeDragDropListener(IDragDropListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONDRAGDROP);
    }
  }

  /**
   * Drag end listeners receive a DragEndEvent.
   */
  public Vector getDragEndListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONDRAGEND);
    }
    return val;
  }

  public void addDragEndListener(IDragEndListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONDRAGEND);
    }
  }

  public void removeDragEndListener(IDragEndListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONDRAGEND);
    }
  }

  /**
   * Drag start listeners receive a DragStartEvent; the draggable attribute is separate state and
   * is not checked before dispatch.
   */
  public Vector getDragStartListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONDRAGSTART);
    }
    return val;
  }

  public void addDragStartListener(IDragStartListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONDRAGSTART);
    }
  }

  public void removeDragStartListener(IDragStartListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONDRAGSTART);
    }
  }

  /**
   * Edit listeners receive a TreeTableEditEvent.
   */
  public Vector getEditListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONEDIT);
    }
    return val;
  }

  /**
   * Registers under ONEDIT; the quickEdit attribute is not consulted by registration or dispatch.
   */
  public void addEditListener(ITreeTableEditListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONEDIT);
    }
  }

  public void removeEditListener(ITreeTableEditListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONEDIT);
    }
  }

  /**
   * Editor close listeners, kept separate from editor open listeners and receiving a
   * TreeTableEditorCloseEvent.
   */
  public Vector getEditorCloseListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONEDITORCLOSE);
    }
    return val;
  }

  public void addEditorCloseListener(ITreeTableEditorCloseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONEDITORCLOSE);
    }
  }

  public void removeEditorCloseListener(ITreeTableEditorCloseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONEDITORCLOSE);
    }
  }

  /**
   * Editor open listeners receive a TreeTableEditorOpenEvent.
   */
  public Vector getEditorOpenListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONEDITOROPEN);
    }
    return val;
  }

  public void addEditorOpenListener(ITreeTableEditorOpenListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONEDITOROPEN);
    }
  }

  public void removeEditorOpenListener(ITreeTableEditorOpenListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONEDITOROPEN);
    }
  }

  /**
   * Expand listeners receive a TreeTableExpandEvent.
   */
  public Vector getExpandListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONEXPAND);
    }
    return val;
  }

  public void addExpandListener(ITreeTableExpandListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONEXPAND);
    }
  }

  public void removeExpandListener(ITreeTableExpandListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONEXPAND);
    }
  }

  /**
   * ONFIRSTEXPAND has its own list, separate from ONEXPAND; handleEvent sends each event only to
   * the list for its own type, never to both.
   */
  public Vector getFirstExpandListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONFIRSTEXPAND);
    }
    return val;
  }

  /**
   * Adds to the ONFIRSTEXPAND list only; an expand listener must be added separately to receive
   * ONEXPAND.
   */
  public void addFirstExpandListener(ITreeTableFirstExpandListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONFIRSTEXPAND);
    }
  }

  public void removeFirstExpandListener(ITreeTableFirstExpandListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONFIRSTEXPAND);
    }
  }

  /**
   * The char, down and up key lists all take IKeyListener and receive a KeyEvent; which list is
   * used depends only on the event parameter.
   */
  public Vector getKeyCharListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONKEYCHAR);
    }
    return val;
  }

  /**
   * Registers under ONKEYCHAR only.
   */
  public void addKeyCharListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONKEYCHAR);
    }
  }

  public void removeKeyCharListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONKEYCHAR);
    }
  }

  /**
   * Key down listeners, dispatched with a new KeyEvent built from the same parameters.
   */
  public Vector getKeyDownListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONKEYDOWN);
    }
    return val;
  }

  public void addKeyDownListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONKEYDOWN);
    }
  }

  public void removeKeyDownListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONKEYDOWN);
    }
  }

  /**
   * Key up listeners; a listener wanting all three key events must be added to each list.
   */
  public Vector getKeyUpListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONKEYUP);
    }
    return val;
  }

  public void addKeyUpListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONKEYUP);
    }
  }

  public void removeKeyUpListener(IKeyListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONKEYUP);
    }
  }

  /**
   * Mouse down listeners receive a MouseEvent; the six mouse lists and the double click list are
   * all independent.
   */
  public Vector getMouseDownListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEDOWN);
    }
    return val;
  }

  public void addMouseDownListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEDOWN);
    }
  }

  public void removeMouseDownListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Mouse drag listeners, separate from the drag start, drag end and drop lists, which use their
   * own event classes.
   */
  public Vector getMouseDragListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEDRAG);
    }
    return val;
  }

  public void addMouseDragListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEDRAG);
    }
  }

  public void removeMouseDragListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Mouse move listeners receive a MouseEvent.
   */
  public Vector getMouseMoveListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEMOVE);
    }
    return val;
  }

  public void addMouseMoveListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEMOVE);
    }
  }

  public void removeMouseMoveListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Mouse out listeners receive a MouseEvent.
   */
  public Vector getMouseOutListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEOUT);
    }
    return val;
  }

  public void addMouseOutListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEOUT);
    }
  }

  public void removeMouseOutListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEOUT);
    }
  }

  /**
   * Mouse over listeners receive a MouseEvent.
   */
  public Vector getMouseOverListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEOVER);
    }
    return val;
  }

  public void addMouseOverListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEOVER);
    }
  }

  public void removeMouseOverListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEOVER);
    }
  }

  /**
   * Mouse up listeners receive a MouseEvent.
   */
  public Vector getMouseUpListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONMOUSEUP);
    }
    return val;
  }

  public void addMouseUpListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONMOUSEUP);
    }
  }

  public void removeMouseUpListener(IMouseListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONMOUSEUP);
    }
  }

  /**
   * Position change listeners receive a ScrollPanePositionChangeEvent; the scroll position
   * attributes are not updated by this dispatch.
   */
  public Vector getPositionChangeListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONPOSITIONCHANGE);
    }
    return val;
  }

  /**
   * Registers under ONPOSITIONCHANGE.
   */
  public void addPositionChangeListener(IScrollPanePositionChangeListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONPOSITIONCHANGE);
    }
  }

  public void removePositionChangeListener(IScrollPanePositionChangeListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONPOSITIONCHANGE);
    }
  }

  /**
   * Select listeners receive a TreeTableSelectEvent; selectionMode is not consulted during
   * dispatch.
   */
  public Vector getSelectListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONSELECT);
    }
    return val;
  }

  public void addSelectListener(ITreeTableSelectListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONSELECT);
    }
  }

  public void removeSelectListener(ITreeTableSelectListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONSELECT);
    }
  }

  /**
   * Sort listeners for ONSORT, distinct from the ONAFTERSORT list.
   */
  public Vector getSortListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONSORT);
    }
    return val;
  }

  public void addSortListener(ITreeTableSortListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONSORT);
    }
  }

  public void removeSortListener(ITreeTableSortListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONSORT);
    }
  }

  /**
   * State change listeners receive a TreeTableStateChangeEvent.
   */
  public Vector getStateChangeListeners()
  {
    Vector val;
    synchronized (getDomLockObject())
    {
      val = getEventListeners(EventType.ONSTATECHANGE);
    }
    return val;
  }

  public void addStateChangeListener(ITreeTableStateChangeListener val)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(val, EventType.ONSTATECHANGE);
    }
  }

  public void removeStateChangeListener(ITreeTableStateChangeListener val)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(val, EventType.ONSTATECHANGE);
    }
  }

  /**
   * Padding uses the same space-separated list format as the border attributes, with each token
   * decoded by MeasureType.findType.
   */
  public MeasureType[] getPadding()
  {
    MeasureType[] val;
    synchronized (getDomLockObject())
    {
      String values = getElement().getAttribute("padding");
      StringTokenizer st = new StringTokenizer(values, " ");
      int arrayLen = st.countTokens();
      val = new MeasureType[arrayLen];
      for (int i = 0; i < arrayLen; i++)
      {
        val[i] = MeasureType.findType(st.nextToken());
      }
    }
    return val;
  }

  /**
   * One padding measure written alone and read back as a single-element array.
   */
  public void setPadding(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("padding", attrVal);
      }
      else
      {
        getElement().removeAttribute("padding");
      }
    }
  }

  /**
   * Up to four padding measures joined by spaces; five or more throw IllegalArgumentException
   * before any write, and null removes padding.
   */
  public void setPadding(MeasureType[] val)
  {
    if (val == null)
    {
      synchronized (getDomLockObject())
      {
        getElement().removeAttribute("padding");
      }
      return;
    }
    if (val.length > 4)
    {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized (getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < val.length; i++)
      {
        if (i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(val[i]));
      }
      getElement().setAttribute("padding", buf.toString());
    }
  }

  /**
   * Resolves the popup reference stored as a hash plus an id, for example #menu1, by dropping the
   * first character and passing menu1 to findComponent. An absent attribute, or text of one
   * character such as a bare hash, returns null without a lookup.
   */
  public Component getPopup()
  {
    Component val;
    synchronized (getDomLockObject())
    {
      // The attribute holds "#" followed by the popup component's id
      String attrVal = getElement().getAttribute("popup");
      // The early return inside the synchronized block releases the lock as it leaves, so no
      // unlock step is needed.
      if ((attrVal == null || attrVal.length() <= 1))
      {
        return null;
      }
      // substring(1) drops whatever the first character is without checking that it is a hash, so
      // text written by other means is trimmed the same way.
      val = findComponent(attrVal.substring(1));
    }
    return val;
  }

  /**
   * Stores a reference to val's id rather than the component itself; String.format turns id menu1
   * into #menu1. A null id is formatted as the text null, giving #null, and an empty id gives a
   * bare hash, which getPopup then treats as no popup.
   */
  public void setPopup(Component val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.format("#%s", val.getId());
      getElement().setAttribute("popup", attrVal);
    }
  }

  /**
   * Removes only the reference; the popup component is not touched.
   */
  public void clearPopup()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("popup");
    }
  }

  /**
   * Popup visibility flag; only the text true, in any case, reads as true.
   */
  public boolean getPopupVisible()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
    return val;
  }

  public void setPopupVisible(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("popupVisible", attrVal);
    }
  }

  public void clearPopupVisible()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("popupVisible");
    }
  }

  /**
   * Quick edit flag, stored as true or false text.
   */
  public boolean getQuickEdit()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("quickEdit")).booleanValue();
    }
    return val;
  }

  public void setQuickEdit(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("quickEdit", attrVal);
    }
  }

  public void clearQuickEdit()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("quickEdit");
    }
  }

  /**
   * Decoded with QuickEditHorizontalNavPolicyType.findType; it is stored whether or not quickEdit
   * is set.
   */
  public QuickEditHorizontalNavPolicyType getQuickEditHorizontalNavigationKeys()
  {
    QuickEditHorizontalNavPolicyType val;
    synchronized (getDomLockObject())
    {
      val = QuickEditHorizontalNavPolicyType.findType(getElement().getAttribute("quickEditHorizontalNavigationKeys"));
    }
    return val;
  }

  public void setQuickEditHorizontalNavigationKeys(QuickEditHorizontalNavPolicyType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("quickEditHorizontalNavigationKeys", attrVal);
      }
      else
      {
        getElement().removeAttribute("quickEditHorizontalNavigationKeys");
      }
    }
  }

  /**
   * Column resizing flag.
   */
  public boolean getResizableColumns()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("resizableColumns")).booleanValue();
    }
    return val;
  }

  public void setResizableColumns(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("resizableColumns", attrVal);
    }
  }

  public void clearResizableColumns()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("resizableColumns");
    }
  }

  /**
   * Row height as a single MeasureType.
   */
  public MeasureType getRowHeight()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("rowHeight"));
    }
    return val;
  }

  public void setRowHeight(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("rowHeight", attrVal);
      }
      else
      {
        getElement().removeAttribute("rowHeight");
      }
    }
  }

  /**
   * Vertical alignment of row images, decoded with RowImageVerticalAlignmentType.findType.
   */
  public RowImageVerticalAlignmentType getRowImageVerticalAlignment()
  {
    RowImageVerticalAlignmentType val;
    synchronized (getDomLockObject())
    {
      val = RowImageVerticalAlignmentType.findType(getElement().getAttribute("rowImageVerticalAlignment"));
    }
    return val;
  }

  public void setRowImageVerticalAlignment(RowImageVerticalAlignmentType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("rowImageVerticalAlignment", attrVal);
      }
      else
      {
        getElement().removeAttribute("rowImageVerticalAlignment");
      }
    }
  }

  /**
   * Selection mode decoded with SelectionModeType.findType; select events are dispatched
   * regardless of its value.
   */
  public SelectionModeType getSelectionMode()
  {
    SelectionModeType val;
    synchronized (getDomLockObject())
    {
      val = SelectionModeType.findType(getElement().getAttribute("selectionMode"));
    }
    return val;
  }

  public void setSelectionMode(SelectionModeType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("selectionMode", attrVal);
      }
      else
      {
        getElement().removeAttribute("selectionMode");
      }
    }
  }

  /**
   * Sort type decoded with SortType.findType.
   */
  public SortType getSortType()
  {
    SortType val;
    synchronized (getDomLockObject())
    {
      val = SortType.findType(getElement().getAttribute("sortType"));
    }
    return val;
  }

  public void setSortType(SortType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("sortType", attrVal);
      }
      else
      {
        getElement().removeAttribute("sortType");
      }
    }
  }

  /**
   * Column swapping flag.
   */
  public boolean getSwappableColumns()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("swappableColumns")).booleanValue();
    }
    return val;
  }

  public void setSwappableColumns(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("swappableColumns", attrVal);
    }
  }

  public void clearSwappableColumns()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("swappableColumns");
    }
  }

  /**
   * Tab order is kept as text and is not parsed as a number, unlike boxFlex or the grid spans.
   */
  public String getTabOrder()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("tabOrder");
    }
    return val;
  }

  public void setTabOrder(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("tabOrder", attrVal);
      }
      else
      {
        getElement().removeAttribute("tabOrder");
      }
    }
  }

  /**
   * Text decoration decoded with TextDecorationType.findType.
   */
  public TextDecorationType getTextDecoration()
  {
    TextDecorationType val;
    synchronized (getDomLockObject())
    {
      val = TextDecorationType.findType(getElement().getAttribute("textDecoration"));
    }
    return val;
  }

  public void setTextDecoration(TextDecorationType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("textDecoration", attrVal);
      }
      else
      {
        getElement().removeAttribute("textDecoration");
      }
    }
  }

  /**
   * Static tooltip text, separate from dynamicTooltip.
   */
  public String getTooltip()
  {
    String val;
    synchronized (getDomLockObject())
    {
      val = getElement().getAttribute("tooltip");
    }
    return val;
  }

  public void setTooltip(String val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("tooltip", attrVal);
      }
      else
      {
        getElement().removeAttribute("tooltip");
      }
    }
  }

  /**
   * Tooltip format decoded with TooltipFormatType.findType.
   */
  public TooltipFormatType getTooltipFormat()
  {
    TooltipFormatType val;
    synchronized (getDomLockObject())
    {
      val = TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
    return val;
  }

  public void setTooltipFormat(TooltipFormatType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("tooltipFormat", attrVal);
      }
      else
      {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }

  /**
   * Tree line color, separate from the horizontal and vertical grid line colors.
   */
  public ColorType getTreeLineColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("treeLineColor"));
    }
    return val;
  }

  public void setTreeLineColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("treeLineColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("treeLineColor");
      }
    }
  }

  /**
   * Vertical line color; extendVerticalLines is a separate flag.
   */
  public ColorType getVerticalLineColor()
  {
    ColorType val;
    synchronized (getDomLockObject())
    {
      val = ColorType.findType(getElement().getAttribute("verticalLineColor"));
    }
    return val;
  }

  public void setVerticalLineColor(ColorType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("verticalLineColor", attrVal);
      }
      else
      {
        getElement().removeAttribute("verticalLineColor");
      }
    }
  }

  /**
   * Vertical counterpart of the horizontal scroll bar policy, using the same BehaviorPolicyType.
   */
  public BehaviorPolicyType getVerticalScrollBarPolicy()
  {
    BehaviorPolicyType val;
    synchronized (getDomLockObject())
    {
      val = BehaviorPolicyType.findType(getElement().getAttribute("verticalScrollBarPolicy"));
    }
    return val;
  }

  public void setVerticalScrollBarPolicy(BehaviorPolicyType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("verticalScrollBarPolicy", attrVal);
      }
      else
      {
        getElement().removeAttribute("verticalScrollBarPolicy");
      }
    }
  }

  /**
   * Vertical scroll position as a MeasureType.
   */
  public MeasureType getVerticalScrollPosition()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("verticalScrollPosition"));
    }
    return val;
  }

  public void setVerticalScrollPosition(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("verticalScrollPosition", attrVal);
      }
      else
      {
        getElement().removeAttribute("verticalScrollPosition");
      }
    }
  }

  /**
   * Visibility flag; only the text true, in any case, reads as true.
   */
  public boolean getVisible()
  {
    boolean val;
    synchronized (getDomLockObject())
    {
      val = Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
    return val;
  }

  /**
   * Writes true or false text; clearVisible removes the attribute.
   */
  public void setVisible(boolean val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = String.valueOf(val);
      getElement().setAttribute("visible", attrVal);
    }
  }

  public void clearVisible()
  {
    synchronized (getDomLockObject())
    {
      getElement().removeAttribute("visible");
    }
  }

  /**
   * Width decoded with MeasureType.findType.
   */
  public MeasureType getWidth()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("width"));
    }
    return val;
  }

  public void setWidth(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("width", attrVal);
      }
      else
      {
        getElement().removeAttribute("width");
      }
    }
  }

  /**
   * Horizontal position decoded with MeasureType.findType.
   */
  public MeasureType getX()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("x"));
    }
    return val;
  }

  public void setX(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("x", attrVal);
      }
      else
      {
        getElement().removeAttribute("x");
      }
    }
  }

  /**
   * Vertical position decoded with MeasureType.findType.
   */
  public MeasureType getY()
  {
    MeasureType val;
    synchronized (getDomLockObject())
    {
      val = MeasureType.findType(getElement().getAttribute("y"));
    }
    return val;
  }

  public void setY(MeasureType val)
  {
    synchronized (getDomLockObject())
    {
      String attrVal = null;
      if (val != null)
      {
        attrVal = String.valueOf(val);
      }
      if (attrVal != null)
      {
        getElement().setAttribute("y", attrVal);
      }
      else
      {
        getElement().removeAttribute("y");
      }
    }
  }

  /**
   * Scans getChildren in order and collects every LockedColumn, keeping document order. It returns
   * null both when there are no children and when none match, never an empty array, so callers
   * must test for null before using length.
   */
  public LockedColumn[] getLockedColumns()
  {
    synchronized (getDomLockObject())
    {
      LockedColumn[] val = null;
      Component[] children = getChildren();
      if (children != null)
      {
        Vector v = new Vector();
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof LockedColumn)
          {
            v.addElement(children[i]);
          }
        }
        // Allocating only when something matched is what makes an empty result null rather than
        // zero-length.
        if (v.size() > 0)
        {
          val = new LockedColumn[v.size()];
          for (int i = 0; i < val.length; i++)
          {
            val[i] = (LockedColumn)v.elementAt(i);
          }
        }
        return val;
      }
      return null;
    }
  }

  /**
   * The index counts locked columns only, not all children; with children [LockedColumn, Column,
   * LockedColumn], index 1 is the second LockedColumn. The array is rebuilt on each call, so
   * indexing the null result of a table without locked columns raises NullPointerException, and an
   * index past the end raises ArrayIndexOutOfBoundsException.
   */
  public LockedColumn getLockedColumn(int index)
  {
    // The lock is reentrant, so getLockedColumns taking it again inside this block does not wait.
    synchronized (getDomLockObject())
    {
      LockedColumn[] allItems = getLockedColumns();
      return allItems[index];
    }
  }

  /**
   * Takes a snapshot array first and removes from it, so removals do not shift the iteration the
   * way walking the live child list would; children of other types stay.
   */
  public void removeAllLockedColumns()
  {
    synchronized (getDomLockObject())
    {
      LockedColumn[] allItems = getLockedColumns();
      if (allItems != null)
      {
        for (int i = 0; i < allItems.length; i++)
        {
          super.remove(allItems[i]);
        }
      }
    }
  }

  /**
   * Same index rule as getLockedColumn: position among locked columns only, with the same
   * exceptions when there are none or the index is past the end.
   */
  public void removeLockedColumn(int index)
  {
    synchronized (getDomLockObject())
    {
      LockedColumn[] allItems = getLockedColumns();
      super.remove(allItems[index]);
    }
  }

  /**
   * Inserts the new element just before the first Column, FooterRow or Row child, so locked
   * columns stay ahead of them. With children [LockedColumn, Column, Row], pos stops at 1 and the
   * new locked column becomes the second child; with no such child pos ends at children.length and
   * it goes last; with no children at all pos stays 0.
   */
  public void addLockedColumn(LockedColumn val)
  {
    synchronized (getDomLockObject())
    {
      int pos = 0;
      Component[] children = getChildren();
      if (children != null)
      {
        for (pos = 0; pos < children.length; pos++)
        {
          // Children of other types before the first match are passed over, so the new item lands
          // after them.
          if (children[pos] instanceof Column || children[pos] instanceof FooterRow || children[pos] instanceof Row)
          {
            break;
          }
        }
      }
      // Works on the element tree directly at the computed index, unlike addRow, which goes
      // through super.add.
      getElement().insertChildAt(pos, val.getElement());
    }
  }

  /**
   * Removes by instance through Component.remove, so no array is rebuilt.
   */
  public void removeLockedColumn(LockedColumn val)
  {
    synchronized (getDomLockObject())
    {
      super.remove(val);
    }
  }

  /**
   * Collects Column children in document order, with the same null-for-none rule as
   * getLockedColumns.
   */
  public Column[] getColumns()
  {
    synchronized (getDomLockObject())
    {
      Column[] val = null;
      Component[] children = getChildren();
      if (children != null)
      {
        Vector v = new Vector();
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof Column)
          {
            v.addElement(children[i]);
          }
        }
        if (v.size() > 0)
        {
          val = new Column[v.size()];
          for (int i = 0; i < val.length; i++)
          {
            val[i] = (Column)v.elementAt(i);
          }
        }
        return val;
      }
      return null;
    }
  }

  /**
   * The index counts Column children only; it raises NullPointerException when there are none and
   * ArrayIndexOutOfBoundsException past the end.
   */
  public Column getColumn(int index)
  {
    synchronized (getDomLockObject())
    {
      Column[] allItems = getColumns();
      return allItems[index];
    }
  }

  /**
   * Removes every Column from a snapshot taken first; locked columns, the footer row and rows
   * remain.
   */
  public void removeAllColumns()
  {
    synchronized (getDomLockObject())
    {
      Column[] allItems = getColumns();
      if (allItems != null)
      {
        for (int i = 0; i < allItems.length; i++)
        {
          super.remove(allItems[i]);
        }
      }
    }
  }

  /**
   * Index among Column children only, resolved through a fresh getColumns call.
   */
  public void removeColumn(int index)
  {
    synchronized (getDomLockObject())
    {
      Column[] allItems = getColumns();
      super.remove(allItems[index]);
    }
  }

  /**
   * Inserts before the first FooterRow or Row child, or at the end if there is none. When the
   * children were added through these methods, that places the new column after the locked columns
   * and existing columns; for example, [LockedColumn, Column, FooterRow, Row] gives pos 2.
   */
  public void addColumn(Column val)
  {
    synchronized (getDomLockObject())
    {
      int pos = 0;
      Component[] children = getChildren();
      if (children != null)
      {
        for (pos = 0; pos < children.length; pos++)
        {
          if (children[pos] instanceof FooterRow || children[pos] instanceof Row)
          {
            break;
          }
        }
      }
      getElement().insertChildAt(pos, val.getElement());
    }
  }

  /**
   * Removes the given Column instance through Component.remove.
   */
  public void removeColumn(Column val)
  {
    synchronized (getDomLockObject())
    {
      super.remove(val);
    }
  }

  /**
   * Returns the first FooterRow child, or null when there are no children or none is a FooterRow;
   * any later FooterRow children are ignored.
   */
  public FooterRow getFooterRow()
  {
    synchronized (getDomLockObject())
    {
      FooterRow val = null;
      Component[] children = getChildren();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof FooterRow)
          {
            return (FooterRow)children[i];
          }
        }
      }
      return val;
    }
  }

  /**
   * Replaces the first existing FooterRow in place through replaceComponent and returns. Only when
   * none exists does it insert val just before the first Row, or at the end if there are no rows;
   * for example, [Column, Row, Row] gives pos 1.
   */
  public void setFooterRow(FooterRow val)
  {
    synchronized (getDomLockObject())
    {
      Component[] children = getChildren();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof FooterRow)
          {
            replaceComponent(children[i], val);
            return;
          }
        }
      }
      // A second getChildren call computes the insert position once the first scan has found no
      // FooterRow.
      int pos = 0;
      Component[] children2 = getChildren();
      if (children2 != null)
      {
        for (pos = 0; pos < children2.length; pos++)
        {
          if (children2[pos] instanceof Row)
          {
            break;
          }
        }
      }
      getElement().insertChildAt(pos, val.getElement());
    }
  }

  /**
   * Removes by instance; replacing the footer row is done by setFooterRow instead.
   */
  public void removeFooterRow(FooterRow val)
  {
    synchronized (getDomLockObject())
    {
      super.remove(val);
    }
  }

  /**
   * Collects Row children in document order; like the other collectors, it returns null rather
   * than an empty array when there are none.
   */
  public Row[] getRows()
  {
    synchronized (getDomLockObject())
    {
      Row[] val = null;
      Component[] children = getChildren();
      if (children != null)
      {
        Vector v = new Vector();
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof Row)
          {
            v.addElement(children[i]);
          }
        }
        if (v.size() > 0)
        {
          val = new Row[v.size()];
          for (int i = 0; i < val.length; i++)
          {
            val[i] = (Row)v.elementAt(i);
          }
        }
        return val;
      }
      return null;
    }
  }

  /**
   * The index counts Row children only, so header and footer children do not shift it.
   */
  public Row getRow(int index)
  {
    synchronized (getDomLockObject())
    {
      Row[] allItems = getRows();
      return allItems[index];
    }
  }

  /**
   * Removes every Row from a snapshot array, leaving columns and the footer row in place.
   */
  public void removeAllRows()
  {
    synchronized (getDomLockObject())
    {
      Row[] allItems = getRows();
      if (allItems != null)
      {
        for (int i = 0; i < allItems.length; i++)
        {
          super.remove(allItems[i]);
        }
      }
    }
  }

  /**
   * Index among rows only, resolved through a fresh getRows call.
   */
  public void removeRow(int index)
  {
    synchronized (getDomLockObject())
    {
      Row[] allItems = getRows();
      super.remove(allItems[index]);
    }
  }

  /**
   * Delegates to Component.add with no position search, unlike the column and footer adders; where
   * the row lands is decided by add.
   */
  public void addRow(Row val)
  {
    synchronized (getDomLockObject())
    {
      super.add(val);
    }
  }

  /**
   * Removes the given Row instance through Component.remove.
   */
  public void removeRow(Row val)
  {
    synchronized (getDomLockObject())
    {
      super.remove(val);
    }
  }

  /**
   * Maps the event parameter to an EventType and follows one branch of the if-else chain: fetch
   * that type's listeners, build one typed event from p and app, and call processEvent on each
   * listener in Vector order. Only types not named in the chain go to super.handleEvent; a named
   * type whose listener list is null is dropped here and not passed on.
   */
  public void handleEvent(Application app, IEventParameters p)
  {
    EventType eventType = null;

    // Each branch compares with ==, so a match needs findType to return the same EventType object
    // as the constant being tested.
    eventType = EventType.findType(p.getParameter("event"));
    if ((eventType == EventType.ONACTIVEGAINED))
    {
      Vector list = getActiveGainedListeners();
      if (list != null)
      {
        // One event object is built per dispatch and shared by every listener in the loop, rather
        // than one per listener.
        ActiveEvent e = new ActiveEvent(p, app);
        // handleEvent holds no lock while listeners run, because the getter released it before
        // returning; size is re-read on each pass of the loop.
        for (int i = 0; i < list.size(); i++)
        {
          ((IActiveListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONACTIVELOST))
    {
      Vector list = getActiveLostListeners();
      if (list != null)
      {
        // Gained and lost both use ActiveEvent; the branch taken, not the event class, separates
        // them.
        ActiveEvent e = new ActiveEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IActiveListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONAFTERSORT))
    {
      Vector list = getAfterSortListeners();
      if (list != null)
      {
        // Sent only to ONAFTERSORT listeners; ONSORT is a separate branch further down.
        TreeTableAfterSortEvent e = new TreeTableAfterSortEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableAfterSortListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONBEFOREACTIVELOST))
    {
      Vector list = getBeforeActiveLostListeners();
      if (list != null)
      {
        // Uses BeforeActiveLostEvent, not the ActiveEvent of the lost branch above.
        BeforeActiveLostEvent e = new BeforeActiveLostEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IBeforeActiveLostListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONCOLLAPSE))
    {
      Vector list = getCollapseListeners();
      if (list != null)
      {
        // Collapse events go only to collapse listeners; expand listeners are not called.
        TreeTableCollapseEvent e = new TreeTableCollapseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableCollapseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONCONTEXTMENU))
    {
      Vector list = getContextMenuListeners();
      if (list != null)
      {
        // Context menu events reach only the listeners registered for ONCONTEXTMENU.
        ContextMenuEvent e = new ContextMenuEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IContextMenuListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONCREATE))
    {
      Vector list = getCreateListeners();
      if (list != null)
      {
        // Create events are dispatched like the others, once per listener in list order.
        CreateEvent e = new CreateEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ICreateListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONDOUBLECLICK))
    {
      Vector list = getDoubleClickListeners();
      if (list != null)
      {
        // Double click builds a MouseEvent, as the other mouse branches do, but only the
        // ONDOUBLECLICK list is notified.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONDRAGDROP))
    {
      Vector list = getDragDropListeners();
      if (list != null)
      {
        // The drop branch builds a DragDropEvent; drag start and drag end have branches of their
        // own.
        DragDropEvent e = new DragDropEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IDragDropListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONDRAGEND))
    {
      Vector list = getDragEndListeners();
      if (list != null)
      {
        // Drag end listeners receive a DragEndEvent.
        DragEndEvent e = new DragEndEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IDragEndListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONDRAGSTART))
    {
      Vector list = getDragStartListeners();
      if (list != null)
      {
        // Drag start listeners receive a DragStartEvent.
        DragStartEvent e = new DragStartEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IDragStartListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONEDIT))
    {
      Vector list = getEditListeners();
      if (list != null)
      {
        // Edit listeners receive a TreeTableEditEvent.
        TreeTableEditEvent e = new TreeTableEditEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableEditListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONEDITORCLOSE))
    {
      Vector list = getEditorCloseListeners();
      if (list != null)
      {
        // Editor close listeners receive a TreeTableEditorCloseEvent.
        TreeTableEditorCloseEvent e = new TreeTableEditorCloseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableEditorCloseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONEDITOROPEN))
    {
      Vector list = getEditorOpenListeners();
      if (list != null)
      {
        // Editor open listeners receive a TreeTableEditorOpenEvent.
        TreeTableEditorOpenEvent e = new TreeTableEditorOpenEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableEditorOpenListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONEXPAND))
    {
      Vector list = getExpandListeners();
      if (list != null)
      {
        // An expand event notifies only ONEXPAND listeners, never the first-expand list.
        TreeTableExpandEvent e = new TreeTableExpandEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableExpandListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONFIRSTEXPAND))
    {
      Vector list = getFirstExpandListeners();
      if (list != null)
      {
        // First-expand events reach only their own list, so a listener on both lists is called
        // once per event of each type.
        TreeTableFirstExpandEvent e = new TreeTableFirstExpandEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableFirstExpandListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONKEYCHAR))
    {
      Vector list = getKeyCharListeners();
      if (list != null)
      {
        // Char, down and up each build a new KeyEvent from the same parameters and differ only in
        // which list is notified.
        KeyEvent e = new KeyEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IKeyListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONKEYDOWN))
    {
      Vector list = getKeyDownListeners();
      if (list != null)
      {
        // Key down dispatch uses the ONKEYDOWN list.
        KeyEvent e = new KeyEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IKeyListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONKEYUP))
    {
      Vector list = getKeyUpListeners();
      if (list != null)
      {
        // Key up dispatch uses the ONKEYUP list.
        KeyEvent e = new KeyEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IKeyListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEDOWN))
    {
      Vector list = getMouseDownListeners();
      if (list != null)
      {
        // Mouse down listeners receive a new MouseEvent built from p and app.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEDRAG))
    {
      Vector list = getMouseDragListeners();
      if (list != null)
      {
        // Mouse drag dispatch, unrelated to the drag start, drag end and drop branches.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEMOVE))
    {
      Vector list = getMouseMoveListeners();
      if (list != null)
      {
        // Mouse move listeners receive a MouseEvent.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEOUT))
    {
      Vector list = getMouseOutListeners();
      if (list != null)
      {
        // Mouse out listeners receive a MouseEvent.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEOVER))
    {
      Vector list = getMouseOverListeners();
      if (list != null)
      {
        // Mouse over listeners receive a MouseEvent.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONMOUSEUP))
    {
      Vector list = getMouseUpListeners();
      if (list != null)
      {
        // Mouse up listeners receive a MouseEvent.
        MouseEvent e = new MouseEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IMouseListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONPOSITIONCHANGE))
    {
      Vector list = getPositionChangeListeners();
      if (list != null)
      {
        // The position change event is passed to listeners only; the scroll position attributes
        // are not written here.
        ScrollPanePositionChangeEvent e = new ScrollPanePositionChangeEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((IScrollPanePositionChangeListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONSELECT))
    {
      Vector list = getSelectListeners();
      if (list != null)
      {
        // Select listeners receive a TreeTableSelectEvent.
        TreeTableSelectEvent e = new TreeTableSelectEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableSelectListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONSORT))
    {
      Vector list = getSortListeners();
      if (list != null)
      {
        // ONSORT listeners receive a TreeTableSortEvent, separate from the after-sort dispatch
        // above.
        TreeTableSortEvent e = new TreeTableSortEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableSortListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else if ((eventType == EventType.ONSTATECHANGE))
    {
      Vector list = getStateChangeListeners();
      if (list != null)
      {
        // State change listeners receive a TreeTableStateChangeEvent.
        TreeTableStateChangeEvent e = new TreeTableStateChangeEvent(p, app);
        for (int i = 0; i < list.size(); i++)
        {
          ((ITreeTableStateChangeListener)list.elementAt(i)).processEvent(e);
        }
      }
    }
    else
    {
      // Reached only when the type matches none of the branches above, including any value
      // findType returns outside this set, so the base class handles those events.
      super.handleEvent(app, p);
    }
  }

}
