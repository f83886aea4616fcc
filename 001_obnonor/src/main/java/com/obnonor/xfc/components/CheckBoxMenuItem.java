package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

public class  CheckBoxMenuItem extends CheckBox {
    /**
     * Java first inserts an implicit call to CheckBox(), which creates and sets a checkBox
     * element. The setElement call here then replaces that element with the given one.
     */
    CheckBoxMenuItem(Element element) {
        super.setElement(element);
    }

    public CheckBoxMenuItem() {
        // Uses the checkBoxMenuItem element name. All CheckBox attributes and listeners apply to
        // it unchanged.
        this(Component.createElement("checkBoxMenuItem", "http://openxal.org/ui/java"));
    }

    /**
     * This property indicates to the CSS how a menu item is to be drawn.
     * 
     * 
     * @return False indicates that no special
     * emphasis is to be given to the menu item.  True indicates that the
     * component should be specially emphasized (such as when the user
     * moves the pointer over the item).
     * 
     */
    public boolean getHighlighted() {
        synchronized (this.getDomLockObject()) {
            // An absent attribute, or any text other than "true" in any case, reads as false.
            return Boolean.valueOf(this.getElement().getAttribute("highlighted"));
        }
    }
    /**
     * This property indicates to the CSS how a menu item is to be drawn.
     * 
     * 
     * @param value False indicates that no special
     * emphasis is to be given to the menu item.  True indicates that the
     * component should be specially emphasized (such as when the user
     * moves the pointer over the item).
     * 
     */
    public void setHighlighted(boolean value) {
        synchronized (this.getDomLockObject()) {
            final String strValue;
            strValue = String.valueOf(value);
            this.getElement().setAttribute("highlighted", strValue);
        }
    }
    /**
     * This property indicates to the CSS how a menu item is to be drawn.
     * 
     * 
     */
    public void clearHighlighted() {
        synchronized (this.getDomLockObject()) {
            // This removes the attribute rather than writing "false", and getHighlighted returns
            // false in both cases.
            this.getElement().removeAttribute("highlighted");
        }
    }

    
}
