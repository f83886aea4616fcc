package com.obnonor.nfc.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import com.obnonor.client.ClientSession;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Button;
import com.obnonor.nfc.components.Label;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.util.Utils;
import com.obnonor.xml.Element;

/**
 * NFC components in a client session: a listener's handler goes in front of the element's own
 * handlers, the client runs it through the "nfcClientEventHandler" MCO, and what a listener hands
 * back reaches the client.
 */
class NfcEventMcoTest
{
    static final String HANDLER = "mco://nfcClientEventHandler.handleEvent()";

    @Test
    void clientEventsReachTheListeners() throws Exception
    {
        Assumptions.assumeTrue(Utils.isRunningOnClient(), "the server configuration was loaded in this JVM");
        ClientSession session = new ClientSession("http://127.0.0.1:1/app");
        session.getDocumentRegistry().getUiDocument().getRootElement().appendXml(
            "<panel xmlns=''><label id='label' text='Not pressed'/><button id='button' onCommand='keep()'/></panel>");
        Application application = Application.getApplication(session);
        final Label label = (Label)application.findComponent("label");
        Button button = (Button)application.findComponent("button");
        Element element = button.getElement();

        ICommandListener command = event -> label.setText("Pressed by " + event.getSource().getId());
        button.addCommandListener(command);
        assertEquals(HANDLER + ";keep()", element.getAttribute("onCommand"));
        assertNull(session.getEventHandler().fireEvent("onCommand", HANDLER, element, null));
        assertEquals("Pressed by button", label.getText());

        // a listener that cancels the default handling hands false back to the client
        button.addBeforeActiveLostListener(event -> event.cancelDefaultHandler());
        assertEquals(Boolean.FALSE, session.getEventHandler().fireEvent("onBeforeActiveLost", HANDLER, element, null));

        // the last listener's removal gives the element its own handlers back
        button.removeCommandListener(command);
        assertEquals("keep()", element.getAttribute("onCommand"));

        // the end of the session unloads the MCOs and drops the application
        session.close();
        assertNotSame(application, Application.getApplication(session));
    }
}
