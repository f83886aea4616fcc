package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;

import java.io.IOException;

public class JSONResponse implements DataResponse
{
    private String _resultString;

    /**
     * Write the JSON result of the processed SQL request to the client.
     * Nothing is written if the result is <code>null</code>.
     *
     * @param ctx The current request context.
     */
    public void writeResult(DataRequestContext ctx) throws IOException
    {
        if (_resultString != null)
        {
            ctx.getServletResponse().setContentType("text/json;charset=utf-8");
            ctx.getServletResponse().getWriter().write(_resultString);
        }
    }

    public JSONResponse(String resultString)
    {
        _resultString = resultString;
    }


    /**
     * Returns the JSON result string from processing the data request.
     *
     * @return The result string created from the data request.
     */
    public String getDocument()
    {
        return _resultString;
    }

    /**
     * Sets the JSON result string from processing the data request.
     *
     * @param doc the JSON string containing the results of processing the data request.
     */
    public void setDocument(String doc)
    {
        _resultString = doc;
    }
}
