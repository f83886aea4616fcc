/*
 * Base for configuration parts that carry pre- and post-processor lists. initializeProcessors
 * walks a processors element. For each preProcessors or postProcessors child, loadProcessorList
 * resolves every processor reference by id against the matching definitions map, so the lists hold
 * the definition objects themselves. Unknown list names are only logged, while a bad or unresolved
 * reference throws. clearProcessors empties the lists in place.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.xml.Element;

import java.util.HashMap;
import java.util.Vector;

public class RequestProcessor extends DataServiceComponent
{
    // Element names are interned so they can be compared by reference
    private static final String PREPROCESSOR_REF    = "preProcessors".intern();
    private static final String POSTPROCESSOR_REF   = "postProcessors".intern();
    private static final String PROCESSOR_REF       = "processor".intern();
    
    private static final String PROCESSOR_REF_ATTRIBUTE     = "processorId";
    protected static final String   PROCESSOR_LIST_REF      = "processors".intern();

    /**
     * Null until a matching child is read, so getPreProcessors and getPostProcessors return null
     * when the element had no such list.
     */
    private Vector _preProcessors;
    private Vector _postProcessors;

    public void clearProcessors()
    {
        if (_preProcessors != null)
        {
            _preProcessors.clear();
        }
        if (_postProcessors != null)
        {
            _postProcessors.clear();
        }
    }

    /**
     * Each child must be a processor element with a processorId. References keep document order,
     * and a repeated id adds the same definition twice.
     */
    private Vector loadProcessorList(Element                    processorList,
                                     HashMap processorDefinitions)
        throws DataServiceException
    {
        Vector retProcessors = new Vector();
        for (int i=0; i<processorList.getChildCount(); i++)
        {
            Element definitionElement = (Element)processorList.getChildAt(i);

            if (definitionElement.getLocalName().intern() == PROCESSOR_REF)
            {
                String processorRefId = loadRequiredAttribute(
                                            definitionElement,
                                            PROCESSOR_REF_ATTRIBUTE
                                        );
                if (processorRefId == null)
                {
                    break;
                }

                Object processorDef = null;
                // A null definitions map makes every reference fail as not found.
                if (processorDefinitions != null)
                {
                    processorDef = processorDefinitions.get(processorRefId);
                }
                if (processorDef == null)
                {
                    // The error names the element kind, the unresolved id and the list's XML.
                    throw new DataServiceException(
                        "resourceNotFound",
                        new String[] {
                            PROCESSOR_REF, processorRefId,
                            processorList.toXmlWithoutAutoAssignedIds (true) }
                    );
                }
                else
                {
                    retProcessors.add(processorDef);
                }
            }
            else
            {
                throw new DataServiceException(
                    INITIALIZATION_ENCOUNTERED_UNKNOWN_ELEMENT,
                    new String[] {
                        definitionElement.getLocalName(),
                        processorList.toXmlWithoutAutoAssignedIds (true) }
                );
            }
        }
        return retProcessors;
    }


    protected void initializeProcessors (Element                      processorListElement,
                                         RequestProcessorDefinitions  processorDefs)
        throws DataServiceException
    {
        for (int k=0; k<processorListElement.getChildCount(); k++)
        {
            Element processorList   = (Element)processorListElement.getChildAt(k);
            String  processorType   = processorList.getLocalName().intern();

            // A repeated preProcessors or postProcessors child replaces the list built from the
            // earlier one.
            if (processorType == PREPROCESSOR_REF)
            {
                _preProcessors = loadProcessorList(processorList,
                                    processorDefs.getPreProcessorDefinitions());
            }
            else if(processorType == POSTPROCESSOR_REF)
            {
                _postProcessors = loadProcessorList(processorList,
                                    processorDefs.getPostProcessorDefinitions());
            }
            else
            {
                // Unknown list names are logged at debug level and ignored instead of failing
                // initialization.
                s_log.log(Log.DEBUG, new DataServiceException(
                    INITIALIZATION_ENCOUNTERED_UNKNOWN_ELEMENT,
                    new String[] {
                        processorType,
                        processorListElement.toXmlWithoutAutoAssignedIds (true) } )
                );
            }
        }
    }

    public Vector getPreProcessors ()
    {
        return _preProcessors;
    }

    public Vector getPostProcessors ()
    {
        return _postProcessors;
    }
}
