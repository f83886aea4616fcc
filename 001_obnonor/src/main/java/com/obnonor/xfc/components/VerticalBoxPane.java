package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * Box pane that aligns other objects vertically.
 */
public class VerticalBoxPane extends BoxPane {
    /** Standard constructor. */
    VerticalBoxPane(Element e) {
        // Adopts an existing element. The public constructor calls this with a new
        // verticalBoxPane element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public VerticalBoxPane() {
        this(Component.createElement("verticalBoxPane", "http://openxal.org/ui/java"));
    }
}
