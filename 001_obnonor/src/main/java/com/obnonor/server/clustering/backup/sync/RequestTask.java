/*
 * Periodically asks the origin application of each backed-up session to resend session data this
 * server is missing. Each timer firing submits a fresh RequestTaskRunnable to the ThreadPool, so
 * the timer thread returns at once. The runnables serialize on one static lock, so only one scan
 * runs at a time. A scan snapshots the records in the backup synchronization map and skips those
 * with no documents or attributes pending. For each other record it moves the pending data to the
 * waiting lists and dispatches a copy of those lists to the origin application on SYNC_TOPIC; a
 * failed dispatch moves the data back for the next run.
 */
package com.obnonor.server.clustering.backup.sync;

import com.obnonor.server.clustering.backup.repository.BackupRepositoryManager;
import com.obnonor.server.clustering.backup.repository.BackupRepositoryManagerImpl;
import com.obnonor.server.clustering.backup.repository.BackupSessionRecord;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * A TimerTask responsible for making requests to resend lost data.
 */
public class RequestTask extends TimerTask implements SynchronizationConstants {

    private PerformanceMeter _perfMeter = null;
    private Log _log = null;
    /**
     * Built once per RequestTask and handed to every runnable it submits, so all resend requests
     * from this task go through the same "BackupSyncMessages" dispatcher.
     */
    private Dispatcher _dispatcher = null;

    RequestTask(PerformanceMeter perfMeter, Log log) {
        _perfMeter = perfMeter;
        _log = log;
        // The factory is resolved in the constructor, so the messaging layer must be usable before
        // the task is created, not merely before it first runs.
        MessagingFactory factory = MessagingFactory.getFactory("BackupSyncMessages");
        _dispatcher = factory.getDispatcher();
    }

    /**
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run() {
        
        // A new runnable per firing carries the shared dispatcher, meter and log; messaging work
        // then happens on a pool thread instead of the Timer thread.
        RequestTaskRunnable r = new RequestTaskRunnable(_dispatcher, _perfMeter, _log);
        ThreadPool.submit(r);
    } // end public void run()
    
    /**
     * RequestTask must be executed in one thread.
     */
    private static class RequestTaskRunnable implements Runnable {
        
        /**
         * @return The BackupSynchronizationManagerImpl instance.
         *          Call only after the syncManager has been
         *           instantiated by the ServiceManager.
         */
        private static synchronized BackupSynchronizationManagerImpl
                getBackupSynchronizationManagerImpl() {
            
            // Resolved lazily on first use and cached in a static field; the method is static
            // synchronized, so concurrent first calls perform the lookup only once. The cast
            // throws ClassCastException if the registered service is a different implementation.
            if (s_syncManager == null) {
                s_syncManager =
                    (BackupSynchronizationManagerImpl)
                            ServiceManager.getServiceByInterface(
                                    BackupSynchronizationManager.class);
            }
            return s_syncManager;
        } // end getBackupSynchronizationManagerImpl()
        
        /**
         * @return The BackupRepositoryManagerImpl instance.
         *          Call only after the repositoryManager has been
         *           instantiated by the ServiceManager.
         */
        private static synchronized BackupRepositoryManagerImpl
                getBackupRepositoryManagerImpl() {

            // Same lazy, synchronized caching as the sync manager lookup, for the repository
            // service that holds each session's origin application.
            if (s_repositoryManager == null) {
                s_repositoryManager =
                    (BackupRepositoryManagerImpl)
                            ServiceManager.getServiceByInterface(
                                    BackupRepositoryManager.class);
            }
            return s_repositoryManager;
        } // end getBackupRepositoryManagerImpl()

        private static BackupSynchronizationManagerImpl s_syncManager = null;
        private static BackupRepositoryManagerImpl s_repositoryManager = null;
        /**
         * Static, so every RequestTaskRunnable from every RequestTask instance shares it.
         * Overlapping timer firings queue behind one another instead of scanning and requesting
         * the same records in parallel.
         */
        private static Object s_taskLock = new Object();
        
