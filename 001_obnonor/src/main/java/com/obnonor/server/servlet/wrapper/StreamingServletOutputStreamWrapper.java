package com.obnonor.server.servlet.wrapper;

import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;

import java.io.IOException;

/**
 *  A servlet output stream wrapper that writes straight through to
 *  the actual stream, or through the Xml absorption stream when
 *  one is present.
 */
public class StreamingServletOutputStreamWrapper
	extends MultipartServletOutputStreamWrapper
{
    private ServletOutputStream _actual = null;
    private boolean _isDirty = false;

    public StreamingServletOutputStreamWrapper(
				ServletOutputStream actual,
				String multipartBoundary)
	throws IOException
    {
		super(multipartBoundary);
		_actual = actual;
    }


	public void reallyClose()
		throws IOException
	{
		
		// Flush pending bytes first so they reach the client ahead of the ending boundary; the
		// actual stream is closed only after the boundary is written.
		_actual.flush();
		writeEndingBoundary();
		_actual.close();
	}


    protected ServletOutputStream getActualStream()
    {
		return _actual;
    }
	
	
    /**
     * Nothing is buffered here, since every write goes straight out, so there is never buffered
     * data to report.
     */
    protected int getLengthOfDataInBuffer()
    {
		return 0;
    }
	
	
    int getBufferSize() { return 0; }
	
	
    /**
     *  Reset; not allowed once content has been written
     */
    void reset()
    {
		if(_isDirty)
		{
			throw new IllegalStateException(
				ResourceDictionary.getMessage(
					"cannotResetResponseCommitted",
					StreamingServletOutputStreamWrapper.class));
		}
    }
	
	
    /**
     *  Reset the buffer; not allowed once content has been written
     */
    void resetBuffer()
    {
		if(_isDirty)
		{
			throw new IllegalStateException(
				ResourceDictionary.getMessage(
					"cannotResetResponseCommitted",
					StreamingServletOutputStreamWrapper.class));
		}
    }
	
	
    /**
     *  Immediately write the content to the client
     */
    public void write(int b)
		throws IOException
    {
		// Marked dirty before anything is sent, so reset() and resetBuffer() throw after the first
		// write attempt, even if that write fails.
		_isDirty = true;
		// Runs before any payload byte, so whatever it writes always precedes the body.
		writeHeadersIfNeeded();
		XmlAbsorptionOutputStreamSplitter absorptionStream =
			getAbsorptionOutputStream();
		// When a splitter is present it copies the bytes to the client stream itself, so writing
		// to both here would send them twice.
		if(absorptionStream == null)
			_actual.write(b);
		else
			absorptionStream.write(b);
    }
	
	
    /**
     *  Write the contents of the buffer into the output stream
     */
    public void write(byte[] b, int off, int len)
		throws IOException
    {
		_isDirty = true;
		writeHeadersIfNeeded();
		XmlAbsorptionOutputStreamSplitter absorptionStream =
			getAbsorptionOutputStream();
		if(absorptionStream == null)
			_actual.write(b, off, len);
		else
			absorptionStream.write(b, off, len);
    }
	
	
    /**
     *  Write the contents of the buffer into the stream
     */
    public void write(byte[] b)
		throws IOException
    {
		_isDirty = true;
		writeHeadersIfNeeded();
		XmlAbsorptionOutputStreamSplitter absorptionStream =
			getAbsorptionOutputStream();
		if(absorptionStream == null)
			_actual.write(b);
		else
			absorptionStream.write(b);
    }
	
	
    /**
     *  Close the stream;
     *  this only flushes, the actual stream is closed by reallyClose().
     */
    public void close()
		throws IOException
    {
		// Closing here only flushes; the ending boundary and the real close come from
		// reallyClose().
		flush();
    }
	
	
    /**
     *  Immediately flush the contents of the stream
     *  to the client
     */
    public void flush()
		throws IOException
    {
		writeHeadersIfNeeded();
		XmlAbsorptionOutputStreamSplitter absorptionStream =
			getAbsorptionOutputStream();
		if(absorptionStream == null)
			_actual.flush();
		else
			absorptionStream.flush();
    }


	/**
	 * Writes block on the underlying stream, so this always reports ready.
	 */
	public boolean isReady() {
		return true;
	}


	public void setWriteListener(WriteListener listener) {
		this.listener = listener;
	}

	private WriteListener listener;
	
}
