/*
 * Represents the two text selection policies "focused" and "always" as shared constants that
 * toString and findType convert to and from strings.
 */
package com.obnonor.nfc.types;

public class TextSelectionPolicyType {
    protected String _value;

    public static final TextSelectionPolicyType FOCUSED = new TextSelectionPolicyType("focused");
    public static final TextSelectionPolicyType ALWAYS = new TextSelectionPolicyType("always");

    private TextSelectionPolicyType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Only these two exact strings match; null or anything else returns null.
     */
    public static TextSelectionPolicyType findType(String type) {
        return (type == null ? null :
            (type.equals(FOCUSED.toString()) ? FOCUSED :
             (type.equals(ALWAYS.toString()) ? ALWAYS : null)
            )
        );
    }
}
