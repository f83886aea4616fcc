/*
 * Gathers namespace URIs as string constants; as fields of an interface each is implicitly public,
 * static and final, and any class implementing it can use them unqualified.
 */
package com.obnonor.xml;

/**
 * The namespaces the processing parse and its handlers know.
 */
public interface NamespaceConstants
{
    String PROTOCOL_NAMESPACE = "http://obnonor.com/protocol";
    String RELIABLE_MESSAGING_NAMESPACE = "http://obnonor.com/reliableMessaging";
    String XMODIFY_NAMESPACE = "http://openxal.org/core/xmodify";
    String MACRO_NAMESPACE = "http://openxal.org/core/macro";
    String MCO_NAMESPACE = "http://openxal.org/core/mco";
    String UI_NAMESPACE = "http://openxal.org/ui/java";
    String XINCLUDE_NAMESPACE = "http://www.w3.org/2001/XInclude";
}
