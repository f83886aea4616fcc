package com.obnonor.xml;

/**
 * Where a registered document lives: on this side only (LOCAL), on the server only, on the client
 * only, or shared (synchronized) between client and server.
 */
public final class DocumentLocation
{
    public static final DocumentLocation LOCAL = new DocumentLocation("local");
    public static final DocumentLocation SERVER = new DocumentLocation("server");
    public static final DocumentLocation CLIENT = new DocumentLocation("client");
    public static final DocumentLocation CLIENT_AND_SERVER_SHARED = new DocumentLocation("client-and-server-shared");

    private final String _location;

    private DocumentLocation(String location)
    {
        _location = location;
    }

    public String getLocation()
    {
        return _location;
    }

    public String toString()
    {
        return _location;
    }
}
