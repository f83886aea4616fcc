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
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.CaptionPositionType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * FreePane keeps no state of its own. Every property is an attribute on its XML element, and every
 * accessor takes getDomLockObject(), so DOM reads and writes are serialized with other code that
 * holds the same lock. Object setters remove the attribute on null. Primitive setters always write
 * a value, and their clear methods remove it.
 */
public class FreePane extends Component
{

  FreePane(Element element)
  {
    // setElement runs right after super(), so the element is in place before any accessor can be
    // called.
    super();
    super.setElement(element);
  }


  public FreePane()
  {
    // Creates a new freePane element in the component namespace and passes it to the wrapping
    // constructor.
    this(Component.createElement("freePane", "http://openxal.org/ui/java"));
  }



  public java.lang.String getAccessibleName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("accessibleName");
    }
  }


  public void setAccessibleName(java.lang.String value)
  {
    // Null removes the attribute instead of storing text. A non-null String is stored as given.
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("accessibleName", valueString);
        }
        else
        {
          getElement().removeAttribute("accessibleName");
        }

    }
  }




 /**
  * This attribute defines the background color of the controller.
@See BackgroundColorType
*/


  public BackgroundColorType getBackgroundColor()
  {
    synchronized(getDomLockObject())
    {
      // The raw attribute text goes to findType, so what comes back for an absent or unknown value
      // depends on that method.
      return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
    }
  }


  public void setBackgroundColor(BackgroundColorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          // The stored text is String.valueOf(value), which BackgroundColorType.findType must be
          // able to map back on read.
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("backgroundColor", valueString);
        }
        else
        {
          getElement().removeAttribute("backgroundColor");
        }

    }
  }




 /**
  * This attribute defines the background image that will be used in the component.
*/


  public java.lang.String getBackgroundImage()
  {
    synchronized(getDomLockObject())
    {
      // The image reference is kept as plain text and is not checked or loaded here.
      return getElement().getAttribute("backgroundImage");
    }
  }


  public void setBackgroundImage(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("backgroundImage", valueString);
        }
        else
        {
          getElement().removeAttribute("backgroundImage");
        }

    }
  }




 /**
  * This attribute defines the color to be drawn on the border of the component.
  * The value is a space separated list of at most four colors.
  * @see ColorType
*/


  public ColorType[] getBorderColor()
  {
    synchronized(getDomLockObject())
    {
      java.lang.String buf = getElement().getAttribute("borderColor");
      // StringTokenizer treats each space as a delimiter and skips runs of them, so "a  b" gives
      // two tokens, not an empty third one.
      java.util.StringTokenizer tok = new java.util.StringTokenizer(buf, " ");
      // The array length follows the token count and is not capped at four; only the array setter
      // enforces that limit. Example: "1 2 3" gives a length-3 array, and a value written by the
      // single-value setter gives length 1.
      int size = tok.countTokens();
      ColorType[] types = new ColorType[size];
      for(int idx = 0; idx < size; ++idx)
      {
        // Each token is looked up on its own, so the result keeps the stored order.
        types[idx] = ColorType.findType(tok.nextToken());
      }
      return types;
    }
  }


  /**
   * This writes a single token, which getBorderColor returns as a one-element array. Null removes
   * the attribute.
   */
  public void setBorderColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("borderColor", valueString);
        }
        else
        {
          getElement().removeAttribute("borderColor");
        }

    }
  }



  /**
   * Null removes the attribute. More than four values throws IllegalArgumentException before the
   * lock is taken and before the element is touched, so the old value stays in place. A
   * zero-length array writes an attribute with no tokens, and getBorderColor reads that back as a
   * zero-length array.
   */
  public void setBorderColor(ColorType[] values)
  {
    if(values == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderColor");
        // The return is inside the synchronized block, and leaving the block releases the lock.
        return;
      }
    }
    if(values.length > 4)
    {
      throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }
    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < values.length; ++i)
      {
        // The separator goes before every element except the first, so no leading or trailing
        // space is written. Example: three values become "a b c", with two separators.
        if(i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(values[i]));
      }
      // The whole list is written as one attribute, replacing any earlier list or single value.
      getElement().setAttribute("borderColor", buf.toString());
    }
  }




 /**
  * This attribute defines the corners of the border of the component.
  * The value is a space separated list of at most four measures.
  * @see MeasureType
*/


  public MeasureType[] getBorderCorner()
  {
    synchronized(getDomLockObject())
    {
      java.lang.String buf = getElement().getAttribute("borderCorner");
      java.util.StringTokenizer tok = new java.util.StringTokenizer(buf, " ");
      int size = tok.countTokens();
      MeasureType[] types = new MeasureType[size];
      // Each space-separated token becomes one MeasureType, in stored order, with no limit on the
      // count.
      for(int idx = 0; idx < size; ++idx)
      {
        types[idx] = MeasureType.findType(tok.nextToken());
      }
      return types;
    }
  }


  public void setBorderCorner(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("borderCorner", valueString);
        }
        else
        {
          getElement().removeAttribute("borderCorner");
        }

    }
  }



  /**
   * This follows the same rules as setBorderColor(ColorType[]). Null removes the attribute, more
   * than four throws before any change, and the values are joined with single spaces.
   */
  public void setBorderCorner(MeasureType[] values)
  {
    if(values == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderCorner");
        return;
      }
    }
    // The check runs outside the lock and before any write, so a rejected array leaves
    // borderCorner unchanged.
    if(values.length > 4)
    {
      throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }
    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < values.length; ++i)
      {
        if(i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(values[i]));
      }
      getElement().setAttribute("borderCorner", buf.toString());
    }
  }




 /**
  * This attribute defines the position of the border on the component.
@See BorderPositionType
*/


  public BorderPositionType getBorderPosition()
  {
    synchronized(getDomLockObject())
    {
      return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
    }
  }


  public void setBorderPosition(BorderPositionType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("borderPosition", valueString);
        }
        else
        {
          getElement().removeAttribute("borderPosition");
        }

    }
  }




 /**
  * This attribute defines the style of the border to be drawn for the respective
  * component. The value is a space separated list of at most four styles.
@See BorderStyleType
*/


  public BorderStyleType[] getBorderStyle()
  {
    synchronized(getDomLockObject())
    {
      java.lang.String buf = getElement().getAttribute("borderStyle");
      java.util.StringTokenizer tok = new java.util.StringTokenizer(buf, " ");
      int size = tok.countTokens();
      BorderStyleType[] types = new BorderStyleType[size];
      // One BorderStyleType is returned per stored token. A single value written by
      // setBorderStyle(BorderStyleType) comes back as a one-element array.
      for(int idx = 0; idx < size; ++idx)
      {
        types[idx] = BorderStyleType.findType(tok.nextToken());
      }
      return types;
    }
  }


  public void setBorderStyle(BorderStyleType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("borderStyle", valueString);
        }
        else
        {
          getElement().removeAttribute("borderStyle");
        }

    }
  }



  /**
   * Null removes borderStyle. More than four throws IllegalArgumentException with the element
   * unchanged. Otherwise each style is written in order, separated by single spaces.
   */
  public void setBorderStyle(BorderStyleType[] values)
  {
    if(values == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderStyle");
        return;
      }
    }
    if(values.length > 4)
    {
      throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }
    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < values.length; ++i)
      {
        if(i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(values[i]));
      }
      getElement().setAttribute("borderStyle", buf.toString());
    }
  }




 /**
  * This attribute defines the width of the border of the component.
  * The value is a space separated list of at most four measures.
  * @see MeasureType
*/


  public MeasureType[] getBorderWidth()
  {
    synchronized(getDomLockObject())
    {
      java.lang.String buf = getElement().getAttribute("borderWidth");
      java.util.StringTokenizer tok = new java.util.StringTokenizer(buf, " ");
      int size = tok.countTokens();
      MeasureType[] types = new MeasureType[size];
      // The array is sized to the token count, so a list of two widths gives a length-2 array.
      for(int idx = 0; idx < size; ++idx)
      {
        types[idx] = MeasureType.findType(tok.nextToken());
      }
      return types;
    }
  }


  public void setBorderWidth(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("borderWidth", valueString);
        }
        else
        {
          getElement().removeAttribute("borderWidth");
        }

    }
  }



  /**
   * Null removes borderWidth. More than four throws before the lock is taken, and zero to four
   * values are joined with single spaces.
   */
  public void setBorderWidth(MeasureType[] values)
  {
    if(values == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("borderWidth");
        return;
      }
    }
    if(values.length > 4)
    {
      throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }
    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < values.length; ++i)
      {
        if(i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(values[i]));
      }
      getElement().setAttribute("borderWidth", buf.toString());
    }
  }




 /**
  * The boxFlex attribute determines the weight that will be applied to the component
  * when a containing boxPane is expanded and/or shrunken.
*/


  public int getBoxFlex()
  {
    synchronized(getDomLockObject())
    {
      // Integer.parseInt throws NumberFormatException unless the stored text is a decimal int such
      // as "2" or "-1". An unset attribute is not turned into a default here.
      return Integer.parseInt(getElement().getAttribute("boxFlex"));
    }
  }


  /**
   * String.valueOf(int) writes decimal text that getBoxFlex parses back to the same number,
   * including negative values.
   */
  public void setBoxFlex(int value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("boxFlex", valueString);
    }
  }


  /**
   * This is the only way to remove boxFlex, because the int setter always writes a value.
   */
  public void clearBoxFlex()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("boxFlex");
    }
  }




 /**
  * This attribute defines the text that will be displayed
  * on the control.
*/


  public java.lang.String getCaption()
  {
    synchronized(getDomLockObject())
    {
      // The caption is returned exactly as stored, and null input to setCaption removes it.
      return getElement().getAttribute("caption");
    }
  }


  public void setCaption(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("caption", valueString);
        }
        else
        {
          getElement().removeAttribute("caption");
        }

    }
  }




 /**
  * This attribute defines the horizontal alignment of text that will be
  * displayed on the control.
@See HorizontalAlignmentType
*/


  public HorizontalAlignmentType getCaptionAlignment()
  {
    synchronized(getDomLockObject())
    {
      return HorizontalAlignmentType.findType(getElement().getAttribute("captionAlignment"));
    }
  }


  public void setCaptionAlignment(HorizontalAlignmentType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionAlignment", valueString);
        }
        else
        {
          getElement().removeAttribute("captionAlignment");
        }

    }
  }




 /**
  * This attribute defines the color that will be drawn for the text that will
  * be displayed on the caption of the controller.
@See ColorType
*/


  public ColorType getCaptionColor()
  {
    synchronized(getDomLockObject())
    {
      return ColorType.findType(getElement().getAttribute("captionColor"));
    }
  }


  public void setCaptionColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionColor", valueString);
        }
        else
        {
          getElement().removeAttribute("captionColor");
        }

    }
  }




 /**
  * This attribute defines the font family of the text that will be displayed
  * on the caption of the controller
@See FontFamilyType
*/


  public FontFamilyType getCaptionFontFamily()
  {
    synchronized(getDomLockObject())
    {
      return FontFamilyType.findType(getElement().getAttribute("captionFontFamily"));
    }
  }


  public void setCaptionFontFamily(FontFamilyType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionFontFamily", valueString);
        }
        else
        {
          getElement().removeAttribute("captionFontFamily");
        }

    }
  }




 /**
  * This attribute defines the font size of the text that will be displayed
  * on the caption of the controller
@See FontMeasureType
*/


  public FontMeasureType getCaptionFontSize()
  {
    synchronized(getDomLockObject())
    {
      return FontMeasureType.findType(getElement().getAttribute("captionFontSize"));
    }
  }


  public void setCaptionFontSize(FontMeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionFontSize", valueString);
        }
        else
        {
          getElement().removeAttribute("captionFontSize");
        }

    }
  }




 /**
  * This attribute defines the font style of the text that will be displayed
  * on the caption of the controller
@See FontStyleType
*/


  public FontStyleType getCaptionFontStyle()
  {
    synchronized(getDomLockObject())
    {
      return FontStyleType.findType(getElement().getAttribute("captionFontStyle"));
    }
  }


  public void setCaptionFontStyle(FontStyleType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionFontStyle", valueString);
        }
        else
        {
          getElement().removeAttribute("captionFontStyle");
        }

    }
  }




 /**
  * This attribute defines the font weight of the text that will be displayed
  * on the caption of the controller
@See FontWeightType
*/


  public FontWeightType getCaptionFontWeight()
  {
    synchronized(getDomLockObject())
    {
      return FontWeightType.findType(getElement().getAttribute("captionFontWeight"));
    }
  }


  public void setCaptionFontWeight(FontWeightType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionFontWeight", valueString);
        }
        else
        {
          getElement().removeAttribute("captionFontWeight");
        }

    }
  }




 /**
  * This attribute defines the position of the caption relative to the content
  * inside the controller.
@See CaptionPositionType
*/


  public CaptionPositionType getCaptionPosition()
  {
    synchronized(getDomLockObject())
    {
      return CaptionPositionType.findType(getElement().getAttribute("captionPosition"));
    }
  }


  public void setCaptionPosition(CaptionPositionType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("captionPosition", valueString);
        }
        else
        {
          getElement().removeAttribute("captionPosition");
        }

    }
  }




 /**
  * This attribute defines the card name of the component.
*/


  public java.lang.String getCardName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("cardName");
    }
  }


  public void setCardName(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("cardName", valueString);
        }
        else
        {
          getElement().removeAttribute("cardName");
        }

    }
  }




 /**
  * Provides the ability to set a specific style class identifier on a component.
*/


  public java.lang.String getStyleClass()
  {
    synchronized(getDomLockObject())
    {
      // The property is named styleClass here but is stored in the "class" attribute.
      return getElement().getAttribute("class");
    }
  }


  public void setStyleClass(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("class", valueString);
        }
        else
        {
          getElement().removeAttribute("class");
        }

    }
  }




 /**
  * This attribute defines the color of the component.
@See ColorType
*/


  public ColorType getColor()
  {
    synchronized(getDomLockObject())
    {
      return ColorType.findType(getElement().getAttribute("color"));
    }
  }


  public void setColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("color", valueString);
        }
        else
        {
          getElement().removeAttribute("color");
        }

    }
  }




 /**
  * This attribute defines the type of mouse cursor to be displayed for the component.
@See CursorType
*/


  public CursorType getCursor()
  {
    synchronized(getDomLockObject())
    {
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }


  public void setCursor(CursorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("cursor", valueString);
        }
        else
        {
          getElement().removeAttribute("cursor");
        }

    }
  }




 /**
  * This attribute defines whether or not the control is disabled.
*/


  public boolean getDisabled()
  {
    synchronized(getDomLockObject())
    {
      // Boolean.valueOf returns true only for "true" in any letter case. An absent attribute or
      // any other text reads as false, so an explicit false cannot be told apart from an unset
      // value here.
      return java.lang.Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
    }
  }


  /**
   * A boolean always becomes "true" or "false", so this never removes the attribute; clearDisabled
   * is the way to remove it.
   */
  public void setDisabled(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("disabled", valueString);
    }
  }


  public void clearDisabled()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("disabled");
    }
  }




 /**
  * This attribute defines whether or not the control may be dragged by
  * the user.
*/


  public boolean getDraggable()
  {
    synchronized(getDomLockObject())
    {
      // Anything other than "true", ignoring case, reads as false, including an unset attribute.
      return java.lang.Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
    }
  }


  public void setDraggable(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("draggable", valueString);
    }
  }


  public void clearDraggable()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("draggable");
    }
  }




 /**
  * This attribute defines whether or not the control may have another
  * control dropped on it.
*/


  public boolean getDroppable()
  {
    synchronized(getDomLockObject())
    {
      return java.lang.Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
    }
  }


  public void setDroppable(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("droppable", valueString);
    }
  }


  public void clearDroppable()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("droppable");
    }
  }




 /**
  * This attribute defines color to be drawn in the shadow of the component.
@See ColorType
*/


  public ColorType getDropShadowColor()
  {
    synchronized(getDomLockObject())
    {
      return ColorType.findType(getElement().getAttribute("dropShadowColor"));
    }
  }


  public void setDropShadowColor(ColorType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("dropShadowColor", valueString);
        }
        else
        {
          getElement().removeAttribute("dropShadowColor");
        }

    }
  }




 /**
  * This attribute defines the offset of a drop shadow for the component.
@See MeasureType
*/


  public MeasureType getDropShadowOffset()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
    }
  }


  public void setDropShadowOffset(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("dropShadowOffset", valueString);
        }
        else
        {
          getElement().removeAttribute("dropShadowOffset");
        }

    }
  }




 /**
  * This attribute defines whether or not a component can receive input focus.
*/


  public boolean getFocusable()
  {
    synchronized(getDomLockObject())
    {
      // An unset focusable attribute reads as false, the same as an explicit "false".
      return java.lang.Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }


  public void setFocusable(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("focusable", valueString);
    }
  }


  public void clearFocusable()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("focusable");
    }
  }




 /**
  * This attribute defines whether or not a component has focus.
*/


  public boolean getFocused()
  {
    synchronized(getDomLockObject())
    {
      // Reads back whatever was last written or false. Nothing here changes which component
      // actually holds focus.
      return java.lang.Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }


  public void setFocused(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("focused", valueString);
    }
  }


  public void clearFocused()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("focused");
    }
  }




 /**
  * This attribute defines whether or not the text in the component will
  * be anti-aliased.
*/


  public boolean getFontAntiAlias()
  {
    synchronized(getDomLockObject())
    {
      return java.lang.Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }


  public void setFontAntiAlias(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("fontAntiAlias", valueString);
    }
  }


  public void clearFontAntiAlias()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("fontAntiAlias");
    }
  }




 /**
  * This attribute defines the font family of the text that will be displayed
  * for the component.
@See FontFamilyType
*/


  public FontFamilyType getFontFamily()
  {
    synchronized(getDomLockObject())
    {
      return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
    }
  }


  public void setFontFamily(FontFamilyType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("fontFamily", valueString);
        }
        else
        {
          getElement().removeAttribute("fontFamily");
        }

    }
  }




 /**
  * This attribute defines the font size of the text that will be displayed
  * for the component.
@See FontMeasureType
*/


  public FontMeasureType getFontSize()
  {
    synchronized(getDomLockObject())
    {
      return FontMeasureType.findType(getElement().getAttribute("fontSize"));
    }
  }


  public void setFontSize(FontMeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("fontSize", valueString);
        }
        else
        {
          getElement().removeAttribute("fontSize");
        }

    }
  }




 /**
  * This attribute defines the font style of the text that will be displayed
  * for the component.
@See FontStyleType
*/


  public FontStyleType getFontStyle()
  {
    synchronized(getDomLockObject())
    {
      return FontStyleType.findType(getElement().getAttribute("fontStyle"));
    }
  }


  public void setFontStyle(FontStyleType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("fontStyle", valueString);
        }
        else
        {
          getElement().removeAttribute("fontStyle");
        }

    }
  }




 /**
  * This attribute defines the font weight of the text that will be displayed
  * for the component.
@See FontWeightType
*/


  public FontWeightType getFontWeight()
  {
    synchronized(getDomLockObject())
    {
      return FontWeightType.findType(getElement().getAttribute("fontWeight"));
    }
  }


  public void setFontWeight(FontWeightType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("fontWeight", valueString);
        }
        else
        {
          getElement().removeAttribute("fontWeight");
        }

    }
  }




 /**
  * This attribute defines the number of grid columns the component
  * will occupy within the parent grid container.
*/


  public int getGridColumnSpan()
  {
    synchronized(getDomLockObject())
    {
      // This throws NumberFormatException if the stored text is not a decimal int; no default is
      // applied when the value is unset.
      return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
    }
  }


  public void setGridColumnSpan(int value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("gridColumnSpan", valueString);
    }
  }


  public void clearGridColumnSpan()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("gridColumnSpan");
    }
  }




 /**
  * This attribute defines the horizontal alignment of the component
  * inside the grid cell it is contained within.
@See GridAlignmentType
*/


  public GridAlignmentType getGridHorizontalAlignment()
  {
    synchronized(getDomLockObject())
    {
      return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
    }
  }


  public void setGridHorizontalAlignment(GridAlignmentType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("gridHorizontalAlignment", valueString);
        }
        else
        {
          getElement().removeAttribute("gridHorizontalAlignment");
        }

    }
  }




 /**
  * The gridHorizontalGrabSpace attribute defines whether or not the component
  * will claim unused horizontal space in its grid.
*/


  public boolean getGridHorizontalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      return java.lang.Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
    }
  }


  public void setGridHorizontalGrabSpace(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("gridHorizontalGrabSpace", valueString);
    }
  }


  public void clearGridHorizontalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("gridHorizontalGrabSpace");
    }
  }




 /**
  * This attribute defines the number of grid rows the component
  * will occupy within the parent grid container.
*/


  public int getGridRowSpan()
  {
    synchronized(getDomLockObject())
    {
      // This throws NumberFormatException if the stored text is not a decimal int, for example
      // after clearGridRowSpan.
      return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
    }
  }


  public void setGridRowSpan(int value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("gridRowSpan", valueString);
    }
  }


  public void clearGridRowSpan()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("gridRowSpan");
    }
  }




 /**
  * This attribute defines the vertical alignment of the component
  * inside the grid cell it is contained within.
@See GridAlignmentType
*/


  public GridAlignmentType getGridVerticalAlignment()
  {
    synchronized(getDomLockObject())
    {
      return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
    }
  }


  public void setGridVerticalAlignment(GridAlignmentType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("gridVerticalAlignment", valueString);
        }
        else
        {
          getElement().removeAttribute("gridVerticalAlignment");
        }

    }
  }




 /**
  * The gridVerticalGrabSpace attribute defines whether or not the component
  * will claim unused vertical space in its grid.
*/


  public boolean getGridVerticalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
      return java.lang.Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
    }
  }


  public void setGridVerticalGrabSpace(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("gridVerticalGrabSpace", valueString);
    }
  }


  public void clearGridVerticalGrabSpace()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("gridVerticalGrabSpace");
    }
  }




 /**
  * This attribute defines the height to be allocated to the component when
  * laid out within its parent container.
@See MeasureType
*/


  public MeasureType getHeight()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("height"));
    }
  }


  public void setHeight(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("height", valueString);
        }
        else
        {
          getElement().removeAttribute("height");
        }

    }
  }




 /**
  * This attribute defines the id of the control.
*/


  public java.lang.String getId()
  {
    synchronized(getDomLockObject())
    {
      // Other components store this id, prefixed with "#", in their popup attribute, so changing
      // it does not update those references.
      return getElement().getAttribute("id");
    }
  }


  public void setId(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("id", valueString);
        }
        else
        {
          getElement().removeAttribute("id");
        }

    }
  }




 /**
  * This attribute defines whether or not mouse events on the control are ignored.
*/


  public boolean getIgnoreEvents()
  {
    synchronized(getDomLockObject())
    {
      return java.lang.Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
    }
  }


  public void setIgnoreEvents(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("ignoreEvents", valueString);
    }
  }


  public void clearIgnoreEvents()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("ignoreEvents");
    }
  }




 /**
  * This attribute defines the name of the control.
*/


  public java.lang.String getName()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("name");
    }
  }


  public void setName(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("name", valueString);
        }
        else
        {
          getElement().removeAttribute("name");
        }

    }
  }



  /**
   * Returns the Vector the base class keeps for this event type. handleEvent treats a null result
   * as having no listeners.
   */
  public java.util.Vector getActiveGainedListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVEGAINED);
    }
  }




  public void addActiveGainedListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Registration is keyed by ONACTIVEGAINED, so handleEvent calls this listener only for that
      // type.
      addEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }




  public void removeActiveGainedListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONACTIVEGAINED);
    }
  }



  public java.util.Vector getActiveLostListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONACTIVELOST);
    }
  }




  public void addActiveLostListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      // The same IActiveListener interface serves gained and lost, so the EventType key alone
      // decides which of the two lists the listener joins.
      addEventListener(listener, EventType.ONACTIVELOST);
    }
  }




  public void removeActiveLostListener(IActiveListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONACTIVELOST);
    }
  }



  public java.util.Vector getBeforeActiveLostListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONBEFOREACTIVELOST);
    }
  }




  public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Listeners added here are the only ones handleEvent casts to IBeforeActiveLostListener.
      addEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }




  public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
    }
  }



  public java.util.Vector getContextMenuListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONCONTEXTMENU);
    }
  }




  public void addContextMenuListener(IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }




  public void removeContextMenuListener(IContextMenuListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCONTEXTMENU);
    }
  }



  public java.util.Vector getCreateListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONCREATE);
    }
  }




  public void addCreateListener(ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONCREATE);
    }
  }




  public void removeCreateListener(ICreateListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }



  public java.util.Vector getDoubleClickListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDOUBLECLICK);
    }
  }




  public void addDoubleClickListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      // Mouse listeners are keyed by event type, so one IMouseListener can be added under several
      // types and is called once for each matching event.
      addEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }




  public void removeDoubleClickListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDOUBLECLICK);
    }
  }



  public java.util.Vector getDragDropListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGDROP);
    }
  }




  public void addDragDropListener(IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONDRAGDROP);
    }
  }




  public void removeDragDropListener(IDragDropListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGDROP);
    }
  }



  public java.util.Vector getDragEndListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGEND);
    }
  }




  public void addDragEndListener(IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONDRAGEND);
    }
  }




  public void removeDragEndListener(IDragEndListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGEND);
    }
  }



  public java.util.Vector getDragStartListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONDRAGSTART);
    }
  }




  public void addDragStartListener(IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONDRAGSTART);
    }
  }




  public void removeDragStartListener(IDragStartListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONDRAGSTART);
    }
  }



  public java.util.Vector getMouseDownListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEDOWN);
    }
  }




  public void addMouseDownListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      // The listener is stored under ONMOUSEDOWN only; it must be added again to receive other
      // mouse events.
      addEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }




  public void removeMouseDownListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEDOWN);
    }
  }



  public java.util.Vector getMouseDragListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEDRAG);
    }
  }




  public void addMouseDragListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }




  public void removeMouseDragListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEDRAG);
    }
  }



  public java.util.Vector getMouseMoveListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEMOVE);
    }
  }




  public void addMouseMoveListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }




  public void removeMouseMoveListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEMOVE);
    }
  }



  public java.util.Vector getMouseOutListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOUT);
    }
  }




  public void addMouseOutListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEOUT);
    }
  }




  public void removeMouseOutListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEOUT);
    }
  }



  public java.util.Vector getMouseOverListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEOVER);
    }
  }




  public void addMouseOverListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEOVER);
    }
  }




  public void removeMouseOverListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEOVER);
    }
  }



  public java.util.Vector getMouseUpListeners()
  {
    synchronized(getDomLockObject())
    {
      return getEventListeners(EventType.ONMOUSEUP);
    }
  }




  public void addMouseUpListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      addEventListener(listener, EventType.ONMOUSEUP);
    }
  }




  public void removeMouseUpListener(IMouseListener listener)
  {
    synchronized(getDomLockObject())
    {
      removeEventListener(listener, EventType.ONMOUSEUP);
    }
  }




 /**
  * This attribute defines the space inside of a widget.
  * The value is a space separated list of at most four measures.
@See MeasureType
*/


  public MeasureType[] getPadding()
  {
    synchronized(getDomLockObject())
    {
      java.lang.String buf = getElement().getAttribute("padding");
      java.util.StringTokenizer tok = new java.util.StringTokenizer(buf, " ");
      int size = tok.countTokens();
      // The array is sized to the token count, not to four, and single-value writes read back as
      // one element.
      MeasureType[] types = new MeasureType[size];
      for(int idx = 0; idx < size; ++idx)
      {
        types[idx] = MeasureType.findType(tok.nextToken());
      }
      return types;
    }
  }


  public void setPadding(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("padding", valueString);
        }
        else
        {
          getElement().removeAttribute("padding");
        }

    }
  }



  /**
   * Null removes padding. More than four throws IllegalArgumentException with the element
   * unchanged. Otherwise the measures are joined with single spaces, for example three measures
   * give "a b c".
   */
  public void setPadding(MeasureType[] values)
  {
    if(values == null)
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("padding");
        return;
      }
    }
    if(values.length > 4)
    {
      throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }
    synchronized(getDomLockObject())
    {
      StringBuffer buf = new StringBuffer();
      for(int i = 0; i < values.length; ++i)
      {
        if(i > 0)
        {
          buf.append(" ");
        }
        buf.append(String.valueOf(values[i]));
      }
      getElement().setAttribute("padding", buf.toString());
    }
  }




 /**
  * This attribute defines the component that is to be used as the popup for
  * this component. It is stored as "#" followed by the popup's id.
*/


  public Component getPopup()
  {
    synchronized(getDomLockObject())
    {
      // The attribute holds "#" followed by the popup's id, as written by setPopup.
      java.lang.String val = getElement().getAttribute("popup");
      // The first character is dropped without checking that it is "#". Example: "#menu1" looks up
      // "menu1". A null value, or one of length 0 or 1 such as "#", gives null without a lookup.
      return val == null || val.length() <= 1 ? null : findComponent(val.substring(1));
    }
  }


  public void setPopup(Component value)
  {
    synchronized(getDomLockObject())
    {
        // The popup is stored by id, not as an object. Example: a component whose id is "menu1" is
        // stored as "#menu1". The stored text does not follow later changes to that component's
        // id.
        java.lang.String valueString = new StringBuffer().append("#").append(value.getId()).toString();

        getElement().setAttribute("popup", valueString);
    }
  }


  public void clearPopup()
  {
    synchronized(getDomLockObject())
    {
        // This is the only way to remove the attribute, because setPopup always writes one.
        getElement().removeAttribute("popup");
    }
  }




 /**
  * This property displays or hides the popup.
*/


  public boolean getPopupVisible()
  {
    synchronized(getDomLockObject())
    {
      // Only "true", in any case, reads as true, so an unset popupVisible gives false.
      return java.lang.Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }


  public void setPopupVisible(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("popupVisible", valueString);
    }
  }


  public void clearPopupVisible()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("popupVisible");
    }
  }




 /**
  * This attributes defines the order in which the current component will
  * receive focus when a user pushes the tab key on the keyboard.
@See #getFocusable
@See #setFocusable
@See #getFocused
@See #setFocused
*/


  public java.lang.String getTabOrder()
  {
    synchronized(getDomLockObject())
    {
      // Tab order is kept as text, and nothing here parses it as a number.
      return getElement().getAttribute("tabOrder");
    }
  }


  public void setTabOrder(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("tabOrder", valueString);
        }
        else
        {
          getElement().removeAttribute("tabOrder");
        }

    }
  }




 /**
  * This attribute defines the text decoration to be applied to the text
  * that is displayed on the control.
@See TextDecorationType
*/


  public TextDecorationType getTextDecoration()
  {
    synchronized(getDomLockObject())
    {
      return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
    }
  }


  public void setTextDecoration(TextDecorationType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("textDecoration", valueString);
        }
        else
        {
          getElement().removeAttribute("textDecoration");
        }

    }
  }




 /**
  * This attribute defines the text that will be displayed in the tooltip for the
  * control.
@See #getTooltipFormat
@See #setTooltipFormat
*/


  public java.lang.String getTooltip()
  {
    synchronized(getDomLockObject())
    {
      return getElement().getAttribute("tooltip");
    }
  }


  public void setTooltip(java.lang.String value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("tooltip", valueString);
        }
        else
        {
          getElement().removeAttribute("tooltip");
        }

    }
  }




 /**
  * This attribute defines the format of the text that will be used in the tooltip
  * of the control.
@See TooltipFormatType
@See #getTooltip
@See #setTooltip
*/


  public TooltipFormatType getTooltipFormat()
  {
    synchronized(getDomLockObject())
    {
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }


  public void setTooltipFormat(TooltipFormatType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("tooltipFormat", valueString);
        }
        else
        {
          getElement().removeAttribute("tooltipFormat");
        }

    }
  }




 /**
  * This attribute defines whether or not the component will be displayed
  * in the view.
*/


  public boolean getVisible()
  {
    synchronized(getDomLockObject())
    {
      // An unset visible attribute reads as false here; clearVisible and setVisible(false) give
      // the same getter result.
      return java.lang.Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }


  public void setVisible(boolean value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = String.valueOf(value);

        getElement().setAttribute("visible", valueString);
    }
  }


  public void clearVisible()
  {
    synchronized(getDomLockObject())
    {
        getElement().removeAttribute("visible");
    }
  }




 /**
  * This attribute defines the width to be allocated to the component when
  * laid out within its parent container.
@See MeasureType
*/


  public MeasureType getWidth()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("width"));
    }
  }


  public void setWidth(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("width", valueString);
        }
        else
        {
          getElement().removeAttribute("width");
        }

    }
  }




 /**
  * This attribute defines the horizontal position of the components
  * top-left corner.
@See MeasureType
*/


  public MeasureType getX()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("x"));
    }
  }


  public void setX(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("x", valueString);
        }
        else
        {
          getElement().removeAttribute("x");
        }

    }
  }




 /**
  * This attribute defines the vertical position of the components
  * top-left corner.
@See MeasureType
*/


  public MeasureType getY()
  {
    synchronized(getDomLockObject())
    {
      return MeasureType.findType(getElement().getAttribute("y"));
    }
  }


  public void setY(MeasureType value)
  {
    synchronized(getDomLockObject())
    {
        java.lang.String valueString = null;

        if(value != null)
        {
          valueString = String.valueOf(value);
        }

        //Remove attribute call if value is null.  If value is not null set value
        if(valueString != null)
        {
          getElement().setAttribute("y", valueString);
        }
        else
        {
          getElement().removeAttribute("y");
        }

    }
  }



  /**
   * This overrides only to take the DOM lock around the base call.
   */
  public Component[] getChildren()
  {
    synchronized(getDomLockObject())
    {
      return super.getChildren();
    }
  }


  public Component getChild(int index)
  {
    synchronized(getDomLockObject())
    {
      // This throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
      return super.getChildren()[index];
    }
  }


  public void removeAllChildren()
  {
    synchronized(getDomLockObject())
    {
      // The array is fetched once before any removal, and each child is removed by reference.
      // Removing one child therefore does not change which child the loop reaches next.
      Component[] children = getChildren();
      // A null array means there is nothing to remove.
      if(children != null)
      {
        for(int i = 0; i < children.length; ++i)
        {
          super.remove(children[i]);
        }
      }
    }
  }


  public void removeChild(int index)
  {
    synchronized(getDomLockObject())
    {
      // The index refers to the order of getChildren at the moment of the call. An index outside 0
      // to length-1 throws ArrayIndexOutOfBoundsException, and nothing is removed.
      super.remove(getChildren()[index]);
    }
  }


  public void addChild(Component child)
  {
    synchronized(getDomLockObject())
    {
      // The add goes through the base class while holding the same lock as every attribute
      // accessor.
      super.add(child);
    }
  }


  public void removeChild(Component child)
  {
    synchronized(getDomLockObject())
    {
      super.remove(child);
    }
  }

  /**
   * Routes a client event to the listeners registered for its type. The type comes from the
   * "event" parameter and is matched with ==, so each branch relies on EventType.findType
   * returning the shared constant for that name. Every matched type returns after its branch, even
   * when no Vector exists, so only unmatched types reach super.handleEvent.
   */
  public void handleEvent(Application app, IEventParameters evt)
  {

    EventType event = EventType.findType(evt.getParameter("event"));

    // One event object is shared by all listeners of the fired event type
    if(event == EventType.ONACTIVEGAINED)
    {
      // The DOM lock is held only while the Vector is fetched. The loop below runs without it and
      // re-reads lists.size() on every pass, so a listener added or removed during dispatch can
      // change how many are called.
      Vector lists = getActiveGainedListeners();
      if(lists != null)
      {
        // The event object is built only when a Vector exists, so a type with no registrations
        // creates no event.
        ActiveEvent fired = new ActiveEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          // The cast relies on this Vector holding only IActiveListener instances, which is what
          // addActiveGainedListener stores.
          IActiveListener list = (IActiveListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      // Returning here keeps the base class from handling the same event a second time.
      return;
    }

    if(event == EventType.ONACTIVELOST)
    {
      Vector lists = getActiveLostListeners();
      if(lists != null)
      {
        // Lost and gained both use ActiveEvent and IActiveListener; only the Vector they are read
        // from differs.
        ActiveEvent fired = new ActiveEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IActiveListener list = (IActiveListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONBEFOREACTIVELOST)
    {
      Vector lists = getBeforeActiveLostListeners();
      if(lists != null)
      {
        // A BeforeActiveLostEvent is built only for ONBEFOREACTIVELOST, and only
        // IBeforeActiveLostListener entries are expected in its Vector.
        BeforeActiveLostEvent fired = new BeforeActiveLostEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IBeforeActiveLostListener list = (IBeforeActiveLostListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONCONTEXTMENU)
    {
      Vector lists = getContextMenuListeners();
      if(lists != null)
      {
        ContextMenuEvent fired = new ContextMenuEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IContextMenuListener list = (IContextMenuListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONCREATE)
    {
      Vector lists = getCreateListeners();
      if(lists != null)
      {
        CreateEvent fired = new CreateEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          ICreateListener list = (ICreateListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONDOUBLECLICK)
    {
      Vector lists = getDoubleClickListeners();
      if(lists != null)
      {
        // Double click and the five mouse types all build a MouseEvent and cast to IMouseListener;
        // which Vector is read is the only thing that separates them.
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONDRAGDROP)
    {
      Vector lists = getDragDropListeners();
      if(lists != null)
      {
        DragDropEvent fired = new DragDropEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IDragDropListener list = (IDragDropListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONDRAGEND)
    {
      Vector lists = getDragEndListeners();
      if(lists != null)
      {
        DragEndEvent fired = new DragEndEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IDragEndListener list = (IDragEndListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONDRAGSTART)
    {
      Vector lists = getDragStartListeners();
      if(lists != null)
      {
        DragStartEvent fired = new DragStartEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IDragStartListener list = (IDragStartListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEDOWN)
    {
      Vector lists = getMouseDownListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEDRAG)
    {
      Vector lists = getMouseDragListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEMOVE)
    {
      Vector lists = getMouseMoveListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEOUT)
    {
      Vector lists = getMouseOutListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEOVER)
    {
      Vector lists = getMouseOverListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    if(event == EventType.ONMOUSEUP)
    {
      Vector lists = getMouseUpListeners();
      if(lists != null)
      {
        MouseEvent fired = new MouseEvent(evt, app);
        for(int i = 0; i < lists.size(); ++i)
        {
          IMouseListener list = (IMouseListener) lists.elementAt(i);
          list.processEvent(fired);
        }
      }
      return;
    }

    // Reached only for event types that none of the branches above match.
    super.handleEvent(app, evt);
  }

}
