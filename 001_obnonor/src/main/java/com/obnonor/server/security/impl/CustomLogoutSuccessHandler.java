package com.obnonor.server.security.impl;

import java.io.IOException;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;

/**
 * After a logout, sends the user to the target URL by a server-side forward unless
 * setUseForward(false) selects the parent's redirect.
 */
public class CustomLogoutSuccessHandler extends SimpleUrlLogoutSuccessHandler {
	
	/**
	 * Boolean indicating if forward is used if present.  This defaults to true.  Clients can set this value.
	 */
	private boolean _forwardToDestination = true;
	
	public CustomLogoutSuccessHandler() {
		super();
	}
	
	public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        handle(request, response, authentication);
    }
	
	protected boolean isUseForward()
	{
		return _forwardToDestination;
	}
	
	public void setUseForward(boolean _forward)
	{
		_forwardToDestination = _forward;
	}
	
	/**
	 * Override the parents handle method so we can control use of forward or redirect.
	 */
	@Override
	protected void handle(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException
    {
        String targetUrl = determineTargetUrl(request, response);
        
        // As in CustomUrlAuthenticationSuccessHandler, a forward needs a context-relative path.
        if (_forwardToDestination)
        {
        	//forward to the url page.
        	request.getRequestDispatcher(targetUrl).forward(request, response);
        }
        else
        {
        	//issue redirect.
        	super.handle(request, response, authentication);
        }
    }
	
}
