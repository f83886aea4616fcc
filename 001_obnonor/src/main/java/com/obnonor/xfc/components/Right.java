package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The right component.
 */
public class Right extends SoloPane {
    /** Standard constructor. */
    Right(Element e) {
        // Adopts an existing element. The public constructor supplies a new right element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public Right() {
        this(Component.createElement("right", "http://openxal.org/ui/java"));
    }
}
