package com.obnonor.server.session.events;

/**
 * Told when an attribute of a session is set or removed.
 */
public interface SessionAttributeListener
{
    public void attributeSet(SessionAttributeEvent event);

    public void attributeRemoved(SessionAttributeEvent event);
}
