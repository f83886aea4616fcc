/*
 * Holds the restrictions read from a decrypted license document: disallowed service, listener and
 * messaging factory class names, a client name, a session limit and an expiration date. The
 * document constructor fills every field by evaluating fixed XPath expressions against the root
 * element. The no-argument constructor leaves all three sets empty, the limit unlimited and no
 * expiry. The is...Allowed checks are plain set lookups by class name, and isExpired compares the
 * current time with the stored end-of-day date.
 */
package com.obnonor.server.licensing;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * This class contains information about the licensing restrictions of
 * the current Obnonor Server instance.
 *
 */
public class License
{
    /**
     * Each path is evaluated relative to the license root. The three list paths yield elements
     * whose class attribute holds a class name.
     */
    private static final XPath DISALLOWED_SERVICES_XPATH =
            XPathFactory.createXPath("disallowed-services/service");
    private static final XPath DISALLOWED_LISTENERS_XPATH =
            XPathFactory.createXPath("disallowed-listeners/listener");
    private static final XPath DISALLOWED_MESSAGING_FACTORIES_XPATH =
            XPathFactory.createXPath("disallowed-messaging-factories/factory");
    private static final XPath CLIENT_NAME_XPATH =
            XPathFactory.createXPath("client-name");
    private static final XPath SESSION_LIMIT_XPATH =
            XPathFactory.createXPath("session-limit");
    private static final XPath EXPIRATION_DATE_XPATH =
            XPathFactory.createXPath("expires");

    private static Log s_log = LogFactory.getLog("Licensing");

    protected Set _disallowedServiceClasses = null;
    protected Set _disallowedMessagingFactoryClasses = null;
    protected Set _disallowedListenerClasses = null;

    protected Document _licenseDoc = null;

    protected String _clientName = null;
    /**
     * Besides being the default, this is what extractSessionLimit stores when the element text is
     * none in any letter case.
     */
    protected int _sessionLimit = Integer.MAX_VALUE; // for unlimited
    /**
     * Null means the license never expires; otherwise this holds the last millisecond of the
     * expiry day.
     */
    protected Date _expirationDate = null;

    /**
     * Used without a document: all three sets stay empty, so every class is allowed, and there is
     * neither an expiry nor a session cap.
     */
    License()
    {
        _disallowedServiceClasses = new HashSet();
        _disallowedMessagingFactoryClasses = new HashSet();
        _disallowedListenerClasses = new HashSet();
    }

    /**
     * A non-numeric session-limit text makes Integer.parseInt throw NumberFormatException out of
     * this constructor, while an unparseable expires text is only logged.
     */
    License(Document licenseDoc) {
        _licenseDoc = licenseDoc;

        _disallowedServiceClasses = new HashSet();
        _disallowedMessagingFactoryClasses = new HashSet();
        _disallowedListenerClasses = new HashSet();

        Element licenseRoot = licenseDoc.getRootElement();
        extractDisallowedServices(licenseRoot);
        extractDisallowedListeners(licenseRoot);
        extractDisallowedMessagingFactories(licenseRoot);
        extractClientName(licenseRoot);
        extractExpirationDate(licenseRoot);
        extractSessionLimit(licenseRoot);
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("Obnonor Server License:\n\n");
        b.append("\tClient Name         :").append(_clientName).append("\n");
        b.append("\tSession limit       :").append(_sessionLimit).append("\n");
        b.append("\tExpires             :").append(_expirationDate).append("\n");
        b.append("\tDisallowed Services :").append(_disallowedServiceClasses).append("\n");
        b.append("\tDisallowed Listeners:").append(_disallowedListenerClasses).append("\n");
        b.append("\tDisallowed Messaging Factories:")
         .append(_disallowedMessagingFactoryClasses).append("\n");
        return b.toString();
    }

    public int getSessionLimit()
    {
        return _sessionLimit;
    }

    public String getClientName()
    {
        return _clientName;
    }

    public Date getExpirationDate()
    {
        // Returns a copy, so a caller mutating the Date it receives cannot move the stored expiry.
        if (_expirationDate == null) {
            return _expirationDate;
        }

        return (Date) _expirationDate.clone();
    }

    public Set getDisallowedServiceClasses()
    {
        return _disallowedServiceClasses;
    }

