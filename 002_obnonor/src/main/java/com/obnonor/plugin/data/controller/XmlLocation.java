package com.obnonor.plugin.data.controller;

import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.DocumentOwnershipListener;

/**
 * <p>A location in an element of the document. It becomes invalid once: when its content is
 * removed, when it is invalidated, or when its element leaves the document; its listener is then
 * told.</p>
 */
public abstract class XmlLocation implements Location {
	private LocationListener _locationListener = null;
	private boolean _valid = true;
	private final Element _element;
	private final DocumentOwnershipListener _ownershipListener;

	protected XmlLocation(Element element) {
		_element = element;
		_ownershipListener = new DocumentOwnershipListener() {
			public void onAddedToDocument(Document owner) {
			}

			public void onRemovedFromDocument(Document owner) {
				invalidate();
			}
		};
		element.addDocumentOwnershipListener(_ownershipListener);
	}

	public void setLocationListener(LocationListener locationListener) {
		_locationListener = locationListener;
	}

	public void remove() {
		if (_valid) {
			removeContent();
		}
		invalidate();
	}

	/**
	 * Stops tracking the location and tells the listener, the first time only.
	 */
	public void invalidate() {
		if (!_valid) {
			return;
		}
		_valid = false;
		_element.removeDocumentOwnershipListener(_ownershipListener);
		if (_locationListener != null) {
			_locationListener.locationInvalidated(this);
		}
	}

	/**
	 * Removes what the location holds from its element.
	 */
	protected abstract void removeContent();
}
