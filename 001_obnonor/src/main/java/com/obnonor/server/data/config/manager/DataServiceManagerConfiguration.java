/*
 * Parses the root data service configuration element and owns everything built from it. That
 * covers the shared processor definitions, the global processor lists, the data services keyed by
 * id and by resource namespace, and the request definitions keyed by id. The constructor demands
 * exactly four children in a fixed order, because the later parts look up processor definitions
 * through getRequestProcessorDefinitions on this object while they are built. A bad data service
 * or request definition is logged and left out rather than failing the whole load. unload stops
 * and destroys each data service and empties the collections.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.DataService;
import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.Service;
import com.obnonor.server.services.ServiceException;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import jakarta.servlet.ServletConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DataServiceManagerConfiguration extends DataServiceComponent
{
    private static final String                     REQUEST_PROCESSOR_DEFS
                                                        = "requestProcessorDefinitions".intern();

    private static final String                     GLOBAL_PROCESSORS
                                                        = "globalProcessors".intern();

    private static final String                     DATA_SERVICE_DEFS
                                                        = "dataServiceDefinitions".intern();

    private static final String                     DATA_REQUEST_DEFS
                                                        = "dataRequestDefinitions".intern();

    private static final String                     DATASERVICE_DEF
                                                        = "dataService".intern();

    public  static final String                     DATA_REQUEST_DEF
                                                        = "dataRequestDefinition".intern();

    private static final String                     EXCEPTION_DURING_SHUTDOWN
                                                        = "exceptionDuringShutdown";

    /**
     * Built once at class load; it lists the four required children in order for the error raised
     * by invalidElement.
     */
    private static final String                     REASON_EXPECTED_CONFIG_FORMAT
                                                        = ResourceDictionary.getMessage(
                                                            REASON_INVALID_CHILDREN,
                                                            DataServiceException.class,
                                                            new String[] {
                                                                "("+REQUEST_PROCESSOR_DEFS+","
                                                                + GLOBAL_PROCESSORS+","
                                                                + DATA_SERVICE_DEFS+","
                                                                + DATA_REQUEST_DEFS+")"
                                                            }
                                                          );

    private RequestProcessorDefinitions             _processorDefinitions;
    private RequestProcessor                        _globalRequestProcessor;

    /**
     * Null until the constructor reaches the matching child. The first two maps are filled
     * together, keyed by definition id and by the service's resource namespace.
     */
    private HashMap         _dataServices               = null;
    private HashMap         _namespaceToDataServiceMap  = null;
    private HashMap         _dataRequestDefinitions     = null;

    private static void invalidElement(Element invalidElement)
        throws DataServiceException
    {
            throw new DataServiceException(
                INITIALIZATION_ERROR,
                new String[] {
                    invalidElement.toXmlWithoutAutoAssignedIds(true),
                    REASON_EXPECTED_CONFIG_FORMAT
                }
            );
    }

    public HashMap getDataServices ()
    {
        return _dataServices;
    }

    /**
     * Returns null when no definition has that id, which includes a definition whose construction
     * failed and was only logged.
     */
    public DataService getDataService (String id)
    {
        DataServiceDefinition dsd   = (DataServiceDefinition)_dataServices.get(id);
        if (dsd != null)
        {
            return dsd.getDataService();
        }
        return null;
    }

    public DataServiceDefinition getDataServiceDefinition (String id)
    {
        return (DataServiceDefinition)_dataServices.get(id);
    }

    /**
     * When two services report the same namespace, the one defined later replaces the earlier one
     * in this map.
     */
    public DataServiceDefinition getDataServiceDefinitionByNamespace (String namespace)
    {
        return (DataServiceDefinition)_namespaceToDataServiceMap.get(namespace);
    }

    public DataRequestDefinition getDataRequestDefinition (String id)
    {
        return (DataRequestDefinition)_dataRequestDefinitions.get(id);
    }

    public RequestProcessorDefinitions getRequestProcessorDefinitions()
    {
        return _processorDefinitions;
    }

    public RequestProcessor getGlobalRequestProcessor()
    {
        return _globalRequestProcessor;
    }

    private void initializeDataServices(Element dataServiceDefs, ServletConfig config)
    {
        _dataServices               = new HashMap();
        _namespaceToDataServiceMap  = new HashMap();

        for (int i=0; i < dataServiceDefs.getChildCount(); i++)
        {
            Element definitionElement = (Element)dataServiceDefs.getChildAt(i);

            // Only dataService children are built; other element names are passed over without
            // error.
            if (definitionElement.getLocalName().intern() == DATASERVICE_DEF)
            {
                try
                {
                    DataServiceDefinition dataServiceDef = new DataServiceDefinition(
                                                                        definitionElement,
                                                                        this,
                                                                        config);
                    // A later definition with the same id replaces the earlier entry.
                    _dataServices.put(dataServiceDef.getId(), dataServiceDef);
                    // The namespace key comes from the built service instance, not from an
                    // attribute of the element.
                    _namespaceToDataServiceMap.put(
                            dataServiceDef.getDataService().getResourceNamespace(), dataServiceDef);
                }
                catch (DataServiceException dsE)
                {
                    // A failing definition is logged and skipped so the remaining services still
                    // load; its id is then absent from both maps.
                    s_log.log (Log.EXCEPTION, dsE);
                }
            }
        }
    }

    private void initializeDataRequestDefinitions(Element dataRequestDefinitions)
    {
        _dataRequestDefinitions = new HashMap();

        for (int i=0; i < dataRequestDefinitions.getChildCount(); i++)
        {
            Element definitionElement = (Element)dataRequestDefinitions.getChildAt(i);

            // Only dataRequestDefinition children are built. A definition that throws is logged
            // and left out, and a repeated id replaces the earlier entry.
            if (definitionElement.getLocalName().intern() == DATA_REQUEST_DEF)
            {
                try
                {
                    DataRequestDefinition drd   = new DataRequestDefinition(
                                                                        definitionElement,
                                                                        this);
                    _dataRequestDefinitions.put(drd.getId(), drd);
                }
                catch (DataServiceException dsE)
                {
                    s_log.log (Log.EXCEPTION, dsE);
                }
            }
        }
    }

    public DataServiceManagerConfiguration(Element definitionElement, ServletConfig config)
        throws DataServiceException
    {
        Vector kids                 = definitionElement.getChildren();

        // Exactly four children are required. With another count or none, invalidElement throws
        // here, so the loop below never runs on a null list.
        if (kids              == null       ||
            kids.size()        != 4         )
        {
            invalidElement(definitionElement);
        }

        // Each child must sit at its own index: processor definitions at 0, global processors at
        // 1, data services at 2 and request definitions at 3. Index 0 must come first because the
        // other three read the processor definitions through this object.
        for (int i=0; i<kids.size(); i++)
        {
            Object kid              = kids.elementAt(i);

            // A child that is not an Element is skipped, yet it still counts toward the four and
            // takes up one of the indexes.
            if (kid instanceof Element)
            {
    
                Element configElement   = (Element)kid;
                String configType       = configElement.getLocalName().intern();

                if ((configType     == REQUEST_PROCESSOR_DEFS) && (i == 0))
                {
                    _processorDefinitions   = new RequestProcessorDefinitions(configElement);
                }
                else if ((configType == GLOBAL_PROCESSORS) && (i == 1))
                {
                    _globalRequestProcessor = new GlobalRequestProcessor(configElement, this);
                }
                else if ((configType == DATA_SERVICE_DEFS) && (i == 2))
                {
                    initializeDataServices(configElement, config);
                }
                else if ((configType == DATA_REQUEST_DEFS) && (i == 3))
                {
                    initializeDataRequestDefinitions(configElement);
                }
                else
                {
                    // A known name at the wrong index, for example dataServiceDefinitions at index
                    // 1, rejects the whole configuration just like an unknown name.
                    invalidElement(definitionElement);
                }
            }
        }
    }

    /**
     * Every collection is used without a null check, so this expects a configuration whose
     * constructor completed.
     */
    public void unload ()
    {
        Iterator keyIterator = _dataServices.keySet().iterator();

        while (keyIterator.hasNext())
        {
            DataServiceDefinition dsDef = (DataServiceDefinition)_dataServices.get(keyIterator.next());

            DataService ds              = dsDef.getDataService();

            if (ds instanceof Service)
            {
                // A failed stop is logged, destroy still runs for that service, and the loop goes
                // on with the rest.
                try
                {
                    ((Service)ds).stop();
                }
                catch (ServiceException serviceE)
                {
                    s_log.log(Log.EXCEPTION, new DataServiceException (EXCEPTION_DURING_SHUTDOWN, serviceE));
                }
            }
            ds.destroy();
        }
        _dataServices.clear();

        _processorDefinitions.clearProcessorDefinitions();
        // clearProcessors empties the global Vectors in place, so anything still holding them sees
        // empty lists.
        _globalRequestProcessor.clearProcessors();

        _dataRequestDefinitions.clear();
    }
}