    public Set getDisallowedListenerClasses()
    {
        return _disallowedListenerClasses;
    }

    public Set getDisallowedMessagingFactoryClasses()
    {
        return _disallowedMessagingFactoryClasses;
    }

    /**
     * The lookup is by exact class name string; any name not listed in the license, including
     * null, counts as allowed.
     */
    protected boolean isServiceAllowed(String serviceClassName)
    {
        return !_disallowedServiceClasses.contains(serviceClassName);
    }

    protected boolean isListenerAllowed(String listenerClassName)
    {
        return !_disallowedListenerClasses.contains(listenerClassName);
    }

    protected boolean isMessagingFactoryAllowed(String factoryClassName)
    {
        return !_disallowedMessagingFactoryClasses.contains(factoryClassName);
    }

    protected boolean isExpired()
    {
        if (_expirationDate == null) {
            return false;
        }

        Date now = new Date();
        // after is strict, so the license still counts as valid during its final stored
        // millisecond. With the end-of-day adjustment, that covers the whole expiry day.
        return now.after(_expirationDate);
    }

    private void extractDisallowedServices(Element licenseRoot) {
        // Every matching element adds its class attribute. Repeated names collapse into one set
        // entry, and no match leaves the set empty.
        Vector disallowedServices = DISALLOWED_SERVICES_XPATH.evaluate(licenseRoot);
        for (int i = 0; i < disallowedServices.size(); i++) {
            Element e = (Element) disallowedServices.get(i);
            _disallowedServiceClasses.add(e.getAttribute("class"));
        }
    }

    private void extractDisallowedListeners(Element licenseRoot) {
        Vector disallowedListeners = DISALLOWED_LISTENERS_XPATH.evaluate(licenseRoot);
        for (int i = 0; i < disallowedListeners.size(); i++) {
            Element e = (Element) disallowedListeners.get(i);
            _disallowedListenerClasses.add(e.getAttribute("class"));
        }
    }

    private void extractDisallowedMessagingFactories(Element licenseRoot) {
        Vector disallowedMessagingFactories
                = DISALLOWED_MESSAGING_FACTORIES_XPATH.evaluate(licenseRoot);
        for (int i = 0; i < disallowedMessagingFactories.size(); i++) {
            Element e = (Element) disallowedMessagingFactories.get(i);
            _disallowedMessagingFactoryClasses.add(e.getAttribute("class"));
        }
    }

    private void extractClientName(Element licenseRoot) {
        Element clientNameE = CLIENT_NAME_XPATH.evaluateAsElement(licenseRoot);
        _clientName = clientNameE.getFirstTextChild();
    }

    private void extractSessionLimit(Element licenseRoot) {
        Element sessionLimitE = SESSION_LIMIT_XPATH.evaluateAsElement(licenseRoot);
        // The text none, compared ignoring case, means unlimited. Anything else must be a decimal
        // int; for example, 25 gives a limit of 25.
        String temp = sessionLimitE.getFirstTextChild();

        if (temp.equalsIgnoreCase("none")) {
            _sessionLimit = Integer.MAX_VALUE;
        }
        else {
            _sessionLimit = Integer.parseInt(temp);
        }
    }

    private void extractExpirationDate(Element licenseRoot) {
        Element expirationE = EXPIRATION_DATE_XPATH.evaluateAsElement(licenseRoot);
        String expirationStr = expirationE.getFirstTextChild();
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");

        try {
            // Null, empty or never, in any case, all mean no expiry.
            if (expirationStr == null || expirationStr.equals("") ||
                                            expirationStr.equalsIgnoreCase("never")) {
                _expirationDate = null;
            } 
            else {
                // The parsed value is midnight local time. Adding 24*3600*1000-1 = 86,399,999 ms
                // moves it to 23:59:59.999 of the same day on a day of ordinary length.
                _expirationDate = formatter.parse(expirationStr);
                // set the expiration date to the end of the day
                _expirationDate = new Date(_expirationDate.getTime() + (24 * 3600 * 1000) - 1);
            }
        }
        catch (ParseException e) {
            // The ParseException is logged and not rethrown, leaving _expirationDate at its
            // initial null, so isExpired returns false.
            s_log.exception(e);
        }
    }
}
