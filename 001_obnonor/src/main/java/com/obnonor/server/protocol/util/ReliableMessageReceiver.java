package com.obnonor.server.protocol.util;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentImpl;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ElementImpl;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.Parser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The ReliableMessageReceiver class is responsible for executing incoming messages
 * from the client in message sequence number order.  In addition to forwarding
 * messages to the parser for execution, the ReliableMessageReceiver keeps a 
 * statistics object.  The purpose of this object is to keep track of transmission
 * activity with the client.
 * 
 * Message sequence number management is also a function of the ReliableMessageReceiver.
 * The ReliableMessageReceiver is aware of the current expectedMessageId.  When
 * a message arrives that is out of order (i.e. message arrives with an Id higher
 * than expectedMessageId), it is stored in the incoming message cache.  Later,
 * when the expected message arrives, it is executed together with all cached
 * messages that directly follow it, incrementing the expectedMessageId each time.
 * 
 * This does not include the special case of the NAK failure in which a NAK was
 * transmitted to the client but a failure response was received.  In this case, 
 * handleNakFailure() is called.  This forces the ReliableMessageReceiver to behave
 * as if the message was received, using an empty message with the same sequence
 * number in its place.
 * 
 * The getNakRanges() method returns a Map of NAK ranges to set up the basis of 
 * an outgoing NAK message to the client.
 */

public class ReliableMessageReceiver
{
	private static Log                        s_log               	 	    = LogFactory.getLog("ReliableMessaging");	

	private DocumentRegistry 				  _documentRegistry 			= null;

    private int                               _expectedId                   = 1;
    private IncomingReliableMessageCache      _incomingMessageCache         = null;
    private ExtendedParser                    _parser                       = (ExtendedParser) ParserFactory.getParser();
    
    private ReliableMessageReceiverStats	  _stats						= null;
    private static final String               MSG_DUP  						= "msgAlreadyReceived";
    private static final String               SEQ_NO                         = "seqno";
    // A NAK covers at most this many ids from the expected one; ids past it are NAKed once the expected id nears them.
    private static final int                  MAX_NAK_SPAN                   = 1000;
                
     public ReliableMessageReceiver(ServerSession session, PerformanceMeter perfMeter) {    	
    	_documentRegistry = session.getDocumentRegistry();       	
    	SessionConfig config = session.getSessionConfig();
    	long ttl = config.getMessageTimeToLive();
    	long cacheCleanupPeriod = config.getCacheCleanupTaskPeriod();
    	_incomingMessageCache   = new IncomingReliableMessageCache(ttl, cacheCleanupPeriod, perfMeter);
    	_stats = new ReliableMessageReceiverStats();
    }
     
     /**
      * Applies the message time to live and cache cleanup period currently
      * set in the session's configuration to the incoming message cache.
      * 
      * @param session - The associated ServerSession.
      */
     
   
     public void update(ServerSession session) {
    	SessionConfig config = session.getSessionConfig();
    	long newTTL = config.getMessageTimeToLive();
    	long cacheCleanupPeriod = config.getCacheCleanupTaskPeriod();
    	_incomingMessageCache.setMessageTimeToLive(newTTL);
    	_incomingMessageCache.setCacheCleanupPeriod(cacheCleanupPeriod);
    	
    	// Restart the cache cleanup task with the updated message time to live.
    	_incomingMessageCache.scheduleCleanupTask();
     }
     
    public synchronized void onReliableMessageReceived(Element message) throws ParserException     {
    	_stats.incTotalReceived();
    	 
        int id = Integer.parseInt(message.getAttribute(SEQ_NO));
        Integer idAsObj = new Integer(id);
        
        // When a message is received, it is removed from the NAK list.
        _stats.removeNakIdSentToClient(idAsObj);        

        if (id == _expectedId)
        {
        	//Received message with id that was expected!
            onExpectedMessageReceived(message);
        }
        else  if (id < _expectedId)
        {
        	// This message has been received before, ignore it now.
        	_stats.incDupsReceived();        	        	
        	if(s_log.isDebug()){
				s_log.debug(ResourceDictionary.getMessage(MSG_DUP, ReliableMessageReceiver.class,
          				new String[] { String.valueOf(id), String.valueOf(_expectedId) }));
			}
        }
        else{
        	// Received a message out of order!
        	_stats.incReceivedOutOfOrder();
        	_incomingMessageCache.addMessage(message, new Integer(id));
        }                                
    }
     
    public void handleNakFailure(Element element, ServerSession session)
                                             throws ObnonorException
    {
        _stats.incNakFailuresReceived();
 
        Element noopMessage = null;
        
        Document doc = ParserFactory.getParser().createEmptyDocument();
        
        noopMessage = doc.createElement("reliable-message-wrapper", "rmsg",
                                        "http://obnonor.com/reliableMessaging");
        
        noopMessage.setAttribute(SEQ_NO,
                                 element.getAttribute(SEQ_NO));
        ((ElementImpl)noopMessage).setOwnerDocument((DocumentImpl) element.getOwnerDocument());
         
        onReliableMessageReceived(noopMessage); 
    }

	public synchronized int getExpectedMessageId() {
		return _expectedId;
	}
         
