/*
 * Receives synchronization records from other servers on the sync topic and merges their resend
 * requests into this server's own records. Each message's content is read as a
 * SessionSynchronizationRecord and passed to updateLocalSynchronizationRecord. That method adds
 * the record's documents-to-resend and attributes-to-resend to the local record of the same
 * session. It does so only if the session exists here and a local record was created for it. The
 * manager is looked up once and cached in a static field shared by all instances.
 */
package com.obnonor.server.clustering.backup.sync;

import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;

/**
 * Handles all messages arriving on the synchronization topic
 */
public class BackupSynchronizationSubscriber
implements Subscriber, SynchronizationConstants {

  private static final String UPDATE_LOCAL_SYNC_RECORDS = "updateLocalSyncRecords";

  private static BackupSynchronizationManager s_syncManager = null;

  /**
   * The class lock covers both the null check and the service lookup, so threads calling this at
   * the same time do not race on the cached field.
   */
  private static synchronized BackupSynchronizationManager getBackupSynchronizationManager() {

    if (s_syncManager == null) {
      s_syncManager = (BackupSynchronizationManager)ServiceManager.getServiceByInterface(BackupSynchronizationManager.class);
    }// if

    return s_syncManager;

  }// getBackupSynchronizationManager


  private PerformanceMeter _perfMeter = null;
  private Log _log = null;


  BackupSynchronizationSubscriber(PerformanceMeter perfMeter, Log log) {

    _perfMeter = perfMeter;
    _log = log;

  }// BackupSynchronizationSubscriber


  public Topic[] getTopics() {

    Topic[] tops = new Topic[1];
    tops[0] = SYNC_TOPIC;
    return tops;

  }// getTopics


  public void onMessage(Message msg) {

    try {

      // Reading the content can fail with the two exceptions caught below. In that case the
      // message is logged and dropped with no retry.
      SessionSynchronizationRecord backupSyncRecord = (SessionSynchronizationRecord)msg.getContent();
      updateLocalSynchronizationRecord(backupSyncRecord);

    } catch (IOException ioe) {

      _log.exception(ioe);

    } catch (ClassNotFoundException cfe) {

      _log.exception(cfe);

    }// catch

  }// onMessage


  /**
   * Merges the resend lists of a received SessionSynchronizationRecord into
   * the local record of the same session.
   */
  public void updateLocalSynchronizationRecord(SessionSynchronizationRecord backupSyncRec) {
    //-------------------------------------------------------------------

    Token tok = _perfMeter.start("updateLocalSynchronizationRecord()");

    try {

      // A null record is ignored, but the finally block still stops the timing token.
      if (backupSyncRec != null) {

        if (_log.isDebug()) {
          _log.debug(ResourceDictionary.getMessage(UPDATE_LOCAL_SYNC_RECORDS,
                                                   BackupSynchronizationManagerImpl.class,
                                                   backupSyncRec.toString()));
        }// if

        SessionSynchronizationRecord localRecord = null;
        String sessionId = null;
        SessionManager sessionManager = ServiceManager.getSessionManager();
        sessionId = backupSyncRec.getSessionId();

        // Only update the local record if the session lives on this Server.
        if (sessionManager.findById(sessionId) != null) {

          localRecord = getBackupSynchronizationManager().getLocalSynchronizationRecord(sessionId);

          // The local record exists only after createLocalSynchronizationRecord has run for this
          // session. Without it, the received lists are dropped silently.
          if (localRecord != null) {

            // Update the local SessionSynchronizationRecord with the documents and attributes
            // to resend.
            localRecord.getDocumentsToResend().addAll(backupSyncRec.getDocumentsToResend());
            localRecord.getAttributesToResend().addAll(backupSyncRec.getAttributesToResend());

          }// if

        }// if

      }// if

    } finally {
      // Runs on every exit path, including exceptions thrown by the lookups, so every started
      // token is stopped.
      _perfMeter.stop(tok);
    }

  }// updateLocalSynchronizationRecord

}// BackupSynchronizationSubscriber
