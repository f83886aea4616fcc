/*
 * Handles a redirect request that carries a target URL and a session id as request parameters. It
 * sets the session tracking cookie, adds cookies unpacked from a compressed parameter, and
 * forwards every other parameter as a URL-encoded query string. It redirects only when isLocalUrl
 * accepts the target, and sends 400 otherwise. If either the target URL or the session id is
 * missing or empty, nothing is written to the response.
 */
package com.obnonor.server.session;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Redirection {
	private static final String LOG_NAME = "Redirection";
	/**
	 * Reassigned on every call of redirctionUrl; the helper methods do not log.
	 */
	private static Log s_log = null;
	public static void redirctionUrl(HttpServletRequest req,
			HttpServletResponse res) {
		s_log = LogFactory.getLog(LOG_NAME);
		s_log.info("redirctionUrl request URL[" + req.getRequestURL().toString() + "]");
		// The cookie name comes from client.xml, falling back to JSESSIONID when not configured.
		String sessionTrackingCookieName=String.valueOf(Configuration.getStringFromConfig("/client-app/session-tracking-cookie-name", "client.xml", "JSESSIONID"));
		String userUrl = req.getParameter("nexweb-param-user-url");
		String sid = req.getParameter("nexweb-param-sid");
		Enumeration allParamters = req.getParameterNames();
		
		// 判断是否有配置contextpath_override
		String configuredContextPath = Configuration.getStringFromConfig("/client-app/launch-configuration/context-path-override", "client.xml", "").trim();
		// Used as the session cookie path and as the fallback path for unpacked cookies whose own
		// path field is empty.
		String path = "";
		// 如果配置了contextpath_override, 用配置的path设置cookie, 否则用request.contextPath
		if(configuredContextPath.length() > 0 )
			path = configuredContextPath;
		else 
			path = req.getContextPath();

		StringBuffer parameterUrl = new StringBuffer();
		String compressCookie = null;
		int count = 0;
		if (allParamters != null) {
			while (allParamters.hasMoreElements()) {
				Object obj = allParamters.nextElement();
				// Parameters whose names contain "nexweb-param-" or "nexweb-cookies" are control
				// values, so they are kept out of the forwarded query string; if encoding fails
				// the value stays empty.
				if(obj.toString().indexOf("nexweb-param-") <= -1 && obj.toString().indexOf("nexweb-cookies") <= -1){
					count++;
					String value = "";
					try {
						value = URLEncoder.encode(req.getParameter(obj.toString()), "UTF-8");
						} catch (UnsupportedEncodingException e) {
						}
						String paraString = obj.toString() + "=" +value;
						// The counter puts "&" only between pairs, so parameters a=1 and b=2 give
						// "a=1&b=2".
						if(count > 1){
							parameterUrl.append("&" + paraString);
						}else{
							parameterUrl.append(paraString);
						}
					}if(obj.toString().indexOf("nexweb-cookies") > -1){
						// If several names match, the last one enumerated wins.
						compressCookie = req.getParameter(obj.toString());
					}
				}
		}
		
		s_log.info("redirction start...");
		if (userUrl != null && userUrl.length() > 0 && sid != null
				&& sid.length() > 0) {
			s_log.info("redirctionUrl get sessionId from request");
			s_log
					.info("redirctionUrl get sessionId from request parameter");			
			
			// 判断请求中的 sessionId 是否为 session cookie, 如果是则不要重设cookie
			String sessionId = sid;
			
			if (req.isRequestedSessionIdFromCookie()) {
				s_log.info("redirctionUrl reqeust comes from browser");
				
				Cookie[] cookies = req.getCookies();
				for( int i=0; i<cookies.length; i++ ){
					Cookie cookie = cookies[i];
					// When the browser already holds a tracking cookie with this exact value,
					// sessionId becomes null so the cookie is not re-sent.
					if( cookie.getName().equals(sessionTrackingCookieName) && cookie.getValue().equals(sessionId) ){
						s_log.info("redirctionUrl: doesn't make new cookie, keep old cookie");
						sessionId = null;
						break;
					}
				}
			}
			
			if( sessionId != null ){
				Cookie c = new Cookie(sessionTrackingCookieName, sessionId);
				c.setPath(path);
				s_log.info("redirctionUrl set cookie to response");
				res.addCookie(c);	
			}
			
			// 解压后的cookie以"&"分隔, 逐个加入响应
			if(compressCookie != null){
				String plaitCookies = null;
				plaitCookies = Utils.decompress(compressCookie);	
				if(plaitCookies != null){
					// Entries are separated by "&", and empty ones are skipped; for example
					// "a;1;/;&b;2;;" yields cookie a with path "/" and cookie b with the default
					// path.
					int index = plaitCookies.indexOf("&");
					if(index > -1){
						String cookieStr = plaitCookies;
						while(true){
							String temp = cookieStr.substring(0, index);
							if(temp != null && temp.length() > 0){
								res.addCookie(getCookie(temp, path));
							}
							cookieStr = cookieStr.substring(index + 1);
							index = cookieStr.indexOf("&");
							if(index == -1){
								if(cookieStr.length() > 0)
									res.addCookie(getCookie(cookieStr, path));
								break;
							}
						}
					}else{
						res.addCookie(getCookie(plaitCookies, path));
					}
				}
			}
			try {
				// Cookies were already added above, so they stay on the response even when the
				// redirect is refused.
				if(!isLocalUrl(userUrl, req)){
					s_log.info("redirctionUrl: user url is not on this server, redirect skipped");
					res.sendError(HttpServletResponse.SC_BAD_REQUEST);
					return;
				}
				if(parameterUrl.length() > 0)
					res.sendRedirect(userUrl + "?" + parameterUrl);
				else
					res.sendRedirect(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private static boolean isLocalUrl(String url, HttpServletRequest req){
		try {
			URI uri = new URI(url);
			// Without an authority, only scheme-less references such as "/app/home" count as
			// local. With one, the scheme must be absent, http or https, and the host must equal
			// the server name, ignoring case. Unparsable URLs are rejected.
			if(uri.getRawAuthority() == null)
				return uri.getScheme() == null;
			String scheme = uri.getScheme();
			return (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
				&& req.getServerName().equalsIgnoreCase(uri.getHost());
		} catch (URISyntaxException e) {
			return false;
		}
	}
	
	// cookie格式: name;value;path;
	private static Cookie getCookie(String cookieStr, String cookiePath){
		// Expects three fields, each terminated by ";", in the order name, value, path. An empty
		// path field falls back to cookiePath.
		int index = cookieStr.indexOf(";");
		String name = cookieStr.substring(0,index);
		
		String tempStr = cookieStr.substring(index + 1);
		index = tempStr.indexOf(";");
		String value = tempStr.substring(0, index);
		
		Cookie cookie = new Cookie(name, value);
		
		tempStr = tempStr.substring(index + 1);
		index = tempStr.indexOf(";");
		String path = tempStr.substring(0, index);
		
		if( path!=null && path.length()>0 )
			cookie.setPath(path);
		else
			cookie.setPath(cookiePath);

		return cookie;
	}
	
	public static void main(String[] argv){
		String dd = "https://test.example";
		String url = "http";
		if(dd.indexOf("https") >= 0){
			url += dd.substring(5);
		}
		String temp = "H4sIAAAAAAAAAF2Nyw6CMBRE_8YdlWJ5NF0pECw-WFRDXBEeF0JioEIF_HtBVzrbmXOmgSkdIdOaNk8zpronMLba8aCWAroBuhxUj8paIZlVSA6KGRtsE6oTy0AWMTBG-pxfpijHWZlKiWoFKG87iSTIhU4WHcOOTReW_CmWUvsqBPR93Ta8YM2kUd20NcPG5rxJ4mOyvV72bhQduJ-EwheCR2fusbB9xffTw6FO4Q1VH5Jb4LL15_ANBCTyXeUAAAA=";
		// Prints whatever Utils.decompress returns for the embedded string.
		System.out.println(Utils.decompress(temp));
	}
}
