/*
 * Pulls the contents of every shared store from the cluster's oldest node when the local node
 * joins, acting as an AppNodeListener. onNodeJoined acts only when the joined node is the local
 * one; retrieveInitialState then loops up to a configured number of attempts. If the local node is
 * itself the oldest, there is nothing to fetch. Otherwise retrieveInitialStateFrom runs a remote
 * call chain on the oldest node, parses the returned XML into a set of stores and installs it
 * through SharedStoreManagerImpl.setSharedStores. Service lookups are cached in static fields
 * after the first non-null result.
 */
package com.obnonor.server.sharedstore;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeEvent;
import com.obnonor.server.clustering.appnode.AppNodeImpl;
import com.obnonor.server.clustering.appnode.AppNodeListener;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.clustering.util.RpcExecutor;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingException;
import com.obnonor.server.messaging.Server;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.SetXmlWrapper;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.ParserException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * When a node joins a cluster we pull the initial state of all the shared stores from the oldest node in the cluster.
 */
public class InitialSharedStoreStateRetriever implements AppNodeListener
{

    private static final String MAX_STATE_RETRIEVAL_ATTEMPTS_XPATH =
        "/server/shared-store-manager" + "/max-state-retrieval-attempts";
    
    /**
     * Read once at class load from the max-state-retrieval-attempts setting in obnonor.xml, with 3
     * passed as the default.
     */
    private static final int MAX_STATE_RETRIEVAL_ATTEMPTS =
        Configuration.getInteger(
            MAX_STATE_RETRIEVAL_ATTEMPTS_XPATH,
            "obnonor.xml",
            3
        );

    /**
     * This and the following string constants are message keys looked up in ResourceDictionary
     * against this class, not message text.
     */
    private static final String STATE_RETRIEVAL_SUCCESS =
        "stateRetrievalSuccess";

    private static final String STATE_RETRIEVAL_FAILURE =
        "stateRetrievalFailure";

    private static final String LOCAL_NODE =
        "localNode";
        
    private static final String OLDEST_NODE =
        "oldestNode";

    private static final String NODE_LEFT =
        "nodeLeft";

    private static final String STORE_COUNT =
        "storeCount";

    private static final String NULL_STORE_SET =
        "nullStoreSet";

    private static AppNodeManager s_appNodeManager = null;

    private static SharedStoreManager s_sharedStoreManager = null;

    /**
     * @see com.obnonor.server.clustering.appnode.AppNodeListener#onNodeJoined(AppNodeEvent)
     */
    public void onNodeJoined(AppNodeEvent event)
    {
        AppNode joinedNode = event.getAppNode();
        AppNode localNode = getAppNodeManager().getLocalAppNode();
        // Joins by other nodes are ignored; only the local node's own join triggers a fetch.
        if (localNode.equals(joinedNode)) {
            retrieveInitialState();
        }     
    }

    /**
     * @see com.obnonor.server.clustering.appnode.AppNodeListener#onNodeLeft(AppNodeEvent)
     */
    public void onNodeLeft(AppNodeEvent event)
    {
        // Departures are only logged at debug level; they change no store state and start no
        // retrieval.
        Log log = getSharedStoreManager().getLog();
        if (log.isDebug())
        {
            log.debug(
                ResourceDictionary.getMessage(
                        NODE_LEFT,
                        InitialSharedStoreStateRetriever.class,
                        event.getAppNode().toString()
                )
            );
        }
        
    }
    
    /**
     * This method pulls the state of all shared stores from the oldest node on the
     * cluster. If the current node is the oldest, this method is a no-op. We make
     * MAX_STATE_RETRIEVAL_ATTEMPTS to get state before logging an error.
     */
    private void retrieveInitialState()
    {
        AppNode localNode = getAppNodeManager().getLocalAppNode();
        int attempts = 0;
        boolean success = false;
        Set exceptions = new HashSet();
        AppNode retrievedFromAppNode = null;
        
        // Attempts run back to back with no pause, and the oldest node is asked for again each
        // time, so a retry follows any change in cluster membership. For example, one failure
        // followed by a success leaves attempts at 2, which is the count the success message
        // reports.
        while (!success &&
                attempts < MAX_STATE_RETRIEVAL_ATTEMPTS)
        {
            attempts++;
            AppNode oldestNode =
                getAppNodeManager().getOldestAppNode();

            // if this node is the oldest, we don't need to retrieve state.
            if (localNode.equals(oldestNode))
            {
                if (getLog().isDebug())
                {
                    getLog().debug(
                        ResourceDictionary.getMessage(
                            LOCAL_NODE,
                            InitialSharedStoreStateRetriever.class,
                            localNode.toString()
                        )
                    );
                }
                // Being the oldest counts as success, with the local node recorded as the source.
                retrievedFromAppNode = localNode;
                success = true;
            }
            else 
            {
                if (getLog().isDebug())
                {
                    getLog().debug(
                        ResourceDictionary.getMessage(
                            OLDEST_NODE,
                            InitialSharedStoreStateRetriever.class,
                            oldestNode.toString()
                        )
                    );
                }
                try {
                    retrieveInitialStateFrom(oldestNode);
                    // set this just to log success
                    retrievedFromAppNode = oldestNode;
                    success = true;
                }
                catch (StateRetrievalException e) {
                    // A StateRetrievalException is kept as its stack-trace text, while any other
                    // failure is kept as the Throwable itself. Failed attempts are logged only at
                    // debug level; an error is logged once, after all attempts.
                    String stackTrace = e.getStackTraceAsString();
                    getLog().debug(stackTrace);
                    exceptions.add(stackTrace);
                }
                catch (Throwable e) {
                    // use *just* the exception for the log, this time
                    getLog().debug(e.toString());
                    // This also catches a ClassCastException from the casts in
                    // retrieveInitialStateFrom, or any other runtime error, and counts it as one
                    // failed attempt.
                    exceptions.add(e);
                }
            }
        }
        
        if (success) {
            if (getLog().isDebug())
            {
                getLog().debug(
                    ResourceDictionary.getMessage(
                            STATE_RETRIEVAL_SUCCESS,
                            InitialSharedStoreStateRetriever.class,
                            new String[]{
                                retrievedFromAppNode.getApplicationAddress(),
                                String.valueOf(attempts)
                            }
                    )
                );
            }
        }
        else {
            // If the configured maximum is 0 or less, the loop never runs and this branch reports
            // failure with an empty exception list.
            getLog().error(
                ResourceDictionary.getMessage(
                    STATE_RETRIEVAL_FAILURE,
                    InitialSharedStoreStateRetriever.class,
                    new String[]{
                        String.valueOf(MAX_STATE_RETRIEVAL_ATTEMPTS),
                        exceptions.size() != 0 ? exceptions.toString() : ""
                    }
                )
            );
        }
    }

