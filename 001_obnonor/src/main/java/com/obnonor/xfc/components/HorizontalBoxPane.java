package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * Box pane that aligns other objects horizontally.
 */
public class HorizontalBoxPane extends BoxPane {
    /** Standard constructor. */
    HorizontalBoxPane(Element e) {
        // Adopts an existing element. The public constructor calls this with a new
        // horizontalBoxPane element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public HorizontalBoxPane() {
        this(Component.createElement("horizontalBoxPane", "http://openxal.org/ui/java"));
    }
}
