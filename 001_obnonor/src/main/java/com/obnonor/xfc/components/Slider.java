/*
 * Exposes a slider whose whole state is kept as string attributes on one XML element, with typed
 * accessors that convert between Java values and attribute text. Every accessor takes the lock
 * from getDomLockObject before it touches the element, so concurrent callers of these methods see
 * each read or write as one step. Object-typed setters store the String.valueOf form of their
 * argument and remove the attribute when given null; int and boolean properties have a separate
 * clear method instead. List properties hold up to four space-separated values. Listeners are
 * registered per EventType in the inherited registry, and handleEvent resolves an incoming event
 * name, builds the matching event object, passes it to that type's listeners, and forwards any
 * type it does not handle to Component.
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
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.ScrollStateChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollStateChangeListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A slider knob that can be dragged along a line to select numeric values
 **/

public abstract class Slider extends Component 
{
  /**
   * Binds the slider to an element that already exists. It is callable only from this package, and
   * because the class is abstract it runs only through a subclass constructor or the no-argument
   * constructor below.
   */
  Slider (Element element)
  {
    // setElement must run before anything else, because every accessor reads and writes through
    // getElement.
    super.setElement(element);
  }
  protected Slider ()
  {
    // Creates a new element named slider in a fixed namespace and hands it to the element
    // constructor, so both construction paths end in the same setElement call.
    this (createElement ("slider", "http://openxal.org/ui/java"));
  }

