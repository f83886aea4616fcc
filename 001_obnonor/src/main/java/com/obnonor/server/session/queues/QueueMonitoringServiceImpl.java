/*
 * Fans out queue-drop notifications from one shared instance to every registered QueueListener.
 * The listeners live in a single HashSet. Add, remove and onDrop all lock on that set, so
 * registration changes wait while a notification pass is running. onDrop first resolves the
 * session id through a SessionManager that is fetched once and cached, and only then checks the
 * event. A drop for a vanished session is therefore logged at debug level and ignored, even when
 * the event is also null.
 */
package com.obnonor.server.session.queues;

import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionManager;
import com.obnonor.util.ResourceDictionary;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Implementation of the QueueMonitoringService.
 */
public class QueueMonitoringServiceImpl extends ServiceImpl implements QueueMonitoringService
{

    private static final String DESCRIPTION =
        ResourceDictionary.getMessage("description", QueueMonitoringServiceImpl.class);

    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static QueueMonitoringServiceImpl s_instance = new QueueMonitoringServiceImpl();

    public static QueueMonitoringServiceImpl getInstance()
    {
        return s_instance;
    }

    private HashSet _listeners = new HashSet();
    private SessionManager _sessionManager = null;

    /**
     * We make our constructor private to ensure that only one instance of this class is ever created - forcing the use
     * of the singleton pattern.
     */
    private QueueMonitoringServiceImpl()
    {
    }

    protected void init()
    {
    }

    protected String getStatusDetails()
    {
        // For example, two registered listeners give "Managing 2 listeners."
        return "Managing " + _listeners.size() + " listeners.";
    }

    public String getDescription()
    {
        return DESCRIPTION;
    }

    public void addQueueListener(QueueListener listener)
    {
        synchronized (_listeners)
        {
            _listeners.add(listener);
        }
    }

    public boolean removeQueueListener(QueueListener listener)
    {
        boolean remove;
        synchronized (_listeners)
        {
            // True only when the listener was registered; an unknown listener leaves the set
            // unchanged and yields false.
            remove = _listeners.remove(listener);
        }
        return remove;
    }

    public void onDrop(String sessionId, DropEvent event)
    {
        ServerSession session = getSession(sessionId);
        if (session == null)
        {
            if (getLog().isDebug())
                getLog().debug(ResourceDictionary.getMessage("sessionGone", QueueMonitoringServiceImpl.class));

            // bail now so listeners are only notified with valid sessions
            return;
        }
        
        if (event == null)
        {
            getLog().error(ResourceDictionary.getMessage("nullEvent", QueueMonitoringServiceImpl.class));
            return;
        }

        // The lock is held across every callback, so add and remove on other threads block until
        // all listeners have run.
        synchronized (_listeners)
        {
            Iterator i = _listeners.iterator();
            while (i.hasNext())
            {
                QueueListener listener = (QueueListener) i.next();
                
                // do each notification in a local try/catch block to ensure that
                // one listener doesn't thwart notification to other listeners.
                try
                {
                    listener.onEntryDropped(session, event);
                }
                catch (Throwable t)
                {
                    // Catching Throwable covers Errors as well as exceptions, so a failing
                    // listener is logged and the loop moves on to the next one.
                    getLog().exception(ResourceDictionary.getMessage("continuingGracefully", QueueMonitoringServiceImpl.class), t);
                }
            }
        }
    }

    private ServerSession getSession(String sessionId)
    {
        // A null result sends onDrop down its sessionGone path, and no listener is called.
        return getSessionManager().findById(sessionId);
    }

    /**
     * Synchronized on the service instance so concurrent first calls share one lookup; a null
     * result is not cached, so the next call asks ServiceManager again.
     */
    private synchronized SessionManager getSessionManager()
    {
        if (_sessionManager == null)
            _sessionManager = ServiceManager.getSessionManager();

        return _sessionManager;
    }
}
