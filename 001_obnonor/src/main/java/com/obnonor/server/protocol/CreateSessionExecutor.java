/*
 * Protocol executor for a create-session command; its executeCommand has an empty body, so the
 * command is accepted and nothing happens.
 */
package com.obnonor.server.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.protocol.ProtocolExecutor;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;

public class CreateSessionExecutor extends ProtocolExecutor {
	public CreateSessionExecutor() {}

	public void executeCommand(com.obnonor.xml.Element command, DocumentRegistry docRegistry) throws ObnonorException {}
}
