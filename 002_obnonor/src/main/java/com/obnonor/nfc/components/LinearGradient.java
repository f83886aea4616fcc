/*
 * Wraps a "linearGradient" XML element as a component. The id and the x1, y1, x2, y2 coordinates
 * are read and written directly as attributes of that element. Stop children are listed, added and
 * removed through the Component child list. Every accessor runs inside a block guarded by
 * getDomLockObject, so its element access does not interleave with other code holding the same
 * lock. Create listeners are stored by event type in the base class, and handleEvent delivers
 * matching incoming events to them.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GradientCoordinateType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class LinearGradient extends Component {
	/**
	 * Adopts an element that already exists instead of creating one; the public constructor
	 * funnels its new element through here.
	 */
	LinearGradient(Element element) {
		super.setElement(element);
	}

	public LinearGradient() {
		this((Element) createElement("linearGradient"));
	}

	public String getId() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("id");
			return var_retval;
		}
	}

	/**
	 * String.valueOf stores a null id as the text "null" rather than removing the attribute.
	 */
	public void setId(String p_id) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_id);
			this.getElement().setAttribute("id", var_value);
		}
	}

	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return this.getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener createListener) {
		synchronized (getDomLockObject()) {
			this.addEventListener(createListener, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener createListener) {
		synchronized (getDomLockObject()) {
			this.removeEventListener(createListener, EventType.ONCREATE);
		}
	}

	/**
	 * The stored attribute text is turned back into a type by GradientCoordinateType.findType,
	 * while setX1 writes String.valueOf of the value; x2, y1 and y2 use the same pairing.
	 */
	public GradientCoordinateType getX1() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("x1");
			GradientCoordinateType retval = GradientCoordinateType.findType(var_retval);
			return retval;
		}
	}

	public void setX1(GradientCoordinateType p_x1) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_x1);
			this.getElement().setAttribute("x1", var_value);
		}
	}

	public GradientCoordinateType getX2() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("x2");
			GradientCoordinateType retval = GradientCoordinateType.findType(var_retval);
			return retval;
		}
	}

	public void setX2(GradientCoordinateType p_x2) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_x2);
			this.getElement().setAttribute("x2", var_value);
		}
	}

	public GradientCoordinateType getY1() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("y1");
			GradientCoordinateType retval = GradientCoordinateType.findType(var_retval);
			return retval;
		}
	}

	public void setY1(GradientCoordinateType p_y1) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_y1);
			this.getElement().setAttribute("y1", var_value);
		}
	}

	public GradientCoordinateType getY2() {
		synchronized (getDomLockObject()) {
			String var_retval = this.getElement().getAttribute("y2");
			GradientCoordinateType retval = GradientCoordinateType.findType(var_retval);
			return retval;
		}
	}

	public void setY2(GradientCoordinateType p_y2) {
		synchronized (getDomLockObject()) {
			String var_value = String.valueOf(p_y2);
			this.getElement().setAttribute("y2", var_value);
		}
	}

	/**
	 * Keeps child order and only Stop instances, and returns null rather than an empty array both
	 * when there are no children and when none is a Stop.
	 */
	public Stop[] getStops() {
		synchronized (getDomLockObject()) {
			Component[] all = this.getChildren();
			if (all != null) {
				Vector policies = new Vector();
				for (int i = 0; i < all.length; i++) {
					if (all[i] instanceof Stop) {
						policies.addElement(all[i]);
					}
				}
				Stop[] retval = null;
				if (policies.size() > 0) {
					retval = new Stop[policies.size()];
					for (int i = 0; i < retval.length; i++) {
						retval[i] = (Stop) policies.elementAt(i);
					}
				}
				return retval;
			}
			return null;
		}
	}

	/**
	 * The index counts Stops only, not all children, and getStops returns null when there are
	 * none, so callers need at least index + 1 Stops. Java monitors are reentrant, so the nested
	 * getStops call takes the same lock again without blocking.
	 */
	public Stop getStop(int index) {
		synchronized (getDomLockObject()) {
			return (Stop) getStops()[index];
		}
	}

	/**
	 * Walks a snapshot array taken before any removal, so removing children does not shift the
	 * entries being iterated.
	 */
	public void removeAllStops() {
		synchronized (getDomLockObject()) {
			Stop[] existing = getStops();
			if (existing != null) {
				for (int i = 0; i < existing.length; i++) {
					super.remove(existing[i]);
				}
			}
		}
	}

	/**
	 * For children [Stop, other component, Stop], index 1 removes the third child, because the
	 * index points into the filtered Stop list.
	 */
	public void removeStop(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getStops()[index]);
		}
	}

	public void addStop(Stop comp) {
		synchronized (getDomLockObject()) {
			super.add(comp);
		}
	}

	public void removeStop(Stop comp) {
		synchronized (getDomLockObject()) {
			super.remove(comp);
		}
	}

	/**
	 * Only the listener lookup takes the DOM lock, so listeners run outside it. A create event
	 * ends here even with no listeners registered; every other event goes to the base class.
	 */
	public void handleEvent(Application app, IEventParameters parms) {
		Vector listeners = null;
		EventType event = EventType.findType(parms.getParameter("event"));
		if (event == EventType.ONCREATE) {
			listeners = getCreateListeners();
			if (listeners != null) {
				CreateEvent clickEvent = new CreateEvent(parms, app);
				for (int i = 0; i < listeners.size(); i++) {
					ICreateListener target = (ICreateListener) listeners.elementAt(i);
					target.processEvent(clickEvent);
				}
			}
			return;
		}
		super.handleEvent(app, parms);
	}

}
