package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.UpdatesExecutor;
import com.obnonor.server.protocol.util.ThreadRegistry;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

/**
 * This class extends from UpdatesExecutor so that the current thread is registered
 * with the ThreadRegistry while the updates command is executed.
 */
public class ServerUpdatesExecutor extends UpdatesExecutor {

    private ThreadRegistry _registry = ThreadRegistry.getInstance();

    public void executeCommand(Element command, DocumentRegistry registry) throws ObnonorException {

        // register the current thread with the registry
        _registry.registerThread(Thread.currentThread());

        try {

            super.executeCommand(command, registry);

        } finally {
            
            // unregister the current thread from the registry
            _registry.unregisterThread(Thread.currentThread());
        }
    }
}
