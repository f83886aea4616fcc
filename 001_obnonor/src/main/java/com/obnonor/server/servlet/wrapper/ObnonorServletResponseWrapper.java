package com.obnonor.server.servlet.wrapper;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.servlet.util.DefaultHttpMessages;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.DocumentRegistry;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wrapper on the servlet response object that provides additional
 * functionality required by Obnonor.
 */
public class ObnonorServletResponseWrapper
        extends HttpServletResponseWrapper
        implements EncodingConstants
{
    /** Prefix of the textual boundary between parts. */
    private static final String BOUNDARY_PREFIX = "++++++++++++++++";

    /**
     * The format is read from Configuration once, at class load. {0} receives the boundary.
     */
    private static final MessageFormat CONTENT_TYPE_HEADER =
            new MessageFormat(Configuration.getString("/server/response-content-type-format",
                    "multipart/mixed; boundary={0}; charset=UTF-8"));

    private static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * SimpleDateFormat keeps per-call state in the instance, so every use of this shared instance
     * is synchronized on it.
     */
    private static final SimpleDateFormat RFC822_SECTION_5_1 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);

    private static Log s_logger = LogFactory.getLog("ObnonorServletResponseWrapper");

    static {
        // A failure is only logged so that class initialisation completes. Dates would then format
        // in the default time zone.
        try {
            RFC822_SECTION_5_1.setTimeZone(GMT_ZONE);
        } catch (Throwable t) {
            s_logger.exception(t);
        }
    }

    /** The original response been wrapped */
    private ServletResponse _underlyingResponse = null;

    /** The ServletOutputStream that will be used to write to the underlying response */
    private MultipartServletOutputStreamWrapper _outputStreamWrapper = null;

    private PrintWriter _outputStreamWriter = null;

    /** The textual boundary string between parts being written to this response stream */
    private String _boundary = null;

    /** The response code for this HTTP response. Default is 200*/
    private int _statusCode = SC_OK;

    /** The status message */
    private String _statusMessage = "OK";

    /**
     * These flags are only stored and returned; this class does not act on them.
     */
    private boolean _isThisResponseAPushConnection = false;

    private boolean _isSessionTimedOut = false;

    private boolean _isSessionRejected = false;

    private boolean _isClientSideInvalidation = false;

    public ObnonorServletResponseWrapper(HttpServletResponse response, HttpServletRequest request) {
        super(response);
        // The boundary is sixteen '+' followed by a unique id, so each response gets a distinct
        // boundary.
        _boundary = BOUNDARY_PREFIX + UidProvider.createId();

        _underlyingResponse = response;
        // With the default format and an id "abc", this gives "multipart/mixed;
        // boundary=++++++++++++++++abc; charset=UTF-8".
        String contentType = CONTENT_TYPE_HEADER.format(new String[]{_boundary});
        //If there is a request header "X-Accept-Multipart" and its set to 'false', then
        //a plain text content type gets used instead of the multipart one.
        if ("false".equals(request.getHeader("X-Accept-Multipart")))
            contentType = "text/plain; charset=UTF-8";
        // The type is set on the underlying response directly, because setContentType of this
        // wrapper only writes a part header.
        _underlyingResponse.setContentType(contentType);
        try {
            // On IOException the error is only logged, and _outputStreamWrapper and
            // _outputStreamWriter stay null.
            _outputStreamWrapper = MultipartServletOutputStreamWrapperFactory.getWrapper(response.getOutputStream(),
                    _boundary);

            // UTF-8 here matches the charset declared in both content types above. The PrintWriter
            // does not flush by itself; flushBuffer or an explicit flush is needed.
            OutputStreamWriter osWriter = new OutputStreamWriter(_outputStreamWrapper, "UTF-8");
            _outputStreamWriter = new PrintWriter(osWriter);
        } catch (IOException e) {
            s_logger.exception(e);
        }
    }

    /***
     * Call flush() on the stream wrapper
     * @throws IOException
     */
    public void flushBuffer() throws IOException
    {
        _outputStreamWriter.flush();
        _outputStreamWrapper.flush();
    }

    /**
     * Get the buffer output size
     */
    public int getBufferSize()
    {
        return _outputStreamWrapper.getBufferSize();
    }

    /**
     * Get the Output Stream
     * @return the _outputStreamWrapper
     */
    public ServletOutputStream getOutputStream()
    {
        return _outputStreamWrapper;
    }

    /**
     * Get the writer on the output stream
     * @return the _outputStreamWriter
     */
    public PrintWriter getWriter()
    {
        return _outputStreamWriter;
    }

    /**
     * Reset the output stream
     */
    public void reset()
    {
        // Only the multipart stream is reset. The status fields and the content type already set
        // on the underlying response stay as they are.
        _outputStreamWrapper.reset();
    }

    /**
     * Reset the buffer in the output stream
     */
    public void resetBuffer()
    {
        _outputStreamWrapper.resetBuffer();
    }

    /**
     * Add a "date" header to the response
     * @param name Name of the header
     * @param value Long value of the date
     */
    public void addDateHeader(String name, long value)
    {
        // This is synchronized because the formatter is shared by all instances and threads.
        synchronized (RFC822_SECTION_5_1) {
            addHeader(name, RFC822_SECTION_5_1.format(new Date(value)));
        }
    }

    /**
     * Add a header to the underlying Obnonor response stream.
     * @param name The header name
     * @param value The value of the header
     */
    public void addHeader(String name, String value)
    {
        try {
            // The header goes to the current part, not to the HTTP headers. A WrapperException is
            // logged and the header is dropped.
            _outputStreamWrapper.addHeaderForPart(name, value);
        } catch (WrapperException e) {
            s_logger.exception(e);
        }
    }

    /**
     * Add an integer header value for the associated part in the underlying Obnonor response stream.
     * @param name The header name
     * @param value The integer value of the header
     */
    public void addIntHeader(String name, int value)
    {
        addHeader(name, String.valueOf(value));
    }

    /**
     * Set a "date" header to a RFC 822 Section 5.1 date expressed in
     * GMT.  Converts the long value provided to a
     * Date, formats it, and sets the header.
     * 
     * @param name The header name
     * @param value The long date value for the header
     */
    public void setDateHeader(String name, long value)
    {
        synchronized (RFC822_SECTION_5_1) {
            setHeader(name, RFC822_SECTION_5_1.format(new Date(value)));
        }
    }

    /**
     * Set a header value for the associated part in the underlying Obnonor response stream.
     * @param name The header name
     * @param value The value of the header
     */
    public void setHeader(String name, String value)
    {
        try {
            _outputStreamWrapper.setHeaderForPart(name, value);
        } catch (WrapperException e) {
            s_logger.exception(e);
        }
    }

    /**
     * Set an integer header value for the associated part in the underlying Obnonor response stream.
     * @param name The header name
     * @param value The integer value of the header
     */
    public void setIntHeader(String name, int value)
    {
        setHeader(name, String.valueOf(value));
    }

    /**
     * Get the response object from which this response was created
     * @return the _response
     */
    public ServletResponse getResponse()
    {
        return _underlyingResponse;
    }

    /** 
     * Set the value of the Content-Length header
     * @param value The value of the Content-Length in header
     */
    public void setContentLength(int value)
    {
        // Content-Length becomes a part header; the length of the HTTP response itself is left
        // unset.
        setHeader("Content-Length", String.valueOf(value));
    }

    /** 
     * Set the value of the Content-Length header
     * @param value The value of the Content-Length in header
     */
    public void setContentLengthLong(long value)
    {
        setHeader("Content-Length", String.valueOf(value));
    }

    /** 
     * Set the value of the Content-Type header
     * @param value The value of the Content-Type in header
     */
    public void setContentType(String value)
    {
        setHeader("Content-Type", value);
    }

    /**
     * Set the response object from which this response was created
     * @param response The _response to set
     */
    public void setResponse(ServletResponse response)
    {
        // Only _underlyingResponse changes. The response given to super is kept, and setStatus and
        // sendError still go to it.
        _underlyingResponse = response;
    }

    /**
     * Set the status of this response. This method keeps
     * track of the response code and status message.
     * @param statusCode Http Status Code
     * @param message Http Status Message
     */
    public void setStatus(int statusCode, String message)
    {
        // The status is tracked here so that getStatusCode and getStatusMessage can report it
        // after it is sent.
        _statusCode = statusCode;
        _statusMessage = message;
        // The servlet API no longer takes a status message; the message is only kept here.
        super.setStatus(statusCode);
    }

    /**
     * Set the status of this response. This method keeps
     * track of the response code and the default status message.
     * @param statusCode Http Status Code
     */
    public void setStatus(int statusCode)
    {
        _statusCode = statusCode;
        _statusMessage = DefaultHttpMessages.getMessage(statusCode);
        super.setStatus(statusCode);
    }

    /**
     * Keeps track of error status and sends the error.
     * @param statusCode Http Status Code
     * @throws IOException
     */
    public void sendError(int statusCode)
            throws IOException
    {
        _statusCode = statusCode;
        _statusMessage = DefaultHttpMessages.getMessage(statusCode);
        super.sendError(statusCode);
    } // End sendError()

    /**
     * Keeps track of error status and sends the error.
     * @param statusCode Http Status Code
     * @param message Http Status Message
     * @throws IOException
     */
    public void sendError(int statusCode, String message)
            throws IOException
    {
        _statusCode = statusCode;
        _statusMessage = message;
        super.sendError(statusCode, message);
    } // End sendError()

    /**
     * Set up for capturing of the part (implemented by
     * ObnonorServletResponseWrapper) that is to be DOM-absorbed because
     * an top-level or xincluded DOM is to be constructed for this part
     * within the server
     *
     * @param dp - The loader which will keep track of this DOM
     * @param docPrefix - The docprefix relative to which this DOM is to be cached
     * @param timeoutMilliSecs - The timeout attributed to this DOM
     */
    public void setUpDomAbsorption(DocumentRegistry dp,
                                   String docPrefix,
                                   long timeoutMilliSecs)
            throws IOException
    {
        _outputStreamWrapper.setUpDomAbsorptionForCurrentPart(dp,
                docPrefix,
                timeoutMilliSecs);
    }

    /**
     * Set up for capturing of the part (implemented by
     * ObnonorServletResponseWrapper) that became an xinclude node in
     * the current part being streamed to/from this request/response.
     *
     * @param dp The <code>DocumentRegistry</code> loader
     * @param docPrefix
     */
    public void setUpXincludeDomAbsorption(DocumentRegistry dp,
                                           String docPrefix,
                                           String xincludeId,
                                           long timeoutMilliSecs)
            throws IOException
    {
        _outputStreamWrapper.setUpXincludeDomAbsorptionForCurrentPart(dp,
                docPrefix,
                xincludeId,
                timeoutMilliSecs);
    }

    /**
     * Passes the exception on to the DOM absorber of the output stream.
     */
    public void propogateExceptionToDomAbsorber(IOException ioex)
    {
        _outputStreamWrapper.propogateExceptionToDomAbsorber(ioex);
    }

    /***
     * Get the response status code for this response
     * @return The status code for this response
     */
    public int getStatusCode()
    {
        return _statusCode;
    }

    /***
     * Get the status message for the response code
     * @return The status message for this response code
     */
    public String getStatusMessage()
    {
        return _statusMessage;
    }

    public void setIsThisResponseAPushConnection(boolean isPush) {
        _isThisResponseAPushConnection = isPush;
    }

    public boolean isThisResponseAPushConnection() {
        return _isThisResponseAPushConnection;
    }

    public void setIsSessionTimedOut(boolean isTimeout) {
        _isSessionTimedOut = isTimeout;
    }

    public boolean isSessionTimedOut() {
        return _isSessionTimedOut;
    }

    public void setIsSessionRejected(boolean isRejected) {
        _isSessionRejected = isRejected;
    }

    public boolean isSessionRejected() {
        return _isSessionRejected;
    }

    public void setIsClientSideInvalidation(boolean val) {
        _isClientSideInvalidation = val;
    }

    public boolean isClientSideInvalidation() {
        return _isClientSideInvalidation;
    }

}
