<%@ page contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" %><%
  // The server-side page of the example application: it handles the event of the greet button
  // and answers with the change to the UI document.
  String name = request.getParameter("name");
  if (name == null || name.trim().length() == 0) name = "stranger";
  name = name.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
%><xm:modifications xmlns:xm="http://openxal.org/core/xmodify">
  <xm:set-attributes select="id('greeting')">
    <xm:attribute name="text" value="Hello, <%= name %>!"/>
  </xm:set-attributes>
</xm:modifications>
