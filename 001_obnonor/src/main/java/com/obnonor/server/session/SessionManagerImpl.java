package com.obnonor.server.session;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.clustering.backup.repository.BackupRepositoryManager;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.CookieUtils;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.config.SessionConfigurationService;
import com.obnonor.server.session.config.SessionConfigurationTemplate;
import com.obnonor.server.session.events.ServerSessionListener;
import com.obnonor.server.session.events.ServerSessionListener2;
import com.obnonor.server.session.events.SessionAttributeListener;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.server.util.SetXmlWrapper;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.session.ClientInfo;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class SessionManager manages the obnonor and http session relationship.
 * It also manages un/loading of application session listeners
 */
public class SessionManagerImpl extends ServiceImpl implements SessionManager {
  private static final Log s_log = LogFactory.getLog("Session");
  private static final String DESCRIPTION =
      ResourceDictionary.getMessage("description", SessionManagerImpl.class);
  private static final String SESSIONS =
      ResourceDictionary.getMessage("sessions", SessionManagerImpl.class);
  private static final String NO_SESSIONS =
      ResourceDictionary.getMessage("noSessions", SessionManagerImpl.class);

  private static final String SESSION_MANAGER_XPATH =
      "/server/session-manager";
  private static final String SESSION_LISTENERS_XPATH =
      "/server/session-manager/session-listeners/listener/@class";
  private static final String OBNONOR_PRE_SESSION_LISTENERS_XPATH = 
      "/server/session-manager/session-listeners/obnonor/pre/listener/@class";
  private static final String OBNONOR_POST_SESSION_LISTENERS_XPATH = 
      "/server/session-manager/session-listeners/obnonor/post/listener/@class";
  private static final String SESSION_ATTRIBUTE_LISTENERS_XPATH =
      "/server/session-manager/session-attribute-listeners/listener/@class";
  private static final XPath SECURE_SESSION_COOKIE =
      XPathFactory.createXPath("/server/secure-session-cookie");

  private static final String NULL_SESSION_LISTENER_MSGID =
      "nullSessionListener";
  private static final String ADD_SESSION_LISTENER_MSGID =
      "addSessionListener";
  private static final String ADD_DUPLICATE_SESSION_LISTENER_MSGID =
      "addDuplicateSessionListener";
  private static final String REMOVE_SESSION_LISTENER_MSGID =
      "removeSessionListener";
  private static final String LISTENER_NOT_ALLOWED_BY_LICENSE_MSGID = 
      "listenerNotAllowedByLicense";
  private static final String LISTENER_LOADED_MSGID = "listenerLoaded";
  private static final String SESSION_INVALIDATION_NOTIFICATION_MSGID =
      "sessionInvalidationNotification";
  private static final String POLLING_REQUIRED_WITH_RELIABLE_MESSAGING_MSGID =
      "pollingRequiredWithReliable";
  private static final String UNEXPECTED_LISTENER_TYPE_MSGID =
      "unexpectedListenerType";
  
  /**
   * Created eagerly when the class loads. The constructor is private, so this is the only instance
   * and getInstance() never returns null.
   */
  private static SessionManagerImpl s_instance = new SessionManagerImpl();

  private static SessionConfigurationService s_sessionConfigService = null;
  private static BackupRepositoryManager s_backupRepository = null;

  public static SessionManagerImpl getInstance() {
    return s_instance;
  }

  /**
   * The lookup runs on first use and its result is kept for the life of the class. Later calls
   * return the cached service without asking ServiceManager again.
   */
  private static SessionConfigurationService getSessionConfigurationService() {
    if (s_sessionConfigService == null) {
      s_sessionConfigService =
          (SessionConfigurationService) ServiceManager.
          getServiceByInterface(SessionConfigurationService.class);
    }
    return s_sessionConfigService;
  }

  private synchronized static BackupRepositoryManager getBackupRepositoryManager() {
    if (s_backupRepository == null) {
      s_backupRepository = (BackupRepositoryManager) ServiceManager.
          getServiceByInterface(BackupRepositoryManager.class);      
    }
    return s_backupRepository;
  }
  
  /**
   * Both maps are guarded by locking this map, except where a method synchronizes on the other map
   * directly. Every live session appears in both maps.
   */
  private Map _sessionIdToLocalSession = new HashMap();    // SessionId --> ServerSession
  /**
   * In cookie mode createSession keeps at most one session per HTTP session id. In header mode one
   * HTTP session can carry several Obnonor sessions, for example one per browser window.
   */
  private Map _httpSessionIdToLocalSession = new HashMap(); // HttpSessionId --> ArrayList of ServerSession
  private List _sessionListeners = 
      Collections.synchronizedList(new ArrayList()); // List of OUR session listeners

