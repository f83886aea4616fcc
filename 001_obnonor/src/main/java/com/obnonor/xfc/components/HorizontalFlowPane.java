/*
 * Wraps one XML Element as a flow-pane UI component and keeps all of its state as attributes on
 * that element, with no fields of its own. Getters read an attribute and convert it: enum-like
 * types go through findType, numbers through Integer.parseInt, flags through Boolean.valueOf, and
 * space-separated lists through StringTokenizer. Setters write the text form back, or remove the
 * attribute when given null. Every element access runs inside synchronized(getDomLockObject()), a
 * lock shared with the Component base class. Listeners are filed per EventType in the base class,
 * and handleEvent maps incoming parameters to an EventType and calls the listeners registered for
 * it.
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
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.AlignmentType;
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

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Getters rebuild their values from the stored attribute text on each call rather than keeping the
 * objects passed to the setters.
 */
public class HorizontalFlowPane extends Component
{
   /**
    * Attaches to an element that already exists and creates nothing. Being package-private, it can
    * only be called from this package. The public constructor also ends up here.
    */
   HorizontalFlowPane(Element element)
   {
      super.setElement(element);
   }

   public HorizontalFlowPane()
   {
      // Builds a fresh element named horizontalFlowPane in the namespace given here, so a new pane
      // starts with no attributes and every getter sees an unset element.
      this(Component.createElement("horizontalFlowPane", "http://openxal.org/ui/java"));
   }

