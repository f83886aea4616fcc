// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags.xal;

import com.obnonor.client.tags.AwtComponentBridge;

import java.awt.Container;

/**
 * Stand-in for the client runtime host (not rebuilt here): a tag shown by an AWT container that
 * holds the components of its child tags. init() creates the component, then hands the
 * element's attributes to onAttributeSet.
 */
public class ContainerBridge extends AwtComponentBridge
{
    public void init()
    {
        super.init();
        parseInitialAttributes(getElement());
    }

    public Container getUiComponent()
    {
        return (Container) super.getUiComponent();
    }

    /**
     * Sets the attribute back on the element, for a value the tag refused to change.
     */
    protected void writeBackAttribute(String name, String value)
    {
        if (value == null)
            getElement().removeAttribute(name);
        else
            getElement().setAttribute(name, value);
    }
}
