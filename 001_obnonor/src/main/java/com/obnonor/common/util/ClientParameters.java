package com.obnonor.common.util;

import java.util.Hashtable;

/**
 * The name/value parameters handed to a client when it starts (applet parameters, launcher
 * arguments).
 */
public class ClientParameters
{
    private Hashtable _parameters = new Hashtable();

    /**
     * Starts over with no parameter; subclasses add theirs after calling it.
     */
    public void init()
    {
        _parameters.clear();
    }

    /**
     * A null value removes the parameter.
     */
    public void addParameter( String name, String value )
    {
        if ( value == null ) _parameters.remove( name );
        else _parameters.put( name, value );
    }

    /**
     * A copy of the parameters: changing it leaves these unchanged.
     */
    public Hashtable getParameters()
    {
        return (Hashtable)_parameters.clone();
    }
}
