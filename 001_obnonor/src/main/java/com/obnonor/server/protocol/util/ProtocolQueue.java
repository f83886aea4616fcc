/*
 * Bounded per-session protocol message queues built on Vector, with sizes and overflow policies
 * read from server configuration, plus the drop events reported when an entry is discarded. The
 * constructor maps a queue type code (0 messaging, 1 reliable support, 2 pre-DOM commands, 3 DOM
 * changes, 4 post-DOM commands) to configuration XPaths and reads the size, drop mode and log
 * interval. DOM queue settings are read once and cached in statics for every later DOM queue. When
 * addElement finds the queue full, it drops either the new or the oldest entry, counts the drop,
 * logs the first and every nth, and builds a DropEvent subtype that is passed reflectively to the
 * queue monitoring service's onDrop. removeAllElements clears the entries and resets the drop
 * count.
 */
package com.obnonor.server.protocol.util;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.queues.DomChangeDropEvent;
import com.obnonor.server.session.queues.DropEvent;
import com.obnonor.server.session.queues.QueueMonitoringService;
import com.obnonor.server.session.queues.UserMessageDropEvent;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.util.Base64;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.Parser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * <P> This is a server reference to one of the standard message queues
 * 	defined in the session configuration.  One of these queues is just
 * 	a Vector with a max size.  If it gets past its max size, then it
 * 	either drops the oldest entry or the newest one.
 */
public class ProtocolQueue extends Vector
{
	// **********************************************************************
	//             Static Variables (queue definitions)
	// **********************************************************************

	// constants
	private static final String MESSAGING_XPATH  = "/server/protocol-queues/messaging-queue";
	/**
	 * Each queue's settings live under one element below /server/protocol-queues; the attribute
	 * suffixes below are appended to these paths.
	 */
	private static final String PRE_DOM_XPATH = "/server/protocol-queues/pre-dom-change-commands";
	private static final String DOM_XPATH = "/server/protocol-queues/dom-changes";
	private static final String POST_DOM_XPATH = "/server/protocol-queues/post-dom-change-commands";
	private static final String RELIABLE_XPATH = "/server/protocol-queues/reliable-messaging-protocol-support";
	private static final String SIZE = "/@size";
	private static final String WHEN_FULL = "/@whenFullDrop";
	private static final String LOG_NTH_DROPPED = "/@logEveryNthDropped";
	/**
	 * Short queue names stored in _queueType and placed in drop log messages and error messages.
	 */
	private static final String   MESSAGING = "messaging-queue";
	private static final String   PRE_DOM  = "pre-dom-change-commands";
	private static final String   DOM = "dom-changes";
	private static final String   POST_DOM = "post-dom-change-commands";
	private static final String  RELIABLE = "reliable-messaging-protocol-support";

	// xpaths
	private static final String MESSAGING_SIZE_XPATH =
		MESSAGING_XPATH + SIZE;
	private static final String MESSAGING_WHEN_FULL_XPATH =
		MESSAGING_XPATH + WHEN_FULL;
	private static final String MESSAGING_LOG_NTH_DROPPED_XPATH =
		MESSAGING_XPATH + LOG_NTH_DROPPED;

	private static final String PRE_DOM_SIZE_XPATH =
		PRE_DOM_XPATH + SIZE;
	private static final String PRE_DOM_WHEN_FULL_XPATH =
		PRE_DOM_XPATH + WHEN_FULL;
	private static final String PRE_DOM_LOG_NTH_DROPPED_XPATH =
		PRE_DOM_XPATH + LOG_NTH_DROPPED;

	private static final String DOM_SIZE_XPATH =
		DOM_XPATH + SIZE;
	private static final String DOM_WHEN_FULL_XPATH =
		DOM_XPATH + WHEN_FULL;
	private static final String DOM_LOG_NTH_DROPPED_XPATH =
		DOM_XPATH + LOG_NTH_DROPPED;

	private static final String POST_DOM_SIZE_XPATH =
		POST_DOM_XPATH + SIZE;
	private static final String POST_DOM_WHEN_FULL_XPATH =
		POST_DOM_XPATH + WHEN_FULL;
	private static final String POST_DOM_LOG_NTH_DROPPED_XPATH =
		POST_DOM_XPATH + LOG_NTH_DROPPED;

