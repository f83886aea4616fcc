package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.TextArea;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ITextListener;

/**
 * This is the default renderer for instances of TextArea.
 * When the component's text changes, this renderer notifies
 * its change listeners.
 * @see com.obnonor.xfc.mvc.renderers.TwoWayRenderer
*/
public class TextAreaRenderer extends TwoWayRenderer implements ITextListener,IBeforeActiveLostListener{
	
	/**
	 * Constructs a new TextAreaRenderer.
	 */
	public TextAreaRenderer() {}
	
	/**
	 * Instantiates the appropriate text area.
	 * @param context A controller context for dereferencing expressions and specifying
	 *  the text area to be created.
	 */
	public Component createComponent(ControllerContext context) {
	    // The context is not read; the text is applied later by formatComponent.
	    return new TextArea();
	}

	/**
	 * Removes this renderer's listeners from the given component.
	 * @param comp The text area whose listeners are to be removed.
	 * @see com.obnonor.xfc.listeners.ITextListener
	 */   
	protected void removeComponentListener(Component comp) {
	    ((TextArea) comp).removeEditListener(this);
	    ((TextArea) comp).removeBeforeActiveLostListener(this);
	}

	/**
	 * Adds listeners to the given component.
	 * @param comp The text area to which listeners are to be added.
	 * @see com.obnonor.xfc.listeners.ITextListener
	 */   
	protected void addComponentListener(Component comp, boolean order) {
	    ((TextArea) comp).addEditListener(this);
	    // The edit listener is always added, but the before-active-lost listener is added only
	    // when order is true; removeComponentListener removes both either way.
	    if (order) ((TextArea) comp).addBeforeActiveLostListener(this);
	    
	}

	/**
	 * Obtains the text of the component.
	 * @param comp The text area whose text is to be obtained.
	 * @see com.obnonor.xfc.listeners.ITextListener
	 * @return A string for the text value of the given component.
	 */   
	public Object getUiValue(Component comp) {
	    // This value is what change listeners read back after componentChanged fires.
	    return ((TextArea) comp).getText();
	}

	/**
	 * Obtains the node's value for the text and sets the text of the component to the value.
	 * @param comp The text area whose text is being set.
	 * @param context A controller context for dereferencing expressions and obtaining a value.
	 */
	public void formatComponent(Component comp, ControllerContext context) {
		String value = null;
	    // The null check matters because String.valueOf on a null Object gives the text "null"; a
	    // null value sets null instead. A value of 42 sets "42".
	    if (context.getValue() != null) value = String.valueOf(context.getValue());
	    ((TextArea) comp).setText(value);
	}
	
	/**
	 * Each text edit is forwarded to every registered change listener.
	 */
	public void processEvent(TextEvent e) {
		this.componentChanged(e.getSource());
	}
	
	/**
	 * Losing focus is cancelled unless some listener returns true, as for a text field.
	 */
	public void processEvent(BeforeActiveLostEvent e) {
		if (!this.componentBeforeFocusLost(e.getSource()))e.cancelDefaultHandler();
	}
}