    /**
     * @param oldestNode the node to pull the shared store state from
     * @throws StateRetrievalException if we have problems 
     */
    private void retrieveInitialStateFrom(AppNode oldestNode) 
        throws StateRetrievalException
    {
        Token tok = 
            getSharedStoreManager().getPerformanceMeter().start(
                "retrieveInitialState():" + oldestNode.getApplicationAddress());
        
        MethodCallChain chain = null;
        try
        {
            // Requires the oldest node to be an AppNodeImpl, since that type supplies the
            // Application used to reach the remote server.
            Application app = ((AppNodeImpl) oldestNode).getApplication();
            Server remoteServer = app.getServer();
            List argSequence = new ArrayList();
            // Both entries are empty arrays, so the chained calls run without arguments.
            argSequence.add(new Object[0]);
            argSequence.add(new Object[0]);
            Log log = getSharedStoreManager().getLog();
            chain = new MethodCallChain("SharedStoreManager.getSharedStoresWrapper.toXml", argSequence);
            SetXmlWrapper setWrapper = null;
            // Waits up to MessagingConstants.REQUEST_TIMEOUT for the remote chain to return; the
            // reply must be the XML string produced by toXml on the stores wrapper.
            Object ret = RpcExecutor.execute(chain, remoteServer, MessagingConstants.REQUEST_TIMEOUT);
            // Any reply that is not a String becomes a StateRetrievalException naming the chain,
            // the expected type and the actual class.
            if (!(ret instanceof String))
            {
                throw new StateRetrievalException(
                    "unexpectedReturnValue",
                    new String[]{
                        chain.getMethodChain(),
                        "String",
                        ret.getClass().getName()
                    }
                );
            }
            setWrapper = new SetXmlWrapper((String) ret);
            Set sharedStores =
                setWrapper.getSet();
            // A null set is only logged; local stores stay unchanged and the attempt still counts
            // as a success.
            if (sharedStores != null)
            {
                if (log.isDebug())
                {
                    log.debug(ResourceDictionary.getMessage(
                            STORE_COUNT,
                            InitialSharedStoreStateRetriever.class,
                            Integer.toString(sharedStores.size())));
                }
                // The cast requires the registered manager to be SharedStoreManagerImpl; any other
                // implementation ends the attempt with a ClassCastException.
                SharedStoreManagerImpl ssm = 
                    (SharedStoreManagerImpl)ServiceManager.getSharedStoreManager();
                ssm.setSharedStores(sharedStores);
            }
            else
            {
                if (log.isDebug())
                {
                    log.debug(ResourceDictionary.getMessage(
                            NULL_STORE_SET,
                            InitialSharedStoreStateRetriever.class
                        )
                    );
                }
            }
        }
        catch (MethodCallException e) 
        {
            // Each checked failure is wrapped with a message key and the chain's method string, so
            // retrieveInitialState can log it and try again.
            throw new StateRetrievalException("methodCallError", chain.getMethodChain(), e);
        }
        catch (MessagingException e) {
            throw new StateRetrievalException("messagingError", chain.getMethodChain(), e);
        } 
        catch (ParserException e) {
            throw new StateRetrievalException("parsingError", chain.getMethodChain(), e);
        }
        finally 
        {
            // Runs on every exit, so the timer started for this node is always stopped.
            getSharedStoreManager().getPerformanceMeter().stop(tok);
        }
    }

    private SharedStoreManager getSharedStoreManager()
    {
        // Only a non-null result is reused; a null lookup is retried on the next call.
        if (s_sharedStoreManager != null)
        {
            return s_sharedStoreManager;
        }
        s_sharedStoreManager = (SharedStoreManager)
                ServiceManager.getServiceByInterface(SharedStoreManager.class);
        return s_sharedStoreManager;
    }

    private AppNodeManager getAppNodeManager()
    {
        if (s_appNodeManager != null)
        {
            return s_appNodeManager;
        }
        s_appNodeManager = (AppNodeManager)
                ServiceManager.getServiceByInterface(AppNodeManager.class);
        return s_appNodeManager;
    }

    private Log getLog()
    {
        return getSharedStoreManager().getLog();
    }
}
