package com.obnonor.server.session;

import com.obnonor.server.services.Service;
import com.obnonor.server.session.events.ServerSessionListener;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Set;

/**
 * The main interface to session management. 
 * Maintains track of client sessions, retrieves
 * sessions in response to incoming client requests,
 * and manages session lifecycle.
 */
public interface SessionManager extends Service {
  /**
   * Retrieve a session for this request.
   */
  public ServerSession findByRequest( HttpServletRequest request );

  /**
   * Retrieve a session by ID value.
   */
  public ServerSession findById( String id );

  /**
   * Retrieve all existing sessions
   */
  public Set getAllSessions();

  /**
   * Return a count of the total number of sessions
   */
  public int getSessionCount();

  /**
   * Register a client-session listener
   */
  public void addSessionListener( ServerSessionListener listener );

  /**
   * Remove a client-session listener
   */
  public void removeSessionListener( ServerSessionListener listener );  
}