  /**
   * Returns the raw attribute text with no conversion, so the caller sees whatever the element
   * reports when the attribute is absent.
   */
  public String getAccessibleName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("accessibleName");
    }
  }

  /**
   * Passing null removes the attribute rather than storing any text, and no clearAccessibleName
   * exists, so null is the only way to unset this property.
   */
  public void setAccessibleName(String value)
  {
    synchronized(getDomLockObject())
    {
      // For a non-null String, String.valueOf yields the same characters, so the conversion
      // matters only for the null test that follows. Every object-typed setter in the class has
      // this same two-step shape.
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("accessibleName", strValue);
      else
         getElement().removeAttribute("accessibleName");
    }
  }

  /**
   * The stored text goes through BackgroundColorType.findType, so the value returned depends on
   * how that type maps text. The text it receives is whatever setBackgroundColor wrote, which is
   * the String.valueOf form of the value.
   */
  public BackgroundColorType getBackgroundColor()
  {
    synchronized(getDomLockObject())
    {
      return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
    }
  }

  /**
   * Stores the value's string form, and null removes the attribute. Since there is no clear method
   * for background colour, passing null is how the property is unset.
   */
  public void setBackgroundColor(BackgroundColorType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("backgroundColor", strValue);
      else
         getElement().removeAttribute("backgroundColor");
    }
  }

  /**
   * Returns the image reference exactly as stored, with no parsing or lookup.
   */
  public String getBackgroundImage()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("backgroundImage");
    }
  }

  /**
   * The text is stored verbatim. Null removes the attribute instead of writing an empty value.
   */
  public void setBackgroundImage(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("backgroundImage", strValue);
      else
         getElement().removeAttribute("backgroundImage");
    }
  }

  /**
   * Splits the attribute on spaces and converts each token with ColorType.findType, so the array
   * has one entry per token. For example, text holding two colour names separated by a space gives
   * an array of length two, and text that contains only spaces gives an empty array.
   */
  public ColorType[] getBorderColor()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("borderColor");
      // StringTokenizer treats a run of spaces as a single separator and skips empty tokens. For
      // that reason, doubled spaces never produce empty entries in the array.
      StringTokenizer tokens = new StringTokenizer(strValue, " ");

      // The count is taken before any token is consumed, so it sizes the array to exactly the
      // number of tokens the loop will read.
      int tokenCount = tokens.countTokens();

      ColorType[] returnValue = new ColorType[tokenCount];

      for (int i=0; i<tokenCount; i++)
      {
        // The tokens are read in stored order, so element zero is the first colour written by the
        // array setter.
        returnValue[i] = ColorType.findType(tokens.nextToken());
      }

      return returnValue;
    }
  }

  /**
   * This single-value form writes one colour. It replaces any list stored by the array overload,
   * because both forms write the same borderColor attribute.
   */
  public void setBorderColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("borderColor", strValue);
      else
         getElement().removeAttribute("borderColor");
    }
  }

  /**
   * Joins up to four colours into borderColor, separated by single spaces; for example, three
   * values become their three string forms separated by two spaces. A null array removes the
   * attribute, and an empty array writes an empty string.
   */
  public void setBorderColor(ColorType[] value)
  {
    // The null case is handled first, so the length check below never dereferences a null array.
    if (value == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderColor");
        // Returning inside the synchronized block releases the lock as the method exits, and the
        // rest of the method is skipped.
        return;
      }
    }
    // The check runs before the lock is taken. An array of five or more values throws
    // IllegalArgumentException and leaves the existing attribute text unchanged.
    if (value.length > 4)
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

    synchronized(getDomLockObject())
    {
      // The text is built in full before a single setAttribute call, so other lock holders never
      // see a half-written list.
      StringBuffer buf = new StringBuffer();

      for (int i=0; i<value.length; i++)
      {
        // A separator goes before every item except the first, so the text has no leading or
        // trailing space. Read back through getBorderColor, it gives the same number of tokens,
        // provided no value's text contains a space.
        if (i > 0) 
          buf.append(" ");
        buf.append(String.valueOf(value[i]));
      }

      getElement().setAttribute("borderColor",buf.toString());
    }
  }

  /**
   * Reads border corners with the same tokenizing scheme as getBorderColor, but converts each
   * token to a MeasureType. The array setter below never writes more than four of them.
   */
  public MeasureType[] getBorderCorner()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("borderCorner");
      StringTokenizer tokens = new StringTokenizer(strValue, " ");

      int tokenCount = tokens.countTokens();

      MeasureType[] returnValue = new MeasureType[tokenCount];

      for (int i=0; i<tokenCount; i++)
      {
        returnValue[i] = MeasureType.findType(tokens.nextToken());
      }

      return returnValue;
    }
  }

  /**
   * Writes one corner measure, replacing any list stored under borderCorner. Null removes the
   * attribute.
   */
  public void setBorderCorner(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("borderCorner", strValue);
      else
         getElement().removeAttribute("borderCorner");
    }
  }

  /**
   * This is the list form for corners and follows the same rules as setBorderColor(ColorType[]).
   * Null removes the attribute, more than four values throws, and the values are joined with
   * single spaces.
   */
  public void setBorderCorner(MeasureType[] value)
  {
    if (value == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderCorner");
        return;
      }
    }
    // Lists of length one to four are written. Longer ones are rejected before the element is
    // touched.
    if (value.length > 4)
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();

      for (int i=0; i<value.length; i++)
      {
        if (i > 0) 
          buf.append(" ");
        buf.append(String.valueOf(value[i]));
      }

      getElement().setAttribute("borderCorner",buf.toString());
    }
  }

  /**
   * Returns the single position value through BorderPositionType.findType. Unlike colour, width
   * and style, this property is not a list.
   */
  public BorderPositionType getBorderPosition()
  {
    synchronized(getDomLockObject())
    {
      return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
    }
  }

  /**
   * Null clears the position. Any other value is stored as its string form.
   */
  public void setBorderPosition(BorderPositionType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("borderPosition", strValue);
      else
         getElement().removeAttribute("borderPosition");
    }
  }

  /**
   * Splits borderStyle on spaces into one BorderStyleType per token, in the order they were
   * written.
   */
  public BorderStyleType[] getBorderStyle()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("borderStyle");
      StringTokenizer tokens = new StringTokenizer(strValue, " ");

      int tokenCount = tokens.countTokens();

      BorderStyleType[] returnValue = new BorderStyleType[tokenCount];

      for (int i=0; i<tokenCount; i++)
      {
        returnValue[i] = BorderStyleType.findType(tokens.nextToken());
      }

      return returnValue;
    }
  }

  /**
   * Writes a single style, which then reads back through getBorderStyle as an array of length one,
   * as long as its text holds no spaces.
   */
  public void setBorderStyle(BorderStyleType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("borderStyle", strValue);
      else
         getElement().removeAttribute("borderStyle");
    }
  }

  /**
   * Writes up to four styles as space-separated text. A null array removes the attribute entirely,
   * rather than writing an empty list.
   */
  public void setBorderStyle(BorderStyleType[] value)
  {
    if (value == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderStyle");
        return;
      }
    }
    // Five or more styles throw IllegalArgumentException, and this check happens outside the lock.
    if (value.length > 4)
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();

      for (int i=0; i<value.length; i++)
      {
        if (i > 0) 
          buf.append(" ");
        buf.append(String.valueOf(value[i]));
      }

      getElement().setAttribute("borderStyle",buf.toString());
    }
  }

  /**
   * Returns the border widths as one MeasureType per space-separated token. An attribute holding a
   * single measure gives an array of length one.
   */
  public MeasureType[] getBorderWidth()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("borderWidth");
      StringTokenizer tokens = new StringTokenizer(strValue, " ");

      int tokenCount = tokens.countTokens();

      MeasureType[] returnValue = new MeasureType[tokenCount];

      for (int i=0; i<tokenCount; i++)
      {
        returnValue[i] = MeasureType.findType(tokens.nextToken());
      }

      return returnValue;
    }
  }

  /**
   * Writes one width, replacing any list. A null argument removes borderWidth.
   */
  public void setBorderWidth(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("borderWidth", strValue);
      else
         getElement().removeAttribute("borderWidth");
    }
  }

  /**
   * Joins up to four widths with single spaces. For example, two widths are stored as their two
   * string forms with one space between them.
   */
  public void setBorderWidth(MeasureType[] value)
  {
    if (value == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderWidth");
        return;
      }
    }
    if (value.length > 4)
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();

      for (int i=0; i<value.length; i++)
      {
        if (i > 0) 
          buf.append(" ");
        buf.append(String.valueOf(value[i]));
      }

      getElement().setAttribute("borderWidth",buf.toString());
    }
  }

  /**
   * Integer.parseInt throws NumberFormatException for text that is not a plain decimal integer.
   * This includes a null or empty value, such as the element may report after clearBoxFlex. No
   * default is returned.
   */
  public int getBoxFlex()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("boxFlex"));
    }
  }

  /**
   * Always writes decimal text. Any int, including a negative one such as -2, parses back to the
   * same number through getBoxFlex.
   */
  public void setBoxFlex(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("boxFlex", strValue);
    }
  }

  /**
   * Needed because an int cannot be null. Removing the attribute is the only way to unset this
   * property.
   */
  public void clearBoxFlex()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("boxFlex");
    }
  }

  /**
   * Returns the card name as stored text, with no lookup.
   */
  public String getCardName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("cardName");
    }
  }

  /**
   * Null removes cardName, and any other string is written unchanged.
   */
  public void setCardName(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("cardName", strValue);
      else
         getElement().removeAttribute("cardName");
    }
  }

  /**
   * Reads the attribute named class. The method pair is called StyleClass, but the element key is
   * class.
   */
  public String getStyleClass()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("class");
    }
  }

  /**
   * Writes to the class attribute. Null removes it, and any other string is stored as given.
   */
  public void setStyleClass(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("class", strValue);
      else
         getElement().removeAttribute("class");
    }
  }

  /**
   * Converts the stored colour text with ColorType.findType, the same lookup the border colour
   * list uses for each token.
   */
  public ColorType getColor()
  {
    synchronized(getDomLockObject())
    {
      return ColorType.findType(getElement().getAttribute("color"));
    }
  }

  /**
   * Stores one text colour, and null removes the attribute. There is no list form for this
   * property.
   */
  public void setColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("color", strValue);
      else
         getElement().removeAttribute("color");
    }
  }

  /**
   * Converts the stored text through CursorType.findType.
   */
  public CursorType getCursor()
  {
    synchronized(getDomLockObject())
    {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }

  /**
   * Writes the cursor's string form. Null removes the attribute.
   */
  public void setCursor(CursorType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("cursor", strValue);
      else
         getElement().removeAttribute("cursor");
    }
  }

  /**
   * Boolean.valueOf returns true only for the text true, in any letter case. Null, empty or any
   * other text gives false, so a cleared disabled attribute reads as false.
   */
  public boolean getDisabled()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
    }
  }

  /**
   * Always writes the literal text true or false. There is no null path here, so clearDisabled is
   * the separate way to drop the attribute.
   */
  public void setDisabled(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("disabled", strValue);
    }
  }

  /**
   * After this call, getDisabled reports false, because Boolean.valueOf maps a missing value to
   * false.
   */
  public void clearDisabled()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("disabled");
    }
  }

  /**
   * Reads false unless the attribute text is true, ignoring letter case.
   */
  public boolean getDraggable()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }

  /**
   * Stores true or false literally. Use clearDraggable to remove the attribute.
   */
  public void setDraggable(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("draggable", strValue);
    }
  }

  /**
   * Removing the attribute makes getDraggable report false, the same result as storing false.
   */
  public void clearDraggable()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("draggable");
    }
  }

  /**
   * Parsed like the other boolean properties, so any text other than true gives false.
   */
  public boolean getDroppable()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }

  /**
   * Writes the literal true or false text.
   */
  public void setDroppable(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("droppable", strValue);
    }
  }

  /**
   * After removal, getDroppable reads false.
   */
  public void clearDroppable()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("droppable");
    }
  }

  /**
   * Returns the shadow colour through ColorType.findType.
   */
  public ColorType getDropShadowColor()
  {
    synchronized(getDomLockObject())
    {
      return ColorType.findType(getElement().getAttribute("dropShadowColor"));
    }
  }

  /**
   * Null removes dropShadowColor, and any other value is written as its string form.
   */
  public void setDropShadowColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("dropShadowColor", strValue);
      else
         getElement().removeAttribute("dropShadowColor");
    }
  }

  /**
   * Returns a single MeasureType, not an array, even though MeasureType lists are used for padding
   * and border width.
   */
  public MeasureType getDropShadowOffset()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
    }
  }

  /**
   * Stores one offset measure. Null removes the attribute.
   */
  public void setDropShadowOffset(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("dropShadowOffset", strValue);
      else
         getElement().removeAttribute("dropShadowOffset");
    }
  }

  /**
   * Any text other than true, including a missing value, reads as false.
   */
  public boolean getFocusable()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }

  /**
   * Writes the literal boolean text.
   */
  public void setFocusable(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("focusable", strValue);
    }
  }

  /**
   * Removes focusable, so the getter then reports false.
   */
  public void clearFocusable()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("focusable");
    }
  }

  /**
   * Reads the focused flag as stored on the element. Nothing in this class changes it on focus
   * events.
   */
  public boolean getFocused()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }

  /**
   * Writes the literal true or false text to focused.
   */
  public void setFocused(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("focused", strValue);
    }
  }

  /**
   * After removal, getFocused reads false.
   */
  public void clearFocused()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("focused");
    }
  }

  /**
   * Text other than true in any case reads as false.
   */
  public boolean getFontAntiAlias()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }

  /**
   * Stores true or false literally.
   */
  public void setFontAntiAlias(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("fontAntiAlias", strValue);
    }
  }

  /**
   * Removes fontAntiAlias, which makes the getter return false.
   */
  public void clearFontAntiAlias()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

  /**
   * Converts the stored text with FontFamilyType.findType.
   */
  public FontFamilyType getFontFamily()
  {
    synchronized(getDomLockObject())
    {
      return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
    }
  }

  /**
   * Null removes fontFamily. Otherwise the value's string form is written.
   */
  public void setFontFamily(FontFamilyType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("fontFamily", strValue);
      else
         getElement().removeAttribute("fontFamily");
    }
  }

  /**
   * The font size uses FontMeasureType rather than the MeasureType used for width and height.
   */
  public FontMeasureType getFontSize()
  {
    synchronized(getDomLockObject())
    {
      return FontMeasureType.findType(getElement().getAttribute("fontSize"));
    }
  }

  /**
   * Stores one font measure. Null removes the attribute.
   */
  public void setFontSize(FontMeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("fontSize", strValue);
      else
         getElement().removeAttribute("fontSize");
    }
  }

  /**
   * Converts the stored text through FontStyleType.findType.
   */
  public FontStyleType getFontStyle()
  {
    synchronized(getDomLockObject())
    {
      return FontStyleType.findType(getElement().getAttribute("fontStyle"));
    }
  }

  /**
   * Null removes fontStyle, and any other value is written as text.
   */
  public void setFontStyle(FontStyleType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("fontStyle", strValue);
      else
         getElement().removeAttribute("fontStyle");
    }
  }

  /**
   * Converts the stored text through FontWeightType.findType.
   */
  public FontWeightType getFontWeight()
  {
    synchronized(getDomLockObject())
    {
      return FontWeightType.findType(getElement().getAttribute("fontWeight"));
    }
  }

  /**
   * Null removes fontWeight.
   */
  public void setFontWeight(FontWeightType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("fontWeight", strValue);
      else
         getElement().removeAttribute("fontWeight");
    }
  }

  /**
   * Throws NumberFormatException if the stored text is not a decimal integer, for example when the
   * attribute has been cleared and reads as null or empty.
   */
  public int getGridColumnSpan()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
    }
  }

  /**
   * Writes the span as decimal text. The value is not range-checked, so zero and negative numbers
   * are stored as given.
   */
  public void setGridColumnSpan(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("gridColumnSpan", strValue);
    }
  }

  /**
   * The only way to unset this int property.
   */
  public void clearGridColumnSpan()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("gridColumnSpan");
    }
  }

  /**
   * Converts the stored text with GridAlignmentType.findType, the same lookup used for vertical
   * alignment.
   */
  public GridAlignmentType getGridHorizontalAlignment()
  {
    synchronized(getDomLockObject())
    {
      return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
    }
  }

  /**
   * Null removes gridHorizontalAlignment.
   */
  public void setGridHorizontalAlignment(GridAlignmentType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("gridHorizontalAlignment", strValue);
      else
         getElement().removeAttribute("gridHorizontalAlignment");
    }
  }

  /**
   * A missing or non-true value reads as false.
   */
  public boolean getGridHorizontalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
    }
  }

  /**
   * Writes the literal true or false text.
   */
  public void setGridHorizontalGrabSpace(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("gridHorizontalGrabSpace", strValue);
    }
  }

  /**
   * Removing the attribute makes the getter report false.
   */
  public void clearGridHorizontalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("gridHorizontalGrabSpace");
    }
  }

  /**
   * parseInt throws on any text that is not a plain integer, including a removed attribute.
   */
  public int getGridRowSpan()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
    }
  }

  /**
   * Stored as decimal text without range checks.
   */
  public void setGridRowSpan(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("gridRowSpan", strValue);
    }
  }

  /**
   * Unsets the row span.
   */
  public void clearGridRowSpan()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("gridRowSpan");
    }
  }

  /**
   * Converts the stored text through GridAlignmentType.findType.
   */
  public GridAlignmentType getGridVerticalAlignment()
  {
    synchronized(getDomLockObject())
    {
      return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
    }
  }

  /**
   * Null removes gridVerticalAlignment.
   */
  public void setGridVerticalAlignment(GridAlignmentType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("gridVerticalAlignment", strValue);
      else
         getElement().removeAttribute("gridVerticalAlignment");
    }
  }

  /**
   * Any text other than true reads as false.
   */
  public boolean getGridVerticalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
    }
  }

  /**
   * Writes the literal true or false text.
   */
  public void setGridVerticalGrabSpace(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("gridVerticalGrabSpace", strValue);
    }
  }

  /**
   * After removal, the getter reports false.
   */
  public void clearGridVerticalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("gridVerticalGrabSpace");
    }
  }

  /**
   * Converts the stored text through MeasureType.findType.
   */
  public MeasureType getHeight()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("height"));
    }
  }

  /**
   * Null removes height. Otherwise the measure's string form is stored.
   */
  public void setHeight(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("height", strValue);
      else
         getElement().removeAttribute("height");
    }
  }

  /**
   * Another slider's setPopup stores this id as text, prefixed with #, at the moment it is called.
   * Changing the id afterwards leaves that stored reference on the old id.
   */
  public String getId()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("id");
    }
  }

  /**
   * Null removes the id attribute. Any other string is written unchanged.
   */
  public void setId(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("id", strValue);
      else
         getElement().removeAttribute("id");
    }
  }

  /**
   * Parsed with Integer.parseInt, so text that is not an integer throws NumberFormatException.
   * Nothing in this class relates the value to minPosition or position.
   */
  public int getMaxPosition()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("maxPosition"));
    }
  }

  /**
   * Writes the maximum as decimal text with no comparison against the other position values.
   */
  public void setMaxPosition(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("maxPosition", strValue);
    }
  }

  /**
   * Unsets maxPosition. getMaxPosition then throws if the element reports null or empty text.
   */
  public void clearMaxPosition()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("maxPosition");
    }
  }

  /**
   * Parsed the same way as the maximum, and it throws NumberFormatException on text that is not an
   * integer.
   */
  public int getMinPosition()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("minPosition"));
    }
  }

  /**
   * Writes the minimum as decimal text. No check against maxPosition happens here.
   */
  public void setMinPosition(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("minPosition", strValue);
    }
  }

  /**
   * Unsets minPosition.
   */
  public void clearMinPosition()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("minPosition");
    }
  }

  /**
   * Returns the name attribute as stored.
   */
  public String getName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("name");
    }
  }

  /**
   * Null removes name. Any other string is stored verbatim.
   */
  public void setName(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("name", strValue);
      else
         getElement().removeAttribute("name");
    }
  }

  /**
   * Returns whatever the inherited registry holds for ONACTIVEGAINED. handleEvent treats a null
   * result as having no listeners, so callers should allow for null as well as a Vector.
   */
  public Vector getActiveGainedListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Registers under ONACTIVEGAINED only. A listener that must also hear loss needs
   * addActiveLostListener too, because the two events share one listener type but use separate
   * keys.
   */
  public void addActiveGainedListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Removes the listener from the ONACTIVEGAINED list only. Any registration under ONACTIVELOST
   * stays in place.
   */
  public void removeActiveGainedListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Returns the listeners stored under ONACTIVELOST, or null when the registry has none.
   */
  public Vector getActiveLostListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }

  /**
   * Adds an IActiveListener under ONACTIVELOST, which handleEvent calls with an ActiveEvent.
   */
  public void addActiveLostListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONACTIVELOST);
    }
  }

  /**
   * Removes the listener from ONACTIVELOST only.
   */
  public void removeActiveLostListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONACTIVELOST);
    }
  }

  /**
   * Returns the listeners stored under ONBEFOREACTIVELOST.
   */
  public Vector getBeforeActiveLostListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * These listeners receive a BeforeActiveLostEvent, which is distinct from the ActiveEvent sent
   * for loss itself.
   */
  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Removes the listener from ONBEFOREACTIVELOST.
   */
  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Returns the context-menu listeners, or null.
   */
  public Vector getContextMenuListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Registers a listener that handleEvent calls with a ContextMenuEvent for ONCONTEXTMENU.
   */
  public void addContextMenuListener(IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Removes the listener from ONCONTEXTMENU.
   */
  public void removeContextMenuListener(IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONCONTEXTMENU);
    }
  }

  /**
   * Returns the create listeners, or null.
   */
  public Vector getCreateListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONCREATE);
    }
  }

  /**
   * Registers a listener that receives a CreateEvent when an ONCREATE event is dispatched.
   */
  public void addCreateListener(ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONCREATE);
    }
  }

  /**
   * Removes the listener from ONCREATE.
   */
  public void removeCreateListener(ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONCREATE);
    }
  }

  /**
   * Returns the listeners registered for ONDOUBLECLICK.
   */
  public Vector getDoubleClickListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Double-click listeners share the IMouseListener type with the mouse events below, but
   * handleEvent calls them only for ONDOUBLECLICK.
   */
  public void addDoubleClickListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Removes the listener from the double-click list only. Its other mouse registrations remain.
   */
  public void removeDoubleClickListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Returns the drop listeners, or null.
   */
  public Vector getDragDropListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }

  /**
   * Registers a listener that receives a DragDropEvent for ONDRAGDROP.
   */
  public void addDragDropListener(IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONDRAGDROP);
    }
  }

  /**
   * Removes the listener from ONDRAGDROP.
   */
  public void removeDragDropListener(IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONDRAGDROP);
    }
  }

  /**
   * Returns the drag-end listeners, or null.
   */
  public Vector getDragEndListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }

  /**
   * Registers a listener that receives a DragEndEvent for ONDRAGEND.
   */
  public void addDragEndListener(IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONDRAGEND);
    }
  }

  /**
   * Removes the listener from ONDRAGEND.
   */
  public void removeDragEndListener(IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONDRAGEND);
    }
  }

  /**
   * Returns the drag-start listeners, or null.
   */
  public Vector getDragStartListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }

  /**
   * Registers a listener that receives a DragStartEvent for ONDRAGSTART.
   */
  public void addDragStartListener(IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONDRAGSTART);
    }
  }

  /**
   * Removes the listener from ONDRAGSTART.
   */
  public void removeDragStartListener(IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONDRAGSTART);
    }
  }

  /**
   * Returns the mouse-down listeners, or null.
   */
  public Vector getMouseDownListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Registers under ONMOUSEDOWN. The same IMouseListener instance can be added under several mouse
   * keys, and each key is stored separately.
   */
  public void addMouseDownListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Removes the listener from ONMOUSEDOWN only.
   */
  public void removeMouseDownListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Returns the listeners for ONMOUSEDRAG, which is kept apart from the drag-start, drag-end and
   * drop keys.
   */
  public Vector getMouseDragListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Mouse-drag listeners receive a MouseEvent, not one of the drag event classes.
   */
  public void addMouseDragListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Removes the listener from ONMOUSEDRAG.
   */
  public void removeMouseDragListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Returns the mouse-move listeners, or null.
   */
  public Vector getMouseMoveListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Registers a listener for ONMOUSEMOVE.
   */
  public void addMouseMoveListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Removes the listener from ONMOUSEMOVE.
   */
  public void removeMouseMoveListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Returns the mouse-out listeners, or null.
   */
  public Vector getMouseOutListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }

  /**
   * Registers a listener for ONMOUSEOUT.
   */
  public void addMouseOutListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEOUT);
    }
  }

  /**
   * Removes the listener from ONMOUSEOUT.
   */
  public void removeMouseOutListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEOUT);
    }
  }

  /**
   * Returns the mouse-over listeners, or null.
   */
  public Vector getMouseOverListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }

  /**
   * Registers a listener for ONMOUSEOVER.
   */
  public void addMouseOverListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEOVER);
    }
  }

  /**
   * Removes the listener from ONMOUSEOVER.
   */
  public void removeMouseOverListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEOVER);
    }
  }

  /**
   * Returns the mouse-up listeners, or null.
   */
  public Vector getMouseUpListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }

  /**
   * Registers a listener for ONMOUSEUP.
   */
  public void addMouseUpListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONMOUSEUP);
    }
  }

  /**
   * Removes the listener from ONMOUSEUP.
   */
  public void removeMouseUpListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONMOUSEUP);
    }
  }

  /**
   * Returns the listeners for ONPOSITIONCHANGE, or null.
   */
  public Vector getPositionChangeListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONPOSITIONCHANGE);
    }
  }

  /**
   * Position-change listeners take IScrollStateChangeListener and receive a
   * ScrollStateChangeEvent, the same event class used for ONSELECT.
   */
  public void addPositionChangeListener(IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONPOSITIONCHANGE);
    }
  }

  /**
   * Removes the listener from ONPOSITIONCHANGE. Any registration under ONSELECT is unaffected.
   */
  public void removePositionChangeListener(IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONPOSITIONCHANGE);
    }
  }

  /**
   * Returns the listeners stored under ONSELECT.
   */
  public Vector getSelectListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONSELECT);
    }
  }

  /**
   * Select listeners share the IScrollStateChangeListener type with position change, but they are
   * kept under their own key.
   */
  public void addSelectListener(IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener,EventType.ONSELECT);
    }
  }

  /**
   * Removes the listener from ONSELECT only.
   */
  public void removeSelectListener(IScrollStateChangeListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener,EventType.ONSELECT);
    }
  }

  /**
   * Splits padding on spaces into one MeasureType per token. For example, text holding two
   * measures gives an array of two, in the order they were written.
   */
  public MeasureType[] getPadding()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("padding");
      StringTokenizer tokens = new StringTokenizer(strValue, " ");

      int tokenCount = tokens.countTokens();

      // The array is sized from the token count, so an attribute with no tokens returns an empty
      // array rather than null.
      MeasureType[] returnValue = new MeasureType[tokenCount];

      for (int i=0; i<tokenCount; i++)
      {
        returnValue[i] = MeasureType.findType(tokens.nextToken());
      }

      return returnValue;
    }
  }

  /**
   * Writes a single padding measure, replacing any stored list. Null removes the attribute.
   */
  public void setPadding(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("padding", strValue);
      else
         getElement().removeAttribute("padding");
    }
  }

  /**
   * Joins up to four padding measures with single spaces. Null removes the attribute, and an empty
   * array writes empty text.
   */
  public void setPadding(MeasureType[] value)
  {
    if (value == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("padding");
        return;
      }
    }
    // Lists longer than four throw IllegalArgumentException before any lock is taken or text is
    // written.
    if (value.length > 4)
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();

      for (int i=0; i<value.length; i++)
      {
        if (i > 0) 
          buf.append(" ");
        buf.append(String.valueOf(value[i]));
      }

      // One setAttribute call writes the whole joined list.
      getElement().setAttribute("padding",buf.toString());
    }
  }

  /**
   * parseInt throws NumberFormatException unless the stored text is a plain integer.
   */
  public int getPageIncrement()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("pageIncrement"));
    }
  }

  /**
   * Writes the page increment as decimal text. No sign or range check is made.
   */
  public void setPageIncrement(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("pageIncrement", strValue);
    }
  }

  /**
   * Unsets pageIncrement.
   */
  public void clearPageIncrement()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("pageIncrement");
    }
  }

  /**
   * The attribute holds a reference of the form # followed by an id. Null text, or text of one
   * character or less, returns null. Otherwise the first character is dropped and the rest is
   * looked up with findComponent, so #menu1 looks up menu1.
   */
  public Component getPopup()
  {
    synchronized(getDomLockObject())
    {
      String strValue = getElement().getAttribute("popup");
      // Requiring a length greater than one excludes both empty text and a lone prefix character,
      // either of which would leave nothing to look up.
      if (strValue != null && strValue.length() > 1)
        return findComponent(strValue.substring(1));

      return null;
    }
  }

  /**
   * Stores # followed by the component's current id. The argument must be non-null because getId
   * is called on it; use clearPopup to remove the reference. A component whose id is menu1 is
   * stored as #menu1, which getPopup strips back to menu1.
   */
  public void setPopup(Component value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = "#" + value.getId();
      getElement().setAttribute("popup", strValue);
    }
  }

  /**
   * Removes the popup reference, after which getPopup returns null.
   */
  public void clearPopup()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("popup");
    }
  }

  /**
   * Reads false unless the stored text is true, ignoring letter case.
   */
  public boolean getPopupVisible()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }

  /**
   * Writes true or false. Nothing here checks that a popup has been set.
   */
  public void setPopupVisible(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("popupVisible", strValue);
    }
  }

  /**
   * After removal, getPopupVisible reads false.
   */
  public void clearPopupVisible()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("popupVisible");
    }
  }

  /**
   * Parsed with Integer.parseInt, so a missing or non-numeric value throws NumberFormatException.
   * The result is not clamped to minPosition or maxPosition.
   */
  public int getPosition()
  {
    synchronized(getDomLockObject())
    {
      return Integer.parseInt(getElement().getAttribute("position"));
    }
  }

  /**
   * Stores the position as decimal text exactly as given. Listeners are not notified from here;
   * handleEvent is the only place this class calls them.
   */
  public void setPosition(int value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("position", strValue);
    }
  }

  /**
   * Unsets position, after which getPosition throws if the element reports null or empty text.
   */
  public void clearPosition()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("position");
    }
  }

  /**
   * Kept as raw text, even though the name suggests a number.
   */
  public String getTabOrder()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("tabOrder");
    }
  }

  /**
   * Null removes tabOrder. Any other string is stored verbatim.
   */
  public void setTabOrder(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("tabOrder", strValue);
      else
         getElement().removeAttribute("tabOrder");
    }
  }

  /**
   * Converts the stored text through TextDecorationType.findType.
   */
  public TextDecorationType getTextDecoration()
  {
    synchronized(getDomLockObject())
    {
      return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
    }
  }

  /**
   * Null removes textDecoration.
   */
  public void setTextDecoration(TextDecorationType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("textDecoration", strValue);
      else
         getElement().removeAttribute("textDecoration");
    }
  }

  /**
   * Returns the tooltip text as stored.
   */
  public String getTooltip()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("tooltip");
    }
  }

  /**
   * Null removes tooltip, and any other string is written unchanged.
   */
  public void setTooltip(String value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("tooltip", strValue);
      else
         getElement().removeAttribute("tooltip");
    }
  }

  /**
   * Converts the stored text through TooltipFormatType.findType.
   */
  public TooltipFormatType getTooltipFormat()
  {
    synchronized(getDomLockObject())
    {
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }

  /**
   * Null removes tooltipFormat.
   */
  public void setTooltipFormat(TooltipFormatType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("tooltipFormat", strValue);
      else
         getElement().removeAttribute("tooltipFormat");
    }
  }

  /**
   * A missing visible attribute reads as false here, whether the element reports null or empty
   * text, because Boolean.valueOf treats both as false.
   */
  public boolean getVisible()
  {
    synchronized(getDomLockObject())
    {
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }

  /**
   * Writes the literal true or false text.
   */
  public void setVisible(boolean value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = String.valueOf(value);
      getElement().setAttribute("visible", strValue);
    }
  }

  /**
   * Removes visible, so getVisible then returns false.
   */
  public void clearVisible()
  {
    synchronized(getDomLockObject())
    {
      getElement().removeAttribute("visible");
    }
  }

  /**
   * Converts the stored width through MeasureType.findType.
   */
  public MeasureType getWidth()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("width"));
    }
  }

  /**
   * Null removes width. Otherwise the measure's string form is stored.
   */
  public void setWidth(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("width", strValue);
      else
         getElement().removeAttribute("width");
    }
  }

  /**
   * Converts the stored x coordinate through MeasureType.findType.
   */
  public MeasureType getX()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("x"));
    }
  }

  /**
   * Null removes x.
   */
  public void setX(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("x", strValue);
      else
         getElement().removeAttribute("x");
    }
  }

  /**
   * Converts the stored y coordinate through MeasureType.findType.
   */
  public MeasureType getY()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("y"));
    }
  }

  /**
   * Null removes y.
   */
  public void setY(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
      String strValue = null;
      if (value != null) 
        strValue = String.valueOf(value);

      if (strValue != null) 
         getElement().setAttribute("y", strValue);
      else
         getElement().removeAttribute("y");
    }
  }

  /**
   * Dispatches one incoming event. The event parameter names the type, which is resolved with
   * EventType.findType and compared against each handled type in turn. On a match, the method
   * fetches that type's listeners, builds one event object from the parameters and app, calls
   * every listener in Vector order with that same object, and returns. A matched type with no
   * listeners also returns without calling super, so Component only receives types this method
   * does not list.
   */
  public void handleEvent(Application app, IEventParameters parameters)
  {
    // Each branch fills at most one of these variables. The mouse and scroll-state variables are
    // shared by several branches.
    ActiveEvent activeEvent = null;
    BeforeActiveLostEvent beforeActiveLostEvent = null;
    ContextMenuEvent contextMenuEvent = null;
    CreateEvent createEvent = null;
    DragDropEvent dragDropEvent = null;
    DragEndEvent dragEndEvent = null;
    DragStartEvent dragStartEvent = null;
    MouseEvent mouseEvent = null;
    ScrollStateChangeEvent scrollStateChangeEvent = null;

    // The comparisons below use ==, so which branch runs depends on findType returning the same
    // object as one of these constants. A result that matches none of them falls through to
    // super.handleEvent.
    EventType evType = EventType.findType(parameters.getParameter("event"));
    if (evType == EventType.ONACTIVEGAINED)
    {
      Vector listeners = getActiveGainedListeners();
      // The list was fetched under the DOM lock, but this loop runs after that lock is released,
      // so listeners execute without this method holding it.
      if (listeners != null)
      {
        // The event is built only when a list exists. One instance is shared by every listener in
        // this dispatch, so a change one listener makes to it is seen by the ones after it.
        activeEvent = new ActiveEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IActiveListener)listeners.elementAt(i)).processEvent(activeEvent);
      }
      // Returning here stops the event from also reaching Component.handleEvent.
      return;
    }
    else if (evType == EventType.ONACTIVELOST)
    {
      // Loss uses the same ActiveEvent class as gain; only the listener list differs.
      Vector listeners = getActiveLostListeners();
      if (listeners != null)
      {
        activeEvent = new ActiveEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IActiveListener)listeners.elementAt(i)).processEvent(activeEvent);
      }
      return;
    }
    else if (evType == EventType.ONBEFOREACTIVELOST)
    {
      // Before-active-lost listeners run in list order. This method does not read the event
      // afterwards; it simply returns.
      Vector listeners = getBeforeActiveLostListeners();
      if (listeners != null)
      {
        beforeActiveLostEvent = new BeforeActiveLostEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(beforeActiveLostEvent);
      }
      return;
    }
    else if (evType == EventType.ONCONTEXTMENU)
    {
      // Context-menu events go only to listeners under ONCONTEXTMENU.
      Vector listeners = getContextMenuListeners();
      if (listeners != null)
      {
        contextMenuEvent = new ContextMenuEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IContextMenuListener)listeners.elementAt(i)).processEvent(contextMenuEvent);
      }
      return;
    }
    else if (evType == EventType.ONCREATE)
    {
      // Create listeners receive a CreateEvent built from the same parameters and app as every
      // other branch.
      Vector listeners = getCreateListeners();
      if (listeners != null)
      {
        createEvent = new CreateEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((ICreateListener)listeners.elementAt(i)).processEvent(createEvent);
      }
      return;
    }
    else if (evType == EventType.ONDOUBLECLICK)
    {
      // Double-click reuses MouseEvent like the plain mouse branches, but only double-click
      // listeners are called.
      Vector listeners = getDoubleClickListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONDRAGDROP)
    {
      // Drop events build a DragDropEvent and are sent to the drop listeners only.
      Vector listeners = getDragDropListeners();
      if (listeners != null)
      {
        dragDropEvent = new DragDropEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IDragDropListener)listeners.elementAt(i)).processEvent(dragDropEvent);
      }
      return;
    }
    else if (evType == EventType.ONDRAGEND)
    {
      // Drag-end listeners receive a DragEndEvent.
      Vector listeners = getDragEndListeners();
      if (listeners != null)
      {
        dragEndEvent = new DragEndEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IDragEndListener)listeners.elementAt(i)).processEvent(dragEndEvent);
      }
      return;
    }
    else if (evType == EventType.ONDRAGSTART)
    {
      // Drag-start listeners receive a DragStartEvent.
      Vector listeners = getDragStartListeners();
      if (listeners != null)
      {
        dragStartEvent = new DragStartEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IDragStartListener)listeners.elementAt(i)).processEvent(dragStartEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEDOWN)
    {
      // Mouse-down builds a fresh MouseEvent for its own listener list.
      Vector listeners = getMouseDownListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEDRAG)
    {
      // ONMOUSEDRAG goes to mouse-drag listeners as a MouseEvent, not to the drag-start or
      // drag-end listeners.
      Vector listeners = getMouseDragListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEMOVE)
    {
      // Mouse-move listeners get their own MouseEvent instance for each dispatch.
      Vector listeners = getMouseMoveListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEOUT)
    {
      // Mouse-out listeners are called in the order they were stored.
      Vector listeners = getMouseOutListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEOVER)
    {
      // Mouse-over listeners are called in the order they were stored.
      Vector listeners = getMouseOverListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONMOUSEUP)
    {
      // Mouse-up is the last of the mouse branches. Like the others, it returns even when no
      // listeners exist.
      Vector listeners = getMouseUpListeners();
      if (listeners != null)
      {
        mouseEvent = new MouseEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IMouseListener)listeners.elementAt(i)).processEvent(mouseEvent);
      }
      return;
    }
    else if (evType == EventType.ONPOSITIONCHANGE)
    {
      // Position changes and ONSELECT both build a ScrollStateChangeEvent and differ only in which
      // list receives it.
      Vector listeners = getPositionChangeListeners();
      if (listeners != null)
      {
        scrollStateChangeEvent = new ScrollStateChangeEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IScrollStateChangeListener)listeners.elementAt(i)).processEvent(scrollStateChangeEvent);
      }
      return;
    }
    else if (evType == EventType.ONSELECT)
    {
      // Select listeners receive a ScrollStateChangeEvent, just as position-change listeners do.
      Vector listeners = getSelectListeners();
      if (listeners != null)
      {
        scrollStateChangeEvent = new ScrollStateChangeEvent (parameters, app);
        for (int i=0; i < listeners.size(); i++)
          ((IScrollStateChangeListener)listeners.elementAt(i)).processEvent(scrollStateChangeEvent);
      }
      return;
    }

    // Reached only for event types that none of the branches above match; the inherited handler
    // decides what happens to those.
    super.handleEvent(app,parameters);
  }
}
