package com.obnonor.server.servlet;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;

/**
 * Cookie helpers.
 */
public class CookieUtils
{
    /**
     * @return the value of the first cookie of the request with the given name, or null.
     */
    public static String getCookieValue(HttpServletRequest request, String name)
    {
        Cookie[] cookies = request.getCookies();
        if (cookies != null)
        {
            for (int i = 0; i < cookies.length; i++)
            {
                if (name.equals(cookies[i].getName()))
                {
                    return cookies[i].getValue();
                }
            }
        }
        return null;
    }

    private CookieUtils() { }
}
