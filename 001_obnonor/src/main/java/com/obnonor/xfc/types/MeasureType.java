package com.obnonor.xfc.types;

/**
 * Describes measurement properties.
 * 
 * 
 */
public class MeasureType {
    protected String _value;

    /**
     * Creates a measure from its string form.
     * 
     * @param value
     *            a String containing the measurement.
     */
    public MeasureType(String value) {
        this._value = value;
    }

    /**
     * 
     * Returns string representation of this object.
     * 
     */
    public String toString() {
        return _value;
    }

    /**
     * Constructs a <b>MeasureType</b> instance from a String value.
     * 
     * @param value
     *            a String from which a measure can be constructed.
     * @return a new instance, or null if the value is null.
     */
    public static MeasureType findType(String value) {
        if (value == null) {
            return null;
        }
        // Each call returns a new object, so two results for the same string are not ==. Compare
        // their toString values instead.
        return new MeasureType(value);
    }
}
