package com.obnonor.server.webservices;

import com.obnonor.server.services.Service;
import com.obnonor.webservices.WebServiceException;

import java.io.File;
import java.net.URL;

/**
 * The service that calls web services for clients: from the WSDL of a web service it builds the
 * classes that call it, and hands out its ports (proxies of the remote service) by name.
 */
public interface WebServiceBroker extends Service
{
    /**
     * Builds the web service of that name from its WSDL; a failure is thrown.
     */
    public void createWebService( String name, URL wsdlUrl ) throws WebServiceException;

    /**
     * Builds the web service of that name from its WSDL, its generated files in the directory.
     */
    public void createWebService( String name, URL wsdlUrl, File dir ) throws WebServiceException;

    /**
     * As createWebService(name, wsdlUrl), but a failure is only logged.
     */
    public void createWebServiceQuietly( String name, URL wsdlUrl ) throws WebServiceException;

    /**
     * As createWebService(name, wsdlUrl, dir), but a failure is only logged.
     */
    public void createWebServiceQuietly( String name, URL wsdlUrl, File dir ) throws WebServiceException;

    /**
     * The first port of the web service, at its address in the WSDL.
     */
    public Object getServicePort( String name ) throws WebServiceException;

    /**
     * The first port of the web service, at the endpoint.
     */
    public Object getServicePort( String name, URL endpoint ) throws WebServiceException;

    /**
     * The port of the web service with the port interface of that class name.
     */
    public Object getServicePort( String name, String portClassName ) throws WebServiceException;

    /**
     * The port of the web service with the port interface of that class name, at the endpoint.
     */
    public Object getServicePort( String name, String portClassName, URL endpoint ) throws WebServiceException;

    /**
     * All the ports of the web service, at their addresses in the WSDL.
     */
    public Object[] getServicePorts( String name ) throws WebServiceException;

    /**
     * All the ports of the web service, at the endpoint.
     */
    public Object[] getServicePorts( String name, URL endpoint ) throws WebServiceException;

    /**
     * The service object (the locator) of the web service.
     */
    public Object getService( String name ) throws WebServiceException;
}
