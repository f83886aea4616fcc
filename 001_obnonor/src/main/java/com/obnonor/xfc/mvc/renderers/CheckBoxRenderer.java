/*
 * Binds a CheckBox to a model value that is treated as a boolean string. Formatting ticks the box
 * only when the value's string form is "true", and reading back gives the string "true" or
 * "false". State changes, and for editable boxes the pending loss of active state, are forwarded
 * to the inherited TwoWayRenderer handling.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.CheckBox;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IToggleButtonStateChangeListener;

public class CheckBoxRenderer extends TwoWayRenderer implements IToggleButtonStateChangeListener, IBeforeActiveLostListener {
    /**
     * The state listener is always added, but the before-active-lost listener only for editable
     * components; removal below detaches both either way.
     */
    protected void addComponentListener(Component component, boolean editable) {
        CheckBox ui = (CheckBox) component;
        ui.addStateChangeListener(this);
        if (editable)
            ui.addBeforeActiveLostListener(this);
    }

    public void formatComponent(Component activeComponent, ControllerContext controllerContext) {
        CheckBox ui = (CheckBox) activeComponent;

        // lets detect what value we should look for
        String value = ui.getElement().getAttribute(VALUE);
        if (value == null)
            value = ui.getText();

        Object data = controllerContext.getValue();
        if (data != null) {
            // The string forms are compared, so Boolean.TRUE or "true" ticks the box, while
            // "TRUE", "yes" or 1 clear it.
            if (("true").equals(String.valueOf(controllerContext.getValue()))) {
                ui.setSelected(true);
            } else {
                ui.clearSelected();
            }
        } else {
            ui.clearSelected();
        }
    }

    public Component createComponent(ControllerContext controllerContext) {
        return new CheckBox();
    }

    public Object getUiValue(Component component) {
        CheckBox ui = (CheckBox) component;
        return ui.getSelected() ? "true" : "false";
    }

    protected void removeComponentListener(Component component) {
        ((CheckBox) component).removeStateChangeListener(this);
        ((CheckBox) component).removeBeforeActiveLostListener(this);
    }

    public void processEvent(ToggleButtonStateChangeEvent event) {
        componentChanged(event.getSource());
    }

    public void processEvent(BeforeActiveLostEvent event) {
      componentBeforeFocusLost(event.getSource());
    }

    private static final String VALUE = "value";
}
