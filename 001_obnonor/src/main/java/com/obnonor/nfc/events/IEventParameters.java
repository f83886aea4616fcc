package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

/**
 * The parameters of one client event as the dispatcher (NfcEventServlet on the server, NfcEventMco
 * on the client) hands them to ApplicationImpl.fireEvent: named string values such as "id" and
 * "event", the component lookup of the dispatching side, and the value returned to the caller.
 */
public interface IEventParameters {

	/**
	 * Returns the named parameter of the event, or null when the event does not carry it.
	 */
	public String getParameter(String name);

	/**
	 * Sets the value handed back to the dispatcher once the listeners have run.
	 */
	public void setEventReturnObject(Object value);

	public Object getEventReturnObject();

	/**
	 * Finds the component with the given id for this event, or null when there is none.
	 */
	public Component getEventComponent(Application application, String id);
}
