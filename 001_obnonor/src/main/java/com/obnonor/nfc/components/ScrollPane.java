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
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
    A scroll pane displays a single Child component

    @xml:element scrollPane
*/
public class ScrollPane extends Component
{
   /**
      Constructs a ScrollPane from Element
      @param element The corresponding Element
   */
   ScrollPane(Element element)
   {
      // Wraps an existing element. All property state is read from and written to this element, so
      // the wrapper copies nothing.
      super.setElement(element);
   }

   /**
      Constructs a ScrollPane
   */
   public ScrollPane()
   {
      // A new pane starts from a fresh "scrollPane" element, the tag this class maps to.
      this(Component.createElement("scrollPane"));
   }

   /**  Gets the accessibleName attribute for this ScrollPane
         @return String
      
         @xml:attribute accessibleName
   */
   public String getAccessibleName ()
   {
      // Every accessor works under the shared DOM lock, so its element read or write doesn't
      // interleave with other code holding that lock.
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("accessibleName");
      }
   }
   /**  Sets the accessibleName attribute for this ScrollPane
         @param value
      
         @xml:attribute accessibleName
   */
   public void setAccessibleName (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         // A null value removes the attribute instead of storing text. val is null only when value
         // is null.
         if (val != null)
         {
            getElement().setAttribute("accessibleName", val);
         }
         else
         {
            getElement().removeAttribute("accessibleName");
         }
      }
   }
   /**  Gets the bgColor attribute for this ScrollPane
         @return String
      
         @xml:attribute bgColor
   */
   public String getBgColor ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("bgColor");
      }
   }
   /**  Sets the bgColor attribute for this ScrollPane
         @param value
      
         @xml:attribute bgColor
   */
   public void setBgColor (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("bgColor", val);
         }
         else
         {
            getElement().removeAttribute("bgColor");
         }
      }
   }
   /**  Gets the borderColor attribute for this ScrollPane
         @return String
      
         @xml:attribute borderColor
   */
   public String getBorderColor ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("borderColor");
      }
   }
   /**  Sets the borderColor attribute for this ScrollPane
         @param value
      
         @xml:attribute borderColor
   */
   public void setBorderColor (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("borderColor", val);
         }
         else
         {
            getElement().removeAttribute("borderColor");
         }
      }
   }
   /**  Gets the borderCorner attribute for this ScrollPane
         @return String
      
         @xml:attribute borderCorner
   */
   public String getBorderCorner ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("borderCorner");
      }
   }
   /**  Sets the borderCorner attribute for this ScrollPane
         @param value
      
         @xml:attribute borderCorner
   */
   public void setBorderCorner (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("borderCorner", val);
         }
         else
         {
            getElement().removeAttribute("borderCorner");
         }
      }
   }
   /**  Gets the borderPosition attribute for this ScrollPane
         @return BorderPositionType
      
         @xml:attribute borderPosition
   */
   public BorderPositionType getBorderPosition ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("borderPosition");
         // The result depends only on what findType makes of the stored text, including a missing
         // attribute.
         return BorderPositionType.findType(att);
      }
   }
   /**  Sets the borderPosition attribute for this ScrollPane
         @param value
      
         @xml:attribute borderPosition
   */
   public void setBorderPosition (BorderPositionType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getBorderPosition maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("borderPosition", val);
         }
         else
         {
            getElement().removeAttribute("borderPosition");
         }
      }
   }
   /**  Gets the borderStyle attribute for this ScrollPane
         @return BorderStyleType
      
         @xml:attribute borderStyle
   */
   public BorderStyleType getBorderStyle ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("borderStyle");
         return BorderStyleType.findType(att);
      }
   }
   /**  Sets the borderStyle attribute for this ScrollPane
         @param value
      
         @xml:attribute borderStyle
   */
   public void setBorderStyle (BorderStyleType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getBorderStyle maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("borderStyle", val);
         }
         else
         {
            getElement().removeAttribute("borderStyle");
         }
      }
   }
   /**  Gets the borderWidth attribute for this ScrollPane
         @return String
      
         @xml:attribute borderWidth
   */
   public String getBorderWidth ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("borderWidth");
      }
   }
   /**  Sets the borderWidth attribute for this ScrollPane
         @param value
      
         @xml:attribute borderWidth
   */
   public void setBorderWidth (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("borderWidth", val);
         }
         else
         {
            getElement().removeAttribute("borderWidth");
         }
      }
   }
   /**  Gets the class attribute for this ScrollPane
         @return String
      
         @xml:attribute class
   */
   public String getStyleClass ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("class");
      }
   }
   /**  Sets the class attribute for this ScrollPane
         @param value
      
         @xml:attribute class
   */
   public void setStyleClass (String value)
   {
      // Named StyleClass because getClass is Object's final method; the attribute itself is still
      // "class".
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("class", val);
         }
         else
         {
            getElement().removeAttribute("class");
         }
      }
   }
   /**  Gets the columnSpan attribute for this ScrollPane
         @return int
      
         @xml:attribute columnSpan
   */
   public int getColumnSpan ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("columnSpan");
         // parseInt throws NumberFormatException on null or non-decimal text, so read only a value
         // that has been set. There is no default. For example, "2" gives 2, while "2.0" throws.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the columnSpan attribute for this ScrollPane
         @param value
      
         @xml:attribute columnSpan
   */
   public void setColumnSpan (int value)
   {
      synchronized(getDomLockObject())
      {
         // An int can't be null, so removal goes through clearColumnSpan rather than this setter.
         String val = String.valueOf(value);
         getElement().setAttribute("columnSpan", val);
      }
   }
   /** Clears (removes) the columnSpan attribute for this ScrollPane
      
      @xml:attribute columnSpan
   */
   public void clearColumnSpan ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("columnSpan");
      }
   }
   /**  Gets the cursor attribute for this ScrollPane
         @return CursorType
      
         @xml:attribute cursor
   */
   public CursorType getCursor ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("cursor");
         return CursorType.findType(att);
      }
   }
   /**  Sets the cursor attribute for this ScrollPane
         @param value
      
         @xml:attribute cursor
   */
   public void setCursor (CursorType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getCursor maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("cursor", val);
         }
         else
         {
            getElement().removeAttribute("cursor");
         }
      }
   }
   /**  Gets the draggable attribute for this ScrollPane
         @return boolean
      
         @xml:attribute draggable
   */
   public boolean getDraggable ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("draggable");
         // Boolean.valueOf is true only for "true" in any letter case. Null or any other text
         // reads as false, so a cleared attribute and false look the same. For example, "yes"
         // reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the draggable attribute for this ScrollPane
         @param value
      
         @xml:attribute draggable
   */
   public void setDraggable (boolean value)
   {
      synchronized(getDomLockObject())
      {
         // A boolean can't be null, so removal goes through clearDraggable; the stored text is
         // always "true" or "false".
         String val = String.valueOf(value);
         getElement().setAttribute("draggable", val);
      }
   }
   /** Clears (removes) the draggable attribute for this ScrollPane
      
      @xml:attribute draggable
   */
   public void clearDraggable ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("draggable");
      }
   }
   /**  Gets the droppable attribute for this ScrollPane
         @return boolean
      
         @xml:attribute droppable
   */
   public boolean getDroppable ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("droppable");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the droppable attribute for this ScrollPane
         @param value
      
         @xml:attribute droppable
   */
   public void setDroppable (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("droppable", val);
      }
   }
   /** Clears (removes) the droppable attribute for this ScrollPane
      
      @xml:attribute droppable
   */
   public void clearDroppable ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("droppable");
      }
   }
   /**  Gets the dropShadowColor attribute for this ScrollPane
         @return String
      
         @xml:attribute dropShadowColor
   */
   public String getDropShadowColor ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("dropShadowColor");
      }
   }
   /**  Sets the dropShadowColor attribute for this ScrollPane
         @param value
      
         @xml:attribute dropShadowColor
   */
   public void setDropShadowColor (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("dropShadowColor", val);
         }
         else
         {
            getElement().removeAttribute("dropShadowColor");
         }
      }
   }
   /**  Gets the dropShadowOffset attribute for this ScrollPane
         @return int
      
         @xml:attribute dropShadowOffset
   */
   public int getDropShadowOffset ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("dropShadowOffset");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the dropShadowOffset attribute for this ScrollPane
         @param value
      
         @xml:attribute dropShadowOffset
   */
   public void setDropShadowOffset (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("dropShadowOffset", val);
      }
   }
   /** Clears (removes) the dropShadowOffset attribute for this ScrollPane
      
      @xml:attribute dropShadowOffset
   */
   public void clearDropShadowOffset ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("dropShadowOffset");
      }
   }
   /**  Gets the enabled attribute for this ScrollPane
         @return boolean
      
         @xml:attribute enabled
   */
   public boolean getEnabled ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("enabled");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false, the
         // same as disabled.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the enabled attribute for this ScrollPane
         @param value
      
         @xml:attribute enabled
   */
   public void setEnabled (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("enabled", val);
      }
   }
   /** Clears (removes) the enabled attribute for this ScrollPane
      
      @xml:attribute enabled
   */
   public void clearEnabled ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("enabled");
      }
   }
   /**  Gets the flex attribute for this ScrollPane
         @return int
      
         @xml:attribute flex
   */
   public int getFlex ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("flex");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the flex attribute for this ScrollPane
         @param value
      
         @xml:attribute flex
   */
   public void setFlex (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("flex", val);
      }
   }
   /** Clears (removes) the flex attribute for this ScrollPane
      
      @xml:attribute flex
   */
   public void clearFlex ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("flex");
      }
   }
   /**  Gets the focusable attribute for this ScrollPane
         @return boolean
      
         @xml:attribute focusable
   */
   public boolean getFocusable ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("focusable");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the focusable attribute for this ScrollPane
         @param value
      
         @xml:attribute focusable
   */
   public void setFocusable (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("focusable", val);
      }
   }
   /** Clears (removes) the focusable attribute for this ScrollPane
      
      @xml:attribute focusable
   */
   public void clearFocusable ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("focusable");
      }
   }
   /**  Gets the focused attribute for this ScrollPane
         @return boolean
      
         @xml:attribute focused
   */
   public boolean getFocused ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("focused");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the focused attribute for this ScrollPane
         @param value
      
         @xml:attribute focused
   */
   public void setFocused (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("focused", val);
      }
   }
   /** Clears (removes) the focused attribute for this ScrollPane
      
      @xml:attribute focused
   */
   public void clearFocused ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("focused");
      }
   }
   /**  Gets the fontAntiAlias attribute for this ScrollPane
         @return boolean
      
         @xml:attribute fontAntiAlias
   */
   public boolean getFontAntiAlias ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("fontAntiAlias");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the fontAntiAlias attribute for this ScrollPane
         @param value
      
         @xml:attribute fontAntiAlias
   */
   public void setFontAntiAlias (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("fontAntiAlias", val);
      }
   }
   /** Clears (removes) the fontAntiAlias attribute for this ScrollPane
      
      @xml:attribute fontAntiAlias
   */
   public void clearFontAntiAlias ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontAntiAlias");
      }
   }
   /**  Gets the fontBold attribute for this ScrollPane
         @return boolean
      
         @xml:attribute fontBold
   */
   public boolean getFontBold ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("fontBold");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the fontBold attribute for this ScrollPane
         @param value
      
         @xml:attribute fontBold
   */
   public void setFontBold (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("fontBold", val);
      }
   }
   /** Clears (removes) the fontBold attribute for this ScrollPane
      
      @xml:attribute fontBold
   */
   public void clearFontBold ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontBold");
      }
   }
   /**  Gets the fontColor attribute for this ScrollPane
         @return String
      
         @xml:attribute fontColor
   */
   public String getFontColor ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("fontColor");
      }
   }
   /**  Sets the fontColor attribute for this ScrollPane
         @param value
      
         @xml:attribute fontColor
   */
   public void setFontColor (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("fontColor", val);
         }
         else
         {
            getElement().removeAttribute("fontColor");
         }
      }
   }
   /**  Gets the fontItalic attribute for this ScrollPane
         @return boolean
      
         @xml:attribute fontItalic
   */
   public boolean getFontItalic ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("fontItalic");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the fontItalic attribute for this ScrollPane
         @param value
      
         @xml:attribute fontItalic
   */
   public void setFontItalic (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("fontItalic", val);
      }
   }
   /** Clears (removes) the fontItalic attribute for this ScrollPane
      
      @xml:attribute fontItalic
   */
   public void clearFontItalic ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontItalic");
      }
   }
   /**  Gets the fontName attribute for this ScrollPane
         @return String
      
         @xml:attribute fontName
   */
   public String getFontName ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("fontName");
      }
   }
   /**  Sets the fontName attribute for this ScrollPane
         @param value
      
         @xml:attribute fontName
   */
   public void setFontName (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("fontName", val);
         }
         else
         {
            getElement().removeAttribute("fontName");
         }
      }
   }
   /**  Gets the fontSize attribute for this ScrollPane
         @return int
      
         @xml:attribute fontSize
   */
   public int getFontSize ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("fontSize");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the fontSize attribute for this ScrollPane
         @param value
      
         @xml:attribute fontSize
   */
   public void setFontSize (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("fontSize", val);
      }
   }
   /** Clears (removes) the fontSize attribute for this ScrollPane
      
      @xml:attribute fontSize
   */
   public void clearFontSize ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontSize");
      }
   }
   /**  Gets the fontUnderline attribute for this ScrollPane
         @return boolean
      
         @xml:attribute fontUnderline
   */
   public boolean getFontUnderline ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("fontUnderline");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the fontUnderline attribute for this ScrollPane
         @param value
      
         @xml:attribute fontUnderline
   */
   public void setFontUnderline (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("fontUnderline", val);
      }
   }
   /** Clears (removes) the fontUnderline attribute for this ScrollPane
      
      @xml:attribute fontUnderline
   */
   public void clearFontUnderline ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("fontUnderline");
      }
   }
   /**  Gets the hAlign attribute for this ScrollPane
         @return GridAlignmentType
      
         @xml:attribute hAlign
   */
   public GridAlignmentType getHAlign ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("hAlign");
         return GridAlignmentType.findType(att);
      }
   }
   /**  Sets the hAlign attribute for this ScrollPane
         @param value
      
         @xml:attribute hAlign
   */
   public void setHAlign (GridAlignmentType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getHAlign maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("hAlign", val);
         }
         else
         {
            getElement().removeAttribute("hAlign");
         }
      }
   }
   /**  Gets the height attribute for this ScrollPane
         @return int
      
         @xml:attribute height
   */
   public int getHeight ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("height");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the height attribute for this ScrollPane
         @param value
      
         @xml:attribute height
   */
   public void setHeight (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("height", val);
      }
   }
   /** Clears (removes) the height attribute for this ScrollPane
      
      @xml:attribute height
   */
   public void clearHeight ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("height");
      }
   }
   /**  Gets the hGrabSpace attribute for this ScrollPane
         @return boolean
      
         @xml:attribute hGrabSpace
   */
   public boolean getHGrabSpace ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("hGrabSpace");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the hGrabSpace attribute for this ScrollPane
         @param value
      
         @xml:attribute hGrabSpace
   */
   public void setHGrabSpace (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("hGrabSpace", val);
      }
   }
   /** Clears (removes) the hGrabSpace attribute for this ScrollPane
      
      @xml:attribute hGrabSpace
   */
   public void clearHGrabSpace ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("hGrabSpace");
      }
   }
   /**  Gets the horizontalScrollBar attribute for this ScrollPane
         @return BehaviorPolicyType
      
         @xml:attribute horizontalScrollBar
   */
   public BehaviorPolicyType getHorizontalScrollBar ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("horizontalScrollBar");
         return BehaviorPolicyType.findType(att);
      }
   }
   /**  Sets the horizontalScrollBar attribute for this ScrollPane
         @param value
      
         @xml:attribute horizontalScrollBar
   */
   public void setHorizontalScrollBar (BehaviorPolicyType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getHorizontalScrollBar maps it back through
            // findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("horizontalScrollBar", val);
         }
         else
         {
            getElement().removeAttribute("horizontalScrollBar");
         }
      }
   }
   /**  Gets the id attribute for this ScrollPane
         @return String
      
         @xml:attribute id
   */
   public String getId ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("id");
      }
   }
   /**  Sets the id attribute for this ScrollPane
         @param value
      
         @xml:attribute id
   */
   public void setId (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         // Popup references held by other components keep this id's text from when they were set.
         // Changing or removing the id leaves them pointing at the old text.
         if (val != null)
         {
            getElement().setAttribute("id", val);
         }
         else
         {
            getElement().removeAttribute("id");
         }
      }
   }
   /**  Gets the imgBackground attribute for this ScrollPane
         @return String
      
         @xml:attribute imgBackground
   */
   public String getImgBackground ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("imgBackground");
      }
   }
   /**  Sets the imgBackground attribute for this ScrollPane
         @param value
      
         @xml:attribute imgBackground
   */
   public void setImgBackground (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("imgBackground", val);
         }
         else
         {
            getElement().removeAttribute("imgBackground");
         }
      }
   }
   /**  Gets the margin attribute for this ScrollPane
         @return String
      
         @xml:attribute margin
   */
   public String getMargin ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("margin");
      }
   }
   /**  Sets the margin attribute for this ScrollPane
         @param value
      
         @xml:attribute margin
   */
   public void setMargin (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("margin", val);
         }
         else
         {
            getElement().removeAttribute("margin");
         }
      }
   }
   /**  Gets the name attribute for this ScrollPane
         @return String
      
         @xml:attribute name
   */
   public String getName ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("name");
      }
   }
   /**  Sets the name attribute for this ScrollPane
         @param value
      
         @xml:attribute name
   */
   public void setName (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("name", val);
         }
         else
         {
            getElement().removeAttribute("name");
         }
      }
   }
   /** Gets all the onActiveGained listeners
       @return Vector
        
     @xml:event onActiveGained
   */
   public Vector getActiveGainedListeners()
   {
      synchronized(getDomLockObject())
      {
         // handleEvent reads its dispatch list through this getter, so listeners registered here
         // are the ones it calls.
         return getEventListeners(EventType.ONACTIVEGAINED);
      }
   }
   /**  Adds an onActiveGained listener
         @param handler The onActiveGained handler
        
      @xml:event onActiveGained
   */
   public void addActiveGainedListener(IActiveListener handler)
   {
      synchronized(getDomLockObject())
      {
         // Gained and lost both take IActiveListener; only the EventType passed here keeps the two
         // lists apart.
         addEventListener(handler, EventType.ONACTIVEGAINED);
      }
   }
   /** Removes an onActiveGained listener
       @param handler The onActiveGained handler
      
     @xml:event onActiveGained
   */
   public void removeActiveGainedListener(IActiveListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONACTIVEGAINED);
      }
   }
   /** Gets all the onActiveLost listeners
       @return Vector
        
     @xml:event onActiveLost
   */
   public Vector getActiveLostListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONACTIVELOST);
      }
   }
   /**  Adds an onActiveLost listener
         @param handler The onActiveLost handler
        
      @xml:event onActiveLost
   */
   public void addActiveLostListener(IActiveListener handler)
   {
      synchronized(getDomLockObject())
      {
         // The same IActiveListener type as onActiveGained; registering under the wrong getter's
         // event means the wrong dispatch.
         addEventListener(handler, EventType.ONACTIVELOST);
      }
   }
   /** Removes an onActiveLost listener
       @param handler The onActiveLost handler
      
     @xml:event onActiveLost
   */
   public void removeActiveLostListener(IActiveListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONACTIVELOST);
      }
   }
   /** Gets all the onBeforeActiveLost listeners
       @return Vector
        
     @xml:event onBeforeActiveLost
   */
   public Vector getBeforeActiveLostListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONBEFOREACTIVELOST);
      }
   }
   /**  Adds an onBeforeActiveLost listener
         @param handler The onBeforeActiveLost handler
        
      @xml:event onBeforeActiveLost
   */
   public void addBeforeActiveLostListener(IBeforeActiveLostListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONBEFOREACTIVELOST);
      }
   }
   /** Removes an onBeforeActiveLost listener
       @param handler The onBeforeActiveLost handler
      
     @xml:event onBeforeActiveLost
   */
   public void removeBeforeActiveLostListener(IBeforeActiveLostListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONBEFOREACTIVELOST);
      }
   }
   /** Gets all the onContextMenu listeners
       @return Vector
        
     @xml:event onContextMenu
   */
   public Vector getContextMenuListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONCONTEXTMENU);
      }
   }
   /**  Adds an onContextMenu listener
         @param handler The onContextMenu handler
        
      @xml:event onContextMenu
   */
   public void addContextMenuListener(IContextMenuListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONCONTEXTMENU);
      }
   }
   /** Removes an onContextMenu listener
       @param handler The onContextMenu handler
      
     @xml:event onContextMenu
   */
   public void removeContextMenuListener(IContextMenuListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONCONTEXTMENU);
      }
   }
   /** Gets all the onCreate listeners
       @return Vector
        
     @xml:event onCreate
   */
   public Vector getCreateListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONCREATE);
      }
   }
   /**  Adds an onCreate listener
         @param handler The onCreate handler
        
      @xml:event onCreate
   */
   public void addCreateListener(ICreateListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONCREATE);
      }
   }
   /** Removes an onCreate listener
       @param handler The onCreate handler
      
     @xml:event onCreate
   */
   public void removeCreateListener(ICreateListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONCREATE);
      }
   }
   /** Gets all the onDoubleClick listeners
       @return Vector
        
     @xml:event onDoubleClick
   */
   public Vector getDoubleClickListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONDOUBLECLICK);
      }
   }
   /**  Adds an onDoubleClick listener
         @param handler The onDoubleClick handler
        
      @xml:event onDoubleClick
   */
   public void addDoubleClickListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         // Double-click shares IMouseListener with the mouse events; only the EventType keeps the
         // lists separate.
         addEventListener(handler, EventType.ONDOUBLECLICK);
      }
   }
   /** Removes an onDoubleClick listener
       @param handler The onDoubleClick handler
      
     @xml:event onDoubleClick
   */
   public void removeDoubleClickListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONDOUBLECLICK);
      }
   }
   /** Gets all the onDragDrop listeners
       @return Vector
        
     @xml:event onDragDrop
   */
   public Vector getDragDropListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONDRAGDROP);
      }
   }
   /**  Adds an onDragDrop listener
         @param handler The onDragDrop handler
        
      @xml:event onDragDrop
   */
   public void addDragDropListener(IDragDropListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONDRAGDROP);
      }
   }
   /** Removes an onDragDrop listener
       @param handler The onDragDrop handler
      
     @xml:event onDragDrop
   */
   public void removeDragDropListener(IDragDropListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONDRAGDROP);
      }
   }
   /** Gets all the onDragEnd listeners
       @return Vector
        
     @xml:event onDragEnd
   */
   public Vector getDragEndListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONDRAGEND);
      }
   }
   /**  Adds an onDragEnd listener
         @param handler The onDragEnd handler
        
      @xml:event onDragEnd
   */
   public void addDragEndListener(IDragEndListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONDRAGEND);
      }
   }
   /** Removes an onDragEnd listener
       @param handler The onDragEnd handler
      
     @xml:event onDragEnd
   */
   public void removeDragEndListener(IDragEndListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONDRAGEND);
      }
   }
   /** Gets all the onDragStart listeners
       @return Vector
        
     @xml:event onDragStart
   */
   public Vector getDragStartListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONDRAGSTART);
      }
   }
   /**  Adds an onDragStart listener
         @param handler The onDragStart handler
        
      @xml:event onDragStart
   */
   public void addDragStartListener(IDragStartListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONDRAGSTART);
      }
   }
   /** Removes an onDragStart listener
       @param handler The onDragStart handler
      
     @xml:event onDragStart
   */
   public void removeDragStartListener(IDragStartListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONDRAGSTART);
      }
   }
   /** Gets all the onMouseDown listeners
       @return Vector
        
     @xml:event onMouseDown
   */
   public Vector getMouseDownListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEDOWN);
      }
   }
   /**  Adds an onMouseDown listener
         @param handler The onMouseDown handler
        
      @xml:event onMouseDown
   */
   public void addMouseDownListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEDOWN);
      }
   }
   /** Removes an onMouseDown listener
       @param handler The onMouseDown handler
      
     @xml:event onMouseDown
   */
   public void removeMouseDownListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEDOWN);
      }
   }
   /** Gets all the onMouseDrag listeners
       @return Vector
        
     @xml:event onMouseDrag
   */
   public Vector getMouseDragListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEDRAG);
      }
   }
   /**  Adds an onMouseDrag listener
         @param handler The onMouseDrag handler
        
      @xml:event onMouseDrag
   */
   public void addMouseDragListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEDRAG);
      }
   }
   /** Removes an onMouseDrag listener
       @param handler The onMouseDrag handler
      
     @xml:event onMouseDrag
   */
   public void removeMouseDragListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEDRAG);
      }
   }
   /** Gets all the onMouseMove listeners
       @return Vector
        
     @xml:event onMouseMove
   */
   public Vector getMouseMoveListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEMOVE);
      }
   }
   /**  Adds an onMouseMove listener
         @param handler The onMouseMove handler
        
      @xml:event onMouseMove
   */
   public void addMouseMoveListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEMOVE);
      }
   }
   /** Removes an onMouseMove listener
       @param handler The onMouseMove handler
      
     @xml:event onMouseMove
   */
   public void removeMouseMoveListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEMOVE);
      }
   }
   /** Gets all the onMouseOut listeners
       @return Vector
        
     @xml:event onMouseOut
   */
   public Vector getMouseOutListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEOUT);
      }
   }
   /**  Adds an onMouseOut listener
         @param handler The onMouseOut handler
        
      @xml:event onMouseOut
   */
   public void addMouseOutListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEOUT);
      }
   }
   /** Removes an onMouseOut listener
       @param handler The onMouseOut handler
      
     @xml:event onMouseOut
   */
   public void removeMouseOutListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEOUT);
      }
   }
   /** Gets all the onMouseOver listeners
       @return Vector
        
     @xml:event onMouseOver
   */
   public Vector getMouseOverListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEOVER);
      }
   }
   /**  Adds an onMouseOver listener
         @param handler The onMouseOver handler
        
      @xml:event onMouseOver
   */
   public void addMouseOverListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEOVER);
      }
   }
   /** Removes an onMouseOver listener
       @param handler The onMouseOver handler
      
     @xml:event onMouseOver
   */
   public void removeMouseOverListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEOVER);
      }
   }
   /** Gets all the onMouseUp listeners
       @return Vector
        
     @xml:event onMouseUp
   */
   public Vector getMouseUpListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONMOUSEUP);
      }
   }
   /**  Adds an onMouseUp listener
         @param handler The onMouseUp handler
        
      @xml:event onMouseUp
   */
   public void addMouseUpListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         addEventListener(handler, EventType.ONMOUSEUP);
      }
   }
   /** Removes an onMouseUp listener
       @param handler The onMouseUp handler
      
     @xml:event onMouseUp
   */
   public void removeMouseUpListener(IMouseListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONMOUSEUP);
      }
   }
   /** Gets all the onPositionChange listeners
       @return Vector
        
     @xml:event onPositionChange
   */
   public Vector getPositionChangeListeners()
   {
      synchronized(getDomLockObject())
      {
         return getEventListeners(EventType.ONPOSITIONCHANGE);
      }
   }
   /**  Adds an onPositionChange listener
         @param handler The onPositionChange handler
        
      @xml:event onPositionChange
   */
   public void addPositionChangeListener(IScrollPanePositionChangeListener handler)
   {
      synchronized(getDomLockObject())
      {
         // handleEvent casts entries of this list to IScrollPanePositionChangeListener, which the
         // parameter type here guarantees.
         addEventListener(handler, EventType.ONPOSITIONCHANGE);
      }
   }
   /** Removes an onPositionChange listener
       @param handler The onPositionChange handler
      
     @xml:event onPositionChange
   */
   public void removePositionChangeListener(IScrollPanePositionChangeListener handler)
   {
      synchronized(getDomLockObject())
      {
         removeEventListener(handler, EventType.ONPOSITIONCHANGE);
      }
   }
   /**  Gets the popup attribute for this ScrollPane
         @return Component
      
         @xml:attribute popup
   */
   public Component getPopup ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("popup");
         // Length must exceed 1 so that an id is left after the leading '#' is dropped. A null or
         // bare "#" value yields null.
         if(att != null && att.length() > 1)
         {
            // substring(1) drops the first character without checking it; setPopup always writes
            // that character as '#'.
            return findComponent(att.substring(1));
         }
         else
         {
            return null;
         }
      }
   }
   /**  Sets the popup component attribute for this ScrollPane
         @param value
      
         @xml:attribute popup
   */
   public void setPopup (Component value)
   {
      synchronized(getDomLockObject())
      {
         // The popup is kept as an id reference in the form "#" + id, not as the component itself.
         // A null value fails on value.getId(), so use clearPopup to remove the popup. The
         // reference holds the id text as it is at this moment.
         String val = "#" + value.getId();
         getElement().setAttribute("popup", val);
      }
   }
   /** Clears (removes) the popup attribute for this ScrollPane
      
      @xml:attribute popup
   */
   public void clearPopup ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("popup");
      }
   }
   /**  Gets the popupVisible attribute for this ScrollPane
         @return boolean
      
         @xml:attribute popupVisible
   */
   public boolean getPopupVisible ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("popupVisible");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the popupVisible attribute for this ScrollPane
         @param value
      
         @xml:attribute popupVisible
   */
   public void setPopupVisible (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("popupVisible", val);
      }
   }
   /** Clears (removes) the popupVisible attribute for this ScrollPane
      
      @xml:attribute popupVisible
   */
   public void clearPopupVisible ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("popupVisible");
      }
   }
   /**  Gets the rowSpan attribute for this ScrollPane
         @return int
      
         @xml:attribute rowSpan
   */
   public int getRowSpan ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("rowSpan");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the rowSpan attribute for this ScrollPane
         @param value
      
         @xml:attribute rowSpan
   */
   public void setRowSpan (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("rowSpan", val);
      }
   }
   /** Clears (removes) the rowSpan attribute for this ScrollPane
      
      @xml:attribute rowSpan
   */
   public void clearRowSpan ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("rowSpan");
      }
   }
   /**  Gets the scrollBar attribute for this ScrollPane
         @return BehaviorPolicyType
      
         @xml:attribute scrollBar
   */
   public BehaviorPolicyType getScrollBar ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("scrollBar");
         return BehaviorPolicyType.findType(att);
      }
   }
   /**  Sets the scrollBar attribute for this ScrollPane
         @param value
      
         @xml:attribute scrollBar
   */
   public void setScrollBar (BehaviorPolicyType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getScrollBar maps it back through findType. This
            // is a separate attribute from horizontalScrollBar.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("scrollBar", val);
         }
         else
         {
            getElement().removeAttribute("scrollBar");
         }
      }
   }
   /**  Gets the scrollPosHorizontal attribute for this ScrollPane
         @return int
      
         @xml:attribute scrollPosHorizontal
   */
   public int getScrollPosHorizontal ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("scrollPosHorizontal");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the scrollPosHorizontal attribute for this ScrollPane
         @param value
      
         @xml:attribute scrollPosHorizontal
   */
   public void setScrollPosHorizontal (int value)
   {
      synchronized(getDomLockObject())
      {
         // This only writes the attribute. No onPositionChange listener is called from here, since
         // this class dispatches that event only in handleEvent.
         String val = String.valueOf(value);
         getElement().setAttribute("scrollPosHorizontal", val);
      }
   }
   /** Clears (removes) the scrollPosHorizontal attribute for this ScrollPane
      
      @xml:attribute scrollPosHorizontal
   */
   public void clearScrollPosHorizontal ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("scrollPosHorizontal");
      }
   }
   /**  Gets the scrollPosVertical attribute for this ScrollPane
         @return int
      
         @xml:attribute scrollPosVertical
   */
   public int getScrollPosVertical ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("scrollPosVertical");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the scrollPosVertical attribute for this ScrollPane
         @param value
      
         @xml:attribute scrollPosVertical
   */
   public void setScrollPosVertical (int value)
   {
      synchronized(getDomLockObject())
      {
         // This only writes the attribute. No onPositionChange listener is called from here, since
         // this class dispatches that event only in handleEvent.
         String val = String.valueOf(value);
         getElement().setAttribute("scrollPosVertical", val);
      }
   }
   /** Clears (removes) the scrollPosVertical attribute for this ScrollPane
      
      @xml:attribute scrollPosVertical
   */
   public void clearScrollPosVertical ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("scrollPosVertical");
      }
   }
   /**  Gets the tabOrder attribute for this ScrollPane
         @return String
      
         @xml:attribute tabOrder
   */
   public String getTabOrder ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("tabOrder");
      }
   }
   /**  Sets the tabOrder attribute for this ScrollPane
         @param value
      
         @xml:attribute tabOrder
   */
   public void setTabOrder (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("tabOrder", val);
         }
         else
         {
            getElement().removeAttribute("tabOrder");
         }
      }
   }
   /**  Gets the tooltip attribute for this ScrollPane
         @return String
      
         @xml:attribute tooltip
   */
   public String getTooltip ()
   {
      synchronized(getDomLockObject())
      {
         return getElement().getAttribute("tooltip");
      }
   }
   /**  Sets the tooltip attribute for this ScrollPane
         @param value
      
         @xml:attribute tooltip
   */
   public void setTooltip (String value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("tooltip", val);
         }
         else
         {
            getElement().removeAttribute("tooltip");
         }
      }
   }
   /**  Gets the tooltipFormat attribute for this ScrollPane
         @return TooltipFormatType
      
         @xml:attribute tooltipFormat
   */
   public TooltipFormatType getTooltipFormat ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("tooltipFormat");
         return TooltipFormatType.findType(att);
      }
   }
   /**  Sets the tooltipFormat attribute for this ScrollPane
         @param value
      
         @xml:attribute tooltipFormat
   */
   public void setTooltipFormat (TooltipFormatType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getTooltipFormat maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("tooltipFormat", val);
         }
         else
         {
            getElement().removeAttribute("tooltipFormat");
         }
      }
   }
   /**  Gets the vAlign attribute for this ScrollPane
         @return GridAlignmentType
      
         @xml:attribute vAlign
   */
   public GridAlignmentType getVAlign ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("vAlign");
         return GridAlignmentType.findType(att);
      }
   }
   /**  Sets the vAlign attribute for this ScrollPane
         @param value
      
         @xml:attribute vAlign
   */
   public void setVAlign (GridAlignmentType value)
   {
      synchronized(getDomLockObject())
      {
         String val = null;
         if(value != null)
         {
            // Stored as the type's toString text; getVAlign maps it back through findType.
            val = String.valueOf(value);
         }
         if (val != null)
         {
            getElement().setAttribute("vAlign", val);
         }
         else
         {
            getElement().removeAttribute("vAlign");
         }
      }
   }
   /**  Gets the vGrabSpace attribute for this ScrollPane
         @return boolean
      
         @xml:attribute vGrabSpace
   */
   public boolean getVGrabSpace ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("vGrabSpace");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the vGrabSpace attribute for this ScrollPane
         @param value
      
         @xml:attribute vGrabSpace
   */
   public void setVGrabSpace (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("vGrabSpace", val);
      }
   }
   /** Clears (removes) the vGrabSpace attribute for this ScrollPane
      
      @xml:attribute vGrabSpace
   */
   public void clearVGrabSpace ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("vGrabSpace");
      }
   }
   /**  Gets the visible attribute for this ScrollPane
         @return boolean
      
         @xml:attribute visible
   */
   public boolean getVisible ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("visible");
         // Only "true" in any letter case reads as true; a cleared attribute reads as false, the
         // same as hidden.
         return Boolean.valueOf(att).booleanValue();
      }
   }
   /**  Sets the visible attribute for this ScrollPane
         @param value
      
         @xml:attribute visible
   */
   public void setVisible (boolean value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("visible", val);
      }
   }
   /** Clears (removes) the visible attribute for this ScrollPane
      
      @xml:attribute visible
   */
   public void clearVisible ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("visible");
      }
   }
   /**  Gets the width attribute for this ScrollPane
         @return int
      
         @xml:attribute width
   */
   public int getWidth ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("width");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the width attribute for this ScrollPane
         @param value
      
         @xml:attribute width
   */
   public void setWidth (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("width", val);
      }
   }
   /** Clears (removes) the width attribute for this ScrollPane
      
      @xml:attribute width
   */
   public void clearWidth ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("width");
      }
   }
   /**  Gets the x attribute for this ScrollPane
         @return int
      
         @xml:attribute x
   */
   public int getX ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("x");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the x attribute for this ScrollPane
         @param value
      
         @xml:attribute x
   */
   public void setX (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("x", val);
      }
   }
   /** Clears (removes) the x attribute for this ScrollPane
      
      @xml:attribute x
   */
   public void clearX ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("x");
      }
   }
   /**  Gets the y attribute for this ScrollPane
         @return int
      
         @xml:attribute y
   */
   public int getY ()
   {
      synchronized(getDomLockObject())
      {
         String att = getElement().getAttribute("y");
         // parseInt throws NumberFormatException on null or non-decimal text; there is no default.
         return Integer.parseInt(att);
      }
   }
   /**  Sets the y attribute for this ScrollPane
         @param value
      
         @xml:attribute y
   */
   public void setY (int value)
   {
      synchronized(getDomLockObject())
      {
         String val = String.valueOf(value);
         getElement().setAttribute("y", val);
      }
   }
   /** Clears (removes) the y attribute for this ScrollPane
      
      @xml:attribute y
   */
   public void clearY ()
   {
      synchronized(getDomLockObject())
      {
         getElement().removeAttribute("y");
      }
   }
   /**   Gets the child component.
         @return Component
      
         @xml:child
   */
   public Component getChild()
   {
      // Index 0 is the slot setChild replaces whenever that slot holds a child.
      return super.getChild(0);
   }
   /** Sets the child component.
       @param child The child component.
      
     @xml:child
   */
   public void setChild(Component child)
   {
      // At most one child is kept. The first child found is swapped in place, and a new child is
      // appended only when there is none to replace.
      synchronized(getDomLockObject())
      {
         Component[] kids = getChildren();
         if(kids != null)
         {
            for(int i = 0; i < kids.length; i++)
            {
               // For a Component[] entry this test is false only for a null slot, so the first
               // non-null child is the one replaced.
               if(kids[i] instanceof Component)
               {
                  replaceComponent(kids[i], child);
                  // Return after the first replacement; any later children stay as they are.
                  return;
               }
            }
         }
         // Reached when getChildren gave null or held only null entries.
         super.add(child);
      }
   }
   /**  Removes the child component
         @param child The component
      
      @xml:child
   */
   public void removeChild(Component child)
   {
      synchronized(getDomLockObject())
      {
         super.remove(child);
      }
   }

   /**  Handles events for this component.

         @param app   The application
         @param parms The event parameters

         @exclude
   */
   public void handleEvent(Application app, IEventParameters parms)
   {
      // Matching is by identity against the EventType constants that findType returns. A name that
      // matches none of them falls through to the superclass.
      EventType fired = EventType.findType(parms.getParameter("event"));
      if (fired == EventType.ONACTIVEGAINED)
      {
         // The getter holds the DOM lock only while it fetches the list. This method takes no lock
         // of its own, so listeners run outside it unless the caller already holds it.
         Vector listeners = getActiveGainedListeners();
         // A null list means no event object is built and no listener runs.
         if (listeners != null)
         {
            // One event object is built per dispatch and shared by every listener, in vector
            // order. Changes one listener makes to it are seen by the next.
            ActiveEvent event = new ActiveEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IActiveListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONACTIVELOST)
      {
         Vector listeners = getActiveLostListeners();
         if (listeners != null)
         {
            // ONACTIVELOST gets the same ActiveEvent type as ONACTIVEGAINED; only the fired
            // EventType tells them apart.
            ActiveEvent event = new ActiveEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IActiveListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONBEFOREACTIVELOST)
      {
         Vector listeners = getBeforeActiveLostListeners();
         if (listeners != null)
         {
            BeforeActiveLostEvent event = new BeforeActiveLostEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONCONTEXTMENU)
      {
         Vector listeners = getContextMenuListeners();
         if (listeners != null)
         {
            ContextMenuEvent event = new ContextMenuEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONCREATE)
      {
         Vector listeners = getCreateListeners();
         if (listeners != null)
         {
            CreateEvent event = new CreateEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((ICreateListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONDOUBLECLICK)
      {
         Vector listeners = getDoubleClickListeners();
         if (listeners != null)
         {
            // Double-click dispatch uses the same MouseEvent and IMouseListener as the other mouse
            // events.
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONDRAGDROP)
      {
         Vector listeners = getDragDropListeners();
         if (listeners != null)
         {
            DragDropEvent event = new DragDropEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IDragDropListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONDRAGEND)
      {
         Vector listeners = getDragEndListeners();
         if (listeners != null)
         {
            DragEndEvent event = new DragEndEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IDragEndListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONDRAGSTART)
      {
         Vector listeners = getDragStartListeners();
         if (listeners != null)
         {
            DragStartEvent event = new DragStartEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IDragStartListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEDOWN)
      {
         Vector listeners = getMouseDownListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEDRAG)
      {
         Vector listeners = getMouseDragListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEMOVE)
      {
         Vector listeners = getMouseMoveListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEOUT)
      {
         Vector listeners = getMouseOutListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEOVER)
      {
         Vector listeners = getMouseOverListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONMOUSEUP)
      {
         Vector listeners = getMouseUpListeners();
         if (listeners != null)
         {
            MouseEvent event = new MouseEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IMouseListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else if (fired == EventType.ONPOSITIONCHANGE)
      {
         Vector listeners = getPositionChangeListeners();
         if (listeners != null)
         {
            // This is the only event here with a ScrollPane-specific event and listener type.
            ScrollPanePositionChangeEvent event = new ScrollPanePositionChangeEvent(parms, app);
            for (int i = 0; i < listeners.size(); i++)
            {
               ((IScrollPanePositionChangeListener)listeners.elementAt(i)).processEvent(event);
            }
         }
      }
      else
      {
         // Events not listed above are left to Component, including names findType doesn't
         // recognise.
         super.handleEvent(app, parms);
      }
   }
}
