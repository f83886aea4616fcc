/*
 * Collects the parameterMapping children of a parameterMap element into ParameterMapping objects,
 * in document order, and rejects any other element name.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.util.ArrayList;
import java.util.List;

public class ParameterMap extends DataServiceComponent
{
    private static final String PARAMETER_MAPPING_DEF
                                        = "parameterMapping".intern();

    ArrayList _parameterMappingList     = new ArrayList();

    ParameterMap(Element def)
        throws DataServiceException
    {
        // A null element yields an empty list rather than an error.
        if (def != null)
        {
            for (int i=0; i< def.getChildCount(); i++)
            {
                Object child    = def.getChildAt(i);

                // Non-element children such as text are skipped. An element with any other name
                // throws with its name and XML.
                if (child instanceof Element)
                {
                    Element parameterMapping = (Element)child;

                    if (parameterMapping.getLocalName().intern() != PARAMETER_MAPPING_DEF)
                    {
                            throw new DataServiceException(
                                DataServiceComponent.INITIALIZATION_ENCOUNTERED_UNKNOWN_ELEMENT,
                                new String[] {
                                    parameterMapping.getLocalName(),
                                    parameterMapping.toXmlWithoutAutoAssignedIds (true) });
                    }
                    _parameterMappingList.add(new ParameterMapping((Element)child));
                }
            }
        }
    }

    public List getParameterMappings()
    {
        // Returns the internal list itself rather than a copy.
        return _parameterMappingList;
    }
}
