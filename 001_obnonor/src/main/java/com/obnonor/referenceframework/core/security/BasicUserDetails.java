package com.obnonor.referenceframework.core.security;

/**
 * Defines a class to hold User information.
 */
public interface BasicUserDetails {

    /**
     * SecurityManager accepts user details from the security service only when they implement
     * this.
     */
    public String[] getRoles();
    public String getUserName();
}
