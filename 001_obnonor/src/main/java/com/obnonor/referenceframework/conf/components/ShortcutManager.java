/*
 * Turns shortcut descriptions such as "Ctrl+S, F5" into table keys of the form "keyCode:modifiers"
 * and acts on key presses that match them. registerShortcut fills one global table, while
 * createShortcutInfos and processShortcutFocusKeys build tables that pages hold. On each key
 * press, keyPressed tries the active dialog, then the active page, then the global table, and
 * stops at the first stage that consumes the event. A page binding either moves focus to an
 * element by id or fires a "shortcutOnCommand" event.
 */
package com.obnonor.referenceframework.conf.components;

import com.obnonor.client.ClientEvent;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.page.Page;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ShortcutManager implements KeyListener
{
	/**
	 * Global bindings keyed by "keyCode:modifiers"; the first definition for a key wins and later
	 * ones are only logged.
	 */
	private Hashtable _shortcutKeysToShortcuts = new Hashtable();

	public void registerShortcut(String aKey, String anOnCommand)
	{
		ShortcutInfo shortcutInfo = null;
		String shortcutInternalKey = null;
		StringTokenizer parser = new StringTokenizer(aKey, ",");

		while (parser.hasMoreTokens())
		{
			String shortcutKey = parser.nextToken().trim();	        
			shortcutInfo = createShortcutInfo(shortcutKey, anOnCommand);
			if (shortcutInfo != null)
			{
				// Example: "Ctrl+S" gives keyCode VK_S (83) and modifiers CTRL_MASK (2), so the
				// key is "83:2".
				shortcutInternalKey = String.valueOf(shortcutInfo.getKeyCode()) + ":" + shortcutInfo.getModifiers();
				if (!_shortcutKeysToShortcuts.containsKey(shortcutInternalKey))
				{
					_shortcutKeysToShortcuts.put(shortcutInternalKey, shortcutInfo);
				}
				else
				{
					String logError = "Shortcut Key for " + shortcutKey + " was already configured.  Ignoring duplicate shortcut definiton (" + shortcutKey + " : " + anOnCommand + ")";
					LogFactory.getLog("ReferenceFramework").log(Log.INFO, logError);
				}
			}
		}
	}
	
	public void clearShortcuts()
	{
		_shortcutKeysToShortcuts.clear();
	}

	public void keyTyped(KeyEvent e)
	{			
	}
	
	public void keyPressed(KeyEvent e)
	{
		//Trim to only get Control, Shift or Alt
		int keyModifiers = e.getModifiers() & (KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK + KeyEvent.ALT_MASK);
		// The key must be built the same way as in createShortcutInfo so that lookups match; for
		// example, Ctrl+Shift+S gives "83:3".
		String shortcutInternalKey = String.valueOf(e.getKeyCode()) + ":" + keyModifiers;
		boolean consumeEvent = false;

		// The dialog is checked before the page, so its bindings override the page's bindings for
		// the same key.
		Page currentDialog = AppContext.getAppContext().getActiveDialog();
		if (currentDialog != null)
		{
			consumeEvent = processPageShortcuts(e, shortcutInternalKey, currentDialog);
		}
		if (!consumeEvent)
		{
			Page currentPage = AppContext.getAppContext().getActivePage();
			if (currentPage != null)
			{
				consumeEvent = processPageShortcuts(e, shortcutInternalKey, currentPage);
			}
		}
		
		if (!consumeEvent)
		{
			// Global fallback: only a Boolean false return from the handler consumes the event;
			// any other return leaves it unconsumed.
			ShortcutInfo shortcutInfo = (ShortcutInfo) _shortcutKeysToShortcuts.get(shortcutInternalKey);
			if (shortcutInfo != null)
			{
				String onCommand = shortcutInfo.getOnCommand();
				if (onCommand != null)
				{
					ClientEvent event = new ClientEvent(this);
					Object eventReturnValue = AppContext.getAppContext().getSession().getEventHandler().fireEvent("shortcutOnCommand", onCommand, null, event);
					if (eventReturnValue instanceof Boolean)
					{
						if (!((Boolean) eventReturnValue).booleanValue())
						{
							e.consume();
						}
					}
				}
			}					
		}
	}
	
	public void keyReleased(KeyEvent e)
	{	
	}

	/**
	 * Looks the id up in the whole UI document, marks enclosing tabs and the element itself, and
	 * returns true only if the element was found.
	 */
	private boolean handleShortcutFocus(Element pageRootElement, String id)
	{
		boolean consumed = false;
		Document uiDocument = AppContext.getAppContext().getUIDocument();
		
		if (uiDocument != null)
		{
			Element focusElement = uiDocument.getElementById(id);
			if (focusElement != null)
			{
                                processParentElements(pageRootElement, focusElement);
				// A target that is itself a tab is selected as well as focused.
				if(focusElement.getLocalName().equals("tab"))
				{
					focusElement.setAttribute("selected", "true");
				}

				focusElement.setAttribute("focused", "true");				
				consumed = true;
			}
		}
		
		return consumed;
	}
        
        // If an element (in pageRootElement's tree) is nested within a tab
        // then the tab must have its selected attribute set to "true" for 
        // the shortcut-focusable element to be focused.
	private void processParentElements(Element pageRootElement, Element focusElement)
	{
	    // The walk stops at the page root without marking it, or at the top of the tree if the
	    // root is not an ancestor.
	    Element parent = focusElement.getParent();
	    while ((parent != null) && (parent != pageRootElement))
	    {
		if(parent.getLocalName().equals("tab"))
		{
		    parent.setAttribute("selected", "true");		
		}
		parent = parent.getParent();
		
	    }
	}
	
	/**
	 * Returns true if the event was consumed. A focus binding is tried before a command binding
	 * for the same key, so a command runs only when no focus target was found.
	 */
	private boolean processPageShortcuts(KeyEvent e, String shortcutInternalKey, Page pageToProcess)
	{
		boolean consumeEvent = false;
		
		Hashtable shortcutFocusKeys = pageToProcess.getShortcutFocusKeys();
		if (shortcutFocusKeys != null)
		{			
			String focusId = (String) shortcutFocusKeys.get(shortcutInternalKey);
			if (focusId != null)
			{
				// If the id is not in the document, this returns false and the command shortcuts
				// below are still tried.
				consumeEvent = handleShortcutFocus(pageToProcess.getUiRootElement(), focusId);
                                if (consumeEvent)
                                {
                                    e.consume();
                                }
			}
		}
		
		if (!consumeEvent)
		{
			Hashtable shortcuts = pageToProcess.getShortcuts();
			if (shortcuts != null)
			{
				ShortcutInfo shortcutInfo = (ShortcutInfo) shortcuts.get(shortcutInternalKey);
				if (shortcutInfo != null)
				{
					String onCommand = shortcutInfo.getOnCommand();
					if (onCommand != null)
					{
						ClientEvent event = new ClientEvent(this);
						Object eventReturnValue = AppContext.getAppContext().getSession().getEventHandler().fireEvent("shortcutOnCommand", onCommand, null, event);
						if (eventReturnValue instanceof Boolean)
						{
							if (!((Boolean) eventReturnValue).booleanValue())
							{
								consumeEvent = true;
								e.consume();
							}
						}
					}
				}
			}
		}
		
		return consumeEvent;
	}
	
	/**
	 * Fills a table the caller supplies, with no command attached. Unlike registerShortcut, a
	 * later token for the same key overwrites the earlier focus id.
	 */
	public static void processShortcutFocusKeys(String aKey, String focusId, Hashtable shortcutFocusKeys)
	{
		ShortcutInfo shortcutInfo = null;
		String shortcutInternalKey = null;
		StringTokenizer parser = new StringTokenizer(aKey, ",");

		while (parser.hasMoreTokens())
		{
			String shortcutKey = parser.nextToken().trim();	        
			shortcutInfo = createShortcutInfo(shortcutKey, null);
			if (shortcutInfo != null)
			{
				shortcutInternalKey = String.valueOf(shortcutInfo.getKeyCode()) + ":" + shortcutInfo.getModifiers();
				shortcutFocusKeys.put(shortcutInternalKey, focusId);
			}
		}	
	}
	
	/**
	 * Returns null for a null vector. Each entry whose role fails validation is skipped, and for
	 * keys that collide the first definition is kept.
	 */
	public static Hashtable createShortcutInfos(Vector shortcuts)
	{
		Hashtable infos = null;
		if (shortcuts != null)
		{
			infos = new Hashtable();
			ShortcutInfo shortcutInfo = null;
			String shortcutInternalKey = null;			
			// Fetched once for the loop; it is used only for shortcuts that declare a role.
			com.obnonor.referenceframework.core.security.SecurityManager securityManager = AppContext.getAppContext().getSecurityManager();
			for (int i = 0; i < shortcuts.size(); i++)
			{
				Shortcut shortcut = (Shortcut) shortcuts.elementAt(i);
				boolean processShortcut = true;
				String role = shortcut.getRole();
				if (role != null)
				{
					processShortcut = securityManager.validateRole(role);
				}				
				if (processShortcut)
				{
					StringTokenizer parser = new StringTokenizer(shortcut.getKey(), ",");
		
					while (parser.hasMoreTokens())
					{
						String shortcutKey = parser.nextToken().trim();	        
						shortcutInfo = createShortcutInfo(shortcutKey, shortcut.getOnCommand());
						if (shortcutInfo != null)
						{
							shortcutInternalKey = String.valueOf(shortcutInfo.getKeyCode()) + ":" + shortcutInfo.getModifiers();
							if (!infos.containsKey(shortcutInternalKey))
							{
								infos.put(shortcutInternalKey, shortcutInfo);
							}
							else
							{
								String logError = "Shortcut Key for " + shortcutKey + " was already configured.  Ignoring duplicate shortcut definiton (" + shortcutKey + " : " + shortcut.getOnCommand() + ")";
								LogFactory.getLog("ReferenceFramework").log(Log.INFO, logError);
							}
						}
					}	
				}
			}
		}
				
		return infos;
	}
	
	/**
	 * Modifiers are found by substring anywhere in the text, and the key name is whatever follows
	 * the last separator. Example: "Ctrl+Shift+F5" gives modifiers 3 and key name "F5", which maps
	 * to VK_F5.
	 */
	private static ShortcutInfo createShortcutInfo(String aKey, String anOnCommand)
	{
		int modifiers = 0;
		if (aKey.indexOf("Ctrl") != -1)
		{
			modifiers += KeyEvent.CTRL_MASK;
		}
		
		if (aKey.indexOf("Shift") != -1)
		{
			modifiers += KeyEvent.SHIFT_MASK;
		}
		
		if (aKey.indexOf("Alt") != -1)
		{
			modifiers += KeyEvent.ALT_MASK;
		}

		int keyCode = 0;	
		// '+' takes priority over '-', so "Ctrl-A" also works. With neither character present, -1
		// becomes 0 after the increment, so the whole text is taken as the key name.
		int keyDescIndex = aKey.lastIndexOf('+');
		if (keyDescIndex < 0)
		{
			keyDescIndex = aKey.lastIndexOf('-');
		}
		
		keyDescIndex++;
		keyCode = descToKeyCode(aKey.substring(keyDescIndex));
		
		return new ShortcutInfo(modifiers, keyCode, anOnCommand);		
	}	
	
	/**
	 * Resolves the name by reflection to the KeyEvent VK_ constant of its upper-cased form.
	 * Example: "a" gives VK_A (65), while "?" has no constant and falls back to its character
	 * code, 63. An empty name yields 0.
	 */
	private static final int descToKeyCode(String aDesc)
	{
		int code = 0;

		String constStr = "VK_" + aDesc.toUpperCase();
		try
		{
			code = KeyEvent.class.getField(constStr).getInt(null);
		}
		catch (Exception e)
		{
			//not a keyEvent constant, figure out value...
			//only continue if length of desc > 0
			if(aDesc.length() > 0)
			{
			    //should be a literal
			    code = (int) aDesc.charAt(0);
			}
		}
		
		return code;
	} 
	/**
	 * Immutable value holder; the command is null for entries built for focus shortcuts.
	 */
	private static class ShortcutInfo
	{
		private String _onCommand;
		private int _modifiers;
		private int _keyCode;
		
		ShortcutInfo(int modifiers, int keyCode, String onCommand)
		{
			_onCommand = onCommand;
			_modifiers = modifiers;
			_keyCode = keyCode;
		}
		
		String getOnCommand()
		{
			return _onCommand;
		}
		
		int getModifiers()
		{
			return _modifiers;
		}
		
		int getKeyCode()
		{
			return _keyCode;
		}		
	}
}
