/*
 * Builds the configuration-wide pre- and post-processor lists from a processors element, resolving
 * each reference against the processor definitions already loaded into the configuration.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

public class GlobalRequestProcessor extends RequestProcessor
{
    public GlobalRequestProcessor(Element processorListElement,
                                  DataServiceManagerConfiguration
                                                cfg)
        throws DataServiceException
    {
        initializeProcessors(processorListElement, cfg.getRequestProcessorDefinitions());
    }

}
