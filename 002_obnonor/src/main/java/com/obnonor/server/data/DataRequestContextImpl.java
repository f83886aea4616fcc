/*
 * Builds the per-request state for a data request. The constructor parses the XML request body,
 * and the nested DataRequest turns its root element into a request definition plus a list of
 * received parameters. That definition is either looked up by reference in the configuration or
 * built from an inline definition. setupParameters then merges those parameters over the
 * definition's defaults into a name-keyed map. Callers reach the servlet objects, session,
 * definition and parameters through accessors that mostly delegate to that definition, and
 * processors exchange the current DataResponse through its setter and getter.
 */
package com.obnonor.server.data;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.config.manager.DataRequestDefinition;
import com.obnonor.server.data.config.manager.DataServiceManagerConfiguration;
import com.obnonor.server.data.config.manager.ParameterMap;
import com.obnonor.server.data.config.manager.ParameterMapping;
import com.obnonor.server.data.config.manager.ServiceResource;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;

public class DataRequestContextImpl implements DataRequestContext {
    /**
     * Message key used when reading or parsing the request body fails.
     */
    public static final String EXCEPTION_PROCESSING_DATA_REQUEST = "exceptionProcessingDataRequest";

    private ServletRequest _request;
    private ServletResponse _response;
    /**
     * Name-to-value map filled by setupParameters and changed by setParameter; getParameterValues
     * reads named values from here.
     */
    private HashMap _parameterMap = new HashMap();
    private ServerSession _session;
    private DataRequest _dataRequest;

    /**
     * Parameter mappings from the request definition; stays null unless the definition has a
     * parameter map with at least one mapping, and its presence switches getParameterValues to
     * mapping order.
     */
    private List _mappings = null;
    /**
     * Current response, set by a pre-processor that stops processing or by the manager once the
     * data service has answered; whatever is here at the end is what gets written.
     */
    private DataResponse _result;

    public void setDataResponse(DataResponse result) {
        _result = result;
    }

    public DataResponse getDataResponse() {
        return _result;
    }

    /**
     * Fills the map so request values win: for a mapping id with default 5 and a received id of 7,
     * the map ends with id = 7. Unnamed received parameters never enter the map.
     */
    private void setupParameters() {
        ParameterMap parameterMap = _dataRequest.getDataRequestDefinition().getParameterMap();

        // first, setup the defaults if they exist
        if (parameterMap != null && parameterMap.getParameterMappings().size() > 0) {
            _mappings = parameterMap.getParameterMappings();
            for (int i = 0; i < _mappings.size(); i++) {
                ParameterMapping mapping = (ParameterMapping) _mappings.get(i);
                if (mapping.getDefaultValue() != null && mapping.getName() != null) {
                    _parameterMap.put(mapping.getName(), mapping.getDefaultValue());
                }
            }
        }

        // next, setup all arguments - override any defaults that might have been provided
        Vector receivedParameters = _dataRequest.getParameters();
        if (receivedParameters != null) {
            for (int i = 0; i < receivedParameters.size(); i++) {
                Parameter arg = (Parameter) receivedParameters.elementAt(i);
                if (arg.getName() != null) {
                    _parameterMap.put(arg.getName(), arg.getValue());
                }
            }
        }
    }

    /**
     * Builds the argument array. With mappings it has one slot per mapping, in mapping order;
     * without them it has one slot per received parameter, in received order, or it is null when
     * there are none. Example with mappings [a default 1, unnamed default 2] and one received
     * parameter a = 9: slot 0 reads a from the map and gets 9; slot 1 finds no received parameter
     * at index 1 and takes default 2, giving [9, 2].
     */
    public Object[] getParameterValues() {
        Object[] retArray = null;
        if (_mappings != null) {
            retArray = new Object[_mappings.size()];
            List requestParameters = _dataRequest.getParameters();
            for (int i = 0; i < retArray.length; i++) {
                ParameterMapping mapping = (ParameterMapping) _mappings.get(i);
                String parameterName = mapping.getName();
                Object value = null;
                if (parameterName != null) {
                    // The map already holds the received value or the default, and may hold a
                    // value replaced by setParameter.
                    value = _parameterMap.get(parameterName);
                } else {
                    // try to find a parameter value with the same order that this is at
                    if (requestParameters != null && requestParameters.size() > i) {
                        // Positional match: an unnamed mapping takes the received parameter at the
                        // same index, whether that parameter is named or not.
                        value = ((Parameter) _dataRequest.getParameters().elementAt(i)).getValue();
                    } else {
                        value = mapping.getDefaultValue();
                    }
                }

                // if we got no value, send the default value
                if (value == null) {
                    value = mapping.getDefaultValue();
                }
                retArray[i] = value;
            }
        } else {
            Vector parameters = _dataRequest.getParameters();
            if (parameters != null) {
                retArray = new Object[parameters.size()];

                for (int i = 0; i < retArray.length; i++) {
                    Parameter arg = (Parameter) parameters.elementAt(i);
                    String name = arg.getName();
                    if (name != null) {
                        // Reading through the map lets setParameter change what a named parameter
                        // passes along.
                        retArray[i] = _parameterMap.get(name);
                    } else {
                        retArray[i] = arg.getValue();
                    }
                }
            }
        }
        return retArray;
    }

