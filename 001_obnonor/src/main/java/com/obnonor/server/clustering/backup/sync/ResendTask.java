/*
 * Periodically replays session documents and attributes that this server has queued for resending.
 * Each timer firing submits a ResendTaskRunnable to the ThreadPool, and the runnables serialize on
 * a static lock. A run snapshots the session IDs of the local synchronization record map and looks
 * up each session. For each session still present, it resends every document named in the record's
 * documents-to-resend set through DocumentEventDispatcher, then every attribute named in its
 * attributes-to-resend set through SessionAttributeEventDispatcher. After each resend the name is
 * removed from its set. Attribute events are numbered by NamedEventIdProvider.
 */
package com.obnonor.server.clustering.backup.sync;

import com.obnonor.server.clustering.util.NamedEventIdProvider;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.InvalidSessionException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.events.SessionAttributeEvent;
import com.obnonor.server.session.events.SessionAttributeEventDispatcher;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.server.xml.events.DocumentConstants;
import com.obnonor.server.xml.events.DocumentEventDispatcher;
import com.obnonor.util.Log;
import com.obnonor.xml.Document;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

/**
 * A TimerTask responsible for resending requested events.
 */
public class ResendTask extends TimerTask implements DocumentConstants {
    
    private PerformanceMeter _perfMeter = null;
    private Log _log = null;

    ResendTask(PerformanceMeter perfMeter, Log log) {
        _perfMeter = perfMeter;
        _log = log;
    }

    /**
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run() {
        
        // Hands the work to the pool so the Timer thread is not held while sessions are scanned;
        // each firing builds a new runnable around the shared meter and log.
        ResendTaskRunnable r = new ResendTaskRunnable(_perfMeter, _log);
        ThreadPool.submit(r);
    } // end public void run()
    
    /**
     * ResendTask must be executed in one thread.
     */
    private static class ResendTaskRunnable implements Runnable {
        
        /**
         * @return The BackupSynchronizationManagerImpl instance.
         *          Call only after the syncManager has been
         *           instantiated by the ServiceManager.
         */
        private static synchronized BackupSynchronizationManagerImpl
                getBackupSynchronizationManagerImpl() {
            
            // Lazily caches the service in a static field; static synchronized makes concurrent
            // first calls resolve it once, and the cast throws ClassCastException for any other
            // implementation.
            if (s_syncManager == null) {
                s_syncManager =
                    (BackupSynchronizationManagerImpl)
                            ServiceManager.getServiceByInterface(
                                    BackupSynchronizationManager.class);
            }
            return s_syncManager;
        } // end getBackupSynchronizationManagerImpl()
        
        private static BackupSynchronizationManagerImpl s_syncManager = null;
        /**
         * Shared by all ResendTaskRunnable instances, so two firings never replay the same record
         * at the same time and send duplicate events.
         */
        private static Object s_taskLock = new Object();
        
        private Log _log = null;
        private PerformanceMeter _perfMeter = null;

        ResendTaskRunnable(
                PerformanceMeter perfMeter,
                Log log) {
            
            _perfMeter = perfMeter;
            _log = log;
        }

        /**
         * @see java.lang.Runnable#run()
         */
        public void run() {

            synchronized (s_taskLock) {
                Token tok = _perfMeter.start("ResendTask.run()");
                try {
                    // TODO iterating over all records on every run won't scale!
                    
                    Map localSyncRecordMap =
                        getBackupSynchronizationManagerImpl().getLocalSynchronizationRecordMap();
                    
                    SessionSynchronizationRecord rec = null;
                    Set copy = null;
                    // Copying the keys under the map's monitor lets entries be added or removed
                    // while this loop runs; sessions added after the copy are handled on the next
                    // run.
                    synchronized (localSyncRecordMap) {
                        /* Changing on this key set shouldn't fail... wrap in set just in case */
                        copy = new HashSet(localSyncRecordMap.keySet());
                    }
                    Iterator iter = copy.iterator();
                    String sessionId = null;
                    while (iter.hasNext()) {
                        
                        sessionId = (String) iter.next();
                        rec = (SessionSynchronizationRecord) localSyncRecordMap.get(sessionId);
                        if (rec == null) {
                            // record was removed after the key set was copied
                            continue;
                        }
                        // Failures are caught per session, so one failing session does not stop
                        // the loop over the rest.
                        try {
                            ServerSession session =
                                ServiceManager.getSessionManager().findById(sessionId);
                            
                            // session could have timed out...
                            if (session != null) {
                                // If resendDocuments throws, resendSessionAttributes is skipped
                                // for this session in this run. Its attributes stay queued and are
                                // sent by a later run.
                                resendDocuments(session, rec);
                                resendSessionAttributes(session, rec);
                            }
                        } catch (InvalidSessionException e) {
                            // session has expired
                            if (_log.isDebug()) {
                                // An expired session is expected during a scan, so its exception
                                // is logged only when debug logging is on.
                                _log.exception(e);
                            }
                        } catch (Throwable e) {
                            _log.exception(e);
                        }
                    } // end while
                    
                } catch (Throwable e) {
                    // This outer handler catches failures outside the per-session block, such as
                    // the service lookup or the key copy.
                    _log.exception(e);
                } finally {
                    _perfMeter.stop(tok);
                }
            } // end synchronized
        } // end public void run()
        
