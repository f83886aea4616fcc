/*
 * Holds a page id and role that are fixed at construction; copy returns a new instance with the
 * same two values.
 */
package com.obnonor.referenceframework.conf.components;

public class HomePage
{
	private String _pageId = "";
	private String _role = "";


	public HomePage(String pageId, String role)
	{
		_pageId = pageId;
		_role = role;
	}

	public String getPageId()
	{
		return _pageId;
	}

	public String getRole()
	{
		return _role;
	}

	public Object copy()
	{
		return(new HomePage(_pageId, _role));
	}
}
