/*
 * Page subclass that records whether it is modal; the flag is fixed at construction and read back
 * through isModal.
 */
package com.obnonor.referenceframework.core.page;

/**
 * Dialog - a page shown as a dialog, optionally modal.
 */

public class Dialog extends Page {

	boolean _isModal = false;

//--------------------------------------------------------------------------

	public Dialog( boolean isModal )
	{
		super();
		_isModal = isModal;
	}

//--------------------------------------------------------------------------

	public boolean isModal( )
	{
		return _isModal;
	}

//--------------------------------------------------------------------------

}
