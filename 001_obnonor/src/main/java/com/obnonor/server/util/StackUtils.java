package com.obnonor.server.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack trace helpers.
 */
public class StackUtils
{
    /**
     * @return the stack trace of the throwable as printed by printStackTrace.
     */
    public static String getStackTrace(Throwable t)
    {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    private StackUtils() { }
}
