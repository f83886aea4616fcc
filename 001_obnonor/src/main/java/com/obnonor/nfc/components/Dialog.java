package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
This class represents a dialog based on a window.
@see com.obnonor.nfc.components.RootPane
*/
public class Dialog extends Window
	{
	/**
	Package only constructor for use by the framework itself. The general
	application should dynamically create objects of this type using
	the default constructor and then connecting them to the desired place
	within the overall document.
	@see #Dialog()
	*/
	Dialog(Element domElement)
		{
		// This wraps an existing element. The modal accessors read and write its "modal"
		// attribute.
		super.setElement(domElement);
		}


	/**
	General use constructor that does not allow a tabular pane to
	be specified for greater flexibility. An application
	should construct one of these dialog objects and then
	use the Application.setRootPane method to make it a top level pane.
	@see Application#setRootPane(RootPane)
	*/
	public Dialog()
		{
		// This creates a new "dialog" element and passes it to the element constructor.
		this(Component.createElement("dialog"));
		}

	/**
	Gets the property that defines if the dialog is modal,
	which means the application will only process this dialog
	until it is hidden or setModal is set to false.
	@return boolean The value. True is modal. False when the
	property is not set.

	@see #setModal(boolean modal)
	*/
	public boolean getModal()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sAtt = null;
			sAtt = element.getAttribute("modal");
			// This is true only when the stored text is "true" in any letter case. A null text
			// gives false, which matches the documented default.
			return Boolean.valueOf(sAtt).booleanValue();
			}
		}
	/**
	Sets the property that defines if the dialog is modal,
	which means the application will only process this dialog
	until it is hidden or setModal is set to false.
	@param modal The value. True is modal.

	@see #getModal()
	*/
	public void setModal(boolean modal)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			// This always writes "true" or "false"; only clearModal removes the attribute.
			String sValue = String.valueOf(modal);
			element.setAttribute("modal", sValue);
			}
		}
	/**
	Clears the property that defines if the dialog is modal,
	which means the application will only process this dialog
	until it is hidden or setModal is set to false.

	@see #setModal(boolean modal)
	*/
	public void clearModal()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			element.removeAttribute("modal");
			}
		}
	}
