package com.obnonor.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;

class UtilsTest
{
    @Test
    void decompressReadsGzipInUrlSafeBase64() throws Exception
    {
        String cookies = "JSESSIONID;abc;/app;&theme;dark?x>y;/;";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream( bytes );
        gzip.write( cookies.getBytes( "UTF-8" ) );
        gzip.close();
        String sent = java.util.Base64.getUrlEncoder().encodeToString( bytes.toByteArray() );

        assertEquals( cookies, Utils.decompress( sent ) );
        assertNull( Utils.decompress( "not compressed" ) );
    }

    @Test
    void base64DecodeSkipsLineBreaks()
    {
        byte[] data = new byte[ 100 ];
        for ( int i = 0; i < data.length; i++ ) data[ i ] = (byte)( i * 7 );
        String encoded = new String( Base64.encode( data ) );
        String wrapped = encoded.substring( 0, 40 ) + "\r\n" + encoded.substring( 40 );
        assertArrayEquals( data, Base64.decode( wrapped.getBytes() ) );
    }

    @Test
    void idsAreUniqueAndSeededPerSession()
    {
        String id = UidProvider.createId();
        assertNotEquals( id, UidProvider.createId() );
        assertEquals( 3, id.split( ":" ).length );

        UidProvider provider = new UidProvider( "session1" );
        assertEquals( "session1-0", provider.createUid() );
        assertEquals( "session1-1", provider.createUid() );
    }

    @Test
    void beanConversionRules() throws Exception
    {
        assertEquals( Integer.valueOf( 42 ), BeanUtils.convert( " 42 ", int.class ) );
        assertEquals( Long.valueOf( 7 ), BeanUtils.convert( Integer.valueOf( 7 ), Long.class ) );
        assertEquals( "7", BeanUtils.convert( Integer.valueOf( 7 ), String.class ) );
        assertNull( BeanUtils.convert( null, Integer.class ) );
        // ExtendedBeanValueProvider recognises this message
        TypeConversionException e = assertThrows( TypeConversionException.class, () -> BeanUtils.convert( null, int.class ) );
        assertTrue( e.getMessage().indexOf( "Failed to convert null into" ) >= 0, e.getMessage() );
        assertThrows( TypeConversionException.class, () -> BeanUtils.convert( "4.5", int.class ) );
        assertEquals( "getName", BeanUtils.findGetter( "name", Thread.class, null ).getName() );
        assertEquals( "isDaemon", BeanUtils.findGetter( "daemon", Thread.class, null ).getName() );
        assertNull( BeanUtils.getGeneralPropertyChangeEvents( String.class ) );
    }

    @Test
    void aggressiveConversionFitsTheArgumentsToTheFormat()
    {
        MessageFormat format = new MessageFormat( "{0} costs {1,number,#.00}" );
        Object[] args = FormatUtils.convertToFormatAgressively( format, new String[] { "tea", "3" } );
        assertEquals( new BigDecimal( "3" ), args[ 1 ] );
        assertEquals( "tea costs 3.00", format.format( args ) );
        assertArrayEquals( new Object[] { "x" }, FormatUtils.convertToFormat( format, "x" ) );
    }

    @Test
    void escapesAreResolvedOrRejected() throws Exception
    {
        EscapeSyntaxParser parser = new EscapeSyntaxParser( "\\;".toCharArray(), "\\;".toCharArray() );
        assertEquals( ';', parser.getResolvedCharacter( "a\\;b", 1 ) );
        assertEquals( '\0', parser.getResolvedCharacter( "a\\;b", 0 ) );
        assertThrows( EscapeSyntaxException.class, () -> parser.getResolvedCharacter( "a\\x", 1 ) );
        assertThrows( EscapeSyntaxException.class, () -> parser.getResolvedCharacter( "a\\", 1 ) );
    }

    @Test
    void enumerationCopiesAndMerges()
    {
        SimpleEnumeration names = new SimpleEnumeration();
        names.addElement( "a" );
        names.addElement( "b" );
        names.addAll( new java.util.Vector( java.util.Arrays.asList( "b", "c" ) ).elements() );
        names.removeElement( "a" );

        SimpleEnumeration copy = new SimpleEnumeration( names );
        assertEquals( "b", copy.nextElement() );
        assertEquals( "c", copy.nextElement() );
        assertTrue( ! copy.hasMoreElements() && names.hasMoreElements() );
        assertEquals( "&lt;a href=&quot;x&quot;&gt;&amp;", XmlUtils.encode( "<a href=\"x\">&" ) );
    }
}
