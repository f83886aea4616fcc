package com.obnonor.server.webservices;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.webservices.WebServiceException;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.UidProviderHome;
import com.obnonor.xml.events.DocumentListener;

import jakarta.servlet.ServletContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The default implementation of a WebServiceBroker
 */
public class WebServiceBrokerImpl extends ServiceImpl implements WebServiceBroker
{
    private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription", WebServiceBrokerImpl.class);
    private static final MessageFormat METER_TOTAL_PREP_TIME = new MessageFormat(ResourceDictionary.getMessage("totalPrepTime", WebServiceBrokerImpl.class));
    /**
     * Pattern arguments are {0} the webapp's real path and {1} the service name; for example,
     * "/srv/app" and "Stock" give "/srv/app/WEB-INF/WebServices/Stock".
     */
    private static final MessageFormat DEFAULT_DIR_FORMAT = new MessageFormat
        (Configuration.getString("/server/web-service-broker/default-dir-format", "{0}/WEB-INF/WebServices/{1}"));

    /**
     * Created eagerly when the class loads. The constructor is private, so this is the only
     * broker.
     */
    private static final WebServiceBrokerImpl s_instance = new WebServiceBrokerImpl();
    
    /**
     * @return  The one global web service broker instance
     */
    public static WebServiceBrokerImpl getInstance()
    {
        return s_instance;
    }

    /**
     * Maps service name to WebService. An entry is added only after prepareForUse succeeds, and
     * nothing in this class removes one.
     */
    private Map _nameToWebService;


    //-----------------------------------------------------------------------------------------------------------------
    // Bean stuff.
    //-----------------------------------------------------------------------------------------------------------------
    private WebServiceBrokerImpl()
    {
        _nameToWebService = Collections.synchronizedMap(new HashMap());
    }

    //-----------------------------------------------------------------------------------------------------------------
    // com.obnonor.server.services.ServiceImpl implementation.
    //-----------------------------------------------------------------------------------------------------------------
    public String getDescription()
    {
        return DESCRIPTION;
    }

    /**
     * Writes one tab-indented line per registered service, giving its name and quoted WSDL URL.
     * With no services, only the header line is returned.
     */
    protected String getStatusDetails()
    {
        StringBuffer buff = new StringBuffer("Available Web Services:");

        synchronized (_nameToWebService)
        {
            Iterator i = _nameToWebService.keySet().iterator();
            while (i.hasNext())
            {
                String key = (String)i.next();
                WebService service = (WebService)_nameToWebService.get(key);

                buff.append("\n\t").append(key).append("   wsdlUrl=\"").append(service.getWsdlUrl().toExternalForm()).append("\"");
            }
        }

        return buff.toString();
    }

    /**
     * If the configured resource is absent, no services are registered and no error is raised.
     * Services are created as a side effect of parsing, not by this method directly.
     */
    protected void init() throws ServiceException
    {
        String location = Configuration.getString("/server/web-service-broker/config-location",
            "/WEB-INF/obnonor-webservices.xml");
        ServletContext context = ContextHome.getServletContext();

        // see if the file exists
        InputStream is = context.getResourceAsStream(location);
        if (is != null)
        {
            // parse the file to register the web services
            try
            {
                ExtendedParser parser = (ExtendedParser)ParserFactory.getParser();
                // Parsing with processing needs a registry even though no documents are kept. The
                // mock registry supplies a uid provider and empty lookups.
                parser.parseXmlWithProcessing(new InputStreamReader(is), new MockDocumentRegistry());
            }
            catch (ParserException e)
            {
                // A parser failure fails the whole service initialization rather than skipping the
                // bad entry.
                throw new ServiceException("initializationFailure", "WebServiceBroker", e);
            }
            finally
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    // nothing more can be done here
                }
            }
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // WebServiceBroker implementation.
    //-----------------------------------------------------------------------------------------------------------------

    // Similar behavior as createWebServiceQuietly(name, wsdlUrl) but with clearer messaging when exceptions are thrown.
    public void createWebService(String name, URL wsdlUrl) throws WebServiceException
    {
        createWebService(name, wsdlUrl, true);
    }

    // Similar behavior as createWebServiceQuietly(name, wsdlUrl, dir) but with clearer messaging when exceptions are thrown.
    public void createWebService(String name, URL wsdlUrl, File dir) throws WebServiceException
    {
        createWebService(name, wsdlUrl, dir, true);
    }

    // Returns the port (a proxy object for the remote service).
    public Object getServicePort(String name) throws WebServiceException
    {
        return getWebService(name).getServicePort();
    }

    // Returns a proxy object for the remote service.
    public Object getServicePort(String name, URL endpoint) throws WebServiceException
    {
        return getWebService(name).getServicePort(endpoint);
    }

    // Returns the port (a proxy object for the remote service).
    public Object getServicePort(String name, String portClassName) throws WebServiceException
    {
        return getWebService(name).getServicePort(portClassName);
    }

    // Returns a proxy object for the remote service.
    public Object getServicePort(String name, String portClassName, URL endpoint) throws WebServiceException
    {
        return getWebService(name).getServicePort(portClassName, endpoint);
    }

    // Returns an array of ports (proxy objects for the remote service).
    public Object[] getServicePorts(String name) throws WebServiceException
    {
        return getWebService(name).getServicePorts();
    }

