package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A vertical slider.
 */
public class VerticalSlider extends Slider {
    /** Standard constructor. */
    VerticalSlider(Element e) {
        // Adopts an existing element. The public constructor supplies a new verticalSlider
        // element.
        super.setElement(e);
    }

    /** Standard constructor. */
    public VerticalSlider() {
        this(Component.createElement("verticalSlider", "http://openxal.org/ui/java"));
    }
}
