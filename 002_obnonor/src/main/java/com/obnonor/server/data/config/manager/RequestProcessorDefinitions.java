/*
 * Builds, from a processors configuration element, two maps of request processor instances keyed
 * by id: one of pre-processors and one of post-processors. The constructor checks the child
 * layout. It hands each section to loadProcessors, which loads each named class by reflection,
 * checks it against the expected processor interface and instantiates it. Bad definitions are
 * logged and skipped instead of failing the whole block. Callers read the maps through the getters
 * and can empty them with clearProcessorDefinitions.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.DataRequestPostProcessor;
import com.obnonor.server.data.DataRequestPreProcessor;
import com.obnonor.server.data.DataServiceManager;
import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.util.HashMap;

/**
 * Maintain the configuration for request processor definitions
 * as loaded from the data service configuration xml
 *
 * <processors>
 *     <preProcessorDefinitions>...</preProcessorDefinitions>?
 *     <postProcessorDefinitions>...</postProcessorDefinitions>?
 * </processors>
 * <p/>
 * Where the element choice represents an optional set of
 * ordered child processors.
 */

public class RequestProcessorDefinitions extends DataServiceComponent
{
    /**
     * Interned so the == tests against interned local names below compare by identity; a constant
     * that was not interned would never match.
     */
    private static final String PROCESSOR_DEFINITION   = "processorDefinition".intern();
    private static final String POSTPROCESSOR_DEF      = "postProcessorDefinitions".intern();
    private static final String PREPROCESSOR_DEF       = "preProcessorDefinitions".intern();
    /**
     * Resolved once at class load, and attached to every structural error raised through
     * invalidElement.
     */
    private static final String REASON_EXPECTED_REQUEST_PROCESSORS_FORMAT =
        ResourceDictionary.getMessage(
                    "reasonInvalidChildren",
                    DataServiceException.class,
                    new String[] { "(" + PREPROCESSOR_DEF + "?," + POSTPROCESSOR_DEF + "?)"});

    /**
     * Processor instances keyed by their id attribute. The field is null when the section is
     * absent or has no children, and clearProcessorDefinitions empties it rather than setting it
     * back to null.
     */
    private HashMap _preProcessorDefinitions;
    private HashMap _postProcessorDefinitions;

    /**
     * Never returns normally; callers rely on the throw to abandon construction, so nothing after
     * a call runs.
     */
    private static void invalidElement( Element invalidElement ) throws DataServiceException
    {
        throw new DataServiceException( "initializationError",
               new String[]{  invalidElement.toXmlWithoutAutoAssignedIds( true ),
                                        REASON_EXPECTED_REQUEST_PROCESSORS_FORMAT});
    }

