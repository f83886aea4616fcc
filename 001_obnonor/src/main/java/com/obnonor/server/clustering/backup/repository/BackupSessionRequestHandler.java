package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.clustering.backup.BackupConstants;
import com.obnonor.server.clustering.backup.assignment.SessionMessage;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.RequestHandler;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.SingleObjectIterator;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.xml.ParserException;

import java.io.IOException;
import java.util.Iterator;

/**
 * Answers the sessions that the nodes of the cluster send for backup. Every node answers, so that
 * the sender can count the answers: the node the session is meant for keeps it in the backup
 * repository and answers TRUE, the others answer FALSE.
 */
public class BackupSessionRequestHandler implements RequestHandler, BackupConstants
{
    private static final Topic[] TOPICS = new Topic[] { new Topic(SESSION_BACKUP_TOPICS) };

    private static BackupRepositoryManagerImpl s_repositoryManager = null;

    /**
     * Looked up on first use and cached for every handler.
     */
    private static BackupRepositoryManagerImpl getBackupRepositoryManagerImpl()
    {
        if (s_repositoryManager == null)
        {
            s_repositoryManager = (BackupRepositoryManagerImpl)ServiceManager.getServiceByInterface(
                BackupRepositoryManager.class);
        }

        return s_repositoryManager;
    }

    private PerformanceMeter _perfMeter = null;
    private Log _log = null;

    BackupSessionRequestHandler(PerformanceMeter perfMeter, Log log)
    {
        _perfMeter = perfMeter;
        _log = log;
    }

    public Topic[] getTopics()
    {
        return TOPICS;
    }

    public Iterator onRequest(Message request)
    {
        Token tok = _perfMeter.start("BackupSessionRequestHandler.onRequest()");
        Boolean stored = Boolean.FALSE;
        try
        {
            SessionMessage sessionMessage = new SessionMessage((String)request.getContent());

            // only the node the session is meant for keeps it
            if (Application.LOCAL_APPLICATION.equals(sessionMessage.getBackupApplication()))
            {
                getBackupRepositoryManagerImpl().addBackupSessionRecord(new BackupSessionRecord(sessionMessage));
                stored = Boolean.TRUE;
            }
        }
        catch (ParserException e)
        {
            _log.exception(e);
        }
        catch (IOException e)
        {
            _log.exception(e);
        }
        catch (ClassNotFoundException e)
        {
            _log.exception(e);
        }
        finally
        {
            _perfMeter.stop(tok);
        }

        return new SingleObjectIterator(new Message(stored));
    }
}
