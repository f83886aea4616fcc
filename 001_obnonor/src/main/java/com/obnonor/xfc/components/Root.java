package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * The root component of a UI document ("xal", or "ui").
 */
public class Root extends Component {
    /** Standard constructor. */
    Root(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public Root() {
        this(Component.createElement("xal", "http://openxal.org/ui/java"));
    }
}
