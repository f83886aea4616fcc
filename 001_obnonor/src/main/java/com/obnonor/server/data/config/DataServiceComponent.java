/*
 * Shared base for the data service configuration classes. It holds message keys, tri-state
 * constants, attribute names and one shared log. Its helpers read a required attribute and turn
 * the strings "true" and "false" into tri-state ints or booleans. Subclasses call
 * loadRequiredAttribute while parsing their configuration element. They use the tri-state pair
 * when a setting may be left out and a default must be applied later.
 */
package com.obnonor.server.data.config;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

public class DataServiceComponent
{
    /**
     * Message keys handed to ResourceDictionary or DataServiceException to select the message
     * text; the string values are keys, not the text shown.
     */
    protected static final String   REASON_ATTRIBUTE_UNDEFINED              = "reasonAttributeUndefined";
    protected static final String   INITIALIZATION_ERROR                    = "initializationError";
    protected static final String   INITIALIZATION_ERROR_CHILD_ELEMENT      = "initializationErrorChildElement";
    protected static final String   INITIALIZATION_ENCOUNTERED_UNKNOWN_ELEMENT
                                                                            = "initializationEncounteredUnknownElement";

    protected static final String   INITIALIZATION_EXCEPTION                = "initializationException";
    protected static final String   REASON_REQUIRED_INTERFACE_MISSING       = "reasonInterfaceNotMet";
    protected static final String   REASON_ATTRIBUTE_WRONG_VALUE            = "reasonttributeWrongValue";
    protected static final String   REASON_INVALID_CHILDREN                 = "reasonInvalidChildren";
    protected static final String   REASON_GENERAL_INVALID_CHILDREN         = "reasonGeneralInvalidChildren";

    /**
     * Tri-state values: TRUE and FALSE mark an explicit setting, and NOT_SET marks an attribute
     * that was absent or empty.
     */
    protected static final int      TRUE                                    = 1;
    protected static final int      FALSE                                   = 0;
    protected static final int      NOT_SET                                 = -1;

    /**
     * Compared with equals below, so interning these two is not what makes the matches work.
     */
    protected static final String   TRUE_VALUE                              = "true".intern();
    protected static final String   FALSE_VALUE                             = "false".intern();

    protected static final String   CLASS_ATTRIBUTE                         = "class";
    protected static final String   ID_ATTRIBUTE                            = "id";

    protected static final Log      s_log                                   = LogFactory.getLog("DataService");

    /**
     * Returns the attribute value, never null or empty. When it is missing or empty, it throws an
     * initialization error carrying the element's XML and a reason message naming the attribute.
     */
    protected static String loadRequiredAttribute (Element def, String attributeName)
            throws DataServiceException
    {
        String attributeValue = def.getAttribute(attributeName);

        if (attributeValue == null || attributeValue.length() == 0)
        {
            String reason = ResourceDictionary.getMessage(
                REASON_ATTRIBUTE_UNDEFINED,
                DataServiceException.class,
                attributeName
            );

            throw new DataServiceException(
                INITIALIZATION_ERROR,
                new String[]
                {def.toXmlWithoutAutoAssignedIds(true), reason }
            );
        }
        return attributeValue;
    }

    /**
     * Null or empty gives NOT_SET (-1), exactly "true" gives 1 and exactly "false" gives 0. The
     * match is case sensitive, so "True" or "yes" throws.
     */
    protected int toTriState (String value)
        throws DataServiceException
    {
        int retValue = -1;
        if (!isEmptyOrNull(value))
        {
            if (value.equals(TRUE_VALUE))
            {
                retValue = TRUE;
            }
            else if (value.equals(FALSE_VALUE))
            {
                retValue = FALSE;
            }
            else
            {
                throw new DataServiceException("Invalid value "+value+".  Must be true or false.");
            }
        }
        return retValue;
    }

    /**
     * Resolves a tri-state against a fallback: TRUE gives true and FALSE gives false. NOT_SET or
     * any other number returns defalt unchanged, so toBooleanFromTriStateInt(NOT_SET, true) is
     * true.
     */
    protected boolean toBooleanFromTriStateInt (int ts, boolean defalt)
    {
        switch(ts)
        {
            case TRUE:
            {
                defalt = true;
                break;
            }
            case FALSE:
            {
                defalt = false;
                break;
            }
        }
        return defalt;
    }

    /**
     * Same matching as toTriState but with no unset state: null or empty yields false, so an
     * absent setting reads as false. Any value other than exact "true" or "false" throws.
     */
    public boolean toBoolean (String value)
        throws DataServiceException
    {
        boolean retValue = false;
        if (!isEmptyOrNull(value))
        {
            if (value.equals(TRUE_VALUE))
            {
                retValue = true;
            }
            else if (value.equals(FALSE_VALUE))
            {
                retValue = false;
            }
            else
            {
                throw new DataServiceException("Invalid value "+value+".  Must be true or false.");
            }
            
        }
        return retValue;
    }

    /**
     * A string made only of spaces counts as not empty here.
     */
    protected boolean isEmptyOrNull (String s)
    {
        if (s != null && !s.equals(""))
        {
            return false;
        }
        return true;
    }
}
