// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.netservice;

import com.obnonor.xml.Document;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Stand-in for the client runtime host (not rebuilt here): the answer to a request, read whole.
 * A gzip Content-Encoding is undone by the RequestService before; any other is left for the
 * caller to undo.
 */
public class HttpResponse
{
    private int _responseCode;
    private Map _headers;
    private byte[] _content;

    /**
     * @param headers header name (lower case) to its value
     */
    public HttpResponse(int responseCode, Map headers, byte[] content)
    {
        _responseCode = responseCode;
        _headers = headers;
        _content = content;
    }

    public int getResponseCode()
    {
        return _responseCode;
    }

    public String getHeader(String name)
    {
        return name == null ? null : (String) _headers.get(name.toLowerCase());
    }

    public byte[] getContent()
    {
        return _content;
    }

    /**
     * The body as a stream; null when the answer has no body (a void call).
     */
    public InputStream getInputStream()
    {
        return _content == null || _content.length == 0 ? null : new ByteArrayInputStream(_content);
    }

    /**
     * The body parsed as an XML document (UTF-8).
     */
    public Document toDocument() throws ParserException
    {
        try
        {
            return ParserFactory.getParser().parseXml(new InputStreamReader(new ByteArrayInputStream(_content == null ? new byte[0] : _content), "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
