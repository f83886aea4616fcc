package com.obnonor.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserFactory;

/**
 * Applies the document changes the other side made: each element of the updates command is an
 * XUpdate modifications document, processed against the registry's documents (the one its
 * "document" attribute names, the UI document when it names none).
 */
public class UpdatesExecutor extends ProtocolExecutor
{
    public void executeCommand(Element command, DocumentRegistry registry) throws ObnonorException
    {
        ExtendedParser parser = (ExtendedParser)ParserFactory.getParser();
        Object[] updates = command.getChildren().toArray();
        for (int i = 0; i < updates.length; i++)
        {
            if (updates[i] instanceof Element)
            {
                parser.process((Element)updates[i], registry);
            }
        }
    }
}
