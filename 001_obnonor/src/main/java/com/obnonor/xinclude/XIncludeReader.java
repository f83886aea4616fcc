package com.obnonor.xinclude;

import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.NamespaceConstants;

import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads XML with its XInclude elements (namespace http://www.w3.org/2001/XInclude) resolved: each
 * &lt;xi:include href=".." [parse="text"]/&gt; is replaced by the text of the resource at href (an URL,
 * or a file path), as XML with its declaration dropped or, with parse="text", as escaped text. When
 * the resource cannot be read, the content of the include's &lt;xi:fallback&gt; takes its place. The
 * whole input is read at the first read.
 */
public class XIncludeReader extends FilterReader
{
    private static final Pattern DECLARATION = Pattern.compile("xmlns:([\\w.-]+)\\s*=\\s*[\"']" + Pattern.quote(NamespaceConstants.XINCLUDE_NAMESPACE) + "[\"']");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern XML_DECLARATION = Pattern.compile("^\\s*<\\?xml[^>]*\\?>");

    private Reader _resolved = null;

    public XIncludeReader(Reader in)
    {
        super(in);
    }

    public int read() throws IOException
    {
        return resolved().read();
    }

    public int read(char[] buff, int off, int len) throws IOException
    {
        return resolved().read(buff, off, len);
    }

    public long skip(long n) throws IOException
    {
        return resolved().skip(n);
    }

    public boolean ready() throws IOException
    {
        return resolved().ready();
    }

    public boolean markSupported()
    {
        return false;
    }

    private Reader resolved() throws IOException
    {
        if (_resolved == null)
            _resolved = new StringReader(resolve(readAll(in)));
        return _resolved;
    }

    private static String readAll(Reader reader) throws IOException
    {
        StringBuffer buff = new StringBuffer();
        char[] chars = new char[4096];
        for (int n = reader.read(chars); n >= 0; n = reader.read(chars))
            buff.append(chars, 0, n);
        return buff.toString();
    }

    /**
     * The XML with the include elements of the prefixes bound to the XInclude namespace replaced.
     */
    static String resolve(String xml) throws IOException
    {
        Matcher declarations = DECLARATION.matcher(xml);
        while (declarations.find())
            xml = resolve(xml, declarations.group(1));
        return xml;
    }

    private static String resolve(String xml, String prefix) throws IOException
    {
        String open = "<" + prefix + ":include";
        String close = "</" + prefix + ":include>";
        StringBuffer out = new StringBuffer();
        int from = 0;
        for (int start = xml.indexOf(open, from); start >= 0; start = xml.indexOf(open, from))
        {
            int tagEnd = xml.indexOf('>', start);
            if (tagEnd < 0)
                break;
            boolean empty = xml.charAt(tagEnd - 1) == '/';
            int end = empty ? tagEnd + 1 : xml.indexOf(close, tagEnd);
            if (end < 0)
                break;
            String fallback = empty ? null : fallback(xml.substring(tagEnd + 1, end), prefix);
            if (!empty)
                end += close.length();

            String href = null;
            boolean text = false;
            Matcher attributes = ATTRIBUTE.matcher(xml.substring(start + open.length(), empty ? tagEnd - 1 : tagEnd));
            while (attributes.find())
            {
                String value = attributes.group(3) != null ? attributes.group(3) : attributes.group(4);
                if (attributes.group(1).equals("href"))
                    href = value;
                else if (attributes.group(1).equals("parse"))
                    text = value.equals("text");
            }

            out.append(xml, from, start);
            out.append(include(href, text, fallback));
            from = end;
        }
        out.append(xml.substring(from));
        return out.toString();
    }

    private static String fallback(String content, String prefix)
    {
        int start = content.indexOf("<" + prefix + ":fallback");
        if (start < 0)
            return null;
        int tagEnd = content.indexOf('>', start);
        if (content.charAt(tagEnd - 1) == '/')
            return "";
        int end = content.indexOf("</" + prefix + ":fallback>", tagEnd);
        return end < 0 ? null : content.substring(tagEnd + 1, end);
    }

    private static String include(String href, boolean text, String fallback) throws IOException
    {
        String content;
        try
        {
            content = readAll(new InputStreamReader(open(href), "UTF-8"));
        }
        catch (IOException e)
        {
            if (fallback != null)
                return fallback;
            throw e;
        }
        if (text)
            return content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return resolve(XML_DECLARATION.matcher(content).replaceFirst(""));
    }

    private static InputStream open(String href) throws IOException
    {
        if (href == null)
            throw new IOException(ResourceDictionary.getMessage("missingHref", XIncludeReader.class));
        if (href.indexOf(':') > 1)
            return new URL(href).openStream();
        return new java.io.FileInputStream(href);
    }
}
