package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A container whose children are split by type into Popups, PopupMenus, LinearGradients,
 * TextFields and ComboBoxes. Each group has the same get, get-by-position, add and remove methods,
 * and all of them read from one shared child list.
 */
public class Defs extends Component
{
	/**
	 * Wraps an existing element, as used by ComponentUtils when it sees a "defs" tag.
	 */
	Defs(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Builds a fresh "defs" element, then delegates to the wrapping constructor.
	 */
	public Defs()
	{
		this(createElement("defs"));
	}

	/**
	 * Returns an array of Popups in the Defs.
	 *
	 * @return      an array of Popups in the Defs.
	 *
   */
	public Popup[] getPopups()
	{
		synchronized(getDomLockObject())
		{
			// Filters children by instanceof and keeps their order. The result is null when there
			// are no children or no Popups, never an empty array. The other typed getters below
			// follow the same rule.
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof Popup )
						nodes.addElement(members[nodesCount]);
				
				Popup[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new Popup[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (Popup)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the Popup with a given position.
	 *
	 * @return      the Popup with a given position.
	 *
	 *
   */
	public Popup getPopup(int position)
	{
		synchronized(getDomLockObject())
		{
			// A position counts Popup children only. With children [TextField, Popup, Popup],
			// getPopup(1) returns the third child. This throws NullPointerException when there are
			// no Popups.
			return getPopups()[position];
		}
	}

	/**
	 * Removes all the Popups.
	 *
   */
	public void removeAllPopups()
	{
		synchronized(getDomLockObject())
		{
			// The array is a snapshot taken before the loop, so removals cannot disturb the
			// iteration. Children of other types are left alone.
			Popup[] members = getPopups();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the Popup with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removePopup(int position)
	{
		synchronized(getDomLockObject())
		{
			// This has the same index rule as getPopup(int), so the position is not an index into
			// the full child list.
			super.remove(getPopups()[position]);
		}
	}

	/**
	 * Allows to add a Popup.
	 *
	 * @param      node <code>Popup</code> to add
   *
   */
	public void addPopup(Popup node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a Popup.
	 *
	 * @param      node <code>Popup</code> to remove
   */
	public void removePopup(Popup node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}

	/**
	 * Returns an array of PopupMenus in the Defs.
	 *
	 * @return      an array of PopupMenus in the Defs.
	 *
   */
	public PopupMenu[] getPopupMenus()
	{
		synchronized(getDomLockObject())
		{
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof PopupMenu )
						nodes.addElement(members[nodesCount]);
				
				PopupMenu[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new PopupMenu[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (PopupMenu)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the PopupMenu with a given position.
	 *
	 * @return      the PopupMenu with a given position.
	 *
	 *
   */
	public PopupMenu getPopupMenu(int position)
	{
		synchronized(getDomLockObject())
		{
			// This throws NullPointerException when there are no PopupMenus, and
			// ArrayIndexOutOfBoundsException when the position is out of range.
			return getPopupMenus()[position];
		}
	}

	/**
	 * Removes all the PopupMenus.
	 *
   */
	public void removeAllPopupMenus()
	{
		synchronized(getDomLockObject())
		{
			PopupMenu[] members = getPopupMenus();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the PopupMenu with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removePopupMenu(int position)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getPopupMenus()[position]);
		}
	}

	/**
	 * Allows to add a PopupMenu.
	 *
	 * @param      node <code>PopupMenu</code> to add
   *
   */
	public void addPopupMenu(PopupMenu node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a PopupMenu.
	 *
	 * @param      node <code>PopupMenu</code> to remove
   */
	public void removePopupMenu(PopupMenu node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}

	/**
	 * Returns an array of LinearGradients in the Defs.
	 *
	 * @return      an array of LinearGradients in the Defs.
	 *
   */
	public LinearGradient[] getLinearGradients()
	{
		synchronized(getDomLockObject())
		{
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof LinearGradient )
						nodes.addElement(members[nodesCount]);
				
				LinearGradient[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new LinearGradient[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (LinearGradient)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the LinearGradient with a given position.
	 *
	 * @return      the LinearGradient with a given position.
	 *
	 *
   */
	public LinearGradient getLinearGradient(int position)
	{
		synchronized(getDomLockObject())
		{
			// A position counts LinearGradient children only, and the same exceptions apply as for
			// the other positional getters.
			return getLinearGradients()[position];
		}
	}

	/**
	 * Removes all the LinearGradients.
	 *
   */
	public void removeAllLinearGradients()
	{
		synchronized(getDomLockObject())
		{
			LinearGradient[] members = getLinearGradients();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the LinearGradient with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removeLinearGradient(int position)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getLinearGradients()[position]);
		}
	}

	/**
	 * Allows to add a LinearGradient.
	 *
	 * @param      node <code>LinearGradient</code> to add
   *
   */
	public void addLinearGradient(LinearGradient node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a LinearGradient.
	 *
	 * @param      node <code>LinearGradient</code> to remove
   */
	public void removeLinearGradient(LinearGradient node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}

	/**
	 * Returns an array of TextFields in the Defs.
	 *
	 * @return      an array of TextFields in the Defs.
	 *
   */
	public TextField[] getTextFields()
	{
		synchronized(getDomLockObject())
		{
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof TextField )
						nodes.addElement(members[nodesCount]);
				
				TextField[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new TextField[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (TextField)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the TextField with a given position.
	 *
	 * @return      the TextField with a given position.
	 *
	 *
   */
	public TextField getTextField(int position)
	{
		synchronized(getDomLockObject())
		{
			// A position counts TextField children only. It is not an index into the full child
			// list.
			return getTextFields()[position];
		}
	}

	/**
	 * Removes all the TextFields.
	 *
   */
	public void removeAllTextFields()
	{
		synchronized(getDomLockObject())
		{
			TextField[] members = getTextFields();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the TextField with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removeTextField(int position)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getTextFields()[position]);
		}
	}

	/**
	 * Allows to add a TextField.
	 *
	 * @param      node <code>TextField</code> to add
   *
   */
	public void addTextField(TextField node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a TextField.
	 *
	 * @param      node <code>TextField</code> to remove
   */
	public void removeTextField(TextField node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}

	/**
	 * Returns an array of ComboBoxes in the Defs.
	 *
	 * @return      an array of ComboBoxes in the Defs.
	 *
   */
	public ComboBox[] getComboBoxes()
	{
		synchronized(getDomLockObject())
		{
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof ComboBox )
						nodes.addElement(members[nodesCount]);
				
				ComboBox[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new ComboBox[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (ComboBox)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the ComboBox with a given position.
	 *
	 * @return      the ComboBox with a given position.
	 *
	 *
   */
	public ComboBox getComboBox(int position)
	{
		synchronized(getDomLockObject())
		{
			// A position counts ComboBox children only. This throws NullPointerException when
			// there are no ComboBoxes.
			return getComboBoxes()[position];
		}
	}

	/**
	 * Removes all the ComboBoxes.
	 *
   */
	public void removeAllComboBoxes()
	{
		synchronized(getDomLockObject())
		{
			ComboBox[] members = getComboBoxes();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the ComboBox with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removeComboBox(int position)
	{
		synchronized(getDomLockObject())
		{
			super.remove(getComboBoxes()[position]);
		}
	}

	/**
	 * Allows to add a ComboBox.
	 *
	 * @param      node <code>ComboBox</code> to add
   *
   */
	public void addComboBox(ComboBox node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a ComboBox.
	 *
	 * @param      node <code>ComboBox</code> to remove
   */
	public void removeComboBox(ComboBox node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}
}
