/*
 * Keeps a class-wide registry that maps component keys to MessagingFactory objects, and defines
 * the abstract factory those objects implement. On first use, initializeClass reads the configured
 * factory implementations, filters them by license and clustering settings, and picks a default
 * implementation. Each implementation holds one or more configured instances, and each instance
 * has its own key set. getFactory(key) resolves a key to an instance that lists it, or else to the
 * default. It creates and initializes that factory once and caches it per key, both for later
 * calls and for shutdownMessaging. Concrete factories supply the dispatcher and receiver, and the
 * base class times each call with a performance meter kept per instance.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterImpl;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.Text;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 *
 * A MessagingFactory creates Dispatcher instances for sending messages and
 * Receivers for receiving messages.  Additionally, MessagingFactory creates
 * Requesters and Responders for request-response communication.
 *
 */
public abstract class MessagingFactory implements MessagingConstants
{
    ////////////////////////////////////////////////////////////////
    // 
    // Static instance retrieval and management...
    // 
    ////////////////////////////////////////////////////////////////
    private static final String FACTORY_IMPLEMENTATION_XPATH =
        "/server/messaging/factory-implementation";
    /**
     * Attribute path naming the default implementation class; initializeClass supplies a fallback
     * class name for when the attribute is absent.
     */
    private static final String DEFAULT_MESSAGING_FACTORY_XPATH =
        "/server/messaging/default-factory-implementation/@class";
    
    /**
     * Both XPaths are evaluated relative to an implementation or instance element, not from the
     * document root.
     */
    private static final XPath FACTORY_INSTANCE_XPATH =
        XPathFactory.createXPath("factory-instance");    
    private static final XPath KEYS_XPATH =
        XPathFactory.createXPath("keys/key/text()");
    
    /**
     * The only implementation that is accepted when clustering is turned off in the server
     * configuration.
     */
    private final static String IN_MEMORY_FACTORY_CLASS = 
        "com.obnonor.server.messaging.inmemory.InMemoryMessagingFactory";
    
    /**
     * These are resource keys resolved through ResourceDictionary, not message text.
     */
    private static final String MSG_NO_NAMED_FACTORY =
        "noNamedFactory";
    private static final String MSG_NAMED_FACTORY_CORRESPONDS_TO_CLASS =
        "namedFactoryCorrespondsToClass";
    private final static String MSG_FACTORY_SHUTDOWN_FAILURE =
        "factoryShutdownFailure";
    private final static String FACTORY_NOT_ALLOWED_BY_LICENSE =
        "factoryNotAllowedByLicense";
    
    private final static String MSG_STATIC_FACTORY_PERF_METER_NAME =
        ResourceDictionary.getMessage("staticFactoryPerfMeterName",
                                      MessagingFactory.class);
    
    /**
     * Cache from key to factory, in which several keys may map to the same factory object. It is
     * guarded by the class lock, because every method that touches it is static synchronized or is
     * called only from one.
     */
    private final static Map s_nameToFactory = new HashMap(20);
    /**
     * The accepted implementations. Because this is a HashSet, getFactory(key) scans them in no
     * configured order.
     */
    private final static Set s_implementations = new HashSet(20);
    private final static PerformanceMeter s_perfMeter =
        new PerformanceMeterImpl(MSG_STATIC_FACTORY_PERF_METER_NAME);
    
    /**
     * Set only after initializeClass succeeds, so a start that throws is retried on the next
     * getFactory call.
     */
    private static boolean s_initialized = false;
    private static FactoryImplementation s_defaultFactory = null;
    /**
     * Must be read before any FactoryImplementation is built, because each constructor compares
     * its class attribute with it.
     */
    private static String s_defaultFactoryClassName = null;
    
