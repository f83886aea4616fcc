/*
 * Abstract base holding the button attributes its subclasses share: access key,
 * focus-on-activation flag, mouse-over and pressed images, shortcut and shortcut text. Each
 * accessor reads or writes one attribute of the backing element while holding the DOM lock object,
 * so these updates do not interleave with other code that locks the same object.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

public abstract class ButtonBase extends Label
{
	
	ButtonBase(Element element)
	{
		super.setElement(element);
	}

	
	/**
	 * Subclass constructors that take an Element, such as Button(Element), reach this constructor
	 * through the implicit super() call before their own setElement runs.
	 */
	protected ButtonBase()
	{
		this(Component.createElement("buttonBase", "http://openxal.org/ui/java"));
	}

	
	public String getAccessKey()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("accessKey");
		}
	}

	/**
	 * Null removes the attribute instead of storing text. Any other string is stored unchanged,
	 * because String.valueOf on a String returns that string.
	 */
	public void setAccessKey(String value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (value != null)
			{
				stringValue = String.valueOf(value);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("accessKey", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("accessKey");
			}

		}
	}

	/**
	 * Only "true", ignoring case, reads as true; a missing attribute reads as false.
	 */
	public boolean getFocusOnActivation()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("focusOnActivation"))).booleanValue();
		}
	}

	/**
	 * setFocusOnActivation(false) writes the text "false", while clearFocusOnActivation removes
	 * the attribute. Both then read as false, but only the first leaves an explicit value on the
	 * element.
	 */
	public void setFocusOnActivation(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("focusOnActivation", stringValue);
		}
	}

	public void clearFocusOnActivation()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("focusOnActivation");
		}
	}

	
	public String getMouseOverImage()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("mouseOverImage");
		}
	}

	/**
	 * Follows the same null-means-remove rule as setAccessKey.
	 */
	public void setMouseOverImage(String value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (value != null)
			{
				stringValue = String.valueOf(value);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("mouseOverImage", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("mouseOverImage");
			}

		}
	}

	
	public String getPressedImage()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("pressedImage");
		}
	}

	public void setPressedImage(String value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (value != null)
			{
				stringValue = String.valueOf(value);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("pressedImage", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("pressedImage");
			}

		}
	}

	
	public String getShortcut()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("shortcut");
		}
	}

	/**
	 * Shortcut and shortcut text are separate attributes; setting one leaves the other untouched.
	 */
	public void setShortcut(String value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (value != null)
			{
				stringValue = String.valueOf(value);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("shortcut", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("shortcut");
			}

		}
	}

	
	public String getShortcutText()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("shortcutText");
		}
	}

	public void setShortcutText(String value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (value != null)
			{
				stringValue = String.valueOf(value);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("shortcutText", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("shortcutText");
			}

		}
	}

	
}
