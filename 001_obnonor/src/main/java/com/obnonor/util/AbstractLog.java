package com.obnonor.util;

/**
 * Base of the logs: keeps the name and the level, and routes every convenience method to
 * log(short, String, Throwable, Object). The level starts at info (2).
 */
public abstract class AbstractLog implements Log
{
    private String _name  = null;
    private short  _level = INFO;

    public AbstractLog( String name )
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setLevel( short level )
    {
        _level = level;
    }

    /**
     * true sets the level to debug, false back to info.
     */
    public void setDebug( boolean debug )
    {
        setLevel( debug ? DEBUG : INFO );
    }

    public boolean isDebug()
    {
        return shouldLog( DEBUG );
    }

    public boolean shouldLog( short type )
    {
        return type >= _level;
    }

    public void debug( String message )
    {
        log( DEBUG, message, null, null );
    }

    public void info( String message )
    {
        log( INFO, message, null, null );
    }

    public void error( String message )
    {
        log( ERROR, message, null, null );
    }

    public void exception( Throwable t )
    {
        log( EXCEPTION, null, t, null );
    }

    public void exception( String message, Throwable t )
    {
        log( EXCEPTION, message, t, null );
    }

    public void log( short type, String message )
    {
        log( type, message, null, null );
    }

    public void log( short type, Throwable t )
    {
        log( type, null, t, null );
    }

    public void log( short type, String message, Throwable t )
    {
        log( type, message, t, null );
    }

    public abstract void log( short type, String message, Throwable t, Object source );
}
