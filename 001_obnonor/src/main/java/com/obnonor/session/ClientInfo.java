package com.obnonor.session;

import com.obnonor.xml.Element;

import java.io.Serializable;

/**
 * What a client tells of itself when it creates its session: the client-info element of the
 * create-session command, kept as XML.
 */
public class ClientInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String _xml = null;

    public ClientInfo( Element clientInfo )
    {
        _xml = clientInfo.toXmlWithoutAutoAssignedIds( false );
    }

    /**
     * The client-info element.
     */
    public String toXml()
    {
        return _xml;
    }
}
