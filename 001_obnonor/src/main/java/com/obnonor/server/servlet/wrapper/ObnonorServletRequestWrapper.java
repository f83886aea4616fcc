package com.obnonor.server.servlet.wrapper;

import com.obnonor.server.util.EncodingConstants;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.SimpleEnumeration;
import com.obnonor.util.UrlUtils;

import jakarta.servlet.ServletInputStream;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletRequestWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Wrapper of the Servlet Request object.
 * Headers of the underlying request can be overridden by part headers,
 * and additional parameters can be read from a query string.
 */
public class ObnonorServletRequestWrapper
        extends HttpServletRequestWrapper
        implements EncodingConstants
{

	/**
	 * Prefix of internal headers. Headers with this prefix are not
	 * returned by getHeaders.
	 */
	private final static String NX_HEADER_PREFIX = "x-nx-",
								REQUEST_METHOD_HEADER_NAME = NX_HEADER_PREFIX+"requestmethod";
	
	private final static String REQUEST_METHOD = "requestMethod";
	private static Log s_log = LogFactory.getLog("ObnonorServletRequestWrapper");

    /** Servlet Input Stream wrapper for this request */
	private BoundedServletInputStream _inputStreamWrapper = null;

    /** session id for this request */
	private String _obnonorSessionId = null;

	/**
	 * Both maps are keyed by lower-cased header name and hold Vectors of values. An entry in
	 * _partHeaders wins over _originalHeaders, even when its value is null.
	 */
	private Map _originalHeaders = new HashMap(), _partHeaders = new HashMap();

	// The content type; can be overridden by a content-type part header.
	private String _contentType = null;

	// The character encoding; can be overridden by a content-type part header.
	private String _characterEncoding = null;

	//Keeps the list of an Enumeration of header names.
	private SimpleEnumeration _headerNames = new SimpleEnumeration();

	// The explicitly added parameters. This Map holds the name -> parameter values map
	private Map _parameters = new HashMap();

	//Keeps the list of an Enumeration of parameter names.
	private SimpleEnumeration _parameterNames = new SimpleEnumeration();

	/** The query string read inline, if any. */
	private String _queryString = null;

	/**
	 * Construct the object. If no input stream wrapper is given, an empty
	 * bounded input stream is used.
	 *
	 * @param request The underlying request to wrap.
	 * @param inputStreamWrapper The input stream to wrap
	 */
	public ObnonorServletRequestWrapper(
		HttpServletRequest request,
		BoundedServletInputStream inputStreamWrapper)
	{
		super(request);
		if (inputStreamWrapper != null) {
			_inputStreamWrapper = inputStreamWrapper;
		}
		else {
			// A bounded stream built from null and 0 is used when none is given. This way
			// _inputStreamWrapper is never null, and getContentLength and getInputStream need no
			// null check.
			_inputStreamWrapper = new BoundedServletInputStream(null,0);
		}
		//Retrieve header names to save
		for (Enumeration e = request.getHeaderNames(); e.hasMoreElements();) {
			// Names are lower-cased so they match the lower-cased lookups in getHeaders. Names
			// that differ only in case share one entry, and the last one copied wins.
			String name = ((String) e.nextElement()).toLowerCase();
			Enumeration e1 = request.getHeaders(name);
			Vector values = new Vector();
			while (e1.hasMoreElements())
				values.add(e1.nextElement());
			_originalHeaders.put(name, values);
			_headerNames.addElement(name);
		}

		// These are captured once here. Later, only overrideHeader with "content-type" changes
		// them.
		_contentType = request.getContentType();
		_characterEncoding = request.getCharacterEncoding();

	}

	//// Extended Servlet Request methods 

	/**
	 * Handles the special content-length semantics for file uploads.
	 * @return the number of bytes to read from the wrapped input stream.
	 */
	public int getContentLength()
	{
		// The length comes from the bounded stream, not from the Content-Length header of the
		// underlying request.
		return _inputStreamWrapper.getNumBytesToRead();
	}

	/**
	 * Get the wrapped input stream of this request.
	 */
	public ServletInputStream getInputStream() throws IOException
	{
		//This is a special InputStream that makes the available() return the correct number of bytes
		//of the request
		return _inputStreamWrapper;
	}

    /**
     *  Create a new BufferedReader that is based on our input stream.
     *  @return New BufferedReader object.
     *  @throws IOException if the character-set encoding is unsupported.
     */
    public BufferedReader getReader() throws IOException {
        // The reader decodes with getCharacterEncoding, or as UTF-8 when none is declared.
        String encoding = getCharacterEncoding();
        return new BufferedReader(
                new InputStreamReader(_inputStreamWrapper, encoding != null ? encoding : "UTF-8"));
    }

	/**
	 * Get the request method. A request method part header overrides the
	 * method of the underlying request.
	 */
	public String getMethod()
	{
		// Only the first value of an override is used, so an override must hold at least one
		// value; elementAt(0) throws on an empty Vector. The x-nx- header is read straight from
		// _partHeaders because getHeaders hides it.
		Vector values = (Vector) _partHeaders.get(REQUEST_METHOD_HEADER_NAME);
		if (values != null) { //override with the method in the part header
			String method = (String) values.elementAt(0);
			if (s_log.isDebug()) {
				s_log.debug(ResourceDictionary.getMessage(REQUEST_METHOD,
				                                          ObnonorServletRequestWrapper.class,
				                                          method));
			}
			// Interned, so equal method strings share one instance.
			return method.intern();
		}
		return super.getMethod();
	}

	/**
	 * Get a specific header value in the request.
	 *
	 * @param name The name of the header who's value is to be retrieved.
	 * @return The first header with the given name, or null if the header
	 * is not present in the request.
	 */
	public String getHeader(String name)
	{
		Enumeration e = getHeaders(name.toLowerCase());
		return e.hasMoreElements() ? (String) e.nextElement() : null;

	}

	/**
	 * Get the header names in lower case.
	 *
	 * @return An Enum of java.lang.String objects which contain the
	 * header names present in the request.
	 *
	 */
	public Enumeration getHeaderNames()
	{
		return new SimpleEnumeration(_headerNames);
	}

	/**
	 * Get all of the values of a given header as an Enumeration.
	 *
	 * @param name The name of the headers who's value is to be retrieved.
	 * @return An Enumeration of headers with the given name. If no headers
	 * match the given name, the Enumeration is empty.
	 */
	public Enumeration getHeaders(String name)
	{
		name = name.toLowerCase();
		// Content-Length is answered from getContentLength so that it agrees with the bounded
		// stream. For example, 512 bytes to read gives the single value "512".
		if (name.equals("content-length")) {
			SimpleEnumeration contentLengthEnum = new SimpleEnumeration();
			contentLengthEnum.addElement(String.valueOf(getContentLength()));
			return contentLengthEnum;
		} else {
			// Internal x-nx- headers are never exposed here, even when set through overrideHeader.
			if (isNxHeader(name)) 
				return new SimpleEnumeration();
			Vector v = (Vector) _partHeaders.get(name);
			// containsKey tells "overridden with null" apart from "never overridden". The first
			// returns an empty Enumeration and hides the original header; the second falls back to
			// the original headers.
			if (v == null && !_partHeaders.containsKey(name)) {
				v = (Vector) _originalHeaders.get(name);
			}
			if (v == null)
				return new SimpleEnumeration();
			else
				return v.elements();
		}
	}

	/**
	 * Get the value of an int header.
	 *
	 * @param name The name of the header who's integer value is to be
	 * retrieved.
	 * @return The integer value of the header. If the header is not present
	 * in the request, -1 is returned.
	 */
	public int getIntHeader(String name)
	{
		String value = getHeader(name.toLowerCase());
		if (value == null) {
			return -1;
		} else {
			// A value that is not a decimal int throws NumberFormatException.
			return Integer.parseInt(value);
		}
	}

	/**
	 * Get the character encoding.
	 *
	 * @return java.lang.String which contains the encoding, or
	 *  null if no encoding present.
	 */
	public String getCharacterEncoding()
	{
		return _characterEncoding;
	}

	/**
	 * Get the content-type.
	 *
	 * @return java.lang.String which contains the content type,
	 *  null if no content type present.
	 */
	public String getContentType()
	{
		return _contentType;
	}

	/**
	 * Get the query string read inline.
	 *
	 * @return java.lang.String which contains the query string.
	 *  null if no query string present.
	 */
	public String getQueryString()
	{
		return _queryString;
	}

	/**
	 * Get the parameter. If it is set several times, the first value
	 * is returned.
	 *
	 * @param name The name of the parameter. Does not include the leading
	 *             '?'.
	 * @return The first value of the parameter, or null
	 * if the parameter is not present in the request.
	 */
	public String getParameter(String name)
	{
		String values[] = getParameterValues(name);
		// getParameterValues never returns an empty array, so index 0 exists whenever values is
		// non-null.
		return values == null ? null : values[0];
	}

	/**
	 * Get all of the paramaters present in the request as a Map.
	 *
	 * @return A Map of parameter names to value arrays. It combines the
	 * parameters of the underlying request with the explicitly added ones.
	 */
	public Map getParameterMap()
	{
		// A new map is built on every call, so changing it does not affect this request.
		HashMap map = new HashMap();
		for (Enumeration names = getParameterNames(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			String[] values = getParameterValues(name);
			map.put(name, values);
		}
		return map;
	}

	/**
	 * Get all of the paramater names present in the request as an Enumeration.
	 *
	 * @return An Enumeration of parameter names. It combines the
	 * parameters of the underlying request with the explicitly added ones.
	 */
	public Enumeration getParameterNames()
	{

		Enumeration parentParams = super.getParameterNames();
		// The names of the underlying request are merged into _parameterNames on every call, after
		// any names added through readQueryStringIntoParameters.
		_parameterNames.addAll(parentParams);

		return new SimpleEnumeration(_parameterNames);
	}

	/**
	 * Get all of the parameter values as an array of Strings. 
	 *
	 * @param name name of the parameter.
	 * @return An array containing all values, or
	 * null if no parameter of that name was present in the 
	 * request.
	 */
	public String[] getParameterValues(String name)
	{

		// Values of the underlying request come first, then the added ones.
		List valuesList = new ArrayList();
		String[] parentValues = super.getParameterValues(name);

		if (parentValues != null) {
			valuesList.addAll(Arrays.asList(parentValues));
		}

		List ourParameters = (List) _parameters.get(name);

		if (ourParameters != null) {
			// remove any values that also exist in the parent's copy of this
			// parameter. this prevents us from having a parameter be
			// returned twice
			ourParameters.removeAll(valuesList);

			// removeAll changes the stored list itself, so the dropped values stay removed for
			// later calls. For example, parent ["a"] and added ["a","b"] give ["a","b"].
			valuesList.addAll(ourParameters);
		}

		// Null is returned rather than an empty array when neither source has the name.
		if (valuesList.size() == 0) {
			return null;
		}

		String[] finalValues = new String[valuesList.size()];
		finalValues = (String[]) valuesList.toArray(finalValues);

		return finalValues;
	}

    /**
     * Set the session id for this request.
     *
     * @param sessionId The session id for this request.
     */
    public void setObnonorSessionId(String sessionId) {
        _obnonorSessionId = sessionId;
    }

    /**
     * Get the session id for this request.
     *
     * @return The session id for this request.
     */
    public String getObnonorSessionId() {
        return _obnonorSessionId;
    }

	/**
	 * Sets or overrides the header value. A null list of values removes
	 * the header.
	 *
	 * @param values The list of values to set (a string)
	 * @param name The name of the header to set.
	 */
	public void overrideHeader(String name, Vector values)
	{
		// A null name is ignored.
		if (name == null)
			return;
		name = name.toLowerCase();
		// A content-type override also re-derives _contentType and _characterEncoding. A null
		// override clears only _contentType and leaves _characterEncoding as it was.
		if (name.equals("content-type")) {
			if (values != null) {
				parseContentTypeHeader(values);
			} else {
				_contentType = null;
			}
		}

		// Null is stored rather than removed, so getHeaders finds the key and hides the original
		// header.
		_partHeaders.put(name, values);
		// if its a null value, then remove the header
		if (values == null) {
			// x-nx- names are never added to _headerNames, but removal applies to any name.
			_headerNames.removeElement(name);
		} else if (!isNxHeader(name))
			_headerNames.addElement(name);
	}

    /**
     * Parse the given query string into parameters and save them so that
     * getParameterValues can return them. If inline is true, the query
     * string is also kept as the query string of this request.
     *
     */
    public void readQueryStringIntoParameters(String queryString,
                                              boolean inline)
    {
		if(inline)
			_queryString = queryString;
        // StringTokenizer skips empty tokens, and extra '=' parts are dropped. For example,
        // "a=1&&b&c=x=y" gives a="1", b="" and c="x".
        StringTokenizer toker = new StringTokenizer(queryString, "&");
        while(toker.hasMoreTokens()){
            String nameValuePair = toker.nextToken();
            StringTokenizer toker2 = new StringTokenizer(nameValuePair,"=");
            String name = (toker2.hasMoreTokens())? UrlUtils.decode(toker2.nextToken())
                                             : null;
            String value = (toker2.hasMoreTokens())? UrlUtils.decode(toker2.nextToken())
                                               : "";
            // The name is null only when the pair consists of '=' characters alone, and such a
            // pair is skipped.
            if (name != null) addParameter(name,value);
        }
    }

	/*
	 * get the content type and character encoding from the vector.
	 * The first token before ';' becomes _contentType, and the value
	 * of the first token containing "encoding=" becomes _characterEncoding.
	 */
	private void parseContentTypeHeader(Vector values)
	{
		// Only the first value is parsed.
		String value = (String) values.firstElement();
		StringTokenizer toker = new StringTokenizer(value, ";");
		if (toker.hasMoreTokens()) {
			// For example, "text/xml; encoding=UTF-8" gives "text/xml" and "UTF-8". A "charset="
			// parameter does not contain "encoding=", so it leaves _characterEncoding unchanged. A
			// parameter "encoding=" with no value makes the second nextToken throw.
			_contentType = toker.nextToken().trim();
		}
		while (toker.hasMoreTokens()) {
			String token = toker.nextToken();
			if (token.indexOf("encoding=") != -1) {
				StringTokenizer encToker = new StringTokenizer(token, "=");
				encToker.nextToken();
				//skip the word encoding
				_characterEncoding = encToker.nextToken().trim();
				break; //no point in continuing
			}
		}

	}

	/**
	 * This method can be used to explicitly add a parameter name value pair to the  request wrapper.
	 * Please note that if the name is already used, the parameter value will be appended to the
	 * values in the existing parameter.
	 *
	 * @param name The name to set
	 * @param value The value to add to the list of values for that name
	 */
	private void addParameter(String name, String value)
	{
		// Duplicate values are kept in insertion order. A name goes into _parameterNames only the
		// first time it is added.
		if (_parameters.containsKey(name)) {
			ArrayList values = (ArrayList) _parameters.get(name);
			values.add(value);
		} else {
			ArrayList values = new ArrayList();
			values.add(value);
			_parameters.put(name, values);
			_parameterNames.addElement(name);
		}
	}
	
	private boolean isNxHeader(String headerName)
	{
		if (headerName == null)
			return false;
		// The prefix check is case-sensitive; every caller here passes a lower-cased name.
		return headerName.startsWith(NX_HEADER_PREFIX);
	} 
} // End class
