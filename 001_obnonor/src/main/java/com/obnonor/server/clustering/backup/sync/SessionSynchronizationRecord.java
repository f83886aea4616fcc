package com.obnonor.server.clustering.backup.sync;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a session's synchronization to-do list, including the session ID,
 * the document names to push/resend, and attribute keys to push/resend.
 * <p>
 * <B>WARNING:</B> The collections returned by the get methods are the internal
 * sets used for tracking state, not read-only copies!
 */
public class SessionSynchronizationRecord implements Serializable {
	/**
	 * The four sets work in pairs: names move between the resend set and the waiting set as a
	 * batch in either direction.
	 */
	private String _sessionId = null;

	private Set _documentsToResend = null;

	private Set _documentNamesWaitingResend = null;

	private Set _attributesToResend = null;

	private Set _attributesWaitingResend = null;

	/**
	 * Construct an empty sync record for a session.
	 */
	public SessionSynchronizationRecord(String sessionId) {
		_sessionId = sessionId;
		_documentsToResend = Collections.synchronizedSet(new HashSet());
		_documentNamesWaitingResend = Collections.synchronizedSet(new HashSet());
		_attributesToResend = Collections.synchronizedSet(new HashSet());
		_attributesWaitingResend = Collections.synchronizedSet(new HashSet());
	}

	/**
	 * Construct a sync record for a session that provides the documents and
	 * attribute keys to resend to the backup session.
	 * 
	 * @param sessionId
	 *            session id
	 * @param documentsToResend
	 *            set of document names
	 * @param attributesToResend
	 *            set of attribute names
	 */
	public SessionSynchronizationRecord(String sessionId, Set documentsToResend,
			Set attributesToResend) {
		_sessionId = sessionId;
		// The caller's sets are stored as given, not wrapped. The synchronized blocks below then
		// lock whatever objects were passed, and these sets are shared with the caller.
		_documentsToResend = documentsToResend;
		_attributesToResend = attributesToResend;
		_documentNamesWaitingResend = Collections.synchronizedSet(new HashSet());
		_attributesWaitingResend = Collections.synchronizedSet(new HashSet());
	}

	/**
	 * Returns the session ID
	 */
	public String getSessionId() {
		return _sessionId;
	}

	@Override
	public String toString() {
		// An empty record yields an empty string, not just the session ID.
		StringBuffer b = new StringBuffer();

		if (!isEmpty()) {
			b.append(_sessionId).append(":\n");
			if (_documentsToResend.size() > 0) {
				b.append("\tdocuments-to-resend").append(_documentsToResend)
						.append("\n");
			}
			if (_attributesToResend.size() > 0) {
				b.append("\tattr-to-resend").append(_attributesToResend).append(
						"\n");
			}
			if (_documentNamesWaitingResend.size() > 0) {
				b.append("\tdocuments-waiting-resend").append(
						_documentNamesWaitingResend).append("\n");
			}
			if (_attributesWaitingResend.size() > 0) {
				b
						.append("\tattr-waiting-resend").append(
								_attributesWaitingResend);
			}
		}

		return b.toString();
	}

	/**
	 * Determine if this instance contains any documents resend or attribute
	 * resend records.
	 */

	public boolean isEmpty() {
		return _documentsToResend.size() == 0 && _attributesToResend.size() == 0
				&& _documentNamesWaitingResend.size() == 0
				&& _attributesWaitingResend.size() == 0;
	}

	/**
	 * Returns the set of document names in the resend list. The returned set is
	 * the internal set used for tracking resend requests. Changes to this set
	 * directly will be reflected in this instance. To prevent this, make a copy
	 * of the set before making changes to it.
	 * 
	 * @return Set of document names
	 */
	public Set getDocumentsToResend() {
		return _documentsToResend;
	}

	/**
	 * Returns the set of attribute keys in the resend list. The returned set is
	 * the internal set used for tracking resend requests. Changes to this set
	 * directly will be reflected in this instance. To prevent this, make a copy
	 * of the set before making changes to it.
	 * 
	 * @return Set of attribute keys
	 */
	public Set getAttributesToResend() {
		return _attributesToResend;
	}

