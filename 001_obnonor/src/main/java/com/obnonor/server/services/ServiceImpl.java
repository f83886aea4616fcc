/*
 * Keeps a service's lifecycle status, start time, performance meter and log, all keyed by a name
 * taken from the first interface extending Service that the concrete class declares. Both start
 * and stop are synchronized and timed on the meter. start moves STOPPED to INITIALIZING, runs the
 * init hook, records the start time, then moves to NORMAL unless init chose another status. stop
 * runs deinit, clears the start time and returns to STOPPED. getStatusReport fills an XML template
 * from the name, start time, status, description and the subclass's details.
 */
package com.obnonor.server.services;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterImpl;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base class for Services to implement common behavior.
 */
public abstract class ServiceImpl implements Service {

    // =========================================================
    // INSTANCE VARIABLES.
    // =========================================================
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss MM/dd/yyyy");

    /**
     * One template is shared by every instance; MessageFormat is not thread-safe, so
     * getStatusReport formats while holding a lock on it.
     */
    private static final MessageFormat STATUS_REPORT =
        new MessageFormat(
              "<StatusReport>\n"
            + "    <serviceName>{0}</serviceName>\n"
            + "    <started>{1}</started>\n"
            + "    <status>{2}</status>\n"
            + "    <description>{3}</description>\n"
            + "    <report>{4}</report>\n"
            + "</StatusReport>")
            ;

    private static final String MSG_NOT_A_SERVICE = "notAService";

    /**
     * Only STOPPED lets start run the init hook; NEEDS_ATTENTION makes start throw.
     */
    private ServiceStatus _status = ServiceStatus.STOPPED;

    private PerformanceMeter _perfMeter = null;

    /**
     * Epoch milliseconds recorded once init returns; while stopped it is 0, so the report then
     * shows the epoch itself.
     */
    private long _started = 0;

    private String _name = null;

    private Log _log = null;

    // =========================================================
    // PROTECTED CONSTRUCTORS.
    // =========================================================
    protected ServiceImpl() {
        // Must come first, because the meter and the log below are both created under the name
        // this sets.
        calculateServiceName();

        // The subclass needs to have a performance meter
        // that is tracking the time for the service so it
        // can be retrieved to get general statistics for
        // that service.  Note that the methods of the
        // service still get their own performance
        // stats by using this performance meter.
        _perfMeter = new PerformanceMeterImpl(getName());

        _log = LogFactory.getLog(getName());
    }

    // ---------------------------------------------------------
    // ABSTRACT, PROTECTED, NON-STATIC METHODS.
    // ---------------------------------------------------------
    protected abstract String getStatusDetails();

    // =========================================================
    // PUBLIC, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    // ---------------------------------------------------------
    // From com.obnonor.server.services.Service
    // ---------------------------------------------------------
    public final synchronized void start() throws ServiceException {
        Token token = getPerformanceMeter().start("start()");
        try {
            // Any other status, such as NORMAL, makes start do nothing, so repeated starts are
            // no-ops.
            if (_status == ServiceStatus.STOPPED) {
                setStatus(ServiceStatus.INITIALIZING);

                // If init throws, the status stays INITIALIZING and no start time is recorded;
                // later starts then do nothing until stop resets the status.
                init();

                _started = System.currentTimeMillis();
                // init may set its own status, for example NEEDS_ATTENTION, and that choice is
                // kept rather than overwritten with NORMAL.
                if (getStatus() == ServiceStatus.INITIALIZING) {
                    setStatus(ServiceStatus.NORMAL);
                }
            } else if (_status == ServiceStatus.NEEDS_ATTENTION) {
                throw new ServiceException("cantStartNeedsAttention", getName());
            }
        } finally {
            getPerformanceMeter().stop(token);
        }
    }

    public final synchronized void stop() throws ServiceException {
        Token token = getPerformanceMeter().start("stop()");
        try {
            if (_status != ServiceStatus.STOPPED) {
                // If deinit throws, the status and start time stay as they were.
                deinit();
                _started = 0;
                setStatus(ServiceStatus.STOPPED);
            }
        } finally {
            getPerformanceMeter().stop(token);
        }
    }

    public final String getName() {
        return _name;
    }

    public ServiceStatus getStatus() {
        return _status;
    }

    public PerformanceMeter getPerformanceMeter() {
        return _perfMeter;
    }

    public synchronized String getStatusReport() {
        String started;
        // SimpleDateFormat is not thread-safe and this instance is shared across all services,
        // hence the lock.
        synchronized (DATE_FORMAT) {
            started = DATE_FORMAT.format(new Date(_started));
        }
        String[] args = new String[] {
                  getName()
                , started
                , XmlUtils.encode(getStatus().toString())
                , XmlUtils.encode(getDescription())
                , XmlUtils.encode(getStatusDetails())
                };
        synchronized (STATUS_REPORT) {
            return STATUS_REPORT.format(args);
        }
    }

    public Log getLog() {
        return _log;
    }

    public ManagementMethod[] getManagementMethods() {
        // Default of none; subclasses may override to expose operations.
        return new ManagementMethod[0];
    }

    // =========================================================
    // PROTECTED, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    protected synchronized void setStatus(ServiceStatus status) {
        _status = status;
    }

    // ---------------------------------------------------------
    // STUB METHODS.
    // ---------------------------------------------------------
    protected void init() throws ServiceException { }
    protected void deinit() throws ServiceException { }

    // ---------------------------------------------------------
    // MISC.
    // ---------------------------------------------------------
    protected long getStartTime() {
        return _started;
    }

    // =========================================================
    // PRIVATE, NON-FINAL, NON-STATIC METHODS.
    // =========================================================
    private Class findLowestServiceInterface() {
        // getInterfaces returns only interfaces declared directly by the concrete class, not those
        // inherited through superclasses; the first one assignable to Service wins.
        Class[]   interfaces = this.getClass().getInterfaces();
        Class serviceInterface = null;
        for (int i = 0; i < interfaces.length && serviceInterface == null; ++i) {
            if (Service.class.isAssignableFrom(interfaces[i])) {
                serviceInterface = interfaces[i];
            }
        }
        // Reached from the constructor, so a subclass without such an interface cannot be created
        // at all.
        if (serviceInterface == null) {
            throw new IllegalStateException(
                ResourceDictionary.getMessage(MSG_NOT_A_SERVICE, ServiceImpl.class, this.getClass().getName())
                );
        }
        return serviceInterface;
    }

    private void calculateServiceName() {
        Class c = findLowestServiceInterface();
        String name = c.getName();
        // Keeps the simple name, e.g.
        // com.obnonor.server.servlet.forwarder.RequestForwardingService becomes
        // RequestForwardingService; a name without a dot is kept whole.
        int index = name.lastIndexOf(".");
        if (index >= 0) {
            name = name.substring(index + 1);
        }
        _name= name;
    }

}
