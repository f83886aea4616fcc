package com.obnonor.server.servlet;

import com.obnonor.server.util.EncodingConstants;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.WriteListener;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.zip.GZIPOutputStream;

/**
 * This is a servlet filter that compresses the response data.
 */
public class CompressionFilter 
    implements Filter,
               EncodingConstants
{

        // Global constants
    
    private static final String MSG_COMPRESSING = "compressing";      
    /**
     * Used as the IllegalStateException message text as is. It is not looked up in the resource
     * dictionary, unlike the other message keys.
     */
    private static final String WRITER_ALREADY_EXISTS = "writerAlreadyExists";
    private static final String STREAM_ALREADY_EXISTS = "streamAlreadyExists";
    
    /**
     * HttpServletRequest.getHeader matches header names case-insensitively, so the lowercase name
     * also finds "Accept-Encoding".
     */
    private static final String ACCEPT_HEADER   = "accept-encoding";
    private static final String ENCODING_HEADER = "Content-Encoding";
    private static final String LENGTH_HEADER = "Content-Length";
    private static final String GZIP_HEADER_VALUE = "gzip";
    private static final String ALREADY_CLOSED = "alreadyClosed";

        // Global variables

    private static final String MSG_COMPRESSION_ALREADY_APPLIED = com.obnonor.util.ResourceDictionary.getMessage( "compressionAlreadyApplied", CompressionFilter.class);

    
    private static Log s_log = LogFactory.getLog("CompressionFilter");
    
    
    /** No argument constructor */
    public CompressionFilter() {
    }
    
    /** Filter initialization */
    public void init(FilterConfig filterConfig) { }
        
    /** Destroy is called when a filter is destroyed */
    public void destroy() { }

                  
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException 
    {
        // An HTTP request is assumed to come with an HTTP response. The cast of res below relies
        // on that.
        if (req instanceof HttpServletRequest) {
            HttpServletRequest request = (HttpServletRequest)req;
            HttpServletResponse response = (HttpServletResponse)res;
            
            
                // determine if client's browser supports GZIP
            String ae = request.getHeader(ACCEPT_HEADER);
            // This is a substring test on the raw header value. For example, "deflate, gzip" and
            // "gzip;q=0.5" both enable compression.
            if (ae != null && ae.indexOf(GZIP_HEADER_VALUE) != -1) {
                // client's browser supports gzip
                
                if (s_log.isDebug()) {
                    s_log.debug( ResourceDictionary.getMessage( MSG_COMPRESSING, CompressionFilter.class));
                }
            
                // The wrapper must be passed down the chain so that every output call from later
                // filters and the servlet goes through it.
                CompressedResponseWrapper compressedResponse =
                        new CompressedResponseWrapper(response);
                chain.doFilter(req, compressedResponse);
                // finish() closes the writer or stream so the gzip trailer is written. It runs
                // only when the chain returns normally.
                compressedResponse.finish();
                
                // Returning here keeps the request from being passed down the chain a second time.
                return;
                
            } 

        }
            
            // not an HTTP request or client does not support gzip
        chain.doFilter(req, res);
    }


    /**
     * The servlet response wrapper that prepares a compressed response when a servlet calls one
     * of its output methods.<br>
     * <br>
     * Note: <code>addHeader()</code> and <code>setHeader()</code> are overridden so that a response
     * which sets its own "Content-Encoding: gzip" header is passed through uncompressed, in which
     * case the _isResponseAlreadyCompressed variable is set.
     */ 
    private static final class CompressedResponseWrapper extends HttpServletResponseWrapper {

        /**
         * The real response is kept so that pass-through output bypasses this wrapper's own stream
         * and header overrides.
         */
        private HttpServletResponse     _realResponse = null;
        private CompressedServletOutputStream  _stream = null;
        private PrintWriter             _writer = null;
        /**
         * This is set by setHeader/addHeader when the caller sends "Content-Encoding: gzip"
         * itself. It is never cleared once true.
         */
        private boolean                 _isResponseAlreadyCompressed = false;


        /** Constructor stores the real servlet response object */
        public CompressedResponseWrapper(HttpServletResponse response) {
            super(response);
            _realResponse = response;
        }


        /**
        * Gets the servlet output stream used to return the compressed response
        * @return ServletOutputStream used in place of the plaintext stream.
        * @exception IOException An input or output exception occurred
        * @exception IllegalStateException The getWriter method has already been called for this response object.
        * @see ServletResponse#getWriter
        */
        public synchronized ServletOutputStream getOutputStream() throws IOException
        {
            // The servlet compresses its own output, so the real stream is returned to avoid
            // compressing twice.
            if (_isResponseAlreadyCompressed)
                return _realResponse.getOutputStream();
            
            // if the getWriter method was already called then throw exception
            if (_writer != null)
                throw new IllegalStateException(WRITER_ALREADY_EXISTS);
            
            
            // if the getOutputStream method was alread called, then return previous stream object, otherwise create new and set header
            if (_stream == null)
            {
                // super.addHeader is called instead of this.addHeader. This wrapper's override
                // would otherwise mark the response as already compressed and route later calls
                // around the gzip stream.
                super.addHeader( ENCODING_HEADER, GZIP_HEADER_VALUE );  // set appropriate response header
                _stream = new CompressedServletOutputStream(_realResponse);
            }
            
            // Repeated calls return the same stream, so the header is added only once.
            return _stream;
        }

        
        /**
        * Gets the servlet print writer used to return the compressed response
        * @return PrintWriter used in place of the plaintext writer.
        * @exception IOException An input or output exception occurred
        * @exception IllegalStateException The getOutputStream method has already been called for this response object.
        * @see ServletResponse#getOutputStream
        */
        public synchronized PrintWriter getWriter() throws IOException
        {
            // Same pass-through as in getOutputStream. The real writer is returned uncompressed.
            if (_isResponseAlreadyCompressed)
                return _realResponse.getWriter();
            
            // if the writer was already initialize then just return the object
            if (_writer != null) return _writer;
            
            
            // if the stream was already set then throw exception
            if (_stream != null)
                throw new IllegalStateException(STREAM_ALREADY_EXISTS);
            
            
            // writer is null, check the writer's state 
            if (_writer == null)
            {
                // super is used for the same reason as in getOutputStream.
                super.addHeader( ENCODING_HEADER, GZIP_HEADER_VALUE ); // set the response header
                
                _stream = new CompressedServletOutputStream(_realResponse);
                // The writer encodes with the character encoding of the response, as the real
                // writer would.
                _writer = new PrintWriter(new OutputStreamWriter(_stream, getCharacterEncoding()));
            }
            
            return _writer;
        }
        
        
        /**
         * Flushes the compressed stream.
         */
        public void flushBuffer() throws IOException {
            // This does nothing until an output stream or writer has been obtained.
            if (_stream != null)
                _stream.flush();
        }


        /**
         * <b>EMPTY: DO NOT REMOVE</b><br>The content length is ignored because the 
         * compressed length differs from the length set for the uncompressed data.
         */
        public void setContentLength(int length) {
        }


        /**
         * The content length is ignored, as in setContentLength, unless the response is passed
         * through uncompressed.
         */
        @Override
        public void setContentLengthLong(long length) {
            if (_isResponseAlreadyCompressed)
                super.setContentLengthLong( length);
        }


        /**
         * Sets the header key/value and checks to make sure that if the method header is being set to 
         * the content encoding response header to "gzip", then make sure that the Obnonor server 
         * filter does not unconditionally use compression on the results of the response.
         */
        @Override
        public void setHeader(String name, String value) {
            // Name and value are both compared case-insensitively. Only the exact value "gzip"
            // matches; "x-gzip" does not.
            if (ENCODING_HEADER.equalsIgnoreCase( name) && GZIP_HEADER_VALUE.equalsIgnoreCase( value)) {
                if (s_log.isDebug())
                    s_log.debug( MSG_COMPRESSION_ALREADY_APPLIED );
                _isResponseAlreadyCompressed = true;
            }
            
            if (s_log.isDebug()) {
                s_log.debug( ResourceDictionary.getMessage("settingResponseHeader", CompressionFilter.class, new String[] { "Setting", name, value}));
            }
            
            // Every header is forwarded unchanged, including the one that switched off
            // compression, except a content length while the response is compressed.
            if (!isIgnoredHeader( name))
                super.setHeader( name, value);
        }


        /**
         * Adds the header key/value and checks to make sure that if the method header is being set to 
         * the content encoding response header to "gzip", then make sure that the Obnonor server 
         * filter does not unconditionally use compression on the results of the response.
         */
        @Override
        public void addHeader(String name, String value) {
            if (ENCODING_HEADER.equalsIgnoreCase( name) && GZIP_HEADER_VALUE.equalsIgnoreCase( value)) {
                if (s_log.isDebug())
                    s_log.debug( MSG_COMPRESSION_ALREADY_APPLIED );
                _isResponseAlreadyCompressed = true;
            }
            
            if (s_log.isDebug()) {
                s_log.debug( ResourceDictionary.getMessage("settingResponseHeader", CompressionFilter.class, new String[] { "Adding", name, value}));
            }
            
            if (!isIgnoredHeader( name))
                super.addHeader( name, value);
        }


        @Override
        public void setIntHeader(String name, int value) {
            if (!isIgnoredHeader( name))
                super.setIntHeader( name, value);
        }


        @Override
        public void addIntHeader(String name, int value) {
            if (!isIgnoredHeader( name))
                super.addIntHeader( name, value);
        }


        /**
         * Returns true for a Content-Length header unless the response is passed through
         * uncompressed: as in setContentLength, the compressed length differs.
         */
        private boolean isIgnoredHeader(String name) {
            return !_isResponseAlreadyCompressed && LENGTH_HEADER.equalsIgnoreCase( name);
        }
        
        
        /**
        * This method flushes all the compressed streams and should be called before this response is completed.
        * @exception IOException An input or output exception occurred
        */
        public void finish() throws IOException 
        {
            // check if no output stream was created or it is already closed
            if (_stream == null || _stream.isClosed()) return;
            
            // if the writer is allocated, flush the writer and close stream
            if (_writer != null)
                _writer.close();
            
            else    // writer wasn't allocated so flush the stream
            if (_stream != null)
                _stream.close();
        }
    }
    
    
    
    
    /**
     * The ZIP compressed servlet stream.
     */
    private static final class CompressedServletOutputStream extends ServletOutputStream {
        
        /**
         * The gzip stream is created lazily, so no gzip bytes reach the client before the first
         * write, flush or close.
         */
        private GZIPOutputStream  _zipStream = null;
        private OutputStream      _realStream;
        private boolean           _closed = false;
        private WriteListener listener = null;

        /**
        * Constructor stores the response's output stream; the compressed stream is created on first use.
        * @param response the response whose output stream receives the compressed data
        * @exception IOException An input or output exception occurred
        */
        public CompressedServletOutputStream(HttpServletResponse response) throws IOException {
            // Getting the real output stream here commits the real response to stream mode.
            // getWriter on the real response is then no longer usable.
            _realStream = response.getOutputStream();
        }

        /** Returns the boolean value indicating if this stream is closed. */
        public boolean isClosed() {
            return _closed;
        }

        
        /** Initializes the compressed output stream if it isn't already initialized. */
        private void checkStreamInit() throws IOException {
            if (_zipStream == null)
                _zipStream = new GZIPOutputStream(_realStream);
        }

        
        @Override
        public void close() throws IOException {
            // The stream is initialized before the closed check. Closing a stream that was never
            // written still sends a complete gzip body, with header and trailer only.
            checkStreamInit();
            
            // A second close throws instead of being ignored. finish() checks isClosed() first to
            // avoid this.
            if (_closed) 
                throw new IOException( ResourceDictionary.getMessage(ALREADY_CLOSED, CompressionFilter.class, "close"));
            
            _closed = true;
            
            // This writes the gzip trailer and closes the real response stream.
            _zipStream.close();
        }

        
        @Override
        public void flush() throws IOException {
            // Flushing may create the gzip stream, so a flush before any write already sends the
            // gzip header.
            checkStreamInit();
            
            if (_closed)
                throw new IOException( ResourceDictionary.getMessage(ALREADY_CLOSED, CompressionFilter.class, "flush"));
            
                // flush the zip stream
            _zipStream.flush();
        }
        

        @Override
        public void write(int b) throws IOException {
            checkStreamInit();
            
            if (_closed)
                throw new IOException( ResourceDictionary.getMessage(ALREADY_CLOSED, CompressionFilter.class, "write to"));
            
                // write to the zip stream
            _zipStream.write((byte)b);
        }
        

        @Override
        public void write(byte b[]) throws IOException {
            // A null array throws NullPointerException at b.length.
            if (_closed) 
                throw new IOException( ResourceDictionary.getMessage(ALREADY_CLOSED, CompressionFilter.class, "write to"));
            
            // The three-argument form performs the stream initialization.
            write(b, 0, b.length);
        }
        

        @Override
        public void write(byte b[], int off, int len) throws IOException {
            checkStreamInit();
            
            if (_closed)
                throw new IOException( ResourceDictionary.getMessage(ALREADY_CLOSED, CompressionFilter.class, "write to"));
            
                // write to the zip stream
            _zipStream.write(b, off, len);
        }

        @Override
        public boolean isReady() {
            // This always reports ready. Writes go straight to the blocking response stream.
            return true;
        }

        @Override
        public void setWriteListener(WriteListener listener) {
            this.listener = listener;
        }
    }
}
