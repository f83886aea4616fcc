/*
 * Defines the five message dialog kinds, "info", "warning", "plain", "error" and "question", as
 * one shared object each. toString returns the kind's string, and findType maps a string back to
 * its object, so the objects can be compared with ==.
 */
package com.obnonor.nfc.types;

public class MessageDialogType {
    protected String _value;

    public static final MessageDialogType INFO = new MessageDialogType("info");
    public static final MessageDialogType WARNING = new MessageDialogType("warning");
    public static final MessageDialogType PLAIN = new MessageDialogType("plain");
    public static final MessageDialogType ERROR = new MessageDialogType("error");
    public static final MessageDialogType QUESTION = new MessageDialogType("question");

    private MessageDialogType(String value) {
        _value = value;
    }

    public String toString() {
        return _value;
    }

    /**
     * Tests the five names in declaration order with exact, case-sensitive matching; null or any
     * other text returns null.
     */
    public static MessageDialogType findType(String type) {
        return (type == null ? null :
            (type.equals(INFO.toString()) ? INFO :
             (type.equals(WARNING.toString()) ? WARNING :
              (type.equals(PLAIN.toString()) ? PLAIN :
               (type.equals(ERROR.toString()) ? ERROR :
                (type.equals(QUESTION.toString()) ? QUESTION : null)
               )
              )
             )
            )
        );
    }
}
