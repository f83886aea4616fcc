<%-- The answer to a logout (applicationContext.xml logoutFilter). --%><%@ page session="false" contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" %><?xml version="1.0" encoding="UTF-8"?>
<logout status="success"/>
