/*
 * Callback receiving selected data objects together with view components.
 */
package com.obnonor.nfc.mvc.listeners;

import com.obnonor.nfc.components.Component;

public interface IDataSelectionChangeListener
{
	public void onSelectionChange(Object[] data, Component[] viewComponents);
}