	private static final String RELIABLE_SIZE_XPATH =
		RELIABLE_XPATH + SIZE;
	private static final String RELIABLE_WHEN_FULL_XPATH =
		RELIABLE_XPATH + WHEN_FULL;
	private static final String RELIABLE_LOG_NTH_DROPPED_XPATH =
		RELIABLE_XPATH + LOG_NTH_DROPPED;

	/**
	 * Sentinel meaning unbounded: when the configured size equals it, addElement never drops, and
	 * the drop mode and log interval are not read.
	 */
	private static final int NO_MAX = Integer.MAX_VALUE;
	/**
	 * Values of _dropMode: NEWEST discards the element being added, OLDEST discards the head of
	 * the vector.
	 */
	private static final short NEWEST = 0;
	private static final short OLDEST = 1;

	// logging
	private static Log s_log = LogFactory.getLog("Protocol");

	// dom size settings are not per message queue
	private static volatile int s_domSize = Integer.MAX_VALUE;
	/**
	 * With s_domSize above, these hold the settings of the first DOM-change queue constructed;
	 * s_domInitialized is written last, after the three values, so a thread that reads it as true
	 * through the volatile also sees them.
	 */
	private static volatile int s_domNth = 1;
	private static volatile short s_domDropMode = OLDEST;
	private static volatile boolean s_domInitialized = false;

	// Cached Monitoring Service
	private static QueueMonitoringService s_queueMonitoringService = null;
	/**
	 * Looks the service up from ServiceManager on first use and caches it; while the lookup
	 * returns null, it is repeated on every call.
	 */
	private static QueueMonitoringService getQueueMonitoringService()
	{
		if (s_queueMonitoringService == null)
			s_queueMonitoringService = ServiceManager.getQueueMonitoringService();
		return s_queueMonitoringService;
	}

	/* Helper Method for Queue Monitoring Service Invocations */
	private static Method s_onDropMethod = null;
	/**
	 * Resolves onDrop(String, DropEvent) on the monitoring implementation class, which is loaded
	 * and initialized through ObnonorClassLoader. Any failure is logged and leaves s_onDropMethod
	 * null; the invoke in addElement then throws, and that exception is caught and logged there.
	 */
	static
	{
		try
		{
			Class qmsCls = Class.forName("com.obnonor.server.session.queues.QueueMonitoringServiceImpl", true, ObnonorClassLoader.getInstance());
			s_onDropMethod = qmsCls.getDeclaredMethod("onDrop", new Class[] { String.class, DropEvent.class });
		}
		catch (Throwable t)
		{
			s_log.exception(t);
		}
	}

	// *****************************************************
	//             Instance Variables
	// ******************************************************

	private int  _maxSize = Integer.MAX_VALUE;
	/**
	 * Per-instance settings default to unbounded, drop-oldest and logging every drop; _dropped
	 * counts drops since construction or since the last removeAllElements.
	 */
	private short _dropMode = OLDEST;  // default is to drop oldest
	private int _dropped = 0;
    private int _nth = 1;
    private String _sessionId = null;
    private String _queueType = null;
    /**
     * Type code given to the constructor, kept to choose the DropEvent subtype; its numbering
     * differs from the event type codes the events report.
     */
    private short _queueTypeAsShort = -1;