    /**
     * Retrieve or create a MessagingFactory for use with a particular
     * component.
     *
     * @param key a uniquely identifying key for the component for which
     *        this factory will be used
     *
     * @return a MessagingFactory
     */
    public synchronized static MessagingFactory getFactory(String key)
        throws MessagingComponentCreationException
    {
        if (!s_initialized)
        {
            initializeClass();
        }
        
        // Each key gets its own meter entry; for example, the key "orders" is timed as
        // "getFactory(orders)".
        StringBuffer perfMeterName = new StringBuffer("getFactory(");
        perfMeterName.append(key).append(")");
        final Token token = s_perfMeter.start(perfMeterName.toString());
        try
        {
            // A cached key returns at once, so each key is matched against the configuration only
            // once.
            if (s_nameToFactory.containsKey(key))
            {
                return (MessagingFactory)s_nameToFactory.get(key);
            }
            else
            { 
                FactoryImplementation impl = null;
                
                // The loop stops at the first implementation that lists the key. If two
                // implementations list it, which one wins depends on HashSet iteration order.
                for (final Iterator i = s_implementations.iterator();
                    ((impl == null) && (i.hasNext()));)
                {
                    final FactoryImplementation current =
                        (FactoryImplementation)i.next();
                    if (current.isServicingKey(key))
                    {
                        impl = current;
                    }
                }
                
                if (impl != null)
                {
                    final MessagingFactory factory =
                        impl.getFactoryForKey(key);                 
                    s_nameToFactory.put(key, factory);
                    if (s_log.isDebug())
                    {
                        s_log.debug(
                                ResourceDictionary.getMessage(
                                   MSG_NAMED_FACTORY_CORRESPONDS_TO_CLASS,
                                   MessagingFactory.class,
                                   new String[] { key, impl.getClassName() }));
                    }

                    return factory;
                }
                else
                {
                    // Keys that no implementation lists fall back to the default factory and are
                    // cached too, so later calls skip the scan. The call re-enters the class lock,
                    // which Java allows, and records its own nested meter entry.
                    final MessagingFactory defaultFactory = getFactory();
                    s_nameToFactory.put(key, defaultFactory);
                    if (s_log.isDebug())
                    {
                        s_log.debug(ResourceDictionary.getMessage(
                            MSG_NO_NAMED_FACTORY,
                            MessagingFactory.class,
                            key));
                    }
                    return defaultFactory;
                }
            }
        }
        finally
        {
            // Stopped in finally so that returns and exceptions still close the timing.
            s_perfMeter.stop(token);
        }
    }
    
    /**
     * Retrieve or create a default MessagingFactory to be used by all
     * components which don't have a specific factory assigned.
     *
     * @return a MessagingFactory
     */
    public synchronized static MessagingFactory getFactory()
        throws MessagingComponentCreationException
    {
        if (!s_initialized)
        {
            initializeClass();
        }
        
        final Token token = s_perfMeter.start("getFactory()");
        try
        {
            // Returns the factory of the default instance, creating and initializing it on the
            // first call.
            return s_defaultFactory.getDefaultFactory();
        }
        finally
        {
            s_perfMeter.stop(token);
        }
    }
    
    /**
     * Walks the key cache that getFactory(key) fills; a factory that was never cached under a key
     * is not visited.
     */
    public static synchronized void shutdownMessaging()
    {
        // Tracks the factories already handled, so a factory mapped to several keys is shut down
        // once.
        final Set set = new HashSet();
        for (final Iterator i = s_nameToFactory.keySet().iterator();
            i.hasNext();)
        {
            final String key = (String)i.next();
            final MessagingFactory factory =
                (MessagingFactory)s_nameToFactory.get(key);
            
            if (!set.contains(factory))
            {
                try
                {
                    factory.shutdown();
                }
                catch (Throwable t)
                {
                    // A failure is logged with its key and the loop goes on, so one failing
                    // factory does not stop the others from shutting down.
                    s_log.exception(
                        ResourceDictionary.getMessage(MSG_FACTORY_SHUTDOWN_FAILURE,
                                                      MessagingFactory.class,
                                                      key),
                        t);
                }
                // Added even after a failure, so the same factory is not tried again under another
                // key.
                set.add(factory);
            }
        }
    }
    
