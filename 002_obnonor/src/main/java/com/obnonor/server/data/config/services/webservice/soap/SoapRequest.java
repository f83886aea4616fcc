package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DocumentResponse;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceDefinition;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceRequest;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;

/**
 * Represents a SOAP request <CODE>Element</CODE> and its subordinate
 * tag elements in a <b>data-service</b> definition.
 * <pre>
 * 	  <b>endPointAddress</b> (End Point Address of the Web Service)
 * 	  <b>body</b> (&lt;soap:Body&gt; section of the request document)
 * 	  <b>header</b> (&lt;soap:Header&gt; section of the request document)
 * 	  <b>soapActionUri</b> (SOAP Action URI, used for the Transport Protocol)
 * 	  <b>userName</b> (User name for sending with HTTP authentication)
 * 	  <b>password</b> (password for sending with HTTP authentication)
 * </pre>
 */
public class SoapRequest extends AbstractWebServiceRequest
{
	/**
	 * The name of the xml element/attribute declared as a String
	 */
	protected static final String ENDPOINT_ADDRESS = "endPointAddress".intern();

	/**
	 * These names are matched with == in processChildElement, which only works because both sides
	 * are interned. Any constant added to that chain must be interned too.
	 */
	private static final String BODY = "body".intern();
	private static final String HEADER = "header".intern();
	private static final String USERNAME = "userName".intern();
	private static final String PASSWORD = "password".intern();
	private static final String SOAP_ACTION_URI = "soapActionUri".intern();

	/**
	 * The name of the GET_TYPES_FROM_WDSL_ATTRIBUTE attribute on the data service xml file
	 * declared as a String
	 */
	protected static final String GET_TYPES_FROM_WSDL_ATTRIBUTE = "getTypesFromWsdl".intern();

	/**
	 * The name of the GET_NAMESPACES_FROM_WSDL_ATTRIBUTE attribute on the data service xml file
	 * declared as a String
	 */
	protected static final String GET_NAMESPACES_FROM_WSDL_ATTRIBUTE = "getNameSpacesFromWsdl".intern();

	// Flag indicating whether the types should be generated from the WSDL
	private int _getTypesFromWsdl;

	// Flag indicating whether the Header and Body should get their namespaces from the WSDL
	private int _getNameSpacesFromWsdl;

	// End Point Address of the Web Service
	private String _endPointAddress;

	// SOAP Action URI, used for the Transport Protocol
	private String _soapActionUri;

	// User name for sending with HTTP authentication
	private String _userName;

	// password for sending with HTTP authentication
	private String _password;

	// &lt;soap:Body&gt; section of the request document
	private SoapBody _body;

	// &lt;soap:Header&gt; section of the request document
	private SoapHeader _header;

	/**
	 * Constructor for creating a SoapRequest object from the Element inside of the event in
	 * the data-service xml definition-file.
	 *
	 * @param definitionElement The element to parse
	 * @param serviceDefinition The service definition that contains this request
	 */
	public SoapRequest(final Element definitionElement, final AbstractWebServiceDefinition serviceDefinition) throws DataServiceException
	{
		super(definitionElement, serviceDefinition);

		_type = 1;
	}

