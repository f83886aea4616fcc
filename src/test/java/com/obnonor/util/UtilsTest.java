/*
 * Small checks of helper classes, each run without a server: BeanUtils conversions and getter
 * lookup, FormatUtils argument conversion, EscapeSyntaxParser and ObnonorClassLoader.
 */
package com.obnonor.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.server.util.ObnonorClassLoader;

import java.math.BigDecimal;
import java.text.MessageFormat;

import org.junit.jupiter.api.Test;

class UtilsTest
{
    @Test
    void beanConversionRules() throws Exception
    {
        // Surrounding blanks are trimmed before parsing, and a primitive target gives its wrapper.
        assertEquals( Integer.valueOf( 42 ), BeanUtils.convert( " 42 ", int.class ) );
        assertEquals( Long.valueOf( 7 ), BeanUtils.convert( Integer.valueOf( 7 ), Long.class ) );
        assertEquals( "7", BeanUtils.convert( Integer.valueOf( 7 ), String.class ) );
        // null converts to null for a wrapper type, but for a primitive it throws.
        assertNull( BeanUtils.convert( null, Integer.class ) );
        // ExtendedBeanValueProvider recognises this message
        TypeConversionException e = assertThrows( TypeConversionException.class, () -> BeanUtils.convert( null, int.class ) );
        assertTrue( e.getMessage().indexOf( "Failed to convert null into" ) >= 0, e.getMessage() );
        // A decimal string is rejected for int, not truncated.
        assertThrows( TypeConversionException.class, () -> BeanUtils.convert( "4.5", int.class ) );
        assertEquals( "getName", BeanUtils.findGetter( "name", Thread.class, null ).getName() );
        // A boolean property is found through its is getter.
        assertEquals( "isDaemon", BeanUtils.findGetter( "daemon", Thread.class, null ).getName() );
        assertNull( BeanUtils.getGeneralPropertyChangeEvents( String.class ) );
    }

    @Test
    void aggressiveConversionFitsTheArgumentsToTheFormat()
    {
        MessageFormat format = new MessageFormat( "{0} costs {1,number,#.00}" );
        // Slot 1 of the format is a number, so the string 3 becomes a BigDecimal, which #.00
        // formats as 3.00. Slot 0 stays a string.
        Object[] args = FormatUtils.convertToFormatAgressively( format, new String[] { "tea", "3" } );
        assertEquals( new BigDecimal( "3" ), args[ 1 ] );
        assertEquals( "tea costs 3.00", format.format( args ) );
        // A single argument comes back as a one-element array.
        assertArrayEquals( new Object[] { "x" }, FormatUtils.convertToFormat( format, "x" ) );
    }

    @Test
    void escapesAreResolvedOrRejected() throws Exception
    {
        EscapeSyntaxParser parser = new EscapeSyntaxParser( "\\;".toCharArray(), "\\;".toCharArray() );
        // Index 1 is the backslash, and followed by ; it resolves to ;. At index 0 there is no
        // escape, and the result is '\0'.
        assertEquals( ';', parser.getResolvedCharacter( "a\\;b", 1 ) );
        assertEquals( '\0', parser.getResolvedCharacter( "a\\;b", 0 ) );
        // A backslash followed by a character outside the set, or ending the text, is an error.
        assertThrows( EscapeSyntaxException.class, () -> parser.getResolvedCharacter( "a\\x", 1 ) );
        assertThrows( EscapeSyntaxException.class, () -> parser.getResolvedCharacter( "a\\", 1 ) );
    }

    @Test
    void aSelfFirstLoaderWithoutParentThrowsForAClassItDoesNotHave()
    {
        // With a null parent and nothing of its own to load from, an absent class throws.
        assertThrows( ClassNotFoundException.class, () -> new ObnonorClassLoader( false, null ).loadClass( "example.Absent" ) );
    }
}
