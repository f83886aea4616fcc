/*
 * Process-wide singleton set of threads backed by a synchronized HashSet; registering a thread
 * already present throws IllegalStateException, and removing an absent one does nothing.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.util.ResourceDictionary;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class
	ThreadRegistry
{
	private static ThreadRegistry
	s_instance =
		new ThreadRegistry();

	public static
		ThreadRegistry
	getInstance()
	{
		return s_instance;
	}

	private Set _threads = Collections.synchronizedSet(new HashSet());

	private
		ThreadRegistry()
	{
	}

	public
		void
	registerThread
	(
		Thread
			thread
	)
	throws
		IllegalStateException
	{
		if (containsThread(thread))
		{
			throw
				new IllegalStateException(
					ResourceDictionary.getMessage(
						"duplicateThreadMapping",
						ThreadRegistry.class));
		}
		else
		{
			_threads.add(thread);
		}
	}

	public
		void
	unregisterThread
	(
		Thread
			thread
	)
	{
		_threads.remove(thread);
	}

	public
		boolean
	containsThread
	(
		Thread
			thread
	)
	{
		return _threads.contains(thread);
	}
}