    private static void initializeClass()
        throws MessagingComponentCreationException
    {
        // Repeats the callers' check, so a second call cannot add the implementations again.
        if (!s_initialized)
        {
            // Read the name of the default factory implementation class...
            s_defaultFactoryClassName =
                Configuration.getStringFromConfig(
                    DEFAULT_MESSAGING_FACTORY_XPATH,
                    "obnonor.xml",
                    "com.obnonor.server.messaging.jgroups.JGMessagingFactory");
            
            // The first accepted implementation, used as the default when none matches the
            // configured default class name.
            FactoryImplementation firstImpl = null;
            // Build the list of implementations...
            final List implementations = Configuration.getElements(
                                  FACTORY_IMPLEMENTATION_XPATH,
                                  "obnonor.xml");
            for (final Iterator i = implementations.iterator(); i.hasNext();)
            {
                final Element element = (Element)i.next();
                final String factoryClassName = element.getAttribute("class");
                s_log.debug("Found FactoryImplementation: " + element);
                
                // First, make sure that the factory is allowed by the
                // license...
                if (!LicenseManager.isMessagingFactoryAllowed(factoryClassName))
                {
                    s_log.info(
                        ResourceDictionary.getMessage(
                            FACTORY_NOT_ALLOWED_BY_LICENSE,
                            MessagingFactory.class,
                            factoryClassName));
                    // Implementations the license rejects are skipped before they are built, so
                    // their instance elements are never read.
                    continue;
                }
                
                // Now, make sure that clustered messaging is enabled by the
                // server config file...
                if (!ClusteringConfiguration.isClusteringEnabledByConfigSetting())
                {
                    // With clustering disabled only the in-memory factory is used
                    if ( !factoryClassName.equals(IN_MEMORY_FACTORY_CLASS) )
                    {
                        // With clustering off, every other class is dropped here without a log
                        // entry.
                        continue;
                    }
                }
                
                // The constructor parses the instance elements and throws if the class attribute
                // or every factory-instance child is missing. Such an exception leaves
                // initializeClass with s_initialized still false.
                FactoryImplementation current = new FactoryImplementation(element);
                if (firstImpl == null)
                {
                    firstImpl = current;
                }
                
                s_implementations.add(current);
                
                // If several implementations match the default class name, the last one in
                // configuration order wins.
                if (current.isDefaultImplementation())
                {
                    s_defaultFactory = current;
                }
            }
            
            if (firstImpl == null)
            {
                // Reached when the configuration lists no implementation or every one was filtered
                // out, for example when only clustered classes are listed and clustering is off.
                throw new MessagingComponentCreationException(
                    "noFactoryImplementationsSpecified");
            }

            if (s_defaultFactory == null)
            {
                s_defaultFactory = firstImpl;
                // Marked as well so that isDefaultImplementation agrees with s_defaultFactory.
                s_defaultFactory.setAsDefault();
            }
            
            s_initialized = true;
        }
    }

    //////////////////////////////////////////////////////////////////
    // 
    // Configured factory implementations and instances...
    // 
    ////////////////////////////////////////////////////////////////    
    private static final class FactoryImplementation
    {
        /**
         * Instances are kept in a HashSet, so key lookups across them do not follow configured
         * order either.
         */
        private Set _instances = new HashSet(20);
        private Element _implementationElement = null;
        private boolean _default = false;
        private FactoryInstance _defaultInstance = null;
        private String _className = null;
        /**
         * Loaded lazily by getFactoryClass and kept once it passes the type check.
         */
        private Class _class = null;
        
        public FactoryImplementation(Element implementationElement)
        {
            _implementationElement = implementationElement;
            _className = _implementationElement.getAttribute("class");
            
            if (_className == null)
            {
                // This constructor throws the exception without declaring it, so
                // MessagingComponentCreationException is unchecked and propagates straight out of
                // initializeClass.
                throw new MessagingComponentCreationException(
                    "classNameNotSpecified", implementationElement.toString());
            }
            
            if (s_defaultFactoryClassName.equals(_className))
            {
                _default = true;
            }
            
            final Vector instanceElements =
                FACTORY_INSTANCE_XPATH.evaluate(implementationElement);
            
            FactoryInstance firstInstance = null;
            
            // Counts factory-instance elements in document order from 0; the index later names the
            // instance's performance meter.
            int index = 0;
            
            for (Enumeration e = instanceElements.elements(); e.hasMoreElements();)
            {
                final Element instance = (Element)e.nextElement();
                final FactoryInstance current = new FactoryInstance(index, instance);
                if (firstInstance == null)
                {
                    firstInstance = current;
                }
                
                _instances.add(current);
                
                if (current.isDefaultInstance())
                {
                    // If several instances carry default="true", the last one wins.
                    _defaultInstance = current;
                }
                
                index++;
            }
            
            if (_instances.size() == 0)
            {
                throw new MessagingComponentCreationException(
                    "noInstancesForImpl", implementationElement.toString());
            }
            
            if (_defaultInstance == null)
            {
                _defaultInstance = firstInstance;
                _defaultInstance.setAsDefault();
            }
        }
        
        /**
         * Determines whether this factory implementation is servicing
         * the specified key.  In other words, determines if a MessagingFactory
         * exists that can be associated with the specified key.
         *
         * @param key the key to be checked
         *
         * @return true if a factory has been specified which will service the
         *         specified key, false otherwise
         */
        public boolean isServicingKey(String key)
        {
            for (final Iterator i = _instances.iterator(); i.hasNext();)
            {
                final FactoryInstance instance = (FactoryInstance)i.next();
                if (instance.isServicingKey(key))
                {
                    return true;
                }
            }
            
            return false;
        }
        
