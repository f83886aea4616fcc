package com.obnonor.server.pushconnection.flushpolicies;

import com.obnonor.server.pushconnection.FlushPolicy;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.xml.Element;

/**
 * A FlushPolicy that is configured from its flush-policy element of the session configuration.
 */
public interface ConfigurableFlushPolicy extends FlushPolicy
{
    /**
     * @param policy the element holding the policy's configuration child
     * @throws ConfigurationException when a required value is missing or invalid
     */
    public void configure(Element policy) throws ConfigurationException;
}