	/**
	 * constructs the session message queue.  The type given must be
	 *   one of the known Queue types.
	 */
	public ProtocolQueue(String sessionId, short type)
	{
	    // store session id for messages
	    _sessionId = sessionId;

		String sizePath = null;
		String dropPath = null;
		String logNPath = null;
        _queueTypeAsShort = type;

		// Selects the configuration paths and log name for the type code; an unknown code logs an
		// error and returns with unbounded defaults and a null _queueType.
		switch (type)
		{
			case 0: // messaging
				sizePath = MESSAGING_SIZE_XPATH;
				dropPath = MESSAGING_WHEN_FULL_XPATH;
				logNPath = MESSAGING_LOG_NTH_DROPPED_XPATH;
				_queueType = MESSAGING;
				break;
			case 1: // reliable messaging support
				sizePath = RELIABLE_SIZE_XPATH;
				dropPath = RELIABLE_WHEN_FULL_XPATH;
				logNPath = RELIABLE_LOG_NTH_DROPPED_XPATH;
				_queueType = RELIABLE;
				break;
			case 2: // pre-dom-change commands
				sizePath = PRE_DOM_SIZE_XPATH;
				dropPath = PRE_DOM_WHEN_FULL_XPATH;
				logNPath = PRE_DOM_LOG_NTH_DROPPED_XPATH;
				_queueType = PRE_DOM;
				break;
			case 3: // dom changes
				sizePath = DOM_SIZE_XPATH;
				dropPath = DOM_WHEN_FULL_XPATH;
				logNPath = DOM_LOG_NTH_DROPPED_XPATH;
				_queueType = DOM;

				// Later DOM queues copy the cached settings and return before any configuration
				// read.
				if (s_domInitialized)
				{
					// reuse values
					_maxSize = s_domSize;
					_dropMode = s_domDropMode;
					_nth = s_domNth;
					return;
				}
				break;
			case 4: // post-dom-change commands
				sizePath = POST_DOM_SIZE_XPATH;
				dropPath = POST_DOM_WHEN_FULL_XPATH;
				logNPath = POST_DOM_LOG_NTH_DROPPED_XPATH;
				_queueType = POST_DOM;
				break;
			default:
				s_log.error(ResourceDictionary.getMessage("unknownType", ProtocolQueue.class, String.valueOf(type)));
		 		return;
		}

		// A missing size attribute yields NO_MAX, leaving the queue unbounded.
		_maxSize = Configuration.getInteger(sizePath, NO_MAX);
		if (_maxSize != NO_MAX)
		{
		  	// Any value other than newest, compared ignoring case, selects drop-oldest; this
		  	// includes a missing attribute.
		  	String drop = Configuration.getString(dropPath);
		  	if ("newest".equalsIgnoreCase(drop))
		  		_dropMode = NEWEST;
		  	else
		  		_dropMode = OLDEST;

      	  	// Log interval, defaulting to 1 so that every drop is logged.
      	  	_nth = Configuration.getInteger(logNPath, 1);
		}

		// Only the first DOM queue reaches here with the flag false; its values, whether
		// configured or default, become the shared DOM settings.
		if (!s_domInitialized && type == 3)
		{
			s_domSize = _maxSize;
			s_domDropMode = _dropMode;
			s_domNth = _nth;
			s_domInitialized = true;
		}
	}

	/**
	 * adds to the vector unless it has exceeded the max number of
	 *  entries, in which case it either drops the oldest, or the newest
	 */
	public synchronized final void addElement(Object obj)
	{
		// The queue is full when the vector already holds _maxSize entries; for example, with
		// _maxSize 3 and three entries, a fourth add takes this branch.
		if (_maxSize != NO_MAX && size() >= _maxSize)
		{
		    // dropped and isNewest start as the rejected element, so the finally block reports
		    // that element when NEWEST mode returns early.
		    Object dropped = obj;
       	    boolean isNewest = true;
			try
			{
				_dropped++;
				// In NEWEST mode the new element is discarded; the return still runs the finally
				// block, which notifies the monitoring service, but the drop is not logged.
				if (_dropMode == NEWEST)
					return;

				// Remove the first element in the queue and add the new one
				isNewest = false;
				// Removes the head and then appends, keeping the size at _maxSize. remove(Object)
				// deletes the first equal entry, which is the head just read under the same lock.
				dropped = super.elementAt(0);
				super.remove(dropped);
				super.addElement(obj);

				// Logs the first drop and then every _nth; with _nth 100 this logs drops 1, 100,
				// 200 and so on.
				if (_dropped == 1 || (_dropped % _nth == 0))
				{
					s_log.info(ResourceDictionary.getMessage("drop", ProtocolQueue.class, new String [] { _queueType, _sessionId, String.valueOf(_dropped) }));
				}
			}
			finally
			{
			    // set type
			    short type = -1;
			    // Queue type codes are remapped to event type codes: pre-DOM 0, DOM 1, post-DOM 2,
			    // messaging 3, reliable 4. DOM and messaging events come from their own classes,
			    // which return 1 and 3.
			    DropEvent event = null;

                // notify event
		        switch (_queueTypeAsShort)
		        {
		            case 3: // dom changes
		                // DOM and messaging entries are cast to String, because their events parse
		                // the dropped XML text.
		                event = new DomDropEvent((String)dropped, isNewest, _dropped);
		                break;
		            case 0: // messaging
		                event = new MessagingDropEvent((String)dropped, isNewest, _dropped);
		                break;
		            case 2: // pre-dom-change commands
		                type = 0;
		                event = new SimpleDropEvent(type, isNewest, _dropped);
                        break;
                    case 4: // post-dom-change commands
		                type = 2;
		                event = new SimpleDropEvent(type, isNewest, _dropped);
                        break;
                    case 1: // reliable messaging support
		                type = 4;
		                event = new SimpleDropEvent(type, isNewest, _dropped);
                        break;
		            default:
		                s_log.error(ResourceDictionary.getMessage("unknownQueuTypeShowTypeShort", ProtocolQueue.class, new String[] { _queueType, String.valueOf(_queueTypeAsShort) }));
		                break;
		        }

		        // Notify Listeners
		        QueueMonitoringService impl = getQueueMonitoringService();
		        // Notification runs on every drop in both modes, while this queue's lock is held;
		        // exceptions from the lookup or the listener are logged, not propagated to the
		        // caller of addElement.
		        if (impl != null)
		        {
		            try
		            {
		                s_onDropMethod.invoke(impl, new Object[] { _sessionId, event });
		            }
		            catch (Exception e)
		            {
		                s_log.exception(ResourceDictionary.getMessage("couldntNotifyListeners", ProtocolQueue.class), e);
		            }
		        }
			}

			// The add is complete: the element was either discarded or it replaced the head.
			return;
		}

		super.addElement(obj);
	}