  private List _obnonorPreSessionListeners =
      Collections.synchronizedList(new ArrayList());  //list of Obnonor session listeners, called first
  private List _obnonorPostSessionListeners = 
      Collections.synchronizedList(new ArrayList()); //list of Obnonor session listeners, called last

  private Set _sessionAttributeListenerClasses = 
      Collections.synchronizedSet(new HashSet());  // Set of Classes of SessionAttributeListeners

  /**
   * Cookie mode is the default. It is turned off only when client.xml asks for the session id in
   * an HTTP request header.
   */
  private boolean _useCookiesForSessionInformation = true;

  private boolean _setSessionCookieSecure = false;

  private SessionManagerImpl() {
    super();
  }

  /**
   * @see com.obnonor.server.services.ServiceImpl#getStatusDetails()
   */
  protected String getStatusDetails() {
    // With no sessions the header line is replaced by the "no sessions" text. Otherwise each
    // session id follows on its own line, indented four spaces.
    StringBuffer buff = new StringBuffer(SESSIONS);

    synchronized (_sessionIdToLocalSession) {
      if (_sessionIdToLocalSession.size() == 0) {
        buff = new StringBuffer(NO_SESSIONS);
      }

      buff.append("\n");
      Iterator i = _sessionIdToLocalSession.values().iterator();
      while (i.hasNext()) {
        buff.append("    ").append(
            ((ServerSession) i.next()).getSessionId()).append(
            "\n");
      }
    }

    return buff.toString();
  }

  /**
   * Initialize the SessionManager. 
   * Registers listeners specified in obnonor configuration.
   * @see com.obnonor.server.services.Service#init()
   * @throws ServiceException
   */
  protected void init() throws ServiceException {
    // Each list is filled from its own XPath, so the order of these calls does not set the
    // notification order. Pre, application and post listeners are always notified in that
    // sequence. Any load failure aborts init before ServerDocumentRegistry starts.
    loadSessionListenersFromConfig(OBNONOR_PRE_SESSION_LISTENERS_XPATH,
        _obnonorPreSessionListeners); // load first

    loadSessionListenersFromConfig(SESSION_LISTENERS_XPATH,
        _sessionListeners);

    loadSessionListenersFromConfig(OBNONOR_POST_SESSION_LISTENERS_XPATH,
        _obnonorPostSessionListeners); // load last 

    loadSessionAttributeListenersFromConfig();

    //we only should check the client.xml setting for use http requestheader for session id at server startup
    _useCookiesForSessionInformation = !Configuration.getBoolean(
        "/client-app/use-http-request-header-for-session-id",
        "client.xml",
        false);
    // This is read once at startup. It only affects the ServerSessionId cookie that createSession
    // adds in cookie mode.
    _setSessionCookieSecure = Configuration.getBoolean(SECURE_SESSION_COOKIE,
                                                       false);
                                                     

    //start the server document registry
    try {
      // A registry configuration error is rethrown as a ServiceException, so the session manager
      // fails to initialize.
      ServerDocumentRegistry.init();
    } catch (ConfigurationException e) {
      throw new ServiceException("initializationFailure",
                                 "SessionManager",
                                 e);
    }

  }

  /**
  * Called when the sessionManager shuts down
  */
  protected void deinit() throws ServiceException {
    // Both maps are cleared under the same lock that createSession and failoverSession hold while
    // they fill them. Listener lists and attribute listener classes are dropped too, so a later
    // init starts empty.
    synchronized (_sessionIdToLocalSession) {
      _sessionIdToLocalSession.clear();
      _httpSessionIdToLocalSession.clear();
    }
    _sessionListeners.clear();
    _obnonorPreSessionListeners.clear();
    _obnonorPostSessionListeners.clear();

    _sessionAttributeListenerClasses.clear();
  }

  /* @see com.obnonor.server.services.ServiceImpl#getDescription
   */
  public String getDescription() {
    return DESCRIPTION;
  }

  /**
   * @see com.obnonor.server.session.SessionManager#findByRequest(jakarta.servlet.http.HttpServletRequest)
   */
  public ServerSession findByRequest(HttpServletRequest request) {
    Token token = getPerformanceMeter().start("findByRequest()");
    try {
      ServerSession session = null;
      // In cookie mode this is the ServerSessionId cookie. In header mode it is the wrapper value
      // or the X-NXSESSIONID header. In either mode it can fall back to a session id encoded in
      // the URL.
      String sessionId = getSessionId(request);
      
      if (sessionId != null) {
        //try to find the session by obnonor session id
        session = findById(sessionId);
      }
      // request.getSession() creates an HTTP session if the request has none. A newly created HTTP
      // session maps to no Obnonor session, so the lookup finds nothing.
      if (session == null && _useCookiesForSessionInformation) {
        //try to find the session by JSession id (sessionId is probably null or obnonor session was not found)
        ArrayList list = findByHttpSessionId(request.getSession().getId());

        // The HTTP session is used only when it maps to exactly one Obnonor session. Zero or
        // several matches leave the result null, because the right session cannot be chosen.
        if (list != null && list.size() == 1) {
          session = (ServerSession)list.get(0);
        }
      }

      // Backup lookup needs an explicit session id. A request identified only by its HTTP session
      // is never failed over.
      if (session == null && sessionId != null && ClusteringConfiguration.isFailoverEnabled()) {
        session = getBackupRepositoryManager().findBackupSession(sessionId);
        if (session != null) {
          // The restored session is attached to the current request's HTTP session. It is entered
          // in both maps, so the next request finds it locally.
          failoverSession(session, request.getSession());         
        }
      }
      return session;
    } finally {
      getPerformanceMeter().stop(token);
    }
  }

