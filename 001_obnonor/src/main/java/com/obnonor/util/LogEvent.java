package com.obnonor.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;

/**
 * One message of a log. Its text is made with a MessageFormat over these arguments:
 * {0} the log name, {1} the time (a Date), {2} the thread name, {3} the message with the stack
 * trace of the throwable if any, {4} the type name (debug, info, exception, error), {5} the
 * source object.
 */
public class LogEvent
{
    private static final MessageFormat DEFAULT_FORMAT =
        new MessageFormat( "{1,date,yyyy-MM-dd HH:mm:ss.SSS} {4} [{0}] {3}" );

    private static final String[] TYPE_NAMES = { "debug", "info", "exception", "error" };

    private String    _logName    = null;
    private short     _type       = 0;
    private String    _message    = null;
    private Throwable _throwable  = null;
    private Object    _source     = null;
    private long      _time       = 0;
    private String    _threadName = null;

    public LogEvent( String logName, short type, String message, Throwable t, Object source )
    {
        _logName    = logName;
        _type       = type;
        _message    = message;
        _throwable  = t;
        _source     = source;
        _time       = System.currentTimeMillis();
        _threadName = Thread.currentThread().getName();
    }

    public String getLogName()
    {
        return _logName;
    }

    public short getType()
    {
        return _type;
    }

    public static String getTypeName( short type )
    {
        if ( type >= 1 && type <= TYPE_NAMES.length ) return TYPE_NAMES[ type - 1 ];
        return String.valueOf( type );
    }

    /**
     * The text in the format of this kind of event (see getDefaultFormat).
     */
    public String getLogString()
    {
        return getLogString( getDefaultFormat() );
    }

    public String getLogString( MessageFormat format )
    {
        return format( format, getArguments( false ) );
    }

    /**
     * Same as getLogString(MessageFormat), with every argument text XML encoded.
     */
    public String getXmlEncodedLogString( MessageFormat format )
    {
        return format( format, getArguments( true ) );
    }

    protected MessageFormat getDefaultFormat()
    {
        return DEFAULT_FORMAT;
    }

    private static String format( MessageFormat format, Object[] args )
    {
        synchronized( format )
        {
            return format.format( args );
        }
    }

    private Object[] getArguments( boolean xmlEncoded )
    {
        String text = _message;
        if ( _throwable != null )
        {
            String trace = getStackTrace( _throwable );
            text = ( text == null ) ? trace : text + System.getProperty( "line.separator" ) + trace;
        }

        Object[] args = new Object[] {
            _logName,
            new Date( _time ),
            _threadName,
            text,
            getTypeName( _type ),
            _source == null ? null : String.valueOf( _source )
        };

        if ( xmlEncoded )
        {
            for ( int i = 0; i < args.length; i++ )
            {
                if ( args[ i ] instanceof String ) args[ i ] = XmlUtils.encode( (String)args[ i ] );
            }
        }
        return args;
    }

    private static String getStackTrace( Throwable t )
    {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter( out );
        t.printStackTrace( writer );
        writer.flush();
        return out.toString();
    }
}
