package com.obnonor.xfc.types;

/**
 * Fixed set of message dialog kinds. The private constructor means these five constants are the
 * only instances, so a dialog kind can be tested with ==.
 */
public class MessageDialogType {
    protected String _value;

    public static final MessageDialogType INFO = new MessageDialogType("info");
    public static final MessageDialogType WARNING = new MessageDialogType("warning");
    public static final MessageDialogType PLAIN = new MessageDialogType("plain");
    public static final MessageDialogType ERROR = new MessageDialogType("error");
    public static final MessageDialogType QUESTION = new MessageDialogType("question");

    /**
     *
     * This constructor is private. The list of available types is fixed.
     *
     * @param value a String containing a property string constant (e.g., "info").
     */
    private MessageDialogType(String value) {
        this._value = value;
    }
    /**
     *
     * Returns string representation of this object.
     *
     */
    public String toString () {
        return _value;
    }

    /**
     * Returns the predefined <b>MessageDialogType</b> instance whose string form equals
     * the given value.
     * 
     * @param value a String naming one of the predefined types.
     * @return the matching instance, or null if the value is null or matches none.
     */
    public static MessageDialogType findType(String value) {
        if (value == null) {
            return null;
        }
        // Checks run in declaration order, but all the strings differ, so the order does not
        // change the result. Matching is case-sensitive: "Info" or "WARN" returns null.
        if (value.equals(INFO.toString())) {
            return INFO;
        }
        if (value.equals(WARNING.toString())) {
            return WARNING;
        }
        if (value.equals(PLAIN.toString())) {
            return PLAIN;
        }
        if (value.equals(ERROR.toString())) {
            return ERROR;
        }
        if (value.equals(QUESTION.toString())) {
            return QUESTION;
        }
        return null;
    }
}
