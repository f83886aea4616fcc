/*
 * Serves requests for a RequestHandler's topics. The constructor registers a ResponderSubscriber
 * with the Receiver, and each request it receives becomes a ResponseHandler task on the messaging
 * thread pool. That task calls onRequest and dispatches each returned message to the request's
 * response topic and destination. shutdown unregisters the subscriber.
 */
package com.obnonor.server.messaging;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.util.Iterator;

public class Responder implements MessagingConstants {

    private static final String MSG_RESPONSE_SEND_FAILED = "responseSendFail";

    private Dispatcher _dispatcher = null;
    private PerformanceMeter _perfMeter = null;
    private Receiver _receiver = null;
    private RequestHandler _handler = null;
    private ResponderSubscriber _subscriber = null;
    private String _token0Name = null;
    private String _token1Name = null;


    Responder(Dispatcher d, Receiver r, RequestHandler h, PerformanceMeter meter) {
        _dispatcher = d;
        _handler = h;
        _perfMeter = meter;
        _receiver = r;
        _subscriber = new ResponderSubscriber(_handler.getTopics());
        _receiver.addSubscriber(_subscriber);

        // Meter labels are built once here rather than for every request.
        _token0Name = new StringBuffer("Responder(").append(
            _handler.getClass().getName()).append(
            ").respond()").toString(); //$NON-NLS-1$
        _token1Name =
            new StringBuffer(_handler.getClass().getName()).append(
                ".onRequest()").toString(); //$NON-NLS-1$
    }
    
    public void shutdown() {
        _receiver.removeSubscriber(_subscriber);
    }
    
    private void respond(Message request) {
        // A separate task lets the Receiver's processor for this subscriber return at once, so
        // requests may be handled concurrently.
        MESSAGING_THREAD_POOL.submitTask(new ResponseHandler(request));
    }

    private final class ResponderSubscriber implements Subscriber {
        private Topic[] _topics = null;

        public ResponderSubscriber(Topic[] topics) {
            _topics = topics;
        }

        public Topic[] getTopics() {
            return _topics;
        }

        public void onMessage(Message request) {
            respond(request);            
        }

    }
    
    private final class ResponseHandler implements Runnable {
        private Message _request = null;

        public ResponseHandler(Message request) {
            _request = request;
        }

        public void run() {
            Token token = _perfMeter.start(_token0Name);
            try {
                Token onRequest = _perfMeter.start(_token1Name);
                Iterator responses = _handler.onRequest(_request);
                _perfMeter.stop(onRequest);
                //send responses
                while (responses.hasNext()) {
                    Message response = (Message) responses.next();
                    // Overwriting topic and destination routes each response to the requester's
                    // temporary response subscriber.
                    response.setTopic(_request.getResponseTopic());
                    response.setDestination(_request.getResponseDestination());
                    _dispatcher.dispatch(response);
                }
            } catch(Throwable t) {
                String msg = ResourceDictionary.getMessage(MSG_RESPONSE_SEND_FAILED, Responder.class, 
                    _request.toString());
                s_log.exception(msg, t);
            } finally {
                _perfMeter.stop(token);
            }
        }
    }
}
