package com.obnonor.util;

import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * Gives the logs by name. On the server a log is the server's common.log.Logger of that name,
 * which the log configuration of obnonor.xml drives; elsewhere (client, tools) it writes to the
 * console. The choice is made at each message, so a log obtained while the server was still
 * starting turns into the server's once it knows it runs there.
 */
public class LogFactory
{
    private static final String SERVER_LOGGER_CLASS = "com.obnonor.common.log.Logger";

    private static Method s_getServerLogger = null;
    private static boolean s_serverLoggerLooked = false;

    private LogFactory()
    {
    }

    public static Log getLog( String name )
    {
        return new FactoryLog( name );
    }

    /**
     * The server Logger of that name, or null off the server. The Logger is asked for outside
     * the lock of this class: making a Logger reads the configuration, which may log.
     */
    static Log getServerLog( String name )
    {
        if ( Utils.isRunningOnClient() ) return null;

        Method getServerLogger;
        synchronized( LogFactory.class )
        {
            if ( ! s_serverLoggerLooked )
            {
                s_serverLoggerLooked = true;
                try
                {
                    Class cls = Class.forName( SERVER_LOGGER_CLASS, true, LogFactory.class.getClassLoader() );
                    s_getServerLogger = cls.getMethod( "getInstance", new Class[] { String.class } );
                }
                catch( Throwable t )
                {
                    s_getServerLogger = null;
                }
            }
            getServerLogger = s_getServerLogger;
        }
        if ( getServerLogger == null ) return null;

        try
        {
            return (Log)getServerLogger.invoke( null, new Object[] { name } );
        }
        catch( Exception e )
        {
            return null;
        }
    }

    private static final class FactoryLog extends AbstractLog
    {
        private Log _server  = null;
        private Log _console = null;

        FactoryLog( String name )
        {
            super( name );
        }

        private Log getTarget()
        {
            if ( _server == null ) _server = getServerLog( getName() );
            if ( _server != null ) return _server;

            if ( _console == null ) _console = new ConsoleLog( getName() );
            return _console;
        }

        public boolean shouldLog( short type )
        {
            return getTarget().shouldLog( type );
        }

        public void log( short type, String message, Throwable t, Object source )
        {
            getTarget().log( type, message, t, source );
        }
    }

    /**
     * Writes the messages to the standard output, exceptions and errors to the standard error.
     */
    private static final class ConsoleLog extends AbstractLog
    {
        ConsoleLog( String name )
        {
            super( name );
        }

        public void log( short type, String message, Throwable t, Object source )
        {
            if ( ! shouldLog( type ) ) return;

            LogEvent evt = new LogEvent( getName(), type, message, t, source );
            PrintStream out = type >= EXCEPTION ? System.err : System.out;
            out.println( evt.getLogString() );
        }
    }
}
