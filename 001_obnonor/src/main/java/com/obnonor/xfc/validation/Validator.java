/*
 * Contract for checking a component's value, yielding message strings.
 */
package com.obnonor.xfc.validation;

import com.obnonor.nfc.components.Component;

public interface Validator {
    public String[] checkValidation(Component nfc, Object value);
}