  /**
   * @see com.obnonor.server.session.SessionManager#findById(java.lang.String)
   */
  public ServerSession findById(String sessionId) {
    Token token = getPerformanceMeter().start("findById()");
    try {
      synchronized (_sessionIdToLocalSession) {
        return (ServerSession) 
              _sessionIdToLocalSession.get(sessionId);
      }
    } finally {
      getPerformanceMeter().stop(token);
    }
  }

  /**
   * @see com.obnonor.server.session.SessionManager#getAllSessions()
   * @return Set of ServerSession objects
   */
  public Set getAllSessions() {
    Token token = getPerformanceMeter().start("getAllSessions()");
    try {
      synchronized (_sessionIdToLocalSession) {
        // The result is a snapshot copy. Callers can iterate or change it without holding the map
        // lock, and later creations or invalidations do not show in it.
        HashSet set = new HashSet(_sessionIdToLocalSession.size());
        set.addAll(_sessionIdToLocalSession.values());
        return set;
      }
    } finally {
      getPerformanceMeter().stop(token);
    }
  }

  /**
   * @see com.obnonor.server.session.SessionManager#getSessionCount()
  */
  public int getSessionCount() {
    synchronized (_sessionIdToLocalSession) {
      return _sessionIdToLocalSession.size();
    }
  }

  /**
   * Adds an application session listener.
   */
  public void addSessionListener(ServerSessionListener listener) {
    //we dont need to synch somewhere other than notifying a session created, or
    //session invalidated - we just return List's iterators
    if (listener == null) {
      throw new IllegalArgumentException(
          ResourceDictionary.getMessage(NULL_SESSION_LISTENER_MSGID,
                                        SessionManagerImpl.class));
    }
    // Duplicates are not rejected. The check only chooses the debug message, and a listener added
    // twice is notified twice.
    if (getLog().isDebug()) {
      if (_sessionListeners.contains(listener)) {
        getLog().debug(
            ResourceDictionary.getMessage(ADD_DUPLICATE_SESSION_LISTENER_MSGID,
                                          SessionManagerImpl.class,
                                          listener.toString()));
      } else {
        getLog().debug(
            ResourceDictionary.getMessage(ADD_SESSION_LISTENER_MSGID,
                                          SessionManagerImpl.class,
                                          listener.toString()));
      }
    }
    _sessionListeners.add(listener);
  }

  /**
   * Removes an application session listener.
   */
  public void removeSessionListener(ServerSessionListener listener) {
    //we dont need to synch somewhere other than notifying a session created,
    //or session invalidated - we just return List's iterators
    if (listener == null) {
      return;
    }
    if (getLog().isDebug()) {
      getLog().debug(
          ResourceDictionary.getMessage(REMOVE_SESSION_LISTENER_MSGID,
                                        SessionManagerImpl.class,
                                        listener.toString()));
    }
    // List.remove drops only the first occurrence, so a listener added twice stays registered
    // once.
    _sessionListeners.remove(listener);
  }

  /**
   * Adds a Obnonor session listener that is notified before the application listeners.
   */
  public void addObnonorPreSessionListener(ServerSessionListener listener) {
    //we dont need to synch somewhere other than notifying a session created, 
    //or session invalidated - we 
    //just return List's iterators
    if (listener == null) {
      throw new IllegalArgumentException(
          ResourceDictionary.getMessage(NULL_SESSION_LISTENER_MSGID,
                                        SessionManagerImpl.class));
    }
    if (getLog().isDebug()) {
      getLog().debug(
          ResourceDictionary.getMessage(ADD_SESSION_LISTENER_MSGID,
                                        SessionManagerImpl.class,
                                        listener.toString()));
    }
    _obnonorPreSessionListeners.add(listener);
  }

  /**
   * Adds a Obnonor session listener that is notified after the application listeners.
   */
  public void addObnonorPostSessionListener(ServerSessionListener listener) {
    //we dont need to synch somewhere other than notifying a session created, or
    //session invalidated - we just return List's iterators
    if (listener == null) {
      throw new IllegalArgumentException(
          ResourceDictionary.getMessage(NULL_SESSION_LISTENER_MSGID,
          SessionManagerImpl.class));
    }
    if (getLog().isDebug()) {
      getLog().debug(
          ResourceDictionary.getMessage(ADD_SESSION_LISTENER_MSGID,
                                        SessionManagerImpl.class,
                                        listener.toString()));
    }
    _obnonorPostSessionListeners.add(listener);
  }

