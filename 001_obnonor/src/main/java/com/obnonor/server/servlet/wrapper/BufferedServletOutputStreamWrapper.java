package com.obnonor.server.servlet.wrapper;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BufferedServletOutputStreamWrapper extends MultipartServletOutputStreamWrapper {

    
    //the minimum buffer size reported by getBufferSize(); a larger value is
    //reported while more data than this is sitting in the buffer.
	private static final int INITIAL_BUFFER_SIZE = Configuration.getInteger(
			"/server/output-stream-wrapper/@bufferSize",
			"obnonor.xml", 8192);

	
	private ByteArrayOutputStream _buffer = new ByteArrayOutputStream();
	private ServletOutputStream _actual = null;
	private boolean _headersWritten = false;
	private boolean _bodyWritten = false;
	
	
	/**
	 * The factory finds this constructor reflectively by its (ServletOutputStream, String)
	 * parameters, so that signature must stay as it is.
	 */
	BufferedServletOutputStreamWrapper(ServletOutputStream actual, String boundary)
		throws IOException
	{
		super(boundary);
		_actual = actual;
	}
	
	
	@Override
	int getBufferSize() {
		// Never reports less than the configured size. With 8192 configured and 10000 bytes
		// buffered, 10000 is reported; with 3000 buffered, 8192.
		return INITIAL_BUFFER_SIZE >= _buffer.size() ? 
				INITIAL_BUFFER_SIZE : _buffer.size();
	}
	
	@Override
	void reset() {
		//TODO: figure out what to do here.  Should we reset everything
		//written out of this wrapper ever?  Whatever this means, this reset
		//should only be called before anything results from this wrapper have
		//been written out.
		if (_headersWritten) {
			// Once the leading boundary and headers have gone out they cannot be taken back.
			// Before that, both the pending headers and the buffered body are dropped.
			throw new IllegalStateException(ResourceDictionary.getMessage(
				"cannotResetResponseCommitted",
				BufferedServletOutputStreamWrapper.class));
		}
		
		clearHeaders();
		_buffer.reset();
	}
	

	@Override
	void resetBuffer() {
		// After any flush, part of the body is already on the underlying stream, so only a
		// never-flushed buffer may be discarded.
		if (_bodyWritten) {
			throw new IllegalStateException(ResourceDictionary.getMessage(
				"cannotResetResponseCommitted",
				BufferedServletOutputStreamWrapper.class));
		}
		_buffer.reset();
	}
	
	
	/**
	 * When this API is called, we do the following :
	 * (1) flush whatever is remaining in this wrapper's buffer out to the
	 *     underlying stream.
	 * (2) write the ending boundary
	 * (3) close the underlying stream
	 * 
	 * @throws IOException
	 */
	@Override
    public void reallyClose() throws IOException {
		// Flushing comes first so the remaining headers and body come before the ending boundary.
		flush();
		writeEndingBoundary();
		_actual.close();
		
	}
	
	
	@Override
	protected ServletOutputStream getActualStream() {
		return _actual;
	}
	@Override
	protected int getLengthOfDataInBuffer() {
		return _buffer.size();
	}
	

	@Override
	public void write(int b) throws IOException {
		// Writes only fill the buffer. Nothing reaches the underlying stream until flush.
		_buffer.write(b);
	}

	@Override
	public void write(byte[] bytes, int offset, int length) throws IOException {
		_buffer.write(bytes, offset, length);
	}

	@Override
	public void write(byte[] bytes) throws IOException {
		_buffer.write(bytes);
	}
	
	
	/**
	 * We flush (and clear) the buffer to the underlying stream, or to the
	 * XML absorption stream if one is set up for the current part.
	 * Additionally, we write the MIME headers if they have not been
	 * written out yet.
	 * 
	 * This call does not close the inner stream.  A reallyClose method
	 * is provided for that.
	 */
	@Override
	public void flush() throws IOException
	{
		// The boundary and headers always come before body bytes. Flushing an empty buffer still
		// commits them.
		writeHeadersIfNeeded();
		_headersWritten = true;
		
		XmlAbsorptionOutputStreamSplitter absorptionStream = 
			getAbsorptionOutputStream();
		if (absorptionStream == null) {
			//just dump the buffer's contents out to the actual stream
			_buffer.writeTo(_actual);
			_actual.flush();
		} else {
			//send it through the XML absorber
			_buffer.writeTo(absorptionStream);
			absorptionStream.flush();
		}
		_bodyWritten = true;
		// Clearing after writing keeps bytes from being sent twice and makes
		// getLengthOfDataInBuffer return 0, which writeBoundary requires.
		_buffer.reset();
	}
	
	
	/**
	 * Calling this close API on a buffered MIME wrapper is equivalent to calling
	 * flush().
	 * 
	 * This call does not close the inner stream.  A reallyClose method
	 * is provided for that.
	 */
	@Override
    public void close() throws IOException {
		flush();
	}

	
	@Override
	public boolean isReady() {
		return true;
	}


	private WriteListener listener = null;
	
	@Override
	public void setWriteListener(WriteListener listener) {
		this.listener = listener;
	}
	



}
