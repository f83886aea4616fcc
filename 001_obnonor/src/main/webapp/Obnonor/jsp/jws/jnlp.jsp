<%@ page contentType="application/x-java-jnlp-file; charset=UTF-8" pageEncoding="UTF-8" session="false"
    import="com.obnonor.server.jnlp.JnlpUtils" %><%--
  The JNLP file of the Java Web Start client, forwarded to by JnlpServlet (client.xml
  /client-app/launch-configuration/jnlp/jnlp-jsp-path). The jars come through the client class
  loader servlet; the arguments carry the server, the application context, the applet parameters
  of client.xml and the browser's cookies.
--%><% JnlpUtils utils = new JnlpUtils( request, response ); String baseUrl = utils.getBaseUrl(); %><?xml version="1.0" encoding="UTF-8"?>
<jnlp spec="1.0+" codebase="<%= baseUrl %>">
  <information>
    <title><%= utils.getObnonorVersion() %></title>
    <vendor>Obnonor</vendor>
  </information>
  <security>
    <all-permissions/>
  </security>
  <resources>
    <j2se version="1.8+"/>
    <jar href="<%= baseUrl %>ClientClassLoader/<%= utils.getObnonorStandaloneClientJar() %>" main="true"/>
    <jar href="<%= baseUrl %>ClientClassLoader/<%= utils.getObnonorImagesJar() %>"/>
   <%= utils.getPreLoadJars() %>
  </resources>
  <application-desc main-class="<%= utils.getMainClass() %>">
    <%= utils.getParams() %><%= utils.getCookie() %>
  </application-desc>
</jnlp>
