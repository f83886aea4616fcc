package com.obnonor.exceptions;

import com.obnonor.util.ResourceDictionary;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Base of the project's exceptions. An exception holds a message id and its arguments; the
 * message is the one of that id in the bundle of the exception's class (or of the nearest
 * super class that has it), formatted with the arguments. An id with no message is shown as is.
 * It crosses the wire, so everything it holds is serializable.
 */
public class ObnonorException extends Exception
{
    private static final long serialVersionUID = 1L;

    private String    _msgId               = null;
    private String[]  _args                = null;
    private Throwable _causalThrowable     = null;
    private Locale    _locale              = null;
    private boolean   _isShortStackTrace   = false;

    public ObnonorException()
    {
        super();
    }

    public ObnonorException( String msgId )
    {
        this( msgId, (String[])null, null, null );
    }

    public ObnonorException( String msgId, String arg )
    {
        this( msgId, new String[] { arg }, null, null );
    }

    public ObnonorException( String msgId, String[] args )
    {
        this( msgId, args, null, null );
    }

    public ObnonorException( String msgId, String[] args, Locale locale )
    {
        this( msgId, args, null, locale );
    }

    public ObnonorException( String msgId, Throwable cause )
    {
        this( msgId, (String[])null, cause, null );
    }

    public ObnonorException( String msgId, String arg, Throwable cause )
    {
        this( msgId, new String[] { arg }, cause, null );
    }

    public ObnonorException( String msgId, String[] args, Throwable cause )
    {
        this( msgId, args, cause, null );
    }

    public ObnonorException( String msgId, String[] args, Throwable cause, Locale locale )
    {
        super( msgId );
        _msgId = msgId;
        _args = args;
        _causalThrowable = cause;
        _locale = locale;
        if ( cause != null ) initCause( cause );
    }

    public String getMessageId()
    {
        return _msgId;
    }

    public Throwable getCausalThrowable()
    {
        return _causalThrowable;
    }

    public String getMessage()
    {
        return getLocalizedMessage();
    }

    /**
     * The message of the id, formatted with the arguments.
     */
    public String getLocalizedMessage()
    {
        if ( _msgId == null ) return null;

        Locale locale = ( _locale == null ) ? Locale.getDefault() : _locale;
        for ( Class cls = getClass(); cls != null && cls != Exception.class; cls = cls.getSuperclass() )
        {
            String msg = ResourceDictionary.getMessage( _msgId, cls, _args, locale );
            if ( msg != null ) return msg;
        }
        return _msgId;
    }

    /**
     * From then on the stack trace of this exception shows its message and those of its causes,
     * without the frames.
     */
    public void enableShortStackTrace()
    {
        _isShortStackTrace = true;
    }

    public String getStackTraceAsString()
    {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter( out );
        printStackTrace( writer );
        writer.flush();
        return out.toString();
    }

    public void printStackTrace( PrintStream s )
    {
        if ( ! _isShortStackTrace )
        {
            super.printStackTrace( s );
            return;
        }
        s.print( getStackTraceAsString() );
    }

    public void printStackTrace( PrintWriter s )
    {
        if ( ! _isShortStackTrace )
        {
            super.printStackTrace( s );
            return;
        }
        synchronized( s )
        {
            s.println( this );
            for ( Throwable t = getCause(); t != null && t != this; t = t.getCause() )
            {
                s.println( "Caused by: " + t );
            }
        }
    }
}
