/*
 * Binds a ToolBar component to a horizontalToolBar element, either one passed in or one created
 * here.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A horizontal tool bar.
 */
public class HorizontalToolBar extends ToolBar {
    /** Standard constructor. */
    HorizontalToolBar(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public HorizontalToolBar() {
        // Builds the element in the UI namespace, then chains to the element constructor.
        this(Component.createElement("horizontalToolBar", "http://openxal.org/ui/java"));
    }
}
