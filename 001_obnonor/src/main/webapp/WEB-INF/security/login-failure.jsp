<%-- The answer to a login that failed (applicationContext.xml loginFailureHandler). --%><%@ page session="false" contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" %><?xml version="1.0" encoding="UTF-8"?>
<login status="failure"/>
