package com.obnonor.server.util;

import com.obnonor.common.util.QueueProcessor;
import com.obnonor.exceptions.ObnonorException;

import jakarta.servlet.ServletContext;

/**
 * Ensures that when the Obnonor servlet is taken down that all of the QueueProcessor instances are
 * also stopped.
 */
public class QueueProcessorLifecycleMonitor implements ObnonorServerLifecycleListener
{
    public void onInitialize( ServletContext context ) throws ObnonorException
    {
    }
    
    public void onDestroy( ServletContext context ) throws ObnonorException
    {
        QueueProcessor.stopAllProcessors();
    }
}