	/**
	 * Initializes all attributes of the data-service
	 *
	 * @param definitionElement the xml element to parse
	 */
	protected void processAttributes(final Element definitionElement)
		throws DataServiceException
	{
		super.processAttributes(definitionElement);

		// Figure out if the user wants to generate the types from the wsdl
		// or not.
		String value = definitionElement.getAttribute(GET_TYPES_FROM_WSDL_ATTRIBUTE);

		// An unparsable value does not stop the definition from loading. It is logged and stored
		// as -1, which toBooleanFromTriStateInt resolves when the flag is read.
		try
		{
			_getTypesFromWsdl = toTriState(value);
		}
		catch (final DataServiceException e)
		{
			final String message = "INVALID TYPE:  Attempted to set the " + GET_TYPES_FROM_WSDL_ATTRIBUTE + " attribute of the element " + _id + " to " + value +
								   ".\nThe attribute should be set to a boolean (true or false).\n" + definitionElement;
			s_log.log((short) 4, message);
			_getTypesFromWsdl = (-1);
		}

		// Figure out if the user wants to get namespaces from the wsdl
		// or not.
		value = definitionElement.getAttribute(GET_NAMESPACES_FROM_WSDL_ATTRIBUTE);

		// Same fallback as for getTypesFromWsdl: a bad value is logged and stored as -1.
		try
		{
			_getNameSpacesFromWsdl = toTriState(value);
		}
		catch (final DataServiceException e)
		{
			final String message = "INVALID TYPE:  Attempted to set the " + GET_NAMESPACES_FROM_WSDL_ATTRIBUTE + " attribute of the element " + _id + " to " + value +
								   ".\nThe attribute should be set to a boolean (true or false).\n" + definitionElement;
			s_log.log((short) 4, message);
			_getNameSpacesFromWsdl = (-1);
		}
	}

	/**
	 * Sets up a child element from the xml dataservice.
	 * Handles the end point address, body, header, SOAP action URI, user name and
	 * password elements and passes any other element to the parent.
	 *
	 * @param definitionElement The element to parse
	 */
	protected void processChildElement(final Element definitionElement)
		throws DataServiceException
	{
		// getLocalName() is interned before each == test so that comparing references against the
		// interned constants holds. A repeated child element overwrites the earlier value, and
		// unknown names are passed to the parent.
		if (definitionElement.getLocalName().intern() == ENDPOINT_ADDRESS)
			_endPointAddress = definitionElement.getFirstTextChild();
		else if (definitionElement.getLocalName().intern() == BODY)
			_body = new SoapBody(definitionElement);
		else if (definitionElement.getLocalName().intern() == HEADER)
			_header = new SoapHeader(definitionElement);
		else if (definitionElement.getLocalName().intern() == SOAP_ACTION_URI)
			_soapActionUri = definitionElement.getFirstTextChild();
		else if (definitionElement.getLocalName().intern() == USERNAME)
			_userName = definitionElement.getFirstTextChild();
		else if (definitionElement.getLocalName().intern() == PASSWORD)
			_password = definitionElement.getFirstTextChild();
		else
			super.processChildElement(definitionElement);
	}

	/**
	 * Gets the message information of the operation from the service definition
	 * and applies it to the body and header of the request.
	 * 
	 * @param serviceDefinition the owning service definition
	 */
	protected void processServiceDefinition(final AbstractWebServiceDefinition serviceDefinition)
		throws DataServiceException
	{
		// determine which types we are based on based on the request
		final boolean getTypes = getTypesFromWsdl();
		final boolean getNameSpaces = getNameSpacesFromWsdl();

		// The WSDL lookup runs only when at least one flag is on and a body was configured, so a
		// header without a body never receives message info. The cast requires the owning
		// definition to be a SoapServiceDefinition.
		if ((getTypes || getNameSpaces) && (_body != null))
		{
			final MessageInfo messageInfo = _body.getMessageInfo((SoapServiceDefinition) serviceDefinition);

			// nothing to apply when no message info was found
			if (messageInfo != null)
			{
				// Body and header are both updated from the one MessageInfo found through the
				// body.
				_body.processMessageInfo(messageInfo, getTypes, getNameSpaces);
				if (_header != null)
					_header.processMessageInfo(messageInfo, getTypes, getNameSpaces);
			}
		}
	}

	/**
	 * Returns the value indicated by the write owner
	 * @see #GET_TYPES_FROM_WSDL_ATTRIBUTE
	 */
	protected boolean getTypesFromWsdl()
	{
		boolean bReturn = false;

		// With no _webServiceId both flags read false whatever the attribute says, so
		// processServiceDefinition then does nothing.
		if (_webServiceId != null)
			bReturn = toBooleanFromTriStateInt(_getTypesFromWsdl, true);

		return bReturn;
	}

