/*
 * Sends every HTTP request to the data service manager found in the service registry. At startup
 * it reads the XML configuration from the web application and passes it to the manager's init.
 * Each request and destroy is then delegated to the manager field set during init.
 */
package com.obnonor.server.data;

import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.xml.Document;
import com.obnonor.xml.Parser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class DataServiceServlet extends HttpServlet {
	static final private String CONFIG_FILE = "/WEB-INF/dataservice/obnonor-data.xml";

	DataServiceManagerInternal _dataServiceManager = null;

	@Override
	public void init(ServletConfig config) throws ServletException {
		_dataServiceManager = (DataServiceManagerInternal) ServiceManager
				.getServiceByInterface(DataServiceManagerInternal.class);

		Parser parser = ParserFactory.getParser();
		Document configDoc = null;

		InputStream is = config.getServletContext().getResourceAsStream(
				CONFIG_FILE);
		try {
			try {
				// The configuration is read as UTF-8. Parse and encoding failures are both wrapped
				// with the file path, so the outer catch turns them into a ServletException.
				configDoc = parser.parseXml(new InputStreamReader(is, "UTF-8"));
			} catch (ParserException e) {
				throw new DataServiceException("errorParsingConfig",
						CONFIG_FILE, e);
			} catch (UnsupportedEncodingException encE) {
				throw new DataServiceException("errorParsingConfig",
						CONFIG_FILE, encE);
			}
			_dataServiceManager.init(configDoc, config);
		} catch (DataServiceException dsE) {
			throw new ServletException(dsE);
		} finally {
			// The stream is closed on success and on failure; a close error is swallowed so it
			// cannot replace an earlier exception.
			if (is != null) {
				try {
					is.close();
				} catch (IOException closeE) {
					// Nothing useful can be done if closing the resource fails.
				}
			}
		}

		// This runs only after the manager's init succeeds, so a bad configuration fails init
		// before the servlet config is stored.
		super.init(config);
	}

	protected void service(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		_dataServiceManager.service(req, resp, ServiceManager
				.getSessionManager().findByRequest(req));
	}

	public void destroy() {
		_dataServiceManager.destroy();
	}

}
