package com.obnonor.webservices;

import java.io.Serializable;

/**
 * Stands for a null value where one cannot be passed (the result of a web service call that
 * returns nothing).
 */
public class Null implements Serializable
{
    private static final long serialVersionUID = 1L;

    public boolean equals( Object obj )
    {
        return obj instanceof Null;
    }

    public int hashCode()
    {
        return 0;
    }

    public String toString()
    {
        return "null";
    }
}
