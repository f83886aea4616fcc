/*
 * Binds a Slider component to a horizontalSlider element, either one passed in or one created
 * here.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * A horizontal slider.
 */
public class HorizontalSlider extends Slider {
    /** Standard constructor. */
    HorizontalSlider(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public HorizontalSlider() {
        // Builds the element in the UI namespace, then chains to the element constructor.
        this(Component.createElement("horizontalSlider", "http://openxal.org/ui/java"));
    }
}
