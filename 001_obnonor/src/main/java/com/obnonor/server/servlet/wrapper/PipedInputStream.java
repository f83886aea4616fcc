package com.obnonor.server.servlet.wrapper;

import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of classical pipes inputstream side.  The stream of bytes
 * written by a thread on the <code>PipedOutputStream</code> side of a pipe may
 * be read by another thread from this <code>PipedInputStream</code>.
 */
public class PipedInputStream
        extends InputStream
{
    /** The size of the buffer to allocate, by default. */
    static final int DEFAULT_BUFFER_SIZE = 1024;

	private static final String 
		MSG_UNCONNECTED_PIPE = ResourceDictionary.getMessage("inputPipeUnconnected", PipedInputStream.class),
		MSG_PIPE_ALREADY_CONNECTED = ResourceDictionary.getMessage("inputPipeAlreadyConnected", PipedInputStream.class);

	// this is package accessible so that a PipedOutputStream
	// can write straight into the buffer
	byte[] _buffer;

	// set true when our source closes
	boolean _closed = false;

	// keep track of how many times the read cursor has looped
	// must compare this to the write cursor's loop count to
	// know if we can read from the buffer
	int _readLaps = 0;

	/**
	 * The read and write positions index a ring buffer. When they are equal, equal lap counts mean
	 * empty, and writeLaps one ahead of readLaps means full.
	 */
	int _readPosition = 0;

	PipedOutputStream _source;

	// keep track of how many times the write cursor has looped
	// must compare this to the read cursor's loop count to know
	// if we can write to the buffer
	int _writeLaps = 0;
	int _writePosition = 0;
	/**
	 * A negative value waits without limit. Otherwise each wait lasts at most _timeout ms, but
	 * read loops and waits again, so a timeout alone never ends a read.
	 */
	private long _timeout=-1; //timeout to wait for data to read

	/**
	 * Creates a new <code>PipedInputStream</code> that is not connected to a
	 * source.  Use <code>PipedOutputStream.connect</code> or
	 * <code>connect</code> to connect it.
	 *
	 */
	public PipedInputStream(long timeout)
            throws IOException
        {
		this(null,timeout);
	}

	/**
	 * Creates a new <code>PipedInputStream</code> that is connected to
	 * parameter source.
	 * @param source <code>PipedOutputStream</code> which is the source of
	 * the stream to input.
	 * @throws java.io.IOException if the input stream is already
	 * connected
	 */
	public PipedInputStream(PipedOutputStream source,long timeout)
            throws IOException
        {
		this(source, DEFAULT_BUFFER_SIZE,timeout);
	}

	/**
	 * Creates a new inputPipe with the given buffer size. If source is
	 * null, the pipe can be connected later thru the "connect" method.
	 * @param source
	 * @param bufferSize
         * @param timeout 
	 * @throws java.io.IOException
	 */
	public PipedInputStream(PipedOutputStream source, int bufferSize ,long timeout)
            throws IOException
        {
		if (source != null) {
			connect(source);
		}
		_buffer = new byte[bufferSize];
		_timeout=timeout;
	}

	/**
	 * Returns the amount of byte that can be read without blocking.
	 */
	public int available()
            throws IOException
        {
		// For example, with a 1024-byte buffer, readPosition 1000 and writePosition 24, there are
		// 1024 - 1000 + 24 = 48 bytes.
		return (_writePosition > _readPosition) ? _writePosition - _readPosition :
			   (_writePosition < _readPosition) ?
			   _buffer.length - _readPosition + _writePosition :
			   // we either have no data (because we are in the same "lap" with the
			   // write cursor), or the buffer is full (because we are one "lap" behind
			   // the write cursor)
			   _writeLaps > _readLaps ? _buffer.length : 0;
	}

	/**
	 * Closes the input stream.
	 */
	public void close()
            throws IOException
        {
		if (_source == null) {
            throw new IOException(MSG_UNCONNECTED_PIPE);
		}

		synchronized (_buffer) {
			_closed = true;
			_buffer.notifyAll();
		}
	}

	/**
	 * Establishes a connection to the <code>PipedOutputStream</code> given.
	 * @param source
	 * @throws IOException if the pipe is already connected.
	 */
	public void connect(PipedOutputStream source)
            throws IOException
        {
		if (_source != null) {
            throw new IOException(MSG_PIPE_ALREADY_CONNECTED);
		}
		_source = source;
		source._sink = this;
	}

	/**
	 * Close the pipe on  garbage collection of this inputstream.
	 */
	protected void finalize()
            throws Throwable
        {
		// On an unconnected pipe, close throws, and the finalizer discards the exception.
		close();
	}

	/**
	 * Does nothing.
	 */
	public void mark(int readLimit)
            {
	}

	/**
	 * Always returns false.
	 */
	public boolean markSupported()
            {
		return false;
	}

	/**
	 * One buffer is shared by every single-byte read on this stream.
	 */
	byte[] _oneByte = new byte[1];

	/**
	 * Read a byte from this stream.
	 */
	public int read()
            throws IOException
        {
		int result = read(_oneByte);
		// The byte is masked to 0..255 so that 0xFF is not taken for end of stream.
		return result == -1 ? -1 : (_oneByte[0] & 0xFF);
	}

	/**
	 * Read some bytes into an array.
	 * @param b the buffer to fill with the byte read
	 * @return the number of byte read, or -1 if the end of stream is reached
	 * @throws IOException if the pipe is not connected
	 */
	public int read(byte[] b)
            throws IOException
        {
		return read(b, 0, b.length);
	}

	/**
	 * Read some byte into a part of an array
	 * @param b the buffer to fill with the byte read
	 * @param off the offset at which data have to be written in the buffer
	 * @param len the amount of byte to read
	 * @return the number of byte read, or -1 if the end of stream is reached
	 * @throws IOException if the pipe is not connected
	 */
	public int read(byte[] b, int off, int len)
            throws IOException
        {
		if (_source == null) {
            throw new IOException(MSG_UNCONNECTED_PIPE);
		}

		// The buffer is the lock and the monitor shared with PipedOutputStream.
		synchronized (_buffer) {
			// keep track of how much we've read so we can
			// return it
			int totalAmountRead = 0;

			// The loop runs until len bytes are read or the pipe is closed, so read blocks for the
			// full amount rather than returning what is available.
			while (len != 0) {
				// we are going to read everything and the buffer is empty...
				if (_writePosition == _readPosition && _writeLaps == _readLaps) {
					// if the write pipe is closed, stop reading.
					if (_closed) {
						// return -1 if nothing has been read,
						// else, return the number of byte we have read.
						return totalAmountRead == 0 ? -1 : totalAmountRead;
					}

					// otherwise, we have to wait...
					try {
						//timeout -1: block until data is ready.
						if (_timeout<0){
							_buffer.wait();
						}
						else{
							_buffer.wait(_timeout);
						}
					} catch (InterruptedException e) {
						throw new IOException(e.getMessage());
					}
				} else {
					// this is how much we can read on the current lap...
					int amount = Math.min(len,
										  (_writePosition > _readPosition ? _writePosition :
										   _buffer.length) - _readPosition);

					System.arraycopy(_buffer, _readPosition, b, off, amount);
					_readPosition += amount;

					// if necessary, rollover
					if (_readPosition == _buffer.length) {
						_readPosition = 0;

						// adjust counters
						_readLaps++;
						// Wake a writer waiting for space freed by this lap.
						_buffer.notifyAll();
					}

					// adjust counters for the next lap
					off += amount;
					len -= amount;
					totalAmountRead += amount;
				}
			}

			// notify other waiting thread(s)
			_buffer.notifyAll();

			// This equals the requested len, since the loop only exits early through the close
			// return.
			return totalAmountRead;
		}
	}
}
