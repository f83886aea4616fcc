// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.netservice;

import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): a request to send through the
 * RequestService. It is a GET, or a POST once it has content, unless a method is set.
 */
public class HttpRequest
{
    private String _url;
    private String _method = null;
    private Vector _headerNames = new Vector();
    private Vector _headerValues = new Vector();
    private byte[] _content = null;

    public HttpRequest(String url)
    {
        _url = url;
    }

    public String getUrl()
    {
        return _url;
    }

    /**
     * Adds a header; an existing header of that name stays.
     */
    public void addHeader(String name, String value)
    {
        _headerNames.addElement(name);
        _headerValues.addElement(value);
    }

    /**
     * Sets a header, replacing those of that name.
     */
    public void setHeader(String name, String value)
    {
        for (int i = _headerNames.size() - 1; i >= 0; i--)
        {
            if (((String) _headerNames.elementAt(i)).equalsIgnoreCase(name))
            {
                _headerNames.removeElementAt(i);
                _headerValues.removeElementAt(i);
            }
        }
        addHeader(name, value);
    }

    public String[] getHeaderNames()
    {
        String[] names = new String[_headerNames.size()];
        _headerNames.copyInto(names);
        return names;
    }

    public String[] getHeaderValues()
    {
        String[] values = new String[_headerValues.size()];
        _headerValues.copyInto(values);
        return values;
    }

    public void setContent(byte[] content)
    {
        _content = content;
    }

    public byte[] getContent()
    {
        return _content;
    }

    public void setRequestMethod(String method)
    {
        _method = method;
    }

    public String getRequestMethod()
    {
        if (_method != null)
            return _method;
        return _content == null ? "GET" : "POST";
    }
}
