/*
 * Builds the pieces that launch templates insert for the standalone client: the server base URL,
 * encoded cookie arguments, preload jar entries and application arguments. Most pieces come in two
 * forms, JNLP XML fragments and "key = value" lines ending in CRLF for the GetDown variants. Each
 * instance wraps one request/response pair. Configuration comes from an AppletParameterInterface,
 * which defaults to a freshly initialised AppletParameters. getServer is the central step: it
 * resolves the scheme and host from configuration, an explicit protocol override, proxy headers or
 * the request URL. When a host value fails validation, it reports the error on the response.
 */
package com.obnonor.server.jnlp;

import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.server.clientmgmt.AppletParameterInterface;
import com.obnonor.server.clientmgmt.AppletParameters;
import com.obnonor.util.Base64;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.UrlUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class JnlpUtils {

	private HttpServletRequest req;

	private HttpServletResponse res;

	/**
	 * Stays true until setHttpsProtocol is called. While true, getServer takes the scheme from
	 * headers or the request instead of from httpProtocol.
	 */
	private boolean httpProtocalDefault = true;

	private static final int HTTP_PROTOCOL_HTTP = 1;
	private static final int HTTP_PROTOCOL_HTTPS = 2;
	private static final String LOG_NAME = "RunObnonorUtils";
	private Log s_log = null;

	public static final String JNLP_PATH = "jnlpPath";

	private AppletParameterInterface appletParameters = null;

	private static final String CLASSLOAD_SERVLET = "ClientClassLoader/";

	/**
	 * Exact jar names left out of the preload lists. Tokens are compared as they stand, so "
	 * detect.jar" with a leading space would not be excluded.
	 */
	private static final List excludeJars = Arrays.asList(new String[] {
			"detect.jar", "detect.cab", "ObnonorClient.jar",
			"ObnonorClient.cab", "detect-UITesting.jar",
			"ObnonorClient-UITesting.jar", "ObnonorClient-UITesting.cab",
			"ObnonorClient-Common-Resources.jar", "ObnonorClient-OnDemand.jar",
			"detect-UITesting.cab" });

	private int httpProtocol = 0;

	/**
	 * Forces the scheme getServer uses and makes it ignore X-Forwarded-Proto and the request
	 * scheme. This only matters when no host name is configured, because a configured host is
	 * returned before the scheme is considered.
	 */
	public void setHttpsProtocol(boolean useHttps) {
		if (useHttps)
			httpProtocol = HTTP_PROTOCOL_HTTPS;
		else
			httpProtocol = HTTP_PROTOCOL_HTTP;

		httpProtocalDefault = false;
	}

	public JnlpUtils(HttpServletRequest req, HttpServletResponse res,
			AppletParameterInterface appletParameters) {
		this.req = req;
		this.res = res;
		this.appletParameters = appletParameters;
		// init must run after the fields are set, since it uses both appletParameters and res.
		init();
	}

	private void init() {
		if (appletParameters == null) {
			appletParameters = new AppletParameters();
			appletParameters.init();
		}

		// The status is set to 200 up front. A later host-name failure replaces it with 503
		// through sendError.
		res.setStatus(HttpServletResponse.SC_OK);

		s_log = LogFactory.getLog(LOG_NAME);
	}

	public JnlpUtils(HttpServletRequest req, HttpServletResponse res) {
		this(req, res, null);
	}

	public String getCookie() {
		String cookie = null;
		cookie = req.getHeader("Cookie");
		String cookieString = "";
		// With no Cookie header the method returns an empty string, so no -cookie argument appears
		// in the launch file.
		if ((cookie == null) || (cookie.length() == 0)) {
			return "";
		}
		try {
			// The header is URL-encoded, turned into UTF-8 bytes and Base64-encoded, then prefixed
			// with OBNONOR_ENCODE=. The result contains only characters that are safe inside an
			// XML argument element.
			cookie = "OBNONOR_ENCODE="
					+ new String(Base64.encode(UrlUtils.encode(cookie).getBytes(
							"UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		cookieString = " <argument>-cookie</argument>" + "<argument>" + cookie
				+ "</argument> ";
		return cookieString;
	}

	public String getCookieForGetDown() {
		String cookie = null;
		cookie = req.getHeader("Cookie");
		String cookieString = "";
		if ((cookie == null) || (cookie.length() == 0)) {
			return "";
		}
		try {
			cookie = "OBNONOR_ENCODE="
					+ new String(Base64.encode(UrlUtils.encode(cookie).getBytes(
							"UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Uses the same encoding as getCookie, but as two "apparg" lines ending in CRLF instead of
		// XML argument elements.
		cookieString = "apparg = -cookie \r\n"
				+ "apparg = " + cookie + "\r\n";
		return cookieString;
	}

	public String getBaseUrl() {
		return getServer()
				+ appletParameters.getServerNotionOfContextPath(req) + "/";
	}

	public String getAppContext() {
		return appletParameters.getServerNotionOfContextPath(req);
	}

	private boolean isValid(String hostName) {
		boolean valid = false;

		String domainName = hostName.substring(hostName.indexOf("://") + 3);
		if (domainName.indexOf('/') > -1)
			valid = false;
		else
			valid = true;

		return valid;
	}

	private String checkHostName(String hostName) {
		String host = null;

		if (hostName != null && hostName.length() > 0) {
			if (isValid(hostName)) {
				host = hostName;
			} else {
				try {
					res.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
					res
							.sendError(
									HttpServletResponse.SC_SERVICE_UNAVAILABLE,
									"invalid host name value, the host name like these: localhost,http:localhost,https:localhost,http:localhost:8080");
				} catch (IOException e) {
					e.printStackTrace();
				}
				host = "";
				return host;
			}
		}
		return host;
	}

	public String getServer() {
		String protocol = null;

		String configHostName = appletParameters.getHostNameOfContextPath();
		s_log.info("get the hostname from obnonor-client.xml, the value["
				+ configHostName + "]");
		if ((configHostName != null) && (configHostName.trim().length() > 0)) {
			if (isValidHostName(configHostName))
				return configHostName.trim();
			else {
				s_log.info("get the hostname from obnonor-client.xml, the value["
						+ configHostName + "] is invalid, return empty.");
				return "";
			}
		}

		if (!httpProtocalDefault) {
			if (httpProtocol == HTTP_PROTOCOL_HTTP)
				protocol = "http";
			else if (httpProtocol == HTTP_PROTOCOL_HTTPS)
				protocol = "https";
		} else {

			// Behind a proxy chain the header can hold several values, such as "https, http". Only
			// the first one, from the client side, is used.
			String forwardedProto = req.getHeader("X-Forwarded-Proto");
			s_log.info("get the 'X-Forwarded-Proto' from request headers, the value["
					+ forwardedProto + "]");
			if ((forwardedProto != null) && (forwardedProto.trim().length() > 0)) {
				protocol = forwardedProto.trim().split(",")[0].trim();
			}
		}

		// When neither the override nor the header gives a scheme, the servlet request's own
		// scheme is used.
		if (protocol == null) {
			protocol = req.getScheme();
		}

		String hostName = req.getHeader("host");
		s_log.info("get the 'host' from request headers, the value["
				+ hostName + "]");

		String forwardedHost = req.getHeader("X-Forwarded-Host");
		String forwardedPort = req.getHeader("X-Forwarded-Port");
		s_log.info("get the 'X-Forwarded-Host' from request headers, the value["
				+ forwardedHost + "]");
		s_log.info("get the 'X-Forwarded-Port' from request headers, the value["
				+ forwardedPort + "]");

		// A forwarded host replaces the Host header. Its first entry is kept, and X-Forwarded-Port
		// is appended only when that entry has no port. For example, host "proxyhost, inner" with
		// port "8443" gives "proxyhost:8443", while "proxyhost:80" is used as given.
		if ((forwardedHost != null) && (forwardedHost.trim().length() > 0)) {
			
			forwardedHost = forwardedHost.trim().split(",")[0].trim();
			
			if (forwardedHost.indexOf(':') < 0) {
				if ((forwardedPort != null) && (forwardedPort.trim().length() > 0)) {
					hostName = forwardedHost + ":" + forwardedPort.trim();
				} else {
					hostName = forwardedHost;
				}
			} else
				hostName = forwardedHost;
		}

		StringBuffer url = req.getRequestURL();
		if ((hostName == null || hostName.trim().length() <= 0) && url != null) {
			hostName = url.toString();
			int index = hostName.indexOf("://");
			if (index != -1) {
				hostName = hostName.substring(index + 3);
				index = hostName.indexOf('/');
				if (index != -1)
					hostName = hostName.substring(0, index);
			}
			s_log.info("get the hostname from request URL, url["
					+ url.toString() + "], the value[" + hostName + "]");
		}

		if ((hostName != null) && (hostName.length() > 0)) {
			hostName = protocol + "://" + hostName;
		}

		// A null or invalid host yields null. An invalid non-empty value also sends a 503 error on
		// the response.
		if (!isValidHostName(hostName))
			return null;

		return hostName;
	}

	private boolean isValidHostName(String hostName) {
		if (hostName == null || hostName.length() == 0)
			return false;

		String regex = "^(http|https):\\/\\/([^\\/:<>\"'&]+)(:\\d+)?$";
		boolean valid = hostName.matches(regex);
		// The 503 error is sent only while the response is uncommitted, because sendError on a
		// committed response would throw. Null or empty input returns false without sending
		// anything.
		if (!valid && !res.isCommitted()) {
			try {
				res.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				res.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
						"invalid host name value, the host name like these: http:localhost,https:localhost,http:localhost:8080");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return valid;
	}

	public String getPlatformVersion() {
		String VERSION_MAJOR = PropertiesLoader
				.getProperty("Obnonor.version.major");
		String VERSION_MINOR = PropertiesLoader
				.getProperty("Obnonor.version.minor");
		String VERSION_MAINTENANCE = PropertiesLoader
				.getProperty("Obnonor.version.maintenance");
		String BUILD_NUMBER = PropertiesLoader
				.getProperty("Obnonor.build.number");

		// Joins the four version properties with dots. A property that is missing shows up as
		// "null" in that position.
		return VERSION_MAJOR + "." + VERSION_MINOR + "."
				+ VERSION_MAINTENANCE + "." + BUILD_NUMBER;
	}

	public String getObnonorVersion() {
		String VERSION_MAJOR = PropertiesLoader
				.getProperty("Obnonor.version.major");
		String VERSION_MINOR = PropertiesLoader
				.getProperty("Obnonor.version.minor");
		String VERSION_MAINTENANCE = PropertiesLoader
				.getProperty("Obnonor.version.maintenance");
		String BUILD_NUMBER = PropertiesLoader
				.getProperty("Obnonor.build.number");
		String BUILD_DATE = PropertiesLoader.getProperty("Obnonor.build.date");

		return "Obnonor Platform v" + VERSION_MAJOR + "."
				+ VERSION_MINOR + "." + VERSION_MAINTENANCE + "(build "
				+ BUILD_NUMBER + " " + BUILD_DATE + ")";
	}

	public String getMainClass() {
		return "com.obnonor.client.standalone.StandaloneClient";
	}

	public String getObnonorStandaloneClientJar() {
		return "ObnonorStandaloneClient.jar";
	}

	public String getObnonorImagesJar() {
		return "ObnonorImages.jar";
	}

	public String getPreLoadJars() {
		String jarsFromConfiguration = appletParameters
				.getJarsForAppletDef(req);
		StringBuffer jars = new StringBuffer();
		if ((jarsFromConfiguration != null)
				&& (jarsFromConfiguration.length() > 0)) {
			StringTokenizer tokenizer = new StringTokenizer(
					jarsFromConfiguration, ",");

			while (tokenizer.hasMoreTokens()) {
				String jar = tokenizer.nextToken();

				// Each comma-separated jar that is not excluded becomes an absolute <jar> href
				// under the ClientClassLoader servlet path. With no configured jars the result is
				// a single space.
				if (!excludeJars.contains(jar)) {
					jars.append(" <jar href=\"");
					jars.append(getBaseUrl());
					jars.append(CLASSLOAD_SERVLET + jar);
					jars.append("\"/> ");
				}
			}
		} else
			jars.append(" ");

		return jars.toString();
	}

	public String getPreLoadJarsForGetDown() {
		String jarsFromConfiguration = appletParameters
				.getJarsForAppletDef(req);
		StringBuffer jars = new StringBuffer();
		if ((jarsFromConfiguration != null)
				&& (jarsFromConfiguration.length() > 0)) {
			StringTokenizer tokenizer = new StringTokenizer(
					jarsFromConfiguration, ",");

			while (tokenizer.hasMoreTokens()) {
				String jar = tokenizer.nextToken();

				// Unlike getPreLoadJars, these entries are relative "code =
				// ClientClassLoader/name" lines ending in CRLF.
				if (!excludeJars.contains(jar)) {
					jars.append("code = ");
					jars.append(CLASSLOAD_SERVLET + jar);
					jars.append("\r\n");
				}
			}
		} else
			jars.append(" ");

		return jars.toString();
	}

	public String getParams() {
		StringBuffer params = new StringBuffer();

		// The -server and -appcontext pairs always come first, followed by the argument text
		// supplied by appletParameters.
		params
				.append("<argument>-server</argument>" + "<argument>"
						+ getServer() + "</argument>").append(
						"<argument>-appcontext</argument>" + "<argument>"
								+ getAppContext() + "</argument>");

		params.append(appletParameters.getAppletParameters(req));

		return params.toString();
	}

	public String getParamsForGetDown() {
		List list = new ArrayList(100);

		list.add("apparg = -server");
		list.add("apparg =" + getServer());
		list.add("apparg = -appcontext");
		list.add("apparg =" + getAppContext());

		list.addAll(appletParameters.getAppletParametersForGetDown(req));

		StringBuffer sb = new StringBuffer();

		// The list always has at least the four server and context entries, so the buffer ends
		// with CRLF and removing two characters is enough to drop it.
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.get(i)).append("\r\n");
		}
		// drop the trailing line break
		return sb.substring(0, sb.length() - 2).toString();
	}

}
