package com.obnonor.server.session.events;

/**
 * An attribute of a session was set or removed: the session id, the attribute key and its value
 * (the removed value on removal).
 */
public class SessionAttributeEvent
{
    private String _sessionId = null;
    private String _key = null;
    private Object _value = null;

    public SessionAttributeEvent(String sessionId, String key, Object value)
    {
        _sessionId = sessionId;
        _key = key;
        _value = value;
    }

    public String getSessionId()
    {
        return _sessionId;
    }

    public String getKey()
    {
        return _key;
    }

    public Object getValue()
    {
        return _value;
    }
}
