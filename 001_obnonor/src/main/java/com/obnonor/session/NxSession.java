package com.obnonor.session;

import com.obnonor.xml.DocumentRegistry;

/**
 * A session of a client application, on the server or in the client: its id, the registry of
 * its documents and what the client told of itself.
 */
public interface NxSession
{
    public String getSessionId();

    public DocumentRegistry getDocumentRegistry();

    public ClientInfo getClientInfo();
}