    /**
     * Reads the whole request body as XML, so the body is consumed here. Read and parse failures
     * are rethrown as DataServiceException with the processing message key, while DataRequest
     * raises its own errors for a wrong structure.
     */
    public DataRequestContextImpl(ServletRequest request, ServletResponse response, ServerSession session, DataServiceManagerConfiguration cfg) throws DataServiceException {
        _request = request;
        _response = response;
        _session = session;

        Document requestXml = null;
        try {
            requestXml = ParserFactory.getParser().parseXml(_request.getReader());
            _dataRequest = new DataRequest(requestXml, cfg);
            // Must run after DataRequest is built, since it reads both the definition's parameter
            // map and the received parameters.
            setupParameters();
        } catch (ParserException e) {
            throw new DataServiceException(EXCEPTION_PROCESSING_DATA_REQUEST, e);
        } catch (IOException e) {
            throw new DataServiceException(EXCEPTION_PROCESSING_DATA_REQUEST, e);
        }

    }

    public ServletRequest getServletRequest() {
        return _request;
    }

    public ServletResponse getServletResponse() {
        return _response;
    }

    public ServerSession getSession() {
        return _session;
    }

    public boolean isServerDefinedRequest() {
        return _dataRequest.isServerDefinedRequest();
    }

    public DataService getDataService() {
        return _dataRequest.getDataRequestDefinition().getDataService();
    }

    public String getDataServiceId() {
        return _dataRequest.getDataRequestDefinition().getDataServiceId();
    }

    public Object getParameter(String parameterName) {
        return _parameterMap.get(parameterName);
    }

    /**
     * Returns the value previously stored under that name, or null.
     */
    public Object setParameter(String parameterName, Object value) {
        return _parameterMap.put(parameterName, value);
    }

    public DataRequestDefinition getDataRequestDefinition() {
        return _dataRequest.getDataRequestDefinition();
    }

    public ServiceResource getServiceResource() {
        return _dataRequest.getDataRequestDefinition().getServiceResource();
    }

    /**
     * Expects the definition to have a service resource, since it is dereferenced directly.
     */
    public Element getEmbeddedResourceDefinition() {
        return _dataRequest.getDataRequestDefinition().getServiceResource().getInlineResourceDefinition();
    }

    public boolean hasEmbeddedServiceResourceDefinition() {
        return _dataRequest.getDataRequestDefinition().getServiceResource().hasInlineResourceDefinition();
    }
    public String getServiceResourceReferenceId() {
        return _dataRequest.getDataRequestDefinition().getServiceResource().getDataServiceResourceId();
    }

    /**
     * Parses the root dataRequest element into a request definition and the list of received
     * parameters; any structural mismatch raises DataServiceException carrying the offending XML.
     */
    private static final class DataRequest extends DataServiceComponent {
        private static final String INVALID_DATA_REQUEST_REF = "invalidDataRequestReference";
        private static final String INVALID_DATA_REQUEST_NO_REF_OR_DEF = "dataRequestInvalidMissingRequestReferenceOrDefinition";

        // Constants used for parsing
        // constants for Data Requests
        private static final String DATA_REQUEST = "dataRequest".intern();
        private static final String DATA_REQUEST_REF = "dataRequestId";
        private static final String PARAMETERS_DEF = "parameters".intern();
        private static final String PARAMETER_DEF = "parameter".intern();
        private static final String PARAMETER_NAME_ATTRIBUTE = "name";

        /**
         * True only when the definition came from the configuration by reference rather than from
         * an inline definition.
         */
        private boolean _isServerDefinedRequest = false;
        private DataRequestDefinition _def = null;
        /**
         * Received parameters in document order; null when there is no parameters block or it has
         * no children.
         */
        private Vector _parameters = null;

        public DataRequestDefinition getDataRequestDefinition() {
            return _def;
        }

        public Vector getParameters() {
            return _parameters;
        }

        public boolean isServerDefinedRequest() {
            return _isServerDefinedRequest;
        }

