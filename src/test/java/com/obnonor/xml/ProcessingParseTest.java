/*
 * Tests ExtendedParser.parseXmlWithProcessing, which parses XML and runs the directives inside
 * each xm:modifications element against the UI document of a DocumentRegistry. One test takes the
 * directive strings a SynchronizationListener is given for each change to a server tree. It
 * replays them on a copy until both serialise alike. The others check the order in which a
 * ParserListener hears of elements, that it can drop one, how a seed numbers ids, that mustExist
 * turns an empty selection into a failure, and what the page shortcut listener does.
 */
package com.obnonor.xml;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.util.UidProvider;
import com.obnonor.xml.events.DocumentListener;
import com.obnonor.xml.sync.SynchronizationListener;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

class ProcessingParseTest
{
    /**
     * Every modifications element in these tests carries this declaration so that its xm prefix
     * resolves.
     */
    private static final String XM = "xmlns:xm=\"http://openxal.org/core/xmodify\"";

    /**
     * parseXmlWithProcessing is on ExtendedParser only, so the factory's parser is cast; any other
     * parser kind would give a ClassCastException here.
     */
    private static ExtendedParser parser()
    {
        return (ExtendedParser)ParserFactory.getParser();
    }

    @Test
    void everyTreeChangeReachesTheCopyThroughXUpdate() throws Exception
    {
        Document server = ParserFactory.getParser().parseXml("<xal xmlns=\"http://openxal.org/ui/java\"><panel>a<label/></panel></xal>");
        // toXml writes auto-assigned ids, so the client's copy is parsed with the same ids the
        // server's elements carry.
        Registry client = new Registry(ParserFactory.getParser().parseXml(server.toXml(false)));
        List<String> directives = new ArrayList<>();
        SynchronizationListener sync = new SynchronizationListener()
        {
            public void onChange(String directive) { directives.add(directive); }
        };
        // One listener object is registered for both structure and attribute changes, so every
        // change below adds to the same ordered list.
        server.addStructureChangeListener(sync);
        server.addAttributeChangeListener(sync);

        Element panel = (Element)server.getRootElement().getChildAt(0);
        Element button = server.createElement("button", "http://openxal.org/ui/java");
        // The value holds markup characters, so the directive that carries it has to escape them.
        button.setAttribute("text", "<ok>");
        // Panel's children go from text a and label to a, button, label; removing index 0 leaves
        // button, label, and the append below makes it button, label, "end".
        panel.insertChildAt(1, button);
        panel.removeChildAt(0);
        panel.setAttribute("title", "t");
        panel.removeAttribute("title");
        panel.appendChild("end");
        // An explicit id replaces the auto-assigned one, so this change must reach the copy too.
        panel.setAttribute("id", "p");

        // Each directive gets its own modifications wrapper and is applied in the order the
        // changes were made.
        for (String directive : directives)
            parser().parseXmlWithProcessing("<xm:modifications " + XM + ">" + directive + "</xm:modifications>", client);
        // toXml includes the auto ids, so this compares ids as well as structure and text.
        assertEquals(server.toXml(false), client._ui.toXml(false));
    }