  /**
   * Tells whether a session with the given id is held locally.
   */
  public boolean containsLocalSession(String sessionId) {
    synchronized (_sessionIdToLocalSession) {
      return _sessionIdToLocalSession.containsKey(sessionId);
    }
  }

  /**
   * Invalidate the given session
   *
   * @param session the session to be invalidated
   */
  private void  invalidateSessionInternal(ServerSessionImpl session) {
    // The session leaves the id map before listeners run, so findById returns null for it during
    // and after the invalidation callbacks. It is marked invalid first, so listeners see isValid()
    // as false.
    Token tok = getPerformanceMeter().start("invalidateObnonorSession()");
    String sessionId = session.getSessionId();

    //remove the session id from the session id to obnonor session hash
    synchronized (_sessionIdToLocalSession) {
      _sessionIdToLocalSession.remove(sessionId);
    }

    session.setValid(false);
    s_log.log(Log.DEBUG,"session Manager "+" notify listeners timeout ....");
    notifyListenersSessionInvalidated(session);
    getPerformanceMeter().stop(tok);
  }

  /**
   * Invalidate the given session
   *
   * @param session the session to be invalidated
   */
  public void invalidateSession(ServerSession session) {
    ServerSessionImpl sessionImpl = (ServerSessionImpl) session;
    // In cookie mode this invalidates every Obnonor session under the HTTP session. createSession
    // keeps that to at most one.
    if (_useCookiesForSessionInformation) {
      invalidateSession(sessionImpl.getHttpSession().getId());
    }
    else {
      ArrayList sessions =
          findByHttpSessionId(sessionImpl.getHttpSession().getId());
      // In header mode only this session is invalidated. Its siblings under the same HTTP session
      // stay in both maps.
      invalidateSessionInternal(sessionImpl);
      if (sessions != null) {
        synchronized (_sessionIdToLocalSession) {
          sessions.remove(sessionImpl);
        }
      }
    }

  }
  /**
   * Invalidate an HTTP session.
   *
   * @param httpSessionId the id of the HTTP session to be invalidated
   */
   public void invalidateSession(String httpSessionId) {
     s_log.log(Log.DEBUG,"session Manager "+" invalidateSession timeout ....");
     Token token =
        getPerformanceMeter().start("invalidateHttpSession()");
    try {
      ArrayList sessions = null;
      ArrayList sessionsCopy = null;
      // The HTTP session entry is removed and copied under the id map lock, which guards both
      // maps. The lock is released before the sessions are invalidated.
      synchronized (_sessionIdToLocalSession) {

        //Remove all mappings for a given JSSESSIONID
        sessions =
            (ArrayList) _httpSessionIdToLocalSession.remove(httpSessionId);
        if (sessions != null) {
          //create a copy so that invalidateSessionInternal(), which locks _sessionIdToLocalSession
          //and notifies listeners, runs without holding this lock.
          sessionsCopy = new ArrayList(sessions.size());
          sessionsCopy.addAll(sessions);
        }
      }
      
      
      // Each session is invalidated and its listeners notified in list order. A listener exception
      // is logged inside the notification and does not stop the remaining sessions.
      if (sessionsCopy != null) {
        //the HTTP session could span multiple Obnonor sessions
        Iterator i = sessionsCopy.iterator();
        while (i.hasNext()) {
          ServerSessionImpl session = (ServerSessionImpl) i.next();
          //remove the session id from the session id to obnonor session hash
          invalidateSessionInternal(session);
        }
        sessionsCopy.clear();
      }
    } finally {
      getPerformanceMeter().stop(token);
    }
  }


