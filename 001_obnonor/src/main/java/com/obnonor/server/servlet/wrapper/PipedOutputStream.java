package com.obnonor.server.servlet.wrapper;

import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Implementation of classical pipes. The stream of bytes
 * written by a thread on this <code>PipedOutputStream</code> may
 * be read by another thread from another <code>PipedInputStream</code>.
 */
public class PipedOutputStream
        extends OutputStream
{
	private static final String 
		MSG_UNCONNECTED_PIPE = ResourceDictionary.getMessage("unconnectedPipe", PipedOutputStream.class),
		MSG_PIPE_ALREADY_CONNECTED = ResourceDictionary.getMessage("pipeAlreadyConnected", PipedOutputStream.class),
		MSG_BROKEN_PIPE = ResourceDictionary.getMessage("brokenPipe", PipedOutputStream.class);

	// this is package accessible so the corresponding PipedInputStream can see us.
	PipedInputStream _sink;

	/**
	 * Create a new unconnected PipedOutputStream.
	 */
	public PipedOutputStream()
            throws IOException
        {
		this(null);
	}

	/**
	 * Create a new PipedOutputStream connected to a specified sink.
	 */
	public PipedOutputStream(PipedInputStream sink)
            throws IOException
        {
		if (sink != null) {
			connect(sink);
		}
	}

	/**
	 * Close this stream and the sink associated to it.
	 * @throws IOException if this pipe is not connected
	 */
	public void close()
            throws IOException
        {
		if (_sink == null) {
            throw new IOException(MSG_UNCONNECTED_PIPE);
		}

		// The sink is marked closed under the shared lock, and flush then wakes the reader. The
		// reader drains the remaining bytes and then gets -1.
		synchronized (_sink._buffer) {
			_sink._closed = true;
			// notify readers
			flush();
		}
	}

	/**
	 * Establishes a connection to the <code>PipedInputStream</code> given.
	 * @param sink
	 * @throws java.io.IOException if this pipe is already connected.
	 */
	public void connect(PipedInputStream sink)
            throws IOException
        {
		if (_sink != null) {
            throw new IOException(MSG_PIPE_ALREADY_CONNECTED);
		}
		_sink = sink;
		_sink._source = this;
	}

	/**
	 * Close this stream before it is garbage collected
	 */
	protected void finalize()
            throws Throwable
        {
		close();
	}

	/**
	 * Force the flushing off the buffer.
	 */
	public void flush()
            throws IOException
        {
		// Bytes are already in the sink buffer; flush only wakes waiting threads.
		synchronized (_sink._buffer) {
			// notify readers if any
			_sink._buffer.notifyAll();
		}
	}

	/**
	 * One buffer is shared by every single-byte write on this stream.
	 */
	byte[] _oneByte = new byte[1];

	/**
	 * Write a byte to this stream.
	 */
	public void write(int b)
            throws IOException
        {
		_oneByte[0] = (byte) b;
		write(_oneByte);
	}

	/**
	 * Write some bytes to this stream.
	 */
	public void write(byte[] b)
            throws IOException
        {
		write(b, 0, b.length);
	}

	/**
	 * Write some bytes to this stream.
	 */
	public void write(byte[] b, int off, int len)
            throws IOException
        {
		if (_sink == null) {
            throw new IOException(MSG_UNCONNECTED_PIPE);
		}
		// This is also set when the reader side closes, so writes after either close fail.
		if (_sink._closed) {
            throw new IOException(MSG_BROKEN_PIPE);
		}

		synchronized (_sink._buffer) {
			while (len != 0) {
				// There is room unless the positions are equal and the writer is a lap ahead. For
				// example, with 1024 bytes, write 1000 and read 10 on the same lap, up to 24 bytes
				// go in, then the position wraps and up to 10 more fit.
				if (_sink._writePosition != _sink._readPosition || _sink._writeLaps <= _sink._readLaps) {
					// this is how much we can write on the current lap...
					int amount = Math.min(len,
										  // if the write position is behind the read position, write up to it, else up to the buffer end
										  (_sink._writePosition < _sink._readPosition ? _sink._readPosition : _sink
				._buffer.length) - _sink._writePosition);

					System.arraycopy(b, off, _sink._buffer, _sink._writePosition, amount);
					_sink._writePosition += amount;

					// if necessary, rollover
					if (_sink._writePosition == _sink._buffer.length) {
						_sink._writePosition = 0;

						// adjust counters
						_sink._writeLaps++;
					}

					// adjust counters for the next lap
					off += amount;
					len -= amount;
				} else {
					// If the pipe closes while the buffer is full, the write fails as a broken pipe.
					if (_sink._closed) {
						throw new IOException(MSG_BROKEN_PIPE);
					}

					// we have to wait...
					try {
						// Notify before waiting so that a reader blocked on an empty buffer sees
						// the new bytes.
						_sink._buffer.notifyAll();  // notify the reader about the buffer state
						// Unlike the reader, the writer waits with no timeout.
						_sink._buffer.wait();  // wait for the reader to read
					} catch (InterruptedException e) {
						throw new IOException(e.getMessage());
					}
				}
			}

			// notify other waiting thread(s)
			_sink._buffer.notifyAll();
		}
	}
}
