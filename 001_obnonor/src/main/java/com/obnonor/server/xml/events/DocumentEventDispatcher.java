/*
 * Forwards the registration and unregistration of a session's documents to that session's backup
 * cluster node. The listener callbacks and the static resendDocument all go through dispatchEvent,
 * which looks up the backup node, builds a DocumentEventMessage in createMessage and hands it to
 * sendMessageToBackup. createMessage pairs the document's XML with the current id of its named
 * event counter, which DomEventDispatcher advances for each change. A failed send puts the
 * document on the synchronization manager's resend list. The managers and the dispatcher are
 * static and shared; the dispatcher is only set by the constructor, so an instance must exist
 * before any static send can succeed.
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
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.events.DocumentEvent;
import com.obnonor.xml.events.DocumentListener;

public class DocumentEventDispatcher implements DocumentListener, DocumentConstants {
   
   private ServerSession _session = null;
   
   private Topic _topic = null;
   
   // cluster support variables
   
   private static BackupAssignmentManager s_backupAssignmentManager = null;
   
   private static BackupSynchronizationManager s_syncManager = null;
   
   private static Dispatcher s_dispatcher = null;
   
   public static String createDocumentEventName(String sessionId, String documentName) {
      // No separator is added, so session "s1" and document "cart" give "s1document.evtcart";
      // DomEventDispatcher builds the same key, so both share one id counter.
      return sessionId + "document.evt" + documentName;
   }
   
   
   /**
    * Prepares the topic and the document event and sends them
    * to the backup node.
    * 
    * @param docName
    * @param doc
    * @param session
    */
   public static void resendDocument(String docName, Document doc, ServerSession session) {
      // Same topic name that the constructor builds, so a resend arrives on the topic a live event
      // would use.
      Topic topic = new Topic("document.evt." + session.getSessionId());
      
      DocumentLocation location = null;
      ServerDocumentRegistry registry = (ServerDocumentRegistry)session.getDocumentRegistry();
      
      // If the name is in neither registration set, location stays null and createMessage sends an
      // empty location.
      if (registry.isRegisteredForServerOnly(docName)) {
         location = DocumentLocation.SERVER;
      }
      else if (registry.isRegisteredForClientAndServer(docName)){
         location = DocumentLocation.CLIENT_AND_SERVER_SHARED;
      }
      DocumentEvent event = new DocumentEvent(docName, doc, location);
      String eventType = "registered";
      
      // A null document means the document is gone, so it is resent as an unregistration with no
      // XML.
      if (doc == null) {
         eventType = "unregistered";
      }
      
      dispatchEvent(event, eventType, session, topic);
   }
   
   
   /**
    * Creates a document event message that is sent through the messaging system
    * to the backup node. 
    * 
    * @param event DocumentEvent
    * @param eventType String
    * @param session ServerSession
    * @return DocumentEventMessage
    */
   public static DocumentEventMessage createMessage(DocumentEvent event, 
         String eventType, ServerSession session) {
      
      DocumentEventMessage eventMsg = null;
      String documentXml = null;
      long eventId = -1;
      
      Document document = event.getDocument();
      String docName = event.getDocumentName();
      
      String sessionId = session.getSessionId();
      String eventName = createDocumentEventName(sessionId, docName);
      
      if (document != null) {
         // The id and the XML are read inside one block on the document's DOM lock, so another
         // thread holding that lock cannot change either between the two reads.
         synchronized (document.getDomSynchronizationObject()) {
            eventId = NamedEventIdProvider.getCurrentId(eventName);
            documentXml = document.toXml(false);
         }
      } else {
         // With no document, the counter for this name is dropped and the message carries event id
         // -1.
         NamedEventIdProvider.remove(eventName);
      }
      
      DocumentLocation docLocation = event.getDocumentLocation();
      String location = "";
      
      if (docLocation != null) {
         location = docLocation.getLocation();
      }
      
      // An unregistration also drops the counter, even when the event still carried a document.
      if ("unregistered".equals(eventType)) {
         NamedEventIdProvider.remove(eventName);
      }
      
      eventMsg = new DocumentEventMessage(docName, documentXml, location, sessionId, 
            eventType, eventId);
      
      return eventMsg;
   }
   

   /**
    * Looked up once and cached; synchronized so concurrent first calls do one lookup and publish
    * the result.
    */
   private synchronized static BackupAssignmentManager getBackupAssignmentManager() {
      if (s_backupAssignmentManager == null) {
         s_backupAssignmentManager = (BackupAssignmentManager)ServiceManager.
                                getServiceByInterface(BackupAssignmentManager.class);
      }
      
      return s_backupAssignmentManager;
   }
   
   
   private synchronized static BackupSynchronizationManager getBackupSynchronizationManager() {
      if (s_syncManager == null) {
         s_syncManager = (BackupSynchronizationManager)ServiceManager.
                                getServiceByInterface(BackupSynchronizationManager.class);
      }
      
      return s_syncManager;
   }
   
   
   /**
    * Catching Throwable means no failure reaches the listener's caller, it is only logged. With no
    * backup node nothing is sent and nothing is queued for resend.
    */
   private static void dispatchEvent(DocumentEvent event, String eventType, 
                                    ServerSession session, Topic topic) {
      
      try {
         AppNodeImpl backupNode = (AppNodeImpl)getBackupAssignmentManager().
                                                         getLocalSessionBackupNode(session.getSessionId());

         if (backupNode != null) {
            DocumentEventMessage msg = createMessage(event, eventType, session);
            sendMessageToBackup(msg, backupNode, topic);
         }
      } catch (Throwable e) {
         s_log.exception(e);
      }
   }
   
   
   /**
    * Times the send and queues the document for a full resend whenever dispatch did not complete.
    */
   private static void sendMessageToBackup(DocumentEventMessage eventMsg, AppNodeImpl backupNode, 
                                                                              Topic topic) {
      
      Token tok = s_perfMeter.start("DocumentEventDispatcher.sendMessageToBackup()");
      
      String sessionId = eventMsg.getSessionId();
      String documentName = eventMsg.getDocumentName();
      
      boolean success = false;
      
      try {
         Message msg = new Message(backupNode.getApplication(), topic, eventMsg.toXml());
         s_dispatcher.dispatch(msg);
         success = true;
      } catch (MessageDispatchException e) {
         s_log.exception(e);
      } finally {
         // The flag is checked in finally, so a runtime exception from toXml or dispatch also
         // queues a resend before it propagates to dispatchEvent's log.
         if (!success) {
            getBackupSynchronizationManager().addDocumentToResendList(sessionId, documentName);
         }
         s_perfMeter.stop(tok);
      }
   }
   
   
   public DocumentEventDispatcher(ServerSession session) {
      _session = session;
      
      // The first instance creates the dispatcher that every instance and the static methods
      // share.
      if (s_dispatcher == null) {
         MessagingFactory factory = MessagingFactory.getFactory("DocumentEvents");
         s_dispatcher = factory.getDispatcher();
      }
      _topic = new Topic("document.evt." + session.getSessionId());
   }
   

   @Override
   public void onDocumentRegistered(DocumentEvent event) {
      Token tok = s_perfMeter.start("onDocumentRegistered()");
      
      try {
         dispatchEvent(event, "registered", _session, _topic);
      } finally {
         s_perfMeter.stop(tok);
      }
   }

   
   @Override
   public void onDocumentUnregistered(DocumentEvent event) {
      Token tok = s_perfMeter.start("onDocumentUnregistered()");
      
      try {
         dispatchEvent(event, "unregistered", _session, _topic);
      } finally {
         s_perfMeter.stop(tok);
      }
   }
}
