package com.obnonor.util;

/**
 * Small helpers for writing XML text.
 */
public class XmlUtils
{
    private static final String INDENT = "  ";

    private XmlUtils()
    {
    }

    /**
     * The white space before a line at the given depth: two blanks a level.
     */
    public static String getIndentation( int level )
    {
        StringBuffer buff = new StringBuffer();
        for ( int i = 0; i < level; i++ ) buff.append( INDENT );
        return buff.toString();
    }

    /**
     * Escapes the five XML special characters of a text or attribute value. null gives null.
     */
    public static String encode( String text )
    {
        if ( text == null ) return null;

        StringBuffer buff = null;
        for ( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt( i );
            String replacement = null;
            switch ( c )
            {
                case '&':  replacement = "&amp;";  break;
                case '<':  replacement = "&lt;";   break;
                case '>':  replacement = "&gt;";   break;
                case '"':  replacement = "&quot;"; break;
                case '\'': replacement = "&apos;"; break;
                default: break;
            }

            if ( replacement != null && buff == null )
            {
                buff = new StringBuffer( text.length() + 16 );
                buff.append( text, 0, i );
            }
            if ( buff != null )
            {
                if ( replacement != null ) buff.append( replacement );
                else buff.append( c );
            }
        }
        return buff == null ? text : buff.toString();
    }
}
