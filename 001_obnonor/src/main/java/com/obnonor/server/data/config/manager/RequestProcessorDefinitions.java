/*
 * Parses a request-processor configuration element into two maps, one for pre-processors and one
 * for post-processors. Each map is keyed by definition id and holds a new instance of the named
 * class. The constructor checks how the children are laid out and passes each recognised list to
 * loadProcessors, together with the interface its classes must implement, then stores the result.
 * The getters expose those maps directly. Names are compared by identity, which works because both
 * the constants and the element names are interned first.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.DataRequestPostProcessor;
import com.obnonor.server.data.DataRequestPreProcessor;
import com.obnonor.server.data.DataServiceManager;
import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.util.HashMap;

public class RequestProcessorDefinitions extends DataServiceComponent {
  private static final String PROCESSOR_DEFINITION = "processorDefinition".intern();
  private static final String POSTPROCESSOR_DEF = "postProcessorDefinitions".intern();
  private static final String PREPROCESSOR_DEF = "preProcessorDefinitions".intern();

  // Must follow the definitions of PREPROCESSOR_DEF and POSTPROCESSOR_DEF
  private static final String REASON_EXPECTED_REQUEST_PROCESSORS_FORMAT = ResourceDictionary.getMessage("reasonInvalidChildren",DataServiceException.class,
                                                                  new String[]{"("+PREPROCESSOR_DEF+"?,"+POSTPROCESSOR_DEF+"?)"});

  /**
   * Always throws, so code after a call to it in the constructor runs only when the layout check
   * passed.
   */
  private static void invalidElement(Element invalidElement) throws DataServiceException {
    throw new DataServiceException("initializationError", new String[]{invalidElement.toXmlWithoutAutoAssignedIds(true),REASON_EXPECTED_REQUEST_PROCESSORS_FORMAT});
  }

  private HashMap _preProcessorDefinitions;
  private HashMap _postProcessorDefinitions;

  /**
   * Returns null for a list with no children, so an empty list and a missing one both leave the
   * field null. Children with other names are skipped. A class that fails to load or instantiate
   * is logged and skipped, so one broken entry does not stop the rest from loading. A repeated id
   * replaces the earlier instance.
   */
  private HashMap loadProcessors(Element processorList, Class processorType)  throws DataServiceException {
    if (processorList.getChildCount() == 0) {
      return null;
    }

    HashMap retProcessors = new HashMap();
    for (int i=0; i < processorList.getChildCount();i++) {
      Element definitionElement = (Element)processorList.getChildAt(i);
      if (definitionElement.getLocalName().intern() == PROCESSOR_DEFINITION) {
        try {
          String className = loadRequiredAttribute(definitionElement,"class");
          String id = loadRequiredAttribute(definitionElement,"id");

          if (id == null || className == null) {
            return retProcessors;
          }

          Class processorImpl = Class.forName(className);
          // The configured class is checked against the expected interface before any instance is
          // made, so a mismatch is logged without constructing anything.
          if (!processorType.isAssignableFrom(processorImpl)) {
            String reason = ResourceDictionary.getMessage("reasonInterfaceNotMet",DataServiceException.class,new String[] {className, processorType.getName()});
            s_log.log(Log.EXCEPTION,new DataServiceException("initializationError", new String[]{definitionElement.toXmlWithoutAutoAssignedIds(true),reason}));
            continue;
          }

          // newInstance needs an accessible no-argument constructor; otherwise the
          // InstantiationException or IllegalAccessException handlers below log the failure.
          Object processor = processorImpl.newInstance();
          retProcessors.put(id,processor);

        } catch(ClassNotFoundException classNotFound) {
          s_log.log(Log.EXCEPTION,new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true) ,classNotFound));
        } catch(InstantiationException instantiationE) {
          s_log.log(Log.EXCEPTION,new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true) ,instantiationE));
        } catch(IllegalAccessException accessE) {
          s_log.log(Log.EXCEPTION,new DataServiceException("initializationException", definitionElement.toXmlWithoutAutoAssignedIds(true) ,accessE));
        }
      }
    }

    return retProcessors;
  }

  /**
   * Empties the maps in place rather than dropping them, so a map already handed out by a getter
   * is emptied too.
   */
  public void clearProcessorDefinitions() {
    if (_preProcessorDefinitions != null) {
      _preProcessorDefinitions.clear();
    }
    if (_postProcessorDefinitions != null) {
      _postProcessorDefinitions.clear();
    }
  }

  public RequestProcessorDefinitions(Element definitionElement) throws DataServiceException {

    // At most one pre list and one post list are allowed, so three or more children are rejected
    // outright.
    if (definitionElement.getChildCount() >= 3) {
      invalidElement(definitionElement);
    }

    for (int i=0; i < definitionElement.getChildCount(); i++) {
      Object child = definitionElement.getChildAt(i);
      if (!(child instanceof Element)) {
        invalidElement(definitionElement);
      }
      Element processorList = (Element)child;
      String processorType = processorList.getLocalName().intern();
      if (processorType == PREPROCESSOR_DEF) {
        // A pre-processor list is accepted only as the first child.
        if (i != 0) {
          invalidElement(definitionElement);
        }
        _preProcessorDefinitions = loadProcessors(processorList, DataRequestPreProcessor.class);
      }
      else if (processorType == POSTPROCESSOR_DEF) {
        // A post-processor list must be the last child. For example, with children post then pre,
        // the post list sits at i=0 while the last index is 1, so the element is rejected.
        if (i != definitionElement.getChildCount() -1) {
          invalidElement(definitionElement);
        }
        _postProcessorDefinitions = loadProcessors(processorList, DataRequestPostProcessor.class);
      }
      else {
        // Unrecognised child names are logged at debug level and ignored rather than rejected.
        s_log.log(Log.DEBUG,ResourceDictionary.getMessage("initializationEncounteredUnknownElement",DataServiceManager.class,new String[]{processorType,definitionElement.toXmlWithoutAutoAssignedIds(true)}));
      }
    }

  }

  /**
   * Null when no non-empty pre-processor list was configured; the same holds for the
   * post-processor getter.
   */
  public HashMap getPreProcessorDefinitions() {
    return _preProcessorDefinitions;
  }

  public HashMap getPostProcessorDefinitions() {
    return _postProcessorDefinitions;
  }
}
