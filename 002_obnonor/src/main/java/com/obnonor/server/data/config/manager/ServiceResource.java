/*
 * Resolves a service resource element to its data service definition. A reference form names the
 * service by id and the resource by serviceResourceId. An inline definition form holds one child
 * element whose namespace URI selects the service. The constructor takes both forms and keeps,
 * depending on the form, either the resource id or the inline element. hasInlineResourceDefinition
 * tells callers which one is set.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class ServiceResource extends DataServiceComponent
{
    private static final String INVALID_RESOURCE_DEFINITION = "invalidServiceResourceDefinition";

    private static final String DATASERVICE_REF_ATTRIBUTE = "dataServiceId";
    private static final String DATASERVICE_RESOURCE_REF_ATTRIBUTE = "serviceResourceId";

    /**
     * Package-visible and interned, so callers and the == tests in the constructor compare these
     * names by identity.
     */
    static final String DEF_ELEMENT = "serviceResourceDefinition".intern();
    static final String REF_ELEMENT = "serviceResourceReference".intern();

    private static final String INVALID_DATA_SERVICE_NS_REFERENCE = "invalidDataServiceNamespaceReference";
    private static final String INVALID_DATA_SERVICE_ID_REFERENCE = "invalidDataServiceIdReference";

    /**
     * Set by both forms; construction fails if the lookup in cfg yields null, so a built instance
     * never holds null here.
     */
    private DataServiceDefinition _dataServiceDefinition;
    /**
     * Set only by the reference form; null for an inline definition.
     */
    private String                _dataServiceResourceId;
    /**
     * Set only by the inline form; its non-null value is what hasInlineResourceDefinition tests.
     */
    private Element               _dataServiceResourceDef;

    public ServiceResource( Element definitionElement, DataServiceManagerConfiguration cfg ) throws DataServiceException
    {
        if(definitionElement.getLocalName().intern() == REF_ELEMENT)
        {
            String dataServiceId = loadRequiredAttribute( definitionElement,
                                                         DATASERVICE_REF_ATTRIBUTE );

            _dataServiceResourceId = loadRequiredAttribute( definitionElement,
                                                           DATASERVICE_RESOURCE_REF_ATTRIBUTE );
            // The id must match a definition already present in cfg, so data services have to be
            // loaded before the resources that refer to them.
            _dataServiceDefinition = cfg.getDataServiceDefinition( dataServiceId );

            if( _dataServiceDefinition == null )
            {
                throw new DataServiceException( INVALID_DATA_SERVICE_ID_REFERENCE,
                                              new String[] { dataServiceId, definitionElement.toXmlWithoutAutoAssignedIds(true) });
            }
        }
        else if( definitionElement.getLocalName().intern() == DEF_ELEMENT )
        {
            Element serviceResourceElement = null;

            // we limit the form of this element to contain only one
            // child - the element that identifies the definition.
            if( definitionElement.getChildCount()==1 )
            {
                Object kid = definitionElement.getChildAt(0);

                // A single text child leaves serviceResourceElement null and fails below, as do
                // zero or several children.
                if(kid instanceof Element) serviceResourceElement = (Element)kid;
            }

            if( serviceResourceElement == null )
            {
                    throw new DataServiceException( INVALID_RESOURCE_DEFINITION,
                                                      definitionElement.toXmlWithoutAutoAssignedIds(true) );
            }

            String ns = serviceResourceElement.getNamespaceUri();

            // The namespace of the inline child, not any attribute, picks the owning data service.
            _dataServiceDefinition = cfg.getDataServiceDefinitionByNamespace( ns );

            if( _dataServiceDefinition == null )
            {
                throw new DataServiceException( INVALID_DATA_SERVICE_NS_REFERENCE,
                                              new String[] { ns, definitionElement.toXmlWithoutAutoAssignedIds( true) });
            }

            _dataServiceResourceDef = serviceResourceElement;
        }
        else
        {
            // Any other element is a caller error rather than a configuration error, hence the
            // unchecked exception.
            throw new IllegalArgumentException( "Invalid element supplied to ServiceResource constructor:" + definitionElement.toXmlWithoutAutoAssignedIds( true ) );
        }
    }

    public boolean hasInlineResourceDefinition()
    {
        return( _dataServiceResourceDef != null );
    }

    public Element getInlineResourceDefinition()
    {
        return( _dataServiceResourceDef );
    }

    public String getDataServiceResourceId()
    {
        return( _dataServiceResourceId );
    }

    public DataServiceDefinition getDataServiceDefinition()
    {
        return( _dataServiceDefinition );
    }
}
