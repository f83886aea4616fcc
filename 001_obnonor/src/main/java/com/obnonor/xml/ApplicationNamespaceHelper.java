package com.obnonor.xml;

import com.obnonor.common.util.Configuration;

/**
 * The tags of the application's UI documents. An nxml application (an nfc application: client.xml
 * /client-app/launch-configuration/nfc true) has the root tag "nxml", any other "xal".
 */
public class ApplicationNamespaceHelper
{
    public static final String NXML_ROOT_TAG = "nxml";
    public static final String XAL_ROOT_TAG = "xal";

    private ApplicationNamespaceHelper()
    {
    }

    public static boolean isNxmlApp()
    {
        return Configuration.getBoolean("/client-app/launch-configuration/nfc", "client.xml", false);
    }

    public static String getUiDocRootTag()
    {
        return isNxmlApp() ? NXML_ROOT_TAG : XAL_ROOT_TAG;
    }

    /**
     * Whether the element is the root of a page: an "xal" or "nxml" element, whose children are
     * the page's content.
     */
    public static boolean isPageRootTag(Element element)
    {
        String name = element.getLocalName();
        return NXML_ROOT_TAG.equals(name) || XAL_ROOT_TAG.equals(name);
    }
}
