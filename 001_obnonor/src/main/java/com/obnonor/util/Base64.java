package com.obnonor.util;

/**
 * Base64 of byte arrays (the encoded form is ASCII bytes). Decoding skips line breaks and
 * other characters outside the alphabet, so XML-wrapped text decodes as is.
 */
public class Base64
{
    private Base64()
    {
    }

    public static byte[] encode( byte[] data )
    {
        return java.util.Base64.getEncoder().encode( data );
    }

    public static byte[] decode( byte[] encoded )
    {
        return java.util.Base64.getMimeDecoder().decode( encoded );
    }
}
