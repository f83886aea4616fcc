package com.obnonor.server.services;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.messaging.MessagingService;
import com.obnonor.server.pushconnection.PushConnectionManager;
import com.obnonor.server.session.SessionManager;
import com.obnonor.server.session.queues.QueueMonitoringService;
import com.obnonor.server.sharedstore.SharedStoreManager;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.webservices.WebServiceBroker;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ServiceManager manages the lifecycle
 * of server services (instances of classes that implement
 * the {@link Service} interface).
 */
public class ServiceManager {

    /**
     * Configured list of service class names
     * that should be started up when the server is initialized.
     */
    private static final List SERVICE_LIST =
     Configuration.getStrings("/server/obnonor-services/service/@class");

    /**
     * This message is resolved once, when the class loads. SERVICE_NOT_ALLOWED is only a key, and
     * it is resolved each time it is logged.
     */
    private static final String MSG_NULL_SERVICE = ResourceDictionary.getMessage("nullService", ServiceManager.class);
    private static final String SERVICE_NOT_ALLOWED = "serviceNotAllowed";

    /**
     * Map of Service instances keyed by each service's name.
     */
    private static Map s_nameToService = Collections.synchronizedMap(new HashMap());

    /**
     * Set to <code>true</code> after the manager is initialized.
     */
    private static boolean s_initialized = false;

    private static Log s_log = LogFactory.getLog("ServiceManager");

    //----------------------------------------
    /**
     * Loads, starts and registers all the services in the configured
     * list of services that are allowed to run.
     */
    public static synchronized void initialize() throws ServiceException {
        // The flag is set before any service loads. If a service fails to load or start, the
        // exception propagates and later calls never retry. Services registered before the failure
        // stay registered. destroy() never clears the flag, so initializing again after destroy
        // does nothing.
        if (!s_initialized) {
            s_initialized = true;

            Iterator i = SERVICE_LIST.iterator();
            while (i.hasNext()) {
                String svcName = (String) i.next();
                if (LicenseManager.isServiceAllowed(svcName)) {
                    // Services the clustering configuration skips are passed over silently. Only
                    // license refusals are logged.
                    if (!ClusteringConfiguration.shouldInitializeService(svcName))
                        continue;
                    
                    Class serviceClass = getServiceClass(svcName);
                    // Each service is started before it is registered. If start() throws, that
                    // service is never registered, and destroy() and stopAll() will not see it.
                    Service service = getInstance(serviceClass);
                    service.start();
                    registerService(service);
                }
                else {
                    s_log.info(ResourceDictionary.getMessage(SERVICE_NOT_ALLOWED, ServiceManager.class, svcName));
                }
            }
        }
    }



    /**
     * Stops all started services and removes
     * all services from the manager.
     */
    public static synchronized void destroy() throws ServiceException {
        // Stop any active services
        Iterator i = s_nameToService.values().iterator();

        // Each stop failure is logged and the loop carries on, so every registered service gets a
        // stop attempt. The map is then cleared whatever happened.
        while (i.hasNext()) {
            Service s = (Service) i.next();
            if (s.getStatus() != ServiceStatus.STOPPED) {
                try {
                    s.stop();
                }
                catch(ServiceException e) {
                    s_log.exception(e);
                }
            }
        }

        // Get rid of the services
        s_nameToService.clear();
    }



    /**
     * Adds a new service to the manager.
     */
    public static synchronized void registerService(Service service) {
        if (service == null) throw new NullPointerException(MSG_NULL_SERVICE);
        // The name is the key. A second service with the same name replaces the first one without
        // stopping it.
        s_nameToService.put(service.getName(), service);
    }



    /**
     * Starts all services that are currently registered
     * with the manager. If this method completes normally, then
     * all services were started normally.
     */
    public static synchronized void startAll() throws ServiceException {
        // Only STOPPED services are started. The first exception ends the loop, so services later
        // in the map's unspecified order stay stopped.
        Iterator i = s_nameToService.values().iterator();
        Service service = null;
       
        while (i.hasNext()) {
            service = (Service) i.next();
            if (service.getStatus() == ServiceStatus.STOPPED) {
                service.start();
            }
        }
    }



    /**
     * Stops all services that are currently registered
     * with the manager. If this method completes normally then
     * all services were stopped normally.
     */
    public static synchronized void stopAll() throws ServiceException {
        // Unlike destroy(), the first stop failure aborts the loop here, and the services after it
        // are left running.
        Iterator i = s_nameToService.values().iterator();
        Service service = null;
        while (i.hasNext()) {
            service = (Service) i.next();
            if (service.getStatus() != ServiceStatus.STOPPED) {
                service.stop();
            }
        }
    }



    /**
     * Gets a list of all the registered services.
     * The list may be empty but not null.
     */
    public static List getAllServices() {
        // Returns a new list, so callers can change it without touching the registry.
        ArrayList services = new ArrayList();
        services.addAll(s_nameToService.values());
        return services;
    }


