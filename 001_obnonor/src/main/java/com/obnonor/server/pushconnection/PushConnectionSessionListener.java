package com.obnonor.server.pushconnection;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.events.ServerSessionListener;

/**
 * Ends a session's push connection when the session is invalidated.
 */
public class PushConnectionSessionListener implements ServerSessionListener {

	private PushConnectionManagerImpl _pushConnectionManager = null;
	
	///////////////////////////////////////////////////////
	// ServerSessionListener IMPLEMENTATION

	public void onSessionCreation( ServerSession session, InitialSessionConfig config ) {
      // do nothing on creation
	}
    
	/**
	 * Ends the push connection of the invalidated <code>session</code>.
	 * A long-lived reference to a single instance of
	 * {@link PushConnectionManagerImpl} is looked up once and used
	 * directly.
	 */
	synchronized public void onSessionInvalidation( ServerSession session ) {
		// Looked up once and cached; the method is synchronized so concurrent invalidations store
		// one reference.
		if (_pushConnectionManager == null) {
	      _pushConnectionManager = (PushConnectionManagerImpl)
	     	ServiceManager.getPushConnectionManager();
		}
		_pushConnectionManager.endPushConnection( session );
	}
	
	public void onSessionFailover( ServerSession session ) {
      // do nothing on failover
	}

}
