/*
 * Resolves a service-resource element to the data service definition it belongs to, in one of two
 * forms. A reference element names a data service by id and a resource within it by id. A
 * definition element carries the resource inline as its single child, and the data service is
 * found by that child's namespace URI. Only one of the resource id and the inline element ends up
 * set, and hasInlineResourceDefinition tells callers which form was used. The configuration passed
 * in must already hold the data services being referred to.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class ServiceResource extends DataServiceComponent {
  private static final String INVALID_RESOURCE_DEFINITION = "invalidServiceResourceDefinition";
  private static final String DATASERVICE_REF_ATTRIBUTE = "dataServiceId";
  private static final String DATASERVICE_RESOURCE_REF_ATTRIBUTE = "serviceResourceId";
  final static String DEF_ELEMENT = "serviceResourceDefinition".intern();
  final static String REF_ELEMENT = "serviceResourceReference".intern();

  private static final String INVALID_DATA_SERVICE_NS_REFERENCE = "invalidDataServiceNamespaceReference";
  private static final String INVALID_DATA_SERVICE_ID_REFERENCE = "invalidDataServiceIdReference";

  private DataServiceDefinition _dataServiceDefinition;
  private String _dataServiceResourceId;
  private Element _dataServiceResourceDef;

  public ServiceResource(Element definitionElement, DataServiceManagerConfiguration cfg) throws DataServiceException {
    // In the reference form both attributes are read before the lookup, and an unknown data
    // service id fails construction.
    if (definitionElement.getLocalName().intern() == REF_ELEMENT) {
      String dataServiceId = loadRequiredAttribute(definitionElement,DATASERVICE_REF_ATTRIBUTE);
      _dataServiceResourceId = loadRequiredAttribute(definitionElement,DATASERVICE_RESOURCE_REF_ATTRIBUTE);

      _dataServiceDefinition = cfg.getDataServiceDefinition(dataServiceId);
      if (_dataServiceDefinition == null) {
        throw new DataServiceException(INVALID_DATA_SERVICE_ID_REFERENCE,new String[] {dataServiceId,definitionElement.toXmlWithoutAutoAssignedIds(true)});
      }
    }
    else if (definitionElement.getLocalName().intern() == DEF_ELEMENT) {
      Element serviceResourceElement = null;
      // An inline definition must have exactly one child, and that child must be an element. A
      // text-only or multi-child body falls through to the exception below.
      if (definitionElement.getChildCount() == 1) {
        Object kid = definitionElement.getChildAt(0);
        if (kid instanceof Element) {
          serviceResourceElement = (Element)kid;
        }
      }
      if (serviceResourceElement == null) {
        throw new DataServiceException(INVALID_RESOURCE_DEFINITION, definitionElement.toXmlWithoutAutoAssignedIds(true));
      }
      // The namespace URI of the inline element, not an attribute, selects the data service.
      String ns = serviceResourceElement.getNamespaceUri();
      _dataServiceDefinition = cfg.getDataServiceDefinitionByNamespace(ns);
      if (_dataServiceDefinition == null) {
        throw new DataServiceException(INVALID_DATA_SERVICE_NS_REFERENCE,new String[]{ns, definitionElement.toXmlWithoutAutoAssignedIds(true)});
      }
      _dataServiceResourceDef = serviceResourceElement;
    }
    else {
      // Any other element name throws an unchecked exception instead of a DataServiceException.
      throw new IllegalArgumentException("Invalid element supplied to ServiceResource constructor:"+definitionElement.toXmlWithoutAutoAssignedIds(true));
    }
  }

  public boolean hasInlineResourceDefinition() {
    return _dataServiceResourceDef != null;
  }

  public Element getInlineResourceDefinition() {
    return _dataServiceResourceDef;
  }

  /**
   * Null for the inline form, since only the reference form sets it.
   */
  public String getDataServiceResourceId() {
    return _dataServiceResourceId;
  }
 
  public DataServiceDefinition getDataServiceDefinition() {
    return _dataServiceDefinition;
  }
}
