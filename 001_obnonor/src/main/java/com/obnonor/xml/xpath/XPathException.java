package com.obnonor.xml.xpath;

/**
 * An XPath expression that cannot be compiled or evaluated.
 */
public class XPathException extends RuntimeException
{
    public XPathException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
