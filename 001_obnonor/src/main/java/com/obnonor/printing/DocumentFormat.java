package com.obnonor.printing;

import java.util.Locale;

/**
 * The formats of the printed documents: PDF, PostScript and plain text.
 */
public final class DocumentFormat
{
    public static final DocumentFormat PDF        = new DocumentFormat( "pdf" );
    public static final DocumentFormat POSTSCRIPT = new DocumentFormat( "postscript" );
    public static final DocumentFormat TEXT       = new DocumentFormat( "text" );

    private static final String MSG_UNSUPPORTED_FORMAT = "unsupportedFormat";

    private String _format = null;

    private DocumentFormat( String format )
    {
        _format = format;
    }

    /**
     * The format of that name, in any case: "pdf", "postscript" (or "ps"), "text" (or "txt").
     */
    public static DocumentFormat getFormat( String format ) throws UnsupportedDocumentFormatException
    {
        String name = ( format == null ) ? "" : format.trim().toLowerCase( Locale.ENGLISH );
        if ( PDF._format.equals( name ) ) return PDF;
        if ( POSTSCRIPT._format.equals( name ) || "ps".equals( name ) ) return POSTSCRIPT;
        if ( TEXT._format.equals( name ) || "txt".equals( name ) ) return TEXT;
        throw new UnsupportedDocumentFormatException( MSG_UNSUPPORTED_FORMAT, format );
    }

    public String getFormatString()
    {
        return _format;
    }

    public String toString()
    {
        return _format;
    }
}