	/**
	 *  Returns a Map containing NAK ranges for message transmission errors.
	 *  
	 *  The Map is structured to have keys and values.  The key and value are both Integers.
	 *  The key represents the start of a NAK range.  The value represents the end of a
	 *  NAK range.
	 *  
	 *  For instance, if messages 1 and 2 and messages 5, 6, and 7 have not
	 *  been received, the Map would have the following:
	 * 
	 *  Map m = { (1, 2), (5, 7) }
	 *   
	 * @return Map of NAK message ranges.
	 */
    public synchronized Map getNakRanges()
    {
        // The vector contains the missing ids in ascending order, possibly with gaps (e.g. {1, 2, 3, 7, 8})
        Vector missedMessageIds = getMissedMessageIds();
        
        if(missedMessageIds == null) return null;

        Hashtable ranges = new Hashtable();
        
        Integer currentRangeStart = null;

        for(int i = 0; i < missedMessageIds.size(); i++){
        	Integer id = (Integer) missedMessageIds.elementAt(i);
        	if(currentRangeStart == null){
        		currentRangeStart = id;
        		ranges.put(id, id);
        	}
        	else{
        		Integer currentRangeEnd = (Integer)ranges.get(currentRangeStart);
        		if(id.intValue() == currentRangeEnd.intValue() + 1){
        			ranges.put(currentRangeStart, id);
        		}
        		else{
        			currentRangeStart = id;
        			ranges.put(id, id);
        		}
        	}
        } 
        return ranges;
    }

    
    /**
     * Stops the periodic cleanup task of the incoming message cache.
     */
    public void deinit() {
    	_incomingMessageCache.stopCleanupTask();
    }
    
    public ReliableMessageReceiverStats getStats()  
    { 
    	return _stats; 
    }

    public IncomingReliableMessageCache getIncomingMessageCache()
    {
        return (_incomingMessageCache);
    }

    // This function is called when a message with id expectedId has arrived.
    // Since we can't have a message execute before all messages with a
    // smaller id have executed, we have to execute all succesfully received
    // messages.
    private void onExpectedMessageReceived(Element message) throws ParserException
    {
        executeMessage(message);
        
        Parser requestParser = ((DocumentImpl) message.getOwnerDocument()).getParser();

        Element nextMessage = _incomingMessageCache.getMessage(new Integer(_expectedId));
        while (nextMessage != null)
        {
        	// We are handling missed messages.  We need to reregister the parser for this
        	// message registered in the Registry so that we can process page level 
        	// adapters or general global activities.  
            boolean parserReregistered = reregisterParserIfNeeded(requestParser, nextMessage);
            
            try{
            	executeMessage(nextMessage);
            }
            finally {
            	if(parserReregistered){
            		unregisterParser(nextMessage);            		
            	}
            }

            nextMessage = _incomingMessageCache.getMessage(new Integer(_expectedId));
        }
    }
    
    /** When the client has resent us some messages, they will be from old parsers
	 * (ie. from old requests, in old registry), so we need to re-register the parser
	 * with the registry so that we can process page level adapters or general global
	 * activities which involve the registry.
	 */	 
	private boolean reregisterParserIfNeeded(Parser requestParser, Element msg) {
	    boolean parserReregistered = false;
		RequestResponseRegistry registry = RequestResponseRegistry.getInstance();
		Parser messageParser = ((DocumentImpl)msg.getOwnerDocument()).getParser();
		
		if(!registry.isParserRegistered(messageParser)){
	         ObnonorServletRequestWrapper currentRequestWrapper = RequestResponseRegistry.getInstance().getRequest(requestParser);
	         ObnonorServletResponseWrapper currentResponseWrapper = RequestResponseRegistry.getInstance().getResponse(requestParser);
	         registry.registerRequestAndResponse(messageParser, currentRequestWrapper, currentResponseWrapper);
	         parserReregistered = true;
		}
		return parserReregistered;		
	}
	
	private void unregisterParser(Element msg) {
		RequestResponseRegistry registry = RequestResponseRegistry.getInstance();
		Parser parser = ((DocumentImpl)msg.getOwnerDocument()).getParser();
		registry.unregisterRequestAndResponse(parser);
	}

    // Returns the ids from the expected id up to the largest cached id that are not in the cache, looking at most MAX_NAK_SPAN ids ahead.
    private Vector getMissedMessageIds()
    {
        Vector v = new Vector();

        int largestCachedMessageId = _incomingMessageCache.getLargestCachedMessageId();
        
        for (int i = _expectedId; i <= largestCachedMessageId && i - _expectedId < MAX_NAK_SPAN; i++)
        {
            Integer msgId = new Integer(i);
            
            if (!_incomingMessageCache.contains(msgId))
            {
                v.addElement(msgId);
            }
        }
        
        return (v);
    }

    private void executeMessage(Element message) throws ParserException
    {
        Integer messageSeqNo = null;
        
        try
        {
        	messageSeqNo = Integer.valueOf(message.getAttribute(SEQ_NO));
        	
            for (int i = 0; i < message.getChildCount(); i++)
            {
                Element toExecute = (Element) message.getChildAt(i);
                _parser.process(toExecute, _documentRegistry);
            }
        }
        catch (Throwable e)
        {
            s_log.exception(e);
        }
        finally
        {
            _expectedId++;
            _incomingMessageCache.removeMessage(messageSeqNo);
        }
    }
}
