package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.mvc.controllers.ControllerContext;
import com.obnonor.xfc.components.TextField;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ITextListener;

/**
 * This is the default renderer for instances of TextField.
*/
public class TextFieldRenderer extends TwoWayRenderer implements ITextListener,IBeforeActiveLostListener{
	
	/**
	 * Constructs a new TextFieldRenderer.
	 */
	public TextFieldRenderer(){}

	/**
	 * Instantiates the appropriate text field.
	 * @param context A controller context for dereferencing expressions and specifying
	 *  the text field to be created.
	 */
	public Component createComponent(ControllerContext context) {
		
	    // The context is not read; formatComponent sets the text afterwards.
	    
	    return new TextField();
	}

	/**
	 * Removes this renderer's listeners from the given component.
	 * @param comp The text field whose listeners are to be removed.
	 * @see com.obnonor.xfc.listeners.ITextListener
	 */   
	protected void removeComponentListener(Component comp) {
	    ((TextField) comp).removeEditListener(this);
	    ((TextField) comp).removeBeforeActiveLostListener(this);
	}

	/**
	 * Adds the listeners for this model to the given component.
	 * @param comp The text field to which listeners are to be added.
	 * @see com.obnonor.xfc.listeners.ITextListener
	 */   
	protected void addComponentListener(Component comp, boolean order) {
	    ((TextField) comp).addEditListener(this);
	    // The before-active-lost listener is added only when order is true; the edit listener is
	    // always added.
	    if (order) ((TextField) comp).addBeforeActiveLostListener(this);
	}

	/**
	 * Obtains the text value of the given component.
	 * @param comp The text field whose text value is to obtained.
	 */   
	public Object getUiValue(Component comp) {
	    return ((TextField) comp).getText();
	}

	/**
	 * Obtains the node's value for the text and sets the text of the component to the value.
	 * @param comp The text field whose text is being set.
	 * @param context A controller context for dereferencing expressions and obtaining a value.
	 */
	public void formatComponent(Component comp, ControllerContext context) {
		String value = null;
	    // Without this check String.valueOf would turn a null value into the text "null"; null is
	    // passed through instead.
	    if (context.getValue() != null) value = String.valueOf(context.getValue());
		((TextField) comp).setText(value);
	}
	
	/**
	 * Each text edit is reported to every registered change listener.
	 */
	public void processEvent(TextEvent e) {
		this.componentChanged(e.getSource());
	}
	
	public void processEvent(BeforeActiveLostEvent e) {
		// The default handler is cancelled unless some listener returns true, and so also whenever
		// no listeners are registered.
		if (!this.componentBeforeFocusLost(e.getSource()))e.cancelDefaultHandler();
	}
}