  /**
   * Creates a new Obnonor session for the request and registers it with the HTTP session.
   */
  public ServerSession createSession(ObnonorServletRequestWrapper request,
                                     ObnonorServletResponseWrapper response, ClientInfo clientInfo) {
    Token token = getPerformanceMeter().start("createSession()");
    try {

      String context = request.getContextPath();

      // Colons are replaced with dashes, so the id contains no ':' when it is sent as a cookie
      // value or header.
      String sessionId = UidProvider.createId().replace(':', '-');


      // The id is stored on the wrapper before listeners run. In header mode, getSessionId on this
      // same request then returns the new id.
      request.setObnonorSessionId(sessionId);
      ServerSession session = new ServerSessionImpl(sessionId, context,
          request.getSession(), clientInfo);

      //get 'initial configuration' for the new session
      InitialSessionConfig initConfig =
          getSessionConfigurationService().createConfigForSession(session,
          request);
      if (getLog().isDebug()) {
        getLog().debug(
            ResourceDictionary.getMessage("initSessionConfigCreated",
            SessionManagerImpl.class, initConfig.toXml()));
      }
      ((ServerSessionImpl)session).setSessionConfig(initConfig);

      // Attribute listeners are attached before the session becomes visible in the maps, so no
      // other request can reach it without them.
      addPreloadedSessionAttributeListeners(session);
      ServerSession old = null;
      synchronized (_sessionIdToLocalSession) {
        // From here until the lock is released, both maps and the cookie are updated as one step
        // with respect to other holders of this lock.
        _sessionIdToLocalSession.put(sessionId, session);

        //add the obnonor session id to the httpSessionId ArrayList
        String httpSessionId = request.getSession().getId();
        ArrayList sessions =
            (ArrayList) _httpSessionIdToLocalSession.get(httpSessionId);
        if (sessions == null) {
          sessions = new ArrayList();
          _httpSessionIdToLocalSession.put(httpSessionId, sessions);
        }

        // In cookie mode a second session for the same HTTP session replaces the first. The first
        // is taken out of the list here and invalidated after the lock is released.
        if (_useCookiesForSessionInformation && sessions.size() == 1) {
          old = (ServerSession) sessions.remove(0);
        }
        sessions.add(session);

        // The cookie name comes from the context path, so applications in different contexts do
        // not overwrite each other's ServerSessionId cookie.
        if (_useCookiesForSessionInformation) {
          //add the ServerSessionId cookie to the response 
          Cookie c = new Cookie(getServerSessionIdCookieName(request),
                                session.getSessionId());
          c.setPath(context.length() > 0 ? context : "/");
          if (_setSessionCookieSecure) {
            c.setSecure(true);
          }
          s_log.log(Log.INFO, "session Manager  createSession, cookie name is " + c.getName() + " cookie path is " + c.getPath());
          response.addCookie(c);
        }
      }
      // The isValid check skips a session that was already invalidated, so its listeners are not
      // told twice. Invalidation runs outside the lock because listener callbacks may be slow or
      // may call back into this manager.
      if (old != null && old.isValid()) {
        invalidateSessionInternal((ServerSessionImpl) old);
      }
      // Creation listeners run after the session is registered and any replaced session is
      // invalidated. findById already returns the new session inside onSessionCreation.
      notifyListenersSessionCreated(session, initConfig, (HttpServletRequest) request.getRequest());

      return session;
    } finally {
      getPerformanceMeter().stop(token);
    }
  }


  /**
   * Restores a serialized session that was saved via session clustering. The 
   * backup session is restored and synchronized, which bypasses the 
   * createSession flow. 
   *
   * @param session Restored session - converted from serialized XML.
   * @param newHttpSession The HTTP session the restored session is attached to.
   * @return Restored ServerSession
   */
  public ServerSession failoverSession(ServerSession session,
      HttpSession newHttpSession) {
    // Restoring skips createSession. No new id or cookie is made, and no session configuration is
    // created. Attribute listeners are attached again because they are not part of the restored
    // data.
    Token token = getPerformanceMeter().start("failoverSession()");
    try {
      ((ServerSessionImpl)session).convertFromBasicDocumentRegistry();

      addPreloadedSessionAttributeListeners(session);
      synchronized (_sessionIdToLocalSession) {
    
        // Get or create the list of sessions for the HTTP session ID.
        ArrayList sessions = (ArrayList) 
          _httpSessionIdToLocalSession.get(newHttpSession.getId());
        // A new list is created only if the HTTP session has no entry yet. It is put into the map
        // below in either case.
        if (sessions == null) {
          sessions = new ArrayList();
        }
        
        // Add the Obnonor session to the list.
        sessions.add(session);

        // Update the session maps with the restored session ID and list.
        _sessionIdToLocalSession.put(session.getSessionId(), session);
        // The restored session keeps its original id. Any local session already registered under
        // that id is replaced in the id map.
        _httpSessionIdToLocalSession.put(newHttpSession.getId(), sessions);

        // Set the HTTP session that the restored document represents.
        ((ServerSessionImpl) session).setHttpSession(newHttpSession);
        
      }
      // Listeners get onSessionFailover rather than onSessionCreation, so per-session setup done
      // on creation must also handle this callback.
      notifyListenersSessionFailedOver(session);

      return session;
    } finally {
      getPerformanceMeter().stop(token);
    }
  }

  /**
   * Returns, as XML, those session ids of the given XML set that are live locally.
   */
  public String getLiveSessionSubset(String referenceSetXml) {
    Set liveSessionSubset = null;
    try { 
      SetXmlWrapper wrapper = new SetXmlWrapper(referenceSetXml);
      Set referenceSet = wrapper.getSet();
      liveSessionSubset = getLiveSessionSubset(referenceSet);
    } catch (ParserException e ) {
      getLog().exception(e);
    }
    // A parse error is logged and answered with an empty set rather than an exception. A caller
    // cannot tell a bad request from one with no live sessions.
    if (liveSessionSubset == null ) { //an error occurred
      liveSessionSubset = new HashSet();
    }
    return new SetXmlWrapper(liveSessionSubset).toXml();
  }

