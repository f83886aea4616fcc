package com.obnonor.xfc.mvc.listeners;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.mvc.controllers.FormController;

import java.util.Vector;

/**
 * Interface for notifying registered listeners of events on the
 * <code>FormController</code> object.   Listener methods are for specific
 * events like populate, validate, stored.  These methods will be called by the
 * <code>FormController</code> for which they are registered.
 */
public interface FormControlListener {
    /**
     *  Called by the <code>FormController</code> during the validation of the
     * form's data.  This is called with the entire list of form elements has been processed
     * and the combinations of values is to be checked.  This will be called after the
     * field level validations have passed.
     * @param controller is the instance of a <code>FormController</code> that
     * is interesting in validating it's data
     * @param data is a collection of <code>UserData</code> objects for each
     * component/button in the form.
     * @return  true if the provided data is valid and false otherwise.
     */
    boolean isFormValid(FormController controller, Vector data);

    /**
     * Called by the <code>FormController</code> when the data collected has been stored
     * in the table for which the form is designed
     * @param controller is the <code>FormController</code> that has finished
     * storing the data.
     */
    void formDataStored(FormController controller);

    /**
     * Called by the <code>FormController</code> whenever a new <code>Component
     * </code> object has been registered
     * @param component  is the <code>Component</code> that was just registered
     * @param controller is the <code>FormController</code> that is managing the newly
     * registered component.
     */
    void componentRegistered(Component component,
                             FormController controller);

    /**
     * Called by the <code>FormController</code> whenever a component changes
     * @param component  the <code>Component</code> object that has just changed
     * @param controller the <code>FormController</code> that is managing the
     * component that has changed.
     */
    void componentChanged(Component component, FormController controller);
}
