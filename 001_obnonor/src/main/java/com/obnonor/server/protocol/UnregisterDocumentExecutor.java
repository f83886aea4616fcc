/*
 * Unregisters the document named by the command's name attribute from a server document registry.
 * A missing name or another kind of registry throws DocumentRegistrationException, and nothing is
 * unregistered.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolExecutor;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

public class UnregisterDocumentExecutor extends ProtocolExecutor {

    public void executeCommand(Element command, DocumentRegistry registry) throws ObnonorException {

        String documentName = command.getAttribute("name");

        if (documentName == null) {

            throw new DocumentRegistrationException("malformedCommand", command.toString());
        }

        // Only ServerDocumentRegistry exposes unregisterDocument, so other registries cannot be
        // handled.
        if (!(registry instanceof ServerDocumentRegistry)) {

            throw new DocumentRegistrationException("wrongDocRegistryInstance", registry.getClass().getName());
        }

        ((ServerDocumentRegistry) registry).unregisterDocument(documentName, true);
    }
}