  /**
   * Registers a SessionAttributeListener class to be added to every new session.
   */
  public void addSessionAttributeListenerClass(Class attributeListenerClass) {
    _sessionAttributeListenerClasses.add(attributeListenerClass);
  }

/**
 * Returns the name of the cookie holding the Obnonor session id for the request's context.
 * @return String
 */
  public String getServerSessionIdCookieName(HttpServletRequest request) {
    String contextPath = request.getContextPath();
    if (contextPath.length() > 0) {
      // The leading '/' is dropped and inner slashes become dashes. For example "/shop/admin"
      // gives "shop-admin-ServerSessionId". The root context, with an empty path, uses
      // "NX-ServerSessionId".
      contextPath = contextPath.substring(1).replace('/','-');
      return contextPath+"-ServerSessionId";
    }
    else {
      return "NX-ServerSessionId";
    }
  }

  /**
   * Returns the Obnonor session id carried by the request, or null.
   * @return String SessionId
   */
  public String getSessionId(HttpServletRequest request) {

    // Lookup order is cookie or header first, depending on the startup mode, then the URL-encoded
    // id. The result is null if none is present.
    String sessionId = null;

    // first check for ServerSessionId cookie
    if (sessionId == null) {

      // get ServerSessionID using cookies or http request header
      if (_useCookiesForSessionInformation) {

        // get ServerSessionId from cookie using cookie name
        sessionId = CookieUtils.getCookieValue(request,
                                               getServerSessionIdCookieName(request));

      } else {

        // check for ServerSessionId in the wrapper first; this can occur if
        // the wrapper is used during upload
        if (request instanceof ObnonorServletRequestWrapper) {
          // The wrapper value is checked before the header, so an id set by createSession on this
          // request takes precedence.
          sessionId = ((ObnonorServletRequestWrapper) request).
              getObnonorSessionId();
        }

        // check for X_NXSESSIONID header
        if (sessionId == null) {
          sessionId = request.getHeader("X-NXSESSIONID");
        }

      }

      // finally check for URL-encoding in case the client only supports it
      // instead of cookies
      if (sessionId == null && request.isRequestedSessionIdFromURL()) {
        // This value is the container's requested session id from the URL. It is used as the
        // Obnonor session id.
        sessionId = request.getRequestedSessionId();
      }

    }

    return sessionId;

  }



  /**
   * Get the list of valid IDs from the referenceSet
   * @param referenceSet Set of String IDs
   */
  private Set getLiveSessionSubset (Set referenceSet) {
    Set localSessionSet = null;
    synchronized (_sessionIdToLocalSession) {
      // The keys are copied under the lock, so retainAll below runs without holding it.
      localSessionSet = new HashSet(_sessionIdToLocalSession.keySet());
    }
    // This changes the caller's set in place and returns that same set, not a new one.
    referenceSet.retainAll(localSessionSet);
    return referenceSet;
  }

  /**
   * Find obnonor sessions that belong to an HTTP session.
   *
   * @param httpSessionId the HTTP session ID
   * @return a list of obnonor sessions that belong to the HTTP session.
   */
  private ArrayList findByHttpSessionId(String httpSessionId) {
    Token token = getPerformanceMeter().start("findByHttpSessionId()");
    try {
      ArrayList sessions = null;
      synchronized (_sessionIdToLocalSession) {
        sessions = (ArrayList) _httpSessionIdToLocalSession.get(httpSessionId);
      }

      return sessions;
    } finally {
      getPerformanceMeter().stop(token);
    }
  }

