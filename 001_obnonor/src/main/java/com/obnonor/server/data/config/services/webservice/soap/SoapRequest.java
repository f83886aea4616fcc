/*
 * Configures a SOAP web-service request from a definition element and executes it through Axis.
 * The definition supplies the endpoint, SOAP action, credentials, body, header and two WSDL flags.
 * processAttributes reads the WSDL flags, processChildElement dispatches child elements by local
 * name, and processServiceDefinition uses WSDL message info, looked up through the body, to adjust
 * types and namespaces on both body and header. processRequest formats the endpoint with the
 * request parameters, fills an envelope from header and body, invokes the call and parses the
 * response SOAP part into a DocumentResponse.
 */
package com.obnonor.server.data.config.services.webservice.soap;

import com.obnonor.server.data.DataRequestContext;
import com.obnonor.server.data.DataResponse;
import com.obnonor.server.data.DocumentResponse;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceDefinition;
import com.obnonor.server.data.config.services.webservice.AbstractWebServiceRequest;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.util.Log;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;

public class SoapRequest extends AbstractWebServiceRequest
{
    /**
     * These names are interned so processChildElement can match element local names with ==
     * instead of equals.
     */
    protected static final String ENDPOINT_ADDRESS = "endPointAddress".intern();
    private static final String BODY = "body".intern();
    private static final String HEADER = "header".intern();
    private static final String USERNAME = "userName".intern();
    private static final String PASSWORD = "password".intern();
    private static final String SOAP_ACTION_URI = "soapActionUri".intern();
    
    protected static final String GET_TYPES_FROM_WSDL_ATTRIBUTE = "getTypesFromWsdl".intern();
    protected static final String GET_NAMESPACES_FROM_WSDL_ATTRIBUTE = "getNameSpacesFromWsdl".intern();
    
    /**
     * Tri-state values from toTriState, where -1 means unset; they are resolved to booleans by
     * getTypesFromWsdl and getNameSpacesFromWsdl.
     */
    private int _getTypesFromWsdl;
    private int _getNameSpacesFromWsdl;
    private String _endPointAddress;
    private String _soapActionUri;
    private String _userName;
    private String _password;
    private SoapBody _body;
    private SoapHeader _header;
    
    /**
     * Constructor 
     */
    public SoapRequest(
        Element definitionElement,
        AbstractWebServiceDefinition serviceDefinition) throws DataServiceException
    {
        super(definitionElement, serviceDefinition);
        _type = 1;
    }
    
    /**
     * Process the request attributes.
     */
    protected void processAttributes(Element definitionElement) throws DataServiceException
    {
        super.processAttributes(definitionElement);
        
        String value = definitionElement.getAttribute(GET_TYPES_FROM_WSDL_ATTRIBUTE);
        try
        {
            // An invalid value is logged rather than rethrown, and the flag falls back to -1
            // (unset), so the request definition still loads.
            _getTypesFromWsdl = toTriState(value);
        }
        catch (DataServiceException ex)
        {
            // Format the error message
            StringBuilder errMsg = new StringBuilder();
            errMsg.append("INVALID TYPE:  Attempted to set the " + GET_TYPES_FROM_WSDL_ATTRIBUTE);
            errMsg.append(" attribute of the element " + _id + " to " + value + ".\n");
            errMsg.append("The attribute should be set to a boolean (true or false).\n");
            errMsg.append(definitionElement);
            s_log.log(Log.ERROR, errMsg.toString());

            // set value to unset
            _getTypesFromWsdl = -1;
        }

        value = definitionElement.getAttribute(GET_NAMESPACES_FROM_WSDL_ATTRIBUTE);
        try
        {
            _getNameSpacesFromWsdl = toTriState(value);
        }
        catch (DataServiceException ex)
        {
            // Format the error message
            StringBuilder errMsg = new StringBuilder();
            errMsg.append("INVALID TYPE:  Attempted to set the " + GET_NAMESPACES_FROM_WSDL_ATTRIBUTE);
            errMsg.append(" attribute of the element " + _id + " to " + value + ".\n");
            errMsg.append("The attribute should be set to a boolean (true or false).\n");
            errMsg.append(definitionElement);
            s_log.log(Log.ERROR, errMsg.toString());

            // set value to unset
            _getNameSpacesFromWsdl = -1;
        }
    }
    
