// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags;

import java.awt.Component;

/**
 * Stand-in for the client runtime host (not rebuilt here): a tag shown by an AWT component. The
 * stand-in does not draw: the component is a plain lightweight container, so the tree of
 * components follows the tree of tags without a display.
 */
public class AwtComponentBridge extends AbstractTagImpl
{
    private Component _uiComponent;

    public void init()
    {
        super.init();
        if (_uiComponent == null)
            createUiComponent();
    }

    protected void createUiComponent()
    {
        setUiComponent(new java.awt.Container());
    }

    public void setUiComponent(Component component)
    {
        _uiComponent = component;
    }

    public Component getUiComponent()
    {
        return _uiComponent;
    }

    public Object getPeer()
    {
        return _uiComponent;
    }
}
