/*
 * Unload hook tied to one ApplicationImpl. On unload it first removes NFC resources from that
 * application's session UI document, then runs the inherited unload.
 */
package com.obnonor.nfc.components;

import com.obnonor.client.mco.AbstractMco;

class ApplicationUnloadMco extends AbstractMco {
    private final ApplicationImpl applicationImpl;

    ApplicationUnloadMco(ApplicationImpl application) {
        applicationImpl = application;
    }

    public void unload() {
        ApplicationImpl.removeNfcResources(applicationImpl._session.getDocumentRegistry().getUiDocument());
        super.unload();
    }
}
