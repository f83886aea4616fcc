package com.obnonor.nfc.components;

import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TitlePositionType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* The Panel is a Pane with an optional border and caption text.  
* 
*/
public class Panel extends Pane {

/**
 * Wraps an existing element without copying it. Every accessor below reads or writes that
 * element's attributes, so the Panel keeps no state of its own.
 */
Panel(Element elem) {super.setElement(elem);}


public Panel()   {
  // Creates a new "panel" element and wraps it, the same way the package-private constructor wraps
  // an existing one.
  this(Component.createElement("panel"));
}


/**
* Gets the border position type of the Panel.
*/
    public BorderPositionType getBorderPosition(){
      // Every accessor holds the DOM lock, so an attribute read or write never interleaves with
      // other code that takes the same lock on this element.
      synchronized (getDomLockObject()) {
           return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
      } 
    }


/**
* Sets the border position type of the Panel.
*/
    public void setBorderPosition(BorderPositionType borderPosition){
        synchronized (getDomLockObject()) {
            // String.valueOf turns a null argument into the text "null", so passing null stores
            // "null" rather than removing the attribute.
            String attrStr = String.valueOf(borderPosition);
            getElement().setAttribute("borderPosition",attrStr );
        }
    }


/**
* Gets the caption of the Panel.
*/
    public String getCaption(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("caption");
      } 
    }


/**
* Sets the caption of the Panel.
*/
    public void setCaption(String caption){
        synchronized (getDomLockObject()) {
            // A null caption is stored as the four-character text "null", not as an absent
            // attribute.
            String attrStr = String.valueOf(caption);
            getElement().setAttribute("caption",attrStr );
        }
    }


/**
* Gets the alignment of the Panel caption.
*/
    public AlignHorizontalType getCaptionAlignment(){
      synchronized (getDomLockObject()) {
           return AlignHorizontalType.findType(getElement().getAttribute("captionAlignment"));
      } 
    }


/**
* Sets the alignment of the Panel caption.
*/
    public void setCaptionAlignment(AlignHorizontalType captionAlignment){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(captionAlignment);
            getElement().setAttribute("captionAlignment",attrStr );
        }
    }


/**
* Gets the caption position type of the Panel.
*/
    public TitlePositionType getCaptionPosition(){
      synchronized (getDomLockObject()) {
           return TitlePositionType.findType(getElement().getAttribute("captionPosition"));
      } 
    }


/**
* Sets the caption position type of the Panel.
*/
    public void setCaptionPosition(TitlePositionType captionPosition){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(captionPosition);
            getElement().setAttribute("captionPosition",attrStr );
        }
    }


/**
* Gets the column span of the component.
*/
    public int getColumnSpan(){
      synchronized (getDomLockObject()) {
           // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so
           // reading an unset columnSpan throws rather than returning a default.
           return Integer.parseInt(getElement().getAttribute("columnSpan"));
      } 
    }


/**
* Sets the column span of the component.
*/
    public void setColumnSpan(int columnSpan){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(columnSpan);
            getElement().setAttribute("columnSpan",attrStr );
        }
    }


/**
* Gets whether the component is draggable.
*/
    public boolean getDraggable(){
      synchronized (getDomLockObject()) {
           // Boolean.valueOf gives true only for "true" in any letter case. Anything else,
           // including an unset attribute, reads as false.
           return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
      } 
    }


/**
* Sets whether the component is draggable.
*/
    public void setDraggable(boolean draggable){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(draggable);
            getElement().setAttribute("draggable",attrStr );
        }
    }


/**
* Gets whether the component is droppable.
*/
    public boolean getDroppable(){
      synchronized (getDomLockObject()) {
           return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
      } 
    }


/**
* Sets whether the component is droppable.
*/
    public void setDroppable(boolean droppable){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(droppable);
            getElement().setAttribute("droppable",attrStr );
        }
    }


/**
* Gets the flex weight of the component.
*/
    public int getFlex(){
      synchronized (getDomLockObject()) {
           // An unset or non-integer flex throws NumberFormatException here, because nothing
           // supplies a default.
           return Integer.parseInt(getElement().getAttribute("flex"));
      } 
    }


/**
* Sets the flex weight of the component.
*/
    public void setFlex(int flex){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(flex);
            getElement().setAttribute("flex",attrStr );
        }
    }


/**
* Gets the horizontal alignment of the component in a grid layout container.
*/
    public GridAlignmentType getHAlign(){
      synchronized (getDomLockObject()) {
           return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
      } 
    }


/**
* Sets the horizontal alignment of the component in a grid layout container.
*/
    public void setHAlign(GridAlignmentType hAlign){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(hAlign);
            getElement().setAttribute("hAlign",attrStr );
        }
    }


/**
* Gets whether the component should fill the available horizontal space in a grid layout.
*/
    public boolean getHGrabSpace(){
      synchronized (getDomLockObject()) {
           return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
      } 
    }


/**
* Sets whether the component should fill the available horizontal space in a grid layout.
*/
    public void setHGrabSpace(boolean hGrabSpace){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(hGrabSpace);
            getElement().setAttribute("hGrabSpace",attrStr );
        }
    }


/**
* Gets whether the component ignores events.
*/
    public boolean getIgnoreEvents(){
      synchronized (getDomLockObject()) {
           return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
      } 
    }


/**
* Sets whether the component ignores events.
*/
    public void setIgnoreEvents(boolean ignoreEvents){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(ignoreEvents);
            getElement().setAttribute("ignoreEvents",attrStr );
        }
    }


/**
* Gets the list of character sets enabled when used in an input method editing (IME) context.
*/
    public String getInputCharsets(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("inputCharsets");
      } 
    }


