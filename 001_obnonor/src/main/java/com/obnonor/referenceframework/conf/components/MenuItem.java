/*
 * Holds one configured menu entry and its child entries, and renders that tree as UI elements in
 * three shapes: a flat list of buttons for a pop menu, nested menu and popupMenu elements for a
 * menu bar, or nested expanded rows for a tree. Each shape builds its element through
 * createSimpleElement, which copies the attributes that are set, and then through roleVerify,
 * which lets the security manager override visibility and enablement. Ids and names share a suffix
 * rule: ids starting with "nx:" are never written out, and getId falls back to the name. setId
 * must run before setName, because setName reads the current id to decide on the ".menu" suffix.
 */
package com.obnonor.referenceframework.conf.components;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.exceptions.ConfigSettingException;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MenuItem implements Comparable
{
	public static final String MENU_ID_SUFFIX = ".menu";

	private String id = null;
	private String name = null;
	private String text = null;
	private String tooltip = null;
	private String image = null;
	private String custom = null;
	private String _role = null;
	private String _roleVisible = null;
	private String _roleEnabled = null;
	private String accessKey = null;
	private String shortcut = null;
	private String shortcutText = null;
	private String _className = null;

	private int level = 0;
	/**
	 * Children keep insertion order because compareTo always returns 1, so each added item sorts
	 * after all the others. Children may be MenuItem or Custom objects.
	 */
	private TreeSet children = new TreeSet();

	private String action = null;
	private String actionId = null;
	/**
	 * Held as strings so that null can mean not set, in which case no attribute is written.
	 */
	private String _disabled = null;
	private String _visible = null;

	public MenuItem()
	{
	}

	public String getName()
	{
		return name;
	}

	/**
	 * With id null or "nx:open.menu", setName("open") stores "open.menu"; after setId("file") it
	 * stores "open". On a fresh item, calling this before setId always adds the suffix.
	 */
	public void setName(String name)
	{
		if ((id==null) || (id.startsWith("nx:")))
		{
			this.name = name + MENU_ID_SUFFIX;
		}
		else
		{
			this.name = name;
		}

	}

  	public String getAction()
  	{
    		return action;
  	}

  	public void setAction(String action)
  	{
    		this.action = action;
  	}

	public String getActionId()
	{
		return actionId;
	}

	public void setActionId(String actionId)
	{
		this.actionId = actionId;
	}

	public String getClassName()
	{
		return _className;
	}

	public void setClassName(String className)
	{
		_className = className;
	}

	public void setDisabled(String disabled)
	{
		_disabled = disabled;
	}

	public void setDisabled(boolean disabled)
	{
		if(disabled)
		{
			_disabled = "true";
		}
		else
		{
			_disabled = "false";
		}
	}

	public void setVisible(String visible)
	{
		_visible = visible;
	}

	public void setVisible(boolean visible)
	{
		if(visible)
		{
			_visible = "true";
		}
		else
		{
			_visible = "false";
		}
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public TreeSet getChildren()
	{
		return children;
	}

	public void setChildren(TreeSet children)
	{
		this.children = children;
	}

	public boolean hasChildren()
	{
		return children.size() > 0;
	}

	/**
	 * Returns this item's button followed, depth first, by the buttons of all descendants, so a
	 * nested tree becomes one flat list. The class names the level; for example, level 2 gives
	 * ".aElevatorTabLevel2". Children that are not MenuItem objects are skipped.
	 */
	public List toPopMenuElement(Document factory) throws ConfigSettingException
	{
		List retList = new ArrayList();
		Element element = createSimpleElement(factory, "button");
		if(element != null)
		{
			element.setAttribute("class",".aElevatorTabLevel"+level);
			if(image != null)
			{
				element.setAttribute("image",image);
			}
			roleVerify(element);
			retList.add(element);
		}
		if(!children.isEmpty())
		{
			Iterator iter = children.iterator();
			while (iter.hasNext())
			{
				Object child = iter.next();
				if(child instanceof MenuItem)
				{
					retList.addAll(((MenuItem)child).toPopMenuElement(factory));
				}
			}
		}
		return retList;
	}

	/**
	 * Items at level 0 and 1 become "menu" elements and deeper ones become "menuItem"; text "-"
	 * gives a separator instead. text must not be null, and images are written only for levels
	 * above 1.
	 */
	public Element toNormalMenuElement(Document factory) throws ConfigSettingException
	{
		Element result = null;
		Element element = null;
		if (text.equals("-"))
		{
			element = createSimpleElement(factory, "horizontalSeparator");
		}
		else
		{
			element = createSimpleElement(factory, ((level > 1) ? "menuItem" : "menu"));
		}
		if((element != null) && (level > 1))
		{
			if(image != null)
			{
				element.setAttribute("image",image);
			}
		}
		roleVerify(element);
		result = element;
		// Children are wrapped in one popupMenu appended under this item's element, which gives
		// menu, popupMenu, menuItem nesting.
		if(hasChildren())
		{
			Element popupMenu = factory.createElement("popupMenu", "http://openxal.org/ui/java");
			Iterator iterator = children.iterator();
			while(iterator.hasNext()) {
				Object child = iterator.next();
				if(child instanceof MenuItem) {
					popupMenu.appendChild(((MenuItem)child).toNormalMenuElement(factory));
				}
			}
			element.appendChild(popupMenu);
		}
		return result;
	}

	/**
	 * Builds an expanded row holding this item's button, followed by rows for child items. Custom
	 * children are not rendered; they only receive this item's id as their parent id. Every other
	 * child must be a MenuItem.
	 */
	public Element toTreeMenuElement(Document factory) throws ConfigSettingException
	{
		MenuItem menuItem = null;
		Element result = factory.createElement("row", "http://openxal.org/ui/java");
		result.setAttribute("expanded","true");
		Element element = createSimpleElement(factory, "button");
		if(element != null) {
			element.setAttribute("class",".aElevatorTabLevel" + level);
			if(image != null) {
				element.setAttribute("image",image);
			}
			// The role checks set visible and disabled on the row element, not on the button
			// inside it.
			roleVerify(result);
			result.appendChild(element);
		}
		if(!children.isEmpty())
		{
			Iterator iterator = children.iterator();
			while(iterator.hasNext()) {
				Object child = iterator.next();
				if(child instanceof Custom)
				{
					Custom cmd = (Custom)child;
					cmd.setParentId(getId());
				}
				else
				{
					menuItem = (MenuItem)child;
					result.appendChild(menuItem.toTreeMenuElement(factory));
				}
			}
		}
		return result;
	}

	/**
	 * Returns null only for a null type. The name is always written; text, tooltip, disabled,
	 * visible, action, accessKey, shortcut and shortcutText are written only when set, and the
	 * action is written as "onCommand".
	 */
	private Element createSimpleElement(Document factory, String type) throws ConfigSettingException
	{
		if(type == null)
		{
			return null;
		}
		Element element = factory.createElement(type, "http://openxal.org/ui/java");
		if( (id==null) || (id.startsWith("nx:")) )
		{
			//ids with the nx: prefix are not written to the element
		}
		else
		{
			//use the configured id
			element.setAttribute("id",id);
		}
		element.setAttribute("name",name);
		if(text != null)
		{
			element.setAttribute("text",text);
		}
		if(tooltip != null)
		{
			element.setAttribute("tooltip",tooltip);
		}
		if(_disabled != null)
		{
			element.setAttribute("disabled",_disabled);
		}
		if(_visible != null)
		{
			element.setAttribute("visible",_visible);
		}
		if(action != null)
		{
			element.setAttribute("onCommand",action);
		}
		if(accessKey != null)
		{
			element.setAttribute("accessKey",accessKey);
		}
		if(shortcut != null)
		{
			element.setAttribute("shortcut",shortcut);
		}
		if(shortcutText != null)
		{
			element.setAttribute("shortcutText",shortcutText);
		}
		return element;
	}

	/**
	 * _roleVisible takes precedence over _role for visibility, and _roleEnabled controls disabled.
	 * Each check replaces any visible or disabled value that createSimpleElement wrote, and with
	 * no role set the element keeps its configured values.
	 */
	private void roleVerify(Element element)
	{
		boolean toLookFor = false;
		String role = null;
		if(_roleVisible != null)
		{
			role = _roleVisible;
			toLookFor = true;
		}
		else if(_role != null)
		{
			role = _role;
			toLookFor = true;
		}
		if(toLookFor)
		{
			if(AppContext.getAppContext().getSecurityManager().validateRole(role))
			{
				element.setAttribute("visible","true");
			}
			else
			{
				element.setAttribute("visible","false");
			}
		}
		if(_roleEnabled != null)
		{
			role = _roleEnabled;
			if(AppContext.getAppContext().getSecurityManager().validateRole(role))
			{
				element.setAttribute("disabled","false");
			}
			else
			{
				element.setAttribute("disabled","true");
			}
		}
	}

	/**
	 * For an id that is null or starts with "nx:", the name stands in; for example, id
	 * "nx:open.menu" with name "open.menu" returns "open.menu".
	 */
	public String getId()
	{
		if ((id==null) || (id.startsWith("nx:")))
		{
			return(name);
		}
		return(id);
	}

	/**
	 * An "nx:" id gets the suffix: "nx:open" becomes "nx:open.menu". The result still
	 * starts with "nx:", so it is never written to the element. A null id stays null.
	 */
	public void setId(String id)
	{
		if ((id!=null) && (id.startsWith("nx:")))
		{
			this.id = id + MENU_ID_SUFFIX;
		}
		else
		{
			this.id = id;
		}
	}

	public String getImage()
	{
		return image;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getTooltip()
	{
		return tooltip;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public int compareTo(Object o)
	{
		return(1);
	}

 	public String getCustom()
 	{
		return (custom);
	}

	public void setCustom(String custom)
	{
		this.custom = custom;
	}

	public String getRole()
	{
		return(_role);
	}

	public void setRole(String role)
	{
		_role = role;
	}

	public String getRoleVisible()
	{
		return(_roleVisible);
	}

	public void setRoleVisible(String role)
	{
		_roleVisible = role;
	}

	public String getRoleEnabled()
	{
		return(_roleEnabled);
	}

	public void setRoleEnabled(String role)
	{
		_roleEnabled = role;
	}

	public String getAccessKey()
	{
		return accessKey;
	}

	public void setAccessKey(String accessKey)
	{
		this.accessKey = accessKey;
	}

	public String getShortcut()
	{
		return shortcut;
	}

	public void setShortcut(String shortcut)
	{
		this.shortcut = shortcut;
	}

	public String getShortcutText()
	{
		return shortcutText;
	}

	public void setShortcutText(String shortcutText)
	{
		this.shortcutText = shortcutText;
	}

	/**
	 * Copies every field, then copies the children one by one: MenuItem children recursively and
	 * Custom children through their own copy. Null children and children of other types are left
	 * out, and the copied children keep their order because compareTo always returns 1.
	 */
	public Object copy()
	{
		MenuItem retVal = new MenuItem();
		if (retVal != null)
		{
			retVal.id = id;
			retVal.name = name;
			retVal.text = text;
			retVal.tooltip = tooltip;
			retVal.image = image;
			retVal.custom = custom;
			retVal._role = _role;
			retVal._roleVisible = _roleVisible;
			retVal._roleEnabled = _roleEnabled;
			retVal.accessKey = accessKey;
			retVal.shortcut = shortcut;
			retVal.shortcutText = shortcutText;

			retVal.level = level;
			retVal.action = action;
			retVal.actionId = actionId;

			retVal._disabled = _disabled;
			retVal._visible = _visible;
			retVal._className = _className;

			Object temp = null;
			for (Iterator it = children.iterator(); it.hasNext();)
			{
				temp = it.next();
				if (temp != null)
				{
					if (temp instanceof MenuItem)
					{
						retVal.children.add(((MenuItem)temp).copy());
					}
					else if (temp instanceof Custom)
					{
						retVal.children.add(((Custom)temp).copy());
					}

				}
			}
		}
		return (retVal);
	}

}
