/*
 * Caps reads from a wrapped servlet input stream at a byte count fixed at construction. Once that
 * many bytes have been handed out, every read returns -1.
 */
package com.obnonor.server.servlet.wrapper;

import jakarta.servlet.ReadListener;
import jakarta.servlet.ServletInputStream;

import java.io.IOException;

public class BoundedServletInputStream extends ServletInputStream {
	
	private int _numBytesRead = 0;
	private int _numBytesToRead = -1;
	private ServletInputStream _underlyingStream = null;
	
	public BoundedServletInputStream(ServletInputStream source, int numBytesToRead) {
		_underlyingStream = source;
		_numBytesToRead = numBytesToRead;
	}


	@Override
	public int read() throws IOException {
		// A zero or negative limit ends the stream at once. The counter rises before the wrapped
		// read, so an early -1 from the source still uses up one slot.
		if (_numBytesRead >= _numBytesToRead) return -1;
		_numBytesRead++;
		return _underlyingStream.read();
	}
	
	
	public int getNumBytesToRead() {
		return _numBytesToRead;
	}


	public boolean isReady() {
		return true;
	}


	private ReadListener listener = null;
	
	public boolean isFinished() {
		return true;
	}


	public void setReadListener(ReadListener listener) {
		this.listener = listener;
	}
	

}
