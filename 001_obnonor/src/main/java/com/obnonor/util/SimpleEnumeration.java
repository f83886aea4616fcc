package com.obnonor.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An Enumeration over a list that can be added to. A copy made with the copy constructor
 * enumerates the elements the original held then, from the first.
 */
public class SimpleEnumeration implements Enumeration
{
    private Vector _elements = new Vector();
    private int    _index    = 0;

    public SimpleEnumeration()
    {
    }

    /**
     * The elements that other still has to give, other left as it is.
     */
    public SimpleEnumeration( SimpleEnumeration other )
    {
        synchronized( other )
        {
            for ( int i = other._index; i < other._elements.size(); i++ )
            {
                _elements.addElement( other._elements.elementAt( i ) );
            }
        }
    }

    public synchronized void addElement( Object obj )
    {
        _elements.addElement( obj );
    }

    /**
     * Adds the elements of the enumeration that this does not hold yet.
     */
    public synchronized void addAll( Enumeration e )
    {
        while ( e != null && e.hasMoreElements() )
        {
            Object obj = e.nextElement();
            if ( ! _elements.contains( obj ) ) _elements.addElement( obj );
        }
    }

    public synchronized boolean removeElement( Object obj )
    {
        int i = _elements.indexOf( obj );
        if ( i < 0 ) return false;

        _elements.removeElementAt( i );
        if ( i < _index ) _index--;
        return true;
    }

    public synchronized boolean hasMoreElements()
    {
        return _index < _elements.size();
    }

    public synchronized Object nextElement()
    {
        if ( _index >= _elements.size() ) throw new java.util.NoSuchElementException();
        return _elements.elementAt( _index++ );
    }
}
