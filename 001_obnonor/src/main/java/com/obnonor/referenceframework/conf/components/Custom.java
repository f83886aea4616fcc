package com.obnonor.referenceframework.conf.components;

/**
 * A custom XAL insert in a menu group: the XAL at href goes next to the menu item with id
 * beforeId, or (tree menus) under the item with id parentId. compareTo always returns 1, so a
 * TreeSet keeps these in insertion order among the menu items.
 */
public class Custom implements Comparable
{
	private String href = null;
	private String beforeId = null;
	private String parentId = null;

	public String getHref()
	{
		return href;
	}

	public void setHref(String href)
	{
		this.href = href;
	}

	public String getBeforeId()
	{
		return beforeId;
	}

	public void setBeforeId(String beforeId)
	{
		this.beforeId = beforeId;
	}

	public String getParentId()
	{
		return parentId;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public int compareTo(Object o)
	{
		return(1);
	}

	public Object copy()
	{
		Custom retVal = new Custom();
		retVal.href = href;
		retVal.beforeId = beforeId;
		retVal.parentId = parentId;
		return(retVal);
	}
}
