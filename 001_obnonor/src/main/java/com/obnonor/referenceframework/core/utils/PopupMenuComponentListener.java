package com.obnonor.referenceframework.core.utils;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * This listener is responsible to position the popup once is displayed and 
 * needs to have access to the component that should be aligned to.
 */
public class PopupMenuComponentListener implements ComponentListener {
	Component _component = null;
	
	/**
	 * The constructor registers the listener on the component. component must not be null.
	 */
	public PopupMenuComponentListener(Component component) {
		super();
		_component = component;
		_component.addComponentListener(this);
	}
	
	/**
	 * Call this only once, because it nulls the component and a second call fails.
	 */
	public void cleanup() {
		_component.removeComponentListener(this);
		_component =  null;
	}

	@Override
	public void componentResized(ComponentEvent ce) {
		//  This method is not used.
	}

	@Override
	public void componentMoved(ComponentEvent ce) {
		//  This method is not used.
	}

	@Override
	public void componentShown(ComponentEvent ce) {
		// The popup is repositioned every time the component is shown.
		MenuHelper.positionPopupMenu();
	}

	@Override
	public void componentHidden(ComponentEvent ce) {
		//  This method is not used.
	}

}
