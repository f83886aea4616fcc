/*
 * Ties messaging to the server lifecycle: startup does nothing, and destroying the servlet context
 * shuts down all cached messaging factories.
 */
package com.obnonor.server.messaging;

import com.obnonor.server.util.ObnonorServerLifecycleListener;

import jakarta.servlet.ServletContext;

public class MessagingLifecycleMonitor implements ObnonorServerLifecycleListener
{
    public void onInitialize(ServletContext context)
    {
    }
    
    public void onDestroy(ServletContext context)
    {
        MessagingFactory.shutdownMessaging();
    }  
}
