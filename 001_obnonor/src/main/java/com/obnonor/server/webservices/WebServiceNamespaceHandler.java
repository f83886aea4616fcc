/*
 * Turns each web-service element of a configuration document into a web service registered with
 * the broker singleton. receiveDispatch checks the tag and its required name attribute, resolves
 * the WSDL from the wsdlUrl attribute or from the wsdlPath resource inside the web application,
 * and optionally builds a scratch directory from the scratchDir pattern. It then calls the
 * broker's quiet create methods, so a name already registered is only logged and a failure while
 * preparing the service is logged rather than thrown.
 */
package com.obnonor.server.webservices;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.webservices.WebServiceException;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

/**
 * This handles the tags used to create web services
 */
public class WebServiceNamespaceHandler extends NamespaceHandler
{
    private static final String WS_TAG = "web-service";
    private static final String NAME_ATTRIBUTE = "name";
    private static final String WSDL_URL_ATTRIBUTE = "wsdlUrl";
    private static final String WSDL_PATH_ATTRIBUTE = "wsdlPath";
    private static final String SCRATCH_DIR_ATTRIBUTE = "scratchDir";

    public WebServiceNamespaceHandler()
    {
    }

    /**
     * Only the web-service tag is claimed; receiveDispatch still rejects any other local name it
     * is handed.
     */
    public boolean isTagHandled(String tagName)
    {
        return WS_TAG.equals(tagName);
    }

    public void receiveDispatch(Element element, DocumentRegistry registry) throws ObnonorException
    {
        if (element == null)
            return;

        WebServiceBrokerImpl broker = WebServiceBrokerImpl.getInstance();

        if (!WS_TAG.equals(element.getLocalName()))
            throw new WebServiceException("WebServiceBroker encountered an unknown tag: " + element.getLocalName());

        String name = element.getAttribute(NAME_ATTRIBUTE);
        if (name == null)
            throw new WebServiceException("WebServiceBroker encountered a tag without the required \"" +
                NAME_ATTRIBUTE + "\" attribute");

        String url = element.getAttribute(WSDL_URL_ATTRIBUTE);
        String path = element.getAttribute(WSDL_PATH_ATTRIBUTE);

        if (url == null && path == null)
            throw new WebServiceException("WebServiceBroker encountered a tag that does not specify the WSDL location." +
                "  Either the \"" + WSDL_PATH_ATTRIBUTE + "\" or the \"" +
                WSDL_URL_ATTRIBUTE + "\" attribute is required.");

        URL wsdl = null;
        try
        {
            // When both attributes are present, wsdlUrl wins and wsdlPath is ignored.
            if (url != null)
            {
                wsdl = new URL(url);
            }
            else
            {
                // path must not be null at this point
                wsdl = ContextHome.getServletContext().getResource(path);

                // The servlet context returns null when nothing exists at the path, and throws
                // MalformedURLException for a path not starting with a slash, which the catch
                // below reports.
                if (wsdl == null)
                    throw new WebServiceException("No WSDL at WSDL path location: " + path);
            }
        }
        catch (MalformedURLException e)
        {
            throw new WebServiceException("Malformed WSDL URL", e);
        }

        String scratchDir = element.getAttribute(SCRATCH_DIR_ATTRIBUTE);
        if (scratchDir != null && scratchDir.trim().length() > 0)
        {
            scratchDir = scratchDir.trim();

            // figure out what the actual location is
            String realPathOfWebapp = ContextHome.getServletContext().getRealPath("/"); // May return null
            if (realPathOfWebapp == null)
                realPathOfWebapp = "./";

            // In the pattern {0} is the webapp root and {1} the service name, e.g. "{0}/tmp/{1}"
            // with root "/srv/app/" and name "Weather" gives "/srv/app//tmp/Weather".
            File dir = new File(MessageFormat.format(scratchDir, new String[] {realPathOfWebapp, name}));

            broker.createWebServiceQuietly(name, wsdl, dir);
        }
        else
        {
            // Without a scratch directory the broker derives one from its configured default
            // directory format.
            broker.createWebServiceQuietly(name, wsdl);
        }
    }
}
