/*
 * Delivers Messages within one process: the dispatcher only queues each Message, and a background
 * queue thread turns it into bytes and rebuilds a separate Message from them for the receiver.
 * initialize must run first, since it creates the receiver, queue and dispatcher that the getters
 * return, and it starts the queue thread only once all three are wired together.
 */
package com.obnonor.server.messaging.inmemory;

import com.obnonor.common.util.QueueProcessor;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.IOException;

public class InMemoryMessagingFactory extends MessagingFactory implements MessagingConstants
{
    private static final XPath THREAD_PRIORITY_XPATH = XPathFactory.createXPath( "delivery-thread-priority/text()" );
    private InMemoryReceiver _receiver = null;
    private InMemoryDispatcher _dispatcher = null;
    private InMemoryDispatchQueueProcessor _queue = null;

    protected void initialize( Element e )
    {
        _receiver = new InMemoryReceiver();
        // The priority is read as a number and cut to an int; any value outside Java's thread
        // priority range of 1 to 10 falls back to 8, so 0 or 12 both give 8.
        int threadpriority = (int) THREAD_PRIORITY_XPATH.evaluateAsDouble( e );
        if ( threadpriority < 1 || threadpriority > 10 )
        {
            threadpriority = 8;
        }
        _queue = new InMemoryDispatchQueueProcessor( _receiver , threadpriority );
        // The dispatcher takes the queue it will fill, so the queue has to be built first.
        _dispatcher = new InMemoryDispatcher( _queue , getPerformanceMeter() );
        _queue.start();
    }

    protected void shutdown()
    {
    }

    protected Dispatcher getDispatcherInternal()
    {
        return( _dispatcher );
    }

    protected Receiver getReceiverInternal()
    {
        return( _receiver );
    }

    private final class InMemoryReceiver extends Receiver
    {
        public InMemoryReceiver()
        {
            super( InMemoryMessagingFactory.this.getPerformanceMeter() );
        }

        /**
         * Called on the queue thread; if the bytes cannot be read back into a Message, the error
         * is logged and that Message is dropped.
         */
        protected void transferInMemory( byte[] bytes )
        {
            try
            {
                Message m = new Message();
                m.fromByteArray( bytes );
                handleMessage( m );
            }
            catch ( IOException e )
            {
                MessagingConstants.s_log.exception( e );
            }
        }
    }

    private static final class InMemoryDispatcher extends Dispatcher
    {
        private InMemoryDispatchQueueProcessor _queue = null;

        public InMemoryDispatcher( InMemoryDispatchQueueProcessor queue , PerformanceMeter meter )
        {
            super( meter );
            _queue = queue;
        }

        /**
         * Returns as soon as the Message is queued; the receiver gets it later on the queue
         * thread.
         */
        protected void send( Message msg )
        {
            _queue.enqueue( msg );
        }
    }

    private static final class InMemoryDispatchQueueProcessor extends QueueProcessor
    {
        private InMemoryReceiver _receiver = null;

        public InMemoryDispatchQueueProcessor( InMemoryReceiver receiver , int priority )
        {
            super( priority );
            _receiver = receiver;
        }

        /**
         * Each queued object is taken to be a Message; a failure to turn it into bytes is logged
         * and the Message is dropped.
         */
        protected void process( Object obj )
        {
            try
            {
                Message msg = (Message) obj;
                _receiver.transferInMemory( msg.toByteArray() );
            }
            catch ( IOException e )
            {
                MessagingConstants.s_log.exception( e );
            }
        }
    }
}