    /**
     * Gets the service associated with the given name or null if
     * no service exists for the given name.
     */
    public static Service getServiceByName(String name) {
        return (Service) s_nameToService.get(name);
    }



    /**
     * Gets the service associated with the given interface or null if no service
     * exists for the given interface.
     */
    public static Service getServiceByInterface(Class interfaceClass) {
        // If several services implement the interface, the first one found in HashMap iteration
        // order wins, and that order is unspecified.
        synchronized (s_nameToService) {
            Iterator i = s_nameToService.values().iterator();
            while (i.hasNext()) {
                Object service = i.next();
                if (interfaceClass.isInstance(service))
                    return (Service) service;
            }
        }
        return null;
    }



    /**
     * These typed lookups return null when no registered service implements the interface.
     */
    public static SessionManager getSessionManager() { 
        return (SessionManager) getServiceByInterface(SessionManager.class);
    }

    public static SharedStoreManager getSharedStoreManager() {
        return (SharedStoreManager) getServiceByInterface(SharedStoreManager.class);
    }

    public static PushConnectionManager getPushConnectionManager() {
        return (PushConnectionManager) getServiceByInterface(PushConnectionManager.class);
    }
    
    public static MessagingService getMessagingService()
    {
    	return (MessagingService) getServiceByInterface(MessagingService.class);
    }

    public static WebServiceBroker getWebServiceBroker()
    {
    	return (WebServiceBroker) getServiceByInterface(WebServiceBroker.class);
    }
    
    public static QueueMonitoringService getQueueMonitoringService() {
        return (QueueMonitoringService)getServiceByInterface(QueueMonitoringService.class);
    }
    

    /**
     * Gets the Service class that is associated with the given class name, or
     * throws a ServiceException to indicate that the class either could not be
     * found or is not a Service.
     */
    private static Class getServiceClass(String classname) throws ServiceException {
        try {
            // Make sure we load the class using our class loader, not whoever may
            // have started us up.
            Class serviceClass = Class.forName(classname, true, ObnonorClassLoader.getInstance());
            // Non-Service classes are rejected before anything is instantiated. Passing true to
            // forName has already run the class's static initializers.
            if (!Service.class.isAssignableFrom(serviceClass)) {
                throw new ServiceException("notAService", classname);
            }
            return serviceClass;
        }
        catch(ClassNotFoundException e) {
            throw new ServiceException("notFound", classname);
        }
    }



    /**
     * Gets an instance of the given service class by either invoking a public-static
     * getInstance() method defined directly within the class (it won't accept an
     * inherited method) or by calling the default constructor through reflection.
     */
    private static Service getInstance(Class serviceClass) throws ServiceException {
        // First, try to get the instance via a getInstance() method
        Service instance = null;
        try {
            // getDeclaredMethod only sees methods declared on the class itself, so an inherited
            // getInstance is ignored. A non-public or non-static getInstance is skipped as well,
            // and so is one that returns null. In each of these cases the default constructor is
            // used instead.
            Method method = serviceClass.getDeclaredMethod("getInstance", null);
            if (method != null) {
                int modifiers = method.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
                    // The target is null because the method is static. If it returns something
                    // that is not a Service, the cast throws ClassCastException, and that
                    // exception is not wrapped.
                    instance = (Service) method.invoke(null, null);
                }
            }
        }
        catch(NoSuchMethodException e) {
            // this means we aren't using a singleton.  that's fine...
        }
        catch(IllegalAccessException e) {
            throw new ServiceException("getInstanceFailure", serviceClass.getName(), e);
        }
        catch(InvocationTargetException e) {
            throw new ServiceException("getInstanceFailure", serviceClass.getName(), e);
        }

        // If the instance is still null, try to use the default constructor
        if (instance == null)
            instance = constructService(serviceClass);

        return instance;
    }



    /**
     * Gets an instance of the given service class by invoking the
     * default constructor via reflection.
     */
    private static Service constructService(Class serviceClass) throws ServiceException {
        try {
            // Only a public no-argument constructor is found. Without one the call fails with
            // "unobtainable".
            Constructor c = serviceClass.getConstructor();
            return (Service) c.newInstance();
        }
        catch(NoSuchMethodException e) {
            throw new ServiceException("unobtainable", serviceClass.getName(), e);
        }
        catch(IllegalAccessException e) {
            throw new ServiceException("unobtainable", serviceClass.getName(), e);
        }
        catch(InstantiationException e) {
            throw new ServiceException("instantiationFailure", serviceClass.getName(), e);
        }
        catch(InvocationTargetException e) {
            throw new ServiceException("instantiationFailure", serviceClass.getName(), e);
        }
    }

    /**
     * This class has only static members and is never instantiated.
     */
    private ServiceManager() { }
}
