/*
 * Keeps the ids of registered pages and dialogs and reacts when elements are added to the UI
 * document. For each added element it finds the nearest ancestor carrying a registered pageId or
 * dialogId. It then has the page or dialog manager set up shortcut focus keys and component roles
 * for the new element. Handling is skipped when the client configuration turns it off, and the
 * removal and before-change hooks do nothing.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

import java.util.ArrayList;

public class PageComponentStructureChangeListener implements StructureChangeListener
{
	ArrayList _dialogList = new ArrayList();
	ArrayList _pageList = new ArrayList();
	
	/**
	 * Nulls both lists, so any later register, unregister or lookup on this instance throws
	 * NullPointerException; this must be the last call.
	 */
	public void cleanup()
	{
		_dialogList.clear();
		_dialogList = null;
		_pageList.clear();
		_pageList = null;
	}
	
	/**
	 * Duplicate ids are ignored; lookups in these lists are linear scans.
	 */
	public void registerPage(String id)
	{
		if (!_pageList.contains(id))
		{
			_pageList.add(id);
		}
	}
	
	public void unRegisterPage(String id)
	{
		if (_pageList.contains(id))
		{
			_pageList.remove(id);
		}
	}
	

	public void registerDialog(String id)
	{
		if (!_dialogList.contains(id))
		{
			_dialogList.add(id);
		}
	}
	
	public void unRegisterDialog(String id)
	{
		if (_dialogList.contains(id))
		{
			_dialogList.remove(id);
		}
	}
	
	public void beforeChildAdded(StructureChangeEvent change) throws ChangeRejectedException {
		//do nothing
	}
	
	/**
	 * Called for each structure change confirmed onto the document.
	 * @param change A StructureChangeEvent object that describes the change that was confirmed onto the document.
	 */
	public void onChildAdded(StructureChangeEvent change)
	{
		if (AppContext.getAppContext().getClientConfig().getEnableOnChildAddListener() == false)
		{
			return;
		}
		Object changeObj = change.getChange();
		switch (change.getType())
		{
			case StructureChangeEvent.ELEMENT:
				Element uiNode = (Element)changeObj;
				if (uiNode != null)
				{
					String id = getPageId(uiNode);
					if (id != null)
					{
						Page page = null;
						Dialog dialog = null;
						
						// Page ids are checked first, so an id registered as both a page and a
						// dialog never reaches the dialog branch.
						if (_pageList.contains(id))
						{
							PageManager pm = AppContext.getAppContext().getPageManager();
							page = pm.getPageById(id);
							if (page != null)
							{
								//deliver the shortcut key
								pm.setupShortcutFocusKeys(page, uiNode, true);
								//apply roles at component level
								pm.applyComponentRoles(uiNode);
							}
						}
						//check dialog
						else if (_dialogList.contains(id))
						{
							DialogManager dm = AppContext.getAppContext().getDialogManager();
							dialog = dm.getDialogById(id);
							if (dialog != null)
							{
								//deliver the shortcut key
								dm.setupShortcutFocusKeys(dialog, uiNode, true);
								//apply roles at component level
								dm.applyComponentRoles(uiNode);
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}
	
	public void beforeChildRemoved(StructureChangeEvent change) throws ChangeRejectedException {
		//do nothing
	}
	    
	public void onChildRemoved(StructureChangeEvent change)
	{
		change.getChange();
	}
	
	/**
	 * Walks up from the node's parent and stops before the document root, so neither the node
	 * itself nor the root is checked. dialogId is read only when pageId is absent, so an ancestor
	 * with an unregistered pageId is passed over. The first registered match wins, and null means
	 * none was found.
	 */
	public String getPageId(Element node)
	{
		String id = null;
		String attr = null;
		Element parentNode = null;
		Document doc = AppContext.getAppContext().getUIDocument();
		Element root = doc.getRootElement();
		
		parentNode = node.getParent();
		while (parentNode != null && parentNode != root)
		{
			attr = parentNode.getAttribute("pageId");
			if (attr == null)
			{
				attr = parentNode.getAttribute("dialogId");
			}
			if (attr != null && (_pageList.contains(attr) || _dialogList.contains(attr)))
			{
				id = attr;
				break;
			}
			parentNode = parentNode.getParent();
		}
		return id;
	}
}
