/*
 * Declares what the data service servlet calls on its manager: init with the parsed configuration,
 * per-request service with a session, and destroy.
 */
package com.obnonor.server.data;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.session.ServerSession;
import com.obnonor.xml.Document;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Internal interface of the data service manager.
 */
public interface DataServiceManagerInternal {
	public void init(Document config, ServletConfig servletConfig)
			throws DataServiceException;

	public void destroy();

	/**
	 * The caller resolves the session from the request and passes it in.
	 */
	public void service(HttpServletRequest req, HttpServletResponse resp,
			ServerSession session) throws IOException;
}
