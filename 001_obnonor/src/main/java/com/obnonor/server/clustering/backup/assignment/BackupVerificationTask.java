/*
 * Checks, for one locally owned session, that its assigned backup node still holds a current copy,
 * and either reassigns the backup or queues resends when it does not. The Timer calls run, which
 * only submits a BackupVerificationRunnable to the ThreadPool. The runnable looks up the backup
 * node and asks it over RPC whether it holds the session. If it does, the runnable fetches the
 * backup metadata and compares the recorded event ids with the local ones; if not, it asks the
 * assignment manager to reassign. Manager lookups are cached in static fields shared by every
 * task.
 */
package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.clustering.appnode.AppNodeImpl;
import com.obnonor.server.clustering.backup.repository.BackupSessionMetaData;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.events.SessionAttributeEventDispatcher;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.events.DocumentEventDispatcher;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class BackupVerificationTask extends TimerTask
{
   /**
    * Message keys resolved through ResourceDictionary for the info and error logs below; the first
    * is used when the backup node does not answer in time.
    */
   private static final String BACKUP_VERIFICATION_REQUEST_TIMEOUT = "backupVerificationRequestTimeout";
   private static final String UNEXPECTED_RETURN_VALUE = "unexpectedReturnValue";
   
   /**
    * Holds the whole verification so that it runs on a pool thread; it reads the enclosing task's
    * session id, log and meter.
    */
   private class BackupVerificationRunnable implements Runnable
   {
      public void run()
      {
         Token tok = _perfMeter.start("BackupVerificationTask.run()");
         
         try {
            // Null here means the assignment manager has no backup node recorded for this session,
            // so there is nothing to verify and the method returns once the finally block stops
            // the meter.
            AppNodeImpl backupNode = (AppNodeImpl)getBackupAssignmentManagerImpl().getLocalSessionBackupNode( _sessionId );
            
            if( backupNode == null )
            {
                return;
            }
               
            // A true answer leads to a finer metadata check; false means the backup node no longer
            // stores the session, so a new backup is assigned instead.
            boolean isBackupSessionPresent = isBackupSessionPresent( _sessionId, backupNode );
            
            if( isBackupSessionPresent )
            {
                synchronize( _sessionId, backupNode );
            }
            else
            {
                getBackupAssignmentManagerImpl().reassignBackupForSession( _sessionId );
            }
         }
         
         catch( MethodCallException e ) {
            _log.exception( e );
         }
         catch( MessageDispatchException e ) {
            _log.exception( e );
         }
         catch( RequestTimedOutException e ) {
            // A timeout is logged at info level only and leaves the backup assignment unchanged.
            _log.info( ResourceDictionary.getMessage( BACKUP_VERIFICATION_REQUEST_TIMEOUT, BackupVerificationTask.class, _sessionId ) ); 
         }
         catch( RuntimeException e ) {
            // Runtime failures are logged and then rethrown, so they leave the pool thread after
            // the meter is stopped.
            _log.exception(e);
            throw e;
         }
         finally {
            _perfMeter.stop(tok);
         }
      }
      
      /**
       * Asks the backup node's BackupRepositoryManager.containsBackupSession whether it stores
       * sessionId, waiting up to MessagingConstants.REQUEST_TIMEOUT; only a Boolean reply yields a
       * result, and every other reply ends in a MethodCallException.
       */
      private boolean isBackupSessionPresent( String sessionId, AppNodeImpl backupNode )
         throws MethodCallException, RequestTimedOutException, MessageDispatchException
      {
         Token tok = _perfMeter.start("BackupVerificationTask.isBackupSessionPresent()");
      
         try { 
            List argSequence = new ArrayList();
            // Each Object[] in the sequence holds the arguments for one call of the chain; here
            // one call takes the single session id.
            argSequence.add( new Object[]{ sessionId } ); 
         
            MethodCallChain chain = new MethodCallChain ( "BackupRepositoryManager.containsBackupSession",  argSequence );
         
            Application backupApp = backupNode.getApplication();
            Object returnValue = RpcExecutor.execute( chain, backupApp.getServer(), MessagingConstants.REQUEST_TIMEOUT );  
         
            if ( ( returnValue instanceof Boolean ) == false )
            {
               // The remote side reports its own failures as returned values, so a returned
               // MethodCallException is rethrown unchanged and any other Throwable is wrapped with
               // the method chain and the local address.
               if ( returnValue instanceof MethodCallException )
               {
                  MethodCallException mce = (MethodCallException)returnValue ;
                  throw mce ;  
               }
               else if ( returnValue instanceof Throwable )
               {
                  Throwable thr = (Throwable)returnValue ;
                  throw new MethodCallException( "unexpectedException", new String[] { chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString() }, thr );
               }
               else 
               {
                  // Any other reply, including null, is logged with its text and turned into a
                  // MethodCallException; for example a String "true" would be logged as "true" and
                  // rejected rather than read as a Boolean.
                  if ( returnValue == null )
                  {
                     _log.error( ResourceDictionary.getMessage( UNEXPECTED_RETURN_VALUE, BackupVerificationTask.class, new String[] { chain.toString(), "null" } ) );
                  }
                  else
                  {
                     _log.error( ResourceDictionary.getMessage( UNEXPECTED_RETURN_VALUE, BackupVerificationTask.class, new String[] { chain.toString(), returnValue.toString() } ) );
                  }
                  
                  throw new MethodCallException( "unexpectedException", new String[] { chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString() } );
               }
            }
         
            return ((Boolean)returnValue).booleanValue();
         }
         finally {
            _perfMeter.stop(tok);
         }
      }
      
      /**
       * Fetches the backup's metadata XML and compares its recorded event ids with the local ones;
       * null XML means the backup has no usable record, so the session gets a new backup.
       * Exceptions raised here are logged here and do not reach run.
       */
      private void synchronize( final String sessionId, final AppNodeImpl backupNode )
      {
         Token tok = _perfMeter.start("BackupVerificationTask.synchronize()");
         
         try { 
            // If the session has left the local session manager since the task was created, there
            // is nothing to compare and no remote call is made.
            ServerSession session = ServiceManager.getSessionManager().findById( sessionId );
         
            if( session == null )
            {
               // the session is no longer known locally
               return;
            }
         
            List argSequence = new ArrayList();
            argSequence.add( new Object[]{ sessionId } ); 
         
            if( backupNode == null )
            {
                return;
            }
         
            MethodCallChain chain = new MethodCallChain ( "BackupRepositoryManager.getBackupSessionMetaData",  argSequence );
         
            Application backupApp = backupNode.getApplication();
            Object returnValue = RpcExecutor.execute( chain, backupApp.getServer(), MessagingConstants.REQUEST_TIMEOUT );
            // Same reply handling as isBackupSessionPresent, except that any non-Throwable reply
            // is cast to String, so a reply of another type fails with ClassCastException.
            if ( returnValue instanceof MethodCallException )
            {
               throw (MethodCallException)returnValue ;
            }
            else if ( returnValue instanceof Throwable )
            {
               throw new MethodCallException( "unexpectedException", new String[] { chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString() }, (Throwable)returnValue );
            }
            String metaXml = (String)returnValue;
         
            if( metaXml != null )
            {
               // Parsing can throw ParserException, which is logged below without reassigning.
               BackupSessionMetaData metadata = new BackupSessionMetaData( metaXml );
            
               analyzeAttributeEventIdMap( sessionId, metadata.getAttributeEventIdMap() );
               analyzeDocumentEventIdMap( sessionId, metadata.getDocumentEventIdMap() ); 
            }
            else
            {
                getBackupAssignmentManagerImpl().reassignBackupForSession( sessionId );
            }
         }
         catch( MethodCallException e ) {
            _log.exception( e );
         }
         catch( MessageDispatchException e ) {
            _log.exception( e );
         }
         catch( RequestTimedOutException e ) {
            _log.info( ResourceDictionary.getMessage( BACKUP_VERIFICATION_REQUEST_TIMEOUT, BackupVerificationTask.class, sessionId ) );
         }
         catch( ParserException e ) {
            _log.exception( e );
         }
         finally {
            _perfMeter.stop(tok);
         }
      }
      
      /**
       * Each map entry pairs an attribute key with the event id the backup last recorded for it;
       * keys must be Strings and values Longs. The local current id is read for the event name
       * built from the session id and key, and any difference, higher or lower, queues that
       * attribute for resend. Example: backup recorded 5 and the local current id is 7, so the
       * attribute is resent; 7 and 7 leave it alone. Only keys in the backup's map are examined.
       */
      private void analyzeAttributeEventIdMap( String sessionId, Map map )
      {
         if( map == null )
         {
            return;
         }
         
         Iterator iter = map.keySet().iterator() ;
         
         String eventName = null ;
         // -1 is only an initial value; each loop pass overwrites all three.
         long backedId = -1 ;
         long currentId = -1 ;
         String attrKey = null ;
         while( iter.hasNext() )
         {
            attrKey = (String)iter.next();
            backedId = ((Long)map.get( attrKey )).longValue();
            eventName = SessionAttributeEventDispatcher.createSessionAttributeEventName( sessionId, attrKey );
            currentId = NamedEventIdProvider.getCurrentId( eventName ) ;
            
            if( currentId != backedId )
            {
                getBackupSynchronizationManager().addSessionAttributeToResendList( sessionId, attrKey );
            }
         }
      }
      
      /**
       * Same comparison as analyzeAttributeEventIdMap, keyed by document name and using document
       * event names; a mismatch queues the whole document for resend.
       */
      private void analyzeDocumentEventIdMap( String sessionId, Map map )
      {
         if( map == null )
         {
            return;
         }
         
         Iterator iter = map.keySet().iterator() ;
         String eventName = null ;
         long backedId = -1 ;
         long currentId = -1 ;
         String docName = null ;
         while( iter.hasNext() )
         {
            docName = (String)iter.next();
            backedId = ((Long)map.get( docName )).longValue();
            eventName = DocumentEventDispatcher.createDocumentEventName( sessionId, docName );
            currentId = NamedEventIdProvider.getCurrentId( eventName ) ;
            
            if( currentId != backedId )
            {
                getBackupSynchronizationManager().addDocumentToResendList( sessionId, docName );
            }
         }
      }
   }
   
   /**
    * Lazily filled from ServiceManager and shared by every task; the registered
    * BackupAssignmentManager must be a BackupAssignmentManagerImpl, since
    * getLocalSessionBackupNode and reassignBackupForSession are called on the implementation type.
    */
   private static BackupAssignmentManagerImpl s_assignmentManagerImpl = null ;
   private static BackupAssignmentManagerImpl getBackupAssignmentManagerImpl() {
      if( s_assignmentManagerImpl == null ) {
         s_assignmentManagerImpl = (BackupAssignmentManagerImpl)ServiceManager.getServiceByInterface( BackupAssignmentManager.class );
      }
      
      return s_assignmentManagerImpl ;
   }
   
   /**
    * Also cached once for all tasks; its getter is synchronized on the class.
    */
   private static BackupSynchronizationManager s_syncManager = null ;
   private static synchronized BackupSynchronizationManager getBackupSynchronizationManager() {
      if( s_syncManager == null ) {
         s_syncManager = (BackupSynchronizationManager)ServiceManager.getServiceByInterface( BackupSynchronizationManager.class );
      }
      
      return s_syncManager ;
   }
   
   /**
    * Set once by the constructor and read by the runnable on a pool thread.
    */
   private String _sessionId = null;
   private Log _log = null ;
   private PerformanceMeter _perfMeter = null;
   
   BackupVerificationTask( String sessionId, Log log, PerformanceMeter perfMeter)
   {
      _sessionId = sessionId;
      _log = log;
      _perfMeter = perfMeter;
   }
   
   /**
    * Only hands the work to the ThreadPool, so the Timer thread that calls run does not wait on
    * the remote calls; each run creates a new runnable.
    */
   public void run()
   {
      BackupVerificationRunnable r = new BackupVerificationRunnable();
      ThreadPool.submit( r );
   }
}
