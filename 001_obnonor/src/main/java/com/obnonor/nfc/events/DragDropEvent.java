package com.obnonor.nfc.events;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;

/**
 * Callback for drop from drag and drop.
 */
public class DragDropEvent extends Event {
	/**
	 * the dragged component
	 */
	private Component _draggedComponent;
	/**
	 * The x coordinate of the mouse pointer on drop.
	 */
	private int _x;
	/**
	 * The y coordinate of the mouse pointer on drop.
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
	 * Each parameter is read by name, and a missing one leaves its field at the default: x and y
	 * read 0, and the arrays stay null. An x or y that is present but not numeric throws
	 * NumberFormatException.
	 */
	public DragDropEvent(IEventParameters parameters, Application application) {
		super(parameters, application);

		_draggedComponent = parameters.getEventComponent(application,
				parameters.getParameter("dragId"));
		String strx = parameters.getParameter("x");
		if (strx != null)
			_x = Integer.parseInt(strx);
		String stry = parameters.getParameter("y");
		if (stry != null)
			_y = Integer.parseInt(stry);
		_mods = parameters.getParameter("mods");

		String dragIdList = parameters.getParameter("dragIdList");
		if (dragIdList != null) {
			Component[] temp = Utils.findComponents(application, dragIdList);

			// The new array has the length of the lookup result, so it holds one entry per id in
			// the list.
			_draggedComponents = new Component[temp.length];
			System.arraycopy(temp, 0, _draggedComponents, 0, temp.length);
		}
	}

	/**
	 * Get the dragged component.
	 * 
	 * @return the dragged component
	 */
	public Component getdraggedComponent() {
		return _draggedComponent;
	}

	/**
	 * Get the x coordinate of the mouse pointer on drop.
	 */
	public int getX() {
		return _x;
	}

	/**
	 * Get the y coordinate of the mouse pointer on drop.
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
		// Returns null when the request carried no dragIdList; otherwise every call returns the
		// same array.
		return _draggedComponents;
	}
}
