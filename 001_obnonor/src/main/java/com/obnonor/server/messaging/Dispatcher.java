package com.obnonor.server.messaging;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;

/**
 * The sending side of a MessagingFactory: puts Messages on the factory's transport, which
 * delivers them to the Receivers whose application the destination contains.
 */
public abstract class Dispatcher implements MessagingConstants
{
    private PerformanceMeter _perfMeter = null;

    protected Dispatcher(PerformanceMeter meter)
    {
        _perfMeter = meter;
    }

    /**
     * Sends the message to its destination.
     *
     * @param msg a message with a destination and a dispatchable topic
     * @throws MessageDispatchException when the transport fails to send it
     */
    public final void dispatch(Message msg) throws MessageDispatchException
    {
        Token token = _perfMeter.start("dispatch()");
        try
        {
            send(msg);
        }
        finally
        {
            _perfMeter.stop(token);
        }
    }

    /**
     * Puts the message on the transport.
     */
    protected abstract void send(Message msg) throws MessageDispatchException;
}
