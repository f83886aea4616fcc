package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The top component.
 */
public class Top extends SoloPane {
    /** Standard constructor. */
    Top(Element e) {
        // Adopts an existing element. The public constructor supplies a new top element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public Top() {
        this(Component.createElement("top", "http://openxal.org/ui/java"));
    }
}
