/*
 * Connects servlet-container session expiry to the application's session manager. On application
 * start, onInitialize fetches the SessionManager from ServiceManager and looks up its public
 * invalidateSession(String) method by reflection. It stores both in static fields that every
 * listener instance shares. When the container destroys an HttpSession, sessionDestroyed calls
 * that method with the session id, and any reflective failure is logged rather than thrown.
 */
package com.obnonor.server.session;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.ObnonorServerLifecycleListener;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Bridges HttpSession lifecycle to 
 * {@link com.obnonor.server.session.ServerSession}'s.
 */
public class HttpSessionLifecycleListener 
  implements HttpSessionListener, ObnonorServerLifecycleListener
{
  private static final Log s_log = LogFactory.getLog("Session");

  private static Method _invalidateSessionMethod = null;
  private static SessionManager _sessionManagerInstance = null;
  
  public void sessionCreated(HttpSessionEvent event) {
  }
  
  public void sessionDestroyed(HttpSessionEvent event) {
    HttpSession session = event.getSession();
    try {
      // Until onInitialize has found the method, destroyed sessions are ignored here.
      if(_invalidateSessionMethod == null) return;
      _invalidateSessionMethod.invoke(_sessionManagerInstance, 
        new Object[] { session.getId() });
    }
    catch(IllegalArgumentException e) {
      s_log.exception(e);
    }
    catch(IllegalAccessException e) {
      s_log.exception(e);
    }
    catch(InvocationTargetException e) {
      s_log.exception(e);
    }
  }
  
  public void onDestroy(ServletContext context) throws ObnonorException 
  {
  }

  public void onInitialize(ServletContext context) throws ObnonorException
  {
    _sessionManagerInstance = ServiceManager.getSessionManager();
    try {
      // The lookup runs on the concrete class because the SessionManager interface does not
      // declare invalidateSession. A failed lookup leaves the method null.
      _invalidateSessionMethod = _sessionManagerInstance.getClass().
        getMethod("invalidateSession", new Class[] { String.class });
    }
    catch(SecurityException e) {
      s_log.exception(e);
    }
    catch(NoSuchMethodException e) {
      s_log.exception(e);
    }
  }

}
