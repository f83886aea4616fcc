package com.obnonor.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import org.junit.jupiter.api.Test;

class SessionConfigTest
{
    @Test
    void settingsSurviveTheirXml() throws Exception
    {
        SessionConfig sent = new SessionConfig( true, false, 5000L, false, 60000L, 30000L, true );
        Element root = ParserFactory.getParser().parseXml( sent.toXml() ).getRootElement();
        assertEquals( "session-config", root.getLocalName() );

        SessionConfig read = new SessionConfig( root );
        assertTrue( read.isPushConnectionEnabledAtStartup() );
        assertFalse( read.isReliableMessagingEnabled() );
        assertEquals( 5000L, read.getPollingInterval() );
        assertEquals( 60000L, read.getMessageTimeToLive() );
        assertEquals( 30000L, read.getCacheCleanupTaskPeriod() );
        assertTrue( read.isPollingEnabledAtStartup() );
        assertEquals( sent.toXml(), read.toXml() );
    }

    @Test
    void clientInfoKeepsTheElement() throws Exception
    {
        Element e = ParserFactory.getParser().parseXml( "<client-info><os>linux</os></client-info>" ).getRootElement();
        ClientInfo info = new ClientInfo( e );
        Element again = ParserFactory.getParser().parseXml( info.toXml() ).getRootElement();
        assertEquals( "linux", ( (Element)again.getChildAt( 0 ) ).getFirstTextChild() );
    }
}
