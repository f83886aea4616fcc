package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A color stop of a LinearGradient.
 */
public class Stop extends Component {
    /** Standard constructor. */
    Stop(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public Stop() {
        this(Component.createElement("stop", "http://openxal.org/ui/java"));
    }
}