        private Dispatcher _dispatcher = null;
        private PerformanceMeter _perfMeter = null;
        private Log _log = null;

        RequestTaskRunnable(Dispatcher dispatcher,
                PerformanceMeter perfMeter,
                Log log) {

            _dispatcher = dispatcher;
            _perfMeter = perfMeter;
            _log = log;
        }
        
        /**
         * @see java.lang.Runnable#run()
         */
        public void run() {

            synchronized (s_taskLock) {
                // The token is stopped in the finally block, so the scan is timed even when it
                // ends in an exception.
                Token tok = _perfMeter.start("RequestTaskRunnable.run()");
                try {
                    Application originApp = null;
                    BackupSessionRecord backupSessionRec = null;
                    SessionSynchronizationRecord syncRecord  = null;
                    Iterator iter = null;
                    
                    Map backupSyncRecords =
                        getBackupSynchronizationManagerImpl().getBackupSynchronizationRecordMap();
                    
                    // The values are copied into a HashSet while holding the map's monitor. The
                    // loop then walks a snapshot, and later changes to the map cannot disturb it;
                    // records added after the copy wait for the next run.
                    synchronized (backupSyncRecords) {
                        /* Changing on this list shouldn't fail... wrap in set just in case */
                        iter = (new HashSet(backupSyncRecords.values())).iterator();
                    } // end synchronized
                    
                    while (iter.hasNext()) {

                        syncRecord = (SessionSynchronizationRecord) iter.next();
                        String sessionId = syncRecord.getSessionId();
                        backupSessionRec =
                            getBackupRepositoryManagerImpl().getBackupSessionRecord(sessionId);
                        
                        // A record whose documents-to-resend and attributes-to-resend are both
                        // empty has nothing to request, so no message is sent for that session.
                        if (syncRecord.getDocumentsToResend().size() <= 0 &&
                            syncRecord.getAttributesToResend().size() <= 0) {
                            
                            continue;
                        }
                                
                        // The data must reach the waiting lists before the call, because
                        // requestResend builds its message from the waiting lists, not from the
                        // resend lists.
                        syncRecord.moveDataToWaitingLists();
                        // TODO What if this origin is the same as this server?
                        //      This situation could occur after a failover...
                        originApp = backupSessionRec.getOriginApplication();
                        requestResend(originApp, syncRecord);
                        
                    } // end while
                    
                } catch (Throwable e) {
                    // Any Throwable ends this scan and is only logged. The records not yet reached
                    // stay in the map and are examined again on the next firing.
                    _log.exception(e);
                } finally {
                    _perfMeter.stop(tok);
                }
            } // end synchronized
        } // end public void run()
        
        /**
         * Sends one message to originApp whose payload is a new record made from the session ID
         * and the two waiting lists. Only MessageDispatchException is caught here; any other
         * exception propagates to run() and ends that scan.
         */
        private void requestResend(
                Application originApp,
                SessionSynchronizationRecord syncRecord) {
            
            Token tok = _perfMeter.start("RequestTaskRunnable.requestResend()");
            try {

                // Returns early on a null record; the finally block still stops the timing token.
                if (syncRecord == null) {
                    return;
                }
                
                // The payload is a separate record that carries only the waiting data, not the
                // live record with its resend lists.
                SessionSynchronizationRecord recordCopy = new SessionSynchronizationRecord(
                    syncRecord.getSessionId(),
                    syncRecord.getDocumentsWaitingResend(),
                    syncRecord.getAttributesWaitingResend());
                
                Message msg = new Message(originApp, SYNC_TOPIC, recordCopy);
                _dispatcher.dispatch(msg);
                
            } catch (MessageDispatchException e) {
                _log.exception(e);
                // Puts the waiting data back on the resend lists, so the check in run() finds it
                // again and the next scan repeats the request.
                syncRecord.moveDataToResendLists();
                return;
            } finally {
                _perfMeter.stop(tok);
            }
        }
        
    } // end private static class RequestTaskRunnable implements Runnable
} // end public class RequestTask extends TimerTask
