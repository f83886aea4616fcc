/*
 * Holds a shortcut's key, the command it triggers and a role, with no setters; copy returns a new
 * Shortcut with the same three values.
 */
package com.obnonor.referenceframework.conf.components;

public class Shortcut
{
	private String _key;
	private String _onCommand; 
	private String _role;
	
	public Shortcut(String key, String onCommand, String role)
	{
		_key = key;
		_onCommand = onCommand;
		_role = role;
	}
	
	public String getKey()
	{
		return _key;
	}
	
	public String getOnCommand()
	{
		return _onCommand;
	}
	
	public String getRole()
	{
		return _role;
	}
	
	public Object copy()
	{
		return new Shortcut(_key, _onCommand, _role);
	}
}
