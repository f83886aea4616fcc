/*
 * Contract for tracking components and notifying change listeners; NO_PERSIST is a unique object
 * that getUiValue implementations return in place of a value, recognisable by identity.
 */
package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.mvc.listeners.UiComponentChangeListener;

public interface ComponentTracker {
    public static final Object NO_PERSIST = new Object();

    public void addChangeListener(UiComponentChangeListener listener);

    public void removeChangeListener(UiComponentChangeListener listener);

    public void startTracking(Component component, boolean protect);

    public void stopTracking(Component component);

    public Object getUiValue(Component component);
}
