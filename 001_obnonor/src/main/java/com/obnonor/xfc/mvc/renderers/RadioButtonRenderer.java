/*
 * Binds one RadioButton of a group to a shared model value. Each button stands for a string taken
 * from its value attribute or, lacking one, from its text. It is selected when the model value
 * equals that string, and only a selected button reports a value.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.RadioButton;
import com.obnonor.xfc.events.ToggleButtonStateChangeEvent;
import com.obnonor.xfc.listeners.IToggleButtonStateChangeListener;

public class RadioButtonRenderer extends TwoWayRenderer implements IToggleButtonStateChangeListener {

    /**
     * Only the state listener is used; the editable flag has no effect for radio buttons.
     */
    protected void addComponentListener(Component component, boolean editable) {
        ((RadioButton) component).addStateChangeListener(this);
    }

    public Component createComponent(ControllerContext controllerContext) {
        return new RadioButton();
    }

    public void formatComponent(Component component, ControllerContext controllerContext) {
        RadioButton ui = (RadioButton) component;

        // lets detect what value we should look for
        String value = ui.getElement().getAttribute(VALUE);
        if (value == null)
            value = ui.getText();

        // Uses the model value's equals, so an Integer 1 does not match a button whose value is
        // "1".
        if (controllerContext.getValue() != null && controllerContext.getValue().equals(value)) {
            ui.setSelected(true);
        } else {
            ui.clearSelected();
        }
    }

    public Object getUiValue(Component component) {
        RadioButton ui = (RadioButton) component;
        if (ui.getSelected()) {
            String value = ui.getElement().getAttribute(VALUE);
            if (value == null)
                value = ui.getText();

            return value;
        } else {
            // Unselected buttons return the NO_PERSIST marker rather than a value.
            return ComponentTracker.NO_PERSIST;
        }
    }

    protected void removeComponentListener(Component component) {
        ((RadioButton) component).removeStateChangeListener(this);
    }

    public void processEvent(ToggleButtonStateChangeEvent event) {
        componentChanged(event.getSource());
    }

    private static final String VALUE = "value";
}
