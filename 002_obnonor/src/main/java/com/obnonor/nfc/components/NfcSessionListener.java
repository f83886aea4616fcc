/*
 * Tracks which UI document belongs to each session and releases that document's NFC resources when
 * the session is invalidated. The static initializer registers one listener with the session
 * manager when the class is first initialized. registerSession fills the shared table, and
 * onSessionInvalidation drains it.
 */
package com.obnonor.nfc.components;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.events.ServerSessionListener;
import com.obnonor.session.NxSession;
import com.obnonor.xml.Document;

import java.util.Hashtable;

class NfcSessionListener implements ServerSessionListener {
	static Hashtable s_sessionToDocumentTable = new Hashtable();
	
	
	static {
		ServiceManager.getSessionManager().addSessionListener(new NfcSessionListener());
	}
	
	/**
	 * Hashtable rejects null keys and values, so both the session and its UI document must be
	 * non-null here.
	 */
	static void registerSession(NxSession session) {
		s_sessionToDocumentTable.put(session, session.getDocumentRegistry().getUiDocument());
	}
	
    public void onSessionCreation(ServerSession session, InitialSessionConfig config) {
    	
    }

    public void onSessionFailover(ServerSession session) {
    	
    }

    public void onSessionInvalidation(ServerSession session) {
    	if (session != null) {
    		// Removing the entry both returns the document and drops the mapping, so a repeated
    		// invalidation finds nothing left to release.
    		Document document = (Document) s_sessionToDocumentTable.remove(session);
    		if (document!=null) {
    			ApplicationImpl.removeNfcResources(document);
    		}
    	}
    }

}
