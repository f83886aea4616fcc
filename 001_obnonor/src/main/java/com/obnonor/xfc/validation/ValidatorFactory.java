package com.obnonor.xfc.validation;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.util.Hashtable;

public class ValidatorFactory {

    private Hashtable _validators;
    private Log       _log;

    public ValidatorFactory() {
        _validators = new Hashtable();
        _log = LogFactory.getLog(ValidatorFactory.class.getName());
    }

    /**
     * Add the validator class to the factory's list of valid validators
     * using the specified type name.  If an old validator class
     * with the same name is replaced by the the new validator class,
     * then the old validator class is returned.
     */
    public Class addValidatorType(String typeName, Class validatorClass) {
        // A class that is not a Validator is logged and not stored. The class already registered
        // under the name, or null, is returned as with a replacement.
        if (!Validator.class.isAssignableFrom(validatorClass)) {
            // Got a bad validator
            _log.log(Log.ERROR,
                     "Invalid validator: Supplied validator class does not implement " +
                     Validator.class.getName() + " class: " + validatorClass.getName());
            return (Class) _validators.get(typeName);
        } else {
            // Hashtable.put returns the replaced class, or null if the name is new. A null name
            // throws NullPointerException.
            return (Class) _validators.put(typeName, validatorClass);
        }
    }

    /**
     * Constructs a new instance of the validator object
     * associated with the specified typeName key. The validator must
     * implement the Validator interface and have a public default constructor.
     * Returns null if no validator class is registered for the name.
     */
    public Validator getValidator(String typeName)
      throws InstantiationException, IllegalAccessException {

        // A null name throws NullPointerException here.
        Class validator = (Class)_validators.get(typeName);
        if (validator != null) {
            // Creates a new instance on every call. It fails if the class is abstract or lacks an
            // accessible no-argument constructor.
            return (Validator)validator.newInstance();
        }
        return null;
    }
}
