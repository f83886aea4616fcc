/*
 * Callbacks for a component changing, about to lose active state, or being removed.
 */
package com.obnonor.xfc.mvc.listeners;

import com.obnonor.nfc.components.Component;

public interface UiComponentChangeListener {
    public void componentChanged(Component component);
    public boolean componentBeforeActiveLost(Component component);
    public void componentRemoved(Component component);
}
