package com.obnonor.server.protocol;

import com.obnonor.protocol.ProtocolException;

/**
 * Thrown when a register-document or unregister-document command cannot be carried out.
 */
public class DocumentRegistrationException extends ProtocolException
{
    public DocumentRegistrationException(String msgId, String arg)
    {
        super(msgId, arg);
    }
}
