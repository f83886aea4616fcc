// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags;

/**
 * Stand-in for the client runtime host (not rebuilt here): conversions of XAL attribute values.
 */
public class AttributeConverter
{
    /**
     * "true" or "false", any case.
     */
    public static boolean toBoolean(String value) throws AttributeConversionException
    {
        if ("true".equalsIgnoreCase(value))
            return true;
        if ("false".equalsIgnoreCase(value))
            return false;
        throw new AttributeConversionException(value, "boolean", null);
    }

    /**
     * The value whose name (any case) is the given string; names[i] names values[i].
     */
    public static Object toObjectFromEnum(String value, String[] names, Object[] values)
        throws AttributeConversionException
    {
        if (value != null)
        {
            for (int i = 0; i < names.length; i++)
            {
                if (names[i].equalsIgnoreCase(value.trim()))
                    return values[i];
            }
        }
        throw new AttributeConversionException(value, String.join("|", names), null);
    }
}
