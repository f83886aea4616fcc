/*
 * Holds a prebuilt result string and writes it to the servlet response as UTF-8 text/json.
 * setDocument can replace the string before writeResult runs.
 */
package com.obnonor.server.data.services.sql;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;

import java.io.IOException;

public class JSONResponse implements DataResponse
{
	
	private String _resultString;

	
	/* (non-Javadoc)
	 * @see com.obnonor.server.data.DataResponse#writeResult(com.obnonor.server.data.DataRequestContext)
	 */
	public void writeResult(DataRequestContext ctx) throws IOException
	{
		// A null string writes nothing and leaves the content type unset.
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
	
	public String getDocument()
	{
		return _resultString;
	}

	public void setDocument(String doc)
	{
		_resultString = doc;
	}

}
