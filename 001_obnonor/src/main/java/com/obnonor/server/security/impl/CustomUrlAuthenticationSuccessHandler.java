package com.obnonor.server.security.impl;

import java.io.IOException;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationSuccessHandler;

/**
 * Sends the user to the target URL by a server-side forward unless setUseForward(false) selects
 * the parent's redirect.
 */
public class CustomUrlAuthenticationSuccessHandler extends SimpleUrlAuthenticationSuccessHandler {
	
	/**
	 * Boolean indicating if forward is used if present.  This defaults to true.  Clients can set this value.
	 */
	private boolean _forwardToDestination = true;
	
	public CustomUrlAuthenticationSuccessHandler() {
		super();
	}
	
	public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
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
        
        // A forward resolves targetUrl inside this web application, so it must be a
        // context-relative path rather than an absolute URL. The browser keeps the original URL.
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
