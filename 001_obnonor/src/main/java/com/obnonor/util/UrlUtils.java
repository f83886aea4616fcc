/*
 * Encodes and decodes URL form text in UTF-8 (a blank becomes '+'), turning the checked encoding
 * exception into an unchecked one.
 */
package com.obnonor.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL encoding in UTF-8.
 */
public class UrlUtils
{
    private static final String ENCODING = "UTF-8";

    private UrlUtils()
    {
    }

    public static String encode( String text )
    {
        try
        {
            return URLEncoder.encode( text, ENCODING );
        }
        catch( UnsupportedEncodingException e )
        {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException( e.getMessage() );
        }
    }

    public static String decode( String text )
    {
        try
        {
            return URLDecoder.decode( text, ENCODING );
        }
        catch( UnsupportedEncodingException e )
        {
            throw new IllegalStateException( e.getMessage() );
        }
    }
}
