/*
 * Binds a SoloPane component to a left element, either one passed in or one created here.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The left component.
 */
public class Left extends SoloPane {
    /** Standard constructor. */
    Left(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public Left() {
        // Builds the element, then chains to the element constructor.
        this(Component.createElement("left", "http://openxal.org/ui/java"));
    }
}
