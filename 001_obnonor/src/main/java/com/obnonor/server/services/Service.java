package com.obnonor.server.services;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.util.Log;

/**
 * A server service: a component that the {@link ServiceManager} loads, starts and stops
 * with the server. The name of a service is the simple name of its lowest
 * <code>Service</code> sub-interface, so services are found by name or by interface.
 */
public interface Service
{
    /**
     * Starts the service.
     */
    public void start() throws ServiceException;

    /**
     * Stops the service.
     */
    public void stop() throws ServiceException;

    /**
     * @return the name the service is registered under.
     */
    public String getName();

    /**
     * @return the current status of the service.
     */
    public ServiceStatus getStatus();

    /**
     * @return a short description of what the service does.
     */
    public String getDescription();

    /**
     * @return an XML report of the service: name, start time, status, description and details.
     */
    public String getStatusReport();

    /**
     * @return the performance meter that times the service's operations.
     */
    public PerformanceMeter getPerformanceMeter();

    /**
     * @return the log of the service.
     */
    public Log getLog();

    /**
     * @return the methods through which the service can be managed; may be empty.
     */
    public ManagementMethod[] getManagementMethods();
}
