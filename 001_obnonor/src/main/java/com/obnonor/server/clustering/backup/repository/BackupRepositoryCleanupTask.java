/*
 * Periodic timer task that deletes backup session records whose sessions are no longer live
 * anywhere in the cluster. Each run() hands a BackupCleanupRunnable to the thread pool; the
 * runnable, serialized by a class-wide lock, picks records not modified within the inactive
 * threshold, asks the nodes through an RPC call to SessionManager.getLiveSessionSubset which of
 * those session ids are still live, subtracts the union of their replies and removes what is left
 * through the repository manager. The reply handler counts replies against the cluster
 * cardinality, and any unreadable reply makes it report null, which cancels removal for that run.
 * The repository and node managers are looked up from ServiceManager on first use and cached in
 * static fields.
 */
package com.obnonor.server.clustering.backup.repository;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingException;
import com.obnonor.server.messaging.MultipleResponseHandler;
import com.obnonor.server.resourcepool.threads.ThreadPool;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.SetXmlWrapper;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

public class BackupRepositoryCleanupTask extends TimerTask
{
    /**
     * Read once, when the class loads; the default 900000 ms is 15 minutes.
     */
    private static final long INACTIVE_INTERVAL_THRESHOLD = Configuration.getInterval(
            "/server/clustering/backup-repository-manager/inactive-interval-threshold",
            "obnonor.xml", 900000);

    private static final String REMOVING_BACKUP_RECORDS_MSGID = "removingBackupRecords";

    private static final String REMOVAL_CANDIDATES_MSGID = "removalCandidates";

    private static BackupRepositoryManagerImpl s_repositoryManager = null;

    /**
     * The first call looks the service up and later calls reuse the cached instance.
     */
    private static BackupRepositoryManagerImpl getBackupRepositoryManagerImpl()
    {
        if (s_repositoryManager == null)
        {
            s_repositoryManager = (BackupRepositoryManagerImpl) ServiceManager
                    .getServiceByInterface(BackupRepositoryManager.class);
        }

        return s_repositoryManager;
    }

    private static AppNodeManager s_appNodeManager = null;

    private static AppNodeManager getAppNodeManager()
    {
        if (s_appNodeManager == null)
        {
            s_appNodeManager = (AppNodeManager) ServiceManager
                    .getServiceByInterface(AppNodeManager.class);
        }

        return s_appNodeManager;
    }

    private PerformanceMeter _perfMeter = null;

    private Log _log = null;

    BackupRepositoryCleanupTask(PerformanceMeter perfMeter, Log log)
    {
        _perfMeter = perfMeter;
        _log = log;
    }

    /**
     * @see java.util.TimerTask#run()
     */
    public void run()
    {
        // A new runnable per tick means the timer thread only submits work and does not itself
        // make the cluster call.
        BackupCleanupRunnable r = new BackupCleanupRunnable(_perfMeter, _log);

        ThreadPool.submit(r);
    }

    private static class BackupCleanupRunnable implements Runnable
    {
        /**
         * Static, so the runnables of all ticks share it and runs never overlap; a tick that
         * starts while an earlier run is still going waits for it.
         */
        private static Object s_taskLock = new Object();

        private PerformanceMeter _perfMeter = null;

        private Log _log = null;

        BackupCleanupRunnable(PerformanceMeter perfMeter, Log log)
        {
            _perfMeter = perfMeter;
            _log = log;
        }

        /**
         * @see java.lang.Runnable#run()
         */
        public void run()
        {
            synchronized (s_taskLock)
            {
                // The timing token is stopped in the finally block, whether the run succeeds or
                // throws.
                Token tok = _perfMeter
                        .start("BackupCleanupTaskRunnable.run()");

                try
                {
                    BackupStore store = getBackupRepositoryManagerImpl()
                            .getBackupStore();

                    // The set holds BackupSessionRecord objects; getCandidatesForRemoval casts
                    // each one.
                    Set backupSessionRecs = store.getAllRecords();

                    // first, get all backup sessions without recent activity
                    // logged
                    Set candidatesForRemoval = getCandidatesForRemoval(backupSessionRecs);

                    // get the live session subset
                    if (candidatesForRemoval.size() > 0)
                    {
                        // Only reached when there is at least one candidate, so no cluster call is
                        // made when nothing is stale.
                        Set liveSessions = getLiveSessionSubset(candidatesForRemoval);

                        if (_log.isDebug())
                            _log
                                    .debug(ResourceDictionary
                                            .getMessage(
                                                    REMOVAL_CANDIDATES_MSGID,
                                                    BackupRepositoryManagerImpl.class,
                                                    new String[] {
                                                            candidatesForRemoval
                                                                    .toString(),
                                                            String.valueOf(liveSessions) }));

                        // A null result means the cluster query threw or a node's reply could not
                        // be read. In that case nothing is removed: without the live subset, every
                        // candidate would be treated as dead.
                        if (liveSessions != null)
                        {
                            // remove the live session subset found above from
                            // the candidate list
                            candidatesForRemoval.removeAll(liveSessions);

                            // if there are records which should be removed, do
                            // so
                            if (candidatesForRemoval.size() > 0)
                            {
                                // at this point, all candidates for removal
                                // should be dead sessions
                                if (_log.isDebug())
                                    _log
                                            .debug(ResourceDictionary
                                                    .getMessage(
                                                            REMOVING_BACKUP_RECORDS_MSGID,
                                                            BackupRepositoryManagerImpl.class,
                                                            candidatesForRemoval
                                                                    .toString()));

                                // Only ids that no node reported as live remain here; each is
                                // removed through the manager in turn.
                                Iterator iter = candidatesForRemoval.iterator();

                                String sessionId = null;
                                while (iter.hasNext())
                                {
                                    sessionId = (String) iter.next();

                                    getBackupRepositoryManagerImpl()
                                            .removeBackupSessionRecord(
                                                    sessionId);
                                }
                            }
                        }
                    }
                }
                catch (Throwable e)
                {
                    // Any failure is logged and swallowed, so the pool thread returns normally and
                    // the lock is released for the next tick.
                    _log.exception(e);
                }
                finally
                {
                    _perfMeter.stop(tok);
                }
            }
        }