	/**
	 * Returns the value indicated by the write owner
	 * @see #GET_NAMESPACES_FROM_WSDL_ATTRIBUTE
	 */
	protected boolean getNameSpacesFromWsdl()
	{
		boolean bReturn = false;

		if (_webServiceId != null)
			bReturn = toBooleanFromTriStateInt(_getNameSpacesFromWsdl, true);

		return bReturn;
	}

	/**
	 * Gets the address of the Web Service.  If the define address is null returns
	 * an empty string.
	 *
	 * @return	the end point address of the Web Service
	 */
	public String getEndPointAddress()
	{
		// Returning "" instead of null keeps MessageFormat.format from receiving a null pattern.
		// An empty address then fails in new URL and is reported as "URL was not valid".
		String strReturn = "";

		if (_endPointAddress != null)
			strReturn = _endPointAddress;

		return strReturn;
	}

	public DataResponse processRequest(final DataRequestContext ctx)
		throws DataServiceException
	{
		DataResponse result = null;
		final Object[] args = ctx.getParameterValues();
		Call call = null;
		// A new Service and Call are built for every request, so the endpoint, credentials and
		// SOAP action set below do not carry over between requests.
		final Service service = new Service();
		try
		{
			call = (Call) service.createCall();
		}
		catch (final ServiceException serviceException)
		{
			throw new DataServiceException("Failed to create call object for Web Service Request.");
		}

		try
		{
			final String endPointAddress = setupEndPointAddress(args);
			final URL url = new URL(endPointAddress);
			call.setTargetEndpointAddress(url);
			// A SOAPAction is sent only when a soapActionUri element was configured.
			if (_soapActionUri != null)
			{
				call.setUseSOAPAction(true);
				call.setSOAPActionURI(_soapActionUri);
			}
		}
		catch (final MalformedURLException ex)
		{
			throw new DataServiceException("URL was not valid");
		}

		final SOAPEnvelope env = new SOAPEnvelope();
		if (_header != null)
		{
			// The header is written into the envelope before the body element is added.
			_header.setupSoapHeader(env, args);
		}

		final SOAPBodyElement sbe = (_body != null) ? _body.getSoapBody(args) : null;
		if (sbe != null)
		{
			env.addBodyElement(sbe);
		}
		if (_userName != null)
		{
			call.setUsername(_userName);
		}
		if (_password != null)
		{
			call.setPassword(_password);
		}

		// Checking shouldLog first avoids serializing the envelope when the message would be
		// dropped.
		if (s_log.shouldLog((short) 1))
		{
			s_log.log((short) 1, "SoapService : processing request : " + _id + '\n' + "Request" + '\n' + env.toString());
		}

		String soapResponse;
		try
		{
			call.invoke(env);
			soapResponse = null;
		}
		catch (final AxisFault fault)
		{
			// The request envelope is appended to the error text so the failing request can be
			// seen.
			throw new DataServiceException(fault.getLocalizedMessage() + "Processing soap request failed. " + env.toString());
		}

		// The response is read back from the call's message context rather than from the return
		// value of invoke. The whole SOAP envelope text, header included, is therefore parsed into
		// the result document.
		Message msg;
		try
		{
			final MessageContext mc = call.getMessageContext();
			msg = mc.getResponseMessage();
			soapResponse = msg.getSOAPPartAsString();
		}
		catch (final AxisFault fault)
		{
			throw new DataServiceException(fault.getLocalizedMessage() + " Unable to get response from soap requst. " + env.toString());
		}

		Document resultDoc;
		try
		{
			if (s_log.shouldLog((short) 1))
			{
				s_log.log((short) 1, "SoapService : processing request : " + _id + '\n' + "Response" + '\n' + soapResponse);
			}
			resultDoc = ParserFactory.getParser().parseXml(soapResponse);
			result = new DocumentResponse(resultDoc);
		}
		catch (final ParserException pe)
		{
			throw new DataServiceException(pe.getLocalizedMessage() + "Failed to create document response for soap request. " + env.toString());
		}

		return result;
	}

	protected String setupEndPointAddress(final Object[] args)
	{
		String strReturn = getEndPointAddress();
		strReturn = MessageFormat.format(strReturn, args);

		return strReturn;
	}
}
