/*
 * Wraps a "series" XML element and exposes its attributes as typed properties. Each accessor reads
 * or writes the element while holding the DOM lock object inherited from Component. String and
 * SeriesType setters remove the attribute when given null, while the int stroke width has a
 * separate clear method. Create listeners are kept in Component's event-listener registry under
 * EventType.ONCREATE. handleEvent passes an incoming onCreate event to those listeners and hands
 * every other event type to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.SeriesType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Series
 */
public class Series extends Component
   {

   /**
    * Wraps an element that already exists. The public constructor creates a new "series" element
    * and funnels through here.
    */
   Series(Element element)
      {
      super.setElement(element);
      }

   public Series()
      {
      this(createElement("series"));
      }
      

   /**
    * Returns the "fill" attribute text as stored, with no parsing or checking.
    */
   public String getFill()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("fill"));
         }
      }
           

   public void setFill(String val)
      {
      synchronized(getDomLockObject())
         {
         // value is null exactly when val is null, because String.valueOf of a non-null String
         // gives back that same text. That null case selects the removal branch below.
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("fill",value);
            }
         else
            {
            // Removing instead of storing null means a later getFill sees the attribute as absent.
            getElement().removeAttribute("fill");
            }
         }        
      }
           

   /**
    * ID set by the developer, should be unique though not enforced
    */
   public String getId()
      {
      // Reads under the same lock that setId writes under, so a read cannot interleave with a
      // concurrent set.
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("id"));
         }
      }
           

   /**
    * ID set by the developer, should be unique though not enforced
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
    * Function to call when the component is completely created
    */
   public Vector getCreateListeners()
      {
      synchronized(getDomLockObject())
         {
         // Returns whatever Vector Component's registry holds for ONCREATE. handleEvent treats a
         // null result as having no listeners.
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
         removeEventListener(listener, EventType.ONCREATE);
         }
      }       
      
   /**
    * The point list is returned as one raw string. This class does not split or parse it.
    */
   public String getPoints()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("points"));
         }
      }
           

   public void setPoints(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("points",value);
            }
         else
            {
            getElement().removeAttribute("points");
            }
         }        
      }
           

   public String getStroke()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("stroke"));
         }
      }
           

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
    * Integer.parseInt turns the stored text into an int. An absent or non-numeric "stroke-width"
    * makes it throw NumberFormatException instead of returning a default.
    */
   public int getStrokeWidth()
      {
      synchronized(getDomLockObject())
         {
         return(Integer.parseInt(getElement().getAttribute("stroke-width")));
         }
      }       
   
   /**
    * Writes the int as decimal text, so 2 becomes "2". There is no null case here, so
    * clearStrokeWidth is the way to remove the attribute.
    */
   public void setStrokeWidth(int val)
      {
      synchronized(getDomLockObject())
         {
         getElement().setAttribute("stroke-width",String.valueOf(val));
         }
      }       

   public void clearStrokeWidth()
      {
      synchronized(getDomLockObject())
         {
         getElement().removeAttribute("stroke-width");
         }
      }        
      
   public String getText()
      {
      synchronized(getDomLockObject())
         {
         return(getElement().getAttribute("text"));
         }
      }
           

   public void setText(String val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("text",value);
            }
         else
            {
            getElement().removeAttribute("text");
            }
         }        
      }
           

   public SeriesType getType()
      {
      synchronized(getDomLockObject())
         {
         // SeriesType.findType maps the stored text back to a type. What comes back for absent or
         // unknown text is decided by that lookup.
         return(SeriesType.findType(getElement().getAttribute("type")));
         }
      }       
   
   /**
    * Stores the toString() text of val, which getType later passes to SeriesType.findType. A null
    * val removes the attribute.
    */
   public void setType(SeriesType val)
      {
      synchronized(getDomLockObject())
         {
         String value = null;
         if(val != null)
            value = String.valueOf(val);
            
         if(value != null)
            {
            getElement().setAttribute("type",value);
            }
         else
            {
            getElement().removeAttribute("type");
            }
         }        
      }
           

   /**
    * Handle events on this object
    */
   public void handleEvent(Application app, IEventParameters p)
      {
      CreateEvent e = null;
      // The event name comes from the "event" parameter. Only ONCREATE is handled here; any other
      // type falls through to Component.handleEvent.
      if(EventType.findType(p.getParameter("event")) == EventType.ONCREATE)
         {
         Vector adapters = getCreateListeners();
         
         // With no listener Vector, the event is dropped and never reaches the superclass.
         if(adapters == null)
            return;

         // A single CreateEvent is built and shared by every listener.
         e = new CreateEvent(p, app);

         // Listeners run in Vector order on the calling thread. An exception from one of them
         // propagates out, and the remaining listeners are not called.
         for(int i = 0; i < adapters.size(); ++i)
            {
            ((ICreateListener)adapters.elementAt(i)).processEvent(e);
            }

         // Returning here keeps a handled onCreate event from also going to Component.handleEvent.
         return;
         }
       
      super.handleEvent(app, p);
      }

   } // End class
