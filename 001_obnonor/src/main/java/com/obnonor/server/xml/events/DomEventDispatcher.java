/*
 * Forwards each incremental change to one session document, given as an xupdate directive, to the
 * session's backup node. onChange takes the next id from the same named counter that
 * DocumentEventDispatcher reads when it sends the whole document, so change ids carry on from the
 * id in that message. A change is sent only when the session is backed up, on a topic that names
 * the session, the document and the event id. When a send fails, the document is put on the
 * synchronization manager's resend list, so the backup gets a full copy instead of the lost
 * change.
 */
package com.obnonor.server.xml.events;

import com.obnonor.server.clustering.appnode.AppNodeImpl;
import com.obnonor.server.clustering.backup.assignment.BackupAssignmentManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.Token;
import com.obnonor.xml.sync.SynchronizationListener;

import java.text.MessageFormat;

/**
 * This class dispatches dom events to the backup node for sync purposes.
 * Events are only dispatched when the local session is backed up.
 *
 */
public class DomEventDispatcher extends SynchronizationListener 
                                                   implements DocumentConstants {

   /**
    * Instance field, so each dispatcher has its own format; ("s1", "cart", "7") gives
    * "dom.evt.s1.cart.7".
    */
   private final MessageFormat TOPIC_FORMAT = new MessageFormat("dom.evt.{0}.{1}.{2}");
   
   private String _sessionId = null;
   
   private String _documentName = null;
   
   /**
    * Each instance takes its own dispatcher from the "DocumentEvents" factory, unlike
    * DocumentEventDispatcher's shared one.
    */
   private Dispatcher _dispatcher = null;
   
   private String _eventName = null;
   
   private static BackupSynchronizationManager s_backupSyncManager = null;
   
   private static BackupAssignmentManager s_backupAssignmentManager = null;
   
   
   private synchronized static BackupSynchronizationManager getBackupSynchronizationManager() {
      if (s_backupSyncManager == null) {
         s_backupSyncManager = (BackupSynchronizationManager)ServiceManager.
                                       getServiceByInterface(BackupSynchronizationManager.class);
      }
      return s_backupSyncManager;
   }
   
   
   private synchronized static BackupAssignmentManager getBackupAssignmentManager() {
      if (s_backupAssignmentManager == null) {
         s_backupAssignmentManager = (BackupAssignmentManager)ServiceManager.
                                    getServiceByInterface(BackupAssignmentManager.class);
      }
      return s_backupAssignmentManager;
   }
   
   public DomEventDispatcher(ServerSession session, String documentName) {
      _documentName = documentName;
      _sessionId = session.getSessionId();
      MessagingFactory factory = MessagingFactory.getFactory("DocumentEvents");
      _dispatcher = factory.getDispatcher();
      
      // From the one-argument constructor the document name is null, and concatenation writes it
      // as the text "null" in the event name.
      _eventName = DocumentEventDispatcher.createDocumentEventName(getSessionId(), getDocumentName());
      setEnforceMustExist(true);

   }
   
   public DomEventDispatcher(ServerSession session) {
      this(session, null);
   }
   
   public String getDocumentName() {
      return _documentName;
   }
   
   public String getSessionId() {
      return _sessionId;
   }
   
   @Override
   public void onChange(String xupdateDirective) {
      Token tok = s_perfMeter.start("onChange()");
      
      try {
         // The id is taken before the backup check, so the counter advances for every change, sent
         // or not.
         long eventId = NamedEventIdProvider.getNextId(_eventName);
         
         if (getBackupAssignmentManager().isLocalSessionBackedUp(getSessionId())) {
            dispatchDomEvent(xupdateDirective, eventId);
         } else {
            // A zero-length timing that only counts changes skipped for lack of a backup.
            s_perfMeter.stop(s_perfMeter.start("onChange(nobackup)"));
         }
      } finally {
         s_perfMeter.stop(tok);
      }
   }
   
   
   private void dispatchDomEvent(String xupdateDirective, long eventId) {
      
      Token tok = s_perfMeter.start("dispatchDomEvent()");
      
      try {
         // Wraps the directive together with the document name into the text that is sent.
         String xupdate = MODIFICATIONS_DEF.format(new String[] {_documentName, xupdateDirective});
         AppNodeImpl backupNode = (AppNodeImpl)getBackupAssignmentManager().
                                                         getLocalSessionBackupNode(getSessionId());
   
         Topic topic = new Topic(TOPIC_FORMAT.format(new String[] { _sessionId, _documentName, String.valueOf(eventId) }));
         // The backup check in onChange and this lookup are separate calls; if the node is null
         // here the change is neither sent nor queued for resend.
         if (backupNode != null) {
            Message msg = new Message(backupNode.getApplication(), topic, xupdate);
            
            Token tok1 = s_perfMeter.start("_dispatcher.dispatch()");
            _dispatcher.dispatch(msg);
            s_perfMeter.stop(tok1);
         } else {
            s_perfMeter.stop(s_perfMeter.start("dispatchDomEvent(nobackup)"));
         }
      } catch (MessageDispatchException e) {
         handleException(e);
      } catch (RuntimeException e) {
         handleException(e);
      } finally {
         s_perfMeter.stop(tok);
      }
   }
   
   
   /**
    * Logs the error and queues the whole document for resend, since the backup has now missed a
    * change.
    */
   private void handleException(Throwable e) {
      s_log.exception(e);
      getBackupSynchronizationManager().addDocumentToResendList(getSessionId(), getDocumentName());
   }
}
