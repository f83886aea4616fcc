package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.SeriesType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* The Series component holds a set of data points. 
* 
*/
public class Series extends Component {

/**
 * Wraps an existing "series" element. All data lives in its attributes.
 */
Series(Element elem) {super.setElement(elem);}


public Series()   {
  // Creates a new "series" element.
  this(Component.createElement("series"));
}


/**
* Returns the fill color.
*/
    public String getFill(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("fill");
      } 
    }


/**
* Sets the fill color.
*/
    public void setFill(String fill){
        synchronized (getDomLockObject()) {
            // Colors are stored as given. A null value becomes the text "null".
            String attrStr = String.valueOf(fill);
            getElement().setAttribute("fill",attrStr );
        }
    }


/**
* Returns the id.
*/
    public String getId(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("id");
      } 
    }


/**
* Sets the id.
*/
    public void setId(String id){
        synchronized (getDomLockObject()) {
            // The id is kept as a plain attribute, and nothing here checks that it is unique.
            String attrStr = String.valueOf(id);
            getElement().setAttribute("id",attrStr );
        }
    }


/**
* Gets the create listeners for the Series component
*/
    public Vector getCreateListeners(){
           synchronized (getDomLockObject()) {
     return  getEventListeners(com.obnonor.nfc.types.EventType.ONCREATE);
           }
    }


/**
* Adds a create listener to the Series component
*/
    public void addCreateListener(ICreateListener eventListener){
          synchronized (getDomLockObject()) {
                addEventListener(eventListener, com.obnonor.nfc.types.EventType.ONCREATE);
          }
    }


/**
* Removes a create listener from the Series component
*/
    public void removeCreateListener(ICreateListener eventListener){
          synchronized (getDomLockObject()) {
                removeEventListener(eventListener, com.obnonor.nfc.types.EventType.ONCREATE);
          }
    }


/**
* Gets the points contained in this series.
*/
    public String getPoints(){
      synchronized (getDomLockObject()) {
           // Points are kept as one raw string. This class never parses or validates them.
           return getElement().getAttribute("points");
      } 
    }


/**
* Sets the points contained in this series.
*/
    public void setPoints(String points){
        synchronized (getDomLockObject()) {
            // The string is stored unchanged, so its format is whatever the caller supplies.
            String attrStr = String.valueOf(points);
            getElement().setAttribute("points",attrStr );
        }
    }


/**
* Returns the stroke color.
*/
    public String getStroke(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("stroke");
      } 
    }


/**
* Sets the stroke color.
*/
    public void setStroke(String stroke){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(stroke);
            getElement().setAttribute("stroke",attrStr );
        }
    }


/**
* Returns the line width.
*/
    public int getStrokeWidth(){
      synchronized (getDomLockObject()) {
           // The attribute name is "stroke-width", with a hyphen, unlike the method name. An unset
           // or non-integer width throws NumberFormatException.
           return Integer.parseInt(getElement().getAttribute("stroke-width"));
      } 
    }


/**
* Sets the line width.
*/
    public void setStrokeWidth(int strokeWidth){
        synchronized (getDomLockObject()) {
            // Writes "stroke-width", the same attribute the getter reads. Renaming one side alone
            // would break the round trip.
            String attrStr = String.valueOf(strokeWidth);
            getElement().setAttribute("stroke-width",attrStr );
        }
    }


/**
* Returns the text.
*/
    public String getText(){
      synchronized (getDomLockObject()) {
           return getElement().getAttribute("text");
      } 
    }


/**
* Sets the text.
*/
    public void setText(String text){
        synchronized (getDomLockObject()) {
            String attrStr = String.valueOf(text);
            getElement().setAttribute("text",attrStr );
        }
    }


/**
* Gets the SeriesType value for the component.
*/
    public SeriesType getType(){
      synchronized (getDomLockObject()) {
           // The type comes from findType on the raw attribute text.
           return SeriesType.findType(getElement().getAttribute("type"));
      } 
    }


/**
* Sets the SeriesType value for the component.
*/
    public void setType(SeriesType type){
        synchronized (getDomLockObject()) {
            // A null type is stored as "null".
            String attrStr = String.valueOf(type);
            getElement().setAttribute("type",attrStr );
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
        evtType = EventType.findType(evt.getParameter("event"));
        // Only ONCREATE is handled here. A matched create event returns without reaching the
        // superclass, even with no listeners.
        if(evtType == com.obnonor.nfc.types.EventType.ONCREATE) {
             listenerList = getCreateListeners();
             if(listenerList != null) {
                 // One CreateEvent is shared by all listeners, in list order.
                 CreateEvent eventObject = new CreateEvent(evt,app);
                 for(int i = 0; i < listenerList.size(); i++) {
                        ((ICreateListener)listenerList.elementAt(i) ).processEvent(eventObject);
                 }
             }
             return;
        }
    // Every event other than create goes to Component.
    super.handleEvent(app,evt);    //Now let superclass check for any valid events
}


}
