package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InitialSessionConfig;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.session.events.ServerSessionListener;
import com.obnonor.util.ResourceDictionary;

/**
 * Server session listener used to perform backup assignment
 * operations upon session creation, invalidation and failover
 */
public class BackupSessionListener implements ServerSessionListener, SessionConstants
{
   private static final String SESSION_CREATED = "sessionCreated";
   private static final String SESSION_INVALIDATED = "sessionInvalidated";
   private static final String SESSION_FAILOVER = "sessionFailover";
   
   /**
    * Lazy, unsynchronized lookup. Concurrent first calls may each fetch the service, and a null
    * result is looked up again on the next call.
    */
   private static BackupAssignmentManager s_assignmentManager = null ;
   private static BackupAssignmentManager getBackupAssignmentManager() {
      if( s_assignmentManager == null ) {
         s_assignmentManager = (BackupAssignmentManager)ServiceManager.getServiceByInterface( BackupAssignmentManager.class );
      }
      
      return s_assignmentManager ;
   }
   
   /**
    * Invoked when a new session is created. Notifies the 
    * BackupAssignmentManager for backup assignment.
    * @param session The new ServerSession object that was created
    * @param config The new InitialSessionConfig used 
    * to initialize the new ServerSession
    */
   public void onSessionCreation( ServerSession session, InitialSessionConfig config )
   {
      final String sessionId = session.getSessionId() ;
      
      // The resource message is only built when debug logging is on. The session id is used for
      // nothing else.
      if ( s_log.isDebug() )
      {
         String msg = ResourceDictionary.getMessage( SESSION_CREATED, BackupSessionListener.class, sessionId );
         s_log.debug( msg );
      }
      
      getBackupAssignmentManager().handleSessionCreation( session, config );
   }
   
   /**
    * Invoked when a session is being invalidated. Notifies the 
    * BackupAssignmentManager for invalidation management.
    * @param session The ServerSession object that is being invalidated
    */
   public void onSessionInvalidation( ServerSession session )
   {
      final String sessionId = session.getSessionId() ;
      
      if ( s_log.isDebug() )
      {
         String msg = ResourceDictionary.getMessage( SESSION_INVALIDATED, BackupSessionListener.class, sessionId );
         s_log.debug( msg );
      }
      
      getBackupAssignmentManager().handleSessionInvalidation( session ) ;
   }
   
   /**
    * Invoked when a session fails over to this node. It logs at debug level, then forwards the
    * session to the assignment manager.
    */
   public void onSessionFailover( ServerSession session )
   {
      final String sessionId = session.getSessionId() ;
      
      if ( s_log.isDebug() )
      {
         String msg = ResourceDictionary.getMessage( SESSION_FAILOVER, BackupSessionListener.class, sessionId );
         s_log.debug( msg );
      }
      
      getBackupAssignmentManager().handleSessionFailover( session ) ;
   }
}