        /**
         * Returns session ids, not records. With a record last modified 20 minutes ago the
         * interval is 1200000 ms, above 900000, so its id is added; exactly 15 minutes is not,
         * since the test is strictly greater.
         */
        private Set getCandidatesForRemoval(Set backupSessionRecs)
        {
            Set candidatesForRemoval = new HashSet();

            Iterator iter = backupSessionRecs.iterator();

            BackupSessionRecord rec = null;
            while (iter.hasNext())
            {
                rec = (BackupSessionRecord) iter.next();

                Date lastModified = rec.getLastModified();

                long inactiveInterval = System.currentTimeMillis()
                        - lastModified.getTime();

                if (inactiveInterval > INACTIVE_INTERVAL_THRESHOLD)
                    candidatesForRemoval.add(rec.getSession().getSessionId());
            }

            return candidatesForRemoval;
        }

        /**
         * This returns the union of live session ids reported by all nodes. It returns null if the
         * call chain or messaging throws, or if a node's reply could not be read.
         */
        private Set getLiveSessionSubset(Set candidatesForRemoval)
        {
            Token tok = _perfMeter.start("getLiveSessionSubset()");

            Set liveSessions = null;

            GetLiveSessionSubsetResponseHandler responseHandler = new GetLiveSessionSubsetResponseHandler(
                    _log);

            List argSequence = new ArrayList();
            // One argument array for the call: the candidate id set serialized to XML by
            // SetXmlWrapper.
            argSequence.add(new Object[] { new SetXmlWrapper(
                    candidatesForRemoval).toXml() });

            try
            {
                MethodCallChain chain = new MethodCallChain(
                        "SessionManager.getLiveSessionSubset", argSequence);

                // Each node's reply is passed to responseHandler.onMessage, which merges the live
                // ids.
                RpcExecutor.execute(chain, responseHandler,
                        MessagingConstants.REQUEST_TIMEOUT);

                // Null here when any reply was unreadable; the finally block still stops the
                // timer.
                return responseHandler.getLiveSessionSubset();
            }
            catch (MethodCallException e)
            {
                _log.exception(e);
            }
            catch (MessagingException e)
            {
                _log.exception(e);
            }
            finally
            {
                _perfMeter.stop(tok);
            }

            // Reached only after a caught exception, so liveSessions is still null.
            return liveSessions;
        }
    }

    private static class GetLiveSessionSubsetResponseHandler implements
            MultipleResponseHandler
    {
        private int _responsesReceived = 0;

        /**
         * Set from the cluster cardinality at construction and compared with _responsesReceived
         * after each reply.
         */
        private int _responsesExpected = 0;

        private Log _log = null;

        /**
         * Union of the live ids reported by all nodes that replied readably.
         */
        private Set _liveSessionSet = new HashSet();

        /**
         * Once set, it stays true for the life of this handler.
         */
        private boolean _incomplete = false;

        GetLiveSessionSubsetResponseHandler(Log log)
        {
            _responsesExpected = getAppNodeManager().getClusterCardinality();
            _log = log;
        }

        /**
         * @see com.obnonor.server.messaging.MultipleResponseHandler#onMessage(com.obnonor.server.messaging.Message)
         */
        public boolean onMessage(Message msg)
        {
            // Every reply counts toward the expected total, even one that is not a String or fails
            // to parse, but such a reply marks the live set as incomplete.
            try
            {
                Object value = msg.getContent();

                if (value instanceof String)
                {
                    // The wrapper rebuilds a Set from the reply's XML; a null set adds nothing and
                    // does not mark the result incomplete.
                    SetXmlWrapper wrapper = new SetXmlWrapper((String) value);

                    Set liveSessions = wrapper.getSet();

                    if (liveSessions != null)
                        _liveSessionSet.addAll(liveSessions);
                }
                else
                {
                    // Content of any other type cannot be merged, so the union may be missing live
                    // ids.
                    _incomplete = true;
                }
            }
            catch (ClassNotFoundException e)
            {
                _incomplete = true;
                _log.exception(e);
            }
            catch (IOException e)
            {
                _incomplete = true;
                _log.exception(e);
            }
            catch (ParserException e)
            {
                _incomplete = true;
                _log.exception(e);
            }
            finally
            {
                _responsesReceived++;
            }

            // Returns true once the count reaches the expected total; with a cardinality of 3 the
            // first two replies return false and the third true.
            if (_responsesReceived == _responsesExpected)
                return true;
            else
                return false;
        }

        /**
         * @return Returns the liveSessionSet.
         */
        public Set getLiveSessionSubset()
        {
            // A partial union would make some live sessions look dead, so null is returned instead
            // and the caller removes nothing.
            if (_incomplete)
                return null;

            return _liveSessionSet;
        }
    }
}
