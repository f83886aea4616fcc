package com.obnonor.server.servlet;

import jakarta.servlet.ServletContext;

/**
 * Holds the servlet context of the web application so that the classes
 * of the Obnonor server can obtain their resources through it, regardless
 * of the container in which the Obnonor server is running.
 */
public class ContextHome
{
    /**
     * Name of the servlet context attribute holding the container's
     * temporary directory.
     */
    public static final String CONTEXT_TEMPDIR_ATTRIBUTE_NAME = "jakarta.servlet.context.tempdir";

    /**
     * This is null until setServletContext runs. In
     * ObnonorServerLifecycleController.initObnonorServer, that happens before any other
     * initialization step.
     */
    private static ServletContext s_context = null;


    /**
     * Returns the stored servlet context.
     *
     * @return An application's context running inside a web application's servlet container.
     */
    public static ServletContext getServletContext() { return s_context; }

    /**
     * Stores the servlet context for use by the other server classes.
     */
    public static void setServletContext(ServletContext context) { s_context = context; }

    /**
     * Private constructor because all methods are static.
     */
    private ContextHome() { }
}
