/*
 * Holds the process-wide License in static state and answers licensing questions against it. init
 * installs a SimpleLicenseDecrypter and then looks for a license in order: a resource inside the
 * web application, then a file named by a server-wide property, and finally a DefaultLicense when
 * neither yields one. Each source goes through createLicense, which parses an outer XML file,
 * decrypts the text of its license-key element and parses the result as the inner license
 * document. The query methods all delegate to s_license, so one of the init methods must run
 * first; deinit clears both static fields.
 */
package com.obnonor.server.licensing;

import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.server.clustering.appnode.AppNode;
import com.obnonor.server.clustering.appnode.AppNodeManager;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import jakarta.servlet.ServletContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class LicenseManager {
    /**
     * These three messages are resolved once, when the class is initialized, from the resource
     * dictionary keyed by this class.
     */
    public static final
            String MISSING_LICENSE_MESSAGE = ResourceDictionary.getMessage("missingLicense", 
															   LicenseManager.class);
    public static final
            String LICENSE_EXPIRED_MESSAGE = ResourceDictionary.getMessage("licenseExpired", 
                                                               LicenseManager.class);
    public static final
            String LICENSE_EXCEEDED_MESSAGE = ResourceDictionary.getMessage("licenseExceeded", 
                                                               LicenseManager.class);

    /**
     * Names a property whose value is a path passed to ServletContext.getResourceAsStream, so it
     * is resolved inside the deployed web application.
     */
    private static final
            String LICENSE_FILE_PROPERTY_NAME = "ObnonorServer.licenseXmlLocation";
    /**
     * Names a property whose value is a file system path opened with FileInputStream.
     */
    private static final
            String SERVER_WIDE_LICENSE_FILE_PROPERTY_NAME = "Obnonor.conf.license.xml";
    /**
     * The encrypted key is read from a license-key child of the outer file's root element.
     */
    private static final
            XPath LICENSE_KEY_XPATH = XPathFactory.createXPath("license-key");

    /**
     * Message keys looked up in the resource dictionary for log output. Each is passed the license
     * file name, and two of them also get a second value.
     */
    private static final
            String LICENSE_FILE_XML_MSGID = "licenseFileDoc";
    private static final
            String WEBAPP_LICENSE_MISSING_MSGID = "webappLicenseMissing";
    private static final
            String SERVER_WIDE_LICENSE_MISSING_MSGID = "serverWideLicenseMissing";
    private static final
            String RUNTIME_EX_READING_WEBAPP_LICENSE_MSGID =
                                                            "runtimeExceptionReadingWebappLicense";
    private static final
            String RUNTIME_EX_READING_SERVERWIDE_LICENSE_MSGID =
                                                          "runtimeExceptionReadingServerWideLicense";
    private static final
            String INVALID_LICENSE_FILE_XML_MSGID = "invalidLicenseFileXml";
    private static final
            String NULL_LICENSE_KEY_ELEMENT_MSGID = "nullLicenseKeyElement";
    private static final
            String LICENSE_KEY_DECRYPTION_FAILED_MSGID = "licenseKeyDecryptionFailed";
    private static final
            String LICENSE_KEY_PARSING_FAILED_MSGID = "licenseKeyParsingFailed";

    /**
     * The decrypter is typed as the LicenseDecrypter interface, so createLicense works with
     * whichever implementation an init method assigns here.
     */
    private static LicenseDecrypter s_decrypter = null;
    private static License s_license = null;

    private static Log s_log = LogFactory.getLog("Licensing");

    /**
     * The Class overloads compare by getName, the binary name, so a nested class must appear in
     * the license with a $ separator.
     */
    public static boolean isServiceAllowed(Class serviceClass) {
        return isServiceAllowed(serviceClass.getName());
    }

    public static boolean isListenerAllowed(Class listenerClass) {
        return isListenerAllowed(listenerClass.getName());
    }

    public static boolean isMessagingFactoryAllowed(Class messagingFactoryClass) {
        return isMessagingFactoryAllowed(messagingFactoryClass.getName());
    }

    /**
     * Throws NullPointerException if called before any init method or after deinit, since
     * s_license is null then.
     */
    public static boolean isServiceAllowed(String serviceClass) {
        return s_license.isServiceAllowed(serviceClass);
    }

    public static boolean isListenerAllowed(String listenerClass) {
        return s_license.isListenerAllowed(listenerClass);
    }

    public static boolean isMessagingFactoryAllowed(String messagingFactoryClass) {
        return s_license.isMessagingFactoryAllowed(messagingFactoryClass);
    }

    public static boolean isLicenseExpired() {
        return s_license.isExpired();
    }

    /**
     * Counts sessions on this node, plus those reported by each remote app node when an
     * AppNodeManager service is registered. For example, a limit of 10 with 6 local sessions and
     * remote nodes holding 3 and 1 gives 10. Because the comparison is >=, the limit counts as
     * reached as soon as the total equals it.
     */
    public static boolean isSessionLimitReached() {
        int sessionLimit = s_license.getSessionLimit();
        AppNodeManager appNodeManager = (AppNodeManager)ServiceManager.getServiceByName("AppNodeManager");
        int totalSessionCount = ServiceManager.getSessionManager().getSessionCount();

        // Without the AppNodeManager service, only local sessions are counted.
        if (appNodeManager != null) {
            Iterator iter = appNodeManager.getRemoteAppNodes().iterator();
            while (iter.hasNext()) {
                AppNode appNode = (AppNode)iter.next();
                totalSessionCount += appNode.getSessionCount();
            }
        }

        return totalSessionCount >= sessionLimit;
    }

    public static void init() {
        // The decrypter is set before any license is read, because createLicense uses it.
        s_decrypter = new SimpleLicenseDecrypter();
        s_license = initializeWebappLicense();

        // A webapp license, when found and valid, takes priority; the server-wide file is read
        // only when that attempt produced null.
        if (s_license == null) {
            s_license = initializeServerWideLicense();
        }

        // Null here means no source produced a license, whether it was missing or unreadable. The
        // DefaultLicense fallback keeps s_license non-null for the query methods.
        if (s_license == null) {
            s_license = new DefaultLicense();
            s_log.info( MISSING_LICENSE_MESSAGE );
        }

        if (s_log.isDebug()) {
            s_log.debug(s_license.toString());
        }
    }

    public static void deinit() {
        s_license = null;
        s_decrypter = null;
    }

    public static License getLicense() {
        return s_license;
    }

    /**
     * Skips every license source and installs DefaultLicense directly.
     */
    public static void initWithDefaultLicense() {
        s_decrypter = new SimpleLicenseDecrypter();
        s_license = new DefaultLicense();
    }

    public static void initWithUnitTestLicense() {
        s_decrypter = new SimpleLicenseDecrypter();
        String licensePath = PropertiesLoader.getProperty("UnitTest.licenseXml");

        // When the property is unset, s_license keeps whatever value it held before this call.
        if (licensePath != null) {
            InputStream is = LicenseManager.class.getClassLoader().getResourceAsStream(licensePath);
            s_log.info("Creating license from " + licensePath);
            s_license = createLicense(is, licensePath);
        }
    }

    /**
     * Attempts to read the Obnonor license that governs this webapp.
     */
    private static License initializeWebappLicense() {
        // Every failure path returns null rather than throwing: no servlet context, no such
        // resource, a RuntimeException while reading, or createLicense returning null.
        String licenseFile = PropertiesLoader.getProperty(LICENSE_FILE_PROPERTY_NAME);

        try {
            ServletContext context = ContextHome.getServletContext();

            if (context == null) {
                // no servlet context; fall back to the server-wide license
                return null;
            }

            // The servlet container resolves the path relative to the web application root.
            InputStream is = context.getResourceAsStream(licenseFile);

            if (is == null) {
                if (s_log.isDebug()) {
                    s_log.debug(ResourceDictionary.getMessage(WEBAPP_LICENSE_MISSING_MSGID,
                                                              LicenseManager.class, licenseFile));
                }
                return null;
            }

            return createLicense(is, licenseFile);
        }
        catch (RuntimeException e) {
            // log an error and return null
            s_log.exception(ResourceDictionary.getMessage(
                                                        RUNTIME_EX_READING_WEBAPP_LICENSE_MSGID,
                                                        LicenseManager.class, licenseFile), e);
            return null;
        }
    }

    /**
     * Attempts to read the server-wide Obnonor license.  This logic assumes
     * that the license XML file resides somewhere on the file system that
     * the appserver can read.
     */
    private static License initializeServerWideLicense() {
        // When the property is unset, no stream is opened and null is returned without any log
        // entry.
        String licenseFile = PropertiesLoader.getProperty(
                                                       SERVER_WIDE_LICENSE_FILE_PROPERTY_NAME);
        License license = null;

        try {
            InputStream is = null;

            if (licenseFile != null) {
                is = new FileInputStream(new File(licenseFile));
            }

            if (is != null) {
                license = createLicense(is, licenseFile);
            }
        }
        catch (FileNotFoundException e) {
            // A configured path that does not exist ends up here: it is logged, and null is
            // returned so init falls back to DefaultLicense.
            s_log.exception(
                            ResourceDictionary.getMessage(SERVER_WIDE_LICENSE_MISSING_MSGID,
                                                          LicenseManager.class, licenseFile), e);
        }
        catch (RuntimeException e) {
            // log an error and return null
            s_log.exception(ResourceDictionary.getMessage(
                                                       RUNTIME_EX_READING_SERVERWIDE_LICENSE_MSGID,
                                                       LicenseManager.class, licenseFile), e);
        }

        return license;
    }

    /**
     * Two parses are involved: first the outer file, then the decrypted key text. ParserException
     * and UnsupportedEncodingException are logged and yield null. Other exceptions propagate to
     * the caller, such as a RuntimeException from the decrypter or from the License constructor.
     */
    private static License createLicense(InputStream is, String licenseFile) {
        Document licenseFileDoc = null;
        License license = null;

        try {
            licenseFileDoc = ParserFactory.getParser().parseXml(new InputStreamReader(is));
        }
        catch (ParserException e) {
            s_log.exception(ResourceDictionary.getMessage(INVALID_LICENSE_FILE_XML_MSGID,
                                                          LicenseManager.class, licenseFile), e);
        }

        try {
            if (licenseFileDoc != null) {
                // The whole outer document is serialized only when debug logging is on.
                if (s_log.isDebug()) {
                    s_log.debug(ResourceDictionary.getMessage(LICENSE_FILE_XML_MSGID,
                                                              LicenseManager.class,
                                                              new String[]{
                                                                      licenseFile,
                                                                      licenseFileDoc.toXmlWithoutAutoAssignedIds(true)
                                                              }));
                }

                Element encryptedKeyElement =
                        LICENSE_KEY_XPATH.evaluateAsElement(licenseFileDoc.getRootElement());
                if (encryptedKeyElement != null) {
                    String encryptedKey = encryptedKeyElement.getFirstTextChild();
                    // The decrypted text must itself be a license XML document, and its root is
                    // what the License constructor reads.
                    String decryptedKey = s_decrypter.decrypt(encryptedKey);
                    Document licenseDoc = ParserFactory.getParser().parseXml(decryptedKey);
                    license = new License(licenseDoc);
                }
                else {
                    s_log.error(ResourceDictionary.getMessage(NULL_LICENSE_KEY_ELEMENT_MSGID,
                                                              LicenseManager.class,
                                                              new String[]{
                                                                      licenseFile,
                                                                      LICENSE_KEY_XPATH.getExpression()
                                                              }));
                }
            }
        }
        catch (UnsupportedEncodingException e) {
            s_log.exception(ResourceDictionary.getMessage(LICENSE_KEY_DECRYPTION_FAILED_MSGID,
                                                          LicenseManager.class, licenseFile), e);
        }
        catch (ParserException e) {
            s_log.exception(ResourceDictionary.getMessage(LICENSE_KEY_PARSING_FAILED_MSGID,
                                                          LicenseManager.class, licenseFile), e);
        }

        // Null when the outer XML failed to parse, the license-key element was missing, or
        // decoding or parsing the key failed.
        return license;
    }
}
