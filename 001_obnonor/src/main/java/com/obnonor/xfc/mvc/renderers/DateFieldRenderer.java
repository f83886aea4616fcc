/*
 * Binds a DateField to a model value purely as text. Formatting writes the value's string form, or
 * null, into the field, and reading returns the field's text without parsing it. Edit and command
 * notifications both feed the inherited change handling, and editable fields also report a pending
 * loss of active state.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.DateField;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.listeners.ITextListener;

public class DateFieldRenderer extends TwoWayRenderer implements ITextListener, ICommandListener, IBeforeActiveLostListener {

    public Component createComponent(ControllerContext controllerContext) {
        return new DateField();
    }

    protected void removeComponentListener(Component component) {
        ((DateField) component).removeEditListener(this);
        ((DateField) component).removeCommandListener(this);
        ((DateField) component).removeBeforeActiveLostListener(this);
    }

    /**
     * Before-active-lost is hooked only when the field is editable, yet removal detaches all three
     * listeners regardless.
     */
    protected void addComponentListener(Component component, boolean editable) {
        ((DateField) component).addEditListener(this);
        ((DateField) component).addCommandListener(this);
        if (editable)
            ((DateField) component).addBeforeActiveLostListener(this);
    }

    public Object getUiValue(Component component) {
        return ((DateField) component).getText();
    }

    public void formatComponent(Component component, ControllerContext controllerContext) {
        String value = null;
        // Both branches call setText, so a null model value clears the field rather than keeping
        // the old text.
        if (controllerContext.getValue() != null) {
            value = String.valueOf(controllerContext.getValue());
            ((DateField) component).setText(value);
        } else {
            ((DateField) component).setText(value);
        }
    }

    public void processEvent(TextEvent event) {
        componentChanged(event.getSource());
    }

    public void processEvent(CommandEvent event) {
        componentChanged(event.getSource());
    }

    public void processEvent(BeforeActiveLostEvent event) {
        // The check's result is not used, so loss of active state is not cancelled here.
        componentBeforeFocusLost(event.getSource());
    }
}
