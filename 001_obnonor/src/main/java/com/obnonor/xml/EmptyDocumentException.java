package com.obnonor.xml;

/**
 * The XML held no element at all (nothing, or only white space).
 */
public class EmptyDocumentException extends ParserException
{
    public EmptyDocumentException()
    {
        super("emptyDocument");
    }
}
