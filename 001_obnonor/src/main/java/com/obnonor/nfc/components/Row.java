package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A row of a <code>Table</code>, <code>Tree</code> or <code>TreeTable</code>: it holds the row's
 * <code>Cell</code>s and, in trees, its child <code>Row</code>s.
 */
public class Row extends Component
{
	/**
	 * Wraps an existing element; its tag name is not checked here.
	 */
	Row(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Creates a fresh "row" element for the new row.
	 */
	public Row()
	{
		this(Component.createElement("row"));
	}

	/**
	 * Only the text "true", in any case, reads as selected; a missing attribute reads false.
	 */
	public boolean getSelected()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
		}
	}

	public void setSelected(boolean value)
	{
		synchronized (getDomLockObject()) {
			getElement().setAttribute("selected", String.valueOf(value));
		}
	}

	/**
	 * Null rather than an empty array when there are no children.
	 */
	public Component[] getChildren()
	{
		synchronized (getDomLockObject()) {
			return super.getChildren();
		}
	}

	public void addChild(Component child)
	{
		synchronized (getDomLockObject()) {
			super.add(child);
		}
	}

	public void removeChild(Component child)
	{
		synchronized (getDomLockObject()) {
			super.remove(child);
		}
	}

	/**
	 * The snapshot is taken first so that removals inside the loop do not shift the entries still
	 * to be removed.
	 */
	public void removeAllChildren()
	{
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					super.remove(children[i]);
				}
			}
		}
	}

	/**
	 * The child rows in child order; null for no Row child, never an empty array.
	 */
	public Row[] getRows()
	{
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
			Vector rows = new Vector();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					if (children[i] instanceof Row) rows.addElement(children[i]);
				}
			}
			if (rows.size() == 0) return null;
			Row[] result = new Row[rows.size()];
			rows.copyInto(result);
			return result;
		}
	}
}
