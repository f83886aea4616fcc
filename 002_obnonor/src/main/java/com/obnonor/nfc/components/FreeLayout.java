/*
 * Represents a freeLayout XML element used as a LayoutManager that carries only an id attribute,
 * read and written while holding the DOM lock monitor, plus create-event listeners. handleEvent
 * builds one CreateEvent for ONCREATE and passes it to every registered create listener, sending
 * other events to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class FreeLayout extends Component
	implements LayoutManager
{
	FreeLayout(Element freeLayoutElement) {
		super.setElement(freeLayoutElement);
	}
	
	public FreeLayout() {
		this(Component.createElement("freeLayout"));
	}
	
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	public void setId(String id)
	{
		synchronized (getDomLockObject())
		{
			// A null id is stored as the text null, which getId then returns as an ordinary
			// string.
			String valueStr=String.valueOf(id);
			getElement().setAttribute("id",valueStr);
		}
	}
	
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONCREATE);
		}
	}
	
	public void handleEvent(Application app, IEventParameters parameters) {
		Vector listeners=null;
		int i, size;
		EventType evType=EventType.findType(parameters.getParameter("event"));

		if( evType==EventType.ONCREATE)
		{
			listeners=getCreateListeners();
			// A null list means no create listener was registered, so no event is built.
			if( listeners!=null) {
				CreateEvent event=new CreateEvent(parameters, app);
				for(i=0, size=listeners.size(); i<size; i++) {
					ICreateListener listener=(ICreateListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		}
		else
			super.handleEvent(app, parameters);
	}
}
