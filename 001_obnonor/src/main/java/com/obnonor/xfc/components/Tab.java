package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A tab of a TabPane; it holds the tab's content as its one child.
 */
public class Tab extends SoloPane {
    /** Standard constructor. */
    Tab(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public Tab() {
        this(Component.createElement("tab", "http://openxal.org/ui/java"));
    }
}
