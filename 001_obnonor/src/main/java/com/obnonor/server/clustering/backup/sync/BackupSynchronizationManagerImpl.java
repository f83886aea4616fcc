package com.obnonor.server.clustering.backup.sync;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.events.DocumentConstants;
import com.obnonor.util.ResourceDictionary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Notifies remote Servers of user interactions with the local Application
 */
public class BackupSynchronizationManagerImpl
extends ServiceImpl
implements BackupSynchronizationManager, SessionConstants, DocumentConstants, SynchronizationConstants {

  /**
   * Resolved once when the class loads.
   */
  private static final String DESCRIPTION = ResourceDictionary.getMessage("description", BackupSynchronizationManagerImpl.class);
  private static final String STATUS_DETAILS = "statusDetails";

  private static final String BACKUP_SYNCHRONIZATION_MANAGER_XPATH = "/server/clustering/backup-synchronization-manager";
  private static final String RESEND_TASK_PERIOD_XPATH = BACKUP_SYNCHRONIZATION_MANAGER_XPATH + "/resend-task-period";
  private static final String REQUEST_TASK_PERIOD_XPATH = BACKUP_SYNCHRONIZATION_MANAGER_XPATH + "/request-task-period";
  /**
   * Defaults used when obnonor.xml has no period configured.
   */
  private static final long DEFAULT_RESEND_TASK_PERIOD = 60000;
  private static final long DEFAULT_REQUEST_TASK_PERIOD = 60000;
  /**
   * Read once at class load, so later edits to obnonor.xml do not affect a running server.
   */
  private static final long RESEND_TASK_PERIOD =
    Configuration.getInterval(RESEND_TASK_PERIOD_XPATH, "obnonor.xml", DEFAULT_RESEND_TASK_PERIOD);
  private static final long REQUEST_TASK_PERIOD =
    Configuration.getInterval(REQUEST_TASK_PERIOD_XPATH, "obnonor.xml", DEFAULT_REQUEST_TASK_PERIOD);

  private static final String NULL_BACKUP_SYNCHRONIZATION_RECORD = "nullBackupSyncRecord";

  /**
   * When a Session is bound in the local Server, this Manager creates a
   * corresponding local SessionSynchronizationRecord. Whenever a user
   * interaction with the session occurs, the document or attribute being acted
   * upon is added to the appropriate list on the SessionSynchronizationRecord.
   *
   * A task is periodically scheduled to resend any unsynchronized data.
   */
  private Map _sessionIdToLocalSyncRecord = null;
  private ResendTask _resendTask = null;


  /**
   * When a Session is bound in a remote Server, this Manager creates a
   * corresponding backup SessionSynchronizationRecord. A task is periodically
   * scheduled to request resends of missing data.
   */
  private Map _sessionIdToBackupSyncRecord = null;
  private RequestTask _requestTask = null;

  /**
   * Listens for synchronization messages and processes them
   */
  private Receiver _receiver = null;
  private BackupSynchronizationSubscriber _syncSubscriber = null;


  /**
   * Eager singleton. The maps stay null until init() runs, so calling record methods earlier
   * throws NullPointerException.
   */
  private static BackupSynchronizationManagerImpl s_instance = new BackupSynchronizationManagerImpl();


  private BackupSynchronizationManagerImpl() {
  }


  public static BackupSynchronizationManagerImpl getInstance() {
    return s_instance;
  }


  @Override
  protected void init() throws ServiceException {

    // The synchronized wrappers make single get, put and remove calls atomic. Iterating over a map
    // still requires holding the map's own lock.
    _sessionIdToBackupSyncRecord = Collections.synchronizedMap(new HashMap());
    _sessionIdToLocalSyncRecord = Collections.synchronizedMap(new HashMap());

    MessagingFactory factory = MessagingFactory.getFactory("BackupSyncMessages");
    _receiver = factory.getReceiver();
    _syncSubscriber = new BackupSynchronizationSubscriber(getPerformanceMeter(), getLog());
    // The subscriber is registered before the periodic tasks are scheduled.
    _receiver.addSubscriber(_syncSubscriber);

    scheduleRequestTask();
    scheduleResendTask();

  }


  @Override
  protected void deinit() {

    // Assumes init() completed, because the task fields are dereferenced without null checks.
    _requestTask.cancel();
    _resendTask.cancel();
    _sessionIdToBackupSyncRecord.clear();
    _sessionIdToLocalSyncRecord.clear();

    if (_syncSubscriber != null) {
      _receiver.removeSubscriber(_syncSubscriber);
    }

  }


  /**
   * @see com.obnonor.server.services.Service#getDescription()
   */
  @Override
  public String getDescription() {

    return DESCRIPTION;

  }// getDescription


  /**
   * @see com.obnonor.server.services.ServiceImpl#getStatusDetails()
   */
  @Override
  public String getStatusDetails() {

    Token tok = getPerformanceMeter().start("getStatusDetails()");

    try {

      StringBuffer localBuffer = new StringBuffer();

      // Iterating a synchronizedMap view requires holding the map's monitor. Otherwise a
      // concurrent put or remove can break the iteration.
      synchronized (_sessionIdToLocalSyncRecord) {

        Iterator iter = _sessionIdToLocalSyncRecord.values().iterator();

        while (iter.hasNext()) {
          SessionSynchronizationRecord rec = (SessionSynchronizationRecord)iter.next();
          localBuffer.append(rec.toString()).append("\n");
        }

      }

      StringBuffer backupBuffer = new StringBuffer();
      SessionSynchronizationRecord rec = null;

      synchronized (_sessionIdToBackupSyncRecord) {

        Iterator iter = _sessionIdToBackupSyncRecord.values().iterator();

        while (iter.hasNext()) {
          rec = (SessionSynchronizationRecord)iter.next();
          backupBuffer.append(rec.toString()).append("\n");
        }

      }

      return ResourceDictionary.getMessage(STATUS_DETAILS,
                                           BackupSynchronizationManagerImpl.class,
                                           new String[] {localBuffer.toString(),
                                                         backupBuffer.toString()});
    } finally {
      getPerformanceMeter().stop(tok);
    }

  }// getStatusDetails


  /**
   * @see com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager#createLocalSynchronizationRecord(String)
   */
  public void createLocalSynchronizationRecord(String sessionId) {

    SessionSynchronizationRecord rec = new SessionSynchronizationRecord(sessionId);

    // An existing record for the same id is replaced, which discards its pending lists.
    synchronized (_sessionIdToLocalSyncRecord) {
      _sessionIdToLocalSyncRecord.put(sessionId, rec);
    }

    return;

  }// createLocalSynchronizationRecord


  /**
   * @see com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager#createBackupSynchronizationRecord(String)
   */
  public void createBackupSynchronizationRecord(String sessionId) {

    // Same replacement rule as the local map.
    SessionSynchronizationRecord rec = new SessionSynchronizationRecord(sessionId);

     synchronized (_sessionIdToBackupSyncRecord) {
       _sessionIdToBackupSyncRecord.put(sessionId, rec);
     }

     return;

  }// createBackupSynchronizationRecord


  /**
   * @see com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager#getLocalSynchronizationRecord(String)
   */
  public SessionSynchronizationRecord getLocalSynchronizationRecord(String sessionId) {

    // Returns null when no record was created for the id or the record has been removed.
    return (SessionSynchronizationRecord)_sessionIdToLocalSyncRecord.get(sessionId);

  }// getLocalSynchronizationRecord


  /**
   * Adds a Document name to the session's list of Documents awaiting resend.
   */
  public void addDocumentToResendList(String sessionId, String documentName) {

    SessionSynchronizationRecord rec = getLocalSynchronizationRecord(sessionId);

    if (rec != null) {

      // Starting and immediately stopping the token records a call in the performance meter
      // without timing any work.
      getPerformanceMeter().stop(getPerformanceMeter().start("addDocumentToResendList()"));
      rec.addDocumentToResend(documentName);

    }// if

  }// addDocumentToResendList


  /**
   * Adds a SessionAttributeKey to the session's list of Attributes awaiting resend.
   */
  public void addSessionAttributeToResendList(String sessionId, String attrKey) {

    getPerformanceMeter().stop(getPerformanceMeter().start("addSessionAttributeToResendList()"));
    SessionSynchronizationRecord rec = getLocalSynchronizationRecord(sessionId);

    if (rec != null) {
      rec.addAttributeToResend(attrKey);
    }

  }// addSessionAttributeToResendList


  /**
   * Returns the backup SessionSynchronizationRecord of the given session.
   */
  public SessionSynchronizationRecord getBackupSynchronizationRecord(String sessionId) {

    return (SessionSynchronizationRecord)_sessionIdToBackupSyncRecord.get(sessionId);

  }// getBackupSynchronizationRecord


  /**
   * Indicate we'd like a session attribute to be resent
   */
  public void requestSessionAttributeResend(String sessionId, String attributeKey) {

    SessionSynchronizationRecord rec = getBackupSynchronizationRecord(sessionId);

    if (rec != null) {

      // A key already waiting for a resend is not queued again. Attributes are added to the list
      // directly, while documents go through addDocumentToResend.
      if (rec.getAttributesWaitingResend().contains(attributeKey)) {

        // A resend of this attribute is already pending. Not an error.
        getPerformanceMeter().stop(getPerformanceMeter().start("requestSessionAttributeResend(waiting-resend)"));
        return;

      } else {

        getPerformanceMeter().stop(getPerformanceMeter().start("requestSessionAttributeResend()"));
        rec.getAttributesToResend().add(attributeKey);

      }// else

    } else {

      // A missing backup record is logged as an error. The local-side add methods ignore a missing
      // record silently.
      getLog().error(ResourceDictionary.getMessage(NULL_BACKUP_SYNCHRONIZATION_RECORD,
                                                   BackupSynchronizationManagerImpl.class,
                                                   sessionId));
    }

  }// requestSessionAttributeResend


  /**
   * Indicate we'd like Document content to be resent
   */
  public void requestDocumentResend(String sessionId, String documentName) {

    SessionSynchronizationRecord rec = getBackupSynchronizationRecord(sessionId);

    if (rec != null) {

      // Same duplicate rule as for attributes: a document already waiting for a resend is not
      // requested again.
      if (rec.getDocumentsWaitingResend().contains(documentName)) {
        // A resend of this document is already pending. Not an error.

        getPerformanceMeter().stop(getPerformanceMeter().start("requestDocumentResend( waiting-resend )"));

      } else {

        getPerformanceMeter().stop(getPerformanceMeter().start("requestDocumentResend()"));
        rec.addDocumentToResend(documentName);

      }// else

    } else {

      getLog().error(ResourceDictionary.getMessage(NULL_BACKUP_SYNCHRONIZATION_RECORD,
                                                   BackupSynchronizationManagerImpl.class,
                                                   sessionId));
    }

  }// requestDocumentResend


  /**
   * @see com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager#removeBackupSynchronizationRecord(String)
   */
  public void removeBackupSynchronizationRecord(String sessionId) {

    getPerformanceMeter().stop(getPerformanceMeter().start("removeBackupSynchronizationRecord()"));

    // Removing an id that has no record does nothing.
    _sessionIdToBackupSyncRecord.remove(sessionId);

    return;

  }// removeBackupSynchronizationRecord


  /**
   * Removes the session attribute from the list of attribute keys currently
   * waiting for a resend operation to complete.
   */
  public void removeAttributeFromWaitingList(String sessionId, String attrKey) {

    SessionSynchronizationRecord rec = getBackupSynchronizationRecord(sessionId);

    if (rec != null) {

      getPerformanceMeter().stop(getPerformanceMeter().start("removeAttributeFromWaitingList()"));
      rec.removeAttributeFromWaitingList(attrKey);

    }// if

  }// removeAttributeFromWaitingList


  /**
   * Removes the document name from the list of documents currently
   * waiting for a resend operation to complete.
   */
  public void removeDocumentNameFromWaitingList(String sessionId, String documentName) {

    SessionSynchronizationRecord rec = getBackupSynchronizationRecord(sessionId);

    if (rec != null) {

      getPerformanceMeter().stop(getPerformanceMeter().start("removeDocumentFromWaitingList()"));
      rec.removeDocumentNameFromWaitingList(documentName);

    }// if

  }// removeDocumentNameFromWaitingList


  /**
   * @see com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager#removeLocalSynchronizationRecord(String)
   */
  public void removeLocalSynchronizationRecord(String sessionId) {

    getPerformanceMeter().stop(getPerformanceMeter().start("removeLocalSynchronizationRecord()"));
    _sessionIdToLocalSyncRecord.remove(sessionId);
    return;

  }// removeLocalSynchronizationRecord


  /**
   * Returns the map of session ids to backup SessionSynchronizationRecords.
   */
  public Map getBackupSynchronizationRecordMap() {

    // Returns the live synchronized map, not a copy. Callers that iterate must synchronize on it.
    return _sessionIdToBackupSyncRecord;

  }// getBackupSynchronizationRecordMap


  public Map getLocalSynchronizationRecordMap() {

    // Also the live map, with the same locking rule for iteration.
    return _sessionIdToLocalSyncRecord;

  }// getLocalSynchronizationRecordMap


  private void scheduleRequestTask() {

    // This is the task used to make requests of remote Servers to resend
    // any missing Session state.
    _requestTask = new RequestTask(getPerformanceMeter(), getLog());
    // The period is used both as the first delay and as the repeat interval, so the first run
    // comes one full period after init.
    SharedTimer.TIMER.schedule(_requestTask, REQUEST_TASK_PERIOD, REQUEST_TASK_PERIOD);

  }// scheduleRequestTask


  private void scheduleResendTask() {

    // This is the task used to resend any unsynchronized data.
    _resendTask = new ResendTask(getPerformanceMeter(), getLog());
    // Same scheduling rule as the request task.
    SharedTimer.TIMER.schedule(_resendTask, RESEND_TASK_PERIOD, RESEND_TASK_PERIOD);

  }// scheduleResendTask

}// BackupSynchronizationManagerImpl
