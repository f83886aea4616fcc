/*
 * Turns a launch request into a redirect to a page on this server. The target URL and session id
 * arrive as "nexweb-param-" parameters. All other parameters are URL-encoded and forwarded as the
 * query string, and a compressed "nexweb-cookies" parameter is unpacked into response cookies. The
 * session cookie is set unless the browser already sends one with the same value. The redirect
 * goes out only when both the target URL and the session id are present and the target passes
 * isLocalUrl; otherwise the response is 400.
 */
package com.obnonor.server.session;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Enumeration;

public class Redirection {
	
	private static final String LOG_NAME = "Redirection";
	private static Log s_log = null;
	
	public static void redirctionUrl(HttpServletRequest req,HttpServletResponse res){
		
		s_log = LogFactory.getLog(LOG_NAME);
		
		s_log.info("redirctionUrl request URL["+req.getRequestURL().toString()+"]");

    // The session tracking cookie name is configurable in client.xml.
    String sessionTrackingCookieName = String.valueOf(Configuration.getStringFromConfig(
      "/client-app/session-tracking-cookie-name", "client.xml", "JSESSIONID"));

		String userUrl = req.getParameter("nexweb-param-user-url");
		String sid = req.getParameter("nexweb-param-sid") ;
		Enumeration allParamters = req.getParameterNames();
    String configuredContextPath = Configuration.getStringFromConfig(
      "/client-app/launch-configuration/context-path-override",
      "client.xml", "").trim();

    // A non-blank override wins after trimming: " /app " becomes "/app". Otherwise the request's
    // own context path is used.
    String path = "";
    if (configuredContextPath.length() > 0)
      path = configuredContextPath;
    else
      path = req.getContextPath();

		StringBuffer parameterUrl = new StringBuffer() ;

		String compressCookie = null ;
		// The count keeps the first forwarded pair free of a leading "&". For example, a=1 and
		// b="x y" become "a=1&b=x+y".
		int count = 0;
		if(allParamters != null) {
			while(allParamters.hasMoreElements()){
				Object obj = allParamters.nextElement();
				// The name test matches anywhere in the parameter name, not only at its start.
				if((obj.toString().indexOf("nexweb-param-") <= -1) && (obj.toString().indexOf("nexweb-cookies") <= -1)){
					count++;
					String value = "";
					try {
						// UTF-8 is a standard charset on every Java platform. If the catch were
						// ever hit, the value would stay "".
						value = URLEncoder.encode(req.getParameter(obj.toString()), "UTF-8");
					} catch (UnsupportedEncodingException e) {
					}
					String paraString = obj.toString() + "=" + value;
					if(count > 1){
						parameterUrl.append("&"+paraString);
					}else{
						parameterUrl.append(paraString);
					}
				}
				if(obj.toString().indexOf("nexweb-cookies") >-1){
					// If several parameter names contain "nexweb-cookies", the last one enumerated
					// wins.
					compressCookie = req.getParameter(obj.toString());
				}
			}
		}
		
		s_log.info("redirction start...");
		// If either value is missing or empty, the method returns without touching the response.
		if(userUrl!=null && userUrl.length()>0 && sid!=null && sid.length() >0){

			s_log.info("redirctionUrl get sessionId from request,sessionId[" +req.getRequestedSessionId()+"]");	
			s_log.info("redirctionUrl get sessionId from request parameter[" +sid+"]");
			
      //set the sessionId cookie to response
      //if this is request comes from browser
      //and the sessionId does not equals the parameter value, new cookie must be set to response to keep them same,
      //or the provided sid should be ignored
      String sessionId = sid;
			if(req.isRequestedSessionIdFromCookie()){
        s_log.info("redirctionUrl reqeust comes from browser sessionId="+sid);
        //this request comes from browser
        //check if cookie is same
        Cookie[] cookies = req.getCookies();
        for(int i=0;i<cookies.length;i++){
          Cookie cookie = cookies[i];
          if(cookie.getName().equals(sessionTrackingCookieName)){
            if(cookie.getValue().equals(sessionId)){
              //as sid equals cookie value, don't make new cookie and ignore sid value
              s_log.info("redirctionUrl: doesn't make new cookie, keep old cookie");
              // A null sessionId signals the step below that the browser's cookie already matches,
              // so no new cookie is needed.
              sessionId = null;
              break;
            }
          }
        }
      }

      if( sessionId != null )
      {
			  Cookie c = new Cookie(sessionTrackingCookieName,sessionId);
        c.setPath( path );
			  s_log.info("redirctionUrl set cookie to response, JessionId [" +sid+"]"); 	
			  res.addCookie(c);
      }

      // empty cookie entries are skipped
      if(compressCookie != null){
        String plainCookies = null;
      
        // A null result from decompression skips cookie restoration entirely.
        plainCookies = Utils.decompress(compressCookie);
        if(plainCookies != null){
          // Entries are separated by '&' and empty entries are skipped. For "a;1;/;&&b;2;;", the
          // loop adds "a;1;/;", skips "", and leaves "b;2;;" to be added after the loop.
          int index = plainCookies.indexOf("&");
          if(index > -1){
            String cookieStr = plainCookies;
            do{
              String temp = cookieStr.substring(0,index);
              if(temp != null && temp.length() > 0){
                res.addCookie(getCookie(temp, path));
              }
              cookieStr = cookieStr.substring(index+1);
              index=cookieStr.indexOf("&");
            }while (index !=-1);
            if(cookieStr.length() > 0)
              res.addCookie(getCookie(cookieStr, path));
          }else{
            // With no '&', the whole string is treated as one cookie entry.
            res.addCookie(getCookie(plainCookies, path));
          }
        }
      }

			try {
        // The cookies above are already added even when the target is rejected here with 400.
        if(!isLocalUrl(userUrl, req)){
          s_log.info("redirctionUrl: user url is not on this server, redirect skipped");
          res.sendError(HttpServletResponse.SC_BAD_REQUEST);
          return;
        }
        if(parameterUrl.length()>0){
				  res.sendRedirect(userUrl+"?"+parameterUrl);
        } else {
				  res.sendRedirect(userUrl);
        }
			} catch (Exception e) {
				// Exceptions from sendError or sendRedirect are printed, not rethrown.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Expects "name;value;path;" with each part ended by ';'. For example, "sid;42;;" yields name
	 * "sid" and value "42", and because the path is empty it falls back to cookiePath.
	 */
	private static Cookie getCookie(String cookieStr, String cookiePath){
    int index;
		index=cookieStr.indexOf(";");
		String name = cookieStr.substring(0,index);
		String tempStr = cookieStr.substring(index+1);
		index = tempStr.indexOf(";");
		String value = tempStr.substring(0,index);
		Cookie cookie = new Cookie(name,value);
		tempStr = tempStr.substring(index+1);
		index = tempStr.indexOf(";");
		String path=tempStr.substring(0,index);
		if(path!= null && path.length()>0){
			cookie.setPath(path);
    } else {
			cookie.setPath(cookiePath);
		}
		return cookie;
	}

  /**
   * A URL with neither authority nor scheme, such as "/app/home", is local. One with a scheme but
   * no authority, such as "mailto:x", is not. With an authority, the scheme must be absent, http
   * or https, and the host must equal the server name ignoring case; the port is not compared. An
   * unparseable URL counts as non-local.
   */
  private static boolean isLocalUrl(String url, HttpServletRequest req){
    try {
      URI uri = new URI(url);
      if(uri.getRawAuthority() == null){
        return uri.getScheme() == null;
      }
      String scheme = uri.getScheme();
      return (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
        && req.getServerName().equalsIgnoreCase(uri.getHost());
    } catch (URISyntaxException e) {
      return false;
    }
  }
	
	/**
	 * Standalone entry point that prints the output of Utils.decompress for an embedded sample
	 * string.
	 */
	public static void main(String[] argv){
		String dd = "https://test.server.example";

		String url = "http";
		if(dd.indexOf("https")>=0){
			url+=dd.substring(5);
		}

		String temp = "H4sIAAAAAAAAAF2Nyw6CMBRE_8YdlWJ5NF0pECw-WFRDXBEeF0JioEIF_HtBVzrbmXOmgSkdIdOaNk8zpronMLba8aCWAroBuhxUj8paIZlVSA6KGRtsE6oTy0AWMTBG-pxfpijHWZlKiWoFKG87iSTIhU4WHcOOTReW_CmWUvsqBPR93Ta8YM2kUd20NcPG5rxJ4mOyvV72bhQduJ-EwheCR2fusbB9xffTw6FO4Q1VH5Jb4LL15_ANBCTyXeUAAAA=";

		System.out.println(Utils.decompress(temp));

	}
}
