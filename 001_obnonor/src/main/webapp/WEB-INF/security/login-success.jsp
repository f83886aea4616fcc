<%-- The answer to a login that succeeded (applicationContext.xml loginSuccessHandler); the client reads status. --%><%@ page session="false" contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" %><?xml version="1.0" encoding="UTF-8"?>
<login status="success"/>
