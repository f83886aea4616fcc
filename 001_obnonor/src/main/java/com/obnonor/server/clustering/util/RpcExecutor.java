/*
 * Runs a MethodCallChain on one server, or on this application on all servers in the cluster, by
 * sending it as a request on REQUEST_TOPIC and returning the content of the reply. onInitialize
 * must run before any execute call: it creates the static requester and registers
 * RpcRequestHandler as responder. That handler executes incoming chains and replies with either
 * the result or a MethodCallException. On the calling side, a MethodCallException in the reply is
 * rethrown, any other Throwable is wrapped in one, and ClassNotFoundException or IOException
 * becomes one with the key deserializationError. The overloads differ only in the timeout and
 * MultipleResponseHandler they pass to the requester.
 */
package com.obnonor.server.clustering.util;

import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessageDispatchException;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.MultipleResponseHandler;
import com.obnonor.server.messaging.RequestHandler;
import com.obnonor.server.messaging.RequestTimedOutException;
import com.obnonor.server.messaging.Requester;
import com.obnonor.server.messaging.Responder;
import com.obnonor.server.messaging.Server;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.util.MethodCallChain;
import com.obnonor.server.util.MethodCallException;
import com.obnonor.server.util.ObnonorServerLifecycleListener;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterImpl;
import com.obnonor.server.util.SingleObjectIterator;
import com.obnonor.server.util.Token;

import jakarta.servlet.ServletContext;

import java.io.IOException;
import java.util.Iterator;

/**
 * This class provides the ability to invoke API methods available on this server
 * or any other server via messaging.
 */
public class RpcExecutor implements ObnonorServerLifecycleListener {

    /**
     * The same topic is used to send requests and is returned by RpcRequestHandler.getTopics,
     * which ties callers to the responder.
     */
    private static final Topic REQUEST_TOPIC = new Topic("Obnonor.RpcExecutor.Request");
    /**
     * Shared by every call; each call is timed under the chain's method-chain string.
     */
    private static final PerformanceMeter s_perfMeter = new PerformanceMeterImpl("RPC Calls Via Messaging");
    /**
     * Assigned in onInitialize. Before that it is null, and any execute overload throws
     * NullPointerException.
     */
    private static Requester s_requester = null;
    private static Responder s_responder = null;