    /**
     * Returns null rather than an empty map when the list has no children, so a declared but empty
     * section looks the same as an absent one to the getters.
     */
    private HashMap loadProcessors( Element processorList, Class processorType ) throws DataServiceException
    {
        // if there are no definitions (child processor definitions) then return null
        if (processorList.getChildCount()==0)
            return(null);

        Element  definitionElement;
        Class    processorImpl;
        Object   processor;

        HashMap  retProcessors = new HashMap();

        for (int i = 0; i < processorList.getChildCount(); i++)
        {
            definitionElement = (Element)processorList.getChildAt(i);

            // Children with any other local name are skipped without a log entry.
            if( definitionElement.getLocalName().intern()==PROCESSOR_DEFINITION)
            {
                try
                {
                    String className  = loadRequiredAttribute( definitionElement, "class" );
                    String id         = loadRequiredAttribute( definitionElement, "id" );
                    // A null id or class ends the loop at once and returns the processors built so
                    // far, so later definitions in the list are not loaded.
                    if( id == null || className == null ) return(retProcessors);

                    processorImpl     = Class.forName(className);

                    // processorType is DataRequestPreProcessor or DataRequestPostProcessor, as
                    // passed by the constructor. A class that does not implement it is logged at
                    // level 3, and only this definition is dropped.
                    if( !processorType.isAssignableFrom( processorImpl ))
                    {
                        String reason = ResourceDictionary.getMessage(
                                    "reasonInterfaceNotMet",
                                    DataServiceException.class,
                                    new String[] { className, processorType.getName()});

                        s_log.log((short) 3,
                                    new DataServiceException( "initializationError",
                                            new String[] { definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                                           reason }));
                        continue;
                    }

                    // Needs an accessible no-argument constructor; failures land in the catch
                    // blocks below. A repeated id replaces the earlier instance in the map.
                    processor = processorImpl.newInstance();
                    retProcessors.put( id, processor );
                }

                catch( ClassNotFoundException classNotFound)
                {
                    // Each load failure is logged at level 3 and the loop moves on, so one bad
                    // definition does not stop construction.
                    s_log.log( (short) 3,
                            new DataServiceException( "initializationException",
                                            definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                           classNotFound) );
                }
                catch( InstantiationException instantiationE)
                {
                    s_log.log( (short) 3,
                            new DataServiceException( "initializationException",
                                            definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                           instantiationE) );
                }
                catch( IllegalAccessException accessE)
                {
                    s_log.log( (short) 3,
                            new DataServiceException( "initializationException",
                                            definitionElement.toXmlWithoutAutoAssignedIds( true ),
                                           accessE) );
                }
            }
        }

        return( retProcessors );
    }

    /**
     * Empties the maps in place, so the getters then return empty maps instead of null; a section
     * that was never loaded stays null.
     */
    public void clearProcessorDefinitions()
    {
        //
        // if they have already been declared, then clear the maps that represent
        // the processor definitions
        //
        if (_preProcessorDefinitions != null)
          _preProcessorDefinitions.clear();

        if (_postProcessorDefinitions != null)
          _postProcessorDefinitions.clear();
    }

    public RequestProcessorDefinitions( Element definitionElement ) throws DataServiceException
    {
        int       i;
        Element   processorList;
        Object    child;
        String    processorType;

        // At most two children are accepted; three or more always fail.
        if( definitionElement.getChildCount() < 3)
        {
            for( i=0; i<definitionElement.getChildCount(); i++)
            {
                child = definitionElement.getChildAt(i);
                // Text or other non-element content among the sections makes the whole block
                // invalid.
                if( !(child instanceof Element)) invalidElement( definitionElement );

                processorList = (Element)child;
                processorType = processorList.getLocalName().intern();

                if( processorType==PREPROCESSOR_DEF )
                {
                    // Position rules: the pre section must come first and the post section last.
                    // Children (post, pre) fail, because the post at index 0 is not the last
                    // index. A single post child passes, because index 0 is also the last index.
                    if( i!=0 ) invalidElement( definitionElement );
                    _preProcessorDefinitions = loadProcessors( processorList, DataRequestPreProcessor.class );
                }
                else if( processorType==POSTPROCESSOR_DEF )
                {
                    if( i != definitionElement.getChildCount()-1 ) invalidElement( definitionElement );
                    _postProcessorDefinitions = loadProcessors( processorList, DataRequestPostProcessor.class );
                }
                else
                {
                    // Unknown sections are logged at level 1 and skipped instead of rejected.
                    s_log.log( (short) 1,
                          ResourceDictionary.getMessage( "initializationEncounteredUnknownElement",
                                                         DataServiceManager.class,
                                                         new String[] { processorType, definitionElement.toXmlWithoutAutoAssignedIds(true)} ));
                }
            }
        }
        else
        {
            invalidElement( definitionElement );
        }
    }

    /**
     * May be null; see the field note.
     */
    public HashMap getPreProcessorDefinitions()
    {
        return( _preProcessorDefinitions );
    }

    public HashMap getPostProcessorDefinitions()
    {
        return( _postProcessorDefinitions );
    }
}
