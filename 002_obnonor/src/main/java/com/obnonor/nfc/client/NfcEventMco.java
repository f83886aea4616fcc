/*
 * Passes the client's current event into the component event system and returns a result from it.
 * handleEvent finds the client session for this object and wraps that session's current client
 * event in a private parameters adapter. It hands the adapter to ApplicationImpl.fireEvent, then
 * returns whatever a handler stored as the return object. The adapter resolves a component id to
 * an element by searching first the document that owns the event source, then the session's UI
 * document.
 */
package com.obnonor.nfc.client;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.ClientSession;
import com.obnonor.client.mco.McoContainer;
import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.ApplicationImpl;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;

public class NfcEventMco {

	public NfcEventMco() {
	}
	
    public Object handleEvent() {
    
    	ClientSession session = McoContainer.getClientSessionFromMco(this);
    	
    	ClientEvent event = session.getEventHandler().getClientEvent();
    	
    	ClientEventParameters parameters = new ClientEventParameters(event);
    	
    	ApplicationImpl.fireEvent( session, parameters );    	
    	
    	// This is null unless some handler called setEventReturnObject while fireEvent ran.
    	return parameters.getEventReturnObject();
    } 
    

    private static class ClientEventParameters implements IEventParameters {

    	ClientEvent _event;
    	/**
    	 * Written only by setEventReturnObject, and stays null if no handler sets it.
    	 */
    	Object _returnObject = null;
    	
    	ClientEventParameters( ClientEvent event ) {
    		_event = event;
    	}
    	
        public String getParameter(String name) {
            return _event.getParameter( name );
        }

        public void setEventReturnObject(Object v) {
        	_returnObject = v;
        }
        
        public Object getEventReturnObject() {
            return _returnObject;
        }

        public Component getEventComponent(Application application, String componentId) {
        	// The id is resolved to an element first, and the application then maps that element
        	// to its component.
        	return application.getComponent(getElementById(application, componentId));
        }


        public Element getElementById(Application application, String id) {
            // A null id returns null without searching either document.
            if (id == null) {
                return null;
            }
            
            Element elem = null;
            
            // Only an Element source has an owner document to search. Any other source skips
            // straight to the UI document lookup.
            if(_event.getSource() instanceof Element){
                Document doc = ((Element)_event.getSource()).getOwnerDocument();
                if(doc != null){
                    elem = doc.getElementById(id);
                }
            }
            
            // The fallback also runs when the source's owner document exists but has no element
            // with this id.
            if (elem == null){
                elem = application.getSession().getDocumentRegistry().getUiDocument().getElementById(id);
            }
            
            return elem;
        }
    }
}
