/*
 * Abstract per-session application that maps elements and ids to components and exposes the root
 * component. Instances come from the synchronized static getApplication, which delegates to
 * ApplicationImpl.
 */
package com.obnonor.nfc.components;

import com.obnonor.session.NxSession;
import com.obnonor.xml.Element;

public abstract class Application {

	public static synchronized Application getApplication(NxSession session) {
	    return ApplicationImpl.getApplicationImpl(session);	    
	}
	
	public abstract NxSession getSession();
	
	public abstract Component getComponent(Element e);
	public abstract Component findComponent(String id);
	
	public abstract Component getRoot();
}
