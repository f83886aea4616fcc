/*
 * Service contract that forwards a servlet request to a given URL and writes to the servlet
 * response, failing with IOException or ObnonorException. It also exposes separate header
 * exclusion sets for the request side and the response side.
 */
package com.obnonor.server.proxy;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.services.Service;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URL;
import java.util.Set;

public interface
	RequestProxyService
	extends Service
{
	public
		void
	proxyRequest
	(
		URL
			url,
		HttpServletRequest
			request,
		HttpServletResponse
			response
	)
	throws
		IOException,
		ObnonorException;
	
	public
		Set
	getRequestHeaderPropagationExclusionSet();
	
	public
		Set
	getResponseHeaderPropagationExclusionSet();
}
