/*
 * Holds one server-side session: its id, application context path, client info, session config, a
 * document registry and a map of named attributes, plus listeners told when attributes are set or
 * removed. A session is built either by the package-private constructor or from XML through
 * fromXml, which reads back the child elements that toXml writes inside an "sn" element; the
 * attribute map travels as Base64 text of Java-serialized bytes. Many methods first check the
 * volatile valid flag and throw InvalidSessionException once setValid(false) has been called.
 * Attribute changes lock the attribute map and then the listener list, in that order, so listeners
 * run while the map lock is held. invalidate hands the work to the session manager.
 */
package com.obnonor.server.session;

import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.events.SessionAttributeEvent;
import com.obnonor.server.session.events.SessionAttributeListener;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObjectUtils;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.BasicDocumentRegistry;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.session.ClientInfo;
import com.obnonor.session.SessionConfig;
import com.obnonor.util.Base64;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentProvider;
import com.obnonor.xml.DocumentRegistry;

import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The standard implementation of the ServerSession interface. This instance of session
 * contains all the information necessary to perform any service contained in the 
 * nexus application server.
 */
public class ServerSessionImpl implements ServerSession, XmlSerializable, SessionConstants, EncodingConstants
{
	//FINAL STATIC VARIABLE(s)
	//Public
	public static final String SERVER_SESSION_TAG = "sn";
	//Private
	private static final String SESSION_ID_TAG = "id";
	/**
	 * These tag names are the contract between toXml and fromXml; renaming one means XML written
	 * earlier no longer fills that field when read back.
	 */
	private static final String CONTEXT_PATH_TAG = "ctx";
	private static final String ATTRIBUTE_MAP_TAG = "attr-map";
	private static final String DOC_REGISTRY_TYPE_TAG = "doc-registry";
	/**
	 * Formatting {"id", "abc"} yields "<id>abc</id>". MessageFormat is not thread-safe, which is
	 * why toXml formats only while holding a lock on this shared instance.
	 */
	private static final MessageFormat ELEMENT_FORMAT = new MessageFormat("<{0}>{1}</{0}>");
	private static final String FROM_XML = "fromXml";
	private static final String NOT_SERIALIZABLE_ATTRIBUTE = "notSerializableAttr";
	//INSTANCE VARIABLE(s)
	// Private
	private ClientInfo _clientInfo = null;
	/**
	 * Replaced by fromXml according to the stored class name, by setDocumentRegistry, or by
	 * convertFromBasicDocumentRegistry.
	 */
	private DocumentRegistry _docRegistry = null;
	private HttpSession _httpSession = null;
	/**
	 * The list is a synchronized list, but iterating one still needs an explicit lock on the list,
	 * which setAttribute and removeAttribute take.
	 */
	private List _attributeListeners = null;
	/**
	 * A plain HashMap whose access is guarded by synchronizing on the map itself; fromXml swaps in
	 * a new map object, which also changes the lock object.
	 */
	private Map _attributeMap = null;
	/**
	 * Stays null until setSessionConfig is called or fromXml meets a session-config element; toXml
	 * writes nothing for it while null.
	 */
	private SessionConfig _sessionConfig = null;
	private String _contextPath = null;
	private String _id = null;
	/**
	 * Volatile so that a setValid call on one thread is seen by the isValid checks on other
	 * threads without locking.
	 */
	private volatile boolean _valid = true;
	
