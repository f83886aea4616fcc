package com.obnonor.server.data;

/**
 * A pre-processor of the tests' configuration: it answers the request itself with the values of
 * its parameters "first" and "second", and stops it.
 */
public class AnsweringPreProcessor implements DataRequestPreProcessor
{
    public boolean preProcessDataRequest(DataRequestContext ctx)
    {
        ctx.setDataResponse(new TextResponse("text/plain",
            ctx.getParameter("first") + ", " + ctx.getParameter("second")));
        return false;
    }
}