   public String getAccessibleName()
   {
      // Reads under the same lock the setters use, so a read and a write made through this class
      // never interleave. The text is returned unconverted.
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("accessibleName");
      }
   }

   /**
    * A null argument removes accessibleName rather than storing anything. Any other string is
    * written unchanged, because String.valueOf of a String returns that same string.
    */
   public void setAccessibleName(String data_)
   {
      synchronized(getDomLockObject())
      {
         // sdata_ stays null only when data_ is null, and that null is what selects the remove
         // branch below. The same two-step pattern is repeated in every object-typed setter.
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("accessibleName", sdata_);
         }
         else
         {
            getElement().removeAttribute("accessibleName");
         }
      }
   }

   public AlignmentType getAlignment()
   {
      synchronized(getDomLockObject())
      {
          // AlignmentType.findType decides what comes back for text it does not recognise.
          // Whatever that is, it is what callers get for an unset or foreign value.
          return AlignmentType.findType(getElement().getAttribute("alignment"));
      }
   }

   public void setAlignment(AlignmentType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            // For a non-null argument, String.valueOf calls toString. The stored text is therefore
            // that string, and getAlignment must be able to map it back through findType.
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("alignment", sdata_);
         }
         else
         {
            getElement().removeAttribute("alignment");
         }
      }
   }

   public BackgroundColorType getBackgroundColor()
   {
      synchronized(getDomLockObject())
      {
          // The colour is rebuilt from text on every call, so two calls may return distinct
          // objects unless BackgroundColorType.findType reuses instances.
          return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
      }
   }

   /**
    * Passing null clears backgroundColor completely instead of writing an empty value.
    */
   public void setBackgroundColor(BackgroundColorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("backgroundColor", sdata_);
         }
         else
         {
            getElement().removeAttribute("backgroundColor");
         }
      }
   }

   public String getBackgroundImage()
   {
      synchronized(getDomLockObject())
      {
         // The image reference is passed through as raw text. Neither this getter nor its setter
         // parses or checks it.
         return getElement().getAttribute("backgroundImage");
      }
   }

   /**
    * Follows the same rule as the other string setters: null removes the attribute, and anything
    * else is written verbatim.
    */
   public void setBackgroundImage(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("backgroundImage", sdata_);
         }
         else
         {
            getElement().removeAttribute("backgroundImage");
         }
      }
   }

   /**
    * Splits borderColor on spaces and maps each piece with ColorType.findType, so the array has
    * one slot per token. For example, stored text A B C yields three entries, and text made only
    * of spaces yields an empty array.
    */
   public ColorType[] getBorderColor()
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = getElement().getAttribute("borderColor");
         // StringTokenizer treats a run of spaces as one separator and ignores leading and
         // trailing spaces. Stray extra spaces therefore never produce empty entries.
         StringTokenizer st_ = new StringTokenizer(sdata_, " ");
         // countTokens is called before any nextToken, so it reports the full count that sizes the
         // array. The loop then consumes exactly that many tokens.
         ColorType[] retval_ = new ColorType[st_.countTokens()];
         for(int i_ = 0; i_ < retval_.length; i_++)
         {
            retval_[i_] = ColorType.findType(st_.nextToken());
         }
         return retval_;
      }
   }

   /**
    * Stores a single colour as its own text. getBorderColor reads it back as a one-element array
    * as long as that text contains no space, because the getter splits on spaces.
    */
   public void setBorderColor(ColorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("borderColor", sdata_);
         }
         else
         {
            getElement().removeAttribute("borderColor");
         }
      }
   }

   /**
    * Joins up to four colours into one space-separated attribute, the layout getBorderColor
    * tokenises. For example, {A, B} is stored as A B and read back as two entries.
    */
   public void setBorderColor(ColorType[] data_)
   {
      // A null array removes the attribute. The return inside the synchronized block releases the
      // lock as the method exits.
      if(data_ == null)
      {
         synchronized(getDomLockObject())
         {
            getElement().removeAttribute("borderColor");
            return;
         }
      }
      // The length check comes before the lock and before any write, so an array of five or more
      // throws IllegalArgumentException and leaves the existing attribute as it was.
      if(data_.length > 4)
      {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized(getDomLockObject())
      {
         // An empty array produces an empty string, which is written as is. Null, by contrast,
         // removes the attribute.
         StringBuffer sb_ = new StringBuffer();
         for(int i_ = 0; i_ < data_.length; i_++)
         {
            // A separator goes before every element except the first, so the stored text has no
            // leading or trailing space.
            if(i_ > 0) sb_.append(" ");
            // String.valueOf of a null element writes the text null instead of throwing.
            sb_.append(String.valueOf(data_[i_]));
         }
         getElement().setAttribute("borderColor", sb_.toString());
      }
   }

   public MeasureType[] getBorderCorner()
   {
      synchronized(getDomLockObject())
      {
         // Uses the same tokenised layout as borderColor, with MeasureType.findType parsing each
         // space-separated piece. The token count, not a fixed four, decides the array length.
         String sdata_ = getElement().getAttribute("borderCorner");
         StringTokenizer st_ = new StringTokenizer(sdata_, " ");
         MeasureType[] retval_ = new MeasureType[st_.countTokens()];
         for(int i_ = 0; i_ < retval_.length; i_++)
         {
            retval_[i_] = MeasureType.findType(st_.nextToken());
         }
         return retval_;
      }
   }

   /**
    * A single MeasureType is stored as its own text and reads back as one entry when that text
    * holds no space.
    */
   public void setBorderCorner(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("borderCorner", sdata_);
         }
         else
         {
            getElement().removeAttribute("borderCorner");
         }
      }
   }

   /**
    * Stores up to four measures joined by single spaces, so they survive the round trip through
    * getBorderCorner's tokeniser in the same order.
    */
   public void setBorderCorner(MeasureType[] data_)
   {
      if(data_ == null)
      {
         synchronized(getDomLockObject())
         {
            getElement().removeAttribute("borderCorner");
            return;
         }
      }
      // Five or more values are rejected before anything is written or locked.
      if(data_.length > 4)
      {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized(getDomLockObject())
      {
         // The buffer is built entirely before setAttribute runs, so the element receives one
         // complete value in a single call.
         StringBuffer sb_ = new StringBuffer();
         for(int i_ = 0; i_ < data_.length; i_++)
         {
            if(i_ > 0) sb_.append(" ");
            sb_.append(String.valueOf(data_[i_]));
         }
         getElement().setAttribute("borderCorner", sb_.toString());
      }
   }

   public BorderPositionType getBorderPosition()
   {
      synchronized(getDomLockObject())
      {
          // BorderPositionType.findType turns the stored text back into a type. Unrecognised text
          // is handled however that method handles it.
          return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
      }
   }

   /**
    * Null removes borderPosition; a value is stored through its toString text.
    */
   public void setBorderPosition(BorderPositionType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("borderPosition", sdata_);
         }
         else
         {
            getElement().removeAttribute("borderPosition");
         }
      }
   }

   /**
    * One BorderStyleType per space-separated token of borderStyle. For example, stored text A B
    * yields a two-element array in that order.
    */
   public BorderStyleType[] getBorderStyle()
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = getElement().getAttribute("borderStyle");
         StringTokenizer st_ = new StringTokenizer(sdata_, " ");
         BorderStyleType[] retval_ = new BorderStyleType[st_.countTokens()];
         for(int i_ = 0; i_ < retval_.length; i_++)
         {
            retval_[i_] = BorderStyleType.findType(st_.nextToken());
         }
         return retval_;
      }
   }

   /**
    * Writes one style; the array form below writes several.
    */
   public void setBorderStyle(BorderStyleType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("borderStyle", sdata_);
         }
         else
         {
            getElement().removeAttribute("borderStyle");
         }
      }
   }

   /**
    * Takes up to four styles, written space-separated so that getBorderStyle splits them back in
    * the same order.
    */
   public void setBorderStyle(BorderStyleType[] data_)
   {
      if(data_ == null)
      {
         synchronized(getDomLockObject())
         {
            getElement().removeAttribute("borderStyle");
            return;
         }
      }
      // The bound is checked first, so an oversized array throws without touching the element.
      if(data_.length > 4)
      {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized(getDomLockObject())
      {
         // Each element is converted with String.valueOf and separated by one space.
         StringBuffer sb_ = new StringBuffer();
         for(int i_ = 0; i_ < data_.length; i_++)
         {
            if(i_ > 0) sb_.append(" ");
            sb_.append(String.valueOf(data_[i_]));
         }
         getElement().setAttribute("borderStyle", sb_.toString());
      }
   }

   /**
    * Uses the same list layout as the other border attributes: space-separated measures, one array
    * slot per token.
    */
   public MeasureType[] getBorderWidth()
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = getElement().getAttribute("borderWidth");
         StringTokenizer st_ = new StringTokenizer(sdata_, " ");
         MeasureType[] retval_ = new MeasureType[st_.countTokens()];
         for(int i_ = 0; i_ < retval_.length; i_++)
         {
            retval_[i_] = MeasureType.findType(st_.nextToken());
         }
         return retval_;
      }
   }

   /**
    * A single width is stored alone and comes back as a one-element array from getBorderWidth.
    */
   public void setBorderWidth(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("borderWidth", sdata_);
         }
         else
         {
            getElement().removeAttribute("borderWidth");
         }
      }
   }

   /**
    * Accepts zero to four widths. Zero writes an empty attribute, while null removes it.
    */
   public void setBorderWidth(MeasureType[] data_)
   {
      if(data_ == null)
      {
         synchronized(getDomLockObject())
         {
            getElement().removeAttribute("borderWidth");
            return;
         }
      }
      // Enforces the four-value limit before any lock or write.
      if(data_.length > 4)
      {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized(getDomLockObject())
      {
         // Builds the space-separated text that getBorderWidth's tokeniser expects.
         StringBuffer sb_ = new StringBuffer();
         for(int i_ = 0; i_ < data_.length; i_++)
         {
            if(i_ > 0) sb_.append(" ");
            sb_.append(String.valueOf(data_[i_]));
         }
         getElement().setAttribute("borderWidth", sb_.toString());
      }
   }

   public int getBoxFlex()
   {
      synchronized(getDomLockObject())
      {
          // Integer.parseInt throws NumberFormatException for null, for empty text and for
          // anything that is not a decimal integer. There is no fallback value here when boxFlex
          // is absent or malformed.
          return Integer.parseInt(getElement().getAttribute("boxFlex"));
      }
   }

   /**
    * An int cannot be null, so this setter always writes, and clearBoxFlex is the only way to
    * remove the attribute. For example, 3 is stored as the text 3 and parsed back to 3.
    */
   public void setBoxFlex(int data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("boxFlex", sdata_);
      }
   }

   /**
    * Removal is the only route back to an unset boxFlex, because setBoxFlex always writes a
    * number.
    */
   public void clearBoxFlex()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("boxFlex");
      }
   }

   public String getCaption()
   {
      synchronized(getDomLockObject())
      {
         // Returns the caption text exactly as stored.
         return getElement().getAttribute("caption");
      }
   }

   /**
    * A null caption removes the attribute; any other text, including an empty string, is stored.
    */
   public void setCaption(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("caption", sdata_);
         }
         else
         {
            getElement().removeAttribute("caption");
         }
      }
   }

   public HorizontalAlignmentType getCaptionAlignment()
   {
      synchronized(getDomLockObject())
      {
          // Maps the stored captionAlignment text through HorizontalAlignmentType.findType.
          return HorizontalAlignmentType.findType(getElement().getAttribute("captionAlignment"));
      }
   }

   /**
    * Null removes captionAlignment; otherwise the type's toString text is stored.
    */
   public void setCaptionAlignment(HorizontalAlignmentType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionAlignment", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionAlignment");
         }
      }
   }

   public ColorType getCaptionColor()
   {
      synchronized(getDomLockObject())
      {
          // Looks up the caption colour with ColorType.findType, the same lookup the color and
          // dropShadowColor getters use.
          return ColorType.findType(getElement().getAttribute("captionColor"));
      }
   }

   /**
    * The stored text must be something ColorType.findType can map back, or getCaptionColor will
    * not return the same colour.
    */
   public void setCaptionColor(ColorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionColor", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionColor");
         }
      }
   }

   public FontFamilyType getCaptionFontFamily()
   {
      synchronized(getDomLockObject())
      {
          // Maps captionFontFamily through FontFamilyType.findType, the same lookup getFontFamily
          // uses.
          return FontFamilyType.findType(getElement().getAttribute("captionFontFamily"));
      }
   }

   /**
    * Null removes captionFontFamily.
    */
   public void setCaptionFontFamily(FontFamilyType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionFontFamily", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionFontFamily");
         }
      }
   }

   public FontMeasureType getCaptionFontSize()
   {
      synchronized(getDomLockObject())
      {
          // Caption font size uses FontMeasureType, not MeasureType. Only text that
          // FontMeasureType.findType can map round-trips.
          return FontMeasureType.findType(getElement().getAttribute("captionFontSize"));
      }
   }

   /**
    * Null removes captionFontSize; otherwise the value's toString text is written.
    */
   public void setCaptionFontSize(FontMeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionFontSize", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionFontSize");
         }
      }
   }

   public FontStyleType getCaptionFontStyle()
   {
      synchronized(getDomLockObject())
      {
          // Converts captionFontStyle text through FontStyleType.findType.
          return FontStyleType.findType(getElement().getAttribute("captionFontStyle"));
      }
   }

   /**
    * Null removes captionFontStyle.
    */
   public void setCaptionFontStyle(FontStyleType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionFontStyle", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionFontStyle");
         }
      }
   }

   public FontWeightType getCaptionFontWeight()
   {
      synchronized(getDomLockObject())
      {
          // Converts captionFontWeight text through FontWeightType.findType.
          return FontWeightType.findType(getElement().getAttribute("captionFontWeight"));
      }
   }

   /**
    * Null removes captionFontWeight.
    */
   public void setCaptionFontWeight(FontWeightType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionFontWeight", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionFontWeight");
         }
      }
   }

   public CaptionPositionType getCaptionPosition()
   {
      synchronized(getDomLockObject())
      {
          // Converts captionPosition text through CaptionPositionType.findType.
          return CaptionPositionType.findType(getElement().getAttribute("captionPosition"));
      }
   }

   /**
    * Null removes captionPosition.
    */
   public void setCaptionPosition(CaptionPositionType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("captionPosition", sdata_);
         }
         else
         {
            getElement().removeAttribute("captionPosition");
         }
      }
   }

   public String getCardName()
   {
      synchronized(getDomLockObject())
      {
         // Returns cardName as raw text.
         return getElement().getAttribute("cardName");
      }
   }

   /**
    * Null removes cardName; any other string is stored verbatim.
    */
   public void setCardName(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("cardName", sdata_);
         }
         else
         {
            getElement().removeAttribute("cardName");
         }
      }
   }

   /** Gets the style class name used for the Component  */
   public String getStyleClass()
   {
      synchronized(getDomLockObject())
      {
        // The style class is kept in the attribute named class, not in one named styleClass.
        return getElement().getAttribute("class");
      }
   }
   /**
   * Sets a style class name to use for the Component.
   * @param data_ a style class should be defined either in an attached
   *             CSS stylesheet file, or using a style literal. 
   */
   public void setStyleClass(String data_)
   {
      synchronized(getDomLockObject())
      {
         // Null removes the class attribute; any other string, including one with several
         // space-separated names, is stored as given.
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("class", sdata_);
         }
         else
         {
            getElement().removeAttribute("class");
         }
      }
   }

   public ColorType getColor()
   {
      synchronized(getDomLockObject())
      {
          // The foreground colour is read back through ColorType.findType.
          return ColorType.findType(getElement().getAttribute("color"));
      }
   }

   /**
    * Null removes color.
    */
   public void setColor(ColorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("color", sdata_);
         }
         else
         {
            getElement().removeAttribute("color");
         }
      }
   }

   public CursorType getCursor()
   {
      synchronized(getDomLockObject())
      {
          // Converts cursor text through CursorType.findType.
          return CursorType.findType(getElement().getAttribute("cursor"));
      }
   }

   /**
    * Null removes cursor.
    */
   public void setCursor(CursorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("cursor", sdata_);
         }
         else
         {
            getElement().removeAttribute("cursor");
         }
      }
   }

   public boolean getDisabled()
   {
      synchronized(getDomLockObject())
      {
          // Boolean.valueOf returns true only for the text true in any letter case. Everything
          // else, including null, reads as false, so an absent attribute and a stored false look
          // the same here.
          return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
      }
   }

   /**
    * Always writes true or false. Setting false keeps the attribute on the element, whereas
    * clearDisabled removes it, although getDisabled returns false either way.
    */
   public void setDisabled(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("disabled", sdata_);
      }
   }

   /**
    * Removes disabled, after which getDisabled reports false.
    */
   public void clearDisabled()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("disabled");
      }
   }

   public boolean getDraggable()
   {
      synchronized(getDomLockObject())
      {
          // Reads true only when draggable holds the text true in any case.
          return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
      }
   }

   /**
    * Writes draggable as true or false; there is no way to pass "unset" through this method.
    */
   public void setDraggable(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("draggable", sdata_);
      }
   }

   /**
    * Removes draggable; getDraggable then returns false.
    */
   public void clearDraggable()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("draggable");
      }
   }

   public boolean getDroppable()
   {
      synchronized(getDomLockObject())
      {
          // Any stored text other than true (ignoring case) counts as not droppable.
          return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
      }
   }

   /**
    * Writes droppable as true or false.
    */
   public void setDroppable(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("droppable", sdata_);
      }
   }

   /**
    * Removes droppable; getDroppable then returns false.
    */
   public void clearDroppable()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("droppable");
      }
   }

   public ColorType getDropShadowColor()
   {
      synchronized(getDomLockObject())
      {
          // Maps dropShadowColor through ColorType.findType.
          return ColorType.findType(getElement().getAttribute("dropShadowColor"));
      }
   }

   /**
    * Null removes dropShadowColor.
    */
   public void setDropShadowColor(ColorType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("dropShadowColor", sdata_);
         }
         else
         {
            getElement().removeAttribute("dropShadowColor");
         }
      }
   }

   public MeasureType getDropShadowOffset()
   {
      synchronized(getDomLockObject())
      {
          // A single measure, not a list, so the text is not tokenised.
          return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
      }
   }

   /**
    * Null removes dropShadowOffset.
    */
   public void setDropShadowOffset(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("dropShadowOffset", sdata_);
         }
         else
         {
            getElement().removeAttribute("dropShadowOffset");
         }
      }
   }

   public boolean getFocusable()
   {
      synchronized(getDomLockObject())
      {
          // Reads true only for the text true, so absent or malformed focusable counts as false.
          return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
      }
   }

   /**
    * Writes focusable as true or false.
    */
   public void setFocusable(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("focusable", sdata_);
      }
   }

   /**
    * Removes focusable.
    */
   public void clearFocusable()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("focusable");
      }
   }

   public boolean getFocused()
   {
      synchronized(getDomLockObject())
      {
          // Reflects only what the focused attribute holds, read through Boolean.valueOf.
          return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
      }
   }

   /**
    * Writes focused as true or false.
    */
   public void setFocused(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("focused", sdata_);
      }
   }

   /**
    * Removes focused; getFocused then returns false.
    */
   public void clearFocused()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("focused");
      }
   }

   public boolean getFontAntiAlias()
   {
      synchronized(getDomLockObject())
      {
          // Absent or non-true text reads as false.
          return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
      }
   }

   /**
    * Writes fontAntiAlias as true or false.
    */
   public void setFontAntiAlias(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("fontAntiAlias", sdata_);
      }
   }

   /**
    * Removes fontAntiAlias.
    */
   public void clearFontAntiAlias()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontAntiAlias");
      }
   }

   public FontFamilyType getFontFamily()
   {
      synchronized(getDomLockObject())
      {
          // Converts fontFamily through FontFamilyType.findType.
          return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
      }
   }

   /**
    * Null removes fontFamily.
    */
   public void setFontFamily(FontFamilyType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("fontFamily", sdata_);
         }
         else
         {
            getElement().removeAttribute("fontFamily");
         }
      }
   }

   public FontMeasureType getFontSize()
   {
      synchronized(getDomLockObject())
      {
          // Converts fontSize through FontMeasureType.findType, like captionFontSize.
          return FontMeasureType.findType(getElement().getAttribute("fontSize"));
      }
   }

   /**
    * Null removes fontSize.
    */
   public void setFontSize(FontMeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("fontSize", sdata_);
         }
         else
         {
            getElement().removeAttribute("fontSize");
         }
      }
   }

   public FontStyleType getFontStyle()
   {
      synchronized(getDomLockObject())
      {
          // Converts fontStyle through FontStyleType.findType.
          return FontStyleType.findType(getElement().getAttribute("fontStyle"));
      }
   }

   /**
    * Null removes fontStyle.
    */
   public void setFontStyle(FontStyleType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("fontStyle", sdata_);
         }
         else
         {
            getElement().removeAttribute("fontStyle");
         }
      }
   }

   public FontWeightType getFontWeight()
   {
      synchronized(getDomLockObject())
      {
          // Converts fontWeight through FontWeightType.findType.
          return FontWeightType.findType(getElement().getAttribute("fontWeight"));
      }
   }

   /**
    * Null removes fontWeight.
    */
   public void setFontWeight(FontWeightType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("fontWeight", sdata_);
         }
         else
         {
            getElement().removeAttribute("fontWeight");
         }
      }
   }

   public int getGridColumnSpan()
   {
      synchronized(getDomLockObject())
      {
          // Parsed with Integer.parseInt, so an absent, empty or non-numeric gridColumnSpan throws
          // NumberFormatException instead of yielding a default.
          return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
      }
   }

   /**
    * Always writes the decimal text; clearGridColumnSpan is needed to remove the attribute.
    */
   public void setGridColumnSpan(int data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("gridColumnSpan", sdata_);
      }
   }

   /**
    * Removes gridColumnSpan.
    */
   public void clearGridColumnSpan()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("gridColumnSpan");
      }
   }

   public GridAlignmentType getGridHorizontalAlignment()
   {
      synchronized(getDomLockObject())
      {
          // Converts gridHorizontalAlignment through GridAlignmentType.findType, the same lookup
          // used for the vertical alignment.
          return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
      }
   }

   /**
    * Null removes gridHorizontalAlignment.
    */
   public void setGridHorizontalAlignment(GridAlignmentType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("gridHorizontalAlignment", sdata_);
         }
         else
         {
            getElement().removeAttribute("gridHorizontalAlignment");
         }
      }
   }

   public boolean getGridHorizontalGrabSpace()
   {
      synchronized(getDomLockObject())
      {
          // Read through Boolean.valueOf, so only the text true gives true.
          return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
      }
   }

   /**
    * Writes gridHorizontalGrabSpace as true or false.
    */
   public void setGridHorizontalGrabSpace(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("gridHorizontalGrabSpace", sdata_);
      }
   }

   /**
    * Removes gridHorizontalGrabSpace.
    */
   public void clearGridHorizontalGrabSpace()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("gridHorizontalGrabSpace");
      }
   }

   public int getGridRowSpan()
   {
      synchronized(getDomLockObject())
      {
          // Same parse rule as gridColumnSpan: text that is not an integer throws
          // NumberFormatException.
          return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
      }
   }

   /**
    * Always writes the number as decimal text.
    */
   public void setGridRowSpan(int data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("gridRowSpan", sdata_);
      }
   }

   /**
    * Removes gridRowSpan.
    */
   public void clearGridRowSpan()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("gridRowSpan");
      }
   }

   public GridAlignmentType getGridVerticalAlignment()
   {
      synchronized(getDomLockObject())
      {
          // Converts gridVerticalAlignment through GridAlignmentType.findType.
          return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
      }
   }

   /**
    * Null removes gridVerticalAlignment.
    */
   public void setGridVerticalAlignment(GridAlignmentType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("gridVerticalAlignment", sdata_);
         }
         else
         {
            getElement().removeAttribute("gridVerticalAlignment");
         }
      }
   }

   public boolean getGridVerticalGrabSpace()
   {
      synchronized(getDomLockObject())
      {
          // Only the text true in gridVerticalGrabSpace returns true.
          return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
      }
   }

   /**
    * Writes gridVerticalGrabSpace as true or false.
    */
   public void setGridVerticalGrabSpace(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("gridVerticalGrabSpace", sdata_);
      }
   }

   /**
    * Removes gridVerticalGrabSpace.
    */
   public void clearGridVerticalGrabSpace()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("gridVerticalGrabSpace");
      }
   }

   public MeasureType getHeight()
   {
      synchronized(getDomLockObject())
      {
          // A single MeasureType parsed from height; it is not tokenised like padding or the
          // border lists.
          return MeasureType.findType(getElement().getAttribute("height"));
      }
   }

   /**
    * Null removes height.
    */
   public void setHeight(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("height", sdata_);
         }
         else
         {
            getElement().removeAttribute("height");
         }
      }
   }

   public MeasureType getHorizontalGap()
   {
      synchronized(getDomLockObject())
      {
          // Converts horizontalGap through MeasureType.findType.
          return MeasureType.findType(getElement().getAttribute("horizontalGap"));
      }
   }

   /**
    * Null removes horizontalGap.
    */
   public void setHorizontalGap(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("horizontalGap", sdata_);
         }
         else
         {
            getElement().removeAttribute("horizontalGap");
         }
      }
   }

   public String getId()
   {
      synchronized(getDomLockObject())
      {
         // Returns the raw id text. setPopup reads the id of the component passed to it to build
         // its reference.
         return getElement().getAttribute("id");
      }
   }

   /**
    * Null removes id; any other string is stored verbatim.
    */
   public void setId(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("id", sdata_);
         }
         else
         {
            getElement().removeAttribute("id");
         }
      }
   }

   public boolean getIgnoreEvents()
   {
      synchronized(getDomLockObject())
      {
          // Read through Boolean.valueOf, so absent or non-true ignoreEvents counts as false.
          return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
      }
   }

   /**
    * Writes ignoreEvents as true or false.
    */
   public void setIgnoreEvents(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("ignoreEvents", sdata_);
      }
   }

   /**
    * Removes ignoreEvents.
    */
   public void clearIgnoreEvents()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("ignoreEvents");
      }
   }

   public String getName()
   {
      synchronized(getDomLockObject())
      {
         // Returns name as raw text.
         return getElement().getAttribute("name");
      }
   }

   /**
    * Null removes name.
    */
   public void setName(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("name", sdata_);
         }
         else
         {
            getElement().removeAttribute("name");
         }
      }
   }

   /**
   * Gets all of the listeners attached to the onActiveGained event.
   */
   public Vector getActiveGainedListeners()
   {
      synchronized(getDomLockObject())
      {
         // Returns the base class's Vector for ONACTIVEGAINED. handleEvent fetches it the same way
         // and checks it for null before looping.
         return getEventListeners(EventType.ONACTIVEGAINED);
      }
   }

   /**
   * Adds a listener to the onActiveGained event.
   */
   public void addActiveGainedListener(IActiveListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONACTIVEGAINED. handleEvent casts entries of that list to IActiveListener,
         // and the parameter type here guarantees that cast holds for anything added through this
         // method.
         addEventListener(listener, EventType.ONACTIVEGAINED);
      }
   }

   /**
   * Removes a listener from the onActiveGained event.
   */
   public void removeActiveGainedListener(IActiveListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removal goes through the base class under the same event type that was used when
         // adding.
         removeEventListener(listener, EventType.ONACTIVEGAINED);
      }
   }

   /**
   * Gets all of the listeners attached to the onActiveLost event.
   */
   public Vector getActiveLostListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONACTIVELOST.
         return getEventListeners(EventType.ONACTIVELOST);
      }
   }

   /**
   * Adds a listener to the onActiveLost event.
   */
   public void addActiveLostListener(IActiveListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Active-lost uses the same IActiveListener type as active-gained, so one object can be
         // registered under both and receives an ActiveEvent for each.
         addEventListener(listener, EventType.ONACTIVELOST);
      }
   }

   /**
   * Removes a listener from the onActiveLost event.
   */
   public void removeActiveLostListener(IActiveListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes the listener from ONACTIVELOST only; a registration under ONACTIVEGAINED stays
         // in place.
         removeEventListener(listener, EventType.ONACTIVELOST);
      }
   }

   /**
   * Gets all of the listeners attached to the onBeforeActiveLost event.
   */
   public Vector getBeforeActiveLostListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONBEFOREACTIVELOST.
         return getEventListeners(EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
   * Adds a listener to the onBeforeActiveLost event.
   */
   public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent hands these listeners a BeforeActiveLostEvent built from the incoming
         // parameters.
         addEventListener(listener, EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
   * Removes a listener from the onBeforeActiveLost event.
   */
   public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONBEFOREACTIVELOST only.
         removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
   * Gets all of the listeners attached to the onContextMenu event.
   */
   public Vector getContextMenuListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONCONTEXTMENU.
         return getEventListeners(EventType.ONCONTEXTMENU);
      }
   }

   /**
   * Adds a listener to the onContextMenu event.
   */
   public void addContextMenuListener(IContextMenuListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent casts these entries to IContextMenuListener and passes them a
         // ContextMenuEvent.
         addEventListener(listener, EventType.ONCONTEXTMENU);
      }
   }

   /**
   * Removes a listener from the onContextMenu event.
   */
   public void removeContextMenuListener(IContextMenuListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONCONTEXTMENU only.
         removeEventListener(listener, EventType.ONCONTEXTMENU);
      }
   }

   /**
   * Gets all of the listeners attached to the onCreate event.
   */
   public Vector getCreateListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONCREATE.
         return getEventListeners(EventType.ONCREATE);
      }
   }

   /**
   * Adds a listener to the onCreate event.
   */
   public void addCreateListener(ICreateListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent passes these listeners a CreateEvent.
         addEventListener(listener, EventType.ONCREATE);
      }
   }

   /**
   * Removes a listener from the onCreate event.
   */
   public void removeCreateListener(ICreateListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONCREATE only.
         removeEventListener(listener, EventType.ONCREATE);
      }
   }

   /**
   * Gets all of the listeners attached to the onDoubleClick event.
   */
   public Vector getDoubleClickListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONDOUBLECLICK.
         return getEventListeners(EventType.ONDOUBLECLICK);
      }
   }

   /**
   * Adds a listener to the onDoubleClick event.
   */
   public void addDoubleClickListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Double click uses IMouseListener, the same type as the six mouse events, so one
         // listener object can be registered under several of them.
         addEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }

   /**
   * Removes a listener from the onDoubleClick event.
   */
   public void removeDoubleClickListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONDOUBLECLICK only; registrations of the same object under other mouse
         // events are kept.
         removeEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }

   /**
   * Gets all of the listeners attached to the onDragDrop event.
   */
   public Vector getDragDropListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONDRAGDROP.
         return getEventListeners(EventType.ONDRAGDROP);
      }
   }

   /**
   * Adds a listener to the onDragDrop event.
   */
   public void addDragDropListener(IDragDropListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent passes these listeners a DragDropEvent.
         addEventListener(listener, EventType.ONDRAGDROP);
      }
   }

   /**
   * Removes a listener from the onDragDrop event.
   */
   public void removeDragDropListener(IDragDropListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONDRAGDROP only.
         removeEventListener(listener, EventType.ONDRAGDROP);
      }
   }

   /**
   * Gets all of the listeners attached to the onDragEnd event.
   */
   public Vector getDragEndListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONDRAGEND.
         return getEventListeners(EventType.ONDRAGEND);
      }
   }

   /**
   * Adds a listener to the onDragEnd event.
   */
   public void addDragEndListener(IDragEndListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent passes these listeners a DragEndEvent.
         addEventListener(listener, EventType.ONDRAGEND);
      }
   }

   /**
   * Removes a listener from the onDragEnd event.
   */
   public void removeDragEndListener(IDragEndListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONDRAGEND only.
         removeEventListener(listener, EventType.ONDRAGEND);
      }
   }

   /**
   * Gets all of the listeners attached to the onDragStart event.
   */
   public Vector getDragStartListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONDRAGSTART.
         return getEventListeners(EventType.ONDRAGSTART);
      }
   }

   /**
   * Adds a listener to the onDragStart event.
   */
   public void addDragStartListener(IDragStartListener listener)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent passes these listeners a DragStartEvent.
         addEventListener(listener, EventType.ONDRAGSTART);
      }
   }

   /**
   * Removes a listener from the onDragStart event.
   */
   public void removeDragStartListener(IDragStartListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONDRAGSTART only.
         removeEventListener(listener, EventType.ONDRAGSTART);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseDown event.
   */
   public Vector getMouseDownListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEDOWN.
         return getEventListeners(EventType.ONMOUSEDOWN);
      }
   }

   /**
   * Adds a listener to the onMouseDown event.
   */
   public void addMouseDownListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEDOWN; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }

   /**
   * Removes a listener from the onMouseDown event.
   */
   public void removeMouseDownListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEDOWN only.
         removeEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseDrag event.
   */
   public Vector getMouseDragListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEDRAG.
         return getEventListeners(EventType.ONMOUSEDRAG);
      }
   }

   /**
   * Adds a listener to the onMouseDrag event.
   */
   public void addMouseDragListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEDRAG; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEDRAG);
      }
   }

   /**
   * Removes a listener from the onMouseDrag event.
   */
   public void removeMouseDragListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEDRAG only.
         removeEventListener(listener, EventType.ONMOUSEDRAG);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseMove event.
   */
   public Vector getMouseMoveListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEMOVE.
         return getEventListeners(EventType.ONMOUSEMOVE);
      }
   }

   /**
   * Adds a listener to the onMouseMove event.
   */
   public void addMouseMoveListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEMOVE; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEMOVE);
      }
   }

   /**
   * Removes a listener from the onMouseMove event.
   */
   public void removeMouseMoveListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEMOVE only.
         removeEventListener(listener, EventType.ONMOUSEMOVE);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseOut event.
   */
   public Vector getMouseOutListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEOUT.
         return getEventListeners(EventType.ONMOUSEOUT);
      }
   }

   /**
   * Adds a listener to the onMouseOut event.
   */
   public void addMouseOutListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEOUT; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEOUT);
      }
   }

   /**
   * Removes a listener from the onMouseOut event.
   */
   public void removeMouseOutListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEOUT only.
         removeEventListener(listener, EventType.ONMOUSEOUT);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseOver event.
   */
   public Vector getMouseOverListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEOVER.
         return getEventListeners(EventType.ONMOUSEOVER);
      }
   }

   /**
   * Adds a listener to the onMouseOver event.
   */
   public void addMouseOverListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEOVER; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEOVER);
      }
   }

   /**
   * Removes a listener from the onMouseOver event.
   */
   public void removeMouseOverListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEOVER only.
         removeEventListener(listener, EventType.ONMOUSEOVER);
      }
   }

   /**
   * Gets all of the listeners attached to the onMouseUp event.
   */
   public Vector getMouseUpListeners()
   {
      synchronized(getDomLockObject())
      {
         // Lists the listeners filed under ONMOUSEUP.
         return getEventListeners(EventType.ONMOUSEUP);
      }
   }

   /**
   * Adds a listener to the onMouseUp event.
   */
   public void addMouseUpListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Filed under ONMOUSEUP; handleEvent passes these listeners a MouseEvent.
         addEventListener(listener, EventType.ONMOUSEUP);
      }
   }

   /**
   * Removes a listener from the onMouseUp event.
   */
   public void removeMouseUpListener(IMouseListener listener)
   {
      synchronized(getDomLockObject())
      {
         // Removes from ONMOUSEUP only.
         removeEventListener(listener, EventType.ONMOUSEUP);
      }
   }

   /**
    * Splits padding on spaces into one MeasureType per token. For example, stored text A B C D
    * yields four entries, and a single stored value yields one.
    */
   public MeasureType[] getPadding()
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = getElement().getAttribute("padding");
         StringTokenizer st_ = new StringTokenizer(sdata_, " ");
         MeasureType[] retval_ = new MeasureType[st_.countTokens()];
         for(int i_ = 0; i_ < retval_.length; i_++)
         {
            retval_[i_] = MeasureType.findType(st_.nextToken());
         }
         return retval_;
      }
   }

   /**
    * Stores one padding measure on its own, which getPadding reads back as a one-element array if
    * its text has no space.
    */
   public void setPadding(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("padding", sdata_);
         }
         else
         {
            getElement().removeAttribute("padding");
         }
      }
   }

   /**
    * Writes up to four measures space-separated so getPadding can split them back in order.
    */
   public void setPadding(MeasureType[] data_)
   {
      if(data_ == null)
      {
         synchronized(getDomLockObject())
         {
            getElement().removeAttribute("padding");
            return;
         }
      }
      // Rejects five or more values before taking the lock, so the stored padding is left
      // unchanged.
      if(data_.length > 4)
      {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized(getDomLockObject())
      {
         // Joins the values with single spaces and writes them in one setAttribute call.
         StringBuffer sb_ = new StringBuffer();
         for(int i_ = 0; i_ < data_.length; i_++)
         {
            if(i_ > 0) sb_.append(" ");
            sb_.append(String.valueOf(data_[i_]));
         }
         getElement().setAttribute("padding", sb_.toString());
      }
   }

   /**
    * popup holds a reference of the form #id. The first character is dropped and the rest is
    * looked up with findComponent, so stored text #p1 leads to a lookup of p1.
    */
   public Component getPopup()
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = getElement().getAttribute("popup");
         // Text of length zero or one skips the lookup and returns null, so a bare leading
         // character never reaches substring(1). The first character is dropped without checking
         // what it is.
         if(sdata_ != null && sdata_.length() > 1)
         {
            // The result of findComponent is returned as is, whatever it yields for an id it
            // cannot find.
            return findComponent(sdata_.substring(1));
         }
         return null;
      }
   }

   public void setPopup(Component data_)
   {
      synchronized(getDomLockObject())
      {
         // The reference is built from the component's id at call time. Renaming that component
         // later leaves this attribute holding the old id. data_ is dereferenced, so a null
         // argument throws NullPointerException; clearPopup removes the reference instead.
         String sdata_ = "#" + data_.getId();
         getElement().setAttribute("popup", sdata_);
      }
   }

   public void clearPopup()
   {
      synchronized(getDomLockObject())
      {
         // Removes popup, after which getPopup returns null without a lookup if the attribute no
         // longer has text longer than one character.
         getElement().removeAttribute("popup");
      }
   }

   public boolean getPopupVisible()
   {
      synchronized(getDomLockObject())
      {
          // Only the text true in popupVisible returns true.
          return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
      }
   }

   /**
    * Writes popupVisible as true or false.
    */
   public void setPopupVisible(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("popupVisible", sdata_);
      }
   }

   /**
    * Removes popupVisible.
    */
   public void clearPopupVisible()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("popupVisible");
      }
   }

   public String getTabOrder()
   {
      synchronized(getDomLockObject())
      {
         // tabOrder is kept and returned as a string, with no numeric parsing.
         return getElement().getAttribute("tabOrder");
      }
   }

   /**
    * Null removes tabOrder; otherwise the string is stored unchanged.
    */
   public void setTabOrder(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("tabOrder", sdata_);
         }
         else
         {
            getElement().removeAttribute("tabOrder");
         }
      }
   }

   public TextDecorationType getTextDecoration()
   {
      synchronized(getDomLockObject())
      {
          // Converts textDecoration through TextDecorationType.findType.
          return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
      }
   }

   /**
    * Null removes textDecoration.
    */
   public void setTextDecoration(TextDecorationType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("textDecoration", sdata_);
         }
         else
         {
            getElement().removeAttribute("textDecoration");
         }
      }
   }

   public String getTooltip()
   {
      synchronized(getDomLockObject())
      {
         // Returns tooltip as raw text; how it is rendered is governed separately by
         // tooltipFormat.
         return getElement().getAttribute("tooltip");
      }
   }

   /**
    * Null removes tooltip.
    */
   public void setTooltip(String data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("tooltip", sdata_);
         }
         else
         {
            getElement().removeAttribute("tooltip");
         }
      }
   }

   public TooltipFormatType getTooltipFormat()
   {
      synchronized(getDomLockObject())
      {
          // Converts tooltipFormat through TooltipFormatType.findType.
          return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
      }
   }

   /**
    * Null removes tooltipFormat.
    */
   public void setTooltipFormat(TooltipFormatType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("tooltipFormat", sdata_);
         }
         else
         {
            getElement().removeAttribute("tooltipFormat");
         }
      }
   }

   public MeasureType getVerticalGap()
   {
      synchronized(getDomLockObject())
      {
          // Converts verticalGap through MeasureType.findType.
          return MeasureType.findType(getElement().getAttribute("verticalGap"));
      }
   }

   /**
    * Null removes verticalGap.
    */
   public void setVerticalGap(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("verticalGap", sdata_);
         }
         else
         {
            getElement().removeAttribute("verticalGap");
         }
      }
   }

   public boolean getVisible()
   {
      synchronized(getDomLockObject())
      {
          // Only the text true reads as visible, so an absent visible attribute returns false
          // here.
          return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
      }
   }

   /**
    * Writes visible as true or false; setVisible(false) stores false rather than removing the
    * attribute.
    */
   public void setVisible(boolean data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = String.valueOf(data_);
         getElement().setAttribute("visible", sdata_);
      }
   }

   /**
    * Removes visible; getVisible then returns false.
    */
   public void clearVisible()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("visible");
      }
   }

   public MeasureType getWidth()
   {
      synchronized(getDomLockObject())
      {
          // Converts width through MeasureType.findType.
          return MeasureType.findType(getElement().getAttribute("width"));
      }
   }

   /**
    * Null removes width.
    */
   public void setWidth(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("width", sdata_);
         }
         else
         {
            getElement().removeAttribute("width");
         }
      }
   }

   public MeasureType getX()
   {
      synchronized(getDomLockObject())
      {
          // Converts x through MeasureType.findType.
          return MeasureType.findType(getElement().getAttribute("x"));
      }
   }

   /**
    * Null removes x.
    */
   public void setX(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("x", sdata_);
         }
         else
         {
            getElement().removeAttribute("x");
         }
      }
   }

   public MeasureType getY()
   {
      synchronized(getDomLockObject())
      {
          // Converts y through MeasureType.findType.
          return MeasureType.findType(getElement().getAttribute("y"));
      }
   }

   /**
    * Null removes y.
    */
   public void setY(MeasureType data_)
   {
      synchronized(getDomLockObject())
      {
         String sdata_ = null;
         if(data_ != null)
         {
            sdata_ = String.valueOf(data_);
         }
         if(sdata_ != null)
         {
            getElement().setAttribute("y", sdata_);
         }
         else
         {
            getElement().removeAttribute("y");
         }
      }
   }

   public Component[] getChildren()
   {
      synchronized(getDomLockObject())
      {
         // Wraps the base method in the DOM lock and returns its array unchanged.
         return super.getChildren();
      }
   }

   public Component getChild(int index)
   {
      synchronized(getDomLockObject())
      {
         // Fetches the whole children array and indexes it, so a negative index, or one equal to
         // or past the count, throws ArrayIndexOutOfBoundsException.
         return super.getChildren()[index];
      }
   }

   public void removeAllChildren()
   {
      synchronized(getDomLockObject())
      {
         // Calling getChildren re-enters the lock this thread already holds; Java monitors are
         // reentrant, so this does not block.
         Component[] list_ = getChildren();
         // Guards against a null array from getChildren, in which case nothing is removed.
         if(list_ != null)
         {
            // The loop runs over the array fetched once before any removal, so its bounds stay
            // fixed while children are taken out.
            for(int i_ = 0; i_ < list_.length; i_++)
            {
               super.remove(list_[i_]);
            }
         }
      }
   }

   public void removeChild(int index)
   {
      synchronized(getDomLockObject())
      {
         // The index is resolved against the current children; an out-of-range index throws
         // ArrayIndexOutOfBoundsException before anything is removed.
         super.remove(getChildren()[index]);
      }
   }

   public void addChild(Component data_)
   {
      synchronized(getDomLockObject())
      {
         // Adding goes through the base class's add under the DOM lock.
         super.add(data_);
      }
   }

   public void removeChild(Component data_)
   {
      synchronized(getDomLockObject())
      {
         // Removes by component through the base class's remove under the DOM lock.
         super.remove(data_);
      }
   }

   /**
   * Dispatches the event to the listeners registered for its type; other
   * events are passed on to the superclass.
   */
   public void handleEvent(Application app, IEventParameters params)
   {
      // handleEvent takes no lock itself. Each get*Listeners call holds the DOM lock only while
      // fetching its Vector, so listener code runs without this method holding that lock.
      Vector listeners = null;
      // The type comes from the event parameter. The chain below compares it by == with EventType
      // constants, so it depends on findType returning those same constant instances.
      EventType etype = EventType.findType(params.getParameter("event"));
      if(etype == EventType.ONACTIVEGAINED)
      {
         // The listener Vector is checked for null; when it is null, nothing is dispatched and the
         // event is not passed to the superclass either.
         listeners = getActiveGainedListeners();
         if(listeners != null)
         {
            // One ActiveEvent is built per dispatch and the same object is handed to every
            // listener in turn.
            ActiveEvent event = new ActiveEvent(params, app);
            // size() is re-read on each pass, and listeners are called in the Vector's index
            // order.
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IActiveListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONACTIVELOST)
      {
         // Active-lost builds the same ActiveEvent type as active-gained and casts entries to
         // IActiveListener.
         listeners = getActiveLostListeners();
         if(listeners != null)
         {
            ActiveEvent event = new ActiveEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IActiveListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONBEFOREACTIVELOST)
      {
         listeners = getBeforeActiveLostListeners();
         if(listeners != null)
         {
            // Wraps the parameters in a BeforeActiveLostEvent shared by all listeners of this
            // type.
            BeforeActiveLostEvent event = new BeforeActiveLostEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IBeforeActiveLostListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONCONTEXTMENU)
      {
         listeners = getContextMenuListeners();
         if(listeners != null)
         {
            // One ContextMenuEvent is built and passed to each IContextMenuListener in order.
            ContextMenuEvent event = new ContextMenuEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IContextMenuListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONCREATE)
      {
         listeners = getCreateListeners();
         if(listeners != null)
         {
            // One CreateEvent is built and passed to each ICreateListener in order.
            CreateEvent event = new CreateEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((ICreateListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONDOUBLECLICK)
      {
         listeners = getDoubleClickListeners();
         if(listeners != null)
         {
            // Double click produces a MouseEvent, the same event class the six mouse branches
            // below build.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONDRAGDROP)
      {
         listeners = getDragDropListeners();
         if(listeners != null)
         {
            // One DragDropEvent is built and passed to each IDragDropListener in order.
            DragDropEvent event = new DragDropEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IDragDropListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONDRAGEND)
      {
         listeners = getDragEndListeners();
         if(listeners != null)
         {
            // One DragEndEvent is built and passed to each IDragEndListener in order.
            DragEndEvent event = new DragEndEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IDragEndListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONDRAGSTART)
      {
         listeners = getDragStartListeners();
         if(listeners != null)
         {
            // One DragStartEvent is built and passed to each IDragStartListener in order.
            DragStartEvent event = new DragStartEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IDragStartListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEDOWN)
      {
         listeners = getMouseDownListeners();
         if(listeners != null)
         {
            // Mouse-down listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEDRAG)
      {
         listeners = getMouseDragListeners();
         if(listeners != null)
         {
            // Mouse-drag listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEMOVE)
      {
         listeners = getMouseMoveListeners();
         if(listeners != null)
         {
            // Mouse-move listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEOUT)
      {
         listeners = getMouseOutListeners();
         if(listeners != null)
         {
            // Mouse-out listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEOVER)
      {
         listeners = getMouseOverListeners();
         if(listeners != null)
         {
            // Mouse-over listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else if(etype == EventType.ONMOUSEUP)
      {
         listeners = getMouseUpListeners();
         if(listeners != null)
         {
            // Mouse-up listeners each receive the same MouseEvent built from these parameters.
            MouseEvent event = new MouseEvent(params, app);
            for(int i_ = 0; i_ < listeners.size(); i_++)
            {
               ((IMouseListener)(listeners.elementAt(i_))).processEvent(event);
            }
         }
      }
      else {
         // Any type not matched above, including whatever findType returns for text it cannot map,
         // goes to the base class handler. Types matched above never reach it, even when no
         // listener is registered.
         super.handleEvent(app, params);
      }
   }
}
