package com.obnonor.server.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * <p>
 * This is an extension of the ObjectInputStream that handles resolving
 * classes using the Obnonor ClassLoader.
 * </p>
 *
 *
 *
 */

public class ObnonorObjectInputStream extends ObjectInputStream  {

	/**
	 * The ClassLoader that will be used to load classes from the incoming
	 * Stream.
	 */	
	private ClassLoader _loader = null;

	/* Constructor */
	public ObnonorObjectInputStream(InputStream stream) 
		throws IOException {

		// The superclass reads the stream header here, so getInstance runs after that. It throws
		// if createInstance has not run.
		super(stream);
		
		//Make sure we get an instance of the Obnonor Classloader
		_loader = ObnonorClassLoader.getInstance();
	}

	/* Constructor - allow a user to set the proper ClassLoader
	 * for loading after class description resolution
	 */
	public ObnonorObjectInputStream(InputStream stream, ClassLoader loader) 
		throws IOException {

		super(stream);
	
		_loader = loader;
	}

	/*
	 * Resolves classes using the configured ClassLoader
	 */
	public Class resolveClass(ObjectStreamClass classDescription) 
		throws ClassNotFoundException, 
			   IOException {
		
		// Initialization is requested, so static initializers of each class named in the stream
		// run as it resolves.
		return Class.forName(classDescription.getName(),
							 true,
							 _loader);
	
	}


}
