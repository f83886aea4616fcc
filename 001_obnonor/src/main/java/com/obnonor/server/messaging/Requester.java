/*
 * Sends a request and blocks until a matching response arrives. performRequest addresses responses
 * to the local application, ensures a response topic, and registers a temporary ResponseSubscriber
 * with the Receiver. It then dispatches the request, waits on the subscriber's monitor until a
 * response is stored or the timeout passes, and always unregisters the subscriber. The four public
 * overloads differ only in handler and timeout; the untimed ones use NO_TIMEOUT and turn a
 * RequestTimedOutException into a logged null.
 */
package com.obnonor.server.messaging;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

/**
 * This class provides a synchronous way to send a request and receive
 * its response(s).
 */
public class Requester implements MessagingConstants {
    //wait without a time limit
    private static final long NO_TIMEOUT = -1;
    private static final String MSG_TIMEOUT_WITH_NO_TIMEOUT_SET = "timeoutWithNoneSet";
    private static final String NULL_RESPONSE = "nullResponse";

    private Dispatcher _dispatcher = null;
    private Receiver _receiver = null;
    private PerformanceMeter _perfMeter = null;

    Requester(Dispatcher d, Receiver r, PerformanceMeter meter) {
        _dispatcher = d;
        _receiver = r;
        _perfMeter = meter;
    }

    public Message request(Message request) throws MessageDispatchException {
        Token token = _perfMeter.start("request( Message )"); //$NON-NLS-1$
        try {
            return performRequest(request, null, NO_TIMEOUT);
        } catch (RequestTimedOutException e) {
            //shouldn't be possible if NO_TIMEOUT used so just log it.
            s_log.exception(
                ResourceDictionary.getMessage(
                    MSG_TIMEOUT_WITH_NO_TIMEOUT_SET,
                    Requester.class,
                    request.toString()),
                e);
            // Reached if the wait is interrupted before any response, since performRequest then
            // throws RequestTimedOutException even with NO_TIMEOUT.
            return null;
        } finally {
            _perfMeter.stop(token);
        }
    }

    public Message request(Message request, long timeout)
        throws MessageDispatchException, RequestTimedOutException {
        Token token = _perfMeter.start("request( Message, long )"); //$NON-NLS-1$
        try {
            return performRequest(request, null, timeout);
        } finally {
            _perfMeter.stop(token);
        }
    }

    public Message request(Message request, MultipleResponseHandler handler)
        throws MessageDispatchException {
        Token token = _perfMeter.start("request( Message, MultipleResponseHandler )"); //$NON-NLS-1$
        try {
            return performRequest(request, handler, NO_TIMEOUT);
        } catch (RequestTimedOutException e) {
            //shouldn't be possible if NO_TIMEOUT used so just log it.
            s_log.exception(
                ResourceDictionary.getMessage(
                    MSG_TIMEOUT_WITH_NO_TIMEOUT_SET,
                    Requester.class,
                    request.toString()),
                e);
            return null;
        } finally {
            _perfMeter.stop(token);
        }
    }

    public Message request(Message request, MultipleResponseHandler handler, long timeout)
        throws MessageDispatchException, RequestTimedOutException {
        Token token = _perfMeter.start("request( Message, MultipleResponseHandler, long )"); //$NON-NLS-1$
        try {
            return performRequest(request, handler, timeout);
        } finally {
            _perfMeter.stop(token);
        }
    }

    private Message performRequest(Message request, MultipleResponseHandler handler, long timeout)
        throws MessageDispatchException, RequestTimedOutException {
        //setup response info
        request.setResponseDestination(Application.LOCAL_APPLICATION);
        // A response topic set by the caller is kept; otherwise a unique topic keeps this
        // request's responses apart from other traffic.
        if (request.getResponseTopic() == null) {
            request.setResponseTopic(Topic.createUniqueTopic());
        }

        //setup subscription
        ResponseSubscriber subscriber =
            new ResponseSubscriber(request.getResponseTopic(), handler);
        // Holding the subscriber's monitor from before addSubscriber until wait() means the
        // synchronized onMessage cannot store a response and notify before the requester is
        // waiting. wait() releases the monitor, and the loop re-checks getResponse after each
        // wakeup.
        synchronized (subscriber) {
            try {
                _receiver.addSubscriber(subscriber);
                //send request
                _dispatcher.dispatch(request);
                //wait for response
                try {
                    // For example, timeout 500 at time T gives deadline T+500; a wakeup at T+200
                    // without a response leaves 300 for the next wait.
                    long deadline = System.currentTimeMillis() + timeout;
                    long remaining = timeout;
                    while (subscriber.getResponse() == null) {
                        if (timeout != NO_TIMEOUT) {
                            subscriber.wait(remaining);
                            // A timeout of 0 means Object.wait(0) waits without limit and the
                            // deadline is never checked. Negative values other than NO_TIMEOUT
                            // make Object.wait throw IllegalArgumentException.
                            if (timeout != 0) {
                                remaining = deadline - System.currentTimeMillis();
                                if (remaining <= 0) {
                                    break;
                                }
                            }
                        } else {
                            subscriber.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    //keep the interrupt status; the response check below decides the outcome
                    Thread.currentThread().interrupt();
                }
            } finally {
                //remove subscriber before return
                _receiver.removeSubscriber(subscriber);
            }
        }

        Message response = subscriber.getResponse();
        // Null here follows either a passed deadline or an interrupted wait; both are reported as
        // RequestTimedOutException.
        if (response == null) {
            if (s_log.isDebug()) {
                s_log.debug(
                    ResourceDictionary.getMessage(
                        NULL_RESPONSE,
                        Requester.class,
                        request.getTopic().getTopicName()));
            }
            throw new RequestTimedOutException(request, timeout);
        }
        return response;
    }

    private final static class ResponseSubscriber implements Subscriber {
        private Topic[] _topics = null;
        private MultipleResponseHandler _handler = null;
        private Message _response = null;
        private boolean _foundExpectedResponse = false;

        public ResponseSubscriber(Topic topic, MultipleResponseHandler h) {
            _topics = new Topic[]{topic};
            _handler = h;
        }

        public Topic[] getTopics() {
            return _topics;
        }

        /**
         * With a handler, every message goes to it, even after a response is stored, and only the
         * first one it accepts is kept. Without a handler, the first message wins.
         */
        public synchronized void onMessage(Message response) {
            if (_handler != null) {
                _foundExpectedResponse = _handler.onMessage(response);
                //only store the first response matching the handler
                if (_foundExpectedResponse && _response == null) {
                    _response = response;
                }
            } else {
                //only store the first response
                if (_response == null) {
                    _response = response;
                }
            }
            //notify only after we know we have the correct response
            if (_response != null) {
                // Already holding this monitor because the method is synchronized; notify wakes
                // the requester waiting in performRequest.
                synchronized(this) {
                    notify();
                }  
            }
        }

        public Message getResponse() {
            return _response;
        }
    }
}
