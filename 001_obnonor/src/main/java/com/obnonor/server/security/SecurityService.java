/*
 * Declares a lookup that returns a user's details for a given username.
 */
package com.obnonor.server.security;

import com.obnonor.referenceframework.core.security.BasicUserDetails;

public interface SecurityService {
	
	public BasicUserDetails getUserDetails (String username);
	
}
