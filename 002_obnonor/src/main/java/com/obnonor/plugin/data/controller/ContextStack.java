package com.obnonor.plugin.data.controller;

import java.util.Vector;

/**
 * <p>The frames of the iterations under way, innermost last. Relative bindings resolve against the
 * current (innermost) frame, or against the innermost frame of a given name.</p>
 *
 * @see ContextFrame
 * @see BindingResolver
 */
public class ContextStack implements Cloneable {
	private Vector _frames = new Vector();

	public void pushContext(ContextFrame frame) {
		_frames.addElement(frame);
	}

	/**
	 * Removes the current frame and returns it; null when the stack is empty.
	 */
	public ContextFrame popContext() {
		if (_frames.isEmpty()) {
			return null;
		}
		ContextFrame frame = (ContextFrame)_frames.lastElement();
		_frames.removeElementAt(_frames.size() - 1);
		return frame;
	}

	/**
	 * The innermost frame, or null when the stack is empty.
	 */
	public ContextFrame getCurrentContext() {
		return _frames.isEmpty() ? null : (ContextFrame)_frames.lastElement();
	}

	/**
	 * The innermost frame of that name, or null when none has it.
	 */
	public ContextFrame getContext(String name) {
		for (int i = _frames.size() - 1; i >= 0; i--) {
			ContextFrame frame = (ContextFrame)_frames.elementAt(i);
			if (name.equals(frame.getName())) {
				return frame;
			}
		}
		return null;
	}

	/**
	 * A stack holding the same frames, which then changes on its own.
	 */
	public Object clone() {
		ContextStack copy = new ContextStack();
		copy._frames = (Vector)_frames.clone();
		return copy;
	}
}
