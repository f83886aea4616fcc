package com.obnonor.util;

/**
 * Reads the escapes of a text: '\' followed by one of the escapable characters stands for the
 * resolved character at the same position (with the same two arrays, for the character
 * itself).
 */
public class EscapeSyntaxParser
{
    public static final char ESCAPE_CHAR = '\\';

    private static final String MSG_INVALID_ESCAPE = "invalidEscape";
    private static final String MSG_UNFINISHED_ESCAPE = "unfinishedEscape";

    private String _escapable = null;
    private String _resolved  = null;

    /**
     * @param escapableCharacters the characters that may follow the escape character
     * @param resolvedCharacters  what each of them stands for, in the same order
     */
    public EscapeSyntaxParser( char[] escapableCharacters, char[] resolvedCharacters )
    {
        _escapable = String.valueOf( escapableCharacters );
        _resolved = String.valueOf( resolvedCharacters );
    }

    /**
     * The character of the escape that starts at index (it takes two characters), or '\0' when
     * no escape starts there.
     *
     * @throws EscapeSyntaxException when the escape character is followed by none of the
     *         escapable characters, or ends the text
     */
    public char getResolvedCharacter( String text, int index ) throws EscapeSyntaxException
    {
        if ( text.charAt( index ) != ESCAPE_CHAR ) return '\0';

        if ( index + 1 >= text.length() )
        {
            throw new EscapeSyntaxException( MSG_UNFINISHED_ESCAPE, new String[] { text } );
        }

        int i = _escapable.indexOf( text.charAt( index + 1 ) );
        if ( i < 0 )
        {
            throw new EscapeSyntaxException( MSG_INVALID_ESCAPE,
                new String[] { text, String.valueOf( index ), String.valueOf( text.charAt( index + 1 ) ), _escapable } );
        }
        return _resolved.charAt( i );
    }
}
