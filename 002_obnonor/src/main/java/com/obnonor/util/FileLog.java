/*
 * Writes each accepted event's message, and any throwable's stack trace, to one file.
 */
package com.obnonor.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class FileLog extends AbstractLog {
	
	private PrintStream _stream =  null;
	/************************************************************************
	 * Creates a new FileLog object.
	 ***********************************************************************/ 
	
	public FileLog(File f) throws FileNotFoundException {
		super("FileLog");
		// FileOutputStream truncates an existing file at f.
		this._stream = new PrintStream(new FileOutputStream(f));
	}
	

	public void log(short event, String message, Throwable t, Object target) {
		if(!shouldLog(event)) return;
		
		// A null message falls back to the throwable's message, which may also be null.
		if(message == null && t != null) 
			message = t.getMessage();
		this._stream.println(message);
		if(t != null)
			t.printStackTrace(this._stream);
	}
	
	
	
	

	

}