    // Returns an array of proxy objects for the remote service. Note that all ports have the same endpoint in our case.
    public Object[] getServicePorts(String name, URL endpoint) throws WebServiceException
    {
        return getWebService(name).getServicePorts(endpoint);
    }

    // Returns the service.
    public Object getService(String name) throws WebServiceException
    {
        return getWebService(name).getService();
    }

    // Same as createWebService(name, wsdlUrl) but logs exceptions instead of throwing them.
    public void createWebServiceQuietly(String name, URL wsdlUrl) throws WebServiceException
    {
        createWebService(name, wsdlUrl, false);
    }

    // Same as createWebService(name, wsdlUrl, dir) but logs exceptions instead of throwing them.
    public void createWebServiceQuietly(String name, URL wsdlUrl, File dir) throws WebServiceException
    {
        createWebService(name, wsdlUrl, dir, false);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Helpers.
    //-----------------------------------------------------------------------------------------------------------------
    // This allows access to the backing web service implementation.
    public WebService getWebService(String name) throws WebServiceException
    {
        // Null means the name was never created, or its preparation failed in quiet mode and
        // nothing was stored.
        WebService service = (WebService)_nameToWebService.get(name);
        if (service == null)
            throw new WebServiceException("unknownService", name);

        return service;
    }

    // Similar behavior as createWebServiceQuietly(name, wsdlUrl) but with clearer messaging when exceptions are thrown.
    public void createWebService(String name, URL wsdlUrl, boolean throwExceptions) throws WebServiceException
    {
        // Setup the dir where generated classes are placed.
        String realPathOfWebapp = ContextHome.getServletContext().getRealPath("/"); // May return null
        // getRealPath returns null when the container cannot map the webapp to a directory. The
        // fallback makes the default dir relative to the process working directory.
        if (realPathOfWebapp == null)
            realPathOfWebapp = "./";

        String path = DEFAULT_DIR_FORMAT.format(new String[]{realPathOfWebapp, name});
        File dir = new File(path);
        createWebService(name, wsdlUrl, dir, throwExceptions);
    }

    // Similar behavior as createWebServiceQuietly(name, wsdlUrl, dir) but with clearer messaging when exceptions are thrown.
    private void createWebService(String name, URL wsdlUrl, File dir, boolean throwExceptions) throws WebServiceException
    {
        // The meter label includes the service name. The token is stopped in the finally block,
        // including on the early return for an existing service.
        Token token = getPerformanceMeter().start(METER_TOTAL_PREP_TIME.format(new String[] {name}));

        try
        {
            // Interned names give one shared monitor per distinct name, so concurrent creates of
            // the same service run one at a time. Creates of different names do not block each
            // other.
            WebService service = null;

            // Lock on the service name in case we need to create it.
            synchronized (name.intern())
            {
                // Keeps us from producing a duplicate webservice in the case that two separate users call the broker with the same ws simultaneously.
                if (_nameToWebService.containsKey(name))
                {
                    // The existing service is kept, and the new wsdlUrl and dir are ignored. This
                    // returns without error even when throwExceptions is true.
                    service = (WebService)_nameToWebService.get(name);
                    getLog().info("This service (" + name + ") is defined in the container's classpath and may not be reloaded.");
                    return;
                }

                // The service is not visible to lookups until it has been prepared and put into
                // the map below.
                service = new WebService(name, wsdlUrl, dir, getPerformanceMeter());

                // Configure the service (get the classes we need and such).
                try
                {
                    service.prepareForUse();
                }
                catch (Exception e)
                {
                    // In quiet mode the failure is only logged and the name stays unregistered, so
                    // a later call for the same name tries again.
                    if (throwExceptions)
                        throw new WebServiceException("couldntObtainClasses", name, e);
                    else
                    {
                        getLog().exception(e);
                        return;
                    }
                }

                _nameToWebService.put(name, service);
            }
        }
        finally // Always stop the metering token, whichever way the work above ended.
        {
            getPerformanceMeter().stop(token);
        }
    }

    /**
     * Supports only what parsing the config file needs. Every mutating call and every listener
     * call throws UnsupportedOperationException, and the name lookups always report nothing found.
     */
    private static final class MockDocumentRegistry implements DocumentRegistry, UidProviderHome
    {
        public UidProvider getUidProvider()
        {
            // Returns a new provider on each call, built without a session id, unlike
            // BasicDocumentRegistry's.
            return new UidProvider();
        }

        public Document getUiDocument()
        {
            return null;
        }

        public Document findDocument(String name)
        {
            return null;
        }

        public void registerDocument(DocumentLocation location, String name, Document doc)
        {
            throw new UnsupportedOperationException();
        }

        public String findDocumentName(Document doc)
        {
            throw new UnsupportedOperationException();
        }

        public DocumentLocation findDocumentLocation(Document doc)
        {
            throw new UnsupportedOperationException();
        }

        public Document unregisterDocument(String name)
        {
            throw new UnsupportedOperationException();
        }

        public String[] getDocumentNames(DocumentLocation loc)
        {
            return new String[0];
        }

        public String[] getUserDocumentNames(DocumentLocation loc)
        {
            return new String[0];
        }

        public void addDocumentListener(DocumentListener listener)
        {
            throw new UnsupportedOperationException();
        }

        public boolean removeDocumentListener(DocumentListener listener)
        {
            throw new UnsupportedOperationException();
        }
    }
}
