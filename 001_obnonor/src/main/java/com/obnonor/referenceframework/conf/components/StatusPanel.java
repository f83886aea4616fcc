/*
 * Holds the settings of one status-bar panel as strings, plus the attributes copied from its
 * configuration element, and builds them into a label element of a given document.
 * setStatusPanelAttributes fills the attribute table first. toElementWithoutBorder writes that
 * table, then lays the panel's own fields over it. The two border variants add a border attribute
 * to that result. copy gives a panel whose attribute table can change without affecting the
 * original.
 */
package com.obnonor.referenceframework.conf.components;

import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * One configured panel of a status bar, rebuilt as a label element of the UI document named after
 * the panel. compareTo always returns 1, so a TreeSet keeps these in insertion order.
 */
public class StatusPanel implements Comparable
{
	private String id = null;
	private String name = null;
	private String text = null;
	private String iconFile = null;
	private String width = null;
	private String height = null;
	private String color = null;
	private String backgroundColor = null;
	private String padding = null;
	/**
	 * Attribute name to String value. It holds only non-null values and is rewritten in full by
	 * each call to setStatusPanelAttributes.
	 */
	private Hashtable attributes = new Hashtable();

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setIconFile(String iconFile)
	{
		this.iconFile = iconFile;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

	public void setHeight(String height)
	{
		this.height = height;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	public void setPadding(String padding)
	{
		this.padding = padding;
	}

	/**
	 * Keeps every attribute of the configured element; they are written on the panel's element.
	 */
	public void setStatusPanelAttributes(Element element)
	{
		// Clearing first makes a second call replace the earlier attributes rather than merge with
		// them.
		attributes.clear();
		for (Enumeration e = element.getAttributeNames(); e.hasMoreElements(); )
		{
			String attrName = (String)e.nextElement();
			String value = element.getAttribute(attrName);
			if (value != null)
			{
				attributes.put(attrName, value);
			}
		}
	}

	public Element toElementWithBottomBorder(Document document, int orientation)
	{
		Element element = toElementWithoutBorder(document, orientation);
		// The border is set after the fields are applied, so it overrides any border attribute
		// copied from the configuration.
		element.setAttribute("border", "0px 0px 1px 0px");
		return element;
	}

	public Element toElementWithRightBorder(Document document, int orientation)
	{
		Element element = toElementWithoutBorder(document, orientation);
		element.setAttribute("border", "0px 1px 0px 0px");
		return element;
	}

	/**
	 * A label carrying the configured attributes and the panel's current values. The orientation
	 * of the bar changes only the border the callers choose.
	 */
	public Element toElementWithoutBorder(Document document, int orientation)
	{
		Element element = document.createElement("label", "http://openxal.org/ui/java");
		// The copied attributes go on first, so the fields below win on a name clash. For example,
		// with attribute width=100 and setWidth("50"), the label gets width 50; with the width
		// field still null, the copied width is removed.
		for (Enumeration e = attributes.keys(); e.hasMoreElements(); )
		{
			String attrName = (String)e.nextElement();
			element.setAttribute(attrName, (String)attributes.get(attrName));
		}
		setOrRemove(element, "id", id);
		setOrRemove(element, "name", name);
		setOrRemove(element, "text", text);
		setOrRemove(element, "image", iconFile);
		setOrRemove(element, "width", width);
		setOrRemove(element, "height", height);
		setOrRemove(element, "color", color);
		setOrRemove(element, "backgroundColor", backgroundColor);
		setOrRemove(element, "padding", padding);
		return element;
	}

	public int compareTo(Object o)
	{
		return(1);
	}

	public Object copy()
	{
		StatusPanel retVal = new StatusPanel();
		retVal.id = id;
		retVal.name = name;
		retVal.text = text;
		retVal.iconFile = iconFile;
		retVal.width = width;
		retVal.height = height;
		retVal.color = color;
		retVal.backgroundColor = backgroundColor;
		retVal.padding = padding;
		// A new table, so later changes to one panel's attributes leave the other's alone; the
		// String keys and values themselves are shared.
		retVal.attributes = new Hashtable(attributes);
		return(retVal);
	}

	private static void setOrRemove(Element element, String attrName, String value)
	{
		// A null field removes the attribute, even one just copied from the configured element.
		if (value == null)
		{
			element.removeAttribute(attrName);
		}
		else
		{
			element.setAttribute(attrName, value);
		}
	}
}
