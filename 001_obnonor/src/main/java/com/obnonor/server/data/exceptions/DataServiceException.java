/*
 * Defines the data-service error as an ObnonorException that carries a message id, optional
 * arguments, cause and locale, and can render itself as a small XML error element. All
 * constructors only pass their arguments to the superclass. getXmlString builds the element from
 * getType, the localized message and, when one exists, the cause's message. writeToResponse sends
 * that text as the body of a servlet response.
 */
package com.obnonor.server.data.exceptions;

import com.obnonor.exceptions.ObnonorException;

import jakarta.servlet.ServletResponse;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

public class DataServiceException extends ObnonorException 
{	
		
	// Obnonor defined:
	public static final String RESOURCE_NOT_FOUND 						= "resourceNotFound";
	/**
	 * Message ids passed as msgId; they are looked up through the superclass rather than sent as
	 * text.
	 */
	public static final String EMBEDDED_SERVICE_REQUEST_NOT_ALLOWED 	= "invalidEmbeddedServiceRequestNotAllowed";
	
	/**
	 * Slot 0 is the type attribute and slot 1 the message; the CDATA section carries the message
	 * text without XML escaping.
	 */
	private static final MessageFormat DATA_SERVICE_ERROR_WIRE_MESSAGE =
		new MessageFormat("<dataServiceError type=\"{0}\"><![CDATA[{1}]]></dataServiceError>");

	/**
	 * The same element with a third slot appended after " Cause: " inside the CDATA text.
	 */
	private static final MessageFormat DATA_SERVICE_ERROR_WIRE_MESSAGE_WITH_CAUSE =
		new MessageFormat("<dataServiceError type=\"{0}\"><![CDATA[{1} Cause: {2}]]></dataServiceError>");
	

	/* Resource Bundle Constant Messages */
	public static final String MSG_ERROR_PARSING_CONFIG								= "errorParsingConfig";	
	
    public DataServiceException()
    {
        super();
    }	
    
    public DataServiceException(String msgId, String[] args, Locale locale)
    {
        super(msgId, args, locale);
    }	
    
    public DataServiceException(String msgId)
    {
    	super(msgId);
    }
    
    public DataServiceException(String msgId, String msgArgument)
    {
    	super(msgId, msgArgument);
    }
    
    public DataServiceException(String msgId, Throwable cause)
    {
    	super(msgId, cause);
    }
    
    public DataServiceException(String msgId, String[] args)
    {
    	super(msgId, args);
    }
    
    public DataServiceException(String msgId, String arg, Throwable cause)
    {
    	super(msgId, arg, cause);
    }
    
    public DataServiceException(String msgId, String[] args, Throwable cause)
    {
    	super(msgId, args, cause);
    }

    
    public DataServiceException(String msgId, String[] args, Throwable cause, Locale locale)
    {
        super(msgId, args, cause, locale);
    }
    
    /* This method should return a short name for classification purposes */
    public String getType()
    {
        return "request";
    }      
    
	public String getXmlString()
	{
		final Object[] args;
        final String cause;

        // The causal throwable is checked before getCause, so when both are set its message is the
        // one reported.
        if ( getCausalThrowable() != null )
        {
            cause = getCausalThrowable().getMessage();
        }
        else if ( getCause() != null )
        {
            cause = getCause().getMessage();
        }
        else
        {
            cause = null;
        }

        // With message "Bad id" and cause "timeout", the result is <dataServiceError
        // type="request"><![CDATA[Bad id Cause: timeout]]></dataServiceError>. A cause whose
        // getMessage is null falls to the shorter form.
        if ( cause != null )
        {
            args = new Object[] { getType(), getLocalizedMessage(), cause };
            return DATA_SERVICE_ERROR_WIRE_MESSAGE_WITH_CAUSE.format( args );
        }
        else
        {
            args = new Object[] { getType(), getLocalizedMessage() };
            return DATA_SERVICE_ERROR_WIRE_MESSAGE.format( args );
        }
	}
	
	public void writeToResponse(ServletResponse response) throws IOException
	{	
        // The content type must be set before getWriter, because a servlet writer takes its
        // encoding from the content type current when it is obtained.
        response.setContentType( "application/obnonor-data-service-error;charset=UTF8" );        
        response.getWriter().write( getXmlString() );
		response.getWriter().flush();
		// Closing the writer ends the response body, so nothing more can be written after this
		// call.
		response.getWriter().close();
	}
}
