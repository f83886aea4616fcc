/*
 * Callback contract through which validation failures, successes and component removals reach a UI
 * controller, per event type.
 */
package com.obnonor.xfc.validation;

import com.obnonor.nfc.components.Component;

public interface ValidationMessageListener {
    /**
     * Values are distinct bits, so callers can OR them into one validationControlType mask.
     */
    public static final int VALIDATION_TYPE_INLINE = 1;
    public static final int VALIDATION_TYPE_RENDERED = 2;
    public static final int VALIDATION_TYPE_EDITED = 4;

    public void onValidationFailure(String messages[], Component src, int event);
    public void onValidationSuccess(Component src, int event);
    public void onComponentRemoved(Component src);

}
