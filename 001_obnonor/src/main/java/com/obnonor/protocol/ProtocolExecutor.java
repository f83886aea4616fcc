package com.obnonor.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

/**
 * Carries out one command of the client/server protocol. The ProtocolNamespaceHandler hands
 * each command element of a command list to the executor of its tag name.
 */
public abstract class ProtocolExecutor
{
    private static final Log s_log = LogFactory.getLog("Protocol");

    /**
     * Carries out the command.
     *
     * @param command the command element, with its attributes and content
     * @param registry the document registry of the session the command is for
     */
    public abstract void executeCommand(Element command, DocumentRegistry registry) throws ObnonorException;

    protected Log getLog()
    {
        return s_log;
    }
}