	/**
	 * Returns the set of document names that have been moved from the resend
	 * list into the waiting list. The returned set is the internal set used for
	 * tracking waiting sets. Changes to this set directly will be reflected in
	 * this instance. To prevent this, make a copy of the set before making
	 * changes to it.
	 * 
	 * @return Set of document names
	 */
	public Set getDocumentsWaitingResend() {
		return _documentNamesWaitingResend;
	}

	/**
	 * Returns the set of attribute keys that have been moved from the resend
	 * list into the waiting list. The returned set is the internal set used for
	 * tracking waiting sets. Changes to this set directly will be reflected in
	 * this instance. To prevent this, make a copy of the set before making
	 * changes to it.
	 * 
	 * @return Set of attribute keys
	 */
	public Set getAttributesWaitingResend() {
		return _attributesWaitingResend;
	}

	/**
	 * Registers the given document name for resend.
	 * 
	 * @param documentName
	 *            the document name to resend
	 */
	public void addDocumentToResend(String documentName) {
		// Set semantics: adding a name that is already queued changes nothing.
		_documentsToResend.add(documentName);
	}

	/**
	 * Registers the given attribute key for resend. If the key is already
	 * marked for resend, this call does not create a duplicate entry.
	 * 
	 * @param attributeKey
	 *            the attribute key to resend
	 */
	public void addAttributeToResend(String attributeKey) {
		_attributesToResend.add(attributeKey);
	}

	/**
	 * Synchronize access to the resend lists and move all document names and
	 * attribute keys into the waiting lists for later synchronization.
	 */
	public void moveDataToWaitingLists() {
		// The source set's lock is held across addAll and clear. An add through this synchronized
		// set from another thread therefore cannot land between the copy and the clear and be
		// lost. The destination set is not locked as part of this step.
		synchronized (_documentsToResend) {
			// A name already in the waiting set is merged rather than duplicated.
			_documentNamesWaitingResend.addAll(_documentsToResend);
			_documentsToResend.clear();
		}

		// Documents and attributes are moved under separate locks, so another thread can see
		// documents moved before attributes.
		synchronized (_attributesToResend) {
			_attributesWaitingResend.addAll(_attributesToResend);
			_attributesToResend.clear();
		}
	}

	/**
	 * Synchronizes access to the waiting lists and moves all waiting-list
	 * document names and attribute keys into the resend lists for immediate
	 * resend. The waiting lists will contain no entries once this call
	 * completes.
	 */
	public void moveDataToResendLists() {
		// Locks are taken in the same order as moveDataToWaitingLists (resend set, then waiting
		// set); names already queued for resend are merged.
		synchronized (_documentsToResend) {
			synchronized (_documentNamesWaitingResend) {
				_documentsToResend.addAll(_documentNamesWaitingResend);
				_documentNamesWaitingResend.clear();
			}
		}

		synchronized (_attributesToResend) {
			synchronized (_attributesWaitingResend) {
				_attributesToResend.addAll(_attributesWaitingResend);
				_attributesWaitingResend.clear();
			}
		}
	}

	/**
	 * Removes the given document name from the resend list.
	 * 
	 * @param documentName
	 */
	public void removeDocumentNameFromResendList(String documentName) {
		_documentsToResend.remove(documentName);
	}

	/**
	 * Removes the given attribute key from the resend list.
	 * 
	 * @param attrKey
	 */
	public void removeAttributeFromResendList(String attrKey) {
		_attributesToResend.remove(attrKey);
	}

	/**
	 * Removes the given document name from the waiting list.
	 * 
	 * @param documentName
	 */
	public void removeDocumentNameFromWaitingList(String documentName) {
		_documentNamesWaitingResend.remove(documentName);
	}

	/**
	 * Removes the given attribute key from the waiting list.
	 * 
	 * @param attrKey
	 */
	public void removeAttributeFromWaitingList(String attrKey) {
		_attributesWaitingResend.remove(attrKey);
	}

}
