/*
 * Builds and starts one data service from its configuration element. It loads the named class,
 * checks that it implements DataService, creates it through its no-argument constructor and calls
 * init with the servlet configuration. Any processors child then fills the inherited pre- and
 * post-processor lists. An instance that is also a Service is registered with ServiceManager and
 * started. Checked failures from class loading, instantiation and service start are rewrapped as
 * DataServiceException with the element's XML.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.DataRequestContextImpl;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DataService;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.Service;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletConfig;

public class DataServiceDefinition extends RequestProcessor
{
    private static final String         ALLOW_EMBEDDED_SERVICE_REQUESTS_ATTRIBUTE
                                                = "allowEmbeddedServiceRequests";

    private String                              _id;
    private DataService                         _dataService;
    /**
     * Stays true unless the attribute is exactly "false".
     */
    private boolean                             _allowEmbeddedServiceRequests = true;

    DataServiceDefinition(Element                        definitionElement,
                          DataServiceManagerConfiguration
                                                cfg,
                          ServletConfig  config)
        throws DataServiceException
    {
        try
        {
            // Both attributes are read before the class is loaded, so a missing class or id
            // reports the attribute message rather than a class loading error.
            String className                    = loadRequiredAttribute(definitionElement, CLASS_ATTRIBUTE);
            _id                                 = loadRequiredAttribute(definitionElement, ID_ATTRIBUTE);

            Class dataServiceImpl               = Class.forName(className);

            // The interface check happens before instantiation, so a wrong class is never
            // constructed.
            if (!DataService.class.isAssignableFrom(dataServiceImpl))
            {
                String reason = ResourceDictionary.getMessage(
                    REASON_REQUIRED_INTERFACE_MISSING,
                    DataServiceException.class,
                    new String[]
                    {className, DataService.class.getName() } );

                throw new DataServiceException(
                    INITIALIZATION_ERROR,
                    new String[]
                    { definitionElement.toXmlWithoutAutoAssignedIds(true), reason } );
            }

            // Needs an accessible no-argument constructor; failures surface as
            // InstantiationException or IllegalAccessException, which are caught below.
            _dataService                        = (DataService)dataServiceImpl.newInstance();
            _dataService.init (config);

            // All children are scanned and non-elements skipped. Only processors children are
            // used, and each later one may overwrite the lists set by an earlier one.
            for (int i=0; i < definitionElement.getChildCount(); i++)
            {
                if (definitionElement.getChildAt(i) instanceof Element)
                {
                    Element subDefElement = (Element)definitionElement.getChildAt(i);
                    if (subDefElement.getLocalName().intern() == PROCESSOR_LIST_REF)
                    {
                        initializeProcessors(subDefElement, cfg.getRequestProcessorDefinitions());
                    }
                }
            }

            // Registration and start happen only after init and after the processor lists are
            // loaded.
            if (_dataService instanceof Service)
            {
                ServiceManager.registerService((Service)_dataService);
                ((Service)_dataService).start();
            }

            String allowEmbeddedServiceRequests = definitionElement.getAttribute
                                                            (ALLOW_EMBEDDED_SERVICE_REQUESTS_ATTRIBUTE);

            // The comparison is case sensitive: "False", "no" or a missing attribute all leave
            // embedded requests allowed.
            if ("false".equals(allowEmbeddedServiceRequests))
            {
                _allowEmbeddedServiceRequests = false;
            }
        }
        catch (ServiceException serviceE)
        {
            throw new DataServiceException(
                INITIALIZATION_EXCEPTION,
                definitionElement.toXmlWithoutAutoAssignedIds (true),
                serviceE
            );
        }
        catch (ClassNotFoundException classNotFound)
        {
            throw new DataServiceException(
                INITIALIZATION_EXCEPTION,
                definitionElement.toXmlWithoutAutoAssignedIds (true),
                classNotFound
            );
        }
        catch (InstantiationException instantiationE)
        {
            throw new DataServiceException(
                INITIALIZATION_EXCEPTION,
                definitionElement.toXmlWithoutAutoAssignedIds (true),
                instantiationE
            );
        }
        catch (IllegalAccessException accessE)
        {
            throw new DataServiceException(
                INITIALIZATION_EXCEPTION,
                definitionElement.toXmlWithoutAutoAssignedIds (true),
                accessE
            );
        }
    }

    public DataService getDataService()
    {
        return _dataService;
    }

    public String getId()
    {
        return _id;
    }

    public DataResponse processRequest (DataRequestContextImpl ctx)
        throws DataServiceException
    {
        // Only delegates to the instance; no pre- or post-processor lists are run in this method.
        return _dataService.processRequest(ctx);
    }

    public boolean areEmbeddedServiceRequestsAllowed ()
    {
        return _allowEmbeddedServiceRequests;
    }
}