        /**
         * Looks up each queued document in the session's registry and passes it to
         * DocumentEventDispatcher.resendDocument. A name leaves the set only after its resend
         * returns. If a resend throws, that name and the names not yet reached stay queued, and
         * the exception propagates to run(), which logs it.
         */
        private void resendDocuments(
                ServerSession session, SessionSynchronizationRecord rec) {

            Token tok = _perfMeter.start("ResendTask.resendDocuments()");
            try {
                
                Document document = null;
                // The registry is cast to ServerDocumentRegistry; any other registry type causes a
                // ClassCastException, which run() catches and logs.
                ServerDocumentRegistry registry = (ServerDocumentRegistry) session.getDocumentRegistry();
                Set documentsToResend = rec.getDocumentsToResend();
                Set copy = null;
                synchronized (documentsToResend) {
                    /* Changing on this set shouldn't fail... wrap in set just in case */
                    copy = new HashSet(documentsToResend);
                }
                // The loop walks a copy taken under the set's monitor, so other threads can add
                // names during the loop; a name added after the copy is sent on the next run.
                Iterator iter = copy.iterator();
                String docName = null;
                while (iter.hasNext()) {
                    
                    docName = (String) iter.next();
                    
                    // The token is started and stopped at once, so the meter counts each document
                    // resend under "resendDocument()" without timing it.
                    _perfMeter.stop(_perfMeter.start("resendDocument()"));
                    document = registry.findDocument(docName);
                    DocumentEventDispatcher.resendDocument(docName, document, session);

                    rec.removeDocumentNameFromResendList(docName);
                    
                } // end while
            } finally {
                _perfMeter.stop(tok);
            }
        } // end private void resendDocuments(...)

        /**
         * Resends each queued attribute with its current value from the session and numbers each
         * event by a name built from the session ID and the key. Only each attribute is timed. As
         * with documents, a key is removed from the set only after its event is sent, so a failure
         * leaves it queued.
         */
        private void resendSessionAttributes(ServerSession session, SessionSynchronizationRecord rec) {
            
            Object value = null;
            String key = null;
            SessionAttributeEvent attrEvent = null;
            Set copy = null;
            
            String sessionId = rec.getSessionId();
            
            Set attributesToResend = rec.getAttributesToResend();
            synchronized (attributesToResend) {
                /* Changing on this set shouldn't fail... wrap in set just in case */
                copy =  new HashSet(attributesToResend);
            }
            Iterator iter = copy.iterator();
            while (iter.hasNext()) {

                key = (String) iter.next();
                // The value is read at resend time, so the event carries whatever the session
                // holds now, which may be null.
                value = session.getAttribute(key);

                Token attrToken = _perfMeter.start("resendAttribute()");
                try {
                    attrEvent = new SessionAttributeEvent(sessionId, key, value);
                    long eventId = 0;
                    String eventName = SessionAttributeEventDispatcher.createSessionAttributeEventName(sessionId, key);
                    // Example in the default, non-random mode: if the provider holds 4 for this
                    // name, this event gets ID 5; if it holds no entry, the event gets ID 0.
                    eventId = NamedEventIdProvider.getNextId(eventName);
                    if (value == null) {
                        // After a null value has taken its ID, the name's counter is dropped. The
                        // next event for this session and key then starts again at 0 in the
                        // default mode.
                        NamedEventIdProvider.remove(eventName);
                    }
                    SessionAttributeEventDispatcher.resendEvent(sessionId, attrEvent, eventId);
                    
                    rec.removeAttributeFromResendList(key);

                } finally {
                    _perfMeter.stop(attrToken);
                }
            } // end while
        } // end private void resendSessionAttributes()
        
    } // end private static class ResendTaskRunnable implements Runnable
} // end public class ResendTask extends TimerTask