	/**
	 * Also resets the number dropped.
	 */
	public synchronized final void removeAllElements()
	{
		// Resetting the count means the next drop is again logged as the first.
		_dropped = 0;
        super.removeAllElements();
	}

	/**
	 * Base implementation for building the queue info
	 */
	private static abstract class AbstractDropEvent implements DropEvent
	{
	    // instance variables
	    private boolean _isNewest = false;
	    /**
	     * The drop count and mode are fixed at construction; isOldest always returns the inverse
	     * of isNewest.
	     */
	    private int _numDropped = 0;

	    /**
	     * Constructor
	     */
	    public AbstractDropEvent(boolean isNewest, int numDropped)
	    {
	        _isNewest = isNewest;
	        _numDropped = numDropped;
	    }

	    /**
	     * @see DropEvent#getNumberDropped()
	     */
	    public int getNumberDropped()
	    {
	        // The queue's running drop count at the moment this event was built, not a count for
	        // this event alone.
	        return _numDropped;
	    }

	    /**
	     * @see DropEvent#isNewest()
	     */
	    public boolean isNewest()
	    {
	        return _isNewest;
	    }

	    /**
	     * @see DropEvent#isOldest()
	     */
	    public boolean isOldest()
	    {
	        return !_isNewest;
	    }
	}

	/**
	 * Implementation class for PreDOM, PostDOM and reliable support queues.
	 */
	private static final class SimpleDropEvent extends AbstractDropEvent
	{
	    // member variables
	    private short _type = -1;

	    /**
	     * Constructor
	     */
	    public SimpleDropEvent(short type, boolean isNewest, int num)
	    {
	        super(isNewest, num);
	        _type = type;
	    }

	    /**
	     * @see DropEvent#getEventType()
	     */
	    public short getEventType()
	    {
	        // 0, 2 or 4, as set by addElement for pre-DOM, post-DOM and reliable queues.
	        return _type;
	    }

	    /**
	     * @see Object#toString()
	     */
	    public String toString()
	    {
	        StringBuffer buff = new StringBuffer();
	        buff.append("SimpleDropEvent[num=").append(getNumberDropped())
	            .append(" isNewest=").append(isNewest())
	            .append(" type=").append(getTypeString(_type))
	            .append("]");

	        return buff.toString();
	    }

	    /*
	     * Helper to make toString a bit
	     * nicer.
	     */
	    private String getTypeString(short type)
	    {
	        // Maps the event codes used by addElement to readable names; any other value gives a
	        // placeholder name.
	        switch (type)
	        {
	            case 0:
	                return "pre-dom-change";
                case 2:
	                return "post-dom-change";
		        case 4:
			        return "reliable-support";
	            default:
	                return "Unknown Queue Type";
	        }
	    }
	}

