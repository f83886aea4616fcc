/*
 * Checks XPath over the model: XPathFactory compiles an expression once, and it is then evaluated
 * against a document or element as a Vector of nodes, or as a string, an element or a double.
 */
package com.obnonor.xml.xpath;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import org.junit.jupiter.api.Test;

import java.util.Vector;

class XPathTest
{
    @Test
    void evaluatesOverTheModel() throws Exception
    {
        Document doc = ParserFactory.getParser().parseXml(
            "<csp:nxml xmlns:csp=\"http://obnonor.com/protocol\"><message topic=\"t\">hi<x id=\"x\" n=\"2\"/></message></csp:nxml>");
        Element message = (Element)doc.getRootElement().getChildAt(0);

        // names match by local name whatever the namespace
        assertEquals("t", XPathFactory.createXPath("/nxml/message/@topic").evaluateAsString(doc));
        Vector attributes = XPathFactory.createXPath("message/@topic").evaluate(doc.getRootElement());
        assertEquals("t", ((Attribute)attributes.firstElement()).getValue());
        Vector texts = XPathFactory.createXPath("text()").evaluate(message);
        assertEquals("hi", ((Text)texts.firstElement()).getText());
        // A step with a predicate but no name test matches any element, so this finds x by its n
        // attribute.
        assertSame(message.getChildAt(1), XPathFactory.createXPath(".//[@n='2']").evaluateAsElement(doc));
        assertSame(message.getChildAt(1), XPathFactory.createXPath("id('x')").evaluateAsElement(doc));
        // The attribute text "2" is converted to the number 2.0.
        assertEquals(2.0, XPathFactory.createXPath("//x/@n").evaluateAsDouble(doc));
        // An expression that matches nothing gives null as a string.
        assertNull(XPathFactory.createXPath("/nxml/absent").evaluateAsString(doc));
        // A syntax error is found when the expression is compiled, not when it is evaluated.
        assertThrows(XPathException.class, () -> XPathFactory.createXPath("/a[@"));
    }
}
