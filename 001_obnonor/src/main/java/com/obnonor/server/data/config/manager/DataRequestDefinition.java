/*
 * Parses one request definition element into an id, the service resource it targets, an optional
 * parameter map and optional pre- and post-processor lists. The constructor reads the required id
 * first, then checks the children against the fixed shape (def or ref, parameterMap?,
 * processors?). It builds each part in that order and throws on the first mismatch. The data
 * service getters reach through the service resource to its data service definition.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.DataService;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

public class DataRequestDefinition extends RequestProcessor
{
    private static final String                     PARAMETER_MAP_DEF
                                                        = "parameterMap".intern();

    /**
     * Built once when the class loads; it spells out the expected child layout for the error that
     * invalidElement raises.
     */
    private static final String                     REASON_EXPECTED_REQUEST_DEFINITION_FORMAT = ResourceDictionary.getMessage(
                                                                REASON_INVALID_CHILDREN,
                                                                DataServiceException.class,
                                                                new String[] {
                                                                    "( ("+ServiceResource.DEF_ELEMENT+" | "
                                                                    + ServiceResource.REF_ELEMENT + "), "
                                                                    + PARAMETER_MAP_DEF + "?, "
                                                                    + PROCESSOR_LIST_REF
                                                                    + "? )"
                                                                }
                                                            );

    /**
     * Always throws, so every call ends the constructor; the message carries the whole request
     * definition's XML, not just the offending child.
     */
    private static void invalidElement(Element invalidElement)
        throws DataServiceException
    {
            throw new DataServiceException(
                INITIALIZATION_ERROR,
                new String[] {
                    invalidElement.toXmlWithoutAutoAssignedIds(true),
                    REASON_EXPECTED_REQUEST_DEFINITION_FORMAT
                }
            );
    }

    ParameterMap                                    _parameterMap;

    String                                          _id;
    ServiceResource                                 _serviceResource;

    public DataRequestDefinition(Element        definitionElement,
                                 DataServiceManagerConfiguration
                                                cfg)
        throws DataServiceException
    {
        _id                                         = loadRequiredAttribute(definitionElement, ID_ATTRIBUTE);

        int numKids                                 = definitionElement.getChildCount();

        // Only one to three children are read. With zero or more than three, no child is examined
        // and the element is rejected.
        if ( numKids > 0 &&  numKids <=3)
        {
            // The first child must be a def or ref element; any other name throws before the
            // optional children are looked at.
            Element serviceRequestElement           = (Element)definitionElement.getChildAt(0);

            Element parameterMapDefinitionElement   = null;
            Element processorListElement            = null;

            if (serviceRequestElement.getLocalName().intern()       != ServiceResource.DEF_ELEMENT &&
                serviceRequestElement.getLocalName().intern()       != ServiceResource.REF_ELEMENT)
            {
                invalidElement(definitionElement);
            }
            else
            {
                _serviceResource                    = new ServiceResource(serviceRequestElement, cfg);
            }

            // With three children the positions are fixed: the second must be parameterMap and the
            // third processors, each name checked below.
            if (numKids == 3)
            {
                parameterMapDefinitionElement       = (Element)definitionElement.getChildAt(1);
                processorListElement                = (Element)definitionElement.getChildAt(2);
            }
            else if (numKids == 2)
            {
                // With two children the second is told apart by name. parameterMap goes to the
                // map, and any other name is taken as the processor list, where the check below
                // rejects it unless it is processors. So (ref, processors) has no map, and (ref,
                // foo) fails.
                Element optionalSingleChild          = (Element)definitionElement.getChildAt(1);

                if (optionalSingleChild.getLocalName().intern()  == PARAMETER_MAP_DEF)
                {
                    parameterMapDefinitionElement   = optionalSingleChild;
                }
                else
                {
                    processorListElement            = optionalSingleChild;

                }
            }

            // With a single child both optional parts stay null, leaving only the service
            // resource.
            if (parameterMapDefinitionElement != null)
            {
                if (parameterMapDefinitionElement.getLocalName().intern()  == PARAMETER_MAP_DEF)
                {
                    _parameterMap                   = new ParameterMap(parameterMapDefinitionElement);
                }
                else
                {
                    invalidElement(definitionElement);
                }
            }

            if (processorListElement != null)
            {
                if (processorListElement.getLocalName().intern()  == PROCESSOR_LIST_REF)
                {
                    // References are resolved against the configuration's processor definitions,
                    // which the configuration loads before any request definition.
                    initializeProcessors(processorListElement, cfg.getRequestProcessorDefinitions());
                }
                else
                {
                    invalidElement(definitionElement);
                }
            }
        }
        else
        {
            invalidElement(definitionElement);
        }
    }

    public String getId ()
    {
        return _id;
    }

    public ServiceResource getServiceResource()
    {
        return _serviceResource;
    }

    public DataService getDataService()
    {
        // _serviceResource is set whenever the constructor completed, since a bad first child
        // throws before any later step.
        return _serviceResource.getDataServiceDefinition().getDataService();
    }

    public String getDataServiceId()
    {
        return _serviceResource.getDataServiceDefinition().getId();
    }

    public ParameterMap getParameterMap()
    {
        // Null when the definition has no parameterMap child.
        return _parameterMap;
    }
}
