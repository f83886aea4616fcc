/*
 * Wraps a configured command element and turns it into a new element with the same local name in
 * the fixed UI namespace. During that conversion, the security manager's role checks set the new
 * element's visibility and enablement. The disabled and visible flags supply defaults that
 * createElement writes first; the wrapped element's own attributes can then override them. The
 * getters read attributes straight from the wrapped element and return null when there is no
 * element. getId and createElement apply the same ".command" suffix rule to the name.
 */
package com.obnonor.referenceframework.conf.components;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.referenceframework.core.utils.UIHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.Enumeration;
import java.util.Vector;

public class CommandButton implements Comparable
{
	public static final String COMMAND_ID_SUFFIX = ".command";
	private Element _element = null;
	private boolean disabled = false;
	private boolean visible = true;


	public CommandButton(Element element)
	{
		_element = element;
	}

	public Element createElement( Document document, String className) throws ConfigSettingException
	{
		if (_element==null)
		{
			throw new ConfigSettingException("Invalid command object configuration." +
			"   There was no element to create.");
		}

		String elementName = _element.getLocalName();
		Element retElement = document.createElement(elementName, "http://openxal.org/ui/java");

		if (retElement==null)
		{
			throw new ConfigSettingException("Invalid command object configuration." +
			"   Failed to create an element.");
		}
		if (elementName.equals("button"))
		{
			retElement.setAttribute("class", className);
		}
		// These defaults are written before the attribute loop, so a later "disabled" or "visible"
		// attribute, or a role check, replaces them.
		retElement.setAttribute("disabled", (disabled ? "true" : "false"));

		retElement.setAttribute("visible", (visible ? "true" : "false"));

		String nn = null;
		String ii = null;

		for (Enumeration attribs = _element.getAttributeNames(); attribs.hasMoreElements(); )
		{
			ii = (String)attribs.nextElement();
			if (ii==null)
			{
				continue;
			}
			String aa = _element.getAttribute(ii);
			// The name gets the suffix when the id is absent or starts with "nx:". For example,
			// name "save" with id "nx:1" becomes "save.command", while with id "saveBtn" it stays
			// "save"; getId applies the same rule.
			if ("name".equals(ii))
			{
				String idStr =  _element.getAttribute("id");
				if ( (idStr==null) || (idStr.startsWith("nx:")) )
				{
					retElement.setAttribute("name",aa+COMMAND_ID_SUFFIX);
				}
				else
				{
					retElement.setAttribute("name",aa);
				}
			}
			else if ("role".equals(ii) || "roleVisible".equals(ii))
			{
				if (AppContext.getAppContext().getSecurityManager().validateRole(aa))
				{
					retElement.setAttribute("visible", "true");
				}
				else
				{
					retElement.setAttribute("visible", "false");
				}
			}
			else if ("roleEnabled".equals(ii))
			{
				if (AppContext.getAppContext().getSecurityManager().validateRole(aa))
				{
					retElement.setAttribute("disabled", "false");
				}
				else
				{
					retElement.setAttribute("disabled", "true");
				}
			}
			else
			{
				// Every other attribute, including "id" and "class", is copied unchanged; a
				// "class" attribute replaces the className written above.
				retElement.setAttribute(ii,aa);
			}
		}

		//Now we need to copy the child elements if they exist
		Vector childElements = _element.getChildren();

		if (childElements!=null)
		{
			Element cc = null;
			for (int i=0; i<childElements.size(); i++)
			{
				cc = (Element)childElements.elementAt(i);
				if (cc!=null)
				{
					UIHelper.appendElementChild(retElement, cc);
				}
			}
		}

		return(retElement);
	}

	public String getName()
	{
		String retName = null;
		if (_element!=null)
		{
			retName = _element.getAttribute("name");
		}
		return(retName);
	}

	public String getText( )
	{
		String retText = null;
		if (_element!=null)
		{
			retText = _element.getAttribute("text");
		}
		return(retText);
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean b) {
		disabled = b;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean b) {
		visible = b;
	}

	public String getId()
	{
		String retId = null;
		String name = getName();
		if (name!=null)
		{
			// _element is non-null here because getName returned a non-null name.
			String idStr =  _element.getAttribute("id");
			if ( (idStr==null) || (idStr.startsWith("nx:")) )
			{
				retId = name+COMMAND_ID_SUFFIX;
			}
			else
			{
				retId = name;
			}
		}
		return(retId);
	}

	public String getElementId()
	{
		String retId = null;
		if (_element!=null)
		{
			retId = _element.getAttribute("id");
		}
		return(retId);
	}

	public String getRole()
	{
		String role = null;

		if (_element!=null)
		{
			role = _element.getAttribute("role");
		}
		return(role);
	}

	public String getRoleVisible()
	{
		String roleVisible = null;

		if (_element!=null)
		{
			roleVisible = _element.getAttribute("roleVisible");
		}
		return(roleVisible);
	}

	public String getRoleEnabled()
	{
		String roleEnabled = null;

		if (_element!=null)
		{
			roleEnabled = _element.getAttribute("roleEnabled");
		}
		return(roleEnabled);
	}

	/**
	 * Always reports this button as greater, so a TreeSet appends each new button after the others
	 * and never treats two buttons as equal.
	 */
	public int compareTo(Object o)
	{
		return(1);
	}

	public Object copy()
	{
		CommandButton newRef = null;
		// Only the element is cloned, so the copy starts with disabled false and visible true
		// whatever this button's flags are; a null element makes this throw.
		Element clone = _element.deepClone(false);
		if (clone!=null)
		{
			newRef = new CommandButton(clone);
		}
		return(newRef);
	}

}
