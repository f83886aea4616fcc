package com.obnonor.xfc.validation;

/*
 * Any controller that has inline validation support should implement an
 * addValidationMessageListener method. The listener is attached to the appropriate
 * nfc components or widgets depending on the validation control type:
 *    INLINE, after editing or when rendered.
 */
public interface ValidatingController {
    /**
     * validationControlType is a bit mask of the ValidationMessageListener VALIDATION_TYPE_*
     * values.
     */
    public void addValidationMessageListener(ValidationMessageListener lis, int validationControlType);
}
