package com.obnonor.util;

/**
 * A named log. Every message has a type, which is also its level:
 * debug 1, info 2, exception 3, error 4. A log drops the messages whose type is
 * below its level (see shouldLog).
 */
public interface Log
{
    public static final short DEBUG     = 1;
    public static final short INFO      = 2;
    public static final short EXCEPTION = 3;
    public static final short ERROR     = 4;

    public String getName();

    public boolean isDebug();

    public boolean shouldLog( short type );

    public void debug( String message );

    public void info( String message );

    public void error( String message );

    public void exception( Throwable t );

    public void exception( String message, Throwable t );

    public void log( short type, String message );

    public void log( short type, Throwable t );

    public void log( short type, String message, Throwable t );

    /**
     * @param source the object the message is about, may be null
     */
    public void log( short type, String message, Throwable t, Object source );
}
