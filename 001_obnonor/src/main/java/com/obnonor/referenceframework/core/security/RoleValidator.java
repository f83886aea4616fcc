package com.obnonor.referenceframework.core.security;

import com.obnonor.xml.Element;

public interface RoleValidator
{

    public static final int ROLE_VOTER_AFFIRMATIVE = 1;
    public static final int ROLE_VOTER_UNANIMOUS = 2;
    
    // return true if the role is present, false if not.
    public boolean validateRole(String roleName);
    
    // Validates an information object (such as UI display info).
    public boolean validateInfo(Object info);

    /**
     * SecurityManager forwards validateRole, validateInfo and validateElement here unchanged, and
     * throws when no validator is set.
     */
    public boolean validateElement(Element elem);
}
