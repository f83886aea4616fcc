/*
 * Carries one session's XML, the registration messages of its server and shared documents, and the
 * origin and backup application addresses, so another node can rebuild the session. The sending
 * side builds it from a live ServerSession: the session is serialized, and each of its documents
 * gets a "registered" DocumentEventMessage. toXml then wraps everything in a session-msg element.
 * The receiving side passes that XML to the String constructor, whose fromXml splits the root's
 * children back into the same fields.
 */
package com.obnonor.server.clustering.backup.assignment;

import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.ServerSessionImpl;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.xml.ServerDocumentRegistry;
import com.obnonor.server.xml.events.DocumentConstants;
import com.obnonor.server.xml.events.DocumentEventDispatcher;
import com.obnonor.server.xml.events.DocumentEventMessage;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.events.DocumentEvent;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Encapsulates information needed to regenerate a server session and its
 * dependent document across the cluster for backup purposes
 */
public class SessionMessage
    implements
        XmlSerializable,
        SessionConstants,
        DocumentConstants
{
    /**
     * Root element name written by toXml; fromXml reads whatever the root is and does not check
     * this name.
     */
    public static final String SESSION_MESSAGE_TAG = "session-msg" ;
    private static final String SERVER_DOCUMENTS_TAG = "server-docs" ;
    private static final String SHARED_DOCUMENTS_TAG = "shared-docs" ;
    private static final String ORIGIN_APP_TAG = "origin-app" ;
    private static final String BACKUP_APP_TAG = "backup-app" ;
    /**
     * Wraps content in an element named by argument 0; for example, formatting {"origin-app",
     * addr} gives <origin-app>addr</origin-app>. Content is inserted as given, so it must already
     * be XML or plain text.
     */
    private static final MessageFormat ELEMENT_FORMAT = new MessageFormat( "<{0}>{1}</{0}>" );
    
    /**
     * Construct a SessionMessage from the given xml
     * @param xml The xml used to initialize the SessionMessage
     */
    public SessionMessage( String xml ) throws ParserException
    {
        // Every field comes from the parsed XML; a child missing from it leaves the matching field
        // null.
        fromXml( xml );
    }
    
    /**
     * Constructor that accepts a ServerSession and backup Application.  Also adds event information for
     * ServerDocument and SharedDocument objects managed by this session.
     * @param session currently managing session
     * @param backupApp application managing backup for session
     */
    public SessionMessage(ServerSession session, Application backupApp )
    {
        super();
        
        _backupApp = backupApp;
        // The origin is always the node building the message, while the backup comes from the
        // caller.
        _originApp = Application.LOCAL_APPLICATION;
        
        // The sets are created before addDocumentMessages fills them.
        _serverDocuments = new HashSet();
        _sharedDocuments = new HashSet();
        
        // serialize xml for session
        
        _sessionXml = ((ServerSessionImpl)session).toXml();
        
        // add server and shared document messages
        
        addDocumentMessages( session );
    }
    
    /**
     * @return _sessionXml
     */
    public String getSessionXml()
    {
        return _sessionXml;
    }
    
    /**
     * @return _originApp
     */
    public Application getOriginApplication()
    {
        return _originApp;
    }
    
    /**
     * @return _backupApp
     */
    public Application getBackupApplication()
    {
        return _backupApp;
    }
    
    /**
     * @return _serverDocuments
     */
    public Set getServerDocumentMessages()
    {
        // Returns the live set, not a copy, so changes made through it are what toXml later
        // serializes.
        return _serverDocuments;
    }
    
    /**
     * @return _sharedDocuments
     */
    public Set getSharedDocumentMessages()
    {
        return _sharedDocuments;
    }
 
    public String toXml()
    {
        // Output order is session XML, server-docs, shared-docs, origin-app, backup-app, all
        // inside session-msg; fromXml matches children by name, so reading does not depend on this
        // order.
        StringBuffer body = new StringBuffer( _sessionXml );
        
        // for XmlSerializable objects
        StringBuffer serverDocsBuffer = new StringBuffer();
        DocumentEventMessage docMessage = null;
        // Each set is iterated while holding its own monitor, which guards against concurrent
        // changes only from code that locks the same set.
        synchronized( _serverDocuments )
        {            
            Iterator iter = _serverDocuments.iterator();
            
            while ( iter.hasNext() )
            {
                docMessage = (DocumentEventMessage)iter.next();
                
                serverDocsBuffer.append( docMessage.toXml() );
            }
        }
        
        // for XmlSerializable objects
        StringBuffer commonDsetBuffer = new StringBuffer();
        synchronized( _sharedDocuments )
        {
            Iterator iter = _sharedDocuments.iterator();
            
            while ( iter.hasNext() )
            {
                docMessage = (DocumentEventMessage)iter.next();
                commonDsetBuffer.append( docMessage.toXml() );
            }
        }
        
        // MessageFormat instances are not safe for concurrent use, and this one is static and
        // shared by all messages, so every format call runs under its lock.
        synchronized( ELEMENT_FORMAT )
        {
            // for server document messages
            body.append( ELEMENT_FORMAT.format( new Object[]{ SERVER_DOCUMENTS_TAG, serverDocsBuffer } ) );
            
            // for shared document messages
            body.append( ELEMENT_FORMAT.format( new Object[]{ SHARED_DOCUMENTS_TAG, commonDsetBuffer } ) );
            
            // for origin application
            body.append( ELEMENT_FORMAT.format( new Object[]{ ORIGIN_APP_TAG, _originApp.getAddressString() } ) );
            
            // for backup application
            body.append( ELEMENT_FORMAT.format( new Object[]{ BACKUP_APP_TAG, _backupApp.getAddressString() } ) );
            
            return ELEMENT_FORMAT.format( new Object[]{ SESSION_MESSAGE_TAG, body } );
        }
    }
    
    /**
     * @see com.obnonor.util.XmlSerializable#fromXml(String)
     */
    public void fromXml( String xml ) throws ParserException
    {
        // Only the root's direct children are examined, one by one; children with unrecognized
        // names are skipped.
        Document eventDoc = ParserFactory.getParser().parseXml ( xml );
        
        Element root = eventDoc.getRootElement();
        int childCount = root.getChildCount();
        String localName = null;
        DocumentEventMessage docMessage = null;
        
        Element child = null;
        Element dsetEl = null;
        
        // Fresh sets replace any previous contents, so the document messages come only from this
        // XML.
        _serverDocuments = new HashSet();
        _sharedDocuments = new HashSet();
        
        for ( int i = 0; i < childCount; i++ )
        {
            child = (Element)root.getChildAt(i);
            
            localName = child.getLocalName();
            
            // The session element is recognized by the local name "sn", so the XML produced by
            // ServerSessionImpl.toXml must have that root for the session to survive the round
            // trip; it is stored again as XML text.
            if ( "sn".equals( localName ) )
            {
                _sessionXml = child.toXml( false ) ;
            }
            else if ( ORIGIN_APP_TAG.equals( localName ) )
            {
                // The address text is parsed back into a Destination, which must be an Application
                // or the cast fails.
                _originApp = (Application)Destination.parseAddress( child.getFirstTextChild() );
            }
            else if ( BACKUP_APP_TAG.equals( localName ) )
            {
                _backupApp = (Application)Destination.parseAddress( child.getFirstTextChild() );
            }
            else if ( SERVER_DOCUMENTS_TAG.equals( localName ) )
            {
                // Each child of server-docs is one serialized DocumentEventMessage, rebuilt from
                // its own XML.
                for ( int j = 0; j < child.getChildCount(); j++ )
                {
                    dsetEl = (Element)child.getChildAt( j );
                    
                    docMessage = new DocumentEventMessage( dsetEl.toXml( false ) );
                    
                    _serverDocuments.add( docMessage );
                }
            }
            else if ( SHARED_DOCUMENTS_TAG.equals( localName ) ) 
            {
                for ( int j = 0; j < child.getChildCount(); j++ )
                {
                    dsetEl = (Element)child.getChildAt( j );
                    
                    docMessage = new DocumentEventMessage( dsetEl.toXml( false ) );
                    
                    _sharedDocuments.add( docMessage );
                }
            }
        }
    }
    
    /**
     * Add registration messages for the server and shared documents of the session.
     */
    void addDocumentMessages( ServerSession session )
    {
        // The session's registry must be a ServerDocumentRegistry. For each document stored at the
        // SERVER location, a DocumentEvent is turned into a message with the name "registered", so
        // the backup can register the same document. Shared documents follow in a second pass.
        ServerDocumentRegistry registry = (ServerDocumentRegistry)session.getDocumentRegistry() ;
        
        Document document = null;
        DocumentEventMessage docEventMessage = null;
        
        String[] names = registry.getDocumentNames( DocumentLocation.SERVER );
        DocumentEvent event = null ;
        for( int i = 0; i < names.length; i ++ )
        {
            String name = names[ i ];
            document = registry.findDocument( name );
            
            event = new DocumentEvent( name, document, DocumentLocation.SERVER );
            docEventMessage = DocumentEventDispatcher.createMessage( event, "registered", session );
            
            _serverDocuments.add( docEventMessage );
        }
        
        // Client-and-server shared documents go to the separate shared set and end up under
        // shared-docs.
        names = registry.getDocumentNames( DocumentLocation.CLIENT_AND_SERVER_SHARED );
        for( int i = 0; i < names.length; i ++ )
        {
            String name = names[ i ];
            document = registry.findDocument( name );
            
            event = new DocumentEvent( name, document, DocumentLocation.CLIENT_AND_SERVER_SHARED );
            docEventMessage = DocumentEventDispatcher.createMessage( event, "registered", session );
            
            _sharedDocuments.add( docEventMessage );
        }
    }
    
    /**
     * Null until a constructor sets them; fromXml may leave the session XML or either application
     * null if its XML lacks that element.
     */
    private String _sessionXml = null;
    private Application _originApp;
    private Application _backupApp;
    private Set _serverDocuments = null;
    private Set _sharedDocuments = null;
}
