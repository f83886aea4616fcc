package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A pane that holds only one child
 */
public abstract class SoloPane extends Component
   {

   /**
    * Package-private, so only classes in this package can wrap an existing element.
    */
   SoloPane(Element element)
      {
      super.setElement(element);
      }

   protected SoloPane()
      {
      // Runs only through a subclass, since the class is abstract. It gives the pane a generic
      // "soloPane" element.
      this(createElement("soloPane"));
      }
      

   /**
    * ID set by the developer, should be unique though not enforced
    */
   public String getId()
      {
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
    * Returns the child component
    */
   public Component getChild()
      {
      // Reads index 0 without taking the DOM lock.
      return(super.getChild(0));
      }

   /**
    * Set the child component
    * Replaces the current child if there is one
    */
   public void setChild(Component comp)
      {
      synchronized(getDomLockObject())
         {
         // instanceof Component is false only for null entries. So the first non-null child is
         // replaced and any later children are left in place.
         Component[] children = getChildren();
         // With no children array, or only null entries, the loop finds nothing and the component
         // is added instead.
         if(children != null)
            {
            for(int i = 0; i < children.length; ++i)
               {
               if(children[i] instanceof Component)
                  {
                  // replace the component
                  replaceComponent(children[i], comp);
                  // Returning here keeps the component from also being added as a second child.
                  return;
                  }
               }
            }
         // add in the first component
         super.add(comp);
         }
      }

   /**
    * remove the child
    */
   public void removeChild(Component comp)
      {
      synchronized(getDomLockObject())
         {
         super.remove(comp);
         }
      }

   /**
    * Handle events on this object
    */
   public void handleEvent(Application app, IEventParameters p)
      {
      CreateEvent e = null;
      // Create events go to the listeners in order, all sharing one event object. A missing
      // listener vector drops the event, and all other events go to the superclass.
      if(EventType.findType(p.getParameter("event")) == EventType.ONCREATE)
         {
         Vector adapters = getCreateListeners();
         
         if(adapters == null)
            return;

         e = new CreateEvent(p, app);

         for(int i = 0; i < adapters.size(); ++i)
            {
            ((ICreateListener)adapters.elementAt(i)).processEvent(e);
            }

         return;
         }
       
      super.handleEvent(app, p);
      }

   } // End class
