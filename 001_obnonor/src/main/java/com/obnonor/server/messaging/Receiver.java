/*
 * Routes each incoming message addressed to the local application to every subscriber of its
 * topic, giving each subscriber its own FIFO queue drained by a processor task on the messaging
 * thread pool. addSubscriber and removeSubscriber keep the subscription manager and the queue map
 * in step, and subclasses feed messages in through handleMessage. The shared set of subscribers
 * with pending processors lets at most one processor be submitted per subscriber at a time.
 * enqueueAndSubmit and the processor's onCompletion both run under the subscriber's monitor, so a
 * message enqueued while a processor finishes is either picked up by a resubmission or triggers a
 * new processor.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.common.util.Queue;
import com.obnonor.server.resourcepool.threads.TaskListener;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public abstract class Receiver implements MessagingConstants {
    private static final String MSG_NO_QUEUE_FOUND = "noQueueFound";
    private static final Log s_log = LogFactory.getLog("Messaging-Receiver");
    private PerformanceMeter _perfMeter = null;
    private SubscriptionManager _subscriptionManager = null;
    /**
     * Maps each subscriber to its SubscriberQueue. An entry exists only between addSubscriber and
     * removeSubscriber, and handleMessage skips subscribers that have none.
     */
    private Map _subscriberToQueue = Collections.synchronizedMap(new HashMap());
    /**
     * Holds subscribers whose processor is submitted or running. It is shared with every
     * SubscriberQueueProcessor, which removes its subscriber once the queue is empty, and
     * membership is what stops a second processor from being submitted.
     */
    private Set _subscribersWithPendingProcessors = Collections.synchronizedSet(new HashSet());

    protected Receiver(PerformanceMeter meter) {
        _perfMeter = meter;
        _subscriptionManager = new SubscriptionManager(meter);
    }

    /**
     * The queue is created before registering with the subscription manager, so any message routed
     * to the subscriber after registration finds a queue.
     */
    public final synchronized void addSubscriber(Subscriber subscriber) {
        SubscriberQueue queue = new SubscriberQueue();
        _subscriberToQueue.put(subscriber, queue);
        _subscriptionManager.addSubscriber(subscriber);
        
    }

    /**
     * Unregisters from topic lookups first, then drops and clears the queue. A processor still
     * holding the queue sees it empty and stops.
     */
    public final synchronized void removeSubscriber(Subscriber subscriber) {
        _subscriptionManager.removeSubscriber(subscriber);
        SubscriberQueue queue = (SubscriberQueue) _subscriberToQueue.remove(subscriber);
        if (queue != null) {
            Token token = _perfMeter.start("SubscriberQueue.stop()"); 
            try {
                queue.clear();
            } finally {
                _perfMeter.stop(token);
            }
        }
    }

    protected final void handleMessage(Message msg) {
        Token token = _perfMeter.start("Receiver.handleMessage()");
        try {
            // Messages whose destination does not include the local application are ignored before
            // any subscriber lookup.
            if(!isThisReceiverIncludedInDestination(msg)) return;
            //find subscribers
            Set subscribers = _subscriptionManager.getSubscribersForTopic(msg.getTopic());

            //notify each subscriber in a different thread
            Iterator i = subscribers.iterator();
            while (i.hasNext()) {
                Subscriber subscriber = (Subscriber) i.next();
                SubscriberQueue queue = (SubscriberQueue) _subscriberToQueue.get(subscriber);
                if (queue != null) {
                    // The lock on the subscriber pairs with synchronized(_subscriber) in
                    // onCompletion, so enqueue plus pending check cannot interleave with size
                    // check plus removal from the pending set.
                    synchronized(subscriber) {
                        enqueueAndSubmit(subscriber, queue, msg);
                    }
                } else if (s_log.isDebug()){
                    s_log.debug(ResourceDictionary.getMessage(
                            MSG_NO_QUEUE_FOUND,
                            Receiver.class));
                }
            }
        } finally {
            _perfMeter.stop(token);
        }
    }

    private void enqueueAndSubmit(Subscriber subscriber, SubscriberQueue queue, Message msg) {
        queue.enqueue(msg);
        // The contains-then-add pair is only atomic because the caller holds the subscriber's
        // monitor; the synchronized set alone protects each call separately.
        if (!_subscribersWithPendingProcessors.contains(subscriber)) {
            _subscribersWithPendingProcessors.add(subscriber);
            SubscriberQueueProcessor processor = new SubscriberQueueProcessor(
                queue,
                subscriber,
                _perfMeter,
                _subscribersWithPendingProcessors);
            // The processor is passed as both task and listener, so the pool reports back through
            // onCompletion and onFailure.
            MESSAGING_THREAD_POOL.submitTask(processor, processor);
        }
    }

    //if any destinations overlap then accept message
    private boolean isThisReceiverIncludedInDestination(Message msg) {
        Token token = _perfMeter.start("checkDestination()"); 
        try {
            return (msg.getDestination().contains(Application.LOCAL_APPLICATION));
        } finally {
            _perfMeter.stop(token);
        }
    }

    /**
     * Synchronized FIFO queue. dequeue returns null instead of throwing when empty, which run()
     * tolerates when removeSubscriber clears the queue between its size check and dequeue.
     */
    private final static class SubscriberQueue implements Queue {
        private LinkedList _items = new LinkedList();
        
        public synchronized int size() {
            return _items.size();
        }
        
        public synchronized void clear() {
            _items.clear();
        }

        public synchronized boolean enqueue(Object obj) {
            _items.add(obj);
            return true;            
        }
        
        public synchronized Object dequeue() {
            if (_items.size() > 0) {
                return _items.remove(0);    
            }
            return null;
        }
    }
    
    private final static class SubscriberQueueProcessor implements Runnable, TaskListener {
        /**
         * Time budget compared with milliseconds elapsed in run(), read from configuration with a
         * default of 20.
         */
        private static final long ALOTTED_TIME =
            Configuration.getInterval(
                "/server/messaging/max-subscriber-processing-time",
                "obnonor.xml",
                20L);

        private PerformanceMeter _perfMeter = null;
        private Queue _queue = null;
        private String _name = null;
        private Subscriber _subscriber = null;
        private Set _set = null;

        public SubscriberQueueProcessor(Queue queue, Subscriber s, PerformanceMeter meter, Set set) {
            _subscriber = s;
            _perfMeter = meter;
            // For example, a subscriber of class a.b.Foo gets the meter label
            // "a.b.Foo.onMessage()".
            _name = new StringBuffer(s.getClass().getName()).append(".onMessage()").toString();
            _queue = queue;
            _set = set;
        }

        public void run() {
            long timeSpent = 0;
            Token token = _perfMeter.start("SubscriberQueueProcessor.run()"); //$NON-NLS-1$
            long start = System.currentTimeMillis();
            if (s_log.isDebug() && _queue.size() > 200) {
                s_log.debug(ResourceDictionary.getMessage(
                    "bigQueueProcess",
                    Receiver.class,
                    new String[] { String.valueOf(_queue.size())}));
            }

            // Keeps draining while within the time budget, or past it as long as the pool has a
            // free thread or can grow. With the default 20, after 25 ms on a full pool that cannot
            // grow, the loop exits and onCompletion resubmits for the rest.
            while (_queue.size() > 0
                && ((timeSpent <= ALOTTED_TIME)
                    || MESSAGING_THREAD_POOL.isResourceAvailable() 
                    || MESSAGING_THREAD_POOL.canGrow())) {
                Message msg = (Message) _queue.dequeue();
                // Null means the queue was cleared concurrently; continue re-checks size, which
                // then ends the loop.
                if (msg == null) {
                    if (s_log.isDebug()) {
                        s_log.debug(ResourceDictionary.getMessage(
                            "queueClearedDuringProcessing",
                            Receiver.class));
                    }
                    continue;
                }

                Token onMsgToken = _perfMeter.start(_name);
                // Throwables from the subscriber are logged so that one failing message does not
                // stop delivery of the rest.
                try {
                    _subscriber.onMessage(msg);
                } catch (Throwable t) {
                    s_log.exception(t);
                } finally {
                    _perfMeter.stop(onMsgToken);
                }
                // Measured from the start of this run, so the budget covers all messages handled
                // in one run.
                timeSpent = System.currentTimeMillis() - start;
            }
            if (s_log.isDebug() && _queue.size() > 100) {
                s_log.debug(ResourceDictionary.getMessage(
                    "bigQueueLeftAfterProcess",
                    Receiver.class,
                    new String[] { String.valueOf(_queue.size())}));
            }
            _perfMeter.stop(token);
        }

        public void onFailure(Runnable runnable, Throwable t) {
            s_log.exception(t);
        }
        public void onCompletion(Runnable task) {
            Token token = _perfMeter.start("SubscriberQueueProcessor.onCompletion()"); //$NON-NLS-1$
            try {
                synchronized (_subscriber) {
                    if (_queue.size() > 0) {
                        // Resubmits this same instance; the next run resets its start time and so
                        // gets a fresh budget.
                        MESSAGING_THREAD_POOL.submitTask(this, this);
                    } else {
                        // Removing the subscriber here lets the next enqueueAndSubmit submit a new
                        // processor.
                        _set.remove(_subscriber);
                    }
                }
            } finally {
                _perfMeter.stop(token);
            }
        }
    }
}