    /**
     * Process request child elements.
     */
    protected void processChildElement(Element definitionElement) throws DataServiceException
    {
        // Identity comparison works only because both sides are interned; without intern() on the
        // local name every branch would miss and all children would fall through to the
        // superclass.
        if (definitionElement.getLocalName().intern()== ENDPOINT_ADDRESS)
        {
            _endPointAddress = definitionElement.getFirstTextChild();
        }
        else if (definitionElement.getLocalName().intern()==BODY)
        {
            _body = new SoapBody(definitionElement);
        }
        else if (definitionElement.getLocalName().intern()== HEADER)
        {
            _header = new SoapHeader(definitionElement);
        }
        else if (definitionElement.getLocalName().intern()== SOAP_ACTION_URI)
        {
            _soapActionUri = definitionElement.getFirstTextChild();
        }
        else if (definitionElement.getLocalName().intern()== USERNAME)
        {
            _userName = definitionElement.getFirstTextChild();
        }
        else if (definitionElement.getLocalName().intern()== PASSWORD)
        {
            _password = definitionElement.getFirstTextChild();
        }
        else
            super.processChildElement(definitionElement);
    }

    /**
     * Apply types and namespaces from the WSDL to the body and header.
     */
    protected void processServiceDefinition(AbstractWebServiceDefinition serviceDefinition) throws DataServiceException
    {
        // The WSDL is consulted only when at least one flag resolves true and a body exists. The
        // header is updated only when the body's message info is found, because the header reuses
        // that same MessageInfo. The cast requires the service definition to be a
        // SoapServiceDefinition.
        boolean getTypes = getTypesFromWsdl();
        boolean getNameSpaces = getNameSpacesFromWsdl();
        if ((getTypes || getNameSpaces) && _body != null)
        {
            // process the body and header settings
            MessageInfo messageInfo = _body.getMessageInfo((SoapServiceDefinition)serviceDefinition);
            if (messageInfo != null)
            {
                _body.processMessageInfo(messageInfo, getTypes, getNameSpaces);
                if (_header != null)
                {
                    _header.processMessageInfo(messageInfo, getTypes, getNameSpaces);
                }
            }
        }
    }

    protected boolean getTypesFromWsdl()
    {
        boolean bReturn = false;
        
        // Without a web service id the flag resolves to false whatever the attribute says;
        // otherwise the stored tri-state is resolved with true passed as the default.
        if (_webServiceId != null)
            bReturn = toBooleanFromTriStateInt(_getTypesFromWsdl, true);
        
        return bReturn;
    }

    protected boolean getNameSpacesFromWsdl()
    {
        boolean bReturn = false;
        
        if (_webServiceId != null)
            bReturn = toBooleanFromTriStateInt(_getNameSpacesFromWsdl, true);
        
        return bReturn;
    }

    public String getEndPointAddress()
    {
        // Returns "" rather than null, so MessageFormat.format always gets a pattern; an empty
        // address then fails in new URL and surfaces as "URL was not valid".
        String strReturn = "";
        if (_endPointAddress != null)
            strReturn = _endPointAddress;
        return strReturn;
    }

    /**
     * Process the given request context.
     */