	/**
	 * Implementation class for Dom Events
	 */
	private static final class DomDropEvent extends AbstractDropEvent implements DomChangeDropEvent
	{
	    // statics
	    private static final XPath DOC_NAME = XPathFactory.createXPath("/modifications/@document");
	    /**
	     * The document name is taken from the modifications root's document attribute, falling
	     * back to its dataset attribute.
	     */
	    private static final XPath DATASET_NAME = XPathFactory.createXPath("/modifications/@dataset");

	    // member variables
	    private String _update = null;
	    /**
	     * Filled lazily by getDocumentName and cached afterwards.
	     */
	    private String _documentName = null;

	    /**
	     * Constructor
	     */
	    public DomDropEvent(String update, boolean isNewest, int num)
	    {
	        super(isNewest, num);
	        _update = update;
	    }

	    /**
	     * @see DropEvent#getEventType()
	     */
	    public short getEventType()
	    {
	        // Event code 1 marks DOM-change drops.
	        return 1;
	    }

	    /**
	     * @see DomChangeDropEvent#getUpdateXml()
	     */
	    public String getUpdateXml()
	    {
	        return _update;
	    }

	    /**
	     * @see DomChangeDropEvent#getDocumentName()
	     */
	    public synchronized String getDocumentName()
	    {
	        // Parses the update only until a name is cached; synchronized so concurrent callers
	        // share one result. With both attributes absent, the name defaults to ui. If parsing
	        // fails, null is returned and the next call parses again.
	        if (_documentName == null)
	        {
		        try
		        {
		            Parser parser = ParserFactory.getParser();
		            Document doc = parser.parseXml(_update);
		            _documentName = DOC_NAME.evaluateAsString(doc);
		            // get dataset name
		            if (_documentName == null)
		            {
		                _documentName = DATASET_NAME.evaluateAsString(doc);
		            }
		            // default document name
		            if (_documentName == null)
		            {
		                _documentName = "ui";
		            }
		        }
		        catch (ParserException e)
		        {
		            s_log.exception(ResourceDictionary.getMessage("nonParsableXupdate", ProtocolQueue.class), e);
		        }
	        }

	        return _documentName;
	    }

	    /**
	     * @see Object#toString()
	     */
	    public String toString()
	    {
	        StringBuffer buff = new StringBuffer();
	        // Includes the full update XML, so the string grows with the size of the dropped
	        // change.
	        buff.append("DomDropEvent[num=").append(getNumberDropped())
	            .append(" isNewest=").append(isNewest())
	            .append(" type=dom-change")
	            .append("]:").append(getUpdateXml());

	        return buff.toString();
	    }
	}

	/**
	 * Implementation class for Messaging Event
	 */
	private static final class MessagingDropEvent extends AbstractDropEvent implements UserMessageDropEvent
	{
	    // statics
	    private static final XPath TOPIC = XPathFactory.createXPath("/nxml/message/@topic");
	    /**
	     * Topic and encoding attributes of the message element inside the wrapping root.
	     */
	    private static final XPath TYPE = XPathFactory.createXPath("/nxml/message/@encoding");

	    // members
	    private String _topic = null;
	    /**
	     * Stays -1 when parsing fails or the encoding is unknown; every typed getter then throws
	     * UnsupportedOperationException.
	     */
	    private short _contentType = -1;
	    private Element _element = null;

	    /**
	     * Constructor
	     */
	    public MessagingDropEvent(String eventXml, boolean isNewest, int num)
	    {
	        super(isNewest, num);

	        // build message content
	        try
            {
	            Parser parser = ParserFactory.getParser();
	            // The queued text is a fragment, so it is wrapped in a namespaced root element
	            // before parsing.
	            Document doc = parser.parseXml("<csp:nxml xmlns:csp=\"http://obnonor.com/protocol\">" +
	                    eventXml + "</csp:nxml>");
	            _topic = TOPIC.evaluateAsString(doc);
	            _contentType = getType(TYPE.evaluateAsString(doc));
	            // _element holds the root's first child when that child is an element, otherwise
	            // the root itself; every typed getter reads its payload from _element.
	            Object firstChild = doc.getRootElement().getChildAt(0);
	            if (firstChild instanceof Element)
	            {
	                _element = (Element) firstChild;
	            }
	            else
	            {
	                _element = doc.getRootElement();
	            }

            }
            catch (ParserException e)
            {
                s_log.exception(ResourceDictionary.getMessage("failureToDeserializeUserMsg", ProtocolQueue.class), e);
            }
	    }

