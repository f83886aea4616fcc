/*
 * Ties servlet context startup and shutdown to ServiceManager.initialize and
 * ServiceManager.destroy; the context passed in is not used.
 */
package com.obnonor.server.services;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.util.ObnonorServerLifecycleListener;

import jakarta.servlet.ServletContext;

public class ServicesLifecycleMonitor implements ObnonorServerLifecycleListener {

    public void onInitialize(ServletContext context) throws ObnonorException {
        ServiceManager.initialize();
    }

    public void onDestroy(ServletContext context) throws ObnonorException {
        ServiceManager.destroy();
    }
}
