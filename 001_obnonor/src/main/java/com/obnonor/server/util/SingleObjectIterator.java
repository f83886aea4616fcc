package com.obnonor.server.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An adaptor class to allow single Objects to be used in a method that require and Iterator.
 * 
 * Usage:
 * 
 * 	// calling a method (processNode in this example) that takes an Iterator
 * 
 * 	Object node
 * 	processNode( new SingleObjectIterator( node ) );
 * 
 */
public class SingleObjectIterator implements Iterator
{
	private Object _object = null;
	private boolean _removeCalled = false;
	
	public SingleObjectIterator( Object obj )
	{
		_object = obj;
	}
	
	@Override
	public boolean hasNext()
	{
		return ( _object != null );
	}
	
	@Override
	public Object next()
	{
		if ( ! hasNext() )
		{
			throw new NoSuchElementException();
		}

		Object o = _object;
		_object = null;
		return o;
	}
	
	@Override
	public void remove()
	{
		// it is impossible to remove an object from an iterator before it has been traversed
		// once _object has been "nulled out" (through call to next()) we can allow the same
		// semantics as other iterators
		if ( _object != null )
		{
			throw new IllegalStateException();
		}
		
		// this is one way to stop multiple calls to remove
		if ( _removeCalled )
		{
			throw new IllegalStateException();
		}
		
		// there is no backing collection, so only the iterator contract is enforced
		_removeCalled = true;
	}
}