/**
* Sets the list of character sets enabled when used in an input method editing (IME) context.
*/
    public void setInputCharsets(String inputCharsets){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(inputCharsets);
            getElement().setAttribute("inputCharsets",attrStr );
        }
    }


/**
* Gets the list of locales enabled when used in an input method editing (IME) context.
*/
    public String getInputLocale(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("inputLocale");
      } 
    }


/**
* Sets the list of locales enabled when used in an input method editing (IME) context.
*/
    public void setInputLocale(String inputLocale){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(inputLocale);
            getElement().setAttribute("inputLocale",attrStr );
        }
    }


/**
* Gets the drop listeners for the Panel component
*/
    public Vector getDragDropListeners(){
           synchronized (getDomLockObject()) {
     // The result may be null; handleEvent checks for that before iterating.
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONDRAGDROP);
           }
    }


/**
* Adds a drop listener to the Panel component
*/
    public void addDragDropListener(IDragDropListener eventListener){
          synchronized (getDomLockObject()) {
                // The listener is registered under ONDRAGDROP. handleEvent casts entries of that
                // list to IDragDropListener, so only that type belongs there.
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGDROP);
          }
    }


/**
* Removes a drop listener from the Panel component
*/
    public void removeDragDropListener(IDragDropListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGDROP);
          }
    }


/**
* Gets the drag end listeners for the Panel component
*/
    public Vector getDragEndListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONDRAGEND);
           }
    }


/**
* Adds a drag end listener to the Panel component
*/
    public void addDragEndListener(IDragEndListener eventListener){
          synchronized (getDomLockObject()) {
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGEND);
          }
    }


/**
* Removes a drag end listener from the Panel component
*/
    public void removeDragEndListener(IDragEndListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGEND);
          }
    }


/**
* Gets the drag start listeners for the Panel component
*/
    public Vector getDragStartListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONDRAGSTART);
           }
    }


/**
* Adds a drag start listener to the Panel component
*/
    public void addDragStartListener(IDragStartListener eventListener){
          synchronized (getDomLockObject()) {
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGSTART);
          }
    }


/**
* Removes a drag start listener from the Panel component
*/
    public void removeDragStartListener(IDragStartListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONDRAGSTART);
          }
    }


/**
* Gets the row span of the component.
*/
    public int getRowSpan(){
      synchronized (getDomLockObject()) {
           // Like columnSpan, an unset rowSpan throws NumberFormatException instead of defaulting.
           return Integer.parseInt(getElement().getAttribute("rowSpan"));
      } 
    }


/**
* Sets the row span of the component.
*/
    public void setRowSpan(int rowSpan){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(rowSpan);
            getElement().setAttribute("rowSpan",attrStr );
        }
    }


/**
* Gets the tab order for the component.
*/
    public String getTabOrder(){
      synchronized (getDomLockObject()) {
           // Tab order is kept as free text and is never parsed as a number here.
           return getElement().getAttribute("tabOrder");
      } 
    }


/**
* Sets the tab order for the component.
*/
    public void setTabOrder(String tabOrder){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(tabOrder);
            getElement().setAttribute("tabOrder",attrStr );
        }
    }


/**
* Gets the vertical alignment of the component in a grid layout container.
*/
    public GridAlignmentType getVAlign(){
      synchronized (getDomLockObject()) {
           return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
      } 
    }


/**
* Sets the vertical alignment of the component in a grid layout container.
*/
    public void setVAlign(GridAlignmentType vAlign){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(vAlign);
            getElement().setAttribute("vAlign",attrStr );
        }
    }


/**
* Gets whether the component should fill the available vertical space in a grid layout.
*/
    public boolean getVGrabSpace(){
      synchronized (getDomLockObject()) {
           return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
      } 
    }


/**
* Sets whether the component should fill the available vertical space in a grid layout.
*/
    public void setVGrabSpace(boolean vGrabSpace){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(vGrabSpace);
            getElement().setAttribute("vGrabSpace",attrStr );
        }
    }


/**
* Dispatches the event to the matching listeners, otherwise to the superclass.
* @param app the Application class provided by the runtime.
* @param evt the EventParameters relating to the event.
*/
public void handleEvent(Application app,IEventParameters evt) {
   EventType evtType = null;
   Vector listenerList = null;

            Object evtSrc = null;
        // The event type comes from the "event" parameter. The == tests below hold only if
        // findType returns the same EventType instances as these constants.
        evtType = EventType.findType(evt.getParameter("event"));
        if(evtType == com.obnonor.nfc.types.EventType.ONDRAGDROP) {
             listenerList = getDragDropListeners();
             // With no registered listeners nothing is dispatched, yet the method still returns
             // below without calling the superclass.
             if(listenerList != null) {
                 // A single event object is built only when listeners exist and is shared by every
                 // listener in the list.
                 DragDropEvent eventObject = new DragDropEvent(evt,app);
                 // Listeners run in list order. The DOM lock is released once getDragDropListeners
                 // returns, so this loop runs without it.
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((IDragDropListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             // A matched drag event never reaches the superclass, even when no listener handled
             // it.
             return;
        }
        if(evtType == com.obnonor.nfc.types.EventType.ONDRAGEND) {
             listenerList = getDragEndListeners();
             if(listenerList != null) {
                 DragEndEvent eventObject = new DragEndEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((IDragEndListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             return;
        }
        if(evtType == com.obnonor.nfc.types.EventType.ONDRAGSTART) {
             listenerList = getDragStartListeners();
             if(listenerList != null) {
                 DragStartEvent eventObject = new DragStartEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((IDragStartListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             return;
        }
    // Only events other than drag drop, drag end and drag start get here.
    super.handleEvent(app,evt);    //Now let superclass check for any valid events
}


}
