package com.obnonor.macro;

/**
 * Whether the XML of a macro is a MessageFormat pattern that the arguments of each call fill
 * ({0}, {1} ...), or is used as written.
 */
public final class FormatChoice
{
    public static final FormatChoice USE_FORMATTING = new FormatChoice( "useFormatting" );
    public static final FormatChoice NO_FORMATTING  = new FormatChoice( "noFormatting" );

    private String _name = null;

    private FormatChoice( String name )
    {
        _name = name;
    }

    public String toString()
    {
        return _name;
    }
}
