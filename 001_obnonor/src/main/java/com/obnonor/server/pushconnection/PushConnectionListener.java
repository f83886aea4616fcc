/*
 * Callback contract: onConnect receives the new push connection with its request; onDisconnect
 * receives only the server session.
 */
package com.obnonor.server.pushconnection;

import com.obnonor.server.session.ServerSession;

import jakarta.servlet.http.HttpServletRequest;

public interface
	PushConnectionListener
{
	public
		void
	onConnect
	(
		PushConnection
			pc,
		HttpServletRequest
			request
	);
	
	public
		void
	onDisconnect
	(
		ServerSession
			session
	);		
}
