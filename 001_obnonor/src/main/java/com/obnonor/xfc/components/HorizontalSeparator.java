package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A horizontal line between components.
 */
public class HorizontalSeparator extends Separator {
    /** Standard constructor. */
    HorizontalSeparator(Element e) {
        // Adopts an existing element. The public constructor calls this with a new
        // horizontalSeparator element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public HorizontalSeparator() {
        this(Component.createElement("horizontalSeparator", "http://openxal.org/ui/java"));
    }
}
