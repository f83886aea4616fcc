<%@ page contentType="application/obnonor; charset=UTF-8" pageEncoding="UTF-8" session="false"
    import="com.obnonor.server.jnlp.JnlpUtils" %><%--
  The launcher file (getdown form) of the desktop client, forwarded to by RunObnonorServlet, which
  appends the signature of this text made with the sign key of client.xml. The code lines are
  relative to the appbase: the client class loader servlet serves them.
--%><% JnlpUtils utils = new JnlpUtils( request, response ); %>appbase = <%= utils.getBaseUrl() %>
class = <%= utils.getMainClass() %>
code = ClientClassLoader/<%= utils.getObnonorStandaloneClientJar() %>
code = ClientClassLoader/<%= utils.getObnonorImagesJar() %>
<%= utils.getPreLoadJarsForGetDown() %>
<%= utils.getParamsForGetDown() %>
<%= utils.getCookieForGetDown() %>
