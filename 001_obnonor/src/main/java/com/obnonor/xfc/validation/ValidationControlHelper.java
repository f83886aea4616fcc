package com.obnonor.xfc.validation;

import com.obnonor.nfc.components.Component;

import java.util.Hashtable;
import java.util.Vector;

public class ValidationControlHelper {
    /**
      * Keys used in the listenerMap to partition the validation messages by type
      */
    private static final Integer KEY_VALIDATION_TYPE_INLINE = new Integer(ValidationMessageListener.VALIDATION_TYPE_INLINE);
    private static final Integer KEY_VALIDATION_TYPE_EDITED = new Integer(ValidationMessageListener.VALIDATION_TYPE_EDITED);
    private static final Integer KEY_VALIDATION_TYPE_RENDERED = new Integer(ValidationMessageListener.VALIDATION_TYPE_RENDERED);
    /**
     * Every known type bit, 1 | 4 | 2 = 7. A type with none of these bits set registers nothing.
     */
    private static final int ALL_MASK = KEY_VALIDATION_TYPE_INLINE.intValue() | KEY_VALIDATION_TYPE_EDITED.intValue() |
                                        KEY_VALIDATION_TYPE_RENDERED.intValue();
    /*
     * Map of validation listeners for notifications back to the UI controller.
     * The map uses Integer keys based on the type of validation event:
     *      INLINE, EDITED and RENDERED each have their own listener list.
     */
    Hashtable _validationListenerMap = new Hashtable(3);
    /**
     * Holds each listener once, however many types it was added for, so notifyRemove calls it
     * once.
     */
    Vector _allListeners = new Vector();

    /**
     * These flags are set on the first registration of a type and are never cleared here.
     */
    private boolean _hasInlineListener = false;
    private boolean _hasEditListener = false;
    private boolean _hasRenderListener = false;

    /**
     * Helper method for creating validation message listeners.
     * @param obj Used as the hashtable key for the validation mapping
     * @param lis The listener to add
     */
    private void addValidationMessageListener(Object obj, ValidationMessageListener lis) {
        Vector cur = (Vector)_validationListenerMap.get(obj);

        if (cur == null) { // create the entry
            cur = new Vector();
            _validationListenerMap.put(obj, cur);
        }
        // A repeat registration for the same type is ignored, so one event reaches a listener only
        // once.
        if (!cur.contains(lis))
            cur.addElement(lis);
    }

    public boolean hasInlineListener() {
        return _hasInlineListener;
    }

    public boolean hasEditListener() {
        return _hasEditListener;
    }

    public boolean hasRenderListener() {
        return _hasRenderListener;
    }


    /**
     * Add a validation message listener based on the validation message type. Typically validator controllers
     * that support inline validation will use this method. Using the type, the UI controller is responsible
     * for attaching the listener to one or more widgets. For INLINE and EDITED, adding the listener
     * after construction of the widget is sufficient as the validation is based on edits done by the user.
     * For RENDERED, it is necessary for the UI controller to attach the listener
     * at the time the nfc component is constructed in order for all possible events to be caught.
     * @param lis ValidationMessageListener
     * @param validationControlType Specifies which events force validation--required
     *  A value 0 will be ignored, but the call otherwise has no affect on the
     *       state of the listener.
     */
    public void addValidationMessageListener(ValidationMessageListener lis, int validationControlType) {
        // catch reset--return without adding the listener
        if ((validationControlType & ALL_MASK) == 0)
            return;

        // add it to the big list (used for notifying onComponentRemoved)
        if (!_allListeners.contains(lis))
            _allListeners.addElement(lis);
        // add it to the appropriate per event type list
        if ((validationControlType & ValidationMessageListener.VALIDATION_TYPE_INLINE) != 0) {
            // The bits are tested separately, so a mask of 5 puts the listener in both the INLINE
            // and EDITED lists.
            _hasInlineListener = true;
            addValidationMessageListener(KEY_VALIDATION_TYPE_INLINE, lis);
        }
        if ((validationControlType & ValidationMessageListener.VALIDATION_TYPE_EDITED) != 0) {
            _hasEditListener = true;
            addValidationMessageListener(KEY_VALIDATION_TYPE_EDITED, lis);
        }
        if ((validationControlType & ValidationMessageListener.VALIDATION_TYPE_RENDERED) != 0) {
            _hasRenderListener = true;
            addValidationMessageListener(KEY_VALIDATION_TYPE_RENDERED, lis);
        }
    }

    /**
     * Notify listeners registered for the event number. The event should be one of
     * the the VALIDATION_TYPE_* static fields. Passing a null message list is recognized
     * as a validation success and causes the
     * ValidationMessageListener.onValidationSuccess method to be called on the listener(s).
     */
    public void notifyListeners(int event, String msgs[], Component src) {
        // Lists are keyed by a single type value. A combined value such as 3 matches no list, so
        // no listener is notified.
        Vector cur = (Vector)_validationListenerMap.get(new Integer(event));

        // Nothing is registered for this type, so the event is dropped without error.
        if (cur == null) return;

        for (int i = 0; i < cur.size(); i++) {
            ValidationMessageListener lis =
                (ValidationMessageListener)cur.elementAt(i);

            // Only null means success. An empty message array is still reported as a failure.
            if (msgs != null)
                lis.onValidationFailure(msgs, src, event);
            else
                lis.onValidationSuccess(src, event);
        }
    }

    public void notifyRemove(Component cacheKey) {
            // Goes to every registered listener, whatever types it registered for.
            for (int i=0; i < _allListeners.size(); i++)
            /* Pass the nfc as the source instead of the control */
                ((ValidationMessageListener)_allListeners.elementAt(i)).onComponentRemoved(cacheKey);
    }
}