    public DataResponse processRequest(DataRequestContext ctx) throws DataServiceException
    {
        DataResponse result = null;
        
        Object[] args = ctx.getParameterValues();

        // create the service
        Service service = new Service();
        
        // create the call object
        Call call = null;
        try
        {
            // Axis returns the JAX-RPC Call interface; the cast to the Axis Call gives access to
            // setUsername, setPassword and getMessageContext used below.
            call = (Call) service.createCall();
        }
        catch (ServiceException serviceException)
        {
            throw new DataServiceException("Failed to create call object for Web Service Request.");
        }
    

        // Set the endpoint address
        try 
        {
            // The endpoint text is a MessageFormat pattern filled from the request parameters,
            // e.g. ".../items/{0}" with first parameter "42" becomes ".../items/42".
            String endPointAddress = setupEndPointAddress(args);
            URL url = new URL(endPointAddress);
            call.setTargetEndpointAddress(url);

            // The SOAPAction header is sent only when a soapActionUri child was configured.
            if (_soapActionUri != null)
            {
                call.setUseSOAPAction(true);
                call.setSOAPActionURI(_soapActionUri);
            }
        }
        catch (MalformedURLException ex)
        {
            throw new DataServiceException("URL was not valid");
        }


        // set up the envelope object      
        SOAPEnvelope env = new SOAPEnvelope();

        // Add soap headers
        if (_header != null)
        {
            // Header elements are added to the envelope before the body, and both are built from
            // the same parameter array.
            _header.setupSoapHeader(env,args);
        }
        
        // Set up the body to represent the message
        SOAPBodyElement sbe = _body != null ? _body.getSoapBody(args) : null;
        if (sbe != null)
            env.addBodyElement(sbe);


        // if the username was specified put that in the call object
        if (_userName != null)
            call.setUsername(_userName);

        // if the passwords was specified put that in the call object
        if (_password != null)
            call.setPassword(_password);

        Document resultDoc = null;
        
        
        String soapResponse;
        // The guard avoids serializing the whole envelope unless debug logging is on.
        if (s_log.shouldLog(Log.DEBUG))
            s_log.log(Log.DEBUG, "SoapService : processing request : " + _id + "\nRequest\n" + env.toString()); 
        
        // execute the request
        try
        {
            // The return value of invoke is ignored; the raw response is read from the call's
            // message context afterwards, so the complete SOAP envelope is what gets parsed.
            call.invoke(env);
            soapResponse = null;
        }
        catch (AxisFault f)
        {
            // The request envelope is appended to the error text so the failing message can be
            // inspected.
            throw new DataServiceException(f.getLocalizedMessage() +   "Processing soap request failed. " + env.toString());
        }
        
        try
        {
            // Get the actual response message in a string
            MessageContext mc = call.getMessageContext();
            // The full response SOAP part, envelope included, is taken as a string for the project
            // XML parser.
            soapResponse = mc.getResponseMessage().getSOAPPartAsString();
        }
        catch (AxisFault f)
        {
            throw new DataServiceException(f.getLocalizedMessage() +   " Unable to get response from soap requst. " + env.toString());
        }

        try
        {
            if (s_log.shouldLog(Log.DEBUG))
                s_log.log(Log.DEBUG, "SoapService : processing request : " + _id + "\nResponse\n" + soapResponse);
            
            // Put the message in the a document object
            resultDoc = ParserFactory.getParser().parseXml(soapResponse);
	    
            // The DocumentResponse wraps the entire response envelope, not just the body contents.
            return (DataResponse) new DocumentResponse(resultDoc);
        }
        catch (ParserException pe)
        {
            throw new DataServiceException(pe.getLocalizedMessage() +   "Failed to create document response for soap request. " + env.toString());
        }
    }

    protected String setupEndPointAddress(Object[] args) 
    {
        String strReturn = getEndPointAddress();
        // MessageFormat treats single quotes in the address as quoting, so a literal apostrophe
        // must be doubled. A malformed brace pattern throws IllegalArgumentException, which
        // processRequest does not catch.
        strReturn = MessageFormat.format(strReturn, args);
        return strReturn;
    }
    

    
}
