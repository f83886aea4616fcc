/*
 * Adapts a Spring Security UserDetailsService to the SecurityService lookup: it loads the user by
 * name, copies the string form of each granted authority into a Vector, and wraps the name and
 * that list in a BasicUserDetailsImpl.
 */
package com.obnonor.server.security.impl;

import com.obnonor.referenceframework.core.security.BasicUserDetails;
import com.obnonor.referenceframework.core.security.impl.BasicUserDetailsImpl;
import com.obnonor.server.security.SecurityService;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;

public class UserDetailsSecurityService implements SecurityService{

	/**
	 * Must be set through setUserDetailsService before getUserDetails is called, since the lookup
	 * calls it without a null check.
	 */
	protected UserDetailsService _userDetailsService = null;
	
	public UserDetailsSecurityService() {

	}
	
	@Override
	public BasicUserDetails getUserDetails(String userName) 
	{
		BasicUserDetails details = null;
		
		Vector authorities = new Vector();
		
		UserDetails spring = _userDetailsService.loadUserByUsername(userName);
		
		// A null result still yields details, with an empty authority list.
		if (spring!= null)
		{
			Collection springAuthorities = spring.getAuthorities();
			for (Iterator i = springAuthorities.iterator(); i.hasNext(); )
			{
				GrantedAuthority authority = (GrantedAuthority)i.next();
				authorities.addElement(authority.getAuthority());
			}
		}	
		
		// Stores the name that was passed in, not the loaded user's name.
		details = new BasicUserDetailsImpl(userName, authorities);
		
		return details;
	}

	public void setUserDetailsService(UserDetailsService userDetailsService)
	{
		this._userDetailsService = userDetailsService;
	}
}
