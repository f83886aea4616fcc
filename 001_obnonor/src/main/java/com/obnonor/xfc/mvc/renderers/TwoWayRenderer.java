package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.listeners.IComponentListener;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.xfc.mvc.listeners.UiComponentChangeListener;

import java.util.Vector;

/**
 * This class implements the most common mechanism by which model data
 * is exchanged with view data and provides mechanisms by which the data may 
 * be synchronized.
 * 
 * First, a component is created then the formatComponent method is 
 * called. The renderer then starts tracking the component using the
 * startTracking() method, which adds the listeners defined by a subclass.
 * 
 * Changes in the user interface are reported to the registered change
 * listeners through componentChanged(). The getUiValue method obtains
 * the component's current value. stopTracking() removes the listeners.
 * 
 * @see com.obnonor.nfc.mvc.renderers.IComponentRenderer
*/
public abstract class TwoWayRenderer implements IComponentListener, IComponentRenderer, ComponentTracker{
	
	/**
	 * Holds only UiComponentChangeListener instances, each at most once; the loops below cast
	 * every element to that type.
	 */
	protected Vector _listeners = new Vector(1);
	
	/**
	 * Constructs a new TwoWayRenderer.
	 */
	  public TwoWayRenderer() {
	       
	    }
	
	  /**
	   * This implementation does nothing.
	   */   
	  public void componentAdded(Component c) {
	
	  }
	  
	  /**
	   * This method fires a component removed event on all the listeners that have
	   * registered for change notification on this component.
	   */   
	  public void componentRemoved(Component c) {
	      UiComponentChangeListener l = null;
	      // Listeners are notified in the order they were registered.
	      for(int i=0;i<_listeners.size();i++){
	         l = (UiComponentChangeListener)_listeners.elementAt(i);
	         l.componentRemoved(c);
	      }
	  }
	
	  /**
	   * This method fires a component changed event on all the listeners that have
	   * registered for change notification on this component.
	   */   
	  public void componentChanged(Component c) {
	      UiComponentChangeListener l = null;
	      for(int i=0;i<_listeners.size();i++){
	         l = (UiComponentChangeListener)_listeners.elementAt(i);
	         l.componentChanged(c);
	      }
	  }
	
	  /**
	   * Adds the appropriate listeners to the given component for detecting changes in
	   * the UI.
	   * 
	   * This method must be implemented by a subclass.
	   * @param comp The component to which listeners are to be added.
	   */
	  protected abstract void addComponentListener(Component comp, boolean order);

	  /**
	   * Removes the listeners that were created in the addComponentListener method.
	   * 
	   * This method must be implemented by a subclass.
	   * @param comp The component from which listeners are to be removed.
	   */
	  protected abstract void removeComponentListener(Component comp);
	
	  /**
	   * Creates the component that is to be bound to the given node.
	   * This method must be implemented in a subclass.
	   * @param context A controller context for dereferencing expressions and creating
	   *  the component.
	   * @return The component that was created.
	   */
	  public abstract Component createComponent(ControllerContext context);

	  /**
	   * Formats the component for a given context.
	   * This method must be implemented in a subclass.
	   * @param comp The component that is being formatted.
	   * @param context The controller context associated with the component.
	   */
	  public abstract void formatComponent(Component comp, ControllerContext context);

	  /**
	   * Adds the given listener to the renderer for listening for
	   * when the value in the data changes.
	   * @param l The change listener.
	   */
	  public void addChangeListener(UiComponentChangeListener l) {
	    // Null listeners are ignored, and an equal listener that is already present is not added a
	    // second time.
	    if(l != null && !_listeners.contains(l))_listeners.addElement(l);
	  }

	  /**
	   * Obtains the value of a component that this renderer is bound to.
	   * @param comp The component whose value is to be retrieved.
	   * @return The value of the given component.
	   */
	  public abstract Object getUiValue(Component comp);

	  /**
	   * Removes the given listener from the list that this model is storing.
	   * @param l The listener that is to be removed.
	   */
	  public void removeChangeListener(UiComponentChangeListener l) {
	    // Removing a null or unregistered listener does nothing.
	    if(l != null && _listeners.contains(l))_listeners.removeElement(l);
	  }

	  /**
	   * This method fires a before active lost event on all the listeners that have
	   * registered for change notification on this component.
	   * @return True if any listener returned true.
	   */   
	  public boolean componentBeforeFocusLost(Component c) {
	      UiComponentChangeListener l = null;
	      boolean success = false;
	      for(int i=0;i<_listeners.size();i++){
	         l = (UiComponentChangeListener)_listeners.elementAt(i);
	         // Every listener is called even after one returns true, so all of them see the event;
	         // with no listeners the result is false.
	         if (l.componentBeforeActiveLost(c)) success = true;
	      }
	      return success;
	  }

	  /**
	   * Adds listeners to a component that enable the detection of 
	   * changes in the view.
	   * Calls the addComponentListener method that is defined in a subclass.
	   * @param comp The component whose changes are to be detected.
	   */
	  public void startTracking(Component comp , boolean order) {
	    // The order flag is passed straight through; the text subclasses use it to decide whether
	    // to also listen for active-lost events.
	    addComponentListener(comp, order);
	  }

	  /**
	   * Removes the listeners that were created in the addComponentListener method.
	   * @param comp The component from which listeners are to be removed.
	   */
	  public void stopTracking(Component comp) {
	    // Delegates to the subclass, which should undo exactly what addComponentListener
	    // registered.
	    removeComponentListener(comp);
	  }

}
