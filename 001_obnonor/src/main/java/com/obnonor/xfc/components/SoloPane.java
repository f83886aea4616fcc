package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A pane that holds only one child: the base of Left, Right, Top and Bottom.
 */
public abstract class SoloPane extends Component {

    SoloPane(Element element) {
        super.setElement(element);
    }

    protected SoloPane() {
        this(createElement("soloPane", "http://openxal.org/ui/java"));
    }

    /** Function to call when the component is completely created. */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /** Returns the child component, or null if there is none. */
    public Component getChild() {
        return super.getChild(0);
    }

    /** Sets the child component, replacing the current child if there is one. */
    public void setChild(Component comp) {
        synchronized (getDomLockObject()) {
            Component[] children = getChildren();
            if (children != null && children.length > 0) {
                replaceComponent(children[0], comp);
                return;
            }
            super.add(comp);
        }
    }

    /** Removes the child. */
    public void removeChild(Component comp) {
        synchronized (getDomLockObject()) {
            super.remove(comp);
        }
    }

    /** Handles the create event; other events go to the superclass. */
    public void handleEvent(Application app, IEventParameters params) {
        if (EventType.findType(params.getParameter("event")) == EventType.ONCREATE) {
            Vector list = getCreateListeners();
            if (list != null) {
                CreateEvent evt = new CreateEvent(params, app);
                for (int x = 0; x < list.size(); x++) {
                    ((ICreateListener) list.elementAt(x)).processEvent(evt);
                }
            }
            return;
        }
        super.handleEvent(app, params);
    }
}
