/*
 * Declares the launch-parameter contract: init loads settings and archive lists once, and
 * per-request methods then render them as param tags, JNLP arguments, launcher argument lists or
 * JavaScript calls. AppletParameters fills its fields only in init, so call init first.
 */
package com.obnonor.server.clientmgmt;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

public interface AppletParameterInterface
{
    void init();
    String getAppletParameters( HttpServletRequest request );
    List getAppletParametersForGetDown(HttpServletRequest request);
    List getAppletParametersForSign(HttpServletRequest request);
    
    String getJarsForAppletDef( HttpServletRequest request );
    String getPathToClientClassloader();
    String getAppletId();
    String getAppletClass();
    String getAppletWidth();
    String getAppletHeight();
    String getAppletName();
    String getJavaDisabledErrorPage();
    String getSignPrivateKey();
    /**
     * A non-empty configured override wins over the request's own context path.
     */
    String getServerNotionOfContextPath( HttpServletRequest request );
    String getHostNameOfContextPath();
    boolean isUiTest( HttpServletRequest request );
    String getAppletParametersAsTags();
    String getAppletParametersAsJavaScriptCalls( HttpServletRequest request );
    
}
