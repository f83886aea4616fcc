/*
 * Holds the seven session settings that the client is told of, filled either from constructor
 * arguments or by reading a session-config element. toXml writes each setting as a child element
 * named by one of the tag constants, and the element constructor matches children by the same
 * constants, so one's output reads back through the other. Any setting not given keeps its false
 * or zero default.
 */
package com.obnonor.session;

import com.obnonor.xml.Element;

import java.text.MessageFormat;

/**
 * The settings of a session that the client is told of: push connection and polling at
 * startup, polling interval, reliable messaging, server-side UI document, time to live of the
 * messages and period of the cache clean-up (times in milliseconds). Written and read as a
 * session-config element with one child element a setting.
 */
public class SessionConfig
{
    public static final String SESSION_CONFIG_TAG = "session-config";

    private static final String PUSH_TAG             = "push-connection-enabled-at-startup";
    private static final String POLLING_TAG          = "polling-enabled-at-startup";
    private static final String POLLING_INTERVAL_TAG = "polling-interval";
    private static final String RELIABLE_TAG         = "reliable-messaging-enabled";
    private static final String SERVER_UI_DOM_TAG    = "server-ui-dom-enabled";
    private static final String MESSAGE_TTL_TAG      = "message-time-to-live";
    private static final String CACHE_CLEANUP_TAG    = "cache-cleanup-period";

    /**
     * One shared, static format whose {0} fills both the opening and the closing tag.
     * MessageFormat is not thread-safe, so every use must hold its lock.
     */
    private static final MessageFormat ELEMENT_FORMAT = new MessageFormat( "<{0}>{1}</{0}>" );

    /**
     * These defaults stand whenever a session-config element lacks a setting or gives it no text.
     */
    protected boolean _isPushConnectionEnabledAtStartup = false;
    protected boolean _isPollingEnabledAtStartup        = false;
    protected boolean _isReliableMessagingEnabled       = false;
    protected boolean _isServerUiDomEnabled             = false;
    protected long    _pollingInterval                  = 0;
    protected long    _messageTTL                       = 0;
    protected long    _cacheCleanupPeriod               = 0;

    public SessionConfig()
    {
    }

    /**
     * The arguments do not follow field order: polling at startup comes last, after the cache
     * clean-up period. Callers must pass them in this order.
     */
    public SessionConfig( boolean pushConnectionEnabledAtStartup,
                          boolean reliableMessagingEnabled,
                          long pollingInterval,
                          boolean serverUiDomEnabled,
                          long messageTTL,
                          long cacheCleanupPeriod,
                          boolean pollingEnabledAtStartup )
    {
        _isPushConnectionEnabledAtStartup = pushConnectionEnabledAtStartup;
        _isReliableMessagingEnabled = reliableMessagingEnabled;
        _pollingInterval = pollingInterval;
        _isServerUiDomEnabled = serverUiDomEnabled;
        _messageTTL = messageTTL;
        _cacheCleanupPeriod = cacheCleanupPeriod;
        _isPollingEnabledAtStartup = pollingEnabledAtStartup;
    }

    /**
     * Reads a session-config element as toXml writes it; a setting it lacks keeps its default.
     */
    public SessionConfig( Element config )
    {
        // Children that are not elements, such as whitespace text between tags, are skipped.
        // Unknown tag names are ignored, and a repeated tag overwrites the value read before it.
        int count = config.getChildCount();
        for ( int i = 0; i < count; i++ )
        {
            Object child = config.getChildAt( i );
            if ( ! ( child instanceof Element ) ) continue;

            Element e = (Element)child;
            String name = e.getLocalName();
            String value = e.getFirstTextChild();
            if ( value == null ) continue;
            // Trimming lets indented values parse. Boolean.valueOf gives true only for "true" in
            // any case; any other text gives false. Long.parseLong throws NumberFormatException on
            // bad text, which leaves the constructor.
            value = value.trim();

            if ( PUSH_TAG.equals( name ) ) _isPushConnectionEnabledAtStartup = Boolean.valueOf( value ).booleanValue();
            else if ( POLLING_TAG.equals( name ) ) _isPollingEnabledAtStartup = Boolean.valueOf( value ).booleanValue();
            else if ( RELIABLE_TAG.equals( name ) ) _isReliableMessagingEnabled = Boolean.valueOf( value ).booleanValue();
            else if ( SERVER_UI_DOM_TAG.equals( name ) ) _isServerUiDomEnabled = Boolean.valueOf( value ).booleanValue();
            else if ( POLLING_INTERVAL_TAG.equals( name ) ) _pollingInterval = Long.parseLong( value );
            else if ( MESSAGE_TTL_TAG.equals( name ) ) _messageTTL = Long.parseLong( value );
            else if ( CACHE_CLEANUP_TAG.equals( name ) ) _cacheCleanupPeriod = Long.parseLong( value );
        }
    }

    public boolean isPushConnectionEnabledAtStartup()
    {
        return _isPushConnectionEnabledAtStartup;
    }

    public boolean isPollingEnabledAtStartup()
    {
        return _isPollingEnabledAtStartup;
    }

    public boolean isReliableMessagingEnabled()
    {
        return _isReliableMessagingEnabled;
    }

    public long getPollingInterval()
    {
        return _pollingInterval;
    }

    public long getMessageTimeToLive()
    {
        return _messageTTL;
    }

    public long getCacheCleanupTaskPeriod()
    {
        return _cacheCleanupPeriod;
    }

    /**
     * Gives a single line such as
     * <session-config><push-connection-enabled-at-startup>false</push-connection-enabled-at-startup>...</session-config>,
     * with the seven settings in a fixed order.
     */
    public String toXml()
    {
        StringBuffer body = new StringBuffer();
        synchronized( ELEMENT_FORMAT )
        {
            // Each value is passed as a String so that MessageFormat inserts it as it is. A raw
            // Long 5000 would be formatted by NumberFormat, in many locales as "5,000", which
            // Long.parseLong in the element constructor would reject.
            body.append( ELEMENT_FORMAT.format( new Object[] { PUSH_TAG, String.valueOf( _isPushConnectionEnabledAtStartup ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { POLLING_TAG, String.valueOf( _isPollingEnabledAtStartup ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { POLLING_INTERVAL_TAG, String.valueOf( _pollingInterval ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { RELIABLE_TAG, String.valueOf( _isReliableMessagingEnabled ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { SERVER_UI_DOM_TAG, String.valueOf( _isServerUiDomEnabled ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { MESSAGE_TTL_TAG, String.valueOf( _messageTTL ) } ) );
            body.append( ELEMENT_FORMAT.format( new Object[] { CACHE_CLEANUP_TAG, String.valueOf( _cacheCleanupPeriod ) } ) );
            // The assembled body goes in as a plain string argument, so the inner tags are placed
            // as written.
            return ELEMENT_FORMAT.format( new Object[] { SESSION_CONFIG_TAG, body.toString() } );
        }
    }
}
