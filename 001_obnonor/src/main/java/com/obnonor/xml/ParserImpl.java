/*
 * Parses XML into the object model by driving a namespace-aware JDK SAX parser with a TreeBuilder,
 * which creates ElementImpl nodes on each start tag, buffers text until the next tag, and returns
 * to the parent on each end tag. A processing parse also asks each ParserListener whether to keep
 * a new element, and dispatches the outermost element a NamespaceHandler takes, with its whole
 * subtree, when that element closes. Handlers are found by namespace URI through a properties
 * resource and cached in a static map, so one instance per URI serves all parsers. Failures reach
 * the caller as ParserException: ParserExceptions wrapped by SAX are unwrapped, and input of white
 * space only becomes an EmptyDocumentException.
 */
package com.obnonor.xml;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * The parser: the JDK's SAX parser (namespace aware) builds the object model. White space between
 * elements is dropped, as are comments and processing instructions.
 */
public class ParserImpl implements ExtendedParser
{
    private static final Log s_log = LogFactory.getLog("Xml");
    private static final String HANDLERS_RESOURCE = "NamespaceHandlers.properties";

    /**
     * Shared by every parse; each parse takes its own SAXParser from it under a lock on the
     * factory, since a JAXP factory is not guaranteed thread-safe.
     */
    private static final SAXParserFactory s_saxFactory;
    /**
     * Namespace URI to handler class name, read once in the static block; it stays empty when the
     * resource is absent, and then no namespace has a handler.
     */
    private static final Properties s_handlerClassNames = new Properties();
    /** namespace URI to its NamespaceHandler instance; a namespace whose handler failed maps to null */
    private static final Map s_handlers = new HashMap();

