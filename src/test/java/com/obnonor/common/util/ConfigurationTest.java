/*
 * Exercises the static Configuration store. XML documents added under a name are queried by XPath,
 * and typed getters fall back to a default when a value is missing or unreadable. parseSize,
 * parseInterval and parseBoolean turn text into numbers and flags. The store is static, so clear
 * runs after each test to keep one test's documents out of the next.
 */
package com.obnonor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.xml.ParserFactory;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigurationTest
{
    @AfterEach
    void clear()
    {
        Configuration.clearConfiguration();
    }

    /**
     * Parses the XML text and registers the document under the name; adding under the same name
     * again keeps both documents, as the count of 2 in theDocumentAddedLastIsConsultedFirst shows.
     */
    private static void add( String name, String xml ) throws Exception
    {
        Configuration.addConfiguration( name, ParserFactory.getParser().parseXml( xml ) );
    }

    @Test
    void valueByXPathWithItsDefault() throws Exception
    {
        add( "obnonor.xml", "<server><log-configuration default-log-level='debug'/>"
            + "<push-connection-manager><ping-interval>3 sec</ping-interval></push-connection-manager></server>" );

        // getString without a document name finds the value in the obnonor.xml document added
        // here, and a missing attribute gives the supplied default.
        assertEquals( "debug", Configuration.getString( "/server/log-configuration/@default-log-level", "info" ) );
        assertEquals( "info", Configuration.getString( "/server/log-configuration/@missing", "info" ) );
        assertNull( Configuration.getString( "/server/nothing" ) );
        // "3 sec" is read as 3000 milliseconds; the missing element gives the 15000 default.
        assertEquals( 3000L, Configuration.getInterval( "/server/push-connection-manager/ping-interval", 15000L ) );
        assertEquals( 15000L, Configuration.getInterval( "/server/push-connection-manager/other", 15000L ) );
        // No client.xml document exists in this test, so the default x comes back.
        assertEquals( "x", Configuration.getStringFromConfig( "/server/@a", "client.xml", "x" ) );
    }

    @Test
    void theDocumentAddedLastIsConsultedFirst() throws Exception
    {
        add( "client.xml", "<client-app><a>default</a><b>only-default</b><list><i>1</i><i>2</i></list></client-app>" );
        // Added second, this document is searched first: a is overridden, while b, which is
        // missing here, still comes from the first document.
        add( "client.xml", "<client-app><a>application</a><list><i>3</i></list></client-app>" );

        assertEquals( "application", Configuration.getStringFromConfig( "/client-app/a", "client.xml" ) );
        assertEquals( "only-default", Configuration.getStringFromConfig( "/client-app/b", "client.xml" ) );
        // getStrings takes the list from the first document that has matches rather than merging
        // them, so the result is only 3, not 1, 2 and 3.
        assertEquals( Arrays.asList( "3" ), Configuration.getStrings( "/client-app/list/i", "client.xml" ) );
        assertEquals( 2, Configuration.getDocumentsByName( "client.xml" ).size() );
        assertTrue( Configuration.isConfigurationPresent( "client.xml" ) );
        assertFalse( Configuration.isConfigurationPresent( "desktop-client-deployment.xml" ) );
        // No match gives an empty list rather than null.
        assertTrue( Configuration.getStrings( "/client-app/none", "client.xml" ).isEmpty() );
    }

    @Test
    void typedValuesAndBadValues() throws Exception
    {
        // The attributes cover a size with a unit, a yes flag, a valid and an unparseable integer,
        // and a percentage in both % and plain fraction form.
        add( "obnonor.xml", "<server size='2 MB' on='yes' n='12' bad='twelve' p='15%' f='0.25'/>" );

        // "2 MB" is 2 × 1024 × 1024 = 2097152 bytes, so the size units are binary multiples.
        assertEquals( 2L * 1024 * 1024, Configuration.getSize( "/server/@size", 0L ) );
        assertTrue( Configuration.getBoolean( "/server/@on", false ) );
        // The form that takes a document name and no default returns null for a missing attribute.
        assertNull( Configuration.getBoolean( "/server/@off", "obnonor.xml" ) );
        assertEquals( 12, Configuration.getInteger( "/server/@n", 3 ) );
        // "twelve" is not a number, so the default 3 is returned and no exception is thrown.
        assertEquals( 3, Configuration.getInteger( "/server/@bad", 3 ) );
        // "15%" gives 0.15, while a plain "0.25" is taken as the fraction itself.
        assertEquals( 0.15, Configuration.getPercentage( "/server/@p", 0.0 ), 1e-9 );
        assertEquals( 0.25, Configuration.getPercentage( "/server/@f", 0.0 ), 1e-9 );
    }

    @Test
    void sizeAndIntervalParsing()
    {
        // "8K" is 8 × 1024 = 8192; units are case-insensitive and may follow a space, and a bare
        // number counts as bytes.
        assertEquals( Long.valueOf( 8192 ), Configuration.parseSize( "8K" ) );
        assertEquals( Long.valueOf( 1024 ), Configuration.parseSize( "1024 bytes" ) );
        assertEquals( Long.valueOf( 3L * 1024 * 1024 * 1024 ), Configuration.parseSize( "3 gb" ) );
        assertEquals( Long.valueOf( 100 ), Configuration.parseSize( "100" ) );
        // An unknown unit, text without a number, or null all give null rather than an exception.
        assertNull( Configuration.parseSize( "8 X" ) );
        assertNull( Configuration.parseSize( "big" ) );
        assertNull( Configuration.parseSize( null ) );

        assertEquals( Long.valueOf( 3000 ), Configuration.parseInterval( "3 sec" ) );
        assertEquals( Long.valueOf( 1000 ), Configuration.parseInterval( "1000 millis" ) );
        // Fractions are allowed: "1.5h" is 1.5 × 60 × 60 × 1000 = 5,400,000 ms, and a bare number
        // is read as milliseconds.
        assertEquals( Long.valueOf( 90 * 60 * 1000 ), Configuration.parseInterval( "1.5h" ) );
        assertEquals( Long.valueOf( 2 * 60 * 1000 ), Configuration.parseInterval( "2 minutes" ) );
        assertEquals( Long.valueOf( 500 ), Configuration.parseInterval( "500" ) );
        // weeks is not a known unit, so the result is null.
        assertNull( Configuration.parseInterval( "3 weeks" ) );

        // Surrounding spaces and case are ignored, and both null and "no" are read as false.
        assertTrue( Configuration.parseBoolean( " TRUE " ) );
        assertFalse( Configuration.parseBoolean( null ) );
        assertFalse( Configuration.parseBoolean( "no" ) );
    }
}
