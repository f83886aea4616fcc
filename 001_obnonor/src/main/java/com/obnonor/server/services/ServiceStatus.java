package com.obnonor.server.services;

/**
 * Enumeration of some of the statuses that services can have.
 * Since only one instance of each enumerated status is needed,
 * this is implemented as a class instead of a more elegant
 * enumeration.
 */
public class ServiceStatus {

    /**
     * Service is idle and responds to no requests.
     */
    public static final ServiceStatus STOPPED = new ServiceStatus("Stopped");

    /**
     * Service is operating in the normal functioning state.
     */
    public static final ServiceStatus NORMAL = new ServiceStatus("Normal");

    /**
     * Service is in pre-functioning mode.
     */
    public static final ServiceStatus INITIALIZING = new ServiceStatus("Initializing");

    /**
     * Service is operating but has encountered an unusual
     * condition that requires attention.
     */
    public static final ServiceStatus NEEDS_ATTENTION = new ServiceStatus("Needs Attention");

    private String _name = null;

    /**
     * The constructor is private, so these four constants are the only instances. That is why
     * callers can compare statuses with == and !=.
     */
    private ServiceStatus(String name) {
        _name = name;
    }

    /**
     * Returns the display name, for example "Needs Attention".
     */
    public String toString() { return _name; }

}
