package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.listeners.IToggleButtonStateChangeListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Creates a checkbox component
 */
public class CheckBox extends ButtonBase
{
   /**
    * Construct a new instance based on a XML element
    * @param element (required)
    */
   CheckBox(Element element)
   {
      // The superclass no-arg constructor runs first. The element passed in then replaces any
      // element it set.
      super.setElement(element);
   }

   /**
    * constructor for the checkBox component
    */
   public CheckBox()
   {
      // Creates a "checkBox" element. CheckBoxMenuItem construction also builds this element
      // before replacing it.
      this(Component.createElement("checkBox"));
   }

	/**
	 * the group to which this checkBox belongs
	 */
	public String getGroup()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("group");
		  return retVal;
      }
	}

	/**
	 * the group to which this checkBox belongs
	 * @param input (required)
	 */
	public void setGroup(String input)
	{
     synchronized (getDomLockObject())
      {
		  // A null group is stored as the text "null" rather than removing the attribute.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("group", value);
      }
	}

	/**
	 * The full path to the image to display when the component is disabled and selected
	 */
	public String getImgDisabledSelected()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("imgDisabledSelected");
		  return retVal;
      }
	}

	/**
	 * The full path to the image to display when the component is disabled and selected
	 * @param input (required)
	 */
	public void setImgDisabledSelected(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("imgDisabledSelected", value);
      }
	}

	/**
	 * The full path to the image to display when the component is over with the mouse and selected
	 */
	public String getImgOverSelected()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("imgOverSelected");
		  return retVal;
      }
	}

	/**
	 * The full path to the image to display when the component is over with the mouse and selected
	 * @param input (required)
	 */
	public void setImgOverSelected(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("imgOverSelected", value);
      }
	}

	/**
	 * The full path to the image to display when the component is pressed and selected
	 */
	public String getImgPressedSelected()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("imgPressedSelected");
		  return retVal;
      }
	}

	/**
	 * The full path to the image to display when the component is pressed and selected
	 * @param input (required)
	 */
	public void setImgPressedSelected(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("imgPressedSelected", value);
      }
	}

	/**
	 * The full path to the image to have associated with the component when selected
	 */
	public String getImgSelected()
	{
     synchronized (getDomLockObject())
      { 
		  String retVal = super.getElement().getAttribute("imgSelected");
		  return retVal;
      }
	}

	/**
	 * The full path to the image to have associated with the component when selected
	 * @param input (required)
	 */
	public void setImgSelected(String input)
	{
     synchronized (getDomLockObject())
      {
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("imgSelected", value);
      }
	}

	/**
	 * Listeners for command events raised by this component
	 */
	public java.util.Vector getCommandListeners()
	{
     synchronized (getDomLockObject())
      { 
		  // handleEvent treats a null result as having no command listeners.
		  return (getEventListeners(EventType.ONCOMMAND));
      }
	}

	/**
	 * Listeners for command events raised by this component
	 * @param listener (required)
	 */
	public void addCommandListener(ICommandListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  addEventListener(listener, EventType.ONCOMMAND);
      }
	}

	/**
	 * Listeners for command events raised by this component
	 * @param listener (optional)
	 */
	public void removeCommandListener(ICommandListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONCOMMAND);
      }
	}

	/**
	 * Listeners for select events raised by this component
	 */
	public java.util.Vector getSelectListeners()
	{
     synchronized (getDomLockObject())
      { 
		  return (getEventListeners(EventType.ONSELECT));
      }
	}

	/**
	 * Listeners for select events raised by this component
	 * @param listener (required)
	 */
	public void addSelectListener(IToggleButtonStateChangeListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  // Select and state change listeners share IToggleButtonStateChangeListener, so one
		  // object may be added to either list or to both.
		  addEventListener(listener, EventType.ONSELECT);
      }
	}

	/**
	 * Listeners for select events raised by this component
	 * @param listener (optional)
	 */
	public void removeSelectListener(IToggleButtonStateChangeListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONSELECT);
      }
	}

	/**
	 * Listeners for state change events raised by this component
	 */
	public java.util.Vector getStateChangeListeners()
	{
     synchronized (getDomLockObject())
      { 
		  return (getEventListeners(EventType.ONSTATECHANGE));
      }
	}

	/**
	 * Listeners for state change events raised by this component
	 * @param listener (required)
	 */
	public void addStateChangeListener(IToggleButtonStateChangeListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  addEventListener(listener, EventType.ONSTATECHANGE);
      }
	}

	/**
	 * Listeners for state change events raised by this component
	 * @param listener (optional)
	 */
	public void removeStateChangeListener(IToggleButtonStateChangeListener listener)
	{
     synchronized (getDomLockObject())
      { 
		  removeEventListener(listener, EventType.ONSTATECHANGE);
      }
	}

	/**
	 * is the component selected (true or false)
	 */
	public boolean getSelected()
	{
     synchronized (getDomLockObject())
      { 
		  // Only "true", in any letter case, reads as selected. A missing value or any other text
		  // reads as false.
		  boolean retVal = (new Boolean(super.getElement().getAttribute("selected"))).booleanValue();
		  return retVal;
      }
	}

	/**
	 * is the component selected (true or false)
	 * @param input (required)
	 */
	public void setSelected(boolean input)
	{
     synchronized (getDomLockObject())
      {
		  // Writes "true" or "false", which getSelected reads back unchanged.
		  String value = String.valueOf(input);
		  super.getElement().setAttribute("selected", value);
      }
	}


  /**
   * Propagate an event to the registered listeners
   * @param application (required)
   * @param evt (required)
   */
  public void handleEvent(Application application, IEventParameters evt)
  {
    java.util.Vector listeners = null;
    // Only command, select and state change are handled here. Every other type goes to
    // ButtonBase's handleEvent.
    EventType eventType = EventType.findType(evt.getParameter("event"));

    if (eventType == EventType.ONCOMMAND)
    {
      listeners = getCommandListeners();
      // With no listeners the event stops here and is not passed to the superclass.
      if (listeners != null)
      {
        // One CommandEvent is shared by all listeners, which are called in vector order. A
        // listener of another type throws ClassCastException and the rest are skipped.
        CommandEvent componentEvent = new CommandEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((ICommandListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else if (eventType == EventType.ONSELECT)
    {
      listeners = getSelectListeners();
      if (listeners != null)
      {
        // Select and state change both wrap the parameters in a ToggleButtonStateChangeEvent. Each
        // list gets its own instance.
        ToggleButtonStateChangeEvent componentEvent = new ToggleButtonStateChangeEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((IToggleButtonStateChangeListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else if (eventType == EventType.ONSTATECHANGE)
    {
      listeners = getStateChangeListeners();
      if (listeners != null)
      {
        ToggleButtonStateChangeEvent componentEvent = new ToggleButtonStateChangeEvent(evt, application);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((IToggleButtonStateChangeListener) listeners.elementAt(i)).processEvent(componentEvent);
        }
      }
    }
    else
    {
      super.handleEvent(application, evt);
    }

  }
}