	/**
	 * XmlSerializable ctor. Constructs a new ServerSession from xml
	 */
	public ServerSessionImpl( String xml ) throws com.obnonor.xml.ParserException
	{
		// Everything comes from fromXml, so any field whose element is missing stays null; a
		// missing doc-registry element, for example, leaves the registry null. IOException and
		// ClassNotFoundException are logged inside fromXml, so construction still succeeds.
		Token token = s_perfMeter.start( "ctor( xml )" );
		try
		{
			fromXml( xml );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}


	
	/**
	 * Package-private constructor.
	 */
	ServerSessionImpl( String id, String contextPath, HttpSession httpSession, ClientInfo clientInfo )
	{
		Token token = s_perfMeter.start( "ctor( String, String, HttpSession, SessionConfig )" );
		try
		{
			_id = id;
			_httpSession = httpSession;
			_clientInfo = clientInfo;
			_contextPath = contextPath;
			// A session built here always starts with an empty attribute map, no listeners, a
			// ServerDocumentRegistry and no session config.
			_attributeMap = new HashMap();
			_attributeListeners = Collections.synchronizedList( new LinkedList() );
			_docRegistry = new ServerDocumentRegistry( this );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}


	public String getApplicationContextPath()
	{
		// If this is an invalid session, throw an exception
		if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
		
		return _contextPath;
	}
	


	public String getSessionId()
	{
		// Unlike most accessors this has no validity check, so the id can still be read after
		// invalidation; the invalid-session exceptions themselves carry it.
		return _id;
	}



	public ClientInfo getClientInfo()
	{
		// If this is an invalid session, throw an exception
		if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
		
		return _clientInfo;
	}



	public DocumentProvider getDocumentProvider()
	{
		// If this is an invalid session, throw an exception
		if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
		
		// The cast succeeds only when the current registry object also implements
		// DocumentProvider.
		return (DocumentProvider)_docRegistry;
	}



	public DocumentRegistry getDocumentRegistry()
	{
		// If this is an invalid session, throw an exception
		if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
		
		return _docRegistry;
	}
	
	
	public SessionConfig getSessionConfig()
	{
		// No validity check here, and the result is null until a config has been set.
		return _sessionConfig;
	}


	
	public void setAttribute( String key, Object value )
	{
		Token token = s_perfMeter.start( "setAttribute( String, Object )" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			if( key == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage( 
								"nullKeySuppliedToFunction", ServerSessionImpl.class, 
								"setAttribue(String,Object)" ) );
			}
			
			if( value == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage(
								"nullValueSuppliedToSetAttribute", ServerSessionImpl.class, key ) );
			}
	
			// A value that is not Serializable is still stored; the notice is only logged when
			// debug is on. getSerializedAttributeMap later drops such values from the XML.
			if( !( value instanceof Serializable ) )
			{
				if( s_log.isDebug() ) s_log.info( ResourceDictionary.getMessage( NOT_SERIALIZABLE_ATTRIBUTE, ServerSessionImpl.class, key ) );
			}
			
			// Listeners run while the map lock is held, so other threads touching attributes wait
			// until every listener has returned.
			synchronized( _attributeMap )
			{
				_attributeMap.put( key, value );
				synchronized( _attributeListeners )
				{
					Iterator i = _attributeListeners.iterator();
					while( i.hasNext() )
					{
						SessionAttributeListener listener;
						listener = (SessionAttributeListener)i.next();
						// Each listener gets its own event. If one throws, the remaining listeners
						// are skipped, but the value has already been stored.
						listener.attributeSet(  new SessionAttributeEvent( _id, key, value ) );
					}
				}
			}
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}



	/**
	 * There is no validity check, so reads still work on an invalidated session. A key that was
	 * never set returns null.
	 */
	public Object getAttribute( String key )
	{
		Token token = s_perfMeter.start( "getAttribute( String )" );
		try
		{
			if( key == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage(
								"nullKeySuppliedToFunction", ServerSessionImpl.class,
								"getAttribute(String)" ) );
			}
		
			synchronized( _attributeMap )
			{
				return _attributeMap.get( key );
			}
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}



	public Object removeAttribute( String key )
	{
		Token token = s_perfMeter.start( "removeAttribute( String )" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			if( key == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage(
								"nullKeySuppliedToFunction", ServerSessionImpl.class,
								"removeAttribute(String)" ) );
			}
		
			synchronized( _attributeMap )
			{
				Object removed = _attributeMap.remove( key );
				// setAttribute rejects null values, so a null here means the key was absent, and
				// then no listener is notified.
				if( removed != null )
				{
					synchronized( _attributeListeners )
					{
						Iterator i = _attributeListeners.iterator();
						while( i.hasNext() )
						{
							SessionAttributeListener listener;
							listener = (SessionAttributeListener)i.next();
							listener.attributeRemoved( new SessionAttributeEvent( _id, key, removed ) );
						}
					}
				}
				return removed;
			}
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}
	
	
	
	public void addAttributeListener( SessionAttributeListener listener )
	{
		Token token = s_perfMeter.start( "addAttributeListener( SessionAttributeListener )" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			// A listener already in the list, judged by equals, is rejected rather than added
			// twice.
			if( _attributeListeners.contains( listener ) )
			{
				throw new IllegalArgumentException( 
							ResourceDictionary.getMessage(
								"listenerAlreadyExists", ServerSessionImpl.class ) );
			}
			
			if( listener == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage(
								"cannotAddNullListener", ServerSessionImpl.class ) );
			}
	
			_attributeListeners.add( listener );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}



	public boolean removeAttributeListener( SessionAttributeListener listener )
	{
		Token token = s_perfMeter.start( "removeAttributeListener( SessionAttributeListener )" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			if( listener == null )
			{
				throw new IllegalArgumentException(
							ResourceDictionary.getMessage(
								"cannotRemoveNullListener", ServerSessionImpl.class ) );
			}
			
			// Returns false when the listener was not registered.
			return _attributeListeners.remove( listener );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}
	
	
	
	public Set getAttributeNames()
	{
		Token token = s_perfMeter.start( "getAttributeNames()" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			Set keys = _attributeMap.keySet();
			// The returned set is a copy, so callers can iterate it without holding the lock, and
			// changing it does not touch the session.
			HashSet keysClone = new HashSet( keys.size() );
	
			synchronized( _attributeMap )
			{
				keysClone.addAll( keys );
				return keysClone;
			}
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}
	
	
	
	public void invalidate()
	{
		Token token = s_perfMeter.start( "invalidate()" );
		try
		{
			// If this is an invalid session, throw an exception
			if( !isValid() ) throw new InvalidSessionException( "sessionExpiredOrFailedOver", _id );
			
			// The session only delegates here; the manager does the invalidation work for this
			// object.
			SessionManagerImpl mgr = (SessionManagerImpl)ServiceManager.getSessionManager();
			mgr.invalidateSession( this );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}
	
	
	
	public boolean isValid()
	{
		return _valid;
	}
	
	
	
	public String toXml()
	{
		Token token = s_perfMeter.start( "toXml()" );
		// The lock is static, so toXml calls on all sessions are serialized against each other.
		synchronized( ELEMENT_FORMAT )
		{
			try
			{
				// Output has the form "<sn><id>…</id><doc-registry>class
				// name</doc-registry><ctx>/app</ctx>…<attr-map>…</attr-map></sn>", with client
				// info and config XML placed between ctx and attr-map.
				StringBuffer body = new StringBuffer( ELEMENT_FORMAT.format( new Object[] { SESSION_ID_TAG, getSessionId() } ) );
				body.append( ELEMENT_FORMAT.format( new Object[] { DOC_REGISTRY_TYPE_TAG, _docRegistry.getClass().getName() } ) );
				body.append( ELEMENT_FORMAT.format( new Object[] { CONTEXT_PATH_TAG, _contextPath } ) );
				
				// getClientInfo throws InvalidSessionException on an invalid session, and that
				// exception is not caught here, so toXml fails for invalid sessions.
				ClientInfo clientInfo = getClientInfo();
				String clientInfoXml = "";
				if( clientInfo != null )
				{
					clientInfoXml = clientInfo.toXml();
				}
				body.append( clientInfoXml );
				
				SessionConfig config = getSessionConfig();
				
				String configXml = "";
				if( config != null )
				{
					configXml = config.toXml();
				}
				body.append( configXml );
				
				// An empty attribute map produces "<attr-map></attr-map>", which fromXml reads
				// back as an empty map.
				body.append( ELEMENT_FORMAT.format( new Object[] { ATTRIBUTE_MAP_TAG, getSerializedAttributeMap() } ) );
				
				return ELEMENT_FORMAT.format( new Object[] { SERVER_SESSION_TAG, body.toString() } );
			}
			catch( IOException e )
			{
				// If serialization fails, the caller gets null rather than partial XML.
				s_log.exception( e );
				return null;
			}
			catch( ClassNotFoundException e )
			{
				s_log.exception( e );
				return null;
			}
			finally
			{
				s_perfMeter.stop( token );
			}
		}
	}



	public void fromXml( String xml ) throws com.obnonor.xml.ParserException
	{
		
		Token token = s_perfMeter.start( "fromXml( String )" );
		try
		{
			if( s_log.isDebug() )
			{
				s_log.debug( ResourceDictionary.getMessage( FROM_XML, ServerSessionImpl.class, xml ) );
			}

			// Both collections are reset before parsing, so listeners registered before fromXml is
			// called are discarded.
			_attributeMap = new HashMap();
			_attributeListeners = Collections.synchronizedList( new LinkedList() );
			
			com.obnonor.xml.Document eventDoc = com.obnonor.xml.ParserFactory.getParser().parseXml( xml );
			
			com.obnonor.xml.Element root = eventDoc.getRootElement();
	
			int childCount = root.getChildCount();
	
			com.obnonor.xml.Element el = null;
			String localName = null;
	
			// Children may come in any order and unknown names are ignored; if a tag repeats, the
			// later element overwrites the earlier one.
			for( int i = 0; i < childCount; i++ )
			{
				el = (com.obnonor.xml.Element)root.getChildAt( i );
	
				localName = el.getLocalName();
	
				if( localName.equals( SESSION_ID_TAG ) )
				{
					_id = el.getFirstTextChild();
				}
				else if( localName.equals( DOC_REGISTRY_TYPE_TAG ) )
				{
					String docRegistryType = el.getFirstTextChild();
					if( docRegistryType.equals( ServerDocumentRegistry.class.getName() ) )
					{
						_docRegistry = new ServerDocumentRegistry( this );
					}
					else if( docRegistryType.equals( BasicDocumentRegistry.class.getName() ) )
					{
						_docRegistry = new BasicDocumentRegistry( this );
					}
					else
					{
						// UNRECOGNIZED DOCUMENT REGISTRY, DEFAULT TO BASIC
						_docRegistry = new BasicDocumentRegistry( this );
					}
				}
				else if( localName.equals( CONTEXT_PATH_TAG ) )
				{
					_contextPath = el.getFirstTextChild();
					// an empty element holds no text: the root context path ""
					if( _contextPath == null ) _contextPath = "";
				}
				else if( localName.equals( "client-info" ) )
				{
					_clientInfo = new ClientInfo( el );
				}
				else if( localName.equals( "session-config" ) )
				{
					_sessionConfig = new SessionConfig( el );
				}
				else if( localName.equals( ATTRIBUTE_MAP_TAG ) )
				{
					// DESERIALIZE THE BASE64 ENCODED ATTRIBUTE MAP
					String encodedAttributeMap = el.getFirstTextChild();

					// An empty attr-map element has no text, so the fresh empty map from above is
					// kept.
					if( encodedAttributeMap != null )
					{
					
						byte[] encoded = encodedAttributeMap.getBytes( "UTF-8" );
						byte[] decoded = Base64.decode( encoded );
						// If deserialization yields null, the check below puts back an empty map
						// so attribute methods always have a map to lock.
						_attributeMap = (Map)ObjectUtils.objectFromByteBuffer( decoded );
					}
					//If the attribute map is null, set it to an empty HashMap
					if( _attributeMap == null )
					{
						_attributeMap = new HashMap();
					}
				}
			}
		}
		catch( IOException e )
		{
			// Fields parsed before the failure keep their values and the remaining children are
			// not read; the exception is logged and not rethrown.
			s_log.exception( e );
		}
		catch( ClassNotFoundException e )
		{
			s_log.exception( e );
		}
		finally
		{
			s_perfMeter.stop( token );
		}
	}


	/**
	 * These setters check neither validity nor null.
	 */
	public void setSessionConfig( SessionConfig config )
	{
		_sessionConfig = config;
	}



	public HttpSession getHttpSession()
	{
		return _httpSession;
	}

	
	
	public void setHttpSession( HttpSession httpSession )
	{
		_httpSession = httpSession;
	}

	
	public void setValid( boolean valid )
	{
		_valid = valid;
	}
	
	
	public void setDocumentRegistry( DocumentRegistry registry )
	{
		_docRegistry = registry;
	}
	
	
	/**
	 * Copies the SERVER and CLIENT_AND_SERVER_SHARED documents of a BasicDocumentRegistry into a
	 * new ServerDocumentRegistry; documents under any other location are not carried over. The
	 * cast throws ClassCastException if the current registry is not a BasicDocumentRegistry, and
	 * getDocumentRegistry throws on an invalid session.
	 */
	public void convertFromBasicDocumentRegistry()
	{
		BasicDocumentRegistry oldRegistry = (BasicDocumentRegistry)getDocumentRegistry();
		ServerDocumentRegistry newRegistry = new ServerDocumentRegistry( this );
		
		// The new registry is installed before the copy, so afterwards the old one is reachable
		// only through the local variable.
		setDocumentRegistry( newRegistry );
		
		String[] documentNames = oldRegistry.getDocumentNames( DocumentLocation.SERVER );
		
		String documentName = null;
		com.obnonor.xml.Document document = null;
		
		for( int i = 0; i < documentNames.length; i++ )
		{
			documentName = documentNames[i];
			document = oldRegistry.findDocument( documentName );
					
			newRegistry.setDocument( DocumentLocation.SERVER, documentName, document );
		}
		
		documentNames = oldRegistry.getDocumentNames( DocumentLocation.CLIENT_AND_SERVER_SHARED );
		
		for( int i = 0; i < documentNames.length; i++ )
		{
			documentName = documentNames[i];
			document = oldRegistry.findDocument( documentName );
					
			newRegistry.setDocument( DocumentLocation.CLIENT_AND_SERVER_SHARED, documentName, document );
		}		
	}
		
		

	
	
	/**
	 * Returns "" for an empty map; otherwise it returns the Base64 text of the serialized map.
	 */
	private String getSerializedAttributeMap() throws ClassNotFoundException, IOException
	{
		String encodedAttributeMap = "";
		byte[] attributeMapBuffer = null;
		synchronized( _attributeMap )
		{
			if( _attributeMap.size() > 0 )
			{
				try
				{
					// The whole map is tried first. On NotSerializableException it retries with
					// only the values that pass the top-level Serializable check, so a failure
					// from inside such a value still propagates to toXml.
					attributeMapBuffer = ObjectUtils.objectToByteBuffer( _attributeMap );
				}
				catch( NotSerializableException e )
				{
					Map serializableAttributes = new HashMap();
					Iterator iter = _attributeMap.keySet().iterator();
					while( iter.hasNext() )
					{
						// The cast holds because setAttribute accepts only String keys.
						String key = (String)iter.next();
						Object value = _attributeMap.get( key );
						if( value instanceof Serializable )
						{
							serializableAttributes.put( key, value );
						}
						else
						{
							s_log.info( ResourceDictionary.getMessage( NOT_SERIALIZABLE_ATTRIBUTE, ServerSessionImpl.class, key ) );
						}
					}
					attributeMapBuffer = ObjectUtils.objectToByteBuffer( serializableAttributes );
				}
			}
		}
		
		if( attributeMapBuffer != null )
		{
			byte[] encodedBuffer = Base64.encode( attributeMapBuffer );
			// Base64 output is ASCII, so decoding it as UTF-8 loses nothing, and fromXml reverses
			// it with getBytes("UTF-8").
			encodedAttributeMap = new String( encodedBuffer, "UTF-8" ); 
		}
		
		return encodedAttributeMap;		
	}
	




	
}

















// END ServerSessionImpl.java
