package com.obnonor.server.util;

/**
 * The character encoding of the protocol and of the serialized session data.
 */
public interface EncodingConstants
{
    public static final String UTF_8 = "UTF-8";
}
