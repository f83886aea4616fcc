package com.obnonor.xml;

import java.io.Reader;
import java.util.Vector;

/**
 * A parser that also processes what it parses: each element of a namespace that has a
 * NamespaceHandler, and whose tag that handler takes, is dispatched to it once the element is
 * complete (its descendants go with it); the ParserListeners are told of each element created and
 * of the start and end of the parse. The registry (may be null) is handed to the handlers and
 * listeners; the id seed, when given, starts the auto-assigned ids of the parsed document.
 */
public interface ExtendedParser extends Parser
{
    Document parseXmlWithProcessing(String xml, DocumentRegistry registry) throws ParserException;

    Document parseXmlWithProcessing(String xml, DocumentRegistry registry, String idSeed) throws ParserException;

    Document parseXmlWithProcessing(String xml, DocumentRegistry registry, String idSeed, Vector parserListeners)
        throws ParserException;

    Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry) throws ParserException;

    Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry, String idSeed) throws ParserException;

    Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry, String idSeed, Vector parserListeners)
        throws ParserException;

    /**
     * Processes a document already built, as the parse with processing would.
     */
    void process(Document document, DocumentRegistry registry) throws ParserException;

    /**
     * Processes an element already built: dispatched when a handler takes it, else its element
     * children are processed.
     */
    void process(Element element, DocumentRegistry registry) throws ParserException;
}
