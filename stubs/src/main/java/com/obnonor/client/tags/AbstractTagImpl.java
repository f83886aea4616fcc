// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.xml.InvalidXmlException;
import com.obnonor.util.Log;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.AttributeChangeEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

/**
 * Stand-in for the client runtime host (not rebuilt here): the handler of one XAL tag in the UI
 * document. The UI content handler creates it for the element, gives it the session and the
 * element, calls init(), and then hands it the element's attribute changes.
 */
public class AbstractTagImpl
{
    private ClientSession _session;
    private Element _element;

    public void setSession(ClientSession session)
    {
        _session = session;
    }

    public ClientSession getSession()
    {
        return _session;
    }

    public void setElement(Element element)
    {
        _element = element;
    }

    public Element getElement()
    {
        return _element;
    }

    public void init()
    {
    }

    /**
     * The UI object that shows the tag, or null for a tag that shows nothing.
     */
    public Object getPeer()
    {
        return null;
    }

    public void onAttributeSet(AttributeChangeEvent event)
    {
    }

    public void onAttributeRemoved(AttributeChangeEvent event)
    {
    }

    protected Log getLog()
    {
        return getSession().getLogProvider().getLog("Tags");
    }

    /**
     * The URL as the session's request service sends it: relative URLs are made absolute against
     * the application URL.
     */
    protected String createQualifiedUrlAsString(String url) throws MalformedURLException
    {
        return new URL(getSession().getRequestService().qualifyUrl(url)).toString();
    }

    /**
     * Hands each attribute of the element to onAttributeSet, as if it had just been set.
     */
    protected void parseInitialAttributes(Element element)
    {
        for (Enumeration e = element.getAttributeNames(); e.hasMoreElements();)
        {
            String name = (String) e.nextElement();
            onAttributeSet(new AttributeChangeEvent(element, name, null, element.getAttribute(name)));
        }
    }

    /**
     * Runs the handler that the element names in the attribute (for example onCommand), if any.
     */
    protected Object fireEvent(String attributeName, ClientEvent event)
    {
        String handler = getElement().getAttribute(attributeName);
        if (handler == null)
            return null;
        return getSession().getEventHandler().fireEvent(attributeName, handler, getElement(), event);
    }

    protected InvalidXmlException constructInvalidXmlException(String attributeName, String value, Element element,
                                                               Throwable cause)
    {
        return new InvalidXmlException("badAttributeWithRootCause",
                new String[] {attributeName, value, cause == null ? "" : String.valueOf(cause.getMessage()),
                              element == null ? "" : element.toXml(false), ""}, cause);
    }

    /**
     * Reports a bad attribute value to the session, which logs it.
     */
    protected void reportInvalidXmlException(String attributeName, String value, Element element, Throwable cause)
    {
        getSession().handleException(14, constructInvalidXmlException(attributeName, value, element, cause));
    }
}
