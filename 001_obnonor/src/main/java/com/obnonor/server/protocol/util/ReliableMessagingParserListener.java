package com.obnonor.server.protocol.util;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentImpl;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceConstants;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserImpl;
import com.obnonor.xml.ParserListener;

import java.util.Vector;

/**
 * A ParserListener used for Reliable Messaging.  This class is used to notify
 * the ClientServerProtocolService that the message has finished being parsed.
 * In this way, the CSPService can return any ACKs and NAKs to the client.
 */

public class ReliableMessagingParserListener extends ParserListener implements NamespaceConstants
{
    private String                                          _sessionId               = null;
    private static ClientServerProtocolService              s_protocolService     	 = null;
 
       
    public ReliableMessagingParserListener(String sessionId) {
        _sessionId = sessionId;
    }

    public boolean onElementCreation(Element element, Element parent, int index, DocumentImpl ownerDocument, DocumentRegistry registry, ParserImpl parser, Vector parserListeners, boolean isThisElementHandledByANamespaceHandler) throws ParserException
    {               
        // We don't care about this, so fall through.
        return true;
    }

    public void onParseStart(DocumentRegistry registry)
    {                
    }
 
    public void onParseEnd(Document doc, DocumentRegistry registry)
    {
    		ClientServerProtocolService protocolService = getClientServerProtocolService();
    		
    		// Send message acknowledgement back to the client.
        	protocolService.sendLargestAkToClient(_sessionId);
 
        	// Pick up any missed messages
        	protocolService.sendNaksToClient(_sessionId);
    }
    
    private static ClientServerProtocolService getClientServerProtocolService()
	{
		if (s_protocolService == null)
		{
			s_protocolService = (ClientServerProtocolService) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
		}

		return s_protocolService;
	}                   	
}
