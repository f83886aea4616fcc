package com.obnonor.server.data;

/**
 * A post-processor of the tests' configuration: it marks the response with a header.
 */
public class MarkingPostProcessor implements DataRequestPostProcessor
{
    public boolean postProcessDataRequest(DataRequestContext ctx)
    {
        ((jakarta.servlet.http.HttpServletResponse) ctx.getServletResponse()).setHeader("X-Post-Processed", "mark");
        return true;
    }
}
