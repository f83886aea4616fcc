/*
 * Wraps a "menu" element as a ButtonBase subtype. It holds four kinds of children: MenuItem,
 * nested Menu, HorizontalSeparator and CheckBoxMenuItem. For each kind, a typed array is built by
 * filtering getChildren with instanceof. Index-based get and remove work on that filtered array,
 * while add and remove by object go straight to the base child list. All of these hold the lock
 * from getDomLockObject. Command listeners are kept under ONCOMMAND, and handleEvent delivers
 * command events to them.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class Menu extends ButtonBase {
	Menu(Element element) {
		super.setElement(element);
	}

	public Menu() {
		this(createElement("menu"));
	}

	/**
	 * Command listeners are stored in the base class under the ONCOMMAND key; the add and remove
	 * methods below only choose that key.
	 */
	public Vector getCommandListeners() {
		synchronized (getDomLockObject()) {
			return this.getEventListeners(EventType.ONCOMMAND);
		}
	}

	public void addCommandListener(ICommandListener commandListener) {
		synchronized (getDomLockObject()) {
			this.addEventListener(commandListener, EventType.ONCOMMAND);
		}
	}

	public void removeCommandListener(ICommandListener commandListener) {
		synchronized (getDomLockObject()) {
			this.removeEventListener(commandListener, EventType.ONCOMMAND);
		}
	}

	/**
	 * Children keep their order. The result is null rather than an empty array when there are no
	 * children or none is a MenuItem, so callers must test for null before reading length.
	 */
	public MenuItem[] getMenuItems() {
		synchronized (getDomLockObject()) {
			Component[] all = this.getChildren();
			if (all != null) {
				Vector policies = new Vector();
				for (int i = 0; i < all.length; i++) {
					if (all[i] instanceof MenuItem) {
						policies.addElement(all[i]);
					}
				}
				MenuItem[] retval = null;
				if (policies.size() > 0) {
					retval = new MenuItem[policies.size()];
					for (int i = 0; i < retval.length; i++) {
						retval[i] = (MenuItem) policies.elementAt(i);
					}
				}
				return retval;
			}
			return null;
		}
	}

	/**
	 * The index counts MenuItems only: with children [Menu, MenuItem, MenuItem], index 1 returns
	 * the third child. Callers need at least index + 1 MenuItems, since getMenuItems returns null
	 * when there are none.
	 */
	public MenuItem getMenuItem(int index) {
		synchronized (getDomLockObject()) {
			return getMenuItems()[index];
		}
	}

	/**
	 * Removes entries from a snapshot array, so the removals do not disturb the loop; children of
	 * other kinds stay in place.
	 */
	public void removeAllMenuItems() {
		synchronized (getDomLockObject()) {
			MenuItem[] existing = getMenuItems();
			if (existing != null) {
				for (int i = 0; i < existing.length; i++) {
					super.remove(existing[i]);
				}
			}
		}
	}

	/**
	 * The index points into the filtered MenuItem array, not the full child list, just as in
	 * getMenuItem.
	 */
	public void removeMenuItem(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getMenuItems()[index]);
		}
	}

	public void addMenuItem(MenuItem comp) {
		synchronized (getDomLockObject()) {
			super.add(comp);
		}
	}

	public void removeMenuItem(MenuItem comp) {
		synchronized (getDomLockObject()) {
			super.remove(comp);
		}
	}

	/**
	 * Any nested Menu, or subclass of Menu, is collected here with the same filter-and-copy steps
	 * that getMenu, removeMenu and removeAllMenus rely on.
	 */
	public Menu[] getMenus() {
		synchronized (getDomLockObject()) {
			Component[] all = this.getChildren();
			if (all != null) {
				Vector policies = new Vector();
				for (int i = 0; i < all.length; i++) {
					if (all[i] instanceof Menu) {
						policies.addElement(all[i]);
					}
				}
				Menu[] retval = null;
				if (policies.size() > 0) {
					retval = new Menu[policies.size()];
					for (int i = 0; i < retval.length; i++) {
						retval[i] = (Menu) policies.elementAt(i);
					}
				}
				return retval;
			}
			return null;
		}
	}

	public Menu getMenu(int index) {
		synchronized (getDomLockObject()) {
			return getMenus()[index];
		}
	}

	public void removeAllMenus() {
		synchronized (getDomLockObject()) {
			Menu[] existing = getMenus();
			if (existing != null) {
				for (int i = 0; i < existing.length; i++) {
					super.remove(existing[i]);
				}
			}
		}
	}

	public void removeMenu(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getMenus()[index]);
		}
	}

	public void addMenu(Menu comp) {
		synchronized (getDomLockObject()) {
			super.add(comp);
		}
	}

	public void removeMenu(Menu comp) {
		synchronized (getDomLockObject()) {
			super.remove(comp);
		}
	}

	/**
	 * Uses the same filtering as getMenuItems and returns null when there is no
	 * HorizontalSeparator child.
	 */
	public HorizontalSeparator[] getHorizontalSeparators() {
		synchronized (getDomLockObject()) {
			Component[] all = this.getChildren();
			if (all != null) {
				Vector policies = new Vector();
				for (int i = 0; i < all.length; i++) {
					if (all[i] instanceof HorizontalSeparator) {
						policies.addElement(all[i]);
					}
				}
				HorizontalSeparator[] retval = null;
				if (policies.size() > 0) {
					retval = new HorizontalSeparator[policies.size()];
					for (int i = 0; i < retval.length; i++) {
						retval[i] = (HorizontalSeparator) policies.elementAt(i);
					}
				}
				return retval;
			}
			return null;
		}
	}

	public HorizontalSeparator getHorizontalSeparator(int index) {
		synchronized (getDomLockObject()) {
			return getHorizontalSeparators()[index];
		}
	}

	public void removeAllHorizontalSeparators() {
		synchronized (getDomLockObject()) {
			HorizontalSeparator[] existing = getHorizontalSeparators();
			if (existing != null) {
				for (int i = 0; i < existing.length; i++) {
					super.remove(existing[i]);
				}
			}
		}
	}

	public void removeHorizontalSeparator(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getHorizontalSeparators()[index]);
		}
	}

	public void addHorizontalSeparator(HorizontalSeparator comp) {
		synchronized (getDomLockObject()) {
			super.add(comp);
		}
	}

	public void removeHorizontalSeparator(HorizontalSeparator comp) {
		synchronized (getDomLockObject()) {
			super.remove(comp);
		}
	}

	/**
	 * Uses the same filtering for CheckBoxMenuItem children; getCheckBoxMenuItem and
	 * removeCheckBoxMenuItem index into this filtered array.
	 */
	public CheckBoxMenuItem[] getCheckBoxMenuItems() {
		synchronized (getDomLockObject()) {
			Component[] all = this.getChildren();
			if (all != null) {
				Vector policies = new Vector();
				for (int i = 0; i < all.length; i++) {
					if (all[i] instanceof CheckBoxMenuItem) {
						policies.addElement(all[i]);
					}
				}
				CheckBoxMenuItem[] retval = null;
				if (policies.size() > 0) {
					retval = new CheckBoxMenuItem[policies.size()];
					for (int i = 0; i < retval.length; i++) {
						retval[i] = (CheckBoxMenuItem) policies.elementAt(i);
					}
				}
				return retval;
			}
			return null;
		}
	}

	public CheckBoxMenuItem getCheckBoxMenuItem(int index) {
		synchronized (getDomLockObject()) {
			return getCheckBoxMenuItems()[index];
		}
	}

	public void removeAllCheckBoxMenuItems() {
		synchronized (getDomLockObject()) {
			CheckBoxMenuItem[] existing = getCheckBoxMenuItems();
			if (existing != null) {
				for (int i = 0; i < existing.length; i++) {
					super.remove(existing[i]);
				}
			}
		}
	}

	public void removeCheckBoxMenuItem(int index) {
		synchronized (getDomLockObject()) {
			super.remove(getCheckBoxMenuItems()[index]);
		}
	}

	public void addCheckBoxMenuItem(CheckBoxMenuItem comp) {
		synchronized (getDomLockObject()) {
			super.add(comp);
		}
	}

	public void removeCheckBoxMenuItem(CheckBoxMenuItem comp) {
		synchronized (getDomLockObject()) {
			super.remove(comp);
		}
	}

	/**
	 * A command event goes to every command listener in order, all sharing one CommandEvent. It is
	 * then consumed even if no listener exists, and other events go to ButtonBase.handleEvent. The
	 * lock is held only while the listener list is fetched.
	 */
	public void handleEvent(Application app, IEventParameters parms) {
		Vector listeners = null;
		EventType event = EventType.findType(parms.getParameter("event"));
		if (event == EventType.ONCOMMAND) {
			listeners = getCommandListeners();
			if (listeners != null) {
				CommandEvent clickEvent = new CommandEvent(parms, app);
				for (int i = 0; i < listeners.size(); i++) {
					ICommandListener target = (ICommandListener) listeners.elementAt(i);
					target.processEvent(clickEvent);
				}
			}
			return;
		}
		super.handleEvent(app, parms);
	}

}
