/*
 * Runs data requests as a singleton service. init builds the configuration from an XML document.
 * Each call to service builds a request context from the servlet request and finds the data
 * service it names. It then runs pre-processors in global, service and request order, lets the
 * data service produce a DataResponse, runs post-processors in request, service and global order,
 * and writes whatever response remains. Any processor can end the chain by returning false, and
 * every call updates the served and error counters shown in the status text.
 */
package com.obnonor.server.data;

import com.obnonor.server.data.config.manager.DataRequestDefinition;
import com.obnonor.server.data.config.manager.DataServiceDefinition;
import com.obnonor.server.data.config.manager.DataServiceManagerConfiguration;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class DataServiceManagerImpl extends ServiceImpl implements DataServiceManager, DataServiceManagerInternal {
    /**
     * Grouped integer format, so 1234 becomes 1,234; it is shared and only used under the STATUS
     * lock.
     */
    private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("#,##0");

    /**
     * The message text comes from the resource dictionary for the DataServiceManager class. This
     * initializer loads that class through classForName and caches it in dataServiceManagerClass,
     * which DESCRIPTION then reuses.
     */
    private static final MessageFormat STATUS = new MessageFormat(ResourceDictionary.getMessage("statusDetails", DataServiceManagerImpl.dataServiceManagerClass == null?(DataServiceManagerImpl.dataServiceManagerClass = classForName("com.obnonor.server.data.DataServiceManager")):DataServiceManagerImpl.dataServiceManagerClass ));
    private static final String DESCRIPTION = ResourceDictionary.getMessage("serviceDescription", DataServiceManagerImpl.dataServiceManagerClass == null?(DataServiceManagerImpl.dataServiceManagerClass = classForName("com.obnonor.server.data.DataServiceManager")):DataServiceManagerImpl.dataServiceManagerClass);
    private static DataServiceManagerImpl s_instance = new DataServiceManagerImpl();
    private DataServiceManagerConfiguration _config;
    private long _numPagesServed = 0;
    private long _numErrors = 0;

    public static DataServiceManagerImpl getInstance() {
        return s_instance;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * Locks STATUS because MessageFormat and DecimalFormat are not safe for concurrent use; the
     * two counters fill the first and second arguments of the status message.
     */
    protected String getStatusDetails() {
        synchronized (STATUS) {
            String numPages = NUMBER_FORMAT.format(_numPagesServed);
            String numErrors = NUMBER_FORMAT.format(_numErrors);
            return STATUS.format(new String[]{numPages, numErrors});
        }
    }

    protected void init() throws ServiceException {
        super.init();
    }

    protected void deinit() throws ServiceException {
        super.deinit();
    }
    /**
     * Must be called before service, which reads _config on every request.
     */
    public void init(Document configDoc, ServletConfig config) throws DataServiceException {
        _config = new DataServiceManagerConfiguration(configDoc.getRootElement(), config);
    }

    public void destroy() {
        _config.unload();
        _numErrors = _numPagesServed = 0;
    }

    /**
     * Runs the processors in list order and stops at the first one returning false. A null list
     * means nothing to run and yields true; exceptions from a processor propagate to service.
     */
    private boolean preProcessRequest(DataRequestContext context, Vector preProcessors) throws DataServiceException {
        if (preProcessors != null) {
            for (int i = 0; i < preProcessors.size(); i++) {
                DataRequestPreProcessor preProcessor = (DataRequestPreProcessor) preProcessors.elementAt(i);
                boolean continueProcessing = preProcessor.preProcessDataRequest(context);
                if (!continueProcessing) {
                    //therefore, we terminate processing
                    return false;
                }
            }
        }
        return true;
    }

    private boolean postProcess(DataRequestContext context, Vector postProcessors) throws DataServiceException {
        if (postProcessors != null) {
            for (int i = 0; i < postProcessors.size(); i++) {
                DataRequestPostProcessor postProcessor = (DataRequestPostProcessor) postProcessors.elementAt(i);
                boolean continueProcessing = postProcessor.postProcessDataRequest(context);
                if (!continueProcessing) {
                    //therefore, we terminate processing
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The context must be built first, since the meter label and the service lookup both use the
     * service id parsed from the body. Each meter token is set to null once stopped, so the
     * finally block only stops meters still running after an early return or an exception.
     */
    public void service(HttpServletRequest req, HttpServletResponse resp, ServerSession sess) throws IOException {
        Token serviceT = null;
        Token preT = null;
        Token postT = null;
        boolean errorOccurred = false;
        boolean continueProcessing = true;
        try {

            // validate the request, pull out the request information
            if (sess == null) {
                throw new DataServiceException("invalidRequestNoServerSession");
            }
            DataRequestContextImpl context = new DataRequestContextImpl(req, resp, sess, _config);

            serviceT = getPerformanceMeter().start("Request " + context.getDataServiceId());
            // get the actual service
            DataServiceDefinition dataService = _config.getDataServiceDefinition(context.getDataServiceId());
            DataRequestDefinition requestDef = null;
            requestDef = context.getDataRequestDefinition();

            // Rejects a request carrying its own inline resource definition only when the request
            // itself was defined inline and the service disallows embedded requests; referenced
            // requests may embed resources regardless.
            if (!dataService.areEmbeddedServiceRequestsAllowed() && !context.isServerDefinedRequest() && context.hasEmbeddedServiceResourceDefinition()) {
                throw new DataServiceException("invalidEmbeddedServiceRequestNotAllowed", context.getDataServiceId());
            }

            preT = getPerformanceMeter().start("PreProcess " + context.getDataServiceId());
            // first pre-process with global pre-processors (they always run first)
            continueProcessing = preProcessRequest(context, _config.getGlobalRequestProcessor().getPreProcessors());
            // Each of these early returns leaves the pre-processing meter running, and the finally
            // block stops it.
            if (!continueProcessing) {
                // if the pre-processor set the context's result, we write the response automatically
                DataResponse response = context.getDataResponse();
                if (response != null) {
                    response.writeResult(context);
                }
                return;
            }
            // now that we have finished the global request pre-processors, do the data service pre-processors
            continueProcessing = preProcessRequest(context, dataService.getPreProcessors());
            if (!continueProcessing) {
                DataResponse response = context.getDataResponse();
                if (response != null) {
                    response.writeResult(context);
                }
                return;
            }
            // onto the local request pre-processors (which are defined with the data request)
            if (requestDef != null) {
                continueProcessing = preProcessRequest(context, requestDef.getPreProcessors());
                if (!continueProcessing) {
                    DataResponse response = context.getDataResponse();
                    if (response != null) {
                        response.writeResult(context);
                    }
                    return;
                }

            }
            getPerformanceMeter().stop(preT);
            preT = null;
            // now, get the results
            DataResponse result = dataService.processRequest(context);
            // set the result into the request context - all post-processors should operate the same way
            context.setDataResponse(result);

            postT = getPerformanceMeter().start("PostProcess " + context.getDataServiceId());
            // request-level post-processors (these always run first)
            continueProcessing = postProcess(context, requestDef.getPostProcessors());
            // When a post-processor stops the chain, nothing here writes the response, so that
            // processor must write it if one is wanted.
            if (!continueProcessing) return;
            // now the data service post-processors
            continueProcessing = postProcess(context, dataService.getPostProcessors());
            if (!continueProcessing) return;
            // finally, the global post-processor
            if (requestDef != null) {
                continueProcessing = postProcess(context, _config.getGlobalRequestProcessor().getPostProcessors());
            }
            getPerformanceMeter().stop(postT);
            postT = null;
            // is there still a DataResponse to write out?
            if (continueProcessing) {
                if (context.getDataResponse() != null) {
                    context.getDataResponse().writeResult(context);
                }
            }
        } catch (DataServiceException dsE) {
            errorOccurred = true;
            // i.e. catch all known exceptions
            dsE.writeToResponse(resp);

        } catch (Throwable t) {
            errorOccurred = true;
            // catch everything else
            new DataServiceException("exceptionProcessingDataRequest", t).writeToResponse(resp);
            t.printStackTrace();
        } finally {
            // Counts every call as served, whether it succeeded, stopped early or failed; locked
            // on the instance because servlet requests can run concurrently.
            synchronized (this) {
                if (errorOccurred) {
                    _numErrors++;
                }
                _numPagesServed++;
            }
            // stop any meters that are still running
            getPerformanceMeter().stop(serviceT);
            getPerformanceMeter().stop(preT);
            getPerformanceMeter().stop(postT);
        }
    }

    public List getGlobalPostProcessors() {
        return _config.getGlobalRequestProcessor().getPostProcessors();
    }

    public List getGlobalPreProcessors() {
        return _config.getGlobalRequestProcessor().getPreProcessors();
    }

    public DataService getDataService(String id) {
        return _config.getDataService(id);
    }

    /**
     * Null until the STATUS initializer first needs it; it has no initializer of its own, so the
     * assigned value is kept through class initialization.
     */
    static Class dataServiceManagerClass; // cached class literal lookup

    /**
     * Turns a missing class into NoClassDefFoundError, so a failed lookup during static
     * initialization stops this class from loading.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
