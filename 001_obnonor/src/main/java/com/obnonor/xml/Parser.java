package com.obnonor.xml;

import java.io.Reader;

/**
 * Builds documents of the object model from XML text.
 */
public interface Parser
{
    Document parseXml(String xml) throws ParserException;

    Document parseXml(Reader reader) throws ParserException;

    /**
     * @param keepWhiteSpace whether text of white space only between elements is kept as text
     */
    Document parseXml(Reader reader, boolean keepWhiteSpace) throws ParserException;

    Document createEmptyDocument();
}
