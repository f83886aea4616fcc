package com.obnonor.util;

/**
 * Receives the events of the logs (a console, a file, a mail box ...).
 */
public interface LogConsumer
{
    /**
     * @param config the configuration of the consumer, the consumer element of obnonor.xml on
     *               the server
     */
    public void init( Object config );

    public void log( LogEvent evt );

    public void destroy();
}
