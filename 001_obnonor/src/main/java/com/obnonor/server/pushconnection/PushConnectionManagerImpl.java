/*
 * Maps each session id to the push connection currently serving it, and runs each connection on
 * the request thread that opened it. createPushConnection resolves the session from the request.
 * It ends and waits out any earlier connection for that session, then registers a new
 * PushConnectionImpl and notifies listeners of the connect. It then blocks while the connection
 * sends messages; its finally block notifies the disconnect, drops the map entry and wakes any
 * thread waiting on the session. endPushConnection can end a connection from another thread, and
 * listeners are loaded from configuration during init. The session manager and protocol service
 * are looked up lazily and cached in static fields.
 */
package com.obnonor.server.pushconnection;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushConnectionManagerImpl extends ServiceImpl implements PushConnectionManager {

  private final static String DESCRIPTION = 
    ResourceDictionary.getMessage("serviceDescription", PushConnectionManagerImpl.class );

  private final static String KILLING_EXISTING_CONNECTION = 
      ResourceDictionary.getMessage("killingExistingConnection", PushConnectionManagerImpl.class );

  private final static String PUSH_CONNECTION_LISTENERS_XPATH = 
    "/server/push-connection-manager/push-connection-listeners/listener/@class";

  //============== "Singleton"-ized class ------- STATIC REFERENCE TO *THIS* =================
  private static PushConnectionManagerImpl s_instance = new PushConnectionManagerImpl();
  /**
   * Returns the eagerly created instance; the private constructor keeps other code from making
   * more.
   */
  public static PushConnectionManagerImpl getInstance() { return s_instance; }

  private static SessionManager s_sessionManager = null;
  /**
   * Looks the manager up on first use and caches it; synchronized so concurrent first callers
   * share one cached reference. A null lookup result is retried on the next call.
   */
  private static synchronized SessionManager getSessionManager() {
	if (s_sessionManager == null) {
      s_sessionManager = ServiceManager.getSessionManager();
	}
	return s_sessionManager;
  }
    
  private static ClientServerProtocolService s_cspService = null; 
  /**
   * Same lazy, synchronized caching as getSessionManager, for the protocol service that hands out
   * each session's ClientCommunicator.
   */
  private static synchronized ClientServerProtocolService getClientServerProtocolService() {
      	if (s_cspService == null) {
            s_cspService = (ClientServerProtocolService)ServiceManager.
            	getServiceByInterface( ClientServerProtocolService.class );
      	}
      	return s_cspService;
  }

  /**
   * Session id String to PushConnectionImpl. The synchronized wrapper makes single get, put and
   * remove calls atomic, but iteration still needs an explicit lock on the map.
   */
  private Map _sessionIdToPushConnection = Collections.synchronizedMap( new HashMap() );
  /**
   * Guarded by synchronizing on the set itself; adding an equal listener twice keeps one entry.
   */
  private Set _listeners = new HashSet();

  ////////////////////////////////////////////////////////
  // CONSTRUCTION

  private PushConnectionManagerImpl() {}

  ////////////////////////////////////////////////////////////
  // SERVICE INTERFACE IMPLEMENTATION

  protected void init() throws ServiceException {
	  // Any listener that fails to load aborts init with a ServiceException.
	  loadPushConnectionListenersFromConfig();
  }

  // Returns more useful info for debugging.
  protected String getStatusDetails() {

    StringBuffer buff = new StringBuffer( "Sessions with PushConnections\n" );
    // Iterating a synchronized map's key set is not atomic, so the map is locked for the whole
    // walk.
    synchronized( _sessionIdToPushConnection ) {
      if( _sessionIdToPushConnection.size() == 0 ) {
        // Only the header is replaced; the loop below then appends no ids.
        buff = new StringBuffer( "No PushConnections\n" );
      }
      for( Iterator i = _sessionIdToPushConnection.keySet().iterator(); i.hasNext(); ) {
        buff.append( "    " ).append( (String)i.next() ).append( "\n" );
      }
    }
    buff.append( "\n\n" ).append( XmlUtils.encode( ConnectionStatistics.getReportForAllInstancesAsXml() ) );
    buff.append( "\n\n" ).append( String.valueOf( _listeners.size() ) ).append( " PushConnectionListeners under management." );

    return buff.toString();
  }

  public String getDescription() { return DESCRIPTION; }

  // END SERVICE INTERFACE IMPLEMENTATION

  ////////////////////////////////////////////////
  // PushConnectionManager IMPLEMENTATION

  public PushConnection findBySession( ServerSession session ) throws InvalidSessionException {
    // The timer is stopped in finally so it also ends when an exception is thrown.
    Token token = getPerformanceMeter().start( "findBySession()" );

    try {
      if( session == null ) {
        throw new InvalidSessionException( "sessionNull" );
      }
      // Returns null for a valid session that has no registered connection.
      return findPushConnectionBySession( session );
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  public PushConnection findById( String sessionId ) throws InvalidSessionException {
    Token token = getPerformanceMeter().start( "findById()" );

    try {
      if( sessionId == null ) {
        throw new InvalidSessionException( "sessionIdNull" );
      }
      // If no session has this id, findPushConnectionBySession receives null and throws with
      // "null" as the id.
      ServerSession session = getSessionManager().findById( sessionId );
      return findPushConnectionBySession( session );
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  public void establishPushConnection( ServerSession session ) throws InvalidSessionException {
    Token token = getPerformanceMeter().start( "establishPushConnection( ServerSession )" );

    try {
      if( session == null ) {
    	  throw new InvalidSessionException( "sessionNull" );
      }
      // Only asks the session's client communicator to open a push connection; no map entry is
      // made here.
      establishPushConnectionBySession( session );
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  public void establishPushConnection( String sessionId ) throws InvalidSessionException {
    Token token = getPerformanceMeter().start( "establishPushConnection( String )" );

    try {
      if( sessionId == null ) {
    	  throw new InvalidSessionException( "sessionIdNull" );
      }
      ServerSession session = getSessionManager().findById( sessionId );
      establishPushConnectionBySession( session );
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  public int getPushConnectionCount() {
    return _sessionIdToPushConnection.size();
  }

  public void addPushConnectionListener( PushConnectionListener listener ) {
    Token token = getPerformanceMeter().start( "addPushConnectionListener()" );

    try {
      if( listener == null ) {
        // A null listener is rejected, so notifyListeners never meets a null entry.
        throw new IllegalArgumentException( ResourceDictionary.getMessage( "nullListener", PushConnectionManagerImpl.class ) );
      }
      synchronized( _listeners ) {
    	_listeners.add( listener );
      }
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  public boolean removePushConnectionListener( PushConnectionListener listener ) {
    Token token = getPerformanceMeter().start( "removePushConnectionListener()" );

    try {
      if( listener == null ) {
        throw new IllegalArgumentException( ResourceDictionary.getMessage( "nullListener", PushConnectionManagerImpl.class ) );
      }
      synchronized( _listeners ) {
        // True only when the listener was registered.
        return _listeners.remove( listener );
      }
    } finally {
      getPerformanceMeter().stop( token );
    }
  }

  /**
   * Holds the calling thread for the whole life of the connection and returns only after it has
   * ended and been unregistered.
   */
  public void createPushConnection( ObnonorServletRequestWrapper request, ObnonorServletResponseWrapper response ) throws InvalidSessionException {
    final PerformanceMeter meter = getPerformanceMeter();
    final Thread currentThread = Thread.currentThread();
    // The thread is renamed after the session while the connection runs; this name is restored in
    // finally.
    final String originalThreadName = currentThread.getName();
    final Token token = meter.start( "PushConnection Lifespan" );
    // Set only after connect listeners have run, so disconnect listeners are never called for a
    // connection they were not told about.
    boolean notified = false;
    PushConnectionImpl connection = null;

    // Looked up before the try; if this throws, the finally block has nothing to undo.
    ServerSession session = getSessionManager().
		findByRequest( request );

    try {

      if (session == null || !session.isValid()) {
        throw new InvalidSessionException( "sessionExpiredOrFailedOver", session == null ? "null" : session.getSessionId() );
      }
      currentThread.setName( "PushConnection Session: " + session.getSessionId() );

      // ** IMPORTANT **
      //
      // Nasty multi-threading precondition choke point!
      //
      // The following lines kill any existing PushConnection for the given
      // session and wait until it has finished. A new PushConnection will be
      // started for that session and take its place.
      // This ensures that there is only 1 PushConnection per session.
      //
      connection = (PushConnectionImpl)_sessionIdToPushConnection.get( session.getSessionId() );
      if( connection != null ) {
        if( getLog().isDebug() ) {
          getLog().debug( KILLING_EXISTING_CONNECTION );
        }
        // The wait below is ended by the old connection's finally block, which removes the map
        // entry and then calls session.notify() under this same lock. While the entry is still
        // mapped under the lock, that notify cannot come before this thread is waiting; once it is
        // gone, the old connection may already have notified, so there is nothing to wait for. An
        // interrupt is only logged, and setup continues.
        synchronized( session ) {
          // Checked again under the lock: between the get above and taking the lock, the old
          // connection may already have unregistered itself.
          boolean connected = _sessionIdToPushConnection.get( session.getSessionId() ) != null;
          // Removes the old entry and ends the old connection while this thread still holds the
          // session lock.
          endPushConnection( session );
        	
          try {
            if( connected ) {
        	    session.wait();
            }
          } catch( InterruptedException e ) {
            getLog().exception( e );
          }
        };
      }
      // ** END ** Nasty multi-threading precondition choke point!

      ClientCommunicator cc = getClientServerProtocolService().
      		getClientCommunicator( session );
      // The new connection writes to this request's response and receives this manager as its
      // owner.
      connection = new PushConnectionImpl( session, cc,
      		this, response, getLog(), meter );

      // Registered before listeners are notified, so a listener calling findBySession during
      // onConnect sees this connection.
      _sessionIdToPushConnection.put( session.getSessionId(), connection );
      response.setIsThisResponseAPushConnection( true );

      // A non-null request selects onConnect in notifyListeners.
      notifyListeners( connection, request );
      notified = true;

      // Live messaging is only used with reliable messaging
      if( session.getSessionConfig().isReliableMessagingEnabled() ){ 
    	// A failed live-message send is only printed; the connection still starts.
    	try {
			ServiceManager.getMessagingService().sendAsynchronously(
					session,
					"OBNONOR_PLATFORM_INTERNAL_LIVE_TOPIC",
					"Just product internal live message");
	      } catch (Exception e) {
	    	e.printStackTrace();
	      }
      }
      
      // Blocks until the connection stops; all cleanup happens in the finally block.
      connection.watchClientCommunicatorAndSendNewMessages();
    } finally {
      if( notified ) {
        // A null request selects onDisconnect, which receives connection.getServerSession().
        notifyListeners( connection, null );
      }
      if( session != null ) {
        // Removal by session id is harmless when endPushConnection has already removed the entry.
        _sessionIdToPushConnection.remove( session.getSessionId() );
      
        synchronized( session ) {
	        // notify wakes at most one thread waiting on this session.
	        session.notify(); // wake a thread waiting for this connection to end
        };
      }
      currentThread.setName( originalThreadName );
      meter.stop( token );
    }
  }

  /**
   * Can be called from threads other than the one running the connection, for example on session
   * invalidation. InvalidSessionException must be unchecked, because this method declares no
   * throws clause.
   */
  public void endPushConnection( ServerSession session ) {
    Token token = getPerformanceMeter().start( "endPushConnection()" );

    try {
      if (session == null) {
    	  throw new InvalidSessionException( "sessionNull" );
      }
      // remove both returns and unregisters the connection in one atomic step, so concurrent
      // callers cannot both end the same connection.
      PushConnectionImpl connection = (PushConnectionImpl)_sessionIdToPushConnection.remove( session.getSessionId() );
      
      if( connection != null ) {
        connection.endConnection();
      }
    } finally {
      // Runs even when no connection was registered, so the communicator's live message is cleaned
      // up on every call with a session that has a communicator.
      ClientCommunicator cc = getClientServerProtocolService().
		getClientCommunicator( session );
      // prevent null pointer when a session invalidated because of ping timeout etc..
      if(cc != null){
        cc.cleanLiveMessage();
      }

      getPerformanceMeter().stop( token );
    }
  }

  ////////////////////////////////////////////////
  // PRIVATE

  private void notifyListeners( PushConnection connection, HttpServletRequest request ) {
    // Lock on listeners -- acquired and held only when they are notified
    synchronized( _listeners ) {
      // The lock is held across every callback, so other threads adding or removing listeners wait
      // until notification finishes.
      for( Iterator i = _listeners.iterator(); i.hasNext(); ) {
        PushConnectionListener listener = (PushConnectionListener)i.next();
        // The timer label is the listener's class name plus the callback; a listener class named A
        // is timed as "A.onConnect()" or "A.onDisconnect()".
        Token token = getPerformanceMeter().start( 
        		listener.getClass().getName() + ( request != null ? ".onConnect()" : ".onDisconnect()" )
        );
        try {
          if( request != null ) {
            listener.onConnect( connection, request );
          } else {
            listener.onDisconnect( connection.getServerSession() );
          }
        } catch( Throwable t ) {
          getLog().exception( ResourceDictionary.
          	getMessage(
          	    "listenerNotificationFailure",
			  	PushConnectionManagerImpl.class,
				listener.getClass().getName() ),
			t );
        } finally {
          getPerformanceMeter().stop( token );
        }
      }
    }
  }

  /**
   * Throws for a null or invalid session; otherwise returns the mapped connection, or null if none
   * is registered.
   */
  private PushConnection findPushConnectionBySession( ServerSession session ) throws InvalidSessionException {
    if (session == null || !session.isValid()) {
      throw new InvalidSessionException( "sessionExpiredOrFailedOver", session == null ? "null" : session.getSessionId() );
    }
    return (PushConnection)_sessionIdToPushConnection.get( session.getSessionId() );
  }
  
  private void establishPushConnectionBySession( ServerSession session ) throws InvalidSessionException {
	    if (session == null || !session.isValid()) {
	    	throw new InvalidSessionException( "sessionExpiredOrFailedOver", session == null ? "null" : session.getSessionId() );
	    }

	    ClientServerProtocolService protocolService = getClientServerProtocolService();
	    ClientCommunicator client = protocolService.getClientCommunicator(session); 
	    // Asks the communicator to open the push connection.
	    client.openPushConnection();
  }

  private void loadPushConnectionListenersFromConfig() throws ServiceException {
    // Reads the listener class names from the class attributes at the configured path in
    // obnonor.xml.
    List pushConnectionListenerClassNames = Configuration.getStrings( PUSH_CONNECTION_LISTENERS_XPATH, "obnonor.xml" );
    try {
      for( Iterator i = pushConnectionListenerClassNames.iterator(); i.hasNext(); ) {
        String className = (String)i.next(); 

        // Classes that LicenseManager does not allow are skipped, logged only when debug is on.
        if( !LicenseManager.isListenerAllowed( className ) ) {
          if( getLog().isDebug() ) {
            getLog().debug( 
            		ResourceDictionary.getMessage("licenseDoesNotAllowListener", 
        			PushConnectionManagerImpl.class, 
        			new String[]{
        				className
        			})
            );
          }
          continue;
        }

        Class listenerClass = Class.forName( className );

        if( getLog().isDebug() ) {
          getLog().debug( 
          		ResourceDictionary.getMessage("loadedListener", 
        		PushConnectionManagerImpl.class, 
        		new String[]{
            		listenerClass.getName()
        		})
          );
        }

        // newInstance needs an accessible no-argument constructor; reflection failures reach the
        // catch below.
        Object listener = listenerClass.newInstance();
        // The ServiceException thrown here is caught below and wrapped again.
        if( !(listener instanceof PushConnectionListener) ) {
          throw new ServiceException( "initializationFailure", PushConnectionManagerImpl.class.getName()  );
        }

        this.addPushConnectionListener( (PushConnectionListener)listener );
      }
    } catch( Exception e ) {
      // The first failure stops the loop; listeners added before it stay registered.
      throw new ServiceException( "initializationFailure", PushConnectionManagerImpl.class.getName() , e );
    }
  }

}
