package com.obnonor.server.servlet;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;

import java.io.IOException;

/**
 * This filter prepares the Obnonor server for service.
 */
public class ObnonorServerInitializationFilter implements Filter 
{
    /**
     * This is set in init. destroy and doFilter assume init has already run.
     */
    private ServletContext _context = null;
    


    public ObnonorServerInitializationFilter() { }
    
    
    public void init(FilterConfig filterConfig) {
        _context = filterConfig.getServletContext();
        _context.log("ObnonorServerInitializationFilter.init()");
        // Later calls are no-ops because initObnonorServer returns at once once the server is
        // marked initialized.
        ObnonorServerLifecycleController.initObnonorServer(_context);
    }

    
    public void destroy() {
        // This only logs. It does not call deinitObnonorServer.
        _context.log("ObnonorServerInitializationFilter.destroy()");
    }

                   
    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        // This logs on every request that passes through the filter.
        _context.log("ObnonorServerInitializationFilter.doFilter()");
        chain.doFilter(req, res);
    }
    

}
