package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GradientCoordinateType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 *
 * A LinearGradient contains stop objects, which define the end points of the linear gradient.
 * The colors and offsets of these stop objects determine the gradient. By
 * default, the x1, y1, x2 and y2 coordinates are percentage values specified
 * from 0%-100%.
 *
 *  Sample:
 *  <pre>
 *      <font color="purple">public</font> Component getRuntimeComponent() {
 *          Document doc = <font color="purple">new</font> Document();
 *          doc.setTitlebarText(<font color="red">"My new document"</font>);
 * 
 *          LinearGradient linearGradient = <font color="purple">new</font> LinearGradient();
 * 
 *          doc.add(linearGradient);
 * 
 *          <font color="purple">return</font> doc;
 *      }
 *  </pre>
 */
public class LinearGradient extends Component {
	
	/**
	 * This wraps the given element. The public constructor creates a fresh linearGradient element
	 * for it.
	 */
	LinearGradient(Element elem) {
		super.setElement(elem);
	}
	
	/**
	 *  Construct a LinearGradient Component object.
	 */
	public LinearGradient() {
		this(Component.createElement("linearGradient"));
	}
	
	/**
	 *  Get the id attribute.
	 */
	public String getId() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}		
	}
	
	/**
	 *  Set the id attribute.
	 */
	public void setId(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("id", valStr);
			}
			else {
				getElement().removeAttribute("id");
			}
		}
	}
	
    /**
     *  Get all ICreateListeners of this LinearGradient Component.  Returns
     * null if there are none.
     */
	public Vector getCreateListeners() {
		
    	synchronized(getDomLockObject()) {
    	   return getEventListeners(EventType.ONCREATE);
    	}
	}
	
    /**
     *  Add a new ICreateListener to this LinearGradient.
     */
	public void addCreateListener(final ICreateListener listener) {
		
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}

    /**
     *  Remove a ICreateListener from this LinearGradient.
     */
	public void removeCreateListener(final ICreateListener listener) {
		
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 *  Get the x1 attribute.
	 */
	public GradientCoordinateType getX1() {
		
		synchronized(getDomLockObject()) {
			// setX1 writes String.valueOf(value), which findType must map back to the same type.
			// The same rule holds for x2, y1 and y2.
			return GradientCoordinateType.findType(getElement().getAttribute("x1"));
		}		
	}
	
	/**
	 *  Set the x1 attribute.
	 */
	public void setX1(final GradientCoordinateType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("x1", valStr);
			}
			else {
				getElement().removeAttribute("x1");
			}
		}
	}
	
	/**
	 *  Get the x2 attribute.
	 */
	public GradientCoordinateType getX2() {
		
		synchronized(getDomLockObject()) {
			return GradientCoordinateType.findType(getElement().getAttribute("x2"));
		}		
	}
	
	/**
	 *  Set the x2 attribute.
	 */
	public void setX2(final GradientCoordinateType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("x2", valStr);
			}
			else {
				getElement().removeAttribute("x2");
			}
		}
	}
	
	/**
	 *  Get the y1 attribute.
	 */
	public GradientCoordinateType getY1() {
		
		synchronized(getDomLockObject()) {
			return GradientCoordinateType.findType(getElement().getAttribute("y1"));
		}		
	}
	
	/**
	 *  Set the y1 attribute.
	 */
	public void setY1(final GradientCoordinateType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("y1", valStr);
			}
			else {
				getElement().removeAttribute("y1");
			}
		}
	}
	
	/**
	 *  Get the y2 attribute.
	 */
	public GradientCoordinateType getY2() {
		
		synchronized(getDomLockObject()) {
			return GradientCoordinateType.findType(getElement().getAttribute("y2"));
		}		
	}
	
	/**
	 *  Set the y2 attribute.
	 */
	public void setY2(final GradientCoordinateType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("y2", valStr);
			}
			else {
				getElement().removeAttribute("y2");
			}
		}
	}
	
	/**
	 *  Get the Stop children as an array.  Returns null if there are
	 * none.
	 */
	public Stop[] getStops() {
		
		synchronized(getDomLockObject()) {
			// This never returns an empty array. Null comes back both when there are no children
			// and when none of them is a Stop.
			Component[] all = getChildren();
			
			if(all != null) {
				
				/* Build a vector of all Stop subelements */
				java.util.Vector stops = new java.util.Vector();
				
				// Only Stop children are kept, in child order. Indexes used by getStop and
				// removeStop count Stops only: with children Stop, other, Stop, index 1 is the
				// second Stop, not the second child.
				for(int i = 0; i < all.length; i++) {
					if(all[i] instanceof Stop) {
						stops.addElement(all[i]);
					}
				}
				
				Stop[] arr = null;
				if(stops.size() > 0) {
					arr = new Stop[stops.size()];
					for(int i = 0; i < arr.length; i++) {
						arr[i] = (Stop)stops.elementAt(i);
					}
				}
				
				return arr;
			}
			else {
				return null;
			}
		}
	}
	
	/**
	 *  Get the specified child by index.
	 */
	public Stop getStop(final int idx) {
		
		synchronized(getDomLockObject()) {
			// With no Stops, getStops returns null and this throws NullPointerException. An idx
			// outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
			Stop[] all = getStops();
			return all[idx];
		}
	}
	
    /** Remove all children elements. */
	public void removeAllStops() {
		
		synchronized(getDomLockObject()) {
			// The Stop array is taken before anything is removed, so each removal cannot shift the
			// positions the loop still has to visit.
			Stop[] all = getStops();
			
			if(all != null) {
				for(int i = 0; i < all.length; i++) {
					super.remove(all[i]);
				}
			}
		}
	}

    /** remove the specified child by index. */
	public void removeStop(final int idx) {
		
		synchronized(getDomLockObject()) {
			// idx counts Stops only. This fails the same way as getStop when there are no Stops or
			// the index is out of range.
			Stop[] all = getStops();
			super.remove(all[idx]);
		}
	}
	
    /** Append this new component as a sub element */
	public void addStop(final Stop comp) {
		
		synchronized(getDomLockObject()) {
			super.add(comp);
		}
	}
    
    /** Remove the specified child */
	public void removeStop(final Stop comp) {
		
		synchronized(getDomLockObject()) {
			super.remove(comp);
		}
	}

	/* (non-Javadoc)
	 * @see com.obnonor.nfc.components.Component#handleEvent(com.obnonor.nfc.components.Application, com.obnonor.nfc.events.IEventParameters)
	 */
	public void handleEvent(final Application app, final IEventParameters params) {
		
		EventType type = null;
		
		/* Get the event type */
		type = EventType.findType(params.getParameter("event"));
		
		// Only ONCREATE is handled here. One CreateEvent goes to every listener in Vector order,
		// and all other event types go to Component.handleEvent.
		if(type == EventType.ONCREATE) {
			
			/* Get all listeners */
			Vector list = getCreateListeners();
			
			/* If at least one listener registered */
			if(list != null) {
				
				/* Dispatch the CreateEvent */
				CreateEvent event = new CreateEvent(params, app);
				
				/* Notify all the listeners */
				for(int i = 0; i < list.size(); i++) {
					((ICreateListener)list.elementAt(i)).processEvent(event);
				}
			}
		}
		else {
			super.handleEvent(app, params);
		}
	}
}
