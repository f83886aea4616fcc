package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A vertical tool bar.
 */
public class VerticalToolBar extends ToolBar {
    /** Standard constructor. */
    VerticalToolBar(Element e) {
        // Adopts an existing element. The public constructor calls this with a new
        // verticalToolBar element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public VerticalToolBar() {
        this(Component.createElement("verticalToolBar", "http://openxal.org/ui/java"));
    }
}