        public boolean isDefaultImplementation()
        {
            return _default;
        }
        public void setAsDefault()
        {
            _default = true;
        }
        
        public String getClassName()
        {
            return _className;
        }
        
        public Class getFactoryClass()
            throws MessagingComponentCreationException
        {
            // Loaded once. A failed type check resets _class to null, so the next call loads and
            // checks the class again.
            if (_class == null)
            {
                try
                {
                    ClassLoader loader = ObnonorClassLoader.getInstance();                    
                    // Loaded through the server's class loader with initialize set to true, so the
                    // class's static initializers run here.
                    _class = Class.forName(_className, true, loader);
                    if (!MessagingFactory.class.isAssignableFrom(_class))
                    {
                        _class = null;
                        throw new MessagingComponentCreationException(
                            "implNotAMessagingFactory", _className);
                    }
                }
                catch (ClassNotFoundException e)
                {
                    throw new MessagingComponentCreationException(
                        "implNotFound", new String[] { _className }, e);
                }
            }
            
            return _class;
        }
        
        public MessagingFactory getDefaultFactory()
            throws MessagingComponentCreationException
        {
            return _defaultInstance.getFactory(getFactoryClass());
        }
        
        public MessagingFactory getFactoryForKey(String key)
            throws MessagingComponentCreationException
        {
            MessagingFactory factory = null;
            // Stops at the first instance that lists the key; getFactory on that instance creates
            // its factory only once and then reuses it.
            for (final Iterator i = _instances.iterator();
                ((factory == null) && (i.hasNext()));)
            {
                final FactoryInstance instance = (FactoryInstance)i.next();
                if (instance.isServicingKey(key))
                {
                    factory = instance.getFactory(getFactoryClass());
                }
            }
            
            if (factory == null)
            {
                // Not reached from getFactory(key), which calls this only after isServicingKey
                // returned true for the same key; key sets are filled only in the FactoryInstance
                // constructor.
                throw new MessagingComponentCreationException(
                    "noFactoryInstanceForKey",
                    new String[] { getClassName(), key });
            }
            else
            {
                return factory;
            }
        }
        
        public String toString()
        {
            return _implementationElement.toString();
        }
    }
    
    private static final class FactoryInstance
    {
        /**
         * Filled from the keys/key text nodes, and duplicate keys collapse into one entry.
         */
        private Set _keys = new HashSet(20);
        private boolean _default = false;
        private Element _instanceElement = null;
        private MessagingFactory _factory = null;
        /**
         * Stays -1 until the constructor sets it; FactoryImplementation passes the element's
         * position among its siblings.
         */
        private int _instanceIndex = -1;
        
        public FactoryInstance(int index, Element instanceElement)
        {
            _instanceIndex = index;
            _instanceElement = instanceElement;
            
            final Vector keysText =
                KEYS_XPATH.evaluate(_instanceElement);
            
            for (Enumeration e = keysText.elements(); e.hasMoreElements();)
            {
                final Text t = (Text)e.nextElement();
                _keys.add(t.getText());
            }
            
            // Only the exact string "true" marks the instance as default; a missing attribute or
            // "TRUE" does not.
            if ("true".equals(_instanceElement.getAttribute("default")))
            {
                _default = true;
            }
        }
        
        public int getInstanceIndex()
        {
            return _instanceIndex;
        }
        
        public Element getInstanceElement()
        {
            return _instanceElement;
        }
        
        /**
         * Determines whether this factory instance should service the
         * specified key
         *
         * @param key the key to be checked
         *
         * @return true if this factory instance should service the specified
         *         key, false otherwise
         */
        public boolean isServicingKey(String key)
        {
            return _keys.contains(key);
        }
        
        public boolean isDefaultInstance()
        {
            return _default;
        }
        public void setAsDefault()
        {
            _default = true;
        }
        
