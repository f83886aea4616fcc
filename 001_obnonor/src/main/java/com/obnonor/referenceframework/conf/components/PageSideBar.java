package com.obnonor.referenceframework.conf.components;

/**
 * The side bar of a page: the XAL shown beside the page content, its width and border position,
 * and whether it is shown now. The style (borderPane when none) is not read from the
 * configuration.
 */
public class PageSideBar
{
	private String width = null;
	private String position = null;
	private String xal = null;
	private String style = null;
	private boolean visible = false;

	public String getWidth()
	{
		return width;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

	public String getPosition()
	{
		return position;
	}

	public void setPosition(String position)
	{
		this.position = position;
	}

	public String getXal()
	{
		return xal;
	}

	public void setXal(String xal)
	{
		this.xal = xal;
	}

	public String getStyle()
	{
		return style;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public Object copy()
	{
		PageSideBar retVal = new PageSideBar();
		retVal.width = width;
		retVal.position = position;
		retVal.xal = xal;
		retVal.style = style;
		retVal.visible = visible;
		return(retVal);
	}
}
