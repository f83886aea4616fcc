/*
 * Answers GET and POST alike by logging the request URL and forwarding the request to a JSP whose
 * path is read from configuration in init. The logger is also created in init, so init has to run
 * before doPost. setJspPath can replace the path after init.
 */
package com.obnonor.server.jnlp;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * jnlp support servlet.
 * forward request to jnlp.jsp to build client launching context.
 */
public class JnlpServlet extends HttpServlet {
	
	private static final long serialVersionUID = -6653296892794649868L;

	// jnlp.jsp path
	private String jspPath = "";
	private static final String LOG_NAME = "RunObnonor";
	private static Log s_log = null;
	
	public void init() throws ServletException{
		super.init();
		jspPath = Configuration.getStringFromConfig("/client-app/launch-configuration/jnlp/jnlp-jsp-path", "client.xml", "/Obnonor/jsp/jws/jnlp.jsp").trim();
		s_log = LogFactory.getLog(LOG_NAME);
	}
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException{
		// GET delegates to doPost, so both methods log and forward in the same way.
		doPost(req, resp);
	}

	public String getJspPath() {
		return jspPath;
	}

	public void setJspPath(String jspPath) {
		this.jspPath = jspPath;
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException{

		s_log.info("runObnonor start...");
		s_log.info("runObnonor request url [" + req.getRequestURL().toString() + "]");
		
		// Forward passes the same request and response to the JSP, which writes the whole reply;
		// the servlet API throws IllegalStateException if the response is already committed.
		req.getRequestDispatcher(jspPath).forward(req, resp);

	}
	

	
}
