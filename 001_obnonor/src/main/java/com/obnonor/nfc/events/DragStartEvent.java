package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

/**
 * Callback that is fired when a drag is about to occur.
 */
public class DragStartEvent extends Event {
	/**
	 * The x coordinate of the mouse pointer on drag start.
	 */
	private int _x;
	/**
	 * The y coordinate of the mouse pointer on drag start.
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
	 * Reads the same x, y, mods and dragIdList parameters as the drag end and drop events. Absent
	 * coordinates stay 0, and non-numeric ones throw NumberFormatException.
	 */
	public DragStartEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		String strx = parameters.getParameter("x");
		if (strx != null)
			_x = Integer.parseInt(strx);
		String stry = parameters.getParameter("y");
		if (stry != null)
			_y = Integer.parseInt(stry);
		_mods = parameters.getParameter("mods");

		String dragIdList = parameters.getParameter("dragIdList");
		// Stays null when no id list is sent, so callers of the getter must check for null.
		if (dragIdList != null) {
			Component[] temp = Utils.findComponents(application, dragIdList);

			_draggedComponents = new Component[temp.length];
			System.arraycopy(temp, 0, _draggedComponents, 0, temp.length);
		}
	}

	/**
	 * Get the x coordinate of the mouse pointer on drag start.
	 */
	public int getX() {
		return _x;
	}

	/**
	 * Get the y coordinate of the mouse pointer on drag start.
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
		return _draggedComponents;
	}
}
