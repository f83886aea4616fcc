/*
 * Wraps a "valueAxis" XML element and turns its attributes into typed properties. Strings are
 * stored as given, while ints, floats and booleans are written with String.valueOf and parsed back
 * on read. BorderStyleType and TooltipFormatType go through their findType lookups, and the popup
 * is stored as a "#"-prefixed id that is resolved back into a Component. Every accessor holds the
 * DOM lock object inherited from Component while it touches the element. String and enum setters
 * remove their attribute on null, while numeric and boolean properties have separate clear
 * methods. handleEvent sends onCreate to the listeners registered under EventType.ONCREATE and
 * forwards other events to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * ValueAxis
 */
public class ValueAxis extends Component
   {

   /**
    * Wraps an element that already exists. The public constructor builds a new "valueAxis" element
    * with createElement and passes it here.
    */
   ValueAxis(Element element)
      {
      super.setElement(element);
      }

   public ValueAxis()
      {
      this(createElement("valueAxis"));
      }
      

   /**
    * The background color of the axis
    */
   public String getBgColor()
      {
      // Returns the "bgColor" text exactly as stored. No color parsing happens here.
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("bgColor"));
         }
      }
           

   /**
    * The background color of the axis
    */
   public void setBgColor(String val)
      {
      synchronized(getDomLockObject())
         {
         // value is null only when val is null, because String.valueOf of a non-null String yields
         // that same text. That null case selects removal below.
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("bgColor",value);
            }
         else
            {
            // Null clears the attribute, so getBgColor afterwards reads it as absent instead of
            // seeing a stored null.
            getElement().removeAttribute("bgColor");
            }
         }        
      }
           

   /**
    * the border color of the axis
    */
   public String getBorderColor()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "borderColor" text as stored, without checking it.
         return(getElement().getAttribute("borderColor"));
         }
      }
           

   /**
    * the border color of the axis
    */
   public void setBorderColor(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("borderColor",value);
            }
         else
            {
            getElement().removeAttribute("borderColor");
            }
         }        
      }
           

   /**
    * Border corner size using CSS style syntax
    */
   public String getBorderCorner()
      {
      synchronized(getDomLockObject())
         {
         // Returned as text without interpretation, so any units in the value stay in the string.
         return(getElement().getAttribute("borderCorner"));
         }
      }
           

   /**
    * Border corner size using CSS style syntax
    */
   public void setBorderCorner(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("borderCorner",value);
            }
         else
            {
            getElement().removeAttribute("borderCorner");
            }
         }        
      }
           

   public BorderStyleType getBorderStyle()
      {
      synchronized(getDomLockObject())
         {
         // BorderStyleType.findType converts the stored text. The result for an absent or
         // unrecognised value depends on that lookup.
         return(BorderStyleType.findType(getElement().getAttribute("borderStyle")));
         }
      }       
   
   /**
    * Stores the enum's toString() text, which getBorderStyle feeds back into
    * BorderStyleType.findType. A null val removes the attribute.
    */
   public void setBorderStyle(BorderStyleType val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("borderStyle",value);
            }
         else
            {
            getElement().removeAttribute("borderStyle");
            }
         }        
      }
           

   /**
    * The width of the border, in CSS style syntax
    */
   public String getBorderWidth()
      {
      synchronized(getDomLockObject())
         {
         // The border width is kept as a string, unlike the int stroke width, so a value such as
         // "1px" passes through unchanged.
         return(getElement().getAttribute("borderWidth"));
         }
      }
           

   /**
    * The width of the border, in CSS style syntax
    */
   public void setBorderWidth(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("borderWidth",value);
            }
         else
            {
            getElement().removeAttribute("borderWidth");
            }
         }        
      }
           

   /**
    * CSS style class of the axis
    */
   public String getStyleClass()
      {
      synchronized(getDomLockObject())
         {
         // The Java property is called StyleClass, but the attribute read and written is "class".
         return(getElement().getAttribute("class"));
         }
      }
           

   /**
    * CSS style class of the axis
    */
   public void setStyleClass(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            // Written under the "class" key, the same key getStyleClass reads.
            getElement().setAttribute("class",value);
            }
         else
            {
            getElement().removeAttribute("class");
            }
         }        
      }
           

   public String getDropShadowColor()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "dropShadowColor" text as stored.
         return(getElement().getAttribute("dropShadowColor"));
         }
      }
           

   public void setDropShadowColor(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("dropShadowColor",value);
            }
         else
            {
            getElement().removeAttribute("dropShadowColor");
            }
         }        
      }
           

   public int getDropShadowOffset()
      {
      synchronized(getDomLockObject())
         {
         // Integer.parseInt throws NumberFormatException when "dropShadowOffset" is absent or not
         // a decimal int. A caller reading an unset offset therefore gets an exception, not zero.
         return(Integer.parseInt(getElement().getAttribute("dropShadowOffset")));
         }
      }       
   
   public void setDropShadowOffset(int val)
      {
      synchronized(getDomLockObject())
         {
         // Written as decimal text, so -2 becomes "-2", which getDropShadowOffset parses back to
         // the same int.
         getElement().setAttribute("dropShadowOffset",String.valueOf(val));
         }
      }       

   public void clearDropShadowOffset()
      {
      synchronized(getDomLockObject())
         {
         // This is the only way to unset the offset, since the int setter has no null value.
         getElement().removeAttribute("dropShadowOffset");
         }
      }        
      
   /**
    * Attempts to smooth out the font using anti-aliasing.
    */
   public boolean getFontAntiAlias()
      {
      synchronized(getDomLockObject())
         {
         // Boolean.valueOf yields true only for the text "true" in any letter case. An absent
         // attribute or any other text reads as false, so "unset" and "false" cannot be told apart
         // here.
         return(Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue());
         }
      }       
   
   /**
    * Attempts to smooth out the font using anti-aliasing.
    */
   public void setFontAntiAlias(boolean val)
      {
      synchronized(getDomLockObject())
         {
         // Stores "true" or "false", which the getter reads back unchanged.
         getElement().setAttribute("fontAntiAlias",String.valueOf(val));
         }
      }       

   /**
    * Attempts to smooth out the font using anti-aliasing.
    */
   public void clearFontAntiAlias()
      {
      synchronized(getDomLockObject())
         {
         // After removal, getFontAntiAlias reports false, just as if false had been set.
         getElement().removeAttribute("fontAntiAlias");
         }
      }        
      
   /**
    * Attempts to use a bold font. Only applycable to certain fonts.
    */
   public boolean getFontBold()
      {
      synchronized(getDomLockObject())
         {
         // Parsed the same way as fontAntiAlias: only "true" in any case gives true, and absence
         // gives false.
         return(Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue());
         }
      }       
   
   /**
    * Attempts to use a bold font. Only applycable to certain fonts.
    */
   public void setFontBold(boolean val)
      {
      synchronized(getDomLockObject())
         {
         getElement().setAttribute("fontBold",String.valueOf(val));
         }
      }       

   /**
    * Attempts to use a bold font. Only applycable to certain fonts.
    */
   public void clearFontBold()
      {
      synchronized(getDomLockObject())
         {
         // Removes "fontBold", so the getter then returns false.
         getElement().removeAttribute("fontBold");
         }
      }        
      
   public String getFontColor()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "fontColor" text as stored.
         return(getElement().getAttribute("fontColor"));
         }
      }
           

   public void setFontColor(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("fontColor",value);
            }
         else
            {
            getElement().removeAttribute("fontColor");
            }
         }        
      }
           

   /**
    * Attempts to use a italic font. Only applycable to certain fonts.
    */
   public boolean getFontItalic()
      {
      synchronized(getDomLockObject())
         {
         // Uses the same Boolean.valueOf rule, so a missing "fontItalic" reads as false.
         return(Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue());
         }
      }       
   
   /**
    * Attempts to use a italic font. Only applycable to certain fonts.
    */
   public void setFontItalic(boolean val)
      {
      synchronized(getDomLockObject())
         {
         getElement().setAttribute("fontItalic",String.valueOf(val));
         }
      }       

   /**
    * Attempts to use a italic font. Only applycable to certain fonts.
    */
   public void clearFontItalic()
      {
      synchronized(getDomLockObject())
         {
         getElement().removeAttribute("fontItalic");
         }
      }        
      
   public String getFontName()
      {
      synchronized(getDomLockObject())
         {
         // Returns the font name as stored. Whether that font exists is not checked here.
         return(getElement().getAttribute("fontName"));
         }
      }
           

   public void setFontName(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("fontName",value);
            }
         else
            {
            getElement().removeAttribute("fontName");
            }
         }        
      }
           

   public int getFontSize()
      {
      synchronized(getDomLockObject())
         {
         // Parses "fontSize" as a decimal int. Missing or non-numeric text throws
         // NumberFormatException.
         return(Integer.parseInt(getElement().getAttribute("fontSize")));
         }
      }       
   
   public void setFontSize(int val)
      {
      synchronized(getDomLockObject())
         {
         // Stores the size as decimal text, so 12 becomes "12".
         getElement().setAttribute("fontSize",String.valueOf(val));
         }
      }       

   public void clearFontSize()
      {
      synchronized(getDomLockObject())
         {
         // Clearing is the only way to make the size absent again.
         getElement().removeAttribute("fontSize");
         }
      }        
      
   /**
    * Attempts to use a underline font. Only applycable to certain fonts.
    */
   public boolean getFontUnderline()
      {
      synchronized(getDomLockObject())
         {
         // A missing or non-"true" "fontUnderline" reads as false.
         return(Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue());
         }
      }       
   
   /**
    * Attempts to use a underline font. Only applycable to certain fonts.
    */
   public void setFontUnderline(boolean val)
      {
      synchronized(getDomLockObject())
         {
         getElement().setAttribute("fontUnderline",String.valueOf(val));
         }
      }       

   /**
    * Attempts to use a underline font. Only applycable to certain fonts.
    */
   public void clearFontUnderline()
      {
      synchronized(getDomLockObject())
         {
         getElement().removeAttribute("fontUnderline");
         }
      }        
      
   /**
    * Output format of the numbers on the axis
    */
   public String getFormat()
      {
      synchronized(getDomLockObject())
         {
         // The format text is returned as stored. This class does not apply it to any number.
         return(getElement().getAttribute("format"));
         }
      }
           

   /**
    * Output format of the numbers on the axis
    */
   public void setFormat(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("format",value);
            }
         else
            {
            getElement().removeAttribute("format");
            }
         }        
      }
           

   /**
    * The ID for this component
    */
   public String getId()
      {
      synchronized(getDomLockObject())
         {
         // Returns the raw "id" attribute. setPopup on another axis embeds this same value after a
         // "#".
         return(getElement().getAttribute("id"));
         }
      }
           

   /**
    * The ID for this component
    */
   public void setId(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("id",value);
            }
         else
            {
            getElement().removeAttribute("id");
            }
         }        
      }
           

   /**
    * The background image for the axis
    */
   public String getImgBackground()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "imgBackground" text as stored.
         return(getElement().getAttribute("imgBackground"));
         }
      }
           

   /**
    * The background image for the axis
    */
   public void setImgBackground(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("imgBackground",value);
            }
         else
            {
            getElement().removeAttribute("imgBackground");
            }
         }        
      }
           

   /**
    * The units between values
    */
   public float getMajorUnit()
      {
      synchronized(getDomLockObject())
         {
         // Float.valueOf parses the stored text, so "0.5" gives 0.5f. An absent attribute or
         // non-numeric text makes it throw instead of returning a default.
         return((Float.valueOf(getElement().getAttribute("majorUnit"))).floatValue());
         }
      }       
   
   /**
    * The units between values
    */
   public void setMajorUnit(float val)
      {
      synchronized(getDomLockObject())
         {
         // String.valueOf(float) writes Java float text: 10f becomes "10.0", and 1e10f becomes
         // "1.0E10". Float.valueOf reads both forms back.
         getElement().setAttribute("majorUnit",String.valueOf(val));
         }
      }       

   /**
    * The units between values
    */
   public void clearMajorUnit()
      {
      synchronized(getDomLockObject())
         {
         // Removes "majorUnit", after which getMajorUnit throws rather than returning a value.
         getElement().removeAttribute("majorUnit");
         }
      }        
      
   public String getMargin()
      {
      synchronized(getDomLockObject())
         {
         // Returns the margin as one raw string.
         return(getElement().getAttribute("margin"));
         }
      }
           

   public void setMargin(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("margin",value);
            }
         else
            {
            getElement().removeAttribute("margin");
            }
         }        
      }
           

   /**
    * If specified, this attribute sets the maximum value on this axis.
    */
   public String getMax()
      {
      synchronized(getDomLockObject())
         {
         // max is kept as text, not a number, so any string is accepted and nothing checks it
         // against min.
         return(getElement().getAttribute("max"));
         }
      }
           

   /**
    * If specified, this attribute sets the maximum value on this axis.
    */
   public void setMax(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("max",value);
            }
         else
            {
            getElement().removeAttribute("max");
            }
         }        
      }
           

   /**
    * If specified, this attribute sets the minimum value on this axis.
    */
   public String getMin()
      {
      synchronized(getDomLockObject())
         {
         // Like max, min is stored and returned as unparsed text.
         return(getElement().getAttribute("min"));
         }
      }
           

   /**
    * If specified, this attribute sets the minimum value on this axis.
    */
   public void setMin(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("min",value);
            }
         else
            {
            getElement().removeAttribute("min");
            }
         }        
      }
           

   public float getMinorUnit()
      {
      synchronized(getDomLockObject())
         {
         // Parsed with the same Float.valueOf rule as majorUnit, so an unset "minorUnit" throws.
         return((Float.valueOf(getElement().getAttribute("minorUnit"))).floatValue());
         }
      }       
   
   public void setMinorUnit(float val)
      {
      synchronized(getDomLockObject())
         {
         // Written in Java float text form, such as "0.25".
         getElement().setAttribute("minorUnit",String.valueOf(val));
         }
      }       

   public void clearMinorUnit()
      {
      synchronized(getDomLockObject())
         {
         getElement().removeAttribute("minorUnit");
         }
      }        
      
   /**
    * Function to call when the component is completely created
    */
   public Vector getCreateListeners()
      {
      synchronized(getDomLockObject())
         {
         // Returns the Vector that Component's registry holds for ONCREATE. handleEvent treats
         // null as having no listeners.
         return(getEventListeners(EventType.ONCREATE));
         }
      }       
      
   /**
    * Function to call when the component is completely created
    */
   public void addCreateListener(ICreateListener listener)
      {
      synchronized(getDomLockObject())
         {
         // Registers the listener in the same ONCREATE slot that handleEvent reads.
         addEventListener(listener, EventType.ONCREATE);
         }
      }       

   /**
    * Function to call when the component is completely created
    */
   public void removeCreateListener(ICreateListener listener)
      {
      synchronized(getDomLockObject())
         {
         // Removes the listener from the ONCREATE slot, so later onCreate events skip it.
         removeEventListener(listener, EventType.ONCREATE);
         }
      }       
      
   /**
    * PopupPane to show when this element is selected in the chart.
    */
   public Component getPopup()
      {
      synchronized(getDomLockObject())
         {
         // The stored value is the referenced component's id with a leading "#", as setPopup
         // writes it, for example "#chartPopup".
         String value = getElement().getAttribute("popup");
         // A value of one character or less, such as a bare "#", cannot hold an id after the
         // prefix, so it is treated like a missing one. substring(1) drops the first character
         // whatever it is, so "#chartPopup" becomes findComponent("chartPopup").
         if(value != null && value.length() > 1)
            return(findComponent(value.substring(1)));
         // Null covers both a missing attribute and a value too short to hold an id.
         return(null);            
         }
      }       

   /**
    * PopupPane to show when this element is selected in the chart.
    */
   public void setPopup(Component comp)
      {
      synchronized(getDomLockObject())
         {
         // Stores "#" plus the component's id, so id "p1" becomes "#p1". comp must not be null,
         // since its getId is called. getPopup resolves the link only if findComponent locates a
         // component with that id.
         getElement().setAttribute("popup", "#" + comp.getId());
         }
      }       

   /**
    * PopupPane to show when this element is selected in the chart.
    */
   public void clearPopup()
      {
      synchronized(getDomLockObject())
         {
         // Removes the popup link, so getPopup then returns null.
         getElement().removeAttribute("popup");
         }
      }        
      
   /**
    * Whether the popup is visible by default
    */
   public boolean getPopupVisible()
      {
      synchronized(getDomLockObject())
         {
         // Reads false unless the attribute holds "true" in any letter case.
         return(Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue());
         }
      }       
   
   /**
    * Whether the popup is visible by default
    */
   public void setPopupVisible(boolean val)
      {
      synchronized(getDomLockObject())
         {
         // Stores "true" or "false".
         getElement().setAttribute("popupVisible",String.valueOf(val));
         }
      }       

   /**
    * Whether the popup is visible by default
    */
   public void clearPopupVisible()
      {
      synchronized(getDomLockObject())
         {
         getElement().removeAttribute("popupVisible");
         }
      }        
      
   /**
    * hex string of the stroke color
    */
   public String getStroke()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "stroke" text as stored, without checking it is a hex string.
         return(getElement().getAttribute("stroke"));
         }
      }
           

   /**
    * hex string of the stroke color
    */
   public void setStroke(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("stroke",value);
            }
         else
            {
            getElement().removeAttribute("stroke");
            }
         }        
      }
           

   /**
    * Width of the stroke
    */
   public int getStrokeWidth()
      {
      synchronized(getDomLockObject())
         {
         // Parses "stroke-width" as a decimal int. An absent or non-numeric value throws
         // NumberFormatException.
         return(Integer.parseInt(getElement().getAttribute("stroke-width")));
         }
      }       
   
   /**
    * Width of the stroke
    */
   public void setStrokeWidth(int val)
      {
      synchronized(getDomLockObject())
         {
         // Stores the width as decimal text, so 3 becomes "3".
         getElement().setAttribute("stroke-width",String.valueOf(val));
         }
      }       

   /**
    * Width of the stroke
    */
   public void clearStrokeWidth()
      {
      synchronized(getDomLockObject())
         {
         // The int setter cannot express "no width", so this removes the attribute instead.
         getElement().removeAttribute("stroke-width");
         }
      }        
      
   /**
    * Text for a tooltip
    */
   public String getTooltip()
      {
      synchronized(getDomLockObject())
         {
         // Returns the "tooltip" text as stored.
         return(getElement().getAttribute("tooltip"));
         }
      }
           

   /**
    * Text for a tooltip
    */
   public void setTooltip(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("tooltip",value);
            }
         else
            {
            getElement().removeAttribute("tooltip");
            }
         }        
      }
           

   /**
    * Format of the tooltip
    */
   public TooltipFormatType getTooltipFormat()
      {
      synchronized(getDomLockObject())
         {
         // TooltipFormatType.findType maps the stored text back to a format. Absent or unknown
         // text gets whatever that lookup returns.
         return(TooltipFormatType.findType(getElement().getAttribute("tooltipFormat")));
         }
      }       
   
   /**
    * Format of the tooltip
    */
   public void setTooltipFormat(TooltipFormatType val)
      {
      synchronized(getDomLockObject())
         {
         // The enum's toString() text is what gets stored. A null argument leaves value null and
         // removes "tooltipFormat".
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("tooltipFormat",value);
            }
         else
            {
            getElement().removeAttribute("tooltipFormat");
            }
         }        
      }
           

   /**
    * Handle events on this object
    */
   public void handleEvent(Application app, IEventParameters p)
      {
      CreateEvent e = null;
      // The event name comes from the "event" parameter. Only ONCREATE is handled here.
      if(EventType.findType(p.getParameter("event")) == EventType.ONCREATE)
         {
         Vector adapters = getCreateListeners();
         
         // With no listener Vector, the onCreate event is dropped and not forwarded to Component.
         if(adapters == null)
            return;

         // One CreateEvent is built and shared by every listener in the loop.
         e = new CreateEvent(p, app);

         // Listeners run in Vector order on the calling thread. An exception from one skips the
         // rest.
         for(int i = 0; i < adapters.size(); ++i)
            {
            ((ICreateListener)adapters.elementAt(i)).processEvent(e);
            }

         // Returning keeps a handled onCreate event from also reaching Component.handleEvent.
         return;
         }
       
      // Every event type other than ONCREATE is left to Component's handling.
      super.handleEvent(app, p);
      }

   }
