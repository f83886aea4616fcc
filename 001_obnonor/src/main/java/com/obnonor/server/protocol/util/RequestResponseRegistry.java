/*
 * Process-wide singleton that pairs each Parser with the request and response wrappers it works
 * for. The pair is kept in two HashMaps that are written and removed together. Every public method
 * is synchronized on the single instance, so each lookup sees either both entries or neither from
 * a register or unregister call.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Parser;

import java.util.HashMap;

public class
	RequestResponseRegistry
{
	private static RequestResponseRegistry
	s_instance =
		new RequestResponseRegistry();

	private HashMap _requestMap = new HashMap();

	private HashMap _responseMap = new HashMap();

	private
		RequestResponseRegistry()
	{
	}

	public static
		RequestResponseRegistry
	getInstance()
	{
		return s_instance;
	}

	public synchronized
		ObnonorServletRequestWrapper
	getRequest
	(
		Parser
			parser
	)
	{
		return (ObnonorServletRequestWrapper)_requestMap.get(parser);
	}

	public synchronized
		ObnonorServletResponseWrapper
	getResponse
	(
		Parser
			parser
	)
	{
		return (ObnonorServletResponseWrapper)_responseMap.get(parser);
	}

	public synchronized
		boolean
	isParserRegistered
	(
		Parser
			parser
	)
	{
		return
			_requestMap.containsKey(parser) && _responseMap.containsKey(parser);
	}

	public synchronized
		void
	registerRequestAndResponse
	(
		Parser
			parser,
		ObnonorServletRequestWrapper
			request,
		ObnonorServletResponseWrapper
			response
	)
	{
		// A parser present in either map counts as a duplicate, while isParserRegistered requires
		// both, so a parser with only one entry cannot be registered anew.
		if (_requestMap.containsKey(parser) || _responseMap.containsKey(parser))
		{
			throw
				new IllegalStateException(
					ResourceDictionary.getMessage(
						"duplicateParserMapping",
						RequestResponseRegistry.class));
		}
		else
		{
			_requestMap.put(parser, request);
			_responseMap.put(parser, response);
		}
	}

	public synchronized
		void
	unregisterRequestAndResponse
	(
		Parser
			parser
	)
	{
		// Unregistering an unknown parser leaves both maps unchanged.
		_requestMap.remove(parser);
		_responseMap.remove(parser);
	}
}
