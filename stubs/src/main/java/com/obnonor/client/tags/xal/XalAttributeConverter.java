// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.tags.xal;

import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.AttributeConverter;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the client runtime host (not rebuilt here): conversions of XAL attribute values to
 * Java objects.
 */
public class XalAttributeConverter extends AttributeConverter
{
    /**
     * A new instance (public no-argument constructor) of the named class, which must be of the
     * given type.
     */
    public static Object toClassInstance(String className, Class type) throws AttributeConversionException
    {
        try
        {
            Class cls = Class.forName(className.trim(), true, Thread.currentThread().getContextClassLoader());
            if (type != null && !type.isAssignableFrom(cls))
                throw new AttributeConversionException(className, type.getName(), null);
            return cls.getConstructor().newInstance();
        }
        catch (AttributeConversionException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new AttributeConversionException(className, type == null ? "class" : type.getName(), e);
        }
    }

    /**
     * "language[_COUNTRY[_variant]]", for example "en_US".
     */
    public static Locale toLocale(String value) throws AttributeConversionException
    {
        if (value == null || value.trim().length() == 0)
            throw new AttributeConversionException(value, "locale", null);
        String[] parts = value.trim().split("[_-]");
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * A time zone id known to Java, for example "GMT" or "Europe/Paris".
     */
    public static TimeZone toTimeZone(String value) throws AttributeConversionException
    {
        TimeZone zone = value == null ? null : TimeZone.getTimeZone(value.trim());
        if (zone == null || (zone.getID().equals("GMT") && !value.trim().equals("GMT")))
            throw new AttributeConversionException(value, "time zone", null);
        return zone;
    }
}
