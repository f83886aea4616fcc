package com.obnonor.server.security.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.logout.LogoutHandler;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Requests whose URI ends with the logout URL run every LogoutHandler and then the success
 * handler. They are not passed down the chain. All other requests pass through unchanged.
 */
public class CustomLogoutFilter extends GenericFilterBean
{	
	/**
	 * Forward flag, defaults to true.  Not read by this filter.
	 */
	private boolean _forwardToDestination = true;
	
	/**
	 * Matched as a suffix of the request URI after the context path.
	 */
	private String filterProcessesUrl = "/logout";
	
	private LogoutSuccessHandler logoutSuccessHandler;
	
    /**
     * Holds only LogoutHandler instances. It stays null when no list, or an empty list, was given,
     * and then no handler runs.
     */
    private List handlers;
	
	public CustomLogoutFilter(){}
	
	public CustomLogoutFilter(List logutHandlers)
	{
		setupHandlers(logutHandlers);
	}
	
	public CustomLogoutFilter(CustomLogoutSuccessHandler logoutSuccessHandler, List logoutHandlers)
	{
		setupHandlers(logoutHandlers);
		
		this.logoutSuccessHandler = logoutSuccessHandler;
	}
	
	/**
	 * Creates the filter with a success handler that targets the url provided, if any.
	 * @param defaultTargetUrl The target url after logout, or null/empty for the handler's default.
	 * @param logoutHandlers The logout handlers to call.
	 */
	public CustomLogoutFilter(String defaultTargetUrl, List logoutHandlers)
	{
		setupHandlers(logoutHandlers);
		
		CustomLogoutSuccessHandler successHandler = new CustomLogoutSuccessHandler();
		
		if (defaultTargetUrl!=null && defaultTargetUrl.length()>0)
		{
			successHandler.setDefaultTargetUrl(defaultTargetUrl);
		}
		
		logoutSuccessHandler = successHandler;
	}
	
	
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain fc) throws IOException, ServletException
	{
		HttpServletRequest request= (HttpServletRequest)req;
		HttpServletResponse response= (HttpServletResponse)res;
				
		// A logout request ends here. If no success handler is set, nothing is written to the
		// response.
		if (this.requiresLogout(request, response))
		{
			// Read once before the handlers run, so every handler and the success handler get the
			// same value even if a handler clears the context.
			Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
			
			if(this.handlers != null){
				LogoutHandler loh= null;
				// Handlers run in list order.
				for(int i= 0; i < this.handlers.size(); i++){
					Object o = this.handlers.get(i);
					if (o instanceof LogoutHandler){
						loh = (LogoutHandler)o;
						loh.logout(request, response, authentication);
					}
				}
			}

			if(this.logoutSuccessHandler != null){
				this.logoutSuccessHandler.onLogoutSuccess(request, response, authentication);
			}
		}
		else
		{
			fc.doFilter(request, response);
		}

	}
	
	/**
	 * Checks whether the request is to process a logout or not.
	 * @param request The current request.
	 * @param response The current response.
	 * @return true if the request uri ends with the logout url.
	 */
	protected boolean requiresLogout(HttpServletRequest request, HttpServletResponse response){
		
		
	    String uri= request.getRequestURI();
	    int pathParamIndex = uri.indexOf(';');

	    // Uses > 0, so a semicolon at index 0 is not stripped. Example:
	    // "/app/logout;jsessionid=AB" becomes "/app/logout".
	    if (pathParamIndex > 0) {
	        // strip everything after the first semi-colon
	    	uri = uri.substring(0, pathParamIndex);
	    }

	    // The servlet request URI normally excludes the query string, so this strip only matters
	    // if a container includes one.
	    int queryParamIndex = uri.indexOf('?');

	    if(queryParamIndex > 0){
	    	// strip everything after the first question mark
	    	uri = uri.substring(0, queryParamIndex);
	    }

	    if ("".equals(request.getContextPath())) {
	        return uri.endsWith(this.filterProcessesUrl);
	    }

	    // Example: context "/app" with "/logout" matches "/app/logout". Because this is a suffix
	    // test, "/app/x/app/logout" matches too.
	    return uri.endsWith(request.getContextPath() + this.filterProcessesUrl);
	}
	
	
	public void setFilterProcessesUrl(String filterProcessesUrl)
	{
		this.filterProcessesUrl= filterProcessesUrl;
	}
	
	protected String getFilterProcessesUrl()
	{
		return this.filterProcessesUrl;
	}
	
	
	public void setLogoutSuccessHandler(LogoutSuccessHandler logoutSuccessHandler)
	{
		this.logoutSuccessHandler= logoutSuccessHandler;
	}
	
	protected LogoutSuccessHandler getLogoutSuccessHandler()
	{
		return this.logoutSuccessHandler;
	}
	
	/**
	 * A null or empty list leaves the current handlers untouched; otherwise they are replaced.
	 */
	protected void setupHandlers(List logoutHandlers) {
	        
        if (logoutHandlers != null) {
            // only add implementation of logout handler to the handler list
            int handlerCount = logoutHandlers.size();
            if (handlerCount > 0) {
                LogoutHandler logoutHandler = null;
                Object loh = null;
                this.handlers = new ArrayList();
                for (int i = 0; i < handlerCount; i++) {
                    loh = logoutHandlers.get(i);
                    if (loh instanceof LogoutHandler) {
                        this.handlers.add(loh);
                    }
                }
            }
        }

        
    }
}
