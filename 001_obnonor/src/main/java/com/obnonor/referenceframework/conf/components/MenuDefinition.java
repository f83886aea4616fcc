/*
 * Holds a menu's class name, its menu mco value and its set of menu items; each field is null
 * until set, and the item set is stored and returned as given.
 */
package com.obnonor.referenceframework.conf.components;

import java.util.TreeSet;

public class MenuDefinition
{

	private TreeSet _menuItems = null;
	private String _menuClassName = null;
	private String _menuMco = null;

	public MenuDefinition()
	{
	}

	public String getMenuClassName()
	{
		return _menuClassName;
	}

	public void setMenuClassName(String className)
	{
		_menuClassName = className;
	}

	public String getMenuMco()
	{
		return _menuMco;
	}

	public void setMenuMco(String menuMco)
	{
		_menuMco = menuMco;
	}

	public void setMenuItems(TreeSet menuItems)
	{
		_menuItems = menuItems;
	}

	public TreeSet getMenuItems()
	{
		return(_menuItems);
	}
}
