/*
 * Tests the XML model that ParserFactory's parser builds. It covers exact round trips with and
 * without auto-assigned ids, errors for malformed and blank input, and the order of attribute
 * notifications across two tiers of listeners and a notification bracket. It also covers vetoes by
 * throwing ChangeRejectedException, ownership notices before structure notices, id lookup after
 * moving a subtree between documents or within a detached parent, and the unique-id check on
 * insertion.
 */
package com.obnonor.xml;

import static org.junit.jupiter.api.Assertions.*;

import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.DocumentOwnershipListener;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class XmlModelTest
{
    private static Document parse(String xml) throws ParserException
    {
        return ParserFactory.getParser().parseXml(xml);
    }

    @Test
    void parseAndSerialiseWithAndWithoutAutoIds() throws Exception
    {
        String xml = "<ui xmlns=\"http://openxal.org/ui/java\"><button id=\"b\" text=\"a &amp; b\">go</button><panel/></ui>";
        Document doc = parse(xml);
        Element root = doc.getRootElement();
        Element panel = (Element)root.getChildAt(1);

        // assertSame passes only if the parser gives local names as interned strings, the same
        // instance as the literal.
        assertSame("panel", panel.getLocalName());
        assertEquals("http://openxal.org/ui/java", panel.getNamespaceUri());
        assertEquals("go", ((Element)root.getChildAt(0)).getFirstTextChild());
        // Without auto ids the output is the input character for character, the &amp; still
        // escaped.
        assertEquals(xml, doc.toXmlWithoutAutoAssignedIds(false));

        // the auto-assigned id is written by toXml, found by getElementById, but is no set attribute
        String autoId = panel.getAttribute("id");
        assertNotNull(autoId);
        assertSame(panel, doc.getElementById(autoId));
        assertFalse(panel.getAttributeNames().hasMoreElements());
        assertTrue(doc.toXml(false).contains("<panel id=\"" + autoId + "\"/>"));
        // Re-parsing the text of toXml(true) gives back the same toXml(false) text, auto ids
        // included.
        assertEquals(doc.toXml(false), parse(doc.toXml(true)).toXml(false));
    }

    @Test
    void badAndEmptyXml()
    {
        // A mismatched end tag is a ParserException; input of only whitespace gets its own
        // EmptyDocumentException.
        assertThrows(ParserException.class, () -> parse("<a><b></a>"));
        assertThrows(EmptyDocumentException.class, () -> parse("  "));
    }

    @Test
    void changesAreToldInOrderAndCanBeVetoed() throws Exception
    {
        DocumentImpl doc = (DocumentImpl)parse("<a><b/></a>");
        Element b = (Element)doc.getRootElement().getChildAt(0);
        List<String> told = new ArrayList<>();
        doc.setNotificationListener(new NotificationListener()
        {
            public void beforeNotification() { told.add("["); }
            public void afterNotification() { told.add("]"); }
        });
        // addAttributeChangeListener registers a user listener, and the obnonor one below is a
        // separate tier.
        doc.addAttributeChangeListener(new Recorder("user", told));
        doc.addObnonorAttributeChangeListener(new Recorder("obnonor", told));

        // For one set, both tiers hear the before event, obnonor first, then both hear the on
        // event in the same order; each user call gets its own bracket pair.
        b.setAttribute("x", "1");
        // the notification listener brackets the user's listeners only
        assertEquals("before:obnonor:x [ before:user:x ] on:obnonor:x:1 [ on:user:x:1 ]", String.join(" ", told));

        told.clear();
        // A before listener that throws ChangeRejectedException leaves the attribute unset, and no
        // listener hears an on event.
        b.setAttribute("veto", "1");
        assertNull(b.getAttribute("veto"));
        assertFalse(String.join(" ", told).contains("on:"));

        // After the obnonor tier is cleared, only the user listener hears the removal, once before
        // and once after, each call bracketed.
        doc.clearObnonorListeners();
        told.clear();
        b.removeAttribute("x");
        assertEquals("[ before:user:x ] [ removed:user:x ]", String.join(" ", told));
    }

    @Test
    void structureVetoAndOwnership() throws Exception
    {
        Document doc = parse("<a/>");
        Element child = doc.createElement("c");
        List<String> told = new ArrayList<>();
        DocumentOwnershipListener owner = new DocumentOwnershipListener()
        {
            public void onAddedToDocument(Document d) { told.add("added"); }
            public void onRemovedFromDocument(Document d) { told.add("removed"); }
        };
        // The child is created by the document but not yet attached, so this listener has heard
        // nothing so far.
        child.addDocumentOwnershipListener(owner);
        // getListenerInstance looks up a registered listener by its class and gives back that same
        // instance.
        assertSame(owner, ((ElementImpl)child).getListenerInstance(owner.getClass()));

        doc.addStructureChangeListener(new StructureChangeListener()
        {
            public void beforeChildAdded(StructureChangeEvent e) throws ChangeRejectedException
            {
                if (e.getType() == StructureChangeEvent.TEXT) throw new ChangeRejectedException("no text");
            }
            public void onChildAdded(StructureChangeEvent e) { told.add("child " + e.getIndex()); }
            public void beforeChildRemoved(StructureChangeEvent e) { }
            public void onChildRemoved(StructureChangeEvent e) { told.add("gone"); }
        });

        // The ownership notice comes before the structure notice, at index 0, on adding; on
        // removing, too, "removed" comes before "gone".
        doc.getRootElement().appendChild(child);
        // The text is vetoed, so the count stays 1 and nothing is recorded for it.
        doc.getRootElement().appendChild("text");
        assertEquals(1, doc.getRootElement().getChildCount());
        doc.getRootElement().removeChild(child);
        assertEquals(List.of("added", "child 0", "removed", "gone"), told);
    }

    @Test
    void getElementByIdAfterAMoveAndUniqueIds() throws Exception
    {
        Document from = parse("<a><b><c id=\"c\"/></b></a>");
        Document to = parse("<z/>");
        Element b = (Element)from.getRootElement().getChildAt(0);
        String bId = b.getAttribute("id");

        // appendChild of an element that has a parent moves it, so b and its subtree leave from's
        // id lookup and enter to's, with b's auto id going along.
        to.getRootElement().appendChild(b);
        assertNull(from.getElementById("c"));
        assertNull(from.getElementById(bId));
        assertSame(b, to.getElementById(bId));
        assertSame(b.getChildAt(0), to.getElementById("c"));
        assertSame(to, b.getOwnerDocument());

        // a move to the end of its own parent, in a tree outside any document
        Element detached = to.createElement("p");
        Element first = to.createElement("c1");
        detached.appendChild(first);
        detached.appendChild(to.createElement("c2"));
        // Appending a child it already holds moves first from index 0 to the end, giving c2, c1
        // rather than a second c1.
        detached.appendChild(first);
        assertEquals("<p><c2/><c1/></p>", detached.toXmlWithoutAutoAssignedIds(false));

        // With the check on, setAttribute on the detached twin passes and insertion into the
        // document throws, since c is already used there.
        to.setEnforceUniqueIds(true);
        Element twin = to.createElement("c");
        twin.setAttribute("id", "c");
        assertThrows(IllegalArgumentException.class, () -> to.getRootElement().appendChild(twin));
    }

    /**
     * Records every call it gets into the shared list with its tier name; it vetoes only a set of
     * the attribute named veto, throwing before it records anything.
     */
    private static final class Recorder implements AttributeChangeListener
    {
        private final String _name;
        private final List<String> _told;

        Recorder(String name, List<String> told)
        {
            _name = name;
            _told = told;
        }

        public void beforeAttributeSet(AttributeChangeEvent e) throws ChangeRejectedException
        {
            if (e.getName().equals("veto")) throw new ChangeRejectedException();
            _told.add("before:" + _name + ":" + e.getName());
        }

        public void onAttributeSet(AttributeChangeEvent e) { _told.add("on:" + _name + ":" + e.getName() + ":" + e.getNewValue()); }

        public void beforeAttributeRemoved(AttributeChangeEvent e) { _told.add("before:" + _name + ":" + e.getName()); }

        public void onAttributeRemoved(AttributeChangeEvent e) { _told.add("removed:" + _name + ":" + e.getName()); }
    }
}