    @Test
    void handledElementsAreDispatchedWholeAndListenersMayDropElements() throws Exception
    {
        Registry registry = new Registry(ParserFactory.getParser().parseXml("<xal/>"));
        List<String> told = new ArrayList<>();
        ParserListener dropper = new ParserListener()
        {
            public boolean onElementCreation(Element e, Element parent, int index, DocumentImpl owner, DocumentRegistry r,
                                             ParserImpl p, Vector listeners, boolean handled)
            {
                told.add(e.getLocalName() + (handled ? "!" : ""));
                // Returning false drops the element; the expected list shows that its child keep
                // is still reported.
                return !e.getLocalName().equals("drop");
            }
            public void onParseStart(DocumentRegistry r) { told.add("start"); }
            // Serialising the UI document here shows that the directive has already run by the
            // time the parse ends.
            public void onParseEnd(Document d, DocumentRegistry r) { told.add("end:" + registry._ui.toXmlWithoutAutoAssignedIds(false)); }
        };
        // The listener API takes a raw Vector of ParserListeners.
        Vector listeners = new Vector();
        listeners.add(dropper);

        Document doc = parser().parseXmlWithProcessing("<root><xm:modifications " + XM + "><xm:append select=\"/xal\">"
            + "<a><b/></a></xm:append></xm:modifications><drop><keep/></drop></root>", registry, "seed", listeners);
        // The handled modifications element is marked "!", and the elements inside it are reported
        // to the listener after it, each one unmarked.
        assertEquals(List.of("start", "root", "modifications!", "append", "a", "b", "drop", "keep", "end:<xal><a><b/></a></xal>"), told);
        // Of root's two children, modifications and drop, only one remains in the parsed document.
        assertEquals(1, doc.getRootElement().getChildCount());
        assertEquals("seed-0", doc.getRootElement().getAttribute("id"));
        // the copy keeps the ids the parse gave, as the client's copy does
        assertEquals("seed-3", ((Element)registry._ui.getRootElement().getChildAt(0)).getAttribute("id"));
    }

    @Test
    void aDirectiveThatMustFindItsTargetFails() throws Exception
    {
        Registry registry = new Registry(ParserFactory.getParser().parseXml("<xal/>"));
        // Without mustExist, a select that finds nothing is no error.
        parser().parseXmlWithProcessing("<xm:modifications " + XM + "><xm:remove-element select=\"id('none')\"/></xm:modifications>", registry);
        ParserException failure = assertThrows(ParserException.class, () -> parser().parseXmlWithProcessing(
            "<xm:modifications " + XM + "><xm:remove-element select=\"id('none')\" mustExist=\"true\"/></xm:modifications>", registry));
        // The directive's failure is wrapped, so the test looks at the causal throwable, not at
        // the exception's own type.
        assertTrue(failure.getCausalThrowable() instanceof com.obnonor.xml.xupdate.UpdateException);
    }

    @Test
    void thePageShortcutAddsThePageToTheUiDocument() throws Exception
    {
        Registry registry = new Registry(ParserFactory.getParser().parseXml("<xal/>"));
        Vector listeners = new Vector();
        listeners.add(new SyntaxShortcutParserListener());
        parser().parseXmlWithProcessing("<xal><window/><xm:modifications " + XM + "/></xal>", registry, "p", listeners);
        assertEquals("<xal><window/></xal>", registry._ui.toXmlWithoutAutoAssignedIds(false));
        // With seed p, xal is p-0 and window p-1; the registry's xal already exists, so p-1 is the
        // window added to the UI document, which keeps its parse id.
        assertNotNull(registry._ui.getElementById("p-1"));
    }

    /** A registry of one document, the UI document. */
    private static final class Registry implements DocumentRegistry
    {
        /**
         * Tests read this field directly to compare the UI document after processing.
         */
        private final Document _ui;

        Registry(Document ui) { _ui = ui; }

        public UidProvider getUidProvider() { return new UidProvider(); }
        public Document getUiDocument() { return _ui; }
        public Document findDocument(String name) { return "ui".equals(name) ? _ui : null; }
        public String findDocumentName(Document d) { return d == _ui ? "ui" : null; }
        /**
         * Every document, known or not, is reported as shared by client and server.
         */
        public DocumentLocation findDocumentLocation(Document d) { return DocumentLocation.CLIENT_AND_SERVER_SHARED; }
        /**
         * Registration and document listeners are ignored, so "ui" is the only name this registry
         * ever knows.
         */
        public void registerDocument(DocumentLocation l, String name, Document d) { }
        public Document unregisterDocument(String name) { return null; }
        public String[] getDocumentNames(DocumentLocation l) { return new String[] {"ui"}; }
        public String[] getUserDocumentNames(DocumentLocation l) { return new String[0]; }
        public void addDocumentListener(DocumentListener listener) { }
        public boolean removeDocumentListener(DocumentListener listener) { return false; }
    }
}