	    /**
	     * @see DropEvent#getEventType()
	     */
	    public short getEventType()
	    {
	        // Event code 3 marks user-message drops.
	        return 3;
	    }

	    /**
	     * @see UserMessageDropEvent#getTopic()
	     */
	    public String getTopic()
	    {
	        return _topic;
	    }

	    /**
	     * @see UserMessageDropEvent#getContentType()
	     */
	    public short getContentType()
	    {
	        return _contentType;
	    }

	    /**
	     * @see UserMessageDropEvent#getElement()
	     */
	    public Element getElement()
	    {
	        // Each typed getter checks the encoding first, so only the getter matching the
	        // message's encoding works; for example, an XMLELEMENT message supports getElement,
	        // and getString throws for it.
	        if (_contentType != CONTENT_TYPE_ELEMENT)
	        {
	            throw new UnsupportedOperationException(getTypeError("getElement()"));
	        }

	        try
	        {
	        	// The payload is XML text inside the element; it is parsed again and its root is
	        	// returned, or null after a logged parse failure.
	        	String CDATA = _element.getFirstTextChild();

	        	return ParserFactory.getParser().parseXml(CDATA).getRootElement();
	        }
	        catch (ParserException e)
	        {
	            s_log.exception(e);
	            return null;
	        }
	    }

	    /**
	     * @see UserMessageDropEvent#getDocument()
	     */
	    public Document getDocument()
	    {
	        if (_contentType != CONTENT_TYPE_DOCUMENT)
	        {
	            throw new UnsupportedOperationException(getTypeError("getDocument()"));
	        }

	        try
	        {
	        	// Same as getElement, but the whole parsed document is returned.
	        	String CDATA = _element.getFirstTextChild();
	            return ParserFactory.getParser().parseXml(CDATA);
	        }
	        catch (ParserException e)
	        {
	            s_log.exception(e);
	            return null;
	        }
	    }

	    /**
	     * @see UserMessageDropEvent#getSerializable()
	     */
	    public Serializable getSerializable()
	    {
	        if (_contentType != CONTENT_TYPE_SERIALIZABLE)
	        {
	            throw new UnsupportedOperationException(getTypeError("getSerializable()"));
	        }

	        try
	        {
	        	// The payload is Base64 text; the decoded bytes are read back with Java object
	        	// deserialization. IO or missing-class failures are logged and give null.
	        	String CDATA = _element.getFirstTextChild();

	        	byte[] base64encoded = CDATA.getBytes();
	        	byte[] base64decoded = Base64.decode(base64encoded);

	            ByteArrayInputStream bais = new ByteArrayInputStream(base64decoded);
	            ObjectInputStream ois = new ObjectInputStream(bais);
	            return (Serializable) ois.readObject();
	        }
	        catch (IOException e)
	        {
	            s_log.exception(e);
	        }
	        catch (ClassNotFoundException e)
	        {
	            s_log.exception(e);
	        }
			return null;
	    }

	    /**
	     * @see UserMessageDropEvent#getXmlSerializable()
	     */
	    public XmlSerializable getXmlSerializable()
	    {
	        if (_contentType != CONTENT_TYPE_XML_SERIALIZABLE)
	        {
	            throw new UnsupportedOperationException(getTypeError("getXmlSerializable()"));
	        }

	        try
	        {
		        // fetch real "Element" that contains the implementation class info
		        Element e = (Element)_element.getChildAt(0);

		        // instantiate the implementation class
		        String className = e.getAttribute("class");
	            // The class is loaded without initialization through this class's loader and must
	            // implement XmlSerializable; otherwise it is reported as a ClassNotFoundException
	            // and null is returned.
	            Class cl = Class.forName(className, false, ProtocolQueue.class.getClassLoader());
	            if (!XmlSerializable.class.isAssignableFrom(cl))
	            {
	                throw new ClassNotFoundException(className);
	            }
	            // Needs an accessible no-argument constructor; instantiation failures are logged
	            // and give null.
	            XmlSerializable object = (XmlSerializable) cl.newInstance();

	        	String CDATA = (String) (e.getChildAt(0));

	            object.fromXml(CDATA);
	            return object;
	        }
	        catch (ClassNotFoundException e)
	        {
	            s_log.exception(e);
	        }
	        catch (ParserException e)
		    {
	            s_log.exception(e);
		    }
	        catch (InstantiationException e)
	        {
	            s_log.exception(e);
	        }
	        catch (IllegalAccessException e)
	        {
	            s_log.exception(e);
	        }
			return null;
	    }