    /**
     * Executes the chain of method calls on all servers in the cluster.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain) throws MessageDispatchException, MethodCallException {
        // A null second argument can only match the Server overload, because a long cannot be
        // null; the chain is sent to all servers in the cluster with no timeout.
        return execute(chain, null);
    }

    /**
     * Executes the chain of method calls on all servers in the cluster.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, long timeout)
        throws MessageDispatchException, MethodCallException, RequestTimedOutException {

        // The cast to Server chooses the cluster-wide overload that takes a timeout, instead of
        // the one with a MultipleResponseHandler.
        return execute(chain, (Server) null, timeout);
    }

    /**
     * Executes the chain of method calls on all servers in the cluster,
     * passing the responses to the given handler.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, MultipleResponseHandler responseHandler, long timeout)
        throws RequestTimedOutException, MessageDispatchException, MethodCallException {

        // The null Server again selects every server in the cluster, and both the handler and the
        // timeout are passed through.
        return execute(chain, (Server) null, responseHandler, timeout);
    }

    /**
     * Executes the chain of method calls on the destination server,
     * or on all servers in the cluster if it is null.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, Server destinationServer)
        throws MessageDispatchException, MethodCallException {

        // The token starts before the request is built and stops in finally, so failed and
        // timed-out calls are also measured.
        Token token = s_perfMeter.start(chain.getMethodChain());

        Application destinationApp = null;
        Message returnMessage = null;

        // A null destination selects this application on all servers in the cluster; otherwise
        // this application on the given server is addressed.
        if (destinationServer == null) {
            destinationApp = Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER;
        } else {
            destinationApp = Application.getApplicationOnServer(destinationServer);
        }

        try {
            Message msg = new Message(destinationApp, REQUEST_TOPIC, chain);
            returnMessage = s_requester.request(msg);

            Object returnValue = returnMessage.getContent();

            // The remote handler already converts failures into MethodCallException, so such a
            // reply is rethrown unchanged. Any other Throwable is wrapped with the key
            // unexpectedException, the chain and the local address.
            if (returnValue instanceof MethodCallException) {
                throw (MethodCallException) returnValue;
            } else if (returnValue instanceof Throwable) {
                Throwable th = (Throwable) returnValue;
                throw new MethodCallException("unexpectedException",
                    new String[]{chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString()},
                    th);
            } else {
                // A null here can mean the remote method returned void or returned null; callers
                // cannot tell these apart.
                return returnValue; // could be void
            }

        } catch (ClassNotFoundException e) {
            // ClassNotFoundException and IOException from the request or from reading the reply
            // content are reported to the caller as MethodCallException with the key
            // deserializationError, the chain and the reply message.
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString()},
                e);
        } catch (IOException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString()},
                e);
        } finally {
            s_perfMeter.stop(token);
        }
    }

    /**
     * Executes the chain of method calls on the destination server,
     * or on all servers in the cluster if it is null.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, Server destinationServer, long timeout)
        throws MessageDispatchException, RequestTimedOutException, MethodCallException {

        Token token = s_perfMeter.start(chain.getMethodChain());

        Application destinationApp = null;
        Message returnMessage = null;

        if (destinationServer == null) {
            destinationApp = Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER;
        } else {
            destinationApp = Application.getApplicationOnServer(destinationServer);
        }

        try {
            Message msg = new Message(destinationApp, REQUEST_TOPIC, chain);

            // The timeout is passed to the requester unchanged. RequestTimedOutException is not
            // caught here and reaches the caller, while the finally block still stops the timer.
            returnMessage = s_requester.request(msg, timeout);

            Object returnValue = returnMessage.getContent();

            if (returnValue instanceof MethodCallException) {
                throw (MethodCallException) returnValue;
            } else if (returnValue instanceof Throwable) {
                Throwable th = (Throwable) returnValue;
                throw new MethodCallException("unexpectedException",
                    new String[]{chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString()},
                    th);
            } else {
                return returnValue; // could be void
            }

        } catch (ClassNotFoundException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString(), Application.LOCAL_APPLICATION.getAddressString()},
                e);
        } catch (IOException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString()},
                e);
        } finally {
            s_perfMeter.stop(token);
        }
    }

    /**
     * Executes the chain of method calls on the destination server,
     * or on all servers in the cluster if it is null.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, Server destinationServer, MultipleResponseHandler responseHandler)
        throws MessageDispatchException, MethodCallException {

        Token token = s_perfMeter.start(chain.getMethodChain());

        Application destinationApp = null;
        Message returnMessage = null;

        // Here the destination is resolved inside the try, but no exception from that step is
        // caught, so the outcome matches the earlier overloads.
        try {
            if (destinationServer == null) {

                destinationApp = Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER;
            } else {

                destinationApp = Application.getApplicationOnServer(destinationServer);
            }

            Message msg = new Message(destinationApp, REQUEST_TOPIC, chain);
            // The response handler is passed to the requester; this method still returns only the
            // content of the single message the requester returns.
            returnMessage = s_requester.request(msg, responseHandler);

            Object returnValue = returnMessage.getContent();

            if (returnValue instanceof MethodCallException) {
                throw (MethodCallException) returnValue;
            } else if (returnValue instanceof Throwable) {
                Throwable th = (Throwable) returnValue;
                throw new MethodCallException("unexpectedException",
                    new String[]{chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString()},
                    th);
            } else {
                return returnValue; // could be void
            }

        } catch (ClassNotFoundException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString(), Application.LOCAL_APPLICATION.getAddressString()},
                e);
        } catch (IOException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString(), Application.LOCAL_APPLICATION.getAddressString()},
                e);
        } finally {
            s_perfMeter.stop(token);
        }
    }

    /**
     * Executes the chain of method calls on the destination server,
     * or on all servers in the cluster if it is null.
     *
     * @return the result of chain execution.
     */
    public static Object execute(MethodCallChain chain, Server destinationServer, MultipleResponseHandler
        responseHandler, long timeout)
        throws RequestTimedOutException, MessageDispatchException, MethodCallException {

        Token token = s_perfMeter.start(chain.getMethodChain());

        Application destinationApp = null;
        Message returnMessage = null;

        try {
            if (destinationServer == null) {

                destinationApp = Application.THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER;
            } else {

                destinationApp = Application.getApplicationOnServer(destinationServer);
            }

            Message msg = new Message(destinationApp, REQUEST_TOPIC, chain);
            // Combines both options: the requester gets the handler and the timeout, and a timeout
            // propagates as RequestTimedOutException.
            returnMessage = s_requester.request(msg, responseHandler, timeout);

            Object returnValue = returnMessage.getContent();

            if (returnValue instanceof MethodCallException) {
                throw (MethodCallException) returnValue;
            } else if (returnValue instanceof Throwable) {
                Throwable th = (Throwable) returnValue;
                throw new MethodCallException("unexpectedException",
                    new String[]{chain.getMethodChain(), Application.LOCAL_APPLICATION.getAddressString()},
                    th);
            } else {
                return returnValue; // could be void
            }

        } catch (ClassNotFoundException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString(), Application.LOCAL_APPLICATION.getAddressString()},
                e);
        } catch (IOException e) {
            throw new MethodCallException("deserializationError",
                new String[]{chain.getMethodChain(), returnMessage.toString(), Application.LOCAL_APPLICATION.getAddressString()},
                e);
        } finally {
            s_perfMeter.stop(token);
        }
    }

    /**
     * Invoked at webapp startup.
     */
    public void onInitialize(ServletContext context) {
        // The factory named "RpcExecutor" supplies both ends. The requester sends outgoing chains,
        // and the responder passes incoming requests on REQUEST_TOPIC to RpcRequestHandler.
        MessagingFactory factory = MessagingFactory.getFactory("RpcExecutor");
        s_requester = factory.getRequester();
        s_responder = factory.getResponder(new RpcRequestHandler());
    }

    /**
     * Invoked at webapp shutdown.
     */
    public void onDestroy(ServletContext context) {
    }

    /**
     * The receiving side: it runs the chain that arrived in a request on this server and sends
     * back exactly one reply message.
     */
    private final static class RpcRequestHandler implements RequestHandler {

        public Topic[] getTopics() {
            return new Topic[]{REQUEST_TOPIC};
        }

        /**
         * Never lets an exception escape. Any failure becomes the reply payload, so the caller's
         * execute rethrows it as a MethodCallException.
         */
        public Iterator onRequest(Message request) {

            Object result = null;
            MethodCallChain chain = null;

            try {
                // A payload that is not a MethodCallChain fails the cast; the Throwable branch
                // then reports it with an empty method chain, because chain is still null.
                chain = (MethodCallChain) request.getContent();
                result = chain.execute();
            } catch (MethodCallException e) {
                result = e;
            } catch (Throwable e) {
                // Errors and runtime exceptions, including those thrown by the invoked method, are
                // wrapped with the key unexpectedException and this server's address.
                String methodChain = "";
                if (chain != null) {
                    methodChain = chain.getMethodChain();
                }
                MethodCallException mce = new MethodCallException("unexpectedException",
                    new String[]{methodChain, Application.LOCAL_APPLICATION.getAddressString()},
                    e);
                result = mce;
            }

            // The reply goes to the destination and topic that the request named for responses,
            // wrapped in a single-element iterator.
            return new SingleObjectIterator(new Message(request.getResponseDestination(),
                request.getResponseTopic(),
                result));
        }
    }
}
