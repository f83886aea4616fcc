package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Container component backed by a 'soloPane' element that holds a single child component.
 */
public abstract class SoloPane extends Component
{
  /**
   * Protected constructor creating a new 'soloPane' element.
   */
  protected SoloPane ()
  {
    // Delegates to the element constructor so both construction paths attach the element the same
    // way.
    this (createElement("soloPane"));
  }
  
  /**
   * Package Protected Constructor used by classes creating wrapper instances
   * for exising elements.
   */
  SoloPane (Element element)
  {
    super.setElement(element);
  }
  
  /**
   * The 'id' attribute
   * Unique identifier assigned to the component. This identifier may be used to reference the component in interactive behaviors.
   * 
   */
  public String getId ()
  {
    synchronized (getDomLockObject())
    {
      return (String) getElement().getAttribute("id");
    }
  }
          
  /**
   * @see #getId()
   */
  public void setId (String id)
  {
    synchronized (getDomLockObject())
    {
      // The id is stored as given, so a null id clears the identifier.
      String stringValue = id;
      getElement().setAttribute("id", stringValue);
    }
  }
  
  /**
   * A Vector of create listeners
   * Vector of ICreateListeners assigned to the component.
   * 
   */
  public Vector getCreateListeners ()
  {
    synchronized (getDomLockObject())
    {
      return getEventListeners(EventType.ONCREATE);
    }
  }
          
  /**
   * To add a ICreateListener implementor to an component instance's listeners list.
   */
  public void addCreateListener (ICreateListener listener)
  {
    synchronized (getDomLockObject())
    {
      addEventListener(listener, EventType.ONCREATE);
    }
  }

  /**
   * Invoked to remove a ICreateListener implementer from an component instance's listeners.
   */
  public void removeCreateListener (ICreateListener listener)
  {
    synchronized (getDomLockObject())
    {
      removeEventListener(listener, EventType.ONCREATE);
    }
  }
           
  /**
   * The only child of the Solo Pane
   * The single child rendered within the Solo Pane.
   * 
   */
  public Component getChild ()
  {
     // Reads position 0 only, which is the slot setChild replaces or fills.
     return super.getChild(0);
  }
          
  /**
   * Replaces the first existing child with the given component, or adds it
   * when there is no child yet.
   * @see #getChild()
   */
  public void setChild (Component component)
  {
    synchronized (getDomLockObject())
    {
      Component[] children = getChildren();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          // The array is typed Component[], so this test is false only for null entries, which are
          // skipped.
          if (!(children[i] instanceof Component))
            continue;
          // Only the first non-null child is replaced. Returning here keeps the new component from
          // also being appended.
          replaceComponent (children[i], component);
          return;
        }
      }      
      // Reached when there is no children array or every entry is null, so the component becomes
      // the first child.
      super.add(component);
    }
  }
  
  public void removeChild (Component component)
  {
    synchronized (getDomLockObject())
    {
      super.remove(component);
    }
  }
  
  /**
   * Internal method to handle events.
   */
	public void handleEvent(Application app, IEventParameters nfce)
	{
		EventType eventType = null;
		// to determine the type of the event.
		eventType = EventType.findType(nfce.getParameter("event"));
		// Create events stop here and never reach the superclass. Every other type is passed on
		// below.
		if (eventType == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				// One event object is shared by every listener in turn.
				CreateEvent evt = new CreateEvent(nfce, app);
				for (int i = 0; i < listeners.size(); i++)
				{
					// Every entry under ONCREATE must be an ICreateListener, or this cast throws
					// ClassCastException.
					ICreateListener listener = (ICreateListener) listeners.elementAt(i);
					listener.processEvent(evt);
				}
			}
			return;
		}

		super.handleEvent(app, nfce);
	}
}
