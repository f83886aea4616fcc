package com.obnonor.xml;

/**
 * Gives the parsers. Each call gives a new parser: during a processing parse the parser stands for
 * the request that carries the XML.
 */
public class ParserFactory
{
    private ParserFactory()
    {
    }

    /**
     * A new parser; it is an ExtendedParser.
     */
    public static Parser getParser()
    {
        return new ParserImpl();
    }
}
