package com.obnonor.server.jnlp.replacement;

import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Response wrapper that keeps the body written to it instead of sending it, so that the caller
 * can read it back (getContent) and send something made from it. Characters are encoded with the
 * character encoding of the response.
 */
public class WrapperResponse extends HttpServletResponseWrapper {

  private ByteArrayOutputStream _buffer = new ByteArrayOutputStream();
  private ServletOutputStream _stream = null;
  private PrintWriter _writer = null;

  public WrapperResponse(HttpServletResponse response) {
    super(response);
  }

  public ServletOutputStream getOutputStream() throws IOException {
    if (_writer != null) throw new IllegalStateException(ResourceDictionary.getMessage("writerInUse", WrapperResponse.class));
    if (_stream == null) _stream = new BufferStream();
    return _stream;
  }

  public PrintWriter getWriter() throws IOException {
    if (_stream != null) throw new IllegalStateException(ResourceDictionary.getMessage("streamInUse", WrapperResponse.class));
    if (_writer == null) _writer = new PrintWriter(new OutputStreamWriter(_buffer, getCharacterEncoding()));
    return _writer;
  }

  public void flushBuffer() throws IOException {
    if (_writer != null) _writer.flush();
  }

  public void resetBuffer() {
    _buffer.reset();
  }

  public void setContentLength(int len) {
  }

  public void setContentLengthLong(long len) {
  }

  /**
   * @return the bytes written so far (call flushBuffer first to have those of the writer).
   */
  public byte[] getContent() {
    return _buffer.toByteArray();
  }

  private final class BufferStream extends ServletOutputStream {
    public void write(int b) {
      _buffer.write(b);
    }

    public void write(byte[] b, int off, int len) {
      _buffer.write(b, off, len);
    }

    public boolean isReady() {
      return true;
    }

    public void setWriteListener(WriteListener listener) {
    }
  }
}
