/*
 * Table cell component whose wrapping, tooltip, edit, rich-text and sort settings are all
 * attributes on its backing element. Boolean settings have both set and clear forms. Enumerated
 * settings are written from, and decoded by, their type classes. Every accessor runs under the DOM
 * lock object.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.types.AutoWrapType;
import com.obnonor.xfc.types.DynamicTooltipType;
import com.obnonor.xml.Element;

public class Cell extends CellBase
{
	
	Cell(Element element)
	{
		super.setElement(element);
	}

	
	public Cell()
	{
		this(Component.createElement("cell", "http://openxal.org/ui/java"));
	}

	
	/**
	 * Separate from autoWrapType; setting either attribute never changes the other. Reads as true
	 * only for "true", ignoring case.
	 */
	public boolean getAutoWrap()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("autoWrap"))).booleanValue();
		}
	}

	public void setAutoWrap(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("autoWrap", stringValue);
		}
	}

	public void clearAutoWrap()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("autoWrap");
		}
	}

	
	/**
	 * The stored string is handed to AutoWrapType.findType, so the result depends entirely on that
	 * lookup.
	 */
	public AutoWrapType getAutoWrapType()
	{
		synchronized (this.getDomLockObject())
		{
			return AutoWrapType.findType(this.getElement().getAttribute("autoWrapType"));
		}
	}

	/**
	 * Stores String.valueOf(type), which is type.toString() for non-null input. The null check
	 * matters because String.valueOf on a null object gives the text "null"; here null removes the
	 * attribute instead.
	 */
	public void setAutoWrapType(AutoWrapType type)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (type != null)
			{
				stringValue = String.valueOf(type);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("autoWrapType", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("autoWrapType");
			}

		}
	}

	
	public DynamicTooltipType getDynamicTooltip()
	{
		synchronized (this.getDomLockObject())
		{
			return DynamicTooltipType.findType(this.getElement().getAttribute("dynamicTooltip"));
		}
	}

	/**
	 * Mirrors setAutoWrapType: a non-null type is stored by its toString, and null removes the
	 * attribute.
	 */
	public void setDynamicTooltip(DynamicTooltipType type)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = null;

			if (type != null)
			{
				stringValue = String.valueOf(type);
			}

			if (stringValue != null)
			{
				this.getElement().setAttribute("dynamicTooltip", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("dynamicTooltip");
			}

		}
	}

	
	/**
	 * editable and editing are distinct attributes. For example, setEditable(true) writes "true"
	 * to editable only, so getEditing is unaffected.
	 */
	public boolean getEditable()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("editable"))).booleanValue();
		}
	}

	public void setEditable(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("editable", stringValue);
		}
	}

	public void clearEditable()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("editable");
		}
	}

	
	public boolean getEditing()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("editing"))).booleanValue();
		}
	}

	public void setEditing(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("editing", stringValue);
		}
	}

	/**
	 * Removing the attribute differs from setEditing(false), which leaves "false" on the element,
	 * though both read back as false.
	 */
	public void clearEditing()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("editing");
		}
	}

	
	public boolean getRichText()
	{
		synchronized (this.getDomLockObject())
		{
			return (Boolean.valueOf(this.getElement().getAttribute("richText"))).booleanValue();
		}
	}

	/**
	 * Writes "true" or "false", the only two texts String.valueOf gives for a boolean.
	 */
	public void setRichText(boolean value)
	{
		synchronized (this.getDomLockObject())
		{
			String stringValue = String.valueOf(value);

			this.getElement().setAttribute("richText", stringValue);
		}
	}

	public void clearRichText()
	{
		synchronized (this.getDomLockObject())
		{
			this.getElement().removeAttribute("richText");
		}
	}

	
	public String getSortValue()
	{
		synchronized (this.getDomLockObject())
		{
			return this.getElement().getAttribute("sortValue");
		}
	}

	/**
	 * The sort value is stored as given; null removes the attribute rather than storing text.
	 */
	public void setSortValue(String value)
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
				this.getElement().setAttribute("sortValue", stringValue);
			}
			else
			{
				this.getElement().removeAttribute("sortValue");
			}

		}
	}

	
}
