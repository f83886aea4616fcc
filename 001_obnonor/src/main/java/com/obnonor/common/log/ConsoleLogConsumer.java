package com.obnonor.common.log;

import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogEvent;

/**
 * Writes the events to the console: debug and info to the standard output, exceptions and
 * errors to the standard error. One instance serves all.
 */
public class ConsoleLogConsumer implements LogConsumer
{
    private static final ConsoleLogConsumer INSTANCE = new ConsoleLogConsumer();

    public static ConsoleLogConsumer getInstance()
    {
        return INSTANCE;
    }

    private ConsoleLogConsumer()
    {
    }

    public void init( Object config )
    {
    }

    public void log( LogEvent evt )
    {
        if ( evt.getType() >= 3 ) System.err.println( evt.getLogString() );
        else System.out.println( evt.getLogString() );
    }

    public void destroy()
    {
    }
}
