package com.obnonor.server.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectOutputStream;

/**
 * Java serialization to and from byte arrays. Objects are read back through the
 * ObnonorObjectInputStream, so classes of the Obnonor class loader resolve.
 */
public class ObjectUtils
{
    /**
     * The classes that an object sent by a client may hold: the JDK's base classes and the
     * platform's own. Streams that read client data set it before reading.
     */
    public static final ObjectInputFilter CLIENT_OBJECT_FILTER =
        ObjectInputFilter.Config.createFilter("java.base/*;com.obnonor.**;!*");

    /**
     * Declares the same exceptions as objectFromByteBuffer; its callers handle both.
     */
    public static byte[] objectToByteBuffer(Object obj) throws IOException, ClassNotFoundException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        oos.close();
        return baos.toByteArray();
    }

    public static Object objectFromByteBuffer(byte[] buffer) throws IOException, ClassNotFoundException
    {
        if (buffer == null)
        {
            return null;
        }
        ObnonorObjectInputStream ois = new ObnonorObjectInputStream(new ByteArrayInputStream(buffer));
        try
        {
            return ois.readObject();
        }
        finally
        {
            ois.close();
        }
    }

    private ObjectUtils() { }
}
