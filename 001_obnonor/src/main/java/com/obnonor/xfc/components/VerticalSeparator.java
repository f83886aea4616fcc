package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A vertical line between components.
 */
public class VerticalSeparator extends Separator {
    /** Standard constructor. */
    VerticalSeparator(Element e) {
        // Adopts an existing element. The public constructor calls this with a new
        // verticalSeparator element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public VerticalSeparator() {
        this(Component.createElement("verticalSeparator", "http://openxal.org/ui/java"));
    }
}
