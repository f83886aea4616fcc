package com.obnonor.server.servlet.forwarder;

import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.servlet.util.DefaultHttpMessages;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.StringTokenizer;

public class RequestForwardingServiceImpl
    extends ServiceImpl
    implements RequestForwardingService {

    // =========================================================
    // CONSTANTS.
    // =========================================================
    private static final String FORM_ENCODED_TYPE = "application/x-www-form-urlencoded";

    /**
     * Renames a failed request's timing token, e.g. "/a.jsp-FAILURE(404,Not Found)".
     */
    private static final MessageFormat FAILED_TOKEN =
        new MessageFormat("{0}-FAILURE({1},{2})")
        ;

    // =========================================================
    // STATIC VARIABLES.
    // =========================================================
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("#,##0");

    private static final MessageFormat STATUS =
        new MessageFormat(
            ResourceDictionary.getMessage("statusDetails", RequestForwardingServiceImpl.class)
            )
            ;

    private static final String DESCRIPTION =
        ResourceDictionary.getMessage("serviceDescription", RequestForwardingServiceImpl.class)
        ;

    /**
     * Built eagerly at class load; the base constructor then derives the service name and meter.
     */
    private static RequestForwardingServiceImpl s_instance = new RequestForwardingServiceImpl();

    public static RequestForwardingServiceImpl getInstance() {
        return s_instance;
    }

    // =========================================================
    // INSTANCE VARIABLES.
    // =========================================================
    private PerformanceMeter _perfMeter = null;

    /**
     * Pages count every non-blank URL, even ones that then fail; errors also include blank URLs,
     * which are not pages.
     */
    private long _numPagesServed = 0;
    private long _numErrors = 0;

    // =========================================================
    // PRIVATE CONSTRUCTORS.
    // =========================================================
    private RequestForwardingServiceImpl() { }

    // =========================================================
    // PUBLIC, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    // ---------------------------------------------------------
    // From com.obnonor.server.servlet.forwarder.RequestForwardingService
    // ---------------------------------------------------------
    public void forward(String url,
		        ObnonorServletRequestWrapper request,
		        ObnonorServletResponseWrapper response)
        throws IOException, ServletException 
    {
        String tokenName = url;
        // With metering on, the query string is dropped so stats group by path, e.g. "/a.jsp?x=1"
        // is timed as "/a.jsp"; a leading "?" (index 0) keeps the whole URL.
        if (_perfMeter.isEnabled() && url != null) {
            int index = url.indexOf("?");
            if (index > 0) {
                tokenName = url.substring(0, index);
            }
        }
        Token token = _perfMeter.start(tokenName);
        boolean errorOccurred = false;
        boolean exceptionThrown = false;
        try {
            // A blank URL is not forwarded; the failure token then carries whatever status the
            // response already holds.
            if (url == null || url.trim().equals("")) {
                // --------------------------------------------------
                // An empty or null URL is counted as an error.
                // --------------------------------------------------
                errorOccurred = true;
            }
            else {
                // Counted before forwarding, so a forward that fails counts as both a page and an
                // error.
                synchronized (this) {
                    _numPagesServed += 1;
                }

                // --------------------------------------------------
                // If there are request parameters passed in using 
                // a get URL, then pull them out and place them in 
                // the request wrapper.  Also, if a form is encoded
                // in some fashion, then create the param map used
                // by forms and other handlers to access that data.
                // --------------------------------------------------
                url = extractRequestParametersFromQueryStringAndPostBody(url, request);

                // --------------------------------------------------
                // Now forward the request, thereby actually serving
                // the page.
                // --------------------------------------------------
                if (getLog().isDebug()) {
                    getLog().debug("RequestDispatcher.forward(\"" + url + "\");");
                }
                // The URL now has its query string removed; those parameters already sit in the
                // wrapper.
                RequestDispatcher rd = request.getRequestDispatcher(url);
                rd.forward(request, response);
                
                // --------------------------------------------------
                // Make sure stuff gets to the client ASAP.
                // --------------------------------------------------
                response.getWriter().flush();
                response.getOutputStream().flush();
                
                // --------------------------------------------------
                // Check for failures based on status code.
                // --------------------------------------------------
                if (response.getStatusCode() >= 400) {
                    if (getLog().isDebug()) {
                        getLog().debug("Status code is: " + response.getStatusCode());
                        getLog().debug("Status message is: " + response.getStatusMessage());
                    }
                    // A status of 400 or more counts as an error without an exception; the token
                    // takes the response's own code and message.
                    errorOccurred = true;
                }
            }
        }
        catch (ServletException e) {
            // Rethrown unchanged; the flags make finally record the failure as 500. Other
            // exceptions set neither flag, so they are neither counted as errors nor renamed.
            exceptionThrown = errorOccurred = true;
            throw e;
        }
        catch (IOException e) {
            exceptionThrown = errorOccurred = true;
            throw e;
        }
        finally {
            if (errorOccurred) {
                synchronized (this) {
                    _numErrors += 1;
                }
                if (exceptionThrown) {
                    token.setName(
                        FAILED_TOKEN.format(new String[] {
                            tokenName, 
                            String.valueOf(HttpServletResponse.SC_INTERNAL_SERVER_ERROR), 
                            DefaultHttpMessages.getMessage(HttpServletResponse.SC_INTERNAL_SERVER_ERROR) 
                        })
                        );
                } else {
                    token.setName(
                        FAILED_TOKEN.format(new String[] {
                            tokenName, 
                            String.valueOf(response.getStatusCode()), 
                            response.getStatusMessage()
                        })
                        );
                }
            }
            // Always stopped, whatever the outcome, so every call is timed once.
            _perfMeter.stop(token);
        }
    }

    // =========================================================
    // PROTECTED, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    // ---------------------------------------------------------
    // From com.obnonor.server.services.ServiceImpl
    // ---------------------------------------------------------
    protected String getStatusDetails() {
        // Grouped with the default locale, e.g. 1234567 becomes "1,234,567".
        String numPages;
        String numErrors;
        synchronized (this) {
            numPages = NUMBER_FORMAT.format(_numPagesServed);
            numErrors = NUMBER_FORMAT.format(_numErrors);
        }
        // The bundle pattern gets {0} pages served and {1} errors.
        return STATUS.format(new String[] { numPages, numErrors });
    }

    /**
     * forward() dereferences _perfMeter, so it throws NullPointerException unless start() has run
     * this first.
     */
    protected void init() throws ServiceException {
        _perfMeter = getPerformanceMeter();
    }

    // ---------------------------------------------------------
    // From com.obnonor.server.services.Service
    // ---------------------------------------------------------
    public String getDescription() {
        return DESCRIPTION;
    }

    // =========================================================
    // PRIVATE, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    private String extractRequestParametersFromQueryStringAndPostBody(String url, ObnonorServletRequestWrapper request)
        throws IOException 
    {
        // --------------------------------------------------
        // If there are request parameters passed in using 
        // a get URL, then pull them out and place them in 
        // the request wrapper.  Also, if a form is encoded
        // in some fashion, then create the param map used
        // by forms and other handlers to access that data.
        // --------------------------------------------------
        StringTokenizer toker = new StringTokenizer(url, "?");
        // Repeated "?" collapse into one delimiter; only text up to a second "?" becomes the query
        // string, e.g. "/a?x=1?y=2" gives "x=1".
        String actualUrl = toker.nextToken();
        if (!toker.hasMoreTokens()) {
            // --------------------------------------------------
            // The URL has no query string; only a form-encoded
            // body can carry parameters.
            // --------------------------------------------------
            if (isFormEncoded(request.getContentType())) {
                // The media type is matched without its parameters, such as a charset.
                String queryString = readQueryStringFromPostBody(request.getInputStream());
                request.readQueryStringIntoParameters(queryString, false);
            }
        }
        else {
            String queryString = toker.nextToken();
            // true marks these as URL (GET) parameters; body parameters are read with false.
            request.readQueryStringIntoParameters(queryString, true);

            // --------------------------------------------------
            // If there's a FORM action acting like a GET, i.e. 
            // the client preserved all parameters in the URL and
            // it was amalgamated with the ones in the form body,
            // then extract the query string and place it in the
            // request as non-GET params.
            // --------------------------------------------------
            if (isFormEncoded(request.getContentType())) {
                queryString = readQueryStringFromPostBody(request.getInputStream());
                request.readQueryStringIntoParameters(queryString, false);
            }
        }
        return actualUrl;
    }

    private static boolean isFormEncoded(String contentType) {
        if (contentType == null) {
            return false;
        }
        int semi = contentType.indexOf(';');
        String type = (semi >= 0 ? contentType.substring(0, semi) : contentType).trim();
        return FORM_ENCODED_TYPE.equalsIgnoreCase(type);
    }

    private String readQueryStringFromPostBody(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int read = -1;
        // The pooled buffer goes back in finally, even when reading fails, and is not used
        // afterwards.
        byte[] buf = ByteBufferPool.checkout(2048);
        try {
            // Reads to end of stream, holding the whole body in memory.
            while ((read = is.read(buf)) != -1) {
                baos.write(buf, 0, read);
            }
        } finally {
            ByteBufferPool.checkin(buf);
        }
        byte[] bytes = baos.toByteArray();
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        // Decoded with the platform default charset; an empty body already returned "".
        return new String(bytes);
    }
}