	    /**
	     * @see UserMessageDropEvent#getByteArray()
	     */
	    public byte[] getByteArray()
	    {
	        if (_contentType != CONTENT_TYPE_BYTE_ARRAY)
	        {
	            throw new UnsupportedOperationException(getTypeError("getByteArray()"));
	        }

	    	// Base64 text decoded straight to bytes, without any further XML parsing.
	    	String CDATA = _element.getFirstTextChild();

	        byte[] base64encoded = CDATA.getBytes();
	        return Base64.decode(base64encoded);
	    }

	    /**
	     * @see UserMessageDropEvent#getString()
	     */
	    public String getString()
	    {
	        if (_contentType != CONTENT_TYPE_STRING)
	        {
	            throw new UnsupportedOperationException(getTypeError("getString()"));
	        }

	        // UTF8 messages return the element's first text child as it stands.
	        return _element.getFirstTextChild();
	    }

	    /**
	     * @see Object#toString()
	     */
	    public String toString()
	    {
	        StringBuffer buff = new StringBuffer();
	        buff.append("MessagingDropEvent[num=").append(getNumberDropped())
	            .append(" isNewest=").append(isNewest())
	            .append(" type=message-queue")
	            .append(" publishType=").append(getTypeConstant(_contentType))
	            .append("]");

	        return buff.toString();
	    }

	    /**
	     * Helpers
	     */
	    private String getTypeError(String method)
	    {
	        // Builds the localized message naming the actual content type and the rejected getter.
	        return ResourceDictionary.getMessage("typeError", ProtocolQueue.class,
	                                             new String[] { getTypeConstant(_contentType), method });
	    }

	    private short getType(String encoding)
	    {
	        // Maps the encoding attribute, ignoring case, to a content-type constant; unrecognized
	        // values give -1.
	        if (encoding.equalsIgnoreCase("UTF8"))
	            return CONTENT_TYPE_STRING;
	        if (encoding.equalsIgnoreCase("BASE64"))
	            return CONTENT_TYPE_BYTE_ARRAY;
	        if (encoding.equalsIgnoreCase("SERIALIZABLE"))
	            return CONTENT_TYPE_SERIALIZABLE;
	        if (encoding.equalsIgnoreCase("XMLSERIALIZABLE"))
		        return CONTENT_TYPE_XML_SERIALIZABLE;
	        if (encoding.equalsIgnoreCase("XMLDOCUMENT"))
		        return CONTENT_TYPE_DOCUMENT;
	        if (encoding.equalsIgnoreCase("XMLELEMENT"))
		        return CONTENT_TYPE_ELEMENT;

	        return -1;
	    }

	    private String getTypeConstant(short type)
	    {
	        // Names the constant for toString and for error messages; -1 and other unknown values
	        // give an empty string.
	        switch (type)
	        {
	            case CONTENT_TYPE_ELEMENT:
	                return "UserMessageDropEvent.CONTENT_TYPE_ELEMENT";
	            case CONTENT_TYPE_DOCUMENT:
	                return "UserMessageDropEvent.CONTENT_TYPE_DOCUMENT";
	            case CONTENT_TYPE_SERIALIZABLE:
	                return "UserMessageDropEvent.CONTENT_TYPE_SERIALIZABLE";
		        case CONTENT_TYPE_XML_SERIALIZABLE:
		        	return "UserMessageDropEvent.CONTENT_TYPE_XML_SERIALIZABLE";
	            case CONTENT_TYPE_BYTE_ARRAY:
	                return "UserMessageDropEvent.CONTENT_TYPE_BYTE_ARRAY";
	            case CONTENT_TYPE_STRING:
	                return "UserMessageDropEvent.CONTENT_TYPE_STRING";
	            default:
	                return "";
	        }
	    }
	}
}
