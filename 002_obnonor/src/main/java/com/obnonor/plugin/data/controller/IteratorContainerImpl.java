/*
 * Keeps the session's iterators in its Container, each name mapped to a Vector of iterators so
 * that several of one name can coexist. Adding creates the Vector on first use, and removing drops
 * it once it is empty. The methods are synchronized, so the get-then-put steps on a name do not
 * interleave.
 */
package com.obnonor.plugin.data.controller;

import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.Container;
import com.obnonor.plugin.data.datasource.DataSet;

import java.util.Vector;

/**
 * Keeps the iterators in the session's Container, the iterators of one name together under that
 * name (an unnamed iterator under the empty name).
 */
public class IteratorContainerImpl extends Container implements IteratorContainer {

	public IteratorContainerImpl(ClientSession sess) {
		super(sess);
	}

	public synchronized void addIterator(String name, Iterator iterator) {
		Vector iterators = (Vector)super.get(key(name));
		if (iterators == null) {
			iterators = new Vector();
			super.put(key(name), iterators);
		}
		iterators.addElement(iterator);
	}

	public synchronized Iterator getIterator(String name, DataSet dataSet) {
		Vector iterators = (Vector)super.get(key(name));
		if (iterators != null) {
			for (int i = 0; i < iterators.size(); i++) {
				Iterator iterator = (Iterator)iterators.elementAt(i);
				// Matches by identity, so an equal but distinct data set does not match.
				if (iterator.getDataSet() == dataSet) {
					return iterator;
				}
			}
		}
		return null;
	}

	public synchronized void removeIterator(Iterator iterator) {
		Vector iterators = (Vector)super.get(key(iterator.getName()));
		if (iterators != null) {
			iterators.removeElement(iterator);
			if (iterators.size() == 0) {
				super.remove(key(iterator.getName()));
			}
		}
	}

	/**
	 * Maps null to the empty name, so unnamed iterators share the key of iterators named "".
	 */
	private static String key(String name) {
		return name == null ? "" : name;
	}
}
