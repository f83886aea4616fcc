/*
 * Button component whose "default" flag lives as an attribute on its backing element. Its command
 * listeners are registered under the ONCOMMAND event type. handleEvent dispatches incoming events:
 * command events go to the registered listeners, all others to the superclass.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Button extends ButtonBase
{
	
	Button(Element element)
	{
		super.setElement(element);
	}

	
	public Button()
	{
		this(Component.createElement("button", "http://openxal.org/ui/java"));
	}

	
	/**
	 * Reads true only when the attribute text equals "true" ignoring case, so a cleared or
	 * unrecognised value reads as false.
	 */
	public boolean getDefault()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("default"))).booleanValue();
		}
	}

	public void setDefault(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("default", stringValue);
		}
	}

	public void clearDefault()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("default");
		}
	}

	public Vector getCommandListeners()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getEventListeners(EventType.ONCOMMAND);
		}
	}

	public void addCommandListener(ICommandListener listener)
	{
		synchronized (this.getDomLockObject())
		{
			this.addEventListener(listener, EventType.ONCOMMAND);
		}
	}

	public void removeCommandListener(ICommandListener listener)
	{
		synchronized (this.getDomLockObject())
		{
			this.removeEventListener(listener, EventType.ONCOMMAND);
		}
	}

	
	/**
	 * The event name in params picks the path. A command event is wrapped once in a CommandEvent
	 * that every listener shares, and listeners are called in list order. The method then returns
	 * even when no listeners exist, so the superclass never sees command events.
	 */
	public void handleEvent(Application app, IEventParameters params)
	{
		Object listener = null;

		if (EventType.findType(params.getParameter("event")) == EventType.ONCOMMAND)
		{
			Vector listeners = this.getCommandListeners();
			if (listeners != null)
			{
				CommandEvent evt = new CommandEvent(params, app);

				for (int i = 0; i < listeners.size(); i++)
				{
					listener = listeners.elementAt(i);

					((ICommandListener) listener).processEvent(evt);
				}
			}

			return;
		}

		super.handleEvent(app, params);
	}

}
