/*
 * Wraps an XML element of any tag as a Component, adding no attributes of its own, only
 * lock-guarded access to its children by index or by reference.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class GenericComponent extends Component
{
	/**
	 * Package-private, so only code in this package can wrap an element; there is no public
	 * constructor that creates one.
	 */
	GenericComponent(Element element)
	{
		super.setElement(element);
	}
	
	public Component[] getChildren()
	{
		synchronized (getDomLockObject())
		{
			return super.getChildren();
		}
	}	
	public Component getChild(int index)
	{
		synchronized (getDomLockObject())
		{
			Component[] children=super.getChildren();
			return children[index];
		}
	}	
	public void removeAllChildren()
	{
		synchronized (getDomLockObject())
		{
			Component[] children=getChildren();
			if (children!=null)
				for (int i=0; i<children.length; i++)
					super.remove(children[i]);
		}
	}
	public void removeChild(int index)
	{
		synchronized (getDomLockObject())
		{
			super.remove(getChildren()[index]);
		}
	}
	public void addChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			super.add(component);
		}
	}
	public void removeChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			super.remove(component);
		}
	}
}
