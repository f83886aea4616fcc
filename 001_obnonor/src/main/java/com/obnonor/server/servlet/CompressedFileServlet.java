/*
 * Serves web-application files, preferring a precompressed ".gz" sibling when the client's
 * Accept-Encoding mentions gzip. doGet rejects empty paths and paths into WEB-INF or META-INF, and
 * sets the content type from the uncompressed name. It then tries to open the .gz resource: a
 * matching timestamp answers 304, and otherwise the compressed bytes are streamed with
 * Content-Encoding gzip. When no compressed stream is obtained, the request is forwarded to the
 * plain file. POST is handled exactly like GET.
 */
package com.obnonor.server.servlet;

import jakarta.servlet.Servlet;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class CompressedFileServlet  extends HttpServlet  implements Servlet {
    
    private static final String CONTENT_ENCODING_ATTRIBUTE = "Content-Encoding";
    private static final String IF_MODIFIED_SINCE_HEADER = "If-Modified-Since";
    private static final String LAST_MODIFIED_HEADER = "Last-Modified";
    private static final String ACCEPT_ENCODING_HEADER = "accept-encoding";
    private static final String GZIP_CONTENT_ENCODING = "gzip";
    private static final String GZIP_FILE_EXTENSION = ".gz";
 
    protected void doGet(
       HttpServletRequest request, 
       HttpServletResponse response) throws ServletException, IOException
    {
       String requestedFile = request.getPathInfo();
       if (requestedFile == null || requestedFile.length() == 0 )
       {
           response.sendError(HttpServletResponse.SC_NOT_FOUND, requestedFile);
           return;
       }
       
       // Example: "\web-inf//./x" becomes "/web-inf//./x", then "/web-inf/./x", then "/web-inf/x",
       // and finally "/WEB-INF/X", which matches the prefix check; Locale.ROOT keeps the
       // upper-casing independent of the default locale.
       String normalizedPath = requestedFile.replace('\\', '/').replaceAll("/+", "/").replaceAll("/(\\./)+", "/").toUpperCase(Locale.ROOT);
       if (normalizedPath.startsWith("/WEB-INF/") || normalizedPath.startsWith("/META-INF/")
           || normalizedPath.equals("/WEB-INF") || normalizedPath.equals("/META-INF"))
       {
           response.sendError(HttpServletResponse.SC_NOT_FOUND);
           return;
       }
       
       String acceptEncoding = request.getHeader(ACCEPT_ENCODING_HEADER);
       long lastModifiedOnClient = request.getDateHeader(IF_MODIFIED_SINCE_HEADER);
       boolean acceptsGzip = false;

       // The MIME type comes from the requested name, not the .gz name, so x.js keeps its
       // JavaScript type.
       String mimeType = getServletContext().getMimeType(requestedFile);
       // This is a case-insensitive substring match, so a value such as "deflate, GZIP" selects
       // the compressed path.
       if (acceptEncoding != null && acceptEncoding.toLowerCase().indexOf(GZIP_CONTENT_ENCODING) > -1)
           acceptsGzip = true;
       
       if (mimeType != null)
       {
           response.setContentType(mimeType);
       }      
       
       InputStream resourceStream = null;
       String zippedFile  = requestedFile + GZIP_FILE_EXTENSION;
       if (acceptsGzip)
       {
           URL url = getServletContext().getResource(zippedFile);
           if (url != null)
           {   
               URLConnection urlConnection = url.openConnection();
               if (urlConnection != null)
               {
                   // Both times are divided by 1000 to compare whole seconds: a file time of 5789
                   // ms and a header time of 5000 ms both give 5, so the response is not modified.
                   long lastModified = urlConnection.getLastModified();
                   // Only a timestamp match to the second counts as unmodified. -1 means the client sent
                   // no If-Modified-Since header.
                   if (lastModifiedOnClient != -1 && lastModified / 1000 == lastModifiedOnClient / 1000)
                   {
                       response.sendError(HttpServletResponse.SC_NOT_MODIFIED);
                       return;
                   }
                 
                   resourceStream = urlConnection.getInputStream();
                   if (resourceStream != null)
                   {
                       response.setHeader(CONTENT_ENCODING_ATTRIBUTE, GZIP_CONTENT_ENCODING);
                       // Tells caches that the body varies with Accept-Encoding.
                       response.addHeader("Vary", "Accept-Encoding");
                       // URLConnection reports 0 when the time is unknown, in which case no
                       // Last-Modified header is sent.
                       if (lastModified != 0)
                           response.setDateHeader(LAST_MODIFIED_HEADER, lastModified);   
                   }
               }
           }
       }
       
       // no compressed version available; forward to the uncompressed file
       if (resourceStream == null)
       {
           // Reached when gzip is not accepted, no .gz resource exists, or no stream was obtained.
           request.getRequestDispatcher(requestedFile).forward(request, response);
           return;
       }
       
       try
       {
           // Copies one byte at a time until read returns -1, and the finally block closes the
           // input even if a write throws.
           for(int databyte = resourceStream.read(); databyte != -1; databyte = resourceStream.read())
           {
               if (databyte != -1)
                   response.getOutputStream().write(databyte);
           }
       }
       finally
       {
           resourceStream.close();
       }
       response.getOutputStream().flush();
       response.getOutputStream().close();
       
   }

    protected void doPost(
        HttpServletRequest request, 
        HttpServletResponse response) throws ServletException, IOException
    {
        doGet(request, response);
    }
}
