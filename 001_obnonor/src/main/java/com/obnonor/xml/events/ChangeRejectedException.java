package com.obnonor.xml.events;

/**
 * Thrown by a before... callback to veto a change: the change is then not made.
 */
public class ChangeRejectedException extends Exception
{
    public ChangeRejectedException()
    {
    }

    public ChangeRejectedException(String message)
    {
        super(message);
    }
}