        public MessagingFactory getFactory(Class factoryClass)
            throws MessagingComponentCreationException
        {
            // Every call path shown reaches here from a static synchronized getFactory method, so
            // two threads cannot both create the factory.
            if (_factory == null)
            {
                try
                {
                    final MessagingFactory factory =
                        (MessagingFactory)factoryClass.newInstance();
                    // Initialized before it is stored, so if doInitialize throws, _factory stays
                    // null and the next call tries again with a new object.
                    factory.doInitialize(this);
                    _factory = factory;
                }
                catch (InstantiationException e)
                {
                    // The four reflection failures are wrapped the same way; other exceptions,
                    // such as a MessagingComponentCreationException from initialize, pass through
                    // unchanged.
                    throw new MessagingComponentCreationException(
                        "couldntInstantiateFacotry", factoryClass.getName(), e);    
                }
                catch (IllegalAccessException e)
                {
                        throw new MessagingComponentCreationException(
                            "couldntInstantiateFacotry", factoryClass.getName(), e);
                }
                catch (SecurityException e)
                {
                        throw new MessagingComponentCreationException(
                            "couldntInstantiateFacotry", factoryClass.getName(), e);
                }
                catch (ExceptionInInitializerError e)
                {
                        throw new MessagingComponentCreationException(
                            "couldntInstantiateFacotry", factoryClass.getName(), e);
                }
            }
            
            return _factory;
        }
        
        public String toString()
        {
            return _instanceElement.toString();
        }
    }
    
    
    //////////////////////////////////////////////////////////////////
    //
    // Abstract Factory definition...
    //
    //////////////////////////////////////////////////////////////////    

    private PerformanceMeter _perfMeter = null;
    
    /**
     * FactoryInstance creates subclasses through Class.newInstance, so each subclass needs an
     * accessible no-argument constructor.
     */
    protected MessagingFactory()
    {  
    }
    
    /**
     * Receives this instance's factory-instance element, and is called only after the performance
     * meter exists.
     */
    protected abstract void initialize(Element instanceElement)
        throws MessagingComponentCreationException;

    /**
     * Called by shutdownMessaging once for each distinct cached factory; any exception thrown here
     * is logged there and not passed on.
     */
    protected abstract void shutdown();

    protected abstract Dispatcher getDispatcherInternal()
        throws MessagingComponentCreationException;
    
    protected abstract Receiver getReceiverInternal()
        throws MessagingComponentCreationException;
    
    /**
     * Returns the Dispatcher for this MessagingFactory.
     *
     * @return the Dispatcher of this factory
     */
    public Dispatcher getDispatcher() throws MessagingComponentCreationException
    {
        // _perfMeter is set only by doInitialize, so these public methods rely on the factory
        // having been obtained through getFactory.
        final Token token = _perfMeter.start("getDispatcher()");
        try
        {
            return getDispatcherInternal();
        }
        finally
        {
            _perfMeter.stop(token);
        }
    }
    
    /**
     * Returns the Receiver for this MessagingFactory.
     *
     * @return the Receiver of this factory
     */
    public Receiver getReceiver() throws MessagingComponentCreationException
    {
        final Token token = _perfMeter.start("getReceiver()");
        try
        {
            return getReceiverInternal();
        }
        finally
        {
            _perfMeter.stop(token);
        }
    }
    
    /**
     * Creates and returns a new Requester instance.
     *
     * @return a new Requester instance
     */
    public Requester getRequester() throws MessagingComponentCreationException
    {
        final Token token = _perfMeter.start("getRequester()");
        try
        {
            // Calls the internal methods directly, so one request records a single
            // "getRequester()" timing rather than nested dispatcher and receiver entries.
            return new Requester(getDispatcherInternal(), getReceiverInternal(),
                                 _perfMeter);
        }
        finally
        {
            _perfMeter.stop(token);
        }
    }
    
    /**
     * Creates and returns a new Responder instance.
     *
     * @return a new Responder instance
     */
    public Responder getResponder(RequestHandler handler)
        throws MessagingComponentCreationException
    {
        final Token token = _perfMeter.start("getResponder()");
        try
        {
            // Built like a Requester, and the Responder also gets the handler and this factory's
            // meter.
            return new Responder(getDispatcherInternal(), getReceiverInternal(),
                                 handler, _perfMeter);
        }
        finally
        {
            _perfMeter.stop(token);
        }
    }
    
    protected final PerformanceMeter getPerformanceMeter()
    {
        // Non-null only after doInitialize, which sets it before calling initialize, so subclasses
        // may already use it there.
        return _perfMeter;
    }
    
    private void doInitialize(FactoryInstance instance)
        throws MessagingComponentCreationException
    {
        // The meter is named after the concrete class and the instance index; for example, the
        // first instance of class p.Foo is timed as p.Foo(0).
        _perfMeter = new PerformanceMeterImpl(
            getClass().getName() + "(" + instance.getInstanceIndex() + ")");
        
        initialize(instance.getInstanceElement());
    }
}