    static
    {
        s_saxFactory = SAXParserFactory.newInstance();
        // Namespace awareness makes SAX report the URI and local name; without it the URI would be
        // empty and no handler would ever be found.
        s_saxFactory.setNamespaceAware(true);
        // Turns off external entities and external DTD loading; setFeature throws on an
        // unrecognized feature, and that ends the sequence, so the features after it keep their
        // defaults.
        try
        {
            s_saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            s_saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            s_saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (Exception e)
        {
            // a parser without the feature reads the DTD
        }
        // Looked up beside this class in its package; a null stream leaves the map empty.
        InputStream is = ParserImpl.class.getResourceAsStream(HANDLERS_RESOURCE);
        if (is != null)
        {
            try
            {
                s_handlerClassNames.load(is);
                is.close();
            }
            catch (IOException e)
            {
                // A failed load is only logged, so class initialization still completes.
                s_log.exception(e);
            }
        }
    }

    /**
     * The handler of that namespace, or null when it has none (or its class cannot be loaded).
     */
    static NamespaceHandler getNamespaceHandler(String namespaceUri)
    {
        // Checked before locking because Properties.getProperty throws on a null key.
        if (namespaceUri == null)
            return null;
        // Lookup, instantiation and store happen under one lock, so concurrent parses create at
        // most one handler per URI.
        synchronized (s_handlers)
        {
            // containsKey, not a null test on get, because a stored null records a namespace
            // without a usable handler and keeps it from being retried on every element.
            if (s_handlers.containsKey(namespaceUri))
                return (NamespaceHandler)s_handlers.get(namespaceUri);
            NamespaceHandler handler = null;
            String className = s_handlerClassNames.getProperty(namespaceUri);
            if (className != null)
            {
                try
                {
                    // The value is trimmed because a properties value may carry trailing spaces;
                    // Throwable is caught so that a missing class, a linkage error or a class that
                    // is not a NamespaceHandler all leave the handler null.
                    handler = (NamespaceHandler)Class.forName(className.trim()).getDeclaredConstructor().newInstance();
                }
                catch (Throwable t)
                {
                    // not in this installation (a server handler on the client, for instance)
                    if (s_log.isDebug())
                        s_log.debug(ResourceDictionary.getMessage("noNamespaceHandler", ParserImpl.class, new String[] { className, namespaceUri, String.valueOf(t) }));
                }
            }
            // Failures are cached as null next to successes.
            s_handlers.put(namespaceUri, handler);
            return handler;
        }
    }

    /**
     * True only when the namespace has a handler and that handler accepts the local name; the
     * parse, process and the shortcut listener all decide with this.
     */
    static boolean isHandled(Element element)
    {
        NamespaceHandler handler = getNamespaceHandler(element.getNamespaceUri());
        return handler != null && handler.isTagHandled(element.getLocalName());
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Parser
    //-----------------------------------------------------------------------------------------------------------------

    public Document parseXml(String xml) throws ParserException
    {
        return parseXml(new StringReader(xml));
    }

    public Document parseXml(Reader reader) throws ParserException
    {
        // A plain parse: no processing, registry, id seed or listeners, and white-space-only text
        // is dropped.
        return parse(reader, false, null, null, null, false);
    }

    public Document parseXml(Reader reader, boolean keepWhiteSpace) throws ParserException
    {
        return parse(reader, false, null, null, null, keepWhiteSpace);
    }

    public Document createEmptyDocument()
    {
        return new DocumentImpl(this);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // ExtendedParser
    //-----------------------------------------------------------------------------------------------------------------

    public Document parseXmlWithProcessing(String xml, DocumentRegistry registry) throws ParserException
    {
        // Each String overload wraps the text in a StringReader and ends in the four-argument
        // Reader overload.
        return parseXmlWithProcessing(new StringReader(xml), registry, null, null);
    }

    public Document parseXmlWithProcessing(String xml, DocumentRegistry registry, String idSeed) throws ParserException
    {
        return parseXmlWithProcessing(new StringReader(xml), registry, idSeed, null);
    }

    public Document parseXmlWithProcessing(String xml, DocumentRegistry registry, String idSeed, Vector parserListeners)
        throws ParserException
    {
        return parseXmlWithProcessing(new StringReader(xml), registry, idSeed, parserListeners);
    }

    public Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry) throws ParserException
    {
        return parseXmlWithProcessing(xml, registry, null, null);
    }

    public Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry, String idSeed) throws ParserException
    {
        return parseXmlWithProcessing(xml, registry, idSeed, null);
    }

    public Document parseXmlWithProcessing(Reader xml, DocumentRegistry registry, String idSeed, Vector parserListeners)
        throws ParserException
    {
        // A null list becomes an empty Vector, so the loops here and in TreeBuilder need no null
        // checks; a given Vector is used as is.
        Vector listeners = parserListeners == null ? new Vector() : parserListeners;
        // The size is read on each pass, so a listener added to the Vector during onParseStart is
        // also called.
        for (int i = 0; i < listeners.size(); i++)
            ((ParserListener)listeners.elementAt(i)).onParseStart(registry);
        // If the parse throws, onParseEnd is skipped for every listener.
        Document document = parse(xml, true, registry, idSeed, listeners, false);
        for (int i = 0; i < listeners.size(); i++)
            ((ParserListener)listeners.elementAt(i)).onParseEnd(document, registry);
        return document;
    }

    public void process(Document document, DocumentRegistry registry) throws ParserException
    {
        // A document without a root is left untouched.
        if (document.getRootElement() != null)
            process(document.getRootElement(), registry);
    }

    public void process(Element element, DocumentRegistry registry) throws ParserException
    {
        // A handled element goes to its handler whole; its descendants are not visited here, so a
        // handled element nested in another reaches only the outer handler, as in the parse.
        if (isHandled(element))
        {
            dispatch(element, registry);
            return;
        }
        // Copied to an array so a handler may change this element's children without disturbing
        // the loop; text children are skipped.
        Object[] children = element.getChildren().toArray();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof Element)
                process((Element)children[i], registry);
        }
    }

    /**
     * Callers call this only for elements that isHandled accepts, so the handler lookup is not
     * null. A ParserException passes through unchanged; any other ObnonorException is wrapped with
     * the element's qualified name.
     */
    private static void dispatch(Element element, DocumentRegistry registry) throws ParserException
    {
        try
        {
            getNamespaceHandler(element.getNamespaceUri()).receiveDispatch(element, registry);
        }
        catch (ParserException e)
        {
            throw e;
        }
        catch (ObnonorException e)
        {
            throw new ParserException("dispatchFailure", element.getQualifiedName(), e);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // The parse
    //-----------------------------------------------------------------------------------------------------------------

    private Document parse(Reader reader, boolean processing, DocumentRegistry registry, String idSeed, Vector listeners,
                           boolean keepWhiteSpace) throws ParserException
    {
        // An id seed takes precedence over the registry's UidProvider; with neither, the document
        // keeps its own defaults.
        DocumentImpl document = new DocumentImpl(this);
        if (idSeed != null)
            document.setIdSeed(idSeed);
        else if (registry != null)
            document.setUidProvider(registry.getUidProvider());
        // Wrapping the reader lets a failure be told apart: input with nothing but white space
        // versus malformed XML.
        ContentCounter counter = new ContentCounter(reader);
        TreeBuilder builder = new TreeBuilder(document, processing, registry, listeners, keepWhiteSpace);
        try
        {
            SAXParser saxParser;
            synchronized (s_saxFactory)
            {
                saxParser = s_saxFactory.newSAXParser();
            }
            saxParser.parse(new InputSource(counter), builder);
        }
        catch (SAXException e)
        {
            // TreeBuilder wraps listener and dispatch ParserExceptions in SAXException to pass
            // them through the SAX parser; they are unwrapped here so the caller sees the
            // original.
            if (e.getException() instanceof ParserException)
                throw (ParserException)e.getException();
            if (e.getException() instanceof IOException)
                throw new ParserException("parseFailure", e.getException().getMessage(), e.getException());
            // Reached only for a plain SAX failure: input "  \n" fails with no content seen and
            // becomes EmptyDocumentException, while an unterminated "<a>" has content and becomes
            // parseFailure.
            if (!counter.hasContent())
                throw new EmptyDocumentException();
            throw new ParserException("parseFailure", e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new ParserException("parseFailure", e.getMessage(), e);
        }
        catch (javax.xml.parsers.ParserConfigurationException e)
        {
            throw new ParserException("parseFailure", e.getMessage(), e);
        }
        return document;
    }

    /**
     * Passes the characters through and notes whether anything but white space came.
     */
    private static final class ContentCounter extends Reader
    {
        private Reader _in;
        private boolean _content = false;

        ContentCounter(Reader in)
        {
            _in = in;
        }

        public int read(char[] buff, int off, int len) throws IOException
        {
            // At end of stream n is -1, so off + n is below off and the scan does not run.
            int n = _in.read(buff, off, len);
            // The scan stops at the first non-white character: for " \t<" it is set at the third
            // character and later reads are not examined.
            for (int i = off; !_content && i < off + n; i++)
                _content = !Character.isWhitespace(buff[i]);
            return n;
        }

        public void close() throws IOException
        {
            _in.close();
        }

        boolean hasContent()
        {
            return _content;
        }
    }

    /**
     * Builds the tree from the SAX events; with processing, dispatches the handled elements and tells
     * the listeners.
     */
    private final class TreeBuilder extends DefaultHandler
    {
        private DocumentImpl _document;
        private boolean _processing;
        private DocumentRegistry _registry;
        private Vector _listeners;
        /**
         * The innermost open element; null before the root opens and after it closes.
         */
        private ElementImpl _current;
        /** the number of open elements */
        private int _depth = 0;
        /** the depth of the outermost open handled element, -1 when none is open */
        private int _handledDepth = -1;
        private StringBuffer _text = new StringBuffer();
        private boolean _keepWhiteSpace;

        TreeBuilder(DocumentImpl document, boolean processing, DocumentRegistry registry, Vector listeners,
                    boolean keepWhiteSpace)
        {
            _keepWhiteSpace = keepWhiteSpace;
            _document = document;
            _processing = processing;
            _registry = registry;
            _listeners = listeners;
        }

        /**
         * Text is flushed first so text read before this tag goes to the previous element, in
         * document order.
         */
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
        {
            flushText();
            int colon = qName.indexOf(':');
            // colon > 0 keeps a name that starts with ':' from getting an empty prefix.
            String prefix = colon > 0 ? qName.substring(0, colon) : null;
            // The local name falls back to the qualified name when SAX gives an empty one.
            ElementImpl element = new ElementImpl(localName.length() > 0 ? localName : qName, prefix, uri, _document);
            for (int i = 0; i < attributes.getLength(); i++)
            {
                String name = attributes.getQName(i);
                // Namespace declarations are never stored as attributes.
                if (name.equals("xmlns") || name.startsWith("xmlns:"))
                    continue;
                int attributeColon = name.indexOf(':');
                // A prefixed attribute with a URI records its prefix on the element so the
                // attribute keeps its namespace; unprefixed attributes carry no namespace.
                if (attributeColon > 0 && attributes.getURI(i).length() > 0)
                    element.declareAttributeNamespace(name.substring(0, attributeColon), attributes.getURI(i));
                element.putAttribute(name, attributes.getValue(i));
            }

            boolean handled = _processing && isHandled(element);
            boolean keep = true;
            if (_processing)
            {
                // The index the element will take: the parent's child count before appending, text
                // children included; 0 for the root.
                int index = _current == null ? 0 : _current.getChildCount();
                try
                {
                    for (int i = 0; i < _listeners.size(); i++)
                    {
                        // &= does not short-circuit, so every listener is called even after one
                        // has said no; the element is kept only if all return true (true, false,
                        // true gives false).
                        keep &= ((ParserListener)_listeners.elementAt(i)).onElementCreation(element, _current, index,
                            _document, _registry, ParserImpl.this, _listeners, handled);
                    }
                }
                catch (ParserException e)
                {
                    throw new SAXException(e);
                }
            }
            if (keep)
            {
                if (_current == null)
                    _document.setRootElement(element);
                else
                    _current.appendChild(element);
            }
            else
            {
                // A left-out element still gets its parent so endElement can return to it; its own
                // children are built under it, outside the tree.
                element.setParent(_current);
            }
            // Only the outermost handled element is recorded. Root at depth 0 and a handled child
            // opening at depth 1 give _handledDepth 1; a handled grandchild leaves it at 1.
            if (handled && _handledDepth < 0)
                _handledDepth = _depth;
            _depth++;
            _current = element;
        }

        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            flushText();
            ElementImpl element = _current;
            _depth--;
            // Returning to the parent relies on the parent set in startElement, also for left-out
            // elements.
            _current = (ElementImpl)element.getParent();
            // After the parent is restored, a left-out element has its parent link cleared, so it
            // ends detached.
            if (_current != null && _current.indexOfChild(element) < 0)
                element.setParent(null); // left out by a listener
            // After the decrement, _depth equals the depth at which the handled element opened
            // only at its own end tag, when all its descendants are built.
            if (_depth == _handledDepth)
            {
                _handledDepth = -1;
                try
                {
                    // Dispatch runs during the parse, so the handler sees no later siblings yet.
                    dispatch(element, _registry);
                }
                catch (ParserException e)
                {
                    throw new SAXException(e);
                }
            }
        }

        public void characters(char[] ch, int start, int length)
        {
            // SAX may split one run of text into several calls; the buffer joins them until the
            // next tag.
            _text.append(ch, start, length);
        }

        private void flushText()
        {
            if (_text.length() == 0)
                return;
            String text = _text.toString();
            _text.setLength(0);
            // White-space-only text is dropped unless kept on request, and text outside the root
            // is always dropped: in "<a> <b/>x</a>" the space is dropped and "x" goes to a at its
            // end tag.
            if (_current != null && (_keepWhiteSpace || text.trim().length() > 0))
                _current.appendChild(text);
        }
    }
}
