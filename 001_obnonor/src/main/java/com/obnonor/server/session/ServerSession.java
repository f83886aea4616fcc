package com.obnonor.server.session;

import com.obnonor.server.session.events.SessionAttributeListener;
import com.obnonor.session.NxSession;
import com.obnonor.session.SessionConfig;
import com.obnonor.xml.DocumentProvider;

import java.util.Set;

/**
 * A client session on the server. It is created by the SessionManager when a client opens a
 * session, holds the session's documents, attributes and configuration, and ends when it is
 * invalidated (by the client, by the end of its HttpSession, or by the application).
 * Once invalid, most methods throw {@link InvalidSessionException}.
 */
public interface ServerSession extends NxSession
{
    public DocumentProvider getDocumentProvider();

    public SessionConfig getSessionConfig();

    /**
     * @return the context path of the web application the session belongs to.
     */
    public String getApplicationContextPath();

    public void setAttribute(String key, Object value);

    public Object getAttribute(String key);

    public Object removeAttribute(String key);

    public Set getAttributeNames();

    public void addAttributeListener(SessionAttributeListener listener);

    public boolean removeAttributeListener(SessionAttributeListener listener);

    /**
     * Ends the session; its listeners are told and its resources released.
     */
    public void invalidate();

    public boolean isValid();
}
