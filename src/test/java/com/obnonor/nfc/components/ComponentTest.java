/*
 * Tests that a component listener on a button hears the button being added to a panel and removed
 * from it, in that order. Registering the listener leaves the button's element with only its id
 * attribute.
 */
package com.obnonor.nfc.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.obnonor.nfc.listeners.IComponentListener;
import com.obnonor.xml.Document;
import com.obnonor.xml.ParserFactory;

class ComponentTest
{
    @Test
    void componentListenersHearAdditionAndRemovalAndWriteNoHandler() throws Exception
    {
        // Each callback appends a text of the form "added <id>" or "removed <id>", so the final
        // list shows both which events fired and their order.
        final List<String> heard = new ArrayList<>();
        Button button = new Button();
        button.setId("button");
        button.addComponentListener(new IComponentListener() {
            public void componentAdded(Component c) { heard.add("added " + c.getId()); }
            public void componentRemoved(Component c) { heard.add("removed " + c.getId()); }
        });
        // the listener lives on the server side only: the element keeps just its id
        assertEquals(List.of("id"), Collections.list(button.getElement().getAttributeNames()));

        // The panel comes from a parsed UI document through ComponentFactory, while the button is
        // created directly.
        Document ui = ParserFactory.getParser().parseXml("<nxml><panel id='panel'/></nxml>");
        Panel panel = (Panel)ComponentFactory.createComponent(ui.getElementById("panel"));
        panel.addChild(button);
        // Removing right after adding must give exactly two entries; a second added event would
        // break the assertion.
        panel.removeChild(button);
        assertEquals(List.of("added button", "removed button"), heard);
    }
}