  /**
   * Notify listeners of session creation.
   * Calls listener's onSessionCreation() callback latest
   */
  private void notifyListenersSessionCreated(ServerSession session,
      InitialSessionConfig config, HttpServletRequest request) {
    // Each list is locked while it is iterated, as synchronizedList requires. An add or remove on
    // the same list from another thread waits until this notification finishes. An exception from
    // one listener is logged, and the remaining listeners are still called.
    synchronized (_obnonorPreSessionListeners) {
      Iterator iter = _obnonorPreSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          // A ServerSessionListener2 gets the three-argument callback and then the two-argument
          // one, so it is notified twice for one creation.
          if (listener instanceof ServerSessionListener2) {
            ((ServerSessionListener2)listener).onSessionCreation(session, 
                config, request);
          }
          listener.onSessionCreation(session, config); 
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    synchronized (_sessionListeners) {
      Iterator iter = _sessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          if (listener instanceof ServerSessionListener2) {
            ((ServerSessionListener2)listener).onSessionCreation(session,
                config, request);
          }
          listener.onSessionCreation(session, config);
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    // This runs after pre and application listeners and before post listeners. A polling interval
    // of zero or less, even one set by an earlier listener, is replaced by the default whenever
    // reliable messaging is on. Post listeners see the corrected value.
    if (config.isReliableMessagingEnabled() 
            && config.getPollingInterval() <= 0) {   
      // RM is enabled, but polling is not; this is not allowed, so we enable the default polling
      getLog().info(
          ResourceDictionary.getMessage(POLLING_REQUIRED_WITH_RELIABLE_MESSAGING_MSGID,
              SessionManagerImpl.class,
              new String[] 
              {session.getSessionId(), 
               String.valueOf(SessionConfigurationTemplate.
                              DEFAULT_RELIABLE_POLLING_INTERVAL)})
      );
      config.setPollingInterval(SessionConfigurationTemplate.
                              DEFAULT_RELIABLE_POLLING_INTERVAL);
    }

    // With reliable messaging on, polling at startup is always enabled here, whatever earlier
    // listeners set.
    if ((config.isReliableMessagingEnabled() 
            && !config.isPollingEnabledAtStartup())) {
      config.enablePollingAtStartup();
    }



    synchronized (_obnonorPostSessionListeners) {
      Iterator iter = _obnonorPostSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          if (listener instanceof ServerSessionListener2) {
            ((ServerSessionListener2)listener).onSessionCreation(session,
                config, request);
          }
          listener.onSessionCreation(session, config); 
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }
  }

  /**
   * Notify listeners of session invalidation.
   */
  private void notifyListenersSessionInvalidated(ServerSession session) {
    // The order is pre, application, then post, the same as for creation. Each listener runs with
    // its list locked, and exceptions are logged without stopping the others.
    synchronized (_obnonorPreSessionListeners) {
      Iterator iter = _obnonorPreSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          if (getLog().isDebug()) {
            getLog().debug(
                ResourceDictionary.getMessage(
                    SESSION_INVALIDATION_NOTIFICATION_MSGID,
                    SessionManagerImpl.class,
                    new String[] {listener.getClass().getName(),
                    session.getSessionId()})); 
          }
          listener.onSessionInvalidation(session);
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    synchronized (_sessionListeners) {
      Iterator iter = _sessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          if (getLog().isDebug()) {
            getLog().debug(
                ResourceDictionary.getMessage(
                    SESSION_INVALIDATION_NOTIFICATION_MSGID,
                    SessionManagerImpl.class,
                    new String[] {listener.getClass().getName(),
                    session.getSessionId()})); 
          }
          listener.onSessionInvalidation(session);
         } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    synchronized (_obnonorPostSessionListeners) {
      Iterator iter = _obnonorPostSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          if (getLog().isDebug()) {
            getLog().debug(
                ResourceDictionary.getMessage(
                    SESSION_INVALIDATION_NOTIFICATION_MSGID,
                    SessionManagerImpl.class,
                    new String[] {listener.getClass().getName(),
                    session.getSessionId()}));
          }
          listener.onSessionInvalidation(session);
         } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }
  }

  private void notifyListenersSessionFailedOver(ServerSession session) {
    synchronized (_obnonorPreSessionListeners) {
      Iterator iter = _obnonorPreSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          listener.onSessionFailover(session);
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    synchronized (_sessionListeners) {
      Iterator iter = _sessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          listener.onSessionFailover(session);
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }

    synchronized (_obnonorPostSessionListeners) {
      Iterator iter = _obnonorPostSessionListeners.iterator();
      while (iter.hasNext()) {
        try {
          ServerSessionListener listener = (ServerSessionListener) iter.next();
          listener.onSessionFailover(session);
        } catch (Exception e) {
          getLog().exception(e);
        }
      }
    }
  }

  /**
   * Loads ServerSessionListener objects specified by the xpath <code>
   * listenerXpath</code> from the config file.
   * @param listenerXpath XPath specifying ServerSessionListener class
   * @param listeners the Collection to hold the loaded listeners
   * @throws ServiceException the session manager will not shutdown if 
   * initialization of any service fails
   */
  private void loadSessionListenersFromConfig(String listenerXpath,
                                              Collection listeners)
      throws ServiceException {
    // Listeners are added in the order the class names appear in obnonor.xml. That order sets the
    // notification order within each group.
    List sessionListeners = Configuration.getStrings(listenerXpath,
        "obnonor.xml");
    Iterator iter = sessionListeners.iterator();
    while (iter.hasNext()) {
      String className = (String) iter.next();

      //if the runtime license does not allow this listener, log a notice and skip it
      if (!LicenseManager.isListenerAllowed(className)) {
        // A class the license does not allow is skipped, and only a debug message records it. init
        // still succeeds.
        if (getLog().isDebug()) {
          getLog().debug(ResourceDictionary.getMessage(
              LISTENER_NOT_ALLOWED_BY_LICENSE_MSGID,
              SessionManagerImpl.class,
              className));
        }
      } else {
        try {
          Class listenerClass = Class.forName(className);
          if (getLog().isDebug()) {
            getLog().
                debug(ResourceDictionary.
                      getMessage(LISTENER_LOADED_MSGID,
                                 SessionManagerImpl.class, className));
          }
          // The class needs a public no-argument constructor. Otherwise init fails with an
          // InstantiationException or IllegalAccessException.
          Object listener = listenerClass.newInstance();
          //ensure that the loaded listener is in fact a session listener
          if (listener instanceof ServerSessionListener) {
            listeners.add(listener);
          } else {
            // One configured class that is not a ServerSessionListener fails the whole init.
            // Listeners already added to the list stay there.
            throw new ServiceException("initializationFailure",
                SessionManagerImpl.class.getName(),
                new UnexpectedListenerTypeException(ResourceDictionary.getMessage(
                    UNEXPECTED_LISTENER_TYPE_MSGID, 
                    SessionManagerImpl.class,
                    new String[] {listener.getClass().getName(),
                                  ServerSessionListener.class.getName()}))
            );
          }
        } catch (java.lang.ClassNotFoundException e) {
          throw new ServiceException("initializationFailure",
                                     SessionManagerImpl.class.getName(), e);
        } catch (IllegalAccessException e) {
          throw new ServiceException("initializationFailure",
                                     SessionManagerImpl.class.getName(), e);
        } catch (InstantiationException e) {
          throw new ServiceException("initializationFailure",
                                     SessionManagerImpl.class.getName(), e);
        }
      }
    }
  }

  /**
   * Loads SessionAttributeListener classes specified by <code>
   * SESSION_ATTRIBUTE_LISTENERS_XPATH</code> from the config file.
   * @throws ServiceException the session manager will not shutdown if 
   * initialization of any service fails
   */
  private void loadSessionAttributeListenersFromConfig()
      throws ServiceException {
    List sessionAttributeListeners =
        Configuration.getStrings(SESSION_ATTRIBUTE_LISTENERS_XPATH,
        "obnonor.xml");
    Iterator iter = sessionAttributeListeners.iterator();
    while (iter.hasNext()) {
      String className = (String) iter.next();

      //if the runtime license does not allow this listener, log a notice and skip it
      if (!LicenseManager.isListenerAllowed(className)) {
        if (getLog().isDebug()) {
          getLog().debug(ResourceDictionary.getMessage(
              LISTENER_NOT_ALLOWED_BY_LICENSE_MSGID,
              SessionManagerImpl.class,
              className));
        }
      } else {
        try {
          Class listenerClass = Class.forName(className);
          if (getLog().isDebug()) {
            getLog().
                debug(ResourceDictionary.
                      getMessage(LISTENER_LOADED_MSGID,
                                 SessionManagerImpl.class, className));
          }
          // Only the class is loaded here. Its type and its (ServerSession) constructor are first
          // checked when a session is created.
          _sessionAttributeListenerClasses.add(listenerClass);
        } catch (java.lang.ClassNotFoundException e) {
          throw new ServiceException("initializationFailure",
                                     SessionManagerImpl.class.getName(), e);
        }
      }
    }
  }

  /**
   * Loads the preloaded SessionAttributeListeners to the given session.
   * @param session session to which the listeners are to be added
   */
   private void addPreloadedSessionAttributeListeners(ServerSession session) {

     // A new listener instance is made for each session from every registered class. The set is
     // locked during iteration, as synchronizedSet requires.
     synchronized (_sessionAttributeListenerClasses) {
       Iterator iter = _sessionAttributeListenerClasses.iterator();
       while (iter.hasNext()) {
         try {
           Class listenerClass = (Class) iter.next();
           // Each class needs a public constructor that takes a ServerSession.
           Constructor constructor =
               listenerClass.getConstructor(new Class[] {ServerSession.class});
           SessionAttributeListener listener = (SessionAttributeListener)
               constructor.newInstance(new Object[] {session});
           session.addAttributeListener(listener);
         } catch (InvocationTargetException e) {
           // Construction failures are logged and that listener is skipped. The session is still
           // created with the other listeners. A faulty class is reported again for every new
           // session.
           getLog().exception(e);
         } catch (NoSuchMethodException e) {
           getLog().exception(e);
         } catch (InstantiationException e) {
           getLog().exception(e);
         } catch (IllegalAccessException e) {
           getLog().exception(e);
         }
       }
     }
   }

   /**
    * This carries the type error message as the cause of the ServiceException thrown from
    * loadSessionListenersFromConfig.
    */
   private static final class UnexpectedListenerTypeException extends Exception { 
     public UnexpectedListenerTypeException(String s) {
       super(s);
     }
   }

}
