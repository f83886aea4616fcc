/*
 * Checks that MacroHandler turns macro:macro and macro:execute elements into calls to defineMacro
 * and callMacro. The anonymous subclass records each call's arguments in _calls, so the test reads
 * them back by index in the order the dispatches happened.
 */
package com.obnonor.macro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MacroHandlerTest
{
    private static final String NS = "xmlns:macro='http://openxal.org/core/macro'";

    private final List _calls = new ArrayList();

    private final MacroHandler _handler = new MacroHandler()
    {
        // Records the name, the macro body as text and the formatting choice; the registry is not
        // used.
        protected void defineMacro( String name, String xml, DocumentRegistry r, FormatChoice choice )
        {
            _calls.add( new Object[] { name, xml, choice } );
        }

        protected void callMacro( String name, String[] args, DocumentRegistry r, String idSeed )
        {
            _calls.add( new Object[] { name, args, idSeed } );
        }
    };

    private static Element parse( String xml ) throws Exception
    {
        return ParserFactory.getParser().parseXml( xml ).getRootElement();
    }

    @Test
    void definitionsAndCallsReachTheSubclass() throws Exception
    {
        assertTrue( _handler.isTagHandled( "macro" ) && _handler.isTagHandled( "execute" ) );

        _handler.receiveDispatch( parse( "<macro:macro " + NS + " name='m' useMessageFormat='false'><label text='{0}'/></macro:macro>" ), null );
        Object[] define = (Object[])_calls.get( 0 );
        assertEquals( "m", define[ 0 ] );
        // The replace removes any space written before />, so the check does not depend on how the
        // body is serialized.
        assertEquals( "<label text=\"{0}\"/>", ( (String)define[ 1 ] ).replace( " />", "/>" ) );
        // useMessageFormat='false' gives NO_FORMATTING.
        assertSame( FormatChoice.NO_FORMATTING, define[ 2 ] );

        _handler.receiveDispatch( parse( "<macro:macro " + NS + " name='n'>x</macro:macro>" ), null );
        // Without useMessageFormat, the choice passed is null.
        assertNull( ( (Object[])_calls.get( 1 ) )[ 2 ] );

        // Arguments are read from arg0 upward and stop at the first missing index, so arg3, which
        // comes after the gap at arg2, is skipped.
        _handler.receiveDispatch( parse( "<macro:execute " + NS + " name='m' arg0='a' arg1='b' arg3='skipped'/>" ), null );
        Object[] call = (Object[])_calls.get( 2 );
        assertArrayEquals( new String[] { "a", "b" }, (String[])call[ 1 ] );
        // Each call is expected to receive a non-null id seed.
        assertTrue( call[ 2 ] != null );
    }
}
