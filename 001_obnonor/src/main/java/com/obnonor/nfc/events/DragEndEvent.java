package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

/**
 * Callback for end of drag and drop.
 */
public class DragEndEvent extends Event {
	/**
	 * The x coordinate of the mouse pointer on button release. If the drop was
	 * successful, this coordinate will be local to the drop target. If the drop
	 * was unsuccessful, this coordinate will be local to the drag source.
	 */
	private int _x;
	/**
	 * The y coordinate of the mouse pointer on button release. If the drop was
	 * successful, this coordinate will be local to the drop target. If the drop
	 * was unsuccessful, this coordinate will be local to the drag source.
	 */
	private int _y;
	/**
	 * The modifiers (e.g. control, alt, shift) depressed when the mouse button
	 * is pressed.
	 */
	private String _mods;
	/**
	 * The dragged components.
	 */
	private Component[] _draggedComponents;

	/**
	 * Unlike the drop event, no single dragged component is resolved here, only the id list. A
	 * missing x or y stays 0, so 0 cannot be told apart from an absent coordinate. A non-numeric
	 * value throws NumberFormatException.
	 */
	public DragEndEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String strx = parameters.getParameter("x");
		if (strx != null)
			_x = Integer.parseInt(strx);
		String stry = parameters.getParameter("y");
		if (stry != null)
			_y = Integer.parseInt(stry);
		_mods = parameters.getParameter("mods");

		String dragIdList = parameters.getParameter("dragIdList");
		// Without dragIdList the array stays null. An empty list gives a zero-length array, since
		// StringTokenizer yields no tokens for it.
		if (dragIdList != null) {
			Component[] temp = Utils.findComponents(application, dragIdList);

			_draggedComponents = new Component[temp.length];
			System.arraycopy(temp, 0, _draggedComponents, 0, temp.length);
		}
	}

	/**
	 * Get the x coordinate of the mouse pointer on button release. If the drop
	 * was successful, this coordinate will be local to the drop target. If the
	 * drop was unsuccessful, this coordinate will be local to the drag source.
	 */
	public int getX() {
		return _x;
	}

	/**
	 * Get the y coordinate of the mouse pointer on button release. If the drop
	 * was successful, this coordinate will be local to the drop target. If the
	 * drop was unsuccessful, this coordinate will be local to the drag source.
	 */
	public int getY() {
		return _y;
	}

	/**
	 * Get the modifiers (e.g. control, alt, shift) depressed when the mouse
	 * button is pressed.
	 */
	public String getMods() {
		return _mods;
	}

	/**
	 * Get the dragged components.
	 */
	public Component[] getdraggedComponents() {
		// Every call returns the same array, so a change made by one caller is seen by later
		// callers.
		return _draggedComponents;
	}
}
