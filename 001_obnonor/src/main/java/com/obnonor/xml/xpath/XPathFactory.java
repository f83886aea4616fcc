package com.obnonor.xml.xpath;

/**
 * Compiles XPath 1.0 expressions over the object model. Name tests without a prefix match
 * elements and attributes by local name, whatever their namespace. As a shorthand, a predicate
 * right after a slash ("//[@id='a']") applies to any element ("//*[@id='a']").
 */
public class XPathFactory
{
    private XPathFactory()
    {
    }

    /**
     * @throws XPathException when the expression is not valid
     */
    public static XPath createXPath(String expression)
    {
        return new XPath(expression);
    }
}