        DataRequest(Document requestDefinition, DataServiceManagerConfiguration cfg) throws DataServiceException {
            Element requestElement = requestDefinition.getRootElement();
            Element parameterDefinitionsElement = null;

            // NOTE: element names are interned and compared with == against the pre-interned
            // constants above.
            if (requestElement.getLocalName().intern() != DATA_REQUEST) {
                // we didn't get our proper root element
                throw new DataServiceException("initializationEncounteredUnknownElement", new String[]{requestElement.getLocalName(), requestElement.toXmlWithoutAutoAssignedIds(true)});
            }

            // now go through and find the params and def children
            // this is tricky, because we can either have a reference to a pre-defined request, or we can
            // have one defined inline (definition).  For both cases, we can have a parameters block.
            // we need to check for a request reference id first, then we need to see if we have an
            // inline request definition, and then if we need to pull out the parameters, if we have any.

            // check in the request reference id first
            String requestRefId = requestElement.getAttribute(DATA_REQUEST_REF);
            // A non-empty dataRequestId takes precedence over any inline definition; an empty
            // attribute counts as absent.
            if (requestRefId != null && requestRefId.length() > 0) {
                // we were supplied with a reference, rather than a dataRequestDefinition, retrieve that information from
                // the configuration.
                _def = cfg.getDataRequestDefinition(requestRefId);
                if (_def != null) {
                    _isServerDefinedRequest = true;
                    // With a reference, the parameters block must be the sole child; any other
                    // child count leaves parameters unread.
                    if (requestElement.getChildCount() == 1) {
                        // no dataRequestDef, and a parameters block
                        parameterDefinitionsElement = (Element) requestElement.getChildAt(0);
                    }
                } else {
                    // we couldn't find the reference to a data request that was supplied
                    // we can't proceed.
                    throw new DataServiceException(INVALID_DATA_REQUEST_REF, new String[]{requestRefId});
                }
            } else {
                // no reference supplied, did we get a data request definition?
                // if not, we have a problem.
                if (requestElement.getChildCount() < 1) {
                    throw new DataServiceException(INVALID_DATA_REQUEST_NO_REF_OR_DEF, requestElement.toXmlWithoutAutoAssignedIds(true));
                } else {
                    Object requestDefObj = requestElement.getChildAt(0);
                    if (!(requestDefObj instanceof Element)) {
                        throw new DataServiceException(INVALID_DATA_REQUEST_NO_REF_OR_DEF, requestElement.toXmlWithoutAutoAssignedIds(true));
                    }
                    Element requestDef = (Element) requestDefObj;
                    // Identity comparison relies on that constant being an interned string, like
                    // the local constants.
                    if (requestDef.getLocalName().intern() != DataServiceManagerConfiguration.DATA_REQUEST_DEF) {
                        throw new DataServiceException(INVALID_DATA_REQUEST_NO_REF_OR_DEF, requestElement.toXmlWithoutAutoAssignedIds(true));
                    }
                    _def = new DataRequestDefinition(requestDef, cfg);
                    // The parameters block must be the second child, and it is read only when
                    // there are exactly two children.
                    if (requestElement.getChildCount() == 2) {
                        parameterDefinitionsElement = (Element) requestElement.getChildAt(1);
                    }
                }
            }

            if (parameterDefinitionsElement != null) {
                if (parameterDefinitionsElement.getLocalName().intern() != PARAMETERS_DEF) {
                    throw new DataServiceException("initializationEncounteredUnknownElement", new String[]{parameterDefinitionsElement.getLocalName(), requestElement.toXmlWithoutAutoAssignedIds(true)});
                }

                if (parameterDefinitionsElement.getChildCount() > 0) {
                    _parameters = new Vector();
                    // Children that are not Element objects are skipped, but an element with any
                    // name other than parameter is rejected.
                    for (int i = 0; i < parameterDefinitionsElement.getChildCount(); i++) {
                        Object kid = parameterDefinitionsElement.getChildAt(i);
                        if (kid instanceof Element) {
                            Element parameter = (Element) kid;
                            if (parameter.getLocalName().intern() != PARAMETER_DEF) {
                                throw new DataServiceException("initializationEncounteredUnknownElement", new String[]{parameter.getLocalName(), parameterDefinitionsElement.toXmlWithoutAutoAssignedIds(true)});
                            }
                            String parameterName = parameter.getAttribute(PARAMETER_NAME_ATTRIBUTE);
                            Object parameterValue = null;
                            // The value's shape depends on the child count: several children give
                            // the whole child collection, one child gives that child itself, and
                            // none leaves null.
                            if (parameter.getChildCount() > 1) {
                                parameterValue = parameter.getChildren();
                            } else if (parameter.getChildCount() == 1) {
                                parameterValue = parameter.getChildAt(0);
                            }

                            _parameters.add(new Parameter(parameterName, parameterValue));
                        }
                    }
                }
            }
        }
    }

    /**
     * Name and value of one received parameter; an empty or missing name is stored as null, so the
     * parameter is treated as positional.
     */
    private static final class Parameter {
        Object _value;
        String _name;

        public Parameter(String name, Object value) {
            if (name != null && name.length() > 0) _name = name;
            _value = value;
        }

        public Object getValue() {
            return _value;
        }

        public String getName() {
            return _name;
        }
    }
}
