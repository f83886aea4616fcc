package com.obnonor.server.util;

import com.obnonor.exceptions.ObnonorException;

import jakarta.servlet.ServletContext;

/**
 * <code>ObnonorServerLifecycleListener</code> is an interface
 * that specifies the methods that need to be implemented by a
 * class that will be notified of server lifecycle events.  The
 * methods will be notified when the server first starts up, and
 * when the server is shutting down.
 *
 *
 */

public interface ObnonorServerLifecycleListener {

    /**
     * The <code>onInitialize()</code> method is called
     * when the server is started, and can be used to execute
     * any code that needs to be run on the server when it
     * first starts.
     * @param theContext The ServletContext being initialized.
     */
    public void onInitialize(ServletContext theContext)
            throws ObnonorException;

    /**
     * The <code>onDestroy()</code> method is called
     * when the server is shutting down, and can be used to
     * release any resources that may need to be released
     * at shutdown.
     * @param theContext The ServletContext being destroyed.
     */
    public void onDestroy(ServletContext theContext)
            throws ObnonorException;
}
