package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.listeners.IToggleButtonStateChangeListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The radio button or check box is used to provide the user a way to indicate a binary
 selection.  It is a different looking user interface than the togglebutton but makes
 most sense when used on a screen to support list picking, although this use is not
 iron-clad.  Even when the radio buttons are used in a list, they each have a value
 such that they can be processed in a single transaction rather than processed in a
 one request per value loop.  It is left up to the web designer to ensure that like
 radio buttons are grouped together.  All radio buttons with the same name make up a button
 group and the radio button will come on automatically on that name if grouping so indicated.
 */

public class RadioButton extends ButtonBase 
{

	RadioButton(Element element)
	{
		super.setElement(element);
	}

	/** 
	 * Create a new instance of RadioButton 
	 */
	public RadioButton()
	{
		// Created as a 'radioButton' element in the openxal UI namespace.
		this(Component.createElement("radioButton", "http://openxal.org/ui/java"));
	}

	/** 
	 * Get the 'disabledSelectedImage' property of this RadioButton. 
	 * @return The 'disabledSelectedImage' property value, or null if the property is not set. 
	 */
	public String getDisabledSelectedImage() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("disabledSelectedImage");
		}
	}

	/** 
	 * Set the 'disabledSelectedImage' property of this RadioButton. 
	 * @param disabledSelectedImage The new 'disabledSelectedImage' property value, or null to clear the property value. 
	 */
	public void setDisabledSelectedImage(String disabledSelectedImage)
	{
		synchronized (getDomLockObject())
		{
			// Each image setter follows the same rule: null removes the attribute, and getters
			// return null while it is unset.
			String value = null;
			if (disabledSelectedImage != null) value = String.valueOf(disabledSelectedImage);
			if (value != null) {
				getElement().setAttribute("disabledSelectedImage", value);
			} else {
				getElement().removeAttribute("disabledSelectedImage");
			}
		}
	}

	/** 
	 * Get the 'group' property of this RadioButton. 
	 * @return The 'group' property value, or null if the property is not set. 
	 */
	public String getGroup() 
	{
		// The group is a plain string attribute. Nothing here checks other buttons sharing the
		// same group.
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("group");
		}
	}

	/** 
	 * Set the 'group' property of this RadioButton. 
	 * @param group The new 'group' property value, or null to clear the property value. 
	 */
	public void setGroup(String group)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (group != null) value = String.valueOf(group);
			if (value != null) {
				getElement().setAttribute("group", value);
			} else {
				getElement().removeAttribute("group");
			}
		}
	}

	/** 
	 * Get the 'mouseOverSelectedImage' property of this RadioButton. 
	 * @return The 'mouseOverSelectedImage' property value, or null if the property is not set. 
	 */
	public String getMouseOverSelectedImage() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("mouseOverSelectedImage");
		}
	}

	/** 
	 * Set the 'mouseOverSelectedImage' property of this RadioButton. 
	 * @param mouseOverSelectedImage The new 'mouseOverSelectedImage' property value, or null to clear the property value. 
	 */
	public void setMouseOverSelectedImage(String mouseOverSelectedImage)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (mouseOverSelectedImage != null) value = String.valueOf(mouseOverSelectedImage);
			if (value != null) {
				getElement().setAttribute("mouseOverSelectedImage", value);
			} else {
				getElement().removeAttribute("mouseOverSelectedImage");
			}
		}
	}

	/** 
	 * Get the list of {@link ICommandListener} instances for the RadioButton.onCommand event. 
	 * @return An object of type {@link Vector} containing a list of {@link ICommandListener} instances, or null if none exist. 
	 */
	public Vector getCommandListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCOMMAND);
		}
	}

	/** 
	 * Add a {@link ICommandListener} to the list of listeners for the RadioButton.onCommand event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addCommandListener(ICommandListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCOMMAND);
		}
	}

	/** 
	 * Remove a {@link ICommandListener} from the list of listeners for the RadioButton.onCommand event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeCommandListener(ICommandListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCOMMAND);
		}
	}

	/** 
	 * Get the list of {@link IToggleButtonStateChangeListener} instances for the RadioButton.onSelect event. 
	 * @return An object of type {@link Vector} containing a list of {@link IToggleButtonStateChangeListener} instances, or null if none exist. 
	 */
	public Vector getSelectListeners() 
	{
		synchronized (getDomLockObject())
		{
			// onSelect keeps its own listener list, separate from onStateChange, even though both
			// take IToggleButtonStateChangeListener.
			return getEventListeners(EventType.ONSELECT);
		}
	}

	/** 
	 * Add a {@link IToggleButtonStateChangeListener} to the list of listeners for the RadioButton.onSelect event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addSelectListener(IToggleButtonStateChangeListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONSELECT);
		}
	}

	/** 
	 * Remove a {@link IToggleButtonStateChangeListener} from the list of listeners for the RadioButton.onSelect event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeSelectListener(IToggleButtonStateChangeListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONSELECT);
		}
	}

	/** 
	 * Get the list of {@link IToggleButtonStateChangeListener} instances for the RadioButton.onStateChange event. 
	 * @return An object of type {@link Vector} containing a list of {@link IToggleButtonStateChangeListener} instances, or null if none exist. 
	 */
	public Vector getStateChangeListeners() 
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONSTATECHANGE);
		}
	}

	/** 
	 * Add a {@link IToggleButtonStateChangeListener} to the list of listeners for the RadioButton.onStateChange event. 
	 * @param listener The listener instance to add to the current list. 
	 */
	public void addStateChangeListener(IToggleButtonStateChangeListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/** 
	 * Remove a {@link IToggleButtonStateChangeListener} from the list of listeners for the RadioButton.onStateChange event. 
	 * @param listener The listener instance to remove from the current list. 
	 */
	public void removeStateChangeListener(IToggleButtonStateChangeListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/** 
	 * Get the 'pressedSelectedImage' property of this RadioButton. 
	 * @return The 'pressedSelectedImage' property value, or null if the property is not set. 
	 */
	public String getPressedSelectedImage() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("pressedSelectedImage");
		}
	}

	/** 
	 * Set the 'pressedSelectedImage' property of this RadioButton. 
	 * @param pressedSelectedImage The new 'pressedSelectedImage' property value, or null to clear the property value. 
	 */
	public void setPressedSelectedImage(String pressedSelectedImage)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (pressedSelectedImage != null) value = String.valueOf(pressedSelectedImage);
			if (value != null) {
				getElement().setAttribute("pressedSelectedImage", value);
			} else {
				getElement().removeAttribute("pressedSelectedImage");
			}
		}
	}

	/** 
	 * Get the 'selected' property of this RadioButton. 
	 * @return The 'selected' property value. 
	 */
	public boolean getSelected() 
	{
		synchronized (getDomLockObject())
		{
			// A missing or non-"true" 'selected' attribute reads as false, so a cleared button
			// reads as not selected.
			return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
		}
	}

	/** 
	 * Set the 'selected' property of this RadioButton. 
	 * @param selected The new 'selected' property value. 
	 */
	public void setSelected(boolean selected)
	{
		synchronized (getDomLockObject())
		{
			// Only this element's attribute is written, as "true" or "false". No other RadioButton
			// in the same group is changed here.
			String value = String.valueOf(selected);
			getElement().setAttribute("selected", value);
		}
	}

	/**
	 * Clear the 'selected' property of this RadioButton. 
	 */
	public void clearSelected() 
	{
		synchronized (getDomLockObject())
		{
			// After clearing, getSelected returns false, the same as setSelected(false).
			getElement().removeAttribute("selected");
		}
	}

	/** 
	 * Get the 'selectedImage' property of this RadioButton. 
	 * @return The 'selectedImage' property value, or null if the property is not set. 
	 */
	public String getSelectedImage() 
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("selectedImage");
		}
	}

	/** 
	 * Set the 'selectedImage' property of this RadioButton. 
	 * @param selectedImage The new 'selectedImage' property value, or null to clear the property value. 
	 */
	public void setSelectedImage(String selectedImage)
	{
		synchronized (getDomLockObject())
		{
			String value = null;
			if (selectedImage != null) value = String.valueOf(selectedImage);
			if (value != null) {
				getElement().setAttribute("selectedImage", value);
			} else {
				getElement().removeAttribute("selectedImage");
			}
		}
	}

	public void handleEvent(Application source, IEventParameters parameters)
	{
		// Command, select and state change are dispatched here. Select and state change both build
		// a ToggleButtonStateChangeEvent but notify different lists, so a listener gets only the
		// kind it was added for.
		EventType type = EventType.findType(parameters.getParameter("event"));

		if (type == EventType.ONCOMMAND) {
			Vector listeners = getCommandListeners();
			if (listeners != null)
			{
				CommandEvent event = new CommandEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((ICommandListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else if (type == EventType.ONSELECT) {
			Vector listeners = getSelectListeners();
			if (listeners != null)
			{
				// Built only when select listeners exist, and shared by all of them in the
				// Vector's order.
				ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((IToggleButtonStateChangeListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else if (type == EventType.ONSTATECHANGE) {
			Vector listeners = getStateChangeListeners();
			if (listeners != null)
			{
				ToggleButtonStateChangeEvent event = new ToggleButtonStateChangeEvent(parameters, source);
				for (int i=0; i<listeners.size(); i++)
				{
					((IToggleButtonStateChangeListener) listeners.elementAt(i)).processEvent(event);
				}
			}
		} else {
			// Every other event kind, including unrecognised names, goes to ButtonBase.
			super.handleEvent(source, parameters);
		}
	}
}
